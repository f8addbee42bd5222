/*
 * Declares the remote operations that the SOAP client stubs in this package expose for the HR
 * endpoint. HrServiceProxy implements it by forwarding each call to a stub that
 * HrServiceServiceLocator builds. Every operation takes one String and returns one String, so the
 * interface itself fixes no payload format. Extending java.rmi.Remote and declaring
 * RemoteException on each method follows the JAX-RPC stub model, so callers must handle that
 * checked exception on every call.
 */
package org.evlaren.messagecenter.engine.esb.ws;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * HrService 信息化接口
 */
public interface HrService extends Remote {
    /**
     * Renaming, adding or removing a method here forces the same change in HrServiceProxy and in
     * every other class that implements this interface.
     */
    String BPHC_OA_EMPLOYEEREGULAR(String input) throws RemoteException;

    String BPHC_HR_ORGADD(String input) throws RemoteException;

    String BPHC_HR_PERSONDELETE(String input) throws RemoteException;

    String BPHC_OA_GETUSERINFOBYTIME1(String input) throws RemoteException;

    String BPHC_OA_PERSONNELCHANGE(String input) throws RemoteException;

    String BPHC_HR_ORGMOVE(String input) throws RemoteException;

    String BPHC_OA_EMPLOYEEASKFORLEAVE(String input) throws RemoteException;

    String BPHC_HR_ORGDELETELOGIC(String input) throws RemoteException;

    String BPHC_HR_ORGDELETE(String input) throws RemoteException;

    String BPHC_OA_ATTENDANCEREPORT(String input) throws RemoteException;

    String BPHC_HOMS_FIRSTCOMEFIRSTSERVED(String input) throws RemoteException;

    String BPHC_HR_ORGEDIT(String input) throws RemoteException;

    String BPHC_HR_PERSONADD(String input) throws RemoteException;

    String BPHC_HOMS_INTENTIONREGISTER(String input) throws RemoteException;

    String BPHC_OA_GETORGINFOBYTIME(String input) throws RemoteException;

    String FGFG(String input) throws RemoteException;

    String BPHC_HOMS_RESUME(String input) throws RemoteException;

    String BPHC_OA_GETUSERINFOBYTIME(String input) throws RemoteException;

    String BPHC_HOMS_HOUSINGVACANTANDSTATUSTRANS(String input) throws RemoteException;

    String BPHC_OA_EMPLOYEEDIMISSION(String input) throws RemoteException;

    String BPHC_HR_PERSONEDIT(String input) throws RemoteException;

    String BPHC_HR_PERSONDELETELOGIC(String input) throws RemoteException;

    String BPHC_HOMS_REALTIMERENT(String input) throws RemoteException;
}
