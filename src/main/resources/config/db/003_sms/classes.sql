-- Class metadata of 003_sms (run once on first start after config/db/data.sql): TMProject/TMPackage of
-- its modules, one TMClass per mapped value object (FCODE = VO name without VO, FPACKAGENAME = VO package
-- without .vo, FTABLENAME its table), a TMProperty row for each mapped property (MPR_<Code>_<property>)
-- and a TMRelation for each reference (kind 1) and detail or attachment set (kind 2) (MR_<Code>_<property>).

INSERT INTO TMPROJECT (FOID, FCODE, FNAME, FSIMPLENAME, FGENERAL) VALUES ('MP_sms', 'sms', 'sms', 'sms', 0);
INSERT INTO TMPACKAGE (FOID, FCODE, FNAME, FSTRUTID, FMPROJECT, FLEAF, FROOT, FVISIBLE, FORDER, FMMODELTYPECON) VALUES ('MK_com_fennorex_sms', 'com.fennorex.sms', 'sms', '1001', 'MP_sms', 1, 1, 1, 1, 1);
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_SmsLog', 'SmsLog', 'SmsLog', 'com.fennorex.sms', 'UNITECH_SMS_LOG', 'MK_com_fennorex_sms', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_SmsLog_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_SmsLog'),
('MPR_SmsLog_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_SmsLog'),
('MPR_SmsLog_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_SmsLog'),
('MPR_SmsLog_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_SmsLog'),
('MPR_SmsLog_code', 'code', 'code', 1, 0, 1, 0, 1, 'PHONENO', 0, 0, NULL, 'MC_SmsLog'),
('MPR_SmsLog_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FLAG', 0, 0, NULL, 'MC_SmsLog'),
('MPR_SmsLog_name', 'name', 'name', 1, 0, 1, 0, 1, 'MSG', 0, 0, NULL, 'MC_SmsLog'),
('MPR_SmsLog_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'ERRORINFO', 0, 0, NULL, 'MC_SmsLog'),
('MPR_SmsLog_time1', 'time1', 'time1', 1, 0, 1, 0, 1, 'TIME1', 0, 0, NULL, 'MC_SmsLog'),
('MPR_SmsLog_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_SmsLog_creator', 'MC_SmsLog'),
('MPR_SmsLog_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_SmsLog_company', 'MC_SmsLog');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_SmsSendQueue', 'SmsSendQueue', 'SmsSendQueue', 'com.fennorex.sms', 'UNITECH_SMS_DUILIE_SEND', 'MK_com_fennorex_sms', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_SmsSendQueue_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_SmsSendQueue'),
('MPR_SmsSendQueue_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_SmsSendQueue'),
('MPR_SmsSendQueue_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_SmsSendQueue'),
('MPR_SmsSendQueue_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_SmsSendQueue'),
('MPR_SmsSendQueue_msg', 'msg', 'msg', 1, 0, 1, 0, 1, 'MSG', 0, 0, NULL, 'MC_SmsSendQueue'),
('MPR_SmsSendQueue_phoneno', 'phoneno', 'phoneno', 1, 0, 1, 0, 1, 'PHONENO', 0, 0, NULL, 'MC_SmsSendQueue'),
('MPR_SmsSendQueue_sendTime', 'sendTime', 'sendTime', 1, 0, 1, 0, 1, 'TIME1', 0, 0, NULL, 'MC_SmsSendQueue'),
('MPR_SmsSendQueue_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_SmsSendQueue_creator', 'MC_SmsSendQueue'),
('MPR_SmsSendQueue_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_SmsSendQueue_company', 'MC_SmsSendQueue');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_SmsTemplate', 'SmsTemplate', 'SmsTemplate', 'com.fennorex.sms', 'TSMSTEMPLATE', 'MK_com_fennorex_sms', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_SmsTemplate_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_SmsTemplate'),
('MPR_SmsTemplate_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_SmsTemplate'),
('MPR_SmsTemplate_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_SmsTemplate'),
('MPR_SmsTemplate_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_SmsTemplate'),
('MPR_SmsTemplate_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_SmsTemplate'),
('MPR_SmsTemplate_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_SmsTemplate'),
('MPR_SmsTemplate_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_SmsTemplate'),
('MPR_SmsTemplate_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_SmsTemplate'),
('MPR_SmsTemplate_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_SmsTemplate_creator', 'MC_SmsTemplate'),
('MPR_SmsTemplate_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_SmsTemplate_company', 'MC_SmsTemplate');
-- date and date-time properties (mapped type date / timestamp): their data type and format
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_timestamp', FFORMAT = 'yyyy-MM-dd HH:mm:ss' WHERE FOID IN (
'MPR_SmsLog_createTime', 'MPR_SmsLog_lastUpdTime', 'MPR_SmsLog_time1', 'MPR_SmsSendQueue_createTime', 'MPR_SmsSendQueue_lastUpdTime', 'MPR_SmsSendQueue_sendTime',
'MPR_SmsTemplate_createTime', 'MPR_SmsTemplate_lastUpdTime');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SmsLog_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SmsLog_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SmsSendQueue_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SmsSendQueue_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SmsTemplate_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SmsTemplate_company', 1, 1, 'MC_Company', 'MPR_Company_name');
-- plain properties (a column, no relation) typed as their mapping gives them: string the String type with its column's length
-- (BfpDomain.checkProperty holds a value to it), integer, short and long Integer, big_decimal, double and float Decimal with
-- the column's length and scale, boolean the shared Boolean type; the Excel import sets a cell only on a property with a data type
-- (DataTransferDomain.copy)
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_Integer' WHERE FOID IN (
'MPR_SmsLog_status', 'MPR_SmsSendQueue_status', 'MPR_SmsTemplate_status');
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_String', FLENGTH = 20 WHERE FOID IN (
'MPR_SmsLog_englishName');
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_String', FLENGTH = 2000 WHERE FOID IN (
'MPR_SmsLog_code', 'MPR_SmsLog_name', 'MPR_SmsLog_remark', 'MPR_SmsSendQueue_msg', 'MPR_SmsSendQueue_phoneno',
'MPR_SmsTemplate_code', 'MPR_SmsTemplate_englishName', 'MPR_SmsTemplate_name', 'MPR_SmsTemplate_remark');
