/*
 * Backs the screen that creates or edits a time-off request. It keeps the draft request, its DAY
 * or HOURS_ONLY type and the chosen reason in LiveData, and it rechecks for overlapping pending or
 * approved requests whenever the request or its type changes. Date and time pickers, built here
 * and bound to a TextView and a tag, write their picks back into the draft. Through the
 * firstPicker fields, the start time picker hands off to a second finish time picker. On submit,
 * it blocks on known overlaps unless they are allowed, then posts a rebuilt TimeOffRequest from
 * viewModelScope, with loadingUtil tracking the work.
 */
package com.soldavex.myschedule2.requests.timeoff.models

import android.app.DatePickerDialog
import android.app.Dialog
import android.app.TimePickerDialog
import android.app.TimePickerDialog.OnTimeSetListener
import android.text.format.DateFormat
import android.widget.CompoundButton.OnCheckedChangeListener
import android.widget.TextView
import android.widget.TimePicker

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.soldavex.core.extensions.addToLoadingUtilUntilComplete
import com.soldavex.core.reactivex.SingleLiveEvent
import com.soldavex.core.sharedmodels.picklist.PicklistEntry
import com.soldavex.core.utils.DateUtils
import com.soldavex.core.utils.DateUtils2
import com.soldavex.core.utils.ViewModelLoadingUtil
import com.soldavex.myschedule2.logile.LogileDateUtils
import com.soldavex.myschedule2.logile.LogileWebService.Companion.logileAPIExceptionHandler
import com.soldavex.myschedule2.logile.RequestWorkflow
import com.soldavex.myschedule2.logile.TimeOffRequest
import com.soldavex.myschedule2.logile.TimeOffRequest.RequestType
import com.soldavex.myschedule2.logile.TimeOffRequest.RequestType.DAY
import com.soldavex.myschedule2.logile.TimeOffRequest.RequestType.HOURS_ONLY
import com.soldavex.myschedule2.logile.UseCaseRequestDateOverlap
import com.soldavex.myschedule2.logile.UseCaseTimeRange
import com.soldavex.myschedule2.logile.repository.LogileRepository
import com.soldavex.myschedule2.requests.timeoff.repository.TimeOffRepository
import com.soldavex.myschedule2.requests.timeoff.view.TimeOffTimePickerDialog
import com.soldavex.myschedule2.schedule.models.BaseMyScheduleViewModel

import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.util.Calendar
import java.util.Date

import javax.inject.Inject

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class NewTimeOffRequestViewModel @Inject constructor(private val timeOffRepository: TimeOffRepository,
                                                     private val logileRepository: LogileRepository,
                                                     private val loadingUtil: ViewModelLoadingUtil,
                                                     private val useCaseRequestDateOverlap: UseCaseRequestDateOverlap) : BaseMyScheduleViewModel() {

    /**
     * The tags tell getDialog and changeDateRequest which field a picker edits; any other value
     * makes changeDateRequest throw.
     */
    companion object {
        const val EFFECTIVE_DATE_TAG = 1
        const val END_DATE_TAG = 2
        const val REVIEW_BY_TAG = 3
        /**
         * 10,368,000,000 ms is 120 × 86,400,000 ms, so this is 120 days ahead of now.
         */
        const val MAX_DAYS_OUT_MS = 10368000000
        const val REVIEW_BY_MIN_DAYS = 1
    }

    /**
     * Carries the success message after a post, and is also given to the coroutine exception
     * handler used by every launch here.
     */
    val networkResult: SingleLiveEvent<Result<String>> = SingleLiveEvent()
    private val exceptionHandler: CoroutineExceptionHandler = logileAPIExceptionHandler(networkResult)

    fun isLoading() = loadingUtil.isLoading()

    /**
     * Starts as TimeOffRequest.default(); getRequestWorkflow may then move its dates to the
     * workflow's minimum date.
     */
    private val _timeOffRequestMutableLiveData: MutableLiveData<TimeOffRequest> = MutableLiveData<TimeOffRequest>().apply { value = TimeOffRequest.default() }
    /**
     * Null while creating a new request; unpackBundle sets it from a request being edited, and the
     * overlap lookup receives it.
     */
    private var  editingRequestId: Int? = null
    val newTimeOffRequestLiveData: LiveData<TimeOffRequest> = _timeOffRequestMutableLiveData

    private val _requestTypeMutableLiveData = MutableLiveData<RequestType>().also { it.value = DAY }
    val requestTypeLiveData: LiveData<RequestType> = _requestTypeMutableLiveData

    private val _timeOffReasonCode: MutableLiveData<PicklistEntry> = MutableLiveData()
    val timeOffReasonCode: LiveData<PicklistEntry> = _timeOffReasonCode

    private val _isOverlappingRequest = MediatorLiveData<Boolean>()
    val isOverlappingRequest: LiveData<Boolean> = _isOverlappingRequest

    private val _showOverlappingRequestDialog = SingleLiveEvent<Boolean>()
    val showOverlappingRequestDialog: LiveData<Boolean> = _showOverlappingRequestDialog

    /**
     * Stays null until the first overlap check finishes, and postOrEditTimeOffRequest does not
     * block in that state.
     */
    val overlappingRequestDates: MutableLiveData<List<Date>> = MutableLiveData()

    /**
     * Any new request value, including a date change from a picker, starts a new overlap lookup.
     */
    init {
        _isOverlappingRequest.addSource(_timeOffRequestMutableLiveData) { timeOffRequestResult ->
            checkForOverlappingRequests(newRequest = timeOffRequestResult)
        }
        // A type change alone also rechecks, reusing the current request, because an HOURS_ONLY
        // request is checked over its start day only.
        _isOverlappingRequest.addSource(_requestTypeMutableLiveData){
            newTimeOffRequestLiveData.value?.let { timeOffRequestResult ->
                checkForOverlappingRequests(newRequest = timeOffRequestResult)
            }
        }

        // Runs once at construction, so the picker bounds and the starting dates are filled in
        // asynchronously.
        getRequestWorkflow()
    }

    fun setReasonCode(reasonCode: PicklistEntry) {
        _timeOffReasonCode.value = reasonCode
    }

    /**
     * requestId is copied onto the posted request; the current reason code wins, and the draft's
     * stored reason is the fallback when none was picked.
     */
    fun postOrEditTimeOffRequest(requestId: Int?, allowOverlapping: Boolean) {
        newTimeOffRequestLiveData.value?.let { request ->
            val reasonCode = timeOffReasonCode.value
            // The picklist value is a string parsed with toInt, so a non-numeric value throws
            // here.
            val reasonCodeId = reasonCode?.value?.toInt() ?: newTimeOffRequestLiveData.value!!.reasonCodeId
            val reasonCodeName = reasonCode?.label ?: newTimeOffRequestLiveData.value!!.reasonCodeName
            val startTime = request.startDate
            val endTime = request.endDate
            val isDayRequest = _requestTypeMutableLiveData.value == DAY
            val timeRanges = UseCaseTimeRange.mapTimeOffTimeRanges(startTime,
                    endTime,
                    isDayRequest)
            var reasonCodeFreeText = request.freeTextReason
            // The review-by date has no field of its own in the posted request; it is appended to
            // the free text, and readableReviewBy is sent empty.
            if(request.readableReviewBy.isNotEmpty()) reasonCodeFreeText += "\n\rPlease review by ${request.readableReviewBy}"
            // A non-empty overlap list shows the confirmation dialog and returns without posting;
            // calling again with allowOverlapping true goes ahead.
            overlappingRequestDates.value?.let {
                if (it.isNotEmpty() && !allowOverlapping){
                    _showOverlappingRequestDialog.value = true
                    return
                }
            }
            // Clears any earlier dialog signal before posting.
            _showOverlappingRequestDialog.value = false
            // The launched job is handed to loadingUtil, which isLoading reads while the post
            // runs.
            viewModelScope.launch(exceptionHandler) {
                val employeeId = logileRepository.getEmployeeId()
                val requestToPost = TimeOffRequest(
                        requestId = requestId,
                        employeeId = employeeId,
                        startDate = startTime,
                        endDate = endTime,
                        reasonCodeId = reasonCodeId,
                        reasonCodeName = reasonCodeName,
                        freeTextReason = reasonCodeFreeText,
                        requestType = _requestTypeMutableLiveData.value ?: TimeOffRequest.RequestType.DAY,
                        timeRanges = timeRanges,
                        readableReviewBy = ""
                )
                val result = timeOffRepository.postTimeOffRequest(requestToPost)
                // Success is reported only when the response carries a requestId; a null result or
                // null id posts nothing.
                result?.requestId?.let {
                    networkResult.value = Result.success("Timeoff Request Submitted")
                }
            }.addToLoadingUtilUntilComplete(loadingUtil)
        }
    }

    private fun checkForOverlappingRequests(newRequest: TimeOffRequest) {
        // An hours-only request is limited to its start day
        val endDate = if (newRequest.requestType == HOURS_ONLY) newRequest.startDate else newRequest.endDate
        // The lookup runs in a coroutine, so isOverlappingRequest updates after the request change
        // that caused it.
        viewModelScope.launch(exceptionHandler) {
            overlappingRequestDates.value = useCaseRequestDateOverlap.getPendingOrApprovedOverlappingTimeOffRequestDates(
                    newRequest.startDate,
                    endDate,
                    editingRequestId)
            // A null list counts as no overlap.
            _isOverlappingRequest.value = overlappingRequestDates.value?.isNotEmpty() ?: false
        }
    }

    /**
     * These hold the start time picked in the first dialog until the finish dialog's callback
     * combines them with the finish.
     */
    private var firstPickerHoursOfDay: Int = 0
    private var firstPickerMinutes: Int = 0
    private fun getEffectiveDateTimeOffRequest(effectiveDate: Date, oldTimeOffRequest: TimeOffRequest): TimeOffRequest {
        return oldTimeOffRequest.copy(
                startDate = effectiveDate,
                endDate = when {
                    // Keeps end on or after start. For example, an end two days before the new
                    // effective date is moved up to that date.
                    oldTimeOffRequest.endDate.before(effectiveDate) -> effectiveDate
                    else -> oldTimeOffRequest.endDate
                }
        )
    }

    /**
     * Adds minDaysForTimeOffRequest days to now in Central time. The time of day stays at the
     * current clock time, not midnight.
     */
    private fun minRequestTimeOffDate() = with(Calendar.getInstance(DateUtils.CENTRAL_TIME_ZONE)) {
        add(Calendar.DAY_OF_YEAR, DateUtils2.minDaysForTimeOffRequest)
        time
    }

    /**
     * True only if the draft equals the default request moved to the minimum start date, with its
     * end pulled up to that start when earlier.
     */
    fun isDefaultTimeOffData() = newTimeOffRequestLiveData.value == getEffectiveDateTimeOffRequest(minRequestTimeOffDate(),
            TimeOffRequest.default())

    /**
     * Bounds from the request workflow; null until getRequestWorkflow's coroutine assigns them,
     * and pickers fall back to other limits meanwhile.
     */
    private var minimumDateAllowed: Calendar? = null
    private var maximumDateAllowed: Calendar? = null

    private fun getRequestWorkflow() {
        viewModelScope.launch(exceptionHandler) {
            val requestWorkflow: RequestWorkflow? = timeOffRepository.getRequestWorkflow()
            minimumDateAllowed = LogileDateUtils.getCalendarFromDateStringWithFormatType("yyyy-MM-dd'T'HH:mm:ssX", requestWorkflow?.minDate)
            maximumDateAllowed = LogileDateUtils.getCalendarFromDateStringWithFormatType("yyyy-MM-dd'T'HH:mm:ssX", requestWorkflow?.maxDate)
            // Only a new request is moved to the workflow's minimum date, as both start and end,
            // so an edited request keeps its own dates.
            if (editingRequestId == null && minimumDateAllowed!=null){
                _timeOffRequestMutableLiveData.value = newTimeOffRequestLiveData.value?.copy(startDate = minimumDateAllowed!!.time, endDate = minimumDateAllowed!!.time)
            }
        }.addToLoadingUtilUntilComplete(loadingUtil)
    }

    /**
     * Checked means full days and unchecked means hours only; resetTotalTime is called last with
     * the new type.
     */
    fun getCheckedChangeListener(resetTotalTime: (RequestType) -> Unit): OnCheckedChangeListener {
        return OnCheckedChangeListener { _, isChecked ->
            val requestType = if (isChecked) DAY else HOURS_ONLY
            // The type is written into the held request before the type LiveData changes, so the
            // overlap check it triggers picks its end date by the new type.
            _timeOffRequestMutableLiveData.value?.requestType = requestType
            _requestTypeMutableLiveData.value = requestType

            _timeOffRequestMutableLiveData.value?.let {
                if (requestType == DAY) {
                    _timeOffRequestMutableLiveData.apply {
                        // Switching to DAY collapses the end onto the start date.
                        value = it.copy(endDate = it.startDate)
                    }
                }
            }
            resetTotalTime(requestType)
        }
    }

    /**
     * A null type falls to the else branch, so every tag gets a date picker. In HOURS_ONLY, the
     * end date tag and unknown tags open the start time picker instead.
     */
    fun getDialog(textView: TextView, tag: Int): Dialog {
        return when (requestTypeLiveData.value) {
            HOURS_ONLY      ->
                when (tag) {
                    EFFECTIVE_DATE_TAG -> getDatePickerDialog(textView, tag)
                    REVIEW_BY_TAG      -> getDatePickerDialog(textView, tag)
                    END_DATE_TAG       -> getHoursRangePickerDialog(textView)
                    else ->                getHoursRangePickerDialog(textView)

                }
            else            -> getDatePickerDialog(textView, tag)
            }
    }

    /**
     * Resets editingRequestId first, so a null bundle leaves the view model in create mode.
     */
    fun unpackBundle(newTimeOffRequest: TimeOffRequest?) {
        editingRequestId = null
        newTimeOffRequest?.let { timeOffRequest ->
            _requestTypeMutableLiveData.value = newTimeOffRequest.requestType
            _timeOffRequestMutableLiveData.value = timeOffRequest
            editingRequestId = timeOffRequest.requestId
        }

    }

    fun setComment(comment: String){
        _timeOffRequestMutableLiveData.value?.let {
            _timeOffRequestMutableLiveData.value = it.copy(freeTextReason = comment)
        }
    }

    /**
     * The picker opens on today's Central date, whatever date is stored; only its min and max
     * depend on the tag.
     */
    private fun getDatePickerDialog(textView: TextView, tag: Int): DatePickerDialog {
        val calendar = Calendar.getInstance(DateUtils.CENTRAL_TIME_ZONE)
        val year = calendar[Calendar.YEAR]
        val month = calendar[Calendar.MONTH]
        val day = calendar[Calendar.DAY_OF_MONTH]
        val datepickerDialog = DatePickerDialog(textView.context, dateSelectedListener(textView, tag), year, month, day)
        // 2 matches Calendar.MONDAY, so weeks start on Monday.
        datepickerDialog.datePicker.firstDayOfWeek = 2
        val currentRequest = newTimeOffRequestLiveData.value
        when (tag) {
            REVIEW_BY_TAG -> {
                // REVIEW_BY_MIN_DAYS of 1 makes tomorrow's Central midnight the earliest review-by
                // date.
                datepickerDialog.datePicker.minDate = millisecondsUntil(REVIEW_BY_MIN_DAYS)
                datepickerDialog.datePicker.maxDate = maxReviewByDate(currentRequest).timeInMillis
            }
            EFFECTIVE_DATE_TAG -> {
                // Without a workflow minimum, the earliest date is the current moment.
                datepickerDialog.datePicker.minDate = minimumDateAllowed?.timeInMillis ?: Calendar.getInstance().timeInMillis
                if (maximumDateAllowed != null)
                    datepickerDialog.datePicker.maxDate = maximumDateAllowed!!.timeInMillis
            }
            END_DATE_TAG -> {
                if (currentRequest != null) {
                    // If getDaysBetween gives 3, the earliest end date is Central midnight four
                    // days from today.
                    val startInDays = (DateUtils.getDaysBetween(DateUtils.currentDate, currentRequest.startDate) + 1).toInt()
                    val startInMs = millisecondsUntil(startInDays)
                    datepickerDialog.datePicker.minDate = startInMs
                    datepickerDialog.datePicker.maxDate = maximumDateAllowed?.timeInMillis ?: getMaxDateInMs()
                } else {
                    datepickerDialog.datePicker.minDate = minimumDateAllowed?.timeInMillis ?: Calendar.getInstance().timeInMillis
                    if (maximumDateAllowed != null)
                        datepickerDialog.datePicker.maxDate = maximumDateAllowed!!.timeInMillis
                }
            }
            else        -> {
                // Reached only for tags other than the three constants.
                datepickerDialog.datePicker.minDate = millisecondsUntil(DateUtils2.minDaysForTimeOffRequest)
                datepickerDialog.datePicker.maxDate = getMaxDateInMs()
            }
        }
        return datepickerDialog
    }

    /* Epoch milliseconds of midnight (Central time) the given number of days from today */
    private fun millisecondsUntil(days: Int) : Long{
        return LocalDateTime.of(LocalDate.now(DateUtils2.CENTRAL_TIME_ZONE), LocalTime.of(0,0))
                .plusDays(days.toLong())
                .atZone(DateUtils2.CENTRAL_TIME_ZONE)
                .toInstant()
                .toEpochMilli()
    }

    /**
     * month comes from DatePickerDialog and is zero-based; it is passed through unchanged to
     * DateUtils.
     */
    private fun changeDateRequest(day: Int, month: Int, year: Int, tag: Int) {
        _timeOffRequestMutableLiveData.value?.let {
            val newDate = DateUtils.getDate(year, month, day)
            val newReadableDate = DateUtils.formatDateToReadableString("MM/dd/yyyy", year, month, day)

            when (tag) {
                END_DATE_TAG       -> {
                 _timeOffRequestMutableLiveData.value = it.copy(endDate = newDate)
                }
                EFFECTIVE_DATE_TAG -> {
                    _timeOffRequestMutableLiveData.value = getEffectiveDateTimeOffRequest(newDate, it)
                }
                REVIEW_BY_TAG      -> {
                    // Review-by is stored only as the MM/dd/yyyy text, which
                    // postOrEditTimeOffRequest later appends to the free text.
                    _timeOffRequestMutableLiveData.value = it.copy(readableReviewBy = newReadableDate)
                }
                else               -> throw IllegalAccessException("Invalid changeDateRequest tag")
            }
        }
    }

    private fun dateSelectedListener(view: TextView, tag: Int): DatePickerDialog.OnDateSetListener {
        return DatePickerDialog.OnDateSetListener { _, year: Int, month: Int, day: Int ->
            val newDate = DateUtils.formatDateToReadableString("MM/dd/yyyy", year, month, day)
            // The label and the draft change together; if there is no draft, the pick is dropped
            // and the label is left as it was.
            if (newTimeOffRequestLiveData.value != null) {
                    view.text = newDate
                    changeDateRequest(day = day, month = month, year = year, tag = tag)

            }
        }
    }

    private fun maxReviewByDate(request: TimeOffRequest?): Calendar {
       // Falls back first to the workflow minimum and then to now. For example, a start on the
       // 10th allows a review-by date no later than the 8th.
       val initialDate: Date = request?.startDate ?: minimumDateAllowed?.time ?: Date()
       val calendar = Calendar.getInstance(DateUtils.CENTRAL_TIME_ZONE)
        calendar.time = initialDate
        calendar.add(Calendar.DAY_OF_MONTH, -2)
        return calendar
    }

    /**
     * Now plus 120 days in epoch milliseconds, the default latest date for pickers.
     */
    private fun getMaxDateInMs() = Date().time + MAX_DAYS_OUT_MS

    private fun getHoursRangePickerDialog(textView: TextView): TimePickerDialog {
        val is24HourIrrelevant = DateFormat.is24HourFormat(textView.context)
        // The start picker always opens at 00:00; timeStartPickerCallback runs when it is
        // confirmed.
        val timePickerDialog = TimeOffTimePickerDialog(textView.context,
                timeStartPickerCallback,
                0,
                0,
                is24HourIrrelevant)
        timePickerDialog.setTitle(textView.context.getString(com.soldavex.core.R.string.my_schedule_set_start_time))
        return timePickerDialog
    }

    /**
     * Opens the finish picker, preset to the chosen start time, so a finish at or after the start
     * needs scrolling only forward.
     */
    private fun onTimeStartSet(timePicker: TimePicker?) {
        timePicker?.let { picker ->
            val is24HourIrrelevant = DateFormat.is24HourFormat(picker.context)
            val timePickerDialog = TimeOffTimePickerDialog(picker.context, finishTimePickerCallback, firstPickerHoursOfDay, firstPickerMinutes, is24HourIrrelevant)
            timePickerDialog.updateTime(firstPickerHoursOfDay, firstPickerMinutes)
            timePickerDialog.setTitle(picker.context.getString(com.soldavex.myschedule2.R.string.ms2_my_schedule_set_finish_time))
            timePickerDialog.show()
        }
    }

    /**
     * A getter, so every access builds a new listener; each listener reads and writes this view
     * model's shared state.
     */
    private val timeStartPickerCallback: OnTimeSetListener
        get() = OnTimeSetListener { timePicker, hoursOfDay, minutes ->
        firstPickerHoursOfDay = hoursOfDay
        firstPickerMinutes = minutes

        // Keeps the start's calendar day in Central time and replaces only hour and minute. For
        // example, picking 9:30 turns a start at 00:00 into 09:30 on the same day.
        _timeOffRequestMutableLiveData.value?.let {
            val calendar = Calendar.getInstance(DateUtils.CENTRAL_TIME_ZONE)
            calendar.time = it.startDate
            calendar.set(Calendar.HOUR_OF_DAY, hoursOfDay)
            calendar.set(Calendar.MINUTE, minutes)
            val selectedTimeDateStart = calendar.time
                _timeOffRequestMutableLiveData.value = it.copy(startDate = selectedTimeDateStart)
        }
        // The finish dialog opens only after the start has been stored, so its callback reads the
        // updated start date.
        onTimeStartSet(timePicker)
    }

    // True when both calendars read exactly 00:00; a start and finish both at midnight
    // is recorded as a full day request.
    private fun areStartAndEndSelectedTimesBothMidnight(startCalendar: Calendar, finishCalendar: Calendar):
            Boolean {
        val startHoursOfDay = startCalendar[Calendar.HOUR_OF_DAY]
        val startMinutes = startCalendar[Calendar.MINUTE]

        val finishHoursOfDay = finishCalendar[Calendar.HOUR_OF_DAY]
        val finishMinutes = finishCalendar[Calendar.MINUTE]

        return  startHoursOfDay == 0 && finishHoursOfDay == 0 && startMinutes == 0 && finishMinutes == 0

    }

    private val finishTimePickerCallback: OnTimeSetListener
        get() = OnTimeSetListener { _, hoursOfDay, minutes ->
           val currentValue = newTimeOffRequestLiveData.value
            currentValue?.let {
                val startTimeCalendar = Calendar.getInstance(DateUtils.CENTRAL_TIME_ZONE)
                // The start is rebuilt from the stored date plus the saved start hour and minute.
                startTimeCalendar.time = it.startDate
                startTimeCalendar.set(Calendar.HOUR_OF_DAY, firstPickerHoursOfDay)
                startTimeCalendar.set(Calendar.MINUTE, firstPickerMinutes)
                // The start instant is read here, before the finish hour and minute are written
                // into the calendar.
                val selectedTimeDateStart = startTimeCalendar.time

                val finishTimeCalendar = startTimeCalendar

                // set the hours and minutes to the user selected finish time, this will have the
                // (start date year/day/month values, but end hours/minutes values
                finishTimeCalendar.set(Calendar.HOUR_OF_DAY, hoursOfDay)
                finishTimeCalendar.set(Calendar.MINUTE, minutes)
                val selectedTimeDateFinish = finishTimeCalendar.time

                // A start and finish both at 00:00 on the same date turn the request into a DAY
                // request, in both the type LiveData and the stored copy.
                if (areStartAndEndSelectedTimesBothMidnight(startTimeCalendar, finishTimeCalendar) &&
                    selectedTimeDateStart == selectedTimeDateFinish) {
                    _requestTypeMutableLiveData.value = DAY
                    _timeOffRequestMutableLiveData.value = it.copy(endDate = selectedTimeDateFinish, requestType = DAY)
                }
                    else if (selectedTimeDateStart.after(selectedTimeDateFinish) && !(hoursOfDay == 0 && minutes == 0)) {

                    val finishCalendar = Calendar.getInstance()
                    finishCalendar.time = selectedTimeDateStart
                    finishCalendar.add(Calendar.MINUTE, 15)

                    // the finish time is earlier than the start time on the same day, so the
                    // finish is moved to 15 minutes after the start
                    val finishCalendarPlus15Min = finishCalendar.time
                    _timeOffRequestMutableLiveData.value = it.copy(endDate = finishCalendarPlus15Min)
                } else if(selectedTimeDateStart.before(selectedTimeDateFinish) || (hoursOfDay == 0 && minutes == 0)) {
                    _timeOffRequestMutableLiveData.value = it.copy(endDate = selectedTimeDateFinish, timeRanges = listOf())
                }
            }
    }
}
