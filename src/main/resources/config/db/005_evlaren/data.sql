-- the message center's engines (UWC to-do, WeChat Work, DingTalk, WeChat Official Account)
-- log each message they send through service logMethodInvoke; MERGE keeps the row of the part's
-- services.sql where it stands.
MERGE INTO TMSERVICEENTRY (FOID, FCODE, FNAME, FMENTRYTYPECON, FCLASSNAME, FMETHODNAME) KEY (FOID) VALUES ('MSE_logMethodInvoke', 'logMethodInvoke', 'logMethodInvoke', 3, 'logDataDomain', 'logMethodInvoke');
MERGE INTO TMBUSINESSSERVICE (FOID, FCODE, FNAME, FMSERVICETYPECON, FMACTIONTYPE, FMSERVICEENTRY) KEY (FOID) VALUES ('MBS_logMethodInvoke', 'logMethodInvoke', 'logMethodInvoke', 1, 'MAT_OTHER', 'MSE_logMethodInvoke');
-- the instant-message engine saves each message through activity InsideMessage
-- (service submitMessage of messageDomain); it opens as the message screen
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_InsideMessage', 'InsideMessage', 'InsideMessage', 1, 0, 0, 1, 0, 0, 'MK_org_evlaren_system_message', 'MC_Message', 'MUM_MessageMnt', 'MQS_Message');
-- rows sent in on /message/synchronizeDatas are queued and made into objects as the system user
INSERT INTO TMSERVICEENTRY (FOID, FCODE, FNAME, FMENTRYTYPECON, FCLASSNAME, FMETHODNAME) VALUES ('MSE_synchronizeDatas', 'synchronizeDatas', 'synchronizeDatas', 3, 'rIMSyncDataDomain', 'synchronizeDatas');
INSERT INTO TMBUSINESSSERVICE (FOID, FCODE, FNAME, FMSERVICETYPECON, FMACTIONTYPE, FMSERVICEENTRY) VALUES ('MBS_synchronizeDatas', 'synchronizeDatas', 'synchronizeDatas', 1, 'MAT_OTHER', 'MSE_synchronizeDatas');
-- a reminder scheme's send types, posted as the form's checkboxes (RemaindSchemeMain.getComboBoxHTML
-- lists the literals of the property's enumeration; the parameter interceptor reads them as a list of numbers)
INSERT INTO TMENUMERATIONTYPE (FOID, FCODE, FNAME) VALUES ('MET_sendType', 'sendType', '发送方式');
INSERT INTO TMENUMERATIONLITERAL (FOID, FCODE, FNAME, FID, FMENUMERATIONTYPE) VALUES ('MEL_sendType_1', '1', '推送', 1, 'MET_sendType'),
('MEL_sendType_2', '2', '内部邮件', 2, 'MET_sendType'), ('MEL_sendType_3', '3', '外部邮件', 3, 'MET_sendType'),
('MEL_sendType_4', '4', '短信', 4, 'MET_sendType'), ('MEL_sendType_5', '5', '微信', 5, 'MET_sendType');
INSERT INTO TMDATATYPE (FOID, FCODE, FNAME, FMPRIMITIVETYPECON, FMENUMERATIONTYPE) VALUES ('MDT_sendType', 'sendType', '发送方式', 1, 'MET_sendType');
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS, FMDATATYPE)
VALUES ('MPR_RemaindScheme_sendType', 'sendType', 'sendType', 1, 0, 1, 0, 1, 'FSENDTYPE', 0, 0, NULL, 'MC_RemaindScheme', 'MDT_sendType');
-- the mobile app's customer list (RIMSaleDomain findDataListByCond / findSaleOpporunityLevelGroup)
-- queries opportunities by scheme SaleOpporunityQuery_app: company and first-contact date range as its conditions
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_SaleOpporunityQuery_app', 'SaleOpporunityQuery_app', '移动端销售机会查询', 0, 1, 1, 'MC_SaleOpporunity');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_SaleOpporunityQuery_app_customer', 'MQS_SaleOpporunityQuery_app', 'MPR_SaleOpporunity_customer', 'customer', 'customer', 1, 120, 1),
('MQR_SaleOpporunityQuery_app_requirement', 'MQS_SaleOpporunityQuery_app', 'MPR_SaleOpporunity_requirement', 'requirement', 'requirement', 1, 120, 2),
('MQR_SaleOpporunityQuery_app_firstDate', 'MQS_SaleOpporunityQuery_app', 'MPR_SaleOpporunity_firstDate', 'firstDate', 'firstDate', 1, 120, 3),
('MQR_SaleOpporunityQuery_app_opporunityLevel', 'MQS_SaleOpporunityQuery_app', 'MPR_SaleOpporunity_opporunityLevel', 'opporunityLevel', 'opporunityLevel', 1, 120, 4),
('MQR_SaleOpporunityQuery_app_lastcontactDate', 'MQS_SaleOpporunityQuery_app', 'MPR_SaleOpporunity_lastcontactDate', 'lastcontactDate', 'lastcontactDate', 1, 120, 5);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_SaleOpporunityQuery_app_company', 'MQS_SaleOpporunityQuery_app', 'MPR_SaleOpporunity_company', 'company', 'company', 1, 1, 1),
('MQC_SaleOpporunityQuery_app_firstDate_GTE', 'MQS_SaleOpporunityQuery_app', 'MPR_SaleOpporunity_firstDate', 'firstDate', 'firstDate', 5, 1, 2),
('MQC_SaleOpporunityQuery_app_firstDate_LTE', 'MQS_SaleOpporunityQuery_app', 'MPR_SaleOpporunity_firstDate', 'firstDate', 'firstDate', 3, 1, 3);

-- the app's form of a header with details (WSBaseDomain.getDetailMClassInfo) reads each aggregated class's
-- superclass to tell attachments from detail lines: the abstract classes of the leave form's lines and attachments
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES
('MC_DetailValueObject', 'DetailValueObject', 'DetailValueObject', 'org.evlaren.core', NULL, 'MK_org_evlaren_core', 0, 0, 0, 1, 0, 0, 1, 0, 1, 1),
('MC_HdVoucherDetail', 'HdVoucherDetail', 'HdVoucherDetail', 'org.evlaren.core.template', NULL, 'MK_org_evlaren_core', 0, 0, 0, 0, 0, 0, 1, 0, 1, 1);
UPDATE TMCLASS SET FMSUPERCLASS = 'MC_DetailValueObject' WHERE FOID IN ('MC_Attachment', 'MC_HdVoucherDetail');
UPDATE TMCLASS SET FMSUPERCLASS = 'MC_HdVoucherDetail' WHERE FOID = 'MC_HolidayAppManageLine';
-- the leave form's lines as the app posts them: a detail class without a screen of its own takes its fields from its
-- default query scheme (WSBaseDomain.getMPropertyItems)
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_HolidayAppManageLine', 'HolidayAppManageLine_default', 'HolidayAppManageLine默认方案', 1, 1, 1, 'MC_HolidayAppManageLine');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_HolidayAppManageLine_year', 'MQS_HolidayAppManageLine', 'MPR_HolidayAppManageLine_year', 'year', 'year', 1, 120, 1),
('MQR_HolidayAppManageLine_month', 'MQS_HolidayAppManageLine', 'MPR_HolidayAppManageLine_month', 'month', 'month', 1, 120, 2),
('MQR_HolidayAppManageLine_beginDate', 'MQS_HolidayAppManageLine', 'MPR_HolidayAppManageLine_beginDate', 'beginDate', 'beginDate', 1, 120, 3),
('MQR_HolidayAppManageLine_endDate', 'MQS_HolidayAppManageLine', 'MPR_HolidayAppManageLine_endDate', 'endDate', 'endDate', 1, 120, 4),
('MQR_HolidayAppManageLine_days', 'MQS_HolidayAppManageLine', 'MPR_HolidayAppManageLine_days', 'days', 'days', 1, 120, 5);
-- the types of the leave form's fields the app posts (WSBaseDomain.setValue writes null to a property without a data type;
-- types of config/db/008_evlaren/data.sql)
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_String', FLENGTH = 2000 WHERE FOID IN ('MPR_HolidayAppManage_voucherID', 'MPR_HolidayAppManage_appRemark', 'MPR_HolidayAppManage_remark');
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_Integer' WHERE FOID IN ('MPR_HolidayAppManageLine_year', 'MPR_HolidayAppManageLine_month');
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_Decimal', FLENGTH = 28, FSCALE = 10 WHERE FOID IN ('MPR_HolidayAppManage_appDays', 'MPR_HolidayAppManageLine_days');
-- a sent message's send types, posted and kept as a reminder scheme's (the send-type enumeration's numbers,
-- a JSON array in FSENDTYPE), and its receivers, users picked on its form (TSENDMESSAGERECEIVER)
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS, FMDATATYPE) VALUES
('MPR_SendMessage_sendType', 'sendType', 'sendType', 1, 0, 1, 0, 1, 'FSENDTYPE', 0, 0, NULL, 'MC_SendMessage', 'MDT_sendType'),
('MPR_SendMessage_receiver', 'receiver', 'receiver', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_SendMessage_receiver', 'MC_SendMessage', NULL);
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SendMessage_receiver', 1, 2, 'MC_USER', 'MPR_User_name');
