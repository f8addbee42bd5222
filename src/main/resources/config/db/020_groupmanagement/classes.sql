-- Class metadata of 020_groupmanagement (run once on first start after config/db/data.sql): TMProject/TMPackage of
-- its modules, one TMClass per mapped value object (FCODE = VO name without VO, FPACKAGENAME = VO package
-- without .vo, FTABLENAME its table), a TMProperty row for each mapped property (MPR_<Code>_<property>)
-- and a TMRelation for each reference (kind 1) and detail or attachment set (kind 2) (MR_<Code>_<property>).

INSERT INTO TMPROJECT (FOID, FCODE, FNAME, FSIMPLENAME, FGENERAL) VALUES ('MP_groupmanagement', 'groupmanagement', 'groupmanagement', 'groupmanagement', 0);
INSERT INTO TMPACKAGE (FOID, FCODE, FNAME, FSTRUTID, FMPROJECT, FLEAF, FROOT, FVISIBLE, FORDER, FMMODELTYPECON) VALUES ('MK_org_evlaren_groupmanagement', 'org.evlaren.groupmanagement', 'groupmanagement', '1015', 'MP_groupmanagement', 0, 1, 1, 1, 1);
INSERT INTO TMPACKAGE (FOID, FCODE, FNAME, FSTRUTID, FMPROJECT, FLEAF, FROOT, FVISIBLE, FORDER, FMMODELTYPECON) VALUES ('MK_org_evlaren_groupmanagement_groupdata', 'org.evlaren.groupmanagement.groupdata', 'groupdata', '10150001', 'MP_groupmanagement', 1, 0, 1, 1, 1);
INSERT INTO TMPACKAGE (FOID, FCODE, FNAME, FSTRUTID, FMPROJECT, FLEAF, FROOT, FVISIBLE, FORDER, FMMODELTYPECON) VALUES ('MK_org_evlaren_groupmanagement_subject', 'org.evlaren.groupmanagement.subject', 'subject', '10150002', 'MP_groupmanagement', 1, 0, 1, 1, 1);
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_Aptitude', 'Aptitude', 'Aptitude', 'org.evlaren.groupmanagement.groupdata', 'TAPTITUDE', 'MK_org_evlaren_groupmanagement_groupdata', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_Aptitude_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_Aptitude'),
('MPR_Aptitude_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_Aptitude'),
('MPR_Aptitude_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_Aptitude'),
('MPR_Aptitude_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_Aptitude'),
('MPR_Aptitude_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_Aptitude'),
('MPR_Aptitude_contructRole', 'contructRole', 'contructRole', 1, 0, 1, 0, 1, 'FCONTRUCTROLE', 0, 0, NULL, 'MC_Aptitude'),
('MPR_Aptitude_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_Aptitude'),
('MPR_Aptitude_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_Aptitude'),
('MPR_Aptitude_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_Aptitude'),
('MPR_Aptitude_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_Aptitude_creator', 'MC_Aptitude'),
('MPR_Aptitude_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_Aptitude_company', 'MC_Aptitude');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_Area', 'Area', 'Area', 'org.evlaren.groupmanagement.groupdata', 'TAREA', 'MK_org_evlaren_groupmanagement_groupdata', 1, 1, 1, 1, 1, 0, 0, 0, 1, 2);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_Area_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_Area'),
('MPR_Area_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_Area'),
('MPR_Area_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_Area'),
('MPR_Area_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_Area'),
('MPR_Area_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_Area'),
('MPR_Area_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_Area'),
('MPR_Area_leaf', 'leaf', 'leaf', 1, 0, 1, 0, 1, 'FLEAF', 0, 0, NULL, 'MC_Area'),
('MPR_Area_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_Area'),
('MPR_Area_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_Area'),
('MPR_Area_struId', 'struId', 'struId', 1, 0, 1, 0, 1, 'FSTRUID', 0, 0, NULL, 'MC_Area'),
('MPR_Area_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_Area_creator', 'MC_Area'),
('MPR_Area_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_Area_company', 'MC_Area');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_AuditReply', 'AuditReply', 'AuditReply', 'org.evlaren.groupmanagement.groupdata', 'TAUDITREPLY', 'MK_org_evlaren_groupmanagement_groupdata', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_AuditReply_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_AuditReply'),
('MPR_AuditReply_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_AuditReply'),
('MPR_AuditReply_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_AuditReply'),
('MPR_AuditReply_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_AuditReply'),
('MPR_AuditReply_audit', 'audit', 'audit', 1, 0, 1, 0, 1, 'FAUDIT', 0, 0, NULL, 'MC_AuditReply'),
('MPR_AuditReply_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_AuditReply'),
('MPR_AuditReply_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_AuditReply'),
('MPR_AuditReply_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_AuditReply'),
('MPR_AuditReply_parentReply', 'parentReply', 'parentReply', 1, 0, 1, 0, 1, 'FPARENTREPLY', 0, 0, 'MR_AuditReply_parentReply', 'MC_AuditReply'),
('MPR_AuditReply_publish', 'publish', 'publish', 1, 0, 1, 0, 1, 'FPUBLISH', 0, 0, NULL, 'MC_AuditReply'),
('MPR_AuditReply_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_AuditReply'),
('MPR_AuditReply_replyContent', 'replyContent', 'replyContent', 1, 0, 1, 0, 1, 'FREPLYCONTENT', 0, 0, NULL, 'MC_AuditReply'),
('MPR_AuditReply_replyContentPath', 'replyContentPath', 'replyContentPath', 1, 0, 1, 0, 1, 'FREPLYCONTENTPATH', 0, 0, NULL, 'MC_AuditReply'),
('MPR_AuditReply_replyPesron', 'replyPesron', 'replyPesron', 1, 0, 1, 0, 1, 'FREPLYPESRON', 0, 0, 'MR_AuditReply_replyPesron', 'MC_AuditReply'),
('MPR_AuditReply_replyedPesron', 'replyedPesron', 'replyedPesron', 1, 0, 1, 0, 1, 'FREPLYEDPESRON', 0, 0, 'MR_AuditReply_replyedPesron', 'MC_AuditReply'),
('MPR_AuditReply_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_AuditReply_creator', 'MC_AuditReply'),
('MPR_AuditReply_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_AuditReply_company', 'MC_AuditReply');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_BalanceMode', 'BalanceMode', 'BalanceMode', 'org.evlaren.groupmanagement.groupdata', 'TBALANCEMODE', 'MK_org_evlaren_groupmanagement_groupdata', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_BalanceMode_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_BalanceMode'),
('MPR_BalanceMode_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_BalanceMode'),
('MPR_BalanceMode_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_BalanceMode'),
('MPR_BalanceMode_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_BalanceMode'),
('MPR_BalanceMode_bank', 'bank', 'bank', 1, 0, 1, 0, 1, 'FBANK', 0, 0, NULL, 'MC_BalanceMode'),
('MPR_BalanceMode_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_BalanceMode'),
('MPR_BalanceMode_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_BalanceMode'),
('MPR_BalanceMode_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_BalanceMode'),
('MPR_BalanceMode_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_BalanceMode'),
('MPR_BalanceMode_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_BalanceMode_creator', 'MC_BalanceMode'),
('MPR_BalanceMode_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_BalanceMode_company', 'MC_BalanceMode');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_BankAccount', 'BankAccount', 'BankAccount', 'org.evlaren.groupmanagement.groupdata', 'TBANKACCOUNT', 'MK_org_evlaren_groupmanagement_groupdata', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_BankAccount_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_BankAccount'),
('MPR_BankAccount_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_BankAccount'),
('MPR_BankAccount_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_BankAccount'),
('MPR_BankAccount_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_BankAccount'),
('MPR_BankAccount_account', 'account', 'account', 1, 0, 1, 0, 1, 'FACCOUNT', 0, 0, NULL, 'MC_BankAccount'),
('MPR_BankAccount_bankName', 'bankName', 'bankName', 1, 0, 1, 0, 1, 'FBANKNAME', 0, 0, NULL, 'MC_BankAccount'),
('MPR_BankAccount_bankSubject', 'bankSubject', 'bankSubject', 1, 0, 1, 0, 1, 'FBANKSUBJECT', 0, 0, NULL, 'MC_BankAccount'),
('MPR_BankAccount_beloadCompany', 'beloadCompany', 'beloadCompany', 1, 0, 1, 0, 1, 'FBELOADCOMPANY', 0, 0, 'MR_BankAccount_beloadCompany', 'MC_BankAccount'),
('MPR_BankAccount_beloadProject', 'beloadProject', 'beloadProject', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_BankAccount_beloadProject', 'MC_BankAccount'),
('MPR_BankAccount_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_BankAccount'),
('MPR_BankAccount_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_BankAccount_parent', 'MC_BankAccount'),
('MPR_BankAccount_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_BankAccount'),
('MPR_BankAccount_teller', 'teller', 'teller', 1, 0, 1, 0, 1, 'FTELLER', 0, 0, 'MR_BankAccount_teller', 'MC_BankAccount'),
('MPR_BankAccount_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_BankAccount_creator', 'MC_BankAccount'),
('MPR_BankAccount_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_BankAccount_company', 'MC_BankAccount');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_Bank', 'Bank', 'Bank', 'org.evlaren.groupmanagement.groupdata', 'TBANK', 'MK_org_evlaren_groupmanagement_groupdata', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_Bank_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_Bank'),
('MPR_Bank_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_Bank'),
('MPR_Bank_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_Bank'),
('MPR_Bank_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_Bank'),
('MPR_Bank_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_Bank_attachments', 'MC_Bank'),
('MPR_Bank_bankAccount', 'bankAccount', 'bankAccount', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_Bank_bankAccount', 'MC_Bank'),
('MPR_Bank_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_Bank'),
('MPR_Bank_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_Bank'),
('MPR_Bank_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_Bank'),
('MPR_Bank_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_Bank'),
('MPR_Bank_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_Bank_creator', 'MC_Bank'),
('MPR_Bank_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_Bank_company', 'MC_Bank');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_BuildingKind', 'BuildingKind', 'BuildingKind', 'org.evlaren.groupmanagement.groupdata', 'TBUILDINGKIND', 'MK_org_evlaren_groupmanagement_groupdata', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_BuildingKind_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_BuildingKind'),
('MPR_BuildingKind_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_BuildingKind'),
('MPR_BuildingKind_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_BuildingKind'),
('MPR_BuildingKind_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_BuildingKind'),
('MPR_BuildingKind_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_BuildingKind'),
('MPR_BuildingKind_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_BuildingKind'),
('MPR_BuildingKind_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_BuildingKind'),
('MPR_BuildingKind_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_BuildingKind'),
('MPR_BuildingKind_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_BuildingKind_creator', 'MC_BuildingKind'),
('MPR_BuildingKind_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_BuildingKind_company', 'MC_BuildingKind');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_CertificateType', 'CertificateType', 'CertificateType', 'org.evlaren.groupmanagement.groupdata', 'TCERTIFICATETYPE', 'MK_org_evlaren_groupmanagement_groupdata', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_CertificateType_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_CertificateType'),
('MPR_CertificateType_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_CertificateType'),
('MPR_CertificateType_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_CertificateType'),
('MPR_CertificateType_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_CertificateType'),
('MPR_CertificateType_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_CertificateType'),
('MPR_CertificateType_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_CertificateType'),
('MPR_CertificateType_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_CertificateType'),
('MPR_CertificateType_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_CertificateType'),
('MPR_CertificateType_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_CertificateType_creator', 'MC_CertificateType'),
('MPR_CertificateType_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_CertificateType_company', 'MC_CertificateType');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ConstructKind', 'ConstructKind', 'ConstructKind', 'org.evlaren.groupmanagement.groupdata', 'TCONSTRUCTKIND', 'MK_org_evlaren_groupmanagement_groupdata', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ConstructKind_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ConstructKind'),
('MPR_ConstructKind_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ConstructKind'),
('MPR_ConstructKind_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ConstructKind'),
('MPR_ConstructKind_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ConstructKind'),
('MPR_ConstructKind_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_ConstructKind'),
('MPR_ConstructKind_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_ConstructKind'),
('MPR_ConstructKind_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_ConstructKind'),
('MPR_ConstructKind_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_ConstructKind'),
('MPR_ConstructKind_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ConstructKind_creator', 'MC_ConstructKind'),
('MPR_ConstructKind_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ConstructKind_company', 'MC_ConstructKind');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ContractAddtionalType', 'ContractAddtionalType', 'ContractAddtionalType', 'org.evlaren.groupmanagement.groupdata', 'TCONTRACTADDTIONALTYPE', 'MK_org_evlaren_groupmanagement_groupdata', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ContractAddtionalType_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ContractAddtionalType'),
('MPR_ContractAddtionalType_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ContractAddtionalType'),
('MPR_ContractAddtionalType_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ContractAddtionalType'),
('MPR_ContractAddtionalType_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ContractAddtionalType'),
('MPR_ContractAddtionalType_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_ContractAddtionalType'),
('MPR_ContractAddtionalType_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_ContractAddtionalType'),
('MPR_ContractAddtionalType_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_ContractAddtionalType'),
('MPR_ContractAddtionalType_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_ContractAddtionalType'),
('MPR_ContractAddtionalType_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ContractAddtionalType_creator', 'MC_ContractAddtionalType'),
('MPR_ContractAddtionalType_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ContractAddtionalType_company', 'MC_ContractAddtionalType');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ContractCancelReason', 'ContractCancelReason', 'ContractCancelReason', 'org.evlaren.groupmanagement.groupdata', 'TCONTRACTCANCELREASON', 'MK_org_evlaren_groupmanagement_groupdata', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ContractCancelReason_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ContractCancelReason'),
('MPR_ContractCancelReason_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ContractCancelReason'),
('MPR_ContractCancelReason_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ContractCancelReason'),
('MPR_ContractCancelReason_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ContractCancelReason'),
('MPR_ContractCancelReason_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_ContractCancelReason'),
('MPR_ContractCancelReason_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_ContractCancelReason'),
('MPR_ContractCancelReason_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_ContractCancelReason'),
('MPR_ContractCancelReason_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_ContractCancelReason'),
('MPR_ContractCancelReason_statusDisabled', 'statusDisabled', 'statusDisabled', 1, 0, 1, 0, 1, 'FSTATUSDISABLED', 0, 0, NULL, 'MC_ContractCancelReason'),
('MPR_ContractCancelReason_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ContractCancelReason_creator', 'MC_ContractCancelReason'),
('MPR_ContractCancelReason_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ContractCancelReason_company', 'MC_ContractCancelReason');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_Country', 'Country', 'Country', 'org.evlaren.groupmanagement.groupdata', 'TCOUNTRY', 'MK_org_evlaren_groupmanagement_groupdata', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_Country_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_Country'),
('MPR_Country_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_Country'),
('MPR_Country_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_Country'),
('MPR_Country_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_Country'),
('MPR_Country_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_Country'),
('MPR_Country_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_Country'),
('MPR_Country_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_Country'),
('MPR_Country_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_Country'),
('MPR_Country_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_Country_creator', 'MC_Country'),
('MPR_Country_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_Country_company', 'MC_Country');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_Currency', 'Currency', 'Currency', 'org.evlaren.groupmanagement.groupdata', 'TCURRENCY', 'MK_org_evlaren_groupmanagement_groupdata', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_Currency_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_Currency'),
('MPR_Currency_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_Currency'),
('MPR_Currency_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_Currency'),
('MPR_Currency_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_Currency'),
('MPR_Currency_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_Currency'),
('MPR_Currency_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_Currency'),
('MPR_Currency_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_Currency'),
('MPR_Currency_natural', 'natural', 'natural', 1, 0, 1, 0, 1, 'FNATURAL', 0, 0, NULL, 'MC_Currency'),
('MPR_Currency_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_Currency'),
('MPR_Currency_symbol', 'symbol', 'symbol', 1, 0, 1, 0, 1, 'FSYMBOL', 0, 0, NULL, 'MC_Currency'),
('MPR_Currency_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_Currency_creator', 'MC_Currency'),
('MPR_Currency_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_Currency_company', 'MC_Currency');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_CustomerAdviceCatalog', 'CustomerAdviceCatalog', 'CustomerAdviceCatalog', 'org.evlaren.groupmanagement.groupdata', 'TCUSTOMERADVICECATALOG', 'MK_org_evlaren_groupmanagement_groupdata', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_CustomerAdviceCatalog_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_CustomerAdviceCatalog'),
('MPR_CustomerAdviceCatalog_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_CustomerAdviceCatalog'),
('MPR_CustomerAdviceCatalog_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_CustomerAdviceCatalog'),
('MPR_CustomerAdviceCatalog_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_CustomerAdviceCatalog'),
('MPR_CustomerAdviceCatalog_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_CustomerAdviceCatalog'),
('MPR_CustomerAdviceCatalog_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_CustomerAdviceCatalog'),
('MPR_CustomerAdviceCatalog_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_CustomerAdviceCatalog'),
('MPR_CustomerAdviceCatalog_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_CustomerAdviceCatalog'),
('MPR_CustomerAdviceCatalog_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_CustomerAdviceCatalog_creator', 'MC_CustomerAdviceCatalog'),
('MPR_CustomerAdviceCatalog_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_CustomerAdviceCatalog_company', 'MC_CustomerAdviceCatalog');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_CustomerSuitCatalog', 'CustomerSuitCatalog', 'CustomerSuitCatalog', 'org.evlaren.groupmanagement.groupdata', 'TCUSTOMERSUITCATALOG', 'MK_org_evlaren_groupmanagement_groupdata', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_CustomerSuitCatalog_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_CustomerSuitCatalog'),
('MPR_CustomerSuitCatalog_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_CustomerSuitCatalog'),
('MPR_CustomerSuitCatalog_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_CustomerSuitCatalog'),
('MPR_CustomerSuitCatalog_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_CustomerSuitCatalog'),
('MPR_CustomerSuitCatalog_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_CustomerSuitCatalog'),
('MPR_CustomerSuitCatalog_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_CustomerSuitCatalog'),
('MPR_CustomerSuitCatalog_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_CustomerSuitCatalog'),
('MPR_CustomerSuitCatalog_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_CustomerSuitCatalog'),
('MPR_CustomerSuitCatalog_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_CustomerSuitCatalog_creator', 'MC_CustomerSuitCatalog'),
('MPR_CustomerSuitCatalog_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_CustomerSuitCatalog_company', 'MC_CustomerSuitCatalog');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_DevelopForm', 'DevelopForm', 'DevelopForm', 'org.evlaren.groupmanagement.groupdata', 'TDEVELOPFORM', 'MK_org_evlaren_groupmanagement_groupdata', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_DevelopForm_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_DevelopForm'),
('MPR_DevelopForm_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_DevelopForm'),
('MPR_DevelopForm_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_DevelopForm'),
('MPR_DevelopForm_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_DevelopForm'),
('MPR_DevelopForm_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_DevelopForm'),
('MPR_DevelopForm_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_DevelopForm'),
('MPR_DevelopForm_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_DevelopForm'),
('MPR_DevelopForm_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_DevelopForm'),
('MPR_DevelopForm_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_DevelopForm_creator', 'MC_DevelopForm'),
('MPR_DevelopForm_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_DevelopForm_company', 'MC_DevelopForm');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_DevelopTaskType', 'DevelopTaskType', 'DevelopTaskType', 'org.evlaren.groupmanagement.groupdata', 'TDEVELOPTASKTYPE', 'MK_org_evlaren_groupmanagement_groupdata', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_DevelopTaskType_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_DevelopTaskType'),
('MPR_DevelopTaskType_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_DevelopTaskType'),
('MPR_DevelopTaskType_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_DevelopTaskType'),
('MPR_DevelopTaskType_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_DevelopTaskType'),
('MPR_DevelopTaskType_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_DevelopTaskType'),
('MPR_DevelopTaskType_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_DevelopTaskType'),
('MPR_DevelopTaskType_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_DevelopTaskType'),
('MPR_DevelopTaskType_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_DevelopTaskType'),
('MPR_DevelopTaskType_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_DevelopTaskType_creator', 'MC_DevelopTaskType'),
('MPR_DevelopTaskType_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_DevelopTaskType_company', 'MC_DevelopTaskType');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_DiscountType', 'DiscountType', 'DiscountType', 'org.evlaren.groupmanagement.groupdata', 'TDISCOUNTTYPE', 'MK_org_evlaren_groupmanagement_groupdata', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_DiscountType_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_DiscountType'),
('MPR_DiscountType_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_DiscountType'),
('MPR_DiscountType_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_DiscountType'),
('MPR_DiscountType_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_DiscountType'),
('MPR_DiscountType_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_DiscountType'),
('MPR_DiscountType_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_DiscountType'),
('MPR_DiscountType_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_DiscountType'),
('MPR_DiscountType_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_DiscountType'),
('MPR_DiscountType_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_DiscountType_creator', 'MC_DiscountType'),
('MPR_DiscountType_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_DiscountType_company', 'MC_DiscountType');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_FundItem', 'FundItem', 'FundItem', 'org.evlaren.groupmanagement.groupdata', 'TFUNDITEM', 'MK_org_evlaren_groupmanagement_groupdata', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_FundItem_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_FundItem'),
('MPR_FundItem_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_FundItem'),
('MPR_FundItem_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_FundItem'),
('MPR_FundItem_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_FundItem'),
('MPR_FundItem_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_FundItem'),
('MPR_FundItem_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_FundItem'),
('MPR_FundItem_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_FundItem'),
('MPR_FundItem_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_FundItem'),
('MPR_FundItem_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_FundItem_creator', 'MC_FundItem'),
('MPR_FundItem_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_FundItem_company', 'MC_FundItem');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_InterestRateTable', 'InterestRateTable', 'InterestRateTable', 'org.evlaren.groupmanagement.groupdata', 'TINTERESTRATETABLE', 'MK_org_evlaren_groupmanagement_groupdata', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_InterestRateTable_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_InterestRateTable'),
('MPR_InterestRateTable_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_InterestRateTable'),
('MPR_InterestRateTable_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_InterestRateTable'),
('MPR_InterestRateTable_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_InterestRateTable'),
('MPR_InterestRateTable_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_InterestRateTable_attachments', 'MC_InterestRateTable'),
('MPR_InterestRateTable_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_InterestRateTable'),
('MPR_InterestRateTable_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_InterestRateTable'),
('MPR_InterestRateTable_fund', 'fund', 'fund', 1, 0, 1, 0, 1, 'FFUND', 0, 0, NULL, 'MC_InterestRateTable'),
('MPR_InterestRateTable_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_InterestRateTable'),
('MPR_InterestRateTable_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_InterestRateTable'),
('MPR_InterestRateTable_validDate', 'validDate', 'validDate', 1, 0, 1, 0, 1, 'FVALIDDATE', 0, 0, NULL, 'MC_InterestRateTable'),
('MPR_InterestRateTable_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_InterestRateTable_creator', 'MC_InterestRateTable'),
('MPR_InterestRateTable_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_InterestRateTable_company', 'MC_InterestRateTable');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_LoseReason', 'LoseReason', 'LoseReason', 'org.evlaren.groupmanagement.groupdata', 'TLOSEREASON', 'MK_org_evlaren_groupmanagement_groupdata', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_LoseReason_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_LoseReason'),
('MPR_LoseReason_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_LoseReason'),
('MPR_LoseReason_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_LoseReason'),
('MPR_LoseReason_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_LoseReason'),
('MPR_LoseReason_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_LoseReason'),
('MPR_LoseReason_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_LoseReason'),
('MPR_LoseReason_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_LoseReason'),
('MPR_LoseReason_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_LoseReason'),
('MPR_LoseReason_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_LoseReason_creator', 'MC_LoseReason'),
('MPR_LoseReason_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_LoseReason_company', 'MC_LoseReason');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_MarketDocumentCatalog', 'MarketDocumentCatalog', 'MarketDocumentCatalog', 'org.evlaren.groupmanagement.groupdata', 'TMARKETDOCUMENTCATALOG', 'MK_org_evlaren_groupmanagement_groupdata', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_MarketDocumentCatalog_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_MarketDocumentCatalog'),
('MPR_MarketDocumentCatalog_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_MarketDocumentCatalog'),
('MPR_MarketDocumentCatalog_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_MarketDocumentCatalog'),
('MPR_MarketDocumentCatalog_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_MarketDocumentCatalog'),
('MPR_MarketDocumentCatalog_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_MarketDocumentCatalog'),
('MPR_MarketDocumentCatalog_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_MarketDocumentCatalog'),
('MPR_MarketDocumentCatalog_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_MarketDocumentCatalog'),
('MPR_MarketDocumentCatalog_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_MarketDocumentCatalog'),
('MPR_MarketDocumentCatalog_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_MarketDocumentCatalog_creator', 'MC_MarketDocumentCatalog'),
('MPR_MarketDocumentCatalog_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_MarketDocumentCatalog_company', 'MC_MarketDocumentCatalog');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_MeasureUnit', 'MeasureUnit', 'MeasureUnit', 'org.evlaren.groupmanagement.groupdata', 'TMEASUREUNIT', 'MK_org_evlaren_groupmanagement_groupdata', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_MeasureUnit_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_MeasureUnit'),
('MPR_MeasureUnit_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_MeasureUnit'),
('MPR_MeasureUnit_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_MeasureUnit'),
('MPR_MeasureUnit_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_MeasureUnit'),
('MPR_MeasureUnit_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_MeasureUnit'),
('MPR_MeasureUnit_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_MeasureUnit'),
('MPR_MeasureUnit_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_MeasureUnit'),
('MPR_MeasureUnit_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_MeasureUnit'),
('MPR_MeasureUnit_scale', 'scale', 'scale', 1, 0, 1, 0, 1, 'FSCALE', 0, 0, NULL, 'MC_MeasureUnit'),
('MPR_MeasureUnit_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_MeasureUnit_creator', 'MC_MeasureUnit'),
('MPR_MeasureUnit_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_MeasureUnit_company', 'MC_MeasureUnit');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_OpporunityLevel', 'OpporunityLevel', 'OpporunityLevel', 'org.evlaren.groupmanagement.groupdata', 'TOPPORUNITYLEVEL', 'MK_org_evlaren_groupmanagement_groupdata', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_OpporunityLevel_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_OpporunityLevel'),
('MPR_OpporunityLevel_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_OpporunityLevel'),
('MPR_OpporunityLevel_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_OpporunityLevel'),
('MPR_OpporunityLevel_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_OpporunityLevel'),
('MPR_OpporunityLevel_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_OpporunityLevel'),
('MPR_OpporunityLevel_customerLevelCategory', 'customerLevelCategory', 'customerLevelCategory', 1, 0, 1, 0, 1, 'FCUSTOMERLEVELCATEGORY', 0, 0, NULL, 'MC_OpporunityLevel'),
('MPR_OpporunityLevel_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_OpporunityLevel'),
('MPR_OpporunityLevel_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_OpporunityLevel'),
('MPR_OpporunityLevel_opporunityType', 'opporunityType', 'opporunityType', 1, 0, 1, 0, 1, 'FOPPORUNITYTYPE', 0, 0, NULL, 'MC_OpporunityLevel'),
('MPR_OpporunityLevel_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_OpporunityLevel'),
('MPR_OpporunityLevel_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_OpporunityLevel_creator', 'MC_OpporunityLevel'),
('MPR_OpporunityLevel_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_OpporunityLevel_company', 'MC_OpporunityLevel');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_PaymentKind', 'PaymentKind', 'PaymentKind', 'org.evlaren.groupmanagement.groupdata', 'TPAYMENTKIND', 'MK_org_evlaren_groupmanagement_groupdata', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_PaymentKind_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_PaymentKind'),
('MPR_PaymentKind_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_PaymentKind'),
('MPR_PaymentKind_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_PaymentKind'),
('MPR_PaymentKind_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_PaymentKind'),
('MPR_PaymentKind_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_PaymentKind'),
('MPR_PaymentKind_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_PaymentKind'),
('MPR_PaymentKind_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_PaymentKind'),
('MPR_PaymentKind_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_PaymentKind'),
('MPR_PaymentKind_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_PaymentKind_creator', 'MC_PaymentKind'),
('MPR_PaymentKind_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_PaymentKind_company', 'MC_PaymentKind');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ProjectModifyCatalog', 'ProjectModifyCatalog', 'ProjectModifyCatalog', 'org.evlaren.groupmanagement.groupdata', 'TPROJECTMODIFYCATALOG', 'MK_org_evlaren_groupmanagement_groupdata', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ProjectModifyCatalog_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ProjectModifyCatalog'),
('MPR_ProjectModifyCatalog_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ProjectModifyCatalog'),
('MPR_ProjectModifyCatalog_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ProjectModifyCatalog'),
('MPR_ProjectModifyCatalog_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ProjectModifyCatalog'),
('MPR_ProjectModifyCatalog_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_ProjectModifyCatalog'),
('MPR_ProjectModifyCatalog_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_ProjectModifyCatalog'),
('MPR_ProjectModifyCatalog_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_ProjectModifyCatalog'),
('MPR_ProjectModifyCatalog_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_ProjectModifyCatalog'),
('MPR_ProjectModifyCatalog_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ProjectModifyCatalog_creator', 'MC_ProjectModifyCatalog'),
('MPR_ProjectModifyCatalog_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ProjectModifyCatalog_company', 'MC_ProjectModifyCatalog');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ProjectType', 'ProjectType', 'ProjectType', 'org.evlaren.groupmanagement.groupdata', 'TPROJECTTYPE', 'MK_org_evlaren_groupmanagement_groupdata', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ProjectType_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ProjectType'),
('MPR_ProjectType_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ProjectType'),
('MPR_ProjectType_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ProjectType'),
('MPR_ProjectType_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ProjectType'),
('MPR_ProjectType_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_ProjectType'),
('MPR_ProjectType_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_ProjectType'),
('MPR_ProjectType_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_ProjectType'),
('MPR_ProjectType_projectNature', 'projectNature', 'projectNature', 1, 0, 1, 0, 1, 'FPROJECTNATURE', 0, 0, NULL, 'MC_ProjectType'),
('MPR_ProjectType_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_ProjectType'),
('MPR_ProjectType_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ProjectType_creator', 'MC_ProjectType'),
('MPR_ProjectType_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ProjectType_company', 'MC_ProjectType');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_Residence', 'Residence', 'Residence', 'org.evlaren.groupmanagement.groupdata', 'TRESIDENCE', 'MK_org_evlaren_groupmanagement_groupdata', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_Residence_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_Residence'),
('MPR_Residence_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_Residence'),
('MPR_Residence_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_Residence'),
('MPR_Residence_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_Residence'),
('MPR_Residence_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_Residence'),
('MPR_Residence_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_Residence'),
('MPR_Residence_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_Residence'),
('MPR_Residence_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_Residence'),
('MPR_Residence_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_Residence_creator', 'MC_Residence'),
('MPR_Residence_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_Residence_company', 'MC_Residence');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_SaleContractType', 'SaleContractType', 'SaleContractType', 'org.evlaren.groupmanagement.groupdata', 'TSALECONTRACTTYPE', 'MK_org_evlaren_groupmanagement_groupdata', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_SaleContractType_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_SaleContractType'),
('MPR_SaleContractType_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_SaleContractType'),
('MPR_SaleContractType_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_SaleContractType'),
('MPR_SaleContractType_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_SaleContractType'),
('MPR_SaleContractType_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_SaleContractType'),
('MPR_SaleContractType_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_SaleContractType'),
('MPR_SaleContractType_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_SaleContractType'),
('MPR_SaleContractType_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_SaleContractType'),
('MPR_SaleContractType_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_SaleContractType_creator', 'MC_SaleContractType'),
('MPR_SaleContractType_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_SaleContractType_company', 'MC_SaleContractType');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_SalePhase', 'SalePhase', 'SalePhase', 'org.evlaren.groupmanagement.groupdata', 'TSALEPHASE', 'MK_org_evlaren_groupmanagement_groupdata', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_SalePhase_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_SalePhase'),
('MPR_SalePhase_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_SalePhase'),
('MPR_SalePhase_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_SalePhase'),
('MPR_SalePhase_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_SalePhase'),
('MPR_SalePhase_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_SalePhase'),
('MPR_SalePhase_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_SalePhase'),
('MPR_SalePhase_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_SalePhase'),
('MPR_SalePhase_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_SalePhase'),
('MPR_SalePhase_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_SalePhase_creator', 'MC_SalePhase'),
('MPR_SalePhase_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_SalePhase_company', 'MC_SalePhase');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_SalesMode', 'SalesMode', 'SalesMode', 'org.evlaren.groupmanagement.groupdata', 'TSALESMODE', 'MK_org_evlaren_groupmanagement_groupdata', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_SalesMode_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_SalesMode'),
('MPR_SalesMode_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_SalesMode'),
('MPR_SalesMode_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_SalesMode'),
('MPR_SalesMode_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_SalesMode'),
('MPR_SalesMode_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_SalesMode'),
('MPR_SalesMode_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_SalesMode'),
('MPR_SalesMode_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_SalesMode'),
('MPR_SalesMode_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_SalesMode'),
('MPR_SalesMode_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_SalesMode_creator', 'MC_SalesMode'),
('MPR_SalesMode_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_SalesMode_company', 'MC_SalesMode');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_AccountClassify', 'AccountClassify', 'AccountClassify', 'org.evlaren.groupmanagement.subject', 'TACCOUNTCLASSIFY', 'MK_org_evlaren_groupmanagement_subject', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_AccountClassify_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_AccountClassify'),
('MPR_AccountClassify_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_AccountClassify'),
('MPR_AccountClassify_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_AccountClassify'),
('MPR_AccountClassify_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_AccountClassify'),
('MPR_AccountClassify_cmpAccount', 'cmpAccount', 'cmpAccount', 1, 0, 1, 0, 1, 'FCMPACCOUNT', 0, 0, NULL, 'MC_AccountClassify'),
('MPR_AccountClassify_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_AccountClassify'),
('MPR_AccountClassify_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_AccountClassify'),
('MPR_AccountClassify_fundFlow', 'fundFlow', 'fundFlow', 1, 0, 1, 0, 1, 'FFUNDFLOW', 0, 0, NULL, 'MC_AccountClassify'),
('MPR_AccountClassify_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_AccountClassify'),
('MPR_AccountClassify_oprSubjectType', 'oprSubjectType', 'oprSubjectType', 1, 0, 1, 0, 1, 'FOPRSUBJECTTYPE', 0, 0, NULL, 'MC_AccountClassify'),
('MPR_AccountClassify_proAccount', 'proAccount', 'proAccount', 1, 0, 1, 0, 1, 'FPROACCOUNT', 0, 0, NULL, 'MC_AccountClassify'),
('MPR_AccountClassify_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_AccountClassify'),
('MPR_AccountClassify_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_AccountClassify_creator', 'MC_AccountClassify'),
('MPR_AccountClassify_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_AccountClassify_company', 'MC_AccountClassify');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_CmpAndProAccountLine', 'CmpAndProAccountLine', 'CmpAndProAccountLine', 'org.evlaren.groupmanagement.subject', 'TCMPANDPROACCOUNTLINE', 'MK_org_evlaren_groupmanagement_subject', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_CmpAndProAccountLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_CmpAndProAccountLine'),
('MPR_CmpAndProAccountLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_CmpAndProAccountLine'),
('MPR_CmpAndProAccountLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_CmpAndProAccountLine'),
('MPR_CmpAndProAccountLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_CmpAndProAccountLine'),
('MPR_CmpAndProAccountLine_accountClassify', 'accountClassify', 'accountClassify', 1, 0, 1, 0, 1, 'FACCOUNTCLASSIFY', 0, 0, 'MR_CmpAndProAccountLine_accountClassify', 'MC_CmpAndProAccountLine'),
('MPR_CmpAndProAccountLine_apportionType', 'apportionType', 'apportionType', 1, 0, 1, 0, 1, 'FAPPORTIONTYPE', 0, 0, NULL, 'MC_CmpAndProAccountLine'),
('MPR_CmpAndProAccountLine_budgetControl', 'budgetControl', 'budgetControl', 1, 0, 1, 0, 1, 'FBUDGETCONTROL', 0, 0, NULL, 'MC_CmpAndProAccountLine'),
('MPR_CmpAndProAccountLine_budgetItems', 'budgetItems', 'budgetItems', 1, 0, 1, 0, 1, 'FBUDGETITEMS', 0, 0, 'MR_CmpAndProAccountLine_budgetItems', 'MC_CmpAndProAccountLine'),
('MPR_CmpAndProAccountLine_bugsetCtrlLevel', 'bugsetCtrlLevel', 'bugsetCtrlLevel', 1, 0, 1, 0, 1, 'FBUGSETCTRLLEVEL', 0, 0, NULL, 'MC_CmpAndProAccountLine'),
('MPR_CmpAndProAccountLine_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_CmpAndProAccountLine'),
('MPR_CmpAndProAccountLine_ctrlGrade', 'ctrlGrade', 'ctrlGrade', 1, 0, 1, 0, 1, 'FCTRLGRADE', 0, 0, NULL, 'MC_CmpAndProAccountLine'),
('MPR_CmpAndProAccountLine_ctrlType', 'ctrlType', 'ctrlType', 1, 0, 1, 0, 1, 'FCTRLTYPE', 0, 0, NULL, 'MC_CmpAndProAccountLine'),
('MPR_CmpAndProAccountLine_dutyDept', 'dutyDept', 'dutyDept', 1, 0, 1, 0, 1, 'FDUTYDEPT', 0, 0, 'MR_CmpAndProAccountLine_dutyDept', 'MC_CmpAndProAccountLine'),
('MPR_CmpAndProAccountLine_forbidScale', 'forbidScale', 'forbidScale', 1, 0, 1, 0, 1, 'FFORBIDSCALE', 0, 0, NULL, 'MC_CmpAndProAccountLine'),
('MPR_CmpAndProAccountLine_incomeTax', 'incomeTax', 'incomeTax', 1, 0, 1, 0, 1, 'FINCOMETAX', 0, 0, 'MR_CmpAndProAccountLine_incomeTax', 'MC_CmpAndProAccountLine'),
('MPR_CmpAndProAccountLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_CmpAndProAccountLine'),
('MPR_CmpAndProAccountLine_isEnable', 'isEnable', 'isEnable', 1, 0, 1, 0, 1, 'FISENABLE', 0, 0, NULL, 'MC_CmpAndProAccountLine'),
('MPR_CmpAndProAccountLine_isGroupAcct', 'isGroupAcct', 'isGroupAcct', 1, 0, 1, 0, 1, 'FISGROUPACCT', 0, 0, NULL, 'MC_CmpAndProAccountLine'),
('MPR_CmpAndProAccountLine_leaf', 'leaf', 'leaf', 1, 0, 1, 0, 1, 'FLEAF', 0, 0, NULL, 'MC_CmpAndProAccountLine'),
('MPR_CmpAndProAccountLine_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_CmpAndProAccountLine'),
('MPR_CmpAndProAccountLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_CmpAndProAccountLine_parent', 'MC_CmpAndProAccountLine'),
('MPR_CmpAndProAccountLine_preWarnScale', 'preWarnScale', 'preWarnScale', 1, 0, 1, 0, 1, 'FPREWARNSCALE', 0, 0, NULL, 'MC_CmpAndProAccountLine'),
('MPR_CmpAndProAccountLine_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_CmpAndProAccountLine'),
('MPR_CmpAndProAccountLine_shareTypeID', 'shareTypeID', 'shareTypeID', 1, 0, 1, 0, 1, 'FSHARETYPEID', 0, 0, 'MR_CmpAndProAccountLine_shareTypeID', 'MC_CmpAndProAccountLine'),
('MPR_CmpAndProAccountLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_CmpAndProAccountLine'),
('MPR_CmpAndProAccountLine_struId', 'struId', 'struId', 1, 0, 1, 0, 1, 'FSTRUID', 0, 0, NULL, 'MC_CmpAndProAccountLine'),
('MPR_CmpAndProAccountLine_subject', 'subject', 'subject', 1, 0, 1, 0, 1, 'FSUBJECT', 0, 0, 'MR_CmpAndProAccountLine_subject', 'MC_CmpAndProAccountLine'),
('MPR_CmpAndProAccountLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_CmpAndProAccountLine'),
('MPR_CmpAndProAccountLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_CmpAndProAccountLine_creator', 'MC_CmpAndProAccountLine'),
('MPR_CmpAndProAccountLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_CmpAndProAccountLine_company', 'MC_CmpAndProAccountLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_CompanyAccount', 'CompanyAccount', 'CompanyAccount', 'org.evlaren.groupmanagement.subject', 'TCOMPANYACCOUNT', 'MK_org_evlaren_groupmanagement_subject', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_CompanyAccount_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_CompanyAccount'),
('MPR_CompanyAccount_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_CompanyAccount'),
('MPR_CompanyAccount_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_CompanyAccount'),
('MPR_CompanyAccount_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_CompanyAccount'),
('MPR_CompanyAccount_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_CompanyAccount_attachments', 'MC_CompanyAccount'),
('MPR_CompanyAccount_cmpAndProAccountLine', 'cmpAndProAccountLine', 'cmpAndProAccountLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_CompanyAccount_cmpAndProAccountLine', 'MC_CompanyAccount'),
('MPR_CompanyAccount_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_CompanyAccount_gestor', 'MC_CompanyAccount'),
('MPR_CompanyAccount_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_CompanyAccount'),
('MPR_CompanyAccount_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_CompanyAccount'),
('MPR_CompanyAccount_newVer', 'newVer', 'newVer', 1, 0, 1, 0, 1, 'FNEWVER', 0, 0, NULL, 'MC_CompanyAccount'),
('MPR_CompanyAccount_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_CompanyAccount'),
('MPR_CompanyAccount_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_CompanyAccount'),
('MPR_CompanyAccount_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_CompanyAccount'),
('MPR_CompanyAccount_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_CompanyAccount'),
('MPR_CompanyAccount_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_CompanyAccount'),
('MPR_CompanyAccount_subject', 'subject', 'subject', 1, 0, 1, 0, 1, 'FSUBJECT', 0, 0, 'MR_CompanyAccount_subject', 'MC_CompanyAccount'),
('MPR_CompanyAccount_version', 'version', 'version', 1, 0, 1, 0, 1, 'FVERSION', 0, 0, NULL, 'MC_CompanyAccount'),
('MPR_CompanyAccount_versionNum', 'versionNum', 'versionNum', 1, 0, 1, 0, 1, 'FVERSIONNUM', 0, 0, NULL, 'MC_CompanyAccount'),
('MPR_CompanyAccount_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_CompanyAccount'),
('MPR_CompanyAccount_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_CompanyAccount'),
('MPR_CompanyAccount_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_CompanyAccount'),
('MPR_CompanyAccount_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_CompanyAccount_creator', 'MC_CompanyAccount'),
('MPR_CompanyAccount_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_CompanyAccount_company', 'MC_CompanyAccount');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_GroupAccountLine', 'GroupAccountLine', 'GroupAccountLine', 'org.evlaren.groupmanagement.subject', 'TGROUPACCOUNTLINE', 'MK_org_evlaren_groupmanagement_subject', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_GroupAccountLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_GroupAccountLine'),
('MPR_GroupAccountLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_GroupAccountLine'),
('MPR_GroupAccountLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_GroupAccountLine'),
('MPR_GroupAccountLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_GroupAccountLine'),
('MPR_GroupAccountLine_accountClassify', 'accountClassify', 'accountClassify', 1, 0, 1, 0, 1, 'FACCOUNTCLASSIFY', 0, 0, 'MR_GroupAccountLine_accountClassify', 'MC_GroupAccountLine'),
('MPR_GroupAccountLine_acctCode', 'acctCode', 'acctCode', 1, 0, 1, 0, 1, 'FACCTCODE', 0, 0, NULL, 'MC_GroupAccountLine'),
('MPR_GroupAccountLine_acctName', 'acctName', 'acctName', 1, 0, 1, 0, 1, 'FACCTNAME', 0, 0, NULL, 'MC_GroupAccountLine'),
('MPR_GroupAccountLine_apportionType', 'apportionType', 'apportionType', 1, 0, 1, 0, 1, 'FAPPORTIONTYPE', 0, 0, NULL, 'MC_GroupAccountLine'),
('MPR_GroupAccountLine_budgetItems', 'budgetItems', 'budgetItems', 1, 0, 1, 0, 1, 'FBUDGETITEMS', 0, 0, 'MR_GroupAccountLine_budgetItems', 'MC_GroupAccountLine'),
('MPR_GroupAccountLine_bugsetCtrlLevel', 'bugsetCtrlLevel', 'bugsetCtrlLevel', 1, 0, 1, 0, 1, 'FBUGSETCTRLLEVEL', 0, 0, NULL, 'MC_GroupAccountLine'),
('MPR_GroupAccountLine_bugsetForbidScale', 'bugsetForbidScale', 'bugsetForbidScale', 1, 0, 1, 0, 1, 'FBUGSETFORBIDSCALE', 0, 0, NULL, 'MC_GroupAccountLine'),
('MPR_GroupAccountLine_bugsetSubject', 'bugsetSubject', 'bugsetSubject', 1, 0, 1, 0, 1, 'FBUGSETSUBJECT', 0, 0, 'MR_GroupAccountLine_bugsetSubject', 'MC_GroupAccountLine'),
('MPR_GroupAccountLine_bugsetWarnScale', 'bugsetWarnScale', 'bugsetWarnScale', 1, 0, 1, 0, 1, 'FBUGSETWARNSCALE', 0, 0, NULL, 'MC_GroupAccountLine'),
('MPR_GroupAccountLine_calculateBasic', 'calculateBasic', 'calculateBasic', 1, 0, 1, 0, 1, 'FCALCULATEBASIC', 0, 0, NULL, 'MC_GroupAccountLine'),
('MPR_GroupAccountLine_costInstall', 'costInstall', 'costInstall', 1, 0, 1, 0, 1, 'FCOSTINSTALL', 0, 0, NULL, 'MC_GroupAccountLine'),
('MPR_GroupAccountLine_ctrlGrade', 'ctrlGrade', 'ctrlGrade', 1, 0, 1, 0, 1, 'FCTRLGRADE', 0, 0, NULL, 'MC_GroupAccountLine'),
('MPR_GroupAccountLine_ctrlLevel', 'ctrlLevel', 'ctrlLevel', 1, 0, 1, 0, 1, 'FCTRLLEVEL', 0, 0, NULL, 'MC_GroupAccountLine'),
('MPR_GroupAccountLine_ctrlType', 'ctrlType', 'ctrlType', 1, 0, 1, 0, 1, 'FCTRLTYPE', 0, 0, NULL, 'MC_GroupAccountLine'),
('MPR_GroupAccountLine_forbidScale', 'forbidScale', 'forbidScale', 1, 0, 1, 0, 1, 'FFORBIDSCALE', 0, 0, NULL, 'MC_GroupAccountLine'),
('MPR_GroupAccountLine_incomeTax', 'incomeTax', 'incomeTax', 1, 0, 1, 0, 1, 'FINCOMETAX', 0, 0, 'MR_GroupAccountLine_incomeTax', 'MC_GroupAccountLine'),
('MPR_GroupAccountLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_GroupAccountLine'),
('MPR_GroupAccountLine_isEnable', 'isEnable', 'isEnable', 1, 0, 1, 0, 1, 'FISENABLE', 0, 0, NULL, 'MC_GroupAccountLine'),
('MPR_GroupAccountLine_leaf', 'leaf', 'leaf', 1, 0, 1, 0, 1, 'FLEAF', 0, 0, NULL, 'MC_GroupAccountLine'),
('MPR_GroupAccountLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_GroupAccountLine_parent', 'MC_GroupAccountLine'),
('MPR_GroupAccountLine_preWarnScale', 'preWarnScale', 'preWarnScale', 1, 0, 1, 0, 1, 'FPREWARNSCALE', 0, 0, NULL, 'MC_GroupAccountLine'),
('MPR_GroupAccountLine_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_GroupAccountLine'),
('MPR_GroupAccountLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_GroupAccountLine'),
('MPR_GroupAccountLine_struId', 'struId', 'struId', 1, 0, 1, 0, 1, 'FSTRUID', 0, 0, NULL, 'MC_GroupAccountLine'),
('MPR_GroupAccountLine_subject', 'subject', 'subject', 1, 0, 1, 0, 1, 'FSUBJECT', 0, 0, 'MR_GroupAccountLine_subject', 'MC_GroupAccountLine'),
('MPR_GroupAccountLine_subjectName', 'subjectName', 'subjectName', 1, 0, 1, 0, 1, 'FSUBJECTNAME', 0, 0, NULL, 'MC_GroupAccountLine'),
('MPR_GroupAccountLine_sumRate', 'sumRate', 'sumRate', 1, 0, 1, 0, 1, 'FSUMRATE', 0, 0, NULL, 'MC_GroupAccountLine'),
('MPR_GroupAccountLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_GroupAccountLine'),
('MPR_GroupAccountLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_GroupAccountLine_creator', 'MC_GroupAccountLine'),
('MPR_GroupAccountLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_GroupAccountLine_company', 'MC_GroupAccountLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_GroupAccount', 'GroupAccount', 'GroupAccount', 'org.evlaren.groupmanagement.subject', 'TGROUPACCOUNT', 'MK_org_evlaren_groupmanagement_subject', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_GroupAccount_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_GroupAccount'),
('MPR_GroupAccount_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_GroupAccount'),
('MPR_GroupAccount_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_GroupAccount'),
('MPR_GroupAccount_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_GroupAccount'),
('MPR_GroupAccount_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_GroupAccount_attachments', 'MC_GroupAccount'),
('MPR_GroupAccount_disenable', 'disenable', 'disenable', 1, 0, 1, 0, 1, 'FDISENABLE', 0, 0, NULL, 'MC_GroupAccount'),
('MPR_GroupAccount_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_GroupAccount_gestor', 'MC_GroupAccount'),
('MPR_GroupAccount_groupAccountLine', 'groupAccountLine', 'groupAccountLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_GroupAccount_groupAccountLine', 'MC_GroupAccount'),
('MPR_GroupAccount_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_GroupAccount'),
('MPR_GroupAccount_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_GroupAccount'),
('MPR_GroupAccount_newVer', 'newVer', 'newVer', 1, 0, 1, 0, 1, 'FNEWVER', 0, 0, NULL, 'MC_GroupAccount'),
('MPR_GroupAccount_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_GroupAccount'),
('MPR_GroupAccount_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_GroupAccount'),
('MPR_GroupAccount_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_GroupAccount'),
('MPR_GroupAccount_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_GroupAccount'),
('MPR_GroupAccount_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_GroupAccount'),
('MPR_GroupAccount_version', 'version', 'version', 1, 0, 1, 0, 1, 'FVERSION', 0, 0, NULL, 'MC_GroupAccount'),
('MPR_GroupAccount_versionNum', 'versionNum', 'versionNum', 1, 0, 1, 0, 1, 'FVERSIONNUM', 0, 0, NULL, 'MC_GroupAccount'),
('MPR_GroupAccount_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_GroupAccount'),
('MPR_GroupAccount_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_GroupAccount'),
('MPR_GroupAccount_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_GroupAccount'),
('MPR_GroupAccount_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_GroupAccount_creator', 'MC_GroupAccount'),
('MPR_GroupAccount_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_GroupAccount_company', 'MC_GroupAccount');
-- date and date-time properties (mapped type date / timestamp): their data type and format
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_date', FFORMAT = 'yyyy-MM-dd' WHERE FOID IN (
'MPR_InterestRateTable_validDate', 'MPR_CompanyAccount_voucherDate', 'MPR_GroupAccount_voucherDate');
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_timestamp', FFORMAT = 'yyyy-MM-dd HH:mm:ss' WHERE FOID IN (
'MPR_Aptitude_createTime', 'MPR_Aptitude_lastUpdTime', 'MPR_Area_createTime', 'MPR_Area_lastUpdTime', 'MPR_AuditReply_createTime', 'MPR_AuditReply_lastUpdTime',
'MPR_BalanceMode_createTime', 'MPR_BalanceMode_lastUpdTime', 'MPR_BankAccount_createTime', 'MPR_BankAccount_lastUpdTime', 'MPR_Bank_createTime', 'MPR_Bank_lastUpdTime',
'MPR_BuildingKind_createTime', 'MPR_BuildingKind_lastUpdTime', 'MPR_CertificateType_createTime', 'MPR_CertificateType_lastUpdTime', 'MPR_ConstructKind_createTime', 'MPR_ConstructKind_lastUpdTime',
'MPR_ContractAddtionalType_createTime', 'MPR_ContractAddtionalType_lastUpdTime', 'MPR_ContractCancelReason_createTime', 'MPR_ContractCancelReason_lastUpdTime', 'MPR_Country_createTime', 'MPR_Country_lastUpdTime',
'MPR_Currency_createTime', 'MPR_Currency_lastUpdTime', 'MPR_CustomerAdviceCatalog_createTime', 'MPR_CustomerAdviceCatalog_lastUpdTime', 'MPR_CustomerSuitCatalog_createTime', 'MPR_CustomerSuitCatalog_lastUpdTime',
'MPR_DevelopForm_createTime', 'MPR_DevelopForm_lastUpdTime', 'MPR_DevelopTaskType_createTime', 'MPR_DevelopTaskType_lastUpdTime', 'MPR_DiscountType_createTime', 'MPR_DiscountType_lastUpdTime',
'MPR_FundItem_createTime', 'MPR_FundItem_lastUpdTime', 'MPR_InterestRateTable_createTime', 'MPR_InterestRateTable_lastUpdTime', 'MPR_LoseReason_createTime', 'MPR_LoseReason_lastUpdTime',
'MPR_MarketDocumentCatalog_createTime', 'MPR_MarketDocumentCatalog_lastUpdTime', 'MPR_MeasureUnit_createTime', 'MPR_MeasureUnit_lastUpdTime', 'MPR_OpporunityLevel_createTime', 'MPR_OpporunityLevel_lastUpdTime',
'MPR_PaymentKind_createTime', 'MPR_PaymentKind_lastUpdTime', 'MPR_ProjectModifyCatalog_createTime', 'MPR_ProjectModifyCatalog_lastUpdTime', 'MPR_ProjectType_createTime', 'MPR_ProjectType_lastUpdTime',
'MPR_Residence_createTime', 'MPR_Residence_lastUpdTime', 'MPR_SaleContractType_createTime', 'MPR_SaleContractType_lastUpdTime', 'MPR_SalePhase_createTime', 'MPR_SalePhase_lastUpdTime',
'MPR_SalesMode_createTime', 'MPR_SalesMode_lastUpdTime', 'MPR_AccountClassify_createTime', 'MPR_AccountClassify_lastUpdTime', 'MPR_CmpAndProAccountLine_createTime', 'MPR_CmpAndProAccountLine_lastUpdTime',
'MPR_CompanyAccount_createTime', 'MPR_CompanyAccount_lastUpdTime', 'MPR_GroupAccountLine_createTime', 'MPR_GroupAccountLine_lastUpdTime', 'MPR_GroupAccount_createTime', 'MPR_GroupAccount_lastUpdTime');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Aptitude_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Aptitude_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Area_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Area_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_AuditReply_parentReply', 1, 1, 'MC_AuditReply', 'MPR_AuditReply_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_AuditReply_replyPesron', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_AuditReply_replyedPesron', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_AuditReply_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_AuditReply_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BalanceMode_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BalanceMode_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BankAccount_beloadCompany', 1, 1, NULL, NULL);
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BankAccount_beloadProject', 1, 2, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BankAccount_parent', 1, 1, 'MC_Bank', 'MPR_Bank_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BankAccount_teller', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BankAccount_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BankAccount_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Bank_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Bank_bankAccount', 2, 2, 'MC_BankAccount', 'MPR_BankAccount_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Bank_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Bank_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BuildingKind_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BuildingKind_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CertificateType_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CertificateType_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ConstructKind_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ConstructKind_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractAddtionalType_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractAddtionalType_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractCancelReason_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractCancelReason_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Country_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Country_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Currency_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Currency_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CustomerAdviceCatalog_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CustomerAdviceCatalog_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CustomerSuitCatalog_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CustomerSuitCatalog_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DevelopForm_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DevelopForm_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DevelopTaskType_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DevelopTaskType_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DiscountType_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DiscountType_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_FundItem_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_FundItem_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_InterestRateTable_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_InterestRateTable_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_InterestRateTable_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_LoseReason_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_LoseReason_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MarketDocumentCatalog_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MarketDocumentCatalog_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MeasureUnit_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MeasureUnit_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_OpporunityLevel_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_OpporunityLevel_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PaymentKind_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PaymentKind_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectModifyCatalog_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectModifyCatalog_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectType_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectType_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Residence_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Residence_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SaleContractType_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SaleContractType_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SalePhase_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SalePhase_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SalesMode_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SalesMode_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_AccountClassify_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_AccountClassify_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CmpAndProAccountLine_accountClassify', 1, 1, 'MC_AccountClassify', 'MPR_AccountClassify_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CmpAndProAccountLine_budgetItems', 1, 1, 'MC_BudgetItems', 'MPR_BudgetItems_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CmpAndProAccountLine_dutyDept', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CmpAndProAccountLine_incomeTax', 1, 1, 'MC_Taxs', 'MPR_Taxs_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CmpAndProAccountLine_parent', 1, 1, 'MC_CompanyAccount', 'MPR_CompanyAccount_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CmpAndProAccountLine_shareTypeID', 1, 1, 'MC_GroupAccountLine', 'MPR_GroupAccountLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CmpAndProAccountLine_subject', 1, 1, 'MC_CmpAndProAccountLine', 'MPR_CmpAndProAccountLine_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CmpAndProAccountLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CmpAndProAccountLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CompanyAccount_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CompanyAccount_cmpAndProAccountLine', 2, 2, 'MC_CmpAndProAccountLine', 'MPR_CmpAndProAccountLine_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CompanyAccount_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CompanyAccount_subject', 1, 1, 'MC_GroupAccount', 'MPR_GroupAccount_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CompanyAccount_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CompanyAccount_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_GroupAccountLine_accountClassify', 1, 1, 'MC_AccountClassify', 'MPR_AccountClassify_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_GroupAccountLine_budgetItems', 1, 1, 'MC_BudgetItems', 'MPR_BudgetItems_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_GroupAccountLine_bugsetSubject', 1, 1, 'MC_GroupAccountLine', 'MPR_GroupAccountLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_GroupAccountLine_incomeTax', 1, 1, 'MC_Taxs', 'MPR_Taxs_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_GroupAccountLine_parent', 1, 1, 'MC_GroupAccount', 'MPR_GroupAccount_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_GroupAccountLine_subject', 1, 1, 'MC_GroupAccountLine', 'MPR_GroupAccountLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_GroupAccountLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_GroupAccountLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_GroupAccount_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_GroupAccount_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_GroupAccount_groupAccountLine', 2, 2, 'MC_GroupAccountLine', 'MPR_GroupAccountLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_GroupAccount_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_GroupAccount_company', 1, 1, 'MC_Company', 'MPR_Company_name');
-- plain properties (a column, no relation) typed as their mapping gives them: string the String type with its column's length
-- (BfpDomain.checkProperty holds a value to it), integer, short and long Integer, big_decimal, double and float Decimal with
-- the column's length and scale, boolean the shared Boolean type; the Excel import sets a cell only on a property with a data type
-- (DataTransferDomain.copy)
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_Boolean' WHERE FOID IN (
'MPR_AccountClassify_cmpAccount', 'MPR_AccountClassify_proAccount', 'MPR_Area_leaf', 'MPR_AuditReply_publish',
'MPR_CompanyAccount_newVer', 'MPR_Currency_natural', 'MPR_GroupAccount_disenable', 'MPR_GroupAccount_newVer',
'MPR_InterestRateTable_fund');
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_Decimal', FLENGTH = 28, FSCALE = 10 WHERE FOID IN (
'MPR_CmpAndProAccountLine_usedQty', 'MPR_GroupAccountLine_sumRate', 'MPR_GroupAccountLine_usedQty');
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_Integer' WHERE FOID IN (
'MPR_AccountClassify_fundFlow', 'MPR_AccountClassify_oprSubjectType', 'MPR_AccountClassify_status', 'MPR_Aptitude_contructRole',
'MPR_Aptitude_status', 'MPR_Area_status', 'MPR_AuditReply_status', 'MPR_BalanceMode_bank', 'MPR_BalanceMode_status',
'MPR_BankAccount_index', 'MPR_BankAccount_status', 'MPR_Bank_status', 'MPR_BuildingKind_status', 'MPR_CertificateType_status',
'MPR_CmpAndProAccountLine_apportionType', 'MPR_CmpAndProAccountLine_budgetControl', 'MPR_CmpAndProAccountLine_ctrlGrade',
'MPR_CmpAndProAccountLine_ctrlType', 'MPR_CmpAndProAccountLine_forbidScale', 'MPR_CmpAndProAccountLine_index',
'MPR_CmpAndProAccountLine_preWarnScale', 'MPR_CmpAndProAccountLine_status', 'MPR_CompanyAccount_status',
'MPR_CompanyAccount_versionNum', 'MPR_CompanyAccount_vocherSource', 'MPR_ConstructKind_status',
'MPR_ContractAddtionalType_status', 'MPR_ContractCancelReason_status', 'MPR_Country_status', 'MPR_Currency_status',
'MPR_CustomerAdviceCatalog_status', 'MPR_CustomerSuitCatalog_status', 'MPR_DevelopForm_status', 'MPR_DevelopTaskType_status',
'MPR_DiscountType_status', 'MPR_FundItem_status', 'MPR_GroupAccountLine_apportionType', 'MPR_GroupAccountLine_bugsetForbidScale',
'MPR_GroupAccountLine_bugsetWarnScale', 'MPR_GroupAccountLine_calculateBasic', 'MPR_GroupAccountLine_ctrlGrade',
'MPR_GroupAccountLine_ctrlType', 'MPR_GroupAccountLine_forbidScale', 'MPR_GroupAccountLine_index',
'MPR_GroupAccountLine_preWarnScale', 'MPR_GroupAccountLine_status', 'MPR_GroupAccount_status', 'MPR_GroupAccount_versionNum',
'MPR_GroupAccount_vocherSource', 'MPR_InterestRateTable_status', 'MPR_LoseReason_status', 'MPR_MarketDocumentCatalog_status',
'MPR_MeasureUnit_scale', 'MPR_MeasureUnit_status', 'MPR_OpporunityLevel_customerLevelCategory',
'MPR_OpporunityLevel_opporunityType', 'MPR_OpporunityLevel_status', 'MPR_PaymentKind_status', 'MPR_ProjectModifyCatalog_status',
'MPR_ProjectType_projectNature', 'MPR_ProjectType_status', 'MPR_Residence_status', 'MPR_SaleContractType_status',
'MPR_SalePhase_status', 'MPR_SalesMode_status');
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_String', FLENGTH = 2000 WHERE FOID IN (
'MPR_AccountClassify_code', 'MPR_AccountClassify_englishName', 'MPR_AccountClassify_name', 'MPR_AccountClassify_remark',
'MPR_Aptitude_code', 'MPR_Aptitude_englishName', 'MPR_Aptitude_name', 'MPR_Aptitude_remark', 'MPR_Area_code',
'MPR_Area_englishName', 'MPR_Area_name', 'MPR_Area_remark', 'MPR_Area_struId', 'MPR_AuditReply_audit', 'MPR_AuditReply_code',
'MPR_AuditReply_englishName', 'MPR_AuditReply_name', 'MPR_AuditReply_remark', 'MPR_BalanceMode_code',
'MPR_BalanceMode_englishName', 'MPR_BalanceMode_name', 'MPR_BalanceMode_remark', 'MPR_BankAccount_account',
'MPR_BankAccount_bankName', 'MPR_BankAccount_bankSubject', 'MPR_BankAccount_remark', 'MPR_Bank_code', 'MPR_Bank_englishName',
'MPR_Bank_name', 'MPR_Bank_remark', 'MPR_BuildingKind_code', 'MPR_BuildingKind_englishName', 'MPR_BuildingKind_name',
'MPR_BuildingKind_remark', 'MPR_CertificateType_code', 'MPR_CertificateType_englishName', 'MPR_CertificateType_name',
'MPR_CertificateType_remark', 'MPR_CmpAndProAccountLine_code', 'MPR_CmpAndProAccountLine_name',
'MPR_CmpAndProAccountLine_remark', 'MPR_CmpAndProAccountLine_srcVoucherLineOid', 'MPR_CmpAndProAccountLine_struId',
'MPR_CompanyAccount_handler', 'MPR_CompanyAccount_name', 'MPR_CompanyAccount_remark', 'MPR_CompanyAccount_srcMActivityOid',
'MPR_CompanyAccount_srcMClassOid', 'MPR_CompanyAccount_srcVoucherID', 'MPR_CompanyAccount_srcVoucherOid',
'MPR_CompanyAccount_version', 'MPR_CompanyAccount_voucherID', 'MPR_ConstructKind_code', 'MPR_ConstructKind_englishName',
'MPR_ConstructKind_name', 'MPR_ConstructKind_remark', 'MPR_ContractAddtionalType_code', 'MPR_ContractAddtionalType_englishName',
'MPR_ContractAddtionalType_name', 'MPR_ContractAddtionalType_remark', 'MPR_ContractCancelReason_code',
'MPR_ContractCancelReason_englishName', 'MPR_ContractCancelReason_name', 'MPR_ContractCancelReason_remark',
'MPR_ContractCancelReason_statusDisabled', 'MPR_Country_code', 'MPR_Country_englishName', 'MPR_Country_name',
'MPR_Country_remark', 'MPR_Currency_code', 'MPR_Currency_englishName', 'MPR_Currency_name', 'MPR_Currency_remark',
'MPR_Currency_symbol', 'MPR_CustomerAdviceCatalog_code', 'MPR_CustomerAdviceCatalog_englishName',
'MPR_CustomerAdviceCatalog_name', 'MPR_CustomerAdviceCatalog_remark', 'MPR_CustomerSuitCatalog_code',
'MPR_CustomerSuitCatalog_englishName', 'MPR_CustomerSuitCatalog_name', 'MPR_CustomerSuitCatalog_remark', 'MPR_DevelopForm_code',
'MPR_DevelopForm_englishName', 'MPR_DevelopForm_name', 'MPR_DevelopForm_remark', 'MPR_DevelopTaskType_code',
'MPR_DevelopTaskType_englishName', 'MPR_DevelopTaskType_name', 'MPR_DevelopTaskType_remark', 'MPR_DiscountType_code',
'MPR_DiscountType_englishName', 'MPR_DiscountType_name', 'MPR_DiscountType_remark', 'MPR_FundItem_code',
'MPR_FundItem_englishName', 'MPR_FundItem_name', 'MPR_FundItem_remark', 'MPR_GroupAccountLine_acctCode',
'MPR_GroupAccountLine_acctName', 'MPR_GroupAccountLine_remark', 'MPR_GroupAccountLine_srcVoucherLineOid',
'MPR_GroupAccountLine_struId', 'MPR_GroupAccountLine_subjectName', 'MPR_GroupAccount_handler', 'MPR_GroupAccount_name',
'MPR_GroupAccount_remark', 'MPR_GroupAccount_srcMActivityOid', 'MPR_GroupAccount_srcMClassOid', 'MPR_GroupAccount_srcVoucherID',
'MPR_GroupAccount_srcVoucherOid', 'MPR_GroupAccount_version', 'MPR_GroupAccount_voucherID', 'MPR_InterestRateTable_code',
'MPR_InterestRateTable_englishName', 'MPR_InterestRateTable_name', 'MPR_InterestRateTable_remark', 'MPR_LoseReason_code',
'MPR_LoseReason_englishName', 'MPR_LoseReason_name', 'MPR_LoseReason_remark', 'MPR_MarketDocumentCatalog_code',
'MPR_MarketDocumentCatalog_englishName', 'MPR_MarketDocumentCatalog_name', 'MPR_MarketDocumentCatalog_remark',
'MPR_MeasureUnit_code', 'MPR_MeasureUnit_englishName', 'MPR_MeasureUnit_name', 'MPR_MeasureUnit_remark',
'MPR_OpporunityLevel_code', 'MPR_OpporunityLevel_englishName', 'MPR_OpporunityLevel_name', 'MPR_OpporunityLevel_remark',
'MPR_PaymentKind_code', 'MPR_PaymentKind_englishName', 'MPR_PaymentKind_name', 'MPR_PaymentKind_remark',
'MPR_ProjectModifyCatalog_code', 'MPR_ProjectModifyCatalog_englishName', 'MPR_ProjectModifyCatalog_name',
'MPR_ProjectModifyCatalog_remark', 'MPR_ProjectType_code', 'MPR_ProjectType_englishName', 'MPR_ProjectType_name',
'MPR_ProjectType_remark', 'MPR_Residence_code', 'MPR_Residence_englishName', 'MPR_Residence_name', 'MPR_Residence_remark',
'MPR_SaleContractType_code', 'MPR_SaleContractType_englishName', 'MPR_SaleContractType_name', 'MPR_SaleContractType_remark',
'MPR_SalePhase_code', 'MPR_SalePhase_englishName', 'MPR_SalePhase_name', 'MPR_SalePhase_remark', 'MPR_SalesMode_code',
'MPR_SalesMode_englishName', 'MPR_SalesMode_name', 'MPR_SalesMode_remark');
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_String', FLENGTH = 8000 WHERE FOID IN (
'MPR_AuditReply_replyContent', 'MPR_AuditReply_replyContentPath');
