/*
 * Exposes the workflow callback over REST with CORS open to all origins. Its main method
 * round-trips a sample request through XML.
 */
package org.evlaren.messagecenter.engine.esb;

import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.QueryParam;

import org.apache.cxf.rs.security.cors.CrossOriginResourceSharing;
import org.evlaren.common.util.R;

@CrossOriginResourceSharing(allowAllOrigins = true)
@Path("/")
public class Service implements IService {
	@GET
	@Path("/wfcallback")
	@Override
	public String wfcallback(@QueryParam("data")String data) {
		// The data parameter is only printed; the reply does not depend on it.
		System.out.println(data);
		return R.ok().json();
	}

	public static void main(String[] args) throws IllegalArgumentException, IllegalAccessException, NoSuchFieldException, SecurityException {
		Request r = Request.inst("HR", "ESB", MsgType.BPHC_OA_GETORGINFOBYTIME)
				.addData(Request.newData(new Field("DEPT_ID1", "255", "部门ID1")))
				.addData(Request.newData(new Field("DEPT_ID3", "255", "部门ID3"), new Field("DEPT_ID4", "255", "部门ID4")))
				;
		String xml = r.xml();
		System.out.println(xml);

		// Parses the request XML as a Response, so data groups are looked up under the response
		// key.
		Response rs = Response.toObj_2(xml);
		System.out.println(rs.xml());
	}
}
