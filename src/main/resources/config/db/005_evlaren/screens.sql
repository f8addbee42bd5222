-- Screens of 005_evlaren: UI mains (TMUIMain, code = xwork action), activities (TMActivity, code = action),
-- their actions (TMActivityAction -> global TMAction), default query schemes of the screens' classes
-- (TMQueryScheme/Result/Condition) and the module menu (TMMENU). See README "Metadata rows".

-- LockMessage (org.evlaren.messagecenter.message.main.LockMessageMain, ReportJqMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_LockMessage', 'LockMessage', 'LockMessage', 0);

-- MessageType (org.evlaren.messagecenter.message.main.MessageTypeMain, TreeBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_MessageType', 'MessageType', 'MessageType', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_MessageType', 'MessageType_default', 'MessageType默认方案', 1, 1, 1, 'MC_MessageType');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_MessageType_code', 'MQS_MessageType', 'MPR_MessageType_code', 'code', 'code', 1, 120, 1),
('MQR_MessageType_name', 'MQS_MessageType', 'MPR_MessageType_name', 'name', 'name', 1, 120, 2),
('MQR_MessageType_leaf', 'MQS_MessageType', 'MPR_MessageType_leaf', 'leaf', 'leaf', 1, 120, 3),
('MQR_MessageType_order', 'MQS_MessageType', 'MPR_MessageType_order', 'order', 'order', 1, 120, 4),
('MQR_MessageType_push', 'MQS_MessageType', 'MPR_MessageType_push', 'push', 'push', 1, 120, 5),
('MQR_MessageType_remark', 'MQS_MessageType', 'MPR_MessageType_remark', 'remark', 'remark', 1, 120, 6),
('MQR_MessageType_struId', 'MQS_MessageType', 'MPR_MessageType_struId', 'struId', 'struId', 1, 120, 7),
('MQR_MessageType_creator', 'MQS_MessageType', 'MPR_MessageType_creator', 'creator', 'creator', 1, 120, 8),
('MQR_MessageType_company', 'MQS_MessageType', 'MPR_MessageType_company', 'company', 'company', 1, 120, 9),
('MQR_MessageType_status', 'MQS_MessageType', 'MPR_MessageType_status', 'status', 'status', 1, 120, 10);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_MessageType_code', 'MQS_MessageType', 'MPR_MessageType_code', 'code', 'code', 8, 1, 1),
('MQC_MessageType_name', 'MQS_MessageType', 'MPR_MessageType_name', 'name', 'name', 8, 1, 2);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_MessageType', 'MessageType', 'MessageType', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_messagecenter_message', 'MC_MessageType', 'MUM_MessageType', 'MQS_MessageType');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_MessageType_create', 1, 0, 1, 1, 'MAC_create', 'MUM_MessageType'),
('MAA_MessageType_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_MessageType'),
('MAA_MessageType_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_MessageType'),
('MAA_MessageType_find', 4, 0, 1, 1, 'MAC_find', 'MUM_MessageType'),
('MAA_MessageType_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_MessageType'),
('MAA_MessageType_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_MessageType'),
('MAA_MessageType_save', 7, 0, 1, 2, 'MAC_save', 'MUM_MessageType');

-- PushSetting (org.evlaren.messagecenter.message.main.PushSettingMain, VirtualMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_PushSetting', 'PushSetting', 'PushSetting', 0);

-- SendMessage (org.evlaren.messagecenter.message.main.SendMessageMain, HdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_SendMessage', 'SendMessage', 'SendMessage', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_SendMessage', 'SendMessage_default', 'SendMessage默认方案', 1, 1, 1, 'MC_SendMessage');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_SendMessage_voucherID', 'MQS_SendMessage', 'MPR_SendMessage_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_SendMessage_voucherDate', 'MQS_SendMessage', 'MPR_SendMessage_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_SendMessage_alertType', 'MQS_SendMessage', 'MPR_SendMessage_alertType', 'alertType', 'alertType', 1, 120, 3),
('MQR_SendMessage_content', 'MQS_SendMessage', 'MPR_SendMessage_content', 'content', 'content', 1, 120, 4),
('MQR_SendMessage_executeTime', 'MQS_SendMessage', 'MPR_SendMessage_executeTime', 'executeTime', 'executeTime', 1, 120, 5),
('MQR_SendMessage_handler', 'MQS_SendMessage', 'MPR_SendMessage_handler', 'handler', 'handler', 1, 120, 6),
('MQR_SendMessage_remaindType', 'MQS_SendMessage', 'MPR_SendMessage_remaindType', 'remaindType', 'remaindType', 1, 120, 7),
('MQR_SendMessage_remark', 'MQS_SendMessage', 'MPR_SendMessage_remark', 'remark', 'remark', 1, 120, 8),
('MQR_SendMessage_sendTime', 'MQS_SendMessage', 'MPR_SendMessage_sendTime', 'sendTime', 'sendTime', 1, 120, 9),
('MQR_SendMessage_srcMActivityOid', 'MQS_SendMessage', 'MPR_SendMessage_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 10),
('MQR_SendMessage_srcMClassOid', 'MQS_SendMessage', 'MPR_SendMessage_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 11),
('MQR_SendMessage_srcVoucherID', 'MQS_SendMessage', 'MPR_SendMessage_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 12),
('MQR_SendMessage_srcVoucherOid', 'MQS_SendMessage', 'MPR_SendMessage_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 13),
('MQR_SendMessage_vocherSource', 'MQS_SendMessage', 'MPR_SendMessage_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 14),
('MQR_SendMessage_gestor', 'MQS_SendMessage', 'MPR_SendMessage_gestor', 'gestor', 'gestor', 1, 120, 15),
('MQR_SendMessage_messageType', 'MQS_SendMessage', 'MPR_SendMessage_messageType', 'messageType', 'messageType', 1, 120, 16),
('MQR_SendMessage_creator', 'MQS_SendMessage', 'MPR_SendMessage_creator', 'creator', 'creator', 1, 120, 17),
('MQR_SendMessage_company', 'MQS_SendMessage', 'MPR_SendMessage_company', 'company', 'company', 1, 120, 18),
('MQR_SendMessage_status', 'MQS_SendMessage', 'MPR_SendMessage_status', 'status', 'status', 1, 120, 19);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_SendMessage_voucherID', 'MQS_SendMessage', 'MPR_SendMessage_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_SendMessage', 'SendMessage', 'SendMessage', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_messagecenter_message', 'MC_SendMessage', 'MUM_SendMessage', 'MQS_SendMessage');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_SendMessage_create', 1, 0, 1, 1, 'MAC_create', 'MUM_SendMessage'),
('MAA_SendMessage_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_SendMessage'),
('MAA_SendMessage_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_SendMessage'),
('MAA_SendMessage_find', 4, 0, 1, 1, 'MAC_find', 'MUM_SendMessage'),
('MAA_SendMessage_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_SendMessage'),
('MAA_SendMessage_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_SendMessage'),
('MAA_SendMessage_save', 7, 0, 1, 2, 'MAC_save', 'MUM_SendMessage'),
('MAA_SendMessage_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_SendMessage'),
('MAA_SendMessage_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_SendMessage'),
('MAA_SendMessage_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_SendMessage'),
('MAA_SendMessage_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_SendMessage');

-- RemaindScheme (org.evlaren.messagecenter.remaind.main.RemaindSchemeMain, GeneralBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_RemaindScheme', 'RemaindScheme', 'RemaindScheme', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_RemaindScheme', 'RemaindScheme_default', 'RemaindScheme默认方案', 1, 1, 1, 'MC_RemaindScheme');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_RemaindScheme_code', 'MQS_RemaindScheme', 'MPR_RemaindScheme_code', 'code', 'code', 1, 120, 1),
('MQR_RemaindScheme_name', 'MQS_RemaindScheme', 'MPR_RemaindScheme_name', 'name', 'name', 1, 120, 2),
('MQR_RemaindScheme_activity', 'MQS_RemaindScheme', 'MPR_RemaindScheme_activity', 'activity', 'activity', 1, 120, 3),
('MQR_RemaindScheme_alertType', 'MQS_RemaindScheme', 'MPR_RemaindScheme_alertType', 'alertType', 'alertType', 1, 120, 4),
('MQR_RemaindScheme_businessService', 'MQS_RemaindScheme', 'MPR_RemaindScheme_businessService', 'businessService', 'businessService', 1, 120, 5),
('MQR_RemaindScheme_conditionExpression', 'MQS_RemaindScheme', 'MPR_RemaindScheme_conditionExpression', 'conditionExpression', 'conditionExpression', 1, 120, 6),
('MQR_RemaindScheme_executeTime', 'MQS_RemaindScheme', 'MPR_RemaindScheme_executeTime', 'executeTime', 'executeTime', 1, 120, 7),
('MQR_RemaindScheme_metaClass', 'MQS_RemaindScheme', 'MPR_RemaindScheme_metaClass', 'metaClass', 'metaClass', 1, 120, 8),
('MQR_RemaindScheme_params', 'MQS_RemaindScheme', 'MPR_RemaindScheme_params', 'params', 'params', 1, 120, 9),
('MQR_RemaindScheme_remaindEvent', 'MQS_RemaindScheme', 'MPR_RemaindScheme_remaindEvent', 'remaindEvent', 'remaindEvent', 1, 120, 10),
('MQR_RemaindScheme_remaindType', 'MQS_RemaindScheme', 'MPR_RemaindScheme_remaindType', 'remaindType', 'remaindType', 1, 120, 11),
('MQR_RemaindScheme_remark', 'MQS_RemaindScheme', 'MPR_RemaindScheme_remark', 'remark', 'remark', 1, 120, 12),
('MQR_RemaindScheme_resultExpression', 'MQS_RemaindScheme', 'MPR_RemaindScheme_resultExpression', 'resultExpression', 'resultExpression', 1, 120, 13),
('MQR_RemaindScheme_taskType', 'MQS_RemaindScheme', 'MPR_RemaindScheme_taskType', 'taskType', 'taskType', 1, 120, 14),
('MQR_RemaindScheme_url', 'MQS_RemaindScheme', 'MPR_RemaindScheme_url', 'url', 'url', 1, 120, 15),
('MQR_RemaindScheme_valueMode', 'MQS_RemaindScheme', 'MPR_RemaindScheme_valueMode', 'valueMode', 'valueMode', 1, 120, 16),
('MQR_RemaindScheme_messageType', 'MQS_RemaindScheme', 'MPR_RemaindScheme_messageType', 'messageType', 'messageType', 1, 120, 17),
('MQR_RemaindScheme_creator', 'MQS_RemaindScheme', 'MPR_RemaindScheme_creator', 'creator', 'creator', 1, 120, 18),
('MQR_RemaindScheme_company', 'MQS_RemaindScheme', 'MPR_RemaindScheme_company', 'company', 'company', 1, 120, 19),
('MQR_RemaindScheme_status', 'MQS_RemaindScheme', 'MPR_RemaindScheme_status', 'status', 'status', 1, 120, 20);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_RemaindScheme_code', 'MQS_RemaindScheme', 'MPR_RemaindScheme_code', 'code', 'code', 8, 1, 1),
('MQC_RemaindScheme_name', 'MQS_RemaindScheme', 'MPR_RemaindScheme_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_RemaindScheme_code', 'MPR_RemaindScheme_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_RemaindScheme', 'RemaindScheme', 'RemaindScheme', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_messagecenter_remaind', 'MC_RemaindScheme', 'MUM_RemaindScheme', 'MQS_RemaindScheme');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_RemaindScheme_create', 1, 0, 1, 1, 'MAC_create', 'MUM_RemaindScheme'),
('MAA_RemaindScheme_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_RemaindScheme'),
('MAA_RemaindScheme_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_RemaindScheme'),
('MAA_RemaindScheme_find', 4, 0, 1, 1, 'MAC_find', 'MUM_RemaindScheme'),
('MAA_RemaindScheme_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_RemaindScheme'),
('MAA_RemaindScheme_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_RemaindScheme'),
('MAA_RemaindScheme_save', 7, 0, 1, 2, 'MAC_save', 'MUM_RemaindScheme');

-- menu of the module: one leaf per screen (reports through activity VirtualMain)
INSERT INTO TMMENU (FOID, FCODE, FNAME, FSTRUID, FLEAF, FVISIBLE, FORDER, FMENUTYPECON, FTARGET, FSHOWPICONLY, FAUTHORIABLE, FSTATUS, FCOMPANYOID, FPARENT, FMACTIVITY, FURL) VALUES
('MENU_005_evlaren', '005_evlaren', '消息中心', '00010004', 0, 1, 4, 1, 0, 0, 0, 3, '_DefaultCompanyOId', 'MENU_ROOT', NULL, NULL),
('MENU_LockMessage', 'LockMessage', 'LockMessage', '000100040001', 1, 1, 1, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_005_evlaren', 'MA_VirtualMain', NULL),
('MENU_MessageType', 'MessageType', 'MessageType', '000100040002', 1, 1, 2, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_005_evlaren', 'MA_MessageType', NULL),
('MENU_PushSetting', 'PushSetting', 'PushSetting', '000100040003', 1, 1, 3, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_005_evlaren', 'MA_VirtualMain', NULL),
('MENU_SendMessage', 'SendMessage', 'SendMessage', '000100040004', 1, 1, 4, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_005_evlaren', 'MA_SendMessage', NULL),
('MENU_RemaindScheme', 'RemaindScheme', 'RemaindScheme', '000100040005', 1, 1, 5, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_005_evlaren', 'MA_RemaindScheme', NULL);
