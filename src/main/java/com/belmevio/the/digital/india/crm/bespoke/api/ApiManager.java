/*
 * Gives callers one asynchronous method per remote endpoint. Each method asks ApiClient.current
 * for the ApiInterface, builds the Call from the caller's arguments and enqueues it with the
 * caller's callback. Results never come back as return values; they arrive only through that
 * callback. A new Call is built on each invocation, so the same method can run repeatedly. A
 * shared instance is held statically and keeps the Context it was created with, and every request
 * passes that Context to ApiClient.current.
 */
package com.belmevio.the.digital.india.crm.bespoke.api;

import android.content.Context;

import com.belmevio.the.digital.india.crm.bespoke.api.util.response.ApiResponse;
import com.belmevio.the.digital.india.crm.bespoke.api.util.response.RowResponse;
import com.belmevio.the.digital.india.crm.bespoke.api.util.response.leads.LeadResponse;
import com.belmevio.the.digital.india.crm.bespoke.api.util.response.leads.ProposalResponse;
import com.belmevio.the.digital.india.crm.bespoke.api.util.response.staffEdit.SaffEditResponse;
import com.belmevio.the.digital.india.crm.bespoke.api.util.response.telecalling.TelecallingResponse;
import com.belmevio.the.digital.india.crm.bespoke.mains.ui.Reminder.response.ReminderByDateResponse;
import com.belmevio.the.digital.india.crm.bespoke.mains.ui.Reminder.response.ReminderResponse;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Callback;

/**
 * Extends ApiClient, so constructing it first runs ApiClient's constructor with the same Context.
 */
public class ApiManager extends ApiClient {

    private String accessToken;
    /**
     * Context handed to ApiClient.current on every request. It is set once in the constructor and
     * never replaced.
     */
    private Context mContext;
    /**
     * Shared instance, created lazily by getInstance and kept for the life of the class.
     */
    private static ApiManager apiManager;

    /**
     * The constructor is public, so code can also build separate instances beside the shared one.
     * Each passes the context up to ApiClient before storing it.
     */
    public ApiManager(Context context) {
        super(context);
        this.mContext = context;
    }

    /**
     * Returns the cached instance once one exists, so the context argument counts only on the
     * first call. For example, a later call from another screen still gets an instance that holds
     * the first caller's Context.
     */
    public static ApiManager getInstance(Context context) {
        if (apiManager == null) {
            apiManager = new ApiManager(context);
        }
        return apiManager;
    }

    /**
     * Loads one customer row through rowdata_customer. Like every method here it returns at once,
     * and the callback receives the response or failure later.
     */
    public void getRowData(Callback<RowResponse> callback, RequestBody id, RequestBody vendor_id) {
        ApiClient.current(mContext, false)
                .rowdata(id, vendor_id).enqueue(callback);
    }

    /**
     * Staff lookup through rowdata_staff, parsed as SaffEditResponse.
     */
    public void getStaffRowData(Callback<SaffEditResponse> callback, RequestBody id, RequestBody vendor_id) {
        ApiClient.current(mContext, false)
                .staffRowData(id, vendor_id).enqueue(callback);
    }

    /**
     * Requests rowdata_task for the single ID given, and the reply is typed as the shared
     * ApiResponse.
     */
    public void getTask(Callback<ApiResponse> callback, RequestBody id, RequestBody vendor_id) {
        ApiClient.current(mContext, false)
                .taskRowData(id, vendor_id).enqueue(callback);
    }

    /**
     * Single telecalling record through rowdata_telecalling.
     */
    public void getTelecallingRowData(Callback<TelecallingResponse> callback, RequestBody id, RequestBody vendor_id) {
        ApiClient.current(mContext, false)
                .tellecallingRowData(id, vendor_id).enqueue(callback);
    }

    /**
     * Deletes one task through deletearow/task. The argument order is id, then vendor.
     */
    public void deleteTask(Callback<ApiResponse> callback, RequestBody id, RequestBody vendor_id) {
        ApiClient.current(mContext, false)
                .deleteRowTask(id, vendor_id).enqueue(callback);
    }

    /**
     * Reads the vendor_staff endpoint, which needs only the vendor id.
     */
    public void getStaff(Callback<ApiResponse> callback, RequestBody vendor_id) {
        ApiClient.current(mContext, false)
                .getvendorstaff(vendor_id).enqueue(callback);
    }

    /**
     * Fetches the single lead with this id through rowdata_lead.
     */
    public void getLeads(Callback<LeadResponse> callback, RequestBody id, RequestBody vendor_id) {
        ApiClient.current(mContext, false)
                .rowDataLeads(id, vendor_id).enqueue(callback);
    }

    /**
     * Requests the proposals for one lead from leadpurposals.
     */
    public void getProposal(Callback<ProposalResponse> callback, RequestBody LEAD_ID, RequestBody VENDOR_ID) {
        ApiClient.current(mContext, false)
                .getProposal(LEAD_ID, VENDOR_ID).enqueue(callback);
    }

    /**
     * Arguments are forwarded in the same order as saveInvoice: ID, amount, date, vendor, mode,
     * transaction id, note. Since all are RequestBody, a swapped pair would still compile.
     */
    public void saveInvoicess(Callback<ApiResponse> callback, RequestBody ID, RequestBody PAYMENT_AMOUNT,
                              RequestBody PAYMENT_DATE, RequestBody VENDOR_ID, RequestBody PAYMENT_MODE, RequestBody TRANSACTION_ID, RequestBody PAYMENT_NOTE) {
        ApiClient.current(mContext, false)
                .saveInvoice(ID, PAYMENT_AMOUNT, PAYMENT_DATE, VENDOR_ID, PAYMENT_MODE, TRANSACTION_ID, PAYMENT_NOTE).enqueue(callback);
    }

    public void sendPurosalemail(Callback<ApiResponse> callback, RequestBody VENDOR_ID, RequestBody PURPOSAL_ID,
                                 RequestBody CC, RequestBody CONTENT, RequestBody EMAIL) {
        ApiClient.current(mContext, false)
                .sendpurposnal(VENDOR_ID, PURPOSAL_ID, CC, CONTENT, EMAIL).enqueue(callback);
    }

    /**
     * ESTIMATE_ID is sent as the ESTIMATE_ID part of sendestimateemail.
     */
    public void sendEstimateEmail(Callback<ApiResponse> callback, RequestBody VENDOR_ID, RequestBody ESTIMATE_ID,
                                  RequestBody CC, RequestBody CONTENT, RequestBody EMAIL) {
        ApiClient.current(mContext, false)
                .sendEstimate(VENDOR_ID, ESTIMATE_ID, CC, CONTENT, EMAIL).enqueue(callback);
    }

    /**
     * INVOICE_ID is sent as the INVOICE_ID part.
     */
    public void sendInvoiceEmail(Callback<ApiResponse> callback, RequestBody VENDOR_ID, RequestBody INVOICE_ID,
                                 RequestBody CC, RequestBody CONTENT, RequestBody EMAIL) {
        ApiClient.current(mContext, false)
                .seninvoice(VENDOR_ID, INVOICE_ID, CC, CONTENT, EMAIL).enqueue(callback);
    }

    /**
     * Calls the dashboard endpoint for one vendor, and the reply is parsed as ReminderResponse.
     */
    public void reminderRes(Callback<ReminderResponse> callback, RequestBody VENDOR_ID) {
        ApiClient.current(mContext, false)
                .reminder(VENDOR_ID).enqueue(callback);
    }

    /**
     * Keeps deleteFollowup's order of VENDOR_ID then ID, which is the opposite of deleteTask.
     */
    public void deleteFollowRow(Callback<ApiResponse> callback, RequestBody VENDOR_ID, RequestBody ID) {
        ApiClient.current(mContext, false)
                .deleteFollowup(VENDOR_ID, ID).enqueue(callback);
    }

    /**
     * Reminders for the given DATE_VALUE through remiders_bydate.
     */
    public void remindByDate(Callback<ReminderByDateResponse> callback, RequestBody VENDOR_ID, RequestBody DATE_VALUE) {
        ApiClient.current(mContext, false)
                .reminderByDate(VENDOR_ID, DATE_VALUE).enqueue(callback);
    }

    /**
     * IDS is one RequestBody holding every customer id to delete through deleterows/customer.
     */
    public void deleteMultiCsut(Callback<ApiResponse> callback, RequestBody VENDOR_ID, RequestBody IDS) {
        ApiClient.current(mContext, false)
                .deleteRowCust(VENDOR_ID, IDS).enqueue(callback);
    }

    /**
     * Same shape as deleteMultiCsut, against deleterows/lead.
     */
    public void deleteMultiLead(Callback<ApiResponse> callback, RequestBody VENDOR_ID, RequestBody IDS) {
        ApiClient.current(mContext, false)
                .deleteRowleads(VENDOR_ID, IDS).enqueue(callback);
    }

    /**
     * Same shape again, against deleterows/telecalling.
     */
    public void deleteMultiTell(Callback<ApiResponse> callback, RequestBody VENDOR_ID, RequestBody IDS) {
        ApiClient.current(mContext, false)
                .deleteRowTell(VENDOR_ID, IDS).enqueue(callback);
    }

    /**
     * Passes twenty-four text parts and one file part straight through. Each argument's position
     * must match addproposal exactly, because every text value is a RequestBody and a swap would
     * still compile.
     */
    public void addProposalData(Callback<ApiResponse> callback,
                                RequestBody VENDOR_ID,
                                RequestBody SUBJECT,
                                RequestBody RELATED_TO,
                                RequestBody CUSTOMER_ID,
                                RequestBody LEAD_ID,
                                RequestBody STATUS,
                                RequestBody PURPOSAL_DATE,
                                RequestBody OPEN_TILL,
                                RequestBody DISCOUNT_TYPE,
                                RequestBody ASSIGNED_STAFF_ID,
                                RequestBody PURPOSAL_TO,
                                RequestBody ADDRESS,
                                RequestBody CITY,
                                RequestBody STATE,
                                RequestBody ZIPCODE,
                                RequestBody COUNTRY,
                                RequestBody EMAIL,
                                RequestBody PHONE,
                                RequestBody TAGS,
                                RequestBody QTY_TYPE,
                                RequestBody ITEMS,
                                RequestBody DISCOUNT,
                                RequestBody ADJUSTMENT,
                                RequestBody DISCOUNT_GROUP,
                                MultipartBody.Part file) {
        ApiClient.current(mContext, false)
                .addproposal(VENDOR_ID,
                        SUBJECT,
                        RELATED_TO,
                        CUSTOMER_ID,
                        LEAD_ID,
                        STATUS,
                        PURPOSAL_DATE,
                        OPEN_TILL,
                        DISCOUNT_TYPE,
                        ASSIGNED_STAFF_ID,
                        PURPOSAL_TO,
                        ADDRESS,
                        CITY,
                        STATE,
                        ZIPCODE,
                        COUNTRY,
                        EMAIL,
                        PHONE,
                        TAGS,
                        QTY_TYPE,
                        ITEMS,
                        DISCOUNT,
                        ADJUSTMENT,
                        DISCOUNT_GROUP,
                        file).enqueue(callback);
    }

    /**
     * Sends CUSTOMER_ID and VENDOR_ID as query strings to customerproposals. The ApiCallBack is
     * passed straight to enqueue, so it acts as the Retrofit Callback for
     * CustomerProposalResponse.
     */
    public void getpostList(final ApiCallBack<CustomerProposalResponse> allApiCallBack,
                            final String CUSTOMER_ID, final String VENDOR_ID) {
        ApiClient.current(mContext, false)
                .getCust(CUSTOMER_ID, VENDOR_ID).enqueue(allApiCallBack);
    }

    /**
     * Same pattern for customerinvoices. The CUSTOMER argument is sent under the key CUSTOMER_ID.
     */
    public void getInvoiceList(final ApiCallBack<InvoiceRespnse> allApiCallBack,
                               final String CUSTOMER, final String VENDOR_ID) {
        ApiClient.current(mContext, false)
                .getInvoice(CUSTOMER, VENDOR_ID).enqueue(allApiCallBack);
    }

    /**
     * The ten String arguments map one-to-one, in order, onto alllcustomerfeedbacks. leng is sent
     * under the key length.
     */
    public void getAllCustRe(final ApiCallBack<FeedbackResponse> allApiCallBack,
                             final String draw,
                             final String start,
                             final String leng,
                             final String search,
                             final String regex,
                             final String column,
                             final String dir,
                             final String VENDOR_ID,
                             final String STAFF_ID,
                             final String CUSTOMER_ID) {
        ApiClient.current(mContext, false)
                .alllcustomerfeedbacks(draw, start, leng, search, regex, column, dir, VENDOR_ID, STAFF_ID, CUSTOMER_ID).enqueue(allApiCallBack);
    }
}
