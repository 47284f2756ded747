package com.soldavex.keycontacts.adapters

import android.content.Context
import android.telephony.PhoneNumberUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.soldavex.keycontacts.databinding.ItemKeyContactBinding
import com.soldavex.keycontacts.models.KeyContact

/**
 * Adapter for managing KeyContact data set
 *
 * @param context app context
 */
class KeyContactsAdapter(private val context: Context) :
    RecyclerView.Adapter<KeyContactsAdapter.ContactViewHolder>() {

    private var contacts: MutableList<Contact> = mutableListOf()
    private var myLocation: Contact? = null

    /**
     * Name, number, and analytics name of a contact
     */
    data class Contact(
        val label: String,
        var number: String,
        val analyticsEventName: String? = null
    )

    override fun getItemCount(): Int {
        return contacts.size
    }

    /**
     * Set contacts
     *
     * @param contacts list of contact objects
     */
    fun setContacts(contacts: MutableList<Contact>) {
        // No notify call is made here or in the other setters, so the caller must refresh the
        // RecyclerView itself.
        this.contacts = contacts
    }

    /**
     * Get contacts
     *
     * @return list of contacts
     */
    fun getContacts(): MutableList<Contact> {
        return contacts
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContactViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = ItemKeyContactBinding.inflate(layoutInflater, parent, false)
        return ContactViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ContactViewHolder, position: Int) {
        val contact = contacts[position]
        holder.binding.contactTitle.text = contact.label
        holder.binding.contactNumber.text = contact.number
    }

    /**
     * Sets the current store location's phone number to be displayed
     *
     * @param number print friendly phone number
     */
    fun setMyLocationPhoneNumber(customerFriendlyName: String, number: String) {
        val newMyLocation = Contact(customerFriendlyName, number)

        myLocation = newMyLocation
        // Each call appends another entry, so calling this twice without setKeyContacts in between
        // lists the location twice.
        contacts.add(newMyLocation)
    }

    /**
     * Sets the list of key contacts to be displayed
     *
     * @param keyContacts list of key contacts
     */
    fun setKeyContacts(keyContacts: List<KeyContact>) {
        // Clearing in place mutates whatever list was passed to setContacts, since that list is
        // held by reference.
        contacts.clear()
        contacts.addAll(
            keyContacts.map { keyContact ->
                Contact(
                    keyContact.label,
                    PhoneNumberUtils.formatNumber(keyContact.phone, "US") ?: keyContact.phone.orEmpty(),
                    keyContact.stringToLog
                )
            }
        )
        // The current location is re-appended after the reload, so it stays last in the list even
        // when key contacts are refreshed.
        myLocation?.let {
            contacts.add(it)
        }
    }

    class ContactViewHolder(val binding: ItemKeyContactBinding) :
        RecyclerView.ViewHolder(binding.root)

    companion object {
        private const val TAG = "KeyContactsAdapter"
    }
}
