-- Screens of 003_sms: UI mains (TMUIMain, code = xwork action), activities (TMActivity, code = action),
-- their actions (TMActivityAction -> global TMAction), default query schemes of the screens' classes
-- (TMQueryScheme/Result/Condition) and the module menu (TMMENU). See README "Metadata rows".

-- MessageLogManagement (com.fennorex.sms.main.MessageLogManagementMain, GeneralBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_MessageLogManagement', 'MessageLogManagement', 'SmsLog', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_SmsLog', 'SmsLog_default', 'SmsLog默认方案', 1, 1, 1, 'MC_SmsLog');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_SmsLog_code', 'MQS_SmsLog', 'MPR_SmsLog_code', 'code', 'code', 1, 120, 1),
('MQR_SmsLog_name', 'MQS_SmsLog', 'MPR_SmsLog_name', 'name', 'name', 1, 120, 2),
('MQR_SmsLog_remark', 'MQS_SmsLog', 'MPR_SmsLog_remark', 'remark', 'remark', 1, 120, 3),
('MQR_SmsLog_time1', 'MQS_SmsLog', 'MPR_SmsLog_time1', 'time1', 'time1', 1, 120, 4),
('MQR_SmsLog_creator', 'MQS_SmsLog', 'MPR_SmsLog_creator', 'creator', 'creator', 1, 120, 5),
('MQR_SmsLog_company', 'MQS_SmsLog', 'MPR_SmsLog_company', 'company', 'company', 1, 120, 6),
('MQR_SmsLog_status', 'MQS_SmsLog', 'MPR_SmsLog_status', 'status', 'status', 1, 120, 7);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_SmsLog_code', 'MQS_SmsLog', 'MPR_SmsLog_code', 'code', 'code', 8, 1, 1),
('MQC_SmsLog_name', 'MQS_SmsLog', 'MPR_SmsLog_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_SmsLog_code', 'MPR_SmsLog_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_MessageLogManagement', 'MessageLogManagement', 'SmsLog', 1, 0, 0, 1, 1, 0, 'MK_com_fennorex_sms', 'MC_SmsLog', 'MUM_MessageLogManagement', 'MQS_SmsLog');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_MessageLogManagement_create', 1, 0, 1, 1, 'MAC_create', 'MUM_MessageLogManagement'),
('MAA_MessageLogManagement_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_MessageLogManagement'),
('MAA_MessageLogManagement_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_MessageLogManagement'),
('MAA_MessageLogManagement_find', 4, 0, 1, 1, 'MAC_find', 'MUM_MessageLogManagement'),
('MAA_MessageLogManagement_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_MessageLogManagement'),
('MAA_MessageLogManagement_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_MessageLogManagement'),
('MAA_MessageLogManagement_save', 7, 0, 1, 2, 'MAC_save', 'MUM_MessageLogManagement');

-- SmsTemplate (com.fennorex.sms.main.SmsTemplateMain, GeneralBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_SmsTemplate', 'SmsTemplate', 'SmsTemplate', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_SmsTemplate', 'SmsTemplate_default', 'SmsTemplate默认方案', 1, 1, 1, 'MC_SmsTemplate');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_SmsTemplate_code', 'MQS_SmsTemplate', 'MPR_SmsTemplate_code', 'code', 'code', 1, 120, 1),
('MQR_SmsTemplate_name', 'MQS_SmsTemplate', 'MPR_SmsTemplate_name', 'name', 'name', 1, 120, 2),
('MQR_SmsTemplate_remark', 'MQS_SmsTemplate', 'MPR_SmsTemplate_remark', 'remark', 'remark', 1, 120, 3),
('MQR_SmsTemplate_creator', 'MQS_SmsTemplate', 'MPR_SmsTemplate_creator', 'creator', 'creator', 1, 120, 4),
('MQR_SmsTemplate_company', 'MQS_SmsTemplate', 'MPR_SmsTemplate_company', 'company', 'company', 1, 120, 5),
('MQR_SmsTemplate_status', 'MQS_SmsTemplate', 'MPR_SmsTemplate_status', 'status', 'status', 1, 120, 6);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_SmsTemplate_code', 'MQS_SmsTemplate', 'MPR_SmsTemplate_code', 'code', 'code', 8, 1, 1),
('MQC_SmsTemplate_name', 'MQS_SmsTemplate', 'MPR_SmsTemplate_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_SmsTemplate_code', 'MPR_SmsTemplate_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_SmsTemplate', 'SmsTemplate', 'SmsTemplate', 1, 0, 0, 1, 1, 0, 'MK_com_fennorex_sms', 'MC_SmsTemplate', 'MUM_SmsTemplate', 'MQS_SmsTemplate');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_SmsTemplate_create', 1, 0, 1, 1, 'MAC_create', 'MUM_SmsTemplate'),
('MAA_SmsTemplate_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_SmsTemplate'),
('MAA_SmsTemplate_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_SmsTemplate'),
('MAA_SmsTemplate_find', 4, 0, 1, 1, 'MAC_find', 'MUM_SmsTemplate'),
('MAA_SmsTemplate_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_SmsTemplate'),
('MAA_SmsTemplate_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_SmsTemplate'),
('MAA_SmsTemplate_save', 7, 0, 1, 2, 'MAC_save', 'MUM_SmsTemplate');

-- Smssend (com.fennorex.sms.main.SmssendMain, GeneralBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_Smssend', 'Smssend', 'SmsSendQueue', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_SmsSendQueue', 'SmsSendQueue_default', 'SmsSendQueue默认方案', 1, 1, 1, 'MC_SmsSendQueue');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_SmsSendQueue_msg', 'MQS_SmsSendQueue', 'MPR_SmsSendQueue_msg', 'msg', 'msg', 1, 120, 1),
('MQR_SmsSendQueue_phoneno', 'MQS_SmsSendQueue', 'MPR_SmsSendQueue_phoneno', 'phoneno', 'phoneno', 1, 120, 2),
('MQR_SmsSendQueue_sendTime', 'MQS_SmsSendQueue', 'MPR_SmsSendQueue_sendTime', 'sendTime', 'sendTime', 1, 120, 3),
('MQR_SmsSendQueue_creator', 'MQS_SmsSendQueue', 'MPR_SmsSendQueue_creator', 'creator', 'creator', 1, 120, 4),
('MQR_SmsSendQueue_company', 'MQS_SmsSendQueue', 'MPR_SmsSendQueue_company', 'company', 'company', 1, 120, 5),
('MQR_SmsSendQueue_status', 'MQS_SmsSendQueue', 'MPR_SmsSendQueue_status', 'status', 'status', 1, 120, 6);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_Smssend', 'Smssend', 'SmsSendQueue', 1, 0, 0, 1, 1, 0, 'MK_com_fennorex_sms', 'MC_SmsSendQueue', 'MUM_Smssend', 'MQS_SmsSendQueue');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_Smssend_create', 1, 0, 1, 1, 'MAC_create', 'MUM_Smssend'),
('MAA_Smssend_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_Smssend'),
('MAA_Smssend_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_Smssend'),
('MAA_Smssend_find', 4, 0, 1, 1, 'MAC_find', 'MUM_Smssend'),
('MAA_Smssend_save', 5, 0, 1, 2, 'MAC_save', 'MUM_Smssend');

-- menu of the module: one leaf per screen (reports through activity VirtualMain)
INSERT INTO TMMENU (FOID, FCODE, FNAME, FSTRUID, FLEAF, FVISIBLE, FORDER, FMENUTYPECON, FTARGET, FSHOWPICONLY, FAUTHORIABLE, FSTATUS, FCOMPANYOID, FPARENT, FMACTIVITY, FURL) VALUES
('MENU_003_sms', '003_sms', '短信平台', '00010002', 0, 1, 2, 1, 0, 0, 0, 3, '_DefaultCompanyOId', 'MENU_ROOT', NULL, NULL),
('MENU_MessageLogManagement', 'MessageLogManagement', 'SmsLog', '000100020002', 1, 1, 2, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_003_sms', 'MA_MessageLogManagement', NULL),
('MENU_SmsTemplate', 'SmsTemplate', 'SmsTemplate', '000100020003', 1, 1, 3, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_003_sms', 'MA_SmsTemplate', NULL),
('MENU_Smssend', 'Smssend', 'SmsSendQueue', '000100020004', 1, 1, 4, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_003_sms', 'MA_Smssend', NULL);

-- the operations the screens' own code handles by their code (execAction, getExecActionResult, the screen's interface), offered as buttons
MERGE INTO TMACTION (FOID, FCODE, FNAME, FENGLISHNAME, FISASYNCHRONISM, SHOWPICONLY, FMBUSINESSSERVICE) KEY (FOID) VALUES
('MAC_send', 'send', 'send', 'send', 0, 0, NULL),
('MAC_startSend', 'startSend', '发送短信', 'startSend', 0, 0, NULL);
MERGE INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) KEY (FOID) VALUES
('MAA_Smssend_send', 6, 0, 1, 1, 'MAC_send', 'MUM_Smssend'),
('MAA_Smssend_startSend', 7, 0, 1, 1, 'MAC_startSend', 'MUM_Smssend');
