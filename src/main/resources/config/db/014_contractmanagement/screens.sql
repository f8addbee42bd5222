-- Screens of 014_contractmanagement: UI mains (TMUIMain, code = xwork action), activities (TMActivity, code = action),
-- their actions (TMActivityAction -> global TMAction), default query schemes of the screens' classes
-- (TMQueryScheme/Result/Condition) and the module menu (TMMENU). See README "Metadata rows".

-- A_DeductType (org.evlaren.contractmanagement.basedata.main.A_DeductTypeMain, GeneralBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_A_DeductType', 'A_DeductType', 'DeductType', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_DeductType', 'DeductType_default', 'DeductType默认方案', 1, 1, 1, 'MC_DeductType');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_DeductType_code', 'MQS_DeductType', 'MPR_DeductType_code', 'code', 'code', 1, 120, 1),
('MQR_DeductType_name', 'MQS_DeductType', 'MPR_DeductType_name', 'name', 'name', 1, 120, 2),
('MQR_DeductType_remark', 'MQS_DeductType', 'MPR_DeductType_remark', 'remark', 'remark', 1, 120, 3),
('MQR_DeductType_creator', 'MQS_DeductType', 'MPR_DeductType_creator', 'creator', 'creator', 1, 120, 4),
('MQR_DeductType_company', 'MQS_DeductType', 'MPR_DeductType_company', 'company', 'company', 1, 120, 5),
('MQR_DeductType_status', 'MQS_DeductType', 'MPR_DeductType_status', 'status', 'status', 1, 120, 6);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_DeductType_code', 'MQS_DeductType', 'MPR_DeductType_code', 'code', 'code', 8, 1, 1),
('MQC_DeductType_name', 'MQS_DeductType', 'MPR_DeductType_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_DeductType_code', 'MPR_DeductType_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_A_DeductType', 'A_DeductType', 'DeductType', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_contractmanagement_basedata', 'MC_DeductType', 'MUM_A_DeductType', 'MQS_DeductType');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_A_DeductType_create', 1, 0, 1, 1, 'MAC_create', 'MUM_A_DeductType'),
('MAA_A_DeductType_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_A_DeductType'),
('MAA_A_DeductType_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_A_DeductType'),
('MAA_A_DeductType_find', 4, 0, 1, 1, 'MAC_find', 'MUM_A_DeductType'),
('MAA_A_DeductType_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_A_DeductType'),
('MAA_A_DeductType_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_A_DeductType'),
('MAA_A_DeductType_save', 7, 0, 1, 2, 'MAC_save', 'MUM_A_DeductType');

-- A_RepotType (org.evlaren.contractmanagement.basedata.main.A_RepotTypeMain, GeneralBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_A_RepotType', 'A_RepotType', 'RepotType', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_RepotType', 'RepotType_default', 'RepotType默认方案', 1, 1, 1, 'MC_RepotType');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_RepotType_code', 'MQS_RepotType', 'MPR_RepotType_code', 'code', 'code', 1, 120, 1),
('MQR_RepotType_name', 'MQS_RepotType', 'MPR_RepotType_name', 'name', 'name', 1, 120, 2),
('MQR_RepotType_remark', 'MQS_RepotType', 'MPR_RepotType_remark', 'remark', 'remark', 1, 120, 3),
('MQR_RepotType_creator', 'MQS_RepotType', 'MPR_RepotType_creator', 'creator', 'creator', 1, 120, 4),
('MQR_RepotType_company', 'MQS_RepotType', 'MPR_RepotType_company', 'company', 'company', 1, 120, 5),
('MQR_RepotType_status', 'MQS_RepotType', 'MPR_RepotType_status', 'status', 'status', 1, 120, 6);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_RepotType_code', 'MQS_RepotType', 'MPR_RepotType_code', 'code', 'code', 8, 1, 1),
('MQC_RepotType_name', 'MQS_RepotType', 'MPR_RepotType_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_RepotType_code', 'MPR_RepotType_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_A_RepotType', 'A_RepotType', 'RepotType', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_contractmanagement_basedata', 'MC_RepotType', 'MUM_A_RepotType', 'MQS_RepotType');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_A_RepotType_create', 1, 0, 1, 1, 'MAC_create', 'MUM_A_RepotType'),
('MAA_A_RepotType_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_A_RepotType'),
('MAA_A_RepotType_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_A_RepotType'),
('MAA_A_RepotType_find', 4, 0, 1, 1, 'MAC_find', 'MUM_A_RepotType'),
('MAA_A_RepotType_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_A_RepotType'),
('MAA_A_RepotType_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_A_RepotType'),
('MAA_A_RepotType_save', 7, 0, 1, 2, 'MAC_save', 'MUM_A_RepotType');

-- A_StopType (org.evlaren.contractmanagement.basedata.main.A_StopTypeMain, GeneralBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_A_StopType', 'A_StopType', 'StopType', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_StopType', 'StopType_default', 'StopType默认方案', 1, 1, 1, 'MC_StopType');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_StopType_code', 'MQS_StopType', 'MPR_StopType_code', 'code', 'code', 1, 120, 1),
('MQR_StopType_name', 'MQS_StopType', 'MPR_StopType_name', 'name', 'name', 1, 120, 2),
('MQR_StopType_remark', 'MQS_StopType', 'MPR_StopType_remark', 'remark', 'remark', 1, 120, 3),
('MQR_StopType_creator', 'MQS_StopType', 'MPR_StopType_creator', 'creator', 'creator', 1, 120, 4),
('MQR_StopType_company', 'MQS_StopType', 'MPR_StopType_company', 'company', 'company', 1, 120, 5),
('MQR_StopType_status', 'MQS_StopType', 'MPR_StopType_status', 'status', 'status', 1, 120, 6);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_StopType_code', 'MQS_StopType', 'MPR_StopType_code', 'code', 'code', 8, 1, 1),
('MQC_StopType_name', 'MQS_StopType', 'MPR_StopType_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_StopType_code', 'MPR_StopType_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_A_StopType', 'A_StopType', 'StopType', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_contractmanagement_basedata', 'MC_StopType', 'MUM_A_StopType', 'MQS_StopType');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_A_StopType_create', 1, 0, 1, 1, 'MAC_create', 'MUM_A_StopType'),
('MAA_A_StopType_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_A_StopType'),
('MAA_A_StopType_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_A_StopType'),
('MAA_A_StopType_find', 4, 0, 1, 1, 'MAC_find', 'MUM_A_StopType'),
('MAA_A_StopType_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_A_StopType'),
('MAA_A_StopType_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_A_StopType'),
('MAA_A_StopType_save', 7, 0, 1, 2, 'MAC_save', 'MUM_A_StopType');

-- Brand (org.evlaren.contractmanagement.basedata.main.BrandMain, GeneralBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_Brand', 'Brand', 'Brand', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_Brand', 'Brand_default', 'Brand默认方案', 1, 1, 1, 'MC_Brand');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_Brand_code', 'MQS_Brand', 'MPR_Brand_code', 'code', 'code', 1, 120, 1),
('MQR_Brand_name', 'MQS_Brand', 'MPR_Brand_name', 'name', 'name', 1, 120, 2),
('MQR_Brand_remark', 'MQS_Brand', 'MPR_Brand_remark', 'remark', 'remark', 1, 120, 3),
('MQR_Brand_creator', 'MQS_Brand', 'MPR_Brand_creator', 'creator', 'creator', 1, 120, 4),
('MQR_Brand_company', 'MQS_Brand', 'MPR_Brand_company', 'company', 'company', 1, 120, 5),
('MQR_Brand_status', 'MQS_Brand', 'MPR_Brand_status', 'status', 'status', 1, 120, 6);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_Brand_code', 'MQS_Brand', 'MPR_Brand_code', 'code', 'code', 8, 1, 1),
('MQC_Brand_name', 'MQS_Brand', 'MPR_Brand_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_Brand_code', 'MPR_Brand_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_Brand', 'Brand', 'Brand', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_contractmanagement_basedata', 'MC_Brand', 'MUM_Brand', 'MQS_Brand');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_Brand_create', 1, 0, 1, 1, 'MAC_create', 'MUM_Brand'),
('MAA_Brand_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_Brand'),
('MAA_Brand_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_Brand'),
('MAA_Brand_find', 4, 0, 1, 1, 'MAC_find', 'MUM_Brand'),
('MAA_Brand_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_Brand'),
('MAA_Brand_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_Brand'),
('MAA_Brand_save', 7, 0, 1, 2, 'MAC_save', 'MUM_Brand');

-- ContractSettings (org.evlaren.contractmanagement.basedata.main.ContractSettingsMain, PGeneralDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_ContractSettings', 'ContractSettings', 'ContractSettings', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_ContractSettings', 'ContractSettings_default', 'ContractSettings默认方案', 1, 1, 1, 'MC_ContractSettings');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_ContractSettings_allowExceed', 'MQS_ContractSettings', 'MPR_ContractSettings_allowExceed', 'allowExceed', 'allowExceed', 1, 120, 1),
('MQR_ContractSettings_alterEnableSubject', 'MQS_ContractSettings', 'MPR_ContractSettings_alterEnableSubject', 'alterEnableSubject', 'alterEnableSubject', 1, 120, 2),
('MQR_ContractSettings_amountNotEdit', 'MQS_ContractSettings', 'MPR_ContractSettings_amountNotEdit', 'amountNotEdit', 'amountNotEdit', 1, 120, 3),
('MQR_ContractSettings_borrowManualConfirm', 'MQS_ContractSettings', 'MPR_ContractSettings_borrowManualConfirm', 'borrowManualConfirm', 'borrowManualConfirm', 1, 120, 4),
('MQR_ContractSettings_budgetPrecision', 'MQS_ContractSettings', 'MPR_ContractSettings_budgetPrecision', 'budgetPrecision', 'budgetPrecision', 1, 120, 5),
('MQR_ContractSettings_capitalPlanModelDepart', 'MQS_ContractSettings', 'MPR_ContractSettings_capitalPlanModelDepart', 'capitalPlanModelDepart', 'capitalPlanModelDepart', 1, 120, 6),
('MQR_ContractSettings_capitalPlanModelProject', 'MQS_ContractSettings', 'MPR_ContractSettings_capitalPlanModelProject', 'capitalPlanModelProject', 'capitalPlanModelProject', 1, 120, 7),
('MQR_ContractSettings_constraintBeginMonth', 'MQS_ContractSettings', 'MPR_ContractSettings_constraintBeginMonth', 'constraintBeginMonth', 'constraintBeginMonth', 1, 120, 8),
('MQR_ContractSettings_contractAlterEditable', 'MQS_ContractSettings', 'MPR_ContractSettings_contractAlterEditable', 'contractAlterEditable', 'contractAlterEditable', 1, 120, 9),
('MQR_ContractSettings_contractAlterEnabled', 'MQS_ContractSettings', 'MPR_ContractSettings_contractAlterEnabled', 'contractAlterEnabled', 'contractAlterEnabled', 1, 120, 10),
('MQR_ContractSettings_contractPayBill', 'MQS_ContractSettings', 'MPR_ContractSettings_contractPayBill', 'contractPayBill', 'contractPayBill', 1, 120, 11),
('MQR_ContractSettings_contractPayPlanBill', 'MQS_ContractSettings', 'MPR_ContractSettings_contractPayPlanBill', 'contractPayPlanBill', 'contractPayPlanBill', 1, 120, 12),
('MQR_ContractSettings_contractPaymentAllows', 'MQS_ContractSettings', 'MPR_ContractSettings_contractPaymentAllows', 'contractPaymentAllows', 'contractPaymentAllows', 1, 120, 13),
('MQR_ContractSettings_contractPaymentControl', 'MQS_ContractSettings', 'MPR_ContractSettings_contractPaymentControl', 'contractPaymentControl', 'contractPaymentControl', 1, 120, 14),
('MQR_ContractSettings_contractPlanCheckLevel', 'MQS_ContractSettings', 'MPR_ContractSettings_contractPlanCheckLevel', 'contractPlanCheckLevel', 'contractPlanCheckLevel', 1, 120, 15),
('MQR_ContractSettings_contractSettlementVreexamineAmount', 'MQS_ContractSettings', 'MPR_ContractSettings_contractSettlementVreexamineAmount', 'contractSettlementVreexamineAmount', 'contractSettlementVreexamineAmount', 1, 120, 16),
('MQR_ContractSettings_contractValidateNotNull', 'MQS_ContractSettings', 'MPR_ContractSettings_contractValidateNotNull', 'contractValidateNotNull', 'contractValidateNotNull', 1, 120, 17),
('MQR_ContractSettings_costApplyEnableFinancing', 'MQS_ContractSettings', 'MPR_ContractSettings_costApplyEnableFinancing', 'costApplyEnableFinancing', 'costApplyEnableFinancing', 1, 120, 18),
('MQR_ContractSettings_costApplyEnableFinancingCheckLevel', 'MQS_ContractSettings', 'MPR_ContractSettings_costApplyEnableFinancingCheckLevel', 'costApplyEnableFinancingCheckLevel', 'costApplyEnableFinancingCheckLevel', 1, 120, 19),
('MQR_ContractSettings_defaultIncomeTaxRate', 'MQS_ContractSettings', 'MPR_ContractSettings_defaultIncomeTaxRate', 'defaultIncomeTaxRate', 'defaultIncomeTaxRate', 1, 120, 20),
('MQR_ContractSettings_status', 'MQS_ContractSettings', 'MPR_ContractSettings_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_ContractSettings', 'ContractSettings', 'ContractSettings', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_contractmanagement_basedata', 'MC_ContractSettings', 'MUM_ContractSettings', 'MQS_ContractSettings');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_ContractSettings_create', 1, 0, 1, 1, 'MAC_create', 'MUM_ContractSettings'),
('MAA_ContractSettings_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_ContractSettings'),
('MAA_ContractSettings_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_ContractSettings'),
('MAA_ContractSettings_find', 4, 0, 1, 1, 'MAC_find', 'MUM_ContractSettings'),
('MAA_ContractSettings_save', 5, 0, 1, 2, 'MAC_save', 'MUM_ContractSettings');

-- FinancingPlanType (org.evlaren.contractmanagement.basedata.main.FinancingPlanTypeMain, GeneralBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_FinancingPlanType', 'FinancingPlanType', 'FinancingPlanType', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_FinancingPlanType', 'FinancingPlanType_default', 'FinancingPlanType默认方案', 1, 1, 1, 'MC_FinancingPlanType');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_FinancingPlanType_code', 'MQS_FinancingPlanType', 'MPR_FinancingPlanType_code', 'code', 'code', 1, 120, 1),
('MQR_FinancingPlanType_name', 'MQS_FinancingPlanType', 'MPR_FinancingPlanType_name', 'name', 'name', 1, 120, 2),
('MQR_FinancingPlanType_largeClass', 'MQS_FinancingPlanType', 'MPR_FinancingPlanType_largeClass', 'largeClass', 'largeClass', 1, 120, 3),
('MQR_FinancingPlanType_remark', 'MQS_FinancingPlanType', 'MPR_FinancingPlanType_remark', 'remark', 'remark', 1, 120, 4),
('MQR_FinancingPlanType_whetherContract', 'MQS_FinancingPlanType', 'MPR_FinancingPlanType_whetherContract', 'whetherContract', 'whetherContract', 1, 120, 5),
('MQR_FinancingPlanType_creator', 'MQS_FinancingPlanType', 'MPR_FinancingPlanType_creator', 'creator', 'creator', 1, 120, 6),
('MQR_FinancingPlanType_company', 'MQS_FinancingPlanType', 'MPR_FinancingPlanType_company', 'company', 'company', 1, 120, 7),
('MQR_FinancingPlanType_status', 'MQS_FinancingPlanType', 'MPR_FinancingPlanType_status', 'status', 'status', 1, 120, 8);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_FinancingPlanType_code', 'MQS_FinancingPlanType', 'MPR_FinancingPlanType_code', 'code', 'code', 8, 1, 1),
('MQC_FinancingPlanType_name', 'MQS_FinancingPlanType', 'MPR_FinancingPlanType_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_FinancingPlanType_code', 'MPR_FinancingPlanType_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_FinancingPlanType', 'FinancingPlanType', 'FinancingPlanType', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_contractmanagement_basedata', 'MC_FinancingPlanType', 'MUM_FinancingPlanType', 'MQS_FinancingPlanType');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_FinancingPlanType_create', 1, 0, 1, 1, 'MAC_create', 'MUM_FinancingPlanType'),
('MAA_FinancingPlanType_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_FinancingPlanType'),
('MAA_FinancingPlanType_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_FinancingPlanType'),
('MAA_FinancingPlanType_find', 4, 0, 1, 1, 'MAC_find', 'MUM_FinancingPlanType'),
('MAA_FinancingPlanType_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_FinancingPlanType'),
('MAA_FinancingPlanType_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_FinancingPlanType'),
('MAA_FinancingPlanType_save', 7, 0, 1, 2, 'MAC_save', 'MUM_FinancingPlanType');

-- Professional (org.evlaren.contractmanagement.basedata.main.ProfessionalMain, GeneralBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_Professional', 'Professional', 'Professional', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_Professional', 'Professional_default', 'Professional默认方案', 1, 1, 1, 'MC_Professional');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_Professional_code', 'MQS_Professional', 'MPR_Professional_code', 'code', 'code', 1, 120, 1),
('MQR_Professional_name', 'MQS_Professional', 'MPR_Professional_name', 'name', 'name', 1, 120, 2),
('MQR_Professional_remark', 'MQS_Professional', 'MPR_Professional_remark', 'remark', 'remark', 1, 120, 3),
('MQR_Professional_creator', 'MQS_Professional', 'MPR_Professional_creator', 'creator', 'creator', 1, 120, 4),
('MQR_Professional_company', 'MQS_Professional', 'MPR_Professional_company', 'company', 'company', 1, 120, 5),
('MQR_Professional_status', 'MQS_Professional', 'MPR_Professional_status', 'status', 'status', 1, 120, 6);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_Professional_code', 'MQS_Professional', 'MPR_Professional_code', 'code', 'code', 8, 1, 1),
('MQC_Professional_name', 'MQS_Professional', 'MPR_Professional_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_Professional_code', 'MPR_Professional_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_Professional', 'Professional', 'Professional', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_contractmanagement_basedata', 'MC_Professional', 'MUM_Professional', 'MQS_Professional');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_Professional_create', 1, 0, 1, 1, 'MAC_create', 'MUM_Professional'),
('MAA_Professional_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_Professional'),
('MAA_Professional_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_Professional'),
('MAA_Professional_find', 4, 0, 1, 1, 'MAC_find', 'MUM_Professional'),
('MAA_Professional_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_Professional'),
('MAA_Professional_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_Professional'),
('MAA_Professional_save', 7, 0, 1, 2, 'MAC_save', 'MUM_Professional');

-- SupplyGrade (org.evlaren.contractmanagement.basedata.main.SupplyGradeMain, GeneralBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_SupplyGrade', 'SupplyGrade', 'SupplyGrade', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_SupplyGrade', 'SupplyGrade_default', 'SupplyGrade默认方案', 1, 1, 1, 'MC_SupplyGrade');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_SupplyGrade_code', 'MQS_SupplyGrade', 'MPR_SupplyGrade_code', 'code', 'code', 1, 120, 1),
('MQR_SupplyGrade_name', 'MQS_SupplyGrade', 'MPR_SupplyGrade_name', 'name', 'name', 1, 120, 2),
('MQR_SupplyGrade_remark', 'MQS_SupplyGrade', 'MPR_SupplyGrade_remark', 'remark', 'remark', 1, 120, 3),
('MQR_SupplyGrade_creator', 'MQS_SupplyGrade', 'MPR_SupplyGrade_creator', 'creator', 'creator', 1, 120, 4),
('MQR_SupplyGrade_company', 'MQS_SupplyGrade', 'MPR_SupplyGrade_company', 'company', 'company', 1, 120, 5),
('MQR_SupplyGrade_status', 'MQS_SupplyGrade', 'MPR_SupplyGrade_status', 'status', 'status', 1, 120, 6);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_SupplyGrade_code', 'MQS_SupplyGrade', 'MPR_SupplyGrade_code', 'code', 'code', 8, 1, 1),
('MQC_SupplyGrade_name', 'MQS_SupplyGrade', 'MPR_SupplyGrade_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_SupplyGrade_code', 'MPR_SupplyGrade_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_SupplyGrade', 'SupplyGrade', 'SupplyGrade', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_contractmanagement_basedata', 'MC_SupplyGrade', 'MUM_SupplyGrade', 'MQS_SupplyGrade');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_SupplyGrade_create', 1, 0, 1, 1, 'MAC_create', 'MUM_SupplyGrade'),
('MAA_SupplyGrade_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_SupplyGrade'),
('MAA_SupplyGrade_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_SupplyGrade'),
('MAA_SupplyGrade_find', 4, 0, 1, 1, 'MAC_find', 'MUM_SupplyGrade'),
('MAA_SupplyGrade_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_SupplyGrade'),
('MAA_SupplyGrade_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_SupplyGrade'),
('MAA_SupplyGrade_save', 7, 0, 1, 2, 'MAC_save', 'MUM_SupplyGrade');

-- A_ContractAlterationDetail (org.evlaren.contractmanagement.contractalteration.main.A_ContractAlterationDetailMain, VoucherWithAttachmentMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_A_ContractAlterationDetail', 'A_ContractAlterationDetail', 'ContractAlterationV', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_ContractAlterationV', 'ContractAlterationV_default', 'ContractAlterationV默认方案', 1, 1, 1, 'MC_ContractAlterationV');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_ContractAlterationV_voucherID', 'MQS_ContractAlterationV', 'MPR_ContractAlterationV_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_ContractAlterationV_title', 'MQS_ContractAlterationV', 'MPR_ContractAlterationV_title', 'title', 'title', 1, 120, 2),
('MQR_ContractAlterationV_voucherDate', 'MQS_ContractAlterationV', 'MPR_ContractAlterationV_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 3),
('MQR_ContractAlterationV_alterstion', 'MQS_ContractAlterationV', 'MPR_ContractAlterationV_alterstion', 'alterstion', 'alterstion', 1, 120, 4),
('MQR_ContractAlterationV_taxs.incomeRates', 'MQS_ContractAlterationV', 'MPR_Taxs_incomeRates', 'taxs.incomeRates', 'taxs.incomeRates', 1, 120, 5),
('MQR_ContractAlterationV_inputTax', 'MQS_ContractAlterationV', 'MPR_ContractAlterationV_inputTax', 'inputTax', 'inputTax', 1, 120, 6),
('MQR_ContractAlterationV_noTaxAmount', 'MQS_ContractAlterationV', 'MPR_ContractAlterationV_noTaxAmount', 'noTaxAmount', 'noTaxAmount', 1, 120, 7),
('MQR_ContractAlterationV_alterationEffect', 'MQS_ContractAlterationV', 'MPR_ContractAlterationV_alterationEffect', 'alterationEffect', 'alterationEffect', 1, 120, 8),
('MQR_ContractAlterationV_alterationEffectName', 'MQS_ContractAlterationV', 'MPR_ContractAlterationV_alterationEffectName', 'alterationEffectName', 'alterationEffectName', 1, 120, 9),
('MQR_ContractAlterationV_alterationName', 'MQS_ContractAlterationV', 'MPR_ContractAlterationV_alterationName', 'alterationName', 'alterationName', 1, 120, 10),
('MQR_ContractAlterationV_alterationProperty', 'MQS_ContractAlterationV', 'MPR_ContractAlterationV_alterationProperty', 'alterationProperty', 'alterationProperty', 1, 120, 11),
('MQR_ContractAlterationV_alterstionCalculateAmount', 'MQS_ContractAlterationV', 'MPR_ContractAlterationV_alterstionCalculateAmount', 'alterstionCalculateAmount', 'alterstionCalculateAmount', 1, 120, 12),
('MQR_ContractAlterationV_alterstionQuota', 'MQS_ContractAlterationV', 'MPR_ContractAlterationV_alterstionQuota', 'alterstionQuota', 'alterstionQuota', 1, 120, 13),
('MQR_ContractAlterationV_applyDate', 'MQS_ContractAlterationV', 'MPR_ContractAlterationV_applyDate', 'applyDate', 'applyDate', 1, 120, 14),
('MQR_ContractAlterationV_assignMoney', 'MQS_ContractAlterationV', 'MPR_ContractAlterationV_assignMoney', 'assignMoney', 'assignMoney', 1, 120, 15),
('MQR_ContractAlterationV_conInputTax', 'MQS_ContractAlterationV', 'MPR_ContractAlterationV_conInputTax', 'conInputTax', 'conInputTax', 1, 120, 16),
('MQR_ContractAlterationV_conNoTaxAmount', 'MQS_ContractAlterationV', 'MPR_ContractAlterationV_conNoTaxAmount', 'conNoTaxAmount', 'conNoTaxAmount', 1, 120, 17),
('MQR_ContractAlterationV_contractPlanAmount', 'MQS_ContractAlterationV', 'MPR_ContractAlterationV_contractPlanAmount', 'contractPlanAmount', 'contractPlanAmount', 1, 120, 18),
('MQR_ContractAlterationV_contractPlanSurplus', 'MQS_ContractAlterationV', 'MPR_ContractAlterationV_contractPlanSurplus', 'contractPlanSurplus', 'contractPlanSurplus', 1, 120, 19),
('MQR_ContractAlterationV_duty', 'MQS_ContractAlterationV', 'MPR_ContractAlterationV_duty', 'duty', 'duty', 1, 120, 20),
('MQR_ContractAlterationV_status', 'MQS_ContractAlterationV', 'MPR_ContractAlterationV_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_ContractAlterationV_voucherID', 'MQS_ContractAlterationV', 'MPR_ContractAlterationV_voucherID', 'voucherID', 'voucherID', 8, 1, 1),
('MQC_ContractAlterationV_title', 'MQS_ContractAlterationV', 'MPR_ContractAlterationV_title', 'title', 'title', 8, 1, 2);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_A_ContractAlterationDetail', 'A_ContractAlterationDetail', 'ContractAlterationV', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_contractmanagement_contractalteration', 'MC_ContractAlterationV', 'MUM_A_ContractAlterationDetail', 'MQS_ContractAlterationV');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_A_ContractAlterationDetail_create', 1, 0, 1, 1, 'MAC_create', 'MUM_A_ContractAlterationDetail'),
('MAA_A_ContractAlterationDetail_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_A_ContractAlterationDetail'),
('MAA_A_ContractAlterationDetail_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_A_ContractAlterationDetail'),
('MAA_A_ContractAlterationDetail_find', 4, 0, 1, 1, 'MAC_find', 'MUM_A_ContractAlterationDetail'),
('MAA_A_ContractAlterationDetail_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_A_ContractAlterationDetail'),
('MAA_A_ContractAlterationDetail_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_A_ContractAlterationDetail'),
('MAA_A_ContractAlterationDetail_save', 7, 0, 1, 2, 'MAC_save', 'MUM_A_ContractAlterationDetail'),
('MAA_A_ContractAlterationDetail_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_A_ContractAlterationDetail'),
('MAA_A_ContractAlterationDetail_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_A_ContractAlterationDetail'),
('MAA_A_ContractAlterationDetail_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_A_ContractAlterationDetail'),
('MAA_A_ContractAlterationDetail_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_A_ContractAlterationDetail');

-- A_ContractAlterationEstimate (org.evlaren.contractmanagement.contractalteration.main.A_ContractAlterationEstimateMain, VoucherWithAttachmentMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_A_ContractAlterationEstimate', 'A_ContractAlterationEstimate', 'ContractAlterationEstimate', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_ContractAlterationEstimate', 'ContractAlterationEstimate_default', 'ContractAlterationEstimate默认方案', 1, 1, 1, 'MC_ContractAlterationEstimate');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_ContractAlterationEstimate_voucherID', 'MQS_ContractAlterationEstimate', 'MPR_ContractAlterationEstimate_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_ContractAlterationEstimate_voucherDate', 'MQS_ContractAlterationEstimate', 'MPR_ContractAlterationEstimate_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_ContractAlterationEstimate_alterationAmount', 'MQS_ContractAlterationEstimate', 'MPR_ContractAlterationEstimate_alterationAmount', 'alterationAmount', 'alterationAmount', 1, 120, 3),
('MQR_ContractAlterationEstimate_contractAmount', 'MQS_ContractAlterationEstimate', 'MPR_ContractAlterationEstimate_contractAmount', 'contractAmount', 'contractAmount', 1, 120, 4),
('MQR_ContractAlterationEstimate_contractAndAlterationSum', 'MQS_ContractAlterationEstimate', 'MPR_ContractAlterationEstimate_contractAndAlterationSum', 'contractAndAlterationSum', 'contractAndAlterationSum', 1, 120, 5),
('MQR_ContractAlterationEstimate_contractPlanAmount', 'MQS_ContractAlterationEstimate', 'MPR_ContractAlterationEstimate_contractPlanAmount', 'contractPlanAmount', 'contractPlanAmount', 1, 120, 6),
('MQR_ContractAlterationEstimate_contractPlanSurplus', 'MQS_ContractAlterationEstimate', 'MPR_ContractAlterationEstimate_contractPlanSurplus', 'contractPlanSurplus', 'contractPlanSurplus', 1, 120, 7),
('MQR_ContractAlterationEstimate_estimateAmount', 'MQS_ContractAlterationEstimate', 'MPR_ContractAlterationEstimate_estimateAmount', 'estimateAmount', 'estimateAmount', 1, 120, 8),
('MQR_ContractAlterationEstimate_estimateDate', 'MQS_ContractAlterationEstimate', 'MPR_ContractAlterationEstimate_estimateDate', 'estimateDate', 'estimateDate', 1, 120, 9),
('MQR_ContractAlterationEstimate_handler', 'MQS_ContractAlterationEstimate', 'MPR_ContractAlterationEstimate_handler', 'handler', 'handler', 1, 120, 10),
('MQR_ContractAlterationEstimate_remark', 'MQS_ContractAlterationEstimate', 'MPR_ContractAlterationEstimate_remark', 'remark', 'remark', 1, 120, 11),
('MQR_ContractAlterationEstimate_srcMActivityOid', 'MQS_ContractAlterationEstimate', 'MPR_ContractAlterationEstimate_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 12),
('MQR_ContractAlterationEstimate_srcMClassOid', 'MQS_ContractAlterationEstimate', 'MPR_ContractAlterationEstimate_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 13),
('MQR_ContractAlterationEstimate_srcVoucherID', 'MQS_ContractAlterationEstimate', 'MPR_ContractAlterationEstimate_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 14),
('MQR_ContractAlterationEstimate_srcVoucherOid', 'MQS_ContractAlterationEstimate', 'MPR_ContractAlterationEstimate_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 15),
('MQR_ContractAlterationEstimate_vocherSource', 'MQS_ContractAlterationEstimate', 'MPR_ContractAlterationEstimate_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 16),
('MQR_ContractAlterationEstimate_contract', 'MQS_ContractAlterationEstimate', 'MPR_ContractAlterationEstimate_contract', 'contract', 'contract', 1, 120, 17),
('MQR_ContractAlterationEstimate_contractPlan', 'MQS_ContractAlterationEstimate', 'MPR_ContractAlterationEstimate_contractPlan', 'contractPlan', 'contractPlan', 1, 120, 18),
('MQR_ContractAlterationEstimate_estimateDepartment', 'MQS_ContractAlterationEstimate', 'MPR_ContractAlterationEstimate_estimateDepartment', 'estimateDepartment', 'estimateDepartment', 1, 120, 19),
('MQR_ContractAlterationEstimate_estimateMan', 'MQS_ContractAlterationEstimate', 'MPR_ContractAlterationEstimate_estimateMan', 'estimateMan', 'estimateMan', 1, 120, 20),
('MQR_ContractAlterationEstimate_status', 'MQS_ContractAlterationEstimate', 'MPR_ContractAlterationEstimate_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_ContractAlterationEstimate_voucherID', 'MQS_ContractAlterationEstimate', 'MPR_ContractAlterationEstimate_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_A_ContractAlterationEstimate', 'A_ContractAlterationEstimate', 'ContractAlterationEstimate', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_contractmanagement_contractalteration', 'MC_ContractAlterationEstimate', 'MUM_A_ContractAlterationEstimate', 'MQS_ContractAlterationEstimate');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_A_ContractAlterationEstimate_create', 1, 0, 1, 1, 'MAC_create', 'MUM_A_ContractAlterationEstimate'),
('MAA_A_ContractAlterationEstimate_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_A_ContractAlterationEstimate'),
('MAA_A_ContractAlterationEstimate_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_A_ContractAlterationEstimate'),
('MAA_A_ContractAlterationEstimate_find', 4, 0, 1, 1, 'MAC_find', 'MUM_A_ContractAlterationEstimate'),
('MAA_A_ContractAlterationEstimate_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_A_ContractAlterationEstimate'),
('MAA_A_ContractAlterationEstimate_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_A_ContractAlterationEstimate'),
('MAA_A_ContractAlterationEstimate_save', 7, 0, 1, 2, 'MAC_save', 'MUM_A_ContractAlterationEstimate'),
('MAA_A_ContractAlterationEstimate_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_A_ContractAlterationEstimate'),
('MAA_A_ContractAlterationEstimate_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_A_ContractAlterationEstimate'),
('MAA_A_ContractAlterationEstimate_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_A_ContractAlterationEstimate'),
('MAA_A_ContractAlterationEstimate_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_A_ContractAlterationEstimate');

-- A_ContractAlteration (org.evlaren.contractmanagement.contractalteration.main.A_ContractAlterationMain, VoucherWithAttachmentMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_A_ContractAlteration', 'A_ContractAlteration', 'ContractAlterationV', 0);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_A_ContractAlteration', 'A_ContractAlteration', 'ContractAlterationV', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_contractmanagement_contractalteration', 'MC_ContractAlterationV', 'MUM_A_ContractAlteration', 'MQS_ContractAlterationV');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_A_ContractAlteration_create', 1, 0, 1, 1, 'MAC_create', 'MUM_A_ContractAlteration'),
('MAA_A_ContractAlteration_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_A_ContractAlteration'),
('MAA_A_ContractAlteration_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_A_ContractAlteration'),
('MAA_A_ContractAlteration_find', 4, 0, 1, 1, 'MAC_find', 'MUM_A_ContractAlteration'),
('MAA_A_ContractAlteration_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_A_ContractAlteration'),
('MAA_A_ContractAlteration_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_A_ContractAlteration'),
('MAA_A_ContractAlteration_save', 7, 0, 1, 2, 'MAC_save', 'MUM_A_ContractAlteration'),
('MAA_A_ContractAlteration_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_A_ContractAlteration'),
('MAA_A_ContractAlteration_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_A_ContractAlteration'),
('MAA_A_ContractAlteration_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_A_ContractAlteration'),
('MAA_A_ContractAlteration_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_A_ContractAlteration');

-- A_ContractAlterationQuery (org.evlaren.contractmanagement.contractalteration.main.A_ContractAlterationQueryMain, VoucherWithAttachmentMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_A_ContractAlterationQuery', 'A_ContractAlterationQuery', 'Contract', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_Contract', 'Contract_default', 'Contract默认方案', 1, 1, 1, 'MC_Contract');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_Contract_voucherID', 'MQS_Contract', 'MPR_Contract_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_Contract_code', 'MQS_Contract', 'MPR_Contract_code', 'code', 'code', 1, 120, 2),
('MQR_Contract_title', 'MQS_Contract', 'MPR_Contract_title', 'title', 'title', 1, 120, 3),
('MQR_Contract_voucherDate', 'MQS_Contract', 'MPR_Contract_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 4),
('MQR_Contract_taxs.incomeRates', 'MQS_Contract', 'MPR_Taxs_incomeRates', 'taxs.incomeRates', 'taxs.incomeRates', 1, 120, 5),
('MQR_Contract_incomeTaxRateMoney', 'MQS_Contract', 'MPR_Contract_incomeTaxRateMoney', 'incomeTaxRateMoney', 'incomeTaxRateMoney', 1, 120, 6),
('MQR_Contract_noIncomeTaxRateMoney', 'MQS_Contract', 'MPR_Contract_noIncomeTaxRateMoney', 'noIncomeTaxRateMoney', 'noIncomeTaxRateMoney', 1, 120, 7),
('MQR_Contract_remark', 'MQS_Contract', 'MPR_Contract_remark', 'remark', 'remark', 1, 120, 8),
('MQR_Contract_applySumPayment', 'MQS_Contract', 'MPR_Contract_applySumPayment', 'applySumPayment', 'applySumPayment', 1, 120, 9),
('MQR_Contract_assignMoney', 'MQS_Contract', 'MPR_Contract_assignMoney', 'assignMoney', 'assignMoney', 1, 120, 10),
('MQR_Contract_authUserList', 'MQS_Contract', 'MPR_Contract_authUserList', 'authUserList', 'authUserList', 1, 120, 11),
('MQR_Contract_balance', 'MQS_Contract', 'MPR_Contract_balance', 'balance', 'balance', 1, 120, 12),
('MQR_Contract_chargeSumAmount', 'MQS_Contract', 'MPR_Contract_chargeSumAmount', 'chargeSumAmount', 'chargeSumAmount', 1, 120, 13),
('MQR_Contract_contractKind', 'MQS_Contract', 'MPR_Contract_contractKind', 'contractKind', 'contractKind', 1, 120, 14),
('MQR_Contract_contractPlanAmount', 'MQS_Contract', 'MPR_Contract_contractPlanAmount', 'contractPlanAmount', 'contractPlanAmount', 1, 120, 15),
('MQR_Contract_contractPlanSurplus', 'MQS_Contract', 'MPR_Contract_contractPlanSurplus', 'contractPlanSurplus', 'contractPlanSurplus', 1, 120, 16),
('MQR_Contract_contractSource', 'MQS_Contract', 'MPR_Contract_contractSource', 'contractSource', 'contractSource', 1, 120, 17),
('MQR_Contract_costType', 'MQS_Contract', 'MPR_Contract_costType', 'costType', 'costType', 1, 120, 18),
('MQR_Contract_defaultIncomeTaxRate', 'MQS_Contract', 'MPR_Contract_defaultIncomeTaxRate', 'defaultIncomeTaxRate', 'defaultIncomeTaxRate', 1, 120, 19),
('MQR_Contract_disableDate', 'MQS_Contract', 'MPR_Contract_disableDate', 'disableDate', 'disableDate', 1, 120, 20),
('MQR_Contract_status', 'MQS_Contract', 'MPR_Contract_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_Contract_voucherID', 'MQS_Contract', 'MPR_Contract_voucherID', 'voucherID', 'voucherID', 8, 1, 1),
('MQC_Contract_code', 'MQS_Contract', 'MPR_Contract_code', 'code', 'code', 8, 1, 2),
('MQC_Contract_title', 'MQS_Contract', 'MPR_Contract_title', 'title', 'title', 8, 1, 3);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_A_ContractAlterationQuery', 'A_ContractAlterationQuery', 'Contract', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_contractmanagement_contractregister', 'MC_Contract', 'MUM_A_ContractAlterationQuery', 'MQS_Contract');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_A_ContractAlterationQuery_create', 1, 0, 1, 1, 'MAC_create', 'MUM_A_ContractAlterationQuery'),
('MAA_A_ContractAlterationQuery_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_A_ContractAlterationQuery'),
('MAA_A_ContractAlterationQuery_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_A_ContractAlterationQuery'),
('MAA_A_ContractAlterationQuery_find', 4, 0, 1, 1, 'MAC_find', 'MUM_A_ContractAlterationQuery'),
('MAA_A_ContractAlterationQuery_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_A_ContractAlterationQuery'),
('MAA_A_ContractAlterationQuery_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_A_ContractAlterationQuery'),
('MAA_A_ContractAlterationQuery_save', 7, 0, 1, 2, 'MAC_save', 'MUM_A_ContractAlterationQuery'),
('MAA_A_ContractAlterationQuery_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_A_ContractAlterationQuery'),
('MAA_A_ContractAlterationQuery_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_A_ContractAlterationQuery'),
('MAA_A_ContractAlterationQuery_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_A_ContractAlterationQuery'),
('MAA_A_ContractAlterationQuery_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_A_ContractAlterationQuery');

-- A_ChargeBackMoney (org.evlaren.contractmanagement.contractcharge.main.A_ChargeBackMoneyMain, VoucherWithAttachmentMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_A_ChargeBackMoney', 'A_ChargeBackMoney', 'ChargeBackMoney', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_ChargeBackMoney', 'ChargeBackMoney_default', 'ChargeBackMoney默认方案', 1, 1, 1, 'MC_ChargeBackMoney');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_ChargeBackMoney_voucherID', 'MQS_ChargeBackMoney', 'MPR_ChargeBackMoney_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_ChargeBackMoney_voucherDate', 'MQS_ChargeBackMoney', 'MPR_ChargeBackMoney_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_ChargeBackMoney_applyChargeMoney', 'MQS_ChargeBackMoney', 'MPR_ChargeBackMoney_applyChargeMoney', 'applyChargeMoney', 'applyChargeMoney', 1, 120, 3),
('MQR_ChargeBackMoney_backMoneyBalance', 'MQS_ChargeBackMoney', 'MPR_ChargeBackMoney_backMoneyBalance', 'backMoneyBalance', 'backMoneyBalance', 1, 120, 4),
('MQR_ChargeBackMoney_chargeExplain', 'MQS_ChargeBackMoney', 'MPR_ChargeBackMoney_chargeExplain', 'chargeExplain', 'chargeExplain', 1, 120, 5),
('MQR_ChargeBackMoney_handlDate', 'MQS_ChargeBackMoney', 'MPR_ChargeBackMoney_handlDate', 'handlDate', 'handlDate', 1, 120, 6),
('MQR_ChargeBackMoney_handler', 'MQS_ChargeBackMoney', 'MPR_ChargeBackMoney_handler', 'handler', 'handler', 1, 120, 7),
('MQR_ChargeBackMoney_remark', 'MQS_ChargeBackMoney', 'MPR_ChargeBackMoney_remark', 'remark', 'remark', 1, 120, 8),
('MQR_ChargeBackMoney_srcMActivityOid', 'MQS_ChargeBackMoney', 'MPR_ChargeBackMoney_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 9),
('MQR_ChargeBackMoney_srcMClassOid', 'MQS_ChargeBackMoney', 'MPR_ChargeBackMoney_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 10),
('MQR_ChargeBackMoney_srcVoucherID', 'MQS_ChargeBackMoney', 'MPR_ChargeBackMoney_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 11),
('MQR_ChargeBackMoney_srcVoucherOid', 'MQS_ChargeBackMoney', 'MPR_ChargeBackMoney_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 12),
('MQR_ChargeBackMoney_vocherSource', 'MQS_ChargeBackMoney', 'MPR_ChargeBackMoney_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 13),
('MQR_ChargeBackMoney_applyDepartment', 'MQS_ChargeBackMoney', 'MPR_ChargeBackMoney_applyDepartment', 'applyDepartment', 'applyDepartment', 1, 120, 14),
('MQR_ChargeBackMoney_applyman', 'MQS_ChargeBackMoney', 'MPR_ChargeBackMoney_applyman', 'applyman', 'applyman', 1, 120, 15),
('MQR_ChargeBackMoney_contract', 'MQS_ChargeBackMoney', 'MPR_ChargeBackMoney_contract', 'contract', 'contract', 1, 120, 16),
('MQR_ChargeBackMoney_gestor', 'MQS_ChargeBackMoney', 'MPR_ChargeBackMoney_gestor', 'gestor', 'gestor', 1, 120, 17),
('MQR_ChargeBackMoney_project', 'MQS_ChargeBackMoney', 'MPR_ChargeBackMoney_project', 'project', 'project', 1, 120, 18),
('MQR_ChargeBackMoney_creator', 'MQS_ChargeBackMoney', 'MPR_ChargeBackMoney_creator', 'creator', 'creator', 1, 120, 19),
('MQR_ChargeBackMoney_company', 'MQS_ChargeBackMoney', 'MPR_ChargeBackMoney_company', 'company', 'company', 1, 120, 20),
('MQR_ChargeBackMoney_status', 'MQS_ChargeBackMoney', 'MPR_ChargeBackMoney_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_ChargeBackMoney_voucherID', 'MQS_ChargeBackMoney', 'MPR_ChargeBackMoney_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_A_ChargeBackMoney', 'A_ChargeBackMoney', 'ChargeBackMoney', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_contractmanagement_contractcharge', 'MC_ChargeBackMoney', 'MUM_A_ChargeBackMoney', 'MQS_ChargeBackMoney');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_A_ChargeBackMoney_create', 1, 0, 1, 1, 'MAC_create', 'MUM_A_ChargeBackMoney'),
('MAA_A_ChargeBackMoney_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_A_ChargeBackMoney'),
('MAA_A_ChargeBackMoney_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_A_ChargeBackMoney'),
('MAA_A_ChargeBackMoney_find', 4, 0, 1, 1, 'MAC_find', 'MUM_A_ChargeBackMoney'),
('MAA_A_ChargeBackMoney_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_A_ChargeBackMoney'),
('MAA_A_ChargeBackMoney_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_A_ChargeBackMoney'),
('MAA_A_ChargeBackMoney_save', 7, 0, 1, 2, 'MAC_save', 'MUM_A_ChargeBackMoney'),
('MAA_A_ChargeBackMoney_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_A_ChargeBackMoney'),
('MAA_A_ChargeBackMoney_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_A_ChargeBackMoney'),
('MAA_A_ChargeBackMoney_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_A_ChargeBackMoney'),
('MAA_A_ChargeBackMoney_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_A_ChargeBackMoney');

-- A_ContractCharge (org.evlaren.contractmanagement.contractcharge.main.A_ContractChargeMain, VoucherWithAttachmentMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_A_ContractCharge', 'A_ContractCharge', 'ContractCharge', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_ContractCharge', 'ContractCharge_default', 'ContractCharge默认方案', 1, 1, 1, 'MC_ContractCharge');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_ContractCharge_voucherID', 'MQS_ContractCharge', 'MPR_ContractCharge_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_ContractCharge_voucherDate', 'MQS_ContractCharge', 'MPR_ContractCharge_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_ContractCharge_chargeMoney', 'MQS_ContractCharge', 'MPR_ContractCharge_chargeMoney', 'chargeMoney', 'chargeMoney', 1, 120, 3),
('MQR_ContractCharge_assignMoney', 'MQS_ContractCharge', 'MPR_ContractCharge_assignMoney', 'assignMoney', 'assignMoney', 1, 120, 4),
('MQR_ContractCharge_chargeDate', 'MQS_ContractCharge', 'MPR_ContractCharge_chargeDate', 'chargeDate', 'chargeDate', 1, 120, 5),
('MQR_ContractCharge_chargeDeal', 'MQS_ContractCharge', 'MPR_ContractCharge_chargeDeal', 'chargeDeal', 'chargeDeal', 1, 120, 6),
('MQR_ContractCharge_chargeReason', 'MQS_ContractCharge', 'MPR_ContractCharge_chargeReason', 'chargeReason', 'chargeReason', 1, 120, 7),
('MQR_ContractCharge_handlDate', 'MQS_ContractCharge', 'MPR_ContractCharge_handlDate', 'handlDate', 'handlDate', 1, 120, 8),
('MQR_ContractCharge_handler', 'MQS_ContractCharge', 'MPR_ContractCharge_handler', 'handler', 'handler', 1, 120, 9),
('MQR_ContractCharge_inputTax', 'MQS_ContractCharge', 'MPR_ContractCharge_inputTax', 'inputTax', 'inputTax', 1, 120, 10),
('MQR_ContractCharge_noTaxAmount', 'MQS_ContractCharge', 'MPR_ContractCharge_noTaxAmount', 'noTaxAmount', 'noTaxAmount', 1, 120, 11),
('MQR_ContractCharge_receivedMoney', 'MQS_ContractCharge', 'MPR_ContractCharge_receivedMoney', 'receivedMoney', 'receivedMoney', 1, 120, 12),
('MQR_ContractCharge_remark', 'MQS_ContractCharge', 'MPR_ContractCharge_remark', 'remark', 'remark', 1, 120, 13),
('MQR_ContractCharge_returnTime', 'MQS_ContractCharge', 'MPR_ContractCharge_returnTime', 'returnTime', 'returnTime', 1, 120, 14),
('MQR_ContractCharge_returnedMoney', 'MQS_ContractCharge', 'MPR_ContractCharge_returnedMoney', 'returnedMoney', 'returnedMoney', 1, 120, 15),
('MQR_ContractCharge_srcMActivityOid', 'MQS_ContractCharge', 'MPR_ContractCharge_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 16),
('MQR_ContractCharge_srcMClassOid', 'MQS_ContractCharge', 'MPR_ContractCharge_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 17),
('MQR_ContractCharge_srcVoucherID', 'MQS_ContractCharge', 'MPR_ContractCharge_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 18),
('MQR_ContractCharge_srcVoucherOid', 'MQS_ContractCharge', 'MPR_ContractCharge_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 19),
('MQR_ContractCharge_subjectEntityMetaValue', 'MQS_ContractCharge', 'MPR_ContractCharge_subjectEntityMetaValue', 'subjectEntityMetaValue', 'subjectEntityMetaValue', 1, 120, 20),
('MQR_ContractCharge_status', 'MQS_ContractCharge', 'MPR_ContractCharge_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_ContractCharge_voucherID', 'MQS_ContractCharge', 'MPR_ContractCharge_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_A_ContractCharge', 'A_ContractCharge', 'ContractCharge', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_contractmanagement_contractcharge', 'MC_ContractCharge', 'MUM_A_ContractCharge', 'MQS_ContractCharge');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_A_ContractCharge_create', 1, 0, 1, 1, 'MAC_create', 'MUM_A_ContractCharge'),
('MAA_A_ContractCharge_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_A_ContractCharge'),
('MAA_A_ContractCharge_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_A_ContractCharge'),
('MAA_A_ContractCharge_find', 4, 0, 1, 1, 'MAC_find', 'MUM_A_ContractCharge'),
('MAA_A_ContractCharge_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_A_ContractCharge'),
('MAA_A_ContractCharge_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_A_ContractCharge'),
('MAA_A_ContractCharge_save', 7, 0, 1, 2, 'MAC_save', 'MUM_A_ContractCharge'),
('MAA_A_ContractCharge_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_A_ContractCharge'),
('MAA_A_ContractCharge_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_A_ContractCharge'),
('MAA_A_ContractCharge_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_A_ContractCharge'),
('MAA_A_ContractCharge_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_A_ContractCharge');

-- A_ContractChargeReturn (org.evlaren.contractmanagement.contractcharge.main.A_ContractChargeReturnMain, VoucherWithAttachmentMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_A_ContractChargeReturn', 'A_ContractChargeReturn', '合同扣款返还单主控', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_ContractChargeReturn', 'ContractChargeReturn_default', 'ContractChargeReturn默认方案', 1, 1, 1, 'MC_ContractChargeReturn');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_ContractChargeReturn_voucherID', 'MQS_ContractChargeReturn', 'MPR_ContractChargeReturn_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_ContractChargeReturn_voucherDate', 'MQS_ContractChargeReturn', 'MPR_ContractChargeReturn_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_ContractChargeReturn_changeReason', 'MQS_ContractChargeReturn', 'MPR_ContractChargeReturn_changeReason', 'changeReason', 'changeReason', 1, 120, 3),
('MQR_ContractChargeReturn_handlDate', 'MQS_ContractChargeReturn', 'MPR_ContractChargeReturn_handlDate', 'handlDate', 'handlDate', 1, 120, 4),
('MQR_ContractChargeReturn_handler', 'MQS_ContractChargeReturn', 'MPR_ContractChargeReturn_handler', 'handler', 'handler', 1, 120, 5),
('MQR_ContractChargeReturn_remark', 'MQS_ContractChargeReturn', 'MPR_ContractChargeReturn_remark', 'remark', 'remark', 1, 120, 6),
('MQR_ContractChargeReturn_returnDate', 'MQS_ContractChargeReturn', 'MPR_ContractChargeReturn_returnDate', 'returnDate', 'returnDate', 1, 120, 7),
('MQR_ContractChargeReturn_returnExplain', 'MQS_ContractChargeReturn', 'MPR_ContractChargeReturn_returnExplain', 'returnExplain', 'returnExplain', 1, 120, 8),
('MQR_ContractChargeReturn_returnMoney', 'MQS_ContractChargeReturn', 'MPR_ContractChargeReturn_returnMoney', 'returnMoney', 'returnMoney', 1, 120, 9),
('MQR_ContractChargeReturn_shouldPayMent', 'MQS_ContractChargeReturn', 'MPR_ContractChargeReturn_shouldPayMent', 'shouldPayMent', 'shouldPayMent', 1, 120, 10),
('MQR_ContractChargeReturn_srcMActivityOid', 'MQS_ContractChargeReturn', 'MPR_ContractChargeReturn_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 11),
('MQR_ContractChargeReturn_srcMClassOid', 'MQS_ContractChargeReturn', 'MPR_ContractChargeReturn_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 12),
('MQR_ContractChargeReturn_srcVoucherID', 'MQS_ContractChargeReturn', 'MPR_ContractChargeReturn_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 13),
('MQR_ContractChargeReturn_srcVoucherOid', 'MQS_ContractChargeReturn', 'MPR_ContractChargeReturn_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 14),
('MQR_ContractChargeReturn_subjectEntityMetaValue', 'MQS_ContractChargeReturn', 'MPR_ContractChargeReturn_subjectEntityMetaValue', 'subjectEntityMetaValue', 'subjectEntityMetaValue', 1, 120, 15),
('MQR_ContractChargeReturn_subjectEntityOId', 'MQS_ContractChargeReturn', 'MPR_ContractChargeReturn_subjectEntityOId', 'subjectEntityOId', 'subjectEntityOId', 1, 120, 16),
('MQR_ContractChargeReturn_vocherSource', 'MQS_ContractChargeReturn', 'MPR_ContractChargeReturn_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 17),
('MQR_ContractChargeReturn_charge', 'MQS_ContractChargeReturn', 'MPR_ContractChargeReturn_charge', 'charge', 'charge', 1, 120, 18),
('MQR_ContractChargeReturn_companySubject', 'MQS_ContractChargeReturn', 'MPR_ContractChargeReturn_companySubject', 'companySubject', 'companySubject', 1, 120, 19),
('MQR_ContractChargeReturn_gestor', 'MQS_ContractChargeReturn', 'MPR_ContractChargeReturn_gestor', 'gestor', 'gestor', 1, 120, 20),
('MQR_ContractChargeReturn_status', 'MQS_ContractChargeReturn', 'MPR_ContractChargeReturn_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_ContractChargeReturn_voucherID', 'MQS_ContractChargeReturn', 'MPR_ContractChargeReturn_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_A_ContractChargeReturn', 'A_ContractChargeReturn', '合同扣款返还单主控', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_contractmanagement_contractcharge', 'MC_ContractChargeReturn', 'MUM_A_ContractChargeReturn', 'MQS_ContractChargeReturn');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_A_ContractChargeReturn_create', 1, 0, 1, 1, 'MAC_create', 'MUM_A_ContractChargeReturn'),
('MAA_A_ContractChargeReturn_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_A_ContractChargeReturn'),
('MAA_A_ContractChargeReturn_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_A_ContractChargeReturn'),
('MAA_A_ContractChargeReturn_find', 4, 0, 1, 1, 'MAC_find', 'MUM_A_ContractChargeReturn'),
('MAA_A_ContractChargeReturn_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_A_ContractChargeReturn'),
('MAA_A_ContractChargeReturn_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_A_ContractChargeReturn'),
('MAA_A_ContractChargeReturn_save', 7, 0, 1, 2, 'MAC_save', 'MUM_A_ContractChargeReturn'),
('MAA_A_ContractChargeReturn_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_A_ContractChargeReturn'),
('MAA_A_ContractChargeReturn_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_A_ContractChargeReturn'),
('MAA_A_ContractChargeReturn_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_A_ContractChargeReturn'),
('MAA_A_ContractChargeReturn_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_A_ContractChargeReturn');

-- A_ContractChargeSuper (org.evlaren.contractmanagement.contractcharge.main.A_ContractChargeSuperMain, VoucherWithAttachmentMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_A_ContractChargeSuper', 'A_ContractChargeSuper', '合同收款父单主控', 0);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_A_ContractChargeSuper', 'A_ContractChargeSuper', '合同收款父单主控', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_contractmanagement_contractcharge', 'MC_ContractCharge', 'MUM_A_ContractChargeSuper', 'MQS_ContractCharge');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_A_ContractChargeSuper_create', 1, 0, 1, 1, 'MAC_create', 'MUM_A_ContractChargeSuper'),
('MAA_A_ContractChargeSuper_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_A_ContractChargeSuper'),
('MAA_A_ContractChargeSuper_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_A_ContractChargeSuper'),
('MAA_A_ContractChargeSuper_find', 4, 0, 1, 1, 'MAC_find', 'MUM_A_ContractChargeSuper'),
('MAA_A_ContractChargeSuper_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_A_ContractChargeSuper'),
('MAA_A_ContractChargeSuper_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_A_ContractChargeSuper'),
('MAA_A_ContractChargeSuper_save', 7, 0, 1, 2, 'MAC_save', 'MUM_A_ContractChargeSuper'),
('MAA_A_ContractChargeSuper_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_A_ContractChargeSuper'),
('MAA_A_ContractChargeSuper_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_A_ContractChargeSuper'),
('MAA_A_ContractChargeSuper_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_A_ContractChargeSuper'),
('MAA_A_ContractChargeSuper_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_A_ContractChargeSuper');

-- A_RetentionMoneyQuery (org.evlaren.contractmanagement.contractpayment.contractdeposit.main.A_RetentionMoneyQueryMain, VoucherWithAttachmentMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_A_RetentionMoneyQuery', 'A_RetentionMoneyQuery', 'Contract', 0);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_A_RetentionMoneyQuery', 'A_RetentionMoneyQuery', 'Contract', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_contractmanagement_contractregister', 'MC_Contract', 'MUM_A_RetentionMoneyQuery', 'MQS_Contract');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_A_RetentionMoneyQuery_create', 1, 0, 1, 1, 'MAC_create', 'MUM_A_RetentionMoneyQuery'),
('MAA_A_RetentionMoneyQuery_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_A_RetentionMoneyQuery'),
('MAA_A_RetentionMoneyQuery_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_A_RetentionMoneyQuery'),
('MAA_A_RetentionMoneyQuery_find', 4, 0, 1, 1, 'MAC_find', 'MUM_A_RetentionMoneyQuery'),
('MAA_A_RetentionMoneyQuery_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_A_RetentionMoneyQuery'),
('MAA_A_RetentionMoneyQuery_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_A_RetentionMoneyQuery'),
('MAA_A_RetentionMoneyQuery_save', 7, 0, 1, 2, 'MAC_save', 'MUM_A_RetentionMoneyQuery'),
('MAA_A_RetentionMoneyQuery_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_A_RetentionMoneyQuery'),
('MAA_A_RetentionMoneyQuery_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_A_RetentionMoneyQuery'),
('MAA_A_RetentionMoneyQuery_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_A_RetentionMoneyQuery'),
('MAA_A_RetentionMoneyQuery_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_A_RetentionMoneyQuery');

-- RetentionMoneySuper (org.evlaren.contractmanagement.contractpayment.contractdeposit.main.RetentionMoneySuperMain, VoucherWithAttachmentMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_RetentionMoneySuper', 'RetentionMoneySuper', 'Contract', 0);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_RetentionMoneySuper', 'RetentionMoneySuper', 'Contract', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_contractmanagement_contractregister', 'MC_Contract', 'MUM_RetentionMoneySuper', 'MQS_Contract');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_RetentionMoneySuper_create', 1, 0, 1, 1, 'MAC_create', 'MUM_RetentionMoneySuper'),
('MAA_RetentionMoneySuper_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_RetentionMoneySuper'),
('MAA_RetentionMoneySuper_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_RetentionMoneySuper'),
('MAA_RetentionMoneySuper_find', 4, 0, 1, 1, 'MAC_find', 'MUM_RetentionMoneySuper'),
('MAA_RetentionMoneySuper_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_RetentionMoneySuper'),
('MAA_RetentionMoneySuper_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_RetentionMoneySuper'),
('MAA_RetentionMoneySuper_save', 7, 0, 1, 2, 'MAC_save', 'MUM_RetentionMoneySuper'),
('MAA_RetentionMoneySuper_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_RetentionMoneySuper'),
('MAA_RetentionMoneySuper_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_RetentionMoneySuper'),
('MAA_RetentionMoneySuper_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_RetentionMoneySuper'),
('MAA_RetentionMoneySuper_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_RetentionMoneySuper');

-- A_ContractDepositDetail (org.evlaren.contractmanagement.contractpayment.main.A_ContractDepositDetailMain, VoucherWithAttachmentMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_A_ContractDepositDetail', 'A_ContractDepositDetail', 'Contract', 0);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_A_ContractDepositDetail', 'A_ContractDepositDetail', 'Contract', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_contractmanagement_contractregister', 'MC_Contract', 'MUM_A_ContractDepositDetail', 'MQS_Contract');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_A_ContractDepositDetail_create', 1, 0, 1, 1, 'MAC_create', 'MUM_A_ContractDepositDetail'),
('MAA_A_ContractDepositDetail_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_A_ContractDepositDetail'),
('MAA_A_ContractDepositDetail_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_A_ContractDepositDetail'),
('MAA_A_ContractDepositDetail_find', 4, 0, 1, 1, 'MAC_find', 'MUM_A_ContractDepositDetail'),
('MAA_A_ContractDepositDetail_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_A_ContractDepositDetail'),
('MAA_A_ContractDepositDetail_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_A_ContractDepositDetail'),
('MAA_A_ContractDepositDetail_save', 7, 0, 1, 2, 'MAC_save', 'MUM_A_ContractDepositDetail'),
('MAA_A_ContractDepositDetail_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_A_ContractDepositDetail'),
('MAA_A_ContractDepositDetail_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_A_ContractDepositDetail'),
('MAA_A_ContractDepositDetail_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_A_ContractDepositDetail'),
('MAA_A_ContractDepositDetail_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_A_ContractDepositDetail');

-- A_ContractDeposit (org.evlaren.contractmanagement.contractpayment.main.A_ContractDepositMain, VoucherWithAttachmentMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_A_ContractDeposit', 'A_ContractDeposit', 'ContractDepositV', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_ContractDepositV', 'ContractDepositV_default', 'ContractDepositV默认方案', 1, 1, 1, 'MC_ContractDepositV');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_ContractDepositV_voucherID', 'MQS_ContractDepositV', 'MPR_ContractDepositV_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_ContractDepositV_voucherDate', 'MQS_ContractDepositV', 'MPR_ContractDepositV_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_ContractDepositV_applyAmount', 'MQS_ContractDepositV', 'MPR_ContractDepositV_applyAmount', 'applyAmount', 'applyAmount', 1, 120, 3),
('MQR_ContractDepositV_applyUnit', 'MQS_ContractDepositV', 'MPR_ContractDepositV_applyUnit', 'applyUnit', 'applyUnit', 1, 120, 4),
('MQR_ContractDepositV_handlDate', 'MQS_ContractDepositV', 'MPR_ContractDepositV_handlDate', 'handlDate', 'handlDate', 1, 120, 5),
('MQR_ContractDepositV_handler', 'MQS_ContractDepositV', 'MPR_ContractDepositV_handler', 'handler', 'handler', 1, 120, 6),
('MQR_ContractDepositV_paidRetention', 'MQS_ContractDepositV', 'MPR_ContractDepositV_paidRetention', 'paidRetention', 'paidRetention', 1, 120, 7),
('MQR_ContractDepositV_paidupOAmount', 'MQS_ContractDepositV', 'MPR_ContractDepositV_paidupOAmount', 'paidupOAmount', 'paidupOAmount', 1, 120, 8),
('MQR_ContractDepositV_paymentExplain', 'MQS_ContractDepositV', 'MPR_ContractDepositV_paymentExplain', 'paymentExplain', 'paymentExplain', 1, 120, 9),
('MQR_ContractDepositV_penaltyAmount', 'MQS_ContractDepositV', 'MPR_ContractDepositV_penaltyAmount', 'penaltyAmount', 'penaltyAmount', 1, 120, 10),
('MQR_ContractDepositV_remark', 'MQS_ContractDepositV', 'MPR_ContractDepositV_remark', 'remark', 'remark', 1, 120, 11),
('MQR_ContractDepositV_srcMActivityOid', 'MQS_ContractDepositV', 'MPR_ContractDepositV_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 12),
('MQR_ContractDepositV_srcMClassOid', 'MQS_ContractDepositV', 'MPR_ContractDepositV_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 13),
('MQR_ContractDepositV_srcVoucherID', 'MQS_ContractDepositV', 'MPR_ContractDepositV_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 14),
('MQR_ContractDepositV_srcVoucherOid', 'MQS_ContractDepositV', 'MPR_ContractDepositV_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 15),
('MQR_ContractDepositV_vocherSource', 'MQS_ContractDepositV', 'MPR_ContractDepositV_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 16),
('MQR_ContractDepositV_applyDepartment', 'MQS_ContractDepositV', 'MPR_ContractDepositV_applyDepartment', 'applyDepartment', 'applyDepartment', 1, 120, 17),
('MQR_ContractDepositV_applyPerson', 'MQS_ContractDepositV', 'MPR_ContractDepositV_applyPerson', 'applyPerson', 'applyPerson', 1, 120, 18),
('MQR_ContractDepositV_contract', 'MQS_ContractDepositV', 'MPR_ContractDepositV_contract', 'contract', 'contract', 1, 120, 19),
('MQR_ContractDepositV_gestor', 'MQS_ContractDepositV', 'MPR_ContractDepositV_gestor', 'gestor', 'gestor', 1, 120, 20),
('MQR_ContractDepositV_status', 'MQS_ContractDepositV', 'MPR_ContractDepositV_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_ContractDepositV_voucherID', 'MQS_ContractDepositV', 'MPR_ContractDepositV_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_A_ContractDeposit', 'A_ContractDeposit', 'ContractDepositV', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_contractmanagement_contractpayment', 'MC_ContractDepositV', 'MUM_A_ContractDeposit', 'MQS_ContractDepositV');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_A_ContractDeposit_create', 1, 0, 1, 1, 'MAC_create', 'MUM_A_ContractDeposit'),
('MAA_A_ContractDeposit_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_A_ContractDeposit'),
('MAA_A_ContractDeposit_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_A_ContractDeposit'),
('MAA_A_ContractDeposit_find', 4, 0, 1, 1, 'MAC_find', 'MUM_A_ContractDeposit'),
('MAA_A_ContractDeposit_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_A_ContractDeposit'),
('MAA_A_ContractDeposit_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_A_ContractDeposit'),
('MAA_A_ContractDeposit_save', 7, 0, 1, 2, 'MAC_save', 'MUM_A_ContractDeposit'),
('MAA_A_ContractDeposit_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_A_ContractDeposit'),
('MAA_A_ContractDeposit_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_A_ContractDeposit'),
('MAA_A_ContractDeposit_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_A_ContractDeposit'),
('MAA_A_ContractDeposit_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_A_ContractDeposit');

-- A_ContractDepositQuery (org.evlaren.contractmanagement.contractpayment.main.A_ContractDepositQueryMain, VoucherWithAttachmentMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_A_ContractDepositQuery', 'A_ContractDepositQuery', 'Contract', 0);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_A_ContractDepositQuery', 'A_ContractDepositQuery', 'Contract', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_contractmanagement_contractregister', 'MC_Contract', 'MUM_A_ContractDepositQuery', 'MQS_Contract');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_A_ContractDepositQuery_create', 1, 0, 1, 1, 'MAC_create', 'MUM_A_ContractDepositQuery'),
('MAA_A_ContractDepositQuery_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_A_ContractDepositQuery'),
('MAA_A_ContractDepositQuery_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_A_ContractDepositQuery'),
('MAA_A_ContractDepositQuery_find', 4, 0, 1, 1, 'MAC_find', 'MUM_A_ContractDepositQuery'),
('MAA_A_ContractDepositQuery_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_A_ContractDepositQuery'),
('MAA_A_ContractDepositQuery_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_A_ContractDepositQuery'),
('MAA_A_ContractDepositQuery_save', 7, 0, 1, 2, 'MAC_save', 'MUM_A_ContractDepositQuery'),
('MAA_A_ContractDepositQuery_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_A_ContractDepositQuery'),
('MAA_A_ContractDepositQuery_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_A_ContractDepositQuery'),
('MAA_A_ContractDepositQuery_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_A_ContractDepositQuery'),
('MAA_A_ContractDepositQuery_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_A_ContractDepositQuery');

-- A_ContractMFDetail (org.evlaren.contractmanagement.contractpayment.main.A_ContractMFDetailMain, VoucherWithAttachmentMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_A_ContractMFDetail', 'A_ContractMFDetail', 'ContractMonthFinancingV', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_ContractMonthFinancingV', 'ContractMonthFinancingV_default', 'ContractMonthFinancingV默认方案', 1, 1, 1, 'MC_ContractMonthFinancingV');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_ContractMonthFinancingV_voucherID', 'MQS_ContractMonthFinancingV', 'MPR_ContractMonthFinancingV_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_ContractMonthFinancingV_title', 'MQS_ContractMonthFinancingV', 'MPR_ContractMonthFinancingV_title', 'title', 'title', 1, 120, 2),
('MQR_ContractMonthFinancingV_voucherDate', 'MQS_ContractMonthFinancingV', 'MPR_ContractMonthFinancingV_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 3),
('MQR_ContractMonthFinancingV_fundPlanAmount', 'MQS_ContractMonthFinancingV', 'MPR_ContractMonthFinancingV_fundPlanAmount', 'fundPlanAmount', 'fundPlanAmount', 1, 120, 4),
('MQR_ContractMonthFinancingV_handler', 'MQS_ContractMonthFinancingV', 'MPR_ContractMonthFinancingV_handler', 'handler', 'handler', 1, 120, 5),
('MQR_ContractMonthFinancingV_month', 'MQS_ContractMonthFinancingV', 'MPR_ContractMonthFinancingV_month', 'month', 'month', 1, 120, 6),
('MQR_ContractMonthFinancingV_release', 'MQS_ContractMonthFinancingV', 'MPR_ContractMonthFinancingV_release', 'release', 'release', 1, 120, 7),
('MQR_ContractMonthFinancingV_remark', 'MQS_ContractMonthFinancingV', 'MPR_ContractMonthFinancingV_remark', 'remark', 'remark', 1, 120, 8),
('MQR_ContractMonthFinancingV_srcMActivityOid', 'MQS_ContractMonthFinancingV', 'MPR_ContractMonthFinancingV_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 9),
('MQR_ContractMonthFinancingV_srcMClassOid', 'MQS_ContractMonthFinancingV', 'MPR_ContractMonthFinancingV_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 10),
('MQR_ContractMonthFinancingV_srcVoucherID', 'MQS_ContractMonthFinancingV', 'MPR_ContractMonthFinancingV_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 11),
('MQR_ContractMonthFinancingV_srcVoucherOid', 'MQS_ContractMonthFinancingV', 'MPR_ContractMonthFinancingV_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 12),
('MQR_ContractMonthFinancingV_vocherSource', 'MQS_ContractMonthFinancingV', 'MPR_ContractMonthFinancingV_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 13),
('MQR_ContractMonthFinancingV_year', 'MQS_ContractMonthFinancingV', 'MPR_ContractMonthFinancingV_year', 'year', 'year', 1, 120, 14),
('MQR_ContractMonthFinancingV_department', 'MQS_ContractMonthFinancingV', 'MPR_ContractMonthFinancingV_department', 'department', 'department', 1, 120, 15),
('MQR_ContractMonthFinancingV_gestor', 'MQS_ContractMonthFinancingV', 'MPR_ContractMonthFinancingV_gestor', 'gestor', 'gestor', 1, 120, 16),
('MQR_ContractMonthFinancingV_project', 'MQS_ContractMonthFinancingV', 'MPR_ContractMonthFinancingV_project', 'project', 'project', 1, 120, 17),
('MQR_ContractMonthFinancingV_creator', 'MQS_ContractMonthFinancingV', 'MPR_ContractMonthFinancingV_creator', 'creator', 'creator', 1, 120, 18),
('MQR_ContractMonthFinancingV_company', 'MQS_ContractMonthFinancingV', 'MPR_ContractMonthFinancingV_company', 'company', 'company', 1, 120, 19),
('MQR_ContractMonthFinancingV_status', 'MQS_ContractMonthFinancingV', 'MPR_ContractMonthFinancingV_status', 'status', 'status', 1, 120, 20);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_ContractMonthFinancingV_voucherID', 'MQS_ContractMonthFinancingV', 'MPR_ContractMonthFinancingV_voucherID', 'voucherID', 'voucherID', 8, 1, 1),
('MQC_ContractMonthFinancingV_title', 'MQS_ContractMonthFinancingV', 'MPR_ContractMonthFinancingV_title', 'title', 'title', 8, 1, 2);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_A_ContractMFDetail', 'A_ContractMFDetail', 'ContractMonthFinancingV', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_contractmanagement_contractpayment', 'MC_ContractMonthFinancingV', 'MUM_A_ContractMFDetail', 'MQS_ContractMonthFinancingV');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_A_ContractMFDetail_create', 1, 0, 1, 1, 'MAC_create', 'MUM_A_ContractMFDetail'),
('MAA_A_ContractMFDetail_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_A_ContractMFDetail'),
('MAA_A_ContractMFDetail_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_A_ContractMFDetail'),
('MAA_A_ContractMFDetail_find', 4, 0, 1, 1, 'MAC_find', 'MUM_A_ContractMFDetail'),
('MAA_A_ContractMFDetail_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_A_ContractMFDetail'),
('MAA_A_ContractMFDetail_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_A_ContractMFDetail'),
('MAA_A_ContractMFDetail_save', 7, 0, 1, 2, 'MAC_save', 'MUM_A_ContractMFDetail'),
('MAA_A_ContractMFDetail_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_A_ContractMFDetail'),
('MAA_A_ContractMFDetail_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_A_ContractMFDetail'),
('MAA_A_ContractMFDetail_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_A_ContractMFDetail'),
('MAA_A_ContractMFDetail_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_A_ContractMFDetail');

-- A_ContractMonthFinancing (org.evlaren.contractmanagement.contractpayment.main.A_ContractMonthFinancingMain, PVoucherWithAttachmentMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_A_ContractMonthFinancing', 'A_ContractMonthFinancing', 'ContractMonthFinancingV', 0);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_A_ContractMonthFinancing', 'A_ContractMonthFinancing', 'ContractMonthFinancingV', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_contractmanagement_contractpayment', 'MC_ContractMonthFinancingV', 'MUM_A_ContractMonthFinancing', 'MQS_ContractMonthFinancingV');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_A_ContractMonthFinancing_create', 1, 0, 1, 1, 'MAC_create', 'MUM_A_ContractMonthFinancing'),
('MAA_A_ContractMonthFinancing_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_A_ContractMonthFinancing'),
('MAA_A_ContractMonthFinancing_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_A_ContractMonthFinancing'),
('MAA_A_ContractMonthFinancing_find', 4, 0, 1, 1, 'MAC_find', 'MUM_A_ContractMonthFinancing'),
('MAA_A_ContractMonthFinancing_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_A_ContractMonthFinancing'),
('MAA_A_ContractMonthFinancing_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_A_ContractMonthFinancing'),
('MAA_A_ContractMonthFinancing_save', 7, 0, 1, 2, 'MAC_save', 'MUM_A_ContractMonthFinancing'),
('MAA_A_ContractMonthFinancing_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_A_ContractMonthFinancing'),
('MAA_A_ContractMonthFinancing_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_A_ContractMonthFinancing'),
('MAA_A_ContractMonthFinancing_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_A_ContractMonthFinancing'),
('MAA_A_ContractMonthFinancing_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_A_ContractMonthFinancing');

-- A_ContractMonthFinancingQuery (org.evlaren.contractmanagement.contractpayment.main.A_ContractMonthFinancingQueryMain, PVoucherWithAttachmentMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_A_ContractMonthFinancingQuery', 'A_ContractMonthFinancingQuery', 'Contract', 0);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_A_ContractMonthFinancingQuery', 'A_ContractMonthFinancingQuery', 'Contract', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_contractmanagement_contractregister', 'MC_Contract', 'MUM_A_ContractMonthFinancingQuery', 'MQS_Contract');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_A_ContractMonthFinancingQuery_create', 1, 0, 1, 1, 'MAC_create', 'MUM_A_ContractMonthFinancingQuery'),
('MAA_A_ContractMonthFinancingQuery_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_A_ContractMonthFinancingQuery'),
('MAA_A_ContractMonthFinancingQuery_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_A_ContractMonthFinancingQuery'),
('MAA_A_ContractMonthFinancingQuery_find', 4, 0, 1, 1, 'MAC_find', 'MUM_A_ContractMonthFinancingQuery'),
('MAA_A_ContractMonthFinancingQuery_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_A_ContractMonthFinancingQuery'),
('MAA_A_ContractMonthFinancingQuery_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_A_ContractMonthFinancingQuery'),
('MAA_A_ContractMonthFinancingQuery_save', 7, 0, 1, 2, 'MAC_save', 'MUM_A_ContractMonthFinancingQuery'),
('MAA_A_ContractMonthFinancingQuery_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_A_ContractMonthFinancingQuery'),
('MAA_A_ContractMonthFinancingQuery_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_A_ContractMonthFinancingQuery'),
('MAA_A_ContractMonthFinancingQuery_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_A_ContractMonthFinancingQuery'),
('MAA_A_ContractMonthFinancingQuery_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_A_ContractMonthFinancingQuery');

-- A_ContractPaymentDetail (org.evlaren.contractmanagement.contractpayment.main.A_ContractPaymentDetailMain, VoucherWithAttachmentMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_A_ContractPaymentDetail', 'A_ContractPaymentDetail', 'ContractPaymentV', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_ContractPaymentV', 'ContractPaymentV_default', 'ContractPaymentV默认方案', 1, 1, 1, 'MC_ContractPaymentV');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_ContractPaymentV_voucherID', 'MQS_ContractPaymentV', 'MPR_ContractPaymentV_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_ContractPaymentV_voucherDate', 'MQS_ContractPaymentV', 'MPR_ContractPaymentV_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_ContractPaymentV_balanceNo', 'MQS_ContractPaymentV', 'MPR_ContractPaymentV_balanceNo', 'balanceNo', 'balanceNo', 1, 120, 3),
('MQR_ContractPaymentV_billNo', 'MQS_ContractPaymentV', 'MPR_ContractPaymentV_billNo', 'billNo', 'billNo', 1, 120, 4),
('MQR_ContractPaymentV_billType', 'MQS_ContractPaymentV', 'MPR_ContractPaymentV_billType', 'billType', 'billType', 1, 120, 5),
('MQR_ContractPaymentV_exchangeRate', 'MQS_ContractPaymentV', 'MPR_ContractPaymentV_exchangeRate', 'exchangeRate', 'exchangeRate', 1, 120, 6),
('MQR_ContractPaymentV_fundName', 'MQS_ContractPaymentV', 'MPR_ContractPaymentV_fundName', 'fundName', 'fundName', 1, 120, 7),
('MQR_ContractPaymentV_handler', 'MQS_ContractPaymentV', 'MPR_ContractPaymentV_handler', 'handler', 'handler', 1, 120, 8),
('MQR_ContractPaymentV_isShare', 'MQS_ContractPaymentV', 'MPR_ContractPaymentV_isShare', 'isShare', 'isShare', 1, 120, 9),
('MQR_ContractPaymentV_paymentNAmount', 'MQS_ContractPaymentV', 'MPR_ContractPaymentV_paymentNAmount', 'paymentNAmount', 'paymentNAmount', 1, 120, 10),
('MQR_ContractPaymentV_paymentOAmount', 'MQS_ContractPaymentV', 'MPR_ContractPaymentV_paymentOAmount', 'paymentOAmount', 'paymentOAmount', 1, 120, 11),
('MQR_ContractPaymentV_productShare', 'MQS_ContractPaymentV', 'MPR_ContractPaymentV_productShare', 'productShare', 'productShare', 1, 120, 12),
('MQR_ContractPaymentV_productUnShare', 'MQS_ContractPaymentV', 'MPR_ContractPaymentV_productUnShare', 'productUnShare', 'productUnShare', 1, 120, 13),
('MQR_ContractPaymentV_remark', 'MQS_ContractPaymentV', 'MPR_ContractPaymentV_remark', 'remark', 'remark', 1, 120, 14),
('MQR_ContractPaymentV_shareStatus', 'MQS_ContractPaymentV', 'MPR_ContractPaymentV_shareStatus', 'shareStatus', 'shareStatus', 1, 120, 15),
('MQR_ContractPaymentV_srcMActivityOid', 'MQS_ContractPaymentV', 'MPR_ContractPaymentV_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 16),
('MQR_ContractPaymentV_srcMClassOid', 'MQS_ContractPaymentV', 'MPR_ContractPaymentV_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 17),
('MQR_ContractPaymentV_srcVoucherID', 'MQS_ContractPaymentV', 'MPR_ContractPaymentV_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 18),
('MQR_ContractPaymentV_srcVoucherOid', 'MQS_ContractPaymentV', 'MPR_ContractPaymentV_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 19),
('MQR_ContractPaymentV_totalShare', 'MQS_ContractPaymentV', 'MPR_ContractPaymentV_totalShare', 'totalShare', 'totalShare', 1, 120, 20),
('MQR_ContractPaymentV_status', 'MQS_ContractPaymentV', 'MPR_ContractPaymentV_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_ContractPaymentV_voucherID', 'MQS_ContractPaymentV', 'MPR_ContractPaymentV_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_A_ContractPaymentDetail', 'A_ContractPaymentDetail', 'ContractPaymentV', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_contractmanagement_contractpayment', 'MC_ContractPaymentV', 'MUM_A_ContractPaymentDetail', 'MQS_ContractPaymentV');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_A_ContractPaymentDetail_create', 1, 0, 1, 1, 'MAC_create', 'MUM_A_ContractPaymentDetail'),
('MAA_A_ContractPaymentDetail_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_A_ContractPaymentDetail'),
('MAA_A_ContractPaymentDetail_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_A_ContractPaymentDetail'),
('MAA_A_ContractPaymentDetail_find', 4, 0, 1, 1, 'MAC_find', 'MUM_A_ContractPaymentDetail'),
('MAA_A_ContractPaymentDetail_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_A_ContractPaymentDetail'),
('MAA_A_ContractPaymentDetail_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_A_ContractPaymentDetail'),
('MAA_A_ContractPaymentDetail_save', 7, 0, 1, 2, 'MAC_save', 'MUM_A_ContractPaymentDetail'),
('MAA_A_ContractPaymentDetail_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_A_ContractPaymentDetail'),
('MAA_A_ContractPaymentDetail_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_A_ContractPaymentDetail'),
('MAA_A_ContractPaymentDetail_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_A_ContractPaymentDetail'),
('MAA_A_ContractPaymentDetail_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_A_ContractPaymentDetail');

-- A_ContractPayment (org.evlaren.contractmanagement.contractpayment.main.A_ContractPaymentMain, VoucherWithAttachmentMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_A_ContractPayment', 'A_ContractPayment', 'ContractPaymentV', 0);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_A_ContractPayment', 'A_ContractPayment', 'ContractPaymentV', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_contractmanagement_contractpayment', 'MC_ContractPaymentV', 'MUM_A_ContractPayment', 'MQS_ContractPaymentV');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_A_ContractPayment_create', 1, 0, 1, 1, 'MAC_create', 'MUM_A_ContractPayment'),
('MAA_A_ContractPayment_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_A_ContractPayment'),
('MAA_A_ContractPayment_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_A_ContractPayment'),
('MAA_A_ContractPayment_find', 4, 0, 1, 1, 'MAC_find', 'MUM_A_ContractPayment'),
('MAA_A_ContractPayment_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_A_ContractPayment'),
('MAA_A_ContractPayment_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_A_ContractPayment'),
('MAA_A_ContractPayment_save', 7, 0, 1, 2, 'MAC_save', 'MUM_A_ContractPayment'),
('MAA_A_ContractPayment_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_A_ContractPayment'),
('MAA_A_ContractPayment_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_A_ContractPayment'),
('MAA_A_ContractPayment_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_A_ContractPayment'),
('MAA_A_ContractPayment_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_A_ContractPayment');

-- A_ContractPaymentPlanDetail (org.evlaren.contractmanagement.contractpayment.main.A_ContractPaymentPlanDetailMain, VoucherWithAttachmentMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_A_ContractPaymentPlanDetail', 'A_ContractPaymentPlanDetail', 'ContractPaymentPlanV', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_ContractPaymentPlanV', 'ContractPaymentPlanV_default', 'ContractPaymentPlanV默认方案', 1, 1, 1, 'MC_ContractPaymentPlanV');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_ContractPaymentPlanV_voucherID', 'MQS_ContractPaymentPlanV', 'MPR_ContractPaymentPlanV_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_ContractPaymentPlanV_title', 'MQS_ContractPaymentPlanV', 'MPR_ContractPaymentPlanV_title', 'title', 'title', 1, 120, 2),
('MQR_ContractPaymentPlanV_voucherDate', 'MQS_ContractPaymentPlanV', 'MPR_ContractPaymentPlanV_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 3),
('MQR_ContractPaymentPlanV_taxs.incomeRates', 'MQS_ContractPaymentPlanV', 'MPR_Taxs_incomeRates', 'taxs.incomeRates', 'taxs.incomeRates', 1, 120, 4),
('MQR_ContractPaymentPlanV_inputTax', 'MQS_ContractPaymentPlanV', 'MPR_ContractPaymentPlanV_inputTax', 'inputTax', 'inputTax', 1, 120, 5),
('MQR_ContractPaymentPlanV_noTaxAmount', 'MQS_ContractPaymentPlanV', 'MPR_ContractPaymentPlanV_noTaxAmount', 'noTaxAmount', 'noTaxAmount', 1, 120, 6),
('MQR_ContractPaymentPlanV_alreadyUnAmount', 'MQS_ContractPaymentPlanV', 'MPR_ContractPaymentPlanV_alreadyUnAmount', 'alreadyUnAmount', 'alreadyUnAmount', 1, 120, 7),
('MQR_ContractPaymentPlanV_applyDate', 'MQS_ContractPaymentPlanV', 'MPR_ContractPaymentPlanV_applyDate', 'applyDate', 'applyDate', 1, 120, 8),
('MQR_ContractPaymentPlanV_assignMoney', 'MQS_ContractPaymentPlanV', 'MPR_ContractPaymentPlanV_assignMoney', 'assignMoney', 'assignMoney', 1, 120, 9),
('MQR_ContractPaymentPlanV_auditDate', 'MQS_ContractPaymentPlanV', 'MPR_ContractPaymentPlanV_auditDate', 'auditDate', 'auditDate', 1, 120, 10),
('MQR_ContractPaymentPlanV_audited', 'MQS_ContractPaymentPlanV', 'MPR_ContractPaymentPlanV_audited', 'audited', 'audited', 1, 120, 11),
('MQR_ContractPaymentPlanV_auditman', 'MQS_ContractPaymentPlanV', 'MPR_ContractPaymentPlanV_auditman', 'auditman', 'auditman', 1, 120, 12),
('MQR_ContractPaymentPlanV_bankAccount', 'MQS_ContractPaymentPlanV', 'MPR_ContractPaymentPlanV_bankAccount', 'bankAccount', 'bankAccount', 1, 120, 13),
('MQR_ContractPaymentPlanV_bankName', 'MQS_ContractPaymentPlanV', 'MPR_ContractPaymentPlanV_bankName', 'bankName', 'bankName', 1, 120, 14),
('MQR_ContractPaymentPlanV_byPaymentItemAmount', 'MQS_ContractPaymentPlanV', 'MPR_ContractPaymentPlanV_byPaymentItemAmount', 'byPaymentItemAmount', 'byPaymentItemAmount', 1, 120, 15),
('MQR_ContractPaymentPlanV_complete', 'MQS_ContractPaymentPlanV', 'MPR_ContractPaymentPlanV_complete', 'complete', 'complete', 1, 120, 16),
('MQR_ContractPaymentPlanV_costCode', 'MQS_ContractPaymentPlanV', 'MPR_ContractPaymentPlanV_costCode', 'costCode', 'costCode', 1, 120, 17),
('MQR_ContractPaymentPlanV_credentialsCode', 'MQS_ContractPaymentPlanV', 'MPR_ContractPaymentPlanV_credentialsCode', 'credentialsCode', 'credentialsCode', 1, 120, 18),
('MQR_ContractPaymentPlanV_cutAmount', 'MQS_ContractPaymentPlanV', 'MPR_ContractPaymentPlanV_cutAmount', 'cutAmount', 'cutAmount', 1, 120, 19),
('MQR_ContractPaymentPlanV_handlDate', 'MQS_ContractPaymentPlanV', 'MPR_ContractPaymentPlanV_handlDate', 'handlDate', 'handlDate', 1, 120, 20),
('MQR_ContractPaymentPlanV_status', 'MQS_ContractPaymentPlanV', 'MPR_ContractPaymentPlanV_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_ContractPaymentPlanV_voucherID', 'MQS_ContractPaymentPlanV', 'MPR_ContractPaymentPlanV_voucherID', 'voucherID', 'voucherID', 8, 1, 1),
('MQC_ContractPaymentPlanV_title', 'MQS_ContractPaymentPlanV', 'MPR_ContractPaymentPlanV_title', 'title', 'title', 8, 1, 2);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_A_ContractPaymentPlanDetail', 'A_ContractPaymentPlanDetail', 'ContractPaymentPlanV', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_contractmanagement_contractpayment', 'MC_ContractPaymentPlanV', 'MUM_A_ContractPaymentPlanDetail', 'MQS_ContractPaymentPlanV');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_A_ContractPaymentPlanDetail_create', 1, 0, 1, 1, 'MAC_create', 'MUM_A_ContractPaymentPlanDetail'),
('MAA_A_ContractPaymentPlanDetail_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_A_ContractPaymentPlanDetail'),
('MAA_A_ContractPaymentPlanDetail_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_A_ContractPaymentPlanDetail'),
('MAA_A_ContractPaymentPlanDetail_find', 4, 0, 1, 1, 'MAC_find', 'MUM_A_ContractPaymentPlanDetail'),
('MAA_A_ContractPaymentPlanDetail_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_A_ContractPaymentPlanDetail'),
('MAA_A_ContractPaymentPlanDetail_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_A_ContractPaymentPlanDetail'),
('MAA_A_ContractPaymentPlanDetail_save', 7, 0, 1, 2, 'MAC_save', 'MUM_A_ContractPaymentPlanDetail'),
('MAA_A_ContractPaymentPlanDetail_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_A_ContractPaymentPlanDetail'),
('MAA_A_ContractPaymentPlanDetail_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_A_ContractPaymentPlanDetail'),
('MAA_A_ContractPaymentPlanDetail_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_A_ContractPaymentPlanDetail'),
('MAA_A_ContractPaymentPlanDetail_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_A_ContractPaymentPlanDetail');

-- A_ContractPaymentPlan (org.evlaren.contractmanagement.contractpayment.main.A_ContractPaymentPlanMain, VoucherWithAttachmentMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_A_ContractPaymentPlan', 'A_ContractPaymentPlan', 'ContractPaymentPlanV', 0);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_A_ContractPaymentPlan', 'A_ContractPaymentPlan', 'ContractPaymentPlanV', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_contractmanagement_contractpayment', 'MC_ContractPaymentPlanV', 'MUM_A_ContractPaymentPlan', 'MQS_ContractPaymentPlanV');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_A_ContractPaymentPlan_create', 1, 0, 1, 1, 'MAC_create', 'MUM_A_ContractPaymentPlan'),
('MAA_A_ContractPaymentPlan_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_A_ContractPaymentPlan'),
('MAA_A_ContractPaymentPlan_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_A_ContractPaymentPlan'),
('MAA_A_ContractPaymentPlan_find', 4, 0, 1, 1, 'MAC_find', 'MUM_A_ContractPaymentPlan'),
('MAA_A_ContractPaymentPlan_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_A_ContractPaymentPlan'),
('MAA_A_ContractPaymentPlan_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_A_ContractPaymentPlan'),
('MAA_A_ContractPaymentPlan_save', 7, 0, 1, 2, 'MAC_save', 'MUM_A_ContractPaymentPlan'),
('MAA_A_ContractPaymentPlan_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_A_ContractPaymentPlan'),
('MAA_A_ContractPaymentPlan_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_A_ContractPaymentPlan'),
('MAA_A_ContractPaymentPlan_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_A_ContractPaymentPlan'),
('MAA_A_ContractPaymentPlan_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_A_ContractPaymentPlan');

-- A_ContractPaymentPlanQuery (org.evlaren.contractmanagement.contractpayment.main.A_ContractPaymentPlanQueryMain, VoucherWithAttachmentMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_A_ContractPaymentPlanQuery', 'A_ContractPaymentPlanQuery', 'Contract', 0);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_A_ContractPaymentPlanQuery', 'A_ContractPaymentPlanQuery', 'Contract', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_contractmanagement_contractregister', 'MC_Contract', 'MUM_A_ContractPaymentPlanQuery', 'MQS_Contract');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_A_ContractPaymentPlanQuery_create', 1, 0, 1, 1, 'MAC_create', 'MUM_A_ContractPaymentPlanQuery'),
('MAA_A_ContractPaymentPlanQuery_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_A_ContractPaymentPlanQuery'),
('MAA_A_ContractPaymentPlanQuery_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_A_ContractPaymentPlanQuery'),
('MAA_A_ContractPaymentPlanQuery_find', 4, 0, 1, 1, 'MAC_find', 'MUM_A_ContractPaymentPlanQuery'),
('MAA_A_ContractPaymentPlanQuery_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_A_ContractPaymentPlanQuery'),
('MAA_A_ContractPaymentPlanQuery_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_A_ContractPaymentPlanQuery'),
('MAA_A_ContractPaymentPlanQuery_save', 7, 0, 1, 2, 'MAC_save', 'MUM_A_ContractPaymentPlanQuery'),
('MAA_A_ContractPaymentPlanQuery_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_A_ContractPaymentPlanQuery'),
('MAA_A_ContractPaymentPlanQuery_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_A_ContractPaymentPlanQuery'),
('MAA_A_ContractPaymentPlanQuery_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_A_ContractPaymentPlanQuery'),
('MAA_A_ContractPaymentPlanQuery_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_A_ContractPaymentPlanQuery');

-- A_ContractPaymentPlanSuper (org.evlaren.contractmanagement.contractpayment.main.A_ContractPaymentPlanSuperMain, VoucherWithAttachmentMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_A_ContractPaymentPlanSuper', 'A_ContractPaymentPlanSuper', 'ContractPaymentPlanV', 0);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_A_ContractPaymentPlanSuper', 'A_ContractPaymentPlanSuper', 'ContractPaymentPlanV', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_contractmanagement_contractpayment', 'MC_ContractPaymentPlanV', 'MUM_A_ContractPaymentPlanSuper', 'MQS_ContractPaymentPlanV');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_A_ContractPaymentPlanSuper_create', 1, 0, 1, 1, 'MAC_create', 'MUM_A_ContractPaymentPlanSuper'),
('MAA_A_ContractPaymentPlanSuper_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_A_ContractPaymentPlanSuper'),
('MAA_A_ContractPaymentPlanSuper_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_A_ContractPaymentPlanSuper'),
('MAA_A_ContractPaymentPlanSuper_find', 4, 0, 1, 1, 'MAC_find', 'MUM_A_ContractPaymentPlanSuper'),
('MAA_A_ContractPaymentPlanSuper_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_A_ContractPaymentPlanSuper'),
('MAA_A_ContractPaymentPlanSuper_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_A_ContractPaymentPlanSuper'),
('MAA_A_ContractPaymentPlanSuper_save', 7, 0, 1, 2, 'MAC_save', 'MUM_A_ContractPaymentPlanSuper'),
('MAA_A_ContractPaymentPlanSuper_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_A_ContractPaymentPlanSuper'),
('MAA_A_ContractPaymentPlanSuper_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_A_ContractPaymentPlanSuper'),
('MAA_A_ContractPaymentPlanSuper_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_A_ContractPaymentPlanSuper'),
('MAA_A_ContractPaymentPlanSuper_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_A_ContractPaymentPlanSuper');

-- A_ContractPaymentQuery (org.evlaren.contractmanagement.contractpayment.main.A_ContractPaymentQueryMain, VoucherWithAttachmentMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_A_ContractPaymentQuery', 'A_ContractPaymentQuery', 'Contract', 0);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_A_ContractPaymentQuery', 'A_ContractPaymentQuery', 'Contract', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_contractmanagement_contractregister', 'MC_Contract', 'MUM_A_ContractPaymentQuery', 'MQS_Contract');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_A_ContractPaymentQuery_create', 1, 0, 1, 1, 'MAC_create', 'MUM_A_ContractPaymentQuery'),
('MAA_A_ContractPaymentQuery_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_A_ContractPaymentQuery'),
('MAA_A_ContractPaymentQuery_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_A_ContractPaymentQuery'),
('MAA_A_ContractPaymentQuery_find', 4, 0, 1, 1, 'MAC_find', 'MUM_A_ContractPaymentQuery'),
('MAA_A_ContractPaymentQuery_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_A_ContractPaymentQuery'),
('MAA_A_ContractPaymentQuery_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_A_ContractPaymentQuery'),
('MAA_A_ContractPaymentQuery_save', 7, 0, 1, 2, 'MAC_save', 'MUM_A_ContractPaymentQuery'),
('MAA_A_ContractPaymentQuery_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_A_ContractPaymentQuery'),
('MAA_A_ContractPaymentQuery_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_A_ContractPaymentQuery'),
('MAA_A_ContractPaymentQuery_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_A_ContractPaymentQuery'),
('MAA_A_ContractPaymentQuery_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_A_ContractPaymentQuery');

-- A_ContractScheduleAmount (org.evlaren.contractmanagement.contractpayment.main.A_ContractScheduleAmountMain, VoucherWithAttachmentMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_A_ContractScheduleAmount', 'A_ContractScheduleAmount', 'ContractScheduleAmountV', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_ContractScheduleAmountV', 'ContractScheduleAmountV_default', 'ContractScheduleAmountV默认方案', 1, 1, 1, 'MC_ContractScheduleAmountV');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_ContractScheduleAmountV_voucherID', 'MQS_ContractScheduleAmountV', 'MPR_ContractScheduleAmountV_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_ContractScheduleAmountV_title', 'MQS_ContractScheduleAmountV', 'MPR_ContractScheduleAmountV_title', 'title', 'title', 1, 120, 2),
('MQR_ContractScheduleAmountV_voucherDate', 'MQS_ContractScheduleAmountV', 'MPR_ContractScheduleAmountV_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 3),
('MQR_ContractScheduleAmountV_budgetNo', 'MQS_ContractScheduleAmountV', 'MPR_ContractScheduleAmountV_budgetNo', 'budgetNo', 'budgetNo', 1, 120, 4),
('MQR_ContractScheduleAmountV_budgeteer', 'MQS_ContractScheduleAmountV', 'MPR_ContractScheduleAmountV_budgeteer', 'budgeteer', 'budgeteer', 1, 120, 5),
('MQR_ContractScheduleAmountV_correlativeItems', 'MQS_ContractScheduleAmountV', 'MPR_ContractScheduleAmountV_correlativeItems', 'correlativeItems', 'correlativeItems', 1, 120, 6),
('MQR_ContractScheduleAmountV_handler', 'MQS_ContractScheduleAmountV', 'MPR_ContractScheduleAmountV_handler', 'handler', 'handler', 1, 120, 7),
('MQR_ContractScheduleAmountV_performStatus', 'MQS_ContractScheduleAmountV', 'MPR_ContractScheduleAmountV_performStatus', 'performStatus', 'performStatus', 1, 120, 8),
('MQR_ContractScheduleAmountV_remark', 'MQS_ContractScheduleAmountV', 'MPR_ContractScheduleAmountV_remark', 'remark', 'remark', 1, 120, 9),
('MQR_ContractScheduleAmountV_scheduleNAmount', 'MQS_ContractScheduleAmountV', 'MPR_ContractScheduleAmountV_scheduleNAmount', 'scheduleNAmount', 'scheduleNAmount', 1, 120, 10),
('MQR_ContractScheduleAmountV_scheduleOAmount', 'MQS_ContractScheduleAmountV', 'MPR_ContractScheduleAmountV_scheduleOAmount', 'scheduleOAmount', 'scheduleOAmount', 1, 120, 11),
('MQR_ContractScheduleAmountV_srcMActivityOid', 'MQS_ContractScheduleAmountV', 'MPR_ContractScheduleAmountV_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 12),
('MQR_ContractScheduleAmountV_srcMClassOid', 'MQS_ContractScheduleAmountV', 'MPR_ContractScheduleAmountV_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 13),
('MQR_ContractScheduleAmountV_srcVoucherID', 'MQS_ContractScheduleAmountV', 'MPR_ContractScheduleAmountV_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 14),
('MQR_ContractScheduleAmountV_srcVoucherOid', 'MQS_ContractScheduleAmountV', 'MPR_ContractScheduleAmountV_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 15),
('MQR_ContractScheduleAmountV_vocherSource', 'MQS_ContractScheduleAmountV', 'MPR_ContractScheduleAmountV_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 16),
('MQR_ContractScheduleAmountV_contract', 'MQS_ContractScheduleAmountV', 'MPR_ContractScheduleAmountV_contract', 'contract', 'contract', 1, 120, 17),
('MQR_ContractScheduleAmountV_gestor', 'MQS_ContractScheduleAmountV', 'MPR_ContractScheduleAmountV_gestor', 'gestor', 'gestor', 1, 120, 18),
('MQR_ContractScheduleAmountV_project', 'MQS_ContractScheduleAmountV', 'MPR_ContractScheduleAmountV_project', 'project', 'project', 1, 120, 19),
('MQR_ContractScheduleAmountV_creator', 'MQS_ContractScheduleAmountV', 'MPR_ContractScheduleAmountV_creator', 'creator', 'creator', 1, 120, 20),
('MQR_ContractScheduleAmountV_status', 'MQS_ContractScheduleAmountV', 'MPR_ContractScheduleAmountV_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_ContractScheduleAmountV_voucherID', 'MQS_ContractScheduleAmountV', 'MPR_ContractScheduleAmountV_voucherID', 'voucherID', 'voucherID', 8, 1, 1),
('MQC_ContractScheduleAmountV_title', 'MQS_ContractScheduleAmountV', 'MPR_ContractScheduleAmountV_title', 'title', 'title', 8, 1, 2);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_A_ContractScheduleAmount', 'A_ContractScheduleAmount', 'ContractScheduleAmountV', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_contractmanagement_contractpayment', 'MC_ContractScheduleAmountV', 'MUM_A_ContractScheduleAmount', 'MQS_ContractScheduleAmountV');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_A_ContractScheduleAmount_create', 1, 0, 1, 1, 'MAC_create', 'MUM_A_ContractScheduleAmount'),
('MAA_A_ContractScheduleAmount_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_A_ContractScheduleAmount'),
('MAA_A_ContractScheduleAmount_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_A_ContractScheduleAmount'),
('MAA_A_ContractScheduleAmount_find', 4, 0, 1, 1, 'MAC_find', 'MUM_A_ContractScheduleAmount'),
('MAA_A_ContractScheduleAmount_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_A_ContractScheduleAmount'),
('MAA_A_ContractScheduleAmount_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_A_ContractScheduleAmount'),
('MAA_A_ContractScheduleAmount_save', 7, 0, 1, 2, 'MAC_save', 'MUM_A_ContractScheduleAmount'),
('MAA_A_ContractScheduleAmount_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_A_ContractScheduleAmount'),
('MAA_A_ContractScheduleAmount_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_A_ContractScheduleAmount'),
('MAA_A_ContractScheduleAmount_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_A_ContractScheduleAmount'),
('MAA_A_ContractScheduleAmount_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_A_ContractScheduleAmount');

-- A_ContractScheduleAmountQuery (org.evlaren.contractmanagement.contractpayment.main.A_ContractScheduleAmountQueryMain, VoucherWithAttachmentMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_A_ContractScheduleAmountQuery', 'A_ContractScheduleAmountQuery', 'Contract', 0);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_A_ContractScheduleAmountQuery', 'A_ContractScheduleAmountQuery', 'Contract', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_contractmanagement_contractregister', 'MC_Contract', 'MUM_A_ContractScheduleAmountQuery', 'MQS_Contract');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_A_ContractScheduleAmountQuery_create', 1, 0, 1, 1, 'MAC_create', 'MUM_A_ContractScheduleAmountQuery'),
('MAA_A_ContractScheduleAmountQuery_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_A_ContractScheduleAmountQuery'),
('MAA_A_ContractScheduleAmountQuery_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_A_ContractScheduleAmountQuery'),
('MAA_A_ContractScheduleAmountQuery_find', 4, 0, 1, 1, 'MAC_find', 'MUM_A_ContractScheduleAmountQuery'),
('MAA_A_ContractScheduleAmountQuery_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_A_ContractScheduleAmountQuery'),
('MAA_A_ContractScheduleAmountQuery_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_A_ContractScheduleAmountQuery'),
('MAA_A_ContractScheduleAmountQuery_save', 7, 0, 1, 2, 'MAC_save', 'MUM_A_ContractScheduleAmountQuery'),
('MAA_A_ContractScheduleAmountQuery_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_A_ContractScheduleAmountQuery'),
('MAA_A_ContractScheduleAmountQuery_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_A_ContractScheduleAmountQuery'),
('MAA_A_ContractScheduleAmountQuery_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_A_ContractScheduleAmountQuery'),
('MAA_A_ContractScheduleAmountQuery_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_A_ContractScheduleAmountQuery');

-- A_ContractStampTax (org.evlaren.contractmanagement.contractpayment.main.A_ContractStampTaxMain, VoucherWithAttachmentMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_A_ContractStampTax', 'A_ContractStampTax', 'Contract', 0);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_A_ContractStampTax', 'A_ContractStampTax', 'Contract', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_contractmanagement_contractregister', 'MC_Contract', 'MUM_A_ContractStampTax', 'MQS_Contract');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_A_ContractStampTax_create', 1, 0, 1, 1, 'MAC_create', 'MUM_A_ContractStampTax'),
('MAA_A_ContractStampTax_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_A_ContractStampTax'),
('MAA_A_ContractStampTax_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_A_ContractStampTax'),
('MAA_A_ContractStampTax_find', 4, 0, 1, 1, 'MAC_find', 'MUM_A_ContractStampTax'),
('MAA_A_ContractStampTax_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_A_ContractStampTax'),
('MAA_A_ContractStampTax_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_A_ContractStampTax'),
('MAA_A_ContractStampTax_save', 7, 0, 1, 2, 'MAC_save', 'MUM_A_ContractStampTax'),
('MAA_A_ContractStampTax_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_A_ContractStampTax'),
('MAA_A_ContractStampTax_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_A_ContractStampTax'),
('MAA_A_ContractStampTax_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_A_ContractStampTax'),
('MAA_A_ContractStampTax_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_A_ContractStampTax');

-- A_NonContractPayment (org.evlaren.contractmanagement.contractpayment.main.A_NonContractPaymentMain, VoucherWithAttachmentMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_A_NonContractPayment', 'A_NonContractPayment', 'NonContractPayment', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_NonContractPayment', 'NonContractPayment_default', 'NonContractPayment默认方案', 1, 1, 1, 'MC_NonContractPayment');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_NonContractPayment_voucherID', 'MQS_NonContractPayment', 'MPR_NonContractPayment_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_NonContractPayment_voucherDate', 'MQS_NonContractPayment', 'MPR_NonContractPayment_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_NonContractPayment_handler', 'MQS_NonContractPayment', 'MPR_NonContractPayment_handler', 'handler', 'handler', 1, 120, 3),
('MQR_NonContractPayment_isShare', 'MQS_NonContractPayment', 'MPR_NonContractPayment_isShare', 'isShare', 'isShare', 1, 120, 4),
('MQR_NonContractPayment_paymentAmount', 'MQS_NonContractPayment', 'MPR_NonContractPayment_paymentAmount', 'paymentAmount', 'paymentAmount', 1, 120, 5),
('MQR_NonContractPayment_paymentName', 'MQS_NonContractPayment', 'MPR_NonContractPayment_paymentName', 'paymentName', 'paymentName', 1, 120, 6),
('MQR_NonContractPayment_remark', 'MQS_NonContractPayment', 'MPR_NonContractPayment_remark', 'remark', 'remark', 1, 120, 7),
('MQR_NonContractPayment_srcMActivityOid', 'MQS_NonContractPayment', 'MPR_NonContractPayment_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 8),
('MQR_NonContractPayment_srcMClassOid', 'MQS_NonContractPayment', 'MPR_NonContractPayment_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 9),
('MQR_NonContractPayment_srcVoucherID', 'MQS_NonContractPayment', 'MPR_NonContractPayment_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 10),
('MQR_NonContractPayment_srcVoucherOid', 'MQS_NonContractPayment', 'MPR_NonContractPayment_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 11),
('MQR_NonContractPayment_vocherSource', 'MQS_NonContractPayment', 'MPR_NonContractPayment_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 12),
('MQR_NonContractPayment_bank', 'MQS_NonContractPayment', 'MPR_NonContractPayment_bank', 'bank', 'bank', 1, 120, 13),
('MQR_NonContractPayment_bankAccount', 'MQS_NonContractPayment', 'MPR_NonContractPayment_bankAccount', 'bankAccount', 'bankAccount', 1, 120, 14),
('MQR_NonContractPayment_department', 'MQS_NonContractPayment', 'MPR_NonContractPayment_department', 'department', 'department', 1, 120, 15),
('MQR_NonContractPayment_gestor', 'MQS_NonContractPayment', 'MPR_NonContractPayment_gestor', 'gestor', 'gestor', 1, 120, 16),
('MQR_NonContractPayment_nonContractCost', 'MQS_NonContractPayment', 'MPR_NonContractPayment_nonContractCost', 'nonContractCost', 'nonContractCost', 1, 120, 17),
('MQR_NonContractPayment_paymentMode', 'MQS_NonContractPayment', 'MPR_NonContractPayment_paymentMode', 'paymentMode', 'paymentMode', 1, 120, 18),
('MQR_NonContractPayment_project', 'MQS_NonContractPayment', 'MPR_NonContractPayment_project', 'project', 'project', 1, 120, 19),
('MQR_NonContractPayment_creator', 'MQS_NonContractPayment', 'MPR_NonContractPayment_creator', 'creator', 'creator', 1, 120, 20),
('MQR_NonContractPayment_status', 'MQS_NonContractPayment', 'MPR_NonContractPayment_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_NonContractPayment_voucherID', 'MQS_NonContractPayment', 'MPR_NonContractPayment_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_A_NonContractPayment', 'A_NonContractPayment', 'NonContractPayment', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_contractmanagement_contractpayment', 'MC_NonContractPayment', 'MUM_A_NonContractPayment', 'MQS_NonContractPayment');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_A_NonContractPayment_create', 1, 0, 1, 1, 'MAC_create', 'MUM_A_NonContractPayment'),
('MAA_A_NonContractPayment_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_A_NonContractPayment'),
('MAA_A_NonContractPayment_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_A_NonContractPayment'),
('MAA_A_NonContractPayment_find', 4, 0, 1, 1, 'MAC_find', 'MUM_A_NonContractPayment'),
('MAA_A_NonContractPayment_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_A_NonContractPayment'),
('MAA_A_NonContractPayment_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_A_NonContractPayment'),
('MAA_A_NonContractPayment_save', 7, 0, 1, 2, 'MAC_save', 'MUM_A_NonContractPayment'),
('MAA_A_NonContractPayment_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_A_NonContractPayment'),
('MAA_A_NonContractPayment_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_A_NonContractPayment'),
('MAA_A_NonContractPayment_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_A_NonContractPayment'),
('MAA_A_NonContractPayment_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_A_NonContractPayment');

-- BudgetPlanMC (org.evlaren.contractmanagement.contractpayment.main.BudgetPlanMCMain, PVoucherWithAttachmentMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_BudgetPlanMC', 'BudgetPlanMC', 'BudgetPlanMC', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_BudgetPlanMC', 'BudgetPlanMC_default', 'BudgetPlanMC默认方案', 1, 1, 1, 'MC_BudgetPlanMC');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_BudgetPlanMC_voucherID', 'MQS_BudgetPlanMC', 'MPR_BudgetPlanMC_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_BudgetPlanMC_voucherDate', 'MQS_BudgetPlanMC', 'MPR_BudgetPlanMC_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_BudgetPlanMC_project', 'MQS_BudgetPlanMC', 'MPR_BudgetPlanMC_project', 'project', 'project', 1, 120, 3),
('MQR_BudgetPlanMC_reviewMoney', 'MQS_BudgetPlanMC', 'MPR_BudgetPlanMC_reviewMoney', 'reviewMoney', 'reviewMoney', 1, 120, 4),
('MQR_BudgetPlanMC_handler', 'MQS_BudgetPlanMC', 'MPR_BudgetPlanMC_handler', 'handler', 'handler', 1, 120, 5),
('MQR_BudgetPlanMC_money', 'MQS_BudgetPlanMC', 'MPR_BudgetPlanMC_money', 'money', 'money', 1, 120, 6),
('MQR_BudgetPlanMC_month', 'MQS_BudgetPlanMC', 'MPR_BudgetPlanMC_month', 'month', 'month', 1, 120, 7),
('MQR_BudgetPlanMC_remark', 'MQS_BudgetPlanMC', 'MPR_BudgetPlanMC_remark', 'remark', 'remark', 1, 120, 8),
('MQR_BudgetPlanMC_srcMActivityOid', 'MQS_BudgetPlanMC', 'MPR_BudgetPlanMC_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 9),
('MQR_BudgetPlanMC_srcMClassOid', 'MQS_BudgetPlanMC', 'MPR_BudgetPlanMC_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 10),
('MQR_BudgetPlanMC_srcVoucherID', 'MQS_BudgetPlanMC', 'MPR_BudgetPlanMC_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 11),
('MQR_BudgetPlanMC_srcVoucherOid', 'MQS_BudgetPlanMC', 'MPR_BudgetPlanMC_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 12),
('MQR_BudgetPlanMC_usingMoney', 'MQS_BudgetPlanMC', 'MPR_BudgetPlanMC_usingMoney', 'usingMoney', 'usingMoney', 1, 120, 13),
('MQR_BudgetPlanMC_verifyDate', 'MQS_BudgetPlanMC', 'MPR_BudgetPlanMC_verifyDate', 'verifyDate', 'verifyDate', 1, 120, 14),
('MQR_BudgetPlanMC_vocherSource', 'MQS_BudgetPlanMC', 'MPR_BudgetPlanMC_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 15),
('MQR_BudgetPlanMC_year', 'MQS_BudgetPlanMC', 'MPR_BudgetPlanMC_year', 'year', 'year', 1, 120, 16),
('MQR_BudgetPlanMC_collDepartments', 'MQS_BudgetPlanMC', 'MPR_BudgetPlanMC_collDepartments', 'collDepartments', 'collDepartments', 1, 120, 17),
('MQR_BudgetPlanMC_gestor', 'MQS_BudgetPlanMC', 'MPR_BudgetPlanMC_gestor', 'gestor', 'gestor', 1, 120, 18),
('MQR_BudgetPlanMC_verifyMan', 'MQS_BudgetPlanMC', 'MPR_BudgetPlanMC_verifyMan', 'verifyMan', 'verifyMan', 1, 120, 19),
('MQR_BudgetPlanMC_creator', 'MQS_BudgetPlanMC', 'MPR_BudgetPlanMC_creator', 'creator', 'creator', 1, 120, 20),
('MQR_BudgetPlanMC_status', 'MQS_BudgetPlanMC', 'MPR_BudgetPlanMC_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_BudgetPlanMC_voucherID', 'MQS_BudgetPlanMC', 'MPR_BudgetPlanMC_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_BudgetPlanMC', 'BudgetPlanMC', 'BudgetPlanMC', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_contractmanagement_contractpayment', 'MC_BudgetPlanMC', 'MUM_BudgetPlanMC', 'MQS_BudgetPlanMC');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_BudgetPlanMC_create', 1, 0, 1, 1, 'MAC_create', 'MUM_BudgetPlanMC'),
('MAA_BudgetPlanMC_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_BudgetPlanMC'),
('MAA_BudgetPlanMC_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_BudgetPlanMC'),
('MAA_BudgetPlanMC_find', 4, 0, 1, 1, 'MAC_find', 'MUM_BudgetPlanMC'),
('MAA_BudgetPlanMC_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_BudgetPlanMC'),
('MAA_BudgetPlanMC_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_BudgetPlanMC'),
('MAA_BudgetPlanMC_save', 7, 0, 1, 2, 'MAC_save', 'MUM_BudgetPlanMC'),
('MAA_BudgetPlanMC_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_BudgetPlanMC'),
('MAA_BudgetPlanMC_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_BudgetPlanMC'),
('MAA_BudgetPlanMC_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_BudgetPlanMC'),
('MAA_BudgetPlanMC_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_BudgetPlanMC');

-- BudgetPlanMD (org.evlaren.contractmanagement.contractpayment.main.BudgetPlanMDMain, PVoucherWithAttachmentMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_BudgetPlanMD', 'BudgetPlanMD', 'BudgetPlanMD', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_BudgetPlanMD', 'BudgetPlanMD_default', 'BudgetPlanMD默认方案', 1, 1, 1, 'MC_BudgetPlanMD');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_BudgetPlanMD_voucherID', 'MQS_BudgetPlanMD', 'MPR_BudgetPlanMD_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_BudgetPlanMD_voucherDate', 'MQS_BudgetPlanMD', 'MPR_BudgetPlanMD_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_BudgetPlanMD_project', 'MQS_BudgetPlanMD', 'MPR_BudgetPlanMD_project', 'project', 'project', 1, 120, 3),
('MQR_BudgetPlanMD_money', 'MQS_BudgetPlanMD', 'MPR_BudgetPlanMD_money', 'money', 'money', 1, 120, 4),
('MQR_BudgetPlanMD_handler', 'MQS_BudgetPlanMD', 'MPR_BudgetPlanMD_handler', 'handler', 'handler', 1, 120, 5),
('MQR_BudgetPlanMD_month', 'MQS_BudgetPlanMD', 'MPR_BudgetPlanMD_month', 'month', 'month', 1, 120, 6),
('MQR_BudgetPlanMD_remark', 'MQS_BudgetPlanMD', 'MPR_BudgetPlanMD_remark', 'remark', 'remark', 1, 120, 7),
('MQR_BudgetPlanMD_reviewMoney', 'MQS_BudgetPlanMD', 'MPR_BudgetPlanMD_reviewMoney', 'reviewMoney', 'reviewMoney', 1, 120, 8),
('MQR_BudgetPlanMD_srcMActivityOid', 'MQS_BudgetPlanMD', 'MPR_BudgetPlanMD_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 9),
('MQR_BudgetPlanMD_srcMClassOid', 'MQS_BudgetPlanMD', 'MPR_BudgetPlanMD_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 10),
('MQR_BudgetPlanMD_srcVoucherID', 'MQS_BudgetPlanMD', 'MPR_BudgetPlanMD_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 11),
('MQR_BudgetPlanMD_srcVoucherOid', 'MQS_BudgetPlanMD', 'MPR_BudgetPlanMD_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 12),
('MQR_BudgetPlanMD_vocherSource', 'MQS_BudgetPlanMD', 'MPR_BudgetPlanMD_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 13),
('MQR_BudgetPlanMD_year', 'MQS_BudgetPlanMD', 'MPR_BudgetPlanMD_year', 'year', 'year', 1, 120, 14),
('MQR_BudgetPlanMD_gestor', 'MQS_BudgetPlanMD', 'MPR_BudgetPlanMD_gestor', 'gestor', 'gestor', 1, 120, 15),
('MQR_BudgetPlanMD_planDept', 'MQS_BudgetPlanMD', 'MPR_BudgetPlanMD_planDept', 'planDept', 'planDept', 1, 120, 16),
('MQR_BudgetPlanMD_creator', 'MQS_BudgetPlanMD', 'MPR_BudgetPlanMD_creator', 'creator', 'creator', 1, 120, 17),
('MQR_BudgetPlanMD_company', 'MQS_BudgetPlanMD', 'MPR_BudgetPlanMD_company', 'company', 'company', 1, 120, 18),
('MQR_BudgetPlanMD_status', 'MQS_BudgetPlanMD', 'MPR_BudgetPlanMD_status', 'status', 'status', 1, 120, 19);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_BudgetPlanMD_voucherID', 'MQS_BudgetPlanMD', 'MPR_BudgetPlanMD_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_BudgetPlanMD', 'BudgetPlanMD', 'BudgetPlanMD', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_contractmanagement_contractpayment', 'MC_BudgetPlanMD', 'MUM_BudgetPlanMD', 'MQS_BudgetPlanMD');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_BudgetPlanMD_create', 1, 0, 1, 1, 'MAC_create', 'MUM_BudgetPlanMD'),
('MAA_BudgetPlanMD_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_BudgetPlanMD'),
('MAA_BudgetPlanMD_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_BudgetPlanMD'),
('MAA_BudgetPlanMD_find', 4, 0, 1, 1, 'MAC_find', 'MUM_BudgetPlanMD'),
('MAA_BudgetPlanMD_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_BudgetPlanMD'),
('MAA_BudgetPlanMD_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_BudgetPlanMD'),
('MAA_BudgetPlanMD_save', 7, 0, 1, 2, 'MAC_save', 'MUM_BudgetPlanMD'),
('MAA_BudgetPlanMD_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_BudgetPlanMD'),
('MAA_BudgetPlanMD_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_BudgetPlanMD'),
('MAA_BudgetPlanMD_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_BudgetPlanMD'),
('MAA_BudgetPlanMD_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_BudgetPlanMD');

-- ContractPayByCon (org.evlaren.contractmanagement.contractpayment.main.ContractPayByConMain, PHdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_ContractPayByCon', 'ContractPayByCon', 'Contract', 0);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_ContractPayByCon', 'ContractPayByCon', 'Contract', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_contractmanagement_contractregister', 'MC_Contract', 'MUM_ContractPayByCon', 'MQS_Contract');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_ContractPayByCon_create', 1, 0, 1, 1, 'MAC_create', 'MUM_ContractPayByCon'),
('MAA_ContractPayByCon_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_ContractPayByCon'),
('MAA_ContractPayByCon_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_ContractPayByCon'),
('MAA_ContractPayByCon_find', 4, 0, 1, 1, 'MAC_find', 'MUM_ContractPayByCon'),
('MAA_ContractPayByCon_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_ContractPayByCon'),
('MAA_ContractPayByCon_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_ContractPayByCon'),
('MAA_ContractPayByCon_save', 7, 0, 1, 2, 'MAC_save', 'MUM_ContractPayByCon'),
('MAA_ContractPayByCon_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_ContractPayByCon'),
('MAA_ContractPayByCon_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_ContractPayByCon'),
('MAA_ContractPayByCon_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_ContractPayByCon'),
('MAA_ContractPayByCon_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_ContractPayByCon');

-- ContractYearFinancing (org.evlaren.contractmanagement.contractpayment.main.ContractYearFinancingMain, PHdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_ContractYearFinancing', 'ContractYearFinancing', '合同年度资金计划', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_ContractYearFinancing', 'ContractYearFinancing_default', 'ContractYearFinancing默认方案', 1, 1, 1, 'MC_ContractYearFinancing');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_ContractYearFinancing_voucherID', 'MQS_ContractYearFinancing', 'MPR_ContractYearFinancing_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_ContractYearFinancing_voucherDate', 'MQS_ContractYearFinancing', 'MPR_ContractYearFinancing_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_ContractYearFinancing_project', 'MQS_ContractYearFinancing', 'MPR_ContractYearFinancing_project', 'project', 'project', 1, 120, 3),
('MQR_ContractYearFinancing_handler', 'MQS_ContractYearFinancing', 'MPR_ContractYearFinancing_handler', 'handler', 'handler', 1, 120, 4),
('MQR_ContractYearFinancing_moneyUsing', 'MQS_ContractYearFinancing', 'MPR_ContractYearFinancing_moneyUsing', 'moneyUsing', 'moneyUsing', 1, 120, 5),
('MQR_ContractYearFinancing_planMoney', 'MQS_ContractYearFinancing', 'MPR_ContractYearFinancing_planMoney', 'planMoney', 'planMoney', 1, 120, 6),
('MQR_ContractYearFinancing_remark', 'MQS_ContractYearFinancing', 'MPR_ContractYearFinancing_remark', 'remark', 'remark', 1, 120, 7),
('MQR_ContractYearFinancing_srcMActivityOid', 'MQS_ContractYearFinancing', 'MPR_ContractYearFinancing_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 8),
('MQR_ContractYearFinancing_srcMClassOid', 'MQS_ContractYearFinancing', 'MPR_ContractYearFinancing_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 9),
('MQR_ContractYearFinancing_srcVoucherID', 'MQS_ContractYearFinancing', 'MPR_ContractYearFinancing_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 10),
('MQR_ContractYearFinancing_srcVoucherOid', 'MQS_ContractYearFinancing', 'MPR_ContractYearFinancing_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 11),
('MQR_ContractYearFinancing_versionName', 'MQS_ContractYearFinancing', 'MPR_ContractYearFinancing_versionName', 'versionName', 'versionName', 1, 120, 12),
('MQR_ContractYearFinancing_versionNo', 'MQS_ContractYearFinancing', 'MPR_ContractYearFinancing_versionNo', 'versionNo', 'versionNo', 1, 120, 13),
('MQR_ContractYearFinancing_vocherSource', 'MQS_ContractYearFinancing', 'MPR_ContractYearFinancing_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 14),
('MQR_ContractYearFinancing_year', 'MQS_ContractYearFinancing', 'MPR_ContractYearFinancing_year', 'year', 'year', 1, 120, 15),
('MQR_ContractYearFinancing_gestor', 'MQS_ContractYearFinancing', 'MPR_ContractYearFinancing_gestor', 'gestor', 'gestor', 1, 120, 16),
('MQR_ContractYearFinancing_voucherDepartment', 'MQS_ContractYearFinancing', 'MPR_ContractYearFinancing_voucherDepartment', 'voucherDepartment', 'voucherDepartment', 1, 120, 17),
('MQR_ContractYearFinancing_creator', 'MQS_ContractYearFinancing', 'MPR_ContractYearFinancing_creator', 'creator', 'creator', 1, 120, 18),
('MQR_ContractYearFinancing_company', 'MQS_ContractYearFinancing', 'MPR_ContractYearFinancing_company', 'company', 'company', 1, 120, 19),
('MQR_ContractYearFinancing_status', 'MQS_ContractYearFinancing', 'MPR_ContractYearFinancing_status', 'status', 'status', 1, 120, 20);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_ContractYearFinancing_voucherID', 'MQS_ContractYearFinancing', 'MPR_ContractYearFinancing_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_ContractYearFinancing', 'ContractYearFinancing', '合同年度资金计划', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_contractmanagement_contractpayment', 'MC_ContractYearFinancing', 'MUM_ContractYearFinancing', 'MQS_ContractYearFinancing');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_ContractYearFinancing_create', 1, 0, 1, 1, 'MAC_create', 'MUM_ContractYearFinancing'),
('MAA_ContractYearFinancing_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_ContractYearFinancing'),
('MAA_ContractYearFinancing_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_ContractYearFinancing'),
('MAA_ContractYearFinancing_find', 4, 0, 1, 1, 'MAC_find', 'MUM_ContractYearFinancing'),
('MAA_ContractYearFinancing_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_ContractYearFinancing'),
('MAA_ContractYearFinancing_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_ContractYearFinancing'),
('MAA_ContractYearFinancing_save', 7, 0, 1, 2, 'MAC_save', 'MUM_ContractYearFinancing'),
('MAA_ContractYearFinancing_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_ContractYearFinancing'),
('MAA_ContractYearFinancing_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_ContractYearFinancing'),
('MAA_ContractYearFinancing_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_ContractYearFinancing'),
('MAA_ContractYearFinancing_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_ContractYearFinancing');

-- MonthBudgetPlanVerify (org.evlaren.contractmanagement.contractpayment.main.MonthBudgetPlanVerifyMain, PVoucherWithAttachmentMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_MonthBudgetPlanVerify', 'MonthBudgetPlanVerify', 'BudgetPlanMC', 0);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_MonthBudgetPlanVerify', 'MonthBudgetPlanVerify', 'BudgetPlanMC', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_contractmanagement_contractpayment', 'MC_BudgetPlanMC', 'MUM_MonthBudgetPlanVerify', 'MQS_BudgetPlanMC');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_MonthBudgetPlanVerify_create', 1, 0, 1, 1, 'MAC_create', 'MUM_MonthBudgetPlanVerify'),
('MAA_MonthBudgetPlanVerify_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_MonthBudgetPlanVerify'),
('MAA_MonthBudgetPlanVerify_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_MonthBudgetPlanVerify'),
('MAA_MonthBudgetPlanVerify_find', 4, 0, 1, 1, 'MAC_find', 'MUM_MonthBudgetPlanVerify'),
('MAA_MonthBudgetPlanVerify_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_MonthBudgetPlanVerify'),
('MAA_MonthBudgetPlanVerify_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_MonthBudgetPlanVerify'),
('MAA_MonthBudgetPlanVerify_save', 7, 0, 1, 2, 'MAC_save', 'MUM_MonthBudgetPlanVerify'),
('MAA_MonthBudgetPlanVerify_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_MonthBudgetPlanVerify'),
('MAA_MonthBudgetPlanVerify_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_MonthBudgetPlanVerify'),
('MAA_MonthBudgetPlanVerify_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_MonthBudgetPlanVerify'),
('MAA_MonthBudgetPlanVerify_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_MonthBudgetPlanVerify');

-- OffsetPaymentApply (org.evlaren.contractmanagement.contractpayment.main.OffsetPaymentApplyMain, VoucherWithAttachmentMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_OffsetPaymentApply', 'OffsetPaymentApply', 'OffsetPaymentApply', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_OffsetPaymentApply', 'OffsetPaymentApply_default', 'OffsetPaymentApply默认方案', 1, 1, 1, 'MC_OffsetPaymentApply');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_OffsetPaymentApply_voucherID', 'MQS_OffsetPaymentApply', 'MPR_OffsetPaymentApply_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_OffsetPaymentApply_voucherDate', 'MQS_OffsetPaymentApply', 'MPR_OffsetPaymentApply_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_OffsetPaymentApply_applyOffsetDate', 'MQS_OffsetPaymentApply', 'MPR_OffsetPaymentApply_applyOffsetDate', 'applyOffsetDate', 'applyOffsetDate', 1, 120, 3),
('MQR_OffsetPaymentApply_handler', 'MQS_OffsetPaymentApply', 'MPR_OffsetPaymentApply_handler', 'handler', 'handler', 1, 120, 4),
('MQR_OffsetPaymentApply_offsetMoney', 'MQS_OffsetPaymentApply', 'MPR_OffsetPaymentApply_offsetMoney', 'offsetMoney', 'offsetMoney', 1, 120, 5),
('MQR_OffsetPaymentApply_offsetName', 'MQS_OffsetPaymentApply', 'MPR_OffsetPaymentApply_offsetName', 'offsetName', 'offsetName', 1, 120, 6),
('MQR_OffsetPaymentApply_remark', 'MQS_OffsetPaymentApply', 'MPR_OffsetPaymentApply_remark', 'remark', 'remark', 1, 120, 7),
('MQR_OffsetPaymentApply_srcMActivityOid', 'MQS_OffsetPaymentApply', 'MPR_OffsetPaymentApply_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 8),
('MQR_OffsetPaymentApply_srcMClassOid', 'MQS_OffsetPaymentApply', 'MPR_OffsetPaymentApply_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 9),
('MQR_OffsetPaymentApply_srcVoucherID', 'MQS_OffsetPaymentApply', 'MPR_OffsetPaymentApply_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 10),
('MQR_OffsetPaymentApply_srcVoucherOid', 'MQS_OffsetPaymentApply', 'MPR_OffsetPaymentApply_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 11),
('MQR_OffsetPaymentApply_vocherSource', 'MQS_OffsetPaymentApply', 'MPR_OffsetPaymentApply_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 12),
('MQR_OffsetPaymentApply_gesterDepartment', 'MQS_OffsetPaymentApply', 'MPR_OffsetPaymentApply_gesterDepartment', 'gesterDepartment', 'gesterDepartment', 1, 120, 13),
('MQR_OffsetPaymentApply_gestor', 'MQS_OffsetPaymentApply', 'MPR_OffsetPaymentApply_gestor', 'gestor', 'gestor', 1, 120, 14),
('MQR_OffsetPaymentApply_offsetSupplier', 'MQS_OffsetPaymentApply', 'MPR_OffsetPaymentApply_offsetSupplier', 'offsetSupplier', 'offsetSupplier', 1, 120, 15),
('MQR_OffsetPaymentApply_project', 'MQS_OffsetPaymentApply', 'MPR_OffsetPaymentApply_project', 'project', 'project', 1, 120, 16),
('MQR_OffsetPaymentApply_creator', 'MQS_OffsetPaymentApply', 'MPR_OffsetPaymentApply_creator', 'creator', 'creator', 1, 120, 17),
('MQR_OffsetPaymentApply_company', 'MQS_OffsetPaymentApply', 'MPR_OffsetPaymentApply_company', 'company', 'company', 1, 120, 18),
('MQR_OffsetPaymentApply_status', 'MQS_OffsetPaymentApply', 'MPR_OffsetPaymentApply_status', 'status', 'status', 1, 120, 19);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_OffsetPaymentApply_voucherID', 'MQS_OffsetPaymentApply', 'MPR_OffsetPaymentApply_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_OffsetPaymentApply', 'OffsetPaymentApply', 'OffsetPaymentApply', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_contractmanagement_contractpayment', 'MC_OffsetPaymentApply', 'MUM_OffsetPaymentApply', 'MQS_OffsetPaymentApply');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_OffsetPaymentApply_create', 1, 0, 1, 1, 'MAC_create', 'MUM_OffsetPaymentApply'),
('MAA_OffsetPaymentApply_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_OffsetPaymentApply'),
('MAA_OffsetPaymentApply_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_OffsetPaymentApply'),
('MAA_OffsetPaymentApply_find', 4, 0, 1, 1, 'MAC_find', 'MUM_OffsetPaymentApply'),
('MAA_OffsetPaymentApply_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_OffsetPaymentApply'),
('MAA_OffsetPaymentApply_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_OffsetPaymentApply'),
('MAA_OffsetPaymentApply_save', 7, 0, 1, 2, 'MAC_save', 'MUM_OffsetPaymentApply'),
('MAA_OffsetPaymentApply_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_OffsetPaymentApply'),
('MAA_OffsetPaymentApply_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_OffsetPaymentApply'),
('MAA_OffsetPaymentApply_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_OffsetPaymentApply'),
('MAA_OffsetPaymentApply_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_OffsetPaymentApply');

-- A_ContractClarification (org.evlaren.contractmanagement.contractprocess.main.A_ContractClarificationMain, VoucherWithAttachmentMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_A_ContractClarification', 'A_ContractClarification', 'ContractClarificationV', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_ContractClarificationV', 'ContractClarificationV_default', 'ContractClarificationV默认方案', 1, 1, 1, 'MC_ContractClarificationV');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_ContractClarificationV_voucherID', 'MQS_ContractClarificationV', 'MPR_ContractClarificationV_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_ContractClarificationV_title', 'MQS_ContractClarificationV', 'MPR_ContractClarificationV_title', 'title', 'title', 1, 120, 2),
('MQR_ContractClarificationV_voucherDate', 'MQS_ContractClarificationV', 'MPR_ContractClarificationV_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 3),
('MQR_ContractClarificationV_address', 'MQS_ContractClarificationV', 'MPR_ContractClarificationV_address', 'address', 'address', 1, 120, 4),
('MQR_ContractClarificationV_compere', 'MQS_ContractClarificationV', 'MPR_ContractClarificationV_compere', 'compere', 'compere', 1, 120, 5),
('MQR_ContractClarificationV_content', 'MQS_ContractClarificationV', 'MPR_ContractClarificationV_content', 'content', 'content', 1, 120, 6),
('MQR_ContractClarificationV_handlDate', 'MQS_ContractClarificationV', 'MPR_ContractClarificationV_handlDate', 'handlDate', 'handlDate', 1, 120, 7),
('MQR_ContractClarificationV_handler', 'MQS_ContractClarificationV', 'MPR_ContractClarificationV_handler', 'handler', 'handler', 1, 120, 8),
('MQR_ContractClarificationV_participators', 'MQS_ContractClarificationV', 'MPR_ContractClarificationV_participators', 'participators', 'participators', 1, 120, 9),
('MQR_ContractClarificationV_remark', 'MQS_ContractClarificationV', 'MPR_ContractClarificationV_remark', 'remark', 'remark', 1, 120, 10),
('MQR_ContractClarificationV_srcMActivityOid', 'MQS_ContractClarificationV', 'MPR_ContractClarificationV_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 11),
('MQR_ContractClarificationV_srcMClassOid', 'MQS_ContractClarificationV', 'MPR_ContractClarificationV_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 12),
('MQR_ContractClarificationV_srcVoucherID', 'MQS_ContractClarificationV', 'MPR_ContractClarificationV_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 13),
('MQR_ContractClarificationV_srcVoucherOid', 'MQS_ContractClarificationV', 'MPR_ContractClarificationV_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 14),
('MQR_ContractClarificationV_vocherSource', 'MQS_ContractClarificationV', 'MPR_ContractClarificationV_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 15),
('MQR_ContractClarificationV_contract', 'MQS_ContractClarificationV', 'MPR_ContractClarificationV_contract', 'contract', 'contract', 1, 120, 16),
('MQR_ContractClarificationV_developProcess', 'MQS_ContractClarificationV', 'MPR_ContractClarificationV_developProcess', 'developProcess', 'developProcess', 1, 120, 17),
('MQR_ContractClarificationV_gestor', 'MQS_ContractClarificationV', 'MPR_ContractClarificationV_gestor', 'gestor', 'gestor', 1, 120, 18),
('MQR_ContractClarificationV_project', 'MQS_ContractClarificationV', 'MPR_ContractClarificationV_project', 'project', 'project', 1, 120, 19),
('MQR_ContractClarificationV_creator', 'MQS_ContractClarificationV', 'MPR_ContractClarificationV_creator', 'creator', 'creator', 1, 120, 20),
('MQR_ContractClarificationV_status', 'MQS_ContractClarificationV', 'MPR_ContractClarificationV_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_ContractClarificationV_voucherID', 'MQS_ContractClarificationV', 'MPR_ContractClarificationV_voucherID', 'voucherID', 'voucherID', 8, 1, 1),
('MQC_ContractClarificationV_title', 'MQS_ContractClarificationV', 'MPR_ContractClarificationV_title', 'title', 'title', 8, 1, 2);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_A_ContractClarification', 'A_ContractClarification', 'ContractClarificationV', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_contractmanagement_contractprocess', 'MC_ContractClarificationV', 'MUM_A_ContractClarification', 'MQS_ContractClarificationV');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_A_ContractClarification_create', 1, 0, 1, 1, 'MAC_create', 'MUM_A_ContractClarification'),
('MAA_A_ContractClarification_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_A_ContractClarification'),
('MAA_A_ContractClarification_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_A_ContractClarification'),
('MAA_A_ContractClarification_find', 4, 0, 1, 1, 'MAC_find', 'MUM_A_ContractClarification'),
('MAA_A_ContractClarification_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_A_ContractClarification'),
('MAA_A_ContractClarification_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_A_ContractClarification'),
('MAA_A_ContractClarification_save', 7, 0, 1, 2, 'MAC_save', 'MUM_A_ContractClarification'),
('MAA_A_ContractClarification_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_A_ContractClarification'),
('MAA_A_ContractClarification_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_A_ContractClarification'),
('MAA_A_ContractClarification_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_A_ContractClarification'),
('MAA_A_ContractClarification_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_A_ContractClarification');

-- A_ContractCounterclaim (org.evlaren.contractmanagement.contractprocess.main.A_ContractCounterclaimMain, VoucherWithAttachmentMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_A_ContractCounterclaim', 'A_ContractCounterclaim', 'ContractCounterclaimV', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_ContractCounterclaimV', 'ContractCounterclaimV_default', 'ContractCounterclaimV默认方案', 1, 1, 1, 'MC_ContractCounterclaimV');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_ContractCounterclaimV_voucherID', 'MQS_ContractCounterclaimV', 'MPR_ContractCounterclaimV_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_ContractCounterclaimV_title', 'MQS_ContractCounterclaimV', 'MPR_ContractCounterclaimV_title', 'title', 'title', 1, 120, 2),
('MQR_ContractCounterclaimV_voucherDate', 'MQS_ContractCounterclaimV', 'MPR_ContractCounterclaimV_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 3),
('MQR_ContractCounterclaimV_applyAmount', 'MQS_ContractCounterclaimV', 'MPR_ContractCounterclaimV_applyAmount', 'applyAmount', 'applyAmount', 1, 120, 4),
('MQR_ContractCounterclaimV_counterclaimReason', 'MQS_ContractCounterclaimV', 'MPR_ContractCounterclaimV_counterclaimReason', 'counterclaimReason', 'counterclaimReason', 1, 120, 5),
('MQR_ContractCounterclaimV_duty', 'MQS_ContractCounterclaimV', 'MPR_ContractCounterclaimV_duty', 'duty', 'duty', 1, 120, 6),
('MQR_ContractCounterclaimV_handler', 'MQS_ContractCounterclaimV', 'MPR_ContractCounterclaimV_handler', 'handler', 'handler', 1, 120, 7),
('MQR_ContractCounterclaimV_presenter', 'MQS_ContractCounterclaimV', 'MPR_ContractCounterclaimV_presenter', 'presenter', 'presenter', 1, 120, 8),
('MQR_ContractCounterclaimV_realAmount', 'MQS_ContractCounterclaimV', 'MPR_ContractCounterclaimV_realAmount', 'realAmount', 'realAmount', 1, 120, 9),
('MQR_ContractCounterclaimV_remark', 'MQS_ContractCounterclaimV', 'MPR_ContractCounterclaimV_remark', 'remark', 'remark', 1, 120, 10),
('MQR_ContractCounterclaimV_solution', 'MQS_ContractCounterclaimV', 'MPR_ContractCounterclaimV_solution', 'solution', 'solution', 1, 120, 11),
('MQR_ContractCounterclaimV_srcMActivityOid', 'MQS_ContractCounterclaimV', 'MPR_ContractCounterclaimV_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 12),
('MQR_ContractCounterclaimV_srcMClassOid', 'MQS_ContractCounterclaimV', 'MPR_ContractCounterclaimV_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 13),
('MQR_ContractCounterclaimV_srcVoucherID', 'MQS_ContractCounterclaimV', 'MPR_ContractCounterclaimV_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 14),
('MQR_ContractCounterclaimV_srcVoucherOid', 'MQS_ContractCounterclaimV', 'MPR_ContractCounterclaimV_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 15),
('MQR_ContractCounterclaimV_thereunder', 'MQS_ContractCounterclaimV', 'MPR_ContractCounterclaimV_thereunder', 'thereunder', 'thereunder', 1, 120, 16),
('MQR_ContractCounterclaimV_vocherSource', 'MQS_ContractCounterclaimV', 'MPR_ContractCounterclaimV_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 17),
('MQR_ContractCounterclaimV_contract', 'MQS_ContractCounterclaimV', 'MPR_ContractCounterclaimV_contract', 'contract', 'contract', 1, 120, 18),
('MQR_ContractCounterclaimV_gestor', 'MQS_ContractCounterclaimV', 'MPR_ContractCounterclaimV_gestor', 'gestor', 'gestor', 1, 120, 19),
('MQR_ContractCounterclaimV_project', 'MQS_ContractCounterclaimV', 'MPR_ContractCounterclaimV_project', 'project', 'project', 1, 120, 20),
('MQR_ContractCounterclaimV_status', 'MQS_ContractCounterclaimV', 'MPR_ContractCounterclaimV_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_ContractCounterclaimV_voucherID', 'MQS_ContractCounterclaimV', 'MPR_ContractCounterclaimV_voucherID', 'voucherID', 'voucherID', 8, 1, 1),
('MQC_ContractCounterclaimV_title', 'MQS_ContractCounterclaimV', 'MPR_ContractCounterclaimV_title', 'title', 'title', 8, 1, 2);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_A_ContractCounterclaim', 'A_ContractCounterclaim', 'ContractCounterclaimV', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_contractmanagement_contractprocess', 'MC_ContractCounterclaimV', 'MUM_A_ContractCounterclaim', 'MQS_ContractCounterclaimV');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_A_ContractCounterclaim_create', 1, 0, 1, 1, 'MAC_create', 'MUM_A_ContractCounterclaim'),
('MAA_A_ContractCounterclaim_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_A_ContractCounterclaim'),
('MAA_A_ContractCounterclaim_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_A_ContractCounterclaim'),
('MAA_A_ContractCounterclaim_find', 4, 0, 1, 1, 'MAC_find', 'MUM_A_ContractCounterclaim'),
('MAA_A_ContractCounterclaim_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_A_ContractCounterclaim'),
('MAA_A_ContractCounterclaim_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_A_ContractCounterclaim'),
('MAA_A_ContractCounterclaim_save', 7, 0, 1, 2, 'MAC_save', 'MUM_A_ContractCounterclaim'),
('MAA_A_ContractCounterclaim_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_A_ContractCounterclaim'),
('MAA_A_ContractCounterclaim_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_A_ContractCounterclaim'),
('MAA_A_ContractCounterclaim_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_A_ContractCounterclaim'),
('MAA_A_ContractCounterclaim_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_A_ContractCounterclaim');

-- A_ContractExecuteReport (org.evlaren.contractmanagement.contractprocess.main.A_ContractExecuteReportMain, VoucherWithAttachmentMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_A_ContractExecuteReport', 'A_ContractExecuteReport', 'ContractExecuteReport', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_ContractExecuteReport', 'ContractExecuteReport_default', 'ContractExecuteReport默认方案', 1, 1, 1, 'MC_ContractExecuteReport');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_ContractExecuteReport_voucherID', 'MQS_ContractExecuteReport', 'MPR_ContractExecuteReport_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_ContractExecuteReport_voucherDate', 'MQS_ContractExecuteReport', 'MPR_ContractExecuteReport_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_ContractExecuteReport_contractClausePromise', 'MQS_ContractExecuteReport', 'MPR_ContractExecuteReport_contractClausePromise', 'contractClausePromise', 'contractClausePromise', 1, 120, 3),
('MQR_ContractExecuteReport_handlDate', 'MQS_ContractExecuteReport', 'MPR_ContractExecuteReport_handlDate', 'handlDate', 'handlDate', 1, 120, 4),
('MQR_ContractExecuteReport_handler', 'MQS_ContractExecuteReport', 'MPR_ContractExecuteReport_handler', 'handler', 'handler', 1, 120, 5),
('MQR_ContractExecuteReport_noProjectContract', 'MQS_ContractExecuteReport', 'MPR_ContractExecuteReport_noProjectContract', 'noProjectContract', 'noProjectContract', 1, 120, 6),
('MQR_ContractExecuteReport_oppositeOpinion', 'MQS_ContractExecuteReport', 'MPR_ContractExecuteReport_oppositeOpinion', 'oppositeOpinion', 'oppositeOpinion', 1, 120, 7),
('MQR_ContractExecuteReport_remark', 'MQS_ContractExecuteReport', 'MPR_ContractExecuteReport_remark', 'remark', 'remark', 1, 120, 8),
('MQR_ContractExecuteReport_removeContract', 'MQS_ContractExecuteReport', 'MPR_ContractExecuteReport_removeContract', 'removeContract', 'removeContract', 1, 120, 9),
('MQR_ContractExecuteReport_reportDisputeRemark', 'MQS_ContractExecuteReport', 'MPR_ContractExecuteReport_reportDisputeRemark', 'reportDisputeRemark', 'reportDisputeRemark', 1, 120, 10),
('MQR_ContractExecuteReport_srcMActivityOid', 'MQS_ContractExecuteReport', 'MPR_ContractExecuteReport_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 11),
('MQR_ContractExecuteReport_srcMClassOid', 'MQS_ContractExecuteReport', 'MPR_ContractExecuteReport_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 12),
('MQR_ContractExecuteReport_srcVoucherID', 'MQS_ContractExecuteReport', 'MPR_ContractExecuteReport_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 13),
('MQR_ContractExecuteReport_srcVoucherOid', 'MQS_ContractExecuteReport', 'MPR_ContractExecuteReport_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 14),
('MQR_ContractExecuteReport_undertakeDate', 'MQS_ContractExecuteReport', 'MPR_ContractExecuteReport_undertakeDate', 'undertakeDate', 'undertakeDate', 1, 120, 15),
('MQR_ContractExecuteReport_undertakeIdea', 'MQS_ContractExecuteReport', 'MPR_ContractExecuteReport_undertakeIdea', 'undertakeIdea', 'undertakeIdea', 1, 120, 16),
('MQR_ContractExecuteReport_vocherSource', 'MQS_ContractExecuteReport', 'MPR_ContractExecuteReport_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 17),
('MQR_ContractExecuteReport_contract', 'MQS_ContractExecuteReport', 'MPR_ContractExecuteReport_contract', 'contract', 'contract', 1, 120, 18),
('MQR_ContractExecuteReport_gestor', 'MQS_ContractExecuteReport', 'MPR_ContractExecuteReport_gestor', 'gestor', 'gestor', 1, 120, 19),
('MQR_ContractExecuteReport_project', 'MQS_ContractExecuteReport', 'MPR_ContractExecuteReport_project', 'project', 'project', 1, 120, 20),
('MQR_ContractExecuteReport_status', 'MQS_ContractExecuteReport', 'MPR_ContractExecuteReport_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_ContractExecuteReport_voucherID', 'MQS_ContractExecuteReport', 'MPR_ContractExecuteReport_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_A_ContractExecuteReport', 'A_ContractExecuteReport', 'ContractExecuteReport', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_contractmanagement_contractprocess', 'MC_ContractExecuteReport', 'MUM_A_ContractExecuteReport', 'MQS_ContractExecuteReport');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_A_ContractExecuteReport_create', 1, 0, 1, 1, 'MAC_create', 'MUM_A_ContractExecuteReport'),
('MAA_A_ContractExecuteReport_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_A_ContractExecuteReport'),
('MAA_A_ContractExecuteReport_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_A_ContractExecuteReport'),
('MAA_A_ContractExecuteReport_find', 4, 0, 1, 1, 'MAC_find', 'MUM_A_ContractExecuteReport'),
('MAA_A_ContractExecuteReport_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_A_ContractExecuteReport'),
('MAA_A_ContractExecuteReport_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_A_ContractExecuteReport'),
('MAA_A_ContractExecuteReport_save', 7, 0, 1, 2, 'MAC_save', 'MUM_A_ContractExecuteReport'),
('MAA_A_ContractExecuteReport_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_A_ContractExecuteReport'),
('MAA_A_ContractExecuteReport_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_A_ContractExecuteReport'),
('MAA_A_ContractExecuteReport_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_A_ContractExecuteReport'),
('MAA_A_ContractExecuteReport_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_A_ContractExecuteReport');

-- A_ContractPalaver (org.evlaren.contractmanagement.contractprocess.main.A_ContractPalaverMain, VoucherWithAttachmentMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_A_ContractPalaver', 'A_ContractPalaver', 'ContractPalaverV', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_ContractPalaverV', 'ContractPalaverV_default', 'ContractPalaverV默认方案', 1, 1, 1, 'MC_ContractPalaverV');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_ContractPalaverV_voucherID', 'MQS_ContractPalaverV', 'MPR_ContractPalaverV_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_ContractPalaverV_title', 'MQS_ContractPalaverV', 'MPR_ContractPalaverV_title', 'title', 'title', 1, 120, 2),
('MQR_ContractPalaverV_voucherDate', 'MQS_ContractPalaverV', 'MPR_ContractPalaverV_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 3),
('MQR_ContractPalaverV_address', 'MQS_ContractPalaverV', 'MPR_ContractPalaverV_address', 'address', 'address', 1, 120, 4),
('MQR_ContractPalaverV_content', 'MQS_ContractPalaverV', 'MPR_ContractPalaverV_content', 'content', 'content', 1, 120, 5),
('MQR_ContractPalaverV_handler', 'MQS_ContractPalaverV', 'MPR_ContractPalaverV_handler', 'handler', 'handler', 1, 120, 6),
('MQR_ContractPalaverV_participators', 'MQS_ContractPalaverV', 'MPR_ContractPalaverV_participators', 'participators', 'participators', 1, 120, 7),
('MQR_ContractPalaverV_remark', 'MQS_ContractPalaverV', 'MPR_ContractPalaverV_remark', 'remark', 'remark', 1, 120, 8),
('MQR_ContractPalaverV_srcMActivityOid', 'MQS_ContractPalaverV', 'MPR_ContractPalaverV_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 9),
('MQR_ContractPalaverV_srcMClassOid', 'MQS_ContractPalaverV', 'MPR_ContractPalaverV_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 10),
('MQR_ContractPalaverV_srcVoucherID', 'MQS_ContractPalaverV', 'MPR_ContractPalaverV_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 11),
('MQR_ContractPalaverV_srcVoucherOid', 'MQS_ContractPalaverV', 'MPR_ContractPalaverV_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 12),
('MQR_ContractPalaverV_vocherSource', 'MQS_ContractPalaverV', 'MPR_ContractPalaverV_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 13),
('MQR_ContractPalaverV_contract', 'MQS_ContractPalaverV', 'MPR_ContractPalaverV_contract', 'contract', 'contract', 1, 120, 14),
('MQR_ContractPalaverV_gestor', 'MQS_ContractPalaverV', 'MPR_ContractPalaverV_gestor', 'gestor', 'gestor', 1, 120, 15),
('MQR_ContractPalaverV_project', 'MQS_ContractPalaverV', 'MPR_ContractPalaverV_project', 'project', 'project', 1, 120, 16),
('MQR_ContractPalaverV_type', 'MQS_ContractPalaverV', 'MPR_ContractPalaverV_type', 'type', 'type', 1, 120, 17),
('MQR_ContractPalaverV_creator', 'MQS_ContractPalaverV', 'MPR_ContractPalaverV_creator', 'creator', 'creator', 1, 120, 18),
('MQR_ContractPalaverV_company', 'MQS_ContractPalaverV', 'MPR_ContractPalaverV_company', 'company', 'company', 1, 120, 19),
('MQR_ContractPalaverV_status', 'MQS_ContractPalaverV', 'MPR_ContractPalaverV_status', 'status', 'status', 1, 120, 20);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_ContractPalaverV_voucherID', 'MQS_ContractPalaverV', 'MPR_ContractPalaverV_voucherID', 'voucherID', 'voucherID', 8, 1, 1),
('MQC_ContractPalaverV_title', 'MQS_ContractPalaverV', 'MPR_ContractPalaverV_title', 'title', 'title', 8, 1, 2);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_A_ContractPalaver', 'A_ContractPalaver', 'ContractPalaverV', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_contractmanagement_contractprocess', 'MC_ContractPalaverV', 'MUM_A_ContractPalaver', 'MQS_ContractPalaverV');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_A_ContractPalaver_create', 1, 0, 1, 1, 'MAC_create', 'MUM_A_ContractPalaver'),
('MAA_A_ContractPalaver_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_A_ContractPalaver'),
('MAA_A_ContractPalaver_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_A_ContractPalaver'),
('MAA_A_ContractPalaver_find', 4, 0, 1, 1, 'MAC_find', 'MUM_A_ContractPalaver'),
('MAA_A_ContractPalaver_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_A_ContractPalaver'),
('MAA_A_ContractPalaver_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_A_ContractPalaver'),
('MAA_A_ContractPalaver_save', 7, 0, 1, 2, 'MAC_save', 'MUM_A_ContractPalaver'),
('MAA_A_ContractPalaver_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_A_ContractPalaver'),
('MAA_A_ContractPalaver_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_A_ContractPalaver'),
('MAA_A_ContractPalaver_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_A_ContractPalaver'),
('MAA_A_ContractPalaver_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_A_ContractPalaver');

-- A_ContractPeccancy (org.evlaren.contractmanagement.contractprocess.main.A_ContractPeccancyMain, VoucherWithAttachmentMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_A_ContractPeccancy', 'A_ContractPeccancy', 'ContractPeccancyV', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_ContractPeccancyV', 'ContractPeccancyV_default', 'ContractPeccancyV默认方案', 1, 1, 1, 'MC_ContractPeccancyV');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_ContractPeccancyV_voucherID', 'MQS_ContractPeccancyV', 'MPR_ContractPeccancyV_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_ContractPeccancyV_title', 'MQS_ContractPeccancyV', 'MPR_ContractPeccancyV_title', 'title', 'title', 1, 120, 2),
('MQR_ContractPeccancyV_voucherDate', 'MQS_ContractPeccancyV', 'MPR_ContractPeccancyV_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 3),
('MQR_ContractPeccancyV_duty', 'MQS_ContractPeccancyV', 'MPR_ContractPeccancyV_duty', 'duty', 'duty', 1, 120, 4),
('MQR_ContractPeccancyV_handler', 'MQS_ContractPeccancyV', 'MPR_ContractPeccancyV_handler', 'handler', 'handler', 1, 120, 5),
('MQR_ContractPeccancyV_peccancyReason', 'MQS_ContractPeccancyV', 'MPR_ContractPeccancyV_peccancyReason', 'peccancyReason', 'peccancyReason', 1, 120, 6),
('MQR_ContractPeccancyV_remark', 'MQS_ContractPeccancyV', 'MPR_ContractPeccancyV_remark', 'remark', 'remark', 1, 120, 7),
('MQR_ContractPeccancyV_solution', 'MQS_ContractPeccancyV', 'MPR_ContractPeccancyV_solution', 'solution', 'solution', 1, 120, 8),
('MQR_ContractPeccancyV_srcMActivityOid', 'MQS_ContractPeccancyV', 'MPR_ContractPeccancyV_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 9),
('MQR_ContractPeccancyV_srcMClassOid', 'MQS_ContractPeccancyV', 'MPR_ContractPeccancyV_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 10),
('MQR_ContractPeccancyV_srcVoucherID', 'MQS_ContractPeccancyV', 'MPR_ContractPeccancyV_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 11),
('MQR_ContractPeccancyV_srcVoucherOid', 'MQS_ContractPeccancyV', 'MPR_ContractPeccancyV_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 12),
('MQR_ContractPeccancyV_vocherSource', 'MQS_ContractPeccancyV', 'MPR_ContractPeccancyV_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 13),
('MQR_ContractPeccancyV_contract', 'MQS_ContractPeccancyV', 'MPR_ContractPeccancyV_contract', 'contract', 'contract', 1, 120, 14),
('MQR_ContractPeccancyV_gestor', 'MQS_ContractPeccancyV', 'MPR_ContractPeccancyV_gestor', 'gestor', 'gestor', 1, 120, 15),
('MQR_ContractPeccancyV_project', 'MQS_ContractPeccancyV', 'MPR_ContractPeccancyV_project', 'project', 'project', 1, 120, 16),
('MQR_ContractPeccancyV_type', 'MQS_ContractPeccancyV', 'MPR_ContractPeccancyV_type', 'type', 'type', 1, 120, 17),
('MQR_ContractPeccancyV_creator', 'MQS_ContractPeccancyV', 'MPR_ContractPeccancyV_creator', 'creator', 'creator', 1, 120, 18),
('MQR_ContractPeccancyV_company', 'MQS_ContractPeccancyV', 'MPR_ContractPeccancyV_company', 'company', 'company', 1, 120, 19),
('MQR_ContractPeccancyV_status', 'MQS_ContractPeccancyV', 'MPR_ContractPeccancyV_status', 'status', 'status', 1, 120, 20);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_ContractPeccancyV_voucherID', 'MQS_ContractPeccancyV', 'MPR_ContractPeccancyV_voucherID', 'voucherID', 'voucherID', 8, 1, 1),
('MQC_ContractPeccancyV_title', 'MQS_ContractPeccancyV', 'MPR_ContractPeccancyV_title', 'title', 'title', 8, 1, 2);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_A_ContractPeccancy', 'A_ContractPeccancy', 'ContractPeccancyV', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_contractmanagement_contractprocess', 'MC_ContractPeccancyV', 'MUM_A_ContractPeccancy', 'MQS_ContractPeccancyV');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_A_ContractPeccancy_create', 1, 0, 1, 1, 'MAC_create', 'MUM_A_ContractPeccancy'),
('MAA_A_ContractPeccancy_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_A_ContractPeccancy'),
('MAA_A_ContractPeccancy_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_A_ContractPeccancy'),
('MAA_A_ContractPeccancy_find', 4, 0, 1, 1, 'MAC_find', 'MUM_A_ContractPeccancy'),
('MAA_A_ContractPeccancy_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_A_ContractPeccancy'),
('MAA_A_ContractPeccancy_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_A_ContractPeccancy'),
('MAA_A_ContractPeccancy_save', 7, 0, 1, 2, 'MAC_save', 'MUM_A_ContractPeccancy'),
('MAA_A_ContractPeccancy_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_A_ContractPeccancy'),
('MAA_A_ContractPeccancy_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_A_ContractPeccancy'),
('MAA_A_ContractPeccancy_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_A_ContractPeccancy'),
('MAA_A_ContractPeccancy_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_A_ContractPeccancy');

-- A_ContractSchedule (org.evlaren.contractmanagement.contractprocess.main.A_ContractScheduleMain, VoucherWithAttachmentMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_A_ContractSchedule', 'A_ContractSchedule', 'ContractScheduleV', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_ContractScheduleV', 'ContractScheduleV_default', 'ContractScheduleV默认方案', 1, 1, 1, 'MC_ContractScheduleV');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_ContractScheduleV_voucherID', 'MQS_ContractScheduleV', 'MPR_ContractScheduleV_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_ContractScheduleV_title', 'MQS_ContractScheduleV', 'MPR_ContractScheduleV_title', 'title', 'title', 1, 120, 2),
('MQR_ContractScheduleV_voucherDate', 'MQS_ContractScheduleV', 'MPR_ContractScheduleV_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 3),
('MQR_ContractScheduleV_endDate', 'MQS_ContractScheduleV', 'MPR_ContractScheduleV_endDate', 'endDate', 'endDate', 1, 120, 4),
('MQR_ContractScheduleV_endDatePlan', 'MQS_ContractScheduleV', 'MPR_ContractScheduleV_endDatePlan', 'endDatePlan', 'endDatePlan', 1, 120, 5),
('MQR_ContractScheduleV_executor', 'MQS_ContractScheduleV', 'MPR_ContractScheduleV_executor', 'executor', 'executor', 1, 120, 6),
('MQR_ContractScheduleV_handler', 'MQS_ContractScheduleV', 'MPR_ContractScheduleV_handler', 'handler', 'handler', 1, 120, 7),
('MQR_ContractScheduleV_importantTopic', 'MQS_ContractScheduleV', 'MPR_ContractScheduleV_importantTopic', 'importantTopic', 'importantTopic', 1, 120, 8),
('MQR_ContractScheduleV_performStatus', 'MQS_ContractScheduleV', 'MPR_ContractScheduleV_performStatus', 'performStatus', 'performStatus', 1, 120, 9),
('MQR_ContractScheduleV_planSchedule', 'MQS_ContractScheduleV', 'MPR_ContractScheduleV_planSchedule', 'planSchedule', 'planSchedule', 1, 120, 10),
('MQR_ContractScheduleV_realSchedule', 'MQS_ContractScheduleV', 'MPR_ContractScheduleV_realSchedule', 'realSchedule', 'realSchedule', 1, 120, 11),
('MQR_ContractScheduleV_remark', 'MQS_ContractScheduleV', 'MPR_ContractScheduleV_remark', 'remark', 'remark', 1, 120, 12),
('MQR_ContractScheduleV_solution', 'MQS_ContractScheduleV', 'MPR_ContractScheduleV_solution', 'solution', 'solution', 1, 120, 13),
('MQR_ContractScheduleV_srcMActivityOid', 'MQS_ContractScheduleV', 'MPR_ContractScheduleV_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 14),
('MQR_ContractScheduleV_srcMClassOid', 'MQS_ContractScheduleV', 'MPR_ContractScheduleV_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 15),
('MQR_ContractScheduleV_srcVoucherID', 'MQS_ContractScheduleV', 'MPR_ContractScheduleV_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 16),
('MQR_ContractScheduleV_srcVoucherOid', 'MQS_ContractScheduleV', 'MPR_ContractScheduleV_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 17),
('MQR_ContractScheduleV_startDate', 'MQS_ContractScheduleV', 'MPR_ContractScheduleV_startDate', 'startDate', 'startDate', 1, 120, 18),
('MQR_ContractScheduleV_startDatePlan', 'MQS_ContractScheduleV', 'MPR_ContractScheduleV_startDatePlan', 'startDatePlan', 'startDatePlan', 1, 120, 19),
('MQR_ContractScheduleV_taskDescribe', 'MQS_ContractScheduleV', 'MPR_ContractScheduleV_taskDescribe', 'taskDescribe', 'taskDescribe', 1, 120, 20),
('MQR_ContractScheduleV_status', 'MQS_ContractScheduleV', 'MPR_ContractScheduleV_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_ContractScheduleV_voucherID', 'MQS_ContractScheduleV', 'MPR_ContractScheduleV_voucherID', 'voucherID', 'voucherID', 8, 1, 1),
('MQC_ContractScheduleV_title', 'MQS_ContractScheduleV', 'MPR_ContractScheduleV_title', 'title', 'title', 8, 1, 2);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_A_ContractSchedule', 'A_ContractSchedule', 'ContractScheduleV', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_contractmanagement_contractprocess', 'MC_ContractScheduleV', 'MUM_A_ContractSchedule', 'MQS_ContractScheduleV');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_A_ContractSchedule_create', 1, 0, 1, 1, 'MAC_create', 'MUM_A_ContractSchedule'),
('MAA_A_ContractSchedule_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_A_ContractSchedule'),
('MAA_A_ContractSchedule_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_A_ContractSchedule'),
('MAA_A_ContractSchedule_find', 4, 0, 1, 1, 'MAC_find', 'MUM_A_ContractSchedule'),
('MAA_A_ContractSchedule_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_A_ContractSchedule'),
('MAA_A_ContractSchedule_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_A_ContractSchedule'),
('MAA_A_ContractSchedule_save', 7, 0, 1, 2, 'MAC_save', 'MUM_A_ContractSchedule'),
('MAA_A_ContractSchedule_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_A_ContractSchedule'),
('MAA_A_ContractSchedule_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_A_ContractSchedule'),
('MAA_A_ContractSchedule_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_A_ContractSchedule'),
('MAA_A_ContractSchedule_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_A_ContractSchedule');

-- A_ContractSuit (org.evlaren.contractmanagement.contractprocess.main.A_ContractSuitMain, VoucherWithAttachmentMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_A_ContractSuit', 'A_ContractSuit', 'ContractSuitV', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_ContractSuitV', 'ContractSuitV_default', 'ContractSuitV默认方案', 1, 1, 1, 'MC_ContractSuitV');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_ContractSuitV_voucherID', 'MQS_ContractSuitV', 'MPR_ContractSuitV_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_ContractSuitV_title', 'MQS_ContractSuitV', 'MPR_ContractSuitV_title', 'title', 'title', 1, 120, 2),
('MQR_ContractSuitV_voucherDate', 'MQS_ContractSuitV', 'MPR_ContractSuitV_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 3),
('MQR_ContractSuitV_accuser', 'MQS_ContractSuitV', 'MPR_ContractSuitV_accuser', 'accuser', 'accuser', 1, 120, 4),
('MQR_ContractSuitV_adjudgeDate', 'MQS_ContractSuitV', 'MPR_ContractSuitV_adjudgeDate', 'adjudgeDate', 'adjudgeDate', 1, 120, 5),
('MQR_ContractSuitV_amanuensis', 'MQS_ContractSuitV', 'MPR_ContractSuitV_amanuensis', 'amanuensis', 'amanuensis', 1, 120, 6),
('MQR_ContractSuitV_appellee', 'MQS_ContractSuitV', 'MPR_ContractSuitV_appellee', 'appellee', 'appellee', 1, 120, 7),
('MQR_ContractSuitV_attorney', 'MQS_ContractSuitV', 'MPR_ContractSuitV_attorney', 'attorney', 'attorney', 1, 120, 8),
('MQR_ContractSuitV_court', 'MQS_ContractSuitV', 'MPR_ContractSuitV_court', 'court', 'court', 1, 120, 9),
('MQR_ContractSuitV_gist', 'MQS_ContractSuitV', 'MPR_ContractSuitV_gist', 'gist', 'gist', 1, 120, 10),
('MQR_ContractSuitV_handlDate', 'MQS_ContractSuitV', 'MPR_ContractSuitV_handlDate', 'handlDate', 'handlDate', 1, 120, 11),
('MQR_ContractSuitV_handler', 'MQS_ContractSuitV', 'MPR_ContractSuitV_handler', 'handler', 'handler', 1, 120, 12),
('MQR_ContractSuitV_judgment', 'MQS_ContractSuitV', 'MPR_ContractSuitV_judgment', 'judgment', 'judgment', 1, 120, 13),
('MQR_ContractSuitV_remark', 'MQS_ContractSuitV', 'MPR_ContractSuitV_remark', 'remark', 'remark', 1, 120, 14),
('MQR_ContractSuitV_srcMActivityOid', 'MQS_ContractSuitV', 'MPR_ContractSuitV_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 15),
('MQR_ContractSuitV_srcMClassOid', 'MQS_ContractSuitV', 'MPR_ContractSuitV_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 16),
('MQR_ContractSuitV_srcVoucherID', 'MQS_ContractSuitV', 'MPR_ContractSuitV_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 17),
('MQR_ContractSuitV_srcVoucherOid', 'MQS_ContractSuitV', 'MPR_ContractSuitV_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 18),
('MQR_ContractSuitV_vocherSource', 'MQS_ContractSuitV', 'MPR_ContractSuitV_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 19),
('MQR_ContractSuitV_contract', 'MQS_ContractSuitV', 'MPR_ContractSuitV_contract', 'contract', 'contract', 1, 120, 20),
('MQR_ContractSuitV_status', 'MQS_ContractSuitV', 'MPR_ContractSuitV_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_ContractSuitV_voucherID', 'MQS_ContractSuitV', 'MPR_ContractSuitV_voucherID', 'voucherID', 'voucherID', 8, 1, 1),
('MQC_ContractSuitV_title', 'MQS_ContractSuitV', 'MPR_ContractSuitV_title', 'title', 'title', 8, 1, 2);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_A_ContractSuit', 'A_ContractSuit', 'ContractSuitV', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_contractmanagement_contractprocess', 'MC_ContractSuitV', 'MUM_A_ContractSuit', 'MQS_ContractSuitV');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_A_ContractSuit_create', 1, 0, 1, 1, 'MAC_create', 'MUM_A_ContractSuit'),
('MAA_A_ContractSuit_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_A_ContractSuit'),
('MAA_A_ContractSuit_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_A_ContractSuit'),
('MAA_A_ContractSuit_find', 4, 0, 1, 1, 'MAC_find', 'MUM_A_ContractSuit'),
('MAA_A_ContractSuit_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_A_ContractSuit'),
('MAA_A_ContractSuit_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_A_ContractSuit'),
('MAA_A_ContractSuit_save', 7, 0, 1, 2, 'MAC_save', 'MUM_A_ContractSuit'),
('MAA_A_ContractSuit_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_A_ContractSuit'),
('MAA_A_ContractSuit_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_A_ContractSuit'),
('MAA_A_ContractSuit_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_A_ContractSuit'),
('MAA_A_ContractSuit_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_A_ContractSuit');

-- A_ContractAuthorize (org.evlaren.contractmanagement.contractregister.main.A_ContractAuthorizeMain, VoucherWithAttachmentMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_A_ContractAuthorize', 'A_ContractAuthorize', 'Contract', 0);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_A_ContractAuthorize', 'A_ContractAuthorize', 'Contract', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_contractmanagement_contractregister', 'MC_Contract', 'MUM_A_ContractAuthorize', 'MQS_Contract');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_A_ContractAuthorize_create', 1, 0, 1, 1, 'MAC_create', 'MUM_A_ContractAuthorize'),
('MAA_A_ContractAuthorize_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_A_ContractAuthorize'),
('MAA_A_ContractAuthorize_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_A_ContractAuthorize'),
('MAA_A_ContractAuthorize_find', 4, 0, 1, 1, 'MAC_find', 'MUM_A_ContractAuthorize'),
('MAA_A_ContractAuthorize_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_A_ContractAuthorize'),
('MAA_A_ContractAuthorize_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_A_ContractAuthorize'),
('MAA_A_ContractAuthorize_save', 7, 0, 1, 2, 'MAC_save', 'MUM_A_ContractAuthorize'),
('MAA_A_ContractAuthorize_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_A_ContractAuthorize'),
('MAA_A_ContractAuthorize_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_A_ContractAuthorize'),
('MAA_A_ContractAuthorize_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_A_ContractAuthorize'),
('MAA_A_ContractAuthorize_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_A_ContractAuthorize');

-- A_ContractDetail (org.evlaren.contractmanagement.contractregister.main.A_ContractDetailMain, VoucherWithAttachmentMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_A_ContractDetail', 'A_ContractDetail', 'Contract', 0);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_A_ContractDetail', 'A_ContractDetail', 'Contract', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_contractmanagement_contractregister', 'MC_Contract', 'MUM_A_ContractDetail', 'MQS_Contract');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_A_ContractDetail_create', 1, 0, 1, 1, 'MAC_create', 'MUM_A_ContractDetail'),
('MAA_A_ContractDetail_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_A_ContractDetail'),
('MAA_A_ContractDetail_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_A_ContractDetail'),
('MAA_A_ContractDetail_find', 4, 0, 1, 1, 'MAC_find', 'MUM_A_ContractDetail'),
('MAA_A_ContractDetail_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_A_ContractDetail'),
('MAA_A_ContractDetail_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_A_ContractDetail'),
('MAA_A_ContractDetail_save', 7, 0, 1, 2, 'MAC_save', 'MUM_A_ContractDetail'),
('MAA_A_ContractDetail_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_A_ContractDetail'),
('MAA_A_ContractDetail_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_A_ContractDetail'),
('MAA_A_ContractDetail_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_A_ContractDetail'),
('MAA_A_ContractDetail_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_A_ContractDetail');

-- A_ContractQuery (org.evlaren.contractmanagement.contractregister.main.A_ContractQueryMain, VoucherWithAttachmentMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_A_ContractQuery', 'A_ContractQuery', 'Contract', 0);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_A_ContractQuery', 'A_ContractQuery', 'Contract', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_contractmanagement_contractregister', 'MC_Contract', 'MUM_A_ContractQuery', 'MQS_Contract');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_A_ContractQuery_create', 1, 0, 1, 1, 'MAC_create', 'MUM_A_ContractQuery'),
('MAA_A_ContractQuery_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_A_ContractQuery'),
('MAA_A_ContractQuery_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_A_ContractQuery'),
('MAA_A_ContractQuery_find', 4, 0, 1, 1, 'MAC_find', 'MUM_A_ContractQuery'),
('MAA_A_ContractQuery_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_A_ContractQuery'),
('MAA_A_ContractQuery_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_A_ContractQuery'),
('MAA_A_ContractQuery_save', 7, 0, 1, 2, 'MAC_save', 'MUM_A_ContractQuery'),
('MAA_A_ContractQuery_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_A_ContractQuery'),
('MAA_A_ContractQuery_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_A_ContractQuery'),
('MAA_A_ContractQuery_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_A_ContractQuery'),
('MAA_A_ContractQuery_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_A_ContractQuery');

-- A_ContractRegister (org.evlaren.contractmanagement.contractregister.main.A_ContractRegisterMain, VoucherWithAttachmentMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_A_ContractRegister', 'A_ContractRegister', 'Contract', 0);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_A_ContractRegister', 'A_ContractRegister', 'Contract', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_contractmanagement_contractregister', 'MC_Contract', 'MUM_A_ContractRegister', 'MQS_Contract');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_A_ContractRegister_create', 1, 0, 1, 1, 'MAC_create', 'MUM_A_ContractRegister'),
('MAA_A_ContractRegister_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_A_ContractRegister'),
('MAA_A_ContractRegister_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_A_ContractRegister'),
('MAA_A_ContractRegister_find', 4, 0, 1, 1, 'MAC_find', 'MUM_A_ContractRegister'),
('MAA_A_ContractRegister_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_A_ContractRegister'),
('MAA_A_ContractRegister_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_A_ContractRegister'),
('MAA_A_ContractRegister_save', 7, 0, 1, 2, 'MAC_save', 'MUM_A_ContractRegister'),
('MAA_A_ContractRegister_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_A_ContractRegister'),
('MAA_A_ContractRegister_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_A_ContractRegister'),
('MAA_A_ContractRegister_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_A_ContractRegister'),
('MAA_A_ContractRegister_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_A_ContractRegister');

-- A_ContractSuper (org.evlaren.contractmanagement.contractregister.main.A_ContractSuperMain, VoucherWithAttachmentMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_A_ContractSuper', 'A_ContractSuper', 'Contract', 0);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_A_ContractSuper', 'A_ContractSuper', 'Contract', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_contractmanagement_contractregister', 'MC_Contract', 'MUM_A_ContractSuper', 'MQS_Contract');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_A_ContractSuper_create', 1, 0, 1, 1, 'MAC_create', 'MUM_A_ContractSuper'),
('MAA_A_ContractSuper_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_A_ContractSuper'),
('MAA_A_ContractSuper_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_A_ContractSuper'),
('MAA_A_ContractSuper_find', 4, 0, 1, 1, 'MAC_find', 'MUM_A_ContractSuper'),
('MAA_A_ContractSuper_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_A_ContractSuper'),
('MAA_A_ContractSuper_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_A_ContractSuper'),
('MAA_A_ContractSuper_save', 7, 0, 1, 2, 'MAC_save', 'MUM_A_ContractSuper'),
('MAA_A_ContractSuper_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_A_ContractSuper'),
('MAA_A_ContractSuper_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_A_ContractSuper'),
('MAA_A_ContractSuper_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_A_ContractSuper'),
('MAA_A_ContractSuper_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_A_ContractSuper');

-- A_ContractTemplates (org.evlaren.contractmanagement.contractregister.main.A_ContractTemplatesMain, VoucherWithAttachmentMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_A_ContractTemplates', 'A_ContractTemplates', 'ContractTemplates', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_ContractTemplates', 'ContractTemplates_default', 'ContractTemplates默认方案', 1, 1, 1, 'MC_ContractTemplates');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_ContractTemplates_voucherID', 'MQS_ContractTemplates', 'MPR_ContractTemplates_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_ContractTemplates_name', 'MQS_ContractTemplates', 'MPR_ContractTemplates_name', 'name', 'name', 1, 120, 2),
('MQR_ContractTemplates_voucherDate', 'MQS_ContractTemplates', 'MPR_ContractTemplates_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 3),
('MQR_ContractTemplates_handler', 'MQS_ContractTemplates', 'MPR_ContractTemplates_handler', 'handler', 'handler', 1, 120, 4),
('MQR_ContractTemplates_remark', 'MQS_ContractTemplates', 'MPR_ContractTemplates_remark', 'remark', 'remark', 1, 120, 5),
('MQR_ContractTemplates_srcMActivityOid', 'MQS_ContractTemplates', 'MPR_ContractTemplates_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 6),
('MQR_ContractTemplates_srcMClassOid', 'MQS_ContractTemplates', 'MPR_ContractTemplates_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 7),
('MQR_ContractTemplates_srcVoucherID', 'MQS_ContractTemplates', 'MPR_ContractTemplates_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 8),
('MQR_ContractTemplates_srcVoucherOid', 'MQS_ContractTemplates', 'MPR_ContractTemplates_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 9),
('MQR_ContractTemplates_vocherSource', 'MQS_ContractTemplates', 'MPR_ContractTemplates_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 10),
('MQR_ContractTemplates_contractType', 'MQS_ContractTemplates', 'MPR_ContractTemplates_contractType', 'contractType', 'contractType', 1, 120, 11),
('MQR_ContractTemplates_gestor', 'MQS_ContractTemplates', 'MPR_ContractTemplates_gestor', 'gestor', 'gestor', 1, 120, 12),
('MQR_ContractTemplates_creator', 'MQS_ContractTemplates', 'MPR_ContractTemplates_creator', 'creator', 'creator', 1, 120, 13),
('MQR_ContractTemplates_company', 'MQS_ContractTemplates', 'MPR_ContractTemplates_company', 'company', 'company', 1, 120, 14),
('MQR_ContractTemplates_status', 'MQS_ContractTemplates', 'MPR_ContractTemplates_status', 'status', 'status', 1, 120, 15);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_ContractTemplates_voucherID', 'MQS_ContractTemplates', 'MPR_ContractTemplates_voucherID', 'voucherID', 'voucherID', 8, 1, 1),
('MQC_ContractTemplates_name', 'MQS_ContractTemplates', 'MPR_ContractTemplates_name', 'name', 'name', 8, 1, 2);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_A_ContractTemplates', 'A_ContractTemplates', 'ContractTemplates', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_contractmanagement_contractregister', 'MC_ContractTemplates', 'MUM_A_ContractTemplates', 'MQS_ContractTemplates');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_A_ContractTemplates_create', 1, 0, 1, 1, 'MAC_create', 'MUM_A_ContractTemplates'),
('MAA_A_ContractTemplates_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_A_ContractTemplates'),
('MAA_A_ContractTemplates_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_A_ContractTemplates'),
('MAA_A_ContractTemplates_find', 4, 0, 1, 1, 'MAC_find', 'MUM_A_ContractTemplates'),
('MAA_A_ContractTemplates_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_A_ContractTemplates'),
('MAA_A_ContractTemplates_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_A_ContractTemplates'),
('MAA_A_ContractTemplates_save', 7, 0, 1, 2, 'MAC_save', 'MUM_A_ContractTemplates'),
('MAA_A_ContractTemplates_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_A_ContractTemplates'),
('MAA_A_ContractTemplates_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_A_ContractTemplates'),
('MAA_A_ContractTemplates_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_A_ContractTemplates'),
('MAA_A_ContractTemplates_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_A_ContractTemplates');

-- A_MyAuditContracts (org.evlaren.contractmanagement.contractregister.main.A_MyAuditContractsMain, VoucherWithAttachmentMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_A_MyAuditContracts', 'A_MyAuditContracts', 'Contract', 0);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_A_MyAuditContracts', 'A_MyAuditContracts', 'Contract', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_contractmanagement_contractregister', 'MC_Contract', 'MUM_A_MyAuditContracts', 'MQS_Contract');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_A_MyAuditContracts_create', 1, 0, 1, 1, 'MAC_create', 'MUM_A_MyAuditContracts'),
('MAA_A_MyAuditContracts_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_A_MyAuditContracts'),
('MAA_A_MyAuditContracts_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_A_MyAuditContracts'),
('MAA_A_MyAuditContracts_find', 4, 0, 1, 1, 'MAC_find', 'MUM_A_MyAuditContracts'),
('MAA_A_MyAuditContracts_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_A_MyAuditContracts'),
('MAA_A_MyAuditContracts_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_A_MyAuditContracts'),
('MAA_A_MyAuditContracts_save', 7, 0, 1, 2, 'MAC_save', 'MUM_A_MyAuditContracts'),
('MAA_A_MyAuditContracts_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_A_MyAuditContracts'),
('MAA_A_MyAuditContracts_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_A_MyAuditContracts'),
('MAA_A_MyAuditContracts_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_A_MyAuditContracts'),
('MAA_A_MyAuditContracts_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_A_MyAuditContracts');

-- A_MyInputContracts (org.evlaren.contractmanagement.contractregister.main.A_MyInputContractsMain, VoucherWithAttachmentMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_A_MyInputContracts', 'A_MyInputContracts', 'Contract', 0);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_A_MyInputContracts', 'A_MyInputContracts', 'Contract', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_contractmanagement_contractregister', 'MC_Contract', 'MUM_A_MyInputContracts', 'MQS_Contract');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_A_MyInputContracts_create', 1, 0, 1, 1, 'MAC_create', 'MUM_A_MyInputContracts'),
('MAA_A_MyInputContracts_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_A_MyInputContracts'),
('MAA_A_MyInputContracts_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_A_MyInputContracts'),
('MAA_A_MyInputContracts_find', 4, 0, 1, 1, 'MAC_find', 'MUM_A_MyInputContracts'),
('MAA_A_MyInputContracts_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_A_MyInputContracts'),
('MAA_A_MyInputContracts_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_A_MyInputContracts'),
('MAA_A_MyInputContracts_save', 7, 0, 1, 2, 'MAC_save', 'MUM_A_MyInputContracts'),
('MAA_A_MyInputContracts_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_A_MyInputContracts'),
('MAA_A_MyInputContracts_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_A_MyInputContracts'),
('MAA_A_MyInputContracts_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_A_MyInputContracts'),
('MAA_A_MyInputContracts_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_A_MyInputContracts');

-- A_NonContractRegister (org.evlaren.contractmanagement.contractregister.main.A_NonContractRegisterMain, CostVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_A_NonContractRegister', 'A_NonContractRegister', 'NonContractCost', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_NonContractCost', 'NonContractCost_default', 'NonContractCost默认方案', 1, 1, 1, 'MC_NonContractCost');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_NonContractCost_voucherID', 'MQS_NonContractCost', 'MPR_NonContractCost_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_NonContractCost_voucherDate', 'MQS_NonContractCost', 'MPR_NonContractCost_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_NonContractCost_amount', 'MQS_NonContractCost', 'MPR_NonContractCost_amount', 'amount', 'amount', 1, 120, 3),
('MQR_NonContractCost_costAmount', 'MQS_NonContractCost', 'MPR_NonContractCost_costAmount', 'costAmount', 'costAmount', 1, 120, 4),
('MQR_NonContractCost_costDate', 'MQS_NonContractCost', 'MPR_NonContractCost_costDate', 'costDate', 'costDate', 1, 120, 5),
('MQR_NonContractCost_costName', 'MQS_NonContractCost', 'MPR_NonContractCost_costName', 'costName', 'costName', 1, 120, 6),
('MQR_NonContractCost_handler', 'MQS_NonContractCost', 'MPR_NonContractCost_handler', 'handler', 'handler', 1, 120, 7),
('MQR_NonContractCost_isShare', 'MQS_NonContractCost', 'MPR_NonContractCost_isShare', 'isShare', 'isShare', 1, 120, 8),
('MQR_NonContractCost_productShareAmount', 'MQS_NonContractCost', 'MPR_NonContractCost_productShareAmount', 'productShareAmount', 'productShareAmount', 1, 120, 9),
('MQR_NonContractCost_productUnShareAmount', 'MQS_NonContractCost', 'MPR_NonContractCost_productUnShareAmount', 'productUnShareAmount', 'productUnShareAmount', 1, 120, 10),
('MQR_NonContractCost_remark', 'MQS_NonContractCost', 'MPR_NonContractCost_remark', 'remark', 'remark', 1, 120, 11),
('MQR_NonContractCost_share', 'MQS_NonContractCost', 'MPR_NonContractCost_share', 'share', 'share', 1, 120, 12),
('MQR_NonContractCost_shareStatus', 'MQS_NonContractCost', 'MPR_NonContractCost_shareStatus', 'shareStatus', 'shareStatus', 1, 120, 13),
('MQR_NonContractCost_srcMActivityOid', 'MQS_NonContractCost', 'MPR_NonContractCost_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 14),
('MQR_NonContractCost_srcMClassOid', 'MQS_NonContractCost', 'MPR_NonContractCost_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 15),
('MQR_NonContractCost_srcVoucherID', 'MQS_NonContractCost', 'MPR_NonContractCost_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 16),
('MQR_NonContractCost_srcVoucherOid', 'MQS_NonContractCost', 'MPR_NonContractCost_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 17),
('MQR_NonContractCost_vocherSource', 'MQS_NonContractCost', 'MPR_NonContractCost_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 18),
('MQR_NonContractCost_applicant', 'MQS_NonContractCost', 'MPR_NonContractCost_applicant', 'applicant', 'applicant', 1, 120, 19),
('MQR_NonContractCost_gestor', 'MQS_NonContractCost', 'MPR_NonContractCost_gestor', 'gestor', 'gestor', 1, 120, 20),
('MQR_NonContractCost_status', 'MQS_NonContractCost', 'MPR_NonContractCost_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_NonContractCost_voucherID', 'MQS_NonContractCost', 'MPR_NonContractCost_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_A_NonContractRegister', 'A_NonContractRegister', 'NonContractCost', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_contractmanagement_contractregister', 'MC_NonContractCost', 'MUM_A_NonContractRegister', 'MQS_NonContractCost');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_A_NonContractRegister_create', 1, 0, 1, 1, 'MAC_create', 'MUM_A_NonContractRegister'),
('MAA_A_NonContractRegister_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_A_NonContractRegister'),
('MAA_A_NonContractRegister_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_A_NonContractRegister'),
('MAA_A_NonContractRegister_find', 4, 0, 1, 1, 'MAC_find', 'MUM_A_NonContractRegister'),
('MAA_A_NonContractRegister_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_A_NonContractRegister'),
('MAA_A_NonContractRegister_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_A_NonContractRegister'),
('MAA_A_NonContractRegister_save', 7, 0, 1, 2, 'MAC_save', 'MUM_A_NonContractRegister'),
('MAA_A_NonContractRegister_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_A_NonContractRegister'),
('MAA_A_NonContractRegister_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_A_NonContractRegister'),
('MAA_A_NonContractRegister_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_A_NonContractRegister'),
('MAA_A_NonContractRegister_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_A_NonContractRegister');

-- A_SharedMeContracts (org.evlaren.contractmanagement.contractregister.main.A_SharedMeContractsMain, VoucherWithAttachmentMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_A_SharedMeContracts', 'A_SharedMeContracts', 'Contract', 0);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_A_SharedMeContracts', 'A_SharedMeContracts', 'Contract', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_contractmanagement_contractregister', 'MC_Contract', 'MUM_A_SharedMeContracts', 'MQS_Contract');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_A_SharedMeContracts_create', 1, 0, 1, 1, 'MAC_create', 'MUM_A_SharedMeContracts'),
('MAA_A_SharedMeContracts_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_A_SharedMeContracts'),
('MAA_A_SharedMeContracts_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_A_SharedMeContracts'),
('MAA_A_SharedMeContracts_find', 4, 0, 1, 1, 'MAC_find', 'MUM_A_SharedMeContracts'),
('MAA_A_SharedMeContracts_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_A_SharedMeContracts'),
('MAA_A_SharedMeContracts_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_A_SharedMeContracts'),
('MAA_A_SharedMeContracts_save', 7, 0, 1, 2, 'MAC_save', 'MUM_A_SharedMeContracts'),
('MAA_A_SharedMeContracts_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_A_SharedMeContracts'),
('MAA_A_SharedMeContracts_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_A_SharedMeContracts'),
('MAA_A_SharedMeContracts_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_A_SharedMeContracts'),
('MAA_A_SharedMeContracts_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_A_SharedMeContracts');

-- ContractAccount (org.evlaren.contractmanagement.contractregister.main.ContractAccountMain, ReportJqMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_ContractAccount', 'ContractAccount', 'ContractAccount', 0);

-- ContractCostAccounting (org.evlaren.contractmanagement.contractregister.main.ContractCostAccountingMain, ReportJqMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_ContractCostAccounting', 'ContractCostAccounting', 'ContractCostAccounting', 0);

-- ContractDossier (org.evlaren.contractmanagement.contractregister.main.ContractDossierMain, VoucherWithAttachmentMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_ContractDossier', 'ContractDossier', 'Contract', 0);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_ContractDossier', 'ContractDossier', 'Contract', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_contractmanagement_contractregister', 'MC_Contract', 'MUM_ContractDossier', 'MQS_Contract');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_ContractDossier_create', 1, 0, 1, 1, 'MAC_create', 'MUM_ContractDossier'),
('MAA_ContractDossier_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_ContractDossier'),
('MAA_ContractDossier_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_ContractDossier'),
('MAA_ContractDossier_find', 4, 0, 1, 1, 'MAC_find', 'MUM_ContractDossier'),
('MAA_ContractDossier_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_ContractDossier'),
('MAA_ContractDossier_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_ContractDossier'),
('MAA_ContractDossier_save', 7, 0, 1, 2, 'MAC_save', 'MUM_ContractDossier'),
('MAA_ContractDossier_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_ContractDossier'),
('MAA_ContractDossier_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_ContractDossier'),
('MAA_ContractDossier_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_ContractDossier'),
('MAA_ContractDossier_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_ContractDossier');

-- ContractPayBillAccount (org.evlaren.contractmanagement.contractregister.main.ContractPayBillAccountMain, ReportJqMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_ContractPayBillAccount', 'ContractPayBillAccount', '付款开票明细表', 0);

-- ContractSignet (org.evlaren.contractmanagement.contractregister.main.ContractSignetMain, VoucherWithAttachmentMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_ContractSignet', 'ContractSignet', 'Contract', 0);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_ContractSignet', 'ContractSignet', 'Contract', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_contractmanagement_contractregister', 'MC_Contract', 'MUM_ContractSignet', 'MQS_Contract');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_ContractSignet_create', 1, 0, 1, 1, 'MAC_create', 'MUM_ContractSignet'),
('MAA_ContractSignet_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_ContractSignet'),
('MAA_ContractSignet_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_ContractSignet'),
('MAA_ContractSignet_find', 4, 0, 1, 1, 'MAC_find', 'MUM_ContractSignet'),
('MAA_ContractSignet_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_ContractSignet'),
('MAA_ContractSignet_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_ContractSignet'),
('MAA_ContractSignet_save', 7, 0, 1, 2, 'MAC_save', 'MUM_ContractSignet'),
('MAA_ContractSignet_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_ContractSignet'),
('MAA_ContractSignet_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_ContractSignet'),
('MAA_ContractSignet_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_ContractSignet'),
('MAA_ContractSignet_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_ContractSignet');

-- ProjectSubjectCostAnalysis (org.evlaren.contractmanagement.contractregister.main.ProjectSubjectCostAnalysisMain, ReportEChartsMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_ProjectSubjectCostAnalysis', 'ProjectSubjectCostAnalysis', 'ProjectSubjectCostAnalysis', 0);

-- A_ContractAlterationSettlement (org.evlaren.contractmanagement.contractsettlement.main.A_ContractAlterationSettlementMain, VoucherWithAttachmentMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_A_ContractAlterationSettlement', 'A_ContractAlterationSettlement', 'ContractAlterationSettlement', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_ContractAlterationSettlement', 'ContractAlterationSettlement_default', 'ContractAlterationSettlement默认方案', 1, 1, 1, 'MC_ContractAlterationSettlement');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_ContractAlterationSettlement_voucherID', 'MQS_ContractAlterationSettlement', 'MPR_ContractAlterationSettlement_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_ContractAlterationSettlement_voucherDate', 'MQS_ContractAlterationSettlement', 'MPR_ContractAlterationSettlement_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_ContractAlterationSettlement_taxs.incomeRates', 'MQS_ContractAlterationSettlement', 'MPR_Taxs_incomeRates', 'taxs.incomeRates', 'taxs.incomeRates', 1, 120, 3),
('MQR_ContractAlterationSettlement_inputTax', 'MQS_ContractAlterationSettlement', 'MPR_ContractAlterationSettlement_inputTax', 'inputTax', 'inputTax', 1, 120, 4),
('MQR_ContractAlterationSettlement_noTaxAmount', 'MQS_ContractAlterationSettlement', 'MPR_ContractAlterationSettlement_noTaxAmount', 'noTaxAmount', 'noTaxAmount', 1, 120, 5),
('MQR_ContractAlterationSettlement_alterationAmount', 'MQS_ContractAlterationSettlement', 'MPR_ContractAlterationSettlement_alterationAmount', 'alterationAmount', 'alterationAmount', 1, 120, 6),
('MQR_ContractAlterationSettlement_alterationName', 'MQS_ContractAlterationSettlement', 'MPR_ContractAlterationSettlement_alterationName', 'alterationName', 'alterationName', 1, 120, 7),
('MQR_ContractAlterationSettlement_assignMoney', 'MQS_ContractAlterationSettlement', 'MPR_ContractAlterationSettlement_assignMoney', 'assignMoney', 'assignMoney', 1, 120, 8),
('MQR_ContractAlterationSettlement_contractAlterationSum', 'MQS_ContractAlterationSettlement', 'MPR_ContractAlterationSettlement_contractAlterationSum', 'contractAlterationSum', 'contractAlterationSum', 1, 120, 9),
('MQR_ContractAlterationSettlement_contractAmount', 'MQS_ContractAlterationSettlement', 'MPR_ContractAlterationSettlement_contractAmount', 'contractAmount', 'contractAmount', 1, 120, 10),
('MQR_ContractAlterationSettlement_contractAndAlterationSum', 'MQS_ContractAlterationSettlement', 'MPR_ContractAlterationSettlement_contractAndAlterationSum', 'contractAndAlterationSum', 'contractAndAlterationSum', 1, 120, 11),
('MQR_ContractAlterationSettlement_contractPlanAmount', 'MQS_ContractAlterationSettlement', 'MPR_ContractAlterationSettlement_contractPlanAmount', 'contractPlanAmount', 'contractPlanAmount', 1, 120, 12),
('MQR_ContractAlterationSettlement_contractPlanSurplus', 'MQS_ContractAlterationSettlement', 'MPR_ContractAlterationSettlement_contractPlanSurplus', 'contractPlanSurplus', 'contractPlanSurplus', 1, 120, 13),
('MQR_ContractAlterationSettlement_differenceValue', 'MQS_ContractAlterationSettlement', 'MPR_ContractAlterationSettlement_differenceValue', 'differenceValue', 'differenceValue', 1, 120, 14),
('MQR_ContractAlterationSettlement_guaranteeDate', 'MQS_ContractAlterationSettlement', 'MPR_ContractAlterationSettlement_guaranteeDate', 'guaranteeDate', 'guaranteeDate', 1, 120, 15),
('MQR_ContractAlterationSettlement_handler', 'MQS_ContractAlterationSettlement', 'MPR_ContractAlterationSettlement_handler', 'handler', 'handler', 1, 120, 16),
('MQR_ContractAlterationSettlement_marginMoney', 'MQS_ContractAlterationSettlement', 'MPR_ContractAlterationSettlement_marginMoney', 'marginMoney', 'marginMoney', 1, 120, 17),
('MQR_ContractAlterationSettlement_marginRatio', 'MQS_ContractAlterationSettlement', 'MPR_ContractAlterationSettlement_marginRatio', 'marginRatio', 'marginRatio', 1, 120, 18),
('MQR_ContractAlterationSettlement_naturalAmount', 'MQS_ContractAlterationSettlement', 'MPR_ContractAlterationSettlement_naturalAmount', 'naturalAmount', 'naturalAmount', 1, 120, 19),
('MQR_ContractAlterationSettlement_oldGuaranteeDate', 'MQS_ContractAlterationSettlement', 'MPR_ContractAlterationSettlement_oldGuaranteeDate', 'oldGuaranteeDate', 'oldGuaranteeDate', 1, 120, 20),
('MQR_ContractAlterationSettlement_status', 'MQS_ContractAlterationSettlement', 'MPR_ContractAlterationSettlement_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_ContractAlterationSettlement_voucherID', 'MQS_ContractAlterationSettlement', 'MPR_ContractAlterationSettlement_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_A_ContractAlterationSettlement', 'A_ContractAlterationSettlement', 'ContractAlterationSettlement', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_contractmanagement_contractsettlement', 'MC_ContractAlterationSettlement', 'MUM_A_ContractAlterationSettlement', 'MQS_ContractAlterationSettlement');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_A_ContractAlterationSettlement_create', 1, 0, 1, 1, 'MAC_create', 'MUM_A_ContractAlterationSettlement'),
('MAA_A_ContractAlterationSettlement_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_A_ContractAlterationSettlement'),
('MAA_A_ContractAlterationSettlement_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_A_ContractAlterationSettlement'),
('MAA_A_ContractAlterationSettlement_find', 4, 0, 1, 1, 'MAC_find', 'MUM_A_ContractAlterationSettlement'),
('MAA_A_ContractAlterationSettlement_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_A_ContractAlterationSettlement'),
('MAA_A_ContractAlterationSettlement_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_A_ContractAlterationSettlement'),
('MAA_A_ContractAlterationSettlement_save', 7, 0, 1, 2, 'MAC_save', 'MUM_A_ContractAlterationSettlement'),
('MAA_A_ContractAlterationSettlement_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_A_ContractAlterationSettlement'),
('MAA_A_ContractAlterationSettlement_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_A_ContractAlterationSettlement'),
('MAA_A_ContractAlterationSettlement_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_A_ContractAlterationSettlement'),
('MAA_A_ContractAlterationSettlement_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_A_ContractAlterationSettlement');

-- A_ContractFinalAccounts (org.evlaren.contractmanagement.contractsettlement.main.A_ContractFinalAccountsMain, VoucherWithAttachmentMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_A_ContractFinalAccounts', 'A_ContractFinalAccounts', 'ContractFinalAccountsV', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_ContractFinalAccountsV', 'ContractFinalAccountsV_default', 'ContractFinalAccountsV默认方案', 1, 1, 1, 'MC_ContractFinalAccountsV');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_ContractFinalAccountsV_voucherID', 'MQS_ContractFinalAccountsV', 'MPR_ContractFinalAccountsV_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_ContractFinalAccountsV_title', 'MQS_ContractFinalAccountsV', 'MPR_ContractFinalAccountsV_title', 'title', 'title', 1, 120, 2),
('MQR_ContractFinalAccountsV_voucherDate', 'MQS_ContractFinalAccountsV', 'MPR_ContractFinalAccountsV_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 3),
('MQR_ContractFinalAccountsV_adjustNAmount', 'MQS_ContractFinalAccountsV', 'MPR_ContractFinalAccountsV_adjustNAmount', 'adjustNAmount', 'adjustNAmount', 1, 120, 4),
('MQR_ContractFinalAccountsV_adjustOAmount', 'MQS_ContractFinalAccountsV', 'MPR_ContractFinalAccountsV_adjustOAmount', 'adjustOAmount', 'adjustOAmount', 1, 120, 5),
('MQR_ContractFinalAccountsV_confirmAdjust', 'MQS_ContractFinalAccountsV', 'MPR_ContractFinalAccountsV_confirmAdjust', 'confirmAdjust', 'confirmAdjust', 1, 120, 6),
('MQR_ContractFinalAccountsV_ensureLimit', 'MQS_ContractFinalAccountsV', 'MPR_ContractFinalAccountsV_ensureLimit', 'ensureLimit', 'ensureLimit', 1, 120, 7),
('MQR_ContractFinalAccountsV_ensureNAmount', 'MQS_ContractFinalAccountsV', 'MPR_ContractFinalAccountsV_ensureNAmount', 'ensureNAmount', 'ensureNAmount', 1, 120, 8),
('MQR_ContractFinalAccountsV_ensureOAmount', 'MQS_ContractFinalAccountsV', 'MPR_ContractFinalAccountsV_ensureOAmount', 'ensureOAmount', 'ensureOAmount', 1, 120, 9),
('MQR_ContractFinalAccountsV_exchangeRate', 'MQS_ContractFinalAccountsV', 'MPR_ContractFinalAccountsV_exchangeRate', 'exchangeRate', 'exchangeRate', 1, 120, 10),
('MQR_ContractFinalAccountsV_finalNAmount', 'MQS_ContractFinalAccountsV', 'MPR_ContractFinalAccountsV_finalNAmount', 'finalNAmount', 'finalNAmount', 1, 120, 11),
('MQR_ContractFinalAccountsV_finalOAmount', 'MQS_ContractFinalAccountsV', 'MPR_ContractFinalAccountsV_finalOAmount', 'finalOAmount', 'finalOAmount', 1, 120, 12),
('MQR_ContractFinalAccountsV_handler', 'MQS_ContractFinalAccountsV', 'MPR_ContractFinalAccountsV_handler', 'handler', 'handler', 1, 120, 13),
('MQR_ContractFinalAccountsV_remark', 'MQS_ContractFinalAccountsV', 'MPR_ContractFinalAccountsV_remark', 'remark', 'remark', 1, 120, 14),
('MQR_ContractFinalAccountsV_srcMActivityOid', 'MQS_ContractFinalAccountsV', 'MPR_ContractFinalAccountsV_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 15),
('MQR_ContractFinalAccountsV_srcMClassOid', 'MQS_ContractFinalAccountsV', 'MPR_ContractFinalAccountsV_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 16),
('MQR_ContractFinalAccountsV_srcVoucherID', 'MQS_ContractFinalAccountsV', 'MPR_ContractFinalAccountsV_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 17),
('MQR_ContractFinalAccountsV_srcVoucherOid', 'MQS_ContractFinalAccountsV', 'MPR_ContractFinalAccountsV_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 18),
('MQR_ContractFinalAccountsV_totalAlterNAmount', 'MQS_ContractFinalAccountsV', 'MPR_ContractFinalAccountsV_totalAlterNAmount', 'totalAlterNAmount', 'totalAlterNAmount', 1, 120, 19),
('MQR_ContractFinalAccountsV_totalAlterOAmount', 'MQS_ContractFinalAccountsV', 'MPR_ContractFinalAccountsV_totalAlterOAmount', 'totalAlterOAmount', 'totalAlterOAmount', 1, 120, 20),
('MQR_ContractFinalAccountsV_status', 'MQS_ContractFinalAccountsV', 'MPR_ContractFinalAccountsV_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_ContractFinalAccountsV_voucherID', 'MQS_ContractFinalAccountsV', 'MPR_ContractFinalAccountsV_voucherID', 'voucherID', 'voucherID', 8, 1, 1),
('MQC_ContractFinalAccountsV_title', 'MQS_ContractFinalAccountsV', 'MPR_ContractFinalAccountsV_title', 'title', 'title', 8, 1, 2);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_A_ContractFinalAccounts', 'A_ContractFinalAccounts', 'ContractFinalAccountsV', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_contractmanagement_contractsettlement', 'MC_ContractFinalAccountsV', 'MUM_A_ContractFinalAccounts', 'MQS_ContractFinalAccountsV');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_A_ContractFinalAccounts_create', 1, 0, 1, 1, 'MAC_create', 'MUM_A_ContractFinalAccounts'),
('MAA_A_ContractFinalAccounts_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_A_ContractFinalAccounts'),
('MAA_A_ContractFinalAccounts_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_A_ContractFinalAccounts'),
('MAA_A_ContractFinalAccounts_find', 4, 0, 1, 1, 'MAC_find', 'MUM_A_ContractFinalAccounts'),
('MAA_A_ContractFinalAccounts_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_A_ContractFinalAccounts'),
('MAA_A_ContractFinalAccounts_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_A_ContractFinalAccounts'),
('MAA_A_ContractFinalAccounts_save', 7, 0, 1, 2, 'MAC_save', 'MUM_A_ContractFinalAccounts'),
('MAA_A_ContractFinalAccounts_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_A_ContractFinalAccounts'),
('MAA_A_ContractFinalAccounts_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_A_ContractFinalAccounts'),
('MAA_A_ContractFinalAccounts_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_A_ContractFinalAccounts'),
('MAA_A_ContractFinalAccounts_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_A_ContractFinalAccounts');

-- A_ContractFinalAccountsQuery (org.evlaren.contractmanagement.contractsettlement.main.A_ContractFinalAccountsQueryMain, VoucherWithAttachmentMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_A_ContractFinalAccountsQuery', 'A_ContractFinalAccountsQuery', 'Contract', 0);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_A_ContractFinalAccountsQuery', 'A_ContractFinalAccountsQuery', 'Contract', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_contractmanagement_contractregister', 'MC_Contract', 'MUM_A_ContractFinalAccountsQuery', 'MQS_Contract');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_A_ContractFinalAccountsQuery_create', 1, 0, 1, 1, 'MAC_create', 'MUM_A_ContractFinalAccountsQuery'),
('MAA_A_ContractFinalAccountsQuery_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_A_ContractFinalAccountsQuery'),
('MAA_A_ContractFinalAccountsQuery_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_A_ContractFinalAccountsQuery'),
('MAA_A_ContractFinalAccountsQuery_find', 4, 0, 1, 1, 'MAC_find', 'MUM_A_ContractFinalAccountsQuery'),
('MAA_A_ContractFinalAccountsQuery_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_A_ContractFinalAccountsQuery'),
('MAA_A_ContractFinalAccountsQuery_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_A_ContractFinalAccountsQuery'),
('MAA_A_ContractFinalAccountsQuery_save', 7, 0, 1, 2, 'MAC_save', 'MUM_A_ContractFinalAccountsQuery'),
('MAA_A_ContractFinalAccountsQuery_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_A_ContractFinalAccountsQuery'),
('MAA_A_ContractFinalAccountsQuery_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_A_ContractFinalAccountsQuery'),
('MAA_A_ContractFinalAccountsQuery_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_A_ContractFinalAccountsQuery'),
('MAA_A_ContractFinalAccountsQuery_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_A_ContractFinalAccountsQuery');

-- A_ContractProgressSettlement (org.evlaren.contractmanagement.contractsettlement.main.A_ContractProgressSettlementMain, VoucherWithAttachmentMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_A_ContractProgressSettlement', 'A_ContractProgressSettlement', 'ContractProgressSettlement', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_ContractProgressSettlement', 'ContractProgressSettlement_default', 'ContractProgressSettlement默认方案', 1, 1, 1, 'MC_ContractProgressSettlement');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_ContractProgressSettlement_voucherID', 'MQS_ContractProgressSettlement', 'MPR_ContractProgressSettlement_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_ContractProgressSettlement_name', 'MQS_ContractProgressSettlement', 'MPR_ContractProgressSettlement_name', 'name', 'name', 1, 120, 2),
('MQR_ContractProgressSettlement_voucherDate', 'MQS_ContractProgressSettlement', 'MPR_ContractProgressSettlement_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 3),
('MQR_ContractProgressSettlement_taxs.incomeRates', 'MQS_ContractProgressSettlement', 'MPR_Taxs_incomeRates', 'taxs.incomeRates', 'taxs.incomeRates', 1, 120, 4),
('MQR_ContractProgressSettlement_inputTax', 'MQS_ContractProgressSettlement', 'MPR_ContractProgressSettlement_inputTax', 'inputTax', 'inputTax', 1, 120, 5),
('MQR_ContractProgressSettlement_noTaxAmount', 'MQS_ContractProgressSettlement', 'MPR_ContractProgressSettlement_noTaxAmount', 'noTaxAmount', 'noTaxAmount', 1, 120, 6),
('MQR_ContractProgressSettlement_alterationMoney', 'MQS_ContractProgressSettlement', 'MPR_ContractProgressSettlement_alterationMoney', 'alterationMoney', 'alterationMoney', 1, 120, 7),
('MQR_ContractProgressSettlement_assignMoney', 'MQS_ContractProgressSettlement', 'MPR_ContractProgressSettlement_assignMoney', 'assignMoney', 'assignMoney', 1, 120, 8),
('MQR_ContractProgressSettlement_exitAlterAmount', 'MQS_ContractProgressSettlement', 'MPR_ContractProgressSettlement_exitAlterAmount', 'exitAlterAmount', 'exitAlterAmount', 1, 120, 9),
('MQR_ContractProgressSettlement_handlDate', 'MQS_ContractProgressSettlement', 'MPR_ContractProgressSettlement_handlDate', 'handlDate', 'handlDate', 1, 120, 10),
('MQR_ContractProgressSettlement_handler', 'MQS_ContractProgressSettlement', 'MPR_ContractProgressSettlement_handler', 'handler', 'handler', 1, 120, 11),
('MQR_ContractProgressSettlement_offsetPayMoney', 'MQS_ContractProgressSettlement', 'MPR_ContractProgressSettlement_offsetPayMoney', 'offsetPayMoney', 'offsetPayMoney', 1, 120, 12),
('MQR_ContractProgressSettlement_paymentRemark', 'MQS_ContractProgressSettlement', 'MPR_ContractProgressSettlement_paymentRemark', 'paymentRemark', 'paymentRemark', 1, 120, 13),
('MQR_ContractProgressSettlement_pressContractMoney', 'MQS_ContractProgressSettlement', 'MPR_ContractProgressSettlement_pressContractMoney', 'pressContractMoney', 'pressContractMoney', 1, 120, 14),
('MQR_ContractProgressSettlement_receivableMoney', 'MQS_ContractProgressSettlement', 'MPR_ContractProgressSettlement_receivableMoney', 'receivableMoney', 'receivableMoney', 1, 120, 15),
('MQR_ContractProgressSettlement_remark', 'MQS_ContractProgressSettlement', 'MPR_ContractProgressSettlement_remark', 'remark', 'remark', 1, 120, 16),
('MQR_ContractProgressSettlement_settlementApplyMoney', 'MQS_ContractProgressSettlement', 'MPR_ContractProgressSettlement_settlementApplyMoney', 'settlementApplyMoney', 'settlementApplyMoney', 1, 120, 17),
('MQR_ContractProgressSettlement_settlementMoney', 'MQS_ContractProgressSettlement', 'MPR_ContractProgressSettlement_settlementMoney', 'settlementMoney', 'settlementMoney', 1, 120, 18),
('MQR_ContractProgressSettlement_settlementType', 'MQS_ContractProgressSettlement', 'MPR_ContractProgressSettlement_settlementType', 'settlementType', 'settlementType', 1, 120, 19),
('MQR_ContractProgressSettlement_srcMActivityOid', 'MQS_ContractProgressSettlement', 'MPR_ContractProgressSettlement_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 20),
('MQR_ContractProgressSettlement_status', 'MQS_ContractProgressSettlement', 'MPR_ContractProgressSettlement_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_ContractProgressSettlement_voucherID', 'MQS_ContractProgressSettlement', 'MPR_ContractProgressSettlement_voucherID', 'voucherID', 'voucherID', 8, 1, 1),
('MQC_ContractProgressSettlement_name', 'MQS_ContractProgressSettlement', 'MPR_ContractProgressSettlement_name', 'name', 'name', 8, 1, 2);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_A_ContractProgressSettlement', 'A_ContractProgressSettlement', 'ContractProgressSettlement', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_contractmanagement_contractsettlement', 'MC_ContractProgressSettlement', 'MUM_A_ContractProgressSettlement', 'MQS_ContractProgressSettlement');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_A_ContractProgressSettlement_create', 1, 0, 1, 1, 'MAC_create', 'MUM_A_ContractProgressSettlement'),
('MAA_A_ContractProgressSettlement_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_A_ContractProgressSettlement'),
('MAA_A_ContractProgressSettlement_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_A_ContractProgressSettlement'),
('MAA_A_ContractProgressSettlement_find', 4, 0, 1, 1, 'MAC_find', 'MUM_A_ContractProgressSettlement'),
('MAA_A_ContractProgressSettlement_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_A_ContractProgressSettlement'),
('MAA_A_ContractProgressSettlement_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_A_ContractProgressSettlement'),
('MAA_A_ContractProgressSettlement_save', 7, 0, 1, 2, 'MAC_save', 'MUM_A_ContractProgressSettlement'),
('MAA_A_ContractProgressSettlement_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_A_ContractProgressSettlement'),
('MAA_A_ContractProgressSettlement_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_A_ContractProgressSettlement'),
('MAA_A_ContractProgressSettlement_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_A_ContractProgressSettlement'),
('MAA_A_ContractProgressSettlement_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_A_ContractProgressSettlement');

-- A_ContractScheduleSettlement (org.evlaren.contractmanagement.contractsettlement.main.A_ContractScheduleSettlementMain, VoucherWithAttachmentMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_A_ContractScheduleSettlement', 'A_ContractScheduleSettlement', 'ContractSettlementV', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_ContractSettlementV', 'ContractSettlementV_default', 'ContractSettlementV默认方案', 1, 1, 1, 'MC_ContractSettlementV');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_ContractSettlementV_voucherID', 'MQS_ContractSettlementV', 'MPR_ContractSettlementV_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_ContractSettlementV_title', 'MQS_ContractSettlementV', 'MPR_ContractSettlementV_title', 'title', 'title', 1, 120, 2),
('MQR_ContractSettlementV_voucherDate', 'MQS_ContractSettlementV', 'MPR_ContractSettlementV_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 3),
('MQR_ContractSettlementV_reexamineAmount', 'MQS_ContractSettlementV', 'MPR_ContractSettlementV_reexamineAmount', 'reexamineAmount', 'reexamineAmount', 1, 120, 4),
('MQR_ContractSettlementV_taxs.incomeRates', 'MQS_ContractSettlementV', 'MPR_Taxs_incomeRates', 'taxs.incomeRates', 'taxs.incomeRates', 1, 120, 5),
('MQR_ContractSettlementV_settlementInputTax', 'MQS_ContractSettlementV', 'MPR_ContractSettlementV_settlementInputTax', 'settlementInputTax', 'settlementInputTax', 1, 120, 6),
('MQR_ContractSettlementV_settlementNoTaxAmount', 'MQS_ContractSettlementV', 'MPR_ContractSettlementV_settlementNoTaxAmount', 'settlementNoTaxAmount', 'settlementNoTaxAmount', 1, 120, 7),
('MQR_ContractSettlementV_remark', 'MQS_ContractSettlementV', 'MPR_ContractSettlementV_remark', 'remark', 'remark', 1, 120, 8),
('MQR_ContractSettlementV_assignMoney', 'MQS_ContractSettlementV', 'MPR_ContractSettlementV_assignMoney', 'assignMoney', 'assignMoney', 1, 120, 9),
('MQR_ContractSettlementV_confirmSettlement', 'MQS_ContractSettlementV', 'MPR_ContractSettlementV_confirmSettlement', 'confirmSettlement', 'confirmSettlement', 1, 120, 10),
('MQR_ContractSettlementV_contractPlanMoney', 'MQS_ContractSettlementV', 'MPR_ContractSettlementV_contractPlanMoney', 'contractPlanMoney', 'contractPlanMoney', 1, 120, 11),
('MQR_ContractSettlementV_contractPlanRemainder', 'MQS_ContractSettlementV', 'MPR_ContractSettlementV_contractPlanRemainder', 'contractPlanRemainder', 'contractPlanRemainder', 1, 120, 12),
('MQR_ContractSettlementV_contractSettlementType', 'MQS_ContractSettlementV', 'MPR_ContractSettlementV_contractSettlementType', 'contractSettlementType', 'contractSettlementType', 1, 120, 13),
('MQR_ContractSettlementV_ensureDate', 'MQS_ContractSettlementV', 'MPR_ContractSettlementV_ensureDate', 'ensureDate', 'ensureDate', 1, 120, 14),
('MQR_ContractSettlementV_exchangeRate', 'MQS_ContractSettlementV', 'MPR_ContractSettlementV_exchangeRate', 'exchangeRate', 'exchangeRate', 1, 120, 15),
('MQR_ContractSettlementV_handlDate', 'MQS_ContractSettlementV', 'MPR_ContractSettlementV_handlDate', 'handlDate', 'handlDate', 1, 120, 16),
('MQR_ContractSettlementV_handler', 'MQS_ContractSettlementV', 'MPR_ContractSettlementV_handler', 'handler', 'handler', 1, 120, 17),
('MQR_ContractSettlementV_inputTax', 'MQS_ContractSettlementV', 'MPR_ContractSettlementV_inputTax', 'inputTax', 'inputTax', 1, 120, 18),
('MQR_ContractSettlementV_marginMoney', 'MQS_ContractSettlementV', 'MPR_ContractSettlementV_marginMoney', 'marginMoney', 'marginMoney', 1, 120, 19),
('MQR_ContractSettlementV_marginRatio', 'MQS_ContractSettlementV', 'MPR_ContractSettlementV_marginRatio', 'marginRatio', 'marginRatio', 1, 120, 20),
('MQR_ContractSettlementV_status', 'MQS_ContractSettlementV', 'MPR_ContractSettlementV_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_ContractSettlementV_voucherID', 'MQS_ContractSettlementV', 'MPR_ContractSettlementV_voucherID', 'voucherID', 'voucherID', 8, 1, 1),
('MQC_ContractSettlementV_title', 'MQS_ContractSettlementV', 'MPR_ContractSettlementV_title', 'title', 'title', 8, 1, 2);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_A_ContractScheduleSettlement', 'A_ContractScheduleSettlement', 'ContractSettlementV', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_contractmanagement_contractsettlement', 'MC_ContractSettlementV', 'MUM_A_ContractScheduleSettlement', 'MQS_ContractSettlementV');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_A_ContractScheduleSettlement_create', 1, 0, 1, 1, 'MAC_create', 'MUM_A_ContractScheduleSettlement'),
('MAA_A_ContractScheduleSettlement_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_A_ContractScheduleSettlement'),
('MAA_A_ContractScheduleSettlement_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_A_ContractScheduleSettlement'),
('MAA_A_ContractScheduleSettlement_find', 4, 0, 1, 1, 'MAC_find', 'MUM_A_ContractScheduleSettlement'),
('MAA_A_ContractScheduleSettlement_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_A_ContractScheduleSettlement'),
('MAA_A_ContractScheduleSettlement_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_A_ContractScheduleSettlement'),
('MAA_A_ContractScheduleSettlement_save', 7, 0, 1, 2, 'MAC_save', 'MUM_A_ContractScheduleSettlement'),
('MAA_A_ContractScheduleSettlement_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_A_ContractScheduleSettlement'),
('MAA_A_ContractScheduleSettlement_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_A_ContractScheduleSettlement'),
('MAA_A_ContractScheduleSettlement_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_A_ContractScheduleSettlement'),
('MAA_A_ContractScheduleSettlement_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_A_ContractScheduleSettlement');

-- A_ContractScheduleSettlementQuery (org.evlaren.contractmanagement.contractsettlement.main.A_ContractScheduleSettlementQueryMain, VoucherWithAttachmentMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_A_ContractScheduleSettlementQuery', 'A_ContractScheduleSettlementQuery', 'Contract', 0);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_A_ContractScheduleSettlementQuery', 'A_ContractScheduleSettlementQuery', 'Contract', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_contractmanagement_contractregister', 'MC_Contract', 'MUM_A_ContractScheduleSettlementQuery', 'MQS_Contract');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_A_ContractScheduleSettlementQuery_create', 1, 0, 1, 1, 'MAC_create', 'MUM_A_ContractScheduleSettlementQuery'),
('MAA_A_ContractScheduleSettlementQuery_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_A_ContractScheduleSettlementQuery'),
('MAA_A_ContractScheduleSettlementQuery_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_A_ContractScheduleSettlementQuery'),
('MAA_A_ContractScheduleSettlementQuery_find', 4, 0, 1, 1, 'MAC_find', 'MUM_A_ContractScheduleSettlementQuery'),
('MAA_A_ContractScheduleSettlementQuery_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_A_ContractScheduleSettlementQuery'),
('MAA_A_ContractScheduleSettlementQuery_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_A_ContractScheduleSettlementQuery'),
('MAA_A_ContractScheduleSettlementQuery_save', 7, 0, 1, 2, 'MAC_save', 'MUM_A_ContractScheduleSettlementQuery'),
('MAA_A_ContractScheduleSettlementQuery_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_A_ContractScheduleSettlementQuery'),
('MAA_A_ContractScheduleSettlementQuery_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_A_ContractScheduleSettlementQuery'),
('MAA_A_ContractScheduleSettlementQuery_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_A_ContractScheduleSettlementQuery'),
('MAA_A_ContractScheduleSettlementQuery_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_A_ContractScheduleSettlementQuery');

-- A_ContractUnProgressSettlement (org.evlaren.contractmanagement.contractsettlement.main.A_ContractUnProgressSettlementMain, VoucherWithAttachmentMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_A_ContractUnProgressSettlement', 'A_ContractUnProgressSettlement', 'ContractUnProgressSettlement', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_ContractUnProgressSettlement', 'ContractUnProgressSettlement_default', 'ContractUnProgressSettlement默认方案', 1, 1, 1, 'MC_ContractUnProgressSettlement');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_ContractUnProgressSettlement_voucherID', 'MQS_ContractUnProgressSettlement', 'MPR_ContractUnProgressSettlement_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_ContractUnProgressSettlement_voucherDate', 'MQS_ContractUnProgressSettlement', 'MPR_ContractUnProgressSettlement_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_ContractUnProgressSettlement_assignMoney', 'MQS_ContractUnProgressSettlement', 'MPR_ContractUnProgressSettlement_assignMoney', 'assignMoney', 'assignMoney', 1, 120, 3),
('MQR_ContractUnProgressSettlement_dealDate', 'MQS_ContractUnProgressSettlement', 'MPR_ContractUnProgressSettlement_dealDate', 'dealDate', 'dealDate', 1, 120, 4),
('MQR_ContractUnProgressSettlement_handler', 'MQS_ContractUnProgressSettlement', 'MPR_ContractUnProgressSettlement_handler', 'handler', 'handler', 1, 120, 5),
('MQR_ContractUnProgressSettlement_remark', 'MQS_ContractUnProgressSettlement', 'MPR_ContractUnProgressSettlement_remark', 'remark', 'remark', 1, 120, 6),
('MQR_ContractUnProgressSettlement_srcMActivityOid', 'MQS_ContractUnProgressSettlement', 'MPR_ContractUnProgressSettlement_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 7),
('MQR_ContractUnProgressSettlement_srcMClassOid', 'MQS_ContractUnProgressSettlement', 'MPR_ContractUnProgressSettlement_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 8),
('MQR_ContractUnProgressSettlement_srcVoucherID', 'MQS_ContractUnProgressSettlement', 'MPR_ContractUnProgressSettlement_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 9),
('MQR_ContractUnProgressSettlement_srcVoucherOid', 'MQS_ContractUnProgressSettlement', 'MPR_ContractUnProgressSettlement_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 10),
('MQR_ContractUnProgressSettlement_supplier', 'MQS_ContractUnProgressSettlement', 'MPR_ContractUnProgressSettlement_supplier', 'supplier', 'supplier', 1, 120, 11),
('MQR_ContractUnProgressSettlement_unSettleMoney', 'MQS_ContractUnProgressSettlement', 'MPR_ContractUnProgressSettlement_unSettleMoney', 'unSettleMoney', 'unSettleMoney', 1, 120, 12),
('MQR_ContractUnProgressSettlement_vocherSource', 'MQS_ContractUnProgressSettlement', 'MPR_ContractUnProgressSettlement_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 13),
('MQR_ContractUnProgressSettlement_contract', 'MQS_ContractUnProgressSettlement', 'MPR_ContractUnProgressSettlement_contract', 'contract', 'contract', 1, 120, 14),
('MQR_ContractUnProgressSettlement_developProcess', 'MQS_ContractUnProgressSettlement', 'MPR_ContractUnProgressSettlement_developProcess', 'developProcess', 'developProcess', 1, 120, 15),
('MQR_ContractUnProgressSettlement_gestor', 'MQS_ContractUnProgressSettlement', 'MPR_ContractUnProgressSettlement_gestor', 'gestor', 'gestor', 1, 120, 16),
('MQR_ContractUnProgressSettlement_project', 'MQS_ContractUnProgressSettlement', 'MPR_ContractUnProgressSettlement_project', 'project', 'project', 1, 120, 17),
('MQR_ContractUnProgressSettlement_reportDept', 'MQS_ContractUnProgressSettlement', 'MPR_ContractUnProgressSettlement_reportDept', 'reportDept', 'reportDept', 1, 120, 18),
('MQR_ContractUnProgressSettlement_reportPerson', 'MQS_ContractUnProgressSettlement', 'MPR_ContractUnProgressSettlement_reportPerson', 'reportPerson', 'reportPerson', 1, 120, 19),
('MQR_ContractUnProgressSettlement_creator', 'MQS_ContractUnProgressSettlement', 'MPR_ContractUnProgressSettlement_creator', 'creator', 'creator', 1, 120, 20),
('MQR_ContractUnProgressSettlement_status', 'MQS_ContractUnProgressSettlement', 'MPR_ContractUnProgressSettlement_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_ContractUnProgressSettlement_voucherID', 'MQS_ContractUnProgressSettlement', 'MPR_ContractUnProgressSettlement_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_A_ContractUnProgressSettlement', 'A_ContractUnProgressSettlement', 'ContractUnProgressSettlement', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_contractmanagement_contractsettlement', 'MC_ContractUnProgressSettlement', 'MUM_A_ContractUnProgressSettlement', 'MQS_ContractUnProgressSettlement');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_A_ContractUnProgressSettlement_create', 1, 0, 1, 1, 'MAC_create', 'MUM_A_ContractUnProgressSettlement'),
('MAA_A_ContractUnProgressSettlement_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_A_ContractUnProgressSettlement'),
('MAA_A_ContractUnProgressSettlement_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_A_ContractUnProgressSettlement'),
('MAA_A_ContractUnProgressSettlement_find', 4, 0, 1, 1, 'MAC_find', 'MUM_A_ContractUnProgressSettlement'),
('MAA_A_ContractUnProgressSettlement_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_A_ContractUnProgressSettlement'),
('MAA_A_ContractUnProgressSettlement_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_A_ContractUnProgressSettlement'),
('MAA_A_ContractUnProgressSettlement_save', 7, 0, 1, 2, 'MAC_save', 'MUM_A_ContractUnProgressSettlement'),
('MAA_A_ContractUnProgressSettlement_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_A_ContractUnProgressSettlement'),
('MAA_A_ContractUnProgressSettlement_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_A_ContractUnProgressSettlement'),
('MAA_A_ContractUnProgressSettlement_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_A_ContractUnProgressSettlement'),
('MAA_A_ContractUnProgressSettlement_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_A_ContractUnProgressSettlement');

-- A_ContractStopApply (org.evlaren.contractmanagement.contractstop.main.A_ContractStopApplyMain, VoucherWithAttachmentMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_A_ContractStopApply', 'A_ContractStopApply', 'ContractStopApply', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_ContractStopApply', 'ContractStopApply_default', 'ContractStopApply默认方案', 1, 1, 1, 'MC_ContractStopApply');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_ContractStopApply_voucherID', 'MQS_ContractStopApply', 'MPR_ContractStopApply_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_ContractStopApply_voucherDate', 'MQS_ContractStopApply', 'MPR_ContractStopApply_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_ContractStopApply_handlDate', 'MQS_ContractStopApply', 'MPR_ContractStopApply_handlDate', 'handlDate', 'handlDate', 1, 120, 3),
('MQR_ContractStopApply_handler', 'MQS_ContractStopApply', 'MPR_ContractStopApply_handler', 'handler', 'handler', 1, 120, 4),
('MQR_ContractStopApply_paidMoney', 'MQS_ContractStopApply', 'MPR_ContractStopApply_paidMoney', 'paidMoney', 'paidMoney', 1, 120, 5),
('MQR_ContractStopApply_remark', 'MQS_ContractStopApply', 'MPR_ContractStopApply_remark', 'remark', 'remark', 1, 120, 6),
('MQR_ContractStopApply_reverseStopDate', 'MQS_ContractStopApply', 'MPR_ContractStopApply_reverseStopDate', 'reverseStopDate', 'reverseStopDate', 1, 120, 7),
('MQR_ContractStopApply_srcMActivityOid', 'MQS_ContractStopApply', 'MPR_ContractStopApply_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 8),
('MQR_ContractStopApply_srcMClassOid', 'MQS_ContractStopApply', 'MPR_ContractStopApply_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 9),
('MQR_ContractStopApply_srcVoucherID', 'MQS_ContractStopApply', 'MPR_ContractStopApply_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 10),
('MQR_ContractStopApply_srcVoucherOid', 'MQS_ContractStopApply', 'MPR_ContractStopApply_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 11),
('MQR_ContractStopApply_stopDealFinance', 'MQS_ContractStopApply', 'MPR_ContractStopApply_stopDealFinance', 'stopDealFinance', 'stopDealFinance', 1, 120, 12),
('MQR_ContractStopApply_stopRemark', 'MQS_ContractStopApply', 'MPR_ContractStopApply_stopRemark', 'stopRemark', 'stopRemark', 1, 120, 13),
('MQR_ContractStopApply_unpaidMoney', 'MQS_ContractStopApply', 'MPR_ContractStopApply_unpaidMoney', 'unpaidMoney', 'unpaidMoney', 1, 120, 14),
('MQR_ContractStopApply_vocherSource', 'MQS_ContractStopApply', 'MPR_ContractStopApply_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 15),
('MQR_ContractStopApply_applyDepartment', 'MQS_ContractStopApply', 'MPR_ContractStopApply_applyDepartment', 'applyDepartment', 'applyDepartment', 1, 120, 16),
('MQR_ContractStopApply_applyman', 'MQS_ContractStopApply', 'MPR_ContractStopApply_applyman', 'applyman', 'applyman', 1, 120, 17),
('MQR_ContractStopApply_contract', 'MQS_ContractStopApply', 'MPR_ContractStopApply_contract', 'contract', 'contract', 1, 120, 18),
('MQR_ContractStopApply_discountinueType', 'MQS_ContractStopApply', 'MPR_ContractStopApply_discountinueType', 'discountinueType', 'discountinueType', 1, 120, 19),
('MQR_ContractStopApply_gestor', 'MQS_ContractStopApply', 'MPR_ContractStopApply_gestor', 'gestor', 'gestor', 1, 120, 20),
('MQR_ContractStopApply_status', 'MQS_ContractStopApply', 'MPR_ContractStopApply_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_ContractStopApply_voucherID', 'MQS_ContractStopApply', 'MPR_ContractStopApply_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_A_ContractStopApply', 'A_ContractStopApply', 'ContractStopApply', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_contractmanagement_contractstop', 'MC_ContractStopApply', 'MUM_A_ContractStopApply', 'MQS_ContractStopApply');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_A_ContractStopApply_create', 1, 0, 1, 1, 'MAC_create', 'MUM_A_ContractStopApply'),
('MAA_A_ContractStopApply_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_A_ContractStopApply'),
('MAA_A_ContractStopApply_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_A_ContractStopApply'),
('MAA_A_ContractStopApply_find', 4, 0, 1, 1, 'MAC_find', 'MUM_A_ContractStopApply'),
('MAA_A_ContractStopApply_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_A_ContractStopApply'),
('MAA_A_ContractStopApply_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_A_ContractStopApply'),
('MAA_A_ContractStopApply_save', 7, 0, 1, 2, 'MAC_save', 'MUM_A_ContractStopApply'),
('MAA_A_ContractStopApply_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_A_ContractStopApply'),
('MAA_A_ContractStopApply_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_A_ContractStopApply'),
('MAA_A_ContractStopApply_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_A_ContractStopApply'),
('MAA_A_ContractStopApply_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_A_ContractStopApply');

-- ContractBase (org.evlaren.contractmanagement.main.ContractBaseMain, VoucherWithAttachmentMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_ContractBase', 'ContractBase', 'Contract', 0);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_ContractBase', 'ContractBase', 'Contract', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_contractmanagement_contractregister', 'MC_Contract', 'MUM_ContractBase', 'MQS_Contract');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_ContractBase_create', 1, 0, 1, 1, 'MAC_create', 'MUM_ContractBase'),
('MAA_ContractBase_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_ContractBase'),
('MAA_ContractBase_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_ContractBase'),
('MAA_ContractBase_find', 4, 0, 1, 1, 'MAC_find', 'MUM_ContractBase'),
('MAA_ContractBase_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_ContractBase'),
('MAA_ContractBase_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_ContractBase'),
('MAA_ContractBase_save', 7, 0, 1, 2, 'MAC_save', 'MUM_ContractBase'),
('MAA_ContractBase_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_ContractBase'),
('MAA_ContractBase_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_ContractBase'),
('MAA_ContractBase_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_ContractBase'),
('MAA_ContractBase_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_ContractBase');

-- AnnualFundPlanQuery (org.evlaren.contractmanagement.report.main.AnnualFundPlanQueryMain, ReportJqMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_AnnualFundPlanQuery', 'AnnualFundPlanQuery', 'AnnualFundPlanQuery', 0);

-- BudgetExcuAnalysis (org.evlaren.contractmanagement.report.main.BudgetExcuAnalysisMain, ReportEChartsMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_BudgetExcuAnalysis', 'BudgetExcuAnalysis', 'BudgetExcuAnalysis', 0);

-- ContractAccountsPayable (org.evlaren.contractmanagement.report.main.ContractAccountsPayableMain, ReportJqMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_ContractAccountsPayable', 'ContractAccountsPayable', 'ContractAccountsPayable', 0);

-- ContractExecuteAnalysis (org.evlaren.contractmanagement.report.main.ContractExecuteAnalysisMain, ReportEChartsMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_ContractExecuteAnalysis', 'ContractExecuteAnalysis', 'ContractExecuteAnalysis', 0);

-- ContractPayable (org.evlaren.contractmanagement.report.main.ContractPayableMain, ReportJqMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_ContractPayable', 'ContractPayable', 'ContractPayable', 0);

-- ContractPaymentAnalysis (org.evlaren.contractmanagement.report.main.ContractPaymentAnalysisMain, ReportEChartsMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_ContractPaymentAnalysis', 'ContractPaymentAnalysis', 'ContractPaymentAnalysis', 0);

-- FinancePayMakeParameter (org.evlaren.contractmanagement.report.main.FinancePayMakeParameterMain, ReportJqMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_FinancePayMakeParameter', 'FinancePayMakeParameter', 'FinancePayMakeParameter', 0);

-- MonthlyFundPlanQuery (org.evlaren.contractmanagement.report.main.MonthlyFundPlanQueryMain, ReportJqMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_MonthlyFundPlanQuery', 'MonthlyFundPlanQuery', 'MonthlyFundPlanQuery', 0);

-- YearBudgetRatioAnalysis (org.evlaren.contractmanagement.report.main.YearBudgetRatioAnalysisMain, ReportEChartsMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_YearBudgetRatioAnalysis', 'YearBudgetRatioAnalysis', 'YearBudgetRatioAnalysis', 0);

-- menu of the module: one leaf per screen (reports through activity VirtualMain)
INSERT INTO TMMENU (FOID, FCODE, FNAME, FSTRUID, FLEAF, FVISIBLE, FORDER, FMENUTYPECON, FTARGET, FSHOWPICONLY, FAUTHORIABLE, FSTATUS, FCOMPANYOID, FPARENT, FMACTIVITY, FURL) VALUES
('MENU_014_contractmanagement', '014_contractmanagement', '合同管理', '00010012', 0, 1, 12, 1, 0, 0, 0, 3, '_DefaultCompanyOId', 'MENU_ROOT', NULL, NULL),
('MENU_A_DeductType', 'A_DeductType', 'DeductType', '000100120001', 1, 1, 1, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_014_contractmanagement', 'MA_A_DeductType', NULL),
('MENU_A_RepotType', 'A_RepotType', 'RepotType', '000100120002', 1, 1, 2, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_014_contractmanagement', 'MA_A_RepotType', NULL),
('MENU_A_StopType', 'A_StopType', 'StopType', '000100120003', 1, 1, 3, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_014_contractmanagement', 'MA_A_StopType', NULL),
('MENU_Brand', 'Brand', 'Brand', '000100120004', 1, 1, 4, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_014_contractmanagement', 'MA_Brand', NULL),
('MENU_ContractSettings', 'ContractSettings', 'ContractSettings', '000100120005', 1, 1, 5, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_014_contractmanagement', 'MA_ContractSettings', NULL),
('MENU_FinancingPlanType', 'FinancingPlanType', 'FinancingPlanType', '000100120006', 1, 1, 6, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_014_contractmanagement', 'MA_FinancingPlanType', NULL),
('MENU_Professional', 'Professional', 'Professional', '000100120007', 1, 1, 7, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_014_contractmanagement', 'MA_Professional', NULL),
('MENU_SupplyGrade', 'SupplyGrade', 'SupplyGrade', '000100120008', 1, 1, 8, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_014_contractmanagement', 'MA_SupplyGrade', NULL),
('MENU_A_ContractAlterationDetail', 'A_ContractAlterationDetail', 'ContractAlterationV', '000100120009', 1, 1, 9, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_014_contractmanagement', 'MA_A_ContractAlterationDetail', NULL),
('MENU_A_ContractAlterationEstimate', 'A_ContractAlterationEstimate', 'ContractAlterationEstimate', '000100120010', 1, 1, 10, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_014_contractmanagement', 'MA_A_ContractAlterationEstimate', NULL),
('MENU_A_ContractAlteration', 'A_ContractAlteration', 'ContractAlterationV', '000100120011', 1, 1, 11, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_014_contractmanagement', 'MA_A_ContractAlteration', NULL),
('MENU_A_ContractAlterationQuery', 'A_ContractAlterationQuery', 'Contract', '000100120012', 1, 1, 12, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_014_contractmanagement', 'MA_A_ContractAlterationQuery', NULL),
('MENU_A_ChargeBackMoney', 'A_ChargeBackMoney', 'ChargeBackMoney', '000100120013', 1, 1, 13, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_014_contractmanagement', 'MA_A_ChargeBackMoney', NULL),
('MENU_A_ContractCharge', 'A_ContractCharge', 'ContractCharge', '000100120014', 1, 1, 14, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_014_contractmanagement', 'MA_A_ContractCharge', NULL),
('MENU_A_ContractChargeReturn', 'A_ContractChargeReturn', '合同扣款返还单主控', '000100120015', 1, 1, 15, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_014_contractmanagement', 'MA_A_ContractChargeReturn', NULL),
('MENU_A_ContractChargeSuper', 'A_ContractChargeSuper', '合同收款父单主控', '000100120016', 1, 1, 16, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_014_contractmanagement', 'MA_A_ContractChargeSuper', NULL),
('MENU_A_RetentionMoneyQuery', 'A_RetentionMoneyQuery', 'Contract', '000100120017', 1, 1, 17, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_014_contractmanagement', 'MA_A_RetentionMoneyQuery', NULL),
('MENU_RetentionMoneySuper', 'RetentionMoneySuper', 'Contract', '000100120018', 1, 1, 18, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_014_contractmanagement', 'MA_RetentionMoneySuper', NULL),
('MENU_A_ContractDepositDetail', 'A_ContractDepositDetail', 'Contract', '000100120019', 1, 1, 19, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_014_contractmanagement', 'MA_A_ContractDepositDetail', NULL),
('MENU_A_ContractDeposit', 'A_ContractDeposit', 'ContractDepositV', '000100120020', 1, 1, 20, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_014_contractmanagement', 'MA_A_ContractDeposit', NULL),
('MENU_A_ContractDepositQuery', 'A_ContractDepositQuery', 'Contract', '000100120021', 1, 1, 21, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_014_contractmanagement', 'MA_A_ContractDepositQuery', NULL),
('MENU_A_ContractMFDetail', 'A_ContractMFDetail', 'ContractMonthFinancingV', '000100120022', 1, 1, 22, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_014_contractmanagement', 'MA_A_ContractMFDetail', NULL),
('MENU_A_ContractMonthFinancing', 'A_ContractMonthFinancing', 'ContractMonthFinancingV', '000100120023', 1, 1, 23, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_014_contractmanagement', 'MA_A_ContractMonthFinancing', NULL),
('MENU_A_ContractMonthFinancingQuery', 'A_ContractMonthFinancingQuery', 'Contract', '000100120024', 1, 1, 24, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_014_contractmanagement', 'MA_A_ContractMonthFinancingQuery', NULL),
('MENU_A_ContractPaymentDetail', 'A_ContractPaymentDetail', 'ContractPaymentV', '000100120025', 1, 1, 25, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_014_contractmanagement', 'MA_A_ContractPaymentDetail', NULL),
('MENU_A_ContractPayment', 'A_ContractPayment', 'ContractPaymentV', '000100120026', 1, 1, 26, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_014_contractmanagement', 'MA_A_ContractPayment', NULL),
('MENU_A_ContractPaymentPlanDetail', 'A_ContractPaymentPlanDetail', 'ContractPaymentPlanV', '000100120027', 1, 1, 27, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_014_contractmanagement', 'MA_A_ContractPaymentPlanDetail', NULL),
('MENU_A_ContractPaymentPlan', 'A_ContractPaymentPlan', 'ContractPaymentPlanV', '000100120028', 1, 1, 28, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_014_contractmanagement', 'MA_A_ContractPaymentPlan', NULL),
('MENU_A_ContractPaymentPlanQuery', 'A_ContractPaymentPlanQuery', 'Contract', '000100120029', 1, 1, 29, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_014_contractmanagement', 'MA_A_ContractPaymentPlanQuery', NULL),
('MENU_A_ContractPaymentPlanSuper', 'A_ContractPaymentPlanSuper', 'ContractPaymentPlanV', '000100120030', 1, 1, 30, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_014_contractmanagement', 'MA_A_ContractPaymentPlanSuper', NULL),
('MENU_A_ContractPaymentQuery', 'A_ContractPaymentQuery', 'Contract', '000100120031', 1, 1, 31, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_014_contractmanagement', 'MA_A_ContractPaymentQuery', NULL),
('MENU_A_ContractScheduleAmount', 'A_ContractScheduleAmount', 'ContractScheduleAmountV', '000100120032', 1, 1, 32, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_014_contractmanagement', 'MA_A_ContractScheduleAmount', NULL),
('MENU_A_ContractScheduleAmountQuery', 'A_ContractScheduleAmountQuery', 'Contract', '000100120033', 1, 1, 33, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_014_contractmanagement', 'MA_A_ContractScheduleAmountQuery', NULL),
('MENU_A_ContractStampTax', 'A_ContractStampTax', 'Contract', '000100120034', 1, 1, 34, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_014_contractmanagement', 'MA_A_ContractStampTax', NULL),
('MENU_A_NonContractPayment', 'A_NonContractPayment', 'NonContractPayment', '000100120035', 1, 1, 35, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_014_contractmanagement', 'MA_A_NonContractPayment', NULL),
('MENU_BudgetPlanMC', 'BudgetPlanMC', 'BudgetPlanMC', '000100120036', 1, 1, 36, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_014_contractmanagement', 'MA_BudgetPlanMC', NULL),
('MENU_BudgetPlanMD', 'BudgetPlanMD', 'BudgetPlanMD', '000100120037', 1, 1, 37, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_014_contractmanagement', 'MA_BudgetPlanMD', NULL),
('MENU_ContractPayByCon', 'ContractPayByCon', 'Contract', '000100120038', 1, 1, 38, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_014_contractmanagement', 'MA_ContractPayByCon', NULL),
('MENU_ContractYearFinancing', 'ContractYearFinancing', '合同年度资金计划', '000100120039', 1, 1, 39, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_014_contractmanagement', 'MA_ContractYearFinancing', NULL),
('MENU_MonthBudgetPlanVerify', 'MonthBudgetPlanVerify', 'BudgetPlanMC', '000100120040', 1, 1, 40, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_014_contractmanagement', 'MA_MonthBudgetPlanVerify', NULL),
('MENU_OffsetPaymentApply', 'OffsetPaymentApply', 'OffsetPaymentApply', '000100120041', 1, 1, 41, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_014_contractmanagement', 'MA_OffsetPaymentApply', NULL),
('MENU_A_ContractClarification', 'A_ContractClarification', 'ContractClarificationV', '000100120042', 1, 1, 42, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_014_contractmanagement', 'MA_A_ContractClarification', NULL),
('MENU_A_ContractCounterclaim', 'A_ContractCounterclaim', 'ContractCounterclaimV', '000100120043', 1, 1, 43, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_014_contractmanagement', 'MA_A_ContractCounterclaim', NULL),
('MENU_A_ContractExecuteReport', 'A_ContractExecuteReport', 'ContractExecuteReport', '000100120044', 1, 1, 44, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_014_contractmanagement', 'MA_A_ContractExecuteReport', NULL),
('MENU_A_ContractPalaver', 'A_ContractPalaver', 'ContractPalaverV', '000100120045', 1, 1, 45, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_014_contractmanagement', 'MA_A_ContractPalaver', NULL),
('MENU_A_ContractPeccancy', 'A_ContractPeccancy', 'ContractPeccancyV', '000100120046', 1, 1, 46, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_014_contractmanagement', 'MA_A_ContractPeccancy', NULL),
('MENU_A_ContractSchedule', 'A_ContractSchedule', 'ContractScheduleV', '000100120047', 1, 1, 47, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_014_contractmanagement', 'MA_A_ContractSchedule', NULL),
('MENU_A_ContractSuit', 'A_ContractSuit', 'ContractSuitV', '000100120048', 1, 1, 48, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_014_contractmanagement', 'MA_A_ContractSuit', NULL),
('MENU_A_ContractAuthorize', 'A_ContractAuthorize', 'Contract', '000100120049', 1, 1, 49, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_014_contractmanagement', 'MA_A_ContractAuthorize', NULL),
('MENU_A_ContractDetail', 'A_ContractDetail', 'Contract', '000100120050', 1, 1, 50, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_014_contractmanagement', 'MA_A_ContractDetail', NULL),
('MENU_A_ContractQuery', 'A_ContractQuery', 'Contract', '000100120051', 1, 1, 51, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_014_contractmanagement', 'MA_A_ContractQuery', NULL),
('MENU_A_ContractRegister', 'A_ContractRegister', 'Contract', '000100120052', 1, 1, 52, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_014_contractmanagement', 'MA_A_ContractRegister', NULL),
('MENU_A_ContractSuper', 'A_ContractSuper', 'Contract', '000100120053', 1, 1, 53, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_014_contractmanagement', 'MA_A_ContractSuper', NULL),
('MENU_A_ContractTemplates', 'A_ContractTemplates', 'ContractTemplates', '000100120054', 1, 1, 54, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_014_contractmanagement', 'MA_A_ContractTemplates', NULL),
('MENU_A_MyAuditContracts', 'A_MyAuditContracts', 'Contract', '000100120055', 1, 1, 55, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_014_contractmanagement', 'MA_A_MyAuditContracts', NULL),
('MENU_A_MyInputContracts', 'A_MyInputContracts', 'Contract', '000100120056', 1, 1, 56, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_014_contractmanagement', 'MA_A_MyInputContracts', NULL),
('MENU_A_NonContractRegister', 'A_NonContractRegister', 'NonContractCost', '000100120057', 1, 1, 57, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_014_contractmanagement', 'MA_A_NonContractRegister', NULL),
('MENU_A_SharedMeContracts', 'A_SharedMeContracts', 'Contract', '000100120058', 1, 1, 58, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_014_contractmanagement', 'MA_A_SharedMeContracts', NULL),
('MENU_ContractAccount', 'ContractAccount', 'ContractAccount', '000100120059', 1, 1, 59, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_014_contractmanagement', 'MA_VirtualMain', NULL),
('MENU_ContractCostAccounting', 'ContractCostAccounting', 'ContractCostAccounting', '000100120060', 1, 1, 60, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_014_contractmanagement', 'MA_VirtualMain', NULL),
('MENU_ContractDossier', 'ContractDossier', 'Contract', '000100120061', 1, 1, 61, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_014_contractmanagement', 'MA_ContractDossier', NULL),
('MENU_ContractPayBillAccount', 'ContractPayBillAccount', '付款开票明细表', '000100120062', 1, 1, 62, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_014_contractmanagement', 'MA_VirtualMain', NULL),
('MENU_ContractSignet', 'ContractSignet', 'Contract', '000100120063', 1, 1, 63, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_014_contractmanagement', 'MA_ContractSignet', NULL),
('MENU_ProjectSubjectCostAnalysis', 'ProjectSubjectCostAnalysis', 'ProjectSubjectCostAnalysis', '000100120064', 1, 1, 64, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_014_contractmanagement', 'MA_VirtualMain', NULL),
('MENU_A_ContractAlterationSettlement', 'A_ContractAlterationSettlement', 'ContractAlterationSettlement', '000100120065', 1, 1, 65, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_014_contractmanagement', 'MA_A_ContractAlterationSettlement', NULL),
('MENU_A_ContractFinalAccounts', 'A_ContractFinalAccounts', 'ContractFinalAccountsV', '000100120066', 1, 1, 66, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_014_contractmanagement', 'MA_A_ContractFinalAccounts', NULL),
('MENU_A_ContractFinalAccountsQuery', 'A_ContractFinalAccountsQuery', 'Contract', '000100120067', 1, 1, 67, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_014_contractmanagement', 'MA_A_ContractFinalAccountsQuery', NULL),
('MENU_A_ContractProgressSettlement', 'A_ContractProgressSettlement', 'ContractProgressSettlement', '000100120068', 1, 1, 68, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_014_contractmanagement', 'MA_A_ContractProgressSettlement', NULL),
('MENU_A_ContractScheduleSettlement', 'A_ContractScheduleSettlement', 'ContractSettlementV', '000100120069', 1, 1, 69, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_014_contractmanagement', 'MA_A_ContractScheduleSettlement', NULL),
('MENU_A_ContractScheduleSettlementQuery', 'A_ContractScheduleSettlementQuery', 'Contract', '000100120070', 1, 1, 70, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_014_contractmanagement', 'MA_A_ContractScheduleSettlementQuery', NULL),
('MENU_A_ContractUnProgressSettlement', 'A_ContractUnProgressSettlement', 'ContractUnProgressSettlement', '000100120071', 1, 1, 71, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_014_contractmanagement', 'MA_A_ContractUnProgressSettlement', NULL),
('MENU_A_ContractStopApply', 'A_ContractStopApply', 'ContractStopApply', '000100120072', 1, 1, 72, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_014_contractmanagement', 'MA_A_ContractStopApply', NULL),
('MENU_ContractBase', 'ContractBase', 'Contract', '000100120073', 1, 1, 73, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_014_contractmanagement', 'MA_ContractBase', NULL),
('MENU_AnnualFundPlanQuery', 'AnnualFundPlanQuery', 'AnnualFundPlanQuery', '000100120074', 1, 1, 74, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_014_contractmanagement', 'MA_VirtualMain', NULL),
('MENU_BudgetExcuAnalysis', 'BudgetExcuAnalysis', 'BudgetExcuAnalysis', '000100120075', 1, 1, 75, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_014_contractmanagement', 'MA_VirtualMain', NULL),
('MENU_ContractAccountsPayable', 'ContractAccountsPayable', 'ContractAccountsPayable', '000100120076', 1, 1, 76, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_014_contractmanagement', 'MA_VirtualMain', NULL),
('MENU_ContractExecuteAnalysis', 'ContractExecuteAnalysis', 'ContractExecuteAnalysis', '000100120077', 1, 1, 77, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_014_contractmanagement', 'MA_VirtualMain', NULL),
('MENU_ContractPayable', 'ContractPayable', 'ContractPayable', '000100120078', 1, 1, 78, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_014_contractmanagement', 'MA_VirtualMain', NULL),
('MENU_ContractPaymentAnalysis', 'ContractPaymentAnalysis', 'ContractPaymentAnalysis', '000100120079', 1, 1, 79, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_014_contractmanagement', 'MA_VirtualMain', NULL),
('MENU_FinancePayMakeParameter', 'FinancePayMakeParameter', 'FinancePayMakeParameter', '000100120080', 1, 1, 80, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_014_contractmanagement', 'MA_VirtualMain', NULL),
('MENU_MonthlyFundPlanQuery', 'MonthlyFundPlanQuery', 'MonthlyFundPlanQuery', '000100120081', 1, 1, 81, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_014_contractmanagement', 'MA_VirtualMain', NULL),
('MENU_YearBudgetRatioAnalysis', 'YearBudgetRatioAnalysis', 'YearBudgetRatioAnalysis', '000100120082', 1, 1, 82, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_014_contractmanagement', 'MA_VirtualMain', NULL);

-- the query screens that extend a voucher screen list that screen's class (their code casts to it
-- and names it in its conditions)
UPDATE TMACTIVITY SET FMCLASS = 'MC_ContractAlterationV', FMQUERYSCHEME = 'MQS_ContractAlterationV' WHERE FOID = 'MA_A_ContractAlterationQuery';
UPDATE TMACTIVITY SET FMCLASS = 'MC_ContractDepositV', FMQUERYSCHEME = 'MQS_ContractDepositV' WHERE FOID IN ('MA_A_ContractDepositQuery', 'MA_A_ContractDepositDetail');
UPDATE TMACTIVITY SET FMCLASS = 'MC_ContractMonthFinancingV', FMQUERYSCHEME = 'MQS_ContractMonthFinancingV' WHERE FOID = 'MA_A_ContractMonthFinancingQuery';
UPDATE TMACTIVITY SET FMCLASS = 'MC_ContractPaymentPlanV', FMQUERYSCHEME = 'MQS_ContractPaymentPlanV' WHERE FOID = 'MA_A_ContractPaymentPlanQuery';
UPDATE TMACTIVITY SET FMCLASS = 'MC_ContractPaymentV', FMQUERYSCHEME = 'MQS_ContractPaymentV' WHERE FOID = 'MA_A_ContractPaymentQuery';
UPDATE TMACTIVITY SET FMCLASS = 'MC_ContractScheduleAmountV', FMQUERYSCHEME = 'MQS_ContractScheduleAmountV' WHERE FOID = 'MA_A_ContractScheduleAmountQuery';
UPDATE TMACTIVITY SET FMCLASS = 'MC_ContractSettlementV', FMQUERYSCHEME = 'MQS_ContractSettlementV' WHERE FOID = 'MA_A_ContractScheduleSettlementQuery';
UPDATE TMACTIVITY SET FMCLASS = 'MC_ContractFinalAccountsV', FMQUERYSCHEME = 'MQS_ContractFinalAccountsV' WHERE FOID = 'MA_A_ContractFinalAccountsQuery';

-- the contract screens' own operations (authorise, stamp tax, post payables to finance, print)
MERGE INTO TMACTION (FOID, FCODE, FNAME, FENGLISHNAME, FISASYNCHRONISM, SHOWPICONLY, FMBUSINESSSERVICE) KEY (FOID) VALUES
('MAC_displayAuthorize', 'displayAuthorize', '授权', 'Authorize', 0, 0, NULL),
('MAC_saveAuthorize', 'saveAuthorize', '保存授权', 'Save authorization', 0, 0, NULL),
('MAC_callBackAuthorize', 'callBackAuthorize', '收回授权', 'Take authorization back', 0, 0, NULL),
('MAC_stamp', 'stamp', '贴花', 'Stamp tax', 0, 0, NULL),
('MAC_stampSave', 'stampSave', '保存贴花', 'Save stamp tax', 0, 0, NULL),
('MAC_insertAp', 'insertAp', '抛转财务', 'Post to finance', 0, 0, NULL),
('MAC_showPrint', 'showPrint', '打印', 'Print', 0, 0, NULL);
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_A_ContractAuthorize_displayAuthorize', 20, 0, 1, 1, 'MAC_displayAuthorize', 'MUM_A_ContractAuthorize'),
('MAA_A_ContractAuthorize_callBackAuthorize', 21, 0, 1, 1, 'MAC_callBackAuthorize', 'MUM_A_ContractAuthorize'),
('MAA_A_ContractAuthorize_saveAuthorize', 22, 0, 1, 2, 'MAC_saveAuthorize', 'MUM_A_ContractAuthorize'),
('MAA_A_ContractStampTax_stamp', 20, 0, 1, 1, 'MAC_stamp', 'MUM_A_ContractStampTax'),
('MAA_A_ContractStampTax_stampSave', 21, 0, 1, 2, 'MAC_stampSave', 'MUM_A_ContractStampTax'),
('MAA_A_ContractPaymentPlan_insertAp', 20, 0, 1, 1, 'MAC_insertAp', 'MUM_A_ContractPaymentPlan'),
('MAA_ContractSignet_showPrint', 20, 0, 1, 1, 'MAC_showPrint', 'MUM_ContractSignet'),
('MAA_ContractDossier_showPrint', 20, 0, 1, 1, 'MAC_showPrint', 'MUM_ContractDossier');

-- query schemes the contract domains read by code (MQuerySchemeDomain.findByQueryScheme): the class's
-- values, each reference's oid and name
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('891303271753641202', 'ValidContractPaymentPlanVQuery', 'ValidContractPaymentPlanVQuery', 0, 1, 0, 'MC_ContractPaymentPlanV');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_ValidContractPaymentPlanVQuery_oid', '891303271753641202', 'MPR_ContractPaymentPlanV_oid', 'oid', 'oid', 1, 120, 1),
('MQR_ValidContractPaymentPlanVQuery_createTime', '891303271753641202', 'MPR_ContractPaymentPlanV_createTime', 'createTime', 'createTime', 1, 120, 2),
('MQR_ValidContractPaymentPlanVQuery_lastUpdTime', '891303271753641202', 'MPR_ContractPaymentPlanV_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 120, 3),
('MQR_ValidContractPaymentPlanVQuery_status', '891303271753641202', 'MPR_ContractPaymentPlanV_status', 'status', 'status', 1, 120, 4),
('MQR_ValidContractPaymentPlanVQuery_alreadyUnAmount', '891303271753641202', 'MPR_ContractPaymentPlanV_alreadyUnAmount', 'alreadyUnAmount', 'alreadyUnAmount', 1, 120, 5),
('MQR_ValidContractPaymentPlanVQuery_applyDate', '891303271753641202', 'MPR_ContractPaymentPlanV_applyDate', 'applyDate', 'applyDate', 1, 120, 6),
('MQR_ValidContractPaymentPlanVQuery_applyDepartment.oid', '891303271753641202', 'MPR_Department_oid', 'applyDepartment.oid', 'applyDepartment.oid', 1, 120, 7),
('MQR_ValidContractPaymentPlanVQuery_applyDepartment.name', '891303271753641202', 'MPR_Department_name', 'applyDepartment.name', 'applyDepartment.name', 1, 120, 8),
('MQR_ValidContractPaymentPlanVQuery_applyman.oid', '891303271753641202', 'MPR_Staff_oid', 'applyman.oid', 'applyman.oid', 1, 120, 9),
('MQR_ValidContractPaymentPlanVQuery_applyman.name', '891303271753641202', 'MPR_Staff_name', 'applyman.name', 'applyman.name', 1, 120, 10),
('MQR_ValidContractPaymentPlanVQuery_assignMoney', '891303271753641202', 'MPR_ContractPaymentPlanV_assignMoney', 'assignMoney', 'assignMoney', 1, 120, 11),
('MQR_ValidContractPaymentPlanVQuery_auditDate', '891303271753641202', 'MPR_ContractPaymentPlanV_auditDate', 'auditDate', 'auditDate', 1, 120, 12),
('MQR_ValidContractPaymentPlanVQuery_audited', '891303271753641202', 'MPR_ContractPaymentPlanV_audited', 'audited', 'audited', 1, 120, 13),
('MQR_ValidContractPaymentPlanVQuery_auditman', '891303271753641202', 'MPR_ContractPaymentPlanV_auditman', 'auditman', 'auditman', 1, 120, 14),
('MQR_ValidContractPaymentPlanVQuery_bankAccount', '891303271753641202', 'MPR_ContractPaymentPlanV_bankAccount', 'bankAccount', 'bankAccount', 1, 120, 15),
('MQR_ValidContractPaymentPlanVQuery_bankName', '891303271753641202', 'MPR_ContractPaymentPlanV_bankName', 'bankName', 'bankName', 1, 120, 16),
('MQR_ValidContractPaymentPlanVQuery_byPaymentItemAmount', '891303271753641202', 'MPR_ContractPaymentPlanV_byPaymentItemAmount', 'byPaymentItemAmount', 'byPaymentItemAmount', 1, 120, 17),
('MQR_ValidContractPaymentPlanVQuery_complete', '891303271753641202', 'MPR_ContractPaymentPlanV_complete', 'complete', 'complete', 1, 120, 18),
('MQR_ValidContractPaymentPlanVQuery_contract.oid', '891303271753641202', 'MPR_Contract_oid', 'contract.oid', 'contract.oid', 1, 120, 19),
('MQR_ValidContractPaymentPlanVQuery_contract.voucherID', '891303271753641202', 'MPR_Contract_voucherID', 'contract.voucherID', 'contract.voucherID', 1, 120, 20),
('MQR_ValidContractPaymentPlanVQuery_contractPaymentItem.oid', '891303271753641202', 'MPR_ContractPaymentItems_oid', 'contractPaymentItem.oid', 'contractPaymentItem.oid', 1, 120, 21),
('MQR_ValidContractPaymentPlanVQuery_costCode', '891303271753641202', 'MPR_ContractPaymentPlanV_costCode', 'costCode', 'costCode', 1, 120, 22),
('MQR_ValidContractPaymentPlanVQuery_credentialsCode', '891303271753641202', 'MPR_ContractPaymentPlanV_credentialsCode', 'credentialsCode', 'credentialsCode', 1, 120, 23),
('MQR_ValidContractPaymentPlanVQuery_cutAmount', '891303271753641202', 'MPR_ContractPaymentPlanV_cutAmount', 'cutAmount', 'cutAmount', 1, 120, 24),
('MQR_ValidContractPaymentPlanVQuery_developProcess.oid', '891303271753641202', 'MPR_ProjectDevelopProcess_oid', 'developProcess.oid', 'developProcess.oid', 1, 120, 25),
('MQR_ValidContractPaymentPlanVQuery_developProcess.name', '891303271753641202', 'MPR_ProjectDevelopProcess_name', 'developProcess.name', 'developProcess.name', 1, 120, 26),
('MQR_ValidContractPaymentPlanVQuery_fundItem.oid', '891303271753641202', 'MPR_FundItem_oid', 'fundItem.oid', 'fundItem.oid', 1, 120, 27),
('MQR_ValidContractPaymentPlanVQuery_fundItem.name', '891303271753641202', 'MPR_FundItem_name', 'fundItem.name', 'fundItem.name', 1, 120, 28),
('MQR_ValidContractPaymentPlanVQuery_fundName.oid', '891303271753641202', 'MPR_MoneyName_oid', 'fundName.oid', 'fundName.oid', 1, 120, 29),
('MQR_ValidContractPaymentPlanVQuery_fundName.name', '891303271753641202', 'MPR_MoneyName_name', 'fundName.name', 'fundName.name', 1, 120, 30),
('MQR_ValidContractPaymentPlanVQuery_gestor.oid', '891303271753641202', 'MPR_Staff_oid', 'gestor.oid', 'gestor.oid', 1, 120, 31),
('MQR_ValidContractPaymentPlanVQuery_gestor.name', '891303271753641202', 'MPR_Staff_name', 'gestor.name', 'gestor.name', 1, 120, 32),
('MQR_ValidContractPaymentPlanVQuery_handlDate', '891303271753641202', 'MPR_ContractPaymentPlanV_handlDate', 'handlDate', 'handlDate', 1, 120, 33),
('MQR_ValidContractPaymentPlanVQuery_handler', '891303271753641202', 'MPR_ContractPaymentPlanV_handler', 'handler', 'handler', 1, 120, 34),
('MQR_ValidContractPaymentPlanVQuery_inputTax', '891303271753641202', 'MPR_ContractPaymentPlanV_inputTax', 'inputTax', 'inputTax', 1, 120, 35),
('MQR_ValidContractPaymentPlanVQuery_lackBill', '891303271753641202', 'MPR_ContractPaymentPlanV_lackBill', 'lackBill', 'lackBill', 1, 120, 36),
('MQR_ValidContractPaymentPlanVQuery_noInVoucher', '891303271753641202', 'MPR_ContractPaymentPlanV_noInVoucher', 'noInVoucher', 'noInVoucher', 1, 120, 37),
('MQR_ValidContractPaymentPlanVQuery_noTaxAmount', '891303271753641202', 'MPR_ContractPaymentPlanV_noTaxAmount', 'noTaxAmount', 'noTaxAmount', 1, 120, 38),
('MQR_ValidContractPaymentPlanVQuery_offset', '891303271753641202', 'MPR_ContractPaymentPlanV_offset', 'offset', 'offset', 1, 120, 39),
('MQR_ValidContractPaymentPlanVQuery_paidupNAmount', '891303271753641202', 'MPR_ContractPaymentPlanV_paidupNAmount', 'paidupNAmount', 'paidupNAmount', 1, 120, 40),
('MQR_ValidContractPaymentPlanVQuery_paidupOAmount', '891303271753641202', 'MPR_ContractPaymentPlanV_paidupOAmount', 'paidupOAmount', 'paidupOAmount', 1, 120, 41),
('MQR_ValidContractPaymentPlanVQuery_partA.oid', '891303271753641202', 'MPR_ProjectPartner_oid', 'partA.oid', 'partA.oid', 1, 120, 42),
('MQR_ValidContractPaymentPlanVQuery_partA.name', '891303271753641202', 'MPR_ProjectPartner_name', 'partA.name', 'partA.name', 1, 120, 43),
('MQR_ValidContractPaymentPlanVQuery_partB.oid', '891303271753641202', 'MPR_ProviderDirectory_oid', 'partB.oid', 'partB.oid', 1, 120, 44),
('MQR_ValidContractPaymentPlanVQuery_partB.name', '891303271753641202', 'MPR_ProviderDirectory_name', 'partB.name', 'partB.name', 1, 120, 45),
('MQR_ValidContractPaymentPlanVQuery_paymentBank', '891303271753641202', 'MPR_ContractPaymentPlanV_paymentBank', 'paymentBank', 'paymentBank', 1, 120, 46),
('MQR_ValidContractPaymentPlanVQuery_paymentPlanDate', '891303271753641202', 'MPR_ContractPaymentPlanV_paymentPlanDate', 'paymentPlanDate', 'paymentPlanDate', 1, 120, 47),
('MQR_ValidContractPaymentPlanVQuery_paymentPlanNAmount', '891303271753641202', 'MPR_ContractPaymentPlanV_paymentPlanNAmount', 'paymentPlanNAmount', 'paymentPlanNAmount', 1, 120, 48),
('MQR_ValidContractPaymentPlanVQuery_paymentPlanOAmount', '891303271753641202', 'MPR_ContractPaymentPlanV_paymentPlanOAmount', 'paymentPlanOAmount', 'paymentPlanOAmount', 1, 120, 49),
('MQR_ValidContractPaymentPlanVQuery_paymentRemark', '891303271753641202', 'MPR_ContractPaymentPlanV_paymentRemark', 'paymentRemark', 'paymentRemark', 1, 120, 50),
('MQR_ValidContractPaymentPlanVQuery_progressSettlement.oid', '891303271753641202', 'MPR_ContractProgressSettlement_oid', 'progressSettlement.oid', 'progressSettlement.oid', 1, 120, 51),
('MQR_ValidContractPaymentPlanVQuery_progressSettlement.name', '891303271753641202', 'MPR_ContractProgressSettlement_name', 'progressSettlement.name', 'progressSettlement.name', 1, 120, 52),
('MQR_ValidContractPaymentPlanVQuery_project.oid', '891303271753641202', 'MPR_Project_oid', 'project.oid', 'project.oid', 1, 120, 53),
('MQR_ValidContractPaymentPlanVQuery_project.name', '891303271753641202', 'MPR_Project_name', 'project.name', 'project.name', 1, 120, 54),
('MQR_ValidContractPaymentPlanVQuery_realAmount', '891303271753641202', 'MPR_ContractPaymentPlanV_realAmount', 'realAmount', 'realAmount', 1, 120, 55),
('MQR_ValidContractPaymentPlanVQuery_realPayedMoney', '891303271753641202', 'MPR_ContractPaymentPlanV_realPayedMoney', 'realPayedMoney', 'realPayedMoney', 1, 120, 56),
('MQR_ValidContractPaymentPlanVQuery_remark', '891303271753641202', 'MPR_ContractPaymentPlanV_remark', 'remark', 'remark', 1, 120, 57),
('MQR_ValidContractPaymentPlanVQuery_srcMActivityOid', '891303271753641202', 'MPR_ContractPaymentPlanV_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 58),
('MQR_ValidContractPaymentPlanVQuery_srcMClassOid', '891303271753641202', 'MPR_ContractPaymentPlanV_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 59),
('MQR_ValidContractPaymentPlanVQuery_srcVoucherID', '891303271753641202', 'MPR_ContractPaymentPlanV_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 60),
('MQR_ValidContractPaymentPlanVQuery_srcVoucherOid', '891303271753641202', 'MPR_ContractPaymentPlanV_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 61),
('MQR_ValidContractPaymentPlanVQuery_sumAlreadyAmount', '891303271753641202', 'MPR_ContractPaymentPlanV_sumAlreadyAmount', 'sumAlreadyAmount', 'sumAlreadyAmount', 1, 120, 62),
('MQR_ValidContractPaymentPlanVQuery_taxs.oid', '891303271753641202', 'MPR_Taxs_oid', 'taxs.oid', 'taxs.oid', 1, 120, 63),
('MQR_ValidContractPaymentPlanVQuery_taxs.name', '891303271753641202', 'MPR_Taxs_name', 'taxs.name', 'taxs.name', 1, 120, 64),
('MQR_ValidContractPaymentPlanVQuery_title', '891303271753641202', 'MPR_ContractPaymentPlanV_title', 'title', 'title', 1, 120, 65),
('MQR_ValidContractPaymentPlanVQuery_titleName', '891303271753641202', 'MPR_ContractPaymentPlanV_titleName', 'titleName', 'titleName', 1, 120, 66),
('MQR_ValidContractPaymentPlanVQuery_unPaidupOAmount', '891303271753641202', 'MPR_ContractPaymentPlanV_unPaidupOAmount', 'unPaidupOAmount', 'unPaidupOAmount', 1, 120, 67),
('MQR_ValidContractPaymentPlanVQuery_unPlanPayMent', '891303271753641202', 'MPR_ContractPaymentPlanV_unPlanPayMent', 'unPlanPayMent', 'unPlanPayMent', 1, 120, 68),
('MQR_ValidContractPaymentPlanVQuery_unVerification', '891303271753641202', 'MPR_ContractPaymentPlanV_unVerification', 'unVerification', 'unVerification', 1, 120, 69),
('MQR_ValidContractPaymentPlanVQuery_validTime', '891303271753641202', 'MPR_ContractPaymentPlanV_validTime', 'validTime', 'validTime', 1, 120, 70),
('MQR_ValidContractPaymentPlanVQuery_verificationBorrow', '891303271753641202', 'MPR_ContractPaymentPlanV_verificationBorrow', 'verificationBorrow', 'verificationBorrow', 1, 120, 71),
('MQR_ValidContractPaymentPlanVQuery_vocherSource', '891303271753641202', 'MPR_ContractPaymentPlanV_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 72),
('MQR_ValidContractPaymentPlanVQuery_voucherDate', '891303271753641202', 'MPR_ContractPaymentPlanV_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 73),
('MQR_ValidContractPaymentPlanVQuery_voucherID', '891303271753641202', 'MPR_ContractPaymentPlanV_voucherID', 'voucherID', 'voucherID', 1, 120, 74),
('MQR_ValidContractPaymentPlanVQuery_creator.oid', '891303271753641202', 'MPR_User_oid', 'creator.oid', 'creator.oid', 1, 120, 75),
('MQR_ValidContractPaymentPlanVQuery_creator.name', '891303271753641202', 'MPR_User_name', 'creator.name', 'creator.name', 1, 120, 76),
('MQR_ValidContractPaymentPlanVQuery_company.oid', '891303271753641202', 'MPR_Company_oid', 'company.oid', 'company.oid', 1, 120, 77),
('MQR_ValidContractPaymentPlanVQuery_company.name', '891303271753641202', 'MPR_Company_name', 'company.name', 'company.name', 1, 120, 78),
('MQR_ValidContractPaymentPlanVQuery_fundName.inExpenseProperty', '891303271753641202', 'MPR_MoneyName_inExpenseProperty', 'fundName.inExpenseProperty', 'fundName.inExpenseProperty', 1, 120, 79),
('MQR_ValidContractPaymentPlanVQuery_contract.marginMoney', '891303271753641202', 'MPR_Contract_marginMoney', 'contract.marginMoney', 'contract.marginMoney', 1, 120, 80);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('640804032329748901', 'ContractPaymentItemsQuery', 'ContractPaymentItemsQuery', 0, 1, 0, 'MC_ContractPaymentItems');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_ContractPaymentItemsQuery_oid', '640804032329748901', 'MPR_ContractPaymentItems_oid', 'oid', 'oid', 1, 120, 1),
('MQR_ContractPaymentItemsQuery_createTime', '640804032329748901', 'MPR_ContractPaymentItems_createTime', 'createTime', 'createTime', 1, 120, 2),
('MQR_ContractPaymentItemsQuery_lastUpdTime', '640804032329748901', 'MPR_ContractPaymentItems_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 120, 3),
('MQR_ContractPaymentItemsQuery_status', '640804032329748901', 'MPR_ContractPaymentItems_status', 'status', 'status', 1, 120, 4),
('MQR_ContractPaymentItemsQuery_buckleInAdvance', '640804032329748901', 'MPR_ContractPaymentItems_buckleInAdvance', 'buckleInAdvance', 'buckleInAdvance', 1, 120, 5),
('MQR_ContractPaymentItemsQuery_computationBasis', '640804032329748901', 'MPR_ContractPaymentItems_computationBasis', 'computationBasis', 'computationBasis', 1, 120, 6),
('MQR_ContractPaymentItemsQuery_contractExecPay', '640804032329748901', 'MPR_ContractPaymentItems_contractExecPay', 'contractExecPay', 'contractExecPay', 1, 120, 7),
('MQR_ContractPaymentItemsQuery_countType', '640804032329748901', 'MPR_ContractPaymentItems_countType', 'countType', 'countType', 1, 120, 8),
('MQR_ContractPaymentItemsQuery_estimatePaymentAmount', '640804032329748901', 'MPR_ContractPaymentItems_estimatePaymentAmount', 'estimatePaymentAmount', 'estimatePaymentAmount', 1, 120, 9),
('MQR_ContractPaymentItemsQuery_index', '640804032329748901', 'MPR_ContractPaymentItems_index', 'index', 'index', 1, 120, 10),
('MQR_ContractPaymentItemsQuery_moneyName.oid', '640804032329748901', 'MPR_MoneyName_oid', 'moneyName.oid', 'moneyName.oid', 1, 120, 11),
('MQR_ContractPaymentItemsQuery_moneyName.name', '640804032329748901', 'MPR_MoneyName_name', 'moneyName.name', 'moneyName.name', 1, 120, 12),
('MQR_ContractPaymentItemsQuery_naturalPaymentAmount', '640804032329748901', 'MPR_ContractPaymentItems_naturalPaymentAmount', 'naturalPaymentAmount', 'naturalPaymentAmount', 1, 120, 13),
('MQR_ContractPaymentItemsQuery_originalPaymentAmount', '640804032329748901', 'MPR_ContractPaymentItems_originalPaymentAmount', 'originalPaymentAmount', 'originalPaymentAmount', 1, 120, 14),
('MQR_ContractPaymentItemsQuery_parent.oid', '640804032329748901', 'MPR_Contract_oid', 'parent.oid', 'parent.oid', 1, 120, 15),
('MQR_ContractPaymentItemsQuery_parent.voucherID', '640804032329748901', 'MPR_Contract_voucherID', 'parent.voucherID', 'parent.voucherID', 1, 120, 16),
('MQR_ContractPaymentItemsQuery_paymentDate', '640804032329748901', 'MPR_ContractPaymentItems_paymentDate', 'paymentDate', 'paymentDate', 1, 120, 17),
('MQR_ContractPaymentItemsQuery_paymentPeriod', '640804032329748901', 'MPR_ContractPaymentItems_paymentPeriod', 'paymentPeriod', 'paymentPeriod', 1, 120, 18),
('MQR_ContractPaymentItemsQuery_paymentRate', '640804032329748901', 'MPR_ContractPaymentItems_paymentRate', 'paymentRate', 'paymentRate', 1, 120, 19),
('MQR_ContractPaymentItemsQuery_remark', '640804032329748901', 'MPR_ContractPaymentItems_remark', 'remark', 'remark', 1, 120, 20),
('MQR_ContractPaymentItemsQuery_srcVoucherLineOid', '640804032329748901', 'MPR_ContractPaymentItems_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 120, 21),
('MQR_ContractPaymentItemsQuery_usedQty', '640804032329748901', 'MPR_ContractPaymentItems_usedQty', 'usedQty', 'usedQty', 1, 120, 22),
('MQR_ContractPaymentItemsQuery_creator.oid', '640804032329748901', 'MPR_User_oid', 'creator.oid', 'creator.oid', 1, 120, 23),
('MQR_ContractPaymentItemsQuery_creator.name', '640804032329748901', 'MPR_User_name', 'creator.name', 'creator.name', 1, 120, 24),
('MQR_ContractPaymentItemsQuery_company.oid', '640804032329748901', 'MPR_Company_oid', 'company.oid', 'company.oid', 1, 120, 25),
('MQR_ContractPaymentItemsQuery_company.name', '640804032329748901', 'MPR_Company_name', 'company.name', 'company.name', 1, 120, 26);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('891311081828685901', 'ContractAlterationGeneralQuery', 'ContractAlterationGeneralQuery', 0, 1, 0, 'MC_ContractAlterationV');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_ContractAlterationGeneralQuery_oid', '891311081828685901', 'MPR_ContractAlterationV_oid', 'oid', 'oid', 1, 120, 1),
('MQR_ContractAlterationGeneralQuery_createTime', '891311081828685901', 'MPR_ContractAlterationV_createTime', 'createTime', 'createTime', 1, 120, 2),
('MQR_ContractAlterationGeneralQuery_lastUpdTime', '891311081828685901', 'MPR_ContractAlterationV_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 120, 3),
('MQR_ContractAlterationGeneralQuery_status', '891311081828685901', 'MPR_ContractAlterationV_status', 'status', 'status', 1, 120, 4),
('MQR_ContractAlterationGeneralQuery_alterationEffect', '891311081828685901', 'MPR_ContractAlterationV_alterationEffect', 'alterationEffect', 'alterationEffect', 1, 120, 5),
('MQR_ContractAlterationGeneralQuery_alterationEffectName', '891311081828685901', 'MPR_ContractAlterationV_alterationEffectName', 'alterationEffectName', 'alterationEffectName', 1, 120, 6),
('MQR_ContractAlterationGeneralQuery_alterationName', '891311081828685901', 'MPR_ContractAlterationV_alterationName', 'alterationName', 'alterationName', 1, 120, 7),
('MQR_ContractAlterationGeneralQuery_alterationProperty', '891311081828685901', 'MPR_ContractAlterationV_alterationProperty', 'alterationProperty', 'alterationProperty', 1, 120, 8),
('MQR_ContractAlterationGeneralQuery_alterstion', '891311081828685901', 'MPR_ContractAlterationV_alterstion', 'alterstion', 'alterstion', 1, 120, 9),
('MQR_ContractAlterationGeneralQuery_alterstionCalculateAmount', '891311081828685901', 'MPR_ContractAlterationV_alterstionCalculateAmount', 'alterstionCalculateAmount', 'alterstionCalculateAmount', 1, 120, 10),
('MQR_ContractAlterationGeneralQuery_alterstionQuota', '891311081828685901', 'MPR_ContractAlterationV_alterstionQuota', 'alterstionQuota', 'alterstionQuota', 1, 120, 11),
('MQR_ContractAlterationGeneralQuery_applyDate', '891311081828685901', 'MPR_ContractAlterationV_applyDate', 'applyDate', 'applyDate', 1, 120, 12),
('MQR_ContractAlterationGeneralQuery_applyMan.oid', '891311081828685901', 'MPR_Staff_oid', 'applyMan.oid', 'applyMan.oid', 1, 120, 13),
('MQR_ContractAlterationGeneralQuery_applyMan.name', '891311081828685901', 'MPR_Staff_name', 'applyMan.name', 'applyMan.name', 1, 120, 14),
('MQR_ContractAlterationGeneralQuery_assignMoney', '891311081828685901', 'MPR_ContractAlterationV_assignMoney', 'assignMoney', 'assignMoney', 1, 120, 15),
('MQR_ContractAlterationGeneralQuery_conInputTax', '891311081828685901', 'MPR_ContractAlterationV_conInputTax', 'conInputTax', 'conInputTax', 1, 120, 16),
('MQR_ContractAlterationGeneralQuery_conNoTaxAmount', '891311081828685901', 'MPR_ContractAlterationV_conNoTaxAmount', 'conNoTaxAmount', 'conNoTaxAmount', 1, 120, 17),
('MQR_ContractAlterationGeneralQuery_contaxs.oid', '891311081828685901', 'MPR_Taxs_oid', 'contaxs.oid', 'contaxs.oid', 1, 120, 18),
('MQR_ContractAlterationGeneralQuery_contaxs.name', '891311081828685901', 'MPR_Taxs_name', 'contaxs.name', 'contaxs.name', 1, 120, 19),
('MQR_ContractAlterationGeneralQuery_contract.oid', '891311081828685901', 'MPR_Contract_oid', 'contract.oid', 'contract.oid', 1, 120, 20),
('MQR_ContractAlterationGeneralQuery_contract.voucherID', '891311081828685901', 'MPR_Contract_voucherID', 'contract.voucherID', 'contract.voucherID', 1, 120, 21),
('MQR_ContractAlterationGeneralQuery_contractPlan.oid', '891311081828685901', 'MPR_ContractPlanBook_oid', 'contractPlan.oid', 'contractPlan.oid', 1, 120, 22),
('MQR_ContractAlterationGeneralQuery_contractPlan.name', '891311081828685901', 'MPR_ContractPlanBook_name', 'contractPlan.name', 'contractPlan.name', 1, 120, 23),
('MQR_ContractAlterationGeneralQuery_contractPlanAmount', '891311081828685901', 'MPR_ContractAlterationV_contractPlanAmount', 'contractPlanAmount', 'contractPlanAmount', 1, 120, 24),
('MQR_ContractAlterationGeneralQuery_contractPlanSurplus', '891311081828685901', 'MPR_ContractAlterationV_contractPlanSurplus', 'contractPlanSurplus', 'contractPlanSurplus', 1, 120, 25),
('MQR_ContractAlterationGeneralQuery_developProcess.oid', '891311081828685901', 'MPR_ProjectDevelopProcess_oid', 'developProcess.oid', 'developProcess.oid', 1, 120, 26),
('MQR_ContractAlterationGeneralQuery_developProcess.name', '891311081828685901', 'MPR_ProjectDevelopProcess_name', 'developProcess.name', 'developProcess.name', 1, 120, 27),
('MQR_ContractAlterationGeneralQuery_duty', '891311081828685901', 'MPR_ContractAlterationV_duty', 'duty', 'duty', 1, 120, 28),
('MQR_ContractAlterationGeneralQuery_dutyDepartment.oid', '891311081828685901', 'MPR_Department_oid', 'dutyDepartment.oid', 'dutyDepartment.oid', 1, 120, 29),
('MQR_ContractAlterationGeneralQuery_dutyDepartment.name', '891311081828685901', 'MPR_Department_name', 'dutyDepartment.name', 'dutyDepartment.name', 1, 120, 30),
('MQR_ContractAlterationGeneralQuery_effect', '891311081828685901', 'MPR_ContractAlterationV_effect', 'effect', 'effect', 1, 120, 31),
('MQR_ContractAlterationGeneralQuery_finishEndDate', '891311081828685901', 'MPR_ContractAlterationV_finishEndDate', 'finishEndDate', 'finishEndDate', 1, 120, 32),
('MQR_ContractAlterationGeneralQuery_foundation', '891311081828685901', 'MPR_ContractAlterationV_foundation', 'foundation', 'foundation', 1, 120, 33),
('MQR_ContractAlterationGeneralQuery_gestor.oid', '891311081828685901', 'MPR_Staff_oid', 'gestor.oid', 'gestor.oid', 1, 120, 34),
('MQR_ContractAlterationGeneralQuery_gestor.name', '891311081828685901', 'MPR_Staff_name', 'gestor.name', 'gestor.name', 1, 120, 35),
('MQR_ContractAlterationGeneralQuery_guaranteeDate', '891311081828685901', 'MPR_ContractAlterationV_guaranteeDate', 'guaranteeDate', 'guaranteeDate', 1, 120, 36),
('MQR_ContractAlterationGeneralQuery_handler', '891311081828685901', 'MPR_ContractAlterationV_handler', 'handler', 'handler', 1, 120, 37),
('MQR_ContractAlterationGeneralQuery_handlingDate', '891311081828685901', 'MPR_ContractAlterationV_handlingDate', 'handlingDate', 'handlingDate', 1, 120, 38),
('MQR_ContractAlterationGeneralQuery_implementImageNo', '891311081828685901', 'MPR_ContractAlterationV_implementImageNo', 'implementImageNo', 'implementImageNo', 1, 120, 39),
('MQR_ContractAlterationGeneralQuery_implementPartB.oid', '891311081828685901', 'MPR_ProviderDirectory_oid', 'implementPartB.oid', 'implementPartB.oid', 1, 120, 40),
('MQR_ContractAlterationGeneralQuery_implementPartB.name', '891311081828685901', 'MPR_ProviderDirectory_name', 'implementPartB.name', 'implementPartB.name', 1, 120, 41),
('MQR_ContractAlterationGeneralQuery_improtDataInfo', '891311081828685901', 'MPR_ContractAlterationV_improtDataInfo', 'improtDataInfo', 'improtDataInfo', 1, 120, 42),
('MQR_ContractAlterationGeneralQuery_inputTax', '891311081828685901', 'MPR_ContractAlterationV_inputTax', 'inputTax', 'inputTax', 1, 120, 43),
('MQR_ContractAlterationGeneralQuery_isShare', '891311081828685901', 'MPR_ContractAlterationV_isShare', 'isShare', 'isShare', 1, 120, 44),
('MQR_ContractAlterationGeneralQuery_marginMoney', '891311081828685901', 'MPR_ContractAlterationV_marginMoney', 'marginMoney', 'marginMoney', 1, 120, 45),
('MQR_ContractAlterationGeneralQuery_marginRatio', '891311081828685901', 'MPR_ContractAlterationV_marginRatio', 'marginRatio', 'marginRatio', 1, 120, 46),
('MQR_ContractAlterationGeneralQuery_naturalAmount', '891311081828685901', 'MPR_ContractAlterationV_naturalAmount', 'naturalAmount', 'naturalAmount', 1, 120, 47),
('MQR_ContractAlterationGeneralQuery_needSettlement', '891311081828685901', 'MPR_ContractAlterationV_needSettlement', 'needSettlement', 'needSettlement', 1, 120, 48),
('MQR_ContractAlterationGeneralQuery_noTaxAmount', '891311081828685901', 'MPR_ContractAlterationV_noTaxAmount', 'noTaxAmount', 'noTaxAmount', 1, 120, 49),
('MQR_ContractAlterationGeneralQuery_originalAmount', '891311081828685901', 'MPR_ContractAlterationV_originalAmount', 'originalAmount', 'originalAmount', 1, 120, 50),
('MQR_ContractAlterationGeneralQuery_presenter', '891311081828685901', 'MPR_ContractAlterationV_presenter', 'presenter', 'presenter', 1, 120, 51),
('MQR_ContractAlterationGeneralQuery_productShare', '891311081828685901', 'MPR_ContractAlterationV_productShare', 'productShare', 'productShare', 1, 120, 52),
('MQR_ContractAlterationGeneralQuery_productUnShare', '891311081828685901', 'MPR_ContractAlterationV_productUnShare', 'productUnShare', 'productUnShare', 1, 120, 53),
('MQR_ContractAlterationGeneralQuery_professional.oid', '891311081828685901', 'MPR_Professional_oid', 'professional.oid', 'professional.oid', 1, 120, 54),
('MQR_ContractAlterationGeneralQuery_professional.name', '891311081828685901', 'MPR_Professional_name', 'professional.name', 'professional.name', 1, 120, 55),
('MQR_ContractAlterationGeneralQuery_project.oid', '891311081828685901', 'MPR_Project_oid', 'project.oid', 'project.oid', 1, 120, 56),
('MQR_ContractAlterationGeneralQuery_project.name', '891311081828685901', 'MPR_Project_name', 'project.name', 'project.name', 1, 120, 57),
('MQR_ContractAlterationGeneralQuery_reasons', '891311081828685901', 'MPR_ContractAlterationV_reasons', 'reasons', 'reasons', 1, 120, 58),
('MQR_ContractAlterationGeneralQuery_remark', '891311081828685901', 'MPR_ContractAlterationV_remark', 'remark', 'remark', 1, 120, 59),
('MQR_ContractAlterationGeneralQuery_settlementDate', '891311081828685901', 'MPR_ContractAlterationV_settlementDate', 'settlementDate', 'settlementDate', 1, 120, 60),
('MQR_ContractAlterationGeneralQuery_shareStatus', '891311081828685901', 'MPR_ContractAlterationV_shareStatus', 'shareStatus', 'shareStatus', 1, 120, 61),
('MQR_ContractAlterationGeneralQuery_srcMActivityOid', '891311081828685901', 'MPR_ContractAlterationV_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 62),
('MQR_ContractAlterationGeneralQuery_srcMClassOid', '891311081828685901', 'MPR_ContractAlterationV_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 63),
('MQR_ContractAlterationGeneralQuery_srcVoucherID', '891311081828685901', 'MPR_ContractAlterationV_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 64),
('MQR_ContractAlterationGeneralQuery_srcVoucherOid', '891311081828685901', 'MPR_ContractAlterationV_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 65),
('MQR_ContractAlterationGeneralQuery_taxs.oid', '891311081828685901', 'MPR_Taxs_oid', 'taxs.oid', 'taxs.oid', 1, 120, 66),
('MQR_ContractAlterationGeneralQuery_taxs.name', '891311081828685901', 'MPR_Taxs_name', 'taxs.name', 'taxs.name', 1, 120, 67),
('MQR_ContractAlterationGeneralQuery_title', '891311081828685901', 'MPR_ContractAlterationV_title', 'title', 'title', 1, 120, 68),
('MQR_ContractAlterationGeneralQuery_totalShare', '891311081828685901', 'MPR_ContractAlterationV_totalShare', 'totalShare', 'totalShare', 1, 120, 69),
('MQR_ContractAlterationGeneralQuery_type.oid', '891311081828685901', 'MPR_AlterationType_oid', 'type.oid', 'type.oid', 1, 120, 70),
('MQR_ContractAlterationGeneralQuery_type.name', '891311081828685901', 'MPR_AlterationType_name', 'type.name', 'type.name', 1, 120, 71),
('MQR_ContractAlterationGeneralQuery_unContPlanAmount', '891311081828685901', 'MPR_ContractAlterationV_unContPlanAmount', 'unContPlanAmount', 'unContPlanAmount', 1, 120, 72),
('MQR_ContractAlterationGeneralQuery_validDate', '891311081828685901', 'MPR_ContractAlterationV_validDate', 'validDate', 'validDate', 1, 120, 73),
('MQR_ContractAlterationGeneralQuery_validTime', '891311081828685901', 'MPR_ContractAlterationV_validTime', 'validTime', 'validTime', 1, 120, 74),
('MQR_ContractAlterationGeneralQuery_vocherSource', '891311081828685901', 'MPR_ContractAlterationV_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 75),
('MQR_ContractAlterationGeneralQuery_voucherDate', '891311081828685901', 'MPR_ContractAlterationV_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 76),
('MQR_ContractAlterationGeneralQuery_voucherID', '891311081828685901', 'MPR_ContractAlterationV_voucherID', 'voucherID', 'voucherID', 1, 120, 77),
('MQR_ContractAlterationGeneralQuery_creator.oid', '891311081828685901', 'MPR_User_oid', 'creator.oid', 'creator.oid', 1, 120, 78),
('MQR_ContractAlterationGeneralQuery_creator.name', '891311081828685901', 'MPR_User_name', 'creator.name', 'creator.name', 1, 120, 79),
('MQR_ContractAlterationGeneralQuery_company.oid', '891311081828685901', 'MPR_Company_oid', 'company.oid', 'company.oid', 1, 120, 80),
('MQR_ContractAlterationGeneralQuery_company.name', '891311081828685901', 'MPR_Company_name', 'company.name', 'company.name', 1, 120, 81);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('640804062309312501', 'ContractAlterationVQuery', 'ContractAlterationVQuery', 0, 1, 0, 'MC_ContractAlterationV');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_ContractAlterationVQuery_oid', '640804062309312501', 'MPR_ContractAlterationV_oid', 'oid', 'oid', 1, 120, 1),
('MQR_ContractAlterationVQuery_createTime', '640804062309312501', 'MPR_ContractAlterationV_createTime', 'createTime', 'createTime', 1, 120, 2),
('MQR_ContractAlterationVQuery_lastUpdTime', '640804062309312501', 'MPR_ContractAlterationV_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 120, 3),
('MQR_ContractAlterationVQuery_status', '640804062309312501', 'MPR_ContractAlterationV_status', 'status', 'status', 1, 120, 4),
('MQR_ContractAlterationVQuery_alterationEffect', '640804062309312501', 'MPR_ContractAlterationV_alterationEffect', 'alterationEffect', 'alterationEffect', 1, 120, 5),
('MQR_ContractAlterationVQuery_alterationEffectName', '640804062309312501', 'MPR_ContractAlterationV_alterationEffectName', 'alterationEffectName', 'alterationEffectName', 1, 120, 6),
('MQR_ContractAlterationVQuery_alterationName', '640804062309312501', 'MPR_ContractAlterationV_alterationName', 'alterationName', 'alterationName', 1, 120, 7),
('MQR_ContractAlterationVQuery_alterationProperty', '640804062309312501', 'MPR_ContractAlterationV_alterationProperty', 'alterationProperty', 'alterationProperty', 1, 120, 8),
('MQR_ContractAlterationVQuery_alterstion', '640804062309312501', 'MPR_ContractAlterationV_alterstion', 'alterstion', 'alterstion', 1, 120, 9),
('MQR_ContractAlterationVQuery_alterstionCalculateAmount', '640804062309312501', 'MPR_ContractAlterationV_alterstionCalculateAmount', 'alterstionCalculateAmount', 'alterstionCalculateAmount', 1, 120, 10),
('MQR_ContractAlterationVQuery_alterstionQuota', '640804062309312501', 'MPR_ContractAlterationV_alterstionQuota', 'alterstionQuota', 'alterstionQuota', 1, 120, 11),
('MQR_ContractAlterationVQuery_applyDate', '640804062309312501', 'MPR_ContractAlterationV_applyDate', 'applyDate', 'applyDate', 1, 120, 12),
('MQR_ContractAlterationVQuery_applyMan.oid', '640804062309312501', 'MPR_Staff_oid', 'applyMan.oid', 'applyMan.oid', 1, 120, 13),
('MQR_ContractAlterationVQuery_applyMan.name', '640804062309312501', 'MPR_Staff_name', 'applyMan.name', 'applyMan.name', 1, 120, 14),
('MQR_ContractAlterationVQuery_assignMoney', '640804062309312501', 'MPR_ContractAlterationV_assignMoney', 'assignMoney', 'assignMoney', 1, 120, 15),
('MQR_ContractAlterationVQuery_conInputTax', '640804062309312501', 'MPR_ContractAlterationV_conInputTax', 'conInputTax', 'conInputTax', 1, 120, 16),
('MQR_ContractAlterationVQuery_conNoTaxAmount', '640804062309312501', 'MPR_ContractAlterationV_conNoTaxAmount', 'conNoTaxAmount', 'conNoTaxAmount', 1, 120, 17),
('MQR_ContractAlterationVQuery_contaxs.oid', '640804062309312501', 'MPR_Taxs_oid', 'contaxs.oid', 'contaxs.oid', 1, 120, 18),
('MQR_ContractAlterationVQuery_contaxs.name', '640804062309312501', 'MPR_Taxs_name', 'contaxs.name', 'contaxs.name', 1, 120, 19),
('MQR_ContractAlterationVQuery_contract.oid', '640804062309312501', 'MPR_Contract_oid', 'contract.oid', 'contract.oid', 1, 120, 20),
('MQR_ContractAlterationVQuery_contract.voucherID', '640804062309312501', 'MPR_Contract_voucherID', 'contract.voucherID', 'contract.voucherID', 1, 120, 21),
('MQR_ContractAlterationVQuery_contractPlan.oid', '640804062309312501', 'MPR_ContractPlanBook_oid', 'contractPlan.oid', 'contractPlan.oid', 1, 120, 22),
('MQR_ContractAlterationVQuery_contractPlan.name', '640804062309312501', 'MPR_ContractPlanBook_name', 'contractPlan.name', 'contractPlan.name', 1, 120, 23),
('MQR_ContractAlterationVQuery_contractPlanAmount', '640804062309312501', 'MPR_ContractAlterationV_contractPlanAmount', 'contractPlanAmount', 'contractPlanAmount', 1, 120, 24),
('MQR_ContractAlterationVQuery_contractPlanSurplus', '640804062309312501', 'MPR_ContractAlterationV_contractPlanSurplus', 'contractPlanSurplus', 'contractPlanSurplus', 1, 120, 25),
('MQR_ContractAlterationVQuery_developProcess.oid', '640804062309312501', 'MPR_ProjectDevelopProcess_oid', 'developProcess.oid', 'developProcess.oid', 1, 120, 26),
('MQR_ContractAlterationVQuery_developProcess.name', '640804062309312501', 'MPR_ProjectDevelopProcess_name', 'developProcess.name', 'developProcess.name', 1, 120, 27),
('MQR_ContractAlterationVQuery_duty', '640804062309312501', 'MPR_ContractAlterationV_duty', 'duty', 'duty', 1, 120, 28),
('MQR_ContractAlterationVQuery_dutyDepartment.oid', '640804062309312501', 'MPR_Department_oid', 'dutyDepartment.oid', 'dutyDepartment.oid', 1, 120, 29),
('MQR_ContractAlterationVQuery_dutyDepartment.name', '640804062309312501', 'MPR_Department_name', 'dutyDepartment.name', 'dutyDepartment.name', 1, 120, 30),
('MQR_ContractAlterationVQuery_effect', '640804062309312501', 'MPR_ContractAlterationV_effect', 'effect', 'effect', 1, 120, 31),
('MQR_ContractAlterationVQuery_finishEndDate', '640804062309312501', 'MPR_ContractAlterationV_finishEndDate', 'finishEndDate', 'finishEndDate', 1, 120, 32),
('MQR_ContractAlterationVQuery_foundation', '640804062309312501', 'MPR_ContractAlterationV_foundation', 'foundation', 'foundation', 1, 120, 33),
('MQR_ContractAlterationVQuery_gestor.oid', '640804062309312501', 'MPR_Staff_oid', 'gestor.oid', 'gestor.oid', 1, 120, 34),
('MQR_ContractAlterationVQuery_gestor.name', '640804062309312501', 'MPR_Staff_name', 'gestor.name', 'gestor.name', 1, 120, 35),
('MQR_ContractAlterationVQuery_guaranteeDate', '640804062309312501', 'MPR_ContractAlterationV_guaranteeDate', 'guaranteeDate', 'guaranteeDate', 1, 120, 36),
('MQR_ContractAlterationVQuery_handler', '640804062309312501', 'MPR_ContractAlterationV_handler', 'handler', 'handler', 1, 120, 37),
('MQR_ContractAlterationVQuery_handlingDate', '640804062309312501', 'MPR_ContractAlterationV_handlingDate', 'handlingDate', 'handlingDate', 1, 120, 38),
('MQR_ContractAlterationVQuery_implementImageNo', '640804062309312501', 'MPR_ContractAlterationV_implementImageNo', 'implementImageNo', 'implementImageNo', 1, 120, 39),
('MQR_ContractAlterationVQuery_implementPartB.oid', '640804062309312501', 'MPR_ProviderDirectory_oid', 'implementPartB.oid', 'implementPartB.oid', 1, 120, 40),
('MQR_ContractAlterationVQuery_implementPartB.name', '640804062309312501', 'MPR_ProviderDirectory_name', 'implementPartB.name', 'implementPartB.name', 1, 120, 41),
('MQR_ContractAlterationVQuery_improtDataInfo', '640804062309312501', 'MPR_ContractAlterationV_improtDataInfo', 'improtDataInfo', 'improtDataInfo', 1, 120, 42),
('MQR_ContractAlterationVQuery_inputTax', '640804062309312501', 'MPR_ContractAlterationV_inputTax', 'inputTax', 'inputTax', 1, 120, 43),
('MQR_ContractAlterationVQuery_isShare', '640804062309312501', 'MPR_ContractAlterationV_isShare', 'isShare', 'isShare', 1, 120, 44),
('MQR_ContractAlterationVQuery_marginMoney', '640804062309312501', 'MPR_ContractAlterationV_marginMoney', 'marginMoney', 'marginMoney', 1, 120, 45),
('MQR_ContractAlterationVQuery_marginRatio', '640804062309312501', 'MPR_ContractAlterationV_marginRatio', 'marginRatio', 'marginRatio', 1, 120, 46),
('MQR_ContractAlterationVQuery_naturalAmount', '640804062309312501', 'MPR_ContractAlterationV_naturalAmount', 'naturalAmount', 'naturalAmount', 1, 120, 47),
('MQR_ContractAlterationVQuery_needSettlement', '640804062309312501', 'MPR_ContractAlterationV_needSettlement', 'needSettlement', 'needSettlement', 1, 120, 48),
('MQR_ContractAlterationVQuery_noTaxAmount', '640804062309312501', 'MPR_ContractAlterationV_noTaxAmount', 'noTaxAmount', 'noTaxAmount', 1, 120, 49),
('MQR_ContractAlterationVQuery_originalAmount', '640804062309312501', 'MPR_ContractAlterationV_originalAmount', 'originalAmount', 'originalAmount', 1, 120, 50),
('MQR_ContractAlterationVQuery_presenter', '640804062309312501', 'MPR_ContractAlterationV_presenter', 'presenter', 'presenter', 1, 120, 51),
('MQR_ContractAlterationVQuery_productShare', '640804062309312501', 'MPR_ContractAlterationV_productShare', 'productShare', 'productShare', 1, 120, 52),
('MQR_ContractAlterationVQuery_productUnShare', '640804062309312501', 'MPR_ContractAlterationV_productUnShare', 'productUnShare', 'productUnShare', 1, 120, 53),
('MQR_ContractAlterationVQuery_professional.oid', '640804062309312501', 'MPR_Professional_oid', 'professional.oid', 'professional.oid', 1, 120, 54),
('MQR_ContractAlterationVQuery_professional.name', '640804062309312501', 'MPR_Professional_name', 'professional.name', 'professional.name', 1, 120, 55),
('MQR_ContractAlterationVQuery_project.oid', '640804062309312501', 'MPR_Project_oid', 'project.oid', 'project.oid', 1, 120, 56),
('MQR_ContractAlterationVQuery_project.name', '640804062309312501', 'MPR_Project_name', 'project.name', 'project.name', 1, 120, 57),
('MQR_ContractAlterationVQuery_reasons', '640804062309312501', 'MPR_ContractAlterationV_reasons', 'reasons', 'reasons', 1, 120, 58),
('MQR_ContractAlterationVQuery_remark', '640804062309312501', 'MPR_ContractAlterationV_remark', 'remark', 'remark', 1, 120, 59),
('MQR_ContractAlterationVQuery_settlementDate', '640804062309312501', 'MPR_ContractAlterationV_settlementDate', 'settlementDate', 'settlementDate', 1, 120, 60),
('MQR_ContractAlterationVQuery_shareStatus', '640804062309312501', 'MPR_ContractAlterationV_shareStatus', 'shareStatus', 'shareStatus', 1, 120, 61),
('MQR_ContractAlterationVQuery_srcMActivityOid', '640804062309312501', 'MPR_ContractAlterationV_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 62),
('MQR_ContractAlterationVQuery_srcMClassOid', '640804062309312501', 'MPR_ContractAlterationV_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 63),
('MQR_ContractAlterationVQuery_srcVoucherID', '640804062309312501', 'MPR_ContractAlterationV_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 64),
('MQR_ContractAlterationVQuery_srcVoucherOid', '640804062309312501', 'MPR_ContractAlterationV_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 65),
('MQR_ContractAlterationVQuery_taxs.oid', '640804062309312501', 'MPR_Taxs_oid', 'taxs.oid', 'taxs.oid', 1, 120, 66),
('MQR_ContractAlterationVQuery_taxs.name', '640804062309312501', 'MPR_Taxs_name', 'taxs.name', 'taxs.name', 1, 120, 67),
('MQR_ContractAlterationVQuery_title', '640804062309312501', 'MPR_ContractAlterationV_title', 'title', 'title', 1, 120, 68),
('MQR_ContractAlterationVQuery_totalShare', '640804062309312501', 'MPR_ContractAlterationV_totalShare', 'totalShare', 'totalShare', 1, 120, 69),
('MQR_ContractAlterationVQuery_type.oid', '640804062309312501', 'MPR_AlterationType_oid', 'type.oid', 'type.oid', 1, 120, 70),
('MQR_ContractAlterationVQuery_type.name', '640804062309312501', 'MPR_AlterationType_name', 'type.name', 'type.name', 1, 120, 71),
('MQR_ContractAlterationVQuery_unContPlanAmount', '640804062309312501', 'MPR_ContractAlterationV_unContPlanAmount', 'unContPlanAmount', 'unContPlanAmount', 1, 120, 72),
('MQR_ContractAlterationVQuery_validDate', '640804062309312501', 'MPR_ContractAlterationV_validDate', 'validDate', 'validDate', 1, 120, 73),
('MQR_ContractAlterationVQuery_validTime', '640804062309312501', 'MPR_ContractAlterationV_validTime', 'validTime', 'validTime', 1, 120, 74),
('MQR_ContractAlterationVQuery_vocherSource', '640804062309312501', 'MPR_ContractAlterationV_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 75),
('MQR_ContractAlterationVQuery_voucherDate', '640804062309312501', 'MPR_ContractAlterationV_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 76),
('MQR_ContractAlterationVQuery_voucherID', '640804062309312501', 'MPR_ContractAlterationV_voucherID', 'voucherID', 'voucherID', 1, 120, 77),
('MQR_ContractAlterationVQuery_creator.oid', '640804062309312501', 'MPR_User_oid', 'creator.oid', 'creator.oid', 1, 120, 78),
('MQR_ContractAlterationVQuery_creator.name', '640804062309312501', 'MPR_User_name', 'creator.name', 'creator.name', 1, 120, 79),
('MQR_ContractAlterationVQuery_company.oid', '640804062309312501', 'MPR_Company_oid', 'company.oid', 'company.oid', 1, 120, 80),
('MQR_ContractAlterationVQuery_company.name', '640804062309312501', 'MPR_Company_name', 'company.name', 'company.name', 1, 120, 81);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('891311081833955903', 'ContractChargeGeneralQuery', 'ContractChargeGeneralQuery', 0, 1, 0, 'MC_ContractCharge');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_ContractChargeGeneralQuery_oid', '891311081833955903', 'MPR_ContractCharge_oid', 'oid', 'oid', 1, 120, 1),
('MQR_ContractChargeGeneralQuery_createTime', '891311081833955903', 'MPR_ContractCharge_createTime', 'createTime', 'createTime', 1, 120, 2),
('MQR_ContractChargeGeneralQuery_lastUpdTime', '891311081833955903', 'MPR_ContractCharge_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 120, 3),
('MQR_ContractChargeGeneralQuery_status', '891311081833955903', 'MPR_ContractCharge_status', 'status', 'status', 1, 120, 4),
('MQR_ContractChargeGeneralQuery_assignMoney', '891311081833955903', 'MPR_ContractCharge_assignMoney', 'assignMoney', 'assignMoney', 1, 120, 5),
('MQR_ContractChargeGeneralQuery_chargeDate', '891311081833955903', 'MPR_ContractCharge_chargeDate', 'chargeDate', 'chargeDate', 1, 120, 6),
('MQR_ContractChargeGeneralQuery_chargeDeal', '891311081833955903', 'MPR_ContractCharge_chargeDeal', 'chargeDeal', 'chargeDeal', 1, 120, 7),
('MQR_ContractChargeGeneralQuery_chargeMan.oid', '891311081833955903', 'MPR_Staff_oid', 'chargeMan.oid', 'chargeMan.oid', 1, 120, 8),
('MQR_ContractChargeGeneralQuery_chargeMan.name', '891311081833955903', 'MPR_Staff_name', 'chargeMan.name', 'chargeMan.name', 1, 120, 9),
('MQR_ContractChargeGeneralQuery_chargeMoney', '891311081833955903', 'MPR_ContractCharge_chargeMoney', 'chargeMoney', 'chargeMoney', 1, 120, 10),
('MQR_ContractChargeGeneralQuery_chargeName.oid', '891311081833955903', 'MPR_MoneyName_oid', 'chargeName.oid', 'chargeName.oid', 1, 120, 11),
('MQR_ContractChargeGeneralQuery_chargeName.name', '891311081833955903', 'MPR_MoneyName_name', 'chargeName.name', 'chargeName.name', 1, 120, 12),
('MQR_ContractChargeGeneralQuery_chargeReason', '891311081833955903', 'MPR_ContractCharge_chargeReason', 'chargeReason', 'chargeReason', 1, 120, 13),
('MQR_ContractChargeGeneralQuery_companySubject.oid', '891311081833955903', 'MPR_CmpAndProAccountLine_oid', 'companySubject.oid', 'companySubject.oid', 1, 120, 14),
('MQR_ContractChargeGeneralQuery_companySubject.name', '891311081833955903', 'MPR_CmpAndProAccountLine_name', 'companySubject.name', 'companySubject.name', 1, 120, 15),
('MQR_ContractChargeGeneralQuery_contract.oid', '891311081833955903', 'MPR_Contract_oid', 'contract.oid', 'contract.oid', 1, 120, 16),
('MQR_ContractChargeGeneralQuery_contract.voucherID', '891311081833955903', 'MPR_Contract_voucherID', 'contract.voucherID', 'contract.voucherID', 1, 120, 17),
('MQR_ContractChargeGeneralQuery_deductType.oid', '891311081833955903', 'MPR_DeductType_oid', 'deductType.oid', 'deductType.oid', 1, 120, 18),
('MQR_ContractChargeGeneralQuery_deductType.name', '891311081833955903', 'MPR_DeductType_name', 'deductType.name', 'deductType.name', 1, 120, 19),
('MQR_ContractChargeGeneralQuery_gestor.oid', '891311081833955903', 'MPR_Staff_oid', 'gestor.oid', 'gestor.oid', 1, 120, 20),
('MQR_ContractChargeGeneralQuery_gestor.name', '891311081833955903', 'MPR_Staff_name', 'gestor.name', 'gestor.name', 1, 120, 21),
('MQR_ContractChargeGeneralQuery_handlDate', '891311081833955903', 'MPR_ContractCharge_handlDate', 'handlDate', 'handlDate', 1, 120, 22),
('MQR_ContractChargeGeneralQuery_handler', '891311081833955903', 'MPR_ContractCharge_handler', 'handler', 'handler', 1, 120, 23),
('MQR_ContractChargeGeneralQuery_inputTax', '891311081833955903', 'MPR_ContractCharge_inputTax', 'inputTax', 'inputTax', 1, 120, 24),
('MQR_ContractChargeGeneralQuery_noTaxAmount', '891311081833955903', 'MPR_ContractCharge_noTaxAmount', 'noTaxAmount', 'noTaxAmount', 1, 120, 25),
('MQR_ContractChargeGeneralQuery_project.oid', '891311081833955903', 'MPR_Project_oid', 'project.oid', 'project.oid', 1, 120, 26),
('MQR_ContractChargeGeneralQuery_project.name', '891311081833955903', 'MPR_Project_name', 'project.name', 'project.name', 1, 120, 27),
('MQR_ContractChargeGeneralQuery_projectSubject.oid', '891311081833955903', 'MPR_ProjectAccountLine_oid', 'projectSubject.oid', 'projectSubject.oid', 1, 120, 28),
('MQR_ContractChargeGeneralQuery_projectSubject.name', '891311081833955903', 'MPR_ProjectAccountLine_name', 'projectSubject.name', 'projectSubject.name', 1, 120, 29),
('MQR_ContractChargeGeneralQuery_receivedMoney', '891311081833955903', 'MPR_ContractCharge_receivedMoney', 'receivedMoney', 'receivedMoney', 1, 120, 30),
('MQR_ContractChargeGeneralQuery_remark', '891311081833955903', 'MPR_ContractCharge_remark', 'remark', 'remark', 1, 120, 31),
('MQR_ContractChargeGeneralQuery_responsibleDepartment.oid', '891311081833955903', 'MPR_Department_oid', 'responsibleDepartment.oid', 'responsibleDepartment.oid', 1, 120, 32),
('MQR_ContractChargeGeneralQuery_responsibleDepartment.name', '891311081833955903', 'MPR_Department_name', 'responsibleDepartment.name', 'responsibleDepartment.name', 1, 120, 33),
('MQR_ContractChargeGeneralQuery_returnMan.oid', '891311081833955903', 'MPR_Staff_oid', 'returnMan.oid', 'returnMan.oid', 1, 120, 34),
('MQR_ContractChargeGeneralQuery_returnMan.name', '891311081833955903', 'MPR_Staff_name', 'returnMan.name', 'returnMan.name', 1, 120, 35),
('MQR_ContractChargeGeneralQuery_returnTime', '891311081833955903', 'MPR_ContractCharge_returnTime', 'returnTime', 'returnTime', 1, 120, 36),
('MQR_ContractChargeGeneralQuery_returnedMoney', '891311081833955903', 'MPR_ContractCharge_returnedMoney', 'returnedMoney', 'returnedMoney', 1, 120, 37),
('MQR_ContractChargeGeneralQuery_srcMActivityOid', '891311081833955903', 'MPR_ContractCharge_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 38),
('MQR_ContractChargeGeneralQuery_srcMClassOid', '891311081833955903', 'MPR_ContractCharge_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 39),
('MQR_ContractChargeGeneralQuery_srcVoucherID', '891311081833955903', 'MPR_ContractCharge_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 40),
('MQR_ContractChargeGeneralQuery_srcVoucherOid', '891311081833955903', 'MPR_ContractCharge_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 41),
('MQR_ContractChargeGeneralQuery_subjectEntityMetaValue', '891311081833955903', 'MPR_ContractCharge_subjectEntityMetaValue', 'subjectEntityMetaValue', 'subjectEntityMetaValue', 1, 120, 42),
('MQR_ContractChargeGeneralQuery_subjectEntityOId', '891311081833955903', 'MPR_ContractCharge_subjectEntityOId', 'subjectEntityOId', 'subjectEntityOId', 1, 120, 43),
('MQR_ContractChargeGeneralQuery_sumRate', '891311081833955903', 'MPR_ContractCharge_sumRate', 'sumRate', 'sumRate', 1, 120, 44),
('MQR_ContractChargeGeneralQuery_titleName', '891311081833955903', 'MPR_ContractCharge_titleName', 'titleName', 'titleName', 1, 120, 45),
('MQR_ContractChargeGeneralQuery_vocherSource', '891311081833955903', 'MPR_ContractCharge_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 46),
('MQR_ContractChargeGeneralQuery_voucherDate', '891311081833955903', 'MPR_ContractCharge_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 47),
('MQR_ContractChargeGeneralQuery_voucherID', '891311081833955903', 'MPR_ContractCharge_voucherID', 'voucherID', 'voucherID', 1, 120, 48),
('MQR_ContractChargeGeneralQuery_creator.oid', '891311081833955903', 'MPR_User_oid', 'creator.oid', 'creator.oid', 1, 120, 49),
('MQR_ContractChargeGeneralQuery_creator.name', '891311081833955903', 'MPR_User_name', 'creator.name', 'creator.name', 1, 120, 50),
('MQR_ContractChargeGeneralQuery_company.oid', '891311081833955903', 'MPR_Company_oid', 'company.oid', 'company.oid', 1, 120, 51),
('MQR_ContractChargeGeneralQuery_company.name', '891311081833955903', 'MPR_Company_name', 'company.name', 'company.name', 1, 120, 52);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('891311211012330301', 'ChargeBackMoneyGenaralQuery', 'ChargeBackMoneyGenaralQuery', 0, 1, 0, 'MC_ChargeBackMoney');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_ChargeBackMoneyGenaralQuery_oid', '891311211012330301', 'MPR_ChargeBackMoney_oid', 'oid', 'oid', 1, 120, 1),
('MQR_ChargeBackMoneyGenaralQuery_createTime', '891311211012330301', 'MPR_ChargeBackMoney_createTime', 'createTime', 'createTime', 1, 120, 2),
('MQR_ChargeBackMoneyGenaralQuery_lastUpdTime', '891311211012330301', 'MPR_ChargeBackMoney_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 120, 3),
('MQR_ChargeBackMoneyGenaralQuery_status', '891311211012330301', 'MPR_ChargeBackMoney_status', 'status', 'status', 1, 120, 4),
('MQR_ChargeBackMoneyGenaralQuery_applyChargeMoney', '891311211012330301', 'MPR_ChargeBackMoney_applyChargeMoney', 'applyChargeMoney', 'applyChargeMoney', 1, 120, 5),
('MQR_ChargeBackMoneyGenaralQuery_applyDepartment.oid', '891311211012330301', 'MPR_Department_oid', 'applyDepartment.oid', 'applyDepartment.oid', 1, 120, 6),
('MQR_ChargeBackMoneyGenaralQuery_applyDepartment.name', '891311211012330301', 'MPR_Department_name', 'applyDepartment.name', 'applyDepartment.name', 1, 120, 7),
('MQR_ChargeBackMoneyGenaralQuery_applyman.oid', '891311211012330301', 'MPR_Staff_oid', 'applyman.oid', 'applyman.oid', 1, 120, 8),
('MQR_ChargeBackMoneyGenaralQuery_applyman.name', '891311211012330301', 'MPR_Staff_name', 'applyman.name', 'applyman.name', 1, 120, 9),
('MQR_ChargeBackMoneyGenaralQuery_backMoneyBalance', '891311211012330301', 'MPR_ChargeBackMoney_backMoneyBalance', 'backMoneyBalance', 'backMoneyBalance', 1, 120, 10),
('MQR_ChargeBackMoneyGenaralQuery_chargeExplain', '891311211012330301', 'MPR_ChargeBackMoney_chargeExplain', 'chargeExplain', 'chargeExplain', 1, 120, 11),
('MQR_ChargeBackMoneyGenaralQuery_contract.oid', '891311211012330301', 'MPR_Contract_oid', 'contract.oid', 'contract.oid', 1, 120, 12),
('MQR_ChargeBackMoneyGenaralQuery_contract.voucherID', '891311211012330301', 'MPR_Contract_voucherID', 'contract.voucherID', 'contract.voucherID', 1, 120, 13),
('MQR_ChargeBackMoneyGenaralQuery_gestor.oid', '891311211012330301', 'MPR_Staff_oid', 'gestor.oid', 'gestor.oid', 1, 120, 14),
('MQR_ChargeBackMoneyGenaralQuery_gestor.name', '891311211012330301', 'MPR_Staff_name', 'gestor.name', 'gestor.name', 1, 120, 15),
('MQR_ChargeBackMoneyGenaralQuery_handlDate', '891311211012330301', 'MPR_ChargeBackMoney_handlDate', 'handlDate', 'handlDate', 1, 120, 16),
('MQR_ChargeBackMoneyGenaralQuery_handler', '891311211012330301', 'MPR_ChargeBackMoney_handler', 'handler', 'handler', 1, 120, 17),
('MQR_ChargeBackMoneyGenaralQuery_project.oid', '891311211012330301', 'MPR_Project_oid', 'project.oid', 'project.oid', 1, 120, 18),
('MQR_ChargeBackMoneyGenaralQuery_project.name', '891311211012330301', 'MPR_Project_name', 'project.name', 'project.name', 1, 120, 19),
('MQR_ChargeBackMoneyGenaralQuery_remark', '891311211012330301', 'MPR_ChargeBackMoney_remark', 'remark', 'remark', 1, 120, 20),
('MQR_ChargeBackMoneyGenaralQuery_srcMActivityOid', '891311211012330301', 'MPR_ChargeBackMoney_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 21),
('MQR_ChargeBackMoneyGenaralQuery_srcMClassOid', '891311211012330301', 'MPR_ChargeBackMoney_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 22),
('MQR_ChargeBackMoneyGenaralQuery_srcVoucherID', '891311211012330301', 'MPR_ChargeBackMoney_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 23),
('MQR_ChargeBackMoneyGenaralQuery_srcVoucherOid', '891311211012330301', 'MPR_ChargeBackMoney_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 24),
('MQR_ChargeBackMoneyGenaralQuery_vocherSource', '891311211012330301', 'MPR_ChargeBackMoney_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 25),
('MQR_ChargeBackMoneyGenaralQuery_voucherDate', '891311211012330301', 'MPR_ChargeBackMoney_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 26),
('MQR_ChargeBackMoneyGenaralQuery_voucherID', '891311211012330301', 'MPR_ChargeBackMoney_voucherID', 'voucherID', 'voucherID', 1, 120, 27),
('MQR_ChargeBackMoneyGenaralQuery_creator.oid', '891311211012330301', 'MPR_User_oid', 'creator.oid', 'creator.oid', 1, 120, 28),
('MQR_ChargeBackMoneyGenaralQuery_creator.name', '891311211012330301', 'MPR_User_name', 'creator.name', 'creator.name', 1, 120, 29),
('MQR_ChargeBackMoneyGenaralQuery_company.oid', '891311211012330301', 'MPR_Company_oid', 'company.oid', 'company.oid', 1, 120, 30),
('MQR_ChargeBackMoneyGenaralQuery_company.name', '891311211012330301', 'MPR_Company_name', 'company.name', 'company.name', 1, 120, 31);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('891311081839562905', 'ContractClarificationGeneralQuery', 'ContractClarificationGeneralQuery', 0, 1, 0, 'MC_ContractClarificationV');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_ContractClarificationGeneralQuery_oid', '891311081839562905', 'MPR_ContractClarificationV_oid', 'oid', 'oid', 1, 120, 1),
('MQR_ContractClarificationGeneralQuery_createTime', '891311081839562905', 'MPR_ContractClarificationV_createTime', 'createTime', 'createTime', 1, 120, 2),
('MQR_ContractClarificationGeneralQuery_lastUpdTime', '891311081839562905', 'MPR_ContractClarificationV_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 120, 3),
('MQR_ContractClarificationGeneralQuery_status', '891311081839562905', 'MPR_ContractClarificationV_status', 'status', 'status', 1, 120, 4),
('MQR_ContractClarificationGeneralQuery_address', '891311081839562905', 'MPR_ContractClarificationV_address', 'address', 'address', 1, 120, 5),
('MQR_ContractClarificationGeneralQuery_compere', '891311081839562905', 'MPR_ContractClarificationV_compere', 'compere', 'compere', 1, 120, 6),
('MQR_ContractClarificationGeneralQuery_content', '891311081839562905', 'MPR_ContractClarificationV_content', 'content', 'content', 1, 120, 7),
('MQR_ContractClarificationGeneralQuery_contract.oid', '891311081839562905', 'MPR_Contract_oid', 'contract.oid', 'contract.oid', 1, 120, 8),
('MQR_ContractClarificationGeneralQuery_contract.voucherID', '891311081839562905', 'MPR_Contract_voucherID', 'contract.voucherID', 'contract.voucherID', 1, 120, 9),
('MQR_ContractClarificationGeneralQuery_developProcess.oid', '891311081839562905', 'MPR_ProjectDevelopProcess_oid', 'developProcess.oid', 'developProcess.oid', 1, 120, 10),
('MQR_ContractClarificationGeneralQuery_developProcess.name', '891311081839562905', 'MPR_ProjectDevelopProcess_name', 'developProcess.name', 'developProcess.name', 1, 120, 11),
('MQR_ContractClarificationGeneralQuery_gestor.oid', '891311081839562905', 'MPR_Staff_oid', 'gestor.oid', 'gestor.oid', 1, 120, 12),
('MQR_ContractClarificationGeneralQuery_gestor.name', '891311081839562905', 'MPR_Staff_name', 'gestor.name', 'gestor.name', 1, 120, 13),
('MQR_ContractClarificationGeneralQuery_handlDate', '891311081839562905', 'MPR_ContractClarificationV_handlDate', 'handlDate', 'handlDate', 1, 120, 14),
('MQR_ContractClarificationGeneralQuery_handler', '891311081839562905', 'MPR_ContractClarificationV_handler', 'handler', 'handler', 1, 120, 15),
('MQR_ContractClarificationGeneralQuery_participators', '891311081839562905', 'MPR_ContractClarificationV_participators', 'participators', 'participators', 1, 120, 16),
('MQR_ContractClarificationGeneralQuery_project.oid', '891311081839562905', 'MPR_Project_oid', 'project.oid', 'project.oid', 1, 120, 17),
('MQR_ContractClarificationGeneralQuery_project.name', '891311081839562905', 'MPR_Project_name', 'project.name', 'project.name', 1, 120, 18),
('MQR_ContractClarificationGeneralQuery_remark', '891311081839562905', 'MPR_ContractClarificationV_remark', 'remark', 'remark', 1, 120, 19),
('MQR_ContractClarificationGeneralQuery_srcMActivityOid', '891311081839562905', 'MPR_ContractClarificationV_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 20),
('MQR_ContractClarificationGeneralQuery_srcMClassOid', '891311081839562905', 'MPR_ContractClarificationV_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 21),
('MQR_ContractClarificationGeneralQuery_srcVoucherID', '891311081839562905', 'MPR_ContractClarificationV_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 22),
('MQR_ContractClarificationGeneralQuery_srcVoucherOid', '891311081839562905', 'MPR_ContractClarificationV_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 23),
('MQR_ContractClarificationGeneralQuery_title', '891311081839562905', 'MPR_ContractClarificationV_title', 'title', 'title', 1, 120, 24),
('MQR_ContractClarificationGeneralQuery_vocherSource', '891311081839562905', 'MPR_ContractClarificationV_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 25),
('MQR_ContractClarificationGeneralQuery_voucherDate', '891311081839562905', 'MPR_ContractClarificationV_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 26),
('MQR_ContractClarificationGeneralQuery_voucherID', '891311081839562905', 'MPR_ContractClarificationV_voucherID', 'voucherID', 'voucherID', 1, 120, 27),
('MQR_ContractClarificationGeneralQuery_creator.oid', '891311081839562905', 'MPR_User_oid', 'creator.oid', 'creator.oid', 1, 120, 28),
('MQR_ContractClarificationGeneralQuery_creator.name', '891311081839562905', 'MPR_User_name', 'creator.name', 'creator.name', 1, 120, 29),
('MQR_ContractClarificationGeneralQuery_company.oid', '891311081839562905', 'MPR_Company_oid', 'company.oid', 'company.oid', 1, 120, 30),
('MQR_ContractClarificationGeneralQuery_company.name', '891311081839562905', 'MPR_Company_name', 'company.name', 'company.name', 1, 120, 31);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('891311081837002904', 'ContractExecuteReportGeneralQuery', 'ContractExecuteReportGeneralQuery', 0, 1, 0, 'MC_ContractExecuteReport');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_ContractExecuteReportGeneralQuery_oid', '891311081837002904', 'MPR_ContractExecuteReport_oid', 'oid', 'oid', 1, 120, 1),
('MQR_ContractExecuteReportGeneralQuery_createTime', '891311081837002904', 'MPR_ContractExecuteReport_createTime', 'createTime', 'createTime', 1, 120, 2),
('MQR_ContractExecuteReportGeneralQuery_lastUpdTime', '891311081837002904', 'MPR_ContractExecuteReport_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 120, 3),
('MQR_ContractExecuteReportGeneralQuery_status', '891311081837002904', 'MPR_ContractExecuteReport_status', 'status', 'status', 1, 120, 4),
('MQR_ContractExecuteReportGeneralQuery_contract.oid', '891311081837002904', 'MPR_Contract_oid', 'contract.oid', 'contract.oid', 1, 120, 5),
('MQR_ContractExecuteReportGeneralQuery_contract.voucherID', '891311081837002904', 'MPR_Contract_voucherID', 'contract.voucherID', 'contract.voucherID', 1, 120, 6),
('MQR_ContractExecuteReportGeneralQuery_contractClausePromise', '891311081837002904', 'MPR_ContractExecuteReport_contractClausePromise', 'contractClausePromise', 'contractClausePromise', 1, 120, 7),
('MQR_ContractExecuteReportGeneralQuery_gestor.oid', '891311081837002904', 'MPR_Staff_oid', 'gestor.oid', 'gestor.oid', 1, 120, 8),
('MQR_ContractExecuteReportGeneralQuery_gestor.name', '891311081837002904', 'MPR_Staff_name', 'gestor.name', 'gestor.name', 1, 120, 9),
('MQR_ContractExecuteReportGeneralQuery_handlDate', '891311081837002904', 'MPR_ContractExecuteReport_handlDate', 'handlDate', 'handlDate', 1, 120, 10),
('MQR_ContractExecuteReportGeneralQuery_handler', '891311081837002904', 'MPR_ContractExecuteReport_handler', 'handler', 'handler', 1, 120, 11),
('MQR_ContractExecuteReportGeneralQuery_noProjectContract', '891311081837002904', 'MPR_ContractExecuteReport_noProjectContract', 'noProjectContract', 'noProjectContract', 1, 120, 12),
('MQR_ContractExecuteReportGeneralQuery_oppositeOpinion', '891311081837002904', 'MPR_ContractExecuteReport_oppositeOpinion', 'oppositeOpinion', 'oppositeOpinion', 1, 120, 13),
('MQR_ContractExecuteReportGeneralQuery_project.oid', '891311081837002904', 'MPR_Project_oid', 'project.oid', 'project.oid', 1, 120, 14),
('MQR_ContractExecuteReportGeneralQuery_project.name', '891311081837002904', 'MPR_Project_name', 'project.name', 'project.name', 1, 120, 15),
('MQR_ContractExecuteReportGeneralQuery_remark', '891311081837002904', 'MPR_ContractExecuteReport_remark', 'remark', 'remark', 1, 120, 16),
('MQR_ContractExecuteReportGeneralQuery_removeContract', '891311081837002904', 'MPR_ContractExecuteReport_removeContract', 'removeContract', 'removeContract', 1, 120, 17),
('MQR_ContractExecuteReportGeneralQuery_reportDisputeRemark', '891311081837002904', 'MPR_ContractExecuteReport_reportDisputeRemark', 'reportDisputeRemark', 'reportDisputeRemark', 1, 120, 18),
('MQR_ContractExecuteReportGeneralQuery_reportType.oid', '891311081837002904', 'MPR_RepotType_oid', 'reportType.oid', 'reportType.oid', 1, 120, 19),
('MQR_ContractExecuteReportGeneralQuery_reportType.name', '891311081837002904', 'MPR_RepotType_name', 'reportType.name', 'reportType.name', 1, 120, 20),
('MQR_ContractExecuteReportGeneralQuery_srcMActivityOid', '891311081837002904', 'MPR_ContractExecuteReport_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 21),
('MQR_ContractExecuteReportGeneralQuery_srcMClassOid', '891311081837002904', 'MPR_ContractExecuteReport_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 22),
('MQR_ContractExecuteReportGeneralQuery_srcVoucherID', '891311081837002904', 'MPR_ContractExecuteReport_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 23),
('MQR_ContractExecuteReportGeneralQuery_srcVoucherOid', '891311081837002904', 'MPR_ContractExecuteReport_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 24),
('MQR_ContractExecuteReportGeneralQuery_undertakeDate', '891311081837002904', 'MPR_ContractExecuteReport_undertakeDate', 'undertakeDate', 'undertakeDate', 1, 120, 25),
('MQR_ContractExecuteReportGeneralQuery_undertakeDepartment.oid', '891311081837002904', 'MPR_Department_oid', 'undertakeDepartment.oid', 'undertakeDepartment.oid', 1, 120, 26),
('MQR_ContractExecuteReportGeneralQuery_undertakeDepartment.name', '891311081837002904', 'MPR_Department_name', 'undertakeDepartment.name', 'undertakeDepartment.name', 1, 120, 27),
('MQR_ContractExecuteReportGeneralQuery_undertakeIdea', '891311081837002904', 'MPR_ContractExecuteReport_undertakeIdea', 'undertakeIdea', 'undertakeIdea', 1, 120, 28),
('MQR_ContractExecuteReportGeneralQuery_undertaker.oid', '891311081837002904', 'MPR_Staff_oid', 'undertaker.oid', 'undertaker.oid', 1, 120, 29),
('MQR_ContractExecuteReportGeneralQuery_undertaker.name', '891311081837002904', 'MPR_Staff_name', 'undertaker.name', 'undertaker.name', 1, 120, 30),
('MQR_ContractExecuteReportGeneralQuery_vocherSource', '891311081837002904', 'MPR_ContractExecuteReport_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 31),
('MQR_ContractExecuteReportGeneralQuery_voucherDate', '891311081837002904', 'MPR_ContractExecuteReport_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 32),
('MQR_ContractExecuteReportGeneralQuery_voucherID', '891311081837002904', 'MPR_ContractExecuteReport_voucherID', 'voucherID', 'voucherID', 1, 120, 33),
('MQR_ContractExecuteReportGeneralQuery_creator.oid', '891311081837002904', 'MPR_User_oid', 'creator.oid', 'creator.oid', 1, 120, 34),
('MQR_ContractExecuteReportGeneralQuery_creator.name', '891311081837002904', 'MPR_User_name', 'creator.name', 'creator.name', 1, 120, 35),
('MQR_ContractExecuteReportGeneralQuery_company.oid', '891311081837002904', 'MPR_Company_oid', 'company.oid', 'company.oid', 1, 120, 36),
('MQR_ContractExecuteReportGeneralQuery_company.name', '891311081837002904', 'MPR_Company_name', 'company.name', 'company.name', 1, 120, 37);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('D91402280936616501', 'ContractProgressSettlementQuery', 'ContractProgressSettlementQuery', 0, 1, 0, 'MC_ContractProgressSettlement');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_ContractProgressSettlementQuery_oid', 'D91402280936616501', 'MPR_ContractProgressSettlement_oid', 'oid', 'oid', 1, 120, 1),
('MQR_ContractProgressSettlementQuery_createTime', 'D91402280936616501', 'MPR_ContractProgressSettlement_createTime', 'createTime', 'createTime', 1, 120, 2),
('MQR_ContractProgressSettlementQuery_lastUpdTime', 'D91402280936616501', 'MPR_ContractProgressSettlement_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 120, 3),
('MQR_ContractProgressSettlementQuery_status', 'D91402280936616501', 'MPR_ContractProgressSettlement_status', 'status', 'status', 1, 120, 4),
('MQR_ContractProgressSettlementQuery_alterationMoney', 'D91402280936616501', 'MPR_ContractProgressSettlement_alterationMoney', 'alterationMoney', 'alterationMoney', 1, 120, 5),
('MQR_ContractProgressSettlementQuery_alterationType.oid', 'D91402280936616501', 'MPR_AlterationType_oid', 'alterationType.oid', 'alterationType.oid', 1, 120, 6),
('MQR_ContractProgressSettlementQuery_alterationType.name', 'D91402280936616501', 'MPR_AlterationType_name', 'alterationType.name', 'alterationType.name', 1, 120, 7),
('MQR_ContractProgressSettlementQuery_assignMoney', 'D91402280936616501', 'MPR_ContractProgressSettlement_assignMoney', 'assignMoney', 'assignMoney', 1, 120, 8),
('MQR_ContractProgressSettlementQuery_contract.oid', 'D91402280936616501', 'MPR_Contract_oid', 'contract.oid', 'contract.oid', 1, 120, 9),
('MQR_ContractProgressSettlementQuery_contract.voucherID', 'D91402280936616501', 'MPR_Contract_voucherID', 'contract.voucherID', 'contract.voucherID', 1, 120, 10),
('MQR_ContractProgressSettlementQuery_developProcess.oid', 'D91402280936616501', 'MPR_ProjectDevelopProcess_oid', 'developProcess.oid', 'developProcess.oid', 1, 120, 11),
('MQR_ContractProgressSettlementQuery_developProcess.name', 'D91402280936616501', 'MPR_ProjectDevelopProcess_name', 'developProcess.name', 'developProcess.name', 1, 120, 12),
('MQR_ContractProgressSettlementQuery_exitAlterAmount', 'D91402280936616501', 'MPR_ContractProgressSettlement_exitAlterAmount', 'exitAlterAmount', 'exitAlterAmount', 1, 120, 13),
('MQR_ContractProgressSettlementQuery_gestor.oid', 'D91402280936616501', 'MPR_Staff_oid', 'gestor.oid', 'gestor.oid', 1, 120, 14),
('MQR_ContractProgressSettlementQuery_gestor.name', 'D91402280936616501', 'MPR_Staff_name', 'gestor.name', 'gestor.name', 1, 120, 15),
('MQR_ContractProgressSettlementQuery_handlDate', 'D91402280936616501', 'MPR_ContractProgressSettlement_handlDate', 'handlDate', 'handlDate', 1, 120, 16),
('MQR_ContractProgressSettlementQuery_handler', 'D91402280936616501', 'MPR_ContractProgressSettlement_handler', 'handler', 'handler', 1, 120, 17),
('MQR_ContractProgressSettlementQuery_inputTax', 'D91402280936616501', 'MPR_ContractProgressSettlement_inputTax', 'inputTax', 'inputTax', 1, 120, 18),
('MQR_ContractProgressSettlementQuery_name', 'D91402280936616501', 'MPR_ContractProgressSettlement_name', 'name', 'name', 1, 120, 19),
('MQR_ContractProgressSettlementQuery_noTaxAmount', 'D91402280936616501', 'MPR_ContractProgressSettlement_noTaxAmount', 'noTaxAmount', 'noTaxAmount', 1, 120, 20),
('MQR_ContractProgressSettlementQuery_offsetPayMoney', 'D91402280936616501', 'MPR_ContractProgressSettlement_offsetPayMoney', 'offsetPayMoney', 'offsetPayMoney', 1, 120, 21),
('MQR_ContractProgressSettlementQuery_payMoneyLine.oid', 'D91402280936616501', 'MPR_ContractPaymentItems_oid', 'payMoneyLine.oid', 'payMoneyLine.oid', 1, 120, 22),
('MQR_ContractProgressSettlementQuery_paymentRemark', 'D91402280936616501', 'MPR_ContractProgressSettlement_paymentRemark', 'paymentRemark', 'paymentRemark', 1, 120, 23),
('MQR_ContractProgressSettlementQuery_pressContractMoney', 'D91402280936616501', 'MPR_ContractProgressSettlement_pressContractMoney', 'pressContractMoney', 'pressContractMoney', 1, 120, 24),
('MQR_ContractProgressSettlementQuery_project.oid', 'D91402280936616501', 'MPR_Project_oid', 'project.oid', 'project.oid', 1, 120, 25),
('MQR_ContractProgressSettlementQuery_project.name', 'D91402280936616501', 'MPR_Project_name', 'project.name', 'project.name', 1, 120, 26),
('MQR_ContractProgressSettlementQuery_receivableMoney', 'D91402280936616501', 'MPR_ContractProgressSettlement_receivableMoney', 'receivableMoney', 'receivableMoney', 1, 120, 27),
('MQR_ContractProgressSettlementQuery_remark', 'D91402280936616501', 'MPR_ContractProgressSettlement_remark', 'remark', 'remark', 1, 120, 28),
('MQR_ContractProgressSettlementQuery_settlementApplyMoney', 'D91402280936616501', 'MPR_ContractProgressSettlement_settlementApplyMoney', 'settlementApplyMoney', 'settlementApplyMoney', 1, 120, 29),
('MQR_ContractProgressSettlementQuery_settlementDept.oid', 'D91402280936616501', 'MPR_Department_oid', 'settlementDept.oid', 'settlementDept.oid', 1, 120, 30),
('MQR_ContractProgressSettlementQuery_settlementDept.name', 'D91402280936616501', 'MPR_Department_name', 'settlementDept.name', 'settlementDept.name', 1, 120, 31),
('MQR_ContractProgressSettlementQuery_settlementMoney', 'D91402280936616501', 'MPR_ContractProgressSettlement_settlementMoney', 'settlementMoney', 'settlementMoney', 1, 120, 32),
('MQR_ContractProgressSettlementQuery_settlementType', 'D91402280936616501', 'MPR_ContractProgressSettlement_settlementType', 'settlementType', 'settlementType', 1, 120, 33),
('MQR_ContractProgressSettlementQuery_settlementman.oid', 'D91402280936616501', 'MPR_Staff_oid', 'settlementman.oid', 'settlementman.oid', 1, 120, 34),
('MQR_ContractProgressSettlementQuery_settlementman.name', 'D91402280936616501', 'MPR_Staff_name', 'settlementman.name', 'settlementman.name', 1, 120, 35),
('MQR_ContractProgressSettlementQuery_srcMActivityOid', 'D91402280936616501', 'MPR_ContractProgressSettlement_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 36),
('MQR_ContractProgressSettlementQuery_srcMClassOid', 'D91402280936616501', 'MPR_ContractProgressSettlement_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 37),
('MQR_ContractProgressSettlementQuery_srcVoucherID', 'D91402280936616501', 'MPR_ContractProgressSettlement_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 38),
('MQR_ContractProgressSettlementQuery_srcVoucherOid', 'D91402280936616501', 'MPR_ContractProgressSettlement_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 39),
('MQR_ContractProgressSettlementQuery_statusName', 'D91402280936616501', 'MPR_ContractProgressSettlement_statusName', 'statusName', 'statusName', 1, 120, 40),
('MQR_ContractProgressSettlementQuery_sumPressContractMoney', 'D91402280936616501', 'MPR_ContractProgressSettlement_sumPressContractMoney', 'sumPressContractMoney', 'sumPressContractMoney', 1, 120, 41),
('MQR_ContractProgressSettlementQuery_sumReceivableMoney', 'D91402280936616501', 'MPR_ContractProgressSettlement_sumReceivableMoney', 'sumReceivableMoney', 'sumReceivableMoney', 1, 120, 42),
('MQR_ContractProgressSettlementQuery_sumSettleMoney', 'D91402280936616501', 'MPR_ContractProgressSettlement_sumSettleMoney', 'sumSettleMoney', 'sumSettleMoney', 1, 120, 43),
('MQR_ContractProgressSettlementQuery_taxs.oid', 'D91402280936616501', 'MPR_Taxs_oid', 'taxs.oid', 'taxs.oid', 1, 120, 44),
('MQR_ContractProgressSettlementQuery_taxs.name', 'D91402280936616501', 'MPR_Taxs_name', 'taxs.name', 'taxs.name', 1, 120, 45),
('MQR_ContractProgressSettlementQuery_validTime', 'D91402280936616501', 'MPR_ContractProgressSettlement_validTime', 'validTime', 'validTime', 1, 120, 46),
('MQR_ContractProgressSettlementQuery_vocherSource', 'D91402280936616501', 'MPR_ContractProgressSettlement_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 47),
('MQR_ContractProgressSettlementQuery_voucherDate', 'D91402280936616501', 'MPR_ContractProgressSettlement_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 48),
('MQR_ContractProgressSettlementQuery_voucherID', 'D91402280936616501', 'MPR_ContractProgressSettlement_voucherID', 'voucherID', 'voucherID', 1, 120, 49),
('MQR_ContractProgressSettlementQuery_creator.oid', 'D91402280936616501', 'MPR_User_oid', 'creator.oid', 'creator.oid', 1, 120, 50),
('MQR_ContractProgressSettlementQuery_creator.name', 'D91402280936616501', 'MPR_User_name', 'creator.name', 'creator.name', 1, 120, 51),
('MQR_ContractProgressSettlementQuery_company.oid', 'D91402280936616501', 'MPR_Company_oid', 'company.oid', 'company.oid', 1, 120, 52),
('MQR_ContractProgressSettlementQuery_company.name', 'D91402280936616501', 'MPR_Company_name', 'company.name', 'company.name', 1, 120, 53);

-- the budget execution monitor (a report class without Main) on the contract menu
INSERT INTO TMMENU (FOID, FCODE, FNAME, FSTRUID, FLEAF, FVISIBLE, FORDER, FMENUTYPECON, FTARGET, FSHOWPICONLY, FAUTHORIABLE, FSTATUS, FCOMPANYOID, FPARENT, FMACTIVITY, FURL) VALUES
('MENU_BudgetExecuteMonitor', 'BudgetExecuteMonitor', '预算执行监控', '000100120083', 1, 1, 83, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_014_contractmanagement', 'MA_VirtualMain', NULL);

-- the operations the screens' own code handles by their code (execAction, getExecActionResult, the screen's interface), offered as buttons
MERGE INTO TMACTION (FOID, FCODE, FNAME, FENGLISHNAME, FISASYNCHRONISM, SHOWPICONLY, FMBUSINESSSERVICE) KEY (FOID) VALUES
('MAC_countDifferenceValue', 'countDifferenceValue', '计算差异值', 'countDifferenceValue', 0, 0, NULL),
('MAC_budgetExecuteDetail', 'budgetExecuteDetail', 'budgetExecuteDetail', 'budgetExecuteDetail', 0, 0, NULL),
('MAC_showNonContract', 'showNonContract', '显示关联非物资采购合同', 'showNonContract', 0, 0, NULL),
('MAC_budgetPlanMCLineCollect', 'budgetPlanMCLineCollect', 'budgetPlanMCLineCollect', 'budgetPlanMCLineCollect', 0, 0, NULL),
('MAC_clearBudgetPlanMCLines', 'clearBudgetPlanMCLines', 'clearBudgetPlanMCLines', 'clearBudgetPlanMCLines', 0, 0, NULL),
('MAC_budgetPlanMC_save', 'budgetPlanMC_save', '审定', 'budgetPlanMC_save', 0, 0, NULL);
MERGE INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) KEY (FOID) VALUES
('MAA_A_ContractAlterationSettlement_countDifferenceValue', 12, 0, 1, 2, 'MAC_countDifferenceValue', 'MUM_A_ContractAlterationSettlement'),
('MAA_A_ContractPaymentPlan_budgetExecuteDetail', 21, 0, 1, 2, 'MAC_budgetExecuteDetail', 'MUM_A_ContractPaymentPlan'),
('MAA_A_ContractPaymentPlanDetail_budgetExecuteDetail', 12, 0, 1, 2, 'MAC_budgetExecuteDetail', 'MUM_A_ContractPaymentPlanDetail'),
('MAA_A_ContractPaymentPlanQuery_budgetExecuteDetail', 12, 0, 1, 2, 'MAC_budgetExecuteDetail', 'MUM_A_ContractPaymentPlanQuery'),
('MAA_A_ContractPaymentPlanSuper_budgetExecuteDetail', 12, 0, 1, 2, 'MAC_budgetExecuteDetail', 'MUM_A_ContractPaymentPlanSuper'),
('MAA_A_NonContractRegister_showNonContract', 12, 0, 1, 1, 'MAC_showNonContract', 'MUM_A_NonContractRegister'),
('MAA_BudgetPlanMC_budgetPlanMCLineCollect', 12, 0, 1, 2, 'MAC_budgetPlanMCLineCollect', 'MUM_BudgetPlanMC'),
('MAA_BudgetPlanMC_clearBudgetPlanMCLines', 13, 0, 1, 2, 'MAC_clearBudgetPlanMCLines', 'MUM_BudgetPlanMC'),
('MAA_MonthBudgetPlanVerify_budgetPlanMC_save', 12, 0, 1, 2, 'MAC_budgetPlanMC_save', 'MUM_MonthBudgetPlanVerify');

-- the contract screens' own operations that their code handles (execAction, getExecActionResult): field events on the
-- field they follow (a UIEvent on an item of an event-carrier UI of the screen's UI main), line operations in the frame of their line
-- class (the picked line as oid with the property) or on the line form, list and form buttons, and the parameters an operation reads
-- beside its button; the operations left without a control are named in the README with their reasons
MERGE INTO TMACTION (FOID, FCODE, FNAME, FENGLISHNAME, FISASYNCHRONISM, SHOWPICONLY, FMBUSINESSSERVICE) KEY (FOID) VALUES
('MAC_ProductAssign', 'ProductAssign', '产品分摊', 'ProductAssign', 0, 0, NULL),
('MAC_refreshContactAlterationV', 'refreshContactAlterationV', '刷新', 'refreshContactAlterationV', 0, 0, NULL),
('MAC_viewDetail', 'viewDetail', '查看明细', 'viewDetail', 0, 0, NULL),
('MAC_contractAlterationEstSubjectLine_assign', 'contractAlterationEstSubjectLine_assign', '科目分摊', 'contractAlterationEstSubjectLine_assign', 0, 0, NULL),
('MAC_refreshContactAlterationEstimate', 'refreshContactAlterationEstimate', '刷新', 'refreshContactAlterationEstimate', 0, 0, NULL),
('MAC_queryInitial', 'queryInitial', '查询初始化', 'queryInitial', 0, 0, NULL),
('MAC_refreshContactAlterationSettlement', 'refreshContactAlterationSettlement', '刷新', 'refreshContactAlterationSettlement', 0, 0, NULL),
('MAC_saveContractFinalProductLines', 'saveContractFinalProductLines', '添加结算物资', 'saveContractFinalProductLines', 0, 0, NULL),
('MAC_selectModel', 'selectModel', '选择打印模板', 'selectModel', 0, 0, NULL),
('MAC_changeContractPaymentItem', 'changeContractPaymentItem', '选择付款项', 'changeContractPaymentItem', 0, 0, NULL),
('MAC_changeNull', 'changeNull', '清空付款项', 'changeNull', 0, 0, NULL),
('MAC_changeProgressSettlement', 'changeProgressSettlement', '选择进度款结算单', 'changeProgressSettlement', 0, 0, NULL),
('MAC_showUnVerificationList', 'showUnVerificationList', '未核销借款', 'showUnVerificationList', 0, 0, NULL),
('MAC_refreshContractPaymentPlanV', 'refreshContractPaymentPlanV', '刷新', 'refreshContractPaymentPlanV', 0, 0, NULL),
('MAC_refreshContractProgressSettlement', 'refreshContractProgressSettlement', '刷新', 'refreshContractProgressSettlement', 0, 0, NULL),
('MAC_saveContractAlterAtion', 'saveContractAlterAtion', '添加变更单', 'saveContractAlterAtion', 0, 0, NULL),
('MAC_PromptpickerDecideMarkedListPage', 'PromptpickerDecideMarkedListPage', '定标列表', 'PromptpickerDecideMarkedListPage', 0, 0, NULL),
('MAC_refreshContact', 'refreshContact', '刷新', 'refreshContact', 0, 0, NULL),
('MAC_saveContractProductLines', 'saveContractProductLines', '添加合同物资', 'saveContractProductLines', 0, 0, NULL),
('MAC_saveDecideMarkedList', 'saveDecideMarkedList', '选择定标', 'saveDecideMarkedList', 0, 0, NULL),
('MAC_lc_productAssign', 'productAssign', '产品分摊', 'productAssign', 0, 0, NULL),
('MAC_refreshcontractUnProgressSettlement', 'refreshcontractUnProgressSettlement', '刷新', 'refreshcontractUnProgressSettlement', 0, 0, NULL),
('MAC_changeDetailProject', 'changeDetailProject', '更换明细项目', 'changeDetailProject', 0, 0, NULL),
('MAC_refreshDetail', 'refreshDetail', '刷新', 'refreshDetail', 0, 0, NULL);
MERGE INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN) KEY (FOID) VALUES
('MUI_A_ChargeBackMoney_events', 'A_ChargeBackMoney_events', 'A_ChargeBackMoney_events', 1, 0, 1, NULL, 'MUM_A_ChargeBackMoney'),
('MUI_A_ContractAlteration_ProductAssign', 'A_ContractAlteration_ProductAssign', '产品分摊', 1, 0, 1, 'MC_ContractAlterationVSubjectLine', NULL),
('MUI_A_ContractAlteration_events', 'A_ContractAlteration_events', 'A_ContractAlteration_events', 1, 0, 1, NULL, 'MUM_A_ContractAlteration'),
('MUI_A_ContractAlteration_viewDetail', 'A_ContractAlteration_viewDetail', '查看明细', 1, 0, 1, 'MC_ContractAlterationVSubjectLine', NULL),
('MUI_A_ContractAlterationEstimate_contractAlterationEstSubjectLine_assign', 'A_ContractAlterationEstimate_contractAlterationEstSubjectLine_assign', '科目分摊', 1, 0, 1, 'MC_ContractAlterationEstSubjectLine', NULL),
('MUI_A_ContractAlterationEstimate_events', 'A_ContractAlterationEstimate_events', 'A_ContractAlterationEstimate_events', 1, 0, 1, NULL, 'MUM_A_ContractAlterationEstimate'),
('MUI_A_ContractAlterationQuery_queryInitial', 'A_ContractAlterationQuery_queryInitial', '查询初始化', 1, 0, 1, NULL, NULL),
('MUI_A_ContractAlterationSettlement_ProductAssign', 'A_ContractAlterationSettlement_ProductAssign', '产品分摊', 1, 0, 1, 'MC_ContractAlterationSettlementSubjectLine', NULL),
('MUI_A_ContractAlterationSettlement_events', 'A_ContractAlterationSettlement_events', 'A_ContractAlterationSettlement_events', 1, 0, 1, NULL, 'MUM_A_ContractAlterationSettlement'),
('MUI_A_ContractCharge_events', 'A_ContractCharge_events', 'A_ContractCharge_events', 1, 0, 1, NULL, 'MUM_A_ContractCharge'),
('MUI_A_ContractChargeReturn_events', 'A_ContractChargeReturn_events', 'A_ContractChargeReturn_events', 1, 0, 1, NULL, 'MUM_A_ContractChargeReturn'),
('MUI_A_ContractClarification_events', 'A_ContractClarification_events', 'A_ContractClarification_events', 1, 0, 1, NULL, 'MUM_A_ContractClarification'),
('MUI_A_ContractCounterclaim_events', 'A_ContractCounterclaim_events', 'A_ContractCounterclaim_events', 1, 0, 1, NULL, 'MUM_A_ContractCounterclaim'),
('MUI_A_ContractDeposit_events', 'A_ContractDeposit_events', 'A_ContractDeposit_events', 1, 0, 1, NULL, 'MUM_A_ContractDeposit'),
('MUI_A_ContractExecuteReport_events', 'A_ContractExecuteReport_events', 'A_ContractExecuteReport_events', 1, 0, 1, NULL, 'MUM_A_ContractExecuteReport'),
('MUI_A_ContractFinalAccounts_events', 'A_ContractFinalAccounts_events', 'A_ContractFinalAccounts_events', 1, 0, 1, NULL, 'MUM_A_ContractFinalAccounts'),
('MUI_A_ContractFinalAccounts_saveContractFinalProductLines', 'A_ContractFinalAccounts_saveContractFinalProductLines', '添加结算物资', 1, 0, 1, NULL, NULL),
('MUI_A_ContractPalaver_events', 'A_ContractPalaver_events', 'A_ContractPalaver_events', 1, 0, 1, NULL, 'MUM_A_ContractPalaver'),
('MUI_A_ContractPayment_events', 'A_ContractPayment_events', 'A_ContractPayment_events', 1, 0, 1, NULL, 'MUM_A_ContractPayment'),
('MUI_A_ContractPaymentPlan_changeContractPaymentItem', 'A_ContractPaymentPlan_changeContractPaymentItem', '选择付款项', 1, 0, 1, NULL, NULL),
('MUI_A_ContractPaymentPlan_changeProgressSettlement', 'A_ContractPaymentPlan_changeProgressSettlement', '选择进度款结算单', 1, 0, 1, NULL, NULL),
('MUI_A_ContractPaymentPlan_events', 'A_ContractPaymentPlan_events', 'A_ContractPaymentPlan_events', 1, 0, 1, NULL, 'MUM_A_ContractPaymentPlan'),
('MUI_A_ContractPaymentPlan_viewDetail', 'A_ContractPaymentPlan_viewDetail', '查看明细', 1, 0, 1, 'MC_ContractPaymentPlanVSubjectLine', NULL),
('MUI_A_ContractPaymentPlanSuper_ProductAssign', 'A_ContractPaymentPlanSuper_ProductAssign', '产品分摊', 1, 0, 1, 'MC_ContractPaymentPlanVSubjectLine', NULL),
('MUI_A_ContractPaymentPlanSuper_events', 'A_ContractPaymentPlanSuper_events', 'A_ContractPaymentPlanSuper_events', 1, 0, 1, NULL, 'MUM_A_ContractPaymentPlanSuper'),
('MUI_A_ContractPeccancy_events', 'A_ContractPeccancy_events', 'A_ContractPeccancy_events', 1, 0, 1, NULL, 'MUM_A_ContractPeccancy'),
('MUI_A_ContractProgressSettlement_ProductAssign', 'A_ContractProgressSettlement_ProductAssign', '产品分摊', 1, 0, 1, 'MC_ContractProgressSubjectLine', NULL),
('MUI_A_ContractProgressSettlement_events', 'A_ContractProgressSettlement_events', 'A_ContractProgressSettlement_events', 1, 0, 1, NULL, 'MUM_A_ContractProgressSettlement'),
('MUI_A_ContractProgressSettlement_saveContractAlterAtion', 'A_ContractProgressSettlement_saveContractAlterAtion', '添加变更单', 1, 0, 1, NULL, NULL),
('MUI_A_ContractQuery_queryInitial', 'A_ContractQuery_queryInitial', '查询初始化', 1, 0, 1, NULL, NULL),
('MUI_A_ContractRegister_ProductAssign', 'A_ContractRegister_ProductAssign', '产品分摊', 1, 0, 1, 'MC_SubjectLine', NULL),
('MUI_A_ContractRegister_saveContractProductLines', 'A_ContractRegister_saveContractProductLines', '添加合同物资', 1, 0, 1, NULL, NULL),
('MUI_A_ContractRegister_saveDecideMarkedList', 'A_ContractRegister_saveDecideMarkedList', '选择定标', 1, 0, 1, NULL, NULL),
('MUI_A_ContractRegister_viewDetail', 'A_ContractRegister_viewDetail', '查看明细', 1, 0, 1, 'MC_SubjectLine', NULL),
('MUI_A_ContractSchedule_events', 'A_ContractSchedule_events', 'A_ContractSchedule_events', 1, 0, 1, NULL, 'MUM_A_ContractSchedule'),
('MUI_A_ContractScheduleAmount_events', 'A_ContractScheduleAmount_events', 'A_ContractScheduleAmount_events', 1, 0, 1, NULL, 'MUM_A_ContractScheduleAmount'),
('MUI_A_ContractScheduleSettlement_events', 'A_ContractScheduleSettlement_events', 'A_ContractScheduleSettlement_events', 1, 0, 1, NULL, 'MUM_A_ContractScheduleSettlement'),
('MUI_A_ContractScheduleSettlement_productAssign', 'A_ContractScheduleSettlement_productAssign', '产品分摊', 1, 0, 1, 'MC_ContractSettlementVSubjectLine', NULL),
('MUI_A_ContractStopApply_events', 'A_ContractStopApply_events', 'A_ContractStopApply_events', 1, 0, 1, NULL, 'MUM_A_ContractStopApply'),
('MUI_A_ContractSuit_events', 'A_ContractSuit_events', 'A_ContractSuit_events', 1, 0, 1, NULL, 'MUM_A_ContractSuit'),
('MUI_A_ContractUnProgressSettlement_ProductAssign', 'A_ContractUnProgressSettlement_ProductAssign', '产品分摊', 1, 0, 1, 'MC_ContractUnProgressSettlSubjectLine', NULL),
('MUI_A_ContractUnProgressSettlement_events', 'A_ContractUnProgressSettlement_events', 'A_ContractUnProgressSettlement_events', 1, 0, 1, NULL, 'MUM_A_ContractUnProgressSettlement'),
('MUI_A_NonContractPayment_events', 'A_NonContractPayment_events', 'A_NonContractPayment_events', 1, 0, 1, NULL, 'MUM_A_NonContractPayment'),
('MUI_A_NonContractRegister_queryInitial', 'A_NonContractRegister_queryInitial', '查询初始化', 1, 0, 1, NULL, NULL),
('MUI_BudgetPlanMC_events', 'BudgetPlanMC_events', 'BudgetPlanMC_events', 1, 0, 1, NULL, 'MUM_BudgetPlanMC'),
('MUI_BudgetPlanMC_changeDetailProject', 'BudgetPlanMC_changeDetailProject', '更换明细项目', 1, 0, 2, 'MC_BudgetPlanMCLine', NULL),
('MUI_BudgetPlanMC_viewDetail', 'BudgetPlanMC_viewDetail', '查看明细', 1, 0, 1, 'MC_BudgetPlanMCLine', NULL),
('MUI_BudgetPlanMD_events', 'BudgetPlanMD_events', 'BudgetPlanMD_events', 1, 0, 1, NULL, 'MUM_BudgetPlanMD'),
('MUI_BudgetPlanMD_lineEvents', 'BudgetPlanMD_lineEvents', 'BudgetPlanMD_lineEvents', 1, 0, 2, NULL, 'MUM_BudgetPlanMD'),
('MUI_BudgetPlanMD_viewDetail', 'BudgetPlanMD_viewDetail', '查看明细', 1, 0, 1, 'MC_BudgetPlanMDLine', NULL),
('MUI_ContractYearFinancing_events', 'ContractYearFinancing_events', 'ContractYearFinancing_events', 1, 0, 1, NULL, 'MUM_ContractYearFinancing'),
('MUI_ContractYearFinancing_lineEvents', 'ContractYearFinancing_lineEvents', 'ContractYearFinancing_lineEvents', 1, 0, 2, NULL, 'MUM_ContractYearFinancing'),
('MUI_MonthBudgetPlanVerify_events', 'MonthBudgetPlanVerify_events', 'MonthBudgetPlanVerify_events', 1, 0, 1, NULL, 'MUM_MonthBudgetPlanVerify'),
('MUI_MonthBudgetPlanVerify_viewDetail', 'MonthBudgetPlanVerify_viewDetail', '查看明细', 1, 0, 1, 'MC_BudgetPlanMCLine', NULL);
MERGE INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FMUICOMPONENTTYPECON, FMQUERYSCHEME, FMPROPERTY, FREADONLY, FDISABLED, FMUI) KEY (FOID) VALUES
('MUII_A_ChargeBackMoney_contract', 'contract', 1, 'contract', 'oprValueObject.contract', 7, NULL, 'MPR_ChargeBackMoney_contract', 0, 0, 'MUI_A_ChargeBackMoney_events'),
('MUII_A_ContractAlteration_contract', 'contract', 1, 'contract', 'oprValueObject.contract', 7, NULL, 'MPR_ContractAlterationV_contract', 0, 0, 'MUI_A_ContractAlteration_events'),
('MUII_A_ConAltEst_contract', 'contract', 1, 'contract', 'oprValueObject.contract', 7, NULL, 'MPR_ContractAlterationEstimate_contract', 0, 0, 'MUI_A_ContractAlterationEstimate_events'),
('MUII_A_ContractAlterationQuery_queryInitial_costsubjectid', 'costsubjectid', 1, '变更单oid(逗号分隔)', 'costsubjectid', 7, NULL, NULL, 0, 0, 'MUI_A_ContractAlterationQuery_queryInitial'),
('MUII_A_ConAltSet_contractAlteration', 'contractAlteration', 1, 'contractAlteration', 'oprValueObject.contractAlteration', 7, NULL, 'MPR_ContractAlterationSettlement_contractAlteration', 0, 0, 'MUI_A_ContractAlterationSettlement_events'),
('MUII_A_ContractCharge_chargeDeal', 'chargeDeal', 1, 'chargeDeal', 'oprValueObject.chargeDeal', 7, NULL, 'MPR_ContractCharge_chargeDeal', 0, 0, 'MUI_A_ContractCharge_events'),
('MUII_A_ContractCharge_chargeMoney', 'chargeMoney', 1, 'chargeMoney', 'oprValueObject.chargeMoney', 7, NULL, 'MPR_ContractCharge_chargeMoney', 0, 0, 'MUI_A_ContractCharge_events'),
('MUII_A_ContractCharge_contract', 'contract', 1, 'contract', 'oprValueObject.contract', 7, NULL, 'MPR_ContractCharge_contract', 0, 0, 'MUI_A_ContractCharge_events'),
('MUII_A_ContractCharge_project', 'project', 1, 'project', 'oprValueObject.project', 7, NULL, 'MPR_ContractCharge_project', 0, 0, 'MUI_A_ContractCharge_events'),
('MUII_A_ContractChargeReturn_charge', 'charge', 1, 'charge', 'oprValueObject.charge', 7, NULL, 'MPR_ContractChargeReturn_charge', 0, 0, 'MUI_A_ContractChargeReturn_events'),
('MUII_A_ContractClarification_contract', 'contract', 1, 'contract', 'oprValueObject.contract', 7, NULL, 'MPR_ContractClarificationV_contract', 0, 0, 'MUI_A_ContractClarification_events'),
('MUII_A_ContractCounterclaim_contract', 'contract', 1, 'contract', 'oprValueObject.contract', 7, NULL, 'MPR_ContractCounterclaimV_contract', 0, 0, 'MUI_A_ContractCounterclaim_events'),
('MUII_A_ContractDeposit_contract', 'contract', 1, 'contract', 'oprValueObject.contract', 7, NULL, 'MPR_ContractDepositV_contract', 0, 0, 'MUI_A_ContractDeposit_events'),
('MUII_A_ContractExecuteReport_contract', 'contract', 1, 'contract', 'oprValueObject.contract', 7, NULL, 'MPR_ContractExecuteReport_contract', 0, 0, 'MUI_A_ContractExecuteReport_events'),
('MUII_A_ContractFinalAccounts_contract', 'contract', 1, 'contract', 'oprValueObject.contract', 7, NULL, 'MPR_ContractFinalAccountsV_contract', 0, 0, 'MUI_A_ContractFinalAccounts_events'),
('MUII_A_ContractFinalAccounts_currency', 'currency', 1, 'currency', 'oprValueObject.currency', 7, NULL, 'MPR_ContractFinalAccountsV_currency', 0, 0, 'MUI_A_ContractFinalAccounts_events'),
('MUII_A_ContractFinalAccounts_saveContractFinalProductLines_oids', 'oids', 1, '合同物资明细oid(逗号分隔)', 'oids', 7, NULL, NULL, 0, 0, 'MUI_A_ContractFinalAccounts_saveContractFinalProductLines'),
('MUII_A_ContractPalaver_contract', 'contract', 1, 'contract', 'oprValueObject.contract', 7, NULL, 'MPR_ContractPalaverV_contract', 0, 0, 'MUI_A_ContractPalaver_events'),
('MUII_A_ContractPayment_contract', 'contract', 1, 'contract', 'oprValueObject.contract', 7, NULL, 'MPR_ContractPaymentV_contract', 0, 0, 'MUI_A_ContractPayment_events'),
('MUII_A_ContractPayment_currency', 'currency', 1, 'currency', 'oprValueObject.currency', 7, NULL, 'MPR_ContractPaymentV_currency', 0, 0, 'MUI_A_ContractPayment_events'),
('MUII_A_ContractPaymentPlan_changeContractPaymentItem_PayMentoid', 'PayMentoid', 1, '付款项oid', 'PayMentoid', 7, NULL, NULL, 0, 0, 'MUI_A_ContractPaymentPlan_changeContractPaymentItem'),
('MUII_A_ContractPaymentPlan_changeProgressSettlement_oid', 'oid', 1, '进度款结算单oid', 'oid', 7, NULL, NULL, 0, 0, 'MUI_A_ContractPaymentPlan_changeProgressSettlement'),
('MUII_A_ConPayPla_paymentPlanOAmount', 'paymentPlanOAmount', 1, 'paymentPlanOAmount', 'oprValueObject.paymentPlanOAmount', 7, NULL, 'MPR_ContractPaymentPlanV_paymentPlanOAmount', 0, 0, 'MUI_A_ContractPaymentPlan_events'),
('MUII_A_ConPayPlaSup_unPlanPayMent', 'unPlanPayMent', 1, 'unPlanPayMent', 'oprValueObject.unPlanPayMent', 7, NULL, 'MPR_ContractPaymentPlanV_unPlanPayMent', 0, 0, 'MUI_A_ContractPaymentPlanSuper_events'),
('MUII_A_ContractPeccancy_contract', 'contract', 1, 'contract', 'oprValueObject.contract', 7, NULL, 'MPR_ContractPeccancyV_contract', 0, 0, 'MUI_A_ContractPeccancy_events'),
('MUII_A_ConProSet_contract', 'contract', 1, 'contract', 'oprValueObject.contract', 7, NULL, 'MPR_ContractProgressSettlement_contract', 0, 0, 'MUI_A_ContractProgressSettlement_events'),
('MUII_A_ContractProgressSettlement_saveContractAlterAtion_oids', 'oids', 1, '变更单oid(逗号分隔)', 'oids', 7, NULL, NULL, 0, 0, 'MUI_A_ContractProgressSettlement_saveContractAlterAtion'),
('MUII_A_ConProSet_payMoneyLine', 'payMoneyLine', 1, 'payMoneyLine', 'oprValueObject.payMoneyLine', 7, NULL, 'MPR_ContractProgressSettlement_payMoneyLine', 0, 0, 'MUI_A_ContractProgressSettlement_events'),
('MUII_A_ContractQuery_queryInitial_costsubjectid', 'costsubjectid', 1, '合同oid(逗号分隔)', 'costsubjectid', 7, NULL, NULL, 0, 0, 'MUI_A_ContractQuery_queryInitial'),
('MUII_A_ConReg_purchaseProgramme', 'purchaseProgramme', 1, 'purchaseProgramme', 'oprValueObject.purchaseProgramme', 7, NULL, 'MPR_Contract_purchaseProgramme', 0, 0, 'MUI_ContractPaymentItems'),
('MUII_A_ConReg_unProjectContract', 'unProjectContract', 1, 'unProjectContract', 'oprValueObject.unProjectContract', 7, NULL, 'MPR_Contract_unProjectContract', 0, 0, 'MUI_ContractPaymentItems'),
('MUII_A_ContractRegister_contractPlan', 'contractPlan', 1, 'contractPlan', 'oprValueObject.contractPlan', 7, NULL, 'MPR_Contract_contractPlan', 0, 0, 'MUI_ContractPaymentItems'),
('MUII_A_ContractRegister_saveContractProductLines_oids', 'oids', 1, '物资oid(逗号分隔)', 'oids', 7, NULL, NULL, 0, 0, 'MUI_A_ContractRegister_saveContractProductLines'),
('MUII_A_ContractRegister_saveDecideMarkedList_selectdecideMarked', 'selectdecideMarked', 1, '定标oid', 'selectdecideMarked', 7, NULL, NULL, 0, 0, 'MUI_A_ContractRegister_saveDecideMarkedList'),
('MUII_A_ContractRegister_saveDecideMarkedList_tenderDepartmentListOid', 'tenderDepartmentListOid', 1, '投标单位oid', 'tenderDepartmentListOid', 7, NULL, NULL, 0, 0, 'MUI_A_ContractRegister_saveDecideMarkedList'),
('MUII_A_ContractRegister_saveDecideMarkedList_decideMarkedContractPlanLineOid', 'decideMarkedContractPlanLineOid', 1, '定标合约规划行oid', 'decideMarkedContractPlanLineOid', 7, NULL, NULL, 0, 0, 'MUI_A_ContractRegister_saveDecideMarkedList'),
('MUII_A_ContractRegister_unitContract', 'unitContract', 1, 'unitContract', 'oprValueObject.unitContract', 7, NULL, 'MPR_Contract_unitContract', 0, 0, 'MUI_ContractPaymentItems'),
('MUII_A_ContractSchedule_contract', 'contract', 1, 'contract', 'oprValueObject.contract', 7, NULL, 'MPR_ContractScheduleV_contract', 0, 0, 'MUI_A_ContractSchedule_events'),
('MUII_A_ContractScheduleAmount_contract', 'contract', 1, 'contract', 'oprValueObject.contract', 7, NULL, 'MPR_ContractScheduleAmountV_contract', 0, 0, 'MUI_A_ContractScheduleAmount_events'),
('MUII_A_ConSchSet_contract', 'contract', 1, 'contract', 'oprValueObject.contract', 7, NULL, 'MPR_ContractSettlementV_contract', 0, 0, 'MUI_A_ContractScheduleSettlement_events'),
('MUII_A_ConSchSet_settlementMoney', 'settlementMoney', 1, 'settlementMoney', 'oprValueObject.settlementMoney', 7, NULL, 'MPR_ContractSettlementV_settlementMoney', 0, 0, 'MUI_A_ContractScheduleSettlement_events'),
('MUII_A_ConSchSet_contractPlan', 'contractPlan', 1, 'contractPlan', 'oprValueObject.contractPlan', 7, NULL, 'MPR_ContractSettlementV_contractPlan', 0, 0, 'MUI_A_ContractScheduleSettlement_events'),
('MUII_A_ContractStopApply_project', 'project', 1, 'project', 'oprValueObject.project', 7, NULL, 'MPR_ContractStopApply_project', 0, 0, 'MUI_A_ContractStopApply_events'),
('MUII_A_ContractStopApply_contract', 'contract', 1, 'contract', 'oprValueObject.contract', 7, NULL, 'MPR_ContractStopApply_contract', 0, 0, 'MUI_A_ContractStopApply_events'),
('MUII_A_ContractSuit_contract', 'contract', 1, 'contract', 'oprValueObject.contract', 7, NULL, 'MPR_ContractSuitV_contract', 0, 0, 'MUI_A_ContractSuit_events'),
('MUII_A_ConUnProSet_contract', 'contract', 1, 'contract', 'oprValueObject.contract', 7, NULL, 'MPR_ContractUnProgressSettlement_contract', 0, 0, 'MUI_A_ContractUnProgressSettlement_events'),
('MUII_A_NonConPay_nonContractCost', 'nonContractCost', 1, 'nonContractCost', 'oprValueObject.nonContractCost', 7, NULL, 'MPR_NonContractPayment_nonContractCost', 0, 0, 'MUI_A_NonContractPayment_events'),
('MUII_A_NonContractPayment_project', 'project', 1, 'project', 'oprValueObject.project', 7, NULL, 'MPR_NonContractPayment_project', 0, 0, 'MUI_A_NonContractPayment_events'),
('MUII_A_NonContractRegister_queryInitial_costsubjectid', 'costsubjectid', 1, '费用oid(逗号分隔)', 'costsubjectid', 7, NULL, NULL, 0, 0, 'MUI_A_NonContractRegister_queryInitial'),
('MUII_BudgetPlanMC_company', 'company', 1, 'company', 'oprValueObject.company', 7, NULL, 'MPR_BudgetPlanMC_company', 0, 0, 'MUI_BudgetPlanMC_events'),
('MUII_BudgetPlanMC_project', 'project', 1, 'project', 'oprValueObject.project', 7, NULL, 'MPR_BudgetPlanMC_project', 0, 0, 'MUI_BudgetPlanMC_events'),
('MUII_BudgetPlanMD_company', 'company', 1, 'company', 'oprValueObject.company', 7, NULL, 'MPR_BudgetPlanMD_company', 0, 0, 'MUI_BudgetPlanMD_events'),
('MUII_BudgetPlanMD_line_project', 'project', 1, 'project', 'oprDetailValueObject.project', 7, NULL, 'MPR_BudgetPlanMDLine_project', 0, 0, 'MUI_BudgetPlanMD_lineEvents'),
('MUII_BudgetPlanMD_project', 'project', 1, 'project', 'oprValueObject.project', 7, NULL, 'MPR_BudgetPlanMD_project', 0, 0, 'MUI_BudgetPlanMD_events'),
('MUII_ContractYearFinancing_company', 'company', 1, 'company', 'oprValueObject.company', 7, NULL, 'MPR_ContractYearFinancing_company', 0, 0, 'MUI_ContractYearFinancing_events'),
('MUII_ContractYearFinancing_line_project', 'project', 1, 'project', 'oprDetailValueObject.project', 7, NULL, 'MPR_ContractYearFinancingLine_project', 0, 0, 'MUI_ContractYearFinancing_lineEvents'),
('MUII_ContractYearFinancing_project', 'project', 1, 'project', 'oprValueObject.project', 7, NULL, 'MPR_ContractYearFinancing_project', 0, 0, 'MUI_ContractYearFinancing_events'),
('MUII_MonthBudgetPlanVerify_company', 'company', 1, 'company', 'oprValueObject.company', 7, NULL, 'MPR_BudgetPlanMC_company', 0, 0, 'MUI_MonthBudgetPlanVerify_events'),
('MUII_MonthBudgetPlanVerify_project', 'project', 1, 'project', 'oprValueObject.project', 7, NULL, 'MPR_BudgetPlanMC_project', 0, 0, 'MUI_MonthBudgetPlanVerify_events');
MERGE INTO TMUIEVENT (FOID, FCODE, FNAME, FMUIEVENTTYPECON) KEY (FOID) VALUES
('MUE_A_ChargeBackMoney_changeContract', 'changeContract', 'changeContract', 1),
('MUE_A_ConAlt_displayContractInfo', 'displayContractInfo', '显示合同信息', 1),
('MUE_A_ConAltEst_displayContractInfo', 'displayContractInfo', '显示合同信息', 1),
('MUE_A_ConAltSet_changeContractAlteration', 'changeContractAlterationV', '合同变更单改变', 1),
('MUE_A_ContractCharge_changeChargeDul', 'changeChargeDul', 'changeChargeDul', 1),
('MUE_A_ContractCharge_changeChargeMoney', 'changeChargeMoney', '扣款金额改变', 1),
('MUE_A_ContractCharge_changeContract', 'changeContract', 'changeContract', 1),
('MUE_A_ContractCharge_changeProject', 'changeProject', 'changeProject', 1),
('MUE_A_ContractChargeReturn_changeCharge', 'changeCharge', '收款单改变', 1),
('MUE_A_ConCla_displayContractInfo', 'displayContractInfo', '显示合同信息', 1),
('MUE_A_ConCou_displayContractInfo', 'displayContractInfo', '显示合同信息', 1),
('MUE_A_ContractDeposit_changeContract', 'changeContract', 'changeContract', 1),
('MUE_A_ConExeRep_changeContract', 'changeContract', 'changeContract', 1),
('MUE_A_ConFinAcc_changeContract', 'changeContract', 'changeContract', 1),
('MUE_A_ConFinAcc_changeCurrency', 'changeCurrency', 'changeCurrency', 1),
('MUE_A_ConPal_displayContractInfo', 'displayContractInfo', '显示合同信息', 1),
('MUE_A_ContractPayment_changeContract', 'changeContract', 'changeContract', 1),
('MUE_A_ContractPayment_changeCurrency', 'changeCurrency', 'changeCurrency', 1),
('MUE_A_ConPayPla_paymentPlanOAmountChange', 'paymentPlanOAmountChange', 'paymentPlanOAmountChange', 1),
('MUE_A_ConPayPlaSup_changeUnPlanPayMent', 'changeUnPlanPayMent', 'changeUnPlanPayMent', 1),
('MUE_A_ConPec_displayContractInfo', 'displayContractInfo', '显示合同信息', 1),
('MUE_A_ConProSet_changeContract', 'changeContract', 'changeContract', 1),
('MUE_A_ConProSet_setSettleMoneyAndRecMone', 'setSettleMoneyAndRecMoneyByPayLine', 'setSettleMoneyAndRecMoneyByPayLine', 1),
('MUE_A_ConReg_changePurchaseProgramme', 'changePurchaseProgramme', 'changePurchaseProgramme', 1),
('MUE_A_ConReg_changeUnProjectContract', 'changeUnProjectContract', 'changeUnProjectContract', 1),
('MUE_A_ConReg_filterContractPlan', 'filterContractPlan', 'filterContractPlan', 1),
('MUE_A_ConReg_unitContractChanged', 'unitContractChanged', 'unitContractChanged', 1),
('MUE_A_ConSch_displayContractInfo', 'displayContractInfo', '显示合同信息', 1),
('MUE_A_ConSchAmo_displayContractInfo', 'displayContractInfo', '显示合同信息', 1),
('MUE_A_ConSchSet_changeContract', 'changeContract', 'changeContract', 1),
('MUE_A_ConSchSet_changeSettAmount', 'changeSettAmount', 'changeSettAmount', 1),
('MUE_A_ConSchSet_filterContractPlan', 'filterContractPlan', 'filterContractPlan', 1),
('MUE_A_ContractStopApply_changeProject', 'changeProject', 'changeProject', 1),
('MUE_A_ContractStopApply_getContractInfo', 'getContractInfo', 'getContractInfo', 1),
('MUE_A_ContractSuit_displayContractInfo', 'displayContractInfo', '显示合同信息', 1),
('MUE_A_ConUnProSet_changeContract', 'changeContract', 'changeContract', 1),
('MUE_A_NonContractPayment_changeContract', 'changeContract', 'changeContract', 1),
('MUE_A_NonContractPayment_changeProject', 'changeProject', 'changeProject', 1),
('MUE_BudgetPlanMC_changeCompany', 'changeCompany', 'changeCompany', 1),
('MUE_BudgetPlanMC_changeProject', 'changeProject', 'changeProject', 1),
('MUE_BudgetPlanMD_changeCompany', 'changeCompany', 'changeCompany', 1),
('MUE_BudgetPlanMD_changeDetailProject', 'changeDetailProject', 'changeDetailProject', 1),
('MUE_BudgetPlanMD_changeProject', 'changeProject', 'changeProject', 1),
('MUE_ContractYearFinancing_changeCompany', 'changeCompany', 'changeCompany', 1),
('MUE_ConYeaFin_changeDetailProject', 'changeDetailProject', 'changeDetailProject', 1),
('MUE_ContractYearFinancing_changeProject', 'changeProject', 'changeProject', 1),
('MUE_MonthBudgetPlanVerify_changeCompany', 'changeCompany', 'changeCompany', 1),
('MUE_MonthBudgetPlanVerify_changeProject', 'changeProject', 'changeProject', 1);
MERGE INTO TMUIITEMEVENTREL (FOID, FUIITEMOID, FUIEVENTOID) KEY (FOID) VALUES
('MUER_A_ChargeBackMoney_changeContract_contract', 'MUII_A_ChargeBackMoney_contract', 'MUE_A_ChargeBackMoney_changeContract'),
('MUER_A_ContractAlteration_displayContractInfo_contract', 'MUII_A_ContractAlteration_contract', 'MUE_A_ConAlt_displayContractInfo'),
('MUER_A_ContractAlterationEstimate_displayContractInfo_contract', 'MUII_A_ConAltEst_contract', 'MUE_A_ConAltEst_displayContractInfo'),
('MUER_A_ContractAlterationSettlement_changeContractAlterationV_contractAlteration', 'MUII_A_ConAltSet_contractAlteration', 'MUE_A_ConAltSet_changeContractAlteration'),
('MUER_A_ContractCharge_changeChargeDul_chargeDeal', 'MUII_A_ContractCharge_chargeDeal', 'MUE_A_ContractCharge_changeChargeDul'),
('MUER_A_ContractCharge_changeChargeMoney_chargeMoney', 'MUII_A_ContractCharge_chargeMoney', 'MUE_A_ContractCharge_changeChargeMoney'),
('MUER_A_ContractCharge_changeContract_contract', 'MUII_A_ContractCharge_contract', 'MUE_A_ContractCharge_changeContract'),
('MUER_A_ContractCharge_changeProject_project', 'MUII_A_ContractCharge_project', 'MUE_A_ContractCharge_changeProject'),
('MUER_A_ContractChargeReturn_changeCharge_charge', 'MUII_A_ContractChargeReturn_charge', 'MUE_A_ContractChargeReturn_changeCharge'),
('MUER_A_ContractClarification_displayContractInfo_contract', 'MUII_A_ContractClarification_contract', 'MUE_A_ConCla_displayContractInfo'),
('MUER_A_ContractCounterclaim_displayContractInfo_contract', 'MUII_A_ContractCounterclaim_contract', 'MUE_A_ConCou_displayContractInfo'),
('MUER_A_ContractDeposit_changeContract_contract', 'MUII_A_ContractDeposit_contract', 'MUE_A_ContractDeposit_changeContract'),
('MUER_A_ContractExecuteReport_changeContract_contract', 'MUII_A_ContractExecuteReport_contract', 'MUE_A_ConExeRep_changeContract'),
('MUER_A_ContractFinalAccounts_changeContract_contract', 'MUII_A_ContractFinalAccounts_contract', 'MUE_A_ConFinAcc_changeContract'),
('MUER_A_ContractFinalAccounts_changeCurrency_currency', 'MUII_A_ContractFinalAccounts_currency', 'MUE_A_ConFinAcc_changeCurrency'),
('MUER_A_ContractPalaver_displayContractInfo_contract', 'MUII_A_ContractPalaver_contract', 'MUE_A_ConPal_displayContractInfo'),
('MUER_A_ContractPayment_changeContract_contract', 'MUII_A_ContractPayment_contract', 'MUE_A_ContractPayment_changeContract'),
('MUER_A_ContractPayment_changeCurrency_currency', 'MUII_A_ContractPayment_currency', 'MUE_A_ContractPayment_changeCurrency'),
('MUER_A_ContractPaymentPlan_paymentPlanOAmountChange_paymentPlanOAmount', 'MUII_A_ConPayPla_paymentPlanOAmount', 'MUE_A_ConPayPla_paymentPlanOAmountChange'),
('MUER_A_ContractPaymentPlanSuper_changeUnPlanPayMent_unPlanPayMent', 'MUII_A_ConPayPlaSup_unPlanPayMent', 'MUE_A_ConPayPlaSup_changeUnPlanPayMent'),
('MUER_A_ContractPeccancy_displayContractInfo_contract', 'MUII_A_ContractPeccancy_contract', 'MUE_A_ConPec_displayContractInfo'),
('MUER_A_ContractProgressSettlement_changeContract_contract', 'MUII_A_ConProSet_contract', 'MUE_A_ConProSet_changeContract'),
('MUER_A_ContractProgressSettlement_setSettleMoneyAndRecMoneyByPayLine_payMoneyLine', 'MUII_A_ConProSet_payMoneyLine', 'MUE_A_ConProSet_setSettleMoneyAndRecMone'),
('MUER_A_ContractRegister_changePurchaseProgramme_purchaseProgramme', 'MUII_A_ConReg_purchaseProgramme', 'MUE_A_ConReg_changePurchaseProgramme'),
('MUER_A_ContractRegister_changeUnProjectContract_unProjectContract', 'MUII_A_ConReg_unProjectContract', 'MUE_A_ConReg_changeUnProjectContract'),
('MUER_A_ContractRegister_filterContractPlan_contractPlan', 'MUII_A_ContractRegister_contractPlan', 'MUE_A_ConReg_filterContractPlan'),
('MUER_A_ContractRegister_unitContractChanged_unitContract', 'MUII_A_ContractRegister_unitContract', 'MUE_A_ConReg_unitContractChanged'),
('MUER_A_ContractSchedule_displayContractInfo_contract', 'MUII_A_ContractSchedule_contract', 'MUE_A_ConSch_displayContractInfo'),
('MUER_A_ContractScheduleAmount_displayContractInfo_contract', 'MUII_A_ContractScheduleAmount_contract', 'MUE_A_ConSchAmo_displayContractInfo'),
('MUER_A_ContractScheduleSettlement_changeContract_contract', 'MUII_A_ConSchSet_contract', 'MUE_A_ConSchSet_changeContract'),
('MUER_A_ContractScheduleSettlement_changeSettAmount_settlementMoney', 'MUII_A_ConSchSet_settlementMoney', 'MUE_A_ConSchSet_changeSettAmount'),
('MUER_A_ContractScheduleSettlement_filterContractPlan_contractPlan', 'MUII_A_ConSchSet_contractPlan', 'MUE_A_ConSchSet_filterContractPlan'),
('MUER_A_ContractStopApply_changeProject_project', 'MUII_A_ContractStopApply_project', 'MUE_A_ContractStopApply_changeProject'),
('MUER_A_ContractStopApply_getContractInfo_contract', 'MUII_A_ContractStopApply_contract', 'MUE_A_ContractStopApply_getContractInfo'),
('MUER_A_ContractSuit_displayContractInfo_contract', 'MUII_A_ContractSuit_contract', 'MUE_A_ContractSuit_displayContractInfo'),
('MUER_A_ContractUnProgressSettlement_changeContract_contract', 'MUII_A_ConUnProSet_contract', 'MUE_A_ConUnProSet_changeContract'),
('MUER_A_NonContractPayment_changeContract_nonContractCost', 'MUII_A_NonConPay_nonContractCost', 'MUE_A_NonContractPayment_changeContract'),
('MUER_A_NonContractPayment_changeProject_project', 'MUII_A_NonContractPayment_project', 'MUE_A_NonContractPayment_changeProject'),
('MUER_BudgetPlanMC_changeCompany_company', 'MUII_BudgetPlanMC_company', 'MUE_BudgetPlanMC_changeCompany'),
('MUER_BudgetPlanMC_changeProject_project', 'MUII_BudgetPlanMC_project', 'MUE_BudgetPlanMC_changeProject'),
('MUER_BudgetPlanMD_changeCompany_company', 'MUII_BudgetPlanMD_company', 'MUE_BudgetPlanMD_changeCompany'),
('MUER_BudgetPlanMD_changeDetailProject_project', 'MUII_BudgetPlanMD_line_project', 'MUE_BudgetPlanMD_changeDetailProject'),
('MUER_BudgetPlanMD_changeProject_project', 'MUII_BudgetPlanMD_project', 'MUE_BudgetPlanMD_changeProject'),
('MUER_ContractYearFinancing_changeCompany_company', 'MUII_ContractYearFinancing_company', 'MUE_ContractYearFinancing_changeCompany'),
('MUER_ContractYearFinancing_changeDetailProject_project', 'MUII_ContractYearFinancing_line_project', 'MUE_ConYeaFin_changeDetailProject'),
('MUER_ContractYearFinancing_changeProject_project', 'MUII_ContractYearFinancing_project', 'MUE_ContractYearFinancing_changeProject'),
('MUER_MonthBudgetPlanVerify_changeCompany_company', 'MUII_MonthBudgetPlanVerify_company', 'MUE_MonthBudgetPlanVerify_changeCompany'),
('MUER_MonthBudgetPlanVerify_changeProject_project', 'MUII_MonthBudgetPlanVerify_project', 'MUE_MonthBudgetPlanVerify_changeProject');
MERGE INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN, FMUI) KEY (FOID) VALUES
('MAA_A_ContractAlteration_ProductAssign', 30, 0, 1, 3, 'MAC_ProductAssign', 'MUM_A_ContractAlteration', 'MUI_A_ContractAlteration_ProductAssign'),
('MAA_A_ContractAlteration_refreshContactAlterationV', 31, 0, 1, 2, 'MAC_refreshContactAlterationV', 'MUM_A_ContractAlteration', NULL),
('MAA_A_ContractAlteration_viewDetail', 32, 0, 1, 3, 'MAC_viewDetail', 'MUM_A_ContractAlteration', 'MUI_A_ContractAlteration_viewDetail'),
('MAA_A_ContractAlterationEstimate_contractAlterationEstSubjectLine_assign', 30, 0, 1, 3, 'MAC_contractAlterationEstSubjectLine_assign', 'MUM_A_ContractAlterationEstimate', 'MUI_A_ContractAlterationEstimate_contractAlterationEstSubjectLine_assign'),
('MAA_A_ContractAlterationEstimate_refreshContactAlterationEstimate', 31, 0, 1, 2, 'MAC_refreshContactAlterationEstimate', 'MUM_A_ContractAlterationEstimate', NULL),
('MAA_A_ContractAlterationQuery_queryInitial', 30, 0, 1, 1, 'MAC_queryInitial', 'MUM_A_ContractAlterationQuery', 'MUI_A_ContractAlterationQuery_queryInitial'),
('MAA_A_ContractAlterationSettlement_ProductAssign', 30, 0, 1, 3, 'MAC_ProductAssign', 'MUM_A_ContractAlterationSettlement', 'MUI_A_ContractAlterationSettlement_ProductAssign'),
('MAA_A_ContractAlterationSettlement_refreshContactAlterationSettlement', 31, 0, 1, 2, 'MAC_refreshContactAlterationSettlement', 'MUM_A_ContractAlterationSettlement', NULL),
('MAA_A_ContractFinalAccounts_saveContractFinalProductLines', 30, 0, 1, 2, 'MAC_saveContractFinalProductLines', 'MUM_A_ContractFinalAccounts', 'MUI_A_ContractFinalAccounts_saveContractFinalProductLines'),
('MAA_A_ContractPayment_selectModel', 30, 0, 1, 1, 'MAC_selectModel', 'MUM_A_ContractPayment', NULL),
('MAA_A_ContractPaymentPlan_changeContractPaymentItem', 30, 0, 1, 2, 'MAC_changeContractPaymentItem', 'MUM_A_ContractPaymentPlan', 'MUI_A_ContractPaymentPlan_changeContractPaymentItem'),
('MAA_A_ContractPaymentPlan_changeNull', 31, 0, 1, 2, 'MAC_changeNull', 'MUM_A_ContractPaymentPlan', NULL),
('MAA_A_ContractPaymentPlan_changeProgressSettlement', 32, 0, 1, 2, 'MAC_changeProgressSettlement', 'MUM_A_ContractPaymentPlan', 'MUI_A_ContractPaymentPlan_changeProgressSettlement'),
('MAA_A_ContractPaymentPlan_showUnVerificationList', 33, 0, 1, 2, 'MAC_showUnVerificationList', 'MUM_A_ContractPaymentPlan', NULL),
('MAA_A_ContractPaymentPlan_viewDetail', 34, 0, 1, 3, 'MAC_viewDetail', 'MUM_A_ContractPaymentPlan', 'MUI_A_ContractPaymentPlan_viewDetail'),
('MAA_A_ContractPaymentPlanSuper_ProductAssign', 30, 0, 1, 3, 'MAC_ProductAssign', 'MUM_A_ContractPaymentPlanSuper', 'MUI_A_ContractPaymentPlanSuper_ProductAssign'),
('MAA_A_ContractPaymentPlanSuper_refreshContractPaymentPlanV', 31, 0, 1, 2, 'MAC_refreshContractPaymentPlanV', 'MUM_A_ContractPaymentPlanSuper', NULL),
('MAA_A_ContractProgressSettlement_ProductAssign', 30, 0, 1, 3, 'MAC_ProductAssign', 'MUM_A_ContractProgressSettlement', 'MUI_A_ContractProgressSettlement_ProductAssign'),
('MAA_A_ContractProgressSettlement_refreshContractProgressSettlement', 31, 0, 1, 2, 'MAC_refreshContractProgressSettlement', 'MUM_A_ContractProgressSettlement', NULL),
('MAA_A_ContractProgressSettlement_saveContractAlterAtion', 32, 0, 1, 2, 'MAC_saveContractAlterAtion', 'MUM_A_ContractProgressSettlement', 'MUI_A_ContractProgressSettlement_saveContractAlterAtion'),
('MAA_A_ContractQuery_queryInitial', 30, 0, 1, 1, 'MAC_queryInitial', 'MUM_A_ContractQuery', 'MUI_A_ContractQuery_queryInitial'),
('MAA_A_ContractRegister_ProductAssign', 30, 0, 1, 3, 'MAC_ProductAssign', 'MUM_A_ContractRegister', 'MUI_A_ContractRegister_ProductAssign'),
('MAA_A_ContractRegister_PromptpickerDecideMarkedListPage', 31, 0, 1, 2, 'MAC_PromptpickerDecideMarkedListPage', 'MUM_A_ContractRegister', NULL),
('MAA_A_ContractRegister_refreshContact', 32, 0, 1, 2, 'MAC_refreshContact', 'MUM_A_ContractRegister', NULL),
('MAA_A_ContractRegister_saveContractProductLines', 33, 0, 1, 2, 'MAC_saveContractProductLines', 'MUM_A_ContractRegister', 'MUI_A_ContractRegister_saveContractProductLines'),
('MAA_A_ContractRegister_saveDecideMarkedList', 34, 0, 1, 2, 'MAC_saveDecideMarkedList', 'MUM_A_ContractRegister', 'MUI_A_ContractRegister_saveDecideMarkedList'),
('MAA_A_ContractRegister_showPrint', 35, 0, 1, 1, 'MAC_showPrint', 'MUM_A_ContractRegister', NULL),
('MAA_A_ContractRegister_viewDetail', 36, 0, 1, 3, 'MAC_viewDetail', 'MUM_A_ContractRegister', 'MUI_A_ContractRegister_viewDetail'),
('MAA_A_ContractScheduleSettlement_productAssign', 30, 0, 1, 3, 'MAC_lc_productAssign', 'MUM_A_ContractScheduleSettlement', 'MUI_A_ContractScheduleSettlement_productAssign'),
('MAA_A_ContractUnProgressSettlement_ProductAssign', 30, 0, 1, 3, 'MAC_ProductAssign', 'MUM_A_ContractUnProgressSettlement', 'MUI_A_ContractUnProgressSettlement_ProductAssign'),
('MAA_A_ContractUnProgressSettlement_refreshcontractUnProgressSettlement', 31, 0, 1, 2, 'MAC_refreshcontractUnProgressSettlement', 'MUM_A_ContractUnProgressSettlement', NULL),
('MAA_A_NonContractRegister_queryInitial', 30, 0, 1, 1, 'MAC_queryInitial', 'MUM_A_NonContractRegister', 'MUI_A_NonContractRegister_queryInitial'),
('MAA_A_NonContractRegister_viewDetail', 31, 0, 1, 1, 'MAC_viewDetail', 'MUM_A_NonContractRegister', NULL),
('MAA_BudgetPlanMC_changeDetailProject', 30, 0, 1, 3, 'MAC_changeDetailProject', 'MUM_BudgetPlanMC', 'MUI_BudgetPlanMC_changeDetailProject'),
('MAA_BudgetPlanMC_viewDetail', 31, 0, 1, 3, 'MAC_viewDetail', 'MUM_BudgetPlanMC', 'MUI_BudgetPlanMC_viewDetail'),
('MAA_BudgetPlanMD_viewDetail', 30, 0, 1, 3, 'MAC_viewDetail', 'MUM_BudgetPlanMD', 'MUI_BudgetPlanMD_viewDetail'),
('MAA_ContractYearFinancing_refreshDetail', 30, 0, 1, 2, 'MAC_refreshDetail', 'MUM_ContractYearFinancing', NULL),
('MAA_MonthBudgetPlanVerify_viewDetail', 30, 0, 1, 3, 'MAC_viewDetail', 'MUM_MonthBudgetPlanVerify', 'MUI_MonthBudgetPlanVerify_viewDetail');

-- operation parameters that take oids get the generic picker of the class the code looks them up in (one row, or several
-- comma-joined; a default query scheme for three line classes); saveContractAlterAtion's line property is fixed (contractAlterAtion)
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_ContractProductLine', 'ContractProductLine_default', 'ContractProductLine默认方案', 1, 1, 1, 'MC_ContractProductLine'),
('MQS_TenderDepartmentList', 'TenderDepartmentList_default', 'TenderDepartmentList默认方案', 1, 1, 1, 'MC_TenderDepartmentList'),
('MQS_DecideMarkedContractPlanLine', 'DecideMarkedContractPlanLine_default', 'DecideMarkedContractPlanLine默认方案', 1, 1, 1, 'MC_DecideMarkedContractPlanLine');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_ContractProductLine_parent', 'MQS_ContractProductLine', 'MPR_ContractProductLine_parent', 'parent', 'parent', 1, 120, 1),
('MQR_ContractProductLine_product', 'MQS_ContractProductLine', 'MPR_ContractProductLine_product', 'product', 'product', 1, 120, 2),
('MQR_ContractProductLine_specification', 'MQS_ContractProductLine', 'MPR_ContractProductLine_specification', 'specification', 'specification', 1, 120, 3),
('MQR_ContractProductLine_count', 'MQS_ContractProductLine', 'MPR_ContractProductLine_count', 'count', 'count', 1, 120, 4),
('MQR_ContractProductLine_unitPrice', 'MQS_ContractProductLine', 'MPR_ContractProductLine_unitPrice', 'unitPrice', 'unitPrice', 1, 120, 5),
('MQR_ContractProductLine_totalPrice', 'MQS_ContractProductLine', 'MPR_ContractProductLine_totalPrice', 'totalPrice', 'totalPrice', 1, 120, 6),
('MQR_ContractProductLine_status', 'MQS_ContractProductLine', 'MPR_ContractProductLine_status', 'status', 'status', 1, 120, 7),
('MQR_TenderDepartmentList_parent', 'MQS_TenderDepartmentList', 'MPR_TenderDepartmentList_parent', 'parent', 'parent', 1, 120, 1),
('MQR_TenderDepartmentList_tenderProvider', 'MQS_TenderDepartmentList', 'MPR_TenderDepartmentList_tenderProvider', 'tenderProvider', 'tenderProvider', 1, 120, 2),
('MQR_TenderDepartmentList_ifMarked', 'MQS_TenderDepartmentList', 'MPR_TenderDepartmentList_ifMarked', 'ifMarked', 'ifMarked', 1, 120, 3),
('MQR_TenderDepartmentList_finalQuotation', 'MQS_TenderDepartmentList', 'MPR_TenderDepartmentList_finalQuotation', 'finalQuotation', 'finalQuotation', 1, 120, 4),
('MQR_TenderDepartmentList_status', 'MQS_TenderDepartmentList', 'MPR_TenderDepartmentList_status', 'status', 'status', 1, 120, 5),
('MQR_DecideMarkedContractPlanLine_parent', 'MQS_DecideMarkedContractPlanLine', 'MPR_DecideMarkedContractPlanLine_parent', 'parent', 'parent', 1, 120, 1),
('MQR_DecideMarkedContractPlanLine_project', 'MQS_DecideMarkedContractPlanLine', 'MPR_DecideMarkedContractPlanLine_project', 'project', 'project', 1, 120, 2),
('MQR_DecideMarkedContractPlanLine_contractPlan', 'MQS_DecideMarkedContractPlanLine', 'MPR_DecideMarkedContractPlanLine_contractPlan', 'contractPlan', 'contractPlan', 1, 120, 3),
('MQR_DecideMarkedContractPlanLine_amount', 'MQS_DecideMarkedContractPlanLine', 'MPR_DecideMarkedContractPlanLine_amount', 'amount', 'amount', 1, 120, 4),
('MQR_DecideMarkedContractPlanLine_status', 'MQS_DecideMarkedContractPlanLine', 'MPR_DecideMarkedContractPlanLine_status', 'status', 'status', 1, 120, 5);
UPDATE TMUIITEM SET FLABLE = '合同', FMUICOMPONENTTYPECON = 14, FMQUERYSCHEME = 'MQS_Contract' WHERE FOID = 'MUII_A_ContractQuery_queryInitial_costsubjectid';
UPDATE TMUIITEM SET FLABLE = '变更单', FMUICOMPONENTTYPECON = 14, FMQUERYSCHEME = 'MQS_ContractAlterationV' WHERE FOID IN ('MUII_A_ContractAlterationQuery_queryInitial_costsubjectid', 'MUII_A_ContractProgressSettlement_saveContractAlterAtion_oids');
UPDATE TMUIITEM SET FLABLE = '费用', FMUICOMPONENTTYPECON = 14, FMQUERYSCHEME = 'MQS_NonContractCost' WHERE FOID = 'MUII_A_NonContractRegister_queryInitial_costsubjectid';
UPDATE TMUIITEM SET FLABLE = '物资', FMUICOMPONENTTYPECON = 14, FMQUERYSCHEME = 'MQS_Supply' WHERE FOID = 'MUII_A_ContractRegister_saveContractProductLines_oids';
UPDATE TMUIITEM SET FLABLE = '合同物资明细', FMUICOMPONENTTYPECON = 14, FMQUERYSCHEME = 'MQS_ContractProductLine' WHERE FOID = 'MUII_A_ContractFinalAccounts_saveContractFinalProductLines_oids';
UPDATE TMUIITEM SET FLABLE = '付款项', FMUICOMPONENTTYPECON = 1, FMQUERYSCHEME = '640804032329748901' WHERE FOID = 'MUII_A_ContractPaymentPlan_changeContractPaymentItem_PayMentoid';
UPDATE TMUIITEM SET FLABLE = '进度款结算单', FMUICOMPONENTTYPECON = 1, FMQUERYSCHEME = 'MQS_ContractProgressSettlement' WHERE FOID = 'MUII_A_ContractPaymentPlan_changeProgressSettlement_oid';
UPDATE TMUIITEM SET FLABLE = '定标', FMUICOMPONENTTYPECON = 1, FMQUERYSCHEME = 'MQS_DecideMarked' WHERE FOID = 'MUII_A_ContractRegister_saveDecideMarkedList_selectdecideMarked';
UPDATE TMUIITEM SET FLABLE = '投标单位', FMUICOMPONENTTYPECON = 1, FMQUERYSCHEME = 'MQS_TenderDepartmentList' WHERE FOID = 'MUII_A_ContractRegister_saveDecideMarkedList_tenderDepartmentListOid';
UPDATE TMUIITEM SET FLABLE = '定标合约规划行', FMUICOMPONENTTYPECON = 14, FMQUERYSCHEME = 'MQS_DecideMarkedContractPlanLine' WHERE FOID = 'MUII_A_ContractRegister_saveDecideMarkedList_decideMarkedContractPlanLineOid';
MERGE INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FMUICOMPONENTTYPECON, FMQUERYSCHEME, FMPROPERTY, FREADONLY, FDISABLED, FMUI) KEY (FOID) VALUES
('MUII_A_ContractProgressSettlement_saveContractAlterAtion_property', 'property', 1, '明细', 'property', 7, NULL, 'MPR_ContractProgressSettlement_contractAlterAtion', 1, 0, 'MUI_A_ContractProgressSettlement_saveContractAlterAtion');
