-- Class metadata of 028_evlaren (run once on first start after config/db/data.sql): TMProject/TMPackage of
-- its modules, one TMClass per mapped value object (FCODE = VO name without VO, FPACKAGENAME = VO package
-- without .vo, FTABLENAME its table), a TMProperty row for each mapped property (MPR_<Code>_<property>)
-- and a TMRelation for each reference (kind 1) and detail or attachment set (kind 2) (MR_<Code>_<property>).

INSERT INTO TMPROJECT (FOID, FCODE, FNAME, FSIMPLENAME, FGENERAL) VALUES ('MP_personaldesk', 'personaldesk', 'personaldesk', 'personaldesk', 0);
INSERT INTO TMPACKAGE (FOID, FCODE, FNAME, FSTRUTID, FMPROJECT, FLEAF, FROOT, FVISIBLE, FORDER, FMMODELTYPECON) VALUES ('MK_org_evlaren_personaldesk', 'org.evlaren.personaldesk', 'personaldesk', '1023', 'MP_personaldesk', 0, 1, 1, 1, 1);
INSERT INTO TMPACKAGE (FOID, FCODE, FNAME, FSTRUTID, FMPROJECT, FLEAF, FROOT, FVISIBLE, FORDER, FMMODELTYPECON) VALUES ('MK_org_evlaren_personaldesk_dg_personaldesk', 'org.evlaren.personaldesk.dg_personaldesk', 'dg_personaldesk', '10230001', 'MP_personaldesk', 1, 0, 1, 1, 1);
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_MailAccount', 'MailAccount', 'MailAccount', 'org.evlaren.personaldesk.dg_personaldesk', 'TMAILACCOUNT', 'MK_org_evlaren_personaldesk_dg_personaldesk', 1, 1, 1, 1, 1, 0, 0, 0, 1, 2);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_MailAccount_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_MailAccount'),
('MPR_MailAccount_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_MailAccount'),
('MPR_MailAccount_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_MailAccount'),
('MPR_MailAccount_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_MailAccount'),
('MPR_MailAccount_accountName', 'accountName', 'accountName', 1, 0, 1, 0, 1, 'FACCOUNTNAME', 0, 0, NULL, 'MC_MailAccount'),
('MPR_MailAccount_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_MailAccount'),
('MPR_MailAccount_displayName', 'displayName', 'displayName', 1, 0, 1, 0, 1, 'FDISPLAYNAME', 0, 0, NULL, 'MC_MailAccount'),
('MPR_MailAccount_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_MailAccount'),
('MPR_MailAccount_leaf', 'leaf', 'leaf', 1, 0, 1, 0, 1, 'FLEAF', 0, 0, NULL, 'MC_MailAccount'),
('MPR_MailAccount_loginName', 'loginName', 'loginName', 1, 0, 1, 0, 1, 'FLOGINNAME', 0, 0, NULL, 'MC_MailAccount'),
('MPR_MailAccount_loginPassword', 'loginPassword', 'loginPassword', 1, 0, 1, 0, 1, 'FLOGINPASSWORD', 0, 0, NULL, 'MC_MailAccount'),
('MPR_MailAccount_mailUrl', 'mailUrl', 'mailUrl', 1, 0, 1, 0, 1, 'FMAILURL', 0, 0, NULL, 'MC_MailAccount'),
('MPR_MailAccount_mailbox', 'mailbox', 'mailbox', 1, 0, 1, 0, 1, 'FMAILBOX', 0, 0, NULL, 'MC_MailAccount'),
('MPR_MailAccount_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_MailAccount'),
('MPR_MailAccount_receiveHost', 'receiveHost', 'receiveHost', 1, 0, 1, 0, 1, 'FRECEIVEHOST', 0, 0, NULL, 'MC_MailAccount'),
('MPR_MailAccount_receivePort', 'receivePort', 'receivePort', 1, 0, 1, 0, 1, 'FRECEIVEPORT', 0, 0, NULL, 'MC_MailAccount'),
('MPR_MailAccount_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_MailAccount'),
('MPR_MailAccount_sendHost', 'sendHost', 'sendHost', 1, 0, 1, 0, 1, 'FSENDHOST', 0, 0, NULL, 'MC_MailAccount'),
('MPR_MailAccount_sendPort', 'sendPort', 'sendPort', 1, 0, 1, 0, 1, 'FSENDPORT', 0, 0, NULL, 'MC_MailAccount'),
('MPR_MailAccount_struId', 'struId', 'struId', 1, 0, 1, 0, 1, 'FSTRUID', 0, 0, NULL, 'MC_MailAccount'),
('MPR_MailAccount_user', 'user', 'user', 1, 0, 1, 0, 1, 'FUSER', 0, 0, NULL, 'MC_MailAccount'),
('MPR_MailAccount_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_MailAccount_creator', 'MC_MailAccount'),
('MPR_MailAccount_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_MailAccount_company', 'MC_MailAccount');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_Shortcut', 'Shortcut', 'Shortcut', 'org.evlaren.personaldesk.dg_personaldesk', 'TSHORTCUT', 'MK_org_evlaren_personaldesk_dg_personaldesk', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_Shortcut_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_Shortcut'),
('MPR_Shortcut_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_Shortcut'),
('MPR_Shortcut_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_Shortcut'),
('MPR_Shortcut_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_Shortcut'),
('MPR_Shortcut_activity', 'activity', 'activity', 1, 0, 1, 0, 1, 'FMACTIVITY', 0, 0, NULL, 'MC_Shortcut'),
('MPR_Shortcut_displayOrder', 'displayOrder', 'displayOrder', 1, 0, 1, 0, 1, 'FDISPLAYORDER', 0, 0, NULL, 'MC_Shortcut'),
('MPR_Shortcut_iconId', 'iconId', 'iconId', 1, 0, 1, 0, 1, 'FICONID', 0, 0, NULL, 'MC_Shortcut'),
('MPR_Shortcut_invisibility', 'invisibility', 'invisibility', 1, 0, 1, 0, 1, 'FINVISIBILITY', 0, 0, NULL, 'MC_Shortcut'),
('MPR_Shortcut_menuId', 'menuId', 'menuId', 1, 0, 1, 0, 1, 'FMENUID', 0, 0, NULL, 'MC_Shortcut'),
('MPR_Shortcut_user', 'user', 'user', 1, 0, 1, 0, 1, 'FUSER', 0, 0, 'MR_Shortcut_user', 'MC_Shortcut'),
('MPR_Shortcut_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_Shortcut_creator', 'MC_Shortcut'),
('MPR_Shortcut_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_Shortcut_company', 'MC_Shortcut');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_WfVoucherAttentionRel', 'WfVoucherAttentionRel', 'WfVoucherAttentionRel', 'org.evlaren.personaldesk.dg_personaldesk', 'TWFVOUCHERATTENTIONREL', 'MK_org_evlaren_personaldesk_dg_personaldesk', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_WfVoucherAttentionRel_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_WfVoucherAttentionRel'),
('MPR_WfVoucherAttentionRel_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_WfVoucherAttentionRel'),
('MPR_WfVoucherAttentionRel_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_WfVoucherAttentionRel'),
('MPR_WfVoucherAttentionRel_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_WfVoucherAttentionRel'),
('MPR_WfVoucherAttentionRel_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_WfVoucherAttentionRel_creator', 'MC_WfVoucherAttentionRel'),
('MPR_WfVoucherAttentionRel_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_WfVoucherAttentionRel_company', 'MC_WfVoucherAttentionRel');
-- date and date-time properties (mapped type date / timestamp): their data type and format
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_timestamp', FFORMAT = 'yyyy-MM-dd HH:mm:ss' WHERE FOID IN (
'MPR_MailAccount_createTime', 'MPR_MailAccount_lastUpdTime', 'MPR_Shortcut_createTime', 'MPR_Shortcut_lastUpdTime', 'MPR_WfVoucherAttentionRel_createTime', 'MPR_WfVoucherAttentionRel_lastUpdTime');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MailAccount_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MailAccount_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Shortcut_user', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Shortcut_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Shortcut_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_WfVoucherAttentionRel_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_WfVoucherAttentionRel_company', 1, 1, 'MC_Company', 'MPR_Company_name');
-- plain properties (a column, no relation) typed as their mapping gives them: string the String type with its column's length
-- (BfpDomain.checkProperty holds a value to it), integer, short and long Integer, big_decimal, double and float Decimal with
-- the column's length and scale, boolean the shared Boolean type; the Excel import sets a cell only on a property with a data type
-- (DataTransferDomain.copy)
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_Boolean' WHERE FOID IN (
'MPR_MailAccount_leaf', 'MPR_Shortcut_invisibility');
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_Integer' WHERE FOID IN (
'MPR_MailAccount_mailbox', 'MPR_MailAccount_status', 'MPR_Shortcut_displayOrder', 'MPR_Shortcut_iconId', 'MPR_Shortcut_status',
'MPR_WfVoucherAttentionRel_status');
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_String', FLENGTH = 2000 WHERE FOID IN (
'MPR_MailAccount_accountName', 'MPR_MailAccount_code', 'MPR_MailAccount_displayName', 'MPR_MailAccount_englishName',
'MPR_MailAccount_loginName', 'MPR_MailAccount_loginPassword', 'MPR_MailAccount_name', 'MPR_MailAccount_receiveHost',
'MPR_MailAccount_receivePort', 'MPR_MailAccount_remark', 'MPR_MailAccount_sendHost', 'MPR_MailAccount_sendPort',
'MPR_MailAccount_struId', 'MPR_MailAccount_user', 'MPR_Shortcut_menuId');
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_String', FLENGTH = 8000 WHERE FOID IN (
'MPR_MailAccount_mailUrl');
