/*
 * Declares the web-service contract for the workflow callback that Service implements.
 */
package org.evlaren.messagecenter.engine.esb;

import javax.jws.WebService;

@WebService
public interface IService {
	String wfcallback(String data);
}
