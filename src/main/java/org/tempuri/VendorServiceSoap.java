/*
 * Remote contract for a SOAP vendor service, implemented by VendorServiceSoapStub, which the
 * locator creates. Most operations take string codes or bill numbers and return a String, a
 * boolean or a generated result wrapper. Each one can throw RemoteException when the remote call
 * fails.
 */
package org.tempuri;

public interface VendorServiceSoap extends java.rmi.Remote {

    public String insertAp(String xmlstring, String billno) throws java.rmi.RemoteException;
    public String insertAR(String xmlstring, String billno) throws java.rmi.RemoteException;
    public String backFrmAp(String corpno, String billno) throws java.rmi.RemoteException;
    public String backFrmAR(String corpno, String billno) throws java.rmi.RemoteException;
    public String supplyVendorCode(String code, String corpNo) throws java.rmi.RemoteException;
    public String supplyDeptCode(String code, String corpNo) throws java.rmi.RemoteException;
    public String supplyAccountTypeCode(String code, String corpNo) throws java.rmi.RemoteException;
    /**
     * The result comes back wrapped in its own generated type rather than as a plain string.
     */
    public GetAccountMasterListResponseGetAccountMasterListResult getAccountMasterList(String vendorCode, String billNo, String corpNo, String KPType) throws java.rmi.RemoteException;
    public GetAccountDetailListResponseGetAccountDetailListResult getAccountDetailList(String billNo) throws java.rmi.RemoteException;
    public boolean updateVendorStatus(String billNo, String status) throws java.rmi.RemoteException;
    /**
     * This is the only operation that takes a structured object instead of strings.
     */
    public boolean rewriteInvoice(RewriteInvoiceDs ds) throws java.rmi.RemoteException;
}
