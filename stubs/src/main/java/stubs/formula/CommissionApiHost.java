package stubs.formula;

import java.math.BigDecimal;

import com.fasterxml.jackson.databind.JsonNode;

import stubs.host.HttpHost;

/**
 * Stand-in for an outside HTTP API that a formula calls (ExpressionDomain: api('url', {json}) in an expression, or an
 * outer expression variable's url and parameters): a commission service that answers the posted amount
 * times the posted rate ({"code":0,"data":commission}; code 1 for a request without them).
 */
public class CommissionApiHost extends HttpHost {

	protected String answer(Request r) {
		try {
			JsonNode in = JSON.readTree(r.body);
			return "{\"code\":0,\"data\":" + new BigDecimal(in.path("amount").asText()).multiply(new BigDecimal(in.path("rate").asText())).toPlainString() + "}";
		} catch (Exception e) {
			return "{\"code\":1,\"message\":\"bad request\"}";
		}
	}
}
