-- Class metadata of 007_evlaren (run once on first start after config/db/data.sql): TMProject/TMPackage of
-- its modules, one TMClass per mapped value object (FCODE = VO name without VO, FPACKAGENAME = VO package
-- without .vo, FTABLENAME its table), a TMProperty row for each mapped property (MPR_<Code>_<property>)
-- and a TMRelation for each reference (kind 1) and detail or attachment set (kind 2) (MR_<Code>_<property>).

INSERT INTO TMPROJECT (FOID, FCODE, FNAME, FSIMPLENAME, FGENERAL) VALUES ('MP_servicemanagement', 'servicemanagement', 'servicemanagement', 'servicemanagement', 0);
INSERT INTO TMPACKAGE (FOID, FCODE, FNAME, FSTRUTID, FMPROJECT, FLEAF, FROOT, FVISIBLE, FORDER, FMMODELTYPECON) VALUES ('MK_org_evlaren_servicemanagement', 'org.evlaren.servicemanagement', 'servicemanagement', '1029', 'MP_servicemanagement', 0, 1, 1, 1, 1);
INSERT INTO TMPACKAGE (FOID, FCODE, FNAME, FSTRUTID, FMPROJECT, FLEAF, FROOT, FVISIBLE, FORDER, FMMODELTYPECON) VALUES ('MK_org_evlaren_servicemanagement_basedata', 'org.evlaren.servicemanagement.basedata', 'basedata', '10290001', 'MP_servicemanagement', 1, 0, 1, 1, 1);
INSERT INTO TMPACKAGE (FOID, FCODE, FNAME, FSTRUTID, FMPROJECT, FLEAF, FROOT, FVISIBLE, FORDER, FMMODELTYPECON) VALUES ('MK_org_evlaren_servicemanagement_clientcomplaintmanage', 'org.evlaren.servicemanagement.clientcomplaintmanage', 'clientcomplaintmanage', '10290002', 'MP_servicemanagement', 1, 0, 1, 1, 1);
INSERT INTO TMPACKAGE (FOID, FCODE, FNAME, FSTRUTID, FMPROJECT, FLEAF, FROOT, FVISIBLE, FORDER, FMMODELTYPECON) VALUES ('MK_org_evlaren_servicemanagement_clientquestionmanage', 'org.evlaren.servicemanagement.clientquestionmanage', 'clientquestionmanage', '10290003', 'MP_servicemanagement', 1, 0, 1, 1, 1);
INSERT INTO TMPACKAGE (FOID, FCODE, FNAME, FSTRUTID, FMPROJECT, FLEAF, FROOT, FVISIBLE, FORDER, FMMODELTYPECON) VALUES ('MK_org_evlaren_servicemanagement_hazardwarning', 'org.evlaren.servicemanagement.hazardwarning', 'hazardwarning', '10290004', 'MP_servicemanagement', 1, 0, 1, 1, 1);
INSERT INTO TMPACKAGE (FOID, FCODE, FNAME, FSTRUTID, FMPROJECT, FLEAF, FROOT, FVISIBLE, FORDER, FMMODELTYPECON) VALUES ('MK_org_evlaren_servicemanagement_roommaintainmanage', 'org.evlaren.servicemanagement.roommaintainmanage', 'roommaintainmanage', '10290005', 'MP_servicemanagement', 1, 0, 1, 1, 1);
INSERT INTO TMPACKAGE (FOID, FCODE, FNAME, FSTRUTID, FMPROJECT, FLEAF, FROOT, FVISIBLE, FORDER, FMMODELTYPECON) VALUES ('MK_org_evlaren_servicemanagement_salesservicemanage', 'org.evlaren.servicemanagement.salesservicemanage', 'salesservicemanage', '10290006', 'MP_servicemanagement', 1, 0, 1, 1, 1);
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ComplainVoucherFileLine', 'ComplainVoucherFileLine', 'ComplainVoucherFileLine', 'org.evlaren.crm.service', 'TCOMPLAINVOUCHERFILELINE', 'MK_org_evlaren_crm_service', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ComplainVoucherFileLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ComplainVoucherFileLine'),
('MPR_ComplainVoucherFileLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ComplainVoucherFileLine'),
('MPR_ComplainVoucherFileLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ComplainVoucherFileLine'),
('MPR_ComplainVoucherFileLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ComplainVoucherFileLine'),
('MPR_ComplainVoucherFileLine_activitycode', 'activitycode', 'activitycode', 1, 0, 1, 0, 1, 'FACTIVITYCODE', 0, 0, NULL, 'MC_ComplainVoucherFileLine'),
('MPR_ComplainVoucherFileLine_auditMan', 'auditMan', 'auditMan', 1, 0, 1, 0, 1, 'FAUDITMAN', 0, 0, NULL, 'MC_ComplainVoucherFileLine'),
('MPR_ComplainVoucherFileLine_auditOrg', 'auditOrg', 'auditOrg', 1, 0, 1, 0, 1, 'FAUDITORG', 0, 0, NULL, 'MC_ComplainVoucherFileLine'),
('MPR_ComplainVoucherFileLine_completeTime', 'completeTime', 'completeTime', 1, 0, 1, 0, 1, 'FCOMPLETETIME', 0, 0, NULL, 'MC_ComplainVoucherFileLine'),
('MPR_ComplainVoucherFileLine_directory', 'directory', 'directory', 1, 0, 1, 0, 1, 'FDIRECTORY', 0, 0, NULL, 'MC_ComplainVoucherFileLine'),
('MPR_ComplainVoucherFileLine_documentCode', 'documentCode', 'documentCode', 1, 0, 1, 0, 1, 'FDOCUMENTCODE', 0, 0, NULL, 'MC_ComplainVoucherFileLine'),
('MPR_ComplainVoucherFileLine_documentGrade', 'documentGrade', 'documentGrade', 1, 0, 1, 0, 1, 'FDOCUMENTGRADE', 0, 0, NULL, 'MC_ComplainVoucherFileLine'),
('MPR_ComplainVoucherFileLine_documentType', 'documentType', 'documentType', 1, 0, 1, 0, 1, 'FDOCUMENTTYPE', 0, 0, NULL, 'MC_ComplainVoucherFileLine'),
('MPR_ComplainVoucherFileLine_editOrg', 'editOrg', 'editOrg', 1, 0, 1, 0, 1, 'FEDITORG', 0, 0, NULL, 'MC_ComplainVoucherFileLine'),
('MPR_ComplainVoucherFileLine_fileContent', 'fileContent', 'fileContent', 1, 0, 1, 0, 1, 'FFILECONTENT', 0, 0, NULL, 'MC_ComplainVoucherFileLine'),
('MPR_ComplainVoucherFileLine_fileExt', 'fileExt', 'fileExt', 1, 0, 1, 0, 1, 'FFILEEXT', 0, 0, NULL, 'MC_ComplainVoucherFileLine'),
('MPR_ComplainVoucherFileLine_fileName', 'fileName', 'fileName', 1, 0, 1, 0, 1, 'FFILENAME', 0, 0, NULL, 'MC_ComplainVoucherFileLine'),
('MPR_ComplainVoucherFileLine_fileSize', 'fileSize', 'fileSize', 1, 0, 1, 0, 1, 'FFILESIZE', 0, 0, NULL, 'MC_ComplainVoucherFileLine'),
('MPR_ComplainVoucherFileLine_filing', 'filing', 'filing', 1, 0, 1, 0, 1, 'FFILING', 0, 0, NULL, 'MC_ComplainVoucherFileLine'),
('MPR_ComplainVoucherFileLine_ftp', 'ftp', 'ftp', 1, 0, 1, 0, 1, 'FFTP', 0, 0, NULL, 'MC_ComplainVoucherFileLine'),
('MPR_ComplainVoucherFileLine_gestorName', 'gestorName', 'gestorName', 1, 0, 1, 0, 1, 'FGESTORNAME', 0, 0, NULL, 'MC_ComplainVoucherFileLine'),
('MPR_ComplainVoucherFileLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_ComplainVoucherFileLine'),
('MPR_ComplainVoucherFileLine_info', 'info', 'info', 1, 0, 1, 0, 1, 'FINFO', 0, 0, NULL, 'MC_ComplainVoucherFileLine'),
('MPR_ComplainVoucherFileLine_md5', 'md5', 'md5', 1, 0, 1, 0, 1, 'FMD5', 0, 0, NULL, 'MC_ComplainVoucherFileLine'),
('MPR_ComplainVoucherFileLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_ComplainVoucherFileLine_parent', 'MC_ComplainVoucherFileLine'),
('MPR_ComplainVoucherFileLine_path', 'path', 'path', 1, 0, 1, 0, 1, 'FPATH', 0, 0, NULL, 'MC_ComplainVoucherFileLine'),
('MPR_ComplainVoucherFileLine_realName', 'realName', 'realName', 1, 0, 1, 0, 1, 'FREALNAME', 0, 0, NULL, 'MC_ComplainVoucherFileLine'),
('MPR_ComplainVoucherFileLine_relClassCode', 'relClassCode', 'relClassCode', 1, 0, 1, 0, 1, 'FRELCLASSCODE', 0, 0, NULL, 'MC_ComplainVoucherFileLine'),
('MPR_ComplainVoucherFileLine_relOid', 'relOid', 'relOid', 1, 0, 1, 0, 1, 'FRELOID', 0, 0, NULL, 'MC_ComplainVoucherFileLine'),
('MPR_ComplainVoucherFileLine_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_ComplainVoucherFileLine'),
('MPR_ComplainVoucherFileLine_source', 'source', 'source', 1, 0, 1, 0, 1, 'FSOURCE', 0, 0, NULL, 'MC_ComplainVoucherFileLine'),
('MPR_ComplainVoucherFileLine_srcDoc', 'srcDoc', 'srcDoc', 1, 0, 1, 0, 1, 'FSRCDOC', 0, 0, NULL, 'MC_ComplainVoucherFileLine'),
('MPR_ComplainVoucherFileLine_srcMClass', 'srcMClass', 'srcMClass', 1, 0, 1, 0, 1, 'FSRCMCLASS', 0, 0, NULL, 'MC_ComplainVoucherFileLine'),
('MPR_ComplainVoucherFileLine_stockTime', 'stockTime', 'stockTime', 1, 0, 1, 0, 1, 'FSTOCKTIME', 0, 0, NULL, 'MC_ComplainVoucherFileLine'),
('MPR_ComplainVoucherFileLine_tabName', 'tabName', 'tabName', 1, 0, 1, 0, 1, 'FTABNAME', 0, 0, NULL, 'MC_ComplainVoucherFileLine'),
('MPR_ComplainVoucherFileLine_upload', 'upload', 'upload', 1, 0, 1, 0, 1, 'FUPLOAD', 0, 0, NULL, 'MC_ComplainVoucherFileLine'),
('MPR_ComplainVoucherFileLine_versionDate', 'versionDate', 'versionDate', 1, 0, 1, 0, 1, 'FVERSIONDATE', 0, 0, NULL, 'MC_ComplainVoucherFileLine'),
('MPR_ComplainVoucherFileLine_voucher', 'voucher', 'voucher', 1, 0, 1, 0, 1, 'FVOUCHEROID', 0, 0, 'MR_ComplainVoucherFileLine_voucher', 'MC_ComplainVoucherFileLine'),
('MPR_ComplainVoucherFileLine_voucherCode', 'voucherCode', 'voucherCode', 1, 0, 1, 0, 1, 'FVOUCHERCODE', 0, 0, NULL, 'MC_ComplainVoucherFileLine'),
('MPR_ComplainVoucherFileLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ComplainVoucherFileLine_creator', 'MC_ComplainVoucherFileLine'),
('MPR_ComplainVoucherFileLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ComplainVoucherFileLine_company', 'MC_ComplainVoucherFileLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ComplainVoucherPenaltyLine', 'ComplainVoucherPenaltyLine', 'ComplainVoucherPenaltyLine', 'org.evlaren.crm.service', 'TCOMPLAINVOUCHERPENALTYLINE', 'MK_org_evlaren_crm_service', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ComplainVoucherPenaltyLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ComplainVoucherPenaltyLine'),
('MPR_ComplainVoucherPenaltyLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ComplainVoucherPenaltyLine'),
('MPR_ComplainVoucherPenaltyLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ComplainVoucherPenaltyLine'),
('MPR_ComplainVoucherPenaltyLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ComplainVoucherPenaltyLine'),
('MPR_ComplainVoucherPenaltyLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_ComplainVoucherPenaltyLine'),
('MPR_ComplainVoucherPenaltyLine_noticeType', 'noticeType', 'noticeType', 1, 0, 1, 0, 1, 'FNOTICETYPE', 0, 0, NULL, 'MC_ComplainVoucherPenaltyLine'),
('MPR_ComplainVoucherPenaltyLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_ComplainVoucherPenaltyLine_parent', 'MC_ComplainVoucherPenaltyLine'),
('MPR_ComplainVoucherPenaltyLine_penaltyAmount', 'penaltyAmount', 'penaltyAmount', 1, 0, 1, 0, 1, 'FPENALTYAMOUNT', 0, 0, NULL, 'MC_ComplainVoucherPenaltyLine'),
('MPR_ComplainVoucherPenaltyLine_penaltyReason', 'penaltyReason', 'penaltyReason', 1, 0, 1, 0, 1, 'FPENALTYREASON', 0, 0, NULL, 'MC_ComplainVoucherPenaltyLine'),
('MPR_ComplainVoucherPenaltyLine_registerDate', 'registerDate', 'registerDate', 1, 0, 1, 0, 1, 'FREGISTERDATE', 0, 0, NULL, 'MC_ComplainVoucherPenaltyLine'),
('MPR_ComplainVoucherPenaltyLine_registerMan', 'registerMan', 'registerMan', 1, 0, 1, 0, 1, 'FREGISTERMAN', 0, 0, NULL, 'MC_ComplainVoucherPenaltyLine'),
('MPR_ComplainVoucherPenaltyLine_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_ComplainVoucherPenaltyLine'),
('MPR_ComplainVoucherPenaltyLine_repairUnit', 'repairUnit', 'repairUnit', 1, 0, 1, 0, 1, 'FREPAIRUNIT', 0, 0, 'MR_ComplainVoucherPenaltyLine_repairUnit', 'MC_ComplainVoucherPenaltyLine'),
('MPR_ComplainVoucherPenaltyLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_ComplainVoucherPenaltyLine'),
('MPR_ComplainVoucherPenaltyLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_ComplainVoucherPenaltyLine'),
('MPR_ComplainVoucherPenaltyLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ComplainVoucherPenaltyLine_creator', 'MC_ComplainVoucherPenaltyLine'),
('MPR_ComplainVoucherPenaltyLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ComplainVoucherPenaltyLine_company', 'MC_ComplainVoucherPenaltyLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ComplainVoucherProcessLine', 'ComplainVoucherProcessLine', 'ComplainVoucherProcessLine', 'org.evlaren.crm.service', 'TCOMPLAINVOUCHERPROCESSLINE', 'MK_org_evlaren_crm_service', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ComplainVoucherProcessLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ComplainVoucherProcessLine'),
('MPR_ComplainVoucherProcessLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ComplainVoucherProcessLine'),
('MPR_ComplainVoucherProcessLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ComplainVoucherProcessLine'),
('MPR_ComplainVoucherProcessLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ComplainVoucherProcessLine'),
('MPR_ComplainVoucherProcessLine_customerAttitude', 'customerAttitude', 'customerAttitude', 1, 0, 1, 0, 1, 'FCUSTOMERATTITUDE', 0, 0, NULL, 'MC_ComplainVoucherProcessLine'),
('MPR_ComplainVoucherProcessLine_handleDate', 'handleDate', 'handleDate', 1, 0, 1, 0, 1, 'FHANDLEDATE', 0, 0, NULL, 'MC_ComplainVoucherProcessLine'),
('MPR_ComplainVoucherProcessLine_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_ComplainVoucherProcessLine'),
('MPR_ComplainVoucherProcessLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_ComplainVoucherProcessLine'),
('MPR_ComplainVoucherProcessLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_ComplainVoucherProcessLine_parent', 'MC_ComplainVoucherProcessLine'),
('MPR_ComplainVoucherProcessLine_processContent', 'processContent', 'processContent', 1, 0, 1, 0, 1, 'FPROCESSCONTENT', 0, 0, NULL, 'MC_ComplainVoucherProcessLine'),
('MPR_ComplainVoucherProcessLine_processDate', 'processDate', 'processDate', 1, 0, 1, 0, 1, 'FPROCESSDATE', 0, 0, NULL, 'MC_ComplainVoucherProcessLine'),
('MPR_ComplainVoucherProcessLine_processMan', 'processMan', 'processMan', 1, 0, 1, 0, 1, 'FPROCESSMAN', 0, 0, NULL, 'MC_ComplainVoucherProcessLine'),
('MPR_ComplainVoucherProcessLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_ComplainVoucherProcessLine'),
('MPR_ComplainVoucherProcessLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_ComplainVoucherProcessLine'),
('MPR_ComplainVoucherProcessLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ComplainVoucherProcessLine_creator', 'MC_ComplainVoucherProcessLine'),
('MPR_ComplainVoucherProcessLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ComplainVoucherProcessLine_company', 'MC_ComplainVoucherProcessLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ComplainVoucherReparationsLine', 'ComplainVoucherReparationsLine', 'ComplainVoucherReparationsLine', 'org.evlaren.crm.service', 'TCOMPLAINVOUCHERREPARATIONSLINE', 'MK_org_evlaren_crm_service', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ComplainVoucherReparationsLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ComplainVoucherReparationsLine'),
('MPR_ComplainVoucherReparationsLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ComplainVoucherReparationsLine'),
('MPR_ComplainVoucherReparationsLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ComplainVoucherReparationsLine'),
('MPR_ComplainVoucherReparationsLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ComplainVoucherReparationsLine'),
('MPR_ComplainVoucherReparationsLine_dutyAmount', 'dutyAmount', 'dutyAmount', 1, 0, 1, 0, 1, 'FDUTYAMOUNT', 0, 0, NULL, 'MC_ComplainVoucherReparationsLine'),
('MPR_ComplainVoucherReparationsLine_dutyUnit', 'dutyUnit', 'dutyUnit', 1, 0, 1, 0, 1, 'FDUTYUNIT', 0, 0, 'MR_ComplainVoucherReparationsLine_dutyUnit', 'MC_ComplainVoucherReparationsLine'),
('MPR_ComplainVoucherReparationsLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_ComplainVoucherReparationsLine'),
('MPR_ComplainVoucherReparationsLine_linkTel', 'linkTel', 'linkTel', 1, 0, 1, 0, 1, 'FLINKTEL', 0, 0, NULL, 'MC_ComplainVoucherReparationsLine'),
('MPR_ComplainVoucherReparationsLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_ComplainVoucherReparationsLine_parent', 'MC_ComplainVoucherReparationsLine'),
('MPR_ComplainVoucherReparationsLine_reparationsAmount', 'reparationsAmount', 'reparationsAmount', 1, 0, 1, 0, 1, 'FREPARATIONSAMOUNT', 0, 0, NULL, 'MC_ComplainVoucherReparationsLine'),
('MPR_ComplainVoucherReparationsLine_reparationsDate', 'reparationsDate', 'reparationsDate', 1, 0, 1, 0, 1, 'FREPARATIONSDATE', 0, 0, NULL, 'MC_ComplainVoucherReparationsLine'),
('MPR_ComplainVoucherReparationsLine_reparationsMan', 'reparationsMan', 'reparationsMan', 1, 0, 1, 0, 1, 'FREPARATIONSMAN', 0, 0, NULL, 'MC_ComplainVoucherReparationsLine'),
('MPR_ComplainVoucherReparationsLine_reparationsMode', 'reparationsMode', 'reparationsMode', 1, 0, 1, 0, 1, 'FREPARATIONSMODE', 0, 0, NULL, 'MC_ComplainVoucherReparationsLine'),
('MPR_ComplainVoucherReparationsLine_reparationsStatus', 'reparationsStatus', 'reparationsStatus', 1, 0, 1, 0, 1, 'FREPARATIONSSTATUS', 0, 0, NULL, 'MC_ComplainVoucherReparationsLine'),
('MPR_ComplainVoucherReparationsLine_selfAmount', 'selfAmount', 'selfAmount', 1, 0, 1, 0, 1, 'FSELFAMOUNT', 0, 0, NULL, 'MC_ComplainVoucherReparationsLine'),
('MPR_ComplainVoucherReparationsLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_ComplainVoucherReparationsLine'),
('MPR_ComplainVoucherReparationsLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_ComplainVoucherReparationsLine'),
('MPR_ComplainVoucherReparationsLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ComplainVoucherReparationsLine_creator', 'MC_ComplainVoucherReparationsLine'),
('MPR_ComplainVoucherReparationsLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ComplainVoucherReparationsLine_company', 'MC_ComplainVoucherReparationsLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ComplainVoucherRoomLine', 'ComplainVoucherRoomLine', 'ComplainVoucherRoomLine', 'org.evlaren.crm.service', 'TCOMPLAINVOUCHERROOMLINE', 'MK_org_evlaren_crm_service', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ComplainVoucherRoomLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ComplainVoucherRoomLine'),
('MPR_ComplainVoucherRoomLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ComplainVoucherRoomLine'),
('MPR_ComplainVoucherRoomLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ComplainVoucherRoomLine'),
('MPR_ComplainVoucherRoomLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ComplainVoucherRoomLine'),
('MPR_ComplainVoucherRoomLine_customer', 'customer', 'customer', 1, 0, 1, 0, 1, 'FCUSTOMER', 0, 0, 'MR_ComplainVoucherRoomLine_customer', 'MC_ComplainVoucherRoomLine'),
('MPR_ComplainVoucherRoomLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_ComplainVoucherRoomLine'),
('MPR_ComplainVoucherRoomLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_ComplainVoucherRoomLine_parent', 'MC_ComplainVoucherRoomLine'),
('MPR_ComplainVoucherRoomLine_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_ComplainVoucherRoomLine'),
('MPR_ComplainVoucherRoomLine_room', 'room', 'room', 1, 0, 1, 0, 1, 'FROOM', 0, 0, 'MR_ComplainVoucherRoomLine_room', 'MC_ComplainVoucherRoomLine'),
('MPR_ComplainVoucherRoomLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_ComplainVoucherRoomLine'),
('MPR_ComplainVoucherRoomLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_ComplainVoucherRoomLine'),
('MPR_ComplainVoucherRoomLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ComplainVoucherRoomLine_creator', 'MC_ComplainVoucherRoomLine'),
('MPR_ComplainVoucherRoomLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ComplainVoucherRoomLine_company', 'MC_ComplainVoucherRoomLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ComplainVoucher', 'ComplainVoucher', 'ComplainVoucher', 'org.evlaren.crm.service', 'TCOMPLAINVOUCHER', 'MK_org_evlaren_crm_service', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ComplainVoucher_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ComplainVoucher'),
('MPR_ComplainVoucher_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ComplainVoucher'),
('MPR_ComplainVoucher_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ComplainVoucher'),
('MPR_ComplainVoucher_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ComplainVoucher'),
('MPR_ComplainVoucher_acceptMan', 'acceptMan', 'acceptMan', 1, 0, 1, 0, 1, 'FACCEPTMAN', 0, 0, NULL, 'MC_ComplainVoucher'),
('MPR_ComplainVoucher_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ComplainVoucher_attachments', 'MC_ComplainVoucher'),
('MPR_ComplainVoucher_checkResult', 'checkResult', 'checkResult', 1, 0, 1, 0, 1, 'FCHECKRESULT', 0, 0, NULL, 'MC_ComplainVoucher'),
('MPR_ComplainVoucher_complainAddress', 'complainAddress', 'complainAddress', 1, 0, 1, 0, 1, 'FCOMPLAINADDRESS', 0, 0, NULL, 'MC_ComplainVoucher'),
('MPR_ComplainVoucher_complainContent', 'complainContent', 'complainContent', 1, 0, 1, 0, 1, 'FCOMPLAINCONTENT', 0, 0, NULL, 'MC_ComplainVoucher'),
('MPR_ComplainVoucher_complainLevel', 'complainLevel', 'complainLevel', 1, 0, 1, 0, 1, 'FCOMPLAINLEVEL', 0, 0, 'MR_ComplainVoucher_complainLevel', 'MC_ComplainVoucher'),
('MPR_ComplainVoucher_complainSource', 'complainSource', 'complainSource', 1, 0, 1, 0, 1, 'FCOMPLAINSOURCE', 0, 0, NULL, 'MC_ComplainVoucher'),
('MPR_ComplainVoucher_complainStatus', 'complainStatus', 'complainStatus', 1, 0, 1, 0, 1, 'FCOMPLAINSTATUS', 0, 0, NULL, 'MC_ComplainVoucher'),
('MPR_ComplainVoucher_complainVoucherFileLine', 'complainVoucherFileLine', 'complainVoucherFileLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ComplainVoucher_complainVoucherFileLine', 'MC_ComplainVoucher'),
('MPR_ComplainVoucher_complainVoucherPenaltyLine', 'complainVoucherPenaltyLine', 'complainVoucherPenaltyLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ComplainVoucher_complainVoucherPenaltyLine', 'MC_ComplainVoucher'),
('MPR_ComplainVoucher_complainVoucherProcessLine', 'complainVoucherProcessLine', 'complainVoucherProcessLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ComplainVoucher_complainVoucherProcessLine', 'MC_ComplainVoucher'),
('MPR_ComplainVoucher_complainVoucherReparationsLine', 'complainVoucherReparationsLine', 'complainVoucherReparationsLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ComplainVoucher_complainVoucherReparationsLine', 'MC_ComplainVoucher'),
('MPR_ComplainVoucher_complainVoucherRoomLine', 'complainVoucherRoomLine', 'complainVoucherRoomLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ComplainVoucher_complainVoucherRoomLine', 'MC_ComplainVoucher'),
('MPR_ComplainVoucher_finish', 'finish', 'finish', 1, 0, 1, 0, 1, 'FFINISH', 0, 0, NULL, 'MC_ComplainVoucher'),
('MPR_ComplainVoucher_finishDate', 'finishDate', 'finishDate', 1, 0, 1, 0, 1, 'FFINISHDATE', 0, 0, NULL, 'MC_ComplainVoucher'),
('MPR_ComplainVoucher_fitmentStatus', 'fitmentStatus', 'fitmentStatus', 1, 0, 1, 0, 1, 'FFITMENTSTATUS', 0, 0, NULL, 'MC_ComplainVoucher'),
('MPR_ComplainVoucher_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_ComplainVoucher_gestor', 'MC_ComplainVoucher'),
('MPR_ComplainVoucher_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_ComplainVoucher'),
('MPR_ComplainVoucher_issueCatagory', 'issueCatagory', 'issueCatagory', 1, 0, 1, 0, 1, 'FISSUECATAGORY', 0, 0, 'MR_ComplainVoucher_issueCatagory', 'MC_ComplainVoucher'),
('MPR_ComplainVoucher_joinDate', 'joinDate', 'joinDate', 1, 0, 1, 0, 1, 'FJOINDATE', 0, 0, NULL, 'MC_ComplainVoucher'),
('MPR_ComplainVoucher_linkAddress', 'linkAddress', 'linkAddress', 1, 0, 1, 0, 1, 'FLINKADDRESS', 0, 0, NULL, 'MC_ComplainVoucher'),
('MPR_ComplainVoucher_linkMan', 'linkMan', 'linkMan', 1, 0, 1, 0, 1, 'FLINKMAN', 0, 0, NULL, 'MC_ComplainVoucher'),
('MPR_ComplainVoucher_linkTel', 'linkTel', 'linkTel', 1, 0, 1, 0, 1, 'FLINKTEL', 0, 0, NULL, 'MC_ComplainVoucher'),
('MPR_ComplainVoucher_payment', 'payment', 'payment', 1, 0, 1, 0, 1, 'FPAYMENT', 0, 0, NULL, 'MC_ComplainVoucher'),
('MPR_ComplainVoucher_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_ComplainVoucher_project', 'MC_ComplainVoucher'),
('MPR_ComplainVoucher_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_ComplainVoucher'),
('MPR_ComplainVoucher_reparations', 'reparations', 'reparations', 1, 0, 1, 0, 1, 'FREPARATIONS', 0, 0, NULL, 'MC_ComplainVoucher'),
('MPR_ComplainVoucher_reparationsAmount', 'reparationsAmount', 'reparationsAmount', 1, 0, 1, 0, 1, 'FREPARATIONSAMOUNT', 0, 0, NULL, 'MC_ComplainVoucher'),
('MPR_ComplainVoucher_reparationsMode', 'reparationsMode', 'reparationsMode', 1, 0, 1, 0, 1, 'FREPARATIONSMODE', 0, 0, NULL, 'MC_ComplainVoucher'),
('MPR_ComplainVoucher_requireReplyDate', 'requireReplyDate', 'requireReplyDate', 1, 0, 1, 0, 1, 'FREQUIREREPLYDATE', 0, 0, NULL, 'MC_ComplainVoucher'),
('MPR_ComplainVoucher_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_ComplainVoucher'),
('MPR_ComplainVoucher_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_ComplainVoucher'),
('MPR_ComplainVoucher_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_ComplainVoucher'),
('MPR_ComplainVoucher_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_ComplainVoucher'),
('MPR_ComplainVoucher_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_ComplainVoucher'),
('MPR_ComplainVoucher_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_ComplainVoucher'),
('MPR_ComplainVoucher_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_ComplainVoucher'),
('MPR_ComplainVoucher_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ComplainVoucher_creator', 'MC_ComplainVoucher'),
('MPR_ComplainVoucher_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ComplainVoucher_company', 'MC_ComplainVoucher');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ReceptionVoucherFileLine', 'ReceptionVoucherFileLine', 'ReceptionVoucherFileLine', 'org.evlaren.crm.service', 'TRECEPTIONVOUCHERFILELINE', 'MK_org_evlaren_crm_service', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ReceptionVoucherFileLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ReceptionVoucherFileLine'),
('MPR_ReceptionVoucherFileLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ReceptionVoucherFileLine'),
('MPR_ReceptionVoucherFileLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ReceptionVoucherFileLine'),
('MPR_ReceptionVoucherFileLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ReceptionVoucherFileLine'),
('MPR_ReceptionVoucherFileLine_activitycode', 'activitycode', 'activitycode', 1, 0, 1, 0, 1, 'FACTIVITYCODE', 0, 0, NULL, 'MC_ReceptionVoucherFileLine'),
('MPR_ReceptionVoucherFileLine_auditMan', 'auditMan', 'auditMan', 1, 0, 1, 0, 1, 'FAUDITMAN', 0, 0, NULL, 'MC_ReceptionVoucherFileLine'),
('MPR_ReceptionVoucherFileLine_auditOrg', 'auditOrg', 'auditOrg', 1, 0, 1, 0, 1, 'FAUDITORG', 0, 0, NULL, 'MC_ReceptionVoucherFileLine'),
('MPR_ReceptionVoucherFileLine_completeTime', 'completeTime', 'completeTime', 1, 0, 1, 0, 1, 'FCOMPLETETIME', 0, 0, NULL, 'MC_ReceptionVoucherFileLine'),
('MPR_ReceptionVoucherFileLine_directory', 'directory', 'directory', 1, 0, 1, 0, 1, 'FDIRECTORY', 0, 0, NULL, 'MC_ReceptionVoucherFileLine'),
('MPR_ReceptionVoucherFileLine_documentCode', 'documentCode', 'documentCode', 1, 0, 1, 0, 1, 'FDOCUMENTCODE', 0, 0, NULL, 'MC_ReceptionVoucherFileLine'),
('MPR_ReceptionVoucherFileLine_documentGrade', 'documentGrade', 'documentGrade', 1, 0, 1, 0, 1, 'FDOCUMENTGRADE', 0, 0, NULL, 'MC_ReceptionVoucherFileLine'),
('MPR_ReceptionVoucherFileLine_documentType', 'documentType', 'documentType', 1, 0, 1, 0, 1, 'FDOCUMENTTYPE', 0, 0, NULL, 'MC_ReceptionVoucherFileLine'),
('MPR_ReceptionVoucherFileLine_editOrg', 'editOrg', 'editOrg', 1, 0, 1, 0, 1, 'FEDITORG', 0, 0, NULL, 'MC_ReceptionVoucherFileLine'),
('MPR_ReceptionVoucherFileLine_fileContent', 'fileContent', 'fileContent', 1, 0, 1, 0, 1, 'FFILECONTENT', 0, 0, NULL, 'MC_ReceptionVoucherFileLine'),
('MPR_ReceptionVoucherFileLine_fileExt', 'fileExt', 'fileExt', 1, 0, 1, 0, 1, 'FFILEEXT', 0, 0, NULL, 'MC_ReceptionVoucherFileLine'),
('MPR_ReceptionVoucherFileLine_fileName', 'fileName', 'fileName', 1, 0, 1, 0, 1, 'FFILENAME', 0, 0, NULL, 'MC_ReceptionVoucherFileLine'),
('MPR_ReceptionVoucherFileLine_fileSize', 'fileSize', 'fileSize', 1, 0, 1, 0, 1, 'FFILESIZE', 0, 0, NULL, 'MC_ReceptionVoucherFileLine'),
('MPR_ReceptionVoucherFileLine_filing', 'filing', 'filing', 1, 0, 1, 0, 1, 'FFILING', 0, 0, NULL, 'MC_ReceptionVoucherFileLine'),
('MPR_ReceptionVoucherFileLine_ftp', 'ftp', 'ftp', 1, 0, 1, 0, 1, 'FFTP', 0, 0, NULL, 'MC_ReceptionVoucherFileLine'),
('MPR_ReceptionVoucherFileLine_gestorName', 'gestorName', 'gestorName', 1, 0, 1, 0, 1, 'FGESTORNAME', 0, 0, NULL, 'MC_ReceptionVoucherFileLine'),
('MPR_ReceptionVoucherFileLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_ReceptionVoucherFileLine'),
('MPR_ReceptionVoucherFileLine_info', 'info', 'info', 1, 0, 1, 0, 1, 'FINFO', 0, 0, NULL, 'MC_ReceptionVoucherFileLine'),
('MPR_ReceptionVoucherFileLine_md5', 'md5', 'md5', 1, 0, 1, 0, 1, 'FMD5', 0, 0, NULL, 'MC_ReceptionVoucherFileLine'),
('MPR_ReceptionVoucherFileLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_ReceptionVoucherFileLine_parent', 'MC_ReceptionVoucherFileLine'),
('MPR_ReceptionVoucherFileLine_path', 'path', 'path', 1, 0, 1, 0, 1, 'FPATH', 0, 0, NULL, 'MC_ReceptionVoucherFileLine'),
('MPR_ReceptionVoucherFileLine_realName', 'realName', 'realName', 1, 0, 1, 0, 1, 'FREALNAME', 0, 0, NULL, 'MC_ReceptionVoucherFileLine'),
('MPR_ReceptionVoucherFileLine_relClassCode', 'relClassCode', 'relClassCode', 1, 0, 1, 0, 1, 'FRELCLASSCODE', 0, 0, NULL, 'MC_ReceptionVoucherFileLine'),
('MPR_ReceptionVoucherFileLine_relOid', 'relOid', 'relOid', 1, 0, 1, 0, 1, 'FRELOID', 0, 0, NULL, 'MC_ReceptionVoucherFileLine'),
('MPR_ReceptionVoucherFileLine_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_ReceptionVoucherFileLine'),
('MPR_ReceptionVoucherFileLine_source', 'source', 'source', 1, 0, 1, 0, 1, 'FSOURCE', 0, 0, NULL, 'MC_ReceptionVoucherFileLine'),
('MPR_ReceptionVoucherFileLine_srcDoc', 'srcDoc', 'srcDoc', 1, 0, 1, 0, 1, 'FSRCDOC', 0, 0, NULL, 'MC_ReceptionVoucherFileLine'),
('MPR_ReceptionVoucherFileLine_srcMClass', 'srcMClass', 'srcMClass', 1, 0, 1, 0, 1, 'FSRCMCLASS', 0, 0, NULL, 'MC_ReceptionVoucherFileLine'),
('MPR_ReceptionVoucherFileLine_stockTime', 'stockTime', 'stockTime', 1, 0, 1, 0, 1, 'FSTOCKTIME', 0, 0, NULL, 'MC_ReceptionVoucherFileLine'),
('MPR_ReceptionVoucherFileLine_tabName', 'tabName', 'tabName', 1, 0, 1, 0, 1, 'FTABNAME', 0, 0, NULL, 'MC_ReceptionVoucherFileLine'),
('MPR_ReceptionVoucherFileLine_upload', 'upload', 'upload', 1, 0, 1, 0, 1, 'FUPLOAD', 0, 0, NULL, 'MC_ReceptionVoucherFileLine'),
('MPR_ReceptionVoucherFileLine_versionDate', 'versionDate', 'versionDate', 1, 0, 1, 0, 1, 'FVERSIONDATE', 0, 0, NULL, 'MC_ReceptionVoucherFileLine'),
('MPR_ReceptionVoucherFileLine_voucher', 'voucher', 'voucher', 1, 0, 1, 0, 1, 'FVOUCHEROID', 0, 0, 'MR_ReceptionVoucherFileLine_voucher', 'MC_ReceptionVoucherFileLine'),
('MPR_ReceptionVoucherFileLine_voucherCode', 'voucherCode', 'voucherCode', 1, 0, 1, 0, 1, 'FVOUCHERCODE', 0, 0, NULL, 'MC_ReceptionVoucherFileLine'),
('MPR_ReceptionVoucherFileLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ReceptionVoucherFileLine_creator', 'MC_ReceptionVoucherFileLine'),
('MPR_ReceptionVoucherFileLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ReceptionVoucherFileLine_company', 'MC_ReceptionVoucherFileLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ReceptionVoucherProcessLine', 'ReceptionVoucherProcessLine', 'ReceptionVoucherProcessLine', 'org.evlaren.crm.service', 'TRECEPTIONVOUCHERPROCESSLINE', 'MK_org_evlaren_crm_service', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ReceptionVoucherProcessLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ReceptionVoucherProcessLine'),
('MPR_ReceptionVoucherProcessLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ReceptionVoucherProcessLine'),
('MPR_ReceptionVoucherProcessLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ReceptionVoucherProcessLine'),
('MPR_ReceptionVoucherProcessLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ReceptionVoucherProcessLine'),
('MPR_ReceptionVoucherProcessLine_customerAttitude', 'customerAttitude', 'customerAttitude', 1, 0, 1, 0, 1, 'FCUSTOMERATTITUDE', 0, 0, NULL, 'MC_ReceptionVoucherProcessLine'),
('MPR_ReceptionVoucherProcessLine_handleDate', 'handleDate', 'handleDate', 1, 0, 1, 0, 1, 'FHANDLEDATE', 0, 0, NULL, 'MC_ReceptionVoucherProcessLine'),
('MPR_ReceptionVoucherProcessLine_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_ReceptionVoucherProcessLine'),
('MPR_ReceptionVoucherProcessLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_ReceptionVoucherProcessLine'),
('MPR_ReceptionVoucherProcessLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_ReceptionVoucherProcessLine_parent', 'MC_ReceptionVoucherProcessLine'),
('MPR_ReceptionVoucherProcessLine_processContent', 'processContent', 'processContent', 1, 0, 1, 0, 1, 'FPROCESSCONTENT', 0, 0, NULL, 'MC_ReceptionVoucherProcessLine'),
('MPR_ReceptionVoucherProcessLine_processDate', 'processDate', 'processDate', 1, 0, 1, 0, 1, 'FPROCESSDATE', 0, 0, NULL, 'MC_ReceptionVoucherProcessLine'),
('MPR_ReceptionVoucherProcessLine_processMan', 'processMan', 'processMan', 1, 0, 1, 0, 1, 'FPROCESSMAN', 0, 0, NULL, 'MC_ReceptionVoucherProcessLine'),
('MPR_ReceptionVoucherProcessLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_ReceptionVoucherProcessLine'),
('MPR_ReceptionVoucherProcessLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_ReceptionVoucherProcessLine'),
('MPR_ReceptionVoucherProcessLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ReceptionVoucherProcessLine_creator', 'MC_ReceptionVoucherProcessLine'),
('MPR_ReceptionVoucherProcessLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ReceptionVoucherProcessLine_company', 'MC_ReceptionVoucherProcessLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ReceptionVoucherRoomLine', 'ReceptionVoucherRoomLine', 'ReceptionVoucherRoomLine', 'org.evlaren.crm.service', 'TRECEPTIONVOUCHERROOMLINE', 'MK_org_evlaren_crm_service', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ReceptionVoucherRoomLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ReceptionVoucherRoomLine'),
('MPR_ReceptionVoucherRoomLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ReceptionVoucherRoomLine'),
('MPR_ReceptionVoucherRoomLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ReceptionVoucherRoomLine'),
('MPR_ReceptionVoucherRoomLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ReceptionVoucherRoomLine'),
('MPR_ReceptionVoucherRoomLine_customer', 'customer', 'customer', 1, 0, 1, 0, 1, 'FCUSTOMER', 0, 0, 'MR_ReceptionVoucherRoomLine_customer', 'MC_ReceptionVoucherRoomLine'),
('MPR_ReceptionVoucherRoomLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_ReceptionVoucherRoomLine'),
('MPR_ReceptionVoucherRoomLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_ReceptionVoucherRoomLine_parent', 'MC_ReceptionVoucherRoomLine'),
('MPR_ReceptionVoucherRoomLine_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_ReceptionVoucherRoomLine'),
('MPR_ReceptionVoucherRoomLine_room', 'room', 'room', 1, 0, 1, 0, 1, 'FROOM', 0, 0, 'MR_ReceptionVoucherRoomLine_room', 'MC_ReceptionVoucherRoomLine'),
('MPR_ReceptionVoucherRoomLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_ReceptionVoucherRoomLine'),
('MPR_ReceptionVoucherRoomLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_ReceptionVoucherRoomLine'),
('MPR_ReceptionVoucherRoomLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ReceptionVoucherRoomLine_creator', 'MC_ReceptionVoucherRoomLine'),
('MPR_ReceptionVoucherRoomLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ReceptionVoucherRoomLine_company', 'MC_ReceptionVoucherRoomLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ReceptionVoucher', 'ReceptionVoucher', 'ReceptionVoucher', 'org.evlaren.crm.service', 'TRECEPTIONVOUCHER', 'MK_org_evlaren_crm_service', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ReceptionVoucher_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ReceptionVoucher'),
('MPR_ReceptionVoucher_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ReceptionVoucher'),
('MPR_ReceptionVoucher_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ReceptionVoucher'),
('MPR_ReceptionVoucher_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ReceptionVoucher'),
('MPR_ReceptionVoucher_acceptDept', 'acceptDept', 'acceptDept', 1, 0, 1, 0, 1, 'FACCEPTDEPT', 0, 0, NULL, 'MC_ReceptionVoucher'),
('MPR_ReceptionVoucher_acceptMan', 'acceptMan', 'acceptMan', 1, 0, 1, 0, 1, 'FACCEPTMAN', 0, 0, NULL, 'MC_ReceptionVoucher'),
('MPR_ReceptionVoucher_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ReceptionVoucher_attachments', 'MC_ReceptionVoucher'),
('MPR_ReceptionVoucher_checkResult', 'checkResult', 'checkResult', 1, 0, 1, 0, 1, 'FCHECKRESULT', 0, 0, NULL, 'MC_ReceptionVoucher'),
('MPR_ReceptionVoucher_closeDate', 'closeDate', 'closeDate', 1, 0, 1, 0, 1, 'FCLOSEDATE', 0, 0, NULL, 'MC_ReceptionVoucher'),
('MPR_ReceptionVoucher_closeMan', 'closeMan', 'closeMan', 1, 0, 1, 0, 1, 'FCLOSEMAN', 0, 0, NULL, 'MC_ReceptionVoucher'),
('MPR_ReceptionVoucher_content', 'content', 'content', 1, 0, 1, 0, 1, 'FCONTENT', 0, 0, NULL, 'MC_ReceptionVoucher'),
('MPR_ReceptionVoucher_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_ReceptionVoucher_gestor', 'MC_ReceptionVoucher'),
('MPR_ReceptionVoucher_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_ReceptionVoucher'),
('MPR_ReceptionVoucher_linkTel', 'linkTel', 'linkTel', 1, 0, 1, 0, 1, 'FLINKTEL', 0, 0, NULL, 'MC_ReceptionVoucher'),
('MPR_ReceptionVoucher_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_ReceptionVoucher_project', 'MC_ReceptionVoucher'),
('MPR_ReceptionVoucher_receptionAddress', 'receptionAddress', 'receptionAddress', 1, 0, 1, 0, 1, 'FRECEPTIONADDRESS', 0, 0, NULL, 'MC_ReceptionVoucher'),
('MPR_ReceptionVoucher_receptionMan', 'receptionMan', 'receptionMan', 1, 0, 1, 0, 1, 'FRECEPTIONMAN', 0, 0, NULL, 'MC_ReceptionVoucher'),
('MPR_ReceptionVoucher_receptionSource', 'receptionSource', 'receptionSource', 1, 0, 1, 0, 1, 'FRECEPTIONSOURCE', 0, 0, NULL, 'MC_ReceptionVoucher'),
('MPR_ReceptionVoucher_receptionStatus', 'receptionStatus', 'receptionStatus', 1, 0, 1, 0, 1, 'FRECEPTIONSTATUS', 0, 0, NULL, 'MC_ReceptionVoucher'),
('MPR_ReceptionVoucher_receptionVoucherFileLine', 'receptionVoucherFileLine', 'receptionVoucherFileLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ReceptionVoucher_receptionVoucherFileLine', 'MC_ReceptionVoucher'),
('MPR_ReceptionVoucher_receptionVoucherProcessLine', 'receptionVoucherProcessLine', 'receptionVoucherProcessLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ReceptionVoucher_receptionVoucherProcessLine', 'MC_ReceptionVoucher'),
('MPR_ReceptionVoucher_receptionVoucherRoomLine', 'receptionVoucherRoomLine', 'receptionVoucherRoomLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ReceptionVoucher_receptionVoucherRoomLine', 'MC_ReceptionVoucher'),
('MPR_ReceptionVoucher_registerTime', 'registerTime', 'registerTime', 1, 0, 1, 0, 1, 'FREGISTERTIME', 0, 0, NULL, 'MC_ReceptionVoucher'),
('MPR_ReceptionVoucher_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_ReceptionVoucher'),
('MPR_ReceptionVoucher_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_ReceptionVoucher'),
('MPR_ReceptionVoucher_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_ReceptionVoucher'),
('MPR_ReceptionVoucher_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_ReceptionVoucher'),
('MPR_ReceptionVoucher_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_ReceptionVoucher'),
('MPR_ReceptionVoucher_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_ReceptionVoucher'),
('MPR_ReceptionVoucher_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_ReceptionVoucher'),
('MPR_ReceptionVoucher_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_ReceptionVoucher'),
('MPR_ReceptionVoucher_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ReceptionVoucher_creator', 'MC_ReceptionVoucher'),
('MPR_ReceptionVoucher_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ReceptionVoucher_company', 'MC_ReceptionVoucher');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ReformVoucherFileLine', 'ReformVoucherFileLine', 'ReformVoucherFileLine', 'org.evlaren.crm.service', 'TREFORMVOUCHERFILELINE', 'MK_org_evlaren_crm_service', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ReformVoucherFileLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ReformVoucherFileLine'),
('MPR_ReformVoucherFileLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ReformVoucherFileLine'),
('MPR_ReformVoucherFileLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ReformVoucherFileLine'),
('MPR_ReformVoucherFileLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ReformVoucherFileLine'),
('MPR_ReformVoucherFileLine_activitycode', 'activitycode', 'activitycode', 1, 0, 1, 0, 1, 'FACTIVITYCODE', 0, 0, NULL, 'MC_ReformVoucherFileLine'),
('MPR_ReformVoucherFileLine_auditMan', 'auditMan', 'auditMan', 1, 0, 1, 0, 1, 'FAUDITMAN', 0, 0, NULL, 'MC_ReformVoucherFileLine'),
('MPR_ReformVoucherFileLine_auditOrg', 'auditOrg', 'auditOrg', 1, 0, 1, 0, 1, 'FAUDITORG', 0, 0, NULL, 'MC_ReformVoucherFileLine'),
('MPR_ReformVoucherFileLine_completeTime', 'completeTime', 'completeTime', 1, 0, 1, 0, 1, 'FCOMPLETETIME', 0, 0, NULL, 'MC_ReformVoucherFileLine'),
('MPR_ReformVoucherFileLine_directory', 'directory', 'directory', 1, 0, 1, 0, 1, 'FDIRECTORY', 0, 0, NULL, 'MC_ReformVoucherFileLine'),
('MPR_ReformVoucherFileLine_documentCode', 'documentCode', 'documentCode', 1, 0, 1, 0, 1, 'FDOCUMENTCODE', 0, 0, NULL, 'MC_ReformVoucherFileLine'),
('MPR_ReformVoucherFileLine_documentGrade', 'documentGrade', 'documentGrade', 1, 0, 1, 0, 1, 'FDOCUMENTGRADE', 0, 0, NULL, 'MC_ReformVoucherFileLine'),
('MPR_ReformVoucherFileLine_documentType', 'documentType', 'documentType', 1, 0, 1, 0, 1, 'FDOCUMENTTYPE', 0, 0, NULL, 'MC_ReformVoucherFileLine'),
('MPR_ReformVoucherFileLine_editOrg', 'editOrg', 'editOrg', 1, 0, 1, 0, 1, 'FEDITORG', 0, 0, NULL, 'MC_ReformVoucherFileLine'),
('MPR_ReformVoucherFileLine_fileContent', 'fileContent', 'fileContent', 1, 0, 1, 0, 1, 'FFILECONTENT', 0, 0, NULL, 'MC_ReformVoucherFileLine'),
('MPR_ReformVoucherFileLine_fileExt', 'fileExt', 'fileExt', 1, 0, 1, 0, 1, 'FFILEEXT', 0, 0, NULL, 'MC_ReformVoucherFileLine'),
('MPR_ReformVoucherFileLine_fileName', 'fileName', 'fileName', 1, 0, 1, 0, 1, 'FFILENAME', 0, 0, NULL, 'MC_ReformVoucherFileLine'),
('MPR_ReformVoucherFileLine_fileSize', 'fileSize', 'fileSize', 1, 0, 1, 0, 1, 'FFILESIZE', 0, 0, NULL, 'MC_ReformVoucherFileLine'),
('MPR_ReformVoucherFileLine_filing', 'filing', 'filing', 1, 0, 1, 0, 1, 'FFILING', 0, 0, NULL, 'MC_ReformVoucherFileLine'),
('MPR_ReformVoucherFileLine_ftp', 'ftp', 'ftp', 1, 0, 1, 0, 1, 'FFTP', 0, 0, NULL, 'MC_ReformVoucherFileLine'),
('MPR_ReformVoucherFileLine_gestorName', 'gestorName', 'gestorName', 1, 0, 1, 0, 1, 'FGESTORNAME', 0, 0, NULL, 'MC_ReformVoucherFileLine'),
('MPR_ReformVoucherFileLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_ReformVoucherFileLine'),
('MPR_ReformVoucherFileLine_info', 'info', 'info', 1, 0, 1, 0, 1, 'FINFO', 0, 0, NULL, 'MC_ReformVoucherFileLine'),
('MPR_ReformVoucherFileLine_md5', 'md5', 'md5', 1, 0, 1, 0, 1, 'FMD5', 0, 0, NULL, 'MC_ReformVoucherFileLine'),
('MPR_ReformVoucherFileLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_ReformVoucherFileLine_parent', 'MC_ReformVoucherFileLine'),
('MPR_ReformVoucherFileLine_path', 'path', 'path', 1, 0, 1, 0, 1, 'FPATH', 0, 0, NULL, 'MC_ReformVoucherFileLine'),
('MPR_ReformVoucherFileLine_realName', 'realName', 'realName', 1, 0, 1, 0, 1, 'FREALNAME', 0, 0, NULL, 'MC_ReformVoucherFileLine'),
('MPR_ReformVoucherFileLine_relClassCode', 'relClassCode', 'relClassCode', 1, 0, 1, 0, 1, 'FRELCLASSCODE', 0, 0, NULL, 'MC_ReformVoucherFileLine'),
('MPR_ReformVoucherFileLine_relOid', 'relOid', 'relOid', 1, 0, 1, 0, 1, 'FRELOID', 0, 0, NULL, 'MC_ReformVoucherFileLine'),
('MPR_ReformVoucherFileLine_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_ReformVoucherFileLine'),
('MPR_ReformVoucherFileLine_source', 'source', 'source', 1, 0, 1, 0, 1, 'FSOURCE', 0, 0, NULL, 'MC_ReformVoucherFileLine'),
('MPR_ReformVoucherFileLine_srcDoc', 'srcDoc', 'srcDoc', 1, 0, 1, 0, 1, 'FSRCDOC', 0, 0, NULL, 'MC_ReformVoucherFileLine'),
('MPR_ReformVoucherFileLine_srcMClass', 'srcMClass', 'srcMClass', 1, 0, 1, 0, 1, 'FSRCMCLASS', 0, 0, NULL, 'MC_ReformVoucherFileLine'),
('MPR_ReformVoucherFileLine_stockTime', 'stockTime', 'stockTime', 1, 0, 1, 0, 1, 'FSTOCKTIME', 0, 0, NULL, 'MC_ReformVoucherFileLine'),
('MPR_ReformVoucherFileLine_tabName', 'tabName', 'tabName', 1, 0, 1, 0, 1, 'FTABNAME', 0, 0, NULL, 'MC_ReformVoucherFileLine'),
('MPR_ReformVoucherFileLine_upload', 'upload', 'upload', 1, 0, 1, 0, 1, 'FUPLOAD', 0, 0, NULL, 'MC_ReformVoucherFileLine'),
('MPR_ReformVoucherFileLine_versionDate', 'versionDate', 'versionDate', 1, 0, 1, 0, 1, 'FVERSIONDATE', 0, 0, NULL, 'MC_ReformVoucherFileLine'),
('MPR_ReformVoucherFileLine_voucher', 'voucher', 'voucher', 1, 0, 1, 0, 1, 'FVOUCHEROID', 0, 0, 'MR_ReformVoucherFileLine_voucher', 'MC_ReformVoucherFileLine'),
('MPR_ReformVoucherFileLine_voucherCode', 'voucherCode', 'voucherCode', 1, 0, 1, 0, 1, 'FVOUCHERCODE', 0, 0, NULL, 'MC_ReformVoucherFileLine'),
('MPR_ReformVoucherFileLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ReformVoucherFileLine_creator', 'MC_ReformVoucherFileLine'),
('MPR_ReformVoucherFileLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ReformVoucherFileLine_company', 'MC_ReformVoucherFileLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ReformVoucherProcessLine', 'ReformVoucherProcessLine', 'ReformVoucherProcessLine', 'org.evlaren.crm.service', 'TREFORMVOUCHERPROCESSLINE', 'MK_org_evlaren_crm_service', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ReformVoucherProcessLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ReformVoucherProcessLine'),
('MPR_ReformVoucherProcessLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ReformVoucherProcessLine'),
('MPR_ReformVoucherProcessLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ReformVoucherProcessLine'),
('MPR_ReformVoucherProcessLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ReformVoucherProcessLine'),
('MPR_ReformVoucherProcessLine_handleDate', 'handleDate', 'handleDate', 1, 0, 1, 0, 1, 'FHANDLEDATE', 0, 0, NULL, 'MC_ReformVoucherProcessLine'),
('MPR_ReformVoucherProcessLine_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_ReformVoucherProcessLine'),
('MPR_ReformVoucherProcessLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_ReformVoucherProcessLine'),
('MPR_ReformVoucherProcessLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_ReformVoucherProcessLine_parent', 'MC_ReformVoucherProcessLine'),
('MPR_ReformVoucherProcessLine_processAttitude', 'processAttitude', 'processAttitude', 1, 0, 1, 0, 1, 'FPROCESSATTITUDE', 0, 0, NULL, 'MC_ReformVoucherProcessLine'),
('MPR_ReformVoucherProcessLine_processDate', 'processDate', 'processDate', 1, 0, 1, 0, 1, 'FPROCESSDATE', 0, 0, NULL, 'MC_ReformVoucherProcessLine'),
('MPR_ReformVoucherProcessLine_processDept', 'processDept', 'processDept', 1, 0, 1, 0, 1, 'FPROCESSDEPT', 0, 0, NULL, 'MC_ReformVoucherProcessLine'),
('MPR_ReformVoucherProcessLine_processMan', 'processMan', 'processMan', 1, 0, 1, 0, 1, 'FPROCESSMAN', 0, 0, NULL, 'MC_ReformVoucherProcessLine'),
('MPR_ReformVoucherProcessLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_ReformVoucherProcessLine'),
('MPR_ReformVoucherProcessLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_ReformVoucherProcessLine'),
('MPR_ReformVoucherProcessLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ReformVoucherProcessLine_creator', 'MC_ReformVoucherProcessLine'),
('MPR_ReformVoucherProcessLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ReformVoucherProcessLine_company', 'MC_ReformVoucherProcessLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ReformVoucherReparationsLine', 'ReformVoucherReparationsLine', 'ReformVoucherReparationsLine', 'org.evlaren.crm.service', 'TREFORMVOUCHERREPARATIONSLINE', 'MK_org_evlaren_crm_service', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ReformVoucherReparationsLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ReformVoucherReparationsLine'),
('MPR_ReformVoucherReparationsLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ReformVoucherReparationsLine'),
('MPR_ReformVoucherReparationsLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ReformVoucherReparationsLine'),
('MPR_ReformVoucherReparationsLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ReformVoucherReparationsLine'),
('MPR_ReformVoucherReparationsLine_dutyAmount', 'dutyAmount', 'dutyAmount', 1, 0, 1, 0, 1, 'FDUTYAMOUNT', 0, 0, NULL, 'MC_ReformVoucherReparationsLine'),
('MPR_ReformVoucherReparationsLine_dutyUnit', 'dutyUnit', 'dutyUnit', 1, 0, 1, 0, 1, 'FDUTYUNIT', 0, 0, 'MR_ReformVoucherReparationsLine_dutyUnit', 'MC_ReformVoucherReparationsLine'),
('MPR_ReformVoucherReparationsLine_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_ReformVoucherReparationsLine'),
('MPR_ReformVoucherReparationsLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_ReformVoucherReparationsLine'),
('MPR_ReformVoucherReparationsLine_linkTel', 'linkTel', 'linkTel', 1, 0, 1, 0, 1, 'FLINKTEL', 0, 0, NULL, 'MC_ReformVoucherReparationsLine'),
('MPR_ReformVoucherReparationsLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_ReformVoucherReparationsLine_parent', 'MC_ReformVoucherReparationsLine'),
('MPR_ReformVoucherReparationsLine_reparationsAmount', 'reparationsAmount', 'reparationsAmount', 1, 0, 1, 0, 1, 'FREPARATIONSAMOUNT', 0, 0, NULL, 'MC_ReformVoucherReparationsLine'),
('MPR_ReformVoucherReparationsLine_reparationsDate', 'reparationsDate', 'reparationsDate', 1, 0, 1, 0, 1, 'FREPARATIONSDATE', 0, 0, NULL, 'MC_ReformVoucherReparationsLine'),
('MPR_ReformVoucherReparationsLine_reparationsMan', 'reparationsMan', 'reparationsMan', 1, 0, 1, 0, 1, 'FREPARATIONSMAN', 0, 0, NULL, 'MC_ReformVoucherReparationsLine'),
('MPR_ReformVoucherReparationsLine_reparationsMode', 'reparationsMode', 'reparationsMode', 1, 0, 1, 0, 1, 'FREPARATIONSMODE', 0, 0, NULL, 'MC_ReformVoucherReparationsLine'),
('MPR_ReformVoucherReparationsLine_reparationsStatus', 'reparationsStatus', 'reparationsStatus', 1, 0, 1, 0, 1, 'FREPARATIONSSTATUS', 0, 0, NULL, 'MC_ReformVoucherReparationsLine'),
('MPR_ReformVoucherReparationsLine_selfAmount', 'selfAmount', 'selfAmount', 1, 0, 1, 0, 1, 'FSELFAMOUNT', 0, 0, NULL, 'MC_ReformVoucherReparationsLine'),
('MPR_ReformVoucherReparationsLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_ReformVoucherReparationsLine'),
('MPR_ReformVoucherReparationsLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_ReformVoucherReparationsLine'),
('MPR_ReformVoucherReparationsLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ReformVoucherReparationsLine_creator', 'MC_ReformVoucherReparationsLine'),
('MPR_ReformVoucherReparationsLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ReformVoucherReparationsLine_company', 'MC_ReformVoucherReparationsLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ReformVoucherReviewLine', 'ReformVoucherReviewLine', 'ReformVoucherReviewLine', 'org.evlaren.crm.service', 'TREFORMVOUCHERREVIEWLINE', 'MK_org_evlaren_crm_service', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ReformVoucherReviewLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ReformVoucherReviewLine'),
('MPR_ReformVoucherReviewLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ReformVoucherReviewLine'),
('MPR_ReformVoucherReviewLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ReformVoucherReviewLine'),
('MPR_ReformVoucherReviewLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ReformVoucherReviewLine'),
('MPR_ReformVoucherReviewLine_customerAttitude', 'customerAttitude', 'customerAttitude', 1, 0, 1, 0, 1, 'FCUSTOMERATTITUDE', 0, 0, NULL, 'MC_ReformVoucherReviewLine'),
('MPR_ReformVoucherReviewLine_handleDate', 'handleDate', 'handleDate', 1, 0, 1, 0, 1, 'FHANDLEDATE', 0, 0, NULL, 'MC_ReformVoucherReviewLine'),
('MPR_ReformVoucherReviewLine_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_ReformVoucherReviewLine'),
('MPR_ReformVoucherReviewLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_ReformVoucherReviewLine'),
('MPR_ReformVoucherReviewLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_ReformVoucherReviewLine_parent', 'MC_ReformVoucherReviewLine'),
('MPR_ReformVoucherReviewLine_reviewContent', 'reviewContent', 'reviewContent', 1, 0, 1, 0, 1, 'FREVIEWCONTENT', 0, 0, NULL, 'MC_ReformVoucherReviewLine'),
('MPR_ReformVoucherReviewLine_reviewDate', 'reviewDate', 'reviewDate', 1, 0, 1, 0, 1, 'FREVIEWDATE', 0, 0, NULL, 'MC_ReformVoucherReviewLine'),
('MPR_ReformVoucherReviewLine_reviewMan', 'reviewMan', 'reviewMan', 1, 0, 1, 0, 1, 'FREVIEWMAN', 0, 0, NULL, 'MC_ReformVoucherReviewLine'),
('MPR_ReformVoucherReviewLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_ReformVoucherReviewLine'),
('MPR_ReformVoucherReviewLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_ReformVoucherReviewLine'),
('MPR_ReformVoucherReviewLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ReformVoucherReviewLine_creator', 'MC_ReformVoucherReviewLine'),
('MPR_ReformVoucherReviewLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ReformVoucherReviewLine_company', 'MC_ReformVoucherReviewLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ReformVoucherRoomLine', 'ReformVoucherRoomLine', 'ReformVoucherRoomLine', 'org.evlaren.crm.service', 'TREFORMVOUCHERROOMLINE', 'MK_org_evlaren_crm_service', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ReformVoucherRoomLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ReformVoucherRoomLine'),
('MPR_ReformVoucherRoomLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ReformVoucherRoomLine'),
('MPR_ReformVoucherRoomLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ReformVoucherRoomLine'),
('MPR_ReformVoucherRoomLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ReformVoucherRoomLine'),
('MPR_ReformVoucherRoomLine_customer', 'customer', 'customer', 1, 0, 1, 0, 1, 'FCUSTOMER', 0, 0, 'MR_ReformVoucherRoomLine_customer', 'MC_ReformVoucherRoomLine'),
('MPR_ReformVoucherRoomLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_ReformVoucherRoomLine'),
('MPR_ReformVoucherRoomLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_ReformVoucherRoomLine_parent', 'MC_ReformVoucherRoomLine'),
('MPR_ReformVoucherRoomLine_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_ReformVoucherRoomLine'),
('MPR_ReformVoucherRoomLine_room', 'room', 'room', 1, 0, 1, 0, 1, 'FROOM', 0, 0, 'MR_ReformVoucherRoomLine_room', 'MC_ReformVoucherRoomLine'),
('MPR_ReformVoucherRoomLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_ReformVoucherRoomLine'),
('MPR_ReformVoucherRoomLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_ReformVoucherRoomLine'),
('MPR_ReformVoucherRoomLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ReformVoucherRoomLine_creator', 'MC_ReformVoucherRoomLine'),
('MPR_ReformVoucherRoomLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ReformVoucherRoomLine_company', 'MC_ReformVoucherRoomLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ReformVoucher', 'ReformVoucher', 'ReformVoucher', 'org.evlaren.crm.service', 'TREFORMVOUCHER', 'MK_org_evlaren_crm_service', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ReformVoucher_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ReformVoucher'),
('MPR_ReformVoucher_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ReformVoucher'),
('MPR_ReformVoucher_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ReformVoucher'),
('MPR_ReformVoucher_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ReformVoucher'),
('MPR_ReformVoucher_acceptMan', 'acceptMan', 'acceptMan', 1, 0, 1, 0, 1, 'FACCEPTMAN', 0, 0, NULL, 'MC_ReformVoucher'),
('MPR_ReformVoucher_applyDept', 'applyDept', 'applyDept', 1, 0, 1, 0, 1, 'FAPPLYDEPT', 0, 0, NULL, 'MC_ReformVoucher'),
('MPR_ReformVoucher_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ReformVoucher_attachments', 'MC_ReformVoucher'),
('MPR_ReformVoucher_budget', 'budget', 'budget', 1, 0, 1, 0, 1, 'FBUDGET', 0, 0, NULL, 'MC_ReformVoucher'),
('MPR_ReformVoucher_finishDate', 'finishDate', 'finishDate', 1, 0, 1, 0, 1, 'FFINISHDATE', 0, 0, NULL, 'MC_ReformVoucher'),
('MPR_ReformVoucher_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_ReformVoucher_gestor', 'MC_ReformVoucher'),
('MPR_ReformVoucher_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_ReformVoucher'),
('MPR_ReformVoucher_performDate', 'performDate', 'performDate', 1, 0, 1, 0, 1, 'FPERFORMDATE', 0, 0, NULL, 'MC_ReformVoucher'),
('MPR_ReformVoucher_performStatus', 'performStatus', 'performStatus', 1, 0, 1, 0, 1, 'FPERFORMSTATUS', 0, 0, NULL, 'MC_ReformVoucher'),
('MPR_ReformVoucher_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_ReformVoucher_project', 'MC_ReformVoucher'),
('MPR_ReformVoucher_qulityCatagory', 'qulityCatagory', 'qulityCatagory', 1, 0, 1, 0, 1, 'FQULITYCATAGORY', 0, 0, 'MR_ReformVoucher_qulityCatagory', 'MC_ReformVoucher'),
('MPR_ReformVoucher_reformAddress', 'reformAddress', 'reformAddress', 1, 0, 1, 0, 1, 'FREFORMADDRESS', 0, 0, NULL, 'MC_ReformVoucher'),
('MPR_ReformVoucher_reformAuditStatus', 'reformAuditStatus', 'reformAuditStatus', 1, 0, 1, 0, 1, 'FREFORMAUDITSTATUS', 0, 0, NULL, 'MC_ReformVoucher'),
('MPR_ReformVoucher_reformContent', 'reformContent', 'reformContent', 1, 0, 1, 0, 1, 'FREFORMCONTENT', 0, 0, NULL, 'MC_ReformVoucher'),
('MPR_ReformVoucher_reformPosition', 'reformPosition', 'reformPosition', 1, 0, 1, 0, 1, 'FREFORMPOSITION', 0, 0, NULL, 'MC_ReformVoucher'),
('MPR_ReformVoucher_reformSource', 'reformSource', 'reformSource', 1, 0, 1, 0, 1, 'FREFORMSOURCE', 0, 0, NULL, 'MC_ReformVoucher'),
('MPR_ReformVoucher_reformVoucherFileLine', 'reformVoucherFileLine', 'reformVoucherFileLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ReformVoucher_reformVoucherFileLine', 'MC_ReformVoucher'),
('MPR_ReformVoucher_reformVoucherProcessLine', 'reformVoucherProcessLine', 'reformVoucherProcessLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ReformVoucher_reformVoucherProcessLine', 'MC_ReformVoucher'),
('MPR_ReformVoucher_reformVoucherReparationsLine', 'reformVoucherReparationsLine', 'reformVoucherReparationsLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ReformVoucher_reformVoucherReparationsLine', 'MC_ReformVoucher'),
('MPR_ReformVoucher_reformVoucherReviewLine', 'reformVoucherReviewLine', 'reformVoucherReviewLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ReformVoucher_reformVoucherReviewLine', 'MC_ReformVoucher'),
('MPR_ReformVoucher_reformVoucherRoomLine', 'reformVoucherRoomLine', 'reformVoucherRoomLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ReformVoucher_reformVoucherRoomLine', 'MC_ReformVoucher'),
('MPR_ReformVoucher_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_ReformVoucher'),
('MPR_ReformVoucher_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_ReformVoucher'),
('MPR_ReformVoucher_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_ReformVoucher'),
('MPR_ReformVoucher_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_ReformVoucher'),
('MPR_ReformVoucher_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_ReformVoucher'),
('MPR_ReformVoucher_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_ReformVoucher'),
('MPR_ReformVoucher_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_ReformVoucher'),
('MPR_ReformVoucher_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_ReformVoucher'),
('MPR_ReformVoucher_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ReformVoucher_creator', 'MC_ReformVoucher'),
('MPR_ReformVoucher_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ReformVoucher_company', 'MC_ReformVoucher');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_RepairVoucherFileLine', 'RepairVoucherFileLine', 'RepairVoucherFileLine', 'org.evlaren.crm.service', 'TREPAIRVOUCHERFILELINE', 'MK_org_evlaren_crm_service', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_RepairVoucherFileLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_RepairVoucherFileLine'),
('MPR_RepairVoucherFileLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_RepairVoucherFileLine'),
('MPR_RepairVoucherFileLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_RepairVoucherFileLine'),
('MPR_RepairVoucherFileLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_RepairVoucherFileLine'),
('MPR_RepairVoucherFileLine_activitycode', 'activitycode', 'activitycode', 1, 0, 1, 0, 1, 'FACTIVITYCODE', 0, 0, NULL, 'MC_RepairVoucherFileLine'),
('MPR_RepairVoucherFileLine_auditMan', 'auditMan', 'auditMan', 1, 0, 1, 0, 1, 'FAUDITMAN', 0, 0, NULL, 'MC_RepairVoucherFileLine'),
('MPR_RepairVoucherFileLine_auditOrg', 'auditOrg', 'auditOrg', 1, 0, 1, 0, 1, 'FAUDITORG', 0, 0, NULL, 'MC_RepairVoucherFileLine'),
('MPR_RepairVoucherFileLine_completeTime', 'completeTime', 'completeTime', 1, 0, 1, 0, 1, 'FCOMPLETETIME', 0, 0, NULL, 'MC_RepairVoucherFileLine'),
('MPR_RepairVoucherFileLine_directory', 'directory', 'directory', 1, 0, 1, 0, 1, 'FDIRECTORY', 0, 0, NULL, 'MC_RepairVoucherFileLine'),
('MPR_RepairVoucherFileLine_documentCode', 'documentCode', 'documentCode', 1, 0, 1, 0, 1, 'FDOCUMENTCODE', 0, 0, NULL, 'MC_RepairVoucherFileLine'),
('MPR_RepairVoucherFileLine_documentGrade', 'documentGrade', 'documentGrade', 1, 0, 1, 0, 1, 'FDOCUMENTGRADE', 0, 0, NULL, 'MC_RepairVoucherFileLine'),
('MPR_RepairVoucherFileLine_documentType', 'documentType', 'documentType', 1, 0, 1, 0, 1, 'FDOCUMENTTYPE', 0, 0, NULL, 'MC_RepairVoucherFileLine'),
('MPR_RepairVoucherFileLine_editOrg', 'editOrg', 'editOrg', 1, 0, 1, 0, 1, 'FEDITORG', 0, 0, NULL, 'MC_RepairVoucherFileLine'),
('MPR_RepairVoucherFileLine_fileContent', 'fileContent', 'fileContent', 1, 0, 1, 0, 1, 'FFILECONTENT', 0, 0, NULL, 'MC_RepairVoucherFileLine'),
('MPR_RepairVoucherFileLine_fileExt', 'fileExt', 'fileExt', 1, 0, 1, 0, 1, 'FFILEEXT', 0, 0, NULL, 'MC_RepairVoucherFileLine'),
('MPR_RepairVoucherFileLine_fileName', 'fileName', 'fileName', 1, 0, 1, 0, 1, 'FFILENAME', 0, 0, NULL, 'MC_RepairVoucherFileLine'),
('MPR_RepairVoucherFileLine_fileSize', 'fileSize', 'fileSize', 1, 0, 1, 0, 1, 'FFILESIZE', 0, 0, NULL, 'MC_RepairVoucherFileLine'),
('MPR_RepairVoucherFileLine_filing', 'filing', 'filing', 1, 0, 1, 0, 1, 'FFILING', 0, 0, NULL, 'MC_RepairVoucherFileLine'),
('MPR_RepairVoucherFileLine_ftp', 'ftp', 'ftp', 1, 0, 1, 0, 1, 'FFTP', 0, 0, NULL, 'MC_RepairVoucherFileLine'),
('MPR_RepairVoucherFileLine_gestorName', 'gestorName', 'gestorName', 1, 0, 1, 0, 1, 'FGESTORNAME', 0, 0, NULL, 'MC_RepairVoucherFileLine'),
('MPR_RepairVoucherFileLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_RepairVoucherFileLine'),
('MPR_RepairVoucherFileLine_info', 'info', 'info', 1, 0, 1, 0, 1, 'FINFO', 0, 0, NULL, 'MC_RepairVoucherFileLine'),
('MPR_RepairVoucherFileLine_md5', 'md5', 'md5', 1, 0, 1, 0, 1, 'FMD5', 0, 0, NULL, 'MC_RepairVoucherFileLine'),
('MPR_RepairVoucherFileLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_RepairVoucherFileLine_parent', 'MC_RepairVoucherFileLine'),
('MPR_RepairVoucherFileLine_path', 'path', 'path', 1, 0, 1, 0, 1, 'FPATH', 0, 0, NULL, 'MC_RepairVoucherFileLine'),
('MPR_RepairVoucherFileLine_realName', 'realName', 'realName', 1, 0, 1, 0, 1, 'FREALNAME', 0, 0, NULL, 'MC_RepairVoucherFileLine'),
('MPR_RepairVoucherFileLine_relClassCode', 'relClassCode', 'relClassCode', 1, 0, 1, 0, 1, 'FRELCLASSCODE', 0, 0, NULL, 'MC_RepairVoucherFileLine'),
('MPR_RepairVoucherFileLine_relOid', 'relOid', 'relOid', 1, 0, 1, 0, 1, 'FRELOID', 0, 0, NULL, 'MC_RepairVoucherFileLine'),
('MPR_RepairVoucherFileLine_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_RepairVoucherFileLine'),
('MPR_RepairVoucherFileLine_source', 'source', 'source', 1, 0, 1, 0, 1, 'FSOURCE', 0, 0, NULL, 'MC_RepairVoucherFileLine'),
('MPR_RepairVoucherFileLine_srcDoc', 'srcDoc', 'srcDoc', 1, 0, 1, 0, 1, 'FSRCDOC', 0, 0, NULL, 'MC_RepairVoucherFileLine'),
('MPR_RepairVoucherFileLine_srcMClass', 'srcMClass', 'srcMClass', 1, 0, 1, 0, 1, 'FSRCMCLASS', 0, 0, NULL, 'MC_RepairVoucherFileLine'),
('MPR_RepairVoucherFileLine_stockTime', 'stockTime', 'stockTime', 1, 0, 1, 0, 1, 'FSTOCKTIME', 0, 0, NULL, 'MC_RepairVoucherFileLine'),
('MPR_RepairVoucherFileLine_tabName', 'tabName', 'tabName', 1, 0, 1, 0, 1, 'FTABNAME', 0, 0, NULL, 'MC_RepairVoucherFileLine'),
('MPR_RepairVoucherFileLine_upload', 'upload', 'upload', 1, 0, 1, 0, 1, 'FUPLOAD', 0, 0, NULL, 'MC_RepairVoucherFileLine'),
('MPR_RepairVoucherFileLine_versionDate', 'versionDate', 'versionDate', 1, 0, 1, 0, 1, 'FVERSIONDATE', 0, 0, NULL, 'MC_RepairVoucherFileLine'),
('MPR_RepairVoucherFileLine_voucher', 'voucher', 'voucher', 1, 0, 1, 0, 1, 'FVOUCHEROID', 0, 0, 'MR_RepairVoucherFileLine_voucher', 'MC_RepairVoucherFileLine'),
('MPR_RepairVoucherFileLine_voucherCode', 'voucherCode', 'voucherCode', 1, 0, 1, 0, 1, 'FVOUCHERCODE', 0, 0, NULL, 'MC_RepairVoucherFileLine'),
('MPR_RepairVoucherFileLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_RepairVoucherFileLine_creator', 'MC_RepairVoucherFileLine'),
('MPR_RepairVoucherFileLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_RepairVoucherFileLine_company', 'MC_RepairVoucherFileLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_RepairVoucherProcessLine', 'RepairVoucherProcessLine', 'RepairVoucherProcessLine', 'org.evlaren.crm.service', 'TREPAIRVOUCHERPROCESSLINE', 'MK_org_evlaren_crm_service', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_RepairVoucherProcessLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_RepairVoucherProcessLine'),
('MPR_RepairVoucherProcessLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_RepairVoucherProcessLine'),
('MPR_RepairVoucherProcessLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_RepairVoucherProcessLine'),
('MPR_RepairVoucherProcessLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_RepairVoucherProcessLine'),
('MPR_RepairVoucherProcessLine_customerAttitude', 'customerAttitude', 'customerAttitude', 1, 0, 1, 0, 1, 'FCUSTOMERATTITUDE', 0, 0, NULL, 'MC_RepairVoucherProcessLine'),
('MPR_RepairVoucherProcessLine_handleDate', 'handleDate', 'handleDate', 1, 0, 1, 0, 1, 'FHANDLEDATE', 0, 0, NULL, 'MC_RepairVoucherProcessLine'),
('MPR_RepairVoucherProcessLine_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_RepairVoucherProcessLine'),
('MPR_RepairVoucherProcessLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_RepairVoucherProcessLine'),
('MPR_RepairVoucherProcessLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_RepairVoucherProcessLine_parent', 'MC_RepairVoucherProcessLine'),
('MPR_RepairVoucherProcessLine_processContent', 'processContent', 'processContent', 1, 0, 1, 0, 1, 'FPROCESSCONTENT', 0, 0, NULL, 'MC_RepairVoucherProcessLine'),
('MPR_RepairVoucherProcessLine_processDate', 'processDate', 'processDate', 1, 0, 1, 0, 1, 'FPROCESSDATE', 0, 0, NULL, 'MC_RepairVoucherProcessLine'),
('MPR_RepairVoucherProcessLine_processMan', 'processMan', 'processMan', 1, 0, 1, 0, 1, 'FPROCESSMAN', 0, 0, NULL, 'MC_RepairVoucherProcessLine'),
('MPR_RepairVoucherProcessLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_RepairVoucherProcessLine'),
('MPR_RepairVoucherProcessLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_RepairVoucherProcessLine'),
('MPR_RepairVoucherProcessLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_RepairVoucherProcessLine_creator', 'MC_RepairVoucherProcessLine'),
('MPR_RepairVoucherProcessLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_RepairVoucherProcessLine_company', 'MC_RepairVoucherProcessLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_RepairVoucherReparationsLine', 'RepairVoucherReparationsLine', 'RepairVoucherReparationsLine', 'org.evlaren.crm.service', 'TREPAIRVOUCHERREPARATIONSLINE', 'MK_org_evlaren_crm_service', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_RepairVoucherReparationsLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_RepairVoucherReparationsLine'),
('MPR_RepairVoucherReparationsLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_RepairVoucherReparationsLine'),
('MPR_RepairVoucherReparationsLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_RepairVoucherReparationsLine'),
('MPR_RepairVoucherReparationsLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_RepairVoucherReparationsLine'),
('MPR_RepairVoucherReparationsLine_dutyAmount', 'dutyAmount', 'dutyAmount', 1, 0, 1, 0, 1, 'FDUTYAMOUNT', 0, 0, NULL, 'MC_RepairVoucherReparationsLine'),
('MPR_RepairVoucherReparationsLine_dutyUnit', 'dutyUnit', 'dutyUnit', 1, 0, 1, 0, 1, 'FDUTYUNIT', 0, 0, 'MR_RepairVoucherReparationsLine_dutyUnit', 'MC_RepairVoucherReparationsLine'),
('MPR_RepairVoucherReparationsLine_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_RepairVoucherReparationsLine'),
('MPR_RepairVoucherReparationsLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_RepairVoucherReparationsLine'),
('MPR_RepairVoucherReparationsLine_linkTel', 'linkTel', 'linkTel', 1, 0, 1, 0, 1, 'FLINKTEL', 0, 0, NULL, 'MC_RepairVoucherReparationsLine'),
('MPR_RepairVoucherReparationsLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_RepairVoucherReparationsLine_parent', 'MC_RepairVoucherReparationsLine'),
('MPR_RepairVoucherReparationsLine_reparationsAmount', 'reparationsAmount', 'reparationsAmount', 1, 0, 1, 0, 1, 'FREPARATIONSAMOUNT', 0, 0, NULL, 'MC_RepairVoucherReparationsLine'),
('MPR_RepairVoucherReparationsLine_reparationsDate', 'reparationsDate', 'reparationsDate', 1, 0, 1, 0, 1, 'FREPARATIONSDATE', 0, 0, NULL, 'MC_RepairVoucherReparationsLine'),
('MPR_RepairVoucherReparationsLine_reparationsMan', 'reparationsMan', 'reparationsMan', 1, 0, 1, 0, 1, 'FREPARATIONSMAN', 0, 0, NULL, 'MC_RepairVoucherReparationsLine'),
('MPR_RepairVoucherReparationsLine_reparationsMode', 'reparationsMode', 'reparationsMode', 1, 0, 1, 0, 1, 'FREPARATIONSMODE', 0, 0, NULL, 'MC_RepairVoucherReparationsLine'),
('MPR_RepairVoucherReparationsLine_reparationsStatus', 'reparationsStatus', 'reparationsStatus', 1, 0, 1, 0, 1, 'FREPARATIONSSTATUS', 0, 0, NULL, 'MC_RepairVoucherReparationsLine'),
('MPR_RepairVoucherReparationsLine_selfAmount', 'selfAmount', 'selfAmount', 1, 0, 1, 0, 1, 'FSELFAMOUNT', 0, 0, NULL, 'MC_RepairVoucherReparationsLine'),
('MPR_RepairVoucherReparationsLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_RepairVoucherReparationsLine'),
('MPR_RepairVoucherReparationsLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_RepairVoucherReparationsLine'),
('MPR_RepairVoucherReparationsLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_RepairVoucherReparationsLine_creator', 'MC_RepairVoucherReparationsLine'),
('MPR_RepairVoucherReparationsLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_RepairVoucherReparationsLine_company', 'MC_RepairVoucherReparationsLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_RepairVoucherRoomLine', 'RepairVoucherRoomLine', 'RepairVoucherRoomLine', 'org.evlaren.crm.service', 'TREPAIRVOUCHERROOMLINE', 'MK_org_evlaren_crm_service', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_RepairVoucherRoomLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_RepairVoucherRoomLine'),
('MPR_RepairVoucherRoomLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_RepairVoucherRoomLine'),
('MPR_RepairVoucherRoomLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_RepairVoucherRoomLine'),
('MPR_RepairVoucherRoomLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_RepairVoucherRoomLine'),
('MPR_RepairVoucherRoomLine_customer', 'customer', 'customer', 1, 0, 1, 0, 1, 'FCUSTOMER', 0, 0, 'MR_RepairVoucherRoomLine_customer', 'MC_RepairVoucherRoomLine'),
('MPR_RepairVoucherRoomLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_RepairVoucherRoomLine'),
('MPR_RepairVoucherRoomLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_RepairVoucherRoomLine_parent', 'MC_RepairVoucherRoomLine'),
('MPR_RepairVoucherRoomLine_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_RepairVoucherRoomLine'),
('MPR_RepairVoucherRoomLine_room', 'room', 'room', 1, 0, 1, 0, 1, 'FROOM', 0, 0, 'MR_RepairVoucherRoomLine_room', 'MC_RepairVoucherRoomLine'),
('MPR_RepairVoucherRoomLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_RepairVoucherRoomLine'),
('MPR_RepairVoucherRoomLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_RepairVoucherRoomLine'),
('MPR_RepairVoucherRoomLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_RepairVoucherRoomLine_creator', 'MC_RepairVoucherRoomLine'),
('MPR_RepairVoucherRoomLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_RepairVoucherRoomLine_company', 'MC_RepairVoucherRoomLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_RepairVoucher', 'RepairVoucher', 'RepairVoucher', 'org.evlaren.crm.service', 'TREPAIRVOUCHER', 'MK_org_evlaren_crm_service', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_RepairVoucher_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_RepairVoucher'),
('MPR_RepairVoucher_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_RepairVoucher'),
('MPR_RepairVoucher_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_RepairVoucher'),
('MPR_RepairVoucher_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_RepairVoucher'),
('MPR_RepairVoucher_acceptMan', 'acceptMan', 'acceptMan', 1, 0, 1, 0, 1, 'FACCEPTMAN', 0, 0, NULL, 'MC_RepairVoucher'),
('MPR_RepairVoucher_applyMan', 'applyMan', 'applyMan', 1, 0, 1, 0, 1, 'FAPPLYMAN', 0, 0, NULL, 'MC_RepairVoucher'),
('MPR_RepairVoucher_assignTime', 'assignTime', 'assignTime', 1, 0, 1, 0, 1, 'FASSIGNTIME', 0, 0, NULL, 'MC_RepairVoucher'),
('MPR_RepairVoucher_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_RepairVoucher_attachments', 'MC_RepairVoucher'),
('MPR_RepairVoucher_checkMan', 'checkMan', 'checkMan', 1, 0, 1, 0, 1, 'FCHECKMAN', 0, 0, NULL, 'MC_RepairVoucher'),
('MPR_RepairVoucher_checkResult', 'checkResult', 'checkResult', 1, 0, 1, 0, 1, 'FCHECKRESULT', 0, 0, NULL, 'MC_RepairVoucher'),
('MPR_RepairVoucher_complainReason', 'complainReason', 'complainReason', 1, 0, 1, 0, 1, 'FCOMPLAINREASON', 0, 0, NULL, 'MC_RepairVoucher'),
('MPR_RepairVoucher_finishStatus', 'finishStatus', 'finishStatus', 1, 0, 1, 0, 1, 'FFINISHSTATUS', 0, 0, NULL, 'MC_RepairVoucher'),
('MPR_RepairVoucher_finishTime', 'finishTime', 'finishTime', 1, 0, 1, 0, 1, 'FFINISHTIME', 0, 0, NULL, 'MC_RepairVoucher'),
('MPR_RepairVoucher_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_RepairVoucher_gestor', 'MC_RepairVoucher'),
('MPR_RepairVoucher_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_RepairVoucher'),
('MPR_RepairVoucher_linkTel', 'linkTel', 'linkTel', 1, 0, 1, 0, 1, 'FLINKTEL', 0, 0, NULL, 'MC_RepairVoucher'),
('MPR_RepairVoucher_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_RepairVoucher_project', 'MC_RepairVoucher'),
('MPR_RepairVoucher_qulityCatagory', 'qulityCatagory', 'qulityCatagory', 1, 0, 1, 0, 1, 'FQULITYCATAGORY', 0, 0, 'MR_RepairVoucher_qulityCatagory', 'MC_RepairVoucher'),
('MPR_RepairVoucher_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_RepairVoucher'),
('MPR_RepairVoucher_repairAddress', 'repairAddress', 'repairAddress', 1, 0, 1, 0, 1, 'FREPAIRADDRESS', 0, 0, NULL, 'MC_RepairVoucher'),
('MPR_RepairVoucher_repairContent', 'repairContent', 'repairContent', 1, 0, 1, 0, 1, 'FREPAIRCONTENT', 0, 0, NULL, 'MC_RepairVoucher'),
('MPR_RepairVoucher_repairSource', 'repairSource', 'repairSource', 1, 0, 1, 0, 1, 'FREPAIRSOURCE', 0, 0, NULL, 'MC_RepairVoucher'),
('MPR_RepairVoucher_repairTime', 'repairTime', 'repairTime', 1, 0, 1, 0, 1, 'FREPAIRTIME', 0, 0, NULL, 'MC_RepairVoucher'),
('MPR_RepairVoucher_repairType', 'repairType', 'repairType', 1, 0, 1, 0, 1, 'FREPAIRTYPE', 0, 0, NULL, 'MC_RepairVoucher'),
('MPR_RepairVoucher_repairUnit', 'repairUnit', 'repairUnit', 1, 0, 1, 0, 1, 'FREPAIRUNIT', 0, 0, 'MR_RepairVoucher_repairUnit', 'MC_RepairVoucher'),
('MPR_RepairVoucher_repairVoucherFileLine', 'repairVoucherFileLine', 'repairVoucherFileLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_RepairVoucher_repairVoucherFileLine', 'MC_RepairVoucher'),
('MPR_RepairVoucher_repairVoucherProcessLine', 'repairVoucherProcessLine', 'repairVoucherProcessLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_RepairVoucher_repairVoucherProcessLine', 'MC_RepairVoucher'),
('MPR_RepairVoucher_repairVoucherReparationsLine', 'repairVoucherReparationsLine', 'repairVoucherReparationsLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_RepairVoucher_repairVoucherReparationsLine', 'MC_RepairVoucher'),
('MPR_RepairVoucher_repairVoucherRoomLine', 'repairVoucherRoomLine', 'repairVoucherRoomLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_RepairVoucher_repairVoucherRoomLine', 'MC_RepairVoucher'),
('MPR_RepairVoucher_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_RepairVoucher'),
('MPR_RepairVoucher_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_RepairVoucher'),
('MPR_RepairVoucher_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_RepairVoucher'),
('MPR_RepairVoucher_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_RepairVoucher'),
('MPR_RepairVoucher_startTime', 'startTime', 'startTime', 1, 0, 1, 0, 1, 'FSTARTTIME', 0, 0, NULL, 'MC_RepairVoucher'),
('MPR_RepairVoucher_transferComplain', 'transferComplain', 'transferComplain', 1, 0, 1, 0, 1, 'FTRANSFERCOMPLAIN', 0, 0, NULL, 'MC_RepairVoucher'),
('MPR_RepairVoucher_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_RepairVoucher'),
('MPR_RepairVoucher_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_RepairVoucher'),
('MPR_RepairVoucher_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_RepairVoucher'),
('MPR_RepairVoucher_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_RepairVoucher_creator', 'MC_RepairVoucher'),
('MPR_RepairVoucher_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_RepairVoucher_company', 'MC_RepairVoucher');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ClientSatisfaction', 'ClientSatisfaction', 'ClientSatisfaction', 'org.evlaren.servicemanagement.basedata', 'TCLIENTSATISFACTION', 'MK_org_evlaren_servicemanagement_basedata', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ClientSatisfaction_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ClientSatisfaction'),
('MPR_ClientSatisfaction_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ClientSatisfaction'),
('MPR_ClientSatisfaction_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ClientSatisfaction'),
('MPR_ClientSatisfaction_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ClientSatisfaction'),
('MPR_ClientSatisfaction_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_ClientSatisfaction'),
('MPR_ClientSatisfaction_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_ClientSatisfaction'),
('MPR_ClientSatisfaction_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_ClientSatisfaction'),
('MPR_ClientSatisfaction_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_ClientSatisfaction'),
('MPR_ClientSatisfaction_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ClientSatisfaction_creator', 'MC_ClientSatisfaction'),
('MPR_ClientSatisfaction_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ClientSatisfaction_company', 'MC_ClientSatisfaction');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_CloseType', 'CloseType', 'CloseType', 'org.evlaren.servicemanagement.basedata', 'TCLOSETYPE', 'MK_org_evlaren_servicemanagement_basedata', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_CloseType_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_CloseType'),
('MPR_CloseType_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_CloseType'),
('MPR_CloseType_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_CloseType'),
('MPR_CloseType_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_CloseType'),
('MPR_CloseType_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_CloseType'),
('MPR_CloseType_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_CloseType'),
('MPR_CloseType_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_CloseType'),
('MPR_CloseType_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_CloseType'),
('MPR_CloseType_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_CloseType_creator', 'MC_CloseType'),
('MPR_CloseType_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_CloseType_company', 'MC_CloseType');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ComplaintType', 'ComplaintType', 'ComplaintType', 'org.evlaren.servicemanagement.basedata', 'TCOMPLAINTTYPE', 'MK_org_evlaren_servicemanagement_basedata', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ComplaintType_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ComplaintType'),
('MPR_ComplaintType_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ComplaintType'),
('MPR_ComplaintType_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ComplaintType'),
('MPR_ComplaintType_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ComplaintType'),
('MPR_ComplaintType_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_ComplaintType'),
('MPR_ComplaintType_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_ComplaintType'),
('MPR_ComplaintType_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_ComplaintType'),
('MPR_ComplaintType_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_ComplaintType'),
('MPR_ComplaintType_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ComplaintType_creator', 'MC_ComplaintType'),
('MPR_ComplaintType_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ComplaintType_company', 'MC_ComplaintType');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_QualityType', 'QualityType', 'QualityType', 'org.evlaren.servicemanagement.basedata', 'TQUALITYTYPE', 'MK_org_evlaren_servicemanagement_basedata', 1, 1, 1, 1, 1, 0, 0, 0, 1, 2);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_QualityType_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_QualityType'),
('MPR_QualityType_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_QualityType'),
('MPR_QualityType_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_QualityType'),
('MPR_QualityType_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_QualityType'),
('MPR_QualityType_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_QualityType'),
('MPR_QualityType_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_QualityType'),
('MPR_QualityType_leaf', 'leaf', 'leaf', 1, 0, 1, 0, 1, 'FLEAF', 0, 0, NULL, 'MC_QualityType'),
('MPR_QualityType_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_QualityType'),
('MPR_QualityType_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_QualityType'),
('MPR_QualityType_struId', 'struId', 'struId', 1, 0, 1, 0, 1, 'FSTRUID', 0, 0, NULL, 'MC_QualityType'),
('MPR_QualityType_subOid', 'subOid', 'subOid', 1, 0, 1, 0, 1, 'FSUBOID', 0, 0, NULL, 'MC_QualityType'),
('MPR_QualityType_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_QualityType_creator', 'MC_QualityType'),
('MPR_QualityType_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_QualityType_company', 'MC_QualityType');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ScheduleMaintain', 'ScheduleMaintain', 'ScheduleMaintain', 'org.evlaren.servicemanagement.basedata', 'TSCHEDULEMAINTAIN', 'MK_org_evlaren_servicemanagement_basedata', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ScheduleMaintain_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ScheduleMaintain'),
('MPR_ScheduleMaintain_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ScheduleMaintain'),
('MPR_ScheduleMaintain_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ScheduleMaintain'),
('MPR_ScheduleMaintain_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ScheduleMaintain'),
('MPR_ScheduleMaintain_childType', 'childType', 'childType', 1, 0, 1, 0, 1, 'FCHILDTYPE', 0, 0, NULL, 'MC_ScheduleMaintain'),
('MPR_ScheduleMaintain_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_ScheduleMaintain'),
('MPR_ScheduleMaintain_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_ScheduleMaintain'),
('MPR_ScheduleMaintain_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_ScheduleMaintain'),
('MPR_ScheduleMaintain_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_ScheduleMaintain'),
('MPR_ScheduleMaintain_type', 'type', 'type', 1, 0, 1, 0, 1, 'FTYPE', 0, 0, NULL, 'MC_ScheduleMaintain'),
('MPR_ScheduleMaintain_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ScheduleMaintain_creator', 'MC_ScheduleMaintain'),
('MPR_ScheduleMaintain_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ScheduleMaintain_company', 'MC_ScheduleMaintain');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_WarningType', 'WarningType', 'WarningType', 'org.evlaren.servicemanagement.basedata', 'TWARNINGTYPE', 'MK_org_evlaren_servicemanagement_basedata', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_WarningType_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_WarningType'),
('MPR_WarningType_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_WarningType'),
('MPR_WarningType_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_WarningType'),
('MPR_WarningType_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_WarningType'),
('MPR_WarningType_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_WarningType'),
('MPR_WarningType_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_WarningType'),
('MPR_WarningType_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_WarningType'),
('MPR_WarningType_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_WarningType'),
('MPR_WarningType_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_WarningType_creator', 'MC_WarningType'),
('MPR_WarningType_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_WarningType_company', 'MC_WarningType');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ClientComplaintDisposeLine', 'ClientComplaintDisposeLine', 'ClientComplaintDisposeLine', 'org.evlaren.servicemanagement.clientcomplaintmanage', 'TCLIENTCOMPLAINTDISPOSELINE', 'MK_org_evlaren_servicemanagement_clientcomplaintmanage', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ClientComplaintDisposeLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ClientComplaintDisposeLine'),
('MPR_ClientComplaintDisposeLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ClientComplaintDisposeLine'),
('MPR_ClientComplaintDisposeLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ClientComplaintDisposeLine'),
('MPR_ClientComplaintDisposeLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ClientComplaintDisposeLine'),
('MPR_ClientComplaintDisposeLine_activitycode', 'activitycode', 'activitycode', 1, 0, 1, 0, 1, 'FACTIVITYCODE', 0, 0, NULL, 'MC_ClientComplaintDisposeLine'),
('MPR_ClientComplaintDisposeLine_auditMan', 'auditMan', 'auditMan', 1, 0, 1, 0, 1, 'FAUDITMAN', 0, 0, NULL, 'MC_ClientComplaintDisposeLine'),
('MPR_ClientComplaintDisposeLine_auditOrg', 'auditOrg', 'auditOrg', 1, 0, 1, 0, 1, 'FAUDITORG', 0, 0, NULL, 'MC_ClientComplaintDisposeLine'),
('MPR_ClientComplaintDisposeLine_completeTime', 'completeTime', 'completeTime', 1, 0, 1, 0, 1, 'FCOMPLETETIME', 0, 0, NULL, 'MC_ClientComplaintDisposeLine'),
('MPR_ClientComplaintDisposeLine_directory', 'directory', 'directory', 1, 0, 1, 0, 1, 'FDIRECTORY', 0, 0, NULL, 'MC_ClientComplaintDisposeLine'),
('MPR_ClientComplaintDisposeLine_documentCode', 'documentCode', 'documentCode', 1, 0, 1, 0, 1, 'FDOCUMENTCODE', 0, 0, NULL, 'MC_ClientComplaintDisposeLine'),
('MPR_ClientComplaintDisposeLine_documentGrade', 'documentGrade', 'documentGrade', 1, 0, 1, 0, 1, 'FDOCUMENTGRADE', 0, 0, NULL, 'MC_ClientComplaintDisposeLine'),
('MPR_ClientComplaintDisposeLine_documentType', 'documentType', 'documentType', 1, 0, 1, 0, 1, 'FDOCUMENTTYPE', 0, 0, NULL, 'MC_ClientComplaintDisposeLine'),
('MPR_ClientComplaintDisposeLine_editOrg', 'editOrg', 'editOrg', 1, 0, 1, 0, 1, 'FEDITORG', 0, 0, NULL, 'MC_ClientComplaintDisposeLine'),
('MPR_ClientComplaintDisposeLine_fileContent', 'fileContent', 'fileContent', 1, 0, 1, 0, 1, 'FFILECONTENT', 0, 0, NULL, 'MC_ClientComplaintDisposeLine'),
('MPR_ClientComplaintDisposeLine_fileExt', 'fileExt', 'fileExt', 1, 0, 1, 0, 1, 'FFILEEXT', 0, 0, NULL, 'MC_ClientComplaintDisposeLine'),
('MPR_ClientComplaintDisposeLine_fileName', 'fileName', 'fileName', 1, 0, 1, 0, 1, 'FFILENAME', 0, 0, NULL, 'MC_ClientComplaintDisposeLine'),
('MPR_ClientComplaintDisposeLine_fileSize', 'fileSize', 'fileSize', 1, 0, 1, 0, 1, 'FFILESIZE', 0, 0, NULL, 'MC_ClientComplaintDisposeLine'),
('MPR_ClientComplaintDisposeLine_filing', 'filing', 'filing', 1, 0, 1, 0, 1, 'FFILING', 0, 0, NULL, 'MC_ClientComplaintDisposeLine'),
('MPR_ClientComplaintDisposeLine_ftp', 'ftp', 'ftp', 1, 0, 1, 0, 1, 'FFTP', 0, 0, NULL, 'MC_ClientComplaintDisposeLine'),
('MPR_ClientComplaintDisposeLine_gestorName', 'gestorName', 'gestorName', 1, 0, 1, 0, 1, 'FGESTORNAME', 0, 0, NULL, 'MC_ClientComplaintDisposeLine'),
('MPR_ClientComplaintDisposeLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_ClientComplaintDisposeLine'),
('MPR_ClientComplaintDisposeLine_info', 'info', 'info', 1, 0, 1, 0, 1, 'FINFO', 0, 0, NULL, 'MC_ClientComplaintDisposeLine'),
('MPR_ClientComplaintDisposeLine_md5', 'md5', 'md5', 1, 0, 1, 0, 1, 'FMD5', 0, 0, NULL, 'MC_ClientComplaintDisposeLine'),
('MPR_ClientComplaintDisposeLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_ClientComplaintDisposeLine_parent', 'MC_ClientComplaintDisposeLine'),
('MPR_ClientComplaintDisposeLine_path', 'path', 'path', 1, 0, 1, 0, 1, 'FPATH', 0, 0, NULL, 'MC_ClientComplaintDisposeLine'),
('MPR_ClientComplaintDisposeLine_realName', 'realName', 'realName', 1, 0, 1, 0, 1, 'FREALNAME', 0, 0, NULL, 'MC_ClientComplaintDisposeLine'),
('MPR_ClientComplaintDisposeLine_relClassCode', 'relClassCode', 'relClassCode', 1, 0, 1, 0, 1, 'FRELCLASSCODE', 0, 0, NULL, 'MC_ClientComplaintDisposeLine'),
('MPR_ClientComplaintDisposeLine_relOid', 'relOid', 'relOid', 1, 0, 1, 0, 1, 'FRELOID', 0, 0, NULL, 'MC_ClientComplaintDisposeLine'),
('MPR_ClientComplaintDisposeLine_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_ClientComplaintDisposeLine'),
('MPR_ClientComplaintDisposeLine_source', 'source', 'source', 1, 0, 1, 0, 1, 'FSOURCE', 0, 0, NULL, 'MC_ClientComplaintDisposeLine'),
('MPR_ClientComplaintDisposeLine_srcDoc', 'srcDoc', 'srcDoc', 1, 0, 1, 0, 1, 'FSRCDOC', 0, 0, NULL, 'MC_ClientComplaintDisposeLine'),
('MPR_ClientComplaintDisposeLine_srcMClass', 'srcMClass', 'srcMClass', 1, 0, 1, 0, 1, 'FSRCMCLASS', 0, 0, NULL, 'MC_ClientComplaintDisposeLine'),
('MPR_ClientComplaintDisposeLine_stockTime', 'stockTime', 'stockTime', 1, 0, 1, 0, 1, 'FSTOCKTIME', 0, 0, NULL, 'MC_ClientComplaintDisposeLine'),
('MPR_ClientComplaintDisposeLine_tabName', 'tabName', 'tabName', 1, 0, 1, 0, 1, 'FTABNAME', 0, 0, NULL, 'MC_ClientComplaintDisposeLine'),
('MPR_ClientComplaintDisposeLine_upload', 'upload', 'upload', 1, 0, 1, 0, 1, 'FUPLOAD', 0, 0, NULL, 'MC_ClientComplaintDisposeLine'),
('MPR_ClientComplaintDisposeLine_versionDate', 'versionDate', 'versionDate', 1, 0, 1, 0, 1, 'FVERSIONDATE', 0, 0, NULL, 'MC_ClientComplaintDisposeLine'),
('MPR_ClientComplaintDisposeLine_voucher', 'voucher', 'voucher', 1, 0, 1, 0, 1, 'FVOUCHEROID', 0, 0, 'MR_ClientComplaintDisposeLine_voucher', 'MC_ClientComplaintDisposeLine'),
('MPR_ClientComplaintDisposeLine_voucherCode', 'voucherCode', 'voucherCode', 1, 0, 1, 0, 1, 'FVOUCHERCODE', 0, 0, NULL, 'MC_ClientComplaintDisposeLine'),
('MPR_ClientComplaintDisposeLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ClientComplaintDisposeLine_creator', 'MC_ClientComplaintDisposeLine'),
('MPR_ClientComplaintDisposeLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ClientComplaintDisposeLine_company', 'MC_ClientComplaintDisposeLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ClientComplaintDispose', 'ClientComplaintDispose', 'ClientComplaintDispose', 'org.evlaren.servicemanagement.clientcomplaintmanage', 'TCLIENTCOMPLAINTDISPOSE', 'MK_org_evlaren_servicemanagement_clientcomplaintmanage', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ClientComplaintDispose_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ClientComplaintDispose'),
('MPR_ClientComplaintDispose_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ClientComplaintDispose'),
('MPR_ClientComplaintDispose_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ClientComplaintDispose'),
('MPR_ClientComplaintDispose_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ClientComplaintDispose'),
('MPR_ClientComplaintDispose_acceptDate', 'acceptDate', 'acceptDate', 1, 0, 1, 0, 1, 'FACCEPTDATE', 0, 0, NULL, 'MC_ClientComplaintDispose'),
('MPR_ClientComplaintDispose_affirmDate', 'affirmDate', 'affirmDate', 1, 0, 1, 0, 1, 'FAFFIRMDATE', 0, 0, NULL, 'MC_ClientComplaintDispose'),
('MPR_ClientComplaintDispose_affirmRemark', 'affirmRemark', 'affirmRemark', 1, 0, 1, 0, 1, 'FAFFIRMREMARK', 0, 0, NULL, 'MC_ClientComplaintDispose'),
('MPR_ClientComplaintDispose_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ClientComplaintDispose_attachments', 'MC_ClientComplaintDispose'),
('MPR_ClientComplaintDispose_checkDate', 'checkDate', 'checkDate', 1, 0, 1, 0, 1, 'FCHECKDATE', 0, 0, NULL, 'MC_ClientComplaintDispose'),
('MPR_ClientComplaintDispose_checkIdea', 'checkIdea', 'checkIdea', 1, 0, 1, 0, 1, 'FCHECKIDEA', 0, 0, NULL, 'MC_ClientComplaintDispose'),
('MPR_ClientComplaintDispose_clientAffirm', 'clientAffirm', 'clientAffirm', 1, 0, 1, 0, 1, 'FCLIENTAFFIRM', 0, 0, NULL, 'MC_ClientComplaintDispose'),
('MPR_ClientComplaintDispose_clientComplaintDisposeLine', 'clientComplaintDisposeLine', 'clientComplaintDisposeLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ClientComplaintDispose_clientComplaintDisposeLine', 'MC_ClientComplaintDispose'),
('MPR_ClientComplaintDispose_compensateCompany', 'compensateCompany', 'compensateCompany', 1, 0, 1, 0, 1, 'FCOMPENSATECOMPANY', 0, 0, 'MR_ClientComplaintDispose_compensateCompany', 'MC_ClientComplaintDispose'),
('MPR_ClientComplaintDispose_compensateDepartment', 'compensateDepartment', 'compensateDepartment', 1, 0, 1, 0, 1, 'FCOMPENSATEDEPARTMENT', 0, 0, 'MR_ClientComplaintDispose_compensateDepartment', 'MC_ClientComplaintDispose'),
('MPR_ClientComplaintDispose_compensateExplain', 'compensateExplain', 'compensateExplain', 1, 0, 1, 0, 1, 'FCOMPENSATEEXPLAIN', 0, 0, NULL, 'MC_ClientComplaintDispose'),
('MPR_ClientComplaintDispose_compensateLoss', 'compensateLoss', 'compensateLoss', 1, 0, 1, 0, 1, 'FCOMPENSATELOSS', 0, 0, NULL, 'MC_ClientComplaintDispose'),
('MPR_ClientComplaintDispose_compensatePrincipal', 'compensatePrincipal', 'compensatePrincipal', 1, 0, 1, 0, 1, 'FCOMPENSATEPRINCIPAL', 0, 0, 'MR_ClientComplaintDispose_compensatePrincipal', 'MC_ClientComplaintDispose'),
('MPR_ClientComplaintDispose_consultCompany', 'consultCompany', 'consultCompany', 1, 0, 1, 0, 1, 'FCONSULTCOMPANY', 0, 0, 'MR_ClientComplaintDispose_consultCompany', 'MC_ClientComplaintDispose'),
('MPR_ClientComplaintDispose_consultDepartment', 'consultDepartment', 'consultDepartment', 1, 0, 1, 0, 1, 'FCONSULTDEPARTMENT', 0, 0, 'MR_ClientComplaintDispose_consultDepartment', 'MC_ClientComplaintDispose'),
('MPR_ClientComplaintDispose_consultExplain', 'consultExplain', 'consultExplain', 1, 0, 1, 0, 1, 'FCONSULTEXPLAIN', 0, 0, NULL, 'MC_ClientComplaintDispose'),
('MPR_ClientComplaintDispose_consultPrincipal', 'consultPrincipal', 'consultPrincipal', 1, 0, 1, 0, 1, 'FCONSULTPRINCIPAL', 0, 0, 'MR_ClientComplaintDispose_consultPrincipal', 'MC_ClientComplaintDispose'),
('MPR_ClientComplaintDispose_consultSolve', 'consultSolve', 'consultSolve', 1, 0, 1, 0, 1, 'FCONSULTSOLVE', 0, 0, NULL, 'MC_ClientComplaintDispose'),
('MPR_ClientComplaintDispose_disposeDepartment', 'disposeDepartment', 'disposeDepartment', 1, 0, 1, 0, 1, 'FDISPOSEDEPARTMENT', 0, 0, 'MR_ClientComplaintDispose_disposeDepartment', 'MC_ClientComplaintDispose'),
('MPR_ClientComplaintDispose_disposer', 'disposer', 'disposer', 1, 0, 1, 0, 1, 'FDISPOSER', 0, 0, 'MR_ClientComplaintDispose_disposer', 'MC_ClientComplaintDispose'),
('MPR_ClientComplaintDispose_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_ClientComplaintDispose_gestor', 'MC_ClientComplaintDispose'),
('MPR_ClientComplaintDispose_handleDate', 'handleDate', 'handleDate', 1, 0, 1, 0, 1, 'FHANDLEDATE', 0, 0, NULL, 'MC_ClientComplaintDispose'),
('MPR_ClientComplaintDispose_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_ClientComplaintDispose'),
('MPR_ClientComplaintDispose_houseCompany', 'houseCompany', 'houseCompany', 1, 0, 1, 0, 1, 'FHOUSECOMPANY', 0, 0, 'MR_ClientComplaintDispose_houseCompany', 'MC_ClientComplaintDispose'),
('MPR_ClientComplaintDispose_houseDepartment', 'houseDepartment', 'houseDepartment', 1, 0, 1, 0, 1, 'FHOUSEDEPARTMENT', 0, 0, 'MR_ClientComplaintDispose_houseDepartment', 'MC_ClientComplaintDispose'),
('MPR_ClientComplaintDispose_houseExplain', 'houseExplain', 'houseExplain', 1, 0, 1, 0, 1, 'FHOUSEEXPLAIN', 0, 0, NULL, 'MC_ClientComplaintDispose'),
('MPR_ClientComplaintDispose_houseMaintain', 'houseMaintain', 'houseMaintain', 1, 0, 1, 0, 1, 'FHOUSEMAINTAIN', 0, 0, NULL, 'MC_ClientComplaintDispose'),
('MPR_ClientComplaintDispose_housePrincipal', 'housePrincipal', 'housePrincipal', 1, 0, 1, 0, 1, 'FHOUSEPRINCIPAL', 0, 0, 'MR_ClientComplaintDispose_housePrincipal', 'MC_ClientComplaintDispose'),
('MPR_ClientComplaintDispose_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_ClientComplaintDispose_project', 'MC_ClientComplaintDispose'),
('MPR_ClientComplaintDispose_questionCode', 'questionCode', 'questionCode', 1, 0, 1, 0, 1, 'FQUESTIONCODE', 0, 0, 'MR_ClientComplaintDispose_questionCode', 'MC_ClientComplaintDispose'),
('MPR_ClientComplaintDispose_reduceCompany', 'reduceCompany', 'reduceCompany', 1, 0, 1, 0, 1, 'FREDUCECOMPANY', 0, 0, 'MR_ClientComplaintDispose_reduceCompany', 'MC_ClientComplaintDispose'),
('MPR_ClientComplaintDispose_reduceDepartment', 'reduceDepartment', 'reduceDepartment', 1, 0, 1, 0, 1, 'FREDUCEDEPARTMENT', 0, 0, 'MR_ClientComplaintDispose_reduceDepartment', 'MC_ClientComplaintDispose'),
('MPR_ClientComplaintDispose_reduceExplain', 'reduceExplain', 'reduceExplain', 1, 0, 1, 0, 1, 'FREDUCEEXPLAIN', 0, 0, NULL, 'MC_ClientComplaintDispose'),
('MPR_ClientComplaintDispose_reduceFee', 'reduceFee', 'reduceFee', 1, 0, 1, 0, 1, 'FREDUCEFEE', 0, 0, NULL, 'MC_ClientComplaintDispose'),
('MPR_ClientComplaintDispose_reducePrincipal', 'reducePrincipal', 'reducePrincipal', 1, 0, 1, 0, 1, 'FREDUCEPRINCIPAL', 0, 0, 'MR_ClientComplaintDispose_reducePrincipal', 'MC_ClientComplaintDispose'),
('MPR_ClientComplaintDispose_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_ClientComplaintDispose'),
('MPR_ClientComplaintDispose_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_ClientComplaintDispose'),
('MPR_ClientComplaintDispose_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_ClientComplaintDispose'),
('MPR_ClientComplaintDispose_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_ClientComplaintDispose'),
('MPR_ClientComplaintDispose_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_ClientComplaintDispose'),
('MPR_ClientComplaintDispose_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_ClientComplaintDispose'),
('MPR_ClientComplaintDispose_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_ClientComplaintDispose'),
('MPR_ClientComplaintDispose_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_ClientComplaintDispose'),
('MPR_ClientComplaintDispose_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ClientComplaintDispose_creator', 'MC_ClientComplaintDispose'),
('MPR_ClientComplaintDispose_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ClientComplaintDispose_company', 'MC_ClientComplaintDispose');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ClientComplaintFollowLine', 'ClientComplaintFollowLine', 'ClientComplaintFollowLine', 'org.evlaren.servicemanagement.clientquestionmanage', 'TCLIENTCOMPLAINTFOLLOWLINE', 'MK_org_evlaren_servicemanagement_clientquestionmanage', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ClientComplaintFollowLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ClientComplaintFollowLine'),
('MPR_ClientComplaintFollowLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ClientComplaintFollowLine'),
('MPR_ClientComplaintFollowLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ClientComplaintFollowLine'),
('MPR_ClientComplaintFollowLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ClientComplaintFollowLine'),
('MPR_ClientComplaintFollowLine_clientIdea', 'clientIdea', 'clientIdea', 1, 0, 1, 0, 1, 'FCLIENTIDEA', 0, 0, NULL, 'MC_ClientComplaintFollowLine'),
('MPR_ClientComplaintFollowLine_clientSatisfaction', 'clientSatisfaction', 'clientSatisfaction', 1, 0, 1, 0, 1, 'FCLIENTSATISFACTION', 0, 0, 'MR_ClientComplaintFollowLine_clientSatisfaction', 'MC_ClientComplaintFollowLine'),
('MPR_ClientComplaintFollowLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_ClientComplaintFollowLine'),
('MPR_ClientComplaintFollowLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_ClientComplaintFollowLine_parent', 'MC_ClientComplaintFollowLine'),
('MPR_ClientComplaintFollowLine_recordDate', 'recordDate', 'recordDate', 1, 0, 1, 0, 1, 'FRECORDDATE', 0, 0, NULL, 'MC_ClientComplaintFollowLine'),
('MPR_ClientComplaintFollowLine_recorder', 'recorder', 'recorder', 1, 0, 1, 0, 1, 'FRECORDER', 0, 0, 'MR_ClientComplaintFollowLine_recorder', 'MC_ClientComplaintFollowLine'),
('MPR_ClientComplaintFollowLine_returnVisitDate', 'returnVisitDate', 'returnVisitDate', 1, 0, 1, 0, 1, 'FRETURNVISITDATE', 0, 0, NULL, 'MC_ClientComplaintFollowLine'),
('MPR_ClientComplaintFollowLine_returnVisitPeople', 'returnVisitPeople', 'returnVisitPeople', 1, 0, 1, 0, 1, 'FRETURNVISITPEOPLE', 0, 0, 'MR_ClientComplaintFollowLine_returnVisitPeople', 'MC_ClientComplaintFollowLine'),
('MPR_ClientComplaintFollowLine_returnVisitRemark', 'returnVisitRemark', 'returnVisitRemark', 1, 0, 1, 0, 1, 'FRETURNVISITREMARK', 0, 0, NULL, 'MC_ClientComplaintFollowLine'),
('MPR_ClientComplaintFollowLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_ClientComplaintFollowLine'),
('MPR_ClientComplaintFollowLine_transactDate', 'transactDate', 'transactDate', 1, 0, 1, 0, 1, 'FTRANSACTDATE', 0, 0, NULL, 'MC_ClientComplaintFollowLine'),
('MPR_ClientComplaintFollowLine_transactRemark', 'transactRemark', 'transactRemark', 1, 0, 1, 0, 1, 'FTRANSACTREMARK', 0, 0, NULL, 'MC_ClientComplaintFollowLine'),
('MPR_ClientComplaintFollowLine_transacter', 'transacter', 'transacter', 1, 0, 1, 0, 1, 'FTRANSACTER', 0, 0, 'MR_ClientComplaintFollowLine_transacter', 'MC_ClientComplaintFollowLine'),
('MPR_ClientComplaintFollowLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_ClientComplaintFollowLine'),
('MPR_ClientComplaintFollowLine_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, 'MR_ClientComplaintFollowLine_voucherID', 'MC_ClientComplaintFollowLine'),
('MPR_ClientComplaintFollowLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ClientComplaintFollowLine_creator', 'MC_ClientComplaintFollowLine'),
('MPR_ClientComplaintFollowLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ClientComplaintFollowLine_company', 'MC_ClientComplaintFollowLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ClientComplaintVisitLine', 'ClientComplaintVisitLine', 'ClientComplaintVisitLine', 'org.evlaren.servicemanagement.clientquestionmanage', 'TCLIENTCOMPLAINTVISITLINE', 'MK_org_evlaren_servicemanagement_clientquestionmanage', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ClientComplaintVisitLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ClientComplaintVisitLine'),
('MPR_ClientComplaintVisitLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ClientComplaintVisitLine'),
('MPR_ClientComplaintVisitLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ClientComplaintVisitLine'),
('MPR_ClientComplaintVisitLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ClientComplaintVisitLine'),
('MPR_ClientComplaintVisitLine_clientSatisfaction', 'clientSatisfaction', 'clientSatisfaction', 1, 0, 1, 0, 1, 'FCLIENTSATISFACTION', 0, 0, 'MR_ClientComplaintVisitLine_clientSatisfaction', 'MC_ClientComplaintVisitLine'),
('MPR_ClientComplaintVisitLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_ClientComplaintVisitLine'),
('MPR_ClientComplaintVisitLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_ClientComplaintVisitLine_parent', 'MC_ClientComplaintVisitLine'),
('MPR_ClientComplaintVisitLine_recordDate', 'recordDate', 'recordDate', 1, 0, 1, 0, 1, 'FRECORDDATE', 0, 0, NULL, 'MC_ClientComplaintVisitLine'),
('MPR_ClientComplaintVisitLine_recorder', 'recorder', 'recorder', 1, 0, 1, 0, 1, 'FRECORDER', 0, 0, 'MR_ClientComplaintVisitLine_recorder', 'MC_ClientComplaintVisitLine'),
('MPR_ClientComplaintVisitLine_returnVisitDate', 'returnVisitDate', 'returnVisitDate', 1, 0, 1, 0, 1, 'FRETURNVISITDATE', 0, 0, NULL, 'MC_ClientComplaintVisitLine'),
('MPR_ClientComplaintVisitLine_returnVisitPeople', 'returnVisitPeople', 'returnVisitPeople', 1, 0, 1, 0, 1, 'FRETURNVISITPEOPLE', 0, 0, NULL, 'MC_ClientComplaintVisitLine'),
('MPR_ClientComplaintVisitLine_returnVisitRemark', 'returnVisitRemark', 'returnVisitRemark', 1, 0, 1, 0, 1, 'FRETURNVISITREMARK', 0, 0, NULL, 'MC_ClientComplaintVisitLine'),
('MPR_ClientComplaintVisitLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_ClientComplaintVisitLine'),
('MPR_ClientComplaintVisitLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_ClientComplaintVisitLine'),
('MPR_ClientComplaintVisitLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ClientComplaintVisitLine_creator', 'MC_ClientComplaintVisitLine'),
('MPR_ClientComplaintVisitLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ClientComplaintVisitLine_company', 'MC_ClientComplaintVisitLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ClientQuestionRegisterLine', 'ClientQuestionRegisterLine', 'ClientQuestionRegisterLine', 'org.evlaren.servicemanagement.clientquestionmanage', 'TCLIENTQUESTIONREGISTERLINE', 'MK_org_evlaren_servicemanagement_clientquestionmanage', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ClientQuestionRegisterLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ClientQuestionRegisterLine'),
('MPR_ClientQuestionRegisterLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ClientQuestionRegisterLine'),
('MPR_ClientQuestionRegisterLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ClientQuestionRegisterLine'),
('MPR_ClientQuestionRegisterLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ClientQuestionRegisterLine'),
('MPR_ClientQuestionRegisterLine_activitycode', 'activitycode', 'activitycode', 1, 0, 1, 0, 1, 'FACTIVITYCODE', 0, 0, NULL, 'MC_ClientQuestionRegisterLine'),
('MPR_ClientQuestionRegisterLine_auditMan', 'auditMan', 'auditMan', 1, 0, 1, 0, 1, 'FAUDITMAN', 0, 0, NULL, 'MC_ClientQuestionRegisterLine'),
('MPR_ClientQuestionRegisterLine_auditOrg', 'auditOrg', 'auditOrg', 1, 0, 1, 0, 1, 'FAUDITORG', 0, 0, NULL, 'MC_ClientQuestionRegisterLine'),
('MPR_ClientQuestionRegisterLine_completeTime', 'completeTime', 'completeTime', 1, 0, 1, 0, 1, 'FCOMPLETETIME', 0, 0, NULL, 'MC_ClientQuestionRegisterLine'),
('MPR_ClientQuestionRegisterLine_directory', 'directory', 'directory', 1, 0, 1, 0, 1, 'FDIRECTORY', 0, 0, NULL, 'MC_ClientQuestionRegisterLine'),
('MPR_ClientQuestionRegisterLine_documentCode', 'documentCode', 'documentCode', 1, 0, 1, 0, 1, 'FDOCUMENTCODE', 0, 0, NULL, 'MC_ClientQuestionRegisterLine'),
('MPR_ClientQuestionRegisterLine_documentGrade', 'documentGrade', 'documentGrade', 1, 0, 1, 0, 1, 'FDOCUMENTGRADE', 0, 0, NULL, 'MC_ClientQuestionRegisterLine'),
('MPR_ClientQuestionRegisterLine_documentType', 'documentType', 'documentType', 1, 0, 1, 0, 1, 'FDOCUMENTTYPE', 0, 0, NULL, 'MC_ClientQuestionRegisterLine'),
('MPR_ClientQuestionRegisterLine_editOrg', 'editOrg', 'editOrg', 1, 0, 1, 0, 1, 'FEDITORG', 0, 0, NULL, 'MC_ClientQuestionRegisterLine'),
('MPR_ClientQuestionRegisterLine_fileContent', 'fileContent', 'fileContent', 1, 0, 1, 0, 1, 'FFILECONTENT', 0, 0, NULL, 'MC_ClientQuestionRegisterLine'),
('MPR_ClientQuestionRegisterLine_fileExt', 'fileExt', 'fileExt', 1, 0, 1, 0, 1, 'FFILEEXT', 0, 0, NULL, 'MC_ClientQuestionRegisterLine'),
('MPR_ClientQuestionRegisterLine_fileName', 'fileName', 'fileName', 1, 0, 1, 0, 1, 'FFILENAME', 0, 0, NULL, 'MC_ClientQuestionRegisterLine'),
('MPR_ClientQuestionRegisterLine_fileSize', 'fileSize', 'fileSize', 1, 0, 1, 0, 1, 'FFILESIZE', 0, 0, NULL, 'MC_ClientQuestionRegisterLine'),
('MPR_ClientQuestionRegisterLine_filing', 'filing', 'filing', 1, 0, 1, 0, 1, 'FFILING', 0, 0, NULL, 'MC_ClientQuestionRegisterLine'),
('MPR_ClientQuestionRegisterLine_ftp', 'ftp', 'ftp', 1, 0, 1, 0, 1, 'FFTP', 0, 0, NULL, 'MC_ClientQuestionRegisterLine'),
('MPR_ClientQuestionRegisterLine_gestorName', 'gestorName', 'gestorName', 1, 0, 1, 0, 1, 'FGESTORNAME', 0, 0, NULL, 'MC_ClientQuestionRegisterLine'),
('MPR_ClientQuestionRegisterLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_ClientQuestionRegisterLine'),
('MPR_ClientQuestionRegisterLine_info', 'info', 'info', 1, 0, 1, 0, 1, 'FINFO', 0, 0, NULL, 'MC_ClientQuestionRegisterLine'),
('MPR_ClientQuestionRegisterLine_md5', 'md5', 'md5', 1, 0, 1, 0, 1, 'FMD5', 0, 0, NULL, 'MC_ClientQuestionRegisterLine'),
('MPR_ClientQuestionRegisterLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_ClientQuestionRegisterLine_parent', 'MC_ClientQuestionRegisterLine'),
('MPR_ClientQuestionRegisterLine_path', 'path', 'path', 1, 0, 1, 0, 1, 'FPATH', 0, 0, NULL, 'MC_ClientQuestionRegisterLine'),
('MPR_ClientQuestionRegisterLine_realName', 'realName', 'realName', 1, 0, 1, 0, 1, 'FREALNAME', 0, 0, NULL, 'MC_ClientQuestionRegisterLine'),
('MPR_ClientQuestionRegisterLine_relClassCode', 'relClassCode', 'relClassCode', 1, 0, 1, 0, 1, 'FRELCLASSCODE', 0, 0, NULL, 'MC_ClientQuestionRegisterLine'),
('MPR_ClientQuestionRegisterLine_relOid', 'relOid', 'relOid', 1, 0, 1, 0, 1, 'FRELOID', 0, 0, NULL, 'MC_ClientQuestionRegisterLine'),
('MPR_ClientQuestionRegisterLine_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_ClientQuestionRegisterLine'),
('MPR_ClientQuestionRegisterLine_source', 'source', 'source', 1, 0, 1, 0, 1, 'FSOURCE', 0, 0, NULL, 'MC_ClientQuestionRegisterLine'),
('MPR_ClientQuestionRegisterLine_srcDoc', 'srcDoc', 'srcDoc', 1, 0, 1, 0, 1, 'FSRCDOC', 0, 0, NULL, 'MC_ClientQuestionRegisterLine'),
('MPR_ClientQuestionRegisterLine_srcMClass', 'srcMClass', 'srcMClass', 1, 0, 1, 0, 1, 'FSRCMCLASS', 0, 0, NULL, 'MC_ClientQuestionRegisterLine'),
('MPR_ClientQuestionRegisterLine_stockTime', 'stockTime', 'stockTime', 1, 0, 1, 0, 1, 'FSTOCKTIME', 0, 0, NULL, 'MC_ClientQuestionRegisterLine'),
('MPR_ClientQuestionRegisterLine_tabName', 'tabName', 'tabName', 1, 0, 1, 0, 1, 'FTABNAME', 0, 0, NULL, 'MC_ClientQuestionRegisterLine'),
('MPR_ClientQuestionRegisterLine_upload', 'upload', 'upload', 1, 0, 1, 0, 1, 'FUPLOAD', 0, 0, NULL, 'MC_ClientQuestionRegisterLine'),
('MPR_ClientQuestionRegisterLine_versionDate', 'versionDate', 'versionDate', 1, 0, 1, 0, 1, 'FVERSIONDATE', 0, 0, NULL, 'MC_ClientQuestionRegisterLine'),
('MPR_ClientQuestionRegisterLine_voucher', 'voucher', 'voucher', 1, 0, 1, 0, 1, 'FVOUCHEROID', 0, 0, 'MR_ClientQuestionRegisterLine_voucher', 'MC_ClientQuestionRegisterLine'),
('MPR_ClientQuestionRegisterLine_voucherCode', 'voucherCode', 'voucherCode', 1, 0, 1, 0, 1, 'FVOUCHERCODE', 0, 0, NULL, 'MC_ClientQuestionRegisterLine'),
('MPR_ClientQuestionRegisterLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ClientQuestionRegisterLine_creator', 'MC_ClientQuestionRegisterLine'),
('MPR_ClientQuestionRegisterLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ClientQuestionRegisterLine_company', 'MC_ClientQuestionRegisterLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ClientQuestionRegister', 'ClientQuestionRegister', 'ClientQuestionRegister', 'org.evlaren.servicemanagement.clientquestionmanage', 'TCLIENTQUESTIONREGISTER', 'MK_org_evlaren_servicemanagement_clientquestionmanage', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ClientQuestionRegister_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ClientQuestionRegister'),
('MPR_ClientQuestionRegister_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ClientQuestionRegister'),
('MPR_ClientQuestionRegister_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ClientQuestionRegister'),
('MPR_ClientQuestionRegister_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ClientQuestionRegister'),
('MPR_ClientQuestionRegister_askRepairType', 'askRepairType', 'askRepairType', 1, 0, 1, 0, 1, 'FASKREPAIRTYPE', 0, 0, NULL, 'MC_ClientQuestionRegister'),
('MPR_ClientQuestionRegister_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ClientQuestionRegister_attachments', 'MC_ClientQuestionRegister'),
('MPR_ClientQuestionRegister_clientComplaintFollowLine', 'clientComplaintFollowLine', 'clientComplaintFollowLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ClientQuestionRegister_clientComplaintFollowLine', 'MC_ClientQuestionRegister'),
('MPR_ClientQuestionRegister_clientComplaintVisitLine', 'clientComplaintVisitLine', 'clientComplaintVisitLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ClientQuestionRegister_clientComplaintVisitLine', 'MC_ClientQuestionRegister'),
('MPR_ClientQuestionRegister_clientName', 'clientName', 'clientName', 1, 0, 1, 0, 1, 'FCLIENTNAME', 0, 0, 'MR_ClientQuestionRegister_clientName', 'MC_ClientQuestionRegister'),
('MPR_ClientQuestionRegister_clientQuestionRegisterLine', 'clientQuestionRegisterLine', 'clientQuestionRegisterLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ClientQuestionRegister_clientQuestionRegisterLine', 'MC_ClientQuestionRegister'),
('MPR_ClientQuestionRegister_closeDate', 'closeDate', 'closeDate', 1, 0, 1, 0, 1, 'FCLOSEDATE', 0, 0, NULL, 'MC_ClientQuestionRegister'),
('MPR_ClientQuestionRegister_closePeople', 'closePeople', 'closePeople', 1, 0, 1, 0, 1, 'FCLOSEPEOPLE', 0, 0, 'MR_ClientQuestionRegister_closePeople', 'MC_ClientQuestionRegister'),
('MPR_ClientQuestionRegister_closeRemark', 'closeRemark', 'closeRemark', 1, 0, 1, 0, 1, 'FCLOSEREMARK', 0, 0, NULL, 'MC_ClientQuestionRegister'),
('MPR_ClientQuestionRegister_closeType', 'closeType', 'closeType', 1, 0, 1, 0, 1, 'FCLOSETYPE', 0, 0, 'MR_ClientQuestionRegister_closeType', 'MC_ClientQuestionRegister'),
('MPR_ClientQuestionRegister_complainLevel', 'complainLevel', 'complainLevel', 1, 0, 1, 0, 1, 'FCOMPLAINLEVEL', 0, 0, 'MR_ClientQuestionRegister_complainLevel', 'MC_ClientQuestionRegister'),
('MPR_ClientQuestionRegister_complainType', 'complainType', 'complainType', 1, 0, 1, 0, 1, 'FCOMPLAINTYPE', 0, 0, 'MR_ClientQuestionRegister_complainType', 'MC_ClientQuestionRegister'),
('MPR_ClientQuestionRegister_contact', 'contact', 'contact', 1, 0, 1, 0, 1, 'FCONTACT', 0, 0, NULL, 'MC_ClientQuestionRegister'),
('MPR_ClientQuestionRegister_deadlineDate', 'deadlineDate', 'deadlineDate', 1, 0, 1, 0, 1, 'FDEADLINEDATE', 0, 0, NULL, 'MC_ClientQuestionRegister'),
('MPR_ClientQuestionRegister_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_ClientQuestionRegister_gestor', 'MC_ClientQuestionRegister'),
('MPR_ClientQuestionRegister_handleDate', 'handleDate', 'handleDate', 1, 0, 1, 0, 1, 'FHANDLEDATE', 0, 0, NULL, 'MC_ClientQuestionRegister'),
('MPR_ClientQuestionRegister_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_ClientQuestionRegister'),
('MPR_ClientQuestionRegister_hearDepartment', 'hearDepartment', 'hearDepartment', 1, 0, 1, 0, 1, 'FHEARDEPARTMENT', 0, 0, 'MR_ClientQuestionRegister_hearDepartment', 'MC_ClientQuestionRegister'),
('MPR_ClientQuestionRegister_hearpeople', 'hearpeople', 'hearpeople', 1, 0, 1, 0, 1, 'FHEARPEOPLE', 0, 0, 'MR_ClientQuestionRegister_hearpeople', 'MC_ClientQuestionRegister'),
('MPR_ClientQuestionRegister_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_ClientQuestionRegister_project', 'MC_ClientQuestionRegister'),
('MPR_ClientQuestionRegister_questionContact', 'questionContact', 'questionContact', 1, 0, 1, 0, 1, 'FQUESTIONCONTACT', 0, 0, NULL, 'MC_ClientQuestionRegister'),
('MPR_ClientQuestionRegister_questionType', 'questionType', 'questionType', 1, 0, 1, 0, 1, 'FQUESTIONTYPE', 0, 0, NULL, 'MC_ClientQuestionRegister'),
('MPR_ClientQuestionRegister_questioner', 'questioner', 'questioner', 1, 0, 1, 0, 1, 'FQUESTIONER', 0, 0, NULL, 'MC_ClientQuestionRegister'),
('MPR_ClientQuestionRegister_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_ClientQuestionRegister'),
('MPR_ClientQuestionRegister_replyDate', 'replyDate', 'replyDate', 1, 0, 1, 0, 1, 'FREPLYDATE', 0, 0, NULL, 'MC_ClientQuestionRegister'),
('MPR_ClientQuestionRegister_roomNumber', 'roomNumber', 'roomNumber', 1, 0, 1, 0, 1, 'FROOMNUMBER', 0, 0, 'MR_ClientQuestionRegister_roomNumber', 'MC_ClientQuestionRegister'),
('MPR_ClientQuestionRegister_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_ClientQuestionRegister'),
('MPR_ClientQuestionRegister_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_ClientQuestionRegister'),
('MPR_ClientQuestionRegister_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_ClientQuestionRegister'),
('MPR_ClientQuestionRegister_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_ClientQuestionRegister'),
('MPR_ClientQuestionRegister_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_ClientQuestionRegister'),
('MPR_ClientQuestionRegister_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_ClientQuestionRegister'),
('MPR_ClientQuestionRegister_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_ClientQuestionRegister'),
('MPR_ClientQuestionRegister_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ClientQuestionRegister_creator', 'MC_ClientQuestionRegister'),
('MPR_ClientQuestionRegister_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ClientQuestionRegister_company', 'MC_ClientQuestionRegister');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_WarningInfoRegisterLine', 'WarningInfoRegisterLine', 'WarningInfoRegisterLine', 'org.evlaren.servicemanagement.hazardwarning', 'TWARNINGINFOREGISTERLINE', 'MK_org_evlaren_servicemanagement_hazardwarning', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_WarningInfoRegisterLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_WarningInfoRegisterLine'),
('MPR_WarningInfoRegisterLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_WarningInfoRegisterLine'),
('MPR_WarningInfoRegisterLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_WarningInfoRegisterLine'),
('MPR_WarningInfoRegisterLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_WarningInfoRegisterLine'),
('MPR_WarningInfoRegisterLine_activitycode', 'activitycode', 'activitycode', 1, 0, 1, 0, 1, 'FACTIVITYCODE', 0, 0, NULL, 'MC_WarningInfoRegisterLine'),
('MPR_WarningInfoRegisterLine_auditMan', 'auditMan', 'auditMan', 1, 0, 1, 0, 1, 'FAUDITMAN', 0, 0, NULL, 'MC_WarningInfoRegisterLine'),
('MPR_WarningInfoRegisterLine_auditOrg', 'auditOrg', 'auditOrg', 1, 0, 1, 0, 1, 'FAUDITORG', 0, 0, NULL, 'MC_WarningInfoRegisterLine'),
('MPR_WarningInfoRegisterLine_completeTime', 'completeTime', 'completeTime', 1, 0, 1, 0, 1, 'FCOMPLETETIME', 0, 0, NULL, 'MC_WarningInfoRegisterLine'),
('MPR_WarningInfoRegisterLine_directory', 'directory', 'directory', 1, 0, 1, 0, 1, 'FDIRECTORY', 0, 0, NULL, 'MC_WarningInfoRegisterLine'),
('MPR_WarningInfoRegisterLine_documentCode', 'documentCode', 'documentCode', 1, 0, 1, 0, 1, 'FDOCUMENTCODE', 0, 0, NULL, 'MC_WarningInfoRegisterLine'),
('MPR_WarningInfoRegisterLine_documentGrade', 'documentGrade', 'documentGrade', 1, 0, 1, 0, 1, 'FDOCUMENTGRADE', 0, 0, NULL, 'MC_WarningInfoRegisterLine'),
('MPR_WarningInfoRegisterLine_documentType', 'documentType', 'documentType', 1, 0, 1, 0, 1, 'FDOCUMENTTYPE', 0, 0, NULL, 'MC_WarningInfoRegisterLine'),
('MPR_WarningInfoRegisterLine_editOrg', 'editOrg', 'editOrg', 1, 0, 1, 0, 1, 'FEDITORG', 0, 0, NULL, 'MC_WarningInfoRegisterLine'),
('MPR_WarningInfoRegisterLine_fileContent', 'fileContent', 'fileContent', 1, 0, 1, 0, 1, 'FFILECONTENT', 0, 0, NULL, 'MC_WarningInfoRegisterLine'),
('MPR_WarningInfoRegisterLine_fileExt', 'fileExt', 'fileExt', 1, 0, 1, 0, 1, 'FFILEEXT', 0, 0, NULL, 'MC_WarningInfoRegisterLine'),
('MPR_WarningInfoRegisterLine_fileName', 'fileName', 'fileName', 1, 0, 1, 0, 1, 'FFILENAME', 0, 0, NULL, 'MC_WarningInfoRegisterLine'),
('MPR_WarningInfoRegisterLine_fileSize', 'fileSize', 'fileSize', 1, 0, 1, 0, 1, 'FFILESIZE', 0, 0, NULL, 'MC_WarningInfoRegisterLine'),
('MPR_WarningInfoRegisterLine_filing', 'filing', 'filing', 1, 0, 1, 0, 1, 'FFILING', 0, 0, NULL, 'MC_WarningInfoRegisterLine'),
('MPR_WarningInfoRegisterLine_ftp', 'ftp', 'ftp', 1, 0, 1, 0, 1, 'FFTP', 0, 0, NULL, 'MC_WarningInfoRegisterLine'),
('MPR_WarningInfoRegisterLine_gestorName', 'gestorName', 'gestorName', 1, 0, 1, 0, 1, 'FGESTORNAME', 0, 0, NULL, 'MC_WarningInfoRegisterLine'),
('MPR_WarningInfoRegisterLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_WarningInfoRegisterLine'),
('MPR_WarningInfoRegisterLine_info', 'info', 'info', 1, 0, 1, 0, 1, 'FINFO', 0, 0, NULL, 'MC_WarningInfoRegisterLine'),
('MPR_WarningInfoRegisterLine_md5', 'md5', 'md5', 1, 0, 1, 0, 1, 'FMD5', 0, 0, NULL, 'MC_WarningInfoRegisterLine'),
('MPR_WarningInfoRegisterLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_WarningInfoRegisterLine_parent', 'MC_WarningInfoRegisterLine'),
('MPR_WarningInfoRegisterLine_path', 'path', 'path', 1, 0, 1, 0, 1, 'FPATH', 0, 0, NULL, 'MC_WarningInfoRegisterLine'),
('MPR_WarningInfoRegisterLine_realName', 'realName', 'realName', 1, 0, 1, 0, 1, 'FREALNAME', 0, 0, NULL, 'MC_WarningInfoRegisterLine'),
('MPR_WarningInfoRegisterLine_relClassCode', 'relClassCode', 'relClassCode', 1, 0, 1, 0, 1, 'FRELCLASSCODE', 0, 0, NULL, 'MC_WarningInfoRegisterLine'),
('MPR_WarningInfoRegisterLine_relOid', 'relOid', 'relOid', 1, 0, 1, 0, 1, 'FRELOID', 0, 0, NULL, 'MC_WarningInfoRegisterLine'),
('MPR_WarningInfoRegisterLine_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_WarningInfoRegisterLine'),
('MPR_WarningInfoRegisterLine_source', 'source', 'source', 1, 0, 1, 0, 1, 'FSOURCE', 0, 0, NULL, 'MC_WarningInfoRegisterLine'),
('MPR_WarningInfoRegisterLine_srcDoc', 'srcDoc', 'srcDoc', 1, 0, 1, 0, 1, 'FSRCDOC', 0, 0, NULL, 'MC_WarningInfoRegisterLine'),
('MPR_WarningInfoRegisterLine_srcMClass', 'srcMClass', 'srcMClass', 1, 0, 1, 0, 1, 'FSRCMCLASS', 0, 0, NULL, 'MC_WarningInfoRegisterLine'),
('MPR_WarningInfoRegisterLine_stockTime', 'stockTime', 'stockTime', 1, 0, 1, 0, 1, 'FSTOCKTIME', 0, 0, NULL, 'MC_WarningInfoRegisterLine'),
('MPR_WarningInfoRegisterLine_tabName', 'tabName', 'tabName', 1, 0, 1, 0, 1, 'FTABNAME', 0, 0, NULL, 'MC_WarningInfoRegisterLine'),
('MPR_WarningInfoRegisterLine_upload', 'upload', 'upload', 1, 0, 1, 0, 1, 'FUPLOAD', 0, 0, NULL, 'MC_WarningInfoRegisterLine'),
('MPR_WarningInfoRegisterLine_versionDate', 'versionDate', 'versionDate', 1, 0, 1, 0, 1, 'FVERSIONDATE', 0, 0, NULL, 'MC_WarningInfoRegisterLine'),
('MPR_WarningInfoRegisterLine_voucher', 'voucher', 'voucher', 1, 0, 1, 0, 1, 'FVOUCHEROID', 0, 0, 'MR_WarningInfoRegisterLine_voucher', 'MC_WarningInfoRegisterLine'),
('MPR_WarningInfoRegisterLine_voucherCode', 'voucherCode', 'voucherCode', 1, 0, 1, 0, 1, 'FVOUCHERCODE', 0, 0, NULL, 'MC_WarningInfoRegisterLine'),
('MPR_WarningInfoRegisterLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_WarningInfoRegisterLine_creator', 'MC_WarningInfoRegisterLine'),
('MPR_WarningInfoRegisterLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_WarningInfoRegisterLine_company', 'MC_WarningInfoRegisterLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_WarningInfoRegister', 'WarningInfoRegister', 'WarningInfoRegister', 'org.evlaren.servicemanagement.hazardwarning', 'TWARNINGINFOREGISTER', 'MK_org_evlaren_servicemanagement_hazardwarning', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_WarningInfoRegister_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_WarningInfoRegister'),
('MPR_WarningInfoRegister_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_WarningInfoRegister'),
('MPR_WarningInfoRegister_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_WarningInfoRegister'),
('MPR_WarningInfoRegister_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_WarningInfoRegister'),
('MPR_WarningInfoRegister_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_WarningInfoRegister_attachments', 'MC_WarningInfoRegister'),
('MPR_WarningInfoRegister_disposeIdea', 'disposeIdea', 'disposeIdea', 1, 0, 1, 0, 1, 'FDISPOSEIDEA', 0, 0, NULL, 'MC_WarningInfoRegister'),
('MPR_WarningInfoRegister_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_WarningInfoRegister_gestor', 'MC_WarningInfoRegister'),
('MPR_WarningInfoRegister_handleDate', 'handleDate', 'handleDate', 1, 0, 1, 0, 1, 'FHANDLEDATE', 0, 0, NULL, 'MC_WarningInfoRegister'),
('MPR_WarningInfoRegister_handleDepartment', 'handleDepartment', 'handleDepartment', 1, 0, 1, 0, 1, 'FHANDLEDEPARTMENT', 0, 0, 'MR_WarningInfoRegister_handleDepartment', 'MC_WarningInfoRegister'),
('MPR_WarningInfoRegister_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_WarningInfoRegister'),
('MPR_WarningInfoRegister_infoSource', 'infoSource', 'infoSource', 1, 0, 1, 0, 1, 'FINFOSOURCE', 0, 0, NULL, 'MC_WarningInfoRegister'),
('MPR_WarningInfoRegister_isproruptionEvent', 'isproruptionEvent', 'isproruptionEvent', 1, 0, 1, 0, 1, 'FISPRORUPTIONEVENT', 0, 0, NULL, 'MC_WarningInfoRegister'),
('MPR_WarningInfoRegister_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_WarningInfoRegister_project', 'MC_WarningInfoRegister'),
('MPR_WarningInfoRegister_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_WarningInfoRegister'),
('MPR_WarningInfoRegister_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_WarningInfoRegister'),
('MPR_WarningInfoRegister_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_WarningInfoRegister'),
('MPR_WarningInfoRegister_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_WarningInfoRegister'),
('MPR_WarningInfoRegister_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_WarningInfoRegister'),
('MPR_WarningInfoRegister_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_WarningInfoRegister'),
('MPR_WarningInfoRegister_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_WarningInfoRegister'),
('MPR_WarningInfoRegister_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_WarningInfoRegister'),
('MPR_WarningInfoRegister_warningExplain', 'warningExplain', 'warningExplain', 1, 0, 1, 0, 1, 'FWARNINGEXPLAIN', 0, 0, NULL, 'MC_WarningInfoRegister'),
('MPR_WarningInfoRegister_warningInfoRegisterLine', 'warningInfoRegisterLine', 'warningInfoRegisterLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_WarningInfoRegister_warningInfoRegisterLine', 'MC_WarningInfoRegister'),
('MPR_WarningInfoRegister_warningType', 'warningType', 'warningType', 1, 0, 1, 0, 1, 'FWARNINGTYPE', 0, 0, 'MR_WarningInfoRegister_warningType', 'MC_WarningInfoRegister'),
('MPR_WarningInfoRegister_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_WarningInfoRegister_creator', 'MC_WarningInfoRegister'),
('MPR_WarningInfoRegister_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_WarningInfoRegister_company', 'MC_WarningInfoRegister');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_AccountPayableLedger', 'AccountPayableLedger', 'AccountPayableLedger', 'org.evlaren.servicemanagement.roommaintainmanage', 'TACCOUNTPAYABLELEDGER', 'MK_org_evlaren_servicemanagement_roommaintainmanage', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_AccountPayableLedger_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_AccountPayableLedger'),
('MPR_AccountPayableLedger_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_AccountPayableLedger'),
('MPR_AccountPayableLedger_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_AccountPayableLedger'),
('MPR_AccountPayableLedger_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_AccountPayableLedger'),
('MPR_AccountPayableLedger_budgetDepart', 'budgetDepart', 'budgetDepart', 1, 0, 1, 0, 1, 'FBUDGETDEPART', 0, 0, 'MR_AccountPayableLedger_budgetDepart', 'MC_AccountPayableLedger'),
('MPR_AccountPayableLedger_budgetSubject', 'budgetSubject', 'budgetSubject', 1, 0, 1, 0, 1, 'FBUDGETSUBJECT', 0, 0, NULL, 'MC_AccountPayableLedger'),
('MPR_AccountPayableLedger_count', 'count', 'count', 1, 0, 1, 0, 1, 'FCOUNT', 0, 0, NULL, 'MC_AccountPayableLedger'),
('MPR_AccountPayableLedger_fundName', 'fundName', 'fundName', 1, 0, 1, 0, 1, 'FFUNDNAME', 0, 0, 'MR_AccountPayableLedger_fundName', 'MC_AccountPayableLedger'),
('MPR_AccountPayableLedger_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_AccountPayableLedger'),
('MPR_AccountPayableLedger_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_AccountPayableLedger_parent', 'MC_AccountPayableLedger'),
('MPR_AccountPayableLedger_price', 'price', 'price', 1, 0, 1, 0, 1, 'FPRICE', 0, 0, NULL, 'MC_AccountPayableLedger'),
('MPR_AccountPayableLedger_realPayDate', 'realPayDate', 'realPayDate', 1, 0, 1, 0, 1, 'FREALPAYDATE', 0, 0, NULL, 'MC_AccountPayableLedger'),
('MPR_AccountPayableLedger_realPayMoney', 'realPayMoney', 'realPayMoney', 1, 0, 1, 0, 1, 'FREALPAYMONEY', 0, 0, NULL, 'MC_AccountPayableLedger'),
('MPR_AccountPayableLedger_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_AccountPayableLedger'),
('MPR_AccountPayableLedger_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_AccountPayableLedger'),
('MPR_AccountPayableLedger_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_AccountPayableLedger'),
('MPR_AccountPayableLedger_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_AccountPayableLedger_creator', 'MC_AccountPayableLedger'),
('MPR_AccountPayableLedger_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_AccountPayableLedger_company', 'MC_AccountPayableLedger');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_MaintainDispatchLine', 'MaintainDispatchLine', 'MaintainDispatchLine', 'org.evlaren.servicemanagement.roommaintainmanage', 'TMAINTAINDISPATCHLINE', 'MK_org_evlaren_servicemanagement_roommaintainmanage', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_MaintainDispatchLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_MaintainDispatchLine'),
('MPR_MaintainDispatchLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_MaintainDispatchLine'),
('MPR_MaintainDispatchLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_MaintainDispatchLine'),
('MPR_MaintainDispatchLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_MaintainDispatchLine'),
('MPR_MaintainDispatchLine_activitycode', 'activitycode', 'activitycode', 1, 0, 1, 0, 1, 'FACTIVITYCODE', 0, 0, NULL, 'MC_MaintainDispatchLine'),
('MPR_MaintainDispatchLine_auditMan', 'auditMan', 'auditMan', 1, 0, 1, 0, 1, 'FAUDITMAN', 0, 0, NULL, 'MC_MaintainDispatchLine'),
('MPR_MaintainDispatchLine_auditOrg', 'auditOrg', 'auditOrg', 1, 0, 1, 0, 1, 'FAUDITORG', 0, 0, NULL, 'MC_MaintainDispatchLine'),
('MPR_MaintainDispatchLine_completeTime', 'completeTime', 'completeTime', 1, 0, 1, 0, 1, 'FCOMPLETETIME', 0, 0, NULL, 'MC_MaintainDispatchLine'),
('MPR_MaintainDispatchLine_directory', 'directory', 'directory', 1, 0, 1, 0, 1, 'FDIRECTORY', 0, 0, NULL, 'MC_MaintainDispatchLine'),
('MPR_MaintainDispatchLine_documentCode', 'documentCode', 'documentCode', 1, 0, 1, 0, 1, 'FDOCUMENTCODE', 0, 0, NULL, 'MC_MaintainDispatchLine'),
('MPR_MaintainDispatchLine_documentGrade', 'documentGrade', 'documentGrade', 1, 0, 1, 0, 1, 'FDOCUMENTGRADE', 0, 0, NULL, 'MC_MaintainDispatchLine'),
('MPR_MaintainDispatchLine_documentType', 'documentType', 'documentType', 1, 0, 1, 0, 1, 'FDOCUMENTTYPE', 0, 0, NULL, 'MC_MaintainDispatchLine'),
('MPR_MaintainDispatchLine_editOrg', 'editOrg', 'editOrg', 1, 0, 1, 0, 1, 'FEDITORG', 0, 0, NULL, 'MC_MaintainDispatchLine'),
('MPR_MaintainDispatchLine_fileContent', 'fileContent', 'fileContent', 1, 0, 1, 0, 1, 'FFILECONTENT', 0, 0, NULL, 'MC_MaintainDispatchLine'),
('MPR_MaintainDispatchLine_fileExt', 'fileExt', 'fileExt', 1, 0, 1, 0, 1, 'FFILEEXT', 0, 0, NULL, 'MC_MaintainDispatchLine'),
('MPR_MaintainDispatchLine_fileName', 'fileName', 'fileName', 1, 0, 1, 0, 1, 'FFILENAME', 0, 0, NULL, 'MC_MaintainDispatchLine'),
('MPR_MaintainDispatchLine_fileSize', 'fileSize', 'fileSize', 1, 0, 1, 0, 1, 'FFILESIZE', 0, 0, NULL, 'MC_MaintainDispatchLine'),
('MPR_MaintainDispatchLine_filing', 'filing', 'filing', 1, 0, 1, 0, 1, 'FFILING', 0, 0, NULL, 'MC_MaintainDispatchLine'),
('MPR_MaintainDispatchLine_ftp', 'ftp', 'ftp', 1, 0, 1, 0, 1, 'FFTP', 0, 0, NULL, 'MC_MaintainDispatchLine'),
('MPR_MaintainDispatchLine_gestorName', 'gestorName', 'gestorName', 1, 0, 1, 0, 1, 'FGESTORNAME', 0, 0, NULL, 'MC_MaintainDispatchLine'),
('MPR_MaintainDispatchLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_MaintainDispatchLine'),
('MPR_MaintainDispatchLine_info', 'info', 'info', 1, 0, 1, 0, 1, 'FINFO', 0, 0, NULL, 'MC_MaintainDispatchLine'),
('MPR_MaintainDispatchLine_md5', 'md5', 'md5', 1, 0, 1, 0, 1, 'FMD5', 0, 0, NULL, 'MC_MaintainDispatchLine'),
('MPR_MaintainDispatchLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_MaintainDispatchLine_parent', 'MC_MaintainDispatchLine'),
('MPR_MaintainDispatchLine_path', 'path', 'path', 1, 0, 1, 0, 1, 'FPATH', 0, 0, NULL, 'MC_MaintainDispatchLine'),
('MPR_MaintainDispatchLine_realName', 'realName', 'realName', 1, 0, 1, 0, 1, 'FREALNAME', 0, 0, NULL, 'MC_MaintainDispatchLine'),
('MPR_MaintainDispatchLine_relClassCode', 'relClassCode', 'relClassCode', 1, 0, 1, 0, 1, 'FRELCLASSCODE', 0, 0, NULL, 'MC_MaintainDispatchLine'),
('MPR_MaintainDispatchLine_relOid', 'relOid', 'relOid', 1, 0, 1, 0, 1, 'FRELOID', 0, 0, NULL, 'MC_MaintainDispatchLine'),
('MPR_MaintainDispatchLine_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_MaintainDispatchLine'),
('MPR_MaintainDispatchLine_source', 'source', 'source', 1, 0, 1, 0, 1, 'FSOURCE', 0, 0, NULL, 'MC_MaintainDispatchLine'),
('MPR_MaintainDispatchLine_srcDoc', 'srcDoc', 'srcDoc', 1, 0, 1, 0, 1, 'FSRCDOC', 0, 0, NULL, 'MC_MaintainDispatchLine'),
('MPR_MaintainDispatchLine_srcMClass', 'srcMClass', 'srcMClass', 1, 0, 1, 0, 1, 'FSRCMCLASS', 0, 0, NULL, 'MC_MaintainDispatchLine'),
('MPR_MaintainDispatchLine_stockTime', 'stockTime', 'stockTime', 1, 0, 1, 0, 1, 'FSTOCKTIME', 0, 0, NULL, 'MC_MaintainDispatchLine'),
('MPR_MaintainDispatchLine_tabName', 'tabName', 'tabName', 1, 0, 1, 0, 1, 'FTABNAME', 0, 0, NULL, 'MC_MaintainDispatchLine'),
('MPR_MaintainDispatchLine_upload', 'upload', 'upload', 1, 0, 1, 0, 1, 'FUPLOAD', 0, 0, NULL, 'MC_MaintainDispatchLine'),
('MPR_MaintainDispatchLine_versionDate', 'versionDate', 'versionDate', 1, 0, 1, 0, 1, 'FVERSIONDATE', 0, 0, NULL, 'MC_MaintainDispatchLine'),
('MPR_MaintainDispatchLine_voucher', 'voucher', 'voucher', 1, 0, 1, 0, 1, 'FVOUCHEROID', 0, 0, 'MR_MaintainDispatchLine_voucher', 'MC_MaintainDispatchLine'),
('MPR_MaintainDispatchLine_voucherCode', 'voucherCode', 'voucherCode', 1, 0, 1, 0, 1, 'FVOUCHERCODE', 0, 0, NULL, 'MC_MaintainDispatchLine'),
('MPR_MaintainDispatchLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_MaintainDispatchLine_creator', 'MC_MaintainDispatchLine'),
('MPR_MaintainDispatchLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_MaintainDispatchLine_company', 'MC_MaintainDispatchLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_MaintainDispatch', 'MaintainDispatch', 'MaintainDispatch', 'org.evlaren.servicemanagement.roommaintainmanage', 'TMAINTAINDISPATCH', 'MK_org_evlaren_servicemanagement_roommaintainmanage', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_MaintainDispatch_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_MaintainDispatch'),
('MPR_MaintainDispatch_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_MaintainDispatch'),
('MPR_MaintainDispatch_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_MaintainDispatch'),
('MPR_MaintainDispatch_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_MaintainDispatch'),
('MPR_MaintainDispatch_accountPayableLedger', 'accountPayableLedger', 'accountPayableLedger', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_MaintainDispatch_accountPayableLedger', 'MC_MaintainDispatch'),
('MPR_MaintainDispatch_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_MaintainDispatch_attachments', 'MC_MaintainDispatch'),
('MPR_MaintainDispatch_bearerType', 'bearerType', 'bearerType', 1, 0, 1, 0, 1, 'FBEARERTYPE', 0, 0, NULL, 'MC_MaintainDispatch'),
('MPR_MaintainDispatch_chargeRemark', 'chargeRemark', 'chargeRemark', 1, 0, 1, 0, 1, 'FCHARGEREMARK', 0, 0, NULL, 'MC_MaintainDispatch'),
('MPR_MaintainDispatch_clientQuestion', 'clientQuestion', 'clientQuestion', 1, 0, 1, 0, 1, 'FCLIENTQUESTION', 0, 0, 'MR_MaintainDispatch_clientQuestion', 'MC_MaintainDispatch'),
('MPR_MaintainDispatch_complaintHanding', 'complaintHanding', 'complaintHanding', 1, 0, 1, 0, 1, 'FCOMPLAINTHANDING', 0, 0, 'MR_MaintainDispatch_complaintHanding', 'MC_MaintainDispatch'),
('MPR_MaintainDispatch_customer', 'customer', 'customer', 1, 0, 1, 0, 1, 'FCUSTOMER', 0, 0, 'MR_MaintainDispatch_customer', 'MC_MaintainDispatch'),
('MPR_MaintainDispatch_dispatchDate', 'dispatchDate', 'dispatchDate', 1, 0, 1, 0, 1, 'FDISPATCHDATE', 0, 0, NULL, 'MC_MaintainDispatch'),
('MPR_MaintainDispatch_dispatchHandDate', 'dispatchHandDate', 'dispatchHandDate', 1, 0, 1, 0, 1, 'FDISPATCHHANDDATE', 0, 0, NULL, 'MC_MaintainDispatch'),
('MPR_MaintainDispatch_dispatchHandler', 'dispatchHandler', 'dispatchHandler', 1, 0, 1, 0, 1, 'FDISPATCHHANDLER', 0, 0, 'MR_MaintainDispatch_dispatchHandler', 'MC_MaintainDispatch'),
('MPR_MaintainDispatch_dispatchPerson', 'dispatchPerson', 'dispatchPerson', 1, 0, 1, 0, 1, 'FDISPATCHPERSON', 0, 0, NULL, 'MC_MaintainDispatch'),
('MPR_MaintainDispatch_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_MaintainDispatch_gestor', 'MC_MaintainDispatch'),
('MPR_MaintainDispatch_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_MaintainDispatch'),
('MPR_MaintainDispatch_maintainContent', 'maintainContent', 'maintainContent', 1, 0, 1, 0, 1, 'FMAINTAINCONTENT', 0, 0, NULL, 'MC_MaintainDispatch'),
('MPR_MaintainDispatch_maintainDispatchLine', 'maintainDispatchLine', 'maintainDispatchLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_MaintainDispatch_maintainDispatchLine', 'MC_MaintainDispatch'),
('MPR_MaintainDispatch_maintainLinkPhone', 'maintainLinkPhone', 'maintainLinkPhone', 1, 0, 1, 0, 1, 'FMAINTAINLINKPHONE', 0, 0, NULL, 'MC_MaintainDispatch'),
('MPR_MaintainDispatch_maintainPerson', 'maintainPerson', 'maintainPerson', 1, 0, 1, 0, 1, 'FMAINTAINPERSON', 0, 0, NULL, 'MC_MaintainDispatch'),
('MPR_MaintainDispatch_maintainPlanBeginDate', 'maintainPlanBeginDate', 'maintainPlanBeginDate', 1, 0, 1, 0, 1, 'FMAINTAINPLANBEGINDATE', 0, 0, NULL, 'MC_MaintainDispatch'),
('MPR_MaintainDispatch_maintainPlanEndDate', 'maintainPlanEndDate', 'maintainPlanEndDate', 1, 0, 1, 0, 1, 'FMAINTAINPLANENDDATE', 0, 0, NULL, 'MC_MaintainDispatch'),
('MPR_MaintainDispatch_maintainRealBeginDate', 'maintainRealBeginDate', 'maintainRealBeginDate', 1, 0, 1, 0, 1, 'FMAINTAINREALBEGINDATE', 0, 0, NULL, 'MC_MaintainDispatch'),
('MPR_MaintainDispatch_maintainRealEndDate', 'maintainRealEndDate', 'maintainRealEndDate', 1, 0, 1, 0, 1, 'FMAINTAINREALENDDATE', 0, 0, NULL, 'MC_MaintainDispatch'),
('MPR_MaintainDispatch_maintainType', 'maintainType', 'maintainType', 1, 0, 1, 0, 1, 'FMAINTAINTYPE', 0, 0, NULL, 'MC_MaintainDispatch'),
('MPR_MaintainDispatch_maintainUnit', 'maintainUnit', 'maintainUnit', 1, 0, 1, 0, 1, 'FMAINTAINUNIT', 0, 0, 'MR_MaintainDispatch_maintainUnit', 'MC_MaintainDispatch'),
('MPR_MaintainDispatch_payMoney', 'payMoney', 'payMoney', 1, 0, 1, 0, 1, 'FPAYMONEY', 0, 0, NULL, 'MC_MaintainDispatch'),
('MPR_MaintainDispatch_predictMoney', 'predictMoney', 'predictMoney', 1, 0, 1, 0, 1, 'FPREDICTMONEY', 0, 0, NULL, 'MC_MaintainDispatch'),
('MPR_MaintainDispatch_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_MaintainDispatch_project', 'MC_MaintainDispatch'),
('MPR_MaintainDispatch_qualityType', 'qualityType', 'qualityType', 1, 0, 1, 0, 1, 'FQUALITYTYPE', 0, 0, 'MR_MaintainDispatch_qualityType', 'MC_MaintainDispatch'),
('MPR_MaintainDispatch_realMaintainPerson', 'realMaintainPerson', 'realMaintainPerson', 1, 0, 1, 0, 1, 'FREALMAINTAINPERSON', 0, 0, NULL, 'MC_MaintainDispatch'),
('MPR_MaintainDispatch_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_MaintainDispatch'),
('MPR_MaintainDispatch_repaireContent', 'repaireContent', 'repaireContent', 1, 0, 1, 0, 1, 'FREPAIRECONTENT', 0, 0, NULL, 'MC_MaintainDispatch'),
('MPR_MaintainDispatch_repaireDate', 'repaireDate', 'repaireDate', 1, 0, 1, 0, 1, 'FREPAIREDATE', 0, 0, NULL, 'MC_MaintainDispatch'),
('MPR_MaintainDispatch_repairePerson', 'repairePerson', 'repairePerson', 1, 0, 1, 0, 1, 'FREPAIREPERSON', 0, 0, NULL, 'MC_MaintainDispatch'),
('MPR_MaintainDispatch_repairePersonLine', 'repairePersonLine', 'repairePersonLine', 1, 0, 1, 0, 1, 'FREPAIREPERSONLINE', 0, 0, NULL, 'MC_MaintainDispatch'),
('MPR_MaintainDispatch_repaireType', 'repaireType', 'repaireType', 1, 0, 1, 0, 1, 'FREPAIRETYPE', 0, 0, NULL, 'MC_MaintainDispatch'),
('MPR_MaintainDispatch_room', 'room', 'room', 1, 0, 1, 0, 1, 'FROOM', 0, 0, 'MR_MaintainDispatch_room', 'MC_MaintainDispatch'),
('MPR_MaintainDispatch_scheduleAccountsReceivable', 'scheduleAccountsReceivable', 'scheduleAccountsReceivable', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_MaintainDispatch_scheduleAccountsReceivable', 'MC_MaintainDispatch'),
('MPR_MaintainDispatch_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_MaintainDispatch'),
('MPR_MaintainDispatch_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_MaintainDispatch'),
('MPR_MaintainDispatch_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_MaintainDispatch'),
('MPR_MaintainDispatch_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_MaintainDispatch'),
('MPR_MaintainDispatch_sumMoney', 'sumMoney', 'sumMoney', 1, 0, 1, 0, 1, 'FSUMMONEY', 0, 0, NULL, 'MC_MaintainDispatch'),
('MPR_MaintainDispatch_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_MaintainDispatch'),
('MPR_MaintainDispatch_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_MaintainDispatch'),
('MPR_MaintainDispatch_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_MaintainDispatch'),
('MPR_MaintainDispatch_warrantyUnit', 'warrantyUnit', 'warrantyUnit', 1, 0, 1, 0, 1, 'FWARRANTYUNIT', 0, 0, 'MR_MaintainDispatch_warrantyUnit', 'MC_MaintainDispatch'),
('MPR_MaintainDispatch_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_MaintainDispatch_creator', 'MC_MaintainDispatch');
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_MaintainDispatch_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_MaintainDispatch_company', 'MC_MaintainDispatch');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ScheduleAccountsReceivable', 'ScheduleAccountsReceivable', 'ScheduleAccountsReceivable', 'org.evlaren.servicemanagement.roommaintainmanage', 'TSCHEDULEACCOUNTSRECEIVABLE', 'MK_org_evlaren_servicemanagement_roommaintainmanage', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ScheduleAccountsReceivable_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ScheduleAccountsReceivable'),
('MPR_ScheduleAccountsReceivable_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ScheduleAccountsReceivable'),
('MPR_ScheduleAccountsReceivable_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ScheduleAccountsReceivable'),
('MPR_ScheduleAccountsReceivable_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ScheduleAccountsReceivable'),
('MPR_ScheduleAccountsReceivable_budgetSubject', 'budgetSubject', 'budgetSubject', 1, 0, 1, 0, 1, 'FBUDGETSUBJECT', 0, 0, NULL, 'MC_ScheduleAccountsReceivable'),
('MPR_ScheduleAccountsReceivable_businessDepart', 'businessDepart', 'businessDepart', 1, 0, 1, 0, 1, 'FBUSINESSDEPART', 0, 0, 'MR_ScheduleAccountsReceivable_businessDepart', 'MC_ScheduleAccountsReceivable'),
('MPR_ScheduleAccountsReceivable_contactType', 'contactType', 'contactType', 1, 0, 1, 0, 1, 'FCONTACTTYPE', 0, 0, NULL, 'MC_ScheduleAccountsReceivable'),
('MPR_ScheduleAccountsReceivable_count', 'count', 'count', 1, 0, 1, 0, 1, 'FCOUNT', 0, 0, NULL, 'MC_ScheduleAccountsReceivable'),
('MPR_ScheduleAccountsReceivable_customer', 'customer', 'customer', 1, 0, 1, 0, 1, 'FCUSTOMER', 0, 0, 'MR_ScheduleAccountsReceivable_customer', 'MC_ScheduleAccountsReceivable'),
('MPR_ScheduleAccountsReceivable_fundName', 'fundName', 'fundName', 1, 0, 1, 0, 1, 'FFUNDNAME', 0, 0, 'MR_ScheduleAccountsReceivable_fundName', 'MC_ScheduleAccountsReceivable'),
('MPR_ScheduleAccountsReceivable_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_ScheduleAccountsReceivable'),
('MPR_ScheduleAccountsReceivable_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_ScheduleAccountsReceivable_parent', 'MC_ScheduleAccountsReceivable'),
('MPR_ScheduleAccountsReceivable_price', 'price', 'price', 1, 0, 1, 0, 1, 'FPRICE', 0, 0, NULL, 'MC_ScheduleAccountsReceivable'),
('MPR_ScheduleAccountsReceivable_privater', 'privater', 'privater', 1, 0, 1, 0, 1, 'FPRIVATER', 0, 0, 'MR_ScheduleAccountsReceivable_privater', 'MC_ScheduleAccountsReceivable'),
('MPR_ScheduleAccountsReceivable_realGiveDate', 'realGiveDate', 'realGiveDate', 1, 0, 1, 0, 1, 'FREALGIVEDATE', 0, 0, NULL, 'MC_ScheduleAccountsReceivable'),
('MPR_ScheduleAccountsReceivable_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_ScheduleAccountsReceivable'),
('MPR_ScheduleAccountsReceivable_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_ScheduleAccountsReceivable'),
('MPR_ScheduleAccountsReceivable_sumMoney', 'sumMoney', 'sumMoney', 1, 0, 1, 0, 1, 'FSUMMONEY', 0, 0, NULL, 'MC_ScheduleAccountsReceivable'),
('MPR_ScheduleAccountsReceivable_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_ScheduleAccountsReceivable'),
('MPR_ScheduleAccountsReceivable_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ScheduleAccountsReceivable_creator', 'MC_ScheduleAccountsReceivable'),
('MPR_ScheduleAccountsReceivable_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ScheduleAccountsReceivable_company', 'MC_ScheduleAccountsReceivable');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_BatchMeasureLine', 'BatchMeasureLine', 'BatchMeasureLine', 'org.evlaren.servicemanagement.salesservicemanage', 'TBATCHMEASURELINE', 'MK_org_evlaren_servicemanagement_salesservicemanage', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_BatchMeasureLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_BatchMeasureLine'),
('MPR_BatchMeasureLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_BatchMeasureLine'),
('MPR_BatchMeasureLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_BatchMeasureLine'),
('MPR_BatchMeasureLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_BatchMeasureLine'),
('MPR_BatchMeasureLine_areaError', 'areaError', 'areaError', 1, 0, 1, 0, 1, 'FAREAERROR', 0, 0, NULL, 'MC_BatchMeasureLine'),
('MPR_BatchMeasureLine_buildArea', 'buildArea', 'buildArea', 1, 0, 1, 0, 1, 'FBUILDAREA', 0, 0, NULL, 'MC_BatchMeasureLine'),
('MPR_BatchMeasureLine_building', 'building', 'building', 1, 0, 1, 0, 1, 'FBUILDING', 0, 0, 'MR_BatchMeasureLine_building', 'MC_BatchMeasureLine'),
('MPR_BatchMeasureLine_contractBuildPrice', 'contractBuildPrice', 'contractBuildPrice', 1, 0, 1, 0, 1, 'FCONTRACTBUILDPRICE', 0, 0, NULL, 'MC_BatchMeasureLine'),
('MPR_BatchMeasureLine_contractInnerPrice', 'contractInnerPrice', 'contractInnerPrice', 1, 0, 1, 0, 1, 'FCONTRACTINNERPRICE', 0, 0, NULL, 'MC_BatchMeasureLine'),
('MPR_BatchMeasureLine_contractTotalPrices', 'contractTotalPrices', 'contractTotalPrices', 1, 0, 1, 0, 1, 'FCONTRACTTOTALPRICES', 0, 0, NULL, 'MC_BatchMeasureLine'),
('MPR_BatchMeasureLine_differencePrice', 'differencePrice', 'differencePrice', 1, 0, 1, 0, 1, 'FDIFFERENCEPRICE', 0, 0, NULL, 'MC_BatchMeasureLine'),
('MPR_BatchMeasureLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_BatchMeasureLine'),
('MPR_BatchMeasureLine_innerArea', 'innerArea', 'innerArea', 1, 0, 1, 0, 1, 'FINNERAREA', 0, 0, NULL, 'MC_BatchMeasureLine'),
('MPR_BatchMeasureLine_measureBuildArea', 'measureBuildArea', 'measureBuildArea', 1, 0, 1, 0, 1, 'FMEASUREBUILDAREA', 0, 0, NULL, 'MC_BatchMeasureLine'),
('MPR_BatchMeasureLine_measureInnerArea', 'measureInnerArea', 'measureInnerArea', 1, 0, 1, 0, 1, 'FMEASUREINNERAREA', 0, 0, NULL, 'MC_BatchMeasureLine'),
('MPR_BatchMeasureLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_BatchMeasureLine_parent', 'MC_BatchMeasureLine'),
('MPR_BatchMeasureLine_room', 'room', 'room', 1, 0, 1, 0, 1, 'FROOM', 0, 0, 'MR_BatchMeasureLine_room', 'MC_BatchMeasureLine'),
('MPR_BatchMeasureLine_saleContract', 'saleContract', 'saleContract', 1, 0, 1, 0, 1, 'FSALECONTRACT', 0, 0, 'MR_BatchMeasureLine_saleContract', 'MC_BatchMeasureLine'),
('MPR_BatchMeasureLine_saleStatus', 'saleStatus', 'saleStatus', 1, 0, 1, 0, 1, 'FSALESTATUS', 0, 0, NULL, 'MC_BatchMeasureLine'),
('MPR_BatchMeasureLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_BatchMeasureLine'),
('MPR_BatchMeasureLine_subscribev', 'subscribev', 'subscribev', 1, 0, 1, 0, 1, 'FSUBSCRIBEV', 0, 0, 'MR_BatchMeasureLine_subscribev', 'MC_BatchMeasureLine'),
('MPR_BatchMeasureLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_BatchMeasureLine'),
('MPR_BatchMeasureLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_BatchMeasureLine_creator', 'MC_BatchMeasureLine'),
('MPR_BatchMeasureLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_BatchMeasureLine_company', 'MC_BatchMeasureLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_HouseAreaActualMeasureLine', 'HouseAreaActualMeasureLine', 'HouseAreaActualMeasureLine', 'org.evlaren.servicemanagement.salesservicemanage', 'THOUSEAREAACTUALMEASURELINE', 'MK_org_evlaren_servicemanagement_salesservicemanage', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_HouseAreaActualMeasureLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_HouseAreaActualMeasureLine'),
('MPR_HouseAreaActualMeasureLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_HouseAreaActualMeasureLine'),
('MPR_HouseAreaActualMeasureLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_HouseAreaActualMeasureLine'),
('MPR_HouseAreaActualMeasureLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_HouseAreaActualMeasureLine'),
('MPR_HouseAreaActualMeasureLine_areaError', 'areaError', 'areaError', 1, 0, 1, 0, 1, 'FAREAERROR', 0, 0, NULL, 'MC_HouseAreaActualMeasureLine'),
('MPR_HouseAreaActualMeasureLine_areaErrorRate', 'areaErrorRate', 'areaErrorRate', 1, 0, 1, 0, 1, 'FAREAERRORRATE', 0, 0, NULL, 'MC_HouseAreaActualMeasureLine'),
('MPR_HouseAreaActualMeasureLine_buildArea', 'buildArea', 'buildArea', 1, 0, 1, 0, 1, 'FBUILDAREA', 0, 0, NULL, 'MC_HouseAreaActualMeasureLine'),
('MPR_HouseAreaActualMeasureLine_contractBuildArea', 'contractBuildArea', 'contractBuildArea', 1, 0, 1, 0, 1, 'FCONTRACTBUILDAREA', 0, 0, NULL, 'MC_HouseAreaActualMeasureLine'),
('MPR_HouseAreaActualMeasureLine_contractBuildPrice', 'contractBuildPrice', 'contractBuildPrice', 1, 0, 1, 0, 1, 'FCONTRACTBUILDPRICE', 0, 0, NULL, 'MC_HouseAreaActualMeasureLine'),
('MPR_HouseAreaActualMeasureLine_contractInnerArea', 'contractInnerArea', 'contractInnerArea', 1, 0, 1, 0, 1, 'FCONTRACTINNERAREA', 0, 0, NULL, 'MC_HouseAreaActualMeasureLine'),
('MPR_HouseAreaActualMeasureLine_contractInnerPrice', 'contractInnerPrice', 'contractInnerPrice', 1, 0, 1, 0, 1, 'FCONTRACTINNERPRICE', 0, 0, NULL, 'MC_HouseAreaActualMeasureLine'),
('MPR_HouseAreaActualMeasureLine_contractPrice', 'contractPrice', 'contractPrice', 1, 0, 1, 0, 1, 'FCONTRACTPRICE', 0, 0, NULL, 'MC_HouseAreaActualMeasureLine'),
('MPR_HouseAreaActualMeasureLine_contractTotalPrices', 'contractTotalPrices', 'contractTotalPrices', 1, 0, 1, 0, 1, 'FCONTRACTTOTALPRICES', 0, 0, NULL, 'MC_HouseAreaActualMeasureLine'),
('MPR_HouseAreaActualMeasureLine_customer', 'customer', 'customer', 1, 0, 1, 0, 1, 'FCUSTOMER', 0, 0, 'MR_HouseAreaActualMeasureLine_customer', 'MC_HouseAreaActualMeasureLine'),
('MPR_HouseAreaActualMeasureLine_differencePrice', 'differencePrice', 'differencePrice', 1, 0, 1, 0, 1, 'FDIFFERENCEPRICE', 0, 0, NULL, 'MC_HouseAreaActualMeasureLine'),
('MPR_HouseAreaActualMeasureLine_inExpenseTyep', 'inExpenseTyep', 'inExpenseTyep', 1, 0, 1, 0, 1, 'FINEXPENSETYEP', 0, 0, NULL, 'MC_HouseAreaActualMeasureLine'),
('MPR_HouseAreaActualMeasureLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_HouseAreaActualMeasureLine'),
('MPR_HouseAreaActualMeasureLine_innerArea', 'innerArea', 'innerArea', 1, 0, 1, 0, 1, 'FINNERAREA', 0, 0, NULL, 'MC_HouseAreaActualMeasureLine'),
('MPR_HouseAreaActualMeasureLine_measureBuildArea', 'measureBuildArea', 'measureBuildArea', 1, 0, 1, 0, 1, 'FMEASUREBUILDAREA', 0, 0, NULL, 'MC_HouseAreaActualMeasureLine'),
('MPR_HouseAreaActualMeasureLine_measureDate', 'measureDate', 'measureDate', 1, 0, 1, 0, 1, 'FMEASUREDATE', 0, 0, NULL, 'MC_HouseAreaActualMeasureLine'),
('MPR_HouseAreaActualMeasureLine_measureInnerArea', 'measureInnerArea', 'measureInnerArea', 1, 0, 1, 0, 1, 'FMEASUREINNERAREA', 0, 0, NULL, 'MC_HouseAreaActualMeasureLine'),
('MPR_HouseAreaActualMeasureLine_moneyName', 'moneyName', 'moneyName', 1, 0, 1, 0, 1, 'FMONEYNAME', 0, 0, 'MR_HouseAreaActualMeasureLine_moneyName', 'MC_HouseAreaActualMeasureLine'),
('MPR_HouseAreaActualMeasureLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_HouseAreaActualMeasureLine_parent', 'MC_HouseAreaActualMeasureLine'),
('MPR_HouseAreaActualMeasureLine_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_HouseAreaActualMeasureLine'),
('MPR_HouseAreaActualMeasureLine_room', 'room', 'room', 1, 0, 1, 0, 1, 'FROOM', 0, 0, 'MR_HouseAreaActualMeasureLine_room', 'MC_HouseAreaActualMeasureLine'),
('MPR_HouseAreaActualMeasureLine_saleDepartment', 'saleDepartment', 'saleDepartment', 1, 0, 1, 0, 1, 'FSALEDEPARTMENT', 0, 0, 'MR_HouseAreaActualMeasureLine_saleDepartment', 'MC_HouseAreaActualMeasureLine'),
('MPR_HouseAreaActualMeasureLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_HouseAreaActualMeasureLine'),
('MPR_HouseAreaActualMeasureLine_subject', 'subject', 'subject', 1, 0, 1, 0, 1, 'FSUBJECT', 0, 0, 'MR_HouseAreaActualMeasureLine_subject', 'MC_HouseAreaActualMeasureLine'),
('MPR_HouseAreaActualMeasureLine_subjectEntityMetaValue', 'subjectEntityMetaValue', 'subjectEntityMetaValue', 1, 0, 1, 0, 1, 'FSUBJECTENTITYMETAVALUE', 0, 0, NULL, 'MC_HouseAreaActualMeasureLine'),
('MPR_HouseAreaActualMeasureLine_subjectEntityOId', 'subjectEntityOId', 'subjectEntityOId', 1, 0, 1, 0, 1, 'FSUBJECTENTITYOID', 0, 0, NULL, 'MC_HouseAreaActualMeasureLine'),
('MPR_HouseAreaActualMeasureLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_HouseAreaActualMeasureLine'),
('MPR_HouseAreaActualMeasureLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_HouseAreaActualMeasureLine_creator', 'MC_HouseAreaActualMeasureLine'),
('MPR_HouseAreaActualMeasureLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_HouseAreaActualMeasureLine_company', 'MC_HouseAreaActualMeasureLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_HouseAreaActualMeasure', 'HouseAreaActualMeasure', 'HouseAreaActualMeasure', 'org.evlaren.servicemanagement.salesservicemanage', 'THOUSEAREAACTUALMEASURE', 'MK_org_evlaren_servicemanagement_salesservicemanage', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_HouseAreaActualMeasure_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_HouseAreaActualMeasure'),
('MPR_HouseAreaActualMeasure_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_HouseAreaActualMeasure'),
('MPR_HouseAreaActualMeasure_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_HouseAreaActualMeasure'),
('MPR_HouseAreaActualMeasure_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_HouseAreaActualMeasure'),
('MPR_HouseAreaActualMeasure_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_HouseAreaActualMeasure_attachments', 'MC_HouseAreaActualMeasure'),
('MPR_HouseAreaActualMeasure_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_HouseAreaActualMeasure_gestor', 'MC_HouseAreaActualMeasure'),
('MPR_HouseAreaActualMeasure_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_HouseAreaActualMeasure'),
('MPR_HouseAreaActualMeasure_houseAreaActualMeasureLine', 'houseAreaActualMeasureLine', 'houseAreaActualMeasureLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_HouseAreaActualMeasure_houseAreaActualMeasureLine', 'MC_HouseAreaActualMeasure'),
('MPR_HouseAreaActualMeasure_measureDate', 'measureDate', 'measureDate', 1, 0, 1, 0, 1, 'FMEASUREDATE', 0, 0, NULL, 'MC_HouseAreaActualMeasure'),
('MPR_HouseAreaActualMeasure_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_HouseAreaActualMeasure_project', 'MC_HouseAreaActualMeasure'),
('MPR_HouseAreaActualMeasure_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_HouseAreaActualMeasure'),
('MPR_HouseAreaActualMeasure_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_HouseAreaActualMeasure'),
('MPR_HouseAreaActualMeasure_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_HouseAreaActualMeasure'),
('MPR_HouseAreaActualMeasure_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_HouseAreaActualMeasure'),
('MPR_HouseAreaActualMeasure_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_HouseAreaActualMeasure'),
('MPR_HouseAreaActualMeasure_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_HouseAreaActualMeasure'),
('MPR_HouseAreaActualMeasure_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_HouseAreaActualMeasure'),
('MPR_HouseAreaActualMeasure_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_HouseAreaActualMeasure'),
('MPR_HouseAreaActualMeasure_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_HouseAreaActualMeasure_creator', 'MC_HouseAreaActualMeasure'),
('MPR_HouseAreaActualMeasure_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_HouseAreaActualMeasure_company', 'MC_HouseAreaActualMeasure');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_HouseDeblockingLine', 'HouseDeblockingLine', 'HouseDeblockingLine', 'org.evlaren.servicemanagement.salesservicemanage', 'THOUSEDEBLOCKINGLINE', 'MK_org_evlaren_servicemanagement_salesservicemanage', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_HouseDeblockingLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_HouseDeblockingLine'),
('MPR_HouseDeblockingLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_HouseDeblockingLine'),
('MPR_HouseDeblockingLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_HouseDeblockingLine'),
('MPR_HouseDeblockingLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_HouseDeblockingLine'),
('MPR_HouseDeblockingLine_building', 'building', 'building', 1, 0, 1, 0, 1, 'FBUILDING', 0, 0, NULL, 'MC_HouseDeblockingLine'),
('MPR_HouseDeblockingLine_houseID', 'houseID', 'houseID', 1, 0, 1, 0, 1, 'FHOUSEID', 0, 0, 'MR_HouseDeblockingLine_houseID', 'MC_HouseDeblockingLine'),
('MPR_HouseDeblockingLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_HouseDeblockingLine'),
('MPR_HouseDeblockingLine_innerArea', 'innerArea', 'innerArea', 1, 0, 1, 0, 1, 'FINNERAREA', 0, 0, NULL, 'MC_HouseDeblockingLine'),
('MPR_HouseDeblockingLine_orientations', 'orientations', 'orientations', 1, 0, 1, 0, 1, 'FORIENTATIONS', 0, 0, NULL, 'MC_HouseDeblockingLine'),
('MPR_HouseDeblockingLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_HouseDeblockingLine_parent', 'MC_HouseDeblockingLine'),
('MPR_HouseDeblockingLine_roomFloor', 'roomFloor', 'roomFloor', 1, 0, 1, 0, 1, 'FROOMFLOOR', 0, 0, NULL, 'MC_HouseDeblockingLine'),
('MPR_HouseDeblockingLine_roomModel', 'roomModel', 'roomModel', 1, 0, 1, 0, 1, 'FROOMMODEL', 0, 0, NULL, 'MC_HouseDeblockingLine'),
('MPR_HouseDeblockingLine_roomTotalArea', 'roomTotalArea', 'roomTotalArea', 1, 0, 1, 0, 1, 'FROOMTOTALAREA', 0, 0, NULL, 'MC_HouseDeblockingLine'),
('MPR_HouseDeblockingLine_roomUnit', 'roomUnit', 'roomUnit', 1, 0, 1, 0, 1, 'FROOMUNIT', 0, 0, NULL, 'MC_HouseDeblockingLine'),
('MPR_HouseDeblockingLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_HouseDeblockingLine'),
('MPR_HouseDeblockingLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_HouseDeblockingLine'),
('MPR_HouseDeblockingLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_HouseDeblockingLine_creator', 'MC_HouseDeblockingLine'),
('MPR_HouseDeblockingLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_HouseDeblockingLine_company', 'MC_HouseDeblockingLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_HouseDeblocking', 'HouseDeblocking', 'HouseDeblocking', 'org.evlaren.servicemanagement.salesservicemanage', 'THOUSEDEBLOCKING', 'MK_org_evlaren_servicemanagement_salesservicemanage', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_HouseDeblocking_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_HouseDeblocking'),
('MPR_HouseDeblocking_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_HouseDeblocking'),
('MPR_HouseDeblocking_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_HouseDeblocking'),
('MPR_HouseDeblocking_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_HouseDeblocking'),
('MPR_HouseDeblocking_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_HouseDeblocking_attachments', 'MC_HouseDeblocking'),
('MPR_HouseDeblocking_delbockingDate', 'delbockingDate', 'delbockingDate', 1, 0, 1, 0, 1, 'FDELBOCKINGDATE', 0, 0, NULL, 'MC_HouseDeblocking'),
('MPR_HouseDeblocking_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_HouseDeblocking_gestor', 'MC_HouseDeblocking'),
('MPR_HouseDeblocking_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_HouseDeblocking'),
('MPR_HouseDeblocking_houseDeblockingLine', 'houseDeblockingLine', 'houseDeblockingLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_HouseDeblocking_houseDeblockingLine', 'MC_HouseDeblocking'),
('MPR_HouseDeblocking_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_HouseDeblocking_project', 'MC_HouseDeblocking'),
('MPR_HouseDeblocking_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_HouseDeblocking'),
('MPR_HouseDeblocking_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_HouseDeblocking'),
('MPR_HouseDeblocking_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_HouseDeblocking'),
('MPR_HouseDeblocking_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_HouseDeblocking'),
('MPR_HouseDeblocking_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_HouseDeblocking'),
('MPR_HouseDeblocking_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_HouseDeblocking'),
('MPR_HouseDeblocking_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_HouseDeblocking'),
('MPR_HouseDeblocking_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_HouseDeblocking'),
('MPR_HouseDeblocking_whetherDelbocking', 'whetherDelbocking', 'whetherDelbocking', 1, 0, 1, 0, 1, 'FWHETHERDELBOCKING', 0, 0, NULL, 'MC_HouseDeblocking'),
('MPR_HouseDeblocking_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_HouseDeblocking_creator', 'MC_HouseDeblocking'),
('MPR_HouseDeblocking_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_HouseDeblocking_company', 'MC_HouseDeblocking');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_HouseInitializeLine', 'HouseInitializeLine', 'HouseInitializeLine', 'org.evlaren.servicemanagement.salesservicemanage', 'THOUSEINITIALIZELINE', 'MK_org_evlaren_servicemanagement_salesservicemanage', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_HouseInitializeLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_HouseInitializeLine'),
('MPR_HouseInitializeLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_HouseInitializeLine'),
('MPR_HouseInitializeLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_HouseInitializeLine'),
('MPR_HouseInitializeLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_HouseInitializeLine'),
('MPR_HouseInitializeLine_buildArea', 'buildArea', 'buildArea', 1, 0, 1, 0, 1, 'FBUILDAREA', 0, 0, NULL, 'MC_HouseInitializeLine'),
('MPR_HouseInitializeLine_building', 'building', 'building', 1, 0, 1, 0, 1, 'FBUILDING', 0, 0, NULL, 'MC_HouseInitializeLine'),
('MPR_HouseInitializeLine_houseRegisterNumber', 'houseRegisterNumber', 'houseRegisterNumber', 1, 0, 1, 0, 1, 'FHOUSEREGISTERNUMBER', 0, 0, NULL, 'MC_HouseInitializeLine'),
('MPR_HouseInitializeLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_HouseInitializeLine'),
('MPR_HouseInitializeLine_innerArea', 'innerArea', 'innerArea', 1, 0, 1, 0, 1, 'FINNERAREA', 0, 0, NULL, 'MC_HouseInitializeLine'),
('MPR_HouseInitializeLine_layerCode', 'layerCode', 'layerCode', 1, 0, 1, 0, 1, 'FLAYERCODE', 0, 0, NULL, 'MC_HouseInitializeLine'),
('MPR_HouseInitializeLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_HouseInitializeLine_parent', 'MC_HouseInitializeLine'),
('MPR_HouseInitializeLine_room', 'room', 'room', 1, 0, 1, 0, 1, 'FROOM', 0, 0, 'MR_HouseInitializeLine_room', 'MC_HouseInitializeLine'),
('MPR_HouseInitializeLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_HouseInitializeLine'),
('MPR_HouseInitializeLine_unitCode', 'unitCode', 'unitCode', 1, 0, 1, 0, 1, 'FUNITCODE', 0, 0, NULL, 'MC_HouseInitializeLine'),
('MPR_HouseInitializeLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_HouseInitializeLine'),
('MPR_HouseInitializeLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_HouseInitializeLine_creator', 'MC_HouseInitializeLine'),
('MPR_HouseInitializeLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_HouseInitializeLine_company', 'MC_HouseInitializeLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_HouseInitialize', 'HouseInitialize', 'HouseInitialize', 'org.evlaren.servicemanagement.salesservicemanage', 'THOUSEINITIALIZE', 'MK_org_evlaren_servicemanagement_salesservicemanage', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_HouseInitialize_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_HouseInitialize'),
('MPR_HouseInitialize_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_HouseInitialize'),
('MPR_HouseInitialize_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_HouseInitialize'),
('MPR_HouseInitialize_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_HouseInitialize'),
('MPR_HouseInitialize_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_HouseInitialize_attachments', 'MC_HouseInitialize'),
('MPR_HouseInitialize_developProcess', 'developProcess', 'developProcess', 1, 0, 1, 0, 1, 'FDEVELOPPROCESS', 0, 0, 'MR_HouseInitialize_developProcess', 'MC_HouseInitialize'),
('MPR_HouseInitialize_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_HouseInitialize_gestor', 'MC_HouseInitialize'),
('MPR_HouseInitialize_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_HouseInitialize'),
('MPR_HouseInitialize_houseCode', 'houseCode', 'houseCode', 1, 0, 1, 0, 1, 'FHOUSECODE', 0, 0, 'MR_HouseInitialize_houseCode', 'MC_HouseInitialize'),
('MPR_HouseInitialize_houseInitializeLine', 'houseInitializeLine', 'houseInitializeLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_HouseInitialize_houseInitializeLine', 'MC_HouseInitialize'),
('MPR_HouseInitialize_houseRegisterNumber', 'houseRegisterNumber', 'houseRegisterNumber', 1, 0, 1, 0, 1, 'FHOUSEREGISTERNUMBER', 0, 0, NULL, 'MC_HouseInitialize'),
('MPR_HouseInitialize_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_HouseInitialize_project', 'MC_HouseInitialize'),
('MPR_HouseInitialize_registerDate', 'registerDate', 'registerDate', 1, 0, 1, 0, 1, 'FREGISTERDATE', 0, 0, NULL, 'MC_HouseInitialize'),
('MPR_HouseInitialize_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_HouseInitialize'),
('MPR_HouseInitialize_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_HouseInitialize'),
('MPR_HouseInitialize_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_HouseInitialize'),
('MPR_HouseInitialize_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_HouseInitialize'),
('MPR_HouseInitialize_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_HouseInitialize'),
('MPR_HouseInitialize_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_HouseInitialize'),
('MPR_HouseInitialize_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_HouseInitialize'),
('MPR_HouseInitialize_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_HouseInitialize'),
('MPR_HouseInitialize_whetherRegister', 'whetherRegister', 'whetherRegister', 1, 0, 1, 0, 1, 'FWHETHERREGISTER', 0, 0, NULL, 'MC_HouseInitialize'),
('MPR_HouseInitialize_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_HouseInitialize_creator', 'MC_HouseInitialize'),
('MPR_HouseInitialize_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_HouseInitialize_company', 'MC_HouseInitialize');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_HouseMortgageLoanLine', 'HouseMortgageLoanLine', 'HouseMortgageLoanLine', 'org.evlaren.servicemanagement.salesservicemanage', 'THOUSEMORTGAGELOANLINE', 'MK_org_evlaren_servicemanagement_salesservicemanage', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_HouseMortgageLoanLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_HouseMortgageLoanLine'),
('MPR_HouseMortgageLoanLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_HouseMortgageLoanLine'),
('MPR_HouseMortgageLoanLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_HouseMortgageLoanLine'),
('MPR_HouseMortgageLoanLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_HouseMortgageLoanLine'),
('MPR_HouseMortgageLoanLine_activitycode', 'activitycode', 'activitycode', 1, 0, 1, 0, 1, 'FACTIVITYCODE', 0, 0, NULL, 'MC_HouseMortgageLoanLine'),
('MPR_HouseMortgageLoanLine_auditMan', 'auditMan', 'auditMan', 1, 0, 1, 0, 1, 'FAUDITMAN', 0, 0, NULL, 'MC_HouseMortgageLoanLine'),
('MPR_HouseMortgageLoanLine_auditOrg', 'auditOrg', 'auditOrg', 1, 0, 1, 0, 1, 'FAUDITORG', 0, 0, NULL, 'MC_HouseMortgageLoanLine'),
('MPR_HouseMortgageLoanLine_completeTime', 'completeTime', 'completeTime', 1, 0, 1, 0, 1, 'FCOMPLETETIME', 0, 0, NULL, 'MC_HouseMortgageLoanLine'),
('MPR_HouseMortgageLoanLine_directory', 'directory', 'directory', 1, 0, 1, 0, 1, 'FDIRECTORY', 0, 0, NULL, 'MC_HouseMortgageLoanLine'),
('MPR_HouseMortgageLoanLine_documentCode', 'documentCode', 'documentCode', 1, 0, 1, 0, 1, 'FDOCUMENTCODE', 0, 0, NULL, 'MC_HouseMortgageLoanLine'),
('MPR_HouseMortgageLoanLine_documentGrade', 'documentGrade', 'documentGrade', 1, 0, 1, 0, 1, 'FDOCUMENTGRADE', 0, 0, NULL, 'MC_HouseMortgageLoanLine'),
('MPR_HouseMortgageLoanLine_documentType', 'documentType', 'documentType', 1, 0, 1, 0, 1, 'FDOCUMENTTYPE', 0, 0, NULL, 'MC_HouseMortgageLoanLine'),
('MPR_HouseMortgageLoanLine_editOrg', 'editOrg', 'editOrg', 1, 0, 1, 0, 1, 'FEDITORG', 0, 0, NULL, 'MC_HouseMortgageLoanLine'),
('MPR_HouseMortgageLoanLine_fileContent', 'fileContent', 'fileContent', 1, 0, 1, 0, 1, 'FFILECONTENT', 0, 0, NULL, 'MC_HouseMortgageLoanLine'),
('MPR_HouseMortgageLoanLine_fileExt', 'fileExt', 'fileExt', 1, 0, 1, 0, 1, 'FFILEEXT', 0, 0, NULL, 'MC_HouseMortgageLoanLine'),
('MPR_HouseMortgageLoanLine_fileName', 'fileName', 'fileName', 1, 0, 1, 0, 1, 'FFILENAME', 0, 0, NULL, 'MC_HouseMortgageLoanLine'),
('MPR_HouseMortgageLoanLine_fileSize', 'fileSize', 'fileSize', 1, 0, 1, 0, 1, 'FFILESIZE', 0, 0, NULL, 'MC_HouseMortgageLoanLine'),
('MPR_HouseMortgageLoanLine_filing', 'filing', 'filing', 1, 0, 1, 0, 1, 'FFILING', 0, 0, NULL, 'MC_HouseMortgageLoanLine'),
('MPR_HouseMortgageLoanLine_ftp', 'ftp', 'ftp', 1, 0, 1, 0, 1, 'FFTP', 0, 0, NULL, 'MC_HouseMortgageLoanLine'),
('MPR_HouseMortgageLoanLine_gestorName', 'gestorName', 'gestorName', 1, 0, 1, 0, 1, 'FGESTORNAME', 0, 0, NULL, 'MC_HouseMortgageLoanLine'),
('MPR_HouseMortgageLoanLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_HouseMortgageLoanLine'),
('MPR_HouseMortgageLoanLine_info', 'info', 'info', 1, 0, 1, 0, 1, 'FINFO', 0, 0, NULL, 'MC_HouseMortgageLoanLine'),
('MPR_HouseMortgageLoanLine_md5', 'md5', 'md5', 1, 0, 1, 0, 1, 'FMD5', 0, 0, NULL, 'MC_HouseMortgageLoanLine'),
('MPR_HouseMortgageLoanLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_HouseMortgageLoanLine_parent', 'MC_HouseMortgageLoanLine'),
('MPR_HouseMortgageLoanLine_path', 'path', 'path', 1, 0, 1, 0, 1, 'FPATH', 0, 0, NULL, 'MC_HouseMortgageLoanLine'),
('MPR_HouseMortgageLoanLine_realName', 'realName', 'realName', 1, 0, 1, 0, 1, 'FREALNAME', 0, 0, NULL, 'MC_HouseMortgageLoanLine'),
('MPR_HouseMortgageLoanLine_relClassCode', 'relClassCode', 'relClassCode', 1, 0, 1, 0, 1, 'FRELCLASSCODE', 0, 0, NULL, 'MC_HouseMortgageLoanLine'),
('MPR_HouseMortgageLoanLine_relOid', 'relOid', 'relOid', 1, 0, 1, 0, 1, 'FRELOID', 0, 0, NULL, 'MC_HouseMortgageLoanLine'),
('MPR_HouseMortgageLoanLine_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_HouseMortgageLoanLine'),
('MPR_HouseMortgageLoanLine_source', 'source', 'source', 1, 0, 1, 0, 1, 'FSOURCE', 0, 0, NULL, 'MC_HouseMortgageLoanLine'),
('MPR_HouseMortgageLoanLine_srcDoc', 'srcDoc', 'srcDoc', 1, 0, 1, 0, 1, 'FSRCDOC', 0, 0, NULL, 'MC_HouseMortgageLoanLine'),
('MPR_HouseMortgageLoanLine_srcMClass', 'srcMClass', 'srcMClass', 1, 0, 1, 0, 1, 'FSRCMCLASS', 0, 0, NULL, 'MC_HouseMortgageLoanLine'),
('MPR_HouseMortgageLoanLine_stockTime', 'stockTime', 'stockTime', 1, 0, 1, 0, 1, 'FSTOCKTIME', 0, 0, NULL, 'MC_HouseMortgageLoanLine'),
('MPR_HouseMortgageLoanLine_tabName', 'tabName', 'tabName', 1, 0, 1, 0, 1, 'FTABNAME', 0, 0, NULL, 'MC_HouseMortgageLoanLine'),
('MPR_HouseMortgageLoanLine_upload', 'upload', 'upload', 1, 0, 1, 0, 1, 'FUPLOAD', 0, 0, NULL, 'MC_HouseMortgageLoanLine'),
('MPR_HouseMortgageLoanLine_versionDate', 'versionDate', 'versionDate', 1, 0, 1, 0, 1, 'FVERSIONDATE', 0, 0, NULL, 'MC_HouseMortgageLoanLine'),
('MPR_HouseMortgageLoanLine_voucher', 'voucher', 'voucher', 1, 0, 1, 0, 1, 'FVOUCHEROID', 0, 0, 'MR_HouseMortgageLoanLine_voucher', 'MC_HouseMortgageLoanLine'),
('MPR_HouseMortgageLoanLine_voucherCode', 'voucherCode', 'voucherCode', 1, 0, 1, 0, 1, 'FVOUCHERCODE', 0, 0, NULL, 'MC_HouseMortgageLoanLine'),
('MPR_HouseMortgageLoanLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_HouseMortgageLoanLine_creator', 'MC_HouseMortgageLoanLine'),
('MPR_HouseMortgageLoanLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_HouseMortgageLoanLine_company', 'MC_HouseMortgageLoanLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_HouseMortgageLoan', 'HouseMortgageLoan', 'HouseMortgageLoan', 'org.evlaren.servicemanagement.salesservicemanage', 'THOUSEMORTGAGELOAN', 'MK_org_evlaren_servicemanagement_salesservicemanage', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_HouseMortgageLoan_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_HouseMortgageLoan'),
('MPR_HouseMortgageLoan_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_HouseMortgageLoan'),
('MPR_HouseMortgageLoan_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_HouseMortgageLoan'),
('MPR_HouseMortgageLoan_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_HouseMortgageLoan'),
('MPR_HouseMortgageLoan_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_HouseMortgageLoan_attachments', 'MC_HouseMortgageLoan'),
('MPR_HouseMortgageLoan_building', 'building', 'building', 1, 0, 1, 0, 1, 'FBUILDING', 0, 0, 'MR_HouseMortgageLoan_building', 'MC_HouseMortgageLoan'),
('MPR_HouseMortgageLoan_buinessBank', 'buinessBank', 'buinessBank', 1, 0, 1, 0, 1, 'FBUINESSBANK', 0, 0, 'MR_HouseMortgageLoan_buinessBank', 'MC_HouseMortgageLoan'),
('MPR_HouseMortgageLoan_businessMoney', 'businessMoney', 'businessMoney', 1, 0, 1, 0, 1, 'FBUSINESSMONEY', 0, 0, NULL, 'MC_HouseMortgageLoan'),
('MPR_HouseMortgageLoan_businessUnit', 'businessUnit', 'businessUnit', 1, 0, 1, 0, 1, 'FBUSINESSUNIT', 0, 0, NULL, 'MC_HouseMortgageLoan'),
('MPR_HouseMortgageLoan_businessYearLimit', 'businessYearLimit', 'businessYearLimit', 1, 0, 1, 0, 1, 'FBUSINESSYEARLIMIT', 0, 0, NULL, 'MC_HouseMortgageLoan'),
('MPR_HouseMortgageLoan_contract', 'contract', 'contract', 1, 0, 1, 0, 1, 'FCONTRACT', 0, 0, 'MR_HouseMortgageLoan_contract', 'MC_HouseMortgageLoan'),
('MPR_HouseMortgageLoan_dateIsfull', 'dateIsfull', 'dateIsfull', 1, 0, 1, 0, 1, 'FDATEISFULL', 0, 0, NULL, 'MC_HouseMortgageLoan'),
('MPR_HouseMortgageLoan_finishDate', 'finishDate', 'finishDate', 1, 0, 1, 0, 1, 'FFINISHDATE', 0, 0, NULL, 'MC_HouseMortgageLoan'),
('MPR_HouseMortgageLoan_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_HouseMortgageLoan_gestor', 'MC_HouseMortgageLoan'),
('MPR_HouseMortgageLoan_handlDate', 'handlDate', 'handlDate', 1, 0, 1, 0, 1, 'FHANDLDATE', 0, 0, NULL, 'MC_HouseMortgageLoan'),
('MPR_HouseMortgageLoan_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_HouseMortgageLoan'),
('MPR_HouseMortgageLoan_houseBookCopies', 'houseBookCopies', 'houseBookCopies', 1, 0, 1, 0, 1, 'FHOUSEBOOKCOPIES', 0, 0, NULL, 'MC_HouseMortgageLoan'),
('MPR_HouseMortgageLoan_houseCode', 'houseCode', 'houseCode', 1, 0, 1, 0, 1, 'FHOUSECODE', 0, 0, 'MR_HouseMortgageLoan_houseCode', 'MC_HouseMortgageLoan'),
('MPR_HouseMortgageLoan_houseMortgageLoanLine', 'houseMortgageLoanLine', 'houseMortgageLoanLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_HouseMortgageLoan_houseMortgageLoanLine', 'MC_HouseMortgageLoan'),
('MPR_HouseMortgageLoan_identityCopies', 'identityCopies', 'identityCopies', 1, 0, 1, 0, 1, 'FIDENTITYCOPIES', 0, 0, NULL, 'MC_HouseMortgageLoan'),
('MPR_HouseMortgageLoan_incomeProve', 'incomeProve', 'incomeProve', 1, 0, 1, 0, 1, 'FINCOMEPROVE', 0, 0, NULL, 'MC_HouseMortgageLoan'),
('MPR_HouseMortgageLoan_loanMoney', 'loanMoney', 'loanMoney', 1, 0, 1, 0, 1, 'FLOANMONEY', 0, 0, NULL, 'MC_HouseMortgageLoan'),
('MPR_HouseMortgageLoan_loanSum', 'loanSum', 'loanSum', 1, 0, 1, 0, 1, 'FLOANSUM', 0, 0, NULL, 'MC_HouseMortgageLoan'),
('MPR_HouseMortgageLoan_loanTransactionStruts', 'loanTransactionStruts', 'loanTransactionStruts', 1, 0, 1, 0, 1, 'FLOANTRANSACTIONSTRUTS', 0, 0, NULL, 'MC_HouseMortgageLoan'),
('MPR_HouseMortgageLoan_loanType', 'loanType', 'loanType', 1, 0, 1, 0, 1, 'FLOANTYPE', 0, 0, NULL, 'MC_HouseMortgageLoan'),
('MPR_HouseMortgageLoan_moneyFreezeDate', 'moneyFreezeDate', 'moneyFreezeDate', 1, 0, 1, 0, 1, 'FMONEYFREEZEDATE', 0, 0, NULL, 'MC_HouseMortgageLoan'),
('MPR_HouseMortgageLoan_moneyReleaseDate', 'moneyReleaseDate', 'moneyReleaseDate', 1, 0, 1, 0, 1, 'FMONEYRELEASEDATE', 0, 0, NULL, 'MC_HouseMortgageLoan'),
('MPR_HouseMortgageLoan_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_HouseMortgageLoan_project', 'MC_HouseMortgageLoan'),
('MPR_HouseMortgageLoan_publicFundMoney', 'publicFundMoney', 'publicFundMoney', 1, 0, 1, 0, 1, 'FPUBLICFUNDMONEY', 0, 0, NULL, 'MC_HouseMortgageLoan'),
('MPR_HouseMortgageLoan_publicFundUnit', 'publicFundUnit', 'publicFundUnit', 1, 0, 1, 0, 1, 'FPUBLICFUNDUNIT', 0, 0, NULL, 'MC_HouseMortgageLoan'),
('MPR_HouseMortgageLoan_publicFundYearLimit', 'publicFundYearLimit', 'publicFundYearLimit', 1, 0, 1, 0, 1, 'FPUBLICFUNDYEARLIMIT', 0, 0, NULL, 'MC_HouseMortgageLoan'),
('MPR_HouseMortgageLoan_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_HouseMortgageLoan'),
('MPR_HouseMortgageLoan_serviceFlow', 'serviceFlow', 'serviceFlow', 1, 0, 1, 0, 1, 'FSERVICEFLOW', 0, 0, 'MR_HouseMortgageLoan_serviceFlow', 'MC_HouseMortgageLoan'),
('MPR_HouseMortgageLoan_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_HouseMortgageLoan'),
('MPR_HouseMortgageLoan_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_HouseMortgageLoan'),
('MPR_HouseMortgageLoan_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_HouseMortgageLoan'),
('MPR_HouseMortgageLoan_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_HouseMortgageLoan'),
('MPR_HouseMortgageLoan_systemParameterDetailLine', 'systemParameterDetailLine', 'systemParameterDetailLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_HouseMortgageLoan_systemParameterDetailLine', 'MC_HouseMortgageLoan'),
('MPR_HouseMortgageLoan_transactor', 'transactor', 'transactor', 1, 0, 1, 0, 1, 'FTRANSACTOR', 0, 0, 'MR_HouseMortgageLoan_transactor', 'MC_HouseMortgageLoan'),
('MPR_HouseMortgageLoan_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_HouseMortgageLoan'),
('MPR_HouseMortgageLoan_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_HouseMortgageLoan'),
('MPR_HouseMortgageLoan_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_HouseMortgageLoan'),
('MPR_HouseMortgageLoan_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_HouseMortgageLoan_creator', 'MC_HouseMortgageLoan'),
('MPR_HouseMortgageLoan_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_HouseMortgageLoan_company', 'MC_HouseMortgageLoan');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_HousePapersLoanAffLine', 'HousePapersLoanAffLine', 'HousePapersLoanAffLine', 'org.evlaren.servicemanagement.salesservicemanage', 'THOUSEPAPERSLOANAFFLINE', 'MK_org_evlaren_servicemanagement_salesservicemanage', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_HousePapersLoanAffLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_HousePapersLoanAffLine'),
('MPR_HousePapersLoanAffLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_HousePapersLoanAffLine'),
('MPR_HousePapersLoanAffLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_HousePapersLoanAffLine'),
('MPR_HousePapersLoanAffLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_HousePapersLoanAffLine'),
('MPR_HousePapersLoanAffLine_activitycode', 'activitycode', 'activitycode', 1, 0, 1, 0, 1, 'FACTIVITYCODE', 0, 0, NULL, 'MC_HousePapersLoanAffLine'),
('MPR_HousePapersLoanAffLine_auditMan', 'auditMan', 'auditMan', 1, 0, 1, 0, 1, 'FAUDITMAN', 0, 0, NULL, 'MC_HousePapersLoanAffLine'),
('MPR_HousePapersLoanAffLine_auditOrg', 'auditOrg', 'auditOrg', 1, 0, 1, 0, 1, 'FAUDITORG', 0, 0, NULL, 'MC_HousePapersLoanAffLine'),
('MPR_HousePapersLoanAffLine_completeTime', 'completeTime', 'completeTime', 1, 0, 1, 0, 1, 'FCOMPLETETIME', 0, 0, NULL, 'MC_HousePapersLoanAffLine'),
('MPR_HousePapersLoanAffLine_directory', 'directory', 'directory', 1, 0, 1, 0, 1, 'FDIRECTORY', 0, 0, NULL, 'MC_HousePapersLoanAffLine'),
('MPR_HousePapersLoanAffLine_documentCode', 'documentCode', 'documentCode', 1, 0, 1, 0, 1, 'FDOCUMENTCODE', 0, 0, NULL, 'MC_HousePapersLoanAffLine'),
('MPR_HousePapersLoanAffLine_documentGrade', 'documentGrade', 'documentGrade', 1, 0, 1, 0, 1, 'FDOCUMENTGRADE', 0, 0, NULL, 'MC_HousePapersLoanAffLine'),
('MPR_HousePapersLoanAffLine_documentType', 'documentType', 'documentType', 1, 0, 1, 0, 1, 'FDOCUMENTTYPE', 0, 0, NULL, 'MC_HousePapersLoanAffLine'),
('MPR_HousePapersLoanAffLine_editOrg', 'editOrg', 'editOrg', 1, 0, 1, 0, 1, 'FEDITORG', 0, 0, NULL, 'MC_HousePapersLoanAffLine'),
('MPR_HousePapersLoanAffLine_fileContent', 'fileContent', 'fileContent', 1, 0, 1, 0, 1, 'FFILECONTENT', 0, 0, NULL, 'MC_HousePapersLoanAffLine'),
('MPR_HousePapersLoanAffLine_fileExt', 'fileExt', 'fileExt', 1, 0, 1, 0, 1, 'FFILEEXT', 0, 0, NULL, 'MC_HousePapersLoanAffLine'),
('MPR_HousePapersLoanAffLine_fileName', 'fileName', 'fileName', 1, 0, 1, 0, 1, 'FFILENAME', 0, 0, NULL, 'MC_HousePapersLoanAffLine'),
('MPR_HousePapersLoanAffLine_fileSize', 'fileSize', 'fileSize', 1, 0, 1, 0, 1, 'FFILESIZE', 0, 0, NULL, 'MC_HousePapersLoanAffLine'),
('MPR_HousePapersLoanAffLine_filing', 'filing', 'filing', 1, 0, 1, 0, 1, 'FFILING', 0, 0, NULL, 'MC_HousePapersLoanAffLine'),
('MPR_HousePapersLoanAffLine_ftp', 'ftp', 'ftp', 1, 0, 1, 0, 1, 'FFTP', 0, 0, NULL, 'MC_HousePapersLoanAffLine'),
('MPR_HousePapersLoanAffLine_gestorName', 'gestorName', 'gestorName', 1, 0, 1, 0, 1, 'FGESTORNAME', 0, 0, NULL, 'MC_HousePapersLoanAffLine'),
('MPR_HousePapersLoanAffLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_HousePapersLoanAffLine'),
('MPR_HousePapersLoanAffLine_info', 'info', 'info', 1, 0, 1, 0, 1, 'FINFO', 0, 0, NULL, 'MC_HousePapersLoanAffLine'),
('MPR_HousePapersLoanAffLine_md5', 'md5', 'md5', 1, 0, 1, 0, 1, 'FMD5', 0, 0, NULL, 'MC_HousePapersLoanAffLine'),
('MPR_HousePapersLoanAffLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_HousePapersLoanAffLine_parent', 'MC_HousePapersLoanAffLine'),
('MPR_HousePapersLoanAffLine_path', 'path', 'path', 1, 0, 1, 0, 1, 'FPATH', 0, 0, NULL, 'MC_HousePapersLoanAffLine'),
('MPR_HousePapersLoanAffLine_realName', 'realName', 'realName', 1, 0, 1, 0, 1, 'FREALNAME', 0, 0, NULL, 'MC_HousePapersLoanAffLine'),
('MPR_HousePapersLoanAffLine_relClassCode', 'relClassCode', 'relClassCode', 1, 0, 1, 0, 1, 'FRELCLASSCODE', 0, 0, NULL, 'MC_HousePapersLoanAffLine'),
('MPR_HousePapersLoanAffLine_relOid', 'relOid', 'relOid', 1, 0, 1, 0, 1, 'FRELOID', 0, 0, NULL, 'MC_HousePapersLoanAffLine'),
('MPR_HousePapersLoanAffLine_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_HousePapersLoanAffLine'),
('MPR_HousePapersLoanAffLine_source', 'source', 'source', 1, 0, 1, 0, 1, 'FSOURCE', 0, 0, NULL, 'MC_HousePapersLoanAffLine'),
('MPR_HousePapersLoanAffLine_srcDoc', 'srcDoc', 'srcDoc', 1, 0, 1, 0, 1, 'FSRCDOC', 0, 0, NULL, 'MC_HousePapersLoanAffLine'),
('MPR_HousePapersLoanAffLine_srcMClass', 'srcMClass', 'srcMClass', 1, 0, 1, 0, 1, 'FSRCMCLASS', 0, 0, NULL, 'MC_HousePapersLoanAffLine'),
('MPR_HousePapersLoanAffLine_stockTime', 'stockTime', 'stockTime', 1, 0, 1, 0, 1, 'FSTOCKTIME', 0, 0, NULL, 'MC_HousePapersLoanAffLine'),
('MPR_HousePapersLoanAffLine_tabName', 'tabName', 'tabName', 1, 0, 1, 0, 1, 'FTABNAME', 0, 0, NULL, 'MC_HousePapersLoanAffLine'),
('MPR_HousePapersLoanAffLine_upload', 'upload', 'upload', 1, 0, 1, 0, 1, 'FUPLOAD', 0, 0, NULL, 'MC_HousePapersLoanAffLine'),
('MPR_HousePapersLoanAffLine_versionDate', 'versionDate', 'versionDate', 1, 0, 1, 0, 1, 'FVERSIONDATE', 0, 0, NULL, 'MC_HousePapersLoanAffLine'),
('MPR_HousePapersLoanAffLine_voucher', 'voucher', 'voucher', 1, 0, 1, 0, 1, 'FVOUCHEROID', 0, 0, 'MR_HousePapersLoanAffLine_voucher', 'MC_HousePapersLoanAffLine'),
('MPR_HousePapersLoanAffLine_voucherCode', 'voucherCode', 'voucherCode', 1, 0, 1, 0, 1, 'FVOUCHERCODE', 0, 0, NULL, 'MC_HousePapersLoanAffLine'),
('MPR_HousePapersLoanAffLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_HousePapersLoanAffLine_creator', 'MC_HousePapersLoanAffLine'),
('MPR_HousePapersLoanAffLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_HousePapersLoanAffLine_company', 'MC_HousePapersLoanAffLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_HousePapersLoanLine', 'HousePapersLoanLine', 'HousePapersLoanLine', 'org.evlaren.servicemanagement.salesservicemanage', 'THOUSEPAPERSLOANLINE', 'MK_org_evlaren_servicemanagement_salesservicemanage', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_HousePapersLoanLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_HousePapersLoanLine'),
('MPR_HousePapersLoanLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_HousePapersLoanLine'),
('MPR_HousePapersLoanLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_HousePapersLoanLine'),
('MPR_HousePapersLoanLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_HousePapersLoanLine'),
('MPR_HousePapersLoanLine_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, 'MR_HousePapersLoanLine_handler', 'MC_HousePapersLoanLine'),
('MPR_HousePapersLoanLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_HousePapersLoanLine'),
('MPR_HousePapersLoanLine_loanRegister', 'loanRegister', 'loanRegister', 1, 0, 1, 0, 1, 'FLOANREGISTER', 0, 0, NULL, 'MC_HousePapersLoanLine'),
('MPR_HousePapersLoanLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_HousePapersLoanLine_parent', 'MC_HousePapersLoanLine'),
('MPR_HousePapersLoanLine_processDate', 'processDate', 'processDate', 1, 0, 1, 0, 1, 'FPROCESSDATE', 0, 0, NULL, 'MC_HousePapersLoanLine'),
('MPR_HousePapersLoanLine_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_HousePapersLoanLine'),
('MPR_HousePapersLoanLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_HousePapersLoanLine'),
('MPR_HousePapersLoanLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_HousePapersLoanLine'),
('MPR_HousePapersLoanLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_HousePapersLoanLine_creator', 'MC_HousePapersLoanLine'),
('MPR_HousePapersLoanLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_HousePapersLoanLine_company', 'MC_HousePapersLoanLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_HousePapersLoan', 'HousePapersLoan', 'HousePapersLoan', 'org.evlaren.servicemanagement.salesservicemanage', 'THOUSEPAPERSLOAN', 'MK_org_evlaren_servicemanagement_salesservicemanage', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_HousePapersLoan_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_HousePapersLoan'),
('MPR_HousePapersLoan_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_HousePapersLoan'),
('MPR_HousePapersLoan_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_HousePapersLoan'),
('MPR_HousePapersLoan_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_HousePapersLoan'),
('MPR_HousePapersLoan_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_HousePapersLoan_attachments', 'MC_HousePapersLoan'),
('MPR_HousePapersLoan_building', 'building', 'building', 1, 0, 1, 0, 1, 'FBUILDING', 0, 0, 'MR_HousePapersLoan_building', 'MC_HousePapersLoan'),
('MPR_HousePapersLoan_contract', 'contract', 'contract', 1, 0, 1, 0, 1, 'FCONTRACT', 0, 0, 'MR_HousePapersLoan_contract', 'MC_HousePapersLoan'),
('MPR_HousePapersLoan_customer', 'customer', 'customer', 1, 0, 1, 0, 1, 'FCUSTOMER', 0, 0, 'MR_HousePapersLoan_customer', 'MC_HousePapersLoan'),
('MPR_HousePapersLoan_finishDate', 'finishDate', 'finishDate', 1, 0, 1, 0, 1, 'FFINISHDATE', 0, 0, NULL, 'MC_HousePapersLoan'),
('MPR_HousePapersLoan_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_HousePapersLoan_gestor', 'MC_HousePapersLoan'),
('MPR_HousePapersLoan_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_HousePapersLoan'),
('MPR_HousePapersLoan_houseCode', 'houseCode', 'houseCode', 1, 0, 1, 0, 1, 'FHOUSECODE', 0, 0, 'MR_HousePapersLoan_houseCode', 'MC_HousePapersLoan'),
('MPR_HousePapersLoan_houseLetterCode', 'houseLetterCode', 'houseLetterCode', 1, 0, 1, 0, 1, 'FHOUSELETTERCODE', 0, 0, NULL, 'MC_HousePapersLoan'),
('MPR_HousePapersLoan_housePapersLoanAffLine', 'housePapersLoanAffLine', 'housePapersLoanAffLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_HousePapersLoan_housePapersLoanAffLine', 'MC_HousePapersLoan'),
('MPR_HousePapersLoan_housePapersLoanLine', 'housePapersLoanLine', 'housePapersLoanLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_HousePapersLoan_housePapersLoanLine', 'MC_HousePapersLoan'),
('MPR_HousePapersLoan_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_HousePapersLoan_project', 'MC_HousePapersLoan'),
('MPR_HousePapersLoan_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_HousePapersLoan'),
('MPR_HousePapersLoan_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_HousePapersLoan'),
('MPR_HousePapersLoan_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_HousePapersLoan'),
('MPR_HousePapersLoan_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_HousePapersLoan'),
('MPR_HousePapersLoan_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_HousePapersLoan'),
('MPR_HousePapersLoan_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_HousePapersLoan'),
('MPR_HousePapersLoan_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_HousePapersLoan'),
('MPR_HousePapersLoan_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_HousePapersLoan'),
('MPR_HousePapersLoan_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_HousePapersLoan_creator', 'MC_HousePapersLoan'),
('MPR_HousePapersLoan_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_HousePapersLoan_company', 'MC_HousePapersLoan');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_LandInitializeLine', 'LandInitializeLine', 'LandInitializeLine', 'org.evlaren.servicemanagement.salesservicemanage', 'TLANDINITIALIZELINE', 'MK_org_evlaren_servicemanagement_salesservicemanage', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_LandInitializeLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_LandInitializeLine'),
('MPR_LandInitializeLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_LandInitializeLine'),
('MPR_LandInitializeLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_LandInitializeLine'),
('MPR_LandInitializeLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_LandInitializeLine'),
('MPR_LandInitializeLine_buildArea', 'buildArea', 'buildArea', 1, 0, 1, 0, 1, 'FBUILDAREA', 0, 0, NULL, 'MC_LandInitializeLine'),
('MPR_LandInitializeLine_building', 'building', 'building', 1, 0, 1, 0, 1, 'FBUILDING', 0, 0, NULL, 'MC_LandInitializeLine'),
('MPR_LandInitializeLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_LandInitializeLine'),
('MPR_LandInitializeLine_innerArea', 'innerArea', 'innerArea', 1, 0, 1, 0, 1, 'FINNERAREA', 0, 0, NULL, 'MC_LandInitializeLine'),
('MPR_LandInitializeLine_landRegisterNumber', 'landRegisterNumber', 'landRegisterNumber', 1, 0, 1, 0, 1, 'FLANDREGISTERNUMBER', 0, 0, NULL, 'MC_LandInitializeLine'),
('MPR_LandInitializeLine_layerCode', 'layerCode', 'layerCode', 1, 0, 1, 0, 1, 'FLAYERCODE', 0, 0, NULL, 'MC_LandInitializeLine'),
('MPR_LandInitializeLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_LandInitializeLine_parent', 'MC_LandInitializeLine'),
('MPR_LandInitializeLine_room', 'room', 'room', 1, 0, 1, 0, 1, 'FROOM', 0, 0, 'MR_LandInitializeLine_room', 'MC_LandInitializeLine'),
('MPR_LandInitializeLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_LandInitializeLine'),
('MPR_LandInitializeLine_unitCode', 'unitCode', 'unitCode', 1, 0, 1, 0, 1, 'FUNITCODE', 0, 0, NULL, 'MC_LandInitializeLine'),
('MPR_LandInitializeLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_LandInitializeLine'),
('MPR_LandInitializeLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_LandInitializeLine_creator', 'MC_LandInitializeLine'),
('MPR_LandInitializeLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_LandInitializeLine_company', 'MC_LandInitializeLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_LandInitialize', 'LandInitialize', 'LandInitialize', 'org.evlaren.servicemanagement.salesservicemanage', 'TLANDINITIALIZE', 'MK_org_evlaren_servicemanagement_salesservicemanage', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_LandInitialize_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_LandInitialize'),
('MPR_LandInitialize_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_LandInitialize'),
('MPR_LandInitialize_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_LandInitialize'),
('MPR_LandInitialize_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_LandInitialize'),
('MPR_LandInitialize_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_LandInitialize_attachments', 'MC_LandInitialize'),
('MPR_LandInitialize_developProcess', 'developProcess', 'developProcess', 1, 0, 1, 0, 1, 'FDEVELOPPROCESS', 0, 0, 'MR_LandInitialize_developProcess', 'MC_LandInitialize'),
('MPR_LandInitialize_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_LandInitialize_gestor', 'MC_LandInitialize'),
('MPR_LandInitialize_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_LandInitialize'),
('MPR_LandInitialize_houseCode', 'houseCode', 'houseCode', 1, 0, 1, 0, 1, 'FHOUSECODE', 0, 0, 'MR_LandInitialize_houseCode', 'MC_LandInitialize'),
('MPR_LandInitialize_landInitializeLine', 'landInitializeLine', 'landInitializeLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_LandInitialize_landInitializeLine', 'MC_LandInitialize'),
('MPR_LandInitialize_landRegisterNumber', 'landRegisterNumber', 'landRegisterNumber', 1, 0, 1, 0, 1, 'FLANDREGISTERNUMBER', 0, 0, NULL, 'MC_LandInitialize'),
('MPR_LandInitialize_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_LandInitialize_project', 'MC_LandInitialize'),
('MPR_LandInitialize_registerDate', 'registerDate', 'registerDate', 1, 0, 1, 0, 1, 'FREGISTERDATE', 0, 0, NULL, 'MC_LandInitialize'),
('MPR_LandInitialize_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_LandInitialize'),
('MPR_LandInitialize_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_LandInitialize'),
('MPR_LandInitialize_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_LandInitialize'),
('MPR_LandInitialize_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_LandInitialize'),
('MPR_LandInitialize_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_LandInitialize'),
('MPR_LandInitialize_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_LandInitialize'),
('MPR_LandInitialize_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_LandInitialize'),
('MPR_LandInitialize_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_LandInitialize'),
('MPR_LandInitialize_whetherRegister', 'whetherRegister', 'whetherRegister', 1, 0, 1, 0, 1, 'FWHETHERREGISTER', 0, 0, NULL, 'MC_LandInitialize'),
('MPR_LandInitialize_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_LandInitialize_creator', 'MC_LandInitialize'),
('MPR_LandInitialize_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_LandInitialize_company', 'MC_LandInitialize');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_MeasureHouseArea', 'MeasureHouseArea', 'MeasureHouseArea', 'org.evlaren.servicemanagement.salesservicemanage', 'TMEASUREHOUSEAREA', 'MK_org_evlaren_servicemanagement_salesservicemanage', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_MeasureHouseArea_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_MeasureHouseArea'),
('MPR_MeasureHouseArea_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_MeasureHouseArea'),
('MPR_MeasureHouseArea_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_MeasureHouseArea'),
('MPR_MeasureHouseArea_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_MeasureHouseArea'),
('MPR_MeasureHouseArea_apportionArea', 'apportionArea', 'apportionArea', 1, 0, 1, 0, 1, 'FAPPORTIONAREA', 0, 0, NULL, 'MC_MeasureHouseArea'),
('MPR_MeasureHouseArea_areaError', 'areaError', 'areaError', 1, 0, 1, 0, 1, 'FAREAERROR', 0, 0, NULL, 'MC_MeasureHouseArea'),
('MPR_MeasureHouseArea_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_MeasureHouseArea_attachments', 'MC_MeasureHouseArea'),
('MPR_MeasureHouseArea_batchMeasureLine', 'batchMeasureLine', 'batchMeasureLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_MeasureHouseArea_batchMeasureLine', 'MC_MeasureHouseArea'),
('MPR_MeasureHouseArea_buildArea', 'buildArea', 'buildArea', 1, 0, 1, 0, 1, 'FBUILDAREA', 0, 0, NULL, 'MC_MeasureHouseArea'),
('MPR_MeasureHouseArea_building', 'building', 'building', 1, 0, 1, 0, 1, 'FBUILDING', 0, 0, 'MR_MeasureHouseArea_building', 'MC_MeasureHouseArea'),
('MPR_MeasureHouseArea_contractBuildPrice', 'contractBuildPrice', 'contractBuildPrice', 1, 0, 1, 0, 1, 'FCONTRACTBUILDPRICE', 0, 0, NULL, 'MC_MeasureHouseArea'),
('MPR_MeasureHouseArea_contractInnerPrice', 'contractInnerPrice', 'contractInnerPrice', 1, 0, 1, 0, 1, 'FCONTRACTINNERPRICE', 0, 0, NULL, 'MC_MeasureHouseArea'),
('MPR_MeasureHouseArea_contractTotalPrices', 'contractTotalPrices', 'contractTotalPrices', 1, 0, 1, 0, 1, 'FCONTRACTTOTALPRICES', 0, 0, NULL, 'MC_MeasureHouseArea'),
('MPR_MeasureHouseArea_contractbuildArea', 'contractbuildArea', 'contractbuildArea', 1, 0, 1, 0, 1, 'FCONTRACTBUILDAREA', 0, 0, NULL, 'MC_MeasureHouseArea'),
('MPR_MeasureHouseArea_contractinnerArea', 'contractinnerArea', 'contractinnerArea', 1, 0, 1, 0, 1, 'FCONTRACTINNERAREA', 0, 0, NULL, 'MC_MeasureHouseArea'),
('MPR_MeasureHouseArea_customer', 'customer', 'customer', 1, 0, 1, 0, 1, 'FCUSTOMER', 0, 0, 'MR_MeasureHouseArea_customer', 'MC_MeasureHouseArea'),
('MPR_MeasureHouseArea_customerTel', 'customerTel', 'customerTel', 1, 0, 1, 0, 1, 'FCUSTOMERTEL', 0, 0, NULL, 'MC_MeasureHouseArea'),
('MPR_MeasureHouseArea_differencePrice', 'differencePrice', 'differencePrice', 1, 0, 1, 0, 1, 'FDIFFERENCEPRICE', 0, 0, NULL, 'MC_MeasureHouseArea'),
('MPR_MeasureHouseArea_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_MeasureHouseArea_gestor', 'MC_MeasureHouseArea'),
('MPR_MeasureHouseArea_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_MeasureHouseArea'),
('MPR_MeasureHouseArea_innerArea', 'innerArea', 'innerArea', 1, 0, 1, 0, 1, 'FINNERAREA', 0, 0, NULL, 'MC_MeasureHouseArea'),
('MPR_MeasureHouseArea_measureBuildArea', 'measureBuildArea', 'measureBuildArea', 1, 0, 1, 0, 1, 'FMEASUREBUILDAREA', 0, 0, NULL, 'MC_MeasureHouseArea'),
('MPR_MeasureHouseArea_measureDate', 'measureDate', 'measureDate', 1, 0, 1, 0, 1, 'FMEASUREDATE', 0, 0, NULL, 'MC_MeasureHouseArea'),
('MPR_MeasureHouseArea_measureInnerArea', 'measureInnerArea', 'measureInnerArea', 1, 0, 1, 0, 1, 'FMEASUREINNERAREA', 0, 0, NULL, 'MC_MeasureHouseArea'),
('MPR_MeasureHouseArea_measureMan', 'measureMan', 'measureMan', 1, 0, 1, 0, 1, 'FMEASUREMAN', 0, 0, 'MR_MeasureHouseArea_measureMan', 'MC_MeasureHouseArea'),
('MPR_MeasureHouseArea_measuredepartment', 'measuredepartment', 'measuredepartment', 1, 0, 1, 0, 1, 'FMEASUREDEPARTMENT', 0, 0, 'MR_MeasureHouseArea_measuredepartment', 'MC_MeasureHouseArea'),
('MPR_MeasureHouseArea_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_MeasureHouseArea_project', 'MC_MeasureHouseArea'),
('MPR_MeasureHouseArea_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_MeasureHouseArea'),
('MPR_MeasureHouseArea_room', 'room', 'room', 1, 0, 1, 0, 1, 'FROOM', 0, 0, 'MR_MeasureHouseArea_room', 'MC_MeasureHouseArea'),
('MPR_MeasureHouseArea_roomModel', 'roomModel', 'roomModel', 1, 0, 1, 0, 1, 'FROOMMODEL', 0, 0, 'MR_MeasureHouseArea_roomModel', 'MC_MeasureHouseArea'),
('MPR_MeasureHouseArea_saleContractDate', 'saleContractDate', 'saleContractDate', 1, 0, 1, 0, 1, 'FSALECONTRACTDATE', 0, 0, NULL, 'MC_MeasureHouseArea'),
('MPR_MeasureHouseArea_saleFundItem', 'saleFundItem', 'saleFundItem', 1, 0, 1, 0, 1, 'FSALEFUNDITEM', 0, 0, 'MR_MeasureHouseArea_saleFundItem', 'MC_MeasureHouseArea'),
('MPR_MeasureHouseArea_salecontract', 'salecontract', 'salecontract', 1, 0, 1, 0, 1, 'FSALECONTRACT', 0, 0, 'MR_MeasureHouseArea_salecontract', 'MC_MeasureHouseArea'),
('MPR_MeasureHouseArea_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_MeasureHouseArea'),
('MPR_MeasureHouseArea_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_MeasureHouseArea'),
('MPR_MeasureHouseArea_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_MeasureHouseArea'),
('MPR_MeasureHouseArea_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_MeasureHouseArea'),
('MPR_MeasureHouseArea_subscribeDate', 'subscribeDate', 'subscribeDate', 1, 0, 1, 0, 1, 'FSUBSCRIBEDATE', 0, 0, NULL, 'MC_MeasureHouseArea'),
('MPR_MeasureHouseArea_subscribev', 'subscribev', 'subscribev', 1, 0, 1, 0, 1, 'FSUBSCRIBEV', 0, 0, 'MR_MeasureHouseArea_subscribev', 'MC_MeasureHouseArea'),
('MPR_MeasureHouseArea_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_MeasureHouseArea'),
('MPR_MeasureHouseArea_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_MeasureHouseArea'),
('MPR_MeasureHouseArea_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_MeasureHouseArea'),
('MPR_MeasureHouseArea_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_MeasureHouseArea_creator', 'MC_MeasureHouseArea'),
('MPR_MeasureHouseArea_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_MeasureHouseArea_company', 'MC_MeasureHouseArea');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_OccupancyManagement', 'OccupancyManagement', 'OccupancyManagement', 'org.evlaren.servicemanagement.salesservicemanage', 'TOCCUPANCYMANAGEMENT', 'MK_org_evlaren_servicemanagement_salesservicemanage', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_OccupancyManagement_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_OccupancyManagement'),
('MPR_OccupancyManagement_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_OccupancyManagement'),
('MPR_OccupancyManagement_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_OccupancyManagement'),
('MPR_OccupancyManagement_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_OccupancyManagement'),
('MPR_OccupancyManagement_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_OccupancyManagement_attachments', 'MC_OccupancyManagement'),
('MPR_OccupancyManagement_buildArea', 'buildArea', 'buildArea', 1, 0, 1, 0, 1, 'FBUILDAREA', 0, 0, NULL, 'MC_OccupancyManagement'),
('MPR_OccupancyManagement_building', 'building', 'building', 1, 0, 1, 0, 1, 'FBUILDING', 0, 0, 'MR_OccupancyManagement_building', 'MC_OccupancyManagement'),
('MPR_OccupancyManagement_contractBuildPrice', 'contractBuildPrice', 'contractBuildPrice', 1, 0, 1, 0, 1, 'FCONTRACTBUILDPRICE', 0, 0, NULL, 'MC_OccupancyManagement'),
('MPR_OccupancyManagement_contractInnerPrice', 'contractInnerPrice', 'contractInnerPrice', 1, 0, 1, 0, 1, 'FCONTRACTINNERPRICE', 0, 0, NULL, 'MC_OccupancyManagement'),
('MPR_OccupancyManagement_contractTotalPrices', 'contractTotalPrices', 'contractTotalPrices', 1, 0, 1, 0, 1, 'FCONTRACTTOTALPRICES', 0, 0, NULL, 'MC_OccupancyManagement'),
('MPR_OccupancyManagement_customer', 'customer', 'customer', 1, 0, 1, 0, 1, 'FCUSTOMER', 0, 0, 'MR_OccupancyManagement_customer', 'MC_OccupancyManagement'),
('MPR_OccupancyManagement_customertel', 'customertel', 'customertel', 1, 0, 1, 0, 1, 'FCUSTOMERTEL', 0, 0, NULL, 'MC_OccupancyManagement'),
('MPR_OccupancyManagement_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_OccupancyManagement_gestor', 'MC_OccupancyManagement'),
('MPR_OccupancyManagement_gestorDept', 'gestorDept', 'gestorDept', 1, 0, 1, 0, 1, 'FGESTORDEPT', 0, 0, 'MR_OccupancyManagement_gestorDept', 'MC_OccupancyManagement'),
('MPR_OccupancyManagement_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_OccupancyManagement'),
('MPR_OccupancyManagement_innerArea', 'innerArea', 'innerArea', 1, 0, 1, 0, 1, 'FINNERAREA', 0, 0, NULL, 'MC_OccupancyManagement'),
('MPR_OccupancyManagement_noticedate', 'noticedate', 'noticedate', 1, 0, 1, 0, 1, 'FNOTICEDATE', 0, 0, NULL, 'MC_OccupancyManagement'),
('MPR_OccupancyManagement_paymentMode', 'paymentMode', 'paymentMode', 1, 0, 1, 0, 1, 'FPAYMENTMODE', 0, 0, 'MR_OccupancyManagement_paymentMode', 'MC_OccupancyManagement'),
('MPR_OccupancyManagement_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_OccupancyManagement_project', 'MC_OccupancyManagement'),
('MPR_OccupancyManagement_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_OccupancyManagement'),
('MPR_OccupancyManagement_room', 'room', 'room', 1, 0, 1, 0, 1, 'FROOM', 0, 0, 'MR_OccupancyManagement_room', 'MC_OccupancyManagement'),
('MPR_OccupancyManagement_roomjoinNotice', 'roomjoinNotice', 'roomjoinNotice', 1, 0, 1, 0, 1, 'FROOMJOINNOTICE', 0, 0, 'MR_OccupancyManagement_roomjoinNotice', 'MC_OccupancyManagement'),
('MPR_OccupancyManagement_salecontract', 'salecontract', 'salecontract', 1, 0, 1, 0, 1, 'FSALECONTRACT', 0, 0, 'MR_OccupancyManagement_salecontract', 'MC_OccupancyManagement'),
('MPR_OccupancyManagement_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_OccupancyManagement'),
('MPR_OccupancyManagement_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_OccupancyManagement'),
('MPR_OccupancyManagement_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_OccupancyManagement'),
('MPR_OccupancyManagement_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_OccupancyManagement'),
('MPR_OccupancyManagement_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_OccupancyManagement'),
('MPR_OccupancyManagement_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_OccupancyManagement'),
('MPR_OccupancyManagement_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_OccupancyManagement'),
('MPR_OccupancyManagement_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_OccupancyManagement_creator', 'MC_OccupancyManagement'),
('MPR_OccupancyManagement_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_OccupancyManagement_company', 'MC_OccupancyManagement');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_RoomNoticeImportLine', 'RoomNoticeImportLine', 'RoomNoticeImportLine', 'org.evlaren.servicemanagement.salesservicemanage', 'TROOMNOTICEIMPORTLINE', 'MK_org_evlaren_servicemanagement_salesservicemanage', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_RoomNoticeImportLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_RoomNoticeImportLine'),
('MPR_RoomNoticeImportLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_RoomNoticeImportLine'),
('MPR_RoomNoticeImportLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_RoomNoticeImportLine'),
('MPR_RoomNoticeImportLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_RoomNoticeImportLine'),
('MPR_RoomNoticeImportLine_buildArea', 'buildArea', 'buildArea', 1, 0, 1, 0, 1, 'FBUILDAREA', 0, 0, NULL, 'MC_RoomNoticeImportLine'),
('MPR_RoomNoticeImportLine_buildPrice', 'buildPrice', 'buildPrice', 1, 0, 1, 0, 1, 'FBUILDPRICE', 0, 0, NULL, 'MC_RoomNoticeImportLine'),
('MPR_RoomNoticeImportLine_contractAmount', 'contractAmount', 'contractAmount', 1, 0, 1, 0, 1, 'FCONTRACTAMOUNT', 0, 0, NULL, 'MC_RoomNoticeImportLine'),
('MPR_RoomNoticeImportLine_customer', 'customer', 'customer', 1, 0, 1, 0, 1, 'FCUSTOMER', 0, 0, 'MR_RoomNoticeImportLine_customer', 'MC_RoomNoticeImportLine'),
('MPR_RoomNoticeImportLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_RoomNoticeImportLine'),
('MPR_RoomNoticeImportLine_innerArea', 'innerArea', 'innerArea', 1, 0, 1, 0, 1, 'FINNERAREA', 0, 0, NULL, 'MC_RoomNoticeImportLine'),
('MPR_RoomNoticeImportLine_innerPrice', 'innerPrice', 'innerPrice', 1, 0, 1, 0, 1, 'FINNERPRICE', 0, 0, NULL, 'MC_RoomNoticeImportLine'),
('MPR_RoomNoticeImportLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_RoomNoticeImportLine_parent', 'MC_RoomNoticeImportLine'),
('MPR_RoomNoticeImportLine_paymentMode', 'paymentMode', 'paymentMode', 1, 0, 1, 0, 1, 'FPAYMENTMODE', 0, 0, 'MR_RoomNoticeImportLine_paymentMode', 'MC_RoomNoticeImportLine'),
('MPR_RoomNoticeImportLine_room', 'room', 'room', 1, 0, 1, 0, 1, 'FROOM', 0, 0, 'MR_RoomNoticeImportLine_room', 'MC_RoomNoticeImportLine'),
('MPR_RoomNoticeImportLine_roomStatus', 'roomStatus', 'roomStatus', 1, 0, 1, 0, 1, 'FROOMSTATUS', 0, 0, NULL, 'MC_RoomNoticeImportLine'),
('MPR_RoomNoticeImportLine_saleContract', 'saleContract', 'saleContract', 1, 0, 1, 0, 1, 'FSALECONTRACT', 0, 0, 'MR_RoomNoticeImportLine_saleContract', 'MC_RoomNoticeImportLine'),
('MPR_RoomNoticeImportLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_RoomNoticeImportLine'),
('MPR_RoomNoticeImportLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_RoomNoticeImportLine'),
('MPR_RoomNoticeImportLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_RoomNoticeImportLine_creator', 'MC_RoomNoticeImportLine'),
('MPR_RoomNoticeImportLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_RoomNoticeImportLine_company', 'MC_RoomNoticeImportLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_RoomNoticeMoneyLine', 'RoomNoticeMoneyLine', 'RoomNoticeMoneyLine', 'org.evlaren.servicemanagement.salesservicemanage', 'TROOMNOTICEMONEYLINE', 'MK_org_evlaren_servicemanagement_salesservicemanage', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_RoomNoticeMoneyLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_RoomNoticeMoneyLine'),
('MPR_RoomNoticeMoneyLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_RoomNoticeMoneyLine'),
('MPR_RoomNoticeMoneyLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_RoomNoticeMoneyLine'),
('MPR_RoomNoticeMoneyLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_RoomNoticeMoneyLine'),
('MPR_RoomNoticeMoneyLine_amountMark', 'amountMark', 'amountMark', 1, 0, 1, 0, 1, 'FAMOUNTMARK', 0, 0, NULL, 'MC_RoomNoticeMoneyLine'),
('MPR_RoomNoticeMoneyLine_dateMark', 'dateMark', 'dateMark', 1, 0, 1, 0, 1, 'FDATEMARK', 0, 0, NULL, 'MC_RoomNoticeMoneyLine'),
('MPR_RoomNoticeMoneyLine_inExpenseProperty', 'inExpenseProperty', 'inExpenseProperty', 1, 0, 1, 0, 1, 'FINEXPENSEPROPERTY', 0, 0, NULL, 'MC_RoomNoticeMoneyLine'),
('MPR_RoomNoticeMoneyLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_RoomNoticeMoneyLine'),
('MPR_RoomNoticeMoneyLine_moneyName', 'moneyName', 'moneyName', 1, 0, 1, 0, 1, 'FMONEYNAME', 0, 0, 'MR_RoomNoticeMoneyLine_moneyName', 'MC_RoomNoticeMoneyLine'),
('MPR_RoomNoticeMoneyLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_RoomNoticeMoneyLine_parent', 'MC_RoomNoticeMoneyLine'),
('MPR_RoomNoticeMoneyLine_sf', 'sf', 'sf', 1, 0, 1, 0, 1, 'FSF', 0, 0, 'MR_RoomNoticeMoneyLine_sf', 'MC_RoomNoticeMoneyLine'),
('MPR_RoomNoticeMoneyLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_RoomNoticeMoneyLine'),
('MPR_RoomNoticeMoneyLine_subject', 'subject', 'subject', 1, 0, 1, 0, 1, 'FSUBJECT', 0, 0, 'MR_RoomNoticeMoneyLine_subject', 'MC_RoomNoticeMoneyLine'),
('MPR_RoomNoticeMoneyLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_RoomNoticeMoneyLine'),
('MPR_RoomNoticeMoneyLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_RoomNoticeMoneyLine_creator', 'MC_RoomNoticeMoneyLine'),
('MPR_RoomNoticeMoneyLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_RoomNoticeMoneyLine_company', 'MC_RoomNoticeMoneyLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_RoomjoinNoticeLine', 'RoomjoinNoticeLine', 'RoomjoinNoticeLine', 'org.evlaren.servicemanagement.salesservicemanage', 'TROOMJOINNOTICELINE', 'MK_org_evlaren_servicemanagement_salesservicemanage', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_RoomjoinNoticeLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_RoomjoinNoticeLine'),
('MPR_RoomjoinNoticeLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_RoomjoinNoticeLine'),
('MPR_RoomjoinNoticeLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_RoomjoinNoticeLine'),
('MPR_RoomjoinNoticeLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_RoomjoinNoticeLine'),
('MPR_RoomjoinNoticeLine_amount', 'amount', 'amount', 1, 0, 1, 0, 1, 'FAMOUNT', 0, 0, NULL, 'MC_RoomjoinNoticeLine'),
('MPR_RoomjoinNoticeLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_RoomjoinNoticeLine'),
('MPR_RoomjoinNoticeLine_lineStatus', 'lineStatus', 'lineStatus', 1, 0, 1, 0, 1, 'FLINESTATUS', 0, 0, NULL, 'MC_RoomjoinNoticeLine'),
('MPR_RoomjoinNoticeLine_moneyName', 'moneyName', 'moneyName', 1, 0, 1, 0, 1, 'FMONEYNAME', 0, 0, 'MR_RoomjoinNoticeLine_moneyName', 'MC_RoomjoinNoticeLine'),
('MPR_RoomjoinNoticeLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_RoomjoinNoticeLine_parent', 'MC_RoomjoinNoticeLine'),
('MPR_RoomjoinNoticeLine_payedAmount', 'payedAmount', 'payedAmount', 1, 0, 1, 0, 1, 'FPAYEDAMOUNT', 0, 0, NULL, 'MC_RoomjoinNoticeLine'),
('MPR_RoomjoinNoticeLine_planDate', 'planDate', 'planDate', 1, 0, 1, 0, 1, 'FPLANDATE', 0, 0, NULL, 'MC_RoomjoinNoticeLine'),
('MPR_RoomjoinNoticeLine_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_RoomjoinNoticeLine'),
('MPR_RoomjoinNoticeLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_RoomjoinNoticeLine'),
('MPR_RoomjoinNoticeLine_subject', 'subject', 'subject', 1, 0, 1, 0, 1, 'FSUBJECT', 0, 0, 'MR_RoomjoinNoticeLine_subject', 'MC_RoomjoinNoticeLine'),
('MPR_RoomjoinNoticeLine_unPaymentAmount', 'unPaymentAmount', 'unPaymentAmount', 1, 0, 1, 0, 1, 'FUNPAYMENTAMOUNT', 0, 0, NULL, 'MC_RoomjoinNoticeLine'),
('MPR_RoomjoinNoticeLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_RoomjoinNoticeLine'),
('MPR_RoomjoinNoticeLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_RoomjoinNoticeLine_creator', 'MC_RoomjoinNoticeLine'),
('MPR_RoomjoinNoticeLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_RoomjoinNoticeLine_company', 'MC_RoomjoinNoticeLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_RoomjoinNotice', 'RoomjoinNotice', 'RoomjoinNotice', 'org.evlaren.servicemanagement.salesservicemanage', 'TROOMJOINNOTICE', 'MK_org_evlaren_servicemanagement_salesservicemanage', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_RoomjoinNotice_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_RoomjoinNotice'),
('MPR_RoomjoinNotice_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_RoomjoinNotice'),
('MPR_RoomjoinNotice_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_RoomjoinNotice'),
('MPR_RoomjoinNotice_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_RoomjoinNotice'),
('MPR_RoomjoinNotice_appointManageDate', 'appointManageDate', 'appointManageDate', 1, 0, 1, 0, 1, 'FAPPOINTMANAGEDATE', 0, 0, NULL, 'MC_RoomjoinNotice'),
('MPR_RoomjoinNotice_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_RoomjoinNotice_attachments', 'MC_RoomjoinNotice'),
('MPR_RoomjoinNotice_beginDate', 'beginDate', 'beginDate', 1, 0, 1, 0, 1, 'FBEGINDATE', 0, 0, NULL, 'MC_RoomjoinNotice'),
('MPR_RoomjoinNotice_buildArea', 'buildArea', 'buildArea', 1, 0, 1, 0, 1, 'FBUILDAREA', 0, 0, NULL, 'MC_RoomjoinNotice'),
('MPR_RoomjoinNotice_contractBuildPrice', 'contractBuildPrice', 'contractBuildPrice', 1, 0, 1, 0, 1, 'FCONTRACTBUILDPRICE', 0, 0, NULL, 'MC_RoomjoinNotice'),
('MPR_RoomjoinNotice_contractInnerPrice', 'contractInnerPrice', 'contractInnerPrice', 1, 0, 1, 0, 1, 'FCONTRACTINNERPRICE', 0, 0, NULL, 'MC_RoomjoinNotice'),
('MPR_RoomjoinNotice_contractTotalPrices', 'contractTotalPrices', 'contractTotalPrices', 1, 0, 1, 0, 1, 'FCONTRACTTOTALPRICES', 0, 0, NULL, 'MC_RoomjoinNotice'),
('MPR_RoomjoinNotice_customer', 'customer', 'customer', 1, 0, 1, 0, 1, 'FCUSTOMER', 0, 0, 'MR_RoomjoinNotice_customer', 'MC_RoomjoinNotice'),
('MPR_RoomjoinNotice_customertel', 'customertel', 'customertel', 1, 0, 1, 0, 1, 'FCUSTOMERTEL', 0, 0, NULL, 'MC_RoomjoinNotice'),
('MPR_RoomjoinNotice_deliveryMode', 'deliveryMode', 'deliveryMode', 1, 0, 1, 0, 1, 'FDELIVERYMODE', 0, 0, NULL, 'MC_RoomjoinNotice'),
('MPR_RoomjoinNotice_endDate', 'endDate', 'endDate', 1, 0, 1, 0, 1, 'FENDDATE', 0, 0, NULL, 'MC_RoomjoinNotice'),
('MPR_RoomjoinNotice_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_RoomjoinNotice_gestor', 'MC_RoomjoinNotice'),
('MPR_RoomjoinNotice_gestorDept', 'gestorDept', 'gestorDept', 1, 0, 1, 0, 1, 'FGESTORDEPT', 0, 0, 'MR_RoomjoinNotice_gestorDept', 'MC_RoomjoinNotice'),
('MPR_RoomjoinNotice_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_RoomjoinNotice'),
('MPR_RoomjoinNotice_innerArea', 'innerArea', 'innerArea', 1, 0, 1, 0, 1, 'FINNERAREA', 0, 0, NULL, 'MC_RoomjoinNotice'),
('MPR_RoomjoinNotice_joinStatus', 'joinStatus', 'joinStatus', 1, 0, 1, 0, 1, 'FJOINSTATUS', 0, 0, NULL, 'MC_RoomjoinNotice'),
('MPR_RoomjoinNotice_lackData', 'lackData', 'lackData', 1, 0, 1, 0, 1, 'FLACKDATA', 0, 0, NULL, 'MC_RoomjoinNotice'),
('MPR_RoomjoinNotice_manageLocation', 'manageLocation', 'manageLocation', 1, 0, 1, 0, 1, 'FMANAGELOCATION', 0, 0, NULL, 'MC_RoomjoinNotice'),
('MPR_RoomjoinNotice_noticedate', 'noticedate', 'noticedate', 1, 0, 1, 0, 1, 'FNOTICEDATE', 0, 0, NULL, 'MC_RoomjoinNotice'),
('MPR_RoomjoinNotice_paymentMode', 'paymentMode', 'paymentMode', 1, 0, 1, 0, 1, 'FPAYMENTMODE', 0, 0, 'MR_RoomjoinNotice_paymentMode', 'MC_RoomjoinNotice'),
('MPR_RoomjoinNotice_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_RoomjoinNotice_project', 'MC_RoomjoinNotice'),
('MPR_RoomjoinNotice_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_RoomjoinNotice'),
('MPR_RoomjoinNotice_room', 'room', 'room', 1, 0, 1, 0, 1, 'FROOM', 0, 0, 'MR_RoomjoinNotice_room', 'MC_RoomjoinNotice'),
('MPR_RoomjoinNotice_roomNoticeImportLine', 'roomNoticeImportLine', 'roomNoticeImportLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_RoomjoinNotice_roomNoticeImportLine', 'MC_RoomjoinNotice'),
('MPR_RoomjoinNotice_roomNoticeMoneyLine', 'roomNoticeMoneyLine', 'roomNoticeMoneyLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_RoomjoinNotice_roomNoticeMoneyLine', 'MC_RoomjoinNotice'),
('MPR_RoomjoinNotice_roomjoinNoticeLine', 'roomjoinNoticeLine', 'roomjoinNoticeLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_RoomjoinNotice_roomjoinNoticeLine', 'MC_RoomjoinNotice'),
('MPR_RoomjoinNotice_salecontract', 'salecontract', 'salecontract', 1, 0, 1, 0, 1, 'FSALECONTRACT', 0, 0, 'MR_RoomjoinNotice_salecontract', 'MC_RoomjoinNotice'),
('MPR_RoomjoinNotice_shouldData', 'shouldData', 'shouldData', 1, 0, 1, 0, 1, 'FSHOULDDATA', 0, 0, NULL, 'MC_RoomjoinNotice'),
('MPR_RoomjoinNotice_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_RoomjoinNotice'),
('MPR_RoomjoinNotice_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_RoomjoinNotice'),
('MPR_RoomjoinNotice_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_RoomjoinNotice'),
('MPR_RoomjoinNotice_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_RoomjoinNotice'),
('MPR_RoomjoinNotice_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_RoomjoinNotice'),
('MPR_RoomjoinNotice_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_RoomjoinNotice'),
('MPR_RoomjoinNotice_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_RoomjoinNotice'),
('MPR_RoomjoinNotice_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_RoomjoinNotice_creator', 'MC_RoomjoinNotice'),
('MPR_RoomjoinNotice_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_RoomjoinNotice_company', 'MC_RoomjoinNotice');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_SystemParameterDetailLine', 'SystemParameterDetailLine', 'SystemParameterDetailLine', 'org.evlaren.servicemanagement.salesservicemanage', 'TSYSTEMPARAMETERDETAILLINE', 'MK_org_evlaren_servicemanagement_salesservicemanage', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_SystemParameterDetailLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_SystemParameterDetailLine'),
('MPR_SystemParameterDetailLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_SystemParameterDetailLine'),
('MPR_SystemParameterDetailLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_SystemParameterDetailLine'),
('MPR_SystemParameterDetailLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_SystemParameterDetailLine'),
('MPR_SystemParameterDetailLine_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_SystemParameterDetailLine'),
('MPR_SystemParameterDetailLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_SystemParameterDetailLine'),
('MPR_SystemParameterDetailLine_loanRegister', 'loanRegister', 'loanRegister', 1, 0, 1, 0, 1, 'FLOANREGISTER', 0, 0, NULL, 'MC_SystemParameterDetailLine'),
('MPR_SystemParameterDetailLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_SystemParameterDetailLine_parent', 'MC_SystemParameterDetailLine'),
('MPR_SystemParameterDetailLine_processDate', 'processDate', 'processDate', 1, 0, 1, 0, 1, 'FPROCESSDATE', 0, 0, NULL, 'MC_SystemParameterDetailLine'),
('MPR_SystemParameterDetailLine_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_SystemParameterDetailLine'),
('MPR_SystemParameterDetailLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_SystemParameterDetailLine'),
('MPR_SystemParameterDetailLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_SystemParameterDetailLine'),
('MPR_SystemParameterDetailLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_SystemParameterDetailLine_creator', 'MC_SystemParameterDetailLine'),
('MPR_SystemParameterDetailLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_SystemParameterDetailLine_company', 'MC_SystemParameterDetailLine');
-- date and date-time properties (mapped type date / timestamp): their data type and format
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_date', FFORMAT = 'yyyy-MM-dd' WHERE FOID IN (
'MPR_ComplainVoucherFileLine_versionDate', 'MPR_ComplainVoucherPenaltyLine_registerDate', 'MPR_ComplainVoucherProcessLine_handleDate', 'MPR_ComplainVoucherProcessLine_processDate', 'MPR_ComplainVoucherReparationsLine_reparationsDate', 'MPR_ComplainVoucher_finishDate',
'MPR_ComplainVoucher_requireReplyDate', 'MPR_ComplainVoucher_voucherDate', 'MPR_ReceptionVoucherFileLine_versionDate', 'MPR_ReceptionVoucherProcessLine_handleDate', 'MPR_ReceptionVoucherProcessLine_processDate', 'MPR_ReceptionVoucher_closeDate',
'MPR_ReceptionVoucher_voucherDate', 'MPR_ReformVoucherFileLine_versionDate', 'MPR_ReformVoucherProcessLine_handleDate', 'MPR_ReformVoucherProcessLine_processDate', 'MPR_ReformVoucherReparationsLine_reparationsDate', 'MPR_ReformVoucherReviewLine_handleDate',
'MPR_ReformVoucherReviewLine_reviewDate', 'MPR_ReformVoucher_finishDate', 'MPR_ReformVoucher_performDate', 'MPR_ReformVoucher_voucherDate', 'MPR_RepairVoucherFileLine_versionDate', 'MPR_RepairVoucherProcessLine_handleDate',
'MPR_RepairVoucherProcessLine_processDate', 'MPR_RepairVoucherReparationsLine_reparationsDate', 'MPR_RepairVoucher_voucherDate', 'MPR_ClientComplaintDisposeLine_versionDate', 'MPR_ClientComplaintDispose_acceptDate', 'MPR_ClientComplaintDispose_affirmDate',
'MPR_ClientComplaintDispose_checkDate', 'MPR_ClientComplaintDispose_handleDate', 'MPR_ClientComplaintDispose_voucherDate', 'MPR_ClientComplaintFollowLine_recordDate', 'MPR_ClientComplaintFollowLine_returnVisitDate', 'MPR_ClientComplaintFollowLine_transactDate',
'MPR_ClientComplaintVisitLine_recordDate', 'MPR_ClientComplaintVisitLine_returnVisitDate', 'MPR_ClientQuestionRegisterLine_versionDate', 'MPR_ClientQuestionRegister_closeDate', 'MPR_ClientQuestionRegister_deadlineDate', 'MPR_ClientQuestionRegister_handleDate',
'MPR_ClientQuestionRegister_replyDate', 'MPR_ClientQuestionRegister_voucherDate', 'MPR_WarningInfoRegisterLine_versionDate', 'MPR_WarningInfoRegister_handleDate', 'MPR_WarningInfoRegister_voucherDate', 'MPR_AccountPayableLedger_realPayDate',
'MPR_MaintainDispatchLine_versionDate', 'MPR_MaintainDispatch_dispatchDate', 'MPR_MaintainDispatch_dispatchHandDate', 'MPR_MaintainDispatch_maintainPlanBeginDate', 'MPR_MaintainDispatch_maintainPlanEndDate', 'MPR_MaintainDispatch_maintainRealBeginDate',
'MPR_MaintainDispatch_maintainRealEndDate', 'MPR_MaintainDispatch_repaireDate', 'MPR_MaintainDispatch_voucherDate', 'MPR_ScheduleAccountsReceivable_realGiveDate', 'MPR_HouseAreaActualMeasureLine_measureDate', 'MPR_HouseAreaActualMeasure_measureDate',
'MPR_HouseAreaActualMeasure_voucherDate', 'MPR_HouseDeblocking_delbockingDate', 'MPR_HouseDeblocking_voucherDate', 'MPR_HouseInitialize_registerDate', 'MPR_HouseInitialize_voucherDate', 'MPR_HouseMortgageLoanLine_versionDate',
'MPR_HouseMortgageLoan_finishDate', 'MPR_HouseMortgageLoan_handlDate', 'MPR_HouseMortgageLoan_moneyFreezeDate', 'MPR_HouseMortgageLoan_moneyReleaseDate', 'MPR_HouseMortgageLoan_voucherDate', 'MPR_HousePapersLoanAffLine_versionDate',
'MPR_HousePapersLoanLine_processDate', 'MPR_HousePapersLoan_finishDate', 'MPR_HousePapersLoan_voucherDate', 'MPR_LandInitialize_registerDate', 'MPR_LandInitialize_voucherDate', 'MPR_MeasureHouseArea_measureDate',
'MPR_MeasureHouseArea_saleContractDate', 'MPR_MeasureHouseArea_subscribeDate', 'MPR_MeasureHouseArea_voucherDate', 'MPR_OccupancyManagement_noticedate', 'MPR_OccupancyManagement_voucherDate', 'MPR_RoomjoinNoticeLine_planDate',
'MPR_RoomjoinNotice_appointManageDate', 'MPR_RoomjoinNotice_beginDate', 'MPR_RoomjoinNotice_endDate', 'MPR_RoomjoinNotice_noticedate', 'MPR_RoomjoinNotice_voucherDate', 'MPR_SystemParameterDetailLine_processDate');
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_timestamp', FFORMAT = 'yyyy-MM-dd HH:mm:ss' WHERE FOID IN (
'MPR_ComplainVoucherFileLine_createTime', 'MPR_ComplainVoucherFileLine_lastUpdTime', 'MPR_ComplainVoucherFileLine_completeTime', 'MPR_ComplainVoucherPenaltyLine_createTime', 'MPR_ComplainVoucherPenaltyLine_lastUpdTime', 'MPR_ComplainVoucherProcessLine_createTime',
'MPR_ComplainVoucherProcessLine_lastUpdTime', 'MPR_ComplainVoucherReparationsLine_createTime', 'MPR_ComplainVoucherReparationsLine_lastUpdTime', 'MPR_ComplainVoucherRoomLine_createTime', 'MPR_ComplainVoucherRoomLine_lastUpdTime', 'MPR_ComplainVoucher_createTime',
'MPR_ComplainVoucher_lastUpdTime', 'MPR_ReceptionVoucherFileLine_createTime', 'MPR_ReceptionVoucherFileLine_lastUpdTime', 'MPR_ReceptionVoucherFileLine_completeTime', 'MPR_ReceptionVoucherProcessLine_createTime', 'MPR_ReceptionVoucherProcessLine_lastUpdTime',
'MPR_ReceptionVoucherRoomLine_createTime', 'MPR_ReceptionVoucherRoomLine_lastUpdTime', 'MPR_ReceptionVoucher_createTime', 'MPR_ReceptionVoucher_lastUpdTime', 'MPR_ReceptionVoucher_registerTime', 'MPR_ReformVoucherFileLine_createTime',
'MPR_ReformVoucherFileLine_lastUpdTime', 'MPR_ReformVoucherFileLine_completeTime', 'MPR_ReformVoucherProcessLine_createTime', 'MPR_ReformVoucherProcessLine_lastUpdTime', 'MPR_ReformVoucherReparationsLine_createTime', 'MPR_ReformVoucherReparationsLine_lastUpdTime',
'MPR_ReformVoucherReviewLine_createTime', 'MPR_ReformVoucherReviewLine_lastUpdTime', 'MPR_ReformVoucherRoomLine_createTime', 'MPR_ReformVoucherRoomLine_lastUpdTime', 'MPR_ReformVoucher_createTime', 'MPR_ReformVoucher_lastUpdTime',
'MPR_RepairVoucherFileLine_createTime', 'MPR_RepairVoucherFileLine_lastUpdTime', 'MPR_RepairVoucherFileLine_completeTime', 'MPR_RepairVoucherProcessLine_createTime', 'MPR_RepairVoucherProcessLine_lastUpdTime', 'MPR_RepairVoucherReparationsLine_createTime',
'MPR_RepairVoucherReparationsLine_lastUpdTime', 'MPR_RepairVoucherRoomLine_createTime', 'MPR_RepairVoucherRoomLine_lastUpdTime', 'MPR_RepairVoucher_createTime', 'MPR_RepairVoucher_lastUpdTime', 'MPR_RepairVoucher_assignTime',
'MPR_RepairVoucher_finishTime', 'MPR_RepairVoucher_repairTime', 'MPR_RepairVoucher_startTime', 'MPR_ClientSatisfaction_createTime', 'MPR_ClientSatisfaction_lastUpdTime', 'MPR_CloseType_createTime',
'MPR_CloseType_lastUpdTime', 'MPR_ComplaintType_createTime', 'MPR_ComplaintType_lastUpdTime', 'MPR_QualityType_createTime', 'MPR_QualityType_lastUpdTime', 'MPR_ScheduleMaintain_createTime',
'MPR_ScheduleMaintain_lastUpdTime', 'MPR_WarningType_createTime', 'MPR_WarningType_lastUpdTime', 'MPR_ClientComplaintDisposeLine_createTime', 'MPR_ClientComplaintDisposeLine_lastUpdTime', 'MPR_ClientComplaintDisposeLine_completeTime',
'MPR_ClientComplaintDispose_createTime', 'MPR_ClientComplaintDispose_lastUpdTime', 'MPR_ClientComplaintFollowLine_createTime', 'MPR_ClientComplaintFollowLine_lastUpdTime', 'MPR_ClientComplaintVisitLine_createTime', 'MPR_ClientComplaintVisitLine_lastUpdTime',
'MPR_ClientQuestionRegisterLine_createTime', 'MPR_ClientQuestionRegisterLine_lastUpdTime', 'MPR_ClientQuestionRegisterLine_completeTime', 'MPR_ClientQuestionRegister_createTime', 'MPR_ClientQuestionRegister_lastUpdTime', 'MPR_WarningInfoRegisterLine_createTime',
'MPR_WarningInfoRegisterLine_lastUpdTime', 'MPR_WarningInfoRegisterLine_completeTime', 'MPR_WarningInfoRegister_createTime', 'MPR_WarningInfoRegister_lastUpdTime', 'MPR_AccountPayableLedger_createTime', 'MPR_AccountPayableLedger_lastUpdTime',
'MPR_MaintainDispatchLine_createTime', 'MPR_MaintainDispatchLine_lastUpdTime', 'MPR_MaintainDispatchLine_completeTime', 'MPR_MaintainDispatch_createTime', 'MPR_MaintainDispatch_lastUpdTime', 'MPR_ScheduleAccountsReceivable_createTime',
'MPR_ScheduleAccountsReceivable_lastUpdTime', 'MPR_BatchMeasureLine_createTime', 'MPR_BatchMeasureLine_lastUpdTime', 'MPR_HouseAreaActualMeasureLine_createTime', 'MPR_HouseAreaActualMeasureLine_lastUpdTime', 'MPR_HouseAreaActualMeasure_createTime',
'MPR_HouseAreaActualMeasure_lastUpdTime', 'MPR_HouseDeblockingLine_createTime', 'MPR_HouseDeblockingLine_lastUpdTime', 'MPR_HouseDeblocking_createTime', 'MPR_HouseDeblocking_lastUpdTime', 'MPR_HouseInitializeLine_createTime',
'MPR_HouseInitializeLine_lastUpdTime', 'MPR_HouseInitialize_createTime', 'MPR_HouseInitialize_lastUpdTime', 'MPR_HouseMortgageLoanLine_createTime', 'MPR_HouseMortgageLoanLine_lastUpdTime', 'MPR_HouseMortgageLoanLine_completeTime',
'MPR_HouseMortgageLoan_createTime', 'MPR_HouseMortgageLoan_lastUpdTime', 'MPR_HousePapersLoanAffLine_createTime', 'MPR_HousePapersLoanAffLine_lastUpdTime', 'MPR_HousePapersLoanAffLine_completeTime', 'MPR_HousePapersLoanLine_createTime',
'MPR_HousePapersLoanLine_lastUpdTime', 'MPR_HousePapersLoan_createTime', 'MPR_HousePapersLoan_lastUpdTime', 'MPR_LandInitializeLine_createTime', 'MPR_LandInitializeLine_lastUpdTime', 'MPR_LandInitialize_createTime',
'MPR_LandInitialize_lastUpdTime', 'MPR_MeasureHouseArea_createTime', 'MPR_MeasureHouseArea_lastUpdTime', 'MPR_OccupancyManagement_createTime', 'MPR_OccupancyManagement_lastUpdTime', 'MPR_RoomNoticeImportLine_createTime',
'MPR_RoomNoticeImportLine_lastUpdTime', 'MPR_RoomNoticeMoneyLine_createTime', 'MPR_RoomNoticeMoneyLine_lastUpdTime', 'MPR_RoomjoinNoticeLine_createTime', 'MPR_RoomjoinNoticeLine_lastUpdTime', 'MPR_RoomjoinNotice_createTime',
'MPR_RoomjoinNotice_lastUpdTime', 'MPR_SystemParameterDetailLine_createTime', 'MPR_SystemParameterDetailLine_lastUpdTime');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ComplainVoucherFileLine_parent', 1, 1, 'MC_ComplainVoucher', 'MPR_ComplainVoucher_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ComplainVoucherFileLine_voucher', 1, 1, NULL, NULL);
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ComplainVoucherFileLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ComplainVoucherFileLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ComplainVoucherPenaltyLine_parent', 1, 1, 'MC_ComplainVoucher', 'MPR_ComplainVoucher_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ComplainVoucherPenaltyLine_repairUnit', 1, 1, 'MC_ProjectPartner', 'MPR_ProjectPartner_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ComplainVoucherPenaltyLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ComplainVoucherPenaltyLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ComplainVoucherProcessLine_parent', 1, 1, 'MC_ComplainVoucher', 'MPR_ComplainVoucher_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ComplainVoucherProcessLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ComplainVoucherProcessLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ComplainVoucherReparationsLine_dutyUnit', 1, 1, 'MC_ProjectPartner', 'MPR_ProjectPartner_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ComplainVoucherReparationsLine_parent', 1, 1, 'MC_ComplainVoucher', 'MPR_ComplainVoucher_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ComplainVoucherReparationsLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ComplainVoucherReparationsLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ComplainVoucherRoomLine_customer', 1, 1, 'MC_Customer', 'MPR_Customer_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ComplainVoucherRoomLine_parent', 1, 1, 'MC_ComplainVoucher', 'MPR_ComplainVoucher_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ComplainVoucherRoomLine_room', 1, 1, 'MC_Room', 'MPR_Room_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ComplainVoucherRoomLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ComplainVoucherRoomLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ComplainVoucher_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ComplainVoucher_complainLevel', 1, 1, 'MC_ComplainLevel', 'MPR_ComplainLevel_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ComplainVoucher_complainVoucherFileLine', 2, 2, 'MC_ComplainVoucherFileLine', 'MPR_ComplainVoucherFileLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ComplainVoucher_complainVoucherPenaltyLine', 2, 2, 'MC_ComplainVoucherPenaltyLine', 'MPR_ComplainVoucherPenaltyLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ComplainVoucher_complainVoucherProcessLine', 2, 2, 'MC_ComplainVoucherProcessLine', 'MPR_ComplainVoucherProcessLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ComplainVoucher_complainVoucherReparationsLine', 2, 2, 'MC_ComplainVoucherReparationsLine', 'MPR_ComplainVoucherReparationsLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ComplainVoucher_complainVoucherRoomLine', 2, 2, 'MC_ComplainVoucherRoomLine', 'MPR_ComplainVoucherRoomLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ComplainVoucher_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ComplainVoucher_issueCatagory', 1, 1, 'MC_ServiceIssuseType', 'MPR_ServiceIssuseType_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ComplainVoucher_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ComplainVoucher_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ComplainVoucher_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ReceptionVoucherFileLine_parent', 1, 1, 'MC_ReceptionVoucher', 'MPR_ReceptionVoucher_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ReceptionVoucherFileLine_voucher', 1, 1, NULL, NULL);
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ReceptionVoucherFileLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ReceptionVoucherFileLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ReceptionVoucherProcessLine_parent', 1, 1, 'MC_ReceptionVoucher', 'MPR_ReceptionVoucher_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ReceptionVoucherProcessLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ReceptionVoucherProcessLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ReceptionVoucherRoomLine_customer', 1, 1, 'MC_Customer', 'MPR_Customer_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ReceptionVoucherRoomLine_parent', 1, 1, 'MC_ReceptionVoucher', 'MPR_ReceptionVoucher_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ReceptionVoucherRoomLine_room', 1, 1, 'MC_Room', 'MPR_Room_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ReceptionVoucherRoomLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ReceptionVoucherRoomLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ReceptionVoucher_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ReceptionVoucher_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ReceptionVoucher_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ReceptionVoucher_receptionVoucherFileLine', 2, 2, 'MC_ReceptionVoucherFileLine', 'MPR_ReceptionVoucherFileLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ReceptionVoucher_receptionVoucherProcessLine', 2, 2, 'MC_ReceptionVoucherProcessLine', 'MPR_ReceptionVoucherProcessLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ReceptionVoucher_receptionVoucherRoomLine', 2, 2, 'MC_ReceptionVoucherRoomLine', 'MPR_ReceptionVoucherRoomLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ReceptionVoucher_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ReceptionVoucher_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ReformVoucherFileLine_parent', 1, 1, 'MC_ReformVoucher', 'MPR_ReformVoucher_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ReformVoucherFileLine_voucher', 1, 1, NULL, NULL);
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ReformVoucherFileLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ReformVoucherFileLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ReformVoucherProcessLine_parent', 1, 1, 'MC_ReformVoucher', 'MPR_ReformVoucher_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ReformVoucherProcessLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ReformVoucherProcessLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ReformVoucherReparationsLine_dutyUnit', 1, 1, 'MC_ProjectPartner', 'MPR_ProjectPartner_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ReformVoucherReparationsLine_parent', 1, 1, 'MC_ReformVoucher', 'MPR_ReformVoucher_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ReformVoucherReparationsLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ReformVoucherReparationsLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ReformVoucherReviewLine_parent', 1, 1, 'MC_ReformVoucher', 'MPR_ReformVoucher_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ReformVoucherReviewLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ReformVoucherReviewLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ReformVoucherRoomLine_customer', 1, 1, 'MC_Customer', 'MPR_Customer_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ReformVoucherRoomLine_parent', 1, 1, 'MC_ReformVoucher', 'MPR_ReformVoucher_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ReformVoucherRoomLine_room', 1, 1, 'MC_Room', 'MPR_Room_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ReformVoucherRoomLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ReformVoucherRoomLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ReformVoucher_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ReformVoucher_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ReformVoucher_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ReformVoucher_qulityCatagory', 1, 1, 'MC_ServiceIssuseType', 'MPR_ServiceIssuseType_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ReformVoucher_reformVoucherFileLine', 2, 2, 'MC_ReformVoucherFileLine', 'MPR_ReformVoucherFileLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ReformVoucher_reformVoucherProcessLine', 2, 2, 'MC_ReformVoucherProcessLine', 'MPR_ReformVoucherProcessLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ReformVoucher_reformVoucherReparationsLine', 2, 2, 'MC_ReformVoucherReparationsLine', 'MPR_ReformVoucherReparationsLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ReformVoucher_reformVoucherReviewLine', 2, 2, 'MC_ReformVoucherReviewLine', 'MPR_ReformVoucherReviewLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ReformVoucher_reformVoucherRoomLine', 2, 2, 'MC_ReformVoucherRoomLine', 'MPR_ReformVoucherRoomLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ReformVoucher_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ReformVoucher_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RepairVoucherFileLine_parent', 1, 1, 'MC_RepairVoucher', 'MPR_RepairVoucher_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RepairVoucherFileLine_voucher', 1, 1, NULL, NULL);
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RepairVoucherFileLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RepairVoucherFileLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RepairVoucherProcessLine_parent', 1, 1, 'MC_RepairVoucher', 'MPR_RepairVoucher_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RepairVoucherProcessLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RepairVoucherProcessLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RepairVoucherReparationsLine_dutyUnit', 1, 1, 'MC_ProjectPartner', 'MPR_ProjectPartner_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RepairVoucherReparationsLine_parent', 1, 1, 'MC_RepairVoucher', 'MPR_RepairVoucher_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RepairVoucherReparationsLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RepairVoucherReparationsLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RepairVoucherRoomLine_customer', 1, 1, 'MC_Customer', 'MPR_Customer_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RepairVoucherRoomLine_parent', 1, 1, 'MC_RepairVoucher', 'MPR_RepairVoucher_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RepairVoucherRoomLine_room', 1, 1, 'MC_Room', 'MPR_Room_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RepairVoucherRoomLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RepairVoucherRoomLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RepairVoucher_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RepairVoucher_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RepairVoucher_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RepairVoucher_qulityCatagory', 1, 1, 'MC_ServiceIssuseType', 'MPR_ServiceIssuseType_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RepairVoucher_repairUnit', 1, 1, 'MC_ProjectPartner', 'MPR_ProjectPartner_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RepairVoucher_repairVoucherFileLine', 2, 2, 'MC_RepairVoucherFileLine', 'MPR_RepairVoucherFileLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RepairVoucher_repairVoucherProcessLine', 2, 2, 'MC_RepairVoucherProcessLine', 'MPR_RepairVoucherProcessLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RepairVoucher_repairVoucherReparationsLine', 2, 2, 'MC_RepairVoucherReparationsLine', 'MPR_RepairVoucherReparationsLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RepairVoucher_repairVoucherRoomLine', 2, 2, 'MC_RepairVoucherRoomLine', 'MPR_RepairVoucherRoomLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RepairVoucher_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RepairVoucher_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ClientSatisfaction_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ClientSatisfaction_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CloseType_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CloseType_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ComplaintType_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ComplaintType_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_QualityType_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_QualityType_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ScheduleMaintain_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ScheduleMaintain_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_WarningType_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_WarningType_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ClientComplaintDisposeLine_parent', 1, 1, 'MC_ClientComplaintDispose', 'MPR_ClientComplaintDispose_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ClientComplaintDisposeLine_voucher', 1, 1, NULL, NULL);
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ClientComplaintDisposeLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ClientComplaintDisposeLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ClientComplaintDispose_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ClientComplaintDispose_clientComplaintDisposeLine', 2, 2, 'MC_ClientComplaintDisposeLine', 'MPR_ClientComplaintDisposeLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ClientComplaintDispose_compensateCompany', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ClientComplaintDispose_compensateDepartment', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ClientComplaintDispose_compensatePrincipal', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ClientComplaintDispose_consultCompany', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ClientComplaintDispose_consultDepartment', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ClientComplaintDispose_consultPrincipal', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ClientComplaintDispose_disposeDepartment', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ClientComplaintDispose_disposer', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ClientComplaintDispose_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ClientComplaintDispose_houseCompany', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ClientComplaintDispose_houseDepartment', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ClientComplaintDispose_housePrincipal', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ClientComplaintDispose_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ClientComplaintDispose_questionCode', 1, 1, 'MC_ClientQuestionRegister', 'MPR_ClientQuestionRegister_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ClientComplaintDispose_reduceCompany', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ClientComplaintDispose_reduceDepartment', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ClientComplaintDispose_reducePrincipal', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ClientComplaintDispose_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ClientComplaintDispose_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ClientComplaintFollowLine_clientSatisfaction', 1, 1, 'MC_ClientSatisfaction', 'MPR_ClientSatisfaction_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ClientComplaintFollowLine_parent', 1, 1, 'MC_ClientQuestionRegister', 'MPR_ClientQuestionRegister_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ClientComplaintFollowLine_recorder', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ClientComplaintFollowLine_returnVisitPeople', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ClientComplaintFollowLine_transacter', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ClientComplaintFollowLine_voucherID', 1, 1, 'MC_ClientQuestionRegister', 'MPR_ClientQuestionRegister_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ClientComplaintFollowLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ClientComplaintFollowLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ClientComplaintVisitLine_clientSatisfaction', 1, 1, 'MC_ClientSatisfaction', 'MPR_ClientSatisfaction_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ClientComplaintVisitLine_parent', 1, 1, 'MC_ClientQuestionRegister', 'MPR_ClientQuestionRegister_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ClientComplaintVisitLine_recorder', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ClientComplaintVisitLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ClientComplaintVisitLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ClientQuestionRegisterLine_parent', 1, 1, 'MC_ClientQuestionRegister', 'MPR_ClientQuestionRegister_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ClientQuestionRegisterLine_voucher', 1, 1, NULL, NULL);
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ClientQuestionRegisterLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ClientQuestionRegisterLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ClientQuestionRegister_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ClientQuestionRegister_clientComplaintFollowLine', 2, 2, 'MC_ClientComplaintFollowLine', 'MPR_ClientComplaintFollowLine_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ClientQuestionRegister_clientComplaintVisitLine', 2, 2, 'MC_ClientComplaintVisitLine', 'MPR_ClientComplaintVisitLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ClientQuestionRegister_clientName', 1, 1, 'MC_Customer', 'MPR_Customer_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ClientQuestionRegister_clientQuestionRegisterLine', 2, 2, 'MC_ClientQuestionRegisterLine', 'MPR_ClientQuestionRegisterLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ClientQuestionRegister_closePeople', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ClientQuestionRegister_closeType', 1, 1, 'MC_CloseType', 'MPR_CloseType_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ClientQuestionRegister_complainLevel', 1, 1, 'MC_ComplainLevel', 'MPR_ComplainLevel_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ClientQuestionRegister_complainType', 1, 1, 'MC_ComplaintType', 'MPR_ComplaintType_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ClientQuestionRegister_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ClientQuestionRegister_hearDepartment', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ClientQuestionRegister_hearpeople', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ClientQuestionRegister_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ClientQuestionRegister_roomNumber', 1, 1, 'MC_Room', 'MPR_Room_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ClientQuestionRegister_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ClientQuestionRegister_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_WarningInfoRegisterLine_parent', 1, 1, 'MC_WarningInfoRegister', 'MPR_WarningInfoRegister_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_WarningInfoRegisterLine_voucher', 1, 1, NULL, NULL);
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_WarningInfoRegisterLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_WarningInfoRegisterLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_WarningInfoRegister_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_WarningInfoRegister_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_WarningInfoRegister_handleDepartment', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_WarningInfoRegister_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_WarningInfoRegister_warningInfoRegisterLine', 2, 2, 'MC_WarningInfoRegisterLine', 'MPR_WarningInfoRegisterLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_WarningInfoRegister_warningType', 1, 1, 'MC_WarningType', 'MPR_WarningType_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_WarningInfoRegister_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_WarningInfoRegister_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_AccountPayableLedger_budgetDepart', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_AccountPayableLedger_fundName', 1, 1, 'MC_MoneyName', 'MPR_MoneyName_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_AccountPayableLedger_parent', 1, 1, 'MC_MaintainDispatch', 'MPR_MaintainDispatch_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_AccountPayableLedger_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_AccountPayableLedger_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MaintainDispatchLine_parent', 1, 1, 'MC_MaintainDispatch', 'MPR_MaintainDispatch_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MaintainDispatchLine_voucher', 1, 1, NULL, NULL);
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MaintainDispatchLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MaintainDispatchLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MaintainDispatch_accountPayableLedger', 2, 2, 'MC_AccountPayableLedger', 'MPR_AccountPayableLedger_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MaintainDispatch_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MaintainDispatch_clientQuestion', 1, 1, 'MC_ClientQuestionRegister', 'MPR_ClientQuestionRegister_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MaintainDispatch_complaintHanding', 1, 1, 'MC_ClientComplaintDispose', 'MPR_ClientComplaintDispose_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MaintainDispatch_customer', 1, 1, 'MC_Customer', 'MPR_Customer_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MaintainDispatch_dispatchHandler', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MaintainDispatch_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MaintainDispatch_maintainDispatchLine', 2, 2, 'MC_MaintainDispatchLine', 'MPR_MaintainDispatchLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MaintainDispatch_maintainUnit', 1, 1, 'MC_ProviderDirectory', 'MPR_ProviderDirectory_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MaintainDispatch_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MaintainDispatch_qualityType', 1, 1, 'MC_QualityType', 'MPR_QualityType_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MaintainDispatch_room', 1, 1, 'MC_Room', 'MPR_Room_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MaintainDispatch_scheduleAccountsReceivable', 2, 2, 'MC_ScheduleAccountsReceivable', 'MPR_ScheduleAccountsReceivable_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MaintainDispatch_warrantyUnit', 1, 1, 'MC_ProviderDirectory', 'MPR_ProviderDirectory_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MaintainDispatch_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MaintainDispatch_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ScheduleAccountsReceivable_businessDepart', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ScheduleAccountsReceivable_customer', 1, 1, 'MC_Customer', 'MPR_Customer_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ScheduleAccountsReceivable_fundName', 1, 1, 'MC_MoneyName', 'MPR_MoneyName_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ScheduleAccountsReceivable_parent', 1, 1, 'MC_MaintainDispatch', 'MPR_MaintainDispatch_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ScheduleAccountsReceivable_privater', 1, 1, 'MC_ProviderDirectory', 'MPR_ProviderDirectory_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ScheduleAccountsReceivable_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ScheduleAccountsReceivable_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BatchMeasureLine_building', 1, 1, 'MC_Building', 'MPR_Building_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BatchMeasureLine_parent', 1, 1, 'MC_MeasureHouseArea', 'MPR_MeasureHouseArea_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BatchMeasureLine_room', 1, 1, 'MC_Room', 'MPR_Room_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BatchMeasureLine_saleContract', 1, 1, 'MC_SaleContract', 'MPR_SaleContract_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BatchMeasureLine_subscribev', 1, 1, 'MC_SubscribeV', 'MPR_SubscribeV_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BatchMeasureLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BatchMeasureLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_HouseAreaActualMeasureLine_customer', 1, 1, 'MC_Customer', 'MPR_Customer_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_HouseAreaActualMeasureLine_moneyName', 1, 1, 'MC_MoneyName', 'MPR_MoneyName_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_HouseAreaActualMeasureLine_parent', 1, 1, 'MC_HouseAreaActualMeasure', 'MPR_HouseAreaActualMeasure_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_HouseAreaActualMeasureLine_room', 1, 1, 'MC_Room', 'MPR_Room_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_HouseAreaActualMeasureLine_saleDepartment', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_HouseAreaActualMeasureLine_subject', 1, 1, 'MC_ProjectAccountLine', 'MPR_ProjectAccountLine_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_HouseAreaActualMeasureLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_HouseAreaActualMeasureLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_HouseAreaActualMeasure_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_HouseAreaActualMeasure_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_HouseAreaActualMeasure_houseAreaActualMeasureLine', 2, 2, 'MC_HouseAreaActualMeasureLine', 'MPR_HouseAreaActualMeasureLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_HouseAreaActualMeasure_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_HouseAreaActualMeasure_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_HouseAreaActualMeasure_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_HouseDeblockingLine_houseID', 1, 1, 'MC_Room', 'MPR_Room_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_HouseDeblockingLine_parent', 1, 1, 'MC_HouseDeblocking', 'MPR_HouseDeblocking_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_HouseDeblockingLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_HouseDeblockingLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_HouseDeblocking_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_HouseDeblocking_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_HouseDeblocking_houseDeblockingLine', 2, 2, 'MC_HouseDeblockingLine', 'MPR_HouseDeblockingLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_HouseDeblocking_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_HouseDeblocking_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_HouseDeblocking_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_HouseInitializeLine_parent', 1, 1, 'MC_HouseInitialize', 'MPR_HouseInitialize_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_HouseInitializeLine_room', 1, 1, 'MC_Room', 'MPR_Room_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_HouseInitializeLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_HouseInitializeLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_HouseInitialize_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_HouseInitialize_developProcess', 1, 1, 'MC_ProjectDevelopProcess', 'MPR_ProjectDevelopProcess_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_HouseInitialize_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_HouseInitialize_houseCode', 1, 1, 'MC_Room', 'MPR_Room_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_HouseInitialize_houseInitializeLine', 2, 2, 'MC_HouseInitializeLine', 'MPR_HouseInitializeLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_HouseInitialize_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_HouseInitialize_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_HouseInitialize_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_HouseMortgageLoanLine_parent', 1, 1, 'MC_HouseMortgageLoan', 'MPR_HouseMortgageLoan_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_HouseMortgageLoanLine_voucher', 1, 1, NULL, NULL);
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_HouseMortgageLoanLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_HouseMortgageLoanLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_HouseMortgageLoan_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_HouseMortgageLoan_building', 1, 1, 'MC_Building', 'MPR_Building_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_HouseMortgageLoan_buinessBank', 1, 1, 'MC_Bank', 'MPR_Bank_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_HouseMortgageLoan_contract', 1, 1, 'MC_SaleContract', 'MPR_SaleContract_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_HouseMortgageLoan_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_HouseMortgageLoan_houseCode', 1, 1, 'MC_Room', 'MPR_Room_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_HouseMortgageLoan_houseMortgageLoanLine', 2, 2, 'MC_HouseMortgageLoanLine', 'MPR_HouseMortgageLoanLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_HouseMortgageLoan_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_HouseMortgageLoan_serviceFlow', 1, 1, 'MC_ScheduleMaintain', 'MPR_ScheduleMaintain_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_HouseMortgageLoan_systemParameterDetailLine', 2, 2, 'MC_SystemParameterDetailLine', 'MPR_SystemParameterDetailLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_HouseMortgageLoan_transactor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_HouseMortgageLoan_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_HouseMortgageLoan_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_HousePapersLoanAffLine_parent', 1, 1, 'MC_HousePapersLoan', 'MPR_HousePapersLoan_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_HousePapersLoanAffLine_voucher', 1, 1, NULL, NULL);
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_HousePapersLoanAffLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_HousePapersLoanAffLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_HousePapersLoanLine_handler', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_HousePapersLoanLine_parent', 1, 1, 'MC_HousePapersLoan', 'MPR_HousePapersLoan_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_HousePapersLoanLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_HousePapersLoanLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_HousePapersLoan_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_HousePapersLoan_building', 1, 1, 'MC_Building', 'MPR_Building_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_HousePapersLoan_contract', 1, 1, 'MC_SaleContract', 'MPR_SaleContract_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_HousePapersLoan_customer', 1, 1, 'MC_Customer', 'MPR_Customer_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_HousePapersLoan_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_HousePapersLoan_houseCode', 1, 1, 'MC_Room', 'MPR_Room_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_HousePapersLoan_housePapersLoanAffLine', 2, 2, 'MC_HousePapersLoanAffLine', 'MPR_HousePapersLoanAffLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_HousePapersLoan_housePapersLoanLine', 2, 2, 'MC_HousePapersLoanLine', 'MPR_HousePapersLoanLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_HousePapersLoan_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_HousePapersLoan_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_HousePapersLoan_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_LandInitializeLine_parent', 1, 1, 'MC_LandInitialize', 'MPR_LandInitialize_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_LandInitializeLine_room', 1, 1, 'MC_Room', 'MPR_Room_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_LandInitializeLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_LandInitializeLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_LandInitialize_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_LandInitialize_developProcess', 1, 1, 'MC_ProjectDevelopProcess', 'MPR_ProjectDevelopProcess_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_LandInitialize_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_LandInitialize_houseCode', 1, 1, 'MC_Room', 'MPR_Room_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_LandInitialize_landInitializeLine', 2, 2, 'MC_LandInitializeLine', 'MPR_LandInitializeLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_LandInitialize_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_LandInitialize_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_LandInitialize_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MeasureHouseArea_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MeasureHouseArea_batchMeasureLine', 2, 2, 'MC_BatchMeasureLine', 'MPR_BatchMeasureLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MeasureHouseArea_building', 1, 1, 'MC_Building', 'MPR_Building_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MeasureHouseArea_customer', 1, 1, 'MC_Customer', 'MPR_Customer_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MeasureHouseArea_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MeasureHouseArea_measureMan', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MeasureHouseArea_measuredepartment', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MeasureHouseArea_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MeasureHouseArea_room', 1, 1, 'MC_Room', 'MPR_Room_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MeasureHouseArea_roomModel', 1, 1, 'MC_RoomModel', 'MPR_RoomModel_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MeasureHouseArea_saleFundItem', 1, 1, 'MC_SaleFundItem', 'MPR_SaleFundItem_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MeasureHouseArea_salecontract', 1, 1, 'MC_SaleContract', 'MPR_SaleContract_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MeasureHouseArea_subscribev', 1, 1, 'MC_SubscribeV', 'MPR_SubscribeV_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MeasureHouseArea_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MeasureHouseArea_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_OccupancyManagement_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_OccupancyManagement_building', 1, 1, 'MC_Building', 'MPR_Building_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_OccupancyManagement_customer', 1, 1, 'MC_Customer', 'MPR_Customer_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_OccupancyManagement_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_OccupancyManagement_gestorDept', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_OccupancyManagement_paymentMode', 1, 1, 'MC_PaymentMode', 'MPR_PaymentMode_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_OccupancyManagement_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_OccupancyManagement_room', 1, 1, 'MC_Room', 'MPR_Room_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_OccupancyManagement_roomjoinNotice', 1, 1, 'MC_RoomjoinNotice', 'MPR_RoomjoinNotice_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_OccupancyManagement_salecontract', 1, 1, 'MC_SaleContract', 'MPR_SaleContract_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_OccupancyManagement_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_OccupancyManagement_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RoomNoticeImportLine_customer', 1, 1, 'MC_Customer', 'MPR_Customer_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RoomNoticeImportLine_parent', 1, 1, 'MC_RoomjoinNotice', 'MPR_RoomjoinNotice_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RoomNoticeImportLine_paymentMode', 1, 1, 'MC_PaymentMode', 'MPR_PaymentMode_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RoomNoticeImportLine_room', 1, 1, 'MC_Room', 'MPR_Room_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RoomNoticeImportLine_saleContract', 1, 1, 'MC_SaleContract', 'MPR_SaleContract_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RoomNoticeImportLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RoomNoticeImportLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RoomNoticeMoneyLine_moneyName', 1, 1, 'MC_MoneyName', 'MPR_MoneyName_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RoomNoticeMoneyLine_parent', 1, 1, 'MC_RoomjoinNotice', 'MPR_RoomjoinNotice_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RoomNoticeMoneyLine_sf', 1, 1, 'MC_SaleFundItem', 'MPR_SaleFundItem_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RoomNoticeMoneyLine_subject', 1, 1, 'MC_ProjectAccountLine', 'MPR_ProjectAccountLine_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RoomNoticeMoneyLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RoomNoticeMoneyLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RoomjoinNoticeLine_moneyName', 1, 1, 'MC_MoneyName', 'MPR_MoneyName_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RoomjoinNoticeLine_parent', 1, 1, 'MC_RoomjoinNotice', 'MPR_RoomjoinNotice_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RoomjoinNoticeLine_subject', 1, 1, 'MC_ProjectAccountLine', 'MPR_ProjectAccountLine_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RoomjoinNoticeLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RoomjoinNoticeLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RoomjoinNotice_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RoomjoinNotice_customer', 1, 1, 'MC_SaleOpporunity', 'MPR_SaleOpporunity_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RoomjoinNotice_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RoomjoinNotice_gestorDept', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RoomjoinNotice_paymentMode', 1, 1, 'MC_PaymentMode', 'MPR_PaymentMode_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RoomjoinNotice_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RoomjoinNotice_room', 1, 1, 'MC_Room', 'MPR_Room_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RoomjoinNotice_roomNoticeImportLine', 2, 2, 'MC_RoomNoticeImportLine', 'MPR_RoomNoticeImportLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RoomjoinNotice_roomNoticeMoneyLine', 2, 2, 'MC_RoomNoticeMoneyLine', 'MPR_RoomNoticeMoneyLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RoomjoinNotice_roomjoinNoticeLine', 2, 2, 'MC_RoomjoinNoticeLine', 'MPR_RoomjoinNoticeLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RoomjoinNotice_salecontract', 1, 1, 'MC_SaleContract', 'MPR_SaleContract_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RoomjoinNotice_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RoomjoinNotice_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SystemParameterDetailLine_parent', 1, 1, 'MC_HouseMortgageLoan', 'MPR_HouseMortgageLoan_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SystemParameterDetailLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SystemParameterDetailLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
-- plain properties (a column, no relation) typed as their mapping gives them: string the String type with its column's length
-- (BfpDomain.checkProperty holds a value to it), integer, short and long Integer, big_decimal, double and float Decimal with
-- the column's length and scale, boolean the shared Boolean type; the Excel import sets a cell only on a property with a data type
-- (DataTransferDomain.copy)
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_Boolean' WHERE FOID IN (
'MPR_ClientComplaintDisposeLine_filing', 'MPR_ClientComplaintDisposeLine_upload', 'MPR_ClientComplaintDispose_clientAffirm',
'MPR_ClientComplaintDispose_compensateLoss', 'MPR_ClientComplaintDispose_consultSolve',
'MPR_ClientComplaintDispose_houseMaintain', 'MPR_ClientComplaintDispose_reduceFee', 'MPR_ClientQuestionRegisterLine_filing',
'MPR_ClientQuestionRegisterLine_upload', 'MPR_ComplainVoucherFileLine_filing', 'MPR_ComplainVoucherFileLine_upload',
'MPR_ComplainVoucher_finish', 'MPR_ComplainVoucher_payment', 'MPR_ComplainVoucher_reparations',
'MPR_HouseDeblocking_whetherDelbocking', 'MPR_HouseInitialize_whetherRegister', 'MPR_HouseMortgageLoanLine_filing',
'MPR_HouseMortgageLoanLine_upload', 'MPR_HouseMortgageLoan_dateIsfull', 'MPR_HouseMortgageLoan_houseBookCopies',
'MPR_HouseMortgageLoan_identityCopies', 'MPR_HouseMortgageLoan_incomeProve', 'MPR_HousePapersLoanAffLine_filing',
'MPR_HousePapersLoanAffLine_upload', 'MPR_LandInitialize_whetherRegister', 'MPR_MaintainDispatchLine_filing',
'MPR_MaintainDispatchLine_upload', 'MPR_MaintainDispatch_payMoney', 'MPR_QualityType_leaf',
'MPR_ReceptionVoucherFileLine_filing', 'MPR_ReceptionVoucherFileLine_upload', 'MPR_ReformVoucherFileLine_filing',
'MPR_ReformVoucherFileLine_upload', 'MPR_RepairVoucherFileLine_filing', 'MPR_RepairVoucherFileLine_upload',
'MPR_RepairVoucher_transferComplain', 'MPR_WarningInfoRegister_isproruptionEvent');
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_Decimal', FLENGTH = 28, FSCALE = 10 WHERE FOID IN (
'MPR_AccountPayableLedger_price', 'MPR_AccountPayableLedger_realPayMoney', 'MPR_AccountPayableLedger_usedQty',
'MPR_BatchMeasureLine_areaError', 'MPR_BatchMeasureLine_buildArea', 'MPR_BatchMeasureLine_contractBuildPrice',
'MPR_BatchMeasureLine_contractInnerPrice', 'MPR_BatchMeasureLine_contractTotalPrices', 'MPR_BatchMeasureLine_differencePrice',
'MPR_BatchMeasureLine_innerArea', 'MPR_BatchMeasureLine_measureBuildArea', 'MPR_BatchMeasureLine_measureInnerArea',
'MPR_BatchMeasureLine_usedQty', 'MPR_ClientComplaintFollowLine_usedQty', 'MPR_ClientComplaintVisitLine_usedQty',
'MPR_ComplainVoucherPenaltyLine_penaltyAmount', 'MPR_ComplainVoucherPenaltyLine_usedQty',
'MPR_ComplainVoucherProcessLine_usedQty', 'MPR_ComplainVoucherReparationsLine_dutyAmount',
'MPR_ComplainVoucherReparationsLine_reparationsAmount', 'MPR_ComplainVoucherReparationsLine_selfAmount',
'MPR_ComplainVoucherReparationsLine_usedQty', 'MPR_ComplainVoucherRoomLine_usedQty', 'MPR_ComplainVoucher_reparationsAmount',
'MPR_HouseAreaActualMeasureLine_areaError', 'MPR_HouseAreaActualMeasureLine_areaErrorRate',
'MPR_HouseAreaActualMeasureLine_buildArea', 'MPR_HouseAreaActualMeasureLine_contractBuildArea',
'MPR_HouseAreaActualMeasureLine_contractBuildPrice', 'MPR_HouseAreaActualMeasureLine_contractInnerArea',
'MPR_HouseAreaActualMeasureLine_contractInnerPrice', 'MPR_HouseAreaActualMeasureLine_contractPrice',
'MPR_HouseAreaActualMeasureLine_contractTotalPrices', 'MPR_HouseAreaActualMeasureLine_differencePrice',
'MPR_HouseAreaActualMeasureLine_innerArea', 'MPR_HouseAreaActualMeasureLine_measureBuildArea',
'MPR_HouseAreaActualMeasureLine_measureInnerArea', 'MPR_HouseAreaActualMeasureLine_usedQty', 'MPR_HouseDeblockingLine_usedQty',
'MPR_HouseInitializeLine_usedQty', 'MPR_HouseMortgageLoan_businessMoney', 'MPR_HouseMortgageLoan_loanMoney',
'MPR_HouseMortgageLoan_loanSum', 'MPR_HouseMortgageLoan_publicFundMoney', 'MPR_HousePapersLoanLine_usedQty',
'MPR_LandInitializeLine_usedQty', 'MPR_MaintainDispatch_predictMoney', 'MPR_MaintainDispatch_sumMoney',
'MPR_MeasureHouseArea_apportionArea', 'MPR_MeasureHouseArea_areaError', 'MPR_MeasureHouseArea_buildArea',
'MPR_MeasureHouseArea_contractBuildPrice', 'MPR_MeasureHouseArea_contractInnerPrice', 'MPR_MeasureHouseArea_contractTotalPrices',
'MPR_MeasureHouseArea_contractbuildArea', 'MPR_MeasureHouseArea_contractinnerArea', 'MPR_MeasureHouseArea_differencePrice',
'MPR_MeasureHouseArea_innerArea', 'MPR_MeasureHouseArea_measureBuildArea', 'MPR_MeasureHouseArea_measureInnerArea',
'MPR_OccupancyManagement_buildArea', 'MPR_OccupancyManagement_contractBuildPrice', 'MPR_OccupancyManagement_contractInnerPrice',
'MPR_OccupancyManagement_contractTotalPrices', 'MPR_OccupancyManagement_innerArea', 'MPR_ReceptionVoucherProcessLine_usedQty',
'MPR_ReceptionVoucherRoomLine_usedQty', 'MPR_ReformVoucherProcessLine_usedQty', 'MPR_ReformVoucherReparationsLine_dutyAmount',
'MPR_ReformVoucherReparationsLine_reparationsAmount', 'MPR_ReformVoucherReparationsLine_selfAmount',
'MPR_ReformVoucherReparationsLine_usedQty', 'MPR_ReformVoucherReviewLine_usedQty', 'MPR_ReformVoucherRoomLine_usedQty',
'MPR_ReformVoucher_budget', 'MPR_RepairVoucherProcessLine_usedQty', 'MPR_RepairVoucherReparationsLine_dutyAmount',
'MPR_RepairVoucherReparationsLine_reparationsAmount', 'MPR_RepairVoucherReparationsLine_selfAmount',
'MPR_RepairVoucherReparationsLine_usedQty', 'MPR_RepairVoucherRoomLine_usedQty', 'MPR_RoomNoticeImportLine_buildArea',
'MPR_RoomNoticeImportLine_buildPrice', 'MPR_RoomNoticeImportLine_contractAmount', 'MPR_RoomNoticeImportLine_innerArea',
'MPR_RoomNoticeImportLine_innerPrice', 'MPR_RoomNoticeImportLine_usedQty', 'MPR_RoomNoticeMoneyLine_usedQty',
'MPR_RoomjoinNotice_buildArea', 'MPR_RoomjoinNotice_contractBuildPrice', 'MPR_RoomjoinNotice_contractInnerPrice',
'MPR_RoomjoinNotice_contractTotalPrices', 'MPR_RoomjoinNotice_innerArea', 'MPR_ScheduleAccountsReceivable_price',
'MPR_ScheduleAccountsReceivable_sumMoney', 'MPR_ScheduleAccountsReceivable_usedQty', 'MPR_SystemParameterDetailLine_usedQty');
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_Integer' WHERE FOID IN (
'MPR_AccountPayableLedger_count', 'MPR_AccountPayableLedger_index', 'MPR_AccountPayableLedger_status',
'MPR_BatchMeasureLine_index', 'MPR_BatchMeasureLine_saleStatus', 'MPR_BatchMeasureLine_status',
'MPR_ClientComplaintDisposeLine_fileSize', 'MPR_ClientComplaintDisposeLine_index', 'MPR_ClientComplaintDisposeLine_status',
'MPR_ClientComplaintDisposeLine_voucherCode', 'MPR_ClientComplaintDispose_status', 'MPR_ClientComplaintDispose_vocherSource',
'MPR_ClientComplaintFollowLine_index', 'MPR_ClientComplaintFollowLine_status', 'MPR_ClientComplaintVisitLine_index',
'MPR_ClientComplaintVisitLine_status', 'MPR_ClientQuestionRegisterLine_fileSize', 'MPR_ClientQuestionRegisterLine_index',
'MPR_ClientQuestionRegisterLine_status', 'MPR_ClientQuestionRegisterLine_voucherCode',
'MPR_ClientQuestionRegister_askRepairType', 'MPR_ClientQuestionRegister_questionType', 'MPR_ClientQuestionRegister_status',
'MPR_ClientQuestionRegister_vocherSource', 'MPR_ClientSatisfaction_status', 'MPR_CloseType_status',
'MPR_ComplainVoucherFileLine_fileSize', 'MPR_ComplainVoucherFileLine_index', 'MPR_ComplainVoucherFileLine_status',
'MPR_ComplainVoucherFileLine_voucherCode', 'MPR_ComplainVoucherPenaltyLine_index', 'MPR_ComplainVoucherPenaltyLine_noticeType',
'MPR_ComplainVoucherPenaltyLine_status', 'MPR_ComplainVoucherProcessLine_index', 'MPR_ComplainVoucherProcessLine_status',
'MPR_ComplainVoucherReparationsLine_index', 'MPR_ComplainVoucherReparationsLine_reparationsStatus',
'MPR_ComplainVoucherReparationsLine_status', 'MPR_ComplainVoucherRoomLine_index', 'MPR_ComplainVoucherRoomLine_status',
'MPR_ComplainVoucher_complainSource', 'MPR_ComplainVoucher_complainStatus', 'MPR_ComplainVoucher_fitmentStatus',
'MPR_ComplainVoucher_status', 'MPR_ComplainVoucher_vocherSource', 'MPR_ComplaintType_status',
'MPR_HouseAreaActualMeasureLine_inExpenseTyep', 'MPR_HouseAreaActualMeasureLine_index', 'MPR_HouseAreaActualMeasureLine_status',
'MPR_HouseAreaActualMeasure_status', 'MPR_HouseAreaActualMeasure_vocherSource', 'MPR_HouseDeblockingLine_index',
'MPR_HouseDeblockingLine_status', 'MPR_HouseDeblocking_status', 'MPR_HouseDeblocking_vocherSource',
'MPR_HouseInitializeLine_index', 'MPR_HouseInitializeLine_status', 'MPR_HouseInitialize_status',
'MPR_HouseInitialize_vocherSource', 'MPR_HouseMortgageLoanLine_fileSize', 'MPR_HouseMortgageLoanLine_index',
'MPR_HouseMortgageLoanLine_status', 'MPR_HouseMortgageLoanLine_voucherCode', 'MPR_HouseMortgageLoan_businessYearLimit',
'MPR_HouseMortgageLoan_loanTransactionStruts', 'MPR_HouseMortgageLoan_loanType', 'MPR_HouseMortgageLoan_publicFundYearLimit',
'MPR_HouseMortgageLoan_status', 'MPR_HouseMortgageLoan_vocherSource', 'MPR_HousePapersLoanAffLine_fileSize',
'MPR_HousePapersLoanAffLine_index', 'MPR_HousePapersLoanAffLine_status', 'MPR_HousePapersLoanAffLine_voucherCode',
'MPR_HousePapersLoanLine_index', 'MPR_HousePapersLoanLine_status', 'MPR_HousePapersLoan_status',
'MPR_HousePapersLoan_vocherSource', 'MPR_LandInitializeLine_index', 'MPR_LandInitializeLine_status', 'MPR_LandInitialize_status',
'MPR_LandInitialize_vocherSource', 'MPR_MaintainDispatchLine_fileSize', 'MPR_MaintainDispatchLine_index',
'MPR_MaintainDispatchLine_status', 'MPR_MaintainDispatchLine_voucherCode', 'MPR_MaintainDispatch_bearerType',
'MPR_MaintainDispatch_maintainType', 'MPR_MaintainDispatch_repaireType', 'MPR_MaintainDispatch_status',
'MPR_MaintainDispatch_vocherSource', 'MPR_MeasureHouseArea_status', 'MPR_MeasureHouseArea_vocherSource',
'MPR_OccupancyManagement_status', 'MPR_OccupancyManagement_vocherSource', 'MPR_QualityType_status',
'MPR_ReceptionVoucherFileLine_fileSize', 'MPR_ReceptionVoucherFileLine_index', 'MPR_ReceptionVoucherFileLine_status',
'MPR_ReceptionVoucherFileLine_voucherCode', 'MPR_ReceptionVoucherProcessLine_index', 'MPR_ReceptionVoucherProcessLine_status',
'MPR_ReceptionVoucherRoomLine_index', 'MPR_ReceptionVoucherRoomLine_status', 'MPR_ReceptionVoucher_receptionSource',
'MPR_ReceptionVoucher_receptionStatus', 'MPR_ReceptionVoucher_status', 'MPR_ReceptionVoucher_vocherSource',
'MPR_ReformVoucherFileLine_fileSize', 'MPR_ReformVoucherFileLine_index', 'MPR_ReformVoucherFileLine_status',
'MPR_ReformVoucherFileLine_voucherCode', 'MPR_ReformVoucherProcessLine_index', 'MPR_ReformVoucherProcessLine_status',
'MPR_ReformVoucherReparationsLine_index', 'MPR_ReformVoucherReparationsLine_reparationsStatus',
'MPR_ReformVoucherReparationsLine_status', 'MPR_ReformVoucherReviewLine_index', 'MPR_ReformVoucherReviewLine_status',
'MPR_ReformVoucherRoomLine_index', 'MPR_ReformVoucherRoomLine_status', 'MPR_ReformVoucher_performStatus',
'MPR_ReformVoucher_reformAuditStatus', 'MPR_ReformVoucher_reformSource', 'MPR_ReformVoucher_status',
'MPR_ReformVoucher_vocherSource', 'MPR_RepairVoucherFileLine_fileSize', 'MPR_RepairVoucherFileLine_index',
'MPR_RepairVoucherFileLine_status', 'MPR_RepairVoucherFileLine_voucherCode', 'MPR_RepairVoucherProcessLine_index',
'MPR_RepairVoucherProcessLine_status', 'MPR_RepairVoucherReparationsLine_index',
'MPR_RepairVoucherReparationsLine_reparationsStatus', 'MPR_RepairVoucherReparationsLine_status',
'MPR_RepairVoucherRoomLine_index', 'MPR_RepairVoucherRoomLine_status', 'MPR_RepairVoucher_checkResult',
'MPR_RepairVoucher_finishStatus', 'MPR_RepairVoucher_repairSource', 'MPR_RepairVoucher_repairType', 'MPR_RepairVoucher_status',
'MPR_RepairVoucher_vocherSource', 'MPR_RoomNoticeImportLine_index', 'MPR_RoomNoticeImportLine_roomStatus',
'MPR_RoomNoticeImportLine_status', 'MPR_RoomNoticeMoneyLine_amountMark', 'MPR_RoomNoticeMoneyLine_dateMark',
'MPR_RoomNoticeMoneyLine_inExpenseProperty', 'MPR_RoomNoticeMoneyLine_index', 'MPR_RoomNoticeMoneyLine_status',
'MPR_RoomjoinNoticeLine_status', 'MPR_RoomjoinNotice_joinStatus', 'MPR_RoomjoinNotice_status', 'MPR_RoomjoinNotice_vocherSource',
'MPR_ScheduleAccountsReceivable_contactType', 'MPR_ScheduleAccountsReceivable_count', 'MPR_ScheduleAccountsReceivable_index',
'MPR_ScheduleAccountsReceivable_status', 'MPR_ScheduleMaintain_childType', 'MPR_ScheduleMaintain_status',
'MPR_ScheduleMaintain_type', 'MPR_SystemParameterDetailLine_index', 'MPR_SystemParameterDetailLine_status',
'MPR_WarningInfoRegisterLine_fileSize', 'MPR_WarningInfoRegisterLine_index', 'MPR_WarningInfoRegisterLine_status',
'MPR_WarningInfoRegisterLine_voucherCode', 'MPR_WarningInfoRegister_status', 'MPR_WarningInfoRegister_vocherSource',
'MPR_WarningType_status');
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_String', FLENGTH = 2000 WHERE FOID IN (
'MPR_AccountPayableLedger_budgetSubject', 'MPR_AccountPayableLedger_remark', 'MPR_AccountPayableLedger_srcVoucherLineOid',
'MPR_BatchMeasureLine_srcVoucherLineOid', 'MPR_ClientComplaintDisposeLine_activitycode',
'MPR_ClientComplaintDisposeLine_auditMan', 'MPR_ClientComplaintDisposeLine_auditOrg', 'MPR_ClientComplaintDisposeLine_directory',
'MPR_ClientComplaintDisposeLine_documentCode', 'MPR_ClientComplaintDisposeLine_documentGrade',
'MPR_ClientComplaintDisposeLine_documentType', 'MPR_ClientComplaintDisposeLine_editOrg',
'MPR_ClientComplaintDisposeLine_fileExt', 'MPR_ClientComplaintDisposeLine_fileName', 'MPR_ClientComplaintDisposeLine_ftp',
'MPR_ClientComplaintDisposeLine_gestorName', 'MPR_ClientComplaintDisposeLine_md5', 'MPR_ClientComplaintDisposeLine_realName',
'MPR_ClientComplaintDisposeLine_relClassCode', 'MPR_ClientComplaintDisposeLine_relOid', 'MPR_ClientComplaintDisposeLine_remark',
'MPR_ClientComplaintDisposeLine_source', 'MPR_ClientComplaintDisposeLine_srcDoc', 'MPR_ClientComplaintDisposeLine_stockTime',
'MPR_ClientComplaintDisposeLine_tabName', 'MPR_ClientComplaintDispose_affirmRemark', 'MPR_ClientComplaintDispose_checkIdea',
'MPR_ClientComplaintDispose_handler', 'MPR_ClientComplaintDispose_remark', 'MPR_ClientComplaintDispose_srcMActivityOid',
'MPR_ClientComplaintDispose_srcMClassOid', 'MPR_ClientComplaintDispose_srcVoucherID', 'MPR_ClientComplaintDispose_srcVoucherOid',
'MPR_ClientComplaintDispose_voucherID', 'MPR_ClientComplaintFollowLine_clientIdea',
'MPR_ClientComplaintFollowLine_returnVisitRemark', 'MPR_ClientComplaintFollowLine_srcVoucherLineOid',
'MPR_ClientComplaintFollowLine_transactRemark', 'MPR_ClientComplaintVisitLine_returnVisitPeople',
'MPR_ClientComplaintVisitLine_returnVisitRemark', 'MPR_ClientComplaintVisitLine_srcVoucherLineOid',
'MPR_ClientQuestionRegisterLine_activitycode', 'MPR_ClientQuestionRegisterLine_auditMan',
'MPR_ClientQuestionRegisterLine_auditOrg', 'MPR_ClientQuestionRegisterLine_directory',
'MPR_ClientQuestionRegisterLine_documentCode', 'MPR_ClientQuestionRegisterLine_documentGrade',
'MPR_ClientQuestionRegisterLine_documentType', 'MPR_ClientQuestionRegisterLine_editOrg',
'MPR_ClientQuestionRegisterLine_fileExt', 'MPR_ClientQuestionRegisterLine_fileName', 'MPR_ClientQuestionRegisterLine_ftp',
'MPR_ClientQuestionRegisterLine_gestorName', 'MPR_ClientQuestionRegisterLine_md5', 'MPR_ClientQuestionRegisterLine_realName',
'MPR_ClientQuestionRegisterLine_relClassCode', 'MPR_ClientQuestionRegisterLine_relOid', 'MPR_ClientQuestionRegisterLine_remark',
'MPR_ClientQuestionRegisterLine_source', 'MPR_ClientQuestionRegisterLine_srcDoc', 'MPR_ClientQuestionRegisterLine_stockTime',
'MPR_ClientQuestionRegisterLine_tabName', 'MPR_ClientQuestionRegister_closeRemark', 'MPR_ClientQuestionRegister_contact',
'MPR_ClientQuestionRegister_handler', 'MPR_ClientQuestionRegister_questionContact', 'MPR_ClientQuestionRegister_questioner',
'MPR_ClientQuestionRegister_remark', 'MPR_ClientQuestionRegister_srcMActivityOid', 'MPR_ClientQuestionRegister_srcMClassOid',
'MPR_ClientQuestionRegister_srcVoucherID', 'MPR_ClientQuestionRegister_srcVoucherOid', 'MPR_ClientQuestionRegister_voucherID',
'MPR_ClientSatisfaction_code', 'MPR_ClientSatisfaction_englishName', 'MPR_ClientSatisfaction_name',
'MPR_ClientSatisfaction_remark', 'MPR_CloseType_code', 'MPR_CloseType_englishName', 'MPR_CloseType_name', 'MPR_CloseType_remark',
'MPR_ComplainVoucherFileLine_activitycode', 'MPR_ComplainVoucherFileLine_auditMan', 'MPR_ComplainVoucherFileLine_auditOrg',
'MPR_ComplainVoucherFileLine_directory', 'MPR_ComplainVoucherFileLine_documentCode', 'MPR_ComplainVoucherFileLine_documentGrade',
'MPR_ComplainVoucherFileLine_documentType', 'MPR_ComplainVoucherFileLine_editOrg', 'MPR_ComplainVoucherFileLine_fileExt',
'MPR_ComplainVoucherFileLine_fileName', 'MPR_ComplainVoucherFileLine_ftp', 'MPR_ComplainVoucherFileLine_gestorName',
'MPR_ComplainVoucherFileLine_md5', 'MPR_ComplainVoucherFileLine_realName', 'MPR_ComplainVoucherFileLine_relClassCode',
'MPR_ComplainVoucherFileLine_relOid', 'MPR_ComplainVoucherFileLine_remark', 'MPR_ComplainVoucherFileLine_source',
'MPR_ComplainVoucherFileLine_srcDoc', 'MPR_ComplainVoucherFileLine_stockTime', 'MPR_ComplainVoucherFileLine_tabName',
'MPR_ComplainVoucherPenaltyLine_penaltyReason', 'MPR_ComplainVoucherPenaltyLine_registerMan',
'MPR_ComplainVoucherPenaltyLine_remark', 'MPR_ComplainVoucherPenaltyLine_srcVoucherLineOid',
'MPR_ComplainVoucherProcessLine_customerAttitude', 'MPR_ComplainVoucherProcessLine_handler',
'MPR_ComplainVoucherProcessLine_processMan', 'MPR_ComplainVoucherProcessLine_srcVoucherLineOid',
'MPR_ComplainVoucherReparationsLine_linkTel', 'MPR_ComplainVoucherReparationsLine_reparationsMan',
'MPR_ComplainVoucherReparationsLine_reparationsMode', 'MPR_ComplainVoucherReparationsLine_srcVoucherLineOid',
'MPR_ComplainVoucherRoomLine_remark', 'MPR_ComplainVoucherRoomLine_srcVoucherLineOid', 'MPR_ComplainVoucher_acceptMan',
'MPR_ComplainVoucher_checkResult', 'MPR_ComplainVoucher_complainAddress', 'MPR_ComplainVoucher_handler',
'MPR_ComplainVoucher_joinDate', 'MPR_ComplainVoucher_linkAddress', 'MPR_ComplainVoucher_linkMan', 'MPR_ComplainVoucher_linkTel',
'MPR_ComplainVoucher_remark', 'MPR_ComplainVoucher_reparationsMode', 'MPR_ComplainVoucher_srcMActivityOid',
'MPR_ComplainVoucher_srcMClassOid', 'MPR_ComplainVoucher_srcVoucherID', 'MPR_ComplainVoucher_srcVoucherOid',
'MPR_ComplainVoucher_voucherID', 'MPR_ComplaintType_code', 'MPR_ComplaintType_englishName', 'MPR_ComplaintType_name',
'MPR_ComplaintType_remark', 'MPR_HouseAreaActualMeasureLine_remark', 'MPR_HouseAreaActualMeasureLine_srcVoucherLineOid',
'MPR_HouseAreaActualMeasureLine_subjectEntityMetaValue', 'MPR_HouseAreaActualMeasureLine_subjectEntityOId',
'MPR_HouseAreaActualMeasure_handler', 'MPR_HouseAreaActualMeasure_remark', 'MPR_HouseAreaActualMeasure_srcMActivityOid',
'MPR_HouseAreaActualMeasure_srcMClassOid', 'MPR_HouseAreaActualMeasure_srcVoucherID', 'MPR_HouseAreaActualMeasure_srcVoucherOid',
'MPR_HouseAreaActualMeasure_voucherID', 'MPR_HouseDeblockingLine_building', 'MPR_HouseDeblockingLine_innerArea',
'MPR_HouseDeblockingLine_orientations', 'MPR_HouseDeblockingLine_roomFloor', 'MPR_HouseDeblockingLine_roomModel',
'MPR_HouseDeblockingLine_roomTotalArea', 'MPR_HouseDeblockingLine_roomUnit', 'MPR_HouseDeblockingLine_srcVoucherLineOid',
'MPR_HouseDeblocking_handler', 'MPR_HouseDeblocking_remark', 'MPR_HouseDeblocking_srcMActivityOid',
'MPR_HouseDeblocking_srcMClassOid', 'MPR_HouseDeblocking_srcVoucherID', 'MPR_HouseDeblocking_srcVoucherOid',
'MPR_HouseDeblocking_voucherID', 'MPR_HouseInitializeLine_buildArea', 'MPR_HouseInitializeLine_building',
'MPR_HouseInitializeLine_houseRegisterNumber', 'MPR_HouseInitializeLine_innerArea', 'MPR_HouseInitializeLine_layerCode',
'MPR_HouseInitializeLine_srcVoucherLineOid', 'MPR_HouseInitializeLine_unitCode', 'MPR_HouseInitialize_handler',
'MPR_HouseInitialize_houseRegisterNumber', 'MPR_HouseInitialize_remark', 'MPR_HouseInitialize_srcMActivityOid',
'MPR_HouseInitialize_srcMClassOid', 'MPR_HouseInitialize_srcVoucherID', 'MPR_HouseInitialize_srcVoucherOid',
'MPR_HouseInitialize_voucherID', 'MPR_HouseMortgageLoanLine_activitycode', 'MPR_HouseMortgageLoanLine_auditMan',
'MPR_HouseMortgageLoanLine_auditOrg', 'MPR_HouseMortgageLoanLine_directory', 'MPR_HouseMortgageLoanLine_documentCode',
'MPR_HouseMortgageLoanLine_documentGrade', 'MPR_HouseMortgageLoanLine_documentType', 'MPR_HouseMortgageLoanLine_editOrg',
'MPR_HouseMortgageLoanLine_fileExt', 'MPR_HouseMortgageLoanLine_fileName', 'MPR_HouseMortgageLoanLine_ftp',
'MPR_HouseMortgageLoanLine_gestorName', 'MPR_HouseMortgageLoanLine_md5', 'MPR_HouseMortgageLoanLine_realName',
'MPR_HouseMortgageLoanLine_relClassCode', 'MPR_HouseMortgageLoanLine_relOid', 'MPR_HouseMortgageLoanLine_remark',
'MPR_HouseMortgageLoanLine_source', 'MPR_HouseMortgageLoanLine_srcDoc', 'MPR_HouseMortgageLoanLine_stockTime',
'MPR_HouseMortgageLoanLine_tabName', 'MPR_HouseMortgageLoan_businessUnit', 'MPR_HouseMortgageLoan_handler',
'MPR_HouseMortgageLoan_publicFundUnit', 'MPR_HouseMortgageLoan_remark', 'MPR_HouseMortgageLoan_srcMActivityOid',
'MPR_HouseMortgageLoan_srcMClassOid', 'MPR_HouseMortgageLoan_srcVoucherID', 'MPR_HouseMortgageLoan_srcVoucherOid',
'MPR_HouseMortgageLoan_voucherID', 'MPR_HousePapersLoanAffLine_activitycode', 'MPR_HousePapersLoanAffLine_auditMan',
'MPR_HousePapersLoanAffLine_auditOrg', 'MPR_HousePapersLoanAffLine_directory', 'MPR_HousePapersLoanAffLine_documentCode',
'MPR_HousePapersLoanAffLine_documentGrade', 'MPR_HousePapersLoanAffLine_documentType', 'MPR_HousePapersLoanAffLine_editOrg',
'MPR_HousePapersLoanAffLine_fileExt', 'MPR_HousePapersLoanAffLine_fileName', 'MPR_HousePapersLoanAffLine_ftp',
'MPR_HousePapersLoanAffLine_gestorName', 'MPR_HousePapersLoanAffLine_md5', 'MPR_HousePapersLoanAffLine_realName',
'MPR_HousePapersLoanAffLine_relClassCode', 'MPR_HousePapersLoanAffLine_relOid', 'MPR_HousePapersLoanAffLine_remark',
'MPR_HousePapersLoanAffLine_source', 'MPR_HousePapersLoanAffLine_srcDoc', 'MPR_HousePapersLoanAffLine_stockTime',
'MPR_HousePapersLoanAffLine_tabName', 'MPR_HousePapersLoanLine_loanRegister', 'MPR_HousePapersLoanLine_remark',
'MPR_HousePapersLoanLine_srcVoucherLineOid', 'MPR_HousePapersLoan_handler', 'MPR_HousePapersLoan_houseLetterCode',
'MPR_HousePapersLoan_remark', 'MPR_HousePapersLoan_srcMActivityOid', 'MPR_HousePapersLoan_srcMClassOid',
'MPR_HousePapersLoan_srcVoucherID', 'MPR_HousePapersLoan_srcVoucherOid', 'MPR_HousePapersLoan_voucherID',
'MPR_LandInitializeLine_buildArea', 'MPR_LandInitializeLine_building', 'MPR_LandInitializeLine_innerArea',
'MPR_LandInitializeLine_landRegisterNumber', 'MPR_LandInitializeLine_layerCode', 'MPR_LandInitializeLine_srcVoucherLineOid',
'MPR_LandInitializeLine_unitCode', 'MPR_LandInitialize_handler', 'MPR_LandInitialize_landRegisterNumber',
'MPR_LandInitialize_remark', 'MPR_LandInitialize_srcMActivityOid', 'MPR_LandInitialize_srcMClassOid',
'MPR_LandInitialize_srcVoucherID', 'MPR_LandInitialize_srcVoucherOid', 'MPR_LandInitialize_voucherID',
'MPR_MaintainDispatchLine_activitycode', 'MPR_MaintainDispatchLine_auditMan', 'MPR_MaintainDispatchLine_auditOrg',
'MPR_MaintainDispatchLine_directory', 'MPR_MaintainDispatchLine_documentCode', 'MPR_MaintainDispatchLine_documentGrade',
'MPR_MaintainDispatchLine_documentType', 'MPR_MaintainDispatchLine_editOrg', 'MPR_MaintainDispatchLine_fileExt',
'MPR_MaintainDispatchLine_fileName', 'MPR_MaintainDispatchLine_ftp', 'MPR_MaintainDispatchLine_gestorName',
'MPR_MaintainDispatchLine_md5', 'MPR_MaintainDispatchLine_realName', 'MPR_MaintainDispatchLine_relClassCode',
'MPR_MaintainDispatchLine_relOid', 'MPR_MaintainDispatchLine_remark', 'MPR_MaintainDispatchLine_source',
'MPR_MaintainDispatchLine_srcDoc', 'MPR_MaintainDispatchLine_stockTime', 'MPR_MaintainDispatchLine_tabName',
'MPR_MaintainDispatch_chargeRemark', 'MPR_MaintainDispatch_dispatchPerson', 'MPR_MaintainDispatch_handler',
'MPR_MaintainDispatch_maintainLinkPhone', 'MPR_MaintainDispatch_maintainPerson', 'MPR_MaintainDispatch_realMaintainPerson',
'MPR_MaintainDispatch_remark', 'MPR_MaintainDispatch_repairePerson', 'MPR_MaintainDispatch_repairePersonLine',
'MPR_MaintainDispatch_srcMActivityOid', 'MPR_MaintainDispatch_srcMClassOid', 'MPR_MaintainDispatch_srcVoucherID',
'MPR_MaintainDispatch_srcVoucherOid', 'MPR_MaintainDispatch_voucherID', 'MPR_MeasureHouseArea_customerTel',
'MPR_MeasureHouseArea_handler', 'MPR_MeasureHouseArea_remark', 'MPR_MeasureHouseArea_srcMActivityOid',
'MPR_MeasureHouseArea_srcMClassOid', 'MPR_MeasureHouseArea_srcVoucherID', 'MPR_MeasureHouseArea_srcVoucherOid',
'MPR_MeasureHouseArea_voucherID', 'MPR_OccupancyManagement_customertel', 'MPR_OccupancyManagement_handler',
'MPR_OccupancyManagement_remark', 'MPR_OccupancyManagement_srcMActivityOid', 'MPR_OccupancyManagement_srcMClassOid',
'MPR_OccupancyManagement_srcVoucherID', 'MPR_OccupancyManagement_srcVoucherOid', 'MPR_OccupancyManagement_voucherID',
'MPR_QualityType_code', 'MPR_QualityType_englishName', 'MPR_QualityType_name', 'MPR_QualityType_remark',
'MPR_QualityType_struId', 'MPR_QualityType_subOid', 'MPR_ReceptionVoucherFileLine_activitycode',
'MPR_ReceptionVoucherFileLine_auditMan', 'MPR_ReceptionVoucherFileLine_auditOrg', 'MPR_ReceptionVoucherFileLine_directory',
'MPR_ReceptionVoucherFileLine_documentCode', 'MPR_ReceptionVoucherFileLine_documentGrade',
'MPR_ReceptionVoucherFileLine_documentType', 'MPR_ReceptionVoucherFileLine_editOrg', 'MPR_ReceptionVoucherFileLine_fileExt',
'MPR_ReceptionVoucherFileLine_fileName', 'MPR_ReceptionVoucherFileLine_ftp', 'MPR_ReceptionVoucherFileLine_gestorName',
'MPR_ReceptionVoucherFileLine_md5', 'MPR_ReceptionVoucherFileLine_realName', 'MPR_ReceptionVoucherFileLine_relClassCode',
'MPR_ReceptionVoucherFileLine_relOid', 'MPR_ReceptionVoucherFileLine_remark', 'MPR_ReceptionVoucherFileLine_source',
'MPR_ReceptionVoucherFileLine_srcDoc', 'MPR_ReceptionVoucherFileLine_stockTime', 'MPR_ReceptionVoucherFileLine_tabName',
'MPR_ReceptionVoucherProcessLine_customerAttitude', 'MPR_ReceptionVoucherProcessLine_handler',
'MPR_ReceptionVoucherProcessLine_processMan', 'MPR_ReceptionVoucherProcessLine_srcVoucherLineOid',
'MPR_ReceptionVoucherRoomLine_remark', 'MPR_ReceptionVoucherRoomLine_srcVoucherLineOid', 'MPR_ReceptionVoucher_acceptDept',
'MPR_ReceptionVoucher_acceptMan', 'MPR_ReceptionVoucher_checkResult', 'MPR_ReceptionVoucher_closeMan',
'MPR_ReceptionVoucher_handler', 'MPR_ReceptionVoucher_linkTel', 'MPR_ReceptionVoucher_receptionAddress',
'MPR_ReceptionVoucher_receptionMan', 'MPR_ReceptionVoucher_remark', 'MPR_ReceptionVoucher_srcMActivityOid',
'MPR_ReceptionVoucher_srcMClassOid', 'MPR_ReceptionVoucher_srcVoucherID', 'MPR_ReceptionVoucher_srcVoucherOid',
'MPR_ReceptionVoucher_voucherID', 'MPR_ReformVoucherFileLine_activitycode', 'MPR_ReformVoucherFileLine_auditMan',
'MPR_ReformVoucherFileLine_auditOrg', 'MPR_ReformVoucherFileLine_directory', 'MPR_ReformVoucherFileLine_documentCode',
'MPR_ReformVoucherFileLine_documentGrade', 'MPR_ReformVoucherFileLine_documentType', 'MPR_ReformVoucherFileLine_editOrg',
'MPR_ReformVoucherFileLine_fileExt', 'MPR_ReformVoucherFileLine_fileName', 'MPR_ReformVoucherFileLine_ftp',
'MPR_ReformVoucherFileLine_gestorName', 'MPR_ReformVoucherFileLine_md5', 'MPR_ReformVoucherFileLine_realName',
'MPR_ReformVoucherFileLine_relClassCode', 'MPR_ReformVoucherFileLine_relOid', 'MPR_ReformVoucherFileLine_remark',
'MPR_ReformVoucherFileLine_source', 'MPR_ReformVoucherFileLine_srcDoc', 'MPR_ReformVoucherFileLine_stockTime',
'MPR_ReformVoucherFileLine_tabName', 'MPR_ReformVoucherProcessLine_handler', 'MPR_ReformVoucherProcessLine_processAttitude',
'MPR_ReformVoucherProcessLine_processDept', 'MPR_ReformVoucherProcessLine_processMan',
'MPR_ReformVoucherProcessLine_srcVoucherLineOid', 'MPR_ReformVoucherReparationsLine_handler',
'MPR_ReformVoucherReparationsLine_linkTel', 'MPR_ReformVoucherReparationsLine_reparationsMan',
'MPR_ReformVoucherReparationsLine_reparationsMode', 'MPR_ReformVoucherReparationsLine_srcVoucherLineOid',
'MPR_ReformVoucherReviewLine_customerAttitude', 'MPR_ReformVoucherReviewLine_handler', 'MPR_ReformVoucherReviewLine_reviewMan',
'MPR_ReformVoucherReviewLine_srcVoucherLineOid', 'MPR_ReformVoucherRoomLine_remark',
'MPR_ReformVoucherRoomLine_srcVoucherLineOid', 'MPR_ReformVoucher_acceptMan', 'MPR_ReformVoucher_applyDept',
'MPR_ReformVoucher_handler', 'MPR_ReformVoucher_reformAddress', 'MPR_ReformVoucher_reformPosition', 'MPR_ReformVoucher_remark',
'MPR_ReformVoucher_srcMActivityOid', 'MPR_ReformVoucher_srcMClassOid', 'MPR_ReformVoucher_srcVoucherID',
'MPR_ReformVoucher_srcVoucherOid', 'MPR_ReformVoucher_voucherID', 'MPR_RepairVoucherFileLine_activitycode');
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_String', FLENGTH = 2000 WHERE FOID IN (
'MPR_RepairVoucherFileLine_auditMan', 'MPR_RepairVoucherFileLine_auditOrg', 'MPR_RepairVoucherFileLine_directory',
'MPR_RepairVoucherFileLine_documentCode', 'MPR_RepairVoucherFileLine_documentGrade', 'MPR_RepairVoucherFileLine_documentType',
'MPR_RepairVoucherFileLine_editOrg', 'MPR_RepairVoucherFileLine_fileExt', 'MPR_RepairVoucherFileLine_fileName',
'MPR_RepairVoucherFileLine_ftp', 'MPR_RepairVoucherFileLine_gestorName', 'MPR_RepairVoucherFileLine_md5',
'MPR_RepairVoucherFileLine_realName', 'MPR_RepairVoucherFileLine_relClassCode', 'MPR_RepairVoucherFileLine_relOid',
'MPR_RepairVoucherFileLine_remark', 'MPR_RepairVoucherFileLine_source', 'MPR_RepairVoucherFileLine_srcDoc',
'MPR_RepairVoucherFileLine_stockTime', 'MPR_RepairVoucherFileLine_tabName', 'MPR_RepairVoucherProcessLine_customerAttitude',
'MPR_RepairVoucherProcessLine_handler', 'MPR_RepairVoucherProcessLine_processMan',
'MPR_RepairVoucherProcessLine_srcVoucherLineOid', 'MPR_RepairVoucherReparationsLine_handler',
'MPR_RepairVoucherReparationsLine_linkTel', 'MPR_RepairVoucherReparationsLine_reparationsMan',
'MPR_RepairVoucherReparationsLine_reparationsMode', 'MPR_RepairVoucherReparationsLine_srcVoucherLineOid',
'MPR_RepairVoucherRoomLine_remark', 'MPR_RepairVoucherRoomLine_srcVoucherLineOid', 'MPR_RepairVoucher_acceptMan',
'MPR_RepairVoucher_applyMan', 'MPR_RepairVoucher_checkMan', 'MPR_RepairVoucher_complainReason', 'MPR_RepairVoucher_handler',
'MPR_RepairVoucher_linkTel', 'MPR_RepairVoucher_remark', 'MPR_RepairVoucher_repairAddress', 'MPR_RepairVoucher_srcMActivityOid',
'MPR_RepairVoucher_srcMClassOid', 'MPR_RepairVoucher_srcVoucherID', 'MPR_RepairVoucher_srcVoucherOid',
'MPR_RepairVoucher_voucherID', 'MPR_RoomNoticeImportLine_srcVoucherLineOid', 'MPR_RoomNoticeMoneyLine_srcVoucherLineOid',
'MPR_RoomjoinNotice_customertel', 'MPR_RoomjoinNotice_deliveryMode', 'MPR_RoomjoinNotice_handler',
'MPR_RoomjoinNotice_manageLocation', 'MPR_RoomjoinNotice_remark', 'MPR_RoomjoinNotice_srcMActivityOid',
'MPR_RoomjoinNotice_srcMClassOid', 'MPR_RoomjoinNotice_srcVoucherID', 'MPR_RoomjoinNotice_srcVoucherOid',
'MPR_RoomjoinNotice_voucherID', 'MPR_ScheduleAccountsReceivable_budgetSubject', 'MPR_ScheduleAccountsReceivable_remark',
'MPR_ScheduleAccountsReceivable_srcVoucherLineOid', 'MPR_ScheduleMaintain_code', 'MPR_ScheduleMaintain_englishName',
'MPR_ScheduleMaintain_name', 'MPR_ScheduleMaintain_remark', 'MPR_SystemParameterDetailLine_handler',
'MPR_SystemParameterDetailLine_loanRegister', 'MPR_SystemParameterDetailLine_remark',
'MPR_SystemParameterDetailLine_srcVoucherLineOid', 'MPR_WarningInfoRegisterLine_activitycode',
'MPR_WarningInfoRegisterLine_auditMan', 'MPR_WarningInfoRegisterLine_auditOrg', 'MPR_WarningInfoRegisterLine_directory',
'MPR_WarningInfoRegisterLine_documentCode', 'MPR_WarningInfoRegisterLine_documentGrade',
'MPR_WarningInfoRegisterLine_documentType', 'MPR_WarningInfoRegisterLine_editOrg', 'MPR_WarningInfoRegisterLine_fileExt',
'MPR_WarningInfoRegisterLine_fileName', 'MPR_WarningInfoRegisterLine_ftp', 'MPR_WarningInfoRegisterLine_gestorName',
'MPR_WarningInfoRegisterLine_md5', 'MPR_WarningInfoRegisterLine_realName', 'MPR_WarningInfoRegisterLine_relClassCode',
'MPR_WarningInfoRegisterLine_relOid', 'MPR_WarningInfoRegisterLine_remark', 'MPR_WarningInfoRegisterLine_source',
'MPR_WarningInfoRegisterLine_srcDoc', 'MPR_WarningInfoRegisterLine_stockTime', 'MPR_WarningInfoRegisterLine_tabName',
'MPR_WarningInfoRegister_disposeIdea', 'MPR_WarningInfoRegister_handler', 'MPR_WarningInfoRegister_infoSource',
'MPR_WarningInfoRegister_remark', 'MPR_WarningInfoRegister_srcMActivityOid', 'MPR_WarningInfoRegister_srcMClassOid',
'MPR_WarningInfoRegister_srcVoucherID', 'MPR_WarningInfoRegister_srcVoucherOid', 'MPR_WarningInfoRegister_voucherID',
'MPR_WarningType_code', 'MPR_WarningType_englishName', 'MPR_WarningType_name', 'MPR_WarningType_remark');
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_String', FLENGTH = 8000 WHERE FOID IN (
'MPR_ClientComplaintDisposeLine_info', 'MPR_ClientComplaintDisposeLine_path', 'MPR_ClientComplaintDispose_compensateExplain',
'MPR_ClientComplaintDispose_consultExplain', 'MPR_ClientComplaintDispose_houseExplain',
'MPR_ClientComplaintDispose_reduceExplain', 'MPR_ClientQuestionRegisterLine_info', 'MPR_ClientQuestionRegisterLine_path',
'MPR_ComplainVoucherFileLine_info', 'MPR_ComplainVoucherFileLine_path', 'MPR_ComplainVoucherProcessLine_processContent',
'MPR_ComplainVoucher_complainContent', 'MPR_HouseMortgageLoanLine_info', 'MPR_HouseMortgageLoanLine_path',
'MPR_HousePapersLoanAffLine_info', 'MPR_HousePapersLoanAffLine_path', 'MPR_MaintainDispatchLine_info',
'MPR_MaintainDispatchLine_path', 'MPR_MaintainDispatch_maintainContent', 'MPR_MaintainDispatch_repaireContent',
'MPR_ReceptionVoucherFileLine_info', 'MPR_ReceptionVoucherFileLine_path', 'MPR_ReceptionVoucherProcessLine_processContent',
'MPR_ReceptionVoucher_content', 'MPR_ReformVoucherFileLine_info', 'MPR_ReformVoucherFileLine_path',
'MPR_ReformVoucherReviewLine_reviewContent', 'MPR_ReformVoucher_reformContent', 'MPR_RepairVoucherFileLine_info',
'MPR_RepairVoucherFileLine_path', 'MPR_RepairVoucherProcessLine_processContent', 'MPR_RepairVoucher_repairContent',
'MPR_RoomjoinNotice_lackData', 'MPR_RoomjoinNotice_shouldData', 'MPR_WarningInfoRegisterLine_info',
'MPR_WarningInfoRegisterLine_path', 'MPR_WarningInfoRegister_warningExplain');
