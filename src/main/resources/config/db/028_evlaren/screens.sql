-- Screens of 028_evlaren: UI mains (TMUIMain, code = xwork action), activities (TMActivity, code = action),
-- their actions (TMActivityAction -> global TMAction), default query schemes of the screens' classes
-- (TMQueryScheme/Result/Condition) and the module menu (TMMENU). See README "Metadata rows".

-- PersonalDesk (org.evlaren.personaldesk.ag_personaldesk.main.PersonalDeskMain, SimpleProcessMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_PersonalDesk', 'PersonalDesk', 'PersonalDesk', 0);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_PersonalDesk', 'PersonalDesk', 'PersonalDesk', 1, 0, 0, 1, 1, 0, NULL, NULL, 'MUM_PersonalDesk', NULL);

-- MailAccountMnt (org.evlaren.personaldesk.ag_personaldesk.pkg_mail.main.MailAccountMntMain, TreeBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_MailAccountMnt', 'MailAccountMnt', 'MailAccount', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_MailAccount', 'MailAccount_default', 'MailAccount默认方案', 1, 1, 1, 'MC_MailAccount');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_MailAccount_code', 'MQS_MailAccount', 'MPR_MailAccount_code', 'code', 'code', 1, 120, 1),
('MQR_MailAccount_name', 'MQS_MailAccount', 'MPR_MailAccount_name', 'name', 'name', 1, 120, 2),
('MQR_MailAccount_accountName', 'MQS_MailAccount', 'MPR_MailAccount_accountName', 'accountName', 'accountName', 1, 120, 3),
('MQR_MailAccount_displayName', 'MQS_MailAccount', 'MPR_MailAccount_displayName', 'displayName', 'displayName', 1, 120, 4),
('MQR_MailAccount_leaf', 'MQS_MailAccount', 'MPR_MailAccount_leaf', 'leaf', 'leaf', 1, 120, 5),
('MQR_MailAccount_loginName', 'MQS_MailAccount', 'MPR_MailAccount_loginName', 'loginName', 'loginName', 1, 120, 6),
('MQR_MailAccount_loginPassword', 'MQS_MailAccount', 'MPR_MailAccount_loginPassword', 'loginPassword', 'loginPassword', 1, 120, 7),
('MQR_MailAccount_mailUrl', 'MQS_MailAccount', 'MPR_MailAccount_mailUrl', 'mailUrl', 'mailUrl', 1, 120, 8),
('MQR_MailAccount_mailbox', 'MQS_MailAccount', 'MPR_MailAccount_mailbox', 'mailbox', 'mailbox', 1, 120, 9),
('MQR_MailAccount_receiveHost', 'MQS_MailAccount', 'MPR_MailAccount_receiveHost', 'receiveHost', 'receiveHost', 1, 120, 10),
('MQR_MailAccount_receivePort', 'MQS_MailAccount', 'MPR_MailAccount_receivePort', 'receivePort', 'receivePort', 1, 120, 11),
('MQR_MailAccount_remark', 'MQS_MailAccount', 'MPR_MailAccount_remark', 'remark', 'remark', 1, 120, 12),
('MQR_MailAccount_sendHost', 'MQS_MailAccount', 'MPR_MailAccount_sendHost', 'sendHost', 'sendHost', 1, 120, 13),
('MQR_MailAccount_sendPort', 'MQS_MailAccount', 'MPR_MailAccount_sendPort', 'sendPort', 'sendPort', 1, 120, 14),
('MQR_MailAccount_struId', 'MQS_MailAccount', 'MPR_MailAccount_struId', 'struId', 'struId', 1, 120, 15),
('MQR_MailAccount_user', 'MQS_MailAccount', 'MPR_MailAccount_user', 'user', 'user', 1, 120, 16),
('MQR_MailAccount_creator', 'MQS_MailAccount', 'MPR_MailAccount_creator', 'creator', 'creator', 1, 120, 17),
('MQR_MailAccount_company', 'MQS_MailAccount', 'MPR_MailAccount_company', 'company', 'company', 1, 120, 18),
('MQR_MailAccount_status', 'MQS_MailAccount', 'MPR_MailAccount_status', 'status', 'status', 1, 120, 19);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_MailAccount_code', 'MQS_MailAccount', 'MPR_MailAccount_code', 'code', 'code', 8, 1, 1),
('MQC_MailAccount_name', 'MQS_MailAccount', 'MPR_MailAccount_name', 'name', 'name', 8, 1, 2);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_MailAccountMnt', 'MailAccountMnt', 'MailAccount', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_personaldesk_dg_personaldesk', 'MC_MailAccount', 'MUM_MailAccountMnt', 'MQS_MailAccount');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_MailAccountMnt_create', 1, 0, 1, 1, 'MAC_create', 'MUM_MailAccountMnt'),
('MAA_MailAccountMnt_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_MailAccountMnt'),
('MAA_MailAccountMnt_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_MailAccountMnt'),
('MAA_MailAccountMnt_find', 4, 0, 1, 1, 'MAC_find', 'MUM_MailAccountMnt'),
('MAA_MailAccountMnt_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_MailAccountMnt'),
('MAA_MailAccountMnt_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_MailAccountMnt'),
('MAA_MailAccountMnt_save', 7, 0, 1, 2, 'MAC_save', 'MUM_MailAccountMnt');

-- MailMnt (org.evlaren.personaldesk.ag_personaldesk.pkg_mail.main.MailMntMain, HdBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_MailMnt', 'MailMnt', 'Mail', 0);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_MailMnt', 'MailMnt', 'Mail', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_system_mail', 'MC_Mail', 'MUM_MailMnt', 'MQS_Mail');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_MailMnt_create', 1, 0, 1, 1, 'MAC_create', 'MUM_MailMnt'),
('MAA_MailMnt_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_MailMnt'),
('MAA_MailMnt_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_MailMnt'),
('MAA_MailMnt_find', 4, 0, 1, 1, 'MAC_find', 'MUM_MailMnt'),
('MAA_MailMnt_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_MailMnt'),
('MAA_MailMnt_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_MailMnt'),
('MAA_MailMnt_save', 7, 0, 1, 2, 'MAC_save', 'MUM_MailMnt'),
('MAA_MailMnt_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_MailMnt'),
('MAA_MailMnt_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_MailMnt'),
('MAA_MailMnt_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_MailMnt'),
('MAA_MailMnt_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_MailMnt');

-- Shortcut (org.evlaren.personaldesk.ag_personaldesk.pkg_shortcut.main.ShortcutMain, GeneralDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_Shortcut', 'Shortcut', 'Shortcut', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_Shortcut', 'Shortcut_default', 'Shortcut默认方案', 1, 1, 1, 'MC_Shortcut');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_Shortcut_activity', 'MQS_Shortcut', 'MPR_Shortcut_activity', 'activity', 'activity', 1, 120, 1),
('MQR_Shortcut_displayOrder', 'MQS_Shortcut', 'MPR_Shortcut_displayOrder', 'displayOrder', 'displayOrder', 1, 120, 2),
('MQR_Shortcut_iconId', 'MQS_Shortcut', 'MPR_Shortcut_iconId', 'iconId', 'iconId', 1, 120, 3),
('MQR_Shortcut_invisibility', 'MQS_Shortcut', 'MPR_Shortcut_invisibility', 'invisibility', 'invisibility', 1, 120, 4),
('MQR_Shortcut_menuId', 'MQS_Shortcut', 'MPR_Shortcut_menuId', 'menuId', 'menuId', 1, 120, 5),
('MQR_Shortcut_user', 'MQS_Shortcut', 'MPR_Shortcut_user', 'user', 'user', 1, 120, 6),
('MQR_Shortcut_creator', 'MQS_Shortcut', 'MPR_Shortcut_creator', 'creator', 'creator', 1, 120, 7),
('MQR_Shortcut_company', 'MQS_Shortcut', 'MPR_Shortcut_company', 'company', 'company', 1, 120, 8),
('MQR_Shortcut_status', 'MQS_Shortcut', 'MPR_Shortcut_status', 'status', 'status', 1, 120, 9);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_Shortcut', 'Shortcut', 'Shortcut', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_personaldesk_dg_personaldesk', 'MC_Shortcut', 'MUM_Shortcut', 'MQS_Shortcut');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_Shortcut_create', 1, 0, 1, 1, 'MAC_create', 'MUM_Shortcut'),
('MAA_Shortcut_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_Shortcut'),
('MAA_Shortcut_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_Shortcut'),
('MAA_Shortcut_find', 4, 0, 1, 1, 'MAC_find', 'MUM_Shortcut'),
('MAA_Shortcut_save', 5, 0, 1, 2, 'MAC_save', 'MUM_Shortcut');

-- AttentionTask (org.evlaren.personaldesk.ag_personaldesk.pkg_taskplatform.main.AttentionTaskMain, SimpleProcessMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_AttentionTask', 'AttentionTask', 'WfAudit', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_WfAudit', 'WfAudit_default', 'WfAudit默认方案', 1, 1, 1, 'MC_WfAudit');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_WfAudit_voucherID', 'MQS_WfAudit', 'MPR_WfAudit_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_WfAudit_voucherDate', 'MQS_WfAudit', 'MPR_WfAudit_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_WfAudit_activity', 'MQS_WfAudit', 'MPR_WfAudit_activity', 'activity', 'activity', 1, 120, 3),
('MQR_WfAudit_bizDataInfo', 'MQS_WfAudit', 'MPR_WfAudit_bizDataInfo', 'bizDataInfo', 'bizDataInfo', 1, 120, 4),
('MQR_WfAudit_handler', 'MQS_WfAudit', 'MPR_WfAudit_handler', 'handler', 'handler', 1, 120, 5),
('MQR_WfAudit_metaClass', 'MQS_WfAudit', 'MPR_WfAudit_metaClass', 'metaClass', 'metaClass', 1, 120, 6),
('MQR_WfAudit_opinion', 'MQS_WfAudit', 'MPR_WfAudit_opinion', 'opinion', 'opinion', 1, 120, 7),
('MQR_WfAudit_opinionPath', 'MQS_WfAudit', 'MPR_WfAudit_opinionPath', 'opinionPath', 'opinionPath', 1, 120, 8),
('MQR_WfAudit_points', 'MQS_WfAudit', 'MPR_WfAudit_points', 'points', 'points', 1, 120, 9),
('MQR_WfAudit_public', 'MQS_WfAudit', 'MPR_WfAudit_public', 'public', 'public', 1, 120, 10),
('MQR_WfAudit_remark', 'MQS_WfAudit', 'MPR_WfAudit_remark', 'remark', 'remark', 1, 120, 11),
('MQR_WfAudit_result', 'MQS_WfAudit', 'MPR_WfAudit_result', 'result', 'result', 1, 120, 12),
('MQR_WfAudit_srcBizMailOid', 'MQS_WfAudit', 'MPR_WfAudit_srcBizMailOid', 'srcBizMailOid', 'srcBizMailOid', 1, 120, 13),
('MQR_WfAudit_srcMActivityOid', 'MQS_WfAudit', 'MPR_WfAudit_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 14),
('MQR_WfAudit_srcMClassOid', 'MQS_WfAudit', 'MPR_WfAudit_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 15),
('MQR_WfAudit_srcOid', 'MQS_WfAudit', 'MPR_WfAudit_srcOid', 'srcOid', 'srcOid', 1, 120, 16),
('MQR_WfAudit_srcVoucherID', 'MQS_WfAudit', 'MPR_WfAudit_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 17),
('MQR_WfAudit_srcVoucherOid', 'MQS_WfAudit', 'MPR_WfAudit_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 18),
('MQR_WfAudit_vocherSource', 'MQS_WfAudit', 'MPR_WfAudit_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 19),
('MQR_WfAudit_bizData', 'MQS_WfAudit', 'MPR_WfAudit_bizData', 'bizData', 'bizData', 1, 120, 20),
('MQR_WfAudit_status', 'MQS_WfAudit', 'MPR_WfAudit_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_WfAudit_voucherID', 'MQS_WfAudit', 'MPR_WfAudit_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_AttentionTask', 'AttentionTask', 'WfAudit', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_workflow', 'MC_WfAudit', 'MUM_AttentionTask', 'MQS_WfAudit');

-- BaseTask (org.evlaren.personaldesk.ag_personaldesk.pkg_taskplatform.main.BaseTaskMain, SimpleProcessMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_BaseTask', 'BaseTask', 'BaseTask', 0);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_BaseTask', 'BaseTask', 'BaseTask', 1, 0, 0, 1, 1, 0, NULL, NULL, 'MUM_BaseTask', NULL);

-- BatchhandledTask (org.evlaren.personaldesk.ag_personaldesk.pkg_taskplatform.main.BatchhandledTaskMain, ReportJqMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_BatchhandledTask', 'BatchhandledTask', 'BatchhandledTask', 0);

-- CopytoTask (org.evlaren.personaldesk.ag_personaldesk.pkg_taskplatform.main.CopytoTaskMain, SimpleProcessMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_CopytoTask', 'CopytoTask', 'WfBizMail', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_WfBizMail', 'WfBizMail_default', 'WfBizMail默认方案', 1, 1, 1, 'MC_WfBizMail');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_WfBizMail_addresser', 'MQS_WfBizMail', 'MPR_WfBizMail_addresser', 'addresser', 'addresser', 1, 120, 1),
('MQR_WfBizMail_activityName', 'MQS_WfBizMail', 'MPR_WfBizMail_activityName', 'activityName', 'activityName', 1, 120, 2),
('MQR_WfBizMail_advice', 'MQS_WfBizMail', 'MPR_WfBizMail_advice', 'advice', 'advice', 1, 120, 3),
('MQR_WfBizMail_appId', 'MQS_WfBizMail', 'MPR_WfBizMail_appId', 'appId', 'appId', 1, 120, 4),
('MQR_WfBizMail_childrenNumber', 'MQS_WfBizMail', 'MPR_WfBizMail_childrenNumber', 'childrenNumber', 'childrenNumber', 1, 120, 5),
('MQR_WfBizMail_completeTime', 'MQS_WfBizMail', 'MPR_WfBizMail_completeTime', 'completeTime', 'completeTime', 1, 120, 6),
('MQR_WfBizMail_currentAudit', 'MQS_WfBizMail', 'MPR_WfBizMail_currentAudit', 'currentAudit', 'currentAudit', 1, 120, 7),
('MQR_WfBizMail_destNodeName', 'MQS_WfBizMail', 'MPR_WfBizMail_destNodeName', 'destNodeName', 'destNodeName', 1, 120, 8),
('MQR_WfBizMail_destNodeOid', 'MQS_WfBizMail', 'MPR_WfBizMail_destNodeOid', 'destNodeOid', 'destNodeOid', 1, 120, 9),
('MQR_WfBizMail_encyclicMan', 'MQS_WfBizMail', 'MPR_WfBizMail_encyclicMan', 'encyclicMan', 'encyclicMan', 1, 120, 10),
('MQR_WfBizMail_encyclicTime', 'MQS_WfBizMail', 'MPR_WfBizMail_encyclicTime', 'encyclicTime', 'encyclicTime', 1, 120, 11),
('MQR_WfBizMail_flowRecOid', 'MQS_WfBizMail', 'MPR_WfBizMail_flowRecOid', 'flowRecOid', 'flowRecOid', 1, 120, 12),
('MQR_WfBizMail_handleTime', 'MQS_WfBizMail', 'MPR_WfBizMail_handleTime', 'handleTime', 'handleTime', 1, 120, 13),
('MQR_WfBizMail_handleTimeMillis', 'MQS_WfBizMail', 'MPR_WfBizMail_handleTimeMillis', 'handleTimeMillis', 'handleTimeMillis', 1, 120, 14),
('MQR_WfBizMail_handler', 'MQS_WfBizMail', 'MPR_WfBizMail_handler', 'handler', 'handler', 1, 120, 15),
('MQR_WfBizMail_metaClass', 'MQS_WfBizMail', 'MPR_WfBizMail_metaClass', 'metaClass', 'metaClass', 1, 120, 16),
('MQR_WfBizMail_nodeAuditPeole', 'MQS_WfBizMail', 'MPR_WfBizMail_nodeAuditPeole', 'nodeAuditPeole', 'nodeAuditPeole', 1, 120, 17),
('MQR_WfBizMail_oldStatus', 'MQS_WfBizMail', 'MPR_WfBizMail_oldStatus', 'oldStatus', 'oldStatus', 1, 120, 18),
('MQR_WfBizMail_overTime', 'MQS_WfBizMail', 'MPR_WfBizMail_overTime', 'overTime', 'overTime', 1, 120, 19),
('MQR_WfBizMail_overall', 'MQS_WfBizMail', 'MPR_WfBizMail_overall', 'overall', 'overall', 1, 120, 20),
('MQR_WfBizMail_status', 'MQS_WfBizMail', 'MPR_WfBizMail_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_CopytoTask', 'CopytoTask', 'WfBizMail', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_workflow', 'MC_WfBizMail', 'MUM_CopytoTask', 'MQS_WfBizMail');

-- HandledTask (org.evlaren.personaldesk.ag_personaldesk.pkg_taskplatform.main.HandledTaskMain, SimpleProcessMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_HandledTask', 'HandledTask', 'WfVoucherAttentionRel', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_WfVoucherAttentionRel', 'WfVoucherAttentionRel_default', 'WfVoucherAttentionRel默认方案', 1, 1, 1, 'MC_WfVoucherAttentionRel');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_WfVoucherAttentionRel_creator', 'MQS_WfVoucherAttentionRel', 'MPR_WfVoucherAttentionRel_creator', 'creator', 'creator', 1, 120, 1),
('MQR_WfVoucherAttentionRel_company', 'MQS_WfVoucherAttentionRel', 'MPR_WfVoucherAttentionRel_company', 'company', 'company', 1, 120, 2),
('MQR_WfVoucherAttentionRel_status', 'MQS_WfVoucherAttentionRel', 'MPR_WfVoucherAttentionRel_status', 'status', 'status', 1, 120, 3);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_HandledTask', 'HandledTask', 'WfVoucherAttentionRel', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_personaldesk_dg_personaldesk', 'MC_WfVoucherAttentionRel', 'MUM_HandledTask', 'MQS_WfVoucherAttentionRel');

-- HandledTaskReport (org.evlaren.personaldesk.ag_personaldesk.pkg_taskplatform.main.HandledTaskReportMain, ReportBaseMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_HandledTaskReport', 'HandledTaskReport', 'HandledTaskReport', 0);

-- MessageMnt (org.evlaren.personaldesk.ag_personaldesk.pkg_taskplatform.main.MessageMntMain, GeneralHdMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_MessageMnt', 'MessageMnt', 'Message', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_Message', 'Message_default', 'Message默认方案', 1, 1, 1, 'MC_Message');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_Message_alertType', 'MQS_Message', 'MPR_Message_alertType', 'alertType', 'alertType', 1, 120, 1),
('MQR_Message_content', 'MQS_Message', 'MPR_Message_content', 'content', 'content', 1, 120, 2),
('MQR_Message_messageType', 'MQS_Message', 'MPR_Message_messageType', 'messageType', 'messageType', 1, 120, 3),
('MQR_Message_publish', 'MQS_Message', 'MPR_Message_publish', 'publish', 'publish', 1, 120, 4),
('MQR_Message_sendTime', 'MQS_Message', 'MPR_Message_sendTime', 'sendTime', 'sendTime', 1, 120, 5),
('MQR_Message_senderOid', 'MQS_Message', 'MPR_Message_senderOid', 'senderOid', 'senderOid', 1, 120, 6),
('MQR_Message_srcOid', 'MQS_Message', 'MPR_Message_srcOid', 'srcOid', 'srcOid', 1, 120, 7),
('MQR_Message_subject', 'MQS_Message', 'MPR_Message_subject', 'subject', 'subject', 1, 120, 8),
('MQR_Message_url', 'MQS_Message', 'MPR_Message_url', 'url', 'url', 1, 120, 9),
('MQR_Message_sender', 'MQS_Message', 'MPR_Message_sender', 'sender', 'sender', 1, 120, 10),
('MQR_Message_creator', 'MQS_Message', 'MPR_Message_creator', 'creator', 'creator', 1, 120, 11),
('MQR_Message_company', 'MQS_Message', 'MPR_Message_company', 'company', 'company', 1, 120, 12),
('MQR_Message_status', 'MQS_Message', 'MPR_Message_status', 'status', 'status', 1, 120, 13);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_MessageMnt', 'MessageMnt', 'Message', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_system_message', 'MC_Message', 'MUM_MessageMnt', 'MQS_Message');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_MessageMnt_create', 1, 0, 1, 1, 'MAC_create', 'MUM_MessageMnt'),
('MAA_MessageMnt_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_MessageMnt'),
('MAA_MessageMnt_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_MessageMnt'),
('MAA_MessageMnt_find', 4, 0, 1, 1, 'MAC_find', 'MUM_MessageMnt'),
('MAA_MessageMnt_save', 5, 0, 1, 2, 'MAC_save', 'MUM_MessageMnt'),
('MAA_MessageMnt_createDetail', 6, 0, 1, 3, 'MAC_createDetail', 'MUM_MessageMnt'),
('MAA_MessageMnt_modifyDetail', 7, 0, 1, 3, 'MAC_modifyDetail', 'MUM_MessageMnt'),
('MAA_MessageMnt_saveDetail', 8, 0, 1, 3, 'MAC_saveDetail', 'MUM_MessageMnt'),
('MAA_MessageMnt_removeDetail', 9, 0, 1, 3, 'MAC_removeDetail', 'MUM_MessageMnt');

-- NoAttentionTask (org.evlaren.personaldesk.ag_personaldesk.pkg_taskplatform.main.NoAttentionTaskMain, SimpleProcessMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_NoAttentionTask', 'NoAttentionTask', 'WfBizMail', 0);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_NoAttentionTask', 'NoAttentionTask', 'WfBizMail', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_workflow', 'MC_WfBizMail', 'MUM_NoAttentionTask', 'MQS_WfBizMail');

-- OvertimeTask (org.evlaren.personaldesk.ag_personaldesk.pkg_taskplatform.main.OvertimeTaskMain, SimpleProcessMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_OvertimeTask', 'OvertimeTask', 'WfBizMail', 0);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_OvertimeTask', 'OvertimeTask', 'WfBizMail', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_workflow', 'MC_WfBizMail', 'MUM_OvertimeTask', 'MQS_WfBizMail');

-- SendedTask (org.evlaren.personaldesk.ag_personaldesk.pkg_taskplatform.main.SendedTaskMain, SimpleProcessMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_SendedTask', 'SendedTask', 'WfMailFlowRec', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_WfMailFlowRec', 'WfMailFlowRec_default', 'WfMailFlowRec默认方案', 1, 1, 1, 'MC_WfMailFlowRec');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_WfMailFlowRec_concurrentTime', 'MQS_WfMailFlowRec', 'MPR_WfMailFlowRec_concurrentTime', 'concurrentTime', 'concurrentTime', 1, 120, 1),
('MQR_WfMailFlowRec_fromNodeOid', 'MQS_WfMailFlowRec', 'MPR_WfMailFlowRec_fromNodeOid', 'fromNodeOid', 'fromNodeOid', 1, 120, 2),
('MQR_WfMailFlowRec_metaClass', 'MQS_WfMailFlowRec', 'MPR_WfMailFlowRec_metaClass', 'metaClass', 'metaClass', 1, 120, 3),
('MQR_WfMailFlowRec_srcOid', 'MQS_WfMailFlowRec', 'MPR_WfMailFlowRec_srcOid', 'srcOid', 'srcOid', 1, 120, 4),
('MQR_WfMailFlowRec_srcVoucherOid', 'MQS_WfMailFlowRec', 'MPR_WfMailFlowRec_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 5),
('MQR_WfMailFlowRec_toNodeOid', 'MQS_WfMailFlowRec', 'MPR_WfMailFlowRec_toNodeOid', 'toNodeOid', 'toNodeOid', 1, 120, 6),
('MQR_WfMailFlowRec_bizData', 'MQS_WfMailFlowRec', 'MPR_WfMailFlowRec_bizData', 'bizData', 'bizData', 1, 120, 7),
('MQR_WfMailFlowRec_creator', 'MQS_WfMailFlowRec', 'MPR_WfMailFlowRec_creator', 'creator', 'creator', 1, 120, 8),
('MQR_WfMailFlowRec_company', 'MQS_WfMailFlowRec', 'MPR_WfMailFlowRec_company', 'company', 'company', 1, 120, 9),
('MQR_WfMailFlowRec_status', 'MQS_WfMailFlowRec', 'MPR_WfMailFlowRec_status', 'status', 'status', 1, 120, 10);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_SendedTask', 'SendedTask', 'WfMailFlowRec', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_workflow', 'MC_WfMailFlowRec', 'MUM_SendedTask', 'MQS_WfMailFlowRec');

-- TaskPlatform (org.evlaren.personaldesk.ag_personaldesk.pkg_taskplatform.main.TaskPlatformMain, SimpleProcessMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_TaskPlatform', 'TaskPlatform', 'TaskPlatform', 0);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_TaskPlatform', 'TaskPlatform', 'TaskPlatform', 1, 0, 0, 1, 1, 0, NULL, NULL, 'MUM_TaskPlatform', NULL);

-- UnhandledTask (org.evlaren.personaldesk.ag_personaldesk.pkg_taskplatform.main.UnhandledTaskMain, SimpleProcessMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_UnhandledTask', 'UnhandledTask', 'WfMailParticipator', 0);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_UnhandledTask', 'UnhandledTask', 'WfMailParticipator', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_workflow', 'MC_WfMailParticipator', 'MUM_UnhandledTask', 'MQS_WfMailParticipator');

-- menu of the module: one leaf per screen (reports through activity VirtualMain)
INSERT INTO TMMENU (FOID, FCODE, FNAME, FSTRUID, FLEAF, FVISIBLE, FORDER, FMENUTYPECON, FTARGET, FSHOWPICONLY, FAUTHORIABLE, FSTATUS, FCOMPANYOID, FPARENT, FMACTIVITY, FURL) VALUES
('MENU_028_evlaren', '028_evlaren', '个人桌面', '00010025', 0, 1, 25, 1, 0, 0, 0, 3, '_DefaultCompanyOId', 'MENU_ROOT', NULL, NULL),
('MENU_PersonalDesk', 'PersonalDesk', 'PersonalDesk', '000100250001', 1, 1, 1, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_028_evlaren', 'MA_PersonalDesk', NULL),
('MENU_MailAccountMnt', 'MailAccountMnt', 'MailAccount', '000100250002', 1, 1, 2, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_028_evlaren', 'MA_MailAccountMnt', NULL),
('MENU_MailMnt', 'MailMnt', 'Mail', '000100250003', 1, 1, 3, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_028_evlaren', 'MA_MailMnt', NULL),
('MENU_Shortcut', 'Shortcut', 'Shortcut', '000100250004', 1, 1, 4, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_028_evlaren', 'MA_Shortcut', NULL),
('MENU_AttentionTask', 'AttentionTask', 'WfAudit', '000100250005', 1, 1, 5, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_028_evlaren', 'MA_AttentionTask', NULL),
('MENU_BaseTask', 'BaseTask', 'BaseTask', '000100250006', 1, 1, 6, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_028_evlaren', 'MA_BaseTask', NULL),
('MENU_BatchhandledTask', 'BatchhandledTask', 'BatchhandledTask', '000100250007', 1, 1, 7, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_028_evlaren', 'MA_VirtualMain', NULL),
('MENU_CopytoTask', 'CopytoTask', 'WfBizMail', '000100250008', 1, 1, 8, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_028_evlaren', 'MA_CopytoTask', NULL),
('MENU_HandledTask', 'HandledTask', 'WfVoucherAttentionRel', '000100250009', 1, 1, 9, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_028_evlaren', 'MA_HandledTask', NULL),
('MENU_HandledTaskReport', 'HandledTaskReport', 'HandledTaskReport', '000100250010', 1, 1, 10, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_028_evlaren', 'MA_VirtualMain', NULL),
('MENU_MessageMnt', 'MessageMnt', 'Message', '000100250011', 1, 1, 11, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_028_evlaren', 'MA_MessageMnt', NULL),
('MENU_NoAttentionTask', 'NoAttentionTask', 'WfBizMail', '000100250012', 1, 1, 12, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_028_evlaren', 'MA_NoAttentionTask', NULL),
('MENU_OvertimeTask', 'OvertimeTask', 'WfBizMail', '000100250013', 1, 1, 13, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_028_evlaren', 'MA_OvertimeTask', NULL),
('MENU_SendedTask', 'SendedTask', 'WfMailFlowRec', '000100250014', 1, 1, 14, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_028_evlaren', 'MA_SendedTask', NULL),
('MENU_TaskPlatform', 'TaskPlatform', 'TaskPlatform', '000100250015', 1, 1, 15, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_028_evlaren', 'MA_TaskPlatform', NULL),
('MENU_UnhandledTask', 'UnhandledTask', 'WfMailParticipator', '000100250016', 1, 1, 16, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_028_evlaren', 'MA_UnhandledTask', NULL);

-- the task lists read a mail's subject (copied and forwarded mails are told by it), the time it came
-- and its voucher from the default scheme of WfBizMail
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_WfBizMail_subject', 'MQS_WfBizMail', 'MPR_WfBizMail_subject', 'subject', '主题', 1, 200, 22),
('MQR_WfBizMail_receiveTime', 'MQS_WfBizMail', 'MPR_WfBizMail_receiveTime', 'receiveTime', 'receiveTime', 1, 120, 23),
('MQR_WfBizMail_srcOid', 'MQS_WfBizMail', 'MPR_WfBizMail_srcOid', 'srcOid', 'srcOid', 0, 120, 24);

-- the operations the screens' own code handles by their code (execAction, getExecActionResult, the screen's interface), offered as buttons
MERGE INTO TMACTION (FOID, FCODE, FNAME, FENGLISHNAME, FISASYNCHRONISM, SHOWPICONLY, FMBUSINESSSERVICE) KEY (FOID) VALUES
('MAC_viewProcess', 'viewProcess', '查看流程', 'viewProcess', 0, 0, NULL),
('MAC_addSign', 'addSign', '加批', 'addSign', 0, 0, NULL),
('MAC_callback', 'callback', '回退', 'callback', 0, 0, NULL),
('MAC_recover', 'recover', '回收', 'recover', 0, 0, NULL),
('MAC_viewMail', 'viewMail', 'viewMail', 'viewMail', 0, 0, NULL),
('MAC_sendMessage', 'sendMessage', 'sendMessage', 'sendMessage', 0, 0, NULL);
MERGE INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) KEY (FOID) VALUES
('MAA_AttentionTask_viewProcess', 1, 0, 1, 1, 'MAC_viewProcess', 'MUM_AttentionTask'),
('MAA_CopytoTask_viewProcess', 1, 0, 1, 1, 'MAC_viewProcess', 'MUM_CopytoTask'),
('MAA_HandledTask_addSign', 1, 0, 1, 1, 'MAC_addSign', 'MUM_HandledTask'),
('MAA_HandledTask_callback', 2, 0, 1, 1, 'MAC_callback', 'MUM_HandledTask'),
('MAA_HandledTask_recover', 3, 0, 1, 1, 'MAC_recover', 'MUM_HandledTask'),
('MAA_HandledTask_viewProcess', 4, 0, 1, 1, 'MAC_viewProcess', 'MUM_HandledTask'),
('MAA_MailMnt_viewMail', 12, 0, 1, 1, 'MAC_viewMail', 'MUM_MailMnt'),
('MAA_MessageMnt_sendMessage', 10, 0, 1, 1, 'MAC_sendMessage', 'MUM_MessageMnt'),
('MAA_NoAttentionTask_viewProcess', 1, 0, 1, 1, 'MAC_viewProcess', 'MUM_NoAttentionTask'),
('MAA_OvertimeTask_viewProcess', 1, 0, 1, 1, 'MAC_viewProcess', 'MUM_OvertimeTask'),
('MAA_SendedTask_viewProcess', 1, 0, 1, 1, 'MAC_viewProcess', 'MUM_SendedTask'),
('MAA_UnhandledTask_viewProcess', 1, 0, 1, 1, 'MAC_viewProcess', 'MUM_UnhandledTask');

-- the operations of the part's screens that the block above leaves out, each with its control (the code's own model). The
-- task lists (BaseTaskMain.initData:45-66 puts on their list page only the activity's actions of the simple-execution kind,
-- SIMPLEEXE 5) offer view (the picked mail's voucher, result information) and their own list export (exportToExcel,
-- exportToExcelFile: the workbook linked by the transfer page) as such list buttons; MailMnt offers its reply and forward of
-- a mail (the code's own 回复 and 转发 of viewMail's page, MailMntMain:234-256) as list buttons, its attachment lines' new
-- line and download as buttons of the line frame; MessageMnt's doEvent (the message edited, sent at once) is a form button.
-- The page fetches, the pickers, the query scheme dialogs and what the code cannot run have none (README).
MERGE INTO TMACTION (FOID, FCODE, FNAME, FENGLISHNAME, FISASYNCHRONISM, SHOWPICONLY, FMBUSINESSSERVICE) KEY (FOID) VALUES
('MAC_replyMail', 'replyMail', '回复', 'replyMail', 0, 0, NULL),
('MAC_forwardMail', 'forwardMail', '转发', 'forwardMail', 0, 0, NULL),
('MAC_addMailAttachment', 'addMailAttachment', 'addMailAttachment', 'addMailAttachment', 0, 0, NULL),
('MAC_doEvent', 'doEvent', 'doEvent', 'doEvent', 0, 0, NULL);
MERGE INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN, FMUI) KEY (FOID) VALUES
('MAA_AttentionTask_view', 30, 0, 1, 5, 'MAC_view', 'MUM_AttentionTask', NULL),
('MAA_CopytoTask_view', 30, 0, 1, 5, 'MAC_view', 'MUM_CopytoTask', NULL),
('MAA_HandledTask_view', 30, 0, 1, 5, 'MAC_view', 'MUM_HandledTask', NULL),
('MAA_HandledTask_exportToExcel', 31, 0, 1, 5, 'MAC_exportToExcel', 'MUM_HandledTask', NULL),
('MAA_NoAttentionTask_view', 30, 0, 1, 5, 'MAC_view', 'MUM_NoAttentionTask', NULL),
('MAA_OvertimeTask_view', 30, 0, 1, 5, 'MAC_view', 'MUM_OvertimeTask', NULL),
('MAA_SendedTask_view', 30, 0, 1, 5, 'MAC_view', 'MUM_SendedTask', NULL),
('MAA_SendedTask_exportToExcel', 31, 0, 1, 5, 'MAC_exportToExcel', 'MUM_SendedTask', NULL),
('MAA_UnhandledTask_view', 30, 0, 1, 5, 'MAC_view', 'MUM_UnhandledTask', NULL),
('MAA_MailMnt_replyMail', 30, 0, 1, 1, 'MAC_replyMail', 'MUM_MailMnt', NULL),
('MAA_MailMnt_forwardMail', 31, 0, 1, 1, 'MAC_forwardMail', 'MUM_MailMnt', NULL),
('MAA_MailMnt_addMailAttachment', 32, 0, 1, 3, 'MAC_addMailAttachment', 'MUM_MailMnt', NULL),
('MAA_MailMnt_download', 33, 0, 1, 3, 'MAC_download', 'MUM_MailMnt', NULL),
('MAA_MessageMnt_doEvent', 30, 0, 1, 2, 'MAC_doEvent', 'MUM_MessageMnt', NULL);
