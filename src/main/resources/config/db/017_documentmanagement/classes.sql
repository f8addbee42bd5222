-- Class metadata of 017_documentmanagement (run once on first start after config/db/data.sql): TMProject/TMPackage of
-- its modules, one TMClass per mapped value object (FCODE = VO name without VO, FPACKAGENAME = VO package
-- without .vo, FTABLENAME its table), a TMProperty row for each mapped property (MPR_<Code>_<property>)
-- and a TMRelation for each reference (kind 1) and detail or attachment set (kind 2) (MR_<Code>_<property>).

INSERT INTO TMPROJECT (FOID, FCODE, FNAME, FSIMPLENAME, FGENERAL) VALUES ('MP_documentmanagement', 'documentmanagement', 'documentmanagement', 'documentmanagement', 0);
INSERT INTO TMPACKAGE (FOID, FCODE, FNAME, FSTRUTID, FMPROJECT, FLEAF, FROOT, FVISIBLE, FORDER, FMMODELTYPECON) VALUES ('MK_org_evlaren_documentmanagement', 'org.evlaren.documentmanagement', 'documentmanagement', '1012', 'MP_documentmanagement', 0, 1, 1, 1, 1);
INSERT INTO TMPACKAGE (FOID, FCODE, FNAME, FSTRUTID, FMPROJECT, FLEAF, FROOT, FVISIBLE, FORDER, FMMODELTYPECON) VALUES ('MK_org_evlaren_documentmanagement_dg_documentmanagement', 'org.evlaren.documentmanagement.dg_documentmanagement', 'dg_documentmanagement', '10120001', 'MP_documentmanagement', 1, 0, 1, 1, 1);
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ArchivalDocumentLine', 'ArchivalDocumentLine', 'ArchivalDocumentLine', 'org.evlaren.documentmanagement.dg_documentmanagement', 'TARCHIVALDOCUMENTLINE', 'MK_org_evlaren_documentmanagement_dg_documentmanagement', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ArchivalDocumentLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ArchivalDocumentLine'),
('MPR_ArchivalDocumentLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ArchivalDocumentLine'),
('MPR_ArchivalDocumentLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ArchivalDocumentLine'),
('MPR_ArchivalDocumentLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ArchivalDocumentLine'),
('MPR_ArchivalDocumentLine_activitycode', 'activitycode', 'activitycode', 1, 0, 1, 0, 1, 'FACTIVITYCODE', 0, 0, NULL, 'MC_ArchivalDocumentLine'),
('MPR_ArchivalDocumentLine_auditMan', 'auditMan', 'auditMan', 1, 0, 1, 0, 1, 'FAUDITMAN', 0, 0, NULL, 'MC_ArchivalDocumentLine'),
('MPR_ArchivalDocumentLine_auditOrg', 'auditOrg', 'auditOrg', 1, 0, 1, 0, 1, 'FAUDITORG', 0, 0, NULL, 'MC_ArchivalDocumentLine'),
('MPR_ArchivalDocumentLine_completeTime', 'completeTime', 'completeTime', 1, 0, 1, 0, 1, 'FCOMPLETETIME', 0, 0, NULL, 'MC_ArchivalDocumentLine'),
('MPR_ArchivalDocumentLine_directory', 'directory', 'directory', 1, 0, 1, 0, 1, 'FDIRECTORY', 0, 0, NULL, 'MC_ArchivalDocumentLine'),
('MPR_ArchivalDocumentLine_documentCode', 'documentCode', 'documentCode', 1, 0, 1, 0, 1, 'FDOCUMENTCODE', 0, 0, NULL, 'MC_ArchivalDocumentLine'),
('MPR_ArchivalDocumentLine_documentGrade', 'documentGrade', 'documentGrade', 1, 0, 1, 0, 1, 'FDOCUMENTGRADE', 0, 0, NULL, 'MC_ArchivalDocumentLine'),
('MPR_ArchivalDocumentLine_documentType', 'documentType', 'documentType', 1, 0, 1, 0, 1, 'FDOCUMENTTYPE', 0, 0, NULL, 'MC_ArchivalDocumentLine'),
('MPR_ArchivalDocumentLine_editOrg', 'editOrg', 'editOrg', 1, 0, 1, 0, 1, 'FEDITORG', 0, 0, NULL, 'MC_ArchivalDocumentLine'),
('MPR_ArchivalDocumentLine_fileContent', 'fileContent', 'fileContent', 1, 0, 1, 0, 1, 'FFILECONTENT', 0, 0, NULL, 'MC_ArchivalDocumentLine'),
('MPR_ArchivalDocumentLine_fileExt', 'fileExt', 'fileExt', 1, 0, 1, 0, 1, 'FFILEEXT', 0, 0, NULL, 'MC_ArchivalDocumentLine'),
('MPR_ArchivalDocumentLine_fileName', 'fileName', 'fileName', 1, 0, 1, 0, 1, 'FFILENAME', 0, 0, NULL, 'MC_ArchivalDocumentLine'),
('MPR_ArchivalDocumentLine_fileSize', 'fileSize', 'fileSize', 1, 0, 1, 0, 1, 'FFILESIZE', 0, 0, NULL, 'MC_ArchivalDocumentLine'),
('MPR_ArchivalDocumentLine_filing', 'filing', 'filing', 1, 0, 1, 0, 1, 'FFILING', 0, 0, NULL, 'MC_ArchivalDocumentLine'),
('MPR_ArchivalDocumentLine_ftp', 'ftp', 'ftp', 1, 0, 1, 0, 1, 'FFTP', 0, 0, NULL, 'MC_ArchivalDocumentLine'),
('MPR_ArchivalDocumentLine_gestorName', 'gestorName', 'gestorName', 1, 0, 1, 0, 1, 'FGESTORNAME', 0, 0, NULL, 'MC_ArchivalDocumentLine'),
('MPR_ArchivalDocumentLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_ArchivalDocumentLine'),
('MPR_ArchivalDocumentLine_info', 'info', 'info', 1, 0, 1, 0, 1, 'FINFO', 0, 0, NULL, 'MC_ArchivalDocumentLine'),
('MPR_ArchivalDocumentLine_md5', 'md5', 'md5', 1, 0, 1, 0, 1, 'FMD5', 0, 0, NULL, 'MC_ArchivalDocumentLine'),
('MPR_ArchivalDocumentLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_ArchivalDocumentLine_parent', 'MC_ArchivalDocumentLine'),
('MPR_ArchivalDocumentLine_path', 'path', 'path', 1, 0, 1, 0, 1, 'FPATH', 0, 0, NULL, 'MC_ArchivalDocumentLine'),
('MPR_ArchivalDocumentLine_realName', 'realName', 'realName', 1, 0, 1, 0, 1, 'FREALNAME', 0, 0, NULL, 'MC_ArchivalDocumentLine'),
('MPR_ArchivalDocumentLine_relClassCode', 'relClassCode', 'relClassCode', 1, 0, 1, 0, 1, 'FRELCLASSCODE', 0, 0, NULL, 'MC_ArchivalDocumentLine'),
('MPR_ArchivalDocumentLine_relOid', 'relOid', 'relOid', 1, 0, 1, 0, 1, 'FRELOID', 0, 0, NULL, 'MC_ArchivalDocumentLine'),
('MPR_ArchivalDocumentLine_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_ArchivalDocumentLine'),
('MPR_ArchivalDocumentLine_source', 'source', 'source', 1, 0, 1, 0, 1, 'FSOURCE', 0, 0, NULL, 'MC_ArchivalDocumentLine'),
('MPR_ArchivalDocumentLine_srcDoc', 'srcDoc', 'srcDoc', 1, 0, 1, 0, 1, 'FSRCDOC', 0, 0, NULL, 'MC_ArchivalDocumentLine'),
('MPR_ArchivalDocumentLine_srcMClass', 'srcMClass', 'srcMClass', 1, 0, 1, 0, 1, 'FSRCMCLASS', 0, 0, NULL, 'MC_ArchivalDocumentLine'),
('MPR_ArchivalDocumentLine_stockTime', 'stockTime', 'stockTime', 1, 0, 1, 0, 1, 'FSTOCKTIME', 0, 0, NULL, 'MC_ArchivalDocumentLine'),
('MPR_ArchivalDocumentLine_tabName', 'tabName', 'tabName', 1, 0, 1, 0, 1, 'FTABNAME', 0, 0, NULL, 'MC_ArchivalDocumentLine'),
('MPR_ArchivalDocumentLine_upload', 'upload', 'upload', 1, 0, 1, 0, 1, 'FUPLOAD', 0, 0, NULL, 'MC_ArchivalDocumentLine'),
('MPR_ArchivalDocumentLine_versionDate', 'versionDate', 'versionDate', 1, 0, 1, 0, 1, 'FVERSIONDATE', 0, 0, NULL, 'MC_ArchivalDocumentLine'),
('MPR_ArchivalDocumentLine_voucher', 'voucher', 'voucher', 1, 0, 1, 0, 1, 'FVOUCHEROID', 0, 0, 'MR_ArchivalDocumentLine_voucher', 'MC_ArchivalDocumentLine'),
('MPR_ArchivalDocumentLine_voucherCode', 'voucherCode', 'voucherCode', 1, 0, 1, 0, 1, 'FVOUCHERCODE', 0, 0, NULL, 'MC_ArchivalDocumentLine'),
('MPR_ArchivalDocumentLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ArchivalDocumentLine_creator', 'MC_ArchivalDocumentLine'),
('MPR_ArchivalDocumentLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ArchivalDocumentLine_company', 'MC_ArchivalDocumentLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ArchivalDocument', 'ArchivalDocument', 'ArchivalDocument', 'org.evlaren.documentmanagement.dg_documentmanagement', 'TARCHIVALDOCUMENT', 'MK_org_evlaren_documentmanagement_dg_documentmanagement', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ArchivalDocument_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ArchivalDocument'),
('MPR_ArchivalDocument_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ArchivalDocument'),
('MPR_ArchivalDocument_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ArchivalDocument'),
('MPR_ArchivalDocument_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ArchivalDocument'),
('MPR_ArchivalDocument_archivalDocumentLine', 'archivalDocumentLine', 'archivalDocumentLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ArchivalDocument_archivalDocumentLine', 'MC_ArchivalDocument'),
('MPR_ArchivalDocument_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ArchivalDocument_attachments', 'MC_ArchivalDocument'),
('MPR_ArchivalDocument_department', 'department', 'department', 1, 0, 1, 0, 1, 'FDEPARTMENT', 0, 0, 'MR_ArchivalDocument_department', 'MC_ArchivalDocument'),
('MPR_ArchivalDocument_filingVisual', 'filingVisual', 'filingVisual', 1, 0, 1, 0, 1, 'FFILINGVISUAL', 0, 0, NULL, 'MC_ArchivalDocument'),
('MPR_ArchivalDocument_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_ArchivalDocument_gestor', 'MC_ArchivalDocument'),
('MPR_ArchivalDocument_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_ArchivalDocument'),
('MPR_ArchivalDocument_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_ArchivalDocument_project', 'MC_ArchivalDocument'),
('MPR_ArchivalDocument_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_ArchivalDocument'),
('MPR_ArchivalDocument_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_ArchivalDocument'),
('MPR_ArchivalDocument_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_ArchivalDocument'),
('MPR_ArchivalDocument_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_ArchivalDocument'),
('MPR_ArchivalDocument_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_ArchivalDocument'),
('MPR_ArchivalDocument_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_ArchivalDocument'),
('MPR_ArchivalDocument_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_ArchivalDocument'),
('MPR_ArchivalDocument_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_ArchivalDocument'),
('MPR_ArchivalDocument_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ArchivalDocument_creator', 'MC_ArchivalDocument'),
('MPR_ArchivalDocument_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ArchivalDocument_company', 'MC_ArchivalDocument');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ArchivalObjectLine', 'ArchivalObjectLine', 'ArchivalObjectLine', 'org.evlaren.documentmanagement.dg_documentmanagement', 'TARCHIVALOBJECTLINE', 'MK_org_evlaren_documentmanagement_dg_documentmanagement', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ArchivalObjectLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ArchivalObjectLine'),
('MPR_ArchivalObjectLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ArchivalObjectLine'),
('MPR_ArchivalObjectLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ArchivalObjectLine'),
('MPR_ArchivalObjectLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ArchivalObjectLine'),
('MPR_ArchivalObjectLine_content', 'content', 'content', 1, 0, 1, 0, 1, 'FCONTENT', 0, 0, NULL, 'MC_ArchivalObjectLine'),
('MPR_ArchivalObjectLine_documentCode', 'documentCode', 'documentCode', 1, 0, 1, 0, 1, 'FDOCUMENTCODE', 0, 0, NULL, 'MC_ArchivalObjectLine'),
('MPR_ArchivalObjectLine_documentDirectory', 'documentDirectory', 'documentDirectory', 1, 0, 1, 0, 1, 'FDOCUMENTDIRECTORY', 0, 0, 'MR_ArchivalObjectLine_documentDirectory', 'MC_ArchivalObjectLine'),
('MPR_ArchivalObjectLine_documentGrade', 'documentGrade', 'documentGrade', 1, 0, 1, 0, 1, 'FDOCUMENTGRADE', 0, 0, 'MR_ArchivalObjectLine_documentGrade', 'MC_ArchivalObjectLine'),
('MPR_ArchivalObjectLine_documentStatus', 'documentStatus', 'documentStatus', 1, 0, 1, 0, 1, 'FDOCUMENTSTATUS', 0, 0, NULL, 'MC_ArchivalObjectLine'),
('MPR_ArchivalObjectLine_fileName', 'fileName', 'fileName', 1, 0, 1, 0, 1, 'FFILENAME', 0, 0, NULL, 'MC_ArchivalObjectLine'),
('MPR_ArchivalObjectLine_filingVisual', 'filingVisual', 'filingVisual', 1, 0, 1, 0, 1, 'FFILINGVISUAL', 0, 0, NULL, 'MC_ArchivalObjectLine'),
('MPR_ArchivalObjectLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_ArchivalObjectLine'),
('MPR_ArchivalObjectLine_objectCount', 'objectCount', 'objectCount', 1, 0, 1, 0, 1, 'FOBJECTCOUNT', 0, 0, NULL, 'MC_ArchivalObjectLine'),
('MPR_ArchivalObjectLine_objectLocation', 'objectLocation', 'objectLocation', 1, 0, 1, 0, 1, 'FOBJECTLOCATION', 0, 0, NULL, 'MC_ArchivalObjectLine'),
('MPR_ArchivalObjectLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_ArchivalObjectLine_parent', 'MC_ArchivalObjectLine'),
('MPR_ArchivalObjectLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_ArchivalObjectLine'),
('MPR_ArchivalObjectLine_stockTime', 'stockTime', 'stockTime', 1, 0, 1, 0, 1, 'FSTOCKTIME', 0, 0, 'MR_ArchivalObjectLine_stockTime', 'MC_ArchivalObjectLine'),
('MPR_ArchivalObjectLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_ArchivalObjectLine'),
('MPR_ArchivalObjectLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ArchivalObjectLine_creator', 'MC_ArchivalObjectLine'),
('MPR_ArchivalObjectLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ArchivalObjectLine_company', 'MC_ArchivalObjectLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ArchivalObject', 'ArchivalObject', 'ArchivalObject', 'org.evlaren.documentmanagement.dg_documentmanagement', 'TARCHIVALOBJECT', 'MK_org_evlaren_documentmanagement_dg_documentmanagement', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ArchivalObject_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ArchivalObject'),
('MPR_ArchivalObject_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ArchivalObject'),
('MPR_ArchivalObject_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ArchivalObject'),
('MPR_ArchivalObject_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ArchivalObject'),
('MPR_ArchivalObject_archivalCompany', 'archivalCompany', 'archivalCompany', 1, 0, 1, 0, 1, 'FARCHIVALCOMPANY', 0, 0, 'MR_ArchivalObject_archivalCompany', 'MC_ArchivalObject'),
('MPR_ArchivalObject_archivalDepartment', 'archivalDepartment', 'archivalDepartment', 1, 0, 1, 0, 1, 'FARCHIVALDEPARTMENT', 0, 0, 'MR_ArchivalObject_archivalDepartment', 'MC_ArchivalObject'),
('MPR_ArchivalObject_archivalObjectLine', 'archivalObjectLine', 'archivalObjectLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ArchivalObject_archivalObjectLine', 'MC_ArchivalObject'),
('MPR_ArchivalObject_archivalPeople', 'archivalPeople', 'archivalPeople', 1, 0, 1, 0, 1, 'FARCHIVALPEOPLE', 0, 0, 'MR_ArchivalObject_archivalPeople', 'MC_ArchivalObject'),
('MPR_ArchivalObject_archivalProject', 'archivalProject', 'archivalProject', 1, 0, 1, 0, 1, 'FARCHIVALPROJECT', 0, 0, 'MR_ArchivalObject_archivalProject', 'MC_ArchivalObject'),
('MPR_ArchivalObject_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ArchivalObject_attachments', 'MC_ArchivalObject'),
('MPR_ArchivalObject_documentManager', 'documentManager', 'documentManager', 1, 0, 1, 0, 1, 'FDOCUMENTMANAGER', 0, 0, 'MR_ArchivalObject_documentManager', 'MC_ArchivalObject'),
('MPR_ArchivalObject_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_ArchivalObject_gestor', 'MC_ArchivalObject'),
('MPR_ArchivalObject_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_ArchivalObject'),
('MPR_ArchivalObject_initial', 'initial', 'initial', 1, 0, 1, 0, 1, 'FINITIAL', 0, 0, NULL, 'MC_ArchivalObject'),
('MPR_ArchivalObject_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_ArchivalObject_project', 'MC_ArchivalObject'),
('MPR_ArchivalObject_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_ArchivalObject'),
('MPR_ArchivalObject_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_ArchivalObject'),
('MPR_ArchivalObject_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_ArchivalObject'),
('MPR_ArchivalObject_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_ArchivalObject'),
('MPR_ArchivalObject_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_ArchivalObject'),
('MPR_ArchivalObject_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_ArchivalObject'),
('MPR_ArchivalObject_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_ArchivalObject'),
('MPR_ArchivalObject_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_ArchivalObject'),
('MPR_ArchivalObject_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ArchivalObject_creator', 'MC_ArchivalObject'),
('MPR_ArchivalObject_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ArchivalObject_company', 'MC_ArchivalObject');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_BorrowApp', 'BorrowApp', 'BorrowApp', 'org.evlaren.documentmanagement.dg_documentmanagement', 'TBORROWAPP', 'MK_org_evlaren_documentmanagement_dg_documentmanagement', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_BorrowApp_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_BorrowApp'),
('MPR_BorrowApp_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_BorrowApp'),
('MPR_BorrowApp_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_BorrowApp'),
('MPR_BorrowApp_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_BorrowApp'),
('MPR_BorrowApp_appDepartment', 'appDepartment', 'appDepartment', 1, 0, 1, 0, 1, 'FAPPDEPARTMENT', 0, 0, 'MR_BorrowApp_appDepartment', 'MC_BorrowApp'),
('MPR_BorrowApp_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_BorrowApp_attachments', 'MC_BorrowApp'),
('MPR_BorrowApp_belongCompany', 'belongCompany', 'belongCompany', 1, 0, 1, 0, 1, 'FBELONGCOMPANY', 0, 0, 'MR_BorrowApp_belongCompany', 'MC_BorrowApp'),
('MPR_BorrowApp_borrowPeople', 'borrowPeople', 'borrowPeople', 1, 0, 1, 0, 1, 'FBORROWPEOPLE', 0, 0, 'MR_BorrowApp_borrowPeople', 'MC_BorrowApp'),
('MPR_BorrowApp_borrowType', 'borrowType', 'borrowType', 1, 0, 1, 0, 1, 'FBORROWTYPE', 0, 0, NULL, 'MC_BorrowApp'),
('MPR_BorrowApp_documentCode', 'documentCode', 'documentCode', 1, 0, 1, 0, 1, 'FDOCUMENTCODE', 0, 0, 'MR_BorrowApp_documentCode', 'MC_BorrowApp'),
('MPR_BorrowApp_documentDirectory', 'documentDirectory', 'documentDirectory', 1, 0, 1, 0, 1, 'FDOCUMENTDIRECTORY', 0, 0, 'MR_BorrowApp_documentDirectory', 'MC_BorrowApp'),
('MPR_BorrowApp_documentGrade', 'documentGrade', 'documentGrade', 1, 0, 1, 0, 1, 'FDOCUMENTGRADE', 0, 0, 'MR_BorrowApp_documentGrade', 'MC_BorrowApp'),
('MPR_BorrowApp_documentManager', 'documentManager', 'documentManager', 1, 0, 1, 0, 1, 'FDOCUMENTMANAGER', 0, 0, 'MR_BorrowApp_documentManager', 'MC_BorrowApp'),
('MPR_BorrowApp_fileName', 'fileName', 'fileName', 1, 0, 1, 0, 1, 'FFILENAME', 0, 0, NULL, 'MC_BorrowApp'),
('MPR_BorrowApp_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_BorrowApp_gestor', 'MC_BorrowApp'),
('MPR_BorrowApp_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_BorrowApp'),
('MPR_BorrowApp_managerDepartment', 'managerDepartment', 'managerDepartment', 1, 0, 1, 0, 1, 'FMANAGERDEPARTMENT', 0, 0, 'MR_BorrowApp_managerDepartment', 'MC_BorrowApp'),
('MPR_BorrowApp_objectCode', 'objectCode', 'objectCode', 1, 0, 1, 0, 1, 'FOBJECTCODE', 0, 0, 'MR_BorrowApp_objectCode', 'MC_BorrowApp'),
('MPR_BorrowApp_predictBorrowDate', 'predictBorrowDate', 'predictBorrowDate', 1, 0, 1, 0, 1, 'FPREDICTBORROWDATE', 0, 0, NULL, 'MC_BorrowApp'),
('MPR_BorrowApp_predictReturnDate', 'predictReturnDate', 'predictReturnDate', 1, 0, 1, 0, 1, 'FPREDICTRETURNDATE', 0, 0, NULL, 'MC_BorrowApp'),
('MPR_BorrowApp_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_BorrowApp'),
('MPR_BorrowApp_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_BorrowApp'),
('MPR_BorrowApp_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_BorrowApp'),
('MPR_BorrowApp_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_BorrowApp'),
('MPR_BorrowApp_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_BorrowApp'),
('MPR_BorrowApp_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_BorrowApp'),
('MPR_BorrowApp_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_BorrowApp'),
('MPR_BorrowApp_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_BorrowApp'),
('MPR_BorrowApp_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_BorrowApp_creator', 'MC_BorrowApp'),
('MPR_BorrowApp_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_BorrowApp_company', 'MC_BorrowApp');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_BorrowRegist', 'BorrowRegist', 'BorrowRegist', 'org.evlaren.documentmanagement.dg_documentmanagement', 'TBORROWREGIST', 'MK_org_evlaren_documentmanagement_dg_documentmanagement', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_BorrowRegist_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_BorrowRegist'),
('MPR_BorrowRegist_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_BorrowRegist'),
('MPR_BorrowRegist_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_BorrowRegist'),
('MPR_BorrowRegist_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_BorrowRegist'),
('MPR_BorrowRegist_borrowApp', 'borrowApp', 'borrowApp', 1, 0, 1, 0, 1, 'FBORROWAPP', 0, 0, 'MR_BorrowRegist_borrowApp', 'MC_BorrowRegist'),
('MPR_BorrowRegist_borrowAppOid', 'borrowAppOid', 'borrowAppOid', 1, 0, 1, 0, 1, 'FBORROWAPPOID', 0, 0, NULL, 'MC_BorrowRegist'),
('MPR_BorrowRegist_borrowDate', 'borrowDate', 'borrowDate', 1, 0, 1, 0, 1, 'FBORROWDATE', 0, 0, NULL, 'MC_BorrowRegist'),
('MPR_BorrowRegist_borrowPeople', 'borrowPeople', 'borrowPeople', 1, 0, 1, 0, 1, 'FBORROWPEOPLE', 0, 0, 'MR_BorrowRegist_borrowPeople', 'MC_BorrowRegist'),
('MPR_BorrowRegist_borrowRemark', 'borrowRemark', 'borrowRemark', 1, 0, 1, 0, 1, 'FBORROWREMARK', 0, 0, NULL, 'MC_BorrowRegist'),
('MPR_BorrowRegist_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_BorrowRegist'),
('MPR_BorrowRegist_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_BorrowRegist'),
('MPR_BorrowRegist_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_BorrowRegist_gestor', 'MC_BorrowRegist'),
('MPR_BorrowRegist_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_BorrowRegist'),
('MPR_BorrowRegist_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_BorrowRegist'),
('MPR_BorrowRegist_returnDate', 'returnDate', 'returnDate', 1, 0, 1, 0, 1, 'FRETURNDATE', 0, 0, NULL, 'MC_BorrowRegist'),
('MPR_BorrowRegist_returnRemark', 'returnRemark', 'returnRemark', 1, 0, 1, 0, 1, 'FRETURNREMARK', 0, 0, NULL, 'MC_BorrowRegist'),
('MPR_BorrowRegist_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_BorrowRegist_creator', 'MC_BorrowRegist'),
('MPR_BorrowRegist_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_BorrowRegist_company', 'MC_BorrowRegist');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_DocumentAppraisalLine', 'DocumentAppraisalLine', 'DocumentAppraisalLine', 'org.evlaren.documentmanagement.dg_documentmanagement', 'TDOCUMENTAPPRAISALLINE', 'MK_org_evlaren_documentmanagement_dg_documentmanagement', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_DocumentAppraisalLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_DocumentAppraisalLine'),
('MPR_DocumentAppraisalLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_DocumentAppraisalLine'),
('MPR_DocumentAppraisalLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_DocumentAppraisalLine'),
('MPR_DocumentAppraisalLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_DocumentAppraisalLine'),
('MPR_DocumentAppraisalLine_appraisalNumber', 'appraisalNumber', 'appraisalNumber', 1, 0, 1, 0, 1, 'FAPPRAISALNUMBER', 0, 0, NULL, 'MC_DocumentAppraisalLine'),
('MPR_DocumentAppraisalLine_confirmResult', 'confirmResult', 'confirmResult', 1, 0, 1, 0, 1, 'FCONFIRMRESULT', 0, 0, NULL, 'MC_DocumentAppraisalLine'),
('MPR_DocumentAppraisalLine_documentCode', 'documentCode', 'documentCode', 1, 0, 1, 0, 1, 'FDOCUMENTCODE', 0, 0, 'MR_DocumentAppraisalLine_documentCode', 'MC_DocumentAppraisalLine'),
('MPR_DocumentAppraisalLine_documentCodeStr', 'documentCodeStr', 'documentCodeStr', 1, 0, 1, 0, 1, 'FDOCUMENTCODESTR', 0, 0, NULL, 'MC_DocumentAppraisalLine'),
('MPR_DocumentAppraisalLine_documentDirectory', 'documentDirectory', 'documentDirectory', 1, 0, 1, 0, 1, 'FDOCUMENTDIRECTORY', 0, 0, 'MR_DocumentAppraisalLine_documentDirectory', 'MC_DocumentAppraisalLine'),
('MPR_DocumentAppraisalLine_documentGrade', 'documentGrade', 'documentGrade', 1, 0, 1, 0, 1, 'FDOCUMENTGRADE', 0, 0, 'MR_DocumentAppraisalLine_documentGrade', 'MC_DocumentAppraisalLine'),
('MPR_DocumentAppraisalLine_fileName', 'fileName', 'fileName', 1, 0, 1, 0, 1, 'FFILENAME', 0, 0, NULL, 'MC_DocumentAppraisalLine'),
('MPR_DocumentAppraisalLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_DocumentAppraisalLine'),
('MPR_DocumentAppraisalLine_newDocumentGrade', 'newDocumentGrade', 'newDocumentGrade', 1, 0, 1, 0, 1, 'FNEWDOCUMENTGRADE', 0, 0, 'MR_DocumentAppraisalLine_newDocumentGrade', 'MC_DocumentAppraisalLine'),
('MPR_DocumentAppraisalLine_newStockTime', 'newStockTime', 'newStockTime', 1, 0, 1, 0, 1, 'FNEWSTOCKTIME', 0, 0, 'MR_DocumentAppraisalLine_newStockTime', 'MC_DocumentAppraisalLine'),
('MPR_DocumentAppraisalLine_objectDocumentCode', 'objectDocumentCode', 'objectDocumentCode', 1, 0, 1, 0, 1, 'FOBJECTDOCUMENTCODE', 0, 0, 'MR_DocumentAppraisalLine_objectDocumentCode', 'MC_DocumentAppraisalLine'),
('MPR_DocumentAppraisalLine_objectNumber', 'objectNumber', 'objectNumber', 1, 0, 1, 0, 1, 'FOBJECTNUMBER', 0, 0, NULL, 'MC_DocumentAppraisalLine'),
('MPR_DocumentAppraisalLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_DocumentAppraisalLine_parent', 'MC_DocumentAppraisalLine'),
('MPR_DocumentAppraisalLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_DocumentAppraisalLine'),
('MPR_DocumentAppraisalLine_stockTime', 'stockTime', 'stockTime', 1, 0, 1, 0, 1, 'FSTOCKTIME', 0, 0, 'MR_DocumentAppraisalLine_stockTime', 'MC_DocumentAppraisalLine'),
('MPR_DocumentAppraisalLine_stockYear', 'stockYear', 'stockYear', 1, 0, 1, 0, 1, 'FSTOCKYEAR', 0, 0, NULL, 'MC_DocumentAppraisalLine'),
('MPR_DocumentAppraisalLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_DocumentAppraisalLine'),
('MPR_DocumentAppraisalLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_DocumentAppraisalLine_creator', 'MC_DocumentAppraisalLine'),
('MPR_DocumentAppraisalLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_DocumentAppraisalLine_company', 'MC_DocumentAppraisalLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_DocumentAppraisal', 'DocumentAppraisal', 'DocumentAppraisal', 'org.evlaren.documentmanagement.dg_documentmanagement', 'TDOCUMENTAPPRAISAL', 'MK_org_evlaren_documentmanagement_dg_documentmanagement', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_DocumentAppraisal_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_DocumentAppraisal'),
('MPR_DocumentAppraisal_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_DocumentAppraisal'),
('MPR_DocumentAppraisal_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_DocumentAppraisal'),
('MPR_DocumentAppraisal_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_DocumentAppraisal'),
('MPR_DocumentAppraisal_appraisalType', 'appraisalType', 'appraisalType', 1, 0, 1, 0, 1, 'FAPPRAISALTYPE', 0, 0, NULL, 'MC_DocumentAppraisal'),
('MPR_DocumentAppraisal_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_DocumentAppraisal_attachments', 'MC_DocumentAppraisal'),
('MPR_DocumentAppraisal_documentAppraisalLine', 'documentAppraisalLine', 'documentAppraisalLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_DocumentAppraisal_documentAppraisalLine', 'MC_DocumentAppraisal'),
('MPR_DocumentAppraisal_gestDate', 'gestDate', 'gestDate', 1, 0, 1, 0, 1, 'FGESTDATE', 0, 0, NULL, 'MC_DocumentAppraisal'),
('MPR_DocumentAppraisal_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_DocumentAppraisal_gestor', 'MC_DocumentAppraisal'),
('MPR_DocumentAppraisal_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_DocumentAppraisal'),
('MPR_DocumentAppraisal_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_DocumentAppraisal'),
('MPR_DocumentAppraisal_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_DocumentAppraisal'),
('MPR_DocumentAppraisal_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_DocumentAppraisal'),
('MPR_DocumentAppraisal_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_DocumentAppraisal'),
('MPR_DocumentAppraisal_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_DocumentAppraisal'),
('MPR_DocumentAppraisal_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_DocumentAppraisal'),
('MPR_DocumentAppraisal_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_DocumentAppraisal'),
('MPR_DocumentAppraisal_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_DocumentAppraisal'),
('MPR_DocumentAppraisal_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_DocumentAppraisal_creator', 'MC_DocumentAppraisal'),
('MPR_DocumentAppraisal_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_DocumentAppraisal_company', 'MC_DocumentAppraisal');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_DocumentAttachment', 'DocumentAttachment', 'DocumentAttachment', 'org.evlaren.documentmanagement.dg_documentmanagement', 'TDOCUMENTATTACHMENT', 'MK_org_evlaren_documentmanagement_dg_documentmanagement', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_DocumentAttachment_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_DocumentAttachment'),
('MPR_DocumentAttachment_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_DocumentAttachment'),
('MPR_DocumentAttachment_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_DocumentAttachment'),
('MPR_DocumentAttachment_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_DocumentAttachment'),
('MPR_DocumentAttachment_auditMan', 'auditMan', 'auditMan', 1, 0, 1, 0, 1, 'FAUDITMAN', 0, 0, NULL, 'MC_DocumentAttachment'),
('MPR_DocumentAttachment_auditOrg', 'auditOrg', 'auditOrg', 1, 0, 1, 0, 1, 'FAUDITORG', 0, 0, NULL, 'MC_DocumentAttachment'),
('MPR_DocumentAttachment_directory', 'directory', 'directory', 1, 0, 1, 0, 1, 'FDIRECTORY', 0, 0, NULL, 'MC_DocumentAttachment'),
('MPR_DocumentAttachment_directoryObj', 'directoryObj', 'directoryObj', 1, 0, 1, 0, 1, 'FDIRECTORYOBJ', 0, 0, 'MR_DocumentAttachment_directoryObj', 'MC_DocumentAttachment'),
('MPR_DocumentAttachment_documentCode', 'documentCode', 'documentCode', 1, 0, 1, 0, 1, 'FDOCUMENTCODE', 0, 0, NULL, 'MC_DocumentAttachment'),
('MPR_DocumentAttachment_documentGrade', 'documentGrade', 'documentGrade', 1, 0, 1, 0, 1, 'FDOCUMENTGRADE', 0, 0, NULL, 'MC_DocumentAttachment'),
('MPR_DocumentAttachment_documentGradeObj', 'documentGradeObj', 'documentGradeObj', 1, 0, 1, 0, 1, 'FDOCUMENTGRADEOBJ', 0, 0, 'MR_DocumentAttachment_documentGradeObj', 'MC_DocumentAttachment'),
('MPR_DocumentAttachment_documentStatus', 'documentStatus', 'documentStatus', 1, 0, 1, 0, 1, 'FDOCUMENTSTATUS', 0, 0, NULL, 'MC_DocumentAttachment'),
('MPR_DocumentAttachment_editOrg', 'editOrg', 'editOrg', 1, 0, 1, 0, 1, 'FEDITORG', 0, 0, NULL, 'MC_DocumentAttachment'),
('MPR_DocumentAttachment_fileext', 'fileext', 'fileext', 1, 0, 1, 0, 1, 'FFILEEXT', 0, 0, NULL, 'MC_DocumentAttachment'),
('MPR_DocumentAttachment_filename', 'filename', 'filename', 1, 0, 1, 0, 1, 'FFILENAME', 0, 0, NULL, 'MC_DocumentAttachment'),
('MPR_DocumentAttachment_filesize', 'filesize', 'filesize', 1, 0, 1, 0, 1, 'FFILESIZE', 0, 0, NULL, 'MC_DocumentAttachment'),
('MPR_DocumentAttachment_filing', 'filing', 'filing', 1, 0, 1, 0, 1, 'FFILING', 0, 0, NULL, 'MC_DocumentAttachment'),
('MPR_DocumentAttachment_gestorName', 'gestorName', 'gestorName', 1, 0, 1, 0, 1, 'FGESTORNAME', 0, 0, NULL, 'MC_DocumentAttachment'),
('MPR_DocumentAttachment_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_DocumentAttachment'),
('MPR_DocumentAttachment_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECTOID', 0, 0, 'MR_DocumentAttachment_project', 'MC_DocumentAttachment'),
('MPR_DocumentAttachment_realName', 'realName', 'realName', 1, 0, 1, 0, 1, 'FREALNAME', 0, 0, NULL, 'MC_DocumentAttachment'),
('MPR_DocumentAttachment_relClassCode', 'relClassCode', 'relClassCode', 1, 0, 1, 0, 1, 'FRELCLASSCODE', 0, 0, NULL, 'MC_DocumentAttachment'),
('MPR_DocumentAttachment_relOid', 'relOid', 'relOid', 1, 0, 1, 0, 1, 'FRELOID', 0, 0, NULL, 'MC_DocumentAttachment'),
('MPR_DocumentAttachment_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_DocumentAttachment'),
('MPR_DocumentAttachment_source', 'source', 'source', 1, 0, 1, 0, 1, 'FSOURCE', 0, 0, NULL, 'MC_DocumentAttachment'),
('MPR_DocumentAttachment_srcMClass', 'srcMClass', 'srcMClass', 1, 0, 1, 0, 1, 'FSRCMCLASS', 0, 0, NULL, 'MC_DocumentAttachment'),
('MPR_DocumentAttachment_stockTime', 'stockTime', 'stockTime', 1, 0, 1, 0, 1, 'FSTOCKTIME', 0, 0, 'MR_DocumentAttachment_stockTime', 'MC_DocumentAttachment'),
('MPR_DocumentAttachment_stringFile', 'stringFile', 'stringFile', 1, 0, 1, 0, 1, 'FSTRINGFILE', 0, 0, NULL, 'MC_DocumentAttachment'),
('MPR_DocumentAttachment_upload', 'upload', 'upload', 1, 0, 1, 0, 1, 'FUPLOAD', 0, 0, NULL, 'MC_DocumentAttachment'),
('MPR_DocumentAttachment_versionDate', 'versionDate', 'versionDate', 1, 0, 1, 0, 1, 'FVERSIONDATE', 0, 0, NULL, 'MC_DocumentAttachment'),
('MPR_DocumentAttachment_voucherCode', 'voucherCode', 'voucherCode', 1, 0, 1, 0, 1, 'FVOUCHERCODE', 0, 0, NULL, 'MC_DocumentAttachment'),
('MPR_DocumentAttachment_voucheroid', 'voucheroid', 'voucheroid', 1, 0, 1, 0, 1, 'FVOUCHEROID', 0, 0, NULL, 'MC_DocumentAttachment'),
('MPR_DocumentAttachment_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_DocumentAttachment_creator', 'MC_DocumentAttachment'),
('MPR_DocumentAttachment_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_DocumentAttachment_company', 'MC_DocumentAttachment');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_DocumentAuthorize', 'DocumentAuthorize', 'DocumentAuthorize', 'org.evlaren.documentmanagement.dg_documentmanagement', 'TDOCUMENTAUTHORIZE', 'MK_org_evlaren_documentmanagement_dg_documentmanagement', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_DocumentAuthorize_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_DocumentAuthorize'),
('MPR_DocumentAuthorize_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_DocumentAuthorize'),
('MPR_DocumentAuthorize_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_DocumentAuthorize'),
('MPR_DocumentAuthorize_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_DocumentAuthorize'),
('MPR_DocumentAuthorize_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_DocumentAuthorize_attachments', 'MC_DocumentAuthorize'),
('MPR_DocumentAuthorize_authorizedDepartment', 'authorizedDepartment', 'authorizedDepartment', 1, 0, 1, 0, 1, 'FAUTHORIZEDDEPARTMENT', 0, 0, NULL, 'MC_DocumentAuthorize'),
('MPR_DocumentAuthorize_authorizedDirectory', 'authorizedDirectory', 'authorizedDirectory', 1, 0, 1, 0, 1, 'FAUTHORIZEDDIRECTORY', 0, 0, NULL, 'MC_DocumentAuthorize'),
('MPR_DocumentAuthorize_authorizedDocument', 'authorizedDocument', 'authorizedDocument', 1, 0, 1, 0, 1, 'FAUTHORIZEDDOCUMENT', 0, 0, NULL, 'MC_DocumentAuthorize'),
('MPR_DocumentAuthorize_authorizedDocumentFile', 'authorizedDocumentFile', 'authorizedDocumentFile', 1, 0, 1, 0, 1, 'FAUTHORIZEDDOCUMENTFILE', 0, 0, NULL, 'MC_DocumentAuthorize'),
('MPR_DocumentAuthorize_authorizedDocumentType', 'authorizedDocumentType', 'authorizedDocumentType', 1, 0, 1, 0, 1, 'FAUTHORIZEDDOCUMENTTYPE', 0, 0, NULL, 'MC_DocumentAuthorize'),
('MPR_DocumentAuthorize_authorizedObject', 'authorizedObject', 'authorizedObject', 1, 0, 1, 0, 1, 'FAUTHORIZEDOBJECT', 0, 0, NULL, 'MC_DocumentAuthorize'),
('MPR_DocumentAuthorize_authorizedObjectType', 'authorizedObjectType', 'authorizedObjectType', 1, 0, 1, 0, 1, 'FAUTHORIZEDOBJECTTYPE', 0, 0, NULL, 'MC_DocumentAuthorize'),
('MPR_DocumentAuthorize_authorizedRole', 'authorizedRole', 'authorizedRole', 1, 0, 1, 0, 1, 'FAUTHORIZEDROLE', 0, 0, NULL, 'MC_DocumentAuthorize'),
('MPR_DocumentAuthorize_authorizedStaff', 'authorizedStaff', 'authorizedStaff', 1, 0, 1, 0, 1, 'FAUTHORIZEDSTAFF', 0, 0, NULL, 'MC_DocumentAuthorize'),
('MPR_DocumentAuthorize_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_DocumentAuthorize'),
('MPR_DocumentAuthorize_companyOrProject', 'companyOrProject', 'companyOrProject', 1, 0, 1, 0, 1, 'FCOMPANYORPROJECT', 0, 0, NULL, 'MC_DocumentAuthorize'),
('MPR_DocumentAuthorize_companyProjectOid', 'companyProjectOid', 'companyProjectOid', 1, 0, 1, 0, 1, 'FCOMPANYPROJECTOID', 0, 0, NULL, 'MC_DocumentAuthorize'),
('MPR_DocumentAuthorize_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_DocumentAuthorize'),
('MPR_DocumentAuthorize_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_DocumentAuthorize'),
('MPR_DocumentAuthorize_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_DocumentAuthorize'),
('MPR_DocumentAuthorize_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_DocumentAuthorize_creator', 'MC_DocumentAuthorize'),
('MPR_DocumentAuthorize_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_DocumentAuthorize_company', 'MC_DocumentAuthorize');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_DocumentCodeSetting', 'DocumentCodeSetting', 'DocumentCodeSetting', 'org.evlaren.documentmanagement.dg_documentmanagement', 'TDOCUMENTCODESETTING', 'MK_org_evlaren_documentmanagement_dg_documentmanagement', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_DocumentCodeSetting_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_DocumentCodeSetting'),
('MPR_DocumentCodeSetting_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_DocumentCodeSetting'),
('MPR_DocumentCodeSetting_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_DocumentCodeSetting'),
('MPR_DocumentCodeSetting_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_DocumentCodeSetting'),
('MPR_DocumentCodeSetting_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_DocumentCodeSetting_attachments', 'MC_DocumentCodeSetting'),
('MPR_DocumentCodeSetting_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_DocumentCodeSetting'),
('MPR_DocumentCodeSetting_documentGenerativeRule', 'documentGenerativeRule', 'documentGenerativeRule', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_DocumentCodeSetting_documentGenerativeRule', 'MC_DocumentCodeSetting'),
('MPR_DocumentCodeSetting_documentSetCompanyCode', 'documentSetCompanyCode', 'documentSetCompanyCode', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_DocumentCodeSetting_documentSetCompanyCode', 'MC_DocumentCodeSetting'),
('MPR_DocumentCodeSetting_documentSetProjectCode', 'documentSetProjectCode', 'documentSetProjectCode', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_DocumentCodeSetting_documentSetProjectCode', 'MC_DocumentCodeSetting'),
('MPR_DocumentCodeSetting_electronDocument', 'electronDocument', 'electronDocument', 1, 0, 1, 0, 1, 'FELECTRONDOCUMENT', 0, 0, NULL, 'MC_DocumentCodeSetting'),
('MPR_DocumentCodeSetting_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_DocumentCodeSetting'),
('MPR_DocumentCodeSetting_entityDocument', 'entityDocument', 'entityDocument', 1, 0, 1, 0, 1, 'FENTITYDOCUMENT', 0, 0, NULL, 'MC_DocumentCodeSetting'),
('MPR_DocumentCodeSetting_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_DocumentCodeSetting'),
('MPR_DocumentCodeSetting_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_DocumentCodeSetting'),
('MPR_DocumentCodeSetting_serialLength', 'serialLength', 'serialLength', 1, 0, 1, 0, 1, 'FSERIALLENGTH', 0, 0, NULL, 'MC_DocumentCodeSetting'),
('MPR_DocumentCodeSetting_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_DocumentCodeSetting_creator', 'MC_DocumentCodeSetting'),
('MPR_DocumentCodeSetting_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_DocumentCodeSetting_company', 'MC_DocumentCodeSetting');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_DocumentDirectory', 'DocumentDirectory', 'DocumentDirectory', 'org.evlaren.documentmanagement.dg_documentmanagement', 'TDOCUMENTDIRECTORY', 'MK_org_evlaren_documentmanagement_dg_documentmanagement', 1, 1, 1, 1, 1, 0, 0, 0, 1, 2);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_DocumentDirectory_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_DocumentDirectory'),
('MPR_DocumentDirectory_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_DocumentDirectory'),
('MPR_DocumentDirectory_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_DocumentDirectory'),
('MPR_DocumentDirectory_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_DocumentDirectory'),
('MPR_DocumentDirectory_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_DocumentDirectory'),
('MPR_DocumentDirectory_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_DocumentDirectory'),
('MPR_DocumentDirectory_filingVisual', 'filingVisual', 'filingVisual', 1, 0, 1, 0, 1, 'FFILINGVISUAL', 0, 0, NULL, 'MC_DocumentDirectory'),
('MPR_DocumentDirectory_fullName', 'fullName', 'fullName', 1, 0, 1, 0, 1, 'FFULLNAME', 0, 0, NULL, 'MC_DocumentDirectory'),
('MPR_DocumentDirectory_isPublic', 'isPublic', 'isPublic', 1, 0, 1, 0, 1, 'FISPUBLIC', 0, 0, NULL, 'MC_DocumentDirectory'),
('MPR_DocumentDirectory_leaf', 'leaf', 'leaf', 1, 0, 1, 0, 1, 'FLEAF', 0, 0, NULL, 'MC_DocumentDirectory'),
('MPR_DocumentDirectory_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_DocumentDirectory'),
('MPR_DocumentDirectory_orderID', 'orderID', 'orderID', 1, 0, 1, 0, 1, 'FORDERID', 0, 0, NULL, 'MC_DocumentDirectory'),
('MPR_DocumentDirectory_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECTOID', 0, 0, 'MR_DocumentDirectory_project', 'MC_DocumentDirectory'),
('MPR_DocumentDirectory_relClassCode', 'relClassCode', 'relClassCode', 1, 0, 1, 0, 1, 'FRELCLASSCODE', 0, 0, NULL, 'MC_DocumentDirectory'),
('MPR_DocumentDirectory_relOid', 'relOid', 'relOid', 1, 0, 1, 0, 1, 'FRELOID', 0, 0, NULL, 'MC_DocumentDirectory'),
('MPR_DocumentDirectory_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_DocumentDirectory'),
('MPR_DocumentDirectory_struId', 'struId', 'struId', 1, 0, 1, 0, 1, 'FSTRUID', 0, 0, NULL, 'MC_DocumentDirectory'),
('MPR_DocumentDirectory_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_DocumentDirectory_creator', 'MC_DocumentDirectory'),
('MPR_DocumentDirectory_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_DocumentDirectory_company', 'MC_DocumentDirectory');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_DocumentGenerativeRule', 'DocumentGenerativeRule', 'DocumentGenerativeRule', 'org.evlaren.documentmanagement.dg_documentmanagement', 'TDOCUMENTGENERATIVERULE', 'MK_org_evlaren_documentmanagement_dg_documentmanagement', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_DocumentGenerativeRule_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_DocumentGenerativeRule'),
('MPR_DocumentGenerativeRule_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_DocumentGenerativeRule'),
('MPR_DocumentGenerativeRule_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_DocumentGenerativeRule'),
('MPR_DocumentGenerativeRule_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_DocumentGenerativeRule'),
('MPR_DocumentGenerativeRule_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_DocumentGenerativeRule'),
('MPR_DocumentGenerativeRule_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_DocumentGenerativeRule'),
('MPR_DocumentGenerativeRule_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_DocumentGenerativeRule_parent', 'MC_DocumentGenerativeRule'),
('MPR_DocumentGenerativeRule_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_DocumentGenerativeRule_creator', 'MC_DocumentGenerativeRule'),
('MPR_DocumentGenerativeRule_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_DocumentGenerativeRule_company', 'MC_DocumentGenerativeRule');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_DocumentGrade', 'DocumentGrade', 'DocumentGrade', 'org.evlaren.documentmanagement.dg_documentmanagement', 'TDOCUMENTGRADE', 'MK_org_evlaren_documentmanagement_dg_documentmanagement', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_DocumentGrade_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_DocumentGrade'),
('MPR_DocumentGrade_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_DocumentGrade'),
('MPR_DocumentGrade_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_DocumentGrade'),
('MPR_DocumentGrade_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_DocumentGrade'),
('MPR_DocumentGrade_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_DocumentGrade'),
('MPR_DocumentGrade_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_DocumentGrade'),
('MPR_DocumentGrade_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_DocumentGrade'),
('MPR_DocumentGrade_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_DocumentGrade'),
('MPR_DocumentGrade_visual', 'visual', 'visual', 1, 0, 1, 0, 1, 'FVISUAL', 0, 0, NULL, 'MC_DocumentGrade'),
('MPR_DocumentGrade_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_DocumentGrade_creator', 'MC_DocumentGrade'),
('MPR_DocumentGrade_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_DocumentGrade_company', 'MC_DocumentGrade');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_DocumentManagerSetCompanyDir', 'DocumentManagerSetCompanyDir', 'DocumentManagerSetCompanyDir', 'org.evlaren.documentmanagement.dg_documentmanagement', 'TDOCUMENTMANAGERSETCOMPANYDIR', 'MK_org_evlaren_documentmanagement_dg_documentmanagement', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_DocumentManagerSetCompanyDir_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_DocumentManagerSetCompanyDir'),
('MPR_DocumentManagerSetCompanyDir_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_DocumentManagerSetCompanyDir'),
('MPR_DocumentManagerSetCompanyDir_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_DocumentManagerSetCompanyDir'),
('MPR_DocumentManagerSetCompanyDir_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_DocumentManagerSetCompanyDir'),
('MPR_DocumentManagerSetCompanyDir_dir', 'dir', 'dir', 1, 0, 1, 0, 1, 'FDIR', 0, 0, 'MR_DocumentManagerSetCompanyDir_dir', 'MC_DocumentManagerSetCompanyDir'),
('MPR_DocumentManagerSetCompanyDir_filingCompany', 'filingCompany', 'filingCompany', 1, 0, 1, 0, 1, 'FFILINGCOMPANY', 0, 0, 'MR_DocumentManagerSetCompanyDir_filingCompany', 'MC_DocumentManagerSetCompanyDir'),
('MPR_DocumentManagerSetCompanyDir_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_DocumentManagerSetCompanyDir'),
('MPR_DocumentManagerSetCompanyDir_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_DocumentManagerSetCompanyDir_parent', 'MC_DocumentManagerSetCompanyDir'),
('MPR_DocumentManagerSetCompanyDir_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_DocumentManagerSetCompanyDir_creator', 'MC_DocumentManagerSetCompanyDir'),
('MPR_DocumentManagerSetCompanyDir_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_DocumentManagerSetCompanyDir_company', 'MC_DocumentManagerSetCompanyDir');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_DocumentManagerSetLine', 'DocumentManagerSetLine', 'DocumentManagerSetLine', 'org.evlaren.documentmanagement.dg_documentmanagement', 'TDOCUMENTMANAGERSETLINE', 'MK_org_evlaren_documentmanagement_dg_documentmanagement', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_DocumentManagerSetLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_DocumentManagerSetLine'),
('MPR_DocumentManagerSetLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_DocumentManagerSetLine'),
('MPR_DocumentManagerSetLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_DocumentManagerSetLine'),
('MPR_DocumentManagerSetLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_DocumentManagerSetLine'),
('MPR_DocumentManagerSetLine_docRemark', 'docRemark', 'docRemark', 1, 0, 1, 0, 1, 'FDOCREMARK', 0, 0, NULL, 'MC_DocumentManagerSetLine'),
('MPR_DocumentManagerSetLine_documentGrade', 'documentGrade', 'documentGrade', 1, 0, 1, 0, 1, 'FDOCUMENTGRADE', 0, 0, 'MR_DocumentManagerSetLine_documentGrade', 'MC_DocumentManagerSetLine'),
('MPR_DocumentManagerSetLine_documentGradeOid', 'documentGradeOid', 'documentGradeOid', 1, 0, 1, 0, 1, 'FDOCUMENTGRADEOID', 0, 0, NULL, 'MC_DocumentManagerSetLine'),
('MPR_DocumentManagerSetLine_documentList', 'documentList', 'documentList', 1, 0, 1, 0, 1, 'FDOCUMENTLIST', 0, 0, 'MR_DocumentManagerSetLine_documentList', 'MC_DocumentManagerSetLine'),
('MPR_DocumentManagerSetLine_documentListOid', 'documentListOid', 'documentListOid', 1, 0, 1, 0, 1, 'FDOCUMENTLISTOID', 0, 0, NULL, 'MC_DocumentManagerSetLine'),
('MPR_DocumentManagerSetLine_documentManagerSetCompanyDir', 'documentManagerSetCompanyDir', 'documentManagerSetCompanyDir', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_DocumentManagerSetLine_documentManagerSetCompanyDir', 'MC_DocumentManagerSetLine'),
('MPR_DocumentManagerSetLine_documentType', 'documentType', 'documentType', 1, 0, 1, 0, 1, 'FDOCUMENTTYPE', 0, 0, 'MR_DocumentManagerSetLine_documentType', 'MC_DocumentManagerSetLine'),
('MPR_DocumentManagerSetLine_filing', 'filing', 'filing', 1, 0, 1, 0, 1, 'FFILING', 0, 0, NULL, 'MC_DocumentManagerSetLine'),
('MPR_DocumentManagerSetLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_DocumentManagerSetLine'),
('MPR_DocumentManagerSetLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_DocumentManagerSetLine_parent', 'MC_DocumentManagerSetLine'),
('MPR_DocumentManagerSetLine_projectDocumentList', 'projectDocumentList', 'projectDocumentList', 1, 0, 1, 0, 1, 'FPROJECTDOCUMENTLIST', 0, 0, 'MR_DocumentManagerSetLine_projectDocumentList', 'MC_DocumentManagerSetLine'),
('MPR_DocumentManagerSetLine_stockTime', 'stockTime', 'stockTime', 1, 0, 1, 0, 1, 'FSTOCKTIME', 0, 0, 'MR_DocumentManagerSetLine_stockTime', 'MC_DocumentManagerSetLine'),
('MPR_DocumentManagerSetLine_stockTimeOid', 'stockTimeOid', 'stockTimeOid', 1, 0, 1, 0, 1, 'FSTOCKTIMEOID', 0, 0, NULL, 'MC_DocumentManagerSetLine'),
('MPR_DocumentManagerSetLine_upload', 'upload', 'upload', 1, 0, 1, 0, 1, 'FUPLOAD', 0, 0, NULL, 'MC_DocumentManagerSetLine'),
('MPR_DocumentManagerSetLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_DocumentManagerSetLine_creator', 'MC_DocumentManagerSetLine'),
('MPR_DocumentManagerSetLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_DocumentManagerSetLine_company', 'MC_DocumentManagerSetLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_DocumentManagerSetTypeLine', 'DocumentManagerSetTypeLine', 'DocumentManagerSetTypeLine', 'org.evlaren.documentmanagement.dg_documentmanagement', 'TDOCUMENTMANAGERSETTYPELINE', 'MK_org_evlaren_documentmanagement_dg_documentmanagement', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_DocumentManagerSetTypeLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_DocumentManagerSetTypeLine'),
('MPR_DocumentManagerSetTypeLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_DocumentManagerSetTypeLine'),
('MPR_DocumentManagerSetTypeLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_DocumentManagerSetTypeLine'),
('MPR_DocumentManagerSetTypeLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_DocumentManagerSetTypeLine'),
('MPR_DocumentManagerSetTypeLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_DocumentManagerSetTypeLine'),
('MPR_DocumentManagerSetTypeLine_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_DocumentManagerSetTypeLine'),
('MPR_DocumentManagerSetTypeLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_DocumentManagerSetTypeLine_parent', 'MC_DocumentManagerSetTypeLine'),
('MPR_DocumentManagerSetTypeLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_DocumentManagerSetTypeLine_creator', 'MC_DocumentManagerSetTypeLine'),
('MPR_DocumentManagerSetTypeLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_DocumentManagerSetTypeLine_company', 'MC_DocumentManagerSetTypeLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_DocumentManagerSet', 'DocumentManagerSet', 'DocumentManagerSet', 'org.evlaren.documentmanagement.dg_documentmanagement', 'TDOCUMENTMANAGERSET', 'MK_org_evlaren_documentmanagement_dg_documentmanagement', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_DocumentManagerSet_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_DocumentManagerSet'),
('MPR_DocumentManagerSet_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_DocumentManagerSet'),
('MPR_DocumentManagerSet_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_DocumentManagerSet'),
('MPR_DocumentManagerSet_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_DocumentManagerSet'),
('MPR_DocumentManagerSet_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_DocumentManagerSet_attachments', 'MC_DocumentManagerSet'),
('MPR_DocumentManagerSet_businessMenu', 'businessMenu', 'businessMenu', 1, 0, 1, 0, 1, 'FBUSINESSMENU', 0, 0, 'MR_DocumentManagerSet_businessMenu', 'MC_DocumentManagerSet'),
('MPR_DocumentManagerSet_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_DocumentManagerSet'),
('MPR_DocumentManagerSet_documentManagerSetLine', 'documentManagerSetLine', 'documentManagerSetLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_DocumentManagerSet_documentManagerSetLine', 'MC_DocumentManagerSet'),
('MPR_DocumentManagerSet_documentManagerSetTypeLine', 'documentManagerSetTypeLine', 'documentManagerSetTypeLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_DocumentManagerSet_documentManagerSetTypeLine', 'MC_DocumentManagerSet'),
('MPR_DocumentManagerSet_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_DocumentManagerSet'),
('MPR_DocumentManagerSet_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_DocumentManagerSet'),
('MPR_DocumentManagerSet_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_DocumentManagerSet'),
('MPR_DocumentManagerSet_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_DocumentManagerSet_creator', 'MC_DocumentManagerSet'),
('MPR_DocumentManagerSet_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_DocumentManagerSet_company', 'MC_DocumentManagerSet');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_DocumentRole', 'DocumentRole', 'DocumentRole', 'org.evlaren.documentmanagement.dg_documentmanagement', 'TDOCUMENTROLE', 'MK_org_evlaren_documentmanagement_dg_documentmanagement', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_DocumentRole_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_DocumentRole'),
('MPR_DocumentRole_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_DocumentRole'),
('MPR_DocumentRole_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_DocumentRole'),
('MPR_DocumentRole_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_DocumentRole'),
('MPR_DocumentRole_directory', 'directory', 'directory', 1, 0, 1, 0, 1, 'FDIRECTORY', 0, 0, NULL, 'MC_DocumentRole'),
('MPR_DocumentRole_directoryCode', 'directoryCode', 'directoryCode', 1, 0, 1, 0, 1, 'FDIRECTORYCODE', 0, 0, NULL, 'MC_DocumentRole'),
('MPR_DocumentRole_directoryOid', 'directoryOid', 'directoryOid', 1, 0, 1, 0, 1, 'FDIRECTORYOID', 0, 0, NULL, 'MC_DocumentRole'),
('MPR_DocumentRole_docCode', 'docCode', 'docCode', 1, 0, 1, 0, 1, 'FDOCCODE', 0, 0, NULL, 'MC_DocumentRole'),
('MPR_DocumentRole_docName', 'docName', 'docName', 1, 0, 1, 0, 1, 'FDOCNAME', 0, 0, NULL, 'MC_DocumentRole'),
('MPR_DocumentRole_docOid', 'docOid', 'docOid', 1, 0, 1, 0, 1, 'FDOCOID', 0, 0, NULL, 'MC_DocumentRole'),
('MPR_DocumentRole_struid', 'struid', 'struid', 1, 0, 1, 0, 1, 'FSTRUID', 0, 0, NULL, 'MC_DocumentRole'),
('MPR_DocumentRole_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_DocumentRole_creator', 'MC_DocumentRole'),
('MPR_DocumentRole_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_DocumentRole_company', 'MC_DocumentRole');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_DocumentSetCompanyCode', 'DocumentSetCompanyCode', 'DocumentSetCompanyCode', 'org.evlaren.documentmanagement.dg_documentmanagement', 'TDOCUMENTSETCOMPANYCODE', 'MK_org_evlaren_documentmanagement_dg_documentmanagement', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_DocumentSetCompanyCode_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_DocumentSetCompanyCode'),
('MPR_DocumentSetCompanyCode_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_DocumentSetCompanyCode'),
('MPR_DocumentSetCompanyCode_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_DocumentSetCompanyCode'),
('MPR_DocumentSetCompanyCode_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_DocumentSetCompanyCode'),
('MPR_DocumentSetCompanyCode_documentCode', 'documentCode', 'documentCode', 1, 0, 1, 0, 1, 'FDOCUMENTCODE', 0, 0, NULL, 'MC_DocumentSetCompanyCode'),
('MPR_DocumentSetCompanyCode_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_DocumentSetCompanyCode'),
('MPR_DocumentSetCompanyCode_orgUnit', 'orgUnit', 'orgUnit', 1, 0, 1, 0, 1, 'FORGUNIT', 0, 0, 'MR_DocumentSetCompanyCode_orgUnit', 'MC_DocumentSetCompanyCode'),
('MPR_DocumentSetCompanyCode_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_DocumentSetCompanyCode_parent', 'MC_DocumentSetCompanyCode'),
('MPR_DocumentSetCompanyCode_quoteOrgUnitCode', 'quoteOrgUnitCode', 'quoteOrgUnitCode', 1, 0, 1, 0, 1, 'FQUOTEORGUNITCODE', 0, 0, NULL, 'MC_DocumentSetCompanyCode'),
('MPR_DocumentSetCompanyCode_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_DocumentSetCompanyCode_creator', 'MC_DocumentSetCompanyCode'),
('MPR_DocumentSetCompanyCode_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_DocumentSetCompanyCode_company', 'MC_DocumentSetCompanyCode');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_DocumentSetProjectCode', 'DocumentSetProjectCode', 'DocumentSetProjectCode', 'org.evlaren.documentmanagement.dg_documentmanagement', 'TDOCUMENTSETPROJECTCODE', 'MK_org_evlaren_documentmanagement_dg_documentmanagement', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_DocumentSetProjectCode_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_DocumentSetProjectCode'),
('MPR_DocumentSetProjectCode_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_DocumentSetProjectCode'),
('MPR_DocumentSetProjectCode_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_DocumentSetProjectCode'),
('MPR_DocumentSetProjectCode_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_DocumentSetProjectCode'),
('MPR_DocumentSetProjectCode_documentCode', 'documentCode', 'documentCode', 1, 0, 1, 0, 1, 'FDOCUMENTCODE', 0, 0, NULL, 'MC_DocumentSetProjectCode'),
('MPR_DocumentSetProjectCode_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_DocumentSetProjectCode'),
('MPR_DocumentSetProjectCode_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_DocumentSetProjectCode_parent', 'MC_DocumentSetProjectCode'),
('MPR_DocumentSetProjectCode_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECTOID', 0, 0, 'MR_DocumentSetProjectCode_project', 'MC_DocumentSetProjectCode'),
('MPR_DocumentSetProjectCode_quoteProjectCode', 'quoteProjectCode', 'quoteProjectCode', 1, 0, 1, 0, 1, 'FQUOTEPROJECTCODE', 0, 0, NULL, 'MC_DocumentSetProjectCode'),
('MPR_DocumentSetProjectCode_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_DocumentSetProjectCode_creator', 'MC_DocumentSetProjectCode'),
('MPR_DocumentSetProjectCode_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_DocumentSetProjectCode_company', 'MC_DocumentSetProjectCode');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_StockTime', 'StockTime', 'StockTime', 'org.evlaren.documentmanagement.dg_documentmanagement', 'TSTOCKTIME', 'MK_org_evlaren_documentmanagement_dg_documentmanagement', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_StockTime_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_StockTime'),
('MPR_StockTime_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_StockTime'),
('MPR_StockTime_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_StockTime'),
('MPR_StockTime_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_StockTime'),
('MPR_StockTime_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_StockTime'),
('MPR_StockTime_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_StockTime'),
('MPR_StockTime_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_StockTime'),
('MPR_StockTime_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_StockTime'),
('MPR_StockTime_stockTime', 'stockTime', 'stockTime', 1, 0, 1, 0, 1, 'FSTOCKTIME', 0, 0, NULL, 'MC_StockTime'),
('MPR_StockTime_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_StockTime_creator', 'MC_StockTime'),
('MPR_StockTime_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_StockTime_company', 'MC_StockTime');
-- date and date-time properties (mapped type date / timestamp): their data type and format
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_date', FFORMAT = 'yyyy-MM-dd' WHERE FOID IN (
'MPR_ArchivalDocumentLine_versionDate', 'MPR_ArchivalDocument_voucherDate', 'MPR_ArchivalObject_voucherDate', 'MPR_BorrowApp_predictBorrowDate', 'MPR_BorrowApp_predictReturnDate', 'MPR_BorrowApp_voucherDate',
'MPR_BorrowRegist_borrowDate', 'MPR_BorrowRegist_returnDate', 'MPR_DocumentAppraisal_gestDate', 'MPR_DocumentAppraisal_voucherDate', 'MPR_DocumentAttachment_versionDate');
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_timestamp', FFORMAT = 'yyyy-MM-dd HH:mm:ss' WHERE FOID IN (
'MPR_ArchivalDocumentLine_createTime', 'MPR_ArchivalDocumentLine_lastUpdTime', 'MPR_ArchivalDocumentLine_completeTime', 'MPR_ArchivalDocument_createTime', 'MPR_ArchivalDocument_lastUpdTime', 'MPR_ArchivalObjectLine_createTime',
'MPR_ArchivalObjectLine_lastUpdTime', 'MPR_ArchivalObject_createTime', 'MPR_ArchivalObject_lastUpdTime', 'MPR_BorrowApp_createTime', 'MPR_BorrowApp_lastUpdTime', 'MPR_BorrowRegist_createTime',
'MPR_BorrowRegist_lastUpdTime', 'MPR_DocumentAppraisalLine_createTime', 'MPR_DocumentAppraisalLine_lastUpdTime', 'MPR_DocumentAppraisal_createTime', 'MPR_DocumentAppraisal_lastUpdTime', 'MPR_DocumentAttachment_createTime',
'MPR_DocumentAttachment_lastUpdTime', 'MPR_DocumentAuthorize_createTime', 'MPR_DocumentAuthorize_lastUpdTime', 'MPR_DocumentCodeSetting_createTime', 'MPR_DocumentCodeSetting_lastUpdTime', 'MPR_DocumentDirectory_createTime',
'MPR_DocumentDirectory_lastUpdTime', 'MPR_DocumentGenerativeRule_createTime', 'MPR_DocumentGenerativeRule_lastUpdTime', 'MPR_DocumentGrade_createTime', 'MPR_DocumentGrade_lastUpdTime', 'MPR_DocumentManagerSetCompanyDir_createTime',
'MPR_DocumentManagerSetCompanyDir_lastUpdTime', 'MPR_DocumentManagerSetLine_createTime', 'MPR_DocumentManagerSetLine_lastUpdTime', 'MPR_DocumentManagerSetTypeLine_createTime', 'MPR_DocumentManagerSetTypeLine_lastUpdTime', 'MPR_DocumentManagerSet_createTime',
'MPR_DocumentManagerSet_lastUpdTime', 'MPR_DocumentRole_createTime', 'MPR_DocumentRole_lastUpdTime', 'MPR_DocumentSetCompanyCode_createTime', 'MPR_DocumentSetCompanyCode_lastUpdTime', 'MPR_DocumentSetProjectCode_createTime',
'MPR_DocumentSetProjectCode_lastUpdTime', 'MPR_StockTime_createTime', 'MPR_StockTime_lastUpdTime');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ArchivalDocumentLine_parent', 1, 1, 'MC_ArchivalDocument', 'MPR_ArchivalDocument_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ArchivalDocumentLine_voucher', 1, 1, NULL, NULL);
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ArchivalDocumentLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ArchivalDocumentLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ArchivalDocument_archivalDocumentLine', 2, 2, 'MC_ArchivalDocumentLine', 'MPR_ArchivalDocumentLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ArchivalDocument_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ArchivalDocument_department', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ArchivalDocument_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ArchivalDocument_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ArchivalDocument_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ArchivalDocument_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ArchivalObjectLine_documentDirectory', 1, 1, 'MC_DocumentDirectory', 'MPR_DocumentDirectory_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ArchivalObjectLine_documentGrade', 1, 1, 'MC_DocumentGrade', 'MPR_DocumentGrade_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ArchivalObjectLine_parent', 1, 1, 'MC_ArchivalObject', 'MPR_ArchivalObject_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ArchivalObjectLine_stockTime', 1, 1, 'MC_StockTime', 'MPR_StockTime_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ArchivalObjectLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ArchivalObjectLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ArchivalObject_archivalCompany', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ArchivalObject_archivalDepartment', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ArchivalObject_archivalObjectLine', 2, 2, 'MC_ArchivalObjectLine', 'MPR_ArchivalObjectLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ArchivalObject_archivalPeople', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ArchivalObject_archivalProject', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ArchivalObject_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ArchivalObject_documentManager', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ArchivalObject_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ArchivalObject_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ArchivalObject_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ArchivalObject_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BorrowApp_appDepartment', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BorrowApp_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BorrowApp_belongCompany', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BorrowApp_borrowPeople', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BorrowApp_documentCode', 1, 1, 'MC_DocumentAttachment', 'MPR_DocumentAttachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BorrowApp_documentDirectory', 1, 1, 'MC_DocumentDirectory', 'MPR_DocumentDirectory_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BorrowApp_documentGrade', 1, 1, 'MC_DocumentGrade', 'MPR_DocumentGrade_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BorrowApp_documentManager', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BorrowApp_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BorrowApp_managerDepartment', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BorrowApp_objectCode', 1, 1, 'MC_ArchivalObjectLine', 'MPR_ArchivalObjectLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BorrowApp_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BorrowApp_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BorrowRegist_borrowApp', 1, 1, 'MC_BorrowApp', 'MPR_BorrowApp_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BorrowRegist_borrowPeople', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BorrowRegist_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BorrowRegist_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BorrowRegist_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DocumentAppraisalLine_documentCode', 1, 1, 'MC_DocumentAttachment', 'MPR_DocumentAttachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DocumentAppraisalLine_documentDirectory', 1, 1, 'MC_DocumentDirectory', 'MPR_DocumentDirectory_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DocumentAppraisalLine_documentGrade', 1, 1, 'MC_DocumentGrade', 'MPR_DocumentGrade_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DocumentAppraisalLine_newDocumentGrade', 1, 1, 'MC_DocumentGrade', 'MPR_DocumentGrade_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DocumentAppraisalLine_newStockTime', 1, 1, 'MC_StockTime', 'MPR_StockTime_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DocumentAppraisalLine_objectDocumentCode', 1, 1, 'MC_ArchivalObjectLine', 'MPR_ArchivalObjectLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DocumentAppraisalLine_parent', 1, 1, 'MC_DocumentAppraisal', 'MPR_DocumentAppraisal_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DocumentAppraisalLine_stockTime', 1, 1, 'MC_StockTime', 'MPR_StockTime_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DocumentAppraisalLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DocumentAppraisalLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DocumentAppraisal_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DocumentAppraisal_documentAppraisalLine', 2, 2, 'MC_DocumentAppraisalLine', 'MPR_DocumentAppraisalLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DocumentAppraisal_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DocumentAppraisal_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DocumentAppraisal_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DocumentAttachment_directoryObj', 1, 1, 'MC_DocumentDirectory', 'MPR_DocumentDirectory_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DocumentAttachment_documentGradeObj', 1, 1, 'MC_DocumentGrade', 'MPR_DocumentGrade_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DocumentAttachment_project', 1, 1, NULL, NULL);
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DocumentAttachment_stockTime', 1, 1, 'MC_StockTime', 'MPR_StockTime_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DocumentAttachment_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DocumentAttachment_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DocumentAuthorize_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DocumentAuthorize_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DocumentAuthorize_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DocumentCodeSetting_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DocumentCodeSetting_documentGenerativeRule', 2, 2, 'MC_DocumentGenerativeRule', 'MPR_DocumentGenerativeRule_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DocumentCodeSetting_documentSetCompanyCode', 2, 2, 'MC_DocumentSetCompanyCode', 'MPR_DocumentSetCompanyCode_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DocumentCodeSetting_documentSetProjectCode', 2, 2, 'MC_DocumentSetProjectCode', 'MPR_DocumentSetProjectCode_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DocumentCodeSetting_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DocumentCodeSetting_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DocumentDirectory_project', 1, 1, NULL, NULL);
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DocumentDirectory_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DocumentDirectory_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DocumentGenerativeRule_parent', 1, 1, 'MC_DocumentCodeSetting', 'MPR_DocumentCodeSetting_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DocumentGenerativeRule_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DocumentGenerativeRule_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DocumentGrade_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DocumentGrade_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DocumentManagerSetCompanyDir_dir', 1, 1, 'MC_DocumentDirectory', 'MPR_DocumentDirectory_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DocumentManagerSetCompanyDir_filingCompany', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DocumentManagerSetCompanyDir_parent', 1, 1, 'MC_DocumentManagerSetLine', 'MPR_DocumentManagerSetLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DocumentManagerSetCompanyDir_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DocumentManagerSetCompanyDir_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DocumentManagerSetLine_documentGrade', 1, 1, 'MC_DocumentGrade', 'MPR_DocumentGrade_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DocumentManagerSetLine_documentList', 1, 1, 'MC_DocumentDirectory', 'MPR_DocumentDirectory_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DocumentManagerSetLine_documentManagerSetCompanyDir', 2, 2, 'MC_DocumentManagerSetCompanyDir', 'MPR_DocumentManagerSetCompanyDir_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DocumentManagerSetLine_documentType', 1, 1, 'MC_DocumentManagerSetTypeLine', 'MPR_DocumentManagerSetTypeLine_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DocumentManagerSetLine_parent', 1, 1, 'MC_DocumentManagerSet', 'MPR_DocumentManagerSet_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DocumentManagerSetLine_projectDocumentList', 1, 1, 'MC_DocumentDirectory', 'MPR_DocumentDirectory_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DocumentManagerSetLine_stockTime', 1, 1, 'MC_StockTime', 'MPR_StockTime_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DocumentManagerSetLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DocumentManagerSetLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DocumentManagerSetTypeLine_parent', 1, 1, 'MC_DocumentManagerSet', 'MPR_DocumentManagerSet_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DocumentManagerSetTypeLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DocumentManagerSetTypeLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DocumentManagerSet_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DocumentManagerSet_businessMenu', 1, 1, 'MC_MENU', 'MPR_Menu_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DocumentManagerSet_documentManagerSetLine', 2, 2, 'MC_DocumentManagerSetLine', 'MPR_DocumentManagerSetLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DocumentManagerSet_documentManagerSetTypeLine', 2, 2, 'MC_DocumentManagerSetTypeLine', 'MPR_DocumentManagerSetTypeLine_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DocumentManagerSet_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DocumentManagerSet_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DocumentRole_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DocumentRole_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DocumentSetCompanyCode_orgUnit', 1, 1, 'MC_OrgUnit', 'MPR_OrgUnit_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DocumentSetCompanyCode_parent', 1, 1, 'MC_DocumentCodeSetting', 'MPR_DocumentCodeSetting_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DocumentSetCompanyCode_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DocumentSetCompanyCode_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DocumentSetProjectCode_parent', 1, 1, 'MC_DocumentCodeSetting', 'MPR_DocumentCodeSetting_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DocumentSetProjectCode_project', 1, 1, NULL, NULL);
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DocumentSetProjectCode_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DocumentSetProjectCode_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_StockTime_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_StockTime_company', 1, 1, 'MC_Company', 'MPR_Company_name');
-- plain properties (a column, no relation) typed as their mapping gives them: string the String type with its column's length
-- (BfpDomain.checkProperty holds a value to it), integer, short and long Integer, big_decimal, double and float Decimal with
-- the column's length and scale, boolean the shared Boolean type; the Excel import sets a cell only on a property with a data type
-- (DataTransferDomain.copy)
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_Boolean' WHERE FOID IN (
'MPR_ArchivalDocumentLine_filing', 'MPR_ArchivalDocumentLine_upload', 'MPR_ArchivalDocument_filingVisual',
'MPR_ArchivalObject_initial', 'MPR_DocumentAttachment_documentStatus', 'MPR_DocumentAttachment_filing',
'MPR_DocumentAttachment_upload', 'MPR_DocumentDirectory_filingVisual', 'MPR_DocumentDirectory_isPublic',
'MPR_DocumentDirectory_leaf', 'MPR_DocumentGrade_visual', 'MPR_DocumentManagerSetLine_filing',
'MPR_DocumentManagerSetLine_upload', 'MPR_DocumentSetCompanyCode_quoteOrgUnitCode', 'MPR_DocumentSetProjectCode_quoteProjectCode');
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_Decimal', FLENGTH = 28, FSCALE = 10 WHERE FOID IN (
'MPR_ArchivalObjectLine_usedQty', 'MPR_DocumentAppraisalLine_usedQty');
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_Integer' WHERE FOID IN (
'MPR_ArchivalDocumentLine_fileSize', 'MPR_ArchivalDocumentLine_index', 'MPR_ArchivalDocumentLine_status',
'MPR_ArchivalDocumentLine_voucherCode', 'MPR_ArchivalDocument_status', 'MPR_ArchivalDocument_vocherSource',
'MPR_ArchivalObjectLine_index', 'MPR_ArchivalObjectLine_objectCount', 'MPR_ArchivalObjectLine_status',
'MPR_ArchivalObject_status', 'MPR_ArchivalObject_vocherSource', 'MPR_BorrowApp_borrowType', 'MPR_BorrowApp_status',
'MPR_BorrowApp_vocherSource', 'MPR_BorrowRegist_status', 'MPR_DocumentAppraisalLine_appraisalNumber',
'MPR_DocumentAppraisalLine_confirmResult', 'MPR_DocumentAppraisalLine_index', 'MPR_DocumentAppraisalLine_objectNumber',
'MPR_DocumentAppraisalLine_status', 'MPR_DocumentAppraisalLine_stockYear', 'MPR_DocumentAppraisal_appraisalType',
'MPR_DocumentAppraisal_status', 'MPR_DocumentAppraisal_vocherSource', 'MPR_DocumentAttachment_filesize',
'MPR_DocumentAttachment_index', 'MPR_DocumentAttachment_status', 'MPR_DocumentAttachment_voucherCode',
'MPR_DocumentAuthorize_status', 'MPR_DocumentCodeSetting_serialLength', 'MPR_DocumentCodeSetting_status',
'MPR_DocumentDirectory_orderID', 'MPR_DocumentDirectory_status', 'MPR_DocumentGenerativeRule_index',
'MPR_DocumentGenerativeRule_name', 'MPR_DocumentGenerativeRule_status', 'MPR_DocumentGrade_status',
'MPR_DocumentManagerSetCompanyDir_index', 'MPR_DocumentManagerSetCompanyDir_status', 'MPR_DocumentManagerSetLine_index',
'MPR_DocumentManagerSetLine_status', 'MPR_DocumentManagerSetTypeLine_index', 'MPR_DocumentManagerSetTypeLine_status',
'MPR_DocumentManagerSet_status', 'MPR_DocumentRole_status', 'MPR_DocumentSetCompanyCode_index',
'MPR_DocumentSetCompanyCode_status', 'MPR_DocumentSetProjectCode_index', 'MPR_DocumentSetProjectCode_status',
'MPR_StockTime_status', 'MPR_StockTime_stockTime');
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_String', FLENGTH = 2000 WHERE FOID IN (
'MPR_ArchivalDocumentLine_activitycode', 'MPR_ArchivalDocumentLine_auditMan', 'MPR_ArchivalDocumentLine_auditOrg',
'MPR_ArchivalDocumentLine_directory', 'MPR_ArchivalDocumentLine_documentCode', 'MPR_ArchivalDocumentLine_documentGrade',
'MPR_ArchivalDocumentLine_documentType', 'MPR_ArchivalDocumentLine_editOrg', 'MPR_ArchivalDocumentLine_fileExt',
'MPR_ArchivalDocumentLine_fileName', 'MPR_ArchivalDocumentLine_ftp', 'MPR_ArchivalDocumentLine_gestorName',
'MPR_ArchivalDocumentLine_md5', 'MPR_ArchivalDocumentLine_realName', 'MPR_ArchivalDocumentLine_relClassCode',
'MPR_ArchivalDocumentLine_relOid', 'MPR_ArchivalDocumentLine_remark', 'MPR_ArchivalDocumentLine_source',
'MPR_ArchivalDocumentLine_srcDoc', 'MPR_ArchivalDocumentLine_stockTime', 'MPR_ArchivalDocumentLine_tabName',
'MPR_ArchivalDocument_handler', 'MPR_ArchivalDocument_remark', 'MPR_ArchivalDocument_srcMActivityOid',
'MPR_ArchivalDocument_srcMClassOid', 'MPR_ArchivalDocument_srcVoucherID', 'MPR_ArchivalDocument_srcVoucherOid',
'MPR_ArchivalDocument_voucherID', 'MPR_ArchivalObjectLine_documentCode', 'MPR_ArchivalObjectLine_fileName',
'MPR_ArchivalObjectLine_filingVisual', 'MPR_ArchivalObjectLine_objectLocation', 'MPR_ArchivalObjectLine_srcVoucherLineOid',
'MPR_ArchivalObject_handler', 'MPR_ArchivalObject_remark', 'MPR_ArchivalObject_srcMActivityOid',
'MPR_ArchivalObject_srcMClassOid', 'MPR_ArchivalObject_srcVoucherID', 'MPR_ArchivalObject_srcVoucherOid',
'MPR_ArchivalObject_voucherID', 'MPR_BorrowApp_fileName', 'MPR_BorrowApp_handler', 'MPR_BorrowApp_remark',
'MPR_BorrowApp_srcMActivityOid', 'MPR_BorrowApp_srcMClassOid', 'MPR_BorrowApp_srcVoucherID', 'MPR_BorrowApp_srcVoucherOid',
'MPR_BorrowApp_voucherID', 'MPR_BorrowRegist_borrowAppOid', 'MPR_BorrowRegist_borrowRemark', 'MPR_BorrowRegist_code',
'MPR_BorrowRegist_englishName', 'MPR_BorrowRegist_name', 'MPR_BorrowRegist_remark', 'MPR_BorrowRegist_returnRemark',
'MPR_DocumentAppraisalLine_documentCodeStr', 'MPR_DocumentAppraisalLine_fileName', 'MPR_DocumentAppraisalLine_srcVoucherLineOid',
'MPR_DocumentAppraisal_handler', 'MPR_DocumentAppraisal_remark', 'MPR_DocumentAppraisal_srcMActivityOid',
'MPR_DocumentAppraisal_srcMClassOid', 'MPR_DocumentAppraisal_srcVoucherID', 'MPR_DocumentAppraisal_srcVoucherOid',
'MPR_DocumentAppraisal_voucherID', 'MPR_DocumentAttachment_auditMan', 'MPR_DocumentAttachment_auditOrg',
'MPR_DocumentAttachment_directory', 'MPR_DocumentAttachment_documentCode', 'MPR_DocumentAttachment_documentGrade',
'MPR_DocumentAttachment_editOrg', 'MPR_DocumentAttachment_fileext', 'MPR_DocumentAttachment_filename',
'MPR_DocumentAttachment_gestorName', 'MPR_DocumentAttachment_realName', 'MPR_DocumentAttachment_relClassCode',
'MPR_DocumentAttachment_relOid', 'MPR_DocumentAttachment_remark', 'MPR_DocumentAttachment_source',
'MPR_DocumentAttachment_stringFile', 'MPR_DocumentAttachment_voucheroid', 'MPR_DocumentAuthorize_authorizedDepartment',
'MPR_DocumentAuthorize_authorizedDirectory', 'MPR_DocumentAuthorize_authorizedDocument',
'MPR_DocumentAuthorize_authorizedDocumentFile', 'MPR_DocumentAuthorize_authorizedDocumentType',
'MPR_DocumentAuthorize_authorizedObject', 'MPR_DocumentAuthorize_authorizedObjectType', 'MPR_DocumentAuthorize_authorizedRole',
'MPR_DocumentAuthorize_authorizedStaff', 'MPR_DocumentAuthorize_code', 'MPR_DocumentAuthorize_companyOrProject',
'MPR_DocumentAuthorize_companyProjectOid', 'MPR_DocumentAuthorize_englishName', 'MPR_DocumentAuthorize_name',
'MPR_DocumentAuthorize_remark', 'MPR_DocumentCodeSetting_code', 'MPR_DocumentCodeSetting_electronDocument',
'MPR_DocumentCodeSetting_englishName', 'MPR_DocumentCodeSetting_entityDocument', 'MPR_DocumentCodeSetting_name',
'MPR_DocumentCodeSetting_remark', 'MPR_DocumentDirectory_code', 'MPR_DocumentDirectory_englishName',
'MPR_DocumentDirectory_fullName', 'MPR_DocumentDirectory_name', 'MPR_DocumentDirectory_relClassCode',
'MPR_DocumentDirectory_relOid', 'MPR_DocumentDirectory_remark', 'MPR_DocumentDirectory_struId', 'MPR_DocumentGrade_code',
'MPR_DocumentGrade_englishName', 'MPR_DocumentGrade_name', 'MPR_DocumentGrade_remark', 'MPR_DocumentManagerSetLine_docRemark',
'MPR_DocumentManagerSetLine_documentGradeOid', 'MPR_DocumentManagerSetLine_documentListOid',
'MPR_DocumentManagerSetLine_stockTimeOid', 'MPR_DocumentManagerSetTypeLine_name', 'MPR_DocumentManagerSet_code',
'MPR_DocumentManagerSet_englishName', 'MPR_DocumentManagerSet_name', 'MPR_DocumentManagerSet_remark',
'MPR_DocumentRole_directory', 'MPR_DocumentRole_directoryCode', 'MPR_DocumentRole_directoryOid', 'MPR_DocumentRole_docCode',
'MPR_DocumentRole_docName', 'MPR_DocumentRole_docOid', 'MPR_DocumentRole_struid', 'MPR_DocumentSetCompanyCode_documentCode',
'MPR_DocumentSetProjectCode_documentCode', 'MPR_StockTime_code', 'MPR_StockTime_englishName', 'MPR_StockTime_name',
'MPR_StockTime_remark');
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_String', FLENGTH = 8000 WHERE FOID IN (
'MPR_ArchivalDocumentLine_info', 'MPR_ArchivalDocumentLine_path', 'MPR_ArchivalObjectLine_content');
