-- Screens of 023_membermanager: UI mains (TMUIMain, code = xwork action), activities (TMActivity, code = action),
-- their actions (TMActivityAction -> global TMAction), default query schemes of the screens' classes
-- (TMQueryScheme/Result/Condition) and the module menu (TMMENU). See README "Metadata rows".

-- MemberActivityFeedBack (org.evlaren.membermanager.memberactivitymanager.main.MemberActivityFeedBackMain, VoucherWithAttachmentMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_MemberActivityFeedBack', 'MemberActivityFeedBack', 'MemberActivityFeedBack', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_MemberActivityFeedBack', 'MemberActivityFeedBack_default', 'MemberActivityFeedBack默认方案', 1, 1, 1, 'MC_MemberActivityFeedBack');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_MemberActivityFeedBack_voucherID', 'MQS_MemberActivityFeedBack', 'MPR_MemberActivityFeedBack_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_MemberActivityFeedBack_voucherDate', 'MQS_MemberActivityFeedBack', 'MPR_MemberActivityFeedBack_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_MemberActivityFeedBack_activityExplain', 'MQS_MemberActivityFeedBack', 'MPR_MemberActivityFeedBack_activityExplain', 'activityExplain', 'activityExplain', 1, 120, 3),
('MQR_MemberActivityFeedBack_handler', 'MQS_MemberActivityFeedBack', 'MPR_MemberActivityFeedBack_handler', 'handler', 'handler', 1, 120, 4),
('MQR_MemberActivityFeedBack_hostUnit', 'MQS_MemberActivityFeedBack', 'MPR_MemberActivityFeedBack_hostUnit', 'hostUnit', 'hostUnit', 1, 120, 5),
('MQR_MemberActivityFeedBack_linkMan', 'MQS_MemberActivityFeedBack', 'MPR_MemberActivityFeedBack_linkMan', 'linkMan', 'linkMan', 1, 120, 6),
('MQR_MemberActivityFeedBack_linkTel', 'MQS_MemberActivityFeedBack', 'MPR_MemberActivityFeedBack_linkTel', 'linkTel', 'linkTel', 1, 120, 7),
('MQR_MemberActivityFeedBack_mobileTel', 'MQS_MemberActivityFeedBack', 'MPR_MemberActivityFeedBack_mobileTel', 'mobileTel', 'mobileTel', 1, 120, 8),
('MQR_MemberActivityFeedBack_realActivityDate', 'MQS_MemberActivityFeedBack', 'MPR_MemberActivityFeedBack_realActivityDate', 'realActivityDate', 'realActivityDate', 1, 120, 9),
('MQR_MemberActivityFeedBack_realAttendNum', 'MQS_MemberActivityFeedBack', 'MPR_MemberActivityFeedBack_realAttendNum', 'realAttendNum', 'realAttendNum', 1, 120, 10),
('MQR_MemberActivityFeedBack_remark', 'MQS_MemberActivityFeedBack', 'MPR_MemberActivityFeedBack_remark', 'remark', 'remark', 1, 120, 11),
('MQR_MemberActivityFeedBack_srcMActivityOid', 'MQS_MemberActivityFeedBack', 'MPR_MemberActivityFeedBack_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 12),
('MQR_MemberActivityFeedBack_srcMClassOid', 'MQS_MemberActivityFeedBack', 'MPR_MemberActivityFeedBack_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 13),
('MQR_MemberActivityFeedBack_srcVoucherID', 'MQS_MemberActivityFeedBack', 'MPR_MemberActivityFeedBack_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 14),
('MQR_MemberActivityFeedBack_srcVoucherOid', 'MQS_MemberActivityFeedBack', 'MPR_MemberActivityFeedBack_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 15),
('MQR_MemberActivityFeedBack_vocherSource', 'MQS_MemberActivityFeedBack', 'MPR_MemberActivityFeedBack_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 16),
('MQR_MemberActivityFeedBack_contract', 'MQS_MemberActivityFeedBack', 'MPR_MemberActivityFeedBack_contract', 'contract', 'contract', 1, 120, 17),
('MQR_MemberActivityFeedBack_gestor', 'MQS_MemberActivityFeedBack', 'MPR_MemberActivityFeedBack_gestor', 'gestor', 'gestor', 1, 120, 18),
('MQR_MemberActivityFeedBack_memberActivity', 'MQS_MemberActivityFeedBack', 'MPR_MemberActivityFeedBack_memberActivity', 'memberActivity', 'memberActivity', 1, 120, 19),
('MQR_MemberActivityFeedBack_organizer', 'MQS_MemberActivityFeedBack', 'MPR_MemberActivityFeedBack_organizer', 'organizer', 'organizer', 1, 120, 20),
('MQR_MemberActivityFeedBack_status', 'MQS_MemberActivityFeedBack', 'MPR_MemberActivityFeedBack_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_MemberActivityFeedBack_voucherID', 'MQS_MemberActivityFeedBack', 'MPR_MemberActivityFeedBack_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_MemberActivityFeedBack', 'MemberActivityFeedBack', 'MemberActivityFeedBack', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_membermanager_memberactivitymanager', 'MC_MemberActivityFeedBack', 'MUM_MemberActivityFeedBack', 'MQS_MemberActivityFeedBack');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_MemberActivityFeedBack_create', 1, 0, 1, 1, 'MAC_create', 'MUM_MemberActivityFeedBack'),
('MAA_MemberActivityFeedBack_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_MemberActivityFeedBack'),
('MAA_MemberActivityFeedBack_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_MemberActivityFeedBack'),
('MAA_MemberActivityFeedBack_find', 4, 0, 1, 1, 'MAC_find', 'MUM_MemberActivityFeedBack'),
('MAA_MemberActivityFeedBack_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_MemberActivityFeedBack'),
('MAA_MemberActivityFeedBack_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_MemberActivityFeedBack'),
('MAA_MemberActivityFeedBack_save', 7, 0, 1, 2, 'MAC_save', 'MUM_MemberActivityFeedBack'),
('MAA_MemberActivityFeedBack_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_MemberActivityFeedBack'),
('MAA_MemberActivityFeedBack_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_MemberActivityFeedBack'),
('MAA_MemberActivityFeedBack_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_MemberActivityFeedBack'),
('MAA_MemberActivityFeedBack_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_MemberActivityFeedBack');

-- MemberActivity (org.evlaren.membermanager.memberactivitymanager.main.MemberActivityMain, VoucherWithAttachmentMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_MemberActivity', 'MemberActivity', 'MemberActivity', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_MemberActivity', 'MemberActivity_default', 'MemberActivity默认方案', 1, 1, 1, 'MC_MemberActivity');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_MemberActivity_voucherID', 'MQS_MemberActivity', 'MPR_MemberActivity_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_MemberActivity_voucherDate', 'MQS_MemberActivity', 'MPR_MemberActivity_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_MemberActivity_activityAddress', 'MQS_MemberActivity', 'MPR_MemberActivity_activityAddress', 'activityAddress', 'activityAddress', 1, 120, 3),
('MQR_MemberActivity_activityAword', 'MQS_MemberActivity', 'MPR_MemberActivity_activityAword', 'activityAword', 'activityAword', 1, 120, 4),
('MQR_MemberActivity_activityContent', 'MQS_MemberActivity', 'MPR_MemberActivity_activityContent', 'activityContent', 'activityContent', 1, 120, 5),
('MQR_MemberActivity_activityName', 'MQS_MemberActivity', 'MPR_MemberActivity_activityName', 'activityName', 'activityName', 1, 120, 6),
('MQR_MemberActivity_awardPoints', 'MQS_MemberActivity', 'MPR_MemberActivity_awardPoints', 'awardPoints', 'awardPoints', 1, 120, 7),
('MQR_MemberActivity_expectNum', 'MQS_MemberActivity', 'MPR_MemberActivity_expectNum', 'expectNum', 'expectNum', 1, 120, 8),
('MQR_MemberActivity_handler', 'MQS_MemberActivity', 'MPR_MemberActivity_handler', 'handler', 'handler', 1, 120, 9),
('MQR_MemberActivity_hostUnit', 'MQS_MemberActivity', 'MPR_MemberActivity_hostUnit', 'hostUnit', 'hostUnit', 1, 120, 10),
('MQR_MemberActivity_linkMan', 'MQS_MemberActivity', 'MPR_MemberActivity_linkMan', 'linkMan', 'linkMan', 1, 120, 11),
('MQR_MemberActivity_linkTel', 'MQS_MemberActivity', 'MPR_MemberActivity_linkTel', 'linkTel', 'linkTel', 1, 120, 12),
('MQR_MemberActivity_mobileTel', 'MQS_MemberActivity', 'MPR_MemberActivity_mobileTel', 'mobileTel', 'mobileTel', 1, 120, 13),
('MQR_MemberActivity_planActivityDate', 'MQS_MemberActivity', 'MPR_MemberActivity_planActivityDate', 'planActivityDate', 'planActivityDate', 1, 120, 14),
('MQR_MemberActivity_realAcDate', 'MQS_MemberActivity', 'MPR_MemberActivity_realAcDate', 'realAcDate', 'realAcDate', 1, 120, 15),
('MQR_MemberActivity_registerTime', 'MQS_MemberActivity', 'MPR_MemberActivity_registerTime', 'registerTime', 'registerTime', 1, 120, 16),
('MQR_MemberActivity_remark', 'MQS_MemberActivity', 'MPR_MemberActivity_remark', 'remark', 'remark', 1, 120, 17),
('MQR_MemberActivity_srcMActivityOid', 'MQS_MemberActivity', 'MPR_MemberActivity_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 18),
('MQR_MemberActivity_srcMClassOid', 'MQS_MemberActivity', 'MPR_MemberActivity_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 19),
('MQR_MemberActivity_srcVoucherID', 'MQS_MemberActivity', 'MPR_MemberActivity_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 20),
('MQR_MemberActivity_status', 'MQS_MemberActivity', 'MPR_MemberActivity_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_MemberActivity_voucherID', 'MQS_MemberActivity', 'MPR_MemberActivity_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_MemberActivity', 'MemberActivity', 'MemberActivity', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_membermanager_memberactivitymanager', 'MC_MemberActivity', 'MUM_MemberActivity', 'MQS_MemberActivity');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_MemberActivity_create', 1, 0, 1, 1, 'MAC_create', 'MUM_MemberActivity'),
('MAA_MemberActivity_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_MemberActivity'),
('MAA_MemberActivity_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_MemberActivity'),
('MAA_MemberActivity_find', 4, 0, 1, 1, 'MAC_find', 'MUM_MemberActivity'),
('MAA_MemberActivity_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_MemberActivity'),
('MAA_MemberActivity_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_MemberActivity'),
('MAA_MemberActivity_save', 7, 0, 1, 2, 'MAC_save', 'MUM_MemberActivity'),
('MAA_MemberActivity_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_MemberActivity'),
('MAA_MemberActivity_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_MemberActivity'),
('MAA_MemberActivity_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_MemberActivity'),
('MAA_MemberActivity_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_MemberActivity');

-- IntegralRewardType (org.evlaren.membermanager.memberdata.main.IntegralRewardTypeMain, GeneralBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_IntegralRewardType', 'IntegralRewardType', 'IntegralRewardType', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_IntegralRewardType', 'IntegralRewardType_default', 'IntegralRewardType默认方案', 1, 1, 1, 'MC_IntegralRewardType');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_IntegralRewardType_code', 'MQS_IntegralRewardType', 'MPR_IntegralRewardType_code', 'code', 'code', 1, 120, 1),
('MQR_IntegralRewardType_name', 'MQS_IntegralRewardType', 'MPR_IntegralRewardType_name', 'name', 'name', 1, 120, 2),
('MQR_IntegralRewardType_awardPoint', 'MQS_IntegralRewardType', 'MPR_IntegralRewardType_awardPoint', 'awardPoint', 'awardPoint', 1, 120, 3),
('MQR_IntegralRewardType_calculFormula', 'MQS_IntegralRewardType', 'MPR_IntegralRewardType_calculFormula', 'calculFormula', 'calculFormula', 1, 120, 4),
('MQR_IntegralRewardType_purchaseAward', 'MQS_IntegralRewardType', 'MPR_IntegralRewardType_purchaseAward', 'purchaseAward', 'purchaseAward', 1, 120, 5),
('MQR_IntegralRewardType_remark', 'MQS_IntegralRewardType', 'MPR_IntegralRewardType_remark', 'remark', 'remark', 1, 120, 6),
('MQR_IntegralRewardType_creator', 'MQS_IntegralRewardType', 'MPR_IntegralRewardType_creator', 'creator', 'creator', 1, 120, 7),
('MQR_IntegralRewardType_company', 'MQS_IntegralRewardType', 'MPR_IntegralRewardType_company', 'company', 'company', 1, 120, 8),
('MQR_IntegralRewardType_status', 'MQS_IntegralRewardType', 'MPR_IntegralRewardType_status', 'status', 'status', 1, 120, 9);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_IntegralRewardType_code', 'MQS_IntegralRewardType', 'MPR_IntegralRewardType_code', 'code', 'code', 8, 1, 1),
('MQC_IntegralRewardType_name', 'MQS_IntegralRewardType', 'MPR_IntegralRewardType_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_IntegralRewardType_code', 'MPR_IntegralRewardType_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_IntegralRewardType', 'IntegralRewardType', 'IntegralRewardType', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_membermanager_memberdata', 'MC_IntegralRewardType', 'MUM_IntegralRewardType', 'MQS_IntegralRewardType');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_IntegralRewardType_create', 1, 0, 1, 1, 'MAC_create', 'MUM_IntegralRewardType'),
('MAA_IntegralRewardType_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_IntegralRewardType'),
('MAA_IntegralRewardType_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_IntegralRewardType'),
('MAA_IntegralRewardType_find', 4, 0, 1, 1, 'MAC_find', 'MUM_IntegralRewardType'),
('MAA_IntegralRewardType_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_IntegralRewardType'),
('MAA_IntegralRewardType_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_IntegralRewardType'),
('MAA_IntegralRewardType_save', 7, 0, 1, 2, 'MAC_save', 'MUM_IntegralRewardType');

-- IntegralUseType (org.evlaren.membermanager.memberdata.main.IntegralUseTypeMain, GeneralBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_IntegralUseType', 'IntegralUseType', 'IntegralUseType', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_IntegralUseType', 'IntegralUseType_default', 'IntegralUseType默认方案', 1, 1, 1, 'MC_IntegralUseType');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_IntegralUseType_code', 'MQS_IntegralUseType', 'MPR_IntegralUseType_code', 'code', 'code', 1, 120, 1),
('MQR_IntegralUseType_name', 'MQS_IntegralUseType', 'MPR_IntegralUseType_name', 'name', 'name', 1, 120, 2),
('MQR_IntegralUseType_purchaseUse', 'MQS_IntegralUseType', 'MPR_IntegralUseType_purchaseUse', 'purchaseUse', 'purchaseUse', 1, 120, 3),
('MQR_IntegralUseType_remark', 'MQS_IntegralUseType', 'MPR_IntegralUseType_remark', 'remark', 'remark', 1, 120, 4),
('MQR_IntegralUseType_usePoint', 'MQS_IntegralUseType', 'MPR_IntegralUseType_usePoint', 'usePoint', 'usePoint', 1, 120, 5),
('MQR_IntegralUseType_creator', 'MQS_IntegralUseType', 'MPR_IntegralUseType_creator', 'creator', 'creator', 1, 120, 6),
('MQR_IntegralUseType_company', 'MQS_IntegralUseType', 'MPR_IntegralUseType_company', 'company', 'company', 1, 120, 7),
('MQR_IntegralUseType_status', 'MQS_IntegralUseType', 'MPR_IntegralUseType_status', 'status', 'status', 1, 120, 8);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_IntegralUseType_code', 'MQS_IntegralUseType', 'MPR_IntegralUseType_code', 'code', 'code', 8, 1, 1),
('MQC_IntegralUseType_name', 'MQS_IntegralUseType', 'MPR_IntegralUseType_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_IntegralUseType_code', 'MPR_IntegralUseType_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_IntegralUseType', 'IntegralUseType', 'IntegralUseType', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_membermanager_memberdata', 'MC_IntegralUseType', 'MUM_IntegralUseType', 'MQS_IntegralUseType');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_IntegralUseType_create', 1, 0, 1, 1, 'MAC_create', 'MUM_IntegralUseType'),
('MAA_IntegralUseType_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_IntegralUseType'),
('MAA_IntegralUseType_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_IntegralUseType'),
('MAA_IntegralUseType_find', 4, 0, 1, 1, 'MAC_find', 'MUM_IntegralUseType'),
('MAA_IntegralUseType_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_IntegralUseType'),
('MAA_IntegralUseType_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_IntegralUseType'),
('MAA_IntegralUseType_save', 7, 0, 1, 2, 'MAC_save', 'MUM_IntegralUseType');

-- MemberExitReason (org.evlaren.membermanager.memberdata.main.MemberExitReasonMain, GeneralBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_MemberExitReason', 'MemberExitReason', 'MemberExitReason', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_MemberExitReason', 'MemberExitReason_default', 'MemberExitReason默认方案', 1, 1, 1, 'MC_MemberExitReason');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_MemberExitReason_code', 'MQS_MemberExitReason', 'MPR_MemberExitReason_code', 'code', 'code', 1, 120, 1),
('MQR_MemberExitReason_name', 'MQS_MemberExitReason', 'MPR_MemberExitReason_name', 'name', 'name', 1, 120, 2),
('MQR_MemberExitReason_remark', 'MQS_MemberExitReason', 'MPR_MemberExitReason_remark', 'remark', 'remark', 1, 120, 3),
('MQR_MemberExitReason_creator', 'MQS_MemberExitReason', 'MPR_MemberExitReason_creator', 'creator', 'creator', 1, 120, 4),
('MQR_MemberExitReason_company', 'MQS_MemberExitReason', 'MPR_MemberExitReason_company', 'company', 'company', 1, 120, 5),
('MQR_MemberExitReason_status', 'MQS_MemberExitReason', 'MPR_MemberExitReason_status', 'status', 'status', 1, 120, 6);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_MemberExitReason_code', 'MQS_MemberExitReason', 'MPR_MemberExitReason_code', 'code', 'code', 8, 1, 1),
('MQC_MemberExitReason_name', 'MQS_MemberExitReason', 'MPR_MemberExitReason_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_MemberExitReason_code', 'MPR_MemberExitReason_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_MemberExitReason', 'MemberExitReason', 'MemberExitReason', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_membermanager_memberdata', 'MC_MemberExitReason', 'MUM_MemberExitReason', 'MQS_MemberExitReason');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_MemberExitReason_create', 1, 0, 1, 1, 'MAC_create', 'MUM_MemberExitReason'),
('MAA_MemberExitReason_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_MemberExitReason'),
('MAA_MemberExitReason_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_MemberExitReason'),
('MAA_MemberExitReason_find', 4, 0, 1, 1, 'MAC_find', 'MUM_MemberExitReason'),
('MAA_MemberExitReason_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_MemberExitReason'),
('MAA_MemberExitReason_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_MemberExitReason'),
('MAA_MemberExitReason_save', 7, 0, 1, 2, 'MAC_save', 'MUM_MemberExitReason');

-- MemberGift (org.evlaren.membermanager.memberdata.main.MemberGiftMain, GeneralBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_MemberGift', 'MemberGift', 'MemberGift', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_MemberGift', 'MemberGift_default', 'MemberGift默认方案', 1, 1, 1, 'MC_MemberGift');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_MemberGift_code', 'MQS_MemberGift', 'MPR_MemberGift_code', 'code', 'code', 1, 120, 1),
('MQR_MemberGift_name', 'MQS_MemberGift', 'MPR_MemberGift_name', 'name', 'name', 1, 120, 2),
('MQR_MemberGift_maxPoint', 'MQS_MemberGift', 'MPR_MemberGift_maxPoint', 'maxPoint', 'maxPoint', 1, 120, 3),
('MQR_MemberGift_minPoint', 'MQS_MemberGift', 'MPR_MemberGift_minPoint', 'minPoint', 'minPoint', 1, 120, 4),
('MQR_MemberGift_point', 'MQS_MemberGift', 'MPR_MemberGift_point', 'point', 'point', 1, 120, 5),
('MQR_MemberGift_remark', 'MQS_MemberGift', 'MPR_MemberGift_remark', 'remark', 'remark', 1, 120, 6),
('MQR_MemberGift_creator', 'MQS_MemberGift', 'MPR_MemberGift_creator', 'creator', 'creator', 1, 120, 7),
('MQR_MemberGift_company', 'MQS_MemberGift', 'MPR_MemberGift_company', 'company', 'company', 1, 120, 8),
('MQR_MemberGift_status', 'MQS_MemberGift', 'MPR_MemberGift_status', 'status', 'status', 1, 120, 9);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_MemberGift_code', 'MQS_MemberGift', 'MPR_MemberGift_code', 'code', 'code', 8, 1, 1),
('MQC_MemberGift_name', 'MQS_MemberGift', 'MPR_MemberGift_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_MemberGift_code', 'MPR_MemberGift_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_MemberGift', 'MemberGift', 'MemberGift', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_membermanager_memberdata', 'MC_MemberGift', 'MUM_MemberGift', 'MQS_MemberGift');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_MemberGift_create', 1, 0, 1, 1, 'MAC_create', 'MUM_MemberGift'),
('MAA_MemberGift_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_MemberGift'),
('MAA_MemberGift_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_MemberGift'),
('MAA_MemberGift_find', 4, 0, 1, 1, 'MAC_find', 'MUM_MemberGift'),
('MAA_MemberGift_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_MemberGift'),
('MAA_MemberGift_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_MemberGift'),
('MAA_MemberGift_save', 7, 0, 1, 2, 'MAC_save', 'MUM_MemberGift');

-- MemberLevel (org.evlaren.membermanager.memberdata.main.MemberLevelMain, GeneralBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_MemberLevel', 'MemberLevel', 'MemberLevel', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_MemberLevel', 'MemberLevel_default', 'MemberLevel默认方案', 1, 1, 1, 'MC_MemberLevel');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_MemberLevel_code', 'MQS_MemberLevel', 'MPR_MemberLevel_code', 'code', 'code', 1, 120, 1),
('MQR_MemberLevel_name', 'MQS_MemberLevel', 'MPR_MemberLevel_name', 'name', 'name', 1, 120, 2),
('MQR_MemberLevel_remark', 'MQS_MemberLevel', 'MPR_MemberLevel_remark', 'remark', 'remark', 1, 120, 3),
('MQR_MemberLevel_creator', 'MQS_MemberLevel', 'MPR_MemberLevel_creator', 'creator', 'creator', 1, 120, 4),
('MQR_MemberLevel_company', 'MQS_MemberLevel', 'MPR_MemberLevel_company', 'company', 'company', 1, 120, 5),
('MQR_MemberLevel_status', 'MQS_MemberLevel', 'MPR_MemberLevel_status', 'status', 'status', 1, 120, 6);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_MemberLevel_code', 'MQS_MemberLevel', 'MPR_MemberLevel_code', 'code', 'code', 8, 1, 1),
('MQC_MemberLevel_name', 'MQS_MemberLevel', 'MPR_MemberLevel_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_MemberLevel_code', 'MPR_MemberLevel_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_MemberLevel', 'MemberLevel', 'MemberLevel', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_membermanager_memberdata', 'MC_MemberLevel', 'MUM_MemberLevel', 'MQS_MemberLevel');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_MemberLevel_create', 1, 0, 1, 1, 'MAC_create', 'MUM_MemberLevel'),
('MAA_MemberLevel_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_MemberLevel'),
('MAA_MemberLevel_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_MemberLevel'),
('MAA_MemberLevel_find', 4, 0, 1, 1, 'MAC_find', 'MUM_MemberLevel'),
('MAA_MemberLevel_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_MemberLevel'),
('MAA_MemberLevel_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_MemberLevel'),
('MAA_MemberLevel_save', 7, 0, 1, 2, 'MAC_save', 'MUM_MemberLevel');

-- MemberManageParam (org.evlaren.membermanager.memberdata.main.MemberManageParamMain, HdBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_MemberManageParam', 'MemberManageParam', 'MemberManageParam', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_MemberManageParam', 'MemberManageParam_default', 'MemberManageParam默认方案', 1, 1, 1, 'MC_MemberManageParam');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_MemberManageParam_code', 'MQS_MemberManageParam', 'MPR_MemberManageParam_code', 'code', 'code', 1, 120, 1),
('MQR_MemberManageParam_name', 'MQS_MemberManageParam', 'MPR_MemberManageParam_name', 'name', 'name', 1, 120, 2),
('MQR_MemberManageParam_editMemberNo', 'MQS_MemberManageParam', 'MPR_MemberManageParam_editMemberNo', 'editMemberNo', 'editMemberNo', 1, 120, 3),
('MQR_MemberManageParam_enableSale', 'MQS_MemberManageParam', 'MPR_MemberManageParam_enableSale', 'enableSale', 'enableSale', 1, 120, 4),
('MQR_MemberManageParam_giftModel', 'MQS_MemberManageParam', 'MPR_MemberManageParam_giftModel', 'giftModel', 'giftModel', 1, 120, 5),
('MQR_MemberManageParam_memberLevelRule', 'MQS_MemberManageParam', 'MPR_MemberManageParam_memberLevelRule', 'memberLevelRule', 'memberLevelRule', 1, 120, 6),
('MQR_MemberManageParam_remark', 'MQS_MemberManageParam', 'MPR_MemberManageParam_remark', 'remark', 'remark', 1, 120, 7),
('MQR_MemberManageParam_toMemberPoint', 'MQS_MemberManageParam', 'MPR_MemberManageParam_toMemberPoint', 'toMemberPoint', 'toMemberPoint', 1, 120, 8),
('MQR_MemberManageParam_toMembership', 'MQS_MemberManageParam', 'MPR_MemberManageParam_toMembership', 'toMembership', 'toMembership', 1, 120, 9),
('MQR_MemberManageParam_memberLevel', 'MQS_MemberManageParam', 'MPR_MemberManageParam_memberLevel', 'memberLevel', 'memberLevel', 1, 120, 10),
('MQR_MemberManageParam_creator', 'MQS_MemberManageParam', 'MPR_MemberManageParam_creator', 'creator', 'creator', 1, 120, 11),
('MQR_MemberManageParam_company', 'MQS_MemberManageParam', 'MPR_MemberManageParam_company', 'company', 'company', 1, 120, 12),
('MQR_MemberManageParam_status', 'MQS_MemberManageParam', 'MPR_MemberManageParam_status', 'status', 'status', 1, 120, 13);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_MemberManageParam_code', 'MQS_MemberManageParam', 'MPR_MemberManageParam_code', 'code', 'code', 8, 1, 1),
('MQC_MemberManageParam_name', 'MQS_MemberManageParam', 'MPR_MemberManageParam_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_MemberManageParam_code', 'MPR_MemberManageParam_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_MemberManageParam', 'MemberManageParam', 'MemberManageParam', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_membermanager_memberdata', 'MC_MemberManageParam', 'MUM_MemberManageParam', 'MQS_MemberManageParam');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_MemberManageParam_create', 1, 0, 1, 1, 'MAC_create', 'MUM_MemberManageParam'),
('MAA_MemberManageParam_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_MemberManageParam'),
('MAA_MemberManageParam_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_MemberManageParam'),
('MAA_MemberManageParam_find', 4, 0, 1, 1, 'MAC_find', 'MUM_MemberManageParam'),
('MAA_MemberManageParam_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_MemberManageParam'),
('MAA_MemberManageParam_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_MemberManageParam'),
('MAA_MemberManageParam_save', 7, 0, 1, 2, 'MAC_save', 'MUM_MemberManageParam'),
('MAA_MemberManageParam_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_MemberManageParam'),
('MAA_MemberManageParam_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_MemberManageParam'),
('MAA_MemberManageParam_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_MemberManageParam'),
('MAA_MemberManageParam_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_MemberManageParam');

-- MemberPointCleanReason (org.evlaren.membermanager.memberdata.main.MemberPointCleanReasonMain, GeneralBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_MemberPointCleanReason', 'MemberPointCleanReason', 'MemberPointCleanReason', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_MemberPointCleanReason', 'MemberPointCleanReason_default', 'MemberPointCleanReason默认方案', 1, 1, 1, 'MC_MemberPointCleanReason');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_MemberPointCleanReason_code', 'MQS_MemberPointCleanReason', 'MPR_MemberPointCleanReason_code', 'code', 'code', 1, 120, 1),
('MQR_MemberPointCleanReason_name', 'MQS_MemberPointCleanReason', 'MPR_MemberPointCleanReason_name', 'name', 'name', 1, 120, 2),
('MQR_MemberPointCleanReason_remark', 'MQS_MemberPointCleanReason', 'MPR_MemberPointCleanReason_remark', 'remark', 'remark', 1, 120, 3),
('MQR_MemberPointCleanReason_useType', 'MQS_MemberPointCleanReason', 'MPR_MemberPointCleanReason_useType', 'useType', 'useType', 1, 120, 4),
('MQR_MemberPointCleanReason_creator', 'MQS_MemberPointCleanReason', 'MPR_MemberPointCleanReason_creator', 'creator', 'creator', 1, 120, 5),
('MQR_MemberPointCleanReason_company', 'MQS_MemberPointCleanReason', 'MPR_MemberPointCleanReason_company', 'company', 'company', 1, 120, 6),
('MQR_MemberPointCleanReason_status', 'MQS_MemberPointCleanReason', 'MPR_MemberPointCleanReason_status', 'status', 'status', 1, 120, 7);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_MemberPointCleanReason_code', 'MQS_MemberPointCleanReason', 'MPR_MemberPointCleanReason_code', 'code', 'code', 8, 1, 1),
('MQC_MemberPointCleanReason_name', 'MQS_MemberPointCleanReason', 'MPR_MemberPointCleanReason_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_MemberPointCleanReason_code', 'MPR_MemberPointCleanReason_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_MemberPointCleanReason', 'MemberPointCleanReason', 'MemberPointCleanReason', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_membermanager_memberdata', 'MC_MemberPointCleanReason', 'MUM_MemberPointCleanReason', 'MQS_MemberPointCleanReason');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_MemberPointCleanReason_create', 1, 0, 1, 1, 'MAC_create', 'MUM_MemberPointCleanReason'),
('MAA_MemberPointCleanReason_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_MemberPointCleanReason'),
('MAA_MemberPointCleanReason_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_MemberPointCleanReason'),
('MAA_MemberPointCleanReason_find', 4, 0, 1, 1, 'MAC_find', 'MUM_MemberPointCleanReason'),
('MAA_MemberPointCleanReason_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_MemberPointCleanReason'),
('MAA_MemberPointCleanReason_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_MemberPointCleanReason'),
('MAA_MemberPointCleanReason_save', 7, 0, 1, 2, 'MAC_save', 'MUM_MemberPointCleanReason');

-- QuestionnaireType (org.evlaren.membermanager.memberdata.main.QuestionnaireTypeMain, GeneralBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_QuestionnaireType', 'QuestionnaireType', 'QuestionnaireType', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_QuestionnaireType', 'QuestionnaireType_default', 'QuestionnaireType默认方案', 1, 1, 1, 'MC_QuestionnaireType');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_QuestionnaireType_code', 'MQS_QuestionnaireType', 'MPR_QuestionnaireType_code', 'code', 'code', 1, 120, 1),
('MQR_QuestionnaireType_name', 'MQS_QuestionnaireType', 'MPR_QuestionnaireType_name', 'name', 'name', 1, 120, 2),
('MQR_QuestionnaireType_quesType', 'MQS_QuestionnaireType', 'MPR_QuestionnaireType_quesType', 'quesType', 'quesType', 1, 120, 3),
('MQR_QuestionnaireType_remark', 'MQS_QuestionnaireType', 'MPR_QuestionnaireType_remark', 'remark', 'remark', 1, 120, 4),
('MQR_QuestionnaireType_satisfaction', 'MQS_QuestionnaireType', 'MPR_QuestionnaireType_satisfaction', 'satisfaction', 'satisfaction', 1, 120, 5),
('MQR_QuestionnaireType_creator', 'MQS_QuestionnaireType', 'MPR_QuestionnaireType_creator', 'creator', 'creator', 1, 120, 6),
('MQR_QuestionnaireType_company', 'MQS_QuestionnaireType', 'MPR_QuestionnaireType_company', 'company', 'company', 1, 120, 7),
('MQR_QuestionnaireType_status', 'MQS_QuestionnaireType', 'MPR_QuestionnaireType_status', 'status', 'status', 1, 120, 8);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_QuestionnaireType_code', 'MQS_QuestionnaireType', 'MPR_QuestionnaireType_code', 'code', 'code', 8, 1, 1),
('MQC_QuestionnaireType_name', 'MQS_QuestionnaireType', 'MPR_QuestionnaireType_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_QuestionnaireType_code', 'MPR_QuestionnaireType_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_QuestionnaireType', 'QuestionnaireType', 'QuestionnaireType', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_membermanager_memberdata', 'MC_QuestionnaireType', 'MUM_QuestionnaireType', 'MQS_QuestionnaireType');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_QuestionnaireType_create', 1, 0, 1, 1, 'MAC_create', 'MUM_QuestionnaireType'),
('MAA_QuestionnaireType_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_QuestionnaireType'),
('MAA_QuestionnaireType_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_QuestionnaireType'),
('MAA_QuestionnaireType_find', 4, 0, 1, 1, 'MAC_find', 'MUM_QuestionnaireType'),
('MAA_QuestionnaireType_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_QuestionnaireType'),
('MAA_QuestionnaireType_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_QuestionnaireType'),
('MAA_QuestionnaireType_save', 7, 0, 1, 2, 'MAC_save', 'MUM_QuestionnaireType');

-- MemberPointClean (org.evlaren.membermanager.memberpointsmanager.main.MemberPointCleanMain, HdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_MemberPointClean', 'MemberPointClean', 'MemberPointClean', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_MemberPointClean', 'MemberPointClean_default', 'MemberPointClean默认方案', 1, 1, 1, 'MC_MemberPointClean');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_MemberPointClean_voucherID', 'MQS_MemberPointClean', 'MPR_MemberPointClean_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_MemberPointClean_voucherDate', 'MQS_MemberPointClean', 'MPR_MemberPointClean_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_MemberPointClean_handler', 'MQS_MemberPointClean', 'MPR_MemberPointClean_handler', 'handler', 'handler', 1, 120, 3),
('MQR_MemberPointClean_remark', 'MQS_MemberPointClean', 'MPR_MemberPointClean_remark', 'remark', 'remark', 1, 120, 4),
('MQR_MemberPointClean_srcMActivityOid', 'MQS_MemberPointClean', 'MPR_MemberPointClean_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 5),
('MQR_MemberPointClean_srcMClassOid', 'MQS_MemberPointClean', 'MPR_MemberPointClean_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 6),
('MQR_MemberPointClean_srcVoucherID', 'MQS_MemberPointClean', 'MPR_MemberPointClean_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 7),
('MQR_MemberPointClean_srcVoucherOid', 'MQS_MemberPointClean', 'MPR_MemberPointClean_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 8),
('MQR_MemberPointClean_vocherSource', 'MQS_MemberPointClean', 'MPR_MemberPointClean_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 9),
('MQR_MemberPointClean_cleanType', 'MQS_MemberPointClean', 'MPR_MemberPointClean_cleanType', 'cleanType', 'cleanType', 1, 120, 10),
('MQR_MemberPointClean_gestor', 'MQS_MemberPointClean', 'MPR_MemberPointClean_gestor', 'gestor', 'gestor', 1, 120, 11),
('MQR_MemberPointClean_creator', 'MQS_MemberPointClean', 'MPR_MemberPointClean_creator', 'creator', 'creator', 1, 120, 12),
('MQR_MemberPointClean_company', 'MQS_MemberPointClean', 'MPR_MemberPointClean_company', 'company', 'company', 1, 120, 13),
('MQR_MemberPointClean_status', 'MQS_MemberPointClean', 'MPR_MemberPointClean_status', 'status', 'status', 1, 120, 14);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_MemberPointClean_voucherID', 'MQS_MemberPointClean', 'MPR_MemberPointClean_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_MemberPointClean', 'MemberPointClean', 'MemberPointClean', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_membermanager_memberpointsmanager', 'MC_MemberPointClean', 'MUM_MemberPointClean', 'MQS_MemberPointClean');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_MemberPointClean_create', 1, 0, 1, 1, 'MAC_create', 'MUM_MemberPointClean'),
('MAA_MemberPointClean_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_MemberPointClean'),
('MAA_MemberPointClean_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_MemberPointClean'),
('MAA_MemberPointClean_find', 4, 0, 1, 1, 'MAC_find', 'MUM_MemberPointClean'),
('MAA_MemberPointClean_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_MemberPointClean'),
('MAA_MemberPointClean_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_MemberPointClean'),
('MAA_MemberPointClean_save', 7, 0, 1, 2, 'MAC_save', 'MUM_MemberPointClean'),
('MAA_MemberPointClean_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_MemberPointClean'),
('MAA_MemberPointClean_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_MemberPointClean'),
('MAA_MemberPointClean_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_MemberPointClean'),
('MAA_MemberPointClean_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_MemberPointClean');

-- MemberPointsAward (org.evlaren.membermanager.memberpointsmanager.main.MemberPointsAwardMain, HdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_MemberPointsAward', 'MemberPointsAward', 'MemberPointsAward', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_MemberPointsAward', 'MemberPointsAward_default', 'MemberPointsAward默认方案', 1, 1, 1, 'MC_MemberPointsAward');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_MemberPointsAward_voucherID', 'MQS_MemberPointsAward', 'MPR_MemberPointsAward_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_MemberPointsAward_voucherDate', 'MQS_MemberPointsAward', 'MPR_MemberPointsAward_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_MemberPointsAward_awardDate', 'MQS_MemberPointsAward', 'MPR_MemberPointsAward_awardDate', 'awardDate', 'awardDate', 1, 120, 3),
('MQR_MemberPointsAward_awardExplain', 'MQS_MemberPointsAward', 'MPR_MemberPointsAward_awardExplain', 'awardExplain', 'awardExplain', 1, 120, 4),
('MQR_MemberPointsAward_awardPoints', 'MQS_MemberPointsAward', 'MPR_MemberPointsAward_awardPoints', 'awardPoints', 'awardPoints', 1, 120, 5),
('MQR_MemberPointsAward_handler', 'MQS_MemberPointsAward', 'MPR_MemberPointsAward_handler', 'handler', 'handler', 1, 120, 6),
('MQR_MemberPointsAward_remark', 'MQS_MemberPointsAward', 'MPR_MemberPointsAward_remark', 'remark', 'remark', 1, 120, 7),
('MQR_MemberPointsAward_srcMActivityOid', 'MQS_MemberPointsAward', 'MPR_MemberPointsAward_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 8),
('MQR_MemberPointsAward_srcMClassOid', 'MQS_MemberPointsAward', 'MPR_MemberPointsAward_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 9),
('MQR_MemberPointsAward_srcVoucherID', 'MQS_MemberPointsAward', 'MPR_MemberPointsAward_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 10),
('MQR_MemberPointsAward_srcVoucherOid', 'MQS_MemberPointsAward', 'MPR_MemberPointsAward_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 11),
('MQR_MemberPointsAward_vocherSource', 'MQS_MemberPointsAward', 'MPR_MemberPointsAward_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 12),
('MQR_MemberPointsAward_awardType', 'MQS_MemberPointsAward', 'MPR_MemberPointsAward_awardType', 'awardType', 'awardType', 1, 120, 13),
('MQR_MemberPointsAward_awarder', 'MQS_MemberPointsAward', 'MPR_MemberPointsAward_awarder', 'awarder', 'awarder', 1, 120, 14),
('MQR_MemberPointsAward_gestor', 'MQS_MemberPointsAward', 'MPR_MemberPointsAward_gestor', 'gestor', 'gestor', 1, 120, 15),
('MQR_MemberPointsAward_membership', 'MQS_MemberPointsAward', 'MPR_MemberPointsAward_membership', 'membership', 'membership', 1, 120, 16),
('MQR_MemberPointsAward_project', 'MQS_MemberPointsAward', 'MPR_MemberPointsAward_project', 'project', 'project', 1, 120, 17),
('MQR_MemberPointsAward_roomNum', 'MQS_MemberPointsAward', 'MPR_MemberPointsAward_roomNum', 'roomNum', 'roomNum', 1, 120, 18),
('MQR_MemberPointsAward_creator', 'MQS_MemberPointsAward', 'MPR_MemberPointsAward_creator', 'creator', 'creator', 1, 120, 19),
('MQR_MemberPointsAward_company', 'MQS_MemberPointsAward', 'MPR_MemberPointsAward_company', 'company', 'company', 1, 120, 20),
('MQR_MemberPointsAward_status', 'MQS_MemberPointsAward', 'MPR_MemberPointsAward_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_MemberPointsAward_voucherID', 'MQS_MemberPointsAward', 'MPR_MemberPointsAward_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_MemberPointsAward', 'MemberPointsAward', 'MemberPointsAward', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_membermanager_memberpointsmanager', 'MC_MemberPointsAward', 'MUM_MemberPointsAward', 'MQS_MemberPointsAward');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_MemberPointsAward_create', 1, 0, 1, 1, 'MAC_create', 'MUM_MemberPointsAward'),
('MAA_MemberPointsAward_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_MemberPointsAward'),
('MAA_MemberPointsAward_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_MemberPointsAward'),
('MAA_MemberPointsAward_find', 4, 0, 1, 1, 'MAC_find', 'MUM_MemberPointsAward'),
('MAA_MemberPointsAward_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_MemberPointsAward'),
('MAA_MemberPointsAward_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_MemberPointsAward'),
('MAA_MemberPointsAward_save', 7, 0, 1, 2, 'MAC_save', 'MUM_MemberPointsAward'),
('MAA_MemberPointsAward_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_MemberPointsAward'),
('MAA_MemberPointsAward_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_MemberPointsAward'),
('MAA_MemberPointsAward_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_MemberPointsAward'),
('MAA_MemberPointsAward_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_MemberPointsAward');

-- MemberPointsUse (org.evlaren.membermanager.memberpointsmanager.main.MemberPointsUseMain, HdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_MemberPointsUse', 'MemberPointsUse', 'MemberPointsUse', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_MemberPointsUse', 'MemberPointsUse_default', 'MemberPointsUse默认方案', 1, 1, 1, 'MC_MemberPointsUse');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_MemberPointsUse_voucherID', 'MQS_MemberPointsUse', 'MPR_MemberPointsUse_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_MemberPointsUse_voucherDate', 'MQS_MemberPointsUse', 'MPR_MemberPointsUse_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_MemberPointsUse_deductDate', 'MQS_MemberPointsUse', 'MPR_MemberPointsUse_deductDate', 'deductDate', 'deductDate', 1, 120, 3),
('MQR_MemberPointsUse_deductExplain', 'MQS_MemberPointsUse', 'MPR_MemberPointsUse_deductExplain', 'deductExplain', 'deductExplain', 1, 120, 4),
('MQR_MemberPointsUse_deductPoints', 'MQS_MemberPointsUse', 'MPR_MemberPointsUse_deductPoints', 'deductPoints', 'deductPoints', 1, 120, 5),
('MQR_MemberPointsUse_handler', 'MQS_MemberPointsUse', 'MPR_MemberPointsUse_handler', 'handler', 'handler', 1, 120, 6),
('MQR_MemberPointsUse_remark', 'MQS_MemberPointsUse', 'MPR_MemberPointsUse_remark', 'remark', 'remark', 1, 120, 7),
('MQR_MemberPointsUse_srcMActivityOid', 'MQS_MemberPointsUse', 'MPR_MemberPointsUse_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 8),
('MQR_MemberPointsUse_srcMClassOid', 'MQS_MemberPointsUse', 'MPR_MemberPointsUse_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 9),
('MQR_MemberPointsUse_srcVoucherID', 'MQS_MemberPointsUse', 'MPR_MemberPointsUse_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 10),
('MQR_MemberPointsUse_srcVoucherOid', 'MQS_MemberPointsUse', 'MPR_MemberPointsUse_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 11),
('MQR_MemberPointsUse_vocherSource', 'MQS_MemberPointsUse', 'MPR_MemberPointsUse_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 12),
('MQR_MemberPointsUse_deductor', 'MQS_MemberPointsUse', 'MPR_MemberPointsUse_deductor', 'deductor', 'deductor', 1, 120, 13),
('MQR_MemberPointsUse_gestor', 'MQS_MemberPointsUse', 'MPR_MemberPointsUse_gestor', 'gestor', 'gestor', 1, 120, 14),
('MQR_MemberPointsUse_menbership', 'MQS_MemberPointsUse', 'MPR_MemberPointsUse_menbership', 'menbership', 'menbership', 1, 120, 15),
('MQR_MemberPointsUse_pointsUseType', 'MQS_MemberPointsUse', 'MPR_MemberPointsUse_pointsUseType', 'pointsUseType', 'pointsUseType', 1, 120, 16),
('MQR_MemberPointsUse_project', 'MQS_MemberPointsUse', 'MPR_MemberPointsUse_project', 'project', 'project', 1, 120, 17),
('MQR_MemberPointsUse_roomNum', 'MQS_MemberPointsUse', 'MPR_MemberPointsUse_roomNum', 'roomNum', 'roomNum', 1, 120, 18),
('MQR_MemberPointsUse_creator', 'MQS_MemberPointsUse', 'MPR_MemberPointsUse_creator', 'creator', 'creator', 1, 120, 19),
('MQR_MemberPointsUse_company', 'MQS_MemberPointsUse', 'MPR_MemberPointsUse_company', 'company', 'company', 1, 120, 20),
('MQR_MemberPointsUse_status', 'MQS_MemberPointsUse', 'MPR_MemberPointsUse_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_MemberPointsUse_voucherID', 'MQS_MemberPointsUse', 'MPR_MemberPointsUse_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_MemberPointsUse', 'MemberPointsUse', 'MemberPointsUse', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_membermanager_memberpointsmanager', 'MC_MemberPointsUse', 'MUM_MemberPointsUse', 'MQS_MemberPointsUse');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_MemberPointsUse_create', 1, 0, 1, 1, 'MAC_create', 'MUM_MemberPointsUse'),
('MAA_MemberPointsUse_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_MemberPointsUse'),
('MAA_MemberPointsUse_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_MemberPointsUse'),
('MAA_MemberPointsUse_find', 4, 0, 1, 1, 'MAC_find', 'MUM_MemberPointsUse'),
('MAA_MemberPointsUse_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_MemberPointsUse'),
('MAA_MemberPointsUse_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_MemberPointsUse'),
('MAA_MemberPointsUse_save', 7, 0, 1, 2, 'MAC_save', 'MUM_MemberPointsUse'),
('MAA_MemberPointsUse_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_MemberPointsUse'),
('MAA_MemberPointsUse_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_MemberPointsUse'),
('MAA_MemberPointsUse_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_MemberPointsUse'),
('MAA_MemberPointsUse_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_MemberPointsUse');

-- MemberChange (org.evlaren.membermanager.membershipmanager.main.MemberChangeMain, HdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_MemberChange', 'MemberChange', 'MemberChange', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_MemberChange', 'MemberChange_default', 'MemberChange默认方案', 1, 1, 1, 'MC_MemberChange');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_MemberChange_voucherID', 'MQS_MemberChange', 'MPR_MemberChange_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_MemberChange_voucherDate', 'MQS_MemberChange', 'MPR_MemberChange_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_MemberChange_changeDate', 'MQS_MemberChange', 'MPR_MemberChange_changeDate', 'changeDate', 'changeDate', 1, 120, 3),
('MQR_MemberChange_changeType', 'MQS_MemberChange', 'MPR_MemberChange_changeType', 'changeType', 'changeType', 1, 120, 4),
('MQR_MemberChange_handler', 'MQS_MemberChange', 'MPR_MemberChange_handler', 'handler', 'handler', 1, 120, 5),
('MQR_MemberChange_newId', 'MQS_MemberChange', 'MPR_MemberChange_newId', 'newId', 'newId', 1, 120, 6),
('MQR_MemberChange_newStatus', 'MQS_MemberChange', 'MPR_MemberChange_newStatus', 'newStatus', 'newStatus', 1, 120, 7),
('MQR_MemberChange_oldId', 'MQS_MemberChange', 'MPR_MemberChange_oldId', 'oldId', 'oldId', 1, 120, 8),
('MQR_MemberChange_oldStatus', 'MQS_MemberChange', 'MPR_MemberChange_oldStatus', 'oldStatus', 'oldStatus', 1, 120, 9),
('MQR_MemberChange_remark', 'MQS_MemberChange', 'MPR_MemberChange_remark', 'remark', 'remark', 1, 120, 10),
('MQR_MemberChange_srcMActivityOid', 'MQS_MemberChange', 'MPR_MemberChange_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 11),
('MQR_MemberChange_srcMClassOid', 'MQS_MemberChange', 'MPR_MemberChange_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 12),
('MQR_MemberChange_srcVoucherID', 'MQS_MemberChange', 'MPR_MemberChange_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 13),
('MQR_MemberChange_srcVoucherOid', 'MQS_MemberChange', 'MPR_MemberChange_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 14),
('MQR_MemberChange_vocherSource', 'MQS_MemberChange', 'MPR_MemberChange_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 15),
('MQR_MemberChange_exitReason', 'MQS_MemberChange', 'MPR_MemberChange_exitReason', 'exitReason', 'exitReason', 1, 120, 16),
('MQR_MemberChange_gestor', 'MQS_MemberChange', 'MPR_MemberChange_gestor', 'gestor', 'gestor', 1, 120, 17),
('MQR_MemberChange_membership', 'MQS_MemberChange', 'MPR_MemberChange_membership', 'membership', 'membership', 1, 120, 18),
('MQR_MemberChange_newLevel', 'MQS_MemberChange', 'MPR_MemberChange_newLevel', 'newLevel', 'newLevel', 1, 120, 19),
('MQR_MemberChange_oldLevel', 'MQS_MemberChange', 'MPR_MemberChange_oldLevel', 'oldLevel', 'oldLevel', 1, 120, 20),
('MQR_MemberChange_status', 'MQS_MemberChange', 'MPR_MemberChange_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_MemberChange_voucherID', 'MQS_MemberChange', 'MPR_MemberChange_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_MemberChange', 'MemberChange', 'MemberChange', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_membermanager_membershipmanager', 'MC_MemberChange', 'MUM_MemberChange', 'MQS_MemberChange');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_MemberChange_create', 1, 0, 1, 1, 'MAC_create', 'MUM_MemberChange'),
('MAA_MemberChange_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_MemberChange'),
('MAA_MemberChange_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_MemberChange'),
('MAA_MemberChange_find', 4, 0, 1, 1, 'MAC_find', 'MUM_MemberChange'),
('MAA_MemberChange_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_MemberChange'),
('MAA_MemberChange_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_MemberChange'),
('MAA_MemberChange_save', 7, 0, 1, 2, 'MAC_save', 'MUM_MemberChange'),
('MAA_MemberChange_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_MemberChange'),
('MAA_MemberChange_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_MemberChange'),
('MAA_MemberChange_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_MemberChange'),
('MAA_MemberChange_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_MemberChange');

-- Membership (org.evlaren.membermanager.membershipmanager.main.MembershipMain, HdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_Membership', 'Membership', 'Membership', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_Membership', 'Membership_default', 'Membership默认方案', 1, 1, 1, 'MC_Membership');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_Membership_voucherID', 'MQS_Membership', 'MPR_Membership_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_Membership_name', 'MQS_Membership', 'MPR_Membership_name', 'name', 'name', 1, 120, 2),
('MQR_Membership_voucherDate', 'MQS_Membership', 'MPR_Membership_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 3),
('MQR_Membership_address', 'MQS_Membership', 'MPR_Membership_address', 'address', 'address', 1, 120, 4),
('MQR_Membership_birthday', 'MQS_Membership', 'MPR_Membership_birthday', 'birthday', 'birthday', 1, 120, 5),
('MQR_Membership_certificateAddr', 'MQS_Membership', 'MPR_Membership_certificateAddr', 'certificateAddr', 'certificateAddr', 1, 120, 6),
('MQR_Membership_certificateNum', 'MQS_Membership', 'MPR_Membership_certificateNum', 'certificateNum', 'certificateNum', 1, 120, 7),
('MQR_Membership_effectivePoints', 'MQS_Membership', 'MPR_Membership_effectivePoints', 'effectivePoints', 'effectivePoints', 1, 120, 8),
('MQR_Membership_email', 'MQS_Membership', 'MPR_Membership_email', 'email', 'email', 1, 120, 9),
('MQR_Membership_exitDate', 'MQS_Membership', 'MPR_Membership_exitDate', 'exitDate', 'exitDate', 1, 120, 10),
('MQR_Membership_handler', 'MQS_Membership', 'MPR_Membership_handler', 'handler', 'handler', 1, 120, 11),
('MQR_Membership_homeTel', 'MQS_Membership', 'MPR_Membership_homeTel', 'homeTel', 'homeTel', 1, 120, 12),
('MQR_Membership_imNumber', 'MQS_Membership', 'MPR_Membership_imNumber', 'imNumber', 'imNumber', 1, 120, 13),
('MQR_Membership_joinPoints', 'MQS_Membership', 'MPR_Membership_joinPoints', 'joinPoints', 'joinPoints', 1, 120, 14),
('MQR_Membership_maritalStatus', 'MQS_Membership', 'MPR_Membership_maritalStatus', 'maritalStatus', 'maritalStatus', 1, 120, 15),
('MQR_Membership_memberStatus', 'MQS_Membership', 'MPR_Membership_memberStatus', 'memberStatus', 'memberStatus', 1, 120, 16),
('MQR_Membership_menberDate', 'MQS_Membership', 'MPR_Membership_menberDate', 'menberDate', 'menberDate', 1, 120, 17),
('MQR_Membership_menberNo', 'MQS_Membership', 'MPR_Membership_menberNo', 'menberNo', 'menberNo', 1, 120, 18),
('MQR_Membership_mobileTel', 'MQS_Membership', 'MPR_Membership_mobileTel', 'mobileTel', 'mobileTel', 1, 120, 19),
('MQR_Membership_officeTel', 'MQS_Membership', 'MPR_Membership_officeTel', 'officeTel', 'officeTel', 1, 120, 20),
('MQR_Membership_status', 'MQS_Membership', 'MPR_Membership_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_Membership_voucherID', 'MQS_Membership', 'MPR_Membership_voucherID', 'voucherID', 'voucherID', 8, 1, 1),
('MQC_Membership_name', 'MQS_Membership', 'MPR_Membership_name', 'name', 'name', 8, 1, 2);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_Membership', 'Membership', 'Membership', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_membermanager_membershipmanager', 'MC_Membership', 'MUM_Membership', 'MQS_Membership');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_Membership_create', 1, 0, 1, 1, 'MAC_create', 'MUM_Membership'),
('MAA_Membership_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_Membership'),
('MAA_Membership_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_Membership'),
('MAA_Membership_find', 4, 0, 1, 1, 'MAC_find', 'MUM_Membership'),
('MAA_Membership_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_Membership'),
('MAA_Membership_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_Membership'),
('MAA_Membership_save', 7, 0, 1, 2, 'MAC_save', 'MUM_Membership'),
('MAA_Membership_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_Membership'),
('MAA_Membership_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_Membership'),
('MAA_Membership_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_Membership'),
('MAA_Membership_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_Membership');

-- MemberBirthDayReport (org.evlaren.membermanager.report.main.MemberBirthDayReportMain, ReportJqMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_MemberBirthDayReport', 'MemberBirthDayReport', 'MemberBirthDayReport', 0);

-- MemberDataReport (org.evlaren.membermanager.report.main.MemberDataReportMain, ReportEChartsMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_MemberDataReport', 'MemberDataReport', 'MemberDataReport', 0);

-- MemberExitReport (org.evlaren.membermanager.report.main.MemberExitReportMain, ReportEChartsMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_MemberExitReport', 'MemberExitReport', 'MemberExitReport', 0);

-- MemberGiftReport (org.evlaren.membermanager.report.main.MemberGiftReportMain, ReportJqMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_MemberGiftReport', 'MemberGiftReport', 'MemberGiftReport', 0);

-- MemberNaireReport (org.evlaren.membermanager.report.main.MemberNaireReportMain, ReportEChartsMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_MemberNaireReport', 'MemberNaireReport', 'MemberNaireReport', 0);

-- MemberReport (org.evlaren.membermanager.report.main.MemberReportMain, ReportJqMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_MemberReport', 'MemberReport', 'MemberReport', 0);

-- InitQuestionnaire (org.evlaren.membermanager.surveyactivitymanager.main.InitQuestionnaireMain, HdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_InitQuestionnaire', 'InitQuestionnaire', 'QuestionnaireResult', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_QuestionnaireResult', 'QuestionnaireResult_default', 'QuestionnaireResult默认方案', 1, 1, 1, 'MC_QuestionnaireResult');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_QuestionnaireResult_voucherID', 'MQS_QuestionnaireResult', 'MPR_QuestionnaireResult_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_QuestionnaireResult_voucherDate', 'MQS_QuestionnaireResult', 'MPR_QuestionnaireResult_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_QuestionnaireResult_activityName', 'MQS_QuestionnaireResult', 'MPR_QuestionnaireResult_activityName', 'activityName', 'activityName', 1, 120, 3),
('MQR_QuestionnaireResult_answerOther', 'MQS_QuestionnaireResult', 'MPR_QuestionnaireResult_answerOther', 'answerOther', 'answerOther', 1, 120, 4),
('MQR_QuestionnaireResult_handler', 'MQS_QuestionnaireResult', 'MPR_QuestionnaireResult_handler', 'handler', 'handler', 1, 120, 5),
('MQR_QuestionnaireResult_questionnaireObjectType', 'MQS_QuestionnaireResult', 'MPR_QuestionnaireResult_questionnaireObjectType', 'questionnaireObjectType', 'questionnaireObjectType', 1, 120, 6),
('MQR_QuestionnaireResult_releaseDate', 'MQS_QuestionnaireResult', 'MPR_QuestionnaireResult_releaseDate', 'releaseDate', 'releaseDate', 1, 120, 7),
('MQR_QuestionnaireResult_remark', 'MQS_QuestionnaireResult', 'MPR_QuestionnaireResult_remark', 'remark', 'remark', 1, 120, 8),
('MQR_QuestionnaireResult_srcMActivityOid', 'MQS_QuestionnaireResult', 'MPR_QuestionnaireResult_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 9),
('MQR_QuestionnaireResult_srcMClassOid', 'MQS_QuestionnaireResult', 'MPR_QuestionnaireResult_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 10),
('MQR_QuestionnaireResult_srcVoucherID', 'MQS_QuestionnaireResult', 'MPR_QuestionnaireResult_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 11),
('MQR_QuestionnaireResult_srcVoucherOid', 'MQS_QuestionnaireResult', 'MPR_QuestionnaireResult_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 12),
('MQR_QuestionnaireResult_vocherSource', 'MQS_QuestionnaireResult', 'MPR_QuestionnaireResult_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 13),
('MQR_QuestionnaireResult_yunkeCustomerId', 'MQS_QuestionnaireResult', 'MPR_QuestionnaireResult_yunkeCustomerId', 'yunkeCustomerId', 'yunkeCustomerId', 1, 120, 14),
('MQR_QuestionnaireResult_answerCustomer', 'MQS_QuestionnaireResult', 'MPR_QuestionnaireResult_answerCustomer', 'answerCustomer', 'answerCustomer', 1, 120, 15),
('MQR_QuestionnaireResult_answerMember', 'MQS_QuestionnaireResult', 'MPR_QuestionnaireResult_answerMember', 'answerMember', 'answerMember', 1, 120, 16),
('MQR_QuestionnaireResult_answerProvider', 'MQS_QuestionnaireResult', 'MPR_QuestionnaireResult_answerProvider', 'answerProvider', 'answerProvider', 1, 120, 17),
('MQR_QuestionnaireResult_answerSaleOpporunity', 'MQS_QuestionnaireResult', 'MPR_QuestionnaireResult_answerSaleOpporunity', 'answerSaleOpporunity', 'answerSaleOpporunity', 1, 120, 18),
('MQR_QuestionnaireResult_answerStaff', 'MQS_QuestionnaireResult', 'MPR_QuestionnaireResult_answerStaff', 'answerStaff', 'answerStaff', 1, 120, 19),
('MQR_QuestionnaireResult_gestor', 'MQS_QuestionnaireResult', 'MPR_QuestionnaireResult_gestor', 'gestor', 'gestor', 1, 120, 20),
('MQR_QuestionnaireResult_status', 'MQS_QuestionnaireResult', 'MPR_QuestionnaireResult_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_QuestionnaireResult_voucherID', 'MQS_QuestionnaireResult', 'MPR_QuestionnaireResult_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_InitQuestionnaire', 'InitQuestionnaire', 'QuestionnaireResult', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_membermanager_surveyactivitymanager', 'MC_QuestionnaireResult', 'MUM_InitQuestionnaire', 'MQS_QuestionnaireResult');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_InitQuestionnaire_create', 1, 0, 1, 1, 'MAC_create', 'MUM_InitQuestionnaire'),
('MAA_InitQuestionnaire_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_InitQuestionnaire'),
('MAA_InitQuestionnaire_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_InitQuestionnaire'),
('MAA_InitQuestionnaire_find', 4, 0, 1, 1, 'MAC_find', 'MUM_InitQuestionnaire'),
('MAA_InitQuestionnaire_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_InitQuestionnaire'),
('MAA_InitQuestionnaire_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_InitQuestionnaire'),
('MAA_InitQuestionnaire_save', 7, 0, 1, 2, 'MAC_save', 'MUM_InitQuestionnaire'),
('MAA_InitQuestionnaire_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_InitQuestionnaire'),
('MAA_InitQuestionnaire_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_InitQuestionnaire'),
('MAA_InitQuestionnaire_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_InitQuestionnaire'),
('MAA_InitQuestionnaire_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_InitQuestionnaire');

-- QuestionnaireActivity (org.evlaren.membermanager.surveyactivitymanager.main.QuestionnaireActivityMain, PVoucherWithAttachmentMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_QuestionnaireActivity', 'QuestionnaireActivity', 'QuestionnaireActivity', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_QuestionnaireActivity', 'QuestionnaireActivity_default', 'QuestionnaireActivity默认方案', 1, 1, 1, 'MC_QuestionnaireActivity');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_QuestionnaireActivity_voucherID', 'MQS_QuestionnaireActivity', 'MPR_QuestionnaireActivity_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_QuestionnaireActivity_name', 'MQS_QuestionnaireActivity', 'MPR_QuestionnaireActivity_name', 'name', 'name', 1, 120, 2),
('MQR_QuestionnaireActivity_voucherDate', 'MQS_QuestionnaireActivity', 'MPR_QuestionnaireActivity_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 3),
('MQR_QuestionnaireActivity_anonymity', 'MQS_QuestionnaireActivity', 'MPR_QuestionnaireActivity_anonymity', 'anonymity', 'anonymity', 1, 120, 4),
('MQR_QuestionnaireActivity_closeDate', 'MQS_QuestionnaireActivity', 'MPR_QuestionnaireActivity_closeDate', 'closeDate', 'closeDate', 1, 120, 5),
('MQR_QuestionnaireActivity_closed', 'MQS_QuestionnaireActivity', 'MPR_QuestionnaireActivity_closed', 'closed', 'closed', 1, 120, 6),
('MQR_QuestionnaireActivity_contractCompany', 'MQS_QuestionnaireActivity', 'MPR_QuestionnaireActivity_contractCompany', 'contractCompany', 'contractCompany', 1, 120, 7),
('MQR_QuestionnaireActivity_handler', 'MQS_QuestionnaireActivity', 'MPR_QuestionnaireActivity_handler', 'handler', 'handler', 1, 120, 8),
('MQR_QuestionnaireActivity_issueNumber', 'MQS_QuestionnaireActivity', 'MPR_QuestionnaireActivity_issueNumber', 'issueNumber', 'issueNumber', 1, 120, 9),
('MQR_QuestionnaireActivity_recorverNumber', 'MQS_QuestionnaireActivity', 'MPR_QuestionnaireActivity_recorverNumber', 'recorverNumber', 'recorverNumber', 1, 120, 10),
('MQR_QuestionnaireActivity_releaseDate', 'MQS_QuestionnaireActivity', 'MPR_QuestionnaireActivity_releaseDate', 'releaseDate', 'releaseDate', 1, 120, 11),
('MQR_QuestionnaireActivity_remark', 'MQS_QuestionnaireActivity', 'MPR_QuestionnaireActivity_remark', 'remark', 'remark', 1, 120, 12),
('MQR_QuestionnaireActivity_respondentType', 'MQS_QuestionnaireActivity', 'MPR_QuestionnaireActivity_respondentType', 'respondentType', 'respondentType', 1, 120, 13),
('MQR_QuestionnaireActivity_srcMActivityOid', 'MQS_QuestionnaireActivity', 'MPR_QuestionnaireActivity_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 14),
('MQR_QuestionnaireActivity_srcMClassOid', 'MQS_QuestionnaireActivity', 'MPR_QuestionnaireActivity_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 15),
('MQR_QuestionnaireActivity_srcVoucherID', 'MQS_QuestionnaireActivity', 'MPR_QuestionnaireActivity_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 16),
('MQR_QuestionnaireActivity_srcVoucherOid', 'MQS_QuestionnaireActivity', 'MPR_QuestionnaireActivity_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 17),
('MQR_QuestionnaireActivity_vocherSource', 'MQS_QuestionnaireActivity', 'MPR_QuestionnaireActivity_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 18),
('MQR_QuestionnaireActivity_closePeople', 'MQS_QuestionnaireActivity', 'MPR_QuestionnaireActivity_closePeople', 'closePeople', 'closePeople', 1, 120, 19),
('MQR_QuestionnaireActivity_contract', 'MQS_QuestionnaireActivity', 'MPR_QuestionnaireActivity_contract', 'contract', 'contract', 1, 120, 20),
('MQR_QuestionnaireActivity_status', 'MQS_QuestionnaireActivity', 'MPR_QuestionnaireActivity_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_QuestionnaireActivity_voucherID', 'MQS_QuestionnaireActivity', 'MPR_QuestionnaireActivity_voucherID', 'voucherID', 'voucherID', 8, 1, 1),
('MQC_QuestionnaireActivity_name', 'MQS_QuestionnaireActivity', 'MPR_QuestionnaireActivity_name', 'name', 'name', 8, 1, 2);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_QuestionnaireActivity', 'QuestionnaireActivity', 'QuestionnaireActivity', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_membermanager_surveyactivitymanager', 'MC_QuestionnaireActivity', 'MUM_QuestionnaireActivity', 'MQS_QuestionnaireActivity');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_QuestionnaireActivity_create', 1, 0, 1, 1, 'MAC_create', 'MUM_QuestionnaireActivity'),
('MAA_QuestionnaireActivity_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_QuestionnaireActivity'),
('MAA_QuestionnaireActivity_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_QuestionnaireActivity'),
('MAA_QuestionnaireActivity_find', 4, 0, 1, 1, 'MAC_find', 'MUM_QuestionnaireActivity'),
('MAA_QuestionnaireActivity_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_QuestionnaireActivity'),
('MAA_QuestionnaireActivity_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_QuestionnaireActivity'),
('MAA_QuestionnaireActivity_save', 7, 0, 1, 2, 'MAC_save', 'MUM_QuestionnaireActivity'),
('MAA_QuestionnaireActivity_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_QuestionnaireActivity'),
('MAA_QuestionnaireActivity_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_QuestionnaireActivity'),
('MAA_QuestionnaireActivity_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_QuestionnaireActivity'),
('MAA_QuestionnaireActivity_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_QuestionnaireActivity');

-- QuestionnaireEditor (org.evlaren.membermanager.surveyactivitymanager.main.QuestionnaireEditorMain, PHdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_QuestionnaireEditor', 'QuestionnaireEditor', 'QuestionnaireEditor', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_QuestionnaireEditor', 'QuestionnaireEditor_default', 'QuestionnaireEditor默认方案', 1, 1, 1, 'MC_QuestionnaireEditor');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_QuestionnaireEditor_voucherID', 'MQS_QuestionnaireEditor', 'MPR_QuestionnaireEditor_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_QuestionnaireEditor_name', 'MQS_QuestionnaireEditor', 'MPR_QuestionnaireEditor_name', 'name', 'name', 1, 120, 2),
('MQR_QuestionnaireEditor_voucherDate', 'MQS_QuestionnaireEditor', 'MPR_QuestionnaireEditor_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 3),
('MQR_QuestionnaireEditor_handler', 'MQS_QuestionnaireEditor', 'MPR_QuestionnaireEditor_handler', 'handler', 'handler', 1, 120, 4),
('MQR_QuestionnaireEditor_issueNum', 'MQS_QuestionnaireEditor', 'MPR_QuestionnaireEditor_issueNum', 'issueNum', 'issueNum', 1, 120, 5),
('MQR_QuestionnaireEditor_partRate', 'MQS_QuestionnaireEditor', 'MPR_QuestionnaireEditor_partRate', 'partRate', 'partRate', 1, 120, 6),
('MQR_QuestionnaireEditor_recyclNum', 'MQS_QuestionnaireEditor', 'MPR_QuestionnaireEditor_recyclNum', 'recyclNum', 'recyclNum', 1, 120, 7),
('MQR_QuestionnaireEditor_remark', 'MQS_QuestionnaireEditor', 'MPR_QuestionnaireEditor_remark', 'remark', 'remark', 1, 120, 8),
('MQR_QuestionnaireEditor_srcMActivityOid', 'MQS_QuestionnaireEditor', 'MPR_QuestionnaireEditor_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 9),
('MQR_QuestionnaireEditor_srcMClassOid', 'MQS_QuestionnaireEditor', 'MPR_QuestionnaireEditor_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 10),
('MQR_QuestionnaireEditor_srcVoucherID', 'MQS_QuestionnaireEditor', 'MPR_QuestionnaireEditor_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 11),
('MQR_QuestionnaireEditor_srcVoucherOid', 'MQS_QuestionnaireEditor', 'MPR_QuestionnaireEditor_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 12),
('MQR_QuestionnaireEditor_vocherSource', 'MQS_QuestionnaireEditor', 'MPR_QuestionnaireEditor_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 13),
('MQR_QuestionnaireEditor_department', 'MQS_QuestionnaireEditor', 'MPR_QuestionnaireEditor_department', 'department', 'department', 1, 120, 14),
('MQR_QuestionnaireEditor_gestor', 'MQS_QuestionnaireEditor', 'MPR_QuestionnaireEditor_gestor', 'gestor', 'gestor', 1, 120, 15),
('MQR_QuestionnaireEditor_project', 'MQS_QuestionnaireEditor', 'MPR_QuestionnaireEditor_project', 'project', 'project', 1, 120, 16),
('MQR_QuestionnaireEditor_questionnaire', 'MQS_QuestionnaireEditor', 'MPR_QuestionnaireEditor_questionnaire', 'questionnaire', 'questionnaire', 1, 120, 17),
('MQR_QuestionnaireEditor_responsePerson', 'MQS_QuestionnaireEditor', 'MPR_QuestionnaireEditor_responsePerson', 'responsePerson', 'responsePerson', 1, 120, 18),
('MQR_QuestionnaireEditor_creator', 'MQS_QuestionnaireEditor', 'MPR_QuestionnaireEditor_creator', 'creator', 'creator', 1, 120, 19),
('MQR_QuestionnaireEditor_company', 'MQS_QuestionnaireEditor', 'MPR_QuestionnaireEditor_company', 'company', 'company', 1, 120, 20),
('MQR_QuestionnaireEditor_status', 'MQS_QuestionnaireEditor', 'MPR_QuestionnaireEditor_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_QuestionnaireEditor_voucherID', 'MQS_QuestionnaireEditor', 'MPR_QuestionnaireEditor_voucherID', 'voucherID', 'voucherID', 8, 1, 1),
('MQC_QuestionnaireEditor_name', 'MQS_QuestionnaireEditor', 'MPR_QuestionnaireEditor_name', 'name', 'name', 8, 1, 2);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_QuestionnaireEditor', 'QuestionnaireEditor', 'QuestionnaireEditor', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_membermanager_surveyactivitymanager', 'MC_QuestionnaireEditor', 'MUM_QuestionnaireEditor', 'MQS_QuestionnaireEditor');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_QuestionnaireEditor_create', 1, 0, 1, 1, 'MAC_create', 'MUM_QuestionnaireEditor'),
('MAA_QuestionnaireEditor_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_QuestionnaireEditor'),
('MAA_QuestionnaireEditor_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_QuestionnaireEditor'),
('MAA_QuestionnaireEditor_find', 4, 0, 1, 1, 'MAC_find', 'MUM_QuestionnaireEditor'),
('MAA_QuestionnaireEditor_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_QuestionnaireEditor'),
('MAA_QuestionnaireEditor_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_QuestionnaireEditor'),
('MAA_QuestionnaireEditor_save', 7, 0, 1, 2, 'MAC_save', 'MUM_QuestionnaireEditor'),
('MAA_QuestionnaireEditor_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_QuestionnaireEditor'),
('MAA_QuestionnaireEditor_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_QuestionnaireEditor'),
('MAA_QuestionnaireEditor_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_QuestionnaireEditor'),
('MAA_QuestionnaireEditor_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_QuestionnaireEditor');

-- Questionnaire (org.evlaren.membermanager.surveyactivitymanager.main.QuestionnaireMain, HdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_Questionnaire', 'Questionnaire', 'Questionnaire', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_Questionnaire', 'Questionnaire_default', 'Questionnaire默认方案', 1, 1, 1, 'MC_Questionnaire');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_Questionnaire_voucherID', 'MQS_Questionnaire', 'MPR_Questionnaire_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_Questionnaire_name', 'MQS_Questionnaire', 'MPR_Questionnaire_name', 'name', 'name', 1, 120, 2),
('MQR_Questionnaire_voucherDate', 'MQS_Questionnaire', 'MPR_Questionnaire_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 3),
('MQR_Questionnaire_handler', 'MQS_Questionnaire', 'MPR_Questionnaire_handler', 'handler', 'handler', 1, 120, 4),
('MQR_Questionnaire_remark', 'MQS_Questionnaire', 'MPR_Questionnaire_remark', 'remark', 'remark', 1, 120, 5),
('MQR_Questionnaire_srcMActivityOid', 'MQS_Questionnaire', 'MPR_Questionnaire_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 6),
('MQR_Questionnaire_srcMClassOid', 'MQS_Questionnaire', 'MPR_Questionnaire_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 7),
('MQR_Questionnaire_srcVoucherID', 'MQS_Questionnaire', 'MPR_Questionnaire_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 8),
('MQR_Questionnaire_srcVoucherOid', 'MQS_Questionnaire', 'MPR_Questionnaire_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 9),
('MQR_Questionnaire_vocherSource', 'MQS_Questionnaire', 'MPR_Questionnaire_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 10),
('MQR_Questionnaire_gestor', 'MQS_Questionnaire', 'MPR_Questionnaire_gestor', 'gestor', 'gestor', 1, 120, 11),
('MQR_Questionnaire_questionnairType', 'MQS_Questionnaire', 'MPR_Questionnaire_questionnairType', 'questionnairType', 'questionnairType', 1, 120, 12),
('MQR_Questionnaire_creator', 'MQS_Questionnaire', 'MPR_Questionnaire_creator', 'creator', 'creator', 1, 120, 13),
('MQR_Questionnaire_company', 'MQS_Questionnaire', 'MPR_Questionnaire_company', 'company', 'company', 1, 120, 14),
('MQR_Questionnaire_status', 'MQS_Questionnaire', 'MPR_Questionnaire_status', 'status', 'status', 1, 120, 15);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_Questionnaire_voucherID', 'MQS_Questionnaire', 'MPR_Questionnaire_voucherID', 'voucherID', 'voucherID', 8, 1, 1),
('MQC_Questionnaire_name', 'MQS_Questionnaire', 'MPR_Questionnaire_name', 'name', 'name', 8, 1, 2);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_Questionnaire', 'Questionnaire', 'Questionnaire', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_membermanager_surveyactivitymanager', 'MC_Questionnaire', 'MUM_Questionnaire', 'MQS_Questionnaire');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_Questionnaire_create', 1, 0, 1, 1, 'MAC_create', 'MUM_Questionnaire'),
('MAA_Questionnaire_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_Questionnaire'),
('MAA_Questionnaire_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_Questionnaire'),
('MAA_Questionnaire_find', 4, 0, 1, 1, 'MAC_find', 'MUM_Questionnaire'),
('MAA_Questionnaire_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_Questionnaire'),
('MAA_Questionnaire_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_Questionnaire'),
('MAA_Questionnaire_save', 7, 0, 1, 2, 'MAC_save', 'MUM_Questionnaire'),
('MAA_Questionnaire_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_Questionnaire'),
('MAA_Questionnaire_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_Questionnaire'),
('MAA_Questionnaire_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_Questionnaire'),
('MAA_Questionnaire_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_Questionnaire');

-- QuestionnaireResult (org.evlaren.membermanager.surveyactivitymanager.main.QuestionnaireResultMain, PHdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_QuestionnaireResult', 'QuestionnaireResult', 'QuestionnaireResult', 0);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_QuestionnaireResult', 'QuestionnaireResult', 'QuestionnaireResult', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_membermanager_surveyactivitymanager', 'MC_QuestionnaireResult', 'MUM_QuestionnaireResult', 'MQS_QuestionnaireResult');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_QuestionnaireResult_create', 1, 0, 1, 1, 'MAC_create', 'MUM_QuestionnaireResult'),
('MAA_QuestionnaireResult_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_QuestionnaireResult'),
('MAA_QuestionnaireResult_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_QuestionnaireResult'),
('MAA_QuestionnaireResult_find', 4, 0, 1, 1, 'MAC_find', 'MUM_QuestionnaireResult'),
('MAA_QuestionnaireResult_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_QuestionnaireResult'),
('MAA_QuestionnaireResult_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_QuestionnaireResult'),
('MAA_QuestionnaireResult_save', 7, 0, 1, 2, 'MAC_save', 'MUM_QuestionnaireResult'),
('MAA_QuestionnaireResult_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_QuestionnaireResult'),
('MAA_QuestionnaireResult_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_QuestionnaireResult'),
('MAA_QuestionnaireResult_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_QuestionnaireResult'),
('MAA_QuestionnaireResult_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_QuestionnaireResult');

-- menu of the module: one leaf per screen (reports through activity VirtualMain)
INSERT INTO TMMENU (FOID, FCODE, FNAME, FSTRUID, FLEAF, FVISIBLE, FORDER, FMENUTYPECON, FTARGET, FSHOWPICONLY, FAUTHORIABLE, FSTATUS, FCOMPANYOID, FPARENT, FMACTIVITY, FURL) VALUES
('MENU_023_membermanager', '023_membermanager', '会员管理', '00010021', 0, 1, 21, 1, 0, 0, 0, 3, '_DefaultCompanyOId', 'MENU_ROOT', NULL, NULL),
('MENU_MemberActivityFeedBack', 'MemberActivityFeedBack', 'MemberActivityFeedBack', '000100210001', 1, 1, 1, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_023_membermanager', 'MA_MemberActivityFeedBack', NULL),
('MENU_MemberActivity', 'MemberActivity', 'MemberActivity', '000100210002', 1, 1, 2, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_023_membermanager', 'MA_MemberActivity', NULL),
('MENU_IntegralRewardType', 'IntegralRewardType', 'IntegralRewardType', '000100210003', 1, 1, 3, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_023_membermanager', 'MA_IntegralRewardType', NULL),
('MENU_IntegralUseType', 'IntegralUseType', 'IntegralUseType', '000100210004', 1, 1, 4, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_023_membermanager', 'MA_IntegralUseType', NULL),
('MENU_MemberExitReason', 'MemberExitReason', 'MemberExitReason', '000100210005', 1, 1, 5, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_023_membermanager', 'MA_MemberExitReason', NULL),
('MENU_MemberGift', 'MemberGift', 'MemberGift', '000100210006', 1, 1, 6, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_023_membermanager', 'MA_MemberGift', NULL),
('MENU_MemberLevel', 'MemberLevel', 'MemberLevel', '000100210007', 1, 1, 7, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_023_membermanager', 'MA_MemberLevel', NULL),
('MENU_MemberManageParam', 'MemberManageParam', 'MemberManageParam', '000100210008', 1, 1, 8, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_023_membermanager', 'MA_MemberManageParam', NULL),
('MENU_MemberPointCleanReason', 'MemberPointCleanReason', 'MemberPointCleanReason', '000100210009', 1, 1, 9, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_023_membermanager', 'MA_MemberPointCleanReason', NULL),
('MENU_QuestionnaireType', 'QuestionnaireType', 'QuestionnaireType', '000100210010', 1, 1, 10, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_023_membermanager', 'MA_QuestionnaireType', NULL),
('MENU_MemberPointClean', 'MemberPointClean', 'MemberPointClean', '000100210011', 1, 1, 11, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_023_membermanager', 'MA_MemberPointClean', NULL),
('MENU_MemberPointsAward', 'MemberPointsAward', 'MemberPointsAward', '000100210012', 1, 1, 12, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_023_membermanager', 'MA_MemberPointsAward', NULL),
('MENU_MemberPointsUse', 'MemberPointsUse', 'MemberPointsUse', '000100210013', 1, 1, 13, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_023_membermanager', 'MA_MemberPointsUse', NULL),
('MENU_MemberChange', 'MemberChange', 'MemberChange', '000100210014', 1, 1, 14, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_023_membermanager', 'MA_MemberChange', NULL),
('MENU_Membership', 'Membership', 'Membership', '000100210015', 1, 1, 15, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_023_membermanager', 'MA_Membership', NULL),
('MENU_MemberBirthDayReport', 'MemberBirthDayReport', 'MemberBirthDayReport', '000100210016', 1, 1, 16, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_023_membermanager', 'MA_VirtualMain', NULL),
('MENU_MemberDataReport', 'MemberDataReport', 'MemberDataReport', '000100210017', 1, 1, 17, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_023_membermanager', 'MA_VirtualMain', NULL),
('MENU_MemberExitReport', 'MemberExitReport', 'MemberExitReport', '000100210018', 1, 1, 18, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_023_membermanager', 'MA_VirtualMain', NULL),
('MENU_MemberGiftReport', 'MemberGiftReport', 'MemberGiftReport', '000100210019', 1, 1, 19, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_023_membermanager', 'MA_VirtualMain', NULL),
('MENU_MemberNaireReport', 'MemberNaireReport', 'MemberNaireReport', '000100210020', 1, 1, 20, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_023_membermanager', 'MA_VirtualMain', NULL),
('MENU_MemberReport', 'MemberReport', 'MemberReport', '000100210021', 1, 1, 21, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_023_membermanager', 'MA_VirtualMain', NULL),
('MENU_InitQuestionnaire', 'InitQuestionnaire', 'QuestionnaireResult', '000100210022', 1, 1, 22, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_023_membermanager', 'MA_InitQuestionnaire', NULL),
('MENU_QuestionnaireActivity', 'QuestionnaireActivity', 'QuestionnaireActivity', '000100210023', 1, 1, 23, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_023_membermanager', 'MA_QuestionnaireActivity', NULL),
('MENU_QuestionnaireEditor', 'QuestionnaireEditor', 'QuestionnaireEditor', '000100210024', 1, 1, 24, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_023_membermanager', 'MA_QuestionnaireEditor', NULL),
('MENU_Questionnaire', 'Questionnaire', 'Questionnaire', '000100210025', 1, 1, 25, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_023_membermanager', 'MA_Questionnaire', NULL),
('MENU_QuestionnaireResult', 'QuestionnaireResult', 'QuestionnaireResult', '000100210026', 1, 1, 26, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_023_membermanager', 'MA_QuestionnaireResult', NULL);

-- the operations the screens' own code handles by their code (execAction, getExecActionResult, the screen's interface), offered as buttons
MERGE INTO TMACTION (FOID, FCODE, FNAME, FENGLISHNAME, FISASYNCHRONISM, SHOWPICONLY, FMBUSINESSSERVICE) KEY (FOID) VALUES
('MAC_importSrc', 'importSrc', 'importSrc', 'importSrc', 0, 0, NULL),
('MAC_closeActivity', 'closeActivity', 'closeActivity', 'closeActivity', 0, 0, NULL);
MERGE INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) KEY (FOID) VALUES
('MAA_Questionnaire_importSrc', 12, 0, 1, 1, 'MAC_importSrc', 'MUM_Questionnaire'),
('MAA_QuestionnaireActivity_closeActivity', 12, 0, 1, 1, 'MAC_closeActivity', 'MUM_QuestionnaireActivity');

-- the operations of the part's screens that the block above leaves out, each with its control (the code's own model): field
-- events (MUIEvent of the value-changed kind on an item of an event-carrier UI of the screen); form buttons (initialQuestionList,
-- which puts the questionnaires to answer on the voucher edited; Questionnaire's refreshDetail; MemberManageParam's changeCompany,
-- whose company the generic form shows read-only).
MERGE INTO TMACTION (FOID, FCODE, FNAME, FENGLISHNAME, FISASYNCHRONISM, SHOWPICONLY, FMBUSINESSSERVICE) KEY (FOID) VALUES
('MAC_initialQuestionList', 'initialQuestionList', 'initialQuestionList', 'initialQuestionList', 0, 0, NULL),
('MAC_refreshDetail', 'refreshDetail', '刷新', 'refreshDetail', 0, 0, NULL),
('MAC_changeCompany', 'changeCompany', 'changeCompany', 'changeCompany', 0, 0, NULL);
MERGE INTO TMUI (FOID, FCODE, FNAME, FMUITYPECON, FISMAINUI, FMCLASS, FMUIMAIN) KEY (FOID) VALUES
('MUI_MemberActivity_events', 'MemberActivity_events', 'events', 1, 0, NULL, 'MUM_MemberActivity'),
('MUI_MemberActivityFeedBack_events', 'MemberActivityFeedBack_events', 'events', 1, 0, NULL, 'MUM_MemberActivityFeedBack'),
('MUI_MemberPointsAward_events', 'MemberPointsAward_events', 'events', 1, 0, NULL, 'MUM_MemberPointsAward'),
('MUI_MemberPointsUse_events', 'MemberPointsUse_events', 'events', 1, 0, NULL, 'MUM_MemberPointsUse'),
('MUI_Membership_events', 'Membership_events', 'events', 1, 0, NULL, 'MUM_Membership'),
('MUI_QuestionnaireEditor_events', 'QuestionnaireEditor_events', 'events', 1, 0, NULL, 'MUM_QuestionnaireEditor'),
('MUI_QuestionnaireResult_events', 'QuestionnaireResult_events', 'events', 1, 0, NULL, 'MUM_QuestionnaireResult');
MERGE INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FMUICOMPONENTTYPECON, FREADONLY, FDISABLED, FMUI, FMPROPERTY) KEY (FOID) VALUES
('MUII_MemberActivity_organizer', 'organizer', 1, 'organizer', 'oprValueObject.organizer', 7, 0, 0, 'MUI_MemberActivity_events', 'MPR_MemberActivity_organizer'),
('MUII_MemberActivity_contract', 'contract', 1, 'contract', 'oprValueObject.contract', 7, 0, 0, 'MUI_MemberActivity_events', 'MPR_MemberActivity_contract'),
('MUII_MemberActivityFeedBack_activity', 'memberActivity', 1, 'memberActivity', 'oprValueObject.memberActivity', 7, 0, 0, 'MUI_MemberActivityFeedBack_events', 'MPR_MemberActivityFeedBack_memberActivity'),
('MUII_MemberActivityFeedBack_contract', 'contract', 1, 'contract', 'oprValueObject.contract', 7, 0, 0, 'MUI_MemberActivityFeedBack_events', 'MPR_MemberActivityFeedBack_contract'),
('MUII_MemberPointsAward_membership', 'membership', 1, 'membership', 'oprValueObject.membership', 7, 0, 0, 'MUI_MemberPointsAward_events', 'MPR_MemberPointsAward_membership'),
('MUII_MemberPointsUse_menbership', 'menbership', 1, 'menbership', 'oprValueObject.menbership', 7, 0, 0, 'MUI_MemberPointsUse_events', 'MPR_MemberPointsUse_menbership'),
('MUII_Membership_customer', 'customer', 1, 'customer', 'oprValueObject.customer', 7, 0, 0, 'MUI_Membership_events', 'MPR_Membership_customer'),
('MUII_QuestionnaireEditor_questionnaire', 'questionnaire', 1, 'questionnaire', 'oprValueObject.questionnaire', 7, 0, 0, 'MUI_QuestionnaireEditor_events', 'MPR_QuestionnaireEditor_questionnaire'),
('MUII_QuestionnaireResult_activity', 'questionnaireActivity', 1, 'questionnaireActivity', 'oprValueObject.questionnaireActivity', 7, 0, 0, 'MUI_QuestionnaireResult_events', 'MPR_QuestionnaireResult_questionnaireActivity');
MERGE INTO TMUIEVENT (FOID, FCODE, FNAME, FMUIEVENTTYPECON) KEY (FOID) VALUES
('MUE_MemberActivity_getDep', 'getDep', 'getDep', 1),
('MUE_MemberActivity_getUnit', 'getUnit', 'getUnit', 1),
('MUE_MemberActivityFeedBack_getActivity', 'getActivity', 'getActivity', 1),
('MUE_MemberActivityFeedBack_getUnit', 'getUnit', 'getUnit', 1),
('MUE_MemberPointsAward_getShip', 'getShip', 'getShip', 1),
('MUE_MemberPointsUse_getShip', 'getShip', 'getShip', 1),
('MUE_Membership_getCustomerInfor', 'getCustomerInfor', 'getCustomerInfor', 1),
('MUE_QuestionnaireEditor_questionnaire', 'changeQuestionnaire', 'changeQuestionnaire', 1),
('MUE_QuestionnaireResult_activity', 'loadQuestionnaire', 'loadQuestionnaire', 1);
MERGE INTO TMUIITEMEVENTREL (FOID, FUIITEMOID, FUIEVENTOID) KEY (FOID) VALUES
('MUER_MemberActivity_getDep_organizer', 'MUII_MemberActivity_organizer', 'MUE_MemberActivity_getDep'),
('MUER_MemberActivity_getUnit_contract', 'MUII_MemberActivity_contract', 'MUE_MemberActivity_getUnit'),
('MUER_MemberActivityFeedBack_getActivity_memberActivity', 'MUII_MemberActivityFeedBack_activity', 'MUE_MemberActivityFeedBack_getActivity'),
('MUER_MemberActivityFeedBack_getUnit_contract', 'MUII_MemberActivityFeedBack_contract', 'MUE_MemberActivityFeedBack_getUnit'),
('MUER_MemberPointsAward_getShip_membership', 'MUII_MemberPointsAward_membership', 'MUE_MemberPointsAward_getShip'),
('MUER_MemberPointsUse_getShip_menbership', 'MUII_MemberPointsUse_menbership', 'MUE_MemberPointsUse_getShip'),
('MUER_Membership_getCustomerInfor_customer', 'MUII_Membership_customer', 'MUE_Membership_getCustomerInfor'),
('MUER_QuestionnaireEditor_changeQuestionnaire_questionnaire', 'MUII_QuestionnaireEditor_questionnaire', 'MUE_QuestionnaireEditor_questionnaire'),
('MUER_QuestionnaireResult_loadQuestionnaire_questionnaireActivity', 'MUII_QuestionnaireResult_activity', 'MUE_QuestionnaireResult_activity');
MERGE INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN, FMUI) KEY (FOID) VALUES
('MAA_InitQuestionnaire_initialQuestionList', 30, 0, 1, 2, 'MAC_initialQuestionList', 'MUM_InitQuestionnaire', NULL),
('MAA_Membership_initialQuestionList', 30, 0, 1, 2, 'MAC_initialQuestionList', 'MUM_Membership', NULL),
('MAA_Questionnaire_refreshDetail', 30, 0, 1, 2, 'MAC_refreshDetail', 'MUM_Questionnaire', NULL),
('MAA_MemberManageParam_changeCompany', 30, 0, 1, 2, 'MAC_changeCompany', 'MUM_MemberManageParam', NULL);
