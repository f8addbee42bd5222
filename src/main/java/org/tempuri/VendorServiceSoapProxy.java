/*
 * Forwards each VendorServiceSoap operation to a stub from VendorServiceLocator and keeps
 * _endpoint in step with the stub's javax.xml.rpc endpoint address property. The constructors try
 * to create the stub at once. getVendorServiceSoap and the operations retry creation while it is
 * still null, so a ServiceException at startup is logged and tried again on the next call. An
 * endpoint given to the constructor or to setEndpoint is pushed to the stub; with none given, the
 * stub's default address is read back into _endpoint. Nothing in the shown code is synchronized.
 */
package org.tempuri;

/**
 * Delegating proxy that creates the stub lazily and retries creation before every call while it is
 * null.
 */
public class VendorServiceSoapProxy implements VendorServiceSoap {
  /**
   * Null until a constructor or setEndpoint sets it, or until a created stub supplies its default,
   * so getEndpoint can return null before then.
   */
  private String _endpoint = null;
  /**
   * Stays null while creation keeps failing; each caller's null check retries creation.
   */
  private VendorServiceSoap vendorServiceSoap = null;
  
  public VendorServiceSoapProxy() {
    _initVendorServiceSoapProxy();
  }
  
  /**
   * The endpoint is stored before init, so init applies it to the new stub instead of reading the
   * stub's default.
   */
  public VendorServiceSoapProxy(String endpoint) {
    _endpoint = endpoint;
    _initVendorServiceSoapProxy();
  }
  
  private void _initVendorServiceSoapProxy() {
    try {
      // A new locator is built on every attempt; a failure throws ServiceException, which is
      // caught below and leaves the stub null.
      vendorServiceSoap = (new VendorServiceLocator()).getVendorServiceSoap();
      // A null stub leaves _endpoint as given, so a later successful init still applies it.
      if (vendorServiceSoap != null) {
        // With no endpoint given, the stub's own address is copied back so getEndpoint reports it.
        if (_endpoint != null)
          ((javax.xml.rpc.Stub)vendorServiceSoap)._setProperty("javax.xml.rpc.service.endpoint.address", _endpoint);
        else
          _endpoint = (String)((javax.xml.rpc.Stub)vendorServiceSoap)._getProperty("javax.xml.rpc.service.endpoint.address");
      }
      
    }
    catch (javax.xml.rpc.ServiceException serviceException) {
      // The exception is logged at WARNING and swallowed, so the caller gets a null stub rather
      // than an exception.
      java.util.logging.Logger.getLogger(VendorServiceSoapProxy.class.getName()).log(java.util.logging.Level.WARNING, "Could not create the VendorServiceSoap stub", serviceException);
    }
  }
  
  public String getEndpoint() {
    return _endpoint;
  }
  
  /**
   * Takes effect immediately on an existing stub, and is applied at creation time otherwise.
   */
  public void setEndpoint(String endpoint) {
    _endpoint = endpoint;
    if (vendorServiceSoap != null)
      ((javax.xml.rpc.Stub)vendorServiceSoap)._setProperty("javax.xml.rpc.service.endpoint.address", _endpoint);
    
  }
  
  /**
   * Can still return null if this retry fails as well.
   */
  public VendorServiceSoap getVendorServiceSoap() {
    if (vendorServiceSoap == null)
      _initVendorServiceSoapProxy();
    return vendorServiceSoap;
  }
  
  public String insertAp(String xmlstring, String billno) throws java.rmi.RemoteException{
    if (vendorServiceSoap == null)
      _initVendorServiceSoapProxy();
    // Throws NullPointerException if the stub still could not be created.
    return vendorServiceSoap.insertAp(xmlstring, billno);
  }
  
  public String insertAR(String xmlstring, String billno) throws java.rmi.RemoteException{
    if (vendorServiceSoap == null)
      _initVendorServiceSoapProxy();
    return vendorServiceSoap.insertAR(xmlstring, billno);
  }
  
  public String backFrmAp(String corpno, String billno) throws java.rmi.RemoteException{
    if (vendorServiceSoap == null)
      _initVendorServiceSoapProxy();
    return vendorServiceSoap.backFrmAp(corpno, billno);
  }
  
  public String backFrmAR(String corpno, String billno) throws java.rmi.RemoteException{
    if (vendorServiceSoap == null)
      _initVendorServiceSoapProxy();
    return vendorServiceSoap.backFrmAR(corpno, billno);
  }
  
  public String supplyVendorCode(String code, String corpNo) throws java.rmi.RemoteException{
    if (vendorServiceSoap == null)
      _initVendorServiceSoapProxy();
    return vendorServiceSoap.supplyVendorCode(code, corpNo);
  }
  
  public String supplyDeptCode(String code, String corpNo) throws java.rmi.RemoteException{
    if (vendorServiceSoap == null)
      _initVendorServiceSoapProxy();
    return vendorServiceSoap.supplyDeptCode(code, corpNo);
  }
  
  public String supplyAccountTypeCode(String code, String corpNo) throws java.rmi.RemoteException{
    if (vendorServiceSoap == null)
      _initVendorServiceSoapProxy();
    return vendorServiceSoap.supplyAccountTypeCode(code, corpNo);
  }
  
  public GetAccountMasterListResponseGetAccountMasterListResult getAccountMasterList(String vendorCode, String billNo, String corpNo, String KPType) throws java.rmi.RemoteException{
    if (vendorServiceSoap == null)
      _initVendorServiceSoapProxy();
    return vendorServiceSoap.getAccountMasterList(vendorCode, billNo, corpNo, KPType);
  }
  
  public GetAccountDetailListResponseGetAccountDetailListResult getAccountDetailList(String billNo) throws java.rmi.RemoteException{
    if (vendorServiceSoap == null)
      _initVendorServiceSoapProxy();
    return vendorServiceSoap.getAccountDetailList(billNo);
  }
  
  public boolean updateVendorStatus(String billNo, String status) throws java.rmi.RemoteException{
    if (vendorServiceSoap == null)
      _initVendorServiceSoapProxy();
    return vendorServiceSoap.updateVendorStatus(billNo, status);
  }
  
  /**
   * Same retry as the other operations, and the same NullPointerException if the stub still cannot
   * be created.
   */
  public boolean rewriteInvoice(RewriteInvoiceDs ds) throws java.rmi.RemoteException{
    if (vendorServiceSoap == null)
      _initVendorServiceSoapProxy();
    return vendorServiceSoap.rewriteInvoice(ds);
  }
  
  
}
