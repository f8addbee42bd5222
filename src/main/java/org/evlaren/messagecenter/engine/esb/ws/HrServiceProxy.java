/*
 * Wraps an HrService port stub so callers can invoke the remote HR operations through a plain
 * object while choosing or changing the endpoint address. _initHrServiceProxy asks a new
 * HrServiceServiceLocator for the port. It then either pushes the caller's endpoint into the stub
 * or, when none was given, reads back the stub's default address so getEndpoint reports it. Every
 * operation method repeats the same pattern: it retries initialisation while the stub is null,
 * then forwards the input unchanged and returns the remote String result. _endpoint and the stub
 * are shared by all methods, so setEndpoint affects every later call.
 */
package org.evlaren.messagecenter.engine.esb.ws;

import java.rmi.RemoteException;

public class HrServiceProxy implements HrService {
    /**
     * Null until a caller supplies an address or initialisation copies the stub's default address
     * into it.
     */
    private String _endpoint = null;
    /**
     * Stays null when the locator could not create a stub, which is why each method checks it
     * before use.
     */
    private HrService hrService = null;

    /**
     * Keeps the locator's built-in address; if the stub was created, getEndpoint afterwards
     * returns that address.
     */
    public HrServiceProxy() {
        _initHrServiceProxy();
    }

    public HrServiceProxy(String endpoint) {
        // Must be assigned before initialising, because _initHrServiceProxy reads it to decide
        // whether to override the stub's address.
        _endpoint = endpoint;
        _initHrServiceProxy();
    }

    private void _initHrServiceProxy() {
        try {
            // A fresh locator is built on each attempt, so a retry carries no state over from an
            // earlier failed one.
            hrService = (new HrServiceServiceLocator()).getHrServicePort();
            // The locator returns null when stub construction raises an AxisFault; in that case
            // the endpoint handling is skipped and _endpoint keeps its previous value.
            if (hrService != null) {
                // A non-null _endpoint wins over the locator's default. Otherwise the default is
                // read back through the standard JAX-RPC endpoint property, so the field and the
                // stub agree.
                if (_endpoint != null)
                    ((javax.xml.rpc.Stub) hrService)._setProperty("javax.xml.rpc.service.endpoint.address", _endpoint);
                else
                    _endpoint = (String) ((javax.xml.rpc.Stub) hrService)._getProperty("javax.xml.rpc.service.endpoint.address");
            }

        } catch (javax.xml.rpc.ServiceException serviceException) {
            // A ServiceException, for example from a malformed default address, is logged as a
            // warning and not rethrown, leaving hrService null so a later call retries.
            java.util.logging.Logger.getLogger(HrServiceProxy.class.getName()).log(java.util.logging.Level.WARNING, "Could not create HrService port stub", serviceException);
        }
    }

    public String getEndpoint() {
        return _endpoint;
    }

    public void setEndpoint(String endpoint) {
        // Stored even when no stub exists yet; a later initialisation then applies it, because
        // _initHrServiceProxy prefers a non-null _endpoint.
        _endpoint = endpoint;
        if (hrService != null)
            ((javax.xml.rpc.Stub) hrService)._setProperty("javax.xml.rpc.service.endpoint.address", _endpoint);

    }

    public HrService getHrService() {
        // Retries creation once if the stub is null; the returned value is still null when that
        // attempt fails too.
        if (hrService == null)
            _initHrServiceProxy();
        return hrService;
    }

    @Override
    public String BPHC_OA_EMPLOYEEREGULAR(String input) throws RemoteException {
        // Shared forwarding step: the null check rebuilds the stub using the current _endpoint,
        // the input string is passed through as is, and a RemoteException from the stub propagates
        // to the caller.
        if (hrService == null)
            _initHrServiceProxy();
        return hrService.BPHC_OA_EMPLOYEEREGULAR(input);
    }

    @Override
    public String BPHC_HR_ORGADD(String input) throws RemoteException {
        if (hrService == null)
            _initHrServiceProxy();
        return hrService.BPHC_HR_ORGADD(input);
    }

    @Override
    public String BPHC_HR_PERSONDELETE(String input) throws RemoteException {
        if (hrService == null)
            _initHrServiceProxy();
        return hrService.BPHC_HR_PERSONDELETE(input);
    }

    @Override
    public String BPHC_OA_GETUSERINFOBYTIME1(String input) throws RemoteException {
        if (hrService == null)
            _initHrServiceProxy();
        return hrService.BPHC_OA_GETUSERINFOBYTIME1(input);
    }

    @Override
    public String BPHC_OA_PERSONNELCHANGE(String input) throws RemoteException {
        if (hrService == null)
            _initHrServiceProxy();
        return hrService.BPHC_OA_PERSONNELCHANGE(input);
    }

    @Override
    public String BPHC_HR_ORGMOVE(String input) throws RemoteException {
        if (hrService == null)
            _initHrServiceProxy();
        return hrService.BPHC_HR_ORGMOVE(input);
    }

    @Override
    public String BPHC_OA_EMPLOYEEASKFORLEAVE(String input) throws RemoteException {
        if (hrService == null)
            _initHrServiceProxy();
        return hrService.BPHC_OA_EMPLOYEEASKFORLEAVE(input);
    }

    @Override
    public String BPHC_HR_ORGDELETELOGIC(String input) throws RemoteException {
        if (hrService == null)
            _initHrServiceProxy();
        return hrService.BPHC_HR_ORGDELETELOGIC(input);
    }

    @Override
    public String BPHC_HR_ORGDELETE(String input) throws RemoteException {
        if (hrService == null)
            _initHrServiceProxy();
        return hrService.BPHC_HR_ORGDELETE(input);
    }

    @Override
    public String BPHC_OA_ATTENDANCEREPORT(String input) throws RemoteException {
        if (hrService == null)
            _initHrServiceProxy();
        return hrService.BPHC_OA_ATTENDANCEREPORT(input);
    }

    @Override
    public String BPHC_HOMS_FIRSTCOMEFIRSTSERVED(String input) throws RemoteException {
        if (hrService == null)
            _initHrServiceProxy();
        return hrService.BPHC_HOMS_FIRSTCOMEFIRSTSERVED(input);
    }

    @Override
    public String BPHC_HR_ORGEDIT(String input) throws RemoteException {
        if (hrService == null)
            _initHrServiceProxy();
        return hrService.BPHC_HR_ORGEDIT(input);
    }

    @Override
    public String BPHC_HR_PERSONADD(String input) throws RemoteException {
        if (hrService == null)
            _initHrServiceProxy();
        return hrService.BPHC_HR_PERSONADD(input);
    }

    @Override
    public String BPHC_HOMS_INTENTIONREGISTER(String input) throws RemoteException {
        if (hrService == null)
            _initHrServiceProxy();
        return hrService.BPHC_HOMS_INTENTIONREGISTER(input);
    }

    @Override
    public String BPHC_OA_GETORGINFOBYTIME(String input) throws RemoteException {
        if (hrService == null)
            _initHrServiceProxy();
        return hrService.BPHC_OA_GETORGINFOBYTIME(input);
    }

    @Override
    public String FGFG(String input) throws RemoteException {
        if (hrService == null)
            _initHrServiceProxy();
        // Follows the same lazy-initialise-then-forward steps as the other operations.
        return hrService.FGFG(input);
    }

    @Override
    public String BPHC_HOMS_RESUME(String input) throws RemoteException {
        if (hrService == null)
            _initHrServiceProxy();
        return hrService.BPHC_HOMS_RESUME(input);
    }

    @Override
    public String BPHC_OA_GETUSERINFOBYTIME(String input) throws RemoteException {
        if (hrService == null)
            _initHrServiceProxy();
        return hrService.BPHC_OA_GETUSERINFOBYTIME(input);
    }

    @Override
    public String BPHC_HOMS_HOUSINGVACANTANDSTATUSTRANS(String input) throws RemoteException {
        if (hrService == null)
            _initHrServiceProxy();
        return hrService.BPHC_HOMS_HOUSINGVACANTANDSTATUSTRANS(input);
    }

    @Override
    public String BPHC_OA_EMPLOYEEDIMISSION(String input) throws RemoteException {
        if (hrService == null)
            _initHrServiceProxy();
        return hrService.BPHC_OA_EMPLOYEEDIMISSION(input);
    }

    @Override
    public String BPHC_HR_PERSONEDIT(String input) throws RemoteException {
        if (hrService == null)
            _initHrServiceProxy();
        return hrService.BPHC_HR_PERSONEDIT(input);
    }

    @Override
    public String BPHC_HR_PERSONDELETELOGIC(String input) throws RemoteException {
        if (hrService == null)
            _initHrServiceProxy();
        return hrService.BPHC_HR_PERSONDELETELOGIC(input);
    }

    @Override
    public String BPHC_HOMS_REALTIMERENT(String input) throws RemoteException {
        if (hrService == null)
            _initHrServiceProxy();
        // As in every method here, initialisation runs only while the stub is null, so an existing
        // stub is reused across calls.
        return hrService.BPHC_HOMS_REALTIMERENT(input);
    }


}
