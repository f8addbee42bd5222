-- Class metadata of 023_membermanager (run once on first start after config/db/data.sql): TMProject/TMPackage of
-- its modules, one TMClass per mapped value object (FCODE = VO name without VO, FPACKAGENAME = VO package
-- without .vo, FTABLENAME its table), a TMProperty row for each mapped property (MPR_<Code>_<property>)
-- and a TMRelation for each reference (kind 1) and detail or attachment set (kind 2) (MR_<Code>_<property>).

INSERT INTO TMPROJECT (FOID, FCODE, FNAME, FSIMPLENAME, FGENERAL) VALUES ('MP_membermanager', 'membermanager', 'membermanager', 'membermanager', 0);
INSERT INTO TMPACKAGE (FOID, FCODE, FNAME, FSTRUTID, FMPROJECT, FLEAF, FROOT, FVISIBLE, FORDER, FMMODELTYPECON) VALUES ('MK_org_evlaren_membermanager', 'org.evlaren.membermanager', 'membermanager', '1018', 'MP_membermanager', 0, 1, 1, 1, 1);
INSERT INTO TMPACKAGE (FOID, FCODE, FNAME, FSTRUTID, FMPROJECT, FLEAF, FROOT, FVISIBLE, FORDER, FMMODELTYPECON) VALUES ('MK_org_evlaren_membermanager_memberactivitymanager', 'org.evlaren.membermanager.memberactivitymanager', 'memberactivitymanager', '10180001', 'MP_membermanager', 1, 0, 1, 1, 1);
INSERT INTO TMPACKAGE (FOID, FCODE, FNAME, FSTRUTID, FMPROJECT, FLEAF, FROOT, FVISIBLE, FORDER, FMMODELTYPECON) VALUES ('MK_org_evlaren_membermanager_memberdata', 'org.evlaren.membermanager.memberdata', 'memberdata', '10180002', 'MP_membermanager', 1, 0, 1, 1, 1);
INSERT INTO TMPACKAGE (FOID, FCODE, FNAME, FSTRUTID, FMPROJECT, FLEAF, FROOT, FVISIBLE, FORDER, FMMODELTYPECON) VALUES ('MK_org_evlaren_membermanager_memberpointsmanager', 'org.evlaren.membermanager.memberpointsmanager', 'memberpointsmanager', '10180003', 'MP_membermanager', 1, 0, 1, 1, 1);
INSERT INTO TMPACKAGE (FOID, FCODE, FNAME, FSTRUTID, FMPROJECT, FLEAF, FROOT, FVISIBLE, FORDER, FMMODELTYPECON) VALUES ('MK_org_evlaren_membermanager_membershipmanager', 'org.evlaren.membermanager.membershipmanager', 'membershipmanager', '10180004', 'MP_membermanager', 1, 0, 1, 1, 1);
INSERT INTO TMPACKAGE (FOID, FCODE, FNAME, FSTRUTID, FMPROJECT, FLEAF, FROOT, FVISIBLE, FORDER, FMMODELTYPECON) VALUES ('MK_org_evlaren_membermanager_surveyactivitymanager', 'org.evlaren.membermanager.surveyactivitymanager', 'surveyactivitymanager', '10180005', 'MP_membermanager', 1, 0, 1, 1, 1);
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_MemberActivityFeedBackLine', 'MemberActivityFeedBackLine', 'MemberActivityFeedBackLine', 'org.evlaren.membermanager.memberactivitymanager', 'TMEMBERACTIVITYFEEDBACKLINE', 'MK_org_evlaren_membermanager_memberactivitymanager', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_MemberActivityFeedBackLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_MemberActivityFeedBackLine'),
('MPR_MemberActivityFeedBackLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_MemberActivityFeedBackLine'),
('MPR_MemberActivityFeedBackLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_MemberActivityFeedBackLine'),
('MPR_MemberActivityFeedBackLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_MemberActivityFeedBackLine'),
('MPR_MemberActivityFeedBackLine_activitycode', 'activitycode', 'activitycode', 1, 0, 1, 0, 1, 'FACTIVITYCODE', 0, 0, NULL, 'MC_MemberActivityFeedBackLine'),
('MPR_MemberActivityFeedBackLine_auditMan', 'auditMan', 'auditMan', 1, 0, 1, 0, 1, 'FAUDITMAN', 0, 0, NULL, 'MC_MemberActivityFeedBackLine'),
('MPR_MemberActivityFeedBackLine_auditOrg', 'auditOrg', 'auditOrg', 1, 0, 1, 0, 1, 'FAUDITORG', 0, 0, NULL, 'MC_MemberActivityFeedBackLine'),
('MPR_MemberActivityFeedBackLine_completeTime', 'completeTime', 'completeTime', 1, 0, 1, 0, 1, 'FCOMPLETETIME', 0, 0, NULL, 'MC_MemberActivityFeedBackLine'),
('MPR_MemberActivityFeedBackLine_directory', 'directory', 'directory', 1, 0, 1, 0, 1, 'FDIRECTORY', 0, 0, NULL, 'MC_MemberActivityFeedBackLine'),
('MPR_MemberActivityFeedBackLine_documentCode', 'documentCode', 'documentCode', 1, 0, 1, 0, 1, 'FDOCUMENTCODE', 0, 0, NULL, 'MC_MemberActivityFeedBackLine'),
('MPR_MemberActivityFeedBackLine_documentGrade', 'documentGrade', 'documentGrade', 1, 0, 1, 0, 1, 'FDOCUMENTGRADE', 0, 0, NULL, 'MC_MemberActivityFeedBackLine'),
('MPR_MemberActivityFeedBackLine_documentType', 'documentType', 'documentType', 1, 0, 1, 0, 1, 'FDOCUMENTTYPE', 0, 0, NULL, 'MC_MemberActivityFeedBackLine'),
('MPR_MemberActivityFeedBackLine_editOrg', 'editOrg', 'editOrg', 1, 0, 1, 0, 1, 'FEDITORG', 0, 0, NULL, 'MC_MemberActivityFeedBackLine'),
('MPR_MemberActivityFeedBackLine_fileContent', 'fileContent', 'fileContent', 1, 0, 1, 0, 1, 'FFILECONTENT', 0, 0, NULL, 'MC_MemberActivityFeedBackLine'),
('MPR_MemberActivityFeedBackLine_fileExt', 'fileExt', 'fileExt', 1, 0, 1, 0, 1, 'FFILEEXT', 0, 0, NULL, 'MC_MemberActivityFeedBackLine'),
('MPR_MemberActivityFeedBackLine_fileName', 'fileName', 'fileName', 1, 0, 1, 0, 1, 'FFILENAME', 0, 0, NULL, 'MC_MemberActivityFeedBackLine'),
('MPR_MemberActivityFeedBackLine_fileSize', 'fileSize', 'fileSize', 1, 0, 1, 0, 1, 'FFILESIZE', 0, 0, NULL, 'MC_MemberActivityFeedBackLine'),
('MPR_MemberActivityFeedBackLine_filing', 'filing', 'filing', 1, 0, 1, 0, 1, 'FFILING', 0, 0, NULL, 'MC_MemberActivityFeedBackLine'),
('MPR_MemberActivityFeedBackLine_ftp', 'ftp', 'ftp', 1, 0, 1, 0, 1, 'FFTP', 0, 0, NULL, 'MC_MemberActivityFeedBackLine'),
('MPR_MemberActivityFeedBackLine_gestorName', 'gestorName', 'gestorName', 1, 0, 1, 0, 1, 'FGESTORNAME', 0, 0, NULL, 'MC_MemberActivityFeedBackLine'),
('MPR_MemberActivityFeedBackLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_MemberActivityFeedBackLine'),
('MPR_MemberActivityFeedBackLine_info', 'info', 'info', 1, 0, 1, 0, 1, 'FINFO', 0, 0, NULL, 'MC_MemberActivityFeedBackLine'),
('MPR_MemberActivityFeedBackLine_md5', 'md5', 'md5', 1, 0, 1, 0, 1, 'FMD5', 0, 0, NULL, 'MC_MemberActivityFeedBackLine'),
('MPR_MemberActivityFeedBackLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_MemberActivityFeedBackLine_parent', 'MC_MemberActivityFeedBackLine'),
('MPR_MemberActivityFeedBackLine_path', 'path', 'path', 1, 0, 1, 0, 1, 'FPATH', 0, 0, NULL, 'MC_MemberActivityFeedBackLine'),
('MPR_MemberActivityFeedBackLine_realName', 'realName', 'realName', 1, 0, 1, 0, 1, 'FREALNAME', 0, 0, NULL, 'MC_MemberActivityFeedBackLine'),
('MPR_MemberActivityFeedBackLine_relClassCode', 'relClassCode', 'relClassCode', 1, 0, 1, 0, 1, 'FRELCLASSCODE', 0, 0, NULL, 'MC_MemberActivityFeedBackLine'),
('MPR_MemberActivityFeedBackLine_relOid', 'relOid', 'relOid', 1, 0, 1, 0, 1, 'FRELOID', 0, 0, NULL, 'MC_MemberActivityFeedBackLine'),
('MPR_MemberActivityFeedBackLine_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_MemberActivityFeedBackLine'),
('MPR_MemberActivityFeedBackLine_source', 'source', 'source', 1, 0, 1, 0, 1, 'FSOURCE', 0, 0, NULL, 'MC_MemberActivityFeedBackLine'),
('MPR_MemberActivityFeedBackLine_srcDoc', 'srcDoc', 'srcDoc', 1, 0, 1, 0, 1, 'FSRCDOC', 0, 0, NULL, 'MC_MemberActivityFeedBackLine'),
('MPR_MemberActivityFeedBackLine_srcMClass', 'srcMClass', 'srcMClass', 1, 0, 1, 0, 1, 'FSRCMCLASS', 0, 0, NULL, 'MC_MemberActivityFeedBackLine'),
('MPR_MemberActivityFeedBackLine_stockTime', 'stockTime', 'stockTime', 1, 0, 1, 0, 1, 'FSTOCKTIME', 0, 0, NULL, 'MC_MemberActivityFeedBackLine'),
('MPR_MemberActivityFeedBackLine_tabName', 'tabName', 'tabName', 1, 0, 1, 0, 1, 'FTABNAME', 0, 0, NULL, 'MC_MemberActivityFeedBackLine'),
('MPR_MemberActivityFeedBackLine_upload', 'upload', 'upload', 1, 0, 1, 0, 1, 'FUPLOAD', 0, 0, NULL, 'MC_MemberActivityFeedBackLine'),
('MPR_MemberActivityFeedBackLine_versionDate', 'versionDate', 'versionDate', 1, 0, 1, 0, 1, 'FVERSIONDATE', 0, 0, NULL, 'MC_MemberActivityFeedBackLine'),
('MPR_MemberActivityFeedBackLine_voucher', 'voucher', 'voucher', 1, 0, 1, 0, 1, 'FVOUCHEROID', 0, 0, 'MR_MemberActivityFeedBackLine_voucher', 'MC_MemberActivityFeedBackLine'),
('MPR_MemberActivityFeedBackLine_voucherCode', 'voucherCode', 'voucherCode', 1, 0, 1, 0, 1, 'FVOUCHERCODE', 0, 0, NULL, 'MC_MemberActivityFeedBackLine'),
('MPR_MemberActivityFeedBackLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_MemberActivityFeedBackLine_creator', 'MC_MemberActivityFeedBackLine'),
('MPR_MemberActivityFeedBackLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_MemberActivityFeedBackLine_company', 'MC_MemberActivityFeedBackLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_MemberActivityFeedBack', 'MemberActivityFeedBack', 'MemberActivityFeedBack', 'org.evlaren.membermanager.memberactivitymanager', 'TMEMBERACTIVITYFEEDBACK', 'MK_org_evlaren_membermanager_memberactivitymanager', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_MemberActivityFeedBack_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_MemberActivityFeedBack'),
('MPR_MemberActivityFeedBack_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_MemberActivityFeedBack'),
('MPR_MemberActivityFeedBack_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_MemberActivityFeedBack'),
('MPR_MemberActivityFeedBack_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_MemberActivityFeedBack'),
('MPR_MemberActivityFeedBack_activityExplain', 'activityExplain', 'activityExplain', 1, 0, 1, 0, 1, 'FACTIVITYEXPLAIN', 0, 0, NULL, 'MC_MemberActivityFeedBack'),
('MPR_MemberActivityFeedBack_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_MemberActivityFeedBack_attachments', 'MC_MemberActivityFeedBack'),
('MPR_MemberActivityFeedBack_contract', 'contract', 'contract', 1, 0, 1, 0, 1, 'FCONTRACT', 0, 0, 'MR_MemberActivityFeedBack_contract', 'MC_MemberActivityFeedBack'),
('MPR_MemberActivityFeedBack_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_MemberActivityFeedBack_gestor', 'MC_MemberActivityFeedBack'),
('MPR_MemberActivityFeedBack_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_MemberActivityFeedBack'),
('MPR_MemberActivityFeedBack_hostUnit', 'hostUnit', 'hostUnit', 1, 0, 1, 0, 1, 'FHOSTUNIT', 0, 0, NULL, 'MC_MemberActivityFeedBack'),
('MPR_MemberActivityFeedBack_linkMan', 'linkMan', 'linkMan', 1, 0, 1, 0, 1, 'FLINKMAN', 0, 0, NULL, 'MC_MemberActivityFeedBack'),
('MPR_MemberActivityFeedBack_linkTel', 'linkTel', 'linkTel', 1, 0, 1, 0, 1, 'FLINKTEL', 0, 0, NULL, 'MC_MemberActivityFeedBack'),
('MPR_MemberActivityFeedBack_memberActivity', 'memberActivity', 'memberActivity', 1, 0, 1, 0, 1, 'FMEMBERACTIVITY', 0, 0, 'MR_MemberActivityFeedBack_memberActivity', 'MC_MemberActivityFeedBack'),
('MPR_MemberActivityFeedBack_memberActivityFeedBackLine', 'memberActivityFeedBackLine', 'memberActivityFeedBackLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_MemberActivityFeedBack_memberActivityFeedBackLine', 'MC_MemberActivityFeedBack'),
('MPR_MemberActivityFeedBack_memberActivityJoins', 'memberActivityJoins', 'memberActivityJoins', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_MemberActivityFeedBack_memberActivityJoins', 'MC_MemberActivityFeedBack'),
('MPR_MemberActivityFeedBack_mobileTel', 'mobileTel', 'mobileTel', 1, 0, 1, 0, 1, 'FMOBILETEL', 0, 0, NULL, 'MC_MemberActivityFeedBack'),
('MPR_MemberActivityFeedBack_organizer', 'organizer', 'organizer', 1, 0, 1, 0, 1, 'FORGANIZER', 0, 0, 'MR_MemberActivityFeedBack_organizer', 'MC_MemberActivityFeedBack'),
('MPR_MemberActivityFeedBack_organizerDept', 'organizerDept', 'organizerDept', 1, 0, 1, 0, 1, 'FORGANIZERDEPT', 0, 0, 'MR_MemberActivityFeedBack_organizerDept', 'MC_MemberActivityFeedBack'),
('MPR_MemberActivityFeedBack_realActivityDate', 'realActivityDate', 'realActivityDate', 1, 0, 1, 0, 1, 'FREALACTIVITYDATE', 0, 0, NULL, 'MC_MemberActivityFeedBack'),
('MPR_MemberActivityFeedBack_realAttendNum', 'realAttendNum', 'realAttendNum', 1, 0, 1, 0, 1, 'FREALATTENDNUM', 0, 0, NULL, 'MC_MemberActivityFeedBack'),
('MPR_MemberActivityFeedBack_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_MemberActivityFeedBack'),
('MPR_MemberActivityFeedBack_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_MemberActivityFeedBack'),
('MPR_MemberActivityFeedBack_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_MemberActivityFeedBack'),
('MPR_MemberActivityFeedBack_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_MemberActivityFeedBack'),
('MPR_MemberActivityFeedBack_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_MemberActivityFeedBack'),
('MPR_MemberActivityFeedBack_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_MemberActivityFeedBack'),
('MPR_MemberActivityFeedBack_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_MemberActivityFeedBack'),
('MPR_MemberActivityFeedBack_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_MemberActivityFeedBack'),
('MPR_MemberActivityFeedBack_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_MemberActivityFeedBack_creator', 'MC_MemberActivityFeedBack'),
('MPR_MemberActivityFeedBack_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_MemberActivityFeedBack_company', 'MC_MemberActivityFeedBack');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_MemberActivityJoins', 'MemberActivityJoins', 'MemberActivityJoins', 'org.evlaren.membermanager.memberactivitymanager', 'TMEMBERACTIVITYJOINS', 'MK_org_evlaren_membermanager_memberactivitymanager', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_MemberActivityJoins_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_MemberActivityJoins'),
('MPR_MemberActivityJoins_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_MemberActivityJoins'),
('MPR_MemberActivityJoins_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_MemberActivityJoins'),
('MPR_MemberActivityJoins_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_MemberActivityJoins'),
('MPR_MemberActivityJoins_awardPoints', 'awardPoints', 'awardPoints', 1, 0, 1, 0, 1, 'FAWARDPOINTS', 0, 0, NULL, 'MC_MemberActivityJoins'),
('MPR_MemberActivityJoins_gift', 'gift', 'gift', 1, 0, 1, 0, 1, 'FGIFT', 0, 0, NULL, 'MC_MemberActivityJoins'),
('MPR_MemberActivityJoins_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_MemberActivityJoins'),
('MPR_MemberActivityJoins_member', 'member', 'member', 1, 0, 1, 0, 1, 'FMEMBER', 0, 0, 'MR_MemberActivityJoins_member', 'MC_MemberActivityJoins'),
('MPR_MemberActivityJoins_memberId', 'memberId', 'memberId', 1, 0, 1, 0, 1, 'FMEMBERID', 0, 0, NULL, 'MC_MemberActivityJoins'),
('MPR_MemberActivityJoins_memberLeve', 'memberLeve', 'memberLeve', 1, 0, 1, 0, 1, 'FMEMBERLEVE', 0, 0, NULL, 'MC_MemberActivityJoins'),
('MPR_MemberActivityJoins_memberName', 'memberName', 'memberName', 1, 0, 1, 0, 1, 'FMEMBERNAME', 0, 0, NULL, 'MC_MemberActivityJoins'),
('MPR_MemberActivityJoins_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_MemberActivityJoins_parent', 'MC_MemberActivityJoins'),
('MPR_MemberActivityJoins_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_MemberActivityJoins'),
('MPR_MemberActivityJoins_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_MemberActivityJoins'),
('MPR_MemberActivityJoins_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_MemberActivityJoins'),
('MPR_MemberActivityJoins_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_MemberActivityJoins_creator', 'MC_MemberActivityJoins'),
('MPR_MemberActivityJoins_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_MemberActivityJoins_company', 'MC_MemberActivityJoins');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_MemberActivityLine', 'MemberActivityLine', 'MemberActivityLine', 'org.evlaren.membermanager.memberactivitymanager', 'TMEMBERACTIVITYLINE', 'MK_org_evlaren_membermanager_memberactivitymanager', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_MemberActivityLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_MemberActivityLine'),
('MPR_MemberActivityLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_MemberActivityLine'),
('MPR_MemberActivityLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_MemberActivityLine'),
('MPR_MemberActivityLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_MemberActivityLine'),
('MPR_MemberActivityLine_activitycode', 'activitycode', 'activitycode', 1, 0, 1, 0, 1, 'FACTIVITYCODE', 0, 0, NULL, 'MC_MemberActivityLine'),
('MPR_MemberActivityLine_auditMan', 'auditMan', 'auditMan', 1, 0, 1, 0, 1, 'FAUDITMAN', 0, 0, NULL, 'MC_MemberActivityLine'),
('MPR_MemberActivityLine_auditOrg', 'auditOrg', 'auditOrg', 1, 0, 1, 0, 1, 'FAUDITORG', 0, 0, NULL, 'MC_MemberActivityLine'),
('MPR_MemberActivityLine_completeTime', 'completeTime', 'completeTime', 1, 0, 1, 0, 1, 'FCOMPLETETIME', 0, 0, NULL, 'MC_MemberActivityLine'),
('MPR_MemberActivityLine_directory', 'directory', 'directory', 1, 0, 1, 0, 1, 'FDIRECTORY', 0, 0, NULL, 'MC_MemberActivityLine'),
('MPR_MemberActivityLine_documentCode', 'documentCode', 'documentCode', 1, 0, 1, 0, 1, 'FDOCUMENTCODE', 0, 0, NULL, 'MC_MemberActivityLine'),
('MPR_MemberActivityLine_documentGrade', 'documentGrade', 'documentGrade', 1, 0, 1, 0, 1, 'FDOCUMENTGRADE', 0, 0, NULL, 'MC_MemberActivityLine'),
('MPR_MemberActivityLine_documentType', 'documentType', 'documentType', 1, 0, 1, 0, 1, 'FDOCUMENTTYPE', 0, 0, NULL, 'MC_MemberActivityLine'),
('MPR_MemberActivityLine_editOrg', 'editOrg', 'editOrg', 1, 0, 1, 0, 1, 'FEDITORG', 0, 0, NULL, 'MC_MemberActivityLine'),
('MPR_MemberActivityLine_fileContent', 'fileContent', 'fileContent', 1, 0, 1, 0, 1, 'FFILECONTENT', 0, 0, NULL, 'MC_MemberActivityLine'),
('MPR_MemberActivityLine_fileExt', 'fileExt', 'fileExt', 1, 0, 1, 0, 1, 'FFILEEXT', 0, 0, NULL, 'MC_MemberActivityLine'),
('MPR_MemberActivityLine_fileName', 'fileName', 'fileName', 1, 0, 1, 0, 1, 'FFILENAME', 0, 0, NULL, 'MC_MemberActivityLine'),
('MPR_MemberActivityLine_fileSize', 'fileSize', 'fileSize', 1, 0, 1, 0, 1, 'FFILESIZE', 0, 0, NULL, 'MC_MemberActivityLine'),
('MPR_MemberActivityLine_filing', 'filing', 'filing', 1, 0, 1, 0, 1, 'FFILING', 0, 0, NULL, 'MC_MemberActivityLine'),
('MPR_MemberActivityLine_ftp', 'ftp', 'ftp', 1, 0, 1, 0, 1, 'FFTP', 0, 0, NULL, 'MC_MemberActivityLine'),
('MPR_MemberActivityLine_gestorName', 'gestorName', 'gestorName', 1, 0, 1, 0, 1, 'FGESTORNAME', 0, 0, NULL, 'MC_MemberActivityLine'),
('MPR_MemberActivityLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_MemberActivityLine'),
('MPR_MemberActivityLine_info', 'info', 'info', 1, 0, 1, 0, 1, 'FINFO', 0, 0, NULL, 'MC_MemberActivityLine'),
('MPR_MemberActivityLine_md5', 'md5', 'md5', 1, 0, 1, 0, 1, 'FMD5', 0, 0, NULL, 'MC_MemberActivityLine'),
('MPR_MemberActivityLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_MemberActivityLine_parent', 'MC_MemberActivityLine'),
('MPR_MemberActivityLine_path', 'path', 'path', 1, 0, 1, 0, 1, 'FPATH', 0, 0, NULL, 'MC_MemberActivityLine'),
('MPR_MemberActivityLine_realName', 'realName', 'realName', 1, 0, 1, 0, 1, 'FREALNAME', 0, 0, NULL, 'MC_MemberActivityLine'),
('MPR_MemberActivityLine_relClassCode', 'relClassCode', 'relClassCode', 1, 0, 1, 0, 1, 'FRELCLASSCODE', 0, 0, NULL, 'MC_MemberActivityLine'),
('MPR_MemberActivityLine_relOid', 'relOid', 'relOid', 1, 0, 1, 0, 1, 'FRELOID', 0, 0, NULL, 'MC_MemberActivityLine'),
('MPR_MemberActivityLine_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_MemberActivityLine'),
('MPR_MemberActivityLine_source', 'source', 'source', 1, 0, 1, 0, 1, 'FSOURCE', 0, 0, NULL, 'MC_MemberActivityLine'),
('MPR_MemberActivityLine_srcDoc', 'srcDoc', 'srcDoc', 1, 0, 1, 0, 1, 'FSRCDOC', 0, 0, NULL, 'MC_MemberActivityLine'),
('MPR_MemberActivityLine_srcMClass', 'srcMClass', 'srcMClass', 1, 0, 1, 0, 1, 'FSRCMCLASS', 0, 0, NULL, 'MC_MemberActivityLine'),
('MPR_MemberActivityLine_stockTime', 'stockTime', 'stockTime', 1, 0, 1, 0, 1, 'FSTOCKTIME', 0, 0, NULL, 'MC_MemberActivityLine'),
('MPR_MemberActivityLine_tabName', 'tabName', 'tabName', 1, 0, 1, 0, 1, 'FTABNAME', 0, 0, NULL, 'MC_MemberActivityLine'),
('MPR_MemberActivityLine_upload', 'upload', 'upload', 1, 0, 1, 0, 1, 'FUPLOAD', 0, 0, NULL, 'MC_MemberActivityLine'),
('MPR_MemberActivityLine_versionDate', 'versionDate', 'versionDate', 1, 0, 1, 0, 1, 'FVERSIONDATE', 0, 0, NULL, 'MC_MemberActivityLine'),
('MPR_MemberActivityLine_voucher', 'voucher', 'voucher', 1, 0, 1, 0, 1, 'FVOUCHEROID', 0, 0, 'MR_MemberActivityLine_voucher', 'MC_MemberActivityLine'),
('MPR_MemberActivityLine_voucherCode', 'voucherCode', 'voucherCode', 1, 0, 1, 0, 1, 'FVOUCHERCODE', 0, 0, NULL, 'MC_MemberActivityLine'),
('MPR_MemberActivityLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_MemberActivityLine_creator', 'MC_MemberActivityLine'),
('MPR_MemberActivityLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_MemberActivityLine_company', 'MC_MemberActivityLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_MemberActivity', 'MemberActivity', 'MemberActivity', 'org.evlaren.membermanager.memberactivitymanager', 'TMEMBERACTIVITY', 'MK_org_evlaren_membermanager_memberactivitymanager', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_MemberActivity_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_MemberActivity'),
('MPR_MemberActivity_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_MemberActivity'),
('MPR_MemberActivity_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_MemberActivity'),
('MPR_MemberActivity_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_MemberActivity'),
('MPR_MemberActivity_activityAddress', 'activityAddress', 'activityAddress', 1, 0, 1, 0, 1, 'FACTIVITYADDRESS', 0, 0, NULL, 'MC_MemberActivity'),
('MPR_MemberActivity_activityAword', 'activityAword', 'activityAword', 1, 0, 1, 0, 1, 'FACTIVITYAWORD', 0, 0, NULL, 'MC_MemberActivity'),
('MPR_MemberActivity_activityContent', 'activityContent', 'activityContent', 1, 0, 1, 0, 1, 'FACTIVITYCONTENT', 0, 0, NULL, 'MC_MemberActivity'),
('MPR_MemberActivity_activityName', 'activityName', 'activityName', 1, 0, 1, 0, 1, 'FACTIVITYNAME', 0, 0, NULL, 'MC_MemberActivity'),
('MPR_MemberActivity_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_MemberActivity_attachments', 'MC_MemberActivity'),
('MPR_MemberActivity_awardPoints', 'awardPoints', 'awardPoints', 1, 0, 1, 0, 1, 'FAWARDPOINTS', 0, 0, NULL, 'MC_MemberActivity'),
('MPR_MemberActivity_contract', 'contract', 'contract', 1, 0, 1, 0, 1, 'FCONTRACT', 0, 0, 'MR_MemberActivity_contract', 'MC_MemberActivity'),
('MPR_MemberActivity_expectNum', 'expectNum', 'expectNum', 1, 0, 1, 0, 1, 'FEXPECTNUM', 0, 0, NULL, 'MC_MemberActivity'),
('MPR_MemberActivity_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_MemberActivity_gestor', 'MC_MemberActivity'),
('MPR_MemberActivity_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_MemberActivity'),
('MPR_MemberActivity_hostUnit', 'hostUnit', 'hostUnit', 1, 0, 1, 0, 1, 'FHOSTUNIT', 0, 0, NULL, 'MC_MemberActivity'),
('MPR_MemberActivity_linkMan', 'linkMan', 'linkMan', 1, 0, 1, 0, 1, 'FLINKMAN', 0, 0, NULL, 'MC_MemberActivity'),
('MPR_MemberActivity_linkTel', 'linkTel', 'linkTel', 1, 0, 1, 0, 1, 'FLINKTEL', 0, 0, NULL, 'MC_MemberActivity'),
('MPR_MemberActivity_memberActivityLine', 'memberActivityLine', 'memberActivityLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_MemberActivity_memberActivityLine', 'MC_MemberActivity'),
('MPR_MemberActivity_mobileTel', 'mobileTel', 'mobileTel', 1, 0, 1, 0, 1, 'FMOBILETEL', 0, 0, NULL, 'MC_MemberActivity'),
('MPR_MemberActivity_organizer', 'organizer', 'organizer', 1, 0, 1, 0, 1, 'FORGANIZER', 0, 0, 'MR_MemberActivity_organizer', 'MC_MemberActivity'),
('MPR_MemberActivity_organizerDept', 'organizerDept', 'organizerDept', 1, 0, 1, 0, 1, 'FORGANIZERDEPT', 0, 0, 'MR_MemberActivity_organizerDept', 'MC_MemberActivity'),
('MPR_MemberActivity_planActivityDate', 'planActivityDate', 'planActivityDate', 1, 0, 1, 0, 1, 'FPLANACTIVITYDATE', 0, 0, NULL, 'MC_MemberActivity'),
('MPR_MemberActivity_realAcDate', 'realAcDate', 'realAcDate', 1, 0, 1, 0, 1, 'FREALACDATE', 0, 0, NULL, 'MC_MemberActivity'),
('MPR_MemberActivity_registerTime', 'registerTime', 'registerTime', 1, 0, 1, 0, 1, 'FREGISTERTIME', 0, 0, NULL, 'MC_MemberActivity'),
('MPR_MemberActivity_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_MemberActivity'),
('MPR_MemberActivity_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_MemberActivity'),
('MPR_MemberActivity_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_MemberActivity'),
('MPR_MemberActivity_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_MemberActivity'),
('MPR_MemberActivity_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_MemberActivity'),
('MPR_MemberActivity_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_MemberActivity'),
('MPR_MemberActivity_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_MemberActivity'),
('MPR_MemberActivity_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_MemberActivity'),
('MPR_MemberActivity_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_MemberActivity_creator', 'MC_MemberActivity'),
('MPR_MemberActivity_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_MemberActivity_company', 'MC_MemberActivity');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_IntegralRewardType', 'IntegralRewardType', 'IntegralRewardType', 'org.evlaren.membermanager.memberdata', 'TINTEGRALREWARDTYPE', 'MK_org_evlaren_membermanager_memberdata', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_IntegralRewardType_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_IntegralRewardType'),
('MPR_IntegralRewardType_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_IntegralRewardType'),
('MPR_IntegralRewardType_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_IntegralRewardType'),
('MPR_IntegralRewardType_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_IntegralRewardType'),
('MPR_IntegralRewardType_awardPoint', 'awardPoint', 'awardPoint', 1, 0, 1, 0, 1, 'FAWARDPOINT', 0, 0, NULL, 'MC_IntegralRewardType'),
('MPR_IntegralRewardType_calculFormula', 'calculFormula', 'calculFormula', 1, 0, 1, 0, 1, 'FCALCULFORMULA', 0, 0, NULL, 'MC_IntegralRewardType'),
('MPR_IntegralRewardType_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_IntegralRewardType'),
('MPR_IntegralRewardType_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_IntegralRewardType'),
('MPR_IntegralRewardType_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_IntegralRewardType'),
('MPR_IntegralRewardType_purchaseAward', 'purchaseAward', 'purchaseAward', 1, 0, 1, 0, 1, 'FPURCHASEAWARD', 0, 0, NULL, 'MC_IntegralRewardType'),
('MPR_IntegralRewardType_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_IntegralRewardType'),
('MPR_IntegralRewardType_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_IntegralRewardType_creator', 'MC_IntegralRewardType'),
('MPR_IntegralRewardType_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_IntegralRewardType_company', 'MC_IntegralRewardType');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_IntegralUseType', 'IntegralUseType', 'IntegralUseType', 'org.evlaren.membermanager.memberdata', 'TINTEGRALUSETYPE', 'MK_org_evlaren_membermanager_memberdata', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_IntegralUseType_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_IntegralUseType'),
('MPR_IntegralUseType_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_IntegralUseType'),
('MPR_IntegralUseType_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_IntegralUseType'),
('MPR_IntegralUseType_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_IntegralUseType'),
('MPR_IntegralUseType_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_IntegralUseType'),
('MPR_IntegralUseType_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_IntegralUseType'),
('MPR_IntegralUseType_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_IntegralUseType'),
('MPR_IntegralUseType_purchaseUse', 'purchaseUse', 'purchaseUse', 1, 0, 1, 0, 1, 'FPURCHASEUSE', 0, 0, NULL, 'MC_IntegralUseType'),
('MPR_IntegralUseType_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_IntegralUseType'),
('MPR_IntegralUseType_usePoint', 'usePoint', 'usePoint', 1, 0, 1, 0, 1, 'FUSEPOINT', 0, 0, NULL, 'MC_IntegralUseType'),
('MPR_IntegralUseType_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_IntegralUseType_creator', 'MC_IntegralUseType'),
('MPR_IntegralUseType_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_IntegralUseType_company', 'MC_IntegralUseType');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_MemberExitReason', 'MemberExitReason', 'MemberExitReason', 'org.evlaren.membermanager.memberdata', 'TMEMBEREXITREASON', 'MK_org_evlaren_membermanager_memberdata', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_MemberExitReason_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_MemberExitReason'),
('MPR_MemberExitReason_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_MemberExitReason'),
('MPR_MemberExitReason_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_MemberExitReason'),
('MPR_MemberExitReason_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_MemberExitReason'),
('MPR_MemberExitReason_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_MemberExitReason'),
('MPR_MemberExitReason_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_MemberExitReason'),
('MPR_MemberExitReason_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_MemberExitReason'),
('MPR_MemberExitReason_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_MemberExitReason'),
('MPR_MemberExitReason_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_MemberExitReason_creator', 'MC_MemberExitReason'),
('MPR_MemberExitReason_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_MemberExitReason_company', 'MC_MemberExitReason');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_MemberGift', 'MemberGift', 'MemberGift', 'org.evlaren.membermanager.memberdata', 'TMEMBERGIFT', 'MK_org_evlaren_membermanager_memberdata', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_MemberGift_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_MemberGift'),
('MPR_MemberGift_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_MemberGift'),
('MPR_MemberGift_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_MemberGift'),
('MPR_MemberGift_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_MemberGift'),
('MPR_MemberGift_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_MemberGift'),
('MPR_MemberGift_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_MemberGift'),
('MPR_MemberGift_maxPoint', 'maxPoint', 'maxPoint', 1, 0, 1, 0, 1, 'FMAXPOINT', 0, 0, NULL, 'MC_MemberGift'),
('MPR_MemberGift_minPoint', 'minPoint', 'minPoint', 1, 0, 1, 0, 1, 'FMINPOINT', 0, 0, NULL, 'MC_MemberGift'),
('MPR_MemberGift_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_MemberGift'),
('MPR_MemberGift_point', 'point', 'point', 1, 0, 1, 0, 1, 'FPOINT', 0, 0, NULL, 'MC_MemberGift'),
('MPR_MemberGift_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_MemberGift'),
('MPR_MemberGift_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_MemberGift_creator', 'MC_MemberGift'),
('MPR_MemberGift_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_MemberGift_company', 'MC_MemberGift');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_MemberLevel', 'MemberLevel', 'MemberLevel', 'org.evlaren.membermanager.memberdata', 'TMEMBERLEVEL', 'MK_org_evlaren_membermanager_memberdata', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_MemberLevel_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_MemberLevel'),
('MPR_MemberLevel_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_MemberLevel'),
('MPR_MemberLevel_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_MemberLevel'),
('MPR_MemberLevel_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_MemberLevel'),
('MPR_MemberLevel_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_MemberLevel'),
('MPR_MemberLevel_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_MemberLevel'),
('MPR_MemberLevel_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_MemberLevel'),
('MPR_MemberLevel_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_MemberLevel'),
('MPR_MemberLevel_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_MemberLevel_creator', 'MC_MemberLevel'),
('MPR_MemberLevel_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_MemberLevel_company', 'MC_MemberLevel');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_MemberManageParamLine', 'MemberManageParamLine', 'MemberManageParamLine', 'org.evlaren.membermanager.memberdata', 'TMEMBERMANAGEPARAMLINE', 'MK_org_evlaren_membermanager_memberdata', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_MemberManageParamLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_MemberManageParamLine'),
('MPR_MemberManageParamLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_MemberManageParamLine'),
('MPR_MemberManageParamLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_MemberManageParamLine'),
('MPR_MemberManageParamLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_MemberManageParamLine'),
('MPR_MemberManageParamLine_calculFormula', 'calculFormula', 'calculFormula', 1, 0, 1, 0, 1, 'FCALCULFORMULA', 0, 0, NULL, 'MC_MemberManageParamLine'),
('MPR_MemberManageParamLine_calculFormula_name', 'calculFormula_name', 'calculFormula_name', 1, 0, 1, 0, 1, 'FCALCULFORMULA_NAME', 0, 0, NULL, 'MC_MemberManageParamLine'),
('MPR_MemberManageParamLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_MemberManageParamLine'),
('MPR_MemberManageParamLine_memberLevel', 'memberLevel', 'memberLevel', 1, 0, 1, 0, 1, 'FMEMBERLEVEL', 0, 0, 'MR_MemberManageParamLine_memberLevel', 'MC_MemberManageParamLine'),
('MPR_MemberManageParamLine_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_MemberManageParamLine'),
('MPR_MemberManageParamLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_MemberManageParamLine_parent', 'MC_MemberManageParamLine'),
('MPR_MemberManageParamLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_MemberManageParamLine_creator', 'MC_MemberManageParamLine'),
('MPR_MemberManageParamLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_MemberManageParamLine_company', 'MC_MemberManageParamLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_MemberManageParam', 'MemberManageParam', 'MemberManageParam', 'org.evlaren.membermanager.memberdata', 'TMEMBERMANAGEPARAM', 'MK_org_evlaren_membermanager_memberdata', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_MemberManageParam_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_MemberManageParam'),
('MPR_MemberManageParam_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_MemberManageParam'),
('MPR_MemberManageParam_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_MemberManageParam'),
('MPR_MemberManageParam_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_MemberManageParam'),
('MPR_MemberManageParam_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_MemberManageParam_attachments', 'MC_MemberManageParam'),
('MPR_MemberManageParam_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_MemberManageParam'),
('MPR_MemberManageParam_editMemberNo', 'editMemberNo', 'editMemberNo', 1, 0, 1, 0, 1, 'FEDITMEMBERNO', 0, 0, NULL, 'MC_MemberManageParam'),
('MPR_MemberManageParam_enableSale', 'enableSale', 'enableSale', 1, 0, 1, 0, 1, 'FENABLESALE', 0, 0, NULL, 'MC_MemberManageParam'),
('MPR_MemberManageParam_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_MemberManageParam'),
('MPR_MemberManageParam_giftModel', 'giftModel', 'giftModel', 1, 0, 1, 0, 1, 'FGIFTMODEL', 0, 0, NULL, 'MC_MemberManageParam'),
('MPR_MemberManageParam_memberLevel', 'memberLevel', 'memberLevel', 1, 0, 1, 0, 1, 'FMEMBERLEVEL', 0, 0, 'MR_MemberManageParam_memberLevel', 'MC_MemberManageParam'),
('MPR_MemberManageParam_memberLevelRule', 'memberLevelRule', 'memberLevelRule', 1, 0, 1, 0, 1, 'FMEMBERLEVELRULE', 0, 0, NULL, 'MC_MemberManageParam'),
('MPR_MemberManageParam_memberManageParamLine', 'memberManageParamLine', 'memberManageParamLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_MemberManageParam_memberManageParamLine', 'MC_MemberManageParam'),
('MPR_MemberManageParam_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_MemberManageParam'),
('MPR_MemberManageParam_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_MemberManageParam'),
('MPR_MemberManageParam_toMemberPoint', 'toMemberPoint', 'toMemberPoint', 1, 0, 1, 0, 1, 'FTOMEMBERPOINT', 0, 0, NULL, 'MC_MemberManageParam'),
('MPR_MemberManageParam_toMembership', 'toMembership', 'toMembership', 1, 0, 1, 0, 1, 'FTOMEMBERSHIP', 0, 0, NULL, 'MC_MemberManageParam'),
('MPR_MemberManageParam_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_MemberManageParam_creator', 'MC_MemberManageParam'),
('MPR_MemberManageParam_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_MemberManageParam_company', 'MC_MemberManageParam');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_MemberPointCleanReason', 'MemberPointCleanReason', 'MemberPointCleanReason', 'org.evlaren.membermanager.memberdata', 'TMEMBERPOINTCLEANREASON', 'MK_org_evlaren_membermanager_memberdata', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_MemberPointCleanReason_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_MemberPointCleanReason'),
('MPR_MemberPointCleanReason_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_MemberPointCleanReason'),
('MPR_MemberPointCleanReason_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_MemberPointCleanReason'),
('MPR_MemberPointCleanReason_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_MemberPointCleanReason'),
('MPR_MemberPointCleanReason_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_MemberPointCleanReason'),
('MPR_MemberPointCleanReason_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_MemberPointCleanReason'),
('MPR_MemberPointCleanReason_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_MemberPointCleanReason'),
('MPR_MemberPointCleanReason_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_MemberPointCleanReason'),
('MPR_MemberPointCleanReason_useType', 'useType', 'useType', 1, 0, 1, 0, 1, 'FUSETYPE', 0, 0, 'MR_MemberPointCleanReason_useType', 'MC_MemberPointCleanReason'),
('MPR_MemberPointCleanReason_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_MemberPointCleanReason_creator', 'MC_MemberPointCleanReason'),
('MPR_MemberPointCleanReason_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_MemberPointCleanReason_company', 'MC_MemberPointCleanReason');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_QuestionnaireType', 'QuestionnaireType', 'QuestionnaireType', 'org.evlaren.membermanager.memberdata', 'TQUESTIONNAIRETYPE', 'MK_org_evlaren_membermanager_memberdata', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_QuestionnaireType_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_QuestionnaireType'),
('MPR_QuestionnaireType_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_QuestionnaireType'),
('MPR_QuestionnaireType_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_QuestionnaireType'),
('MPR_QuestionnaireType_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_QuestionnaireType'),
('MPR_QuestionnaireType_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_QuestionnaireType'),
('MPR_QuestionnaireType_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_QuestionnaireType'),
('MPR_QuestionnaireType_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_QuestionnaireType'),
('MPR_QuestionnaireType_quesType', 'quesType', 'quesType', 1, 0, 1, 0, 1, 'FQUESTYPE', 0, 0, NULL, 'MC_QuestionnaireType'),
('MPR_QuestionnaireType_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_QuestionnaireType'),
('MPR_QuestionnaireType_satisfaction', 'satisfaction', 'satisfaction', 1, 0, 1, 0, 1, 'FSATISFACTION', 0, 0, NULL, 'MC_QuestionnaireType'),
('MPR_QuestionnaireType_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_QuestionnaireType_creator', 'MC_QuestionnaireType'),
('MPR_QuestionnaireType_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_QuestionnaireType_company', 'MC_QuestionnaireType');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_MemberPointCleanLine', 'MemberPointCleanLine', 'MemberPointCleanLine', 'org.evlaren.membermanager.memberpointsmanager', 'TMEMBERPOINTCLEANLINE', 'MK_org_evlaren_membermanager_memberpointsmanager', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_MemberPointCleanLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_MemberPointCleanLine'),
('MPR_MemberPointCleanLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_MemberPointCleanLine'),
('MPR_MemberPointCleanLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_MemberPointCleanLine'),
('MPR_MemberPointCleanLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_MemberPointCleanLine'),
('MPR_MemberPointCleanLine_effectivePoints', 'effectivePoints', 'effectivePoints', 1, 0, 1, 0, 1, 'FEFFECTIVEPOINTS', 0, 0, NULL, 'MC_MemberPointCleanLine'),
('MPR_MemberPointCleanLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_MemberPointCleanLine'),
('MPR_MemberPointCleanLine_memberNo', 'memberNo', 'memberNo', 1, 0, 1, 0, 1, 'FMEMBERNO', 0, 0, NULL, 'MC_MemberPointCleanLine'),
('MPR_MemberPointCleanLine_membership', 'membership', 'membership', 1, 0, 1, 0, 1, 'FMEMBERSHIP', 0, 0, 'MR_MemberPointCleanLine_membership', 'MC_MemberPointCleanLine'),
('MPR_MemberPointCleanLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_MemberPointCleanLine_parent', 'MC_MemberPointCleanLine'),
('MPR_MemberPointCleanLine_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_MemberPointCleanLine'),
('MPR_MemberPointCleanLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_MemberPointCleanLine'),
('MPR_MemberPointCleanLine_totalPoints', 'totalPoints', 'totalPoints', 1, 0, 1, 0, 1, 'FTOTALPOINTS', 0, 0, NULL, 'MC_MemberPointCleanLine'),
('MPR_MemberPointCleanLine_usedPoints', 'usedPoints', 'usedPoints', 1, 0, 1, 0, 1, 'FUSEDPOINTS', 0, 0, NULL, 'MC_MemberPointCleanLine'),
('MPR_MemberPointCleanLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_MemberPointCleanLine'),
('MPR_MemberPointCleanLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_MemberPointCleanLine_creator', 'MC_MemberPointCleanLine'),
('MPR_MemberPointCleanLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_MemberPointCleanLine_company', 'MC_MemberPointCleanLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_MemberPointClean', 'MemberPointClean', 'MemberPointClean', 'org.evlaren.membermanager.memberpointsmanager', 'TMEMBERPOINTCLEAN', 'MK_org_evlaren_membermanager_memberpointsmanager', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_MemberPointClean_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_MemberPointClean'),
('MPR_MemberPointClean_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_MemberPointClean'),
('MPR_MemberPointClean_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_MemberPointClean'),
('MPR_MemberPointClean_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_MemberPointClean'),
('MPR_MemberPointClean_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_MemberPointClean_attachments', 'MC_MemberPointClean'),
('MPR_MemberPointClean_cleanType', 'cleanType', 'cleanType', 1, 0, 1, 0, 1, 'FCLEANTYPE', 0, 0, 'MR_MemberPointClean_cleanType', 'MC_MemberPointClean'),
('MPR_MemberPointClean_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_MemberPointClean_gestor', 'MC_MemberPointClean'),
('MPR_MemberPointClean_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_MemberPointClean'),
('MPR_MemberPointClean_memberPointCleanLine', 'memberPointCleanLine', 'memberPointCleanLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_MemberPointClean_memberPointCleanLine', 'MC_MemberPointClean'),
('MPR_MemberPointClean_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_MemberPointClean'),
('MPR_MemberPointClean_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_MemberPointClean'),
('MPR_MemberPointClean_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_MemberPointClean'),
('MPR_MemberPointClean_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_MemberPointClean'),
('MPR_MemberPointClean_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_MemberPointClean'),
('MPR_MemberPointClean_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_MemberPointClean'),
('MPR_MemberPointClean_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_MemberPointClean'),
('MPR_MemberPointClean_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_MemberPointClean'),
('MPR_MemberPointClean_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_MemberPointClean_creator', 'MC_MemberPointClean'),
('MPR_MemberPointClean_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_MemberPointClean_company', 'MC_MemberPointClean');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_MemberPointsAwardLine', 'MemberPointsAwardLine', 'MemberPointsAwardLine', 'org.evlaren.membermanager.memberpointsmanager', 'TMEMBERPOINTSAWARDLINE', 'MK_org_evlaren_membermanager_memberpointsmanager', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_MemberPointsAwardLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_MemberPointsAwardLine'),
('MPR_MemberPointsAwardLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_MemberPointsAwardLine'),
('MPR_MemberPointsAwardLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_MemberPointsAwardLine'),
('MPR_MemberPointsAwardLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_MemberPointsAwardLine'),
('MPR_MemberPointsAwardLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_MemberPointsAwardLine'),
('MPR_MemberPointsAwardLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_MemberPointsAwardLine_parent', 'MC_MemberPointsAwardLine'),
('MPR_MemberPointsAwardLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_MemberPointsAwardLine'),
('MPR_MemberPointsAwardLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_MemberPointsAwardLine'),
('MPR_MemberPointsAwardLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_MemberPointsAwardLine_creator', 'MC_MemberPointsAwardLine'),
('MPR_MemberPointsAwardLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_MemberPointsAwardLine_company', 'MC_MemberPointsAwardLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_MemberPointsAward', 'MemberPointsAward', 'MemberPointsAward', 'org.evlaren.membermanager.memberpointsmanager', 'TMEMBERPOINTSAWARD', 'MK_org_evlaren_membermanager_memberpointsmanager', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_MemberPointsAward_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_MemberPointsAward'),
('MPR_MemberPointsAward_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_MemberPointsAward'),
('MPR_MemberPointsAward_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_MemberPointsAward'),
('MPR_MemberPointsAward_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_MemberPointsAward'),
('MPR_MemberPointsAward_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_MemberPointsAward_attachments', 'MC_MemberPointsAward'),
('MPR_MemberPointsAward_awardDate', 'awardDate', 'awardDate', 1, 0, 1, 0, 1, 'FAWARDDATE', 0, 0, NULL, 'MC_MemberPointsAward'),
('MPR_MemberPointsAward_awardExplain', 'awardExplain', 'awardExplain', 1, 0, 1, 0, 1, 'FAWARDEXPLAIN', 0, 0, NULL, 'MC_MemberPointsAward'),
('MPR_MemberPointsAward_awardPoints', 'awardPoints', 'awardPoints', 1, 0, 1, 0, 1, 'FAWARDPOINTS', 0, 0, NULL, 'MC_MemberPointsAward'),
('MPR_MemberPointsAward_awardType', 'awardType', 'awardType', 1, 0, 1, 0, 1, 'FAWARDTYPE', 0, 0, 'MR_MemberPointsAward_awardType', 'MC_MemberPointsAward'),
('MPR_MemberPointsAward_awarder', 'awarder', 'awarder', 1, 0, 1, 0, 1, 'FAWARDER', 0, 0, 'MR_MemberPointsAward_awarder', 'MC_MemberPointsAward'),
('MPR_MemberPointsAward_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_MemberPointsAward_gestor', 'MC_MemberPointsAward'),
('MPR_MemberPointsAward_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_MemberPointsAward'),
('MPR_MemberPointsAward_memberPointsAwardLine', 'memberPointsAwardLine', 'memberPointsAwardLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_MemberPointsAward_memberPointsAwardLine', 'MC_MemberPointsAward'),
('MPR_MemberPointsAward_membership', 'membership', 'membership', 1, 0, 1, 0, 1, 'FMEMBERSHIP', 0, 0, 'MR_MemberPointsAward_membership', 'MC_MemberPointsAward'),
('MPR_MemberPointsAward_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_MemberPointsAward_project', 'MC_MemberPointsAward'),
('MPR_MemberPointsAward_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_MemberPointsAward'),
('MPR_MemberPointsAward_roomNum', 'roomNum', 'roomNum', 1, 0, 1, 0, 1, 'FROOMNUM', 0, 0, 'MR_MemberPointsAward_roomNum', 'MC_MemberPointsAward'),
('MPR_MemberPointsAward_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_MemberPointsAward'),
('MPR_MemberPointsAward_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_MemberPointsAward'),
('MPR_MemberPointsAward_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_MemberPointsAward'),
('MPR_MemberPointsAward_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_MemberPointsAward'),
('MPR_MemberPointsAward_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_MemberPointsAward'),
('MPR_MemberPointsAward_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_MemberPointsAward'),
('MPR_MemberPointsAward_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_MemberPointsAward'),
('MPR_MemberPointsAward_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_MemberPointsAward_creator', 'MC_MemberPointsAward'),
('MPR_MemberPointsAward_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_MemberPointsAward_company', 'MC_MemberPointsAward');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_MemberPointsUseLine', 'MemberPointsUseLine', 'MemberPointsUseLine', 'org.evlaren.membermanager.memberpointsmanager', 'TMEMBERPOINTSUSELINE', 'MK_org_evlaren_membermanager_memberpointsmanager', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_MemberPointsUseLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_MemberPointsUseLine'),
('MPR_MemberPointsUseLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_MemberPointsUseLine'),
('MPR_MemberPointsUseLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_MemberPointsUseLine'),
('MPR_MemberPointsUseLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_MemberPointsUseLine'),
('MPR_MemberPointsUseLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_MemberPointsUseLine'),
('MPR_MemberPointsUseLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_MemberPointsUseLine_parent', 'MC_MemberPointsUseLine'),
('MPR_MemberPointsUseLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_MemberPointsUseLine'),
('MPR_MemberPointsUseLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_MemberPointsUseLine'),
('MPR_MemberPointsUseLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_MemberPointsUseLine_creator', 'MC_MemberPointsUseLine'),
('MPR_MemberPointsUseLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_MemberPointsUseLine_company', 'MC_MemberPointsUseLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_MemberPointsUse', 'MemberPointsUse', 'MemberPointsUse', 'org.evlaren.membermanager.memberpointsmanager', 'TMEMBERPOINTSUSE', 'MK_org_evlaren_membermanager_memberpointsmanager', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_MemberPointsUse_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_MemberPointsUse'),
('MPR_MemberPointsUse_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_MemberPointsUse'),
('MPR_MemberPointsUse_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_MemberPointsUse'),
('MPR_MemberPointsUse_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_MemberPointsUse'),
('MPR_MemberPointsUse_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_MemberPointsUse_attachments', 'MC_MemberPointsUse'),
('MPR_MemberPointsUse_deductDate', 'deductDate', 'deductDate', 1, 0, 1, 0, 1, 'FDEDUCTDATE', 0, 0, NULL, 'MC_MemberPointsUse'),
('MPR_MemberPointsUse_deductExplain', 'deductExplain', 'deductExplain', 1, 0, 1, 0, 1, 'FDEDUCTEXPLAIN', 0, 0, NULL, 'MC_MemberPointsUse'),
('MPR_MemberPointsUse_deductPoints', 'deductPoints', 'deductPoints', 1, 0, 1, 0, 1, 'FDEDUCTPOINTS', 0, 0, NULL, 'MC_MemberPointsUse'),
('MPR_MemberPointsUse_deductor', 'deductor', 'deductor', 1, 0, 1, 0, 1, 'FDEDUCTOR', 0, 0, 'MR_MemberPointsUse_deductor', 'MC_MemberPointsUse'),
('MPR_MemberPointsUse_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_MemberPointsUse_gestor', 'MC_MemberPointsUse'),
('MPR_MemberPointsUse_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_MemberPointsUse'),
('MPR_MemberPointsUse_memberPointsUseLine', 'memberPointsUseLine', 'memberPointsUseLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_MemberPointsUse_memberPointsUseLine', 'MC_MemberPointsUse'),
('MPR_MemberPointsUse_menbership', 'menbership', 'menbership', 1, 0, 1, 0, 1, 'FMENBERSHIP', 0, 0, 'MR_MemberPointsUse_menbership', 'MC_MemberPointsUse'),
('MPR_MemberPointsUse_pointsUseType', 'pointsUseType', 'pointsUseType', 1, 0, 1, 0, 1, 'FPOINTSUSETYPE', 0, 0, 'MR_MemberPointsUse_pointsUseType', 'MC_MemberPointsUse'),
('MPR_MemberPointsUse_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_MemberPointsUse_project', 'MC_MemberPointsUse'),
('MPR_MemberPointsUse_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_MemberPointsUse'),
('MPR_MemberPointsUse_roomNum', 'roomNum', 'roomNum', 1, 0, 1, 0, 1, 'FROOMNUM', 0, 0, 'MR_MemberPointsUse_roomNum', 'MC_MemberPointsUse'),
('MPR_MemberPointsUse_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_MemberPointsUse'),
('MPR_MemberPointsUse_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_MemberPointsUse'),
('MPR_MemberPointsUse_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_MemberPointsUse'),
('MPR_MemberPointsUse_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_MemberPointsUse'),
('MPR_MemberPointsUse_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_MemberPointsUse'),
('MPR_MemberPointsUse_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_MemberPointsUse'),
('MPR_MemberPointsUse_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_MemberPointsUse'),
('MPR_MemberPointsUse_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_MemberPointsUse_creator', 'MC_MemberPointsUse'),
('MPR_MemberPointsUse_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_MemberPointsUse_company', 'MC_MemberPointsUse');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_MemberChangeLine', 'MemberChangeLine', 'MemberChangeLine', 'org.evlaren.membermanager.membershipmanager', 'TMEMBERCHANGELINE', 'MK_org_evlaren_membermanager_membershipmanager', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_MemberChangeLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_MemberChangeLine'),
('MPR_MemberChangeLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_MemberChangeLine'),
('MPR_MemberChangeLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_MemberChangeLine'),
('MPR_MemberChangeLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_MemberChangeLine'),
('MPR_MemberChangeLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_MemberChangeLine'),
('MPR_MemberChangeLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_MemberChangeLine_parent', 'MC_MemberChangeLine'),
('MPR_MemberChangeLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_MemberChangeLine'),
('MPR_MemberChangeLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_MemberChangeLine'),
('MPR_MemberChangeLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_MemberChangeLine_creator', 'MC_MemberChangeLine'),
('MPR_MemberChangeLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_MemberChangeLine_company', 'MC_MemberChangeLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_MemberChange', 'MemberChange', 'MemberChange', 'org.evlaren.membermanager.membershipmanager', 'TMEMBERCHANGE', 'MK_org_evlaren_membermanager_membershipmanager', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_MemberChange_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_MemberChange'),
('MPR_MemberChange_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_MemberChange'),
('MPR_MemberChange_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_MemberChange'),
('MPR_MemberChange_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_MemberChange'),
('MPR_MemberChange_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_MemberChange_attachments', 'MC_MemberChange'),
('MPR_MemberChange_changeDate', 'changeDate', 'changeDate', 1, 0, 1, 0, 1, 'FCHANGEDATE', 0, 0, NULL, 'MC_MemberChange'),
('MPR_MemberChange_changeType', 'changeType', 'changeType', 1, 0, 1, 0, 1, 'FCHANGETYPE', 0, 0, NULL, 'MC_MemberChange'),
('MPR_MemberChange_exitReason', 'exitReason', 'exitReason', 1, 0, 1, 0, 1, 'FEXITREASON', 0, 0, 'MR_MemberChange_exitReason', 'MC_MemberChange'),
('MPR_MemberChange_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_MemberChange_gestor', 'MC_MemberChange'),
('MPR_MemberChange_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_MemberChange'),
('MPR_MemberChange_memberChangeLine', 'memberChangeLine', 'memberChangeLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_MemberChange_memberChangeLine', 'MC_MemberChange'),
('MPR_MemberChange_membership', 'membership', 'membership', 1, 0, 1, 0, 1, 'FMEMBERSHIP', 0, 0, 'MR_MemberChange_membership', 'MC_MemberChange'),
('MPR_MemberChange_newId', 'newId', 'newId', 1, 0, 1, 0, 1, 'FNEWID', 0, 0, NULL, 'MC_MemberChange'),
('MPR_MemberChange_newLevel', 'newLevel', 'newLevel', 1, 0, 1, 0, 1, 'FNEWLEVEL', 0, 0, 'MR_MemberChange_newLevel', 'MC_MemberChange'),
('MPR_MemberChange_newStatus', 'newStatus', 'newStatus', 1, 0, 1, 0, 1, 'FNEWSTATUS', 0, 0, NULL, 'MC_MemberChange'),
('MPR_MemberChange_oldId', 'oldId', 'oldId', 1, 0, 1, 0, 1, 'FOLDID', 0, 0, NULL, 'MC_MemberChange'),
('MPR_MemberChange_oldLevel', 'oldLevel', 'oldLevel', 1, 0, 1, 0, 1, 'FOLDLEVEL', 0, 0, 'MR_MemberChange_oldLevel', 'MC_MemberChange'),
('MPR_MemberChange_oldStatus', 'oldStatus', 'oldStatus', 1, 0, 1, 0, 1, 'FOLDSTATUS', 0, 0, NULL, 'MC_MemberChange'),
('MPR_MemberChange_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_MemberChange'),
('MPR_MemberChange_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_MemberChange'),
('MPR_MemberChange_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_MemberChange'),
('MPR_MemberChange_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_MemberChange'),
('MPR_MemberChange_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_MemberChange'),
('MPR_MemberChange_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_MemberChange'),
('MPR_MemberChange_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_MemberChange'),
('MPR_MemberChange_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_MemberChange'),
('MPR_MemberChange_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_MemberChange_creator', 'MC_MemberChange'),
('MPR_MemberChange_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_MemberChange_company', 'MC_MemberChange');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_MembershipContactLine', 'MembershipContactLine', 'MembershipContactLine', 'org.evlaren.membermanager.membershipmanager', 'TMEMBERSHIPCONTACTLINE', 'MK_org_evlaren_membermanager_membershipmanager', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_MembershipContactLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_MembershipContactLine'),
('MPR_MembershipContactLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_MembershipContactLine'),
('MPR_MembershipContactLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_MembershipContactLine'),
('MPR_MembershipContactLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_MembershipContactLine'),
('MPR_MembershipContactLine_address', 'address', 'address', 1, 0, 1, 0, 1, 'FADDRESS', 0, 0, NULL, 'MC_MembershipContactLine'),
('MPR_MembershipContactLine_birthday', 'birthday', 'birthday', 1, 0, 1, 0, 1, 'FBIRTHDAY', 0, 0, NULL, 'MC_MembershipContactLine'),
('MPR_MembershipContactLine_certificate', 'certificate', 'certificate', 1, 0, 1, 0, 1, 'FCERTIFICATE', 0, 0, NULL, 'MC_MembershipContactLine'),
('MPR_MembershipContactLine_certificateAddress', 'certificateAddress', 'certificateAddress', 1, 0, 1, 0, 1, 'FCERTIFICATEADDRESS', 0, 0, NULL, 'MC_MembershipContactLine'),
('MPR_MembershipContactLine_certificateType', 'certificateType', 'certificateType', 1, 0, 1, 0, 1, 'FCERTIFICATETYPE', 0, 0, 'MR_MembershipContactLine_certificateType', 'MC_MembershipContactLine'),
('MPR_MembershipContactLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_MembershipContactLine'),
('MPR_MembershipContactLine_mobile', 'mobile', 'mobile', 1, 0, 1, 0, 1, 'FMOBILE', 0, 0, NULL, 'MC_MembershipContactLine'),
('MPR_MembershipContactLine_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_MembershipContactLine'),
('MPR_MembershipContactLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_MembershipContactLine_parent', 'MC_MembershipContactLine'),
('MPR_MembershipContactLine_relation', 'relation', 'relation', 1, 0, 1, 0, 1, 'FRELATION', 0, 0, NULL, 'MC_MembershipContactLine'),
('MPR_MembershipContactLine_sex', 'sex', 'sex', 1, 0, 1, 0, 1, 'FSEX', 0, 0, NULL, 'MC_MembershipContactLine'),
('MPR_MembershipContactLine_spareTel', 'spareTel', 'spareTel', 1, 0, 1, 0, 1, 'FSPARETEL', 0, 0, NULL, 'MC_MembershipContactLine'),
('MPR_MembershipContactLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_MembershipContactLine'),
('MPR_MembershipContactLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_MembershipContactLine'),
('MPR_MembershipContactLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_MembershipContactLine_creator', 'MC_MembershipContactLine'),
('MPR_MembershipContactLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_MembershipContactLine_company', 'MC_MembershipContactLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_MembershipLine', 'MembershipLine', 'MembershipLine', 'org.evlaren.membermanager.membershipmanager', 'TMEMBERSHIPLINE', 'MK_org_evlaren_membermanager_membershipmanager', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_MembershipLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_MembershipLine'),
('MPR_MembershipLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_MembershipLine'),
('MPR_MembershipLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_MembershipLine'),
('MPR_MembershipLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_MembershipLine'),
('MPR_MembershipLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_MembershipLine'),
('MPR_MembershipLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_MembershipLine_parent', 'MC_MembershipLine'),
('MPR_MembershipLine_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_MembershipLine_project', 'MC_MembershipLine'),
('MPR_MembershipLine_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_MembershipLine'),
('MPR_MembershipLine_room', 'room', 'room', 1, 0, 1, 0, 1, 'FROOM', 0, 0, 'MR_MembershipLine_room', 'MC_MembershipLine'),
('MPR_MembershipLine_saleVoucher', 'saleVoucher', 'saleVoucher', 1, 0, 1, 0, 1, 'FSALEVOUCHER', 0, 0, 'MR_MembershipLine_saleVoucher', 'MC_MembershipLine'),
('MPR_MembershipLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_MembershipLine'),
('MPR_MembershipLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_MembershipLine'),
('MPR_MembershipLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_MembershipLine_creator', 'MC_MembershipLine'),
('MPR_MembershipLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_MembershipLine_company', 'MC_MembershipLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_Membership', 'Membership', 'Membership', 'org.evlaren.membermanager.membershipmanager', 'TMEMBERSHIP', 'MK_org_evlaren_membermanager_membershipmanager', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_Membership_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_Membership'),
('MPR_Membership_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_Membership'),
('MPR_Membership_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_Membership'),
('MPR_Membership_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_Membership'),
('MPR_Membership_address', 'address', 'address', 1, 0, 1, 0, 1, 'FADDRESS', 0, 0, NULL, 'MC_Membership'),
('MPR_Membership_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_Membership_attachments', 'MC_Membership'),
('MPR_Membership_birthday', 'birthday', 'birthday', 1, 0, 1, 0, 1, 'FBIRTHDAY', 0, 0, NULL, 'MC_Membership'),
('MPR_Membership_certificateAddr', 'certificateAddr', 'certificateAddr', 1, 0, 1, 0, 1, 'FCERTIFICATEADDR', 0, 0, NULL, 'MC_Membership'),
('MPR_Membership_certificateNum', 'certificateNum', 'certificateNum', 1, 0, 1, 0, 1, 'FCERTIFICATENUM', 0, 0, NULL, 'MC_Membership'),
('MPR_Membership_certificateType', 'certificateType', 'certificateType', 1, 0, 1, 0, 1, 'FCERTIFICATETYPE', 0, 0, 'MR_Membership_certificateType', 'MC_Membership'),
('MPR_Membership_customer', 'customer', 'customer', 1, 0, 1, 0, 1, 'FCUSTOMER', 0, 0, 'MR_Membership_customer', 'MC_Membership'),
('MPR_Membership_customerCategory', 'customerCategory', 'customerCategory', 1, 0, 1, 0, 1, 'FCUSTOMERCATEGORY', 0, 0, 'MR_Membership_customerCategory', 'MC_Membership'),
('MPR_Membership_domicile', 'domicile', 'domicile', 1, 0, 1, 0, 1, 'FDOMICILE', 0, 0, 'MR_Membership_domicile', 'MC_Membership'),
('MPR_Membership_dstrict', 'dstrict', 'dstrict', 1, 0, 1, 0, 1, 'FDSTRICT', 0, 0, 'MR_Membership_dstrict', 'MC_Membership'),
('MPR_Membership_educationLevel', 'educationLevel', 'educationLevel', 1, 0, 1, 0, 1, 'FEDUCATIONLEVEL', 0, 0, 'MR_Membership_educationLevel', 'MC_Membership'),
('MPR_Membership_effectivePoints', 'effectivePoints', 'effectivePoints', 1, 0, 1, 0, 1, 'FEFFECTIVEPOINTS', 0, 0, NULL, 'MC_Membership'),
('MPR_Membership_email', 'email', 'email', 1, 0, 1, 0, 1, 'FEMAIL', 0, 0, NULL, 'MC_Membership'),
('MPR_Membership_exitDate', 'exitDate', 'exitDate', 1, 0, 1, 0, 1, 'FEXITDATE', 0, 0, NULL, 'MC_Membership'),
('MPR_Membership_exitReason', 'exitReason', 'exitReason', 1, 0, 1, 0, 1, 'FEXITREASON', 0, 0, 'MR_Membership_exitReason', 'MC_Membership'),
('MPR_Membership_familyStructure', 'familyStructure', 'familyStructure', 1, 0, 1, 0, 1, 'FFAMILYSTRUCTURE', 0, 0, 'MR_Membership_familyStructure', 'MC_Membership'),
('MPR_Membership_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_Membership_gestor', 'MC_Membership'),
('MPR_Membership_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_Membership'),
('MPR_Membership_hobby', 'hobby', 'hobby', 1, 0, 1, 0, 1, 'FHOBBY', 0, 0, 'MR_Membership_hobby', 'MC_Membership'),
('MPR_Membership_homeTel', 'homeTel', 'homeTel', 1, 0, 1, 0, 1, 'FHOMETEL', 0, 0, NULL, 'MC_Membership'),
('MPR_Membership_housePurpose', 'housePurpose', 'housePurpose', 1, 0, 1, 0, 1, 'FHOUSEPURPOSE', 0, 0, 'MR_Membership_housePurpose', 'MC_Membership'),
('MPR_Membership_imNumber', 'imNumber', 'imNumber', 1, 0, 1, 0, 1, 'FIMNUMBER', 0, 0, NULL, 'MC_Membership'),
('MPR_Membership_incomeLevel', 'incomeLevel', 'incomeLevel', 1, 0, 1, 0, 1, 'FINCOMELEVEL', 0, 0, 'MR_Membership_incomeLevel', 'MC_Membership'),
('MPR_Membership_industry', 'industry', 'industry', 1, 0, 1, 0, 1, 'FINDUSTRY', 0, 0, 'MR_Membership_industry', 'MC_Membership'),
('MPR_Membership_intentionAmount', 'intentionAmount', 'intentionAmount', 1, 0, 1, 0, 1, 'FINTENTIONAMOUNT', 0, 0, 'MR_Membership_intentionAmount', 'MC_Membership'),
('MPR_Membership_intentionArea', 'intentionArea', 'intentionArea', 1, 0, 1, 0, 1, 'FINTENTIONAREA', 0, 0, 'MR_Membership_intentionArea', 'MC_Membership'),
('MPR_Membership_investmentScope', 'investmentScope', 'investmentScope', 1, 0, 1, 0, 1, 'FINVESTMENTSCOPE', 0, 0, 'MR_Membership_investmentScope', 'MC_Membership'),
('MPR_Membership_joinPoints', 'joinPoints', 'joinPoints', 1, 0, 1, 0, 1, 'FJOINPOINTS', 0, 0, NULL, 'MC_Membership'),
('MPR_Membership_maritalStatus', 'maritalStatus', 'maritalStatus', 1, 0, 1, 0, 1, 'FMARITALSTATUS', 0, 0, NULL, 'MC_Membership'),
('MPR_Membership_memberStatus', 'memberStatus', 'memberStatus', 1, 0, 1, 0, 1, 'FMEMBERSTATUS', 0, 0, NULL, 'MC_Membership'),
('MPR_Membership_membershipContactLine', 'membershipContactLine', 'membershipContactLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_Membership_membershipContactLine', 'MC_Membership'),
('MPR_Membership_membershipLine', 'membershipLine', 'membershipLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_Membership_membershipLine', 'MC_Membership'),
('MPR_Membership_menberDate', 'menberDate', 'menberDate', 1, 0, 1, 0, 1, 'FMENBERDATE', 0, 0, NULL, 'MC_Membership'),
('MPR_Membership_menberLevel', 'menberLevel', 'menberLevel', 1, 0, 1, 0, 1, 'FMENBERLEVEL', 0, 0, 'MR_Membership_menberLevel', 'MC_Membership'),
('MPR_Membership_menberNo', 'menberNo', 'menberNo', 1, 0, 1, 0, 1, 'FMENBERNO', 0, 0, NULL, 'MC_Membership'),
('MPR_Membership_mobileTel', 'mobileTel', 'mobileTel', 1, 0, 1, 0, 1, 'FMOBILETEL', 0, 0, NULL, 'MC_Membership'),
('MPR_Membership_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_Membership'),
('MPR_Membership_nation', 'nation', 'nation', 1, 0, 1, 0, 1, 'FNATION', 0, 0, 'MR_Membership_nation', 'MC_Membership'),
('MPR_Membership_nationality', 'nationality', 'nationality', 1, 0, 1, 0, 1, 'FNATIONALITY', 0, 0, 'MR_Membership_nationality', 'MC_Membership'),
('MPR_Membership_officeTel', 'officeTel', 'officeTel', 1, 0, 1, 0, 1, 'FOFFICETEL', 0, 0, NULL, 'MC_Membership'),
('MPR_Membership_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_Membership_project', 'MC_Membership'),
('MPR_Membership_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_Membership'),
('MPR_Membership_sex', 'sex', 'sex', 1, 0, 1, 0, 1, 'FSEX', 0, 0, NULL, 'MC_Membership'),
('MPR_Membership_signCnt', 'signCnt', 'signCnt', 1, 0, 1, 0, 1, 'FSIGNCNT', 0, 0, NULL, 'MC_Membership'),
('MPR_Membership_spouseBirthDay', 'spouseBirthDay', 'spouseBirthDay', 1, 0, 1, 0, 1, 'FSPOUSEBIRTHDAY', 0, 0, NULL, 'MC_Membership'),
('MPR_Membership_spouseCertificateAddress', 'spouseCertificateAddress', 'spouseCertificateAddress', 1, 0, 1, 0, 1, 'FSPOUSECERTIFICATEADDRESS', 0, 0, NULL, 'MC_Membership');
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_Membership_spouseCertificateNum', 'spouseCertificateNum', 'spouseCertificateNum', 1, 0, 1, 0, 1, 'FSPOUSECERTIFICATENUM', 0, 0, NULL, 'MC_Membership'),
('MPR_Membership_spouseCertificateType', 'spouseCertificateType', 'spouseCertificateType', 1, 0, 1, 0, 1, 'FSPOUSECERTIFICATETYPE', 0, 0, 'MR_Membership_spouseCertificateType', 'MC_Membership'),
('MPR_Membership_spouseHobby', 'spouseHobby', 'spouseHobby', 1, 0, 1, 0, 1, 'FSPOUSEHOBBY', 0, 0, 'MR_Membership_spouseHobby', 'MC_Membership'),
('MPR_Membership_spouseName', 'spouseName', 'spouseName', 1, 0, 1, 0, 1, 'FSPOUSENAME', 0, 0, NULL, 'MC_Membership'),
('MPR_Membership_spouseTel', 'spouseTel', 'spouseTel', 1, 0, 1, 0, 1, 'FSPOUSETEL', 0, 0, NULL, 'MC_Membership'),
('MPR_Membership_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_Membership'),
('MPR_Membership_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_Membership'),
('MPR_Membership_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_Membership'),
('MPR_Membership_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_Membership'),
('MPR_Membership_telautogram', 'telautogram', 'telautogram', 1, 0, 1, 0, 1, 'FTELAUTOGRAM', 0, 0, NULL, 'MC_Membership'),
('MPR_Membership_totalPoints', 'totalPoints', 'totalPoints', 1, 0, 1, 0, 1, 'FTOTALPOINTS', 0, 0, NULL, 'MC_Membership'),
('MPR_Membership_usedPoints', 'usedPoints', 'usedPoints', 1, 0, 1, 0, 1, 'FUSEDPOINTS', 0, 0, NULL, 'MC_Membership'),
('MPR_Membership_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_Membership'),
('MPR_Membership_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_Membership'),
('MPR_Membership_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_Membership'),
('MPR_Membership_workAddress', 'workAddress', 'workAddress', 1, 0, 1, 0, 1, 'FWORKADDRESS', 0, 0, NULL, 'MC_Membership'),
('MPR_Membership_workUnit', 'workUnit', 'workUnit', 1, 0, 1, 0, 1, 'FWORKUNIT', 0, 0, NULL, 'MC_Membership'),
('MPR_Membership_zipCode', 'zipCode', 'zipCode', 1, 0, 1, 0, 1, 'FZIPCODE', 0, 0, NULL, 'MC_Membership'),
('MPR_Membership_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_Membership_creator', 'MC_Membership'),
('MPR_Membership_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_Membership_company', 'MC_Membership');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_QuestionnaireActivityLine', 'QuestionnaireActivityLine', 'QuestionnaireActivityLine', 'org.evlaren.membermanager.surveyactivitymanager', 'TQUESTIONNAIREACTIVITYLINE', 'MK_org_evlaren_membermanager_surveyactivitymanager', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_QuestionnaireActivityLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_QuestionnaireActivityLine'),
('MPR_QuestionnaireActivityLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_QuestionnaireActivityLine'),
('MPR_QuestionnaireActivityLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_QuestionnaireActivityLine'),
('MPR_QuestionnaireActivityLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_QuestionnaireActivityLine'),
('MPR_QuestionnaireActivityLine_activitycode', 'activitycode', 'activitycode', 1, 0, 1, 0, 1, 'FACTIVITYCODE', 0, 0, NULL, 'MC_QuestionnaireActivityLine'),
('MPR_QuestionnaireActivityLine_auditMan', 'auditMan', 'auditMan', 1, 0, 1, 0, 1, 'FAUDITMAN', 0, 0, NULL, 'MC_QuestionnaireActivityLine'),
('MPR_QuestionnaireActivityLine_auditOrg', 'auditOrg', 'auditOrg', 1, 0, 1, 0, 1, 'FAUDITORG', 0, 0, NULL, 'MC_QuestionnaireActivityLine'),
('MPR_QuestionnaireActivityLine_completeTime', 'completeTime', 'completeTime', 1, 0, 1, 0, 1, 'FCOMPLETETIME', 0, 0, NULL, 'MC_QuestionnaireActivityLine'),
('MPR_QuestionnaireActivityLine_directory', 'directory', 'directory', 1, 0, 1, 0, 1, 'FDIRECTORY', 0, 0, NULL, 'MC_QuestionnaireActivityLine'),
('MPR_QuestionnaireActivityLine_documentCode', 'documentCode', 'documentCode', 1, 0, 1, 0, 1, 'FDOCUMENTCODE', 0, 0, NULL, 'MC_QuestionnaireActivityLine'),
('MPR_QuestionnaireActivityLine_documentGrade', 'documentGrade', 'documentGrade', 1, 0, 1, 0, 1, 'FDOCUMENTGRADE', 0, 0, NULL, 'MC_QuestionnaireActivityLine'),
('MPR_QuestionnaireActivityLine_documentType', 'documentType', 'documentType', 1, 0, 1, 0, 1, 'FDOCUMENTTYPE', 0, 0, NULL, 'MC_QuestionnaireActivityLine'),
('MPR_QuestionnaireActivityLine_editOrg', 'editOrg', 'editOrg', 1, 0, 1, 0, 1, 'FEDITORG', 0, 0, NULL, 'MC_QuestionnaireActivityLine'),
('MPR_QuestionnaireActivityLine_fileContent', 'fileContent', 'fileContent', 1, 0, 1, 0, 1, 'FFILECONTENT', 0, 0, NULL, 'MC_QuestionnaireActivityLine'),
('MPR_QuestionnaireActivityLine_fileExt', 'fileExt', 'fileExt', 1, 0, 1, 0, 1, 'FFILEEXT', 0, 0, NULL, 'MC_QuestionnaireActivityLine'),
('MPR_QuestionnaireActivityLine_fileName', 'fileName', 'fileName', 1, 0, 1, 0, 1, 'FFILENAME', 0, 0, NULL, 'MC_QuestionnaireActivityLine'),
('MPR_QuestionnaireActivityLine_fileSize', 'fileSize', 'fileSize', 1, 0, 1, 0, 1, 'FFILESIZE', 0, 0, NULL, 'MC_QuestionnaireActivityLine'),
('MPR_QuestionnaireActivityLine_filing', 'filing', 'filing', 1, 0, 1, 0, 1, 'FFILING', 0, 0, NULL, 'MC_QuestionnaireActivityLine'),
('MPR_QuestionnaireActivityLine_ftp', 'ftp', 'ftp', 1, 0, 1, 0, 1, 'FFTP', 0, 0, NULL, 'MC_QuestionnaireActivityLine'),
('MPR_QuestionnaireActivityLine_gestorName', 'gestorName', 'gestorName', 1, 0, 1, 0, 1, 'FGESTORNAME', 0, 0, NULL, 'MC_QuestionnaireActivityLine'),
('MPR_QuestionnaireActivityLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_QuestionnaireActivityLine'),
('MPR_QuestionnaireActivityLine_info', 'info', 'info', 1, 0, 1, 0, 1, 'FINFO', 0, 0, NULL, 'MC_QuestionnaireActivityLine'),
('MPR_QuestionnaireActivityLine_md5', 'md5', 'md5', 1, 0, 1, 0, 1, 'FMD5', 0, 0, NULL, 'MC_QuestionnaireActivityLine'),
('MPR_QuestionnaireActivityLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_QuestionnaireActivityLine_parent', 'MC_QuestionnaireActivityLine'),
('MPR_QuestionnaireActivityLine_path', 'path', 'path', 1, 0, 1, 0, 1, 'FPATH', 0, 0, NULL, 'MC_QuestionnaireActivityLine'),
('MPR_QuestionnaireActivityLine_realName', 'realName', 'realName', 1, 0, 1, 0, 1, 'FREALNAME', 0, 0, NULL, 'MC_QuestionnaireActivityLine'),
('MPR_QuestionnaireActivityLine_relClassCode', 'relClassCode', 'relClassCode', 1, 0, 1, 0, 1, 'FRELCLASSCODE', 0, 0, NULL, 'MC_QuestionnaireActivityLine'),
('MPR_QuestionnaireActivityLine_relOid', 'relOid', 'relOid', 1, 0, 1, 0, 1, 'FRELOID', 0, 0, NULL, 'MC_QuestionnaireActivityLine'),
('MPR_QuestionnaireActivityLine_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_QuestionnaireActivityLine'),
('MPR_QuestionnaireActivityLine_source', 'source', 'source', 1, 0, 1, 0, 1, 'FSOURCE', 0, 0, NULL, 'MC_QuestionnaireActivityLine'),
('MPR_QuestionnaireActivityLine_srcDoc', 'srcDoc', 'srcDoc', 1, 0, 1, 0, 1, 'FSRCDOC', 0, 0, NULL, 'MC_QuestionnaireActivityLine'),
('MPR_QuestionnaireActivityLine_srcMClass', 'srcMClass', 'srcMClass', 1, 0, 1, 0, 1, 'FSRCMCLASS', 0, 0, NULL, 'MC_QuestionnaireActivityLine'),
('MPR_QuestionnaireActivityLine_stockTime', 'stockTime', 'stockTime', 1, 0, 1, 0, 1, 'FSTOCKTIME', 0, 0, NULL, 'MC_QuestionnaireActivityLine'),
('MPR_QuestionnaireActivityLine_tabName', 'tabName', 'tabName', 1, 0, 1, 0, 1, 'FTABNAME', 0, 0, NULL, 'MC_QuestionnaireActivityLine'),
('MPR_QuestionnaireActivityLine_upload', 'upload', 'upload', 1, 0, 1, 0, 1, 'FUPLOAD', 0, 0, NULL, 'MC_QuestionnaireActivityLine'),
('MPR_QuestionnaireActivityLine_versionDate', 'versionDate', 'versionDate', 1, 0, 1, 0, 1, 'FVERSIONDATE', 0, 0, NULL, 'MC_QuestionnaireActivityLine'),
('MPR_QuestionnaireActivityLine_voucher', 'voucher', 'voucher', 1, 0, 1, 0, 1, 'FVOUCHEROID', 0, 0, 'MR_QuestionnaireActivityLine_voucher', 'MC_QuestionnaireActivityLine'),
('MPR_QuestionnaireActivityLine_voucherCode', 'voucherCode', 'voucherCode', 1, 0, 1, 0, 1, 'FVOUCHERCODE', 0, 0, NULL, 'MC_QuestionnaireActivityLine'),
('MPR_QuestionnaireActivityLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_QuestionnaireActivityLine_creator', 'MC_QuestionnaireActivityLine'),
('MPR_QuestionnaireActivityLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_QuestionnaireActivityLine_company', 'MC_QuestionnaireActivityLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_QuestionnaireActivity', 'QuestionnaireActivity', 'QuestionnaireActivity', 'org.evlaren.membermanager.surveyactivitymanager', 'TQUESTIONNAIREACTIVITY', 'MK_org_evlaren_membermanager_surveyactivitymanager', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_QuestionnaireActivity_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_QuestionnaireActivity'),
('MPR_QuestionnaireActivity_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_QuestionnaireActivity'),
('MPR_QuestionnaireActivity_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_QuestionnaireActivity'),
('MPR_QuestionnaireActivity_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_QuestionnaireActivity'),
('MPR_QuestionnaireActivity_anonymity', 'anonymity', 'anonymity', 1, 0, 1, 0, 1, 'FANONYMITY', 0, 0, NULL, 'MC_QuestionnaireActivity'),
('MPR_QuestionnaireActivity_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_QuestionnaireActivity_attachments', 'MC_QuestionnaireActivity'),
('MPR_QuestionnaireActivity_closeDate', 'closeDate', 'closeDate', 1, 0, 1, 0, 1, 'FCLOSEDATE', 0, 0, NULL, 'MC_QuestionnaireActivity'),
('MPR_QuestionnaireActivity_closePeople', 'closePeople', 'closePeople', 1, 0, 1, 0, 1, 'FCLOSEPEOPLE', 0, 0, 'MR_QuestionnaireActivity_closePeople', 'MC_QuestionnaireActivity'),
('MPR_QuestionnaireActivity_closed', 'closed', 'closed', 1, 0, 1, 0, 1, 'FCLOSED', 0, 0, NULL, 'MC_QuestionnaireActivity'),
('MPR_QuestionnaireActivity_contract', 'contract', 'contract', 1, 0, 1, 0, 1, 'FCONTRACT', 0, 0, 'MR_QuestionnaireActivity_contract', 'MC_QuestionnaireActivity'),
('MPR_QuestionnaireActivity_contractCompany', 'contractCompany', 'contractCompany', 1, 0, 1, 0, 1, 'FCONTRACTCOMPANY', 0, 0, NULL, 'MC_QuestionnaireActivity'),
('MPR_QuestionnaireActivity_department', 'department', 'department', 1, 0, 1, 0, 1, 'FDEPARTMENT', 0, 0, 'MR_QuestionnaireActivity_department', 'MC_QuestionnaireActivity'),
('MPR_QuestionnaireActivity_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_QuestionnaireActivity_gestor', 'MC_QuestionnaireActivity'),
('MPR_QuestionnaireActivity_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_QuestionnaireActivity'),
('MPR_QuestionnaireActivity_issueNumber', 'issueNumber', 'issueNumber', 1, 0, 1, 0, 1, 'FISSUENUMBER', 0, 0, NULL, 'MC_QuestionnaireActivity'),
('MPR_QuestionnaireActivity_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_QuestionnaireActivity'),
('MPR_QuestionnaireActivity_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_QuestionnaireActivity_project', 'MC_QuestionnaireActivity'),
('MPR_QuestionnaireActivity_questionnaire', 'questionnaire', 'questionnaire', 1, 0, 1, 0, 1, 'FQUESTIONNAIRE', 0, 0, 'MR_QuestionnaireActivity_questionnaire', 'MC_QuestionnaireActivity'),
('MPR_QuestionnaireActivity_questionnaireActivityLine', 'questionnaireActivityLine', 'questionnaireActivityLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_QuestionnaireActivity_questionnaireActivityLine', 'MC_QuestionnaireActivity'),
('MPR_QuestionnaireActivity_questionnaireType', 'questionnaireType', 'questionnaireType', 1, 0, 1, 0, 1, 'FQUESTIONNAIRETYPE', 0, 0, 'MR_QuestionnaireActivity_questionnaireType', 'MC_QuestionnaireActivity'),
('MPR_QuestionnaireActivity_recorverNumber', 'recorverNumber', 'recorverNumber', 1, 0, 1, 0, 1, 'FRECORVERNUMBER', 0, 0, NULL, 'MC_QuestionnaireActivity'),
('MPR_QuestionnaireActivity_releaseDate', 'releaseDate', 'releaseDate', 1, 0, 1, 0, 1, 'FRELEASEDATE', 0, 0, NULL, 'MC_QuestionnaireActivity'),
('MPR_QuestionnaireActivity_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_QuestionnaireActivity'),
('MPR_QuestionnaireActivity_respondentType', 'respondentType', 'respondentType', 1, 0, 1, 0, 1, 'FRESPONDENTTYPE', 0, 0, NULL, 'MC_QuestionnaireActivity'),
('MPR_QuestionnaireActivity_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_QuestionnaireActivity'),
('MPR_QuestionnaireActivity_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_QuestionnaireActivity'),
('MPR_QuestionnaireActivity_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_QuestionnaireActivity'),
('MPR_QuestionnaireActivity_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_QuestionnaireActivity'),
('MPR_QuestionnaireActivity_startPeople', 'startPeople', 'startPeople', 1, 0, 1, 0, 1, 'FSTARTPEOPLE', 0, 0, 'MR_QuestionnaireActivity_startPeople', 'MC_QuestionnaireActivity'),
('MPR_QuestionnaireActivity_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_QuestionnaireActivity'),
('MPR_QuestionnaireActivity_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_QuestionnaireActivity'),
('MPR_QuestionnaireActivity_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_QuestionnaireActivity'),
('MPR_QuestionnaireActivity_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_QuestionnaireActivity_creator', 'MC_QuestionnaireActivity'),
('MPR_QuestionnaireActivity_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_QuestionnaireActivity_company', 'MC_QuestionnaireActivity');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_QuestionnaireAnswerLine', 'QuestionnaireAnswerLine', 'QuestionnaireAnswerLine', 'org.evlaren.membermanager.surveyactivitymanager', 'TQUESTIONNAIREANSWERLINE', 'MK_org_evlaren_membermanager_surveyactivitymanager', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_QuestionnaireAnswerLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_QuestionnaireAnswerLine'),
('MPR_QuestionnaireAnswerLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_QuestionnaireAnswerLine'),
('MPR_QuestionnaireAnswerLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_QuestionnaireAnswerLine'),
('MPR_QuestionnaireAnswerLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_QuestionnaireAnswerLine'),
('MPR_QuestionnaireAnswerLine_checkName', 'checkName', 'checkName', 1, 0, 1, 0, 1, 'FCHECKNAME', 0, 0, NULL, 'MC_QuestionnaireAnswerLine'),
('MPR_QuestionnaireAnswerLine_checkNum', 'checkNum', 'checkNum', 1, 0, 1, 0, 1, 'FCHECKNUM', 0, 0, NULL, 'MC_QuestionnaireAnswerLine'),
('MPR_QuestionnaireAnswerLine_checkRate', 'checkRate', 'checkRate', 1, 0, 1, 0, 1, 'FCHECKRATE', 0, 0, NULL, 'MC_QuestionnaireAnswerLine'),
('MPR_QuestionnaireAnswerLine_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_QuestionnaireAnswerLine'),
('MPR_QuestionnaireAnswerLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_QuestionnaireAnswerLine'),
('MPR_QuestionnaireAnswerLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_QuestionnaireAnswerLine_parent', 'MC_QuestionnaireAnswerLine'),
('MPR_QuestionnaireAnswerLine_quesAnsOid', 'quesAnsOid', 'quesAnsOid', 1, 0, 1, 0, 1, 'FQUESANSOID', 0, 0, NULL, 'MC_QuestionnaireAnswerLine'),
('MPR_QuestionnaireAnswerLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_QuestionnaireAnswerLine'),
('MPR_QuestionnaireAnswerLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_QuestionnaireAnswerLine'),
('MPR_QuestionnaireAnswerLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_QuestionnaireAnswerLine_creator', 'MC_QuestionnaireAnswerLine'),
('MPR_QuestionnaireAnswerLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_QuestionnaireAnswerLine_company', 'MC_QuestionnaireAnswerLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_QuestionnaireAnswer', 'QuestionnaireAnswer', 'QuestionnaireAnswer', 'org.evlaren.membermanager.surveyactivitymanager', 'TQUESTIONNAIREANSWER', 'MK_org_evlaren_membermanager_surveyactivitymanager', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_QuestionnaireAnswer_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_QuestionnaireAnswer'),
('MPR_QuestionnaireAnswer_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_QuestionnaireAnswer'),
('MPR_QuestionnaireAnswer_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_QuestionnaireAnswer'),
('MPR_QuestionnaireAnswer_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_QuestionnaireAnswer'),
('MPR_QuestionnaireAnswer_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_QuestionnaireAnswer'),
('MPR_QuestionnaireAnswer_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_QuestionnaireAnswer'),
('MPR_QuestionnaireAnswer_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_QuestionnaireAnswer'),
('MPR_QuestionnaireAnswer_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_QuestionnaireAnswer_parent', 'MC_QuestionnaireAnswer'),
('MPR_QuestionnaireAnswer_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_QuestionnaireAnswer'),
('MPR_QuestionnaireAnswer_satisfactionMark', 'satisfactionMark', 'satisfactionMark', 1, 0, 1, 0, 1, 'FSATISFACTIONMARK', 0, 0, NULL, 'MC_QuestionnaireAnswer'),
('MPR_QuestionnaireAnswer_srcOid', 'srcOid', 'srcOid', 1, 0, 1, 0, 1, 'FSRCOID', 0, 0, NULL, 'MC_QuestionnaireAnswer'),
('MPR_QuestionnaireAnswer_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_QuestionnaireAnswer'),
('MPR_QuestionnaireAnswer_textAnswer', 'textAnswer', 'textAnswer', 1, 0, 1, 0, 1, 'FTEXTANSWER', 0, 0, NULL, 'MC_QuestionnaireAnswer'),
('MPR_QuestionnaireAnswer_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_QuestionnaireAnswer'),
('MPR_QuestionnaireAnswer_weight', 'weight', 'weight', 1, 0, 1, 0, 1, 'FWEIGHT', 0, 0, NULL, 'MC_QuestionnaireAnswer'),
('MPR_QuestionnaireAnswer_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_QuestionnaireAnswer_creator', 'MC_QuestionnaireAnswer'),
('MPR_QuestionnaireAnswer_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_QuestionnaireAnswer_company', 'MC_QuestionnaireAnswer');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_QuestionnaireEditorLine', 'QuestionnaireEditorLine', 'QuestionnaireEditorLine', 'org.evlaren.membermanager.surveyactivitymanager', 'TQUESTIONNAIREEDITORLINE', 'MK_org_evlaren_membermanager_surveyactivitymanager', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_QuestionnaireEditorLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_QuestionnaireEditorLine'),
('MPR_QuestionnaireEditorLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_QuestionnaireEditorLine'),
('MPR_QuestionnaireEditorLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_QuestionnaireEditorLine'),
('MPR_QuestionnaireEditorLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_QuestionnaireEditorLine'),
('MPR_QuestionnaireEditorLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_QuestionnaireEditorLine'),
('MPR_QuestionnaireEditorLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_QuestionnaireEditorLine_parent', 'MC_QuestionnaireEditorLine'),
('MPR_QuestionnaireEditorLine_questionContent', 'questionContent', 'questionContent', 1, 0, 1, 0, 1, 'FQUESTIONCONTENT', 0, 0, NULL, 'MC_QuestionnaireEditorLine'),
('MPR_QuestionnaireEditorLine_questionTitle', 'questionTitle', 'questionTitle', 1, 0, 1, 0, 1, 'FQUESTIONTITLE', 0, 0, NULL, 'MC_QuestionnaireEditorLine'),
('MPR_QuestionnaireEditorLine_questionnaireAnswerLine', 'questionnaireAnswerLine', 'questionnaireAnswerLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_QuestionnaireEditorLine_questionnaireAnswerLine', 'MC_QuestionnaireEditorLine'),
('MPR_QuestionnaireEditorLine_selectType', 'selectType', 'selectType', 1, 0, 1, 0, 1, 'FSELECTTYPE', 0, 0, NULL, 'MC_QuestionnaireEditorLine'),
('MPR_QuestionnaireEditorLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_QuestionnaireEditorLine'),
('MPR_QuestionnaireEditorLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_QuestionnaireEditorLine'),
('MPR_QuestionnaireEditorLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_QuestionnaireEditorLine_creator', 'MC_QuestionnaireEditorLine'),
('MPR_QuestionnaireEditorLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_QuestionnaireEditorLine_company', 'MC_QuestionnaireEditorLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_QuestionnaireEditor', 'QuestionnaireEditor', 'QuestionnaireEditor', 'org.evlaren.membermanager.surveyactivitymanager', 'TQUESTIONNAIREEDITOR', 'MK_org_evlaren_membermanager_surveyactivitymanager', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_QuestionnaireEditor_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_QuestionnaireEditor'),
('MPR_QuestionnaireEditor_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_QuestionnaireEditor'),
('MPR_QuestionnaireEditor_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_QuestionnaireEditor'),
('MPR_QuestionnaireEditor_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_QuestionnaireEditor'),
('MPR_QuestionnaireEditor_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_QuestionnaireEditor_attachments', 'MC_QuestionnaireEditor'),
('MPR_QuestionnaireEditor_department', 'department', 'department', 1, 0, 1, 0, 1, 'FDEPARTMENT', 0, 0, 'MR_QuestionnaireEditor_department', 'MC_QuestionnaireEditor'),
('MPR_QuestionnaireEditor_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_QuestionnaireEditor_gestor', 'MC_QuestionnaireEditor'),
('MPR_QuestionnaireEditor_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_QuestionnaireEditor'),
('MPR_QuestionnaireEditor_issueNum', 'issueNum', 'issueNum', 1, 0, 1, 0, 1, 'FISSUENUM', 0, 0, NULL, 'MC_QuestionnaireEditor'),
('MPR_QuestionnaireEditor_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_QuestionnaireEditor'),
('MPR_QuestionnaireEditor_partRate', 'partRate', 'partRate', 1, 0, 1, 0, 1, 'FPARTRATE', 0, 0, NULL, 'MC_QuestionnaireEditor'),
('MPR_QuestionnaireEditor_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_QuestionnaireEditor_project', 'MC_QuestionnaireEditor'),
('MPR_QuestionnaireEditor_questionnaire', 'questionnaire', 'questionnaire', 1, 0, 1, 0, 1, 'FQUESTIONNAIRE', 0, 0, 'MR_QuestionnaireEditor_questionnaire', 'MC_QuestionnaireEditor'),
('MPR_QuestionnaireEditor_questionnaireEditorLine', 'questionnaireEditorLine', 'questionnaireEditorLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_QuestionnaireEditor_questionnaireEditorLine', 'MC_QuestionnaireEditor'),
('MPR_QuestionnaireEditor_recyclNum', 'recyclNum', 'recyclNum', 1, 0, 1, 0, 1, 'FRECYCLNUM', 0, 0, NULL, 'MC_QuestionnaireEditor'),
('MPR_QuestionnaireEditor_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_QuestionnaireEditor'),
('MPR_QuestionnaireEditor_responsePerson', 'responsePerson', 'responsePerson', 1, 0, 1, 0, 1, 'FRESPONSEPERSON', 0, 0, 'MR_QuestionnaireEditor_responsePerson', 'MC_QuestionnaireEditor'),
('MPR_QuestionnaireEditor_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_QuestionnaireEditor'),
('MPR_QuestionnaireEditor_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_QuestionnaireEditor'),
('MPR_QuestionnaireEditor_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_QuestionnaireEditor'),
('MPR_QuestionnaireEditor_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_QuestionnaireEditor'),
('MPR_QuestionnaireEditor_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_QuestionnaireEditor'),
('MPR_QuestionnaireEditor_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_QuestionnaireEditor'),
('MPR_QuestionnaireEditor_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_QuestionnaireEditor'),
('MPR_QuestionnaireEditor_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_QuestionnaireEditor_creator', 'MC_QuestionnaireEditor'),
('MPR_QuestionnaireEditor_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_QuestionnaireEditor_company', 'MC_QuestionnaireEditor');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_QuestionnaireLine', 'QuestionnaireLine', 'QuestionnaireLine', 'org.evlaren.membermanager.surveyactivitymanager', 'TQUESTIONNAIRELINE', 'MK_org_evlaren_membermanager_surveyactivitymanager', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_QuestionnaireLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_QuestionnaireLine'),
('MPR_QuestionnaireLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_QuestionnaireLine'),
('MPR_QuestionnaireLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_QuestionnaireLine'),
('MPR_QuestionnaireLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_QuestionnaireLine'),
('MPR_QuestionnaireLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_QuestionnaireLine'),
('MPR_QuestionnaireLine_mandatory', 'mandatory', 'mandatory', 1, 0, 1, 0, 1, 'FMANDATORY', 0, 0, NULL, 'MC_QuestionnaireLine'),
('MPR_QuestionnaireLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_QuestionnaireLine_parent', 'MC_QuestionnaireLine'),
('MPR_QuestionnaireLine_questionContent', 'questionContent', 'questionContent', 1, 0, 1, 0, 1, 'FQUESTIONCONTENT', 0, 0, NULL, 'MC_QuestionnaireLine'),
('MPR_QuestionnaireLine_questionTitle', 'questionTitle', 'questionTitle', 1, 0, 1, 0, 1, 'FQUESTIONTITLE', 0, 0, NULL, 'MC_QuestionnaireLine'),
('MPR_QuestionnaireLine_questionnaireAnswer', 'questionnaireAnswer', 'questionnaireAnswer', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_QuestionnaireLine_questionnaireAnswer', 'MC_QuestionnaireLine'),
('MPR_QuestionnaireLine_selectType', 'selectType', 'selectType', 1, 0, 1, 0, 1, 'FSELECTTYPE', 0, 0, NULL, 'MC_QuestionnaireLine'),
('MPR_QuestionnaireLine_srcOid', 'srcOid', 'srcOid', 1, 0, 1, 0, 1, 'FSRCOID', 0, 0, NULL, 'MC_QuestionnaireLine'),
('MPR_QuestionnaireLine_srcType', 'srcType', 'srcType', 1, 0, 1, 0, 1, 'FSRCTYPE', 0, 0, NULL, 'MC_QuestionnaireLine'),
('MPR_QuestionnaireLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_QuestionnaireLine'),
('MPR_QuestionnaireLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_QuestionnaireLine'),
('MPR_QuestionnaireLine_weight', 'weight', 'weight', 1, 0, 1, 0, 1, 'FWEIGHT', 0, 0, NULL, 'MC_QuestionnaireLine'),
('MPR_QuestionnaireLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_QuestionnaireLine_creator', 'MC_QuestionnaireLine'),
('MPR_QuestionnaireLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_QuestionnaireLine_company', 'MC_QuestionnaireLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_QuestionnaireResultLine', 'QuestionnaireResultLine', 'QuestionnaireResultLine', 'org.evlaren.membermanager.surveyactivitymanager', 'TQUESTIONNAIRERESULTLINE', 'MK_org_evlaren_membermanager_surveyactivitymanager', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_QuestionnaireResultLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_QuestionnaireResultLine'),
('MPR_QuestionnaireResultLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_QuestionnaireResultLine'),
('MPR_QuestionnaireResultLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_QuestionnaireResultLine'),
('MPR_QuestionnaireResultLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_QuestionnaireResultLine'),
('MPR_QuestionnaireResultLine_answer', 'answer', 'answer', 1, 0, 1, 0, 1, 'FANSWER', 0, 0, 'MR_QuestionnaireResultLine_answer', 'MC_QuestionnaireResultLine'),
('MPR_QuestionnaireResultLine_answerText', 'answerText', 'answerText', 1, 0, 1, 0, 1, 'FANSWERTEXT', 0, 0, NULL, 'MC_QuestionnaireResultLine'),
('MPR_QuestionnaireResultLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_QuestionnaireResultLine'),
('MPR_QuestionnaireResultLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_QuestionnaireResultLine_parent', 'MC_QuestionnaireResultLine'),
('MPR_QuestionnaireResultLine_question', 'question', 'question', 1, 0, 1, 0, 1, 'FQUESTION', 0, 0, 'MR_QuestionnaireResultLine_question', 'MC_QuestionnaireResultLine'),
('MPR_QuestionnaireResultLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_QuestionnaireResultLine'),
('MPR_QuestionnaireResultLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_QuestionnaireResultLine'),
('MPR_QuestionnaireResultLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_QuestionnaireResultLine_creator', 'MC_QuestionnaireResultLine'),
('MPR_QuestionnaireResultLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_QuestionnaireResultLine_company', 'MC_QuestionnaireResultLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_QuestionnaireResult', 'QuestionnaireResult', 'QuestionnaireResult', 'org.evlaren.membermanager.surveyactivitymanager', 'TQUESTIONNAIRERESULT', 'MK_org_evlaren_membermanager_surveyactivitymanager', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_QuestionnaireResult_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_QuestionnaireResult'),
('MPR_QuestionnaireResult_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_QuestionnaireResult'),
('MPR_QuestionnaireResult_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_QuestionnaireResult'),
('MPR_QuestionnaireResult_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_QuestionnaireResult'),
('MPR_QuestionnaireResult_activityName', 'activityName', 'activityName', 1, 0, 1, 0, 1, 'FACTIVITYNAME', 0, 0, NULL, 'MC_QuestionnaireResult'),
('MPR_QuestionnaireResult_answerCustomer', 'answerCustomer', 'answerCustomer', 1, 0, 1, 0, 1, 'FANSWERCUSTOMER', 0, 0, 'MR_QuestionnaireResult_answerCustomer', 'MC_QuestionnaireResult'),
('MPR_QuestionnaireResult_answerMember', 'answerMember', 'answerMember', 1, 0, 1, 0, 1, 'FANSWERMEMBER', 0, 0, 'MR_QuestionnaireResult_answerMember', 'MC_QuestionnaireResult'),
('MPR_QuestionnaireResult_answerOther', 'answerOther', 'answerOther', 1, 0, 1, 0, 1, 'FANSWEROTHER', 0, 0, NULL, 'MC_QuestionnaireResult'),
('MPR_QuestionnaireResult_answerProvider', 'answerProvider', 'answerProvider', 1, 0, 1, 0, 1, 'FANSWERPROVIDER', 0, 0, 'MR_QuestionnaireResult_answerProvider', 'MC_QuestionnaireResult'),
('MPR_QuestionnaireResult_answerSaleOpporunity', 'answerSaleOpporunity', 'answerSaleOpporunity', 1, 0, 1, 0, 1, 'FANSWERSALEOPPORUNITY', 0, 0, 'MR_QuestionnaireResult_answerSaleOpporunity', 'MC_QuestionnaireResult'),
('MPR_QuestionnaireResult_answerStaff', 'answerStaff', 'answerStaff', 1, 0, 1, 0, 1, 'FANSWERSTAFF', 0, 0, 'MR_QuestionnaireResult_answerStaff', 'MC_QuestionnaireResult'),
('MPR_QuestionnaireResult_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_QuestionnaireResult_attachments', 'MC_QuestionnaireResult'),
('MPR_QuestionnaireResult_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_QuestionnaireResult_gestor', 'MC_QuestionnaireResult'),
('MPR_QuestionnaireResult_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_QuestionnaireResult'),
('MPR_QuestionnaireResult_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_QuestionnaireResult_project', 'MC_QuestionnaireResult'),
('MPR_QuestionnaireResult_questionnaire', 'questionnaire', 'questionnaire', 1, 0, 1, 0, 1, 'FQUESTIONNAIRE', 0, 0, 'MR_QuestionnaireResult_questionnaire', 'MC_QuestionnaireResult'),
('MPR_QuestionnaireResult_questionnaireActivity', 'questionnaireActivity', 'questionnaireActivity', 1, 0, 1, 0, 1, 'FQUESTIONNAIREACTIVITY', 0, 0, 'MR_QuestionnaireResult_questionnaireActivity', 'MC_QuestionnaireResult'),
('MPR_QuestionnaireResult_questionnaireObjectType', 'questionnaireObjectType', 'questionnaireObjectType', 1, 0, 1, 0, 1, 'FQUESTIONNAIREOBJECTTYPE', 0, 0, NULL, 'MC_QuestionnaireResult'),
('MPR_QuestionnaireResult_questionnaireResultLine', 'questionnaireResultLine', 'questionnaireResultLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_QuestionnaireResult_questionnaireResultLine', 'MC_QuestionnaireResult'),
('MPR_QuestionnaireResult_releaseDate', 'releaseDate', 'releaseDate', 1, 0, 1, 0, 1, 'FRELEASEDATE', 0, 0, NULL, 'MC_QuestionnaireResult'),
('MPR_QuestionnaireResult_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_QuestionnaireResult'),
('MPR_QuestionnaireResult_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_QuestionnaireResult'),
('MPR_QuestionnaireResult_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_QuestionnaireResult'),
('MPR_QuestionnaireResult_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_QuestionnaireResult'),
('MPR_QuestionnaireResult_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_QuestionnaireResult'),
('MPR_QuestionnaireResult_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_QuestionnaireResult'),
('MPR_QuestionnaireResult_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_QuestionnaireResult'),
('MPR_QuestionnaireResult_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_QuestionnaireResult'),
('MPR_QuestionnaireResult_yunkeCustomerId', 'yunkeCustomerId', 'yunkeCustomerId', 1, 0, 1, 0, 1, 'FYUNKECUSTOMERID', 0, 0, NULL, 'MC_QuestionnaireResult'),
('MPR_QuestionnaireResult_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_QuestionnaireResult_creator', 'MC_QuestionnaireResult'),
('MPR_QuestionnaireResult_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_QuestionnaireResult_company', 'MC_QuestionnaireResult');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_Questionnaire', 'Questionnaire', 'Questionnaire', 'org.evlaren.membermanager.surveyactivitymanager', 'TQUESTIONNAIRE', 'MK_org_evlaren_membermanager_surveyactivitymanager', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_Questionnaire_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_Questionnaire'),
('MPR_Questionnaire_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_Questionnaire'),
('MPR_Questionnaire_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_Questionnaire'),
('MPR_Questionnaire_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_Questionnaire'),
('MPR_Questionnaire_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_Questionnaire_attachments', 'MC_Questionnaire'),
('MPR_Questionnaire_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_Questionnaire_gestor', 'MC_Questionnaire'),
('MPR_Questionnaire_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_Questionnaire'),
('MPR_Questionnaire_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_Questionnaire'),
('MPR_Questionnaire_questionnairType', 'questionnairType', 'questionnairType', 1, 0, 1, 0, 1, 'FQUESTIONNAIRTYPE', 0, 0, 'MR_Questionnaire_questionnairType', 'MC_Questionnaire'),
('MPR_Questionnaire_questionnaireLine', 'questionnaireLine', 'questionnaireLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_Questionnaire_questionnaireLine', 'MC_Questionnaire'),
('MPR_Questionnaire_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_Questionnaire'),
('MPR_Questionnaire_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_Questionnaire'),
('MPR_Questionnaire_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_Questionnaire'),
('MPR_Questionnaire_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_Questionnaire'),
('MPR_Questionnaire_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_Questionnaire'),
('MPR_Questionnaire_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_Questionnaire'),
('MPR_Questionnaire_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_Questionnaire'),
('MPR_Questionnaire_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_Questionnaire'),
('MPR_Questionnaire_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_Questionnaire_creator', 'MC_Questionnaire'),
('MPR_Questionnaire_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_Questionnaire_company', 'MC_Questionnaire');
-- date and date-time properties (mapped type date / timestamp): their data type and format
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_date', FFORMAT = 'yyyy-MM-dd' WHERE FOID IN (
'MPR_MemberActivityFeedBackLine_versionDate', 'MPR_MemberActivityFeedBack_realActivityDate', 'MPR_MemberActivityFeedBack_voucherDate', 'MPR_MemberActivityLine_versionDate', 'MPR_MemberActivity_planActivityDate', 'MPR_MemberActivity_realAcDate',
'MPR_MemberActivity_registerTime', 'MPR_MemberActivity_voucherDate', 'MPR_MemberPointClean_voucherDate', 'MPR_MemberPointsAward_awardDate', 'MPR_MemberPointsAward_voucherDate', 'MPR_MemberPointsUse_deductDate',
'MPR_MemberPointsUse_voucherDate', 'MPR_MemberChange_changeDate', 'MPR_MemberChange_voucherDate', 'MPR_MembershipContactLine_birthday', 'MPR_Membership_birthday', 'MPR_Membership_menberDate',
'MPR_Membership_spouseBirthDay', 'MPR_Membership_voucherDate', 'MPR_QuestionnaireActivityLine_versionDate', 'MPR_QuestionnaireActivity_closeDate', 'MPR_QuestionnaireActivity_releaseDate', 'MPR_QuestionnaireActivity_voucherDate',
'MPR_QuestionnaireEditor_voucherDate', 'MPR_QuestionnaireResult_releaseDate', 'MPR_QuestionnaireResult_voucherDate', 'MPR_Questionnaire_voucherDate');
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_timestamp', FFORMAT = 'yyyy-MM-dd HH:mm:ss' WHERE FOID IN (
'MPR_MemberActivityFeedBackLine_createTime', 'MPR_MemberActivityFeedBackLine_lastUpdTime', 'MPR_MemberActivityFeedBackLine_completeTime', 'MPR_MemberActivityFeedBack_createTime', 'MPR_MemberActivityFeedBack_lastUpdTime', 'MPR_MemberActivityJoins_createTime',
'MPR_MemberActivityJoins_lastUpdTime', 'MPR_MemberActivityLine_createTime', 'MPR_MemberActivityLine_lastUpdTime', 'MPR_MemberActivityLine_completeTime', 'MPR_MemberActivity_createTime', 'MPR_MemberActivity_lastUpdTime',
'MPR_IntegralRewardType_createTime', 'MPR_IntegralRewardType_lastUpdTime', 'MPR_IntegralUseType_createTime', 'MPR_IntegralUseType_lastUpdTime', 'MPR_MemberExitReason_createTime', 'MPR_MemberExitReason_lastUpdTime',
'MPR_MemberGift_createTime', 'MPR_MemberGift_lastUpdTime', 'MPR_MemberLevel_createTime', 'MPR_MemberLevel_lastUpdTime', 'MPR_MemberManageParamLine_createTime', 'MPR_MemberManageParamLine_lastUpdTime',
'MPR_MemberManageParam_createTime', 'MPR_MemberManageParam_lastUpdTime', 'MPR_MemberPointCleanReason_createTime', 'MPR_MemberPointCleanReason_lastUpdTime', 'MPR_QuestionnaireType_createTime', 'MPR_QuestionnaireType_lastUpdTime',
'MPR_MemberPointCleanLine_createTime', 'MPR_MemberPointCleanLine_lastUpdTime', 'MPR_MemberPointClean_createTime', 'MPR_MemberPointClean_lastUpdTime', 'MPR_MemberPointsAwardLine_createTime', 'MPR_MemberPointsAwardLine_lastUpdTime',
'MPR_MemberPointsAward_createTime', 'MPR_MemberPointsAward_lastUpdTime', 'MPR_MemberPointsUseLine_createTime', 'MPR_MemberPointsUseLine_lastUpdTime', 'MPR_MemberPointsUse_createTime', 'MPR_MemberPointsUse_lastUpdTime',
'MPR_MemberChangeLine_createTime', 'MPR_MemberChangeLine_lastUpdTime', 'MPR_MemberChange_createTime', 'MPR_MemberChange_lastUpdTime', 'MPR_MembershipContactLine_createTime', 'MPR_MembershipContactLine_lastUpdTime',
'MPR_MembershipLine_createTime', 'MPR_MembershipLine_lastUpdTime', 'MPR_Membership_createTime', 'MPR_Membership_lastUpdTime', 'MPR_Membership_exitDate', 'MPR_QuestionnaireActivityLine_createTime',
'MPR_QuestionnaireActivityLine_lastUpdTime', 'MPR_QuestionnaireActivityLine_completeTime', 'MPR_QuestionnaireActivity_createTime', 'MPR_QuestionnaireActivity_lastUpdTime', 'MPR_QuestionnaireAnswerLine_createTime', 'MPR_QuestionnaireAnswerLine_lastUpdTime',
'MPR_QuestionnaireAnswer_createTime', 'MPR_QuestionnaireAnswer_lastUpdTime', 'MPR_QuestionnaireEditorLine_createTime', 'MPR_QuestionnaireEditorLine_lastUpdTime', 'MPR_QuestionnaireEditor_createTime', 'MPR_QuestionnaireEditor_lastUpdTime',
'MPR_QuestionnaireLine_createTime', 'MPR_QuestionnaireLine_lastUpdTime', 'MPR_QuestionnaireResultLine_createTime', 'MPR_QuestionnaireResultLine_lastUpdTime', 'MPR_QuestionnaireResult_createTime', 'MPR_QuestionnaireResult_lastUpdTime',
'MPR_Questionnaire_createTime', 'MPR_Questionnaire_lastUpdTime');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MemberActivityFeedBackLine_parent', 1, 1, 'MC_MemberActivityFeedBack', 'MPR_MemberActivityFeedBack_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MemberActivityFeedBackLine_voucher', 1, 1, NULL, NULL);
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MemberActivityFeedBackLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MemberActivityFeedBackLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MemberActivityFeedBack_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MemberActivityFeedBack_contract', 1, 1, 'MC_Contract', 'MPR_Contract_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MemberActivityFeedBack_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MemberActivityFeedBack_memberActivity', 1, 1, 'MC_MemberActivity', 'MPR_MemberActivity_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MemberActivityFeedBack_memberActivityFeedBackLine', 2, 2, 'MC_MemberActivityFeedBackLine', 'MPR_MemberActivityFeedBackLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MemberActivityFeedBack_memberActivityJoins', 2, 2, 'MC_MemberActivityJoins', 'MPR_MemberActivityJoins_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MemberActivityFeedBack_organizer', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MemberActivityFeedBack_organizerDept', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MemberActivityFeedBack_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MemberActivityFeedBack_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MemberActivityJoins_member', 1, 1, 'MC_Membership', 'MPR_Membership_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MemberActivityJoins_parent', 1, 1, 'MC_MemberActivityFeedBack', 'MPR_MemberActivityFeedBack_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MemberActivityJoins_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MemberActivityJoins_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MemberActivityLine_parent', 1, 1, 'MC_MemberActivity', 'MPR_MemberActivity_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MemberActivityLine_voucher', 1, 1, NULL, NULL);
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MemberActivityLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MemberActivityLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MemberActivity_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MemberActivity_contract', 1, 1, 'MC_Contract', 'MPR_Contract_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MemberActivity_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MemberActivity_memberActivityLine', 2, 2, 'MC_MemberActivityLine', 'MPR_MemberActivityLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MemberActivity_organizer', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MemberActivity_organizerDept', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MemberActivity_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MemberActivity_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_IntegralRewardType_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_IntegralRewardType_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_IntegralUseType_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_IntegralUseType_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MemberExitReason_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MemberExitReason_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MemberGift_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MemberGift_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MemberLevel_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MemberLevel_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MemberManageParamLine_memberLevel', 1, 1, 'MC_MemberLevel', 'MPR_MemberLevel_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MemberManageParamLine_parent', 1, 1, 'MC_MemberManageParam', 'MPR_MemberManageParam_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MemberManageParamLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MemberManageParamLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MemberManageParam_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MemberManageParam_memberLevel', 1, 1, 'MC_MemberLevel', 'MPR_MemberLevel_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MemberManageParam_memberManageParamLine', 2, 2, 'MC_MemberManageParamLine', 'MPR_MemberManageParamLine_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MemberManageParam_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MemberManageParam_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MemberPointCleanReason_useType', 1, 1, 'MC_IntegralUseType', 'MPR_IntegralUseType_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MemberPointCleanReason_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MemberPointCleanReason_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_QuestionnaireType_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_QuestionnaireType_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MemberPointCleanLine_membership', 1, 1, 'MC_Membership', 'MPR_Membership_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MemberPointCleanLine_parent', 1, 1, 'MC_MemberPointClean', 'MPR_MemberPointClean_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MemberPointCleanLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MemberPointCleanLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MemberPointClean_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MemberPointClean_cleanType', 1, 1, 'MC_MemberPointCleanReason', 'MPR_MemberPointCleanReason_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MemberPointClean_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MemberPointClean_memberPointCleanLine', 2, 2, 'MC_MemberPointCleanLine', 'MPR_MemberPointCleanLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MemberPointClean_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MemberPointClean_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MemberPointsAwardLine_parent', 1, 1, 'MC_MemberPointsAward', 'MPR_MemberPointsAward_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MemberPointsAwardLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MemberPointsAwardLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MemberPointsAward_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MemberPointsAward_awardType', 1, 1, 'MC_IntegralRewardType', 'MPR_IntegralRewardType_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MemberPointsAward_awarder', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MemberPointsAward_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MemberPointsAward_memberPointsAwardLine', 2, 2, 'MC_MemberPointsAwardLine', 'MPR_MemberPointsAwardLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MemberPointsAward_membership', 1, 1, 'MC_Membership', 'MPR_Membership_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MemberPointsAward_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MemberPointsAward_roomNum', 1, 1, 'MC_Room', 'MPR_Room_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MemberPointsAward_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MemberPointsAward_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MemberPointsUseLine_parent', 1, 1, 'MC_MemberPointsUse', 'MPR_MemberPointsUse_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MemberPointsUseLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MemberPointsUseLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MemberPointsUse_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MemberPointsUse_deductor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MemberPointsUse_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MemberPointsUse_memberPointsUseLine', 2, 2, 'MC_MemberPointsUseLine', 'MPR_MemberPointsUseLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MemberPointsUse_menbership', 1, 1, 'MC_Membership', 'MPR_Membership_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MemberPointsUse_pointsUseType', 1, 1, 'MC_IntegralUseType', 'MPR_IntegralUseType_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MemberPointsUse_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MemberPointsUse_roomNum', 1, 1, 'MC_Room', 'MPR_Room_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MemberPointsUse_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MemberPointsUse_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MemberChangeLine_parent', 1, 1, 'MC_MemberChange', 'MPR_MemberChange_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MemberChangeLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MemberChangeLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MemberChange_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MemberChange_exitReason', 1, 1, 'MC_MemberExitReason', 'MPR_MemberExitReason_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MemberChange_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MemberChange_memberChangeLine', 2, 2, 'MC_MemberChangeLine', 'MPR_MemberChangeLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MemberChange_membership', 1, 1, 'MC_Membership', 'MPR_Membership_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MemberChange_newLevel', 1, 1, 'MC_MemberLevel', 'MPR_MemberLevel_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MemberChange_oldLevel', 1, 1, 'MC_MemberLevel', 'MPR_MemberLevel_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MemberChange_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MemberChange_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MembershipContactLine_certificateType', 1, 1, 'MC_CertificateType', 'MPR_CertificateType_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MembershipContactLine_parent', 1, 1, 'MC_Membership', 'MPR_Membership_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MembershipContactLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MembershipContactLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MembershipLine_parent', 1, 1, 'MC_Membership', 'MPR_Membership_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MembershipLine_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MembershipLine_room', 1, 1, 'MC_Room', 'MPR_Room_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MembershipLine_saleVoucher', 1, 1, 'MC_SubscribeV', 'MPR_SubscribeV_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MembershipLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MembershipLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Membership_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Membership_certificateType', 1, 1, 'MC_CertificateType', 'MPR_CertificateType_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Membership_customer', 1, 1, 'MC_Customer', 'MPR_Customer_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Membership_customerCategory', 1, 1, 'MC_CustomerCategory', 'MPR_CustomerCategory_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Membership_domicile', 1, 1, 'MC_Residence', 'MPR_Residence_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Membership_dstrict', 1, 1, 'MC_IntentionRegion', 'MPR_IntentionRegion_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Membership_educationLevel', 1, 1, 'MC_EducationLevel', 'MPR_EducationLevel_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Membership_exitReason', 1, 1, 'MC_MemberExitReason', 'MPR_MemberExitReason_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Membership_familyStructure', 1, 1, 'MC_FamilyStructure', 'MPR_FamilyStructure_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Membership_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Membership_hobby', 1, 1, 'MC_Hobby', 'MPR_Hobby_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Membership_housePurpose', 1, 1, 'MC_HousePurpose', 'MPR_HousePurpose_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Membership_incomeLevel', 1, 1, 'MC_IncomeLevel', 'MPR_IncomeLevel_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Membership_industry', 1, 1, 'MC_Industry', 'MPR_Industry_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Membership_intentionAmount', 1, 1, 'MC_IntentionAmount', 'MPR_IntentionAmount_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Membership_intentionArea', 1, 1, 'MC_IntentionArea', 'MPR_IntentionArea_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Membership_investmentScope', 1, 1, 'MC_InvestmentScope', 'MPR_InvestmentScope_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Membership_membershipContactLine', 2, 2, 'MC_MembershipContactLine', 'MPR_MembershipContactLine_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Membership_membershipLine', 2, 2, 'MC_MembershipLine', 'MPR_MembershipLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Membership_menberLevel', 1, 1, 'MC_MemberLevel', 'MPR_MemberLevel_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Membership_nation', 1, 1, 'MC_Nation', 'MPR_Nation_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Membership_nationality', 1, 1, 'MC_Country', 'MPR_Country_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Membership_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Membership_spouseCertificateType', 1, 1, 'MC_CertificateType', 'MPR_CertificateType_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Membership_spouseHobby', 1, 1, 'MC_Hobby', 'MPR_Hobby_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Membership_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Membership_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_QuestionnaireActivityLine_parent', 1, 1, 'MC_QuestionnaireActivity', 'MPR_QuestionnaireActivity_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_QuestionnaireActivityLine_voucher', 1, 1, NULL, NULL);
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_QuestionnaireActivityLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_QuestionnaireActivityLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_QuestionnaireActivity_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_QuestionnaireActivity_closePeople', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_QuestionnaireActivity_contract', 1, 1, 'MC_Contract', 'MPR_Contract_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_QuestionnaireActivity_department', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_QuestionnaireActivity_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_QuestionnaireActivity_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_QuestionnaireActivity_questionnaire', 1, 1, 'MC_Questionnaire', 'MPR_Questionnaire_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_QuestionnaireActivity_questionnaireActivityLine', 2, 2, 'MC_QuestionnaireActivityLine', 'MPR_QuestionnaireActivityLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_QuestionnaireActivity_questionnaireType', 1, 1, 'MC_QuestionnaireType', 'MPR_QuestionnaireType_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_QuestionnaireActivity_startPeople', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_QuestionnaireActivity_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_QuestionnaireActivity_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_QuestionnaireAnswerLine_parent', 1, 1, 'MC_QuestionnaireEditorLine', 'MPR_QuestionnaireEditorLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_QuestionnaireAnswerLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_QuestionnaireAnswerLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_QuestionnaireAnswer_parent', 1, 1, 'MC_QuestionnaireLine', 'MPR_QuestionnaireLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_QuestionnaireAnswer_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_QuestionnaireAnswer_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_QuestionnaireEditorLine_parent', 1, 1, 'MC_QuestionnaireEditor', 'MPR_QuestionnaireEditor_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_QuestionnaireEditorLine_questionnaireAnswerLine', 2, 2, 'MC_QuestionnaireAnswerLine', 'MPR_QuestionnaireAnswerLine_code');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_QuestionnaireEditorLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_QuestionnaireEditorLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_QuestionnaireEditor_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_QuestionnaireEditor_department', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_QuestionnaireEditor_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_QuestionnaireEditor_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_QuestionnaireEditor_questionnaire', 1, 1, 'MC_Questionnaire', 'MPR_Questionnaire_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_QuestionnaireEditor_questionnaireEditorLine', 2, 2, 'MC_QuestionnaireEditorLine', 'MPR_QuestionnaireEditorLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_QuestionnaireEditor_responsePerson', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_QuestionnaireEditor_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_QuestionnaireEditor_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_QuestionnaireLine_parent', 1, 1, 'MC_Questionnaire', 'MPR_Questionnaire_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_QuestionnaireLine_questionnaireAnswer', 2, 2, 'MC_QuestionnaireAnswer', 'MPR_QuestionnaireAnswer_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_QuestionnaireLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_QuestionnaireLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_QuestionnaireResultLine_answer', 1, 1, 'MC_QuestionnaireAnswer', 'MPR_QuestionnaireAnswer_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_QuestionnaireResultLine_parent', 1, 1, 'MC_QuestionnaireResult', 'MPR_QuestionnaireResult_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_QuestionnaireResultLine_question', 1, 1, 'MC_QuestionnaireLine', 'MPR_QuestionnaireLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_QuestionnaireResultLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_QuestionnaireResultLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_QuestionnaireResult_answerCustomer', 1, 1, 'MC_Customer', 'MPR_Customer_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_QuestionnaireResult_answerMember', 1, 1, 'MC_Membership', 'MPR_Membership_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_QuestionnaireResult_answerProvider', 1, 1, 'MC_Customer', 'MPR_Customer_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_QuestionnaireResult_answerSaleOpporunity', 1, 1, 'MC_SaleOpporunity', 'MPR_SaleOpporunity_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_QuestionnaireResult_answerStaff', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_QuestionnaireResult_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_QuestionnaireResult_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_QuestionnaireResult_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_QuestionnaireResult_questionnaire', 1, 1, 'MC_Questionnaire', 'MPR_Questionnaire_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_QuestionnaireResult_questionnaireActivity', 1, 1, 'MC_QuestionnaireActivity', 'MPR_QuestionnaireActivity_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_QuestionnaireResult_questionnaireResultLine', 2, 2, 'MC_QuestionnaireResultLine', 'MPR_QuestionnaireResultLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_QuestionnaireResult_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_QuestionnaireResult_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Questionnaire_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Questionnaire_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Questionnaire_questionnairType', 1, 1, 'MC_QuestionnaireType', 'MPR_QuestionnaireType_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Questionnaire_questionnaireLine', 2, 2, 'MC_QuestionnaireLine', 'MPR_QuestionnaireLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Questionnaire_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Questionnaire_company', 1, 1, 'MC_Company', 'MPR_Company_name');
-- plain properties (a column, no relation) typed as their mapping gives them: string the String type with its column's length
-- (BfpDomain.checkProperty holds a value to it), integer, short and long Integer, big_decimal, double and float Decimal with
-- the column's length and scale, boolean the shared Boolean type; the Excel import sets a cell only on a property with a data type
-- (DataTransferDomain.copy)
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_Boolean' WHERE FOID IN (
'MPR_IntegralRewardType_purchaseAward', 'MPR_IntegralUseType_purchaseUse', 'MPR_MemberActivityLine_filing',
'MPR_MemberActivityLine_upload', 'MPR_MemberManageParam_editMemberNo', 'MPR_MemberManageParam_enableSale',
'MPR_MemberManageParam_memberLevelRule', 'MPR_QuestionnaireActivityLine_filing', 'MPR_QuestionnaireActivityLine_upload',
'MPR_QuestionnaireActivity_anonymity', 'MPR_QuestionnaireActivity_closed', 'MPR_QuestionnaireAnswer_textAnswer',
'MPR_QuestionnaireType_satisfaction');
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_Decimal', FLENGTH = 28, FSCALE = 10 WHERE FOID IN (
'MPR_IntegralRewardType_awardPoint', 'MPR_IntegralUseType_usePoint', 'MPR_MemberActivityJoins_usedQty',
'MPR_MemberChangeLine_usedQty', 'MPR_MemberGift_maxPoint', 'MPR_MemberGift_minPoint', 'MPR_MemberGift_point',
'MPR_MemberPointCleanLine_effectivePoints', 'MPR_MemberPointCleanLine_totalPoints', 'MPR_MemberPointCleanLine_usedPoints',
'MPR_MemberPointCleanLine_usedQty', 'MPR_MemberPointsAwardLine_usedQty', 'MPR_MemberPointsAward_awardPoints',
'MPR_MemberPointsUseLine_usedQty', 'MPR_MemberPointsUse_deductPoints', 'MPR_MembershipContactLine_usedQty',
'MPR_MembershipLine_usedQty', 'MPR_Membership_effectivePoints', 'MPR_Membership_joinPoints', 'MPR_Membership_totalPoints',
'MPR_Membership_usedPoints', 'MPR_QuestionnaireAnswerLine_checkRate', 'MPR_QuestionnaireAnswerLine_usedQty',
'MPR_QuestionnaireAnswer_usedQty', 'MPR_QuestionnaireEditorLine_usedQty', 'MPR_QuestionnaireEditor_partRate',
'MPR_QuestionnaireLine_usedQty', 'MPR_QuestionnaireResultLine_usedQty');
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_Integer' WHERE FOID IN (
'MPR_IntegralRewardType_status', 'MPR_IntegralUseType_status', 'MPR_MemberActivityFeedBackLine_fileSize',
'MPR_MemberActivityFeedBackLine_index', 'MPR_MemberActivityFeedBackLine_status', 'MPR_MemberActivityFeedBackLine_voucherCode',
'MPR_MemberActivityFeedBack_realAttendNum', 'MPR_MemberActivityFeedBack_status', 'MPR_MemberActivityFeedBack_vocherSource',
'MPR_MemberActivityJoins_awardPoints', 'MPR_MemberActivityJoins_index', 'MPR_MemberActivityJoins_status',
'MPR_MemberActivityLine_fileSize', 'MPR_MemberActivityLine_index', 'MPR_MemberActivityLine_status',
'MPR_MemberActivityLine_voucherCode', 'MPR_MemberActivity_awardPoints', 'MPR_MemberActivity_expectNum',
'MPR_MemberActivity_status', 'MPR_MemberActivity_vocherSource', 'MPR_MemberChangeLine_index', 'MPR_MemberChangeLine_status',
'MPR_MemberChange_changeType', 'MPR_MemberChange_newStatus', 'MPR_MemberChange_oldStatus', 'MPR_MemberChange_status',
'MPR_MemberChange_vocherSource', 'MPR_MemberExitReason_status', 'MPR_MemberGift_status', 'MPR_MemberLevel_status',
'MPR_MemberManageParamLine_index', 'MPR_MemberManageParamLine_status', 'MPR_MemberManageParam_status',
'MPR_MemberPointCleanLine_index', 'MPR_MemberPointCleanLine_status', 'MPR_MemberPointCleanReason_status',
'MPR_MemberPointClean_status', 'MPR_MemberPointClean_vocherSource', 'MPR_MemberPointsAwardLine_index',
'MPR_MemberPointsAwardLine_status', 'MPR_MemberPointsAward_status', 'MPR_MemberPointsAward_vocherSource',
'MPR_MemberPointsUseLine_index', 'MPR_MemberPointsUseLine_status', 'MPR_MemberPointsUse_status',
'MPR_MemberPointsUse_vocherSource', 'MPR_MembershipContactLine_index', 'MPR_MembershipContactLine_relation',
'MPR_MembershipContactLine_sex', 'MPR_MembershipContactLine_status', 'MPR_MembershipLine_index', 'MPR_MembershipLine_status',
'MPR_Membership_maritalStatus', 'MPR_Membership_memberStatus', 'MPR_Membership_sex', 'MPR_Membership_signCnt',
'MPR_Membership_status', 'MPR_Membership_vocherSource', 'MPR_QuestionnaireActivityLine_fileSize',
'MPR_QuestionnaireActivityLine_index', 'MPR_QuestionnaireActivityLine_status', 'MPR_QuestionnaireActivityLine_voucherCode',
'MPR_QuestionnaireActivity_issueNumber', 'MPR_QuestionnaireActivity_recorverNumber', 'MPR_QuestionnaireActivity_respondentType',
'MPR_QuestionnaireActivity_status', 'MPR_QuestionnaireActivity_vocherSource', 'MPR_QuestionnaireAnswerLine_checkNum',
'MPR_QuestionnaireAnswerLine_index', 'MPR_QuestionnaireAnswerLine_status', 'MPR_QuestionnaireAnswer_index',
'MPR_QuestionnaireAnswer_satisfactionMark', 'MPR_QuestionnaireAnswer_status', 'MPR_QuestionnaireAnswer_weight',
'MPR_QuestionnaireEditorLine_index', 'MPR_QuestionnaireEditorLine_selectType', 'MPR_QuestionnaireEditorLine_status',
'MPR_QuestionnaireEditor_issueNum', 'MPR_QuestionnaireEditor_recyclNum', 'MPR_QuestionnaireEditor_status',
'MPR_QuestionnaireEditor_vocherSource', 'MPR_QuestionnaireLine_index', 'MPR_QuestionnaireLine_selectType',
'MPR_QuestionnaireLine_status', 'MPR_QuestionnaireLine_weight', 'MPR_QuestionnaireResultLine_index',
'MPR_QuestionnaireResultLine_status', 'MPR_QuestionnaireResult_questionnaireObjectType', 'MPR_QuestionnaireResult_status',
'MPR_QuestionnaireResult_vocherSource', 'MPR_QuestionnaireType_quesType', 'MPR_QuestionnaireType_status',
'MPR_Questionnaire_status', 'MPR_Questionnaire_vocherSource');
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_String', FLENGTH = 2000 WHERE FOID IN (
'MPR_IntegralRewardType_calculFormula', 'MPR_IntegralRewardType_code', 'MPR_IntegralRewardType_englishName',
'MPR_IntegralRewardType_name', 'MPR_IntegralRewardType_remark', 'MPR_IntegralUseType_code', 'MPR_IntegralUseType_englishName',
'MPR_IntegralUseType_name', 'MPR_IntegralUseType_remark', 'MPR_MemberActivityFeedBackLine_activitycode',
'MPR_MemberActivityFeedBackLine_auditMan', 'MPR_MemberActivityFeedBackLine_auditOrg', 'MPR_MemberActivityFeedBackLine_directory',
'MPR_MemberActivityFeedBackLine_documentCode', 'MPR_MemberActivityFeedBackLine_documentGrade',
'MPR_MemberActivityFeedBackLine_documentType', 'MPR_MemberActivityFeedBackLine_editOrg',
'MPR_MemberActivityFeedBackLine_fileExt', 'MPR_MemberActivityFeedBackLine_fileName', 'MPR_MemberActivityFeedBackLine_ftp',
'MPR_MemberActivityFeedBackLine_gestorName', 'MPR_MemberActivityFeedBackLine_md5', 'MPR_MemberActivityFeedBackLine_realName',
'MPR_MemberActivityFeedBackLine_relClassCode', 'MPR_MemberActivityFeedBackLine_relOid', 'MPR_MemberActivityFeedBackLine_remark',
'MPR_MemberActivityFeedBackLine_source', 'MPR_MemberActivityFeedBackLine_srcDoc', 'MPR_MemberActivityFeedBackLine_stockTime',
'MPR_MemberActivityFeedBackLine_tabName', 'MPR_MemberActivityFeedBack_handler', 'MPR_MemberActivityFeedBack_hostUnit',
'MPR_MemberActivityFeedBack_linkMan', 'MPR_MemberActivityFeedBack_linkTel', 'MPR_MemberActivityFeedBack_mobileTel',
'MPR_MemberActivityFeedBack_remark', 'MPR_MemberActivityFeedBack_srcMActivityOid', 'MPR_MemberActivityFeedBack_srcMClassOid',
'MPR_MemberActivityFeedBack_srcVoucherID', 'MPR_MemberActivityFeedBack_srcVoucherOid', 'MPR_MemberActivityFeedBack_voucherID',
'MPR_MemberActivityJoins_memberId', 'MPR_MemberActivityJoins_memberLeve', 'MPR_MemberActivityJoins_memberName',
'MPR_MemberActivityJoins_remark', 'MPR_MemberActivityJoins_srcVoucherLineOid', 'MPR_MemberActivityLine_activitycode',
'MPR_MemberActivityLine_auditMan', 'MPR_MemberActivityLine_auditOrg', 'MPR_MemberActivityLine_directory',
'MPR_MemberActivityLine_documentCode', 'MPR_MemberActivityLine_documentGrade', 'MPR_MemberActivityLine_documentType',
'MPR_MemberActivityLine_editOrg', 'MPR_MemberActivityLine_fileExt', 'MPR_MemberActivityLine_fileName',
'MPR_MemberActivityLine_ftp', 'MPR_MemberActivityLine_gestorName', 'MPR_MemberActivityLine_md5',
'MPR_MemberActivityLine_realName', 'MPR_MemberActivityLine_relClassCode', 'MPR_MemberActivityLine_relOid',
'MPR_MemberActivityLine_remark', 'MPR_MemberActivityLine_source', 'MPR_MemberActivityLine_srcDoc',
'MPR_MemberActivityLine_stockTime', 'MPR_MemberActivityLine_tabName', 'MPR_MemberActivity_activityAddress',
'MPR_MemberActivity_activityAword', 'MPR_MemberActivity_activityName', 'MPR_MemberActivity_handler',
'MPR_MemberActivity_hostUnit', 'MPR_MemberActivity_linkMan', 'MPR_MemberActivity_linkTel', 'MPR_MemberActivity_mobileTel',
'MPR_MemberActivity_remark', 'MPR_MemberActivity_srcMActivityOid', 'MPR_MemberActivity_srcMClassOid',
'MPR_MemberActivity_srcVoucherID', 'MPR_MemberActivity_srcVoucherOid', 'MPR_MemberActivity_voucherID',
'MPR_MemberChangeLine_srcVoucherLineOid', 'MPR_MemberChange_handler', 'MPR_MemberChange_newId', 'MPR_MemberChange_oldId',
'MPR_MemberChange_remark', 'MPR_MemberChange_srcMActivityOid', 'MPR_MemberChange_srcMClassOid', 'MPR_MemberChange_srcVoucherID',
'MPR_MemberChange_srcVoucherOid', 'MPR_MemberChange_voucherID', 'MPR_MemberExitReason_code', 'MPR_MemberExitReason_englishName',
'MPR_MemberExitReason_name', 'MPR_MemberExitReason_remark', 'MPR_MemberGift_code', 'MPR_MemberGift_englishName',
'MPR_MemberGift_name', 'MPR_MemberGift_remark', 'MPR_MemberLevel_code', 'MPR_MemberLevel_englishName', 'MPR_MemberLevel_name',
'MPR_MemberLevel_remark', 'MPR_MemberManageParamLine_calculFormula', 'MPR_MemberManageParamLine_calculFormula_name',
'MPR_MemberManageParamLine_name', 'MPR_MemberManageParam_code', 'MPR_MemberManageParam_englishName',
'MPR_MemberManageParam_giftModel', 'MPR_MemberManageParam_name', 'MPR_MemberManageParam_remark',
'MPR_MemberManageParam_toMemberPoint', 'MPR_MemberManageParam_toMembership', 'MPR_MemberPointCleanLine_memberNo',
'MPR_MemberPointCleanLine_remark', 'MPR_MemberPointCleanLine_srcVoucherLineOid', 'MPR_MemberPointCleanReason_code',
'MPR_MemberPointCleanReason_englishName', 'MPR_MemberPointCleanReason_name', 'MPR_MemberPointCleanReason_remark',
'MPR_MemberPointClean_handler', 'MPR_MemberPointClean_remark', 'MPR_MemberPointClean_srcMActivityOid',
'MPR_MemberPointClean_srcMClassOid', 'MPR_MemberPointClean_srcVoucherID', 'MPR_MemberPointClean_srcVoucherOid',
'MPR_MemberPointClean_voucherID', 'MPR_MemberPointsAwardLine_srcVoucherLineOid', 'MPR_MemberPointsAward_handler',
'MPR_MemberPointsAward_remark', 'MPR_MemberPointsAward_srcMActivityOid', 'MPR_MemberPointsAward_srcMClassOid',
'MPR_MemberPointsAward_srcVoucherID', 'MPR_MemberPointsAward_srcVoucherOid', 'MPR_MemberPointsAward_voucherID',
'MPR_MemberPointsUseLine_srcVoucherLineOid', 'MPR_MemberPointsUse_handler', 'MPR_MemberPointsUse_remark',
'MPR_MemberPointsUse_srcMActivityOid', 'MPR_MemberPointsUse_srcMClassOid', 'MPR_MemberPointsUse_srcVoucherID',
'MPR_MemberPointsUse_srcVoucherOid', 'MPR_MemberPointsUse_voucherID', 'MPR_MembershipContactLine_address',
'MPR_MembershipContactLine_certificate', 'MPR_MembershipContactLine_certificateAddress', 'MPR_MembershipContactLine_mobile',
'MPR_MembershipContactLine_name', 'MPR_MembershipContactLine_spareTel', 'MPR_MembershipContactLine_srcVoucherLineOid',
'MPR_MembershipLine_remark', 'MPR_MembershipLine_srcVoucherLineOid', 'MPR_Membership_address', 'MPR_Membership_certificateAddr',
'MPR_Membership_certificateNum', 'MPR_Membership_email', 'MPR_Membership_handler', 'MPR_Membership_homeTel',
'MPR_Membership_imNumber', 'MPR_Membership_menberNo', 'MPR_Membership_mobileTel', 'MPR_Membership_name',
'MPR_Membership_officeTel', 'MPR_Membership_remark', 'MPR_Membership_spouseCertificateAddress',
'MPR_Membership_spouseCertificateNum', 'MPR_Membership_spouseName', 'MPR_Membership_spouseTel', 'MPR_Membership_srcMActivityOid',
'MPR_Membership_srcMClassOid', 'MPR_Membership_srcVoucherID', 'MPR_Membership_srcVoucherOid', 'MPR_Membership_telautogram',
'MPR_Membership_voucherID', 'MPR_Membership_workAddress', 'MPR_Membership_workUnit', 'MPR_Membership_zipCode',
'MPR_QuestionnaireActivityLine_activitycode', 'MPR_QuestionnaireActivityLine_auditMan', 'MPR_QuestionnaireActivityLine_auditOrg',
'MPR_QuestionnaireActivityLine_directory', 'MPR_QuestionnaireActivityLine_documentCode',
'MPR_QuestionnaireActivityLine_documentGrade', 'MPR_QuestionnaireActivityLine_documentType',
'MPR_QuestionnaireActivityLine_editOrg', 'MPR_QuestionnaireActivityLine_fileExt', 'MPR_QuestionnaireActivityLine_fileName',
'MPR_QuestionnaireActivityLine_ftp', 'MPR_QuestionnaireActivityLine_gestorName', 'MPR_QuestionnaireActivityLine_md5',
'MPR_QuestionnaireActivityLine_realName', 'MPR_QuestionnaireActivityLine_relClassCode', 'MPR_QuestionnaireActivityLine_relOid',
'MPR_QuestionnaireActivityLine_remark', 'MPR_QuestionnaireActivityLine_source', 'MPR_QuestionnaireActivityLine_srcDoc',
'MPR_QuestionnaireActivityLine_stockTime', 'MPR_QuestionnaireActivityLine_tabName', 'MPR_QuestionnaireActivity_contractCompany',
'MPR_QuestionnaireActivity_handler', 'MPR_QuestionnaireActivity_name', 'MPR_QuestionnaireActivity_remark',
'MPR_QuestionnaireActivity_srcMActivityOid', 'MPR_QuestionnaireActivity_srcMClassOid', 'MPR_QuestionnaireActivity_srcVoucherID',
'MPR_QuestionnaireActivity_srcVoucherOid', 'MPR_QuestionnaireActivity_voucherID', 'MPR_QuestionnaireAnswerLine_checkName',
'MPR_QuestionnaireAnswerLine_code', 'MPR_QuestionnaireAnswerLine_quesAnsOid', 'MPR_QuestionnaireAnswerLine_srcVoucherLineOid',
'MPR_QuestionnaireAnswer_code', 'MPR_QuestionnaireAnswer_name', 'MPR_QuestionnaireAnswer_remark',
'MPR_QuestionnaireAnswer_srcOid', 'MPR_QuestionnaireAnswer_srcVoucherLineOid', 'MPR_QuestionnaireEditorLine_questionTitle',
'MPR_QuestionnaireEditorLine_srcVoucherLineOid', 'MPR_QuestionnaireEditor_handler', 'MPR_QuestionnaireEditor_name',
'MPR_QuestionnaireEditor_remark', 'MPR_QuestionnaireEditor_srcMActivityOid', 'MPR_QuestionnaireEditor_srcMClassOid',
'MPR_QuestionnaireEditor_srcVoucherID', 'MPR_QuestionnaireEditor_srcVoucherOid', 'MPR_QuestionnaireEditor_voucherID',
'MPR_QuestionnaireLine_questionTitle', 'MPR_QuestionnaireLine_srcOid', 'MPR_QuestionnaireLine_srcType',
'MPR_QuestionnaireLine_srcVoucherLineOid', 'MPR_QuestionnaireResultLine_srcVoucherLineOid',
'MPR_QuestionnaireResult_activityName', 'MPR_QuestionnaireResult_answerOther', 'MPR_QuestionnaireResult_handler',
'MPR_QuestionnaireResult_remark', 'MPR_QuestionnaireResult_srcMActivityOid', 'MPR_QuestionnaireResult_srcMClassOid',
'MPR_QuestionnaireResult_srcVoucherID', 'MPR_QuestionnaireResult_srcVoucherOid', 'MPR_QuestionnaireResult_voucherID',
'MPR_QuestionnaireResult_yunkeCustomerId', 'MPR_QuestionnaireType_code', 'MPR_QuestionnaireType_englishName',
'MPR_QuestionnaireType_name', 'MPR_QuestionnaireType_remark', 'MPR_Questionnaire_handler', 'MPR_Questionnaire_name',
'MPR_Questionnaire_remark', 'MPR_Questionnaire_srcMActivityOid', 'MPR_Questionnaire_srcMClassOid',
'MPR_Questionnaire_srcVoucherID', 'MPR_Questionnaire_srcVoucherOid', 'MPR_Questionnaire_voucherID');
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_String', FLENGTH = 8000 WHERE FOID IN (
'MPR_MemberActivityFeedBackLine_info', 'MPR_MemberActivityFeedBackLine_path', 'MPR_MemberActivityFeedBack_activityExplain',
'MPR_MemberActivityLine_info', 'MPR_MemberActivityLine_path', 'MPR_MemberActivity_activityContent',
'MPR_MemberPointsAward_awardExplain', 'MPR_MemberPointsUse_deductExplain', 'MPR_QuestionnaireActivityLine_info',
'MPR_QuestionnaireActivityLine_path', 'MPR_QuestionnaireEditorLine_questionContent', 'MPR_QuestionnaireLine_questionContent',
'MPR_QuestionnaireResultLine_answerText');
