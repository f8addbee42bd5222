/*
 * Carries one flat row linking a directory, given by oid, code and name, to a document, given by
 * oid, code and name, together with a struid value.
 */
package org.evlaren.documentmanagement.dg_documentmanagement.vo;

import org.evlaren.core.vo.BfpValueObject;

/**
 * Unlike the other classes here it extends BfpValueObject directly, defines no property-name
 * constants and no constructor, and holds only strings, each null until set; no getter derives or
 * checks a value.
 */
public class DocumentRoleVO extends BfpValueObject {
    private String struid;
    private String directoryOid;
    private String directoryCode;
    private String directory;
    private String docOid;
    private String docCode;
    private String docName;

    public String getStruid() {
        return struid;
    }

    public void setStruid(String struid) {
        this.struid = struid;
    }

    public String getDirectoryOid() {
        return directoryOid;
    }

    public void setDirectoryOid(String directoryOid) {
        this.directoryOid = directoryOid;
    }

    public String getDirectoryCode() {
        return directoryCode;
    }

    public void setDirectoryCode(String directoryCode) {
        this.directoryCode = directoryCode;
    }

    public String getDirectory() {
        return directory;
    }

    public void setDirectory(String directory) {
        this.directory = directory;
    }

    public String getDocOid() {
        return docOid;
    }

    public void setDocOid(String docOid) {
        this.docOid = docOid;
    }

    public String getDocCode() {
        return docCode;
    }

    public void setDocCode(String docCode) {
        this.docCode = docCode;
    }

    public String getDocName() {
        return docName;
    }

    public void setDocName(String docName) {
        this.docName = docName;
    }
}
