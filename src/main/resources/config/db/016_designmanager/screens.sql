-- Screens of 016_designmanager: UI mains (TMUIMain, code = xwork action), activities (TMActivity, code = action),
-- their actions (TMActivityAction -> global TMAction), default query schemes of the screens' classes
-- (TMQueryScheme/Result/Condition) and the module menu (TMMENU). See README "Metadata rows".

-- DesignChangeGrade (org.evlaren.designmanager.designbasedata.main.DesignChangeGradeMain, GeneralBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_DesignChangeGrade', 'DesignChangeGrade', 'DesignChangeGrade', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_DesignChangeGrade', 'DesignChangeGrade_default', 'DesignChangeGrade默认方案', 1, 1, 1, 'MC_DesignChangeGrade');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_DesignChangeGrade_code', 'MQS_DesignChangeGrade', 'MPR_DesignChangeGrade_code', 'code', 'code', 1, 120, 1),
('MQR_DesignChangeGrade_name', 'MQS_DesignChangeGrade', 'MPR_DesignChangeGrade_name', 'name', 'name', 1, 120, 2),
('MQR_DesignChangeGrade_remark', 'MQS_DesignChangeGrade', 'MPR_DesignChangeGrade_remark', 'remark', 'remark', 1, 120, 3),
('MQR_DesignChangeGrade_creator', 'MQS_DesignChangeGrade', 'MPR_DesignChangeGrade_creator', 'creator', 'creator', 1, 120, 4),
('MQR_DesignChangeGrade_company', 'MQS_DesignChangeGrade', 'MPR_DesignChangeGrade_company', 'company', 'company', 1, 120, 5),
('MQR_DesignChangeGrade_status', 'MQS_DesignChangeGrade', 'MPR_DesignChangeGrade_status', 'status', 'status', 1, 120, 6);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_DesignChangeGrade_code', 'MQS_DesignChangeGrade', 'MPR_DesignChangeGrade_code', 'code', 'code', 8, 1, 1),
('MQC_DesignChangeGrade_name', 'MQS_DesignChangeGrade', 'MPR_DesignChangeGrade_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_DesignChangeGrade_code', 'MPR_DesignChangeGrade_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_DesignChangeGrade', 'DesignChangeGrade', 'DesignChangeGrade', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_designmanager_designbasedata', 'MC_DesignChangeGrade', 'MUM_DesignChangeGrade', 'MQS_DesignChangeGrade');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_DesignChangeGrade_create', 1, 0, 1, 1, 'MAC_create', 'MUM_DesignChangeGrade'),
('MAA_DesignChangeGrade_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_DesignChangeGrade'),
('MAA_DesignChangeGrade_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_DesignChangeGrade'),
('MAA_DesignChangeGrade_find', 4, 0, 1, 1, 'MAC_find', 'MUM_DesignChangeGrade'),
('MAA_DesignChangeGrade_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_DesignChangeGrade'),
('MAA_DesignChangeGrade_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_DesignChangeGrade'),
('MAA_DesignChangeGrade_save', 7, 0, 1, 2, 'MAC_save', 'MUM_DesignChangeGrade');

-- DesignParameterSet (org.evlaren.designmanager.designbasedata.main.DesignParameterSetMain, GeneralBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_DesignParameterSet', 'DesignParameterSet', 'DesignParameterSet', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_DesignParameterSet', 'DesignParameterSet_default', 'DesignParameterSet默认方案', 1, 1, 1, 'MC_DesignParameterSet');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_DesignParameterSet_code', 'MQS_DesignParameterSet', 'MPR_DesignParameterSet_code', 'code', 'code', 1, 120, 1),
('MQR_DesignParameterSet_name', 'MQS_DesignParameterSet', 'MPR_DesignParameterSet_name', 'name', 'name', 1, 120, 2),
('MQR_DesignParameterSet_designCheck', 'MQS_DesignParameterSet', 'MPR_DesignParameterSet_designCheck', 'designCheck', 'designCheck', 1, 120, 3),
('MQR_DesignParameterSet_designCostCheck', 'MQS_DesignParameterSet', 'MPR_DesignParameterSet_designCostCheck', 'designCostCheck', 'designCostCheck', 1, 120, 4),
('MQR_DesignParameterSet_remark', 'MQS_DesignParameterSet', 'MPR_DesignParameterSet_remark', 'remark', 'remark', 1, 120, 5),
('MQR_DesignParameterSet_project', 'MQS_DesignParameterSet', 'MPR_DesignParameterSet_project', 'project', 'project', 1, 120, 6),
('MQR_DesignParameterSet_creator', 'MQS_DesignParameterSet', 'MPR_DesignParameterSet_creator', 'creator', 'creator', 1, 120, 7),
('MQR_DesignParameterSet_company', 'MQS_DesignParameterSet', 'MPR_DesignParameterSet_company', 'company', 'company', 1, 120, 8),
('MQR_DesignParameterSet_status', 'MQS_DesignParameterSet', 'MPR_DesignParameterSet_status', 'status', 'status', 1, 120, 9);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_DesignParameterSet_code', 'MQS_DesignParameterSet', 'MPR_DesignParameterSet_code', 'code', 'code', 8, 1, 1),
('MQC_DesignParameterSet_name', 'MQS_DesignParameterSet', 'MPR_DesignParameterSet_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_DesignParameterSet_code', 'MPR_DesignParameterSet_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_DesignParameterSet', 'DesignParameterSet', 'DesignParameterSet', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_designmanager_designbasedata', 'MC_DesignParameterSet', 'MUM_DesignParameterSet', 'MQS_DesignParameterSet');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_DesignParameterSet_create', 1, 0, 1, 1, 'MAC_create', 'MUM_DesignParameterSet'),
('MAA_DesignParameterSet_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_DesignParameterSet'),
('MAA_DesignParameterSet_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_DesignParameterSet'),
('MAA_DesignParameterSet_find', 4, 0, 1, 1, 'MAC_find', 'MUM_DesignParameterSet'),
('MAA_DesignParameterSet_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_DesignParameterSet'),
('MAA_DesignParameterSet_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_DesignParameterSet'),
('MAA_DesignParameterSet_save', 7, 0, 1, 2, 'MAC_save', 'MUM_DesignParameterSet');

-- WriteToSaleGrade (org.evlaren.designmanager.designbasedata.main.WriteToSaleGradeMain, GeneralBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_WriteToSaleGrade', 'WriteToSaleGrade', 'WriteToSaleGrade', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_WriteToSaleGrade', 'WriteToSaleGrade_default', 'WriteToSaleGrade默认方案', 1, 1, 1, 'MC_WriteToSaleGrade');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_WriteToSaleGrade_code', 'MQS_WriteToSaleGrade', 'MPR_WriteToSaleGrade_code', 'code', 'code', 1, 120, 1),
('MQR_WriteToSaleGrade_name', 'MQS_WriteToSaleGrade', 'MPR_WriteToSaleGrade_name', 'name', 'name', 1, 120, 2),
('MQR_WriteToSaleGrade_remark', 'MQS_WriteToSaleGrade', 'MPR_WriteToSaleGrade_remark', 'remark', 'remark', 1, 120, 3),
('MQR_WriteToSaleGrade_creator', 'MQS_WriteToSaleGrade', 'MPR_WriteToSaleGrade_creator', 'creator', 'creator', 1, 120, 4),
('MQR_WriteToSaleGrade_company', 'MQS_WriteToSaleGrade', 'MPR_WriteToSaleGrade_company', 'company', 'company', 1, 120, 5),
('MQR_WriteToSaleGrade_status', 'MQS_WriteToSaleGrade', 'MPR_WriteToSaleGrade_status', 'status', 'status', 1, 120, 6);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_WriteToSaleGrade_code', 'MQS_WriteToSaleGrade', 'MPR_WriteToSaleGrade_code', 'code', 'code', 8, 1, 1),
('MQC_WriteToSaleGrade_name', 'MQS_WriteToSaleGrade', 'MPR_WriteToSaleGrade_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_WriteToSaleGrade_code', 'MPR_WriteToSaleGrade_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_WriteToSaleGrade', 'WriteToSaleGrade', 'WriteToSaleGrade', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_designmanager_designbasedata', 'MC_WriteToSaleGrade', 'MUM_WriteToSaleGrade', 'MQS_WriteToSaleGrade');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_WriteToSaleGrade_create', 1, 0, 1, 1, 'MAC_create', 'MUM_WriteToSaleGrade'),
('MAA_WriteToSaleGrade_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_WriteToSaleGrade'),
('MAA_WriteToSaleGrade_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_WriteToSaleGrade'),
('MAA_WriteToSaleGrade_find', 4, 0, 1, 1, 'MAC_find', 'MUM_WriteToSaleGrade'),
('MAA_WriteToSaleGrade_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_WriteToSaleGrade'),
('MAA_WriteToSaleGrade_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_WriteToSaleGrade'),
('MAA_WriteToSaleGrade_save', 7, 0, 1, 2, 'MAC_save', 'MUM_WriteToSaleGrade');

-- CostCheck (org.evlaren.designmanager.designchanging.main.CostCheckMain, PVoucherWithAttachmentMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_CostCheck', 'CostCheck', 'CostCheck', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_CostCheck', 'CostCheck_default', 'CostCheck默认方案', 1, 1, 1, 'MC_CostCheck');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_CostCheck_voucherID', 'MQS_CostCheck', 'MPR_CostCheck_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_CostCheck_voucherDate', 'MQS_CostCheck', 'MPR_CostCheck_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_CostCheck_changeMoney', 'MQS_CostCheck', 'MPR_CostCheck_changeMoney', 'changeMoney', 'changeMoney', 1, 120, 3),
('MQR_CostCheck_checkDate', 'MQS_CostCheck', 'MPR_CostCheck_checkDate', 'checkDate', 'checkDate', 1, 120, 4),
('MQR_CostCheck_costCheck', 'MQS_CostCheck', 'MPR_CostCheck_costCheck', 'costCheck', 'costCheck', 1, 120, 5),
('MQR_CostCheck_costRes', 'MQS_CostCheck', 'MPR_CostCheck_costRes', 'costRes', 'costRes', 1, 120, 6),
('MQR_CostCheck_designOid', 'MQS_CostCheck', 'MPR_CostCheck_designOid', 'designOid', 'designOid', 1, 120, 7),
('MQR_CostCheck_handler', 'MQS_CostCheck', 'MPR_CostCheck_handler', 'handler', 'handler', 1, 120, 8),
('MQR_CostCheck_remark', 'MQS_CostCheck', 'MPR_CostCheck_remark', 'remark', 'remark', 1, 120, 9),
('MQR_CostCheck_srcMActivityOid', 'MQS_CostCheck', 'MPR_CostCheck_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 10),
('MQR_CostCheck_srcMClassOid', 'MQS_CostCheck', 'MPR_CostCheck_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 11),
('MQR_CostCheck_srcVoucherID', 'MQS_CostCheck', 'MPR_CostCheck_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 12),
('MQR_CostCheck_srcVoucherOid', 'MQS_CostCheck', 'MPR_CostCheck_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 13),
('MQR_CostCheck_vocherSource', 'MQS_CostCheck', 'MPR_CostCheck_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 14),
('MQR_CostCheck_checkDept', 'MQS_CostCheck', 'MPR_CostCheck_checkDept', 'checkDept', 'checkDept', 1, 120, 15),
('MQR_CostCheck_checkName', 'MQS_CostCheck', 'MPR_CostCheck_checkName', 'checkName', 'checkName', 1, 120, 16),
('MQR_CostCheck_contractID', 'MQS_CostCheck', 'MPR_CostCheck_contractID', 'contractID', 'contractID', 1, 120, 17),
('MQR_CostCheck_designChangingApp', 'MQS_CostCheck', 'MPR_CostCheck_designChangingApp', 'designChangingApp', 'designChangingApp', 1, 120, 18),
('MQR_CostCheck_gestor', 'MQS_CostCheck', 'MPR_CostCheck_gestor', 'gestor', 'gestor', 1, 120, 19),
('MQR_CostCheck_project', 'MQS_CostCheck', 'MPR_CostCheck_project', 'project', 'project', 1, 120, 20),
('MQR_CostCheck_status', 'MQS_CostCheck', 'MPR_CostCheck_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_CostCheck_voucherID', 'MQS_CostCheck', 'MPR_CostCheck_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_CostCheck', 'CostCheck', 'CostCheck', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_designmanager_designchanging', 'MC_CostCheck', 'MUM_CostCheck', 'MQS_CostCheck');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_CostCheck_create', 1, 0, 1, 1, 'MAC_create', 'MUM_CostCheck'),
('MAA_CostCheck_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_CostCheck'),
('MAA_CostCheck_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_CostCheck'),
('MAA_CostCheck_find', 4, 0, 1, 1, 'MAC_find', 'MUM_CostCheck'),
('MAA_CostCheck_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_CostCheck'),
('MAA_CostCheck_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_CostCheck'),
('MAA_CostCheck_save', 7, 0, 1, 2, 'MAC_save', 'MUM_CostCheck'),
('MAA_CostCheck_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_CostCheck'),
('MAA_CostCheck_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_CostCheck'),
('MAA_CostCheck_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_CostCheck'),
('MAA_CostCheck_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_CostCheck');

-- DesignChange (org.evlaren.designmanager.designchanging.main.DesignChangeMain, SuperDesignChage)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_DesignChange', 'DesignChange', 'DesignChange', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_DesignChange', 'DesignChange_default', 'DesignChange默认方案', 1, 1, 1, 'MC_DesignChange');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_DesignChange_voucherID', 'MQS_DesignChange', 'MPR_DesignChange_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_DesignChange_name', 'MQS_DesignChange', 'MPR_DesignChange_name', 'name', 'name', 1, 120, 2),
('MQR_DesignChange_voucherDate', 'MQS_DesignChange', 'MPR_DesignChange_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 3),
('MQR_DesignChange_appDate', 'MQS_DesignChange', 'MPR_DesignChange_appDate', 'appDate', 'appDate', 1, 120, 4),
('MQR_DesignChange_appDept', 'MQS_DesignChange', 'MPR_DesignChange_appDept', 'appDept', 'appDept', 1, 120, 5),
('MQR_DesignChange_auditGrade', 'MQS_DesignChange', 'MPR_DesignChange_auditGrade', 'auditGrade', 'auditGrade', 1, 120, 6),
('MQR_DesignChange_changeByOwner', 'MQS_DesignChange', 'MPR_DesignChange_changeByOwner', 'changeByOwner', 'changeByOwner', 1, 120, 7),
('MQR_DesignChange_changeRemark', 'MQS_DesignChange', 'MPR_DesignChange_changeRemark', 'changeRemark', 'changeRemark', 1, 120, 8),
('MQR_DesignChange_checkCostCh', 'MQS_DesignChange', 'MPR_DesignChange_checkCostCh', 'checkCostCh', 'checkCostCh', 1, 120, 9),
('MQR_DesignChange_checkMoney', 'MQS_DesignChange', 'MPR_DesignChange_checkMoney', 'checkMoney', 'checkMoney', 1, 120, 10),
('MQR_DesignChange_checkResponsibility', 'MQS_DesignChange', 'MPR_DesignChange_checkResponsibility', 'checkResponsibility', 'checkResponsibility', 1, 120, 11),
('MQR_DesignChange_confirmChangeM', 'MQS_DesignChange', 'MPR_DesignChange_confirmChangeM', 'confirmChangeM', 'confirmChangeM', 1, 120, 12),
('MQR_DesignChange_confirmCostCh', 'MQS_DesignChange', 'MPR_DesignChange_confirmCostCh', 'confirmCostCh', 'confirmCostCh', 1, 120, 13),
('MQR_DesignChange_confirmResponsibility', 'MQS_DesignChange', 'MPR_DesignChange_confirmResponsibility', 'confirmResponsibility', 'confirmResponsibility', 1, 120, 14),
('MQR_DesignChange_costCheckD', 'MQS_DesignChange', 'MPR_DesignChange_costCheckD', 'costCheckD', 'costCheckD', 1, 120, 15),
('MQR_DesignChange_costCheckR', 'MQS_DesignChange', 'MPR_DesignChange_costCheckR', 'costCheckR', 'costCheckR', 1, 120, 16),
('MQR_DesignChange_costConfirmD', 'MQS_DesignChange', 'MPR_DesignChange_costConfirmD', 'costConfirmD', 'costConfirmD', 1, 120, 17),
('MQR_DesignChange_costConfirmR', 'MQS_DesignChange', 'MPR_DesignChange_costConfirmR', 'costConfirmR', 'costConfirmR', 1, 120, 18),
('MQR_DesignChange_dealDate', 'MQS_DesignChange', 'MPR_DesignChange_dealDate', 'dealDate', 'dealDate', 1, 120, 19),
('MQR_DesignChange_designAuitStatus', 'MQS_DesignChange', 'MPR_DesignChange_designAuitStatus', 'designAuitStatus', 'designAuitStatus', 1, 120, 20),
('MQR_DesignChange_status', 'MQS_DesignChange', 'MPR_DesignChange_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_DesignChange_voucherID', 'MQS_DesignChange', 'MPR_DesignChange_voucherID', 'voucherID', 'voucherID', 8, 1, 1),
('MQC_DesignChange_name', 'MQS_DesignChange', 'MPR_DesignChange_name', 'name', 'name', 8, 1, 2);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_DesignChange', 'DesignChange', 'DesignChange', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_designmanager_designchanging', 'MC_DesignChange', 'MUM_DesignChange', 'MQS_DesignChange');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_DesignChange_create', 1, 0, 1, 1, 'MAC_create', 'MUM_DesignChange'),
('MAA_DesignChange_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_DesignChange'),
('MAA_DesignChange_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_DesignChange'),
('MAA_DesignChange_find', 4, 0, 1, 1, 'MAC_find', 'MUM_DesignChange'),
('MAA_DesignChange_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_DesignChange'),
('MAA_DesignChange_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_DesignChange'),
('MAA_DesignChange_save', 7, 0, 1, 2, 'MAC_save', 'MUM_DesignChange'),
('MAA_DesignChange_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_DesignChange'),
('MAA_DesignChange_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_DesignChange'),
('MAA_DesignChange_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_DesignChange'),
('MAA_DesignChange_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_DesignChange');

-- DesignChangingApp (org.evlaren.designmanager.designchanging.main.DesignChangingAppMain, PVoucherWithAttachmentMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_DesignChangingApp', 'DesignChangingApp', '设计变更申请', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_DesignChangingApp', 'DesignChangingApp_default', 'DesignChangingApp默认方案', 1, 1, 1, 'MC_DesignChangingApp');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_DesignChangingApp_voucherID', 'MQS_DesignChangingApp', 'MPR_DesignChangingApp_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_DesignChangingApp_name', 'MQS_DesignChangingApp', 'MPR_DesignChangingApp_name', 'name', 'name', 1, 120, 2),
('MQR_DesignChangingApp_voucherDate', 'MQS_DesignChangingApp', 'MPR_DesignChangingApp_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 3),
('MQR_DesignChangingApp_appDate', 'MQS_DesignChangingApp', 'MPR_DesignChangingApp_appDate', 'appDate', 'appDate', 1, 120, 4),
('MQR_DesignChangingApp_changingRemark', 'MQS_DesignChangingApp', 'MPR_DesignChangingApp_changingRemark', 'changingRemark', 'changingRemark', 1, 120, 5),
('MQR_DesignChangingApp_completeDate', 'MQS_DesignChangingApp', 'MPR_DesignChangingApp_completeDate', 'completeDate', 'completeDate', 1, 120, 6),
('MQR_DesignChangingApp_confirmStatus', 'MQS_DesignChangingApp', 'MPR_DesignChangingApp_confirmStatus', 'confirmStatus', 'confirmStatus', 1, 120, 7),
('MQR_DesignChangingApp_dealDate', 'MQS_DesignChangingApp', 'MPR_DesignChangingApp_dealDate', 'dealDate', 'dealDate', 1, 120, 8),
('MQR_DesignChangingApp_handler', 'MQS_DesignChangingApp', 'MPR_DesignChangingApp_handler', 'handler', 'handler', 1, 120, 9),
('MQR_DesignChangingApp_orderDate', 'MQS_DesignChangingApp', 'MPR_DesignChangingApp_orderDate', 'orderDate', 'orderDate', 1, 120, 10),
('MQR_DesignChangingApp_outAppName', 'MQS_DesignChangingApp', 'MPR_DesignChangingApp_outAppName', 'outAppName', 'outAppName', 1, 120, 11),
('MQR_DesignChangingApp_remark', 'MQS_DesignChangingApp', 'MPR_DesignChangingApp_remark', 'remark', 'remark', 1, 120, 12),
('MQR_DesignChangingApp_srcMActivityOid', 'MQS_DesignChangingApp', 'MPR_DesignChangingApp_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 13),
('MQR_DesignChangingApp_srcMClassOid', 'MQS_DesignChangingApp', 'MPR_DesignChangingApp_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 14),
('MQR_DesignChangingApp_srcVoucherID', 'MQS_DesignChangingApp', 'MPR_DesignChangingApp_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 15),
('MQR_DesignChangingApp_srcVoucherOid', 'MQS_DesignChangingApp', 'MPR_DesignChangingApp_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 16),
('MQR_DesignChangingApp_target1', 'MQS_DesignChangingApp', 'MPR_DesignChangingApp_target1', 'target1', 'target1', 1, 120, 17),
('MQR_DesignChangingApp_target2', 'MQS_DesignChangingApp', 'MPR_DesignChangingApp_target2', 'target2', 'target2', 1, 120, 18),
('MQR_DesignChangingApp_vocherSource', 'MQS_DesignChangingApp', 'MPR_DesignChangingApp_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 19),
('MQR_DesignChangingApp_appDept', 'MQS_DesignChangingApp', 'MPR_DesignChangingApp_appDept', 'appDept', 'appDept', 1, 120, 20),
('MQR_DesignChangingApp_status', 'MQS_DesignChangingApp', 'MPR_DesignChangingApp_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_DesignChangingApp_voucherID', 'MQS_DesignChangingApp', 'MPR_DesignChangingApp_voucherID', 'voucherID', 'voucherID', 8, 1, 1),
('MQC_DesignChangingApp_name', 'MQS_DesignChangingApp', 'MPR_DesignChangingApp_name', 'name', 'name', 8, 1, 2);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_DesignChangingApp', 'DesignChangingApp', '设计变更申请', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_designmanager_designchanging', 'MC_DesignChangingApp', 'MUM_DesignChangingApp', 'MQS_DesignChangingApp');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_DesignChangingApp_create', 1, 0, 1, 1, 'MAC_create', 'MUM_DesignChangingApp'),
('MAA_DesignChangingApp_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_DesignChangingApp'),
('MAA_DesignChangingApp_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_DesignChangingApp'),
('MAA_DesignChangingApp_find', 4, 0, 1, 1, 'MAC_find', 'MUM_DesignChangingApp'),
('MAA_DesignChangingApp_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_DesignChangingApp'),
('MAA_DesignChangingApp_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_DesignChangingApp'),
('MAA_DesignChangingApp_save', 7, 0, 1, 2, 'MAC_save', 'MUM_DesignChangingApp'),
('MAA_DesignChangingApp_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_DesignChangingApp'),
('MAA_DesignChangingApp_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_DesignChangingApp'),
('MAA_DesignChangingApp_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_DesignChangingApp'),
('MAA_DesignChangingApp_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_DesignChangingApp');

-- DesignChangingNotify (org.evlaren.designmanager.designchanging.main.DesignChangingNotifyMain, PVoucherWithAttachmentMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_DesignChangingNotify', 'DesignChangingNotify', '设计变更通知', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_DesignChangingNotify', 'DesignChangingNotify_default', 'DesignChangingNotify默认方案', 1, 1, 1, 'MC_DesignChangingNotify');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_DesignChangingNotify_voucherID', 'MQS_DesignChangingNotify', 'MPR_DesignChangingNotify_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_DesignChangingNotify_voucherDate', 'MQS_DesignChangingNotify', 'MPR_DesignChangingNotify_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_DesignChangingNotify_attachmentsNum', 'MQS_DesignChangingNotify', 'MPR_DesignChangingNotify_attachmentsNum', 'attachmentsNum', 'attachmentsNum', 1, 120, 3),
('MQR_DesignChangingNotify_handler', 'MQS_DesignChangingNotify', 'MPR_DesignChangingNotify_handler', 'handler', 'handler', 1, 120, 4),
('MQR_DesignChangingNotify_notifyDate', 'MQS_DesignChangingNotify', 'MPR_DesignChangingNotify_notifyDate', 'notifyDate', 'notifyDate', 1, 120, 5),
('MQR_DesignChangingNotify_notifyRemark', 'MQS_DesignChangingNotify', 'MPR_DesignChangingNotify_notifyRemark', 'notifyRemark', 'notifyRemark', 1, 120, 6),
('MQR_DesignChangingNotify_originalPictureID', 'MQS_DesignChangingNotify', 'MPR_DesignChangingNotify_originalPictureID', 'originalPictureID', 'originalPictureID', 1, 120, 7),
('MQR_DesignChangingNotify_projectName', 'MQS_DesignChangingNotify', 'MPR_DesignChangingNotify_projectName', 'projectName', 'projectName', 1, 120, 8),
('MQR_DesignChangingNotify_remark', 'MQS_DesignChangingNotify', 'MPR_DesignChangingNotify_remark', 'remark', 'remark', 1, 120, 9),
('MQR_DesignChangingNotify_srcMActivityOid', 'MQS_DesignChangingNotify', 'MPR_DesignChangingNotify_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 10),
('MQR_DesignChangingNotify_srcMClassOid', 'MQS_DesignChangingNotify', 'MPR_DesignChangingNotify_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 11),
('MQR_DesignChangingNotify_srcVoucherID', 'MQS_DesignChangingNotify', 'MPR_DesignChangingNotify_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 12),
('MQR_DesignChangingNotify_srcVoucherOid', 'MQS_DesignChangingNotify', 'MPR_DesignChangingNotify_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 13),
('MQR_DesignChangingNotify_updatePictureID', 'MQS_DesignChangingNotify', 'MPR_DesignChangingNotify_updatePictureID', 'updatePictureID', 'updatePictureID', 1, 120, 14),
('MQR_DesignChangingNotify_vocherSource', 'MQS_DesignChangingNotify', 'MPR_DesignChangingNotify_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 15),
('MQR_DesignChangingNotify_changingID', 'MQS_DesignChangingNotify', 'MPR_DesignChangingNotify_changingID', 'changingID', 'changingID', 1, 120, 16),
('MQR_DesignChangingNotify_constructionUnit', 'MQS_DesignChangingNotify', 'MPR_DesignChangingNotify_constructionUnit', 'constructionUnit', 'constructionUnit', 1, 120, 17),
('MQR_DesignChangingNotify_contractID', 'MQS_DesignChangingNotify', 'MPR_DesignChangingNotify_contractID', 'contractID', 'contractID', 1, 120, 18),
('MQR_DesignChangingNotify_designUnit', 'MQS_DesignChangingNotify', 'MPR_DesignChangingNotify_designUnit', 'designUnit', 'designUnit', 1, 120, 19),
('MQR_DesignChangingNotify_developProcess', 'MQS_DesignChangingNotify', 'MPR_DesignChangingNotify_developProcess', 'developProcess', 'developProcess', 1, 120, 20),
('MQR_DesignChangingNotify_status', 'MQS_DesignChangingNotify', 'MPR_DesignChangingNotify_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_DesignChangingNotify_voucherID', 'MQS_DesignChangingNotify', 'MPR_DesignChangingNotify_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_DesignChangingNotify', 'DesignChangingNotify', '设计变更通知', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_designmanager_designchanging', 'MC_DesignChangingNotify', 'MUM_DesignChangingNotify', 'MQS_DesignChangingNotify');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_DesignChangingNotify_create', 1, 0, 1, 1, 'MAC_create', 'MUM_DesignChangingNotify'),
('MAA_DesignChangingNotify_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_DesignChangingNotify'),
('MAA_DesignChangingNotify_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_DesignChangingNotify'),
('MAA_DesignChangingNotify_find', 4, 0, 1, 1, 'MAC_find', 'MUM_DesignChangingNotify'),
('MAA_DesignChangingNotify_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_DesignChangingNotify'),
('MAA_DesignChangingNotify_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_DesignChangingNotify'),
('MAA_DesignChangingNotify_save', 7, 0, 1, 2, 'MAC_save', 'MUM_DesignChangingNotify'),
('MAA_DesignChangingNotify_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_DesignChangingNotify'),
('MAA_DesignChangingNotify_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_DesignChangingNotify'),
('MAA_DesignChangingNotify_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_DesignChangingNotify'),
('MAA_DesignChangingNotify_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_DesignChangingNotify');

-- DesignCheck (org.evlaren.designmanager.designchanging.main.DesignCheckMain, SuperDesignChage)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_DesignCheck', 'DesignCheck', '设计复核', 0);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_DesignCheck', 'DesignCheck', '设计复核', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_designmanager_designchanging', 'MC_DesignChange', 'MUM_DesignCheck', 'MQS_DesignChange');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_DesignCheck_create', 1, 0, 1, 1, 'MAC_create', 'MUM_DesignCheck'),
('MAA_DesignCheck_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_DesignCheck'),
('MAA_DesignCheck_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_DesignCheck'),
('MAA_DesignCheck_find', 4, 0, 1, 1, 'MAC_find', 'MUM_DesignCheck'),
('MAA_DesignCheck_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_DesignCheck'),
('MAA_DesignCheck_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_DesignCheck'),
('MAA_DesignCheck_save', 7, 0, 1, 2, 'MAC_save', 'MUM_DesignCheck'),
('MAA_DesignCheck_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_DesignCheck'),
('MAA_DesignCheck_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_DesignCheck'),
('MAA_DesignCheck_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_DesignCheck'),
('MAA_DesignCheck_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_DesignCheck');

-- DesignConfirm (org.evlaren.designmanager.designchanging.main.DesignConfirmMain, SuperDesignChage)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_DesignConfirm', 'DesignConfirm', '设计确认', 0);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_DesignConfirm', 'DesignConfirm', '设计确认', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_designmanager_designchanging', 'MC_DesignChange', 'MUM_DesignConfirm', 'MQS_DesignChange');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_DesignConfirm_create', 1, 0, 1, 1, 'MAC_create', 'MUM_DesignConfirm'),
('MAA_DesignConfirm_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_DesignConfirm'),
('MAA_DesignConfirm_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_DesignConfirm'),
('MAA_DesignConfirm_find', 4, 0, 1, 1, 'MAC_find', 'MUM_DesignConfirm'),
('MAA_DesignConfirm_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_DesignConfirm'),
('MAA_DesignConfirm_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_DesignConfirm'),
('MAA_DesignConfirm_save', 7, 0, 1, 2, 'MAC_save', 'MUM_DesignConfirm'),
('MAA_DesignConfirm_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_DesignConfirm'),
('MAA_DesignConfirm_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_DesignConfirm'),
('MAA_DesignConfirm_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_DesignConfirm'),
('MAA_DesignConfirm_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_DesignConfirm');

-- DesignCostCheck (org.evlaren.designmanager.designchanging.main.DesignCostCheckMain, SuperDesignChage)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_DesignCostCheck', 'DesignCostCheck', 'DesignChange', 0);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_DesignCostCheck', 'DesignCostCheck', 'DesignChange', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_designmanager_designchanging', 'MC_DesignChange', 'MUM_DesignCostCheck', 'MQS_DesignChange');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_DesignCostCheck_create', 1, 0, 1, 1, 'MAC_create', 'MUM_DesignCostCheck'),
('MAA_DesignCostCheck_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_DesignCostCheck'),
('MAA_DesignCostCheck_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_DesignCostCheck'),
('MAA_DesignCostCheck_find', 4, 0, 1, 1, 'MAC_find', 'MUM_DesignCostCheck'),
('MAA_DesignCostCheck_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_DesignCostCheck'),
('MAA_DesignCostCheck_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_DesignCostCheck'),
('MAA_DesignCostCheck_save', 7, 0, 1, 2, 'MAC_save', 'MUM_DesignCostCheck'),
('MAA_DesignCostCheck_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_DesignCostCheck'),
('MAA_DesignCostCheck_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_DesignCostCheck'),
('MAA_DesignCostCheck_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_DesignCostCheck'),
('MAA_DesignCostCheck_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_DesignCostCheck');

-- DesignCostConfirm (org.evlaren.designmanager.designchanging.main.DesignCostConfirmMain, SuperDesignChage)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_DesignCostConfirm', 'DesignCostConfirm', 'DesignChange', 0);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_DesignCostConfirm', 'DesignCostConfirm', 'DesignChange', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_designmanager_designchanging', 'MC_DesignChange', 'MUM_DesignCostConfirm', 'MQS_DesignChange');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_DesignCostConfirm_create', 1, 0, 1, 1, 'MAC_create', 'MUM_DesignCostConfirm'),
('MAA_DesignCostConfirm_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_DesignCostConfirm'),
('MAA_DesignCostConfirm_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_DesignCostConfirm'),
('MAA_DesignCostConfirm_find', 4, 0, 1, 1, 'MAC_find', 'MUM_DesignCostConfirm'),
('MAA_DesignCostConfirm_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_DesignCostConfirm'),
('MAA_DesignCostConfirm_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_DesignCostConfirm'),
('MAA_DesignCostConfirm_save', 7, 0, 1, 2, 'MAC_save', 'MUM_DesignCostConfirm'),
('MAA_DesignCostConfirm_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_DesignCostConfirm'),
('MAA_DesignCostConfirm_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_DesignCostConfirm'),
('MAA_DesignCostConfirm_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_DesignCostConfirm'),
('MAA_DesignCostConfirm_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_DesignCostConfirm');

-- ExtraCostCheck (org.evlaren.designmanager.designchanging.main.ExtraCostCheckMain, PVoucherWithAttachmentMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_ExtraCostCheck', 'ExtraCostCheck', 'CostCheck', 0);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_ExtraCostCheck', 'ExtraCostCheck', 'CostCheck', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_designmanager_designchanging', 'MC_CostCheck', 'MUM_ExtraCostCheck', 'MQS_CostCheck');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_ExtraCostCheck_create', 1, 0, 1, 1, 'MAC_create', 'MUM_ExtraCostCheck'),
('MAA_ExtraCostCheck_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_ExtraCostCheck'),
('MAA_ExtraCostCheck_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_ExtraCostCheck'),
('MAA_ExtraCostCheck_find', 4, 0, 1, 1, 'MAC_find', 'MUM_ExtraCostCheck'),
('MAA_ExtraCostCheck_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_ExtraCostCheck'),
('MAA_ExtraCostCheck_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_ExtraCostCheck'),
('MAA_ExtraCostCheck_save', 7, 0, 1, 2, 'MAC_save', 'MUM_ExtraCostCheck'),
('MAA_ExtraCostCheck_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_ExtraCostCheck'),
('MAA_ExtraCostCheck_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_ExtraCostCheck'),
('MAA_ExtraCostCheck_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_ExtraCostCheck'),
('MAA_ExtraCostCheck_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_ExtraCostCheck');

-- SuperCostAndDesign (org.evlaren.designmanager.designchanging.main.SuperCostAndDesignMain, PVoucherWithAttachmentMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_SuperCostAndDesign', 'SuperCostAndDesign', 'DesignChange', 0);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_SuperCostAndDesign', 'SuperCostAndDesign', 'DesignChange', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_designmanager_designchanging', 'MC_DesignChange', 'MUM_SuperCostAndDesign', 'MQS_DesignChange');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_SuperCostAndDesign_create', 1, 0, 1, 1, 'MAC_create', 'MUM_SuperCostAndDesign'),
('MAA_SuperCostAndDesign_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_SuperCostAndDesign'),
('MAA_SuperCostAndDesign_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_SuperCostAndDesign'),
('MAA_SuperCostAndDesign_find', 4, 0, 1, 1, 'MAC_find', 'MUM_SuperCostAndDesign'),
('MAA_SuperCostAndDesign_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_SuperCostAndDesign'),
('MAA_SuperCostAndDesign_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_SuperCostAndDesign'),
('MAA_SuperCostAndDesign_save', 7, 0, 1, 2, 'MAC_save', 'MUM_SuperCostAndDesign'),
('MAA_SuperCostAndDesign_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_SuperCostAndDesign'),
('MAA_SuperCostAndDesign_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_SuperCostAndDesign'),
('MAA_SuperCostAndDesign_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_SuperCostAndDesign'),
('MAA_SuperCostAndDesign_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_SuperCostAndDesign');

-- DrawingSheetCheck (org.evlaren.designmanager.drawingman.main.DrawingSheetCheckMain, PVoucherWithAttachmentMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_DrawingSheetCheck', 'DrawingSheetCheck', 'DrawingSheetCheck', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_DrawingSheetCheck', 'DrawingSheetCheck_default', 'DrawingSheetCheck默认方案', 1, 1, 1, 'MC_DrawingSheetCheck');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_DrawingSheetCheck_voucherID', 'MQS_DrawingSheetCheck', 'MPR_DrawingSheetCheck_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_DrawingSheetCheck_voucherDate', 'MQS_DrawingSheetCheck', 'MPR_DrawingSheetCheck_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_DrawingSheetCheck_checkDate', 'MQS_DrawingSheetCheck', 'MPR_DrawingSheetCheck_checkDate', 'checkDate', 'checkDate', 1, 120, 3),
('MQR_DrawingSheetCheck_checkName', 'MQS_DrawingSheetCheck', 'MPR_DrawingSheetCheck_checkName', 'checkName', 'checkName', 1, 120, 4),
('MQR_DrawingSheetCheck_dealDate', 'MQS_DrawingSheetCheck', 'MPR_DrawingSheetCheck_dealDate', 'dealDate', 'dealDate', 1, 120, 5),
('MQR_DrawingSheetCheck_handler', 'MQS_DrawingSheetCheck', 'MPR_DrawingSheetCheck_handler', 'handler', 'handler', 1, 120, 6),
('MQR_DrawingSheetCheck_meetingPlace', 'MQS_DrawingSheetCheck', 'MPR_DrawingSheetCheck_meetingPlace', 'meetingPlace', 'meetingPlace', 1, 120, 7),
('MQR_DrawingSheetCheck_outPerson', 'MQS_DrawingSheetCheck', 'MPR_DrawingSheetCheck_outPerson', 'outPerson', 'outPerson', 1, 120, 8),
('MQR_DrawingSheetCheck_remark', 'MQS_DrawingSheetCheck', 'MPR_DrawingSheetCheck_remark', 'remark', 'remark', 1, 120, 9),
('MQR_DrawingSheetCheck_sheetCheckRemark', 'MQS_DrawingSheetCheck', 'MPR_DrawingSheetCheck_sheetCheckRemark', 'sheetCheckRemark', 'sheetCheckRemark', 1, 120, 10),
('MQR_DrawingSheetCheck_srcMActivityOid', 'MQS_DrawingSheetCheck', 'MPR_DrawingSheetCheck_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 11),
('MQR_DrawingSheetCheck_srcMClassOid', 'MQS_DrawingSheetCheck', 'MPR_DrawingSheetCheck_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 12),
('MQR_DrawingSheetCheck_srcVoucherID', 'MQS_DrawingSheetCheck', 'MPR_DrawingSheetCheck_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 13),
('MQR_DrawingSheetCheck_srcVoucherOid', 'MQS_DrawingSheetCheck', 'MPR_DrawingSheetCheck_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 14),
('MQR_DrawingSheetCheck_vocherSource', 'MQS_DrawingSheetCheck', 'MPR_DrawingSheetCheck_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 15),
('MQR_DrawingSheetCheck_designUnit', 'MQS_DrawingSheetCheck', 'MPR_DrawingSheetCheck_designUnit', 'designUnit', 'designUnit', 1, 120, 16),
('MQR_DrawingSheetCheck_developProcess', 'MQS_DrawingSheetCheck', 'MPR_DrawingSheetCheck_developProcess', 'developProcess', 'developProcess', 1, 120, 17),
('MQR_DrawingSheetCheck_gestor', 'MQS_DrawingSheetCheck', 'MPR_DrawingSheetCheck_gestor', 'gestor', 'gestor', 1, 120, 18),
('MQR_DrawingSheetCheck_project', 'MQS_DrawingSheetCheck', 'MPR_DrawingSheetCheck_project', 'project', 'project', 1, 120, 19),
('MQR_DrawingSheetCheck_resDept', 'MQS_DrawingSheetCheck', 'MPR_DrawingSheetCheck_resDept', 'resDept', 'resDept', 1, 120, 20),
('MQR_DrawingSheetCheck_status', 'MQS_DrawingSheetCheck', 'MPR_DrawingSheetCheck_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_DrawingSheetCheck_voucherID', 'MQS_DrawingSheetCheck', 'MPR_DrawingSheetCheck_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_DrawingSheetCheck', 'DrawingSheetCheck', 'DrawingSheetCheck', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_designmanager_drawingman', 'MC_DrawingSheetCheck', 'MUM_DrawingSheetCheck', 'MQS_DrawingSheetCheck');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_DrawingSheetCheck_create', 1, 0, 1, 1, 'MAC_create', 'MUM_DrawingSheetCheck'),
('MAA_DrawingSheetCheck_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_DrawingSheetCheck'),
('MAA_DrawingSheetCheck_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_DrawingSheetCheck'),
('MAA_DrawingSheetCheck_find', 4, 0, 1, 1, 'MAC_find', 'MUM_DrawingSheetCheck'),
('MAA_DrawingSheetCheck_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_DrawingSheetCheck'),
('MAA_DrawingSheetCheck_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_DrawingSheetCheck'),
('MAA_DrawingSheetCheck_save', 7, 0, 1, 2, 'MAC_save', 'MUM_DrawingSheetCheck'),
('MAA_DrawingSheetCheck_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_DrawingSheetCheck'),
('MAA_DrawingSheetCheck_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_DrawingSheetCheck'),
('MAA_DrawingSheetCheck_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_DrawingSheetCheck'),
('MAA_DrawingSheetCheck_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_DrawingSheetCheck');

-- TechnicalDisclosure (org.evlaren.designmanager.drawingman.main.TechnicalDisclosureMain, PVoucherWithAttachmentMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_TechnicalDisclosure', 'TechnicalDisclosure', '技术交底', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_TechnicalDisclosure', 'TechnicalDisclosure_default', 'TechnicalDisclosure默认方案', 1, 1, 1, 'MC_TechnicalDisclosure');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_TechnicalDisclosure_voucherID', 'MQS_TechnicalDisclosure', 'MPR_TechnicalDisclosure_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_TechnicalDisclosure_name', 'MQS_TechnicalDisclosure', 'MPR_TechnicalDisclosure_name', 'name', 'name', 1, 120, 2),
('MQR_TechnicalDisclosure_voucherDate', 'MQS_TechnicalDisclosure', 'MPR_TechnicalDisclosure_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 3),
('MQR_TechnicalDisclosure_dealDate', 'MQS_TechnicalDisclosure', 'MPR_TechnicalDisclosure_dealDate', 'dealDate', 'dealDate', 1, 120, 4),
('MQR_TechnicalDisclosure_disclosureDate', 'MQS_TechnicalDisclosure', 'MPR_TechnicalDisclosure_disclosureDate', 'disclosureDate', 'disclosureDate', 1, 120, 5),
('MQR_TechnicalDisclosure_disclosureRemark', 'MQS_TechnicalDisclosure', 'MPR_TechnicalDisclosure_disclosureRemark', 'disclosureRemark', 'disclosureRemark', 1, 120, 6),
('MQR_TechnicalDisclosure_handler', 'MQS_TechnicalDisclosure', 'MPR_TechnicalDisclosure_handler', 'handler', 'handler', 1, 120, 7),
('MQR_TechnicalDisclosure_meetingPlace', 'MQS_TechnicalDisclosure', 'MPR_TechnicalDisclosure_meetingPlace', 'meetingPlace', 'meetingPlace', 1, 120, 8),
('MQR_TechnicalDisclosure_outPerson', 'MQS_TechnicalDisclosure', 'MPR_TechnicalDisclosure_outPerson', 'outPerson', 'outPerson', 1, 120, 9),
('MQR_TechnicalDisclosure_remark', 'MQS_TechnicalDisclosure', 'MPR_TechnicalDisclosure_remark', 'remark', 'remark', 1, 120, 10),
('MQR_TechnicalDisclosure_srcMActivityOid', 'MQS_TechnicalDisclosure', 'MPR_TechnicalDisclosure_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 11),
('MQR_TechnicalDisclosure_srcMClassOid', 'MQS_TechnicalDisclosure', 'MPR_TechnicalDisclosure_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 12),
('MQR_TechnicalDisclosure_srcVoucherID', 'MQS_TechnicalDisclosure', 'MPR_TechnicalDisclosure_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 13),
('MQR_TechnicalDisclosure_srcVoucherOid', 'MQS_TechnicalDisclosure', 'MPR_TechnicalDisclosure_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 14),
('MQR_TechnicalDisclosure_vocherSource', 'MQS_TechnicalDisclosure', 'MPR_TechnicalDisclosure_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 15),
('MQR_TechnicalDisclosure_contractID', 'MQS_TechnicalDisclosure', 'MPR_TechnicalDisclosure_contractID', 'contractID', 'contractID', 1, 120, 16),
('MQR_TechnicalDisclosure_designUnit', 'MQS_TechnicalDisclosure', 'MPR_TechnicalDisclosure_designUnit', 'designUnit', 'designUnit', 1, 120, 17),
('MQR_TechnicalDisclosure_developProcess', 'MQS_TechnicalDisclosure', 'MPR_TechnicalDisclosure_developProcess', 'developProcess', 'developProcess', 1, 120, 18),
('MQR_TechnicalDisclosure_gestor', 'MQS_TechnicalDisclosure', 'MPR_TechnicalDisclosure_gestor', 'gestor', 'gestor', 1, 120, 19),
('MQR_TechnicalDisclosure_project', 'MQS_TechnicalDisclosure', 'MPR_TechnicalDisclosure_project', 'project', 'project', 1, 120, 20),
('MQR_TechnicalDisclosure_status', 'MQS_TechnicalDisclosure', 'MPR_TechnicalDisclosure_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_TechnicalDisclosure_voucherID', 'MQS_TechnicalDisclosure', 'MPR_TechnicalDisclosure_voucherID', 'voucherID', 'voucherID', 8, 1, 1),
('MQC_TechnicalDisclosure_name', 'MQS_TechnicalDisclosure', 'MPR_TechnicalDisclosure_name', 'name', 'name', 8, 1, 2);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_TechnicalDisclosure', 'TechnicalDisclosure', '技术交底', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_designmanager_drawingman', 'MC_TechnicalDisclosure', 'MUM_TechnicalDisclosure', 'MQS_TechnicalDisclosure');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_TechnicalDisclosure_create', 1, 0, 1, 1, 'MAC_create', 'MUM_TechnicalDisclosure'),
('MAA_TechnicalDisclosure_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_TechnicalDisclosure'),
('MAA_TechnicalDisclosure_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_TechnicalDisclosure'),
('MAA_TechnicalDisclosure_find', 4, 0, 1, 1, 'MAC_find', 'MUM_TechnicalDisclosure'),
('MAA_TechnicalDisclosure_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_TechnicalDisclosure'),
('MAA_TechnicalDisclosure_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_TechnicalDisclosure'),
('MAA_TechnicalDisclosure_save', 7, 0, 1, 2, 'MAC_save', 'MUM_TechnicalDisclosure'),
('MAA_TechnicalDisclosure_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_TechnicalDisclosure'),
('MAA_TechnicalDisclosure_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_TechnicalDisclosure'),
('MAA_TechnicalDisclosure_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_TechnicalDisclosure'),
('MAA_TechnicalDisclosure_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_TechnicalDisclosure');

-- DesignPortal (org.evlaren.designmanager.portal.main.DesignPortalMain, VirtualMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_DesignPortal', 'DesignPortal', 'DesignPortal', 0);

-- ExpertsDB (org.evlaren.designmanager.portal.main.ExpertsDBMain, HdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_ExpertsDB', 'ExpertsDB', 'ExpertsDB', 0);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_ExpertsDB', 'ExpertsDB', 'ExpertsDB', 1, 0, 0, 1, 1, 0, NULL, NULL, 'MUM_ExpertsDB', NULL);
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_ExpertsDB_create', 1, 0, 1, 1, 'MAC_create', 'MUM_ExpertsDB'),
('MAA_ExpertsDB_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_ExpertsDB'),
('MAA_ExpertsDB_find', 3, 0, 1, 1, 'MAC_find', 'MUM_ExpertsDB'),
('MAA_ExpertsDB_createDetail', 4, 0, 1, 3, 'MAC_createDetail', 'MUM_ExpertsDB'),
('MAA_ExpertsDB_modifyDetail', 5, 0, 1, 3, 'MAC_modifyDetail', 'MUM_ExpertsDB'),
('MAA_ExpertsDB_saveDetail', 6, 0, 1, 3, 'MAC_saveDetail', 'MUM_ExpertsDB'),
('MAA_ExpertsDB_removeDetail', 7, 0, 1, 3, 'MAC_removeDetail', 'MUM_ExpertsDB');

-- ExpertsDBQuery (org.evlaren.designmanager.portal.main.ExpertsDBQueryMain, HdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_ExpertsDBQuery', 'ExpertsDBQuery', 'ExpertsDBQuery', 0);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_ExpertsDBQuery', 'ExpertsDBQuery', 'ExpertsDBQuery', 1, 0, 0, 1, 1, 0, NULL, NULL, 'MUM_ExpertsDBQuery', NULL);
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_ExpertsDBQuery_create', 1, 0, 1, 1, 'MAC_create', 'MUM_ExpertsDBQuery'),
('MAA_ExpertsDBQuery_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_ExpertsDBQuery'),
('MAA_ExpertsDBQuery_find', 3, 0, 1, 1, 'MAC_find', 'MUM_ExpertsDBQuery'),
('MAA_ExpertsDBQuery_createDetail', 4, 0, 1, 3, 'MAC_createDetail', 'MUM_ExpertsDBQuery'),
('MAA_ExpertsDBQuery_modifyDetail', 5, 0, 1, 3, 'MAC_modifyDetail', 'MUM_ExpertsDBQuery'),
('MAA_ExpertsDBQuery_saveDetail', 6, 0, 1, 3, 'MAC_saveDetail', 'MUM_ExpertsDBQuery'),
('MAA_ExpertsDBQuery_removeDetail', 7, 0, 1, 3, 'MAC_removeDetail', 'MUM_ExpertsDBQuery');

-- ExpertsType (org.evlaren.designmanager.portal.main.ExpertsTypeMain, TreeBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_ExpertsType', 'ExpertsType', 'ExpertsType', 0);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_ExpertsType', 'ExpertsType', 'ExpertsType', 1, 0, 0, 1, 1, 0, NULL, NULL, 'MUM_ExpertsType', NULL);
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_ExpertsType_create', 1, 0, 1, 1, 'MAC_create', 'MUM_ExpertsType'),
('MAA_ExpertsType_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_ExpertsType'),
('MAA_ExpertsType_find', 3, 0, 1, 1, 'MAC_find', 'MUM_ExpertsType');

-- menu of the module: one leaf per screen (reports through activity VirtualMain)
INSERT INTO TMMENU (FOID, FCODE, FNAME, FSTRUID, FLEAF, FVISIBLE, FORDER, FMENUTYPECON, FTARGET, FSHOWPICONLY, FAUTHORIABLE, FSTATUS, FCOMPANYOID, FPARENT, FMACTIVITY, FURL) VALUES
('MENU_016_designmanager', '016_designmanager', '设计管理', '00010014', 0, 1, 14, 1, 0, 0, 0, 3, '_DefaultCompanyOId', 'MENU_ROOT', NULL, NULL),
('MENU_DesignChangeGrade', 'DesignChangeGrade', 'DesignChangeGrade', '000100140001', 1, 1, 1, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_016_designmanager', 'MA_DesignChangeGrade', NULL),
('MENU_DesignParameterSet', 'DesignParameterSet', 'DesignParameterSet', '000100140002', 1, 1, 2, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_016_designmanager', 'MA_DesignParameterSet', NULL),
('MENU_WriteToSaleGrade', 'WriteToSaleGrade', 'WriteToSaleGrade', '000100140003', 1, 1, 3, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_016_designmanager', 'MA_WriteToSaleGrade', NULL),
('MENU_CostCheck', 'CostCheck', 'CostCheck', '000100140004', 1, 1, 4, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_016_designmanager', 'MA_CostCheck', NULL),
('MENU_DesignChange', 'DesignChange', 'DesignChange', '000100140005', 1, 1, 5, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_016_designmanager', 'MA_DesignChange', NULL),
('MENU_DesignChangingApp', 'DesignChangingApp', '设计变更申请', '000100140006', 1, 1, 6, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_016_designmanager', 'MA_DesignChangingApp', NULL),
('MENU_DesignChangingNotify', 'DesignChangingNotify', '设计变更通知', '000100140007', 1, 1, 7, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_016_designmanager', 'MA_DesignChangingNotify', NULL),
('MENU_DesignCheck', 'DesignCheck', '设计复核', '000100140008', 1, 1, 8, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_016_designmanager', 'MA_DesignCheck', NULL),
('MENU_DesignConfirm', 'DesignConfirm', '设计确认', '000100140009', 1, 1, 9, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_016_designmanager', 'MA_DesignConfirm', NULL),
('MENU_DesignCostCheck', 'DesignCostCheck', 'DesignChange', '000100140010', 1, 1, 10, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_016_designmanager', 'MA_DesignCostCheck', NULL),
('MENU_DesignCostConfirm', 'DesignCostConfirm', 'DesignChange', '000100140011', 1, 1, 11, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_016_designmanager', 'MA_DesignCostConfirm', NULL),
('MENU_ExtraCostCheck', 'ExtraCostCheck', 'CostCheck', '000100140012', 1, 1, 12, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_016_designmanager', 'MA_ExtraCostCheck', NULL),
('MENU_SuperCostAndDesign', 'SuperCostAndDesign', 'DesignChange', '000100140013', 1, 1, 13, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_016_designmanager', 'MA_SuperCostAndDesign', NULL),
('MENU_DrawingSheetCheck', 'DrawingSheetCheck', 'DrawingSheetCheck', '000100140014', 1, 1, 14, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_016_designmanager', 'MA_DrawingSheetCheck', NULL),
('MENU_TechnicalDisclosure', 'TechnicalDisclosure', '技术交底', '000100140015', 1, 1, 15, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_016_designmanager', 'MA_TechnicalDisclosure', NULL),
('MENU_DesignPortal', 'DesignPortal', 'DesignPortal', '000100140016', 1, 1, 16, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_016_designmanager', 'MA_VirtualMain', NULL),
('MENU_ExpertsDB', 'ExpertsDB', 'ExpertsDB', '000100140017', 1, 1, 17, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_016_designmanager', 'MA_ExpertsDB', NULL),
('MENU_ExpertsDBQuery', 'ExpertsDBQuery', 'ExpertsDBQuery', '000100140018', 1, 1, 18, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_016_designmanager', 'MA_ExpertsDBQuery', NULL),
('MENU_ExpertsType', 'ExpertsType', 'ExpertsType', '000100140019', 1, 1, 19, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_016_designmanager', 'MA_ExpertsType', NULL);

-- the field events of the part's screens that no page offered (MUIEvent on an item of an event-carrier UI of the
-- screen, the field they follow): DesignParameterSet's changeProject, ExtraCostCheck's setDistributionLineByContract.
MERGE INTO TMUI (FOID, FCODE, FNAME, FMUITYPECON, FISMAINUI, FMCLASS, FMUIMAIN) KEY (FOID) VALUES
('MUI_DesignParameterSet_events', 'DesignParameterSet_events', 'events', 1, 0, NULL, 'MUM_DesignParameterSet'),
('MUI_ExtraCostCheck_events', 'ExtraCostCheck_events', 'events', 1, 0, NULL, 'MUM_ExtraCostCheck');
MERGE INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FMUICOMPONENTTYPECON, FREADONLY, FDISABLED, FMUI, FMPROPERTY) KEY (FOID) VALUES
('MUII_DesignParameterSet_project', 'project', 1, 'project', 'oprValueObject.project', 7, 0, 0, 'MUI_DesignParameterSet_events', 'MPR_DesignParameterSet_project'),
('MUII_ExtraCostCheck_contractID', 'contractID', 1, 'contractID', 'oprValueObject.contractID', 7, 0, 0, 'MUI_ExtraCostCheck_events', 'MPR_CostCheck_contractID');
MERGE INTO TMUIEVENT (FOID, FCODE, FNAME, FMUIEVENTTYPECON) KEY (FOID) VALUES
('MUE_DesignParameterSet_changeProject', 'changeProject', 'changeProject', 1),
('MUE_ExtraCostCheck_contractID', 'setDistributionLineByContract', 'setDistributionLineByContract', 1);
MERGE INTO TMUIITEMEVENTREL (FOID, FUIITEMOID, FUIEVENTOID) KEY (FOID) VALUES
('MUER_DesignParameterSet_changeProject_project', 'MUII_DesignParameterSet_project', 'MUE_DesignParameterSet_changeProject'),
('MUER_ExtraCostCheck_setDistributionLineByContract_contractID', 'MUII_ExtraCostCheck_contractID', 'MUE_ExtraCostCheck_contractID');
