/*
 * Declares the app's remote HTTP endpoints as a Retrofit service interface. Retrofit generates an
 * implementation whose methods each return an unexecuted Call, and the caller runs it with execute
 * or enqueue. Most methods are form-encoded POSTs whose @Field names become the body keys, while
 * the GET methods put their arguments into the URL query string. Every path is relative and is
 * resolved against the base URL of the Retrofit instance that builds the implementation. Most
 * requests carry a Tokenid value; the slider, login, password recovery, operator, plan and DTH
 * lookups, offer check, registration, OTP request and state list take none. Each response body is
 * turned into the named model type by that Retrofit instance's converter.
 */
package com.jallavan.neww.finpaypro;

import com.jallavan.neww.finpaypro.model.Pojo_Dmt_Bank_List;
import com.jallavan.neww.finpaypro.model.Pojo_NameBeneficiary;
import com.jallavan.neww.finpaypro.pojo.AboutUsPojo;
import com.jallavan.neww.finpaypro.pojo.AddMemberPojo;
import com.jallavan.neww.finpaypro.pojo.AddbankPojo;
import com.jallavan.neww.finpaypro.pojo.AddmemberOtp;
import com.jallavan.neww.finpaypro.pojo.BankDetalePojo;
import com.jallavan.neww.finpaypro.pojo.BillFactchPojo;
import com.jallavan.neww.finpaypro.pojo.BillInfoPojo;
import com.jallavan.neww.finpaypro.pojo.BookComplentPojo;
import com.jallavan.neww.finpaypro.pojo.ChangepasswordPojo;
import com.jallavan.neww.finpaypro.pojo.CommissionPojo;
import com.jallavan.neww.finpaypro.pojo.ComplentlistPojo;
import com.jallavan.neww.finpaypro.pojo.ContactPojo;
import com.jallavan.neww.finpaypro.pojo.CreditrechargPojo;
import com.jallavan.neww.finpaypro.pojo.DashBordPojo;
import com.jallavan.neww.finpaypro.pojo.DebitListPojo;
import com.jallavan.neww.finpaypro.pojo.DebitPojo;
import com.jallavan.neww.finpaypro.pojo.DeletBenficiaryPojo;
import com.jallavan.neww.finpaypro.pojo.DeleteBank;
import com.jallavan.neww.finpaypro.pojo.FeedbackAddPojo;
import com.jallavan.neww.finpaypro.pojo.ForgotPasswordPojo;
import com.jallavan.neww.finpaypro.pojo.FundRequesPojo;
import com.jallavan.neww.finpaypro.pojo.InfoDthPojo;
import com.jallavan.neww.finpaypro.pojo.LogInPojo;
import com.jallavan.neww.finpaypro.pojo.OpretorFatchPojo;
import com.jallavan.neww.finpaypro.pojo.OpretorsPojo;
import com.jallavan.neww.finpaypro.pojo.PackageListPojo;
import com.jallavan.neww.finpaypro.pojo.PakagePojo;
import com.jallavan.neww.finpaypro.pojo.PaymentRequestPojo;
import com.jallavan.neww.finpaypro.pojo.PojoBrowser;
import com.jallavan.neww.finpaypro.pojo.PojoCreditList;
import com.jallavan.neww.finpaypro.pojo.PojoMoneyTransHis;
import com.jallavan.neww.finpaypro.pojo.PojoOtpRequest;
import com.jallavan.neww.finpaypro.pojo.PojoRemitterValidate;
import com.jallavan.neww.finpaypro.pojo.PojoRoffer;
import com.jallavan.neww.finpaypro.pojo.PojoStateList;
import com.jallavan.neww.finpaypro.pojo.Pojo_AddBeneficiary;
import com.jallavan.neww.finpaypro.pojo.Pojo_Beneficiary_Bank_List;
import com.jallavan.neww.finpaypro.pojo.Pojo_Money_Transfer;
import com.jallavan.neww.finpaypro.pojo.Pojo_Register;
import com.jallavan.neww.finpaypro.pojo.Pojo_Search_No;
import com.jallavan.neww.finpaypro.pojo.RechargPojo;
import com.jallavan.neww.finpaypro.pojo.RechargReportPojo;
import com.jallavan.neww.finpaypro.pojo.TransectionPojo;
import com.jallavan.neww.finpaypro.pojo.UpdateBankPojo;
import com.jallavan.neww.finpaypro.pojo.UpdateUserProfilePojo;
import com.jallavan.neww.finpaypro.pojo.UserListPojo;
import com.jallavan.neww.finpaypro.pojo.UserProfilePojo;
import com.jallavan.neww.finpaypro.pojo.UserpaymentrequestPojo;
import com.jallavan.neww.finpaypro.pojo.WalletRequestUpdatePojo;
import com.jallavan.neww.finpaypro.pojo.slider_pojo;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * An implementation is obtained with Retrofit.create(ApiInterface.class). Each method must carry
 * exactly one HTTP method annotation. A returned Call can be executed only once, so sending the
 * same request again needs clone() or a fresh call to the method.
 */
public interface ApiInterface {
    /**
     * Takes no arguments, so every call sends the same request and the result depends only on the
     * server.
     */
    @GET("AppSlider")
    Call<slider_pojo> SilderList();

    /**
     * Name and Pass go in the form body rather than the URL. Form encoding escapes each key and
     * value, so characters such as & or = inside a password cannot split the body into extra
     * fields.
     */
    @FormUrlEncoded
    @POST("Login")
    Call<LogInPojo> loginrequest(@Field("Name") String Username, @Field("Pass") String Password);

    /**
     * Sends the single key Mobileno; only the annotation string decides the key, not the Java
     * parameter name.
     */
    @FormUrlEncoded
    @POST("ForgotPass")
    Call<ForgotPasswordPojo> forgetpasswordvalue(@Field("Mobileno") String phone);

    @FormUrlEncoded
    @POST("Commission")
    Call<CommissionPojo> commisiondeata(@Field("Tokenid") String tocanId);


    @FormUrlEncoded
    @POST("DashboardHome")
    Call<DashBordPojo> dashbourdhome(@Field("Tokenid") String tokanid);

    /**
     * mode is forwarded exactly as the caller supplies it, alongside the token.
     */
    @FormUrlEncoded
    @POST("Operator")
    Call<OpretorsPojo> opretorsdetaile(@Field("Tokenid") String tokanid, @Field("mode") String mode);

    /**
     * Unlike the POST methods, this GET appends its three arguments to the URL as query
     * parameters, so apimember_id and api_password travel in the request line rather than a body.
     */
    @GET("OperatorFetch")
    Call<OpretorFatchPojo> geopretors(@Query("apimember_id") String apimember_id, @Query("api_password") String api_password, @Query("Mobileno") String mobile);


    /**
     * The query key is sent exactly as written, cricle, so renaming the Java parameter is harmless
     * but editing the annotation string changes what the server receives.
     */
    @GET("Operatorplan")
    Call<PojoBrowser> browserplan(@Query("apimember_id") String apimember_id, @Query("api_password") String api_password, @Query("cricle") String cricle, @Query("operatorcode") String operatorcode);


    /**
     * Same credential pair as geopretors, plus Opcode and mobile_no as query parameters.
     */
    @GET("DTHINFOCheck")
    Call<InfoDthPojo> infodata(@Query("apimember_id") String apimember_id, @Query("api_password") String api_password, @Query("Opcode") String Opcode, @Query("mobile_no") String mobile_no);

    /**
     * Both amounts are Strings, so the caller decides their formatting and no numeric check
     * happens here. If RCSecondAmount is null, Retrofit leaves that key out of the body instead of
     * sending it empty.
     */
    @FormUrlEncoded
    @POST("RechargeCall")
    Call<RechargPojo> recharg(@Field("Tokenid") String tokanid, @Field("Operatorcode") String Operatorcode, @Field("RCAmount") String amount, @Field("Rechargenumber") String Rechargenumber, @Field("Crcle") String Crcle, @Field("RCSecondAmount") String RCSecondAmount);


    @FormUrlEncoded
    @POST("UpdateUserprofile")
    Call<UpdateUserProfilePojo> updateuserprofile(@Field("Tokenid") String tocen, @Field("UserName") String Username);

    /**
     * Carries the same bank fields as addbankdata plus id, which picks the stored record to
     * overwrite.
     */
    @FormUrlEncoded
    @POST("UpdateBank")
    Call<UpdateBankPojo> updatebankdata(@Field("Tokenid") String tokanid, @Field("BankName") String Bankname, @Field("AccountNumber") String AccountNumber, @Field("IFSC") String IFSC, @Field("AccountHolderName") String AccountHolderName, @Field("id") String id);


    @FormUrlEncoded
    @POST("ADDBANK")
    Call<AddbankPojo> addbankdata(@Field("Tokenid") String tokanid, @Field("BankName") String Bankname, @Field("AccountNumber") String AccountNumber, @Field("IFSC") String IFSC, @Field("AccountHolderName") String AccountHolderName);


    /**
     * Fetches bank details for the RequestTo value, which is sent as given.
     */
    @FormUrlEncoded
    @POST("BankDetails")
    Call<BankDetalePojo> bankdetailedata(@Field("Tokenid") String tokanid, @Field("RequestTo") String RequestTo);

    /**
     * Identifies the record to remove only by id together with the token.
     */
    @FormUrlEncoded
    @POST("deletebank")
    Call<DeleteBank> deletebankdata(@Field("Tokenid") String tokanid, @Field("id") String id);

    @FormUrlEncoded
    @POST("Changepassword")
    Call<ChangepasswordPojo> changepassworddata(@Field("Tokenid") String tokenid, @Field("Newpass") String Newpass);

    /**
     * First half of a pair with otpcheckto; both responses parse into AddmemberOtp.
     */
    @FormUrlEncoded
    @POST("Addmemberotpsend")
    Call<AddmemberOtp> addmemberotp(@Field("Tokenid") String tokanid, @Field("Mobileno") String mobile);

    /**
     * Repeats the Mobileno key used by addmemberotp and adds otp, so the same number string should
     * be passed to both calls.
     */
    @FormUrlEncoded
    @POST("AddmemberActivecheck")
    Call<AddmemberOtp> otpcheckto(@Field("Tokenid") String tockenid, @Field("Mobileno") String mobile, @Field("otp") String otp);

    /**
     * The IP field is not filled in by Retrofit; the caller must supply the address string it
     * wants sent.
     */
    @FormUrlEncoded
    @POST("Addmember")
    Call<AddMemberPojo> addmemberdata(@Field("Tokenid") String tokenid, @Field("Name") String Name, @Field("Mobileno") String Mobileno, @Field("Email") String Email, @Field("Password") String Password, @Field("PackageId") String PackageId, @Field("IP") String IP);


    /**
     * The int paging arguments are sent as decimal text, e.g. 2 and 20 produce PageNumber=2 and
     * PageSize=20 in the body.
     */
    @FormUrlEncoded
    @POST("TransactionReport")
    Call<TransectionPojo> transectiondata(@Field("Tokenid") String Tokanid, @Field("PageNumber") int PageNumber, @Field("PageSize") int PageSize);


    @FormUrlEncoded
    @POST("Contact")
    Call<ContactPojo> contactdetail(@Field("Tokenid") String Tokenid);

    @FormUrlEncoded
    @POST("AboutUs")
    Call<AboutUsPojo> aboutusdetail(@Field("Tokenid") String Tokenid);

    /**
     * biilinfodata and billsubmitdata both parse into BillInfoPojo, so a change to that model
     * affects the info lookup and the payment result together.
     */
    @FormUrlEncoded
    @POST("BillInfo")
    Call<BillInfoPojo> biilinfodata(@Field("Tokenid") String Tokenid, @Field("Opcode") String Opcode);

    /**
     * Uses the same Opcode, Accountno and Customerno keys that billsubmitdata later sends, so
     * fetched values can be passed straight on.
     */
    @FormUrlEncoded
    @POST("BillFetchinfo")
    Call<BillFactchPojo> billfatchdata(@Field("Tokenid") String Tokenid, @Field("Opcode") String Opcode, @Field("Accountno") String Accountno, @Field("Customerno") String Customerno);
    /**
     * Twelve fields in one body; any String argument passed as null is dropped from the form
     * rather than sent empty.
     */
    @FormUrlEncoded
    @POST("BillPay")
    Call<BillInfoPojo> billsubmitdata(@Field("Tokenid") String Tokenid, @Field("Opcode") String Opcode, @Field("Accountno")String Accountno, @Field("Customerno") String Customerno, @Field("Amt") String Amt, @Field("IP") String IP, @Field("chanl") String chanl, @Field("mode") String mode, @Field("refid") String refid, @Field("ourtxnid1") String ourtxnid1, @Field("OP1")  String OP1, @Field("OP2") String OP2);


    /**
     * The first of five methods posting to RechargeReport, each with a different field set. This
     * one sends only the token and paging.
     */
    @FormUrlEncoded
    @POST("RechargeReport")
    Call<RechargReportPojo> rechargreportdata(@Field("Tokenid") String Tokanid, @Field("PageNumber") int pagenumber, @Field("PageSize") int pagesize);

    /**
     * Filters by status and a Formdate to todate range. The dates are plain Strings whose format
     * is set entirely by the caller.
     */
    @FormUrlEncoded
    @POST("RechargeReport")
    Call<RechargReportPojo> successrechargreport(@Field("Tokenid") String Tokeid, @Field("status") String status, @Field("Formdate") String formdate, @Field("todate") String todate);

    /**
     * Filters by number and date range using the key Mobileno with a lowercase n.
     */
    @FormUrlEncoded
    @POST("RechargeReport")
    Call<RechargReportPojo> search_recharge_date_callback(@Field("Tokenid") String Tokenid, @Field("Mobileno") String mobileno
            , @Field("Formdate") String formdate, @Field("todate") String todate);

    /**
     * Sends the key MobileNo with a capital N. Form keys are sent byte for byte, so this is a
     * different key from Mobileno above.
     */
    @FormUrlEncoded
    @POST("RechargeReport")
    Call<RechargReportPojo> search_recharge_callback(@Field("Tokenid") String Tokenid, @Field("MobileNo") String mobileno
    );




    /**
     * Overloads search_recharge_callback by adding two int paging fields. Java picks between the
     * two versions by the number and types of the arguments.
     */
    @FormUrlEncoded
    @POST("RechargeReport")
    Call<RechargReportPojo> search_recharge_callback(@Field("Tokenid") String Tokenid, @Field("MobileNo") String mobileno,@Field("PageNumber") int PageNumber, @Field("PageSize") int pageSize
    );

    /**
     * Token-only list request; the response parses into FundRequesPojo.
     */
    @FormUrlEncoded
    @POST("FundRequestList")
    Call<FundRequesPojo> fund_list_callback(@Field("Tokenid") String Tokeid
    );

    @FormUrlEncoded
    @POST("CreditList")
    Call<PojoCreditList> credit_list_callback(@Field("Tokenid") String Tokeid
    );

    /**
     * All seven values are Strings, including Amount, so validation and formatting are left to the
     * caller.
     */
    @FormUrlEncoded
    @POST("WalletRequst")
    Call<PaymentRequestPojo> wallet_reqSubmit_callback(@Field("Tokenid") String Tokeid, @Field("RequestTo") String RequestTo, @Field("Amount") String Amount, @Field("Mode") String Mode, @Field("Bankid") String Bankid, @Field("RefrenceNo") String RefrenceNo, @Field("Type") String Type);

    /**
     * Posts the token as a form field to DMRBankList and parses into Pojo_Dmt_Bank_List.
     * beneficary_bank_list reaches the same path by GET.
     */
    @FormUrlEncoded
    @POST("DMRBankList")
    Call<Pojo_Dmt_Bank_List> BankList2(@Field("Tokenid") String Tokeid
    );

    @FormUrlEncoded
    @POST("DMTReport")
    Call<PojoMoneyTransHis> money_transaction_history_callback(@Field("Tokenid") String Tokeid
    );

    /**
     * Same path as BankList2, but Tokenid goes in the query string and the body parses into
     * Pojo_Beneficiary_Bank_List instead.
     */
    @GET("DMRBankList")
    Call<Pojo_Beneficiary_Bank_List> beneficary_bank_list(@Query("Tokenid") String Tokeid
    );

    /**
     * One of the few POSTs with no Tokenid; it sends only mobileno and opcode, both with lowercase
     * keys.
     */
    @FormUrlEncoded
    @POST("RofferCheck")
    Call<PojoRoffer> getOffer(@Field("mobileno") String mobileno,
                              @Field("opcode") String opcode
    );

    @FormUrlEncoded
    @POST("BookComplain")
    Call<BookComplentPojo> complaint_callback(@Field("Tokenid") String Tokeid,
                                              @Field("Txnid") String Txnid,
                                              @Field("Remark") String Remark
    );

    /**
     * Annotation order does not matter to Retrofit, so this POST is form-encoded like the others.
     * It parses into PojoOtpRequest, the same type otpRequest returns, and carries an OTP field.
     */
    @POST("RegisterUser")
    @FormUrlEncoded
    Call<PojoOtpRequest> register(@Field("Mobileno") String mobileno,
                                  @Field("Email") String email,
                                  @Field("Name") String name,
                                  @Field("Password") String password,
                                  @Field("DOB") String dob,
                                  @Field("OTP") String otp

    );

    /**
     * Posts only Mobileno and Email; register later sends the same two keys plus the OTP.
     */
    @FormUrlEncoded
    @POST("OTPRequest")
    Call<PojoOtpRequest> otpRequest(@Field("Mobileno") String mobileno,
                                    @Field("Email") String email
    );

    /**
     * creditreportrequest and debitrequest send the same four keys and differ only in path and
     * response model.
     */
    @POST("newWalletTopup")
    @FormUrlEncoded
    Call<CreditrechargPojo> creditreportrequest(@Field("Tokenid") String Tokeid,
                                                @Field("Agent_id") String Agent_id,
                                                @Field("Amount") String amount,
                                                @Field("transfertype") String transfertype

    );

    @FormUrlEncoded
    @POST("newWalletTopupdebit")
    Call<DebitPojo> debitrequest(@Field("Tokenid") String Tokeid,
                                 @Field("Agent_id") String Agent_id,
                                 @Field("Amount") String amount,
                                 @Field("transfertype") String transfertype

    );

    /**
     * The IP field is caller-supplied here as in addmemberdata.
     */
    @FormUrlEncoded
    @POST("AddPackage")
    Call<PakagePojo> addpakage(@Field("Tokenid") String Tokeid,
                               @Field("PackageName") String Package_name,
                               @Field("PackageType") String Package_type,
                               @Field("IP") String IP

    );

    @FormUrlEncoded
    @POST("PackageList")
    Call<PackageListPojo> pakagelist(@Field("Tokenid") String Tokeid
    );

    /**
     * Identifies the wallet request by WalletReqID and sends the new Status string as given.
     */
    @FormUrlEncoded
    @POST("WalletRequestUpdate")
    Call<WalletRequestUpdatePojo> walletrequsetupdate(@Field("Tokenid") String Tokeid,
                                                      @Field("WalletReqID") String WalletReqID,
                                                      @Field("Status") String Status

    );

    @FormUrlEncoded
    @POST("WalletRequestTOme")
    Call<UserpaymentrequestPojo> userpaymentrequset(@Field("Tokenid") String Tokeid
    );

    @FormUrlEncoded
    @POST("DebitList")
    Call<DebitListPojo>debitlistdata(@Field("Tokenid") String Tokeid

     );

    @FormUrlEncoded
    @POST("MEMBERLIST")
    Call<UserListPojo>userlistdata(@Field("Tokenid") String Tokeid
    );

    @FormUrlEncoded
    @POST("Userprofile")
    Call<UserProfilePojo>userprofiledata(@Field("Tokenid") String Tokeid
    );

    /**
     * Paged like transectiondata, with the ints sent as decimal text.
     */
    @FormUrlEncoded
    @POST("ComplainList")
    Call<ComplentlistPojo>complentlistdata(@Field("Tokenid") String Tokeid,
                                           @Field("PageNumber") int pagenumber,
                                           @Field("PageSize") int pagesize);

    /**
     * The Java parameter feedackTitle is sent under the key Feedbacktitle; only the annotation
     * string reaches the server.
     */
    @FormUrlEncoded
    @POST("FeedBackDetail")
    Call<FeedbackAddPojo>addfeedbackdata(@Field("Tokenid") String Tokeid,
                                         @Field("Feedbacktitle") String feedackTitle,
                                         @Field("Message") String message


    );

    /**
     * Twelve String fields; Reinitiate and Opcode are forwarded unchanged along with the account
     * data.
     */
    @FormUrlEncoded
    @POST("Moneytrasfer")
    Call<Pojo_Money_Transfer> moneyTransfer(@Field("Tokenid") String tokenid,@Field("Mobileno") String reciver_mobile_no,
                                            @Field("Beneficiarycode") String beneficiarycode,
                                            @Field("Beneficiaryname") String Beneficiaryname,
                                            @Field("Beneficiarymobile") String Beneficiary_mobile,
                                            @Field("Account_no") String beneficiary_account_no,
                                            @Field("IFSC") String ifsc, @Field("Amount") String amount ,
                                            @Field("Transfertype") String Transfertype ,
                                            @Field("Reinitiate") String Reinitiate,
                                            @Field("Opcode") String Opcode,
                                            @Field("Bankname") String Bankname);

    /**
     * Shares nine field keys with moneyTransfer2 (BankName through BankID, including Pin), so the
     * values used for verification can be reused for the transfer call.
     */
    @FormUrlEncoded
    @POST("AccountVerfy")
    Call<Pojo_NameBeneficiary> VerfyBene2(@Field("Tokenid") String tokenid,
                                                 @Field("BankName") String BankName,
                                                 @Field("BeneMobileNo") String BeneMobileNo,
                                                 @Field("CustomerNo") String CustomerNo,
                                                 @Field("BeneficaryName") String BeneficaryName,
                                                 @Field("Operatorcode") String Operatorcode,
                                                 @Field("AccountNo") String AccountNo,
                                                 @Field("IFSCCode") String IFSCCode,
                                                 @Field("Pin") String Pin,
                                                 @Field("BankID") String BankID

    );

    /**
     * Adds RCAmount and MODE to the keys of VerfyBene2. It returns Pojo_Money_Transfer like
     * moneyTransfer, although that method posts to Moneytrasfer with different keys.
     */
    @FormUrlEncoded
    @POST("MoneyCall")
    Call<Pojo_Money_Transfer> moneyTransfer2(@Field("Tokenid") String tokenid, @Field("CustomerNo") String CustomerNo,
                                            @Field("BeneficaryName") String BeneficaryName,
                                            @Field("BeneMobileNo") String BeneMobileNo,
                                            @Field("AccountNo") String AccountNo,
                                            @Field("IFSCCode") String IFSCCode,
                                            @Field("RCAmount") String RCAmount ,
                                            @Field("MODE") String MODE ,
                                            @Field("Operatorcode") String Operatorcode,
                                            @Field("BankID") String BankID,
                                            @Field("BankName") String BankName,
                                            @Field("Pin") String Pin


    );


    /**
     * search_callback, remitter_callback and beneficiarylist_call build identical requests, with
     * the same path, same two keys and same response type; only the method names differ.
     */
    @FormUrlEncoded
    @POST("Searchno")
    Call<Pojo_Search_No> search_callback(@Field("Tokenid") String tokenid,@Field("Mobileno") String reciver_mobile_no);

    @FormUrlEncoded
    @POST("Searchno")
    Call<Pojo_Search_No> remitter_callback(@Field("Tokenid") String tokenid,
                                           @Field("Mobileno") String mobileno);

    @FormUrlEncoded
    @POST("Searchno")
    Call<Pojo_Search_No> beneficiarylist_call(@Field("Tokenid") String tokenid,
                                                     @Field("Mobileno") String reciver_mobile_no
    );

    /**
     * Sends the key remitter_id in snake case, while the OTP methods below use Remitterid; each
     * key is sent exactly as annotated.
     */
    @FormUrlEncoded
    @POST("AddnewBenficiary")
    Call<Pojo_AddBeneficiary> add_Beneficiary(@Field("Tokenid") String tokenid,@Field("Mobileno") String reciver_mobile_no,@Field("Beneficiaryname") String Beneficiaryname, @Field("Account_no") String beneficiary_account_no
                                              ,@Field("remitter_id") String remitterid
            ,@Field("IFSC") String beneficiary_account_ifsc
    );

    /**
     * The name is split into FName and LName, each sent next to Pincode.
     */
    @FormUrlEncoded
    @POST("Registercustomer")
    Call<Pojo_Register> register_callback(@Field("Tokenid") String tokenid, @Field("Mobileno") String reciver_mobile_no, @Field("FName") String firstname, @Field("Pincode") String pincode, @Field("LName") String lastname

    );

    /**
     * Parses into Pojo_AddBeneficiary, the same model as add_Beneficiary.
     */
    @POST("ResendVarifyotp")
    @FormUrlEncoded
    Call<Pojo_AddBeneficiary> reSendverify_Otp(
            @Field("Tokenid") String Tokenid,
            @Field("Beneficiaryid") String beneficiaryId,
            @Field("Remitterid") String remitterId

    );

    /**
     * Uses the key BenificaryId, spelled differently from the Beneficiaryid key of the OTP
     * methods, so the two cannot be swapped.
     */
    @FormUrlEncoded
    @POST("DeleteBeneficary")
    Call<DeletBenficiaryPojo> delete_verify_Otp(
            @Field("Tokenid") String Tokenid,
            @Field("BenificaryId") String beneficiaryid,
            @Field("remitter_id") String remitter_id

    );


    /**
     * The parameter named OurTid is still sent under the key Tokenid. RequestNo and Beneficiaryid
     * are forwarded with the OTP for the server to match.
     */
    @POST("Varifyotp")
    @FormUrlEncoded
    Call<PojoRemitterValidate> otpvalidate(
            @Field("Tokenid") String OurTid,
            @Field("Mobileno") String Mobileno,
            @Field("Remitterid") String Remitterid,
            @Field("RequestNo") String RequestNo,
            @Field("Beneficiaryid") String Beneficiaryid,
            @Field("OTP") String otp
    );

    @POST("PlanCircleCode")
    @FormUrlEncoded
    Call<PojoStateList>statelist(@Field("i") int i
    );



}
