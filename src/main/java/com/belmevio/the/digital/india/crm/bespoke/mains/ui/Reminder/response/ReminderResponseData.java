/*
 * Receives a whole JSON reply through Gson, splitting it into typed parts: lists of Reminder,
 * Mytask and Py objects, a list of colour strings, loosely typed lists, and scalar totals. Each
 * field is set only from its own key, and none is computed from another, so mytasksnum need not
 * equal the size of mytasks, nor piestotal the size of pies. Any key that is absent or null leaves
 * its field null, including every Integer total.
 */
package com.belmevio.the.digital.india.crm.bespoke.mains.ui.Reminder.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ReminderResponseData {


    /**
     * The explicit = null matches the default, so an absent reminders key still yields null rather
     * than an empty list.
     */
    @SerializedName("reminders")
    @Expose
    private List<Reminder> reminders = null;
    @SerializedName("colors")
    @Expose
    private List<String> colors = null;
    @SerializedName("calend_date")
    @Expose
    private String calendDate;
    @SerializedName("totalsharedleads")
    @Expose
    private String totalsharedleads;
    /**
     * Elements of a List<Object> take whatever JSON type arrives, so a permission entry may be a
     * String, a Double, a map or a list; callers must test each element's type before use.
     */
    @SerializedName("staff_permissions")
    @Expose
    private List<Object> staffPermissions = null;
    @SerializedName("mytasks")
    @Expose
    private List<Mytask> mytasks = null;
    /**
     * Integer fields accept a bare or quoted whole number, but a fraction or non-numeric text
     * makes Gson throw for the whole reply, and a null value throws NullPointerException if
     * auto-unboxed to int.
     */
    @SerializedName("mytasksnum")
    @Expose
    private Integer mytasksnum;
    @SerializedName("allpies")
    @Expose
    private String allpies;
    /**
     * Written with its full package name although Py lives in this same package, so the short name
     * would resolve to the same class.
     */
    @SerializedName("pies")
    @Expose
    private List<com.belmevio.the.digital.india.crm.bespoke.mains.ui.Reminder.response.Py> pies = null;
    @SerializedName("piestotal")
    @Expose
    private Integer piestotal;
    @SerializedName("total_leads")
    @Expose
    private Integer totalLeads;
    @SerializedName("total_telecallings")
    @Expose
    private Integer totalTelecallings;
    @SerializedName("total_proposals")
    @Expose
    private Integer totalProposals;
    @SerializedName("total_estimates")
    @Expose
    private Integer totalEstimates;
    @SerializedName("total_invoices")
    @Expose
    private Integer totalInvoices;
    @SerializedName("total_customers")
    @Expose
    private Integer totalCustomers;
    /**
     * total_payment stays text while the other totals are Integer, so a value like "1250.50" is
     * kept exactly and must be parsed by the reader if arithmetic is needed.
     */
    @SerializedName("total_payment")
    @Expose
    private String totalPayment;
    /**
     * stats and stats1 are loosely typed in the same way as staffPermissions, each element typed
     * by its own JSON value.
     */
    @SerializedName("stats")
    @Expose
    private List<Object> stats = null;
    @SerializedName("stats1")
    @Expose
    private List<Object> stats1 = null;

    public List<Object> getStaffPermissions() {
        return staffPermissions;
    }

    public void setStaffPermissions(List<Object> staffPermissions) {
        this.staffPermissions = staffPermissions;
    }

    public List<Mytask> getMytasks() {
        return mytasks;
    }

    public void setMytasks(List<Mytask> mytasks) {
        this.mytasks = mytasks;
    }

    public Integer getMytasksnum() {
        return mytasksnum;
    }

    public void setMytasksnum(Integer mytasksnum) {
        this.mytasksnum = mytasksnum;
    }

    public String getAllpies() {
        return allpies;
    }

    public void setAllpies(String allpies) {
        this.allpies = allpies;
    }

    public List<com.belmevio.the.digital.india.crm.bespoke.mains.ui.Reminder.response.Py> getPies() {
        return pies;
    }

    public void setPies(List<com.belmevio.the.digital.india.crm.bespoke.mains.ui.Reminder.response.Py> pies) {
        this.pies = pies;
    }

    public Integer getPiestotal() {
        return piestotal;
    }

    public void setPiestotal(Integer piestotal) {
        this.piestotal = piestotal;
    }

    public Integer getTotalLeads() {
        return totalLeads;
    }

    public void setTotalLeads(Integer totalLeads) {
        this.totalLeads = totalLeads;
    }

    public Integer getTotalTelecallings() {
        return totalTelecallings;
    }

    public void setTotalTelecallings(Integer totalTelecallings) {
        this.totalTelecallings = totalTelecallings;
    }

    public Integer getTotalProposals() {
        return totalProposals;
    }

    public void setTotalProposals(Integer totalProposals) {
        this.totalProposals = totalProposals;
    }

    public Integer getTotalEstimates() {
        return totalEstimates;
    }

    public void setTotalEstimates(Integer totalEstimates) {
        this.totalEstimates = totalEstimates;
    }

    public Integer getTotalInvoices() {
        return totalInvoices;
    }

    public void setTotalInvoices(Integer totalInvoices) {
        this.totalInvoices = totalInvoices;
    }

    public Integer getTotalCustomers() {
        return totalCustomers;
    }

    public void setTotalCustomers(Integer totalCustomers) {
        this.totalCustomers = totalCustomers;
    }

    public String getTotalPayment() {
        return totalPayment;
    }

    public void setTotalPayment(String totalPayment) {
        this.totalPayment = totalPayment;
    }

    public List<Object> getStats() {
        return stats;
    }

    public void setStats(List<Object> stats) {
        this.stats = stats;
    }

    public List<Object> getStats1() {
        return stats1;
    }

    public void setStats1(List<Object> stats1) {
        this.stats1 = stats1;
    }


    public String getTotalsharedleads() {
        return totalsharedleads;
    }

    public void setTotalsharedleads(String totalsharedleads) {
        this.totalsharedleads = totalsharedleads;
    }

    public List<Reminder> getReminders() {
        return reminders;
    }

    public void setReminders(List<Reminder> reminders) {
        this.reminders = reminders;
    }

    public List<String> getColors() {
        return colors;
    }

    public void setColors(List<String> colors) {
        this.colors = colors;
    }

    public String getCalendDate() {
        return calendDate;
    }

    public void setCalendDate(String calendDate) {
        this.calendDate = calendDate;
    }


}
