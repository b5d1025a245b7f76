/*
 * Declares the Retrofit endpoints this client calls, each path resolved against the base URL of
 * the Retrofit instance that builds the interface. Most methods are multipart POSTs whose
 * RequestBody arguments become form-data parts named by their @Part strings; the last three send
 * plain String query parameters instead. Every method returns an unstarted Call, and in this code
 * ApiManager wraps each one and enqueues it with a caller's callback. Every request carries a
 * VENDOR_ID.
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

import retrofit2.Call;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface ApiInterface {

    Context context = null;

    /**
     * Sends only VENDOR_ID. Retrofit skips a part whose RequestBody is null rather than sending it
     * empty.
     */
    @POST("dashboard")
    @Multipart
    Call<ReminderResponse> reminder(@Part("VENDOR_ID") RequestBody VENDOR_ID);

    /**
     * Fetches the single lead with this ID and parses the reply as LeadResponse rather than the
     * shared ApiResponse.
     */
    @POST("rowdata_lead")
    @Multipart
    Call<LeadResponse> rowDataLeads(@Part("ID") RequestBody id,
                                    @Part("VENDOR_ID") RequestBody vendor_id);

    @POST("rowdata_customer")
    @Multipart
    Call<RowResponse> rowdata(@Part("ID") RequestBody id,
                              @Part("VENDOR_ID") RequestBody vendor_id);

    /**
     * Deletes one task by ID, and the reply is read as the shared ApiResponse type.
     */
    @POST("deletearow/task")
    @Multipart
    Call<ApiResponse> deleteRowTask(@Part("ID") RequestBody id,
                                    @Part("VENDOR_ID") RequestBody vendor_id);

    @POST("rowdata_staff")
    @Multipart
    Call<SaffEditResponse> staffRowData(@Part("ID") RequestBody id,
                                        @Part("VENDOR_ID") RequestBody vendor_id);

    /**
     * Task rows come back as the shared ApiResponse type. The customer, lead, staff and
     * telecalling lookups each use their own response class.
     */
    @POST("rowdata_task")
    @Multipart
    Call<ApiResponse> taskRowData(@Part("ID") RequestBody id,
                                  @Part("VENDOR_ID") RequestBody vendor_id);

    @POST("rowdata_telecalling")
    @Multipart
    Call<TelecallingResponse> tellecallingRowData(@Part("ID") RequestBody id,
                                                  @Part("VENDOR_ID") RequestBody vendor_id);

    /**
     * Parameter order is VENDOR_ID then ID, the reverse of the rowdata and deletearow/task calls.
     * The server matches parts by name, but positional callers must follow this order.
     */
    @POST("deletearow/followup")
    @Multipart
    Call<ApiResponse> deleteFollowup(@Part("VENDOR_ID") RequestBody vendor_id,
                                     @Part("ID") RequestBody id);

    @POST("vendor_staff")
    @Multipart
    Call<ApiResponse> getvendorstaff(@Part("VENDOR_ID") RequestBody VENDOR_ID);

    @POST("leadpurposals")
    @Multipart
    Call<ProposalResponse> getProposal(@Part("LEAD_ID") RequestBody LEAD_ID,
                                       @Part("VENDOR_ID") RequestBody VENDOR_ID);

    /**
     * Records a payment against the record given by ID. All seven values, amount and date
     * included, are opaque RequestBody parts, so their text format is whatever the caller encoded.
     */
    @POST("invoicepayment")
    @Multipart
    Call<ApiResponse> saveInvoice(@Part("ID") RequestBody ID,
                                  @Part("PAYMENT_AMOUNT") RequestBody PAYMENT_AMOUNT,
                                  @Part("PAYMENT_DATE") RequestBody PAYMENT_DATE,
                                  @Part("VENDOR_ID") RequestBody VENDOR_ID,
                                  @Part("PAYMENT_MODE") RequestBody PAYMENT_MODE,
                                  @Part("TRANSACTION_ID") RequestBody TRANSACTION_ID,
                                  @Part("PAYMENT_NOTE") RequestBody PAYMENT_NOTE);

    /**
     * sendpurposalemail, sendinvoiceemail and sendestimateemail share the same five-part shape.
     * They differ only in the endpoint path and in the name of the id part.
     */
    @POST("sendpurposalemail")
    @Multipart
    Call<ApiResponse> sendpurposnal(@Part("VENDOR_ID") RequestBody VENDOR_ID,
                                    @Part("PURPOSAL_ID") RequestBody PURPOSAL_ID,
                                    @Part("CC") RequestBody CC,
                                    @Part("CONTENT") RequestBody CONTENT,
                                    @Part("EMAIL") RequestBody EMAIL);

    @POST("sendinvoiceemail")
    @Multipart
    Call<ApiResponse> seninvoice(@Part("VENDOR_ID") RequestBody VENDOR_ID,
                                 @Part("INVOICE_ID") RequestBody INVOICE_ID,
                                 @Part("CC") RequestBody CC,
                                 @Part("CONTENT") RequestBody CONTENT,
                                 @Part("EMAIL") RequestBody EMAIL);

    @POST("sendestimateemail")
    @Multipart
    Call<ApiResponse> sendEstimate(@Part("VENDOR_ID") RequestBody VENDOR_ID,
                                   @Part("ESTIMATE_ID") RequestBody ESTIMATE_ID,
                                   @Part("CC") RequestBody CC,
                                   @Part("CONTENT") RequestBody CONTENT,
                                   @Part("EMAIL") RequestBody EMAIL);

    /**
     * DATE_VALUE is sent exactly as the caller built it, and nothing here imposes a date format.
     */
    @POST("remiders_bydate")
    @Multipart
    Call<ReminderByDateResponse> reminderByDate(@Part("VENDOR_ID") RequestBody VENDOR_ID,
                                                @Part("DATE_VALUE") RequestBody DATE_VALUE);

    /**
     * The three deleterows endpoints take one IDS part that covers many rows at once. How several
     * ids are joined into that one body is left to the caller.
     */
    @POST("deleterows/customer")
    @Multipart
    Call<ApiResponse> deleteRowCust(@Part("VENDOR_ID") RequestBody VENDOR_ID,
                                    @Part("IDS") RequestBody IDS);

    @POST("deleterows/lead")
    @Multipart
    Call<ApiResponse> deleteRowleads(@Part("VENDOR_ID") RequestBody VENDOR_ID,
                                     @Part("IDS") RequestBody IDS);

    @POST("deleterows/telecalling")
    @Multipart
    Call<ApiResponse> deleteRowTell(@Part("VENDOR_ID") RequestBody VENDOR_ID,
                                    @Part("IDS") RequestBody IDS);

    @Multipart()
    @POST("addproposal")
    Call<ApiResponse> addproposal(@Part("VENDOR_ID") RequestBody VENDOR_ID,
                                  @Part("SUBJECT") RequestBody SUBJECT,
                                  @Part("RELATED_TO") RequestBody RELATED_TO,
                                  @Part("CUSTOMER_ID") RequestBody CUSTOMER_ID,
                                  @Part("LEAD_ID") RequestBody LEAD_ID,
                                  @Part("STATUS") RequestBody STATUS,
                                  @Part("PURPOSAL_DATE") RequestBody PURPOSAL_DATE,
                                  @Part("OPEN_TILL") RequestBody OPEN_TILL,
                                  @Part("DISCOUNT_TYPE") RequestBody DISCOUNT_TYPE,
                                  @Part("ASSIGNED_STAFF_ID") RequestBody ASSIGNED_STAFF_ID,
                                  @Part("PURPOSAL_TO") RequestBody PURPOSAL_TO,
                                  @Part("ADDRESS") RequestBody ADDRESS,
                                  @Part("CITY") RequestBody CITY,
                                  @Part("STATE") RequestBody STATE,
                                  @Part("ZIPCODE") RequestBody ZIPCODE,
                                  @Part("COUNTRY") RequestBody COUNTRY,
                                  @Part("EMAIL") RequestBody EMAIL,
                                  @Part("PHONE") RequestBody PHONE,
                                  @Part("TAGS") RequestBody TAGS,
                                  @Part("QTY_TYPE") RequestBody QTY_TYPE,
                                  @Part("ITEMS") RequestBody ITEMS,
                                  @Part("DISCOUNT") RequestBody DISCOUNT,
                                  @Part("ADJUSTMENT") RequestBody ADJUSTMENT,
                                  @Part("DISCOUNT_GROUP") RequestBody DISCOUNT_GROUP,
                                  @Part MultipartBody.Part file);


    @POST("customerproposals")
    Call<CustomerProposalResponse> getCust(
            @Query("CUSTOMER_ID") String CUSTOMER_ID,
            @Query("VENDOR_ID") String VENDOR_ID);

    @POST("customerinvoices")
    Call<InvoiceRespnse> getInvoice(@Query("CUSTOMER_ID") String CUSTOMER,
                                    @Query("VENDOR_ID") String VENDOR_ID);

    /**
     * Ten query parameters for a searchable, sortable feedback list. Bracketed keys such as
     * search[value] and order[0][column] are used as written in the annotations. Every value is a
     * String, so numbers must be converted by the caller.
     */
    @POST("allcustomerfeedbacks")
    Call<FeedbackResponse> alllcustomerfeedbacks(
            @Query("draw") String draw,
            @Query("start") String start,
            @Query("length") String leng,
            @Query("search[value]") String search,
            @Query("search[regex]") String regex,
            @Query("order[0][column]") String column,
            @Query("order[0][dir]") String dir,
            @Query("VENDOR_ID") String VENDOR_ID,
            @Query("STAFF_ID") String STAFF_ID,
            @Query("CUSTOMER_ID") String CUSTOMER_ID);

}
