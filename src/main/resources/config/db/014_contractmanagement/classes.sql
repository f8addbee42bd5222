-- Class metadata of 014_contractmanagement (run once on first start after config/db/data.sql): TMProject/TMPackage of
-- its modules, one TMClass per mapped value object (FCODE = VO name without VO, FPACKAGENAME = VO package
-- without .vo, FTABLENAME its table), a TMProperty row for each mapped property (MPR_<Code>_<property>)
-- and a TMRelation for each reference (kind 1) and detail or attachment set (kind 2) (MR_<Code>_<property>).

INSERT INTO TMPROJECT (FOID, FCODE, FNAME, FSIMPLENAME, FGENERAL) VALUES ('MP_contractmanagement', 'contractmanagement', 'contractmanagement', 'contractmanagement', 0);
INSERT INTO TMPACKAGE (FOID, FCODE, FNAME, FSTRUTID, FMPROJECT, FLEAF, FROOT, FVISIBLE, FORDER, FMMODELTYPECON) VALUES ('MK_org_evlaren_contractmanagement', 'org.evlaren.contractmanagement', 'contractmanagement', '1007', 'MP_contractmanagement', 0, 1, 1, 1, 1);
INSERT INTO TMPACKAGE (FOID, FCODE, FNAME, FSTRUTID, FMPROJECT, FLEAF, FROOT, FVISIBLE, FORDER, FMMODELTYPECON) VALUES ('MK_org_evlaren_contractmanagement_basedata', 'org.evlaren.contractmanagement.basedata', 'basedata', '10070001', 'MP_contractmanagement', 1, 0, 1, 1, 1);
INSERT INTO TMPACKAGE (FOID, FCODE, FNAME, FSTRUTID, FMPROJECT, FLEAF, FROOT, FVISIBLE, FORDER, FMMODELTYPECON) VALUES ('MK_org_evlaren_contractmanagement_contractalteration', 'org.evlaren.contractmanagement.contractalteration', 'contractalteration', '10070002', 'MP_contractmanagement', 1, 0, 1, 1, 1);
INSERT INTO TMPACKAGE (FOID, FCODE, FNAME, FSTRUTID, FMPROJECT, FLEAF, FROOT, FVISIBLE, FORDER, FMMODELTYPECON) VALUES ('MK_org_evlaren_contractmanagement_contractcharge', 'org.evlaren.contractmanagement.contractcharge', 'contractcharge', '10070003', 'MP_contractmanagement', 1, 0, 1, 1, 1);
INSERT INTO TMPACKAGE (FOID, FCODE, FNAME, FSTRUTID, FMPROJECT, FLEAF, FROOT, FVISIBLE, FORDER, FMMODELTYPECON) VALUES ('MK_org_evlaren_contractmanagement_contractpayment', 'org.evlaren.contractmanagement.contractpayment', 'contractpayment', '10070004', 'MP_contractmanagement', 1, 0, 1, 1, 1);
INSERT INTO TMPACKAGE (FOID, FCODE, FNAME, FSTRUTID, FMPROJECT, FLEAF, FROOT, FVISIBLE, FORDER, FMMODELTYPECON) VALUES ('MK_org_evlaren_contractmanagement_contractprocess', 'org.evlaren.contractmanagement.contractprocess', 'contractprocess', '10070005', 'MP_contractmanagement', 1, 0, 1, 1, 1);
INSERT INTO TMPACKAGE (FOID, FCODE, FNAME, FSTRUTID, FMPROJECT, FLEAF, FROOT, FVISIBLE, FORDER, FMMODELTYPECON) VALUES ('MK_org_evlaren_contractmanagement_contractregister', 'org.evlaren.contractmanagement.contractregister', 'contractregister', '10070006', 'MP_contractmanagement', 1, 0, 1, 1, 1);
INSERT INTO TMPACKAGE (FOID, FCODE, FNAME, FSTRUTID, FMPROJECT, FLEAF, FROOT, FVISIBLE, FORDER, FMMODELTYPECON) VALUES ('MK_org_evlaren_contractmanagement_contractsettlement', 'org.evlaren.contractmanagement.contractsettlement', 'contractsettlement', '10070007', 'MP_contractmanagement', 1, 0, 1, 1, 1);
INSERT INTO TMPACKAGE (FOID, FCODE, FNAME, FSTRUTID, FMPROJECT, FLEAF, FROOT, FVISIBLE, FORDER, FMMODELTYPECON) VALUES ('MK_org_evlaren_contractmanagement_contractstop', 'org.evlaren.contractmanagement.contractstop', 'contractstop', '10070008', 'MP_contractmanagement', 1, 0, 1, 1, 1);
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_Brand', 'Brand', 'Brand', 'org.evlaren.contractmanagement.basedata', 'TBRAND', 'MK_org_evlaren_contractmanagement_basedata', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_Brand_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_Brand'),
('MPR_Brand_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_Brand'),
('MPR_Brand_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_Brand'),
('MPR_Brand_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_Brand'),
('MPR_Brand_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_Brand'),
('MPR_Brand_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_Brand'),
('MPR_Brand_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_Brand'),
('MPR_Brand_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_Brand'),
('MPR_Brand_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_Brand_creator', 'MC_Brand'),
('MPR_Brand_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_Brand_company', 'MC_Brand');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ContractSettings', 'ContractSettings', 'ContractSettings', 'org.evlaren.contractmanagement.basedata', 'TCONTRACTSETTINGS', 'MK_org_evlaren_contractmanagement_basedata', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ContractSettings_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ContractSettings'),
('MPR_ContractSettings_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ContractSettings'),
('MPR_ContractSettings_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ContractSettings'),
('MPR_ContractSettings_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ContractSettings'),
('MPR_ContractSettings_allowExceed', 'allowExceed', 'allowExceed', 1, 0, 1, 0, 1, 'FALLOWEXCEED', 0, 0, NULL, 'MC_ContractSettings'),
('MPR_ContractSettings_alterEnableSubject', 'alterEnableSubject', 'alterEnableSubject', 1, 0, 1, 0, 1, 'FALTERENABLESUBJECT', 0, 0, NULL, 'MC_ContractSettings'),
('MPR_ContractSettings_amountNotEdit', 'amountNotEdit', 'amountNotEdit', 1, 0, 1, 0, 1, 'FAMOUNTNOTEDIT', 0, 0, NULL, 'MC_ContractSettings'),
('MPR_ContractSettings_borrowManualConfirm', 'borrowManualConfirm', 'borrowManualConfirm', 1, 0, 1, 0, 1, 'FBORROWMANUALCONFIRM', 0, 0, NULL, 'MC_ContractSettings'),
('MPR_ContractSettings_budgetPrecision', 'budgetPrecision', 'budgetPrecision', 1, 0, 1, 0, 1, 'FBUDGETPRECISION', 0, 0, NULL, 'MC_ContractSettings'),
('MPR_ContractSettings_capitalPlanModelDepart', 'capitalPlanModelDepart', 'capitalPlanModelDepart', 1, 0, 1, 0, 1, 'FCAPITALPLANMODELDEPART', 0, 0, NULL, 'MC_ContractSettings'),
('MPR_ContractSettings_capitalPlanModelProject', 'capitalPlanModelProject', 'capitalPlanModelProject', 1, 0, 1, 0, 1, 'FCAPITALPLANMODELPROJECT', 0, 0, NULL, 'MC_ContractSettings'),
('MPR_ContractSettings_constraintBeginMonth', 'constraintBeginMonth', 'constraintBeginMonth', 1, 0, 1, 0, 1, 'FCONSTRAINTBEGINMONTH', 0, 0, NULL, 'MC_ContractSettings'),
('MPR_ContractSettings_contractAlterEditable', 'contractAlterEditable', 'contractAlterEditable', 1, 0, 1, 0, 1, 'FCONTRACTALTEREDITABLE', 0, 0, NULL, 'MC_ContractSettings'),
('MPR_ContractSettings_contractAlterEnabled', 'contractAlterEnabled', 'contractAlterEnabled', 1, 0, 1, 0, 1, 'FCONTRACTALTERENABLED', 0, 0, NULL, 'MC_ContractSettings'),
('MPR_ContractSettings_contractPayBill', 'contractPayBill', 'contractPayBill', 1, 0, 1, 0, 1, 'FCONTRACTPAYBILL', 0, 0, NULL, 'MC_ContractSettings'),
('MPR_ContractSettings_contractPayPlanBill', 'contractPayPlanBill', 'contractPayPlanBill', 1, 0, 1, 0, 1, 'FCONTRACTPAYPLANBILL', 0, 0, NULL, 'MC_ContractSettings'),
('MPR_ContractSettings_contractPaymentAllows', 'contractPaymentAllows', 'contractPaymentAllows', 1, 0, 1, 0, 1, 'FCONTRACTPAYMENTALLOWS', 0, 0, NULL, 'MC_ContractSettings'),
('MPR_ContractSettings_contractPaymentControl', 'contractPaymentControl', 'contractPaymentControl', 1, 0, 1, 0, 1, 'FCONTRACTPAYMENTCONTROL', 0, 0, NULL, 'MC_ContractSettings'),
('MPR_ContractSettings_contractPlanCheckLevel', 'contractPlanCheckLevel', 'contractPlanCheckLevel', 1, 0, 1, 0, 1, 'FCONTRACTPLANCHECKLEVEL', 0, 0, NULL, 'MC_ContractSettings'),
('MPR_ContractSettings_contractSettlementVreexamineAmount', 'contractSettlementVreexamineAmount', 'contractSettlementVreexamineAmount', 1, 0, 1, 0, 1, 'FCONTRACTSETTLEMENTVREEXAMINEAMOUNT', 0, 0, NULL, 'MC_ContractSettings'),
('MPR_ContractSettings_contractValidateNotNull', 'contractValidateNotNull', 'contractValidateNotNull', 1, 0, 1, 0, 1, 'FCONTRACTVALIDATENOTNULL', 0, 0, NULL, 'MC_ContractSettings'),
('MPR_ContractSettings_costApplyEnableFinancing', 'costApplyEnableFinancing', 'costApplyEnableFinancing', 1, 0, 1, 0, 1, 'FCOSTAPPLYENABLEFINANCING', 0, 0, NULL, 'MC_ContractSettings'),
('MPR_ContractSettings_costApplyEnableFinancingCheckLevel', 'costApplyEnableFinancingCheckLevel', 'costApplyEnableFinancingCheckLevel', 1, 0, 1, 0, 1, 'FCOSTAPPLYENABLEFINANCINGCHECKLEVEL', 0, 0, NULL, 'MC_ContractSettings'),
('MPR_ContractSettings_defaultIncomeTaxRate', 'defaultIncomeTaxRate', 'defaultIncomeTaxRate', 1, 0, 1, 0, 1, 'FDEFAULTINCOMETAXRATE', 0, 0, NULL, 'MC_ContractSettings'),
('MPR_ContractSettings_defaultSupplier', 'defaultSupplier', 'defaultSupplier', 1, 0, 1, 0, 1, 'FDEFAULTSUPPLIER', 0, 0, 'MR_ContractSettings_defaultSupplier', 'MC_ContractSettings'),
('MPR_ContractSettings_enableBill', 'enableBill', 'enableBill', 1, 0, 1, 0, 1, 'FENABLEBILL', 0, 0, NULL, 'MC_ContractSettings'),
('MPR_ContractSettings_enableBorrowDef', 'enableBorrowDef', 'enableBorrowDef', 1, 0, 1, 0, 1, 'FENABLEBORROWDEF', 0, 0, NULL, 'MC_ContractSettings'),
('MPR_ContractSettings_enableConPayTerms', 'enableConPayTerms', 'enableConPayTerms', 1, 0, 1, 0, 1, 'FENABLECONPAYTERMS', 0, 0, NULL, 'MC_ContractSettings'),
('MPR_ContractSettings_enableFinancialInterface', 'enableFinancialInterface', 'enableFinancialInterface', 1, 0, 1, 0, 1, 'FENABLEFINANCIALINTERFACE', 0, 0, NULL, 'MC_ContractSettings'),
('MPR_ContractSettings_enableMaterOrder', 'enableMaterOrder', 'enableMaterOrder', 1, 0, 1, 0, 1, 'FENABLEMATERORDER', 0, 0, NULL, 'MC_ContractSettings'),
('MPR_ContractSettings_enableOffsetPay', 'enableOffsetPay', 'enableOffsetPay', 1, 0, 1, 0, 1, 'FENABLEOFFSETPAY', 0, 0, NULL, 'MC_ContractSettings'),
('MPR_ContractSettings_enableProvConAlert', 'enableProvConAlert', 'enableProvConAlert', 1, 0, 1, 0, 1, 'FENABLEPROVCONALERT', 0, 0, NULL, 'MC_ContractSettings'),
('MPR_ContractSettings_enableProvideConPay', 'enableProvideConPay', 'enableProvideConPay', 1, 0, 1, 0, 1, 'FENABLEPROVIDECONPAY', 0, 0, NULL, 'MC_ContractSettings'),
('MPR_ContractSettings_enableProvideConSet', 'enableProvideConSet', 'enableProvideConSet', 1, 0, 1, 0, 1, 'FENABLEPROVIDECONSET', 0, 0, NULL, 'MC_ContractSettings'),
('MPR_ContractSettings_enableUnitpriceContract', 'enableUnitpriceContract', 'enableUnitpriceContract', 1, 0, 1, 0, 1, 'FENABLEUNITPRICECONTRACT', 0, 0, NULL, 'MC_ContractSettings'),
('MPR_ContractSettings_enbleSupplierEvaluate', 'enbleSupplierEvaluate', 'enbleSupplierEvaluate', 1, 0, 1, 0, 1, 'FENBLESUPPLIEREVALUATE', 0, 0, NULL, 'MC_ContractSettings'),
('MPR_ContractSettings_enditIncomeTax', 'enditIncomeTax', 'enditIncomeTax', 1, 0, 1, 0, 1, 'FENDITINCOMETAX', 0, 0, NULL, 'MC_ContractSettings'),
('MPR_ContractSettings_fillCycleEnd', 'fillCycleEnd', 'fillCycleEnd', 1, 0, 1, 0, 1, 'FFILLCYCLEEND', 0, 0, NULL, 'MC_ContractSettings'),
('MPR_ContractSettings_fillCycleStart', 'fillCycleStart', 'fillCycleStart', 1, 0, 1, 0, 1, 'FFILLCYCLESTART', 0, 0, NULL, 'MC_ContractSettings'),
('MPR_ContractSettings_financePayBill', 'financePayBill', 'financePayBill', 1, 0, 1, 0, 1, 'FFINANCEPAYBILL', 0, 0, NULL, 'MC_ContractSettings'),
('MPR_ContractSettings_havePlanMoneyNoModifySubject', 'havePlanMoneyNoModifySubject', 'havePlanMoneyNoModifySubject', 1, 0, 1, 0, 1, 'FHAVEPLANMONEYNOMODIFYSUBJECT', 0, 0, NULL, 'MC_ContractSettings'),
('MPR_ContractSettings_inquiryPricePurchasing', 'inquiryPricePurchasing', 'inquiryPricePurchasing', 1, 0, 1, 0, 1, 'FINQUIRYPRICEPURCHASING', 0, 0, NULL, 'MC_ContractSettings'),
('MPR_ContractSettings_monthFinancingDepartment', 'monthFinancingDepartment', 'monthFinancingDepartment', 1, 0, 1, 0, 1, 'FMONTHFINANCINGDEPARTMENT', 0, 0, NULL, 'MC_ContractSettings'),
('MPR_ContractSettings_monthFinancingProject', 'monthFinancingProject', 'monthFinancingProject', 1, 0, 1, 0, 1, 'FMONTHFINANCINGPROJECT', 0, 0, NULL, 'MC_ContractSettings'),
('MPR_ContractSettings_monthFinancingRequiredSubject', 'monthFinancingRequiredSubject', 'monthFinancingRequiredSubject', 1, 0, 1, 0, 1, 'FMONTHFINANCINGREQUIREDSUBJECT', 0, 0, NULL, 'MC_ContractSettings'),
('MPR_ContractSettings_monthFinancingTerm', 'monthFinancingTerm', 'monthFinancingTerm', 1, 0, 1, 0, 1, 'FMONTHFINANCINGTERM', 0, 0, NULL, 'MC_ContractSettings'),
('MPR_ContractSettings_noContractBill', 'noContractBill', 'noContractBill', 1, 0, 1, 0, 1, 'FNOCONTRACTBILL', 0, 0, NULL, 'MC_ContractSettings'),
('MPR_ContractSettings_noContractPayPlanBill', 'noContractPayPlanBill', 'noContractPayPlanBill', 1, 0, 1, 0, 1, 'FNOCONTRACTPAYPLANBILL', 0, 0, NULL, 'MC_ContractSettings'),
('MPR_ContractSettings_planSurplusType', 'planSurplusType', 'planSurplusType', 1, 0, 1, 0, 1, 'FPLANSURPLUSTYPE', 0, 0, NULL, 'MC_ContractSettings'),
('MPR_ContractSettings_progressSettlementPaymentItems', 'progressSettlementPaymentItems', 'progressSettlementPaymentItems', 1, 0, 1, 0, 1, 'FPROGRESSSETTLEMENTPAYMENTITEMS', 0, 0, NULL, 'MC_ContractSettings');
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ContractSettings_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_ContractSettings_project', 'MC_ContractSettings'),
('MPR_ContractSettings_staffApplyNoAllows', 'staffApplyNoAllows', 'staffApplyNoAllows', 1, 0, 1, 0, 1, 'FSTAFFAPPLYNOALLOWS', 0, 0, NULL, 'MC_ContractSettings'),
('MPR_ContractSettings_whetherCheckFinancingCheckLevel', 'whetherCheckFinancingCheckLevel', 'whetherCheckFinancingCheckLevel', 1, 0, 1, 0, 1, 'FWHETHERCHECKFINANCINGCHECKLEVEL', 0, 0, NULL, 'MC_ContractSettings'),
('MPR_ContractSettings_whetherCheckFinancingV', 'whetherCheckFinancingV', 'whetherCheckFinancingV', 1, 0, 1, 0, 1, 'FWHETHERCHECKFINANCINGV', 0, 0, NULL, 'MC_ContractSettings'),
('MPR_ContractSettings_yearConstraintMonthFinancing', 'yearConstraintMonthFinancing', 'yearConstraintMonthFinancing', 1, 0, 1, 0, 1, 'FYEARCONSTRAINTMONTHFINANCING', 0, 0, NULL, 'MC_ContractSettings'),
('MPR_ContractSettings_yearConstraintMonthFinancingCheckLevel', 'yearConstraintMonthFinancingCheckLevel', 'yearConstraintMonthFinancingCheckLevel', 1, 0, 1, 0, 1, 'FYEARCONSTRAINTMONTHFINANCINGCHECKLEVEL', 0, 0, NULL, 'MC_ContractSettings'),
('MPR_ContractSettings_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ContractSettings_creator', 'MC_ContractSettings'),
('MPR_ContractSettings_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ContractSettings_company', 'MC_ContractSettings');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_DeductType', 'DeductType', 'DeductType', 'org.evlaren.contractmanagement.basedata', 'TDEDUCTTYPE', 'MK_org_evlaren_contractmanagement_basedata', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_DeductType_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_DeductType'),
('MPR_DeductType_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_DeductType'),
('MPR_DeductType_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_DeductType'),
('MPR_DeductType_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_DeductType'),
('MPR_DeductType_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_DeductType'),
('MPR_DeductType_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_DeductType'),
('MPR_DeductType_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_DeductType'),
('MPR_DeductType_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_DeductType'),
('MPR_DeductType_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_DeductType_creator', 'MC_DeductType'),
('MPR_DeductType_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_DeductType_company', 'MC_DeductType');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_FinancingPlanType', 'FinancingPlanType', 'FinancingPlanType', 'org.evlaren.contractmanagement.basedata', 'TFINANCINGPLANTYPE', 'MK_org_evlaren_contractmanagement_basedata', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_FinancingPlanType_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_FinancingPlanType'),
('MPR_FinancingPlanType_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_FinancingPlanType'),
('MPR_FinancingPlanType_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_FinancingPlanType'),
('MPR_FinancingPlanType_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_FinancingPlanType'),
('MPR_FinancingPlanType_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_FinancingPlanType'),
('MPR_FinancingPlanType_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_FinancingPlanType'),
('MPR_FinancingPlanType_largeClass', 'largeClass', 'largeClass', 1, 0, 1, 0, 1, 'FLARGECLASS', 0, 0, NULL, 'MC_FinancingPlanType'),
('MPR_FinancingPlanType_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_FinancingPlanType'),
('MPR_FinancingPlanType_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_FinancingPlanType'),
('MPR_FinancingPlanType_whetherContract', 'whetherContract', 'whetherContract', 1, 0, 1, 0, 1, 'FWHETHERCONTRACT', 0, 0, NULL, 'MC_FinancingPlanType'),
('MPR_FinancingPlanType_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_FinancingPlanType_creator', 'MC_FinancingPlanType'),
('MPR_FinancingPlanType_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_FinancingPlanType_company', 'MC_FinancingPlanType');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_Professional', 'Professional', 'Professional', 'org.evlaren.contractmanagement.basedata', 'TPROFESSIONAL', 'MK_org_evlaren_contractmanagement_basedata', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_Professional_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_Professional'),
('MPR_Professional_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_Professional'),
('MPR_Professional_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_Professional'),
('MPR_Professional_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_Professional'),
('MPR_Professional_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_Professional'),
('MPR_Professional_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_Professional'),
('MPR_Professional_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_Professional'),
('MPR_Professional_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_Professional'),
('MPR_Professional_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_Professional_creator', 'MC_Professional'),
('MPR_Professional_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_Professional_company', 'MC_Professional');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_RepotType', 'RepotType', 'RepotType', 'org.evlaren.contractmanagement.basedata', 'TREPOTTYPE', 'MK_org_evlaren_contractmanagement_basedata', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_RepotType_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_RepotType'),
('MPR_RepotType_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_RepotType'),
('MPR_RepotType_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_RepotType'),
('MPR_RepotType_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_RepotType'),
('MPR_RepotType_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_RepotType'),
('MPR_RepotType_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_RepotType'),
('MPR_RepotType_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_RepotType'),
('MPR_RepotType_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_RepotType'),
('MPR_RepotType_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_RepotType_creator', 'MC_RepotType'),
('MPR_RepotType_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_RepotType_company', 'MC_RepotType');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_StopType', 'StopType', 'StopType', 'org.evlaren.contractmanagement.basedata', 'TSTOPTYPE', 'MK_org_evlaren_contractmanagement_basedata', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_StopType_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_StopType'),
('MPR_StopType_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_StopType'),
('MPR_StopType_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_StopType'),
('MPR_StopType_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_StopType'),
('MPR_StopType_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_StopType'),
('MPR_StopType_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_StopType'),
('MPR_StopType_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_StopType'),
('MPR_StopType_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_StopType'),
('MPR_StopType_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_StopType_creator', 'MC_StopType'),
('MPR_StopType_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_StopType_company', 'MC_StopType');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_SupplyGrade', 'SupplyGrade', 'SupplyGrade', 'org.evlaren.contractmanagement.basedata', 'TSUPPLYGRADE', 'MK_org_evlaren_contractmanagement_basedata', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_SupplyGrade_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_SupplyGrade'),
('MPR_SupplyGrade_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_SupplyGrade'),
('MPR_SupplyGrade_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_SupplyGrade'),
('MPR_SupplyGrade_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_SupplyGrade'),
('MPR_SupplyGrade_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_SupplyGrade'),
('MPR_SupplyGrade_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_SupplyGrade'),
('MPR_SupplyGrade_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_SupplyGrade'),
('MPR_SupplyGrade_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_SupplyGrade'),
('MPR_SupplyGrade_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_SupplyGrade_creator', 'MC_SupplyGrade'),
('MPR_SupplyGrade_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_SupplyGrade_company', 'MC_SupplyGrade');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ContractAlterationEstSubjectLine', 'ContractAlterationEstSubjectLine', 'ContractAlterationEstSubjectLine', 'org.evlaren.contractmanagement.contractalteration', 'TCONTRACTALTERATIONESTSUBJECTLINE', 'MK_org_evlaren_contractmanagement_contractalteration', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ContractAlterationEstSubjectLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ContractAlterationEstSubjectLine'),
('MPR_ContractAlterationEstSubjectLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ContractAlterationEstSubjectLine'),
('MPR_ContractAlterationEstSubjectLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ContractAlterationEstSubjectLine'),
('MPR_ContractAlterationEstSubjectLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ContractAlterationEstSubjectLine'),
('MPR_ContractAlterationEstSubjectLine_amount', 'amount', 'amount', 1, 0, 1, 0, 1, 'FAMOUNT', 0, 0, NULL, 'MC_ContractAlterationEstSubjectLine'),
('MPR_ContractAlterationEstSubjectLine_assignType', 'assignType', 'assignType', 1, 0, 1, 0, 1, 'FASSIGNTYPE', 0, 0, NULL, 'MC_ContractAlterationEstSubjectLine'),
('MPR_ContractAlterationEstSubjectLine_companySubject', 'companySubject', 'companySubject', 1, 0, 1, 0, 1, 'FCOMPANYSUBJECT', 0, 0, 'MR_ContractAlterationEstSubjectLine_companySubject', 'MC_ContractAlterationEstSubjectLine'),
('MPR_ContractAlterationEstSubjectLine_contractAlterationProductAssignLine', 'contractAlterationProductAssignLine', 'contractAlterationProductAssignLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ContractAlterationEstSubjectLine_contractAlterationProductAssignLine', 'MC_ContractAlterationEstSubjectLine'),
('MPR_ContractAlterationEstSubjectLine_costproject', 'costproject', 'costproject', 1, 0, 1, 0, 1, 'FCOSTPROJECT', 0, 0, 'MR_ContractAlterationEstSubjectLine_costproject', 'MC_ContractAlterationEstSubjectLine'),
('MPR_ContractAlterationEstSubjectLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_ContractAlterationEstSubjectLine'),
('MPR_ContractAlterationEstSubjectLine_measureUnit', 'measureUnit', 'measureUnit', 1, 0, 1, 0, 1, 'FMEASUREUNIT', 0, 0, 'MR_ContractAlterationEstSubjectLine_measureUnit', 'MC_ContractAlterationEstSubjectLine'),
('MPR_ContractAlterationEstSubjectLine_money', 'money', 'money', 1, 0, 1, 0, 1, 'FMONEY', 0, 0, NULL, 'MC_ContractAlterationEstSubjectLine'),
('MPR_ContractAlterationEstSubjectLine_noTaxAmount', 'noTaxAmount', 'noTaxAmount', 1, 0, 1, 0, 1, 'FNOTAXAMOUNT', 0, 0, NULL, 'MC_ContractAlterationEstSubjectLine'),
('MPR_ContractAlterationEstSubjectLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_ContractAlterationEstSubjectLine_parent', 'MC_ContractAlterationEstSubjectLine'),
('MPR_ContractAlterationEstSubjectLine_projectSubject', 'projectSubject', 'projectSubject', 1, 0, 1, 0, 1, 'FPROJECTSUBJECT', 0, 0, 'MR_ContractAlterationEstSubjectLine_projectSubject', 'MC_ContractAlterationEstSubjectLine'),
('MPR_ContractAlterationEstSubjectLine_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_ContractAlterationEstSubjectLine'),
('MPR_ContractAlterationEstSubjectLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_ContractAlterationEstSubjectLine'),
('MPR_ContractAlterationEstSubjectLine_sum', 'sum', 'sum', 1, 0, 1, 0, 1, 'FSUM', 0, 0, NULL, 'MC_ContractAlterationEstSubjectLine'),
('MPR_ContractAlterationEstSubjectLine_unAssianMoney', 'unAssianMoney', 'unAssianMoney', 1, 0, 1, 0, 1, 'FUNASSIANMONEY', 0, 0, NULL, 'MC_ContractAlterationEstSubjectLine'),
('MPR_ContractAlterationEstSubjectLine_unit', 'unit', 'unit', 1, 0, 1, 0, 1, 'FUNIT', 0, 0, NULL, 'MC_ContractAlterationEstSubjectLine'),
('MPR_ContractAlterationEstSubjectLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_ContractAlterationEstSubjectLine'),
('MPR_ContractAlterationEstSubjectLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ContractAlterationEstSubjectLine_creator', 'MC_ContractAlterationEstSubjectLine'),
('MPR_ContractAlterationEstSubjectLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ContractAlterationEstSubjectLine_company', 'MC_ContractAlterationEstSubjectLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ContractAlterationEstimateLine', 'ContractAlterationEstimateLine', 'ContractAlterationEstimateLine', 'org.evlaren.contractmanagement.contractalteration', 'TCONTRACTALTERATIONESTIMATELINE', 'MK_org_evlaren_contractmanagement_contractalteration', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ContractAlterationEstimateLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ContractAlterationEstimateLine'),
('MPR_ContractAlterationEstimateLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ContractAlterationEstimateLine'),
('MPR_ContractAlterationEstimateLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ContractAlterationEstimateLine'),
('MPR_ContractAlterationEstimateLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ContractAlterationEstimateLine'),
('MPR_ContractAlterationEstimateLine_activitycode', 'activitycode', 'activitycode', 1, 0, 1, 0, 1, 'FACTIVITYCODE', 0, 0, NULL, 'MC_ContractAlterationEstimateLine'),
('MPR_ContractAlterationEstimateLine_auditMan', 'auditMan', 'auditMan', 1, 0, 1, 0, 1, 'FAUDITMAN', 0, 0, NULL, 'MC_ContractAlterationEstimateLine'),
('MPR_ContractAlterationEstimateLine_auditOrg', 'auditOrg', 'auditOrg', 1, 0, 1, 0, 1, 'FAUDITORG', 0, 0, NULL, 'MC_ContractAlterationEstimateLine'),
('MPR_ContractAlterationEstimateLine_completeTime', 'completeTime', 'completeTime', 1, 0, 1, 0, 1, 'FCOMPLETETIME', 0, 0, NULL, 'MC_ContractAlterationEstimateLine'),
('MPR_ContractAlterationEstimateLine_directory', 'directory', 'directory', 1, 0, 1, 0, 1, 'FDIRECTORY', 0, 0, NULL, 'MC_ContractAlterationEstimateLine'),
('MPR_ContractAlterationEstimateLine_documentCode', 'documentCode', 'documentCode', 1, 0, 1, 0, 1, 'FDOCUMENTCODE', 0, 0, NULL, 'MC_ContractAlterationEstimateLine'),
('MPR_ContractAlterationEstimateLine_documentGrade', 'documentGrade', 'documentGrade', 1, 0, 1, 0, 1, 'FDOCUMENTGRADE', 0, 0, NULL, 'MC_ContractAlterationEstimateLine'),
('MPR_ContractAlterationEstimateLine_documentType', 'documentType', 'documentType', 1, 0, 1, 0, 1, 'FDOCUMENTTYPE', 0, 0, NULL, 'MC_ContractAlterationEstimateLine'),
('MPR_ContractAlterationEstimateLine_editOrg', 'editOrg', 'editOrg', 1, 0, 1, 0, 1, 'FEDITORG', 0, 0, NULL, 'MC_ContractAlterationEstimateLine'),
('MPR_ContractAlterationEstimateLine_fileContent', 'fileContent', 'fileContent', 1, 0, 1, 0, 1, 'FFILECONTENT', 0, 0, NULL, 'MC_ContractAlterationEstimateLine'),
('MPR_ContractAlterationEstimateLine_fileExt', 'fileExt', 'fileExt', 1, 0, 1, 0, 1, 'FFILEEXT', 0, 0, NULL, 'MC_ContractAlterationEstimateLine'),
('MPR_ContractAlterationEstimateLine_fileName', 'fileName', 'fileName', 1, 0, 1, 0, 1, 'FFILENAME', 0, 0, NULL, 'MC_ContractAlterationEstimateLine'),
('MPR_ContractAlterationEstimateLine_fileSize', 'fileSize', 'fileSize', 1, 0, 1, 0, 1, 'FFILESIZE', 0, 0, NULL, 'MC_ContractAlterationEstimateLine'),
('MPR_ContractAlterationEstimateLine_filing', 'filing', 'filing', 1, 0, 1, 0, 1, 'FFILING', 0, 0, NULL, 'MC_ContractAlterationEstimateLine'),
('MPR_ContractAlterationEstimateLine_ftp', 'ftp', 'ftp', 1, 0, 1, 0, 1, 'FFTP', 0, 0, NULL, 'MC_ContractAlterationEstimateLine'),
('MPR_ContractAlterationEstimateLine_gestorName', 'gestorName', 'gestorName', 1, 0, 1, 0, 1, 'FGESTORNAME', 0, 0, NULL, 'MC_ContractAlterationEstimateLine'),
('MPR_ContractAlterationEstimateLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_ContractAlterationEstimateLine'),
('MPR_ContractAlterationEstimateLine_info', 'info', 'info', 1, 0, 1, 0, 1, 'FINFO', 0, 0, NULL, 'MC_ContractAlterationEstimateLine'),
('MPR_ContractAlterationEstimateLine_md5', 'md5', 'md5', 1, 0, 1, 0, 1, 'FMD5', 0, 0, NULL, 'MC_ContractAlterationEstimateLine'),
('MPR_ContractAlterationEstimateLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_ContractAlterationEstimateLine_parent', 'MC_ContractAlterationEstimateLine'),
('MPR_ContractAlterationEstimateLine_path', 'path', 'path', 1, 0, 1, 0, 1, 'FPATH', 0, 0, NULL, 'MC_ContractAlterationEstimateLine'),
('MPR_ContractAlterationEstimateLine_realName', 'realName', 'realName', 1, 0, 1, 0, 1, 'FREALNAME', 0, 0, NULL, 'MC_ContractAlterationEstimateLine'),
('MPR_ContractAlterationEstimateLine_relClassCode', 'relClassCode', 'relClassCode', 1, 0, 1, 0, 1, 'FRELCLASSCODE', 0, 0, NULL, 'MC_ContractAlterationEstimateLine'),
('MPR_ContractAlterationEstimateLine_relOid', 'relOid', 'relOid', 1, 0, 1, 0, 1, 'FRELOID', 0, 0, NULL, 'MC_ContractAlterationEstimateLine'),
('MPR_ContractAlterationEstimateLine_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_ContractAlterationEstimateLine'),
('MPR_ContractAlterationEstimateLine_source', 'source', 'source', 1, 0, 1, 0, 1, 'FSOURCE', 0, 0, NULL, 'MC_ContractAlterationEstimateLine'),
('MPR_ContractAlterationEstimateLine_srcDoc', 'srcDoc', 'srcDoc', 1, 0, 1, 0, 1, 'FSRCDOC', 0, 0, NULL, 'MC_ContractAlterationEstimateLine'),
('MPR_ContractAlterationEstimateLine_srcMClass', 'srcMClass', 'srcMClass', 1, 0, 1, 0, 1, 'FSRCMCLASS', 0, 0, NULL, 'MC_ContractAlterationEstimateLine'),
('MPR_ContractAlterationEstimateLine_stockTime', 'stockTime', 'stockTime', 1, 0, 1, 0, 1, 'FSTOCKTIME', 0, 0, NULL, 'MC_ContractAlterationEstimateLine'),
('MPR_ContractAlterationEstimateLine_tabName', 'tabName', 'tabName', 1, 0, 1, 0, 1, 'FTABNAME', 0, 0, NULL, 'MC_ContractAlterationEstimateLine'),
('MPR_ContractAlterationEstimateLine_upload', 'upload', 'upload', 1, 0, 1, 0, 1, 'FUPLOAD', 0, 0, NULL, 'MC_ContractAlterationEstimateLine'),
('MPR_ContractAlterationEstimateLine_versionDate', 'versionDate', 'versionDate', 1, 0, 1, 0, 1, 'FVERSIONDATE', 0, 0, NULL, 'MC_ContractAlterationEstimateLine'),
('MPR_ContractAlterationEstimateLine_voucher', 'voucher', 'voucher', 1, 0, 1, 0, 1, 'FVOUCHEROID', 0, 0, 'MR_ContractAlterationEstimateLine_voucher', 'MC_ContractAlterationEstimateLine'),
('MPR_ContractAlterationEstimateLine_voucherCode', 'voucherCode', 'voucherCode', 1, 0, 1, 0, 1, 'FVOUCHERCODE', 0, 0, NULL, 'MC_ContractAlterationEstimateLine'),
('MPR_ContractAlterationEstimateLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ContractAlterationEstimateLine_creator', 'MC_ContractAlterationEstimateLine'),
('MPR_ContractAlterationEstimateLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ContractAlterationEstimateLine_company', 'MC_ContractAlterationEstimateLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ContractAlterationEstimate', 'ContractAlterationEstimate', 'ContractAlterationEstimate', 'org.evlaren.contractmanagement.contractalteration', 'TCONTRACTALTERATIONESTIMATE', 'MK_org_evlaren_contractmanagement_contractalteration', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ContractAlterationEstimate_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ContractAlterationEstimate'),
('MPR_ContractAlterationEstimate_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ContractAlterationEstimate'),
('MPR_ContractAlterationEstimate_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ContractAlterationEstimate'),
('MPR_ContractAlterationEstimate_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ContractAlterationEstimate'),
('MPR_ContractAlterationEstimate_alterationAmount', 'alterationAmount', 'alterationAmount', 1, 0, 1, 0, 1, 'FALTERATIONAMOUNT', 0, 0, NULL, 'MC_ContractAlterationEstimate'),
('MPR_ContractAlterationEstimate_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ContractAlterationEstimate_attachments', 'MC_ContractAlterationEstimate'),
('MPR_ContractAlterationEstimate_contract', 'contract', 'contract', 1, 0, 1, 0, 1, 'FCONTRACT', 0, 0, 'MR_ContractAlterationEstimate_contract', 'MC_ContractAlterationEstimate'),
('MPR_ContractAlterationEstimate_contractAlterationEstSubjectLine', 'contractAlterationEstSubjectLine', 'contractAlterationEstSubjectLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ContractAlterationEstimate_contractAlterationEstSubjectLine', 'MC_ContractAlterationEstimate'),
('MPR_ContractAlterationEstimate_contractAlterationEstimateLine', 'contractAlterationEstimateLine', 'contractAlterationEstimateLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ContractAlterationEstimate_contractAlterationEstimateLine', 'MC_ContractAlterationEstimate'),
('MPR_ContractAlterationEstimate_contractAmount', 'contractAmount', 'contractAmount', 1, 0, 1, 0, 1, 'FCONTRACTAMOUNT', 0, 0, NULL, 'MC_ContractAlterationEstimate'),
('MPR_ContractAlterationEstimate_contractAndAlterationSum', 'contractAndAlterationSum', 'contractAndAlterationSum', 1, 0, 1, 0, 1, 'FCONTRACTANDALTERATIONSUM', 0, 0, NULL, 'MC_ContractAlterationEstimate'),
('MPR_ContractAlterationEstimate_contractPlan', 'contractPlan', 'contractPlan', 1, 0, 1, 0, 1, 'FCONTRACTPLAN', 0, 0, 'MR_ContractAlterationEstimate_contractPlan', 'MC_ContractAlterationEstimate'),
('MPR_ContractAlterationEstimate_contractPlanAmount', 'contractPlanAmount', 'contractPlanAmount', 1, 0, 1, 0, 1, 'FCONTRACTPLANAMOUNT', 0, 0, NULL, 'MC_ContractAlterationEstimate'),
('MPR_ContractAlterationEstimate_contractPlanSurplus', 'contractPlanSurplus', 'contractPlanSurplus', 1, 0, 1, 0, 1, 'FCONTRACTPLANSURPLUS', 0, 0, NULL, 'MC_ContractAlterationEstimate'),
('MPR_ContractAlterationEstimate_estimateAmount', 'estimateAmount', 'estimateAmount', 1, 0, 1, 0, 1, 'FESTIMATEAMOUNT', 0, 0, NULL, 'MC_ContractAlterationEstimate'),
('MPR_ContractAlterationEstimate_estimateDate', 'estimateDate', 'estimateDate', 1, 0, 1, 0, 1, 'FESTIMATEDATE', 0, 0, NULL, 'MC_ContractAlterationEstimate'),
('MPR_ContractAlterationEstimate_estimateDepartment', 'estimateDepartment', 'estimateDepartment', 1, 0, 1, 0, 1, 'FESTIMATEDEPARTMENT', 0, 0, 'MR_ContractAlterationEstimate_estimateDepartment', 'MC_ContractAlterationEstimate'),
('MPR_ContractAlterationEstimate_estimateMan', 'estimateMan', 'estimateMan', 1, 0, 1, 0, 1, 'FESTIMATEMAN', 0, 0, 'MR_ContractAlterationEstimate_estimateMan', 'MC_ContractAlterationEstimate'),
('MPR_ContractAlterationEstimate_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_ContractAlterationEstimate_gestor', 'MC_ContractAlterationEstimate'),
('MPR_ContractAlterationEstimate_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_ContractAlterationEstimate'),
('MPR_ContractAlterationEstimate_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_ContractAlterationEstimate_project', 'MC_ContractAlterationEstimate'),
('MPR_ContractAlterationEstimate_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_ContractAlterationEstimate'),
('MPR_ContractAlterationEstimate_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_ContractAlterationEstimate'),
('MPR_ContractAlterationEstimate_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_ContractAlterationEstimate'),
('MPR_ContractAlterationEstimate_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_ContractAlterationEstimate'),
('MPR_ContractAlterationEstimate_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_ContractAlterationEstimate'),
('MPR_ContractAlterationEstimate_supplier', 'supplier', 'supplier', 1, 0, 1, 0, 1, 'FSUPPLIER', 0, 0, 'MR_ContractAlterationEstimate_supplier', 'MC_ContractAlterationEstimate'),
('MPR_ContractAlterationEstimate_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_ContractAlterationEstimate'),
('MPR_ContractAlterationEstimate_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_ContractAlterationEstimate'),
('MPR_ContractAlterationEstimate_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_ContractAlterationEstimate'),
('MPR_ContractAlterationEstimate_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ContractAlterationEstimate_creator', 'MC_ContractAlterationEstimate'),
('MPR_ContractAlterationEstimate_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ContractAlterationEstimate_company', 'MC_ContractAlterationEstimate');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ContractAlterationProductAssignLine', 'ContractAlterationProductAssignLine', 'ContractAlterationProductAssignLine', 'org.evlaren.contractmanagement.contractalteration', 'TCONTRACTALTERATIONPRODUCTASSIGNLINE', 'MK_org_evlaren_contractmanagement_contractalteration', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ContractAlterationProductAssignLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ContractAlterationProductAssignLine'),
('MPR_ContractAlterationProductAssignLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ContractAlterationProductAssignLine'),
('MPR_ContractAlterationProductAssignLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ContractAlterationProductAssignLine'),
('MPR_ContractAlterationProductAssignLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ContractAlterationProductAssignLine'),
('MPR_ContractAlterationProductAssignLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_ContractAlterationProductAssignLine'),
('MPR_ContractAlterationProductAssignLine_money', 'money', 'money', 1, 0, 1, 0, 1, 'FMONEY', 0, 0, NULL, 'MC_ContractAlterationProductAssignLine'),
('MPR_ContractAlterationProductAssignLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_ContractAlterationProductAssignLine_parent', 'MC_ContractAlterationProductAssignLine'),
('MPR_ContractAlterationProductAssignLine_product', 'product', 'product', 1, 0, 1, 0, 1, 'FPRODUCT', 0, 0, 'MR_ContractAlterationProductAssignLine_product', 'MC_ContractAlterationProductAssignLine'),
('MPR_ContractAlterationProductAssignLine_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_ContractAlterationProductAssignLine'),
('MPR_ContractAlterationProductAssignLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_ContractAlterationProductAssignLine'),
('MPR_ContractAlterationProductAssignLine_sum', 'sum', 'sum', 1, 0, 1, 0, 1, 'FSUM', 0, 0, NULL, 'MC_ContractAlterationProductAssignLine'),
('MPR_ContractAlterationProductAssignLine_unit', 'unit', 'unit', 1, 0, 1, 0, 1, 'FUNIT', 0, 0, NULL, 'MC_ContractAlterationProductAssignLine'),
('MPR_ContractAlterationProductAssignLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_ContractAlterationProductAssignLine'),
('MPR_ContractAlterationProductAssignLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ContractAlterationProductAssignLine_creator', 'MC_ContractAlterationProductAssignLine'),
('MPR_ContractAlterationProductAssignLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ContractAlterationProductAssignLine_company', 'MC_ContractAlterationProductAssignLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ContractAlterationVPaymentLine', 'ContractAlterationVPaymentLine', 'ContractAlterationVPaymentLine', 'org.evlaren.contractmanagement.contractalteration', 'TCONTRACTALTERATIONVPAYMENTLINE', 'MK_org_evlaren_contractmanagement_contractalteration', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ContractAlterationVPaymentLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ContractAlterationVPaymentLine'),
('MPR_ContractAlterationVPaymentLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ContractAlterationVPaymentLine'),
('MPR_ContractAlterationVPaymentLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ContractAlterationVPaymentLine'),
('MPR_ContractAlterationVPaymentLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ContractAlterationVPaymentLine'),
('MPR_ContractAlterationVPaymentLine_buckleInAdvance', 'buckleInAdvance', 'buckleInAdvance', 1, 0, 1, 0, 1, 'FBUCKLEINADVANCE', 0, 0, NULL, 'MC_ContractAlterationVPaymentLine'),
('MPR_ContractAlterationVPaymentLine_computationBasis', 'computationBasis', 'computationBasis', 1, 0, 1, 0, 1, 'FCOMPUTATIONBASIS', 0, 0, NULL, 'MC_ContractAlterationVPaymentLine'),
('MPR_ContractAlterationVPaymentLine_countType', 'countType', 'countType', 1, 0, 1, 0, 1, 'FCOUNTTYPE', 0, 0, NULL, 'MC_ContractAlterationVPaymentLine'),
('MPR_ContractAlterationVPaymentLine_estimatePaymentAmount', 'estimatePaymentAmount', 'estimatePaymentAmount', 1, 0, 1, 0, 1, 'FESTIMATEPAYMENTAMOUNT', 0, 0, NULL, 'MC_ContractAlterationVPaymentLine'),
('MPR_ContractAlterationVPaymentLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_ContractAlterationVPaymentLine'),
('MPR_ContractAlterationVPaymentLine_isRelevance', 'isRelevance', 'isRelevance', 1, 0, 1, 0, 1, 'FISRELEVANCE', 0, 0, NULL, 'MC_ContractAlterationVPaymentLine'),
('MPR_ContractAlterationVPaymentLine_moneyName', 'moneyName', 'moneyName', 1, 0, 1, 0, 1, 'FMONEYNAME', 0, 0, 'MR_ContractAlterationVPaymentLine_moneyName', 'MC_ContractAlterationVPaymentLine'),
('MPR_ContractAlterationVPaymentLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_ContractAlterationVPaymentLine_parent', 'MC_ContractAlterationVPaymentLine'),
('MPR_ContractAlterationVPaymentLine_paymentAmount', 'paymentAmount', 'paymentAmount', 1, 0, 1, 0, 1, 'FPAYMENTAMOUNT', 0, 0, NULL, 'MC_ContractAlterationVPaymentLine'),
('MPR_ContractAlterationVPaymentLine_paymentPeriod', 'paymentPeriod', 'paymentPeriod', 1, 0, 1, 0, 1, 'FPAYMENTPERIOD', 0, 0, NULL, 'MC_ContractAlterationVPaymentLine'),
('MPR_ContractAlterationVPaymentLine_paymentRatio', 'paymentRatio', 'paymentRatio', 1, 0, 1, 0, 1, 'FPAYMENTRATIO', 0, 0, NULL, 'MC_ContractAlterationVPaymentLine'),
('MPR_ContractAlterationVPaymentLine_planDate', 'planDate', 'planDate', 1, 0, 1, 0, 1, 'FPLANDATE', 0, 0, NULL, 'MC_ContractAlterationVPaymentLine'),
('MPR_ContractAlterationVPaymentLine_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_ContractAlterationVPaymentLine'),
('MPR_ContractAlterationVPaymentLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_ContractAlterationVPaymentLine'),
('MPR_ContractAlterationVPaymentLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_ContractAlterationVPaymentLine'),
('MPR_ContractAlterationVPaymentLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ContractAlterationVPaymentLine_creator', 'MC_ContractAlterationVPaymentLine'),
('MPR_ContractAlterationVPaymentLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ContractAlterationVPaymentLine_company', 'MC_ContractAlterationVPaymentLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ContractAlterationVProductAssign', 'ContractAlterationVProductAssign', 'ContractAlterationVProductAssign', 'org.evlaren.contractmanagement.contractalteration', 'TCONTRACTALTERATIONVPRODUCTASSIGN', 'MK_org_evlaren_contractmanagement_contractalteration', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ContractAlterationVProductAssign_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ContractAlterationVProductAssign'),
('MPR_ContractAlterationVProductAssign_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ContractAlterationVProductAssign'),
('MPR_ContractAlterationVProductAssign_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ContractAlterationVProductAssign'),
('MPR_ContractAlterationVProductAssign_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ContractAlterationVProductAssign'),
('MPR_ContractAlterationVProductAssign_area', 'area', 'area', 1, 0, 1, 0, 1, 'FAREA', 0, 0, NULL, 'MC_ContractAlterationVProductAssign'),
('MPR_ContractAlterationVProductAssign_assignMoney', 'assignMoney', 'assignMoney', 1, 0, 1, 0, 1, 'FASSIGNMONEY', 0, 0, NULL, 'MC_ContractAlterationVProductAssign'),
('MPR_ContractAlterationVProductAssign_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_ContractAlterationVProductAssign'),
('MPR_ContractAlterationVProductAssign_inputTax', 'inputTax', 'inputTax', 1, 0, 1, 0, 1, 'FINPUTTAX', 0, 0, NULL, 'MC_ContractAlterationVProductAssign'),
('MPR_ContractAlterationVProductAssign_money', 'money', 'money', 1, 0, 1, 0, 1, 'FMONEY', 0, 0, NULL, 'MC_ContractAlterationVProductAssign'),
('MPR_ContractAlterationVProductAssign_noTaxAmount', 'noTaxAmount', 'noTaxAmount', 1, 0, 1, 0, 1, 'FNOTAXAMOUNT', 0, 0, NULL, 'MC_ContractAlterationVProductAssign'),
('MPR_ContractAlterationVProductAssign_number', 'number', 'number', 1, 0, 1, 0, 1, 'FNUMBER', 0, 0, NULL, 'MC_ContractAlterationVProductAssign'),
('MPR_ContractAlterationVProductAssign_oldAssignMoney', 'oldAssignMoney', 'oldAssignMoney', 1, 0, 1, 0, 1, 'FOLDASSIGNMONEY', 0, 0, NULL, 'MC_ContractAlterationVProductAssign'),
('MPR_ContractAlterationVProductAssign_oldNumber', 'oldNumber', 'oldNumber', 1, 0, 1, 0, 1, 'FOLDNUMBER', 0, 0, NULL, 'MC_ContractAlterationVProductAssign'),
('MPR_ContractAlterationVProductAssign_oldUnitPrice', 'oldUnitPrice', 'oldUnitPrice', 1, 0, 1, 0, 1, 'FOLDUNITPRICE', 0, 0, NULL, 'MC_ContractAlterationVProductAssign'),
('MPR_ContractAlterationVProductAssign_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_ContractAlterationVProductAssign_parent', 'MC_ContractAlterationVProductAssign'),
('MPR_ContractAlterationVProductAssign_product', 'product', 'product', 1, 0, 1, 0, 1, 'FPRODUCT', 0, 0, 'MR_ContractAlterationVProductAssign_product', 'MC_ContractAlterationVProductAssign'),
('MPR_ContractAlterationVProductAssign_productStruct', 'productStruct', 'productStruct', 1, 0, 1, 0, 1, 'FPRODUCTSTRUCT', 0, 0, 'MR_ContractAlterationVProductAssign_productStruct', 'MC_ContractAlterationVProductAssign'),
('MPR_ContractAlterationVProductAssign_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_ContractAlterationVProductAssign'),
('MPR_ContractAlterationVProductAssign_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_ContractAlterationVProductAssign'),
('MPR_ContractAlterationVProductAssign_sum', 'sum', 'sum', 1, 0, 1, 0, 1, 'FSUM', 0, 0, NULL, 'MC_ContractAlterationVProductAssign'),
('MPR_ContractAlterationVProductAssign_unit', 'unit', 'unit', 1, 0, 1, 0, 1, 'FUNIT', 0, 0, NULL, 'MC_ContractAlterationVProductAssign'),
('MPR_ContractAlterationVProductAssign_unitPrice', 'unitPrice', 'unitPrice', 1, 0, 1, 0, 1, 'FUNITPRICE', 0, 0, NULL, 'MC_ContractAlterationVProductAssign'),
('MPR_ContractAlterationVProductAssign_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_ContractAlterationVProductAssign'),
('MPR_ContractAlterationVProductAssign_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ContractAlterationVProductAssign_creator', 'MC_ContractAlterationVProductAssign'),
('MPR_ContractAlterationVProductAssign_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ContractAlterationVProductAssign_company', 'MC_ContractAlterationVProductAssign');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ContractAlterationVSubjectLine', 'ContractAlterationVSubjectLine', 'ContractAlterationVSubjectLine', 'org.evlaren.contractmanagement.contractalteration', 'TCONTRACTALTERATIONVSUBJECTLINE', 'MK_org_evlaren_contractmanagement_contractalteration', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ContractAlterationVSubjectLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ContractAlterationVSubjectLine'),
('MPR_ContractAlterationVSubjectLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ContractAlterationVSubjectLine'),
('MPR_ContractAlterationVSubjectLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ContractAlterationVSubjectLine'),
('MPR_ContractAlterationVSubjectLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ContractAlterationVSubjectLine'),
('MPR_ContractAlterationVSubjectLine_alterationAmount', 'alterationAmount', 'alterationAmount', 1, 0, 1, 0, 1, 'FALTERATIONAMOUNT', 0, 0, NULL, 'MC_ContractAlterationVSubjectLine'),
('MPR_ContractAlterationVSubjectLine_amount', 'amount', 'amount', 1, 0, 1, 0, 1, 'FAMOUNT', 0, 0, NULL, 'MC_ContractAlterationVSubjectLine'),
('MPR_ContractAlterationVSubjectLine_assignMoney', 'assignMoney', 'assignMoney', 1, 0, 1, 0, 1, 'FASSIGNMONEY', 0, 0, NULL, 'MC_ContractAlterationVSubjectLine'),
('MPR_ContractAlterationVSubjectLine_assignType', 'assignType', 'assignType', 1, 0, 1, 0, 1, 'FASSIGNTYPE', 0, 0, NULL, 'MC_ContractAlterationVSubjectLine'),
('MPR_ContractAlterationVSubjectLine_companySubject', 'companySubject', 'companySubject', 1, 0, 1, 0, 1, 'FCOMPANYSUBJECT', 0, 0, 'MR_ContractAlterationVSubjectLine_companySubject', 'MC_ContractAlterationVSubjectLine'),
('MPR_ContractAlterationVSubjectLine_contractAlterationVProductAssign', 'contractAlterationVProductAssign', 'contractAlterationVProductAssign', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ContractAlterationVSubjectLine_contractAlterationVProductAssign', 'MC_ContractAlterationVSubjectLine'),
('MPR_ContractAlterationVSubjectLine_contractPLanoid', 'contractPLanoid', 'contractPLanoid', 1, 0, 1, 0, 1, 'FCONTRACTPLANOID', 0, 0, NULL, 'MC_ContractAlterationVSubjectLine'),
('MPR_ContractAlterationVSubjectLine_costAmount', 'costAmount', 'costAmount', 1, 0, 1, 0, 1, 'FCOSTAMOUNT', 0, 0, NULL, 'MC_ContractAlterationVSubjectLine'),
('MPR_ContractAlterationVSubjectLine_costSurplus', 'costSurplus', 'costSurplus', 1, 0, 1, 0, 1, 'FCOSTSURPLUS', 0, 0, NULL, 'MC_ContractAlterationVSubjectLine'),
('MPR_ContractAlterationVSubjectLine_costproject', 'costproject', 'costproject', 1, 0, 1, 0, 1, 'FCOSTPROJECT', 0, 0, 'MR_ContractAlterationVSubjectLine_costproject', 'MC_ContractAlterationVSubjectLine'),
('MPR_ContractAlterationVSubjectLine_effectSignAmount', 'effectSignAmount', 'effectSignAmount', 1, 0, 1, 0, 1, 'FEFFECTSIGNAMOUNT', 0, 0, NULL, 'MC_ContractAlterationVSubjectLine'),
('MPR_ContractAlterationVSubjectLine_estimateAlterAmount', 'estimateAlterAmount', 'estimateAlterAmount', 1, 0, 1, 0, 1, 'FESTIMATEALTERAMOUNT', 0, 0, NULL, 'MC_ContractAlterationVSubjectLine'),
('MPR_ContractAlterationVSubjectLine_estimateAlterRemark', 'estimateAlterRemark', 'estimateAlterRemark', 1, 0, 1, 0, 1, 'FESTIMATEALTERREMARK', 0, 0, NULL, 'MC_ContractAlterationVSubjectLine'),
('MPR_ContractAlterationVSubjectLine_incomeRates', 'incomeRates', 'incomeRates', 1, 0, 1, 0, 1, 'FINCOMERATES', 0, 0, NULL, 'MC_ContractAlterationVSubjectLine'),
('MPR_ContractAlterationVSubjectLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_ContractAlterationVSubjectLine'),
('MPR_ContractAlterationVSubjectLine_inputTax', 'inputTax', 'inputTax', 1, 0, 1, 0, 1, 'FINPUTTAX', 0, 0, NULL, 'MC_ContractAlterationVSubjectLine'),
('MPR_ContractAlterationVSubjectLine_measureUnit', 'measureUnit', 'measureUnit', 1, 0, 1, 0, 1, 'FMEASUREUNIT', 0, 0, 'MR_ContractAlterationVSubjectLine_measureUnit', 'MC_ContractAlterationVSubjectLine'),
('MPR_ContractAlterationVSubjectLine_money', 'money', 'money', 1, 0, 1, 0, 1, 'FMONEY', 0, 0, NULL, 'MC_ContractAlterationVSubjectLine'),
('MPR_ContractAlterationVSubjectLine_month', 'month', 'month', 1, 0, 1, 0, 1, 'FMONTH', 0, 0, NULL, 'MC_ContractAlterationVSubjectLine'),
('MPR_ContractAlterationVSubjectLine_noTaxAmount', 'noTaxAmount', 'noTaxAmount', 1, 0, 1, 0, 1, 'FNOTAXAMOUNT', 0, 0, NULL, 'MC_ContractAlterationVSubjectLine'),
('MPR_ContractAlterationVSubjectLine_number', 'number', 'number', 1, 0, 1, 0, 1, 'FNUMBER', 0, 0, NULL, 'MC_ContractAlterationVSubjectLine'),
('MPR_ContractAlterationVSubjectLine_oldMoney', 'oldMoney', 'oldMoney', 1, 0, 1, 0, 1, 'FOLDMONEY', 0, 0, NULL, 'MC_ContractAlterationVSubjectLine'),
('MPR_ContractAlterationVSubjectLine_oldNumber', 'oldNumber', 'oldNumber', 1, 0, 1, 0, 1, 'FOLDNUMBER', 0, 0, NULL, 'MC_ContractAlterationVSubjectLine'),
('MPR_ContractAlterationVSubjectLine_oldUnitPrice', 'oldUnitPrice', 'oldUnitPrice', 1, 0, 1, 0, 1, 'FOLDUNITPRICE', 0, 0, NULL, 'MC_ContractAlterationVSubjectLine'),
('MPR_ContractAlterationVSubjectLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_ContractAlterationVSubjectLine_parent', 'MC_ContractAlterationVSubjectLine'),
('MPR_ContractAlterationVSubjectLine_planAmount', 'planAmount', 'planAmount', 1, 0, 1, 0, 1, 'FPLANAMOUNT', 0, 0, NULL, 'MC_ContractAlterationVSubjectLine'),
('MPR_ContractAlterationVSubjectLine_planSurplus', 'planSurplus', 'planSurplus', 1, 0, 1, 0, 1, 'FPLANSURPLUS', 0, 0, NULL, 'MC_ContractAlterationVSubjectLine'),
('MPR_ContractAlterationVSubjectLine_projectSubject', 'projectSubject', 'projectSubject', 1, 0, 1, 0, 1, 'FPROJECTSUBJECT', 0, 0, 'MR_ContractAlterationVSubjectLine_projectSubject', 'MC_ContractAlterationVSubjectLine'),
('MPR_ContractAlterationVSubjectLine_referOid', 'referOid', 'referOid', 1, 0, 1, 0, 1, 'FREFEROID', 0, 0, NULL, 'MC_ContractAlterationVSubjectLine'),
('MPR_ContractAlterationVSubjectLine_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_ContractAlterationVSubjectLine'),
('MPR_ContractAlterationVSubjectLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_ContractAlterationVSubjectLine'),
('MPR_ContractAlterationVSubjectLine_subjectCode', 'subjectCode', 'subjectCode', 1, 0, 1, 0, 1, 'FSUBJECTCODE', 0, 0, NULL, 'MC_ContractAlterationVSubjectLine'),
('MPR_ContractAlterationVSubjectLine_subjectName', 'subjectName', 'subjectName', 1, 0, 1, 0, 1, 'FSUBJECTNAME', 0, 0, NULL, 'MC_ContractAlterationVSubjectLine'),
('MPR_ContractAlterationVSubjectLine_sum', 'sum', 'sum', 1, 0, 1, 0, 1, 'FSUM', 0, 0, NULL, 'MC_ContractAlterationVSubjectLine'),
('MPR_ContractAlterationVSubjectLine_sumAlterationAmount', 'sumAlterationAmount', 'sumAlterationAmount', 1, 0, 1, 0, 1, 'FSUMALTERATIONAMOUNT', 0, 0, NULL, 'MC_ContractAlterationVSubjectLine'),
('MPR_ContractAlterationVSubjectLine_taxs', 'taxs', 'taxs', 1, 0, 1, 0, 1, 'FTAXS', 0, 0, 'MR_ContractAlterationVSubjectLine_taxs', 'MC_ContractAlterationVSubjectLine'),
('MPR_ContractAlterationVSubjectLine_unAssianMoney', 'unAssianMoney', 'unAssianMoney', 1, 0, 1, 0, 1, 'FUNASSIANMONEY', 0, 0, NULL, 'MC_ContractAlterationVSubjectLine'),
('MPR_ContractAlterationVSubjectLine_unAssignMoney', 'unAssignMoney', 'unAssignMoney', 1, 0, 1, 0, 1, 'FUNASSIGNMONEY', 0, 0, NULL, 'MC_ContractAlterationVSubjectLine'),
('MPR_ContractAlterationVSubjectLine_unPlanAmount', 'unPlanAmount', 'unPlanAmount', 1, 0, 1, 0, 1, 'FUNPLANAMOUNT', 0, 0, NULL, 'MC_ContractAlterationVSubjectLine'),
('MPR_ContractAlterationVSubjectLine_unit', 'unit', 'unit', 1, 0, 1, 0, 1, 'FUNIT', 0, 0, NULL, 'MC_ContractAlterationVSubjectLine'),
('MPR_ContractAlterationVSubjectLine_unitPrice', 'unitPrice', 'unitPrice', 1, 0, 1, 0, 1, 'FUNITPRICE', 0, 0, NULL, 'MC_ContractAlterationVSubjectLine'),
('MPR_ContractAlterationVSubjectLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_ContractAlterationVSubjectLine'),
('MPR_ContractAlterationVSubjectLine_year', 'year', 'year', 1, 0, 1, 0, 1, 'FYEAR', 0, 0, NULL, 'MC_ContractAlterationVSubjectLine'),
('MPR_ContractAlterationVSubjectLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ContractAlterationVSubjectLine_creator', 'MC_ContractAlterationVSubjectLine'),
('MPR_ContractAlterationVSubjectLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ContractAlterationVSubjectLine_company', 'MC_ContractAlterationVSubjectLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ContractAlterationV', 'ContractAlterationV', 'ContractAlterationV', 'org.evlaren.contractmanagement.contractalteration', 'TCONTRACTALTERATIONV', 'MK_org_evlaren_contractmanagement_contractalteration', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ContractAlterationV_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ContractAlterationV'),
('MPR_ContractAlterationV_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ContractAlterationV'),
('MPR_ContractAlterationV_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ContractAlterationV'),
('MPR_ContractAlterationV_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ContractAlterationV'),
('MPR_ContractAlterationV_alterationEffect', 'alterationEffect', 'alterationEffect', 1, 0, 1, 0, 1, 'FALTERATIONEFFECT', 0, 0, NULL, 'MC_ContractAlterationV'),
('MPR_ContractAlterationV_alterationEffectName', 'alterationEffectName', 'alterationEffectName', 1, 0, 1, 0, 1, 'FALTERATIONEFFECTNAME', 0, 0, NULL, 'MC_ContractAlterationV'),
('MPR_ContractAlterationV_alterationName', 'alterationName', 'alterationName', 1, 0, 1, 0, 1, 'FALTERATIONNAME', 0, 0, NULL, 'MC_ContractAlterationV'),
('MPR_ContractAlterationV_alterationProperty', 'alterationProperty', 'alterationProperty', 1, 0, 1, 0, 1, 'FALTERATIONPROPERTY', 0, 0, NULL, 'MC_ContractAlterationV'),
('MPR_ContractAlterationV_alterstion', 'alterstion', 'alterstion', 1, 0, 1, 0, 1, 'FALTERSTION', 0, 0, NULL, 'MC_ContractAlterationV'),
('MPR_ContractAlterationV_alterstionCalculateAmount', 'alterstionCalculateAmount', 'alterstionCalculateAmount', 1, 0, 1, 0, 1, 'FALTERSTIONCALCULATEAMOUNT', 0, 0, NULL, 'MC_ContractAlterationV'),
('MPR_ContractAlterationV_alterstionQuota', 'alterstionQuota', 'alterstionQuota', 1, 0, 1, 0, 1, 'FALTERSTIONQUOTA', 0, 0, NULL, 'MC_ContractAlterationV'),
('MPR_ContractAlterationV_applyDate', 'applyDate', 'applyDate', 1, 0, 1, 0, 1, 'FAPPLYDATE', 0, 0, NULL, 'MC_ContractAlterationV'),
('MPR_ContractAlterationV_applyMan', 'applyMan', 'applyMan', 1, 0, 1, 0, 1, 'FAPPLYMAN', 0, 0, 'MR_ContractAlterationV_applyMan', 'MC_ContractAlterationV'),
('MPR_ContractAlterationV_assignMoney', 'assignMoney', 'assignMoney', 1, 0, 1, 0, 1, 'FASSIGNMONEY', 0, 0, NULL, 'MC_ContractAlterationV'),
('MPR_ContractAlterationV_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ContractAlterationV_attachments', 'MC_ContractAlterationV'),
('MPR_ContractAlterationV_conInputTax', 'conInputTax', 'conInputTax', 1, 0, 1, 0, 1, 'FCONINPUTTAX', 0, 0, NULL, 'MC_ContractAlterationV'),
('MPR_ContractAlterationV_conNoTaxAmount', 'conNoTaxAmount', 'conNoTaxAmount', 1, 0, 1, 0, 1, 'FCONNOTAXAMOUNT', 0, 0, NULL, 'MC_ContractAlterationV'),
('MPR_ContractAlterationV_contaxs', 'contaxs', 'contaxs', 1, 0, 1, 0, 1, 'FCONTAXS', 0, 0, 'MR_ContractAlterationV_contaxs', 'MC_ContractAlterationV'),
('MPR_ContractAlterationV_contract', 'contract', 'contract', 1, 0, 1, 0, 1, 'FCONTRACT', 0, 0, 'MR_ContractAlterationV_contract', 'MC_ContractAlterationV'),
('MPR_ContractAlterationV_contractAlterationVPaymentLine', 'contractAlterationVPaymentLine', 'contractAlterationVPaymentLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ContractAlterationV_contractAlterationVPaymentLine', 'MC_ContractAlterationV'),
('MPR_ContractAlterationV_contractAlterationVSubjectLine', 'contractAlterationVSubjectLine', 'contractAlterationVSubjectLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ContractAlterationV_contractAlterationVSubjectLine', 'MC_ContractAlterationV'),
('MPR_ContractAlterationV_contractPlan', 'contractPlan', 'contractPlan', 1, 0, 1, 0, 1, 'FCONTRACTPLAN', 0, 0, 'MR_ContractAlterationV_contractPlan', 'MC_ContractAlterationV'),
('MPR_ContractAlterationV_contractPlanAmount', 'contractPlanAmount', 'contractPlanAmount', 1, 0, 1, 0, 1, 'FCONTRACTPLANAMOUNT', 0, 0, NULL, 'MC_ContractAlterationV'),
('MPR_ContractAlterationV_contractPlanSurplus', 'contractPlanSurplus', 'contractPlanSurplus', 1, 0, 1, 0, 1, 'FCONTRACTPLANSURPLUS', 0, 0, NULL, 'MC_ContractAlterationV'),
('MPR_ContractAlterationV_developProcess', 'developProcess', 'developProcess', 1, 0, 1, 0, 1, 'FDEVELOPPROCESS', 0, 0, 'MR_ContractAlterationV_developProcess', 'MC_ContractAlterationV'),
('MPR_ContractAlterationV_duty', 'duty', 'duty', 1, 0, 1, 0, 1, 'FDUTY', 0, 0, NULL, 'MC_ContractAlterationV'),
('MPR_ContractAlterationV_dutyDepartment', 'dutyDepartment', 'dutyDepartment', 1, 0, 1, 0, 1, 'FDUTYDEPARTMENT', 0, 0, 'MR_ContractAlterationV_dutyDepartment', 'MC_ContractAlterationV'),
('MPR_ContractAlterationV_effect', 'effect', 'effect', 1, 0, 1, 0, 1, 'FEFFECT', 0, 0, NULL, 'MC_ContractAlterationV'),
('MPR_ContractAlterationV_finishEndDate', 'finishEndDate', 'finishEndDate', 1, 0, 1, 0, 1, 'FFINISHENDDATE', 0, 0, NULL, 'MC_ContractAlterationV'),
('MPR_ContractAlterationV_foundation', 'foundation', 'foundation', 1, 0, 1, 0, 1, 'FFOUNDATION', 0, 0, NULL, 'MC_ContractAlterationV'),
('MPR_ContractAlterationV_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_ContractAlterationV_gestor', 'MC_ContractAlterationV'),
('MPR_ContractAlterationV_guaranteeDate', 'guaranteeDate', 'guaranteeDate', 1, 0, 1, 0, 1, 'FGUARANTEEDATE', 0, 0, NULL, 'MC_ContractAlterationV'),
('MPR_ContractAlterationV_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_ContractAlterationV'),
('MPR_ContractAlterationV_handlingDate', 'handlingDate', 'handlingDate', 1, 0, 1, 0, 1, 'FHANDLINGDATE', 0, 0, NULL, 'MC_ContractAlterationV'),
('MPR_ContractAlterationV_implementImageNo', 'implementImageNo', 'implementImageNo', 1, 0, 1, 0, 1, 'FIMPLEMENTIMAGENO', 0, 0, NULL, 'MC_ContractAlterationV'),
('MPR_ContractAlterationV_implementPartB', 'implementPartB', 'implementPartB', 1, 0, 1, 0, 1, 'FIMPLEMENTPARTB', 0, 0, 'MR_ContractAlterationV_implementPartB', 'MC_ContractAlterationV'),
('MPR_ContractAlterationV_improtDataInfo', 'improtDataInfo', 'improtDataInfo', 1, 0, 1, 0, 1, 'FIMPROTDATAINFO', 0, 0, NULL, 'MC_ContractAlterationV'),
('MPR_ContractAlterationV_inputTax', 'inputTax', 'inputTax', 1, 0, 1, 0, 1, 'FINPUTTAX', 0, 0, NULL, 'MC_ContractAlterationV'),
('MPR_ContractAlterationV_isShare', 'isShare', 'isShare', 1, 0, 1, 0, 1, 'FISSHARE', 0, 0, NULL, 'MC_ContractAlterationV'),
('MPR_ContractAlterationV_marginMoney', 'marginMoney', 'marginMoney', 1, 0, 1, 0, 1, 'FMARGINMONEY', 0, 0, NULL, 'MC_ContractAlterationV'),
('MPR_ContractAlterationV_marginRatio', 'marginRatio', 'marginRatio', 1, 0, 1, 0, 1, 'FMARGINRATIO', 0, 0, NULL, 'MC_ContractAlterationV'),
('MPR_ContractAlterationV_naturalAmount', 'naturalAmount', 'naturalAmount', 1, 0, 1, 0, 1, 'FNATURALAMOUNT', 0, 0, NULL, 'MC_ContractAlterationV'),
('MPR_ContractAlterationV_needSettlement', 'needSettlement', 'needSettlement', 1, 0, 1, 0, 1, 'FNEEDSETTLEMENT', 0, 0, NULL, 'MC_ContractAlterationV'),
('MPR_ContractAlterationV_noTaxAmount', 'noTaxAmount', 'noTaxAmount', 1, 0, 1, 0, 1, 'FNOTAXAMOUNT', 0, 0, NULL, 'MC_ContractAlterationV'),
('MPR_ContractAlterationV_originalAmount', 'originalAmount', 'originalAmount', 1, 0, 1, 0, 1, 'FORIGINALAMOUNT', 0, 0, NULL, 'MC_ContractAlterationV'),
('MPR_ContractAlterationV_presenter', 'presenter', 'presenter', 1, 0, 1, 0, 1, 'FPRESENTER', 0, 0, NULL, 'MC_ContractAlterationV'),
('MPR_ContractAlterationV_productShare', 'productShare', 'productShare', 1, 0, 1, 0, 1, 'FPRODUCTSHARE', 0, 0, NULL, 'MC_ContractAlterationV'),
('MPR_ContractAlterationV_productUnShare', 'productUnShare', 'productUnShare', 1, 0, 1, 0, 1, 'FPRODUCTUNSHARE', 0, 0, NULL, 'MC_ContractAlterationV'),
('MPR_ContractAlterationV_professional', 'professional', 'professional', 1, 0, 1, 0, 1, 'FPROFESSIONAL', 0, 0, 'MR_ContractAlterationV_professional', 'MC_ContractAlterationV'),
('MPR_ContractAlterationV_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_ContractAlterationV_project', 'MC_ContractAlterationV');
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ContractAlterationV_reasons', 'reasons', 'reasons', 1, 0, 1, 0, 1, 'FREASONS', 0, 0, NULL, 'MC_ContractAlterationV'),
('MPR_ContractAlterationV_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_ContractAlterationV'),
('MPR_ContractAlterationV_settlementDate', 'settlementDate', 'settlementDate', 1, 0, 1, 0, 1, 'FSETTLEMENTDATE', 0, 0, NULL, 'MC_ContractAlterationV'),
('MPR_ContractAlterationV_shareStatus', 'shareStatus', 'shareStatus', 1, 0, 1, 0, 1, 'FSHARESTATUS', 0, 0, NULL, 'MC_ContractAlterationV'),
('MPR_ContractAlterationV_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_ContractAlterationV'),
('MPR_ContractAlterationV_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_ContractAlterationV'),
('MPR_ContractAlterationV_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_ContractAlterationV'),
('MPR_ContractAlterationV_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_ContractAlterationV'),
('MPR_ContractAlterationV_taxs', 'taxs', 'taxs', 1, 0, 1, 0, 1, 'FTAXS', 0, 0, 'MR_ContractAlterationV_taxs', 'MC_ContractAlterationV'),
('MPR_ContractAlterationV_title', 'title', 'title', 1, 0, 1, 0, 1, 'FTITLE', 0, 0, NULL, 'MC_ContractAlterationV'),
('MPR_ContractAlterationV_totalShare', 'totalShare', 'totalShare', 1, 0, 1, 0, 1, 'FTOTALSHARE', 0, 0, NULL, 'MC_ContractAlterationV'),
('MPR_ContractAlterationV_type', 'type', 'type', 1, 0, 1, 0, 1, 'FTYPE', 0, 0, 'MR_ContractAlterationV_type', 'MC_ContractAlterationV'),
('MPR_ContractAlterationV_unContPlanAmount', 'unContPlanAmount', 'unContPlanAmount', 1, 0, 1, 0, 1, 'FUNCONTPLANAMOUNT', 0, 0, NULL, 'MC_ContractAlterationV'),
('MPR_ContractAlterationV_validDate', 'validDate', 'validDate', 1, 0, 1, 0, 1, 'FVALIDDATE', 0, 0, NULL, 'MC_ContractAlterationV'),
('MPR_ContractAlterationV_validTime', 'validTime', 'validTime', 1, 0, 1, 0, 1, 'FVALIDTIME', 0, 0, NULL, 'MC_ContractAlterationV'),
('MPR_ContractAlterationV_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_ContractAlterationV'),
('MPR_ContractAlterationV_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_ContractAlterationV'),
('MPR_ContractAlterationV_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_ContractAlterationV'),
('MPR_ContractAlterationV_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ContractAlterationV_creator', 'MC_ContractAlterationV'),
('MPR_ContractAlterationV_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ContractAlterationV_company', 'MC_ContractAlterationV');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ChargeBackMoney', 'ChargeBackMoney', 'ChargeBackMoney', 'org.evlaren.contractmanagement.contractcharge', 'TCHARGEBACKMONEY', 'MK_org_evlaren_contractmanagement_contractcharge', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ChargeBackMoney_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ChargeBackMoney'),
('MPR_ChargeBackMoney_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ChargeBackMoney'),
('MPR_ChargeBackMoney_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ChargeBackMoney'),
('MPR_ChargeBackMoney_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ChargeBackMoney'),
('MPR_ChargeBackMoney_applyChargeMoney', 'applyChargeMoney', 'applyChargeMoney', 1, 0, 1, 0, 1, 'FAPPLYCHARGEMONEY', 0, 0, NULL, 'MC_ChargeBackMoney'),
('MPR_ChargeBackMoney_applyDepartment', 'applyDepartment', 'applyDepartment', 1, 0, 1, 0, 1, 'FAPPLYDEPARTMENT', 0, 0, 'MR_ChargeBackMoney_applyDepartment', 'MC_ChargeBackMoney'),
('MPR_ChargeBackMoney_applyman', 'applyman', 'applyman', 1, 0, 1, 0, 1, 'FAPPLYMAN', 0, 0, 'MR_ChargeBackMoney_applyman', 'MC_ChargeBackMoney'),
('MPR_ChargeBackMoney_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ChargeBackMoney_attachments', 'MC_ChargeBackMoney'),
('MPR_ChargeBackMoney_backMoneyBalance', 'backMoneyBalance', 'backMoneyBalance', 1, 0, 1, 0, 1, 'FBACKMONEYBALANCE', 0, 0, NULL, 'MC_ChargeBackMoney'),
('MPR_ChargeBackMoney_chargeExplain', 'chargeExplain', 'chargeExplain', 1, 0, 1, 0, 1, 'FCHARGEEXPLAIN', 0, 0, NULL, 'MC_ChargeBackMoney'),
('MPR_ChargeBackMoney_contract', 'contract', 'contract', 1, 0, 1, 0, 1, 'FCONTRACT', 0, 0, 'MR_ChargeBackMoney_contract', 'MC_ChargeBackMoney'),
('MPR_ChargeBackMoney_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_ChargeBackMoney_gestor', 'MC_ChargeBackMoney'),
('MPR_ChargeBackMoney_handlDate', 'handlDate', 'handlDate', 1, 0, 1, 0, 1, 'FHANDLDATE', 0, 0, NULL, 'MC_ChargeBackMoney'),
('MPR_ChargeBackMoney_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_ChargeBackMoney'),
('MPR_ChargeBackMoney_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_ChargeBackMoney_project', 'MC_ChargeBackMoney'),
('MPR_ChargeBackMoney_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_ChargeBackMoney'),
('MPR_ChargeBackMoney_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_ChargeBackMoney'),
('MPR_ChargeBackMoney_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_ChargeBackMoney'),
('MPR_ChargeBackMoney_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_ChargeBackMoney'),
('MPR_ChargeBackMoney_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_ChargeBackMoney'),
('MPR_ChargeBackMoney_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_ChargeBackMoney'),
('MPR_ChargeBackMoney_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_ChargeBackMoney'),
('MPR_ChargeBackMoney_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_ChargeBackMoney'),
('MPR_ChargeBackMoney_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ChargeBackMoney_creator', 'MC_ChargeBackMoney'),
('MPR_ChargeBackMoney_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ChargeBackMoney_company', 'MC_ChargeBackMoney');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ContractChargeProductLine', 'ContractChargeProductLine', 'ContractChargeProductLine', 'org.evlaren.contractmanagement.contractcharge', 'TCONTRACTCHARGEPRODUCTLINE', 'MK_org_evlaren_contractmanagement_contractcharge', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ContractChargeProductLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ContractChargeProductLine'),
('MPR_ContractChargeProductLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ContractChargeProductLine'),
('MPR_ContractChargeProductLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ContractChargeProductLine'),
('MPR_ContractChargeProductLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ContractChargeProductLine'),
('MPR_ContractChargeProductLine_amount', 'amount', 'amount', 1, 0, 1, 0, 1, 'FAMOUNT', 0, 0, NULL, 'MC_ContractChargeProductLine'),
('MPR_ContractChargeProductLine_area', 'area', 'area', 1, 0, 1, 0, 1, 'FAREA', 0, 0, NULL, 'MC_ContractChargeProductLine'),
('MPR_ContractChargeProductLine_assignMoney', 'assignMoney', 'assignMoney', 1, 0, 1, 0, 1, 'FASSIGNMONEY', 0, 0, NULL, 'MC_ContractChargeProductLine'),
('MPR_ContractChargeProductLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_ContractChargeProductLine'),
('MPR_ContractChargeProductLine_inputTax', 'inputTax', 'inputTax', 1, 0, 1, 0, 1, 'FINPUTTAX', 0, 0, NULL, 'MC_ContractChargeProductLine'),
('MPR_ContractChargeProductLine_noTaxAmount', 'noTaxAmount', 'noTaxAmount', 1, 0, 1, 0, 1, 'FNOTAXAMOUNT', 0, 0, NULL, 'MC_ContractChargeProductLine'),
('MPR_ContractChargeProductLine_number', 'number', 'number', 1, 0, 1, 0, 1, 'FNUMBER', 0, 0, NULL, 'MC_ContractChargeProductLine'),
('MPR_ContractChargeProductLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_ContractChargeProductLine_parent', 'MC_ContractChargeProductLine'),
('MPR_ContractChargeProductLine_product', 'product', 'product', 1, 0, 1, 0, 1, 'FPRODUCT', 0, 0, 'MR_ContractChargeProductLine_product', 'MC_ContractChargeProductLine'),
('MPR_ContractChargeProductLine_productStruct', 'productStruct', 'productStruct', 1, 0, 1, 0, 1, 'FPRODUCTSTRUCT', 0, 0, 'MR_ContractChargeProductLine_productStruct', 'MC_ContractChargeProductLine'),
('MPR_ContractChargeProductLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_ContractChargeProductLine'),
('MPR_ContractChargeProductLine_unitPrice', 'unitPrice', 'unitPrice', 1, 0, 1, 0, 1, 'FUNITPRICE', 0, 0, NULL, 'MC_ContractChargeProductLine'),
('MPR_ContractChargeProductLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_ContractChargeProductLine'),
('MPR_ContractChargeProductLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ContractChargeProductLine_creator', 'MC_ContractChargeProductLine'),
('MPR_ContractChargeProductLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ContractChargeProductLine_company', 'MC_ContractChargeProductLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ContractChargeReturn', 'ContractChargeReturn', 'ContractChargeReturn', 'org.evlaren.contractmanagement.contractcharge', 'TCONTRACTCHARGERETURN', 'MK_org_evlaren_contractmanagement_contractcharge', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ContractChargeReturn_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ContractChargeReturn'),
('MPR_ContractChargeReturn_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ContractChargeReturn'),
('MPR_ContractChargeReturn_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ContractChargeReturn'),
('MPR_ContractChargeReturn_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ContractChargeReturn'),
('MPR_ContractChargeReturn_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ContractChargeReturn_attachments', 'MC_ContractChargeReturn'),
('MPR_ContractChargeReturn_changeReason', 'changeReason', 'changeReason', 1, 0, 1, 0, 1, 'FCHANGEREASON', 0, 0, NULL, 'MC_ContractChargeReturn'),
('MPR_ContractChargeReturn_charge', 'charge', 'charge', 1, 0, 1, 0, 1, 'FCHARGE', 0, 0, 'MR_ContractChargeReturn_charge', 'MC_ContractChargeReturn'),
('MPR_ContractChargeReturn_companySubject', 'companySubject', 'companySubject', 1, 0, 1, 0, 1, 'FCOMPANYSUBJECT', 0, 0, 'MR_ContractChargeReturn_companySubject', 'MC_ContractChargeReturn'),
('MPR_ContractChargeReturn_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_ContractChargeReturn_gestor', 'MC_ContractChargeReturn'),
('MPR_ContractChargeReturn_handlDate', 'handlDate', 'handlDate', 1, 0, 1, 0, 1, 'FHANDLDATE', 0, 0, NULL, 'MC_ContractChargeReturn'),
('MPR_ContractChargeReturn_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_ContractChargeReturn'),
('MPR_ContractChargeReturn_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_ContractChargeReturn_project', 'MC_ContractChargeReturn'),
('MPR_ContractChargeReturn_projectSubject', 'projectSubject', 'projectSubject', 1, 0, 1, 0, 1, 'FPROJECTSUBJECT', 0, 0, 'MR_ContractChargeReturn_projectSubject', 'MC_ContractChargeReturn'),
('MPR_ContractChargeReturn_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_ContractChargeReturn'),
('MPR_ContractChargeReturn_returnDate', 'returnDate', 'returnDate', 1, 0, 1, 0, 1, 'FRETURNDATE', 0, 0, NULL, 'MC_ContractChargeReturn'),
('MPR_ContractChargeReturn_returnExplain', 'returnExplain', 'returnExplain', 1, 0, 1, 0, 1, 'FRETURNEXPLAIN', 0, 0, NULL, 'MC_ContractChargeReturn'),
('MPR_ContractChargeReturn_returnMan', 'returnMan', 'returnMan', 1, 0, 1, 0, 1, 'FRETURNMAN', 0, 0, 'MR_ContractChargeReturn_returnMan', 'MC_ContractChargeReturn'),
('MPR_ContractChargeReturn_returnMoney', 'returnMoney', 'returnMoney', 1, 0, 1, 0, 1, 'FRETURNMONEY', 0, 0, NULL, 'MC_ContractChargeReturn'),
('MPR_ContractChargeReturn_shouldPayMent', 'shouldPayMent', 'shouldPayMent', 1, 0, 1, 0, 1, 'FSHOULDPAYMENT', 0, 0, NULL, 'MC_ContractChargeReturn'),
('MPR_ContractChargeReturn_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_ContractChargeReturn'),
('MPR_ContractChargeReturn_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_ContractChargeReturn'),
('MPR_ContractChargeReturn_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_ContractChargeReturn'),
('MPR_ContractChargeReturn_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_ContractChargeReturn'),
('MPR_ContractChargeReturn_subjectEntityMetaValue', 'subjectEntityMetaValue', 'subjectEntityMetaValue', 1, 0, 1, 0, 1, 'FSUBJECTENTITYMETAVALUE', 0, 0, NULL, 'MC_ContractChargeReturn'),
('MPR_ContractChargeReturn_subjectEntityOId', 'subjectEntityOId', 'subjectEntityOId', 1, 0, 1, 0, 1, 'FSUBJECTENTITYOID', 0, 0, NULL, 'MC_ContractChargeReturn'),
('MPR_ContractChargeReturn_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_ContractChargeReturn'),
('MPR_ContractChargeReturn_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_ContractChargeReturn'),
('MPR_ContractChargeReturn_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_ContractChargeReturn'),
('MPR_ContractChargeReturn_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ContractChargeReturn_creator', 'MC_ContractChargeReturn'),
('MPR_ContractChargeReturn_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ContractChargeReturn_company', 'MC_ContractChargeReturn');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ContractChargeSubjectLine', 'ContractChargeSubjectLine', 'ContractChargeSubjectLine', 'org.evlaren.contractmanagement.contractcharge', 'TCONTRACTCHARGESUBJECTLINE', 'MK_org_evlaren_contractmanagement_contractcharge', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ContractChargeSubjectLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ContractChargeSubjectLine'),
('MPR_ContractChargeSubjectLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ContractChargeSubjectLine'),
('MPR_ContractChargeSubjectLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ContractChargeSubjectLine'),
('MPR_ContractChargeSubjectLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ContractChargeSubjectLine'),
('MPR_ContractChargeSubjectLine_amount', 'amount', 'amount', 1, 0, 1, 0, 1, 'FAMOUNT', 0, 0, NULL, 'MC_ContractChargeSubjectLine'),
('MPR_ContractChargeSubjectLine_assignMoney', 'assignMoney', 'assignMoney', 1, 0, 1, 0, 1, 'FASSIGNMONEY', 0, 0, NULL, 'MC_ContractChargeSubjectLine'),
('MPR_ContractChargeSubjectLine_assignType', 'assignType', 'assignType', 1, 0, 1, 0, 1, 'FASSIGNTYPE', 0, 0, NULL, 'MC_ContractChargeSubjectLine'),
('MPR_ContractChargeSubjectLine_companySubject', 'companySubject', 'companySubject', 1, 0, 1, 0, 1, 'FCOMPANYSUBJECT', 0, 0, 'MR_ContractChargeSubjectLine_companySubject', 'MC_ContractChargeSubjectLine'),
('MPR_ContractChargeSubjectLine_contractChargeProductLine', 'contractChargeProductLine', 'contractChargeProductLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ContractChargeSubjectLine_contractChargeProductLine', 'MC_ContractChargeSubjectLine'),
('MPR_ContractChargeSubjectLine_contractPLanoid', 'contractPLanoid', 'contractPLanoid', 1, 0, 1, 0, 1, 'FCONTRACTPLANOID', 0, 0, NULL, 'MC_ContractChargeSubjectLine'),
('MPR_ContractChargeSubjectLine_costAmount', 'costAmount', 'costAmount', 1, 0, 1, 0, 1, 'FCOSTAMOUNT', 0, 0, NULL, 'MC_ContractChargeSubjectLine'),
('MPR_ContractChargeSubjectLine_costSurplus', 'costSurplus', 'costSurplus', 1, 0, 1, 0, 1, 'FCOSTSURPLUS', 0, 0, NULL, 'MC_ContractChargeSubjectLine'),
('MPR_ContractChargeSubjectLine_costproject', 'costproject', 'costproject', 1, 0, 1, 0, 1, 'FCOSTPROJECT', 0, 0, 'MR_ContractChargeSubjectLine_costproject', 'MC_ContractChargeSubjectLine'),
('MPR_ContractChargeSubjectLine_incomeRates', 'incomeRates', 'incomeRates', 1, 0, 1, 0, 1, 'FINCOMERATES', 0, 0, NULL, 'MC_ContractChargeSubjectLine'),
('MPR_ContractChargeSubjectLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_ContractChargeSubjectLine'),
('MPR_ContractChargeSubjectLine_inputTax', 'inputTax', 'inputTax', 1, 0, 1, 0, 1, 'FINPUTTAX', 0, 0, NULL, 'MC_ContractChargeSubjectLine'),
('MPR_ContractChargeSubjectLine_measureUnit', 'measureUnit', 'measureUnit', 1, 0, 1, 0, 1, 'FMEASUREUNIT', 0, 0, 'MR_ContractChargeSubjectLine_measureUnit', 'MC_ContractChargeSubjectLine'),
('MPR_ContractChargeSubjectLine_noTaxAmount', 'noTaxAmount', 'noTaxAmount', 1, 0, 1, 0, 1, 'FNOTAXAMOUNT', 0, 0, NULL, 'MC_ContractChargeSubjectLine'),
('MPR_ContractChargeSubjectLine_number', 'number', 'number', 1, 0, 1, 0, 1, 'FNUMBER', 0, 0, NULL, 'MC_ContractChargeSubjectLine'),
('MPR_ContractChargeSubjectLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_ContractChargeSubjectLine_parent', 'MC_ContractChargeSubjectLine'),
('MPR_ContractChargeSubjectLine_planAmount', 'planAmount', 'planAmount', 1, 0, 1, 0, 1, 'FPLANAMOUNT', 0, 0, NULL, 'MC_ContractChargeSubjectLine'),
('MPR_ContractChargeSubjectLine_planSurplus', 'planSurplus', 'planSurplus', 1, 0, 1, 0, 1, 'FPLANSURPLUS', 0, 0, NULL, 'MC_ContractChargeSubjectLine'),
('MPR_ContractChargeSubjectLine_projectSubject', 'projectSubject', 'projectSubject', 1, 0, 1, 0, 1, 'FPROJECTSUBJECT', 0, 0, 'MR_ContractChargeSubjectLine_projectSubject', 'MC_ContractChargeSubjectLine'),
('MPR_ContractChargeSubjectLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_ContractChargeSubjectLine'),
('MPR_ContractChargeSubjectLine_subjectCode', 'subjectCode', 'subjectCode', 1, 0, 1, 0, 1, 'FSUBJECTCODE', 0, 0, NULL, 'MC_ContractChargeSubjectLine'),
('MPR_ContractChargeSubjectLine_subjectName', 'subjectName', 'subjectName', 1, 0, 1, 0, 1, 'FSUBJECTNAME', 0, 0, NULL, 'MC_ContractChargeSubjectLine'),
('MPR_ContractChargeSubjectLine_taxs', 'taxs', 'taxs', 1, 0, 1, 0, 1, 'FTAXS', 0, 0, 'MR_ContractChargeSubjectLine_taxs', 'MC_ContractChargeSubjectLine'),
('MPR_ContractChargeSubjectLine_unAssignMoney', 'unAssignMoney', 'unAssignMoney', 1, 0, 1, 0, 1, 'FUNASSIGNMONEY', 0, 0, NULL, 'MC_ContractChargeSubjectLine'),
('MPR_ContractChargeSubjectLine_unPlanAmount', 'unPlanAmount', 'unPlanAmount', 1, 0, 1, 0, 1, 'FUNPLANAMOUNT', 0, 0, NULL, 'MC_ContractChargeSubjectLine'),
('MPR_ContractChargeSubjectLine_unitPrice', 'unitPrice', 'unitPrice', 1, 0, 1, 0, 1, 'FUNITPRICE', 0, 0, NULL, 'MC_ContractChargeSubjectLine'),
('MPR_ContractChargeSubjectLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_ContractChargeSubjectLine'),
('MPR_ContractChargeSubjectLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ContractChargeSubjectLine_creator', 'MC_ContractChargeSubjectLine'),
('MPR_ContractChargeSubjectLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ContractChargeSubjectLine_company', 'MC_ContractChargeSubjectLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ContractCharge', 'ContractCharge', 'ContractCharge', 'org.evlaren.contractmanagement.contractcharge', 'TCONTRACTCHARGE', 'MK_org_evlaren_contractmanagement_contractcharge', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ContractCharge_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ContractCharge'),
('MPR_ContractCharge_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ContractCharge'),
('MPR_ContractCharge_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ContractCharge'),
('MPR_ContractCharge_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ContractCharge'),
('MPR_ContractCharge_assignMoney', 'assignMoney', 'assignMoney', 1, 0, 1, 0, 1, 'FASSIGNMONEY', 0, 0, NULL, 'MC_ContractCharge'),
('MPR_ContractCharge_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ContractCharge_attachments', 'MC_ContractCharge'),
('MPR_ContractCharge_chargeDate', 'chargeDate', 'chargeDate', 1, 0, 1, 0, 1, 'FCHARGEDATE', 0, 0, NULL, 'MC_ContractCharge'),
('MPR_ContractCharge_chargeDeal', 'chargeDeal', 'chargeDeal', 1, 0, 1, 0, 1, 'FCHARGEDEAL', 0, 0, NULL, 'MC_ContractCharge'),
('MPR_ContractCharge_chargeMan', 'chargeMan', 'chargeMan', 1, 0, 1, 0, 1, 'FCHARGEMAN', 0, 0, 'MR_ContractCharge_chargeMan', 'MC_ContractCharge'),
('MPR_ContractCharge_chargeMoney', 'chargeMoney', 'chargeMoney', 1, 0, 1, 0, 1, 'FCHARGEMONEY', 0, 0, NULL, 'MC_ContractCharge'),
('MPR_ContractCharge_chargeName', 'chargeName', 'chargeName', 1, 0, 1, 0, 1, 'FCHARGENAME', 0, 0, 'MR_ContractCharge_chargeName', 'MC_ContractCharge'),
('MPR_ContractCharge_chargeReason', 'chargeReason', 'chargeReason', 1, 0, 1, 0, 1, 'FCHARGEREASON', 0, 0, NULL, 'MC_ContractCharge'),
('MPR_ContractCharge_companySubject', 'companySubject', 'companySubject', 1, 0, 1, 0, 1, 'FCOMPANYSUBJECT', 0, 0, 'MR_ContractCharge_companySubject', 'MC_ContractCharge'),
('MPR_ContractCharge_contract', 'contract', 'contract', 1, 0, 1, 0, 1, 'FCONTRACT', 0, 0, 'MR_ContractCharge_contract', 'MC_ContractCharge'),
('MPR_ContractCharge_contractChargeSubjectLine', 'contractChargeSubjectLine', 'contractChargeSubjectLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ContractCharge_contractChargeSubjectLine', 'MC_ContractCharge'),
('MPR_ContractCharge_deductType', 'deductType', 'deductType', 1, 0, 1, 0, 1, 'FDEDUCTTYPE', 0, 0, 'MR_ContractCharge_deductType', 'MC_ContractCharge'),
('MPR_ContractCharge_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_ContractCharge_gestor', 'MC_ContractCharge'),
('MPR_ContractCharge_handlDate', 'handlDate', 'handlDate', 1, 0, 1, 0, 1, 'FHANDLDATE', 0, 0, NULL, 'MC_ContractCharge'),
('MPR_ContractCharge_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_ContractCharge'),
('MPR_ContractCharge_inputTax', 'inputTax', 'inputTax', 1, 0, 1, 0, 1, 'FINPUTTAX', 0, 0, NULL, 'MC_ContractCharge'),
('MPR_ContractCharge_noTaxAmount', 'noTaxAmount', 'noTaxAmount', 1, 0, 1, 0, 1, 'FNOTAXAMOUNT', 0, 0, NULL, 'MC_ContractCharge'),
('MPR_ContractCharge_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_ContractCharge_project', 'MC_ContractCharge'),
('MPR_ContractCharge_projectSubject', 'projectSubject', 'projectSubject', 1, 0, 1, 0, 1, 'FPROJECTSUBJECT', 0, 0, 'MR_ContractCharge_projectSubject', 'MC_ContractCharge'),
('MPR_ContractCharge_receivedMoney', 'receivedMoney', 'receivedMoney', 1, 0, 1, 0, 1, 'FRECEIVEDMONEY', 0, 0, NULL, 'MC_ContractCharge'),
('MPR_ContractCharge_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_ContractCharge'),
('MPR_ContractCharge_responsibleDepartment', 'responsibleDepartment', 'responsibleDepartment', 1, 0, 1, 0, 1, 'FRESPONSIBLEDEPARTMENT', 0, 0, 'MR_ContractCharge_responsibleDepartment', 'MC_ContractCharge'),
('MPR_ContractCharge_returnMan', 'returnMan', 'returnMan', 1, 0, 1, 0, 1, 'FRETURNMAN', 0, 0, 'MR_ContractCharge_returnMan', 'MC_ContractCharge'),
('MPR_ContractCharge_returnTime', 'returnTime', 'returnTime', 1, 0, 1, 0, 1, 'FRETURNTIME', 0, 0, NULL, 'MC_ContractCharge'),
('MPR_ContractCharge_returnedMoney', 'returnedMoney', 'returnedMoney', 1, 0, 1, 0, 1, 'FRETURNEDMONEY', 0, 0, NULL, 'MC_ContractCharge'),
('MPR_ContractCharge_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_ContractCharge'),
('MPR_ContractCharge_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_ContractCharge'),
('MPR_ContractCharge_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_ContractCharge'),
('MPR_ContractCharge_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_ContractCharge'),
('MPR_ContractCharge_subjectEntityMetaValue', 'subjectEntityMetaValue', 'subjectEntityMetaValue', 1, 0, 1, 0, 1, 'FSUBJECTENTITYMETAVALUE', 0, 0, NULL, 'MC_ContractCharge'),
('MPR_ContractCharge_subjectEntityOId', 'subjectEntityOId', 'subjectEntityOId', 1, 0, 1, 0, 1, 'FSUBJECTENTITYOID', 0, 0, NULL, 'MC_ContractCharge'),
('MPR_ContractCharge_sumRate', 'sumRate', 'sumRate', 1, 0, 1, 0, 1, 'FSUMRATE', 0, 0, NULL, 'MC_ContractCharge'),
('MPR_ContractCharge_titleName', 'titleName', 'titleName', 1, 0, 1, 0, 1, 'FTITLENAME', 0, 0, NULL, 'MC_ContractCharge'),
('MPR_ContractCharge_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_ContractCharge'),
('MPR_ContractCharge_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_ContractCharge'),
('MPR_ContractCharge_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_ContractCharge'),
('MPR_ContractCharge_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ContractCharge_creator', 'MC_ContractCharge'),
('MPR_ContractCharge_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ContractCharge_company', 'MC_ContractCharge');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_BudgetPlanBLine', 'BudgetPlanBLine', 'BudgetPlanBLine', 'org.evlaren.contractmanagement.contractpayment', 'TBUDGETPLANBLINE', 'MK_org_evlaren_contractmanagement_contractpayment', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_BudgetPlanBLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_BudgetPlanBLine'),
('MPR_BudgetPlanBLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_BudgetPlanBLine'),
('MPR_BudgetPlanBLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_BudgetPlanBLine'),
('MPR_BudgetPlanBLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_BudgetPlanBLine'),
('MPR_BudgetPlanBLine_activitycode', 'activitycode', 'activitycode', 1, 0, 1, 0, 1, 'FACTIVITYCODE', 0, 0, NULL, 'MC_BudgetPlanBLine'),
('MPR_BudgetPlanBLine_auditMan', 'auditMan', 'auditMan', 1, 0, 1, 0, 1, 'FAUDITMAN', 0, 0, NULL, 'MC_BudgetPlanBLine'),
('MPR_BudgetPlanBLine_auditOrg', 'auditOrg', 'auditOrg', 1, 0, 1, 0, 1, 'FAUDITORG', 0, 0, NULL, 'MC_BudgetPlanBLine'),
('MPR_BudgetPlanBLine_completeTime', 'completeTime', 'completeTime', 1, 0, 1, 0, 1, 'FCOMPLETETIME', 0, 0, NULL, 'MC_BudgetPlanBLine'),
('MPR_BudgetPlanBLine_directory', 'directory', 'directory', 1, 0, 1, 0, 1, 'FDIRECTORY', 0, 0, NULL, 'MC_BudgetPlanBLine'),
('MPR_BudgetPlanBLine_documentCode', 'documentCode', 'documentCode', 1, 0, 1, 0, 1, 'FDOCUMENTCODE', 0, 0, NULL, 'MC_BudgetPlanBLine'),
('MPR_BudgetPlanBLine_documentGrade', 'documentGrade', 'documentGrade', 1, 0, 1, 0, 1, 'FDOCUMENTGRADE', 0, 0, NULL, 'MC_BudgetPlanBLine'),
('MPR_BudgetPlanBLine_documentType', 'documentType', 'documentType', 1, 0, 1, 0, 1, 'FDOCUMENTTYPE', 0, 0, NULL, 'MC_BudgetPlanBLine'),
('MPR_BudgetPlanBLine_editOrg', 'editOrg', 'editOrg', 1, 0, 1, 0, 1, 'FEDITORG', 0, 0, NULL, 'MC_BudgetPlanBLine'),
('MPR_BudgetPlanBLine_fileContent', 'fileContent', 'fileContent', 1, 0, 1, 0, 1, 'FFILECONTENT', 0, 0, NULL, 'MC_BudgetPlanBLine'),
('MPR_BudgetPlanBLine_fileExt', 'fileExt', 'fileExt', 1, 0, 1, 0, 1, 'FFILEEXT', 0, 0, NULL, 'MC_BudgetPlanBLine'),
('MPR_BudgetPlanBLine_fileName', 'fileName', 'fileName', 1, 0, 1, 0, 1, 'FFILENAME', 0, 0, NULL, 'MC_BudgetPlanBLine'),
('MPR_BudgetPlanBLine_fileSize', 'fileSize', 'fileSize', 1, 0, 1, 0, 1, 'FFILESIZE', 0, 0, NULL, 'MC_BudgetPlanBLine'),
('MPR_BudgetPlanBLine_filing', 'filing', 'filing', 1, 0, 1, 0, 1, 'FFILING', 0, 0, NULL, 'MC_BudgetPlanBLine'),
('MPR_BudgetPlanBLine_ftp', 'ftp', 'ftp', 1, 0, 1, 0, 1, 'FFTP', 0, 0, NULL, 'MC_BudgetPlanBLine'),
('MPR_BudgetPlanBLine_gestorName', 'gestorName', 'gestorName', 1, 0, 1, 0, 1, 'FGESTORNAME', 0, 0, NULL, 'MC_BudgetPlanBLine'),
('MPR_BudgetPlanBLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_BudgetPlanBLine'),
('MPR_BudgetPlanBLine_info', 'info', 'info', 1, 0, 1, 0, 1, 'FINFO', 0, 0, NULL, 'MC_BudgetPlanBLine'),
('MPR_BudgetPlanBLine_md5', 'md5', 'md5', 1, 0, 1, 0, 1, 'FMD5', 0, 0, NULL, 'MC_BudgetPlanBLine'),
('MPR_BudgetPlanBLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_BudgetPlanBLine_parent', 'MC_BudgetPlanBLine'),
('MPR_BudgetPlanBLine_path', 'path', 'path', 1, 0, 1, 0, 1, 'FPATH', 0, 0, NULL, 'MC_BudgetPlanBLine'),
('MPR_BudgetPlanBLine_realName', 'realName', 'realName', 1, 0, 1, 0, 1, 'FREALNAME', 0, 0, NULL, 'MC_BudgetPlanBLine'),
('MPR_BudgetPlanBLine_relClassCode', 'relClassCode', 'relClassCode', 1, 0, 1, 0, 1, 'FRELCLASSCODE', 0, 0, NULL, 'MC_BudgetPlanBLine'),
('MPR_BudgetPlanBLine_relOid', 'relOid', 'relOid', 1, 0, 1, 0, 1, 'FRELOID', 0, 0, NULL, 'MC_BudgetPlanBLine'),
('MPR_BudgetPlanBLine_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_BudgetPlanBLine'),
('MPR_BudgetPlanBLine_source', 'source', 'source', 1, 0, 1, 0, 1, 'FSOURCE', 0, 0, NULL, 'MC_BudgetPlanBLine'),
('MPR_BudgetPlanBLine_srcDoc', 'srcDoc', 'srcDoc', 1, 0, 1, 0, 1, 'FSRCDOC', 0, 0, NULL, 'MC_BudgetPlanBLine'),
('MPR_BudgetPlanBLine_srcMClass', 'srcMClass', 'srcMClass', 1, 0, 1, 0, 1, 'FSRCMCLASS', 0, 0, NULL, 'MC_BudgetPlanBLine'),
('MPR_BudgetPlanBLine_stockTime', 'stockTime', 'stockTime', 1, 0, 1, 0, 1, 'FSTOCKTIME', 0, 0, NULL, 'MC_BudgetPlanBLine'),
('MPR_BudgetPlanBLine_tabName', 'tabName', 'tabName', 1, 0, 1, 0, 1, 'FTABNAME', 0, 0, NULL, 'MC_BudgetPlanBLine'),
('MPR_BudgetPlanBLine_upload', 'upload', 'upload', 1, 0, 1, 0, 1, 'FUPLOAD', 0, 0, NULL, 'MC_BudgetPlanBLine'),
('MPR_BudgetPlanBLine_versionDate', 'versionDate', 'versionDate', 1, 0, 1, 0, 1, 'FVERSIONDATE', 0, 0, NULL, 'MC_BudgetPlanBLine'),
('MPR_BudgetPlanBLine_voucher', 'voucher', 'voucher', 1, 0, 1, 0, 1, 'FVOUCHEROID', 0, 0, 'MR_BudgetPlanBLine_voucher', 'MC_BudgetPlanBLine'),
('MPR_BudgetPlanBLine_voucherCode', 'voucherCode', 'voucherCode', 1, 0, 1, 0, 1, 'FVOUCHERCODE', 0, 0, NULL, 'MC_BudgetPlanBLine'),
('MPR_BudgetPlanBLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_BudgetPlanBLine_creator', 'MC_BudgetPlanBLine'),
('MPR_BudgetPlanBLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_BudgetPlanBLine_company', 'MC_BudgetPlanBLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_BudgetPlanLine', 'BudgetPlanLine', 'BudgetPlanLine', 'org.evlaren.contractmanagement.contractpayment', 'TBUDGETPLANLINE', 'MK_org_evlaren_contractmanagement_contractpayment', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_BudgetPlanLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_BudgetPlanLine'),
('MPR_BudgetPlanLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_BudgetPlanLine'),
('MPR_BudgetPlanLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_BudgetPlanLine'),
('MPR_BudgetPlanLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_BudgetPlanLine'),
('MPR_BudgetPlanLine_activitycode', 'activitycode', 'activitycode', 1, 0, 1, 0, 1, 'FACTIVITYCODE', 0, 0, NULL, 'MC_BudgetPlanLine'),
('MPR_BudgetPlanLine_auditMan', 'auditMan', 'auditMan', 1, 0, 1, 0, 1, 'FAUDITMAN', 0, 0, NULL, 'MC_BudgetPlanLine'),
('MPR_BudgetPlanLine_auditOrg', 'auditOrg', 'auditOrg', 1, 0, 1, 0, 1, 'FAUDITORG', 0, 0, NULL, 'MC_BudgetPlanLine'),
('MPR_BudgetPlanLine_completeTime', 'completeTime', 'completeTime', 1, 0, 1, 0, 1, 'FCOMPLETETIME', 0, 0, NULL, 'MC_BudgetPlanLine'),
('MPR_BudgetPlanLine_directory', 'directory', 'directory', 1, 0, 1, 0, 1, 'FDIRECTORY', 0, 0, NULL, 'MC_BudgetPlanLine'),
('MPR_BudgetPlanLine_documentCode', 'documentCode', 'documentCode', 1, 0, 1, 0, 1, 'FDOCUMENTCODE', 0, 0, NULL, 'MC_BudgetPlanLine'),
('MPR_BudgetPlanLine_documentGrade', 'documentGrade', 'documentGrade', 1, 0, 1, 0, 1, 'FDOCUMENTGRADE', 0, 0, NULL, 'MC_BudgetPlanLine'),
('MPR_BudgetPlanLine_documentType', 'documentType', 'documentType', 1, 0, 1, 0, 1, 'FDOCUMENTTYPE', 0, 0, NULL, 'MC_BudgetPlanLine'),
('MPR_BudgetPlanLine_editOrg', 'editOrg', 'editOrg', 1, 0, 1, 0, 1, 'FEDITORG', 0, 0, NULL, 'MC_BudgetPlanLine'),
('MPR_BudgetPlanLine_fileContent', 'fileContent', 'fileContent', 1, 0, 1, 0, 1, 'FFILECONTENT', 0, 0, NULL, 'MC_BudgetPlanLine'),
('MPR_BudgetPlanLine_fileExt', 'fileExt', 'fileExt', 1, 0, 1, 0, 1, 'FFILEEXT', 0, 0, NULL, 'MC_BudgetPlanLine'),
('MPR_BudgetPlanLine_fileName', 'fileName', 'fileName', 1, 0, 1, 0, 1, 'FFILENAME', 0, 0, NULL, 'MC_BudgetPlanLine'),
('MPR_BudgetPlanLine_fileSize', 'fileSize', 'fileSize', 1, 0, 1, 0, 1, 'FFILESIZE', 0, 0, NULL, 'MC_BudgetPlanLine'),
('MPR_BudgetPlanLine_filing', 'filing', 'filing', 1, 0, 1, 0, 1, 'FFILING', 0, 0, NULL, 'MC_BudgetPlanLine'),
('MPR_BudgetPlanLine_ftp', 'ftp', 'ftp', 1, 0, 1, 0, 1, 'FFTP', 0, 0, NULL, 'MC_BudgetPlanLine'),
('MPR_BudgetPlanLine_gestorName', 'gestorName', 'gestorName', 1, 0, 1, 0, 1, 'FGESTORNAME', 0, 0, NULL, 'MC_BudgetPlanLine'),
('MPR_BudgetPlanLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_BudgetPlanLine'),
('MPR_BudgetPlanLine_info', 'info', 'info', 1, 0, 1, 0, 1, 'FINFO', 0, 0, NULL, 'MC_BudgetPlanLine'),
('MPR_BudgetPlanLine_md5', 'md5', 'md5', 1, 0, 1, 0, 1, 'FMD5', 0, 0, NULL, 'MC_BudgetPlanLine'),
('MPR_BudgetPlanLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_BudgetPlanLine_parent', 'MC_BudgetPlanLine'),
('MPR_BudgetPlanLine_path', 'path', 'path', 1, 0, 1, 0, 1, 'FPATH', 0, 0, NULL, 'MC_BudgetPlanLine'),
('MPR_BudgetPlanLine_realName', 'realName', 'realName', 1, 0, 1, 0, 1, 'FREALNAME', 0, 0, NULL, 'MC_BudgetPlanLine'),
('MPR_BudgetPlanLine_relClassCode', 'relClassCode', 'relClassCode', 1, 0, 1, 0, 1, 'FRELCLASSCODE', 0, 0, NULL, 'MC_BudgetPlanLine'),
('MPR_BudgetPlanLine_relOid', 'relOid', 'relOid', 1, 0, 1, 0, 1, 'FRELOID', 0, 0, NULL, 'MC_BudgetPlanLine'),
('MPR_BudgetPlanLine_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_BudgetPlanLine'),
('MPR_BudgetPlanLine_source', 'source', 'source', 1, 0, 1, 0, 1, 'FSOURCE', 0, 0, NULL, 'MC_BudgetPlanLine'),
('MPR_BudgetPlanLine_srcDoc', 'srcDoc', 'srcDoc', 1, 0, 1, 0, 1, 'FSRCDOC', 0, 0, NULL, 'MC_BudgetPlanLine'),
('MPR_BudgetPlanLine_srcMClass', 'srcMClass', 'srcMClass', 1, 0, 1, 0, 1, 'FSRCMCLASS', 0, 0, NULL, 'MC_BudgetPlanLine'),
('MPR_BudgetPlanLine_stockTime', 'stockTime', 'stockTime', 1, 0, 1, 0, 1, 'FSTOCKTIME', 0, 0, NULL, 'MC_BudgetPlanLine'),
('MPR_BudgetPlanLine_tabName', 'tabName', 'tabName', 1, 0, 1, 0, 1, 'FTABNAME', 0, 0, NULL, 'MC_BudgetPlanLine'),
('MPR_BudgetPlanLine_upload', 'upload', 'upload', 1, 0, 1, 0, 1, 'FUPLOAD', 0, 0, NULL, 'MC_BudgetPlanLine'),
('MPR_BudgetPlanLine_versionDate', 'versionDate', 'versionDate', 1, 0, 1, 0, 1, 'FVERSIONDATE', 0, 0, NULL, 'MC_BudgetPlanLine'),
('MPR_BudgetPlanLine_voucher', 'voucher', 'voucher', 1, 0, 1, 0, 1, 'FVOUCHEROID', 0, 0, 'MR_BudgetPlanLine_voucher', 'MC_BudgetPlanLine'),
('MPR_BudgetPlanLine_voucherCode', 'voucherCode', 'voucherCode', 1, 0, 1, 0, 1, 'FVOUCHERCODE', 0, 0, NULL, 'MC_BudgetPlanLine'),
('MPR_BudgetPlanLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_BudgetPlanLine_creator', 'MC_BudgetPlanLine'),
('MPR_BudgetPlanLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_BudgetPlanLine_company', 'MC_BudgetPlanLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_BudgetPlanMCLine', 'BudgetPlanMCLine', 'BudgetPlanMCLine', 'org.evlaren.contractmanagement.contractpayment', 'TBUDGETPLANMCLINE', 'MK_org_evlaren_contractmanagement_contractpayment', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_BudgetPlanMCLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_BudgetPlanMCLine'),
('MPR_BudgetPlanMCLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_BudgetPlanMCLine'),
('MPR_BudgetPlanMCLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_BudgetPlanMCLine'),
('MPR_BudgetPlanMCLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_BudgetPlanMCLine'),
('MPR_BudgetPlanMCLine_adminReview', 'adminReview', 'adminReview', 1, 0, 1, 0, 1, 'FADMINREVIEW', 0, 0, NULL, 'MC_BudgetPlanMCLine'),
('MPR_BudgetPlanMCLine_appBudgetY', 'appBudgetY', 'appBudgetY', 1, 0, 1, 0, 1, 'FAPPBUDGETY', 0, 0, NULL, 'MC_BudgetPlanMCLine'),
('MPR_BudgetPlanMCLine_appMoney', 'appMoney', 'appMoney', 1, 0, 1, 0, 1, 'FAPPMONEY', 0, 0, NULL, 'MC_BudgetPlanMCLine'),
('MPR_BudgetPlanMCLine_appRatio', 'appRatio', 'appRatio', 1, 0, 1, 0, 1, 'FAPPRATIO', 0, 0, NULL, 'MC_BudgetPlanMCLine'),
('MPR_BudgetPlanMCLine_appendixName', 'appendixName', 'appendixName', 1, 0, 1, 0, 1, 'FAPPENDIXNAME', 0, 0, NULL, 'MC_BudgetPlanMCLine'),
('MPR_BudgetPlanMCLine_appendixNum', 'appendixNum', 'appendixNum', 1, 0, 1, 0, 1, 'FAPPENDIXNUM', 0, 0, NULL, 'MC_BudgetPlanMCLine'),
('MPR_BudgetPlanMCLine_budgetItem', 'budgetItem', 'budgetItem', 1, 0, 1, 0, 1, 'FBUDGETITEM', 0, 0, 'MR_BudgetPlanMCLine_budgetItem', 'MC_BudgetPlanMCLine'),
('MPR_BudgetPlanMCLine_budgetItemCode', 'budgetItemCode', 'budgetItemCode', 1, 0, 1, 0, 1, 'FBUDGETITEMCODE', 0, 0, NULL, 'MC_BudgetPlanMCLine'),
('MPR_BudgetPlanMCLine_budgetItemName', 'budgetItemName', 'budgetItemName', 1, 0, 1, 0, 1, 'FBUDGETITEMNAME', 0, 0, NULL, 'MC_BudgetPlanMCLine'),
('MPR_BudgetPlanMCLine_budgetPlanMCSubjectLine', 'budgetPlanMCSubjectLine', 'budgetPlanMCSubjectLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_BudgetPlanMCLine_budgetPlanMCSubjectLine', 'MC_BudgetPlanMCLine'),
('MPR_BudgetPlanMCLine_budgetPlanMDLineOid', 'budgetPlanMDLineOid', 'budgetPlanMDLineOid', 1, 0, 1, 0, 1, 'FBUDGETPLANMDLINEOID', 0, 0, NULL, 'MC_BudgetPlanMCLine'),
('MPR_BudgetPlanMCLine_budgetPrecision', 'budgetPrecision', 'budgetPrecision', 1, 0, 1, 0, 1, 'FBUDGETPRECISION', 0, 0, NULL, 'MC_BudgetPlanMCLine'),
('MPR_BudgetPlanMCLine_budgetY', 'budgetY', 'budgetY', 1, 0, 1, 0, 1, 'FBUDGETY', 0, 0, NULL, 'MC_BudgetPlanMCLine'),
('MPR_BudgetPlanMCLine_contract', 'contract', 'contract', 1, 0, 1, 0, 1, 'FCONTRACT', 0, 0, 'MR_BudgetPlanMCLine_contract', 'MC_BudgetPlanMCLine'),
('MPR_BudgetPlanMCLine_contractMoney', 'contractMoney', 'contractMoney', 1, 0, 1, 0, 1, 'FCONTRACTMONEY', 0, 0, NULL, 'MC_BudgetPlanMCLine'),
('MPR_BudgetPlanMCLine_contractName', 'contractName', 'contractName', 1, 0, 1, 0, 1, 'FCONTRACTNAME', 0, 0, NULL, 'MC_BudgetPlanMCLine'),
('MPR_BudgetPlanMCLine_financeReview', 'financeReview', 'financeReview', 1, 0, 1, 0, 1, 'FFINANCEREVIEW', 0, 0, NULL, 'MC_BudgetPlanMCLine'),
('MPR_BudgetPlanMCLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_BudgetPlanMCLine'),
('MPR_BudgetPlanMCLine_monBalance', 'monBalance', 'monBalance', 1, 0, 1, 0, 1, 'FMONBALANCE', 0, 0, NULL, 'MC_BudgetPlanMCLine'),
('MPR_BudgetPlanMCLine_money', 'money', 'money', 1, 0, 1, 0, 1, 'FMONEY', 0, 0, NULL, 'MC_BudgetPlanMCLine'),
('MPR_BudgetPlanMCLine_moneyName', 'moneyName', 'moneyName', 1, 0, 1, 0, 1, 'FMONEYNAME', 0, 0, 'MR_BudgetPlanMCLine_moneyName', 'MC_BudgetPlanMCLine'),
('MPR_BudgetPlanMCLine_nonAppMoney', 'nonAppMoney', 'nonAppMoney', 1, 0, 1, 0, 1, 'FNONAPPMONEY', 0, 0, NULL, 'MC_BudgetPlanMCLine'),
('MPR_BudgetPlanMCLine_oldBudgetItem', 'oldBudgetItem', 'oldBudgetItem', 1, 0, 1, 0, 1, 'FOLDBUDGETITEM', 0, 0, 'MR_BudgetPlanMCLine_oldBudgetItem', 'MC_BudgetPlanMCLine'),
('MPR_BudgetPlanMCLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_BudgetPlanMCLine_parent', 'MC_BudgetPlanMCLine'),
('MPR_BudgetPlanMCLine_payerUnit', 'payerUnit', 'payerUnit', 1, 0, 1, 0, 1, 'FPAYERUNIT', 0, 0, 'MR_BudgetPlanMCLine_payerUnit', 'MC_BudgetPlanMCLine'),
('MPR_BudgetPlanMCLine_planDepart', 'planDepart', 'planDepart', 1, 0, 1, 0, 1, 'FPLANDEPART', 0, 0, 'MR_BudgetPlanMCLine_planDepart', 'MC_BudgetPlanMCLine'),
('MPR_BudgetPlanMCLine_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_BudgetPlanMCLine'),
('MPR_BudgetPlanMCLine_reviewMoney', 'reviewMoney', 'reviewMoney', 1, 0, 1, 0, 1, 'FREVIEWMONEY', 0, 0, NULL, 'MC_BudgetPlanMCLine'),
('MPR_BudgetPlanMCLine_settlementMoney', 'settlementMoney', 'settlementMoney', 1, 0, 1, 0, 1, 'FSETTLEMENTMONEY', 0, 0, NULL, 'MC_BudgetPlanMCLine'),
('MPR_BudgetPlanMCLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_BudgetPlanMCLine'),
('MPR_BudgetPlanMCLine_subjectC', 'subjectC', 'subjectC', 1, 0, 1, 0, 1, 'FSUBJECTC', 0, 0, 'MR_BudgetPlanMCLine_subjectC', 'MC_BudgetPlanMCLine'),
('MPR_BudgetPlanMCLine_subjectName', 'subjectName', 'subjectName', 1, 0, 1, 0, 1, 'FSUBJECTNAME', 0, 0, NULL, 'MC_BudgetPlanMCLine'),
('MPR_BudgetPlanMCLine_supplier', 'supplier', 'supplier', 1, 0, 1, 0, 1, 'FSUPPLIER', 0, 0, 'MR_BudgetPlanMCLine_supplier', 'MC_BudgetPlanMCLine'),
('MPR_BudgetPlanMCLine_type', 'type', 'type', 1, 0, 1, 0, 1, 'FTYPE', 0, 0, 'MR_BudgetPlanMCLine_type', 'MC_BudgetPlanMCLine'),
('MPR_BudgetPlanMCLine_unAppBudgetY', 'unAppBudgetY', 'unAppBudgetY', 1, 0, 1, 0, 1, 'FUNAPPBUDGETY', 0, 0, NULL, 'MC_BudgetPlanMCLine'),
('MPR_BudgetPlanMCLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_BudgetPlanMCLine'),
('MPR_BudgetPlanMCLine_usingMoney', 'usingMoney', 'usingMoney', 1, 0, 1, 0, 1, 'FUSINGMONEY', 0, 0, NULL, 'MC_BudgetPlanMCLine'),
('MPR_BudgetPlanMCLine_usingMoneyI', 'usingMoneyI', 'usingMoneyI', 1, 0, 1, 0, 1, 'FUSINGMONEYI', 0, 0, NULL, 'MC_BudgetPlanMCLine'),
('MPR_BudgetPlanMCLine_usingMoneyV', 'usingMoneyV', 'usingMoneyV', 1, 0, 1, 0, 1, 'FUSINGMONEYV', 0, 0, NULL, 'MC_BudgetPlanMCLine'),
('MPR_BudgetPlanMCLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_BudgetPlanMCLine_creator', 'MC_BudgetPlanMCLine'),
('MPR_BudgetPlanMCLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_BudgetPlanMCLine_company', 'MC_BudgetPlanMCLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_BudgetPlanMCSubjectLine', 'BudgetPlanMCSubjectLine', 'BudgetPlanMCSubjectLine', 'org.evlaren.contractmanagement.contractpayment', 'TBUDGETPLANMCSUBJECTLINE', 'MK_org_evlaren_contractmanagement_contractpayment', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_BudgetPlanMCSubjectLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_BudgetPlanMCSubjectLine'),
('MPR_BudgetPlanMCSubjectLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_BudgetPlanMCSubjectLine'),
('MPR_BudgetPlanMCSubjectLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_BudgetPlanMCSubjectLine'),
('MPR_BudgetPlanMCSubjectLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_BudgetPlanMCSubjectLine'),
('MPR_BudgetPlanMCSubjectLine_amount', 'amount', 'amount', 1, 0, 1, 0, 1, 'FAMOUNT', 0, 0, NULL, 'MC_BudgetPlanMCSubjectLine'),
('MPR_BudgetPlanMCSubjectLine_companySubject', 'companySubject', 'companySubject', 1, 0, 1, 0, 1, 'FCOMPANYSUBJECT', 0, 0, 'MR_BudgetPlanMCSubjectLine_companySubject', 'MC_BudgetPlanMCSubjectLine'),
('MPR_BudgetPlanMCSubjectLine_costProject', 'costProject', 'costProject', 1, 0, 1, 0, 1, 'FCOSTPROJECT', 0, 0, 'MR_BudgetPlanMCSubjectLine_costProject', 'MC_BudgetPlanMCSubjectLine'),
('MPR_BudgetPlanMCSubjectLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_BudgetPlanMCSubjectLine'),
('MPR_BudgetPlanMCSubjectLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_BudgetPlanMCSubjectLine_parent', 'MC_BudgetPlanMCSubjectLine'),
('MPR_BudgetPlanMCSubjectLine_projectSubject', 'projectSubject', 'projectSubject', 1, 0, 1, 0, 1, 'FPROJECTSUBJECT', 0, 0, 'MR_BudgetPlanMCSubjectLine_projectSubject', 'MC_BudgetPlanMCSubjectLine'),
('MPR_BudgetPlanMCSubjectLine_reviewMoney', 'reviewMoney', 'reviewMoney', 1, 0, 1, 0, 1, 'FREVIEWMONEY', 0, 0, NULL, 'MC_BudgetPlanMCSubjectLine'),
('MPR_BudgetPlanMCSubjectLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_BudgetPlanMCSubjectLine'),
('MPR_BudgetPlanMCSubjectLine_subjectName', 'subjectName', 'subjectName', 1, 0, 1, 0, 1, 'FSUBJECTNAME', 0, 0, NULL, 'MC_BudgetPlanMCSubjectLine'),
('MPR_BudgetPlanMCSubjectLine_taxs', 'taxs', 'taxs', 1, 0, 1, 0, 1, 'FTAXS', 0, 0, 'MR_BudgetPlanMCSubjectLine_taxs', 'MC_BudgetPlanMCSubjectLine'),
('MPR_BudgetPlanMCSubjectLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_BudgetPlanMCSubjectLine'),
('MPR_BudgetPlanMCSubjectLine_usingMoneyI', 'usingMoneyI', 'usingMoneyI', 1, 0, 1, 0, 1, 'FUSINGMONEYI', 0, 0, NULL, 'MC_BudgetPlanMCSubjectLine'),
('MPR_BudgetPlanMCSubjectLine_usingMoneyV', 'usingMoneyV', 'usingMoneyV', 1, 0, 1, 0, 1, 'FUSINGMONEYV', 0, 0, NULL, 'MC_BudgetPlanMCSubjectLine'),
('MPR_BudgetPlanMCSubjectLine_yearMoneyPlan', 'yearMoneyPlan', 'yearMoneyPlan', 1, 0, 1, 0, 1, 'FYEARMONEYPLAN', 0, 0, NULL, 'MC_BudgetPlanMCSubjectLine'),
('MPR_BudgetPlanMCSubjectLine_yearUnAmount', 'yearUnAmount', 'yearUnAmount', 1, 0, 1, 0, 1, 'FYEARUNAMOUNT', 0, 0, NULL, 'MC_BudgetPlanMCSubjectLine'),
('MPR_BudgetPlanMCSubjectLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_BudgetPlanMCSubjectLine_creator', 'MC_BudgetPlanMCSubjectLine'),
('MPR_BudgetPlanMCSubjectLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_BudgetPlanMCSubjectLine_company', 'MC_BudgetPlanMCSubjectLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_BudgetPlanMC', 'BudgetPlanMC', 'BudgetPlanMC', 'org.evlaren.contractmanagement.contractpayment', 'TBUDGETPLANMC', 'MK_org_evlaren_contractmanagement_contractpayment', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_BudgetPlanMC_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_BudgetPlanMC'),
('MPR_BudgetPlanMC_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_BudgetPlanMC'),
('MPR_BudgetPlanMC_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_BudgetPlanMC'),
('MPR_BudgetPlanMC_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_BudgetPlanMC'),
('MPR_BudgetPlanMC_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_BudgetPlanMC_attachments', 'MC_BudgetPlanMC'),
('MPR_BudgetPlanMC_budgetPlanBLine', 'budgetPlanBLine', 'budgetPlanBLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_BudgetPlanMC_budgetPlanBLine', 'MC_BudgetPlanMC'),
('MPR_BudgetPlanMC_budgetPlanMCLine', 'budgetPlanMCLine', 'budgetPlanMCLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_BudgetPlanMC_budgetPlanMCLine', 'MC_BudgetPlanMC'),
('MPR_BudgetPlanMC_collDepartments', 'collDepartments', 'collDepartments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_BudgetPlanMC_collDepartments', 'MC_BudgetPlanMC'),
('MPR_BudgetPlanMC_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_BudgetPlanMC_gestor', 'MC_BudgetPlanMC'),
('MPR_BudgetPlanMC_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_BudgetPlanMC'),
('MPR_BudgetPlanMC_money', 'money', 'money', 1, 0, 1, 0, 1, 'FMONEY', 0, 0, NULL, 'MC_BudgetPlanMC'),
('MPR_BudgetPlanMC_month', 'month', 'month', 1, 0, 1, 0, 1, 'FMONTH', 0, 0, NULL, 'MC_BudgetPlanMC'),
('MPR_BudgetPlanMC_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_BudgetPlanMC_project', 'MC_BudgetPlanMC'),
('MPR_BudgetPlanMC_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_BudgetPlanMC'),
('MPR_BudgetPlanMC_reviewMoney', 'reviewMoney', 'reviewMoney', 1, 0, 1, 0, 1, 'FREVIEWMONEY', 0, 0, NULL, 'MC_BudgetPlanMC'),
('MPR_BudgetPlanMC_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_BudgetPlanMC'),
('MPR_BudgetPlanMC_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_BudgetPlanMC'),
('MPR_BudgetPlanMC_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_BudgetPlanMC'),
('MPR_BudgetPlanMC_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_BudgetPlanMC'),
('MPR_BudgetPlanMC_usingMoney', 'usingMoney', 'usingMoney', 1, 0, 1, 0, 1, 'FUSINGMONEY', 0, 0, NULL, 'MC_BudgetPlanMC'),
('MPR_BudgetPlanMC_verifyDate', 'verifyDate', 'verifyDate', 1, 0, 1, 0, 1, 'FVERIFYDATE', 0, 0, NULL, 'MC_BudgetPlanMC'),
('MPR_BudgetPlanMC_verifyMan', 'verifyMan', 'verifyMan', 1, 0, 1, 0, 1, 'FVERIFYMAN', 0, 0, 'MR_BudgetPlanMC_verifyMan', 'MC_BudgetPlanMC'),
('MPR_BudgetPlanMC_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_BudgetPlanMC'),
('MPR_BudgetPlanMC_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_BudgetPlanMC'),
('MPR_BudgetPlanMC_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_BudgetPlanMC'),
('MPR_BudgetPlanMC_year', 'year', 'year', 1, 0, 1, 0, 1, 'FYEAR', 0, 0, NULL, 'MC_BudgetPlanMC'),
('MPR_BudgetPlanMC_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_BudgetPlanMC_creator', 'MC_BudgetPlanMC'),
('MPR_BudgetPlanMC_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_BudgetPlanMC_company', 'MC_BudgetPlanMC');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_BudgetPlanMDLine', 'BudgetPlanMDLine', 'BudgetPlanMDLine', 'org.evlaren.contractmanagement.contractpayment', 'TBUDGETPLANMDLINE', 'MK_org_evlaren_contractmanagement_contractpayment', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_BudgetPlanMDLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_BudgetPlanMDLine'),
('MPR_BudgetPlanMDLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_BudgetPlanMDLine'),
('MPR_BudgetPlanMDLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_BudgetPlanMDLine'),
('MPR_BudgetPlanMDLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_BudgetPlanMDLine'),
('MPR_BudgetPlanMDLine_adminReview', 'adminReview', 'adminReview', 1, 0, 1, 0, 1, 'FADMINREVIEW', 0, 0, NULL, 'MC_BudgetPlanMDLine'),
('MPR_BudgetPlanMDLine_appBudgetY', 'appBudgetY', 'appBudgetY', 1, 0, 1, 0, 1, 'FAPPBUDGETY', 0, 0, NULL, 'MC_BudgetPlanMDLine'),
('MPR_BudgetPlanMDLine_appMoney', 'appMoney', 'appMoney', 1, 0, 1, 0, 1, 'FAPPMONEY', 0, 0, NULL, 'MC_BudgetPlanMDLine'),
('MPR_BudgetPlanMDLine_appRatio', 'appRatio', 'appRatio', 1, 0, 1, 0, 1, 'FAPPRATIO', 0, 0, NULL, 'MC_BudgetPlanMDLine'),
('MPR_BudgetPlanMDLine_appendixName', 'appendixName', 'appendixName', 1, 0, 1, 0, 1, 'FAPPENDIXNAME', 0, 0, NULL, 'MC_BudgetPlanMDLine'),
('MPR_BudgetPlanMDLine_appendixNum', 'appendixNum', 'appendixNum', 1, 0, 1, 0, 1, 'FAPPENDIXNUM', 0, 0, NULL, 'MC_BudgetPlanMDLine'),
('MPR_BudgetPlanMDLine_assignMoney', 'assignMoney', 'assignMoney', 1, 0, 1, 0, 1, 'FASSIGNMONEY', 0, 0, NULL, 'MC_BudgetPlanMDLine'),
('MPR_BudgetPlanMDLine_budgetItem', 'budgetItem', 'budgetItem', 1, 0, 1, 0, 1, 'FBUDGETITEM', 0, 0, 'MR_BudgetPlanMDLine_budgetItem', 'MC_BudgetPlanMDLine'),
('MPR_BudgetPlanMDLine_budgetItemCode', 'budgetItemCode', 'budgetItemCode', 1, 0, 1, 0, 1, 'FBUDGETITEMCODE', 0, 0, NULL, 'MC_BudgetPlanMDLine'),
('MPR_BudgetPlanMDLine_budgetItemName', 'budgetItemName', 'budgetItemName', 1, 0, 1, 0, 1, 'FBUDGETITEMNAME', 0, 0, NULL, 'MC_BudgetPlanMDLine'),
('MPR_BudgetPlanMDLine_budgetPlanSubjectLine', 'budgetPlanSubjectLine', 'budgetPlanSubjectLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_BudgetPlanMDLine_budgetPlanSubjectLine', 'MC_BudgetPlanMDLine'),
('MPR_BudgetPlanMDLine_budgetY', 'budgetY', 'budgetY', 1, 0, 1, 0, 1, 'FBUDGETY', 0, 0, NULL, 'MC_BudgetPlanMDLine'),
('MPR_BudgetPlanMDLine_contract', 'contract', 'contract', 1, 0, 1, 0, 1, 'FCONTRACT', 0, 0, 'MR_BudgetPlanMDLine_contract', 'MC_BudgetPlanMDLine'),
('MPR_BudgetPlanMDLine_contractMoney', 'contractMoney', 'contractMoney', 1, 0, 1, 0, 1, 'FCONTRACTMONEY', 0, 0, NULL, 'MC_BudgetPlanMDLine'),
('MPR_BudgetPlanMDLine_contractName', 'contractName', 'contractName', 1, 0, 1, 0, 1, 'FCONTRACTNAME', 0, 0, NULL, 'MC_BudgetPlanMDLine'),
('MPR_BudgetPlanMDLine_financeReview', 'financeReview', 'financeReview', 1, 0, 1, 0, 1, 'FFINANCEREVIEW', 0, 0, NULL, 'MC_BudgetPlanMDLine'),
('MPR_BudgetPlanMDLine_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_BudgetPlanMDLine_gestor', 'MC_BudgetPlanMDLine'),
('MPR_BudgetPlanMDLine_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_BudgetPlanMDLine'),
('MPR_BudgetPlanMDLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_BudgetPlanMDLine'),
('MPR_BudgetPlanMDLine_monBalance', 'monBalance', 'monBalance', 1, 0, 1, 0, 1, 'FMONBALANCE', 0, 0, NULL, 'MC_BudgetPlanMDLine'),
('MPR_BudgetPlanMDLine_money', 'money', 'money', 1, 0, 1, 0, 1, 'FMONEY', 0, 0, NULL, 'MC_BudgetPlanMDLine'),
('MPR_BudgetPlanMDLine_moneyName', 'moneyName', 'moneyName', 1, 0, 1, 0, 1, 'FMONEYNAME', 0, 0, 'MR_BudgetPlanMDLine_moneyName', 'MC_BudgetPlanMDLine'),
('MPR_BudgetPlanMDLine_nonAppMoney', 'nonAppMoney', 'nonAppMoney', 1, 0, 1, 0, 1, 'FNONAPPMONEY', 0, 0, NULL, 'MC_BudgetPlanMDLine'),
('MPR_BudgetPlanMDLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_BudgetPlanMDLine_parent', 'MC_BudgetPlanMDLine'),
('MPR_BudgetPlanMDLine_payMentAmount', 'payMentAmount', 'payMentAmount', 1, 0, 1, 0, 1, 'FPAYMENTAMOUNT', 0, 0, NULL, 'MC_BudgetPlanMDLine'),
('MPR_BudgetPlanMDLine_payerUnit', 'payerUnit', 'payerUnit', 1, 0, 1, 0, 1, 'FPAYERUNIT', 0, 0, 'MR_BudgetPlanMDLine_payerUnit', 'MC_BudgetPlanMDLine'),
('MPR_BudgetPlanMDLine_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_BudgetPlanMDLine_project', 'MC_BudgetPlanMDLine'),
('MPR_BudgetPlanMDLine_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_BudgetPlanMDLine'),
('MPR_BudgetPlanMDLine_reviewMoney', 'reviewMoney', 'reviewMoney', 1, 0, 1, 0, 1, 'FREVIEWMONEY', 0, 0, NULL, 'MC_BudgetPlanMDLine'),
('MPR_BudgetPlanMDLine_settlementMoney', 'settlementMoney', 'settlementMoney', 1, 0, 1, 0, 1, 'FSETTLEMENTMONEY', 0, 0, NULL, 'MC_BudgetPlanMDLine'),
('MPR_BudgetPlanMDLine_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_BudgetPlanMDLine'),
('MPR_BudgetPlanMDLine_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_BudgetPlanMDLine'),
('MPR_BudgetPlanMDLine_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_BudgetPlanMDLine'),
('MPR_BudgetPlanMDLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_BudgetPlanMDLine'),
('MPR_BudgetPlanMDLine_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_BudgetPlanMDLine'),
('MPR_BudgetPlanMDLine_subjectC', 'subjectC', 'subjectC', 1, 0, 1, 0, 1, 'FSUBJECTC', 0, 0, 'MR_BudgetPlanMDLine_subjectC', 'MC_BudgetPlanMDLine'),
('MPR_BudgetPlanMDLine_supplier', 'supplier', 'supplier', 1, 0, 1, 0, 1, 'FSUPPLIER', 0, 0, 'MR_BudgetPlanMDLine_supplier', 'MC_BudgetPlanMDLine'),
('MPR_BudgetPlanMDLine_supplierName', 'supplierName', 'supplierName', 1, 0, 1, 0, 1, 'FSUPPLIERNAME', 0, 0, NULL, 'MC_BudgetPlanMDLine'),
('MPR_BudgetPlanMDLine_supplierType', 'supplierType', 'supplierType', 1, 0, 1, 0, 1, 'FSUPPLIERTYPE', 0, 0, NULL, 'MC_BudgetPlanMDLine'),
('MPR_BudgetPlanMDLine_type', 'type', 'type', 1, 0, 1, 0, 1, 'FTYPE', 0, 0, 'MR_BudgetPlanMDLine_type', 'MC_BudgetPlanMDLine'),
('MPR_BudgetPlanMDLine_unAppBudgetY', 'unAppBudgetY', 'unAppBudgetY', 1, 0, 1, 0, 1, 'FUNAPPBUDGETY', 0, 0, NULL, 'MC_BudgetPlanMDLine'),
('MPR_BudgetPlanMDLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_BudgetPlanMDLine'),
('MPR_BudgetPlanMDLine_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_BudgetPlanMDLine'),
('MPR_BudgetPlanMDLine_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_BudgetPlanMDLine'),
('MPR_BudgetPlanMDLine_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_BudgetPlanMDLine'),
('MPR_BudgetPlanMDLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_BudgetPlanMDLine_creator', 'MC_BudgetPlanMDLine');
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_BudgetPlanMDLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_BudgetPlanMDLine_company', 'MC_BudgetPlanMDLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_BudgetPlanMD', 'BudgetPlanMD', 'BudgetPlanMD', 'org.evlaren.contractmanagement.contractpayment', 'TBUDGETPLANMD', 'MK_org_evlaren_contractmanagement_contractpayment', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_BudgetPlanMD_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_BudgetPlanMD'),
('MPR_BudgetPlanMD_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_BudgetPlanMD'),
('MPR_BudgetPlanMD_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_BudgetPlanMD'),
('MPR_BudgetPlanMD_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_BudgetPlanMD'),
('MPR_BudgetPlanMD_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_BudgetPlanMD_attachments', 'MC_BudgetPlanMD'),
('MPR_BudgetPlanMD_budgetPlanLine', 'budgetPlanLine', 'budgetPlanLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_BudgetPlanMD_budgetPlanLine', 'MC_BudgetPlanMD'),
('MPR_BudgetPlanMD_budgetPlanMDLine', 'budgetPlanMDLine', 'budgetPlanMDLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_BudgetPlanMD_budgetPlanMDLine', 'MC_BudgetPlanMD'),
('MPR_BudgetPlanMD_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_BudgetPlanMD_gestor', 'MC_BudgetPlanMD'),
('MPR_BudgetPlanMD_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_BudgetPlanMD'),
('MPR_BudgetPlanMD_money', 'money', 'money', 1, 0, 1, 0, 1, 'FMONEY', 0, 0, NULL, 'MC_BudgetPlanMD'),
('MPR_BudgetPlanMD_month', 'month', 'month', 1, 0, 1, 0, 1, 'FMONTH', 0, 0, NULL, 'MC_BudgetPlanMD'),
('MPR_BudgetPlanMD_planDept', 'planDept', 'planDept', 1, 0, 1, 0, 1, 'FPLANDEPT', 0, 0, 'MR_BudgetPlanMD_planDept', 'MC_BudgetPlanMD'),
('MPR_BudgetPlanMD_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_BudgetPlanMD_project', 'MC_BudgetPlanMD'),
('MPR_BudgetPlanMD_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_BudgetPlanMD'),
('MPR_BudgetPlanMD_reviewMoney', 'reviewMoney', 'reviewMoney', 1, 0, 1, 0, 1, 'FREVIEWMONEY', 0, 0, NULL, 'MC_BudgetPlanMD'),
('MPR_BudgetPlanMD_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_BudgetPlanMD'),
('MPR_BudgetPlanMD_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_BudgetPlanMD'),
('MPR_BudgetPlanMD_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_BudgetPlanMD'),
('MPR_BudgetPlanMD_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_BudgetPlanMD'),
('MPR_BudgetPlanMD_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_BudgetPlanMD'),
('MPR_BudgetPlanMD_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_BudgetPlanMD'),
('MPR_BudgetPlanMD_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_BudgetPlanMD'),
('MPR_BudgetPlanMD_year', 'year', 'year', 1, 0, 1, 0, 1, 'FYEAR', 0, 0, NULL, 'MC_BudgetPlanMD'),
('MPR_BudgetPlanMD_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_BudgetPlanMD_creator', 'MC_BudgetPlanMD'),
('MPR_BudgetPlanMD_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_BudgetPlanMD_company', 'MC_BudgetPlanMD');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_BudgetPlanSubjectLine', 'BudgetPlanSubjectLine', 'BudgetPlanSubjectLine', 'org.evlaren.contractmanagement.contractpayment', 'TBUDGETPLANSUBJECTLINE', 'MK_org_evlaren_contractmanagement_contractpayment', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_BudgetPlanSubjectLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_BudgetPlanSubjectLine'),
('MPR_BudgetPlanSubjectLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_BudgetPlanSubjectLine'),
('MPR_BudgetPlanSubjectLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_BudgetPlanSubjectLine'),
('MPR_BudgetPlanSubjectLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_BudgetPlanSubjectLine'),
('MPR_BudgetPlanSubjectLine_amount', 'amount', 'amount', 1, 0, 1, 0, 1, 'FAMOUNT', 0, 0, NULL, 'MC_BudgetPlanSubjectLine'),
('MPR_BudgetPlanSubjectLine_assignMoney', 'assignMoney', 'assignMoney', 1, 0, 1, 0, 1, 'FASSIGNMONEY', 0, 0, NULL, 'MC_BudgetPlanSubjectLine'),
('MPR_BudgetPlanSubjectLine_assignType', 'assignType', 'assignType', 1, 0, 1, 0, 1, 'FASSIGNTYPE', 0, 0, NULL, 'MC_BudgetPlanSubjectLine'),
('MPR_BudgetPlanSubjectLine_companySubject', 'companySubject', 'companySubject', 1, 0, 1, 0, 1, 'FCOMPANYSUBJECT', 0, 0, 'MR_BudgetPlanSubjectLine_companySubject', 'MC_BudgetPlanSubjectLine'),
('MPR_BudgetPlanSubjectLine_contractPLanoid', 'contractPLanoid', 'contractPLanoid', 1, 0, 1, 0, 1, 'FCONTRACTPLANOID', 0, 0, NULL, 'MC_BudgetPlanSubjectLine'),
('MPR_BudgetPlanSubjectLine_costAmount', 'costAmount', 'costAmount', 1, 0, 1, 0, 1, 'FCOSTAMOUNT', 0, 0, NULL, 'MC_BudgetPlanSubjectLine'),
('MPR_BudgetPlanSubjectLine_costProject', 'costProject', 'costProject', 1, 0, 1, 0, 1, 'FCOSTPROJECT', 0, 0, 'MR_BudgetPlanSubjectLine_costProject', 'MC_BudgetPlanSubjectLine'),
('MPR_BudgetPlanSubjectLine_costSurplus', 'costSurplus', 'costSurplus', 1, 0, 1, 0, 1, 'FCOSTSURPLUS', 0, 0, NULL, 'MC_BudgetPlanSubjectLine'),
('MPR_BudgetPlanSubjectLine_incomeRates', 'incomeRates', 'incomeRates', 1, 0, 1, 0, 1, 'FINCOMERATES', 0, 0, NULL, 'MC_BudgetPlanSubjectLine'),
('MPR_BudgetPlanSubjectLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_BudgetPlanSubjectLine'),
('MPR_BudgetPlanSubjectLine_inputTax', 'inputTax', 'inputTax', 1, 0, 1, 0, 1, 'FINPUTTAX', 0, 0, NULL, 'MC_BudgetPlanSubjectLine'),
('MPR_BudgetPlanSubjectLine_measureUnit', 'measureUnit', 'measureUnit', 1, 0, 1, 0, 1, 'FMEASUREUNIT', 0, 0, 'MR_BudgetPlanSubjectLine_measureUnit', 'MC_BudgetPlanSubjectLine'),
('MPR_BudgetPlanSubjectLine_noTaxAmount', 'noTaxAmount', 'noTaxAmount', 1, 0, 1, 0, 1, 'FNOTAXAMOUNT', 0, 0, NULL, 'MC_BudgetPlanSubjectLine'),
('MPR_BudgetPlanSubjectLine_number', 'number', 'number', 1, 0, 1, 0, 1, 'FNUMBER', 0, 0, NULL, 'MC_BudgetPlanSubjectLine'),
('MPR_BudgetPlanSubjectLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_BudgetPlanSubjectLine_parent', 'MC_BudgetPlanSubjectLine'),
('MPR_BudgetPlanSubjectLine_planAmount', 'planAmount', 'planAmount', 1, 0, 1, 0, 1, 'FPLANAMOUNT', 0, 0, NULL, 'MC_BudgetPlanSubjectLine'),
('MPR_BudgetPlanSubjectLine_planSurplus', 'planSurplus', 'planSurplus', 1, 0, 1, 0, 1, 'FPLANSURPLUS', 0, 0, NULL, 'MC_BudgetPlanSubjectLine'),
('MPR_BudgetPlanSubjectLine_projectSubject', 'projectSubject', 'projectSubject', 1, 0, 1, 0, 1, 'FPROJECTSUBJECT', 0, 0, 'MR_BudgetPlanSubjectLine_projectSubject', 'MC_BudgetPlanSubjectLine'),
('MPR_BudgetPlanSubjectLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_BudgetPlanSubjectLine'),
('MPR_BudgetPlanSubjectLine_subjectName', 'subjectName', 'subjectName', 1, 0, 1, 0, 1, 'FSUBJECTNAME', 0, 0, NULL, 'MC_BudgetPlanSubjectLine'),
('MPR_BudgetPlanSubjectLine_taxs', 'taxs', 'taxs', 1, 0, 1, 0, 1, 'FTAXS', 0, 0, 'MR_BudgetPlanSubjectLine_taxs', 'MC_BudgetPlanSubjectLine'),
('MPR_BudgetPlanSubjectLine_unAssignMoney', 'unAssignMoney', 'unAssignMoney', 1, 0, 1, 0, 1, 'FUNASSIGNMONEY', 0, 0, NULL, 'MC_BudgetPlanSubjectLine'),
('MPR_BudgetPlanSubjectLine_unPlanAmount', 'unPlanAmount', 'unPlanAmount', 1, 0, 1, 0, 1, 'FUNPLANAMOUNT', 0, 0, NULL, 'MC_BudgetPlanSubjectLine'),
('MPR_BudgetPlanSubjectLine_unitPrice', 'unitPrice', 'unitPrice', 1, 0, 1, 0, 1, 'FUNITPRICE', 0, 0, NULL, 'MC_BudgetPlanSubjectLine'),
('MPR_BudgetPlanSubjectLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_BudgetPlanSubjectLine'),
('MPR_BudgetPlanSubjectLine_yearMoneyPlan', 'yearMoneyPlan', 'yearMoneyPlan', 1, 0, 1, 0, 1, 'FYEARMONEYPLAN', 0, 0, NULL, 'MC_BudgetPlanSubjectLine'),
('MPR_BudgetPlanSubjectLine_yearUnAmount', 'yearUnAmount', 'yearUnAmount', 1, 0, 1, 0, 1, 'FYEARUNAMOUNT', 0, 0, NULL, 'MC_BudgetPlanSubjectLine'),
('MPR_BudgetPlanSubjectLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_BudgetPlanSubjectLine_creator', 'MC_BudgetPlanSubjectLine'),
('MPR_BudgetPlanSubjectLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_BudgetPlanSubjectLine_company', 'MC_BudgetPlanSubjectLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ContractDepositV', 'ContractDepositV', 'ContractDepositV', 'org.evlaren.contractmanagement.contractpayment', 'TCONTRACTDEPOSITV', 'MK_org_evlaren_contractmanagement_contractpayment', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ContractDepositV_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ContractDepositV'),
('MPR_ContractDepositV_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ContractDepositV'),
('MPR_ContractDepositV_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ContractDepositV'),
('MPR_ContractDepositV_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ContractDepositV'),
('MPR_ContractDepositV_applyAmount', 'applyAmount', 'applyAmount', 1, 0, 1, 0, 1, 'FAPPLYAMOUNT', 0, 0, NULL, 'MC_ContractDepositV'),
('MPR_ContractDepositV_applyDepartment', 'applyDepartment', 'applyDepartment', 1, 0, 1, 0, 1, 'FAPPLYDEPARTMENT', 0, 0, 'MR_ContractDepositV_applyDepartment', 'MC_ContractDepositV'),
('MPR_ContractDepositV_applyPerson', 'applyPerson', 'applyPerson', 1, 0, 1, 0, 1, 'FAPPLYPERSON', 0, 0, 'MR_ContractDepositV_applyPerson', 'MC_ContractDepositV'),
('MPR_ContractDepositV_applyUnit', 'applyUnit', 'applyUnit', 1, 0, 1, 0, 1, 'FAPPLYUNIT', 0, 0, NULL, 'MC_ContractDepositV'),
('MPR_ContractDepositV_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ContractDepositV_attachments', 'MC_ContractDepositV'),
('MPR_ContractDepositV_contract', 'contract', 'contract', 1, 0, 1, 0, 1, 'FCONTRACT', 0, 0, 'MR_ContractDepositV_contract', 'MC_ContractDepositV'),
('MPR_ContractDepositV_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_ContractDepositV_gestor', 'MC_ContractDepositV'),
('MPR_ContractDepositV_handlDate', 'handlDate', 'handlDate', 1, 0, 1, 0, 1, 'FHANDLDATE', 0, 0, NULL, 'MC_ContractDepositV'),
('MPR_ContractDepositV_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_ContractDepositV'),
('MPR_ContractDepositV_paidRetention', 'paidRetention', 'paidRetention', 1, 0, 1, 0, 1, 'FPAIDRETENTION', 0, 0, NULL, 'MC_ContractDepositV'),
('MPR_ContractDepositV_paidupOAmount', 'paidupOAmount', 'paidupOAmount', 1, 0, 1, 0, 1, 'FPAIDUPOAMOUNT', 0, 0, NULL, 'MC_ContractDepositV'),
('MPR_ContractDepositV_paymentExplain', 'paymentExplain', 'paymentExplain', 1, 0, 1, 0, 1, 'FPAYMENTEXPLAIN', 0, 0, NULL, 'MC_ContractDepositV'),
('MPR_ContractDepositV_penaltyAmount', 'penaltyAmount', 'penaltyAmount', 1, 0, 1, 0, 1, 'FPENALTYAMOUNT', 0, 0, NULL, 'MC_ContractDepositV'),
('MPR_ContractDepositV_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_ContractDepositV_project', 'MC_ContractDepositV'),
('MPR_ContractDepositV_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_ContractDepositV'),
('MPR_ContractDepositV_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_ContractDepositV'),
('MPR_ContractDepositV_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_ContractDepositV'),
('MPR_ContractDepositV_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_ContractDepositV'),
('MPR_ContractDepositV_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_ContractDepositV'),
('MPR_ContractDepositV_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_ContractDepositV'),
('MPR_ContractDepositV_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_ContractDepositV'),
('MPR_ContractDepositV_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_ContractDepositV'),
('MPR_ContractDepositV_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ContractDepositV_creator', 'MC_ContractDepositV'),
('MPR_ContractDepositV_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ContractDepositV_company', 'MC_ContractDepositV');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ContractMonthFinancingVLine', 'ContractMonthFinancingVLine', 'ContractMonthFinancingVLine', 'org.evlaren.contractmanagement.contractpayment', 'TCONTRACTMONTHFINANCINGVLINE', 'MK_org_evlaren_contractmanagement_contractpayment', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ContractMonthFinancingVLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ContractMonthFinancingVLine'),
('MPR_ContractMonthFinancingVLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ContractMonthFinancingVLine'),
('MPR_ContractMonthFinancingVLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ContractMonthFinancingVLine'),
('MPR_ContractMonthFinancingVLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ContractMonthFinancingVLine'),
('MPR_ContractMonthFinancingVLine_applyRaido', 'applyRaido', 'applyRaido', 1, 0, 1, 0, 1, 'FAPPLYRAIDO', 0, 0, NULL, 'MC_ContractMonthFinancingVLine'),
('MPR_ContractMonthFinancingVLine_contract', 'contract', 'contract', 1, 0, 1, 0, 1, 'FCONTRACT', 0, 0, 'MR_ContractMonthFinancingVLine_contract', 'MC_ContractMonthFinancingVLine'),
('MPR_ContractMonthFinancingVLine_contractTotalAmount', 'contractTotalAmount', 'contractTotalAmount', 1, 0, 1, 0, 1, 'FCONTRACTTOTALAMOUNT', 0, 0, NULL, 'MC_ContractMonthFinancingVLine'),
('MPR_ContractMonthFinancingVLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_ContractMonthFinancingVLine'),
('MPR_ContractMonthFinancingVLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_ContractMonthFinancingVLine_parent', 'MC_ContractMonthFinancingVLine'),
('MPR_ContractMonthFinancingVLine_paymentPlanV', 'paymentPlanV', 'paymentPlanV', 1, 0, 1, 0, 1, 'FPAYMENTPLANV', 0, 0, 'MR_ContractMonthFinancingVLine_paymentPlanV', 'MC_ContractMonthFinancingVLine'),
('MPR_ContractMonthFinancingVLine_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_ContractMonthFinancingVLine_project', 'MC_ContractMonthFinancingVLine'),
('MPR_ContractMonthFinancingVLine_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_ContractMonthFinancingVLine'),
('MPR_ContractMonthFinancingVLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_ContractMonthFinancingVLine'),
('MPR_ContractMonthFinancingVLine_totalAlterAmount', 'totalAlterAmount', 'totalAlterAmount', 1, 0, 1, 0, 1, 'FTOTALALTERAMOUNT', 0, 0, NULL, 'MC_ContractMonthFinancingVLine'),
('MPR_ContractMonthFinancingVLine_totalPaymentAmount', 'totalPaymentAmount', 'totalPaymentAmount', 1, 0, 1, 0, 1, 'FTOTALPAYMENTAMOUNT', 0, 0, NULL, 'MC_ContractMonthFinancingVLine'),
('MPR_ContractMonthFinancingVLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_ContractMonthFinancingVLine'),
('MPR_ContractMonthFinancingVLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ContractMonthFinancingVLine_creator', 'MC_ContractMonthFinancingVLine'),
('MPR_ContractMonthFinancingVLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ContractMonthFinancingVLine_company', 'MC_ContractMonthFinancingVLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ContractMonthFinancingV', 'ContractMonthFinancingV', 'ContractMonthFinancingV', 'org.evlaren.contractmanagement.contractpayment', 'TCONTRACTMONTHFINANCINGV', 'MK_org_evlaren_contractmanagement_contractpayment', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ContractMonthFinancingV_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ContractMonthFinancingV'),
('MPR_ContractMonthFinancingV_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ContractMonthFinancingV'),
('MPR_ContractMonthFinancingV_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ContractMonthFinancingV'),
('MPR_ContractMonthFinancingV_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ContractMonthFinancingV'),
('MPR_ContractMonthFinancingV_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ContractMonthFinancingV_attachments', 'MC_ContractMonthFinancingV'),
('MPR_ContractMonthFinancingV_contractMonthFinancingVLine', 'contractMonthFinancingVLine', 'contractMonthFinancingVLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ContractMonthFinancingV_contractMonthFinancingVLine', 'MC_ContractMonthFinancingV'),
('MPR_ContractMonthFinancingV_department', 'department', 'department', 1, 0, 1, 0, 1, 'FDEPARTMENT', 0, 0, 'MR_ContractMonthFinancingV_department', 'MC_ContractMonthFinancingV'),
('MPR_ContractMonthFinancingV_fundPlanAmount', 'fundPlanAmount', 'fundPlanAmount', 1, 0, 1, 0, 1, 'FFUNDPLANAMOUNT', 0, 0, NULL, 'MC_ContractMonthFinancingV'),
('MPR_ContractMonthFinancingV_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_ContractMonthFinancingV_gestor', 'MC_ContractMonthFinancingV'),
('MPR_ContractMonthFinancingV_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_ContractMonthFinancingV'),
('MPR_ContractMonthFinancingV_month', 'month', 'month', 1, 0, 1, 0, 1, 'FMONTH', 0, 0, NULL, 'MC_ContractMonthFinancingV'),
('MPR_ContractMonthFinancingV_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_ContractMonthFinancingV_project', 'MC_ContractMonthFinancingV'),
('MPR_ContractMonthFinancingV_release', 'release', 'release', 1, 0, 1, 0, 1, 'FRELEASE', 0, 0, NULL, 'MC_ContractMonthFinancingV'),
('MPR_ContractMonthFinancingV_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_ContractMonthFinancingV'),
('MPR_ContractMonthFinancingV_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_ContractMonthFinancingV'),
('MPR_ContractMonthFinancingV_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_ContractMonthFinancingV'),
('MPR_ContractMonthFinancingV_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_ContractMonthFinancingV'),
('MPR_ContractMonthFinancingV_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_ContractMonthFinancingV'),
('MPR_ContractMonthFinancingV_title', 'title', 'title', 1, 0, 1, 0, 1, 'FTITLE', 0, 0, NULL, 'MC_ContractMonthFinancingV'),
('MPR_ContractMonthFinancingV_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_ContractMonthFinancingV'),
('MPR_ContractMonthFinancingV_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_ContractMonthFinancingV'),
('MPR_ContractMonthFinancingV_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_ContractMonthFinancingV'),
('MPR_ContractMonthFinancingV_year', 'year', 'year', 1, 0, 1, 0, 1, 'FYEAR', 0, 0, NULL, 'MC_ContractMonthFinancingV'),
('MPR_ContractMonthFinancingV_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ContractMonthFinancingV_creator', 'MC_ContractMonthFinancingV'),
('MPR_ContractMonthFinancingV_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ContractMonthFinancingV_company', 'MC_ContractMonthFinancingV');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ContractPayProductAssignLine', 'ContractPayProductAssignLine', 'ContractPayProductAssignLine', 'org.evlaren.contractmanagement.contractpayment', 'TCONTRACTPAYPRODUCTASSIGNLINE', 'MK_org_evlaren_contractmanagement_contractpayment', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ContractPayProductAssignLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ContractPayProductAssignLine'),
('MPR_ContractPayProductAssignLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ContractPayProductAssignLine'),
('MPR_ContractPayProductAssignLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ContractPayProductAssignLine'),
('MPR_ContractPayProductAssignLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ContractPayProductAssignLine'),
('MPR_ContractPayProductAssignLine_area', 'area', 'area', 1, 0, 1, 0, 1, 'FAREA', 0, 0, NULL, 'MC_ContractPayProductAssignLine'),
('MPR_ContractPayProductAssignLine_assignMoney', 'assignMoney', 'assignMoney', 1, 0, 1, 0, 1, 'FASSIGNMONEY', 0, 0, NULL, 'MC_ContractPayProductAssignLine'),
('MPR_ContractPayProductAssignLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_ContractPayProductAssignLine'),
('MPR_ContractPayProductAssignLine_inputTax', 'inputTax', 'inputTax', 1, 0, 1, 0, 1, 'FINPUTTAX', 0, 0, NULL, 'MC_ContractPayProductAssignLine'),
('MPR_ContractPayProductAssignLine_money', 'money', 'money', 1, 0, 1, 0, 1, 'FMONEY', 0, 0, NULL, 'MC_ContractPayProductAssignLine'),
('MPR_ContractPayProductAssignLine_noTaxAmount', 'noTaxAmount', 'noTaxAmount', 1, 0, 1, 0, 1, 'FNOTAXAMOUNT', 0, 0, NULL, 'MC_ContractPayProductAssignLine'),
('MPR_ContractPayProductAssignLine_number', 'number', 'number', 1, 0, 1, 0, 1, 'FNUMBER', 0, 0, NULL, 'MC_ContractPayProductAssignLine'),
('MPR_ContractPayProductAssignLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_ContractPayProductAssignLine_parent', 'MC_ContractPayProductAssignLine'),
('MPR_ContractPayProductAssignLine_product', 'product', 'product', 1, 0, 1, 0, 1, 'FPRODUCT', 0, 0, 'MR_ContractPayProductAssignLine_product', 'MC_ContractPayProductAssignLine'),
('MPR_ContractPayProductAssignLine_productStruct', 'productStruct', 'productStruct', 1, 0, 1, 0, 1, 'FPRODUCTSTRUCT', 0, 0, 'MR_ContractPayProductAssignLine_productStruct', 'MC_ContractPayProductAssignLine'),
('MPR_ContractPayProductAssignLine_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_ContractPayProductAssignLine'),
('MPR_ContractPayProductAssignLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_ContractPayProductAssignLine'),
('MPR_ContractPayProductAssignLine_unitPrice', 'unitPrice', 'unitPrice', 1, 0, 1, 0, 1, 'FUNITPRICE', 0, 0, NULL, 'MC_ContractPayProductAssignLine'),
('MPR_ContractPayProductAssignLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_ContractPayProductAssignLine'),
('MPR_ContractPayProductAssignLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ContractPayProductAssignLine_creator', 'MC_ContractPayProductAssignLine'),
('MPR_ContractPayProductAssignLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ContractPayProductAssignLine_company', 'MC_ContractPayProductAssignLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ContractPaymentInvoiceLine', 'ContractPaymentInvoiceLine', 'ContractPaymentInvoiceLine', 'org.evlaren.contractmanagement.contractpayment', 'TCONTRACTPAYMENTINVOICELINE', 'MK_org_evlaren_contractmanagement_contractpayment', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ContractPaymentInvoiceLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ContractPaymentInvoiceLine'),
('MPR_ContractPaymentInvoiceLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ContractPaymentInvoiceLine'),
('MPR_ContractPaymentInvoiceLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ContractPaymentInvoiceLine'),
('MPR_ContractPaymentInvoiceLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ContractPaymentInvoiceLine'),
('MPR_ContractPaymentInvoiceLine_billDate', 'billDate', 'billDate', 1, 0, 1, 0, 1, 'FBILLDATE', 0, 0, NULL, 'MC_ContractPaymentInvoiceLine'),
('MPR_ContractPaymentInvoiceLine_billType', 'billType', 'billType', 1, 0, 1, 0, 1, 'FBILLTYPE', 0, 0, NULL, 'MC_ContractPaymentInvoiceLine'),
('MPR_ContractPaymentInvoiceLine_billVoucherId', 'billVoucherId', 'billVoucherId', 1, 0, 1, 0, 1, 'FBILLVOUCHERID', 0, 0, NULL, 'MC_ContractPaymentInvoiceLine'),
('MPR_ContractPaymentInvoiceLine_billVoucherManager', 'billVoucherManager', 'billVoucherManager', 1, 0, 1, 0, 1, 'FBILLVOUCHERMANAGER', 0, 0, 'MR_ContractPaymentInvoiceLine_billVoucherManager', 'MC_ContractPaymentInvoiceLine'),
('MPR_ContractPaymentInvoiceLine_codeType', 'codeType', 'codeType', 1, 0, 1, 0, 1, 'FCODETYPE', 0, 0, NULL, 'MC_ContractPaymentInvoiceLine'),
('MPR_ContractPaymentInvoiceLine_companySubject', 'companySubject', 'companySubject', 1, 0, 1, 0, 1, 'FCOMPANYSUBJECT', 0, 0, 'MR_ContractPaymentInvoiceLine_companySubject', 'MC_ContractPaymentInvoiceLine'),
('MPR_ContractPaymentInvoiceLine_credentialsCode', 'credentialsCode', 'credentialsCode', 1, 0, 1, 0, 1, 'FCREDENTIALSCODE', 0, 0, NULL, 'MC_ContractPaymentInvoiceLine'),
('MPR_ContractPaymentInvoiceLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_ContractPaymentInvoiceLine'),
('MPR_ContractPaymentInvoiceLine_inputTax', 'inputTax', 'inputTax', 1, 0, 1, 0, 1, 'FINPUTTAX', 0, 0, NULL, 'MC_ContractPaymentInvoiceLine'),
('MPR_ContractPaymentInvoiceLine_model', 'model', 'model', 1, 0, 1, 0, 1, 'FMODEL', 0, 0, NULL, 'MC_ContractPaymentInvoiceLine'),
('MPR_ContractPaymentInvoiceLine_money', 'money', 'money', 1, 0, 1, 0, 1, 'FMONEY', 0, 0, NULL, 'MC_ContractPaymentInvoiceLine'),
('MPR_ContractPaymentInvoiceLine_noTaxAmount', 'noTaxAmount', 'noTaxAmount', 1, 0, 1, 0, 1, 'FNOTAXAMOUNT', 0, 0, NULL, 'MC_ContractPaymentInvoiceLine'),
('MPR_ContractPaymentInvoiceLine_number', 'number', 'number', 1, 0, 1, 0, 1, 'FNUMBER', 0, 0, NULL, 'MC_ContractPaymentInvoiceLine'),
('MPR_ContractPaymentInvoiceLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_ContractPaymentInvoiceLine_parent', 'MC_ContractPaymentInvoiceLine'),
('MPR_ContractPaymentInvoiceLine_partA', 'partA', 'partA', 1, 0, 1, 0, 1, 'FPARTA', 0, 0, NULL, 'MC_ContractPaymentInvoiceLine'),
('MPR_ContractPaymentInvoiceLine_price', 'price', 'price', 1, 0, 1, 0, 1, 'FPRICE', 0, 0, NULL, 'MC_ContractPaymentInvoiceLine'),
('MPR_ContractPaymentInvoiceLine_projectSubject', 'projectSubject', 'projectSubject', 1, 0, 1, 0, 1, 'FPROJECTSUBJECT', 0, 0, 'MR_ContractPaymentInvoiceLine_projectSubject', 'MC_ContractPaymentInvoiceLine'),
('MPR_ContractPaymentInvoiceLine_serviceName', 'serviceName', 'serviceName', 1, 0, 1, 0, 1, 'FSERVICENAME', 0, 0, NULL, 'MC_ContractPaymentInvoiceLine'),
('MPR_ContractPaymentInvoiceLine_source', 'source', 'source', 1, 0, 1, 0, 1, 'FSOURCE', 0, 0, NULL, 'MC_ContractPaymentInvoiceLine'),
('MPR_ContractPaymentInvoiceLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_ContractPaymentInvoiceLine'),
('MPR_ContractPaymentInvoiceLine_tax', 'tax', 'tax', 1, 0, 1, 0, 1, 'FTAX', 0, 0, 'MR_ContractPaymentInvoiceLine_tax', 'MC_ContractPaymentInvoiceLine'),
('MPR_ContractPaymentInvoiceLine_taxRate', 'taxRate', 'taxRate', 1, 0, 1, 0, 1, 'FTAXRATE', 0, 0, NULL, 'MC_ContractPaymentInvoiceLine'),
('MPR_ContractPaymentInvoiceLine_unit', 'unit', 'unit', 1, 0, 1, 0, 1, 'FUNIT', 0, 0, NULL, 'MC_ContractPaymentInvoiceLine'),
('MPR_ContractPaymentInvoiceLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_ContractPaymentInvoiceLine'),
('MPR_ContractPaymentInvoiceLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ContractPaymentInvoiceLine_creator', 'MC_ContractPaymentInvoiceLine'),
('MPR_ContractPaymentInvoiceLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ContractPaymentInvoiceLine_company', 'MC_ContractPaymentInvoiceLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ContractPaymentLine', 'ContractPaymentLine', 'ContractPaymentLine', 'org.evlaren.contractmanagement.contractpayment', 'TCONTRACTPAYMENTLINE', 'MK_org_evlaren_contractmanagement_contractpayment', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ContractPaymentLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ContractPaymentLine'),
('MPR_ContractPaymentLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ContractPaymentLine'),
('MPR_ContractPaymentLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ContractPaymentLine'),
('MPR_ContractPaymentLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ContractPaymentLine'),
('MPR_ContractPaymentLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_ContractPaymentLine'),
('MPR_ContractPaymentLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_ContractPaymentLine_parent', 'MC_ContractPaymentLine'),
('MPR_ContractPaymentLine_paymentNAmount', 'paymentNAmount', 'paymentNAmount', 1, 0, 1, 0, 1, 'FPAYMENTNAMOUNT', 0, 0, NULL, 'MC_ContractPaymentLine'),
('MPR_ContractPaymentLine_paymentOAmount', 'paymentOAmount', 'paymentOAmount', 1, 0, 1, 0, 1, 'FPAYMENTOAMOUNT', 0, 0, NULL, 'MC_ContractPaymentLine'),
('MPR_ContractPaymentLine_paymentPlanV', 'paymentPlanV', 'paymentPlanV', 1, 0, 1, 0, 1, 'FPAYMENTPLANV', 0, 0, 'MR_ContractPaymentLine_paymentPlanV', 'MC_ContractPaymentLine'),
('MPR_ContractPaymentLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_ContractPaymentLine'),
('MPR_ContractPaymentLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_ContractPaymentLine'),
('MPR_ContractPaymentLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ContractPaymentLine_creator', 'MC_ContractPaymentLine'),
('MPR_ContractPaymentLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ContractPaymentLine_company', 'MC_ContractPaymentLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ContractPaymentPlanVLine', 'ContractPaymentPlanVLine', 'ContractPaymentPlanVLine', 'org.evlaren.contractmanagement.contractpayment', 'TCONTRACTPAYMENTPLANVLINE', 'MK_org_evlaren_contractmanagement_contractpayment', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ContractPaymentPlanVLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ContractPaymentPlanVLine'),
('MPR_ContractPaymentPlanVLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ContractPaymentPlanVLine'),
('MPR_ContractPaymentPlanVLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ContractPaymentPlanVLine'),
('MPR_ContractPaymentPlanVLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ContractPaymentPlanVLine'),
('MPR_ContractPaymentPlanVLine_activitycode', 'activitycode', 'activitycode', 1, 0, 1, 0, 1, 'FACTIVITYCODE', 0, 0, NULL, 'MC_ContractPaymentPlanVLine'),
('MPR_ContractPaymentPlanVLine_auditMan', 'auditMan', 'auditMan', 1, 0, 1, 0, 1, 'FAUDITMAN', 0, 0, NULL, 'MC_ContractPaymentPlanVLine'),
('MPR_ContractPaymentPlanVLine_auditOrg', 'auditOrg', 'auditOrg', 1, 0, 1, 0, 1, 'FAUDITORG', 0, 0, NULL, 'MC_ContractPaymentPlanVLine'),
('MPR_ContractPaymentPlanVLine_completeTime', 'completeTime', 'completeTime', 1, 0, 1, 0, 1, 'FCOMPLETETIME', 0, 0, NULL, 'MC_ContractPaymentPlanVLine'),
('MPR_ContractPaymentPlanVLine_directory', 'directory', 'directory', 1, 0, 1, 0, 1, 'FDIRECTORY', 0, 0, NULL, 'MC_ContractPaymentPlanVLine'),
('MPR_ContractPaymentPlanVLine_documentCode', 'documentCode', 'documentCode', 1, 0, 1, 0, 1, 'FDOCUMENTCODE', 0, 0, NULL, 'MC_ContractPaymentPlanVLine'),
('MPR_ContractPaymentPlanVLine_documentGrade', 'documentGrade', 'documentGrade', 1, 0, 1, 0, 1, 'FDOCUMENTGRADE', 0, 0, NULL, 'MC_ContractPaymentPlanVLine'),
('MPR_ContractPaymentPlanVLine_documentType', 'documentType', 'documentType', 1, 0, 1, 0, 1, 'FDOCUMENTTYPE', 0, 0, NULL, 'MC_ContractPaymentPlanVLine'),
('MPR_ContractPaymentPlanVLine_editOrg', 'editOrg', 'editOrg', 1, 0, 1, 0, 1, 'FEDITORG', 0, 0, NULL, 'MC_ContractPaymentPlanVLine'),
('MPR_ContractPaymentPlanVLine_fileContent', 'fileContent', 'fileContent', 1, 0, 1, 0, 1, 'FFILECONTENT', 0, 0, NULL, 'MC_ContractPaymentPlanVLine'),
('MPR_ContractPaymentPlanVLine_fileExt', 'fileExt', 'fileExt', 1, 0, 1, 0, 1, 'FFILEEXT', 0, 0, NULL, 'MC_ContractPaymentPlanVLine'),
('MPR_ContractPaymentPlanVLine_fileName', 'fileName', 'fileName', 1, 0, 1, 0, 1, 'FFILENAME', 0, 0, NULL, 'MC_ContractPaymentPlanVLine'),
('MPR_ContractPaymentPlanVLine_fileSize', 'fileSize', 'fileSize', 1, 0, 1, 0, 1, 'FFILESIZE', 0, 0, NULL, 'MC_ContractPaymentPlanVLine'),
('MPR_ContractPaymentPlanVLine_filing', 'filing', 'filing', 1, 0, 1, 0, 1, 'FFILING', 0, 0, NULL, 'MC_ContractPaymentPlanVLine'),
('MPR_ContractPaymentPlanVLine_ftp', 'ftp', 'ftp', 1, 0, 1, 0, 1, 'FFTP', 0, 0, NULL, 'MC_ContractPaymentPlanVLine'),
('MPR_ContractPaymentPlanVLine_gestorName', 'gestorName', 'gestorName', 1, 0, 1, 0, 1, 'FGESTORNAME', 0, 0, NULL, 'MC_ContractPaymentPlanVLine'),
('MPR_ContractPaymentPlanVLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_ContractPaymentPlanVLine'),
('MPR_ContractPaymentPlanVLine_info', 'info', 'info', 1, 0, 1, 0, 1, 'FINFO', 0, 0, NULL, 'MC_ContractPaymentPlanVLine'),
('MPR_ContractPaymentPlanVLine_md5', 'md5', 'md5', 1, 0, 1, 0, 1, 'FMD5', 0, 0, NULL, 'MC_ContractPaymentPlanVLine'),
('MPR_ContractPaymentPlanVLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_ContractPaymentPlanVLine_parent', 'MC_ContractPaymentPlanVLine'),
('MPR_ContractPaymentPlanVLine_path', 'path', 'path', 1, 0, 1, 0, 1, 'FPATH', 0, 0, NULL, 'MC_ContractPaymentPlanVLine'),
('MPR_ContractPaymentPlanVLine_realName', 'realName', 'realName', 1, 0, 1, 0, 1, 'FREALNAME', 0, 0, NULL, 'MC_ContractPaymentPlanVLine'),
('MPR_ContractPaymentPlanVLine_relClassCode', 'relClassCode', 'relClassCode', 1, 0, 1, 0, 1, 'FRELCLASSCODE', 0, 0, NULL, 'MC_ContractPaymentPlanVLine'),
('MPR_ContractPaymentPlanVLine_relOid', 'relOid', 'relOid', 1, 0, 1, 0, 1, 'FRELOID', 0, 0, NULL, 'MC_ContractPaymentPlanVLine'),
('MPR_ContractPaymentPlanVLine_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_ContractPaymentPlanVLine'),
('MPR_ContractPaymentPlanVLine_source', 'source', 'source', 1, 0, 1, 0, 1, 'FSOURCE', 0, 0, NULL, 'MC_ContractPaymentPlanVLine'),
('MPR_ContractPaymentPlanVLine_srcDoc', 'srcDoc', 'srcDoc', 1, 0, 1, 0, 1, 'FSRCDOC', 0, 0, NULL, 'MC_ContractPaymentPlanVLine'),
('MPR_ContractPaymentPlanVLine_srcMClass', 'srcMClass', 'srcMClass', 1, 0, 1, 0, 1, 'FSRCMCLASS', 0, 0, NULL, 'MC_ContractPaymentPlanVLine'),
('MPR_ContractPaymentPlanVLine_stockTime', 'stockTime', 'stockTime', 1, 0, 1, 0, 1, 'FSTOCKTIME', 0, 0, NULL, 'MC_ContractPaymentPlanVLine'),
('MPR_ContractPaymentPlanVLine_tabName', 'tabName', 'tabName', 1, 0, 1, 0, 1, 'FTABNAME', 0, 0, NULL, 'MC_ContractPaymentPlanVLine'),
('MPR_ContractPaymentPlanVLine_upload', 'upload', 'upload', 1, 0, 1, 0, 1, 'FUPLOAD', 0, 0, NULL, 'MC_ContractPaymentPlanVLine'),
('MPR_ContractPaymentPlanVLine_versionDate', 'versionDate', 'versionDate', 1, 0, 1, 0, 1, 'FVERSIONDATE', 0, 0, NULL, 'MC_ContractPaymentPlanVLine'),
('MPR_ContractPaymentPlanVLine_voucher', 'voucher', 'voucher', 1, 0, 1, 0, 1, 'FVOUCHEROID', 0, 0, 'MR_ContractPaymentPlanVLine_voucher', 'MC_ContractPaymentPlanVLine'),
('MPR_ContractPaymentPlanVLine_voucherCode', 'voucherCode', 'voucherCode', 1, 0, 1, 0, 1, 'FVOUCHERCODE', 0, 0, NULL, 'MC_ContractPaymentPlanVLine'),
('MPR_ContractPaymentPlanVLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ContractPaymentPlanVLine_creator', 'MC_ContractPaymentPlanVLine'),
('MPR_ContractPaymentPlanVLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ContractPaymentPlanVLine_company', 'MC_ContractPaymentPlanVLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ContractPaymentPlanVSubjectLine', 'ContractPaymentPlanVSubjectLine', 'ContractPaymentPlanVSubjectLine', 'org.evlaren.contractmanagement.contractpayment', 'TCONTRACTPAYMENTPLANVSUBJECTLINE', 'MK_org_evlaren_contractmanagement_contractpayment', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ContractPaymentPlanVSubjectLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ContractPaymentPlanVSubjectLine'),
('MPR_ContractPaymentPlanVSubjectLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ContractPaymentPlanVSubjectLine'),
('MPR_ContractPaymentPlanVSubjectLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ContractPaymentPlanVSubjectLine'),
('MPR_ContractPaymentPlanVSubjectLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ContractPaymentPlanVSubjectLine'),
('MPR_ContractPaymentPlanVSubjectLine_amount', 'amount', 'amount', 1, 0, 1, 0, 1, 'FAMOUNT', 0, 0, NULL, 'MC_ContractPaymentPlanVSubjectLine'),
('MPR_ContractPaymentPlanVSubjectLine_applyAmount', 'applyAmount', 'applyAmount', 1, 0, 1, 0, 1, 'FAPPLYAMOUNT', 0, 0, NULL, 'MC_ContractPaymentPlanVSubjectLine'),
('MPR_ContractPaymentPlanVSubjectLine_apportionType', 'apportionType', 'apportionType', 1, 0, 1, 0, 1, 'FAPPORTIONTYPE', 0, 0, NULL, 'MC_ContractPaymentPlanVSubjectLine'),
('MPR_ContractPaymentPlanVSubjectLine_assignMoney', 'assignMoney', 'assignMoney', 1, 0, 1, 0, 1, 'FASSIGNMONEY', 0, 0, NULL, 'MC_ContractPaymentPlanVSubjectLine'),
('MPR_ContractPaymentPlanVSubjectLine_assignType', 'assignType', 'assignType', 1, 0, 1, 0, 1, 'FASSIGNTYPE', 0, 0, NULL, 'MC_ContractPaymentPlanVSubjectLine'),
('MPR_ContractPaymentPlanVSubjectLine_bankAccount', 'bankAccount', 'bankAccount', 1, 0, 1, 0, 1, 'FBANKACCOUNT', 0, 0, 'MR_ContractPaymentPlanVSubjectLine_bankAccount', 'MC_ContractPaymentPlanVSubjectLine'),
('MPR_ContractPaymentPlanVSubjectLine_budgetItems', 'budgetItems', 'budgetItems', 1, 0, 1, 0, 1, 'FBUDGETITEMS', 0, 0, 'MR_ContractPaymentPlanVSubjectLine_budgetItems', 'MC_ContractPaymentPlanVSubjectLine'),
('MPR_ContractPaymentPlanVSubjectLine_companySubject', 'companySubject', 'companySubject', 1, 0, 1, 0, 1, 'FCOMPANYSUBJECT', 0, 0, 'MR_ContractPaymentPlanVSubjectLine_companySubject', 'MC_ContractPaymentPlanVSubjectLine'),
('MPR_ContractPaymentPlanVSubjectLine_contractOut', 'contractOut', 'contractOut', 1, 0, 1, 0, 1, 'FCONTRACTOUT', 0, 0, NULL, 'MC_ContractPaymentPlanVSubjectLine'),
('MPR_ContractPaymentPlanVSubjectLine_contractPLanoid', 'contractPLanoid', 'contractPLanoid', 1, 0, 1, 0, 1, 'FCONTRACTPLANOID', 0, 0, NULL, 'MC_ContractPaymentPlanVSubjectLine'),
('MPR_ContractPaymentPlanVSubjectLine_contractPayProductAssignLine', 'contractPayProductAssignLine', 'contractPayProductAssignLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ContractPaymentPlanVSubjectLine_contractPayProductAssignLine', 'MC_ContractPaymentPlanVSubjectLine'),
('MPR_ContractPaymentPlanVSubjectLine_contractSumAmount', 'contractSumAmount', 'contractSumAmount', 1, 0, 1, 0, 1, 'FCONTRACTSUMAMOUNT', 0, 0, NULL, 'MC_ContractPaymentPlanVSubjectLine'),
('MPR_ContractPaymentPlanVSubjectLine_costAmount', 'costAmount', 'costAmount', 1, 0, 1, 0, 1, 'FCOSTAMOUNT', 0, 0, NULL, 'MC_ContractPaymentPlanVSubjectLine'),
('MPR_ContractPaymentPlanVSubjectLine_costSurplus', 'costSurplus', 'costSurplus', 1, 0, 1, 0, 1, 'FCOSTSURPLUS', 0, 0, NULL, 'MC_ContractPaymentPlanVSubjectLine'),
('MPR_ContractPaymentPlanVSubjectLine_costproject', 'costproject', 'costproject', 1, 0, 1, 0, 1, 'FCOSTPROJECT', 0, 0, 'MR_ContractPaymentPlanVSubjectLine_costproject', 'MC_ContractPaymentPlanVSubjectLine'),
('MPR_ContractPaymentPlanVSubjectLine_credentialsCode', 'credentialsCode', 'credentialsCode', 1, 0, 1, 0, 1, 'FCREDENTIALSCODE', 0, 0, NULL, 'MC_ContractPaymentPlanVSubjectLine'),
('MPR_ContractPaymentPlanVSubjectLine_incomeRates', 'incomeRates', 'incomeRates', 1, 0, 1, 0, 1, 'FINCOMERATES', 0, 0, NULL, 'MC_ContractPaymentPlanVSubjectLine'),
('MPR_ContractPaymentPlanVSubjectLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_ContractPaymentPlanVSubjectLine'),
('MPR_ContractPaymentPlanVSubjectLine_inputTax', 'inputTax', 'inputTax', 1, 0, 1, 0, 1, 'FINPUTTAX', 0, 0, NULL, 'MC_ContractPaymentPlanVSubjectLine'),
('MPR_ContractPaymentPlanVSubjectLine_measureUnit', 'measureUnit', 'measureUnit', 1, 0, 1, 0, 1, 'FMEASUREUNIT', 0, 0, 'MR_ContractPaymentPlanVSubjectLine_measureUnit', 'MC_ContractPaymentPlanVSubjectLine'),
('MPR_ContractPaymentPlanVSubjectLine_month', 'month', 'month', 1, 0, 1, 0, 1, 'FMONTH', 0, 0, NULL, 'MC_ContractPaymentPlanVSubjectLine'),
('MPR_ContractPaymentPlanVSubjectLine_noTaxAmount', 'noTaxAmount', 'noTaxAmount', 1, 0, 1, 0, 1, 'FNOTAXAMOUNT', 0, 0, NULL, 'MC_ContractPaymentPlanVSubjectLine'),
('MPR_ContractPaymentPlanVSubjectLine_number', 'number', 'number', 1, 0, 1, 0, 1, 'FNUMBER', 0, 0, NULL, 'MC_ContractPaymentPlanVSubjectLine'),
('MPR_ContractPaymentPlanVSubjectLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_ContractPaymentPlanVSubjectLine_parent', 'MC_ContractPaymentPlanVSubjectLine'),
('MPR_ContractPaymentPlanVSubjectLine_planAmount', 'planAmount', 'planAmount', 1, 0, 1, 0, 1, 'FPLANAMOUNT', 0, 0, NULL, 'MC_ContractPaymentPlanVSubjectLine'),
('MPR_ContractPaymentPlanVSubjectLine_planSurplus', 'planSurplus', 'planSurplus', 1, 0, 1, 0, 1, 'FPLANSURPLUS', 0, 0, NULL, 'MC_ContractPaymentPlanVSubjectLine'),
('MPR_ContractPaymentPlanVSubjectLine_projectSubject', 'projectSubject', 'projectSubject', 1, 0, 1, 0, 1, 'FPROJECTSUBJECT', 0, 0, 'MR_ContractPaymentPlanVSubjectLine_projectSubject', 'MC_ContractPaymentPlanVSubjectLine'),
('MPR_ContractPaymentPlanVSubjectLine_referOid', 'referOid', 'referOid', 1, 0, 1, 0, 1, 'FREFEROID', 0, 0, NULL, 'MC_ContractPaymentPlanVSubjectLine'),
('MPR_ContractPaymentPlanVSubjectLine_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_ContractPaymentPlanVSubjectLine'),
('MPR_ContractPaymentPlanVSubjectLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_ContractPaymentPlanVSubjectLine'),
('MPR_ContractPaymentPlanVSubjectLine_subjectCode', 'subjectCode', 'subjectCode', 1, 0, 1, 0, 1, 'FSUBJECTCODE', 0, 0, NULL, 'MC_ContractPaymentPlanVSubjectLine'),
('MPR_ContractPaymentPlanVSubjectLine_subjectEntityMetaValue', 'subjectEntityMetaValue', 'subjectEntityMetaValue', 1, 0, 1, 0, 1, 'FSUBJECTENTITYMETAVALUE', 0, 0, NULL, 'MC_ContractPaymentPlanVSubjectLine'),
('MPR_ContractPaymentPlanVSubjectLine_subjectEntityOId', 'subjectEntityOId', 'subjectEntityOId', 1, 0, 1, 0, 1, 'FSUBJECTENTITYOID', 0, 0, NULL, 'MC_ContractPaymentPlanVSubjectLine'),
('MPR_ContractPaymentPlanVSubjectLine_subjectName', 'subjectName', 'subjectName', 1, 0, 1, 0, 1, 'FSUBJECTNAME', 0, 0, NULL, 'MC_ContractPaymentPlanVSubjectLine'),
('MPR_ContractPaymentPlanVSubjectLine_sumApplyAmount', 'sumApplyAmount', 'sumApplyAmount', 1, 0, 1, 0, 1, 'FSUMAPPLYAMOUNT', 0, 0, NULL, 'MC_ContractPaymentPlanVSubjectLine'),
('MPR_ContractPaymentPlanVSubjectLine_taxs', 'taxs', 'taxs', 1, 0, 1, 0, 1, 'FTAXS', 0, 0, 'MR_ContractPaymentPlanVSubjectLine_taxs', 'MC_ContractPaymentPlanVSubjectLine'),
('MPR_ContractPaymentPlanVSubjectLine_unAssignMoney', 'unAssignMoney', 'unAssignMoney', 1, 0, 1, 0, 1, 'FUNASSIGNMONEY', 0, 0, NULL, 'MC_ContractPaymentPlanVSubjectLine'),
('MPR_ContractPaymentPlanVSubjectLine_unPlanAmount', 'unPlanAmount', 'unPlanAmount', 1, 0, 1, 0, 1, 'FUNPLANAMOUNT', 0, 0, NULL, 'MC_ContractPaymentPlanVSubjectLine'),
('MPR_ContractPaymentPlanVSubjectLine_unStandAmount', 'unStandAmount', 'unStandAmount', 1, 0, 1, 0, 1, 'FUNSTANDAMOUNT', 0, 0, NULL, 'MC_ContractPaymentPlanVSubjectLine'),
('MPR_ContractPaymentPlanVSubjectLine_unitPrice', 'unitPrice', 'unitPrice', 1, 0, 1, 0, 1, 'FUNITPRICE', 0, 0, NULL, 'MC_ContractPaymentPlanVSubjectLine'),
('MPR_ContractPaymentPlanVSubjectLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_ContractPaymentPlanVSubjectLine'),
('MPR_ContractPaymentPlanVSubjectLine_year', 'year', 'year', 1, 0, 1, 0, 1, 'FYEAR', 0, 0, NULL, 'MC_ContractPaymentPlanVSubjectLine'),
('MPR_ContractPaymentPlanVSubjectLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ContractPaymentPlanVSubjectLine_creator', 'MC_ContractPaymentPlanVSubjectLine'),
('MPR_ContractPaymentPlanVSubjectLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ContractPaymentPlanVSubjectLine_company', 'MC_ContractPaymentPlanVSubjectLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ContractPaymentPlanV', 'ContractPaymentPlanV', 'ContractPaymentPlanV', 'org.evlaren.contractmanagement.contractpayment', 'TCONTRACTPAYMENTPLANV', 'MK_org_evlaren_contractmanagement_contractpayment', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ContractPaymentPlanV_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ContractPaymentPlanV'),
('MPR_ContractPaymentPlanV_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ContractPaymentPlanV'),
('MPR_ContractPaymentPlanV_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ContractPaymentPlanV'),
('MPR_ContractPaymentPlanV_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ContractPaymentPlanV'),
('MPR_ContractPaymentPlanV_alreadyUnAmount', 'alreadyUnAmount', 'alreadyUnAmount', 1, 0, 1, 0, 1, 'FALREADYUNAMOUNT', 0, 0, NULL, 'MC_ContractPaymentPlanV'),
('MPR_ContractPaymentPlanV_applyDate', 'applyDate', 'applyDate', 1, 0, 1, 0, 1, 'FAPPLYDATE', 0, 0, NULL, 'MC_ContractPaymentPlanV'),
('MPR_ContractPaymentPlanV_applyDepartment', 'applyDepartment', 'applyDepartment', 1, 0, 1, 0, 1, 'FAPPLYDEPARTMENT', 0, 0, 'MR_ContractPaymentPlanV_applyDepartment', 'MC_ContractPaymentPlanV'),
('MPR_ContractPaymentPlanV_applyman', 'applyman', 'applyman', 1, 0, 1, 0, 1, 'FAPPLYMAN', 0, 0, 'MR_ContractPaymentPlanV_applyman', 'MC_ContractPaymentPlanV'),
('MPR_ContractPaymentPlanV_assignMoney', 'assignMoney', 'assignMoney', 1, 0, 1, 0, 1, 'FASSIGNMONEY', 0, 0, NULL, 'MC_ContractPaymentPlanV'),
('MPR_ContractPaymentPlanV_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ContractPaymentPlanV_attachments', 'MC_ContractPaymentPlanV'),
('MPR_ContractPaymentPlanV_auditDate', 'auditDate', 'auditDate', 1, 0, 1, 0, 1, 'FAUDITDATE', 0, 0, NULL, 'MC_ContractPaymentPlanV'),
('MPR_ContractPaymentPlanV_audited', 'audited', 'audited', 1, 0, 1, 0, 1, 'FAUDITED', 0, 0, NULL, 'MC_ContractPaymentPlanV'),
('MPR_ContractPaymentPlanV_auditman', 'auditman', 'auditman', 1, 0, 1, 0, 1, 'FAUDITMAN', 0, 0, NULL, 'MC_ContractPaymentPlanV'),
('MPR_ContractPaymentPlanV_bankAccount', 'bankAccount', 'bankAccount', 1, 0, 1, 0, 1, 'FBANKACCOUNT', 0, 0, NULL, 'MC_ContractPaymentPlanV'),
('MPR_ContractPaymentPlanV_bankName', 'bankName', 'bankName', 1, 0, 1, 0, 1, 'FBANKNAME', 0, 0, NULL, 'MC_ContractPaymentPlanV'),
('MPR_ContractPaymentPlanV_byPaymentItemAmount', 'byPaymentItemAmount', 'byPaymentItemAmount', 1, 0, 1, 0, 1, 'FBYPAYMENTITEMAMOUNT', 0, 0, NULL, 'MC_ContractPaymentPlanV'),
('MPR_ContractPaymentPlanV_complete', 'complete', 'complete', 1, 0, 1, 0, 1, 'FCOMPLETE', 0, 0, NULL, 'MC_ContractPaymentPlanV'),
('MPR_ContractPaymentPlanV_contract', 'contract', 'contract', 1, 0, 1, 0, 1, 'FCONTRACT', 0, 0, 'MR_ContractPaymentPlanV_contract', 'MC_ContractPaymentPlanV'),
('MPR_ContractPaymentPlanV_contractPaymentInvoiceLine', 'contractPaymentInvoiceLine', 'contractPaymentInvoiceLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ContractPaymentPlanV_contractPaymentInvoiceLine', 'MC_ContractPaymentPlanV'),
('MPR_ContractPaymentPlanV_contractPaymentItem', 'contractPaymentItem', 'contractPaymentItem', 1, 0, 1, 0, 1, 'FCONTRACTPAYMENTITEM', 0, 0, 'MR_ContractPaymentPlanV_contractPaymentItem', 'MC_ContractPaymentPlanV'),
('MPR_ContractPaymentPlanV_contractPaymentPlanVLine', 'contractPaymentPlanVLine', 'contractPaymentPlanVLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ContractPaymentPlanV_contractPaymentPlanVLine', 'MC_ContractPaymentPlanV'),
('MPR_ContractPaymentPlanV_contractPaymentPlanVSubjectLine', 'contractPaymentPlanVSubjectLine', 'contractPaymentPlanVSubjectLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ContractPaymentPlanV_contractPaymentPlanVSubjectLine', 'MC_ContractPaymentPlanV'),
('MPR_ContractPaymentPlanV_costCode', 'costCode', 'costCode', 1, 0, 1, 0, 1, 'FCOSTCODE', 0, 0, NULL, 'MC_ContractPaymentPlanV'),
('MPR_ContractPaymentPlanV_credentialsCode', 'credentialsCode', 'credentialsCode', 1, 0, 1, 0, 1, 'FCREDENTIALSCODE', 0, 0, NULL, 'MC_ContractPaymentPlanV'),
('MPR_ContractPaymentPlanV_cutAmount', 'cutAmount', 'cutAmount', 1, 0, 1, 0, 1, 'FCUTAMOUNT', 0, 0, NULL, 'MC_ContractPaymentPlanV'),
('MPR_ContractPaymentPlanV_developProcess', 'developProcess', 'developProcess', 1, 0, 1, 0, 1, 'FDEVELOPPROCESS', 0, 0, 'MR_ContractPaymentPlanV_developProcess', 'MC_ContractPaymentPlanV'),
('MPR_ContractPaymentPlanV_fundItem', 'fundItem', 'fundItem', 1, 0, 1, 0, 1, 'FFUNDITEM', 0, 0, 'MR_ContractPaymentPlanV_fundItem', 'MC_ContractPaymentPlanV'),
('MPR_ContractPaymentPlanV_fundName', 'fundName', 'fundName', 1, 0, 1, 0, 1, 'FFUNDNAME', 0, 0, 'MR_ContractPaymentPlanV_fundName', 'MC_ContractPaymentPlanV'),
('MPR_ContractPaymentPlanV_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_ContractPaymentPlanV_gestor', 'MC_ContractPaymentPlanV'),
('MPR_ContractPaymentPlanV_handlDate', 'handlDate', 'handlDate', 1, 0, 1, 0, 1, 'FHANDLDATE', 0, 0, NULL, 'MC_ContractPaymentPlanV'),
('MPR_ContractPaymentPlanV_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_ContractPaymentPlanV'),
('MPR_ContractPaymentPlanV_inputTax', 'inputTax', 'inputTax', 1, 0, 1, 0, 1, 'FINPUTTAX', 0, 0, NULL, 'MC_ContractPaymentPlanV'),
('MPR_ContractPaymentPlanV_lackBill', 'lackBill', 'lackBill', 1, 0, 1, 0, 1, 'FLACKBILL', 0, 0, NULL, 'MC_ContractPaymentPlanV'),
('MPR_ContractPaymentPlanV_monthBudgetPlanline', 'monthBudgetPlanline', 'monthBudgetPlanline', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ContractPaymentPlanV_monthBudgetPlanline', 'MC_ContractPaymentPlanV'),
('MPR_ContractPaymentPlanV_noInVoucher', 'noInVoucher', 'noInVoucher', 1, 0, 1, 0, 1, 'FNOINVOUCHER', 0, 0, NULL, 'MC_ContractPaymentPlanV'),
('MPR_ContractPaymentPlanV_noTaxAmount', 'noTaxAmount', 'noTaxAmount', 1, 0, 1, 0, 1, 'FNOTAXAMOUNT', 0, 0, NULL, 'MC_ContractPaymentPlanV'),
('MPR_ContractPaymentPlanV_offset', 'offset', 'offset', 1, 0, 1, 0, 1, 'FOFFSET', 0, 0, NULL, 'MC_ContractPaymentPlanV'),
('MPR_ContractPaymentPlanV_paidupNAmount', 'paidupNAmount', 'paidupNAmount', 1, 0, 1, 0, 1, 'FPAIDUPNAMOUNT', 0, 0, NULL, 'MC_ContractPaymentPlanV'),
('MPR_ContractPaymentPlanV_paidupOAmount', 'paidupOAmount', 'paidupOAmount', 1, 0, 1, 0, 1, 'FPAIDUPOAMOUNT', 0, 0, NULL, 'MC_ContractPaymentPlanV'),
('MPR_ContractPaymentPlanV_partA', 'partA', 'partA', 1, 0, 1, 0, 1, 'FPARTA', 0, 0, 'MR_ContractPaymentPlanV_partA', 'MC_ContractPaymentPlanV'),
('MPR_ContractPaymentPlanV_partB', 'partB', 'partB', 1, 0, 1, 0, 1, 'FPARTB', 0, 0, 'MR_ContractPaymentPlanV_partB', 'MC_ContractPaymentPlanV'),
('MPR_ContractPaymentPlanV_paymentBank', 'paymentBank', 'paymentBank', 1, 0, 1, 0, 1, 'FPAYMENTBANK', 0, 0, NULL, 'MC_ContractPaymentPlanV'),
('MPR_ContractPaymentPlanV_paymentPlanDate', 'paymentPlanDate', 'paymentPlanDate', 1, 0, 1, 0, 1, 'FPAYMENTPLANDATE', 0, 0, NULL, 'MC_ContractPaymentPlanV'),
('MPR_ContractPaymentPlanV_paymentPlanNAmount', 'paymentPlanNAmount', 'paymentPlanNAmount', 1, 0, 1, 0, 1, 'FPAYMENTPLANNAMOUNT', 0, 0, NULL, 'MC_ContractPaymentPlanV'),
('MPR_ContractPaymentPlanV_paymentPlanOAmount', 'paymentPlanOAmount', 'paymentPlanOAmount', 1, 0, 1, 0, 1, 'FPAYMENTPLANOAMOUNT', 0, 0, NULL, 'MC_ContractPaymentPlanV'),
('MPR_ContractPaymentPlanV_paymentRemark', 'paymentRemark', 'paymentRemark', 1, 0, 1, 0, 1, 'FPAYMENTREMARK', 0, 0, NULL, 'MC_ContractPaymentPlanV'),
('MPR_ContractPaymentPlanV_progressSettlement', 'progressSettlement', 'progressSettlement', 1, 0, 1, 0, 1, 'FPROGRESSSETTLEMENT', 0, 0, 'MR_ContractPaymentPlanV_progressSettlement', 'MC_ContractPaymentPlanV'),
('MPR_ContractPaymentPlanV_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_ContractPaymentPlanV_project', 'MC_ContractPaymentPlanV'),
('MPR_ContractPaymentPlanV_realAmount', 'realAmount', 'realAmount', 1, 0, 1, 0, 1, 'FREALAMOUNT', 0, 0, NULL, 'MC_ContractPaymentPlanV'),
('MPR_ContractPaymentPlanV_realPayedMoney', 'realPayedMoney', 'realPayedMoney', 1, 0, 1, 0, 1, 'FREALPAYEDMONEY', 0, 0, NULL, 'MC_ContractPaymentPlanV');
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ContractPaymentPlanV_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_ContractPaymentPlanV'),
('MPR_ContractPaymentPlanV_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_ContractPaymentPlanV'),
('MPR_ContractPaymentPlanV_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_ContractPaymentPlanV'),
('MPR_ContractPaymentPlanV_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_ContractPaymentPlanV'),
('MPR_ContractPaymentPlanV_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_ContractPaymentPlanV'),
('MPR_ContractPaymentPlanV_sumAlreadyAmount', 'sumAlreadyAmount', 'sumAlreadyAmount', 1, 0, 1, 0, 1, 'FSUMALREADYAMOUNT', 0, 0, NULL, 'MC_ContractPaymentPlanV'),
('MPR_ContractPaymentPlanV_supplyOrder', 'supplyOrder', 'supplyOrder', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ContractPaymentPlanV_supplyOrder', 'MC_ContractPaymentPlanV'),
('MPR_ContractPaymentPlanV_taxs', 'taxs', 'taxs', 1, 0, 1, 0, 1, 'FTAXS', 0, 0, 'MR_ContractPaymentPlanV_taxs', 'MC_ContractPaymentPlanV'),
('MPR_ContractPaymentPlanV_title', 'title', 'title', 1, 0, 1, 0, 1, 'FTITLE', 0, 0, NULL, 'MC_ContractPaymentPlanV'),
('MPR_ContractPaymentPlanV_titleName', 'titleName', 'titleName', 1, 0, 1, 0, 1, 'FTITLENAME', 0, 0, NULL, 'MC_ContractPaymentPlanV'),
('MPR_ContractPaymentPlanV_unPaidupOAmount', 'unPaidupOAmount', 'unPaidupOAmount', 1, 0, 1, 0, 1, 'FUNPAIDUPOAMOUNT', 0, 0, NULL, 'MC_ContractPaymentPlanV'),
('MPR_ContractPaymentPlanV_unPlanPayMent', 'unPlanPayMent', 'unPlanPayMent', 1, 0, 1, 0, 1, 'FUNPLANPAYMENT', 0, 0, NULL, 'MC_ContractPaymentPlanV'),
('MPR_ContractPaymentPlanV_unVerification', 'unVerification', 'unVerification', 1, 0, 1, 0, 1, 'FUNVERIFICATION', 0, 0, NULL, 'MC_ContractPaymentPlanV'),
('MPR_ContractPaymentPlanV_validTime', 'validTime', 'validTime', 1, 0, 1, 0, 1, 'FVALIDTIME', 0, 0, NULL, 'MC_ContractPaymentPlanV'),
('MPR_ContractPaymentPlanV_verificationBorrow', 'verificationBorrow', 'verificationBorrow', 1, 0, 1, 0, 1, 'FVERIFICATIONBORROW', 0, 0, NULL, 'MC_ContractPaymentPlanV'),
('MPR_ContractPaymentPlanV_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_ContractPaymentPlanV'),
('MPR_ContractPaymentPlanV_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_ContractPaymentPlanV'),
('MPR_ContractPaymentPlanV_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_ContractPaymentPlanV'),
('MPR_ContractPaymentPlanV_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ContractPaymentPlanV_creator', 'MC_ContractPaymentPlanV'),
('MPR_ContractPaymentPlanV_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ContractPaymentPlanV_company', 'MC_ContractPaymentPlanV');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ContractPaymentV', 'ContractPaymentV', 'ContractPaymentV', 'org.evlaren.contractmanagement.contractpayment', 'TCONTRACTPAYMENTV', 'MK_org_evlaren_contractmanagement_contractpayment', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ContractPaymentV_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ContractPaymentV'),
('MPR_ContractPaymentV_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ContractPaymentV'),
('MPR_ContractPaymentV_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ContractPaymentV'),
('MPR_ContractPaymentV_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ContractPaymentV'),
('MPR_ContractPaymentV_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ContractPaymentV_attachments', 'MC_ContractPaymentV'),
('MPR_ContractPaymentV_balanceMode', 'balanceMode', 'balanceMode', 1, 0, 1, 0, 1, 'FBALANCEMODE', 0, 0, 'MR_ContractPaymentV_balanceMode', 'MC_ContractPaymentV'),
('MPR_ContractPaymentV_balanceNo', 'balanceNo', 'balanceNo', 1, 0, 1, 0, 1, 'FBALANCENO', 0, 0, NULL, 'MC_ContractPaymentV'),
('MPR_ContractPaymentV_bank', 'bank', 'bank', 1, 0, 1, 0, 1, 'FBANK', 0, 0, 'MR_ContractPaymentV_bank', 'MC_ContractPaymentV'),
('MPR_ContractPaymentV_bankAccount', 'bankAccount', 'bankAccount', 1, 0, 1, 0, 1, 'FBANKACCOUNT', 0, 0, 'MR_ContractPaymentV_bankAccount', 'MC_ContractPaymentV'),
('MPR_ContractPaymentV_billNo', 'billNo', 'billNo', 1, 0, 1, 0, 1, 'FBILLNO', 0, 0, NULL, 'MC_ContractPaymentV'),
('MPR_ContractPaymentV_billType', 'billType', 'billType', 1, 0, 1, 0, 1, 'FBILLTYPE', 0, 0, NULL, 'MC_ContractPaymentV'),
('MPR_ContractPaymentV_contract', 'contract', 'contract', 1, 0, 1, 0, 1, 'FCONTRACT', 0, 0, 'MR_ContractPaymentV_contract', 'MC_ContractPaymentV'),
('MPR_ContractPaymentV_contractPaymentLine', 'contractPaymentLine', 'contractPaymentLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ContractPaymentV_contractPaymentLine', 'MC_ContractPaymentV'),
('MPR_ContractPaymentV_currency', 'currency', 'currency', 1, 0, 1, 0, 1, 'FCURRENCY', 0, 0, 'MR_ContractPaymentV_currency', 'MC_ContractPaymentV'),
('MPR_ContractPaymentV_exchangeRate', 'exchangeRate', 'exchangeRate', 1, 0, 1, 0, 1, 'FEXCHANGERATE', 0, 0, NULL, 'MC_ContractPaymentV'),
('MPR_ContractPaymentV_fundItem', 'fundItem', 'fundItem', 1, 0, 1, 0, 1, 'FFUNDITEM', 0, 0, 'MR_ContractPaymentV_fundItem', 'MC_ContractPaymentV'),
('MPR_ContractPaymentV_fundName', 'fundName', 'fundName', 1, 0, 1, 0, 1, 'FFUNDNAME', 0, 0, NULL, 'MC_ContractPaymentV'),
('MPR_ContractPaymentV_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_ContractPaymentV_gestor', 'MC_ContractPaymentV'),
('MPR_ContractPaymentV_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_ContractPaymentV'),
('MPR_ContractPaymentV_isShare', 'isShare', 'isShare', 1, 0, 1, 0, 1, 'FISSHARE', 0, 0, NULL, 'MC_ContractPaymentV'),
('MPR_ContractPaymentV_paymentNAmount', 'paymentNAmount', 'paymentNAmount', 1, 0, 1, 0, 1, 'FPAYMENTNAMOUNT', 0, 0, NULL, 'MC_ContractPaymentV'),
('MPR_ContractPaymentV_paymentOAmount', 'paymentOAmount', 'paymentOAmount', 1, 0, 1, 0, 1, 'FPAYMENTOAMOUNT', 0, 0, NULL, 'MC_ContractPaymentV'),
('MPR_ContractPaymentV_productShare', 'productShare', 'productShare', 1, 0, 1, 0, 1, 'FPRODUCTSHARE', 0, 0, NULL, 'MC_ContractPaymentV'),
('MPR_ContractPaymentV_productUnShare', 'productUnShare', 'productUnShare', 1, 0, 1, 0, 1, 'FPRODUCTUNSHARE', 0, 0, NULL, 'MC_ContractPaymentV'),
('MPR_ContractPaymentV_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_ContractPaymentV_project', 'MC_ContractPaymentV'),
('MPR_ContractPaymentV_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_ContractPaymentV'),
('MPR_ContractPaymentV_shareStatus', 'shareStatus', 'shareStatus', 1, 0, 1, 0, 1, 'FSHARESTATUS', 0, 0, NULL, 'MC_ContractPaymentV'),
('MPR_ContractPaymentV_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_ContractPaymentV'),
('MPR_ContractPaymentV_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_ContractPaymentV'),
('MPR_ContractPaymentV_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_ContractPaymentV'),
('MPR_ContractPaymentV_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_ContractPaymentV'),
('MPR_ContractPaymentV_totalShare', 'totalShare', 'totalShare', 1, 0, 1, 0, 1, 'FTOTALSHARE', 0, 0, NULL, 'MC_ContractPaymentV'),
('MPR_ContractPaymentV_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_ContractPaymentV'),
('MPR_ContractPaymentV_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_ContractPaymentV'),
('MPR_ContractPaymentV_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_ContractPaymentV'),
('MPR_ContractPaymentV_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ContractPaymentV_creator', 'MC_ContractPaymentV'),
('MPR_ContractPaymentV_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ContractPaymentV_company', 'MC_ContractPaymentV');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ContractScheduleAmountV', 'ContractScheduleAmountV', 'ContractScheduleAmountV', 'org.evlaren.contractmanagement.contractpayment', 'TCONTRACTSCHEDULEAMOUNTV', 'MK_org_evlaren_contractmanagement_contractpayment', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ContractScheduleAmountV_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ContractScheduleAmountV'),
('MPR_ContractScheduleAmountV_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ContractScheduleAmountV'),
('MPR_ContractScheduleAmountV_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ContractScheduleAmountV'),
('MPR_ContractScheduleAmountV_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ContractScheduleAmountV'),
('MPR_ContractScheduleAmountV_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ContractScheduleAmountV_attachments', 'MC_ContractScheduleAmountV'),
('MPR_ContractScheduleAmountV_budgetNo', 'budgetNo', 'budgetNo', 1, 0, 1, 0, 1, 'FBUDGETNO', 0, 0, NULL, 'MC_ContractScheduleAmountV'),
('MPR_ContractScheduleAmountV_budgeteer', 'budgeteer', 'budgeteer', 1, 0, 1, 0, 1, 'FBUDGETEER', 0, 0, NULL, 'MC_ContractScheduleAmountV'),
('MPR_ContractScheduleAmountV_contract', 'contract', 'contract', 1, 0, 1, 0, 1, 'FCONTRACT', 0, 0, 'MR_ContractScheduleAmountV_contract', 'MC_ContractScheduleAmountV'),
('MPR_ContractScheduleAmountV_correlativeItems', 'correlativeItems', 'correlativeItems', 1, 0, 1, 0, 1, 'FCORRELATIVEITEMS', 0, 0, NULL, 'MC_ContractScheduleAmountV'),
('MPR_ContractScheduleAmountV_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_ContractScheduleAmountV_gestor', 'MC_ContractScheduleAmountV'),
('MPR_ContractScheduleAmountV_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_ContractScheduleAmountV'),
('MPR_ContractScheduleAmountV_performStatus', 'performStatus', 'performStatus', 1, 0, 1, 0, 1, 'FPERFORMSTATUS', 0, 0, NULL, 'MC_ContractScheduleAmountV'),
('MPR_ContractScheduleAmountV_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_ContractScheduleAmountV_project', 'MC_ContractScheduleAmountV'),
('MPR_ContractScheduleAmountV_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_ContractScheduleAmountV'),
('MPR_ContractScheduleAmountV_scheduleNAmount', 'scheduleNAmount', 'scheduleNAmount', 1, 0, 1, 0, 1, 'FSCHEDULENAMOUNT', 0, 0, NULL, 'MC_ContractScheduleAmountV'),
('MPR_ContractScheduleAmountV_scheduleOAmount', 'scheduleOAmount', 'scheduleOAmount', 1, 0, 1, 0, 1, 'FSCHEDULEOAMOUNT', 0, 0, NULL, 'MC_ContractScheduleAmountV'),
('MPR_ContractScheduleAmountV_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_ContractScheduleAmountV'),
('MPR_ContractScheduleAmountV_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_ContractScheduleAmountV'),
('MPR_ContractScheduleAmountV_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_ContractScheduleAmountV'),
('MPR_ContractScheduleAmountV_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_ContractScheduleAmountV'),
('MPR_ContractScheduleAmountV_title', 'title', 'title', 1, 0, 1, 0, 1, 'FTITLE', 0, 0, NULL, 'MC_ContractScheduleAmountV'),
('MPR_ContractScheduleAmountV_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_ContractScheduleAmountV'),
('MPR_ContractScheduleAmountV_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_ContractScheduleAmountV'),
('MPR_ContractScheduleAmountV_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_ContractScheduleAmountV'),
('MPR_ContractScheduleAmountV_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ContractScheduleAmountV_creator', 'MC_ContractScheduleAmountV'),
('MPR_ContractScheduleAmountV_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ContractScheduleAmountV_company', 'MC_ContractScheduleAmountV');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ContractYearFinancingLine', 'ContractYearFinancingLine', 'ContractYearFinancingLine', 'org.evlaren.contractmanagement.contractpayment', 'TCONTRACTYEARFINANCINGLINE', 'MK_org_evlaren_contractmanagement_contractpayment', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ContractYearFinancingLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ContractYearFinancingLine'),
('MPR_ContractYearFinancingLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ContractYearFinancingLine'),
('MPR_ContractYearFinancingLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ContractYearFinancingLine'),
('MPR_ContractYearFinancingLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ContractYearFinancingLine'),
('MPR_ContractYearFinancingLine_budgetItem', 'budgetItem', 'budgetItem', 1, 0, 1, 0, 1, 'FBUDGETITEM', 0, 0, 'MR_ContractYearFinancingLine_budgetItem', 'MC_ContractYearFinancingLine'),
('MPR_ContractYearFinancingLine_budgetItemCode', 'budgetItemCode', 'budgetItemCode', 1, 0, 1, 0, 1, 'FBUDGETITEMCODE', 0, 0, NULL, 'MC_ContractYearFinancingLine'),
('MPR_ContractYearFinancingLine_budgetItemName', 'budgetItemName', 'budgetItemName', 1, 0, 1, 0, 1, 'FBUDGETITEMNAME', 0, 0, NULL, 'MC_ContractYearFinancingLine'),
('MPR_ContractYearFinancingLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_ContractYearFinancingLine'),
('MPR_ContractYearFinancingLine_money', 'money', 'money', 1, 0, 1, 0, 1, 'FMONEY', 0, 0, NULL, 'MC_ContractYearFinancingLine'),
('MPR_ContractYearFinancingLine_moneyBalance', 'moneyBalance', 'moneyBalance', 1, 0, 1, 0, 1, 'FMONEYBALANCE', 0, 0, NULL, 'MC_ContractYearFinancingLine'),
('MPR_ContractYearFinancingLine_moneyLast', 'moneyLast', 'moneyLast', 1, 0, 1, 0, 1, 'FMONEYLAST', 0, 0, NULL, 'MC_ContractYearFinancingLine'),
('MPR_ContractYearFinancingLine_moneyUsing', 'moneyUsing', 'moneyUsing', 1, 0, 1, 0, 1, 'FMONEYUSING', 0, 0, NULL, 'MC_ContractYearFinancingLine'),
('MPR_ContractYearFinancingLine_moneyUsingLast', 'moneyUsingLast', 'moneyUsingLast', 1, 0, 1, 0, 1, 'FMONEYUSINGLAST', 0, 0, NULL, 'MC_ContractYearFinancingLine'),
('MPR_ContractYearFinancingLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_ContractYearFinancingLine_parent', 'MC_ContractYearFinancingLine'),
('MPR_ContractYearFinancingLine_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_ContractYearFinancingLine_project', 'MC_ContractYearFinancingLine'),
('MPR_ContractYearFinancingLine_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_ContractYearFinancingLine'),
('MPR_ContractYearFinancingLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_ContractYearFinancingLine'),
('MPR_ContractYearFinancingLine_subjectC', 'subjectC', 'subjectC', 1, 0, 1, 0, 1, 'FSUBJECTC', 0, 0, 'MR_ContractYearFinancingLine_subjectC', 'MC_ContractYearFinancingLine'),
('MPR_ContractYearFinancingLine_usedAmount', 'usedAmount', 'usedAmount', 1, 0, 1, 0, 1, 'FUSEDAMOUNT', 0, 0, NULL, 'MC_ContractYearFinancingLine'),
('MPR_ContractYearFinancingLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_ContractYearFinancingLine'),
('MPR_ContractYearFinancingLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ContractYearFinancingLine_creator', 'MC_ContractYearFinancingLine'),
('MPR_ContractYearFinancingLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ContractYearFinancingLine_company', 'MC_ContractYearFinancingLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ContractYearFinancing', 'ContractYearFinancing', 'ContractYearFinancing', 'org.evlaren.contractmanagement.contractpayment', 'TCONTRACTYEARFINANCING', 'MK_org_evlaren_contractmanagement_contractpayment', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ContractYearFinancing_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ContractYearFinancing'),
('MPR_ContractYearFinancing_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ContractYearFinancing'),
('MPR_ContractYearFinancing_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ContractYearFinancing'),
('MPR_ContractYearFinancing_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ContractYearFinancing'),
('MPR_ContractYearFinancing_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ContractYearFinancing_attachments', 'MC_ContractYearFinancing'),
('MPR_ContractYearFinancing_contractYearFinancingLine', 'contractYearFinancingLine', 'contractYearFinancingLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ContractYearFinancing_contractYearFinancingLine', 'MC_ContractYearFinancing'),
('MPR_ContractYearFinancing_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_ContractYearFinancing_gestor', 'MC_ContractYearFinancing'),
('MPR_ContractYearFinancing_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_ContractYearFinancing'),
('MPR_ContractYearFinancing_moneyUsing', 'moneyUsing', 'moneyUsing', 1, 0, 1, 0, 1, 'FMONEYUSING', 0, 0, NULL, 'MC_ContractYearFinancing'),
('MPR_ContractYearFinancing_planMoney', 'planMoney', 'planMoney', 1, 0, 1, 0, 1, 'FPLANMONEY', 0, 0, NULL, 'MC_ContractYearFinancing'),
('MPR_ContractYearFinancing_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_ContractYearFinancing_project', 'MC_ContractYearFinancing'),
('MPR_ContractYearFinancing_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_ContractYearFinancing'),
('MPR_ContractYearFinancing_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_ContractYearFinancing'),
('MPR_ContractYearFinancing_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_ContractYearFinancing'),
('MPR_ContractYearFinancing_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_ContractYearFinancing'),
('MPR_ContractYearFinancing_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_ContractYearFinancing'),
('MPR_ContractYearFinancing_versionName', 'versionName', 'versionName', 1, 0, 1, 0, 1, 'FVERSIONNAME', 0, 0, NULL, 'MC_ContractYearFinancing'),
('MPR_ContractYearFinancing_versionNo', 'versionNo', 'versionNo', 1, 0, 1, 0, 1, 'FVERSIONNO', 0, 0, NULL, 'MC_ContractYearFinancing'),
('MPR_ContractYearFinancing_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_ContractYearFinancing'),
('MPR_ContractYearFinancing_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_ContractYearFinancing'),
('MPR_ContractYearFinancing_voucherDepartment', 'voucherDepartment', 'voucherDepartment', 1, 0, 1, 0, 1, 'FVOUCHERDEPARTMENT', 0, 0, 'MR_ContractYearFinancing_voucherDepartment', 'MC_ContractYearFinancing'),
('MPR_ContractYearFinancing_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_ContractYearFinancing'),
('MPR_ContractYearFinancing_year', 'year', 'year', 1, 0, 1, 0, 1, 'FYEAR', 0, 0, NULL, 'MC_ContractYearFinancing'),
('MPR_ContractYearFinancing_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ContractYearFinancing_creator', 'MC_ContractYearFinancing'),
('MPR_ContractYearFinancing_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ContractYearFinancing_company', 'MC_ContractYearFinancing');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_MonthBudgetPlanline', 'MonthBudgetPlanline', 'MonthBudgetPlanline', 'org.evlaren.contractmanagement.contractpayment', 'TMONTHBUDGETPLANLINE', 'MK_org_evlaren_contractmanagement_contractpayment', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_MonthBudgetPlanline_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_MonthBudgetPlanline'),
('MPR_MonthBudgetPlanline_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_MonthBudgetPlanline'),
('MPR_MonthBudgetPlanline_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_MonthBudgetPlanline'),
('MPR_MonthBudgetPlanline_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_MonthBudgetPlanline'),
('MPR_MonthBudgetPlanline_appMoney', 'appMoney', 'appMoney', 1, 0, 1, 0, 1, 'FAPPMONEY', 0, 0, NULL, 'MC_MonthBudgetPlanline'),
('MPR_MonthBudgetPlanline_budgetItem', 'budgetItem', 'budgetItem', 1, 0, 1, 0, 1, 'FBUDGETITEM', 0, 0, 'MR_MonthBudgetPlanline_budgetItem', 'MC_MonthBudgetPlanline'),
('MPR_MonthBudgetPlanline_budgetPlanMCLineOid', 'budgetPlanMCLineOid', 'budgetPlanMCLineOid', 1, 0, 1, 0, 1, 'FBUDGETPLANMCLINEOID', 0, 0, NULL, 'MC_MonthBudgetPlanline'),
('MPR_MonthBudgetPlanline_budgetYearMoney', 'budgetYearMoney', 'budgetYearMoney', 1, 0, 1, 0, 1, 'FBUDGETYEARMONEY', 0, 0, NULL, 'MC_MonthBudgetPlanline'),
('MPR_MonthBudgetPlanline_costProject', 'costProject', 'costProject', 1, 0, 1, 0, 1, 'FCOSTPROJECT', 0, 0, NULL, 'MC_MonthBudgetPlanline'),
('MPR_MonthBudgetPlanline_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_MonthBudgetPlanline'),
('MPR_MonthBudgetPlanline_money', 'money', 'money', 1, 0, 1, 0, 1, 'FMONEY', 0, 0, NULL, 'MC_MonthBudgetPlanline'),
('MPR_MonthBudgetPlanline_month', 'month', 'month', 1, 0, 1, 0, 1, 'FMONTH', 0, 0, NULL, 'MC_MonthBudgetPlanline'),
('MPR_MonthBudgetPlanline_nonAppMoney', 'nonAppMoney', 'nonAppMoney', 1, 0, 1, 0, 1, 'FNONAPPMONEY', 0, 0, NULL, 'MC_MonthBudgetPlanline'),
('MPR_MonthBudgetPlanline_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_MonthBudgetPlanline_parent', 'MC_MonthBudgetPlanline'),
('MPR_MonthBudgetPlanline_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_MonthBudgetPlanline'),
('MPR_MonthBudgetPlanline_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_MonthBudgetPlanline'),
('MPR_MonthBudgetPlanline_subjectC', 'subjectC', 'subjectC', 1, 0, 1, 0, 1, 'FSUBJECTC', 0, 0, 'MR_MonthBudgetPlanline_subjectC', 'MC_MonthBudgetPlanline'),
('MPR_MonthBudgetPlanline_subjectName', 'subjectName', 'subjectName', 1, 0, 1, 0, 1, 'FSUBJECTNAME', 0, 0, NULL, 'MC_MonthBudgetPlanline'),
('MPR_MonthBudgetPlanline_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_MonthBudgetPlanline'),
('MPR_MonthBudgetPlanline_year', 'year', 'year', 1, 0, 1, 0, 1, 'FYEAR', 0, 0, NULL, 'MC_MonthBudgetPlanline'),
('MPR_MonthBudgetPlanline_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_MonthBudgetPlanline_creator', 'MC_MonthBudgetPlanline'),
('MPR_MonthBudgetPlanline_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_MonthBudgetPlanline_company', 'MC_MonthBudgetPlanline');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_NonContractPaymentFiles', 'NonContractPaymentFiles', 'NonContractPaymentFiles', 'org.evlaren.contractmanagement.contractpayment', 'TNONCONTRACTPAYMENTFILES', 'MK_org_evlaren_contractmanagement_contractpayment', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_NonContractPaymentFiles_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_NonContractPaymentFiles'),
('MPR_NonContractPaymentFiles_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_NonContractPaymentFiles'),
('MPR_NonContractPaymentFiles_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_NonContractPaymentFiles'),
('MPR_NonContractPaymentFiles_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_NonContractPaymentFiles'),
('MPR_NonContractPaymentFiles_activitycode', 'activitycode', 'activitycode', 1, 0, 1, 0, 1, 'FACTIVITYCODE', 0, 0, NULL, 'MC_NonContractPaymentFiles'),
('MPR_NonContractPaymentFiles_auditMan', 'auditMan', 'auditMan', 1, 0, 1, 0, 1, 'FAUDITMAN', 0, 0, NULL, 'MC_NonContractPaymentFiles'),
('MPR_NonContractPaymentFiles_auditOrg', 'auditOrg', 'auditOrg', 1, 0, 1, 0, 1, 'FAUDITORG', 0, 0, NULL, 'MC_NonContractPaymentFiles'),
('MPR_NonContractPaymentFiles_completeTime', 'completeTime', 'completeTime', 1, 0, 1, 0, 1, 'FCOMPLETETIME', 0, 0, NULL, 'MC_NonContractPaymentFiles'),
('MPR_NonContractPaymentFiles_directory', 'directory', 'directory', 1, 0, 1, 0, 1, 'FDIRECTORY', 0, 0, NULL, 'MC_NonContractPaymentFiles'),
('MPR_NonContractPaymentFiles_documentCode', 'documentCode', 'documentCode', 1, 0, 1, 0, 1, 'FDOCUMENTCODE', 0, 0, NULL, 'MC_NonContractPaymentFiles'),
('MPR_NonContractPaymentFiles_documentGrade', 'documentGrade', 'documentGrade', 1, 0, 1, 0, 1, 'FDOCUMENTGRADE', 0, 0, NULL, 'MC_NonContractPaymentFiles'),
('MPR_NonContractPaymentFiles_documentType', 'documentType', 'documentType', 1, 0, 1, 0, 1, 'FDOCUMENTTYPE', 0, 0, NULL, 'MC_NonContractPaymentFiles'),
('MPR_NonContractPaymentFiles_editOrg', 'editOrg', 'editOrg', 1, 0, 1, 0, 1, 'FEDITORG', 0, 0, NULL, 'MC_NonContractPaymentFiles'),
('MPR_NonContractPaymentFiles_fileContent', 'fileContent', 'fileContent', 1, 0, 1, 0, 1, 'FFILECONTENT', 0, 0, NULL, 'MC_NonContractPaymentFiles'),
('MPR_NonContractPaymentFiles_fileExt', 'fileExt', 'fileExt', 1, 0, 1, 0, 1, 'FFILEEXT', 0, 0, NULL, 'MC_NonContractPaymentFiles'),
('MPR_NonContractPaymentFiles_fileName', 'fileName', 'fileName', 1, 0, 1, 0, 1, 'FFILENAME', 0, 0, NULL, 'MC_NonContractPaymentFiles'),
('MPR_NonContractPaymentFiles_fileSize', 'fileSize', 'fileSize', 1, 0, 1, 0, 1, 'FFILESIZE', 0, 0, NULL, 'MC_NonContractPaymentFiles'),
('MPR_NonContractPaymentFiles_filing', 'filing', 'filing', 1, 0, 1, 0, 1, 'FFILING', 0, 0, NULL, 'MC_NonContractPaymentFiles'),
('MPR_NonContractPaymentFiles_ftp', 'ftp', 'ftp', 1, 0, 1, 0, 1, 'FFTP', 0, 0, NULL, 'MC_NonContractPaymentFiles'),
('MPR_NonContractPaymentFiles_gestorName', 'gestorName', 'gestorName', 1, 0, 1, 0, 1, 'FGESTORNAME', 0, 0, NULL, 'MC_NonContractPaymentFiles'),
('MPR_NonContractPaymentFiles_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_NonContractPaymentFiles'),
('MPR_NonContractPaymentFiles_info', 'info', 'info', 1, 0, 1, 0, 1, 'FINFO', 0, 0, NULL, 'MC_NonContractPaymentFiles'),
('MPR_NonContractPaymentFiles_md5', 'md5', 'md5', 1, 0, 1, 0, 1, 'FMD5', 0, 0, NULL, 'MC_NonContractPaymentFiles'),
('MPR_NonContractPaymentFiles_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_NonContractPaymentFiles_parent', 'MC_NonContractPaymentFiles'),
('MPR_NonContractPaymentFiles_path', 'path', 'path', 1, 0, 1, 0, 1, 'FPATH', 0, 0, NULL, 'MC_NonContractPaymentFiles'),
('MPR_NonContractPaymentFiles_realName', 'realName', 'realName', 1, 0, 1, 0, 1, 'FREALNAME', 0, 0, NULL, 'MC_NonContractPaymentFiles'),
('MPR_NonContractPaymentFiles_relClassCode', 'relClassCode', 'relClassCode', 1, 0, 1, 0, 1, 'FRELCLASSCODE', 0, 0, NULL, 'MC_NonContractPaymentFiles'),
('MPR_NonContractPaymentFiles_relOid', 'relOid', 'relOid', 1, 0, 1, 0, 1, 'FRELOID', 0, 0, NULL, 'MC_NonContractPaymentFiles'),
('MPR_NonContractPaymentFiles_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_NonContractPaymentFiles'),
('MPR_NonContractPaymentFiles_source', 'source', 'source', 1, 0, 1, 0, 1, 'FSOURCE', 0, 0, NULL, 'MC_NonContractPaymentFiles'),
('MPR_NonContractPaymentFiles_srcDoc', 'srcDoc', 'srcDoc', 1, 0, 1, 0, 1, 'FSRCDOC', 0, 0, NULL, 'MC_NonContractPaymentFiles'),
('MPR_NonContractPaymentFiles_srcMClass', 'srcMClass', 'srcMClass', 1, 0, 1, 0, 1, 'FSRCMCLASS', 0, 0, NULL, 'MC_NonContractPaymentFiles'),
('MPR_NonContractPaymentFiles_stockTime', 'stockTime', 'stockTime', 1, 0, 1, 0, 1, 'FSTOCKTIME', 0, 0, NULL, 'MC_NonContractPaymentFiles'),
('MPR_NonContractPaymentFiles_tabName', 'tabName', 'tabName', 1, 0, 1, 0, 1, 'FTABNAME', 0, 0, NULL, 'MC_NonContractPaymentFiles'),
('MPR_NonContractPaymentFiles_upload', 'upload', 'upload', 1, 0, 1, 0, 1, 'FUPLOAD', 0, 0, NULL, 'MC_NonContractPaymentFiles'),
('MPR_NonContractPaymentFiles_versionDate', 'versionDate', 'versionDate', 1, 0, 1, 0, 1, 'FVERSIONDATE', 0, 0, NULL, 'MC_NonContractPaymentFiles'),
('MPR_NonContractPaymentFiles_voucher', 'voucher', 'voucher', 1, 0, 1, 0, 1, 'FVOUCHEROID', 0, 0, 'MR_NonContractPaymentFiles_voucher', 'MC_NonContractPaymentFiles'),
('MPR_NonContractPaymentFiles_voucherCode', 'voucherCode', 'voucherCode', 1, 0, 1, 0, 1, 'FVOUCHERCODE', 0, 0, NULL, 'MC_NonContractPaymentFiles'),
('MPR_NonContractPaymentFiles_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_NonContractPaymentFiles_creator', 'MC_NonContractPaymentFiles'),
('MPR_NonContractPaymentFiles_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_NonContractPaymentFiles_company', 'MC_NonContractPaymentFiles');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_NonContractPaymentLine', 'NonContractPaymentLine', 'NonContractPaymentLine', 'org.evlaren.contractmanagement.contractpayment', 'TNONCONTRACTPAYMENTLINE', 'MK_org_evlaren_contractmanagement_contractpayment', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_NonContractPaymentLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_NonContractPaymentLine'),
('MPR_NonContractPaymentLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_NonContractPaymentLine'),
('MPR_NonContractPaymentLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_NonContractPaymentLine'),
('MPR_NonContractPaymentLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_NonContractPaymentLine'),
('MPR_NonContractPaymentLine_foreign', 'foreign', 'foreign', 1, 0, 1, 0, 1, 'FFOREIGN', 0, 0, 'MR_NonContractPaymentLine_foreign', 'MC_NonContractPaymentLine'),
('MPR_NonContractPaymentLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_NonContractPaymentLine'),
('MPR_NonContractPaymentLine_paidAmount', 'paidAmount', 'paidAmount', 1, 0, 1, 0, 1, 'FPAIDAMOUNT', 0, 0, NULL, 'MC_NonContractPaymentLine'),
('MPR_NonContractPaymentLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_NonContractPaymentLine_parent', 'MC_NonContractPaymentLine'),
('MPR_NonContractPaymentLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_NonContractPaymentLine'),
('MPR_NonContractPaymentLine_tempAmount', 'tempAmount', 'tempAmount', 1, 0, 1, 0, 1, 'FTEMPAMOUNT', 0, 0, NULL, 'MC_NonContractPaymentLine'),
('MPR_NonContractPaymentLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_NonContractPaymentLine'),
('MPR_NonContractPaymentLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_NonContractPaymentLine_creator', 'MC_NonContractPaymentLine'),
('MPR_NonContractPaymentLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_NonContractPaymentLine_company', 'MC_NonContractPaymentLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_NonContractPayment', 'NonContractPayment', 'NonContractPayment', 'org.evlaren.contractmanagement.contractpayment', 'TNONCONTRACTPAYMENT', 'MK_org_evlaren_contractmanagement_contractpayment', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_NonContractPayment_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_NonContractPayment'),
('MPR_NonContractPayment_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_NonContractPayment'),
('MPR_NonContractPayment_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_NonContractPayment'),
('MPR_NonContractPayment_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_NonContractPayment'),
('MPR_NonContractPayment_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_NonContractPayment_attachments', 'MC_NonContractPayment'),
('MPR_NonContractPayment_bank', 'bank', 'bank', 1, 0, 1, 0, 1, 'FBANK', 0, 0, 'MR_NonContractPayment_bank', 'MC_NonContractPayment'),
('MPR_NonContractPayment_bankAccount', 'bankAccount', 'bankAccount', 1, 0, 1, 0, 1, 'FBANKACCOUNT', 0, 0, 'MR_NonContractPayment_bankAccount', 'MC_NonContractPayment'),
('MPR_NonContractPayment_department', 'department', 'department', 1, 0, 1, 0, 1, 'FDEPARTMENT', 0, 0, 'MR_NonContractPayment_department', 'MC_NonContractPayment'),
('MPR_NonContractPayment_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_NonContractPayment_gestor', 'MC_NonContractPayment'),
('MPR_NonContractPayment_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_NonContractPayment'),
('MPR_NonContractPayment_isShare', 'isShare', 'isShare', 1, 0, 1, 0, 1, 'FISSHARE', 0, 0, NULL, 'MC_NonContractPayment'),
('MPR_NonContractPayment_nonContractCost', 'nonContractCost', 'nonContractCost', 1, 0, 1, 0, 1, 'FNONCONTRACTCOST', 0, 0, 'MR_NonContractPayment_nonContractCost', 'MC_NonContractPayment'),
('MPR_NonContractPayment_nonContractPaymentFiles', 'nonContractPaymentFiles', 'nonContractPaymentFiles', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_NonContractPayment_nonContractPaymentFiles', 'MC_NonContractPayment'),
('MPR_NonContractPayment_nonContractPaymentLine', 'nonContractPaymentLine', 'nonContractPaymentLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_NonContractPayment_nonContractPaymentLine', 'MC_NonContractPayment'),
('MPR_NonContractPayment_paymentAmount', 'paymentAmount', 'paymentAmount', 1, 0, 1, 0, 1, 'FPAYMENTAMOUNT', 0, 0, NULL, 'MC_NonContractPayment'),
('MPR_NonContractPayment_paymentMode', 'paymentMode', 'paymentMode', 1, 0, 1, 0, 1, 'FPAYMENTMODE', 0, 0, 'MR_NonContractPayment_paymentMode', 'MC_NonContractPayment'),
('MPR_NonContractPayment_paymentName', 'paymentName', 'paymentName', 1, 0, 1, 0, 1, 'FPAYMENTNAME', 0, 0, NULL, 'MC_NonContractPayment'),
('MPR_NonContractPayment_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_NonContractPayment_project', 'MC_NonContractPayment'),
('MPR_NonContractPayment_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_NonContractPayment'),
('MPR_NonContractPayment_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_NonContractPayment'),
('MPR_NonContractPayment_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_NonContractPayment'),
('MPR_NonContractPayment_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_NonContractPayment'),
('MPR_NonContractPayment_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_NonContractPayment'),
('MPR_NonContractPayment_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_NonContractPayment'),
('MPR_NonContractPayment_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_NonContractPayment'),
('MPR_NonContractPayment_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_NonContractPayment'),
('MPR_NonContractPayment_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_NonContractPayment_creator', 'MC_NonContractPayment'),
('MPR_NonContractPayment_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_NonContractPayment_company', 'MC_NonContractPayment');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_OffsetPaymentApplyLine', 'OffsetPaymentApplyLine', 'OffsetPaymentApplyLine', 'org.evlaren.contractmanagement.contractpayment', 'TOFFSETPAYMENTAPPLYLINE', 'MK_org_evlaren_contractmanagement_contractpayment', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_OffsetPaymentApplyLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_OffsetPaymentApplyLine'),
('MPR_OffsetPaymentApplyLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_OffsetPaymentApplyLine'),
('MPR_OffsetPaymentApplyLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_OffsetPaymentApplyLine'),
('MPR_OffsetPaymentApplyLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_OffsetPaymentApplyLine'),
('MPR_OffsetPaymentApplyLine_contract', 'contract', 'contract', 1, 0, 1, 0, 1, 'FCONTRACT', 0, 0, 'MR_OffsetPaymentApplyLine_contract', 'MC_OffsetPaymentApplyLine'),
('MPR_OffsetPaymentApplyLine_contractAmount', 'contractAmount', 'contractAmount', 1, 0, 1, 0, 1, 'FCONTRACTAMOUNT', 0, 0, NULL, 'MC_OffsetPaymentApplyLine'),
('MPR_OffsetPaymentApplyLine_contractTitle', 'contractTitle', 'contractTitle', 1, 0, 1, 0, 1, 'FCONTRACTTITLE', 0, 0, NULL, 'MC_OffsetPaymentApplyLine'),
('MPR_OffsetPaymentApplyLine_contractVoucherID', 'contractVoucherID', 'contractVoucherID', 1, 0, 1, 0, 1, 'FCONTRACTVOUCHERID', 0, 0, NULL, 'MC_OffsetPaymentApplyLine'),
('MPR_OffsetPaymentApplyLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_OffsetPaymentApplyLine'),
('MPR_OffsetPaymentApplyLine_offsetAmount', 'offsetAmount', 'offsetAmount', 1, 0, 1, 0, 1, 'FOFFSETAMOUNT', 0, 0, NULL, 'MC_OffsetPaymentApplyLine'),
('MPR_OffsetPaymentApplyLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_OffsetPaymentApplyLine_parent', 'MC_OffsetPaymentApplyLine'),
('MPR_OffsetPaymentApplyLine_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_OffsetPaymentApplyLine_project', 'MC_OffsetPaymentApplyLine'),
('MPR_OffsetPaymentApplyLine_setlementAmountSum', 'setlementAmountSum', 'setlementAmountSum', 1, 0, 1, 0, 1, 'FSETLEMENTAMOUNTSUM', 0, 0, NULL, 'MC_OffsetPaymentApplyLine'),
('MPR_OffsetPaymentApplyLine_setlementOffsetAmount', 'setlementOffsetAmount', 'setlementOffsetAmount', 1, 0, 1, 0, 1, 'FSETLEMENTOFFSETAMOUNT', 0, 0, NULL, 'MC_OffsetPaymentApplyLine'),
('MPR_OffsetPaymentApplyLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_OffsetPaymentApplyLine'),
('MPR_OffsetPaymentApplyLine_sumOffsetAmount', 'sumOffsetAmount', 'sumOffsetAmount', 1, 0, 1, 0, 1, 'FSUMOFFSETAMOUNT', 0, 0, NULL, 'MC_OffsetPaymentApplyLine'),
('MPR_OffsetPaymentApplyLine_unOffsetAmount', 'unOffsetAmount', 'unOffsetAmount', 1, 0, 1, 0, 1, 'FUNOFFSETAMOUNT', 0, 0, NULL, 'MC_OffsetPaymentApplyLine'),
('MPR_OffsetPaymentApplyLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_OffsetPaymentApplyLine'),
('MPR_OffsetPaymentApplyLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_OffsetPaymentApplyLine_creator', 'MC_OffsetPaymentApplyLine'),
('MPR_OffsetPaymentApplyLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_OffsetPaymentApplyLine_company', 'MC_OffsetPaymentApplyLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_OffsetPaymentApply', 'OffsetPaymentApply', 'OffsetPaymentApply', 'org.evlaren.contractmanagement.contractpayment', 'TOFFSETPAYMENTAPPLY', 'MK_org_evlaren_contractmanagement_contractpayment', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_OffsetPaymentApply_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_OffsetPaymentApply'),
('MPR_OffsetPaymentApply_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_OffsetPaymentApply'),
('MPR_OffsetPaymentApply_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_OffsetPaymentApply'),
('MPR_OffsetPaymentApply_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_OffsetPaymentApply'),
('MPR_OffsetPaymentApply_applyOffsetDate', 'applyOffsetDate', 'applyOffsetDate', 1, 0, 1, 0, 1, 'FAPPLYOFFSETDATE', 0, 0, NULL, 'MC_OffsetPaymentApply'),
('MPR_OffsetPaymentApply_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_OffsetPaymentApply_attachments', 'MC_OffsetPaymentApply'),
('MPR_OffsetPaymentApply_gesterDepartment', 'gesterDepartment', 'gesterDepartment', 1, 0, 1, 0, 1, 'FGESTERDEPARTMENT', 0, 0, 'MR_OffsetPaymentApply_gesterDepartment', 'MC_OffsetPaymentApply'),
('MPR_OffsetPaymentApply_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_OffsetPaymentApply_gestor', 'MC_OffsetPaymentApply'),
('MPR_OffsetPaymentApply_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_OffsetPaymentApply'),
('MPR_OffsetPaymentApply_offsetMoney', 'offsetMoney', 'offsetMoney', 1, 0, 1, 0, 1, 'FOFFSETMONEY', 0, 0, NULL, 'MC_OffsetPaymentApply'),
('MPR_OffsetPaymentApply_offsetName', 'offsetName', 'offsetName', 1, 0, 1, 0, 1, 'FOFFSETNAME', 0, 0, NULL, 'MC_OffsetPaymentApply'),
('MPR_OffsetPaymentApply_offsetPaymentApplyLine', 'offsetPaymentApplyLine', 'offsetPaymentApplyLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_OffsetPaymentApply_offsetPaymentApplyLine', 'MC_OffsetPaymentApply'),
('MPR_OffsetPaymentApply_offsetRoomPaymentApplyLine', 'offsetRoomPaymentApplyLine', 'offsetRoomPaymentApplyLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_OffsetPaymentApply_offsetRoomPaymentApplyLine', 'MC_OffsetPaymentApply'),
('MPR_OffsetPaymentApply_offsetSupplier', 'offsetSupplier', 'offsetSupplier', 1, 0, 1, 0, 1, 'FOFFSETSUPPLIER', 0, 0, 'MR_OffsetPaymentApply_offsetSupplier', 'MC_OffsetPaymentApply'),
('MPR_OffsetPaymentApply_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_OffsetPaymentApply_project', 'MC_OffsetPaymentApply'),
('MPR_OffsetPaymentApply_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_OffsetPaymentApply'),
('MPR_OffsetPaymentApply_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_OffsetPaymentApply'),
('MPR_OffsetPaymentApply_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_OffsetPaymentApply'),
('MPR_OffsetPaymentApply_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_OffsetPaymentApply'),
('MPR_OffsetPaymentApply_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_OffsetPaymentApply'),
('MPR_OffsetPaymentApply_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_OffsetPaymentApply'),
('MPR_OffsetPaymentApply_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_OffsetPaymentApply'),
('MPR_OffsetPaymentApply_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_OffsetPaymentApply'),
('MPR_OffsetPaymentApply_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_OffsetPaymentApply_creator', 'MC_OffsetPaymentApply'),
('MPR_OffsetPaymentApply_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_OffsetPaymentApply_company', 'MC_OffsetPaymentApply');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_OffsetRoomPaymentApplyLine', 'OffsetRoomPaymentApplyLine', 'OffsetRoomPaymentApplyLine', 'org.evlaren.contractmanagement.contractpayment', 'TOFFSETROOMPAYMENTAPPLYLINE', 'MK_org_evlaren_contractmanagement_contractpayment', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_OffsetRoomPaymentApplyLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_OffsetRoomPaymentApplyLine'),
('MPR_OffsetRoomPaymentApplyLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_OffsetRoomPaymentApplyLine'),
('MPR_OffsetRoomPaymentApplyLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_OffsetRoomPaymentApplyLine'),
('MPR_OffsetRoomPaymentApplyLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_OffsetRoomPaymentApplyLine'),
('MPR_OffsetRoomPaymentApplyLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_OffsetRoomPaymentApplyLine'),
('MPR_OffsetRoomPaymentApplyLine_offsetAmount', 'offsetAmount', 'offsetAmount', 1, 0, 1, 0, 1, 'FOFFSETAMOUNT', 0, 0, NULL, 'MC_OffsetRoomPaymentApplyLine'),
('MPR_OffsetRoomPaymentApplyLine_offsetDetail', 'offsetDetail', 'offsetDetail', 1, 0, 1, 0, 1, 'FOFFSETDETAIL', 0, 0, NULL, 'MC_OffsetRoomPaymentApplyLine'),
('MPR_OffsetRoomPaymentApplyLine_offsetRemark', 'offsetRemark', 'offsetRemark', 1, 0, 1, 0, 1, 'FOFFSETREMARK', 0, 0, NULL, 'MC_OffsetRoomPaymentApplyLine'),
('MPR_OffsetRoomPaymentApplyLine_offsetRoom', 'offsetRoom', 'offsetRoom', 1, 0, 1, 0, 1, 'FOFFSETROOM', 0, 0, 'MR_OffsetRoomPaymentApplyLine_offsetRoom', 'MC_OffsetRoomPaymentApplyLine'),
('MPR_OffsetRoomPaymentApplyLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_OffsetRoomPaymentApplyLine_parent', 'MC_OffsetRoomPaymentApplyLine'),
('MPR_OffsetRoomPaymentApplyLine_roomAmount', 'roomAmount', 'roomAmount', 1, 0, 1, 0, 1, 'FROOMAMOUNT', 0, 0, NULL, 'MC_OffsetRoomPaymentApplyLine'),
('MPR_OffsetRoomPaymentApplyLine_roomArea', 'roomArea', 'roomArea', 1, 0, 1, 0, 1, 'FROOMAREA', 0, 0, NULL, 'MC_OffsetRoomPaymentApplyLine'),
('MPR_OffsetRoomPaymentApplyLine_roomPrice', 'roomPrice', 'roomPrice', 1, 0, 1, 0, 1, 'FROOMPRICE', 0, 0, NULL, 'MC_OffsetRoomPaymentApplyLine'),
('MPR_OffsetRoomPaymentApplyLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_OffsetRoomPaymentApplyLine'),
('MPR_OffsetRoomPaymentApplyLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_OffsetRoomPaymentApplyLine'),
('MPR_OffsetRoomPaymentApplyLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_OffsetRoomPaymentApplyLine_creator', 'MC_OffsetRoomPaymentApplyLine'),
('MPR_OffsetRoomPaymentApplyLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_OffsetRoomPaymentApplyLine_company', 'MC_OffsetRoomPaymentApplyLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_SupplyOrder', 'SupplyOrder', 'SupplyOrder', 'org.evlaren.contractmanagement.contractpayment', 'TSUPPLYORDER', 'MK_org_evlaren_contractmanagement_contractpayment', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_SupplyOrder_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_SupplyOrder'),
('MPR_SupplyOrder_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_SupplyOrder'),
('MPR_SupplyOrder_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_SupplyOrder'),
('MPR_SupplyOrder_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_SupplyOrder'),
('MPR_SupplyOrder_alreadyAmount', 'alreadyAmount', 'alreadyAmount', 1, 0, 1, 0, 1, 'FALREADYAMOUNT', 0, 0, NULL, 'MC_SupplyOrder'),
('MPR_SupplyOrder_applyPrice', 'applyPrice', 'applyPrice', 1, 0, 1, 0, 1, 'FAPPLYPRICE', 0, 0, NULL, 'MC_SupplyOrder'),
('MPR_SupplyOrder_checkPrice', 'checkPrice', 'checkPrice', 1, 0, 1, 0, 1, 'FCHECKPRICE', 0, 0, NULL, 'MC_SupplyOrder'),
('MPR_SupplyOrder_constructionName', 'constructionName', 'constructionName', 1, 0, 1, 0, 1, 'FCONSTRUCTIONNAME', 0, 0, 'MR_SupplyOrder_constructionName', 'MC_SupplyOrder'),
('MPR_SupplyOrder_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_SupplyOrder'),
('MPR_SupplyOrder_orderDate', 'orderDate', 'orderDate', 1, 0, 1, 0, 1, 'FORDERDATE', 0, 0, NULL, 'MC_SupplyOrder'),
('MPR_SupplyOrder_orderPrice', 'orderPrice', 'orderPrice', 1, 0, 1, 0, 1, 'FORDERPRICE', 0, 0, NULL, 'MC_SupplyOrder'),
('MPR_SupplyOrder_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_SupplyOrder_parent', 'MC_SupplyOrder'),
('MPR_SupplyOrder_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_SupplyOrder'),
('MPR_SupplyOrder_sumApplyPrice', 'sumApplyPrice', 'sumApplyPrice', 1, 0, 1, 0, 1, 'FSUMAPPLYPRICE', 0, 0, NULL, 'MC_SupplyOrder'),
('MPR_SupplyOrder_supplyName', 'supplyName', 'supplyName', 1, 0, 1, 0, 1, 'FSUPPLYNAME', 0, 0, NULL, 'MC_SupplyOrder'),
('MPR_SupplyOrder_supplyOrderID', 'supplyOrderID', 'supplyOrderID', 1, 0, 1, 0, 1, 'FSUPPLYORDERID', 0, 0, 'MR_SupplyOrder_supplyOrderID', 'MC_SupplyOrder'),
('MPR_SupplyOrder_supplyVoucherID', 'supplyVoucherID', 'supplyVoucherID', 1, 0, 1, 0, 1, 'FSUPPLYVOUCHERID', 0, 0, 'MR_SupplyOrder_supplyVoucherID', 'MC_SupplyOrder'),
('MPR_SupplyOrder_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_SupplyOrder'),
('MPR_SupplyOrder_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_SupplyOrder_creator', 'MC_SupplyOrder'),
('MPR_SupplyOrder_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_SupplyOrder_company', 'MC_SupplyOrder');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ContractClarificationV', 'ContractClarificationV', 'ContractClarificationV', 'org.evlaren.contractmanagement.contractprocess', 'TCONTRACTCLARIFICATIONV', 'MK_org_evlaren_contractmanagement_contractprocess', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ContractClarificationV_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ContractClarificationV'),
('MPR_ContractClarificationV_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ContractClarificationV'),
('MPR_ContractClarificationV_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ContractClarificationV'),
('MPR_ContractClarificationV_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ContractClarificationV'),
('MPR_ContractClarificationV_address', 'address', 'address', 1, 0, 1, 0, 1, 'FADDRESS', 0, 0, NULL, 'MC_ContractClarificationV'),
('MPR_ContractClarificationV_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ContractClarificationV_attachments', 'MC_ContractClarificationV'),
('MPR_ContractClarificationV_compere', 'compere', 'compere', 1, 0, 1, 0, 1, 'FCOMPERE', 0, 0, NULL, 'MC_ContractClarificationV'),
('MPR_ContractClarificationV_content', 'content', 'content', 1, 0, 1, 0, 1, 'FCONTENT', 0, 0, NULL, 'MC_ContractClarificationV'),
('MPR_ContractClarificationV_contract', 'contract', 'contract', 1, 0, 1, 0, 1, 'FCONTRACT', 0, 0, 'MR_ContractClarificationV_contract', 'MC_ContractClarificationV'),
('MPR_ContractClarificationV_developProcess', 'developProcess', 'developProcess', 1, 0, 1, 0, 1, 'FDEVELOPPROCESS', 0, 0, 'MR_ContractClarificationV_developProcess', 'MC_ContractClarificationV'),
('MPR_ContractClarificationV_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_ContractClarificationV_gestor', 'MC_ContractClarificationV'),
('MPR_ContractClarificationV_handlDate', 'handlDate', 'handlDate', 1, 0, 1, 0, 1, 'FHANDLDATE', 0, 0, NULL, 'MC_ContractClarificationV'),
('MPR_ContractClarificationV_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_ContractClarificationV'),
('MPR_ContractClarificationV_participators', 'participators', 'participators', 1, 0, 1, 0, 1, 'FPARTICIPATORS', 0, 0, NULL, 'MC_ContractClarificationV'),
('MPR_ContractClarificationV_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_ContractClarificationV_project', 'MC_ContractClarificationV'),
('MPR_ContractClarificationV_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_ContractClarificationV'),
('MPR_ContractClarificationV_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_ContractClarificationV'),
('MPR_ContractClarificationV_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_ContractClarificationV'),
('MPR_ContractClarificationV_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_ContractClarificationV'),
('MPR_ContractClarificationV_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_ContractClarificationV'),
('MPR_ContractClarificationV_title', 'title', 'title', 1, 0, 1, 0, 1, 'FTITLE', 0, 0, NULL, 'MC_ContractClarificationV'),
('MPR_ContractClarificationV_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_ContractClarificationV'),
('MPR_ContractClarificationV_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_ContractClarificationV'),
('MPR_ContractClarificationV_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_ContractClarificationV'),
('MPR_ContractClarificationV_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ContractClarificationV_creator', 'MC_ContractClarificationV'),
('MPR_ContractClarificationV_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ContractClarificationV_company', 'MC_ContractClarificationV');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ContractCounterclaimV', 'ContractCounterclaimV', 'ContractCounterclaimV', 'org.evlaren.contractmanagement.contractprocess', 'TCONTRACTCOUNTERCLAIMV', 'MK_org_evlaren_contractmanagement_contractprocess', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ContractCounterclaimV_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ContractCounterclaimV'),
('MPR_ContractCounterclaimV_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ContractCounterclaimV'),
('MPR_ContractCounterclaimV_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ContractCounterclaimV'),
('MPR_ContractCounterclaimV_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ContractCounterclaimV'),
('MPR_ContractCounterclaimV_applyAmount', 'applyAmount', 'applyAmount', 1, 0, 1, 0, 1, 'FAPPLYAMOUNT', 0, 0, NULL, 'MC_ContractCounterclaimV'),
('MPR_ContractCounterclaimV_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ContractCounterclaimV_attachments', 'MC_ContractCounterclaimV'),
('MPR_ContractCounterclaimV_contract', 'contract', 'contract', 1, 0, 1, 0, 1, 'FCONTRACT', 0, 0, 'MR_ContractCounterclaimV_contract', 'MC_ContractCounterclaimV'),
('MPR_ContractCounterclaimV_counterclaimReason', 'counterclaimReason', 'counterclaimReason', 1, 0, 1, 0, 1, 'FCOUNTERCLAIMREASON', 0, 0, NULL, 'MC_ContractCounterclaimV'),
('MPR_ContractCounterclaimV_duty', 'duty', 'duty', 1, 0, 1, 0, 1, 'FDUTY', 0, 0, NULL, 'MC_ContractCounterclaimV'),
('MPR_ContractCounterclaimV_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_ContractCounterclaimV_gestor', 'MC_ContractCounterclaimV'),
('MPR_ContractCounterclaimV_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_ContractCounterclaimV'),
('MPR_ContractCounterclaimV_presenter', 'presenter', 'presenter', 1, 0, 1, 0, 1, 'FPRESENTER', 0, 0, NULL, 'MC_ContractCounterclaimV'),
('MPR_ContractCounterclaimV_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_ContractCounterclaimV_project', 'MC_ContractCounterclaimV'),
('MPR_ContractCounterclaimV_realAmount', 'realAmount', 'realAmount', 1, 0, 1, 0, 1, 'FREALAMOUNT', 0, 0, NULL, 'MC_ContractCounterclaimV'),
('MPR_ContractCounterclaimV_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_ContractCounterclaimV'),
('MPR_ContractCounterclaimV_solution', 'solution', 'solution', 1, 0, 1, 0, 1, 'FSOLUTION', 0, 0, NULL, 'MC_ContractCounterclaimV'),
('MPR_ContractCounterclaimV_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_ContractCounterclaimV'),
('MPR_ContractCounterclaimV_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_ContractCounterclaimV'),
('MPR_ContractCounterclaimV_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_ContractCounterclaimV'),
('MPR_ContractCounterclaimV_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_ContractCounterclaimV'),
('MPR_ContractCounterclaimV_thereunder', 'thereunder', 'thereunder', 1, 0, 1, 0, 1, 'FTHEREUNDER', 0, 0, NULL, 'MC_ContractCounterclaimV'),
('MPR_ContractCounterclaimV_title', 'title', 'title', 1, 0, 1, 0, 1, 'FTITLE', 0, 0, NULL, 'MC_ContractCounterclaimV'),
('MPR_ContractCounterclaimV_type', 'type', 'type', 1, 0, 1, 0, 1, 'FTYPE', 0, 0, 'MR_ContractCounterclaimV_type', 'MC_ContractCounterclaimV'),
('MPR_ContractCounterclaimV_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_ContractCounterclaimV'),
('MPR_ContractCounterclaimV_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_ContractCounterclaimV'),
('MPR_ContractCounterclaimV_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_ContractCounterclaimV'),
('MPR_ContractCounterclaimV_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ContractCounterclaimV_creator', 'MC_ContractCounterclaimV'),
('MPR_ContractCounterclaimV_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ContractCounterclaimV_company', 'MC_ContractCounterclaimV');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ContractExecuteReport', 'ContractExecuteReport', 'ContractExecuteReport', 'org.evlaren.contractmanagement.contractprocess', 'TCONTRACTEXECUTEREPORT', 'MK_org_evlaren_contractmanagement_contractprocess', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ContractExecuteReport_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ContractExecuteReport'),
('MPR_ContractExecuteReport_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ContractExecuteReport'),
('MPR_ContractExecuteReport_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ContractExecuteReport'),
('MPR_ContractExecuteReport_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ContractExecuteReport'),
('MPR_ContractExecuteReport_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ContractExecuteReport_attachments', 'MC_ContractExecuteReport'),
('MPR_ContractExecuteReport_contract', 'contract', 'contract', 1, 0, 1, 0, 1, 'FCONTRACT', 0, 0, 'MR_ContractExecuteReport_contract', 'MC_ContractExecuteReport'),
('MPR_ContractExecuteReport_contractClausePromise', 'contractClausePromise', 'contractClausePromise', 1, 0, 1, 0, 1, 'FCONTRACTCLAUSEPROMISE', 0, 0, NULL, 'MC_ContractExecuteReport'),
('MPR_ContractExecuteReport_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_ContractExecuteReport_gestor', 'MC_ContractExecuteReport'),
('MPR_ContractExecuteReport_handlDate', 'handlDate', 'handlDate', 1, 0, 1, 0, 1, 'FHANDLDATE', 0, 0, NULL, 'MC_ContractExecuteReport'),
('MPR_ContractExecuteReport_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_ContractExecuteReport'),
('MPR_ContractExecuteReport_noProjectContract', 'noProjectContract', 'noProjectContract', 1, 0, 1, 0, 1, 'FNOPROJECTCONTRACT', 0, 0, NULL, 'MC_ContractExecuteReport'),
('MPR_ContractExecuteReport_oppositeOpinion', 'oppositeOpinion', 'oppositeOpinion', 1, 0, 1, 0, 1, 'FOPPOSITEOPINION', 0, 0, NULL, 'MC_ContractExecuteReport'),
('MPR_ContractExecuteReport_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_ContractExecuteReport_project', 'MC_ContractExecuteReport'),
('MPR_ContractExecuteReport_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_ContractExecuteReport'),
('MPR_ContractExecuteReport_removeContract', 'removeContract', 'removeContract', 1, 0, 1, 0, 1, 'FREMOVECONTRACT', 0, 0, NULL, 'MC_ContractExecuteReport'),
('MPR_ContractExecuteReport_reportDisputeRemark', 'reportDisputeRemark', 'reportDisputeRemark', 1, 0, 1, 0, 1, 'FREPORTDISPUTEREMARK', 0, 0, NULL, 'MC_ContractExecuteReport'),
('MPR_ContractExecuteReport_reportType', 'reportType', 'reportType', 1, 0, 1, 0, 1, 'FREPORTTYPE', 0, 0, 'MR_ContractExecuteReport_reportType', 'MC_ContractExecuteReport'),
('MPR_ContractExecuteReport_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_ContractExecuteReport'),
('MPR_ContractExecuteReport_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_ContractExecuteReport'),
('MPR_ContractExecuteReport_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_ContractExecuteReport'),
('MPR_ContractExecuteReport_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_ContractExecuteReport'),
('MPR_ContractExecuteReport_undertakeDate', 'undertakeDate', 'undertakeDate', 1, 0, 1, 0, 1, 'FUNDERTAKEDATE', 0, 0, NULL, 'MC_ContractExecuteReport'),
('MPR_ContractExecuteReport_undertakeDepartment', 'undertakeDepartment', 'undertakeDepartment', 1, 0, 1, 0, 1, 'FUNDERTAKEDEPARTMENT', 0, 0, 'MR_ContractExecuteReport_undertakeDepartment', 'MC_ContractExecuteReport'),
('MPR_ContractExecuteReport_undertakeIdea', 'undertakeIdea', 'undertakeIdea', 1, 0, 1, 0, 1, 'FUNDERTAKEIDEA', 0, 0, NULL, 'MC_ContractExecuteReport'),
('MPR_ContractExecuteReport_undertaker', 'undertaker', 'undertaker', 1, 0, 1, 0, 1, 'FUNDERTAKER', 0, 0, 'MR_ContractExecuteReport_undertaker', 'MC_ContractExecuteReport'),
('MPR_ContractExecuteReport_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_ContractExecuteReport'),
('MPR_ContractExecuteReport_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_ContractExecuteReport'),
('MPR_ContractExecuteReport_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_ContractExecuteReport'),
('MPR_ContractExecuteReport_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ContractExecuteReport_creator', 'MC_ContractExecuteReport'),
('MPR_ContractExecuteReport_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ContractExecuteReport_company', 'MC_ContractExecuteReport');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ContractPalaverV', 'ContractPalaverV', 'ContractPalaverV', 'org.evlaren.contractmanagement.contractprocess', 'TCONTRACTPALAVERV', 'MK_org_evlaren_contractmanagement_contractprocess', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ContractPalaverV_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ContractPalaverV'),
('MPR_ContractPalaverV_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ContractPalaverV'),
('MPR_ContractPalaverV_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ContractPalaverV'),
('MPR_ContractPalaverV_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ContractPalaverV'),
('MPR_ContractPalaverV_address', 'address', 'address', 1, 0, 1, 0, 1, 'FADDRESS', 0, 0, NULL, 'MC_ContractPalaverV'),
('MPR_ContractPalaverV_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ContractPalaverV_attachments', 'MC_ContractPalaverV'),
('MPR_ContractPalaverV_content', 'content', 'content', 1, 0, 1, 0, 1, 'FCONTENT', 0, 0, NULL, 'MC_ContractPalaverV'),
('MPR_ContractPalaverV_contract', 'contract', 'contract', 1, 0, 1, 0, 1, 'FCONTRACT', 0, 0, 'MR_ContractPalaverV_contract', 'MC_ContractPalaverV'),
('MPR_ContractPalaverV_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_ContractPalaverV_gestor', 'MC_ContractPalaverV'),
('MPR_ContractPalaverV_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_ContractPalaverV'),
('MPR_ContractPalaverV_participators', 'participators', 'participators', 1, 0, 1, 0, 1, 'FPARTICIPATORS', 0, 0, NULL, 'MC_ContractPalaverV'),
('MPR_ContractPalaverV_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_ContractPalaverV_project', 'MC_ContractPalaverV'),
('MPR_ContractPalaverV_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_ContractPalaverV'),
('MPR_ContractPalaverV_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_ContractPalaverV'),
('MPR_ContractPalaverV_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_ContractPalaverV'),
('MPR_ContractPalaverV_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_ContractPalaverV'),
('MPR_ContractPalaverV_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_ContractPalaverV'),
('MPR_ContractPalaverV_title', 'title', 'title', 1, 0, 1, 0, 1, 'FTITLE', 0, 0, NULL, 'MC_ContractPalaverV'),
('MPR_ContractPalaverV_type', 'type', 'type', 1, 0, 1, 0, 1, 'FTYPE', 0, 0, 'MR_ContractPalaverV_type', 'MC_ContractPalaverV'),
('MPR_ContractPalaverV_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_ContractPalaverV'),
('MPR_ContractPalaverV_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_ContractPalaverV'),
('MPR_ContractPalaverV_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_ContractPalaverV'),
('MPR_ContractPalaverV_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ContractPalaverV_creator', 'MC_ContractPalaverV'),
('MPR_ContractPalaverV_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ContractPalaverV_company', 'MC_ContractPalaverV');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ContractPeccancyFiles', 'ContractPeccancyFiles', 'ContractPeccancyFiles', 'org.evlaren.contractmanagement.contractprocess', 'TCONTRACTPECCANCYFILES', 'MK_org_evlaren_contractmanagement_contractprocess', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ContractPeccancyFiles_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ContractPeccancyFiles'),
('MPR_ContractPeccancyFiles_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ContractPeccancyFiles'),
('MPR_ContractPeccancyFiles_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ContractPeccancyFiles'),
('MPR_ContractPeccancyFiles_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ContractPeccancyFiles'),
('MPR_ContractPeccancyFiles_activitycode', 'activitycode', 'activitycode', 1, 0, 1, 0, 1, 'FACTIVITYCODE', 0, 0, NULL, 'MC_ContractPeccancyFiles'),
('MPR_ContractPeccancyFiles_auditMan', 'auditMan', 'auditMan', 1, 0, 1, 0, 1, 'FAUDITMAN', 0, 0, NULL, 'MC_ContractPeccancyFiles'),
('MPR_ContractPeccancyFiles_auditOrg', 'auditOrg', 'auditOrg', 1, 0, 1, 0, 1, 'FAUDITORG', 0, 0, NULL, 'MC_ContractPeccancyFiles'),
('MPR_ContractPeccancyFiles_completeTime', 'completeTime', 'completeTime', 1, 0, 1, 0, 1, 'FCOMPLETETIME', 0, 0, NULL, 'MC_ContractPeccancyFiles'),
('MPR_ContractPeccancyFiles_directory', 'directory', 'directory', 1, 0, 1, 0, 1, 'FDIRECTORY', 0, 0, NULL, 'MC_ContractPeccancyFiles'),
('MPR_ContractPeccancyFiles_documentCode', 'documentCode', 'documentCode', 1, 0, 1, 0, 1, 'FDOCUMENTCODE', 0, 0, NULL, 'MC_ContractPeccancyFiles'),
('MPR_ContractPeccancyFiles_documentGrade', 'documentGrade', 'documentGrade', 1, 0, 1, 0, 1, 'FDOCUMENTGRADE', 0, 0, NULL, 'MC_ContractPeccancyFiles'),
('MPR_ContractPeccancyFiles_documentType', 'documentType', 'documentType', 1, 0, 1, 0, 1, 'FDOCUMENTTYPE', 0, 0, NULL, 'MC_ContractPeccancyFiles'),
('MPR_ContractPeccancyFiles_editOrg', 'editOrg', 'editOrg', 1, 0, 1, 0, 1, 'FEDITORG', 0, 0, NULL, 'MC_ContractPeccancyFiles'),
('MPR_ContractPeccancyFiles_fileContent', 'fileContent', 'fileContent', 1, 0, 1, 0, 1, 'FFILECONTENT', 0, 0, NULL, 'MC_ContractPeccancyFiles'),
('MPR_ContractPeccancyFiles_fileExt', 'fileExt', 'fileExt', 1, 0, 1, 0, 1, 'FFILEEXT', 0, 0, NULL, 'MC_ContractPeccancyFiles'),
('MPR_ContractPeccancyFiles_fileName', 'fileName', 'fileName', 1, 0, 1, 0, 1, 'FFILENAME', 0, 0, NULL, 'MC_ContractPeccancyFiles'),
('MPR_ContractPeccancyFiles_fileSize', 'fileSize', 'fileSize', 1, 0, 1, 0, 1, 'FFILESIZE', 0, 0, NULL, 'MC_ContractPeccancyFiles'),
('MPR_ContractPeccancyFiles_filing', 'filing', 'filing', 1, 0, 1, 0, 1, 'FFILING', 0, 0, NULL, 'MC_ContractPeccancyFiles'),
('MPR_ContractPeccancyFiles_ftp', 'ftp', 'ftp', 1, 0, 1, 0, 1, 'FFTP', 0, 0, NULL, 'MC_ContractPeccancyFiles'),
('MPR_ContractPeccancyFiles_gestorName', 'gestorName', 'gestorName', 1, 0, 1, 0, 1, 'FGESTORNAME', 0, 0, NULL, 'MC_ContractPeccancyFiles'),
('MPR_ContractPeccancyFiles_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_ContractPeccancyFiles'),
('MPR_ContractPeccancyFiles_info', 'info', 'info', 1, 0, 1, 0, 1, 'FINFO', 0, 0, NULL, 'MC_ContractPeccancyFiles'),
('MPR_ContractPeccancyFiles_md5', 'md5', 'md5', 1, 0, 1, 0, 1, 'FMD5', 0, 0, NULL, 'MC_ContractPeccancyFiles'),
('MPR_ContractPeccancyFiles_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_ContractPeccancyFiles_parent', 'MC_ContractPeccancyFiles'),
('MPR_ContractPeccancyFiles_path', 'path', 'path', 1, 0, 1, 0, 1, 'FPATH', 0, 0, NULL, 'MC_ContractPeccancyFiles'),
('MPR_ContractPeccancyFiles_realName', 'realName', 'realName', 1, 0, 1, 0, 1, 'FREALNAME', 0, 0, NULL, 'MC_ContractPeccancyFiles'),
('MPR_ContractPeccancyFiles_relClassCode', 'relClassCode', 'relClassCode', 1, 0, 1, 0, 1, 'FRELCLASSCODE', 0, 0, NULL, 'MC_ContractPeccancyFiles'),
('MPR_ContractPeccancyFiles_relOid', 'relOid', 'relOid', 1, 0, 1, 0, 1, 'FRELOID', 0, 0, NULL, 'MC_ContractPeccancyFiles'),
('MPR_ContractPeccancyFiles_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_ContractPeccancyFiles'),
('MPR_ContractPeccancyFiles_source', 'source', 'source', 1, 0, 1, 0, 1, 'FSOURCE', 0, 0, NULL, 'MC_ContractPeccancyFiles'),
('MPR_ContractPeccancyFiles_srcDoc', 'srcDoc', 'srcDoc', 1, 0, 1, 0, 1, 'FSRCDOC', 0, 0, NULL, 'MC_ContractPeccancyFiles'),
('MPR_ContractPeccancyFiles_srcMClass', 'srcMClass', 'srcMClass', 1, 0, 1, 0, 1, 'FSRCMCLASS', 0, 0, NULL, 'MC_ContractPeccancyFiles'),
('MPR_ContractPeccancyFiles_stockTime', 'stockTime', 'stockTime', 1, 0, 1, 0, 1, 'FSTOCKTIME', 0, 0, NULL, 'MC_ContractPeccancyFiles'),
('MPR_ContractPeccancyFiles_tabName', 'tabName', 'tabName', 1, 0, 1, 0, 1, 'FTABNAME', 0, 0, NULL, 'MC_ContractPeccancyFiles'),
('MPR_ContractPeccancyFiles_upload', 'upload', 'upload', 1, 0, 1, 0, 1, 'FUPLOAD', 0, 0, NULL, 'MC_ContractPeccancyFiles'),
('MPR_ContractPeccancyFiles_versionDate', 'versionDate', 'versionDate', 1, 0, 1, 0, 1, 'FVERSIONDATE', 0, 0, NULL, 'MC_ContractPeccancyFiles'),
('MPR_ContractPeccancyFiles_voucher', 'voucher', 'voucher', 1, 0, 1, 0, 1, 'FVOUCHEROID', 0, 0, 'MR_ContractPeccancyFiles_voucher', 'MC_ContractPeccancyFiles'),
('MPR_ContractPeccancyFiles_voucherCode', 'voucherCode', 'voucherCode', 1, 0, 1, 0, 1, 'FVOUCHERCODE', 0, 0, NULL, 'MC_ContractPeccancyFiles'),
('MPR_ContractPeccancyFiles_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ContractPeccancyFiles_creator', 'MC_ContractPeccancyFiles'),
('MPR_ContractPeccancyFiles_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ContractPeccancyFiles_company', 'MC_ContractPeccancyFiles');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ContractPeccancyV', 'ContractPeccancyV', 'ContractPeccancyV', 'org.evlaren.contractmanagement.contractprocess', 'TCONTRACTPECCANCYV', 'MK_org_evlaren_contractmanagement_contractprocess', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ContractPeccancyV_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ContractPeccancyV'),
('MPR_ContractPeccancyV_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ContractPeccancyV'),
('MPR_ContractPeccancyV_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ContractPeccancyV'),
('MPR_ContractPeccancyV_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ContractPeccancyV'),
('MPR_ContractPeccancyV_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ContractPeccancyV_attachments', 'MC_ContractPeccancyV'),
('MPR_ContractPeccancyV_contract', 'contract', 'contract', 1, 0, 1, 0, 1, 'FCONTRACT', 0, 0, 'MR_ContractPeccancyV_contract', 'MC_ContractPeccancyV'),
('MPR_ContractPeccancyV_contractPeccancyFiles', 'contractPeccancyFiles', 'contractPeccancyFiles', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ContractPeccancyV_contractPeccancyFiles', 'MC_ContractPeccancyV'),
('MPR_ContractPeccancyV_duty', 'duty', 'duty', 1, 0, 1, 0, 1, 'FDUTY', 0, 0, NULL, 'MC_ContractPeccancyV'),
('MPR_ContractPeccancyV_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_ContractPeccancyV_gestor', 'MC_ContractPeccancyV'),
('MPR_ContractPeccancyV_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_ContractPeccancyV'),
('MPR_ContractPeccancyV_peccancyReason', 'peccancyReason', 'peccancyReason', 1, 0, 1, 0, 1, 'FPECCANCYREASON', 0, 0, NULL, 'MC_ContractPeccancyV'),
('MPR_ContractPeccancyV_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_ContractPeccancyV_project', 'MC_ContractPeccancyV'),
('MPR_ContractPeccancyV_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_ContractPeccancyV'),
('MPR_ContractPeccancyV_solution', 'solution', 'solution', 1, 0, 1, 0, 1, 'FSOLUTION', 0, 0, NULL, 'MC_ContractPeccancyV'),
('MPR_ContractPeccancyV_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_ContractPeccancyV'),
('MPR_ContractPeccancyV_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_ContractPeccancyV'),
('MPR_ContractPeccancyV_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_ContractPeccancyV'),
('MPR_ContractPeccancyV_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_ContractPeccancyV'),
('MPR_ContractPeccancyV_title', 'title', 'title', 1, 0, 1, 0, 1, 'FTITLE', 0, 0, NULL, 'MC_ContractPeccancyV'),
('MPR_ContractPeccancyV_type', 'type', 'type', 1, 0, 1, 0, 1, 'FTYPE', 0, 0, 'MR_ContractPeccancyV_type', 'MC_ContractPeccancyV'),
('MPR_ContractPeccancyV_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_ContractPeccancyV'),
('MPR_ContractPeccancyV_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_ContractPeccancyV'),
('MPR_ContractPeccancyV_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_ContractPeccancyV'),
('MPR_ContractPeccancyV_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ContractPeccancyV_creator', 'MC_ContractPeccancyV'),
('MPR_ContractPeccancyV_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ContractPeccancyV_company', 'MC_ContractPeccancyV');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ContractScheduleFiles', 'ContractScheduleFiles', 'ContractScheduleFiles', 'org.evlaren.contractmanagement.contractprocess', 'TCONTRACTSCHEDULEFILES', 'MK_org_evlaren_contractmanagement_contractprocess', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ContractScheduleFiles_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ContractScheduleFiles'),
('MPR_ContractScheduleFiles_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ContractScheduleFiles'),
('MPR_ContractScheduleFiles_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ContractScheduleFiles'),
('MPR_ContractScheduleFiles_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ContractScheduleFiles'),
('MPR_ContractScheduleFiles_activitycode', 'activitycode', 'activitycode', 1, 0, 1, 0, 1, 'FACTIVITYCODE', 0, 0, NULL, 'MC_ContractScheduleFiles'),
('MPR_ContractScheduleFiles_auditMan', 'auditMan', 'auditMan', 1, 0, 1, 0, 1, 'FAUDITMAN', 0, 0, NULL, 'MC_ContractScheduleFiles'),
('MPR_ContractScheduleFiles_auditOrg', 'auditOrg', 'auditOrg', 1, 0, 1, 0, 1, 'FAUDITORG', 0, 0, NULL, 'MC_ContractScheduleFiles'),
('MPR_ContractScheduleFiles_completeTime', 'completeTime', 'completeTime', 1, 0, 1, 0, 1, 'FCOMPLETETIME', 0, 0, NULL, 'MC_ContractScheduleFiles'),
('MPR_ContractScheduleFiles_directory', 'directory', 'directory', 1, 0, 1, 0, 1, 'FDIRECTORY', 0, 0, NULL, 'MC_ContractScheduleFiles'),
('MPR_ContractScheduleFiles_documentCode', 'documentCode', 'documentCode', 1, 0, 1, 0, 1, 'FDOCUMENTCODE', 0, 0, NULL, 'MC_ContractScheduleFiles'),
('MPR_ContractScheduleFiles_documentGrade', 'documentGrade', 'documentGrade', 1, 0, 1, 0, 1, 'FDOCUMENTGRADE', 0, 0, NULL, 'MC_ContractScheduleFiles'),
('MPR_ContractScheduleFiles_documentType', 'documentType', 'documentType', 1, 0, 1, 0, 1, 'FDOCUMENTTYPE', 0, 0, NULL, 'MC_ContractScheduleFiles'),
('MPR_ContractScheduleFiles_editOrg', 'editOrg', 'editOrg', 1, 0, 1, 0, 1, 'FEDITORG', 0, 0, NULL, 'MC_ContractScheduleFiles'),
('MPR_ContractScheduleFiles_fileContent', 'fileContent', 'fileContent', 1, 0, 1, 0, 1, 'FFILECONTENT', 0, 0, NULL, 'MC_ContractScheduleFiles'),
('MPR_ContractScheduleFiles_fileExt', 'fileExt', 'fileExt', 1, 0, 1, 0, 1, 'FFILEEXT', 0, 0, NULL, 'MC_ContractScheduleFiles'),
('MPR_ContractScheduleFiles_fileName', 'fileName', 'fileName', 1, 0, 1, 0, 1, 'FFILENAME', 0, 0, NULL, 'MC_ContractScheduleFiles'),
('MPR_ContractScheduleFiles_fileSize', 'fileSize', 'fileSize', 1, 0, 1, 0, 1, 'FFILESIZE', 0, 0, NULL, 'MC_ContractScheduleFiles'),
('MPR_ContractScheduleFiles_filing', 'filing', 'filing', 1, 0, 1, 0, 1, 'FFILING', 0, 0, NULL, 'MC_ContractScheduleFiles'),
('MPR_ContractScheduleFiles_ftp', 'ftp', 'ftp', 1, 0, 1, 0, 1, 'FFTP', 0, 0, NULL, 'MC_ContractScheduleFiles'),
('MPR_ContractScheduleFiles_gestorName', 'gestorName', 'gestorName', 1, 0, 1, 0, 1, 'FGESTORNAME', 0, 0, NULL, 'MC_ContractScheduleFiles'),
('MPR_ContractScheduleFiles_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_ContractScheduleFiles'),
('MPR_ContractScheduleFiles_info', 'info', 'info', 1, 0, 1, 0, 1, 'FINFO', 0, 0, NULL, 'MC_ContractScheduleFiles'),
('MPR_ContractScheduleFiles_md5', 'md5', 'md5', 1, 0, 1, 0, 1, 'FMD5', 0, 0, NULL, 'MC_ContractScheduleFiles'),
('MPR_ContractScheduleFiles_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_ContractScheduleFiles_parent', 'MC_ContractScheduleFiles'),
('MPR_ContractScheduleFiles_path', 'path', 'path', 1, 0, 1, 0, 1, 'FPATH', 0, 0, NULL, 'MC_ContractScheduleFiles'),
('MPR_ContractScheduleFiles_realName', 'realName', 'realName', 1, 0, 1, 0, 1, 'FREALNAME', 0, 0, NULL, 'MC_ContractScheduleFiles'),
('MPR_ContractScheduleFiles_relClassCode', 'relClassCode', 'relClassCode', 1, 0, 1, 0, 1, 'FRELCLASSCODE', 0, 0, NULL, 'MC_ContractScheduleFiles'),
('MPR_ContractScheduleFiles_relOid', 'relOid', 'relOid', 1, 0, 1, 0, 1, 'FRELOID', 0, 0, NULL, 'MC_ContractScheduleFiles'),
('MPR_ContractScheduleFiles_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_ContractScheduleFiles'),
('MPR_ContractScheduleFiles_source', 'source', 'source', 1, 0, 1, 0, 1, 'FSOURCE', 0, 0, NULL, 'MC_ContractScheduleFiles'),
('MPR_ContractScheduleFiles_srcDoc', 'srcDoc', 'srcDoc', 1, 0, 1, 0, 1, 'FSRCDOC', 0, 0, NULL, 'MC_ContractScheduleFiles'),
('MPR_ContractScheduleFiles_srcMClass', 'srcMClass', 'srcMClass', 1, 0, 1, 0, 1, 'FSRCMCLASS', 0, 0, NULL, 'MC_ContractScheduleFiles'),
('MPR_ContractScheduleFiles_stockTime', 'stockTime', 'stockTime', 1, 0, 1, 0, 1, 'FSTOCKTIME', 0, 0, NULL, 'MC_ContractScheduleFiles'),
('MPR_ContractScheduleFiles_tabName', 'tabName', 'tabName', 1, 0, 1, 0, 1, 'FTABNAME', 0, 0, NULL, 'MC_ContractScheduleFiles'),
('MPR_ContractScheduleFiles_upload', 'upload', 'upload', 1, 0, 1, 0, 1, 'FUPLOAD', 0, 0, NULL, 'MC_ContractScheduleFiles'),
('MPR_ContractScheduleFiles_versionDate', 'versionDate', 'versionDate', 1, 0, 1, 0, 1, 'FVERSIONDATE', 0, 0, NULL, 'MC_ContractScheduleFiles'),
('MPR_ContractScheduleFiles_voucher', 'voucher', 'voucher', 1, 0, 1, 0, 1, 'FVOUCHEROID', 0, 0, 'MR_ContractScheduleFiles_voucher', 'MC_ContractScheduleFiles'),
('MPR_ContractScheduleFiles_voucherCode', 'voucherCode', 'voucherCode', 1, 0, 1, 0, 1, 'FVOUCHERCODE', 0, 0, NULL, 'MC_ContractScheduleFiles'),
('MPR_ContractScheduleFiles_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ContractScheduleFiles_creator', 'MC_ContractScheduleFiles'),
('MPR_ContractScheduleFiles_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ContractScheduleFiles_company', 'MC_ContractScheduleFiles');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ContractScheduleV', 'ContractScheduleV', 'ContractScheduleV', 'org.evlaren.contractmanagement.contractprocess', 'TCONTRACTSCHEDULEV', 'MK_org_evlaren_contractmanagement_contractprocess', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ContractScheduleV_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ContractScheduleV'),
('MPR_ContractScheduleV_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ContractScheduleV'),
('MPR_ContractScheduleV_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ContractScheduleV'),
('MPR_ContractScheduleV_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ContractScheduleV'),
('MPR_ContractScheduleV_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ContractScheduleV_attachments', 'MC_ContractScheduleV'),
('MPR_ContractScheduleV_burdenDept', 'burdenDept', 'burdenDept', 1, 0, 1, 0, 1, 'FBURDENDEPT', 0, 0, 'MR_ContractScheduleV_burdenDept', 'MC_ContractScheduleV'),
('MPR_ContractScheduleV_contract', 'contract', 'contract', 1, 0, 1, 0, 1, 'FCONTRACT', 0, 0, 'MR_ContractScheduleV_contract', 'MC_ContractScheduleV'),
('MPR_ContractScheduleV_contractScheduleFiles', 'contractScheduleFiles', 'contractScheduleFiles', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ContractScheduleV_contractScheduleFiles', 'MC_ContractScheduleV'),
('MPR_ContractScheduleV_endDate', 'endDate', 'endDate', 1, 0, 1, 0, 1, 'FENDDATE', 0, 0, NULL, 'MC_ContractScheduleV'),
('MPR_ContractScheduleV_endDatePlan', 'endDatePlan', 'endDatePlan', 1, 0, 1, 0, 1, 'FENDDATEPLAN', 0, 0, NULL, 'MC_ContractScheduleV'),
('MPR_ContractScheduleV_executor', 'executor', 'executor', 1, 0, 1, 0, 1, 'FEXECUTOR', 0, 0, NULL, 'MC_ContractScheduleV'),
('MPR_ContractScheduleV_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_ContractScheduleV_gestor', 'MC_ContractScheduleV'),
('MPR_ContractScheduleV_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_ContractScheduleV'),
('MPR_ContractScheduleV_importantTopic', 'importantTopic', 'importantTopic', 1, 0, 1, 0, 1, 'FIMPORTANTTOPIC', 0, 0, NULL, 'MC_ContractScheduleV'),
('MPR_ContractScheduleV_performStatus', 'performStatus', 'performStatus', 1, 0, 1, 0, 1, 'FPERFORMSTATUS', 0, 0, NULL, 'MC_ContractScheduleV'),
('MPR_ContractScheduleV_planSchedule', 'planSchedule', 'planSchedule', 1, 0, 1, 0, 1, 'FPLANSCHEDULE', 0, 0, NULL, 'MC_ContractScheduleV'),
('MPR_ContractScheduleV_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_ContractScheduleV_project', 'MC_ContractScheduleV'),
('MPR_ContractScheduleV_realSchedule', 'realSchedule', 'realSchedule', 1, 0, 1, 0, 1, 'FREALSCHEDULE', 0, 0, NULL, 'MC_ContractScheduleV'),
('MPR_ContractScheduleV_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_ContractScheduleV'),
('MPR_ContractScheduleV_solution', 'solution', 'solution', 1, 0, 1, 0, 1, 'FSOLUTION', 0, 0, NULL, 'MC_ContractScheduleV'),
('MPR_ContractScheduleV_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_ContractScheduleV'),
('MPR_ContractScheduleV_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_ContractScheduleV'),
('MPR_ContractScheduleV_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_ContractScheduleV'),
('MPR_ContractScheduleV_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_ContractScheduleV'),
('MPR_ContractScheduleV_startDate', 'startDate', 'startDate', 1, 0, 1, 0, 1, 'FSTARTDATE', 0, 0, NULL, 'MC_ContractScheduleV'),
('MPR_ContractScheduleV_startDatePlan', 'startDatePlan', 'startDatePlan', 1, 0, 1, 0, 1, 'FSTARTDATEPLAN', 0, 0, NULL, 'MC_ContractScheduleV'),
('MPR_ContractScheduleV_taskDescribe', 'taskDescribe', 'taskDescribe', 1, 0, 1, 0, 1, 'FTASKDESCRIBE', 0, 0, NULL, 'MC_ContractScheduleV'),
('MPR_ContractScheduleV_title', 'title', 'title', 1, 0, 1, 0, 1, 'FTITLE', 0, 0, NULL, 'MC_ContractScheduleV'),
('MPR_ContractScheduleV_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_ContractScheduleV'),
('MPR_ContractScheduleV_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_ContractScheduleV'),
('MPR_ContractScheduleV_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_ContractScheduleV'),
('MPR_ContractScheduleV_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ContractScheduleV_creator', 'MC_ContractScheduleV'),
('MPR_ContractScheduleV_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ContractScheduleV_company', 'MC_ContractScheduleV');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ContractSuitFiles', 'ContractSuitFiles', 'ContractSuitFiles', 'org.evlaren.contractmanagement.contractprocess', 'TCONTRACTSUITFILES', 'MK_org_evlaren_contractmanagement_contractprocess', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ContractSuitFiles_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ContractSuitFiles'),
('MPR_ContractSuitFiles_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ContractSuitFiles'),
('MPR_ContractSuitFiles_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ContractSuitFiles'),
('MPR_ContractSuitFiles_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ContractSuitFiles'),
('MPR_ContractSuitFiles_activitycode', 'activitycode', 'activitycode', 1, 0, 1, 0, 1, 'FACTIVITYCODE', 0, 0, NULL, 'MC_ContractSuitFiles'),
('MPR_ContractSuitFiles_auditMan', 'auditMan', 'auditMan', 1, 0, 1, 0, 1, 'FAUDITMAN', 0, 0, NULL, 'MC_ContractSuitFiles'),
('MPR_ContractSuitFiles_auditOrg', 'auditOrg', 'auditOrg', 1, 0, 1, 0, 1, 'FAUDITORG', 0, 0, NULL, 'MC_ContractSuitFiles'),
('MPR_ContractSuitFiles_completeTime', 'completeTime', 'completeTime', 1, 0, 1, 0, 1, 'FCOMPLETETIME', 0, 0, NULL, 'MC_ContractSuitFiles'),
('MPR_ContractSuitFiles_directory', 'directory', 'directory', 1, 0, 1, 0, 1, 'FDIRECTORY', 0, 0, NULL, 'MC_ContractSuitFiles'),
('MPR_ContractSuitFiles_documentCode', 'documentCode', 'documentCode', 1, 0, 1, 0, 1, 'FDOCUMENTCODE', 0, 0, NULL, 'MC_ContractSuitFiles'),
('MPR_ContractSuitFiles_documentGrade', 'documentGrade', 'documentGrade', 1, 0, 1, 0, 1, 'FDOCUMENTGRADE', 0, 0, NULL, 'MC_ContractSuitFiles'),
('MPR_ContractSuitFiles_documentType', 'documentType', 'documentType', 1, 0, 1, 0, 1, 'FDOCUMENTTYPE', 0, 0, NULL, 'MC_ContractSuitFiles'),
('MPR_ContractSuitFiles_editOrg', 'editOrg', 'editOrg', 1, 0, 1, 0, 1, 'FEDITORG', 0, 0, NULL, 'MC_ContractSuitFiles'),
('MPR_ContractSuitFiles_fileContent', 'fileContent', 'fileContent', 1, 0, 1, 0, 1, 'FFILECONTENT', 0, 0, NULL, 'MC_ContractSuitFiles'),
('MPR_ContractSuitFiles_fileExt', 'fileExt', 'fileExt', 1, 0, 1, 0, 1, 'FFILEEXT', 0, 0, NULL, 'MC_ContractSuitFiles'),
('MPR_ContractSuitFiles_fileName', 'fileName', 'fileName', 1, 0, 1, 0, 1, 'FFILENAME', 0, 0, NULL, 'MC_ContractSuitFiles'),
('MPR_ContractSuitFiles_fileSize', 'fileSize', 'fileSize', 1, 0, 1, 0, 1, 'FFILESIZE', 0, 0, NULL, 'MC_ContractSuitFiles'),
('MPR_ContractSuitFiles_filing', 'filing', 'filing', 1, 0, 1, 0, 1, 'FFILING', 0, 0, NULL, 'MC_ContractSuitFiles'),
('MPR_ContractSuitFiles_ftp', 'ftp', 'ftp', 1, 0, 1, 0, 1, 'FFTP', 0, 0, NULL, 'MC_ContractSuitFiles'),
('MPR_ContractSuitFiles_gestorName', 'gestorName', 'gestorName', 1, 0, 1, 0, 1, 'FGESTORNAME', 0, 0, NULL, 'MC_ContractSuitFiles'),
('MPR_ContractSuitFiles_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_ContractSuitFiles'),
('MPR_ContractSuitFiles_info', 'info', 'info', 1, 0, 1, 0, 1, 'FINFO', 0, 0, NULL, 'MC_ContractSuitFiles'),
('MPR_ContractSuitFiles_md5', 'md5', 'md5', 1, 0, 1, 0, 1, 'FMD5', 0, 0, NULL, 'MC_ContractSuitFiles'),
('MPR_ContractSuitFiles_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_ContractSuitFiles_parent', 'MC_ContractSuitFiles'),
('MPR_ContractSuitFiles_path', 'path', 'path', 1, 0, 1, 0, 1, 'FPATH', 0, 0, NULL, 'MC_ContractSuitFiles'),
('MPR_ContractSuitFiles_realName', 'realName', 'realName', 1, 0, 1, 0, 1, 'FREALNAME', 0, 0, NULL, 'MC_ContractSuitFiles'),
('MPR_ContractSuitFiles_relClassCode', 'relClassCode', 'relClassCode', 1, 0, 1, 0, 1, 'FRELCLASSCODE', 0, 0, NULL, 'MC_ContractSuitFiles'),
('MPR_ContractSuitFiles_relOid', 'relOid', 'relOid', 1, 0, 1, 0, 1, 'FRELOID', 0, 0, NULL, 'MC_ContractSuitFiles'),
('MPR_ContractSuitFiles_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_ContractSuitFiles'),
('MPR_ContractSuitFiles_source', 'source', 'source', 1, 0, 1, 0, 1, 'FSOURCE', 0, 0, NULL, 'MC_ContractSuitFiles'),
('MPR_ContractSuitFiles_srcDoc', 'srcDoc', 'srcDoc', 1, 0, 1, 0, 1, 'FSRCDOC', 0, 0, NULL, 'MC_ContractSuitFiles'),
('MPR_ContractSuitFiles_srcMClass', 'srcMClass', 'srcMClass', 1, 0, 1, 0, 1, 'FSRCMCLASS', 0, 0, NULL, 'MC_ContractSuitFiles'),
('MPR_ContractSuitFiles_stockTime', 'stockTime', 'stockTime', 1, 0, 1, 0, 1, 'FSTOCKTIME', 0, 0, NULL, 'MC_ContractSuitFiles'),
('MPR_ContractSuitFiles_tabName', 'tabName', 'tabName', 1, 0, 1, 0, 1, 'FTABNAME', 0, 0, NULL, 'MC_ContractSuitFiles'),
('MPR_ContractSuitFiles_upload', 'upload', 'upload', 1, 0, 1, 0, 1, 'FUPLOAD', 0, 0, NULL, 'MC_ContractSuitFiles'),
('MPR_ContractSuitFiles_versionDate', 'versionDate', 'versionDate', 1, 0, 1, 0, 1, 'FVERSIONDATE', 0, 0, NULL, 'MC_ContractSuitFiles'),
('MPR_ContractSuitFiles_voucher', 'voucher', 'voucher', 1, 0, 1, 0, 1, 'FVOUCHEROID', 0, 0, 'MR_ContractSuitFiles_voucher', 'MC_ContractSuitFiles'),
('MPR_ContractSuitFiles_voucherCode', 'voucherCode', 'voucherCode', 1, 0, 1, 0, 1, 'FVOUCHERCODE', 0, 0, NULL, 'MC_ContractSuitFiles'),
('MPR_ContractSuitFiles_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ContractSuitFiles_creator', 'MC_ContractSuitFiles'),
('MPR_ContractSuitFiles_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ContractSuitFiles_company', 'MC_ContractSuitFiles');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ContractSuitV', 'ContractSuitV', 'ContractSuitV', 'org.evlaren.contractmanagement.contractprocess', 'TCONTRACTSUITV', 'MK_org_evlaren_contractmanagement_contractprocess', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ContractSuitV_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ContractSuitV'),
('MPR_ContractSuitV_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ContractSuitV'),
('MPR_ContractSuitV_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ContractSuitV'),
('MPR_ContractSuitV_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ContractSuitV'),
('MPR_ContractSuitV_accuser', 'accuser', 'accuser', 1, 0, 1, 0, 1, 'FACCUSER', 0, 0, NULL, 'MC_ContractSuitV'),
('MPR_ContractSuitV_adjudgeDate', 'adjudgeDate', 'adjudgeDate', 1, 0, 1, 0, 1, 'FADJUDGEDATE', 0, 0, NULL, 'MC_ContractSuitV'),
('MPR_ContractSuitV_amanuensis', 'amanuensis', 'amanuensis', 1, 0, 1, 0, 1, 'FAMANUENSIS', 0, 0, NULL, 'MC_ContractSuitV'),
('MPR_ContractSuitV_appellee', 'appellee', 'appellee', 1, 0, 1, 0, 1, 'FAPPELLEE', 0, 0, NULL, 'MC_ContractSuitV'),
('MPR_ContractSuitV_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ContractSuitV_attachments', 'MC_ContractSuitV'),
('MPR_ContractSuitV_attorney', 'attorney', 'attorney', 1, 0, 1, 0, 1, 'FATTORNEY', 0, 0, NULL, 'MC_ContractSuitV'),
('MPR_ContractSuitV_contract', 'contract', 'contract', 1, 0, 1, 0, 1, 'FCONTRACT', 0, 0, 'MR_ContractSuitV_contract', 'MC_ContractSuitV'),
('MPR_ContractSuitV_contractSuitFiles', 'contractSuitFiles', 'contractSuitFiles', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ContractSuitV_contractSuitFiles', 'MC_ContractSuitV'),
('MPR_ContractSuitV_court', 'court', 'court', 1, 0, 1, 0, 1, 'FCOURT', 0, 0, NULL, 'MC_ContractSuitV'),
('MPR_ContractSuitV_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_ContractSuitV_gestor', 'MC_ContractSuitV'),
('MPR_ContractSuitV_gist', 'gist', 'gist', 1, 0, 1, 0, 1, 'FGIST', 0, 0, NULL, 'MC_ContractSuitV'),
('MPR_ContractSuitV_handlDate', 'handlDate', 'handlDate', 1, 0, 1, 0, 1, 'FHANDLDATE', 0, 0, NULL, 'MC_ContractSuitV'),
('MPR_ContractSuitV_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_ContractSuitV'),
('MPR_ContractSuitV_judgment', 'judgment', 'judgment', 1, 0, 1, 0, 1, 'FJUDGMENT', 0, 0, NULL, 'MC_ContractSuitV'),
('MPR_ContractSuitV_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_ContractSuitV_project', 'MC_ContractSuitV'),
('MPR_ContractSuitV_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_ContractSuitV'),
('MPR_ContractSuitV_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_ContractSuitV'),
('MPR_ContractSuitV_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_ContractSuitV'),
('MPR_ContractSuitV_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_ContractSuitV'),
('MPR_ContractSuitV_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_ContractSuitV'),
('MPR_ContractSuitV_title', 'title', 'title', 1, 0, 1, 0, 1, 'FTITLE', 0, 0, NULL, 'MC_ContractSuitV'),
('MPR_ContractSuitV_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_ContractSuitV'),
('MPR_ContractSuitV_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_ContractSuitV'),
('MPR_ContractSuitV_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_ContractSuitV'),
('MPR_ContractSuitV_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ContractSuitV_creator', 'MC_ContractSuitV'),
('MPR_ContractSuitV_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ContractSuitV_company', 'MC_ContractSuitV');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ContractAuthorizationDeptLine', 'ContractAuthorizationDeptLine', 'ContractAuthorizationDeptLine', 'org.evlaren.contractmanagement.contractregister', 'TCONTRACTAUTHORIZATIONDEPTLINE', 'MK_org_evlaren_contractmanagement_contractregister', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ContractAuthorizationDeptLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ContractAuthorizationDeptLine'),
('MPR_ContractAuthorizationDeptLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ContractAuthorizationDeptLine'),
('MPR_ContractAuthorizationDeptLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ContractAuthorizationDeptLine'),
('MPR_ContractAuthorizationDeptLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ContractAuthorizationDeptLine'),
('MPR_ContractAuthorizationDeptLine_department', 'department', 'department', 1, 0, 1, 0, 1, 'FDEPARTMENT', 0, 0, 'MR_ContractAuthorizationDeptLine_department', 'MC_ContractAuthorizationDeptLine'),
('MPR_ContractAuthorizationDeptLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_ContractAuthorizationDeptLine'),
('MPR_ContractAuthorizationDeptLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_ContractAuthorizationDeptLine_parent', 'MC_ContractAuthorizationDeptLine'),
('MPR_ContractAuthorizationDeptLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ContractAuthorizationDeptLine_creator', 'MC_ContractAuthorizationDeptLine'),
('MPR_ContractAuthorizationDeptLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ContractAuthorizationDeptLine_company', 'MC_ContractAuthorizationDeptLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ContractAuthorizationRoleLine', 'ContractAuthorizationRoleLine', 'ContractAuthorizationRoleLine', 'org.evlaren.contractmanagement.contractregister', 'TCONTRACTAUTHORIZATIONROLELINE', 'MK_org_evlaren_contractmanagement_contractregister', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ContractAuthorizationRoleLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ContractAuthorizationRoleLine'),
('MPR_ContractAuthorizationRoleLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ContractAuthorizationRoleLine'),
('MPR_ContractAuthorizationRoleLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ContractAuthorizationRoleLine'),
('MPR_ContractAuthorizationRoleLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ContractAuthorizationRoleLine'),
('MPR_ContractAuthorizationRoleLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_ContractAuthorizationRoleLine'),
('MPR_ContractAuthorizationRoleLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_ContractAuthorizationRoleLine_parent', 'MC_ContractAuthorizationRoleLine'),
('MPR_ContractAuthorizationRoleLine_role', 'role', 'role', 1, 0, 1, 0, 1, 'FROLE', 0, 0, 'MR_ContractAuthorizationRoleLine_role', 'MC_ContractAuthorizationRoleLine'),
('MPR_ContractAuthorizationRoleLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ContractAuthorizationRoleLine_creator', 'MC_ContractAuthorizationRoleLine'),
('MPR_ContractAuthorizationRoleLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ContractAuthorizationRoleLine_company', 'MC_ContractAuthorizationRoleLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ContractAuthorizationStaffLine', 'ContractAuthorizationStaffLine', 'ContractAuthorizationStaffLine', 'org.evlaren.contractmanagement.contractregister', 'TCONTRACTAUTHORIZATIONSTAFFLINE', 'MK_org_evlaren_contractmanagement_contractregister', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ContractAuthorizationStaffLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ContractAuthorizationStaffLine'),
('MPR_ContractAuthorizationStaffLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ContractAuthorizationStaffLine'),
('MPR_ContractAuthorizationStaffLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ContractAuthorizationStaffLine'),
('MPR_ContractAuthorizationStaffLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ContractAuthorizationStaffLine'),
('MPR_ContractAuthorizationStaffLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_ContractAuthorizationStaffLine'),
('MPR_ContractAuthorizationStaffLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_ContractAuthorizationStaffLine_parent', 'MC_ContractAuthorizationStaffLine'),
('MPR_ContractAuthorizationStaffLine_staff', 'staff', 'staff', 1, 0, 1, 0, 1, 'FSTAFF', 0, 0, 'MR_ContractAuthorizationStaffLine_staff', 'MC_ContractAuthorizationStaffLine'),
('MPR_ContractAuthorizationStaffLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ContractAuthorizationStaffLine_creator', 'MC_ContractAuthorizationStaffLine'),
('MPR_ContractAuthorizationStaffLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ContractAuthorizationStaffLine_company', 'MC_ContractAuthorizationStaffLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ContractAuthorizationUserLine', 'ContractAuthorizationUserLine', 'ContractAuthorizationUserLine', 'org.evlaren.contractmanagement.contractregister', 'TCONTRACTAUTHORIZATIONUSERLINE', 'MK_org_evlaren_contractmanagement_contractregister', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ContractAuthorizationUserLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ContractAuthorizationUserLine'),
('MPR_ContractAuthorizationUserLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ContractAuthorizationUserLine'),
('MPR_ContractAuthorizationUserLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ContractAuthorizationUserLine'),
('MPR_ContractAuthorizationUserLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ContractAuthorizationUserLine'),
('MPR_ContractAuthorizationUserLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_ContractAuthorizationUserLine'),
('MPR_ContractAuthorizationUserLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_ContractAuthorizationUserLine_parent', 'MC_ContractAuthorizationUserLine'),
('MPR_ContractAuthorizationUserLine_user', 'user', 'user', 1, 0, 1, 0, 1, 'FUSER', 0, 0, 'MR_ContractAuthorizationUserLine_user', 'MC_ContractAuthorizationUserLine'),
('MPR_ContractAuthorizationUserLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ContractAuthorizationUserLine_creator', 'MC_ContractAuthorizationUserLine'),
('MPR_ContractAuthorizationUserLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ContractAuthorizationUserLine_company', 'MC_ContractAuthorizationUserLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ContractAuthorization', 'ContractAuthorization', 'ContractAuthorization', 'org.evlaren.contractmanagement.contractregister', 'TCONTRACTAUTHORIZATION', 'MK_org_evlaren_contractmanagement_contractregister', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ContractAuthorization_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ContractAuthorization'),
('MPR_ContractAuthorization_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ContractAuthorization'),
('MPR_ContractAuthorization_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ContractAuthorization'),
('MPR_ContractAuthorization_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ContractAuthorization'),
('MPR_ContractAuthorization_allowMyAudit', 'allowMyAudit', 'allowMyAudit', 1, 0, 1, 0, 1, 'FALLOWMYAUDIT', 0, 0, NULL, 'MC_ContractAuthorization'),
('MPR_ContractAuthorization_allowMyCreate', 'allowMyCreate', 'allowMyCreate', 1, 0, 1, 0, 1, 'FALLOWMYCREATE', 0, 0, NULL, 'MC_ContractAuthorization'),
('MPR_ContractAuthorization_allowMyHandle', 'allowMyHandle', 'allowMyHandle', 1, 0, 1, 0, 1, 'FALLOWMYHANDLE', 0, 0, NULL, 'MC_ContractAuthorization'),
('MPR_ContractAuthorization_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ContractAuthorization_attachments', 'MC_ContractAuthorization'),
('MPR_ContractAuthorization_authorizationType', 'authorizationType', 'authorizationType', 1, 0, 1, 0, 1, 'FAUTHORIZATIONTYPE', 0, 0, NULL, 'MC_ContractAuthorization'),
('MPR_ContractAuthorization_businessLeader', 'businessLeader', 'businessLeader', 1, 0, 1, 0, 1, 'FBUSINESSLEADER', 0, 0, NULL, 'MC_ContractAuthorization'),
('MPR_ContractAuthorization_businessLeaderAll', 'businessLeaderAll', 'businessLeaderAll', 1, 0, 1, 0, 1, 'FBUSINESSLEADERALL', 0, 0, NULL, 'MC_ContractAuthorization'),
('MPR_ContractAuthorization_contract', 'contract', 'contract', 1, 0, 1, 0, 1, 'FCONTRACT', 0, 0, 'MR_ContractAuthorization_contract', 'MC_ContractAuthorization'),
('MPR_ContractAuthorization_contractAuthorizationDeptLine', 'contractAuthorizationDeptLine', 'contractAuthorizationDeptLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ContractAuthorization_contractAuthorizationDeptLine', 'MC_ContractAuthorization'),
('MPR_ContractAuthorization_contractAuthorizationRoleLine', 'contractAuthorizationRoleLine', 'contractAuthorizationRoleLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ContractAuthorization_contractAuthorizationRoleLine', 'MC_ContractAuthorization'),
('MPR_ContractAuthorization_contractAuthorizationStaffLine', 'contractAuthorizationStaffLine', 'contractAuthorizationStaffLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ContractAuthorization_contractAuthorizationStaffLine', 'MC_ContractAuthorization'),
('MPR_ContractAuthorization_contractAuthorizationUserLine', 'contractAuthorizationUserLine', 'contractAuthorizationUserLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ContractAuthorization_contractAuthorizationUserLine', 'MC_ContractAuthorization'),
('MPR_ContractAuthorization_directLeader', 'directLeader', 'directLeader', 1, 0, 1, 0, 1, 'FDIRECTLEADER', 0, 0, NULL, 'MC_ContractAuthorization'),
('MPR_ContractAuthorization_directLeaderAll', 'directLeaderAll', 'directLeaderAll', 1, 0, 1, 0, 1, 'FDIRECTLEADERALL', 0, 0, NULL, 'MC_ContractAuthorization'),
('MPR_ContractAuthorization_parttime', 'parttime', 'parttime', 1, 0, 1, 0, 1, 'FPARTTIME', 0, 0, NULL, 'MC_ContractAuthorization'),
('MPR_ContractAuthorization_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_ContractAuthorization_project', 'MC_ContractAuthorization'),
('MPR_ContractAuthorization_vicePresident', 'vicePresident', 'vicePresident', 1, 0, 1, 0, 1, 'FVICEPRESIDENT', 0, 0, NULL, 'MC_ContractAuthorization'),
('MPR_ContractAuthorization_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ContractAuthorization_creator', 'MC_ContractAuthorization'),
('MPR_ContractAuthorization_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ContractAuthorization_company', 'MC_ContractAuthorization');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ContractPaymentItems', 'ContractPaymentItems', 'ContractPaymentItems', 'org.evlaren.contractmanagement.contractregister', 'TCONTRACTPAYMENTITEMS', 'MK_org_evlaren_contractmanagement_contractregister', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ContractPaymentItems_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ContractPaymentItems'),
('MPR_ContractPaymentItems_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ContractPaymentItems'),
('MPR_ContractPaymentItems_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ContractPaymentItems'),
('MPR_ContractPaymentItems_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ContractPaymentItems'),
('MPR_ContractPaymentItems_buckleInAdvance', 'buckleInAdvance', 'buckleInAdvance', 1, 0, 1, 0, 1, 'FBUCKLEINADVANCE', 0, 0, NULL, 'MC_ContractPaymentItems'),
('MPR_ContractPaymentItems_computationBasis', 'computationBasis', 'computationBasis', 1, 0, 1, 0, 1, 'FCOMPUTATIONBASIS', 0, 0, NULL, 'MC_ContractPaymentItems'),
('MPR_ContractPaymentItems_contractExecPay', 'contractExecPay', 'contractExecPay', 1, 0, 1, 0, 1, 'FCONTRACTEXECPAY', 0, 0, NULL, 'MC_ContractPaymentItems'),
('MPR_ContractPaymentItems_countType', 'countType', 'countType', 1, 0, 1, 0, 1, 'FCOUNTTYPE', 0, 0, NULL, 'MC_ContractPaymentItems'),
('MPR_ContractPaymentItems_estimatePaymentAmount', 'estimatePaymentAmount', 'estimatePaymentAmount', 1, 0, 1, 0, 1, 'FESTIMATEPAYMENTAMOUNT', 0, 0, NULL, 'MC_ContractPaymentItems'),
('MPR_ContractPaymentItems_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_ContractPaymentItems'),
('MPR_ContractPaymentItems_moneyName', 'moneyName', 'moneyName', 1, 0, 1, 0, 1, 'FMONEYNAME', 0, 0, 'MR_ContractPaymentItems_moneyName', 'MC_ContractPaymentItems'),
('MPR_ContractPaymentItems_naturalPaymentAmount', 'naturalPaymentAmount', 'naturalPaymentAmount', 1, 0, 1, 0, 1, 'FNATURALPAYMENTAMOUNT', 0, 0, NULL, 'MC_ContractPaymentItems'),
('MPR_ContractPaymentItems_originalPaymentAmount', 'originalPaymentAmount', 'originalPaymentAmount', 1, 0, 1, 0, 1, 'FORIGINALPAYMENTAMOUNT', 0, 0, NULL, 'MC_ContractPaymentItems'),
('MPR_ContractPaymentItems_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_ContractPaymentItems_parent', 'MC_ContractPaymentItems'),
('MPR_ContractPaymentItems_paymentDate', 'paymentDate', 'paymentDate', 1, 0, 1, 0, 1, 'FPAYMENTDATE', 0, 0, NULL, 'MC_ContractPaymentItems'),
('MPR_ContractPaymentItems_paymentPeriod', 'paymentPeriod', 'paymentPeriod', 1, 0, 1, 0, 1, 'FPAYMENTPERIOD', 0, 0, NULL, 'MC_ContractPaymentItems'),
('MPR_ContractPaymentItems_paymentRate', 'paymentRate', 'paymentRate', 1, 0, 1, 0, 1, 'FPAYMENTRATE', 0, 0, NULL, 'MC_ContractPaymentItems'),
('MPR_ContractPaymentItems_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_ContractPaymentItems'),
('MPR_ContractPaymentItems_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_ContractPaymentItems'),
('MPR_ContractPaymentItems_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_ContractPaymentItems'),
('MPR_ContractPaymentItems_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ContractPaymentItems_creator', 'MC_ContractPaymentItems'),
('MPR_ContractPaymentItems_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ContractPaymentItems_company', 'MC_ContractPaymentItems');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ContractProductAssignLine', 'ContractProductAssignLine', 'ContractProductAssignLine', 'org.evlaren.contractmanagement.contractregister', 'TCONTRACTPRODUCTASSIGNLINE', 'MK_org_evlaren_contractmanagement_contractregister', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ContractProductAssignLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ContractProductAssignLine'),
('MPR_ContractProductAssignLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ContractProductAssignLine'),
('MPR_ContractProductAssignLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ContractProductAssignLine'),
('MPR_ContractProductAssignLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ContractProductAssignLine'),
('MPR_ContractProductAssignLine_area', 'area', 'area', 1, 0, 1, 0, 1, 'FAREA', 0, 0, NULL, 'MC_ContractProductAssignLine'),
('MPR_ContractProductAssignLine_assignMoney', 'assignMoney', 'assignMoney', 1, 0, 1, 0, 1, 'FASSIGNMONEY', 0, 0, NULL, 'MC_ContractProductAssignLine'),
('MPR_ContractProductAssignLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_ContractProductAssignLine'),
('MPR_ContractProductAssignLine_inputTax', 'inputTax', 'inputTax', 1, 0, 1, 0, 1, 'FINPUTTAX', 0, 0, NULL, 'MC_ContractProductAssignLine'),
('MPR_ContractProductAssignLine_money', 'money', 'money', 1, 0, 1, 0, 1, 'FMONEY', 0, 0, NULL, 'MC_ContractProductAssignLine'),
('MPR_ContractProductAssignLine_noTaxAmount', 'noTaxAmount', 'noTaxAmount', 1, 0, 1, 0, 1, 'FNOTAXAMOUNT', 0, 0, NULL, 'MC_ContractProductAssignLine'),
('MPR_ContractProductAssignLine_number', 'number', 'number', 1, 0, 1, 0, 1, 'FNUMBER', 0, 0, NULL, 'MC_ContractProductAssignLine'),
('MPR_ContractProductAssignLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_ContractProductAssignLine_parent', 'MC_ContractProductAssignLine'),
('MPR_ContractProductAssignLine_product', 'product', 'product', 1, 0, 1, 0, 1, 'FPRODUCT', 0, 0, 'MR_ContractProductAssignLine_product', 'MC_ContractProductAssignLine'),
('MPR_ContractProductAssignLine_productStruct', 'productStruct', 'productStruct', 1, 0, 1, 0, 1, 'FPRODUCTSTRUCT', 0, 0, 'MR_ContractProductAssignLine_productStruct', 'MC_ContractProductAssignLine'),
('MPR_ContractProductAssignLine_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_ContractProductAssignLine'),
('MPR_ContractProductAssignLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_ContractProductAssignLine'),
('MPR_ContractProductAssignLine_sum', 'sum', 'sum', 1, 0, 1, 0, 1, 'FSUM', 0, 0, NULL, 'MC_ContractProductAssignLine'),
('MPR_ContractProductAssignLine_unit', 'unit', 'unit', 1, 0, 1, 0, 1, 'FUNIT', 0, 0, NULL, 'MC_ContractProductAssignLine'),
('MPR_ContractProductAssignLine_unitPrice', 'unitPrice', 'unitPrice', 1, 0, 1, 0, 1, 'FUNITPRICE', 0, 0, NULL, 'MC_ContractProductAssignLine'),
('MPR_ContractProductAssignLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_ContractProductAssignLine'),
('MPR_ContractProductAssignLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ContractProductAssignLine_creator', 'MC_ContractProductAssignLine'),
('MPR_ContractProductAssignLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ContractProductAssignLine_company', 'MC_ContractProductAssignLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ContractProductLine', 'ContractProductLine', 'ContractProductLine', 'org.evlaren.contractmanagement.contractregister', 'TCONTRACTPRODUCTLINE', 'MK_org_evlaren_contractmanagement_contractregister', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ContractProductLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ContractProductLine'),
('MPR_ContractProductLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ContractProductLine'),
('MPR_ContractProductLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ContractProductLine'),
('MPR_ContractProductLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ContractProductLine'),
('MPR_ContractProductLine_brand', 'brand', 'brand', 1, 0, 1, 0, 1, 'FBRAND', 0, 0, 'MR_ContractProductLine_brand', 'MC_ContractProductLine'),
('MPR_ContractProductLine_checkAmount', 'checkAmount', 'checkAmount', 1, 0, 1, 0, 1, 'FCHECKAMOUNT', 0, 0, NULL, 'MC_ContractProductLine'),
('MPR_ContractProductLine_checkCount', 'checkCount', 'checkCount', 1, 0, 1, 0, 1, 'FCHECKCOUNT', 0, 0, NULL, 'MC_ContractProductLine'),
('MPR_ContractProductLine_checkPrice', 'checkPrice', 'checkPrice', 1, 0, 1, 0, 1, 'FCHECKPRICE', 0, 0, NULL, 'MC_ContractProductLine'),
('MPR_ContractProductLine_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, 'MR_ContractProductLine_code', 'MC_ContractProductLine'),
('MPR_ContractProductLine_contract', 'contract', 'contract', 1, 0, 1, 0, 1, 'FCONTRACT', 0, 0, NULL, 'MC_ContractProductLine'),
('MPR_ContractProductLine_count', 'count', 'count', 1, 0, 1, 0, 1, 'FCOUNT', 0, 0, NULL, 'MC_ContractProductLine'),
('MPR_ContractProductLine_deliveryType', 'deliveryType', 'deliveryType', 1, 0, 1, 0, 1, 'FDELIVERYTYPE', 0, 0, NULL, 'MC_ContractProductLine'),
('MPR_ContractProductLine_factPrice', 'factPrice', 'factPrice', 1, 0, 1, 0, 1, 'FFACTPRICE', 0, 0, NULL, 'MC_ContractProductLine'),
('MPR_ContractProductLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_ContractProductLine'),
('MPR_ContractProductLine_orderAmount', 'orderAmount', 'orderAmount', 1, 0, 1, 0, 1, 'FORDERAMOUNT', 0, 0, NULL, 'MC_ContractProductLine'),
('MPR_ContractProductLine_orderCount', 'orderCount', 'orderCount', 1, 0, 1, 0, 1, 'FORDERCOUNT', 0, 0, NULL, 'MC_ContractProductLine'),
('MPR_ContractProductLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_ContractProductLine_parent', 'MC_ContractProductLine'),
('MPR_ContractProductLine_product', 'product', 'product', 1, 0, 1, 0, 1, 'FPRODUCT', 0, 0, 'MR_ContractProductLine_product', 'MC_ContractProductLine'),
('MPR_ContractProductLine_productClass', 'productClass', 'productClass', 1, 0, 1, 0, 1, 'FPRODUCTCLASS', 0, 0, NULL, 'MC_ContractProductLine'),
('MPR_ContractProductLine_progressAmount', 'progressAmount', 'progressAmount', 1, 0, 1, 0, 1, 'FPROGRESSAMOUNT', 0, 0, NULL, 'MC_ContractProductLine'),
('MPR_ContractProductLine_progressCount', 'progressCount', 'progressCount', 1, 0, 1, 0, 1, 'FPROGRESSCOUNT', 0, 0, NULL, 'MC_ContractProductLine'),
('MPR_ContractProductLine_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_ContractProductLine'),
('MPR_ContractProductLine_settlementAmount', 'settlementAmount', 'settlementAmount', 1, 0, 1, 0, 1, 'FSETTLEMENTAMOUNT', 0, 0, NULL, 'MC_ContractProductLine'),
('MPR_ContractProductLine_settlementCount', 'settlementCount', 'settlementCount', 1, 0, 1, 0, 1, 'FSETTLEMENTCOUNT', 0, 0, NULL, 'MC_ContractProductLine'),
('MPR_ContractProductLine_specification', 'specification', 'specification', 1, 0, 1, 0, 1, 'FSPECIFICATION', 0, 0, NULL, 'MC_ContractProductLine'),
('MPR_ContractProductLine_specifyBrand', 'specifyBrand', 'specifyBrand', 1, 0, 1, 0, 1, 'FSPECIFYBRAND', 0, 0, NULL, 'MC_ContractProductLine'),
('MPR_ContractProductLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_ContractProductLine'),
('MPR_ContractProductLine_supplier', 'supplier', 'supplier', 1, 0, 1, 0, 1, 'FSUPPLIER', 0, 0, 'MR_ContractProductLine_supplier', 'MC_ContractProductLine'),
('MPR_ContractProductLine_supplyGrade', 'supplyGrade', 'supplyGrade', 1, 0, 1, 0, 1, 'FSUPPLYGRADE', 0, 0, 'MR_ContractProductLine_supplyGrade', 'MC_ContractProductLine'),
('MPR_ContractProductLine_supplyName', 'supplyName', 'supplyName', 1, 0, 1, 0, 1, 'FSUPPLYNAME', 0, 0, NULL, 'MC_ContractProductLine'),
('MPR_ContractProductLine_totalPrice', 'totalPrice', 'totalPrice', 1, 0, 1, 0, 1, 'FTOTALPRICE', 0, 0, NULL, 'MC_ContractProductLine'),
('MPR_ContractProductLine_unit', 'unit', 'unit', 1, 0, 1, 0, 1, 'FUNIT', 0, 0, 'MR_ContractProductLine_unit', 'MC_ContractProductLine'),
('MPR_ContractProductLine_unitPrice', 'unitPrice', 'unitPrice', 1, 0, 1, 0, 1, 'FUNITPRICE', 0, 0, NULL, 'MC_ContractProductLine'),
('MPR_ContractProductLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_ContractProductLine'),
('MPR_ContractProductLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ContractProductLine_creator', 'MC_ContractProductLine'),
('MPR_ContractProductLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ContractProductLine_company', 'MC_ContractProductLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ContractTemplatesLine', 'ContractTemplatesLine', 'ContractTemplatesLine', 'org.evlaren.contractmanagement.contractregister', 'TCONTRACTTEMPLATESLINE', 'MK_org_evlaren_contractmanagement_contractregister', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ContractTemplatesLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ContractTemplatesLine'),
('MPR_ContractTemplatesLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ContractTemplatesLine'),
('MPR_ContractTemplatesLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ContractTemplatesLine'),
('MPR_ContractTemplatesLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ContractTemplatesLine'),
('MPR_ContractTemplatesLine_activitycode', 'activitycode', 'activitycode', 1, 0, 1, 0, 1, 'FACTIVITYCODE', 0, 0, NULL, 'MC_ContractTemplatesLine'),
('MPR_ContractTemplatesLine_auditMan', 'auditMan', 'auditMan', 1, 0, 1, 0, 1, 'FAUDITMAN', 0, 0, NULL, 'MC_ContractTemplatesLine'),
('MPR_ContractTemplatesLine_auditOrg', 'auditOrg', 'auditOrg', 1, 0, 1, 0, 1, 'FAUDITORG', 0, 0, NULL, 'MC_ContractTemplatesLine'),
('MPR_ContractTemplatesLine_completeTime', 'completeTime', 'completeTime', 1, 0, 1, 0, 1, 'FCOMPLETETIME', 0, 0, NULL, 'MC_ContractTemplatesLine'),
('MPR_ContractTemplatesLine_directory', 'directory', 'directory', 1, 0, 1, 0, 1, 'FDIRECTORY', 0, 0, NULL, 'MC_ContractTemplatesLine'),
('MPR_ContractTemplatesLine_documentCode', 'documentCode', 'documentCode', 1, 0, 1, 0, 1, 'FDOCUMENTCODE', 0, 0, NULL, 'MC_ContractTemplatesLine'),
('MPR_ContractTemplatesLine_documentGrade', 'documentGrade', 'documentGrade', 1, 0, 1, 0, 1, 'FDOCUMENTGRADE', 0, 0, NULL, 'MC_ContractTemplatesLine'),
('MPR_ContractTemplatesLine_documentType', 'documentType', 'documentType', 1, 0, 1, 0, 1, 'FDOCUMENTTYPE', 0, 0, NULL, 'MC_ContractTemplatesLine'),
('MPR_ContractTemplatesLine_editOrg', 'editOrg', 'editOrg', 1, 0, 1, 0, 1, 'FEDITORG', 0, 0, NULL, 'MC_ContractTemplatesLine'),
('MPR_ContractTemplatesLine_fileContent', 'fileContent', 'fileContent', 1, 0, 1, 0, 1, 'FFILECONTENT', 0, 0, NULL, 'MC_ContractTemplatesLine'),
('MPR_ContractTemplatesLine_fileExt', 'fileExt', 'fileExt', 1, 0, 1, 0, 1, 'FFILEEXT', 0, 0, NULL, 'MC_ContractTemplatesLine'),
('MPR_ContractTemplatesLine_fileName', 'fileName', 'fileName', 1, 0, 1, 0, 1, 'FFILENAME', 0, 0, NULL, 'MC_ContractTemplatesLine'),
('MPR_ContractTemplatesLine_fileSize', 'fileSize', 'fileSize', 1, 0, 1, 0, 1, 'FFILESIZE', 0, 0, NULL, 'MC_ContractTemplatesLine'),
('MPR_ContractTemplatesLine_filing', 'filing', 'filing', 1, 0, 1, 0, 1, 'FFILING', 0, 0, NULL, 'MC_ContractTemplatesLine'),
('MPR_ContractTemplatesLine_ftp', 'ftp', 'ftp', 1, 0, 1, 0, 1, 'FFTP', 0, 0, NULL, 'MC_ContractTemplatesLine'),
('MPR_ContractTemplatesLine_gestorName', 'gestorName', 'gestorName', 1, 0, 1, 0, 1, 'FGESTORNAME', 0, 0, NULL, 'MC_ContractTemplatesLine'),
('MPR_ContractTemplatesLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_ContractTemplatesLine'),
('MPR_ContractTemplatesLine_info', 'info', 'info', 1, 0, 1, 0, 1, 'FINFO', 0, 0, NULL, 'MC_ContractTemplatesLine'),
('MPR_ContractTemplatesLine_md5', 'md5', 'md5', 1, 0, 1, 0, 1, 'FMD5', 0, 0, NULL, 'MC_ContractTemplatesLine'),
('MPR_ContractTemplatesLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_ContractTemplatesLine_parent', 'MC_ContractTemplatesLine'),
('MPR_ContractTemplatesLine_path', 'path', 'path', 1, 0, 1, 0, 1, 'FPATH', 0, 0, NULL, 'MC_ContractTemplatesLine'),
('MPR_ContractTemplatesLine_realName', 'realName', 'realName', 1, 0, 1, 0, 1, 'FREALNAME', 0, 0, NULL, 'MC_ContractTemplatesLine'),
('MPR_ContractTemplatesLine_relClassCode', 'relClassCode', 'relClassCode', 1, 0, 1, 0, 1, 'FRELCLASSCODE', 0, 0, NULL, 'MC_ContractTemplatesLine'),
('MPR_ContractTemplatesLine_relOid', 'relOid', 'relOid', 1, 0, 1, 0, 1, 'FRELOID', 0, 0, NULL, 'MC_ContractTemplatesLine'),
('MPR_ContractTemplatesLine_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_ContractTemplatesLine'),
('MPR_ContractTemplatesLine_source', 'source', 'source', 1, 0, 1, 0, 1, 'FSOURCE', 0, 0, NULL, 'MC_ContractTemplatesLine'),
('MPR_ContractTemplatesLine_srcDoc', 'srcDoc', 'srcDoc', 1, 0, 1, 0, 1, 'FSRCDOC', 0, 0, NULL, 'MC_ContractTemplatesLine'),
('MPR_ContractTemplatesLine_srcMClass', 'srcMClass', 'srcMClass', 1, 0, 1, 0, 1, 'FSRCMCLASS', 0, 0, NULL, 'MC_ContractTemplatesLine'),
('MPR_ContractTemplatesLine_stockTime', 'stockTime', 'stockTime', 1, 0, 1, 0, 1, 'FSTOCKTIME', 0, 0, NULL, 'MC_ContractTemplatesLine'),
('MPR_ContractTemplatesLine_tabName', 'tabName', 'tabName', 1, 0, 1, 0, 1, 'FTABNAME', 0, 0, NULL, 'MC_ContractTemplatesLine'),
('MPR_ContractTemplatesLine_upload', 'upload', 'upload', 1, 0, 1, 0, 1, 'FUPLOAD', 0, 0, NULL, 'MC_ContractTemplatesLine'),
('MPR_ContractTemplatesLine_versionDate', 'versionDate', 'versionDate', 1, 0, 1, 0, 1, 'FVERSIONDATE', 0, 0, NULL, 'MC_ContractTemplatesLine'),
('MPR_ContractTemplatesLine_voucher', 'voucher', 'voucher', 1, 0, 1, 0, 1, 'FVOUCHEROID', 0, 0, 'MR_ContractTemplatesLine_voucher', 'MC_ContractTemplatesLine'),
('MPR_ContractTemplatesLine_voucherCode', 'voucherCode', 'voucherCode', 1, 0, 1, 0, 1, 'FVOUCHERCODE', 0, 0, NULL, 'MC_ContractTemplatesLine'),
('MPR_ContractTemplatesLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ContractTemplatesLine_creator', 'MC_ContractTemplatesLine'),
('MPR_ContractTemplatesLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ContractTemplatesLine_company', 'MC_ContractTemplatesLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ContractTemplates', 'ContractTemplates', 'ContractTemplates', 'org.evlaren.contractmanagement.contractregister', 'TCONTRACTTEMPLATES', 'MK_org_evlaren_contractmanagement_contractregister', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ContractTemplates_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ContractTemplates'),
('MPR_ContractTemplates_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ContractTemplates'),
('MPR_ContractTemplates_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ContractTemplates'),
('MPR_ContractTemplates_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ContractTemplates'),
('MPR_ContractTemplates_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ContractTemplates_attachments', 'MC_ContractTemplates'),
('MPR_ContractTemplates_contractTemplatesLine', 'contractTemplatesLine', 'contractTemplatesLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ContractTemplates_contractTemplatesLine', 'MC_ContractTemplates'),
('MPR_ContractTemplates_contractType', 'contractType', 'contractType', 1, 0, 1, 0, 1, 'FCONTRACTTYPE', 0, 0, 'MR_ContractTemplates_contractType', 'MC_ContractTemplates'),
('MPR_ContractTemplates_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_ContractTemplates_gestor', 'MC_ContractTemplates'),
('MPR_ContractTemplates_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_ContractTemplates'),
('MPR_ContractTemplates_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_ContractTemplates'),
('MPR_ContractTemplates_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_ContractTemplates'),
('MPR_ContractTemplates_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_ContractTemplates'),
('MPR_ContractTemplates_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_ContractTemplates'),
('MPR_ContractTemplates_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_ContractTemplates'),
('MPR_ContractTemplates_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_ContractTemplates'),
('MPR_ContractTemplates_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_ContractTemplates'),
('MPR_ContractTemplates_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_ContractTemplates'),
('MPR_ContractTemplates_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_ContractTemplates'),
('MPR_ContractTemplates_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ContractTemplates_creator', 'MC_ContractTemplates'),
('MPR_ContractTemplates_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ContractTemplates_company', 'MC_ContractTemplates');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_Contract', 'Contract', 'Contract', 'org.evlaren.contractmanagement.contractregister', 'TCONTRACT', 'MK_org_evlaren_contractmanagement_contractregister', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_Contract_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_Contract'),
('MPR_Contract_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_Contract'),
('MPR_Contract_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_Contract'),
('MPR_Contract_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_Contract'),
('MPR_Contract_applySumPayment', 'applySumPayment', 'applySumPayment', 1, 0, 1, 0, 1, 'FAPPLYSUMPAYMENT', 0, 0, NULL, 'MC_Contract'),
('MPR_Contract_assignMoney', 'assignMoney', 'assignMoney', 1, 0, 1, 0, 1, 'FASSIGNMONEY', 0, 0, NULL, 'MC_Contract'),
('MPR_Contract_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_Contract_attachments', 'MC_Contract'),
('MPR_Contract_authUserList', 'authUserList', 'authUserList', 1, 0, 1, 0, 1, 'FAUTHUSERLIST', 0, 0, NULL, 'MC_Contract'),
('MPR_Contract_balance', 'balance', 'balance', 1, 0, 1, 0, 1, 'FBALANCE', 0, 0, NULL, 'MC_Contract'),
('MPR_Contract_chargeSumAmount', 'chargeSumAmount', 'chargeSumAmount', 1, 0, 1, 0, 1, 'FCHARGESUMAMOUNT', 0, 0, NULL, 'MC_Contract'),
('MPR_Contract_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_Contract'),
('MPR_Contract_contractKind', 'contractKind', 'contractKind', 1, 0, 1, 0, 1, 'FCONTRACTKIND', 0, 0, NULL, 'MC_Contract'),
('MPR_Contract_contractPaymentItems', 'contractPaymentItems', 'contractPaymentItems', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_Contract_contractPaymentItems', 'MC_Contract'),
('MPR_Contract_contractPlan', 'contractPlan', 'contractPlan', 1, 0, 1, 0, 1, 'FCONTRACTPLAN', 0, 0, 'MR_Contract_contractPlan', 'MC_Contract'),
('MPR_Contract_contractPlanAmount', 'contractPlanAmount', 'contractPlanAmount', 1, 0, 1, 0, 1, 'FCONTRACTPLANAMOUNT', 0, 0, NULL, 'MC_Contract'),
('MPR_Contract_contractPlanSurplus', 'contractPlanSurplus', 'contractPlanSurplus', 1, 0, 1, 0, 1, 'FCONTRACTPLANSURPLUS', 0, 0, NULL, 'MC_Contract'),
('MPR_Contract_contractProductLine', 'contractProductLine', 'contractProductLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_Contract_contractProductLine', 'MC_Contract'),
('MPR_Contract_contractSource', 'contractSource', 'contractSource', 1, 0, 1, 0, 1, 'FCONTRACTSOURCE', 0, 0, NULL, 'MC_Contract'),
('MPR_Contract_contractTemplates', 'contractTemplates', 'contractTemplates', 1, 0, 1, 0, 1, 'FCONTRACTTEMPLATES', 0, 0, 'MR_Contract_contractTemplates', 'MC_Contract'),
('MPR_Contract_contractType', 'contractType', 'contractType', 1, 0, 1, 0, 1, 'FCONTRACTTYPE', 0, 0, 'MR_Contract_contractType', 'MC_Contract'),
('MPR_Contract_costType', 'costType', 'costType', 1, 0, 1, 0, 1, 'FCOSTTYPE', 0, 0, NULL, 'MC_Contract'),
('MPR_Contract_currency', 'currency', 'currency', 1, 0, 1, 0, 1, 'FCURRENCY', 0, 0, 'MR_Contract_currency', 'MC_Contract'),
('MPR_Contract_decideMarked', 'decideMarked', 'decideMarked', 1, 0, 1, 0, 1, 'FDECIDEMARKED', 0, 0, 'MR_Contract_decideMarked', 'MC_Contract'),
('MPR_Contract_defaultIncomeTaxRate', 'defaultIncomeTaxRate', 'defaultIncomeTaxRate', 1, 0, 1, 0, 1, 'FDEFAULTINCOMETAXRATE', 0, 0, NULL, 'MC_Contract'),
('MPR_Contract_department', 'department', 'department', 1, 0, 1, 0, 1, 'FDEPARTMENT', 0, 0, 'MR_Contract_department', 'MC_Contract'),
('MPR_Contract_developProcess', 'developProcess', 'developProcess', 1, 0, 1, 0, 1, 'FDEVELOPPROCESS', 0, 0, 'MR_Contract_developProcess', 'MC_Contract'),
('MPR_Contract_disableDate', 'disableDate', 'disableDate', 1, 0, 1, 0, 1, 'FDISABLEDATE', 0, 0, NULL, 'MC_Contract'),
('MPR_Contract_dummy', 'dummy', 'dummy', 1, 0, 1, 0, 1, 'FDUMMY', 0, 0, NULL, 'MC_Contract'),
('MPR_Contract_dutyDepartment', 'dutyDepartment', 'dutyDepartment', 1, 0, 1, 0, 1, 'FDUTYDEPARTMENT', 0, 0, 'MR_Contract_dutyDepartment', 'MC_Contract'),
('MPR_Contract_engineeringCheck', 'engineeringCheck', 'engineeringCheck', 1, 0, 1, 0, 1, 'FENGINEERINGCHECK', 0, 0, NULL, 'MC_Contract'),
('MPR_Contract_ensureDate', 'ensureDate', 'ensureDate', 1, 0, 1, 0, 1, 'FENSUREDATE', 0, 0, NULL, 'MC_Contract'),
('MPR_Contract_ensureLimit', 'ensureLimit', 'ensureLimit', 1, 0, 1, 0, 1, 'FENSURELIMIT', 0, 0, NULL, 'MC_Contract'),
('MPR_Contract_ensureStartDate', 'ensureStartDate', 'ensureStartDate', 1, 0, 1, 0, 1, 'FENSURESTARTDATE', 0, 0, NULL, 'MC_Contract'),
('MPR_Contract_estimateAlterLine', 'estimateAlterLine', 'estimateAlterLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_Contract_estimateAlterLine', 'MC_Contract'),
('MPR_Contract_exchangeRate', 'exchangeRate', 'exchangeRate', 1, 0, 1, 0, 1, 'FEXCHANGERATE', 0, 0, NULL, 'MC_Contract'),
('MPR_Contract_finalStatus', 'finalStatus', 'finalStatus', 1, 0, 1, 0, 1, 'FFINALSTATUS', 0, 0, NULL, 'MC_Contract'),
('MPR_Contract_generatePaymentPlan', 'generatePaymentPlan', 'generatePaymentPlan', 1, 0, 1, 0, 1, 'FGENERATEPAYMENTPLAN', 0, 0, NULL, 'MC_Contract'),
('MPR_Contract_gestDate', 'gestDate', 'gestDate', 1, 0, 1, 0, 1, 'FGESTDATE', 0, 0, NULL, 'MC_Contract'),
('MPR_Contract_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_Contract_gestor', 'MC_Contract'),
('MPR_Contract_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_Contract'),
('MPR_Contract_incomeTaxRateMoney', 'incomeTaxRateMoney', 'incomeTaxRateMoney', 1, 0, 1, 0, 1, 'FINCOMETAXRATEMONEY', 0, 0, NULL, 'MC_Contract'),
('MPR_Contract_independence', 'independence', 'independence', 1, 0, 1, 0, 1, 'FINDEPENDENCE', 0, 0, NULL, 'MC_Contract'),
('MPR_Contract_inquiryPricePurchasingLine', 'inquiryPricePurchasingLine', 'inquiryPricePurchasingLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_Contract_inquiryPricePurchasingLine', 'MC_Contract'),
('MPR_Contract_isAuthorize', 'isAuthorize', 'isAuthorize', 1, 0, 1, 0, 1, 'FISAUTHORIZE', 0, 0, NULL, 'MC_Contract'),
('MPR_Contract_isShare', 'isShare', 'isShare', 1, 0, 1, 0, 1, 'FISSHARE', 0, 0, NULL, 'MC_Contract'),
('MPR_Contract_mainContract', 'mainContract', 'mainContract', 1, 0, 1, 0, 1, 'FMAINCONTRACT', 0, 0, 'MR_Contract_mainContract', 'MC_Contract'),
('MPR_Contract_marginMoney', 'marginMoney', 'marginMoney', 1, 0, 1, 0, 1, 'FMARGINMONEY', 0, 0, NULL, 'MC_Contract'),
('MPR_Contract_marginRatio', 'marginRatio', 'marginRatio', 1, 0, 1, 0, 1, 'FMARGINRATIO', 0, 0, NULL, 'MC_Contract'),
('MPR_Contract_masterContract', 'masterContract', 'masterContract', 1, 0, 1, 0, 1, 'FMASTERCONTRACT', 0, 0, 'MR_Contract_masterContract', 'MC_Contract'),
('MPR_Contract_naturalEffectiveAmount', 'naturalEffectiveAmount', 'naturalEffectiveAmount', 1, 0, 1, 0, 1, 'FNATURALEFFECTIVEAMOUNT', 0, 0, NULL, 'MC_Contract');
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_Contract_naturalExceptAmount', 'naturalExceptAmount', 'naturalExceptAmount', 1, 0, 1, 0, 1, 'FNATURALEXCEPTAMOUNT', 0, 0, NULL, 'MC_Contract'),
('MPR_Contract_naturalPartAAmount', 'naturalPartAAmount', 'naturalPartAAmount', 1, 0, 1, 0, 1, 'FNATURALPARTAAMOUNT', 0, 0, NULL, 'MC_Contract'),
('MPR_Contract_naturalTotalAmount', 'naturalTotalAmount', 'naturalTotalAmount', 1, 0, 1, 0, 1, 'FNATURALTOTALAMOUNT', 0, 0, NULL, 'MC_Contract'),
('MPR_Contract_noIncomeTaxRateMoney', 'noIncomeTaxRateMoney', 'noIncomeTaxRateMoney', 1, 0, 1, 0, 1, 'FNOINCOMETAXRATEMONEY', 0, 0, NULL, 'MC_Contract'),
('MPR_Contract_offsetPayRate', 'offsetPayRate', 'offsetPayRate', 1, 0, 1, 0, 1, 'FOFFSETPAYRATE', 0, 0, NULL, 'MC_Contract'),
('MPR_Contract_originalEffectiveAmount', 'originalEffectiveAmount', 'originalEffectiveAmount', 1, 0, 1, 0, 1, 'FORIGINALEFFECTIVEAMOUNT', 0, 0, NULL, 'MC_Contract'),
('MPR_Contract_originalExceptAmount', 'originalExceptAmount', 'originalExceptAmount', 1, 0, 1, 0, 1, 'FORIGINALEXCEPTAMOUNT', 0, 0, NULL, 'MC_Contract'),
('MPR_Contract_originalPartAAmount', 'originalPartAAmount', 'originalPartAAmount', 1, 0, 1, 0, 1, 'FORIGINALPARTAAMOUNT', 0, 0, NULL, 'MC_Contract'),
('MPR_Contract_originalTotalAmount', 'originalTotalAmount', 'originalTotalAmount', 1, 0, 1, 0, 1, 'FORIGINALTOTALAMOUNT', 0, 0, NULL, 'MC_Contract'),
('MPR_Contract_otherItems', 'otherItems', 'otherItems', 1, 0, 1, 0, 1, 'FOTHERITEMS', 0, 0, NULL, 'MC_Contract'),
('MPR_Contract_paidAmount', 'paidAmount', 'paidAmount', 1, 0, 1, 0, 1, 'FPAIDAMOUNT', 0, 0, NULL, 'MC_Contract'),
('MPR_Contract_partA', 'partA', 'partA', 1, 0, 1, 0, 1, 'FPARTA', 0, 0, 'MR_Contract_partA', 'MC_Contract'),
('MPR_Contract_partASignatory', 'partASignatory', 'partASignatory', 1, 0, 1, 0, 1, 'FPARTASIGNATORY', 0, 0, NULL, 'MC_Contract'),
('MPR_Contract_partB', 'partB', 'partB', 1, 0, 1, 0, 1, 'FPARTB', 0, 0, 'MR_Contract_partB', 'MC_Contract'),
('MPR_Contract_partBSignatory', 'partBSignatory', 'partBSignatory', 1, 0, 1, 0, 1, 'FPARTBSIGNATORY', 0, 0, NULL, 'MC_Contract'),
('MPR_Contract_partC', 'partC', 'partC', 1, 0, 1, 0, 1, 'FPARTC', 0, 0, 'MR_Contract_partC', 'MC_Contract'),
('MPR_Contract_partCSignatory', 'partCSignatory', 'partCSignatory', 1, 0, 1, 0, 1, 'FPARTCSIGNATORY', 0, 0, NULL, 'MC_Contract'),
('MPR_Contract_partD', 'partD', 'partD', 1, 0, 1, 0, 1, 'FPARTD', 0, 0, 'MR_Contract_partD', 'MC_Contract'),
('MPR_Contract_partDSignatory', 'partDSignatory', 'partDSignatory', 1, 0, 1, 0, 1, 'FPARTDSIGNATORY', 0, 0, NULL, 'MC_Contract'),
('MPR_Contract_primaryItem', 'primaryItem', 'primaryItem', 1, 0, 1, 0, 1, 'FPRIMARYITEM', 0, 0, NULL, 'MC_Contract'),
('MPR_Contract_productShare', 'productShare', 'productShare', 1, 0, 1, 0, 1, 'FPRODUCTSHARE', 0, 0, NULL, 'MC_Contract'),
('MPR_Contract_productUnShare', 'productUnShare', 'productUnShare', 1, 0, 1, 0, 1, 'FPRODUCTUNSHARE', 0, 0, NULL, 'MC_Contract'),
('MPR_Contract_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_Contract_project', 'MC_Contract'),
('MPR_Contract_purchaseApply', 'purchaseApply', 'purchaseApply', 1, 0, 1, 0, 1, 'FPURCHASEAPPLY', 0, 0, 'MR_Contract_purchaseApply', 'MC_Contract'),
('MPR_Contract_purchaseDept', 'purchaseDept', 'purchaseDept', 1, 0, 1, 0, 1, 'FPURCHASEDEPT', 0, 0, 'MR_Contract_purchaseDept', 'MC_Contract'),
('MPR_Contract_purchaseForm', 'purchaseForm', 'purchaseForm', 1, 0, 1, 0, 1, 'FPURCHASEFORM', 0, 0, 'MR_Contract_purchaseForm', 'MC_Contract'),
('MPR_Contract_purchaseProgramme', 'purchaseProgramme', 'purchaseProgramme', 1, 0, 1, 0, 1, 'FPURCHASEPROGRAMME', 0, 0, 'MR_Contract_purchaseProgramme', 'MC_Contract'),
('MPR_Contract_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_Contract'),
('MPR_Contract_settlement', 'settlement', 'settlement', 1, 0, 1, 0, 1, 'FSETTLEMENT', 0, 0, NULL, 'MC_Contract'),
('MPR_Contract_shareStatus', 'shareStatus', 'shareStatus', 1, 0, 1, 0, 1, 'FSHARESTATUS', 0, 0, NULL, 'MC_Contract'),
('MPR_Contract_signaturePlace', 'signaturePlace', 'signaturePlace', 1, 0, 1, 0, 1, 'FSIGNATUREPLACE', 0, 0, NULL, 'MC_Contract'),
('MPR_Contract_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_Contract'),
('MPR_Contract_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_Contract'),
('MPR_Contract_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_Contract'),
('MPR_Contract_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_Contract'),
('MPR_Contract_stampTaxAmount', 'stampTaxAmount', 'stampTaxAmount', 1, 0, 1, 0, 1, 'FSTAMPTAXAMOUNT', 0, 0, NULL, 'MC_Contract'),
('MPR_Contract_stampTaxDate', 'stampTaxDate', 'stampTaxDate', 1, 0, 1, 0, 1, 'FSTAMPTAXDATE', 0, 0, NULL, 'MC_Contract'),
('MPR_Contract_stampTaxHandler', 'stampTaxHandler', 'stampTaxHandler', 1, 0, 1, 0, 1, 'FSTAMPTAXHANDLER', 0, 0, NULL, 'MC_Contract'),
('MPR_Contract_stampTaxRate', 'stampTaxRate', 'stampTaxRate', 1, 0, 1, 0, 1, 'FSTAMPTAXRATE', 0, 0, NULL, 'MC_Contract'),
('MPR_Contract_stampTaxStatus', 'stampTaxStatus', 'stampTaxStatus', 1, 0, 1, 0, 1, 'FSTAMPTAXSTATUS', 0, 0, NULL, 'MC_Contract'),
('MPR_Contract_stopContract', 'stopContract', 'stopContract', 1, 0, 1, 0, 1, 'FSTOPCONTRACT', 0, 0, NULL, 'MC_Contract'),
('MPR_Contract_subjectLine', 'subjectLine', 'subjectLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_Contract_subjectLine', 'MC_Contract'),
('MPR_Contract_subpackageContract', 'subpackageContract', 'subpackageContract', 1, 0, 1, 0, 1, 'FSUBPACKAGECONTRACT', 0, 0, NULL, 'MC_Contract'),
('MPR_Contract_subpackageMoney', 'subpackageMoney', 'subpackageMoney', 1, 0, 1, 0, 1, 'FSUBPACKAGEMONEY', 0, 0, NULL, 'MC_Contract'),
('MPR_Contract_sumRate', 'sumRate', 'sumRate', 1, 0, 1, 0, 1, 'FSUMRATE', 0, 0, NULL, 'MC_Contract'),
('MPR_Contract_taxs', 'taxs', 'taxs', 1, 0, 1, 0, 1, 'FTAXS', 0, 0, 'MR_Contract_taxs', 'MC_Contract'),
('MPR_Contract_threeParts', 'threeParts', 'threeParts', 1, 0, 1, 0, 1, 'FTHREEPARTS', 0, 0, NULL, 'MC_Contract'),
('MPR_Contract_timeLimit', 'timeLimit', 'timeLimit', 1, 0, 1, 0, 1, 'FTIMELIMIT', 0, 0, NULL, 'MC_Contract'),
('MPR_Contract_title', 'title', 'title', 1, 0, 1, 0, 1, 'FTITLE', 0, 0, NULL, 'MC_Contract'),
('MPR_Contract_totalAlterationAmount', 'totalAlterationAmount', 'totalAlterationAmount', 1, 0, 1, 0, 1, 'FTOTALALTERATIONAMOUNT', 0, 0, NULL, 'MC_Contract');
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_Contract_totalShare', 'totalShare', 'totalShare', 1, 0, 1, 0, 1, 'FTOTALSHARE', 0, 0, NULL, 'MC_Contract'),
('MPR_Contract_unContPlanAmount', 'unContPlanAmount', 'unContPlanAmount', 1, 0, 1, 0, 1, 'FUNCONTPLANAMOUNT', 0, 0, NULL, 'MC_Contract'),
('MPR_Contract_unProjectContract', 'unProjectContract', 'unProjectContract', 1, 0, 1, 0, 1, 'FUNPROJECTCONTRACT', 0, 0, NULL, 'MC_Contract'),
('MPR_Contract_unitContract', 'unitContract', 'unitContract', 1, 0, 1, 0, 1, 'FUNITCONTRACT', 0, 0, NULL, 'MC_Contract'),
('MPR_Contract_validDate', 'validDate', 'validDate', 1, 0, 1, 0, 1, 'FVALIDDATE', 0, 0, NULL, 'MC_Contract'),
('MPR_Contract_validSignMoney', 'validSignMoney', 'validSignMoney', 1, 0, 1, 0, 1, 'FVALIDSIGNMONEY', 0, 0, NULL, 'MC_Contract'),
('MPR_Contract_validTime', 'validTime', 'validTime', 1, 0, 1, 0, 1, 'FVALIDTIME', 0, 0, NULL, 'MC_Contract'),
('MPR_Contract_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_Contract'),
('MPR_Contract_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_Contract'),
('MPR_Contract_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_Contract'),
('MPR_Contract_whetherDossier', 'whetherDossier', 'whetherDossier', 1, 0, 1, 0, 1, 'FWHETHERDOSSIER', 0, 0, NULL, 'MC_Contract'),
('MPR_Contract_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_Contract_creator', 'MC_Contract'),
('MPR_Contract_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_Contract_company', 'MC_Contract');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_EstimateAlterLine', 'EstimateAlterLine', 'EstimateAlterLine', 'org.evlaren.contractmanagement.contractregister', 'TESTIMATEALTERLINE', 'MK_org_evlaren_contractmanagement_contractregister', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_EstimateAlterLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_EstimateAlterLine'),
('MPR_EstimateAlterLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_EstimateAlterLine'),
('MPR_EstimateAlterLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_EstimateAlterLine'),
('MPR_EstimateAlterLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_EstimateAlterLine'),
('MPR_EstimateAlterLine_acctCode', 'acctCode', 'acctCode', 1, 0, 1, 0, 1, 'FACCTCODE', 0, 0, NULL, 'MC_EstimateAlterLine'),
('MPR_EstimateAlterLine_acctName', 'acctName', 'acctName', 1, 0, 1, 0, 1, 'FACCTNAME', 0, 0, NULL, 'MC_EstimateAlterLine'),
('MPR_EstimateAlterLine_amount', 'amount', 'amount', 1, 0, 1, 0, 1, 'FAMOUNT', 0, 0, NULL, 'MC_EstimateAlterLine'),
('MPR_EstimateAlterLine_estimateAlterAmount', 'estimateAlterAmount', 'estimateAlterAmount', 1, 0, 1, 0, 1, 'FESTIMATEALTERAMOUNT', 0, 0, NULL, 'MC_EstimateAlterLine'),
('MPR_EstimateAlterLine_estimateAlterRemark', 'estimateAlterRemark', 'estimateAlterRemark', 1, 0, 1, 0, 1, 'FESTIMATEALTERREMARK', 0, 0, NULL, 'MC_EstimateAlterLine'),
('MPR_EstimateAlterLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_EstimateAlterLine'),
('MPR_EstimateAlterLine_newVersion', 'newVersion', 'newVersion', 1, 0, 1, 0, 1, 'FNEWVERSION', 0, 0, NULL, 'MC_EstimateAlterLine'),
('MPR_EstimateAlterLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_EstimateAlterLine_parent', 'MC_EstimateAlterLine'),
('MPR_EstimateAlterLine_srcName', 'srcName', 'srcName', 1, 0, 1, 0, 1, 'FSRCNAME', 0, 0, NULL, 'MC_EstimateAlterLine'),
('MPR_EstimateAlterLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_EstimateAlterLine'),
('MPR_EstimateAlterLine_subjectId', 'subjectId', 'subjectId', 1, 0, 1, 0, 1, 'FSUBJECTID', 0, 0, NULL, 'MC_EstimateAlterLine'),
('MPR_EstimateAlterLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_EstimateAlterLine'),
('MPR_EstimateAlterLine_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_EstimateAlterLine'),
('MPR_EstimateAlterLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_EstimateAlterLine_creator', 'MC_EstimateAlterLine'),
('MPR_EstimateAlterLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_EstimateAlterLine_company', 'MC_EstimateAlterLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_InquiryPricePurchasingLine', 'InquiryPricePurchasingLine', 'InquiryPricePurchasingLine', 'org.evlaren.contractmanagement.contractregister', 'TINQUIRYPRICEPURCHASINGLINE', 'MK_org_evlaren_contractmanagement_contractregister', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_InquiryPricePurchasingLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_InquiryPricePurchasingLine'),
('MPR_InquiryPricePurchasingLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_InquiryPricePurchasingLine'),
('MPR_InquiryPricePurchasingLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_InquiryPricePurchasingLine'),
('MPR_InquiryPricePurchasingLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_InquiryPricePurchasingLine'),
('MPR_InquiryPricePurchasingLine_commitment', 'commitment', 'commitment', 1, 0, 1, 0, 1, 'FCOMMITMENT', 0, 0, NULL, 'MC_InquiryPricePurchasingLine'),
('MPR_InquiryPricePurchasingLine_enquiryDate', 'enquiryDate', 'enquiryDate', 1, 0, 1, 0, 1, 'FENQUIRYDATE', 0, 0, NULL, 'MC_InquiryPricePurchasingLine'),
('MPR_InquiryPricePurchasingLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_InquiryPricePurchasingLine'),
('MPR_InquiryPricePurchasingLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_InquiryPricePurchasingLine_parent', 'MC_InquiryPricePurchasingLine'),
('MPR_InquiryPricePurchasingLine_quotationAmount', 'quotationAmount', 'quotationAmount', 1, 0, 1, 0, 1, 'FQUOTATIONAMOUNT', 0, 0, NULL, 'MC_InquiryPricePurchasingLine'),
('MPR_InquiryPricePurchasingLine_remarks', 'remarks', 'remarks', 1, 0, 1, 0, 1, 'FREMARKS', 0, 0, NULL, 'MC_InquiryPricePurchasingLine'),
('MPR_InquiryPricePurchasingLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_InquiryPricePurchasingLine'),
('MPR_InquiryPricePurchasingLine_supplier', 'supplier', 'supplier', 1, 0, 1, 0, 1, 'FSUPPLIER', 0, 0, NULL, 'MC_InquiryPricePurchasingLine'),
('MPR_InquiryPricePurchasingLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_InquiryPricePurchasingLine'),
('MPR_InquiryPricePurchasingLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_InquiryPricePurchasingLine_creator', 'MC_InquiryPricePurchasingLine'),
('MPR_InquiryPricePurchasingLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_InquiryPricePurchasingLine_company', 'MC_InquiryPricePurchasingLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_NonContractCostLine', 'NonContractCostLine', 'NonContractCostLine', 'org.evlaren.contractmanagement.contractregister', 'TNONCONTRACTCOSTLINE', 'MK_org_evlaren_contractmanagement_contractregister', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_NonContractCostLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_NonContractCostLine'),
('MPR_NonContractCostLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_NonContractCostLine'),
('MPR_NonContractCostLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_NonContractCostLine'),
('MPR_NonContractCostLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_NonContractCostLine'),
('MPR_NonContractCostLine_entityMetaValue', 'entityMetaValue', 'entityMetaValue', 1, 0, 1, 0, 1, 'FENTITYMETAVALUE', 0, 0, NULL, 'MC_NonContractCostLine'),
('MPR_NonContractCostLine_entityOid', 'entityOid', 'entityOid', 1, 0, 1, 0, 1, 'FENTITYOID', 0, 0, NULL, 'MC_NonContractCostLine'),
('MPR_NonContractCostLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_NonContractCostLine'),
('MPR_NonContractCostLine_overAmount', 'overAmount', 'overAmount', 1, 0, 1, 0, 1, 'FOVERAMOUNT', 0, 0, NULL, 'MC_NonContractCostLine'),
('MPR_NonContractCostLine_overAmountColor', 'overAmountColor', 'overAmountColor', 1, 0, 1, 0, 1, 'FOVERAMOUNTCOLOR', 0, 0, NULL, 'MC_NonContractCostLine'),
('MPR_NonContractCostLine_paidAmount', 'paidAmount', 'paidAmount', 1, 0, 1, 0, 1, 'FPAIDAMOUNT', 0, 0, NULL, 'MC_NonContractCostLine'),
('MPR_NonContractCostLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_NonContractCostLine_parent', 'MC_NonContractCostLine'),
('MPR_NonContractCostLine_paymentAmount', 'paymentAmount', 'paymentAmount', 1, 0, 1, 0, 1, 'FPAYMENTAMOUNT', 0, 0, NULL, 'MC_NonContractCostLine'),
('MPR_NonContractCostLine_paymentDate', 'paymentDate', 'paymentDate', 1, 0, 1, 0, 1, 'FPAYMENTDATE', 0, 0, NULL, 'MC_NonContractCostLine'),
('MPR_NonContractCostLine_paymentDepart', 'paymentDepart', 'paymentDepart', 1, 0, 1, 0, 1, 'FPAYMENTDEPART', 0, 0, 'MR_NonContractCostLine_paymentDepart', 'MC_NonContractCostLine'),
('MPR_NonContractCostLine_paymentKind', 'paymentKind', 'paymentKind', 1, 0, 1, 0, 1, 'FPAYMENTKINDOID', 0, 0, 'MR_NonContractCostLine_paymentKind', 'MC_NonContractCostLine'),
('MPR_NonContractCostLine_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_NonContractCostLine'),
('MPR_NonContractCostLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_NonContractCostLine'),
('MPR_NonContractCostLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_NonContractCostLine'),
('MPR_NonContractCostLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_NonContractCostLine_creator', 'MC_NonContractCostLine'),
('MPR_NonContractCostLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_NonContractCostLine_company', 'MC_NonContractCostLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_NonContractCost', 'NonContractCost', 'NonContractCost', 'org.evlaren.contractmanagement.contractregister', 'TNONCONTRACTCOST', 'MK_org_evlaren_contractmanagement_contractregister', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_NonContractCost_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_NonContractCost'),
('MPR_NonContractCost_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_NonContractCost'),
('MPR_NonContractCost_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_NonContractCost'),
('MPR_NonContractCost_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_NonContractCost'),
('MPR_NonContractCost_amount', 'amount', 'amount', 1, 0, 1, 0, 1, 'FAMOUNT', 0, 0, NULL, 'MC_NonContractCost'),
('MPR_NonContractCost_applicant', 'applicant', 'applicant', 1, 0, 1, 0, 1, 'FAPPLICANT', 0, 0, 'MR_NonContractCost_applicant', 'MC_NonContractCost'),
('MPR_NonContractCost_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_NonContractCost_attachments', 'MC_NonContractCost'),
('MPR_NonContractCost_costAmount', 'costAmount', 'costAmount', 1, 0, 1, 0, 1, 'FCOSTAMOUNT', 0, 0, NULL, 'MC_NonContractCost'),
('MPR_NonContractCost_costDate', 'costDate', 'costDate', 1, 0, 1, 0, 1, 'FCOSTDATE', 0, 0, NULL, 'MC_NonContractCost'),
('MPR_NonContractCost_costName', 'costName', 'costName', 1, 0, 1, 0, 1, 'FCOSTNAME', 0, 0, NULL, 'MC_NonContractCost'),
('MPR_NonContractCost_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_NonContractCost_gestor', 'MC_NonContractCost'),
('MPR_NonContractCost_handerDepart', 'handerDepart', 'handerDepart', 1, 0, 1, 0, 1, 'FHANDERDEPART', 0, 0, 'MR_NonContractCost_handerDepart', 'MC_NonContractCost'),
('MPR_NonContractCost_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_NonContractCost'),
('MPR_NonContractCost_isShare', 'isShare', 'isShare', 1, 0, 1, 0, 1, 'FISSHARE', 0, 0, NULL, 'MC_NonContractCost'),
('MPR_NonContractCost_nonContractCostLine', 'nonContractCostLine', 'nonContractCostLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_NonContractCost_nonContractCostLine', 'MC_NonContractCost'),
('MPR_NonContractCost_nonContractFiles', 'nonContractFiles', 'nonContractFiles', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_NonContractCost_nonContractFiles', 'MC_NonContractCost'),
('MPR_NonContractCost_paymentKind', 'paymentKind', 'paymentKind', 1, 0, 1, 0, 1, 'FPAYMENTKIND', 0, 0, 'MR_NonContractCost_paymentKind', 'MC_NonContractCost'),
('MPR_NonContractCost_productShareAmount', 'productShareAmount', 'productShareAmount', 1, 0, 1, 0, 1, 'FPRODUCTSHAREAMOUNT', 0, 0, NULL, 'MC_NonContractCost'),
('MPR_NonContractCost_productUnShareAmount', 'productUnShareAmount', 'productUnShareAmount', 1, 0, 1, 0, 1, 'FPRODUCTUNSHAREAMOUNT', 0, 0, NULL, 'MC_NonContractCost'),
('MPR_NonContractCost_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_NonContractCost_project', 'MC_NonContractCost'),
('MPR_NonContractCost_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_NonContractCost'),
('MPR_NonContractCost_share', 'share', 'share', 1, 0, 1, 0, 1, 'FSHARE', 0, 0, NULL, 'MC_NonContractCost'),
('MPR_NonContractCost_shareStatus', 'shareStatus', 'shareStatus', 1, 0, 1, 0, 1, 'FSHARESTATUS', 0, 0, NULL, 'MC_NonContractCost'),
('MPR_NonContractCost_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_NonContractCost'),
('MPR_NonContractCost_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_NonContractCost'),
('MPR_NonContractCost_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_NonContractCost'),
('MPR_NonContractCost_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_NonContractCost'),
('MPR_NonContractCost_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_NonContractCost'),
('MPR_NonContractCost_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_NonContractCost'),
('MPR_NonContractCost_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_NonContractCost'),
('MPR_NonContractCost_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_NonContractCost_creator', 'MC_NonContractCost'),
('MPR_NonContractCost_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_NonContractCost_company', 'MC_NonContractCost');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_NonContractFiles', 'NonContractFiles', 'NonContractFiles', 'org.evlaren.contractmanagement.contractregister', 'TNONCONTRACTFILES', 'MK_org_evlaren_contractmanagement_contractregister', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_NonContractFiles_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_NonContractFiles'),
('MPR_NonContractFiles_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_NonContractFiles'),
('MPR_NonContractFiles_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_NonContractFiles'),
('MPR_NonContractFiles_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_NonContractFiles'),
('MPR_NonContractFiles_activitycode', 'activitycode', 'activitycode', 1, 0, 1, 0, 1, 'FACTIVITYCODE', 0, 0, NULL, 'MC_NonContractFiles'),
('MPR_NonContractFiles_auditMan', 'auditMan', 'auditMan', 1, 0, 1, 0, 1, 'FAUDITMAN', 0, 0, NULL, 'MC_NonContractFiles'),
('MPR_NonContractFiles_auditOrg', 'auditOrg', 'auditOrg', 1, 0, 1, 0, 1, 'FAUDITORG', 0, 0, NULL, 'MC_NonContractFiles'),
('MPR_NonContractFiles_completeTime', 'completeTime', 'completeTime', 1, 0, 1, 0, 1, 'FCOMPLETETIME', 0, 0, NULL, 'MC_NonContractFiles'),
('MPR_NonContractFiles_directory', 'directory', 'directory', 1, 0, 1, 0, 1, 'FDIRECTORY', 0, 0, NULL, 'MC_NonContractFiles'),
('MPR_NonContractFiles_documentCode', 'documentCode', 'documentCode', 1, 0, 1, 0, 1, 'FDOCUMENTCODE', 0, 0, NULL, 'MC_NonContractFiles'),
('MPR_NonContractFiles_documentGrade', 'documentGrade', 'documentGrade', 1, 0, 1, 0, 1, 'FDOCUMENTGRADE', 0, 0, NULL, 'MC_NonContractFiles'),
('MPR_NonContractFiles_documentType', 'documentType', 'documentType', 1, 0, 1, 0, 1, 'FDOCUMENTTYPE', 0, 0, NULL, 'MC_NonContractFiles'),
('MPR_NonContractFiles_editOrg', 'editOrg', 'editOrg', 1, 0, 1, 0, 1, 'FEDITORG', 0, 0, NULL, 'MC_NonContractFiles'),
('MPR_NonContractFiles_fileContent', 'fileContent', 'fileContent', 1, 0, 1, 0, 1, 'FFILECONTENT', 0, 0, NULL, 'MC_NonContractFiles'),
('MPR_NonContractFiles_fileExt', 'fileExt', 'fileExt', 1, 0, 1, 0, 1, 'FFILEEXT', 0, 0, NULL, 'MC_NonContractFiles'),
('MPR_NonContractFiles_fileName', 'fileName', 'fileName', 1, 0, 1, 0, 1, 'FFILENAME', 0, 0, NULL, 'MC_NonContractFiles'),
('MPR_NonContractFiles_fileSize', 'fileSize', 'fileSize', 1, 0, 1, 0, 1, 'FFILESIZE', 0, 0, NULL, 'MC_NonContractFiles'),
('MPR_NonContractFiles_filing', 'filing', 'filing', 1, 0, 1, 0, 1, 'FFILING', 0, 0, NULL, 'MC_NonContractFiles'),
('MPR_NonContractFiles_ftp', 'ftp', 'ftp', 1, 0, 1, 0, 1, 'FFTP', 0, 0, NULL, 'MC_NonContractFiles'),
('MPR_NonContractFiles_gestorName', 'gestorName', 'gestorName', 1, 0, 1, 0, 1, 'FGESTORNAME', 0, 0, NULL, 'MC_NonContractFiles'),
('MPR_NonContractFiles_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_NonContractFiles'),
('MPR_NonContractFiles_info', 'info', 'info', 1, 0, 1, 0, 1, 'FINFO', 0, 0, NULL, 'MC_NonContractFiles'),
('MPR_NonContractFiles_md5', 'md5', 'md5', 1, 0, 1, 0, 1, 'FMD5', 0, 0, NULL, 'MC_NonContractFiles'),
('MPR_NonContractFiles_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_NonContractFiles_parent', 'MC_NonContractFiles'),
('MPR_NonContractFiles_path', 'path', 'path', 1, 0, 1, 0, 1, 'FPATH', 0, 0, NULL, 'MC_NonContractFiles'),
('MPR_NonContractFiles_realName', 'realName', 'realName', 1, 0, 1, 0, 1, 'FREALNAME', 0, 0, NULL, 'MC_NonContractFiles'),
('MPR_NonContractFiles_relClassCode', 'relClassCode', 'relClassCode', 1, 0, 1, 0, 1, 'FRELCLASSCODE', 0, 0, NULL, 'MC_NonContractFiles'),
('MPR_NonContractFiles_relOid', 'relOid', 'relOid', 1, 0, 1, 0, 1, 'FRELOID', 0, 0, NULL, 'MC_NonContractFiles'),
('MPR_NonContractFiles_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_NonContractFiles'),
('MPR_NonContractFiles_source', 'source', 'source', 1, 0, 1, 0, 1, 'FSOURCE', 0, 0, NULL, 'MC_NonContractFiles'),
('MPR_NonContractFiles_srcDoc', 'srcDoc', 'srcDoc', 1, 0, 1, 0, 1, 'FSRCDOC', 0, 0, NULL, 'MC_NonContractFiles'),
('MPR_NonContractFiles_srcMClass', 'srcMClass', 'srcMClass', 1, 0, 1, 0, 1, 'FSRCMCLASS', 0, 0, NULL, 'MC_NonContractFiles'),
('MPR_NonContractFiles_stockTime', 'stockTime', 'stockTime', 1, 0, 1, 0, 1, 'FSTOCKTIME', 0, 0, NULL, 'MC_NonContractFiles'),
('MPR_NonContractFiles_tabName', 'tabName', 'tabName', 1, 0, 1, 0, 1, 'FTABNAME', 0, 0, NULL, 'MC_NonContractFiles'),
('MPR_NonContractFiles_upload', 'upload', 'upload', 1, 0, 1, 0, 1, 'FUPLOAD', 0, 0, NULL, 'MC_NonContractFiles'),
('MPR_NonContractFiles_versionDate', 'versionDate', 'versionDate', 1, 0, 1, 0, 1, 'FVERSIONDATE', 0, 0, NULL, 'MC_NonContractFiles'),
('MPR_NonContractFiles_voucher', 'voucher', 'voucher', 1, 0, 1, 0, 1, 'FVOUCHEROID', 0, 0, 'MR_NonContractFiles_voucher', 'MC_NonContractFiles'),
('MPR_NonContractFiles_voucherCode', 'voucherCode', 'voucherCode', 1, 0, 1, 0, 1, 'FVOUCHERCODE', 0, 0, NULL, 'MC_NonContractFiles'),
('MPR_NonContractFiles_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_NonContractFiles_creator', 'MC_NonContractFiles'),
('MPR_NonContractFiles_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_NonContractFiles_company', 'MC_NonContractFiles');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_SubjectLine', 'SubjectLine', 'SubjectLine', 'org.evlaren.contractmanagement.contractregister', 'TSUBJECTLINE', 'MK_org_evlaren_contractmanagement_contractregister', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_SubjectLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_SubjectLine'),
('MPR_SubjectLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_SubjectLine'),
('MPR_SubjectLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_SubjectLine'),
('MPR_SubjectLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_SubjectLine'),
('MPR_SubjectLine_alterationOccupyAmout', 'alterationOccupyAmout', 'alterationOccupyAmout', 1, 0, 1, 0, 1, 'FALTERATIONOCCUPYAMOUT', 0, 0, NULL, 'MC_SubjectLine'),
('MPR_SubjectLine_amount', 'amount', 'amount', 1, 0, 1, 0, 1, 'FAMOUNT', 0, 0, NULL, 'MC_SubjectLine'),
('MPR_SubjectLine_assignMoney', 'assignMoney', 'assignMoney', 1, 0, 1, 0, 1, 'FASSIGNMONEY', 0, 0, NULL, 'MC_SubjectLine'),
('MPR_SubjectLine_assignType', 'assignType', 'assignType', 1, 0, 1, 0, 1, 'FASSIGNTYPE', 0, 0, NULL, 'MC_SubjectLine'),
('MPR_SubjectLine_companySubject', 'companySubject', 'companySubject', 1, 0, 1, 0, 1, 'FCOMPANYSUBJECT', 0, 0, 'MR_SubjectLine_companySubject', 'MC_SubjectLine'),
('MPR_SubjectLine_contractPLanoid', 'contractPLanoid', 'contractPLanoid', 1, 0, 1, 0, 1, 'FCONTRACTPLANOID', 0, 0, NULL, 'MC_SubjectLine'),
('MPR_SubjectLine_contractProductAssignLine', 'contractProductAssignLine', 'contractProductAssignLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_SubjectLine_contractProductAssignLine', 'MC_SubjectLine'),
('MPR_SubjectLine_costAmount', 'costAmount', 'costAmount', 1, 0, 1, 0, 1, 'FCOSTAMOUNT', 0, 0, NULL, 'MC_SubjectLine'),
('MPR_SubjectLine_costSurplus', 'costSurplus', 'costSurplus', 1, 0, 1, 0, 1, 'FCOSTSURPLUS', 0, 0, NULL, 'MC_SubjectLine'),
('MPR_SubjectLine_costproject', 'costproject', 'costproject', 1, 0, 1, 0, 1, 'FCOSTPROJECT', 0, 0, 'MR_SubjectLine_costproject', 'MC_SubjectLine'),
('MPR_SubjectLine_estimateAlterAmount', 'estimateAlterAmount', 'estimateAlterAmount', 1, 0, 1, 0, 1, 'FESTIMATEALTERAMOUNT', 0, 0, NULL, 'MC_SubjectLine'),
('MPR_SubjectLine_estimateAlterAmountNoTax', 'estimateAlterAmountNoTax', 'estimateAlterAmountNoTax', 1, 0, 1, 0, 1, 'FESTIMATEALTERAMOUNTNOTAX', 0, 0, NULL, 'MC_SubjectLine'),
('MPR_SubjectLine_estimateAlterRemark', 'estimateAlterRemark', 'estimateAlterRemark', 1, 0, 1, 0, 1, 'FESTIMATEALTERREMARK', 0, 0, NULL, 'MC_SubjectLine'),
('MPR_SubjectLine_estimateAlterRest', 'estimateAlterRest', 'estimateAlterRest', 1, 0, 1, 0, 1, 'FESTIMATEALTERREST', 0, 0, NULL, 'MC_SubjectLine'),
('MPR_SubjectLine_incomeRates', 'incomeRates', 'incomeRates', 1, 0, 1, 0, 1, 'FINCOMERATES', 0, 0, NULL, 'MC_SubjectLine'),
('MPR_SubjectLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_SubjectLine'),
('MPR_SubjectLine_inputTax', 'inputTax', 'inputTax', 1, 0, 1, 0, 1, 'FINPUTTAX', 0, 0, NULL, 'MC_SubjectLine'),
('MPR_SubjectLine_measureUnit', 'measureUnit', 'measureUnit', 1, 0, 1, 0, 1, 'FMEASUREUNIT', 0, 0, 'MR_SubjectLine_measureUnit', 'MC_SubjectLine'),
('MPR_SubjectLine_month', 'month', 'month', 1, 0, 1, 0, 1, 'FMONTH', 0, 0, NULL, 'MC_SubjectLine'),
('MPR_SubjectLine_noTaxAmount', 'noTaxAmount', 'noTaxAmount', 1, 0, 1, 0, 1, 'FNOTAXAMOUNT', 0, 0, NULL, 'MC_SubjectLine'),
('MPR_SubjectLine_number', 'number', 'number', 1, 0, 1, 0, 1, 'FNUMBER', 0, 0, NULL, 'MC_SubjectLine'),
('MPR_SubjectLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_SubjectLine_parent', 'MC_SubjectLine'),
('MPR_SubjectLine_planAmount', 'planAmount', 'planAmount', 1, 0, 1, 0, 1, 'FPLANAMOUNT', 0, 0, NULL, 'MC_SubjectLine'),
('MPR_SubjectLine_planSurplus', 'planSurplus', 'planSurplus', 1, 0, 1, 0, 1, 'FPLANSURPLUS', 0, 0, NULL, 'MC_SubjectLine'),
('MPR_SubjectLine_projectSubject', 'projectSubject', 'projectSubject', 1, 0, 1, 0, 1, 'FPROJECTSUBJECT', 0, 0, 'MR_SubjectLine_projectSubject', 'MC_SubjectLine'),
('MPR_SubjectLine_referOid', 'referOid', 'referOid', 1, 0, 1, 0, 1, 'FREFEROID', 0, 0, NULL, 'MC_SubjectLine'),
('MPR_SubjectLine_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_SubjectLine'),
('MPR_SubjectLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_SubjectLine'),
('MPR_SubjectLine_subjectCode', 'subjectCode', 'subjectCode', 1, 0, 1, 0, 1, 'FSUBJECTCODE', 0, 0, NULL, 'MC_SubjectLine'),
('MPR_SubjectLine_subjectName', 'subjectName', 'subjectName', 1, 0, 1, 0, 1, 'FSUBJECTNAME', 0, 0, NULL, 'MC_SubjectLine'),
('MPR_SubjectLine_sum', 'sum', 'sum', 1, 0, 1, 0, 1, 'FSUM', 0, 0, NULL, 'MC_SubjectLine'),
('MPR_SubjectLine_taxs', 'taxs', 'taxs', 1, 0, 1, 0, 1, 'FTAXS', 0, 0, 'MR_SubjectLine_taxs', 'MC_SubjectLine'),
('MPR_SubjectLine_totalAlterationAmount', 'totalAlterationAmount', 'totalAlterationAmount', 1, 0, 1, 0, 1, 'FTOTALALTERATIONAMOUNT', 0, 0, NULL, 'MC_SubjectLine'),
('MPR_SubjectLine_unAssianMoney', 'unAssianMoney', 'unAssianMoney', 1, 0, 1, 0, 1, 'FUNASSIANMONEY', 0, 0, NULL, 'MC_SubjectLine'),
('MPR_SubjectLine_unAssignMoney', 'unAssignMoney', 'unAssignMoney', 1, 0, 1, 0, 1, 'FUNASSIGNMONEY', 0, 0, NULL, 'MC_SubjectLine'),
('MPR_SubjectLine_unPlanAmount', 'unPlanAmount', 'unPlanAmount', 1, 0, 1, 0, 1, 'FUNPLANAMOUNT', 0, 0, NULL, 'MC_SubjectLine'),
('MPR_SubjectLine_unit', 'unit', 'unit', 1, 0, 1, 0, 1, 'FUNIT', 0, 0, NULL, 'MC_SubjectLine'),
('MPR_SubjectLine_unitPrice', 'unitPrice', 'unitPrice', 1, 0, 1, 0, 1, 'FUNITPRICE', 0, 0, NULL, 'MC_SubjectLine'),
('MPR_SubjectLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_SubjectLine'),
('MPR_SubjectLine_year', 'year', 'year', 1, 0, 1, 0, 1, 'FYEAR', 0, 0, NULL, 'MC_SubjectLine'),
('MPR_SubjectLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_SubjectLine_creator', 'MC_SubjectLine'),
('MPR_SubjectLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_SubjectLine_company', 'MC_SubjectLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ContractASettlementProductAssignLine', 'ContractASettlementProductAssignLine', 'ContractASettlementProductAssignLine', 'org.evlaren.contractmanagement.contractsettlement', 'TCONTRACTASETTLEMENTPRODUCTASSIGNLINE', 'MK_org_evlaren_contractmanagement_contractsettlement', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ContractASettlementProductAssignLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ContractASettlementProductAssignLine'),
('MPR_ContractASettlementProductAssignLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ContractASettlementProductAssignLine'),
('MPR_ContractASettlementProductAssignLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ContractASettlementProductAssignLine'),
('MPR_ContractASettlementProductAssignLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ContractASettlementProductAssignLine'),
('MPR_ContractASettlementProductAssignLine_area', 'area', 'area', 1, 0, 1, 0, 1, 'FAREA', 0, 0, NULL, 'MC_ContractASettlementProductAssignLine'),
('MPR_ContractASettlementProductAssignLine_assignMoney', 'assignMoney', 'assignMoney', 1, 0, 1, 0, 1, 'FASSIGNMONEY', 0, 0, NULL, 'MC_ContractASettlementProductAssignLine'),
('MPR_ContractASettlementProductAssignLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_ContractASettlementProductAssignLine'),
('MPR_ContractASettlementProductAssignLine_inputTax', 'inputTax', 'inputTax', 1, 0, 1, 0, 1, 'FINPUTTAX', 0, 0, NULL, 'MC_ContractASettlementProductAssignLine'),
('MPR_ContractASettlementProductAssignLine_money', 'money', 'money', 1, 0, 1, 0, 1, 'FMONEY', 0, 0, NULL, 'MC_ContractASettlementProductAssignLine'),
('MPR_ContractASettlementProductAssignLine_noTaxAmount', 'noTaxAmount', 'noTaxAmount', 1, 0, 1, 0, 1, 'FNOTAXAMOUNT', 0, 0, NULL, 'MC_ContractASettlementProductAssignLine'),
('MPR_ContractASettlementProductAssignLine_number', 'number', 'number', 1, 0, 1, 0, 1, 'FNUMBER', 0, 0, NULL, 'MC_ContractASettlementProductAssignLine'),
('MPR_ContractASettlementProductAssignLine_oldAssignMoney', 'oldAssignMoney', 'oldAssignMoney', 1, 0, 1, 0, 1, 'FOLDASSIGNMONEY', 0, 0, NULL, 'MC_ContractASettlementProductAssignLine'),
('MPR_ContractASettlementProductAssignLine_oldNumber', 'oldNumber', 'oldNumber', 1, 0, 1, 0, 1, 'FOLDNUMBER', 0, 0, NULL, 'MC_ContractASettlementProductAssignLine'),
('MPR_ContractASettlementProductAssignLine_oldUnitPrice', 'oldUnitPrice', 'oldUnitPrice', 1, 0, 1, 0, 1, 'FOLDUNITPRICE', 0, 0, NULL, 'MC_ContractASettlementProductAssignLine'),
('MPR_ContractASettlementProductAssignLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_ContractASettlementProductAssignLine_parent', 'MC_ContractASettlementProductAssignLine'),
('MPR_ContractASettlementProductAssignLine_product', 'product', 'product', 1, 0, 1, 0, 1, 'FPRODUCT', 0, 0, 'MR_ContractASettlementProductAssignLine_product', 'MC_ContractASettlementProductAssignLine'),
('MPR_ContractASettlementProductAssignLine_productStruct', 'productStruct', 'productStruct', 1, 0, 1, 0, 1, 'FPRODUCTSTRUCT', 0, 0, 'MR_ContractASettlementProductAssignLine_productStruct', 'MC_ContractASettlementProductAssignLine'),
('MPR_ContractASettlementProductAssignLine_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_ContractASettlementProductAssignLine'),
('MPR_ContractASettlementProductAssignLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_ContractASettlementProductAssignLine'),
('MPR_ContractASettlementProductAssignLine_sum', 'sum', 'sum', 1, 0, 1, 0, 1, 'FSUM', 0, 0, NULL, 'MC_ContractASettlementProductAssignLine'),
('MPR_ContractASettlementProductAssignLine_unit', 'unit', 'unit', 1, 0, 1, 0, 1, 'FUNIT', 0, 0, NULL, 'MC_ContractASettlementProductAssignLine'),
('MPR_ContractASettlementProductAssignLine_unitPrice', 'unitPrice', 'unitPrice', 1, 0, 1, 0, 1, 'FUNITPRICE', 0, 0, NULL, 'MC_ContractASettlementProductAssignLine'),
('MPR_ContractASettlementProductAssignLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_ContractASettlementProductAssignLine'),
('MPR_ContractASettlementProductAssignLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ContractASettlementProductAssignLine_creator', 'MC_ContractASettlementProductAssignLine'),
('MPR_ContractASettlementProductAssignLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ContractASettlementProductAssignLine_company', 'MC_ContractASettlementProductAssignLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ContractAlterAtion', 'ContractAlterAtion', 'ContractAlterAtion', 'org.evlaren.contractmanagement.contractsettlement', 'TCONTRACTALTERATION', 'MK_org_evlaren_contractmanagement_contractsettlement', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ContractAlterAtion_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ContractAlterAtion'),
('MPR_ContractAlterAtion_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ContractAlterAtion'),
('MPR_ContractAlterAtion_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ContractAlterAtion'),
('MPR_ContractAlterAtion_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ContractAlterAtion'),
('MPR_ContractAlterAtion_alterName', 'alterName', 'alterName', 1, 0, 1, 0, 1, 'FALTERNAME', 0, 0, 'MR_ContractAlterAtion_alterName', 'MC_ContractAlterAtion'),
('MPR_ContractAlterAtion_alterType', 'alterType', 'alterType', 1, 0, 1, 0, 1, 'FALTERTYPE', 0, 0, 'MR_ContractAlterAtion_alterType', 'MC_ContractAlterAtion'),
('MPR_ContractAlterAtion_alterVoucherDate', 'alterVoucherDate', 'alterVoucherDate', 1, 0, 1, 0, 1, 'FALTERVOUCHERDATE', 0, 0, NULL, 'MC_ContractAlterAtion'),
('MPR_ContractAlterAtion_alterVoucherId', 'alterVoucherId', 'alterVoucherId', 1, 0, 1, 0, 1, 'FALTERVOUCHERID', 0, 0, NULL, 'MC_ContractAlterAtion'),
('MPR_ContractAlterAtion_alterationEffect', 'alterationEffect', 'alterationEffect', 1, 0, 1, 0, 1, 'FALTERATIONEFFECT', 0, 0, NULL, 'MC_ContractAlterAtion'),
('MPR_ContractAlterAtion_alterstionCalculateAmount', 'alterstionCalculateAmount', 'alterstionCalculateAmount', 1, 0, 1, 0, 1, 'FALTERSTIONCALCULATEAMOUNT', 0, 0, NULL, 'MC_ContractAlterAtion'),
('MPR_ContractAlterAtion_applyAmount', 'applyAmount', 'applyAmount', 1, 0, 1, 0, 1, 'FAPPLYAMOUNT', 0, 0, NULL, 'MC_ContractAlterAtion'),
('MPR_ContractAlterAtion_applyMan', 'applyMan', 'applyMan', 1, 0, 1, 0, 1, 'FAPPLYMAN', 0, 0, 'MR_ContractAlterAtion_applyMan', 'MC_ContractAlterAtion'),
('MPR_ContractAlterAtion_confirmAmount', 'confirmAmount', 'confirmAmount', 1, 0, 1, 0, 1, 'FCONFIRMAMOUNT', 0, 0, NULL, 'MC_ContractAlterAtion'),
('MPR_ContractAlterAtion_dutyDepartment', 'dutyDepartment', 'dutyDepartment', 1, 0, 1, 0, 1, 'FDUTYDEPARTMENT', 0, 0, 'MR_ContractAlterAtion_dutyDepartment', 'MC_ContractAlterAtion'),
('MPR_ContractAlterAtion_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_ContractAlterAtion'),
('MPR_ContractAlterAtion_originalAmount', 'originalAmount', 'originalAmount', 1, 0, 1, 0, 1, 'FORIGINALAMOUNT', 0, 0, NULL, 'MC_ContractAlterAtion'),
('MPR_ContractAlterAtion_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_ContractAlterAtion_parent', 'MC_ContractAlterAtion'),
('MPR_ContractAlterAtion_professional', 'professional', 'professional', 1, 0, 1, 0, 1, 'FPROFESSIONAL', 0, 0, 'MR_ContractAlterAtion_professional', 'MC_ContractAlterAtion'),
('MPR_ContractAlterAtion_settlementDate', 'settlementDate', 'settlementDate', 1, 0, 1, 0, 1, 'FSETTLEMENTDATE', 0, 0, NULL, 'MC_ContractAlterAtion'),
('MPR_ContractAlterAtion_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_ContractAlterAtion'),
('MPR_ContractAlterAtion_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_ContractAlterAtion'),
('MPR_ContractAlterAtion_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ContractAlterAtion_creator', 'MC_ContractAlterAtion'),
('MPR_ContractAlterAtion_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ContractAlterAtion_company', 'MC_ContractAlterAtion');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ContractAlterationSettlementLine', 'ContractAlterationSettlementLine', 'ContractAlterationSettlementLine', 'org.evlaren.contractmanagement.contractsettlement', 'TCONTRACTALTERATIONSETTLEMENTLINE', 'MK_org_evlaren_contractmanagement_contractsettlement', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ContractAlterationSettlementLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ContractAlterationSettlementLine'),
('MPR_ContractAlterationSettlementLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ContractAlterationSettlementLine'),
('MPR_ContractAlterationSettlementLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ContractAlterationSettlementLine'),
('MPR_ContractAlterationSettlementLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ContractAlterationSettlementLine'),
('MPR_ContractAlterationSettlementLine_activitycode', 'activitycode', 'activitycode', 1, 0, 1, 0, 1, 'FACTIVITYCODE', 0, 0, NULL, 'MC_ContractAlterationSettlementLine'),
('MPR_ContractAlterationSettlementLine_auditMan', 'auditMan', 'auditMan', 1, 0, 1, 0, 1, 'FAUDITMAN', 0, 0, NULL, 'MC_ContractAlterationSettlementLine'),
('MPR_ContractAlterationSettlementLine_auditOrg', 'auditOrg', 'auditOrg', 1, 0, 1, 0, 1, 'FAUDITORG', 0, 0, NULL, 'MC_ContractAlterationSettlementLine'),
('MPR_ContractAlterationSettlementLine_completeTime', 'completeTime', 'completeTime', 1, 0, 1, 0, 1, 'FCOMPLETETIME', 0, 0, NULL, 'MC_ContractAlterationSettlementLine'),
('MPR_ContractAlterationSettlementLine_directory', 'directory', 'directory', 1, 0, 1, 0, 1, 'FDIRECTORY', 0, 0, NULL, 'MC_ContractAlterationSettlementLine'),
('MPR_ContractAlterationSettlementLine_documentCode', 'documentCode', 'documentCode', 1, 0, 1, 0, 1, 'FDOCUMENTCODE', 0, 0, NULL, 'MC_ContractAlterationSettlementLine'),
('MPR_ContractAlterationSettlementLine_documentGrade', 'documentGrade', 'documentGrade', 1, 0, 1, 0, 1, 'FDOCUMENTGRADE', 0, 0, NULL, 'MC_ContractAlterationSettlementLine'),
('MPR_ContractAlterationSettlementLine_documentType', 'documentType', 'documentType', 1, 0, 1, 0, 1, 'FDOCUMENTTYPE', 0, 0, NULL, 'MC_ContractAlterationSettlementLine'),
('MPR_ContractAlterationSettlementLine_editOrg', 'editOrg', 'editOrg', 1, 0, 1, 0, 1, 'FEDITORG', 0, 0, NULL, 'MC_ContractAlterationSettlementLine'),
('MPR_ContractAlterationSettlementLine_fileContent', 'fileContent', 'fileContent', 1, 0, 1, 0, 1, 'FFILECONTENT', 0, 0, NULL, 'MC_ContractAlterationSettlementLine'),
('MPR_ContractAlterationSettlementLine_fileExt', 'fileExt', 'fileExt', 1, 0, 1, 0, 1, 'FFILEEXT', 0, 0, NULL, 'MC_ContractAlterationSettlementLine'),
('MPR_ContractAlterationSettlementLine_fileName', 'fileName', 'fileName', 1, 0, 1, 0, 1, 'FFILENAME', 0, 0, NULL, 'MC_ContractAlterationSettlementLine'),
('MPR_ContractAlterationSettlementLine_fileSize', 'fileSize', 'fileSize', 1, 0, 1, 0, 1, 'FFILESIZE', 0, 0, NULL, 'MC_ContractAlterationSettlementLine'),
('MPR_ContractAlterationSettlementLine_filing', 'filing', 'filing', 1, 0, 1, 0, 1, 'FFILING', 0, 0, NULL, 'MC_ContractAlterationSettlementLine'),
('MPR_ContractAlterationSettlementLine_ftp', 'ftp', 'ftp', 1, 0, 1, 0, 1, 'FFTP', 0, 0, NULL, 'MC_ContractAlterationSettlementLine'),
('MPR_ContractAlterationSettlementLine_gestorName', 'gestorName', 'gestorName', 1, 0, 1, 0, 1, 'FGESTORNAME', 0, 0, NULL, 'MC_ContractAlterationSettlementLine'),
('MPR_ContractAlterationSettlementLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_ContractAlterationSettlementLine'),
('MPR_ContractAlterationSettlementLine_info', 'info', 'info', 1, 0, 1, 0, 1, 'FINFO', 0, 0, NULL, 'MC_ContractAlterationSettlementLine'),
('MPR_ContractAlterationSettlementLine_md5', 'md5', 'md5', 1, 0, 1, 0, 1, 'FMD5', 0, 0, NULL, 'MC_ContractAlterationSettlementLine'),
('MPR_ContractAlterationSettlementLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_ContractAlterationSettlementLine_parent', 'MC_ContractAlterationSettlementLine'),
('MPR_ContractAlterationSettlementLine_path', 'path', 'path', 1, 0, 1, 0, 1, 'FPATH', 0, 0, NULL, 'MC_ContractAlterationSettlementLine'),
('MPR_ContractAlterationSettlementLine_realName', 'realName', 'realName', 1, 0, 1, 0, 1, 'FREALNAME', 0, 0, NULL, 'MC_ContractAlterationSettlementLine'),
('MPR_ContractAlterationSettlementLine_relClassCode', 'relClassCode', 'relClassCode', 1, 0, 1, 0, 1, 'FRELCLASSCODE', 0, 0, NULL, 'MC_ContractAlterationSettlementLine'),
('MPR_ContractAlterationSettlementLine_relOid', 'relOid', 'relOid', 1, 0, 1, 0, 1, 'FRELOID', 0, 0, NULL, 'MC_ContractAlterationSettlementLine'),
('MPR_ContractAlterationSettlementLine_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_ContractAlterationSettlementLine'),
('MPR_ContractAlterationSettlementLine_source', 'source', 'source', 1, 0, 1, 0, 1, 'FSOURCE', 0, 0, NULL, 'MC_ContractAlterationSettlementLine'),
('MPR_ContractAlterationSettlementLine_srcDoc', 'srcDoc', 'srcDoc', 1, 0, 1, 0, 1, 'FSRCDOC', 0, 0, NULL, 'MC_ContractAlterationSettlementLine'),
('MPR_ContractAlterationSettlementLine_srcMClass', 'srcMClass', 'srcMClass', 1, 0, 1, 0, 1, 'FSRCMCLASS', 0, 0, NULL, 'MC_ContractAlterationSettlementLine'),
('MPR_ContractAlterationSettlementLine_stockTime', 'stockTime', 'stockTime', 1, 0, 1, 0, 1, 'FSTOCKTIME', 0, 0, NULL, 'MC_ContractAlterationSettlementLine'),
('MPR_ContractAlterationSettlementLine_tabName', 'tabName', 'tabName', 1, 0, 1, 0, 1, 'FTABNAME', 0, 0, NULL, 'MC_ContractAlterationSettlementLine'),
('MPR_ContractAlterationSettlementLine_upload', 'upload', 'upload', 1, 0, 1, 0, 1, 'FUPLOAD', 0, 0, NULL, 'MC_ContractAlterationSettlementLine'),
('MPR_ContractAlterationSettlementLine_versionDate', 'versionDate', 'versionDate', 1, 0, 1, 0, 1, 'FVERSIONDATE', 0, 0, NULL, 'MC_ContractAlterationSettlementLine'),
('MPR_ContractAlterationSettlementLine_voucher', 'voucher', 'voucher', 1, 0, 1, 0, 1, 'FVOUCHEROID', 0, 0, 'MR_ContractAlterationSettlementLine_voucher', 'MC_ContractAlterationSettlementLine'),
('MPR_ContractAlterationSettlementLine_voucherCode', 'voucherCode', 'voucherCode', 1, 0, 1, 0, 1, 'FVOUCHERCODE', 0, 0, NULL, 'MC_ContractAlterationSettlementLine'),
('MPR_ContractAlterationSettlementLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ContractAlterationSettlementLine_creator', 'MC_ContractAlterationSettlementLine'),
('MPR_ContractAlterationSettlementLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ContractAlterationSettlementLine_company', 'MC_ContractAlterationSettlementLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ContractAlterationSettlementSubjectLine', 'ContractAlterationSettlementSubjectLine', 'ContractAlterationSettlementSubjectLine', 'org.evlaren.contractmanagement.contractsettlement', 'TCONTRACTALTERATIONSETTLEMENTSUBJECTLINE', 'MK_org_evlaren_contractmanagement_contractsettlement', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ContractAlterationSettlementSubjectLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ContractAlterationSettlementSubjectLine'),
('MPR_ContractAlterationSettlementSubjectLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ContractAlterationSettlementSubjectLine'),
('MPR_ContractAlterationSettlementSubjectLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ContractAlterationSettlementSubjectLine'),
('MPR_ContractAlterationSettlementSubjectLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ContractAlterationSettlementSubjectLine'),
('MPR_ContractAlterationSettlementSubjectLine_amount', 'amount', 'amount', 1, 0, 1, 0, 1, 'FAMOUNT', 0, 0, NULL, 'MC_ContractAlterationSettlementSubjectLine'),
('MPR_ContractAlterationSettlementSubjectLine_assignMoney', 'assignMoney', 'assignMoney', 1, 0, 1, 0, 1, 'FASSIGNMONEY', 0, 0, NULL, 'MC_ContractAlterationSettlementSubjectLine'),
('MPR_ContractAlterationSettlementSubjectLine_assignType', 'assignType', 'assignType', 1, 0, 1, 0, 1, 'FASSIGNTYPE', 0, 0, NULL, 'MC_ContractAlterationSettlementSubjectLine'),
('MPR_ContractAlterationSettlementSubjectLine_companySubject', 'companySubject', 'companySubject', 1, 0, 1, 0, 1, 'FCOMPANYSUBJECT', 0, 0, 'MR_ContractAlterationSettlementSubjectLine_companySubject', 'MC_ContractAlterationSettlementSubjectLine'),
('MPR_ContractAlterationSettlementSubjectLine_contractASettlementProductAssignLine', 'contractASettlementProductAssignLine', 'contractASettlementProductAssignLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ContractAlterationSettlementSubjectLine_contractASettlementProductAssignLine', 'MC_ContractAlterationSettlementSubjectLine'),
('MPR_ContractAlterationSettlementSubjectLine_contractPLanoid', 'contractPLanoid', 'contractPLanoid', 1, 0, 1, 0, 1, 'FCONTRACTPLANOID', 0, 0, NULL, 'MC_ContractAlterationSettlementSubjectLine'),
('MPR_ContractAlterationSettlementSubjectLine_costAmount', 'costAmount', 'costAmount', 1, 0, 1, 0, 1, 'FCOSTAMOUNT', 0, 0, NULL, 'MC_ContractAlterationSettlementSubjectLine'),
('MPR_ContractAlterationSettlementSubjectLine_costSurplus', 'costSurplus', 'costSurplus', 1, 0, 1, 0, 1, 'FCOSTSURPLUS', 0, 0, NULL, 'MC_ContractAlterationSettlementSubjectLine'),
('MPR_ContractAlterationSettlementSubjectLine_costproject', 'costproject', 'costproject', 1, 0, 1, 0, 1, 'FCOSTPROJECT', 0, 0, 'MR_ContractAlterationSettlementSubjectLine_costproject', 'MC_ContractAlterationSettlementSubjectLine'),
('MPR_ContractAlterationSettlementSubjectLine_estimateAlterAmount', 'estimateAlterAmount', 'estimateAlterAmount', 1, 0, 1, 0, 1, 'FESTIMATEALTERAMOUNT', 0, 0, NULL, 'MC_ContractAlterationSettlementSubjectLine'),
('MPR_ContractAlterationSettlementSubjectLine_incomeRates', 'incomeRates', 'incomeRates', 1, 0, 1, 0, 1, 'FINCOMERATES', 0, 0, NULL, 'MC_ContractAlterationSettlementSubjectLine'),
('MPR_ContractAlterationSettlementSubjectLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_ContractAlterationSettlementSubjectLine'),
('MPR_ContractAlterationSettlementSubjectLine_inputTax', 'inputTax', 'inputTax', 1, 0, 1, 0, 1, 'FINPUTTAX', 0, 0, NULL, 'MC_ContractAlterationSettlementSubjectLine'),
('MPR_ContractAlterationSettlementSubjectLine_measureUnit', 'measureUnit', 'measureUnit', 1, 0, 1, 0, 1, 'FMEASUREUNIT', 0, 0, 'MR_ContractAlterationSettlementSubjectLine_measureUnit', 'MC_ContractAlterationSettlementSubjectLine'),
('MPR_ContractAlterationSettlementSubjectLine_money', 'money', 'money', 1, 0, 1, 0, 1, 'FMONEY', 0, 0, NULL, 'MC_ContractAlterationSettlementSubjectLine'),
('MPR_ContractAlterationSettlementSubjectLine_noTaxAmount', 'noTaxAmount', 'noTaxAmount', 1, 0, 1, 0, 1, 'FNOTAXAMOUNT', 0, 0, NULL, 'MC_ContractAlterationSettlementSubjectLine'),
('MPR_ContractAlterationSettlementSubjectLine_number', 'number', 'number', 1, 0, 1, 0, 1, 'FNUMBER', 0, 0, NULL, 'MC_ContractAlterationSettlementSubjectLine'),
('MPR_ContractAlterationSettlementSubjectLine_oldMoney', 'oldMoney', 'oldMoney', 1, 0, 1, 0, 1, 'FOLDMONEY', 0, 0, NULL, 'MC_ContractAlterationSettlementSubjectLine'),
('MPR_ContractAlterationSettlementSubjectLine_oldNoTaxMoney', 'oldNoTaxMoney', 'oldNoTaxMoney', 1, 0, 1, 0, 1, 'FOLDNOTAXMONEY', 0, 0, NULL, 'MC_ContractAlterationSettlementSubjectLine'),
('MPR_ContractAlterationSettlementSubjectLine_oldNumber', 'oldNumber', 'oldNumber', 1, 0, 1, 0, 1, 'FOLDNUMBER', 0, 0, NULL, 'MC_ContractAlterationSettlementSubjectLine'),
('MPR_ContractAlterationSettlementSubjectLine_oldUnitPrice', 'oldUnitPrice', 'oldUnitPrice', 1, 0, 1, 0, 1, 'FOLDUNITPRICE', 0, 0, NULL, 'MC_ContractAlterationSettlementSubjectLine'),
('MPR_ContractAlterationSettlementSubjectLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_ContractAlterationSettlementSubjectLine_parent', 'MC_ContractAlterationSettlementSubjectLine'),
('MPR_ContractAlterationSettlementSubjectLine_planAmount', 'planAmount', 'planAmount', 1, 0, 1, 0, 1, 'FPLANAMOUNT', 0, 0, NULL, 'MC_ContractAlterationSettlementSubjectLine'),
('MPR_ContractAlterationSettlementSubjectLine_planSurplus', 'planSurplus', 'planSurplus', 1, 0, 1, 0, 1, 'FPLANSURPLUS', 0, 0, NULL, 'MC_ContractAlterationSettlementSubjectLine'),
('MPR_ContractAlterationSettlementSubjectLine_projectSubject', 'projectSubject', 'projectSubject', 1, 0, 1, 0, 1, 'FPROJECTSUBJECT', 0, 0, 'MR_ContractAlterationSettlementSubjectLine_projectSubject', 'MC_ContractAlterationSettlementSubjectLine'),
('MPR_ContractAlterationSettlementSubjectLine_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_ContractAlterationSettlementSubjectLine'),
('MPR_ContractAlterationSettlementSubjectLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_ContractAlterationSettlementSubjectLine'),
('MPR_ContractAlterationSettlementSubjectLine_subjectCode', 'subjectCode', 'subjectCode', 1, 0, 1, 0, 1, 'FSUBJECTCODE', 0, 0, NULL, 'MC_ContractAlterationSettlementSubjectLine'),
('MPR_ContractAlterationSettlementSubjectLine_subjectName', 'subjectName', 'subjectName', 1, 0, 1, 0, 1, 'FSUBJECTNAME', 0, 0, NULL, 'MC_ContractAlterationSettlementSubjectLine'),
('MPR_ContractAlterationSettlementSubjectLine_sum', 'sum', 'sum', 1, 0, 1, 0, 1, 'FSUM', 0, 0, NULL, 'MC_ContractAlterationSettlementSubjectLine'),
('MPR_ContractAlterationSettlementSubjectLine_taxs', 'taxs', 'taxs', 1, 0, 1, 0, 1, 'FTAXS', 0, 0, 'MR_ContractAlterationSettlementSubjectLine_taxs', 'MC_ContractAlterationSettlementSubjectLine'),
('MPR_ContractAlterationSettlementSubjectLine_unAssianMoney', 'unAssianMoney', 'unAssianMoney', 1, 0, 1, 0, 1, 'FUNASSIANMONEY', 0, 0, NULL, 'MC_ContractAlterationSettlementSubjectLine'),
('MPR_ContractAlterationSettlementSubjectLine_unAssignMoney', 'unAssignMoney', 'unAssignMoney', 1, 0, 1, 0, 1, 'FUNASSIGNMONEY', 0, 0, NULL, 'MC_ContractAlterationSettlementSubjectLine'),
('MPR_ContractAlterationSettlementSubjectLine_unPlanAmount', 'unPlanAmount', 'unPlanAmount', 1, 0, 1, 0, 1, 'FUNPLANAMOUNT', 0, 0, NULL, 'MC_ContractAlterationSettlementSubjectLine'),
('MPR_ContractAlterationSettlementSubjectLine_unit', 'unit', 'unit', 1, 0, 1, 0, 1, 'FUNIT', 0, 0, NULL, 'MC_ContractAlterationSettlementSubjectLine'),
('MPR_ContractAlterationSettlementSubjectLine_unitPrice', 'unitPrice', 'unitPrice', 1, 0, 1, 0, 1, 'FUNITPRICE', 0, 0, NULL, 'MC_ContractAlterationSettlementSubjectLine'),
('MPR_ContractAlterationSettlementSubjectLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_ContractAlterationSettlementSubjectLine'),
('MPR_ContractAlterationSettlementSubjectLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ContractAlterationSettlementSubjectLine_creator', 'MC_ContractAlterationSettlementSubjectLine'),
('MPR_ContractAlterationSettlementSubjectLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ContractAlterationSettlementSubjectLine_company', 'MC_ContractAlterationSettlementSubjectLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ContractAlterationSettlement', 'ContractAlterationSettlement', 'ContractAlterationSettlement', 'org.evlaren.contractmanagement.contractsettlement', 'TCONTRACTALTERATIONSETTLEMENT', 'MK_org_evlaren_contractmanagement_contractsettlement', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ContractAlterationSettlement_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ContractAlterationSettlement'),
('MPR_ContractAlterationSettlement_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ContractAlterationSettlement'),
('MPR_ContractAlterationSettlement_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ContractAlterationSettlement'),
('MPR_ContractAlterationSettlement_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ContractAlterationSettlement'),
('MPR_ContractAlterationSettlement_alterationAmount', 'alterationAmount', 'alterationAmount', 1, 0, 1, 0, 1, 'FALTERATIONAMOUNT', 0, 0, NULL, 'MC_ContractAlterationSettlement'),
('MPR_ContractAlterationSettlement_alterationName', 'alterationName', 'alterationName', 1, 0, 1, 0, 1, 'FALTERATIONNAME', 0, 0, NULL, 'MC_ContractAlterationSettlement'),
('MPR_ContractAlterationSettlement_assignMoney', 'assignMoney', 'assignMoney', 1, 0, 1, 0, 1, 'FASSIGNMONEY', 0, 0, NULL, 'MC_ContractAlterationSettlement'),
('MPR_ContractAlterationSettlement_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ContractAlterationSettlement_attachments', 'MC_ContractAlterationSettlement'),
('MPR_ContractAlterationSettlement_contract', 'contract', 'contract', 1, 0, 1, 0, 1, 'FCONTRACT', 0, 0, 'MR_ContractAlterationSettlement_contract', 'MC_ContractAlterationSettlement'),
('MPR_ContractAlterationSettlement_contractAlteration', 'contractAlteration', 'contractAlteration', 1, 0, 1, 0, 1, 'FCONTRACTALTERATION', 0, 0, 'MR_ContractAlterationSettlement_contractAlteration', 'MC_ContractAlterationSettlement'),
('MPR_ContractAlterationSettlement_contractAlterationSettlementLine', 'contractAlterationSettlementLine', 'contractAlterationSettlementLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ContractAlterationSettlement_contractAlterationSettlementLine', 'MC_ContractAlterationSettlement'),
('MPR_ContractAlterationSettlement_contractAlterationSettlementSubjectLine', 'contractAlterationSettlementSubjectLine', 'contractAlterationSettlementSubjectLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ContractAlterationSettlement_contractAlterationSettlementSubjectLine', 'MC_ContractAlterationSettlement'),
('MPR_ContractAlterationSettlement_contractAlterationSum', 'contractAlterationSum', 'contractAlterationSum', 1, 0, 1, 0, 1, 'FCONTRACTALTERATIONSUM', 0, 0, NULL, 'MC_ContractAlterationSettlement'),
('MPR_ContractAlterationSettlement_contractAmount', 'contractAmount', 'contractAmount', 1, 0, 1, 0, 1, 'FCONTRACTAMOUNT', 0, 0, NULL, 'MC_ContractAlterationSettlement'),
('MPR_ContractAlterationSettlement_contractAndAlterationSum', 'contractAndAlterationSum', 'contractAndAlterationSum', 1, 0, 1, 0, 1, 'FCONTRACTANDALTERATIONSUM', 0, 0, NULL, 'MC_ContractAlterationSettlement'),
('MPR_ContractAlterationSettlement_contractPlan', 'contractPlan', 'contractPlan', 1, 0, 1, 0, 1, 'FCONTRACTPLAN', 0, 0, 'MR_ContractAlterationSettlement_contractPlan', 'MC_ContractAlterationSettlement'),
('MPR_ContractAlterationSettlement_contractPlanAmount', 'contractPlanAmount', 'contractPlanAmount', 1, 0, 1, 0, 1, 'FCONTRACTPLANAMOUNT', 0, 0, NULL, 'MC_ContractAlterationSettlement'),
('MPR_ContractAlterationSettlement_contractPlanSurplus', 'contractPlanSurplus', 'contractPlanSurplus', 1, 0, 1, 0, 1, 'FCONTRACTPLANSURPLUS', 0, 0, NULL, 'MC_ContractAlterationSettlement'),
('MPR_ContractAlterationSettlement_differenceValue', 'differenceValue', 'differenceValue', 1, 0, 1, 0, 1, 'FDIFFERENCEVALUE', 0, 0, NULL, 'MC_ContractAlterationSettlement'),
('MPR_ContractAlterationSettlement_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_ContractAlterationSettlement_gestor', 'MC_ContractAlterationSettlement'),
('MPR_ContractAlterationSettlement_guaranteeDate', 'guaranteeDate', 'guaranteeDate', 1, 0, 1, 0, 1, 'FGUARANTEEDATE', 0, 0, NULL, 'MC_ContractAlterationSettlement'),
('MPR_ContractAlterationSettlement_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_ContractAlterationSettlement'),
('MPR_ContractAlterationSettlement_inputTax', 'inputTax', 'inputTax', 1, 0, 1, 0, 1, 'FINPUTTAX', 0, 0, NULL, 'MC_ContractAlterationSettlement'),
('MPR_ContractAlterationSettlement_marginMoney', 'marginMoney', 'marginMoney', 1, 0, 1, 0, 1, 'FMARGINMONEY', 0, 0, NULL, 'MC_ContractAlterationSettlement'),
('MPR_ContractAlterationSettlement_marginRatio', 'marginRatio', 'marginRatio', 1, 0, 1, 0, 1, 'FMARGINRATIO', 0, 0, NULL, 'MC_ContractAlterationSettlement'),
('MPR_ContractAlterationSettlement_naturalAmount', 'naturalAmount', 'naturalAmount', 1, 0, 1, 0, 1, 'FNATURALAMOUNT', 0, 0, NULL, 'MC_ContractAlterationSettlement'),
('MPR_ContractAlterationSettlement_noTaxAmount', 'noTaxAmount', 'noTaxAmount', 1, 0, 1, 0, 1, 'FNOTAXAMOUNT', 0, 0, NULL, 'MC_ContractAlterationSettlement'),
('MPR_ContractAlterationSettlement_oldGuaranteeDate', 'oldGuaranteeDate', 'oldGuaranteeDate', 1, 0, 1, 0, 1, 'FOLDGUARANTEEDATE', 0, 0, NULL, 'MC_ContractAlterationSettlement'),
('MPR_ContractAlterationSettlement_oldMarginMoney', 'oldMarginMoney', 'oldMarginMoney', 1, 0, 1, 0, 1, 'FOLDMARGINMONEY', 0, 0, NULL, 'MC_ContractAlterationSettlement'),
('MPR_ContractAlterationSettlement_oldMarginRatio', 'oldMarginRatio', 'oldMarginRatio', 1, 0, 1, 0, 1, 'FOLDMARGINRATIO', 0, 0, NULL, 'MC_ContractAlterationSettlement'),
('MPR_ContractAlterationSettlement_presenter', 'presenter', 'presenter', 1, 0, 1, 0, 1, 'FPRESENTER', 0, 0, NULL, 'MC_ContractAlterationSettlement'),
('MPR_ContractAlterationSettlement_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_ContractAlterationSettlement_project', 'MC_ContractAlterationSettlement'),
('MPR_ContractAlterationSettlement_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_ContractAlterationSettlement'),
('MPR_ContractAlterationSettlement_settlementAmount', 'settlementAmount', 'settlementAmount', 1, 0, 1, 0, 1, 'FSETTLEMENTAMOUNT', 0, 0, NULL, 'MC_ContractAlterationSettlement'),
('MPR_ContractAlterationSettlement_settlementDate', 'settlementDate', 'settlementDate', 1, 0, 1, 0, 1, 'FSETTLEMENTDATE', 0, 0, NULL, 'MC_ContractAlterationSettlement'),
('MPR_ContractAlterationSettlement_settlementDepartment', 'settlementDepartment', 'settlementDepartment', 1, 0, 1, 0, 1, 'FSETTLEMENTDEPARTMENT', 0, 0, 'MR_ContractAlterationSettlement_settlementDepartment', 'MC_ContractAlterationSettlement'),
('MPR_ContractAlterationSettlement_settlementMan', 'settlementMan', 'settlementMan', 1, 0, 1, 0, 1, 'FSETTLEMENTMAN', 0, 0, 'MR_ContractAlterationSettlement_settlementMan', 'MC_ContractAlterationSettlement'),
('MPR_ContractAlterationSettlement_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_ContractAlterationSettlement'),
('MPR_ContractAlterationSettlement_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_ContractAlterationSettlement'),
('MPR_ContractAlterationSettlement_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_ContractAlterationSettlement'),
('MPR_ContractAlterationSettlement_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_ContractAlterationSettlement'),
('MPR_ContractAlterationSettlement_stayContractPlanAmount', 'stayContractPlanAmount', 'stayContractPlanAmount', 1, 0, 1, 0, 1, 'FSTAYCONTRACTPLANAMOUNT', 0, 0, NULL, 'MC_ContractAlterationSettlement'),
('MPR_ContractAlterationSettlement_supplier', 'supplier', 'supplier', 1, 0, 1, 0, 1, 'FSUPPLIER', 0, 0, 'MR_ContractAlterationSettlement_supplier', 'MC_ContractAlterationSettlement'),
('MPR_ContractAlterationSettlement_taxs', 'taxs', 'taxs', 1, 0, 1, 0, 1, 'FTAXS', 0, 0, 'MR_ContractAlterationSettlement_taxs', 'MC_ContractAlterationSettlement'),
('MPR_ContractAlterationSettlement_type', 'type', 'type', 1, 0, 1, 0, 1, 'FTYPE', 0, 0, 'MR_ContractAlterationSettlement_type', 'MC_ContractAlterationSettlement'),
('MPR_ContractAlterationSettlement_validTime', 'validTime', 'validTime', 1, 0, 1, 0, 1, 'FVALIDTIME', 0, 0, NULL, 'MC_ContractAlterationSettlement'),
('MPR_ContractAlterationSettlement_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_ContractAlterationSettlement'),
('MPR_ContractAlterationSettlement_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_ContractAlterationSettlement'),
('MPR_ContractAlterationSettlement_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_ContractAlterationSettlement'),
('MPR_ContractAlterationSettlement_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ContractAlterationSettlement_creator', 'MC_ContractAlterationSettlement');
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ContractAlterationSettlement_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ContractAlterationSettlement_company', 'MC_ContractAlterationSettlement');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ContractFinalAccountsFiles', 'ContractFinalAccountsFiles', 'ContractFinalAccountsFiles', 'org.evlaren.contractmanagement.contractsettlement', 'TCONTRACTFINALACCOUNTSFILES', 'MK_org_evlaren_contractmanagement_contractsettlement', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ContractFinalAccountsFiles_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ContractFinalAccountsFiles'),
('MPR_ContractFinalAccountsFiles_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ContractFinalAccountsFiles'),
('MPR_ContractFinalAccountsFiles_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ContractFinalAccountsFiles'),
('MPR_ContractFinalAccountsFiles_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ContractFinalAccountsFiles'),
('MPR_ContractFinalAccountsFiles_activitycode', 'activitycode', 'activitycode', 1, 0, 1, 0, 1, 'FACTIVITYCODE', 0, 0, NULL, 'MC_ContractFinalAccountsFiles'),
('MPR_ContractFinalAccountsFiles_auditMan', 'auditMan', 'auditMan', 1, 0, 1, 0, 1, 'FAUDITMAN', 0, 0, NULL, 'MC_ContractFinalAccountsFiles'),
('MPR_ContractFinalAccountsFiles_auditOrg', 'auditOrg', 'auditOrg', 1, 0, 1, 0, 1, 'FAUDITORG', 0, 0, NULL, 'MC_ContractFinalAccountsFiles'),
('MPR_ContractFinalAccountsFiles_completeTime', 'completeTime', 'completeTime', 1, 0, 1, 0, 1, 'FCOMPLETETIME', 0, 0, NULL, 'MC_ContractFinalAccountsFiles'),
('MPR_ContractFinalAccountsFiles_directory', 'directory', 'directory', 1, 0, 1, 0, 1, 'FDIRECTORY', 0, 0, NULL, 'MC_ContractFinalAccountsFiles'),
('MPR_ContractFinalAccountsFiles_documentCode', 'documentCode', 'documentCode', 1, 0, 1, 0, 1, 'FDOCUMENTCODE', 0, 0, NULL, 'MC_ContractFinalAccountsFiles'),
('MPR_ContractFinalAccountsFiles_documentGrade', 'documentGrade', 'documentGrade', 1, 0, 1, 0, 1, 'FDOCUMENTGRADE', 0, 0, NULL, 'MC_ContractFinalAccountsFiles'),
('MPR_ContractFinalAccountsFiles_documentType', 'documentType', 'documentType', 1, 0, 1, 0, 1, 'FDOCUMENTTYPE', 0, 0, NULL, 'MC_ContractFinalAccountsFiles'),
('MPR_ContractFinalAccountsFiles_editOrg', 'editOrg', 'editOrg', 1, 0, 1, 0, 1, 'FEDITORG', 0, 0, NULL, 'MC_ContractFinalAccountsFiles'),
('MPR_ContractFinalAccountsFiles_fileContent', 'fileContent', 'fileContent', 1, 0, 1, 0, 1, 'FFILECONTENT', 0, 0, NULL, 'MC_ContractFinalAccountsFiles'),
('MPR_ContractFinalAccountsFiles_fileExt', 'fileExt', 'fileExt', 1, 0, 1, 0, 1, 'FFILEEXT', 0, 0, NULL, 'MC_ContractFinalAccountsFiles'),
('MPR_ContractFinalAccountsFiles_fileName', 'fileName', 'fileName', 1, 0, 1, 0, 1, 'FFILENAME', 0, 0, NULL, 'MC_ContractFinalAccountsFiles'),
('MPR_ContractFinalAccountsFiles_fileSize', 'fileSize', 'fileSize', 1, 0, 1, 0, 1, 'FFILESIZE', 0, 0, NULL, 'MC_ContractFinalAccountsFiles'),
('MPR_ContractFinalAccountsFiles_filing', 'filing', 'filing', 1, 0, 1, 0, 1, 'FFILING', 0, 0, NULL, 'MC_ContractFinalAccountsFiles'),
('MPR_ContractFinalAccountsFiles_ftp', 'ftp', 'ftp', 1, 0, 1, 0, 1, 'FFTP', 0, 0, NULL, 'MC_ContractFinalAccountsFiles'),
('MPR_ContractFinalAccountsFiles_gestorName', 'gestorName', 'gestorName', 1, 0, 1, 0, 1, 'FGESTORNAME', 0, 0, NULL, 'MC_ContractFinalAccountsFiles'),
('MPR_ContractFinalAccountsFiles_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_ContractFinalAccountsFiles'),
('MPR_ContractFinalAccountsFiles_info', 'info', 'info', 1, 0, 1, 0, 1, 'FINFO', 0, 0, NULL, 'MC_ContractFinalAccountsFiles'),
('MPR_ContractFinalAccountsFiles_md5', 'md5', 'md5', 1, 0, 1, 0, 1, 'FMD5', 0, 0, NULL, 'MC_ContractFinalAccountsFiles'),
('MPR_ContractFinalAccountsFiles_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_ContractFinalAccountsFiles_parent', 'MC_ContractFinalAccountsFiles'),
('MPR_ContractFinalAccountsFiles_path', 'path', 'path', 1, 0, 1, 0, 1, 'FPATH', 0, 0, NULL, 'MC_ContractFinalAccountsFiles'),
('MPR_ContractFinalAccountsFiles_realName', 'realName', 'realName', 1, 0, 1, 0, 1, 'FREALNAME', 0, 0, NULL, 'MC_ContractFinalAccountsFiles'),
('MPR_ContractFinalAccountsFiles_relClassCode', 'relClassCode', 'relClassCode', 1, 0, 1, 0, 1, 'FRELCLASSCODE', 0, 0, NULL, 'MC_ContractFinalAccountsFiles'),
('MPR_ContractFinalAccountsFiles_relOid', 'relOid', 'relOid', 1, 0, 1, 0, 1, 'FRELOID', 0, 0, NULL, 'MC_ContractFinalAccountsFiles'),
('MPR_ContractFinalAccountsFiles_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_ContractFinalAccountsFiles'),
('MPR_ContractFinalAccountsFiles_source', 'source', 'source', 1, 0, 1, 0, 1, 'FSOURCE', 0, 0, NULL, 'MC_ContractFinalAccountsFiles'),
('MPR_ContractFinalAccountsFiles_srcDoc', 'srcDoc', 'srcDoc', 1, 0, 1, 0, 1, 'FSRCDOC', 0, 0, NULL, 'MC_ContractFinalAccountsFiles'),
('MPR_ContractFinalAccountsFiles_srcMClass', 'srcMClass', 'srcMClass', 1, 0, 1, 0, 1, 'FSRCMCLASS', 0, 0, NULL, 'MC_ContractFinalAccountsFiles'),
('MPR_ContractFinalAccountsFiles_stockTime', 'stockTime', 'stockTime', 1, 0, 1, 0, 1, 'FSTOCKTIME', 0, 0, NULL, 'MC_ContractFinalAccountsFiles'),
('MPR_ContractFinalAccountsFiles_tabName', 'tabName', 'tabName', 1, 0, 1, 0, 1, 'FTABNAME', 0, 0, NULL, 'MC_ContractFinalAccountsFiles'),
('MPR_ContractFinalAccountsFiles_upload', 'upload', 'upload', 1, 0, 1, 0, 1, 'FUPLOAD', 0, 0, NULL, 'MC_ContractFinalAccountsFiles'),
('MPR_ContractFinalAccountsFiles_versionDate', 'versionDate', 'versionDate', 1, 0, 1, 0, 1, 'FVERSIONDATE', 0, 0, NULL, 'MC_ContractFinalAccountsFiles'),
('MPR_ContractFinalAccountsFiles_voucher', 'voucher', 'voucher', 1, 0, 1, 0, 1, 'FVOUCHEROID', 0, 0, 'MR_ContractFinalAccountsFiles_voucher', 'MC_ContractFinalAccountsFiles'),
('MPR_ContractFinalAccountsFiles_voucherCode', 'voucherCode', 'voucherCode', 1, 0, 1, 0, 1, 'FVOUCHERCODE', 0, 0, NULL, 'MC_ContractFinalAccountsFiles'),
('MPR_ContractFinalAccountsFiles_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ContractFinalAccountsFiles_creator', 'MC_ContractFinalAccountsFiles'),
('MPR_ContractFinalAccountsFiles_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ContractFinalAccountsFiles_company', 'MC_ContractFinalAccountsFiles');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ContractFinalAccountsV', 'ContractFinalAccountsV', 'ContractFinalAccountsV', 'org.evlaren.contractmanagement.contractsettlement', 'TCONTRACTFINALACCOUNTSV', 'MK_org_evlaren_contractmanagement_contractsettlement', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ContractFinalAccountsV_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ContractFinalAccountsV'),
('MPR_ContractFinalAccountsV_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ContractFinalAccountsV'),
('MPR_ContractFinalAccountsV_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ContractFinalAccountsV'),
('MPR_ContractFinalAccountsV_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ContractFinalAccountsV'),
('MPR_ContractFinalAccountsV_adjustNAmount', 'adjustNAmount', 'adjustNAmount', 1, 0, 1, 0, 1, 'FADJUSTNAMOUNT', 0, 0, NULL, 'MC_ContractFinalAccountsV'),
('MPR_ContractFinalAccountsV_adjustOAmount', 'adjustOAmount', 'adjustOAmount', 1, 0, 1, 0, 1, 'FADJUSTOAMOUNT', 0, 0, NULL, 'MC_ContractFinalAccountsV'),
('MPR_ContractFinalAccountsV_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ContractFinalAccountsV_attachments', 'MC_ContractFinalAccountsV'),
('MPR_ContractFinalAccountsV_confirmAdjust', 'confirmAdjust', 'confirmAdjust', 1, 0, 1, 0, 1, 'FCONFIRMADJUST', 0, 0, NULL, 'MC_ContractFinalAccountsV'),
('MPR_ContractFinalAccountsV_contract', 'contract', 'contract', 1, 0, 1, 0, 1, 'FCONTRACT', 0, 0, 'MR_ContractFinalAccountsV_contract', 'MC_ContractFinalAccountsV'),
('MPR_ContractFinalAccountsV_contractFinalAccountsFiles', 'contractFinalAccountsFiles', 'contractFinalAccountsFiles', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ContractFinalAccountsV_contractFinalAccountsFiles', 'MC_ContractFinalAccountsV'),
('MPR_ContractFinalAccountsV_contractFinalAlterLine', 'contractFinalAlterLine', 'contractFinalAlterLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ContractFinalAccountsV_contractFinalAlterLine', 'MC_ContractFinalAccountsV'),
('MPR_ContractFinalAccountsV_contractFinalPaymentLine', 'contractFinalPaymentLine', 'contractFinalPaymentLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ContractFinalAccountsV_contractFinalPaymentLine', 'MC_ContractFinalAccountsV'),
('MPR_ContractFinalAccountsV_contractFinalPenaltyLine', 'contractFinalPenaltyLine', 'contractFinalPenaltyLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ContractFinalAccountsV_contractFinalPenaltyLine', 'MC_ContractFinalAccountsV'),
('MPR_ContractFinalAccountsV_contractFinalProductLine', 'contractFinalProductLine', 'contractFinalProductLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ContractFinalAccountsV_contractFinalProductLine', 'MC_ContractFinalAccountsV'),
('MPR_ContractFinalAccountsV_contractFinalSettleLine', 'contractFinalSettleLine', 'contractFinalSettleLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ContractFinalAccountsV_contractFinalSettleLine', 'MC_ContractFinalAccountsV'),
('MPR_ContractFinalAccountsV_currency', 'currency', 'currency', 1, 0, 1, 0, 1, 'FCURRENCY', 0, 0, 'MR_ContractFinalAccountsV_currency', 'MC_ContractFinalAccountsV'),
('MPR_ContractFinalAccountsV_ensureLimit', 'ensureLimit', 'ensureLimit', 1, 0, 1, 0, 1, 'FENSURELIMIT', 0, 0, NULL, 'MC_ContractFinalAccountsV'),
('MPR_ContractFinalAccountsV_ensureNAmount', 'ensureNAmount', 'ensureNAmount', 1, 0, 1, 0, 1, 'FENSURENAMOUNT', 0, 0, NULL, 'MC_ContractFinalAccountsV'),
('MPR_ContractFinalAccountsV_ensureOAmount', 'ensureOAmount', 'ensureOAmount', 1, 0, 1, 0, 1, 'FENSUREOAMOUNT', 0, 0, NULL, 'MC_ContractFinalAccountsV'),
('MPR_ContractFinalAccountsV_exchangeRate', 'exchangeRate', 'exchangeRate', 1, 0, 1, 0, 1, 'FEXCHANGERATE', 0, 0, NULL, 'MC_ContractFinalAccountsV'),
('MPR_ContractFinalAccountsV_finalNAmount', 'finalNAmount', 'finalNAmount', 1, 0, 1, 0, 1, 'FFINALNAMOUNT', 0, 0, NULL, 'MC_ContractFinalAccountsV'),
('MPR_ContractFinalAccountsV_finalOAmount', 'finalOAmount', 'finalOAmount', 1, 0, 1, 0, 1, 'FFINALOAMOUNT', 0, 0, NULL, 'MC_ContractFinalAccountsV'),
('MPR_ContractFinalAccountsV_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_ContractFinalAccountsV_gestor', 'MC_ContractFinalAccountsV'),
('MPR_ContractFinalAccountsV_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_ContractFinalAccountsV'),
('MPR_ContractFinalAccountsV_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_ContractFinalAccountsV_project', 'MC_ContractFinalAccountsV'),
('MPR_ContractFinalAccountsV_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_ContractFinalAccountsV'),
('MPR_ContractFinalAccountsV_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_ContractFinalAccountsV'),
('MPR_ContractFinalAccountsV_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_ContractFinalAccountsV'),
('MPR_ContractFinalAccountsV_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_ContractFinalAccountsV'),
('MPR_ContractFinalAccountsV_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_ContractFinalAccountsV'),
('MPR_ContractFinalAccountsV_title', 'title', 'title', 1, 0, 1, 0, 1, 'FTITLE', 0, 0, NULL, 'MC_ContractFinalAccountsV'),
('MPR_ContractFinalAccountsV_totalAlterNAmount', 'totalAlterNAmount', 'totalAlterNAmount', 1, 0, 1, 0, 1, 'FTOTALALTERNAMOUNT', 0, 0, NULL, 'MC_ContractFinalAccountsV'),
('MPR_ContractFinalAccountsV_totalAlterOAmount', 'totalAlterOAmount', 'totalAlterOAmount', 1, 0, 1, 0, 1, 'FTOTALALTEROAMOUNT', 0, 0, NULL, 'MC_ContractFinalAccountsV'),
('MPR_ContractFinalAccountsV_totalPartANAmount', 'totalPartANAmount', 'totalPartANAmount', 1, 0, 1, 0, 1, 'FTOTALPARTANAMOUNT', 0, 0, NULL, 'MC_ContractFinalAccountsV'),
('MPR_ContractFinalAccountsV_totalPartAOAmount', 'totalPartAOAmount', 'totalPartAOAmount', 1, 0, 1, 0, 1, 'FTOTALPARTAOAMOUNT', 0, 0, NULL, 'MC_ContractFinalAccountsV'),
('MPR_ContractFinalAccountsV_totalPaymentNAmount', 'totalPaymentNAmount', 'totalPaymentNAmount', 1, 0, 1, 0, 1, 'FTOTALPAYMENTNAMOUNT', 0, 0, NULL, 'MC_ContractFinalAccountsV'),
('MPR_ContractFinalAccountsV_totalPaymentOAmount', 'totalPaymentOAmount', 'totalPaymentOAmount', 1, 0, 1, 0, 1, 'FTOTALPAYMENTOAMOUNT', 0, 0, NULL, 'MC_ContractFinalAccountsV'),
('MPR_ContractFinalAccountsV_totalPenaltyNAmount', 'totalPenaltyNAmount', 'totalPenaltyNAmount', 1, 0, 1, 0, 1, 'FTOTALPENALTYNAMOUNT', 0, 0, NULL, 'MC_ContractFinalAccountsV'),
('MPR_ContractFinalAccountsV_totalPenaltyOAmount', 'totalPenaltyOAmount', 'totalPenaltyOAmount', 1, 0, 1, 0, 1, 'FTOTALPENALTYOAMOUNT', 0, 0, NULL, 'MC_ContractFinalAccountsV'),
('MPR_ContractFinalAccountsV_totalSettlementNAmount', 'totalSettlementNAmount', 'totalSettlementNAmount', 1, 0, 1, 0, 1, 'FTOTALSETTLEMENTNAMOUNT', 0, 0, NULL, 'MC_ContractFinalAccountsV'),
('MPR_ContractFinalAccountsV_totalSettlementOAmount', 'totalSettlementOAmount', 'totalSettlementOAmount', 1, 0, 1, 0, 1, 'FTOTALSETTLEMENTOAMOUNT', 0, 0, NULL, 'MC_ContractFinalAccountsV'),
('MPR_ContractFinalAccountsV_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_ContractFinalAccountsV'),
('MPR_ContractFinalAccountsV_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_ContractFinalAccountsV'),
('MPR_ContractFinalAccountsV_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_ContractFinalAccountsV'),
('MPR_ContractFinalAccountsV_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ContractFinalAccountsV_creator', 'MC_ContractFinalAccountsV'),
('MPR_ContractFinalAccountsV_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ContractFinalAccountsV_company', 'MC_ContractFinalAccountsV');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ContractFinalAlterLine', 'ContractFinalAlterLine', 'ContractFinalAlterLine', 'org.evlaren.contractmanagement.contractsettlement', 'TCONTRACTFINALALTERLINE', 'MK_org_evlaren_contractmanagement_contractsettlement', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ContractFinalAlterLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ContractFinalAlterLine'),
('MPR_ContractFinalAlterLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ContractFinalAlterLine'),
('MPR_ContractFinalAlterLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ContractFinalAlterLine'),
('MPR_ContractFinalAlterLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ContractFinalAlterLine'),
('MPR_ContractFinalAlterLine_alerationV', 'alerationV', 'alerationV', 1, 0, 1, 0, 1, 'FALERATIONV', 0, 0, 'MR_ContractFinalAlterLine_alerationV', 'MC_ContractFinalAlterLine'),
('MPR_ContractFinalAlterLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_ContractFinalAlterLine'),
('MPR_ContractFinalAlterLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_ContractFinalAlterLine_parent', 'MC_ContractFinalAlterLine'),
('MPR_ContractFinalAlterLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_ContractFinalAlterLine'),
('MPR_ContractFinalAlterLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_ContractFinalAlterLine'),
('MPR_ContractFinalAlterLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ContractFinalAlterLine_creator', 'MC_ContractFinalAlterLine'),
('MPR_ContractFinalAlterLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ContractFinalAlterLine_company', 'MC_ContractFinalAlterLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ContractFinalPaymentLine', 'ContractFinalPaymentLine', 'ContractFinalPaymentLine', 'org.evlaren.contractmanagement.contractsettlement', 'TCONTRACTFINALPAYMENTLINE', 'MK_org_evlaren_contractmanagement_contractsettlement', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ContractFinalPaymentLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ContractFinalPaymentLine'),
('MPR_ContractFinalPaymentLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ContractFinalPaymentLine'),
('MPR_ContractFinalPaymentLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ContractFinalPaymentLine'),
('MPR_ContractFinalPaymentLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ContractFinalPaymentLine'),
('MPR_ContractFinalPaymentLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_ContractFinalPaymentLine'),
('MPR_ContractFinalPaymentLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_ContractFinalPaymentLine_parent', 'MC_ContractFinalPaymentLine'),
('MPR_ContractFinalPaymentLine_paymentV', 'paymentV', 'paymentV', 1, 0, 1, 0, 1, 'FPAYMENTV', 0, 0, 'MR_ContractFinalPaymentLine_paymentV', 'MC_ContractFinalPaymentLine'),
('MPR_ContractFinalPaymentLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_ContractFinalPaymentLine'),
('MPR_ContractFinalPaymentLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_ContractFinalPaymentLine'),
('MPR_ContractFinalPaymentLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ContractFinalPaymentLine_creator', 'MC_ContractFinalPaymentLine'),
('MPR_ContractFinalPaymentLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ContractFinalPaymentLine_company', 'MC_ContractFinalPaymentLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ContractFinalPenaltyLine', 'ContractFinalPenaltyLine', 'ContractFinalPenaltyLine', 'org.evlaren.contractmanagement.contractsettlement', 'TCONTRACTFINALPENALTYLINE', 'MK_org_evlaren_contractmanagement_contractsettlement', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ContractFinalPenaltyLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ContractFinalPenaltyLine'),
('MPR_ContractFinalPenaltyLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ContractFinalPenaltyLine'),
('MPR_ContractFinalPenaltyLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ContractFinalPenaltyLine'),
('MPR_ContractFinalPenaltyLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ContractFinalPenaltyLine'),
('MPR_ContractFinalPenaltyLine_fundItem', 'fundItem', 'fundItem', 1, 0, 1, 0, 1, 'FFUNDITEM', 0, 0, 'MR_ContractFinalPenaltyLine_fundItem', 'MC_ContractFinalPenaltyLine'),
('MPR_ContractFinalPenaltyLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_ContractFinalPenaltyLine'),
('MPR_ContractFinalPenaltyLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_ContractFinalPenaltyLine_parent', 'MC_ContractFinalPenaltyLine'),
('MPR_ContractFinalPenaltyLine_penaltyDate', 'penaltyDate', 'penaltyDate', 1, 0, 1, 0, 1, 'FPENALTYDATE', 0, 0, NULL, 'MC_ContractFinalPenaltyLine'),
('MPR_ContractFinalPenaltyLine_penaltyNAmount', 'penaltyNAmount', 'penaltyNAmount', 1, 0, 1, 0, 1, 'FPENALTYNAMOUNT', 0, 0, NULL, 'MC_ContractFinalPenaltyLine'),
('MPR_ContractFinalPenaltyLine_penaltyOAmount', 'penaltyOAmount', 'penaltyOAmount', 1, 0, 1, 0, 1, 'FPENALTYOAMOUNT', 0, 0, NULL, 'MC_ContractFinalPenaltyLine'),
('MPR_ContractFinalPenaltyLine_penaltySource', 'penaltySource', 'penaltySource', 1, 0, 1, 0, 1, 'FPENALTYSOURCE', 0, 0, NULL, 'MC_ContractFinalPenaltyLine'),
('MPR_ContractFinalPenaltyLine_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_ContractFinalPenaltyLine'),
('MPR_ContractFinalPenaltyLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_ContractFinalPenaltyLine'),
('MPR_ContractFinalPenaltyLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_ContractFinalPenaltyLine'),
('MPR_ContractFinalPenaltyLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ContractFinalPenaltyLine_creator', 'MC_ContractFinalPenaltyLine'),
('MPR_ContractFinalPenaltyLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ContractFinalPenaltyLine_company', 'MC_ContractFinalPenaltyLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ContractFinalProductLine', 'ContractFinalProductLine', 'ContractFinalProductLine', 'org.evlaren.contractmanagement.contractsettlement', 'TCONTRACTFINALPRODUCTLINE', 'MK_org_evlaren_contractmanagement_contractsettlement', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ContractFinalProductLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ContractFinalProductLine'),
('MPR_ContractFinalProductLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ContractFinalProductLine'),
('MPR_ContractFinalProductLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ContractFinalProductLine'),
('MPR_ContractFinalProductLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ContractFinalProductLine'),
('MPR_ContractFinalProductLine_count', 'count', 'count', 1, 0, 1, 0, 1, 'FCOUNT', 0, 0, NULL, 'MC_ContractFinalProductLine'),
('MPR_ContractFinalProductLine_factPrice', 'factPrice', 'factPrice', 1, 0, 1, 0, 1, 'FFACTPRICE', 0, 0, NULL, 'MC_ContractFinalProductLine'),
('MPR_ContractFinalProductLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_ContractFinalProductLine'),
('MPR_ContractFinalProductLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_ContractFinalProductLine_parent', 'MC_ContractFinalProductLine'),
('MPR_ContractFinalProductLine_product', 'product', 'product', 1, 0, 1, 0, 1, 'FPRODUCT', 0, 0, 'MR_ContractFinalProductLine_product', 'MC_ContractFinalProductLine'),
('MPR_ContractFinalProductLine_productClass', 'productClass', 'productClass', 1, 0, 1, 0, 1, 'FPRODUCTCLASS', 0, 0, NULL, 'MC_ContractFinalProductLine'),
('MPR_ContractFinalProductLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_ContractFinalProductLine'),
('MPR_ContractFinalProductLine_totalPrice', 'totalPrice', 'totalPrice', 1, 0, 1, 0, 1, 'FTOTALPRICE', 0, 0, NULL, 'MC_ContractFinalProductLine'),
('MPR_ContractFinalProductLine_unit', 'unit', 'unit', 1, 0, 1, 0, 1, 'FUNIT', 0, 0, NULL, 'MC_ContractFinalProductLine'),
('MPR_ContractFinalProductLine_unitPrice', 'unitPrice', 'unitPrice', 1, 0, 1, 0, 1, 'FUNITPRICE', 0, 0, NULL, 'MC_ContractFinalProductLine'),
('MPR_ContractFinalProductLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_ContractFinalProductLine'),
('MPR_ContractFinalProductLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ContractFinalProductLine_creator', 'MC_ContractFinalProductLine'),
('MPR_ContractFinalProductLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ContractFinalProductLine_company', 'MC_ContractFinalProductLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ContractFinalSettleLine', 'ContractFinalSettleLine', 'ContractFinalSettleLine', 'org.evlaren.contractmanagement.contractsettlement', 'TCONTRACTFINALSETTLELINE', 'MK_org_evlaren_contractmanagement_contractsettlement', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ContractFinalSettleLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ContractFinalSettleLine'),
('MPR_ContractFinalSettleLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ContractFinalSettleLine'),
('MPR_ContractFinalSettleLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ContractFinalSettleLine'),
('MPR_ContractFinalSettleLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ContractFinalSettleLine'),
('MPR_ContractFinalSettleLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_ContractFinalSettleLine'),
('MPR_ContractFinalSettleLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_ContractFinalSettleLine_parent', 'MC_ContractFinalSettleLine'),
('MPR_ContractFinalSettleLine_settlementV', 'settlementV', 'settlementV', 1, 0, 1, 0, 1, 'FSETTLEMENTV', 0, 0, 'MR_ContractFinalSettleLine_settlementV', 'MC_ContractFinalSettleLine'),
('MPR_ContractFinalSettleLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_ContractFinalSettleLine'),
('MPR_ContractFinalSettleLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_ContractFinalSettleLine'),
('MPR_ContractFinalSettleLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ContractFinalSettleLine_creator', 'MC_ContractFinalSettleLine'),
('MPR_ContractFinalSettleLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ContractFinalSettleLine_company', 'MC_ContractFinalSettleLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ContractProcessProductAssignLine', 'ContractProcessProductAssignLine', 'ContractProcessProductAssignLine', 'org.evlaren.contractmanagement.contractsettlement', 'TCONTRACTPROCESSPRODUCTASSIGNLINE', 'MK_org_evlaren_contractmanagement_contractsettlement', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ContractProcessProductAssignLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ContractProcessProductAssignLine'),
('MPR_ContractProcessProductAssignLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ContractProcessProductAssignLine'),
('MPR_ContractProcessProductAssignLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ContractProcessProductAssignLine'),
('MPR_ContractProcessProductAssignLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ContractProcessProductAssignLine'),
('MPR_ContractProcessProductAssignLine_area', 'area', 'area', 1, 0, 1, 0, 1, 'FAREA', 0, 0, NULL, 'MC_ContractProcessProductAssignLine'),
('MPR_ContractProcessProductAssignLine_assignMoney', 'assignMoney', 'assignMoney', 1, 0, 1, 0, 1, 'FASSIGNMONEY', 0, 0, NULL, 'MC_ContractProcessProductAssignLine'),
('MPR_ContractProcessProductAssignLine_averagePrice', 'averagePrice', 'averagePrice', 1, 0, 1, 0, 1, 'FAVERAGEPRICE', 0, 0, NULL, 'MC_ContractProcessProductAssignLine'),
('MPR_ContractProcessProductAssignLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_ContractProcessProductAssignLine'),
('MPR_ContractProcessProductAssignLine_inputTax', 'inputTax', 'inputTax', 1, 0, 1, 0, 1, 'FINPUTTAX', 0, 0, NULL, 'MC_ContractProcessProductAssignLine'),
('MPR_ContractProcessProductAssignLine_money', 'money', 'money', 1, 0, 1, 0, 1, 'FMONEY', 0, 0, NULL, 'MC_ContractProcessProductAssignLine'),
('MPR_ContractProcessProductAssignLine_noTaxAmount', 'noTaxAmount', 'noTaxAmount', 1, 0, 1, 0, 1, 'FNOTAXAMOUNT', 0, 0, NULL, 'MC_ContractProcessProductAssignLine'),
('MPR_ContractProcessProductAssignLine_number', 'number', 'number', 1, 0, 1, 0, 1, 'FNUMBER', 0, 0, NULL, 'MC_ContractProcessProductAssignLine'),
('MPR_ContractProcessProductAssignLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_ContractProcessProductAssignLine_parent', 'MC_ContractProcessProductAssignLine'),
('MPR_ContractProcessProductAssignLine_price', 'price', 'price', 1, 0, 1, 0, 1, 'FPRICE', 0, 0, NULL, 'MC_ContractProcessProductAssignLine'),
('MPR_ContractProcessProductAssignLine_product', 'product', 'product', 1, 0, 1, 0, 1, 'FPRODUCT', 0, 0, 'MR_ContractProcessProductAssignLine_product', 'MC_ContractProcessProductAssignLine'),
('MPR_ContractProcessProductAssignLine_productStruct', 'productStruct', 'productStruct', 1, 0, 1, 0, 1, 'FPRODUCTSTRUCT', 0, 0, 'MR_ContractProcessProductAssignLine_productStruct', 'MC_ContractProcessProductAssignLine'),
('MPR_ContractProcessProductAssignLine_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_ContractProcessProductAssignLine'),
('MPR_ContractProcessProductAssignLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_ContractProcessProductAssignLine'),
('MPR_ContractProcessProductAssignLine_sumSettleCount', 'sumSettleCount', 'sumSettleCount', 1, 0, 1, 0, 1, 'FSUMSETTLECOUNT', 0, 0, NULL, 'MC_ContractProcessProductAssignLine'),
('MPR_ContractProcessProductAssignLine_sumSettleMoney', 'sumSettleMoney', 'sumSettleMoney', 1, 0, 1, 0, 1, 'FSUMSETTLEMONEY', 0, 0, NULL, 'MC_ContractProcessProductAssignLine'),
('MPR_ContractProcessProductAssignLine_unitPrice', 'unitPrice', 'unitPrice', 1, 0, 1, 0, 1, 'FUNITPRICE', 0, 0, NULL, 'MC_ContractProcessProductAssignLine'),
('MPR_ContractProcessProductAssignLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_ContractProcessProductAssignLine'),
('MPR_ContractProcessProductAssignLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ContractProcessProductAssignLine_creator', 'MC_ContractProcessProductAssignLine'),
('MPR_ContractProcessProductAssignLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ContractProcessProductAssignLine_company', 'MC_ContractProcessProductAssignLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ContractProgressSettleProductLine', 'ContractProgressSettleProductLine', 'ContractProgressSettleProductLine', 'org.evlaren.contractmanagement.contractsettlement', 'TCONTRACTPROGRESSSETTLEPRODUCTLINE', 'MK_org_evlaren_contractmanagement_contractsettlement', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ContractProgressSettleProductLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ContractProgressSettleProductLine'),
('MPR_ContractProgressSettleProductLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ContractProgressSettleProductLine'),
('MPR_ContractProgressSettleProductLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ContractProgressSettleProductLine'),
('MPR_ContractProgressSettleProductLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ContractProgressSettleProductLine'),
('MPR_ContractProgressSettleProductLine_checkPrice', 'checkPrice', 'checkPrice', 1, 0, 1, 0, 1, 'FCHECKPRICE', 0, 0, NULL, 'MC_ContractProgressSettleProductLine'),
('MPR_ContractProgressSettleProductLine_contract', 'contract', 'contract', 1, 0, 1, 0, 1, 'FCONTRACT', 0, 0, NULL, 'MC_ContractProgressSettleProductLine'),
('MPR_ContractProgressSettleProductLine_count', 'count', 'count', 1, 0, 1, 0, 1, 'FCOUNT', 0, 0, NULL, 'MC_ContractProgressSettleProductLine'),
('MPR_ContractProgressSettleProductLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_ContractProgressSettleProductLine'),
('MPR_ContractProgressSettleProductLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_ContractProgressSettleProductLine_parent', 'MC_ContractProgressSettleProductLine'),
('MPR_ContractProgressSettleProductLine_product', 'product', 'product', 1, 0, 1, 0, 1, 'FPRODUCT', 0, 0, 'MR_ContractProgressSettleProductLine_product', 'MC_ContractProgressSettleProductLine'),
('MPR_ContractProgressSettleProductLine_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_ContractProgressSettleProductLine'),
('MPR_ContractProgressSettleProductLine_specification', 'specification', 'specification', 1, 0, 1, 0, 1, 'FSPECIFICATION', 0, 0, NULL, 'MC_ContractProgressSettleProductLine'),
('MPR_ContractProgressSettleProductLine_specifyBrand', 'specifyBrand', 'specifyBrand', 1, 0, 1, 0, 1, 'FSPECIFYBRAND', 0, 0, NULL, 'MC_ContractProgressSettleProductLine'),
('MPR_ContractProgressSettleProductLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_ContractProgressSettleProductLine'),
('MPR_ContractProgressSettleProductLine_totalPrice', 'totalPrice', 'totalPrice', 1, 0, 1, 0, 1, 'FTOTALPRICE', 0, 0, NULL, 'MC_ContractProgressSettleProductLine'),
('MPR_ContractProgressSettleProductLine_unit', 'unit', 'unit', 1, 0, 1, 0, 1, 'FUNIT', 0, 0, 'MR_ContractProgressSettleProductLine_unit', 'MC_ContractProgressSettleProductLine'),
('MPR_ContractProgressSettleProductLine_unitPrice', 'unitPrice', 'unitPrice', 1, 0, 1, 0, 1, 'FUNITPRICE', 0, 0, NULL, 'MC_ContractProgressSettleProductLine'),
('MPR_ContractProgressSettleProductLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_ContractProgressSettleProductLine'),
('MPR_ContractProgressSettleProductLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ContractProgressSettleProductLine_creator', 'MC_ContractProgressSettleProductLine'),
('MPR_ContractProgressSettleProductLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ContractProgressSettleProductLine_company', 'MC_ContractProgressSettleProductLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ContractProgressSettlement', 'ContractProgressSettlement', 'ContractProgressSettlement', 'org.evlaren.contractmanagement.contractsettlement', 'TCONTRACTPROGRESSSETTLEMENT', 'MK_org_evlaren_contractmanagement_contractsettlement', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ContractProgressSettlement_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ContractProgressSettlement'),
('MPR_ContractProgressSettlement_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ContractProgressSettlement'),
('MPR_ContractProgressSettlement_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ContractProgressSettlement'),
('MPR_ContractProgressSettlement_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ContractProgressSettlement'),
('MPR_ContractProgressSettlement_alterationMoney', 'alterationMoney', 'alterationMoney', 1, 0, 1, 0, 1, 'FALTERATIONMONEY', 0, 0, NULL, 'MC_ContractProgressSettlement'),
('MPR_ContractProgressSettlement_alterationType', 'alterationType', 'alterationType', 1, 0, 1, 0, 1, 'FALTERATIONTYPE', 0, 0, 'MR_ContractProgressSettlement_alterationType', 'MC_ContractProgressSettlement'),
('MPR_ContractProgressSettlement_assignMoney', 'assignMoney', 'assignMoney', 1, 0, 1, 0, 1, 'FASSIGNMONEY', 0, 0, NULL, 'MC_ContractProgressSettlement'),
('MPR_ContractProgressSettlement_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ContractProgressSettlement_attachments', 'MC_ContractProgressSettlement'),
('MPR_ContractProgressSettlement_contract', 'contract', 'contract', 1, 0, 1, 0, 1, 'FCONTRACT', 0, 0, 'MR_ContractProgressSettlement_contract', 'MC_ContractProgressSettlement'),
('MPR_ContractProgressSettlement_contractAlterAtion', 'contractAlterAtion', 'contractAlterAtion', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ContractProgressSettlement_contractAlterAtion', 'MC_ContractProgressSettlement'),
('MPR_ContractProgressSettlement_contractProgressSettleProductLine', 'contractProgressSettleProductLine', 'contractProgressSettleProductLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ContractProgressSettlement_contractProgressSettleProductLine', 'MC_ContractProgressSettlement'),
('MPR_ContractProgressSettlement_contractProgressSubjectLine', 'contractProgressSubjectLine', 'contractProgressSubjectLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ContractProgressSettlement_contractProgressSubjectLine', 'MC_ContractProgressSettlement'),
('MPR_ContractProgressSettlement_developProcess', 'developProcess', 'developProcess', 1, 0, 1, 0, 1, 'FDEVELOPPROCESS', 0, 0, 'MR_ContractProgressSettlement_developProcess', 'MC_ContractProgressSettlement'),
('MPR_ContractProgressSettlement_exitAlterAmount', 'exitAlterAmount', 'exitAlterAmount', 1, 0, 1, 0, 1, 'FEXITALTERAMOUNT', 0, 0, NULL, 'MC_ContractProgressSettlement'),
('MPR_ContractProgressSettlement_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_ContractProgressSettlement_gestor', 'MC_ContractProgressSettlement'),
('MPR_ContractProgressSettlement_handlDate', 'handlDate', 'handlDate', 1, 0, 1, 0, 1, 'FHANDLDATE', 0, 0, NULL, 'MC_ContractProgressSettlement'),
('MPR_ContractProgressSettlement_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_ContractProgressSettlement'),
('MPR_ContractProgressSettlement_inputTax', 'inputTax', 'inputTax', 1, 0, 1, 0, 1, 'FINPUTTAX', 0, 0, NULL, 'MC_ContractProgressSettlement'),
('MPR_ContractProgressSettlement_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_ContractProgressSettlement'),
('MPR_ContractProgressSettlement_noTaxAmount', 'noTaxAmount', 'noTaxAmount', 1, 0, 1, 0, 1, 'FNOTAXAMOUNT', 0, 0, NULL, 'MC_ContractProgressSettlement'),
('MPR_ContractProgressSettlement_offsetPayMoney', 'offsetPayMoney', 'offsetPayMoney', 1, 0, 1, 0, 1, 'FOFFSETPAYMONEY', 0, 0, NULL, 'MC_ContractProgressSettlement'),
('MPR_ContractProgressSettlement_payMoneyLine', 'payMoneyLine', 'payMoneyLine', 1, 0, 1, 0, 1, 'FPAYMONEYLINE', 0, 0, 'MR_ContractProgressSettlement_payMoneyLine', 'MC_ContractProgressSettlement'),
('MPR_ContractProgressSettlement_paymentRemark', 'paymentRemark', 'paymentRemark', 1, 0, 1, 0, 1, 'FPAYMENTREMARK', 0, 0, NULL, 'MC_ContractProgressSettlement'),
('MPR_ContractProgressSettlement_pressContractMoney', 'pressContractMoney', 'pressContractMoney', 1, 0, 1, 0, 1, 'FPRESSCONTRACTMONEY', 0, 0, NULL, 'MC_ContractProgressSettlement'),
('MPR_ContractProgressSettlement_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_ContractProgressSettlement_project', 'MC_ContractProgressSettlement'),
('MPR_ContractProgressSettlement_receivableMoney', 'receivableMoney', 'receivableMoney', 1, 0, 1, 0, 1, 'FRECEIVABLEMONEY', 0, 0, NULL, 'MC_ContractProgressSettlement'),
('MPR_ContractProgressSettlement_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_ContractProgressSettlement'),
('MPR_ContractProgressSettlement_settlementApplyMoney', 'settlementApplyMoney', 'settlementApplyMoney', 1, 0, 1, 0, 1, 'FSETTLEMENTAPPLYMONEY', 0, 0, NULL, 'MC_ContractProgressSettlement'),
('MPR_ContractProgressSettlement_settlementDept', 'settlementDept', 'settlementDept', 1, 0, 1, 0, 1, 'FSETTLEMENTDEPT', 0, 0, 'MR_ContractProgressSettlement_settlementDept', 'MC_ContractProgressSettlement'),
('MPR_ContractProgressSettlement_settlementMoney', 'settlementMoney', 'settlementMoney', 1, 0, 1, 0, 1, 'FSETTLEMENTMONEY', 0, 0, NULL, 'MC_ContractProgressSettlement'),
('MPR_ContractProgressSettlement_settlementType', 'settlementType', 'settlementType', 1, 0, 1, 0, 1, 'FSETTLEMENTTYPE', 0, 0, NULL, 'MC_ContractProgressSettlement'),
('MPR_ContractProgressSettlement_settlementman', 'settlementman', 'settlementman', 1, 0, 1, 0, 1, 'FSETTLEMENTMAN', 0, 0, 'MR_ContractProgressSettlement_settlementman', 'MC_ContractProgressSettlement'),
('MPR_ContractProgressSettlement_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_ContractProgressSettlement'),
('MPR_ContractProgressSettlement_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_ContractProgressSettlement'),
('MPR_ContractProgressSettlement_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_ContractProgressSettlement'),
('MPR_ContractProgressSettlement_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_ContractProgressSettlement'),
('MPR_ContractProgressSettlement_statusName', 'statusName', 'statusName', 1, 0, 1, 0, 1, 'FSTATUSNAME', 0, 0, NULL, 'MC_ContractProgressSettlement'),
('MPR_ContractProgressSettlement_sumPressContractMoney', 'sumPressContractMoney', 'sumPressContractMoney', 1, 0, 1, 0, 1, 'FSUMPRESSCONTRACTMONEY', 0, 0, NULL, 'MC_ContractProgressSettlement'),
('MPR_ContractProgressSettlement_sumReceivableMoney', 'sumReceivableMoney', 'sumReceivableMoney', 1, 0, 1, 0, 1, 'FSUMRECEIVABLEMONEY', 0, 0, NULL, 'MC_ContractProgressSettlement'),
('MPR_ContractProgressSettlement_sumSettleMoney', 'sumSettleMoney', 'sumSettleMoney', 1, 0, 1, 0, 1, 'FSUMSETTLEMONEY', 0, 0, NULL, 'MC_ContractProgressSettlement'),
('MPR_ContractProgressSettlement_taxs', 'taxs', 'taxs', 1, 0, 1, 0, 1, 'FTAXS', 0, 0, 'MR_ContractProgressSettlement_taxs', 'MC_ContractProgressSettlement'),
('MPR_ContractProgressSettlement_validTime', 'validTime', 'validTime', 1, 0, 1, 0, 1, 'FVALIDTIME', 0, 0, NULL, 'MC_ContractProgressSettlement'),
('MPR_ContractProgressSettlement_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_ContractProgressSettlement'),
('MPR_ContractProgressSettlement_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_ContractProgressSettlement'),
('MPR_ContractProgressSettlement_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_ContractProgressSettlement'),
('MPR_ContractProgressSettlement_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ContractProgressSettlement_creator', 'MC_ContractProgressSettlement'),
('MPR_ContractProgressSettlement_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ContractProgressSettlement_company', 'MC_ContractProgressSettlement');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ContractProgressSubjectLine', 'ContractProgressSubjectLine', 'ContractProgressSubjectLine', 'org.evlaren.contractmanagement.contractsettlement', 'TCONTRACTPROGRESSSUBJECTLINE', 'MK_org_evlaren_contractmanagement_contractsettlement', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ContractProgressSubjectLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ContractProgressSubjectLine'),
('MPR_ContractProgressSubjectLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ContractProgressSubjectLine'),
('MPR_ContractProgressSubjectLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ContractProgressSubjectLine'),
('MPR_ContractProgressSubjectLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ContractProgressSubjectLine'),
('MPR_ContractProgressSubjectLine_alterationAmount', 'alterationAmount', 'alterationAmount', 1, 0, 1, 0, 1, 'FALTERATIONAMOUNT', 0, 0, NULL, 'MC_ContractProgressSubjectLine'),
('MPR_ContractProgressSubjectLine_amount', 'amount', 'amount', 1, 0, 1, 0, 1, 'FAMOUNT', 0, 0, NULL, 'MC_ContractProgressSubjectLine'),
('MPR_ContractProgressSubjectLine_assignMoney', 'assignMoney', 'assignMoney', 1, 0, 1, 0, 1, 'FASSIGNMONEY', 0, 0, NULL, 'MC_ContractProgressSubjectLine'),
('MPR_ContractProgressSubjectLine_assignType', 'assignType', 'assignType', 1, 0, 1, 0, 1, 'FASSIGNTYPE', 0, 0, NULL, 'MC_ContractProgressSubjectLine'),
('MPR_ContractProgressSubjectLine_averagePrice', 'averagePrice', 'averagePrice', 1, 0, 1, 0, 1, 'FAVERAGEPRICE', 0, 0, NULL, 'MC_ContractProgressSubjectLine'),
('MPR_ContractProgressSubjectLine_companySubject', 'companySubject', 'companySubject', 1, 0, 1, 0, 1, 'FCOMPANYSUBJECT', 0, 0, 'MR_ContractProgressSubjectLine_companySubject', 'MC_ContractProgressSubjectLine'),
('MPR_ContractProgressSubjectLine_contractPLanoid', 'contractPLanoid', 'contractPLanoid', 1, 0, 1, 0, 1, 'FCONTRACTPLANOID', 0, 0, NULL, 'MC_ContractProgressSubjectLine'),
('MPR_ContractProgressSubjectLine_contractProcessProductAssignLine', 'contractProcessProductAssignLine', 'contractProcessProductAssignLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ContractProgressSubjectLine_contractProcessProductAssignLine', 'MC_ContractProgressSubjectLine'),
('MPR_ContractProgressSubjectLine_costAmount', 'costAmount', 'costAmount', 1, 0, 1, 0, 1, 'FCOSTAMOUNT', 0, 0, NULL, 'MC_ContractProgressSubjectLine'),
('MPR_ContractProgressSubjectLine_costSurplus', 'costSurplus', 'costSurplus', 1, 0, 1, 0, 1, 'FCOSTSURPLUS', 0, 0, NULL, 'MC_ContractProgressSubjectLine'),
('MPR_ContractProgressSubjectLine_costproject', 'costproject', 'costproject', 1, 0, 1, 0, 1, 'FCOSTPROJECT', 0, 0, 'MR_ContractProgressSubjectLine_costproject', 'MC_ContractProgressSubjectLine'),
('MPR_ContractProgressSubjectLine_incomeRates', 'incomeRates', 'incomeRates', 1, 0, 1, 0, 1, 'FINCOMERATES', 0, 0, NULL, 'MC_ContractProgressSubjectLine'),
('MPR_ContractProgressSubjectLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_ContractProgressSubjectLine'),
('MPR_ContractProgressSubjectLine_inputTax', 'inputTax', 'inputTax', 1, 0, 1, 0, 1, 'FINPUTTAX', 0, 0, NULL, 'MC_ContractProgressSubjectLine'),
('MPR_ContractProgressSubjectLine_measureUnit', 'measureUnit', 'measureUnit', 1, 0, 1, 0, 1, 'FMEASUREUNIT', 0, 0, 'MR_ContractProgressSubjectLine_measureUnit', 'MC_ContractProgressSubjectLine'),
('MPR_ContractProgressSubjectLine_noTaxAmount', 'noTaxAmount', 'noTaxAmount', 1, 0, 1, 0, 1, 'FNOTAXAMOUNT', 0, 0, NULL, 'MC_ContractProgressSubjectLine'),
('MPR_ContractProgressSubjectLine_number', 'number', 'number', 1, 0, 1, 0, 1, 'FNUMBER', 0, 0, NULL, 'MC_ContractProgressSubjectLine'),
('MPR_ContractProgressSubjectLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_ContractProgressSubjectLine_parent', 'MC_ContractProgressSubjectLine'),
('MPR_ContractProgressSubjectLine_planAmount', 'planAmount', 'planAmount', 1, 0, 1, 0, 1, 'FPLANAMOUNT', 0, 0, NULL, 'MC_ContractProgressSubjectLine'),
('MPR_ContractProgressSubjectLine_planSurplus', 'planSurplus', 'planSurplus', 1, 0, 1, 0, 1, 'FPLANSURPLUS', 0, 0, NULL, 'MC_ContractProgressSubjectLine'),
('MPR_ContractProgressSubjectLine_price', 'price', 'price', 1, 0, 1, 0, 1, 'FPRICE', 0, 0, NULL, 'MC_ContractProgressSubjectLine'),
('MPR_ContractProgressSubjectLine_projectSubject', 'projectSubject', 'projectSubject', 1, 0, 1, 0, 1, 'FPROJECTSUBJECT', 0, 0, 'MR_ContractProgressSubjectLine_projectSubject', 'MC_ContractProgressSubjectLine'),
('MPR_ContractProgressSubjectLine_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_ContractProgressSubjectLine'),
('MPR_ContractProgressSubjectLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_ContractProgressSubjectLine'),
('MPR_ContractProgressSubjectLine_subjectCode', 'subjectCode', 'subjectCode', 1, 0, 1, 0, 1, 'FSUBJECTCODE', 0, 0, NULL, 'MC_ContractProgressSubjectLine'),
('MPR_ContractProgressSubjectLine_subjectName', 'subjectName', 'subjectName', 1, 0, 1, 0, 1, 'FSUBJECTNAME', 0, 0, NULL, 'MC_ContractProgressSubjectLine'),
('MPR_ContractProgressSubjectLine_sumSettleCount', 'sumSettleCount', 'sumSettleCount', 1, 0, 1, 0, 1, 'FSUMSETTLECOUNT', 0, 0, NULL, 'MC_ContractProgressSubjectLine'),
('MPR_ContractProgressSubjectLine_sumSettleMoney', 'sumSettleMoney', 'sumSettleMoney', 1, 0, 1, 0, 1, 'FSUMSETTLEMONEY', 0, 0, NULL, 'MC_ContractProgressSubjectLine'),
('MPR_ContractProgressSubjectLine_taxs', 'taxs', 'taxs', 1, 0, 1, 0, 1, 'FTAXS', 0, 0, 'MR_ContractProgressSubjectLine_taxs', 'MC_ContractProgressSubjectLine'),
('MPR_ContractProgressSubjectLine_unAssignMoney', 'unAssignMoney', 'unAssignMoney', 1, 0, 1, 0, 1, 'FUNASSIGNMONEY', 0, 0, NULL, 'MC_ContractProgressSubjectLine'),
('MPR_ContractProgressSubjectLine_unPlanAmount', 'unPlanAmount', 'unPlanAmount', 1, 0, 1, 0, 1, 'FUNPLANAMOUNT', 0, 0, NULL, 'MC_ContractProgressSubjectLine'),
('MPR_ContractProgressSubjectLine_unitPrice', 'unitPrice', 'unitPrice', 1, 0, 1, 0, 1, 'FUNITPRICE', 0, 0, NULL, 'MC_ContractProgressSubjectLine'),
('MPR_ContractProgressSubjectLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_ContractProgressSubjectLine'),
('MPR_ContractProgressSubjectLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ContractProgressSubjectLine_creator', 'MC_ContractProgressSubjectLine'),
('MPR_ContractProgressSubjectLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ContractProgressSubjectLine_company', 'MC_ContractProgressSubjectLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ContractSettlementAlterLine', 'ContractSettlementAlterLine', 'ContractSettlementAlterLine', 'org.evlaren.contractmanagement.contractsettlement', 'TCONTRACTSETTLEMENTALTERLINE', 'MK_org_evlaren_contractmanagement_contractsettlement', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ContractSettlementAlterLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ContractSettlementAlterLine'),
('MPR_ContractSettlementAlterLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ContractSettlementAlterLine'),
('MPR_ContractSettlementAlterLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ContractSettlementAlterLine'),
('MPR_ContractSettlementAlterLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ContractSettlementAlterLine'),
('MPR_ContractSettlementAlterLine_alerationV', 'alerationV', 'alerationV', 1, 0, 1, 0, 1, 'FALERATIONV', 0, 0, 'MR_ContractSettlementAlterLine_alerationV', 'MC_ContractSettlementAlterLine'),
('MPR_ContractSettlementAlterLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_ContractSettlementAlterLine'),
('MPR_ContractSettlementAlterLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_ContractSettlementAlterLine_parent', 'MC_ContractSettlementAlterLine'),
('MPR_ContractSettlementAlterLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_ContractSettlementAlterLine'),
('MPR_ContractSettlementAlterLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_ContractSettlementAlterLine'),
('MPR_ContractSettlementAlterLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ContractSettlementAlterLine_creator', 'MC_ContractSettlementAlterLine'),
('MPR_ContractSettlementAlterLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ContractSettlementAlterLine_company', 'MC_ContractSettlementAlterLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ContractSettlementFiles', 'ContractSettlementFiles', 'ContractSettlementFiles', 'org.evlaren.contractmanagement.contractsettlement', 'TCONTRACTSETTLEMENTFILES', 'MK_org_evlaren_contractmanagement_contractsettlement', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ContractSettlementFiles_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ContractSettlementFiles'),
('MPR_ContractSettlementFiles_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ContractSettlementFiles'),
('MPR_ContractSettlementFiles_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ContractSettlementFiles'),
('MPR_ContractSettlementFiles_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ContractSettlementFiles'),
('MPR_ContractSettlementFiles_activitycode', 'activitycode', 'activitycode', 1, 0, 1, 0, 1, 'FACTIVITYCODE', 0, 0, NULL, 'MC_ContractSettlementFiles'),
('MPR_ContractSettlementFiles_auditMan', 'auditMan', 'auditMan', 1, 0, 1, 0, 1, 'FAUDITMAN', 0, 0, NULL, 'MC_ContractSettlementFiles'),
('MPR_ContractSettlementFiles_auditOrg', 'auditOrg', 'auditOrg', 1, 0, 1, 0, 1, 'FAUDITORG', 0, 0, NULL, 'MC_ContractSettlementFiles'),
('MPR_ContractSettlementFiles_completeTime', 'completeTime', 'completeTime', 1, 0, 1, 0, 1, 'FCOMPLETETIME', 0, 0, NULL, 'MC_ContractSettlementFiles'),
('MPR_ContractSettlementFiles_directory', 'directory', 'directory', 1, 0, 1, 0, 1, 'FDIRECTORY', 0, 0, NULL, 'MC_ContractSettlementFiles'),
('MPR_ContractSettlementFiles_documentCode', 'documentCode', 'documentCode', 1, 0, 1, 0, 1, 'FDOCUMENTCODE', 0, 0, NULL, 'MC_ContractSettlementFiles'),
('MPR_ContractSettlementFiles_documentGrade', 'documentGrade', 'documentGrade', 1, 0, 1, 0, 1, 'FDOCUMENTGRADE', 0, 0, NULL, 'MC_ContractSettlementFiles'),
('MPR_ContractSettlementFiles_documentType', 'documentType', 'documentType', 1, 0, 1, 0, 1, 'FDOCUMENTTYPE', 0, 0, NULL, 'MC_ContractSettlementFiles'),
('MPR_ContractSettlementFiles_editOrg', 'editOrg', 'editOrg', 1, 0, 1, 0, 1, 'FEDITORG', 0, 0, NULL, 'MC_ContractSettlementFiles'),
('MPR_ContractSettlementFiles_fileContent', 'fileContent', 'fileContent', 1, 0, 1, 0, 1, 'FFILECONTENT', 0, 0, NULL, 'MC_ContractSettlementFiles'),
('MPR_ContractSettlementFiles_fileExt', 'fileExt', 'fileExt', 1, 0, 1, 0, 1, 'FFILEEXT', 0, 0, NULL, 'MC_ContractSettlementFiles'),
('MPR_ContractSettlementFiles_fileName', 'fileName', 'fileName', 1, 0, 1, 0, 1, 'FFILENAME', 0, 0, NULL, 'MC_ContractSettlementFiles'),
('MPR_ContractSettlementFiles_fileSize', 'fileSize', 'fileSize', 1, 0, 1, 0, 1, 'FFILESIZE', 0, 0, NULL, 'MC_ContractSettlementFiles'),
('MPR_ContractSettlementFiles_filing', 'filing', 'filing', 1, 0, 1, 0, 1, 'FFILING', 0, 0, NULL, 'MC_ContractSettlementFiles'),
('MPR_ContractSettlementFiles_ftp', 'ftp', 'ftp', 1, 0, 1, 0, 1, 'FFTP', 0, 0, NULL, 'MC_ContractSettlementFiles'),
('MPR_ContractSettlementFiles_gestorName', 'gestorName', 'gestorName', 1, 0, 1, 0, 1, 'FGESTORNAME', 0, 0, NULL, 'MC_ContractSettlementFiles'),
('MPR_ContractSettlementFiles_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_ContractSettlementFiles'),
('MPR_ContractSettlementFiles_info', 'info', 'info', 1, 0, 1, 0, 1, 'FINFO', 0, 0, NULL, 'MC_ContractSettlementFiles'),
('MPR_ContractSettlementFiles_md5', 'md5', 'md5', 1, 0, 1, 0, 1, 'FMD5', 0, 0, NULL, 'MC_ContractSettlementFiles'),
('MPR_ContractSettlementFiles_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_ContractSettlementFiles_parent', 'MC_ContractSettlementFiles'),
('MPR_ContractSettlementFiles_path', 'path', 'path', 1, 0, 1, 0, 1, 'FPATH', 0, 0, NULL, 'MC_ContractSettlementFiles'),
('MPR_ContractSettlementFiles_realName', 'realName', 'realName', 1, 0, 1, 0, 1, 'FREALNAME', 0, 0, NULL, 'MC_ContractSettlementFiles'),
('MPR_ContractSettlementFiles_relClassCode', 'relClassCode', 'relClassCode', 1, 0, 1, 0, 1, 'FRELCLASSCODE', 0, 0, NULL, 'MC_ContractSettlementFiles'),
('MPR_ContractSettlementFiles_relOid', 'relOid', 'relOid', 1, 0, 1, 0, 1, 'FRELOID', 0, 0, NULL, 'MC_ContractSettlementFiles'),
('MPR_ContractSettlementFiles_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_ContractSettlementFiles'),
('MPR_ContractSettlementFiles_source', 'source', 'source', 1, 0, 1, 0, 1, 'FSOURCE', 0, 0, NULL, 'MC_ContractSettlementFiles'),
('MPR_ContractSettlementFiles_srcDoc', 'srcDoc', 'srcDoc', 1, 0, 1, 0, 1, 'FSRCDOC', 0, 0, NULL, 'MC_ContractSettlementFiles'),
('MPR_ContractSettlementFiles_srcMClass', 'srcMClass', 'srcMClass', 1, 0, 1, 0, 1, 'FSRCMCLASS', 0, 0, NULL, 'MC_ContractSettlementFiles'),
('MPR_ContractSettlementFiles_stockTime', 'stockTime', 'stockTime', 1, 0, 1, 0, 1, 'FSTOCKTIME', 0, 0, NULL, 'MC_ContractSettlementFiles'),
('MPR_ContractSettlementFiles_tabName', 'tabName', 'tabName', 1, 0, 1, 0, 1, 'FTABNAME', 0, 0, NULL, 'MC_ContractSettlementFiles'),
('MPR_ContractSettlementFiles_upload', 'upload', 'upload', 1, 0, 1, 0, 1, 'FUPLOAD', 0, 0, NULL, 'MC_ContractSettlementFiles'),
('MPR_ContractSettlementFiles_versionDate', 'versionDate', 'versionDate', 1, 0, 1, 0, 1, 'FVERSIONDATE', 0, 0, NULL, 'MC_ContractSettlementFiles'),
('MPR_ContractSettlementFiles_voucher', 'voucher', 'voucher', 1, 0, 1, 0, 1, 'FVOUCHEROID', 0, 0, 'MR_ContractSettlementFiles_voucher', 'MC_ContractSettlementFiles'),
('MPR_ContractSettlementFiles_voucherCode', 'voucherCode', 'voucherCode', 1, 0, 1, 0, 1, 'FVOUCHERCODE', 0, 0, NULL, 'MC_ContractSettlementFiles'),
('MPR_ContractSettlementFiles_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ContractSettlementFiles_creator', 'MC_ContractSettlementFiles'),
('MPR_ContractSettlementFiles_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ContractSettlementFiles_company', 'MC_ContractSettlementFiles');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ContractSettlementPaymentLine', 'ContractSettlementPaymentLine', 'ContractSettlementPaymentLine', 'org.evlaren.contractmanagement.contractsettlement', 'TCONTRACTSETTLEMENTPAYMENTLINE', 'MK_org_evlaren_contractmanagement_contractsettlement', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ContractSettlementPaymentLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ContractSettlementPaymentLine'),
('MPR_ContractSettlementPaymentLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ContractSettlementPaymentLine'),
('MPR_ContractSettlementPaymentLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ContractSettlementPaymentLine'),
('MPR_ContractSettlementPaymentLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ContractSettlementPaymentLine'),
('MPR_ContractSettlementPaymentLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_ContractSettlementPaymentLine'),
('MPR_ContractSettlementPaymentLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_ContractSettlementPaymentLine_parent', 'MC_ContractSettlementPaymentLine'),
('MPR_ContractSettlementPaymentLine_paymentV', 'paymentV', 'paymentV', 1, 0, 1, 0, 1, 'FPAYMENTV', 0, 0, 'MR_ContractSettlementPaymentLine_paymentV', 'MC_ContractSettlementPaymentLine'),
('MPR_ContractSettlementPaymentLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_ContractSettlementPaymentLine'),
('MPR_ContractSettlementPaymentLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_ContractSettlementPaymentLine'),
('MPR_ContractSettlementPaymentLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ContractSettlementPaymentLine_creator', 'MC_ContractSettlementPaymentLine'),
('MPR_ContractSettlementPaymentLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ContractSettlementPaymentLine_company', 'MC_ContractSettlementPaymentLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ContractSettlementPenaltyLine', 'ContractSettlementPenaltyLine', 'ContractSettlementPenaltyLine', 'org.evlaren.contractmanagement.contractsettlement', 'TCONTRACTSETTLEMENTPENALTYLINE', 'MK_org_evlaren_contractmanagement_contractsettlement', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ContractSettlementPenaltyLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ContractSettlementPenaltyLine'),
('MPR_ContractSettlementPenaltyLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ContractSettlementPenaltyLine'),
('MPR_ContractSettlementPenaltyLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ContractSettlementPenaltyLine'),
('MPR_ContractSettlementPenaltyLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ContractSettlementPenaltyLine'),
('MPR_ContractSettlementPenaltyLine_fundItem', 'fundItem', 'fundItem', 1, 0, 1, 0, 1, 'FFUNDITEM', 0, 0, 'MR_ContractSettlementPenaltyLine_fundItem', 'MC_ContractSettlementPenaltyLine'),
('MPR_ContractSettlementPenaltyLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_ContractSettlementPenaltyLine'),
('MPR_ContractSettlementPenaltyLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_ContractSettlementPenaltyLine_parent', 'MC_ContractSettlementPenaltyLine'),
('MPR_ContractSettlementPenaltyLine_penaltyDate', 'penaltyDate', 'penaltyDate', 1, 0, 1, 0, 1, 'FPENALTYDATE', 0, 0, NULL, 'MC_ContractSettlementPenaltyLine'),
('MPR_ContractSettlementPenaltyLine_penaltyNAmount', 'penaltyNAmount', 'penaltyNAmount', 1, 0, 1, 0, 1, 'FPENALTYNAMOUNT', 0, 0, NULL, 'MC_ContractSettlementPenaltyLine'),
('MPR_ContractSettlementPenaltyLine_penaltyOAmount', 'penaltyOAmount', 'penaltyOAmount', 1, 0, 1, 0, 1, 'FPENALTYOAMOUNT', 0, 0, NULL, 'MC_ContractSettlementPenaltyLine'),
('MPR_ContractSettlementPenaltyLine_penaltySource', 'penaltySource', 'penaltySource', 1, 0, 1, 0, 1, 'FPENALTYSOURCE', 0, 0, NULL, 'MC_ContractSettlementPenaltyLine'),
('MPR_ContractSettlementPenaltyLine_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_ContractSettlementPenaltyLine'),
('MPR_ContractSettlementPenaltyLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_ContractSettlementPenaltyLine'),
('MPR_ContractSettlementPenaltyLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_ContractSettlementPenaltyLine'),
('MPR_ContractSettlementPenaltyLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ContractSettlementPenaltyLine_creator', 'MC_ContractSettlementPenaltyLine'),
('MPR_ContractSettlementPenaltyLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ContractSettlementPenaltyLine_company', 'MC_ContractSettlementPenaltyLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ContractSettlementProductLine', 'ContractSettlementProductLine', 'ContractSettlementProductLine', 'org.evlaren.contractmanagement.contractsettlement', 'TCONTRACTSETTLEMENTPRODUCTLINE', 'MK_org_evlaren_contractmanagement_contractsettlement', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ContractSettlementProductLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ContractSettlementProductLine'),
('MPR_ContractSettlementProductLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ContractSettlementProductLine'),
('MPR_ContractSettlementProductLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ContractSettlementProductLine'),
('MPR_ContractSettlementProductLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ContractSettlementProductLine'),
('MPR_ContractSettlementProductLine_brand', 'brand', 'brand', 1, 0, 1, 0, 1, 'FBRAND', 0, 0, 'MR_ContractSettlementProductLine_brand', 'MC_ContractSettlementProductLine'),
('MPR_ContractSettlementProductLine_checkPrice', 'checkPrice', 'checkPrice', 1, 0, 1, 0, 1, 'FCHECKPRICE', 0, 0, NULL, 'MC_ContractSettlementProductLine'),
('MPR_ContractSettlementProductLine_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, 'MR_ContractSettlementProductLine_code', 'MC_ContractSettlementProductLine'),
('MPR_ContractSettlementProductLine_contract', 'contract', 'contract', 1, 0, 1, 0, 1, 'FCONTRACT', 0, 0, NULL, 'MC_ContractSettlementProductLine'),
('MPR_ContractSettlementProductLine_count', 'count', 'count', 1, 0, 1, 0, 1, 'FCOUNT', 0, 0, NULL, 'MC_ContractSettlementProductLine'),
('MPR_ContractSettlementProductLine_factPrice', 'factPrice', 'factPrice', 1, 0, 1, 0, 1, 'FFACTPRICE', 0, 0, NULL, 'MC_ContractSettlementProductLine'),
('MPR_ContractSettlementProductLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_ContractSettlementProductLine'),
('MPR_ContractSettlementProductLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_ContractSettlementProductLine_parent', 'MC_ContractSettlementProductLine'),
('MPR_ContractSettlementProductLine_product', 'product', 'product', 1, 0, 1, 0, 1, 'FPRODUCT', 0, 0, 'MR_ContractSettlementProductLine_product', 'MC_ContractSettlementProductLine'),
('MPR_ContractSettlementProductLine_productClass', 'productClass', 'productClass', 1, 0, 1, 0, 1, 'FPRODUCTCLASS', 0, 0, NULL, 'MC_ContractSettlementProductLine'),
('MPR_ContractSettlementProductLine_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_ContractSettlementProductLine'),
('MPR_ContractSettlementProductLine_settleInputAmount', 'settleInputAmount', 'settleInputAmount', 1, 0, 1, 0, 1, 'FSETTLEINPUTAMOUNT', 0, 0, NULL, 'MC_ContractSettlementProductLine'),
('MPR_ContractSettlementProductLine_settleNoTaxAmount', 'settleNoTaxAmount', 'settleNoTaxAmount', 1, 0, 1, 0, 1, 'FSETTLENOTAXAMOUNT', 0, 0, NULL, 'MC_ContractSettlementProductLine'),
('MPR_ContractSettlementProductLine_settlementMoney', 'settlementMoney', 'settlementMoney', 1, 0, 1, 0, 1, 'FSETTLEMENTMONEY', 0, 0, NULL, 'MC_ContractSettlementProductLine'),
('MPR_ContractSettlementProductLine_specification', 'specification', 'specification', 1, 0, 1, 0, 1, 'FSPECIFICATION', 0, 0, NULL, 'MC_ContractSettlementProductLine'),
('MPR_ContractSettlementProductLine_specifyBrand', 'specifyBrand', 'specifyBrand', 1, 0, 1, 0, 1, 'FSPECIFYBRAND', 0, 0, NULL, 'MC_ContractSettlementProductLine'),
('MPR_ContractSettlementProductLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_ContractSettlementProductLine'),
('MPR_ContractSettlementProductLine_supplier', 'supplier', 'supplier', 1, 0, 1, 0, 1, 'FSUPPLIER', 0, 0, 'MR_ContractSettlementProductLine_supplier', 'MC_ContractSettlementProductLine'),
('MPR_ContractSettlementProductLine_supplyGrade', 'supplyGrade', 'supplyGrade', 1, 0, 1, 0, 1, 'FSUPPLYGRADE', 0, 0, 'MR_ContractSettlementProductLine_supplyGrade', 'MC_ContractSettlementProductLine'),
('MPR_ContractSettlementProductLine_supplyName', 'supplyName', 'supplyName', 1, 0, 1, 0, 1, 'FSUPPLYNAME', 0, 0, NULL, 'MC_ContractSettlementProductLine'),
('MPR_ContractSettlementProductLine_totalPrice', 'totalPrice', 'totalPrice', 1, 0, 1, 0, 1, 'FTOTALPRICE', 0, 0, NULL, 'MC_ContractSettlementProductLine'),
('MPR_ContractSettlementProductLine_unit', 'unit', 'unit', 1, 0, 1, 0, 1, 'FUNIT', 0, 0, 'MR_ContractSettlementProductLine_unit', 'MC_ContractSettlementProductLine'),
('MPR_ContractSettlementProductLine_unitPrice', 'unitPrice', 'unitPrice', 1, 0, 1, 0, 1, 'FUNITPRICE', 0, 0, NULL, 'MC_ContractSettlementProductLine'),
('MPR_ContractSettlementProductLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_ContractSettlementProductLine'),
('MPR_ContractSettlementProductLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ContractSettlementProductLine_creator', 'MC_ContractSettlementProductLine'),
('MPR_ContractSettlementProductLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ContractSettlementProductLine_company', 'MC_ContractSettlementProductLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ContractSettlementVProductAssign', 'ContractSettlementVProductAssign', 'ContractSettlementVProductAssign', 'org.evlaren.contractmanagement.contractsettlement', 'TCONTRACTSETTLEMENTVPRODUCTASSIGN', 'MK_org_evlaren_contractmanagement_contractsettlement', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ContractSettlementVProductAssign_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ContractSettlementVProductAssign'),
('MPR_ContractSettlementVProductAssign_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ContractSettlementVProductAssign'),
('MPR_ContractSettlementVProductAssign_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ContractSettlementVProductAssign'),
('MPR_ContractSettlementVProductAssign_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ContractSettlementVProductAssign'),
('MPR_ContractSettlementVProductAssign_amountDifference', 'amountDifference', 'amountDifference', 1, 0, 1, 0, 1, 'FAMOUNTDIFFERENCE', 0, 0, NULL, 'MC_ContractSettlementVProductAssign'),
('MPR_ContractSettlementVProductAssign_area', 'area', 'area', 1, 0, 1, 0, 1, 'FAREA', 0, 0, NULL, 'MC_ContractSettlementVProductAssign'),
('MPR_ContractSettlementVProductAssign_assignMoney', 'assignMoney', 'assignMoney', 1, 0, 1, 0, 1, 'FASSIGNMONEY', 0, 0, NULL, 'MC_ContractSettlementVProductAssign'),
('MPR_ContractSettlementVProductAssign_candASum', 'candASum', 'candASum', 1, 0, 1, 0, 1, 'FCANDASUM', 0, 0, NULL, 'MC_ContractSettlementVProductAssign'),
('MPR_ContractSettlementVProductAssign_candAUnit', 'candAUnit', 'candAUnit', 1, 0, 1, 0, 1, 'FCANDAUNIT', 0, 0, NULL, 'MC_ContractSettlementVProductAssign'),
('MPR_ContractSettlementVProductAssign_candAamount', 'candAamount', 'candAamount', 1, 0, 1, 0, 1, 'FCANDAAMOUNT', 0, 0, NULL, 'MC_ContractSettlementVProductAssign'),
('MPR_ContractSettlementVProductAssign_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_ContractSettlementVProductAssign'),
('MPR_ContractSettlementVProductAssign_inputTax', 'inputTax', 'inputTax', 1, 0, 1, 0, 1, 'FINPUTTAX', 0, 0, NULL, 'MC_ContractSettlementVProductAssign'),
('MPR_ContractSettlementVProductAssign_money', 'money', 'money', 1, 0, 1, 0, 1, 'FMONEY', 0, 0, NULL, 'MC_ContractSettlementVProductAssign'),
('MPR_ContractSettlementVProductAssign_noTaxAmount', 'noTaxAmount', 'noTaxAmount', 1, 0, 1, 0, 1, 'FNOTAXAMOUNT', 0, 0, NULL, 'MC_ContractSettlementVProductAssign'),
('MPR_ContractSettlementVProductAssign_number', 'number', 'number', 1, 0, 1, 0, 1, 'FNUMBER', 0, 0, NULL, 'MC_ContractSettlementVProductAssign'),
('MPR_ContractSettlementVProductAssign_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_ContractSettlementVProductAssign_parent', 'MC_ContractSettlementVProductAssign'),
('MPR_ContractSettlementVProductAssign_product', 'product', 'product', 1, 0, 1, 0, 1, 'FPRODUCT', 0, 0, 'MR_ContractSettlementVProductAssign_product', 'MC_ContractSettlementVProductAssign'),
('MPR_ContractSettlementVProductAssign_productStruct', 'productStruct', 'productStruct', 1, 0, 1, 0, 1, 'FPRODUCTSTRUCT', 0, 0, 'MR_ContractSettlementVProductAssign_productStruct', 'MC_ContractSettlementVProductAssign'),
('MPR_ContractSettlementVProductAssign_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_ContractSettlementVProductAssign'),
('MPR_ContractSettlementVProductAssign_settleInputAmount', 'settleInputAmount', 'settleInputAmount', 1, 0, 1, 0, 1, 'FSETTLEINPUTAMOUNT', 0, 0, NULL, 'MC_ContractSettlementVProductAssign'),
('MPR_ContractSettlementVProductAssign_settleNoTaxAmount', 'settleNoTaxAmount', 'settleNoTaxAmount', 1, 0, 1, 0, 1, 'FSETTLENOTAXAMOUNT', 0, 0, NULL, 'MC_ContractSettlementVProductAssign'),
('MPR_ContractSettlementVProductAssign_settlementMoney', 'settlementMoney', 'settlementMoney', 1, 0, 1, 0, 1, 'FSETTLEMENTMONEY', 0, 0, NULL, 'MC_ContractSettlementVProductAssign'),
('MPR_ContractSettlementVProductAssign_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_ContractSettlementVProductAssign'),
('MPR_ContractSettlementVProductAssign_sum', 'sum', 'sum', 1, 0, 1, 0, 1, 'FSUM', 0, 0, NULL, 'MC_ContractSettlementVProductAssign'),
('MPR_ContractSettlementVProductAssign_sumDifference', 'sumDifference', 'sumDifference', 1, 0, 1, 0, 1, 'FSUMDIFFERENCE', 0, 0, NULL, 'MC_ContractSettlementVProductAssign'),
('MPR_ContractSettlementVProductAssign_unit', 'unit', 'unit', 1, 0, 1, 0, 1, 'FUNIT', 0, 0, NULL, 'MC_ContractSettlementVProductAssign'),
('MPR_ContractSettlementVProductAssign_unitDifference', 'unitDifference', 'unitDifference', 1, 0, 1, 0, 1, 'FUNITDIFFERENCE', 0, 0, NULL, 'MC_ContractSettlementVProductAssign'),
('MPR_ContractSettlementVProductAssign_unitPrice', 'unitPrice', 'unitPrice', 1, 0, 1, 0, 1, 'FUNITPRICE', 0, 0, NULL, 'MC_ContractSettlementVProductAssign'),
('MPR_ContractSettlementVProductAssign_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_ContractSettlementVProductAssign'),
('MPR_ContractSettlementVProductAssign_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ContractSettlementVProductAssign_creator', 'MC_ContractSettlementVProductAssign'),
('MPR_ContractSettlementVProductAssign_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ContractSettlementVProductAssign_company', 'MC_ContractSettlementVProductAssign');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ContractSettlementVSubjectLine', 'ContractSettlementVSubjectLine', 'ContractSettlementVSubjectLine', 'org.evlaren.contractmanagement.contractsettlement', 'TCONTRACTSETTLEMENTVSUBJECTLINE', 'MK_org_evlaren_contractmanagement_contractsettlement', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ContractSettlementVSubjectLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ContractSettlementVSubjectLine'),
('MPR_ContractSettlementVSubjectLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ContractSettlementVSubjectLine'),
('MPR_ContractSettlementVSubjectLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ContractSettlementVSubjectLine'),
('MPR_ContractSettlementVSubjectLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ContractSettlementVSubjectLine'),
('MPR_ContractSettlementVSubjectLine_alterationAmount', 'alterationAmount', 'alterationAmount', 1, 0, 1, 0, 1, 'FALTERATIONAMOUNT', 0, 0, NULL, 'MC_ContractSettlementVSubjectLine'),
('MPR_ContractSettlementVSubjectLine_amount', 'amount', 'amount', 1, 0, 1, 0, 1, 'FAMOUNT', 0, 0, NULL, 'MC_ContractSettlementVSubjectLine'),
('MPR_ContractSettlementVSubjectLine_amountDifference', 'amountDifference', 'amountDifference', 1, 0, 1, 0, 1, 'FAMOUNTDIFFERENCE', 0, 0, NULL, 'MC_ContractSettlementVSubjectLine'),
('MPR_ContractSettlementVSubjectLine_assignMoney', 'assignMoney', 'assignMoney', 1, 0, 1, 0, 1, 'FASSIGNMONEY', 0, 0, NULL, 'MC_ContractSettlementVSubjectLine'),
('MPR_ContractSettlementVSubjectLine_assignType', 'assignType', 'assignType', 1, 0, 1, 0, 1, 'FASSIGNTYPE', 0, 0, NULL, 'MC_ContractSettlementVSubjectLine'),
('MPR_ContractSettlementVSubjectLine_candASum', 'candASum', 'candASum', 1, 0, 1, 0, 1, 'FCANDASUM', 0, 0, NULL, 'MC_ContractSettlementVSubjectLine'),
('MPR_ContractSettlementVSubjectLine_candAUnassianMoney', 'candAUnassianMoney', 'candAUnassianMoney', 1, 0, 1, 0, 1, 'FCANDAUNASSIANMONEY', 0, 0, NULL, 'MC_ContractSettlementVSubjectLine'),
('MPR_ContractSettlementVSubjectLine_candAUnit', 'candAUnit', 'candAUnit', 1, 0, 1, 0, 1, 'FCANDAUNIT', 0, 0, NULL, 'MC_ContractSettlementVSubjectLine'),
('MPR_ContractSettlementVSubjectLine_candAamount', 'candAamount', 'candAamount', 1, 0, 1, 0, 1, 'FCANDAAMOUNT', 0, 0, NULL, 'MC_ContractSettlementVSubjectLine'),
('MPR_ContractSettlementVSubjectLine_companySubject', 'companySubject', 'companySubject', 1, 0, 1, 0, 1, 'FCOMPANYSUBJECT', 0, 0, 'MR_ContractSettlementVSubjectLine_companySubject', 'MC_ContractSettlementVSubjectLine'),
('MPR_ContractSettlementVSubjectLine_contractPLanoid', 'contractPLanoid', 'contractPLanoid', 1, 0, 1, 0, 1, 'FCONTRACTPLANOID', 0, 0, NULL, 'MC_ContractSettlementVSubjectLine'),
('MPR_ContractSettlementVSubjectLine_contractSettlementVProductAssign', 'contractSettlementVProductAssign', 'contractSettlementVProductAssign', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ContractSettlementVSubjectLine_contractSettlementVProductAssign', 'MC_ContractSettlementVSubjectLine'),
('MPR_ContractSettlementVSubjectLine_costAmount', 'costAmount', 'costAmount', 1, 0, 1, 0, 1, 'FCOSTAMOUNT', 0, 0, NULL, 'MC_ContractSettlementVSubjectLine'),
('MPR_ContractSettlementVSubjectLine_costSurplus', 'costSurplus', 'costSurplus', 1, 0, 1, 0, 1, 'FCOSTSURPLUS', 0, 0, NULL, 'MC_ContractSettlementVSubjectLine'),
('MPR_ContractSettlementVSubjectLine_costproject', 'costproject', 'costproject', 1, 0, 1, 0, 1, 'FCOSTPROJECT', 0, 0, 'MR_ContractSettlementVSubjectLine_costproject', 'MC_ContractSettlementVSubjectLine'),
('MPR_ContractSettlementVSubjectLine_effectSignAmount', 'effectSignAmount', 'effectSignAmount', 1, 0, 1, 0, 1, 'FEFFECTSIGNAMOUNT', 0, 0, NULL, 'MC_ContractSettlementVSubjectLine'),
('MPR_ContractSettlementVSubjectLine_estimateAlterAmount', 'estimateAlterAmount', 'estimateAlterAmount', 1, 0, 1, 0, 1, 'FESTIMATEALTERAMOUNT', 0, 0, NULL, 'MC_ContractSettlementVSubjectLine'),
('MPR_ContractSettlementVSubjectLine_incomeRates', 'incomeRates', 'incomeRates', 1, 0, 1, 0, 1, 'FINCOMERATES', 0, 0, NULL, 'MC_ContractSettlementVSubjectLine'),
('MPR_ContractSettlementVSubjectLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_ContractSettlementVSubjectLine'),
('MPR_ContractSettlementVSubjectLine_inputTax', 'inputTax', 'inputTax', 1, 0, 1, 0, 1, 'FINPUTTAX', 0, 0, NULL, 'MC_ContractSettlementVSubjectLine'),
('MPR_ContractSettlementVSubjectLine_measureUnit', 'measureUnit', 'measureUnit', 1, 0, 1, 0, 1, 'FMEASUREUNIT', 0, 0, 'MR_ContractSettlementVSubjectLine_measureUnit', 'MC_ContractSettlementVSubjectLine'),
('MPR_ContractSettlementVSubjectLine_money', 'money', 'money', 1, 0, 1, 0, 1, 'FMONEY', 0, 0, NULL, 'MC_ContractSettlementVSubjectLine'),
('MPR_ContractSettlementVSubjectLine_month', 'month', 'month', 1, 0, 1, 0, 1, 'FMONTH', 0, 0, NULL, 'MC_ContractSettlementVSubjectLine'),
('MPR_ContractSettlementVSubjectLine_noTaxAmount', 'noTaxAmount', 'noTaxAmount', 1, 0, 1, 0, 1, 'FNOTAXAMOUNT', 0, 0, NULL, 'MC_ContractSettlementVSubjectLine'),
('MPR_ContractSettlementVSubjectLine_number', 'number', 'number', 1, 0, 1, 0, 1, 'FNUMBER', 0, 0, NULL, 'MC_ContractSettlementVSubjectLine'),
('MPR_ContractSettlementVSubjectLine_oldSubjectAmount', 'oldSubjectAmount', 'oldSubjectAmount', 1, 0, 1, 0, 1, 'FOLDSUBJECTAMOUNT', 0, 0, NULL, 'MC_ContractSettlementVSubjectLine'),
('MPR_ContractSettlementVSubjectLine_originalAmount', 'originalAmount', 'originalAmount', 1, 0, 1, 0, 1, 'FORIGINALAMOUNT', 0, 0, NULL, 'MC_ContractSettlementVSubjectLine'),
('MPR_ContractSettlementVSubjectLine_originalNumber', 'originalNumber', 'originalNumber', 1, 0, 1, 0, 1, 'FORIGINALNUMBER', 0, 0, NULL, 'MC_ContractSettlementVSubjectLine'),
('MPR_ContractSettlementVSubjectLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_ContractSettlementVSubjectLine_parent', 'MC_ContractSettlementVSubjectLine'),
('MPR_ContractSettlementVSubjectLine_planAmount', 'planAmount', 'planAmount', 1, 0, 1, 0, 1, 'FPLANAMOUNT', 0, 0, NULL, 'MC_ContractSettlementVSubjectLine'),
('MPR_ContractSettlementVSubjectLine_planSurplus', 'planSurplus', 'planSurplus', 1, 0, 1, 0, 1, 'FPLANSURPLUS', 0, 0, NULL, 'MC_ContractSettlementVSubjectLine'),
('MPR_ContractSettlementVSubjectLine_projectSubject', 'projectSubject', 'projectSubject', 1, 0, 1, 0, 1, 'FPROJECTSUBJECT', 0, 0, 'MR_ContractSettlementVSubjectLine_projectSubject', 'MC_ContractSettlementVSubjectLine'),
('MPR_ContractSettlementVSubjectLine_referOid', 'referOid', 'referOid', 1, 0, 1, 0, 1, 'FREFEROID', 0, 0, NULL, 'MC_ContractSettlementVSubjectLine'),
('MPR_ContractSettlementVSubjectLine_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_ContractSettlementVSubjectLine'),
('MPR_ContractSettlementVSubjectLine_settleInputTax', 'settleInputTax', 'settleInputTax', 1, 0, 1, 0, 1, 'FSETTLEINPUTTAX', 0, 0, NULL, 'MC_ContractSettlementVSubjectLine'),
('MPR_ContractSettlementVSubjectLine_settleNoTaxAmount', 'settleNoTaxAmount', 'settleNoTaxAmount', 1, 0, 1, 0, 1, 'FSETTLENOTAXAMOUNT', 0, 0, NULL, 'MC_ContractSettlementVSubjectLine'),
('MPR_ContractSettlementVSubjectLine_settlementMoney', 'settlementMoney', 'settlementMoney', 1, 0, 1, 0, 1, 'FSETTLEMENTMONEY', 0, 0, NULL, 'MC_ContractSettlementVSubjectLine'),
('MPR_ContractSettlementVSubjectLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_ContractSettlementVSubjectLine'),
('MPR_ContractSettlementVSubjectLine_subjectCode', 'subjectCode', 'subjectCode', 1, 0, 1, 0, 1, 'FSUBJECTCODE', 0, 0, NULL, 'MC_ContractSettlementVSubjectLine'),
('MPR_ContractSettlementVSubjectLine_subjectName', 'subjectName', 'subjectName', 1, 0, 1, 0, 1, 'FSUBJECTNAME', 0, 0, NULL, 'MC_ContractSettlementVSubjectLine'),
('MPR_ContractSettlementVSubjectLine_sum', 'sum', 'sum', 1, 0, 1, 0, 1, 'FSUM', 0, 0, NULL, 'MC_ContractSettlementVSubjectLine'),
('MPR_ContractSettlementVSubjectLine_sumAlterationAmount', 'sumAlterationAmount', 'sumAlterationAmount', 1, 0, 1, 0, 1, 'FSUMALTERATIONAMOUNT', 0, 0, NULL, 'MC_ContractSettlementVSubjectLine'),
('MPR_ContractSettlementVSubjectLine_sumDifference', 'sumDifference', 'sumDifference', 1, 0, 1, 0, 1, 'FSUMDIFFERENCE', 0, 0, NULL, 'MC_ContractSettlementVSubjectLine'),
('MPR_ContractSettlementVSubjectLine_taxs', 'taxs', 'taxs', 1, 0, 1, 0, 1, 'FTAXS', 0, 0, 'MR_ContractSettlementVSubjectLine_taxs', 'MC_ContractSettlementVSubjectLine'),
('MPR_ContractSettlementVSubjectLine_unAssianMoney', 'unAssianMoney', 'unAssianMoney', 1, 0, 1, 0, 1, 'FUNASSIANMONEY', 0, 0, NULL, 'MC_ContractSettlementVSubjectLine'),
('MPR_ContractSettlementVSubjectLine_unAssignMoney', 'unAssignMoney', 'unAssignMoney', 1, 0, 1, 0, 1, 'FUNASSIGNMONEY', 0, 0, NULL, 'MC_ContractSettlementVSubjectLine');
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ContractSettlementVSubjectLine_unPlanAmount', 'unPlanAmount', 'unPlanAmount', 1, 0, 1, 0, 1, 'FUNPLANAMOUNT', 0, 0, NULL, 'MC_ContractSettlementVSubjectLine'),
('MPR_ContractSettlementVSubjectLine_unassianDifference', 'unassianDifference', 'unassianDifference', 1, 0, 1, 0, 1, 'FUNASSIANDIFFERENCE', 0, 0, NULL, 'MC_ContractSettlementVSubjectLine'),
('MPR_ContractSettlementVSubjectLine_unit', 'unit', 'unit', 1, 0, 1, 0, 1, 'FUNIT', 0, 0, NULL, 'MC_ContractSettlementVSubjectLine'),
('MPR_ContractSettlementVSubjectLine_unitDifference', 'unitDifference', 'unitDifference', 1, 0, 1, 0, 1, 'FUNITDIFFERENCE', 0, 0, NULL, 'MC_ContractSettlementVSubjectLine'),
('MPR_ContractSettlementVSubjectLine_unitPrice', 'unitPrice', 'unitPrice', 1, 0, 1, 0, 1, 'FUNITPRICE', 0, 0, NULL, 'MC_ContractSettlementVSubjectLine'),
('MPR_ContractSettlementVSubjectLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_ContractSettlementVSubjectLine'),
('MPR_ContractSettlementVSubjectLine_year', 'year', 'year', 1, 0, 1, 0, 1, 'FYEAR', 0, 0, NULL, 'MC_ContractSettlementVSubjectLine'),
('MPR_ContractSettlementVSubjectLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ContractSettlementVSubjectLine_creator', 'MC_ContractSettlementVSubjectLine'),
('MPR_ContractSettlementVSubjectLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ContractSettlementVSubjectLine_company', 'MC_ContractSettlementVSubjectLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ContractSettlementV', 'ContractSettlementV', 'ContractSettlementV', 'org.evlaren.contractmanagement.contractsettlement', 'TCONTRACTSETTLEMENTV', 'MK_org_evlaren_contractmanagement_contractsettlement', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ContractSettlementV_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ContractSettlementV'),
('MPR_ContractSettlementV_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ContractSettlementV'),
('MPR_ContractSettlementV_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ContractSettlementV'),
('MPR_ContractSettlementV_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ContractSettlementV'),
('MPR_ContractSettlementV_alterationType', 'alterationType', 'alterationType', 1, 0, 1, 0, 1, 'FALTERATIONTYPE', 0, 0, 'MR_ContractSettlementV_alterationType', 'MC_ContractSettlementV'),
('MPR_ContractSettlementV_assignMoney', 'assignMoney', 'assignMoney', 1, 0, 1, 0, 1, 'FASSIGNMONEY', 0, 0, NULL, 'MC_ContractSettlementV'),
('MPR_ContractSettlementV_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ContractSettlementV_attachments', 'MC_ContractSettlementV'),
('MPR_ContractSettlementV_confirmSettlement', 'confirmSettlement', 'confirmSettlement', 1, 0, 1, 0, 1, 'FCONFIRMSETTLEMENT', 0, 0, NULL, 'MC_ContractSettlementV'),
('MPR_ContractSettlementV_contract', 'contract', 'contract', 1, 0, 1, 0, 1, 'FCONTRACT', 0, 0, 'MR_ContractSettlementV_contract', 'MC_ContractSettlementV'),
('MPR_ContractSettlementV_contractPlan', 'contractPlan', 'contractPlan', 1, 0, 1, 0, 1, 'FCONTRACTPLAN', 0, 0, 'MR_ContractSettlementV_contractPlan', 'MC_ContractSettlementV'),
('MPR_ContractSettlementV_contractPlanMoney', 'contractPlanMoney', 'contractPlanMoney', 1, 0, 1, 0, 1, 'FCONTRACTPLANMONEY', 0, 0, NULL, 'MC_ContractSettlementV'),
('MPR_ContractSettlementV_contractPlanRemainder', 'contractPlanRemainder', 'contractPlanRemainder', 1, 0, 1, 0, 1, 'FCONTRACTPLANREMAINDER', 0, 0, NULL, 'MC_ContractSettlementV'),
('MPR_ContractSettlementV_contractSettlementAlterLine', 'contractSettlementAlterLine', 'contractSettlementAlterLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ContractSettlementV_contractSettlementAlterLine', 'MC_ContractSettlementV'),
('MPR_ContractSettlementV_contractSettlementFiles', 'contractSettlementFiles', 'contractSettlementFiles', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ContractSettlementV_contractSettlementFiles', 'MC_ContractSettlementV'),
('MPR_ContractSettlementV_contractSettlementPaymentLine', 'contractSettlementPaymentLine', 'contractSettlementPaymentLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ContractSettlementV_contractSettlementPaymentLine', 'MC_ContractSettlementV'),
('MPR_ContractSettlementV_contractSettlementPenaltyLine', 'contractSettlementPenaltyLine', 'contractSettlementPenaltyLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ContractSettlementV_contractSettlementPenaltyLine', 'MC_ContractSettlementV'),
('MPR_ContractSettlementV_contractSettlementProductLine', 'contractSettlementProductLine', 'contractSettlementProductLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ContractSettlementV_contractSettlementProductLine', 'MC_ContractSettlementV'),
('MPR_ContractSettlementV_contractSettlementType', 'contractSettlementType', 'contractSettlementType', 1, 0, 1, 0, 1, 'FCONTRACTSETTLEMENTTYPE', 0, 0, NULL, 'MC_ContractSettlementV'),
('MPR_ContractSettlementV_contractSettlementVSubjectLine', 'contractSettlementVSubjectLine', 'contractSettlementVSubjectLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ContractSettlementV_contractSettlementVSubjectLine', 'MC_ContractSettlementV'),
('MPR_ContractSettlementV_currency', 'currency', 'currency', 1, 0, 1, 0, 1, 'FCURRENCY', 0, 0, 'MR_ContractSettlementV_currency', 'MC_ContractSettlementV'),
('MPR_ContractSettlementV_developProcess', 'developProcess', 'developProcess', 1, 0, 1, 0, 1, 'FDEVELOPPROCESS', 0, 0, 'MR_ContractSettlementV_developProcess', 'MC_ContractSettlementV'),
('MPR_ContractSettlementV_ensureDate', 'ensureDate', 'ensureDate', 1, 0, 1, 0, 1, 'FENSUREDATE', 0, 0, NULL, 'MC_ContractSettlementV'),
('MPR_ContractSettlementV_exchangeRate', 'exchangeRate', 'exchangeRate', 1, 0, 1, 0, 1, 'FEXCHANGERATE', 0, 0, NULL, 'MC_ContractSettlementV'),
('MPR_ContractSettlementV_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_ContractSettlementV_gestor', 'MC_ContractSettlementV'),
('MPR_ContractSettlementV_handlDate', 'handlDate', 'handlDate', 1, 0, 1, 0, 1, 'FHANDLDATE', 0, 0, NULL, 'MC_ContractSettlementV'),
('MPR_ContractSettlementV_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_ContractSettlementV'),
('MPR_ContractSettlementV_inputTax', 'inputTax', 'inputTax', 1, 0, 1, 0, 1, 'FINPUTTAX', 0, 0, NULL, 'MC_ContractSettlementV'),
('MPR_ContractSettlementV_marginMoney', 'marginMoney', 'marginMoney', 1, 0, 1, 0, 1, 'FMARGINMONEY', 0, 0, NULL, 'MC_ContractSettlementV'),
('MPR_ContractSettlementV_marginRatio', 'marginRatio', 'marginRatio', 1, 0, 1, 0, 1, 'FMARGINRATIO', 0, 0, NULL, 'MC_ContractSettlementV'),
('MPR_ContractSettlementV_noTaxAmount', 'noTaxAmount', 'noTaxAmount', 1, 0, 1, 0, 1, 'FNOTAXAMOUNT', 0, 0, NULL, 'MC_ContractSettlementV'),
('MPR_ContractSettlementV_partASupplyAmount', 'partASupplyAmount', 'partASupplyAmount', 1, 0, 1, 0, 1, 'FPARTASUPPLYAMOUNT', 0, 0, NULL, 'MC_ContractSettlementV'),
('MPR_ContractSettlementV_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_ContractSettlementV_project', 'MC_ContractSettlementV'),
('MPR_ContractSettlementV_reexamineAmount', 'reexamineAmount', 'reexamineAmount', 1, 0, 1, 0, 1, 'FREEXAMINEAMOUNT', 0, 0, NULL, 'MC_ContractSettlementV'),
('MPR_ContractSettlementV_reexamineRemark', 'reexamineRemark', 'reexamineRemark', 1, 0, 1, 0, 1, 'FREEXAMINEREMARK', 0, 0, NULL, 'MC_ContractSettlementV'),
('MPR_ContractSettlementV_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_ContractSettlementV'),
('MPR_ContractSettlementV_reportAmount', 'reportAmount', 'reportAmount', 1, 0, 1, 0, 1, 'FREPORTAMOUNT', 0, 0, NULL, 'MC_ContractSettlementV'),
('MPR_ContractSettlementV_reportDate', 'reportDate', 'reportDate', 1, 0, 1, 0, 1, 'FREPORTDATE', 0, 0, NULL, 'MC_ContractSettlementV'),
('MPR_ContractSettlementV_reportRemark', 'reportRemark', 'reportRemark', 1, 0, 1, 0, 1, 'FREPORTREMARK', 0, 0, NULL, 'MC_ContractSettlementV'),
('MPR_ContractSettlementV_setlementRemark', 'setlementRemark', 'setlementRemark', 1, 0, 1, 0, 1, 'FSETLEMENTREMARK', 0, 0, NULL, 'MC_ContractSettlementV'),
('MPR_ContractSettlementV_settlementDepartment', 'settlementDepartment', 'settlementDepartment', 1, 0, 1, 0, 1, 'FSETTLEMENTDEPARTMENT', 0, 0, 'MR_ContractSettlementV_settlementDepartment', 'MC_ContractSettlementV'),
('MPR_ContractSettlementV_settlementInputTax', 'settlementInputTax', 'settlementInputTax', 1, 0, 1, 0, 1, 'FSETTLEMENTINPUTTAX', 0, 0, NULL, 'MC_ContractSettlementV'),
('MPR_ContractSettlementV_settlementMoney', 'settlementMoney', 'settlementMoney', 1, 0, 1, 0, 1, 'FSETTLEMENTMONEY', 0, 0, NULL, 'MC_ContractSettlementV'),
('MPR_ContractSettlementV_settlementMoneysum', 'settlementMoneysum', 'settlementMoneysum', 1, 0, 1, 0, 1, 'FSETTLEMENTMONEYSUM', 0, 0, NULL, 'MC_ContractSettlementV'),
('MPR_ContractSettlementV_settlementNAmount', 'settlementNAmount', 'settlementNAmount', 1, 0, 1, 0, 1, 'FSETTLEMENTNAMOUNT', 0, 0, NULL, 'MC_ContractSettlementV'),
('MPR_ContractSettlementV_settlementNoTaxAmount', 'settlementNoTaxAmount', 'settlementNoTaxAmount', 1, 0, 1, 0, 1, 'FSETTLEMENTNOTAXAMOUNT', 0, 0, NULL, 'MC_ContractSettlementV'),
('MPR_ContractSettlementV_settlementOAmount', 'settlementOAmount', 'settlementOAmount', 1, 0, 1, 0, 1, 'FSETTLEMENTOAMOUNT', 0, 0, NULL, 'MC_ContractSettlementV'),
('MPR_ContractSettlementV_settlementadjustMoney', 'settlementadjustMoney', 'settlementadjustMoney', 1, 0, 1, 0, 1, 'FSETTLEMENTADJUSTMONEY', 0, 0, NULL, 'MC_ContractSettlementV'),
('MPR_ContractSettlementV_settlementman', 'settlementman', 'settlementman', 1, 0, 1, 0, 1, 'FSETTLEMENTMAN', 0, 0, 'MR_ContractSettlementV_settlementman', 'MC_ContractSettlementV'),
('MPR_ContractSettlementV_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_ContractSettlementV'),
('MPR_ContractSettlementV_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_ContractSettlementV');
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ContractSettlementV_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_ContractSettlementV'),
('MPR_ContractSettlementV_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_ContractSettlementV'),
('MPR_ContractSettlementV_taxs', 'taxs', 'taxs', 1, 0, 1, 0, 1, 'FTAXS', 0, 0, 'MR_ContractSettlementV_taxs', 'MC_ContractSettlementV'),
('MPR_ContractSettlementV_title', 'title', 'title', 1, 0, 1, 0, 1, 'FTITLE', 0, 0, NULL, 'MC_ContractSettlementV'),
('MPR_ContractSettlementV_totalAlterNAmount', 'totalAlterNAmount', 'totalAlterNAmount', 1, 0, 1, 0, 1, 'FTOTALALTERNAMOUNT', 0, 0, NULL, 'MC_ContractSettlementV'),
('MPR_ContractSettlementV_totalAlterOAmount', 'totalAlterOAmount', 'totalAlterOAmount', 1, 0, 1, 0, 1, 'FTOTALALTEROAMOUNT', 0, 0, NULL, 'MC_ContractSettlementV'),
('MPR_ContractSettlementV_totalPartANAmount', 'totalPartANAmount', 'totalPartANAmount', 1, 0, 1, 0, 1, 'FTOTALPARTANAMOUNT', 0, 0, NULL, 'MC_ContractSettlementV'),
('MPR_ContractSettlementV_totalPartAOAmount', 'totalPartAOAmount', 'totalPartAOAmount', 1, 0, 1, 0, 1, 'FTOTALPARTAOAMOUNT', 0, 0, NULL, 'MC_ContractSettlementV'),
('MPR_ContractSettlementV_totalPaymentNAmount', 'totalPaymentNAmount', 'totalPaymentNAmount', 1, 0, 1, 0, 1, 'FTOTALPAYMENTNAMOUNT', 0, 0, NULL, 'MC_ContractSettlementV'),
('MPR_ContractSettlementV_totalPaymentOAmount', 'totalPaymentOAmount', 'totalPaymentOAmount', 1, 0, 1, 0, 1, 'FTOTALPAYMENTOAMOUNT', 0, 0, NULL, 'MC_ContractSettlementV'),
('MPR_ContractSettlementV_totalPenaltyNAmount', 'totalPenaltyNAmount', 'totalPenaltyNAmount', 1, 0, 1, 0, 1, 'FTOTALPENALTYNAMOUNT', 0, 0, NULL, 'MC_ContractSettlementV'),
('MPR_ContractSettlementV_totalPenaltyOAmount', 'totalPenaltyOAmount', 'totalPenaltyOAmount', 1, 0, 1, 0, 1, 'FTOTALPENALTYOAMOUNT', 0, 0, NULL, 'MC_ContractSettlementV'),
('MPR_ContractSettlementV_totalSettlementNAmount', 'totalSettlementNAmount', 'totalSettlementNAmount', 1, 0, 1, 0, 1, 'FTOTALSETTLEMENTNAMOUNT', 0, 0, NULL, 'MC_ContractSettlementV'),
('MPR_ContractSettlementV_totalSettlementOAmount', 'totalSettlementOAmount', 'totalSettlementOAmount', 1, 0, 1, 0, 1, 'FTOTALSETTLEMENTOAMOUNT', 0, 0, NULL, 'MC_ContractSettlementV'),
('MPR_ContractSettlementV_validTime', 'validTime', 'validTime', 1, 0, 1, 0, 1, 'FVALIDTIME', 0, 0, NULL, 'MC_ContractSettlementV'),
('MPR_ContractSettlementV_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_ContractSettlementV'),
('MPR_ContractSettlementV_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_ContractSettlementV'),
('MPR_ContractSettlementV_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_ContractSettlementV'),
('MPR_ContractSettlementV_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ContractSettlementV_creator', 'MC_ContractSettlementV'),
('MPR_ContractSettlementV_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ContractSettlementV_company', 'MC_ContractSettlementV');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ContractUnProgressProductLine', 'ContractUnProgressProductLine', 'ContractUnProgressProductLine', 'org.evlaren.contractmanagement.contractsettlement', 'TCONTRACTUNPROGRESSPRODUCTLINE', 'MK_org_evlaren_contractmanagement_contractsettlement', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ContractUnProgressProductLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ContractUnProgressProductLine'),
('MPR_ContractUnProgressProductLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ContractUnProgressProductLine'),
('MPR_ContractUnProgressProductLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ContractUnProgressProductLine'),
('MPR_ContractUnProgressProductLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ContractUnProgressProductLine'),
('MPR_ContractUnProgressProductLine_count', 'count', 'count', 1, 0, 1, 0, 1, 'FCOUNT', 0, 0, NULL, 'MC_ContractUnProgressProductLine'),
('MPR_ContractUnProgressProductLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_ContractUnProgressProductLine'),
('MPR_ContractUnProgressProductLine_money', 'money', 'money', 1, 0, 1, 0, 1, 'FMONEY', 0, 0, NULL, 'MC_ContractUnProgressProductLine'),
('MPR_ContractUnProgressProductLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_ContractUnProgressProductLine_parent', 'MC_ContractUnProgressProductLine'),
('MPR_ContractUnProgressProductLine_product', 'product', 'product', 1, 0, 1, 0, 1, 'FPRODUCT', 0, 0, 'MR_ContractUnProgressProductLine_product', 'MC_ContractUnProgressProductLine'),
('MPR_ContractUnProgressProductLine_sourceContract', 'sourceContract', 'sourceContract', 1, 0, 1, 0, 1, 'FSOURCECONTRACT', 0, 0, NULL, 'MC_ContractUnProgressProductLine'),
('MPR_ContractUnProgressProductLine_specification', 'specification', 'specification', 1, 0, 1, 0, 1, 'FSPECIFICATION', 0, 0, NULL, 'MC_ContractUnProgressProductLine'),
('MPR_ContractUnProgressProductLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_ContractUnProgressProductLine'),
('MPR_ContractUnProgressProductLine_unit', 'unit', 'unit', 1, 0, 1, 0, 1, 'FUNIT', 0, 0, 'MR_ContractUnProgressProductLine_unit', 'MC_ContractUnProgressProductLine'),
('MPR_ContractUnProgressProductLine_unitPrice', 'unitPrice', 'unitPrice', 1, 0, 1, 0, 1, 'FUNITPRICE', 0, 0, NULL, 'MC_ContractUnProgressProductLine'),
('MPR_ContractUnProgressProductLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_ContractUnProgressProductLine'),
('MPR_ContractUnProgressProductLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ContractUnProgressProductLine_creator', 'MC_ContractUnProgressProductLine'),
('MPR_ContractUnProgressProductLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ContractUnProgressProductLine_company', 'MC_ContractUnProgressProductLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ContractUnProgressSettlSubjectLine', 'ContractUnProgressSettlSubjectLine', 'ContractUnProgressSettlSubjectLine', 'org.evlaren.contractmanagement.contractsettlement', 'TCONTRACTUNPROGRESSSETTLSUBJECTLINE', 'MK_org_evlaren_contractmanagement_contractsettlement', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ContractUnProgressSettlSubjectLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ContractUnProgressSettlSubjectLine'),
('MPR_ContractUnProgressSettlSubjectLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ContractUnProgressSettlSubjectLine'),
('MPR_ContractUnProgressSettlSubjectLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ContractUnProgressSettlSubjectLine'),
('MPR_ContractUnProgressSettlSubjectLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ContractUnProgressSettlSubjectLine'),
('MPR_ContractUnProgressSettlSubjectLine_assignMoney', 'assignMoney', 'assignMoney', 1, 0, 1, 0, 1, 'FASSIGNMONEY', 0, 0, NULL, 'MC_ContractUnProgressSettlSubjectLine'),
('MPR_ContractUnProgressSettlSubjectLine_assignType', 'assignType', 'assignType', 1, 0, 1, 0, 1, 'FASSIGNTYPE', 0, 0, NULL, 'MC_ContractUnProgressSettlSubjectLine'),
('MPR_ContractUnProgressSettlSubjectLine_companySubject', 'companySubject', 'companySubject', 1, 0, 1, 0, 1, 'FCOMPANYSUBJECT', 0, 0, 'MR_ContractUnProgressSettlSubjectLine_companySubject', 'MC_ContractUnProgressSettlSubjectLine'),
('MPR_ContractUnProgressSettlSubjectLine_contractPLanoid', 'contractPLanoid', 'contractPLanoid', 1, 0, 1, 0, 1, 'FCONTRACTPLANOID', 0, 0, NULL, 'MC_ContractUnProgressSettlSubjectLine'),
('MPR_ContractUnProgressSettlSubjectLine_contractUnProgressSettlementPALine', 'contractUnProgressSettlementPALine', 'contractUnProgressSettlementPALine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ContractUnProgressSettlSubjectLine_contractUnProgressSettlementPALine', 'MC_ContractUnProgressSettlSubjectLine'),
('MPR_ContractUnProgressSettlSubjectLine_costAmount', 'costAmount', 'costAmount', 1, 0, 1, 0, 1, 'FCOSTAMOUNT', 0, 0, NULL, 'MC_ContractUnProgressSettlSubjectLine'),
('MPR_ContractUnProgressSettlSubjectLine_costSurplus', 'costSurplus', 'costSurplus', 1, 0, 1, 0, 1, 'FCOSTSURPLUS', 0, 0, NULL, 'MC_ContractUnProgressSettlSubjectLine'),
('MPR_ContractUnProgressSettlSubjectLine_costproject', 'costproject', 'costproject', 1, 0, 1, 0, 1, 'FCOSTPROJECT', 0, 0, 'MR_ContractUnProgressSettlSubjectLine_costproject', 'MC_ContractUnProgressSettlSubjectLine'),
('MPR_ContractUnProgressSettlSubjectLine_incomeRates', 'incomeRates', 'incomeRates', 1, 0, 1, 0, 1, 'FINCOMERATES', 0, 0, NULL, 'MC_ContractUnProgressSettlSubjectLine'),
('MPR_ContractUnProgressSettlSubjectLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_ContractUnProgressSettlSubjectLine'),
('MPR_ContractUnProgressSettlSubjectLine_inputTax', 'inputTax', 'inputTax', 1, 0, 1, 0, 1, 'FINPUTTAX', 0, 0, NULL, 'MC_ContractUnProgressSettlSubjectLine'),
('MPR_ContractUnProgressSettlSubjectLine_measureUnit', 'measureUnit', 'measureUnit', 1, 0, 1, 0, 1, 'FMEASUREUNIT', 0, 0, 'MR_ContractUnProgressSettlSubjectLine_measureUnit', 'MC_ContractUnProgressSettlSubjectLine'),
('MPR_ContractUnProgressSettlSubjectLine_money', 'money', 'money', 1, 0, 1, 0, 1, 'FMONEY', 0, 0, NULL, 'MC_ContractUnProgressSettlSubjectLine'),
('MPR_ContractUnProgressSettlSubjectLine_noTaxAmount', 'noTaxAmount', 'noTaxAmount', 1, 0, 1, 0, 1, 'FNOTAXAMOUNT', 0, 0, NULL, 'MC_ContractUnProgressSettlSubjectLine'),
('MPR_ContractUnProgressSettlSubjectLine_number', 'number', 'number', 1, 0, 1, 0, 1, 'FNUMBER', 0, 0, NULL, 'MC_ContractUnProgressSettlSubjectLine'),
('MPR_ContractUnProgressSettlSubjectLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_ContractUnProgressSettlSubjectLine_parent', 'MC_ContractUnProgressSettlSubjectLine'),
('MPR_ContractUnProgressSettlSubjectLine_planAmount', 'planAmount', 'planAmount', 1, 0, 1, 0, 1, 'FPLANAMOUNT', 0, 0, NULL, 'MC_ContractUnProgressSettlSubjectLine'),
('MPR_ContractUnProgressSettlSubjectLine_planSurplus', 'planSurplus', 'planSurplus', 1, 0, 1, 0, 1, 'FPLANSURPLUS', 0, 0, NULL, 'MC_ContractUnProgressSettlSubjectLine'),
('MPR_ContractUnProgressSettlSubjectLine_price', 'price', 'price', 1, 0, 1, 0, 1, 'FPRICE', 0, 0, NULL, 'MC_ContractUnProgressSettlSubjectLine'),
('MPR_ContractUnProgressSettlSubjectLine_projectSubject', 'projectSubject', 'projectSubject', 1, 0, 1, 0, 1, 'FPROJECTSUBJECT', 0, 0, 'MR_ContractUnProgressSettlSubjectLine_projectSubject', 'MC_ContractUnProgressSettlSubjectLine'),
('MPR_ContractUnProgressSettlSubjectLine_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_ContractUnProgressSettlSubjectLine'),
('MPR_ContractUnProgressSettlSubjectLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_ContractUnProgressSettlSubjectLine'),
('MPR_ContractUnProgressSettlSubjectLine_subjectCode', 'subjectCode', 'subjectCode', 1, 0, 1, 0, 1, 'FSUBJECTCODE', 0, 0, NULL, 'MC_ContractUnProgressSettlSubjectLine'),
('MPR_ContractUnProgressSettlSubjectLine_subjectName', 'subjectName', 'subjectName', 1, 0, 1, 0, 1, 'FSUBJECTNAME', 0, 0, NULL, 'MC_ContractUnProgressSettlSubjectLine'),
('MPR_ContractUnProgressSettlSubjectLine_taxs', 'taxs', 'taxs', 1, 0, 1, 0, 1, 'FTAXS', 0, 0, 'MR_ContractUnProgressSettlSubjectLine_taxs', 'MC_ContractUnProgressSettlSubjectLine'),
('MPR_ContractUnProgressSettlSubjectLine_unAssianMoney', 'unAssianMoney', 'unAssianMoney', 1, 0, 1, 0, 1, 'FUNASSIANMONEY', 0, 0, NULL, 'MC_ContractUnProgressSettlSubjectLine'),
('MPR_ContractUnProgressSettlSubjectLine_unAssignMoney', 'unAssignMoney', 'unAssignMoney', 1, 0, 1, 0, 1, 'FUNASSIGNMONEY', 0, 0, NULL, 'MC_ContractUnProgressSettlSubjectLine'),
('MPR_ContractUnProgressSettlSubjectLine_unPlanAmount', 'unPlanAmount', 'unPlanAmount', 1, 0, 1, 0, 1, 'FUNPLANAMOUNT', 0, 0, NULL, 'MC_ContractUnProgressSettlSubjectLine'),
('MPR_ContractUnProgressSettlSubjectLine_unitPrice', 'unitPrice', 'unitPrice', 1, 0, 1, 0, 1, 'FUNITPRICE', 0, 0, NULL, 'MC_ContractUnProgressSettlSubjectLine'),
('MPR_ContractUnProgressSettlSubjectLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_ContractUnProgressSettlSubjectLine'),
('MPR_ContractUnProgressSettlSubjectLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ContractUnProgressSettlSubjectLine_creator', 'MC_ContractUnProgressSettlSubjectLine'),
('MPR_ContractUnProgressSettlSubjectLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ContractUnProgressSettlSubjectLine_company', 'MC_ContractUnProgressSettlSubjectLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ContractUnProgressSettlementPALine', 'ContractUnProgressSettlementPALine', 'ContractUnProgressSettlementPALine', 'org.evlaren.contractmanagement.contractsettlement', 'TCONTRACTUNPROGRESSSETTLEMENTPALINE', 'MK_org_evlaren_contractmanagement_contractsettlement', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ContractUnProgressSettlementPALine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ContractUnProgressSettlementPALine'),
('MPR_ContractUnProgressSettlementPALine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ContractUnProgressSettlementPALine'),
('MPR_ContractUnProgressSettlementPALine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ContractUnProgressSettlementPALine'),
('MPR_ContractUnProgressSettlementPALine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ContractUnProgressSettlementPALine'),
('MPR_ContractUnProgressSettlementPALine_area', 'area', 'area', 1, 0, 1, 0, 1, 'FAREA', 0, 0, NULL, 'MC_ContractUnProgressSettlementPALine'),
('MPR_ContractUnProgressSettlementPALine_assignMoney', 'assignMoney', 'assignMoney', 1, 0, 1, 0, 1, 'FASSIGNMONEY', 0, 0, NULL, 'MC_ContractUnProgressSettlementPALine'),
('MPR_ContractUnProgressSettlementPALine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_ContractUnProgressSettlementPALine'),
('MPR_ContractUnProgressSettlementPALine_inputTax', 'inputTax', 'inputTax', 1, 0, 1, 0, 1, 'FINPUTTAX', 0, 0, NULL, 'MC_ContractUnProgressSettlementPALine'),
('MPR_ContractUnProgressSettlementPALine_money', 'money', 'money', 1, 0, 1, 0, 1, 'FMONEY', 0, 0, NULL, 'MC_ContractUnProgressSettlementPALine'),
('MPR_ContractUnProgressSettlementPALine_noTaxAmount', 'noTaxAmount', 'noTaxAmount', 1, 0, 1, 0, 1, 'FNOTAXAMOUNT', 0, 0, NULL, 'MC_ContractUnProgressSettlementPALine'),
('MPR_ContractUnProgressSettlementPALine_number', 'number', 'number', 1, 0, 1, 0, 1, 'FNUMBER', 0, 0, NULL, 'MC_ContractUnProgressSettlementPALine'),
('MPR_ContractUnProgressSettlementPALine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_ContractUnProgressSettlementPALine_parent', 'MC_ContractUnProgressSettlementPALine'),
('MPR_ContractUnProgressSettlementPALine_price', 'price', 'price', 1, 0, 1, 0, 1, 'FPRICE', 0, 0, NULL, 'MC_ContractUnProgressSettlementPALine'),
('MPR_ContractUnProgressSettlementPALine_product', 'product', 'product', 1, 0, 1, 0, 1, 'FPRODUCT', 0, 0, 'MR_ContractUnProgressSettlementPALine_product', 'MC_ContractUnProgressSettlementPALine'),
('MPR_ContractUnProgressSettlementPALine_productStruct', 'productStruct', 'productStruct', 1, 0, 1, 0, 1, 'FPRODUCTSTRUCT', 0, 0, 'MR_ContractUnProgressSettlementPALine_productStruct', 'MC_ContractUnProgressSettlementPALine'),
('MPR_ContractUnProgressSettlementPALine_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_ContractUnProgressSettlementPALine'),
('MPR_ContractUnProgressSettlementPALine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_ContractUnProgressSettlementPALine'),
('MPR_ContractUnProgressSettlementPALine_unitPrice', 'unitPrice', 'unitPrice', 1, 0, 1, 0, 1, 'FUNITPRICE', 0, 0, NULL, 'MC_ContractUnProgressSettlementPALine'),
('MPR_ContractUnProgressSettlementPALine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_ContractUnProgressSettlementPALine'),
('MPR_ContractUnProgressSettlementPALine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ContractUnProgressSettlementPALine_creator', 'MC_ContractUnProgressSettlementPALine'),
('MPR_ContractUnProgressSettlementPALine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ContractUnProgressSettlementPALine_company', 'MC_ContractUnProgressSettlementPALine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ContractUnProgressSettlement', 'ContractUnProgressSettlement', 'ContractUnProgressSettlement', 'org.evlaren.contractmanagement.contractsettlement', 'TCONTRACTUNPROGRESSSETTLEMENT', 'MK_org_evlaren_contractmanagement_contractsettlement', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ContractUnProgressSettlement_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ContractUnProgressSettlement'),
('MPR_ContractUnProgressSettlement_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ContractUnProgressSettlement'),
('MPR_ContractUnProgressSettlement_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ContractUnProgressSettlement'),
('MPR_ContractUnProgressSettlement_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ContractUnProgressSettlement'),
('MPR_ContractUnProgressSettlement_assignMoney', 'assignMoney', 'assignMoney', 1, 0, 1, 0, 1, 'FASSIGNMONEY', 0, 0, NULL, 'MC_ContractUnProgressSettlement'),
('MPR_ContractUnProgressSettlement_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ContractUnProgressSettlement_attachments', 'MC_ContractUnProgressSettlement'),
('MPR_ContractUnProgressSettlement_contract', 'contract', 'contract', 1, 0, 1, 0, 1, 'FCONTRACT', 0, 0, 'MR_ContractUnProgressSettlement_contract', 'MC_ContractUnProgressSettlement'),
('MPR_ContractUnProgressSettlement_contractUnProgressProductLine', 'contractUnProgressProductLine', 'contractUnProgressProductLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ContractUnProgressSettlement_contractUnProgressProductLine', 'MC_ContractUnProgressSettlement'),
('MPR_ContractUnProgressSettlement_contractUnProgressSettlSubjectLine', 'contractUnProgressSettlSubjectLine', 'contractUnProgressSettlSubjectLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ContractUnProgressSettlement_contractUnProgressSettlSubjectLine', 'MC_ContractUnProgressSettlement'),
('MPR_ContractUnProgressSettlement_dealDate', 'dealDate', 'dealDate', 1, 0, 1, 0, 1, 'FDEALDATE', 0, 0, NULL, 'MC_ContractUnProgressSettlement'),
('MPR_ContractUnProgressSettlement_developProcess', 'developProcess', 'developProcess', 1, 0, 1, 0, 1, 'FDEVELOPPROCESS', 0, 0, 'MR_ContractUnProgressSettlement_developProcess', 'MC_ContractUnProgressSettlement'),
('MPR_ContractUnProgressSettlement_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_ContractUnProgressSettlement_gestor', 'MC_ContractUnProgressSettlement'),
('MPR_ContractUnProgressSettlement_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_ContractUnProgressSettlement'),
('MPR_ContractUnProgressSettlement_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_ContractUnProgressSettlement_project', 'MC_ContractUnProgressSettlement'),
('MPR_ContractUnProgressSettlement_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_ContractUnProgressSettlement'),
('MPR_ContractUnProgressSettlement_reportDept', 'reportDept', 'reportDept', 1, 0, 1, 0, 1, 'FREPORTDEPT', 0, 0, 'MR_ContractUnProgressSettlement_reportDept', 'MC_ContractUnProgressSettlement'),
('MPR_ContractUnProgressSettlement_reportPerson', 'reportPerson', 'reportPerson', 1, 0, 1, 0, 1, 'FREPORTPERSON', 0, 0, 'MR_ContractUnProgressSettlement_reportPerson', 'MC_ContractUnProgressSettlement'),
('MPR_ContractUnProgressSettlement_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_ContractUnProgressSettlement'),
('MPR_ContractUnProgressSettlement_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_ContractUnProgressSettlement'),
('MPR_ContractUnProgressSettlement_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_ContractUnProgressSettlement'),
('MPR_ContractUnProgressSettlement_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_ContractUnProgressSettlement'),
('MPR_ContractUnProgressSettlement_supplier', 'supplier', 'supplier', 1, 0, 1, 0, 1, 'FSUPPLIER', 0, 0, NULL, 'MC_ContractUnProgressSettlement'),
('MPR_ContractUnProgressSettlement_unSettleMoney', 'unSettleMoney', 'unSettleMoney', 1, 0, 1, 0, 1, 'FUNSETTLEMONEY', 0, 0, NULL, 'MC_ContractUnProgressSettlement'),
('MPR_ContractUnProgressSettlement_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_ContractUnProgressSettlement'),
('MPR_ContractUnProgressSettlement_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_ContractUnProgressSettlement'),
('MPR_ContractUnProgressSettlement_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_ContractUnProgressSettlement'),
('MPR_ContractUnProgressSettlement_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ContractUnProgressSettlement_creator', 'MC_ContractUnProgressSettlement'),
('MPR_ContractUnProgressSettlement_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ContractUnProgressSettlement_company', 'MC_ContractUnProgressSettlement');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ContractStopApplyLine', 'ContractStopApplyLine', 'ContractStopApplyLine', 'org.evlaren.contractmanagement.contractstop', 'TCONTRACTSTOPAPPLYLINE', 'MK_org_evlaren_contractmanagement_contractstop', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ContractStopApplyLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ContractStopApplyLine'),
('MPR_ContractStopApplyLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ContractStopApplyLine'),
('MPR_ContractStopApplyLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ContractStopApplyLine'),
('MPR_ContractStopApplyLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ContractStopApplyLine'),
('MPR_ContractStopApplyLine_activitycode', 'activitycode', 'activitycode', 1, 0, 1, 0, 1, 'FACTIVITYCODE', 0, 0, NULL, 'MC_ContractStopApplyLine'),
('MPR_ContractStopApplyLine_auditMan', 'auditMan', 'auditMan', 1, 0, 1, 0, 1, 'FAUDITMAN', 0, 0, NULL, 'MC_ContractStopApplyLine'),
('MPR_ContractStopApplyLine_auditOrg', 'auditOrg', 'auditOrg', 1, 0, 1, 0, 1, 'FAUDITORG', 0, 0, NULL, 'MC_ContractStopApplyLine'),
('MPR_ContractStopApplyLine_completeTime', 'completeTime', 'completeTime', 1, 0, 1, 0, 1, 'FCOMPLETETIME', 0, 0, NULL, 'MC_ContractStopApplyLine'),
('MPR_ContractStopApplyLine_directory', 'directory', 'directory', 1, 0, 1, 0, 1, 'FDIRECTORY', 0, 0, NULL, 'MC_ContractStopApplyLine'),
('MPR_ContractStopApplyLine_documentCode', 'documentCode', 'documentCode', 1, 0, 1, 0, 1, 'FDOCUMENTCODE', 0, 0, NULL, 'MC_ContractStopApplyLine'),
('MPR_ContractStopApplyLine_documentGrade', 'documentGrade', 'documentGrade', 1, 0, 1, 0, 1, 'FDOCUMENTGRADE', 0, 0, NULL, 'MC_ContractStopApplyLine'),
('MPR_ContractStopApplyLine_documentType', 'documentType', 'documentType', 1, 0, 1, 0, 1, 'FDOCUMENTTYPE', 0, 0, NULL, 'MC_ContractStopApplyLine'),
('MPR_ContractStopApplyLine_editOrg', 'editOrg', 'editOrg', 1, 0, 1, 0, 1, 'FEDITORG', 0, 0, NULL, 'MC_ContractStopApplyLine'),
('MPR_ContractStopApplyLine_fileContent', 'fileContent', 'fileContent', 1, 0, 1, 0, 1, 'FFILECONTENT', 0, 0, NULL, 'MC_ContractStopApplyLine'),
('MPR_ContractStopApplyLine_fileExt', 'fileExt', 'fileExt', 1, 0, 1, 0, 1, 'FFILEEXT', 0, 0, NULL, 'MC_ContractStopApplyLine'),
('MPR_ContractStopApplyLine_fileName', 'fileName', 'fileName', 1, 0, 1, 0, 1, 'FFILENAME', 0, 0, NULL, 'MC_ContractStopApplyLine'),
('MPR_ContractStopApplyLine_fileSize', 'fileSize', 'fileSize', 1, 0, 1, 0, 1, 'FFILESIZE', 0, 0, NULL, 'MC_ContractStopApplyLine'),
('MPR_ContractStopApplyLine_filing', 'filing', 'filing', 1, 0, 1, 0, 1, 'FFILING', 0, 0, NULL, 'MC_ContractStopApplyLine'),
('MPR_ContractStopApplyLine_ftp', 'ftp', 'ftp', 1, 0, 1, 0, 1, 'FFTP', 0, 0, NULL, 'MC_ContractStopApplyLine'),
('MPR_ContractStopApplyLine_gestorName', 'gestorName', 'gestorName', 1, 0, 1, 0, 1, 'FGESTORNAME', 0, 0, NULL, 'MC_ContractStopApplyLine'),
('MPR_ContractStopApplyLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_ContractStopApplyLine'),
('MPR_ContractStopApplyLine_info', 'info', 'info', 1, 0, 1, 0, 1, 'FINFO', 0, 0, NULL, 'MC_ContractStopApplyLine'),
('MPR_ContractStopApplyLine_md5', 'md5', 'md5', 1, 0, 1, 0, 1, 'FMD5', 0, 0, NULL, 'MC_ContractStopApplyLine'),
('MPR_ContractStopApplyLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_ContractStopApplyLine_parent', 'MC_ContractStopApplyLine'),
('MPR_ContractStopApplyLine_path', 'path', 'path', 1, 0, 1, 0, 1, 'FPATH', 0, 0, NULL, 'MC_ContractStopApplyLine'),
('MPR_ContractStopApplyLine_realName', 'realName', 'realName', 1, 0, 1, 0, 1, 'FREALNAME', 0, 0, NULL, 'MC_ContractStopApplyLine'),
('MPR_ContractStopApplyLine_relClassCode', 'relClassCode', 'relClassCode', 1, 0, 1, 0, 1, 'FRELCLASSCODE', 0, 0, NULL, 'MC_ContractStopApplyLine'),
('MPR_ContractStopApplyLine_relOid', 'relOid', 'relOid', 1, 0, 1, 0, 1, 'FRELOID', 0, 0, NULL, 'MC_ContractStopApplyLine'),
('MPR_ContractStopApplyLine_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_ContractStopApplyLine'),
('MPR_ContractStopApplyLine_source', 'source', 'source', 1, 0, 1, 0, 1, 'FSOURCE', 0, 0, NULL, 'MC_ContractStopApplyLine'),
('MPR_ContractStopApplyLine_srcDoc', 'srcDoc', 'srcDoc', 1, 0, 1, 0, 1, 'FSRCDOC', 0, 0, NULL, 'MC_ContractStopApplyLine'),
('MPR_ContractStopApplyLine_srcMClass', 'srcMClass', 'srcMClass', 1, 0, 1, 0, 1, 'FSRCMCLASS', 0, 0, NULL, 'MC_ContractStopApplyLine'),
('MPR_ContractStopApplyLine_stockTime', 'stockTime', 'stockTime', 1, 0, 1, 0, 1, 'FSTOCKTIME', 0, 0, NULL, 'MC_ContractStopApplyLine'),
('MPR_ContractStopApplyLine_tabName', 'tabName', 'tabName', 1, 0, 1, 0, 1, 'FTABNAME', 0, 0, NULL, 'MC_ContractStopApplyLine'),
('MPR_ContractStopApplyLine_upload', 'upload', 'upload', 1, 0, 1, 0, 1, 'FUPLOAD', 0, 0, NULL, 'MC_ContractStopApplyLine'),
('MPR_ContractStopApplyLine_versionDate', 'versionDate', 'versionDate', 1, 0, 1, 0, 1, 'FVERSIONDATE', 0, 0, NULL, 'MC_ContractStopApplyLine'),
('MPR_ContractStopApplyLine_voucher', 'voucher', 'voucher', 1, 0, 1, 0, 1, 'FVOUCHEROID', 0, 0, 'MR_ContractStopApplyLine_voucher', 'MC_ContractStopApplyLine'),
('MPR_ContractStopApplyLine_voucherCode', 'voucherCode', 'voucherCode', 1, 0, 1, 0, 1, 'FVOUCHERCODE', 0, 0, NULL, 'MC_ContractStopApplyLine'),
('MPR_ContractStopApplyLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ContractStopApplyLine_creator', 'MC_ContractStopApplyLine'),
('MPR_ContractStopApplyLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ContractStopApplyLine_company', 'MC_ContractStopApplyLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ContractStopApply', 'ContractStopApply', 'ContractStopApply', 'org.evlaren.contractmanagement.contractstop', 'TCONTRACTSTOPAPPLY', 'MK_org_evlaren_contractmanagement_contractstop', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ContractStopApply_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ContractStopApply'),
('MPR_ContractStopApply_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ContractStopApply'),
('MPR_ContractStopApply_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ContractStopApply'),
('MPR_ContractStopApply_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ContractStopApply'),
('MPR_ContractStopApply_applyDepartment', 'applyDepartment', 'applyDepartment', 1, 0, 1, 0, 1, 'FAPPLYDEPARTMENT', 0, 0, 'MR_ContractStopApply_applyDepartment', 'MC_ContractStopApply'),
('MPR_ContractStopApply_applyman', 'applyman', 'applyman', 1, 0, 1, 0, 1, 'FAPPLYMAN', 0, 0, 'MR_ContractStopApply_applyman', 'MC_ContractStopApply'),
('MPR_ContractStopApply_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ContractStopApply_attachments', 'MC_ContractStopApply'),
('MPR_ContractStopApply_contract', 'contract', 'contract', 1, 0, 1, 0, 1, 'FCONTRACT', 0, 0, 'MR_ContractStopApply_contract', 'MC_ContractStopApply'),
('MPR_ContractStopApply_contractStopApplyLine', 'contractStopApplyLine', 'contractStopApplyLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ContractStopApply_contractStopApplyLine', 'MC_ContractStopApply'),
('MPR_ContractStopApply_discountinueType', 'discountinueType', 'discountinueType', 1, 0, 1, 0, 1, 'FDISCOUNTINUETYPE', 0, 0, 'MR_ContractStopApply_discountinueType', 'MC_ContractStopApply'),
('MPR_ContractStopApply_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_ContractStopApply_gestor', 'MC_ContractStopApply'),
('MPR_ContractStopApply_handlDate', 'handlDate', 'handlDate', 1, 0, 1, 0, 1, 'FHANDLDATE', 0, 0, NULL, 'MC_ContractStopApply'),
('MPR_ContractStopApply_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_ContractStopApply'),
('MPR_ContractStopApply_paidMoney', 'paidMoney', 'paidMoney', 1, 0, 1, 0, 1, 'FPAIDMONEY', 0, 0, NULL, 'MC_ContractStopApply'),
('MPR_ContractStopApply_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_ContractStopApply_project', 'MC_ContractStopApply'),
('MPR_ContractStopApply_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_ContractStopApply'),
('MPR_ContractStopApply_reverseStopDate', 'reverseStopDate', 'reverseStopDate', 1, 0, 1, 0, 1, 'FREVERSESTOPDATE', 0, 0, NULL, 'MC_ContractStopApply'),
('MPR_ContractStopApply_reverseStopman', 'reverseStopman', 'reverseStopman', 1, 0, 1, 0, 1, 'FREVERSESTOPMAN', 0, 0, 'MR_ContractStopApply_reverseStopman', 'MC_ContractStopApply'),
('MPR_ContractStopApply_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_ContractStopApply'),
('MPR_ContractStopApply_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_ContractStopApply'),
('MPR_ContractStopApply_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_ContractStopApply'),
('MPR_ContractStopApply_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_ContractStopApply'),
('MPR_ContractStopApply_stopDealFinance', 'stopDealFinance', 'stopDealFinance', 1, 0, 1, 0, 1, 'FSTOPDEALFINANCE', 0, 0, NULL, 'MC_ContractStopApply'),
('MPR_ContractStopApply_stopRemark', 'stopRemark', 'stopRemark', 1, 0, 1, 0, 1, 'FSTOPREMARK', 0, 0, NULL, 'MC_ContractStopApply'),
('MPR_ContractStopApply_unpaidMoney', 'unpaidMoney', 'unpaidMoney', 1, 0, 1, 0, 1, 'FUNPAIDMONEY', 0, 0, NULL, 'MC_ContractStopApply'),
('MPR_ContractStopApply_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_ContractStopApply'),
('MPR_ContractStopApply_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_ContractStopApply'),
('MPR_ContractStopApply_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_ContractStopApply'),
('MPR_ContractStopApply_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ContractStopApply_creator', 'MC_ContractStopApply'),
('MPR_ContractStopApply_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ContractStopApply_company', 'MC_ContractStopApply');
-- date and date-time properties (mapped type date / timestamp): their data type and format
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_date', FFORMAT = 'yyyy-MM-dd' WHERE FOID IN (
'MPR_ContractAlterationEstimateLine_versionDate', 'MPR_ContractAlterationEstimate_estimateDate', 'MPR_ContractAlterationEstimate_voucherDate', 'MPR_ContractAlterationVPaymentLine_planDate', 'MPR_ContractAlterationV_applyDate', 'MPR_ContractAlterationV_finishEndDate',
'MPR_ContractAlterationV_guaranteeDate', 'MPR_ContractAlterationV_handlingDate', 'MPR_ContractAlterationV_settlementDate', 'MPR_ContractAlterationV_validDate', 'MPR_ContractAlterationV_voucherDate', 'MPR_ChargeBackMoney_handlDate',
'MPR_ChargeBackMoney_voucherDate', 'MPR_ContractChargeReturn_handlDate', 'MPR_ContractChargeReturn_returnDate', 'MPR_ContractChargeReturn_voucherDate', 'MPR_ContractCharge_chargeDate', 'MPR_ContractCharge_handlDate',
'MPR_ContractCharge_voucherDate', 'MPR_BudgetPlanBLine_versionDate', 'MPR_BudgetPlanLine_versionDate', 'MPR_BudgetPlanMC_verifyDate', 'MPR_BudgetPlanMC_voucherDate', 'MPR_BudgetPlanMDLine_voucherDate',
'MPR_BudgetPlanMD_voucherDate', 'MPR_ContractDepositV_handlDate', 'MPR_ContractDepositV_voucherDate', 'MPR_ContractMonthFinancingV_voucherDate', 'MPR_ContractPaymentInvoiceLine_billDate', 'MPR_ContractPaymentPlanVLine_versionDate',
'MPR_ContractPaymentPlanV_applyDate', 'MPR_ContractPaymentPlanV_handlDate', 'MPR_ContractPaymentPlanV_paymentPlanDate', 'MPR_ContractPaymentPlanV_voucherDate', 'MPR_ContractPaymentV_voucherDate', 'MPR_ContractScheduleAmountV_voucherDate',
'MPR_ContractYearFinancing_voucherDate', 'MPR_NonContractPaymentFiles_versionDate', 'MPR_NonContractPayment_voucherDate', 'MPR_OffsetPaymentApply_applyOffsetDate', 'MPR_OffsetPaymentApply_voucherDate', 'MPR_SupplyOrder_orderDate',
'MPR_ContractClarificationV_handlDate', 'MPR_ContractClarificationV_voucherDate', 'MPR_ContractCounterclaimV_voucherDate', 'MPR_ContractExecuteReport_handlDate', 'MPR_ContractExecuteReport_undertakeDate', 'MPR_ContractExecuteReport_voucherDate',
'MPR_ContractPalaverV_voucherDate', 'MPR_ContractPeccancyFiles_versionDate', 'MPR_ContractPeccancyV_voucherDate', 'MPR_ContractScheduleFiles_versionDate', 'MPR_ContractScheduleV_endDate', 'MPR_ContractScheduleV_endDatePlan',
'MPR_ContractScheduleV_startDate', 'MPR_ContractScheduleV_startDatePlan', 'MPR_ContractScheduleV_voucherDate', 'MPR_ContractSuitFiles_versionDate', 'MPR_ContractSuitV_adjudgeDate', 'MPR_ContractSuitV_handlDate',
'MPR_ContractSuitV_voucherDate', 'MPR_ContractPaymentItems_paymentDate', 'MPR_ContractTemplatesLine_versionDate', 'MPR_ContractTemplates_voucherDate', 'MPR_Contract_disableDate', 'MPR_Contract_ensureDate',
'MPR_Contract_ensureStartDate', 'MPR_Contract_gestDate', 'MPR_Contract_stampTaxDate', 'MPR_Contract_validDate', 'MPR_Contract_voucherDate', 'MPR_InquiryPricePurchasingLine_enquiryDate',
'MPR_NonContractCostLine_paymentDate', 'MPR_NonContractCost_costDate', 'MPR_NonContractCost_voucherDate', 'MPR_NonContractFiles_versionDate', 'MPR_ContractAlterAtion_alterVoucherDate', 'MPR_ContractAlterAtion_settlementDate',
'MPR_ContractAlterationSettlementLine_versionDate', 'MPR_ContractAlterationSettlement_guaranteeDate', 'MPR_ContractAlterationSettlement_oldGuaranteeDate', 'MPR_ContractAlterationSettlement_settlementDate', 'MPR_ContractAlterationSettlement_voucherDate', 'MPR_ContractFinalAccountsFiles_versionDate',
'MPR_ContractFinalAccountsV_ensureLimit', 'MPR_ContractFinalAccountsV_voucherDate', 'MPR_ContractFinalPenaltyLine_penaltyDate', 'MPR_ContractProgressSettlement_handlDate', 'MPR_ContractProgressSettlement_voucherDate', 'MPR_ContractSettlementFiles_versionDate',
'MPR_ContractSettlementPenaltyLine_penaltyDate', 'MPR_ContractSettlementV_ensureDate', 'MPR_ContractSettlementV_handlDate', 'MPR_ContractSettlementV_reportDate', 'MPR_ContractSettlementV_voucherDate', 'MPR_ContractUnProgressSettlement_dealDate',
'MPR_ContractUnProgressSettlement_voucherDate', 'MPR_ContractStopApplyLine_versionDate', 'MPR_ContractStopApply_handlDate', 'MPR_ContractStopApply_reverseStopDate', 'MPR_ContractStopApply_voucherDate');
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_timestamp', FFORMAT = 'yyyy-MM-dd HH:mm:ss' WHERE FOID IN (
'MPR_Brand_createTime', 'MPR_Brand_lastUpdTime', 'MPR_ContractSettings_createTime', 'MPR_ContractSettings_lastUpdTime', 'MPR_DeductType_createTime', 'MPR_DeductType_lastUpdTime',
'MPR_FinancingPlanType_createTime', 'MPR_FinancingPlanType_lastUpdTime', 'MPR_Professional_createTime', 'MPR_Professional_lastUpdTime', 'MPR_RepotType_createTime', 'MPR_RepotType_lastUpdTime',
'MPR_StopType_createTime', 'MPR_StopType_lastUpdTime', 'MPR_SupplyGrade_createTime', 'MPR_SupplyGrade_lastUpdTime', 'MPR_ContractAlterationEstSubjectLine_createTime', 'MPR_ContractAlterationEstSubjectLine_lastUpdTime',
'MPR_ContractAlterationEstimateLine_createTime', 'MPR_ContractAlterationEstimateLine_lastUpdTime', 'MPR_ContractAlterationEstimateLine_completeTime', 'MPR_ContractAlterationEstimate_createTime', 'MPR_ContractAlterationEstimate_lastUpdTime', 'MPR_ContractAlterationProductAssignLine_createTime',
'MPR_ContractAlterationProductAssignLine_lastUpdTime', 'MPR_ContractAlterationVPaymentLine_createTime', 'MPR_ContractAlterationVPaymentLine_lastUpdTime', 'MPR_ContractAlterationVProductAssign_createTime', 'MPR_ContractAlterationVProductAssign_lastUpdTime', 'MPR_ContractAlterationVSubjectLine_createTime',
'MPR_ContractAlterationVSubjectLine_lastUpdTime', 'MPR_ContractAlterationV_createTime', 'MPR_ContractAlterationV_lastUpdTime', 'MPR_ContractAlterationV_validTime', 'MPR_ChargeBackMoney_createTime', 'MPR_ChargeBackMoney_lastUpdTime',
'MPR_ContractChargeProductLine_createTime', 'MPR_ContractChargeProductLine_lastUpdTime', 'MPR_ContractChargeReturn_createTime', 'MPR_ContractChargeReturn_lastUpdTime', 'MPR_ContractChargeSubjectLine_createTime', 'MPR_ContractChargeSubjectLine_lastUpdTime',
'MPR_ContractCharge_createTime', 'MPR_ContractCharge_lastUpdTime', 'MPR_ContractCharge_returnTime', 'MPR_BudgetPlanBLine_createTime', 'MPR_BudgetPlanBLine_lastUpdTime', 'MPR_BudgetPlanBLine_completeTime',
'MPR_BudgetPlanLine_createTime', 'MPR_BudgetPlanLine_lastUpdTime', 'MPR_BudgetPlanLine_completeTime', 'MPR_BudgetPlanMCLine_createTime', 'MPR_BudgetPlanMCLine_lastUpdTime', 'MPR_BudgetPlanMCSubjectLine_createTime',
'MPR_BudgetPlanMCSubjectLine_lastUpdTime', 'MPR_BudgetPlanMC_createTime', 'MPR_BudgetPlanMC_lastUpdTime', 'MPR_BudgetPlanMDLine_createTime', 'MPR_BudgetPlanMDLine_lastUpdTime', 'MPR_BudgetPlanMD_createTime',
'MPR_BudgetPlanMD_lastUpdTime', 'MPR_BudgetPlanSubjectLine_createTime', 'MPR_BudgetPlanSubjectLine_lastUpdTime', 'MPR_ContractDepositV_createTime', 'MPR_ContractDepositV_lastUpdTime', 'MPR_ContractMonthFinancingVLine_createTime',
'MPR_ContractMonthFinancingVLine_lastUpdTime', 'MPR_ContractMonthFinancingV_createTime', 'MPR_ContractMonthFinancingV_lastUpdTime', 'MPR_ContractPayProductAssignLine_createTime', 'MPR_ContractPayProductAssignLine_lastUpdTime', 'MPR_ContractPaymentInvoiceLine_createTime',
'MPR_ContractPaymentInvoiceLine_lastUpdTime', 'MPR_ContractPaymentLine_createTime', 'MPR_ContractPaymentLine_lastUpdTime', 'MPR_ContractPaymentPlanVLine_createTime', 'MPR_ContractPaymentPlanVLine_lastUpdTime', 'MPR_ContractPaymentPlanVLine_completeTime',
'MPR_ContractPaymentPlanVSubjectLine_createTime', 'MPR_ContractPaymentPlanVSubjectLine_lastUpdTime', 'MPR_ContractPaymentPlanV_createTime', 'MPR_ContractPaymentPlanV_lastUpdTime', 'MPR_ContractPaymentPlanV_auditDate', 'MPR_ContractPaymentPlanV_validTime',
'MPR_ContractPaymentV_createTime', 'MPR_ContractPaymentV_lastUpdTime', 'MPR_ContractScheduleAmountV_createTime', 'MPR_ContractScheduleAmountV_lastUpdTime', 'MPR_ContractYearFinancingLine_createTime', 'MPR_ContractYearFinancingLine_lastUpdTime',
'MPR_ContractYearFinancing_createTime', 'MPR_ContractYearFinancing_lastUpdTime', 'MPR_MonthBudgetPlanline_createTime', 'MPR_MonthBudgetPlanline_lastUpdTime', 'MPR_NonContractPaymentFiles_createTime', 'MPR_NonContractPaymentFiles_lastUpdTime',
'MPR_NonContractPaymentFiles_completeTime', 'MPR_NonContractPaymentLine_createTime', 'MPR_NonContractPaymentLine_lastUpdTime', 'MPR_NonContractPayment_createTime', 'MPR_NonContractPayment_lastUpdTime', 'MPR_OffsetPaymentApplyLine_createTime',
'MPR_OffsetPaymentApplyLine_lastUpdTime', 'MPR_OffsetPaymentApply_createTime', 'MPR_OffsetPaymentApply_lastUpdTime', 'MPR_OffsetRoomPaymentApplyLine_createTime', 'MPR_OffsetRoomPaymentApplyLine_lastUpdTime', 'MPR_SupplyOrder_createTime',
'MPR_SupplyOrder_lastUpdTime', 'MPR_ContractClarificationV_createTime', 'MPR_ContractClarificationV_lastUpdTime', 'MPR_ContractCounterclaimV_createTime', 'MPR_ContractCounterclaimV_lastUpdTime', 'MPR_ContractExecuteReport_createTime',
'MPR_ContractExecuteReport_lastUpdTime', 'MPR_ContractPalaverV_createTime', 'MPR_ContractPalaverV_lastUpdTime', 'MPR_ContractPeccancyFiles_createTime', 'MPR_ContractPeccancyFiles_lastUpdTime', 'MPR_ContractPeccancyFiles_completeTime',
'MPR_ContractPeccancyV_createTime', 'MPR_ContractPeccancyV_lastUpdTime', 'MPR_ContractScheduleFiles_createTime', 'MPR_ContractScheduleFiles_lastUpdTime', 'MPR_ContractScheduleFiles_completeTime', 'MPR_ContractScheduleV_createTime',
'MPR_ContractScheduleV_lastUpdTime', 'MPR_ContractSuitFiles_createTime', 'MPR_ContractSuitFiles_lastUpdTime', 'MPR_ContractSuitFiles_completeTime', 'MPR_ContractSuitV_createTime', 'MPR_ContractSuitV_lastUpdTime',
'MPR_ContractAuthorizationDeptLine_createTime', 'MPR_ContractAuthorizationDeptLine_lastUpdTime', 'MPR_ContractAuthorizationRoleLine_createTime', 'MPR_ContractAuthorizationRoleLine_lastUpdTime', 'MPR_ContractAuthorizationStaffLine_createTime', 'MPR_ContractAuthorizationStaffLine_lastUpdTime',
'MPR_ContractAuthorizationUserLine_createTime', 'MPR_ContractAuthorizationUserLine_lastUpdTime', 'MPR_ContractAuthorization_createTime', 'MPR_ContractAuthorization_lastUpdTime', 'MPR_ContractPaymentItems_createTime', 'MPR_ContractPaymentItems_lastUpdTime',
'MPR_ContractProductAssignLine_createTime', 'MPR_ContractProductAssignLine_lastUpdTime', 'MPR_ContractProductLine_createTime', 'MPR_ContractProductLine_lastUpdTime', 'MPR_ContractTemplatesLine_createTime', 'MPR_ContractTemplatesLine_lastUpdTime',
'MPR_ContractTemplatesLine_completeTime', 'MPR_ContractTemplates_createTime', 'MPR_ContractTemplates_lastUpdTime', 'MPR_Contract_createTime', 'MPR_Contract_lastUpdTime', 'MPR_Contract_validTime',
'MPR_EstimateAlterLine_createTime', 'MPR_EstimateAlterLine_lastUpdTime', 'MPR_EstimateAlterLine_voucherDate', 'MPR_InquiryPricePurchasingLine_createTime', 'MPR_InquiryPricePurchasingLine_lastUpdTime', 'MPR_NonContractCostLine_createTime',
'MPR_NonContractCostLine_lastUpdTime', 'MPR_NonContractCost_createTime', 'MPR_NonContractCost_lastUpdTime', 'MPR_NonContractFiles_createTime', 'MPR_NonContractFiles_lastUpdTime', 'MPR_NonContractFiles_completeTime',
'MPR_SubjectLine_createTime', 'MPR_SubjectLine_lastUpdTime', 'MPR_ContractASettlementProductAssignLine_createTime', 'MPR_ContractASettlementProductAssignLine_lastUpdTime', 'MPR_ContractAlterAtion_createTime', 'MPR_ContractAlterAtion_lastUpdTime',
'MPR_ContractAlterationSettlementLine_createTime', 'MPR_ContractAlterationSettlementLine_lastUpdTime', 'MPR_ContractAlterationSettlementLine_completeTime', 'MPR_ContractAlterationSettlementSubjectLine_createTime', 'MPR_ContractAlterationSettlementSubjectLine_lastUpdTime', 'MPR_ContractAlterationSettlement_createTime',
'MPR_ContractAlterationSettlement_lastUpdTime', 'MPR_ContractAlterationSettlement_validTime', 'MPR_ContractFinalAccountsFiles_createTime', 'MPR_ContractFinalAccountsFiles_lastUpdTime', 'MPR_ContractFinalAccountsFiles_completeTime', 'MPR_ContractFinalAccountsV_createTime',
'MPR_ContractFinalAccountsV_lastUpdTime', 'MPR_ContractFinalAlterLine_createTime', 'MPR_ContractFinalAlterLine_lastUpdTime', 'MPR_ContractFinalPaymentLine_createTime', 'MPR_ContractFinalPaymentLine_lastUpdTime', 'MPR_ContractFinalPenaltyLine_createTime',
'MPR_ContractFinalPenaltyLine_lastUpdTime', 'MPR_ContractFinalProductLine_createTime', 'MPR_ContractFinalProductLine_lastUpdTime', 'MPR_ContractFinalSettleLine_createTime', 'MPR_ContractFinalSettleLine_lastUpdTime', 'MPR_ContractProcessProductAssignLine_createTime',
'MPR_ContractProcessProductAssignLine_lastUpdTime', 'MPR_ContractProgressSettleProductLine_createTime', 'MPR_ContractProgressSettleProductLine_lastUpdTime', 'MPR_ContractProgressSettlement_createTime', 'MPR_ContractProgressSettlement_lastUpdTime', 'MPR_ContractProgressSettlement_validTime',
'MPR_ContractProgressSubjectLine_createTime', 'MPR_ContractProgressSubjectLine_lastUpdTime', 'MPR_ContractSettlementAlterLine_createTime', 'MPR_ContractSettlementAlterLine_lastUpdTime', 'MPR_ContractSettlementFiles_createTime', 'MPR_ContractSettlementFiles_lastUpdTime',
'MPR_ContractSettlementFiles_completeTime', 'MPR_ContractSettlementPaymentLine_createTime', 'MPR_ContractSettlementPaymentLine_lastUpdTime', 'MPR_ContractSettlementPenaltyLine_createTime', 'MPR_ContractSettlementPenaltyLine_lastUpdTime', 'MPR_ContractSettlementProductLine_createTime',
'MPR_ContractSettlementProductLine_lastUpdTime', 'MPR_ContractSettlementVProductAssign_createTime', 'MPR_ContractSettlementVProductAssign_lastUpdTime', 'MPR_ContractSettlementVSubjectLine_createTime', 'MPR_ContractSettlementVSubjectLine_lastUpdTime', 'MPR_ContractSettlementV_createTime',
'MPR_ContractSettlementV_lastUpdTime', 'MPR_ContractSettlementV_validTime', 'MPR_ContractUnProgressProductLine_createTime', 'MPR_ContractUnProgressProductLine_lastUpdTime', 'MPR_ContractUnProgressSettlSubjectLine_createTime', 'MPR_ContractUnProgressSettlSubjectLine_lastUpdTime',
'MPR_ContractUnProgressSettlementPALine_createTime', 'MPR_ContractUnProgressSettlementPALine_lastUpdTime', 'MPR_ContractUnProgressSettlement_createTime', 'MPR_ContractUnProgressSettlement_lastUpdTime', 'MPR_ContractStopApplyLine_createTime', 'MPR_ContractStopApplyLine_lastUpdTime',
'MPR_ContractStopApplyLine_completeTime', 'MPR_ContractStopApply_createTime', 'MPR_ContractStopApply_lastUpdTime');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Brand_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Brand_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractSettings_defaultSupplier', 1, 1, 'MC_ProviderDirectory', 'MPR_ProviderDirectory_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractSettings_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractSettings_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractSettings_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DeductType_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DeductType_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_FinancingPlanType_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_FinancingPlanType_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Professional_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Professional_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RepotType_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RepotType_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_StopType_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_StopType_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplyGrade_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplyGrade_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractAlterationEstSubjectLine_companySubject', 1, 1, 'MC_CmpAndProAccountLine', 'MPR_CmpAndProAccountLine_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractAlterationEstSubjectLine_contractAlterationProductAssignLine', 2, 2, 'MC_ContractAlterationProductAssignLine', 'MPR_ContractAlterationProductAssignLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractAlterationEstSubjectLine_costproject', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractAlterationEstSubjectLine_measureUnit', 1, 1, 'MC_MeasureUnit', 'MPR_MeasureUnit_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractAlterationEstSubjectLine_parent', 1, 1, 'MC_ContractAlterationEstimate', 'MPR_ContractAlterationEstimate_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractAlterationEstSubjectLine_projectSubject', 1, 1, 'MC_ProjectAccountLine', 'MPR_ProjectAccountLine_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractAlterationEstSubjectLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractAlterationEstSubjectLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractAlterationEstimateLine_parent', 1, 1, 'MC_ContractAlterationEstimate', 'MPR_ContractAlterationEstimate_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractAlterationEstimateLine_voucher', 1, 1, NULL, NULL);
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractAlterationEstimateLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractAlterationEstimateLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractAlterationEstimate_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractAlterationEstimate_contract', 1, 1, 'MC_Contract', 'MPR_Contract_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractAlterationEstimate_contractAlterationEstSubjectLine', 2, 2, 'MC_ContractAlterationEstSubjectLine', 'MPR_ContractAlterationEstSubjectLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractAlterationEstimate_contractAlterationEstimateLine', 2, 2, 'MC_ContractAlterationEstimateLine', 'MPR_ContractAlterationEstimateLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractAlterationEstimate_contractPlan', 1, 1, 'MC_ContractPlanBook', 'MPR_ContractPlanBook_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractAlterationEstimate_estimateDepartment', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractAlterationEstimate_estimateMan', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractAlterationEstimate_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractAlterationEstimate_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractAlterationEstimate_supplier', 1, 1, 'MC_ProviderDirectory', 'MPR_ProviderDirectory_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractAlterationEstimate_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractAlterationEstimate_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractAlterationProductAssignLine_parent', 1, 1, 'MC_ContractAlterationEstSubjectLine', 'MPR_ContractAlterationEstSubjectLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractAlterationProductAssignLine_product', 1, 1, 'MC_ProductStructLine', 'MPR_ProductStructLine_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractAlterationProductAssignLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractAlterationProductAssignLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractAlterationVPaymentLine_moneyName', 1, 1, 'MC_MoneyName', 'MPR_MoneyName_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractAlterationVPaymentLine_parent', 1, 1, 'MC_ContractAlterationV', 'MPR_ContractAlterationV_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractAlterationVPaymentLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractAlterationVPaymentLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractAlterationVProductAssign_parent', 1, 1, 'MC_ContractAlterationVSubjectLine', 'MPR_ContractAlterationVSubjectLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractAlterationVProductAssign_product', 1, 1, 'MC_ProductStructLine', 'MPR_ProductStructLine_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractAlterationVProductAssign_productStruct', 1, 1, 'MC_ProductStructLine', 'MPR_ProductStructLine_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractAlterationVProductAssign_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractAlterationVProductAssign_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractAlterationVSubjectLine_companySubject', 1, 1, 'MC_CmpAndProAccountLine', 'MPR_CmpAndProAccountLine_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractAlterationVSubjectLine_contractAlterationVProductAssign', 2, 2, 'MC_ContractAlterationVProductAssign', 'MPR_ContractAlterationVProductAssign_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractAlterationVSubjectLine_costproject', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractAlterationVSubjectLine_measureUnit', 1, 1, 'MC_MeasureUnit', 'MPR_MeasureUnit_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractAlterationVSubjectLine_parent', 1, 1, 'MC_ContractAlterationV', 'MPR_ContractAlterationV_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractAlterationVSubjectLine_projectSubject', 1, 1, 'MC_ProjectAccountLine', 'MPR_ProjectAccountLine_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractAlterationVSubjectLine_taxs', 1, 1, 'MC_Taxs', 'MPR_Taxs_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractAlterationVSubjectLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractAlterationVSubjectLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractAlterationV_applyMan', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractAlterationV_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractAlterationV_contaxs', 1, 1, 'MC_Taxs', 'MPR_Taxs_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractAlterationV_contract', 1, 1, 'MC_Contract', 'MPR_Contract_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractAlterationV_contractAlterationVPaymentLine', 2, 2, 'MC_ContractAlterationVPaymentLine', 'MPR_ContractAlterationVPaymentLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractAlterationV_contractAlterationVSubjectLine', 2, 2, 'MC_ContractAlterationVSubjectLine', 'MPR_ContractAlterationVSubjectLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractAlterationV_contractPlan', 1, 1, 'MC_ContractPlanBook', 'MPR_ContractPlanBook_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractAlterationV_developProcess', 1, 1, 'MC_ProjectDevelopProcess', 'MPR_ProjectDevelopProcess_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractAlterationV_dutyDepartment', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractAlterationV_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractAlterationV_implementPartB', 1, 1, 'MC_ProviderDirectory', 'MPR_ProviderDirectory_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractAlterationV_professional', 1, 1, 'MC_Professional', 'MPR_Professional_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractAlterationV_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractAlterationV_taxs', 1, 1, 'MC_Taxs', 'MPR_Taxs_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractAlterationV_type', 1, 1, 'MC_AlterationType', 'MPR_AlterationType_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractAlterationV_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractAlterationV_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ChargeBackMoney_applyDepartment', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ChargeBackMoney_applyman', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ChargeBackMoney_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ChargeBackMoney_contract', 1, 1, 'MC_Contract', 'MPR_Contract_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ChargeBackMoney_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ChargeBackMoney_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ChargeBackMoney_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ChargeBackMoney_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractChargeProductLine_parent', 1, 1, 'MC_ContractChargeSubjectLine', 'MPR_ContractChargeSubjectLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractChargeProductLine_product', 1, 1, 'MC_ProductStructLine', 'MPR_ProductStructLine_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractChargeProductLine_productStruct', 1, 1, 'MC_ProductStructLine', 'MPR_ProductStructLine_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractChargeProductLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractChargeProductLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractChargeReturn_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractChargeReturn_charge', 1, 1, 'MC_ContractCharge', 'MPR_ContractCharge_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractChargeReturn_companySubject', 1, 1, 'MC_CmpAndProAccountLine', 'MPR_CmpAndProAccountLine_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractChargeReturn_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractChargeReturn_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractChargeReturn_projectSubject', 1, 1, 'MC_ProjectAccountLine', 'MPR_ProjectAccountLine_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractChargeReturn_returnMan', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractChargeReturn_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractChargeReturn_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractChargeSubjectLine_companySubject', 1, 1, 'MC_CmpAndProAccountLine', 'MPR_CmpAndProAccountLine_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractChargeSubjectLine_contractChargeProductLine', 2, 2, 'MC_ContractChargeProductLine', 'MPR_ContractChargeProductLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractChargeSubjectLine_costproject', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractChargeSubjectLine_measureUnit', 1, 1, 'MC_MeasureUnit', 'MPR_MeasureUnit_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractChargeSubjectLine_parent', 1, 1, 'MC_ContractCharge', 'MPR_ContractCharge_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractChargeSubjectLine_projectSubject', 1, 1, 'MC_ProjectAccountLine', 'MPR_ProjectAccountLine_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractChargeSubjectLine_taxs', 1, 1, 'MC_Taxs', 'MPR_Taxs_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractChargeSubjectLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractChargeSubjectLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractCharge_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractCharge_chargeMan', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractCharge_chargeName', 1, 1, 'MC_MoneyName', 'MPR_MoneyName_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractCharge_companySubject', 1, 1, 'MC_CmpAndProAccountLine', 'MPR_CmpAndProAccountLine_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractCharge_contract', 1, 1, 'MC_Contract', 'MPR_Contract_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractCharge_contractChargeSubjectLine', 2, 2, 'MC_ContractChargeSubjectLine', 'MPR_ContractChargeSubjectLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractCharge_deductType', 1, 1, 'MC_DeductType', 'MPR_DeductType_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractCharge_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractCharge_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractCharge_projectSubject', 1, 1, 'MC_ProjectAccountLine', 'MPR_ProjectAccountLine_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractCharge_responsibleDepartment', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractCharge_returnMan', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractCharge_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractCharge_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BudgetPlanBLine_parent', 1, 1, 'MC_BudgetPlanMC', 'MPR_BudgetPlanMC_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BudgetPlanBLine_voucher', 1, 1, NULL, NULL);
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BudgetPlanBLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BudgetPlanBLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BudgetPlanLine_parent', 1, 1, 'MC_BudgetPlanMD', 'MPR_BudgetPlanMD_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BudgetPlanLine_voucher', 1, 1, NULL, NULL);
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BudgetPlanLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BudgetPlanLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BudgetPlanMCLine_budgetItem', 1, 1, 'MC_ProjectAccountLine', 'MPR_ProjectAccountLine_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BudgetPlanMCLine_budgetPlanMCSubjectLine', 2, 2, 'MC_BudgetPlanMCSubjectLine', 'MPR_BudgetPlanMCSubjectLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BudgetPlanMCLine_contract', 1, 1, 'MC_Contract', 'MPR_Contract_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BudgetPlanMCLine_moneyName', 1, 1, 'MC_MoneyName', 'MPR_MoneyName_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BudgetPlanMCLine_oldBudgetItem', 1, 1, 'MC_ProjectAccountLine', 'MPR_ProjectAccountLine_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BudgetPlanMCLine_parent', 1, 1, 'MC_BudgetPlanMC', 'MPR_BudgetPlanMC_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BudgetPlanMCLine_payerUnit', 1, 1, 'MC_ProjectPartner', 'MPR_ProjectPartner_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BudgetPlanMCLine_planDepart', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BudgetPlanMCLine_subjectC', 1, 1, 'MC_CmpAndProAccountLine', 'MPR_CmpAndProAccountLine_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BudgetPlanMCLine_supplier', 1, 1, 'MC_ProviderDirectory', 'MPR_ProviderDirectory_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BudgetPlanMCLine_type', 1, 1, 'MC_FinancingPlanType', 'MPR_FinancingPlanType_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BudgetPlanMCLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BudgetPlanMCLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BudgetPlanMCSubjectLine_companySubject', 1, 1, 'MC_CmpAndProAccountLine', 'MPR_CmpAndProAccountLine_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BudgetPlanMCSubjectLine_costProject', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BudgetPlanMCSubjectLine_parent', 1, 1, 'MC_BudgetPlanMCLine', 'MPR_BudgetPlanMCLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BudgetPlanMCSubjectLine_projectSubject', 1, 1, 'MC_ProjectAccountLine', 'MPR_ProjectAccountLine_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BudgetPlanMCSubjectLine_taxs', 1, 1, 'MC_Taxs', 'MPR_Taxs_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BudgetPlanMCSubjectLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BudgetPlanMCSubjectLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BudgetPlanMC_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BudgetPlanMC_budgetPlanBLine', 2, 2, 'MC_BudgetPlanBLine', 'MPR_BudgetPlanBLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BudgetPlanMC_budgetPlanMCLine', 2, 2, 'MC_BudgetPlanMCLine', 'MPR_BudgetPlanMCLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BudgetPlanMC_collDepartments', 1, 2, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BudgetPlanMC_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BudgetPlanMC_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BudgetPlanMC_verifyMan', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BudgetPlanMC_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BudgetPlanMC_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BudgetPlanMDLine_budgetItem', 1, 1, 'MC_ProjectAccountLine', 'MPR_ProjectAccountLine_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BudgetPlanMDLine_budgetPlanSubjectLine', 2, 2, 'MC_BudgetPlanSubjectLine', 'MPR_BudgetPlanSubjectLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BudgetPlanMDLine_contract', 1, 1, 'MC_Contract', 'MPR_Contract_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BudgetPlanMDLine_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BudgetPlanMDLine_moneyName', 1, 1, 'MC_MoneyName', 'MPR_MoneyName_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BudgetPlanMDLine_parent', 1, 1, 'MC_BudgetPlanMD', 'MPR_BudgetPlanMD_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BudgetPlanMDLine_payerUnit', 1, 1, 'MC_ProjectPartner', 'MPR_ProjectPartner_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BudgetPlanMDLine_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BudgetPlanMDLine_subjectC', 1, 1, 'MC_CmpAndProAccountLine', 'MPR_CmpAndProAccountLine_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BudgetPlanMDLine_supplier', 1, 1, 'MC_ProviderDirectory', 'MPR_ProviderDirectory_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BudgetPlanMDLine_type', 1, 1, 'MC_FinancingPlanType', 'MPR_FinancingPlanType_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BudgetPlanMDLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BudgetPlanMDLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BudgetPlanMD_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BudgetPlanMD_budgetPlanLine', 2, 2, 'MC_BudgetPlanLine', 'MPR_BudgetPlanLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BudgetPlanMD_budgetPlanMDLine', 2, 2, 'MC_BudgetPlanMDLine', 'MPR_BudgetPlanMDLine_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BudgetPlanMD_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BudgetPlanMD_planDept', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BudgetPlanMD_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BudgetPlanMD_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BudgetPlanMD_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BudgetPlanSubjectLine_companySubject', 1, 1, 'MC_CmpAndProAccountLine', 'MPR_CmpAndProAccountLine_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BudgetPlanSubjectLine_costProject', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BudgetPlanSubjectLine_measureUnit', 1, 1, 'MC_MeasureUnit', 'MPR_MeasureUnit_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BudgetPlanSubjectLine_parent', 1, 1, 'MC_BudgetPlanMDLine', 'MPR_BudgetPlanMDLine_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BudgetPlanSubjectLine_projectSubject', 1, 1, 'MC_ProjectAccountLine', 'MPR_ProjectAccountLine_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BudgetPlanSubjectLine_taxs', 1, 1, 'MC_Taxs', 'MPR_Taxs_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BudgetPlanSubjectLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BudgetPlanSubjectLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractDepositV_applyDepartment', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractDepositV_applyPerson', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractDepositV_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractDepositV_contract', 1, 1, 'MC_Contract', 'MPR_Contract_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractDepositV_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractDepositV_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractDepositV_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractDepositV_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractMonthFinancingVLine_contract', 1, 1, 'MC_Contract', 'MPR_Contract_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractMonthFinancingVLine_parent', 1, 1, 'MC_ContractMonthFinancingV', 'MPR_ContractMonthFinancingV_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractMonthFinancingVLine_paymentPlanV', 1, 1, 'MC_ContractPaymentPlanV', 'MPR_ContractPaymentPlanV_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractMonthFinancingVLine_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractMonthFinancingVLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractMonthFinancingVLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractMonthFinancingV_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractMonthFinancingV_contractMonthFinancingVLine', 2, 2, 'MC_ContractMonthFinancingVLine', 'MPR_ContractMonthFinancingVLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractMonthFinancingV_department', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractMonthFinancingV_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractMonthFinancingV_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractMonthFinancingV_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractMonthFinancingV_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractPayProductAssignLine_parent', 1, 1, 'MC_ContractPaymentPlanVSubjectLine', 'MPR_ContractPaymentPlanVSubjectLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractPayProductAssignLine_product', 1, 1, 'MC_ProductStructLine', 'MPR_ProductStructLine_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractPayProductAssignLine_productStruct', 1, 1, 'MC_ProductStructLine', 'MPR_ProductStructLine_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractPayProductAssignLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractPayProductAssignLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractPaymentInvoiceLine_billVoucherManager', 1, 1, 'MC_BillVoucherManager', 'MPR_BillVoucherManager_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractPaymentInvoiceLine_companySubject', 1, 1, 'MC_CmpAndProAccountLine', 'MPR_CmpAndProAccountLine_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractPaymentInvoiceLine_parent', 1, 1, 'MC_ContractPaymentPlanV', 'MPR_ContractPaymentPlanV_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractPaymentInvoiceLine_projectSubject', 1, 1, 'MC_ProjectAccountLine', 'MPR_ProjectAccountLine_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractPaymentInvoiceLine_tax', 1, 1, 'MC_Taxs', 'MPR_Taxs_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractPaymentInvoiceLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractPaymentInvoiceLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractPaymentLine_parent', 1, 1, 'MC_ContractPaymentV', 'MPR_ContractPaymentV_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractPaymentLine_paymentPlanV', 1, 1, 'MC_ContractPaymentPlanV', 'MPR_ContractPaymentPlanV_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractPaymentLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractPaymentLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractPaymentPlanVLine_parent', 1, 1, 'MC_ContractPaymentPlanV', 'MPR_ContractPaymentPlanV_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractPaymentPlanVLine_voucher', 1, 1, NULL, NULL);
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractPaymentPlanVLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractPaymentPlanVLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractPaymentPlanVSubjectLine_bankAccount', 1, 1, 'MC_BankAccount', 'MPR_BankAccount_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractPaymentPlanVSubjectLine_budgetItems', 1, 1, 'MC_BudgetItems', 'MPR_BudgetItems_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractPaymentPlanVSubjectLine_companySubject', 1, 1, 'MC_CmpAndProAccountLine', 'MPR_CmpAndProAccountLine_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractPaymentPlanVSubjectLine_contractPayProductAssignLine', 2, 2, 'MC_ContractPayProductAssignLine', 'MPR_ContractPayProductAssignLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractPaymentPlanVSubjectLine_costproject', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractPaymentPlanVSubjectLine_measureUnit', 1, 1, 'MC_MeasureUnit', 'MPR_MeasureUnit_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractPaymentPlanVSubjectLine_parent', 1, 1, 'MC_ContractPaymentPlanV', 'MPR_ContractPaymentPlanV_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractPaymentPlanVSubjectLine_projectSubject', 1, 1, 'MC_ProjectAccountLine', 'MPR_ProjectAccountLine_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractPaymentPlanVSubjectLine_taxs', 1, 1, 'MC_Taxs', 'MPR_Taxs_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractPaymentPlanVSubjectLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractPaymentPlanVSubjectLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractPaymentPlanV_applyDepartment', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractPaymentPlanV_applyman', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractPaymentPlanV_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractPaymentPlanV_contract', 1, 1, 'MC_Contract', 'MPR_Contract_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractPaymentPlanV_contractPaymentInvoiceLine', 2, 2, 'MC_ContractPaymentInvoiceLine', 'MPR_ContractPaymentInvoiceLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractPaymentPlanV_contractPaymentItem', 1, 1, 'MC_ContractPaymentItems', 'MPR_ContractPaymentItems_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractPaymentPlanV_contractPaymentPlanVLine', 2, 2, 'MC_ContractPaymentPlanVLine', 'MPR_ContractPaymentPlanVLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractPaymentPlanV_contractPaymentPlanVSubjectLine', 2, 2, 'MC_ContractPaymentPlanVSubjectLine', 'MPR_ContractPaymentPlanVSubjectLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractPaymentPlanV_developProcess', 1, 1, 'MC_ProjectDevelopProcess', 'MPR_ProjectDevelopProcess_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractPaymentPlanV_fundItem', 1, 1, 'MC_FundItem', 'MPR_FundItem_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractPaymentPlanV_fundName', 1, 1, 'MC_MoneyName', 'MPR_MoneyName_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractPaymentPlanV_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractPaymentPlanV_monthBudgetPlanline', 2, 2, 'MC_MonthBudgetPlanline', 'MPR_MonthBudgetPlanline_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractPaymentPlanV_partA', 1, 1, 'MC_ProjectPartner', 'MPR_ProjectPartner_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractPaymentPlanV_partB', 1, 1, 'MC_ProviderDirectory', 'MPR_ProviderDirectory_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractPaymentPlanV_progressSettlement', 1, 1, 'MC_ContractProgressSettlement', 'MPR_ContractProgressSettlement_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractPaymentPlanV_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractPaymentPlanV_supplyOrder', 2, 2, 'MC_SupplyOrder', 'MPR_SupplyOrder_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractPaymentPlanV_taxs', 1, 1, 'MC_Taxs', 'MPR_Taxs_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractPaymentPlanV_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractPaymentPlanV_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractPaymentV_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractPaymentV_balanceMode', 1, 1, 'MC_BalanceMode', 'MPR_BalanceMode_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractPaymentV_bank', 1, 1, 'MC_Bank', 'MPR_Bank_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractPaymentV_bankAccount', 1, 1, 'MC_BankAccount', 'MPR_BankAccount_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractPaymentV_contract', 1, 1, 'MC_Contract', 'MPR_Contract_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractPaymentV_contractPaymentLine', 2, 2, 'MC_ContractPaymentLine', 'MPR_ContractPaymentLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractPaymentV_currency', 1, 1, 'MC_Currency', 'MPR_Currency_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractPaymentV_fundItem', 1, 1, 'MC_FundItem', 'MPR_FundItem_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractPaymentV_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractPaymentV_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractPaymentV_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractPaymentV_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractScheduleAmountV_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractScheduleAmountV_contract', 1, 1, 'MC_Contract', 'MPR_Contract_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractScheduleAmountV_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractScheduleAmountV_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractScheduleAmountV_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractScheduleAmountV_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractYearFinancingLine_budgetItem', 1, 1, 'MC_ProjectAccountLine', 'MPR_ProjectAccountLine_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractYearFinancingLine_parent', 1, 1, 'MC_ContractYearFinancing', 'MPR_ContractYearFinancing_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractYearFinancingLine_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractYearFinancingLine_subjectC', 1, 1, 'MC_CmpAndProAccountLine', 'MPR_CmpAndProAccountLine_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractYearFinancingLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractYearFinancingLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractYearFinancing_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractYearFinancing_contractYearFinancingLine', 2, 2, 'MC_ContractYearFinancingLine', 'MPR_ContractYearFinancingLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractYearFinancing_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractYearFinancing_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractYearFinancing_voucherDepartment', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractYearFinancing_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractYearFinancing_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MonthBudgetPlanline_budgetItem', 1, 1, 'MC_ProjectAccountLine', 'MPR_ProjectAccountLine_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MonthBudgetPlanline_parent', 1, 1, 'MC_ContractPaymentPlanV', 'MPR_ContractPaymentPlanV_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MonthBudgetPlanline_subjectC', 1, 1, 'MC_CmpAndProAccountLine', 'MPR_CmpAndProAccountLine_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MonthBudgetPlanline_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MonthBudgetPlanline_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_NonContractPaymentFiles_parent', 1, 1, 'MC_NonContractPayment', 'MPR_NonContractPayment_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_NonContractPaymentFiles_voucher', 1, 1, NULL, NULL);
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_NonContractPaymentFiles_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_NonContractPaymentFiles_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_NonContractPaymentLine_foreign', 1, 1, 'MC_NonContractCostLine', 'MPR_NonContractCostLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_NonContractPaymentLine_parent', 1, 1, 'MC_NonContractPayment', 'MPR_NonContractPayment_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_NonContractPaymentLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_NonContractPaymentLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_NonContractPayment_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_NonContractPayment_bank', 1, 1, 'MC_Bank', 'MPR_Bank_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_NonContractPayment_bankAccount', 1, 1, 'MC_BankAccount', 'MPR_BankAccount_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_NonContractPayment_department', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_NonContractPayment_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_NonContractPayment_nonContractCost', 1, 1, 'MC_NonContractCost', 'MPR_NonContractCost_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_NonContractPayment_nonContractPaymentFiles', 2, 2, 'MC_NonContractPaymentFiles', 'MPR_NonContractPaymentFiles_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_NonContractPayment_nonContractPaymentLine', 2, 2, 'MC_NonContractPaymentLine', 'MPR_NonContractPaymentLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_NonContractPayment_paymentMode', 1, 1, 'MC_BalanceMode', 'MPR_BalanceMode_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_NonContractPayment_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_NonContractPayment_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_NonContractPayment_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_OffsetPaymentApplyLine_contract', 1, 1, 'MC_Contract', 'MPR_Contract_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_OffsetPaymentApplyLine_parent', 1, 1, 'MC_OffsetPaymentApply', 'MPR_OffsetPaymentApply_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_OffsetPaymentApplyLine_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_OffsetPaymentApplyLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_OffsetPaymentApplyLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_OffsetPaymentApply_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_OffsetPaymentApply_gesterDepartment', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_OffsetPaymentApply_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_OffsetPaymentApply_offsetPaymentApplyLine', 2, 2, 'MC_OffsetPaymentApplyLine', 'MPR_OffsetPaymentApplyLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_OffsetPaymentApply_offsetRoomPaymentApplyLine', 2, 2, 'MC_OffsetRoomPaymentApplyLine', 'MPR_OffsetRoomPaymentApplyLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_OffsetPaymentApply_offsetSupplier', 1, 1, 'MC_ProviderDirectory', 'MPR_ProviderDirectory_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_OffsetPaymentApply_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_OffsetPaymentApply_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_OffsetPaymentApply_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_OffsetRoomPaymentApplyLine_offsetRoom', 1, 1, 'MC_Room', 'MPR_Room_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_OffsetRoomPaymentApplyLine_parent', 1, 1, 'MC_OffsetPaymentApply', 'MPR_OffsetPaymentApply_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_OffsetRoomPaymentApplyLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_OffsetRoomPaymentApplyLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplyOrder_constructionName', 1, 1, 'MC_ProviderDirectory', 'MPR_ProviderDirectory_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplyOrder_parent', 1, 1, 'MC_ContractPaymentPlanV', 'MPR_ContractPaymentPlanV_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplyOrder_supplyOrderID', 1, 1, 'MC_SupplyDepositBill', 'MPR_SupplyDepositBill_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplyOrder_supplyVoucherID', 1, 1, 'MC_SupplyApplication', 'MPR_SupplyApplication_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplyOrder_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplyOrder_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractClarificationV_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractClarificationV_contract', 1, 1, 'MC_Contract', 'MPR_Contract_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractClarificationV_developProcess', 1, 1, 'MC_ProjectDevelopProcess', 'MPR_ProjectDevelopProcess_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractClarificationV_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractClarificationV_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractClarificationV_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractClarificationV_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractCounterclaimV_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractCounterclaimV_contract', 1, 1, 'MC_Contract', 'MPR_Contract_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractCounterclaimV_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractCounterclaimV_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractCounterclaimV_type', 1, 1, 'MC_CounterclaimType', 'MPR_CounterclaimType_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractCounterclaimV_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractCounterclaimV_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractExecuteReport_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractExecuteReport_contract', 1, 1, 'MC_Contract', 'MPR_Contract_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractExecuteReport_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractExecuteReport_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractExecuteReport_reportType', 1, 1, 'MC_RepotType', 'MPR_RepotType_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractExecuteReport_undertakeDepartment', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractExecuteReport_undertaker', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractExecuteReport_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractExecuteReport_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractPalaverV_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractPalaverV_contract', 1, 1, 'MC_Contract', 'MPR_Contract_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractPalaverV_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractPalaverV_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractPalaverV_type', 1, 1, 'MC_PalaverType', 'MPR_PalaverType_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractPalaverV_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractPalaverV_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractPeccancyFiles_parent', 1, 1, 'MC_ContractPeccancyV', 'MPR_ContractPeccancyV_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractPeccancyFiles_voucher', 1, 1, NULL, NULL);
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractPeccancyFiles_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractPeccancyFiles_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractPeccancyV_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractPeccancyV_contract', 1, 1, 'MC_Contract', 'MPR_Contract_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractPeccancyV_contractPeccancyFiles', 2, 2, 'MC_ContractPeccancyFiles', 'MPR_ContractPeccancyFiles_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractPeccancyV_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractPeccancyV_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractPeccancyV_type', 1, 1, 'MC_PeccancyType', 'MPR_PeccancyType_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractPeccancyV_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractPeccancyV_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractScheduleFiles_parent', 1, 1, 'MC_ContractScheduleV', 'MPR_ContractScheduleV_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractScheduleFiles_voucher', 1, 1, NULL, NULL);
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractScheduleFiles_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractScheduleFiles_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractScheduleV_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractScheduleV_burdenDept', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractScheduleV_contract', 1, 1, 'MC_Contract', 'MPR_Contract_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractScheduleV_contractScheduleFiles', 2, 2, 'MC_ContractScheduleFiles', 'MPR_ContractScheduleFiles_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractScheduleV_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractScheduleV_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractScheduleV_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractScheduleV_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractSuitFiles_parent', 1, 1, 'MC_ContractSuitV', 'MPR_ContractSuitV_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractSuitFiles_voucher', 1, 1, NULL, NULL);
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractSuitFiles_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractSuitFiles_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractSuitV_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractSuitV_contract', 1, 1, 'MC_Contract', 'MPR_Contract_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractSuitV_contractSuitFiles', 2, 2, 'MC_ContractSuitFiles', 'MPR_ContractSuitFiles_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractSuitV_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractSuitV_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractSuitV_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractSuitV_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractAuthorizationDeptLine_department', 1, 1, 'MC_OrgUnit', 'MPR_OrgUnit_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractAuthorizationDeptLine_parent', 1, 1, 'MC_ContractAuthorization', 'MPR_ContractAuthorization_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractAuthorizationDeptLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractAuthorizationDeptLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractAuthorizationRoleLine_parent', 1, 1, 'MC_ContractAuthorization', 'MPR_ContractAuthorization_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractAuthorizationRoleLine_role', 1, 1, 'MC_Role', 'MPR_Role_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractAuthorizationRoleLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractAuthorizationRoleLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractAuthorizationStaffLine_parent', 1, 1, 'MC_ContractAuthorization', 'MPR_ContractAuthorization_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractAuthorizationStaffLine_staff', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractAuthorizationStaffLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractAuthorizationStaffLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractAuthorizationUserLine_parent', 1, 1, 'MC_ContractAuthorization', 'MPR_ContractAuthorization_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractAuthorizationUserLine_user', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractAuthorizationUserLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractAuthorizationUserLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractAuthorization_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractAuthorization_contract', 1, 1, 'MC_Contract', 'MPR_Contract_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractAuthorization_contractAuthorizationDeptLine', 2, 2, 'MC_ContractAuthorizationDeptLine', 'MPR_ContractAuthorizationDeptLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractAuthorization_contractAuthorizationRoleLine', 2, 2, 'MC_ContractAuthorizationRoleLine', 'MPR_ContractAuthorizationRoleLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractAuthorization_contractAuthorizationStaffLine', 2, 2, 'MC_ContractAuthorizationStaffLine', 'MPR_ContractAuthorizationStaffLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractAuthorization_contractAuthorizationUserLine', 2, 2, 'MC_ContractAuthorizationUserLine', 'MPR_ContractAuthorizationUserLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractAuthorization_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractAuthorization_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractAuthorization_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractPaymentItems_moneyName', 1, 1, 'MC_MoneyName', 'MPR_MoneyName_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractPaymentItems_parent', 1, 1, 'MC_Contract', 'MPR_Contract_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractPaymentItems_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractPaymentItems_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractProductAssignLine_parent', 1, 1, 'MC_SubjectLine', 'MPR_SubjectLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractProductAssignLine_product', 1, 1, 'MC_ProductStructLine', 'MPR_ProductStructLine_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractProductAssignLine_productStruct', 1, 1, 'MC_ProductStructLine', 'MPR_ProductStructLine_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractProductAssignLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractProductAssignLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractProductLine_brand', 1, 1, 'MC_Brand', 'MPR_Brand_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractProductLine_code', 1, 1, 'MC_Supply', 'MPR_Supply_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractProductLine_parent', 1, 1, 'MC_Contract', 'MPR_Contract_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractProductLine_product', 1, 1, 'MC_Supply', 'MPR_Supply_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractProductLine_supplier', 1, 1, 'MC_ProviderDirectory', 'MPR_ProviderDirectory_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractProductLine_supplyGrade', 1, 1, 'MC_SupplyGrade', 'MPR_SupplyGrade_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractProductLine_unit', 1, 1, 'MC_MeasureUnit', 'MPR_MeasureUnit_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractProductLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractProductLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractTemplatesLine_parent', 1, 1, 'MC_ContractTemplates', 'MPR_ContractTemplates_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractTemplatesLine_voucher', 1, 1, NULL, NULL);
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractTemplatesLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractTemplatesLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractTemplates_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractTemplates_contractTemplatesLine', 2, 2, 'MC_ContractTemplatesLine', 'MPR_ContractTemplatesLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractTemplates_contractType', 1, 1, 'MC_ContractCatalog', 'MPR_ContractCatalog_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractTemplates_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractTemplates_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractTemplates_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Contract_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Contract_contractPaymentItems', 2, 2, 'MC_ContractPaymentItems', 'MPR_ContractPaymentItems_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Contract_contractPlan', 1, 1, 'MC_ContractPlanBook', 'MPR_ContractPlanBook_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Contract_contractProductLine', 2, 2, 'MC_ContractProductLine', 'MPR_ContractProductLine_code');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Contract_contractTemplates', 1, 1, 'MC_ContractTemplates', 'MPR_ContractTemplates_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Contract_contractType', 1, 1, 'MC_ContractCatalog', 'MPR_ContractCatalog_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Contract_currency', 1, 1, 'MC_Currency', 'MPR_Currency_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Contract_decideMarked', 1, 1, 'MC_DecideMarked', 'MPR_DecideMarked_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Contract_department', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Contract_developProcess', 1, 1, 'MC_ProjectDevelopProcess', 'MPR_ProjectDevelopProcess_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Contract_dutyDepartment', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Contract_estimateAlterLine', 2, 2, 'MC_EstimateAlterLine', 'MPR_EstimateAlterLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Contract_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Contract_inquiryPricePurchasingLine', 2, 2, 'MC_InquiryPricePurchasingLine', 'MPR_InquiryPricePurchasingLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Contract_mainContract', 1, 1, 'MC_Contract', 'MPR_Contract_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Contract_masterContract', 1, 1, 'MC_Contract', 'MPR_Contract_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Contract_partA', 1, 1, 'MC_ProjectPartner', 'MPR_ProjectPartner_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Contract_partB', 1, 1, 'MC_ProviderDirectory', 'MPR_ProviderDirectory_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Contract_partC', 1, 1, 'MC_ProviderDirectory', 'MPR_ProviderDirectory_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Contract_partD', 1, 1, 'MC_ProviderDirectory', 'MPR_ProviderDirectory_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Contract_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Contract_purchaseApply', 1, 1, 'MC_PurchasePlan', 'MPR_PurchasePlan_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Contract_purchaseDept', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Contract_purchaseForm', 1, 1, 'MC_PurchaseForm', 'MPR_PurchaseForm_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Contract_purchaseProgramme', 1, 1, 'MC_PurchaseProgramme', 'MPR_PurchaseProgramme_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Contract_subjectLine', 2, 2, 'MC_SubjectLine', 'MPR_SubjectLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Contract_taxs', 1, 1, 'MC_Taxs', 'MPR_Taxs_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Contract_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Contract_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_EstimateAlterLine_parent', 1, 1, 'MC_Contract', 'MPR_Contract_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_EstimateAlterLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_EstimateAlterLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_InquiryPricePurchasingLine_parent', 1, 1, 'MC_Contract', 'MPR_Contract_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_InquiryPricePurchasingLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_InquiryPricePurchasingLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_NonContractCostLine_parent', 1, 1, 'MC_NonContractCost', 'MPR_NonContractCost_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_NonContractCostLine_paymentDepart', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_NonContractCostLine_paymentKind', 1, 1, NULL, NULL);
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_NonContractCostLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_NonContractCostLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_NonContractCost_applicant', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_NonContractCost_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_NonContractCost_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_NonContractCost_handerDepart', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_NonContractCost_nonContractCostLine', 2, 2, 'MC_NonContractCostLine', 'MPR_NonContractCostLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_NonContractCost_nonContractFiles', 2, 2, 'MC_NonContractFiles', 'MPR_NonContractFiles_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_NonContractCost_paymentKind', 1, 1, 'MC_CostsType', 'MPR_CostsType_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_NonContractCost_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_NonContractCost_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_NonContractCost_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_NonContractFiles_parent', 1, 1, 'MC_NonContractCost', 'MPR_NonContractCost_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_NonContractFiles_voucher', 1, 1, NULL, NULL);
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_NonContractFiles_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_NonContractFiles_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SubjectLine_companySubject', 1, 1, 'MC_CmpAndProAccountLine', 'MPR_CmpAndProAccountLine_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SubjectLine_contractProductAssignLine', 2, 2, 'MC_ContractProductAssignLine', 'MPR_ContractProductAssignLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SubjectLine_costproject', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SubjectLine_measureUnit', 1, 1, 'MC_MeasureUnit', 'MPR_MeasureUnit_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SubjectLine_parent', 1, 1, 'MC_Contract', 'MPR_Contract_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SubjectLine_projectSubject', 1, 1, 'MC_ProjectAccountLine', 'MPR_ProjectAccountLine_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SubjectLine_taxs', 1, 1, 'MC_Taxs', 'MPR_Taxs_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SubjectLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SubjectLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractASettlementProductAssignLine_parent', 1, 1, 'MC_ContractAlterationSettlementSubjectLine', 'MPR_ContractAlterationSettlementSubjectLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractASettlementProductAssignLine_product', 1, 1, 'MC_ProductStructLine', 'MPR_ProductStructLine_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractASettlementProductAssignLine_productStruct', 1, 1, 'MC_ProductStructLine', 'MPR_ProductStructLine_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractASettlementProductAssignLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractASettlementProductAssignLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractAlterAtion_alterName', 1, 1, 'MC_ContractAlterationV', 'MPR_ContractAlterationV_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractAlterAtion_alterType', 1, 1, 'MC_AlterationType', 'MPR_AlterationType_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractAlterAtion_applyMan', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractAlterAtion_dutyDepartment', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractAlterAtion_parent', 1, 1, 'MC_ContractProgressSettlement', 'MPR_ContractProgressSettlement_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractAlterAtion_professional', 1, 1, 'MC_Professional', 'MPR_Professional_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractAlterAtion_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractAlterAtion_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractAlterationSettlementLine_parent', 1, 1, 'MC_ContractAlterationSettlement', 'MPR_ContractAlterationSettlement_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractAlterationSettlementLine_voucher', 1, 1, NULL, NULL);
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractAlterationSettlementLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractAlterationSettlementLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractAlterationSettlementSubjectLine_companySubject', 1, 1, 'MC_CmpAndProAccountLine', 'MPR_CmpAndProAccountLine_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractAlterationSettlementSubjectLine_contractASettlementProductAssignLine', 2, 2, 'MC_ContractASettlementProductAssignLine', 'MPR_ContractASettlementProductAssignLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractAlterationSettlementSubjectLine_costproject', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractAlterationSettlementSubjectLine_measureUnit', 1, 1, 'MC_MeasureUnit', 'MPR_MeasureUnit_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractAlterationSettlementSubjectLine_parent', 1, 1, 'MC_ContractAlterationSettlement', 'MPR_ContractAlterationSettlement_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractAlterationSettlementSubjectLine_projectSubject', 1, 1, 'MC_ProjectAccountLine', 'MPR_ProjectAccountLine_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractAlterationSettlementSubjectLine_taxs', 1, 1, 'MC_Taxs', 'MPR_Taxs_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractAlterationSettlementSubjectLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractAlterationSettlementSubjectLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractAlterationSettlement_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractAlterationSettlement_contract', 1, 1, 'MC_Contract', 'MPR_Contract_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractAlterationSettlement_contractAlteration', 1, 1, 'MC_ContractAlterationV', 'MPR_ContractAlterationV_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractAlterationSettlement_contractAlterationSettlementLine', 2, 2, 'MC_ContractAlterationSettlementLine', 'MPR_ContractAlterationSettlementLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractAlterationSettlement_contractAlterationSettlementSubjectLine', 2, 2, 'MC_ContractAlterationSettlementSubjectLine', 'MPR_ContractAlterationSettlementSubjectLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractAlterationSettlement_contractPlan', 1, 1, 'MC_ContractPlanBook', 'MPR_ContractPlanBook_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractAlterationSettlement_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractAlterationSettlement_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractAlterationSettlement_settlementDepartment', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractAlterationSettlement_settlementMan', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractAlterationSettlement_supplier', 1, 1, 'MC_ProviderDirectory', 'MPR_ProviderDirectory_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractAlterationSettlement_taxs', 1, 1, 'MC_Taxs', 'MPR_Taxs_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractAlterationSettlement_type', 1, 1, 'MC_AlterationType', 'MPR_AlterationType_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractAlterationSettlement_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractAlterationSettlement_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractFinalAccountsFiles_parent', 1, 1, 'MC_ContractFinalAccountsV', 'MPR_ContractFinalAccountsV_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractFinalAccountsFiles_voucher', 1, 1, NULL, NULL);
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractFinalAccountsFiles_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractFinalAccountsFiles_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractFinalAccountsV_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractFinalAccountsV_contract', 1, 1, 'MC_Contract', 'MPR_Contract_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractFinalAccountsV_contractFinalAccountsFiles', 2, 2, 'MC_ContractFinalAccountsFiles', 'MPR_ContractFinalAccountsFiles_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractFinalAccountsV_contractFinalAlterLine', 2, 2, 'MC_ContractFinalAlterLine', 'MPR_ContractFinalAlterLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractFinalAccountsV_contractFinalPaymentLine', 2, 2, 'MC_ContractFinalPaymentLine', 'MPR_ContractFinalPaymentLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractFinalAccountsV_contractFinalPenaltyLine', 2, 2, 'MC_ContractFinalPenaltyLine', 'MPR_ContractFinalPenaltyLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractFinalAccountsV_contractFinalProductLine', 2, 2, 'MC_ContractFinalProductLine', 'MPR_ContractFinalProductLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractFinalAccountsV_contractFinalSettleLine', 2, 2, 'MC_ContractFinalSettleLine', 'MPR_ContractFinalSettleLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractFinalAccountsV_currency', 1, 1, 'MC_Currency', 'MPR_Currency_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractFinalAccountsV_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractFinalAccountsV_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractFinalAccountsV_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractFinalAccountsV_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractFinalAlterLine_alerationV', 1, 1, 'MC_ContractAlterationV', 'MPR_ContractAlterationV_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractFinalAlterLine_parent', 1, 1, 'MC_ContractFinalAccountsV', 'MPR_ContractFinalAccountsV_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractFinalAlterLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractFinalAlterLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractFinalPaymentLine_parent', 1, 1, 'MC_ContractFinalAccountsV', 'MPR_ContractFinalAccountsV_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractFinalPaymentLine_paymentV', 1, 1, 'MC_ContractPaymentV', 'MPR_ContractPaymentV_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractFinalPaymentLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractFinalPaymentLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractFinalPenaltyLine_fundItem', 1, 1, 'MC_FundItem', 'MPR_FundItem_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractFinalPenaltyLine_parent', 1, 1, 'MC_ContractFinalAccountsV', 'MPR_ContractFinalAccountsV_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractFinalPenaltyLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractFinalPenaltyLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractFinalProductLine_parent', 1, 1, 'MC_ContractFinalAccountsV', 'MPR_ContractFinalAccountsV_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractFinalProductLine_product', 1, 1, 'MC_Product', 'MPR_Product_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractFinalProductLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractFinalProductLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractFinalSettleLine_parent', 1, 1, 'MC_ContractFinalAccountsV', 'MPR_ContractFinalAccountsV_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractFinalSettleLine_settlementV', 1, 1, 'MC_ContractSettlementV', 'MPR_ContractSettlementV_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractFinalSettleLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractFinalSettleLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractProcessProductAssignLine_parent', 1, 1, 'MC_ContractProgressSubjectLine', 'MPR_ContractProgressSubjectLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractProcessProductAssignLine_product', 1, 1, 'MC_ProductStructLine', 'MPR_ProductStructLine_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractProcessProductAssignLine_productStruct', 1, 1, 'MC_ProductStructLine', 'MPR_ProductStructLine_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractProcessProductAssignLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractProcessProductAssignLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractProgressSettleProductLine_parent', 1, 1, 'MC_ContractProgressSettlement', 'MPR_ContractProgressSettlement_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractProgressSettleProductLine_product', 1, 1, 'MC_Supply', 'MPR_Supply_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractProgressSettleProductLine_unit', 1, 1, 'MC_MeasureUnit', 'MPR_MeasureUnit_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractProgressSettleProductLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractProgressSettleProductLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractProgressSettlement_alterationType', 1, 1, 'MC_AlterationType', 'MPR_AlterationType_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractProgressSettlement_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractProgressSettlement_contract', 1, 1, 'MC_Contract', 'MPR_Contract_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractProgressSettlement_contractAlterAtion', 2, 2, 'MC_ContractAlterAtion', 'MPR_ContractAlterAtion_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractProgressSettlement_contractProgressSettleProductLine', 2, 2, 'MC_ContractProgressSettleProductLine', 'MPR_ContractProgressSettleProductLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractProgressSettlement_contractProgressSubjectLine', 2, 2, 'MC_ContractProgressSubjectLine', 'MPR_ContractProgressSubjectLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractProgressSettlement_developProcess', 1, 1, 'MC_ProjectDevelopProcess', 'MPR_ProjectDevelopProcess_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractProgressSettlement_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractProgressSettlement_payMoneyLine', 1, 1, 'MC_ContractPaymentItems', 'MPR_ContractPaymentItems_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractProgressSettlement_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractProgressSettlement_settlementDept', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractProgressSettlement_settlementman', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractProgressSettlement_taxs', 1, 1, 'MC_Taxs', 'MPR_Taxs_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractProgressSettlement_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractProgressSettlement_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractProgressSubjectLine_companySubject', 1, 1, 'MC_CmpAndProAccountLine', 'MPR_CmpAndProAccountLine_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractProgressSubjectLine_contractProcessProductAssignLine', 2, 2, 'MC_ContractProcessProductAssignLine', 'MPR_ContractProcessProductAssignLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractProgressSubjectLine_costproject', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractProgressSubjectLine_measureUnit', 1, 1, 'MC_MeasureUnit', 'MPR_MeasureUnit_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractProgressSubjectLine_parent', 1, 1, 'MC_ContractProgressSettlement', 'MPR_ContractProgressSettlement_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractProgressSubjectLine_projectSubject', 1, 1, 'MC_ProjectAccountLine', 'MPR_ProjectAccountLine_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractProgressSubjectLine_taxs', 1, 1, 'MC_Taxs', 'MPR_Taxs_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractProgressSubjectLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractProgressSubjectLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractSettlementAlterLine_alerationV', 1, 1, 'MC_ContractAlterationV', 'MPR_ContractAlterationV_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractSettlementAlterLine_parent', 1, 1, 'MC_ContractSettlementV', 'MPR_ContractSettlementV_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractSettlementAlterLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractSettlementAlterLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractSettlementFiles_parent', 1, 1, 'MC_ContractSettlementV', 'MPR_ContractSettlementV_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractSettlementFiles_voucher', 1, 1, NULL, NULL);
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractSettlementFiles_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractSettlementFiles_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractSettlementPaymentLine_parent', 1, 1, 'MC_ContractSettlementV', 'MPR_ContractSettlementV_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractSettlementPaymentLine_paymentV', 1, 1, 'MC_ContractPaymentV', 'MPR_ContractPaymentV_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractSettlementPaymentLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractSettlementPaymentLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractSettlementPenaltyLine_fundItem', 1, 1, 'MC_FundItem', 'MPR_FundItem_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractSettlementPenaltyLine_parent', 1, 1, 'MC_ContractSettlementV', 'MPR_ContractSettlementV_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractSettlementPenaltyLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractSettlementPenaltyLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractSettlementProductLine_brand', 1, 1, 'MC_Brand', 'MPR_Brand_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractSettlementProductLine_code', 1, 1, 'MC_Supply', 'MPR_Supply_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractSettlementProductLine_parent', 1, 1, 'MC_ContractSettlementV', 'MPR_ContractSettlementV_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractSettlementProductLine_product', 1, 1, 'MC_Supply', 'MPR_Supply_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractSettlementProductLine_supplier', 1, 1, 'MC_ProviderDirectory', 'MPR_ProviderDirectory_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractSettlementProductLine_supplyGrade', 1, 1, 'MC_SupplyGrade', 'MPR_SupplyGrade_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractSettlementProductLine_unit', 1, 1, 'MC_MeasureUnit', 'MPR_MeasureUnit_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractSettlementProductLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractSettlementProductLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractSettlementVProductAssign_parent', 1, 1, 'MC_ContractSettlementVSubjectLine', 'MPR_ContractSettlementVSubjectLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractSettlementVProductAssign_product', 1, 1, 'MC_ProductStructLine', 'MPR_ProductStructLine_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractSettlementVProductAssign_productStruct', 1, 1, 'MC_ProductStructLine', 'MPR_ProductStructLine_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractSettlementVProductAssign_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractSettlementVProductAssign_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractSettlementVSubjectLine_companySubject', 1, 1, 'MC_CmpAndProAccountLine', 'MPR_CmpAndProAccountLine_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractSettlementVSubjectLine_contractSettlementVProductAssign', 2, 2, 'MC_ContractSettlementVProductAssign', 'MPR_ContractSettlementVProductAssign_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractSettlementVSubjectLine_costproject', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractSettlementVSubjectLine_measureUnit', 1, 1, 'MC_MeasureUnit', 'MPR_MeasureUnit_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractSettlementVSubjectLine_parent', 1, 1, 'MC_ContractSettlementV', 'MPR_ContractSettlementV_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractSettlementVSubjectLine_projectSubject', 1, 1, 'MC_ProjectAccountLine', 'MPR_ProjectAccountLine_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractSettlementVSubjectLine_taxs', 1, 1, 'MC_Taxs', 'MPR_Taxs_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractSettlementVSubjectLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractSettlementVSubjectLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractSettlementV_alterationType', 1, 1, 'MC_AlterationType', 'MPR_AlterationType_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractSettlementV_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractSettlementV_contract', 1, 1, 'MC_Contract', 'MPR_Contract_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractSettlementV_contractPlan', 1, 1, 'MC_ContractPlanBook', 'MPR_ContractPlanBook_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractSettlementV_contractSettlementAlterLine', 2, 2, 'MC_ContractSettlementAlterLine', 'MPR_ContractSettlementAlterLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractSettlementV_contractSettlementFiles', 2, 2, 'MC_ContractSettlementFiles', 'MPR_ContractSettlementFiles_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractSettlementV_contractSettlementPaymentLine', 2, 2, 'MC_ContractSettlementPaymentLine', 'MPR_ContractSettlementPaymentLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractSettlementV_contractSettlementPenaltyLine', 2, 2, 'MC_ContractSettlementPenaltyLine', 'MPR_ContractSettlementPenaltyLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractSettlementV_contractSettlementProductLine', 2, 2, 'MC_ContractSettlementProductLine', 'MPR_ContractSettlementProductLine_code');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractSettlementV_contractSettlementVSubjectLine', 2, 2, 'MC_ContractSettlementVSubjectLine', 'MPR_ContractSettlementVSubjectLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractSettlementV_currency', 1, 1, 'MC_Currency', 'MPR_Currency_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractSettlementV_developProcess', 1, 1, 'MC_ProjectDevelopProcess', 'MPR_ProjectDevelopProcess_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractSettlementV_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractSettlementV_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractSettlementV_settlementDepartment', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractSettlementV_settlementman', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractSettlementV_taxs', 1, 1, 'MC_Taxs', 'MPR_Taxs_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractSettlementV_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractSettlementV_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractUnProgressProductLine_parent', 1, 1, 'MC_ContractUnProgressSettlement', 'MPR_ContractUnProgressSettlement_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractUnProgressProductLine_product', 1, 1, 'MC_Supply', 'MPR_Supply_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractUnProgressProductLine_unit', 1, 1, 'MC_MeasureUnit', 'MPR_MeasureUnit_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractUnProgressProductLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractUnProgressProductLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractUnProgressSettlSubjectLine_companySubject', 1, 1, 'MC_CmpAndProAccountLine', 'MPR_CmpAndProAccountLine_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractUnProgressSettlSubjectLine_contractUnProgressSettlementPALine', 2, 2, 'MC_ContractUnProgressSettlementPALine', 'MPR_ContractUnProgressSettlementPALine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractUnProgressSettlSubjectLine_costproject', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractUnProgressSettlSubjectLine_measureUnit', 1, 1, 'MC_MeasureUnit', 'MPR_MeasureUnit_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractUnProgressSettlSubjectLine_parent', 1, 1, 'MC_ContractUnProgressSettlement', 'MPR_ContractUnProgressSettlement_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractUnProgressSettlSubjectLine_projectSubject', 1, 1, 'MC_ProjectAccountLine', 'MPR_ProjectAccountLine_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractUnProgressSettlSubjectLine_taxs', 1, 1, 'MC_Taxs', 'MPR_Taxs_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractUnProgressSettlSubjectLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractUnProgressSettlSubjectLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractUnProgressSettlementPALine_parent', 1, 1, 'MC_ContractUnProgressSettlSubjectLine', 'MPR_ContractUnProgressSettlSubjectLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractUnProgressSettlementPALine_product', 1, 1, 'MC_ProductStructLine', 'MPR_ProductStructLine_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractUnProgressSettlementPALine_productStruct', 1, 1, 'MC_ProductStructLine', 'MPR_ProductStructLine_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractUnProgressSettlementPALine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractUnProgressSettlementPALine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractUnProgressSettlement_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractUnProgressSettlement_contract', 1, 1, 'MC_Contract', 'MPR_Contract_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractUnProgressSettlement_contractUnProgressProductLine', 2, 2, 'MC_ContractUnProgressProductLine', 'MPR_ContractUnProgressProductLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractUnProgressSettlement_contractUnProgressSettlSubjectLine', 2, 2, 'MC_ContractUnProgressSettlSubjectLine', 'MPR_ContractUnProgressSettlSubjectLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractUnProgressSettlement_developProcess', 1, 1, 'MC_ProjectDevelopProcess', 'MPR_ProjectDevelopProcess_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractUnProgressSettlement_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractUnProgressSettlement_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractUnProgressSettlement_reportDept', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractUnProgressSettlement_reportPerson', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractUnProgressSettlement_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractUnProgressSettlement_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractStopApplyLine_parent', 1, 1, 'MC_ContractStopApply', 'MPR_ContractStopApply_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractStopApplyLine_voucher', 1, 1, NULL, NULL);
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractStopApplyLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractStopApplyLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractStopApply_applyDepartment', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractStopApply_applyman', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractStopApply_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractStopApply_contract', 1, 1, 'MC_Contract', 'MPR_Contract_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractStopApply_contractStopApplyLine', 2, 2, 'MC_ContractStopApplyLine', 'MPR_ContractStopApplyLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractStopApply_discountinueType', 1, 1, 'MC_StopType', 'MPR_StopType_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractStopApply_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractStopApply_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractStopApply_reverseStopman', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractStopApply_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractStopApply_company', 1, 1, 'MC_Company', 'MPR_Company_name');

-- contract settings' projects (多立项) on the link table BudgetExecuteMonitor reads
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ContractSettings_manyProject', 'manyProject', 'manyProject', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ContractSettings_manyProject', 'MC_ContractSettings');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractSettings_manyProject', 1, 2, 'MC_Project', 'MPR_Project_name');
-- the sets jobs set or read, multi-choice relations on their link tables
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ContractSettings_contractPaymentProject', 'contractPaymentProject', 'contractPaymentProject', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ContractSettings_contractPaymentProject', 'MC_ContractSettings'),
('MPR_ContractSettings_noContractPaymentProject', 'noContractPaymentProject', 'noContractPaymentProject', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ContractSettings_noContractPaymentProject', 'MC_ContractSettings'),
('MPR_ContractSettings_productAutoShareProject', 'productAutoShareProject', 'productAutoShareProject', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ContractSettings_productAutoShareProject', 'MC_ContractSettings'),
('MPR_ContractSettings_contractPaymentAPartner', 'contractPaymentAPartner', 'contractPaymentAPartner', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ContractSettings_contractPaymentAPartner', 'MC_ContractSettings'),
('MPR_ContractSettings_noContractPaymentAPartner', 'noContractPaymentAPartner', 'noContractPaymentAPartner', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ContractSettings_noContractPaymentAPartner', 'MC_ContractSettings');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractSettings_contractPaymentProject', 1, 2, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractSettings_noContractPaymentProject', 1, 2, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractSettings_productAutoShareProject', 1, 2, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractSettings_contractPaymentAPartner', 1, 2, 'MC_ProjectPartner', 'MPR_ProjectPartner_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractSettings_noContractPaymentAPartner', 1, 2, 'MC_ProjectPartner', 'MPR_ProjectPartner_name');
-- plain properties (a column, no relation) typed as their mapping gives them: string the String type with its column's length
-- (BfpDomain.checkProperty holds a value to it), integer, short and long Integer, big_decimal, double and float Decimal with
-- the column's length and scale, boolean the shared Boolean type; the Excel import sets a cell only on a property with a data type
-- (DataTransferDomain.copy)
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_Boolean' WHERE FOID IN (
'MPR_BudgetPlanBLine_filing', 'MPR_BudgetPlanBLine_upload', 'MPR_BudgetPlanLine_filing', 'MPR_BudgetPlanLine_upload',
'MPR_ContractAlterationSettlementLine_filing', 'MPR_ContractAlterationSettlementLine_upload', 'MPR_ContractAlterationV_isShare',
'MPR_ContractAlterationV_needSettlement', 'MPR_ContractAuthorization_allowMyAudit', 'MPR_ContractAuthorization_allowMyCreate',
'MPR_ContractAuthorization_allowMyHandle', 'MPR_ContractAuthorization_businessLeader',
'MPR_ContractAuthorization_businessLeaderAll', 'MPR_ContractAuthorization_directLeader',
'MPR_ContractAuthorization_directLeaderAll', 'MPR_ContractAuthorization_parttime', 'MPR_ContractAuthorization_vicePresident',
'MPR_ContractExecuteReport_noProjectContract', 'MPR_ContractExecuteReport_removeContract',
'MPR_ContractFinalAccountsFiles_filing', 'MPR_ContractFinalAccountsFiles_upload', 'MPR_ContractFinalAccountsV_confirmAdjust',
'MPR_ContractPaymentPlanVLine_filing', 'MPR_ContractPaymentPlanVLine_upload', 'MPR_ContractPaymentPlanV_complete',
'MPR_ContractPaymentPlanV_lackBill', 'MPR_ContractPaymentPlanV_offset', 'MPR_ContractPaymentPlanV_unPlanPayMent',
'MPR_ContractPaymentPlanV_verificationBorrow', 'MPR_ContractPaymentV_isShare', 'MPR_ContractPeccancyFiles_filing',
'MPR_ContractPeccancyFiles_upload', 'MPR_ContractScheduleFiles_filing', 'MPR_ContractScheduleFiles_upload',
'MPR_ContractSettings_allowExceed', 'MPR_ContractSettings_alterEnableSubject', 'MPR_ContractSettings_amountNotEdit',
'MPR_ContractSettings_borrowManualConfirm', 'MPR_ContractSettings_capitalPlanModelDepart',
'MPR_ContractSettings_capitalPlanModelProject', 'MPR_ContractSettings_contractAlterEditable',
'MPR_ContractSettings_contractAlterEnabled', 'MPR_ContractSettings_contractPayBill', 'MPR_ContractSettings_contractPayPlanBill',
'MPR_ContractSettings_contractPaymentAllows', 'MPR_ContractSettings_contractPaymentControl',
'MPR_ContractSettings_contractSettlementVreexamineAmount', 'MPR_ContractSettings_contractValidateNotNull',
'MPR_ContractSettings_costApplyEnableFinancing', 'MPR_ContractSettings_enableBill', 'MPR_ContractSettings_enableConPayTerms',
'MPR_ContractSettings_enableFinancialInterface', 'MPR_ContractSettings_enableMaterOrder', 'MPR_ContractSettings_enableOffsetPay',
'MPR_ContractSettings_enableProvConAlert', 'MPR_ContractSettings_enableProvideConPay',
'MPR_ContractSettings_enableProvideConSet', 'MPR_ContractSettings_enableUnitpriceContract',
'MPR_ContractSettings_enbleSupplierEvaluate', 'MPR_ContractSettings_enditIncomeTax', 'MPR_ContractSettings_financePayBill',
'MPR_ContractSettings_havePlanMoneyNoModifySubject', 'MPR_ContractSettings_inquiryPricePurchasing',
'MPR_ContractSettings_monthFinancingDepartment', 'MPR_ContractSettings_monthFinancingProject',
'MPR_ContractSettings_monthFinancingRequiredSubject', 'MPR_ContractSettings_noContractBill',
'MPR_ContractSettings_noContractPayPlanBill', 'MPR_ContractSettings_progressSettlementPaymentItems',
'MPR_ContractSettings_staffApplyNoAllows', 'MPR_ContractSettings_whetherCheckFinancingV',
'MPR_ContractSettings_yearConstraintMonthFinancing', 'MPR_ContractSettlementFiles_filing', 'MPR_ContractSettlementFiles_upload',
'MPR_ContractSettlementV_confirmSettlement', 'MPR_ContractStopApplyLine_filing', 'MPR_ContractStopApplyLine_upload',
'MPR_ContractStopApply_stopDealFinance', 'MPR_ContractSuitFiles_filing', 'MPR_ContractSuitFiles_upload',
'MPR_ContractTemplatesLine_filing', 'MPR_ContractTemplatesLine_upload', 'MPR_Contract_dummy', 'MPR_Contract_engineeringCheck',
'MPR_Contract_generatePaymentPlan', 'MPR_Contract_independence', 'MPR_Contract_isAuthorize', 'MPR_Contract_isShare',
'MPR_Contract_stopContract', 'MPR_Contract_subpackageContract', 'MPR_Contract_threeParts', 'MPR_Contract_unProjectContract',
'MPR_Contract_unitContract', 'MPR_Contract_whetherDossier', 'MPR_FinancingPlanType_whetherContract',
'MPR_NonContractCost_isShare', 'MPR_NonContractCost_share', 'MPR_NonContractFiles_filing', 'MPR_NonContractFiles_upload',
'MPR_NonContractPaymentFiles_filing', 'MPR_NonContractPaymentFiles_upload', 'MPR_NonContractPayment_isShare');
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_Decimal', FLENGTH = 28, FSCALE = 10 WHERE FOID IN (
'MPR_BudgetPlanMCLine_appBudgetY', 'MPR_BudgetPlanMCLine_appMoney', 'MPR_BudgetPlanMCLine_appRatio',
'MPR_BudgetPlanMCLine_budgetY', 'MPR_BudgetPlanMCLine_contractMoney', 'MPR_BudgetPlanMCLine_monBalance',
'MPR_BudgetPlanMCLine_money', 'MPR_BudgetPlanMCLine_nonAppMoney', 'MPR_BudgetPlanMCLine_reviewMoney',
'MPR_BudgetPlanMCLine_settlementMoney', 'MPR_BudgetPlanMCLine_unAppBudgetY', 'MPR_BudgetPlanMCLine_usedQty',
'MPR_BudgetPlanMCLine_usingMoney', 'MPR_BudgetPlanMCLine_usingMoneyI', 'MPR_BudgetPlanMCLine_usingMoneyV',
'MPR_BudgetPlanMCSubjectLine_amount', 'MPR_BudgetPlanMCSubjectLine_reviewMoney', 'MPR_BudgetPlanMCSubjectLine_usedQty',
'MPR_BudgetPlanMCSubjectLine_usingMoneyI', 'MPR_BudgetPlanMCSubjectLine_usingMoneyV',
'MPR_BudgetPlanMCSubjectLine_yearMoneyPlan', 'MPR_BudgetPlanMCSubjectLine_yearUnAmount', 'MPR_BudgetPlanMC_money',
'MPR_BudgetPlanMC_reviewMoney', 'MPR_BudgetPlanMC_usingMoney', 'MPR_BudgetPlanMDLine_appBudgetY',
'MPR_BudgetPlanMDLine_appMoney', 'MPR_BudgetPlanMDLine_appRatio', 'MPR_BudgetPlanMDLine_assignMoney',
'MPR_BudgetPlanMDLine_budgetY', 'MPR_BudgetPlanMDLine_contractMoney', 'MPR_BudgetPlanMDLine_monBalance',
'MPR_BudgetPlanMDLine_money', 'MPR_BudgetPlanMDLine_nonAppMoney', 'MPR_BudgetPlanMDLine_payMentAmount',
'MPR_BudgetPlanMDLine_reviewMoney', 'MPR_BudgetPlanMDLine_settlementMoney', 'MPR_BudgetPlanMDLine_unAppBudgetY',
'MPR_BudgetPlanMDLine_usedQty', 'MPR_BudgetPlanMD_money', 'MPR_BudgetPlanMD_reviewMoney', 'MPR_BudgetPlanSubjectLine_amount',
'MPR_BudgetPlanSubjectLine_assignMoney', 'MPR_BudgetPlanSubjectLine_costAmount', 'MPR_BudgetPlanSubjectLine_costSurplus',
'MPR_BudgetPlanSubjectLine_incomeRates', 'MPR_BudgetPlanSubjectLine_inputTax', 'MPR_BudgetPlanSubjectLine_noTaxAmount',
'MPR_BudgetPlanSubjectLine_number', 'MPR_BudgetPlanSubjectLine_planAmount', 'MPR_BudgetPlanSubjectLine_planSurplus',
'MPR_BudgetPlanSubjectLine_unAssignMoney', 'MPR_BudgetPlanSubjectLine_unPlanAmount', 'MPR_BudgetPlanSubjectLine_unitPrice',
'MPR_BudgetPlanSubjectLine_usedQty', 'MPR_BudgetPlanSubjectLine_yearMoneyPlan', 'MPR_BudgetPlanSubjectLine_yearUnAmount',
'MPR_ChargeBackMoney_applyChargeMoney', 'MPR_ChargeBackMoney_backMoneyBalance', 'MPR_ContractASettlementProductAssignLine_area',
'MPR_ContractASettlementProductAssignLine_assignMoney', 'MPR_ContractASettlementProductAssignLine_inputTax',
'MPR_ContractASettlementProductAssignLine_money', 'MPR_ContractASettlementProductAssignLine_noTaxAmount',
'MPR_ContractASettlementProductAssignLine_number', 'MPR_ContractASettlementProductAssignLine_oldAssignMoney',
'MPR_ContractASettlementProductAssignLine_oldNumber', 'MPR_ContractASettlementProductAssignLine_oldUnitPrice',
'MPR_ContractASettlementProductAssignLine_sum', 'MPR_ContractASettlementProductAssignLine_unit',
'MPR_ContractASettlementProductAssignLine_unitPrice', 'MPR_ContractASettlementProductAssignLine_usedQty',
'MPR_ContractAlterAtion_alterstionCalculateAmount', 'MPR_ContractAlterAtion_applyAmount', 'MPR_ContractAlterAtion_confirmAmount',
'MPR_ContractAlterAtion_originalAmount', 'MPR_ContractAlterAtion_usedQty', 'MPR_ContractAlterationEstSubjectLine_amount',
'MPR_ContractAlterationEstSubjectLine_money', 'MPR_ContractAlterationEstSubjectLine_noTaxAmount',
'MPR_ContractAlterationEstSubjectLine_sum', 'MPR_ContractAlterationEstSubjectLine_unAssianMoney',
'MPR_ContractAlterationEstSubjectLine_unit', 'MPR_ContractAlterationEstSubjectLine_usedQty',
'MPR_ContractAlterationEstimate_alterationAmount', 'MPR_ContractAlterationEstimate_contractAmount',
'MPR_ContractAlterationEstimate_contractAndAlterationSum', 'MPR_ContractAlterationEstimate_contractPlanAmount',
'MPR_ContractAlterationEstimate_contractPlanSurplus', 'MPR_ContractAlterationEstimate_estimateAmount',
'MPR_ContractAlterationProductAssignLine_money', 'MPR_ContractAlterationProductAssignLine_sum',
'MPR_ContractAlterationProductAssignLine_unit', 'MPR_ContractAlterationProductAssignLine_usedQty',
'MPR_ContractAlterationSettlementSubjectLine_amount', 'MPR_ContractAlterationSettlementSubjectLine_assignMoney',
'MPR_ContractAlterationSettlementSubjectLine_costAmount', 'MPR_ContractAlterationSettlementSubjectLine_costSurplus',
'MPR_ContractAlterationSettlementSubjectLine_estimateAlterAmount', 'MPR_ContractAlterationSettlementSubjectLine_incomeRates',
'MPR_ContractAlterationSettlementSubjectLine_inputTax', 'MPR_ContractAlterationSettlementSubjectLine_money',
'MPR_ContractAlterationSettlementSubjectLine_noTaxAmount', 'MPR_ContractAlterationSettlementSubjectLine_number',
'MPR_ContractAlterationSettlementSubjectLine_oldMoney', 'MPR_ContractAlterationSettlementSubjectLine_oldNoTaxMoney',
'MPR_ContractAlterationSettlementSubjectLine_oldNumber', 'MPR_ContractAlterationSettlementSubjectLine_oldUnitPrice',
'MPR_ContractAlterationSettlementSubjectLine_planAmount', 'MPR_ContractAlterationSettlementSubjectLine_planSurplus',
'MPR_ContractAlterationSettlementSubjectLine_sum', 'MPR_ContractAlterationSettlementSubjectLine_unAssianMoney',
'MPR_ContractAlterationSettlementSubjectLine_unAssignMoney', 'MPR_ContractAlterationSettlementSubjectLine_unPlanAmount',
'MPR_ContractAlterationSettlementSubjectLine_unit', 'MPR_ContractAlterationSettlementSubjectLine_unitPrice',
'MPR_ContractAlterationSettlementSubjectLine_usedQty', 'MPR_ContractAlterationSettlement_alterationAmount',
'MPR_ContractAlterationSettlement_assignMoney', 'MPR_ContractAlterationSettlement_contractAlterationSum',
'MPR_ContractAlterationSettlement_contractAmount', 'MPR_ContractAlterationSettlement_contractAndAlterationSum',
'MPR_ContractAlterationSettlement_contractPlanAmount', 'MPR_ContractAlterationSettlement_contractPlanSurplus',
'MPR_ContractAlterationSettlement_differenceValue', 'MPR_ContractAlterationSettlement_inputTax',
'MPR_ContractAlterationSettlement_marginMoney', 'MPR_ContractAlterationSettlement_marginRatio',
'MPR_ContractAlterationSettlement_naturalAmount', 'MPR_ContractAlterationSettlement_noTaxAmount',
'MPR_ContractAlterationSettlement_oldMarginMoney', 'MPR_ContractAlterationSettlement_oldMarginRatio',
'MPR_ContractAlterationSettlement_settlementAmount', 'MPR_ContractAlterationSettlement_stayContractPlanAmount',
'MPR_ContractAlterationVPaymentLine_estimatePaymentAmount', 'MPR_ContractAlterationVPaymentLine_paymentAmount',
'MPR_ContractAlterationVPaymentLine_paymentRatio', 'MPR_ContractAlterationVPaymentLine_usedQty',
'MPR_ContractAlterationVProductAssign_area', 'MPR_ContractAlterationVProductAssign_assignMoney',
'MPR_ContractAlterationVProductAssign_inputTax', 'MPR_ContractAlterationVProductAssign_money',
'MPR_ContractAlterationVProductAssign_noTaxAmount', 'MPR_ContractAlterationVProductAssign_number',
'MPR_ContractAlterationVProductAssign_oldAssignMoney', 'MPR_ContractAlterationVProductAssign_oldNumber',
'MPR_ContractAlterationVProductAssign_oldUnitPrice', 'MPR_ContractAlterationVProductAssign_sum',
'MPR_ContractAlterationVProductAssign_unit', 'MPR_ContractAlterationVProductAssign_unitPrice',
'MPR_ContractAlterationVProductAssign_usedQty', 'MPR_ContractAlterationVSubjectLine_alterationAmount',
'MPR_ContractAlterationVSubjectLine_amount', 'MPR_ContractAlterationVSubjectLine_assignMoney',
'MPR_ContractAlterationVSubjectLine_costAmount', 'MPR_ContractAlterationVSubjectLine_costSurplus',
'MPR_ContractAlterationVSubjectLine_effectSignAmount', 'MPR_ContractAlterationVSubjectLine_estimateAlterAmount',
'MPR_ContractAlterationVSubjectLine_incomeRates', 'MPR_ContractAlterationVSubjectLine_inputTax',
'MPR_ContractAlterationVSubjectLine_money', 'MPR_ContractAlterationVSubjectLine_noTaxAmount',
'MPR_ContractAlterationVSubjectLine_number', 'MPR_ContractAlterationVSubjectLine_oldMoney',
'MPR_ContractAlterationVSubjectLine_oldNumber', 'MPR_ContractAlterationVSubjectLine_oldUnitPrice',
'MPR_ContractAlterationVSubjectLine_planAmount', 'MPR_ContractAlterationVSubjectLine_planSurplus',
'MPR_ContractAlterationVSubjectLine_sum', 'MPR_ContractAlterationVSubjectLine_sumAlterationAmount',
'MPR_ContractAlterationVSubjectLine_unAssianMoney', 'MPR_ContractAlterationVSubjectLine_unAssignMoney',
'MPR_ContractAlterationVSubjectLine_unPlanAmount', 'MPR_ContractAlterationVSubjectLine_unit',
'MPR_ContractAlterationVSubjectLine_unitPrice', 'MPR_ContractAlterationVSubjectLine_usedQty',
'MPR_ContractAlterationV_alterstion', 'MPR_ContractAlterationV_alterstionCalculateAmount',
'MPR_ContractAlterationV_alterstionQuota', 'MPR_ContractAlterationV_assignMoney', 'MPR_ContractAlterationV_conInputTax',
'MPR_ContractAlterationV_conNoTaxAmount', 'MPR_ContractAlterationV_contractPlanAmount',
'MPR_ContractAlterationV_contractPlanSurplus', 'MPR_ContractAlterationV_inputTax', 'MPR_ContractAlterationV_marginMoney',
'MPR_ContractAlterationV_marginRatio', 'MPR_ContractAlterationV_naturalAmount', 'MPR_ContractAlterationV_noTaxAmount',
'MPR_ContractAlterationV_originalAmount', 'MPR_ContractAlterationV_productShare', 'MPR_ContractAlterationV_productUnShare',
'MPR_ContractAlterationV_totalShare', 'MPR_ContractAlterationV_unContPlanAmount', 'MPR_ContractChargeProductLine_amount',
'MPR_ContractChargeProductLine_area', 'MPR_ContractChargeProductLine_assignMoney', 'MPR_ContractChargeProductLine_inputTax',
'MPR_ContractChargeProductLine_noTaxAmount', 'MPR_ContractChargeProductLine_number', 'MPR_ContractChargeProductLine_unitPrice',
'MPR_ContractChargeProductLine_usedQty', 'MPR_ContractChargeReturn_returnMoney', 'MPR_ContractChargeReturn_shouldPayMent',
'MPR_ContractChargeSubjectLine_amount', 'MPR_ContractChargeSubjectLine_assignMoney', 'MPR_ContractChargeSubjectLine_costAmount',
'MPR_ContractChargeSubjectLine_costSurplus', 'MPR_ContractChargeSubjectLine_incomeRates',
'MPR_ContractChargeSubjectLine_inputTax', 'MPR_ContractChargeSubjectLine_noTaxAmount', 'MPR_ContractChargeSubjectLine_number',
'MPR_ContractChargeSubjectLine_planAmount', 'MPR_ContractChargeSubjectLine_planSurplus',
'MPR_ContractChargeSubjectLine_unAssignMoney', 'MPR_ContractChargeSubjectLine_unPlanAmount',
'MPR_ContractChargeSubjectLine_unitPrice', 'MPR_ContractChargeSubjectLine_usedQty', 'MPR_ContractCharge_assignMoney',
'MPR_ContractCharge_chargeMoney', 'MPR_ContractCharge_inputTax', 'MPR_ContractCharge_noTaxAmount',
'MPR_ContractCharge_receivedMoney', 'MPR_ContractCharge_returnedMoney', 'MPR_ContractCharge_sumRate',
'MPR_ContractCounterclaimV_applyAmount', 'MPR_ContractCounterclaimV_realAmount', 'MPR_ContractDepositV_applyAmount',
'MPR_ContractDepositV_paidRetention', 'MPR_ContractDepositV_paidupOAmount', 'MPR_ContractDepositV_penaltyAmount',
'MPR_ContractFinalAccountsV_adjustNAmount', 'MPR_ContractFinalAccountsV_adjustOAmount',
'MPR_ContractFinalAccountsV_ensureNAmount', 'MPR_ContractFinalAccountsV_ensureOAmount',
'MPR_ContractFinalAccountsV_exchangeRate', 'MPR_ContractFinalAccountsV_finalNAmount', 'MPR_ContractFinalAccountsV_finalOAmount',
'MPR_ContractFinalAccountsV_totalAlterNAmount', 'MPR_ContractFinalAccountsV_totalAlterOAmount',
'MPR_ContractFinalAccountsV_totalPartANAmount', 'MPR_ContractFinalAccountsV_totalPartAOAmount',
'MPR_ContractFinalAccountsV_totalPaymentNAmount', 'MPR_ContractFinalAccountsV_totalPaymentOAmount',
'MPR_ContractFinalAccountsV_totalPenaltyNAmount', 'MPR_ContractFinalAccountsV_totalPenaltyOAmount',
'MPR_ContractFinalAccountsV_totalSettlementNAmount', 'MPR_ContractFinalAccountsV_totalSettlementOAmount',
'MPR_ContractFinalAlterLine_usedQty', 'MPR_ContractFinalPaymentLine_usedQty', 'MPR_ContractFinalPenaltyLine_penaltyNAmount',
'MPR_ContractFinalPenaltyLine_penaltyOAmount', 'MPR_ContractFinalPenaltyLine_usedQty', 'MPR_ContractFinalProductLine_factPrice',
'MPR_ContractFinalProductLine_totalPrice', 'MPR_ContractFinalProductLine_unitPrice', 'MPR_ContractFinalProductLine_usedQty',
'MPR_ContractFinalSettleLine_usedQty', 'MPR_ContractMonthFinancingVLine_applyRaido',
'MPR_ContractMonthFinancingVLine_contractTotalAmount', 'MPR_ContractMonthFinancingVLine_totalAlterAmount',
'MPR_ContractMonthFinancingVLine_totalPaymentAmount', 'MPR_ContractMonthFinancingVLine_usedQty',
'MPR_ContractMonthFinancingV_fundPlanAmount', 'MPR_ContractPayProductAssignLine_area',
'MPR_ContractPayProductAssignLine_assignMoney', 'MPR_ContractPayProductAssignLine_inputTax',
'MPR_ContractPayProductAssignLine_money', 'MPR_ContractPayProductAssignLine_noTaxAmount',
'MPR_ContractPayProductAssignLine_number', 'MPR_ContractPayProductAssignLine_unitPrice',
'MPR_ContractPayProductAssignLine_usedQty', 'MPR_ContractPaymentInvoiceLine_inputTax', 'MPR_ContractPaymentInvoiceLine_money',
'MPR_ContractPaymentInvoiceLine_noTaxAmount', 'MPR_ContractPaymentInvoiceLine_number', 'MPR_ContractPaymentInvoiceLine_price',
'MPR_ContractPaymentInvoiceLine_taxRate', 'MPR_ContractPaymentInvoiceLine_usedQty',
'MPR_ContractPaymentItems_estimatePaymentAmount', 'MPR_ContractPaymentItems_naturalPaymentAmount',
'MPR_ContractPaymentItems_originalPaymentAmount', 'MPR_ContractPaymentItems_paymentRate', 'MPR_ContractPaymentItems_usedQty',
'MPR_ContractPaymentLine_paymentNAmount', 'MPR_ContractPaymentLine_paymentOAmount', 'MPR_ContractPaymentLine_usedQty',
'MPR_ContractPaymentPlanVSubjectLine_amount', 'MPR_ContractPaymentPlanVSubjectLine_applyAmount',
'MPR_ContractPaymentPlanVSubjectLine_assignMoney', 'MPR_ContractPaymentPlanVSubjectLine_contractSumAmount',
'MPR_ContractPaymentPlanVSubjectLine_costAmount', 'MPR_ContractPaymentPlanVSubjectLine_costSurplus',
'MPR_ContractPaymentPlanVSubjectLine_incomeRates', 'MPR_ContractPaymentPlanVSubjectLine_inputTax',
'MPR_ContractPaymentPlanVSubjectLine_noTaxAmount', 'MPR_ContractPaymentPlanVSubjectLine_number',
'MPR_ContractPaymentPlanVSubjectLine_planAmount', 'MPR_ContractPaymentPlanVSubjectLine_planSurplus',
'MPR_ContractPaymentPlanVSubjectLine_sumApplyAmount', 'MPR_ContractPaymentPlanVSubjectLine_unAssignMoney',
'MPR_ContractPaymentPlanVSubjectLine_unPlanAmount', 'MPR_ContractPaymentPlanVSubjectLine_unStandAmount',
'MPR_ContractPaymentPlanVSubjectLine_unitPrice', 'MPR_ContractPaymentPlanVSubjectLine_usedQty',
'MPR_ContractPaymentPlanV_alreadyUnAmount', 'MPR_ContractPaymentPlanV_assignMoney',
'MPR_ContractPaymentPlanV_byPaymentItemAmount', 'MPR_ContractPaymentPlanV_cutAmount', 'MPR_ContractPaymentPlanV_inputTax',
'MPR_ContractPaymentPlanV_noTaxAmount', 'MPR_ContractPaymentPlanV_paidupNAmount', 'MPR_ContractPaymentPlanV_paidupOAmount',
'MPR_ContractPaymentPlanV_paymentPlanNAmount', 'MPR_ContractPaymentPlanV_paymentPlanOAmount',
'MPR_ContractPaymentPlanV_realAmount', 'MPR_ContractPaymentPlanV_realPayedMoney', 'MPR_ContractPaymentPlanV_sumAlreadyAmount',
'MPR_ContractPaymentPlanV_unPaidupOAmount', 'MPR_ContractPaymentPlanV_unVerification', 'MPR_ContractPaymentV_exchangeRate',
'MPR_ContractPaymentV_paymentNAmount', 'MPR_ContractPaymentV_paymentOAmount', 'MPR_ContractPaymentV_productShare',
'MPR_ContractPaymentV_productUnShare', 'MPR_ContractPaymentV_totalShare', 'MPR_ContractProcessProductAssignLine_area',
'MPR_ContractProcessProductAssignLine_assignMoney', 'MPR_ContractProcessProductAssignLine_averagePrice',
'MPR_ContractProcessProductAssignLine_inputTax', 'MPR_ContractProcessProductAssignLine_money',
'MPR_ContractProcessProductAssignLine_noTaxAmount', 'MPR_ContractProcessProductAssignLine_number',
'MPR_ContractProcessProductAssignLine_price', 'MPR_ContractProcessProductAssignLine_sumSettleCount',
'MPR_ContractProcessProductAssignLine_sumSettleMoney', 'MPR_ContractProcessProductAssignLine_unitPrice',
'MPR_ContractProcessProductAssignLine_usedQty', 'MPR_ContractProductAssignLine_area',
'MPR_ContractProductAssignLine_assignMoney', 'MPR_ContractProductAssignLine_inputTax', 'MPR_ContractProductAssignLine_money',
'MPR_ContractProductAssignLine_noTaxAmount', 'MPR_ContractProductAssignLine_number', 'MPR_ContractProductAssignLine_sum',
'MPR_ContractProductAssignLine_unit', 'MPR_ContractProductAssignLine_unitPrice', 'MPR_ContractProductAssignLine_usedQty',
'MPR_ContractProductLine_checkAmount', 'MPR_ContractProductLine_checkCount', 'MPR_ContractProductLine_count',
'MPR_ContractProductLine_factPrice', 'MPR_ContractProductLine_orderAmount', 'MPR_ContractProductLine_orderCount',
'MPR_ContractProductLine_progressAmount', 'MPR_ContractProductLine_progressCount', 'MPR_ContractProductLine_settlementAmount',
'MPR_ContractProductLine_settlementCount', 'MPR_ContractProductLine_totalPrice', 'MPR_ContractProductLine_unitPrice',
'MPR_ContractProductLine_usedQty', 'MPR_ContractProgressSettleProductLine_count',
'MPR_ContractProgressSettleProductLine_totalPrice', 'MPR_ContractProgressSettleProductLine_unitPrice',
'MPR_ContractProgressSettleProductLine_usedQty', 'MPR_ContractProgressSettlement_alterationMoney',
'MPR_ContractProgressSettlement_assignMoney', 'MPR_ContractProgressSettlement_exitAlterAmount',
'MPR_ContractProgressSettlement_inputTax', 'MPR_ContractProgressSettlement_noTaxAmount',
'MPR_ContractProgressSettlement_offsetPayMoney', 'MPR_ContractProgressSettlement_pressContractMoney',
'MPR_ContractProgressSettlement_receivableMoney', 'MPR_ContractProgressSettlement_settlementApplyMoney',
'MPR_ContractProgressSettlement_settlementMoney', 'MPR_ContractProgressSettlement_sumPressContractMoney',
'MPR_ContractProgressSettlement_sumReceivableMoney', 'MPR_ContractProgressSettlement_sumSettleMoney',
'MPR_ContractProgressSubjectLine_alterationAmount', 'MPR_ContractProgressSubjectLine_amount',
'MPR_ContractProgressSubjectLine_assignMoney', 'MPR_ContractProgressSubjectLine_averagePrice',
'MPR_ContractProgressSubjectLine_costAmount', 'MPR_ContractProgressSubjectLine_costSurplus',
'MPR_ContractProgressSubjectLine_incomeRates', 'MPR_ContractProgressSubjectLine_inputTax',
'MPR_ContractProgressSubjectLine_noTaxAmount', 'MPR_ContractProgressSubjectLine_number',
'MPR_ContractProgressSubjectLine_planAmount', 'MPR_ContractProgressSubjectLine_planSurplus',
'MPR_ContractProgressSubjectLine_price', 'MPR_ContractProgressSubjectLine_sumSettleCount',
'MPR_ContractProgressSubjectLine_sumSettleMoney', 'MPR_ContractProgressSubjectLine_unAssignMoney',
'MPR_ContractProgressSubjectLine_unPlanAmount', 'MPR_ContractProgressSubjectLine_unitPrice',
'MPR_ContractProgressSubjectLine_usedQty', 'MPR_ContractScheduleAmountV_scheduleNAmount',
'MPR_ContractScheduleAmountV_scheduleOAmount', 'MPR_ContractSettlementAlterLine_usedQty');
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_Decimal', FLENGTH = 28, FSCALE = 10 WHERE FOID IN (
'MPR_ContractSettlementPaymentLine_usedQty', 'MPR_ContractSettlementPenaltyLine_penaltyNAmount',
'MPR_ContractSettlementPenaltyLine_penaltyOAmount', 'MPR_ContractSettlementPenaltyLine_usedQty',
'MPR_ContractSettlementProductLine_count', 'MPR_ContractSettlementProductLine_factPrice',
'MPR_ContractSettlementProductLine_settleInputAmount', 'MPR_ContractSettlementProductLine_settleNoTaxAmount',
'MPR_ContractSettlementProductLine_settlementMoney', 'MPR_ContractSettlementProductLine_totalPrice',
'MPR_ContractSettlementProductLine_unitPrice', 'MPR_ContractSettlementProductLine_usedQty',
'MPR_ContractSettlementVProductAssign_amountDifference', 'MPR_ContractSettlementVProductAssign_area',
'MPR_ContractSettlementVProductAssign_assignMoney', 'MPR_ContractSettlementVProductAssign_candASum',
'MPR_ContractSettlementVProductAssign_candAUnit', 'MPR_ContractSettlementVProductAssign_candAamount',
'MPR_ContractSettlementVProductAssign_inputTax', 'MPR_ContractSettlementVProductAssign_money',
'MPR_ContractSettlementVProductAssign_noTaxAmount', 'MPR_ContractSettlementVProductAssign_number',
'MPR_ContractSettlementVProductAssign_settleInputAmount', 'MPR_ContractSettlementVProductAssign_settleNoTaxAmount',
'MPR_ContractSettlementVProductAssign_settlementMoney', 'MPR_ContractSettlementVProductAssign_sum',
'MPR_ContractSettlementVProductAssign_sumDifference', 'MPR_ContractSettlementVProductAssign_unit',
'MPR_ContractSettlementVProductAssign_unitDifference', 'MPR_ContractSettlementVProductAssign_unitPrice',
'MPR_ContractSettlementVProductAssign_usedQty', 'MPR_ContractSettlementVSubjectLine_alterationAmount',
'MPR_ContractSettlementVSubjectLine_amount', 'MPR_ContractSettlementVSubjectLine_amountDifference',
'MPR_ContractSettlementVSubjectLine_assignMoney', 'MPR_ContractSettlementVSubjectLine_candASum',
'MPR_ContractSettlementVSubjectLine_candAUnassianMoney', 'MPR_ContractSettlementVSubjectLine_candAUnit',
'MPR_ContractSettlementVSubjectLine_candAamount', 'MPR_ContractSettlementVSubjectLine_costAmount',
'MPR_ContractSettlementVSubjectLine_costSurplus', 'MPR_ContractSettlementVSubjectLine_effectSignAmount',
'MPR_ContractSettlementVSubjectLine_estimateAlterAmount', 'MPR_ContractSettlementVSubjectLine_incomeRates',
'MPR_ContractSettlementVSubjectLine_inputTax', 'MPR_ContractSettlementVSubjectLine_money',
'MPR_ContractSettlementVSubjectLine_noTaxAmount', 'MPR_ContractSettlementVSubjectLine_number',
'MPR_ContractSettlementVSubjectLine_oldSubjectAmount', 'MPR_ContractSettlementVSubjectLine_originalAmount',
'MPR_ContractSettlementVSubjectLine_planAmount', 'MPR_ContractSettlementVSubjectLine_planSurplus',
'MPR_ContractSettlementVSubjectLine_settleInputTax', 'MPR_ContractSettlementVSubjectLine_settleNoTaxAmount',
'MPR_ContractSettlementVSubjectLine_settlementMoney', 'MPR_ContractSettlementVSubjectLine_sum',
'MPR_ContractSettlementVSubjectLine_sumAlterationAmount', 'MPR_ContractSettlementVSubjectLine_sumDifference',
'MPR_ContractSettlementVSubjectLine_unAssianMoney', 'MPR_ContractSettlementVSubjectLine_unAssignMoney',
'MPR_ContractSettlementVSubjectLine_unPlanAmount', 'MPR_ContractSettlementVSubjectLine_unassianDifference',
'MPR_ContractSettlementVSubjectLine_unit', 'MPR_ContractSettlementVSubjectLine_unitDifference',
'MPR_ContractSettlementVSubjectLine_unitPrice', 'MPR_ContractSettlementVSubjectLine_usedQty',
'MPR_ContractSettlementV_assignMoney', 'MPR_ContractSettlementV_contractPlanMoney',
'MPR_ContractSettlementV_contractPlanRemainder', 'MPR_ContractSettlementV_exchangeRate', 'MPR_ContractSettlementV_inputTax',
'MPR_ContractSettlementV_marginMoney', 'MPR_ContractSettlementV_marginRatio', 'MPR_ContractSettlementV_noTaxAmount',
'MPR_ContractSettlementV_partASupplyAmount', 'MPR_ContractSettlementV_reexamineAmount', 'MPR_ContractSettlementV_reportAmount',
'MPR_ContractSettlementV_settlementInputTax', 'MPR_ContractSettlementV_settlementMoney',
'MPR_ContractSettlementV_settlementMoneysum', 'MPR_ContractSettlementV_settlementNAmount',
'MPR_ContractSettlementV_settlementNoTaxAmount', 'MPR_ContractSettlementV_settlementOAmount',
'MPR_ContractSettlementV_settlementadjustMoney', 'MPR_ContractSettlementV_totalAlterNAmount',
'MPR_ContractSettlementV_totalAlterOAmount', 'MPR_ContractSettlementV_totalPartANAmount',
'MPR_ContractSettlementV_totalPartAOAmount', 'MPR_ContractSettlementV_totalPaymentNAmount',
'MPR_ContractSettlementV_totalPaymentOAmount', 'MPR_ContractSettlementV_totalPenaltyNAmount',
'MPR_ContractSettlementV_totalPenaltyOAmount', 'MPR_ContractSettlementV_totalSettlementNAmount',
'MPR_ContractSettlementV_totalSettlementOAmount', 'MPR_ContractStopApply_paidMoney', 'MPR_ContractStopApply_unpaidMoney',
'MPR_ContractUnProgressProductLine_count', 'MPR_ContractUnProgressProductLine_money',
'MPR_ContractUnProgressProductLine_unitPrice', 'MPR_ContractUnProgressProductLine_usedQty',
'MPR_ContractUnProgressSettlSubjectLine_assignMoney', 'MPR_ContractUnProgressSettlSubjectLine_costAmount',
'MPR_ContractUnProgressSettlSubjectLine_costSurplus', 'MPR_ContractUnProgressSettlSubjectLine_incomeRates',
'MPR_ContractUnProgressSettlSubjectLine_inputTax', 'MPR_ContractUnProgressSettlSubjectLine_money',
'MPR_ContractUnProgressSettlSubjectLine_noTaxAmount', 'MPR_ContractUnProgressSettlSubjectLine_number',
'MPR_ContractUnProgressSettlSubjectLine_planAmount', 'MPR_ContractUnProgressSettlSubjectLine_planSurplus',
'MPR_ContractUnProgressSettlSubjectLine_price', 'MPR_ContractUnProgressSettlSubjectLine_unAssianMoney',
'MPR_ContractUnProgressSettlSubjectLine_unAssignMoney', 'MPR_ContractUnProgressSettlSubjectLine_unPlanAmount',
'MPR_ContractUnProgressSettlSubjectLine_unitPrice', 'MPR_ContractUnProgressSettlSubjectLine_usedQty',
'MPR_ContractUnProgressSettlementPALine_area', 'MPR_ContractUnProgressSettlementPALine_assignMoney',
'MPR_ContractUnProgressSettlementPALine_inputTax', 'MPR_ContractUnProgressSettlementPALine_money',
'MPR_ContractUnProgressSettlementPALine_noTaxAmount', 'MPR_ContractUnProgressSettlementPALine_number',
'MPR_ContractUnProgressSettlementPALine_price', 'MPR_ContractUnProgressSettlementPALine_unitPrice',
'MPR_ContractUnProgressSettlementPALine_usedQty', 'MPR_ContractUnProgressSettlement_assignMoney',
'MPR_ContractUnProgressSettlement_unSettleMoney', 'MPR_ContractYearFinancingLine_money',
'MPR_ContractYearFinancingLine_moneyBalance', 'MPR_ContractYearFinancingLine_moneyLast',
'MPR_ContractYearFinancingLine_moneyUsing', 'MPR_ContractYearFinancingLine_moneyUsingLast',
'MPR_ContractYearFinancingLine_usedAmount', 'MPR_ContractYearFinancingLine_usedQty', 'MPR_ContractYearFinancing_moneyUsing',
'MPR_ContractYearFinancing_planMoney', 'MPR_Contract_applySumPayment', 'MPR_Contract_assignMoney', 'MPR_Contract_balance',
'MPR_Contract_chargeSumAmount', 'MPR_Contract_contractPlanAmount', 'MPR_Contract_contractPlanSurplus',
'MPR_Contract_exchangeRate', 'MPR_Contract_incomeTaxRateMoney', 'MPR_Contract_marginMoney', 'MPR_Contract_marginRatio',
'MPR_Contract_naturalEffectiveAmount', 'MPR_Contract_naturalExceptAmount', 'MPR_Contract_naturalPartAAmount',
'MPR_Contract_naturalTotalAmount', 'MPR_Contract_noIncomeTaxRateMoney', 'MPR_Contract_offsetPayRate',
'MPR_Contract_originalEffectiveAmount', 'MPR_Contract_originalExceptAmount', 'MPR_Contract_originalPartAAmount',
'MPR_Contract_originalTotalAmount', 'MPR_Contract_paidAmount', 'MPR_Contract_productShare', 'MPR_Contract_productUnShare',
'MPR_Contract_stampTaxAmount', 'MPR_Contract_stampTaxRate', 'MPR_Contract_subpackageMoney', 'MPR_Contract_sumRate',
'MPR_Contract_totalAlterationAmount', 'MPR_Contract_totalShare', 'MPR_Contract_unContPlanAmount', 'MPR_Contract_validSignMoney',
'MPR_EstimateAlterLine_amount', 'MPR_EstimateAlterLine_estimateAlterAmount', 'MPR_EstimateAlterLine_usedQty',
'MPR_InquiryPricePurchasingLine_quotationAmount', 'MPR_InquiryPricePurchasingLine_usedQty', 'MPR_MonthBudgetPlanline_appMoney',
'MPR_MonthBudgetPlanline_budgetYearMoney', 'MPR_MonthBudgetPlanline_money', 'MPR_MonthBudgetPlanline_nonAppMoney',
'MPR_MonthBudgetPlanline_usedQty', 'MPR_NonContractCostLine_overAmount', 'MPR_NonContractCostLine_paidAmount',
'MPR_NonContractCostLine_paymentAmount', 'MPR_NonContractCostLine_usedQty', 'MPR_NonContractCost_amount',
'MPR_NonContractCost_costAmount', 'MPR_NonContractCost_productShareAmount', 'MPR_NonContractCost_productUnShareAmount',
'MPR_NonContractPaymentLine_paidAmount', 'MPR_NonContractPaymentLine_tempAmount', 'MPR_NonContractPaymentLine_usedQty',
'MPR_NonContractPayment_paymentAmount', 'MPR_OffsetPaymentApplyLine_contractAmount', 'MPR_OffsetPaymentApplyLine_offsetAmount',
'MPR_OffsetPaymentApplyLine_setlementAmountSum', 'MPR_OffsetPaymentApplyLine_setlementOffsetAmount',
'MPR_OffsetPaymentApplyLine_sumOffsetAmount', 'MPR_OffsetPaymentApplyLine_unOffsetAmount', 'MPR_OffsetPaymentApplyLine_usedQty',
'MPR_OffsetPaymentApply_offsetMoney', 'MPR_OffsetRoomPaymentApplyLine_offsetAmount', 'MPR_OffsetRoomPaymentApplyLine_roomAmount',
'MPR_OffsetRoomPaymentApplyLine_roomArea', 'MPR_OffsetRoomPaymentApplyLine_roomPrice', 'MPR_OffsetRoomPaymentApplyLine_usedQty',
'MPR_SubjectLine_alterationOccupyAmout', 'MPR_SubjectLine_amount', 'MPR_SubjectLine_assignMoney', 'MPR_SubjectLine_costAmount',
'MPR_SubjectLine_costSurplus', 'MPR_SubjectLine_estimateAlterAmount', 'MPR_SubjectLine_estimateAlterAmountNoTax',
'MPR_SubjectLine_estimateAlterRest', 'MPR_SubjectLine_incomeRates', 'MPR_SubjectLine_inputTax', 'MPR_SubjectLine_noTaxAmount',
'MPR_SubjectLine_number', 'MPR_SubjectLine_planAmount', 'MPR_SubjectLine_planSurplus', 'MPR_SubjectLine_sum',
'MPR_SubjectLine_totalAlterationAmount', 'MPR_SubjectLine_unAssianMoney', 'MPR_SubjectLine_unAssignMoney',
'MPR_SubjectLine_unPlanAmount', 'MPR_SubjectLine_unit', 'MPR_SubjectLine_unitPrice', 'MPR_SubjectLine_usedQty',
'MPR_SupplyOrder_alreadyAmount', 'MPR_SupplyOrder_applyPrice', 'MPR_SupplyOrder_checkPrice', 'MPR_SupplyOrder_orderPrice',
'MPR_SupplyOrder_sumApplyPrice', 'MPR_SupplyOrder_usedQty');
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_Integer' WHERE FOID IN (
'MPR_Brand_status', 'MPR_BudgetPlanBLine_fileSize', 'MPR_BudgetPlanBLine_index', 'MPR_BudgetPlanBLine_status',
'MPR_BudgetPlanBLine_voucherCode', 'MPR_BudgetPlanLine_fileSize', 'MPR_BudgetPlanLine_index', 'MPR_BudgetPlanLine_status',
'MPR_BudgetPlanLine_voucherCode', 'MPR_BudgetPlanMCLine_appendixNum', 'MPR_BudgetPlanMCLine_budgetPrecision',
'MPR_BudgetPlanMCLine_index', 'MPR_BudgetPlanMCLine_status', 'MPR_BudgetPlanMCSubjectLine_index',
'MPR_BudgetPlanMCSubjectLine_status', 'MPR_BudgetPlanMC_month', 'MPR_BudgetPlanMC_status', 'MPR_BudgetPlanMC_vocherSource',
'MPR_BudgetPlanMC_year', 'MPR_BudgetPlanMDLine_appendixNum', 'MPR_BudgetPlanMDLine_index', 'MPR_BudgetPlanMDLine_status',
'MPR_BudgetPlanMDLine_supplierType', 'MPR_BudgetPlanMDLine_vocherSource', 'MPR_BudgetPlanMD_month', 'MPR_BudgetPlanMD_status',
'MPR_BudgetPlanMD_vocherSource', 'MPR_BudgetPlanMD_year', 'MPR_BudgetPlanSubjectLine_assignType',
'MPR_BudgetPlanSubjectLine_index', 'MPR_BudgetPlanSubjectLine_status', 'MPR_ChargeBackMoney_status',
'MPR_ChargeBackMoney_vocherSource', 'MPR_ContractASettlementProductAssignLine_index',
'MPR_ContractASettlementProductAssignLine_status', 'MPR_ContractAlterAtion_alterationEffect', 'MPR_ContractAlterAtion_index',
'MPR_ContractAlterAtion_status', 'MPR_ContractAlterationEstSubjectLine_assignType', 'MPR_ContractAlterationEstSubjectLine_index',
'MPR_ContractAlterationEstSubjectLine_status', 'MPR_ContractAlterationEstimateLine_fileSize',
'MPR_ContractAlterationEstimateLine_index', 'MPR_ContractAlterationEstimateLine_status',
'MPR_ContractAlterationEstimateLine_voucherCode', 'MPR_ContractAlterationEstimate_status',
'MPR_ContractAlterationEstimate_vocherSource', 'MPR_ContractAlterationProductAssignLine_index',
'MPR_ContractAlterationProductAssignLine_status', 'MPR_ContractAlterationSettlementLine_fileSize',
'MPR_ContractAlterationSettlementLine_index', 'MPR_ContractAlterationSettlementLine_status',
'MPR_ContractAlterationSettlementLine_voucherCode', 'MPR_ContractAlterationSettlementSubjectLine_assignType',
'MPR_ContractAlterationSettlementSubjectLine_index', 'MPR_ContractAlterationSettlementSubjectLine_status',
'MPR_ContractAlterationSettlement_status', 'MPR_ContractAlterationSettlement_vocherSource',
'MPR_ContractAlterationVPaymentLine_computationBasis', 'MPR_ContractAlterationVPaymentLine_countType',
'MPR_ContractAlterationVPaymentLine_index', 'MPR_ContractAlterationVPaymentLine_paymentPeriod',
'MPR_ContractAlterationVPaymentLine_status', 'MPR_ContractAlterationVProductAssign_index',
'MPR_ContractAlterationVProductAssign_status', 'MPR_ContractAlterationVSubjectLine_assignType',
'MPR_ContractAlterationVSubjectLine_index', 'MPR_ContractAlterationVSubjectLine_month',
'MPR_ContractAlterationVSubjectLine_status', 'MPR_ContractAlterationVSubjectLine_year',
'MPR_ContractAlterationV_alterationEffect', 'MPR_ContractAlterationV_alterationProperty', 'MPR_ContractAlterationV_shareStatus',
'MPR_ContractAlterationV_status', 'MPR_ContractAlterationV_vocherSource', 'MPR_ContractAuthorizationDeptLine_index',
'MPR_ContractAuthorizationDeptLine_status', 'MPR_ContractAuthorizationRoleLine_index',
'MPR_ContractAuthorizationRoleLine_status', 'MPR_ContractAuthorizationStaffLine_index',
'MPR_ContractAuthorizationStaffLine_status', 'MPR_ContractAuthorizationUserLine_index',
'MPR_ContractAuthorizationUserLine_status', 'MPR_ContractAuthorization_authorizationType', 'MPR_ContractAuthorization_status',
'MPR_ContractChargeProductLine_index', 'MPR_ContractChargeProductLine_status', 'MPR_ContractChargeReturn_status',
'MPR_ContractChargeReturn_vocherSource', 'MPR_ContractChargeSubjectLine_assignType', 'MPR_ContractChargeSubjectLine_index',
'MPR_ContractChargeSubjectLine_status', 'MPR_ContractCharge_chargeDeal', 'MPR_ContractCharge_status',
'MPR_ContractCharge_vocherSource', 'MPR_ContractClarificationV_status', 'MPR_ContractClarificationV_vocherSource',
'MPR_ContractCounterclaimV_status', 'MPR_ContractCounterclaimV_vocherSource', 'MPR_ContractDepositV_status',
'MPR_ContractDepositV_vocherSource', 'MPR_ContractExecuteReport_status', 'MPR_ContractExecuteReport_vocherSource',
'MPR_ContractFinalAccountsFiles_fileSize', 'MPR_ContractFinalAccountsFiles_index', 'MPR_ContractFinalAccountsFiles_status',
'MPR_ContractFinalAccountsFiles_voucherCode', 'MPR_ContractFinalAccountsV_status', 'MPR_ContractFinalAccountsV_vocherSource',
'MPR_ContractFinalAlterLine_index', 'MPR_ContractFinalAlterLine_status', 'MPR_ContractFinalPaymentLine_index',
'MPR_ContractFinalPaymentLine_status', 'MPR_ContractFinalPenaltyLine_index', 'MPR_ContractFinalPenaltyLine_penaltySource',
'MPR_ContractFinalPenaltyLine_status', 'MPR_ContractFinalProductLine_count', 'MPR_ContractFinalProductLine_index',
'MPR_ContractFinalProductLine_status', 'MPR_ContractFinalSettleLine_index', 'MPR_ContractFinalSettleLine_status',
'MPR_ContractMonthFinancingVLine_index', 'MPR_ContractMonthFinancingVLine_status', 'MPR_ContractMonthFinancingV_month',
'MPR_ContractMonthFinancingV_status', 'MPR_ContractMonthFinancingV_vocherSource', 'MPR_ContractMonthFinancingV_year',
'MPR_ContractPalaverV_status', 'MPR_ContractPalaverV_vocherSource', 'MPR_ContractPayProductAssignLine_index',
'MPR_ContractPayProductAssignLine_status', 'MPR_ContractPaymentInvoiceLine_index', 'MPR_ContractPaymentInvoiceLine_status',
'MPR_ContractPaymentItems_computationBasis', 'MPR_ContractPaymentItems_countType', 'MPR_ContractPaymentItems_index',
'MPR_ContractPaymentItems_paymentPeriod', 'MPR_ContractPaymentItems_status', 'MPR_ContractPaymentLine_index',
'MPR_ContractPaymentLine_status', 'MPR_ContractPaymentPlanVLine_fileSize', 'MPR_ContractPaymentPlanVLine_index',
'MPR_ContractPaymentPlanVLine_status', 'MPR_ContractPaymentPlanVLine_voucherCode',
'MPR_ContractPaymentPlanVSubjectLine_apportionType', 'MPR_ContractPaymentPlanVSubjectLine_assignType',
'MPR_ContractPaymentPlanVSubjectLine_index', 'MPR_ContractPaymentPlanVSubjectLine_month',
'MPR_ContractPaymentPlanVSubjectLine_status', 'MPR_ContractPaymentPlanVSubjectLine_year', 'MPR_ContractPaymentPlanV_audited',
'MPR_ContractPaymentPlanV_status', 'MPR_ContractPaymentPlanV_vocherSource', 'MPR_ContractPaymentV_billType',
'MPR_ContractPaymentV_shareStatus', 'MPR_ContractPaymentV_status', 'MPR_ContractPaymentV_vocherSource',
'MPR_ContractPeccancyFiles_fileSize', 'MPR_ContractPeccancyFiles_index', 'MPR_ContractPeccancyFiles_status',
'MPR_ContractPeccancyFiles_voucherCode', 'MPR_ContractPeccancyV_status', 'MPR_ContractPeccancyV_vocherSource',
'MPR_ContractProcessProductAssignLine_index', 'MPR_ContractProcessProductAssignLine_status',
'MPR_ContractProductAssignLine_index', 'MPR_ContractProductAssignLine_status', 'MPR_ContractProductLine_deliveryType',
'MPR_ContractProductLine_index', 'MPR_ContractProductLine_status', 'MPR_ContractProgressSettleProductLine_index',
'MPR_ContractProgressSettleProductLine_status', 'MPR_ContractProgressSettlement_status',
'MPR_ContractProgressSettlement_vocherSource', 'MPR_ContractProgressSubjectLine_assignType',
'MPR_ContractProgressSubjectLine_index', 'MPR_ContractProgressSubjectLine_status', 'MPR_ContractScheduleAmountV_status',
'MPR_ContractScheduleAmountV_vocherSource', 'MPR_ContractScheduleFiles_fileSize', 'MPR_ContractScheduleFiles_index',
'MPR_ContractScheduleFiles_status', 'MPR_ContractScheduleFiles_voucherCode', 'MPR_ContractScheduleV_performStatus',
'MPR_ContractScheduleV_status', 'MPR_ContractScheduleV_vocherSource', 'MPR_ContractSettings_budgetPrecision',
'MPR_ContractSettings_constraintBeginMonth', 'MPR_ContractSettings_contractPlanCheckLevel',
'MPR_ContractSettings_costApplyEnableFinancingCheckLevel', 'MPR_ContractSettings_defaultIncomeTaxRate',
'MPR_ContractSettings_enableBorrowDef', 'MPR_ContractSettings_fillCycleEnd', 'MPR_ContractSettings_fillCycleStart',
'MPR_ContractSettings_monthFinancingTerm', 'MPR_ContractSettings_planSurplusType', 'MPR_ContractSettings_status',
'MPR_ContractSettings_whetherCheckFinancingCheckLevel', 'MPR_ContractSettings_yearConstraintMonthFinancingCheckLevel',
'MPR_ContractSettlementAlterLine_index', 'MPR_ContractSettlementAlterLine_status', 'MPR_ContractSettlementFiles_fileSize',
'MPR_ContractSettlementFiles_index', 'MPR_ContractSettlementFiles_status', 'MPR_ContractSettlementFiles_voucherCode',
'MPR_ContractSettlementPaymentLine_index', 'MPR_ContractSettlementPaymentLine_status', 'MPR_ContractSettlementPenaltyLine_index',
'MPR_ContractSettlementPenaltyLine_penaltySource', 'MPR_ContractSettlementPenaltyLine_status',
'MPR_ContractSettlementProductLine_index', 'MPR_ContractSettlementProductLine_status',
'MPR_ContractSettlementVProductAssign_index', 'MPR_ContractSettlementVProductAssign_status',
'MPR_ContractSettlementVSubjectLine_assignType', 'MPR_ContractSettlementVSubjectLine_index',
'MPR_ContractSettlementVSubjectLine_month', 'MPR_ContractSettlementVSubjectLine_originalNumber',
'MPR_ContractSettlementVSubjectLine_status', 'MPR_ContractSettlementVSubjectLine_year',
'MPR_ContractSettlementV_contractSettlementType', 'MPR_ContractSettlementV_status', 'MPR_ContractSettlementV_vocherSource',
'MPR_ContractStopApplyLine_fileSize', 'MPR_ContractStopApplyLine_index', 'MPR_ContractStopApplyLine_status',
'MPR_ContractStopApplyLine_voucherCode', 'MPR_ContractStopApply_status', 'MPR_ContractStopApply_vocherSource',
'MPR_ContractSuitFiles_fileSize', 'MPR_ContractSuitFiles_index', 'MPR_ContractSuitFiles_status',
'MPR_ContractSuitFiles_voucherCode', 'MPR_ContractSuitV_status', 'MPR_ContractSuitV_vocherSource',
'MPR_ContractTemplatesLine_fileSize', 'MPR_ContractTemplatesLine_index', 'MPR_ContractTemplatesLine_status',
'MPR_ContractTemplatesLine_voucherCode', 'MPR_ContractTemplates_status', 'MPR_ContractTemplates_vocherSource',
'MPR_ContractUnProgressProductLine_index', 'MPR_ContractUnProgressProductLine_status',
'MPR_ContractUnProgressSettlSubjectLine_assignType', 'MPR_ContractUnProgressSettlSubjectLine_index',
'MPR_ContractUnProgressSettlSubjectLine_status', 'MPR_ContractUnProgressSettlementPALine_index',
'MPR_ContractUnProgressSettlementPALine_status', 'MPR_ContractUnProgressSettlement_status',
'MPR_ContractUnProgressSettlement_vocherSource', 'MPR_ContractYearFinancingLine_index', 'MPR_ContractYearFinancingLine_status',
'MPR_ContractYearFinancing_status', 'MPR_ContractYearFinancing_versionNo', 'MPR_ContractYearFinancing_vocherSource',
'MPR_ContractYearFinancing_year', 'MPR_Contract_contractKind', 'MPR_Contract_contractSource', 'MPR_Contract_costType',
'MPR_Contract_defaultIncomeTaxRate', 'MPR_Contract_finalStatus', 'MPR_Contract_shareStatus', 'MPR_Contract_stampTaxStatus',
'MPR_Contract_status', 'MPR_Contract_vocherSource', 'MPR_DeductType_status', 'MPR_EstimateAlterLine_index',
'MPR_EstimateAlterLine_newVersion', 'MPR_EstimateAlterLine_status', 'MPR_FinancingPlanType_largeClass',
'MPR_FinancingPlanType_status', 'MPR_InquiryPricePurchasingLine_index', 'MPR_InquiryPricePurchasingLine_status',
'MPR_MonthBudgetPlanline_index', 'MPR_MonthBudgetPlanline_month', 'MPR_MonthBudgetPlanline_status',
'MPR_MonthBudgetPlanline_year', 'MPR_NonContractCostLine_index', 'MPR_NonContractCostLine_status',
'MPR_NonContractCost_shareStatus', 'MPR_NonContractCost_status', 'MPR_NonContractCost_vocherSource',
'MPR_NonContractFiles_fileSize', 'MPR_NonContractFiles_index', 'MPR_NonContractFiles_status', 'MPR_NonContractFiles_voucherCode',
'MPR_NonContractPaymentFiles_fileSize', 'MPR_NonContractPaymentFiles_index', 'MPR_NonContractPaymentFiles_status',
'MPR_NonContractPaymentFiles_voucherCode', 'MPR_NonContractPaymentLine_index', 'MPR_NonContractPaymentLine_status',
'MPR_NonContractPayment_status', 'MPR_NonContractPayment_vocherSource', 'MPR_OffsetPaymentApplyLine_index',
'MPR_OffsetPaymentApplyLine_status', 'MPR_OffsetPaymentApply_status', 'MPR_OffsetPaymentApply_vocherSource',
'MPR_OffsetRoomPaymentApplyLine_index', 'MPR_OffsetRoomPaymentApplyLine_status', 'MPR_Professional_status',
'MPR_RepotType_status', 'MPR_StopType_status', 'MPR_SubjectLine_assignType', 'MPR_SubjectLine_index', 'MPR_SubjectLine_month',
'MPR_SubjectLine_status', 'MPR_SubjectLine_year', 'MPR_SupplyGrade_status', 'MPR_SupplyOrder_index', 'MPR_SupplyOrder_status');
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_String', FLENGTH = 2000 WHERE FOID IN (
'MPR_Brand_code', 'MPR_Brand_englishName', 'MPR_Brand_name', 'MPR_Brand_remark', 'MPR_BudgetPlanBLine_activitycode',
'MPR_BudgetPlanBLine_auditMan', 'MPR_BudgetPlanBLine_auditOrg', 'MPR_BudgetPlanBLine_directory',
'MPR_BudgetPlanBLine_documentCode', 'MPR_BudgetPlanBLine_documentGrade', 'MPR_BudgetPlanBLine_documentType',
'MPR_BudgetPlanBLine_editOrg', 'MPR_BudgetPlanBLine_fileExt', 'MPR_BudgetPlanBLine_fileName', 'MPR_BudgetPlanBLine_ftp',
'MPR_BudgetPlanBLine_gestorName', 'MPR_BudgetPlanBLine_md5', 'MPR_BudgetPlanBLine_realName', 'MPR_BudgetPlanBLine_relClassCode',
'MPR_BudgetPlanBLine_relOid', 'MPR_BudgetPlanBLine_remark', 'MPR_BudgetPlanBLine_source', 'MPR_BudgetPlanBLine_srcDoc',
'MPR_BudgetPlanBLine_stockTime', 'MPR_BudgetPlanBLine_tabName', 'MPR_BudgetPlanLine_activitycode', 'MPR_BudgetPlanLine_auditMan',
'MPR_BudgetPlanLine_auditOrg', 'MPR_BudgetPlanLine_directory', 'MPR_BudgetPlanLine_documentCode',
'MPR_BudgetPlanLine_documentGrade', 'MPR_BudgetPlanLine_documentType', 'MPR_BudgetPlanLine_editOrg',
'MPR_BudgetPlanLine_fileExt', 'MPR_BudgetPlanLine_fileName', 'MPR_BudgetPlanLine_ftp', 'MPR_BudgetPlanLine_gestorName',
'MPR_BudgetPlanLine_md5', 'MPR_BudgetPlanLine_realName', 'MPR_BudgetPlanLine_relClassCode', 'MPR_BudgetPlanLine_relOid',
'MPR_BudgetPlanLine_remark', 'MPR_BudgetPlanLine_source', 'MPR_BudgetPlanLine_srcDoc', 'MPR_BudgetPlanLine_stockTime',
'MPR_BudgetPlanLine_tabName', 'MPR_BudgetPlanMCLine_adminReview', 'MPR_BudgetPlanMCLine_appendixName',
'MPR_BudgetPlanMCLine_budgetItemCode', 'MPR_BudgetPlanMCLine_budgetItemName', 'MPR_BudgetPlanMCLine_budgetPlanMDLineOid',
'MPR_BudgetPlanMCLine_contractName', 'MPR_BudgetPlanMCLine_financeReview', 'MPR_BudgetPlanMCLine_remark',
'MPR_BudgetPlanMCLine_srcVoucherLineOid', 'MPR_BudgetPlanMCLine_subjectName', 'MPR_BudgetPlanMCSubjectLine_srcVoucherLineOid',
'MPR_BudgetPlanMCSubjectLine_subjectName', 'MPR_BudgetPlanMC_handler', 'MPR_BudgetPlanMC_remark',
'MPR_BudgetPlanMC_srcMActivityOid', 'MPR_BudgetPlanMC_srcMClassOid', 'MPR_BudgetPlanMC_srcVoucherID',
'MPR_BudgetPlanMC_srcVoucherOid', 'MPR_BudgetPlanMC_voucherID', 'MPR_BudgetPlanMDLine_adminReview',
'MPR_BudgetPlanMDLine_appendixName', 'MPR_BudgetPlanMDLine_budgetItemCode', 'MPR_BudgetPlanMDLine_budgetItemName',
'MPR_BudgetPlanMDLine_contractName', 'MPR_BudgetPlanMDLine_financeReview', 'MPR_BudgetPlanMDLine_handler',
'MPR_BudgetPlanMDLine_remark', 'MPR_BudgetPlanMDLine_srcMActivityOid', 'MPR_BudgetPlanMDLine_srcMClassOid',
'MPR_BudgetPlanMDLine_srcVoucherID', 'MPR_BudgetPlanMDLine_srcVoucherLineOid', 'MPR_BudgetPlanMDLine_srcVoucherOid',
'MPR_BudgetPlanMDLine_supplierName', 'MPR_BudgetPlanMDLine_voucherID', 'MPR_BudgetPlanMD_handler', 'MPR_BudgetPlanMD_remark',
'MPR_BudgetPlanMD_srcMActivityOid', 'MPR_BudgetPlanMD_srcMClassOid', 'MPR_BudgetPlanMD_srcVoucherID',
'MPR_BudgetPlanMD_srcVoucherOid', 'MPR_BudgetPlanMD_voucherID', 'MPR_BudgetPlanSubjectLine_contractPLanoid',
'MPR_BudgetPlanSubjectLine_srcVoucherLineOid', 'MPR_BudgetPlanSubjectLine_subjectName', 'MPR_ChargeBackMoney_handler',
'MPR_ChargeBackMoney_remark', 'MPR_ChargeBackMoney_srcMActivityOid', 'MPR_ChargeBackMoney_srcMClassOid',
'MPR_ChargeBackMoney_srcVoucherID', 'MPR_ChargeBackMoney_srcVoucherOid', 'MPR_ChargeBackMoney_voucherID',
'MPR_ContractASettlementProductAssignLine_remark', 'MPR_ContractASettlementProductAssignLine_srcVoucherLineOid',
'MPR_ContractAlterAtion_alterVoucherId', 'MPR_ContractAlterAtion_srcVoucherLineOid',
'MPR_ContractAlterationEstSubjectLine_remark', 'MPR_ContractAlterationEstSubjectLine_srcVoucherLineOid',
'MPR_ContractAlterationEstimateLine_activitycode', 'MPR_ContractAlterationEstimateLine_auditMan',
'MPR_ContractAlterationEstimateLine_auditOrg', 'MPR_ContractAlterationEstimateLine_directory',
'MPR_ContractAlterationEstimateLine_documentCode', 'MPR_ContractAlterationEstimateLine_documentGrade',
'MPR_ContractAlterationEstimateLine_documentType', 'MPR_ContractAlterationEstimateLine_editOrg',
'MPR_ContractAlterationEstimateLine_fileExt', 'MPR_ContractAlterationEstimateLine_fileName',
'MPR_ContractAlterationEstimateLine_ftp', 'MPR_ContractAlterationEstimateLine_gestorName',
'MPR_ContractAlterationEstimateLine_md5', 'MPR_ContractAlterationEstimateLine_realName',
'MPR_ContractAlterationEstimateLine_relClassCode', 'MPR_ContractAlterationEstimateLine_relOid',
'MPR_ContractAlterationEstimateLine_remark', 'MPR_ContractAlterationEstimateLine_source',
'MPR_ContractAlterationEstimateLine_srcDoc', 'MPR_ContractAlterationEstimateLine_stockTime',
'MPR_ContractAlterationEstimateLine_tabName', 'MPR_ContractAlterationEstimate_handler', 'MPR_ContractAlterationEstimate_remark',
'MPR_ContractAlterationEstimate_srcMActivityOid', 'MPR_ContractAlterationEstimate_srcMClassOid',
'MPR_ContractAlterationEstimate_srcVoucherID', 'MPR_ContractAlterationEstimate_srcVoucherOid',
'MPR_ContractAlterationEstimate_voucherID', 'MPR_ContractAlterationProductAssignLine_remark',
'MPR_ContractAlterationProductAssignLine_srcVoucherLineOid', 'MPR_ContractAlterationSettlementLine_activitycode',
'MPR_ContractAlterationSettlementLine_auditMan', 'MPR_ContractAlterationSettlementLine_auditOrg',
'MPR_ContractAlterationSettlementLine_directory', 'MPR_ContractAlterationSettlementLine_documentCode',
'MPR_ContractAlterationSettlementLine_documentGrade', 'MPR_ContractAlterationSettlementLine_documentType',
'MPR_ContractAlterationSettlementLine_editOrg', 'MPR_ContractAlterationSettlementLine_fileExt',
'MPR_ContractAlterationSettlementLine_fileName', 'MPR_ContractAlterationSettlementLine_ftp',
'MPR_ContractAlterationSettlementLine_gestorName', 'MPR_ContractAlterationSettlementLine_md5',
'MPR_ContractAlterationSettlementLine_realName', 'MPR_ContractAlterationSettlementLine_relClassCode',
'MPR_ContractAlterationSettlementLine_relOid', 'MPR_ContractAlterationSettlementLine_remark',
'MPR_ContractAlterationSettlementLine_source', 'MPR_ContractAlterationSettlementLine_srcDoc',
'MPR_ContractAlterationSettlementLine_stockTime', 'MPR_ContractAlterationSettlementLine_tabName',
'MPR_ContractAlterationSettlementSubjectLine_contractPLanoid', 'MPR_ContractAlterationSettlementSubjectLine_remark',
'MPR_ContractAlterationSettlementSubjectLine_srcVoucherLineOid', 'MPR_ContractAlterationSettlementSubjectLine_subjectCode',
'MPR_ContractAlterationSettlementSubjectLine_subjectName', 'MPR_ContractAlterationSettlement_alterationName',
'MPR_ContractAlterationSettlement_handler', 'MPR_ContractAlterationSettlement_presenter',
'MPR_ContractAlterationSettlement_remark', 'MPR_ContractAlterationSettlement_srcMActivityOid',
'MPR_ContractAlterationSettlement_srcMClassOid', 'MPR_ContractAlterationSettlement_srcVoucherID',
'MPR_ContractAlterationSettlement_srcVoucherOid', 'MPR_ContractAlterationSettlement_voucherID',
'MPR_ContractAlterationVPaymentLine_remark', 'MPR_ContractAlterationVPaymentLine_srcVoucherLineOid',
'MPR_ContractAlterationVProductAssign_remark', 'MPR_ContractAlterationVProductAssign_srcVoucherLineOid',
'MPR_ContractAlterationVSubjectLine_contractPLanoid', 'MPR_ContractAlterationVSubjectLine_estimateAlterRemark',
'MPR_ContractAlterationVSubjectLine_referOid', 'MPR_ContractAlterationVSubjectLine_remark',
'MPR_ContractAlterationVSubjectLine_srcVoucherLineOid', 'MPR_ContractAlterationVSubjectLine_subjectCode',
'MPR_ContractAlterationVSubjectLine_subjectName', 'MPR_ContractAlterationV_alterationEffectName',
'MPR_ContractAlterationV_alterationName', 'MPR_ContractAlterationV_duty', 'MPR_ContractAlterationV_effect',
'MPR_ContractAlterationV_foundation', 'MPR_ContractAlterationV_handler', 'MPR_ContractAlterationV_implementImageNo',
'MPR_ContractAlterationV_presenter', 'MPR_ContractAlterationV_reasons', 'MPR_ContractAlterationV_remark',
'MPR_ContractAlterationV_srcMActivityOid', 'MPR_ContractAlterationV_srcMClassOid', 'MPR_ContractAlterationV_srcVoucherID',
'MPR_ContractAlterationV_srcVoucherOid', 'MPR_ContractAlterationV_title', 'MPR_ContractAlterationV_voucherID',
'MPR_ContractChargeProductLine_srcVoucherLineOid', 'MPR_ContractChargeReturn_changeReason', 'MPR_ContractChargeReturn_handler',
'MPR_ContractChargeReturn_remark', 'MPR_ContractChargeReturn_srcMActivityOid', 'MPR_ContractChargeReturn_srcMClassOid',
'MPR_ContractChargeReturn_srcVoucherID', 'MPR_ContractChargeReturn_srcVoucherOid',
'MPR_ContractChargeReturn_subjectEntityMetaValue', 'MPR_ContractChargeReturn_subjectEntityOId',
'MPR_ContractChargeReturn_voucherID', 'MPR_ContractChargeSubjectLine_contractPLanoid',
'MPR_ContractChargeSubjectLine_srcVoucherLineOid', 'MPR_ContractChargeSubjectLine_subjectCode',
'MPR_ContractChargeSubjectLine_subjectName', 'MPR_ContractCharge_chargeReason', 'MPR_ContractCharge_handler',
'MPR_ContractCharge_remark', 'MPR_ContractCharge_srcMActivityOid', 'MPR_ContractCharge_srcMClassOid',
'MPR_ContractCharge_srcVoucherID', 'MPR_ContractCharge_srcVoucherOid', 'MPR_ContractCharge_subjectEntityMetaValue',
'MPR_ContractCharge_subjectEntityOId', 'MPR_ContractCharge_titleName', 'MPR_ContractCharge_voucherID',
'MPR_ContractClarificationV_address', 'MPR_ContractClarificationV_compere', 'MPR_ContractClarificationV_handler',
'MPR_ContractClarificationV_participators', 'MPR_ContractClarificationV_remark', 'MPR_ContractClarificationV_srcMActivityOid',
'MPR_ContractClarificationV_srcMClassOid', 'MPR_ContractClarificationV_srcVoucherID', 'MPR_ContractClarificationV_srcVoucherOid',
'MPR_ContractClarificationV_title', 'MPR_ContractClarificationV_voucherID', 'MPR_ContractCounterclaimV_counterclaimReason',
'MPR_ContractCounterclaimV_duty', 'MPR_ContractCounterclaimV_handler', 'MPR_ContractCounterclaimV_presenter',
'MPR_ContractCounterclaimV_remark', 'MPR_ContractCounterclaimV_solution', 'MPR_ContractCounterclaimV_srcMActivityOid',
'MPR_ContractCounterclaimV_srcMClassOid', 'MPR_ContractCounterclaimV_srcVoucherID', 'MPR_ContractCounterclaimV_srcVoucherOid',
'MPR_ContractCounterclaimV_thereunder', 'MPR_ContractCounterclaimV_title', 'MPR_ContractCounterclaimV_voucherID',
'MPR_ContractDepositV_applyUnit', 'MPR_ContractDepositV_handler', 'MPR_ContractDepositV_remark',
'MPR_ContractDepositV_srcMActivityOid', 'MPR_ContractDepositV_srcMClassOid', 'MPR_ContractDepositV_srcVoucherID',
'MPR_ContractDepositV_srcVoucherOid', 'MPR_ContractDepositV_voucherID', 'MPR_ContractExecuteReport_contractClausePromise',
'MPR_ContractExecuteReport_handler', 'MPR_ContractExecuteReport_remark', 'MPR_ContractExecuteReport_reportDisputeRemark',
'MPR_ContractExecuteReport_srcMActivityOid', 'MPR_ContractExecuteReport_srcMClassOid', 'MPR_ContractExecuteReport_srcVoucherID',
'MPR_ContractExecuteReport_srcVoucherOid', 'MPR_ContractExecuteReport_undertakeIdea', 'MPR_ContractExecuteReport_voucherID',
'MPR_ContractFinalAccountsFiles_activitycode', 'MPR_ContractFinalAccountsFiles_auditMan',
'MPR_ContractFinalAccountsFiles_auditOrg', 'MPR_ContractFinalAccountsFiles_directory',
'MPR_ContractFinalAccountsFiles_documentCode', 'MPR_ContractFinalAccountsFiles_documentGrade',
'MPR_ContractFinalAccountsFiles_documentType', 'MPR_ContractFinalAccountsFiles_editOrg',
'MPR_ContractFinalAccountsFiles_fileExt', 'MPR_ContractFinalAccountsFiles_fileName', 'MPR_ContractFinalAccountsFiles_ftp',
'MPR_ContractFinalAccountsFiles_gestorName', 'MPR_ContractFinalAccountsFiles_md5', 'MPR_ContractFinalAccountsFiles_realName',
'MPR_ContractFinalAccountsFiles_relClassCode', 'MPR_ContractFinalAccountsFiles_relOid', 'MPR_ContractFinalAccountsFiles_remark',
'MPR_ContractFinalAccountsFiles_source', 'MPR_ContractFinalAccountsFiles_srcDoc', 'MPR_ContractFinalAccountsFiles_stockTime',
'MPR_ContractFinalAccountsFiles_tabName', 'MPR_ContractFinalAccountsV_handler', 'MPR_ContractFinalAccountsV_remark',
'MPR_ContractFinalAccountsV_srcMActivityOid', 'MPR_ContractFinalAccountsV_srcMClassOid',
'MPR_ContractFinalAccountsV_srcVoucherID', 'MPR_ContractFinalAccountsV_srcVoucherOid', 'MPR_ContractFinalAccountsV_title',
'MPR_ContractFinalAccountsV_voucherID', 'MPR_ContractFinalAlterLine_srcVoucherLineOid',
'MPR_ContractFinalPaymentLine_srcVoucherLineOid', 'MPR_ContractFinalPenaltyLine_remark',
'MPR_ContractFinalPenaltyLine_srcVoucherLineOid', 'MPR_ContractFinalProductLine_productClass',
'MPR_ContractFinalProductLine_srcVoucherLineOid', 'MPR_ContractFinalProductLine_unit',
'MPR_ContractFinalSettleLine_srcVoucherLineOid', 'MPR_ContractMonthFinancingVLine_remark',
'MPR_ContractMonthFinancingVLine_srcVoucherLineOid', 'MPR_ContractMonthFinancingV_handler',
'MPR_ContractMonthFinancingV_release', 'MPR_ContractMonthFinancingV_remark', 'MPR_ContractMonthFinancingV_srcMActivityOid',
'MPR_ContractMonthFinancingV_srcMClassOid', 'MPR_ContractMonthFinancingV_srcVoucherID',
'MPR_ContractMonthFinancingV_srcVoucherOid', 'MPR_ContractMonthFinancingV_title', 'MPR_ContractMonthFinancingV_voucherID',
'MPR_ContractPalaverV_address', 'MPR_ContractPalaverV_handler', 'MPR_ContractPalaverV_participators',
'MPR_ContractPalaverV_remark', 'MPR_ContractPalaverV_srcMActivityOid', 'MPR_ContractPalaverV_srcMClassOid',
'MPR_ContractPalaverV_srcVoucherID', 'MPR_ContractPalaverV_srcVoucherOid', 'MPR_ContractPalaverV_title',
'MPR_ContractPalaverV_voucherID', 'MPR_ContractPayProductAssignLine_remark',
'MPR_ContractPayProductAssignLine_srcVoucherLineOid', 'MPR_ContractPaymentInvoiceLine_billType',
'MPR_ContractPaymentInvoiceLine_billVoucherId', 'MPR_ContractPaymentInvoiceLine_codeType',
'MPR_ContractPaymentInvoiceLine_credentialsCode', 'MPR_ContractPaymentInvoiceLine_model', 'MPR_ContractPaymentInvoiceLine_partA',
'MPR_ContractPaymentInvoiceLine_serviceName', 'MPR_ContractPaymentInvoiceLine_source',
'MPR_ContractPaymentInvoiceLine_srcVoucherLineOid', 'MPR_ContractPaymentInvoiceLine_unit',
'MPR_ContractPaymentItems_contractExecPay', 'MPR_ContractPaymentItems_remark', 'MPR_ContractPaymentItems_srcVoucherLineOid',
'MPR_ContractPaymentLine_srcVoucherLineOid', 'MPR_ContractPaymentPlanVLine_activitycode',
'MPR_ContractPaymentPlanVLine_auditMan', 'MPR_ContractPaymentPlanVLine_auditOrg', 'MPR_ContractPaymentPlanVLine_directory',
'MPR_ContractPaymentPlanVLine_documentCode', 'MPR_ContractPaymentPlanVLine_documentGrade',
'MPR_ContractPaymentPlanVLine_documentType', 'MPR_ContractPaymentPlanVLine_editOrg', 'MPR_ContractPaymentPlanVLine_fileExt',
'MPR_ContractPaymentPlanVLine_fileName', 'MPR_ContractPaymentPlanVLine_ftp', 'MPR_ContractPaymentPlanVLine_gestorName',
'MPR_ContractPaymentPlanVLine_md5', 'MPR_ContractPaymentPlanVLine_realName', 'MPR_ContractPaymentPlanVLine_relClassCode',
'MPR_ContractPaymentPlanVLine_relOid', 'MPR_ContractPaymentPlanVLine_remark', 'MPR_ContractPaymentPlanVLine_source',
'MPR_ContractPaymentPlanVLine_srcDoc', 'MPR_ContractPaymentPlanVLine_stockTime', 'MPR_ContractPaymentPlanVLine_tabName',
'MPR_ContractPaymentPlanVSubjectLine_contractPLanoid', 'MPR_ContractPaymentPlanVSubjectLine_credentialsCode',
'MPR_ContractPaymentPlanVSubjectLine_referOid', 'MPR_ContractPaymentPlanVSubjectLine_remark',
'MPR_ContractPaymentPlanVSubjectLine_srcVoucherLineOid', 'MPR_ContractPaymentPlanVSubjectLine_subjectCode',
'MPR_ContractPaymentPlanVSubjectLine_subjectEntityMetaValue', 'MPR_ContractPaymentPlanVSubjectLine_subjectEntityOId',
'MPR_ContractPaymentPlanVSubjectLine_subjectName', 'MPR_ContractPaymentPlanV_auditman', 'MPR_ContractPaymentPlanV_bankAccount',
'MPR_ContractPaymentPlanV_bankName', 'MPR_ContractPaymentPlanV_costCode', 'MPR_ContractPaymentPlanV_credentialsCode',
'MPR_ContractPaymentPlanV_handler', 'MPR_ContractPaymentPlanV_noInVoucher', 'MPR_ContractPaymentPlanV_paymentBank',
'MPR_ContractPaymentPlanV_paymentRemark', 'MPR_ContractPaymentPlanV_remark', 'MPR_ContractPaymentPlanV_srcMActivityOid',
'MPR_ContractPaymentPlanV_srcMClassOid', 'MPR_ContractPaymentPlanV_srcVoucherID', 'MPR_ContractPaymentPlanV_srcVoucherOid',
'MPR_ContractPaymentPlanV_title', 'MPR_ContractPaymentPlanV_titleName', 'MPR_ContractPaymentPlanV_voucherID',
'MPR_ContractPaymentV_balanceNo', 'MPR_ContractPaymentV_billNo', 'MPR_ContractPaymentV_fundName', 'MPR_ContractPaymentV_handler',
'MPR_ContractPaymentV_remark', 'MPR_ContractPaymentV_srcMActivityOid', 'MPR_ContractPaymentV_srcMClassOid',
'MPR_ContractPaymentV_srcVoucherID', 'MPR_ContractPaymentV_srcVoucherOid', 'MPR_ContractPaymentV_voucherID',
'MPR_ContractPeccancyFiles_activitycode', 'MPR_ContractPeccancyFiles_auditMan', 'MPR_ContractPeccancyFiles_auditOrg',
'MPR_ContractPeccancyFiles_directory', 'MPR_ContractPeccancyFiles_documentCode', 'MPR_ContractPeccancyFiles_documentGrade');
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_String', FLENGTH = 2000 WHERE FOID IN (
'MPR_ContractPeccancyFiles_documentType', 'MPR_ContractPeccancyFiles_editOrg', 'MPR_ContractPeccancyFiles_fileExt',
'MPR_ContractPeccancyFiles_fileName', 'MPR_ContractPeccancyFiles_ftp', 'MPR_ContractPeccancyFiles_gestorName',
'MPR_ContractPeccancyFiles_md5', 'MPR_ContractPeccancyFiles_realName', 'MPR_ContractPeccancyFiles_relClassCode',
'MPR_ContractPeccancyFiles_relOid', 'MPR_ContractPeccancyFiles_remark', 'MPR_ContractPeccancyFiles_source',
'MPR_ContractPeccancyFiles_srcDoc', 'MPR_ContractPeccancyFiles_stockTime', 'MPR_ContractPeccancyFiles_tabName',
'MPR_ContractPeccancyV_duty', 'MPR_ContractPeccancyV_handler', 'MPR_ContractPeccancyV_peccancyReason',
'MPR_ContractPeccancyV_remark', 'MPR_ContractPeccancyV_solution', 'MPR_ContractPeccancyV_srcMActivityOid',
'MPR_ContractPeccancyV_srcMClassOid', 'MPR_ContractPeccancyV_srcVoucherID', 'MPR_ContractPeccancyV_srcVoucherOid',
'MPR_ContractPeccancyV_title', 'MPR_ContractPeccancyV_voucherID', 'MPR_ContractProcessProductAssignLine_remark',
'MPR_ContractProcessProductAssignLine_srcVoucherLineOid', 'MPR_ContractProductAssignLine_remark',
'MPR_ContractProductAssignLine_srcVoucherLineOid', 'MPR_ContractProductLine_productClass', 'MPR_ContractProductLine_remark',
'MPR_ContractProductLine_specification', 'MPR_ContractProductLine_srcVoucherLineOid', 'MPR_ContractProductLine_supplyName',
'MPR_ContractProgressSettleProductLine_remark', 'MPR_ContractProgressSettleProductLine_specification',
'MPR_ContractProgressSettleProductLine_srcVoucherLineOid', 'MPR_ContractProgressSettlement_handler',
'MPR_ContractProgressSettlement_name', 'MPR_ContractProgressSettlement_paymentRemark', 'MPR_ContractProgressSettlement_remark',
'MPR_ContractProgressSettlement_settlementType', 'MPR_ContractProgressSettlement_srcMActivityOid',
'MPR_ContractProgressSettlement_srcMClassOid', 'MPR_ContractProgressSettlement_srcVoucherID',
'MPR_ContractProgressSettlement_srcVoucherOid', 'MPR_ContractProgressSettlement_statusName',
'MPR_ContractProgressSettlement_voucherID', 'MPR_ContractProgressSubjectLine_contractPLanoid',
'MPR_ContractProgressSubjectLine_remark', 'MPR_ContractProgressSubjectLine_srcVoucherLineOid',
'MPR_ContractProgressSubjectLine_subjectCode', 'MPR_ContractProgressSubjectLine_subjectName',
'MPR_ContractScheduleAmountV_budgetNo', 'MPR_ContractScheduleAmountV_budgeteer', 'MPR_ContractScheduleAmountV_correlativeItems',
'MPR_ContractScheduleAmountV_handler', 'MPR_ContractScheduleAmountV_performStatus', 'MPR_ContractScheduleAmountV_remark',
'MPR_ContractScheduleAmountV_srcMActivityOid', 'MPR_ContractScheduleAmountV_srcMClassOid',
'MPR_ContractScheduleAmountV_srcVoucherID', 'MPR_ContractScheduleAmountV_srcVoucherOid', 'MPR_ContractScheduleAmountV_title',
'MPR_ContractScheduleAmountV_voucherID', 'MPR_ContractScheduleFiles_activitycode', 'MPR_ContractScheduleFiles_auditMan',
'MPR_ContractScheduleFiles_auditOrg', 'MPR_ContractScheduleFiles_directory', 'MPR_ContractScheduleFiles_documentCode',
'MPR_ContractScheduleFiles_documentGrade', 'MPR_ContractScheduleFiles_documentType', 'MPR_ContractScheduleFiles_editOrg',
'MPR_ContractScheduleFiles_fileExt', 'MPR_ContractScheduleFiles_fileName', 'MPR_ContractScheduleFiles_ftp',
'MPR_ContractScheduleFiles_gestorName', 'MPR_ContractScheduleFiles_md5', 'MPR_ContractScheduleFiles_realName',
'MPR_ContractScheduleFiles_relClassCode', 'MPR_ContractScheduleFiles_relOid', 'MPR_ContractScheduleFiles_remark',
'MPR_ContractScheduleFiles_source', 'MPR_ContractScheduleFiles_srcDoc', 'MPR_ContractScheduleFiles_stockTime',
'MPR_ContractScheduleFiles_tabName', 'MPR_ContractScheduleV_executor', 'MPR_ContractScheduleV_handler',
'MPR_ContractScheduleV_importantTopic', 'MPR_ContractScheduleV_planSchedule', 'MPR_ContractScheduleV_realSchedule',
'MPR_ContractScheduleV_remark', 'MPR_ContractScheduleV_solution', 'MPR_ContractScheduleV_srcMActivityOid',
'MPR_ContractScheduleV_srcMClassOid', 'MPR_ContractScheduleV_srcVoucherID', 'MPR_ContractScheduleV_srcVoucherOid',
'MPR_ContractScheduleV_taskDescribe', 'MPR_ContractScheduleV_title', 'MPR_ContractScheduleV_voucherID',
'MPR_ContractSettlementAlterLine_srcVoucherLineOid', 'MPR_ContractSettlementFiles_activitycode',
'MPR_ContractSettlementFiles_auditMan', 'MPR_ContractSettlementFiles_auditOrg', 'MPR_ContractSettlementFiles_directory',
'MPR_ContractSettlementFiles_documentCode', 'MPR_ContractSettlementFiles_documentGrade',
'MPR_ContractSettlementFiles_documentType', 'MPR_ContractSettlementFiles_editOrg', 'MPR_ContractSettlementFiles_fileExt',
'MPR_ContractSettlementFiles_fileName', 'MPR_ContractSettlementFiles_ftp', 'MPR_ContractSettlementFiles_gestorName',
'MPR_ContractSettlementFiles_md5', 'MPR_ContractSettlementFiles_realName', 'MPR_ContractSettlementFiles_relClassCode',
'MPR_ContractSettlementFiles_relOid', 'MPR_ContractSettlementFiles_remark', 'MPR_ContractSettlementFiles_source',
'MPR_ContractSettlementFiles_srcDoc', 'MPR_ContractSettlementFiles_stockTime', 'MPR_ContractSettlementFiles_tabName',
'MPR_ContractSettlementPaymentLine_srcVoucherLineOid', 'MPR_ContractSettlementPenaltyLine_remark',
'MPR_ContractSettlementPenaltyLine_srcVoucherLineOid', 'MPR_ContractSettlementProductLine_productClass',
'MPR_ContractSettlementProductLine_remark', 'MPR_ContractSettlementProductLine_specification',
'MPR_ContractSettlementProductLine_srcVoucherLineOid', 'MPR_ContractSettlementProductLine_supplyName',
'MPR_ContractSettlementVProductAssign_remark', 'MPR_ContractSettlementVProductAssign_srcVoucherLineOid',
'MPR_ContractSettlementVSubjectLine_contractPLanoid', 'MPR_ContractSettlementVSubjectLine_referOid',
'MPR_ContractSettlementVSubjectLine_remark', 'MPR_ContractSettlementVSubjectLine_srcVoucherLineOid',
'MPR_ContractSettlementVSubjectLine_subjectCode', 'MPR_ContractSettlementVSubjectLine_subjectName',
'MPR_ContractSettlementV_handler', 'MPR_ContractSettlementV_reexamineRemark', 'MPR_ContractSettlementV_remark',
'MPR_ContractSettlementV_reportRemark', 'MPR_ContractSettlementV_setlementRemark', 'MPR_ContractSettlementV_srcMActivityOid',
'MPR_ContractSettlementV_srcMClassOid', 'MPR_ContractSettlementV_srcVoucherID', 'MPR_ContractSettlementV_srcVoucherOid',
'MPR_ContractSettlementV_title', 'MPR_ContractSettlementV_voucherID', 'MPR_ContractStopApplyLine_activitycode',
'MPR_ContractStopApplyLine_auditMan', 'MPR_ContractStopApplyLine_auditOrg', 'MPR_ContractStopApplyLine_directory',
'MPR_ContractStopApplyLine_documentCode', 'MPR_ContractStopApplyLine_documentGrade', 'MPR_ContractStopApplyLine_documentType',
'MPR_ContractStopApplyLine_editOrg', 'MPR_ContractStopApplyLine_fileExt', 'MPR_ContractStopApplyLine_fileName',
'MPR_ContractStopApplyLine_ftp', 'MPR_ContractStopApplyLine_gestorName', 'MPR_ContractStopApplyLine_md5',
'MPR_ContractStopApplyLine_realName', 'MPR_ContractStopApplyLine_relClassCode', 'MPR_ContractStopApplyLine_relOid',
'MPR_ContractStopApplyLine_remark', 'MPR_ContractStopApplyLine_source', 'MPR_ContractStopApplyLine_srcDoc',
'MPR_ContractStopApplyLine_stockTime', 'MPR_ContractStopApplyLine_tabName', 'MPR_ContractStopApply_handler',
'MPR_ContractStopApply_remark', 'MPR_ContractStopApply_srcMActivityOid', 'MPR_ContractStopApply_srcMClassOid',
'MPR_ContractStopApply_srcVoucherID', 'MPR_ContractStopApply_srcVoucherOid', 'MPR_ContractStopApply_stopRemark',
'MPR_ContractStopApply_voucherID', 'MPR_ContractSuitFiles_activitycode', 'MPR_ContractSuitFiles_auditMan',
'MPR_ContractSuitFiles_auditOrg', 'MPR_ContractSuitFiles_directory', 'MPR_ContractSuitFiles_documentCode',
'MPR_ContractSuitFiles_documentGrade', 'MPR_ContractSuitFiles_documentType', 'MPR_ContractSuitFiles_editOrg',
'MPR_ContractSuitFiles_fileExt', 'MPR_ContractSuitFiles_fileName', 'MPR_ContractSuitFiles_ftp',
'MPR_ContractSuitFiles_gestorName', 'MPR_ContractSuitFiles_md5', 'MPR_ContractSuitFiles_realName',
'MPR_ContractSuitFiles_relClassCode', 'MPR_ContractSuitFiles_relOid', 'MPR_ContractSuitFiles_remark',
'MPR_ContractSuitFiles_source', 'MPR_ContractSuitFiles_srcDoc', 'MPR_ContractSuitFiles_stockTime',
'MPR_ContractSuitFiles_tabName', 'MPR_ContractSuitV_accuser', 'MPR_ContractSuitV_amanuensis', 'MPR_ContractSuitV_appellee',
'MPR_ContractSuitV_attorney', 'MPR_ContractSuitV_court', 'MPR_ContractSuitV_gist', 'MPR_ContractSuitV_handler',
'MPR_ContractSuitV_judgment', 'MPR_ContractSuitV_remark', 'MPR_ContractSuitV_srcMActivityOid', 'MPR_ContractSuitV_srcMClassOid',
'MPR_ContractSuitV_srcVoucherID', 'MPR_ContractSuitV_srcVoucherOid', 'MPR_ContractSuitV_title', 'MPR_ContractSuitV_voucherID',
'MPR_ContractTemplatesLine_activitycode', 'MPR_ContractTemplatesLine_auditMan', 'MPR_ContractTemplatesLine_auditOrg',
'MPR_ContractTemplatesLine_directory', 'MPR_ContractTemplatesLine_documentCode', 'MPR_ContractTemplatesLine_documentGrade',
'MPR_ContractTemplatesLine_documentType', 'MPR_ContractTemplatesLine_editOrg', 'MPR_ContractTemplatesLine_fileExt',
'MPR_ContractTemplatesLine_fileName', 'MPR_ContractTemplatesLine_ftp', 'MPR_ContractTemplatesLine_gestorName',
'MPR_ContractTemplatesLine_md5', 'MPR_ContractTemplatesLine_realName', 'MPR_ContractTemplatesLine_relClassCode',
'MPR_ContractTemplatesLine_relOid', 'MPR_ContractTemplatesLine_remark', 'MPR_ContractTemplatesLine_source',
'MPR_ContractTemplatesLine_srcDoc', 'MPR_ContractTemplatesLine_stockTime', 'MPR_ContractTemplatesLine_tabName',
'MPR_ContractTemplates_handler', 'MPR_ContractTemplates_name', 'MPR_ContractTemplates_remark',
'MPR_ContractTemplates_srcMActivityOid', 'MPR_ContractTemplates_srcMClassOid', 'MPR_ContractTemplates_srcVoucherID',
'MPR_ContractTemplates_srcVoucherOid', 'MPR_ContractTemplates_voucherID', 'MPR_ContractUnProgressProductLine_specification',
'MPR_ContractUnProgressProductLine_srcVoucherLineOid', 'MPR_ContractUnProgressSettlSubjectLine_contractPLanoid',
'MPR_ContractUnProgressSettlSubjectLine_remark', 'MPR_ContractUnProgressSettlSubjectLine_srcVoucherLineOid',
'MPR_ContractUnProgressSettlSubjectLine_subjectCode', 'MPR_ContractUnProgressSettlSubjectLine_subjectName',
'MPR_ContractUnProgressSettlementPALine_remark', 'MPR_ContractUnProgressSettlementPALine_srcVoucherLineOid',
'MPR_ContractUnProgressSettlement_handler', 'MPR_ContractUnProgressSettlement_remark',
'MPR_ContractUnProgressSettlement_srcMActivityOid', 'MPR_ContractUnProgressSettlement_srcMClassOid',
'MPR_ContractUnProgressSettlement_srcVoucherID', 'MPR_ContractUnProgressSettlement_srcVoucherOid',
'MPR_ContractUnProgressSettlement_supplier', 'MPR_ContractUnProgressSettlement_voucherID',
'MPR_ContractYearFinancingLine_budgetItemCode', 'MPR_ContractYearFinancingLine_budgetItemName',
'MPR_ContractYearFinancingLine_remark', 'MPR_ContractYearFinancingLine_srcVoucherLineOid', 'MPR_ContractYearFinancing_handler',
'MPR_ContractYearFinancing_remark', 'MPR_ContractYearFinancing_srcMActivityOid', 'MPR_ContractYearFinancing_srcMClassOid',
'MPR_ContractYearFinancing_srcVoucherID', 'MPR_ContractYearFinancing_srcVoucherOid', 'MPR_ContractYearFinancing_versionName',
'MPR_ContractYearFinancing_voucherID', 'MPR_Contract_authUserList', 'MPR_Contract_code', 'MPR_Contract_ensureLimit',
'MPR_Contract_handler', 'MPR_Contract_otherItems', 'MPR_Contract_partASignatory', 'MPR_Contract_partBSignatory',
'MPR_Contract_partCSignatory', 'MPR_Contract_partDSignatory', 'MPR_Contract_primaryItem', 'MPR_Contract_remark',
'MPR_Contract_settlement', 'MPR_Contract_signaturePlace', 'MPR_Contract_srcMActivityOid', 'MPR_Contract_srcMClassOid',
'MPR_Contract_srcVoucherID', 'MPR_Contract_srcVoucherOid', 'MPR_Contract_stampTaxHandler', 'MPR_Contract_timeLimit',
'MPR_Contract_title', 'MPR_Contract_voucherID', 'MPR_DeductType_code', 'MPR_DeductType_englishName', 'MPR_DeductType_name',
'MPR_DeductType_remark', 'MPR_EstimateAlterLine_acctCode', 'MPR_EstimateAlterLine_acctName',
'MPR_EstimateAlterLine_estimateAlterRemark', 'MPR_EstimateAlterLine_srcName', 'MPR_EstimateAlterLine_srcVoucherLineOid',
'MPR_EstimateAlterLine_subjectId', 'MPR_FinancingPlanType_code', 'MPR_FinancingPlanType_englishName',
'MPR_FinancingPlanType_name', 'MPR_FinancingPlanType_remark', 'MPR_InquiryPricePurchasingLine_commitment',
'MPR_InquiryPricePurchasingLine_remarks', 'MPR_InquiryPricePurchasingLine_srcVoucherLineOid',
'MPR_InquiryPricePurchasingLine_supplier', 'MPR_MonthBudgetPlanline_budgetPlanMCLineOid', 'MPR_MonthBudgetPlanline_costProject',
'MPR_MonthBudgetPlanline_remark', 'MPR_MonthBudgetPlanline_srcVoucherLineOid', 'MPR_MonthBudgetPlanline_subjectName',
'MPR_NonContractCostLine_entityMetaValue', 'MPR_NonContractCostLine_entityOid', 'MPR_NonContractCostLine_overAmountColor',
'MPR_NonContractCostLine_remark', 'MPR_NonContractCostLine_srcVoucherLineOid', 'MPR_NonContractCost_costName',
'MPR_NonContractCost_handler', 'MPR_NonContractCost_remark', 'MPR_NonContractCost_srcMActivityOid',
'MPR_NonContractCost_srcMClassOid', 'MPR_NonContractCost_srcVoucherID', 'MPR_NonContractCost_srcVoucherOid',
'MPR_NonContractCost_voucherID', 'MPR_NonContractFiles_activitycode', 'MPR_NonContractFiles_auditMan',
'MPR_NonContractFiles_auditOrg', 'MPR_NonContractFiles_directory', 'MPR_NonContractFiles_documentCode',
'MPR_NonContractFiles_documentGrade', 'MPR_NonContractFiles_documentType', 'MPR_NonContractFiles_editOrg',
'MPR_NonContractFiles_fileExt', 'MPR_NonContractFiles_fileName', 'MPR_NonContractFiles_ftp', 'MPR_NonContractFiles_gestorName',
'MPR_NonContractFiles_md5', 'MPR_NonContractFiles_realName', 'MPR_NonContractFiles_relClassCode', 'MPR_NonContractFiles_relOid',
'MPR_NonContractFiles_remark', 'MPR_NonContractFiles_source', 'MPR_NonContractFiles_srcDoc', 'MPR_NonContractFiles_stockTime',
'MPR_NonContractFiles_tabName', 'MPR_NonContractPaymentFiles_activitycode', 'MPR_NonContractPaymentFiles_auditMan',
'MPR_NonContractPaymentFiles_auditOrg', 'MPR_NonContractPaymentFiles_directory', 'MPR_NonContractPaymentFiles_documentCode',
'MPR_NonContractPaymentFiles_documentGrade', 'MPR_NonContractPaymentFiles_documentType', 'MPR_NonContractPaymentFiles_editOrg',
'MPR_NonContractPaymentFiles_fileExt', 'MPR_NonContractPaymentFiles_fileName', 'MPR_NonContractPaymentFiles_ftp',
'MPR_NonContractPaymentFiles_gestorName', 'MPR_NonContractPaymentFiles_md5', 'MPR_NonContractPaymentFiles_realName',
'MPR_NonContractPaymentFiles_relClassCode', 'MPR_NonContractPaymentFiles_relOid', 'MPR_NonContractPaymentFiles_remark',
'MPR_NonContractPaymentFiles_source', 'MPR_NonContractPaymentFiles_srcDoc', 'MPR_NonContractPaymentFiles_stockTime',
'MPR_NonContractPaymentFiles_tabName', 'MPR_NonContractPaymentLine_srcVoucherLineOid', 'MPR_NonContractPayment_handler',
'MPR_NonContractPayment_paymentName', 'MPR_NonContractPayment_remark', 'MPR_NonContractPayment_srcMActivityOid',
'MPR_NonContractPayment_srcMClassOid', 'MPR_NonContractPayment_srcVoucherID', 'MPR_NonContractPayment_srcVoucherOid',
'MPR_NonContractPayment_voucherID', 'MPR_OffsetPaymentApplyLine_contractTitle', 'MPR_OffsetPaymentApplyLine_contractVoucherID',
'MPR_OffsetPaymentApplyLine_srcVoucherLineOid', 'MPR_OffsetPaymentApply_handler', 'MPR_OffsetPaymentApply_offsetName',
'MPR_OffsetPaymentApply_remark', 'MPR_OffsetPaymentApply_srcMActivityOid', 'MPR_OffsetPaymentApply_srcMClassOid',
'MPR_OffsetPaymentApply_srcVoucherID', 'MPR_OffsetPaymentApply_srcVoucherOid', 'MPR_OffsetPaymentApply_voucherID',
'MPR_OffsetRoomPaymentApplyLine_offsetRemark', 'MPR_OffsetRoomPaymentApplyLine_srcVoucherLineOid', 'MPR_Professional_code',
'MPR_Professional_englishName', 'MPR_Professional_name', 'MPR_Professional_remark', 'MPR_RepotType_code',
'MPR_RepotType_englishName');
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_String', FLENGTH = 2000 WHERE FOID IN (
'MPR_RepotType_name', 'MPR_RepotType_remark', 'MPR_StopType_code', 'MPR_StopType_englishName', 'MPR_StopType_name',
'MPR_StopType_remark', 'MPR_SubjectLine_contractPLanoid', 'MPR_SubjectLine_estimateAlterRemark', 'MPR_SubjectLine_referOid',
'MPR_SubjectLine_remark', 'MPR_SubjectLine_srcVoucherLineOid', 'MPR_SubjectLine_subjectCode', 'MPR_SubjectLine_subjectName',
'MPR_SupplyGrade_code', 'MPR_SupplyGrade_englishName', 'MPR_SupplyGrade_name', 'MPR_SupplyGrade_remark',
'MPR_SupplyOrder_srcVoucherLineOid', 'MPR_SupplyOrder_supplyName');
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_String', FLENGTH = 8000 WHERE FOID IN (
'MPR_BudgetPlanBLine_info', 'MPR_BudgetPlanBLine_path', 'MPR_BudgetPlanLine_info', 'MPR_BudgetPlanLine_path',
'MPR_ChargeBackMoney_chargeExplain', 'MPR_ContractAlterationEstimateLine_info', 'MPR_ContractAlterationEstimateLine_path',
'MPR_ContractAlterationSettlementLine_info', 'MPR_ContractAlterationSettlementLine_path',
'MPR_ContractAlterationV_improtDataInfo', 'MPR_ContractChargeReturn_returnExplain', 'MPR_ContractClarificationV_content',
'MPR_ContractDepositV_paymentExplain', 'MPR_ContractExecuteReport_oppositeOpinion', 'MPR_ContractFinalAccountsFiles_info',
'MPR_ContractFinalAccountsFiles_path', 'MPR_ContractPalaverV_content', 'MPR_ContractPaymentPlanVLine_info',
'MPR_ContractPaymentPlanVLine_path', 'MPR_ContractPeccancyFiles_info', 'MPR_ContractPeccancyFiles_path',
'MPR_ContractScheduleFiles_info', 'MPR_ContractScheduleFiles_path', 'MPR_ContractSettlementFiles_info',
'MPR_ContractSettlementFiles_path', 'MPR_ContractStopApplyLine_info', 'MPR_ContractStopApplyLine_path',
'MPR_ContractSuitFiles_info', 'MPR_ContractSuitFiles_path', 'MPR_ContractTemplatesLine_info', 'MPR_ContractTemplatesLine_path',
'MPR_NonContractFiles_info', 'MPR_NonContractFiles_path', 'MPR_NonContractPaymentFiles_info', 'MPR_NonContractPaymentFiles_path',
'MPR_OffsetRoomPaymentApplyLine_offsetDetail');
