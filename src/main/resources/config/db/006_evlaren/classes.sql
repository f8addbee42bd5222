-- Class metadata of 006_evlaren (run once on first start after config/db/data.sql): TMProject/TMPackage of
-- its modules, one TMClass per mapped value object (FCODE = VO name without VO, FPACKAGENAME = VO package
-- without .vo, FTABLENAME its table), a TMProperty row for each mapped property (MPR_<Code>_<property>)
-- and a TMRelation for each reference (kind 1) and detail or attachment set (kind 2) (MR_<Code>_<property>).

INSERT INTO TMPROJECT (FOID, FCODE, FNAME, FSIMPLENAME, FGENERAL) VALUES ('MP_core', 'core', 'core', 'core', 0);
INSERT INTO TMPROJECT (FOID, FCODE, FNAME, FSIMPLENAME, FGENERAL) VALUES ('MP_tob', 'tob', 'tob', 'tob', 0);
INSERT INTO TMPROJECT (FOID, FCODE, FNAME, FSIMPLENAME, FGENERAL) VALUES ('MP_workflow', 'workflow', 'workflow', 'workflow', 0);
INSERT INTO TMPACKAGE (FOID, FCODE, FNAME, FSTRUTID, FMPROJECT, FLEAF, FROOT, FVISIBLE, FORDER, FMMODELTYPECON) VALUES ('MK_org_evlaren_core', 'org.evlaren.core', 'core', '1008', 'MP_core', 1, 1, 1, 1, 1);
INSERT INTO TMPACKAGE (FOID, FCODE, FNAME, FSTRUTID, FMPROJECT, FLEAF, FROOT, FVISIBLE, FORDER, FMMODELTYPECON) VALUES ('MK_org_evlaren_tob', 'org.evlaren.tob', 'tob', '1031', 'MP_tob', 0, 1, 1, 1, 1);
INSERT INTO TMPACKAGE (FOID, FCODE, FNAME, FSTRUTID, FMPROJECT, FLEAF, FROOT, FVISIBLE, FORDER, FMMODELTYPECON) VALUES ('MK_org_evlaren_tob_teems', 'org.evlaren.tob.teems', 'teems', '10310001', 'MP_tob', 1, 0, 1, 1, 1);
INSERT INTO TMPACKAGE (FOID, FCODE, FNAME, FSTRUTID, FMPROJECT, FLEAF, FROOT, FVISIBLE, FORDER, FMMODELTYPECON) VALUES ('MK_org_evlaren_workflow', 'org.evlaren.workflow', 'workflow', '1032', 'MP_workflow', 1, 1, 1, 1, 1);
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_Attachment', 'Attachment', 'Attachment', 'org.evlaren.core', 'TATTACHMENT', 'MK_org_evlaren_core', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_Attachment_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_Attachment'),
('MPR_Attachment_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_Attachment'),
('MPR_Attachment_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_Attachment'),
('MPR_Attachment_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_Attachment'),
('MPR_Attachment_activitycode', 'activitycode', 'activitycode', 1, 0, 1, 0, 1, 'FACTIVITYCODE', 0, 0, NULL, 'MC_Attachment'),
('MPR_Attachment_auditMan', 'auditMan', 'auditMan', 1, 0, 1, 0, 1, 'FAUDITMAN', 0, 0, NULL, 'MC_Attachment'),
('MPR_Attachment_auditOrg', 'auditOrg', 'auditOrg', 1, 0, 1, 0, 1, 'FAUDITORG', 0, 0, NULL, 'MC_Attachment'),
('MPR_Attachment_completeTime', 'completeTime', 'completeTime', 1, 0, 1, 0, 1, 'FCOMPLETETIME', 0, 0, NULL, 'MC_Attachment'),
('MPR_Attachment_directory', 'directory', 'directory', 1, 0, 1, 0, 1, 'FDIRECTORY', 0, 0, NULL, 'MC_Attachment'),
('MPR_Attachment_documentCode', 'documentCode', 'documentCode', 1, 0, 1, 0, 1, 'FDOCUMENTCODE', 0, 0, NULL, 'MC_Attachment'),
('MPR_Attachment_documentGrade', 'documentGrade', 'documentGrade', 1, 0, 1, 0, 1, 'FDOCUMENTGRADE', 0, 0, NULL, 'MC_Attachment'),
('MPR_Attachment_documentType', 'documentType', 'documentType', 1, 0, 1, 0, 1, 'FDOCUMENTTYPE', 0, 0, NULL, 'MC_Attachment'),
('MPR_Attachment_editOrg', 'editOrg', 'editOrg', 1, 0, 1, 0, 1, 'FEDITORG', 0, 0, NULL, 'MC_Attachment'),
('MPR_Attachment_fileContent', 'fileContent', 'fileContent', 1, 0, 1, 0, 1, 'FFILECONTENT', 0, 0, NULL, 'MC_Attachment'),
('MPR_Attachment_fileExt', 'fileExt', 'fileExt', 1, 0, 1, 0, 1, 'FFILEEXT', 0, 0, NULL, 'MC_Attachment'),
('MPR_Attachment_fileName', 'fileName', 'fileName', 1, 0, 1, 0, 1, 'FFILENAME', 0, 0, NULL, 'MC_Attachment'),
('MPR_Attachment_fileSize', 'fileSize', 'fileSize', 1, 0, 1, 0, 1, 'FFILESIZE', 0, 0, NULL, 'MC_Attachment'),
('MPR_Attachment_filing', 'filing', 'filing', 1, 0, 1, 0, 1, 'FFILING', 0, 0, NULL, 'MC_Attachment'),
('MPR_Attachment_ftp', 'ftp', 'ftp', 1, 0, 1, 0, 1, 'FFTP', 0, 0, NULL, 'MC_Attachment'),
('MPR_Attachment_gestorName', 'gestorName', 'gestorName', 1, 0, 1, 0, 1, 'FGESTORNAME', 0, 0, NULL, 'MC_Attachment'),
('MPR_Attachment_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_Attachment'),
('MPR_Attachment_info', 'info', 'info', 1, 0, 1, 0, 1, 'FINFO', 0, 0, NULL, 'MC_Attachment'),
('MPR_Attachment_md5', 'md5', 'md5', 1, 0, 1, 0, 1, 'FMD5', 0, 0, NULL, 'MC_Attachment'),
('MPR_Attachment_path', 'path', 'path', 1, 0, 1, 0, 1, 'FPATH', 0, 0, NULL, 'MC_Attachment'),
('MPR_Attachment_realName', 'realName', 'realName', 1, 0, 1, 0, 1, 'FREALNAME', 0, 0, NULL, 'MC_Attachment'),
('MPR_Attachment_relClassCode', 'relClassCode', 'relClassCode', 1, 0, 1, 0, 1, 'FRELCLASSCODE', 0, 0, NULL, 'MC_Attachment'),
('MPR_Attachment_relOid', 'relOid', 'relOid', 1, 0, 1, 0, 1, 'FRELOID', 0, 0, NULL, 'MC_Attachment'),
('MPR_Attachment_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_Attachment'),
('MPR_Attachment_source', 'source', 'source', 1, 0, 1, 0, 1, 'FSOURCE', 0, 0, NULL, 'MC_Attachment'),
('MPR_Attachment_srcDoc', 'srcDoc', 'srcDoc', 1, 0, 1, 0, 1, 'FSRCDOC', 0, 0, NULL, 'MC_Attachment'),
('MPR_Attachment_srcMClass', 'srcMClass', 'srcMClass', 1, 0, 1, 0, 1, 'FSRCMCLASS', 0, 0, NULL, 'MC_Attachment'),
('MPR_Attachment_stockTime', 'stockTime', 'stockTime', 1, 0, 1, 0, 1, 'FSTOCKTIME', 0, 0, NULL, 'MC_Attachment'),
('MPR_Attachment_tabName', 'tabName', 'tabName', 1, 0, 1, 0, 1, 'FTABNAME', 0, 0, NULL, 'MC_Attachment'),
('MPR_Attachment_upload', 'upload', 'upload', 1, 0, 1, 0, 1, 'FUPLOAD', 0, 0, NULL, 'MC_Attachment'),
('MPR_Attachment_versionDate', 'versionDate', 'versionDate', 1, 0, 1, 0, 1, 'FVERSIONDATE', 0, 0, NULL, 'MC_Attachment'),
('MPR_Attachment_voucher', 'voucher', 'voucher', 1, 0, 1, 0, 1, 'FVOUCHEROID', 0, 0, 'MR_Attachment_voucher', 'MC_Attachment'),
('MPR_Attachment_voucherCode', 'voucherCode', 'voucherCode', 1, 0, 1, 0, 1, 'FVOUCHERCODE', 0, 0, NULL, 'MC_Attachment'),
('MPR_Attachment_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_Attachment_creator', 'MC_Attachment'),
('MPR_Attachment_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_Attachment_company', 'MC_Attachment');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_TeemsMailParticipant', 'TeemsMailParticipant', 'TeemsMailParticipant', 'org.evlaren.tob.teems', 'TTEEMSMAILPARTICIPANT', 'MK_org_evlaren_tob_teems', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_TeemsMailParticipant_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_TeemsMailParticipant'),
('MPR_TeemsMailParticipant_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_TeemsMailParticipant'),
('MPR_TeemsMailParticipant_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_TeemsMailParticipant'),
('MPR_TeemsMailParticipant_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_TeemsMailParticipant'),
('MPR_TeemsMailParticipant_category', 'category', 'category', 1, 0, 1, 0, 1, 'FCATEGORY', 0, 0, NULL, 'MC_TeemsMailParticipant'),
('MPR_TeemsMailParticipant_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_TeemsMailParticipant'),
('MPR_TeemsMailParticipant_mailVO', 'mailVO', 'mailVO', 1, 0, 1, 0, 1, 'FMAILVO', 0, 0, 'MR_TeemsMailParticipant_mailVO', 'MC_TeemsMailParticipant'),
('MPR_TeemsMailParticipant_participantOId', 'participantOId', 'participantOId', 1, 0, 1, 0, 1, 'FPARTICIPANTOID', 0, 0, NULL, 'MC_TeemsMailParticipant'),
('MPR_TeemsMailParticipant_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_TeemsMailParticipant_creator', 'MC_TeemsMailParticipant'),
('MPR_TeemsMailParticipant_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_TeemsMailParticipant_company', 'MC_TeemsMailParticipant');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_TeemsMail', 'TeemsMail', 'TeemsMail', 'org.evlaren.tob.teems', 'TTEEMSMAIL', 'MK_org_evlaren_tob_teems', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_TeemsMail_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_TeemsMail'),
('MPR_TeemsMail_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_TeemsMail'),
('MPR_TeemsMail_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_TeemsMail'),
('MPR_TeemsMail_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_TeemsMail'),
('MPR_TeemsMail_addresser', 'addresser', 'addresser', 1, 0, 1, 0, 1, 'FADDRESSER', 0, 0, NULL, 'MC_TeemsMail'),
('MPR_TeemsMail_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_TeemsMail_attachments', 'MC_TeemsMail'),
('MPR_TeemsMail_auditorOId', 'auditorOId', 'auditorOId', 1, 0, 1, 0, 1, 'FAUDITOROID', 0, 0, NULL, 'MC_TeemsMail'),
('MPR_TeemsMail_businessDataOId', 'businessDataOId', 'businessDataOId', 1, 0, 1, 0, 1, 'FBUSINESSDATAOID', 0, 0, NULL, 'MC_TeemsMail'),
('MPR_TeemsMail_businessName', 'businessName', 'businessName', 1, 0, 1, 0, 1, 'FBUSINESSNAME', 0, 0, NULL, 'MC_TeemsMail'),
('MPR_TeemsMail_category', 'category', 'category', 1, 0, 1, 0, 1, 'FCATEGORY', 0, 0, NULL, 'MC_TeemsMail'),
('MPR_TeemsMail_childrenNumber', 'childrenNumber', 'childrenNumber', 1, 0, 1, 0, 1, 'FCHILDRENNUMBER', 0, 0, NULL, 'MC_TeemsMail'),
('MPR_TeemsMail_dataCatOId', 'dataCatOId', 'dataCatOId', 1, 0, 1, 0, 1, 'FDATACATOID', 0, 0, NULL, 'MC_TeemsMail'),
('MPR_TeemsMail_isExclusive', 'isExclusive', 'isExclusive', 1, 0, 1, 0, 1, 'FISEXCLUSIVE', 0, 0, NULL, 'MC_TeemsMail'),
('MPR_TeemsMail_mailBoxType', 'mailBoxType', 'mailBoxType', 1, 0, 1, 0, 1, 'FMAILBOXTYPE', 0, 0, NULL, 'MC_TeemsMail'),
('MPR_TeemsMail_mailParticipant', 'mailParticipant', 'mailParticipant', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_TeemsMail_mailParticipant', 'MC_TeemsMail'),
('MPR_TeemsMail_passResolution', 'passResolution', 'passResolution', 1, 0, 1, 0, 1, 'FPASSRESOLUTION', 0, 0, NULL, 'MC_TeemsMail'),
('MPR_TeemsMail_priority', 'priority', 'priority', 1, 0, 1, 0, 1, 'FPRIORITY', 0, 0, NULL, 'MC_TeemsMail'),
('MPR_TeemsMail_processItemOId', 'processItemOId', 'processItemOId', 1, 0, 1, 0, 1, 'FPROCESSITEMOID', 0, 0, NULL, 'MC_TeemsMail'),
('MPR_TeemsMail_processTime', 'processTime', 'processTime', 1, 0, 1, 0, 1, 'FPROCESSTIME', 0, 0, NULL, 'MC_TeemsMail'),
('MPR_TeemsMail_receiveTime', 'receiveTime', 'receiveTime', 1, 0, 1, 0, 1, 'FRECEIVETIME', 0, 0, NULL, 'MC_TeemsMail'),
('MPR_TeemsMail_subject', 'subject', 'subject', 1, 0, 1, 0, 1, 'FSUBJECT', 0, 0, NULL, 'MC_TeemsMail'),
('MPR_TeemsMail_tempStatus', 'tempStatus', 'tempStatus', 1, 0, 1, 0, 1, 'FTEMPSTATUS', 0, 0, NULL, 'MC_TeemsMail'),
('MPR_TeemsMail_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_TeemsMail_creator', 'MC_TeemsMail'),
('MPR_TeemsMail_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_TeemsMail_company', 'MC_TeemsMail');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_DingTalk', 'DingTalk', 'DingTalk', 'org.evlaren.workflow', 'TDINGTALK', 'MK_org_evlaren_workflow', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_DingTalk_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_DingTalk'),
('MPR_DingTalk_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_DingTalk'),
('MPR_DingTalk_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_DingTalk'),
('MPR_DingTalk_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_DingTalk'),
('MPR_DingTalk_mailId', 'mailId', 'mailId', 1, 0, 1, 0, 1, 'FMAILID', 0, 0, NULL, 'MC_DingTalk'),
('MPR_DingTalk_taskId', 'taskId', 'taskId', 1, 0, 1, 0, 1, 'FTASKID', 0, 0, NULL, 'MC_DingTalk'),
('MPR_DingTalk_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_DingTalk_creator', 'MC_DingTalk'),
('MPR_DingTalk_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_DingTalk_company', 'MC_DingTalk');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_WfAuditPoint', 'WfAuditPoint', 'WfAuditPoint', 'org.evlaren.workflow', 'TWFAUDITPOINT', 'MK_org_evlaren_workflow', 1, 1, 1, 1, 1, 0, 0, 0, 1, 2);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_WfAuditPoint_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_WfAuditPoint'),
('MPR_WfAuditPoint_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_WfAuditPoint'),
('MPR_WfAuditPoint_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_WfAuditPoint'),
('MPR_WfAuditPoint_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_WfAuditPoint'),
('MPR_WfAuditPoint_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_WfAuditPoint'),
('MPR_WfAuditPoint_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_WfAuditPoint'),
('MPR_WfAuditPoint_leaf', 'leaf', 'leaf', 1, 0, 1, 0, 1, 'FLEAF', 0, 0, NULL, 'MC_WfAuditPoint'),
('MPR_WfAuditPoint_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_WfAuditPoint'),
('MPR_WfAuditPoint_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_WfAuditPoint'),
('MPR_WfAuditPoint_resultModel', 'resultModel', 'resultModel', 1, 0, 1, 0, 1, 'FRESULTMODEL', 0, 0, NULL, 'MC_WfAuditPoint'),
('MPR_WfAuditPoint_struId', 'struId', 'struId', 1, 0, 1, 0, 1, 'FSTRUID', 0, 0, NULL, 'MC_WfAuditPoint'),
('MPR_WfAuditPoint_useCheck', 'useCheck', 'useCheck', 1, 0, 1, 0, 1, 'FUSECHECK', 0, 0, NULL, 'MC_WfAuditPoint'),
('MPR_WfAuditPoint_useParti', 'useParti', 'useParti', 1, 0, 1, 0, 1, 'FUSEPARTI', 0, 0, NULL, 'MC_WfAuditPoint'),
('MPR_WfAuditPoint_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_WfAuditPoint_creator', 'MC_WfAuditPoint'),
('MPR_WfAuditPoint_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_WfAuditPoint_company', 'MC_WfAuditPoint');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_WfAudit', 'WfAudit', 'WfAudit', 'org.evlaren.workflow', 'TWFAUDIT', 'MK_org_evlaren_workflow', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_WfAudit_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_WfAudit'),
('MPR_WfAudit_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_WfAudit'),
('MPR_WfAudit_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_WfAudit'),
('MPR_WfAudit_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_WfAudit'),
('MPR_WfAudit_activity', 'activity', 'activity', 1, 0, 1, 0, 1, 'FMACTIVITY', 0, 0, NULL, 'MC_WfAudit'),
('MPR_WfAudit_bizData', 'bizData', 'bizData', 1, 0, 1, 0, 1, 'FBIZDATAOID', 0, 0, 'MR_WfAudit_bizData', 'MC_WfAudit'),
('MPR_WfAudit_bizDataInfo', 'bizDataInfo', 'bizDataInfo', 1, 0, 1, 0, 1, 'FBIZDATAINFO', 0, 0, NULL, 'MC_WfAudit'),
('MPR_WfAudit_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_WfAudit_gestor', 'MC_WfAudit'),
('MPR_WfAudit_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_WfAudit'),
('MPR_WfAudit_metaClass', 'metaClass', 'metaClass', 1, 0, 1, 0, 1, 'FMCLASS', 0, 0, NULL, 'MC_WfAudit'),
('MPR_WfAudit_opinion', 'opinion', 'opinion', 1, 0, 1, 0, 1, 'FOPINION', 0, 0, NULL, 'MC_WfAudit'),
('MPR_WfAudit_opinionPath', 'opinionPath', 'opinionPath', 1, 0, 1, 0, 1, 'FOPINIONPATH', 0, 0, NULL, 'MC_WfAudit'),
('MPR_WfAudit_points', 'points', 'points', 1, 0, 1, 0, 1, 'FPOINTS', 0, 0, NULL, 'MC_WfAudit'),
('MPR_WfAudit_public', 'public', 'public', 1, 0, 1, 0, 1, 'FPUBLIC', 0, 0, NULL, 'MC_WfAudit'),
('MPR_WfAudit_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_WfAudit'),
('MPR_WfAudit_result', 'result', 'result', 1, 0, 1, 0, 1, 'FRESULT', 0, 0, NULL, 'MC_WfAudit'),
('MPR_WfAudit_srcBizMailOid', 'srcBizMailOid', 'srcBizMailOid', 1, 0, 1, 0, 1, 'FSRCBIZMAILOID', 0, 0, NULL, 'MC_WfAudit'),
('MPR_WfAudit_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_WfAudit'),
('MPR_WfAudit_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_WfAudit'),
('MPR_WfAudit_srcOid', 'srcOid', 'srcOid', 1, 0, 1, 0, 1, 'FSRCOID', 0, 0, NULL, 'MC_WfAudit'),
('MPR_WfAudit_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_WfAudit'),
('MPR_WfAudit_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_WfAudit'),
('MPR_WfAudit_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_WfAudit'),
('MPR_WfAudit_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_WfAudit'),
('MPR_WfAudit_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_WfAudit'),
('MPR_WfAudit_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_WfAudit_creator', 'MC_WfAudit'),
('MPR_WfAudit_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_WfAudit_company', 'MC_WfAudit');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_WfBizMailTransmitRecPart', 'WfBizMailTransmitRecPart', 'WfBizMailTransmitRecPart', 'org.evlaren.workflow', 'TWFBIZMAILTRANSMITRECPART', 'MK_org_evlaren_workflow', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_WfBizMailTransmitRecPart_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_WfBizMailTransmitRecPart'),
('MPR_WfBizMailTransmitRecPart_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_WfBizMailTransmitRecPart'),
('MPR_WfBizMailTransmitRecPart_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_WfBizMailTransmitRecPart'),
('MPR_WfBizMailTransmitRecPart_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_WfBizMailTransmitRecPart'),
('MPR_WfBizMailTransmitRecPart_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_WfBizMailTransmitRecPart_parent', 'MC_WfBizMailTransmitRecPart'),
('MPR_WfBizMailTransmitRecPart_type', 'type', 'type', 1, 0, 1, 0, 1, 'FTYPE', 0, 0, NULL, 'MC_WfBizMailTransmitRecPart'),
('MPR_WfBizMailTransmitRecPart_wfMailParticipator', 'wfMailParticipator', 'wfMailParticipator', 1, 0, 1, 0, 1, 'FWFMAILPARTICIPATOROID', 0, 0, 'MR_WfBizMailTransmitRecPart_wfMailParticipator', 'MC_WfBizMailTransmitRecPart'),
('MPR_WfBizMailTransmitRecPart_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_WfBizMailTransmitRecPart_creator', 'MC_WfBizMailTransmitRecPart'),
('MPR_WfBizMailTransmitRecPart_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_WfBizMailTransmitRecPart_company', 'MC_WfBizMailTransmitRecPart');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_WfBizMailTransmitRec', 'WfBizMailTransmitRec', 'WfBizMailTransmitRec', 'org.evlaren.workflow', 'TWFBIZMAILTRANSMITREC', 'MK_org_evlaren_workflow', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_WfBizMailTransmitRec_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_WfBizMailTransmitRec'),
('MPR_WfBizMailTransmitRec_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_WfBizMailTransmitRec'),
('MPR_WfBizMailTransmitRec_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_WfBizMailTransmitRec'),
('MPR_WfBizMailTransmitRec_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_WfBizMailTransmitRec'),
('MPR_WfBizMailTransmitRec_advice', 'advice', 'advice', 1, 0, 1, 0, 1, 'FADVICE', 0, 0, NULL, 'MC_WfBizMailTransmitRec'),
('MPR_WfBizMailTransmitRec_bizMail', 'bizMail', 'bizMail', 1, 0, 1, 0, 1, 'FBIZMAIL', 0, 0, 'MR_WfBizMailTransmitRec_bizMail', 'MC_WfBizMailTransmitRec'),
('MPR_WfBizMailTransmitRec_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_WfBizMailTransmitRec'),
('MPR_WfBizMailTransmitRec_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_WfBizMailTransmitRec'),
('MPR_WfBizMailTransmitRec_toParticipators', 'toParticipators', 'toParticipators', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_WfBizMailTransmitRec_toParticipators', 'MC_WfBizMailTransmitRec'),
('MPR_WfBizMailTransmitRec_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_WfBizMailTransmitRec_creator', 'MC_WfBizMailTransmitRec'),
('MPR_WfBizMailTransmitRec_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_WfBizMailTransmitRec_company', 'MC_WfBizMailTransmitRec');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_WfBizMail', 'WfBizMail', 'WfBizMail', 'org.evlaren.workflow', 'TWFBIZMAIL', 'MK_org_evlaren_workflow', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_WfBizMail_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_WfBizMail'),
('MPR_WfBizMail_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_WfBizMail'),
('MPR_WfBizMail_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_WfBizMail'),
('MPR_WfBizMail_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_WfBizMail'),
('MPR_WfBizMail_activityName', 'activityName', 'activityName', 1, 0, 1, 0, 1, 'FACTIVITYNAME', 0, 0, NULL, 'MC_WfBizMail'),
('MPR_WfBizMail_addresser', 'addresser', 'addresser', 1, 0, 1, 0, 1, 'FADDRESSER', 0, 0, NULL, 'MC_WfBizMail'),
('MPR_WfBizMail_advice', 'advice', 'advice', 1, 0, 1, 0, 1, 'FADVICE', 0, 0, NULL, 'MC_WfBizMail'),
('MPR_WfBizMail_appId', 'appId', 'appId', 1, 0, 1, 0, 1, 'FAPPID', 0, 0, NULL, 'MC_WfBizMail'),
('MPR_WfBizMail_bizData', 'bizData', 'bizData', 1, 0, 1, 0, 1, 'FBIZDATAOID', 0, 0, 'MR_WfBizMail_bizData', 'MC_WfBizMail'),
('MPR_WfBizMail_childrenNumber', 'childrenNumber', 'childrenNumber', 1, 0, 1, 0, 1, 'FCHILDRENNUMBER', 0, 0, NULL, 'MC_WfBizMail'),
('MPR_WfBizMail_completeTime', 'completeTime', 'completeTime', 1, 0, 1, 0, 1, 'FCOMPLETETIME', 0, 0, NULL, 'MC_WfBizMail'),
('MPR_WfBizMail_currentAudit', 'currentAudit', 'currentAudit', 1, 0, 1, 0, 1, 'FCURRENTAUDIT', 0, 0, NULL, 'MC_WfBizMail'),
('MPR_WfBizMail_destNodeName', 'destNodeName', 'destNodeName', 1, 0, 1, 0, 1, 'FDESTNODENAME', 0, 0, NULL, 'MC_WfBizMail'),
('MPR_WfBizMail_destNodeOid', 'destNodeOid', 'destNodeOid', 1, 0, 1, 0, 1, 'FDESTNODEOID', 0, 0, NULL, 'MC_WfBizMail'),
('MPR_WfBizMail_encyclicMan', 'encyclicMan', 'encyclicMan', 1, 0, 1, 0, 1, 'FENCYCLICMAN', 0, 0, NULL, 'MC_WfBizMail'),
('MPR_WfBizMail_encyclicTime', 'encyclicTime', 'encyclicTime', 1, 0, 1, 0, 1, 'FENCYCLICTIME', 0, 0, NULL, 'MC_WfBizMail'),
('MPR_WfBizMail_flowRecOid', 'flowRecOid', 'flowRecOid', 1, 0, 1, 0, 1, 'FFLOWRECOID', 0, 0, NULL, 'MC_WfBizMail'),
('MPR_WfBizMail_handleTime', 'handleTime', 'handleTime', 1, 0, 1, 0, 1, 'FHANDLETIME', 0, 0, NULL, 'MC_WfBizMail'),
('MPR_WfBizMail_handleTimeMillis', 'handleTimeMillis', 'handleTimeMillis', 1, 0, 1, 0, 1, 'FHANDLETIMEMILLIS', 0, 0, NULL, 'MC_WfBizMail'),
('MPR_WfBizMail_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_WfBizMail'),
('MPR_WfBizMail_mailParticipators', 'mailParticipators', 'mailParticipators', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_WfBizMail_mailParticipators', 'MC_WfBizMail'),
('MPR_WfBizMail_metaClass', 'metaClass', 'metaClass', 1, 0, 1, 0, 1, 'FMCLASS', 0, 0, NULL, 'MC_WfBizMail'),
('MPR_WfBizMail_nodeAuditPeole', 'nodeAuditPeole', 'nodeAuditPeole', 1, 0, 1, 0, 1, 'FNODEAUDITPEOLE', 0, 0, NULL, 'MC_WfBizMail'),
('MPR_WfBizMail_oldStatus', 'oldStatus', 'oldStatus', 1, 0, 1, 0, 1, 'FOLDSTATUS', 0, 0, NULL, 'MC_WfBizMail'),
('MPR_WfBizMail_overTime', 'overTime', 'overTime', 1, 0, 1, 0, 1, 'FOVERTIME', 0, 0, NULL, 'MC_WfBizMail'),
('MPR_WfBizMail_overall', 'overall', 'overall', 1, 0, 1, 0, 1, 'FOVERALL', 0, 0, NULL, 'MC_WfBizMail'),
('MPR_WfBizMail_priority', 'priority', 'priority', 1, 0, 1, 0, 1, 'FPRIORITY', 0, 0, NULL, 'MC_WfBizMail'),
('MPR_WfBizMail_receiveTime', 'receiveTime', 'receiveTime', 1, 0, 1, 0, 1, 'FRECEIVETIME', 0, 0, NULL, 'MC_WfBizMail'),
('MPR_WfBizMail_srcNodeOid', 'srcNodeOid', 'srcNodeOid', 1, 0, 1, 0, 1, 'FSRCNODEOID', 0, 0, NULL, 'MC_WfBizMail'),
('MPR_WfBizMail_srcOid', 'srcOid', 'srcOid', 1, 0, 1, 0, 1, 'FSRCOID', 0, 0, NULL, 'MC_WfBizMail'),
('MPR_WfBizMail_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_WfBizMail'),
('MPR_WfBizMail_standardTime', 'standardTime', 'standardTime', 1, 0, 1, 0, 1, 'FSTANDARDTIME', 0, 0, NULL, 'MC_WfBizMail'),
('MPR_WfBizMail_standardTimeMillis', 'standardTimeMillis', 'standardTimeMillis', 1, 0, 1, 0, 1, 'FSTANDARDTIMEMILLIS', 0, 0, NULL, 'MC_WfBizMail'),
('MPR_WfBizMail_startMan', 'startMan', 'startMan', 1, 0, 1, 0, 1, 'FSTARTMAN', 0, 0, 'MR_WfBizMail_startMan', 'MC_WfBizMail'),
('MPR_WfBizMail_startTime', 'startTime', 'startTime', 1, 0, 1, 0, 1, 'FSTARTTIME', 0, 0, NULL, 'MC_WfBizMail'),
('MPR_WfBizMail_statusStr', 'statusStr', 'statusStr', 1, 0, 1, 0, 1, 'FSTATUSSTR', 0, 0, NULL, 'MC_WfBizMail'),
('MPR_WfBizMail_subject', 'subject', 'subject', 1, 0, 1, 0, 1, 'FSUBJECT', 0, 0, NULL, 'MC_WfBizMail'),
('MPR_WfBizMail_totalCompleteTime', 'totalCompleteTime', 'totalCompleteTime', 1, 0, 1, 0, 1, 'FTOTALCOMPLETETIME', 0, 0, NULL, 'MC_WfBizMail'),
('MPR_WfBizMail_totalHandleTime', 'totalHandleTime', 'totalHandleTime', 1, 0, 1, 0, 1, 'FTOTALHANDLETIME', 0, 0, NULL, 'MC_WfBizMail'),
('MPR_WfBizMail_transmitMan', 'transmitMan', 'transmitMan', 1, 0, 1, 0, 1, 'FTRANSMITMAN', 0, 0, 'MR_WfBizMail_transmitMan', 'MC_WfBizMail'),
('MPR_WfBizMail_transmitTime', 'transmitTime', 'transmitTime', 1, 0, 1, 0, 1, 'FTRANSMITTIME', 0, 0, NULL, 'MC_WfBizMail'),
('MPR_WfBizMail_voucherOid', 'voucherOid', 'voucherOid', 1, 0, 1, 0, 1, 'FVOUCHEROID', 0, 0, NULL, 'MC_WfBizMail'),
('MPR_WfBizMail_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_WfBizMail_creator', 'MC_WfBizMail'),
('MPR_WfBizMail_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_WfBizMail_company', 'MC_WfBizMail');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_WfCustomParticipatorTemplate', 'WfCustomParticipatorTemplate', 'WfCustomParticipatorTemplate', 'org.evlaren.workflow', 'TWFCUSTOMPARTICIPATORTEMPLATE', 'MK_org_evlaren_workflow', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_WfCustomParticipatorTemplate_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_WfCustomParticipatorTemplate'),
('MPR_WfCustomParticipatorTemplate_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_WfCustomParticipatorTemplate'),
('MPR_WfCustomParticipatorTemplate_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_WfCustomParticipatorTemplate'),
('MPR_WfCustomParticipatorTemplate_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_WfCustomParticipatorTemplate'),
('MPR_WfCustomParticipatorTemplate_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_WfCustomParticipatorTemplate'),
('MPR_WfCustomParticipatorTemplate_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENTOID', 0, 0, 'MR_WfCustomParticipatorTemplate_parent', 'MC_WfCustomParticipatorTemplate'),
('MPR_WfCustomParticipatorTemplate_type', 'type', 'type', 1, 0, 1, 0, 1, 'FTYPE', 0, 0, NULL, 'MC_WfCustomParticipatorTemplate'),
('MPR_WfCustomParticipatorTemplate_wfMailParticipator', 'wfMailParticipator', 'wfMailParticipator', 1, 0, 1, 0, 1, 'FWFMAILPARTICIPATOROID', 0, 0, 'MR_WfCustomParticipatorTemplate_wfMailParticipator', 'MC_WfCustomParticipatorTemplate'),
('MPR_WfCustomParticipatorTemplate_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_WfCustomParticipatorTemplate_creator', 'MC_WfCustomParticipatorTemplate'),
('MPR_WfCustomParticipatorTemplate_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_WfCustomParticipatorTemplate_company', 'MC_WfCustomParticipatorTemplate');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_WfCustomParticipator', 'WfCustomParticipator', 'WfCustomParticipator', 'org.evlaren.workflow', 'TWFCUSTOMPARTICIPATOR', 'MK_org_evlaren_workflow', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_WfCustomParticipator_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_WfCustomParticipator'),
('MPR_WfCustomParticipator_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_WfCustomParticipator'),
('MPR_WfCustomParticipator_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_WfCustomParticipator'),
('MPR_WfCustomParticipator_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_WfCustomParticipator'),
('MPR_WfCustomParticipator_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_WfCustomParticipator'),
('MPR_WfCustomParticipator_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENTOID', 0, 0, 'MR_WfCustomParticipator_parent', 'MC_WfCustomParticipator'),
('MPR_WfCustomParticipator_type', 'type', 'type', 1, 0, 1, 0, 1, 'FTYPE', 0, 0, NULL, 'MC_WfCustomParticipator'),
('MPR_WfCustomParticipator_wfMailParticipator', 'wfMailParticipator', 'wfMailParticipator', 1, 0, 1, 0, 1, 'FWFMAILPARTICIPATOROID', 0, 0, 'MR_WfCustomParticipator_wfMailParticipator', 'MC_WfCustomParticipator'),
('MPR_WfCustomParticipator_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_WfCustomParticipator_creator', 'MC_WfCustomParticipator'),
('MPR_WfCustomParticipator_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_WfCustomParticipator_company', 'MC_WfCustomParticipator');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_WfMailFlowRec', 'WfMailFlowRec', 'WfMailFlowRec', 'org.evlaren.workflow', 'TWFMAILFLOWREC', 'MK_org_evlaren_workflow', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_WfMailFlowRec_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_WfMailFlowRec'),
('MPR_WfMailFlowRec_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_WfMailFlowRec'),
('MPR_WfMailFlowRec_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_WfMailFlowRec'),
('MPR_WfMailFlowRec_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_WfMailFlowRec'),
('MPR_WfMailFlowRec_bizData', 'bizData', 'bizData', 1, 0, 1, 0, 1, 'FBIZDATAOID', 0, 0, 'MR_WfMailFlowRec_bizData', 'MC_WfMailFlowRec'),
('MPR_WfMailFlowRec_concurrentTime', 'concurrentTime', 'concurrentTime', 1, 0, 1, 0, 1, 'FCONCURRENTTIME', 0, 0, NULL, 'MC_WfMailFlowRec'),
('MPR_WfMailFlowRec_fromNodeOid', 'fromNodeOid', 'fromNodeOid', 1, 0, 1, 0, 1, 'FFROMNODEOID', 0, 0, NULL, 'MC_WfMailFlowRec'),
('MPR_WfMailFlowRec_metaClass', 'metaClass', 'metaClass', 1, 0, 1, 0, 1, 'FMCLASS', 0, 0, NULL, 'MC_WfMailFlowRec'),
('MPR_WfMailFlowRec_srcOid', 'srcOid', 'srcOid', 1, 0, 1, 0, 1, 'FSRCOID', 0, 0, NULL, 'MC_WfMailFlowRec'),
('MPR_WfMailFlowRec_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_WfMailFlowRec'),
('MPR_WfMailFlowRec_toNodeOid', 'toNodeOid', 'toNodeOid', 1, 0, 1, 0, 1, 'FTONODEOID', 0, 0, NULL, 'MC_WfMailFlowRec'),
('MPR_WfMailFlowRec_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_WfMailFlowRec_creator', 'MC_WfMailFlowRec'),
('MPR_WfMailFlowRec_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_WfMailFlowRec_company', 'MC_WfMailFlowRec');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_WfMailParticipator', 'WfMailParticipator', 'WfMailParticipator', 'org.evlaren.workflow', 'TWFMAILPARTICIPATOR', 'MK_org_evlaren_workflow', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_WfMailParticipator_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_WfMailParticipator'),
('MPR_WfMailParticipator_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_WfMailParticipator'),
('MPR_WfMailParticipator_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_WfMailParticipator'),
('MPR_WfMailParticipator_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_WfMailParticipator'),
('MPR_WfMailParticipator_id', 'id', 'id', 1, 0, 1, 0, 1, 'FID', 0, 0, NULL, 'MC_WfMailParticipator'),
('MPR_WfMailParticipator_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_WfMailParticipator_parent', 'MC_WfMailParticipator'),
('MPR_WfMailParticipator_type', 'type', 'type', 1, 0, 1, 0, 1, 'FTYPE', 0, 0, NULL, 'MC_WfMailParticipator'),
('MPR_WfMailParticipator_wfMailParticipator', 'wfMailParticipator', 'wfMailParticipator', 1, 0, 1, 0, 1, 'FWFMAILPARTICIPATOROID', 0, 0, 'MR_WfMailParticipator_wfMailParticipator', 'MC_WfMailParticipator'),
('MPR_WfMailParticipator_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_WfMailParticipator_creator', 'MC_WfMailParticipator'),
('MPR_WfMailParticipator_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_WfMailParticipator_company', 'MC_WfMailParticipator');
-- date and date-time properties (mapped type date / timestamp): their data type and format
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_date', FFORMAT = 'yyyy-MM-dd' WHERE FOID IN (
'MPR_Attachment_versionDate', 'MPR_WfAudit_voucherDate');
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_timestamp', FFORMAT = 'yyyy-MM-dd HH:mm:ss' WHERE FOID IN (
'MPR_Attachment_createTime', 'MPR_Attachment_lastUpdTime', 'MPR_Attachment_completeTime', 'MPR_TeemsMailParticipant_createTime', 'MPR_TeemsMailParticipant_lastUpdTime', 'MPR_TeemsMail_createTime',
'MPR_TeemsMail_lastUpdTime', 'MPR_TeemsMail_processTime', 'MPR_TeemsMail_receiveTime', 'MPR_DingTalk_createTime', 'MPR_DingTalk_lastUpdTime', 'MPR_WfAuditPoint_createTime',
'MPR_WfAuditPoint_lastUpdTime', 'MPR_WfAudit_createTime', 'MPR_WfAudit_lastUpdTime', 'MPR_WfBizMailTransmitRecPart_createTime', 'MPR_WfBizMailTransmitRecPart_lastUpdTime', 'MPR_WfBizMailTransmitRec_createTime',
'MPR_WfBizMailTransmitRec_lastUpdTime', 'MPR_WfBizMail_createTime', 'MPR_WfBizMail_lastUpdTime', 'MPR_WfBizMail_encyclicTime', 'MPR_WfBizMail_receiveTime', 'MPR_WfBizMail_startTime',
'MPR_WfBizMail_transmitTime', 'MPR_WfCustomParticipatorTemplate_createTime', 'MPR_WfCustomParticipatorTemplate_lastUpdTime', 'MPR_WfCustomParticipator_createTime', 'MPR_WfCustomParticipator_lastUpdTime', 'MPR_WfMailFlowRec_createTime',
'MPR_WfMailFlowRec_lastUpdTime', 'MPR_WfMailFlowRec_concurrentTime', 'MPR_WfMailParticipator_createTime', 'MPR_WfMailParticipator_lastUpdTime');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Attachment_voucher', 1, 1, NULL, NULL);
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Attachment_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Attachment_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TeemsMailParticipant_mailVO', 1, 1, 'MC_TeemsMail', 'MPR_TeemsMail_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TeemsMailParticipant_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TeemsMailParticipant_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TeemsMail_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TeemsMail_mailParticipant', 2, 2, 'MC_TeemsMailParticipant', 'MPR_TeemsMailParticipant_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TeemsMail_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TeemsMail_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DingTalk_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DingTalk_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_WfAuditPoint_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_WfAuditPoint_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_WfAudit_bizData', 1, 1, NULL, NULL);
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_WfAudit_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_WfAudit_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_WfAudit_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_WfBizMailTransmitRecPart_parent', 1, 1, 'MC_WfBizMailTransmitRec', 'MPR_WfBizMailTransmitRec_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_WfBizMailTransmitRecPart_wfMailParticipator', 1, 1, NULL, NULL);
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_WfBizMailTransmitRecPart_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_WfBizMailTransmitRecPart_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_WfBizMailTransmitRec_bizMail', 1, 1, 'MC_WfBizMail', 'MPR_WfBizMail_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_WfBizMailTransmitRec_toParticipators', 2, 2, 'MC_WfBizMailTransmitRecPart', 'MPR_WfBizMailTransmitRecPart_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_WfBizMailTransmitRec_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_WfBizMailTransmitRec_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_WfBizMail_bizData', 1, 1, NULL, NULL);
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_WfBizMail_mailParticipators', 2, 2, 'MC_WfMailParticipator', 'MPR_WfMailParticipator_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_WfBizMail_startMan', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_WfBizMail_transmitMan', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_WfBizMail_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_WfBizMail_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_WfCustomParticipatorTemplate_parent', 1, 1, NULL, NULL);
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_WfCustomParticipatorTemplate_wfMailParticipator', 1, 1, NULL, NULL);
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_WfCustomParticipatorTemplate_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_WfCustomParticipatorTemplate_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_WfCustomParticipator_parent', 1, 1, NULL, NULL);
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_WfCustomParticipator_wfMailParticipator', 1, 1, NULL, NULL);
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_WfCustomParticipator_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_WfCustomParticipator_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_WfMailFlowRec_bizData', 1, 1, NULL, NULL);
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_WfMailFlowRec_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_WfMailFlowRec_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_WfMailParticipator_parent', 1, 1, 'MC_WfBizMail', 'MPR_WfBizMail_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_WfMailParticipator_wfMailParticipator', 1, 1, NULL, NULL);
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_WfMailParticipator_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_WfMailParticipator_company', 1, 1, 'MC_Company', 'MPR_Company_name');
-- plain properties (a column, no relation) typed as their mapping gives them: string the String type with its column's length
-- (BfpDomain.checkProperty holds a value to it), integer, short and long Integer, big_decimal, double and float Decimal with
-- the column's length and scale, boolean the shared Boolean type; the Excel import sets a cell only on a property with a data type
-- (DataTransferDomain.copy)
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_Boolean' WHERE FOID IN (
'MPR_Attachment_filing', 'MPR_Attachment_upload', 'MPR_TeemsMail_isExclusive', 'MPR_TeemsMail_passResolution',
'MPR_WfAuditPoint_leaf', 'MPR_WfAuditPoint_useCheck', 'MPR_WfAuditPoint_useParti', 'MPR_WfAudit_public', 'MPR_WfBizMail_overall');
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_Integer' WHERE FOID IN (
'MPR_Attachment_fileSize', 'MPR_Attachment_index', 'MPR_Attachment_status', 'MPR_Attachment_voucherCode', 'MPR_DingTalk_status',
'MPR_DingTalk_taskId', 'MPR_TeemsMailParticipant_category', 'MPR_TeemsMailParticipant_index', 'MPR_TeemsMailParticipant_status',
'MPR_TeemsMail_category', 'MPR_TeemsMail_childrenNumber', 'MPR_TeemsMail_mailBoxType', 'MPR_TeemsMail_priority',
'MPR_TeemsMail_status', 'MPR_TeemsMail_tempStatus', 'MPR_WfAuditPoint_status', 'MPR_WfAudit_status', 'MPR_WfAudit_vocherSource',
'MPR_WfBizMailTransmitRecPart_status', 'MPR_WfBizMailTransmitRecPart_type', 'MPR_WfBizMailTransmitRec_status',
'MPR_WfBizMail_childrenNumber', 'MPR_WfBizMail_handleTimeMillis', 'MPR_WfBizMail_oldStatus', 'MPR_WfBizMail_overTime',
'MPR_WfBizMail_priority', 'MPR_WfBizMail_standardTimeMillis', 'MPR_WfBizMail_status', 'MPR_WfCustomParticipatorTemplate_index',
'MPR_WfCustomParticipatorTemplate_status', 'MPR_WfCustomParticipatorTemplate_type', 'MPR_WfCustomParticipator_index',
'MPR_WfCustomParticipator_status', 'MPR_WfCustomParticipator_type', 'MPR_WfMailFlowRec_status', 'MPR_WfMailParticipator_id',
'MPR_WfMailParticipator_status', 'MPR_WfMailParticipator_type');
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_String', FLENGTH = 2000 WHERE FOID IN (
'MPR_Attachment_activitycode', 'MPR_Attachment_auditMan', 'MPR_Attachment_auditOrg', 'MPR_Attachment_directory',
'MPR_Attachment_documentCode', 'MPR_Attachment_documentGrade', 'MPR_Attachment_documentType', 'MPR_Attachment_editOrg',
'MPR_Attachment_fileExt', 'MPR_Attachment_fileName', 'MPR_Attachment_ftp', 'MPR_Attachment_gestorName', 'MPR_Attachment_md5',
'MPR_Attachment_realName', 'MPR_Attachment_relClassCode', 'MPR_Attachment_relOid', 'MPR_Attachment_remark',
'MPR_Attachment_source', 'MPR_Attachment_srcDoc', 'MPR_Attachment_stockTime', 'MPR_Attachment_tabName', 'MPR_DingTalk_mailId',
'MPR_TeemsMailParticipant_participantOId', 'MPR_TeemsMail_addresser', 'MPR_TeemsMail_auditorOId',
'MPR_TeemsMail_businessDataOId', 'MPR_TeemsMail_businessName', 'MPR_TeemsMail_dataCatOId', 'MPR_TeemsMail_processItemOId',
'MPR_TeemsMail_subject', 'MPR_WfAuditPoint_code', 'MPR_WfAuditPoint_englishName', 'MPR_WfAuditPoint_name',
'MPR_WfAuditPoint_remark', 'MPR_WfAuditPoint_resultModel', 'MPR_WfAuditPoint_struId', 'MPR_WfAudit_handler',
'MPR_WfAudit_points', 'MPR_WfAudit_remark', 'MPR_WfAudit_srcBizMailOid', 'MPR_WfAudit_srcMActivityOid',
'MPR_WfAudit_srcMClassOid', 'MPR_WfAudit_srcOid', 'MPR_WfAudit_srcVoucherID', 'MPR_WfAudit_srcVoucherOid',
'MPR_WfAudit_voucherID', 'MPR_WfBizMailTransmitRec_index', 'MPR_WfBizMailTransmitRec_srcVoucherOid',
'MPR_WfBizMail_activityName', 'MPR_WfBizMail_addresser', 'MPR_WfBizMail_appId', 'MPR_WfBizMail_completeTime',
'MPR_WfBizMail_currentAudit', 'MPR_WfBizMail_destNodeName', 'MPR_WfBizMail_destNodeOid', 'MPR_WfBizMail_encyclicMan',
'MPR_WfBizMail_flowRecOid', 'MPR_WfBizMail_handleTime', 'MPR_WfBizMail_handler', 'MPR_WfBizMail_nodeAuditPeole',
'MPR_WfBizMail_srcNodeOid', 'MPR_WfBizMail_srcOid', 'MPR_WfBizMail_srcVoucherOid', 'MPR_WfBizMail_standardTime',
'MPR_WfBizMail_statusStr', 'MPR_WfBizMail_subject', 'MPR_WfBizMail_totalCompleteTime', 'MPR_WfBizMail_totalHandleTime',
'MPR_WfBizMail_voucherOid', 'MPR_WfMailFlowRec_fromNodeOid', 'MPR_WfMailFlowRec_srcOid', 'MPR_WfMailFlowRec_srcVoucherOid',
'MPR_WfMailFlowRec_toNodeOid');
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_String', FLENGTH = 8000 WHERE FOID IN (
'MPR_Attachment_info', 'MPR_Attachment_path', 'MPR_WfAudit_bizDataInfo', 'MPR_WfAudit_opinion', 'MPR_WfAudit_opinionPath',
'MPR_WfBizMailTransmitRec_advice', 'MPR_WfBizMail_advice');
