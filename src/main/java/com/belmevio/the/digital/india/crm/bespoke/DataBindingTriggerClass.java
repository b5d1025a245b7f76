/*
 * Empty class with no members, fields or methods.
 */
package com.belmevio.the.digital.india.crm.bespoke;

public class DataBindingTriggerClass {
}
