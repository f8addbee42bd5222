-- Screens of 008_evlaren: UI mains (TMUIMain, code = xwork action), activities (TMActivity, code = action),
-- their actions (TMActivityAction -> global TMAction), default query schemes of the screens' classes
-- (TMQueryScheme/Result/Condition) and the module menu (TMMENU). See README "Metadata rows".
-- Actions are global by code (TMAction); save, remove, cancel and unCancel name their business service.
INSERT INTO TMACTION (FOID, FCODE, FNAME, FENGLISHNAME, FISASYNCHRONISM, SHOWPICONLY, FMBUSINESSSERVICE) VALUES ('MAC_create', 'create', '新增', 'Create', 0, 0, NULL);
INSERT INTO TMACTION (FOID, FCODE, FNAME, FENGLISHNAME, FISASYNCHRONISM, SHOWPICONLY, FMBUSINESSSERVICE) VALUES ('MAC_modify', 'modify', '修改', 'Modify', 0, 0, NULL);
INSERT INTO TMACTION (FOID, FCODE, FNAME, FENGLISHNAME, FISASYNCHRONISM, SHOWPICONLY, FMBUSINESSSERVICE) VALUES ('MAC_remove', 'remove', '删除', 'Remove', 0, 0, 'MBS_remove');
INSERT INTO TMACTION (FOID, FCODE, FNAME, FENGLISHNAME, FISASYNCHRONISM, SHOWPICONLY, FMBUSINESSSERVICE) VALUES ('MAC_find', 'find', '查询', 'Find', 0, 0, NULL);
INSERT INTO TMACTION (FOID, FCODE, FNAME, FENGLISHNAME, FISASYNCHRONISM, SHOWPICONLY, FMBUSINESSSERVICE) VALUES ('MAC_save', 'save', '保存', 'Save', 0, 0, 'MBS_save');
INSERT INTO TMACTION (FOID, FCODE, FNAME, FENGLISHNAME, FISASYNCHRONISM, SHOWPICONLY, FMBUSINESSSERVICE) VALUES ('MAC_cancel', 'cancel', '作废', 'Cancel', 0, 0, 'MBS_cancel');
INSERT INTO TMACTION (FOID, FCODE, FNAME, FENGLISHNAME, FISASYNCHRONISM, SHOWPICONLY, FMBUSINESSSERVICE) VALUES ('MAC_unCancel', 'unCancel', '取消作废', 'Uncancel', 0, 0, 'MBS_unCancel');
INSERT INTO TMACTION (FOID, FCODE, FNAME, FENGLISHNAME, FISASYNCHRONISM, SHOWPICONLY, FMBUSINESSSERVICE) VALUES ('MAC_initialDetail', 'initialDetail', '明细列表', 'Detail list', 0, 0, NULL);
INSERT INTO TMACTION (FOID, FCODE, FNAME, FENGLISHNAME, FISASYNCHRONISM, SHOWPICONLY, FMBUSINESSSERVICE) VALUES ('MAC_createDetail', 'createDetail', '新增明细', 'New line', 0, 0, NULL);
INSERT INTO TMACTION (FOID, FCODE, FNAME, FENGLISHNAME, FISASYNCHRONISM, SHOWPICONLY, FMBUSINESSSERVICE) VALUES ('MAC_modifyDetail', 'modifyDetail', '修改明细', 'Modify line', 0, 0, NULL);
INSERT INTO TMACTION (FOID, FCODE, FNAME, FENGLISHNAME, FISASYNCHRONISM, SHOWPICONLY, FMBUSINESSSERVICE) VALUES ('MAC_saveDetail', 'saveDetail', '保存明细', 'Save line', 0, 0, NULL);
INSERT INTO TMACTION (FOID, FCODE, FNAME, FENGLISHNAME, FISASYNCHRONISM, SHOWPICONLY, FMBUSINESSSERVICE) VALUES ('MAC_removeDetail', 'removeDetail', '删除明细', 'Remove line', 0, 0, NULL);

-- Reports: activity VirtualMain, reached with nodeCode=<menu oid>$<report action> (menu leaves below).
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMUIMAIN) VALUES ('MA_VirtualMain', 'VirtualMain', '报表', 1, 0, 0, 1, 1, 0, 'MUM_Virtual');

-- the menu root holds one node per module
UPDATE TMMENU SET FLEAF = 0 WHERE FOID = 'MENU_ROOT';

-- Audit (org.evlaren.web.main.AuditMain, AuditMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_Audit', 'Audit', 'WfAudit', 0);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_Audit', 'Audit', 'WfAudit', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_workflow', 'MC_WfAudit', 'MUM_Audit', 'MQS_WfAudit');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_Audit_create', 1, 0, 1, 1, 'MAC_create', 'MUM_Audit'),
('MAA_Audit_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_Audit'),
('MAA_Audit_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_Audit'),
('MAA_Audit_find', 4, 0, 1, 1, 'MAC_find', 'MUM_Audit'),
('MAA_Audit_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_Audit'),
('MAA_Audit_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_Audit'),
('MAA_Audit_save', 7, 0, 1, 2, 'MAC_save', 'MUM_Audit');

-- BasicData (org.evlaren.web.main.BasicDataMain, BasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_BasicData', 'BasicData', 'FollowType', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_FollowType', 'FollowType_default', 'FollowType默认方案', 1, 1, 1, 'MC_FollowType');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_FollowType_code', 'MQS_FollowType', 'MPR_FollowType_code', 'code', 'code', 1, 120, 1),
('MQR_FollowType_name', 'MQS_FollowType', 'MPR_FollowType_name', 'name', 'name', 1, 120, 2),
('MQR_FollowType_getOpportunityType', 'MQS_FollowType', 'MPR_FollowType_getOpportunityType', 'getOpportunityType', 'getOpportunityType', 1, 120, 3),
('MQR_FollowType_remark', 'MQS_FollowType', 'MPR_FollowType_remark', 'remark', 'remark', 1, 120, 4),
('MQR_FollowType_creator', 'MQS_FollowType', 'MPR_FollowType_creator', 'creator', 'creator', 1, 120, 5),
('MQR_FollowType_company', 'MQS_FollowType', 'MPR_FollowType_company', 'company', 'company', 1, 120, 6),
('MQR_FollowType_status', 'MQS_FollowType', 'MPR_FollowType_status', 'status', 'status', 1, 120, 7);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_FollowType_code', 'MQS_FollowType', 'MPR_FollowType_code', 'code', 'code', 8, 1, 1),
('MQC_FollowType_name', 'MQS_FollowType', 'MPR_FollowType_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_FollowType_code', 'MPR_FollowType_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_BasicData', 'BasicData', 'FollowType', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_businessandpropertyman_basedata', 'MC_FollowType', 'MUM_BasicData', 'MQS_FollowType');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_BasicData_create', 1, 0, 1, 1, 'MAC_create', 'MUM_BasicData'),
('MAA_BasicData_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_BasicData'),
('MAA_BasicData_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_BasicData'),
('MAA_BasicData_find', 4, 0, 1, 1, 'MAC_find', 'MUM_BasicData'),
('MAA_BasicData_save', 5, 0, 1, 2, 'MAC_save', 'MUM_BasicData');

-- Bfp (org.evlaren.web.main.BfpMain, BfpMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_Bfp', 'Bfp', 'Bfp', 0);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_Bfp', 'Bfp', 'Bfp', 1, 0, 0, 1, 1, 0, NULL, NULL, 'MUM_Bfp', NULL);

-- BfpQuery (org.evlaren.web.main.BfpQueryMain, BfpQueryMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_BfpQuery', 'BfpQuery', 'BfpQuery', 0);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_BfpQuery', 'BfpQuery', 'BfpQuery', 1, 0, 0, 1, 1, 0, NULL, NULL, 'MUM_BfpQuery', NULL);

-- DataWithAttachment (org.evlaren.web.main.DataWithAttachmentMain, DataWithAttachmentMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_DataWithAttachment', 'DataWithAttachment', 'TeemsMail', 0);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_DataWithAttachment', 'DataWithAttachment', 'TeemsMail', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_tob_teems', 'MC_TeemsMail', 'MUM_DataWithAttachment', 'MQS_TeemsMail');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_DataWithAttachment_create', 1, 0, 1, 1, 'MAC_create', 'MUM_DataWithAttachment'),
('MAA_DataWithAttachment_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_DataWithAttachment'),
('MAA_DataWithAttachment_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_DataWithAttachment'),
('MAA_DataWithAttachment_find', 4, 0, 1, 1, 'MAC_find', 'MUM_DataWithAttachment'),
('MAA_DataWithAttachment_save', 5, 0, 1, 2, 'MAC_save', 'MUM_DataWithAttachment'),
('MAA_DataWithAttachment_createDetail', 6, 0, 1, 3, 'MAC_createDetail', 'MUM_DataWithAttachment'),
('MAA_DataWithAttachment_modifyDetail', 7, 0, 1, 3, 'MAC_modifyDetail', 'MUM_DataWithAttachment'),
('MAA_DataWithAttachment_saveDetail', 8, 0, 1, 3, 'MAC_saveDetail', 'MUM_DataWithAttachment'),
('MAA_DataWithAttachment_removeDetail', 9, 0, 1, 3, 'MAC_removeDetail', 'MUM_DataWithAttachment');

-- HdCompatibleEdit (org.evlaren.web.main.HdCompatibleEditMain, HdCompatibleEditMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_HdCompatibleEdit', 'HdCompatibleEdit', 'TeemsMail', 0);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_HdCompatibleEdit', 'HdCompatibleEdit', 'TeemsMail', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_tob_teems', 'MC_TeemsMail', 'MUM_HdCompatibleEdit', 'MQS_TeemsMail');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_HdCompatibleEdit_create', 1, 0, 1, 1, 'MAC_create', 'MUM_HdCompatibleEdit'),
('MAA_HdCompatibleEdit_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_HdCompatibleEdit'),
('MAA_HdCompatibleEdit_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_HdCompatibleEdit'),
('MAA_HdCompatibleEdit_find', 4, 0, 1, 1, 'MAC_find', 'MUM_HdCompatibleEdit'),
('MAA_HdCompatibleEdit_save', 5, 0, 1, 2, 'MAC_save', 'MUM_HdCompatibleEdit');

-- HdEdit (org.evlaren.web.main.HdEditMain, HdEditMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_HdEdit', 'HdEdit', 'TeemsMail', 0);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_HdEdit', 'HdEdit', 'TeemsMail', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_tob_teems', 'MC_TeemsMail', 'MUM_HdEdit', 'MQS_TeemsMail');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_HdEdit_create', 1, 0, 1, 1, 'MAC_create', 'MUM_HdEdit'),
('MAA_HdEdit_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_HdEdit'),
('MAA_HdEdit_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_HdEdit'),
('MAA_HdEdit_find', 4, 0, 1, 1, 'MAC_find', 'MUM_HdEdit'),
('MAA_HdEdit_save', 5, 0, 1, 2, 'MAC_save', 'MUM_HdEdit'),
('MAA_HdEdit_createDetail', 6, 0, 1, 3, 'MAC_createDetail', 'MUM_HdEdit'),
('MAA_HdEdit_modifyDetail', 7, 0, 1, 3, 'MAC_modifyDetail', 'MUM_HdEdit'),
('MAA_HdEdit_saveDetail', 8, 0, 1, 3, 'MAC_saveDetail', 'MUM_HdEdit'),
('MAA_HdEdit_removeDetail', 9, 0, 1, 3, 'MAC_removeDetail', 'MUM_HdEdit');

-- Hd (org.evlaren.web.main.HdMain, HdMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_Hd', 'Hd', 'TeemsMail', 0);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_Hd', 'Hd', 'TeemsMail', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_tob_teems', 'MC_TeemsMail', 'MUM_Hd', 'MQS_TeemsMail');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_Hd_create', 1, 0, 1, 1, 'MAC_create', 'MUM_Hd'),
('MAA_Hd_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_Hd'),
('MAA_Hd_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_Hd'),
('MAA_Hd_find', 4, 0, 1, 1, 'MAC_find', 'MUM_Hd'),
('MAA_Hd_save', 5, 0, 1, 2, 'MAC_save', 'MUM_Hd'),
('MAA_Hd_createDetail', 6, 0, 1, 3, 'MAC_createDetail', 'MUM_Hd'),
('MAA_Hd_modifyDetail', 7, 0, 1, 3, 'MAC_modifyDetail', 'MUM_Hd'),
('MAA_Hd_saveDetail', 8, 0, 1, 3, 'MAC_saveDetail', 'MUM_Hd'),
('MAA_Hd_removeDetail', 9, 0, 1, 3, 'MAC_removeDetail', 'MUM_Hd');

-- Mnt (org.evlaren.web.main.MntMain, MntMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_Mnt', 'Mnt', 'FollowType', 0);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_Mnt', 'Mnt', 'FollowType', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_businessandpropertyman_basedata', 'MC_FollowType', 'MUM_Mnt', 'MQS_FollowType');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_Mnt_create', 1, 0, 1, 1, 'MAC_create', 'MUM_Mnt'),
('MAA_Mnt_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_Mnt'),
('MAA_Mnt_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_Mnt'),
('MAA_Mnt_find', 4, 0, 1, 1, 'MAC_find', 'MUM_Mnt'),
('MAA_Mnt_save', 5, 0, 1, 2, 'MAC_save', 'MUM_Mnt');

-- MultiMnt (org.evlaren.web.main.MultiMntMain, MultiMntMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_MultiMnt', 'MultiMnt', 'FollowType', 0);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_MultiMnt', 'MultiMnt', 'FollowType', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_businessandpropertyman_basedata', 'MC_FollowType', 'MUM_MultiMnt', 'MQS_FollowType');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_MultiMnt_create', 1, 0, 1, 1, 'MAC_create', 'MUM_MultiMnt'),
('MAA_MultiMnt_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_MultiMnt'),
('MAA_MultiMnt_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_MultiMnt'),
('MAA_MultiMnt_find', 4, 0, 1, 1, 'MAC_find', 'MUM_MultiMnt'),
('MAA_MultiMnt_save', 5, 0, 1, 2, 'MAC_save', 'MUM_MultiMnt');

-- Relation (org.evlaren.web.main.RelationMain, RelationMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_Relation', 'Relation', 'FollowType', 0);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_Relation', 'Relation', 'FollowType', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_businessandpropertyman_basedata', 'MC_FollowType', 'MUM_Relation', 'MQS_FollowType');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_Relation_create', 1, 0, 1, 1, 'MAC_create', 'MUM_Relation'),
('MAA_Relation_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_Relation'),
('MAA_Relation_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_Relation'),
('MAA_Relation_find', 4, 0, 1, 1, 'MAC_find', 'MUM_Relation'),
('MAA_Relation_save', 5, 0, 1, 2, 'MAC_save', 'MUM_Relation');

-- SimpleTree (org.evlaren.web.main.SimpleTreeMain, SimpleTreeMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_SimpleTree', 'SimpleTree', 'OrgUnit', 0);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_SimpleTree', 'SimpleTree', 'OrgUnit', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_system_organization', 'MC_OrgUnit', 'MUM_SimpleTree', 'MQS_OrgUnit');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_SimpleTree_create', 1, 0, 1, 1, 'MAC_create', 'MUM_SimpleTree'),
('MAA_SimpleTree_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_SimpleTree'),
('MAA_SimpleTree_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_SimpleTree'),
('MAA_SimpleTree_find', 4, 0, 1, 1, 'MAC_find', 'MUM_SimpleTree'),
('MAA_SimpleTree_save', 5, 0, 1, 2, 'MAC_save', 'MUM_SimpleTree');

-- Virtual (org.evlaren.web.main.VirtualMain, VirtualMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_Virtual', 'Virtual', 'Virtual', 0);

-- Voucher (org.evlaren.web.main.VoucherMain, VoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_Voucher', 'Voucher', 'FinanceMonth', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_FinanceMonth', 'FinanceMonth_default', 'FinanceMonth默认方案', 1, 1, 1, 'MC_FinanceMonth');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_FinanceMonth_voucherID', 'MQS_FinanceMonth', 'MPR_FinanceMonth_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_FinanceMonth_voucherDate', 'MQS_FinanceMonth', 'MPR_FinanceMonth_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_FinanceMonth_budget', 'MQS_FinanceMonth', 'MPR_FinanceMonth_budget', 'budget', 'budget', 1, 120, 3),
('MQR_FinanceMonth_budgetTarget', 'MQS_FinanceMonth', 'MPR_FinanceMonth_budgetTarget', 'budgetTarget', 'budgetTarget', 1, 120, 4),
('MQR_FinanceMonth_budgetY', 'MQS_FinanceMonth', 'MPR_FinanceMonth_budgetY', 'budgetY', 'budgetY', 1, 120, 5),
('MQR_FinanceMonth_cost', 'MQS_FinanceMonth', 'MPR_FinanceMonth_cost', 'cost', 'cost', 1, 120, 6),
('MQR_FinanceMonth_financing', 'MQS_FinanceMonth', 'MPR_FinanceMonth_financing', 'financing', 'financing', 1, 120, 7),
('MQR_FinanceMonth_financingTarget', 'MQS_FinanceMonth', 'MPR_FinanceMonth_financingTarget', 'financingTarget', 'financingTarget', 1, 120, 8),
('MQR_FinanceMonth_financingValue', 'MQS_FinanceMonth', 'MPR_FinanceMonth_financingValue', 'financingValue', 'financingValue', 1, 120, 9),
('MQR_FinanceMonth_financingY', 'MQS_FinanceMonth', 'MPR_FinanceMonth_financingY', 'financingY', 'financingY', 1, 120, 10),
('MQR_FinanceMonth_grossProfit', 'MQS_FinanceMonth', 'MPR_FinanceMonth_grossProfit', 'grossProfit', 'grossProfit', 1, 120, 11),
('MQR_FinanceMonth_handler', 'MQS_FinanceMonth', 'MPR_FinanceMonth_handler', 'handler', 'handler', 1, 120, 12),
('MQR_FinanceMonth_month', 'MQS_FinanceMonth', 'MPR_FinanceMonth_month', 'month', 'month', 1, 120, 13),
('MQR_FinanceMonth_profit', 'MQS_FinanceMonth', 'MPR_FinanceMonth_profit', 'profit', 'profit', 1, 120, 14),
('MQR_FinanceMonth_profitTarget', 'MQS_FinanceMonth', 'MPR_FinanceMonth_profitTarget', 'profitTarget', 'profitTarget', 1, 120, 15),
('MQR_FinanceMonth_profitY', 'MQS_FinanceMonth', 'MPR_FinanceMonth_profitY', 'profitY', 'profitY', 1, 120, 16),
('MQR_FinanceMonth_remark', 'MQS_FinanceMonth', 'MPR_FinanceMonth_remark', 'remark', 'remark', 1, 120, 17),
('MQR_FinanceMonth_revenue', 'MQS_FinanceMonth', 'MPR_FinanceMonth_revenue', 'revenue', 'revenue', 1, 120, 18),
('MQR_FinanceMonth_srcMActivityOid', 'MQS_FinanceMonth', 'MPR_FinanceMonth_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 19),
('MQR_FinanceMonth_srcMClassOid', 'MQS_FinanceMonth', 'MPR_FinanceMonth_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 20),
('MQR_FinanceMonth_status', 'MQS_FinanceMonth', 'MPR_FinanceMonth_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_FinanceMonth_voucherID', 'MQS_FinanceMonth', 'MPR_FinanceMonth_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_Voucher', 'Voucher', 'FinanceMonth', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_operationmanagement_financelinemanagement', 'MC_FinanceMonth', 'MUM_Voucher', 'MQS_FinanceMonth');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_Voucher_create', 1, 0, 1, 1, 'MAC_create', 'MUM_Voucher'),
('MAA_Voucher_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_Voucher'),
('MAA_Voucher_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_Voucher'),
('MAA_Voucher_find', 4, 0, 1, 1, 'MAC_find', 'MUM_Voucher'),
('MAA_Voucher_save', 5, 0, 1, 2, 'MAC_save', 'MUM_Voucher');

-- ExpressionDefineGuide (org.evlaren.web.main.component.ExpressionDefineGuideMain, ExpressionDefineGuideMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_ExpressionDefineGuide', 'ExpressionDefineGuide', 'ExpressionDefineGuide', 0);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_ExpressionDefineGuide', 'ExpressionDefineGuide', 'ExpressionDefineGuide', 1, 0, 0, 1, 1, 0, NULL, NULL, 'MUM_ExpressionDefineGuide', NULL);
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_ExpressionDefineGuide_create', 1, 0, 1, 1, 'MAC_create', 'MUM_ExpressionDefineGuide'),
('MAA_ExpressionDefineGuide_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_ExpressionDefineGuide'),
('MAA_ExpressionDefineGuide_find', 3, 0, 1, 1, 'MAC_find', 'MUM_ExpressionDefineGuide');

-- OrgPrompt (org.evlaren.web.main.component.OrgPromptMain, OrgPromptMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_OrgPrompt', 'OrgPrompt', 'OrgPrompt', 0);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_OrgPrompt', 'OrgPrompt', 'OrgPrompt', 1, 0, 0, 1, 1, 0, NULL, NULL, 'MUM_OrgPrompt', NULL);

-- OrganizePrompt (org.evlaren.web.main.component.OrganizePromptMain, OrganizePromptMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_OrganizePrompt', 'OrganizePrompt', 'OrganizePrompt', 0);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_OrganizePrompt', 'OrganizePrompt', 'OrganizePrompt', 1, 0, 0, 1, 1, 0, NULL, NULL, 'MUM_OrganizePrompt', NULL);

-- ParallelAudit (org.evlaren.web.main.component.ParallelAuditMain, ParallelAuditMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_ParallelAudit', 'ParallelAudit', 'ParallelAudit', 0);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_ParallelAudit', 'ParallelAudit', 'ParallelAudit', 1, 0, 0, 1, 1, 0, NULL, NULL, 'MUM_ParallelAudit', NULL);
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_ParallelAudit_create', 1, 0, 1, 1, 'MAC_create', 'MUM_ParallelAudit'),
('MAA_ParallelAudit_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_ParallelAudit'),
('MAA_ParallelAudit_find', 3, 0, 1, 1, 'MAC_find', 'MUM_ParallelAudit');

-- Prompt (org.evlaren.web.main.component.PromptMain, PromptMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_Prompt', 'Prompt', 'FollowType', 0);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_Prompt', 'Prompt', 'FollowType', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_businessandpropertyman_basedata', 'MC_FollowType', 'MUM_Prompt', 'MQS_FollowType');

-- TreePrompt (org.evlaren.web.main.component.TreePromptMain, TreePromptMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_TreePrompt', 'TreePrompt', 'TreePrompt', 0);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_TreePrompt', 'TreePrompt', 'TreePrompt', 1, 0, 0, 1, 1, 0, NULL, NULL, 'MUM_TreePrompt', NULL);
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_TreePrompt_create', 1, 0, 1, 1, 'MAC_create', 'MUM_TreePrompt'),
('MAA_TreePrompt_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_TreePrompt'),
('MAA_TreePrompt_find', 3, 0, 1, 1, 'MAC_find', 'MUM_TreePrompt');

-- ValueObjectList (org.evlaren.web.main.component.ValueObjectListMain, ValueObjectListMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_ValueObjectList', 'ValueObjectList', 'FollowType', 0);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_ValueObjectList', 'ValueObjectList', 'FollowType', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_businessandpropertyman_basedata', 'MC_FollowType', 'MUM_ValueObjectList', 'MQS_FollowType');

-- ChannelInfo (org.evlaren.web.template.main.ChannelInfoMain, ChannelInfoMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_ChannelInfo', 'ChannelInfo', 'TeemsMail', 0);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_ChannelInfo', 'ChannelInfo', 'TeemsMail', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_tob_teems', 'MC_TeemsMail', 'MUM_ChannelInfo', 'MQS_TeemsMail');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_ChannelInfo_create', 1, 0, 1, 1, 'MAC_create', 'MUM_ChannelInfo'),
('MAA_ChannelInfo_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_ChannelInfo'),
('MAA_ChannelInfo_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_ChannelInfo'),
('MAA_ChannelInfo_find', 4, 0, 1, 1, 'MAC_find', 'MUM_ChannelInfo'),
('MAA_ChannelInfo_save', 5, 0, 1, 2, 'MAC_save', 'MUM_ChannelInfo'),
('MAA_ChannelInfo_createDetail', 6, 0, 1, 3, 'MAC_createDetail', 'MUM_ChannelInfo'),
('MAA_ChannelInfo_modifyDetail', 7, 0, 1, 3, 'MAC_modifyDetail', 'MUM_ChannelInfo'),
('MAA_ChannelInfo_saveDetail', 8, 0, 1, 3, 'MAC_saveDetail', 'MUM_ChannelInfo'),
('MAA_ChannelInfo_removeDetail', 9, 0, 1, 3, 'MAC_removeDetail', 'MUM_ChannelInfo');

-- GeneralBasicData (org.evlaren.web.template.main.GeneralBasicDataMain, GeneralBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_GeneralBasicData', 'GeneralBasicData', 'FollowType', 0);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_GeneralBasicData', 'GeneralBasicData', 'FollowType', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_businessandpropertyman_basedata', 'MC_FollowType', 'MUM_GeneralBasicData', 'MQS_FollowType');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_GeneralBasicData_create', 1, 0, 1, 1, 'MAC_create', 'MUM_GeneralBasicData'),
('MAA_GeneralBasicData_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_GeneralBasicData'),
('MAA_GeneralBasicData_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_GeneralBasicData'),
('MAA_GeneralBasicData_find', 4, 0, 1, 1, 'MAC_find', 'MUM_GeneralBasicData'),
('MAA_GeneralBasicData_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_GeneralBasicData'),
('MAA_GeneralBasicData_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_GeneralBasicData'),
('MAA_GeneralBasicData_save', 7, 0, 1, 2, 'MAC_save', 'MUM_GeneralBasicData');

-- GeneralData (org.evlaren.web.template.main.GeneralDataMain, GeneralDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_GeneralData', 'GeneralData', 'WxOpenSetting', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_WxOpenSetting', 'WxOpenSetting_default', 'WxOpenSetting默认方案', 1, 1, 1, 'MC_WxOpenSetting');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_WxOpenSetting_enable', 'MQS_WxOpenSetting', 'MPR_WxOpenSetting_enable', 'enable', 'enable', 1, 120, 1),
('MQR_WxOpenSetting_oauthUrl', 'MQS_WxOpenSetting', 'MPR_WxOpenSetting_oauthUrl', 'oauthUrl', 'oauthUrl', 1, 120, 2),
('MQR_WxOpenSetting_prefix', 'MQS_WxOpenSetting', 'MPR_WxOpenSetting_prefix', 'prefix', 'prefix', 1, 120, 3),
('MQR_WxOpenSetting_creator', 'MQS_WxOpenSetting', 'MPR_WxOpenSetting_creator', 'creator', 'creator', 1, 120, 4),
('MQR_WxOpenSetting_company', 'MQS_WxOpenSetting', 'MPR_WxOpenSetting_company', 'company', 'company', 1, 120, 5),
('MQR_WxOpenSetting_status', 'MQS_WxOpenSetting', 'MPR_WxOpenSetting_status', 'status', 'status', 1, 120, 6);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_GeneralData', 'GeneralData', 'WxOpenSetting', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_system_systemsettings', 'MC_WxOpenSetting', 'MUM_GeneralData', 'MQS_WxOpenSetting');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_GeneralData_create', 1, 0, 1, 1, 'MAC_create', 'MUM_GeneralData'),
('MAA_GeneralData_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_GeneralData'),
('MAA_GeneralData_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_GeneralData'),
('MAA_GeneralData_find', 4, 0, 1, 1, 'MAC_find', 'MUM_GeneralData'),
('MAA_GeneralData_save', 5, 0, 1, 2, 'MAC_save', 'MUM_GeneralData');

-- GeneralDataWithAttachment (org.evlaren.web.template.main.GeneralDataWithAttachmentMain, GeneralDataWithAttachmentMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_GeneralDataWithAttachment', 'GeneralDataWithAttachment', 'TeemsMail', 0);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_GeneralDataWithAttachment', 'GeneralDataWithAttachment', 'TeemsMail', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_tob_teems', 'MC_TeemsMail', 'MUM_GeneralDataWithAttachment', 'MQS_TeemsMail');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_GeneralDataWithAttachment_create', 1, 0, 1, 1, 'MAC_create', 'MUM_GeneralDataWithAttachment'),
('MAA_GeneralDataWithAttachment_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_GeneralDataWithAttachment'),
('MAA_GeneralDataWithAttachment_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_GeneralDataWithAttachment'),
('MAA_GeneralDataWithAttachment_find', 4, 0, 1, 1, 'MAC_find', 'MUM_GeneralDataWithAttachment'),
('MAA_GeneralDataWithAttachment_save', 5, 0, 1, 2, 'MAC_save', 'MUM_GeneralDataWithAttachment'),
('MAA_GeneralDataWithAttachment_createDetail', 6, 0, 1, 3, 'MAC_createDetail', 'MUM_GeneralDataWithAttachment'),
('MAA_GeneralDataWithAttachment_modifyDetail', 7, 0, 1, 3, 'MAC_modifyDetail', 'MUM_GeneralDataWithAttachment'),
('MAA_GeneralDataWithAttachment_saveDetail', 8, 0, 1, 3, 'MAC_saveDetail', 'MUM_GeneralDataWithAttachment'),
('MAA_GeneralDataWithAttachment_removeDetail', 9, 0, 1, 3, 'MAC_removeDetail', 'MUM_GeneralDataWithAttachment');

-- GeneralHdEdit (org.evlaren.web.template.main.GeneralHdEditMain, GeneralHdEditMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_GeneralHdEdit', 'GeneralHdEdit', 'TeemsMail', 0);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_GeneralHdEdit', 'GeneralHdEdit', 'TeemsMail', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_tob_teems', 'MC_TeemsMail', 'MUM_GeneralHdEdit', 'MQS_TeemsMail');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_GeneralHdEdit_create', 1, 0, 1, 1, 'MAC_create', 'MUM_GeneralHdEdit'),
('MAA_GeneralHdEdit_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_GeneralHdEdit'),
('MAA_GeneralHdEdit_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_GeneralHdEdit'),
('MAA_GeneralHdEdit_find', 4, 0, 1, 1, 'MAC_find', 'MUM_GeneralHdEdit'),
('MAA_GeneralHdEdit_save', 5, 0, 1, 2, 'MAC_save', 'MUM_GeneralHdEdit'),
('MAA_GeneralHdEdit_createDetail', 6, 0, 1, 3, 'MAC_createDetail', 'MUM_GeneralHdEdit'),
('MAA_GeneralHdEdit_modifyDetail', 7, 0, 1, 3, 'MAC_modifyDetail', 'MUM_GeneralHdEdit'),
('MAA_GeneralHdEdit_saveDetail', 8, 0, 1, 3, 'MAC_saveDetail', 'MUM_GeneralHdEdit'),
('MAA_GeneralHdEdit_removeDetail', 9, 0, 1, 3, 'MAC_removeDetail', 'MUM_GeneralHdEdit');

-- GeneralHd (org.evlaren.web.template.main.GeneralHdMain, GeneralHdMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_GeneralHd', 'GeneralHd', 'TeemsMail', 0);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_GeneralHd', 'GeneralHd', 'TeemsMail', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_tob_teems', 'MC_TeemsMail', 'MUM_GeneralHd', 'MQS_TeemsMail');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_GeneralHd_create', 1, 0, 1, 1, 'MAC_create', 'MUM_GeneralHd'),
('MAA_GeneralHd_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_GeneralHd'),
('MAA_GeneralHd_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_GeneralHd'),
('MAA_GeneralHd_find', 4, 0, 1, 1, 'MAC_find', 'MUM_GeneralHd'),
('MAA_GeneralHd_save', 5, 0, 1, 2, 'MAC_save', 'MUM_GeneralHd'),
('MAA_GeneralHd_createDetail', 6, 0, 1, 3, 'MAC_createDetail', 'MUM_GeneralHd'),
('MAA_GeneralHd_modifyDetail', 7, 0, 1, 3, 'MAC_modifyDetail', 'MUM_GeneralHd'),
('MAA_GeneralHd_saveDetail', 8, 0, 1, 3, 'MAC_saveDetail', 'MUM_GeneralHd'),
('MAA_GeneralHd_removeDetail', 9, 0, 1, 3, 'MAC_removeDetail', 'MUM_GeneralHd');

-- GeneralMultiMnt (org.evlaren.web.template.main.GeneralMultiMntMain, GeneralMultiMntMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_GeneralMultiMnt', 'GeneralMultiMnt', 'FollowType', 0);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_GeneralMultiMnt', 'GeneralMultiMnt', 'FollowType', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_businessandpropertyman_basedata', 'MC_FollowType', 'MUM_GeneralMultiMnt', 'MQS_FollowType');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_GeneralMultiMnt_create', 1, 0, 1, 1, 'MAC_create', 'MUM_GeneralMultiMnt'),
('MAA_GeneralMultiMnt_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_GeneralMultiMnt'),
('MAA_GeneralMultiMnt_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_GeneralMultiMnt'),
('MAA_GeneralMultiMnt_find', 4, 0, 1, 1, 'MAC_find', 'MUM_GeneralMultiMnt'),
('MAA_GeneralMultiMnt_save', 5, 0, 1, 2, 'MAC_save', 'MUM_GeneralMultiMnt');

-- GeneralQuery (org.evlaren.web.template.main.GeneralQueryMain, ReportJqMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_GeneralQuery', 'GeneralQuery', 'GeneralQuery', 0);

-- GeneralVoucher (org.evlaren.web.template.main.GeneralVoucherMain, GeneralVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_GeneralVoucher', 'GeneralVoucher', 'FinanceMonth', 0);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_GeneralVoucher', 'GeneralVoucher', 'FinanceMonth', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_operationmanagement_financelinemanagement', 'MC_FinanceMonth', 'MUM_GeneralVoucher', 'MQS_FinanceMonth');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_GeneralVoucher_create', 1, 0, 1, 1, 'MAC_create', 'MUM_GeneralVoucher'),
('MAA_GeneralVoucher_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_GeneralVoucher'),
('MAA_GeneralVoucher_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_GeneralVoucher'),
('MAA_GeneralVoucher_find', 4, 0, 1, 1, 'MAC_find', 'MUM_GeneralVoucher'),
('MAA_GeneralVoucher_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_GeneralVoucher'),
('MAA_GeneralVoucher_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_GeneralVoucher'),
('MAA_GeneralVoucher_save', 7, 0, 1, 2, 'MAC_save', 'MUM_GeneralVoucher');

-- HdBasicDataEdit (org.evlaren.web.template.main.HdBasicDataEditMain, HdBasicDataEditMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_HdBasicDataEdit', 'HdBasicDataEdit', 'FinalECostSelect', 0);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_HdBasicDataEdit', 'HdBasicDataEdit', 'FinalECostSelect', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_costmanagement_costobject', 'MC_FinalECostSelect', 'MUM_HdBasicDataEdit', 'MQS_FinalECostSelect');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_HdBasicDataEdit_create', 1, 0, 1, 1, 'MAC_create', 'MUM_HdBasicDataEdit'),
('MAA_HdBasicDataEdit_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_HdBasicDataEdit'),
('MAA_HdBasicDataEdit_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_HdBasicDataEdit'),
('MAA_HdBasicDataEdit_find', 4, 0, 1, 1, 'MAC_find', 'MUM_HdBasicDataEdit'),
('MAA_HdBasicDataEdit_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_HdBasicDataEdit'),
('MAA_HdBasicDataEdit_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_HdBasicDataEdit'),
('MAA_HdBasicDataEdit_save', 7, 0, 1, 2, 'MAC_save', 'MUM_HdBasicDataEdit'),
('MAA_HdBasicDataEdit_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_HdBasicDataEdit'),
('MAA_HdBasicDataEdit_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_HdBasicDataEdit'),
('MAA_HdBasicDataEdit_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_HdBasicDataEdit'),
('MAA_HdBasicDataEdit_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_HdBasicDataEdit');

-- HdBasicData (org.evlaren.web.template.main.HdBasicDataMain, HdBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_HdBasicData', 'HdBasicData', 'FinalECostSelect', 0);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_HdBasicData', 'HdBasicData', 'FinalECostSelect', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_costmanagement_costobject', 'MC_FinalECostSelect', 'MUM_HdBasicData', 'MQS_FinalECostSelect');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_HdBasicData_create', 1, 0, 1, 1, 'MAC_create', 'MUM_HdBasicData'),
('MAA_HdBasicData_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_HdBasicData'),
('MAA_HdBasicData_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_HdBasicData'),
('MAA_HdBasicData_find', 4, 0, 1, 1, 'MAC_find', 'MUM_HdBasicData'),
('MAA_HdBasicData_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_HdBasicData'),
('MAA_HdBasicData_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_HdBasicData'),
('MAA_HdBasicData_save', 7, 0, 1, 2, 'MAC_save', 'MUM_HdBasicData'),
('MAA_HdBasicData_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_HdBasicData'),
('MAA_HdBasicData_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_HdBasicData'),
('MAA_HdBasicData_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_HdBasicData'),
('MAA_HdBasicData_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_HdBasicData');

-- HdVoucherEdit (org.evlaren.web.template.main.HdVoucherEditMain, HdVoucherEditMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_HdVoucherEdit', 'HdVoucherEdit', 'QuarterStandingBook', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_QuarterStandingBook', 'QuarterStandingBook_default', 'QuarterStandingBook默认方案', 1, 1, 1, 'MC_QuarterStandingBook');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_QuarterStandingBook_voucherID', 'MQS_QuarterStandingBook', 'MPR_QuarterStandingBook_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_QuarterStandingBook_voucherDate', 'MQS_QuarterStandingBook', 'MPR_QuarterStandingBook_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_QuarterStandingBook_assessDate', 'MQS_QuarterStandingBook', 'MPR_QuarterStandingBook_assessDate', 'assessDate', 'assessDate', 1, 120, 3),
('MQR_QuarterStandingBook_assessScore', 'MQS_QuarterStandingBook', 'MPR_QuarterStandingBook_assessScore', 'assessScore', 'assessScore', 1, 120, 4),
('MQR_QuarterStandingBook_evaluateDate', 'MQS_QuarterStandingBook', 'MPR_QuarterStandingBook_evaluateDate', 'evaluateDate', 'evaluateDate', 1, 120, 5),
('MQR_QuarterStandingBook_evaluateScore', 'MQS_QuarterStandingBook', 'MPR_QuarterStandingBook_evaluateScore', 'evaluateScore', 'evaluateScore', 1, 120, 6),
('MQR_QuarterStandingBook_handler', 'MQS_QuarterStandingBook', 'MPR_QuarterStandingBook_handler', 'handler', 'handler', 1, 120, 7),
('MQR_QuarterStandingBook_planMonth', 'MQS_QuarterStandingBook', 'MPR_QuarterStandingBook_planMonth', 'planMonth', 'planMonth', 1, 120, 8),
('MQR_QuarterStandingBook_planYear', 'MQS_QuarterStandingBook', 'MPR_QuarterStandingBook_planYear', 'planYear', 'planYear', 1, 120, 9),
('MQR_QuarterStandingBook_remark', 'MQS_QuarterStandingBook', 'MPR_QuarterStandingBook_remark', 'remark', 'remark', 1, 120, 10),
('MQR_QuarterStandingBook_score', 'MQS_QuarterStandingBook', 'MPR_QuarterStandingBook_score', 'score', 'score', 1, 120, 11),
('MQR_QuarterStandingBook_srcMActivityOid', 'MQS_QuarterStandingBook', 'MPR_QuarterStandingBook_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 12),
('MQR_QuarterStandingBook_srcMClassOid', 'MQS_QuarterStandingBook', 'MPR_QuarterStandingBook_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 13),
('MQR_QuarterStandingBook_srcVoucherID', 'MQS_QuarterStandingBook', 'MPR_QuarterStandingBook_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 14),
('MQR_QuarterStandingBook_srcVoucherOid', 'MQS_QuarterStandingBook', 'MPR_QuarterStandingBook_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 15),
('MQR_QuarterStandingBook_summaryDate', 'MQS_QuarterStandingBook', 'MPR_QuarterStandingBook_summaryDate', 'summaryDate', 'summaryDate', 1, 120, 16),
('MQR_QuarterStandingBook_verifyDate', 'MQS_QuarterStandingBook', 'MPR_QuarterStandingBook_verifyDate', 'verifyDate', 'verifyDate', 1, 120, 17),
('MQR_QuarterStandingBook_verifyRemark', 'MQS_QuarterStandingBook', 'MPR_QuarterStandingBook_verifyRemark', 'verifyRemark', 'verifyRemark', 1, 120, 18),
('MQR_QuarterStandingBook_version', 'MQS_QuarterStandingBook', 'MPR_QuarterStandingBook_version', 'version', 'version', 1, 120, 19),
('MQR_QuarterStandingBook_vocherSource', 'MQS_QuarterStandingBook', 'MPR_QuarterStandingBook_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 20),
('MQR_QuarterStandingBook_status', 'MQS_QuarterStandingBook', 'MPR_QuarterStandingBook_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_QuarterStandingBook_voucherID', 'MQS_QuarterStandingBook', 'MPR_QuarterStandingBook_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_HdVoucherEdit', 'HdVoucherEdit', 'QuarterStandingBook', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_schedulemanagement_schedulemanagement', 'MC_QuarterStandingBook', 'MUM_HdVoucherEdit', 'MQS_QuarterStandingBook');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_HdVoucherEdit_create', 1, 0, 1, 1, 'MAC_create', 'MUM_HdVoucherEdit'),
('MAA_HdVoucherEdit_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_HdVoucherEdit'),
('MAA_HdVoucherEdit_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_HdVoucherEdit'),
('MAA_HdVoucherEdit_find', 4, 0, 1, 1, 'MAC_find', 'MUM_HdVoucherEdit'),
('MAA_HdVoucherEdit_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_HdVoucherEdit'),
('MAA_HdVoucherEdit_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_HdVoucherEdit'),
('MAA_HdVoucherEdit_save', 7, 0, 1, 2, 'MAC_save', 'MUM_HdVoucherEdit'),
('MAA_HdVoucherEdit_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_HdVoucherEdit'),
('MAA_HdVoucherEdit_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_HdVoucherEdit'),
('MAA_HdVoucherEdit_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_HdVoucherEdit'),
('MAA_HdVoucherEdit_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_HdVoucherEdit');

-- HdVoucher (org.evlaren.web.template.main.HdVoucherMain, HdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_HdVoucher', 'HdVoucher', 'QuarterStandingBook', 0);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_HdVoucher', 'HdVoucher', 'QuarterStandingBook', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_schedulemanagement_schedulemanagement', 'MC_QuarterStandingBook', 'MUM_HdVoucher', 'MQS_QuarterStandingBook');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_HdVoucher_create', 1, 0, 1, 1, 'MAC_create', 'MUM_HdVoucher'),
('MAA_HdVoucher_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_HdVoucher'),
('MAA_HdVoucher_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_HdVoucher'),
('MAA_HdVoucher_find', 4, 0, 1, 1, 'MAC_find', 'MUM_HdVoucher'),
('MAA_HdVoucher_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_HdVoucher'),
('MAA_HdVoucher_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_HdVoucher'),
('MAA_HdVoucher_save', 7, 0, 1, 2, 'MAC_save', 'MUM_HdVoucher'),
('MAA_HdVoucher_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_HdVoucher'),
('MAA_HdVoucher_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_HdVoucher'),
('MAA_HdVoucher_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_HdVoucher'),
('MAA_HdVoucher_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_HdVoucher');

-- HdVoucherWithAttachEdit (org.evlaren.web.template.main.HdVoucherWithAttachEditMain, HdVoucherWithAttachEditMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_HdVoucherWithAttachEdit', 'HdVoucherWithAttachEdit', 'CustomerDecoration', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_CustomerDecoration', 'CustomerDecoration_default', 'CustomerDecoration默认方案', 1, 1, 1, 'MC_CustomerDecoration');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_CustomerDecoration_voucherID', 'MQS_CustomerDecoration', 'MPR_CustomerDecoration_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_CustomerDecoration_voucherDate', 'MQS_CustomerDecoration', 'MPR_CustomerDecoration_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_CustomerDecoration_handler', 'MQS_CustomerDecoration', 'MPR_CustomerDecoration_handler', 'handler', 'handler', 1, 120, 3),
('MQR_CustomerDecoration_remark', 'MQS_CustomerDecoration', 'MPR_CustomerDecoration_remark', 'remark', 'remark', 1, 120, 4),
('MQR_CustomerDecoration_srcMActivityOid', 'MQS_CustomerDecoration', 'MPR_CustomerDecoration_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 5),
('MQR_CustomerDecoration_srcMClassOid', 'MQS_CustomerDecoration', 'MPR_CustomerDecoration_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 6),
('MQR_CustomerDecoration_srcVoucherID', 'MQS_CustomerDecoration', 'MPR_CustomerDecoration_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 7),
('MQR_CustomerDecoration_srcVoucherOid', 'MQS_CustomerDecoration', 'MPR_CustomerDecoration_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 8),
('MQR_CustomerDecoration_vocherSource', 'MQS_CustomerDecoration', 'MPR_CustomerDecoration_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 9),
('MQR_CustomerDecoration_gestor', 'MQS_CustomerDecoration', 'MPR_CustomerDecoration_gestor', 'gestor', 'gestor', 1, 120, 10),
('MQR_CustomerDecoration_project', 'MQS_CustomerDecoration', 'MPR_CustomerDecoration_project', 'project', 'project', 1, 120, 11),
('MQR_CustomerDecoration_rentVoucherId', 'MQS_CustomerDecoration', 'MPR_CustomerDecoration_rentVoucherId', 'rentVoucherId', 'rentVoucherId', 1, 120, 12),
('MQR_CustomerDecoration_creator', 'MQS_CustomerDecoration', 'MPR_CustomerDecoration_creator', 'creator', 'creator', 1, 120, 13),
('MQR_CustomerDecoration_company', 'MQS_CustomerDecoration', 'MPR_CustomerDecoration_company', 'company', 'company', 1, 120, 14),
('MQR_CustomerDecoration_status', 'MQS_CustomerDecoration', 'MPR_CustomerDecoration_status', 'status', 'status', 1, 120, 15);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_CustomerDecoration_voucherID', 'MQS_CustomerDecoration', 'MPR_CustomerDecoration_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_HdVoucherWithAttachEdit', 'HdVoucherWithAttachEdit', 'CustomerDecoration', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_businessandpropertyman_rentmanager', 'MC_CustomerDecoration', 'MUM_HdVoucherWithAttachEdit', 'MQS_CustomerDecoration');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_HdVoucherWithAttachEdit_create', 1, 0, 1, 1, 'MAC_create', 'MUM_HdVoucherWithAttachEdit'),
('MAA_HdVoucherWithAttachEdit_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_HdVoucherWithAttachEdit'),
('MAA_HdVoucherWithAttachEdit_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_HdVoucherWithAttachEdit'),
('MAA_HdVoucherWithAttachEdit_find', 4, 0, 1, 1, 'MAC_find', 'MUM_HdVoucherWithAttachEdit'),
('MAA_HdVoucherWithAttachEdit_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_HdVoucherWithAttachEdit'),
('MAA_HdVoucherWithAttachEdit_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_HdVoucherWithAttachEdit'),
('MAA_HdVoucherWithAttachEdit_save', 7, 0, 1, 2, 'MAC_save', 'MUM_HdVoucherWithAttachEdit'),
('MAA_HdVoucherWithAttachEdit_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_HdVoucherWithAttachEdit'),
('MAA_HdVoucherWithAttachEdit_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_HdVoucherWithAttachEdit'),
('MAA_HdVoucherWithAttachEdit_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_HdVoucherWithAttachEdit'),
('MAA_HdVoucherWithAttachEdit_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_HdVoucherWithAttachEdit');

-- SimpleProcess (org.evlaren.web.template.main.SimpleProcessMain, SimpleProcessMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_SimpleProcess', 'SimpleProcess', 'SimpleProcess', 0);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_SimpleProcess', 'SimpleProcess', 'SimpleProcess', 1, 0, 0, 1, 1, 0, NULL, NULL, 'MUM_SimpleProcess', NULL);

-- TreeBasicData (org.evlaren.web.template.main.TreeBasicDataMain, TreeBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_TreeBasicData', 'TreeBasicData', 'OrgUnit', 0);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_TreeBasicData', 'TreeBasicData', 'OrgUnit', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_system_organization', 'MC_OrgUnit', 'MUM_TreeBasicData', 'MQS_OrgUnit');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_TreeBasicData_create', 1, 0, 1, 1, 'MAC_create', 'MUM_TreeBasicData'),
('MAA_TreeBasicData_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_TreeBasicData'),
('MAA_TreeBasicData_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_TreeBasicData'),
('MAA_TreeBasicData_find', 4, 0, 1, 1, 'MAC_find', 'MUM_TreeBasicData'),
('MAA_TreeBasicData_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_TreeBasicData'),
('MAA_TreeBasicData_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_TreeBasicData'),
('MAA_TreeBasicData_save', 7, 0, 1, 2, 'MAC_save', 'MUM_TreeBasicData');

-- VoucherWithAttachment (org.evlaren.web.template.main.VoucherWithAttachmentMain, VoucherWithAttachmentMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_VoucherWithAttachment', 'VoucherWithAttachment', 'CustomerDecoration', 0);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_VoucherWithAttachment', 'VoucherWithAttachment', 'CustomerDecoration', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_businessandpropertyman_rentmanager', 'MC_CustomerDecoration', 'MUM_VoucherWithAttachment', 'MQS_CustomerDecoration');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_VoucherWithAttachment_create', 1, 0, 1, 1, 'MAC_create', 'MUM_VoucherWithAttachment'),
('MAA_VoucherWithAttachment_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_VoucherWithAttachment'),
('MAA_VoucherWithAttachment_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_VoucherWithAttachment'),
('MAA_VoucherWithAttachment_find', 4, 0, 1, 1, 'MAC_find', 'MUM_VoucherWithAttachment'),
('MAA_VoucherWithAttachment_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_VoucherWithAttachment'),
('MAA_VoucherWithAttachment_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_VoucherWithAttachment'),
('MAA_VoucherWithAttachment_save', 7, 0, 1, 2, 'MAC_save', 'MUM_VoucherWithAttachment'),
('MAA_VoucherWithAttachment_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_VoucherWithAttachment'),
('MAA_VoucherWithAttachment_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_VoucherWithAttachment'),
('MAA_VoucherWithAttachment_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_VoucherWithAttachment'),
('MAA_VoucherWithAttachment_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_VoucherWithAttachment');

-- menu of the module: one leaf per screen (reports through activity VirtualMain)
INSERT INTO TMMENU (FOID, FCODE, FNAME, FSTRUID, FLEAF, FVISIBLE, FORDER, FMENUTYPECON, FTARGET, FSHOWPICONLY, FAUTHORIABLE, FSTATUS, FCOMPANYOID, FPARENT, FMACTIVITY, FURL) VALUES
('MENU_008_evlaren', '008_evlaren', '平台', '00010006', 0, 1, 6, 1, 0, 0, 0, 3, '_DefaultCompanyOId', 'MENU_ROOT', NULL, NULL),
('MENU_Audit', 'Audit', 'WfAudit', '000100060001', 1, 1, 1, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_008_evlaren', 'MA_Audit', NULL),
('MENU_BasicData', 'BasicData', 'FollowType', '000100060002', 1, 1, 2, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_008_evlaren', 'MA_BasicData', NULL),
('MENU_Bfp', 'Bfp', 'Bfp', '000100060003', 1, 1, 3, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_008_evlaren', 'MA_Bfp', NULL),
('MENU_BfpQuery', 'BfpQuery', 'BfpQuery', '000100060004', 1, 1, 4, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_008_evlaren', 'MA_BfpQuery', NULL),
('MENU_DataWithAttachment', 'DataWithAttachment', 'TeemsMail', '000100060005', 1, 1, 5, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_008_evlaren', 'MA_DataWithAttachment', NULL),
('MENU_HdCompatibleEdit', 'HdCompatibleEdit', 'TeemsMail', '000100060006', 1, 1, 6, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_008_evlaren', 'MA_HdCompatibleEdit', NULL),
('MENU_HdEdit', 'HdEdit', 'TeemsMail', '000100060007', 1, 1, 7, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_008_evlaren', 'MA_HdEdit', NULL),
('MENU_Hd', 'Hd', 'TeemsMail', '000100060008', 1, 1, 8, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_008_evlaren', 'MA_Hd', NULL),
('MENU_Mnt', 'Mnt', 'FollowType', '000100060009', 1, 1, 9, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_008_evlaren', 'MA_Mnt', NULL),
('MENU_MultiMnt', 'MultiMnt', 'FollowType', '000100060010', 1, 1, 10, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_008_evlaren', 'MA_MultiMnt', NULL),
('MENU_Relation', 'Relation', 'FollowType', '000100060011', 1, 1, 11, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_008_evlaren', 'MA_Relation', NULL),
('MENU_SimpleTree', 'SimpleTree', 'OrgUnit', '000100060012', 1, 1, 12, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_008_evlaren', 'MA_SimpleTree', NULL),
('MENU_Virtual', 'Virtual', 'Virtual', '000100060013', 1, 1, 13, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_008_evlaren', 'MA_VirtualMain', NULL),
('MENU_Voucher', 'Voucher', 'FinanceMonth', '000100060014', 1, 1, 14, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_008_evlaren', 'MA_Voucher', NULL),
('MENU_ExpressionDefineGuide', 'ExpressionDefineGuide', 'ExpressionDefineGuide', '000100060015', 1, 1, 15, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_008_evlaren', 'MA_ExpressionDefineGuide', NULL),
('MENU_OrgPrompt', 'OrgPrompt', 'OrgPrompt', '000100060016', 1, 1, 16, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_008_evlaren', 'MA_OrgPrompt', NULL),
('MENU_OrganizePrompt', 'OrganizePrompt', 'OrganizePrompt', '000100060017', 1, 1, 17, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_008_evlaren', 'MA_OrganizePrompt', NULL),
('MENU_ParallelAudit', 'ParallelAudit', 'ParallelAudit', '000100060018', 1, 1, 18, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_008_evlaren', 'MA_ParallelAudit', NULL),
('MENU_Prompt', 'Prompt', 'FollowType', '000100060019', 1, 1, 19, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_008_evlaren', 'MA_Prompt', NULL),
('MENU_TreePrompt', 'TreePrompt', 'TreePrompt', '000100060020', 1, 1, 20, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_008_evlaren', 'MA_TreePrompt', '?MClassCode=OrgUnit'),
('MENU_ValueObjectList', 'ValueObjectList', 'FollowType', '000100060021', 1, 1, 21, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_008_evlaren', 'MA_ValueObjectList', NULL),
('MENU_ChannelInfo', 'ChannelInfo', 'TeemsMail', '000100060022', 1, 1, 22, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_008_evlaren', 'MA_ChannelInfo', NULL),
('MENU_GeneralBasicData', 'GeneralBasicData', 'FollowType', '000100060023', 1, 1, 23, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_008_evlaren', 'MA_GeneralBasicData', NULL),
('MENU_GeneralData', 'GeneralData', 'WxOpenSetting', '000100060024', 1, 1, 24, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_008_evlaren', 'MA_GeneralData', NULL),
('MENU_GeneralDataWithAttachment', 'GeneralDataWithAttachment', 'TeemsMail', '000100060025', 1, 1, 25, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_008_evlaren', 'MA_GeneralDataWithAttachment', NULL),
('MENU_GeneralHdEdit', 'GeneralHdEdit', 'TeemsMail', '000100060026', 1, 1, 26, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_008_evlaren', 'MA_GeneralHdEdit', NULL),
('MENU_GeneralHd', 'GeneralHd', 'TeemsMail', '000100060027', 1, 1, 27, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_008_evlaren', 'MA_GeneralHd', NULL),
('MENU_GeneralMultiMnt', 'GeneralMultiMnt', 'FollowType', '000100060028', 1, 1, 28, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_008_evlaren', 'MA_GeneralMultiMnt', NULL),
('MENU_GeneralQuery', 'GeneralQuery', 'GeneralQuery', '000100060029', 1, 1, 29, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_008_evlaren', 'MA_VirtualMain', NULL),
('MENU_GeneralVoucher', 'GeneralVoucher', 'FinanceMonth', '000100060030', 1, 1, 30, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_008_evlaren', 'MA_GeneralVoucher', NULL),
('MENU_HdBasicDataEdit', 'HdBasicDataEdit', 'FinalECostSelect', '000100060031', 1, 1, 31, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_008_evlaren', 'MA_HdBasicDataEdit', NULL),
('MENU_HdBasicData', 'HdBasicData', 'FinalECostSelect', '000100060032', 1, 1, 32, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_008_evlaren', 'MA_HdBasicData', NULL),
('MENU_HdVoucherEdit', 'HdVoucherEdit', 'QuarterStandingBook', '000100060033', 1, 1, 33, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_008_evlaren', 'MA_HdVoucherEdit', NULL),
('MENU_HdVoucher', 'HdVoucher', 'QuarterStandingBook', '000100060034', 1, 1, 34, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_008_evlaren', 'MA_HdVoucher', NULL),
('MENU_HdVoucherWithAttachEdit', 'HdVoucherWithAttachEdit', 'CustomerDecoration', '000100060035', 1, 1, 35, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_008_evlaren', 'MA_HdVoucherWithAttachEdit', NULL),
('MENU_SimpleProcess', 'SimpleProcess', 'SimpleProcess', '000100060036', 1, 1, 36, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_008_evlaren', 'MA_SimpleProcess', NULL),
('MENU_TreeBasicData', 'TreeBasicData', 'OrgUnit', '000100060037', 1, 1, 37, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_008_evlaren', 'MA_TreeBasicData', NULL),
('MENU_VoucherWithAttachment', 'VoucherWithAttachment', 'CustomerDecoration', '000100060038', 1, 1, 38, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_008_evlaren', 'MA_VoucherWithAttachment', NULL);
