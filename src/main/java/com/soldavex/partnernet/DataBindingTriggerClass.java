package com.soldavex.partnernet;

/**
 * Placeholder class for enabling data binding.
 */
public class DataBindingTriggerClass {

}
