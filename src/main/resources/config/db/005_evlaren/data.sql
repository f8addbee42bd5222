-- issue 29: the message center's engines (UWC to-do, WeChat Work, DingTalk, WeChat Official Account)
-- log each message they send through service logMethodInvoke; MERGE keeps the row of the part's
-- services.sql where it stands.
MERGE INTO TMSERVICEENTRY (FOID, FCODE, FNAME, FMENTRYTYPECON, FCLASSNAME, FMETHODNAME) KEY (FOID) VALUES ('MSE_logMethodInvoke', 'logMethodInvoke', 'logMethodInvoke', 3, 'logDataDomain', 'logMethodInvoke');
MERGE INTO TMBUSINESSSERVICE (FOID, FCODE, FNAME, FMSERVICETYPECON, FMACTIONTYPE, FMSERVICEENTRY) KEY (FOID) VALUES ('MBS_logMethodInvoke', 'logMethodInvoke', 'logMethodInvoke', 1, 'MAT_OTHER', 'MSE_logMethodInvoke');
-- issue 29 (P21): the instant-message engine saves each message through activity InsideMessage
-- (service submitMessage of messageDomain); it opens as the message screen
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_InsideMessage', 'InsideMessage', 'InsideMessage', 1, 0, 0, 1, 0, 0, 'MK_org_evlaren_system_message', 'MC_Message', 'MUM_MessageMnt', 'MQS_Message');
-- issue 29 (P30): rows sent in on /message/synchronizeDatas are queued and made into objects as the system user
INSERT INTO TMSERVICEENTRY (FOID, FCODE, FNAME, FMENTRYTYPECON, FCLASSNAME, FMETHODNAME) VALUES ('MSE_synchronizeDatas', 'synchronizeDatas', 'synchronizeDatas', 3, 'rIMSyncDataDomain', 'synchronizeDatas');
INSERT INTO TMBUSINESSSERVICE (FOID, FCODE, FNAME, FMSERVICETYPECON, FMACTIONTYPE, FMSERVICEENTRY) VALUES ('MBS_synchronizeDatas', 'synchronizeDatas', 'synchronizeDatas', 1, 'MAT_OTHER', 'MSE_synchronizeDatas');
-- issue 29 (P20): a reminder scheme's send types, posted as the form's checkboxes (RemaindSchemeMain.getComboBoxHTML
-- lists the literals of the property's enumeration; the parameter interceptor reads them as a list of numbers)
INSERT INTO TMENUMERATIONTYPE (FOID, FCODE, FNAME) VALUES ('MET_sendType', 'sendType', '发送方式');
INSERT INTO TMENUMERATIONLITERAL (FOID, FCODE, FNAME, FID, FMENUMERATIONTYPE) VALUES ('MEL_sendType_1', '1', '推送', 1, 'MET_sendType'),
('MEL_sendType_2', '2', '内部邮件', 2, 'MET_sendType'), ('MEL_sendType_3', '3', '外部邮件', 3, 'MET_sendType'),
('MEL_sendType_4', '4', '短信', 4, 'MET_sendType'), ('MEL_sendType_5', '5', '微信', 5, 'MET_sendType');
INSERT INTO TMDATATYPE (FOID, FCODE, FNAME, FMPRIMITIVETYPECON, FMENUMERATIONTYPE) VALUES ('MDT_sendType', 'sendType', '发送方式', 1, 'MET_sendType');
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS, FMDATATYPE)
VALUES ('MPR_RemaindScheme_sendType', 'sendType', 'sendType', 1, 0, 1, 0, 1, 'FSENDTYPE', 0, 0, NULL, 'MC_RemaindScheme', 'MDT_sendType');
-- issue 29 (P28): the mobile app's customer list (RIMSaleDomain findDataListByCond / findSaleOpporunityLevelGroup)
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
