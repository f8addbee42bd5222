/*
 * Declares eight remote operations, each returning the service's reply as a string. Five are
 * inserts that take every field as a separate string, and three are deletes that take a single id.
 * The stub class in this package implements it by sending each call as a SOAP request.
 */
package com.dorrazo.webservice;

/**
 * Remote operations of the UWC interface web service (to-read, to-do and attention items); every
 * call can throw RemoteException on transport or SOAP faults.
 */
public interface UwcInterfaceService extends java.rmi.Remote {
    /**
     * Takes only the id. No meaning is defined here for the returned text, so callers must
     * interpret the reply themselves.
     */
    public java.lang.String deleteToRead(java.lang.String informationid) throws java.rmi.RemoteException;
    public java.lang.String insertToRead(java.lang.String informationid, java.lang.String ownername, java.lang.String creatorname, java.lang.String url, java.lang.String publishtime, java.lang.String expiretime, java.lang.String informationname, java.lang.String typename, java.lang.String priority, java.lang.String remark) throws java.rmi.RemoteException;
    /**
     * Takes the same fields as insertToRead, plus readtime placed directly after expiretime.
     */
    public java.lang.String insertHaveRead(java.lang.String informationid, java.lang.String ownername, java.lang.String creatorname, java.lang.String url, java.lang.String publishtime, java.lang.String expiretime, java.lang.String readtime, java.lang.String informationname, java.lang.String typename, java.lang.String priority, java.lang.String remark) throws java.rmi.RemoteException;
    public java.lang.String deleteToDo(java.lang.String taskid) throws java.rmi.RemoteException;
    /**
     * The parameter order differs from the other inserts: url comes second and ownername fourth.
     * Every argument is a String, so the compiler cannot catch two swapped values.
     */
    public java.lang.String insertAttention(java.lang.String attentionid, java.lang.String url, java.lang.String attentionname, java.lang.String ownername, java.lang.String typename, java.lang.String creatorname, java.lang.String createtime, java.lang.String remark) throws java.rmi.RemoteException;
    public java.lang.String insertToDo(java.lang.String taskid, java.lang.String ownername, java.lang.String creatorname, java.lang.String url, java.lang.String createtime, java.lang.String expiretime, java.lang.String taskname, java.lang.String typename, java.lang.String priority, java.lang.String remark) throws java.rmi.RemoteException;
    public java.lang.String deleteAttention(java.lang.String attentionid) throws java.rmi.RemoteException;
    /**
     * Takes the insertToDo fields, plus completetime placed directly after expiretime.
     */
    public java.lang.String insertHaveToDo(java.lang.String taskid, java.lang.String ownername, java.lang.String creatorname, java.lang.String url, java.lang.String createtime, java.lang.String expiretime, java.lang.String completetime, java.lang.String taskname, java.lang.String typename, java.lang.String priority, java.lang.String remark) throws java.rmi.RemoteException;
}
