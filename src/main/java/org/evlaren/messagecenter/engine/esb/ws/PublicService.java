/*
 * Declares the remote operations of the public information endpoint used through
 * PublicServiceProxy. Three take no input and three take one String. All of them return a String
 * and may throw RemoteException.
 */
package org.evlaren.messagecenter.engine.esb.ws;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * 公共信息服务WebService接口
 */
public interface PublicService extends Remote {
    String allE01Info() throws RemoteException;

    String allOrgInfo() throws RemoteException;

    String unformAgencyRequest(String input) throws RemoteException;

    String unfounformAgencyRespFail(String input) throws RemoteException;

    String allUserInfo() throws RemoteException;

    String unformAgencyRespSuccess(String input) throws RemoteException;
}
