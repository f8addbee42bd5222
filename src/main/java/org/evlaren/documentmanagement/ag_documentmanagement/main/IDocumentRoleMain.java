/*
 * Marker interface that adds no members to IDocumentAuthorizeMain.
 */
package org.evlaren.documentmanagement.ag_documentmanagement.main;

public interface IDocumentRoleMain extends IDocumentAuthorizeMain{

}
