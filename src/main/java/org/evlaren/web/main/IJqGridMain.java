/*
 * jqGrid support: build the grid model as JSON, optionally from a given JSON object, serve grid
 * data and handle grid operations.
 */
package org.evlaren.web.main;

import net.sf.json.JSONObject;

import org.evlaren.core.exception.BfpException;

public interface IJqGridMain {
    JSONObject getJqGridModel() throws BfpException;
    JSONObject getJqGridModel(JSONObject jo) throws BfpException;
    void getJqGridData() throws BfpException;
    void jqGridOper() throws BfpException;
}
