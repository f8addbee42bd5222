-- the part's own rows.

-- Forms of the project-aware screens (the project choice gives the default project, PHd*Main's
-- getDefaultProject) and of the screens whose code reads combo-box lists (findValue("model.<property>")).
-- A_AdPlan: its form, with project as choices
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN) VALUES ('MUI_A_AdPlan_1', 'A_AdPlan', 'A_AdPlan', 1, 0, 1, 'MC_AdPlan', 'MUM_A_AdPlan');
INSERT INTO TMUIITEM (FOID, FNAME, FSTARTROW, FENDROW, FSTARTCOL, FENDCOL, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FMUICOMPONENTTYPECON, FMQUERYSCHEME, FMPROPERTY, FREADONLY, FDISABLED, FMUI) VALUES
('MUI_A_AdPlan_1_gestor', 'gestor', 1, 1, 1, 1, 1, 'gestor', 'gestor', 1, NULL, 'MPR_AdPlan_gestor', 0, 0, 'MUI_A_AdPlan_1'),
('MUI_A_AdPlan_1_handler', 'handler', 2, 2, 1, 1, 1, 'handler', 'handler', 7, NULL, 'MPR_AdPlan_handler', 0, 0, 'MUI_A_AdPlan_1'),
('MUI_A_AdPlan_1_month', 'month', 3, 3, 1, 1, 1, 'month', 'month', 7, NULL, 'MPR_AdPlan_month', 0, 0, 'MUI_A_AdPlan_1'),
('MUI_A_AdPlan_1_project', 'project', 4, 4, 1, 1, 1, 'project', 'project', 2, 'MQS_Project', 'MPR_AdPlan_project', 0, 0, 'MUI_A_AdPlan_1'),
('MUI_A_AdPlan_1_remark', 'remark', 5, 5, 1, 1, 1, 'remark', 'remark', 7, NULL, 'MPR_AdPlan_remark', 0, 0, 'MUI_A_AdPlan_1'),
('MUI_A_AdPlan_1_srcMActivityOid', 'srcMActivityOid', 6, 6, 1, 1, 1, 'srcMActivityOid', 'srcMActivityOid', 7, NULL, 'MPR_AdPlan_srcMActivityOid', 0, 0, 'MUI_A_AdPlan_1'),
('MUI_A_AdPlan_1_srcMClassOid', 'srcMClassOid', 7, 7, 1, 1, 1, 'srcMClassOid', 'srcMClassOid', 7, NULL, 'MPR_AdPlan_srcMClassOid', 0, 0, 'MUI_A_AdPlan_1'),
('MUI_A_AdPlan_1_srcVoucherID', 'srcVoucherID', 8, 8, 1, 1, 1, 'srcVoucherID', 'srcVoucherID', 7, NULL, 'MPR_AdPlan_srcVoucherID', 0, 0, 'MUI_A_AdPlan_1'),
('MUI_A_AdPlan_1_srcVoucherOid', 'srcVoucherOid', 9, 9, 1, 1, 1, 'srcVoucherOid', 'srcVoucherOid', 7, NULL, 'MPR_AdPlan_srcVoucherOid', 0, 0, 'MUI_A_AdPlan_1'),
('MUI_A_AdPlan_1_title', 'title', 10, 10, 1, 1, 1, 'title', 'title', 7, NULL, 'MPR_AdPlan_title', 0, 0, 'MUI_A_AdPlan_1'),
('MUI_A_AdPlan_1_vocherSource', 'vocherSource', 11, 11, 1, 1, 1, 'vocherSource', 'vocherSource', 7, NULL, 'MPR_AdPlan_vocherSource', 0, 0, 'MUI_A_AdPlan_1'),
('MUI_A_AdPlan_1_voucherDate', 'voucherDate', 12, 12, 1, 1, 1, 'voucherDate', 'voucherDate', 7, NULL, 'MPR_AdPlan_voucherDate', 0, 0, 'MUI_A_AdPlan_1'),
('MUI_A_AdPlan_1_voucherID', 'voucherID', 13, 13, 1, 1, 1, 'voucherID', 'voucherID', 7, NULL, 'MPR_AdPlan_voucherID', 0, 0, 'MUI_A_AdPlan_1'),
('MUI_A_AdPlan_1_year', 'year', 14, 14, 1, 1, 1, 'year', 'year', 7, NULL, 'MPR_AdPlan_year', 0, 0, 'MUI_A_AdPlan_1');
-- A_AdPlanPefrom: its form, with project as choices
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN) VALUES ('MUI_A_AdPlanPefrom_1', 'A_AdPlanPefrom', 'A_AdPlanPefrom', 1, 0, 1, 'MC_AdPlanPefromV', 'MUM_A_AdPlanPefrom');
INSERT INTO TMUIITEM (FOID, FNAME, FSTARTROW, FENDROW, FSTARTCOL, FENDCOL, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FMUICOMPONENTTYPECON, FMQUERYSCHEME, FMPROPERTY, FREADONLY, FDISABLED, FMUI) VALUES
('MUI_A_AdPlanPefrom_1_gestor', 'gestor', 1, 1, 1, 1, 1, 'gestor', 'gestor', 1, NULL, 'MPR_AdPlanPefromV_gestor', 0, 0, 'MUI_A_AdPlanPefrom_1'),
('MUI_A_AdPlanPefrom_1_handler', 'handler', 2, 2, 1, 1, 1, 'handler', 'handler', 7, NULL, 'MPR_AdPlanPefromV_handler', 0, 0, 'MUI_A_AdPlanPefrom_1'),
('MUI_A_AdPlanPefrom_1_month', 'month', 3, 3, 1, 1, 1, 'month', 'month', 7, NULL, 'MPR_AdPlanPefromV_month', 0, 0, 'MUI_A_AdPlanPefrom_1'),
('MUI_A_AdPlanPefrom_1_project', 'project', 4, 4, 1, 1, 1, 'project', 'project', 2, 'MQS_Project', 'MPR_AdPlanPefromV_project', 0, 0, 'MUI_A_AdPlanPefrom_1'),
('MUI_A_AdPlanPefrom_1_remark', 'remark', 5, 5, 1, 1, 1, 'remark', 'remark', 7, NULL, 'MPR_AdPlanPefromV_remark', 0, 0, 'MUI_A_AdPlanPefrom_1'),
('MUI_A_AdPlanPefrom_1_srcMActivityOid', 'srcMActivityOid', 6, 6, 1, 1, 1, 'srcMActivityOid', 'srcMActivityOid', 7, NULL, 'MPR_AdPlanPefromV_srcMActivityOid', 0, 0, 'MUI_A_AdPlanPefrom_1'),
('MUI_A_AdPlanPefrom_1_srcMClassOid', 'srcMClassOid', 7, 7, 1, 1, 1, 'srcMClassOid', 'srcMClassOid', 7, NULL, 'MPR_AdPlanPefromV_srcMClassOid', 0, 0, 'MUI_A_AdPlanPefrom_1'),
('MUI_A_AdPlanPefrom_1_srcVoucherID', 'srcVoucherID', 8, 8, 1, 1, 1, 'srcVoucherID', 'srcVoucherID', 7, NULL, 'MPR_AdPlanPefromV_srcVoucherID', 0, 0, 'MUI_A_AdPlanPefrom_1'),
('MUI_A_AdPlanPefrom_1_srcVoucherOid', 'srcVoucherOid', 9, 9, 1, 1, 1, 'srcVoucherOid', 'srcVoucherOid', 7, NULL, 'MPR_AdPlanPefromV_srcVoucherOid', 0, 0, 'MUI_A_AdPlanPefrom_1'),
('MUI_A_AdPlanPefrom_1_title', 'title', 10, 10, 1, 1, 1, 'title', 'title', 7, NULL, 'MPR_AdPlanPefromV_title', 0, 0, 'MUI_A_AdPlanPefrom_1'),
('MUI_A_AdPlanPefrom_1_vocherSource', 'vocherSource', 11, 11, 1, 1, 1, 'vocherSource', 'vocherSource', 7, NULL, 'MPR_AdPlanPefromV_vocherSource', 0, 0, 'MUI_A_AdPlanPefrom_1'),
('MUI_A_AdPlanPefrom_1_voucherDate', 'voucherDate', 12, 12, 1, 1, 1, 'voucherDate', 'voucherDate', 7, NULL, 'MPR_AdPlanPefromV_voucherDate', 0, 0, 'MUI_A_AdPlanPefrom_1'),
('MUI_A_AdPlanPefrom_1_voucherID', 'voucherID', 13, 13, 1, 1, 1, 'voucherID', 'voucherID', 7, NULL, 'MPR_AdPlanPefromV_voucherID', 0, 0, 'MUI_A_AdPlanPefrom_1'),
('MUI_A_AdPlanPefrom_1_year', 'year', 14, 14, 1, 1, 1, 'year', 'year', 7, NULL, 'MPR_AdPlanPefromV_year', 0, 0, 'MUI_A_AdPlanPefrom_1');
-- A_BankGatheringV: its form, with project as choices
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN) VALUES ('MUI_A_BankGatheringV_1', 'A_BankGatheringV', 'A_BankGatheringV', 1, 0, 1, 'MC_BankGatheringV', 'MUM_A_BankGatheringV');
INSERT INTO TMUIITEM (FOID, FNAME, FSTARTROW, FENDROW, FSTARTCOL, FENDCOL, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FMUICOMPONENTTYPECON, FMQUERYSCHEME, FMPROPERTY, FREADONLY, FDISABLED, FMUI) VALUES
('MUI_A_BankGatheringV_1_bank', 'bank', 1, 1, 1, 1, 1, 'bank', 'bank', 1, NULL, 'MPR_BankGatheringV_bank', 0, 0, 'MUI_A_BankGatheringV_1'),
('MUI_A_BankGatheringV_1_bankAccount', 'bankAccount', 2, 2, 1, 1, 1, 'bankAccount', 'bankAccount', 7, NULL, 'MPR_BankGatheringV_bankAccount', 0, 0, 'MUI_A_BankGatheringV_1'),
('MUI_A_BankGatheringV_1_currency', 'currency', 3, 3, 1, 1, 1, 'currency', 'currency', 1, NULL, 'MPR_BankGatheringV_currency', 0, 0, 'MUI_A_BankGatheringV_1'),
('MUI_A_BankGatheringV_1_exchangeRate', 'exchangeRate', 4, 4, 1, 1, 1, 'exchangeRate', 'exchangeRate', 7, NULL, 'MPR_BankGatheringV_exchangeRate', 0, 0, 'MUI_A_BankGatheringV_1'),
('MUI_A_BankGatheringV_1_fund', 'fund', 5, 5, 1, 1, 1, 'fund', 'fund', 7, NULL, 'MPR_BankGatheringV_fund', 0, 0, 'MUI_A_BankGatheringV_1'),
('MUI_A_BankGatheringV_1_gatheringAmount', 'gatheringAmount', 6, 6, 1, 1, 1, 'gatheringAmount', 'gatheringAmount', 7, NULL, 'MPR_BankGatheringV_gatheringAmount', 0, 0, 'MUI_A_BankGatheringV_1'),
('MUI_A_BankGatheringV_1_gestor', 'gestor', 7, 7, 1, 1, 1, 'gestor', 'gestor', 1, NULL, 'MPR_BankGatheringV_gestor', 0, 0, 'MUI_A_BankGatheringV_1'),
('MUI_A_BankGatheringV_1_handler', 'handler', 8, 8, 1, 1, 1, 'handler', 'handler', 7, NULL, 'MPR_BankGatheringV_handler', 0, 0, 'MUI_A_BankGatheringV_1'),
('MUI_A_BankGatheringV_1_naturalAmount', 'naturalAmount', 9, 9, 1, 1, 1, 'naturalAmount', 'naturalAmount', 7, NULL, 'MPR_BankGatheringV_naturalAmount', 0, 0, 'MUI_A_BankGatheringV_1'),
('MUI_A_BankGatheringV_1_project', 'project', 10, 10, 1, 1, 1, 'project', 'project', 2, 'MQS_Project', 'MPR_BankGatheringV_project', 0, 0, 'MUI_A_BankGatheringV_1'),
('MUI_A_BankGatheringV_1_remark', 'remark', 11, 11, 1, 1, 1, 'remark', 'remark', 7, NULL, 'MPR_BankGatheringV_remark', 0, 0, 'MUI_A_BankGatheringV_1'),
('MUI_A_BankGatheringV_1_srcMActivityOid', 'srcMActivityOid', 12, 12, 1, 1, 1, 'srcMActivityOid', 'srcMActivityOid', 7, NULL, 'MPR_BankGatheringV_srcMActivityOid', 0, 0, 'MUI_A_BankGatheringV_1'),
('MUI_A_BankGatheringV_1_srcMClassOid', 'srcMClassOid', 13, 13, 1, 1, 1, 'srcMClassOid', 'srcMClassOid', 7, NULL, 'MPR_BankGatheringV_srcMClassOid', 0, 0, 'MUI_A_BankGatheringV_1'),
('MUI_A_BankGatheringV_1_srcVoucherID', 'srcVoucherID', 14, 14, 1, 1, 1, 'srcVoucherID', 'srcVoucherID', 7, NULL, 'MPR_BankGatheringV_srcVoucherID', 0, 0, 'MUI_A_BankGatheringV_1'),
('MUI_A_BankGatheringV_1_srcVoucherOid', 'srcVoucherOid', 15, 15, 1, 1, 1, 'srcVoucherOid', 'srcVoucherOid', 7, NULL, 'MPR_BankGatheringV_srcVoucherOid', 0, 0, 'MUI_A_BankGatheringV_1'),
('MUI_A_BankGatheringV_1_vocherSource', 'vocherSource', 16, 16, 1, 1, 1, 'vocherSource', 'vocherSource', 7, NULL, 'MPR_BankGatheringV_vocherSource', 0, 0, 'MUI_A_BankGatheringV_1'),
('MUI_A_BankGatheringV_1_voucherDate', 'voucherDate', 17, 17, 1, 1, 1, 'voucherDate', 'voucherDate', 7, NULL, 'MPR_BankGatheringV_voucherDate', 0, 0, 'MUI_A_BankGatheringV_1'),
('MUI_A_BankGatheringV_1_voucherID', 'voucherID', 18, 18, 1, 1, 1, 'voucherID', 'voucherID', 7, NULL, 'MPR_BankGatheringV_voucherID', 0, 0, 'MUI_A_BankGatheringV_1');
-- A_BasePrice: its form, with project as choices
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN) VALUES ('MUI_A_BasePrice_1', 'A_BasePrice', 'A_BasePrice', 1, 0, 1, 'MC_BasePrice', 'MUM_A_BasePrice');
INSERT INTO TMUIITEM (FOID, FNAME, FSTARTROW, FENDROW, FSTARTCOL, FENDCOL, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FMUICOMPONENTTYPECON, FMQUERYSCHEME, FMPROPERTY, FREADONLY, FDISABLED, FMUI) VALUES
('MUI_A_BasePrice_1_amountPrecision', 'amountPrecision', 1, 1, 1, 1, 1, 'amountPrecision', 'amountPrecision', 7, NULL, 'MPR_BasePrice_amountPrecision', 0, 0, 'MUI_A_BasePrice_1'),
('MUI_A_BasePrice_1_amountRoundingType', 'amountRoundingType', 2, 2, 1, 1, 1, 'amountRoundingType', 'amountRoundingType', 7, NULL, 'MPR_BasePrice_amountRoundingType', 0, 0, 'MUI_A_BasePrice_1'),
('MUI_A_BasePrice_1_building', 'building', 3, 3, 1, 1, 1, 'building', 'building', 1, NULL, 'MPR_BasePrice_building', 0, 0, 'MUI_A_BasePrice_1'),
('MUI_A_BasePrice_1_currency', 'currency', 4, 4, 1, 1, 1, 'currency', 'currency', 1, NULL, 'MPR_BasePrice_currency', 0, 0, 'MUI_A_BasePrice_1'),
('MUI_A_BasePrice_1_current', 'current', 5, 5, 1, 1, 1, 'current', 'current', 7, NULL, 'MPR_BasePrice_current', 0, 0, 'MUI_A_BasePrice_1'),
('MUI_A_BasePrice_1_developProcess', 'developProcess', 6, 6, 1, 1, 1, 'developProcess', 'developProcess', 1, NULL, 'MPR_BasePrice_developProcess', 0, 0, 'MUI_A_BasePrice_1'),
('MUI_A_BasePrice_1_gestor', 'gestor', 7, 7, 1, 1, 1, 'gestor', 'gestor', 1, NULL, 'MPR_BasePrice_gestor', 0, 0, 'MUI_A_BasePrice_1'),
('MUI_A_BasePrice_1_gestorDepartment', 'gestorDepartment', 8, 8, 1, 1, 1, 'gestorDepartment', 'gestorDepartment', 1, NULL, 'MPR_BasePrice_gestorDepartment', 0, 0, 'MUI_A_BasePrice_1'),
('MUI_A_BasePrice_1_handler', 'handler', 9, 9, 1, 1, 1, 'handler', 'handler', 7, NULL, 'MPR_BasePrice_handler', 0, 0, 'MUI_A_BasePrice_1'),
('MUI_A_BasePrice_1_priceType', 'priceType', 10, 10, 1, 1, 1, 'priceType', 'priceType', 7, NULL, 'MPR_BasePrice_priceType', 0, 0, 'MUI_A_BasePrice_1'),
('MUI_A_BasePrice_1_project', 'project', 11, 11, 1, 1, 1, 'project', 'project', 2, 'MQS_Project', 'MPR_BasePrice_project', 0, 0, 'MUI_A_BasePrice_1'),
('MUI_A_BasePrice_1_quotationName', 'quotationName', 12, 12, 1, 1, 1, 'quotationName', 'quotationName', 7, NULL, 'MPR_BasePrice_quotationName', 0, 0, 'MUI_A_BasePrice_1'),
('MUI_A_BasePrice_1_remark', 'remark', 13, 13, 1, 1, 1, 'remark', 'remark', 7, NULL, 'MPR_BasePrice_remark', 0, 0, 'MUI_A_BasePrice_1'),
('MUI_A_BasePrice_1_srcMActivityOid', 'srcMActivityOid', 14, 14, 1, 1, 1, 'srcMActivityOid', 'srcMActivityOid', 7, NULL, 'MPR_BasePrice_srcMActivityOid', 0, 0, 'MUI_A_BasePrice_1'),
('MUI_A_BasePrice_1_srcMClassOid', 'srcMClassOid', 15, 15, 1, 1, 1, 'srcMClassOid', 'srcMClassOid', 7, NULL, 'MPR_BasePrice_srcMClassOid', 0, 0, 'MUI_A_BasePrice_1'),
('MUI_A_BasePrice_1_srcVoucherID', 'srcVoucherID', 16, 16, 1, 1, 1, 'srcVoucherID', 'srcVoucherID', 7, NULL, 'MPR_BasePrice_srcVoucherID', 0, 0, 'MUI_A_BasePrice_1'),
('MUI_A_BasePrice_1_srcVoucherOid', 'srcVoucherOid', 17, 17, 1, 1, 1, 'srcVoucherOid', 'srcVoucherOid', 7, NULL, 'MPR_BasePrice_srcVoucherOid', 0, 0, 'MUI_A_BasePrice_1'),
('MUI_A_BasePrice_1_unitPricePrecision', 'unitPricePrecision', 18, 18, 1, 1, 1, 'unitPricePrecision', 'unitPricePrecision', 7, NULL, 'MPR_BasePrice_unitPricePrecision', 0, 0, 'MUI_A_BasePrice_1'),
('MUI_A_BasePrice_1_unitPriceType', 'unitPriceType', 19, 19, 1, 1, 1, 'unitPriceType', 'unitPriceType', 7, NULL, 'MPR_BasePrice_unitPriceType', 0, 0, 'MUI_A_BasePrice_1'),
('MUI_A_BasePrice_1_unitRoundingType', 'unitRoundingType', 20, 20, 1, 1, 1, 'unitRoundingType', 'unitRoundingType', 7, NULL, 'MPR_BasePrice_unitRoundingType', 0, 0, 'MUI_A_BasePrice_1'),
('MUI_A_BasePrice_1_validDate', 'validDate', 21, 21, 1, 1, 1, 'validDate', 'validDate', 7, NULL, 'MPR_BasePrice_validDate', 0, 0, 'MUI_A_BasePrice_1'),
('MUI_A_BasePrice_1_vocherSource', 'vocherSource', 22, 22, 1, 1, 1, 'vocherSource', 'vocherSource', 7, NULL, 'MPR_BasePrice_vocherSource', 0, 0, 'MUI_A_BasePrice_1'),
('MUI_A_BasePrice_1_voucherDate', 'voucherDate', 23, 23, 1, 1, 1, 'voucherDate', 'voucherDate', 7, NULL, 'MPR_BasePrice_voucherDate', 0, 0, 'MUI_A_BasePrice_1'),
('MUI_A_BasePrice_1_voucherID', 'voucherID', 24, 24, 1, 1, 1, 'voucherID', 'voucherID', 7, NULL, 'MPR_BasePrice_voucherID', 0, 0, 'MUI_A_BasePrice_1');
-- A_BookingGatheringV: its form, with project as choices
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN) VALUES ('MUI_A_BookingGatheringV_1', 'A_BookingGatheringV', 'A_BookingGatheringV', 1, 0, 1, 'MC_BookingGatheringV', 'MUM_A_BookingGatheringV');
INSERT INTO TMUIITEM (FOID, FNAME, FSTARTROW, FENDROW, FSTARTCOL, FENDCOL, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FMUICOMPONENTTYPECON, FMQUERYSCHEME, FMPROPERTY, FREADONLY, FDISABLED, FMUI) VALUES
('MUI_A_BookingGatheringV_1_balanceMode', 'balanceMode', 1, 1, 1, 1, 1, 'balanceMode', 'balanceMode', 1, NULL, 'MPR_BookingGatheringV_balanceMode', 0, 0, 'MUI_A_BookingGatheringV_1'),
('MUI_A_BookingGatheringV_1_balanceNo', 'balanceNo', 2, 2, 1, 1, 1, 'balanceNo', 'balanceNo', 7, NULL, 'MPR_BookingGatheringV_balanceNo', 0, 0, 'MUI_A_BookingGatheringV_1'),
('MUI_A_BookingGatheringV_1_bank', 'bank', 3, 3, 1, 1, 1, 'bank', 'bank', 1, NULL, 'MPR_BookingGatheringV_bank', 0, 0, 'MUI_A_BookingGatheringV_1'),
('MUI_A_BookingGatheringV_1_bankAccount', 'bankAccount', 4, 4, 1, 1, 1, 'bankAccount', 'bankAccount', 7, NULL, 'MPR_BookingGatheringV_bankAccount', 0, 0, 'MUI_A_BookingGatheringV_1'),
('MUI_A_BookingGatheringV_1_bookingV', 'bookingV', 5, 5, 1, 1, 1, 'bookingV', 'bookingV', 1, NULL, 'MPR_BookingGatheringV_bookingV', 0, 0, 'MUI_A_BookingGatheringV_1'),
('MUI_A_BookingGatheringV_1_currency', 'currency', 6, 6, 1, 1, 1, 'currency', 'currency', 1, NULL, 'MPR_BookingGatheringV_currency', 0, 0, 'MUI_A_BookingGatheringV_1'),
('MUI_A_BookingGatheringV_1_customer', 'customer', 7, 7, 1, 1, 1, 'customer', 'customer', 1, NULL, 'MPR_BookingGatheringV_customer', 0, 0, 'MUI_A_BookingGatheringV_1'),
('MUI_A_BookingGatheringV_1_exchangeRate', 'exchangeRate', 8, 8, 1, 1, 1, 'exchangeRate', 'exchangeRate', 7, NULL, 'MPR_BookingGatheringV_exchangeRate', 0, 0, 'MUI_A_BookingGatheringV_1'),
('MUI_A_BookingGatheringV_1_gatheringAmount', 'gatheringAmount', 9, 9, 1, 1, 1, 'gatheringAmount', 'gatheringAmount', 7, NULL, 'MPR_BookingGatheringV_gatheringAmount', 0, 0, 'MUI_A_BookingGatheringV_1'),
('MUI_A_BookingGatheringV_1_gatheringType', 'gatheringType', 10, 10, 1, 1, 1, 'gatheringType', 'gatheringType', 7, NULL, 'MPR_BookingGatheringV_gatheringType', 0, 0, 'MUI_A_BookingGatheringV_1'),
('MUI_A_BookingGatheringV_1_gestor', 'gestor', 11, 11, 1, 1, 1, 'gestor', 'gestor', 1, NULL, 'MPR_BookingGatheringV_gestor', 0, 0, 'MUI_A_BookingGatheringV_1'),
('MUI_A_BookingGatheringV_1_handler', 'handler', 12, 12, 1, 1, 1, 'handler', 'handler', 7, NULL, 'MPR_BookingGatheringV_handler', 0, 0, 'MUI_A_BookingGatheringV_1'),
('MUI_A_BookingGatheringV_1_naturalAmount', 'naturalAmount', 13, 13, 1, 1, 1, 'naturalAmount', 'naturalAmount', 7, NULL, 'MPR_BookingGatheringV_naturalAmount', 0, 0, 'MUI_A_BookingGatheringV_1'),
('MUI_A_BookingGatheringV_1_payer', 'payer', 14, 14, 1, 1, 1, 'payer', 'payer', 7, NULL, 'MPR_BookingGatheringV_payer', 0, 0, 'MUI_A_BookingGatheringV_1'),
('MUI_A_BookingGatheringV_1_project', 'project', 15, 15, 1, 1, 1, 'project', 'project', 2, 'MQS_Project', 'MPR_BookingGatheringV_project', 0, 0, 'MUI_A_BookingGatheringV_1'),
('MUI_A_BookingGatheringV_1_remark', 'remark', 16, 16, 1, 1, 1, 'remark', 'remark', 7, NULL, 'MPR_BookingGatheringV_remark', 0, 0, 'MUI_A_BookingGatheringV_1'),
('MUI_A_BookingGatheringV_1_room', 'room', 17, 17, 1, 1, 1, 'room', 'room', 1, NULL, 'MPR_BookingGatheringV_room', 0, 0, 'MUI_A_BookingGatheringV_1'),
('MUI_A_BookingGatheringV_1_srcMActivityOid', 'srcMActivityOid', 18, 18, 1, 1, 1, 'srcMActivityOid', 'srcMActivityOid', 7, NULL, 'MPR_BookingGatheringV_srcMActivityOid', 0, 0, 'MUI_A_BookingGatheringV_1'),
('MUI_A_BookingGatheringV_1_srcMClassOid', 'srcMClassOid', 19, 19, 1, 1, 1, 'srcMClassOid', 'srcMClassOid', 7, NULL, 'MPR_BookingGatheringV_srcMClassOid', 0, 0, 'MUI_A_BookingGatheringV_1'),
('MUI_A_BookingGatheringV_1_srcVoucherID', 'srcVoucherID', 20, 20, 1, 1, 1, 'srcVoucherID', 'srcVoucherID', 7, NULL, 'MPR_BookingGatheringV_srcVoucherID', 0, 0, 'MUI_A_BookingGatheringV_1'),
('MUI_A_BookingGatheringV_1_srcVoucherOid', 'srcVoucherOid', 21, 21, 1, 1, 1, 'srcVoucherOid', 'srcVoucherOid', 7, NULL, 'MPR_BookingGatheringV_srcVoucherOid', 0, 0, 'MUI_A_BookingGatheringV_1'),
('MUI_A_BookingGatheringV_1_vocherSource', 'vocherSource', 22, 22, 1, 1, 1, 'vocherSource', 'vocherSource', 7, NULL, 'MPR_BookingGatheringV_vocherSource', 0, 0, 'MUI_A_BookingGatheringV_1'),
('MUI_A_BookingGatheringV_1_voucherDate', 'voucherDate', 23, 23, 1, 1, 1, 'voucherDate', 'voucherDate', 7, NULL, 'MPR_BookingGatheringV_voucherDate', 0, 0, 'MUI_A_BookingGatheringV_1'),
('MUI_A_BookingGatheringV_1_voucherID', 'voucherID', 24, 24, 1, 1, 1, 'voucherID', 'voucherID', 7, NULL, 'MPR_BookingGatheringV_voucherID', 0, 0, 'MUI_A_BookingGatheringV_1');
-- A_BookingVoucher: its form, with project as choices
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN) VALUES ('MUI_A_BookingVoucher_1', 'A_BookingVoucher', 'A_BookingVoucher', 1, 0, 1, 'MC_BookingVoucher', 'MUM_A_BookingVoucher');
INSERT INTO TMUIITEM (FOID, FNAME, FSTARTROW, FENDROW, FSTARTCOL, FENDCOL, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FMUICOMPONENTTYPECON, FMQUERYSCHEME, FMPROPERTY, FREADONLY, FDISABLED, FMUI) VALUES
('MUI_A_BookingVoucher_1_abandonDate', 'abandonDate', 1, 1, 1, 1, 1, 'abandonDate', 'abandonDate', 7, NULL, 'MPR_BookingVoucher_abandonDate', 0, 0, 'MUI_A_BookingVoucher_1'),
('MUI_A_BookingVoucher_1_amount', 'amount', 2, 2, 1, 1, 1, 'amount', 'amount', 7, NULL, 'MPR_BookingVoucher_amount', 0, 0, 'MUI_A_BookingVoucher_1'),
('MUI_A_BookingVoucher_1_bookingStatus', 'bookingStatus', 3, 3, 1, 1, 1, 'bookingStatus', 'bookingStatus', 7, NULL, 'MPR_BookingVoucher_bookingStatus', 0, 0, 'MUI_A_BookingVoucher_1'),
('MUI_A_BookingVoucher_1_buildPrice', 'buildPrice', 4, 4, 1, 1, 1, 'buildPrice', 'buildPrice', 7, NULL, 'MPR_BookingVoucher_buildPrice', 0, 0, 'MUI_A_BookingVoucher_1'),
('MUI_A_BookingVoucher_1_closeDate', 'closeDate', 5, 5, 1, 1, 1, 'closeDate', 'closeDate', 7, NULL, 'MPR_BookingVoucher_closeDate', 0, 0, 'MUI_A_BookingVoucher_1'),
('MUI_A_BookingVoucher_1_closeReason', 'closeReason', 6, 6, 1, 1, 1, 'closeReason', 'closeReason', 7, NULL, 'MPR_BookingVoucher_closeReason', 0, 0, 'MUI_A_BookingVoucher_1'),
('MUI_A_BookingVoucher_1_contactNumber', 'contactNumber', 7, 7, 1, 1, 1, 'contactNumber', 'contactNumber', 7, NULL, 'MPR_BookingVoucher_contactNumber', 0, 0, 'MUI_A_BookingVoucher_1'),
('MUI_A_BookingVoucher_1_countermandAmount', 'countermandAmount', 8, 8, 1, 1, 1, 'countermandAmount', 'countermandAmount', 7, NULL, 'MPR_BookingVoucher_countermandAmount', 0, 0, 'MUI_A_BookingVoucher_1'),
('MUI_A_BookingVoucher_1_countermandAuditer', 'countermandAuditer', 9, 9, 1, 1, 1, 'countermandAuditer', 'countermandAuditer', 7, NULL, 'MPR_BookingVoucher_countermandAuditer', 0, 0, 'MUI_A_BookingVoucher_1'),
('MUI_A_BookingVoucher_1_countermandDate', 'countermandDate', 10, 10, 1, 1, 1, 'countermandDate', 'countermandDate', 7, NULL, 'MPR_BookingVoucher_countermandDate', 0, 0, 'MUI_A_BookingVoucher_1'),
('MUI_A_BookingVoucher_1_countermandHandler', 'countermandHandler', 11, 11, 1, 1, 1, 'countermandHandler', 'countermandHandler', 7, NULL, 'MPR_BookingVoucher_countermandHandler', 0, 0, 'MUI_A_BookingVoucher_1'),
('MUI_A_BookingVoucher_1_countermandReason', 'countermandReason', 12, 12, 1, 1, 1, 'countermandReason', 'countermandReason', 7, NULL, 'MPR_BookingVoucher_countermandReason', 0, 0, 'MUI_A_BookingVoucher_1'),
('MUI_A_BookingVoucher_1_customer', 'customer', 13, 13, 1, 1, 1, 'customer', 'customer', 1, NULL, 'MPR_BookingVoucher_customer', 0, 0, 'MUI_A_BookingVoucher_1'),
('MUI_A_BookingVoucher_1_gestor', 'gestor', 14, 14, 1, 1, 1, 'gestor', 'gestor', 1, NULL, 'MPR_BookingVoucher_gestor', 0, 0, 'MUI_A_BookingVoucher_1'),
('MUI_A_BookingVoucher_1_handler', 'handler', 15, 15, 1, 1, 1, 'handler', 'handler', 7, NULL, 'MPR_BookingVoucher_handler', 0, 0, 'MUI_A_BookingVoucher_1'),
('MUI_A_BookingVoucher_1_innerPrice', 'innerPrice', 16, 16, 1, 1, 1, 'innerPrice', 'innerPrice', 7, NULL, 'MPR_BookingVoucher_innerPrice', 0, 0, 'MUI_A_BookingVoucher_1'),
('MUI_A_BookingVoucher_1_moneyName', 'moneyName', 17, 17, 1, 1, 1, 'moneyName', 'moneyName', 1, NULL, 'MPR_BookingVoucher_moneyName', 0, 0, 'MUI_A_BookingVoucher_1'),
('MUI_A_BookingVoucher_1_outID', 'outID', 18, 18, 1, 1, 1, 'outID', 'outID', 7, NULL, 'MPR_BookingVoucher_outID', 0, 0, 'MUI_A_BookingVoucher_1'),
('MUI_A_BookingVoucher_1_planDate', 'planDate', 19, 19, 1, 1, 1, 'planDate', 'planDate', 7, NULL, 'MPR_BookingVoucher_planDate', 0, 0, 'MUI_A_BookingVoucher_1'),
('MUI_A_BookingVoucher_1_project', 'project', 20, 20, 1, 1, 1, 'project', 'project', 2, 'MQS_Project', 'MPR_BookingVoucher_project', 0, 0, 'MUI_A_BookingVoucher_1'),
('MUI_A_BookingVoucher_1_remark', 'remark', 21, 21, 1, 1, 1, 'remark', 'remark', 7, NULL, 'MPR_BookingVoucher_remark', 0, 0, 'MUI_A_BookingVoucher_1'),
('MUI_A_BookingVoucher_1_room', 'room', 22, 22, 1, 1, 1, 'room', 'room', 1, NULL, 'MPR_BookingVoucher_room', 0, 0, 'MUI_A_BookingVoucher_1'),
('MUI_A_BookingVoucher_1_saleFundItem', 'saleFundItem', 23, 23, 1, 1, 1, 'saleFundItem', 'saleFundItem', 1, NULL, 'MPR_BookingVoucher_saleFundItem', 0, 0, 'MUI_A_BookingVoucher_1'),
('MUI_A_BookingVoucher_1_saleGroup', 'saleGroup', 24, 24, 1, 1, 1, 'saleGroup', 'saleGroup', 1, NULL, 'MPR_BookingVoucher_saleGroup', 0, 0, 'MUI_A_BookingVoucher_1'),
('MUI_A_BookingVoucher_1_saleOpporunity', 'saleOpporunity', 25, 25, 1, 1, 1, 'saleOpporunity', 'saleOpporunity', 1, NULL, 'MPR_BookingVoucher_saleOpporunity', 0, 0, 'MUI_A_BookingVoucher_1'),
('MUI_A_BookingVoucher_1_sales', 'sales', 26, 26, 1, 1, 1, 'sales', 'sales', 1, NULL, 'MPR_BookingVoucher_sales', 0, 0, 'MUI_A_BookingVoucher_1'),
('MUI_A_BookingVoucher_1_scheduledDate', 'scheduledDate', 27, 27, 1, 1, 1, 'scheduledDate', 'scheduledDate', 7, NULL, 'MPR_BookingVoucher_scheduledDate', 0, 0, 'MUI_A_BookingVoucher_1'),
('MUI_A_BookingVoucher_1_srcMActivityOid', 'srcMActivityOid', 28, 28, 1, 1, 1, 'srcMActivityOid', 'srcMActivityOid', 7, NULL, 'MPR_BookingVoucher_srcMActivityOid', 0, 0, 'MUI_A_BookingVoucher_1'),
('MUI_A_BookingVoucher_1_srcMClassOid', 'srcMClassOid', 29, 29, 1, 1, 1, 'srcMClassOid', 'srcMClassOid', 7, NULL, 'MPR_BookingVoucher_srcMClassOid', 0, 0, 'MUI_A_BookingVoucher_1'),
('MUI_A_BookingVoucher_1_srcVoucherID', 'srcVoucherID', 30, 30, 1, 1, 1, 'srcVoucherID', 'srcVoucherID', 7, NULL, 'MPR_BookingVoucher_srcVoucherID', 0, 0, 'MUI_A_BookingVoucher_1'),
('MUI_A_BookingVoucher_1_srcVoucherOid', 'srcVoucherOid', 31, 31, 1, 1, 1, 'srcVoucherOid', 'srcVoucherOid', 7, NULL, 'MPR_BookingVoucher_srcVoucherOid', 0, 0, 'MUI_A_BookingVoucher_1'),
('MUI_A_BookingVoucher_1_subscription', 'subscription', 32, 32, 1, 1, 1, 'subscription', 'subscription', 7, NULL, 'MPR_BookingVoucher_subscription', 0, 0, 'MUI_A_BookingVoucher_1'),
('MUI_A_BookingVoucher_1_turnAmount', 'turnAmount', 33, 33, 1, 1, 1, 'turnAmount', 'turnAmount', 7, NULL, 'MPR_BookingVoucher_turnAmount', 0, 0, 'MUI_A_BookingVoucher_1'),
('MUI_A_BookingVoucher_1_validDate', 'validDate', 34, 34, 1, 1, 1, 'validDate', 'validDate', 7, NULL, 'MPR_BookingVoucher_validDate', 0, 0, 'MUI_A_BookingVoucher_1'),
('MUI_A_BookingVoucher_1_vocherSource', 'vocherSource', 35, 35, 1, 1, 1, 'vocherSource', 'vocherSource', 7, NULL, 'MPR_BookingVoucher_vocherSource', 0, 0, 'MUI_A_BookingVoucher_1'),
('MUI_A_BookingVoucher_1_voucherDate', 'voucherDate', 36, 36, 1, 1, 1, 'voucherDate', 'voucherDate', 7, NULL, 'MPR_BookingVoucher_voucherDate', 0, 0, 'MUI_A_BookingVoucher_1'),
('MUI_A_BookingVoucher_1_voucherID', 'voucherID', 37, 37, 1, 1, 1, 'voucherID', 'voucherID', 7, NULL, 'MPR_BookingVoucher_voucherID', 0, 0, 'MUI_A_BookingVoucher_1');
-- A_ComplainVoucher: its form, with project as choices
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN) VALUES ('MUI_A_ComplainVoucher_1', 'A_ComplainVoucher', 'A_ComplainVoucher', 1, 0, 1, 'MC_ComplainVoucher', 'MUM_A_ComplainVoucher');
INSERT INTO TMUIITEM (FOID, FNAME, FSTARTROW, FENDROW, FSTARTCOL, FENDCOL, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FMUICOMPONENTTYPECON, FMQUERYSCHEME, FMPROPERTY, FREADONLY, FDISABLED, FMUI) VALUES
('MUI_A_ComplainVoucher_1_acceptMan', 'acceptMan', 1, 1, 1, 1, 1, 'acceptMan', 'acceptMan', 7, NULL, 'MPR_ComplainVoucher_acceptMan', 0, 0, 'MUI_A_ComplainVoucher_1'),
('MUI_A_ComplainVoucher_1_checkResult', 'checkResult', 2, 2, 1, 1, 1, 'checkResult', 'checkResult', 7, NULL, 'MPR_ComplainVoucher_checkResult', 0, 0, 'MUI_A_ComplainVoucher_1'),
('MUI_A_ComplainVoucher_1_complainAddress', 'complainAddress', 3, 3, 1, 1, 1, 'complainAddress', 'complainAddress', 7, NULL, 'MPR_ComplainVoucher_complainAddress', 0, 0, 'MUI_A_ComplainVoucher_1'),
('MUI_A_ComplainVoucher_1_complainContent', 'complainContent', 4, 4, 1, 1, 1, 'complainContent', 'complainContent', 7, NULL, 'MPR_ComplainVoucher_complainContent', 0, 0, 'MUI_A_ComplainVoucher_1'),
('MUI_A_ComplainVoucher_1_complainLevel', 'complainLevel', 5, 5, 1, 1, 1, 'complainLevel', 'complainLevel', 1, NULL, 'MPR_ComplainVoucher_complainLevel', 0, 0, 'MUI_A_ComplainVoucher_1'),
('MUI_A_ComplainVoucher_1_complainSource', 'complainSource', 6, 6, 1, 1, 1, 'complainSource', 'complainSource', 7, NULL, 'MPR_ComplainVoucher_complainSource', 0, 0, 'MUI_A_ComplainVoucher_1'),
('MUI_A_ComplainVoucher_1_complainStatus', 'complainStatus', 7, 7, 1, 1, 1, 'complainStatus', 'complainStatus', 7, NULL, 'MPR_ComplainVoucher_complainStatus', 0, 0, 'MUI_A_ComplainVoucher_1'),
('MUI_A_ComplainVoucher_1_finish', 'finish', 8, 8, 1, 1, 1, 'finish', 'finish', 7, NULL, 'MPR_ComplainVoucher_finish', 0, 0, 'MUI_A_ComplainVoucher_1'),
('MUI_A_ComplainVoucher_1_finishDate', 'finishDate', 9, 9, 1, 1, 1, 'finishDate', 'finishDate', 7, NULL, 'MPR_ComplainVoucher_finishDate', 0, 0, 'MUI_A_ComplainVoucher_1'),
('MUI_A_ComplainVoucher_1_fitmentStatus', 'fitmentStatus', 10, 10, 1, 1, 1, 'fitmentStatus', 'fitmentStatus', 7, NULL, 'MPR_ComplainVoucher_fitmentStatus', 0, 0, 'MUI_A_ComplainVoucher_1'),
('MUI_A_ComplainVoucher_1_gestor', 'gestor', 11, 11, 1, 1, 1, 'gestor', 'gestor', 1, NULL, 'MPR_ComplainVoucher_gestor', 0, 0, 'MUI_A_ComplainVoucher_1'),
('MUI_A_ComplainVoucher_1_handler', 'handler', 12, 12, 1, 1, 1, 'handler', 'handler', 7, NULL, 'MPR_ComplainVoucher_handler', 0, 0, 'MUI_A_ComplainVoucher_1'),
('MUI_A_ComplainVoucher_1_issueCatagory', 'issueCatagory', 13, 13, 1, 1, 1, 'issueCatagory', 'issueCatagory', 1, NULL, 'MPR_ComplainVoucher_issueCatagory', 0, 0, 'MUI_A_ComplainVoucher_1'),
('MUI_A_ComplainVoucher_1_joinDate', 'joinDate', 14, 14, 1, 1, 1, 'joinDate', 'joinDate', 7, NULL, 'MPR_ComplainVoucher_joinDate', 0, 0, 'MUI_A_ComplainVoucher_1'),
('MUI_A_ComplainVoucher_1_linkAddress', 'linkAddress', 15, 15, 1, 1, 1, 'linkAddress', 'linkAddress', 7, NULL, 'MPR_ComplainVoucher_linkAddress', 0, 0, 'MUI_A_ComplainVoucher_1'),
('MUI_A_ComplainVoucher_1_linkMan', 'linkMan', 16, 16, 1, 1, 1, 'linkMan', 'linkMan', 7, NULL, 'MPR_ComplainVoucher_linkMan', 0, 0, 'MUI_A_ComplainVoucher_1'),
('MUI_A_ComplainVoucher_1_linkTel', 'linkTel', 17, 17, 1, 1, 1, 'linkTel', 'linkTel', 7, NULL, 'MPR_ComplainVoucher_linkTel', 0, 0, 'MUI_A_ComplainVoucher_1'),
('MUI_A_ComplainVoucher_1_payment', 'payment', 18, 18, 1, 1, 1, 'payment', 'payment', 7, NULL, 'MPR_ComplainVoucher_payment', 0, 0, 'MUI_A_ComplainVoucher_1'),
('MUI_A_ComplainVoucher_1_project', 'project', 19, 19, 1, 1, 1, 'project', 'project', 2, 'MQS_Project', 'MPR_ComplainVoucher_project', 0, 0, 'MUI_A_ComplainVoucher_1'),
('MUI_A_ComplainVoucher_1_remark', 'remark', 20, 20, 1, 1, 1, 'remark', 'remark', 7, NULL, 'MPR_ComplainVoucher_remark', 0, 0, 'MUI_A_ComplainVoucher_1'),
('MUI_A_ComplainVoucher_1_reparations', 'reparations', 21, 21, 1, 1, 1, 'reparations', 'reparations', 7, NULL, 'MPR_ComplainVoucher_reparations', 0, 0, 'MUI_A_ComplainVoucher_1'),
('MUI_A_ComplainVoucher_1_reparationsAmount', 'reparationsAmount', 22, 22, 1, 1, 1, 'reparationsAmount', 'reparationsAmount', 7, NULL, 'MPR_ComplainVoucher_reparationsAmount', 0, 0, 'MUI_A_ComplainVoucher_1'),
('MUI_A_ComplainVoucher_1_reparationsMode', 'reparationsMode', 23, 23, 1, 1, 1, 'reparationsMode', 'reparationsMode', 7, NULL, 'MPR_ComplainVoucher_reparationsMode', 0, 0, 'MUI_A_ComplainVoucher_1'),
('MUI_A_ComplainVoucher_1_requireReplyDate', 'requireReplyDate', 24, 24, 1, 1, 1, 'requireReplyDate', 'requireReplyDate', 7, NULL, 'MPR_ComplainVoucher_requireReplyDate', 0, 0, 'MUI_A_ComplainVoucher_1'),
('MUI_A_ComplainVoucher_1_srcMActivityOid', 'srcMActivityOid', 25, 25, 1, 1, 1, 'srcMActivityOid', 'srcMActivityOid', 7, NULL, 'MPR_ComplainVoucher_srcMActivityOid', 0, 0, 'MUI_A_ComplainVoucher_1'),
('MUI_A_ComplainVoucher_1_srcMClassOid', 'srcMClassOid', 26, 26, 1, 1, 1, 'srcMClassOid', 'srcMClassOid', 7, NULL, 'MPR_ComplainVoucher_srcMClassOid', 0, 0, 'MUI_A_ComplainVoucher_1'),
('MUI_A_ComplainVoucher_1_srcVoucherID', 'srcVoucherID', 27, 27, 1, 1, 1, 'srcVoucherID', 'srcVoucherID', 7, NULL, 'MPR_ComplainVoucher_srcVoucherID', 0, 0, 'MUI_A_ComplainVoucher_1'),
('MUI_A_ComplainVoucher_1_srcVoucherOid', 'srcVoucherOid', 28, 28, 1, 1, 1, 'srcVoucherOid', 'srcVoucherOid', 7, NULL, 'MPR_ComplainVoucher_srcVoucherOid', 0, 0, 'MUI_A_ComplainVoucher_1'),
('MUI_A_ComplainVoucher_1_vocherSource', 'vocherSource', 29, 29, 1, 1, 1, 'vocherSource', 'vocherSource', 7, NULL, 'MPR_ComplainVoucher_vocherSource', 0, 0, 'MUI_A_ComplainVoucher_1'),
('MUI_A_ComplainVoucher_1_voucherDate', 'voucherDate', 30, 30, 1, 1, 1, 'voucherDate', 'voucherDate', 7, NULL, 'MPR_ComplainVoucher_voucherDate', 0, 0, 'MUI_A_ComplainVoucher_1'),
('MUI_A_ComplainVoucher_1_voucherID', 'voucherID', 31, 31, 1, 1, 1, 'voucherID', 'voucherID', 7, NULL, 'MPR_ComplainVoucher_voucherID', 0, 0, 'MUI_A_ComplainVoucher_1');
-- A_ContractCancelV: its form, with project as choices
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN) VALUES ('MUI_A_ContractCancelV_1', 'A_ContractCancelV', 'A_ContractCancelV', 1, 0, 1, 'MC_ContractCancelV', 'MUM_A_ContractCancelV');
INSERT INTO TMUIITEM (FOID, FNAME, FSTARTROW, FENDROW, FSTARTCOL, FENDCOL, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FMUICOMPONENTTYPECON, FMQUERYSCHEME, FMPROPERTY, FREADONLY, FDISABLED, FMUI) VALUES
('MUI_A_ContractCancelV_1_auditDate', 'auditDate', 1, 1, 1, 1, 1, 'auditDate', 'auditDate', 7, NULL, 'MPR_ContractCancelV_auditDate', 0, 0, 'MUI_A_ContractCancelV_1'),
('MUI_A_ContractCancelV_1_auditMan', 'auditMan', 2, 2, 1, 1, 1, 'auditMan', 'auditMan', 7, NULL, 'MPR_ContractCancelV_auditMan', 0, 0, 'MUI_A_ContractCancelV_1'),
('MUI_A_ContractCancelV_1_cancelReason', 'cancelReason', 3, 3, 1, 1, 1, 'cancelReason', 'cancelReason', 1, NULL, 'MPR_ContractCancelV_cancelReason', 0, 0, 'MUI_A_ContractCancelV_1'),
('MUI_A_ContractCancelV_1_contractDate', 'contractDate', 4, 4, 1, 1, 1, 'contractDate', 'contractDate', 7, NULL, 'MPR_ContractCancelV_contractDate', 0, 0, 'MUI_A_ContractCancelV_1'),
('MUI_A_ContractCancelV_1_contractType', 'contractType', 5, 5, 1, 1, 1, 'contractType', 'contractType', 7, NULL, 'MPR_ContractCancelV_contractType', 0, 0, 'MUI_A_ContractCancelV_1'),
('MUI_A_ContractCancelV_1_customer', 'customer', 6, 6, 1, 1, 1, 'customer', 'customer', 1, NULL, 'MPR_ContractCancelV_customer', 0, 0, 'MUI_A_ContractCancelV_1'),
('MUI_A_ContractCancelV_1_gestor', 'gestor', 7, 7, 1, 1, 1, 'gestor', 'gestor', 1, NULL, 'MPR_ContractCancelV_gestor', 0, 0, 'MUI_A_ContractCancelV_1'),
('MUI_A_ContractCancelV_1_handler', 'handler', 8, 8, 1, 1, 1, 'handler', 'handler', 7, NULL, 'MPR_ContractCancelV_handler', 0, 0, 'MUI_A_ContractCancelV_1'),
('MUI_A_ContractCancelV_1_payedAmount', 'payedAmount', 9, 9, 1, 1, 1, 'payedAmount', 'payedAmount', 7, NULL, 'MPR_ContractCancelV_payedAmount', 0, 0, 'MUI_A_ContractCancelV_1'),
('MUI_A_ContractCancelV_1_penalty', 'penalty', 10, 10, 1, 1, 1, 'penalty', 'penalty', 7, NULL, 'MPR_ContractCancelV_penalty', 0, 0, 'MUI_A_ContractCancelV_1'),
('MUI_A_ContractCancelV_1_project', 'project', 11, 11, 1, 1, 1, 'project', 'project', 2, 'MQS_Project', 'MPR_ContractCancelV_project', 0, 0, 'MUI_A_ContractCancelV_1'),
('MUI_A_ContractCancelV_1_refundment', 'refundment', 12, 12, 1, 1, 1, 'refundment', 'refundment', 7, NULL, 'MPR_ContractCancelV_refundment', 0, 0, 'MUI_A_ContractCancelV_1'),
('MUI_A_ContractCancelV_1_refundmentDate', 'refundmentDate', 13, 13, 1, 1, 1, 'refundmentDate', 'refundmentDate', 7, NULL, 'MPR_ContractCancelV_refundmentDate', 0, 0, 'MUI_A_ContractCancelV_1'),
('MUI_A_ContractCancelV_1_remark', 'remark', 14, 14, 1, 1, 1, 'remark', 'remark', 7, NULL, 'MPR_ContractCancelV_remark', 0, 0, 'MUI_A_ContractCancelV_1'),
('MUI_A_ContractCancelV_1_returnAmount', 'returnAmount', 15, 15, 1, 1, 1, 'returnAmount', 'returnAmount', 7, NULL, 'MPR_ContractCancelV_returnAmount', 0, 0, 'MUI_A_ContractCancelV_1'),
('MUI_A_ContractCancelV_1_room', 'room', 16, 16, 1, 1, 1, 'room', 'room', 1, NULL, 'MPR_ContractCancelV_room', 0, 0, 'MUI_A_ContractCancelV_1'),
('MUI_A_ContractCancelV_1_sourceVoucherID', 'sourceVoucherID', 17, 17, 1, 1, 1, 'sourceVoucherID', 'sourceVoucherID', 7, NULL, 'MPR_ContractCancelV_sourceVoucherID', 0, 0, 'MUI_A_ContractCancelV_1'),
('MUI_A_ContractCancelV_1_sourceVoucherOID', 'sourceVoucherOID', 18, 18, 1, 1, 1, 'sourceVoucherOID', 'sourceVoucherOID', 7, NULL, 'MPR_ContractCancelV_sourceVoucherOID', 0, 0, 'MUI_A_ContractCancelV_1'),
('MUI_A_ContractCancelV_1_srcMActivityOid', 'srcMActivityOid', 19, 19, 1, 1, 1, 'srcMActivityOid', 'srcMActivityOid', 7, NULL, 'MPR_ContractCancelV_srcMActivityOid', 0, 0, 'MUI_A_ContractCancelV_1'),
('MUI_A_ContractCancelV_1_srcMClassOid', 'srcMClassOid', 20, 20, 1, 1, 1, 'srcMClassOid', 'srcMClassOid', 7, NULL, 'MPR_ContractCancelV_srcMClassOid', 0, 0, 'MUI_A_ContractCancelV_1'),
('MUI_A_ContractCancelV_1_srcVoucherID', 'srcVoucherID', 21, 21, 1, 1, 1, 'srcVoucherID', 'srcVoucherID', 7, NULL, 'MPR_ContractCancelV_srcVoucherID', 0, 0, 'MUI_A_ContractCancelV_1'),
('MUI_A_ContractCancelV_1_srcVoucherOid', 'srcVoucherOid', 22, 22, 1, 1, 1, 'srcVoucherOid', 'srcVoucherOid', 7, NULL, 'MPR_ContractCancelV_srcVoucherOid', 0, 0, 'MUI_A_ContractCancelV_1'),
('MUI_A_ContractCancelV_1_vocherSource', 'vocherSource', 23, 23, 1, 1, 1, 'vocherSource', 'vocherSource', 7, NULL, 'MPR_ContractCancelV_vocherSource', 0, 0, 'MUI_A_ContractCancelV_1'),
('MUI_A_ContractCancelV_1_voucherDate', 'voucherDate', 24, 24, 1, 1, 1, 'voucherDate', 'voucherDate', 7, NULL, 'MPR_ContractCancelV_voucherDate', 0, 0, 'MUI_A_ContractCancelV_1'),
('MUI_A_ContractCancelV_1_voucherID', 'voucherID', 25, 25, 1, 1, 1, 'voucherID', 'voucherID', 7, NULL, 'MPR_ContractCancelV_voucherID', 0, 0, 'MUI_A_ContractCancelV_1');
-- A_ContractGatheringV: its form, with project as choices
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN) VALUES ('MUI_A_ContractGatheringV_1', 'A_ContractGatheringV', 'A_ContractGatheringV', 1, 0, 1, 'MC_ContractGatheringV', 'MUM_A_ContractGatheringV');
INSERT INTO TMUIITEM (FOID, FNAME, FSTARTROW, FENDROW, FSTARTCOL, FENDCOL, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FMUICOMPONENTTYPECON, FMQUERYSCHEME, FMPROPERTY, FREADONLY, FDISABLED, FMUI) VALUES
('MUI_A_ContractGatheringV_1_actualGathering', 'actualGathering', 1, 1, 1, 1, 1, 'actualGathering', 'actualGathering', 7, NULL, 'MPR_ContractGatheringV_actualGathering', 0, 0, 'MUI_A_ContractGatheringV_1'),
('MUI_A_ContractGatheringV_1_acturalGatheringNatural', 'acturalGatheringNatural', 2, 2, 1, 1, 1, 'acturalGatheringNatural', 'acturalGatheringNatural', 7, NULL, 'MPR_ContractGatheringV_acturalGatheringNatural', 0, 0, 'MUI_A_ContractGatheringV_1'),
('MUI_A_ContractGatheringV_1_balanceMode', 'balanceMode', 3, 3, 1, 1, 1, 'balanceMode', 'balanceMode', 1, NULL, 'MPR_ContractGatheringV_balanceMode', 0, 0, 'MUI_A_ContractGatheringV_1'),
('MUI_A_ContractGatheringV_1_balanceNo', 'balanceNo', 4, 4, 1, 1, 1, 'balanceNo', 'balanceNo', 7, NULL, 'MPR_ContractGatheringV_balanceNo', 0, 0, 'MUI_A_ContractGatheringV_1'),
('MUI_A_ContractGatheringV_1_bank', 'bank', 5, 5, 1, 1, 1, 'bank', 'bank', 1, NULL, 'MPR_ContractGatheringV_bank', 0, 0, 'MUI_A_ContractGatheringV_1'),
('MUI_A_ContractGatheringV_1_bankAccount', 'bankAccount', 6, 6, 1, 1, 1, 'bankAccount', 'bankAccount', 7, NULL, 'MPR_ContractGatheringV_bankAccount', 0, 0, 'MUI_A_ContractGatheringV_1'),
('MUI_A_ContractGatheringV_1_contractID', 'contractID', 7, 7, 1, 1, 1, 'contractID', 'contractID', 7, NULL, 'MPR_ContractGatheringV_contractID', 0, 0, 'MUI_A_ContractGatheringV_1'),
('MUI_A_ContractGatheringV_1_contractType', 'contractType', 8, 8, 1, 1, 1, 'contractType', 'contractType', 7, NULL, 'MPR_ContractGatheringV_contractType', 0, 0, 'MUI_A_ContractGatheringV_1'),
('MUI_A_ContractGatheringV_1_contractVoucherID', 'contractVoucherID', 9, 9, 1, 1, 1, 'contractVoucherID', 'contractVoucherID', 7, NULL, 'MPR_ContractGatheringV_contractVoucherID', 0, 0, 'MUI_A_ContractGatheringV_1'),
('MUI_A_ContractGatheringV_1_currency', 'currency', 10, 10, 1, 1, 1, 'currency', 'currency', 1, NULL, 'MPR_ContractGatheringV_currency', 0, 0, 'MUI_A_ContractGatheringV_1'),
('MUI_A_ContractGatheringV_1_customer', 'customer', 11, 11, 1, 1, 1, 'customer', 'customer', 1, NULL, 'MPR_ContractGatheringV_customer', 0, 0, 'MUI_A_ContractGatheringV_1'),
('MUI_A_ContractGatheringV_1_exchangeRate', 'exchangeRate', 12, 12, 1, 1, 1, 'exchangeRate', 'exchangeRate', 7, NULL, 'MPR_ContractGatheringV_exchangeRate', 0, 0, 'MUI_A_ContractGatheringV_1'),
('MUI_A_ContractGatheringV_1_gatheringAmount', 'gatheringAmount', 13, 13, 1, 1, 1, 'gatheringAmount', 'gatheringAmount', 7, NULL, 'MPR_ContractGatheringV_gatheringAmount', 0, 0, 'MUI_A_ContractGatheringV_1'),
('MUI_A_ContractGatheringV_1_gatheringType', 'gatheringType', 14, 14, 1, 1, 1, 'gatheringType', 'gatheringType', 7, NULL, 'MPR_ContractGatheringV_gatheringType', 0, 0, 'MUI_A_ContractGatheringV_1'),
('MUI_A_ContractGatheringV_1_gestor', 'gestor', 15, 15, 1, 1, 1, 'gestor', 'gestor', 1, NULL, 'MPR_ContractGatheringV_gestor', 0, 0, 'MUI_A_ContractGatheringV_1'),
('MUI_A_ContractGatheringV_1_handler', 'handler', 16, 16, 1, 1, 1, 'handler', 'handler', 7, NULL, 'MPR_ContractGatheringV_handler', 0, 0, 'MUI_A_ContractGatheringV_1'),
('MUI_A_ContractGatheringV_1_naturalAmount', 'naturalAmount', 17, 17, 1, 1, 1, 'naturalAmount', 'naturalAmount', 7, NULL, 'MPR_ContractGatheringV_naturalAmount', 0, 0, 'MUI_A_ContractGatheringV_1'),
('MUI_A_ContractGatheringV_1_payer', 'payer', 18, 18, 1, 1, 1, 'payer', 'payer', 7, NULL, 'MPR_ContractGatheringV_payer', 0, 0, 'MUI_A_ContractGatheringV_1'),
('MUI_A_ContractGatheringV_1_project', 'project', 19, 19, 1, 1, 1, 'project', 'project', 2, 'MQS_Project', 'MPR_ContractGatheringV_project', 0, 0, 'MUI_A_ContractGatheringV_1'),
('MUI_A_ContractGatheringV_1_remark', 'remark', 20, 20, 1, 1, 1, 'remark', 'remark', 7, NULL, 'MPR_ContractGatheringV_remark', 0, 0, 'MUI_A_ContractGatheringV_1'),
('MUI_A_ContractGatheringV_1_room', 'room', 21, 21, 1, 1, 1, 'room', 'room', 1, NULL, 'MPR_ContractGatheringV_room', 0, 0, 'MUI_A_ContractGatheringV_1'),
('MUI_A_ContractGatheringV_1_sourceVO', 'sourceVO', 22, 22, 1, 1, 1, 'sourceVO', 'sourceVO', 1, NULL, 'MPR_ContractGatheringV_sourceVO', 0, 0, 'MUI_A_ContractGatheringV_1'),
('MUI_A_ContractGatheringV_1_srcMActivityOid', 'srcMActivityOid', 23, 23, 1, 1, 1, 'srcMActivityOid', 'srcMActivityOid', 7, NULL, 'MPR_ContractGatheringV_srcMActivityOid', 0, 0, 'MUI_A_ContractGatheringV_1'),
('MUI_A_ContractGatheringV_1_srcMClassOid', 'srcMClassOid', 24, 24, 1, 1, 1, 'srcMClassOid', 'srcMClassOid', 7, NULL, 'MPR_ContractGatheringV_srcMClassOid', 0, 0, 'MUI_A_ContractGatheringV_1'),
('MUI_A_ContractGatheringV_1_srcVoucherID', 'srcVoucherID', 25, 25, 1, 1, 1, 'srcVoucherID', 'srcVoucherID', 7, NULL, 'MPR_ContractGatheringV_srcVoucherID', 0, 0, 'MUI_A_ContractGatheringV_1'),
('MUI_A_ContractGatheringV_1_srcVoucherOid', 'srcVoucherOid', 26, 26, 1, 1, 1, 'srcVoucherOid', 'srcVoucherOid', 7, NULL, 'MPR_ContractGatheringV_srcVoucherOid', 0, 0, 'MUI_A_ContractGatheringV_1'),
('MUI_A_ContractGatheringV_1_transferAmount', 'transferAmount', 27, 27, 1, 1, 1, 'transferAmount', 'transferAmount', 7, NULL, 'MPR_ContractGatheringV_transferAmount', 0, 0, 'MUI_A_ContractGatheringV_1'),
('MUI_A_ContractGatheringV_1_transferNatural', 'transferNatural', 28, 28, 1, 1, 1, 'transferNatural', 'transferNatural', 7, NULL, 'MPR_ContractGatheringV_transferNatural', 0, 0, 'MUI_A_ContractGatheringV_1'),
('MUI_A_ContractGatheringV_1_vocherSource', 'vocherSource', 29, 29, 1, 1, 1, 'vocherSource', 'vocherSource', 7, NULL, 'MPR_ContractGatheringV_vocherSource', 0, 0, 'MUI_A_ContractGatheringV_1'),
('MUI_A_ContractGatheringV_1_voucherDate', 'voucherDate', 30, 30, 1, 1, 1, 'voucherDate', 'voucherDate', 7, NULL, 'MPR_ContractGatheringV_voucherDate', 0, 0, 'MUI_A_ContractGatheringV_1'),
('MUI_A_ContractGatheringV_1_voucherID', 'voucherID', 31, 31, 1, 1, 1, 'voucherID', 'voucherID', 7, NULL, 'MPR_ContractGatheringV_voucherID', 0, 0, 'MUI_A_ContractGatheringV_1'),
('MUI_A_ContractGatheringV_1_voucherType', 'voucherType', 32, 32, 1, 1, 1, 'voucherType', 'voucherType', 7, NULL, 'MPR_ContractGatheringV_voucherType', 0, 0, 'MUI_A_ContractGatheringV_1');
-- A_ContractMortagage: its form, with project as choices
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN) VALUES ('MUI_A_ContractMortagage_1', 'A_ContractMortagage', 'A_ContractMortagage', 1, 0, 1, 'MC_ContractMortagageInfo', 'MUM_A_ContractMortagage');
INSERT INTO TMUIITEM (FOID, FNAME, FSTARTROW, FENDROW, FSTARTCOL, FENDCOL, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FMUICOMPONENTTYPECON, FMQUERYSCHEME, FMPROPERTY, FREADONLY, FDISABLED, FMUI) VALUES
('MUI_A_ContractMortagage_1_bizLoanAmount', 'bizLoanAmount', 1, 1, 1, 1, 1, 'bizLoanAmount', 'bizLoanAmount', 7, NULL, 'MPR_ContractMortagageInfo_bizLoanAmount', 0, 0, 'MUI_A_ContractMortagage_1'),
('MUI_A_ContractMortagage_1_bizLoanBank', 'bizLoanBank', 2, 2, 1, 1, 1, 'bizLoanBank', 'bizLoanBank', 1, NULL, 'MPR_ContractMortagageInfo_bizLoanBank', 0, 0, 'MUI_A_ContractMortagage_1'),
('MUI_A_ContractMortagage_1_bizLoanPeriod', 'bizLoanPeriod', 3, 3, 1, 1, 1, 'bizLoanPeriod', 'bizLoanPeriod', 7, NULL, 'MPR_ContractMortagageInfo_bizLoanPeriod', 0, 0, 'MUI_A_ContractMortagage_1'),
('MUI_A_ContractMortagage_1_contract', 'contract', 4, 4, 1, 1, 1, 'contract', 'contract', 1, NULL, 'MPR_ContractMortagageInfo_contract', 0, 0, 'MUI_A_ContractMortagage_1'),
('MUI_A_ContractMortagage_1_fullDocument', 'fullDocument', 5, 5, 1, 1, 1, 'fullDocument', 'fullDocument', 7, NULL, 'MPR_ContractMortagageInfo_fullDocument', 0, 0, 'MUI_A_ContractMortagage_1'),
('MUI_A_ContractMortagage_1_fundAmount', 'fundAmount', 6, 6, 1, 1, 1, 'fundAmount', 'fundAmount', 7, NULL, 'MPR_ContractMortagageInfo_fundAmount', 0, 0, 'MUI_A_ContractMortagage_1'),
('MUI_A_ContractMortagage_1_fundBank', 'fundBank', 7, 7, 1, 1, 1, 'fundBank', 'fundBank', 1, NULL, 'MPR_ContractMortagageInfo_fundBank', 0, 0, 'MUI_A_ContractMortagage_1'),
('MUI_A_ContractMortagage_1_fundPeriod', 'fundPeriod', 8, 8, 1, 1, 1, 'fundPeriod', 'fundPeriod', 7, NULL, 'MPR_ContractMortagageInfo_fundPeriod', 0, 0, 'MUI_A_ContractMortagage_1'),
('MUI_A_ContractMortagage_1_loanAmount', 'loanAmount', 9, 9, 1, 1, 1, 'loanAmount', 'loanAmount', 7, NULL, 'MPR_ContractMortagageInfo_loanAmount', 0, 0, 'MUI_A_ContractMortagage_1'),
('MUI_A_ContractMortagage_1_mortgageStatus', 'mortgageStatus', 10, 10, 1, 1, 1, 'mortgageStatus', 'mortgageStatus', 7, NULL, 'MPR_ContractMortagageInfo_mortgageStatus', 0, 0, 'MUI_A_ContractMortagage_1'),
('MUI_A_ContractMortagage_1_project', 'project', 11, 11, 1, 1, 1, 'project', 'project', 2, 'MQS_Project', 'MPR_ContractMortagageInfo_project', 0, 0, 'MUI_A_ContractMortagage_1'),
('MUI_A_ContractMortagage_1_remark', 'remark', 12, 12, 1, 1, 1, 'remark', 'remark', 7, NULL, 'MPR_ContractMortagageInfo_remark', 0, 0, 'MUI_A_ContractMortagage_1');
-- A_ContractRegisterInfo: its form, with project as choices
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN) VALUES ('MUI_A_ContractRegisterInfo_1', 'A_ContractRegisterInfo', 'A_ContractRegisterInfo', 1, 0, 1, 'MC_ContractRegisterInfo', 'MUM_A_ContractRegisterInfo');
INSERT INTO TMUIITEM (FOID, FNAME, FSTARTROW, FENDROW, FSTARTCOL, FENDCOL, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FMUICOMPONENTTYPECON, FMQUERYSCHEME, FMPROPERTY, FREADONLY, FDISABLED, FMUI) VALUES
('MUI_A_ContractRegisterInfo_1_contract', 'contract', 1, 1, 1, 1, 1, 'contract', 'contract', 1, NULL, 'MPR_ContractRegisterInfo_contract', 0, 0, 'MUI_A_ContractRegisterInfo_1'),
('MUI_A_ContractRegisterInfo_1_developProcess', 'developProcess', 2, 2, 1, 1, 1, 'developProcess', 'developProcess', 1, NULL, 'MPR_ContractRegisterInfo_developProcess', 0, 0, 'MUI_A_ContractRegisterInfo_1'),
('MUI_A_ContractRegisterInfo_1_finishDate', 'finishDate', 3, 3, 1, 1, 1, 'finishDate', 'finishDate', 7, NULL, 'MPR_ContractRegisterInfo_finishDate', 0, 0, 'MUI_A_ContractRegisterInfo_1'),
('MUI_A_ContractRegisterInfo_1_gestor', 'gestor', 4, 4, 1, 1, 1, 'gestor', 'gestor', 1, NULL, 'MPR_ContractRegisterInfo_gestor', 0, 0, 'MUI_A_ContractRegisterInfo_1'),
('MUI_A_ContractRegisterInfo_1_handlDate', 'handlDate', 5, 5, 1, 1, 1, 'handlDate', 'handlDate', 7, NULL, 'MPR_ContractRegisterInfo_handlDate', 0, 0, 'MUI_A_ContractRegisterInfo_1'),
('MUI_A_ContractRegisterInfo_1_handler', 'handler', 6, 6, 1, 1, 1, 'handler', 'handler', 7, NULL, 'MPR_ContractRegisterInfo_handler', 0, 0, 'MUI_A_ContractRegisterInfo_1'),
('MUI_A_ContractRegisterInfo_1_project', 'project', 7, 7, 1, 1, 1, 'project', 'project', 2, 'MQS_Project', 'MPR_ContractRegisterInfo_project', 0, 0, 'MUI_A_ContractRegisterInfo_1'),
('MUI_A_ContractRegisterInfo_1_registerStatus', 'registerStatus', 8, 8, 1, 1, 1, 'registerStatus', 'registerStatus', 7, NULL, 'MPR_ContractRegisterInfo_registerStatus', 0, 0, 'MUI_A_ContractRegisterInfo_1'),
('MUI_A_ContractRegisterInfo_1_remark', 'remark', 9, 9, 1, 1, 1, 'remark', 'remark', 7, NULL, 'MPR_ContractRegisterInfo_remark', 0, 0, 'MUI_A_ContractRegisterInfo_1'),
('MUI_A_ContractRegisterInfo_1_serviceFlow', 'serviceFlow', 10, 10, 1, 1, 1, 'serviceFlow', 'serviceFlow', 1, NULL, 'MPR_ContractRegisterInfo_serviceFlow', 0, 0, 'MUI_A_ContractRegisterInfo_1'),
('MUI_A_ContractRegisterInfo_1_srcMActivityOid', 'srcMActivityOid', 11, 11, 1, 1, 1, 'srcMActivityOid', 'srcMActivityOid', 7, NULL, 'MPR_ContractRegisterInfo_srcMActivityOid', 0, 0, 'MUI_A_ContractRegisterInfo_1'),
('MUI_A_ContractRegisterInfo_1_srcMClassOid', 'srcMClassOid', 12, 12, 1, 1, 1, 'srcMClassOid', 'srcMClassOid', 7, NULL, 'MPR_ContractRegisterInfo_srcMClassOid', 0, 0, 'MUI_A_ContractRegisterInfo_1'),
('MUI_A_ContractRegisterInfo_1_srcVoucherID', 'srcVoucherID', 13, 13, 1, 1, 1, 'srcVoucherID', 'srcVoucherID', 7, NULL, 'MPR_ContractRegisterInfo_srcVoucherID', 0, 0, 'MUI_A_ContractRegisterInfo_1'),
('MUI_A_ContractRegisterInfo_1_srcVoucherOid', 'srcVoucherOid', 14, 14, 1, 1, 1, 'srcVoucherOid', 'srcVoucherOid', 7, NULL, 'MPR_ContractRegisterInfo_srcVoucherOid', 0, 0, 'MUI_A_ContractRegisterInfo_1'),
('MUI_A_ContractRegisterInfo_1_tranDate', 'tranDate', 15, 15, 1, 1, 1, 'tranDate', 'tranDate', 7, NULL, 'MPR_ContractRegisterInfo_tranDate', 0, 0, 'MUI_A_ContractRegisterInfo_1'),
('MUI_A_ContractRegisterInfo_1_transactor', 'transactor', 16, 16, 1, 1, 1, 'transactor', 'transactor', 1, NULL, 'MPR_ContractRegisterInfo_transactor', 0, 0, 'MUI_A_ContractRegisterInfo_1'),
('MUI_A_ContractRegisterInfo_1_vocherSource', 'vocherSource', 17, 17, 1, 1, 1, 'vocherSource', 'vocherSource', 7, NULL, 'MPR_ContractRegisterInfo_vocherSource', 0, 0, 'MUI_A_ContractRegisterInfo_1'),
('MUI_A_ContractRegisterInfo_1_voucherDate', 'voucherDate', 18, 18, 1, 1, 1, 'voucherDate', 'voucherDate', 7, NULL, 'MPR_ContractRegisterInfo_voucherDate', 0, 0, 'MUI_A_ContractRegisterInfo_1'),
('MUI_A_ContractRegisterInfo_1_voucherID', 'voucherID', 19, 19, 1, 1, 1, 'voucherID', 'voucherID', 7, NULL, 'MPR_ContractRegisterInfo_voucherID', 0, 0, 'MUI_A_ContractRegisterInfo_1');
-- A_ContractRight: its form, with project as choices
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN) VALUES ('MUI_A_ContractRight_1', 'A_ContractRight', 'A_ContractRight', 1, 0, 1, 'MC_ContractRightInfo', 'MUM_A_ContractRight');
INSERT INTO TMUIITEM (FOID, FNAME, FSTARTROW, FENDROW, FSTARTCOL, FENDCOL, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FMUICOMPONENTTYPECON, FMQUERYSCHEME, FMPROPERTY, FREADONLY, FDISABLED, FMUI) VALUES
('MUI_A_ContractRight_1_contract', 'contract', 1, 1, 1, 1, 1, 'contract', 'contract', 1, NULL, 'MPR_ContractRightInfo_contract', 0, 0, 'MUI_A_ContractRight_1'),
('MUI_A_ContractRight_1_documentInfo', 'documentInfo', 2, 2, 1, 1, 1, 'documentInfo', 'documentInfo', 7, NULL, 'MPR_ContractRightInfo_documentInfo', 0, 0, 'MUI_A_ContractRight_1'),
('MUI_A_ContractRight_1_fullDocument', 'fullDocument', 3, 3, 1, 1, 1, 'fullDocument', 'fullDocument', 7, NULL, 'MPR_ContractRightInfo_fullDocument', 0, 0, 'MUI_A_ContractRight_1'),
('MUI_A_ContractRight_1_maintainfundInfo', 'maintainfundInfo', 4, 4, 1, 1, 1, 'maintainfundInfo', 'maintainfundInfo', 7, NULL, 'MPR_ContractRightInfo_maintainfundInfo', 0, 0, 'MUI_A_ContractRight_1'),
('MUI_A_ContractRight_1_project', 'project', 5, 5, 1, 1, 1, 'project', 'project', 2, 'MQS_Project', 'MPR_ContractRightInfo_project', 0, 0, 'MUI_A_ContractRight_1'),
('MUI_A_ContractRight_1_remark', 'remark', 6, 6, 1, 1, 1, 'remark', 'remark', 7, NULL, 'MPR_ContractRightInfo_remark', 0, 0, 'MUI_A_ContractRight_1'),
('MUI_A_ContractRight_1_rightNo', 'rightNo', 7, 7, 1, 1, 1, 'rightNo', 'rightNo', 7, NULL, 'MPR_ContractRightInfo_rightNo', 0, 0, 'MUI_A_ContractRight_1'),
('MUI_A_ContractRight_1_rightStatus', 'rightStatus', 8, 8, 1, 1, 1, 'rightStatus', 'rightStatus', 7, NULL, 'MPR_ContractRightInfo_rightStatus', 0, 0, 'MUI_A_ContractRight_1'),
('MUI_A_ContractRight_1_taxInfo', 'taxInfo', 9, 9, 1, 1, 1, 'taxInfo', 'taxInfo', 7, NULL, 'MPR_ContractRightInfo_taxInfo', 0, 0, 'MUI_A_ContractRight_1');
-- A_Customer: its form, with project as choices
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN) VALUES ('MUI_A_Customer_1', 'A_Customer', 'A_Customer', 1, 0, 1, 'MC_Customer', 'MUM_A_Customer');
INSERT INTO TMUIITEM (FOID, FNAME, FSTARTROW, FENDROW, FSTARTCOL, FENDCOL, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FMUICOMPONENTTYPECON, FMQUERYSCHEME, FMPROPERTY, FREADONLY, FDISABLED, FMUI) VALUES
('MUI_A_Customer_1_address', 'address', 1, 1, 1, 1, 1, 'address', 'address', 7, NULL, 'MPR_Customer_address', 0, 0, 'MUI_A_Customer_1'),
('MUI_A_Customer_1_artificialPerson', 'artificialPerson', 2, 2, 1, 1, 1, 'artificialPerson', 'artificialPerson', 7, NULL, 'MPR_Customer_artificialPerson', 0, 0, 'MUI_A_Customer_1'),
('MUI_A_Customer_1_birthday', 'birthday', 3, 3, 1, 1, 1, 'birthday', 'birthday', 7, NULL, 'MPR_Customer_birthday', 0, 0, 'MUI_A_Customer_1'),
('MUI_A_Customer_1_birthdayDesc', 'birthdayDesc', 4, 4, 1, 1, 1, 'birthdayDesc', 'birthdayDesc', 7, NULL, 'MPR_Customer_birthdayDesc', 0, 0, 'MUI_A_Customer_1'),
('MUI_A_Customer_1_cannelFiling', 'cannelFiling', 5, 5, 1, 1, 1, 'cannelFiling', 'cannelFiling', 7, NULL, 'MPR_Customer_cannelFiling', 0, 0, 'MUI_A_Customer_1'),
('MUI_A_Customer_1_certificateAddress', 'certificateAddress', 6, 6, 1, 1, 1, 'certificateAddress', 'certificateAddress', 7, NULL, 'MPR_Customer_certificateAddress', 0, 0, 'MUI_A_Customer_1'),
('MUI_A_Customer_1_certificateID', 'certificateID', 7, 7, 1, 1, 1, 'certificateID', 'certificateID', 7, NULL, 'MPR_Customer_certificateID', 0, 0, 'MUI_A_Customer_1'),
('MUI_A_Customer_1_certificateType', 'certificateType', 8, 8, 1, 1, 1, 'certificateType', 'certificateType', 1, NULL, 'MPR_Customer_certificateType', 0, 0, 'MUI_A_Customer_1'),
('MUI_A_Customer_1_code', 'code', 9, 9, 1, 1, 1, 'code', 'code', 7, NULL, 'MPR_Customer_code', 0, 0, 'MUI_A_Customer_1'),
('MUI_A_Customer_1_contact', 'contact', 10, 10, 1, 1, 1, 'contact', 'contact', 7, NULL, 'MPR_Customer_contact', 0, 0, 'MUI_A_Customer_1'),
('MUI_A_Customer_1_country', 'country', 11, 11, 1, 1, 1, 'country', 'country', 1, NULL, 'MPR_Customer_country', 0, 0, 'MUI_A_Customer_1'),
('MUI_A_Customer_1_customerCategory', 'customerCategory', 12, 12, 1, 1, 1, 'customerCategory', 'customerCategory', 1, NULL, 'MPR_Customer_customerCategory', 0, 0, 'MUI_A_Customer_1'),
('MUI_A_Customer_1_customerPhoto', 'customerPhoto', 13, 13, 1, 1, 1, 'customerPhoto', 'customerPhoto', 7, NULL, 'MPR_Customer_customerPhoto', 0, 0, 'MUI_A_Customer_1'),
('MUI_A_Customer_1_customerType', 'customerType', 14, 14, 1, 1, 1, 'customerType', 'customerType', 7, NULL, 'MPR_Customer_customerType', 0, 0, 'MUI_A_Customer_1'),
('MUI_A_Customer_1_educationLevel', 'educationLevel', 15, 15, 1, 1, 1, 'educationLevel', 'educationLevel', 1, NULL, 'MPR_Customer_educationLevel', 0, 0, 'MUI_A_Customer_1'),
('MUI_A_Customer_1_englishName', 'englishName', 16, 16, 1, 1, 1, 'englishName', 'englishName', 7, NULL, 'MPR_Customer_englishName', 0, 0, 'MUI_A_Customer_1'),
('MUI_A_Customer_1_handler', 'handler', 17, 17, 1, 1, 1, 'handler', 'handler', 1, NULL, 'MPR_Customer_handler', 0, 0, 'MUI_A_Customer_1'),
('MUI_A_Customer_1_homeTel', 'homeTel', 18, 18, 1, 1, 1, 'homeTel', 'homeTel', 7, NULL, 'MPR_Customer_homeTel', 0, 0, 'MUI_A_Customer_1'),
('MUI_A_Customer_1_latitude', 'latitude', 19, 19, 1, 1, 1, 'latitude', 'latitude', 7, NULL, 'MPR_Customer_latitude', 0, 0, 'MUI_A_Customer_1'),
('MUI_A_Customer_1_license', 'license', 20, 20, 1, 1, 1, 'license', 'license', 7, NULL, 'MPR_Customer_license', 0, 0, 'MUI_A_Customer_1'),
('MUI_A_Customer_1_linkTel', 'linkTel', 21, 21, 1, 1, 1, 'linkTel', 'linkTel', 7, NULL, 'MPR_Customer_linkTel', 0, 0, 'MUI_A_Customer_1'),
('MUI_A_Customer_1_liveRegion', 'liveRegion', 22, 22, 1, 1, 1, 'liveRegion', 'liveRegion', 1, NULL, 'MPR_Customer_liveRegion', 0, 0, 'MUI_A_Customer_1'),
('MUI_A_Customer_1_liveRegionCity', 'liveRegionCity', 23, 23, 1, 1, 1, 'liveRegionCity', 'liveRegionCity', 1, NULL, 'MPR_Customer_liveRegionCity', 0, 0, 'MUI_A_Customer_1'),
('MUI_A_Customer_1_liveRegionProvince', 'liveRegionProvince', 24, 24, 1, 1, 1, 'liveRegionProvince', 'liveRegionProvince', 1, NULL, 'MPR_Customer_liveRegionProvince', 0, 0, 'MUI_A_Customer_1'),
('MUI_A_Customer_1_longitude', 'longitude', 25, 25, 1, 1, 1, 'longitude', 'longitude', 7, NULL, 'MPR_Customer_longitude', 0, 0, 'MUI_A_Customer_1'),
('MUI_A_Customer_1_maryState', 'maryState', 26, 26, 1, 1, 1, 'maryState', 'maryState', 7, NULL, 'MPR_Customer_maryState', 0, 0, 'MUI_A_Customer_1'),
('MUI_A_Customer_1_menberNo', 'menberNo', 27, 27, 1, 1, 1, 'menberNo', 'menberNo', 7, NULL, 'MPR_Customer_menberNo', 0, 0, 'MUI_A_Customer_1'),
('MUI_A_Customer_1_menberOid', 'menberOid', 28, 28, 1, 1, 1, 'menberOid', 'menberOid', 7, NULL, 'MPR_Customer_menberOid', 0, 0, 'MUI_A_Customer_1'),
('MUI_A_Customer_1_mobile', 'mobile', 29, 29, 1, 1, 1, 'mobile', 'mobile', 7, NULL, 'MPR_Customer_mobile', 0, 0, 'MUI_A_Customer_1'),
('MUI_A_Customer_1_name', 'name', 30, 30, 1, 1, 1, 'name', 'name', 7, NULL, 'MPR_Customer_name', 0, 0, 'MUI_A_Customer_1'),
('MUI_A_Customer_1_officeTel', 'officeTel', 31, 31, 1, 1, 1, 'officeTel', 'officeTel', 7, NULL, 'MPR_Customer_officeTel', 0, 0, 'MUI_A_Customer_1'),
('MUI_A_Customer_1_outID', 'outID', 32, 32, 1, 1, 1, 'outID', 'outID', 7, NULL, 'MPR_Customer_outID', 0, 0, 'MUI_A_Customer_1'),
('MUI_A_Customer_1_project', 'project', 33, 33, 1, 1, 1, 'project', 'project', 2, 'MQS_Project', 'MPR_Customer_project', 0, 0, 'MUI_A_Customer_1'),
('MUI_A_Customer_1_remark', 'remark', 34, 34, 1, 1, 1, 'remark', 'remark', 7, NULL, 'MPR_Customer_remark', 0, 0, 'MUI_A_Customer_1'),
('MUI_A_Customer_1_saleScope', 'saleScope', 35, 35, 1, 1, 1, 'saleScope', 'saleScope', 7, NULL, 'MPR_Customer_saleScope', 0, 0, 'MUI_A_Customer_1'),
('MUI_A_Customer_1_saveOpp', 'saveOpp', 36, 36, 1, 1, 1, 'saveOpp', 'saveOpp', 7, NULL, 'MPR_Customer_saveOpp', 0, 0, 'MUI_A_Customer_1'),
('MUI_A_Customer_1_sex', 'sex', 37, 37, 1, 1, 1, 'sex', 'sex', 7, NULL, 'MPR_Customer_sex', 0, 0, 'MUI_A_Customer_1'),
('MUI_A_Customer_1_spareTel', 'spareTel', 38, 38, 1, 1, 1, 'spareTel', 'spareTel', 7, NULL, 'MPR_Customer_spareTel', 0, 0, 'MUI_A_Customer_1');
-- A_CustomerProjectLine: its form, with project as choices
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN) VALUES ('MUI_A_CustomerProjectLine_1', 'A_CustomerProjectLine', 'A_CustomerProjectLine', 1, 0, 1, 'MC_CustomerProjectLine', 'MUM_A_CustomerProjectLine');
INSERT INTO TMUIITEM (FOID, FNAME, FSTARTROW, FENDROW, FSTARTCOL, FENDCOL, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FMUICOMPONENTTYPECON, FMQUERYSCHEME, FMPROPERTY, FREADONLY, FDISABLED, FMUI) VALUES
('MUI_A_CustomerProjectLine_1_dealDate', 'dealDate', 1, 1, 1, 1, 1, 'dealDate', 'dealDate', 7, NULL, 'MPR_CustomerProjectLine_dealDate', 0, 0, 'MUI_A_CustomerProjectLine_1'),
('MUI_A_CustomerProjectLine_1_dealPerson', 'dealPerson', 2, 2, 1, 1, 1, 'dealPerson', 'dealPerson', 1, NULL, 'MPR_CustomerProjectLine_dealPerson', 0, 0, 'MUI_A_CustomerProjectLine_1'),
('MUI_A_CustomerProjectLine_1_id', 'id', 3, 3, 1, 1, 1, 'id', 'id', 7, NULL, 'MPR_CustomerProjectLine_id', 0, 0, 'MUI_A_CustomerProjectLine_1'),
('MUI_A_CustomerProjectLine_1_index', 'index', 4, 4, 1, 1, 1, 'index', 'index', 7, NULL, 'MPR_CustomerProjectLine_index', 0, 0, 'MUI_A_CustomerProjectLine_1'),
('MUI_A_CustomerProjectLine_1_parent', 'parent', 5, 5, 1, 1, 1, 'parent', 'parent', 1, NULL, 'MPR_CustomerProjectLine_parent', 0, 0, 'MUI_A_CustomerProjectLine_1'),
('MUI_A_CustomerProjectLine_1_project', 'project', 6, 6, 1, 1, 1, 'project', 'project', 2, 'MQS_Project', 'MPR_CustomerProjectLine_project', 0, 0, 'MUI_A_CustomerProjectLine_1'),
('MUI_A_CustomerProjectLine_1_saleGroup', 'saleGroup', 7, 7, 1, 1, 1, 'saleGroup', 'saleGroup', 1, NULL, 'MPR_CustomerProjectLine_saleGroup', 0, 0, 'MUI_A_CustomerProjectLine_1'),
('MUI_A_CustomerProjectLine_1_sales', 'sales', 8, 8, 1, 1, 1, 'sales', 'sales', 1, NULL, 'MPR_CustomerProjectLine_sales', 0, 0, 'MUI_A_CustomerProjectLine_1');
-- A_DiscountRule: its form, with project as choices
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN) VALUES ('MUI_A_DiscountRule_1', 'A_DiscountRule', 'A_DiscountRule', 1, 0, 1, 'MC_DiscountRule', 'MUM_A_DiscountRule');
INSERT INTO TMUIITEM (FOID, FNAME, FSTARTROW, FENDROW, FSTARTCOL, FENDCOL, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FMUICOMPONENTTYPECON, FMQUERYSCHEME, FMPROPERTY, FREADONLY, FDISABLED, FMUI) VALUES
('MUI_A_DiscountRule_1_beginDate', 'beginDate', 1, 1, 1, 1, 1, 'beginDate', 'beginDate', 7, NULL, 'MPR_DiscountRule_beginDate', 0, 0, 'MUI_A_DiscountRule_1'),
('MUI_A_DiscountRule_1_code', 'code', 2, 2, 1, 1, 1, 'code', 'code', 7, NULL, 'MPR_DiscountRule_code', 0, 0, 'MUI_A_DiscountRule_1'),
('MUI_A_DiscountRule_1_discountAmount', 'discountAmount', 3, 3, 1, 1, 1, 'discountAmount', 'discountAmount', 7, NULL, 'MPR_DiscountRule_discountAmount', 0, 0, 'MUI_A_DiscountRule_1'),
('MUI_A_DiscountRule_1_discountRate', 'discountRate', 4, 4, 1, 1, 1, 'discountRate', 'discountRate', 7, NULL, 'MPR_DiscountRule_discountRate', 0, 0, 'MUI_A_DiscountRule_1'),
('MUI_A_DiscountRule_1_discountType', 'discountType', 5, 5, 1, 1, 1, 'discountType', 'discountType', 1, NULL, 'MPR_DiscountRule_discountType', 0, 0, 'MUI_A_DiscountRule_1'),
('MUI_A_DiscountRule_1_endDate', 'endDate', 6, 6, 1, 1, 1, 'endDate', 'endDate', 7, NULL, 'MPR_DiscountRule_endDate', 0, 0, 'MUI_A_DiscountRule_1'),
('MUI_A_DiscountRule_1_englishName', 'englishName', 7, 7, 1, 1, 1, 'englishName', 'englishName', 7, NULL, 'MPR_DiscountRule_englishName', 0, 0, 'MUI_A_DiscountRule_1'),
('MUI_A_DiscountRule_1_method', 'method', 8, 8, 1, 1, 1, 'method', 'method', 7, NULL, 'MPR_DiscountRule_method', 0, 0, 'MUI_A_DiscountRule_1'),
('MUI_A_DiscountRule_1_name', 'name', 9, 9, 1, 1, 1, 'name', 'name', 7, NULL, 'MPR_DiscountRule_name', 0, 0, 'MUI_A_DiscountRule_1'),
('MUI_A_DiscountRule_1_parameter', 'parameter', 10, 10, 1, 1, 1, 'parameter', 'parameter', 7, NULL, 'MPR_DiscountRule_parameter', 0, 0, 'MUI_A_DiscountRule_1'),
('MUI_A_DiscountRule_1_project', 'project', 11, 11, 1, 1, 1, 'project', 'project', 2, 'MQS_Project', 'MPR_DiscountRule_project', 0, 0, 'MUI_A_DiscountRule_1'),
('MUI_A_DiscountRule_1_remark', 'remark', 12, 12, 1, 1, 1, 'remark', 'remark', 7, NULL, 'MPR_DiscountRule_remark', 0, 0, 'MUI_A_DiscountRule_1');
-- A_ExchangeRoomV: its form, with project as choices
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN) VALUES ('MUI_A_ExchangeRoomV_1', 'A_ExchangeRoomV', 'A_ExchangeRoomV', 1, 0, 1, 'MC_ExchangeRoomV', 'MUM_A_ExchangeRoomV');
INSERT INTO TMUIITEM (FOID, FNAME, FSTARTROW, FENDROW, FSTARTCOL, FENDCOL, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FMUICOMPONENTTYPECON, FMQUERYSCHEME, FMPROPERTY, FREADONLY, FDISABLED, FMUI) VALUES
('MUI_A_ExchangeRoomV_1_auditDate', 'auditDate', 1, 1, 1, 1, 1, 'auditDate', 'auditDate', 7, NULL, 'MPR_ExchangeRoomV_auditDate', 0, 0, 'MUI_A_ExchangeRoomV_1'),
('MUI_A_ExchangeRoomV_1_auditMan', 'auditMan', 2, 2, 1, 1, 1, 'auditMan', 'auditMan', 7, NULL, 'MPR_ExchangeRoomV_auditMan', 0, 0, 'MUI_A_ExchangeRoomV_1'),
('MUI_A_ExchangeRoomV_1_gestor', 'gestor', 3, 3, 1, 1, 1, 'gestor', 'gestor', 1, NULL, 'MPR_ExchangeRoomV_gestor', 0, 0, 'MUI_A_ExchangeRoomV_1'),
('MUI_A_ExchangeRoomV_1_handler', 'handler', 4, 4, 1, 1, 1, 'handler', 'handler', 7, NULL, 'MPR_ExchangeRoomV_handler', 0, 0, 'MUI_A_ExchangeRoomV_1'),
('MUI_A_ExchangeRoomV_1_newRoom', 'newRoom', 5, 5, 1, 1, 1, 'newRoom', 'newRoom', 1, NULL, 'MPR_ExchangeRoomV_newRoom', 0, 0, 'MUI_A_ExchangeRoomV_1'),
('MUI_A_ExchangeRoomV_1_oldRoom', 'oldRoom', 6, 6, 1, 1, 1, 'oldRoom', 'oldRoom', 1, NULL, 'MPR_ExchangeRoomV_oldRoom', 0, 0, 'MUI_A_ExchangeRoomV_1'),
('MUI_A_ExchangeRoomV_1_project', 'project', 7, 7, 1, 1, 1, 'project', 'project', 2, 'MQS_Project', 'MPR_ExchangeRoomV_project', 0, 0, 'MUI_A_ExchangeRoomV_1'),
('MUI_A_ExchangeRoomV_1_reason', 'reason', 8, 8, 1, 1, 1, 'reason', 'reason', 7, NULL, 'MPR_ExchangeRoomV_reason', 0, 0, 'MUI_A_ExchangeRoomV_1'),
('MUI_A_ExchangeRoomV_1_remark', 'remark', 9, 9, 1, 1, 1, 'remark', 'remark', 7, NULL, 'MPR_ExchangeRoomV_remark', 0, 0, 'MUI_A_ExchangeRoomV_1'),
('MUI_A_ExchangeRoomV_1_srcMActivityOid', 'srcMActivityOid', 10, 10, 1, 1, 1, 'srcMActivityOid', 'srcMActivityOid', 7, NULL, 'MPR_ExchangeRoomV_srcMActivityOid', 0, 0, 'MUI_A_ExchangeRoomV_1'),
('MUI_A_ExchangeRoomV_1_srcMClassOid', 'srcMClassOid', 11, 11, 1, 1, 1, 'srcMClassOid', 'srcMClassOid', 7, NULL, 'MPR_ExchangeRoomV_srcMClassOid', 0, 0, 'MUI_A_ExchangeRoomV_1'),
('MUI_A_ExchangeRoomV_1_srcVoucherID', 'srcVoucherID', 12, 12, 1, 1, 1, 'srcVoucherID', 'srcVoucherID', 7, NULL, 'MPR_ExchangeRoomV_srcVoucherID', 0, 0, 'MUI_A_ExchangeRoomV_1'),
('MUI_A_ExchangeRoomV_1_srcVoucherOid', 'srcVoucherOid', 13, 13, 1, 1, 1, 'srcVoucherOid', 'srcVoucherOid', 7, NULL, 'MPR_ExchangeRoomV_srcVoucherOid', 0, 0, 'MUI_A_ExchangeRoomV_1'),
('MUI_A_ExchangeRoomV_1_vocherSource', 'vocherSource', 14, 14, 1, 1, 1, 'vocherSource', 'vocherSource', 7, NULL, 'MPR_ExchangeRoomV_vocherSource', 0, 0, 'MUI_A_ExchangeRoomV_1'),
('MUI_A_ExchangeRoomV_1_voucherDate', 'voucherDate', 15, 15, 1, 1, 1, 'voucherDate', 'voucherDate', 7, NULL, 'MPR_ExchangeRoomV_voucherDate', 0, 0, 'MUI_A_ExchangeRoomV_1'),
('MUI_A_ExchangeRoomV_1_voucherID', 'voucherID', 16, 16, 1, 1, 1, 'voucherID', 'voucherID', 7, NULL, 'MPR_ExchangeRoomV_voucherID', 0, 0, 'MUI_A_ExchangeRoomV_1');
-- A_JoinNotice: its form, with project as choices
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN) VALUES ('MUI_A_JoinNotice_1', 'A_JoinNotice', 'A_JoinNotice', 1, 0, 1, 'MC_JoinNoticeV', 'MUM_A_JoinNotice');
INSERT INTO TMUIITEM (FOID, FNAME, FSTARTROW, FENDROW, FSTARTCOL, FENDCOL, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FMUICOMPONENTTYPECON, FMQUERYSCHEME, FMPROPERTY, FREADONLY, FDISABLED, FMUI) VALUES
('MUI_A_JoinNotice_1_actualJoinDate', 'actualJoinDate', 1, 1, 1, 1, 1, 'actualJoinDate', 'actualJoinDate', 7, NULL, 'MPR_JoinNoticeV_actualJoinDate', 0, 0, 'MUI_A_JoinNotice_1'),
('MUI_A_JoinNotice_1_contract', 'contract', 2, 2, 1, 1, 1, 'contract', 'contract', 1, NULL, 'MPR_JoinNoticeV_contract', 0, 0, 'MUI_A_JoinNotice_1'),
('MUI_A_JoinNotice_1_endTime', 'endTime', 3, 3, 1, 1, 1, 'endTime', 'endTime', 7, NULL, 'MPR_JoinNoticeV_endTime', 0, 0, 'MUI_A_JoinNotice_1'),
('MUI_A_JoinNotice_1_gestor', 'gestor', 4, 4, 1, 1, 1, 'gestor', 'gestor', 1, NULL, 'MPR_JoinNoticeV_gestor', 0, 0, 'MUI_A_JoinNotice_1'),
('MUI_A_JoinNotice_1_handler', 'handler', 5, 5, 1, 1, 1, 'handler', 'handler', 7, NULL, 'MPR_JoinNoticeV_handler', 0, 0, 'MUI_A_JoinNotice_1'),
('MUI_A_JoinNotice_1_joinDocuments', 'joinDocuments', 6, 6, 1, 1, 1, 'joinDocuments', 'joinDocuments', 7, NULL, 'MPR_JoinNoticeV_joinDocuments', 0, 0, 'MUI_A_JoinNotice_1'),
('MUI_A_JoinNotice_1_joinStatus', 'joinStatus', 7, 7, 1, 1, 1, 'joinStatus', 'joinStatus', 7, NULL, 'MPR_JoinNoticeV_joinStatus', 0, 0, 'MUI_A_JoinNotice_1'),
('MUI_A_JoinNotice_1_lackofDocuments', 'lackofDocuments', 8, 8, 1, 1, 1, 'lackofDocuments', 'lackofDocuments', 7, NULL, 'MPR_JoinNoticeV_lackofDocuments', 0, 0, 'MUI_A_JoinNotice_1'),
('MUI_A_JoinNotice_1_processDept', 'processDept', 9, 9, 1, 1, 1, 'processDept', 'processDept', 7, NULL, 'MPR_JoinNoticeV_processDept', 0, 0, 'MUI_A_JoinNotice_1'),
('MUI_A_JoinNotice_1_processPlace', 'processPlace', 10, 10, 1, 1, 1, 'processPlace', 'processPlace', 7, NULL, 'MPR_JoinNoticeV_processPlace', 0, 0, 'MUI_A_JoinNotice_1'),
('MUI_A_JoinNotice_1_processTel', 'processTel', 11, 11, 1, 1, 1, 'processTel', 'processTel', 7, NULL, 'MPR_JoinNoticeV_processTel', 0, 0, 'MUI_A_JoinNotice_1'),
('MUI_A_JoinNotice_1_project', 'project', 12, 12, 1, 1, 1, 'project', 'project', 2, 'MQS_Project', 'MPR_JoinNoticeV_project', 0, 0, 'MUI_A_JoinNotice_1'),
('MUI_A_JoinNotice_1_promiseDate', 'promiseDate', 13, 13, 1, 1, 1, 'promiseDate', 'promiseDate', 7, NULL, 'MPR_JoinNoticeV_promiseDate', 0, 0, 'MUI_A_JoinNotice_1'),
('MUI_A_JoinNotice_1_remark', 'remark', 14, 14, 1, 1, 1, 'remark', 'remark', 7, NULL, 'MPR_JoinNoticeV_remark', 0, 0, 'MUI_A_JoinNotice_1'),
('MUI_A_JoinNotice_1_serviceMode', 'serviceMode', 15, 15, 1, 1, 1, 'serviceMode', 'serviceMode', 7, NULL, 'MPR_JoinNoticeV_serviceMode', 0, 0, 'MUI_A_JoinNotice_1'),
('MUI_A_JoinNotice_1_srcMActivityOid', 'srcMActivityOid', 16, 16, 1, 1, 1, 'srcMActivityOid', 'srcMActivityOid', 7, NULL, 'MPR_JoinNoticeV_srcMActivityOid', 0, 0, 'MUI_A_JoinNotice_1'),
('MUI_A_JoinNotice_1_srcMClassOid', 'srcMClassOid', 17, 17, 1, 1, 1, 'srcMClassOid', 'srcMClassOid', 7, NULL, 'MPR_JoinNoticeV_srcMClassOid', 0, 0, 'MUI_A_JoinNotice_1'),
('MUI_A_JoinNotice_1_srcVoucherID', 'srcVoucherID', 18, 18, 1, 1, 1, 'srcVoucherID', 'srcVoucherID', 7, NULL, 'MPR_JoinNoticeV_srcVoucherID', 0, 0, 'MUI_A_JoinNotice_1'),
('MUI_A_JoinNotice_1_srcVoucherOid', 'srcVoucherOid', 19, 19, 1, 1, 1, 'srcVoucherOid', 'srcVoucherOid', 7, NULL, 'MPR_JoinNoticeV_srcVoucherOid', 0, 0, 'MUI_A_JoinNotice_1'),
('MUI_A_JoinNotice_1_startTime', 'startTime', 20, 20, 1, 1, 1, 'startTime', 'startTime', 7, NULL, 'MPR_JoinNoticeV_startTime', 0, 0, 'MUI_A_JoinNotice_1'),
('MUI_A_JoinNotice_1_vocherSource', 'vocherSource', 21, 21, 1, 1, 1, 'vocherSource', 'vocherSource', 7, NULL, 'MPR_JoinNoticeV_vocherSource', 0, 0, 'MUI_A_JoinNotice_1'),
('MUI_A_JoinNotice_1_voucherDate', 'voucherDate', 22, 22, 1, 1, 1, 'voucherDate', 'voucherDate', 7, NULL, 'MPR_JoinNoticeV_voucherDate', 0, 0, 'MUI_A_JoinNotice_1'),
('MUI_A_JoinNotice_1_voucherID', 'voucherID', 23, 23, 1, 1, 1, 'voucherID', 'voucherID', 7, NULL, 'MPR_JoinNoticeV_voucherID', 0, 0, 'MUI_A_JoinNotice_1');
-- A_LottoGatheringV: its form, with project as choices
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN) VALUES ('MUI_A_LottoGatheringV_1', 'A_LottoGatheringV', 'A_LottoGatheringV', 1, 0, 1, 'MC_LottoGatheringV', 'MUM_A_LottoGatheringV');
INSERT INTO TMUIITEM (FOID, FNAME, FSTARTROW, FENDROW, FSTARTCOL, FENDCOL, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FMUICOMPONENTTYPECON, FMQUERYSCHEME, FMPROPERTY, FREADONLY, FDISABLED, FMUI) VALUES
('MUI_A_LottoGatheringV_1_balanceMode', 'balanceMode', 1, 1, 1, 1, 1, 'balanceMode', 'balanceMode', 1, NULL, 'MPR_LottoGatheringV_balanceMode', 0, 0, 'MUI_A_LottoGatheringV_1'),
('MUI_A_LottoGatheringV_1_balanceNo', 'balanceNo', 2, 2, 1, 1, 1, 'balanceNo', 'balanceNo', 7, NULL, 'MPR_LottoGatheringV_balanceNo', 0, 0, 'MUI_A_LottoGatheringV_1'),
('MUI_A_LottoGatheringV_1_bank', 'bank', 3, 3, 1, 1, 1, 'bank', 'bank', 1, NULL, 'MPR_LottoGatheringV_bank', 0, 0, 'MUI_A_LottoGatheringV_1'),
('MUI_A_LottoGatheringV_1_bankAccount', 'bankAccount', 4, 4, 1, 1, 1, 'bankAccount', 'bankAccount', 7, NULL, 'MPR_LottoGatheringV_bankAccount', 0, 0, 'MUI_A_LottoGatheringV_1'),
('MUI_A_LottoGatheringV_1_currency', 'currency', 5, 5, 1, 1, 1, 'currency', 'currency', 1, NULL, 'MPR_LottoGatheringV_currency', 0, 0, 'MUI_A_LottoGatheringV_1'),
('MUI_A_LottoGatheringV_1_customer', 'customer', 6, 6, 1, 1, 1, 'customer', 'customer', 1, NULL, 'MPR_LottoGatheringV_customer', 0, 0, 'MUI_A_LottoGatheringV_1'),
('MUI_A_LottoGatheringV_1_exchangeRate', 'exchangeRate', 7, 7, 1, 1, 1, 'exchangeRate', 'exchangeRate', 7, NULL, 'MPR_LottoGatheringV_exchangeRate', 0, 0, 'MUI_A_LottoGatheringV_1'),
('MUI_A_LottoGatheringV_1_gatheringAmount', 'gatheringAmount', 8, 8, 1, 1, 1, 'gatheringAmount', 'gatheringAmount', 7, NULL, 'MPR_LottoGatheringV_gatheringAmount', 0, 0, 'MUI_A_LottoGatheringV_1'),
('MUI_A_LottoGatheringV_1_gatheringType', 'gatheringType', 9, 9, 1, 1, 1, 'gatheringType', 'gatheringType', 7, NULL, 'MPR_LottoGatheringV_gatheringType', 0, 0, 'MUI_A_LottoGatheringV_1'),
('MUI_A_LottoGatheringV_1_gestor', 'gestor', 10, 10, 1, 1, 1, 'gestor', 'gestor', 1, NULL, 'MPR_LottoGatheringV_gestor', 0, 0, 'MUI_A_LottoGatheringV_1'),
('MUI_A_LottoGatheringV_1_handler', 'handler', 11, 11, 1, 1, 1, 'handler', 'handler', 7, NULL, 'MPR_LottoGatheringV_handler', 0, 0, 'MUI_A_LottoGatheringV_1'),
('MUI_A_LottoGatheringV_1_lottoVoucher', 'lottoVoucher', 12, 12, 1, 1, 1, 'lottoVoucher', 'lottoVoucher', 1, NULL, 'MPR_LottoGatheringV_lottoVoucher', 0, 0, 'MUI_A_LottoGatheringV_1'),
('MUI_A_LottoGatheringV_1_naturalAmount', 'naturalAmount', 13, 13, 1, 1, 1, 'naturalAmount', 'naturalAmount', 7, NULL, 'MPR_LottoGatheringV_naturalAmount', 0, 0, 'MUI_A_LottoGatheringV_1'),
('MUI_A_LottoGatheringV_1_payer', 'payer', 14, 14, 1, 1, 1, 'payer', 'payer', 7, NULL, 'MPR_LottoGatheringV_payer', 0, 0, 'MUI_A_LottoGatheringV_1'),
('MUI_A_LottoGatheringV_1_project', 'project', 15, 15, 1, 1, 1, 'project', 'project', 2, 'MQS_Project', 'MPR_LottoGatheringV_project', 0, 0, 'MUI_A_LottoGatheringV_1'),
('MUI_A_LottoGatheringV_1_remark', 'remark', 16, 16, 1, 1, 1, 'remark', 'remark', 7, NULL, 'MPR_LottoGatheringV_remark', 0, 0, 'MUI_A_LottoGatheringV_1'),
('MUI_A_LottoGatheringV_1_room', 'room', 17, 17, 1, 1, 1, 'room', 'room', 1, NULL, 'MPR_LottoGatheringV_room', 0, 0, 'MUI_A_LottoGatheringV_1'),
('MUI_A_LottoGatheringV_1_srcMActivityOid', 'srcMActivityOid', 18, 18, 1, 1, 1, 'srcMActivityOid', 'srcMActivityOid', 7, NULL, 'MPR_LottoGatheringV_srcMActivityOid', 0, 0, 'MUI_A_LottoGatheringV_1'),
('MUI_A_LottoGatheringV_1_srcMClassOid', 'srcMClassOid', 19, 19, 1, 1, 1, 'srcMClassOid', 'srcMClassOid', 7, NULL, 'MPR_LottoGatheringV_srcMClassOid', 0, 0, 'MUI_A_LottoGatheringV_1'),
('MUI_A_LottoGatheringV_1_srcVoucherID', 'srcVoucherID', 20, 20, 1, 1, 1, 'srcVoucherID', 'srcVoucherID', 7, NULL, 'MPR_LottoGatheringV_srcVoucherID', 0, 0, 'MUI_A_LottoGatheringV_1'),
('MUI_A_LottoGatheringV_1_srcVoucherOid', 'srcVoucherOid', 21, 21, 1, 1, 1, 'srcVoucherOid', 'srcVoucherOid', 7, NULL, 'MPR_LottoGatheringV_srcVoucherOid', 0, 0, 'MUI_A_LottoGatheringV_1'),
('MUI_A_LottoGatheringV_1_vocherSource', 'vocherSource', 22, 22, 1, 1, 1, 'vocherSource', 'vocherSource', 7, NULL, 'MPR_LottoGatheringV_vocherSource', 0, 0, 'MUI_A_LottoGatheringV_1'),
('MUI_A_LottoGatheringV_1_voucherDate', 'voucherDate', 23, 23, 1, 1, 1, 'voucherDate', 'voucherDate', 7, NULL, 'MPR_LottoGatheringV_voucherDate', 0, 0, 'MUI_A_LottoGatheringV_1'),
('MUI_A_LottoGatheringV_1_voucherID', 'voucherID', 24, 24, 1, 1, 1, 'voucherID', 'voucherID', 7, NULL, 'MPR_LottoGatheringV_voucherID', 0, 0, 'MUI_A_LottoGatheringV_1');
-- A_LottoVoucher: its form, with project as choices
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN) VALUES ('MUI_A_LottoVoucher_1', 'A_LottoVoucher', 'A_LottoVoucher', 1, 0, 1, 'MC_LottoVoucher', 'MUM_A_LottoVoucher');
INSERT INTO TMUIITEM (FOID, FNAME, FSTARTROW, FENDROW, FSTARTCOL, FENDCOL, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FMUICOMPONENTTYPECON, FMQUERYSCHEME, FMPROPERTY, FREADONLY, FDISABLED, FMUI) VALUES
('MUI_A_LottoVoucher_1_amount', 'amount', 1, 1, 1, 1, 1, 'amount', 'amount', 7, NULL, 'MPR_LottoVoucher_amount', 0, 0, 'MUI_A_LottoVoucher_1'),
('MUI_A_LottoVoucher_1_beginNo', 'beginNo', 2, 2, 1, 1, 1, 'beginNo', 'beginNo', 7, NULL, 'MPR_LottoVoucher_beginNo', 0, 0, 'MUI_A_LottoVoucher_1'),
('MUI_A_LottoVoucher_1_bookingNumbers', 'bookingNumbers', 3, 3, 1, 1, 1, 'bookingNumbers', 'bookingNumbers', 7, NULL, 'MPR_LottoVoucher_bookingNumbers', 0, 0, 'MUI_A_LottoVoucher_1'),
('MUI_A_LottoVoucher_1_bookingRoom', 'bookingRoom', 4, 4, 1, 1, 1, 'bookingRoom', 'bookingRoom', 7, NULL, 'MPR_LottoVoucher_bookingRoom', 0, 0, 'MUI_A_LottoVoucher_1'),
('MUI_A_LottoVoucher_1_countermandAmount', 'countermandAmount', 5, 5, 1, 1, 1, 'countermandAmount', 'countermandAmount', 7, NULL, 'MPR_LottoVoucher_countermandAmount', 0, 0, 'MUI_A_LottoVoucher_1'),
('MUI_A_LottoVoucher_1_countermandDate', 'countermandDate', 6, 6, 1, 1, 1, 'countermandDate', 'countermandDate', 7, NULL, 'MPR_LottoVoucher_countermandDate', 0, 0, 'MUI_A_LottoVoucher_1'),
('MUI_A_LottoVoucher_1_countermandHandler', 'countermandHandler', 7, 7, 1, 1, 1, 'countermandHandler', 'countermandHandler', 7, NULL, 'MPR_LottoVoucher_countermandHandler', 0, 0, 'MUI_A_LottoVoucher_1'),
('MUI_A_LottoVoucher_1_countermandReason', 'countermandReason', 8, 8, 1, 1, 1, 'countermandReason', 'countermandReason', 7, NULL, 'MPR_LottoVoucher_countermandReason', 0, 0, 'MUI_A_LottoVoucher_1'),
('MUI_A_LottoVoucher_1_customer', 'customer', 9, 9, 1, 1, 1, 'customer', 'customer', 1, NULL, 'MPR_LottoVoucher_customer', 0, 0, 'MUI_A_LottoVoucher_1'),
('MUI_A_LottoVoucher_1_endNo', 'endNo', 10, 10, 1, 1, 1, 'endNo', 'endNo', 7, NULL, 'MPR_LottoVoucher_endNo', 0, 0, 'MUI_A_LottoVoucher_1'),
('MUI_A_LottoVoucher_1_gestor', 'gestor', 11, 11, 1, 1, 1, 'gestor', 'gestor', 1, NULL, 'MPR_LottoVoucher_gestor', 0, 0, 'MUI_A_LottoVoucher_1'),
('MUI_A_LottoVoucher_1_handler', 'handler', 12, 12, 1, 1, 1, 'handler', 'handler', 7, NULL, 'MPR_LottoVoucher_handler', 0, 0, 'MUI_A_LottoVoucher_1'),
('MUI_A_LottoVoucher_1_lottoStatus', 'lottoStatus', 13, 13, 1, 1, 1, 'lottoStatus', 'lottoStatus', 7, NULL, 'MPR_LottoVoucher_lottoStatus', 0, 0, 'MUI_A_LottoVoucher_1'),
('MUI_A_LottoVoucher_1_lottoType', 'lottoType', 14, 14, 1, 1, 1, 'lottoType', 'lottoType', 1, NULL, 'MPR_LottoVoucher_lottoType', 0, 0, 'MUI_A_LottoVoucher_1'),
('MUI_A_LottoVoucher_1_project', 'project', 15, 15, 1, 1, 1, 'project', 'project', 2, 'MQS_Project', 'MPR_LottoVoucher_project', 0, 0, 'MUI_A_LottoVoucher_1'),
('MUI_A_LottoVoucher_1_realEndNo', 'realEndNo', 16, 16, 1, 1, 1, 'realEndNo', 'realEndNo', 7, NULL, 'MPR_LottoVoucher_realEndNo', 0, 0, 'MUI_A_LottoVoucher_1'),
('MUI_A_LottoVoucher_1_realStartNo', 'realStartNo', 17, 17, 1, 1, 1, 'realStartNo', 'realStartNo', 7, NULL, 'MPR_LottoVoucher_realStartNo', 0, 0, 'MUI_A_LottoVoucher_1'),
('MUI_A_LottoVoucher_1_remark', 'remark', 18, 18, 1, 1, 1, 'remark', 'remark', 7, NULL, 'MPR_LottoVoucher_remark', 0, 0, 'MUI_A_LottoVoucher_1'),
('MUI_A_LottoVoucher_1_saleOpporunity', 'saleOpporunity', 19, 19, 1, 1, 1, 'saleOpporunity', 'saleOpporunity', 1, NULL, 'MPR_LottoVoucher_saleOpporunity', 0, 0, 'MUI_A_LottoVoucher_1'),
('MUI_A_LottoVoucher_1_srcMActivityOid', 'srcMActivityOid', 20, 20, 1, 1, 1, 'srcMActivityOid', 'srcMActivityOid', 7, NULL, 'MPR_LottoVoucher_srcMActivityOid', 0, 0, 'MUI_A_LottoVoucher_1'),
('MUI_A_LottoVoucher_1_srcMClassOid', 'srcMClassOid', 21, 21, 1, 1, 1, 'srcMClassOid', 'srcMClassOid', 7, NULL, 'MPR_LottoVoucher_srcMClassOid', 0, 0, 'MUI_A_LottoVoucher_1'),
('MUI_A_LottoVoucher_1_srcVoucherID', 'srcVoucherID', 22, 22, 1, 1, 1, 'srcVoucherID', 'srcVoucherID', 7, NULL, 'MPR_LottoVoucher_srcVoucherID', 0, 0, 'MUI_A_LottoVoucher_1'),
('MUI_A_LottoVoucher_1_srcVoucherOid', 'srcVoucherOid', 23, 23, 1, 1, 1, 'srcVoucherOid', 'srcVoucherOid', 7, NULL, 'MPR_LottoVoucher_srcVoucherOid', 0, 0, 'MUI_A_LottoVoucher_1'),
('MUI_A_LottoVoucher_1_unitPrice', 'unitPrice', 24, 24, 1, 1, 1, 'unitPrice', 'unitPrice', 7, NULL, 'MPR_LottoVoucher_unitPrice', 0, 0, 'MUI_A_LottoVoucher_1'),
('MUI_A_LottoVoucher_1_validDate', 'validDate', 25, 25, 1, 1, 1, 'validDate', 'validDate', 7, NULL, 'MPR_LottoVoucher_validDate', 0, 0, 'MUI_A_LottoVoucher_1'),
('MUI_A_LottoVoucher_1_vocherSource', 'vocherSource', 26, 26, 1, 1, 1, 'vocherSource', 'vocherSource', 7, NULL, 'MPR_LottoVoucher_vocherSource', 0, 0, 'MUI_A_LottoVoucher_1'),
('MUI_A_LottoVoucher_1_voucherDate', 'voucherDate', 27, 27, 1, 1, 1, 'voucherDate', 'voucherDate', 7, NULL, 'MPR_LottoVoucher_voucherDate', 0, 0, 'MUI_A_LottoVoucher_1'),
('MUI_A_LottoVoucher_1_voucherID', 'voucherID', 28, 28, 1, 1, 1, 'voucherID', 'voucherID', 7, NULL, 'MPR_LottoVoucher_voucherID', 0, 0, 'MUI_A_LottoVoucher_1');
-- A_MarketDocument: its form, with project as choices
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN) VALUES ('MUI_A_MarketDocument_1', 'A_MarketDocument', 'A_MarketDocument', 1, 0, 1, 'MC_MarketDocument', 'MUM_A_MarketDocument');
INSERT INTO TMUIITEM (FOID, FNAME, FSTARTROW, FENDROW, FSTARTCOL, FENDCOL, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FMUICOMPONENTTYPECON, FMQUERYSCHEME, FMPROPERTY, FREADONLY, FDISABLED, FMUI) VALUES
('MUI_A_MarketDocument_1_project', 'project', 1, 1, 1, 1, 1, 'project', 'project', 2, 'MQS_Project', 'MPR_MarketDocument_project', 0, 0, 'MUI_A_MarketDocument_1');
-- A_OtherSaleVoucher: its form, with project as choices
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN) VALUES ('MUI_A_OtherSaleVoucher_1', 'A_OtherSaleVoucher', 'A_OtherSaleVoucher', 1, 0, 1, 'MC_OtherSaleVoucher', 'MUM_A_OtherSaleVoucher');
INSERT INTO TMUIITEM (FOID, FNAME, FSTARTROW, FENDROW, FSTARTCOL, FENDCOL, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FMUICOMPONENTTYPECON, FMQUERYSCHEME, FMPROPERTY, FREADONLY, FDISABLED, FMUI) VALUES
('MUI_A_OtherSaleVoucher_1_gestor', 'gestor', 1, 1, 1, 1, 1, 'gestor', 'gestor', 1, NULL, 'MPR_OtherSaleVoucher_gestor', 0, 0, 'MUI_A_OtherSaleVoucher_1'),
('MUI_A_OtherSaleVoucher_1_handler', 'handler', 2, 2, 1, 1, 1, 'handler', 'handler', 7, NULL, 'MPR_OtherSaleVoucher_handler', 0, 0, 'MUI_A_OtherSaleVoucher_1'),
('MUI_A_OtherSaleVoucher_1_project', 'project', 3, 3, 1, 1, 1, 'project', 'project', 2, 'MQS_Project', 'MPR_OtherSaleVoucher_project', 0, 0, 'MUI_A_OtherSaleVoucher_1'),
('MUI_A_OtherSaleVoucher_1_remark', 'remark', 4, 4, 1, 1, 1, 'remark', 'remark', 7, NULL, 'MPR_OtherSaleVoucher_remark', 0, 0, 'MUI_A_OtherSaleVoucher_1'),
('MUI_A_OtherSaleVoucher_1_room', 'room', 5, 5, 1, 1, 1, 'room', 'room', 1, NULL, 'MPR_OtherSaleVoucher_room', 0, 0, 'MUI_A_OtherSaleVoucher_1'),
('MUI_A_OtherSaleVoucher_1_srcMActivityOid', 'srcMActivityOid', 6, 6, 1, 1, 1, 'srcMActivityOid', 'srcMActivityOid', 7, NULL, 'MPR_OtherSaleVoucher_srcMActivityOid', 0, 0, 'MUI_A_OtherSaleVoucher_1'),
('MUI_A_OtherSaleVoucher_1_srcMClassOid', 'srcMClassOid', 7, 7, 1, 1, 1, 'srcMClassOid', 'srcMClassOid', 7, NULL, 'MPR_OtherSaleVoucher_srcMClassOid', 0, 0, 'MUI_A_OtherSaleVoucher_1'),
('MUI_A_OtherSaleVoucher_1_srcVoucherID', 'srcVoucherID', 8, 8, 1, 1, 1, 'srcVoucherID', 'srcVoucherID', 7, NULL, 'MPR_OtherSaleVoucher_srcVoucherID', 0, 0, 'MUI_A_OtherSaleVoucher_1'),
('MUI_A_OtherSaleVoucher_1_srcVoucherOid', 'srcVoucherOid', 9, 9, 1, 1, 1, 'srcVoucherOid', 'srcVoucherOid', 7, NULL, 'MPR_OtherSaleVoucher_srcVoucherOid', 0, 0, 'MUI_A_OtherSaleVoucher_1'),
('MUI_A_OtherSaleVoucher_1_vocherSource', 'vocherSource', 10, 10, 1, 1, 1, 'vocherSource', 'vocherSource', 7, NULL, 'MPR_OtherSaleVoucher_vocherSource', 0, 0, 'MUI_A_OtherSaleVoucher_1'),
('MUI_A_OtherSaleVoucher_1_voucherDate', 'voucherDate', 11, 11, 1, 1, 1, 'voucherDate', 'voucherDate', 7, NULL, 'MPR_OtherSaleVoucher_voucherDate', 0, 0, 'MUI_A_OtherSaleVoucher_1'),
('MUI_A_OtherSaleVoucher_1_voucherID', 'voucherID', 12, 12, 1, 1, 1, 'voucherID', 'voucherID', 7, NULL, 'MPR_OtherSaleVoucher_voucherID', 0, 0, 'MUI_A_OtherSaleVoucher_1');
-- A_ProjectModify: its form, with project as choices
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN) VALUES ('MUI_A_ProjectModify_1', 'A_ProjectModify', 'A_ProjectModify', 1, 0, 1, 'MC_ProjectModifyV', 'MUM_A_ProjectModify');
INSERT INTO TMUIITEM (FOID, FNAME, FSTARTROW, FENDROW, FSTARTCOL, FENDCOL, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FMUICOMPONENTTYPECON, FMQUERYSCHEME, FMPROPERTY, FREADONLY, FDISABLED, FMUI) VALUES
('MUI_A_ProjectModify_1_amount', 'amount', 1, 1, 1, 1, 1, 'amount', 'amount', 7, NULL, 'MPR_ProjectModifyV_amount', 0, 0, 'MUI_A_ProjectModify_1'),
('MUI_A_ProjectModify_1_content', 'content', 2, 2, 1, 1, 1, 'content', 'content', 7, NULL, 'MPR_ProjectModifyV_content', 0, 0, 'MUI_A_ProjectModify_1'),
('MUI_A_ProjectModify_1_contract', 'contract', 3, 3, 1, 1, 1, 'contract', 'contract', 1, NULL, 'MPR_ProjectModifyV_contract', 0, 0, 'MUI_A_ProjectModify_1'),
('MUI_A_ProjectModify_1_gestor', 'gestor', 4, 4, 1, 1, 1, 'gestor', 'gestor', 1, NULL, 'MPR_ProjectModifyV_gestor', 0, 0, 'MUI_A_ProjectModify_1'),
('MUI_A_ProjectModify_1_handler', 'handler', 5, 5, 1, 1, 1, 'handler', 'handler', 7, NULL, 'MPR_ProjectModifyV_handler', 0, 0, 'MUI_A_ProjectModify_1'),
('MUI_A_ProjectModify_1_notify', 'notify', 6, 6, 1, 1, 1, 'notify', 'notify', 7, NULL, 'MPR_ProjectModifyV_notify', 0, 0, 'MUI_A_ProjectModify_1'),
('MUI_A_ProjectModify_1_notifyDate', 'notifyDate', 7, 7, 1, 1, 1, 'notifyDate', 'notifyDate', 7, NULL, 'MPR_ProjectModifyV_notifyDate', 0, 0, 'MUI_A_ProjectModify_1'),
('MUI_A_ProjectModify_1_project', 'project', 8, 8, 1, 1, 1, 'project', 'project', 2, 'MQS_Project', 'MPR_ProjectModifyV_project', 0, 0, 'MUI_A_ProjectModify_1'),
('MUI_A_ProjectModify_1_remark', 'remark', 9, 9, 1, 1, 1, 'remark', 'remark', 7, NULL, 'MPR_ProjectModifyV_remark', 0, 0, 'MUI_A_ProjectModify_1'),
('MUI_A_ProjectModify_1_srcMActivityOid', 'srcMActivityOid', 10, 10, 1, 1, 1, 'srcMActivityOid', 'srcMActivityOid', 7, NULL, 'MPR_ProjectModifyV_srcMActivityOid', 0, 0, 'MUI_A_ProjectModify_1'),
('MUI_A_ProjectModify_1_srcMClassOid', 'srcMClassOid', 11, 11, 1, 1, 1, 'srcMClassOid', 'srcMClassOid', 7, NULL, 'MPR_ProjectModifyV_srcMClassOid', 0, 0, 'MUI_A_ProjectModify_1'),
('MUI_A_ProjectModify_1_srcVoucherID', 'srcVoucherID', 12, 12, 1, 1, 1, 'srcVoucherID', 'srcVoucherID', 7, NULL, 'MPR_ProjectModifyV_srcVoucherID', 0, 0, 'MUI_A_ProjectModify_1'),
('MUI_A_ProjectModify_1_srcVoucherOid', 'srcVoucherOid', 13, 13, 1, 1, 1, 'srcVoucherOid', 'srcVoucherOid', 7, NULL, 'MPR_ProjectModifyV_srcVoucherOid', 0, 0, 'MUI_A_ProjectModify_1'),
('MUI_A_ProjectModify_1_title', 'title', 14, 14, 1, 1, 1, 'title', 'title', 7, NULL, 'MPR_ProjectModifyV_title', 0, 0, 'MUI_A_ProjectModify_1'),
('MUI_A_ProjectModify_1_vocherSource', 'vocherSource', 15, 15, 1, 1, 1, 'vocherSource', 'vocherSource', 7, NULL, 'MPR_ProjectModifyV_vocherSource', 0, 0, 'MUI_A_ProjectModify_1'),
('MUI_A_ProjectModify_1_voucherDate', 'voucherDate', 16, 16, 1, 1, 1, 'voucherDate', 'voucherDate', 7, NULL, 'MPR_ProjectModifyV_voucherDate', 0, 0, 'MUI_A_ProjectModify_1'),
('MUI_A_ProjectModify_1_voucherID', 'voucherID', 17, 17, 1, 1, 1, 'voucherID', 'voucherID', 7, NULL, 'MPR_ProjectModifyV_voucherID', 0, 0, 'MUI_A_ProjectModify_1');
-- A_Quotation: its form, with project as choices
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN) VALUES ('MUI_A_Quotation_1', 'A_Quotation', 'A_Quotation', 1, 0, 1, 'MC_Quotation', 'MUM_A_Quotation');
INSERT INTO TMUIITEM (FOID, FNAME, FSTARTROW, FENDROW, FSTARTCOL, FENDCOL, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FMUICOMPONENTTYPECON, FMQUERYSCHEME, FMPROPERTY, FREADONLY, FDISABLED, FMUI) VALUES
('MUI_A_Quotation_1_amountPrecision', 'amountPrecision', 1, 1, 1, 1, 1, 'amountPrecision', 'amountPrecision', 7, NULL, 'MPR_Quotation_amountPrecision', 0, 0, 'MUI_A_Quotation_1'),
('MUI_A_Quotation_1_amountRoundingType', 'amountRoundingType', 2, 2, 1, 1, 1, 'amountRoundingType', 'amountRoundingType', 7, NULL, 'MPR_Quotation_amountRoundingType', 0, 0, 'MUI_A_Quotation_1'),
('MUI_A_Quotation_1_building', 'building', 3, 3, 1, 1, 1, 'building', 'building', 1, NULL, 'MPR_Quotation_building', 0, 0, 'MUI_A_Quotation_1'),
('MUI_A_Quotation_1_currency', 'currency', 4, 4, 1, 1, 1, 'currency', 'currency', 1, NULL, 'MPR_Quotation_currency', 0, 0, 'MUI_A_Quotation_1'),
('MUI_A_Quotation_1_current', 'current', 5, 5, 1, 1, 1, 'current', 'current', 7, NULL, 'MPR_Quotation_current', 0, 0, 'MUI_A_Quotation_1'),
('MUI_A_Quotation_1_developProcess', 'developProcess', 6, 6, 1, 1, 1, 'developProcess', 'developProcess', 1, NULL, 'MPR_Quotation_developProcess', 0, 0, 'MUI_A_Quotation_1'),
('MUI_A_Quotation_1_gestor', 'gestor', 7, 7, 1, 1, 1, 'gestor', 'gestor', 1, NULL, 'MPR_Quotation_gestor', 0, 0, 'MUI_A_Quotation_1'),
('MUI_A_Quotation_1_gestorDepartment', 'gestorDepartment', 8, 8, 1, 1, 1, 'gestorDepartment', 'gestorDepartment', 1, NULL, 'MPR_Quotation_gestorDepartment', 0, 0, 'MUI_A_Quotation_1'),
('MUI_A_Quotation_1_handler', 'handler', 9, 9, 1, 1, 1, 'handler', 'handler', 7, NULL, 'MPR_Quotation_handler', 0, 0, 'MUI_A_Quotation_1'),
('MUI_A_Quotation_1_priceType', 'priceType', 10, 10, 1, 1, 1, 'priceType', 'priceType', 7, NULL, 'MPR_Quotation_priceType', 0, 0, 'MUI_A_Quotation_1'),
('MUI_A_Quotation_1_project', 'project', 11, 11, 1, 1, 1, 'project', 'project', 2, 'MQS_Project', 'MPR_Quotation_project', 0, 0, 'MUI_A_Quotation_1'),
('MUI_A_Quotation_1_quotationName', 'quotationName', 12, 12, 1, 1, 1, 'quotationName', 'quotationName', 7, NULL, 'MPR_Quotation_quotationName', 0, 0, 'MUI_A_Quotation_1'),
('MUI_A_Quotation_1_remark', 'remark', 13, 13, 1, 1, 1, 'remark', 'remark', 7, NULL, 'MPR_Quotation_remark', 0, 0, 'MUI_A_Quotation_1'),
('MUI_A_Quotation_1_srcMActivityOid', 'srcMActivityOid', 14, 14, 1, 1, 1, 'srcMActivityOid', 'srcMActivityOid', 7, NULL, 'MPR_Quotation_srcMActivityOid', 0, 0, 'MUI_A_Quotation_1'),
('MUI_A_Quotation_1_srcMClassOid', 'srcMClassOid', 15, 15, 1, 1, 1, 'srcMClassOid', 'srcMClassOid', 7, NULL, 'MPR_Quotation_srcMClassOid', 0, 0, 'MUI_A_Quotation_1'),
('MUI_A_Quotation_1_srcVoucherID', 'srcVoucherID', 16, 16, 1, 1, 1, 'srcVoucherID', 'srcVoucherID', 7, NULL, 'MPR_Quotation_srcVoucherID', 0, 0, 'MUI_A_Quotation_1'),
('MUI_A_Quotation_1_srcVoucherOid', 'srcVoucherOid', 17, 17, 1, 1, 1, 'srcVoucherOid', 'srcVoucherOid', 7, NULL, 'MPR_Quotation_srcVoucherOid', 0, 0, 'MUI_A_Quotation_1'),
('MUI_A_Quotation_1_unitPricePrecision', 'unitPricePrecision', 18, 18, 1, 1, 1, 'unitPricePrecision', 'unitPricePrecision', 7, NULL, 'MPR_Quotation_unitPricePrecision', 0, 0, 'MUI_A_Quotation_1'),
('MUI_A_Quotation_1_unitPriceType', 'unitPriceType', 19, 19, 1, 1, 1, 'unitPriceType', 'unitPriceType', 7, NULL, 'MPR_Quotation_unitPriceType', 0, 0, 'MUI_A_Quotation_1'),
('MUI_A_Quotation_1_unitRoundingType', 'unitRoundingType', 20, 20, 1, 1, 1, 'unitRoundingType', 'unitRoundingType', 7, NULL, 'MPR_Quotation_unitRoundingType', 0, 0, 'MUI_A_Quotation_1'),
('MUI_A_Quotation_1_validDate', 'validDate', 21, 21, 1, 1, 1, 'validDate', 'validDate', 7, NULL, 'MPR_Quotation_validDate', 0, 0, 'MUI_A_Quotation_1'),
('MUI_A_Quotation_1_vocherSource', 'vocherSource', 22, 22, 1, 1, 1, 'vocherSource', 'vocherSource', 7, NULL, 'MPR_Quotation_vocherSource', 0, 0, 'MUI_A_Quotation_1'),
('MUI_A_Quotation_1_voucherDate', 'voucherDate', 23, 23, 1, 1, 1, 'voucherDate', 'voucherDate', 7, NULL, 'MPR_Quotation_voucherDate', 0, 0, 'MUI_A_Quotation_1'),
('MUI_A_Quotation_1_voucherID', 'voucherID', 24, 24, 1, 1, 1, 'voucherID', 'voucherID', 7, NULL, 'MPR_Quotation_voucherID', 0, 0, 'MUI_A_Quotation_1');
-- A_ReceptionVoucher: its form, with project as choices
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN) VALUES ('MUI_A_ReceptionVoucher_1', 'A_ReceptionVoucher', 'A_ReceptionVoucher', 1, 0, 1, 'MC_ReceptionVoucher', 'MUM_A_ReceptionVoucher');
INSERT INTO TMUIITEM (FOID, FNAME, FSTARTROW, FENDROW, FSTARTCOL, FENDCOL, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FMUICOMPONENTTYPECON, FMQUERYSCHEME, FMPROPERTY, FREADONLY, FDISABLED, FMUI) VALUES
('MUI_A_ReceptionVoucher_1_acceptDept', 'acceptDept', 1, 1, 1, 1, 1, 'acceptDept', 'acceptDept', 7, NULL, 'MPR_ReceptionVoucher_acceptDept', 0, 0, 'MUI_A_ReceptionVoucher_1'),
('MUI_A_ReceptionVoucher_1_acceptMan', 'acceptMan', 2, 2, 1, 1, 1, 'acceptMan', 'acceptMan', 7, NULL, 'MPR_ReceptionVoucher_acceptMan', 0, 0, 'MUI_A_ReceptionVoucher_1'),
('MUI_A_ReceptionVoucher_1_checkResult', 'checkResult', 3, 3, 1, 1, 1, 'checkResult', 'checkResult', 7, NULL, 'MPR_ReceptionVoucher_checkResult', 0, 0, 'MUI_A_ReceptionVoucher_1'),
('MUI_A_ReceptionVoucher_1_closeDate', 'closeDate', 4, 4, 1, 1, 1, 'closeDate', 'closeDate', 7, NULL, 'MPR_ReceptionVoucher_closeDate', 0, 0, 'MUI_A_ReceptionVoucher_1'),
('MUI_A_ReceptionVoucher_1_closeMan', 'closeMan', 5, 5, 1, 1, 1, 'closeMan', 'closeMan', 7, NULL, 'MPR_ReceptionVoucher_closeMan', 0, 0, 'MUI_A_ReceptionVoucher_1'),
('MUI_A_ReceptionVoucher_1_content', 'content', 6, 6, 1, 1, 1, 'content', 'content', 7, NULL, 'MPR_ReceptionVoucher_content', 0, 0, 'MUI_A_ReceptionVoucher_1'),
('MUI_A_ReceptionVoucher_1_gestor', 'gestor', 7, 7, 1, 1, 1, 'gestor', 'gestor', 1, NULL, 'MPR_ReceptionVoucher_gestor', 0, 0, 'MUI_A_ReceptionVoucher_1'),
('MUI_A_ReceptionVoucher_1_handler', 'handler', 8, 8, 1, 1, 1, 'handler', 'handler', 7, NULL, 'MPR_ReceptionVoucher_handler', 0, 0, 'MUI_A_ReceptionVoucher_1'),
('MUI_A_ReceptionVoucher_1_linkTel', 'linkTel', 9, 9, 1, 1, 1, 'linkTel', 'linkTel', 7, NULL, 'MPR_ReceptionVoucher_linkTel', 0, 0, 'MUI_A_ReceptionVoucher_1'),
('MUI_A_ReceptionVoucher_1_project', 'project', 10, 10, 1, 1, 1, 'project', 'project', 2, 'MQS_Project', 'MPR_ReceptionVoucher_project', 0, 0, 'MUI_A_ReceptionVoucher_1'),
('MUI_A_ReceptionVoucher_1_receptionAddress', 'receptionAddress', 11, 11, 1, 1, 1, 'receptionAddress', 'receptionAddress', 7, NULL, 'MPR_ReceptionVoucher_receptionAddress', 0, 0, 'MUI_A_ReceptionVoucher_1'),
('MUI_A_ReceptionVoucher_1_receptionMan', 'receptionMan', 12, 12, 1, 1, 1, 'receptionMan', 'receptionMan', 7, NULL, 'MPR_ReceptionVoucher_receptionMan', 0, 0, 'MUI_A_ReceptionVoucher_1'),
('MUI_A_ReceptionVoucher_1_receptionSource', 'receptionSource', 13, 13, 1, 1, 1, 'receptionSource', 'receptionSource', 7, NULL, 'MPR_ReceptionVoucher_receptionSource', 0, 0, 'MUI_A_ReceptionVoucher_1'),
('MUI_A_ReceptionVoucher_1_receptionStatus', 'receptionStatus', 14, 14, 1, 1, 1, 'receptionStatus', 'receptionStatus', 7, NULL, 'MPR_ReceptionVoucher_receptionStatus', 0, 0, 'MUI_A_ReceptionVoucher_1'),
('MUI_A_ReceptionVoucher_1_registerTime', 'registerTime', 15, 15, 1, 1, 1, 'registerTime', 'registerTime', 7, NULL, 'MPR_ReceptionVoucher_registerTime', 0, 0, 'MUI_A_ReceptionVoucher_1'),
('MUI_A_ReceptionVoucher_1_remark', 'remark', 16, 16, 1, 1, 1, 'remark', 'remark', 7, NULL, 'MPR_ReceptionVoucher_remark', 0, 0, 'MUI_A_ReceptionVoucher_1'),
('MUI_A_ReceptionVoucher_1_srcMActivityOid', 'srcMActivityOid', 17, 17, 1, 1, 1, 'srcMActivityOid', 'srcMActivityOid', 7, NULL, 'MPR_ReceptionVoucher_srcMActivityOid', 0, 0, 'MUI_A_ReceptionVoucher_1'),
('MUI_A_ReceptionVoucher_1_srcMClassOid', 'srcMClassOid', 18, 18, 1, 1, 1, 'srcMClassOid', 'srcMClassOid', 7, NULL, 'MPR_ReceptionVoucher_srcMClassOid', 0, 0, 'MUI_A_ReceptionVoucher_1'),
('MUI_A_ReceptionVoucher_1_srcVoucherID', 'srcVoucherID', 19, 19, 1, 1, 1, 'srcVoucherID', 'srcVoucherID', 7, NULL, 'MPR_ReceptionVoucher_srcVoucherID', 0, 0, 'MUI_A_ReceptionVoucher_1'),
('MUI_A_ReceptionVoucher_1_srcVoucherOid', 'srcVoucherOid', 20, 20, 1, 1, 1, 'srcVoucherOid', 'srcVoucherOid', 7, NULL, 'MPR_ReceptionVoucher_srcVoucherOid', 0, 0, 'MUI_A_ReceptionVoucher_1'),
('MUI_A_ReceptionVoucher_1_vocherSource', 'vocherSource', 21, 21, 1, 1, 1, 'vocherSource', 'vocherSource', 7, NULL, 'MPR_ReceptionVoucher_vocherSource', 0, 0, 'MUI_A_ReceptionVoucher_1'),
('MUI_A_ReceptionVoucher_1_voucherDate', 'voucherDate', 22, 22, 1, 1, 1, 'voucherDate', 'voucherDate', 7, NULL, 'MPR_ReceptionVoucher_voucherDate', 0, 0, 'MUI_A_ReceptionVoucher_1'),
('MUI_A_ReceptionVoucher_1_voucherID', 'voucherID', 23, 23, 1, 1, 1, 'voucherID', 'voucherID', 7, NULL, 'MPR_ReceptionVoucher_voucherID', 0, 0, 'MUI_A_ReceptionVoucher_1');
-- A_ReformVoucher: its form, with project as choices
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN) VALUES ('MUI_A_ReformVoucher_1', 'A_ReformVoucher', 'A_ReformVoucher', 1, 0, 1, 'MC_ReformVoucher', 'MUM_A_ReformVoucher');
INSERT INTO TMUIITEM (FOID, FNAME, FSTARTROW, FENDROW, FSTARTCOL, FENDCOL, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FMUICOMPONENTTYPECON, FMQUERYSCHEME, FMPROPERTY, FREADONLY, FDISABLED, FMUI) VALUES
('MUI_A_ReformVoucher_1_acceptMan', 'acceptMan', 1, 1, 1, 1, 1, 'acceptMan', 'acceptMan', 7, NULL, 'MPR_ReformVoucher_acceptMan', 0, 0, 'MUI_A_ReformVoucher_1'),
('MUI_A_ReformVoucher_1_applyDept', 'applyDept', 2, 2, 1, 1, 1, 'applyDept', 'applyDept', 7, NULL, 'MPR_ReformVoucher_applyDept', 0, 0, 'MUI_A_ReformVoucher_1'),
('MUI_A_ReformVoucher_1_budget', 'budget', 3, 3, 1, 1, 1, 'budget', 'budget', 7, NULL, 'MPR_ReformVoucher_budget', 0, 0, 'MUI_A_ReformVoucher_1'),
('MUI_A_ReformVoucher_1_finishDate', 'finishDate', 4, 4, 1, 1, 1, 'finishDate', 'finishDate', 7, NULL, 'MPR_ReformVoucher_finishDate', 0, 0, 'MUI_A_ReformVoucher_1'),
('MUI_A_ReformVoucher_1_gestor', 'gestor', 5, 5, 1, 1, 1, 'gestor', 'gestor', 1, NULL, 'MPR_ReformVoucher_gestor', 0, 0, 'MUI_A_ReformVoucher_1'),
('MUI_A_ReformVoucher_1_handler', 'handler', 6, 6, 1, 1, 1, 'handler', 'handler', 7, NULL, 'MPR_ReformVoucher_handler', 0, 0, 'MUI_A_ReformVoucher_1'),
('MUI_A_ReformVoucher_1_performDate', 'performDate', 7, 7, 1, 1, 1, 'performDate', 'performDate', 7, NULL, 'MPR_ReformVoucher_performDate', 0, 0, 'MUI_A_ReformVoucher_1'),
('MUI_A_ReformVoucher_1_performStatus', 'performStatus', 8, 8, 1, 1, 1, 'performStatus', 'performStatus', 7, NULL, 'MPR_ReformVoucher_performStatus', 0, 0, 'MUI_A_ReformVoucher_1'),
('MUI_A_ReformVoucher_1_project', 'project', 9, 9, 1, 1, 1, 'project', 'project', 2, 'MQS_Project', 'MPR_ReformVoucher_project', 0, 0, 'MUI_A_ReformVoucher_1'),
('MUI_A_ReformVoucher_1_qulityCatagory', 'qulityCatagory', 10, 10, 1, 1, 1, 'qulityCatagory', 'qulityCatagory', 1, NULL, 'MPR_ReformVoucher_qulityCatagory', 0, 0, 'MUI_A_ReformVoucher_1'),
('MUI_A_ReformVoucher_1_reformAddress', 'reformAddress', 11, 11, 1, 1, 1, 'reformAddress', 'reformAddress', 7, NULL, 'MPR_ReformVoucher_reformAddress', 0, 0, 'MUI_A_ReformVoucher_1'),
('MUI_A_ReformVoucher_1_reformAuditStatus', 'reformAuditStatus', 12, 12, 1, 1, 1, 'reformAuditStatus', 'reformAuditStatus', 7, NULL, 'MPR_ReformVoucher_reformAuditStatus', 0, 0, 'MUI_A_ReformVoucher_1'),
('MUI_A_ReformVoucher_1_reformContent', 'reformContent', 13, 13, 1, 1, 1, 'reformContent', 'reformContent', 7, NULL, 'MPR_ReformVoucher_reformContent', 0, 0, 'MUI_A_ReformVoucher_1'),
('MUI_A_ReformVoucher_1_reformPosition', 'reformPosition', 14, 14, 1, 1, 1, 'reformPosition', 'reformPosition', 7, NULL, 'MPR_ReformVoucher_reformPosition', 0, 0, 'MUI_A_ReformVoucher_1'),
('MUI_A_ReformVoucher_1_reformSource', 'reformSource', 15, 15, 1, 1, 1, 'reformSource', 'reformSource', 7, NULL, 'MPR_ReformVoucher_reformSource', 0, 0, 'MUI_A_ReformVoucher_1'),
('MUI_A_ReformVoucher_1_remark', 'remark', 16, 16, 1, 1, 1, 'remark', 'remark', 7, NULL, 'MPR_ReformVoucher_remark', 0, 0, 'MUI_A_ReformVoucher_1'),
('MUI_A_ReformVoucher_1_srcMActivityOid', 'srcMActivityOid', 17, 17, 1, 1, 1, 'srcMActivityOid', 'srcMActivityOid', 7, NULL, 'MPR_ReformVoucher_srcMActivityOid', 0, 0, 'MUI_A_ReformVoucher_1'),
('MUI_A_ReformVoucher_1_srcMClassOid', 'srcMClassOid', 18, 18, 1, 1, 1, 'srcMClassOid', 'srcMClassOid', 7, NULL, 'MPR_ReformVoucher_srcMClassOid', 0, 0, 'MUI_A_ReformVoucher_1'),
('MUI_A_ReformVoucher_1_srcVoucherID', 'srcVoucherID', 19, 19, 1, 1, 1, 'srcVoucherID', 'srcVoucherID', 7, NULL, 'MPR_ReformVoucher_srcVoucherID', 0, 0, 'MUI_A_ReformVoucher_1'),
('MUI_A_ReformVoucher_1_srcVoucherOid', 'srcVoucherOid', 20, 20, 1, 1, 1, 'srcVoucherOid', 'srcVoucherOid', 7, NULL, 'MPR_ReformVoucher_srcVoucherOid', 0, 0, 'MUI_A_ReformVoucher_1'),
('MUI_A_ReformVoucher_1_vocherSource', 'vocherSource', 21, 21, 1, 1, 1, 'vocherSource', 'vocherSource', 7, NULL, 'MPR_ReformVoucher_vocherSource', 0, 0, 'MUI_A_ReformVoucher_1'),
('MUI_A_ReformVoucher_1_voucherDate', 'voucherDate', 22, 22, 1, 1, 1, 'voucherDate', 'voucherDate', 7, NULL, 'MPR_ReformVoucher_voucherDate', 0, 0, 'MUI_A_ReformVoucher_1'),
('MUI_A_ReformVoucher_1_voucherID', 'voucherID', 23, 23, 1, 1, 1, 'voucherID', 'voucherID', 7, NULL, 'MPR_ReformVoucher_voucherID', 0, 0, 'MUI_A_ReformVoucher_1');
-- A_RepairVoucher: its form, with project as choices
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN) VALUES ('MUI_A_RepairVoucher_1', 'A_RepairVoucher', 'A_RepairVoucher', 1, 0, 1, 'MC_RepairVoucher', 'MUM_A_RepairVoucher');
INSERT INTO TMUIITEM (FOID, FNAME, FSTARTROW, FENDROW, FSTARTCOL, FENDCOL, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FMUICOMPONENTTYPECON, FMQUERYSCHEME, FMPROPERTY, FREADONLY, FDISABLED, FMUI) VALUES
('MUI_A_RepairVoucher_1_acceptMan', 'acceptMan', 1, 1, 1, 1, 1, 'acceptMan', 'acceptMan', 7, NULL, 'MPR_RepairVoucher_acceptMan', 0, 0, 'MUI_A_RepairVoucher_1'),
('MUI_A_RepairVoucher_1_applyMan', 'applyMan', 2, 2, 1, 1, 1, 'applyMan', 'applyMan', 7, NULL, 'MPR_RepairVoucher_applyMan', 0, 0, 'MUI_A_RepairVoucher_1'),
('MUI_A_RepairVoucher_1_assignTime', 'assignTime', 3, 3, 1, 1, 1, 'assignTime', 'assignTime', 7, NULL, 'MPR_RepairVoucher_assignTime', 0, 0, 'MUI_A_RepairVoucher_1'),
('MUI_A_RepairVoucher_1_checkMan', 'checkMan', 4, 4, 1, 1, 1, 'checkMan', 'checkMan', 7, NULL, 'MPR_RepairVoucher_checkMan', 0, 0, 'MUI_A_RepairVoucher_1'),
('MUI_A_RepairVoucher_1_checkResult', 'checkResult', 5, 5, 1, 1, 1, 'checkResult', 'checkResult', 7, NULL, 'MPR_RepairVoucher_checkResult', 0, 0, 'MUI_A_RepairVoucher_1'),
('MUI_A_RepairVoucher_1_complainReason', 'complainReason', 6, 6, 1, 1, 1, 'complainReason', 'complainReason', 7, NULL, 'MPR_RepairVoucher_complainReason', 0, 0, 'MUI_A_RepairVoucher_1'),
('MUI_A_RepairVoucher_1_finishStatus', 'finishStatus', 7, 7, 1, 1, 1, 'finishStatus', 'finishStatus', 7, NULL, 'MPR_RepairVoucher_finishStatus', 0, 0, 'MUI_A_RepairVoucher_1'),
('MUI_A_RepairVoucher_1_finishTime', 'finishTime', 8, 8, 1, 1, 1, 'finishTime', 'finishTime', 7, NULL, 'MPR_RepairVoucher_finishTime', 0, 0, 'MUI_A_RepairVoucher_1'),
('MUI_A_RepairVoucher_1_gestor', 'gestor', 9, 9, 1, 1, 1, 'gestor', 'gestor', 1, NULL, 'MPR_RepairVoucher_gestor', 0, 0, 'MUI_A_RepairVoucher_1'),
('MUI_A_RepairVoucher_1_handler', 'handler', 10, 10, 1, 1, 1, 'handler', 'handler', 7, NULL, 'MPR_RepairVoucher_handler', 0, 0, 'MUI_A_RepairVoucher_1'),
('MUI_A_RepairVoucher_1_linkTel', 'linkTel', 11, 11, 1, 1, 1, 'linkTel', 'linkTel', 7, NULL, 'MPR_RepairVoucher_linkTel', 0, 0, 'MUI_A_RepairVoucher_1'),
('MUI_A_RepairVoucher_1_project', 'project', 12, 12, 1, 1, 1, 'project', 'project', 2, 'MQS_Project', 'MPR_RepairVoucher_project', 0, 0, 'MUI_A_RepairVoucher_1'),
('MUI_A_RepairVoucher_1_qulityCatagory', 'qulityCatagory', 13, 13, 1, 1, 1, 'qulityCatagory', 'qulityCatagory', 1, NULL, 'MPR_RepairVoucher_qulityCatagory', 0, 0, 'MUI_A_RepairVoucher_1'),
('MUI_A_RepairVoucher_1_remark', 'remark', 14, 14, 1, 1, 1, 'remark', 'remark', 7, NULL, 'MPR_RepairVoucher_remark', 0, 0, 'MUI_A_RepairVoucher_1'),
('MUI_A_RepairVoucher_1_repairAddress', 'repairAddress', 15, 15, 1, 1, 1, 'repairAddress', 'repairAddress', 7, NULL, 'MPR_RepairVoucher_repairAddress', 0, 0, 'MUI_A_RepairVoucher_1'),
('MUI_A_RepairVoucher_1_repairContent', 'repairContent', 16, 16, 1, 1, 1, 'repairContent', 'repairContent', 7, NULL, 'MPR_RepairVoucher_repairContent', 0, 0, 'MUI_A_RepairVoucher_1'),
('MUI_A_RepairVoucher_1_repairSource', 'repairSource', 17, 17, 1, 1, 1, 'repairSource', 'repairSource', 7, NULL, 'MPR_RepairVoucher_repairSource', 0, 0, 'MUI_A_RepairVoucher_1'),
('MUI_A_RepairVoucher_1_repairTime', 'repairTime', 18, 18, 1, 1, 1, 'repairTime', 'repairTime', 7, NULL, 'MPR_RepairVoucher_repairTime', 0, 0, 'MUI_A_RepairVoucher_1'),
('MUI_A_RepairVoucher_1_repairType', 'repairType', 19, 19, 1, 1, 1, 'repairType', 'repairType', 7, NULL, 'MPR_RepairVoucher_repairType', 0, 0, 'MUI_A_RepairVoucher_1'),
('MUI_A_RepairVoucher_1_repairUnit', 'repairUnit', 20, 20, 1, 1, 1, 'repairUnit', 'repairUnit', 1, NULL, 'MPR_RepairVoucher_repairUnit', 0, 0, 'MUI_A_RepairVoucher_1'),
('MUI_A_RepairVoucher_1_srcMActivityOid', 'srcMActivityOid', 21, 21, 1, 1, 1, 'srcMActivityOid', 'srcMActivityOid', 7, NULL, 'MPR_RepairVoucher_srcMActivityOid', 0, 0, 'MUI_A_RepairVoucher_1'),
('MUI_A_RepairVoucher_1_srcMClassOid', 'srcMClassOid', 22, 22, 1, 1, 1, 'srcMClassOid', 'srcMClassOid', 7, NULL, 'MPR_RepairVoucher_srcMClassOid', 0, 0, 'MUI_A_RepairVoucher_1'),
('MUI_A_RepairVoucher_1_srcVoucherID', 'srcVoucherID', 23, 23, 1, 1, 1, 'srcVoucherID', 'srcVoucherID', 7, NULL, 'MPR_RepairVoucher_srcVoucherID', 0, 0, 'MUI_A_RepairVoucher_1'),
('MUI_A_RepairVoucher_1_srcVoucherOid', 'srcVoucherOid', 24, 24, 1, 1, 1, 'srcVoucherOid', 'srcVoucherOid', 7, NULL, 'MPR_RepairVoucher_srcVoucherOid', 0, 0, 'MUI_A_RepairVoucher_1'),
('MUI_A_RepairVoucher_1_startTime', 'startTime', 25, 25, 1, 1, 1, 'startTime', 'startTime', 7, NULL, 'MPR_RepairVoucher_startTime', 0, 0, 'MUI_A_RepairVoucher_1'),
('MUI_A_RepairVoucher_1_transferComplain', 'transferComplain', 26, 26, 1, 1, 1, 'transferComplain', 'transferComplain', 7, NULL, 'MPR_RepairVoucher_transferComplain', 0, 0, 'MUI_A_RepairVoucher_1'),
('MUI_A_RepairVoucher_1_vocherSource', 'vocherSource', 27, 27, 1, 1, 1, 'vocherSource', 'vocherSource', 7, NULL, 'MPR_RepairVoucher_vocherSource', 0, 0, 'MUI_A_RepairVoucher_1'),
('MUI_A_RepairVoucher_1_voucherDate', 'voucherDate', 28, 28, 1, 1, 1, 'voucherDate', 'voucherDate', 7, NULL, 'MPR_RepairVoucher_voucherDate', 0, 0, 'MUI_A_RepairVoucher_1'),
('MUI_A_RepairVoucher_1_voucherID', 'voucherID', 29, 29, 1, 1, 1, 'voucherID', 'voucherID', 7, NULL, 'MPR_RepairVoucher_voucherID', 0, 0, 'MUI_A_RepairVoucher_1');
-- A_ReserveVoucher: its form, with project as choices
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN) VALUES ('MUI_A_ReserveVoucher_1', 'A_ReserveVoucher', 'A_ReserveVoucher', 1, 0, 1, 'MC_ReserveVoucher', 'MUM_A_ReserveVoucher');
INSERT INTO TMUIITEM (FOID, FNAME, FSTARTROW, FENDROW, FSTARTCOL, FENDCOL, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FMUICOMPONENTTYPECON, FMQUERYSCHEME, FMPROPERTY, FREADONLY, FDISABLED, FMUI) VALUES
('MUI_A_ReserveVoucher_1_cancelDate', 'cancelDate', 1, 1, 1, 1, 1, 'cancelDate', 'cancelDate', 7, NULL, 'MPR_ReserveVoucher_cancelDate', 0, 0, 'MUI_A_ReserveVoucher_1'),
('MUI_A_ReserveVoucher_1_cancelHandler', 'cancelHandler', 2, 2, 1, 1, 1, 'cancelHandler', 'cancelHandler', 7, NULL, 'MPR_ReserveVoucher_cancelHandler', 0, 0, 'MUI_A_ReserveVoucher_1'),
('MUI_A_ReserveVoucher_1_endDate', 'endDate', 3, 3, 1, 1, 1, 'endDate', 'endDate', 7, NULL, 'MPR_ReserveVoucher_endDate', 0, 0, 'MUI_A_ReserveVoucher_1'),
('MUI_A_ReserveVoucher_1_gestor', 'gestor', 4, 4, 1, 1, 1, 'gestor', 'gestor', 1, NULL, 'MPR_ReserveVoucher_gestor', 0, 0, 'MUI_A_ReserveVoucher_1'),
('MUI_A_ReserveVoucher_1_handler', 'handler', 5, 5, 1, 1, 1, 'handler', 'handler', 7, NULL, 'MPR_ReserveVoucher_handler', 0, 0, 'MUI_A_ReserveVoucher_1'),
('MUI_A_ReserveVoucher_1_project', 'project', 6, 6, 1, 1, 1, 'project', 'project', 2, 'MQS_Project', 'MPR_ReserveVoucher_project', 0, 0, 'MUI_A_ReserveVoucher_1'),
('MUI_A_ReserveVoucher_1_remark', 'remark', 7, 7, 1, 1, 1, 'remark', 'remark', 7, NULL, 'MPR_ReserveVoucher_remark', 0, 0, 'MUI_A_ReserveVoucher_1'),
('MUI_A_ReserveVoucher_1_reserveVoucherStatus', 'reserveVoucherStatus', 8, 8, 1, 1, 1, 'reserveVoucherStatus', 'reserveVoucherStatus', 7, NULL, 'MPR_ReserveVoucher_reserveVoucherStatus', 0, 0, 'MUI_A_ReserveVoucher_1'),
('MUI_A_ReserveVoucher_1_room', 'room', 9, 9, 1, 1, 1, 'room', 'room', 1, NULL, 'MPR_ReserveVoucher_room', 0, 0, 'MUI_A_ReserveVoucher_1'),
('MUI_A_ReserveVoucher_1_srcMActivityOid', 'srcMActivityOid', 10, 10, 1, 1, 1, 'srcMActivityOid', 'srcMActivityOid', 7, NULL, 'MPR_ReserveVoucher_srcMActivityOid', 0, 0, 'MUI_A_ReserveVoucher_1'),
('MUI_A_ReserveVoucher_1_srcMClassOid', 'srcMClassOid', 11, 11, 1, 1, 1, 'srcMClassOid', 'srcMClassOid', 7, NULL, 'MPR_ReserveVoucher_srcMClassOid', 0, 0, 'MUI_A_ReserveVoucher_1'),
('MUI_A_ReserveVoucher_1_srcVoucherID', 'srcVoucherID', 12, 12, 1, 1, 1, 'srcVoucherID', 'srcVoucherID', 7, NULL, 'MPR_ReserveVoucher_srcVoucherID', 0, 0, 'MUI_A_ReserveVoucher_1'),
('MUI_A_ReserveVoucher_1_srcVoucherOid', 'srcVoucherOid', 13, 13, 1, 1, 1, 'srcVoucherOid', 'srcVoucherOid', 7, NULL, 'MPR_ReserveVoucher_srcVoucherOid', 0, 0, 'MUI_A_ReserveVoucher_1'),
('MUI_A_ReserveVoucher_1_startDate', 'startDate', 14, 14, 1, 1, 1, 'startDate', 'startDate', 7, NULL, 'MPR_ReserveVoucher_startDate', 0, 0, 'MUI_A_ReserveVoucher_1'),
('MUI_A_ReserveVoucher_1_vocherSource', 'vocherSource', 15, 15, 1, 1, 1, 'vocherSource', 'vocherSource', 7, NULL, 'MPR_ReserveVoucher_vocherSource', 0, 0, 'MUI_A_ReserveVoucher_1'),
('MUI_A_ReserveVoucher_1_voucherDate', 'voucherDate', 16, 16, 1, 1, 1, 'voucherDate', 'voucherDate', 7, NULL, 'MPR_ReserveVoucher_voucherDate', 0, 0, 'MUI_A_ReserveVoucher_1'),
('MUI_A_ReserveVoucher_1_voucherID', 'voucherID', 17, 17, 1, 1, 1, 'voucherID', 'voucherID', 7, NULL, 'MPR_ReserveVoucher_voucherID', 0, 0, 'MUI_A_ReserveVoucher_1');
-- A_SaleBill: its form, with project as choices
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN) VALUES ('MUI_A_SaleBill_1', 'A_SaleBill', 'A_SaleBill', 1, 0, 1, 'MC_SaleBill', 'MUM_A_SaleBill');
INSERT INTO TMUIITEM (FOID, FNAME, FSTARTROW, FENDROW, FSTARTCOL, FENDCOL, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FMUICOMPONENTTYPECON, FMQUERYSCHEME, FMPROPERTY, FREADONLY, FDISABLED, FMUI) VALUES
('MUI_A_SaleBill_1_billAmount', 'billAmount', 1, 1, 1, 1, 1, 'billAmount', 'billAmount', 7, NULL, 'MPR_SaleBill_billAmount', 0, 0, 'MUI_A_SaleBill_1'),
('MUI_A_SaleBill_1_billID', 'billID', 2, 2, 1, 1, 1, 'billID', 'billID', 7, NULL, 'MPR_SaleBill_billID', 0, 0, 'MUI_A_SaleBill_1'),
('MUI_A_SaleBill_1_billType', 'billType', 3, 3, 1, 1, 1, 'billType', 'billType', 7, NULL, 'MPR_SaleBill_billType', 0, 0, 'MUI_A_SaleBill_1'),
('MUI_A_SaleBill_1_contractID', 'contractID', 4, 4, 1, 1, 1, 'contractID', 'contractID', 7, NULL, 'MPR_SaleBill_contractID', 0, 0, 'MUI_A_SaleBill_1'),
('MUI_A_SaleBill_1_contractType', 'contractType', 5, 5, 1, 1, 1, 'contractType', 'contractType', 7, NULL, 'MPR_SaleBill_contractType', 0, 0, 'MUI_A_SaleBill_1'),
('MUI_A_SaleBill_1_customer', 'customer', 6, 6, 1, 1, 1, 'customer', 'customer', 1, NULL, 'MPR_SaleBill_customer', 0, 0, 'MUI_A_SaleBill_1'),
('MUI_A_SaleBill_1_gestor', 'gestor', 7, 7, 1, 1, 1, 'gestor', 'gestor', 1, NULL, 'MPR_SaleBill_gestor', 0, 0, 'MUI_A_SaleBill_1'),
('MUI_A_SaleBill_1_handler', 'handler', 8, 8, 1, 1, 1, 'handler', 'handler', 7, NULL, 'MPR_SaleBill_handler', 0, 0, 'MUI_A_SaleBill_1'),
('MUI_A_SaleBill_1_project', 'project', 9, 9, 1, 1, 1, 'project', 'project', 2, 'MQS_Project', 'MPR_SaleBill_project', 0, 0, 'MUI_A_SaleBill_1'),
('MUI_A_SaleBill_1_remark', 'remark', 10, 10, 1, 1, 1, 'remark', 'remark', 7, NULL, 'MPR_SaleBill_remark', 0, 0, 'MUI_A_SaleBill_1'),
('MUI_A_SaleBill_1_room', 'room', 11, 11, 1, 1, 1, 'room', 'room', 1, NULL, 'MPR_SaleBill_room', 0, 0, 'MUI_A_SaleBill_1'),
('MUI_A_SaleBill_1_srcMActivityOid', 'srcMActivityOid', 12, 12, 1, 1, 1, 'srcMActivityOid', 'srcMActivityOid', 7, NULL, 'MPR_SaleBill_srcMActivityOid', 0, 0, 'MUI_A_SaleBill_1'),
('MUI_A_SaleBill_1_srcMClassOid', 'srcMClassOid', 13, 13, 1, 1, 1, 'srcMClassOid', 'srcMClassOid', 7, NULL, 'MPR_SaleBill_srcMClassOid', 0, 0, 'MUI_A_SaleBill_1'),
('MUI_A_SaleBill_1_srcVoucherID', 'srcVoucherID', 14, 14, 1, 1, 1, 'srcVoucherID', 'srcVoucherID', 7, NULL, 'MPR_SaleBill_srcVoucherID', 0, 0, 'MUI_A_SaleBill_1'),
('MUI_A_SaleBill_1_srcVoucherOid', 'srcVoucherOid', 15, 15, 1, 1, 1, 'srcVoucherOid', 'srcVoucherOid', 7, NULL, 'MPR_SaleBill_srcVoucherOid', 0, 0, 'MUI_A_SaleBill_1'),
('MUI_A_SaleBill_1_vocherSource', 'vocherSource', 16, 16, 1, 1, 1, 'vocherSource', 'vocherSource', 7, NULL, 'MPR_SaleBill_vocherSource', 0, 0, 'MUI_A_SaleBill_1'),
('MUI_A_SaleBill_1_voucherDate', 'voucherDate', 17, 17, 1, 1, 1, 'voucherDate', 'voucherDate', 7, NULL, 'MPR_SaleBill_voucherDate', 0, 0, 'MUI_A_SaleBill_1'),
('MUI_A_SaleBill_1_voucherID', 'voucherID', 18, 18, 1, 1, 1, 'voucherID', 'voucherID', 7, NULL, 'MPR_SaleBill_voucherID', 0, 0, 'MUI_A_SaleBill_1');
-- A_SaleContract: its form, with project as choices
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN) VALUES ('MUI_A_SaleContract_1', 'A_SaleContract', 'A_SaleContract', 1, 0, 1, 'MC_SaleContract', 'MUM_A_SaleContract');
INSERT INTO TMUIITEM (FOID, FNAME, FSTARTROW, FENDROW, FSTARTCOL, FENDCOL, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FMUICOMPONENTTYPECON, FMQUERYSCHEME, FMPROPERTY, FREADONLY, FDISABLED, FMUI) VALUES
('MUI_A_SaleContract_1_additionalArticle', 'additionalArticle', 1, 1, 1, 1, 1, 'additionalArticle', 'additionalArticle', 7, NULL, 'MPR_SaleContract_additionalArticle', 0, 0, 'MUI_A_SaleContract_1'),
('MUI_A_SaleContract_1_attachedAmount', 'attachedAmount', 2, 2, 1, 1, 1, 'attachedAmount', 'attachedAmount', 7, NULL, 'MPR_SaleContract_attachedAmount', 0, 0, 'MUI_A_SaleContract_1'),
('MUI_A_SaleContract_1_bizLoanAmount', 'bizLoanAmount', 3, 3, 1, 1, 1, 'bizLoanAmount', 'bizLoanAmount', 7, NULL, 'MPR_SaleContract_bizLoanAmount', 0, 0, 'MUI_A_SaleContract_1'),
('MUI_A_SaleContract_1_bookingVoucher', 'bookingVoucher', 4, 4, 1, 1, 1, 'bookingVoucher', 'bookingVoucher', 1, NULL, 'MPR_SaleContract_bookingVoucher', 0, 0, 'MUI_A_SaleContract_1'),
('MUI_A_SaleContract_1_buildArea', 'buildArea', 5, 5, 1, 1, 1, 'buildArea', 'buildArea', 7, NULL, 'MPR_SaleContract_buildArea', 0, 0, 'MUI_A_SaleContract_1'),
('MUI_A_SaleContract_1_buildPrice', 'buildPrice', 6, 6, 1, 1, 1, 'buildPrice', 'buildPrice', 7, NULL, 'MPR_SaleContract_buildPrice', 0, 0, 'MUI_A_SaleContract_1'),
('MUI_A_SaleContract_1_buinessDate', 'buinessDate', 7, 7, 1, 1, 1, 'buinessDate', 'buinessDate', 7, NULL, 'MPR_SaleContract_buinessDate', 0, 0, 'MUI_A_SaleContract_1'),
('MUI_A_SaleContract_1_businessYearLimit', 'businessYearLimit', 8, 8, 1, 1, 1, 'businessYearLimit', 'businessYearLimit', 7, NULL, 'MPR_SaleContract_businessYearLimit', 0, 0, 'MUI_A_SaleContract_1'),
('MUI_A_SaleContract_1_certificateAddress', 'certificateAddress', 9, 9, 1, 1, 1, 'certificateAddress', 'certificateAddress', 7, NULL, 'MPR_SaleContract_certificateAddress', 0, 0, 'MUI_A_SaleContract_1'),
('MUI_A_SaleContract_1_certificateID', 'certificateID', 10, 10, 1, 1, 1, 'certificateID', 'certificateID', 7, NULL, 'MPR_SaleContract_certificateID', 0, 0, 'MUI_A_SaleContract_1'),
('MUI_A_SaleContract_1_contractAmount', 'contractAmount', 11, 11, 1, 1, 1, 'contractAmount', 'contractAmount', 7, NULL, 'MPR_SaleContract_contractAmount', 0, 0, 'MUI_A_SaleContract_1'),
('MUI_A_SaleContract_1_contractBuildPrice', 'contractBuildPrice', 12, 12, 1, 1, 1, 'contractBuildPrice', 'contractBuildPrice', 7, NULL, 'MPR_SaleContract_contractBuildPrice', 0, 0, 'MUI_A_SaleContract_1'),
('MUI_A_SaleContract_1_contractInnerPrice', 'contractInnerPrice', 13, 13, 1, 1, 1, 'contractInnerPrice', 'contractInnerPrice', 7, NULL, 'MPR_SaleContract_contractInnerPrice', 0, 0, 'MUI_A_SaleContract_1'),
('MUI_A_SaleContract_1_contractRegisterNo', 'contractRegisterNo', 14, 14, 1, 1, 1, 'contractRegisterNo', 'contractRegisterNo', 7, NULL, 'MPR_SaleContract_contractRegisterNo', 0, 0, 'MUI_A_SaleContract_1'),
('MUI_A_SaleContract_1_customer', 'customer', 15, 15, 1, 1, 1, 'customer', 'customer', 1, NULL, 'MPR_SaleContract_customer', 0, 0, 'MUI_A_SaleContract_1'),
('MUI_A_SaleContract_1_customerCategory', 'customerCategory', 16, 16, 1, 1, 1, 'customerCategory', 'customerCategory', 1, NULL, 'MPR_SaleContract_customerCategory', 0, 0, 'MUI_A_SaleContract_1'),
('MUI_A_SaleContract_1_developProcess', 'developProcess', 17, 17, 1, 1, 1, 'developProcess', 'developProcess', 1, NULL, 'MPR_SaleContract_developProcess', 0, 0, 'MUI_A_SaleContract_1'),
('MUI_A_SaleContract_1_discount', 'discount', 18, 18, 1, 1, 1, 'discount', 'discount', 7, NULL, 'MPR_SaleContract_discount', 0, 0, 'MUI_A_SaleContract_1'),
('MUI_A_SaleContract_1_discountAmount', 'discountAmount', 19, 19, 1, 1, 1, 'discountAmount', 'discountAmount', 7, NULL, 'MPR_SaleContract_discountAmount', 0, 0, 'MUI_A_SaleContract_1'),
('MUI_A_SaleContract_1_discountInfo', 'discountInfo', 20, 20, 1, 1, 1, 'discountInfo', 'discountInfo', 7, NULL, 'MPR_SaleContract_discountInfo', 0, 0, 'MUI_A_SaleContract_1'),
('MUI_A_SaleContract_1_fitmentBindContract', 'fitmentBindContract', 21, 21, 1, 1, 1, 'fitmentBindContract', 'fitmentBindContract', 7, NULL, 'MPR_SaleContract_fitmentBindContract', 0, 0, 'MUI_A_SaleContract_1'),
('MUI_A_SaleContract_1_fitmentRequirement', 'fitmentRequirement', 22, 22, 1, 1, 1, 'fitmentRequirement', 'fitmentRequirement', 7, NULL, 'MPR_SaleContract_fitmentRequirement', 0, 0, 'MUI_A_SaleContract_1'),
('MUI_A_SaleContract_1_fitmentStandard', 'fitmentStandard', 23, 23, 1, 1, 1, 'fitmentStandard', 'fitmentStandard', 1, NULL, 'MPR_SaleContract_fitmentStandard', 0, 0, 'MUI_A_SaleContract_1'),
('MUI_A_SaleContract_1_fitmentTotalPrice', 'fitmentTotalPrice', 24, 24, 1, 1, 1, 'fitmentTotalPrice', 'fitmentTotalPrice', 7, NULL, 'MPR_SaleContract_fitmentTotalPrice', 0, 0, 'MUI_A_SaleContract_1'),
('MUI_A_SaleContract_1_fitmentUnitPrice', 'fitmentUnitPrice', 25, 25, 1, 1, 1, 'fitmentUnitPrice', 'fitmentUnitPrice', 7, NULL, 'MPR_SaleContract_fitmentUnitPrice', 0, 0, 'MUI_A_SaleContract_1'),
('MUI_A_SaleContract_1_freePropertyFee', 'freePropertyFee', 26, 26, 1, 1, 1, 'freePropertyFee', 'freePropertyFee', 7, NULL, 'MPR_SaleContract_freePropertyFee', 0, 0, 'MUI_A_SaleContract_1'),
('MUI_A_SaleContract_1_fundLoanAmount', 'fundLoanAmount', 27, 27, 1, 1, 1, 'fundLoanAmount', 'fundLoanAmount', 7, NULL, 'MPR_SaleContract_fundLoanAmount', 0, 0, 'MUI_A_SaleContract_1'),
('MUI_A_SaleContract_1_gestor', 'gestor', 28, 28, 1, 1, 1, 'gestor', 'gestor', 1, NULL, 'MPR_SaleContract_gestor', 0, 0, 'MUI_A_SaleContract_1'),
('MUI_A_SaleContract_1_handleDate', 'handleDate', 29, 29, 1, 1, 1, 'handleDate', 'handleDate', 7, NULL, 'MPR_SaleContract_handleDate', 0, 0, 'MUI_A_SaleContract_1'),
('MUI_A_SaleContract_1_handler', 'handler', 30, 30, 1, 1, 1, 'handler', 'handler', 7, NULL, 'MPR_SaleContract_handler', 0, 0, 'MUI_A_SaleContract_1'),
('MUI_A_SaleContract_1_innerArea', 'innerArea', 31, 31, 1, 1, 1, 'innerArea', 'innerArea', 7, NULL, 'MPR_SaleContract_innerArea', 0, 0, 'MUI_A_SaleContract_1'),
('MUI_A_SaleContract_1_innerPrice', 'innerPrice', 32, 32, 1, 1, 1, 'innerPrice', 'innerPrice', 7, NULL, 'MPR_SaleContract_innerPrice', 0, 0, 'MUI_A_SaleContract_1'),
('MUI_A_SaleContract_1_lastRoom', 'lastRoom', 33, 33, 1, 1, 1, 'lastRoom', 'lastRoom', 1, NULL, 'MPR_SaleContract_lastRoom', 0, 0, 'MUI_A_SaleContract_1'),
('MUI_A_SaleContract_1_listAmount', 'listAmount', 34, 34, 1, 1, 1, 'listAmount', 'listAmount', 7, NULL, 'MPR_SaleContract_listAmount', 0, 0, 'MUI_A_SaleContract_1'),
('MUI_A_SaleContract_1_loanAmount', 'loanAmount', 35, 35, 1, 1, 1, 'loanAmount', 'loanAmount', 7, NULL, 'MPR_SaleContract_loanAmount', 0, 0, 'MUI_A_SaleContract_1'),
('MUI_A_SaleContract_1_netSignDate', 'netSignDate', 36, 36, 1, 1, 1, 'netSignDate', 'netSignDate', 7, NULL, 'MPR_SaleContract_netSignDate', 0, 0, 'MUI_A_SaleContract_1'),
('MUI_A_SaleContract_1_netSignGestor', 'netSignGestor', 37, 37, 1, 1, 1, 'netSignGestor', 'netSignGestor', 1, NULL, 'MPR_SaleContract_netSignGestor', 0, 0, 'MUI_A_SaleContract_1'),
('MUI_A_SaleContract_1_netSignHandlerDate', 'netSignHandlerDate', 38, 38, 1, 1, 1, 'netSignHandlerDate', 'netSignHandlerDate', 7, NULL, 'MPR_SaleContract_netSignHandlerDate', 0, 0, 'MUI_A_SaleContract_1'),
('MUI_A_SaleContract_1_netSignRemark', 'netSignRemark', 39, 39, 1, 1, 1, 'netSignRemark', 'netSignRemark', 7, NULL, 'MPR_SaleContract_netSignRemark', 0, 0, 'MUI_A_SaleContract_1'),
('MUI_A_SaleContract_1_noticeRegisterDate', 'noticeRegisterDate', 40, 40, 1, 1, 1, 'noticeRegisterDate', 'noticeRegisterDate', 7, NULL, 'MPR_SaleContract_noticeRegisterDate', 0, 0, 'MUI_A_SaleContract_1'),
('MUI_A_SaleContract_1_officeTel', 'officeTel', 41, 41, 1, 1, 1, 'officeTel', 'officeTel', 7, NULL, 'MPR_SaleContract_officeTel', 0, 0, 'MUI_A_SaleContract_1'),
('MUI_A_SaleContract_1_paymentMode', 'paymentMode', 42, 42, 1, 1, 1, 'paymentMode', 'paymentMode', 1, NULL, 'MPR_SaleContract_paymentMode', 0, 0, 'MUI_A_SaleContract_1'),
('MUI_A_SaleContract_1_planJoinDate', 'planJoinDate', 43, 43, 1, 1, 1, 'planJoinDate', 'planJoinDate', 7, NULL, 'MPR_SaleContract_planJoinDate', 0, 0, 'MUI_A_SaleContract_1'),
('MUI_A_SaleContract_1_planLoanDate', 'planLoanDate', 44, 44, 1, 1, 1, 'planLoanDate', 'planLoanDate', 7, NULL, 'MPR_SaleContract_planLoanDate', 0, 0, 'MUI_A_SaleContract_1'),
('MUI_A_SaleContract_1_project', 'project', 45, 45, 1, 1, 1, 'project', 'project', 2, 'MQS_Project', 'MPR_SaleContract_project', 0, 0, 'MUI_A_SaleContract_1'),
('MUI_A_SaleContract_1_publicFundDate', 'publicFundDate', 46, 46, 1, 1, 1, 'publicFundDate', 'publicFundDate', 7, NULL, 'MPR_SaleContract_publicFundDate', 0, 0, 'MUI_A_SaleContract_1'),
('MUI_A_SaleContract_1_publicFundYearLimit', 'publicFundYearLimit', 47, 47, 1, 1, 1, 'publicFundYearLimit', 'publicFundYearLimit', 7, NULL, 'MPR_SaleContract_publicFundYearLimit', 0, 0, 'MUI_A_SaleContract_1'),
('MUI_A_SaleContract_1_registerDate', 'registerDate', 48, 48, 1, 1, 1, 'registerDate', 'registerDate', 7, NULL, 'MPR_SaleContract_registerDate', 0, 0, 'MUI_A_SaleContract_1'),
('MUI_A_SaleContract_1_remark', 'remark', 49, 49, 1, 1, 1, 'remark', 'remark', 7, NULL, 'MPR_SaleContract_remark', 0, 0, 'MUI_A_SaleContract_1'),
('MUI_A_SaleContract_1_room', 'room', 50, 50, 1, 1, 1, 'room', 'room', 1, NULL, 'MPR_SaleContract_room', 0, 0, 'MUI_A_SaleContract_1'),
('MUI_A_SaleContract_1_roomAmount', 'roomAmount', 51, 51, 1, 1, 1, 'roomAmount', 'roomAmount', 7, NULL, 'MPR_SaleContract_roomAmount', 0, 0, 'MUI_A_SaleContract_1'),
('MUI_A_SaleContract_1_roomLowPrice', 'roomLowPrice', 52, 52, 1, 1, 1, 'roomLowPrice', 'roomLowPrice', 7, NULL, 'MPR_SaleContract_roomLowPrice', 0, 0, 'MUI_A_SaleContract_1'),
('MUI_A_SaleContract_1_saleContractType', 'saleContractType', 53, 53, 1, 1, 1, 'saleContractType', 'saleContractType', 1, NULL, 'MPR_SaleContract_saleContractType', 0, 0, 'MUI_A_SaleContract_1'),
('MUI_A_SaleContract_1_saleDepartment', 'saleDepartment', 54, 54, 1, 1, 1, 'saleDepartment', 'saleDepartment', 1, NULL, 'MPR_SaleContract_saleDepartment', 0, 0, 'MUI_A_SaleContract_1'),
('MUI_A_SaleContract_1_saleGroup', 'saleGroup', 55, 55, 1, 1, 1, 'saleGroup', 'saleGroup', 1, NULL, 'MPR_SaleContract_saleGroup', 0, 0, 'MUI_A_SaleContract_1'),
('MUI_A_SaleContract_1_saleGroupDesc', 'saleGroupDesc', 56, 56, 1, 1, 1, 'saleGroupDesc', 'saleGroupDesc', 7, NULL, 'MPR_SaleContract_saleGroupDesc', 0, 0, 'MUI_A_SaleContract_1'),
('MUI_A_SaleContract_1_saleOpporunity', 'saleOpporunity', 57, 57, 1, 1, 1, 'saleOpporunity', 'saleOpporunity', 1, NULL, 'MPR_SaleContract_saleOpporunity', 0, 0, 'MUI_A_SaleContract_1'),
('MUI_A_SaleContract_1_sales', 'sales', 58, 58, 1, 1, 1, 'sales', 'sales', 1, NULL, 'MPR_SaleContract_sales', 0, 0, 'MUI_A_SaleContract_1'),
('MUI_A_SaleContract_1_salesDesc', 'salesDesc', 59, 59, 1, 1, 1, 'salesDesc', 'salesDesc', 7, NULL, 'MPR_SaleContract_salesDesc', 0, 0, 'MUI_A_SaleContract_1'),
('MUI_A_SaleContract_1_srcMActivityOid', 'srcMActivityOid', 60, 60, 1, 1, 1, 'srcMActivityOid', 'srcMActivityOid', 7, NULL, 'MPR_SaleContract_srcMActivityOid', 0, 0, 'MUI_A_SaleContract_1'),
('MUI_A_SaleContract_1_srcMClassOid', 'srcMClassOid', 61, 61, 1, 1, 1, 'srcMClassOid', 'srcMClassOid', 7, NULL, 'MPR_SaleContract_srcMClassOid', 0, 0, 'MUI_A_SaleContract_1'),
('MUI_A_SaleContract_1_srcVoucherID', 'srcVoucherID', 62, 62, 1, 1, 1, 'srcVoucherID', 'srcVoucherID', 7, NULL, 'MPR_SaleContract_srcVoucherID', 0, 0, 'MUI_A_SaleContract_1'),
('MUI_A_SaleContract_1_srcVoucherOid', 'srcVoucherOid', 63, 63, 1, 1, 1, 'srcVoucherOid', 'srcVoucherOid', 7, NULL, 'MPR_SaleContract_srcVoucherOid', 0, 0, 'MUI_A_SaleContract_1'),
('MUI_A_SaleContract_1_subscribeV', 'subscribeV', 64, 64, 1, 1, 1, 'subscribeV', 'subscribeV', 1, NULL, 'MPR_SaleContract_subscribeV', 0, 0, 'MUI_A_SaleContract_1'),
('MUI_A_SaleContract_1_vocherSource', 'vocherSource', 65, 65, 1, 1, 1, 'vocherSource', 'vocherSource', 7, NULL, 'MPR_SaleContract_vocherSource', 0, 0, 'MUI_A_SaleContract_1'),
('MUI_A_SaleContract_1_voucherDate', 'voucherDate', 66, 66, 1, 1, 1, 'voucherDate', 'voucherDate', 7, NULL, 'MPR_SaleContract_voucherDate', 0, 0, 'MUI_A_SaleContract_1'),
('MUI_A_SaleContract_1_voucherID', 'voucherID', 67, 67, 1, 1, 1, 'voucherID', 'voucherID', 7, NULL, 'MPR_SaleContract_voucherID', 0, 0, 'MUI_A_SaleContract_1');
-- A_SaleContractDetail: its form, with project as choices
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN) VALUES ('MUI_A_SaleContractDetail_1', 'A_SaleContractDetail', 'A_SaleContractDetail', 1, 0, 1, 'MC_SaleContract', 'MUM_A_SaleContractDetail');
INSERT INTO TMUIITEM (FOID, FNAME, FSTARTROW, FENDROW, FSTARTCOL, FENDCOL, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FMUICOMPONENTTYPECON, FMQUERYSCHEME, FMPROPERTY, FREADONLY, FDISABLED, FMUI) VALUES
('MUI_A_SaleContractDetail_1_additionalArticle', 'additionalArticle', 1, 1, 1, 1, 1, 'additionalArticle', 'additionalArticle', 7, NULL, 'MPR_SaleContract_additionalArticle', 0, 0, 'MUI_A_SaleContractDetail_1'),
('MUI_A_SaleContractDetail_1_attachedAmount', 'attachedAmount', 2, 2, 1, 1, 1, 'attachedAmount', 'attachedAmount', 7, NULL, 'MPR_SaleContract_attachedAmount', 0, 0, 'MUI_A_SaleContractDetail_1'),
('MUI_A_SaleContractDetail_1_bizLoanAmount', 'bizLoanAmount', 3, 3, 1, 1, 1, 'bizLoanAmount', 'bizLoanAmount', 7, NULL, 'MPR_SaleContract_bizLoanAmount', 0, 0, 'MUI_A_SaleContractDetail_1'),
('MUI_A_SaleContractDetail_1_bookingVoucher', 'bookingVoucher', 4, 4, 1, 1, 1, 'bookingVoucher', 'bookingVoucher', 1, NULL, 'MPR_SaleContract_bookingVoucher', 0, 0, 'MUI_A_SaleContractDetail_1'),
('MUI_A_SaleContractDetail_1_buildArea', 'buildArea', 5, 5, 1, 1, 1, 'buildArea', 'buildArea', 7, NULL, 'MPR_SaleContract_buildArea', 0, 0, 'MUI_A_SaleContractDetail_1'),
('MUI_A_SaleContractDetail_1_buildPrice', 'buildPrice', 6, 6, 1, 1, 1, 'buildPrice', 'buildPrice', 7, NULL, 'MPR_SaleContract_buildPrice', 0, 0, 'MUI_A_SaleContractDetail_1'),
('MUI_A_SaleContractDetail_1_buinessDate', 'buinessDate', 7, 7, 1, 1, 1, 'buinessDate', 'buinessDate', 7, NULL, 'MPR_SaleContract_buinessDate', 0, 0, 'MUI_A_SaleContractDetail_1'),
('MUI_A_SaleContractDetail_1_businessYearLimit', 'businessYearLimit', 8, 8, 1, 1, 1, 'businessYearLimit', 'businessYearLimit', 7, NULL, 'MPR_SaleContract_businessYearLimit', 0, 0, 'MUI_A_SaleContractDetail_1'),
('MUI_A_SaleContractDetail_1_certificateAddress', 'certificateAddress', 9, 9, 1, 1, 1, 'certificateAddress', 'certificateAddress', 7, NULL, 'MPR_SaleContract_certificateAddress', 0, 0, 'MUI_A_SaleContractDetail_1'),
('MUI_A_SaleContractDetail_1_certificateID', 'certificateID', 10, 10, 1, 1, 1, 'certificateID', 'certificateID', 7, NULL, 'MPR_SaleContract_certificateID', 0, 0, 'MUI_A_SaleContractDetail_1'),
('MUI_A_SaleContractDetail_1_contractAmount', 'contractAmount', 11, 11, 1, 1, 1, 'contractAmount', 'contractAmount', 7, NULL, 'MPR_SaleContract_contractAmount', 0, 0, 'MUI_A_SaleContractDetail_1'),
('MUI_A_SaleContractDetail_1_contractBuildPrice', 'contractBuildPrice', 12, 12, 1, 1, 1, 'contractBuildPrice', 'contractBuildPrice', 7, NULL, 'MPR_SaleContract_contractBuildPrice', 0, 0, 'MUI_A_SaleContractDetail_1'),
('MUI_A_SaleContractDetail_1_contractInnerPrice', 'contractInnerPrice', 13, 13, 1, 1, 1, 'contractInnerPrice', 'contractInnerPrice', 7, NULL, 'MPR_SaleContract_contractInnerPrice', 0, 0, 'MUI_A_SaleContractDetail_1'),
('MUI_A_SaleContractDetail_1_contractRegisterNo', 'contractRegisterNo', 14, 14, 1, 1, 1, 'contractRegisterNo', 'contractRegisterNo', 7, NULL, 'MPR_SaleContract_contractRegisterNo', 0, 0, 'MUI_A_SaleContractDetail_1'),
('MUI_A_SaleContractDetail_1_customer', 'customer', 15, 15, 1, 1, 1, 'customer', 'customer', 1, NULL, 'MPR_SaleContract_customer', 0, 0, 'MUI_A_SaleContractDetail_1'),
('MUI_A_SaleContractDetail_1_customerCategory', 'customerCategory', 16, 16, 1, 1, 1, 'customerCategory', 'customerCategory', 1, NULL, 'MPR_SaleContract_customerCategory', 0, 0, 'MUI_A_SaleContractDetail_1'),
('MUI_A_SaleContractDetail_1_developProcess', 'developProcess', 17, 17, 1, 1, 1, 'developProcess', 'developProcess', 1, NULL, 'MPR_SaleContract_developProcess', 0, 0, 'MUI_A_SaleContractDetail_1'),
('MUI_A_SaleContractDetail_1_discount', 'discount', 18, 18, 1, 1, 1, 'discount', 'discount', 7, NULL, 'MPR_SaleContract_discount', 0, 0, 'MUI_A_SaleContractDetail_1'),
('MUI_A_SaleContractDetail_1_discountAmount', 'discountAmount', 19, 19, 1, 1, 1, 'discountAmount', 'discountAmount', 7, NULL, 'MPR_SaleContract_discountAmount', 0, 0, 'MUI_A_SaleContractDetail_1'),
('MUI_A_SaleContractDetail_1_discountInfo', 'discountInfo', 20, 20, 1, 1, 1, 'discountInfo', 'discountInfo', 7, NULL, 'MPR_SaleContract_discountInfo', 0, 0, 'MUI_A_SaleContractDetail_1'),
('MUI_A_SaleContractDetail_1_fitmentBindContract', 'fitmentBindContract', 21, 21, 1, 1, 1, 'fitmentBindContract', 'fitmentBindContract', 7, NULL, 'MPR_SaleContract_fitmentBindContract', 0, 0, 'MUI_A_SaleContractDetail_1'),
('MUI_A_SaleContractDetail_1_fitmentRequirement', 'fitmentRequirement', 22, 22, 1, 1, 1, 'fitmentRequirement', 'fitmentRequirement', 7, NULL, 'MPR_SaleContract_fitmentRequirement', 0, 0, 'MUI_A_SaleContractDetail_1'),
('MUI_A_SaleContractDetail_1_fitmentStandard', 'fitmentStandard', 23, 23, 1, 1, 1, 'fitmentStandard', 'fitmentStandard', 1, NULL, 'MPR_SaleContract_fitmentStandard', 0, 0, 'MUI_A_SaleContractDetail_1'),
('MUI_A_SaleContractDetail_1_fitmentTotalPrice', 'fitmentTotalPrice', 24, 24, 1, 1, 1, 'fitmentTotalPrice', 'fitmentTotalPrice', 7, NULL, 'MPR_SaleContract_fitmentTotalPrice', 0, 0, 'MUI_A_SaleContractDetail_1'),
('MUI_A_SaleContractDetail_1_fitmentUnitPrice', 'fitmentUnitPrice', 25, 25, 1, 1, 1, 'fitmentUnitPrice', 'fitmentUnitPrice', 7, NULL, 'MPR_SaleContract_fitmentUnitPrice', 0, 0, 'MUI_A_SaleContractDetail_1'),
('MUI_A_SaleContractDetail_1_freePropertyFee', 'freePropertyFee', 26, 26, 1, 1, 1, 'freePropertyFee', 'freePropertyFee', 7, NULL, 'MPR_SaleContract_freePropertyFee', 0, 0, 'MUI_A_SaleContractDetail_1'),
('MUI_A_SaleContractDetail_1_fundLoanAmount', 'fundLoanAmount', 27, 27, 1, 1, 1, 'fundLoanAmount', 'fundLoanAmount', 7, NULL, 'MPR_SaleContract_fundLoanAmount', 0, 0, 'MUI_A_SaleContractDetail_1'),
('MUI_A_SaleContractDetail_1_gestor', 'gestor', 28, 28, 1, 1, 1, 'gestor', 'gestor', 1, NULL, 'MPR_SaleContract_gestor', 0, 0, 'MUI_A_SaleContractDetail_1'),
('MUI_A_SaleContractDetail_1_handleDate', 'handleDate', 29, 29, 1, 1, 1, 'handleDate', 'handleDate', 7, NULL, 'MPR_SaleContract_handleDate', 0, 0, 'MUI_A_SaleContractDetail_1'),
('MUI_A_SaleContractDetail_1_handler', 'handler', 30, 30, 1, 1, 1, 'handler', 'handler', 7, NULL, 'MPR_SaleContract_handler', 0, 0, 'MUI_A_SaleContractDetail_1'),
('MUI_A_SaleContractDetail_1_innerArea', 'innerArea', 31, 31, 1, 1, 1, 'innerArea', 'innerArea', 7, NULL, 'MPR_SaleContract_innerArea', 0, 0, 'MUI_A_SaleContractDetail_1'),
('MUI_A_SaleContractDetail_1_innerPrice', 'innerPrice', 32, 32, 1, 1, 1, 'innerPrice', 'innerPrice', 7, NULL, 'MPR_SaleContract_innerPrice', 0, 0, 'MUI_A_SaleContractDetail_1'),
('MUI_A_SaleContractDetail_1_lastRoom', 'lastRoom', 33, 33, 1, 1, 1, 'lastRoom', 'lastRoom', 1, NULL, 'MPR_SaleContract_lastRoom', 0, 0, 'MUI_A_SaleContractDetail_1'),
('MUI_A_SaleContractDetail_1_listAmount', 'listAmount', 34, 34, 1, 1, 1, 'listAmount', 'listAmount', 7, NULL, 'MPR_SaleContract_listAmount', 0, 0, 'MUI_A_SaleContractDetail_1'),
('MUI_A_SaleContractDetail_1_loanAmount', 'loanAmount', 35, 35, 1, 1, 1, 'loanAmount', 'loanAmount', 7, NULL, 'MPR_SaleContract_loanAmount', 0, 0, 'MUI_A_SaleContractDetail_1'),
('MUI_A_SaleContractDetail_1_netSignDate', 'netSignDate', 36, 36, 1, 1, 1, 'netSignDate', 'netSignDate', 7, NULL, 'MPR_SaleContract_netSignDate', 0, 0, 'MUI_A_SaleContractDetail_1'),
('MUI_A_SaleContractDetail_1_netSignGestor', 'netSignGestor', 37, 37, 1, 1, 1, 'netSignGestor', 'netSignGestor', 1, NULL, 'MPR_SaleContract_netSignGestor', 0, 0, 'MUI_A_SaleContractDetail_1'),
('MUI_A_SaleContractDetail_1_netSignHandlerDate', 'netSignHandlerDate', 38, 38, 1, 1, 1, 'netSignHandlerDate', 'netSignHandlerDate', 7, NULL, 'MPR_SaleContract_netSignHandlerDate', 0, 0, 'MUI_A_SaleContractDetail_1'),
('MUI_A_SaleContractDetail_1_netSignRemark', 'netSignRemark', 39, 39, 1, 1, 1, 'netSignRemark', 'netSignRemark', 7, NULL, 'MPR_SaleContract_netSignRemark', 0, 0, 'MUI_A_SaleContractDetail_1'),
('MUI_A_SaleContractDetail_1_noticeRegisterDate', 'noticeRegisterDate', 40, 40, 1, 1, 1, 'noticeRegisterDate', 'noticeRegisterDate', 7, NULL, 'MPR_SaleContract_noticeRegisterDate', 0, 0, 'MUI_A_SaleContractDetail_1'),
('MUI_A_SaleContractDetail_1_officeTel', 'officeTel', 41, 41, 1, 1, 1, 'officeTel', 'officeTel', 7, NULL, 'MPR_SaleContract_officeTel', 0, 0, 'MUI_A_SaleContractDetail_1'),
('MUI_A_SaleContractDetail_1_paymentMode', 'paymentMode', 42, 42, 1, 1, 1, 'paymentMode', 'paymentMode', 1, NULL, 'MPR_SaleContract_paymentMode', 0, 0, 'MUI_A_SaleContractDetail_1'),
('MUI_A_SaleContractDetail_1_planJoinDate', 'planJoinDate', 43, 43, 1, 1, 1, 'planJoinDate', 'planJoinDate', 7, NULL, 'MPR_SaleContract_planJoinDate', 0, 0, 'MUI_A_SaleContractDetail_1'),
('MUI_A_SaleContractDetail_1_planLoanDate', 'planLoanDate', 44, 44, 1, 1, 1, 'planLoanDate', 'planLoanDate', 7, NULL, 'MPR_SaleContract_planLoanDate', 0, 0, 'MUI_A_SaleContractDetail_1'),
('MUI_A_SaleContractDetail_1_project', 'project', 45, 45, 1, 1, 1, 'project', 'project', 2, 'MQS_Project', 'MPR_SaleContract_project', 0, 0, 'MUI_A_SaleContractDetail_1'),
('MUI_A_SaleContractDetail_1_publicFundDate', 'publicFundDate', 46, 46, 1, 1, 1, 'publicFundDate', 'publicFundDate', 7, NULL, 'MPR_SaleContract_publicFundDate', 0, 0, 'MUI_A_SaleContractDetail_1'),
('MUI_A_SaleContractDetail_1_publicFundYearLimit', 'publicFundYearLimit', 47, 47, 1, 1, 1, 'publicFundYearLimit', 'publicFundYearLimit', 7, NULL, 'MPR_SaleContract_publicFundYearLimit', 0, 0, 'MUI_A_SaleContractDetail_1'),
('MUI_A_SaleContractDetail_1_registerDate', 'registerDate', 48, 48, 1, 1, 1, 'registerDate', 'registerDate', 7, NULL, 'MPR_SaleContract_registerDate', 0, 0, 'MUI_A_SaleContractDetail_1'),
('MUI_A_SaleContractDetail_1_remark', 'remark', 49, 49, 1, 1, 1, 'remark', 'remark', 7, NULL, 'MPR_SaleContract_remark', 0, 0, 'MUI_A_SaleContractDetail_1'),
('MUI_A_SaleContractDetail_1_room', 'room', 50, 50, 1, 1, 1, 'room', 'room', 1, NULL, 'MPR_SaleContract_room', 0, 0, 'MUI_A_SaleContractDetail_1'),
('MUI_A_SaleContractDetail_1_roomAmount', 'roomAmount', 51, 51, 1, 1, 1, 'roomAmount', 'roomAmount', 7, NULL, 'MPR_SaleContract_roomAmount', 0, 0, 'MUI_A_SaleContractDetail_1'),
('MUI_A_SaleContractDetail_1_roomLowPrice', 'roomLowPrice', 52, 52, 1, 1, 1, 'roomLowPrice', 'roomLowPrice', 7, NULL, 'MPR_SaleContract_roomLowPrice', 0, 0, 'MUI_A_SaleContractDetail_1'),
('MUI_A_SaleContractDetail_1_saleContractType', 'saleContractType', 53, 53, 1, 1, 1, 'saleContractType', 'saleContractType', 1, NULL, 'MPR_SaleContract_saleContractType', 0, 0, 'MUI_A_SaleContractDetail_1'),
('MUI_A_SaleContractDetail_1_saleDepartment', 'saleDepartment', 54, 54, 1, 1, 1, 'saleDepartment', 'saleDepartment', 1, NULL, 'MPR_SaleContract_saleDepartment', 0, 0, 'MUI_A_SaleContractDetail_1'),
('MUI_A_SaleContractDetail_1_saleGroup', 'saleGroup', 55, 55, 1, 1, 1, 'saleGroup', 'saleGroup', 1, NULL, 'MPR_SaleContract_saleGroup', 0, 0, 'MUI_A_SaleContractDetail_1'),
('MUI_A_SaleContractDetail_1_saleGroupDesc', 'saleGroupDesc', 56, 56, 1, 1, 1, 'saleGroupDesc', 'saleGroupDesc', 7, NULL, 'MPR_SaleContract_saleGroupDesc', 0, 0, 'MUI_A_SaleContractDetail_1'),
('MUI_A_SaleContractDetail_1_saleOpporunity', 'saleOpporunity', 57, 57, 1, 1, 1, 'saleOpporunity', 'saleOpporunity', 1, NULL, 'MPR_SaleContract_saleOpporunity', 0, 0, 'MUI_A_SaleContractDetail_1'),
('MUI_A_SaleContractDetail_1_sales', 'sales', 58, 58, 1, 1, 1, 'sales', 'sales', 1, NULL, 'MPR_SaleContract_sales', 0, 0, 'MUI_A_SaleContractDetail_1'),
('MUI_A_SaleContractDetail_1_salesDesc', 'salesDesc', 59, 59, 1, 1, 1, 'salesDesc', 'salesDesc', 7, NULL, 'MPR_SaleContract_salesDesc', 0, 0, 'MUI_A_SaleContractDetail_1'),
('MUI_A_SaleContractDetail_1_srcMActivityOid', 'srcMActivityOid', 60, 60, 1, 1, 1, 'srcMActivityOid', 'srcMActivityOid', 7, NULL, 'MPR_SaleContract_srcMActivityOid', 0, 0, 'MUI_A_SaleContractDetail_1'),
('MUI_A_SaleContractDetail_1_srcMClassOid', 'srcMClassOid', 61, 61, 1, 1, 1, 'srcMClassOid', 'srcMClassOid', 7, NULL, 'MPR_SaleContract_srcMClassOid', 0, 0, 'MUI_A_SaleContractDetail_1'),
('MUI_A_SaleContractDetail_1_srcVoucherID', 'srcVoucherID', 62, 62, 1, 1, 1, 'srcVoucherID', 'srcVoucherID', 7, NULL, 'MPR_SaleContract_srcVoucherID', 0, 0, 'MUI_A_SaleContractDetail_1'),
('MUI_A_SaleContractDetail_1_srcVoucherOid', 'srcVoucherOid', 63, 63, 1, 1, 1, 'srcVoucherOid', 'srcVoucherOid', 7, NULL, 'MPR_SaleContract_srcVoucherOid', 0, 0, 'MUI_A_SaleContractDetail_1'),
('MUI_A_SaleContractDetail_1_subscribeV', 'subscribeV', 64, 64, 1, 1, 1, 'subscribeV', 'subscribeV', 1, NULL, 'MPR_SaleContract_subscribeV', 0, 0, 'MUI_A_SaleContractDetail_1'),
('MUI_A_SaleContractDetail_1_vocherSource', 'vocherSource', 65, 65, 1, 1, 1, 'vocherSource', 'vocherSource', 7, NULL, 'MPR_SaleContract_vocherSource', 0, 0, 'MUI_A_SaleContractDetail_1'),
('MUI_A_SaleContractDetail_1_voucherDate', 'voucherDate', 66, 66, 1, 1, 1, 'voucherDate', 'voucherDate', 7, NULL, 'MPR_SaleContract_voucherDate', 0, 0, 'MUI_A_SaleContractDetail_1'),
('MUI_A_SaleContractDetail_1_voucherID', 'voucherID', 67, 67, 1, 1, 1, 'voucherID', 'voucherID', 7, NULL, 'MPR_SaleContract_voucherID', 0, 0, 'MUI_A_SaleContractDetail_1');
-- A_SaleContractRenameV: its form, with project as choices
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN) VALUES ('MUI_A_SaleContractRenameV_1', 'A_SaleContractRenameV', 'A_SaleContractRenameV', 1, 0, 1, 'MC_SaleContractRenameV', 'MUM_A_SaleContractRenameV');
INSERT INTO TMUIITEM (FOID, FNAME, FSTARTROW, FENDROW, FSTARTCOL, FENDCOL, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FMUICOMPONENTTYPECON, FMQUERYSCHEME, FMPROPERTY, FREADONLY, FDISABLED, FMUI) VALUES
('MUI_A_SaleContractRenameV_1_auditDate', 'auditDate', 1, 1, 1, 1, 1, 'auditDate', 'auditDate', 7, NULL, 'MPR_SaleContractRenameV_auditDate', 0, 0, 'MUI_A_SaleContractRenameV_1'),
('MUI_A_SaleContractRenameV_1_auditMan', 'auditMan', 2, 2, 1, 1, 1, 'auditMan', 'auditMan', 7, NULL, 'MPR_SaleContractRenameV_auditMan', 0, 0, 'MUI_A_SaleContractRenameV_1'),
('MUI_A_SaleContractRenameV_1_contractType', 'contractType', 3, 3, 1, 1, 1, 'contractType', 'contractType', 7, NULL, 'MPR_SaleContractRenameV_contractType', 0, 0, 'MUI_A_SaleContractRenameV_1'),
('MUI_A_SaleContractRenameV_1_contractVoucherDate', 'contractVoucherDate', 4, 4, 1, 1, 1, 'contractVoucherDate', 'contractVoucherDate', 7, NULL, 'MPR_SaleContractRenameV_contractVoucherDate', 0, 0, 'MUI_A_SaleContractRenameV_1'),
('MUI_A_SaleContractRenameV_1_contractVoucherID', 'contractVoucherID', 5, 5, 1, 1, 1, 'contractVoucherID', 'contractVoucherID', 7, NULL, 'MPR_SaleContractRenameV_contractVoucherID', 0, 0, 'MUI_A_SaleContractRenameV_1'),
('MUI_A_SaleContractRenameV_1_gestor', 'gestor', 6, 6, 1, 1, 1, 'gestor', 'gestor', 1, NULL, 'MPR_SaleContractRenameV_gestor', 0, 0, 'MUI_A_SaleContractRenameV_1'),
('MUI_A_SaleContractRenameV_1_handler', 'handler', 7, 7, 1, 1, 1, 'handler', 'handler', 7, NULL, 'MPR_SaleContractRenameV_handler', 0, 0, 'MUI_A_SaleContractRenameV_1'),
('MUI_A_SaleContractRenameV_1_newCustomer', 'newCustomer', 8, 8, 1, 1, 1, 'newCustomer', 'newCustomer', 1, NULL, 'MPR_SaleContractRenameV_newCustomer', 0, 0, 'MUI_A_SaleContractRenameV_1'),
('MUI_A_SaleContractRenameV_1_newVoucherID', 'newVoucherID', 9, 9, 1, 1, 1, 'newVoucherID', 'newVoucherID', 7, NULL, 'MPR_SaleContractRenameV_newVoucherID', 0, 0, 'MUI_A_SaleContractRenameV_1'),
('MUI_A_SaleContractRenameV_1_oldCustomer', 'oldCustomer', 10, 10, 1, 1, 1, 'oldCustomer', 'oldCustomer', 1, NULL, 'MPR_SaleContractRenameV_oldCustomer', 0, 0, 'MUI_A_SaleContractRenameV_1'),
('MUI_A_SaleContractRenameV_1_project', 'project', 11, 11, 1, 1, 1, 'project', 'project', 2, 'MQS_Project', 'MPR_SaleContractRenameV_project', 0, 0, 'MUI_A_SaleContractRenameV_1'),
('MUI_A_SaleContractRenameV_1_reason', 'reason', 12, 12, 1, 1, 1, 'reason', 'reason', 7, NULL, 'MPR_SaleContractRenameV_reason', 0, 0, 'MUI_A_SaleContractRenameV_1'),
('MUI_A_SaleContractRenameV_1_remark', 'remark', 13, 13, 1, 1, 1, 'remark', 'remark', 7, NULL, 'MPR_SaleContractRenameV_remark', 0, 0, 'MUI_A_SaleContractRenameV_1'),
('MUI_A_SaleContractRenameV_1_room', 'room', 14, 14, 1, 1, 1, 'room', 'room', 1, NULL, 'MPR_SaleContractRenameV_room', 0, 0, 'MUI_A_SaleContractRenameV_1'),
('MUI_A_SaleContractRenameV_1_srcMActivityOid', 'srcMActivityOid', 15, 15, 1, 1, 1, 'srcMActivityOid', 'srcMActivityOid', 7, NULL, 'MPR_SaleContractRenameV_srcMActivityOid', 0, 0, 'MUI_A_SaleContractRenameV_1'),
('MUI_A_SaleContractRenameV_1_srcMClassOid', 'srcMClassOid', 16, 16, 1, 1, 1, 'srcMClassOid', 'srcMClassOid', 7, NULL, 'MPR_SaleContractRenameV_srcMClassOid', 0, 0, 'MUI_A_SaleContractRenameV_1'),
('MUI_A_SaleContractRenameV_1_srcVoucherID', 'srcVoucherID', 17, 17, 1, 1, 1, 'srcVoucherID', 'srcVoucherID', 7, NULL, 'MPR_SaleContractRenameV_srcVoucherID', 0, 0, 'MUI_A_SaleContractRenameV_1'),
('MUI_A_SaleContractRenameV_1_srcVoucherOid', 'srcVoucherOid', 18, 18, 1, 1, 1, 'srcVoucherOid', 'srcVoucherOid', 7, NULL, 'MPR_SaleContractRenameV_srcVoucherOid', 0, 0, 'MUI_A_SaleContractRenameV_1'),
('MUI_A_SaleContractRenameV_1_vocherSource', 'vocherSource', 19, 19, 1, 1, 1, 'vocherSource', 'vocherSource', 7, NULL, 'MPR_SaleContractRenameV_vocherSource', 0, 0, 'MUI_A_SaleContractRenameV_1'),
('MUI_A_SaleContractRenameV_1_voucherDate', 'voucherDate', 20, 20, 1, 1, 1, 'voucherDate', 'voucherDate', 7, NULL, 'MPR_SaleContractRenameV_voucherDate', 0, 0, 'MUI_A_SaleContractRenameV_1'),
('MUI_A_SaleContractRenameV_1_voucherID', 'voucherID', 21, 21, 1, 1, 1, 'voucherID', 'voucherID', 7, NULL, 'MPR_SaleContractRenameV_voucherID', 0, 0, 'MUI_A_SaleContractRenameV_1');
-- A_SaleOpporunity: its form, with project as choices
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN) VALUES ('MUI_A_SaleOpporunity_1', 'A_SaleOpporunity', 'A_SaleOpporunity', 1, 0, 1, 'MC_SaleOpporunity', 'MUM_A_SaleOpporunity');
INSERT INTO TMUIITEM (FOID, FNAME, FSTARTROW, FENDROW, FSTARTCOL, FENDCOL, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FMUICOMPONENTTYPECON, FMQUERYSCHEME, FMPROPERTY, FREADONLY, FDISABLED, FMUI) VALUES
('MUI_A_SaleOpporunity_1_brandType', 'brandType', 1, 1, 1, 1, 1, 'brandType', 'brandType', 1, NULL, 'MPR_SaleOpporunity_brandType', 0, 0, 'MUI_A_SaleOpporunity_1'),
('MUI_A_SaleOpporunity_1_changeName', 'changeName', 2, 2, 1, 1, 1, 'changeName', 'changeName', 7, NULL, 'MPR_SaleOpporunity_changeName', 0, 0, 'MUI_A_SaleOpporunity_1'),
('MUI_A_SaleOpporunity_1_closeDate', 'closeDate', 3, 3, 1, 1, 1, 'closeDate', 'closeDate', 7, NULL, 'MPR_SaleOpporunity_closeDate', 0, 0, 'MUI_A_SaleOpporunity_1'),
('MUI_A_SaleOpporunity_1_closeMan', 'closeMan', 4, 4, 1, 1, 1, 'closeMan', 'closeMan', 1, NULL, 'MPR_SaleOpporunity_closeMan', 0, 0, 'MUI_A_SaleOpporunity_1'),
('MUI_A_SaleOpporunity_1_closeReason', 'closeReason', 5, 5, 1, 1, 1, 'closeReason', 'closeReason', 1, NULL, 'MPR_SaleOpporunity_closeReason', 0, 0, 'MUI_A_SaleOpporunity_1'),
('MUI_A_SaleOpporunity_1_customer', 'customer', 6, 6, 1, 1, 1, 'customer', 'customer', 1, NULL, 'MPR_SaleOpporunity_customer', 0, 0, 'MUI_A_SaleOpporunity_1'),
('MUI_A_SaleOpporunity_1_customerSource', 'customerSource', 7, 7, 1, 1, 1, 'customerSource', 'customerSource', 7, NULL, 'MPR_SaleOpporunity_customerSource', 0, 0, 'MUI_A_SaleOpporunity_1'),
('MUI_A_SaleOpporunity_1_distributeMan', 'distributeMan', 8, 8, 1, 1, 1, 'distributeMan', 'distributeMan', 7, NULL, 'MPR_SaleOpporunity_distributeMan', 0, 0, 'MUI_A_SaleOpporunity_1'),
('MUI_A_SaleOpporunity_1_distributeTime', 'distributeTime', 9, 9, 1, 1, 1, 'distributeTime', 'distributeTime', 7, NULL, 'MPR_SaleOpporunity_distributeTime', 0, 0, 'MUI_A_SaleOpporunity_1'),
('MUI_A_SaleOpporunity_1_electricToVisit', 'electricToVisit', 10, 10, 1, 1, 1, 'electricToVisit', 'electricToVisit', 7, NULL, 'MPR_SaleOpporunity_electricToVisit', 0, 0, 'MUI_A_SaleOpporunity_1'),
('MUI_A_SaleOpporunity_1_electricToVisitDate', 'electricToVisitDate', 11, 11, 1, 1, 1, 'electricToVisitDate', 'electricToVisitDate', 7, NULL, 'MPR_SaleOpporunity_electricToVisitDate', 0, 0, 'MUI_A_SaleOpporunity_1'),
('MUI_A_SaleOpporunity_1_electricToVisitTraceOid', 'electricToVisitTraceOid', 12, 12, 1, 1, 1, 'electricToVisitTraceOid', 'electricToVisitTraceOid', 7, NULL, 'MPR_SaleOpporunity_electricToVisitTraceOid', 0, 0, 'MUI_A_SaleOpporunity_1'),
('MUI_A_SaleOpporunity_1_endVisitDate', 'endVisitDate', 13, 13, 1, 1, 1, 'endVisitDate', 'endVisitDate', 7, NULL, 'MPR_SaleOpporunity_endVisitDate', 0, 0, 'MUI_A_SaleOpporunity_1'),
('MUI_A_SaleOpporunity_1_filingId', 'filingId', 14, 14, 1, 1, 1, 'filingId', 'filingId', 7, NULL, 'MPR_SaleOpporunity_filingId', 0, 0, 'MUI_A_SaleOpporunity_1'),
('MUI_A_SaleOpporunity_1_firstDate', 'firstDate', 15, 15, 1, 1, 1, 'firstDate', 'firstDate', 7, NULL, 'MPR_SaleOpporunity_firstDate', 0, 0, 'MUI_A_SaleOpporunity_1'),
('MUI_A_SaleOpporunity_1_gestor', 'gestor', 16, 16, 1, 1, 1, 'gestor', 'gestor', 1, NULL, 'MPR_SaleOpporunity_gestor', 0, 0, 'MUI_A_SaleOpporunity_1'),
('MUI_A_SaleOpporunity_1_handler', 'handler', 17, 17, 1, 1, 1, 'handler', 'handler', 7, NULL, 'MPR_SaleOpporunity_handler', 0, 0, 'MUI_A_SaleOpporunity_1'),
('MUI_A_SaleOpporunity_1_introducer', 'introducer', 18, 18, 1, 1, 1, 'introducer', 'introducer', 7, NULL, 'MPR_SaleOpporunity_introducer', 0, 0, 'MUI_A_SaleOpporunity_1'),
('MUI_A_SaleOpporunity_1_lastContactContent', 'lastContactContent', 19, 19, 1, 1, 1, 'lastContactContent', 'lastContactContent', 7, NULL, 'MPR_SaleOpporunity_lastContactContent', 0, 0, 'MUI_A_SaleOpporunity_1'),
('MUI_A_SaleOpporunity_1_lastcontactDate', 'lastcontactDate', 20, 20, 1, 1, 1, 'lastcontactDate', 'lastcontactDate', 7, NULL, 'MPR_SaleOpporunity_lastcontactDate', 0, 0, 'MUI_A_SaleOpporunity_1'),
('MUI_A_SaleOpporunity_1_manageBrand', 'manageBrand', 21, 21, 1, 1, 1, 'manageBrand', 'manageBrand', 7, NULL, 'MPR_SaleOpporunity_manageBrand', 0, 0, 'MUI_A_SaleOpporunity_1'),
('MUI_A_SaleOpporunity_1_media', 'media', 22, 22, 1, 1, 1, 'media', 'media', 1, NULL, 'MPR_SaleOpporunity_media', 0, 0, 'MUI_A_SaleOpporunity_1'),
('MUI_A_SaleOpporunity_1_mediaLine', 'mediaLine', 23, 23, 1, 1, 1, 'mediaLine', 'mediaLine', 1, NULL, 'MPR_SaleOpporunity_mediaLine', 0, 0, 'MUI_A_SaleOpporunity_1'),
('MUI_A_SaleOpporunity_1_obtainType', 'obtainType', 24, 24, 1, 1, 1, 'obtainType', 'obtainType', 1, NULL, 'MPR_SaleOpporunity_obtainType', 0, 0, 'MUI_A_SaleOpporunity_1'),
('MUI_A_SaleOpporunity_1_oldSaleGroup', 'oldSaleGroup', 25, 25, 1, 1, 1, 'oldSaleGroup', 'oldSaleGroup', 7, NULL, 'MPR_SaleOpporunity_oldSaleGroup', 0, 0, 'MUI_A_SaleOpporunity_1'),
('MUI_A_SaleOpporunity_1_oldSales', 'oldSales', 26, 26, 1, 1, 1, 'oldSales', 'oldSales', 7, NULL, 'MPR_SaleOpporunity_oldSales', 0, 0, 'MUI_A_SaleOpporunity_1'),
('MUI_A_SaleOpporunity_1_onlyOid', 'onlyOid', 27, 27, 1, 1, 1, 'onlyOid', 'onlyOid', 7, NULL, 'MPR_SaleOpporunity_onlyOid', 0, 0, 'MUI_A_SaleOpporunity_1'),
('MUI_A_SaleOpporunity_1_opporunityLevel', 'opporunityLevel', 28, 28, 1, 1, 1, 'opporunityLevel', 'opporunityLevel', 1, NULL, 'MPR_SaleOpporunity_opporunityLevel', 0, 0, 'MUI_A_SaleOpporunity_1'),
('MUI_A_SaleOpporunity_1_opporunitySalePhase', 'opporunitySalePhase', 29, 29, 1, 1, 1, 'opporunitySalePhase', 'opporunitySalePhase', 7, NULL, 'MPR_SaleOpporunity_opporunitySalePhase', 0, 0, 'MUI_A_SaleOpporunity_1'),
('MUI_A_SaleOpporunity_1_opporunityType', 'opporunityType', 30, 30, 1, 1, 1, 'opporunityType', 'opporunityType', 7, NULL, 'MPR_SaleOpporunity_opporunityType', 0, 0, 'MUI_A_SaleOpporunity_1'),
('MUI_A_SaleOpporunity_1_outID', 'outID', 31, 31, 1, 1, 1, 'outID', 'outID', 7, NULL, 'MPR_SaleOpporunity_outID', 0, 0, 'MUI_A_SaleOpporunity_1'),
('MUI_A_SaleOpporunity_1_planTraceDate', 'planTraceDate', 32, 32, 1, 1, 1, 'planTraceDate', 'planTraceDate', 7, NULL, 'MPR_SaleOpporunity_planTraceDate', 0, 0, 'MUI_A_SaleOpporunity_1'),
('MUI_A_SaleOpporunity_1_project', 'project', 33, 33, 1, 1, 1, 'project', 'project', 2, 'MQS_Project', 'MPR_SaleOpporunity_project', 0, 0, 'MUI_A_SaleOpporunity_1'),
('MUI_A_SaleOpporunity_1_remark', 'remark', 34, 34, 1, 1, 1, 'remark', 'remark', 7, NULL, 'MPR_SaleOpporunity_remark', 0, 0, 'MUI_A_SaleOpporunity_1'),
('MUI_A_SaleOpporunity_1_rentPropertyType', 'rentPropertyType', 35, 35, 1, 1, 1, 'rentPropertyType', 'rentPropertyType', 1, NULL, 'MPR_SaleOpporunity_rentPropertyType', 0, 0, 'MUI_A_SaleOpporunity_1'),
('MUI_A_SaleOpporunity_1_reportTime', 'reportTime', 36, 36, 1, 1, 1, 'reportTime', 'reportTime', 7, NULL, 'MPR_SaleOpporunity_reportTime', 0, 0, 'MUI_A_SaleOpporunity_1'),
('MUI_A_SaleOpporunity_1_requirement', 'requirement', 37, 37, 1, 1, 1, 'requirement', 'requirement', 7, NULL, 'MPR_SaleOpporunity_requirement', 0, 0, 'MUI_A_SaleOpporunity_1'),
('MUI_A_SaleOpporunity_1_saleChannel', 'saleChannel', 38, 38, 1, 1, 1, 'saleChannel', 'saleChannel', 1, NULL, 'MPR_SaleOpporunity_saleChannel', 0, 0, 'MUI_A_SaleOpporunity_1'),
('MUI_A_SaleOpporunity_1_saleGroup', 'saleGroup', 39, 39, 1, 1, 1, 'saleGroup', 'saleGroup', 1, NULL, 'MPR_SaleOpporunity_saleGroup', 0, 0, 'MUI_A_SaleOpporunity_1'),
('MUI_A_SaleOpporunity_1_sales', 'sales', 40, 40, 1, 1, 1, 'sales', 'sales', 1, NULL, 'MPR_SaleOpporunity_sales', 0, 0, 'MUI_A_SaleOpporunity_1'),
('MUI_A_SaleOpporunity_1_srcMActivityOid', 'srcMActivityOid', 41, 41, 1, 1, 1, 'srcMActivityOid', 'srcMActivityOid', 7, NULL, 'MPR_SaleOpporunity_srcMActivityOid', 0, 0, 'MUI_A_SaleOpporunity_1'),
('MUI_A_SaleOpporunity_1_srcMClassOid', 'srcMClassOid', 42, 42, 1, 1, 1, 'srcMClassOid', 'srcMClassOid', 7, NULL, 'MPR_SaleOpporunity_srcMClassOid', 0, 0, 'MUI_A_SaleOpporunity_1'),
('MUI_A_SaleOpporunity_1_srcVoucherID', 'srcVoucherID', 43, 43, 1, 1, 1, 'srcVoucherID', 'srcVoucherID', 7, NULL, 'MPR_SaleOpporunity_srcVoucherID', 0, 0, 'MUI_A_SaleOpporunity_1'),
('MUI_A_SaleOpporunity_1_srcVoucherOid', 'srcVoucherOid', 44, 44, 1, 1, 1, 'srcVoucherOid', 'srcVoucherOid', 7, NULL, 'MPR_SaleOpporunity_srcVoucherOid', 0, 0, 'MUI_A_SaleOpporunity_1'),
('MUI_A_SaleOpporunity_1_takeTime', 'takeTime', 45, 45, 1, 1, 1, 'takeTime', 'takeTime', 7, NULL, 'MPR_SaleOpporunity_takeTime', 0, 0, 'MUI_A_SaleOpporunity_1'),
('MUI_A_SaleOpporunity_1_tempID', 'tempID', 46, 46, 1, 1, 1, 'tempID', 'tempID', 7, NULL, 'MPR_SaleOpporunity_tempID', 0, 0, 'MUI_A_SaleOpporunity_1'),
('MUI_A_SaleOpporunity_1_topping', 'topping', 47, 47, 1, 1, 1, 'topping', 'topping', 7, NULL, 'MPR_SaleOpporunity_topping', 0, 0, 'MUI_A_SaleOpporunity_1'),
('MUI_A_SaleOpporunity_1_unionSales', 'unionSales', 48, 48, 1, 1, 1, 'unionSales', 'unionSales', 1, NULL, 'MPR_SaleOpporunity_unionSales', 0, 0, 'MUI_A_SaleOpporunity_1'),
('MUI_A_SaleOpporunity_1_unionSaleStr', 'unionSaleStr', 49, 49, 1, 1, 1, 'unionSaleStr', 'unionSaleStr', 7, NULL, 'MPR_SaleOpporunity_unionSaleStr', 0, 0, 'MUI_A_SaleOpporunity_1'),
('MUI_A_SaleOpporunity_1_valideDate', 'valideDate', 50, 50, 1, 1, 1, 'valideDate', 'valideDate', 7, NULL, 'MPR_SaleOpporunity_valideDate', 0, 0, 'MUI_A_SaleOpporunity_1'),
('MUI_A_SaleOpporunity_1_vocherSource', 'vocherSource', 51, 51, 1, 1, 1, 'vocherSource', 'vocherSource', 7, NULL, 'MPR_SaleOpporunity_vocherSource', 0, 0, 'MUI_A_SaleOpporunity_1'),
('MUI_A_SaleOpporunity_1_voucherDate', 'voucherDate', 52, 52, 1, 1, 1, 'voucherDate', 'voucherDate', 7, NULL, 'MPR_SaleOpporunity_voucherDate', 0, 0, 'MUI_A_SaleOpporunity_1'),
('MUI_A_SaleOpporunity_1_voucherID', 'voucherID', 53, 53, 1, 1, 1, 'voucherID', 'voucherID', 7, NULL, 'MPR_SaleOpporunity_voucherID', 0, 0, 'MUI_A_SaleOpporunity_1'),
('MUI_A_SaleOpporunity_1_yunkeId', 'yunkeId', 54, 54, 1, 1, 1, 'yunkeId', 'yunkeId', 7, NULL, 'MPR_SaleOpporunity_yunkeId', 0, 0, 'MUI_A_SaleOpporunity_1');
-- A_SalePlan: its form, with project as choices
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN) VALUES ('MUI_A_SalePlan_1', 'A_SalePlan', 'A_SalePlan', 1, 0, 1, 'MC_SalePlan', 'MUM_A_SalePlan');
INSERT INTO TMUIITEM (FOID, FNAME, FSTARTROW, FENDROW, FSTARTCOL, FENDCOL, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FMUICOMPONENTTYPECON, FMQUERYSCHEME, FMPROPERTY, FREADONLY, FDISABLED, FMUI) VALUES
('MUI_A_SalePlan_1_gestor', 'gestor', 1, 1, 1, 1, 1, 'gestor', 'gestor', 1, NULL, 'MPR_SalePlan_gestor', 0, 0, 'MUI_A_SalePlan_1'),
('MUI_A_SalePlan_1_handler', 'handler', 2, 2, 1, 1, 1, 'handler', 'handler', 7, NULL, 'MPR_SalePlan_handler', 0, 0, 'MUI_A_SalePlan_1'),
('MUI_A_SalePlan_1_month', 'month', 3, 3, 1, 1, 1, 'month', 'month', 7, NULL, 'MPR_SalePlan_month', 0, 0, 'MUI_A_SalePlan_1'),
('MUI_A_SalePlan_1_planAreas', 'planAreas', 4, 4, 1, 1, 1, 'planAreas', 'planAreas', 7, NULL, 'MPR_SalePlan_planAreas', 0, 0, 'MUI_A_SalePlan_1'),
('MUI_A_SalePlan_1_planAveragePrice', 'planAveragePrice', 5, 5, 1, 1, 1, 'planAveragePrice', 'planAveragePrice', 7, NULL, 'MPR_SalePlan_planAveragePrice', 0, 0, 'MUI_A_SalePlan_1'),
('MUI_A_SalePlan_1_planContractAmount', 'planContractAmount', 6, 6, 1, 1, 1, 'planContractAmount', 'planContractAmount', 7, NULL, 'MPR_SalePlan_planContractAmount', 0, 0, 'MUI_A_SalePlan_1'),
('MUI_A_SalePlan_1_planGathering', 'planGathering', 7, 7, 1, 1, 1, 'planGathering', 'planGathering', 7, NULL, 'MPR_SalePlan_planGathering', 0, 0, 'MUI_A_SalePlan_1'),
('MUI_A_SalePlan_1_planQuantity', 'planQuantity', 8, 8, 1, 1, 1, 'planQuantity', 'planQuantity', 7, NULL, 'MPR_SalePlan_planQuantity', 0, 0, 'MUI_A_SalePlan_1'),
('MUI_A_SalePlan_1_project', 'project', 9, 9, 1, 1, 1, 'project', 'project', 2, 'MQS_Project', 'MPR_SalePlan_project', 0, 0, 'MUI_A_SalePlan_1'),
('MUI_A_SalePlan_1_remark', 'remark', 10, 10, 1, 1, 1, 'remark', 'remark', 7, NULL, 'MPR_SalePlan_remark', 0, 0, 'MUI_A_SalePlan_1'),
('MUI_A_SalePlan_1_srcMActivityOid', 'srcMActivityOid', 11, 11, 1, 1, 1, 'srcMActivityOid', 'srcMActivityOid', 7, NULL, 'MPR_SalePlan_srcMActivityOid', 0, 0, 'MUI_A_SalePlan_1'),
('MUI_A_SalePlan_1_srcMClassOid', 'srcMClassOid', 12, 12, 1, 1, 1, 'srcMClassOid', 'srcMClassOid', 7, NULL, 'MPR_SalePlan_srcMClassOid', 0, 0, 'MUI_A_SalePlan_1'),
('MUI_A_SalePlan_1_srcVoucherID', 'srcVoucherID', 13, 13, 1, 1, 1, 'srcVoucherID', 'srcVoucherID', 7, NULL, 'MPR_SalePlan_srcVoucherID', 0, 0, 'MUI_A_SalePlan_1'),
('MUI_A_SalePlan_1_srcVoucherOid', 'srcVoucherOid', 14, 14, 1, 1, 1, 'srcVoucherOid', 'srcVoucherOid', 7, NULL, 'MPR_SalePlan_srcVoucherOid', 0, 0, 'MUI_A_SalePlan_1'),
('MUI_A_SalePlan_1_vocherSource', 'vocherSource', 15, 15, 1, 1, 1, 'vocherSource', 'vocherSource', 7, NULL, 'MPR_SalePlan_vocherSource', 0, 0, 'MUI_A_SalePlan_1'),
('MUI_A_SalePlan_1_voucherDate', 'voucherDate', 16, 16, 1, 1, 1, 'voucherDate', 'voucherDate', 7, NULL, 'MPR_SalePlan_voucherDate', 0, 0, 'MUI_A_SalePlan_1'),
('MUI_A_SalePlan_1_voucherID', 'voucherID', 17, 17, 1, 1, 1, 'voucherID', 'voucherID', 7, NULL, 'MPR_SalePlan_voucherID', 0, 0, 'MUI_A_SalePlan_1'),
('MUI_A_SalePlan_1_year', 'year', 18, 18, 1, 1, 1, 'year', 'year', 7, NULL, 'MPR_SalePlan_year', 0, 0, 'MUI_A_SalePlan_1');
-- A_SaleThread: its form, with project as choices
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN) VALUES ('MUI_A_SaleThread_1', 'A_SaleThread', 'A_SaleThread', 1, 0, 1, 'MC_SaleThread', 'MUM_A_SaleThread');
INSERT INTO TMUIITEM (FOID, FNAME, FSTARTROW, FENDROW, FSTARTCOL, FENDCOL, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FMUICOMPONENTTYPECON, FMQUERYSCHEME, FMPROPERTY, FREADONLY, FDISABLED, FMUI) VALUES
('MUI_A_SaleThread_1_address', 'address', 1, 1, 1, 1, 1, 'address', 'address', 7, NULL, 'MPR_SaleThread_address', 0, 0, 'MUI_A_SaleThread_1'),
('MUI_A_SaleThread_1_closeDate', 'closeDate', 2, 2, 1, 1, 1, 'closeDate', 'closeDate', 7, NULL, 'MPR_SaleThread_closeDate', 0, 0, 'MUI_A_SaleThread_1'),
('MUI_A_SaleThread_1_closeMan', 'closeMan', 3, 3, 1, 1, 1, 'closeMan', 'closeMan', 7, NULL, 'MPR_SaleThread_closeMan', 0, 0, 'MUI_A_SaleThread_1'),
('MUI_A_SaleThread_1_closeReason', 'closeReason', 4, 4, 1, 1, 1, 'closeReason', 'closeReason', 7, NULL, 'MPR_SaleThread_closeReason', 0, 0, 'MUI_A_SaleThread_1'),
('MUI_A_SaleThread_1_code', 'code', 5, 5, 1, 1, 1, 'code', 'code', 7, NULL, 'MPR_SaleThread_code', 0, 0, 'MUI_A_SaleThread_1'),
('MUI_A_SaleThread_1_customer', 'customer', 6, 6, 1, 1, 1, 'customer', 'customer', 1, NULL, 'MPR_SaleThread_customer', 0, 0, 'MUI_A_SaleThread_1'),
('MUI_A_SaleThread_1_customerName', 'customerName', 7, 7, 1, 1, 1, 'customerName', 'customerName', 7, NULL, 'MPR_SaleThread_customerName', 0, 0, 'MUI_A_SaleThread_1'),
('MUI_A_SaleThread_1_englishName', 'englishName', 8, 8, 1, 1, 1, 'englishName', 'englishName', 7, NULL, 'MPR_SaleThread_englishName', 0, 0, 'MUI_A_SaleThread_1'),
('MUI_A_SaleThread_1_homeTel', 'homeTel', 9, 9, 1, 1, 1, 'homeTel', 'homeTel', 7, NULL, 'MPR_SaleThread_homeTel', 0, 0, 'MUI_A_SaleThread_1'),
('MUI_A_SaleThread_1_linkTel', 'linkTel', 10, 10, 1, 1, 1, 'linkTel', 'linkTel', 7, NULL, 'MPR_SaleThread_linkTel', 0, 0, 'MUI_A_SaleThread_1'),
('MUI_A_SaleThread_1_mobile', 'mobile', 11, 11, 1, 1, 1, 'mobile', 'mobile', 7, NULL, 'MPR_SaleThread_mobile', 0, 0, 'MUI_A_SaleThread_1'),
('MUI_A_SaleThread_1_name', 'name', 12, 12, 1, 1, 1, 'name', 'name', 7, NULL, 'MPR_SaleThread_name', 0, 0, 'MUI_A_SaleThread_1'),
('MUI_A_SaleThread_1_obtainDate', 'obtainDate', 13, 13, 1, 1, 1, 'obtainDate', 'obtainDate', 7, NULL, 'MPR_SaleThread_obtainDate', 0, 0, 'MUI_A_SaleThread_1'),
('MUI_A_SaleThread_1_officeTel', 'officeTel', 14, 14, 1, 1, 1, 'officeTel', 'officeTel', 7, NULL, 'MPR_SaleThread_officeTel', 0, 0, 'MUI_A_SaleThread_1'),
('MUI_A_SaleThread_1_opporunity', 'opporunity', 15, 15, 1, 1, 1, 'opporunity', 'opporunity', 1, NULL, 'MPR_SaleThread_opporunity', 0, 0, 'MUI_A_SaleThread_1'),
('MUI_A_SaleThread_1_project', 'project', 16, 16, 1, 1, 1, 'project', 'project', 2, 'MQS_Project', 'MPR_SaleThread_project', 0, 0, 'MUI_A_SaleThread_1'),
('MUI_A_SaleThread_1_remark', 'remark', 17, 17, 1, 1, 1, 'remark', 'remark', 7, NULL, 'MPR_SaleThread_remark', 0, 0, 'MUI_A_SaleThread_1'),
('MUI_A_SaleThread_1_saleGroup', 'saleGroup', 18, 18, 1, 1, 1, 'saleGroup', 'saleGroup', 1, NULL, 'MPR_SaleThread_saleGroup', 0, 0, 'MUI_A_SaleThread_1'),
('MUI_A_SaleThread_1_sales', 'sales', 19, 19, 1, 1, 1, 'sales', 'sales', 1, NULL, 'MPR_SaleThread_sales', 0, 0, 'MUI_A_SaleThread_1'),
('MUI_A_SaleThread_1_sex', 'sex', 20, 20, 1, 1, 1, 'sex', 'sex', 7, NULL, 'MPR_SaleThread_sex', 0, 0, 'MUI_A_SaleThread_1'),
('MUI_A_SaleThread_1_threadStatus', 'threadStatus', 21, 21, 1, 1, 1, 'threadStatus', 'threadStatus', 7, NULL, 'MPR_SaleThread_threadStatus', 0, 0, 'MUI_A_SaleThread_1'),
('MUI_A_SaleThread_1_transferCustomer', 'transferCustomer', 22, 22, 1, 1, 1, 'transferCustomer', 'transferCustomer', 7, NULL, 'MPR_SaleThread_transferCustomer', 0, 0, 'MUI_A_SaleThread_1'),
('MUI_A_SaleThread_1_transferOpporunity', 'transferOpporunity', 23, 23, 1, 1, 1, 'transferOpporunity', 'transferOpporunity', 7, NULL, 'MPR_SaleThread_transferOpporunity', 0, 0, 'MUI_A_SaleThread_1');
-- A_SubscribeV: its form, with paymentMode, project as choices
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN) VALUES ('MUI_A_SubscribeV_1', 'A_SubscribeV', 'A_SubscribeV', 1, 0, 1, 'MC_SubscribeV', 'MUM_A_SubscribeV');
INSERT INTO TMUIITEM (FOID, FNAME, FSTARTROW, FENDROW, FSTARTCOL, FENDCOL, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FMUICOMPONENTTYPECON, FMQUERYSCHEME, FMPROPERTY, FREADONLY, FDISABLED, FMUI) VALUES
('MUI_A_SubscribeV_1_actualJoinDate', 'actualJoinDate', 1, 1, 1, 1, 1, 'actualJoinDate', 'actualJoinDate', 7, NULL, 'MPR_SubscribeV_actualJoinDate', 0, 0, 'MUI_A_SubscribeV_1'),
('MUI_A_SubscribeV_1_additionalComment', 'additionalComment', 2, 2, 1, 1, 1, 'additionalComment', 'additionalComment', 7, NULL, 'MPR_SubscribeV_additionalComment', 0, 0, 'MUI_A_SubscribeV_1'),
('MUI_A_SubscribeV_1_agreementAmount', 'agreementAmount', 3, 3, 1, 1, 1, 'agreementAmount', 'agreementAmount', 7, NULL, 'MPR_SubscribeV_agreementAmount', 0, 0, 'MUI_A_SubscribeV_1'),
('MUI_A_SubscribeV_1_areaDiffAmount', 'areaDiffAmount', 4, 4, 1, 1, 1, 'areaDiffAmount', 'areaDiffAmount', 7, NULL, 'MPR_SubscribeV_areaDiffAmount', 0, 0, 'MUI_A_SubscribeV_1'),
('MUI_A_SubscribeV_1_areaStatus', 'areaStatus', 5, 5, 1, 1, 1, 'areaStatus', 'areaStatus', 7, NULL, 'MPR_SubscribeV_areaStatus', 0, 0, 'MUI_A_SubscribeV_1'),
('MUI_A_SubscribeV_1_attachedAmount', 'attachedAmount', 6, 6, 1, 1, 1, 'attachedAmount', 'attachedAmount', 7, NULL, 'MPR_SubscribeV_attachedAmount', 0, 0, 'MUI_A_SubscribeV_1'),
('MUI_A_SubscribeV_1_backAmount', 'backAmount', 7, 7, 1, 1, 1, 'backAmount', 'backAmount', 7, NULL, 'MPR_SubscribeV_backAmount', 0, 0, 'MUI_A_SubscribeV_1'),
('MUI_A_SubscribeV_1_bizLoanAmount', 'bizLoanAmount', 8, 8, 1, 1, 1, 'bizLoanAmount', 'bizLoanAmount', 7, NULL, 'MPR_SubscribeV_bizLoanAmount', 0, 0, 'MUI_A_SubscribeV_1'),
('MUI_A_SubscribeV_1_buildArea', 'buildArea', 9, 9, 1, 1, 1, 'buildArea', 'buildArea', 7, NULL, 'MPR_SubscribeV_buildArea', 0, 0, 'MUI_A_SubscribeV_1'),
('MUI_A_SubscribeV_1_buildAreaDiff', 'buildAreaDiff', 10, 10, 1, 1, 1, 'buildAreaDiff', 'buildAreaDiff', 7, NULL, 'MPR_SubscribeV_buildAreaDiff', 0, 0, 'MUI_A_SubscribeV_1'),
('MUI_A_SubscribeV_1_buildPrice', 'buildPrice', 11, 11, 1, 1, 1, 'buildPrice', 'buildPrice', 7, NULL, 'MPR_SubscribeV_buildPrice', 0, 0, 'MUI_A_SubscribeV_1'),
('MUI_A_SubscribeV_1_chargeSettingOid', 'chargeSettingOid', 12, 12, 1, 1, 1, 'chargeSettingOid', 'chargeSettingOid', 7, NULL, 'MPR_SubscribeV_chargeSettingOid', 0, 0, 'MUI_A_SubscribeV_1'),
('MUI_A_SubscribeV_1_closeDate', 'closeDate', 13, 13, 1, 1, 1, 'closeDate', 'closeDate', 7, NULL, 'MPR_SubscribeV_closeDate', 0, 0, 'MUI_A_SubscribeV_1'),
('MUI_A_SubscribeV_1_closeType', 'closeType', 14, 14, 1, 1, 1, 'closeType', 'closeType', 7, NULL, 'MPR_SubscribeV_closeType', 0, 0, 'MUI_A_SubscribeV_1'),
('MUI_A_SubscribeV_1_closeVoucherClassCode', 'closeVoucherClassCode', 15, 15, 1, 1, 1, 'closeVoucherClassCode', 'closeVoucherClassCode', 7, NULL, 'MPR_SubscribeV_closeVoucherClassCode', 0, 0, 'MUI_A_SubscribeV_1'),
('MUI_A_SubscribeV_1_closeVoucherOid', 'closeVoucherOid', 16, 16, 1, 1, 1, 'closeVoucherOid', 'closeVoucherOid', 7, NULL, 'MPR_SubscribeV_closeVoucherOid', 0, 0, 'MUI_A_SubscribeV_1'),
('MUI_A_SubscribeV_1_contractAdditionalArticle', 'contractAdditionalArticle', 17, 17, 1, 1, 1, 'contractAdditionalArticle', 'contractAdditionalArticle', 7, NULL, 'MPR_SubscribeV_contractAdditionalArticle', 0, 0, 'MUI_A_SubscribeV_1'),
('MUI_A_SubscribeV_1_contractAmount', 'contractAmount', 18, 18, 1, 1, 1, 'contractAmount', 'contractAmount', 7, NULL, 'MPR_SubscribeV_contractAmount', 0, 0, 'MUI_A_SubscribeV_1'),
('MUI_A_SubscribeV_1_contractSaleDepartment', 'contractSaleDepartment', 19, 19, 1, 1, 1, 'contractSaleDepartment', 'contractSaleDepartment', 1, NULL, 'MPR_SubscribeV_contractSaleDepartment', 0, 0, 'MUI_A_SubscribeV_1'),
('MUI_A_SubscribeV_1_discount', 'discount', 20, 20, 1, 1, 1, 'discount', 'discount', 7, NULL, 'MPR_SubscribeV_discount', 0, 0, 'MUI_A_SubscribeV_1'),
('MUI_A_SubscribeV_1_discountAmount', 'discountAmount', 21, 21, 1, 1, 1, 'discountAmount', 'discountAmount', 7, NULL, 'MPR_SubscribeV_discountAmount', 0, 0, 'MUI_A_SubscribeV_1'),
('MUI_A_SubscribeV_1_discountInfo', 'discountInfo', 22, 22, 1, 1, 1, 'discountInfo', 'discountInfo', 7, NULL, 'MPR_SubscribeV_discountInfo', 0, 0, 'MUI_A_SubscribeV_1'),
('MUI_A_SubscribeV_1_disRoomPrice', 'disRoomPrice', 23, 23, 1, 1, 1, 'disRoomPrice', 'disRoomPrice', 7, NULL, 'MPR_SubscribeV_disRoomPrice', 0, 0, 'MUI_A_SubscribeV_1'),
('MUI_A_SubscribeV_1_disSaleArea', 'disSaleArea', 24, 24, 1, 1, 1, 'disSaleArea', 'disSaleArea', 7, NULL, 'MPR_SubscribeV_disSaleArea', 0, 0, 'MUI_A_SubscribeV_1'),
('MUI_A_SubscribeV_1_disSalePrice', 'disSalePrice', 25, 25, 1, 1, 1, 'disSalePrice', 'disSalePrice', 7, NULL, 'MPR_SubscribeV_disSalePrice', 0, 0, 'MUI_A_SubscribeV_1'),
('MUI_A_SubscribeV_1_firstNoEarnestCollectDate', 'firstNoEarnestCollectDate', 26, 26, 1, 1, 1, 'firstNoEarnestCollectDate', 'firstNoEarnestCollectDate', 7, NULL, 'MPR_SubscribeV_firstNoEarnestCollectDate', 0, 0, 'MUI_A_SubscribeV_1'),
('MUI_A_SubscribeV_1_firstNoEarnestCollectLineOid', 'firstNoEarnestCollectLineOid', 27, 27, 1, 1, 1, 'firstNoEarnestCollectLineOid', 'firstNoEarnestCollectLineOid', 7, NULL, 'MPR_SubscribeV_firstNoEarnestCollectLineOid', 0, 0, 'MUI_A_SubscribeV_1'),
('MUI_A_SubscribeV_1_firstRoom', 'firstRoom', 28, 28, 1, 1, 1, 'firstRoom', 'firstRoom', 7, NULL, 'MPR_SubscribeV_firstRoom', 0, 0, 'MUI_A_SubscribeV_1'),
('MUI_A_SubscribeV_1_fitmentBindContract', 'fitmentBindContract', 29, 29, 1, 1, 1, 'fitmentBindContract', 'fitmentBindContract', 7, NULL, 'MPR_SubscribeV_fitmentBindContract', 0, 0, 'MUI_A_SubscribeV_1'),
('MUI_A_SubscribeV_1_fitmentTotalPrice', 'fitmentTotalPrice', 30, 30, 1, 1, 1, 'fitmentTotalPrice', 'fitmentTotalPrice', 7, NULL, 'MPR_SubscribeV_fitmentTotalPrice', 0, 0, 'MUI_A_SubscribeV_1'),
('MUI_A_SubscribeV_1_fitmentUnitPrice', 'fitmentUnitPrice', 31, 31, 1, 1, 1, 'fitmentUnitPrice', 'fitmentUnitPrice', 7, NULL, 'MPR_SubscribeV_fitmentUnitPrice', 0, 0, 'MUI_A_SubscribeV_1'),
('MUI_A_SubscribeV_1_fundLoanAmount', 'fundLoanAmount', 32, 32, 1, 1, 1, 'fundLoanAmount', 'fundLoanAmount', 7, NULL, 'MPR_SubscribeV_fundLoanAmount', 0, 0, 'MUI_A_SubscribeV_1'),
('MUI_A_SubscribeV_1_gestor', 'gestor', 33, 33, 1, 1, 1, 'gestor', 'gestor', 1, NULL, 'MPR_SubscribeV_gestor', 0, 0, 'MUI_A_SubscribeV_1'),
('MUI_A_SubscribeV_1_givePropertyMoney', 'givePropertyMoney', 34, 34, 1, 1, 1, 'givePropertyMoney', 'givePropertyMoney', 7, NULL, 'MPR_SubscribeV_givePropertyMoney', 0, 0, 'MUI_A_SubscribeV_1'),
('MUI_A_SubscribeV_1_handler', 'handler', 35, 35, 1, 1, 1, 'handler', 'handler', 7, NULL, 'MPR_SubscribeV_handler', 0, 0, 'MUI_A_SubscribeV_1'),
('MUI_A_SubscribeV_1_historySubsAmount', 'historySubsAmount', 36, 36, 1, 1, 1, 'historySubsAmount', 'historySubsAmount', 7, NULL, 'MPR_SubscribeV_historySubsAmount', 0, 0, 'MUI_A_SubscribeV_1'),
('MUI_A_SubscribeV_1_innerArea', 'innerArea', 37, 37, 1, 1, 1, 'innerArea', 'innerArea', 7, NULL, 'MPR_SubscribeV_innerArea', 0, 0, 'MUI_A_SubscribeV_1'),
('MUI_A_SubscribeV_1_innerAreaDiff', 'innerAreaDiff', 38, 38, 1, 1, 1, 'innerAreaDiff', 'innerAreaDiff', 7, NULL, 'MPR_SubscribeV_innerAreaDiff', 0, 0, 'MUI_A_SubscribeV_1'),
('MUI_A_SubscribeV_1_innerBuildPrice', 'innerBuildPrice', 39, 39, 1, 1, 1, 'innerBuildPrice', 'innerBuildPrice', 7, NULL, 'MPR_SubscribeV_innerBuildPrice', 0, 0, 'MUI_A_SubscribeV_1'),
('MUI_A_SubscribeV_1_innerPrice', 'innerPrice', 40, 40, 1, 1, 1, 'innerPrice', 'innerPrice', 7, NULL, 'MPR_SubscribeV_innerPrice', 0, 0, 'MUI_A_SubscribeV_1'),
('MUI_A_SubscribeV_1_menberNo', 'menberNo', 41, 41, 1, 1, 1, 'menberNo', 'menberNo', 7, NULL, 'MPR_SubscribeV_menberNo', 0, 0, 'MUI_A_SubscribeV_1'),
('MUI_A_SubscribeV_1_menberOid', 'menberOid', 42, 42, 1, 1, 1, 'menberOid', 'menberOid', 7, NULL, 'MPR_SubscribeV_menberOid', 0, 0, 'MUI_A_SubscribeV_1'),
('MUI_A_SubscribeV_1_netSignDate', 'netSignDate', 43, 43, 1, 1, 1, 'netSignDate', 'netSignDate', 7, NULL, 'MPR_SubscribeV_netSignDate', 0, 0, 'MUI_A_SubscribeV_1'),
('MUI_A_SubscribeV_1_netSignHandlDate', 'netSignHandlDate', 44, 44, 1, 1, 1, 'netSignHandlDate', 'netSignHandlDate', 7, NULL, 'MPR_SubscribeV_netSignHandlDate', 0, 0, 'MUI_A_SubscribeV_1'),
('MUI_A_SubscribeV_1_netSignHandler', 'netSignHandler', 45, 45, 1, 1, 1, 'netSignHandler', 'netSignHandler', 1, NULL, 'MPR_SubscribeV_netSignHandler', 0, 0, 'MUI_A_SubscribeV_1'),
('MUI_A_SubscribeV_1_netSignRemark', 'netSignRemark', 46, 46, 1, 1, 1, 'netSignRemark', 'netSignRemark', 7, NULL, 'MPR_SubscribeV_netSignRemark', 0, 0, 'MUI_A_SubscribeV_1'),
('MUI_A_SubscribeV_1_oldCustomer', 'oldCustomer', 47, 47, 1, 1, 1, 'oldCustomer', 'oldCustomer', 1, NULL, 'MPR_SubscribeV_oldCustomer', 0, 0, 'MUI_A_SubscribeV_1'),
('MUI_A_SubscribeV_1_oldPaymentMode', 'oldPaymentMode', 48, 48, 1, 1, 1, 'oldPaymentMode', 'oldPaymentMode', 1, NULL, 'MPR_SubscribeV_oldPaymentMode', 0, 0, 'MUI_A_SubscribeV_1'),
('MUI_A_SubscribeV_1_oldRoom', 'oldRoom', 49, 49, 1, 1, 1, 'oldRoom', 'oldRoom', 1, NULL, 'MPR_SubscribeV_oldRoom', 0, 0, 'MUI_A_SubscribeV_1'),
('MUI_A_SubscribeV_1_oldSaleDepartment', 'oldSaleDepartment', 50, 50, 1, 1, 1, 'oldSaleDepartment', 'oldSaleDepartment', 1, NULL, 'MPR_SubscribeV_oldSaleDepartment', 0, 0, 'MUI_A_SubscribeV_1'),
('MUI_A_SubscribeV_1_oldSubscribeAmount', 'oldSubscribeAmount', 51, 51, 1, 1, 1, 'oldSubscribeAmount', 'oldSubscribeAmount', 7, NULL, 'MPR_SubscribeV_oldSubscribeAmount', 0, 0, 'MUI_A_SubscribeV_1'),
('MUI_A_SubscribeV_1_outID', 'outID', 52, 52, 1, 1, 1, 'outID', 'outID', 7, NULL, 'MPR_SubscribeV_outID', 0, 0, 'MUI_A_SubscribeV_1'),
('MUI_A_SubscribeV_1_payedAmount', 'payedAmount', 53, 53, 1, 1, 1, 'payedAmount', 'payedAmount', 7, NULL, 'MPR_SubscribeV_payedAmount', 0, 0, 'MUI_A_SubscribeV_1'),
('MUI_A_SubscribeV_1_paymentMode', 'paymentMode', 54, 54, 1, 1, 1, 'paymentMode', 'paymentMode', 2, 'MQS_PaymentMode', 'MPR_SubscribeV_paymentMode', 0, 0, 'MUI_A_SubscribeV_1'),
('MUI_A_SubscribeV_1_project', 'project', 55, 55, 1, 1, 1, 'project', 'project', 2, 'MQS_Project', 'MPR_SubscribeV_project', 0, 0, 'MUI_A_SubscribeV_1'),
('MUI_A_SubscribeV_1_propertyOwnerCount', 'propertyOwnerCount', 56, 56, 1, 1, 1, 'propertyOwnerCount', 'propertyOwnerCount', 7, NULL, 'MPR_SubscribeV_propertyOwnerCount', 0, 0, 'MUI_A_SubscribeV_1'),
('MUI_A_SubscribeV_1_putCustomerResult', 'putCustomerResult', 57, 57, 1, 1, 1, 'putCustomerResult', 'putCustomerResult', 7, NULL, 'MPR_SubscribeV_putCustomerResult', 0, 0, 'MUI_A_SubscribeV_1'),
('MUI_A_SubscribeV_1_qrCode', 'qrCode', 58, 58, 1, 1, 1, 'qrCode', 'qrCode', 7, NULL, 'MPR_SubscribeV_qrCode', 0, 0, 'MUI_A_SubscribeV_1'),
('MUI_A_SubscribeV_1_quotedAmount', 'quotedAmount', 59, 59, 1, 1, 1, 'quotedAmount', 'quotedAmount', 7, NULL, 'MPR_SubscribeV_quotedAmount', 0, 0, 'MUI_A_SubscribeV_1'),
('MUI_A_SubscribeV_1_registVoucherID', 'registVoucherID', 60, 60, 1, 1, 1, 'registVoucherID', 'registVoucherID', 7, NULL, 'MPR_SubscribeV_registVoucherID', 0, 0, 'MUI_A_SubscribeV_1'),
('MUI_A_SubscribeV_1_remark', 'remark', 61, 61, 1, 1, 1, 'remark', 'remark', 7, NULL, 'MPR_SubscribeV_remark', 0, 0, 'MUI_A_SubscribeV_1'),
('MUI_A_SubscribeV_1_riskApproval', 'riskApproval', 62, 62, 1, 1, 1, 'riskApproval', 'riskApproval', 7, NULL, 'MPR_SubscribeV_riskApproval', 0, 0, 'MUI_A_SubscribeV_1'),
('MUI_A_SubscribeV_1_room', 'room', 63, 63, 1, 1, 1, 'room', 'room', 1, NULL, 'MPR_SubscribeV_room', 0, 0, 'MUI_A_SubscribeV_1'),
('MUI_A_SubscribeV_1_roomAmount', 'roomAmount', 64, 64, 1, 1, 1, 'roomAmount', 'roomAmount', 7, NULL, 'MPR_SubscribeV_roomAmount', 0, 0, 'MUI_A_SubscribeV_1'),
('MUI_A_SubscribeV_1_roomFloorAmount', 'roomFloorAmount', 65, 65, 1, 1, 1, 'roomFloorAmount', 'roomFloorAmount', 7, NULL, 'MPR_SubscribeV_roomFloorAmount', 0, 0, 'MUI_A_SubscribeV_1'),
('MUI_A_SubscribeV_1_roomSideAmount', 'roomSideAmount', 66, 66, 1, 1, 1, 'roomSideAmount', 'roomSideAmount', 7, NULL, 'MPR_SubscribeV_roomSideAmount', 0, 0, 'MUI_A_SubscribeV_1'),
('MUI_A_SubscribeV_1_rowNumberGroup', 'rowNumberGroup', 67, 67, 1, 1, 1, 'rowNumberGroup', 'rowNumberGroup', 1, NULL, 'MPR_SubscribeV_rowNumberGroup', 0, 0, 'MUI_A_SubscribeV_1'),
('MUI_A_SubscribeV_1_rowNumberVoucherID', 'rowNumberVoucherID', 68, 68, 1, 1, 1, 'rowNumberVoucherID', 'rowNumberVoucherID', 1, NULL, 'MPR_SubscribeV_rowNumberVoucherID', 0, 0, 'MUI_A_SubscribeV_1'),
('MUI_A_SubscribeV_1_saleBuildPrice', 'saleBuildPrice', 69, 69, 1, 1, 1, 'saleBuildPrice', 'saleBuildPrice', 7, NULL, 'MPR_SubscribeV_saleBuildPrice', 0, 0, 'MUI_A_SubscribeV_1'),
('MUI_A_SubscribeV_1_saleGroupDesc', 'saleGroupDesc', 70, 70, 1, 1, 1, 'saleGroupDesc', 'saleGroupDesc', 7, NULL, 'MPR_SubscribeV_saleGroupDesc', 0, 0, 'MUI_A_SubscribeV_1'),
('MUI_A_SubscribeV_1_saleInnerPrice', 'saleInnerPrice', 71, 71, 1, 1, 1, 'saleInnerPrice', 'saleInnerPrice', 7, NULL, 'MPR_SubscribeV_saleInnerPrice', 0, 0, 'MUI_A_SubscribeV_1'),
('MUI_A_SubscribeV_1_saleOpporunity', 'saleOpporunity', 72, 72, 1, 1, 1, 'saleOpporunity', 'saleOpporunity', 1, NULL, 'MPR_SubscribeV_saleOpporunity', 0, 0, 'MUI_A_SubscribeV_1'),
('MUI_A_SubscribeV_1_saleOpporunityDesc', 'saleOpporunityDesc', 73, 73, 1, 1, 1, 'saleOpporunityDesc', 'saleOpporunityDesc', 7, NULL, 'MPR_SubscribeV_saleOpporunityDesc', 0, 0, 'MUI_A_SubscribeV_1'),
('MUI_A_SubscribeV_1_saleRoomAmount', 'saleRoomAmount', 74, 74, 1, 1, 1, 'saleRoomAmount', 'saleRoomAmount', 7, NULL, 'MPR_SubscribeV_saleRoomAmount', 0, 0, 'MUI_A_SubscribeV_1'),
('MUI_A_SubscribeV_1_salesDesc', 'salesDesc', 75, 75, 1, 1, 1, 'salesDesc', 'salesDesc', 7, NULL, 'MPR_SubscribeV_salesDesc', 0, 0, 'MUI_A_SubscribeV_1'),
('MUI_A_SubscribeV_1_saleVoucherType', 'saleVoucherType', 76, 76, 1, 1, 1, 'saleVoucherType', 'saleVoucherType', 7, NULL, 'MPR_SubscribeV_saleVoucherType', 0, 0, 'MUI_A_SubscribeV_1'),
('MUI_A_SubscribeV_1_shouldHandleDate', 'shouldHandleDate', 77, 77, 1, 1, 1, 'shouldHandleDate', 'shouldHandleDate', 7, NULL, 'MPR_SubscribeV_shouldHandleDate', 0, 0, 'MUI_A_SubscribeV_1'),
('MUI_A_SubscribeV_1_shouldPayEarnestMoney', 'shouldPayEarnestMoney', 78, 78, 1, 1, 1, 'shouldPayEarnestMoney', 'shouldPayEarnestMoney', 7, NULL, 'MPR_SubscribeV_shouldPayEarnestMoney', 0, 0, 'MUI_A_SubscribeV_1'),
('MUI_A_SubscribeV_1_sideAgreementAmount', 'sideAgreementAmount', 79, 79, 1, 1, 1, 'sideAgreementAmount', 'sideAgreementAmount', 7, NULL, 'MPR_SubscribeV_sideAgreementAmount', 0, 0, 'MUI_A_SubscribeV_1'),
('MUI_A_SubscribeV_1_sideAgreementAreaDiffAmount', 'sideAgreementAreaDiffAmount', 80, 80, 1, 1, 1, 'sideAgreementAreaDiffAmount', 'sideAgreementAreaDiffAmount', 7, NULL, 'MPR_SubscribeV_sideAgreementAreaDiffAmount', 0, 0, 'MUI_A_SubscribeV_1'),
('MUI_A_SubscribeV_1_sideAgreementBuildPrice', 'sideAgreementBuildPrice', 81, 81, 1, 1, 1, 'sideAgreementBuildPrice', 'sideAgreementBuildPrice', 7, NULL, 'MPR_SubscribeV_sideAgreementBuildPrice', 0, 0, 'MUI_A_SubscribeV_1'),
('MUI_A_SubscribeV_1_sideAgreementInnerPrice', 'sideAgreementInnerPrice', 82, 82, 1, 1, 1, 'sideAgreementInnerPrice', 'sideAgreementInnerPrice', 7, NULL, 'MPR_SubscribeV_sideAgreementInnerPrice', 0, 0, 'MUI_A_SubscribeV_1'),
('MUI_A_SubscribeV_1_sideAgreementTax', 'sideAgreementTax', 83, 83, 1, 1, 1, 'sideAgreementTax', 'sideAgreementTax', 7, NULL, 'MPR_SubscribeV_sideAgreementTax', 0, 0, 'MUI_A_SubscribeV_1'),
('MUI_A_SubscribeV_1_sideAgreementTaxAmount', 'sideAgreementTaxAmount', 84, 84, 1, 1, 1, 'sideAgreementTaxAmount', 'sideAgreementTaxAmount', 7, NULL, 'MPR_SubscribeV_sideAgreementTaxAmount', 0, 0, 'MUI_A_SubscribeV_1'),
('MUI_A_SubscribeV_1_sideAgreementVoucherID', 'sideAgreementVoucherID', 85, 85, 1, 1, 1, 'sideAgreementVoucherID', 'sideAgreementVoucherID', 7, NULL, 'MPR_SubscribeV_sideAgreementVoucherID', 0, 0, 'MUI_A_SubscribeV_1'),
('MUI_A_SubscribeV_1_sideAmount', 'sideAmount', 86, 86, 1, 1, 1, 'sideAmount', 'sideAmount', 7, NULL, 'MPR_SubscribeV_sideAmount', 0, 0, 'MUI_A_SubscribeV_1'),
('MUI_A_SubscribeV_1_sideBuildPrice', 'sideBuildPrice', 87, 87, 1, 1, 1, 'sideBuildPrice', 'sideBuildPrice', 7, NULL, 'MPR_SubscribeV_sideBuildPrice', 0, 0, 'MUI_A_SubscribeV_1'),
('MUI_A_SubscribeV_1_sideInnerPrice', 'sideInnerPrice', 88, 88, 1, 1, 1, 'sideInnerPrice', 'sideInnerPrice', 7, NULL, 'MPR_SubscribeV_sideInnerPrice', 0, 0, 'MUI_A_SubscribeV_1'),
('MUI_A_SubscribeV_1_signOnTime', 'signOnTime', 89, 89, 1, 1, 1, 'signOnTime', 'signOnTime', 7, NULL, 'MPR_SubscribeV_signOnTime', 0, 0, 'MUI_A_SubscribeV_1'),
('MUI_A_SubscribeV_1_srcMActivityOid', 'srcMActivityOid', 90, 90, 1, 1, 1, 'srcMActivityOid', 'srcMActivityOid', 7, NULL, 'MPR_SubscribeV_srcMActivityOid', 0, 0, 'MUI_A_SubscribeV_1'),
('MUI_A_SubscribeV_1_srcMClassOid', 'srcMClassOid', 91, 91, 1, 1, 1, 'srcMClassOid', 'srcMClassOid', 7, NULL, 'MPR_SubscribeV_srcMClassOid', 0, 0, 'MUI_A_SubscribeV_1'),
('MUI_A_SubscribeV_1_srcVoucherID', 'srcVoucherID', 92, 92, 1, 1, 1, 'srcVoucherID', 'srcVoucherID', 7, NULL, 'MPR_SubscribeV_srcVoucherID', 0, 0, 'MUI_A_SubscribeV_1'),
('MUI_A_SubscribeV_1_srcVoucherOid', 'srcVoucherOid', 93, 93, 1, 1, 1, 'srcVoucherOid', 'srcVoucherOid', 7, NULL, 'MPR_SubscribeV_srcVoucherOid', 0, 0, 'MUI_A_SubscribeV_1'),
('MUI_A_SubscribeV_1_taxAmount', 'taxAmount', 94, 94, 1, 1, 1, 'taxAmount', 'taxAmount', 7, NULL, 'MPR_SubscribeV_taxAmount', 0, 0, 'MUI_A_SubscribeV_1'),
('MUI_A_SubscribeV_1_taxRate', 'taxRate', 95, 95, 1, 1, 1, 'taxRate', 'taxRate', 7, NULL, 'MPR_SubscribeV_taxRate', 0, 0, 'MUI_A_SubscribeV_1'),
('MUI_A_SubscribeV_1_tradeOid', 'tradeOid', 96, 96, 1, 1, 1, 'tradeOid', 'tradeOid', 7, NULL, 'MPR_SubscribeV_tradeOid', 0, 0, 'MUI_A_SubscribeV_1'),
('MUI_A_SubscribeV_1_vocherSource', 'vocherSource', 97, 97, 1, 1, 1, 'vocherSource', 'vocherSource', 7, NULL, 'MPR_SubscribeV_vocherSource', 0, 0, 'MUI_A_SubscribeV_1'),
('MUI_A_SubscribeV_1_voucherDate', 'voucherDate', 98, 98, 1, 1, 1, 'voucherDate', 'voucherDate', 7, NULL, 'MPR_SubscribeV_voucherDate', 0, 0, 'MUI_A_SubscribeV_1'),
('MUI_A_SubscribeV_1_voucherID', 'voucherID', 99, 99, 1, 1, 1, 'voucherID', 'voucherID', 7, NULL, 'MPR_SubscribeV_voucherID', 0, 0, 'MUI_A_SubscribeV_1');
-- A_SubscribeVDetail: its form, with project as choices
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN) VALUES ('MUI_A_SubscribeVDetail_1', 'A_SubscribeVDetail', 'A_SubscribeVDetail', 1, 0, 1, 'MC_SubscribeV', 'MUM_A_SubscribeVDetail');
INSERT INTO TMUIITEM (FOID, FNAME, FSTARTROW, FENDROW, FSTARTCOL, FENDCOL, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FMUICOMPONENTTYPECON, FMQUERYSCHEME, FMPROPERTY, FREADONLY, FDISABLED, FMUI) VALUES
('MUI_A_SubscribeVDetail_1_actualJoinDate', 'actualJoinDate', 1, 1, 1, 1, 1, 'actualJoinDate', 'actualJoinDate', 7, NULL, 'MPR_SubscribeV_actualJoinDate', 0, 0, 'MUI_A_SubscribeVDetail_1'),
('MUI_A_SubscribeVDetail_1_additionalComment', 'additionalComment', 2, 2, 1, 1, 1, 'additionalComment', 'additionalComment', 7, NULL, 'MPR_SubscribeV_additionalComment', 0, 0, 'MUI_A_SubscribeVDetail_1'),
('MUI_A_SubscribeVDetail_1_agreementAmount', 'agreementAmount', 3, 3, 1, 1, 1, 'agreementAmount', 'agreementAmount', 7, NULL, 'MPR_SubscribeV_agreementAmount', 0, 0, 'MUI_A_SubscribeVDetail_1'),
('MUI_A_SubscribeVDetail_1_areaDiffAmount', 'areaDiffAmount', 4, 4, 1, 1, 1, 'areaDiffAmount', 'areaDiffAmount', 7, NULL, 'MPR_SubscribeV_areaDiffAmount', 0, 0, 'MUI_A_SubscribeVDetail_1'),
('MUI_A_SubscribeVDetail_1_areaStatus', 'areaStatus', 5, 5, 1, 1, 1, 'areaStatus', 'areaStatus', 7, NULL, 'MPR_SubscribeV_areaStatus', 0, 0, 'MUI_A_SubscribeVDetail_1'),
('MUI_A_SubscribeVDetail_1_attachedAmount', 'attachedAmount', 6, 6, 1, 1, 1, 'attachedAmount', 'attachedAmount', 7, NULL, 'MPR_SubscribeV_attachedAmount', 0, 0, 'MUI_A_SubscribeVDetail_1'),
('MUI_A_SubscribeVDetail_1_backAmount', 'backAmount', 7, 7, 1, 1, 1, 'backAmount', 'backAmount', 7, NULL, 'MPR_SubscribeV_backAmount', 0, 0, 'MUI_A_SubscribeVDetail_1'),
('MUI_A_SubscribeVDetail_1_bizLoanAmount', 'bizLoanAmount', 8, 8, 1, 1, 1, 'bizLoanAmount', 'bizLoanAmount', 7, NULL, 'MPR_SubscribeV_bizLoanAmount', 0, 0, 'MUI_A_SubscribeVDetail_1'),
('MUI_A_SubscribeVDetail_1_buildArea', 'buildArea', 9, 9, 1, 1, 1, 'buildArea', 'buildArea', 7, NULL, 'MPR_SubscribeV_buildArea', 0, 0, 'MUI_A_SubscribeVDetail_1'),
('MUI_A_SubscribeVDetail_1_buildAreaDiff', 'buildAreaDiff', 10, 10, 1, 1, 1, 'buildAreaDiff', 'buildAreaDiff', 7, NULL, 'MPR_SubscribeV_buildAreaDiff', 0, 0, 'MUI_A_SubscribeVDetail_1'),
('MUI_A_SubscribeVDetail_1_buildPrice', 'buildPrice', 11, 11, 1, 1, 1, 'buildPrice', 'buildPrice', 7, NULL, 'MPR_SubscribeV_buildPrice', 0, 0, 'MUI_A_SubscribeVDetail_1'),
('MUI_A_SubscribeVDetail_1_chargeSettingOid', 'chargeSettingOid', 12, 12, 1, 1, 1, 'chargeSettingOid', 'chargeSettingOid', 7, NULL, 'MPR_SubscribeV_chargeSettingOid', 0, 0, 'MUI_A_SubscribeVDetail_1'),
('MUI_A_SubscribeVDetail_1_closeDate', 'closeDate', 13, 13, 1, 1, 1, 'closeDate', 'closeDate', 7, NULL, 'MPR_SubscribeV_closeDate', 0, 0, 'MUI_A_SubscribeVDetail_1'),
('MUI_A_SubscribeVDetail_1_closeType', 'closeType', 14, 14, 1, 1, 1, 'closeType', 'closeType', 7, NULL, 'MPR_SubscribeV_closeType', 0, 0, 'MUI_A_SubscribeVDetail_1'),
('MUI_A_SubscribeVDetail_1_closeVoucherClassCode', 'closeVoucherClassCode', 15, 15, 1, 1, 1, 'closeVoucherClassCode', 'closeVoucherClassCode', 7, NULL, 'MPR_SubscribeV_closeVoucherClassCode', 0, 0, 'MUI_A_SubscribeVDetail_1'),
('MUI_A_SubscribeVDetail_1_closeVoucherOid', 'closeVoucherOid', 16, 16, 1, 1, 1, 'closeVoucherOid', 'closeVoucherOid', 7, NULL, 'MPR_SubscribeV_closeVoucherOid', 0, 0, 'MUI_A_SubscribeVDetail_1'),
('MUI_A_SubscribeVDetail_1_contractAdditionalArticle', 'contractAdditionalArticle', 17, 17, 1, 1, 1, 'contractAdditionalArticle', 'contractAdditionalArticle', 7, NULL, 'MPR_SubscribeV_contractAdditionalArticle', 0, 0, 'MUI_A_SubscribeVDetail_1'),
('MUI_A_SubscribeVDetail_1_contractAmount', 'contractAmount', 18, 18, 1, 1, 1, 'contractAmount', 'contractAmount', 7, NULL, 'MPR_SubscribeV_contractAmount', 0, 0, 'MUI_A_SubscribeVDetail_1'),
('MUI_A_SubscribeVDetail_1_contractSaleDepartment', 'contractSaleDepartment', 19, 19, 1, 1, 1, 'contractSaleDepartment', 'contractSaleDepartment', 1, NULL, 'MPR_SubscribeV_contractSaleDepartment', 0, 0, 'MUI_A_SubscribeVDetail_1'),
('MUI_A_SubscribeVDetail_1_discount', 'discount', 20, 20, 1, 1, 1, 'discount', 'discount', 7, NULL, 'MPR_SubscribeV_discount', 0, 0, 'MUI_A_SubscribeVDetail_1'),
('MUI_A_SubscribeVDetail_1_discountAmount', 'discountAmount', 21, 21, 1, 1, 1, 'discountAmount', 'discountAmount', 7, NULL, 'MPR_SubscribeV_discountAmount', 0, 0, 'MUI_A_SubscribeVDetail_1'),
('MUI_A_SubscribeVDetail_1_discountInfo', 'discountInfo', 22, 22, 1, 1, 1, 'discountInfo', 'discountInfo', 7, NULL, 'MPR_SubscribeV_discountInfo', 0, 0, 'MUI_A_SubscribeVDetail_1'),
('MUI_A_SubscribeVDetail_1_disRoomPrice', 'disRoomPrice', 23, 23, 1, 1, 1, 'disRoomPrice', 'disRoomPrice', 7, NULL, 'MPR_SubscribeV_disRoomPrice', 0, 0, 'MUI_A_SubscribeVDetail_1'),
('MUI_A_SubscribeVDetail_1_disSaleArea', 'disSaleArea', 24, 24, 1, 1, 1, 'disSaleArea', 'disSaleArea', 7, NULL, 'MPR_SubscribeV_disSaleArea', 0, 0, 'MUI_A_SubscribeVDetail_1'),
('MUI_A_SubscribeVDetail_1_disSalePrice', 'disSalePrice', 25, 25, 1, 1, 1, 'disSalePrice', 'disSalePrice', 7, NULL, 'MPR_SubscribeV_disSalePrice', 0, 0, 'MUI_A_SubscribeVDetail_1'),
('MUI_A_SubscribeVDetail_1_firstNoEarnestCollectDate', 'firstNoEarnestCollectDate', 26, 26, 1, 1, 1, 'firstNoEarnestCollectDate', 'firstNoEarnestCollectDate', 7, NULL, 'MPR_SubscribeV_firstNoEarnestCollectDate', 0, 0, 'MUI_A_SubscribeVDetail_1'),
('MUI_A_SubscribeVDetail_1_firstNoEarnestCollectLineOid', 'firstNoEarnestCollectLineOid', 27, 27, 1, 1, 1, 'firstNoEarnestCollectLineOid', 'firstNoEarnestCollectLineOid', 7, NULL, 'MPR_SubscribeV_firstNoEarnestCollectLineOid', 0, 0, 'MUI_A_SubscribeVDetail_1'),
('MUI_A_SubscribeVDetail_1_firstRoom', 'firstRoom', 28, 28, 1, 1, 1, 'firstRoom', 'firstRoom', 7, NULL, 'MPR_SubscribeV_firstRoom', 0, 0, 'MUI_A_SubscribeVDetail_1'),
('MUI_A_SubscribeVDetail_1_fitmentBindContract', 'fitmentBindContract', 29, 29, 1, 1, 1, 'fitmentBindContract', 'fitmentBindContract', 7, NULL, 'MPR_SubscribeV_fitmentBindContract', 0, 0, 'MUI_A_SubscribeVDetail_1'),
('MUI_A_SubscribeVDetail_1_fitmentTotalPrice', 'fitmentTotalPrice', 30, 30, 1, 1, 1, 'fitmentTotalPrice', 'fitmentTotalPrice', 7, NULL, 'MPR_SubscribeV_fitmentTotalPrice', 0, 0, 'MUI_A_SubscribeVDetail_1'),
('MUI_A_SubscribeVDetail_1_fitmentUnitPrice', 'fitmentUnitPrice', 31, 31, 1, 1, 1, 'fitmentUnitPrice', 'fitmentUnitPrice', 7, NULL, 'MPR_SubscribeV_fitmentUnitPrice', 0, 0, 'MUI_A_SubscribeVDetail_1'),
('MUI_A_SubscribeVDetail_1_fundLoanAmount', 'fundLoanAmount', 32, 32, 1, 1, 1, 'fundLoanAmount', 'fundLoanAmount', 7, NULL, 'MPR_SubscribeV_fundLoanAmount', 0, 0, 'MUI_A_SubscribeVDetail_1'),
('MUI_A_SubscribeVDetail_1_gestor', 'gestor', 33, 33, 1, 1, 1, 'gestor', 'gestor', 1, NULL, 'MPR_SubscribeV_gestor', 0, 0, 'MUI_A_SubscribeVDetail_1'),
('MUI_A_SubscribeVDetail_1_givePropertyMoney', 'givePropertyMoney', 34, 34, 1, 1, 1, 'givePropertyMoney', 'givePropertyMoney', 7, NULL, 'MPR_SubscribeV_givePropertyMoney', 0, 0, 'MUI_A_SubscribeVDetail_1'),
('MUI_A_SubscribeVDetail_1_handler', 'handler', 35, 35, 1, 1, 1, 'handler', 'handler', 7, NULL, 'MPR_SubscribeV_handler', 0, 0, 'MUI_A_SubscribeVDetail_1'),
('MUI_A_SubscribeVDetail_1_historySubsAmount', 'historySubsAmount', 36, 36, 1, 1, 1, 'historySubsAmount', 'historySubsAmount', 7, NULL, 'MPR_SubscribeV_historySubsAmount', 0, 0, 'MUI_A_SubscribeVDetail_1'),
('MUI_A_SubscribeVDetail_1_innerArea', 'innerArea', 37, 37, 1, 1, 1, 'innerArea', 'innerArea', 7, NULL, 'MPR_SubscribeV_innerArea', 0, 0, 'MUI_A_SubscribeVDetail_1'),
('MUI_A_SubscribeVDetail_1_innerAreaDiff', 'innerAreaDiff', 38, 38, 1, 1, 1, 'innerAreaDiff', 'innerAreaDiff', 7, NULL, 'MPR_SubscribeV_innerAreaDiff', 0, 0, 'MUI_A_SubscribeVDetail_1'),
('MUI_A_SubscribeVDetail_1_innerBuildPrice', 'innerBuildPrice', 39, 39, 1, 1, 1, 'innerBuildPrice', 'innerBuildPrice', 7, NULL, 'MPR_SubscribeV_innerBuildPrice', 0, 0, 'MUI_A_SubscribeVDetail_1'),
('MUI_A_SubscribeVDetail_1_innerPrice', 'innerPrice', 40, 40, 1, 1, 1, 'innerPrice', 'innerPrice', 7, NULL, 'MPR_SubscribeV_innerPrice', 0, 0, 'MUI_A_SubscribeVDetail_1'),
('MUI_A_SubscribeVDetail_1_menberNo', 'menberNo', 41, 41, 1, 1, 1, 'menberNo', 'menberNo', 7, NULL, 'MPR_SubscribeV_menberNo', 0, 0, 'MUI_A_SubscribeVDetail_1'),
('MUI_A_SubscribeVDetail_1_menberOid', 'menberOid', 42, 42, 1, 1, 1, 'menberOid', 'menberOid', 7, NULL, 'MPR_SubscribeV_menberOid', 0, 0, 'MUI_A_SubscribeVDetail_1'),
('MUI_A_SubscribeVDetail_1_netSignDate', 'netSignDate', 43, 43, 1, 1, 1, 'netSignDate', 'netSignDate', 7, NULL, 'MPR_SubscribeV_netSignDate', 0, 0, 'MUI_A_SubscribeVDetail_1'),
('MUI_A_SubscribeVDetail_1_netSignHandlDate', 'netSignHandlDate', 44, 44, 1, 1, 1, 'netSignHandlDate', 'netSignHandlDate', 7, NULL, 'MPR_SubscribeV_netSignHandlDate', 0, 0, 'MUI_A_SubscribeVDetail_1'),
('MUI_A_SubscribeVDetail_1_netSignHandler', 'netSignHandler', 45, 45, 1, 1, 1, 'netSignHandler', 'netSignHandler', 1, NULL, 'MPR_SubscribeV_netSignHandler', 0, 0, 'MUI_A_SubscribeVDetail_1'),
('MUI_A_SubscribeVDetail_1_netSignRemark', 'netSignRemark', 46, 46, 1, 1, 1, 'netSignRemark', 'netSignRemark', 7, NULL, 'MPR_SubscribeV_netSignRemark', 0, 0, 'MUI_A_SubscribeVDetail_1'),
('MUI_A_SubscribeVDetail_1_oldCustomer', 'oldCustomer', 47, 47, 1, 1, 1, 'oldCustomer', 'oldCustomer', 1, NULL, 'MPR_SubscribeV_oldCustomer', 0, 0, 'MUI_A_SubscribeVDetail_1'),
('MUI_A_SubscribeVDetail_1_oldPaymentMode', 'oldPaymentMode', 48, 48, 1, 1, 1, 'oldPaymentMode', 'oldPaymentMode', 1, NULL, 'MPR_SubscribeV_oldPaymentMode', 0, 0, 'MUI_A_SubscribeVDetail_1'),
('MUI_A_SubscribeVDetail_1_oldRoom', 'oldRoom', 49, 49, 1, 1, 1, 'oldRoom', 'oldRoom', 1, NULL, 'MPR_SubscribeV_oldRoom', 0, 0, 'MUI_A_SubscribeVDetail_1'),
('MUI_A_SubscribeVDetail_1_oldSaleDepartment', 'oldSaleDepartment', 50, 50, 1, 1, 1, 'oldSaleDepartment', 'oldSaleDepartment', 1, NULL, 'MPR_SubscribeV_oldSaleDepartment', 0, 0, 'MUI_A_SubscribeVDetail_1'),
('MUI_A_SubscribeVDetail_1_oldSubscribeAmount', 'oldSubscribeAmount', 51, 51, 1, 1, 1, 'oldSubscribeAmount', 'oldSubscribeAmount', 7, NULL, 'MPR_SubscribeV_oldSubscribeAmount', 0, 0, 'MUI_A_SubscribeVDetail_1'),
('MUI_A_SubscribeVDetail_1_outID', 'outID', 52, 52, 1, 1, 1, 'outID', 'outID', 7, NULL, 'MPR_SubscribeV_outID', 0, 0, 'MUI_A_SubscribeVDetail_1'),
('MUI_A_SubscribeVDetail_1_payedAmount', 'payedAmount', 53, 53, 1, 1, 1, 'payedAmount', 'payedAmount', 7, NULL, 'MPR_SubscribeV_payedAmount', 0, 0, 'MUI_A_SubscribeVDetail_1'),
('MUI_A_SubscribeVDetail_1_paymentMode', 'paymentMode', 54, 54, 1, 1, 1, 'paymentMode', 'paymentMode', 1, NULL, 'MPR_SubscribeV_paymentMode', 0, 0, 'MUI_A_SubscribeVDetail_1'),
('MUI_A_SubscribeVDetail_1_project', 'project', 55, 55, 1, 1, 1, 'project', 'project', 2, 'MQS_Project', 'MPR_SubscribeV_project', 0, 0, 'MUI_A_SubscribeVDetail_1'),
('MUI_A_SubscribeVDetail_1_propertyOwnerCount', 'propertyOwnerCount', 56, 56, 1, 1, 1, 'propertyOwnerCount', 'propertyOwnerCount', 7, NULL, 'MPR_SubscribeV_propertyOwnerCount', 0, 0, 'MUI_A_SubscribeVDetail_1'),
('MUI_A_SubscribeVDetail_1_putCustomerResult', 'putCustomerResult', 57, 57, 1, 1, 1, 'putCustomerResult', 'putCustomerResult', 7, NULL, 'MPR_SubscribeV_putCustomerResult', 0, 0, 'MUI_A_SubscribeVDetail_1'),
('MUI_A_SubscribeVDetail_1_qrCode', 'qrCode', 58, 58, 1, 1, 1, 'qrCode', 'qrCode', 7, NULL, 'MPR_SubscribeV_qrCode', 0, 0, 'MUI_A_SubscribeVDetail_1'),
('MUI_A_SubscribeVDetail_1_quotedAmount', 'quotedAmount', 59, 59, 1, 1, 1, 'quotedAmount', 'quotedAmount', 7, NULL, 'MPR_SubscribeV_quotedAmount', 0, 0, 'MUI_A_SubscribeVDetail_1'),
('MUI_A_SubscribeVDetail_1_registVoucherID', 'registVoucherID', 60, 60, 1, 1, 1, 'registVoucherID', 'registVoucherID', 7, NULL, 'MPR_SubscribeV_registVoucherID', 0, 0, 'MUI_A_SubscribeVDetail_1'),
('MUI_A_SubscribeVDetail_1_remark', 'remark', 61, 61, 1, 1, 1, 'remark', 'remark', 7, NULL, 'MPR_SubscribeV_remark', 0, 0, 'MUI_A_SubscribeVDetail_1'),
('MUI_A_SubscribeVDetail_1_riskApproval', 'riskApproval', 62, 62, 1, 1, 1, 'riskApproval', 'riskApproval', 7, NULL, 'MPR_SubscribeV_riskApproval', 0, 0, 'MUI_A_SubscribeVDetail_1'),
('MUI_A_SubscribeVDetail_1_room', 'room', 63, 63, 1, 1, 1, 'room', 'room', 1, NULL, 'MPR_SubscribeV_room', 0, 0, 'MUI_A_SubscribeVDetail_1'),
('MUI_A_SubscribeVDetail_1_roomAmount', 'roomAmount', 64, 64, 1, 1, 1, 'roomAmount', 'roomAmount', 7, NULL, 'MPR_SubscribeV_roomAmount', 0, 0, 'MUI_A_SubscribeVDetail_1'),
('MUI_A_SubscribeVDetail_1_roomFloorAmount', 'roomFloorAmount', 65, 65, 1, 1, 1, 'roomFloorAmount', 'roomFloorAmount', 7, NULL, 'MPR_SubscribeV_roomFloorAmount', 0, 0, 'MUI_A_SubscribeVDetail_1'),
('MUI_A_SubscribeVDetail_1_roomSideAmount', 'roomSideAmount', 66, 66, 1, 1, 1, 'roomSideAmount', 'roomSideAmount', 7, NULL, 'MPR_SubscribeV_roomSideAmount', 0, 0, 'MUI_A_SubscribeVDetail_1'),
('MUI_A_SubscribeVDetail_1_rowNumberGroup', 'rowNumberGroup', 67, 67, 1, 1, 1, 'rowNumberGroup', 'rowNumberGroup', 1, NULL, 'MPR_SubscribeV_rowNumberGroup', 0, 0, 'MUI_A_SubscribeVDetail_1'),
('MUI_A_SubscribeVDetail_1_rowNumberVoucherID', 'rowNumberVoucherID', 68, 68, 1, 1, 1, 'rowNumberVoucherID', 'rowNumberVoucherID', 1, NULL, 'MPR_SubscribeV_rowNumberVoucherID', 0, 0, 'MUI_A_SubscribeVDetail_1'),
('MUI_A_SubscribeVDetail_1_saleBuildPrice', 'saleBuildPrice', 69, 69, 1, 1, 1, 'saleBuildPrice', 'saleBuildPrice', 7, NULL, 'MPR_SubscribeV_saleBuildPrice', 0, 0, 'MUI_A_SubscribeVDetail_1'),
('MUI_A_SubscribeVDetail_1_saleGroupDesc', 'saleGroupDesc', 70, 70, 1, 1, 1, 'saleGroupDesc', 'saleGroupDesc', 7, NULL, 'MPR_SubscribeV_saleGroupDesc', 0, 0, 'MUI_A_SubscribeVDetail_1'),
('MUI_A_SubscribeVDetail_1_saleInnerPrice', 'saleInnerPrice', 71, 71, 1, 1, 1, 'saleInnerPrice', 'saleInnerPrice', 7, NULL, 'MPR_SubscribeV_saleInnerPrice', 0, 0, 'MUI_A_SubscribeVDetail_1'),
('MUI_A_SubscribeVDetail_1_saleOpporunity', 'saleOpporunity', 72, 72, 1, 1, 1, 'saleOpporunity', 'saleOpporunity', 1, NULL, 'MPR_SubscribeV_saleOpporunity', 0, 0, 'MUI_A_SubscribeVDetail_1'),
('MUI_A_SubscribeVDetail_1_saleOpporunityDesc', 'saleOpporunityDesc', 73, 73, 1, 1, 1, 'saleOpporunityDesc', 'saleOpporunityDesc', 7, NULL, 'MPR_SubscribeV_saleOpporunityDesc', 0, 0, 'MUI_A_SubscribeVDetail_1'),
('MUI_A_SubscribeVDetail_1_saleRoomAmount', 'saleRoomAmount', 74, 74, 1, 1, 1, 'saleRoomAmount', 'saleRoomAmount', 7, NULL, 'MPR_SubscribeV_saleRoomAmount', 0, 0, 'MUI_A_SubscribeVDetail_1'),
('MUI_A_SubscribeVDetail_1_salesDesc', 'salesDesc', 75, 75, 1, 1, 1, 'salesDesc', 'salesDesc', 7, NULL, 'MPR_SubscribeV_salesDesc', 0, 0, 'MUI_A_SubscribeVDetail_1'),
('MUI_A_SubscribeVDetail_1_saleVoucherType', 'saleVoucherType', 76, 76, 1, 1, 1, 'saleVoucherType', 'saleVoucherType', 7, NULL, 'MPR_SubscribeV_saleVoucherType', 0, 0, 'MUI_A_SubscribeVDetail_1'),
('MUI_A_SubscribeVDetail_1_shouldHandleDate', 'shouldHandleDate', 77, 77, 1, 1, 1, 'shouldHandleDate', 'shouldHandleDate', 7, NULL, 'MPR_SubscribeV_shouldHandleDate', 0, 0, 'MUI_A_SubscribeVDetail_1'),
('MUI_A_SubscribeVDetail_1_shouldPayEarnestMoney', 'shouldPayEarnestMoney', 78, 78, 1, 1, 1, 'shouldPayEarnestMoney', 'shouldPayEarnestMoney', 7, NULL, 'MPR_SubscribeV_shouldPayEarnestMoney', 0, 0, 'MUI_A_SubscribeVDetail_1'),
('MUI_A_SubscribeVDetail_1_sideAgreementAmount', 'sideAgreementAmount', 79, 79, 1, 1, 1, 'sideAgreementAmount', 'sideAgreementAmount', 7, NULL, 'MPR_SubscribeV_sideAgreementAmount', 0, 0, 'MUI_A_SubscribeVDetail_1'),
('MUI_A_SubscribeVDetail_1_sideAgreementAreaDiffAmount', 'sideAgreementAreaDiffAmount', 80, 80, 1, 1, 1, 'sideAgreementAreaDiffAmount', 'sideAgreementAreaDiffAmount', 7, NULL, 'MPR_SubscribeV_sideAgreementAreaDiffAmount', 0, 0, 'MUI_A_SubscribeVDetail_1'),
('MUI_A_SubscribeVDetail_1_sideAgreementBuildPrice', 'sideAgreementBuildPrice', 81, 81, 1, 1, 1, 'sideAgreementBuildPrice', 'sideAgreementBuildPrice', 7, NULL, 'MPR_SubscribeV_sideAgreementBuildPrice', 0, 0, 'MUI_A_SubscribeVDetail_1'),
('MUI_A_SubscribeVDetail_1_sideAgreementInnerPrice', 'sideAgreementInnerPrice', 82, 82, 1, 1, 1, 'sideAgreementInnerPrice', 'sideAgreementInnerPrice', 7, NULL, 'MPR_SubscribeV_sideAgreementInnerPrice', 0, 0, 'MUI_A_SubscribeVDetail_1'),
('MUI_A_SubscribeVDetail_1_sideAgreementTax', 'sideAgreementTax', 83, 83, 1, 1, 1, 'sideAgreementTax', 'sideAgreementTax', 7, NULL, 'MPR_SubscribeV_sideAgreementTax', 0, 0, 'MUI_A_SubscribeVDetail_1'),
('MUI_A_SubscribeVDetail_1_sideAgreementTaxAmount', 'sideAgreementTaxAmount', 84, 84, 1, 1, 1, 'sideAgreementTaxAmount', 'sideAgreementTaxAmount', 7, NULL, 'MPR_SubscribeV_sideAgreementTaxAmount', 0, 0, 'MUI_A_SubscribeVDetail_1'),
('MUI_A_SubscribeVDetail_1_sideAgreementVoucherID', 'sideAgreementVoucherID', 85, 85, 1, 1, 1, 'sideAgreementVoucherID', 'sideAgreementVoucherID', 7, NULL, 'MPR_SubscribeV_sideAgreementVoucherID', 0, 0, 'MUI_A_SubscribeVDetail_1'),
('MUI_A_SubscribeVDetail_1_sideAmount', 'sideAmount', 86, 86, 1, 1, 1, 'sideAmount', 'sideAmount', 7, NULL, 'MPR_SubscribeV_sideAmount', 0, 0, 'MUI_A_SubscribeVDetail_1'),
('MUI_A_SubscribeVDetail_1_sideBuildPrice', 'sideBuildPrice', 87, 87, 1, 1, 1, 'sideBuildPrice', 'sideBuildPrice', 7, NULL, 'MPR_SubscribeV_sideBuildPrice', 0, 0, 'MUI_A_SubscribeVDetail_1'),
('MUI_A_SubscribeVDetail_1_sideInnerPrice', 'sideInnerPrice', 88, 88, 1, 1, 1, 'sideInnerPrice', 'sideInnerPrice', 7, NULL, 'MPR_SubscribeV_sideInnerPrice', 0, 0, 'MUI_A_SubscribeVDetail_1'),
('MUI_A_SubscribeVDetail_1_signOnTime', 'signOnTime', 89, 89, 1, 1, 1, 'signOnTime', 'signOnTime', 7, NULL, 'MPR_SubscribeV_signOnTime', 0, 0, 'MUI_A_SubscribeVDetail_1'),
('MUI_A_SubscribeVDetail_1_srcMActivityOid', 'srcMActivityOid', 90, 90, 1, 1, 1, 'srcMActivityOid', 'srcMActivityOid', 7, NULL, 'MPR_SubscribeV_srcMActivityOid', 0, 0, 'MUI_A_SubscribeVDetail_1'),
('MUI_A_SubscribeVDetail_1_srcMClassOid', 'srcMClassOid', 91, 91, 1, 1, 1, 'srcMClassOid', 'srcMClassOid', 7, NULL, 'MPR_SubscribeV_srcMClassOid', 0, 0, 'MUI_A_SubscribeVDetail_1'),
('MUI_A_SubscribeVDetail_1_srcVoucherID', 'srcVoucherID', 92, 92, 1, 1, 1, 'srcVoucherID', 'srcVoucherID', 7, NULL, 'MPR_SubscribeV_srcVoucherID', 0, 0, 'MUI_A_SubscribeVDetail_1'),
('MUI_A_SubscribeVDetail_1_srcVoucherOid', 'srcVoucherOid', 93, 93, 1, 1, 1, 'srcVoucherOid', 'srcVoucherOid', 7, NULL, 'MPR_SubscribeV_srcVoucherOid', 0, 0, 'MUI_A_SubscribeVDetail_1'),
('MUI_A_SubscribeVDetail_1_taxAmount', 'taxAmount', 94, 94, 1, 1, 1, 'taxAmount', 'taxAmount', 7, NULL, 'MPR_SubscribeV_taxAmount', 0, 0, 'MUI_A_SubscribeVDetail_1'),
('MUI_A_SubscribeVDetail_1_taxRate', 'taxRate', 95, 95, 1, 1, 1, 'taxRate', 'taxRate', 7, NULL, 'MPR_SubscribeV_taxRate', 0, 0, 'MUI_A_SubscribeVDetail_1'),
('MUI_A_SubscribeVDetail_1_tradeOid', 'tradeOid', 96, 96, 1, 1, 1, 'tradeOid', 'tradeOid', 7, NULL, 'MPR_SubscribeV_tradeOid', 0, 0, 'MUI_A_SubscribeVDetail_1'),
('MUI_A_SubscribeVDetail_1_vocherSource', 'vocherSource', 97, 97, 1, 1, 1, 'vocherSource', 'vocherSource', 7, NULL, 'MPR_SubscribeV_vocherSource', 0, 0, 'MUI_A_SubscribeVDetail_1'),
('MUI_A_SubscribeVDetail_1_voucherDate', 'voucherDate', 98, 98, 1, 1, 1, 'voucherDate', 'voucherDate', 7, NULL, 'MPR_SubscribeV_voucherDate', 0, 0, 'MUI_A_SubscribeVDetail_1'),
('MUI_A_SubscribeVDetail_1_voucherID', 'voucherID', 99, 99, 1, 1, 1, 'voucherID', 'voucherID', 7, NULL, 'MPR_SubscribeV_voucherID', 0, 0, 'MUI_A_SubscribeVDetail_1');
-- A_TrialBalance: its form, with project as choices
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN) VALUES ('MUI_A_TrialBalance_1', 'A_TrialBalance', 'A_TrialBalance', 1, 0, 1, 'MC_TrialBalance', 'MUM_A_TrialBalance');
INSERT INTO TMUIITEM (FOID, FNAME, FSTARTROW, FENDROW, FSTARTCOL, FENDCOL, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FMUICOMPONENTTYPECON, FMQUERYSCHEME, FMPROPERTY, FREADONLY, FDISABLED, FMUI) VALUES
('MUI_A_TrialBalance_1_amountPrecision', 'amountPrecision', 1, 1, 1, 1, 1, 'amountPrecision', 'amountPrecision', 7, NULL, 'MPR_TrialBalance_amountPrecision', 0, 0, 'MUI_A_TrialBalance_1'),
('MUI_A_TrialBalance_1_basePrice', 'basePrice', 2, 2, 1, 1, 1, 'basePrice', 'basePrice', 7, NULL, 'MPR_TrialBalance_basePrice', 0, 0, 'MUI_A_TrialBalance_1'),
('MUI_A_TrialBalance_1_buildAveragePrice', 'buildAveragePrice', 3, 3, 1, 1, 1, 'buildAveragePrice', 'buildAveragePrice', 7, NULL, 'MPR_TrialBalance_buildAveragePrice', 0, 0, 'MUI_A_TrialBalance_1'),
('MUI_A_TrialBalance_1_buildMaxPrice', 'buildMaxPrice', 4, 4, 1, 1, 1, 'buildMaxPrice', 'buildMaxPrice', 7, NULL, 'MPR_TrialBalance_buildMaxPrice', 0, 0, 'MUI_A_TrialBalance_1'),
('MUI_A_TrialBalance_1_buildMinPrice', 'buildMinPrice', 5, 5, 1, 1, 1, 'buildMinPrice', 'buildMinPrice', 7, NULL, 'MPR_TrialBalance_buildMinPrice', 0, 0, 'MUI_A_TrialBalance_1'),
('MUI_A_TrialBalance_1_createQuotation', 'createQuotation', 6, 6, 1, 1, 1, 'createQuotation', 'createQuotation', 7, NULL, 'MPR_TrialBalance_createQuotation', 0, 0, 'MUI_A_TrialBalance_1'),
('MUI_A_TrialBalance_1_currency', 'currency', 7, 7, 1, 1, 1, 'currency', 'currency', 1, NULL, 'MPR_TrialBalance_currency', 0, 0, 'MUI_A_TrialBalance_1'),
('MUI_A_TrialBalance_1_gestor', 'gestor', 8, 8, 1, 1, 1, 'gestor', 'gestor', 1, NULL, 'MPR_TrialBalance_gestor', 0, 0, 'MUI_A_TrialBalance_1'),
('MUI_A_TrialBalance_1_handler', 'handler', 9, 9, 1, 1, 1, 'handler', 'handler', 7, NULL, 'MPR_TrialBalance_handler', 0, 0, 'MUI_A_TrialBalance_1'),
('MUI_A_TrialBalance_1_innerAveragePrice', 'innerAveragePrice', 10, 10, 1, 1, 1, 'innerAveragePrice', 'innerAveragePrice', 7, NULL, 'MPR_TrialBalance_innerAveragePrice', 0, 0, 'MUI_A_TrialBalance_1'),
('MUI_A_TrialBalance_1_innerMaxPrice', 'innerMaxPrice', 11, 11, 1, 1, 1, 'innerMaxPrice', 'innerMaxPrice', 7, NULL, 'MPR_TrialBalance_innerMaxPrice', 0, 0, 'MUI_A_TrialBalance_1'),
('MUI_A_TrialBalance_1_innerMinPrice', 'innerMinPrice', 12, 12, 1, 1, 1, 'innerMinPrice', 'innerMinPrice', 7, NULL, 'MPR_TrialBalance_innerMinPrice', 0, 0, 'MUI_A_TrialBalance_1'),
('MUI_A_TrialBalance_1_method', 'method', 13, 13, 1, 1, 1, 'method', 'method', 7, NULL, 'MPR_TrialBalance_method', 0, 0, 'MUI_A_TrialBalance_1'),
('MUI_A_TrialBalance_1_pricePrecision', 'pricePrecision', 14, 14, 1, 1, 1, 'pricePrecision', 'pricePrecision', 7, NULL, 'MPR_TrialBalance_pricePrecision', 0, 0, 'MUI_A_TrialBalance_1'),
('MUI_A_TrialBalance_1_priceType', 'priceType', 15, 15, 1, 1, 1, 'priceType', 'priceType', 7, NULL, 'MPR_TrialBalance_priceType', 0, 0, 'MUI_A_TrialBalance_1'),
('MUI_A_TrialBalance_1_project', 'project', 16, 16, 1, 1, 1, 'project', 'project', 2, 'MQS_Project', 'MPR_TrialBalance_project', 0, 0, 'MUI_A_TrialBalance_1'),
('MUI_A_TrialBalance_1_referenceContractPrice', 'referenceContractPrice', 17, 17, 1, 1, 1, 'referenceContractPrice', 'referenceContractPrice', 7, NULL, 'MPR_TrialBalance_referenceContractPrice', 0, 0, 'MUI_A_TrialBalance_1'),
('MUI_A_TrialBalance_1_remark', 'remark', 18, 18, 1, 1, 1, 'remark', 'remark', 7, NULL, 'MPR_TrialBalance_remark', 0, 0, 'MUI_A_TrialBalance_1'),
('MUI_A_TrialBalance_1_roundingType', 'roundingType', 19, 19, 1, 1, 1, 'roundingType', 'roundingType', 7, NULL, 'MPR_TrialBalance_roundingType', 0, 0, 'MUI_A_TrialBalance_1'),
('MUI_A_TrialBalance_1_solutionName', 'solutionName', 20, 20, 1, 1, 1, 'solutionName', 'solutionName', 7, NULL, 'MPR_TrialBalance_solutionName', 0, 0, 'MUI_A_TrialBalance_1'),
('MUI_A_TrialBalance_1_srcMActivityOid', 'srcMActivityOid', 21, 21, 1, 1, 1, 'srcMActivityOid', 'srcMActivityOid', 7, NULL, 'MPR_TrialBalance_srcMActivityOid', 0, 0, 'MUI_A_TrialBalance_1'),
('MUI_A_TrialBalance_1_srcMClassOid', 'srcMClassOid', 22, 22, 1, 1, 1, 'srcMClassOid', 'srcMClassOid', 7, NULL, 'MPR_TrialBalance_srcMClassOid', 0, 0, 'MUI_A_TrialBalance_1'),
('MUI_A_TrialBalance_1_srcVoucherID', 'srcVoucherID', 23, 23, 1, 1, 1, 'srcVoucherID', 'srcVoucherID', 7, NULL, 'MPR_TrialBalance_srcVoucherID', 0, 0, 'MUI_A_TrialBalance_1'),
('MUI_A_TrialBalance_1_srcVoucherOid', 'srcVoucherOid', 24, 24, 1, 1, 1, 'srcVoucherOid', 'srcVoucherOid', 7, NULL, 'MPR_TrialBalance_srcVoucherOid', 0, 0, 'MUI_A_TrialBalance_1'),
('MUI_A_TrialBalance_1_trailAmount', 'trailAmount', 25, 25, 1, 1, 1, 'trailAmount', 'trailAmount', 7, NULL, 'MPR_TrialBalance_trailAmount', 0, 0, 'MUI_A_TrialBalance_1'),
('MUI_A_TrialBalance_1_unitPriceType', 'unitPriceType', 26, 26, 1, 1, 1, 'unitPriceType', 'unitPriceType', 7, NULL, 'MPR_TrialBalance_unitPriceType', 0, 0, 'MUI_A_TrialBalance_1'),
('MUI_A_TrialBalance_1_vocherSource', 'vocherSource', 27, 27, 1, 1, 1, 'vocherSource', 'vocherSource', 7, NULL, 'MPR_TrialBalance_vocherSource', 0, 0, 'MUI_A_TrialBalance_1'),
('MUI_A_TrialBalance_1_voucherDate', 'voucherDate', 28, 28, 1, 1, 1, 'voucherDate', 'voucherDate', 7, NULL, 'MPR_TrialBalance_voucherDate', 0, 0, 'MUI_A_TrialBalance_1'),
('MUI_A_TrialBalance_1_voucherID', 'voucherID', 29, 29, 1, 1, 1, 'voucherID', 'voucherID', 7, NULL, 'MPR_TrialBalance_voucherID', 0, 0, 'MUI_A_TrialBalance_1');
-- AdjustAreaPriceCheck: its form, with project as choices
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN) VALUES ('MUI_AdjustAreaPriceCheck_1', 'AdjustAreaPriceCheck', 'AdjustAreaPriceCheck', 1, 0, 1, 'MC_RoomPriceManager', 'MUM_AdjustAreaPriceCheck');
INSERT INTO TMUIITEM (FOID, FNAME, FSTARTROW, FENDROW, FSTARTCOL, FENDCOL, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FMUICOMPONENTTYPECON, FMQUERYSCHEME, FMPROPERTY, FREADONLY, FDISABLED, FMUI) VALUES
('MUI_AdjustAreaPriceCheck_1_department', 'department', 1, 1, 1, 1, 1, 'department', 'department', 1, NULL, 'MPR_RoomPriceManager_department', 0, 0, 'MUI_AdjustAreaPriceCheck_1'),
('MUI_AdjustAreaPriceCheck_1_executeDate', 'executeDate', 2, 2, 1, 1, 1, 'executeDate', 'executeDate', 7, NULL, 'MPR_RoomPriceManager_executeDate', 0, 0, 'MUI_AdjustAreaPriceCheck_1'),
('MUI_AdjustAreaPriceCheck_1_executor', 'executor', 3, 3, 1, 1, 1, 'executor', 'executor', 1, NULL, 'MPR_RoomPriceManager_executor', 0, 0, 'MUI_AdjustAreaPriceCheck_1'),
('MUI_AdjustAreaPriceCheck_1_gestor', 'gestor', 4, 4, 1, 1, 1, 'gestor', 'gestor', 1, NULL, 'MPR_RoomPriceManager_gestor', 0, 0, 'MUI_AdjustAreaPriceCheck_1'),
('MUI_AdjustAreaPriceCheck_1_handler', 'handler', 5, 5, 1, 1, 1, 'handler', 'handler', 7, NULL, 'MPR_RoomPriceManager_handler', 0, 0, 'MUI_AdjustAreaPriceCheck_1'),
('MUI_AdjustAreaPriceCheck_1_name', 'name', 6, 6, 1, 1, 1, 'name', 'name', 7, NULL, 'MPR_RoomPriceManager_name', 0, 0, 'MUI_AdjustAreaPriceCheck_1'),
('MUI_AdjustAreaPriceCheck_1_priceAdjustType', 'priceAdjustType', 7, 7, 1, 1, 1, 'priceAdjustType', 'priceAdjustType', 7, NULL, 'MPR_RoomPriceManager_priceAdjustType', 0, 0, 'MUI_AdjustAreaPriceCheck_1'),
('MUI_AdjustAreaPriceCheck_1_project', 'project', 8, 8, 1, 1, 1, 'project', 'project', 2, 'MQS_Project', 'MPR_RoomPriceManager_project', 0, 0, 'MUI_AdjustAreaPriceCheck_1'),
('MUI_AdjustAreaPriceCheck_1_remark', 'remark', 9, 9, 1, 1, 1, 'remark', 'remark', 7, NULL, 'MPR_RoomPriceManager_remark', 0, 0, 'MUI_AdjustAreaPriceCheck_1'),
('MUI_AdjustAreaPriceCheck_1_saleRoomAdjust', 'saleRoomAdjust', 10, 10, 1, 1, 1, 'saleRoomAdjust', 'saleRoomAdjust', 7, NULL, 'MPR_RoomPriceManager_saleRoomAdjust', 0, 0, 'MUI_AdjustAreaPriceCheck_1'),
('MUI_AdjustAreaPriceCheck_1_srcMActivityOid', 'srcMActivityOid', 11, 11, 1, 1, 1, 'srcMActivityOid', 'srcMActivityOid', 7, NULL, 'MPR_RoomPriceManager_srcMActivityOid', 0, 0, 'MUI_AdjustAreaPriceCheck_1'),
('MUI_AdjustAreaPriceCheck_1_srcMClassOid', 'srcMClassOid', 12, 12, 1, 1, 1, 'srcMClassOid', 'srcMClassOid', 7, NULL, 'MPR_RoomPriceManager_srcMClassOid', 0, 0, 'MUI_AdjustAreaPriceCheck_1'),
('MUI_AdjustAreaPriceCheck_1_srcVoucherID', 'srcVoucherID', 13, 13, 1, 1, 1, 'srcVoucherID', 'srcVoucherID', 7, NULL, 'MPR_RoomPriceManager_srcVoucherID', 0, 0, 'MUI_AdjustAreaPriceCheck_1'),
('MUI_AdjustAreaPriceCheck_1_srcVoucherOid', 'srcVoucherOid', 14, 14, 1, 1, 1, 'srcVoucherOid', 'srcVoucherOid', 7, NULL, 'MPR_RoomPriceManager_srcVoucherOid', 0, 0, 'MUI_AdjustAreaPriceCheck_1'),
('MUI_AdjustAreaPriceCheck_1_vocherSource', 'vocherSource', 15, 15, 1, 1, 1, 'vocherSource', 'vocherSource', 7, NULL, 'MPR_RoomPriceManager_vocherSource', 0, 0, 'MUI_AdjustAreaPriceCheck_1'),
('MUI_AdjustAreaPriceCheck_1_voucherDate', 'voucherDate', 16, 16, 1, 1, 1, 'voucherDate', 'voucherDate', 7, NULL, 'MPR_RoomPriceManager_voucherDate', 0, 0, 'MUI_AdjustAreaPriceCheck_1'),
('MUI_AdjustAreaPriceCheck_1_voucherID', 'voucherID', 17, 17, 1, 1, 1, 'voucherID', 'voucherID', 7, NULL, 'MPR_RoomPriceManager_voucherID', 0, 0, 'MUI_AdjustAreaPriceCheck_1');
-- AdjustRoomArea: its form, with adjustType, project as choices
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN) VALUES ('MUI_AdjustRoomArea_1', 'AdjustRoomArea', 'AdjustRoomArea', 1, 0, 1, 'MC_AdjustRoomArea', 'MUM_AdjustRoomArea');
INSERT INTO TMUIITEM (FOID, FNAME, FSTARTROW, FENDROW, FSTARTCOL, FENDCOL, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FMUICOMPONENTTYPECON, FMQUERYSCHEME, FMPROPERTY, FREADONLY, FDISABLED, FMUI) VALUES
('MUI_AdjustRoomArea_1_adjustType', 'adjustType', 1, 1, 1, 1, 1, 'adjustType', 'adjustType', 2, 'MQS_AdjustType', 'MPR_AdjustRoomArea_adjustType', 0, 0, 'MUI_AdjustRoomArea_1'),
('MUI_AdjustRoomArea_1_changeDate', 'changeDate', 2, 2, 1, 1, 1, 'changeDate', 'changeDate', 7, NULL, 'MPR_AdjustRoomArea_changeDate', 0, 0, 'MUI_AdjustRoomArea_1'),
('MUI_AdjustRoomArea_1_gestor', 'gestor', 3, 3, 1, 1, 1, 'gestor', 'gestor', 1, NULL, 'MPR_AdjustRoomArea_gestor', 0, 0, 'MUI_AdjustRoomArea_1'),
('MUI_AdjustRoomArea_1_gestorDate', 'gestorDate', 4, 4, 1, 1, 1, 'gestorDate', 'gestorDate', 7, NULL, 'MPR_AdjustRoomArea_gestorDate', 0, 0, 'MUI_AdjustRoomArea_1'),
('MUI_AdjustRoomArea_1_gestorDept', 'gestorDept', 5, 5, 1, 1, 1, 'gestorDept', 'gestorDept', 1, NULL, 'MPR_AdjustRoomArea_gestorDept', 0, 0, 'MUI_AdjustRoomArea_1'),
('MUI_AdjustRoomArea_1_handler', 'handler', 6, 6, 1, 1, 1, 'handler', 'handler', 7, NULL, 'MPR_AdjustRoomArea_handler', 0, 0, 'MUI_AdjustRoomArea_1'),
('MUI_AdjustRoomArea_1_project', 'project', 7, 7, 1, 1, 1, 'project', 'project', 2, 'MQS_Project', 'MPR_AdjustRoomArea_project', 0, 0, 'MUI_AdjustRoomArea_1'),
('MUI_AdjustRoomArea_1_remark', 'remark', 8, 8, 1, 1, 1, 'remark', 'remark', 7, NULL, 'MPR_AdjustRoomArea_remark', 0, 0, 'MUI_AdjustRoomArea_1'),
('MUI_AdjustRoomArea_1_srcMActivityOid', 'srcMActivityOid', 9, 9, 1, 1, 1, 'srcMActivityOid', 'srcMActivityOid', 7, NULL, 'MPR_AdjustRoomArea_srcMActivityOid', 0, 0, 'MUI_AdjustRoomArea_1'),
('MUI_AdjustRoomArea_1_srcMClassOid', 'srcMClassOid', 10, 10, 1, 1, 1, 'srcMClassOid', 'srcMClassOid', 7, NULL, 'MPR_AdjustRoomArea_srcMClassOid', 0, 0, 'MUI_AdjustRoomArea_1'),
('MUI_AdjustRoomArea_1_srcVoucherID', 'srcVoucherID', 11, 11, 1, 1, 1, 'srcVoucherID', 'srcVoucherID', 7, NULL, 'MPR_AdjustRoomArea_srcVoucherID', 0, 0, 'MUI_AdjustRoomArea_1'),
('MUI_AdjustRoomArea_1_srcVoucherOid', 'srcVoucherOid', 12, 12, 1, 1, 1, 'srcVoucherOid', 'srcVoucherOid', 7, NULL, 'MPR_AdjustRoomArea_srcVoucherOid', 0, 0, 'MUI_AdjustRoomArea_1'),
('MUI_AdjustRoomArea_1_vocherSource', 'vocherSource', 13, 13, 1, 1, 1, 'vocherSource', 'vocherSource', 7, NULL, 'MPR_AdjustRoomArea_vocherSource', 0, 0, 'MUI_AdjustRoomArea_1'),
('MUI_AdjustRoomArea_1_voucherDate', 'voucherDate', 14, 14, 1, 1, 1, 'voucherDate', 'voucherDate', 7, NULL, 'MPR_AdjustRoomArea_voucherDate', 0, 0, 'MUI_AdjustRoomArea_1'),
('MUI_AdjustRoomArea_1_voucherID', 'voucherID', 15, 15, 1, 1, 1, 'voucherID', 'voucherID', 7, NULL, 'MPR_AdjustRoomArea_voucherID', 0, 0, 'MUI_AdjustRoomArea_1');
-- AdjustType: its form, with project as choices
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN) VALUES ('MUI_AdjustType_1', 'AdjustType', 'AdjustType', 1, 0, 1, 'MC_AdjustType', 'MUM_AdjustType');
INSERT INTO TMUIITEM (FOID, FNAME, FSTARTROW, FENDROW, FSTARTCOL, FENDCOL, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FMUICOMPONENTTYPECON, FMQUERYSCHEME, FMPROPERTY, FREADONLY, FDISABLED, FMUI) VALUES
('MUI_AdjustType_1_code', 'code', 1, 1, 1, 1, 1, 'code', 'code', 7, NULL, 'MPR_AdjustType_code', 0, 0, 'MUI_AdjustType_1'),
('MUI_AdjustType_1_englishName', 'englishName', 2, 2, 1, 1, 1, 'englishName', 'englishName', 7, NULL, 'MPR_AdjustType_englishName', 0, 0, 'MUI_AdjustType_1'),
('MUI_AdjustType_1_name', 'name', 3, 3, 1, 1, 1, 'name', 'name', 7, NULL, 'MPR_AdjustType_name', 0, 0, 'MUI_AdjustType_1'),
('MUI_AdjustType_1_project', 'project', 4, 4, 1, 1, 1, 'project', 'project', 2, 'MQS_Project', 'MPR_AdjustType_project', 0, 0, 'MUI_AdjustType_1'),
('MUI_AdjustType_1_remark', 'remark', 5, 5, 1, 1, 1, 'remark', 'remark', 7, NULL, 'MPR_AdjustType_remark', 0, 0, 'MUI_AdjustType_1'),
('MUI_AdjustType_1_roomAreaStatus', 'roomAreaStatus', 6, 6, 1, 1, 1, 'roomAreaStatus', 'roomAreaStatus', 7, NULL, 'MPR_AdjustType_roomAreaStatus', 0, 0, 'MUI_AdjustType_1');
-- AdvancePayment: its form, with project as choices
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN) VALUES ('MUI_AdvancePayment_1', 'AdvancePayment', 'AdvancePayment', 1, 0, 1, 'MC_SaleFinanceCollectMake', 'MUM_AdvancePayment');
INSERT INTO TMUIITEM (FOID, FNAME, FSTARTROW, FENDROW, FSTARTCOL, FENDCOL, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FMUICOMPONENTTYPECON, FMQUERYSCHEME, FMPROPERTY, FREADONLY, FDISABLED, FMUI) VALUES
('MUI_AdvancePayment_1_amountSum', 'amountSum', 1, 1, 1, 1, 1, 'amountSum', 'amountSum', 7, NULL, 'MPR_SaleFinanceCollectMake_amountSum', 0, 0, 'MUI_AdvancePayment_1'),
('MUI_AdvancePayment_1_billNo', 'billNo', 2, 2, 1, 1, 1, 'billNo', 'billNo', 7, NULL, 'MPR_SaleFinanceCollectMake_billNo', 0, 0, 'MUI_AdvancePayment_1'),
('MUI_AdvancePayment_1_billType', 'billType', 3, 3, 1, 1, 1, 'billType', 'billType', 7, NULL, 'MPR_SaleFinanceCollectMake_billType', 0, 0, 'MUI_AdvancePayment_1'),
('MUI_AdvancePayment_1_certificateVoucher', 'certificateVoucher', 4, 4, 1, 1, 1, 'certificateVoucher', 'certificateVoucher', 7, NULL, 'MPR_SaleFinanceCollectMake_certificateVoucher', 0, 0, 'MUI_AdvancePayment_1'),
('MUI_AdvancePayment_1_chargeSettingOid', 'chargeSettingOid', 5, 5, 1, 1, 1, 'chargeSettingOid', 'chargeSettingOid', 7, NULL, 'MPR_SaleFinanceCollectMake_chargeSettingOid', 0, 0, 'MUI_AdvancePayment_1'),
('MUI_AdvancePayment_1_collectType', 'collectType', 6, 6, 1, 1, 1, 'collectType', 'collectType', 7, NULL, 'MPR_SaleFinanceCollectMake_collectType', 0, 0, 'MUI_AdvancePayment_1'),
('MUI_AdvancePayment_1_department', 'department', 7, 7, 1, 1, 1, 'department', 'department', 1, NULL, 'MPR_SaleFinanceCollectMake_department', 0, 0, 'MUI_AdvancePayment_1'),
('MUI_AdvancePayment_1_electronicReceiptBillNumber', 'electronicReceiptBillNumber', 8, 8, 1, 1, 1, 'electronicReceiptBillNumber', 'electronicReceiptBillNumber', 7, NULL, 'MPR_SaleFinanceCollectMake_electronicReceiptBillNumber', 0, 0, 'MUI_AdvancePayment_1'),
('MUI_AdvancePayment_1_electronicReceiptUrl', 'electronicReceiptUrl', 9, 9, 1, 1, 1, 'electronicReceiptUrl', 'electronicReceiptUrl', 7, NULL, 'MPR_SaleFinanceCollectMake_electronicReceiptUrl', 0, 0, 'MUI_AdvancePayment_1'),
('MUI_AdvancePayment_1_firstBankAccount', 'firstBankAccount', 10, 10, 1, 1, 1, 'firstBankAccount', 'firstBankAccount', 1, NULL, 'MPR_SaleFinanceCollectMake_firstBankAccount', 0, 0, 'MUI_AdvancePayment_1'),
('MUI_AdvancePayment_1_firstMoneyName', 'firstMoneyName', 11, 11, 1, 1, 1, 'firstMoneyName', 'firstMoneyName', 1, NULL, 'MPR_SaleFinanceCollectMake_firstMoneyName', 0, 0, 'MUI_AdvancePayment_1'),
('MUI_AdvancePayment_1_gestor', 'gestor', 12, 12, 1, 1, 1, 'gestor', 'gestor', 1, NULL, 'MPR_SaleFinanceCollectMake_gestor', 0, 0, 'MUI_AdvancePayment_1'),
('MUI_AdvancePayment_1_handler', 'handler', 13, 13, 1, 1, 1, 'handler', 'handler', 7, NULL, 'MPR_SaleFinanceCollectMake_handler', 0, 0, 'MUI_AdvancePayment_1'),
('MUI_AdvancePayment_1_noCreateCert', 'noCreateCert', 14, 14, 1, 1, 1, 'noCreateCert', 'noCreateCert', 7, NULL, 'MPR_SaleFinanceCollectMake_noCreateCert', 0, 0, 'MUI_AdvancePayment_1'),
('MUI_AdvancePayment_1_outID', 'outID', 15, 15, 1, 1, 1, 'outID', 'outID', 7, NULL, 'MPR_SaleFinanceCollectMake_outID', 0, 0, 'MUI_AdvancePayment_1'),
('MUI_AdvancePayment_1_payAgreementUrl', 'payAgreementUrl', 16, 16, 1, 1, 1, 'payAgreementUrl', 'payAgreementUrl', 7, NULL, 'MPR_SaleFinanceCollectMake_payAgreementUrl', 0, 0, 'MUI_AdvancePayment_1'),
('MUI_AdvancePayment_1_payer', 'payer', 17, 17, 1, 1, 1, 'payer', 'payer', 7, NULL, 'MPR_SaleFinanceCollectMake_payer', 0, 0, 'MUI_AdvancePayment_1'),
('MUI_AdvancePayment_1_posCode', 'posCode', 18, 18, 1, 1, 1, 'posCode', 'posCode', 7, NULL, 'MPR_SaleFinanceCollectMake_posCode', 0, 0, 'MUI_AdvancePayment_1'),
('MUI_AdvancePayment_1_project', 'project', 19, 19, 1, 1, 1, 'project', 'project', 2, 'MQS_Project', 'MPR_SaleFinanceCollectMake_project', 0, 0, 'MUI_AdvancePayment_1'),
('MUI_AdvancePayment_1_qrCode', 'qrCode', 20, 20, 1, 1, 1, 'qrCode', 'qrCode', 7, NULL, 'MPR_SaleFinanceCollectMake_qrCode', 0, 0, 'MUI_AdvancePayment_1'),
('MUI_AdvancePayment_1_remark', 'remark', 21, 21, 1, 1, 1, 'remark', 'remark', 7, NULL, 'MPR_SaleFinanceCollectMake_remark', 0, 0, 'MUI_AdvancePayment_1'),
('MUI_AdvancePayment_1_room', 'room', 22, 22, 1, 1, 1, 'room', 'room', 1, NULL, 'MPR_SaleFinanceCollectMake_room', 0, 0, 'MUI_AdvancePayment_1'),
('MUI_AdvancePayment_1_saleOpporunity', 'saleOpporunity', 23, 23, 1, 1, 1, 'saleOpporunity', 'saleOpporunity', 1, NULL, 'MPR_SaleFinanceCollectMake_saleOpporunity', 0, 0, 'MUI_AdvancePayment_1'),
('MUI_AdvancePayment_1_srcMActivityOid', 'srcMActivityOid', 24, 24, 1, 1, 1, 'srcMActivityOid', 'srcMActivityOid', 7, NULL, 'MPR_SaleFinanceCollectMake_srcMActivityOid', 0, 0, 'MUI_AdvancePayment_1'),
('MUI_AdvancePayment_1_srcMClassOid', 'srcMClassOid', 25, 25, 1, 1, 1, 'srcMClassOid', 'srcMClassOid', 7, NULL, 'MPR_SaleFinanceCollectMake_srcMClassOid', 0, 0, 'MUI_AdvancePayment_1'),
('MUI_AdvancePayment_1_srcVoucherID', 'srcVoucherID', 26, 26, 1, 1, 1, 'srcVoucherID', 'srcVoucherID', 7, NULL, 'MPR_SaleFinanceCollectMake_srcVoucherID', 0, 0, 'MUI_AdvancePayment_1'),
('MUI_AdvancePayment_1_srcVoucherOid', 'srcVoucherOid', 27, 27, 1, 1, 1, 'srcVoucherOid', 'srcVoucherOid', 7, NULL, 'MPR_SaleFinanceCollectMake_srcVoucherOid', 0, 0, 'MUI_AdvancePayment_1'),
('MUI_AdvancePayment_1_vocherSource', 'vocherSource', 28, 28, 1, 1, 1, 'vocherSource', 'vocherSource', 7, NULL, 'MPR_SaleFinanceCollectMake_vocherSource', 0, 0, 'MUI_AdvancePayment_1'),
('MUI_AdvancePayment_1_voucherDate', 'voucherDate', 29, 29, 1, 1, 1, 'voucherDate', 'voucherDate', 7, NULL, 'MPR_SaleFinanceCollectMake_voucherDate', 0, 0, 'MUI_AdvancePayment_1'),
('MUI_AdvancePayment_1_voucherID', 'voucherID', 30, 30, 1, 1, 1, 'voucherID', 'voucherID', 7, NULL, 'MPR_SaleFinanceCollectMake_voucherID', 0, 0, 'MUI_AdvancePayment_1'),
('MUI_AdvancePayment_1_voucherObject', 'voucherObject', 31, 31, 1, 1, 1, 'voucherObject', 'voucherObject', 1, NULL, 'MPR_SaleFinanceCollectMake_voucherObject', 0, 0, 'MUI_AdvancePayment_1'),
('MUI_AdvancePayment_1_voucherOid', 'voucherOid', 32, 32, 1, 1, 1, 'voucherOid', 'voucherOid', 7, NULL, 'MPR_SaleFinanceCollectMake_voucherOid', 0, 0, 'MUI_AdvancePayment_1'),
('MUI_AdvancePayment_1_voucherSourceRemark', 'voucherSourceRemark', 33, 33, 1, 1, 1, 'voucherSourceRemark', 'voucherSourceRemark', 7, NULL, 'MPR_SaleFinanceCollectMake_voucherSourceRemark', 0, 0, 'MUI_AdvancePayment_1'),
('MUI_AdvancePayment_1_voucherType', 'voucherType', 34, 34, 1, 1, 1, 'voucherType', 'voucherType', 7, NULL, 'MPR_SaleFinanceCollectMake_voucherType', 0, 0, 'MUI_AdvancePayment_1'),
('MUI_AdvancePayment_1_ykReceiptGUID', 'ykReceiptGUID', 35, 35, 1, 1, 1, 'ykReceiptGUID', 'ykReceiptGUID', 7, NULL, 'MPR_SaleFinanceCollectMake_ykReceiptGUID', 0, 0, 'MUI_AdvancePayment_1');
-- AgentSettlement: its form, with project, providerDirectory as choices
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN) VALUES ('MUI_AgentSettlement_1', 'AgentSettlement', 'AgentSettlement', 1, 0, 1, 'MC_AgentSettlement', 'MUM_AgentSettlement');
INSERT INTO TMUIITEM (FOID, FNAME, FSTARTROW, FENDROW, FSTARTCOL, FENDCOL, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FMUICOMPONENTTYPECON, FMQUERYSCHEME, FMPROPERTY, FREADONLY, FDISABLED, FMUI) VALUES
('MUI_AgentSettlement_1_agentRateK', 'agentRateK', 1, 1, 1, 1, 1, 'agentRateK', 'agentRateK', 7, NULL, 'MPR_AgentSettlement_agentRateK', 0, 0, 'MUI_AgentSettlement_1'),
('MUI_AgentSettlement_1_agentRateY', 'agentRateY', 2, 2, 1, 1, 1, 'agentRateY', 'agentRateY', 7, NULL, 'MPR_AgentSettlement_agentRateY', 0, 0, 'MUI_AgentSettlement_1'),
('MUI_AgentSettlement_1_agentType', 'agentType', 3, 3, 1, 1, 1, 'agentType', 'agentType', 7, NULL, 'MPR_AgentSettlement_agentType', 0, 0, 'MUI_AgentSettlement_1'),
('MUI_AgentSettlement_1_beginDate', 'beginDate', 4, 4, 1, 1, 1, 'beginDate', 'beginDate', 7, NULL, 'MPR_AgentSettlement_beginDate', 0, 0, 'MUI_AgentSettlement_1'),
('MUI_AgentSettlement_1_endDate', 'endDate', 5, 5, 1, 1, 1, 'endDate', 'endDate', 7, NULL, 'MPR_AgentSettlement_endDate', 0, 0, 'MUI_AgentSettlement_1'),
('MUI_AgentSettlement_1_gestor', 'gestor', 6, 6, 1, 1, 1, 'gestor', 'gestor', 1, NULL, 'MPR_AgentSettlement_gestor', 0, 0, 'MUI_AgentSettlement_1'),
('MUI_AgentSettlement_1_handler', 'handler', 7, 7, 1, 1, 1, 'handler', 'handler', 7, NULL, 'MPR_AgentSettlement_handler', 0, 0, 'MUI_AgentSettlement_1'),
('MUI_AgentSettlement_1_project', 'project', 8, 8, 1, 1, 1, 'project', 'project', 2, 'MQS_Project', 'MPR_AgentSettlement_project', 0, 0, 'MUI_AgentSettlement_1'),
('MUI_AgentSettlement_1_providerDirectory', 'providerDirectory', 9, 9, 1, 1, 1, 'providerDirectory', 'providerDirectory', 2, 'MQS_ProviderDirectory', 'MPR_AgentSettlement_providerDirectory', 0, 0, 'MUI_AgentSettlement_1'),
('MUI_AgentSettlement_1_remark', 'remark', 10, 10, 1, 1, 1, 'remark', 'remark', 7, NULL, 'MPR_AgentSettlement_remark', 0, 0, 'MUI_AgentSettlement_1'),
('MUI_AgentSettlement_1_srcMActivityOid', 'srcMActivityOid', 11, 11, 1, 1, 1, 'srcMActivityOid', 'srcMActivityOid', 7, NULL, 'MPR_AgentSettlement_srcMActivityOid', 0, 0, 'MUI_AgentSettlement_1'),
('MUI_AgentSettlement_1_srcMClassOid', 'srcMClassOid', 12, 12, 1, 1, 1, 'srcMClassOid', 'srcMClassOid', 7, NULL, 'MPR_AgentSettlement_srcMClassOid', 0, 0, 'MUI_AgentSettlement_1'),
('MUI_AgentSettlement_1_srcVoucherID', 'srcVoucherID', 13, 13, 1, 1, 1, 'srcVoucherID', 'srcVoucherID', 7, NULL, 'MPR_AgentSettlement_srcVoucherID', 0, 0, 'MUI_AgentSettlement_1'),
('MUI_AgentSettlement_1_srcVoucherOid', 'srcVoucherOid', 14, 14, 1, 1, 1, 'srcVoucherOid', 'srcVoucherOid', 7, NULL, 'MPR_AgentSettlement_srcVoucherOid', 0, 0, 'MUI_AgentSettlement_1'),
('MUI_AgentSettlement_1_totalPrice', 'totalPrice', 15, 15, 1, 1, 1, 'totalPrice', 'totalPrice', 7, NULL, 'MPR_AgentSettlement_totalPrice', 0, 0, 'MUI_AgentSettlement_1'),
('MUI_AgentSettlement_1_vocherSource', 'vocherSource', 16, 16, 1, 1, 1, 'vocherSource', 'vocherSource', 7, NULL, 'MPR_AgentSettlement_vocherSource', 0, 0, 'MUI_AgentSettlement_1'),
('MUI_AgentSettlement_1_voucherDate', 'voucherDate', 17, 17, 1, 1, 1, 'voucherDate', 'voucherDate', 7, NULL, 'MPR_AgentSettlement_voucherDate', 0, 0, 'MUI_AgentSettlement_1'),
('MUI_AgentSettlement_1_voucherID', 'voucherID', 18, 18, 1, 1, 1, 'voucherID', 'voucherID', 7, NULL, 'MPR_AgentSettlement_voucherID', 0, 0, 'MUI_AgentSettlement_1');
-- its lines are a grid of the form (AgentSettlementMain.getTableMUIItem, called by the lines' grid and saveDetail's list):
-- a sub-class item with its columns
MERGE INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMQUERYSCHEME, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM, FMUI) KEY (FOID) VALUES
('MUII_AgentSettlement_lines', 'agentSettlementLine', 1, '结算明细', 'agentSettlementLine', 0, 0, 4, NULL, 'MPR_AgentSettlement_agentSettlementLine', 0, 1, 0, 0, 0, 'MUI_AgentSettlement_1'),
('MUII_AgentSettlementLine_customerName', 'customerName', 1, '客户', 'customerName', 0, 0, 7, NULL, 'MPR_AgentSettlementLine_customerName', 0, 0, 0, 0, 0, NULL),
('MUII_AgentSettlementLine_subVoucherId', 'subVoucherId', 1, '认购单号', 'subVoucherId', 0, 0, 7, NULL, 'MPR_AgentSettlementLine_subVoucherId', 0, 0, 0, 0, 0, NULL),
('MUII_AgentSettlementLine_saleAmount', 'saleAmount', 1, '成交金额', 'saleAmount', 0, 0, 7, NULL, 'MPR_AgentSettlementLine_saleAmount', 0, 0, 0, 0, 0, NULL),
('MUII_AgentSettlementLine_agentRate', 'agentRate', 1, '代理费率', 'agentRate', 0, 0, 7, NULL, 'MPR_AgentSettlementLine_agentRate', 0, 0, 0, 0, 0, NULL),
('MUII_AgentSettlementLine_yagentAmount', 'yagentAmount', 1, '应结代理费', 'yagentAmount', 0, 0, 7, NULL, 'MPR_AgentSettlementLine_yagentAmount', 0, 0, 0, 0, 0, NULL),
('MUII_AgentSettlementLine_amount', 'amount', 1, '本次结款', 'amount', 0, 0, 7, NULL, 'MPR_AgentSettlementLine_amount', 0, 0, 0, 0, 0, NULL),
('MUII_AgentSettlementLine_cumAmount', 'cumAmount', 1, '累计结款', 'cumAmount', 0, 0, 7, NULL, 'MPR_AgentSettlementLine_cumAmount', 0, 0, 0, 0, 0, NULL),
('MUII_AgentSettlementLine_controls', 'controls', 1, '控制', 'controls', 0, 0, 12, NULL, 'MPR_AgentSettlementLine_controls', 0, 0, 0, 0, 0, NULL),
('MUII_AgentSettlementLine_controlAmount', 'controlAmount', 1, '控制金额', 'controlAmount', 0, 0, 7, NULL, 'MPR_AgentSettlementLine_controlAmount', 0, 0, 0, 0, 0, NULL);
MERGE INTO TMSUBPROPERTYITEM (FOID, FMUIITEM, FWIDTH, FTABLESEQNO, FHASSUM, FMSUBCLASSITEM) KEY (FOID) VALUES
('MSPI_AgentSettlementLine_customerName', 'MUII_AgentSettlementLine_customerName', 120, 1, 0, 'MUII_AgentSettlement_lines'),
('MSPI_AgentSettlementLine_subVoucherId', 'MUII_AgentSettlementLine_subVoucherId', 120, 2, 0, 'MUII_AgentSettlement_lines'),
('MSPI_AgentSettlementLine_saleAmount', 'MUII_AgentSettlementLine_saleAmount', 100, 3, 0, 'MUII_AgentSettlement_lines'),
('MSPI_AgentSettlementLine_agentRate', 'MUII_AgentSettlementLine_agentRate', 80, 4, 0, 'MUII_AgentSettlement_lines'),
('MSPI_AgentSettlementLine_yagentAmount', 'MUII_AgentSettlementLine_yagentAmount', 100, 5, 0, 'MUII_AgentSettlement_lines'),
('MSPI_AgentSettlementLine_amount', 'MUII_AgentSettlementLine_amount', 100, 6, 0, 'MUII_AgentSettlement_lines'),
('MSPI_AgentSettlementLine_cumAmount', 'MUII_AgentSettlementLine_cumAmount', 100, 7, 0, 'MUII_AgentSettlement_lines'),
('MSPI_AgentSettlementLine_controls', 'MUII_AgentSettlementLine_controls', 60, 8, 0, 'MUII_AgentSettlement_lines'),
('MSPI_AgentSettlementLine_controlAmount', 'MUII_AgentSettlementLine_controlAmount', 100, 9, 0, 'MUII_AgentSettlement_lines');
-- AllowSale: its form, with project as choices
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN) VALUES ('MUI_AllowSale_1', 'AllowSale', 'AllowSale', 1, 0, 1, 'MC_AllowSale', 'MUM_AllowSale');
INSERT INTO TMUIITEM (FOID, FNAME, FSTARTROW, FENDROW, FSTARTCOL, FENDCOL, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FMUICOMPONENTTYPECON, FMQUERYSCHEME, FMPROPERTY, FREADONLY, FDISABLED, FMUI) VALUES
('MUI_AllowSale_1_gestor', 'gestor', 1, 1, 1, 1, 1, 'gestor', 'gestor', 1, NULL, 'MPR_AllowSale_gestor', 0, 0, 'MUI_AllowSale_1'),
('MUI_AllowSale_1_gestorDate', 'gestorDate', 2, 2, 1, 1, 1, 'gestorDate', 'gestorDate', 7, NULL, 'MPR_AllowSale_gestorDate', 0, 0, 'MUI_AllowSale_1'),
('MUI_AllowSale_1_gestorDept', 'gestorDept', 3, 3, 1, 1, 1, 'gestorDept', 'gestorDept', 1, NULL, 'MPR_AllowSale_gestorDept', 0, 0, 'MUI_AllowSale_1'),
('MUI_AllowSale_1_handler', 'handler', 4, 4, 1, 1, 1, 'handler', 'handler', 7, NULL, 'MPR_AllowSale_handler', 0, 0, 'MUI_AllowSale_1'),
('MUI_AllowSale_1_project', 'project', 5, 5, 1, 1, 1, 'project', 'project', 2, 'MQS_Project', 'MPR_AllowSale_project', 0, 0, 'MUI_AllowSale_1'),
('MUI_AllowSale_1_remark', 'remark', 6, 6, 1, 1, 1, 'remark', 'remark', 7, NULL, 'MPR_AllowSale_remark', 0, 0, 'MUI_AllowSale_1'),
('MUI_AllowSale_1_room', 'room', 7, 7, 1, 1, 1, 'room', 'room', 1, NULL, 'MPR_AllowSale_room', 0, 0, 'MUI_AllowSale_1'),
('MUI_AllowSale_1_srcMActivityOid', 'srcMActivityOid', 8, 8, 1, 1, 1, 'srcMActivityOid', 'srcMActivityOid', 7, NULL, 'MPR_AllowSale_srcMActivityOid', 0, 0, 'MUI_AllowSale_1'),
('MUI_AllowSale_1_srcMClassOid', 'srcMClassOid', 9, 9, 1, 1, 1, 'srcMClassOid', 'srcMClassOid', 7, NULL, 'MPR_AllowSale_srcMClassOid', 0, 0, 'MUI_AllowSale_1'),
('MUI_AllowSale_1_srcVoucherID', 'srcVoucherID', 10, 10, 1, 1, 1, 'srcVoucherID', 'srcVoucherID', 7, NULL, 'MPR_AllowSale_srcVoucherID', 0, 0, 'MUI_AllowSale_1'),
('MUI_AllowSale_1_srcVoucherOid', 'srcVoucherOid', 11, 11, 1, 1, 1, 'srcVoucherOid', 'srcVoucherOid', 7, NULL, 'MPR_AllowSale_srcVoucherOid', 0, 0, 'MUI_AllowSale_1'),
('MUI_AllowSale_1_takeDate', 'takeDate', 12, 12, 1, 1, 1, 'takeDate', 'takeDate', 7, NULL, 'MPR_AllowSale_takeDate', 0, 0, 'MUI_AllowSale_1'),
('MUI_AllowSale_1_vocherSource', 'vocherSource', 13, 13, 1, 1, 1, 'vocherSource', 'vocherSource', 7, NULL, 'MPR_AllowSale_vocherSource', 0, 0, 'MUI_AllowSale_1'),
('MUI_AllowSale_1_voucherDate', 'voucherDate', 14, 14, 1, 1, 1, 'voucherDate', 'voucherDate', 7, NULL, 'MPR_AllowSale_voucherDate', 0, 0, 'MUI_AllowSale_1'),
('MUI_AllowSale_1_voucherID', 'voucherID', 15, 15, 1, 1, 1, 'voucherID', 'voucherID', 7, NULL, 'MPR_AllowSale_voucherID', 0, 0, 'MUI_AllowSale_1');
-- AnticipatedNoPayRemind: its form, with project as choices
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN) VALUES ('MUI_AnticipatedNoPayRemind_1', 'AnticipatedNoPayRemind', 'AnticipatedNoPayRemind', 1, 0, 1, 'MC_SubscribeVLine', 'MUM_AnticipatedNoPayRemind');
INSERT INTO TMUIITEM (FOID, FNAME, FSTARTROW, FENDROW, FSTARTCOL, FENDCOL, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FMUICOMPONENTTYPECON, FMQUERYSCHEME, FMPROPERTY, FREADONLY, FDISABLED, FMUI) VALUES
('MUI_AnticipatedNoPayRemind_1_amount', 'amount', 1, 1, 1, 1, 1, 'amount', 'amount', 7, NULL, 'MPR_SubscribeVLine_amount', 0, 0, 'MUI_AnticipatedNoPayRemind_1'),
('MUI_AnticipatedNoPayRemind_1_areaDifferenceMark', 'areaDifferenceMark', 2, 2, 1, 1, 1, 'areaDifferenceMark', 'areaDifferenceMark', 7, NULL, 'MPR_SubscribeVLine_areaDifferenceMark', 0, 0, 'MUI_AnticipatedNoPayRemind_1'),
('MUI_AnticipatedNoPayRemind_1_bank', 'bank', 3, 3, 1, 1, 1, 'bank', 'bank', 1, NULL, 'MPR_SubscribeVLine_bank', 0, 0, 'MUI_AnticipatedNoPayRemind_1'),
('MUI_AnticipatedNoPayRemind_1_editStatus', 'editStatus', 4, 4, 1, 1, 1, 'editStatus', 'editStatus', 7, NULL, 'MPR_SubscribeVLine_editStatus', 0, 0, 'MUI_AnticipatedNoPayRemind_1'),
('MUI_AnticipatedNoPayRemind_1_index', 'index', 5, 5, 1, 1, 1, 'index', 'index', 7, NULL, 'MPR_SubscribeVLine_index', 0, 0, 'MUI_AnticipatedNoPayRemind_1'),
('MUI_AnticipatedNoPayRemind_1_inExpenseTyep', 'inExpenseTyep', 6, 6, 1, 1, 1, 'inExpenseTyep', 'inExpenseTyep', 7, NULL, 'MPR_SubscribeVLine_inExpenseTyep', 0, 0, 'MUI_AnticipatedNoPayRemind_1'),
('MUI_AnticipatedNoPayRemind_1_latefee', 'latefee', 7, 7, 1, 1, 1, 'latefee', 'latefee', 7, NULL, 'MPR_SubscribeVLine_latefee', 0, 0, 'MUI_AnticipatedNoPayRemind_1'),
('MUI_AnticipatedNoPayRemind_1_moneyName', 'moneyName', 8, 8, 1, 1, 1, 'moneyName', 'moneyName', 1, NULL, 'MPR_SubscribeVLine_moneyName', 0, 0, 'MUI_AnticipatedNoPayRemind_1'),
('MUI_AnticipatedNoPayRemind_1_morepayAmount', 'morepayAmount', 9, 9, 1, 1, 1, 'morepayAmount', 'morepayAmount', 7, NULL, 'MPR_SubscribeVLine_morepayAmount', 0, 0, 'MUI_AnticipatedNoPayRemind_1'),
('MUI_AnticipatedNoPayRemind_1_parent', 'parent', 10, 10, 1, 1, 1, 'parent', 'parent', 1, NULL, 'MPR_SubscribeVLine_parent', 0, 0, 'MUI_AnticipatedNoPayRemind_1'),
('MUI_AnticipatedNoPayRemind_1_payedAmount', 'payedAmount', 11, 11, 1, 1, 1, 'payedAmount', 'payedAmount', 7, NULL, 'MPR_SubscribeVLine_payedAmount', 0, 0, 'MUI_AnticipatedNoPayRemind_1'),
('MUI_AnticipatedNoPayRemind_1_periods', 'periods', 12, 12, 1, 1, 1, 'periods', 'periods', 7, NULL, 'MPR_SubscribeVLine_periods', 0, 0, 'MUI_AnticipatedNoPayRemind_1'),
('MUI_AnticipatedNoPayRemind_1_planDate', 'planDate', 13, 13, 1, 1, 1, 'planDate', 'planDate', 7, NULL, 'MPR_SubscribeVLine_planDate', 0, 0, 'MUI_AnticipatedNoPayRemind_1'),
('MUI_AnticipatedNoPayRemind_1_project', 'project', 14, 14, 1, 1, 1, 'project', 'project', 2, 'MQS_Project', 'MPR_SubscribeVLine_project', 0, 0, 'MUI_AnticipatedNoPayRemind_1'),
('MUI_AnticipatedNoPayRemind_1_rate', 'rate', 15, 15, 1, 1, 1, 'rate', 'rate', 7, NULL, 'MPR_SubscribeVLine_rate', 0, 0, 'MUI_AnticipatedNoPayRemind_1'),
('MUI_AnticipatedNoPayRemind_1_remark', 'remark', 16, 16, 1, 1, 1, 'remark', 'remark', 7, NULL, 'MPR_SubscribeVLine_remark', 0, 0, 'MUI_AnticipatedNoPayRemind_1'),
('MUI_AnticipatedNoPayRemind_1_replaceMoney', 'replaceMoney', 17, 17, 1, 1, 1, 'replaceMoney', 'replaceMoney', 7, NULL, 'MPR_SubscribeVLine_replaceMoney', 0, 0, 'MUI_AnticipatedNoPayRemind_1'),
('MUI_AnticipatedNoPayRemind_1_room', 'room', 18, 18, 1, 1, 1, 'room', 'room', 1, NULL, 'MPR_SubscribeVLine_room', 0, 0, 'MUI_AnticipatedNoPayRemind_1'),
('MUI_AnticipatedNoPayRemind_1_saleOpporunity', 'saleOpporunity', 19, 19, 1, 1, 1, 'saleOpporunity', 'saleOpporunity', 1, NULL, 'MPR_SubscribeVLine_saleOpporunity', 0, 0, 'MUI_AnticipatedNoPayRemind_1'),
('MUI_AnticipatedNoPayRemind_1_saleOpporunityDesc', 'saleOpporunityDesc', 20, 20, 1, 1, 1, 'saleOpporunityDesc', 'saleOpporunityDesc', 7, NULL, 'MPR_SubscribeVLine_saleOpporunityDesc', 0, 0, 'MUI_AnticipatedNoPayRemind_1'),
('MUI_AnticipatedNoPayRemind_1_srcVoucherLineOid', 'srcVoucherLineOid', 21, 21, 1, 1, 1, 'srcVoucherLineOid', 'srcVoucherLineOid', 7, NULL, 'MPR_SubscribeVLine_srcVoucherLineOid', 0, 0, 'MUI_AnticipatedNoPayRemind_1'),
('MUI_AnticipatedNoPayRemind_1_subject', 'subject', 22, 22, 1, 1, 1, 'subject', 'subject', 1, NULL, 'MPR_SubscribeVLine_subject', 0, 0, 'MUI_AnticipatedNoPayRemind_1'),
('MUI_AnticipatedNoPayRemind_1_subjectEntityMetaValue', 'subjectEntityMetaValue', 23, 23, 1, 1, 1, 'subjectEntityMetaValue', 'subjectEntityMetaValue', 7, NULL, 'MPR_SubscribeVLine_subjectEntityMetaValue', 0, 0, 'MUI_AnticipatedNoPayRemind_1'),
('MUI_AnticipatedNoPayRemind_1_subjectEntityOId', 'subjectEntityOId', 24, 24, 1, 1, 1, 'subjectEntityOId', 'subjectEntityOId', 7, NULL, 'MPR_SubscribeVLine_subjectEntityOId', 0, 0, 'MUI_AnticipatedNoPayRemind_1'),
('MUI_AnticipatedNoPayRemind_1_unPaymentAmount', 'unPaymentAmount', 25, 25, 1, 1, 1, 'unPaymentAmount', 'unPaymentAmount', 7, NULL, 'MPR_SubscribeVLine_unPaymentAmount', 0, 0, 'MUI_AnticipatedNoPayRemind_1'),
('MUI_AnticipatedNoPayRemind_1_usedQty', 'usedQty', 26, 26, 1, 1, 1, 'usedQty', 'usedQty', 7, NULL, 'MPR_SubscribeVLine_usedQty', 0, 0, 'MUI_AnticipatedNoPayRemind_1'),
('MUI_AnticipatedNoPayRemind_1_year', 'year', 27, 27, 1, 1, 1, 'year', 'year', 7, NULL, 'MPR_SubscribeVLine_year', 0, 0, 'MUI_AnticipatedNoPayRemind_1');
-- AnticipatedSaleReminder: its form, with project as choices
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN) VALUES ('MUI_AnticipatedSaleReminder_1', 'AnticipatedSaleReminder', 'AnticipatedSaleReminder', 1, 0, 1, 'MC_SubscribeV', 'MUM_AnticipatedSaleReminder');
INSERT INTO TMUIITEM (FOID, FNAME, FSTARTROW, FENDROW, FSTARTCOL, FENDCOL, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FMUICOMPONENTTYPECON, FMQUERYSCHEME, FMPROPERTY, FREADONLY, FDISABLED, FMUI) VALUES
('MUI_AnticipatedSaleReminder_1_actualJoinDate', 'actualJoinDate', 1, 1, 1, 1, 1, 'actualJoinDate', 'actualJoinDate', 7, NULL, 'MPR_SubscribeV_actualJoinDate', 0, 0, 'MUI_AnticipatedSaleReminder_1'),
('MUI_AnticipatedSaleReminder_1_additionalComment', 'additionalComment', 2, 2, 1, 1, 1, 'additionalComment', 'additionalComment', 7, NULL, 'MPR_SubscribeV_additionalComment', 0, 0, 'MUI_AnticipatedSaleReminder_1'),
('MUI_AnticipatedSaleReminder_1_agreementAmount', 'agreementAmount', 3, 3, 1, 1, 1, 'agreementAmount', 'agreementAmount', 7, NULL, 'MPR_SubscribeV_agreementAmount', 0, 0, 'MUI_AnticipatedSaleReminder_1'),
('MUI_AnticipatedSaleReminder_1_areaDiffAmount', 'areaDiffAmount', 4, 4, 1, 1, 1, 'areaDiffAmount', 'areaDiffAmount', 7, NULL, 'MPR_SubscribeV_areaDiffAmount', 0, 0, 'MUI_AnticipatedSaleReminder_1'),
('MUI_AnticipatedSaleReminder_1_areaStatus', 'areaStatus', 5, 5, 1, 1, 1, 'areaStatus', 'areaStatus', 7, NULL, 'MPR_SubscribeV_areaStatus', 0, 0, 'MUI_AnticipatedSaleReminder_1'),
('MUI_AnticipatedSaleReminder_1_attachedAmount', 'attachedAmount', 6, 6, 1, 1, 1, 'attachedAmount', 'attachedAmount', 7, NULL, 'MPR_SubscribeV_attachedAmount', 0, 0, 'MUI_AnticipatedSaleReminder_1'),
('MUI_AnticipatedSaleReminder_1_backAmount', 'backAmount', 7, 7, 1, 1, 1, 'backAmount', 'backAmount', 7, NULL, 'MPR_SubscribeV_backAmount', 0, 0, 'MUI_AnticipatedSaleReminder_1'),
('MUI_AnticipatedSaleReminder_1_bizLoanAmount', 'bizLoanAmount', 8, 8, 1, 1, 1, 'bizLoanAmount', 'bizLoanAmount', 7, NULL, 'MPR_SubscribeV_bizLoanAmount', 0, 0, 'MUI_AnticipatedSaleReminder_1'),
('MUI_AnticipatedSaleReminder_1_buildArea', 'buildArea', 9, 9, 1, 1, 1, 'buildArea', 'buildArea', 7, NULL, 'MPR_SubscribeV_buildArea', 0, 0, 'MUI_AnticipatedSaleReminder_1'),
('MUI_AnticipatedSaleReminder_1_buildAreaDiff', 'buildAreaDiff', 10, 10, 1, 1, 1, 'buildAreaDiff', 'buildAreaDiff', 7, NULL, 'MPR_SubscribeV_buildAreaDiff', 0, 0, 'MUI_AnticipatedSaleReminder_1'),
('MUI_AnticipatedSaleReminder_1_buildPrice', 'buildPrice', 11, 11, 1, 1, 1, 'buildPrice', 'buildPrice', 7, NULL, 'MPR_SubscribeV_buildPrice', 0, 0, 'MUI_AnticipatedSaleReminder_1'),
('MUI_AnticipatedSaleReminder_1_chargeSettingOid', 'chargeSettingOid', 12, 12, 1, 1, 1, 'chargeSettingOid', 'chargeSettingOid', 7, NULL, 'MPR_SubscribeV_chargeSettingOid', 0, 0, 'MUI_AnticipatedSaleReminder_1'),
('MUI_AnticipatedSaleReminder_1_closeDate', 'closeDate', 13, 13, 1, 1, 1, 'closeDate', 'closeDate', 7, NULL, 'MPR_SubscribeV_closeDate', 0, 0, 'MUI_AnticipatedSaleReminder_1'),
('MUI_AnticipatedSaleReminder_1_closeType', 'closeType', 14, 14, 1, 1, 1, 'closeType', 'closeType', 7, NULL, 'MPR_SubscribeV_closeType', 0, 0, 'MUI_AnticipatedSaleReminder_1'),
('MUI_AnticipatedSaleReminder_1_closeVoucherClassCode', 'closeVoucherClassCode', 15, 15, 1, 1, 1, 'closeVoucherClassCode', 'closeVoucherClassCode', 7, NULL, 'MPR_SubscribeV_closeVoucherClassCode', 0, 0, 'MUI_AnticipatedSaleReminder_1'),
('MUI_AnticipatedSaleReminder_1_closeVoucherOid', 'closeVoucherOid', 16, 16, 1, 1, 1, 'closeVoucherOid', 'closeVoucherOid', 7, NULL, 'MPR_SubscribeV_closeVoucherOid', 0, 0, 'MUI_AnticipatedSaleReminder_1'),
('MUI_AnticipatedSaleReminder_1_contractAdditionalArticle', 'contractAdditionalArticle', 17, 17, 1, 1, 1, 'contractAdditionalArticle', 'contractAdditionalArticle', 7, NULL, 'MPR_SubscribeV_contractAdditionalArticle', 0, 0, 'MUI_AnticipatedSaleReminder_1'),
('MUI_AnticipatedSaleReminder_1_contractAmount', 'contractAmount', 18, 18, 1, 1, 1, 'contractAmount', 'contractAmount', 7, NULL, 'MPR_SubscribeV_contractAmount', 0, 0, 'MUI_AnticipatedSaleReminder_1'),
('MUI_AnticipatedSaleReminder_1_contractSaleDepartment', 'contractSaleDepartment', 19, 19, 1, 1, 1, 'contractSaleDepartment', 'contractSaleDepartment', 1, NULL, 'MPR_SubscribeV_contractSaleDepartment', 0, 0, 'MUI_AnticipatedSaleReminder_1'),
('MUI_AnticipatedSaleReminder_1_discount', 'discount', 20, 20, 1, 1, 1, 'discount', 'discount', 7, NULL, 'MPR_SubscribeV_discount', 0, 0, 'MUI_AnticipatedSaleReminder_1'),
('MUI_AnticipatedSaleReminder_1_discountAmount', 'discountAmount', 21, 21, 1, 1, 1, 'discountAmount', 'discountAmount', 7, NULL, 'MPR_SubscribeV_discountAmount', 0, 0, 'MUI_AnticipatedSaleReminder_1'),
('MUI_AnticipatedSaleReminder_1_discountInfo', 'discountInfo', 22, 22, 1, 1, 1, 'discountInfo', 'discountInfo', 7, NULL, 'MPR_SubscribeV_discountInfo', 0, 0, 'MUI_AnticipatedSaleReminder_1'),
('MUI_AnticipatedSaleReminder_1_disRoomPrice', 'disRoomPrice', 23, 23, 1, 1, 1, 'disRoomPrice', 'disRoomPrice', 7, NULL, 'MPR_SubscribeV_disRoomPrice', 0, 0, 'MUI_AnticipatedSaleReminder_1'),
('MUI_AnticipatedSaleReminder_1_disSaleArea', 'disSaleArea', 24, 24, 1, 1, 1, 'disSaleArea', 'disSaleArea', 7, NULL, 'MPR_SubscribeV_disSaleArea', 0, 0, 'MUI_AnticipatedSaleReminder_1'),
('MUI_AnticipatedSaleReminder_1_disSalePrice', 'disSalePrice', 25, 25, 1, 1, 1, 'disSalePrice', 'disSalePrice', 7, NULL, 'MPR_SubscribeV_disSalePrice', 0, 0, 'MUI_AnticipatedSaleReminder_1'),
('MUI_AnticipatedSaleReminder_1_firstNoEarnestCollectDate', 'firstNoEarnestCollectDate', 26, 26, 1, 1, 1, 'firstNoEarnestCollectDate', 'firstNoEarnestCollectDate', 7, NULL, 'MPR_SubscribeV_firstNoEarnestCollectDate', 0, 0, 'MUI_AnticipatedSaleReminder_1'),
('MUI_AnticipatedSaleReminder_1_firstNoEarnestCollectLineOid', 'firstNoEarnestCollectLineOid', 27, 27, 1, 1, 1, 'firstNoEarnestCollectLineOid', 'firstNoEarnestCollectLineOid', 7, NULL, 'MPR_SubscribeV_firstNoEarnestCollectLineOid', 0, 0, 'MUI_AnticipatedSaleReminder_1'),
('MUI_AnticipatedSaleReminder_1_firstRoom', 'firstRoom', 28, 28, 1, 1, 1, 'firstRoom', 'firstRoom', 7, NULL, 'MPR_SubscribeV_firstRoom', 0, 0, 'MUI_AnticipatedSaleReminder_1'),
('MUI_AnticipatedSaleReminder_1_fitmentBindContract', 'fitmentBindContract', 29, 29, 1, 1, 1, 'fitmentBindContract', 'fitmentBindContract', 7, NULL, 'MPR_SubscribeV_fitmentBindContract', 0, 0, 'MUI_AnticipatedSaleReminder_1'),
('MUI_AnticipatedSaleReminder_1_fitmentTotalPrice', 'fitmentTotalPrice', 30, 30, 1, 1, 1, 'fitmentTotalPrice', 'fitmentTotalPrice', 7, NULL, 'MPR_SubscribeV_fitmentTotalPrice', 0, 0, 'MUI_AnticipatedSaleReminder_1'),
('MUI_AnticipatedSaleReminder_1_fitmentUnitPrice', 'fitmentUnitPrice', 31, 31, 1, 1, 1, 'fitmentUnitPrice', 'fitmentUnitPrice', 7, NULL, 'MPR_SubscribeV_fitmentUnitPrice', 0, 0, 'MUI_AnticipatedSaleReminder_1'),
('MUI_AnticipatedSaleReminder_1_fundLoanAmount', 'fundLoanAmount', 32, 32, 1, 1, 1, 'fundLoanAmount', 'fundLoanAmount', 7, NULL, 'MPR_SubscribeV_fundLoanAmount', 0, 0, 'MUI_AnticipatedSaleReminder_1'),
('MUI_AnticipatedSaleReminder_1_gestor', 'gestor', 33, 33, 1, 1, 1, 'gestor', 'gestor', 1, NULL, 'MPR_SubscribeV_gestor', 0, 0, 'MUI_AnticipatedSaleReminder_1'),
('MUI_AnticipatedSaleReminder_1_givePropertyMoney', 'givePropertyMoney', 34, 34, 1, 1, 1, 'givePropertyMoney', 'givePropertyMoney', 7, NULL, 'MPR_SubscribeV_givePropertyMoney', 0, 0, 'MUI_AnticipatedSaleReminder_1'),
('MUI_AnticipatedSaleReminder_1_handler', 'handler', 35, 35, 1, 1, 1, 'handler', 'handler', 7, NULL, 'MPR_SubscribeV_handler', 0, 0, 'MUI_AnticipatedSaleReminder_1'),
('MUI_AnticipatedSaleReminder_1_historySubsAmount', 'historySubsAmount', 36, 36, 1, 1, 1, 'historySubsAmount', 'historySubsAmount', 7, NULL, 'MPR_SubscribeV_historySubsAmount', 0, 0, 'MUI_AnticipatedSaleReminder_1'),
('MUI_AnticipatedSaleReminder_1_innerArea', 'innerArea', 37, 37, 1, 1, 1, 'innerArea', 'innerArea', 7, NULL, 'MPR_SubscribeV_innerArea', 0, 0, 'MUI_AnticipatedSaleReminder_1'),
('MUI_AnticipatedSaleReminder_1_innerAreaDiff', 'innerAreaDiff', 38, 38, 1, 1, 1, 'innerAreaDiff', 'innerAreaDiff', 7, NULL, 'MPR_SubscribeV_innerAreaDiff', 0, 0, 'MUI_AnticipatedSaleReminder_1'),
('MUI_AnticipatedSaleReminder_1_innerBuildPrice', 'innerBuildPrice', 39, 39, 1, 1, 1, 'innerBuildPrice', 'innerBuildPrice', 7, NULL, 'MPR_SubscribeV_innerBuildPrice', 0, 0, 'MUI_AnticipatedSaleReminder_1'),
('MUI_AnticipatedSaleReminder_1_innerPrice', 'innerPrice', 40, 40, 1, 1, 1, 'innerPrice', 'innerPrice', 7, NULL, 'MPR_SubscribeV_innerPrice', 0, 0, 'MUI_AnticipatedSaleReminder_1'),
('MUI_AnticipatedSaleReminder_1_menberNo', 'menberNo', 41, 41, 1, 1, 1, 'menberNo', 'menberNo', 7, NULL, 'MPR_SubscribeV_menberNo', 0, 0, 'MUI_AnticipatedSaleReminder_1'),
('MUI_AnticipatedSaleReminder_1_menberOid', 'menberOid', 42, 42, 1, 1, 1, 'menberOid', 'menberOid', 7, NULL, 'MPR_SubscribeV_menberOid', 0, 0, 'MUI_AnticipatedSaleReminder_1'),
('MUI_AnticipatedSaleReminder_1_netSignDate', 'netSignDate', 43, 43, 1, 1, 1, 'netSignDate', 'netSignDate', 7, NULL, 'MPR_SubscribeV_netSignDate', 0, 0, 'MUI_AnticipatedSaleReminder_1'),
('MUI_AnticipatedSaleReminder_1_netSignHandlDate', 'netSignHandlDate', 44, 44, 1, 1, 1, 'netSignHandlDate', 'netSignHandlDate', 7, NULL, 'MPR_SubscribeV_netSignHandlDate', 0, 0, 'MUI_AnticipatedSaleReminder_1'),
('MUI_AnticipatedSaleReminder_1_netSignHandler', 'netSignHandler', 45, 45, 1, 1, 1, 'netSignHandler', 'netSignHandler', 1, NULL, 'MPR_SubscribeV_netSignHandler', 0, 0, 'MUI_AnticipatedSaleReminder_1'),
('MUI_AnticipatedSaleReminder_1_netSignRemark', 'netSignRemark', 46, 46, 1, 1, 1, 'netSignRemark', 'netSignRemark', 7, NULL, 'MPR_SubscribeV_netSignRemark', 0, 0, 'MUI_AnticipatedSaleReminder_1'),
('MUI_AnticipatedSaleReminder_1_oldCustomer', 'oldCustomer', 47, 47, 1, 1, 1, 'oldCustomer', 'oldCustomer', 1, NULL, 'MPR_SubscribeV_oldCustomer', 0, 0, 'MUI_AnticipatedSaleReminder_1'),
('MUI_AnticipatedSaleReminder_1_oldPaymentMode', 'oldPaymentMode', 48, 48, 1, 1, 1, 'oldPaymentMode', 'oldPaymentMode', 1, NULL, 'MPR_SubscribeV_oldPaymentMode', 0, 0, 'MUI_AnticipatedSaleReminder_1'),
('MUI_AnticipatedSaleReminder_1_oldRoom', 'oldRoom', 49, 49, 1, 1, 1, 'oldRoom', 'oldRoom', 1, NULL, 'MPR_SubscribeV_oldRoom', 0, 0, 'MUI_AnticipatedSaleReminder_1'),
('MUI_AnticipatedSaleReminder_1_oldSaleDepartment', 'oldSaleDepartment', 50, 50, 1, 1, 1, 'oldSaleDepartment', 'oldSaleDepartment', 1, NULL, 'MPR_SubscribeV_oldSaleDepartment', 0, 0, 'MUI_AnticipatedSaleReminder_1'),
('MUI_AnticipatedSaleReminder_1_oldSubscribeAmount', 'oldSubscribeAmount', 51, 51, 1, 1, 1, 'oldSubscribeAmount', 'oldSubscribeAmount', 7, NULL, 'MPR_SubscribeV_oldSubscribeAmount', 0, 0, 'MUI_AnticipatedSaleReminder_1'),
('MUI_AnticipatedSaleReminder_1_outID', 'outID', 52, 52, 1, 1, 1, 'outID', 'outID', 7, NULL, 'MPR_SubscribeV_outID', 0, 0, 'MUI_AnticipatedSaleReminder_1'),
('MUI_AnticipatedSaleReminder_1_payedAmount', 'payedAmount', 53, 53, 1, 1, 1, 'payedAmount', 'payedAmount', 7, NULL, 'MPR_SubscribeV_payedAmount', 0, 0, 'MUI_AnticipatedSaleReminder_1'),
('MUI_AnticipatedSaleReminder_1_paymentMode', 'paymentMode', 54, 54, 1, 1, 1, 'paymentMode', 'paymentMode', 1, NULL, 'MPR_SubscribeV_paymentMode', 0, 0, 'MUI_AnticipatedSaleReminder_1'),
('MUI_AnticipatedSaleReminder_1_project', 'project', 55, 55, 1, 1, 1, 'project', 'project', 2, 'MQS_Project', 'MPR_SubscribeV_project', 0, 0, 'MUI_AnticipatedSaleReminder_1'),
('MUI_AnticipatedSaleReminder_1_propertyOwnerCount', 'propertyOwnerCount', 56, 56, 1, 1, 1, 'propertyOwnerCount', 'propertyOwnerCount', 7, NULL, 'MPR_SubscribeV_propertyOwnerCount', 0, 0, 'MUI_AnticipatedSaleReminder_1'),
('MUI_AnticipatedSaleReminder_1_putCustomerResult', 'putCustomerResult', 57, 57, 1, 1, 1, 'putCustomerResult', 'putCustomerResult', 7, NULL, 'MPR_SubscribeV_putCustomerResult', 0, 0, 'MUI_AnticipatedSaleReminder_1'),
('MUI_AnticipatedSaleReminder_1_qrCode', 'qrCode', 58, 58, 1, 1, 1, 'qrCode', 'qrCode', 7, NULL, 'MPR_SubscribeV_qrCode', 0, 0, 'MUI_AnticipatedSaleReminder_1'),
('MUI_AnticipatedSaleReminder_1_quotedAmount', 'quotedAmount', 59, 59, 1, 1, 1, 'quotedAmount', 'quotedAmount', 7, NULL, 'MPR_SubscribeV_quotedAmount', 0, 0, 'MUI_AnticipatedSaleReminder_1'),
('MUI_AnticipatedSaleReminder_1_registVoucherID', 'registVoucherID', 60, 60, 1, 1, 1, 'registVoucherID', 'registVoucherID', 7, NULL, 'MPR_SubscribeV_registVoucherID', 0, 0, 'MUI_AnticipatedSaleReminder_1'),
('MUI_AnticipatedSaleReminder_1_remark', 'remark', 61, 61, 1, 1, 1, 'remark', 'remark', 7, NULL, 'MPR_SubscribeV_remark', 0, 0, 'MUI_AnticipatedSaleReminder_1'),
('MUI_AnticipatedSaleReminder_1_riskApproval', 'riskApproval', 62, 62, 1, 1, 1, 'riskApproval', 'riskApproval', 7, NULL, 'MPR_SubscribeV_riskApproval', 0, 0, 'MUI_AnticipatedSaleReminder_1'),
('MUI_AnticipatedSaleReminder_1_room', 'room', 63, 63, 1, 1, 1, 'room', 'room', 1, NULL, 'MPR_SubscribeV_room', 0, 0, 'MUI_AnticipatedSaleReminder_1'),
('MUI_AnticipatedSaleReminder_1_roomAmount', 'roomAmount', 64, 64, 1, 1, 1, 'roomAmount', 'roomAmount', 7, NULL, 'MPR_SubscribeV_roomAmount', 0, 0, 'MUI_AnticipatedSaleReminder_1'),
('MUI_AnticipatedSaleReminder_1_roomFloorAmount', 'roomFloorAmount', 65, 65, 1, 1, 1, 'roomFloorAmount', 'roomFloorAmount', 7, NULL, 'MPR_SubscribeV_roomFloorAmount', 0, 0, 'MUI_AnticipatedSaleReminder_1'),
('MUI_AnticipatedSaleReminder_1_roomSideAmount', 'roomSideAmount', 66, 66, 1, 1, 1, 'roomSideAmount', 'roomSideAmount', 7, NULL, 'MPR_SubscribeV_roomSideAmount', 0, 0, 'MUI_AnticipatedSaleReminder_1'),
('MUI_AnticipatedSaleReminder_1_rowNumberGroup', 'rowNumberGroup', 67, 67, 1, 1, 1, 'rowNumberGroup', 'rowNumberGroup', 1, NULL, 'MPR_SubscribeV_rowNumberGroup', 0, 0, 'MUI_AnticipatedSaleReminder_1'),
('MUI_AnticipatedSaleReminder_1_rowNumberVoucherID', 'rowNumberVoucherID', 68, 68, 1, 1, 1, 'rowNumberVoucherID', 'rowNumberVoucherID', 1, NULL, 'MPR_SubscribeV_rowNumberVoucherID', 0, 0, 'MUI_AnticipatedSaleReminder_1'),
('MUI_AnticipatedSaleReminder_1_saleBuildPrice', 'saleBuildPrice', 69, 69, 1, 1, 1, 'saleBuildPrice', 'saleBuildPrice', 7, NULL, 'MPR_SubscribeV_saleBuildPrice', 0, 0, 'MUI_AnticipatedSaleReminder_1'),
('MUI_AnticipatedSaleReminder_1_saleGroupDesc', 'saleGroupDesc', 70, 70, 1, 1, 1, 'saleGroupDesc', 'saleGroupDesc', 7, NULL, 'MPR_SubscribeV_saleGroupDesc', 0, 0, 'MUI_AnticipatedSaleReminder_1'),
('MUI_AnticipatedSaleReminder_1_saleInnerPrice', 'saleInnerPrice', 71, 71, 1, 1, 1, 'saleInnerPrice', 'saleInnerPrice', 7, NULL, 'MPR_SubscribeV_saleInnerPrice', 0, 0, 'MUI_AnticipatedSaleReminder_1'),
('MUI_AnticipatedSaleReminder_1_saleOpporunity', 'saleOpporunity', 72, 72, 1, 1, 1, 'saleOpporunity', 'saleOpporunity', 1, NULL, 'MPR_SubscribeV_saleOpporunity', 0, 0, 'MUI_AnticipatedSaleReminder_1'),
('MUI_AnticipatedSaleReminder_1_saleOpporunityDesc', 'saleOpporunityDesc', 73, 73, 1, 1, 1, 'saleOpporunityDesc', 'saleOpporunityDesc', 7, NULL, 'MPR_SubscribeV_saleOpporunityDesc', 0, 0, 'MUI_AnticipatedSaleReminder_1'),
('MUI_AnticipatedSaleReminder_1_saleRoomAmount', 'saleRoomAmount', 74, 74, 1, 1, 1, 'saleRoomAmount', 'saleRoomAmount', 7, NULL, 'MPR_SubscribeV_saleRoomAmount', 0, 0, 'MUI_AnticipatedSaleReminder_1'),
('MUI_AnticipatedSaleReminder_1_salesDesc', 'salesDesc', 75, 75, 1, 1, 1, 'salesDesc', 'salesDesc', 7, NULL, 'MPR_SubscribeV_salesDesc', 0, 0, 'MUI_AnticipatedSaleReminder_1'),
('MUI_AnticipatedSaleReminder_1_saleVoucherType', 'saleVoucherType', 76, 76, 1, 1, 1, 'saleVoucherType', 'saleVoucherType', 7, NULL, 'MPR_SubscribeV_saleVoucherType', 0, 0, 'MUI_AnticipatedSaleReminder_1'),
('MUI_AnticipatedSaleReminder_1_shouldHandleDate', 'shouldHandleDate', 77, 77, 1, 1, 1, 'shouldHandleDate', 'shouldHandleDate', 7, NULL, 'MPR_SubscribeV_shouldHandleDate', 0, 0, 'MUI_AnticipatedSaleReminder_1'),
('MUI_AnticipatedSaleReminder_1_shouldPayEarnestMoney', 'shouldPayEarnestMoney', 78, 78, 1, 1, 1, 'shouldPayEarnestMoney', 'shouldPayEarnestMoney', 7, NULL, 'MPR_SubscribeV_shouldPayEarnestMoney', 0, 0, 'MUI_AnticipatedSaleReminder_1'),
('MUI_AnticipatedSaleReminder_1_sideAgreementAmount', 'sideAgreementAmount', 79, 79, 1, 1, 1, 'sideAgreementAmount', 'sideAgreementAmount', 7, NULL, 'MPR_SubscribeV_sideAgreementAmount', 0, 0, 'MUI_AnticipatedSaleReminder_1'),
('MUI_AnticipatedSaleReminder_1_sideAgreementAreaDiffAmount', 'sideAgreementAreaDiffAmount', 80, 80, 1, 1, 1, 'sideAgreementAreaDiffAmount', 'sideAgreementAreaDiffAmount', 7, NULL, 'MPR_SubscribeV_sideAgreementAreaDiffAmount', 0, 0, 'MUI_AnticipatedSaleReminder_1'),
('MUI_AnticipatedSaleReminder_1_sideAgreementBuildPrice', 'sideAgreementBuildPrice', 81, 81, 1, 1, 1, 'sideAgreementBuildPrice', 'sideAgreementBuildPrice', 7, NULL, 'MPR_SubscribeV_sideAgreementBuildPrice', 0, 0, 'MUI_AnticipatedSaleReminder_1'),
('MUI_AnticipatedSaleReminder_1_sideAgreementInnerPrice', 'sideAgreementInnerPrice', 82, 82, 1, 1, 1, 'sideAgreementInnerPrice', 'sideAgreementInnerPrice', 7, NULL, 'MPR_SubscribeV_sideAgreementInnerPrice', 0, 0, 'MUI_AnticipatedSaleReminder_1'),
('MUI_AnticipatedSaleReminder_1_sideAgreementTax', 'sideAgreementTax', 83, 83, 1, 1, 1, 'sideAgreementTax', 'sideAgreementTax', 7, NULL, 'MPR_SubscribeV_sideAgreementTax', 0, 0, 'MUI_AnticipatedSaleReminder_1'),
('MUI_AnticipatedSaleReminder_1_sideAgreementTaxAmount', 'sideAgreementTaxAmount', 84, 84, 1, 1, 1, 'sideAgreementTaxAmount', 'sideAgreementTaxAmount', 7, NULL, 'MPR_SubscribeV_sideAgreementTaxAmount', 0, 0, 'MUI_AnticipatedSaleReminder_1'),
('MUI_AnticipatedSaleReminder_1_sideAgreementVoucherID', 'sideAgreementVoucherID', 85, 85, 1, 1, 1, 'sideAgreementVoucherID', 'sideAgreementVoucherID', 7, NULL, 'MPR_SubscribeV_sideAgreementVoucherID', 0, 0, 'MUI_AnticipatedSaleReminder_1'),
('MUI_AnticipatedSaleReminder_1_sideAmount', 'sideAmount', 86, 86, 1, 1, 1, 'sideAmount', 'sideAmount', 7, NULL, 'MPR_SubscribeV_sideAmount', 0, 0, 'MUI_AnticipatedSaleReminder_1'),
('MUI_AnticipatedSaleReminder_1_sideBuildPrice', 'sideBuildPrice', 87, 87, 1, 1, 1, 'sideBuildPrice', 'sideBuildPrice', 7, NULL, 'MPR_SubscribeV_sideBuildPrice', 0, 0, 'MUI_AnticipatedSaleReminder_1'),
('MUI_AnticipatedSaleReminder_1_sideInnerPrice', 'sideInnerPrice', 88, 88, 1, 1, 1, 'sideInnerPrice', 'sideInnerPrice', 7, NULL, 'MPR_SubscribeV_sideInnerPrice', 0, 0, 'MUI_AnticipatedSaleReminder_1'),
('MUI_AnticipatedSaleReminder_1_signOnTime', 'signOnTime', 89, 89, 1, 1, 1, 'signOnTime', 'signOnTime', 7, NULL, 'MPR_SubscribeV_signOnTime', 0, 0, 'MUI_AnticipatedSaleReminder_1'),
('MUI_AnticipatedSaleReminder_1_srcMActivityOid', 'srcMActivityOid', 90, 90, 1, 1, 1, 'srcMActivityOid', 'srcMActivityOid', 7, NULL, 'MPR_SubscribeV_srcMActivityOid', 0, 0, 'MUI_AnticipatedSaleReminder_1'),
('MUI_AnticipatedSaleReminder_1_srcMClassOid', 'srcMClassOid', 91, 91, 1, 1, 1, 'srcMClassOid', 'srcMClassOid', 7, NULL, 'MPR_SubscribeV_srcMClassOid', 0, 0, 'MUI_AnticipatedSaleReminder_1'),
('MUI_AnticipatedSaleReminder_1_srcVoucherID', 'srcVoucherID', 92, 92, 1, 1, 1, 'srcVoucherID', 'srcVoucherID', 7, NULL, 'MPR_SubscribeV_srcVoucherID', 0, 0, 'MUI_AnticipatedSaleReminder_1'),
('MUI_AnticipatedSaleReminder_1_srcVoucherOid', 'srcVoucherOid', 93, 93, 1, 1, 1, 'srcVoucherOid', 'srcVoucherOid', 7, NULL, 'MPR_SubscribeV_srcVoucherOid', 0, 0, 'MUI_AnticipatedSaleReminder_1'),
('MUI_AnticipatedSaleReminder_1_taxAmount', 'taxAmount', 94, 94, 1, 1, 1, 'taxAmount', 'taxAmount', 7, NULL, 'MPR_SubscribeV_taxAmount', 0, 0, 'MUI_AnticipatedSaleReminder_1'),
('MUI_AnticipatedSaleReminder_1_taxRate', 'taxRate', 95, 95, 1, 1, 1, 'taxRate', 'taxRate', 7, NULL, 'MPR_SubscribeV_taxRate', 0, 0, 'MUI_AnticipatedSaleReminder_1'),
('MUI_AnticipatedSaleReminder_1_tradeOid', 'tradeOid', 96, 96, 1, 1, 1, 'tradeOid', 'tradeOid', 7, NULL, 'MPR_SubscribeV_tradeOid', 0, 0, 'MUI_AnticipatedSaleReminder_1'),
('MUI_AnticipatedSaleReminder_1_vocherSource', 'vocherSource', 97, 97, 1, 1, 1, 'vocherSource', 'vocherSource', 7, NULL, 'MPR_SubscribeV_vocherSource', 0, 0, 'MUI_AnticipatedSaleReminder_1'),
('MUI_AnticipatedSaleReminder_1_voucherDate', 'voucherDate', 98, 98, 1, 1, 1, 'voucherDate', 'voucherDate', 7, NULL, 'MPR_SubscribeV_voucherDate', 0, 0, 'MUI_AnticipatedSaleReminder_1'),
('MUI_AnticipatedSaleReminder_1_voucherID', 'voucherID', 99, 99, 1, 1, 1, 'voucherID', 'voucherID', 7, NULL, 'MPR_SubscribeV_voucherID', 0, 0, 'MUI_AnticipatedSaleReminder_1');
-- AnticipatedSubReminder: its form, with project as choices
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN) VALUES ('MUI_AnticipatedSubReminder_1', 'AnticipatedSubReminder', 'AnticipatedSubReminder', 1, 0, 1, 'MC_SubscribeV', 'MUM_AnticipatedSubReminder');
INSERT INTO TMUIITEM (FOID, FNAME, FSTARTROW, FENDROW, FSTARTCOL, FENDCOL, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FMUICOMPONENTTYPECON, FMQUERYSCHEME, FMPROPERTY, FREADONLY, FDISABLED, FMUI) VALUES
('MUI_AnticipatedSubReminder_1_actualJoinDate', 'actualJoinDate', 1, 1, 1, 1, 1, 'actualJoinDate', 'actualJoinDate', 7, NULL, 'MPR_SubscribeV_actualJoinDate', 0, 0, 'MUI_AnticipatedSubReminder_1'),
('MUI_AnticipatedSubReminder_1_additionalComment', 'additionalComment', 2, 2, 1, 1, 1, 'additionalComment', 'additionalComment', 7, NULL, 'MPR_SubscribeV_additionalComment', 0, 0, 'MUI_AnticipatedSubReminder_1'),
('MUI_AnticipatedSubReminder_1_agreementAmount', 'agreementAmount', 3, 3, 1, 1, 1, 'agreementAmount', 'agreementAmount', 7, NULL, 'MPR_SubscribeV_agreementAmount', 0, 0, 'MUI_AnticipatedSubReminder_1'),
('MUI_AnticipatedSubReminder_1_areaDiffAmount', 'areaDiffAmount', 4, 4, 1, 1, 1, 'areaDiffAmount', 'areaDiffAmount', 7, NULL, 'MPR_SubscribeV_areaDiffAmount', 0, 0, 'MUI_AnticipatedSubReminder_1'),
('MUI_AnticipatedSubReminder_1_areaStatus', 'areaStatus', 5, 5, 1, 1, 1, 'areaStatus', 'areaStatus', 7, NULL, 'MPR_SubscribeV_areaStatus', 0, 0, 'MUI_AnticipatedSubReminder_1'),
('MUI_AnticipatedSubReminder_1_attachedAmount', 'attachedAmount', 6, 6, 1, 1, 1, 'attachedAmount', 'attachedAmount', 7, NULL, 'MPR_SubscribeV_attachedAmount', 0, 0, 'MUI_AnticipatedSubReminder_1'),
('MUI_AnticipatedSubReminder_1_backAmount', 'backAmount', 7, 7, 1, 1, 1, 'backAmount', 'backAmount', 7, NULL, 'MPR_SubscribeV_backAmount', 0, 0, 'MUI_AnticipatedSubReminder_1'),
('MUI_AnticipatedSubReminder_1_bizLoanAmount', 'bizLoanAmount', 8, 8, 1, 1, 1, 'bizLoanAmount', 'bizLoanAmount', 7, NULL, 'MPR_SubscribeV_bizLoanAmount', 0, 0, 'MUI_AnticipatedSubReminder_1'),
('MUI_AnticipatedSubReminder_1_buildArea', 'buildArea', 9, 9, 1, 1, 1, 'buildArea', 'buildArea', 7, NULL, 'MPR_SubscribeV_buildArea', 0, 0, 'MUI_AnticipatedSubReminder_1'),
('MUI_AnticipatedSubReminder_1_buildAreaDiff', 'buildAreaDiff', 10, 10, 1, 1, 1, 'buildAreaDiff', 'buildAreaDiff', 7, NULL, 'MPR_SubscribeV_buildAreaDiff', 0, 0, 'MUI_AnticipatedSubReminder_1'),
('MUI_AnticipatedSubReminder_1_buildPrice', 'buildPrice', 11, 11, 1, 1, 1, 'buildPrice', 'buildPrice', 7, NULL, 'MPR_SubscribeV_buildPrice', 0, 0, 'MUI_AnticipatedSubReminder_1'),
('MUI_AnticipatedSubReminder_1_chargeSettingOid', 'chargeSettingOid', 12, 12, 1, 1, 1, 'chargeSettingOid', 'chargeSettingOid', 7, NULL, 'MPR_SubscribeV_chargeSettingOid', 0, 0, 'MUI_AnticipatedSubReminder_1'),
('MUI_AnticipatedSubReminder_1_closeDate', 'closeDate', 13, 13, 1, 1, 1, 'closeDate', 'closeDate', 7, NULL, 'MPR_SubscribeV_closeDate', 0, 0, 'MUI_AnticipatedSubReminder_1'),
('MUI_AnticipatedSubReminder_1_closeType', 'closeType', 14, 14, 1, 1, 1, 'closeType', 'closeType', 7, NULL, 'MPR_SubscribeV_closeType', 0, 0, 'MUI_AnticipatedSubReminder_1'),
('MUI_AnticipatedSubReminder_1_closeVoucherClassCode', 'closeVoucherClassCode', 15, 15, 1, 1, 1, 'closeVoucherClassCode', 'closeVoucherClassCode', 7, NULL, 'MPR_SubscribeV_closeVoucherClassCode', 0, 0, 'MUI_AnticipatedSubReminder_1'),
('MUI_AnticipatedSubReminder_1_closeVoucherOid', 'closeVoucherOid', 16, 16, 1, 1, 1, 'closeVoucherOid', 'closeVoucherOid', 7, NULL, 'MPR_SubscribeV_closeVoucherOid', 0, 0, 'MUI_AnticipatedSubReminder_1'),
('MUI_AnticipatedSubReminder_1_contractAdditionalArticle', 'contractAdditionalArticle', 17, 17, 1, 1, 1, 'contractAdditionalArticle', 'contractAdditionalArticle', 7, NULL, 'MPR_SubscribeV_contractAdditionalArticle', 0, 0, 'MUI_AnticipatedSubReminder_1'),
('MUI_AnticipatedSubReminder_1_contractAmount', 'contractAmount', 18, 18, 1, 1, 1, 'contractAmount', 'contractAmount', 7, NULL, 'MPR_SubscribeV_contractAmount', 0, 0, 'MUI_AnticipatedSubReminder_1'),
('MUI_AnticipatedSubReminder_1_contractSaleDepartment', 'contractSaleDepartment', 19, 19, 1, 1, 1, 'contractSaleDepartment', 'contractSaleDepartment', 1, NULL, 'MPR_SubscribeV_contractSaleDepartment', 0, 0, 'MUI_AnticipatedSubReminder_1'),
('MUI_AnticipatedSubReminder_1_discount', 'discount', 20, 20, 1, 1, 1, 'discount', 'discount', 7, NULL, 'MPR_SubscribeV_discount', 0, 0, 'MUI_AnticipatedSubReminder_1'),
('MUI_AnticipatedSubReminder_1_discountAmount', 'discountAmount', 21, 21, 1, 1, 1, 'discountAmount', 'discountAmount', 7, NULL, 'MPR_SubscribeV_discountAmount', 0, 0, 'MUI_AnticipatedSubReminder_1'),
('MUI_AnticipatedSubReminder_1_discountInfo', 'discountInfo', 22, 22, 1, 1, 1, 'discountInfo', 'discountInfo', 7, NULL, 'MPR_SubscribeV_discountInfo', 0, 0, 'MUI_AnticipatedSubReminder_1'),
('MUI_AnticipatedSubReminder_1_disRoomPrice', 'disRoomPrice', 23, 23, 1, 1, 1, 'disRoomPrice', 'disRoomPrice', 7, NULL, 'MPR_SubscribeV_disRoomPrice', 0, 0, 'MUI_AnticipatedSubReminder_1'),
('MUI_AnticipatedSubReminder_1_disSaleArea', 'disSaleArea', 24, 24, 1, 1, 1, 'disSaleArea', 'disSaleArea', 7, NULL, 'MPR_SubscribeV_disSaleArea', 0, 0, 'MUI_AnticipatedSubReminder_1'),
('MUI_AnticipatedSubReminder_1_disSalePrice', 'disSalePrice', 25, 25, 1, 1, 1, 'disSalePrice', 'disSalePrice', 7, NULL, 'MPR_SubscribeV_disSalePrice', 0, 0, 'MUI_AnticipatedSubReminder_1'),
('MUI_AnticipatedSubReminder_1_firstNoEarnestCollectDate', 'firstNoEarnestCollectDate', 26, 26, 1, 1, 1, 'firstNoEarnestCollectDate', 'firstNoEarnestCollectDate', 7, NULL, 'MPR_SubscribeV_firstNoEarnestCollectDate', 0, 0, 'MUI_AnticipatedSubReminder_1'),
('MUI_AnticipatedSubReminder_1_firstNoEarnestCollectLineOid', 'firstNoEarnestCollectLineOid', 27, 27, 1, 1, 1, 'firstNoEarnestCollectLineOid', 'firstNoEarnestCollectLineOid', 7, NULL, 'MPR_SubscribeV_firstNoEarnestCollectLineOid', 0, 0, 'MUI_AnticipatedSubReminder_1'),
('MUI_AnticipatedSubReminder_1_firstRoom', 'firstRoom', 28, 28, 1, 1, 1, 'firstRoom', 'firstRoom', 7, NULL, 'MPR_SubscribeV_firstRoom', 0, 0, 'MUI_AnticipatedSubReminder_1'),
('MUI_AnticipatedSubReminder_1_fitmentBindContract', 'fitmentBindContract', 29, 29, 1, 1, 1, 'fitmentBindContract', 'fitmentBindContract', 7, NULL, 'MPR_SubscribeV_fitmentBindContract', 0, 0, 'MUI_AnticipatedSubReminder_1'),
('MUI_AnticipatedSubReminder_1_fitmentTotalPrice', 'fitmentTotalPrice', 30, 30, 1, 1, 1, 'fitmentTotalPrice', 'fitmentTotalPrice', 7, NULL, 'MPR_SubscribeV_fitmentTotalPrice', 0, 0, 'MUI_AnticipatedSubReminder_1'),
('MUI_AnticipatedSubReminder_1_fitmentUnitPrice', 'fitmentUnitPrice', 31, 31, 1, 1, 1, 'fitmentUnitPrice', 'fitmentUnitPrice', 7, NULL, 'MPR_SubscribeV_fitmentUnitPrice', 0, 0, 'MUI_AnticipatedSubReminder_1'),
('MUI_AnticipatedSubReminder_1_fundLoanAmount', 'fundLoanAmount', 32, 32, 1, 1, 1, 'fundLoanAmount', 'fundLoanAmount', 7, NULL, 'MPR_SubscribeV_fundLoanAmount', 0, 0, 'MUI_AnticipatedSubReminder_1'),
('MUI_AnticipatedSubReminder_1_gestor', 'gestor', 33, 33, 1, 1, 1, 'gestor', 'gestor', 1, NULL, 'MPR_SubscribeV_gestor', 0, 0, 'MUI_AnticipatedSubReminder_1'),
('MUI_AnticipatedSubReminder_1_givePropertyMoney', 'givePropertyMoney', 34, 34, 1, 1, 1, 'givePropertyMoney', 'givePropertyMoney', 7, NULL, 'MPR_SubscribeV_givePropertyMoney', 0, 0, 'MUI_AnticipatedSubReminder_1'),
('MUI_AnticipatedSubReminder_1_handler', 'handler', 35, 35, 1, 1, 1, 'handler', 'handler', 7, NULL, 'MPR_SubscribeV_handler', 0, 0, 'MUI_AnticipatedSubReminder_1'),
('MUI_AnticipatedSubReminder_1_historySubsAmount', 'historySubsAmount', 36, 36, 1, 1, 1, 'historySubsAmount', 'historySubsAmount', 7, NULL, 'MPR_SubscribeV_historySubsAmount', 0, 0, 'MUI_AnticipatedSubReminder_1'),
('MUI_AnticipatedSubReminder_1_innerArea', 'innerArea', 37, 37, 1, 1, 1, 'innerArea', 'innerArea', 7, NULL, 'MPR_SubscribeV_innerArea', 0, 0, 'MUI_AnticipatedSubReminder_1'),
('MUI_AnticipatedSubReminder_1_innerAreaDiff', 'innerAreaDiff', 38, 38, 1, 1, 1, 'innerAreaDiff', 'innerAreaDiff', 7, NULL, 'MPR_SubscribeV_innerAreaDiff', 0, 0, 'MUI_AnticipatedSubReminder_1'),
('MUI_AnticipatedSubReminder_1_innerBuildPrice', 'innerBuildPrice', 39, 39, 1, 1, 1, 'innerBuildPrice', 'innerBuildPrice', 7, NULL, 'MPR_SubscribeV_innerBuildPrice', 0, 0, 'MUI_AnticipatedSubReminder_1'),
('MUI_AnticipatedSubReminder_1_innerPrice', 'innerPrice', 40, 40, 1, 1, 1, 'innerPrice', 'innerPrice', 7, NULL, 'MPR_SubscribeV_innerPrice', 0, 0, 'MUI_AnticipatedSubReminder_1'),
('MUI_AnticipatedSubReminder_1_menberNo', 'menberNo', 41, 41, 1, 1, 1, 'menberNo', 'menberNo', 7, NULL, 'MPR_SubscribeV_menberNo', 0, 0, 'MUI_AnticipatedSubReminder_1'),
('MUI_AnticipatedSubReminder_1_menberOid', 'menberOid', 42, 42, 1, 1, 1, 'menberOid', 'menberOid', 7, NULL, 'MPR_SubscribeV_menberOid', 0, 0, 'MUI_AnticipatedSubReminder_1'),
('MUI_AnticipatedSubReminder_1_netSignDate', 'netSignDate', 43, 43, 1, 1, 1, 'netSignDate', 'netSignDate', 7, NULL, 'MPR_SubscribeV_netSignDate', 0, 0, 'MUI_AnticipatedSubReminder_1'),
('MUI_AnticipatedSubReminder_1_netSignHandlDate', 'netSignHandlDate', 44, 44, 1, 1, 1, 'netSignHandlDate', 'netSignHandlDate', 7, NULL, 'MPR_SubscribeV_netSignHandlDate', 0, 0, 'MUI_AnticipatedSubReminder_1'),
('MUI_AnticipatedSubReminder_1_netSignHandler', 'netSignHandler', 45, 45, 1, 1, 1, 'netSignHandler', 'netSignHandler', 1, NULL, 'MPR_SubscribeV_netSignHandler', 0, 0, 'MUI_AnticipatedSubReminder_1'),
('MUI_AnticipatedSubReminder_1_netSignRemark', 'netSignRemark', 46, 46, 1, 1, 1, 'netSignRemark', 'netSignRemark', 7, NULL, 'MPR_SubscribeV_netSignRemark', 0, 0, 'MUI_AnticipatedSubReminder_1'),
('MUI_AnticipatedSubReminder_1_oldCustomer', 'oldCustomer', 47, 47, 1, 1, 1, 'oldCustomer', 'oldCustomer', 1, NULL, 'MPR_SubscribeV_oldCustomer', 0, 0, 'MUI_AnticipatedSubReminder_1'),
('MUI_AnticipatedSubReminder_1_oldPaymentMode', 'oldPaymentMode', 48, 48, 1, 1, 1, 'oldPaymentMode', 'oldPaymentMode', 1, NULL, 'MPR_SubscribeV_oldPaymentMode', 0, 0, 'MUI_AnticipatedSubReminder_1'),
('MUI_AnticipatedSubReminder_1_oldRoom', 'oldRoom', 49, 49, 1, 1, 1, 'oldRoom', 'oldRoom', 1, NULL, 'MPR_SubscribeV_oldRoom', 0, 0, 'MUI_AnticipatedSubReminder_1'),
('MUI_AnticipatedSubReminder_1_oldSaleDepartment', 'oldSaleDepartment', 50, 50, 1, 1, 1, 'oldSaleDepartment', 'oldSaleDepartment', 1, NULL, 'MPR_SubscribeV_oldSaleDepartment', 0, 0, 'MUI_AnticipatedSubReminder_1'),
('MUI_AnticipatedSubReminder_1_oldSubscribeAmount', 'oldSubscribeAmount', 51, 51, 1, 1, 1, 'oldSubscribeAmount', 'oldSubscribeAmount', 7, NULL, 'MPR_SubscribeV_oldSubscribeAmount', 0, 0, 'MUI_AnticipatedSubReminder_1'),
('MUI_AnticipatedSubReminder_1_outID', 'outID', 52, 52, 1, 1, 1, 'outID', 'outID', 7, NULL, 'MPR_SubscribeV_outID', 0, 0, 'MUI_AnticipatedSubReminder_1'),
('MUI_AnticipatedSubReminder_1_payedAmount', 'payedAmount', 53, 53, 1, 1, 1, 'payedAmount', 'payedAmount', 7, NULL, 'MPR_SubscribeV_payedAmount', 0, 0, 'MUI_AnticipatedSubReminder_1'),
('MUI_AnticipatedSubReminder_1_paymentMode', 'paymentMode', 54, 54, 1, 1, 1, 'paymentMode', 'paymentMode', 1, NULL, 'MPR_SubscribeV_paymentMode', 0, 0, 'MUI_AnticipatedSubReminder_1'),
('MUI_AnticipatedSubReminder_1_project', 'project', 55, 55, 1, 1, 1, 'project', 'project', 2, 'MQS_Project', 'MPR_SubscribeV_project', 0, 0, 'MUI_AnticipatedSubReminder_1'),
('MUI_AnticipatedSubReminder_1_propertyOwnerCount', 'propertyOwnerCount', 56, 56, 1, 1, 1, 'propertyOwnerCount', 'propertyOwnerCount', 7, NULL, 'MPR_SubscribeV_propertyOwnerCount', 0, 0, 'MUI_AnticipatedSubReminder_1'),
('MUI_AnticipatedSubReminder_1_putCustomerResult', 'putCustomerResult', 57, 57, 1, 1, 1, 'putCustomerResult', 'putCustomerResult', 7, NULL, 'MPR_SubscribeV_putCustomerResult', 0, 0, 'MUI_AnticipatedSubReminder_1'),
('MUI_AnticipatedSubReminder_1_qrCode', 'qrCode', 58, 58, 1, 1, 1, 'qrCode', 'qrCode', 7, NULL, 'MPR_SubscribeV_qrCode', 0, 0, 'MUI_AnticipatedSubReminder_1'),
('MUI_AnticipatedSubReminder_1_quotedAmount', 'quotedAmount', 59, 59, 1, 1, 1, 'quotedAmount', 'quotedAmount', 7, NULL, 'MPR_SubscribeV_quotedAmount', 0, 0, 'MUI_AnticipatedSubReminder_1'),
('MUI_AnticipatedSubReminder_1_registVoucherID', 'registVoucherID', 60, 60, 1, 1, 1, 'registVoucherID', 'registVoucherID', 7, NULL, 'MPR_SubscribeV_registVoucherID', 0, 0, 'MUI_AnticipatedSubReminder_1'),
('MUI_AnticipatedSubReminder_1_remark', 'remark', 61, 61, 1, 1, 1, 'remark', 'remark', 7, NULL, 'MPR_SubscribeV_remark', 0, 0, 'MUI_AnticipatedSubReminder_1'),
('MUI_AnticipatedSubReminder_1_riskApproval', 'riskApproval', 62, 62, 1, 1, 1, 'riskApproval', 'riskApproval', 7, NULL, 'MPR_SubscribeV_riskApproval', 0, 0, 'MUI_AnticipatedSubReminder_1'),
('MUI_AnticipatedSubReminder_1_room', 'room', 63, 63, 1, 1, 1, 'room', 'room', 1, NULL, 'MPR_SubscribeV_room', 0, 0, 'MUI_AnticipatedSubReminder_1'),
('MUI_AnticipatedSubReminder_1_roomAmount', 'roomAmount', 64, 64, 1, 1, 1, 'roomAmount', 'roomAmount', 7, NULL, 'MPR_SubscribeV_roomAmount', 0, 0, 'MUI_AnticipatedSubReminder_1'),
('MUI_AnticipatedSubReminder_1_roomFloorAmount', 'roomFloorAmount', 65, 65, 1, 1, 1, 'roomFloorAmount', 'roomFloorAmount', 7, NULL, 'MPR_SubscribeV_roomFloorAmount', 0, 0, 'MUI_AnticipatedSubReminder_1'),
('MUI_AnticipatedSubReminder_1_roomSideAmount', 'roomSideAmount', 66, 66, 1, 1, 1, 'roomSideAmount', 'roomSideAmount', 7, NULL, 'MPR_SubscribeV_roomSideAmount', 0, 0, 'MUI_AnticipatedSubReminder_1'),
('MUI_AnticipatedSubReminder_1_rowNumberGroup', 'rowNumberGroup', 67, 67, 1, 1, 1, 'rowNumberGroup', 'rowNumberGroup', 1, NULL, 'MPR_SubscribeV_rowNumberGroup', 0, 0, 'MUI_AnticipatedSubReminder_1'),
('MUI_AnticipatedSubReminder_1_rowNumberVoucherID', 'rowNumberVoucherID', 68, 68, 1, 1, 1, 'rowNumberVoucherID', 'rowNumberVoucherID', 1, NULL, 'MPR_SubscribeV_rowNumberVoucherID', 0, 0, 'MUI_AnticipatedSubReminder_1'),
('MUI_AnticipatedSubReminder_1_saleBuildPrice', 'saleBuildPrice', 69, 69, 1, 1, 1, 'saleBuildPrice', 'saleBuildPrice', 7, NULL, 'MPR_SubscribeV_saleBuildPrice', 0, 0, 'MUI_AnticipatedSubReminder_1'),
('MUI_AnticipatedSubReminder_1_saleGroupDesc', 'saleGroupDesc', 70, 70, 1, 1, 1, 'saleGroupDesc', 'saleGroupDesc', 7, NULL, 'MPR_SubscribeV_saleGroupDesc', 0, 0, 'MUI_AnticipatedSubReminder_1'),
('MUI_AnticipatedSubReminder_1_saleInnerPrice', 'saleInnerPrice', 71, 71, 1, 1, 1, 'saleInnerPrice', 'saleInnerPrice', 7, NULL, 'MPR_SubscribeV_saleInnerPrice', 0, 0, 'MUI_AnticipatedSubReminder_1'),
('MUI_AnticipatedSubReminder_1_saleOpporunity', 'saleOpporunity', 72, 72, 1, 1, 1, 'saleOpporunity', 'saleOpporunity', 1, NULL, 'MPR_SubscribeV_saleOpporunity', 0, 0, 'MUI_AnticipatedSubReminder_1'),
('MUI_AnticipatedSubReminder_1_saleOpporunityDesc', 'saleOpporunityDesc', 73, 73, 1, 1, 1, 'saleOpporunityDesc', 'saleOpporunityDesc', 7, NULL, 'MPR_SubscribeV_saleOpporunityDesc', 0, 0, 'MUI_AnticipatedSubReminder_1'),
('MUI_AnticipatedSubReminder_1_saleRoomAmount', 'saleRoomAmount', 74, 74, 1, 1, 1, 'saleRoomAmount', 'saleRoomAmount', 7, NULL, 'MPR_SubscribeV_saleRoomAmount', 0, 0, 'MUI_AnticipatedSubReminder_1'),
('MUI_AnticipatedSubReminder_1_salesDesc', 'salesDesc', 75, 75, 1, 1, 1, 'salesDesc', 'salesDesc', 7, NULL, 'MPR_SubscribeV_salesDesc', 0, 0, 'MUI_AnticipatedSubReminder_1'),
('MUI_AnticipatedSubReminder_1_saleVoucherType', 'saleVoucherType', 76, 76, 1, 1, 1, 'saleVoucherType', 'saleVoucherType', 7, NULL, 'MPR_SubscribeV_saleVoucherType', 0, 0, 'MUI_AnticipatedSubReminder_1'),
('MUI_AnticipatedSubReminder_1_shouldHandleDate', 'shouldHandleDate', 77, 77, 1, 1, 1, 'shouldHandleDate', 'shouldHandleDate', 7, NULL, 'MPR_SubscribeV_shouldHandleDate', 0, 0, 'MUI_AnticipatedSubReminder_1'),
('MUI_AnticipatedSubReminder_1_shouldPayEarnestMoney', 'shouldPayEarnestMoney', 78, 78, 1, 1, 1, 'shouldPayEarnestMoney', 'shouldPayEarnestMoney', 7, NULL, 'MPR_SubscribeV_shouldPayEarnestMoney', 0, 0, 'MUI_AnticipatedSubReminder_1'),
('MUI_AnticipatedSubReminder_1_sideAgreementAmount', 'sideAgreementAmount', 79, 79, 1, 1, 1, 'sideAgreementAmount', 'sideAgreementAmount', 7, NULL, 'MPR_SubscribeV_sideAgreementAmount', 0, 0, 'MUI_AnticipatedSubReminder_1'),
('MUI_AnticipatedSubReminder_1_sideAgreementAreaDiffAmount', 'sideAgreementAreaDiffAmount', 80, 80, 1, 1, 1, 'sideAgreementAreaDiffAmount', 'sideAgreementAreaDiffAmount', 7, NULL, 'MPR_SubscribeV_sideAgreementAreaDiffAmount', 0, 0, 'MUI_AnticipatedSubReminder_1'),
('MUI_AnticipatedSubReminder_1_sideAgreementBuildPrice', 'sideAgreementBuildPrice', 81, 81, 1, 1, 1, 'sideAgreementBuildPrice', 'sideAgreementBuildPrice', 7, NULL, 'MPR_SubscribeV_sideAgreementBuildPrice', 0, 0, 'MUI_AnticipatedSubReminder_1'),
('MUI_AnticipatedSubReminder_1_sideAgreementInnerPrice', 'sideAgreementInnerPrice', 82, 82, 1, 1, 1, 'sideAgreementInnerPrice', 'sideAgreementInnerPrice', 7, NULL, 'MPR_SubscribeV_sideAgreementInnerPrice', 0, 0, 'MUI_AnticipatedSubReminder_1'),
('MUI_AnticipatedSubReminder_1_sideAgreementTax', 'sideAgreementTax', 83, 83, 1, 1, 1, 'sideAgreementTax', 'sideAgreementTax', 7, NULL, 'MPR_SubscribeV_sideAgreementTax', 0, 0, 'MUI_AnticipatedSubReminder_1'),
('MUI_AnticipatedSubReminder_1_sideAgreementTaxAmount', 'sideAgreementTaxAmount', 84, 84, 1, 1, 1, 'sideAgreementTaxAmount', 'sideAgreementTaxAmount', 7, NULL, 'MPR_SubscribeV_sideAgreementTaxAmount', 0, 0, 'MUI_AnticipatedSubReminder_1'),
('MUI_AnticipatedSubReminder_1_sideAgreementVoucherID', 'sideAgreementVoucherID', 85, 85, 1, 1, 1, 'sideAgreementVoucherID', 'sideAgreementVoucherID', 7, NULL, 'MPR_SubscribeV_sideAgreementVoucherID', 0, 0, 'MUI_AnticipatedSubReminder_1'),
('MUI_AnticipatedSubReminder_1_sideAmount', 'sideAmount', 86, 86, 1, 1, 1, 'sideAmount', 'sideAmount', 7, NULL, 'MPR_SubscribeV_sideAmount', 0, 0, 'MUI_AnticipatedSubReminder_1'),
('MUI_AnticipatedSubReminder_1_sideBuildPrice', 'sideBuildPrice', 87, 87, 1, 1, 1, 'sideBuildPrice', 'sideBuildPrice', 7, NULL, 'MPR_SubscribeV_sideBuildPrice', 0, 0, 'MUI_AnticipatedSubReminder_1'),
('MUI_AnticipatedSubReminder_1_sideInnerPrice', 'sideInnerPrice', 88, 88, 1, 1, 1, 'sideInnerPrice', 'sideInnerPrice', 7, NULL, 'MPR_SubscribeV_sideInnerPrice', 0, 0, 'MUI_AnticipatedSubReminder_1'),
('MUI_AnticipatedSubReminder_1_signOnTime', 'signOnTime', 89, 89, 1, 1, 1, 'signOnTime', 'signOnTime', 7, NULL, 'MPR_SubscribeV_signOnTime', 0, 0, 'MUI_AnticipatedSubReminder_1'),
('MUI_AnticipatedSubReminder_1_srcMActivityOid', 'srcMActivityOid', 90, 90, 1, 1, 1, 'srcMActivityOid', 'srcMActivityOid', 7, NULL, 'MPR_SubscribeV_srcMActivityOid', 0, 0, 'MUI_AnticipatedSubReminder_1'),
('MUI_AnticipatedSubReminder_1_srcMClassOid', 'srcMClassOid', 91, 91, 1, 1, 1, 'srcMClassOid', 'srcMClassOid', 7, NULL, 'MPR_SubscribeV_srcMClassOid', 0, 0, 'MUI_AnticipatedSubReminder_1'),
('MUI_AnticipatedSubReminder_1_srcVoucherID', 'srcVoucherID', 92, 92, 1, 1, 1, 'srcVoucherID', 'srcVoucherID', 7, NULL, 'MPR_SubscribeV_srcVoucherID', 0, 0, 'MUI_AnticipatedSubReminder_1'),
('MUI_AnticipatedSubReminder_1_srcVoucherOid', 'srcVoucherOid', 93, 93, 1, 1, 1, 'srcVoucherOid', 'srcVoucherOid', 7, NULL, 'MPR_SubscribeV_srcVoucherOid', 0, 0, 'MUI_AnticipatedSubReminder_1'),
('MUI_AnticipatedSubReminder_1_taxAmount', 'taxAmount', 94, 94, 1, 1, 1, 'taxAmount', 'taxAmount', 7, NULL, 'MPR_SubscribeV_taxAmount', 0, 0, 'MUI_AnticipatedSubReminder_1'),
('MUI_AnticipatedSubReminder_1_taxRate', 'taxRate', 95, 95, 1, 1, 1, 'taxRate', 'taxRate', 7, NULL, 'MPR_SubscribeV_taxRate', 0, 0, 'MUI_AnticipatedSubReminder_1'),
('MUI_AnticipatedSubReminder_1_tradeOid', 'tradeOid', 96, 96, 1, 1, 1, 'tradeOid', 'tradeOid', 7, NULL, 'MPR_SubscribeV_tradeOid', 0, 0, 'MUI_AnticipatedSubReminder_1'),
('MUI_AnticipatedSubReminder_1_vocherSource', 'vocherSource', 97, 97, 1, 1, 1, 'vocherSource', 'vocherSource', 7, NULL, 'MPR_SubscribeV_vocherSource', 0, 0, 'MUI_AnticipatedSubReminder_1'),
('MUI_AnticipatedSubReminder_1_voucherDate', 'voucherDate', 98, 98, 1, 1, 1, 'voucherDate', 'voucherDate', 7, NULL, 'MPR_SubscribeV_voucherDate', 0, 0, 'MUI_AnticipatedSubReminder_1'),
('MUI_AnticipatedSubReminder_1_voucherID', 'voucherID', 99, 99, 1, 1, 1, 'voucherID', 'voucherID', 7, NULL, 'MPR_SubscribeV_voucherID', 0, 0, 'MUI_AnticipatedSubReminder_1');
-- AreaCompensation: its form, with areaAdjustType, project as choices
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN) VALUES ('MUI_AreaCompensation_1', 'AreaCompensation', 'AreaCompensation', 1, 0, 1, 'MC_AreaCompensation', 'MUM_AreaCompensation');
INSERT INTO TMUIITEM (FOID, FNAME, FSTARTROW, FENDROW, FSTARTCOL, FENDCOL, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FMUICOMPONENTTYPECON, FMQUERYSCHEME, FMPROPERTY, FREADONLY, FDISABLED, FMUI) VALUES
('MUI_AreaCompensation_1_areaAdjustType', 'areaAdjustType', 1, 1, 1, 1, 1, 'areaAdjustType', 'areaAdjustType', 2, 'MQS_AdjustType', 'MPR_AreaCompensation_areaAdjustType', 0, 0, 'MUI_AreaCompensation_1'),
('MUI_AreaCompensation_1_areaCompensationScheme', 'areaCompensationScheme', 2, 2, 1, 1, 1, 'areaCompensationScheme', 'areaCompensationScheme', 1, NULL, 'MPR_AreaCompensation_areaCompensationScheme', 0, 0, 'MUI_AreaCompensation_1'),
('MUI_AreaCompensation_1_department', 'department', 3, 3, 1, 1, 1, 'department', 'department', 1, NULL, 'MPR_AreaCompensation_department', 0, 0, 'MUI_AreaCompensation_1'),
('MUI_AreaCompensation_1_gestor', 'gestor', 4, 4, 1, 1, 1, 'gestor', 'gestor', 1, NULL, 'MPR_AreaCompensation_gestor', 0, 0, 'MUI_AreaCompensation_1'),
('MUI_AreaCompensation_1_handler', 'handler', 5, 5, 1, 1, 1, 'handler', 'handler', 7, NULL, 'MPR_AreaCompensation_handler', 0, 0, 'MUI_AreaCompensation_1'),
('MUI_AreaCompensation_1_project', 'project', 6, 6, 1, 1, 1, 'project', 'project', 2, 'MQS_Project', 'MPR_AreaCompensation_project', 0, 0, 'MUI_AreaCompensation_1'),
('MUI_AreaCompensation_1_remark', 'remark', 7, 7, 1, 1, 1, 'remark', 'remark', 7, NULL, 'MPR_AreaCompensation_remark', 0, 0, 'MUI_AreaCompensation_1'),
('MUI_AreaCompensation_1_srcMActivityOid', 'srcMActivityOid', 8, 8, 1, 1, 1, 'srcMActivityOid', 'srcMActivityOid', 7, NULL, 'MPR_AreaCompensation_srcMActivityOid', 0, 0, 'MUI_AreaCompensation_1'),
('MUI_AreaCompensation_1_srcMClassOid', 'srcMClassOid', 9, 9, 1, 1, 1, 'srcMClassOid', 'srcMClassOid', 7, NULL, 'MPR_AreaCompensation_srcMClassOid', 0, 0, 'MUI_AreaCompensation_1'),
('MUI_AreaCompensation_1_srcVoucherID', 'srcVoucherID', 10, 10, 1, 1, 1, 'srcVoucherID', 'srcVoucherID', 7, NULL, 'MPR_AreaCompensation_srcVoucherID', 0, 0, 'MUI_AreaCompensation_1'),
('MUI_AreaCompensation_1_srcVoucherOid', 'srcVoucherOid', 11, 11, 1, 1, 1, 'srcVoucherOid', 'srcVoucherOid', 7, NULL, 'MPR_AreaCompensation_srcVoucherOid', 0, 0, 'MUI_AreaCompensation_1'),
('MUI_AreaCompensation_1_vocherSource', 'vocherSource', 12, 12, 1, 1, 1, 'vocherSource', 'vocherSource', 7, NULL, 'MPR_AreaCompensation_vocherSource', 0, 0, 'MUI_AreaCompensation_1'),
('MUI_AreaCompensation_1_voucherDate', 'voucherDate', 13, 13, 1, 1, 1, 'voucherDate', 'voucherDate', 7, NULL, 'MPR_AreaCompensation_voucherDate', 0, 0, 'MUI_AreaCompensation_1'),
('MUI_AreaCompensation_1_voucherID', 'voucherID', 14, 14, 1, 1, 1, 'voucherID', 'voucherID', 7, NULL, 'MPR_AreaCompensation_voucherID', 0, 0, 'MUI_AreaCompensation_1');
-- AreaCompensationScheme: its form, with project as choices
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN) VALUES ('MUI_AreaCompensationScheme_1', 'AreaCompensationScheme', 'AreaCompensationScheme', 1, 0, 1, 'MC_AreaCompensationScheme', 'MUM_AreaCompensationScheme');
INSERT INTO TMUIITEM (FOID, FNAME, FSTARTROW, FENDROW, FSTARTCOL, FENDCOL, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FMUICOMPONENTTYPECON, FMQUERYSCHEME, FMPROPERTY, FREADONLY, FDISABLED, FMUI) VALUES
('MUI_AreaCompensationScheme_1_amountPrecision', 'amountPrecision', 1, 1, 1, 1, 1, 'amountPrecision', 'amountPrecision', 7, NULL, 'MPR_AreaCompensationScheme_amountPrecision', 0, 0, 'MUI_AreaCompensationScheme_1'),
('MUI_AreaCompensationScheme_1_amountroundingType', 'amountroundingType', 2, 2, 1, 1, 1, 'amountroundingType', 'amountroundingType', 7, NULL, 'MPR_AreaCompensationScheme_amountroundingType', 0, 0, 'MUI_AreaCompensationScheme_1'),
('MUI_AreaCompensationScheme_1_areaAdjustType', 'areaAdjustType', 3, 3, 1, 1, 1, 'areaAdjustType', 'areaAdjustType', 1, NULL, 'MPR_AreaCompensationScheme_areaAdjustType', 0, 0, 'MUI_AreaCompensationScheme_1'),
('MUI_AreaCompensationScheme_1_calculateMethod', 'calculateMethod', 4, 4, 1, 1, 1, 'calculateMethod', 'calculateMethod', 7, NULL, 'MPR_AreaCompensationScheme_calculateMethod', 0, 0, 'MUI_AreaCompensationScheme_1'),
('MUI_AreaCompensationScheme_1_calFormula', 'calFormula', 5, 5, 1, 1, 1, 'calFormula', 'calFormula', 7, NULL, 'MPR_AreaCompensationScheme_calFormula', 0, 0, 'MUI_AreaCompensationScheme_1'),
('MUI_AreaCompensationScheme_1_calFormula_name', 'calFormula_name', 6, 6, 1, 1, 1, 'calFormula_name', 'calFormula_name', 7, NULL, 'MPR_AreaCompensationScheme_calFormula_name', 0, 0, 'MUI_AreaCompensationScheme_1'),
('MUI_AreaCompensationScheme_1_gestor', 'gestor', 7, 7, 1, 1, 1, 'gestor', 'gestor', 1, NULL, 'MPR_AreaCompensationScheme_gestor', 0, 0, 'MUI_AreaCompensationScheme_1'),
('MUI_AreaCompensationScheme_1_handleMethod', 'handleMethod', 8, 8, 1, 1, 1, 'handleMethod', 'handleMethod', 7, NULL, 'MPR_AreaCompensationScheme_handleMethod', 0, 0, 'MUI_AreaCompensationScheme_1'),
('MUI_AreaCompensationScheme_1_handler', 'handler', 9, 9, 1, 1, 1, 'handler', 'handler', 7, NULL, 'MPR_AreaCompensationScheme_handler', 0, 0, 'MUI_AreaCompensationScheme_1'),
('MUI_AreaCompensationScheme_1_payPlanAdjust', 'payPlanAdjust', 10, 10, 1, 1, 1, 'payPlanAdjust', 'payPlanAdjust', 7, NULL, 'MPR_AreaCompensationScheme_payPlanAdjust', 0, 0, 'MUI_AreaCompensationScheme_1'),
('MUI_AreaCompensationScheme_1_project', 'project', 11, 11, 1, 1, 1, 'project', 'project', 2, 'MQS_Project', 'MPR_AreaCompensationScheme_project', 0, 0, 'MUI_AreaCompensationScheme_1'),
('MUI_AreaCompensationScheme_1_remark', 'remark', 12, 12, 1, 1, 1, 'remark', 'remark', 7, NULL, 'MPR_AreaCompensationScheme_remark', 0, 0, 'MUI_AreaCompensationScheme_1'),
('MUI_AreaCompensationScheme_1_sideCalFormula', 'sideCalFormula', 13, 13, 1, 1, 1, 'sideCalFormula', 'sideCalFormula', 7, NULL, 'MPR_AreaCompensationScheme_sideCalFormula', 0, 0, 'MUI_AreaCompensationScheme_1'),
('MUI_AreaCompensationScheme_1_sideCalFormula_name', 'sideCalFormula_name', 14, 14, 1, 1, 1, 'sideCalFormula_name', 'sideCalFormula_name', 7, NULL, 'MPR_AreaCompensationScheme_sideCalFormula_name', 0, 0, 'MUI_AreaCompensationScheme_1'),
('MUI_AreaCompensationScheme_1_srcMActivityOid', 'srcMActivityOid', 15, 15, 1, 1, 1, 'srcMActivityOid', 'srcMActivityOid', 7, NULL, 'MPR_AreaCompensationScheme_srcMActivityOid', 0, 0, 'MUI_AreaCompensationScheme_1'),
('MUI_AreaCompensationScheme_1_srcMClassOid', 'srcMClassOid', 16, 16, 1, 1, 1, 'srcMClassOid', 'srcMClassOid', 7, NULL, 'MPR_AreaCompensationScheme_srcMClassOid', 0, 0, 'MUI_AreaCompensationScheme_1'),
('MUI_AreaCompensationScheme_1_srcVoucherID', 'srcVoucherID', 17, 17, 1, 1, 1, 'srcVoucherID', 'srcVoucherID', 7, NULL, 'MPR_AreaCompensationScheme_srcVoucherID', 0, 0, 'MUI_AreaCompensationScheme_1'),
('MUI_AreaCompensationScheme_1_srcVoucherOid', 'srcVoucherOid', 18, 18, 1, 1, 1, 'srcVoucherOid', 'srcVoucherOid', 7, NULL, 'MPR_AreaCompensationScheme_srcVoucherOid', 0, 0, 'MUI_AreaCompensationScheme_1'),
('MUI_AreaCompensationScheme_1_vocherSource', 'vocherSource', 19, 19, 1, 1, 1, 'vocherSource', 'vocherSource', 7, NULL, 'MPR_AreaCompensationScheme_vocherSource', 0, 0, 'MUI_AreaCompensationScheme_1'),
('MUI_AreaCompensationScheme_1_voucherDate', 'voucherDate', 20, 20, 1, 1, 1, 'voucherDate', 'voucherDate', 7, NULL, 'MPR_AreaCompensationScheme_voucherDate', 0, 0, 'MUI_AreaCompensationScheme_1'),
('MUI_AreaCompensationScheme_1_voucherID', 'voucherID', 21, 21, 1, 1, 1, 'voucherID', 'voucherID', 7, NULL, 'MPR_AreaCompensationScheme_voucherID', 0, 0, 'MUI_AreaCompensationScheme_1');
-- BackNumber: its form, with project as choices
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN) VALUES ('MUI_BackNumber_1', 'BackNumber', 'BackNumber', 1, 0, 1, 'MC_BackNumber', 'MUM_BackNumber');
INSERT INTO TMUIITEM (FOID, FNAME, FSTARTROW, FENDROW, FSTARTCOL, FENDCOL, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FMUICOMPONENTTYPECON, FMQUERYSCHEME, FMPROPERTY, FREADONLY, FDISABLED, FMUI) VALUES
('MUI_BackNumber_1_actualNumber', 'actualNumber', 1, 1, 1, 1, 1, 'actualNumber', 'actualNumber', 7, NULL, 'MPR_BackNumber_actualNumber', 0, 0, 'MUI_BackNumber_1'),
('MUI_BackNumber_1_batchNumber', 'batchNumber', 2, 2, 1, 1, 1, 'batchNumber', 'batchNumber', 1, NULL, 'MPR_BackNumber_batchNumber', 0, 0, 'MUI_BackNumber_1'),
('MUI_BackNumber_1_countermandDate', 'countermandDate', 3, 3, 1, 1, 1, 'countermandDate', 'countermandDate', 7, NULL, 'MPR_BackNumber_countermandDate', 0, 0, 'MUI_BackNumber_1'),
('MUI_BackNumber_1_customer', 'customer', 4, 4, 1, 1, 1, 'customer', 'customer', 1, NULL, 'MPR_BackNumber_customer', 0, 0, 'MUI_BackNumber_1'),
('MUI_BackNumber_1_gestor', 'gestor', 5, 5, 1, 1, 1, 'gestor', 'gestor', 1, NULL, 'MPR_BackNumber_gestor', 0, 0, 'MUI_BackNumber_1'),
('MUI_BackNumber_1_gestorDate', 'gestorDate', 6, 6, 1, 1, 1, 'gestorDate', 'gestorDate', 7, NULL, 'MPR_BackNumber_gestorDate', 0, 0, 'MUI_BackNumber_1'),
('MUI_BackNumber_1_handler', 'handler', 7, 7, 1, 1, 1, 'handler', 'handler', 7, NULL, 'MPR_BackNumber_handler', 0, 0, 'MUI_BackNumber_1'),
('MUI_BackNumber_1_paidAmount', 'paidAmount', 8, 8, 1, 1, 1, 'paidAmount', 'paidAmount', 7, NULL, 'MPR_BackNumber_paidAmount', 0, 0, 'MUI_BackNumber_1'),
('MUI_BackNumber_1_project', 'project', 9, 9, 1, 1, 1, 'project', 'project', 2, 'MQS_Project', 'MPR_BackNumber_project', 0, 0, 'MUI_BackNumber_1'),
('MUI_BackNumber_1_queued', 'queued', 10, 10, 1, 1, 1, 'queued', 'queued', 7, NULL, 'MPR_BackNumber_queued', 0, 0, 'MUI_BackNumber_1'),
('MUI_BackNumber_1_remark', 'remark', 11, 11, 1, 1, 1, 'remark', 'remark', 7, NULL, 'MPR_BackNumber_remark', 0, 0, 'MUI_BackNumber_1'),
('MUI_BackNumber_1_rowNumber', 'rowNumber', 12, 12, 1, 1, 1, 'rowNumber', 'rowNumber', 1, NULL, 'MPR_BackNumber_rowNumber', 0, 0, 'MUI_BackNumber_1'),
('MUI_BackNumber_1_rowNumberFees', 'rowNumberFees', 13, 13, 1, 1, 1, 'rowNumberFees', 'rowNumberFees', 7, NULL, 'MPR_BackNumber_rowNumberFees', 0, 0, 'MUI_BackNumber_1'),
('MUI_BackNumber_1_srcMActivityOid', 'srcMActivityOid', 14, 14, 1, 1, 1, 'srcMActivityOid', 'srcMActivityOid', 7, NULL, 'MPR_BackNumber_srcMActivityOid', 0, 0, 'MUI_BackNumber_1'),
('MUI_BackNumber_1_srcMClassOid', 'srcMClassOid', 15, 15, 1, 1, 1, 'srcMClassOid', 'srcMClassOid', 7, NULL, 'MPR_BackNumber_srcMClassOid', 0, 0, 'MUI_BackNumber_1'),
('MUI_BackNumber_1_srcVoucherID', 'srcVoucherID', 16, 16, 1, 1, 1, 'srcVoucherID', 'srcVoucherID', 7, NULL, 'MPR_BackNumber_srcVoucherID', 0, 0, 'MUI_BackNumber_1'),
('MUI_BackNumber_1_srcVoucherOid', 'srcVoucherOid', 17, 17, 1, 1, 1, 'srcVoucherOid', 'srcVoucherOid', 7, NULL, 'MPR_BackNumber_srcVoucherOid', 0, 0, 'MUI_BackNumber_1'),
('MUI_BackNumber_1_unsubscribeReason', 'unsubscribeReason', 18, 18, 1, 1, 1, 'unsubscribeReason', 'unsubscribeReason', 1, NULL, 'MPR_BackNumber_unsubscribeReason', 0, 0, 'MUI_BackNumber_1'),
('MUI_BackNumber_1_unsubscribeRemark', 'unsubscribeRemark', 19, 19, 1, 1, 1, 'unsubscribeRemark', 'unsubscribeRemark', 7, NULL, 'MPR_BackNumber_unsubscribeRemark', 0, 0, 'MUI_BackNumber_1'),
('MUI_BackNumber_1_validDate', 'validDate', 20, 20, 1, 1, 1, 'validDate', 'validDate', 7, NULL, 'MPR_BackNumber_validDate', 0, 0, 'MUI_BackNumber_1'),
('MUI_BackNumber_1_vocherSource', 'vocherSource', 21, 21, 1, 1, 1, 'vocherSource', 'vocherSource', 7, NULL, 'MPR_BackNumber_vocherSource', 0, 0, 'MUI_BackNumber_1'),
('MUI_BackNumber_1_voucherDate', 'voucherDate', 22, 22, 1, 1, 1, 'voucherDate', 'voucherDate', 7, NULL, 'MPR_BackNumber_voucherDate', 0, 0, 'MUI_BackNumber_1'),
('MUI_BackNumber_1_voucherID', 'voucherID', 23, 23, 1, 1, 1, 'voucherID', 'voucherID', 7, NULL, 'MPR_BackNumber_voucherID', 0, 0, 'MUI_BackNumber_1');
-- BatchLoan: its form, with project as choices
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN) VALUES ('MUI_BatchLoan_1', 'BatchLoan', 'BatchLoan', 1, 0, 1, 'MC_BatchLoan', 'MUM_BatchLoan');
INSERT INTO TMUIITEM (FOID, FNAME, FSTARTROW, FENDROW, FSTARTCOL, FENDCOL, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FMUICOMPONENTTYPECON, FMQUERYSCHEME, FMPROPERTY, FREADONLY, FDISABLED, FMUI) VALUES
('MUI_BatchLoan_1_balanceMode', 'balanceMode', 1, 1, 1, 1, 1, 'balanceMode', 'balanceMode', 1, NULL, 'MPR_BatchLoan_balanceMode', 0, 0, 'MUI_BatchLoan_1'),
('MUI_BatchLoan_1_bankAccount', 'bankAccount', 2, 2, 1, 1, 1, 'bankAccount', 'bankAccount', 1, NULL, 'MPR_BatchLoan_bankAccount', 0, 0, 'MUI_BatchLoan_1'),
('MUI_BatchLoan_1_bankName', 'bankName', 3, 3, 1, 1, 1, 'bankName', 'bankName', 1, NULL, 'MPR_BatchLoan_bankName', 0, 0, 'MUI_BatchLoan_1'),
('MUI_BatchLoan_1_department', 'department', 4, 4, 1, 1, 1, 'department', 'department', 1, NULL, 'MPR_BatchLoan_department', 0, 0, 'MUI_BatchLoan_1'),
('MUI_BatchLoan_1_gestor', 'gestor', 5, 5, 1, 1, 1, 'gestor', 'gestor', 1, NULL, 'MPR_BatchLoan_gestor', 0, 0, 'MUI_BatchLoan_1'),
('MUI_BatchLoan_1_handler', 'handler', 6, 6, 1, 1, 1, 'handler', 'handler', 7, NULL, 'MPR_BatchLoan_handler', 0, 0, 'MUI_BatchLoan_1'),
('MUI_BatchLoan_1_loanDate', 'loanDate', 7, 7, 1, 1, 1, 'loanDate', 'loanDate', 7, NULL, 'MPR_BatchLoan_loanDate', 0, 0, 'MUI_BatchLoan_1'),
('MUI_BatchLoan_1_loanMoneySUM', 'loanMoneySUM', 8, 8, 1, 1, 1, 'loanMoneySUM', 'loanMoneySUM', 7, NULL, 'MPR_BatchLoan_loanMoneySUM', 0, 0, 'MUI_BatchLoan_1'),
('MUI_BatchLoan_1_loanType', 'loanType', 9, 9, 1, 1, 1, 'loanType', 'loanType', 7, NULL, 'MPR_BatchLoan_loanType', 0, 0, 'MUI_BatchLoan_1'),
('MUI_BatchLoan_1_payBank', 'payBank', 10, 10, 1, 1, 1, 'payBank', 'payBank', 1, NULL, 'MPR_BatchLoan_payBank', 0, 0, 'MUI_BatchLoan_1'),
('MUI_BatchLoan_1_project', 'project', 11, 11, 1, 1, 1, 'project', 'project', 2, 'MQS_Project', 'MPR_BatchLoan_project', 0, 0, 'MUI_BatchLoan_1'),
('MUI_BatchLoan_1_remark', 'remark', 12, 12, 1, 1, 1, 'remark', 'remark', 7, NULL, 'MPR_BatchLoan_remark', 0, 0, 'MUI_BatchLoan_1'),
('MUI_BatchLoan_1_srcMActivityOid', 'srcMActivityOid', 13, 13, 1, 1, 1, 'srcMActivityOid', 'srcMActivityOid', 7, NULL, 'MPR_BatchLoan_srcMActivityOid', 0, 0, 'MUI_BatchLoan_1'),
('MUI_BatchLoan_1_srcMClassOid', 'srcMClassOid', 14, 14, 1, 1, 1, 'srcMClassOid', 'srcMClassOid', 7, NULL, 'MPR_BatchLoan_srcMClassOid', 0, 0, 'MUI_BatchLoan_1'),
('MUI_BatchLoan_1_srcVoucherID', 'srcVoucherID', 15, 15, 1, 1, 1, 'srcVoucherID', 'srcVoucherID', 7, NULL, 'MPR_BatchLoan_srcVoucherID', 0, 0, 'MUI_BatchLoan_1'),
('MUI_BatchLoan_1_srcVoucherOid', 'srcVoucherOid', 16, 16, 1, 1, 1, 'srcVoucherOid', 'srcVoucherOid', 7, NULL, 'MPR_BatchLoan_srcVoucherOid', 0, 0, 'MUI_BatchLoan_1'),
('MUI_BatchLoan_1_vocherSource', 'vocherSource', 17, 17, 1, 1, 1, 'vocherSource', 'vocherSource', 7, NULL, 'MPR_BatchLoan_vocherSource', 0, 0, 'MUI_BatchLoan_1'),
('MUI_BatchLoan_1_voucherDate', 'voucherDate', 18, 18, 1, 1, 1, 'voucherDate', 'voucherDate', 7, NULL, 'MPR_BatchLoan_voucherDate', 0, 0, 'MUI_BatchLoan_1'),
('MUI_BatchLoan_1_voucherID', 'voucherID', 19, 19, 1, 1, 1, 'voucherID', 'voucherID', 7, NULL, 'MPR_BatchLoan_voucherID', 0, 0, 'MUI_BatchLoan_1');
-- BuildingCompleteRegist: its form, with project as choices
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN) VALUES ('MUI_BuildingCompleteRegist_1', 'BuildingCompleteRegist', 'BuildingCompleteRegist', 1, 0, 1, 'MC_BuildingCompleteRegist', 'MUM_BuildingCompleteRegist');
INSERT INTO TMUIITEM (FOID, FNAME, FSTARTROW, FENDROW, FSTARTCOL, FENDCOL, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FMUICOMPONENTTYPECON, FMQUERYSCHEME, FMPROPERTY, FREADONLY, FDISABLED, FMUI) VALUES
('MUI_BuildingCompleteRegist_1_building', 'building', 1, 1, 1, 1, 1, 'building', 'building', 1, NULL, 'MPR_BuildingCompleteRegist_building', 0, 0, 'MUI_BuildingCompleteRegist_1'),
('MUI_BuildingCompleteRegist_1_gestor', 'gestor', 2, 2, 1, 1, 1, 'gestor', 'gestor', 1, NULL, 'MPR_BuildingCompleteRegist_gestor', 0, 0, 'MUI_BuildingCompleteRegist_1'),
('MUI_BuildingCompleteRegist_1_gestorDate', 'gestorDate', 3, 3, 1, 1, 1, 'gestorDate', 'gestorDate', 7, NULL, 'MPR_BuildingCompleteRegist_gestorDate', 0, 0, 'MUI_BuildingCompleteRegist_1'),
('MUI_BuildingCompleteRegist_1_gestorDept', 'gestorDept', 4, 4, 1, 1, 1, 'gestorDept', 'gestorDept', 1, NULL, 'MPR_BuildingCompleteRegist_gestorDept', 0, 0, 'MUI_BuildingCompleteRegist_1'),
('MUI_BuildingCompleteRegist_1_handler', 'handler', 5, 5, 1, 1, 1, 'handler', 'handler', 7, NULL, 'MPR_BuildingCompleteRegist_handler', 0, 0, 'MUI_BuildingCompleteRegist_1'),
('MUI_BuildingCompleteRegist_1_project', 'project', 6, 6, 1, 1, 1, 'project', 'project', 2, 'MQS_Project', 'MPR_BuildingCompleteRegist_project', 0, 0, 'MUI_BuildingCompleteRegist_1'),
('MUI_BuildingCompleteRegist_1_registerDate', 'registerDate', 7, 7, 1, 1, 1, 'registerDate', 'registerDate', 7, NULL, 'MPR_BuildingCompleteRegist_registerDate', 0, 0, 'MUI_BuildingCompleteRegist_1'),
('MUI_BuildingCompleteRegist_1_remark', 'remark', 8, 8, 1, 1, 1, 'remark', 'remark', 7, NULL, 'MPR_BuildingCompleteRegist_remark', 0, 0, 'MUI_BuildingCompleteRegist_1'),
('MUI_BuildingCompleteRegist_1_srcMActivityOid', 'srcMActivityOid', 9, 9, 1, 1, 1, 'srcMActivityOid', 'srcMActivityOid', 7, NULL, 'MPR_BuildingCompleteRegist_srcMActivityOid', 0, 0, 'MUI_BuildingCompleteRegist_1'),
('MUI_BuildingCompleteRegist_1_srcMClassOid', 'srcMClassOid', 10, 10, 1, 1, 1, 'srcMClassOid', 'srcMClassOid', 7, NULL, 'MPR_BuildingCompleteRegist_srcMClassOid', 0, 0, 'MUI_BuildingCompleteRegist_1'),
('MUI_BuildingCompleteRegist_1_srcVoucherID', 'srcVoucherID', 11, 11, 1, 1, 1, 'srcVoucherID', 'srcVoucherID', 7, NULL, 'MPR_BuildingCompleteRegist_srcVoucherID', 0, 0, 'MUI_BuildingCompleteRegist_1'),
('MUI_BuildingCompleteRegist_1_srcVoucherOid', 'srcVoucherOid', 12, 12, 1, 1, 1, 'srcVoucherOid', 'srcVoucherOid', 7, NULL, 'MPR_BuildingCompleteRegist_srcVoucherOid', 0, 0, 'MUI_BuildingCompleteRegist_1'),
('MUI_BuildingCompleteRegist_1_vocherSource', 'vocherSource', 13, 13, 1, 1, 1, 'vocherSource', 'vocherSource', 7, NULL, 'MPR_BuildingCompleteRegist_vocherSource', 0, 0, 'MUI_BuildingCompleteRegist_1'),
('MUI_BuildingCompleteRegist_1_voucherDate', 'voucherDate', 14, 14, 1, 1, 1, 'voucherDate', 'voucherDate', 7, NULL, 'MPR_BuildingCompleteRegist_voucherDate', 0, 0, 'MUI_BuildingCompleteRegist_1'),
('MUI_BuildingCompleteRegist_1_voucherID', 'voucherID', 15, 15, 1, 1, 1, 'voucherID', 'voucherID', 7, NULL, 'MPR_BuildingCompleteRegist_voucherID', 0, 0, 'MUI_BuildingCompleteRegist_1');
-- BuildingValue: its form, with project as choices
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN) VALUES ('MUI_BuildingValue_1', 'BuildingValue', 'BuildingValue', 1, 0, 1, 'MC_BuildingValue', 'MUM_BuildingValue');
INSERT INTO TMUIITEM (FOID, FNAME, FSTARTROW, FENDROW, FSTARTCOL, FENDCOL, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FMUICOMPONENTTYPECON, FMQUERYSCHEME, FMPROPERTY, FREADONLY, FDISABLED, FMUI) VALUES
('MUI_BuildingValue_1_gestor', 'gestor', 1, 1, 1, 1, 1, 'gestor', 'gestor', 1, NULL, 'MPR_BuildingValue_gestor', 0, 0, 'MUI_BuildingValue_1'),
('MUI_BuildingValue_1_gestorDate', 'gestorDate', 2, 2, 1, 1, 1, 'gestorDate', 'gestorDate', 7, NULL, 'MPR_BuildingValue_gestorDate', 0, 0, 'MUI_BuildingValue_1'),
('MUI_BuildingValue_1_gestorDept', 'gestorDept', 3, 3, 1, 1, 1, 'gestorDept', 'gestorDept', 1, NULL, 'MPR_BuildingValue_gestorDept', 0, 0, 'MUI_BuildingValue_1'),
('MUI_BuildingValue_1_handler', 'handler', 4, 4, 1, 1, 1, 'handler', 'handler', 7, NULL, 'MPR_BuildingValue_handler', 0, 0, 'MUI_BuildingValue_1'),
('MUI_BuildingValue_1_project', 'project', 5, 5, 1, 1, 1, 'project', 'project', 2, 'MQS_Project', 'MPR_BuildingValue_project', 0, 0, 'MUI_BuildingValue_1'),
('MUI_BuildingValue_1_registerDate', 'registerDate', 6, 6, 1, 1, 1, 'registerDate', 'registerDate', 7, NULL, 'MPR_BuildingValue_registerDate', 0, 0, 'MUI_BuildingValue_1'),
('MUI_BuildingValue_1_remark', 'remark', 7, 7, 1, 1, 1, 'remark', 'remark', 7, NULL, 'MPR_BuildingValue_remark', 0, 0, 'MUI_BuildingValue_1'),
('MUI_BuildingValue_1_srcMActivityOid', 'srcMActivityOid', 8, 8, 1, 1, 1, 'srcMActivityOid', 'srcMActivityOid', 7, NULL, 'MPR_BuildingValue_srcMActivityOid', 0, 0, 'MUI_BuildingValue_1'),
('MUI_BuildingValue_1_srcMClassOid', 'srcMClassOid', 9, 9, 1, 1, 1, 'srcMClassOid', 'srcMClassOid', 7, NULL, 'MPR_BuildingValue_srcMClassOid', 0, 0, 'MUI_BuildingValue_1'),
('MUI_BuildingValue_1_srcVoucherID', 'srcVoucherID', 10, 10, 1, 1, 1, 'srcVoucherID', 'srcVoucherID', 7, NULL, 'MPR_BuildingValue_srcVoucherID', 0, 0, 'MUI_BuildingValue_1'),
('MUI_BuildingValue_1_srcVoucherOid', 'srcVoucherOid', 11, 11, 1, 1, 1, 'srcVoucherOid', 'srcVoucherOid', 7, NULL, 'MPR_BuildingValue_srcVoucherOid', 0, 0, 'MUI_BuildingValue_1'),
('MUI_BuildingValue_1_vocherSource', 'vocherSource', 12, 12, 1, 1, 1, 'vocherSource', 'vocherSource', 7, NULL, 'MPR_BuildingValue_vocherSource', 0, 0, 'MUI_BuildingValue_1'),
('MUI_BuildingValue_1_voucherDate', 'voucherDate', 13, 13, 1, 1, 1, 'voucherDate', 'voucherDate', 7, NULL, 'MPR_BuildingValue_voucherDate', 0, 0, 'MUI_BuildingValue_1'),
('MUI_BuildingValue_1_voucherID', 'voucherID', 14, 14, 1, 1, 1, 'voucherID', 'voucherID', 7, NULL, 'MPR_BuildingValue_voucherID', 0, 0, 'MUI_BuildingValue_1');
-- CancelHouse: its form, with project as choices
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN) VALUES ('MUI_CancelHouse_1', 'CancelHouse', 'CancelHouse', 1, 0, 1, 'MC_CancelHouse', 'MUM_CancelHouse');
INSERT INTO TMUIITEM (FOID, FNAME, FSTARTROW, FENDROW, FSTARTCOL, FENDCOL, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FMUICOMPONENTTYPECON, FMQUERYSCHEME, FMPROPERTY, FREADONLY, FDISABLED, FMUI) VALUES
('MUI_CancelHouse_1_chooseHouse', 'chooseHouse', 1, 1, 1, 1, 1, 'chooseHouse', 'chooseHouse', 1, NULL, 'MPR_CancelHouse_chooseHouse', 0, 0, 'MUI_CancelHouse_1'),
('MUI_CancelHouse_1_customerName', 'customerName', 2, 2, 1, 1, 1, 'customerName', 'customerName', 7, NULL, 'MPR_CancelHouse_customerName', 0, 0, 'MUI_CancelHouse_1'),
('MUI_CancelHouse_1_gestor', 'gestor', 3, 3, 1, 1, 1, 'gestor', 'gestor', 1, NULL, 'MPR_CancelHouse_gestor', 0, 0, 'MUI_CancelHouse_1'),
('MUI_CancelHouse_1_handler', 'handler', 4, 4, 1, 1, 1, 'handler', 'handler', 7, NULL, 'MPR_CancelHouse_handler', 0, 0, 'MUI_CancelHouse_1'),
('MUI_CancelHouse_1_project', 'project', 5, 5, 1, 1, 1, 'project', 'project', 2, 'MQS_Project', 'MPR_CancelHouse_project', 0, 0, 'MUI_CancelHouse_1'),
('MUI_CancelHouse_1_remark', 'remark', 6, 6, 1, 1, 1, 'remark', 'remark', 7, NULL, 'MPR_CancelHouse_remark', 0, 0, 'MUI_CancelHouse_1'),
('MUI_CancelHouse_1_room', 'room', 7, 7, 1, 1, 1, 'room', 'room', 1, NULL, 'MPR_CancelHouse_room', 0, 0, 'MUI_CancelHouse_1'),
('MUI_CancelHouse_1_saleOpporunity', 'saleOpporunity', 8, 8, 1, 1, 1, 'saleOpporunity', 'saleOpporunity', 1, NULL, 'MPR_CancelHouse_saleOpporunity', 0, 0, 'MUI_CancelHouse_1'),
('MUI_CancelHouse_1_srcMActivityOid', 'srcMActivityOid', 9, 9, 1, 1, 1, 'srcMActivityOid', 'srcMActivityOid', 7, NULL, 'MPR_CancelHouse_srcMActivityOid', 0, 0, 'MUI_CancelHouse_1'),
('MUI_CancelHouse_1_srcMClassOid', 'srcMClassOid', 10, 10, 1, 1, 1, 'srcMClassOid', 'srcMClassOid', 7, NULL, 'MPR_CancelHouse_srcMClassOid', 0, 0, 'MUI_CancelHouse_1'),
('MUI_CancelHouse_1_srcVoucherID', 'srcVoucherID', 11, 11, 1, 1, 1, 'srcVoucherID', 'srcVoucherID', 7, NULL, 'MPR_CancelHouse_srcVoucherID', 0, 0, 'MUI_CancelHouse_1'),
('MUI_CancelHouse_1_srcVoucherOid', 'srcVoucherOid', 12, 12, 1, 1, 1, 'srcVoucherOid', 'srcVoucherOid', 7, NULL, 'MPR_CancelHouse_srcVoucherOid', 0, 0, 'MUI_CancelHouse_1'),
('MUI_CancelHouse_1_vocherSource', 'vocherSource', 13, 13, 1, 1, 1, 'vocherSource', 'vocherSource', 7, NULL, 'MPR_CancelHouse_vocherSource', 0, 0, 'MUI_CancelHouse_1'),
('MUI_CancelHouse_1_voucherDate', 'voucherDate', 14, 14, 1, 1, 1, 'voucherDate', 'voucherDate', 7, NULL, 'MPR_CancelHouse_voucherDate', 0, 0, 'MUI_CancelHouse_1'),
('MUI_CancelHouse_1_voucherID', 'voucherID', 15, 15, 1, 1, 1, 'voucherID', 'voucherID', 7, NULL, 'MPR_CancelHouse_voucherID', 0, 0, 'MUI_CancelHouse_1');
-- CentralizedChooseHouse: its form, with project as choices
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN) VALUES ('MUI_CentralizedChooseHouse_1', 'CentralizedChooseHouse', 'CentralizedChooseHouse', 1, 0, 1, 'MC_CentralizedChooseHouse', 'MUM_CentralizedChooseHouse');
INSERT INTO TMUIITEM (FOID, FNAME, FSTARTROW, FENDROW, FSTARTCOL, FENDCOL, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FMUICOMPONENTTYPECON, FMQUERYSCHEME, FMPROPERTY, FREADONLY, FDISABLED, FMUI) VALUES
('MUI_CentralizedChooseHouse_1_address', 'address', 1, 1, 1, 1, 1, 'address', 'address', 7, NULL, 'MPR_CentralizedChooseHouse_address', 0, 0, 'MUI_CentralizedChooseHouse_1'),
('MUI_CentralizedChooseHouse_1_backupTel', 'backupTel', 2, 2, 1, 1, 1, 'backupTel', 'backupTel', 7, NULL, 'MPR_CentralizedChooseHouse_backupTel', 0, 0, 'MUI_CentralizedChooseHouse_1'),
('MUI_CentralizedChooseHouse_1_cancelDate', 'cancelDate', 3, 3, 1, 1, 1, 'cancelDate', 'cancelDate', 7, NULL, 'MPR_CentralizedChooseHouse_cancelDate', 0, 0, 'MUI_CentralizedChooseHouse_1'),
('MUI_CentralizedChooseHouse_1_cancelPerson', 'cancelPerson', 4, 4, 1, 1, 1, 'cancelPerson', 'cancelPerson', 1, NULL, 'MPR_CentralizedChooseHouse_cancelPerson', 0, 0, 'MUI_CentralizedChooseHouse_1'),
('MUI_CentralizedChooseHouse_1_credentialCode', 'credentialCode', 5, 5, 1, 1, 1, 'credentialCode', 'credentialCode', 7, NULL, 'MPR_CentralizedChooseHouse_credentialCode', 0, 0, 'MUI_CentralizedChooseHouse_1'),
('MUI_CentralizedChooseHouse_1_credentialType', 'credentialType', 6, 6, 1, 1, 1, 'credentialType', 'credentialType', 1, NULL, 'MPR_CentralizedChooseHouse_credentialType', 0, 0, 'MUI_CentralizedChooseHouse_1'),
('MUI_CentralizedChooseHouse_1_customerName', 'customerName', 7, 7, 1, 1, 1, 'customerName', 'customerName', 7, NULL, 'MPR_CentralizedChooseHouse_customerName', 0, 0, 'MUI_CentralizedChooseHouse_1'),
('MUI_CentralizedChooseHouse_1_customerType', 'customerType', 8, 8, 1, 1, 1, 'customerType', 'customerType', 7, NULL, 'MPR_CentralizedChooseHouse_customerType', 0, 0, 'MUI_CentralizedChooseHouse_1'),
('MUI_CentralizedChooseHouse_1_gestor', 'gestor', 9, 9, 1, 1, 1, 'gestor', 'gestor', 1, NULL, 'MPR_CentralizedChooseHouse_gestor', 0, 0, 'MUI_CentralizedChooseHouse_1'),
('MUI_CentralizedChooseHouse_1_handler', 'handler', 10, 10, 1, 1, 1, 'handler', 'handler', 7, NULL, 'MPR_CentralizedChooseHouse_handler', 0, 0, 'MUI_CentralizedChooseHouse_1'),
('MUI_CentralizedChooseHouse_1_invalidTime', 'invalidTime', 11, 11, 1, 1, 1, 'invalidTime', 'invalidTime', 7, NULL, 'MPR_CentralizedChooseHouse_invalidTime', 0, 0, 'MUI_CentralizedChooseHouse_1'),
('MUI_CentralizedChooseHouse_1_legalPerson', 'legalPerson', 12, 12, 1, 1, 1, 'legalPerson', 'legalPerson', 7, NULL, 'MPR_CentralizedChooseHouse_legalPerson', 0, 0, 'MUI_CentralizedChooseHouse_1'),
('MUI_CentralizedChooseHouse_1_license', 'license', 13, 13, 1, 1, 1, 'license', 'license', 7, NULL, 'MPR_CentralizedChooseHouse_license', 0, 0, 'MUI_CentralizedChooseHouse_1'),
('MUI_CentralizedChooseHouse_1_officeTel', 'officeTel', 14, 14, 1, 1, 1, 'officeTel', 'officeTel', 7, NULL, 'MPR_CentralizedChooseHouse_officeTel', 0, 0, 'MUI_CentralizedChooseHouse_1'),
('MUI_CentralizedChooseHouse_1_project', 'project', 15, 15, 1, 1, 1, 'project', 'project', 2, 'MQS_Project', 'MPR_CentralizedChooseHouse_project', 0, 0, 'MUI_CentralizedChooseHouse_1'),
('MUI_CentralizedChooseHouse_1_remark', 'remark', 16, 16, 1, 1, 1, 'remark', 'remark', 7, NULL, 'MPR_CentralizedChooseHouse_remark', 0, 0, 'MUI_CentralizedChooseHouse_1'),
('MUI_CentralizedChooseHouse_1_room', 'room', 17, 17, 1, 1, 1, 'room', 'room', 1, NULL, 'MPR_CentralizedChooseHouse_room', 0, 0, 'MUI_CentralizedChooseHouse_1'),
('MUI_CentralizedChooseHouse_1_rowNumber', 'rowNumber', 18, 18, 1, 1, 1, 'rowNumber', 'rowNumber', 1, NULL, 'MPR_CentralizedChooseHouse_rowNumber', 0, 0, 'MUI_CentralizedChooseHouse_1'),
('MUI_CentralizedChooseHouse_1_saleOpporunity', 'saleOpporunity', 19, 19, 1, 1, 1, 'saleOpporunity', 'saleOpporunity', 1, NULL, 'MPR_CentralizedChooseHouse_saleOpporunity', 0, 0, 'MUI_CentralizedChooseHouse_1'),
('MUI_CentralizedChooseHouse_1_shouldReceivedMoney', 'shouldReceivedMoney', 20, 20, 1, 1, 1, 'shouldReceivedMoney', 'shouldReceivedMoney', 7, NULL, 'MPR_CentralizedChooseHouse_shouldReceivedMoney', 0, 0, 'MUI_CentralizedChooseHouse_1'),
('MUI_CentralizedChooseHouse_1_srcMActivityOid', 'srcMActivityOid', 21, 21, 1, 1, 1, 'srcMActivityOid', 'srcMActivityOid', 7, NULL, 'MPR_CentralizedChooseHouse_srcMActivityOid', 0, 0, 'MUI_CentralizedChooseHouse_1'),
('MUI_CentralizedChooseHouse_1_srcMClassOid', 'srcMClassOid', 22, 22, 1, 1, 1, 'srcMClassOid', 'srcMClassOid', 7, NULL, 'MPR_CentralizedChooseHouse_srcMClassOid', 0, 0, 'MUI_CentralizedChooseHouse_1'),
('MUI_CentralizedChooseHouse_1_srcVoucherID', 'srcVoucherID', 23, 23, 1, 1, 1, 'srcVoucherID', 'srcVoucherID', 7, NULL, 'MPR_CentralizedChooseHouse_srcVoucherID', 0, 0, 'MUI_CentralizedChooseHouse_1'),
('MUI_CentralizedChooseHouse_1_srcVoucherOid', 'srcVoucherOid', 24, 24, 1, 1, 1, 'srcVoucherOid', 'srcVoucherOid', 7, NULL, 'MPR_CentralizedChooseHouse_srcVoucherOid', 0, 0, 'MUI_CentralizedChooseHouse_1'),
('MUI_CentralizedChooseHouse_1_vocherSource', 'vocherSource', 25, 25, 1, 1, 1, 'vocherSource', 'vocherSource', 7, NULL, 'MPR_CentralizedChooseHouse_vocherSource', 0, 0, 'MUI_CentralizedChooseHouse_1'),
('MUI_CentralizedChooseHouse_1_voucherDate', 'voucherDate', 26, 26, 1, 1, 1, 'voucherDate', 'voucherDate', 7, NULL, 'MPR_CentralizedChooseHouse_voucherDate', 0, 0, 'MUI_CentralizedChooseHouse_1'),
('MUI_CentralizedChooseHouse_1_voucherID', 'voucherID', 27, 27, 1, 1, 1, 'voucherID', 'voucherID', 7, NULL, 'MPR_CentralizedChooseHouse_voucherID', 0, 0, 'MUI_CentralizedChooseHouse_1');
-- ChangeBillManage: its form, with project as choices
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN) VALUES ('MUI_ChangeBillManage_1', 'ChangeBillManage', 'ChangeBillManage', 1, 0, 1, 'MC_SaleFinanceCollectMake', 'MUM_ChangeBillManage');
INSERT INTO TMUIITEM (FOID, FNAME, FSTARTROW, FENDROW, FSTARTCOL, FENDCOL, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FMUICOMPONENTTYPECON, FMQUERYSCHEME, FMPROPERTY, FREADONLY, FDISABLED, FMUI) VALUES
('MUI_ChangeBillManage_1_amountSum', 'amountSum', 1, 1, 1, 1, 1, 'amountSum', 'amountSum', 7, NULL, 'MPR_SaleFinanceCollectMake_amountSum', 0, 0, 'MUI_ChangeBillManage_1'),
('MUI_ChangeBillManage_1_billNo', 'billNo', 2, 2, 1, 1, 1, 'billNo', 'billNo', 7, NULL, 'MPR_SaleFinanceCollectMake_billNo', 0, 0, 'MUI_ChangeBillManage_1'),
('MUI_ChangeBillManage_1_billType', 'billType', 3, 3, 1, 1, 1, 'billType', 'billType', 7, NULL, 'MPR_SaleFinanceCollectMake_billType', 0, 0, 'MUI_ChangeBillManage_1'),
('MUI_ChangeBillManage_1_certificateVoucher', 'certificateVoucher', 4, 4, 1, 1, 1, 'certificateVoucher', 'certificateVoucher', 7, NULL, 'MPR_SaleFinanceCollectMake_certificateVoucher', 0, 0, 'MUI_ChangeBillManage_1'),
('MUI_ChangeBillManage_1_chargeSettingOid', 'chargeSettingOid', 5, 5, 1, 1, 1, 'chargeSettingOid', 'chargeSettingOid', 7, NULL, 'MPR_SaleFinanceCollectMake_chargeSettingOid', 0, 0, 'MUI_ChangeBillManage_1'),
('MUI_ChangeBillManage_1_collectType', 'collectType', 6, 6, 1, 1, 1, 'collectType', 'collectType', 7, NULL, 'MPR_SaleFinanceCollectMake_collectType', 0, 0, 'MUI_ChangeBillManage_1'),
('MUI_ChangeBillManage_1_department', 'department', 7, 7, 1, 1, 1, 'department', 'department', 1, NULL, 'MPR_SaleFinanceCollectMake_department', 0, 0, 'MUI_ChangeBillManage_1'),
('MUI_ChangeBillManage_1_electronicReceiptBillNumber', 'electronicReceiptBillNumber', 8, 8, 1, 1, 1, 'electronicReceiptBillNumber', 'electronicReceiptBillNumber', 7, NULL, 'MPR_SaleFinanceCollectMake_electronicReceiptBillNumber', 0, 0, 'MUI_ChangeBillManage_1'),
('MUI_ChangeBillManage_1_electronicReceiptUrl', 'electronicReceiptUrl', 9, 9, 1, 1, 1, 'electronicReceiptUrl', 'electronicReceiptUrl', 7, NULL, 'MPR_SaleFinanceCollectMake_electronicReceiptUrl', 0, 0, 'MUI_ChangeBillManage_1'),
('MUI_ChangeBillManage_1_firstBankAccount', 'firstBankAccount', 10, 10, 1, 1, 1, 'firstBankAccount', 'firstBankAccount', 1, NULL, 'MPR_SaleFinanceCollectMake_firstBankAccount', 0, 0, 'MUI_ChangeBillManage_1'),
('MUI_ChangeBillManage_1_firstMoneyName', 'firstMoneyName', 11, 11, 1, 1, 1, 'firstMoneyName', 'firstMoneyName', 1, NULL, 'MPR_SaleFinanceCollectMake_firstMoneyName', 0, 0, 'MUI_ChangeBillManage_1'),
('MUI_ChangeBillManage_1_gestor', 'gestor', 12, 12, 1, 1, 1, 'gestor', 'gestor', 1, NULL, 'MPR_SaleFinanceCollectMake_gestor', 0, 0, 'MUI_ChangeBillManage_1'),
('MUI_ChangeBillManage_1_handler', 'handler', 13, 13, 1, 1, 1, 'handler', 'handler', 7, NULL, 'MPR_SaleFinanceCollectMake_handler', 0, 0, 'MUI_ChangeBillManage_1'),
('MUI_ChangeBillManage_1_noCreateCert', 'noCreateCert', 14, 14, 1, 1, 1, 'noCreateCert', 'noCreateCert', 7, NULL, 'MPR_SaleFinanceCollectMake_noCreateCert', 0, 0, 'MUI_ChangeBillManage_1'),
('MUI_ChangeBillManage_1_outID', 'outID', 15, 15, 1, 1, 1, 'outID', 'outID', 7, NULL, 'MPR_SaleFinanceCollectMake_outID', 0, 0, 'MUI_ChangeBillManage_1'),
('MUI_ChangeBillManage_1_payAgreementUrl', 'payAgreementUrl', 16, 16, 1, 1, 1, 'payAgreementUrl', 'payAgreementUrl', 7, NULL, 'MPR_SaleFinanceCollectMake_payAgreementUrl', 0, 0, 'MUI_ChangeBillManage_1'),
('MUI_ChangeBillManage_1_payer', 'payer', 17, 17, 1, 1, 1, 'payer', 'payer', 7, NULL, 'MPR_SaleFinanceCollectMake_payer', 0, 0, 'MUI_ChangeBillManage_1'),
('MUI_ChangeBillManage_1_posCode', 'posCode', 18, 18, 1, 1, 1, 'posCode', 'posCode', 7, NULL, 'MPR_SaleFinanceCollectMake_posCode', 0, 0, 'MUI_ChangeBillManage_1'),
('MUI_ChangeBillManage_1_project', 'project', 19, 19, 1, 1, 1, 'project', 'project', 2, 'MQS_Project', 'MPR_SaleFinanceCollectMake_project', 0, 0, 'MUI_ChangeBillManage_1'),
('MUI_ChangeBillManage_1_qrCode', 'qrCode', 20, 20, 1, 1, 1, 'qrCode', 'qrCode', 7, NULL, 'MPR_SaleFinanceCollectMake_qrCode', 0, 0, 'MUI_ChangeBillManage_1'),
('MUI_ChangeBillManage_1_remark', 'remark', 21, 21, 1, 1, 1, 'remark', 'remark', 7, NULL, 'MPR_SaleFinanceCollectMake_remark', 0, 0, 'MUI_ChangeBillManage_1'),
('MUI_ChangeBillManage_1_room', 'room', 22, 22, 1, 1, 1, 'room', 'room', 1, NULL, 'MPR_SaleFinanceCollectMake_room', 0, 0, 'MUI_ChangeBillManage_1'),
('MUI_ChangeBillManage_1_saleOpporunity', 'saleOpporunity', 23, 23, 1, 1, 1, 'saleOpporunity', 'saleOpporunity', 1, NULL, 'MPR_SaleFinanceCollectMake_saleOpporunity', 0, 0, 'MUI_ChangeBillManage_1'),
('MUI_ChangeBillManage_1_srcMActivityOid', 'srcMActivityOid', 24, 24, 1, 1, 1, 'srcMActivityOid', 'srcMActivityOid', 7, NULL, 'MPR_SaleFinanceCollectMake_srcMActivityOid', 0, 0, 'MUI_ChangeBillManage_1'),
('MUI_ChangeBillManage_1_srcMClassOid', 'srcMClassOid', 25, 25, 1, 1, 1, 'srcMClassOid', 'srcMClassOid', 7, NULL, 'MPR_SaleFinanceCollectMake_srcMClassOid', 0, 0, 'MUI_ChangeBillManage_1'),
('MUI_ChangeBillManage_1_srcVoucherID', 'srcVoucherID', 26, 26, 1, 1, 1, 'srcVoucherID', 'srcVoucherID', 7, NULL, 'MPR_SaleFinanceCollectMake_srcVoucherID', 0, 0, 'MUI_ChangeBillManage_1'),
('MUI_ChangeBillManage_1_srcVoucherOid', 'srcVoucherOid', 27, 27, 1, 1, 1, 'srcVoucherOid', 'srcVoucherOid', 7, NULL, 'MPR_SaleFinanceCollectMake_srcVoucherOid', 0, 0, 'MUI_ChangeBillManage_1'),
('MUI_ChangeBillManage_1_vocherSource', 'vocherSource', 28, 28, 1, 1, 1, 'vocherSource', 'vocherSource', 7, NULL, 'MPR_SaleFinanceCollectMake_vocherSource', 0, 0, 'MUI_ChangeBillManage_1'),
('MUI_ChangeBillManage_1_voucherDate', 'voucherDate', 29, 29, 1, 1, 1, 'voucherDate', 'voucherDate', 7, NULL, 'MPR_SaleFinanceCollectMake_voucherDate', 0, 0, 'MUI_ChangeBillManage_1'),
('MUI_ChangeBillManage_1_voucherID', 'voucherID', 30, 30, 1, 1, 1, 'voucherID', 'voucherID', 7, NULL, 'MPR_SaleFinanceCollectMake_voucherID', 0, 0, 'MUI_ChangeBillManage_1'),
('MUI_ChangeBillManage_1_voucherObject', 'voucherObject', 31, 31, 1, 1, 1, 'voucherObject', 'voucherObject', 1, NULL, 'MPR_SaleFinanceCollectMake_voucherObject', 0, 0, 'MUI_ChangeBillManage_1'),
('MUI_ChangeBillManage_1_voucherOid', 'voucherOid', 32, 32, 1, 1, 1, 'voucherOid', 'voucherOid', 7, NULL, 'MPR_SaleFinanceCollectMake_voucherOid', 0, 0, 'MUI_ChangeBillManage_1'),
('MUI_ChangeBillManage_1_voucherSourceRemark', 'voucherSourceRemark', 33, 33, 1, 1, 1, 'voucherSourceRemark', 'voucherSourceRemark', 7, NULL, 'MPR_SaleFinanceCollectMake_voucherSourceRemark', 0, 0, 'MUI_ChangeBillManage_1'),
('MUI_ChangeBillManage_1_voucherType', 'voucherType', 34, 34, 1, 1, 1, 'voucherType', 'voucherType', 7, NULL, 'MPR_SaleFinanceCollectMake_voucherType', 0, 0, 'MUI_ChangeBillManage_1'),
('MUI_ChangeBillManage_1_ykReceiptGUID', 'ykReceiptGUID', 35, 35, 1, 1, 1, 'ykReceiptGUID', 'ykReceiptGUID', 7, NULL, 'MPR_SaleFinanceCollectMake_ykReceiptGUID', 0, 0, 'MUI_ChangeBillManage_1');
-- CheckInCustomerService: its form, with project, schedule as choices
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN) VALUES ('MUI_CheckInCustomerService_1', 'CheckInCustomerService', 'CheckInCustomerService', 1, 0, 1, 'MC_CustomerServiceForm', 'MUM_CheckInCustomerService');
INSERT INTO TMUIITEM (FOID, FNAME, FSTARTROW, FENDROW, FSTARTCOL, FENDCOL, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FMUICOMPONENTTYPECON, FMQUERYSCHEME, FMPROPERTY, FREADONLY, FDISABLED, FMUI) VALUES
('MUI_CheckInCustomerService_1_amount', 'amount', 1, 1, 1, 1, 1, 'amount', 'amount', 7, NULL, 'MPR_CustomerServiceForm_amount', 0, 0, 'MUI_CheckInCustomerService_1'),
('MUI_CheckInCustomerService_1_bank', 'bank', 2, 2, 1, 1, 1, 'bank', 'bank', 1, NULL, 'MPR_CustomerServiceForm_bank', 0, 0, 'MUI_CheckInCustomerService_1'),
('MUI_CheckInCustomerService_1_endDate', 'endDate', 3, 3, 1, 1, 1, 'endDate', 'endDate', 7, NULL, 'MPR_CustomerServiceForm_endDate', 0, 0, 'MUI_CheckInCustomerService_1'),
('MUI_CheckInCustomerService_1_gestor', 'gestor', 4, 4, 1, 1, 1, 'gestor', 'gestor', 1, NULL, 'MPR_CustomerServiceForm_gestor', 0, 0, 'MUI_CheckInCustomerService_1'),
('MUI_CheckInCustomerService_1_handler', 'handler', 5, 5, 1, 1, 1, 'handler', 'handler', 7, NULL, 'MPR_CustomerServiceForm_handler', 0, 0, 'MUI_CheckInCustomerService_1'),
('MUI_CheckInCustomerService_1_loanType', 'loanType', 6, 6, 1, 1, 1, 'loanType', 'loanType', 7, NULL, 'MPR_CustomerServiceForm_loanType', 0, 0, 'MUI_CheckInCustomerService_1'),
('MUI_CheckInCustomerService_1_noticeSendMode', 'noticeSendMode', 7, 7, 1, 1, 1, 'noticeSendMode', 'noticeSendMode', 7, NULL, 'MPR_CustomerServiceForm_noticeSendMode', 0, 0, 'MUI_CheckInCustomerService_1'),
('MUI_CheckInCustomerService_1_number', 'number', 8, 8, 1, 1, 1, 'number', 'number', 7, NULL, 'MPR_CustomerServiceForm_number', 0, 0, 'MUI_CheckInCustomerService_1'),
('MUI_CheckInCustomerService_1_planFinishDate', 'planFinishDate', 9, 9, 1, 1, 1, 'planFinishDate', 'planFinishDate', 7, NULL, 'MPR_CustomerServiceForm_planFinishDate', 0, 0, 'MUI_CheckInCustomerService_1'),
('MUI_CheckInCustomerService_1_position', 'position', 10, 10, 1, 1, 1, 'position', 'position', 7, NULL, 'MPR_CustomerServiceForm_position', 0, 0, 'MUI_CheckInCustomerService_1'),
('MUI_CheckInCustomerService_1_project', 'project', 11, 11, 1, 1, 1, 'project', 'project', 2, 'MQS_Project', 'MPR_CustomerServiceForm_project', 0, 0, 'MUI_CheckInCustomerService_1'),
('MUI_CheckInCustomerService_1_remark', 'remark', 12, 12, 1, 1, 1, 'remark', 'remark', 7, NULL, 'MPR_CustomerServiceForm_remark', 0, 0, 'MUI_CheckInCustomerService_1'),
('MUI_CheckInCustomerService_1_room', 'room', 13, 13, 1, 1, 1, 'room', 'room', 1, NULL, 'MPR_CustomerServiceForm_room', 0, 0, 'MUI_CheckInCustomerService_1'),
('MUI_CheckInCustomerService_1_saleOpporunity', 'saleOpporunity', 14, 14, 1, 1, 1, 'saleOpporunity', 'saleOpporunity', 1, NULL, 'MPR_CustomerServiceForm_saleOpporunity', 0, 0, 'MUI_CheckInCustomerService_1'),
('MUI_CheckInCustomerService_1_saleVoucher', 'saleVoucher', 15, 15, 1, 1, 1, 'saleVoucher', 'saleVoucher', 1, NULL, 'MPR_CustomerServiceForm_saleVoucher', 0, 0, 'MUI_CheckInCustomerService_1'),
('MUI_CheckInCustomerService_1_schedule', 'schedule', 16, 16, 1, 1, 1, 'schedule', 'schedule', 2, 'MQS_ScheduleMaintain', 'MPR_CustomerServiceForm_schedule', 0, 0, 'MUI_CheckInCustomerService_1'),
('MUI_CheckInCustomerService_1_serviceStatus', 'serviceStatus', 17, 17, 1, 1, 1, 'serviceStatus', 'serviceStatus', 7, NULL, 'MPR_CustomerServiceForm_serviceStatus', 0, 0, 'MUI_CheckInCustomerService_1'),
('MUI_CheckInCustomerService_1_srcMActivityOid', 'srcMActivityOid', 18, 18, 1, 1, 1, 'srcMActivityOid', 'srcMActivityOid', 7, NULL, 'MPR_CustomerServiceForm_srcMActivityOid', 0, 0, 'MUI_CheckInCustomerService_1'),
('MUI_CheckInCustomerService_1_srcMClassOid', 'srcMClassOid', 19, 19, 1, 1, 1, 'srcMClassOid', 'srcMClassOid', 7, NULL, 'MPR_CustomerServiceForm_srcMClassOid', 0, 0, 'MUI_CheckInCustomerService_1'),
('MUI_CheckInCustomerService_1_srcVoucherID', 'srcVoucherID', 20, 20, 1, 1, 1, 'srcVoucherID', 'srcVoucherID', 7, NULL, 'MPR_CustomerServiceForm_srcVoucherID', 0, 0, 'MUI_CheckInCustomerService_1'),
('MUI_CheckInCustomerService_1_srcVoucherOid', 'srcVoucherOid', 21, 21, 1, 1, 1, 'srcVoucherOid', 'srcVoucherOid', 7, NULL, 'MPR_CustomerServiceForm_srcVoucherOid', 0, 0, 'MUI_CheckInCustomerService_1'),
('MUI_CheckInCustomerService_1_startDate', 'startDate', 22, 22, 1, 1, 1, 'startDate', 'startDate', 7, NULL, 'MPR_CustomerServiceForm_startDate', 0, 0, 'MUI_CheckInCustomerService_1'),
('MUI_CheckInCustomerService_1_vocherSource', 'vocherSource', 23, 23, 1, 1, 1, 'vocherSource', 'vocherSource', 7, NULL, 'MPR_CustomerServiceForm_vocherSource', 0, 0, 'MUI_CheckInCustomerService_1'),
('MUI_CheckInCustomerService_1_voucherDate', 'voucherDate', 24, 24, 1, 1, 1, 'voucherDate', 'voucherDate', 7, NULL, 'MPR_CustomerServiceForm_voucherDate', 0, 0, 'MUI_CheckInCustomerService_1'),
('MUI_CheckInCustomerService_1_voucherID', 'voucherID', 25, 25, 1, 1, 1, 'voucherID', 'voucherID', 7, NULL, 'MPR_CustomerServiceForm_voucherID', 0, 0, 'MUI_CheckInCustomerService_1'),
('MUI_CheckInCustomerService_1_year', 'year', 26, 26, 1, 1, 1, 'year', 'year', 7, NULL, 'MPR_CustomerServiceForm_year', 0, 0, 'MUI_CheckInCustomerService_1');
-- ChooseHouse: its form, with project as choices
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN) VALUES ('MUI_ChooseHouse_1', 'ChooseHouse', 'ChooseHouse', 1, 0, 1, 'MC_ChooseHouse', 'MUM_ChooseHouse');
INSERT INTO TMUIITEM (FOID, FNAME, FSTARTROW, FENDROW, FSTARTCOL, FENDCOL, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FMUICOMPONENTTYPECON, FMQUERYSCHEME, FMPROPERTY, FREADONLY, FDISABLED, FMUI) VALUES
('MUI_ChooseHouse_1_amount', 'amount', 1, 1, 1, 1, 1, 'amount', 'amount', 7, NULL, 'MPR_ChooseHouse_amount', 0, 0, 'MUI_ChooseHouse_1'),
('MUI_ChooseHouse_1_buildArea', 'buildArea', 2, 2, 1, 1, 1, 'buildArea', 'buildArea', 7, NULL, 'MPR_ChooseHouse_buildArea', 0, 0, 'MUI_ChooseHouse_1'),
('MUI_ChooseHouse_1_building', 'building', 3, 3, 1, 1, 1, 'building', 'building', 7, NULL, 'MPR_ChooseHouse_building', 0, 0, 'MUI_ChooseHouse_1'),
('MUI_ChooseHouse_1_buildPrice', 'buildPrice', 4, 4, 1, 1, 1, 'buildPrice', 'buildPrice', 7, NULL, 'MPR_ChooseHouse_buildPrice', 0, 0, 'MUI_ChooseHouse_1'),
('MUI_ChooseHouse_1_cancellationDate', 'cancellationDate', 5, 5, 1, 1, 1, 'cancellationDate', 'cancellationDate', 7, NULL, 'MPR_ChooseHouse_cancellationDate', 0, 0, 'MUI_ChooseHouse_1'),
('MUI_ChooseHouse_1_cancelManager', 'cancelManager', 6, 6, 1, 1, 1, 'cancelManager', 'cancelManager', 1, NULL, 'MPR_ChooseHouse_cancelManager', 0, 0, 'MUI_ChooseHouse_1'),
('MUI_ChooseHouse_1_catalogary', 'catalogary', 7, 7, 1, 1, 1, 'catalogary', 'catalogary', 7, NULL, 'MPR_ChooseHouse_catalogary', 0, 0, 'MUI_ChooseHouse_1'),
('MUI_ChooseHouse_1_customer', 'customer', 8, 8, 1, 1, 1, 'customer', 'customer', 1, NULL, 'MPR_ChooseHouse_customer', 0, 0, 'MUI_ChooseHouse_1'),
('MUI_ChooseHouse_1_gestor', 'gestor', 9, 9, 1, 1, 1, 'gestor', 'gestor', 1, NULL, 'MPR_ChooseHouse_gestor', 0, 0, 'MUI_ChooseHouse_1'),
('MUI_ChooseHouse_1_handler', 'handler', 10, 10, 1, 1, 1, 'handler', 'handler', 7, NULL, 'MPR_ChooseHouse_handler', 0, 0, 'MUI_ChooseHouse_1'),
('MUI_ChooseHouse_1_innerArea', 'innerArea', 11, 11, 1, 1, 1, 'innerArea', 'innerArea', 7, NULL, 'MPR_ChooseHouse_innerArea', 0, 0, 'MUI_ChooseHouse_1'),
('MUI_ChooseHouse_1_innerPrice', 'innerPrice', 12, 12, 1, 1, 1, 'innerPrice', 'innerPrice', 7, NULL, 'MPR_ChooseHouse_innerPrice', 0, 0, 'MUI_ChooseHouse_1'),
('MUI_ChooseHouse_1_linkTel', 'linkTel', 13, 13, 1, 1, 1, 'linkTel', 'linkTel', 7, NULL, 'MPR_ChooseHouse_linkTel', 0, 0, 'MUI_ChooseHouse_1'),
('MUI_ChooseHouse_1_project', 'project', 14, 14, 1, 1, 1, 'project', 'project', 2, 'MQS_Project', 'MPR_ChooseHouse_project', 0, 0, 'MUI_ChooseHouse_1'),
('MUI_ChooseHouse_1_remark', 'remark', 15, 15, 1, 1, 1, 'remark', 'remark', 7, NULL, 'MPR_ChooseHouse_remark', 0, 0, 'MUI_ChooseHouse_1'),
('MUI_ChooseHouse_1_room', 'room', 16, 16, 1, 1, 1, 'room', 'room', 1, NULL, 'MPR_ChooseHouse_room', 0, 0, 'MUI_ChooseHouse_1'),
('MUI_ChooseHouse_1_roomModelType', 'roomModelType', 17, 17, 1, 1, 1, 'roomModelType', 'roomModelType', 7, NULL, 'MPR_ChooseHouse_roomModelType', 0, 0, 'MUI_ChooseHouse_1'),
('MUI_ChooseHouse_1_srcMActivityOid', 'srcMActivityOid', 18, 18, 1, 1, 1, 'srcMActivityOid', 'srcMActivityOid', 7, NULL, 'MPR_ChooseHouse_srcMActivityOid', 0, 0, 'MUI_ChooseHouse_1'),
('MUI_ChooseHouse_1_srcMClassOid', 'srcMClassOid', 19, 19, 1, 1, 1, 'srcMClassOid', 'srcMClassOid', 7, NULL, 'MPR_ChooseHouse_srcMClassOid', 0, 0, 'MUI_ChooseHouse_1'),
('MUI_ChooseHouse_1_srcVoucherID', 'srcVoucherID', 20, 20, 1, 1, 1, 'srcVoucherID', 'srcVoucherID', 7, NULL, 'MPR_ChooseHouse_srcVoucherID', 0, 0, 'MUI_ChooseHouse_1'),
('MUI_ChooseHouse_1_srcVoucherOid', 'srcVoucherOid', 21, 21, 1, 1, 1, 'srcVoucherOid', 'srcVoucherOid', 7, NULL, 'MPR_ChooseHouse_srcVoucherOid', 0, 0, 'MUI_ChooseHouse_1'),
('MUI_ChooseHouse_1_vocherSource', 'vocherSource', 22, 22, 1, 1, 1, 'vocherSource', 'vocherSource', 7, NULL, 'MPR_ChooseHouse_vocherSource', 0, 0, 'MUI_ChooseHouse_1'),
('MUI_ChooseHouse_1_voucherDate', 'voucherDate', 23, 23, 1, 1, 1, 'voucherDate', 'voucherDate', 7, NULL, 'MPR_ChooseHouse_voucherDate', 0, 0, 'MUI_ChooseHouse_1'),
('MUI_ChooseHouse_1_voucherID', 'voucherID', 24, 24, 1, 1, 1, 'voucherID', 'voucherID', 7, NULL, 'MPR_ChooseHouse_voucherID', 0, 0, 'MUI_ChooseHouse_1');
-- ChooseHouseSetting: its form, with project as choices
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN) VALUES ('MUI_ChooseHouseSetting_1', 'ChooseHouseSetting', 'ChooseHouseSetting', 1, 0, 1, 'MC_ChooseHouseSetting', 'MUM_ChooseHouseSetting');
INSERT INTO TMUIITEM (FOID, FNAME, FSTARTROW, FENDROW, FSTARTCOL, FENDCOL, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FMUICOMPONENTTYPECON, FMQUERYSCHEME, FMPROPERTY, FREADONLY, FDISABLED, FMUI) VALUES
('MUI_ChooseHouseSetting_1_amountReceived', 'amountReceived', 1, 1, 1, 1, 1, 'amountReceived', 'amountReceived', 7, NULL, 'MPR_ChooseHouseSetting_amountReceived', 0, 0, 'MUI_ChooseHouseSetting_1'),
('MUI_ChooseHouseSetting_1_building', 'building', 2, 2, 1, 1, 1, 'building', 'building', 1, NULL, 'MPR_ChooseHouseSetting_building', 0, 0, 'MUI_ChooseHouseSetting_1'),
('MUI_ChooseHouseSetting_1_endDate', 'endDate', 3, 3, 1, 1, 1, 'endDate', 'endDate', 7, NULL, 'MPR_ChooseHouseSetting_endDate', 0, 0, 'MUI_ChooseHouseSetting_1'),
('MUI_ChooseHouseSetting_1_gestor', 'gestor', 4, 4, 1, 1, 1, 'gestor', 'gestor', 1, NULL, 'MPR_ChooseHouseSetting_gestor', 0, 0, 'MUI_ChooseHouseSetting_1'),
('MUI_ChooseHouseSetting_1_handler', 'handler', 5, 5, 1, 1, 1, 'handler', 'handler', 7, NULL, 'MPR_ChooseHouseSetting_handler', 0, 0, 'MUI_ChooseHouseSetting_1'),
('MUI_ChooseHouseSetting_1_invalidTime', 'invalidTime', 6, 6, 1, 1, 1, 'invalidTime', 'invalidTime', 7, NULL, 'MPR_ChooseHouseSetting_invalidTime', 0, 0, 'MUI_ChooseHouseSetting_1'),
('MUI_ChooseHouseSetting_1_project', 'project', 7, 7, 1, 1, 1, 'project', 'project', 2, 'MQS_Project', 'MPR_ChooseHouseSetting_project', 0, 0, 'MUI_ChooseHouseSetting_1'),
('MUI_ChooseHouseSetting_1_remark', 'remark', 8, 8, 1, 1, 1, 'remark', 'remark', 7, NULL, 'MPR_ChooseHouseSetting_remark', 0, 0, 'MUI_ChooseHouseSetting_1'),
('MUI_ChooseHouseSetting_1_srcMActivityOid', 'srcMActivityOid', 9, 9, 1, 1, 1, 'srcMActivityOid', 'srcMActivityOid', 7, NULL, 'MPR_ChooseHouseSetting_srcMActivityOid', 0, 0, 'MUI_ChooseHouseSetting_1'),
('MUI_ChooseHouseSetting_1_srcMClassOid', 'srcMClassOid', 10, 10, 1, 1, 1, 'srcMClassOid', 'srcMClassOid', 7, NULL, 'MPR_ChooseHouseSetting_srcMClassOid', 0, 0, 'MUI_ChooseHouseSetting_1'),
('MUI_ChooseHouseSetting_1_srcVoucherID', 'srcVoucherID', 11, 11, 1, 1, 1, 'srcVoucherID', 'srcVoucherID', 7, NULL, 'MPR_ChooseHouseSetting_srcVoucherID', 0, 0, 'MUI_ChooseHouseSetting_1'),
('MUI_ChooseHouseSetting_1_srcVoucherOid', 'srcVoucherOid', 12, 12, 1, 1, 1, 'srcVoucherOid', 'srcVoucherOid', 7, NULL, 'MPR_ChooseHouseSetting_srcVoucherOid', 0, 0, 'MUI_ChooseHouseSetting_1'),
('MUI_ChooseHouseSetting_1_startDate', 'startDate', 13, 13, 1, 1, 1, 'startDate', 'startDate', 7, NULL, 'MPR_ChooseHouseSetting_startDate', 0, 0, 'MUI_ChooseHouseSetting_1'),
('MUI_ChooseHouseSetting_1_valid', 'valid', 14, 14, 1, 1, 1, 'valid', 'valid', 7, NULL, 'MPR_ChooseHouseSetting_valid', 0, 0, 'MUI_ChooseHouseSetting_1'),
('MUI_ChooseHouseSetting_1_vocherSource', 'vocherSource', 15, 15, 1, 1, 1, 'vocherSource', 'vocherSource', 7, NULL, 'MPR_ChooseHouseSetting_vocherSource', 0, 0, 'MUI_ChooseHouseSetting_1'),
('MUI_ChooseHouseSetting_1_voucherDate', 'voucherDate', 16, 16, 1, 1, 1, 'voucherDate', 'voucherDate', 7, NULL, 'MPR_ChooseHouseSetting_voucherDate', 0, 0, 'MUI_ChooseHouseSetting_1'),
('MUI_ChooseHouseSetting_1_voucherID', 'voucherID', 17, 17, 1, 1, 1, 'voucherID', 'voucherID', 7, NULL, 'MPR_ChooseHouseSetting_voucherID', 0, 0, 'MUI_ChooseHouseSetting_1');
-- CollectFeeManage: its form, with building, moneyName, project as choices
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN) VALUES ('MUI_CollectFeeManage_1', 'CollectFeeManage', 'CollectFeeManage', 1, 0, 1, 'MC_CollectFeeManage', 'MUM_CollectFeeManage');
INSERT INTO TMUIITEM (FOID, FNAME, FSTARTROW, FENDROW, FSTARTCOL, FENDCOL, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FMUICOMPONENTTYPECON, FMQUERYSCHEME, FMPROPERTY, FREADONLY, FDISABLED, FMUI) VALUES
('MUI_CollectFeeManage_1_adjustType', 'adjustType', 1, 1, 1, 1, 1, 'adjustType', 'adjustType', 7, NULL, 'MPR_CollectFeeManage_adjustType', 0, 0, 'MUI_CollectFeeManage_1'),
('MUI_CollectFeeManage_1_building', 'building', 2, 2, 1, 1, 1, 'building', 'building', 2, 'MQS_Building', 'MPR_CollectFeeManage_building', 0, 0, 'MUI_CollectFeeManage_1'),
('MUI_CollectFeeManage_1_calculFormula', 'calculFormula', 3, 3, 1, 1, 1, 'calculFormula', 'calculFormula', 7, NULL, 'MPR_CollectFeeManage_calculFormula', 0, 0, 'MUI_CollectFeeManage_1'),
('MUI_CollectFeeManage_1_calculFormulaName', 'calculFormulaName', 4, 4, 1, 1, 1, 'calculFormulaName', 'calculFormulaName', 7, NULL, 'MPR_CollectFeeManage_calculFormulaName', 0, 0, 'MUI_CollectFeeManage_1'),
('MUI_CollectFeeManage_1_department', 'department', 5, 5, 1, 1, 1, 'department', 'department', 1, NULL, 'MPR_CollectFeeManage_department', 0, 0, 'MUI_CollectFeeManage_1'),
('MUI_CollectFeeManage_1_gestor', 'gestor', 6, 6, 1, 1, 1, 'gestor', 'gestor', 1, NULL, 'MPR_CollectFeeManage_gestor', 0, 0, 'MUI_CollectFeeManage_1'),
('MUI_CollectFeeManage_1_handler', 'handler', 7, 7, 1, 1, 1, 'handler', 'handler', 7, NULL, 'MPR_CollectFeeManage_handler', 0, 0, 'MUI_CollectFeeManage_1'),
('MUI_CollectFeeManage_1_moneyName', 'moneyName', 8, 8, 1, 1, 1, 'moneyName', 'moneyName', 2, 'MQS_MoneyName', 'MPR_CollectFeeManage_moneyName', 0, 0, 'MUI_CollectFeeManage_1'),
('MUI_CollectFeeManage_1_payDate', 'payDate', 9, 9, 1, 1, 1, 'payDate', 'payDate', 7, NULL, 'MPR_CollectFeeManage_payDate', 0, 0, 'MUI_CollectFeeManage_1'),
('MUI_CollectFeeManage_1_project', 'project', 10, 10, 1, 1, 1, 'project', 'project', 2, 'MQS_Project', 'MPR_CollectFeeManage_project', 0, 0, 'MUI_CollectFeeManage_1'),
('MUI_CollectFeeManage_1_remark', 'remark', 11, 11, 1, 1, 1, 'remark', 'remark', 7, NULL, 'MPR_CollectFeeManage_remark', 0, 0, 'MUI_CollectFeeManage_1'),
('MUI_CollectFeeManage_1_srcMActivityOid', 'srcMActivityOid', 12, 12, 1, 1, 1, 'srcMActivityOid', 'srcMActivityOid', 7, NULL, 'MPR_CollectFeeManage_srcMActivityOid', 0, 0, 'MUI_CollectFeeManage_1'),
('MUI_CollectFeeManage_1_srcMClassOid', 'srcMClassOid', 13, 13, 1, 1, 1, 'srcMClassOid', 'srcMClassOid', 7, NULL, 'MPR_CollectFeeManage_srcMClassOid', 0, 0, 'MUI_CollectFeeManage_1'),
('MUI_CollectFeeManage_1_srcVoucherID', 'srcVoucherID', 14, 14, 1, 1, 1, 'srcVoucherID', 'srcVoucherID', 7, NULL, 'MPR_CollectFeeManage_srcVoucherID', 0, 0, 'MUI_CollectFeeManage_1'),
('MUI_CollectFeeManage_1_srcVoucherOid', 'srcVoucherOid', 15, 15, 1, 1, 1, 'srcVoucherOid', 'srcVoucherOid', 7, NULL, 'MPR_CollectFeeManage_srcVoucherOid', 0, 0, 'MUI_CollectFeeManage_1'),
('MUI_CollectFeeManage_1_vocherSource', 'vocherSource', 16, 16, 1, 1, 1, 'vocherSource', 'vocherSource', 7, NULL, 'MPR_CollectFeeManage_vocherSource', 0, 0, 'MUI_CollectFeeManage_1'),
('MUI_CollectFeeManage_1_voucherDate', 'voucherDate', 17, 17, 1, 1, 1, 'voucherDate', 'voucherDate', 7, NULL, 'MPR_CollectFeeManage_voucherDate', 0, 0, 'MUI_CollectFeeManage_1'),
('MUI_CollectFeeManage_1_voucherID', 'voucherID', 18, 18, 1, 1, 1, 'voucherID', 'voucherID', 7, NULL, 'MPR_CollectFeeManage_voucherID', 0, 0, 'MUI_CollectFeeManage_1');
-- CollectionFeeSetting: its form, with moneyName, project as choices
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN) VALUES ('MUI_CollectionFeeSetting_1', 'CollectionFeeSetting', 'CollectionFeeSetting', 1, 0, 1, 'MC_CollectionFeeSetting', 'MUM_CollectionFeeSetting');
INSERT INTO TMUIITEM (FOID, FNAME, FSTARTROW, FENDROW, FSTARTCOL, FENDCOL, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FMUICOMPONENTTYPECON, FMQUERYSCHEME, FMPROPERTY, FREADONLY, FDISABLED, FMUI) VALUES
('MUI_CollectionFeeSetting_1_calculFormula', 'calculFormula', 1, 1, 1, 1, 1, 'calculFormula', 'calculFormula', 7, NULL, 'MPR_CollectionFeeSetting_calculFormula', 0, 0, 'MUI_CollectionFeeSetting_1'),
('MUI_CollectionFeeSetting_1_calculFormula_name', 'calculFormula_name', 2, 2, 1, 1, 1, 'calculFormula_name', 'calculFormula_name', 7, NULL, 'MPR_CollectionFeeSetting_calculFormula_name', 0, 0, 'MUI_CollectionFeeSetting_1'),
('MUI_CollectionFeeSetting_1_calculMethod', 'calculMethod', 3, 3, 1, 1, 1, 'calculMethod', 'calculMethod', 7, NULL, 'MPR_CollectionFeeSetting_calculMethod', 0, 0, 'MUI_CollectionFeeSetting_1'),
('MUI_CollectionFeeSetting_1_calculModel', 'calculModel', 4, 4, 1, 1, 1, 'calculModel', 'calculModel', 7, NULL, 'MPR_CollectionFeeSetting_calculModel', 0, 0, 'MUI_CollectionFeeSetting_1'),
('MUI_CollectionFeeSetting_1_feeValue', 'feeValue', 5, 5, 1, 1, 1, 'feeValue', 'feeValue', 7, NULL, 'MPR_CollectionFeeSetting_feeValue', 0, 0, 'MUI_CollectionFeeSetting_1'),
('MUI_CollectionFeeSetting_1_gestor', 'gestor', 6, 6, 1, 1, 1, 'gestor', 'gestor', 1, NULL, 'MPR_CollectionFeeSetting_gestor', 0, 0, 'MUI_CollectionFeeSetting_1'),
('MUI_CollectionFeeSetting_1_handler', 'handler', 7, 7, 1, 1, 1, 'handler', 'handler', 7, NULL, 'MPR_CollectionFeeSetting_handler', 0, 0, 'MUI_CollectionFeeSetting_1'),
('MUI_CollectionFeeSetting_1_moneyName', 'moneyName', 8, 8, 1, 1, 1, 'moneyName', 'moneyName', 2, 'MQS_MoneyName', 'MPR_CollectionFeeSetting_moneyName', 0, 0, 'MUI_CollectionFeeSetting_1'),
('MUI_CollectionFeeSetting_1_project', 'project', 9, 9, 1, 1, 1, 'project', 'project', 2, 'MQS_Project', 'MPR_CollectionFeeSetting_project', 0, 0, 'MUI_CollectionFeeSetting_1'),
('MUI_CollectionFeeSetting_1_remark', 'remark', 10, 10, 1, 1, 1, 'remark', 'remark', 7, NULL, 'MPR_CollectionFeeSetting_remark', 0, 0, 'MUI_CollectionFeeSetting_1'),
('MUI_CollectionFeeSetting_1_srcMActivityOid', 'srcMActivityOid', 11, 11, 1, 1, 1, 'srcMActivityOid', 'srcMActivityOid', 7, NULL, 'MPR_CollectionFeeSetting_srcMActivityOid', 0, 0, 'MUI_CollectionFeeSetting_1'),
('MUI_CollectionFeeSetting_1_srcMClassOid', 'srcMClassOid', 12, 12, 1, 1, 1, 'srcMClassOid', 'srcMClassOid', 7, NULL, 'MPR_CollectionFeeSetting_srcMClassOid', 0, 0, 'MUI_CollectionFeeSetting_1'),
('MUI_CollectionFeeSetting_1_srcVoucherID', 'srcVoucherID', 13, 13, 1, 1, 1, 'srcVoucherID', 'srcVoucherID', 7, NULL, 'MPR_CollectionFeeSetting_srcVoucherID', 0, 0, 'MUI_CollectionFeeSetting_1'),
('MUI_CollectionFeeSetting_1_srcVoucherOid', 'srcVoucherOid', 14, 14, 1, 1, 1, 'srcVoucherOid', 'srcVoucherOid', 7, NULL, 'MPR_CollectionFeeSetting_srcVoucherOid', 0, 0, 'MUI_CollectionFeeSetting_1'),
('MUI_CollectionFeeSetting_1_vocherSource', 'vocherSource', 15, 15, 1, 1, 1, 'vocherSource', 'vocherSource', 7, NULL, 'MPR_CollectionFeeSetting_vocherSource', 0, 0, 'MUI_CollectionFeeSetting_1'),
('MUI_CollectionFeeSetting_1_voucherDate', 'voucherDate', 16, 16, 1, 1, 1, 'voucherDate', 'voucherDate', 7, NULL, 'MPR_CollectionFeeSetting_voucherDate', 0, 0, 'MUI_CollectionFeeSetting_1'),
('MUI_CollectionFeeSetting_1_voucherID', 'voucherID', 17, 17, 1, 1, 1, 'voucherID', 'voucherID', 7, NULL, 'MPR_CollectionFeeSetting_voucherID', 0, 0, 'MUI_CollectionFeeSetting_1');
-- CommissionPay: its form, with project as choices
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN) VALUES ('MUI_CommissionPay_1', 'CommissionPay', 'CommissionPay', 1, 0, 1, 'MC_CommissionPay', 'MUM_CommissionPay');
INSERT INTO TMUIITEM (FOID, FNAME, FSTARTROW, FENDROW, FSTARTCOL, FENDCOL, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FMUICOMPONENTTYPECON, FMQUERYSCHEME, FMPROPERTY, FREADONLY, FDISABLED, FMUI) VALUES
('MUI_CommissionPay_1_amount', 'amount', 1, 1, 1, 1, 1, 'amount', 'amount', 7, NULL, 'MPR_CommissionPay_amount', 0, 0, 'MUI_CommissionPay_1'),
('MUI_CommissionPay_1_gestor', 'gestor', 2, 2, 1, 1, 1, 'gestor', 'gestor', 1, NULL, 'MPR_CommissionPay_gestor', 0, 0, 'MUI_CommissionPay_1'),
('MUI_CommissionPay_1_handler', 'handler', 3, 3, 1, 1, 1, 'handler', 'handler', 7, NULL, 'MPR_CommissionPay_handler', 0, 0, 'MUI_CommissionPay_1'),
('MUI_CommissionPay_1_project', 'project', 4, 4, 1, 1, 1, 'project', 'project', 2, 'MQS_Project', 'MPR_CommissionPay_project', 0, 0, 'MUI_CommissionPay_1'),
('MUI_CommissionPay_1_remark', 'remark', 5, 5, 1, 1, 1, 'remark', 'remark', 7, NULL, 'MPR_CommissionPay_remark', 0, 0, 'MUI_CommissionPay_1'),
('MUI_CommissionPay_1_srcMActivityOid', 'srcMActivityOid', 6, 6, 1, 1, 1, 'srcMActivityOid', 'srcMActivityOid', 7, NULL, 'MPR_CommissionPay_srcMActivityOid', 0, 0, 'MUI_CommissionPay_1'),
('MUI_CommissionPay_1_srcMClassOid', 'srcMClassOid', 7, 7, 1, 1, 1, 'srcMClassOid', 'srcMClassOid', 7, NULL, 'MPR_CommissionPay_srcMClassOid', 0, 0, 'MUI_CommissionPay_1'),
('MUI_CommissionPay_1_srcVoucherID', 'srcVoucherID', 8, 8, 1, 1, 1, 'srcVoucherID', 'srcVoucherID', 7, NULL, 'MPR_CommissionPay_srcVoucherID', 0, 0, 'MUI_CommissionPay_1'),
('MUI_CommissionPay_1_srcVoucherOid', 'srcVoucherOid', 9, 9, 1, 1, 1, 'srcVoucherOid', 'srcVoucherOid', 7, NULL, 'MPR_CommissionPay_srcVoucherOid', 0, 0, 'MUI_CommissionPay_1'),
('MUI_CommissionPay_1_supplier', 'supplier', 10, 10, 1, 1, 1, 'supplier', 'supplier', 1, NULL, 'MPR_CommissionPay_supplier', 0, 0, 'MUI_CommissionPay_1'),
('MUI_CommissionPay_1_vocherSource', 'vocherSource', 11, 11, 1, 1, 1, 'vocherSource', 'vocherSource', 7, NULL, 'MPR_CommissionPay_vocherSource', 0, 0, 'MUI_CommissionPay_1'),
('MUI_CommissionPay_1_voucherDate', 'voucherDate', 12, 12, 1, 1, 1, 'voucherDate', 'voucherDate', 7, NULL, 'MPR_CommissionPay_voucherDate', 0, 0, 'MUI_CommissionPay_1'),
('MUI_CommissionPay_1_voucherID', 'voucherID', 13, 13, 1, 1, 1, 'voucherID', 'voucherID', 7, NULL, 'MPR_CommissionPay_voucherID', 0, 0, 'MUI_CommissionPay_1');
-- CommissionRelu: its form, with project as choices
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN) VALUES ('MUI_CommissionRelu_1', 'CommissionRelu', 'CommissionRelu', 1, 0, 1, 'MC_CommissionRelu', 'MUM_CommissionRelu');
INSERT INTO TMUIITEM (FOID, FNAME, FSTARTROW, FENDROW, FSTARTCOL, FENDCOL, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FMUICOMPONENTTYPECON, FMQUERYSCHEME, FMPROPERTY, FREADONLY, FDISABLED, FMUI) VALUES
('MUI_CommissionRelu_1_chargeNode', 'chargeNode', 1, 1, 1, 1, 1, 'chargeNode', 'chargeNode', 7, NULL, 'MPR_CommissionRelu_chargeNode', 0, 0, 'MUI_CommissionRelu_1'),
('MUI_CommissionRelu_1_contract', 'contract', 2, 2, 1, 1, 1, 'contract', 'contract', 1, NULL, 'MPR_CommissionRelu_contract', 0, 0, 'MUI_CommissionRelu_1'),
('MUI_CommissionRelu_1_endDate', 'endDate', 3, 3, 1, 1, 1, 'endDate', 'endDate', 7, NULL, 'MPR_CommissionRelu_endDate', 0, 0, 'MUI_CommissionRelu_1'),
('MUI_CommissionRelu_1_gestor', 'gestor', 4, 4, 1, 1, 1, 'gestor', 'gestor', 1, NULL, 'MPR_CommissionRelu_gestor', 0, 0, 'MUI_CommissionRelu_1'),
('MUI_CommissionRelu_1_handler', 'handler', 5, 5, 1, 1, 1, 'handler', 'handler', 7, NULL, 'MPR_CommissionRelu_handler', 0, 0, 'MUI_CommissionRelu_1'),
('MUI_CommissionRelu_1_name', 'name', 6, 6, 1, 1, 1, 'name', 'name', 7, NULL, 'MPR_CommissionRelu_name', 0, 0, 'MUI_CommissionRelu_1'),
('MUI_CommissionRelu_1_nodeFormula', 'nodeFormula', 7, 7, 1, 1, 1, 'nodeFormula', 'nodeFormula', 7, NULL, 'MPR_CommissionRelu_nodeFormula', 0, 0, 'MUI_CommissionRelu_1'),
('MUI_CommissionRelu_1_nodeFormula_name', 'nodeFormula_name', 8, 8, 1, 1, 1, 'nodeFormula_name', 'nodeFormula_name', 7, NULL, 'MPR_CommissionRelu_nodeFormula_name', 0, 0, 'MUI_CommissionRelu_1'),
('MUI_CommissionRelu_1_project', 'project', 9, 9, 1, 1, 1, 'project', 'project', 2, 'MQS_Project', 'MPR_CommissionRelu_project', 0, 0, 'MUI_CommissionRelu_1'),
('MUI_CommissionRelu_1_rate', 'rate', 10, 10, 1, 1, 1, 'rate', 'rate', 7, NULL, 'MPR_CommissionRelu_rate', 0, 0, 'MUI_CommissionRelu_1'),
('MUI_CommissionRelu_1_remark', 'remark', 11, 11, 1, 1, 1, 'remark', 'remark', 7, NULL, 'MPR_CommissionRelu_remark', 0, 0, 'MUI_CommissionRelu_1'),
('MUI_CommissionRelu_1_srcMActivityOid', 'srcMActivityOid', 12, 12, 1, 1, 1, 'srcMActivityOid', 'srcMActivityOid', 7, NULL, 'MPR_CommissionRelu_srcMActivityOid', 0, 0, 'MUI_CommissionRelu_1'),
('MUI_CommissionRelu_1_srcMClassOid', 'srcMClassOid', 13, 13, 1, 1, 1, 'srcMClassOid', 'srcMClassOid', 7, NULL, 'MPR_CommissionRelu_srcMClassOid', 0, 0, 'MUI_CommissionRelu_1'),
('MUI_CommissionRelu_1_srcVoucherID', 'srcVoucherID', 14, 14, 1, 1, 1, 'srcVoucherID', 'srcVoucherID', 7, NULL, 'MPR_CommissionRelu_srcVoucherID', 0, 0, 'MUI_CommissionRelu_1'),
('MUI_CommissionRelu_1_srcVoucherOid', 'srcVoucherOid', 15, 15, 1, 1, 1, 'srcVoucherOid', 'srcVoucherOid', 7, NULL, 'MPR_CommissionRelu_srcVoucherOid', 0, 0, 'MUI_CommissionRelu_1'),
('MUI_CommissionRelu_1_startDate', 'startDate', 16, 16, 1, 1, 1, 'startDate', 'startDate', 7, NULL, 'MPR_CommissionRelu_startDate', 0, 0, 'MUI_CommissionRelu_1'),
('MUI_CommissionRelu_1_supplier', 'supplier', 17, 17, 1, 1, 1, 'supplier', 'supplier', 1, NULL, 'MPR_CommissionRelu_supplier', 0, 0, 'MUI_CommissionRelu_1'),
('MUI_CommissionRelu_1_valueFormula', 'valueFormula', 18, 18, 1, 1, 1, 'valueFormula', 'valueFormula', 7, NULL, 'MPR_CommissionRelu_valueFormula', 0, 0, 'MUI_CommissionRelu_1'),
('MUI_CommissionRelu_1_valueFormula_name', 'valueFormula_name', 19, 19, 1, 1, 1, 'valueFormula_name', 'valueFormula_name', 7, NULL, 'MPR_CommissionRelu_valueFormula_name', 0, 0, 'MUI_CommissionRelu_1'),
('MUI_CommissionRelu_1_vocherSource', 'vocherSource', 20, 20, 1, 1, 1, 'vocherSource', 'vocherSource', 7, NULL, 'MPR_CommissionRelu_vocherSource', 0, 0, 'MUI_CommissionRelu_1'),
('MUI_CommissionRelu_1_voucherDate', 'voucherDate', 21, 21, 1, 1, 1, 'voucherDate', 'voucherDate', 7, NULL, 'MPR_CommissionRelu_voucherDate', 0, 0, 'MUI_CommissionRelu_1'),
('MUI_CommissionRelu_1_voucherID', 'voucherID', 22, 22, 1, 1, 1, 'voucherID', 'voucherID', 7, NULL, 'MPR_CommissionRelu_voucherID', 0, 0, 'MUI_CommissionRelu_1');
-- CommissionSettle: its form, with project as choices
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN) VALUES ('MUI_CommissionSettle_1', 'CommissionSettle', 'CommissionSettle', 1, 0, 1, 'MC_CommissionSettle', 'MUM_CommissionSettle');
INSERT INTO TMUIITEM (FOID, FNAME, FSTARTROW, FENDROW, FSTARTCOL, FENDCOL, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FMUICOMPONENTTYPECON, FMQUERYSCHEME, FMPROPERTY, FREADONLY, FDISABLED, FMUI) VALUES
('MUI_CommissionSettle_1_amount', 'amount', 1, 1, 1, 1, 1, 'amount', 'amount', 7, NULL, 'MPR_CommissionSettle_amount', 0, 0, 'MUI_CommissionSettle_1'),
('MUI_CommissionSettle_1_backAmount', 'backAmount', 2, 2, 1, 1, 1, 'backAmount', 'backAmount', 7, NULL, 'MPR_CommissionSettle_backAmount', 0, 0, 'MUI_CommissionSettle_1'),
('MUI_CommissionSettle_1_contract', 'contract', 3, 3, 1, 1, 1, 'contract', 'contract', 1, NULL, 'MPR_CommissionSettle_contract', 0, 0, 'MUI_CommissionSettle_1'),
('MUI_CommissionSettle_1_gestor', 'gestor', 4, 4, 1, 1, 1, 'gestor', 'gestor', 1, NULL, 'MPR_CommissionSettle_gestor', 0, 0, 'MUI_CommissionSettle_1'),
('MUI_CommissionSettle_1_handler', 'handler', 5, 5, 1, 1, 1, 'handler', 'handler', 7, NULL, 'MPR_CommissionSettle_handler', 0, 0, 'MUI_CommissionSettle_1'),
('MUI_CommissionSettle_1_lastSettleDate', 'lastSettleDate', 6, 6, 1, 1, 1, 'lastSettleDate', 'lastSettleDate', 7, NULL, 'MPR_CommissionSettle_lastSettleDate', 0, 0, 'MUI_CommissionSettle_1'),
('MUI_CommissionSettle_1_project', 'project', 7, 7, 1, 1, 1, 'project', 'project', 2, 'MQS_Project', 'MPR_CommissionSettle_project', 0, 0, 'MUI_CommissionSettle_1'),
('MUI_CommissionSettle_1_remark', 'remark', 8, 8, 1, 1, 1, 'remark', 'remark', 7, NULL, 'MPR_CommissionSettle_remark', 0, 0, 'MUI_CommissionSettle_1'),
('MUI_CommissionSettle_1_saleAmount', 'saleAmount', 9, 9, 1, 1, 1, 'saleAmount', 'saleAmount', 7, NULL, 'MPR_CommissionSettle_saleAmount', 0, 0, 'MUI_CommissionSettle_1'),
('MUI_CommissionSettle_1_saleArea', 'saleArea', 10, 10, 1, 1, 1, 'saleArea', 'saleArea', 7, NULL, 'MPR_CommissionSettle_saleArea', 0, 0, 'MUI_CommissionSettle_1'),
('MUI_CommissionSettle_1_saleNum', 'saleNum', 11, 11, 1, 1, 1, 'saleNum', 'saleNum', 7, NULL, 'MPR_CommissionSettle_saleNum', 0, 0, 'MUI_CommissionSettle_1'),
('MUI_CommissionSettle_1_settleDate', 'settleDate', 12, 12, 1, 1, 1, 'settleDate', 'settleDate', 7, NULL, 'MPR_CommissionSettle_settleDate', 0, 0, 'MUI_CommissionSettle_1'),
('MUI_CommissionSettle_1_srcMActivityOid', 'srcMActivityOid', 13, 13, 1, 1, 1, 'srcMActivityOid', 'srcMActivityOid', 7, NULL, 'MPR_CommissionSettle_srcMActivityOid', 0, 0, 'MUI_CommissionSettle_1'),
('MUI_CommissionSettle_1_srcMClassOid', 'srcMClassOid', 14, 14, 1, 1, 1, 'srcMClassOid', 'srcMClassOid', 7, NULL, 'MPR_CommissionSettle_srcMClassOid', 0, 0, 'MUI_CommissionSettle_1'),
('MUI_CommissionSettle_1_srcVoucherID', 'srcVoucherID', 15, 15, 1, 1, 1, 'srcVoucherID', 'srcVoucherID', 7, NULL, 'MPR_CommissionSettle_srcVoucherID', 0, 0, 'MUI_CommissionSettle_1'),
('MUI_CommissionSettle_1_srcVoucherOid', 'srcVoucherOid', 16, 16, 1, 1, 1, 'srcVoucherOid', 'srcVoucherOid', 7, NULL, 'MPR_CommissionSettle_srcVoucherOid', 0, 0, 'MUI_CommissionSettle_1'),
('MUI_CommissionSettle_1_subAmount', 'subAmount', 17, 17, 1, 1, 1, 'subAmount', 'subAmount', 7, NULL, 'MPR_CommissionSettle_subAmount', 0, 0, 'MUI_CommissionSettle_1'),
('MUI_CommissionSettle_1_subArea', 'subArea', 18, 18, 1, 1, 1, 'subArea', 'subArea', 7, NULL, 'MPR_CommissionSettle_subArea', 0, 0, 'MUI_CommissionSettle_1'),
('MUI_CommissionSettle_1_subNum', 'subNum', 19, 19, 1, 1, 1, 'subNum', 'subNum', 7, NULL, 'MPR_CommissionSettle_subNum', 0, 0, 'MUI_CommissionSettle_1'),
('MUI_CommissionSettle_1_supplier', 'supplier', 20, 20, 1, 1, 1, 'supplier', 'supplier', 1, NULL, 'MPR_CommissionSettle_supplier', 0, 0, 'MUI_CommissionSettle_1'),
('MUI_CommissionSettle_1_vocherSource', 'vocherSource', 21, 21, 1, 1, 1, 'vocherSource', 'vocherSource', 7, NULL, 'MPR_CommissionSettle_vocherSource', 0, 0, 'MUI_CommissionSettle_1'),
('MUI_CommissionSettle_1_voucherDate', 'voucherDate', 22, 22, 1, 1, 1, 'voucherDate', 'voucherDate', 7, NULL, 'MPR_CommissionSettle_voucherDate', 0, 0, 'MUI_CommissionSettle_1'),
('MUI_CommissionSettle_1_voucherID', 'voucherID', 23, 23, 1, 1, 1, 'voucherID', 'voucherID', 7, NULL, 'MPR_CommissionSettle_voucherID', 0, 0, 'MUI_CommissionSettle_1');
-- CompetitiveMarket: its form, with project as choices
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN) VALUES ('MUI_CompetitiveMarket_1', 'CompetitiveMarket', 'CompetitiveMarket', 1, 0, 1, 'MC_CompetitiveMarket', 'MUM_CompetitiveMarket');
INSERT INTO TMUIITEM (FOID, FNAME, FSTARTROW, FENDROW, FSTARTCOL, FENDCOL, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FMUICOMPONENTTYPECON, FMQUERYSCHEME, FMPROPERTY, FREADONLY, FDISABLED, FMUI) VALUES
('MUI_CompetitiveMarket_1_address', 'address', 1, 1, 1, 1, 1, 'address', 'address', 7, NULL, 'MPR_CompetitiveMarket_address', 0, 0, 'MUI_CompetitiveMarket_1'),
('MUI_CompetitiveMarket_1_architecturalNature', 'architecturalNature', 2, 2, 1, 1, 1, 'architecturalNature', 'architecturalNature', 1, NULL, 'MPR_CompetitiveMarket_architecturalNature', 0, 0, 'MUI_CompetitiveMarket_1'),
('MUI_CompetitiveMarket_1_averagePrice', 'averagePrice', 3, 3, 1, 1, 1, 'averagePrice', 'averagePrice', 7, NULL, 'MPR_CompetitiveMarket_averagePrice', 0, 0, 'MUI_CompetitiveMarket_1'),
('MUI_CompetitiveMarket_1_buildingArea', 'buildingArea', 4, 4, 1, 1, 1, 'buildingArea', 'buildingArea', 7, NULL, 'MPR_CompetitiveMarket_buildingArea', 0, 0, 'MUI_CompetitiveMarket_1'),
('MUI_CompetitiveMarket_1_gestor', 'gestor', 5, 5, 1, 1, 1, 'gestor', 'gestor', 1, NULL, 'MPR_CompetitiveMarket_gestor', 0, 0, 'MUI_CompetitiveMarket_1'),
('MUI_CompetitiveMarket_1_greeningRate', 'greeningRate', 6, 6, 1, 1, 1, 'greeningRate', 'greeningRate', 7, NULL, 'MPR_CompetitiveMarket_greeningRate', 0, 0, 'MUI_CompetitiveMarket_1'),
('MUI_CompetitiveMarket_1_groundArea', 'groundArea', 7, 7, 1, 1, 1, 'groundArea', 'groundArea', 7, NULL, 'MPR_CompetitiveMarket_groundArea', 0, 0, 'MUI_CompetitiveMarket_1'),
('MUI_CompetitiveMarket_1_handler', 'handler', 8, 8, 1, 1, 1, 'handler', 'handler', 7, NULL, 'MPR_CompetitiveMarket_handler', 0, 0, 'MUI_CompetitiveMarket_1'),
('MUI_CompetitiveMarket_1_handoverDate', 'handoverDate', 9, 9, 1, 1, 1, 'handoverDate', 'handoverDate', 7, NULL, 'MPR_CompetitiveMarket_handoverDate', 0, 0, 'MUI_CompetitiveMarket_1'),
('MUI_CompetitiveMarket_1_highPrice', 'highPrice', 10, 10, 1, 1, 1, 'highPrice', 'highPrice', 7, NULL, 'MPR_CompetitiveMarket_highPrice', 0, 0, 'MUI_CompetitiveMarket_1'),
('MUI_CompetitiveMarket_1_intentionRegion', 'intentionRegion', 11, 11, 1, 1, 1, 'intentionRegion', 'intentionRegion', 1, NULL, 'MPR_CompetitiveMarket_intentionRegion', 0, 0, 'MUI_CompetitiveMarket_1'),
('MUI_CompetitiveMarket_1_invest', 'invest', 12, 12, 1, 1, 1, 'invest', 'invest', 7, NULL, 'MPR_CompetitiveMarket_invest', 0, 0, 'MUI_CompetitiveMarket_1'),
('MUI_CompetitiveMarket_1_lowerPrice', 'lowerPrice', 13, 13, 1, 1, 1, 'lowerPrice', 'lowerPrice', 7, NULL, 'MPR_CompetitiveMarket_lowerPrice', 0, 0, 'MUI_CompetitiveMarket_1'),
('MUI_CompetitiveMarket_1_openingDate', 'openingDate', 14, 14, 1, 1, 1, 'openingDate', 'openingDate', 7, NULL, 'MPR_CompetitiveMarket_openingDate', 0, 0, 'MUI_CompetitiveMarket_1'),
('MUI_CompetitiveMarket_1_parkingPrice', 'parkingPrice', 15, 15, 1, 1, 1, 'parkingPrice', 'parkingPrice', 7, NULL, 'MPR_CompetitiveMarket_parkingPrice', 0, 0, 'MUI_CompetitiveMarket_1'),
('MUI_CompetitiveMarket_1_productType', 'productType', 16, 16, 1, 1, 1, 'productType', 'productType', 1, NULL, 'MPR_CompetitiveMarket_productType', 0, 0, 'MUI_CompetitiveMarket_1'),
('MUI_CompetitiveMarket_1_project', 'project', 17, 17, 1, 1, 1, 'project', 'project', 2, 'MQS_Project', 'MPR_CompetitiveMarket_project', 0, 0, 'MUI_CompetitiveMarket_1'),
('MUI_CompetitiveMarket_1_projectName', 'projectName', 18, 18, 1, 1, 1, 'projectName', 'projectName', 7, NULL, 'MPR_CompetitiveMarket_projectName', 0, 0, 'MUI_CompetitiveMarket_1'),
('MUI_CompetitiveMarket_1_propertyCompany', 'propertyCompany', 19, 19, 1, 1, 1, 'propertyCompany', 'propertyCompany', 7, NULL, 'MPR_CompetitiveMarket_propertyCompany', 0, 0, 'MUI_CompetitiveMarket_1'),
('MUI_CompetitiveMarket_1_propertyFee', 'propertyFee', 20, 20, 1, 1, 1, 'propertyFee', 'propertyFee', 7, NULL, 'MPR_CompetitiveMarket_propertyFee', 0, 0, 'MUI_CompetitiveMarket_1'),
('MUI_CompetitiveMarket_1_remark', 'remark', 21, 21, 1, 1, 1, 'remark', 'remark', 7, NULL, 'MPR_CompetitiveMarket_remark', 0, 0, 'MUI_CompetitiveMarket_1'),
('MUI_CompetitiveMarket_1_srcMActivityOid', 'srcMActivityOid', 22, 22, 1, 1, 1, 'srcMActivityOid', 'srcMActivityOid', 7, NULL, 'MPR_CompetitiveMarket_srcMActivityOid', 0, 0, 'MUI_CompetitiveMarket_1'),
('MUI_CompetitiveMarket_1_srcMClassOid', 'srcMClassOid', 23, 23, 1, 1, 1, 'srcMClassOid', 'srcMClassOid', 7, NULL, 'MPR_CompetitiveMarket_srcMClassOid', 0, 0, 'MUI_CompetitiveMarket_1'),
('MUI_CompetitiveMarket_1_srcVoucherID', 'srcVoucherID', 24, 24, 1, 1, 1, 'srcVoucherID', 'srcVoucherID', 7, NULL, 'MPR_CompetitiveMarket_srcVoucherID', 0, 0, 'MUI_CompetitiveMarket_1'),
('MUI_CompetitiveMarket_1_srcVoucherOid', 'srcVoucherOid', 25, 25, 1, 1, 1, 'srcVoucherOid', 'srcVoucherOid', 7, NULL, 'MPR_CompetitiveMarket_srcVoucherOid', 0, 0, 'MUI_CompetitiveMarket_1'),
('MUI_CompetitiveMarket_1_vocherSource', 'vocherSource', 26, 26, 1, 1, 1, 'vocherSource', 'vocherSource', 7, NULL, 'MPR_CompetitiveMarket_vocherSource', 0, 0, 'MUI_CompetitiveMarket_1'),
('MUI_CompetitiveMarket_1_volumeRate', 'volumeRate', 27, 27, 1, 1, 1, 'volumeRate', 'volumeRate', 7, NULL, 'MPR_CompetitiveMarket_volumeRate', 0, 0, 'MUI_CompetitiveMarket_1'),
('MUI_CompetitiveMarket_1_voucherDate', 'voucherDate', 28, 28, 1, 1, 1, 'voucherDate', 'voucherDate', 7, NULL, 'MPR_CompetitiveMarket_voucherDate', 0, 0, 'MUI_CompetitiveMarket_1'),
('MUI_CompetitiveMarket_1_voucherID', 'voucherID', 29, 29, 1, 1, 1, 'voucherID', 'voucherID', 7, NULL, 'MPR_CompetitiveMarket_voucherID', 0, 0, 'MUI_CompetitiveMarket_1');
-- CompleteProduct: its form, with project as choices
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN) VALUES ('MUI_CompleteProduct_1', 'CompleteProduct', 'CompleteProduct', 1, 0, 1, 'MC_CompleteProduct', 'MUM_CompleteProduct');
INSERT INTO TMUIITEM (FOID, FNAME, FSTARTROW, FENDROW, FSTARTCOL, FENDCOL, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FMUICOMPONENTTYPECON, FMQUERYSCHEME, FMPROPERTY, FREADONLY, FDISABLED, FMUI) VALUES
('MUI_CompleteProduct_1_code', 'code', 1, 1, 1, 1, 1, 'code', 'code', 7, NULL, 'MPR_CompleteProduct_code', 0, 0, 'MUI_CompleteProduct_1'),
('MUI_CompleteProduct_1_department', 'department', 2, 2, 1, 1, 1, 'department', 'department', 1, NULL, 'MPR_CompleteProduct_department', 0, 0, 'MUI_CompleteProduct_1'),
('MUI_CompleteProduct_1_gestor', 'gestor', 3, 3, 1, 1, 1, 'gestor', 'gestor', 1, NULL, 'MPR_CompleteProduct_gestor', 0, 0, 'MUI_CompleteProduct_1'),
('MUI_CompleteProduct_1_handler', 'handler', 4, 4, 1, 1, 1, 'handler', 'handler', 7, NULL, 'MPR_CompleteProduct_handler', 0, 0, 'MUI_CompleteProduct_1'),
('MUI_CompleteProduct_1_name', 'name', 5, 5, 1, 1, 1, 'name', 'name', 7, NULL, 'MPR_CompleteProduct_name', 0, 0, 'MUI_CompleteProduct_1'),
('MUI_CompleteProduct_1_project', 'project', 6, 6, 1, 1, 1, 'project', 'project', 2, 'MQS_Project', 'MPR_CompleteProduct_project', 0, 0, 'MUI_CompleteProduct_1'),
('MUI_CompleteProduct_1_remark', 'remark', 7, 7, 1, 1, 1, 'remark', 'remark', 7, NULL, 'MPR_CompleteProduct_remark', 0, 0, 'MUI_CompleteProduct_1'),
('MUI_CompleteProduct_1_srcMActivityOid', 'srcMActivityOid', 8, 8, 1, 1, 1, 'srcMActivityOid', 'srcMActivityOid', 7, NULL, 'MPR_CompleteProduct_srcMActivityOid', 0, 0, 'MUI_CompleteProduct_1'),
('MUI_CompleteProduct_1_srcMClassOid', 'srcMClassOid', 9, 9, 1, 1, 1, 'srcMClassOid', 'srcMClassOid', 7, NULL, 'MPR_CompleteProduct_srcMClassOid', 0, 0, 'MUI_CompleteProduct_1'),
('MUI_CompleteProduct_1_srcVoucherID', 'srcVoucherID', 10, 10, 1, 1, 1, 'srcVoucherID', 'srcVoucherID', 7, NULL, 'MPR_CompleteProduct_srcVoucherID', 0, 0, 'MUI_CompleteProduct_1'),
('MUI_CompleteProduct_1_srcVoucherOid', 'srcVoucherOid', 11, 11, 1, 1, 1, 'srcVoucherOid', 'srcVoucherOid', 7, NULL, 'MPR_CompleteProduct_srcVoucherOid', 0, 0, 'MUI_CompleteProduct_1'),
('MUI_CompleteProduct_1_vocherSource', 'vocherSource', 12, 12, 1, 1, 1, 'vocherSource', 'vocherSource', 7, NULL, 'MPR_CompleteProduct_vocherSource', 0, 0, 'MUI_CompleteProduct_1'),
('MUI_CompleteProduct_1_voucherDate', 'voucherDate', 13, 13, 1, 1, 1, 'voucherDate', 'voucherDate', 7, NULL, 'MPR_CompleteProduct_voucherDate', 0, 0, 'MUI_CompleteProduct_1'),
('MUI_CompleteProduct_1_voucherID', 'voucherID', 14, 14, 1, 1, 1, 'voucherID', 'voucherID', 7, NULL, 'MPR_CompleteProduct_voucherID', 0, 0, 'MUI_CompleteProduct_1');
-- CompleteProductMarket: its form, with project as choices
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN) VALUES ('MUI_CompleteProductMarket_1', 'CompleteProductMarket', 'CompleteProductMarket', 1, 0, 1, 'MC_CompleteProductMarket', 'MUM_CompleteProductMarket');
INSERT INTO TMUIITEM (FOID, FNAME, FSTARTROW, FENDROW, FSTARTCOL, FENDCOL, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FMUICOMPONENTTYPECON, FMQUERYSCHEME, FMPROPERTY, FREADONLY, FDISABLED, FMUI) VALUES
('MUI_CompleteProductMarket_1_completeProduct', 'completeProduct', 1, 1, 1, 1, 1, 'completeProduct', 'completeProduct', 1, NULL, 'MPR_CompleteProductMarket_completeProduct', 0, 0, 'MUI_CompleteProductMarket_1'),
('MUI_CompleteProductMarket_1_department', 'department', 2, 2, 1, 1, 1, 'department', 'department', 1, NULL, 'MPR_CompleteProductMarket_department', 0, 0, 'MUI_CompleteProductMarket_1'),
('MUI_CompleteProductMarket_1_gestor', 'gestor', 3, 3, 1, 1, 1, 'gestor', 'gestor', 1, NULL, 'MPR_CompleteProductMarket_gestor', 0, 0, 'MUI_CompleteProductMarket_1'),
('MUI_CompleteProductMarket_1_handler', 'handler', 4, 4, 1, 1, 1, 'handler', 'handler', 7, NULL, 'MPR_CompleteProductMarket_handler', 0, 0, 'MUI_CompleteProductMarket_1'),
('MUI_CompleteProductMarket_1_marketDate', 'marketDate', 5, 5, 1, 1, 1, 'marketDate', 'marketDate', 7, NULL, 'MPR_CompleteProductMarket_marketDate', 0, 0, 'MUI_CompleteProductMarket_1'),
('MUI_CompleteProductMarket_1_project', 'project', 6, 6, 1, 1, 1, 'project', 'project', 2, 'MQS_Project', 'MPR_CompleteProductMarket_project', 0, 0, 'MUI_CompleteProductMarket_1'),
('MUI_CompleteProductMarket_1_remark', 'remark', 7, 7, 1, 1, 1, 'remark', 'remark', 7, NULL, 'MPR_CompleteProductMarket_remark', 0, 0, 'MUI_CompleteProductMarket_1'),
('MUI_CompleteProductMarket_1_srcMActivityOid', 'srcMActivityOid', 8, 8, 1, 1, 1, 'srcMActivityOid', 'srcMActivityOid', 7, NULL, 'MPR_CompleteProductMarket_srcMActivityOid', 0, 0, 'MUI_CompleteProductMarket_1'),
('MUI_CompleteProductMarket_1_srcMClassOid', 'srcMClassOid', 9, 9, 1, 1, 1, 'srcMClassOid', 'srcMClassOid', 7, NULL, 'MPR_CompleteProductMarket_srcMClassOid', 0, 0, 'MUI_CompleteProductMarket_1'),
('MUI_CompleteProductMarket_1_srcVoucherID', 'srcVoucherID', 10, 10, 1, 1, 1, 'srcVoucherID', 'srcVoucherID', 7, NULL, 'MPR_CompleteProductMarket_srcVoucherID', 0, 0, 'MUI_CompleteProductMarket_1'),
('MUI_CompleteProductMarket_1_srcVoucherOid', 'srcVoucherOid', 11, 11, 1, 1, 1, 'srcVoucherOid', 'srcVoucherOid', 7, NULL, 'MPR_CompleteProductMarket_srcVoucherOid', 0, 0, 'MUI_CompleteProductMarket_1'),
('MUI_CompleteProductMarket_1_vocherSource', 'vocherSource', 12, 12, 1, 1, 1, 'vocherSource', 'vocherSource', 7, NULL, 'MPR_CompleteProductMarket_vocherSource', 0, 0, 'MUI_CompleteProductMarket_1'),
('MUI_CompleteProductMarket_1_voucherDate', 'voucherDate', 13, 13, 1, 1, 1, 'voucherDate', 'voucherDate', 7, NULL, 'MPR_CompleteProductMarket_voucherDate', 0, 0, 'MUI_CompleteProductMarket_1'),
('MUI_CompleteProductMarket_1_voucherID', 'voucherID', 14, 14, 1, 1, 1, 'voucherID', 'voucherID', 7, NULL, 'MPR_CompleteProductMarket_voucherID', 0, 0, 'MUI_CompleteProductMarket_1');
-- ContractSample: its form, with project as choices
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN) VALUES ('MUI_ContractSample_1', 'ContractSample', 'ContractSample', 1, 0, 1, 'MC_ContractSample', 'MUM_ContractSample');
INSERT INTO TMUIITEM (FOID, FNAME, FSTARTROW, FENDROW, FSTARTCOL, FENDCOL, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FMUICOMPONENTTYPECON, FMQUERYSCHEME, FMPROPERTY, FREADONLY, FDISABLED, FMUI) VALUES
('MUI_ContractSample_1_gestor', 'gestor', 1, 1, 1, 1, 1, 'gestor', 'gestor', 1, NULL, 'MPR_ContractSample_gestor', 0, 0, 'MUI_ContractSample_1'),
('MUI_ContractSample_1_handingDate', 'handingDate', 2, 2, 1, 1, 1, 'handingDate', 'handingDate', 7, NULL, 'MPR_ContractSample_handingDate', 0, 0, 'MUI_ContractSample_1'),
('MUI_ContractSample_1_handler', 'handler', 3, 3, 1, 1, 1, 'handler', 'handler', 7, NULL, 'MPR_ContractSample_handler', 0, 0, 'MUI_ContractSample_1'),
('MUI_ContractSample_1_name', 'name', 4, 4, 1, 1, 1, 'name', 'name', 7, NULL, 'MPR_ContractSample_name', 0, 0, 'MUI_ContractSample_1'),
('MUI_ContractSample_1_project', 'project', 5, 5, 1, 1, 1, 'project', 'project', 2, 'MQS_Project', 'MPR_ContractSample_project', 0, 0, 'MUI_ContractSample_1'),
('MUI_ContractSample_1_remark', 'remark', 6, 6, 1, 1, 1, 'remark', 'remark', 7, NULL, 'MPR_ContractSample_remark', 0, 0, 'MUI_ContractSample_1'),
('MUI_ContractSample_1_srcMActivityOid', 'srcMActivityOid', 7, 7, 1, 1, 1, 'srcMActivityOid', 'srcMActivityOid', 7, NULL, 'MPR_ContractSample_srcMActivityOid', 0, 0, 'MUI_ContractSample_1'),
('MUI_ContractSample_1_srcMClassOid', 'srcMClassOid', 8, 8, 1, 1, 1, 'srcMClassOid', 'srcMClassOid', 7, NULL, 'MPR_ContractSample_srcMClassOid', 0, 0, 'MUI_ContractSample_1'),
('MUI_ContractSample_1_srcVoucherID', 'srcVoucherID', 9, 9, 1, 1, 1, 'srcVoucherID', 'srcVoucherID', 7, NULL, 'MPR_ContractSample_srcVoucherID', 0, 0, 'MUI_ContractSample_1'),
('MUI_ContractSample_1_srcVoucherOid', 'srcVoucherOid', 10, 10, 1, 1, 1, 'srcVoucherOid', 'srcVoucherOid', 7, NULL, 'MPR_ContractSample_srcVoucherOid', 0, 0, 'MUI_ContractSample_1'),
('MUI_ContractSample_1_vocherSource', 'vocherSource', 11, 11, 1, 1, 1, 'vocherSource', 'vocherSource', 7, NULL, 'MPR_ContractSample_vocherSource', 0, 0, 'MUI_ContractSample_1'),
('MUI_ContractSample_1_voucherDate', 'voucherDate', 12, 12, 1, 1, 1, 'voucherDate', 'voucherDate', 7, NULL, 'MPR_ContractSample_voucherDate', 0, 0, 'MUI_ContractSample_1'),
('MUI_ContractSample_1_voucherID', 'voucherID', 13, 13, 1, 1, 1, 'voucherID', 'voucherID', 7, NULL, 'MPR_ContractSample_voucherID', 0, 0, 'MUI_ContractSample_1');
-- CustomerAssign: its form, with project as choices
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN) VALUES ('MUI_CustomerAssign_1', 'CustomerAssign', 'CustomerAssign', 1, 0, 1, 'MC_CustomerAssign', 'MUM_CustomerAssign');
INSERT INTO TMUIITEM (FOID, FNAME, FSTARTROW, FENDROW, FSTARTCOL, FENDCOL, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FMUICOMPONENTTYPECON, FMQUERYSCHEME, FMPROPERTY, FREADONLY, FDISABLED, FMUI) VALUES
('MUI_CustomerAssign_1_assignDate', 'assignDate', 1, 1, 1, 1, 1, 'assignDate', 'assignDate', 7, NULL, 'MPR_CustomerAssign_assignDate', 0, 0, 'MUI_CustomerAssign_1'),
('MUI_CustomerAssign_1_assignPerson', 'assignPerson', 2, 2, 1, 1, 1, 'assignPerson', 'assignPerson', 1, NULL, 'MPR_CustomerAssign_assignPerson', 0, 0, 'MUI_CustomerAssign_1'),
('MUI_CustomerAssign_1_assignRemark', 'assignRemark', 3, 3, 1, 1, 1, 'assignRemark', 'assignRemark', 7, NULL, 'MPR_CustomerAssign_assignRemark', 0, 0, 'MUI_CustomerAssign_1'),
('MUI_CustomerAssign_1_gestor', 'gestor', 4, 4, 1, 1, 1, 'gestor', 'gestor', 1, NULL, 'MPR_CustomerAssign_gestor', 0, 0, 'MUI_CustomerAssign_1'),
('MUI_CustomerAssign_1_handler', 'handler', 5, 5, 1, 1, 1, 'handler', 'handler', 7, NULL, 'MPR_CustomerAssign_handler', 0, 0, 'MUI_CustomerAssign_1'),
('MUI_CustomerAssign_1_project', 'project', 6, 6, 1, 1, 1, 'project', 'project', 2, 'MQS_Project', 'MPR_CustomerAssign_project', 0, 0, 'MUI_CustomerAssign_1'),
('MUI_CustomerAssign_1_remark', 'remark', 7, 7, 1, 1, 1, 'remark', 'remark', 7, NULL, 'MPR_CustomerAssign_remark', 0, 0, 'MUI_CustomerAssign_1'),
('MUI_CustomerAssign_1_srcMActivityOid', 'srcMActivityOid', 8, 8, 1, 1, 1, 'srcMActivityOid', 'srcMActivityOid', 7, NULL, 'MPR_CustomerAssign_srcMActivityOid', 0, 0, 'MUI_CustomerAssign_1'),
('MUI_CustomerAssign_1_srcMClassOid', 'srcMClassOid', 9, 9, 1, 1, 1, 'srcMClassOid', 'srcMClassOid', 7, NULL, 'MPR_CustomerAssign_srcMClassOid', 0, 0, 'MUI_CustomerAssign_1'),
('MUI_CustomerAssign_1_srcVoucherID', 'srcVoucherID', 10, 10, 1, 1, 1, 'srcVoucherID', 'srcVoucherID', 7, NULL, 'MPR_CustomerAssign_srcVoucherID', 0, 0, 'MUI_CustomerAssign_1'),
('MUI_CustomerAssign_1_srcVoucherOid', 'srcVoucherOid', 11, 11, 1, 1, 1, 'srcVoucherOid', 'srcVoucherOid', 7, NULL, 'MPR_CustomerAssign_srcVoucherOid', 0, 0, 'MUI_CustomerAssign_1'),
('MUI_CustomerAssign_1_vocherSource', 'vocherSource', 12, 12, 1, 1, 1, 'vocherSource', 'vocherSource', 7, NULL, 'MPR_CustomerAssign_vocherSource', 0, 0, 'MUI_CustomerAssign_1'),
('MUI_CustomerAssign_1_voucherDate', 'voucherDate', 13, 13, 1, 1, 1, 'voucherDate', 'voucherDate', 7, NULL, 'MPR_CustomerAssign_voucherDate', 0, 0, 'MUI_CustomerAssign_1'),
('MUI_CustomerAssign_1_voucherID', 'voucherID', 14, 14, 1, 1, 1, 'voucherID', 'voucherID', 7, NULL, 'MPR_CustomerAssign_voucherID', 0, 0, 'MUI_CustomerAssign_1');
-- CustomerModifyRecord: its form, with project as choices
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN) VALUES ('MUI_CustomerModifyRecord_1', 'CustomerModifyRecord', 'CustomerModifyRecord', 1, 0, 1, 'MC_Customer', 'MUM_CustomerModifyRecord');
INSERT INTO TMUIITEM (FOID, FNAME, FSTARTROW, FENDROW, FSTARTCOL, FENDCOL, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FMUICOMPONENTTYPECON, FMQUERYSCHEME, FMPROPERTY, FREADONLY, FDISABLED, FMUI) VALUES
('MUI_CustomerModifyRecord_1_address', 'address', 1, 1, 1, 1, 1, 'address', 'address', 7, NULL, 'MPR_Customer_address', 0, 0, 'MUI_CustomerModifyRecord_1'),
('MUI_CustomerModifyRecord_1_artificialPerson', 'artificialPerson', 2, 2, 1, 1, 1, 'artificialPerson', 'artificialPerson', 7, NULL, 'MPR_Customer_artificialPerson', 0, 0, 'MUI_CustomerModifyRecord_1'),
('MUI_CustomerModifyRecord_1_birthday', 'birthday', 3, 3, 1, 1, 1, 'birthday', 'birthday', 7, NULL, 'MPR_Customer_birthday', 0, 0, 'MUI_CustomerModifyRecord_1'),
('MUI_CustomerModifyRecord_1_birthdayDesc', 'birthdayDesc', 4, 4, 1, 1, 1, 'birthdayDesc', 'birthdayDesc', 7, NULL, 'MPR_Customer_birthdayDesc', 0, 0, 'MUI_CustomerModifyRecord_1'),
('MUI_CustomerModifyRecord_1_cannelFiling', 'cannelFiling', 5, 5, 1, 1, 1, 'cannelFiling', 'cannelFiling', 7, NULL, 'MPR_Customer_cannelFiling', 0, 0, 'MUI_CustomerModifyRecord_1'),
('MUI_CustomerModifyRecord_1_certificateAddress', 'certificateAddress', 6, 6, 1, 1, 1, 'certificateAddress', 'certificateAddress', 7, NULL, 'MPR_Customer_certificateAddress', 0, 0, 'MUI_CustomerModifyRecord_1'),
('MUI_CustomerModifyRecord_1_certificateID', 'certificateID', 7, 7, 1, 1, 1, 'certificateID', 'certificateID', 7, NULL, 'MPR_Customer_certificateID', 0, 0, 'MUI_CustomerModifyRecord_1'),
('MUI_CustomerModifyRecord_1_certificateType', 'certificateType', 8, 8, 1, 1, 1, 'certificateType', 'certificateType', 1, NULL, 'MPR_Customer_certificateType', 0, 0, 'MUI_CustomerModifyRecord_1'),
('MUI_CustomerModifyRecord_1_code', 'code', 9, 9, 1, 1, 1, 'code', 'code', 7, NULL, 'MPR_Customer_code', 0, 0, 'MUI_CustomerModifyRecord_1'),
('MUI_CustomerModifyRecord_1_contact', 'contact', 10, 10, 1, 1, 1, 'contact', 'contact', 7, NULL, 'MPR_Customer_contact', 0, 0, 'MUI_CustomerModifyRecord_1'),
('MUI_CustomerModifyRecord_1_country', 'country', 11, 11, 1, 1, 1, 'country', 'country', 1, NULL, 'MPR_Customer_country', 0, 0, 'MUI_CustomerModifyRecord_1'),
('MUI_CustomerModifyRecord_1_customerCategory', 'customerCategory', 12, 12, 1, 1, 1, 'customerCategory', 'customerCategory', 1, NULL, 'MPR_Customer_customerCategory', 0, 0, 'MUI_CustomerModifyRecord_1'),
('MUI_CustomerModifyRecord_1_customerPhoto', 'customerPhoto', 13, 13, 1, 1, 1, 'customerPhoto', 'customerPhoto', 7, NULL, 'MPR_Customer_customerPhoto', 0, 0, 'MUI_CustomerModifyRecord_1'),
('MUI_CustomerModifyRecord_1_customerType', 'customerType', 14, 14, 1, 1, 1, 'customerType', 'customerType', 7, NULL, 'MPR_Customer_customerType', 0, 0, 'MUI_CustomerModifyRecord_1'),
('MUI_CustomerModifyRecord_1_educationLevel', 'educationLevel', 15, 15, 1, 1, 1, 'educationLevel', 'educationLevel', 1, NULL, 'MPR_Customer_educationLevel', 0, 0, 'MUI_CustomerModifyRecord_1'),
('MUI_CustomerModifyRecord_1_englishName', 'englishName', 16, 16, 1, 1, 1, 'englishName', 'englishName', 7, NULL, 'MPR_Customer_englishName', 0, 0, 'MUI_CustomerModifyRecord_1'),
('MUI_CustomerModifyRecord_1_handler', 'handler', 17, 17, 1, 1, 1, 'handler', 'handler', 1, NULL, 'MPR_Customer_handler', 0, 0, 'MUI_CustomerModifyRecord_1'),
('MUI_CustomerModifyRecord_1_homeTel', 'homeTel', 18, 18, 1, 1, 1, 'homeTel', 'homeTel', 7, NULL, 'MPR_Customer_homeTel', 0, 0, 'MUI_CustomerModifyRecord_1'),
('MUI_CustomerModifyRecord_1_latitude', 'latitude', 19, 19, 1, 1, 1, 'latitude', 'latitude', 7, NULL, 'MPR_Customer_latitude', 0, 0, 'MUI_CustomerModifyRecord_1'),
('MUI_CustomerModifyRecord_1_license', 'license', 20, 20, 1, 1, 1, 'license', 'license', 7, NULL, 'MPR_Customer_license', 0, 0, 'MUI_CustomerModifyRecord_1'),
('MUI_CustomerModifyRecord_1_linkTel', 'linkTel', 21, 21, 1, 1, 1, 'linkTel', 'linkTel', 7, NULL, 'MPR_Customer_linkTel', 0, 0, 'MUI_CustomerModifyRecord_1'),
('MUI_CustomerModifyRecord_1_liveRegion', 'liveRegion', 22, 22, 1, 1, 1, 'liveRegion', 'liveRegion', 1, NULL, 'MPR_Customer_liveRegion', 0, 0, 'MUI_CustomerModifyRecord_1'),
('MUI_CustomerModifyRecord_1_liveRegionCity', 'liveRegionCity', 23, 23, 1, 1, 1, 'liveRegionCity', 'liveRegionCity', 1, NULL, 'MPR_Customer_liveRegionCity', 0, 0, 'MUI_CustomerModifyRecord_1'),
('MUI_CustomerModifyRecord_1_liveRegionProvince', 'liveRegionProvince', 24, 24, 1, 1, 1, 'liveRegionProvince', 'liveRegionProvince', 1, NULL, 'MPR_Customer_liveRegionProvince', 0, 0, 'MUI_CustomerModifyRecord_1'),
('MUI_CustomerModifyRecord_1_longitude', 'longitude', 25, 25, 1, 1, 1, 'longitude', 'longitude', 7, NULL, 'MPR_Customer_longitude', 0, 0, 'MUI_CustomerModifyRecord_1'),
('MUI_CustomerModifyRecord_1_maryState', 'maryState', 26, 26, 1, 1, 1, 'maryState', 'maryState', 7, NULL, 'MPR_Customer_maryState', 0, 0, 'MUI_CustomerModifyRecord_1'),
('MUI_CustomerModifyRecord_1_menberNo', 'menberNo', 27, 27, 1, 1, 1, 'menberNo', 'menberNo', 7, NULL, 'MPR_Customer_menberNo', 0, 0, 'MUI_CustomerModifyRecord_1'),
('MUI_CustomerModifyRecord_1_menberOid', 'menberOid', 28, 28, 1, 1, 1, 'menberOid', 'menberOid', 7, NULL, 'MPR_Customer_menberOid', 0, 0, 'MUI_CustomerModifyRecord_1'),
('MUI_CustomerModifyRecord_1_mobile', 'mobile', 29, 29, 1, 1, 1, 'mobile', 'mobile', 7, NULL, 'MPR_Customer_mobile', 0, 0, 'MUI_CustomerModifyRecord_1'),
('MUI_CustomerModifyRecord_1_name', 'name', 30, 30, 1, 1, 1, 'name', 'name', 7, NULL, 'MPR_Customer_name', 0, 0, 'MUI_CustomerModifyRecord_1'),
('MUI_CustomerModifyRecord_1_officeTel', 'officeTel', 31, 31, 1, 1, 1, 'officeTel', 'officeTel', 7, NULL, 'MPR_Customer_officeTel', 0, 0, 'MUI_CustomerModifyRecord_1'),
('MUI_CustomerModifyRecord_1_outID', 'outID', 32, 32, 1, 1, 1, 'outID', 'outID', 7, NULL, 'MPR_Customer_outID', 0, 0, 'MUI_CustomerModifyRecord_1'),
('MUI_CustomerModifyRecord_1_project', 'project', 33, 33, 1, 1, 1, 'project', 'project', 2, 'MQS_Project', 'MPR_Customer_project', 0, 0, 'MUI_CustomerModifyRecord_1'),
('MUI_CustomerModifyRecord_1_remark', 'remark', 34, 34, 1, 1, 1, 'remark', 'remark', 7, NULL, 'MPR_Customer_remark', 0, 0, 'MUI_CustomerModifyRecord_1'),
('MUI_CustomerModifyRecord_1_saleScope', 'saleScope', 35, 35, 1, 1, 1, 'saleScope', 'saleScope', 7, NULL, 'MPR_Customer_saleScope', 0, 0, 'MUI_CustomerModifyRecord_1'),
('MUI_CustomerModifyRecord_1_saveOpp', 'saveOpp', 36, 36, 1, 1, 1, 'saveOpp', 'saveOpp', 7, NULL, 'MPR_Customer_saveOpp', 0, 0, 'MUI_CustomerModifyRecord_1'),
('MUI_CustomerModifyRecord_1_sex', 'sex', 37, 37, 1, 1, 1, 'sex', 'sex', 7, NULL, 'MPR_Customer_sex', 0, 0, 'MUI_CustomerModifyRecord_1'),
('MUI_CustomerModifyRecord_1_spareTel', 'spareTel', 38, 38, 1, 1, 1, 'spareTel', 'spareTel', 7, NULL, 'MPR_Customer_spareTel', 0, 0, 'MUI_CustomerModifyRecord_1');
-- CustomerServiceValue: its form, with project, schedule as choices
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN) VALUES ('MUI_CustomerServiceValue_1', 'CustomerServiceValue', 'CustomerServiceValue', 1, 0, 1, 'MC_CustomerServiceForm', 'MUM_CustomerServiceValue');
INSERT INTO TMUIITEM (FOID, FNAME, FSTARTROW, FENDROW, FSTARTCOL, FENDCOL, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FMUICOMPONENTTYPECON, FMQUERYSCHEME, FMPROPERTY, FREADONLY, FDISABLED, FMUI) VALUES
('MUI_CustomerServiceValue_1_amount', 'amount', 1, 1, 1, 1, 1, 'amount', 'amount', 7, NULL, 'MPR_CustomerServiceForm_amount', 0, 0, 'MUI_CustomerServiceValue_1'),
('MUI_CustomerServiceValue_1_bank', 'bank', 2, 2, 1, 1, 1, 'bank', 'bank', 1, NULL, 'MPR_CustomerServiceForm_bank', 0, 0, 'MUI_CustomerServiceValue_1'),
('MUI_CustomerServiceValue_1_endDate', 'endDate', 3, 3, 1, 1, 1, 'endDate', 'endDate', 7, NULL, 'MPR_CustomerServiceForm_endDate', 0, 0, 'MUI_CustomerServiceValue_1'),
('MUI_CustomerServiceValue_1_gestor', 'gestor', 4, 4, 1, 1, 1, 'gestor', 'gestor', 1, NULL, 'MPR_CustomerServiceForm_gestor', 0, 0, 'MUI_CustomerServiceValue_1'),
('MUI_CustomerServiceValue_1_handler', 'handler', 5, 5, 1, 1, 1, 'handler', 'handler', 7, NULL, 'MPR_CustomerServiceForm_handler', 0, 0, 'MUI_CustomerServiceValue_1'),
('MUI_CustomerServiceValue_1_loanType', 'loanType', 6, 6, 1, 1, 1, 'loanType', 'loanType', 7, NULL, 'MPR_CustomerServiceForm_loanType', 0, 0, 'MUI_CustomerServiceValue_1'),
('MUI_CustomerServiceValue_1_noticeSendMode', 'noticeSendMode', 7, 7, 1, 1, 1, 'noticeSendMode', 'noticeSendMode', 7, NULL, 'MPR_CustomerServiceForm_noticeSendMode', 0, 0, 'MUI_CustomerServiceValue_1'),
('MUI_CustomerServiceValue_1_number', 'number', 8, 8, 1, 1, 1, 'number', 'number', 7, NULL, 'MPR_CustomerServiceForm_number', 0, 0, 'MUI_CustomerServiceValue_1'),
('MUI_CustomerServiceValue_1_planFinishDate', 'planFinishDate', 9, 9, 1, 1, 1, 'planFinishDate', 'planFinishDate', 7, NULL, 'MPR_CustomerServiceForm_planFinishDate', 0, 0, 'MUI_CustomerServiceValue_1'),
('MUI_CustomerServiceValue_1_position', 'position', 10, 10, 1, 1, 1, 'position', 'position', 7, NULL, 'MPR_CustomerServiceForm_position', 0, 0, 'MUI_CustomerServiceValue_1'),
('MUI_CustomerServiceValue_1_project', 'project', 11, 11, 1, 1, 1, 'project', 'project', 2, 'MQS_Project', 'MPR_CustomerServiceForm_project', 0, 0, 'MUI_CustomerServiceValue_1'),
('MUI_CustomerServiceValue_1_remark', 'remark', 12, 12, 1, 1, 1, 'remark', 'remark', 7, NULL, 'MPR_CustomerServiceForm_remark', 0, 0, 'MUI_CustomerServiceValue_1'),
('MUI_CustomerServiceValue_1_room', 'room', 13, 13, 1, 1, 1, 'room', 'room', 1, NULL, 'MPR_CustomerServiceForm_room', 0, 0, 'MUI_CustomerServiceValue_1'),
('MUI_CustomerServiceValue_1_saleOpporunity', 'saleOpporunity', 14, 14, 1, 1, 1, 'saleOpporunity', 'saleOpporunity', 1, NULL, 'MPR_CustomerServiceForm_saleOpporunity', 0, 0, 'MUI_CustomerServiceValue_1'),
('MUI_CustomerServiceValue_1_saleVoucher', 'saleVoucher', 15, 15, 1, 1, 1, 'saleVoucher', 'saleVoucher', 1, NULL, 'MPR_CustomerServiceForm_saleVoucher', 0, 0, 'MUI_CustomerServiceValue_1'),
('MUI_CustomerServiceValue_1_schedule', 'schedule', 16, 16, 1, 1, 1, 'schedule', 'schedule', 2, 'MQS_ScheduleMaintain', 'MPR_CustomerServiceForm_schedule', 0, 0, 'MUI_CustomerServiceValue_1'),
('MUI_CustomerServiceValue_1_serviceStatus', 'serviceStatus', 17, 17, 1, 1, 1, 'serviceStatus', 'serviceStatus', 7, NULL, 'MPR_CustomerServiceForm_serviceStatus', 0, 0, 'MUI_CustomerServiceValue_1'),
('MUI_CustomerServiceValue_1_srcMActivityOid', 'srcMActivityOid', 18, 18, 1, 1, 1, 'srcMActivityOid', 'srcMActivityOid', 7, NULL, 'MPR_CustomerServiceForm_srcMActivityOid', 0, 0, 'MUI_CustomerServiceValue_1'),
('MUI_CustomerServiceValue_1_srcMClassOid', 'srcMClassOid', 19, 19, 1, 1, 1, 'srcMClassOid', 'srcMClassOid', 7, NULL, 'MPR_CustomerServiceForm_srcMClassOid', 0, 0, 'MUI_CustomerServiceValue_1'),
('MUI_CustomerServiceValue_1_srcVoucherID', 'srcVoucherID', 20, 20, 1, 1, 1, 'srcVoucherID', 'srcVoucherID', 7, NULL, 'MPR_CustomerServiceForm_srcVoucherID', 0, 0, 'MUI_CustomerServiceValue_1'),
('MUI_CustomerServiceValue_1_srcVoucherOid', 'srcVoucherOid', 21, 21, 1, 1, 1, 'srcVoucherOid', 'srcVoucherOid', 7, NULL, 'MPR_CustomerServiceForm_srcVoucherOid', 0, 0, 'MUI_CustomerServiceValue_1'),
('MUI_CustomerServiceValue_1_startDate', 'startDate', 22, 22, 1, 1, 1, 'startDate', 'startDate', 7, NULL, 'MPR_CustomerServiceForm_startDate', 0, 0, 'MUI_CustomerServiceValue_1'),
('MUI_CustomerServiceValue_1_vocherSource', 'vocherSource', 23, 23, 1, 1, 1, 'vocherSource', 'vocherSource', 7, NULL, 'MPR_CustomerServiceForm_vocherSource', 0, 0, 'MUI_CustomerServiceValue_1'),
('MUI_CustomerServiceValue_1_voucherDate', 'voucherDate', 24, 24, 1, 1, 1, 'voucherDate', 'voucherDate', 7, NULL, 'MPR_CustomerServiceForm_voucherDate', 0, 0, 'MUI_CustomerServiceValue_1'),
('MUI_CustomerServiceValue_1_voucherID', 'voucherID', 25, 25, 1, 1, 1, 'voucherID', 'voucherID', 7, NULL, 'MPR_CustomerServiceForm_voucherID', 0, 0, 'MUI_CustomerServiceValue_1'),
('MUI_CustomerServiceValue_1_year', 'year', 26, 26, 1, 1, 1, 'year', 'year', 7, NULL, 'MPR_CustomerServiceForm_year', 0, 0, 'MUI_CustomerServiceValue_1');
-- DiscountManager: its form, with discountMethod, project as choices
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN) VALUES ('MUI_DiscountManager_1', 'DiscountManager', 'DiscountManager', 1, 0, 1, 'MC_DiscountManager', 'MUM_DiscountManager');
INSERT INTO TMUIITEM (FOID, FNAME, FSTARTROW, FENDROW, FSTARTCOL, FENDCOL, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FMUICOMPONENTTYPECON, FMQUERYSCHEME, FMPROPERTY, FREADONLY, FDISABLED, FMUI) VALUES
('MUI_DiscountManager_1_beginDate', 'beginDate', 1, 1, 1, 1, 1, 'beginDate', 'beginDate', 7, NULL, 'MPR_DiscountManager_beginDate', 0, 0, 'MUI_DiscountManager_1'),
('MUI_DiscountManager_1_buildings', 'buildings', 2, 2, 1, 1, 1, 'buildings', 'buildings', 1, NULL, 'MPR_DiscountManager_buildings', 0, 0, 'MUI_DiscountManager_1'),
('MUI_DiscountManager_1_calculFormula', 'calculFormula', 3, 3, 1, 1, 1, 'calculFormula', 'calculFormula', 7, NULL, 'MPR_DiscountManager_calculFormula', 0, 0, 'MUI_DiscountManager_1'),
('MUI_DiscountManager_1_calculFormula_name', 'calculFormula_name', 4, 4, 1, 1, 1, 'calculFormula_name', 'calculFormula_name', 7, NULL, 'MPR_DiscountManager_calculFormula_name', 0, 0, 'MUI_DiscountManager_1'),
('MUI_DiscountManager_1_conditionFormula', 'conditionFormula', 5, 5, 1, 1, 1, 'conditionFormula', 'conditionFormula', 7, NULL, 'MPR_DiscountManager_conditionFormula', 0, 0, 'MUI_DiscountManager_1'),
('MUI_DiscountManager_1_conditionFormula_name', 'conditionFormula_name', 6, 6, 1, 1, 1, 'conditionFormula_name', 'conditionFormula_name', 7, NULL, 'MPR_DiscountManager_conditionFormula_name', 0, 0, 'MUI_DiscountManager_1'),
('MUI_DiscountManager_1_discountAmountType', 'discountAmountType', 7, 7, 1, 1, 1, 'discountAmountType', 'discountAmountType', 7, NULL, 'MPR_DiscountManager_discountAmountType', 0, 0, 'MUI_DiscountManager_1'),
('MUI_DiscountManager_1_discountMethod', 'discountMethod', 8, 8, 1, 1, 1, 'discountMethod', 'discountMethod', 7, NULL, 'MPR_DiscountManager_discountMethod', 0, 0, 'MUI_DiscountManager_1'),
('MUI_DiscountManager_1_discountName', 'discountName', 9, 9, 1, 1, 1, 'discountName', 'discountName', 7, NULL, 'MPR_DiscountManager_discountName', 0, 0, 'MUI_DiscountManager_1'),
('MUI_DiscountManager_1_discountParameter', 'discountParameter', 10, 10, 1, 1, 1, 'discountParameter', 'discountParameter', 7, NULL, 'MPR_DiscountManager_discountParameter', 0, 0, 'MUI_DiscountManager_1'),
('MUI_DiscountManager_1_discountType', 'discountType', 11, 11, 1, 1, 1, 'discountType', 'discountType', 7, NULL, 'MPR_DiscountManager_discountType', 0, 0, 'MUI_DiscountManager_1'),
('MUI_DiscountManager_1_discountValue', 'discountValue', 12, 12, 1, 1, 1, 'discountValue', 'discountValue', 7, NULL, 'MPR_DiscountManager_discountValue', 0, 0, 'MUI_DiscountManager_1'),
('MUI_DiscountManager_1_enable', 'enable', 13, 13, 1, 1, 1, 'enable', 'enable', 7, NULL, 'MPR_DiscountManager_enable', 0, 0, 'MUI_DiscountManager_1'),
('MUI_DiscountManager_1_enableDiscountAmount', 'enableDiscountAmount', 14, 14, 1, 1, 1, 'enableDiscountAmount', 'enableDiscountAmount', 7, NULL, 'MPR_DiscountManager_enableDiscountAmount', 0, 0, 'MUI_DiscountManager_1'),
('MUI_DiscountManager_1_endDate', 'endDate', 15, 15, 1, 1, 1, 'endDate', 'endDate', 7, NULL, 'MPR_DiscountManager_endDate', 0, 0, 'MUI_DiscountManager_1'),
('MUI_DiscountManager_1_gestor', 'gestor', 16, 16, 1, 1, 1, 'gestor', 'gestor', 1, NULL, 'MPR_DiscountManager_gestor', 0, 0, 'MUI_DiscountManager_1'),
('MUI_DiscountManager_1_handler', 'handler', 17, 17, 1, 1, 1, 'handler', 'handler', 7, NULL, 'MPR_DiscountManager_handler', 0, 0, 'MUI_DiscountManager_1'),
('MUI_DiscountManager_1_maxDiscountValue', 'maxDiscountValue', 18, 18, 1, 1, 1, 'maxDiscountValue', 'maxDiscountValue', 7, NULL, 'MPR_DiscountManager_maxDiscountValue', 0, 0, 'MUI_DiscountManager_1'),
('MUI_DiscountManager_1_project', 'project', 19, 19, 1, 1, 1, 'project', 'project', 2, 'MQS_Project', 'MPR_DiscountManager_project', 0, 0, 'MUI_DiscountManager_1'),
('MUI_DiscountManager_1_remark', 'remark', 20, 20, 1, 1, 1, 'remark', 'remark', 7, NULL, 'MPR_DiscountManager_remark', 0, 0, 'MUI_DiscountManager_1'),
('MUI_DiscountManager_1_rooms', 'rooms', 21, 21, 1, 1, 1, 'rooms', 'rooms', 1, NULL, 'MPR_DiscountManager_rooms', 0, 0, 'MUI_DiscountManager_1'),
('MUI_DiscountManager_1_srcMActivityOid', 'srcMActivityOid', 22, 22, 1, 1, 1, 'srcMActivityOid', 'srcMActivityOid', 7, NULL, 'MPR_DiscountManager_srcMActivityOid', 0, 0, 'MUI_DiscountManager_1'),
('MUI_DiscountManager_1_srcMClassOid', 'srcMClassOid', 23, 23, 1, 1, 1, 'srcMClassOid', 'srcMClassOid', 7, NULL, 'MPR_DiscountManager_srcMClassOid', 0, 0, 'MUI_DiscountManager_1'),
('MUI_DiscountManager_1_srcVoucherID', 'srcVoucherID', 24, 24, 1, 1, 1, 'srcVoucherID', 'srcVoucherID', 7, NULL, 'MPR_DiscountManager_srcVoucherID', 0, 0, 'MUI_DiscountManager_1'),
('MUI_DiscountManager_1_srcVoucherOid', 'srcVoucherOid', 25, 25, 1, 1, 1, 'srcVoucherOid', 'srcVoucherOid', 7, NULL, 'MPR_DiscountManager_srcVoucherOid', 0, 0, 'MUI_DiscountManager_1'),
('MUI_DiscountManager_1_vocherSource', 'vocherSource', 26, 26, 1, 1, 1, 'vocherSource', 'vocherSource', 7, NULL, 'MPR_DiscountManager_vocherSource', 0, 0, 'MUI_DiscountManager_1'),
('MUI_DiscountManager_1_voucherDate', 'voucherDate', 27, 27, 1, 1, 1, 'voucherDate', 'voucherDate', 7, NULL, 'MPR_DiscountManager_voucherDate', 0, 0, 'MUI_DiscountManager_1'),
('MUI_DiscountManager_1_voucherID', 'voucherID', 28, 28, 1, 1, 1, 'voucherID', 'voucherID', 7, NULL, 'MPR_DiscountManager_voucherID', 0, 0, 'MUI_DiscountManager_1');
-- ExternalCommissionCalc: its form, with project as choices
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN) VALUES ('MUI_ExternalCommissionCalc_1', 'ExternalCommissionCalc', 'ExternalCommissionCalc', 1, 0, 1, 'MC_ExternalCommissionCalc', 'MUM_ExternalCommissionCalc');
INSERT INTO TMUIITEM (FOID, FNAME, FSTARTROW, FENDROW, FSTARTCOL, FENDCOL, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FMUICOMPONENTTYPECON, FMQUERYSCHEME, FMPROPERTY, FREADONLY, FDISABLED, FMUI) VALUES
('MUI_ExternalCommissionCalc_1_calcEndDate', 'calcEndDate', 1, 1, 1, 1, 1, 'calcEndDate', 'calcEndDate', 7, NULL, 'MPR_ExternalCommissionCalc_calcEndDate', 0, 0, 'MUI_ExternalCommissionCalc_1'),
('MUI_ExternalCommissionCalc_1_commissionPosition', 'commissionPosition', 2, 2, 1, 1, 1, 'commissionPosition', 'commissionPosition', 7, NULL, 'MPR_ExternalCommissionCalc_commissionPosition', 0, 0, 'MUI_ExternalCommissionCalc_1'),
('MUI_ExternalCommissionCalc_1_department', 'department', 3, 3, 1, 1, 1, 'department', 'department', 1, NULL, 'MPR_ExternalCommissionCalc_department', 0, 0, 'MUI_ExternalCommissionCalc_1'),
('MUI_ExternalCommissionCalc_1_doCalcReward', 'doCalcReward', 4, 4, 1, 1, 1, 'doCalcReward', 'doCalcReward', 7, NULL, 'MPR_ExternalCommissionCalc_doCalcReward', 0, 0, 'MUI_ExternalCommissionCalc_1'),
('MUI_ExternalCommissionCalc_1_doneSettle', 'doneSettle', 5, 5, 1, 1, 1, 'doneSettle', 'doneSettle', 7, NULL, 'MPR_ExternalCommissionCalc_doneSettle', 0, 0, 'MUI_ExternalCommissionCalc_1'),
('MUI_ExternalCommissionCalc_1_gestor', 'gestor', 6, 6, 1, 1, 1, 'gestor', 'gestor', 1, NULL, 'MPR_ExternalCommissionCalc_gestor', 0, 0, 'MUI_ExternalCommissionCalc_1'),
('MUI_ExternalCommissionCalc_1_handler', 'handler', 7, 7, 1, 1, 1, 'handler', 'handler', 7, NULL, 'MPR_ExternalCommissionCalc_handler', 0, 0, 'MUI_ExternalCommissionCalc_1'),
('MUI_ExternalCommissionCalc_1_planName', 'planName', 8, 8, 1, 1, 1, 'planName', 'planName', 7, NULL, 'MPR_ExternalCommissionCalc_planName', 0, 0, 'MUI_ExternalCommissionCalc_1'),
('MUI_ExternalCommissionCalc_1_project', 'project', 9, 9, 1, 1, 1, 'project', 'project', 2, 'MQS_Project', 'MPR_ExternalCommissionCalc_project', 0, 0, 'MUI_ExternalCommissionCalc_1'),
('MUI_ExternalCommissionCalc_1_remark', 'remark', 10, 10, 1, 1, 1, 'remark', 'remark', 7, NULL, 'MPR_ExternalCommissionCalc_remark', 0, 0, 'MUI_ExternalCommissionCalc_1'),
('MUI_ExternalCommissionCalc_1_saleChannel', 'saleChannel', 11, 11, 1, 1, 1, 'saleChannel', 'saleChannel', 1, NULL, 'MPR_ExternalCommissionCalc_saleChannel', 0, 0, 'MUI_ExternalCommissionCalc_1'),
('MUI_ExternalCommissionCalc_1_settleDate', 'settleDate', 12, 12, 1, 1, 1, 'settleDate', 'settleDate', 7, NULL, 'MPR_ExternalCommissionCalc_settleDate', 0, 0, 'MUI_ExternalCommissionCalc_1'),
('MUI_ExternalCommissionCalc_1_srcMActivityOid', 'srcMActivityOid', 13, 13, 1, 1, 1, 'srcMActivityOid', 'srcMActivityOid', 7, NULL, 'MPR_ExternalCommissionCalc_srcMActivityOid', 0, 0, 'MUI_ExternalCommissionCalc_1'),
('MUI_ExternalCommissionCalc_1_srcMClassOid', 'srcMClassOid', 14, 14, 1, 1, 1, 'srcMClassOid', 'srcMClassOid', 7, NULL, 'MPR_ExternalCommissionCalc_srcMClassOid', 0, 0, 'MUI_ExternalCommissionCalc_1'),
('MUI_ExternalCommissionCalc_1_srcVoucherID', 'srcVoucherID', 15, 15, 1, 1, 1, 'srcVoucherID', 'srcVoucherID', 7, NULL, 'MPR_ExternalCommissionCalc_srcVoucherID', 0, 0, 'MUI_ExternalCommissionCalc_1'),
('MUI_ExternalCommissionCalc_1_srcVoucherOid', 'srcVoucherOid', 16, 16, 1, 1, 1, 'srcVoucherOid', 'srcVoucherOid', 7, NULL, 'MPR_ExternalCommissionCalc_srcVoucherOid', 0, 0, 'MUI_ExternalCommissionCalc_1'),
('MUI_ExternalCommissionCalc_1_totalPrecisionCalcType', 'totalPrecisionCalcType', 17, 17, 1, 1, 1, 'totalPrecisionCalcType', 'totalPrecisionCalcType', 7, NULL, 'MPR_ExternalCommissionCalc_totalPrecisionCalcType', 0, 0, 'MUI_ExternalCommissionCalc_1'),
('MUI_ExternalCommissionCalc_1_vocherSource', 'vocherSource', 18, 18, 1, 1, 1, 'vocherSource', 'vocherSource', 7, NULL, 'MPR_ExternalCommissionCalc_vocherSource', 0, 0, 'MUI_ExternalCommissionCalc_1'),
('MUI_ExternalCommissionCalc_1_voucherDate', 'voucherDate', 19, 19, 1, 1, 1, 'voucherDate', 'voucherDate', 7, NULL, 'MPR_ExternalCommissionCalc_voucherDate', 0, 0, 'MUI_ExternalCommissionCalc_1'),
('MUI_ExternalCommissionCalc_1_voucherID', 'voucherID', 20, 20, 1, 1, 1, 'voucherID', 'voucherID', 7, NULL, 'MPR_ExternalCommissionCalc_voucherID', 0, 0, 'MUI_ExternalCommissionCalc_1');
-- ExternalCommissionSettle: its form, with project as choices
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN) VALUES ('MUI_ExternalCommissionSettle_1', 'ExternalCommissionSettle', 'ExternalCommissionSettle', 1, 0, 1, 'MC_ExternalCommissionSettle', 'MUM_ExternalCommissionSettle');
INSERT INTO TMUIITEM (FOID, FNAME, FSTARTROW, FENDROW, FSTARTCOL, FENDCOL, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FMUICOMPONENTTYPECON, FMQUERYSCHEME, FMPROPERTY, FREADONLY, FDISABLED, FMUI) VALUES
('MUI_ExternalCommissionSettle_1_commissionPosition', 'commissionPosition', 1, 1, 1, 1, 1, 'commissionPosition', 'commissionPosition', 7, NULL, 'MPR_ExternalCommissionSettle_commissionPosition', 0, 0, 'MUI_ExternalCommissionSettle_1'),
('MUI_ExternalCommissionSettle_1_department', 'department', 2, 2, 1, 1, 1, 'department', 'department', 1, NULL, 'MPR_ExternalCommissionSettle_department', 0, 0, 'MUI_ExternalCommissionSettle_1'),
('MUI_ExternalCommissionSettle_1_gestor', 'gestor', 3, 3, 1, 1, 1, 'gestor', 'gestor', 1, NULL, 'MPR_ExternalCommissionSettle_gestor', 0, 0, 'MUI_ExternalCommissionSettle_1'),
('MUI_ExternalCommissionSettle_1_handler', 'handler', 4, 4, 1, 1, 1, 'handler', 'handler', 7, NULL, 'MPR_ExternalCommissionSettle_handler', 0, 0, 'MUI_ExternalCommissionSettle_1'),
('MUI_ExternalCommissionSettle_1_planName', 'planName', 5, 5, 1, 1, 1, 'planName', 'planName', 7, NULL, 'MPR_ExternalCommissionSettle_planName', 0, 0, 'MUI_ExternalCommissionSettle_1'),
('MUI_ExternalCommissionSettle_1_project', 'project', 6, 6, 1, 1, 1, 'project', 'project', 2, 'MQS_Project', 'MPR_ExternalCommissionSettle_project', 0, 0, 'MUI_ExternalCommissionSettle_1'),
('MUI_ExternalCommissionSettle_1_remark', 'remark', 7, 7, 1, 1, 1, 'remark', 'remark', 7, NULL, 'MPR_ExternalCommissionSettle_remark', 0, 0, 'MUI_ExternalCommissionSettle_1'),
('MUI_ExternalCommissionSettle_1_settleEndDate', 'settleEndDate', 8, 8, 1, 1, 1, 'settleEndDate', 'settleEndDate', 7, NULL, 'MPR_ExternalCommissionSettle_settleEndDate', 0, 0, 'MUI_ExternalCommissionSettle_1'),
('MUI_ExternalCommissionSettle_1_srcMActivityOid', 'srcMActivityOid', 9, 9, 1, 1, 1, 'srcMActivityOid', 'srcMActivityOid', 7, NULL, 'MPR_ExternalCommissionSettle_srcMActivityOid', 0, 0, 'MUI_ExternalCommissionSettle_1'),
('MUI_ExternalCommissionSettle_1_srcMClassOid', 'srcMClassOid', 10, 10, 1, 1, 1, 'srcMClassOid', 'srcMClassOid', 7, NULL, 'MPR_ExternalCommissionSettle_srcMClassOid', 0, 0, 'MUI_ExternalCommissionSettle_1'),
('MUI_ExternalCommissionSettle_1_srcVoucherID', 'srcVoucherID', 11, 11, 1, 1, 1, 'srcVoucherID', 'srcVoucherID', 7, NULL, 'MPR_ExternalCommissionSettle_srcVoucherID', 0, 0, 'MUI_ExternalCommissionSettle_1'),
('MUI_ExternalCommissionSettle_1_srcVoucherOid', 'srcVoucherOid', 12, 12, 1, 1, 1, 'srcVoucherOid', 'srcVoucherOid', 7, NULL, 'MPR_ExternalCommissionSettle_srcVoucherOid', 0, 0, 'MUI_ExternalCommissionSettle_1'),
('MUI_ExternalCommissionSettle_1_vocherSource', 'vocherSource', 13, 13, 1, 1, 1, 'vocherSource', 'vocherSource', 7, NULL, 'MPR_ExternalCommissionSettle_vocherSource', 0, 0, 'MUI_ExternalCommissionSettle_1'),
('MUI_ExternalCommissionSettle_1_voucherDate', 'voucherDate', 14, 14, 1, 1, 1, 'voucherDate', 'voucherDate', 7, NULL, 'MPR_ExternalCommissionSettle_voucherDate', 0, 0, 'MUI_ExternalCommissionSettle_1'),
('MUI_ExternalCommissionSettle_1_voucherID', 'voucherID', 15, 15, 1, 1, 1, 'voucherID', 'voucherID', 7, NULL, 'MPR_ExternalCommissionSettle_voucherID', 0, 0, 'MUI_ExternalCommissionSettle_1');
-- HouseSaleAccount: its form, with project as choices
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN) VALUES ('MUI_HouseSaleAccount_1', 'HouseSaleAccount', 'HouseSaleAccount', 1, 0, 1, 'MC_SubscribeV', 'MUM_HouseSaleAccount');
INSERT INTO TMUIITEM (FOID, FNAME, FSTARTROW, FENDROW, FSTARTCOL, FENDCOL, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FMUICOMPONENTTYPECON, FMQUERYSCHEME, FMPROPERTY, FREADONLY, FDISABLED, FMUI) VALUES
('MUI_HouseSaleAccount_1_actualJoinDate', 'actualJoinDate', 1, 1, 1, 1, 1, 'actualJoinDate', 'actualJoinDate', 7, NULL, 'MPR_SubscribeV_actualJoinDate', 0, 0, 'MUI_HouseSaleAccount_1'),
('MUI_HouseSaleAccount_1_additionalComment', 'additionalComment', 2, 2, 1, 1, 1, 'additionalComment', 'additionalComment', 7, NULL, 'MPR_SubscribeV_additionalComment', 0, 0, 'MUI_HouseSaleAccount_1'),
('MUI_HouseSaleAccount_1_agreementAmount', 'agreementAmount', 3, 3, 1, 1, 1, 'agreementAmount', 'agreementAmount', 7, NULL, 'MPR_SubscribeV_agreementAmount', 0, 0, 'MUI_HouseSaleAccount_1'),
('MUI_HouseSaleAccount_1_areaDiffAmount', 'areaDiffAmount', 4, 4, 1, 1, 1, 'areaDiffAmount', 'areaDiffAmount', 7, NULL, 'MPR_SubscribeV_areaDiffAmount', 0, 0, 'MUI_HouseSaleAccount_1'),
('MUI_HouseSaleAccount_1_areaStatus', 'areaStatus', 5, 5, 1, 1, 1, 'areaStatus', 'areaStatus', 7, NULL, 'MPR_SubscribeV_areaStatus', 0, 0, 'MUI_HouseSaleAccount_1'),
('MUI_HouseSaleAccount_1_attachedAmount', 'attachedAmount', 6, 6, 1, 1, 1, 'attachedAmount', 'attachedAmount', 7, NULL, 'MPR_SubscribeV_attachedAmount', 0, 0, 'MUI_HouseSaleAccount_1'),
('MUI_HouseSaleAccount_1_backAmount', 'backAmount', 7, 7, 1, 1, 1, 'backAmount', 'backAmount', 7, NULL, 'MPR_SubscribeV_backAmount', 0, 0, 'MUI_HouseSaleAccount_1'),
('MUI_HouseSaleAccount_1_bizLoanAmount', 'bizLoanAmount', 8, 8, 1, 1, 1, 'bizLoanAmount', 'bizLoanAmount', 7, NULL, 'MPR_SubscribeV_bizLoanAmount', 0, 0, 'MUI_HouseSaleAccount_1'),
('MUI_HouseSaleAccount_1_buildArea', 'buildArea', 9, 9, 1, 1, 1, 'buildArea', 'buildArea', 7, NULL, 'MPR_SubscribeV_buildArea', 0, 0, 'MUI_HouseSaleAccount_1'),
('MUI_HouseSaleAccount_1_buildAreaDiff', 'buildAreaDiff', 10, 10, 1, 1, 1, 'buildAreaDiff', 'buildAreaDiff', 7, NULL, 'MPR_SubscribeV_buildAreaDiff', 0, 0, 'MUI_HouseSaleAccount_1'),
('MUI_HouseSaleAccount_1_buildPrice', 'buildPrice', 11, 11, 1, 1, 1, 'buildPrice', 'buildPrice', 7, NULL, 'MPR_SubscribeV_buildPrice', 0, 0, 'MUI_HouseSaleAccount_1'),
('MUI_HouseSaleAccount_1_chargeSettingOid', 'chargeSettingOid', 12, 12, 1, 1, 1, 'chargeSettingOid', 'chargeSettingOid', 7, NULL, 'MPR_SubscribeV_chargeSettingOid', 0, 0, 'MUI_HouseSaleAccount_1'),
('MUI_HouseSaleAccount_1_closeDate', 'closeDate', 13, 13, 1, 1, 1, 'closeDate', 'closeDate', 7, NULL, 'MPR_SubscribeV_closeDate', 0, 0, 'MUI_HouseSaleAccount_1'),
('MUI_HouseSaleAccount_1_closeType', 'closeType', 14, 14, 1, 1, 1, 'closeType', 'closeType', 7, NULL, 'MPR_SubscribeV_closeType', 0, 0, 'MUI_HouseSaleAccount_1'),
('MUI_HouseSaleAccount_1_closeVoucherClassCode', 'closeVoucherClassCode', 15, 15, 1, 1, 1, 'closeVoucherClassCode', 'closeVoucherClassCode', 7, NULL, 'MPR_SubscribeV_closeVoucherClassCode', 0, 0, 'MUI_HouseSaleAccount_1'),
('MUI_HouseSaleAccount_1_closeVoucherOid', 'closeVoucherOid', 16, 16, 1, 1, 1, 'closeVoucherOid', 'closeVoucherOid', 7, NULL, 'MPR_SubscribeV_closeVoucherOid', 0, 0, 'MUI_HouseSaleAccount_1'),
('MUI_HouseSaleAccount_1_contractAdditionalArticle', 'contractAdditionalArticle', 17, 17, 1, 1, 1, 'contractAdditionalArticle', 'contractAdditionalArticle', 7, NULL, 'MPR_SubscribeV_contractAdditionalArticle', 0, 0, 'MUI_HouseSaleAccount_1'),
('MUI_HouseSaleAccount_1_contractAmount', 'contractAmount', 18, 18, 1, 1, 1, 'contractAmount', 'contractAmount', 7, NULL, 'MPR_SubscribeV_contractAmount', 0, 0, 'MUI_HouseSaleAccount_1'),
('MUI_HouseSaleAccount_1_contractSaleDepartment', 'contractSaleDepartment', 19, 19, 1, 1, 1, 'contractSaleDepartment', 'contractSaleDepartment', 1, NULL, 'MPR_SubscribeV_contractSaleDepartment', 0, 0, 'MUI_HouseSaleAccount_1'),
('MUI_HouseSaleAccount_1_discount', 'discount', 20, 20, 1, 1, 1, 'discount', 'discount', 7, NULL, 'MPR_SubscribeV_discount', 0, 0, 'MUI_HouseSaleAccount_1'),
('MUI_HouseSaleAccount_1_discountAmount', 'discountAmount', 21, 21, 1, 1, 1, 'discountAmount', 'discountAmount', 7, NULL, 'MPR_SubscribeV_discountAmount', 0, 0, 'MUI_HouseSaleAccount_1'),
('MUI_HouseSaleAccount_1_discountInfo', 'discountInfo', 22, 22, 1, 1, 1, 'discountInfo', 'discountInfo', 7, NULL, 'MPR_SubscribeV_discountInfo', 0, 0, 'MUI_HouseSaleAccount_1'),
('MUI_HouseSaleAccount_1_disRoomPrice', 'disRoomPrice', 23, 23, 1, 1, 1, 'disRoomPrice', 'disRoomPrice', 7, NULL, 'MPR_SubscribeV_disRoomPrice', 0, 0, 'MUI_HouseSaleAccount_1'),
('MUI_HouseSaleAccount_1_disSaleArea', 'disSaleArea', 24, 24, 1, 1, 1, 'disSaleArea', 'disSaleArea', 7, NULL, 'MPR_SubscribeV_disSaleArea', 0, 0, 'MUI_HouseSaleAccount_1'),
('MUI_HouseSaleAccount_1_disSalePrice', 'disSalePrice', 25, 25, 1, 1, 1, 'disSalePrice', 'disSalePrice', 7, NULL, 'MPR_SubscribeV_disSalePrice', 0, 0, 'MUI_HouseSaleAccount_1'),
('MUI_HouseSaleAccount_1_firstNoEarnestCollectDate', 'firstNoEarnestCollectDate', 26, 26, 1, 1, 1, 'firstNoEarnestCollectDate', 'firstNoEarnestCollectDate', 7, NULL, 'MPR_SubscribeV_firstNoEarnestCollectDate', 0, 0, 'MUI_HouseSaleAccount_1'),
('MUI_HouseSaleAccount_1_firstNoEarnestCollectLineOid', 'firstNoEarnestCollectLineOid', 27, 27, 1, 1, 1, 'firstNoEarnestCollectLineOid', 'firstNoEarnestCollectLineOid', 7, NULL, 'MPR_SubscribeV_firstNoEarnestCollectLineOid', 0, 0, 'MUI_HouseSaleAccount_1'),
('MUI_HouseSaleAccount_1_firstRoom', 'firstRoom', 28, 28, 1, 1, 1, 'firstRoom', 'firstRoom', 7, NULL, 'MPR_SubscribeV_firstRoom', 0, 0, 'MUI_HouseSaleAccount_1'),
('MUI_HouseSaleAccount_1_fitmentBindContract', 'fitmentBindContract', 29, 29, 1, 1, 1, 'fitmentBindContract', 'fitmentBindContract', 7, NULL, 'MPR_SubscribeV_fitmentBindContract', 0, 0, 'MUI_HouseSaleAccount_1'),
('MUI_HouseSaleAccount_1_fitmentTotalPrice', 'fitmentTotalPrice', 30, 30, 1, 1, 1, 'fitmentTotalPrice', 'fitmentTotalPrice', 7, NULL, 'MPR_SubscribeV_fitmentTotalPrice', 0, 0, 'MUI_HouseSaleAccount_1'),
('MUI_HouseSaleAccount_1_fitmentUnitPrice', 'fitmentUnitPrice', 31, 31, 1, 1, 1, 'fitmentUnitPrice', 'fitmentUnitPrice', 7, NULL, 'MPR_SubscribeV_fitmentUnitPrice', 0, 0, 'MUI_HouseSaleAccount_1'),
('MUI_HouseSaleAccount_1_fundLoanAmount', 'fundLoanAmount', 32, 32, 1, 1, 1, 'fundLoanAmount', 'fundLoanAmount', 7, NULL, 'MPR_SubscribeV_fundLoanAmount', 0, 0, 'MUI_HouseSaleAccount_1'),
('MUI_HouseSaleAccount_1_gestor', 'gestor', 33, 33, 1, 1, 1, 'gestor', 'gestor', 1, NULL, 'MPR_SubscribeV_gestor', 0, 0, 'MUI_HouseSaleAccount_1'),
('MUI_HouseSaleAccount_1_givePropertyMoney', 'givePropertyMoney', 34, 34, 1, 1, 1, 'givePropertyMoney', 'givePropertyMoney', 7, NULL, 'MPR_SubscribeV_givePropertyMoney', 0, 0, 'MUI_HouseSaleAccount_1'),
('MUI_HouseSaleAccount_1_handler', 'handler', 35, 35, 1, 1, 1, 'handler', 'handler', 7, NULL, 'MPR_SubscribeV_handler', 0, 0, 'MUI_HouseSaleAccount_1'),
('MUI_HouseSaleAccount_1_historySubsAmount', 'historySubsAmount', 36, 36, 1, 1, 1, 'historySubsAmount', 'historySubsAmount', 7, NULL, 'MPR_SubscribeV_historySubsAmount', 0, 0, 'MUI_HouseSaleAccount_1'),
('MUI_HouseSaleAccount_1_innerArea', 'innerArea', 37, 37, 1, 1, 1, 'innerArea', 'innerArea', 7, NULL, 'MPR_SubscribeV_innerArea', 0, 0, 'MUI_HouseSaleAccount_1'),
('MUI_HouseSaleAccount_1_innerAreaDiff', 'innerAreaDiff', 38, 38, 1, 1, 1, 'innerAreaDiff', 'innerAreaDiff', 7, NULL, 'MPR_SubscribeV_innerAreaDiff', 0, 0, 'MUI_HouseSaleAccount_1'),
('MUI_HouseSaleAccount_1_innerBuildPrice', 'innerBuildPrice', 39, 39, 1, 1, 1, 'innerBuildPrice', 'innerBuildPrice', 7, NULL, 'MPR_SubscribeV_innerBuildPrice', 0, 0, 'MUI_HouseSaleAccount_1'),
('MUI_HouseSaleAccount_1_innerPrice', 'innerPrice', 40, 40, 1, 1, 1, 'innerPrice', 'innerPrice', 7, NULL, 'MPR_SubscribeV_innerPrice', 0, 0, 'MUI_HouseSaleAccount_1'),
('MUI_HouseSaleAccount_1_menberNo', 'menberNo', 41, 41, 1, 1, 1, 'menberNo', 'menberNo', 7, NULL, 'MPR_SubscribeV_menberNo', 0, 0, 'MUI_HouseSaleAccount_1'),
('MUI_HouseSaleAccount_1_menberOid', 'menberOid', 42, 42, 1, 1, 1, 'menberOid', 'menberOid', 7, NULL, 'MPR_SubscribeV_menberOid', 0, 0, 'MUI_HouseSaleAccount_1'),
('MUI_HouseSaleAccount_1_netSignDate', 'netSignDate', 43, 43, 1, 1, 1, 'netSignDate', 'netSignDate', 7, NULL, 'MPR_SubscribeV_netSignDate', 0, 0, 'MUI_HouseSaleAccount_1'),
('MUI_HouseSaleAccount_1_netSignHandlDate', 'netSignHandlDate', 44, 44, 1, 1, 1, 'netSignHandlDate', 'netSignHandlDate', 7, NULL, 'MPR_SubscribeV_netSignHandlDate', 0, 0, 'MUI_HouseSaleAccount_1'),
('MUI_HouseSaleAccount_1_netSignHandler', 'netSignHandler', 45, 45, 1, 1, 1, 'netSignHandler', 'netSignHandler', 1, NULL, 'MPR_SubscribeV_netSignHandler', 0, 0, 'MUI_HouseSaleAccount_1'),
('MUI_HouseSaleAccount_1_netSignRemark', 'netSignRemark', 46, 46, 1, 1, 1, 'netSignRemark', 'netSignRemark', 7, NULL, 'MPR_SubscribeV_netSignRemark', 0, 0, 'MUI_HouseSaleAccount_1'),
('MUI_HouseSaleAccount_1_oldCustomer', 'oldCustomer', 47, 47, 1, 1, 1, 'oldCustomer', 'oldCustomer', 1, NULL, 'MPR_SubscribeV_oldCustomer', 0, 0, 'MUI_HouseSaleAccount_1'),
('MUI_HouseSaleAccount_1_oldPaymentMode', 'oldPaymentMode', 48, 48, 1, 1, 1, 'oldPaymentMode', 'oldPaymentMode', 1, NULL, 'MPR_SubscribeV_oldPaymentMode', 0, 0, 'MUI_HouseSaleAccount_1'),
('MUI_HouseSaleAccount_1_oldRoom', 'oldRoom', 49, 49, 1, 1, 1, 'oldRoom', 'oldRoom', 1, NULL, 'MPR_SubscribeV_oldRoom', 0, 0, 'MUI_HouseSaleAccount_1'),
('MUI_HouseSaleAccount_1_oldSaleDepartment', 'oldSaleDepartment', 50, 50, 1, 1, 1, 'oldSaleDepartment', 'oldSaleDepartment', 1, NULL, 'MPR_SubscribeV_oldSaleDepartment', 0, 0, 'MUI_HouseSaleAccount_1'),
('MUI_HouseSaleAccount_1_oldSubscribeAmount', 'oldSubscribeAmount', 51, 51, 1, 1, 1, 'oldSubscribeAmount', 'oldSubscribeAmount', 7, NULL, 'MPR_SubscribeV_oldSubscribeAmount', 0, 0, 'MUI_HouseSaleAccount_1'),
('MUI_HouseSaleAccount_1_outID', 'outID', 52, 52, 1, 1, 1, 'outID', 'outID', 7, NULL, 'MPR_SubscribeV_outID', 0, 0, 'MUI_HouseSaleAccount_1'),
('MUI_HouseSaleAccount_1_payedAmount', 'payedAmount', 53, 53, 1, 1, 1, 'payedAmount', 'payedAmount', 7, NULL, 'MPR_SubscribeV_payedAmount', 0, 0, 'MUI_HouseSaleAccount_1'),
('MUI_HouseSaleAccount_1_paymentMode', 'paymentMode', 54, 54, 1, 1, 1, 'paymentMode', 'paymentMode', 1, NULL, 'MPR_SubscribeV_paymentMode', 0, 0, 'MUI_HouseSaleAccount_1'),
('MUI_HouseSaleAccount_1_project', 'project', 55, 55, 1, 1, 1, 'project', 'project', 2, 'MQS_Project', 'MPR_SubscribeV_project', 0, 0, 'MUI_HouseSaleAccount_1'),
('MUI_HouseSaleAccount_1_propertyOwnerCount', 'propertyOwnerCount', 56, 56, 1, 1, 1, 'propertyOwnerCount', 'propertyOwnerCount', 7, NULL, 'MPR_SubscribeV_propertyOwnerCount', 0, 0, 'MUI_HouseSaleAccount_1'),
('MUI_HouseSaleAccount_1_putCustomerResult', 'putCustomerResult', 57, 57, 1, 1, 1, 'putCustomerResult', 'putCustomerResult', 7, NULL, 'MPR_SubscribeV_putCustomerResult', 0, 0, 'MUI_HouseSaleAccount_1'),
('MUI_HouseSaleAccount_1_qrCode', 'qrCode', 58, 58, 1, 1, 1, 'qrCode', 'qrCode', 7, NULL, 'MPR_SubscribeV_qrCode', 0, 0, 'MUI_HouseSaleAccount_1'),
('MUI_HouseSaleAccount_1_quotedAmount', 'quotedAmount', 59, 59, 1, 1, 1, 'quotedAmount', 'quotedAmount', 7, NULL, 'MPR_SubscribeV_quotedAmount', 0, 0, 'MUI_HouseSaleAccount_1'),
('MUI_HouseSaleAccount_1_registVoucherID', 'registVoucherID', 60, 60, 1, 1, 1, 'registVoucherID', 'registVoucherID', 7, NULL, 'MPR_SubscribeV_registVoucherID', 0, 0, 'MUI_HouseSaleAccount_1'),
('MUI_HouseSaleAccount_1_remark', 'remark', 61, 61, 1, 1, 1, 'remark', 'remark', 7, NULL, 'MPR_SubscribeV_remark', 0, 0, 'MUI_HouseSaleAccount_1'),
('MUI_HouseSaleAccount_1_riskApproval', 'riskApproval', 62, 62, 1, 1, 1, 'riskApproval', 'riskApproval', 7, NULL, 'MPR_SubscribeV_riskApproval', 0, 0, 'MUI_HouseSaleAccount_1'),
('MUI_HouseSaleAccount_1_room', 'room', 63, 63, 1, 1, 1, 'room', 'room', 1, NULL, 'MPR_SubscribeV_room', 0, 0, 'MUI_HouseSaleAccount_1'),
('MUI_HouseSaleAccount_1_roomAmount', 'roomAmount', 64, 64, 1, 1, 1, 'roomAmount', 'roomAmount', 7, NULL, 'MPR_SubscribeV_roomAmount', 0, 0, 'MUI_HouseSaleAccount_1'),
('MUI_HouseSaleAccount_1_roomFloorAmount', 'roomFloorAmount', 65, 65, 1, 1, 1, 'roomFloorAmount', 'roomFloorAmount', 7, NULL, 'MPR_SubscribeV_roomFloorAmount', 0, 0, 'MUI_HouseSaleAccount_1'),
('MUI_HouseSaleAccount_1_roomSideAmount', 'roomSideAmount', 66, 66, 1, 1, 1, 'roomSideAmount', 'roomSideAmount', 7, NULL, 'MPR_SubscribeV_roomSideAmount', 0, 0, 'MUI_HouseSaleAccount_1'),
('MUI_HouseSaleAccount_1_rowNumberGroup', 'rowNumberGroup', 67, 67, 1, 1, 1, 'rowNumberGroup', 'rowNumberGroup', 1, NULL, 'MPR_SubscribeV_rowNumberGroup', 0, 0, 'MUI_HouseSaleAccount_1'),
('MUI_HouseSaleAccount_1_rowNumberVoucherID', 'rowNumberVoucherID', 68, 68, 1, 1, 1, 'rowNumberVoucherID', 'rowNumberVoucherID', 1, NULL, 'MPR_SubscribeV_rowNumberVoucherID', 0, 0, 'MUI_HouseSaleAccount_1'),
('MUI_HouseSaleAccount_1_saleBuildPrice', 'saleBuildPrice', 69, 69, 1, 1, 1, 'saleBuildPrice', 'saleBuildPrice', 7, NULL, 'MPR_SubscribeV_saleBuildPrice', 0, 0, 'MUI_HouseSaleAccount_1'),
('MUI_HouseSaleAccount_1_saleGroupDesc', 'saleGroupDesc', 70, 70, 1, 1, 1, 'saleGroupDesc', 'saleGroupDesc', 7, NULL, 'MPR_SubscribeV_saleGroupDesc', 0, 0, 'MUI_HouseSaleAccount_1'),
('MUI_HouseSaleAccount_1_saleInnerPrice', 'saleInnerPrice', 71, 71, 1, 1, 1, 'saleInnerPrice', 'saleInnerPrice', 7, NULL, 'MPR_SubscribeV_saleInnerPrice', 0, 0, 'MUI_HouseSaleAccount_1'),
('MUI_HouseSaleAccount_1_saleOpporunity', 'saleOpporunity', 72, 72, 1, 1, 1, 'saleOpporunity', 'saleOpporunity', 1, NULL, 'MPR_SubscribeV_saleOpporunity', 0, 0, 'MUI_HouseSaleAccount_1'),
('MUI_HouseSaleAccount_1_saleOpporunityDesc', 'saleOpporunityDesc', 73, 73, 1, 1, 1, 'saleOpporunityDesc', 'saleOpporunityDesc', 7, NULL, 'MPR_SubscribeV_saleOpporunityDesc', 0, 0, 'MUI_HouseSaleAccount_1'),
('MUI_HouseSaleAccount_1_saleRoomAmount', 'saleRoomAmount', 74, 74, 1, 1, 1, 'saleRoomAmount', 'saleRoomAmount', 7, NULL, 'MPR_SubscribeV_saleRoomAmount', 0, 0, 'MUI_HouseSaleAccount_1'),
('MUI_HouseSaleAccount_1_salesDesc', 'salesDesc', 75, 75, 1, 1, 1, 'salesDesc', 'salesDesc', 7, NULL, 'MPR_SubscribeV_salesDesc', 0, 0, 'MUI_HouseSaleAccount_1'),
('MUI_HouseSaleAccount_1_saleVoucherType', 'saleVoucherType', 76, 76, 1, 1, 1, 'saleVoucherType', 'saleVoucherType', 7, NULL, 'MPR_SubscribeV_saleVoucherType', 0, 0, 'MUI_HouseSaleAccount_1'),
('MUI_HouseSaleAccount_1_shouldHandleDate', 'shouldHandleDate', 77, 77, 1, 1, 1, 'shouldHandleDate', 'shouldHandleDate', 7, NULL, 'MPR_SubscribeV_shouldHandleDate', 0, 0, 'MUI_HouseSaleAccount_1'),
('MUI_HouseSaleAccount_1_shouldPayEarnestMoney', 'shouldPayEarnestMoney', 78, 78, 1, 1, 1, 'shouldPayEarnestMoney', 'shouldPayEarnestMoney', 7, NULL, 'MPR_SubscribeV_shouldPayEarnestMoney', 0, 0, 'MUI_HouseSaleAccount_1'),
('MUI_HouseSaleAccount_1_sideAgreementAmount', 'sideAgreementAmount', 79, 79, 1, 1, 1, 'sideAgreementAmount', 'sideAgreementAmount', 7, NULL, 'MPR_SubscribeV_sideAgreementAmount', 0, 0, 'MUI_HouseSaleAccount_1'),
('MUI_HouseSaleAccount_1_sideAgreementAreaDiffAmount', 'sideAgreementAreaDiffAmount', 80, 80, 1, 1, 1, 'sideAgreementAreaDiffAmount', 'sideAgreementAreaDiffAmount', 7, NULL, 'MPR_SubscribeV_sideAgreementAreaDiffAmount', 0, 0, 'MUI_HouseSaleAccount_1'),
('MUI_HouseSaleAccount_1_sideAgreementBuildPrice', 'sideAgreementBuildPrice', 81, 81, 1, 1, 1, 'sideAgreementBuildPrice', 'sideAgreementBuildPrice', 7, NULL, 'MPR_SubscribeV_sideAgreementBuildPrice', 0, 0, 'MUI_HouseSaleAccount_1'),
('MUI_HouseSaleAccount_1_sideAgreementInnerPrice', 'sideAgreementInnerPrice', 82, 82, 1, 1, 1, 'sideAgreementInnerPrice', 'sideAgreementInnerPrice', 7, NULL, 'MPR_SubscribeV_sideAgreementInnerPrice', 0, 0, 'MUI_HouseSaleAccount_1'),
('MUI_HouseSaleAccount_1_sideAgreementTax', 'sideAgreementTax', 83, 83, 1, 1, 1, 'sideAgreementTax', 'sideAgreementTax', 7, NULL, 'MPR_SubscribeV_sideAgreementTax', 0, 0, 'MUI_HouseSaleAccount_1'),
('MUI_HouseSaleAccount_1_sideAgreementTaxAmount', 'sideAgreementTaxAmount', 84, 84, 1, 1, 1, 'sideAgreementTaxAmount', 'sideAgreementTaxAmount', 7, NULL, 'MPR_SubscribeV_sideAgreementTaxAmount', 0, 0, 'MUI_HouseSaleAccount_1'),
('MUI_HouseSaleAccount_1_sideAgreementVoucherID', 'sideAgreementVoucherID', 85, 85, 1, 1, 1, 'sideAgreementVoucherID', 'sideAgreementVoucherID', 7, NULL, 'MPR_SubscribeV_sideAgreementVoucherID', 0, 0, 'MUI_HouseSaleAccount_1'),
('MUI_HouseSaleAccount_1_sideAmount', 'sideAmount', 86, 86, 1, 1, 1, 'sideAmount', 'sideAmount', 7, NULL, 'MPR_SubscribeV_sideAmount', 0, 0, 'MUI_HouseSaleAccount_1'),
('MUI_HouseSaleAccount_1_sideBuildPrice', 'sideBuildPrice', 87, 87, 1, 1, 1, 'sideBuildPrice', 'sideBuildPrice', 7, NULL, 'MPR_SubscribeV_sideBuildPrice', 0, 0, 'MUI_HouseSaleAccount_1'),
('MUI_HouseSaleAccount_1_sideInnerPrice', 'sideInnerPrice', 88, 88, 1, 1, 1, 'sideInnerPrice', 'sideInnerPrice', 7, NULL, 'MPR_SubscribeV_sideInnerPrice', 0, 0, 'MUI_HouseSaleAccount_1'),
('MUI_HouseSaleAccount_1_signOnTime', 'signOnTime', 89, 89, 1, 1, 1, 'signOnTime', 'signOnTime', 7, NULL, 'MPR_SubscribeV_signOnTime', 0, 0, 'MUI_HouseSaleAccount_1'),
('MUI_HouseSaleAccount_1_srcMActivityOid', 'srcMActivityOid', 90, 90, 1, 1, 1, 'srcMActivityOid', 'srcMActivityOid', 7, NULL, 'MPR_SubscribeV_srcMActivityOid', 0, 0, 'MUI_HouseSaleAccount_1'),
('MUI_HouseSaleAccount_1_srcMClassOid', 'srcMClassOid', 91, 91, 1, 1, 1, 'srcMClassOid', 'srcMClassOid', 7, NULL, 'MPR_SubscribeV_srcMClassOid', 0, 0, 'MUI_HouseSaleAccount_1'),
('MUI_HouseSaleAccount_1_srcVoucherID', 'srcVoucherID', 92, 92, 1, 1, 1, 'srcVoucherID', 'srcVoucherID', 7, NULL, 'MPR_SubscribeV_srcVoucherID', 0, 0, 'MUI_HouseSaleAccount_1'),
('MUI_HouseSaleAccount_1_srcVoucherOid', 'srcVoucherOid', 93, 93, 1, 1, 1, 'srcVoucherOid', 'srcVoucherOid', 7, NULL, 'MPR_SubscribeV_srcVoucherOid', 0, 0, 'MUI_HouseSaleAccount_1'),
('MUI_HouseSaleAccount_1_taxAmount', 'taxAmount', 94, 94, 1, 1, 1, 'taxAmount', 'taxAmount', 7, NULL, 'MPR_SubscribeV_taxAmount', 0, 0, 'MUI_HouseSaleAccount_1'),
('MUI_HouseSaleAccount_1_taxRate', 'taxRate', 95, 95, 1, 1, 1, 'taxRate', 'taxRate', 7, NULL, 'MPR_SubscribeV_taxRate', 0, 0, 'MUI_HouseSaleAccount_1'),
('MUI_HouseSaleAccount_1_tradeOid', 'tradeOid', 96, 96, 1, 1, 1, 'tradeOid', 'tradeOid', 7, NULL, 'MPR_SubscribeV_tradeOid', 0, 0, 'MUI_HouseSaleAccount_1'),
('MUI_HouseSaleAccount_1_vocherSource', 'vocherSource', 97, 97, 1, 1, 1, 'vocherSource', 'vocherSource', 7, NULL, 'MPR_SubscribeV_vocherSource', 0, 0, 'MUI_HouseSaleAccount_1'),
('MUI_HouseSaleAccount_1_voucherDate', 'voucherDate', 98, 98, 1, 1, 1, 'voucherDate', 'voucherDate', 7, NULL, 'MPR_SubscribeV_voucherDate', 0, 0, 'MUI_HouseSaleAccount_1'),
('MUI_HouseSaleAccount_1_voucherID', 'voucherID', 99, 99, 1, 1, 1, 'voucherID', 'voucherID', 7, NULL, 'MPR_SubscribeV_voucherID', 0, 0, 'MUI_HouseSaleAccount_1');
-- IntentionLayout: its form, with project as choices
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN) VALUES ('MUI_IntentionLayout_1', 'IntentionLayout', 'IntentionLayout', 1, 0, 1, 'MC_IntentionLayout', 'MUM_IntentionLayout');
INSERT INTO TMUIITEM (FOID, FNAME, FSTARTROW, FENDROW, FSTARTCOL, FENDCOL, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FMUICOMPONENTTYPECON, FMQUERYSCHEME, FMPROPERTY, FREADONLY, FDISABLED, FMUI) VALUES
('MUI_IntentionLayout_1_code', 'code', 1, 1, 1, 1, 1, 'code', 'code', 7, NULL, 'MPR_IntentionLayout_code', 0, 0, 'MUI_IntentionLayout_1'),
('MUI_IntentionLayout_1_englishName', 'englishName', 2, 2, 1, 1, 1, 'englishName', 'englishName', 7, NULL, 'MPR_IntentionLayout_englishName', 0, 0, 'MUI_IntentionLayout_1'),
('MUI_IntentionLayout_1_name', 'name', 3, 3, 1, 1, 1, 'name', 'name', 7, NULL, 'MPR_IntentionLayout_name', 0, 0, 'MUI_IntentionLayout_1'),
('MUI_IntentionLayout_1_project', 'project', 4, 4, 1, 1, 1, 'project', 'project', 2, 'MQS_Project', 'MPR_IntentionLayout_project', 0, 0, 'MUI_IntentionLayout_1'),
('MUI_IntentionLayout_1_remark', 'remark', 5, 5, 1, 1, 1, 'remark', 'remark', 7, NULL, 'MPR_IntentionLayout_remark', 0, 0, 'MUI_IntentionLayout_1');
-- InternalCommissionCalc: its form, with project as choices
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN) VALUES ('MUI_InternalCommissionCalc_1', 'InternalCommissionCalc', 'InternalCommissionCalc', 1, 0, 1, 'MC_InternalCommissionCalc', 'MUM_InternalCommissionCalc');
INSERT INTO TMUIITEM (FOID, FNAME, FSTARTROW, FENDROW, FSTARTCOL, FENDCOL, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FMUICOMPONENTTYPECON, FMQUERYSCHEME, FMPROPERTY, FREADONLY, FDISABLED, FMUI) VALUES
('MUI_InternalCommissionCalc_1_calcEndDate', 'calcEndDate', 1, 1, 1, 1, 1, 'calcEndDate', 'calcEndDate', 7, NULL, 'MPR_InternalCommissionCalc_calcEndDate', 0, 0, 'MUI_InternalCommissionCalc_1'),
('MUI_InternalCommissionCalc_1_commissionPosition', 'commissionPosition', 2, 2, 1, 1, 1, 'commissionPosition', 'commissionPosition', 7, NULL, 'MPR_InternalCommissionCalc_commissionPosition', 0, 0, 'MUI_InternalCommissionCalc_1'),
('MUI_InternalCommissionCalc_1_department', 'department', 3, 3, 1, 1, 1, 'department', 'department', 1, NULL, 'MPR_InternalCommissionCalc_department', 0, 0, 'MUI_InternalCommissionCalc_1'),
('MUI_InternalCommissionCalc_1_doCalcReward', 'doCalcReward', 4, 4, 1, 1, 1, 'doCalcReward', 'doCalcReward', 7, NULL, 'MPR_InternalCommissionCalc_doCalcReward', 0, 0, 'MUI_InternalCommissionCalc_1'),
('MUI_InternalCommissionCalc_1_doneSettle', 'doneSettle', 5, 5, 1, 1, 1, 'doneSettle', 'doneSettle', 7, NULL, 'MPR_InternalCommissionCalc_doneSettle', 0, 0, 'MUI_InternalCommissionCalc_1'),
('MUI_InternalCommissionCalc_1_gestor', 'gestor', 6, 6, 1, 1, 1, 'gestor', 'gestor', 1, NULL, 'MPR_InternalCommissionCalc_gestor', 0, 0, 'MUI_InternalCommissionCalc_1'),
('MUI_InternalCommissionCalc_1_handler', 'handler', 7, 7, 1, 1, 1, 'handler', 'handler', 7, NULL, 'MPR_InternalCommissionCalc_handler', 0, 0, 'MUI_InternalCommissionCalc_1'),
('MUI_InternalCommissionCalc_1_planName', 'planName', 8, 8, 1, 1, 1, 'planName', 'planName', 7, NULL, 'MPR_InternalCommissionCalc_planName', 0, 0, 'MUI_InternalCommissionCalc_1'),
('MUI_InternalCommissionCalc_1_project', 'project', 9, 9, 1, 1, 1, 'project', 'project', 2, 'MQS_Project', 'MPR_InternalCommissionCalc_project', 0, 0, 'MUI_InternalCommissionCalc_1'),
('MUI_InternalCommissionCalc_1_remark', 'remark', 10, 10, 1, 1, 1, 'remark', 'remark', 7, NULL, 'MPR_InternalCommissionCalc_remark', 0, 0, 'MUI_InternalCommissionCalc_1'),
('MUI_InternalCommissionCalc_1_settleDate', 'settleDate', 11, 11, 1, 1, 1, 'settleDate', 'settleDate', 7, NULL, 'MPR_InternalCommissionCalc_settleDate', 0, 0, 'MUI_InternalCommissionCalc_1'),
('MUI_InternalCommissionCalc_1_srcMActivityOid', 'srcMActivityOid', 12, 12, 1, 1, 1, 'srcMActivityOid', 'srcMActivityOid', 7, NULL, 'MPR_InternalCommissionCalc_srcMActivityOid', 0, 0, 'MUI_InternalCommissionCalc_1'),
('MUI_InternalCommissionCalc_1_srcMClassOid', 'srcMClassOid', 13, 13, 1, 1, 1, 'srcMClassOid', 'srcMClassOid', 7, NULL, 'MPR_InternalCommissionCalc_srcMClassOid', 0, 0, 'MUI_InternalCommissionCalc_1'),
('MUI_InternalCommissionCalc_1_srcVoucherID', 'srcVoucherID', 14, 14, 1, 1, 1, 'srcVoucherID', 'srcVoucherID', 7, NULL, 'MPR_InternalCommissionCalc_srcVoucherID', 0, 0, 'MUI_InternalCommissionCalc_1'),
('MUI_InternalCommissionCalc_1_srcVoucherOid', 'srcVoucherOid', 15, 15, 1, 1, 1, 'srcVoucherOid', 'srcVoucherOid', 7, NULL, 'MPR_InternalCommissionCalc_srcVoucherOid', 0, 0, 'MUI_InternalCommissionCalc_1'),
('MUI_InternalCommissionCalc_1_totalPrecisionCalcType', 'totalPrecisionCalcType', 16, 16, 1, 1, 1, 'totalPrecisionCalcType', 'totalPrecisionCalcType', 7, NULL, 'MPR_InternalCommissionCalc_totalPrecisionCalcType', 0, 0, 'MUI_InternalCommissionCalc_1'),
('MUI_InternalCommissionCalc_1_vocherSource', 'vocherSource', 17, 17, 1, 1, 1, 'vocherSource', 'vocherSource', 7, NULL, 'MPR_InternalCommissionCalc_vocherSource', 0, 0, 'MUI_InternalCommissionCalc_1'),
('MUI_InternalCommissionCalc_1_voucherDate', 'voucherDate', 18, 18, 1, 1, 1, 'voucherDate', 'voucherDate', 7, NULL, 'MPR_InternalCommissionCalc_voucherDate', 0, 0, 'MUI_InternalCommissionCalc_1'),
('MUI_InternalCommissionCalc_1_voucherID', 'voucherID', 19, 19, 1, 1, 1, 'voucherID', 'voucherID', 7, NULL, 'MPR_InternalCommissionCalc_voucherID', 0, 0, 'MUI_InternalCommissionCalc_1');
-- InternalCommissionPlan: its form, with project as choices
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN) VALUES ('MUI_InternalCommissionPlan_1', 'InternalCommissionPlan', 'InternalCommissionPlan', 1, 0, 1, 'MC_InternalCommissionPlan', 'MUM_InternalCommissionPlan');
INSERT INTO TMUIITEM (FOID, FNAME, FSTARTROW, FENDROW, FSTARTCOL, FENDCOL, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FMUICOMPONENTTYPECON, FMQUERYSCHEME, FMPROPERTY, FREADONLY, FDISABLED, FMUI) VALUES
('MUI_InternalCommissionPlan_1_code', 'code', 1, 1, 1, 1, 1, 'code', 'code', 7, NULL, 'MPR_InternalCommissionPlan_code', 0, 0, 'MUI_InternalCommissionPlan_1'),
('MUI_InternalCommissionPlan_1_commissionCondition', 'commissionCondition', 2, 2, 1, 1, 1, 'commissionCondition', 'commissionCondition', 7, NULL, 'MPR_InternalCommissionPlan_commissionCondition', 0, 0, 'MUI_InternalCommissionPlan_1'),
('MUI_InternalCommissionPlan_1_commissionPosition', 'commissionPosition', 3, 3, 1, 1, 1, 'commissionPosition', 'commissionPosition', 7, NULL, 'MPR_InternalCommissionPlan_commissionPosition', 0, 0, 'MUI_InternalCommissionPlan_1'),
('MUI_InternalCommissionPlan_1_decimalPlaces', 'decimalPlaces', 4, 4, 1, 1, 1, 'decimalPlaces', 'decimalPlaces', 7, NULL, 'MPR_InternalCommissionPlan_decimalPlaces', 0, 0, 'MUI_InternalCommissionPlan_1'),
('MUI_InternalCommissionPlan_1_department', 'department', 5, 5, 1, 1, 1, 'department', 'department', 1, NULL, 'MPR_InternalCommissionPlan_department', 0, 0, 'MUI_InternalCommissionPlan_1'),
('MUI_InternalCommissionPlan_1_departMonth', 'departMonth', 6, 6, 1, 1, 1, 'departMonth', 'departMonth', 7, NULL, 'MPR_InternalCommissionPlan_departMonth', 0, 0, 'MUI_InternalCommissionPlan_1'),
('MUI_InternalCommissionPlan_1_gestor', 'gestor', 7, 7, 1, 1, 1, 'gestor', 'gestor', 1, NULL, 'MPR_InternalCommissionPlan_gestor', 0, 0, 'MUI_InternalCommissionPlan_1'),
('MUI_InternalCommissionPlan_1_handler', 'handler', 8, 8, 1, 1, 1, 'handler', 'handler', 7, NULL, 'MPR_InternalCommissionPlan_handler', 0, 0, 'MUI_InternalCommissionPlan_1'),
('MUI_InternalCommissionPlan_1_name', 'name', 9, 9, 1, 1, 1, 'name', 'name', 7, NULL, 'MPR_InternalCommissionPlan_name', 0, 0, 'MUI_InternalCommissionPlan_1'),
('MUI_InternalCommissionPlan_1_paymentModeStr', 'paymentModeStr', 10, 10, 1, 1, 1, 'paymentModeStr', 'paymentModeStr', 7, NULL, 'MPR_InternalCommissionPlan_paymentModeStr', 0, 0, 'MUI_InternalCommissionPlan_1'),
('MUI_InternalCommissionPlan_1_project', 'project', 11, 11, 1, 1, 1, 'project', 'project', 2, 'MQS_Project', 'MPR_InternalCommissionPlan_project', 0, 0, 'MUI_InternalCommissionPlan_1'),
('MUI_InternalCommissionPlan_1_reachRate', 'reachRate', 12, 12, 1, 1, 1, 'reachRate', 'reachRate', 7, NULL, 'MPR_InternalCommissionPlan_reachRate', 0, 0, 'MUI_InternalCommissionPlan_1'),
('MUI_InternalCommissionPlan_1_remark', 'remark', 13, 13, 1, 1, 1, 'remark', 'remark', 7, NULL, 'MPR_InternalCommissionPlan_remark', 0, 0, 'MUI_InternalCommissionPlan_1'),
('MUI_InternalCommissionPlan_1_srcMActivityOid', 'srcMActivityOid', 14, 14, 1, 1, 1, 'srcMActivityOid', 'srcMActivityOid', 7, NULL, 'MPR_InternalCommissionPlan_srcMActivityOid', 0, 0, 'MUI_InternalCommissionPlan_1'),
('MUI_InternalCommissionPlan_1_srcMClassOid', 'srcMClassOid', 15, 15, 1, 1, 1, 'srcMClassOid', 'srcMClassOid', 7, NULL, 'MPR_InternalCommissionPlan_srcMClassOid', 0, 0, 'MUI_InternalCommissionPlan_1'),
('MUI_InternalCommissionPlan_1_srcVoucherID', 'srcVoucherID', 16, 16, 1, 1, 1, 'srcVoucherID', 'srcVoucherID', 7, NULL, 'MPR_InternalCommissionPlan_srcVoucherID', 0, 0, 'MUI_InternalCommissionPlan_1'),
('MUI_InternalCommissionPlan_1_srcVoucherOid', 'srcVoucherOid', 17, 17, 1, 1, 1, 'srcVoucherOid', 'srcVoucherOid', 7, NULL, 'MPR_InternalCommissionPlan_srcVoucherOid', 0, 0, 'MUI_InternalCommissionPlan_1'),
('MUI_InternalCommissionPlan_1_validBeginMonth', 'validBeginMonth', 18, 18, 1, 1, 1, 'validBeginMonth', 'validBeginMonth', 7, NULL, 'MPR_InternalCommissionPlan_validBeginMonth', 0, 0, 'MUI_InternalCommissionPlan_1'),
('MUI_InternalCommissionPlan_1_validBeginYear', 'validBeginYear', 19, 19, 1, 1, 1, 'validBeginYear', 'validBeginYear', 7, NULL, 'MPR_InternalCommissionPlan_validBeginYear', 0, 0, 'MUI_InternalCommissionPlan_1'),
('MUI_InternalCommissionPlan_1_validEndMonth', 'validEndMonth', 20, 20, 1, 1, 1, 'validEndMonth', 'validEndMonth', 7, NULL, 'MPR_InternalCommissionPlan_validEndMonth', 0, 0, 'MUI_InternalCommissionPlan_1'),
('MUI_InternalCommissionPlan_1_validEndYear', 'validEndYear', 21, 21, 1, 1, 1, 'validEndYear', 'validEndYear', 7, NULL, 'MPR_InternalCommissionPlan_validEndYear', 0, 0, 'MUI_InternalCommissionPlan_1'),
('MUI_InternalCommissionPlan_1_vocherSource', 'vocherSource', 22, 22, 1, 1, 1, 'vocherSource', 'vocherSource', 7, NULL, 'MPR_InternalCommissionPlan_vocherSource', 0, 0, 'MUI_InternalCommissionPlan_1'),
('MUI_InternalCommissionPlan_1_voucherDate', 'voucherDate', 23, 23, 1, 1, 1, 'voucherDate', 'voucherDate', 7, NULL, 'MPR_InternalCommissionPlan_voucherDate', 0, 0, 'MUI_InternalCommissionPlan_1'),
('MUI_InternalCommissionPlan_1_voucherID', 'voucherID', 24, 24, 1, 1, 1, 'voucherID', 'voucherID', 7, NULL, 'MPR_InternalCommissionPlan_voucherID', 0, 0, 'MUI_InternalCommissionPlan_1');
-- InternalCommissionSettle: its form, with project as choices
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN) VALUES ('MUI_InternalCommissionSettle_1', 'InternalCommissionSettle', 'InternalCommissionSettle', 1, 0, 1, 'MC_InternalCommissionSettle', 'MUM_InternalCommissionSettle');
INSERT INTO TMUIITEM (FOID, FNAME, FSTARTROW, FENDROW, FSTARTCOL, FENDCOL, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FMUICOMPONENTTYPECON, FMQUERYSCHEME, FMPROPERTY, FREADONLY, FDISABLED, FMUI) VALUES
('MUI_InternalCommissionSettle_1_commissionPosition', 'commissionPosition', 1, 1, 1, 1, 1, 'commissionPosition', 'commissionPosition', 7, NULL, 'MPR_InternalCommissionSettle_commissionPosition', 0, 0, 'MUI_InternalCommissionSettle_1'),
('MUI_InternalCommissionSettle_1_department', 'department', 2, 2, 1, 1, 1, 'department', 'department', 1, NULL, 'MPR_InternalCommissionSettle_department', 0, 0, 'MUI_InternalCommissionSettle_1'),
('MUI_InternalCommissionSettle_1_extraDiscount', 'extraDiscount', 3, 3, 1, 1, 1, 'extraDiscount', 'extraDiscount', 1, NULL, 'MPR_InternalCommissionSettle_extraDiscount', 0, 0, 'MUI_InternalCommissionSettle_1'),
('MUI_InternalCommissionSettle_1_gestor', 'gestor', 4, 4, 1, 1, 1, 'gestor', 'gestor', 1, NULL, 'MPR_InternalCommissionSettle_gestor', 0, 0, 'MUI_InternalCommissionSettle_1'),
('MUI_InternalCommissionSettle_1_handler', 'handler', 5, 5, 1, 1, 1, 'handler', 'handler', 7, NULL, 'MPR_InternalCommissionSettle_handler', 0, 0, 'MUI_InternalCommissionSettle_1'),
('MUI_InternalCommissionSettle_1_planName', 'planName', 6, 6, 1, 1, 1, 'planName', 'planName', 7, NULL, 'MPR_InternalCommissionSettle_planName', 0, 0, 'MUI_InternalCommissionSettle_1'),
('MUI_InternalCommissionSettle_1_project', 'project', 7, 7, 1, 1, 1, 'project', 'project', 2, 'MQS_Project', 'MPR_InternalCommissionSettle_project', 0, 0, 'MUI_InternalCommissionSettle_1'),
('MUI_InternalCommissionSettle_1_remark', 'remark', 8, 8, 1, 1, 1, 'remark', 'remark', 7, NULL, 'MPR_InternalCommissionSettle_remark', 0, 0, 'MUI_InternalCommissionSettle_1'),
('MUI_InternalCommissionSettle_1_settleEndDate', 'settleEndDate', 9, 9, 1, 1, 1, 'settleEndDate', 'settleEndDate', 7, NULL, 'MPR_InternalCommissionSettle_settleEndDate', 0, 0, 'MUI_InternalCommissionSettle_1'),
('MUI_InternalCommissionSettle_1_srcMActivityOid', 'srcMActivityOid', 10, 10, 1, 1, 1, 'srcMActivityOid', 'srcMActivityOid', 7, NULL, 'MPR_InternalCommissionSettle_srcMActivityOid', 0, 0, 'MUI_InternalCommissionSettle_1'),
('MUI_InternalCommissionSettle_1_srcMClassOid', 'srcMClassOid', 11, 11, 1, 1, 1, 'srcMClassOid', 'srcMClassOid', 7, NULL, 'MPR_InternalCommissionSettle_srcMClassOid', 0, 0, 'MUI_InternalCommissionSettle_1'),
('MUI_InternalCommissionSettle_1_srcVoucherID', 'srcVoucherID', 12, 12, 1, 1, 1, 'srcVoucherID', 'srcVoucherID', 7, NULL, 'MPR_InternalCommissionSettle_srcVoucherID', 0, 0, 'MUI_InternalCommissionSettle_1'),
('MUI_InternalCommissionSettle_1_srcVoucherOid', 'srcVoucherOid', 13, 13, 1, 1, 1, 'srcVoucherOid', 'srcVoucherOid', 7, NULL, 'MPR_InternalCommissionSettle_srcVoucherOid', 0, 0, 'MUI_InternalCommissionSettle_1'),
('MUI_InternalCommissionSettle_1_vocherSource', 'vocherSource', 14, 14, 1, 1, 1, 'vocherSource', 'vocherSource', 7, NULL, 'MPR_InternalCommissionSettle_vocherSource', 0, 0, 'MUI_InternalCommissionSettle_1'),
('MUI_InternalCommissionSettle_1_voucherDate', 'voucherDate', 15, 15, 1, 1, 1, 'voucherDate', 'voucherDate', 7, NULL, 'MPR_InternalCommissionSettle_voucherDate', 0, 0, 'MUI_InternalCommissionSettle_1'),
('MUI_InternalCommissionSettle_1_voucherID', 'voucherID', 16, 16, 1, 1, 1, 'voucherID', 'voucherID', 7, NULL, 'MPR_InternalCommissionSettle_voucherID', 0, 0, 'MUI_InternalCommissionSettle_1');
-- InternalRewardPlan: its form, with project as choices
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN) VALUES ('MUI_InternalRewardPlan_1', 'InternalRewardPlan', 'InternalRewardPlan', 1, 0, 1, 'MC_InternalRewardPlan', 'MUM_InternalRewardPlan');
INSERT INTO TMUIITEM (FOID, FNAME, FSTARTROW, FENDROW, FSTARTCOL, FENDCOL, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FMUICOMPONENTTYPECON, FMQUERYSCHEME, FMPROPERTY, FREADONLY, FDISABLED, FMUI) VALUES
('MUI_InternalRewardPlan_1_code', 'code', 1, 1, 1, 1, 1, 'code', 'code', 7, NULL, 'MPR_InternalRewardPlan_code', 0, 0, 'MUI_InternalRewardPlan_1'),
('MUI_InternalRewardPlan_1_commissionCondition', 'commissionCondition', 2, 2, 1, 1, 1, 'commissionCondition', 'commissionCondition', 7, NULL, 'MPR_InternalRewardPlan_commissionCondition', 0, 0, 'MUI_InternalRewardPlan_1'),
('MUI_InternalRewardPlan_1_commissionPosition', 'commissionPosition', 3, 3, 1, 1, 1, 'commissionPosition', 'commissionPosition', 7, NULL, 'MPR_InternalRewardPlan_commissionPosition', 0, 0, 'MUI_InternalRewardPlan_1'),
('MUI_InternalRewardPlan_1_decimalPlaces', 'decimalPlaces', 4, 4, 1, 1, 1, 'decimalPlaces', 'decimalPlaces', 7, NULL, 'MPR_InternalRewardPlan_decimalPlaces', 0, 0, 'MUI_InternalRewardPlan_1'),
('MUI_InternalRewardPlan_1_department', 'department', 5, 5, 1, 1, 1, 'department', 'department', 1, NULL, 'MPR_InternalRewardPlan_department', 0, 0, 'MUI_InternalRewardPlan_1'),
('MUI_InternalRewardPlan_1_gestor', 'gestor', 6, 6, 1, 1, 1, 'gestor', 'gestor', 1, NULL, 'MPR_InternalRewardPlan_gestor', 0, 0, 'MUI_InternalRewardPlan_1'),
('MUI_InternalRewardPlan_1_handler', 'handler', 7, 7, 1, 1, 1, 'handler', 'handler', 7, NULL, 'MPR_InternalRewardPlan_handler', 0, 0, 'MUI_InternalRewardPlan_1'),
('MUI_InternalRewardPlan_1_name', 'name', 8, 8, 1, 1, 1, 'name', 'name', 7, NULL, 'MPR_InternalRewardPlan_name', 0, 0, 'MUI_InternalRewardPlan_1'),
('MUI_InternalRewardPlan_1_project', 'project', 9, 9, 1, 1, 1, 'project', 'project', 2, 'MQS_Project', 'MPR_InternalRewardPlan_project', 0, 0, 'MUI_InternalRewardPlan_1'),
('MUI_InternalRewardPlan_1_remark', 'remark', 10, 10, 1, 1, 1, 'remark', 'remark', 7, NULL, 'MPR_InternalRewardPlan_remark', 0, 0, 'MUI_InternalRewardPlan_1'),
('MUI_InternalRewardPlan_1_srcMActivityOid', 'srcMActivityOid', 11, 11, 1, 1, 1, 'srcMActivityOid', 'srcMActivityOid', 7, NULL, 'MPR_InternalRewardPlan_srcMActivityOid', 0, 0, 'MUI_InternalRewardPlan_1'),
('MUI_InternalRewardPlan_1_srcMClassOid', 'srcMClassOid', 12, 12, 1, 1, 1, 'srcMClassOid', 'srcMClassOid', 7, NULL, 'MPR_InternalRewardPlan_srcMClassOid', 0, 0, 'MUI_InternalRewardPlan_1'),
('MUI_InternalRewardPlan_1_srcVoucherID', 'srcVoucherID', 13, 13, 1, 1, 1, 'srcVoucherID', 'srcVoucherID', 7, NULL, 'MPR_InternalRewardPlan_srcVoucherID', 0, 0, 'MUI_InternalRewardPlan_1'),
('MUI_InternalRewardPlan_1_srcVoucherOid', 'srcVoucherOid', 14, 14, 1, 1, 1, 'srcVoucherOid', 'srcVoucherOid', 7, NULL, 'MPR_InternalRewardPlan_srcVoucherOid', 0, 0, 'MUI_InternalRewardPlan_1'),
('MUI_InternalRewardPlan_1_validBeginMonth', 'validBeginMonth', 15, 15, 1, 1, 1, 'validBeginMonth', 'validBeginMonth', 7, NULL, 'MPR_InternalRewardPlan_validBeginMonth', 0, 0, 'MUI_InternalRewardPlan_1'),
('MUI_InternalRewardPlan_1_validBeginYear', 'validBeginYear', 16, 16, 1, 1, 1, 'validBeginYear', 'validBeginYear', 7, NULL, 'MPR_InternalRewardPlan_validBeginYear', 0, 0, 'MUI_InternalRewardPlan_1'),
('MUI_InternalRewardPlan_1_validEndMonth', 'validEndMonth', 17, 17, 1, 1, 1, 'validEndMonth', 'validEndMonth', 7, NULL, 'MPR_InternalRewardPlan_validEndMonth', 0, 0, 'MUI_InternalRewardPlan_1'),
('MUI_InternalRewardPlan_1_validEndYear', 'validEndYear', 18, 18, 1, 1, 1, 'validEndYear', 'validEndYear', 7, NULL, 'MPR_InternalRewardPlan_validEndYear', 0, 0, 'MUI_InternalRewardPlan_1'),
('MUI_InternalRewardPlan_1_vocherSource', 'vocherSource', 19, 19, 1, 1, 1, 'vocherSource', 'vocherSource', 7, NULL, 'MPR_InternalRewardPlan_vocherSource', 0, 0, 'MUI_InternalRewardPlan_1'),
('MUI_InternalRewardPlan_1_voucherDate', 'voucherDate', 20, 20, 1, 1, 1, 'voucherDate', 'voucherDate', 7, NULL, 'MPR_InternalRewardPlan_voucherDate', 0, 0, 'MUI_InternalRewardPlan_1'),
('MUI_InternalRewardPlan_1_voucherID', 'voucherID', 21, 21, 1, 1, 1, 'voucherID', 'voucherID', 7, NULL, 'MPR_InternalRewardPlan_voucherID', 0, 0, 'MUI_InternalRewardPlan_1');
-- LoanCustomerService: its form, with project, schedule as choices
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN) VALUES ('MUI_LoanCustomerService_1', 'LoanCustomerService', 'LoanCustomerService', 1, 0, 1, 'MC_CustomerServiceForm', 'MUM_LoanCustomerService');
INSERT INTO TMUIITEM (FOID, FNAME, FSTARTROW, FENDROW, FSTARTCOL, FENDCOL, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FMUICOMPONENTTYPECON, FMQUERYSCHEME, FMPROPERTY, FREADONLY, FDISABLED, FMUI) VALUES
('MUI_LoanCustomerService_1_amount', 'amount', 1, 1, 1, 1, 1, 'amount', 'amount', 7, NULL, 'MPR_CustomerServiceForm_amount', 0, 0, 'MUI_LoanCustomerService_1'),
('MUI_LoanCustomerService_1_bank', 'bank', 2, 2, 1, 1, 1, 'bank', 'bank', 1, NULL, 'MPR_CustomerServiceForm_bank', 0, 0, 'MUI_LoanCustomerService_1'),
('MUI_LoanCustomerService_1_endDate', 'endDate', 3, 3, 1, 1, 1, 'endDate', 'endDate', 7, NULL, 'MPR_CustomerServiceForm_endDate', 0, 0, 'MUI_LoanCustomerService_1'),
('MUI_LoanCustomerService_1_gestor', 'gestor', 4, 4, 1, 1, 1, 'gestor', 'gestor', 1, NULL, 'MPR_CustomerServiceForm_gestor', 0, 0, 'MUI_LoanCustomerService_1'),
('MUI_LoanCustomerService_1_handler', 'handler', 5, 5, 1, 1, 1, 'handler', 'handler', 7, NULL, 'MPR_CustomerServiceForm_handler', 0, 0, 'MUI_LoanCustomerService_1'),
('MUI_LoanCustomerService_1_loanType', 'loanType', 6, 6, 1, 1, 1, 'loanType', 'loanType', 7, NULL, 'MPR_CustomerServiceForm_loanType', 0, 0, 'MUI_LoanCustomerService_1'),
('MUI_LoanCustomerService_1_noticeSendMode', 'noticeSendMode', 7, 7, 1, 1, 1, 'noticeSendMode', 'noticeSendMode', 7, NULL, 'MPR_CustomerServiceForm_noticeSendMode', 0, 0, 'MUI_LoanCustomerService_1'),
('MUI_LoanCustomerService_1_number', 'number', 8, 8, 1, 1, 1, 'number', 'number', 7, NULL, 'MPR_CustomerServiceForm_number', 0, 0, 'MUI_LoanCustomerService_1'),
('MUI_LoanCustomerService_1_planFinishDate', 'planFinishDate', 9, 9, 1, 1, 1, 'planFinishDate', 'planFinishDate', 7, NULL, 'MPR_CustomerServiceForm_planFinishDate', 0, 0, 'MUI_LoanCustomerService_1'),
('MUI_LoanCustomerService_1_position', 'position', 10, 10, 1, 1, 1, 'position', 'position', 7, NULL, 'MPR_CustomerServiceForm_position', 0, 0, 'MUI_LoanCustomerService_1'),
('MUI_LoanCustomerService_1_project', 'project', 11, 11, 1, 1, 1, 'project', 'project', 2, 'MQS_Project', 'MPR_CustomerServiceForm_project', 0, 0, 'MUI_LoanCustomerService_1'),
('MUI_LoanCustomerService_1_remark', 'remark', 12, 12, 1, 1, 1, 'remark', 'remark', 7, NULL, 'MPR_CustomerServiceForm_remark', 0, 0, 'MUI_LoanCustomerService_1'),
('MUI_LoanCustomerService_1_room', 'room', 13, 13, 1, 1, 1, 'room', 'room', 1, NULL, 'MPR_CustomerServiceForm_room', 0, 0, 'MUI_LoanCustomerService_1'),
('MUI_LoanCustomerService_1_saleOpporunity', 'saleOpporunity', 14, 14, 1, 1, 1, 'saleOpporunity', 'saleOpporunity', 1, NULL, 'MPR_CustomerServiceForm_saleOpporunity', 0, 0, 'MUI_LoanCustomerService_1'),
('MUI_LoanCustomerService_1_saleVoucher', 'saleVoucher', 15, 15, 1, 1, 1, 'saleVoucher', 'saleVoucher', 1, NULL, 'MPR_CustomerServiceForm_saleVoucher', 0, 0, 'MUI_LoanCustomerService_1'),
('MUI_LoanCustomerService_1_schedule', 'schedule', 16, 16, 1, 1, 1, 'schedule', 'schedule', 2, 'MQS_ScheduleMaintain', 'MPR_CustomerServiceForm_schedule', 0, 0, 'MUI_LoanCustomerService_1'),
('MUI_LoanCustomerService_1_serviceStatus', 'serviceStatus', 17, 17, 1, 1, 1, 'serviceStatus', 'serviceStatus', 7, NULL, 'MPR_CustomerServiceForm_serviceStatus', 0, 0, 'MUI_LoanCustomerService_1'),
('MUI_LoanCustomerService_1_srcMActivityOid', 'srcMActivityOid', 18, 18, 1, 1, 1, 'srcMActivityOid', 'srcMActivityOid', 7, NULL, 'MPR_CustomerServiceForm_srcMActivityOid', 0, 0, 'MUI_LoanCustomerService_1'),
('MUI_LoanCustomerService_1_srcMClassOid', 'srcMClassOid', 19, 19, 1, 1, 1, 'srcMClassOid', 'srcMClassOid', 7, NULL, 'MPR_CustomerServiceForm_srcMClassOid', 0, 0, 'MUI_LoanCustomerService_1'),
('MUI_LoanCustomerService_1_srcVoucherID', 'srcVoucherID', 20, 20, 1, 1, 1, 'srcVoucherID', 'srcVoucherID', 7, NULL, 'MPR_CustomerServiceForm_srcVoucherID', 0, 0, 'MUI_LoanCustomerService_1'),
('MUI_LoanCustomerService_1_srcVoucherOid', 'srcVoucherOid', 21, 21, 1, 1, 1, 'srcVoucherOid', 'srcVoucherOid', 7, NULL, 'MPR_CustomerServiceForm_srcVoucherOid', 0, 0, 'MUI_LoanCustomerService_1'),
('MUI_LoanCustomerService_1_startDate', 'startDate', 22, 22, 1, 1, 1, 'startDate', 'startDate', 7, NULL, 'MPR_CustomerServiceForm_startDate', 0, 0, 'MUI_LoanCustomerService_1'),
('MUI_LoanCustomerService_1_vocherSource', 'vocherSource', 23, 23, 1, 1, 1, 'vocherSource', 'vocherSource', 7, NULL, 'MPR_CustomerServiceForm_vocherSource', 0, 0, 'MUI_LoanCustomerService_1'),
('MUI_LoanCustomerService_1_voucherDate', 'voucherDate', 24, 24, 1, 1, 1, 'voucherDate', 'voucherDate', 7, NULL, 'MPR_CustomerServiceForm_voucherDate', 0, 0, 'MUI_LoanCustomerService_1'),
('MUI_LoanCustomerService_1_voucherID', 'voucherID', 25, 25, 1, 1, 1, 'voucherID', 'voucherID', 7, NULL, 'MPR_CustomerServiceForm_voucherID', 0, 0, 'MUI_LoanCustomerService_1'),
('MUI_LoanCustomerService_1_year', 'year', 26, 26, 1, 1, 1, 'year', 'year', 7, NULL, 'MPR_CustomerServiceForm_year', 0, 0, 'MUI_LoanCustomerService_1');
-- NoticeCustomerService: its form, with project, schedule as choices
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN) VALUES ('MUI_NoticeCustomerService_1', 'NoticeCustomerService', 'NoticeCustomerService', 1, 0, 1, 'MC_CustomerServiceForm', 'MUM_NoticeCustomerService');
INSERT INTO TMUIITEM (FOID, FNAME, FSTARTROW, FENDROW, FSTARTCOL, FENDCOL, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FMUICOMPONENTTYPECON, FMQUERYSCHEME, FMPROPERTY, FREADONLY, FDISABLED, FMUI) VALUES
('MUI_NoticeCustomerService_1_amount', 'amount', 1, 1, 1, 1, 1, 'amount', 'amount', 7, NULL, 'MPR_CustomerServiceForm_amount', 0, 0, 'MUI_NoticeCustomerService_1'),
('MUI_NoticeCustomerService_1_bank', 'bank', 2, 2, 1, 1, 1, 'bank', 'bank', 1, NULL, 'MPR_CustomerServiceForm_bank', 0, 0, 'MUI_NoticeCustomerService_1'),
('MUI_NoticeCustomerService_1_endDate', 'endDate', 3, 3, 1, 1, 1, 'endDate', 'endDate', 7, NULL, 'MPR_CustomerServiceForm_endDate', 0, 0, 'MUI_NoticeCustomerService_1'),
('MUI_NoticeCustomerService_1_gestor', 'gestor', 4, 4, 1, 1, 1, 'gestor', 'gestor', 1, NULL, 'MPR_CustomerServiceForm_gestor', 0, 0, 'MUI_NoticeCustomerService_1'),
('MUI_NoticeCustomerService_1_handler', 'handler', 5, 5, 1, 1, 1, 'handler', 'handler', 7, NULL, 'MPR_CustomerServiceForm_handler', 0, 0, 'MUI_NoticeCustomerService_1'),
('MUI_NoticeCustomerService_1_loanType', 'loanType', 6, 6, 1, 1, 1, 'loanType', 'loanType', 7, NULL, 'MPR_CustomerServiceForm_loanType', 0, 0, 'MUI_NoticeCustomerService_1'),
('MUI_NoticeCustomerService_1_noticeSendMode', 'noticeSendMode', 7, 7, 1, 1, 1, 'noticeSendMode', 'noticeSendMode', 7, NULL, 'MPR_CustomerServiceForm_noticeSendMode', 0, 0, 'MUI_NoticeCustomerService_1'),
('MUI_NoticeCustomerService_1_number', 'number', 8, 8, 1, 1, 1, 'number', 'number', 7, NULL, 'MPR_CustomerServiceForm_number', 0, 0, 'MUI_NoticeCustomerService_1'),
('MUI_NoticeCustomerService_1_planFinishDate', 'planFinishDate', 9, 9, 1, 1, 1, 'planFinishDate', 'planFinishDate', 7, NULL, 'MPR_CustomerServiceForm_planFinishDate', 0, 0, 'MUI_NoticeCustomerService_1'),
('MUI_NoticeCustomerService_1_position', 'position', 10, 10, 1, 1, 1, 'position', 'position', 7, NULL, 'MPR_CustomerServiceForm_position', 0, 0, 'MUI_NoticeCustomerService_1'),
('MUI_NoticeCustomerService_1_project', 'project', 11, 11, 1, 1, 1, 'project', 'project', 2, 'MQS_Project', 'MPR_CustomerServiceForm_project', 0, 0, 'MUI_NoticeCustomerService_1'),
('MUI_NoticeCustomerService_1_remark', 'remark', 12, 12, 1, 1, 1, 'remark', 'remark', 7, NULL, 'MPR_CustomerServiceForm_remark', 0, 0, 'MUI_NoticeCustomerService_1'),
('MUI_NoticeCustomerService_1_room', 'room', 13, 13, 1, 1, 1, 'room', 'room', 1, NULL, 'MPR_CustomerServiceForm_room', 0, 0, 'MUI_NoticeCustomerService_1'),
('MUI_NoticeCustomerService_1_saleOpporunity', 'saleOpporunity', 14, 14, 1, 1, 1, 'saleOpporunity', 'saleOpporunity', 1, NULL, 'MPR_CustomerServiceForm_saleOpporunity', 0, 0, 'MUI_NoticeCustomerService_1'),
('MUI_NoticeCustomerService_1_saleVoucher', 'saleVoucher', 15, 15, 1, 1, 1, 'saleVoucher', 'saleVoucher', 1, NULL, 'MPR_CustomerServiceForm_saleVoucher', 0, 0, 'MUI_NoticeCustomerService_1'),
('MUI_NoticeCustomerService_1_schedule', 'schedule', 16, 16, 1, 1, 1, 'schedule', 'schedule', 2, 'MQS_ScheduleMaintain', 'MPR_CustomerServiceForm_schedule', 0, 0, 'MUI_NoticeCustomerService_1'),
('MUI_NoticeCustomerService_1_serviceStatus', 'serviceStatus', 17, 17, 1, 1, 1, 'serviceStatus', 'serviceStatus', 7, NULL, 'MPR_CustomerServiceForm_serviceStatus', 0, 0, 'MUI_NoticeCustomerService_1'),
('MUI_NoticeCustomerService_1_srcMActivityOid', 'srcMActivityOid', 18, 18, 1, 1, 1, 'srcMActivityOid', 'srcMActivityOid', 7, NULL, 'MPR_CustomerServiceForm_srcMActivityOid', 0, 0, 'MUI_NoticeCustomerService_1'),
('MUI_NoticeCustomerService_1_srcMClassOid', 'srcMClassOid', 19, 19, 1, 1, 1, 'srcMClassOid', 'srcMClassOid', 7, NULL, 'MPR_CustomerServiceForm_srcMClassOid', 0, 0, 'MUI_NoticeCustomerService_1'),
('MUI_NoticeCustomerService_1_srcVoucherID', 'srcVoucherID', 20, 20, 1, 1, 1, 'srcVoucherID', 'srcVoucherID', 7, NULL, 'MPR_CustomerServiceForm_srcVoucherID', 0, 0, 'MUI_NoticeCustomerService_1'),
('MUI_NoticeCustomerService_1_srcVoucherOid', 'srcVoucherOid', 21, 21, 1, 1, 1, 'srcVoucherOid', 'srcVoucherOid', 7, NULL, 'MPR_CustomerServiceForm_srcVoucherOid', 0, 0, 'MUI_NoticeCustomerService_1'),
('MUI_NoticeCustomerService_1_startDate', 'startDate', 22, 22, 1, 1, 1, 'startDate', 'startDate', 7, NULL, 'MPR_CustomerServiceForm_startDate', 0, 0, 'MUI_NoticeCustomerService_1'),
('MUI_NoticeCustomerService_1_vocherSource', 'vocherSource', 23, 23, 1, 1, 1, 'vocherSource', 'vocherSource', 7, NULL, 'MPR_CustomerServiceForm_vocherSource', 0, 0, 'MUI_NoticeCustomerService_1'),
('MUI_NoticeCustomerService_1_voucherDate', 'voucherDate', 24, 24, 1, 1, 1, 'voucherDate', 'voucherDate', 7, NULL, 'MPR_CustomerServiceForm_voucherDate', 0, 0, 'MUI_NoticeCustomerService_1'),
('MUI_NoticeCustomerService_1_voucherID', 'voucherID', 25, 25, 1, 1, 1, 'voucherID', 'voucherID', 7, NULL, 'MPR_CustomerServiceForm_voucherID', 0, 0, 'MUI_NoticeCustomerService_1'),
('MUI_NoticeCustomerService_1_year', 'year', 26, 26, 1, 1, 1, 'year', 'year', 7, NULL, 'MPR_CustomerServiceForm_year', 0, 0, 'MUI_NoticeCustomerService_1');
-- NoticeRegister: its form, with project as choices
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN) VALUES ('MUI_NoticeRegister_1', 'NoticeRegister', 'NoticeRegister', 1, 0, 1, 'MC_NoticeRegister', 'MUM_NoticeRegister');
INSERT INTO TMUIITEM (FOID, FNAME, FSTARTROW, FENDROW, FSTARTCOL, FENDCOL, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FMUICOMPONENTTYPECON, FMQUERYSCHEME, FMPROPERTY, FREADONLY, FDISABLED, FMUI) VALUES
('MUI_NoticeRegister_1_customer', 'customer', 1, 1, 1, 1, 1, 'customer', 'customer', 1, NULL, 'MPR_NoticeRegister_customer', 0, 0, 'MUI_NoticeRegister_1'),
('MUI_NoticeRegister_1_customertel', 'customertel', 2, 2, 1, 1, 1, 'customertel', 'customertel', 7, NULL, 'MPR_NoticeRegister_customertel', 0, 0, 'MUI_NoticeRegister_1'),
('MUI_NoticeRegister_1_finishDate', 'finishDate', 3, 3, 1, 1, 1, 'finishDate', 'finishDate', 7, NULL, 'MPR_NoticeRegister_finishDate', 0, 0, 'MUI_NoticeRegister_1'),
('MUI_NoticeRegister_1_gestor', 'gestor', 4, 4, 1, 1, 1, 'gestor', 'gestor', 1, NULL, 'MPR_NoticeRegister_gestor', 0, 0, 'MUI_NoticeRegister_1'),
('MUI_NoticeRegister_1_handlDate', 'handlDate', 5, 5, 1, 1, 1, 'handlDate', 'handlDate', 7, NULL, 'MPR_NoticeRegister_handlDate', 0, 0, 'MUI_NoticeRegister_1'),
('MUI_NoticeRegister_1_handleExplain', 'handleExplain', 6, 6, 1, 1, 1, 'handleExplain', 'handleExplain', 7, NULL, 'MPR_NoticeRegister_handleExplain', 0, 0, 'MUI_NoticeRegister_1'),
('MUI_NoticeRegister_1_handleProgess', 'handleProgess', 7, 7, 1, 1, 1, 'handleProgess', 'handleProgess', 1, NULL, 'MPR_NoticeRegister_handleProgess', 0, 0, 'MUI_NoticeRegister_1'),
('MUI_NoticeRegister_1_handler', 'handler', 8, 8, 1, 1, 1, 'handler', 'handler', 7, NULL, 'MPR_NoticeRegister_handler', 0, 0, 'MUI_NoticeRegister_1'),
('MUI_NoticeRegister_1_noticeNumber', 'noticeNumber', 9, 9, 1, 1, 1, 'noticeNumber', 'noticeNumber', 7, NULL, 'MPR_NoticeRegister_noticeNumber', 0, 0, 'MUI_NoticeRegister_1'),
('MUI_NoticeRegister_1_project', 'project', 10, 10, 1, 1, 1, 'project', 'project', 2, 'MQS_Project', 'MPR_NoticeRegister_project', 0, 0, 'MUI_NoticeRegister_1'),
('MUI_NoticeRegister_1_remark', 'remark', 11, 11, 1, 1, 1, 'remark', 'remark', 7, NULL, 'MPR_NoticeRegister_remark', 0, 0, 'MUI_NoticeRegister_1'),
('MUI_NoticeRegister_1_room', 'room', 12, 12, 1, 1, 1, 'room', 'room', 1, NULL, 'MPR_NoticeRegister_room', 0, 0, 'MUI_NoticeRegister_1'),
('MUI_NoticeRegister_1_salecontract', 'salecontract', 13, 13, 1, 1, 1, 'salecontract', 'salecontract', 1, NULL, 'MPR_NoticeRegister_salecontract', 0, 0, 'MUI_NoticeRegister_1'),
('MUI_NoticeRegister_1_salesNoticeGroup', 'salesNoticeGroup', 14, 14, 1, 1, 1, 'salesNoticeGroup', 'salesNoticeGroup', 7, NULL, 'MPR_NoticeRegister_salesNoticeGroup', 0, 0, 'MUI_NoticeRegister_1'),
('MUI_NoticeRegister_1_salesNoticeMan', 'salesNoticeMan', 15, 15, 1, 1, 1, 'salesNoticeMan', 'salesNoticeMan', 7, NULL, 'MPR_NoticeRegister_salesNoticeMan', 0, 0, 'MUI_NoticeRegister_1'),
('MUI_NoticeRegister_1_srcMActivityOid', 'srcMActivityOid', 16, 16, 1, 1, 1, 'srcMActivityOid', 'srcMActivityOid', 7, NULL, 'MPR_NoticeRegister_srcMActivityOid', 0, 0, 'MUI_NoticeRegister_1'),
('MUI_NoticeRegister_1_srcMClassOid', 'srcMClassOid', 17, 17, 1, 1, 1, 'srcMClassOid', 'srcMClassOid', 7, NULL, 'MPR_NoticeRegister_srcMClassOid', 0, 0, 'MUI_NoticeRegister_1'),
('MUI_NoticeRegister_1_srcVoucherID', 'srcVoucherID', 18, 18, 1, 1, 1, 'srcVoucherID', 'srcVoucherID', 7, NULL, 'MPR_NoticeRegister_srcVoucherID', 0, 0, 'MUI_NoticeRegister_1'),
('MUI_NoticeRegister_1_srcVoucherOid', 'srcVoucherOid', 19, 19, 1, 1, 1, 'srcVoucherOid', 'srcVoucherOid', 7, NULL, 'MPR_NoticeRegister_srcVoucherOid', 0, 0, 'MUI_NoticeRegister_1'),
('MUI_NoticeRegister_1_transactor', 'transactor', 20, 20, 1, 1, 1, 'transactor', 'transactor', 1, NULL, 'MPR_NoticeRegister_transactor', 0, 0, 'MUI_NoticeRegister_1'),
('MUI_NoticeRegister_1_vocherSource', 'vocherSource', 21, 21, 1, 1, 1, 'vocherSource', 'vocherSource', 7, NULL, 'MPR_NoticeRegister_vocherSource', 0, 0, 'MUI_NoticeRegister_1'),
('MUI_NoticeRegister_1_voucherDate', 'voucherDate', 22, 22, 1, 1, 1, 'voucherDate', 'voucherDate', 7, NULL, 'MPR_NoticeRegister_voucherDate', 0, 0, 'MUI_NoticeRegister_1'),
('MUI_NoticeRegister_1_voucherID', 'voucherID', 23, 23, 1, 1, 1, 'voucherID', 'voucherID', 7, NULL, 'MPR_NoticeRegister_voucherID', 0, 0, 'MUI_NoticeRegister_1');
-- OpeningQuotation: its form, with project as choices
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN) VALUES ('MUI_OpeningQuotation_1', 'OpeningQuotation', 'OpeningQuotation', 1, 0, 1, 'MC_OpeningQuotation', 'MUM_OpeningQuotation');
INSERT INTO TMUIITEM (FOID, FNAME, FSTARTROW, FENDROW, FSTARTCOL, FENDCOL, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FMUICOMPONENTTYPECON, FMQUERYSCHEME, FMPROPERTY, FREADONLY, FDISABLED, FMUI) VALUES
('MUI_OpeningQuotation_1_developProcess', 'developProcess', 1, 1, 1, 1, 1, 'developProcess', 'developProcess', 1, NULL, 'MPR_OpeningQuotation_developProcess', 0, 0, 'MUI_OpeningQuotation_1'),
('MUI_OpeningQuotation_1_gestor', 'gestor', 2, 2, 1, 1, 1, 'gestor', 'gestor', 1, NULL, 'MPR_OpeningQuotation_gestor', 0, 0, 'MUI_OpeningQuotation_1'),
('MUI_OpeningQuotation_1_handler', 'handler', 3, 3, 1, 1, 1, 'handler', 'handler', 7, NULL, 'MPR_OpeningQuotation_handler', 0, 0, 'MUI_OpeningQuotation_1'),
('MUI_OpeningQuotation_1_project', 'project', 4, 4, 1, 1, 1, 'project', 'project', 2, 'MQS_Project', 'MPR_OpeningQuotation_project', 0, 0, 'MUI_OpeningQuotation_1'),
('MUI_OpeningQuotation_1_remark', 'remark', 5, 5, 1, 1, 1, 'remark', 'remark', 7, NULL, 'MPR_OpeningQuotation_remark', 0, 0, 'MUI_OpeningQuotation_1'),
('MUI_OpeningQuotation_1_srcMActivityOid', 'srcMActivityOid', 6, 6, 1, 1, 1, 'srcMActivityOid', 'srcMActivityOid', 7, NULL, 'MPR_OpeningQuotation_srcMActivityOid', 0, 0, 'MUI_OpeningQuotation_1'),
('MUI_OpeningQuotation_1_srcMClassOid', 'srcMClassOid', 7, 7, 1, 1, 1, 'srcMClassOid', 'srcMClassOid', 7, NULL, 'MPR_OpeningQuotation_srcMClassOid', 0, 0, 'MUI_OpeningQuotation_1'),
('MUI_OpeningQuotation_1_srcVoucherID', 'srcVoucherID', 8, 8, 1, 1, 1, 'srcVoucherID', 'srcVoucherID', 7, NULL, 'MPR_OpeningQuotation_srcVoucherID', 0, 0, 'MUI_OpeningQuotation_1'),
('MUI_OpeningQuotation_1_srcVoucherOid', 'srcVoucherOid', 9, 9, 1, 1, 1, 'srcVoucherOid', 'srcVoucherOid', 7, NULL, 'MPR_OpeningQuotation_srcVoucherOid', 0, 0, 'MUI_OpeningQuotation_1'),
('MUI_OpeningQuotation_1_type', 'type', 10, 10, 1, 1, 1, 'type', 'type', 7, NULL, 'MPR_OpeningQuotation_type', 0, 0, 'MUI_OpeningQuotation_1'),
('MUI_OpeningQuotation_1_vocherSource', 'vocherSource', 11, 11, 1, 1, 1, 'vocherSource', 'vocherSource', 7, NULL, 'MPR_OpeningQuotation_vocherSource', 0, 0, 'MUI_OpeningQuotation_1'),
('MUI_OpeningQuotation_1_voucherDate', 'voucherDate', 12, 12, 1, 1, 1, 'voucherDate', 'voucherDate', 7, NULL, 'MPR_OpeningQuotation_voucherDate', 0, 0, 'MUI_OpeningQuotation_1'),
('MUI_OpeningQuotation_1_voucherID', 'voucherID', 13, 13, 1, 1, 1, 'voucherID', 'voucherID', 7, NULL, 'MPR_OpeningQuotation_voucherID', 0, 0, 'MUI_OpeningQuotation_1');
-- OpporunityMerge: its form, with project as choices
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN) VALUES ('MUI_OpporunityMerge_1', 'OpporunityMerge', 'OpporunityMerge', 1, 0, 1, 'MC_OpporunityMerge', 'MUM_OpporunityMerge');
INSERT INTO TMUIITEM (FOID, FNAME, FSTARTROW, FENDROW, FSTARTCOL, FENDCOL, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FMUICOMPONENTTYPECON, FMQUERYSCHEME, FMPROPERTY, FREADONLY, FDISABLED, FMUI) VALUES
('MUI_OpporunityMerge_1_department', 'department', 1, 1, 1, 1, 1, 'department', 'department', 1, NULL, 'MPR_OpporunityMerge_department', 0, 0, 'MUI_OpporunityMerge_1'),
('MUI_OpporunityMerge_1_gestor', 'gestor', 2, 2, 1, 1, 1, 'gestor', 'gestor', 1, NULL, 'MPR_OpporunityMerge_gestor', 0, 0, 'MUI_OpporunityMerge_1'),
('MUI_OpporunityMerge_1_handler', 'handler', 3, 3, 1, 1, 1, 'handler', 'handler', 7, NULL, 'MPR_OpporunityMerge_handler', 0, 0, 'MUI_OpporunityMerge_1'),
('MUI_OpporunityMerge_1_mergeName', 'mergeName', 4, 4, 1, 1, 1, 'mergeName', 'mergeName', 7, NULL, 'MPR_OpporunityMerge_mergeName', 0, 0, 'MUI_OpporunityMerge_1'),
('MUI_OpporunityMerge_1_mobile', 'mobile', 5, 5, 1, 1, 1, 'mobile', 'mobile', 7, NULL, 'MPR_OpporunityMerge_mobile', 0, 0, 'MUI_OpporunityMerge_1'),
('MUI_OpporunityMerge_1_project', 'project', 6, 6, 1, 1, 1, 'project', 'project', 2, 'MQS_Project', 'MPR_OpporunityMerge_project', 0, 0, 'MUI_OpporunityMerge_1'),
('MUI_OpporunityMerge_1_remark', 'remark', 7, 7, 1, 1, 1, 'remark', 'remark', 7, NULL, 'MPR_OpporunityMerge_remark', 0, 0, 'MUI_OpporunityMerge_1'),
('MUI_OpporunityMerge_1_saleOpporunity', 'saleOpporunity', 8, 8, 1, 1, 1, 'saleOpporunity', 'saleOpporunity', 1, NULL, 'MPR_OpporunityMerge_saleOpporunity', 0, 0, 'MUI_OpporunityMerge_1'),
('MUI_OpporunityMerge_1_srcMActivityOid', 'srcMActivityOid', 9, 9, 1, 1, 1, 'srcMActivityOid', 'srcMActivityOid', 7, NULL, 'MPR_OpporunityMerge_srcMActivityOid', 0, 0, 'MUI_OpporunityMerge_1'),
('MUI_OpporunityMerge_1_srcMClassOid', 'srcMClassOid', 10, 10, 1, 1, 1, 'srcMClassOid', 'srcMClassOid', 7, NULL, 'MPR_OpporunityMerge_srcMClassOid', 0, 0, 'MUI_OpporunityMerge_1'),
('MUI_OpporunityMerge_1_srcVoucherID', 'srcVoucherID', 11, 11, 1, 1, 1, 'srcVoucherID', 'srcVoucherID', 7, NULL, 'MPR_OpporunityMerge_srcVoucherID', 0, 0, 'MUI_OpporunityMerge_1'),
('MUI_OpporunityMerge_1_srcVoucherOid', 'srcVoucherOid', 12, 12, 1, 1, 1, 'srcVoucherOid', 'srcVoucherOid', 7, NULL, 'MPR_OpporunityMerge_srcVoucherOid', 0, 0, 'MUI_OpporunityMerge_1'),
('MUI_OpporunityMerge_1_vocherSource', 'vocherSource', 13, 13, 1, 1, 1, 'vocherSource', 'vocherSource', 7, NULL, 'MPR_OpporunityMerge_vocherSource', 0, 0, 'MUI_OpporunityMerge_1'),
('MUI_OpporunityMerge_1_voucherDate', 'voucherDate', 14, 14, 1, 1, 1, 'voucherDate', 'voucherDate', 7, NULL, 'MPR_OpporunityMerge_voucherDate', 0, 0, 'MUI_OpporunityMerge_1'),
('MUI_OpporunityMerge_1_voucherID', 'voucherID', 15, 15, 1, 1, 1, 'voucherID', 'voucherID', 7, NULL, 'MPR_OpporunityMerge_voucherID', 0, 0, 'MUI_OpporunityMerge_1');
-- OutRoomPriceCheck: its form, with project as choices
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN) VALUES ('MUI_OutRoomPriceCheck_1', 'OutRoomPriceCheck', 'OutRoomPriceCheck', 1, 0, 1, 'MC_RoomPriceManager', 'MUM_OutRoomPriceCheck');
INSERT INTO TMUIITEM (FOID, FNAME, FSTARTROW, FENDROW, FSTARTCOL, FENDCOL, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FMUICOMPONENTTYPECON, FMQUERYSCHEME, FMPROPERTY, FREADONLY, FDISABLED, FMUI) VALUES
('MUI_OutRoomPriceCheck_1_department', 'department', 1, 1, 1, 1, 1, 'department', 'department', 1, NULL, 'MPR_RoomPriceManager_department', 0, 0, 'MUI_OutRoomPriceCheck_1'),
('MUI_OutRoomPriceCheck_1_executeDate', 'executeDate', 2, 2, 1, 1, 1, 'executeDate', 'executeDate', 7, NULL, 'MPR_RoomPriceManager_executeDate', 0, 0, 'MUI_OutRoomPriceCheck_1'),
('MUI_OutRoomPriceCheck_1_executor', 'executor', 3, 3, 1, 1, 1, 'executor', 'executor', 1, NULL, 'MPR_RoomPriceManager_executor', 0, 0, 'MUI_OutRoomPriceCheck_1'),
('MUI_OutRoomPriceCheck_1_gestor', 'gestor', 4, 4, 1, 1, 1, 'gestor', 'gestor', 1, NULL, 'MPR_RoomPriceManager_gestor', 0, 0, 'MUI_OutRoomPriceCheck_1'),
('MUI_OutRoomPriceCheck_1_handler', 'handler', 5, 5, 1, 1, 1, 'handler', 'handler', 7, NULL, 'MPR_RoomPriceManager_handler', 0, 0, 'MUI_OutRoomPriceCheck_1'),
('MUI_OutRoomPriceCheck_1_name', 'name', 6, 6, 1, 1, 1, 'name', 'name', 7, NULL, 'MPR_RoomPriceManager_name', 0, 0, 'MUI_OutRoomPriceCheck_1'),
('MUI_OutRoomPriceCheck_1_priceAdjustType', 'priceAdjustType', 7, 7, 1, 1, 1, 'priceAdjustType', 'priceAdjustType', 7, NULL, 'MPR_RoomPriceManager_priceAdjustType', 0, 0, 'MUI_OutRoomPriceCheck_1'),
('MUI_OutRoomPriceCheck_1_project', 'project', 8, 8, 1, 1, 1, 'project', 'project', 2, 'MQS_Project', 'MPR_RoomPriceManager_project', 0, 0, 'MUI_OutRoomPriceCheck_1'),
('MUI_OutRoomPriceCheck_1_remark', 'remark', 9, 9, 1, 1, 1, 'remark', 'remark', 7, NULL, 'MPR_RoomPriceManager_remark', 0, 0, 'MUI_OutRoomPriceCheck_1'),
('MUI_OutRoomPriceCheck_1_saleRoomAdjust', 'saleRoomAdjust', 10, 10, 1, 1, 1, 'saleRoomAdjust', 'saleRoomAdjust', 7, NULL, 'MPR_RoomPriceManager_saleRoomAdjust', 0, 0, 'MUI_OutRoomPriceCheck_1'),
('MUI_OutRoomPriceCheck_1_srcMActivityOid', 'srcMActivityOid', 11, 11, 1, 1, 1, 'srcMActivityOid', 'srcMActivityOid', 7, NULL, 'MPR_RoomPriceManager_srcMActivityOid', 0, 0, 'MUI_OutRoomPriceCheck_1'),
('MUI_OutRoomPriceCheck_1_srcMClassOid', 'srcMClassOid', 12, 12, 1, 1, 1, 'srcMClassOid', 'srcMClassOid', 7, NULL, 'MPR_RoomPriceManager_srcMClassOid', 0, 0, 'MUI_OutRoomPriceCheck_1'),
('MUI_OutRoomPriceCheck_1_srcVoucherID', 'srcVoucherID', 13, 13, 1, 1, 1, 'srcVoucherID', 'srcVoucherID', 7, NULL, 'MPR_RoomPriceManager_srcVoucherID', 0, 0, 'MUI_OutRoomPriceCheck_1'),
('MUI_OutRoomPriceCheck_1_srcVoucherOid', 'srcVoucherOid', 14, 14, 1, 1, 1, 'srcVoucherOid', 'srcVoucherOid', 7, NULL, 'MPR_RoomPriceManager_srcVoucherOid', 0, 0, 'MUI_OutRoomPriceCheck_1'),
('MUI_OutRoomPriceCheck_1_vocherSource', 'vocherSource', 15, 15, 1, 1, 1, 'vocherSource', 'vocherSource', 7, NULL, 'MPR_RoomPriceManager_vocherSource', 0, 0, 'MUI_OutRoomPriceCheck_1'),
('MUI_OutRoomPriceCheck_1_voucherDate', 'voucherDate', 16, 16, 1, 1, 1, 'voucherDate', 'voucherDate', 7, NULL, 'MPR_RoomPriceManager_voucherDate', 0, 0, 'MUI_OutRoomPriceCheck_1'),
('MUI_OutRoomPriceCheck_1_voucherID', 'voucherID', 17, 17, 1, 1, 1, 'voucherID', 'voucherID', 7, NULL, 'MPR_RoomPriceManager_voucherID', 0, 0, 'MUI_OutRoomPriceCheck_1');
-- Poundage: its form, with project as choices
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN) VALUES ('MUI_Poundage_1', 'Poundage', 'Poundage', 1, 0, 1, 'MC_Poundage', 'MUM_Poundage');
INSERT INTO TMUIITEM (FOID, FNAME, FSTARTROW, FENDROW, FSTARTCOL, FENDCOL, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FMUICOMPONENTTYPECON, FMQUERYSCHEME, FMPROPERTY, FREADONLY, FDISABLED, FMUI) VALUES
('MUI_Poundage_1_amount', 'amount', 1, 1, 1, 1, 1, 'amount', 'amount', 7, NULL, 'MPR_Poundage_amount', 0, 0, 'MUI_Poundage_1'),
('MUI_Poundage_1_bankCard', 'bankCard', 2, 2, 1, 1, 1, 'bankCard', 'bankCard', 1, NULL, 'MPR_Poundage_bankCard', 0, 0, 'MUI_Poundage_1'),
('MUI_Poundage_1_cardTerminal', 'cardTerminal', 3, 3, 1, 1, 1, 'cardTerminal', 'cardTerminal', 1, NULL, 'MPR_Poundage_cardTerminal', 0, 0, 'MUI_Poundage_1'),
('MUI_Poundage_1_code', 'code', 4, 4, 1, 1, 1, 'code', 'code', 7, NULL, 'MPR_Poundage_code', 0, 0, 'MUI_Poundage_1'),
('MUI_Poundage_1_englishName', 'englishName', 5, 5, 1, 1, 1, 'englishName', 'englishName', 7, NULL, 'MPR_Poundage_englishName', 0, 0, 'MUI_Poundage_1'),
('MUI_Poundage_1_kind', 'kind', 6, 6, 1, 1, 1, 'kind', 'kind', 7, NULL, 'MPR_Poundage_kind', 0, 0, 'MUI_Poundage_1'),
('MUI_Poundage_1_maxAmount', 'maxAmount', 7, 7, 1, 1, 1, 'maxAmount', 'maxAmount', 7, NULL, 'MPR_Poundage_maxAmount', 0, 0, 'MUI_Poundage_1'),
('MUI_Poundage_1_minAmount', 'minAmount', 8, 8, 1, 1, 1, 'minAmount', 'minAmount', 7, NULL, 'MPR_Poundage_minAmount', 0, 0, 'MUI_Poundage_1'),
('MUI_Poundage_1_name', 'name', 9, 9, 1, 1, 1, 'name', 'name', 7, NULL, 'MPR_Poundage_name', 0, 0, 'MUI_Poundage_1'),
('MUI_Poundage_1_project', 'project', 10, 10, 1, 1, 1, 'project', 'project', 2, 'MQS_Project', 'MPR_Poundage_project', 0, 0, 'MUI_Poundage_1'),
('MUI_Poundage_1_rate', 'rate', 11, 11, 1, 1, 1, 'rate', 'rate', 7, NULL, 'MPR_Poundage_rate', 0, 0, 'MUI_Poundage_1'),
('MUI_Poundage_1_remark', 'remark', 12, 12, 1, 1, 1, 'remark', 'remark', 7, NULL, 'MPR_Poundage_remark', 0, 0, 'MUI_Poundage_1'),
('MUI_Poundage_1_useLimit', 'useLimit', 13, 13, 1, 1, 1, 'useLimit', 'useLimit', 7, NULL, 'MPR_Poundage_useLimit', 0, 0, 'MUI_Poundage_1');
-- PreSale: its form, with project as choices
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN) VALUES ('MUI_PreSale_1', 'PreSale', 'PreSale', 1, 0, 1, 'MC_PreSale', 'MUM_PreSale');
INSERT INTO TMUIITEM (FOID, FNAME, FSTARTROW, FENDROW, FSTARTCOL, FENDCOL, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FMUICOMPONENTTYPECON, FMQUERYSCHEME, FMPROPERTY, FREADONLY, FDISABLED, FMUI) VALUES
('MUI_PreSale_1_building', 'building', 1, 1, 1, 1, 1, 'building', 'building', 1, NULL, 'MPR_PreSale_building', 0, 0, 'MUI_PreSale_1'),
('MUI_PreSale_1_gestor', 'gestor', 2, 2, 1, 1, 1, 'gestor', 'gestor', 1, NULL, 'MPR_PreSale_gestor', 0, 0, 'MUI_PreSale_1'),
('MUI_PreSale_1_gestorDate', 'gestorDate', 3, 3, 1, 1, 1, 'gestorDate', 'gestorDate', 7, NULL, 'MPR_PreSale_gestorDate', 0, 0, 'MUI_PreSale_1'),
('MUI_PreSale_1_gestorDept', 'gestorDept', 4, 4, 1, 1, 1, 'gestorDept', 'gestorDept', 1, NULL, 'MPR_PreSale_gestorDept', 0, 0, 'MUI_PreSale_1'),
('MUI_PreSale_1_handler', 'handler', 5, 5, 1, 1, 1, 'handler', 'handler', 7, NULL, 'MPR_PreSale_handler', 0, 0, 'MUI_PreSale_1'),
('MUI_PreSale_1_project', 'project', 6, 6, 1, 1, 1, 'project', 'project', 2, 'MQS_Project', 'MPR_PreSale_project', 0, 0, 'MUI_PreSale_1'),
('MUI_PreSale_1_registerDate', 'registerDate', 7, 7, 1, 1, 1, 'registerDate', 'registerDate', 7, NULL, 'MPR_PreSale_registerDate', 0, 0, 'MUI_PreSale_1'),
('MUI_PreSale_1_remark', 'remark', 8, 8, 1, 1, 1, 'remark', 'remark', 7, NULL, 'MPR_PreSale_remark', 0, 0, 'MUI_PreSale_1'),
('MUI_PreSale_1_srcMActivityOid', 'srcMActivityOid', 9, 9, 1, 1, 1, 'srcMActivityOid', 'srcMActivityOid', 7, NULL, 'MPR_PreSale_srcMActivityOid', 0, 0, 'MUI_PreSale_1'),
('MUI_PreSale_1_srcMClassOid', 'srcMClassOid', 10, 10, 1, 1, 1, 'srcMClassOid', 'srcMClassOid', 7, NULL, 'MPR_PreSale_srcMClassOid', 0, 0, 'MUI_PreSale_1'),
('MUI_PreSale_1_srcVoucherID', 'srcVoucherID', 11, 11, 1, 1, 1, 'srcVoucherID', 'srcVoucherID', 7, NULL, 'MPR_PreSale_srcVoucherID', 0, 0, 'MUI_PreSale_1'),
('MUI_PreSale_1_srcVoucherOid', 'srcVoucherOid', 12, 12, 1, 1, 1, 'srcVoucherOid', 'srcVoucherOid', 7, NULL, 'MPR_PreSale_srcVoucherOid', 0, 0, 'MUI_PreSale_1'),
('MUI_PreSale_1_vocherSource', 'vocherSource', 13, 13, 1, 1, 1, 'vocherSource', 'vocherSource', 7, NULL, 'MPR_PreSale_vocherSource', 0, 0, 'MUI_PreSale_1'),
('MUI_PreSale_1_voucherDate', 'voucherDate', 14, 14, 1, 1, 1, 'voucherDate', 'voucherDate', 7, NULL, 'MPR_PreSale_voucherDate', 0, 0, 'MUI_PreSale_1'),
('MUI_PreSale_1_voucherID', 'voucherID', 15, 15, 1, 1, 1, 'voucherID', 'voucherID', 7, NULL, 'MPR_PreSale_voucherID', 0, 0, 'MUI_PreSale_1');
-- ProjectAdvertising: its form, with project as choices
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN) VALUES ('MUI_ProjectAdvertising_1', 'ProjectAdvertising', 'ProjectAdvertising', 1, 0, 1, 'MC_ProjectAdvertising', 'MUM_ProjectAdvertising');
INSERT INTO TMUIITEM (FOID, FNAME, FSTARTROW, FENDROW, FSTARTCOL, FENDCOL, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FMUICOMPONENTTYPECON, FMQUERYSCHEME, FMPROPERTY, FREADONLY, FDISABLED, FMUI) VALUES
('MUI_ProjectAdvertising_1_deliveryCost', 'deliveryCost', 1, 1, 1, 1, 1, 'deliveryCost', 'deliveryCost', 7, NULL, 'MPR_ProjectAdvertising_deliveryCost', 0, 0, 'MUI_ProjectAdvertising_1'),
('MUI_ProjectAdvertising_1_gestor', 'gestor', 2, 2, 1, 1, 1, 'gestor', 'gestor', 1, NULL, 'MPR_ProjectAdvertising_gestor', 0, 0, 'MUI_ProjectAdvertising_1'),
('MUI_ProjectAdvertising_1_handler', 'handler', 3, 3, 1, 1, 1, 'handler', 'handler', 7, NULL, 'MPR_ProjectAdvertising_handler', 0, 0, 'MUI_ProjectAdvertising_1'),
('MUI_ProjectAdvertising_1_media', 'media', 4, 4, 1, 1, 1, 'media', 'media', 1, NULL, 'MPR_ProjectAdvertising_media', 0, 0, 'MUI_ProjectAdvertising_1'),
('MUI_ProjectAdvertising_1_mediaLine', 'mediaLine', 5, 5, 1, 1, 1, 'mediaLine', 'mediaLine', 1, NULL, 'MPR_ProjectAdvertising_mediaLine', 0, 0, 'MUI_ProjectAdvertising_1'),
('MUI_ProjectAdvertising_1_name', 'name', 6, 6, 1, 1, 1, 'name', 'name', 7, NULL, 'MPR_ProjectAdvertising_name', 0, 0, 'MUI_ProjectAdvertising_1'),
('MUI_ProjectAdvertising_1_project', 'project', 7, 7, 1, 1, 1, 'project', 'project', 2, 'MQS_Project', 'MPR_ProjectAdvertising_project', 0, 0, 'MUI_ProjectAdvertising_1'),
('MUI_ProjectAdvertising_1_putBeginDate', 'putBeginDate', 8, 8, 1, 1, 1, 'putBeginDate', 'putBeginDate', 7, NULL, 'MPR_ProjectAdvertising_putBeginDate', 0, 0, 'MUI_ProjectAdvertising_1'),
('MUI_ProjectAdvertising_1_putEndDate', 'putEndDate', 9, 9, 1, 1, 1, 'putEndDate', 'putEndDate', 7, NULL, 'MPR_ProjectAdvertising_putEndDate', 0, 0, 'MUI_ProjectAdvertising_1'),
('MUI_ProjectAdvertising_1_remark', 'remark', 10, 10, 1, 1, 1, 'remark', 'remark', 7, NULL, 'MPR_ProjectAdvertising_remark', 0, 0, 'MUI_ProjectAdvertising_1'),
('MUI_ProjectAdvertising_1_srcMActivityOid', 'srcMActivityOid', 11, 11, 1, 1, 1, 'srcMActivityOid', 'srcMActivityOid', 7, NULL, 'MPR_ProjectAdvertising_srcMActivityOid', 0, 0, 'MUI_ProjectAdvertising_1'),
('MUI_ProjectAdvertising_1_srcMClassOid', 'srcMClassOid', 12, 12, 1, 1, 1, 'srcMClassOid', 'srcMClassOid', 7, NULL, 'MPR_ProjectAdvertising_srcMClassOid', 0, 0, 'MUI_ProjectAdvertising_1'),
('MUI_ProjectAdvertising_1_srcVoucherID', 'srcVoucherID', 13, 13, 1, 1, 1, 'srcVoucherID', 'srcVoucherID', 7, NULL, 'MPR_ProjectAdvertising_srcVoucherID', 0, 0, 'MUI_ProjectAdvertising_1'),
('MUI_ProjectAdvertising_1_srcVoucherOid', 'srcVoucherOid', 14, 14, 1, 1, 1, 'srcVoucherOid', 'srcVoucherOid', 7, NULL, 'MPR_ProjectAdvertising_srcVoucherOid', 0, 0, 'MUI_ProjectAdvertising_1'),
('MUI_ProjectAdvertising_1_stageIn', 'stageIn', 15, 15, 1, 1, 1, 'stageIn', 'stageIn', 7, NULL, 'MPR_ProjectAdvertising_stageIn', 0, 0, 'MUI_ProjectAdvertising_1'),
('MUI_ProjectAdvertising_1_vocherSource', 'vocherSource', 16, 16, 1, 1, 1, 'vocherSource', 'vocherSource', 7, NULL, 'MPR_ProjectAdvertising_vocherSource', 0, 0, 'MUI_ProjectAdvertising_1'),
('MUI_ProjectAdvertising_1_voucherDate', 'voucherDate', 17, 17, 1, 1, 1, 'voucherDate', 'voucherDate', 7, NULL, 'MPR_ProjectAdvertising_voucherDate', 0, 0, 'MUI_ProjectAdvertising_1'),
('MUI_ProjectAdvertising_1_voucherID', 'voucherID', 18, 18, 1, 1, 1, 'voucherID', 'voucherID', 7, NULL, 'MPR_ProjectAdvertising_voucherID', 0, 0, 'MUI_ProjectAdvertising_1');
-- ProjectLayoutSetting: its form, with project as choices
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN) VALUES ('MUI_ProjectLayoutSetting_1', 'ProjectLayoutSetting', 'ProjectLayoutSetting', 1, 0, 1, 'MC_ProjectLayoutSetting', 'MUM_ProjectLayoutSetting');
INSERT INTO TMUIITEM (FOID, FNAME, FSTARTROW, FENDROW, FSTARTCOL, FENDCOL, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FMUICOMPONENTTYPECON, FMQUERYSCHEME, FMPROPERTY, FREADONLY, FDISABLED, FMUI) VALUES
('MUI_ProjectLayoutSetting_1_gestor', 'gestor', 1, 1, 1, 1, 1, 'gestor', 'gestor', 1, NULL, 'MPR_ProjectLayoutSetting_gestor', 0, 0, 'MUI_ProjectLayoutSetting_1'),
('MUI_ProjectLayoutSetting_1_handler', 'handler', 2, 2, 1, 1, 1, 'handler', 'handler', 7, NULL, 'MPR_ProjectLayoutSetting_handler', 0, 0, 'MUI_ProjectLayoutSetting_1'),
('MUI_ProjectLayoutSetting_1_project', 'project', 3, 3, 1, 1, 1, 'project', 'project', 2, 'MQS_Project', 'MPR_ProjectLayoutSetting_project', 0, 0, 'MUI_ProjectLayoutSetting_1'),
('MUI_ProjectLayoutSetting_1_remark', 'remark', 4, 4, 1, 1, 1, 'remark', 'remark', 7, NULL, 'MPR_ProjectLayoutSetting_remark', 0, 0, 'MUI_ProjectLayoutSetting_1'),
('MUI_ProjectLayoutSetting_1_srcMActivityOid', 'srcMActivityOid', 5, 5, 1, 1, 1, 'srcMActivityOid', 'srcMActivityOid', 7, NULL, 'MPR_ProjectLayoutSetting_srcMActivityOid', 0, 0, 'MUI_ProjectLayoutSetting_1'),
('MUI_ProjectLayoutSetting_1_srcMClassOid', 'srcMClassOid', 6, 6, 1, 1, 1, 'srcMClassOid', 'srcMClassOid', 7, NULL, 'MPR_ProjectLayoutSetting_srcMClassOid', 0, 0, 'MUI_ProjectLayoutSetting_1'),
('MUI_ProjectLayoutSetting_1_srcVoucherID', 'srcVoucherID', 7, 7, 1, 1, 1, 'srcVoucherID', 'srcVoucherID', 7, NULL, 'MPR_ProjectLayoutSetting_srcVoucherID', 0, 0, 'MUI_ProjectLayoutSetting_1'),
('MUI_ProjectLayoutSetting_1_srcVoucherOid', 'srcVoucherOid', 8, 8, 1, 1, 1, 'srcVoucherOid', 'srcVoucherOid', 7, NULL, 'MPR_ProjectLayoutSetting_srcVoucherOid', 0, 0, 'MUI_ProjectLayoutSetting_1'),
('MUI_ProjectLayoutSetting_1_vocherSource', 'vocherSource', 9, 9, 1, 1, 1, 'vocherSource', 'vocherSource', 7, NULL, 'MPR_ProjectLayoutSetting_vocherSource', 0, 0, 'MUI_ProjectLayoutSetting_1'),
('MUI_ProjectLayoutSetting_1_voucherDate', 'voucherDate', 10, 10, 1, 1, 1, 'voucherDate', 'voucherDate', 7, NULL, 'MPR_ProjectLayoutSetting_voucherDate', 0, 0, 'MUI_ProjectLayoutSetting_1'),
('MUI_ProjectLayoutSetting_1_voucherID', 'voucherID', 11, 11, 1, 1, 1, 'voucherID', 'voucherID', 7, NULL, 'MPR_ProjectLayoutSetting_voucherID', 0, 0, 'MUI_ProjectLayoutSetting_1');
-- ProjectSalePlan: its form, with project as choices
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN) VALUES ('MUI_ProjectSalePlan_1', 'ProjectSalePlan', 'ProjectSalePlan', 1, 0, 1, 'MC_ProjectSalePlan', 'MUM_ProjectSalePlan');
INSERT INTO TMUIITEM (FOID, FNAME, FSTARTROW, FENDROW, FSTARTCOL, FENDCOL, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FMUICOMPONENTTYPECON, FMQUERYSCHEME, FMPROPERTY, FREADONLY, FDISABLED, FMUI) VALUES
('MUI_ProjectSalePlan_1_gestor', 'gestor', 1, 1, 1, 1, 1, 'gestor', 'gestor', 1, NULL, 'MPR_ProjectSalePlan_gestor', 0, 0, 'MUI_ProjectSalePlan_1'),
('MUI_ProjectSalePlan_1_handler', 'handler', 2, 2, 1, 1, 1, 'handler', 'handler', 7, NULL, 'MPR_ProjectSalePlan_handler', 0, 0, 'MUI_ProjectSalePlan_1'),
('MUI_ProjectSalePlan_1_project', 'project', 3, 3, 1, 1, 1, 'project', 'project', 2, 'MQS_Project', 'MPR_ProjectSalePlan_project', 0, 0, 'MUI_ProjectSalePlan_1'),
('MUI_ProjectSalePlan_1_remark', 'remark', 4, 4, 1, 1, 1, 'remark', 'remark', 7, NULL, 'MPR_ProjectSalePlan_remark', 0, 0, 'MUI_ProjectSalePlan_1'),
('MUI_ProjectSalePlan_1_srcMActivityOid', 'srcMActivityOid', 5, 5, 1, 1, 1, 'srcMActivityOid', 'srcMActivityOid', 7, NULL, 'MPR_ProjectSalePlan_srcMActivityOid', 0, 0, 'MUI_ProjectSalePlan_1'),
('MUI_ProjectSalePlan_1_srcMClassOid', 'srcMClassOid', 6, 6, 1, 1, 1, 'srcMClassOid', 'srcMClassOid', 7, NULL, 'MPR_ProjectSalePlan_srcMClassOid', 0, 0, 'MUI_ProjectSalePlan_1'),
('MUI_ProjectSalePlan_1_srcVoucherID', 'srcVoucherID', 7, 7, 1, 1, 1, 'srcVoucherID', 'srcVoucherID', 7, NULL, 'MPR_ProjectSalePlan_srcVoucherID', 0, 0, 'MUI_ProjectSalePlan_1'),
('MUI_ProjectSalePlan_1_srcVoucherOid', 'srcVoucherOid', 8, 8, 1, 1, 1, 'srcVoucherOid', 'srcVoucherOid', 7, NULL, 'MPR_ProjectSalePlan_srcVoucherOid', 0, 0, 'MUI_ProjectSalePlan_1'),
('MUI_ProjectSalePlan_1_versionName', 'versionName', 9, 9, 1, 1, 1, 'versionName', 'versionName', 7, NULL, 'MPR_ProjectSalePlan_versionName', 0, 0, 'MUI_ProjectSalePlan_1'),
('MUI_ProjectSalePlan_1_versionNo', 'versionNo', 10, 10, 1, 1, 1, 'versionNo', 'versionNo', 7, NULL, 'MPR_ProjectSalePlan_versionNo', 0, 0, 'MUI_ProjectSalePlan_1'),
('MUI_ProjectSalePlan_1_vocherSource', 'vocherSource', 11, 11, 1, 1, 1, 'vocherSource', 'vocherSource', 7, NULL, 'MPR_ProjectSalePlan_vocherSource', 0, 0, 'MUI_ProjectSalePlan_1'),
('MUI_ProjectSalePlan_1_voucherDate', 'voucherDate', 12, 12, 1, 1, 1, 'voucherDate', 'voucherDate', 7, NULL, 'MPR_ProjectSalePlan_voucherDate', 0, 0, 'MUI_ProjectSalePlan_1'),
('MUI_ProjectSalePlan_1_voucherID', 'voucherID', 13, 13, 1, 1, 1, 'voucherID', 'voucherID', 7, NULL, 'MPR_ProjectSalePlan_voucherID', 0, 0, 'MUI_ProjectSalePlan_1'),
('MUI_ProjectSalePlan_1_year', 'year', 14, 14, 1, 1, 1, 'year', 'year', 7, NULL, 'MPR_ProjectSalePlan_year', 0, 0, 'MUI_ProjectSalePlan_1');
-- ProjectSalesBudget: its form, with project as choices
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN) VALUES ('MUI_ProjectSalesBudget_1', 'ProjectSalesBudget', 'ProjectSalesBudget', 1, 0, 1, 'MC_ProjectSalesBudget', 'MUM_ProjectSalesBudget');
INSERT INTO TMUIITEM (FOID, FNAME, FSTARTROW, FENDROW, FSTARTCOL, FENDCOL, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FMUICOMPONENTTYPECON, FMQUERYSCHEME, FMPROPERTY, FREADONLY, FDISABLED, FMUI) VALUES
('MUI_ProjectSalesBudget_1_backAmount', 'backAmount', 1, 1, 1, 1, 1, 'backAmount', 'backAmount', 7, NULL, 'MPR_ProjectSalesBudget_backAmount', 0, 0, 'MUI_ProjectSalesBudget_1'),
('MUI_ProjectSalesBudget_1_gestor', 'gestor', 2, 2, 1, 1, 1, 'gestor', 'gestor', 1, NULL, 'MPR_ProjectSalesBudget_gestor', 0, 0, 'MUI_ProjectSalesBudget_1'),
('MUI_ProjectSalesBudget_1_handler', 'handler', 3, 3, 1, 1, 1, 'handler', 'handler', 7, NULL, 'MPR_ProjectSalesBudget_handler', 0, 0, 'MUI_ProjectSalesBudget_1'),
('MUI_ProjectSalesBudget_1_month', 'month', 4, 4, 1, 1, 1, 'month', 'month', 7, NULL, 'MPR_ProjectSalesBudget_month', 0, 0, 'MUI_ProjectSalesBudget_1'),
('MUI_ProjectSalesBudget_1_project', 'project', 5, 5, 1, 1, 1, 'project', 'project', 2, 'MQS_Project', 'MPR_ProjectSalesBudget_project', 0, 0, 'MUI_ProjectSalesBudget_1'),
('MUI_ProjectSalesBudget_1_remark', 'remark', 6, 6, 1, 1, 1, 'remark', 'remark', 7, NULL, 'MPR_ProjectSalesBudget_remark', 0, 0, 'MUI_ProjectSalesBudget_1'),
('MUI_ProjectSalesBudget_1_salesAmount', 'salesAmount', 7, 7, 1, 1, 1, 'salesAmount', 'salesAmount', 7, NULL, 'MPR_ProjectSalesBudget_salesAmount', 0, 0, 'MUI_ProjectSalesBudget_1'),
('MUI_ProjectSalesBudget_1_salesArea', 'salesArea', 8, 8, 1, 1, 1, 'salesArea', 'salesArea', 7, NULL, 'MPR_ProjectSalesBudget_salesArea', 0, 0, 'MUI_ProjectSalesBudget_1'),
('MUI_ProjectSalesBudget_1_salesCycle', 'salesCycle', 9, 9, 1, 1, 1, 'salesCycle', 'salesCycle', 7, NULL, 'MPR_ProjectSalesBudget_salesCycle', 0, 0, 'MUI_ProjectSalesBudget_1'),
('MUI_ProjectSalesBudget_1_srcMActivityOid', 'srcMActivityOid', 10, 10, 1, 1, 1, 'srcMActivityOid', 'srcMActivityOid', 7, NULL, 'MPR_ProjectSalesBudget_srcMActivityOid', 0, 0, 'MUI_ProjectSalesBudget_1'),
('MUI_ProjectSalesBudget_1_srcMClassOid', 'srcMClassOid', 11, 11, 1, 1, 1, 'srcMClassOid', 'srcMClassOid', 7, NULL, 'MPR_ProjectSalesBudget_srcMClassOid', 0, 0, 'MUI_ProjectSalesBudget_1'),
('MUI_ProjectSalesBudget_1_srcVoucherID', 'srcVoucherID', 12, 12, 1, 1, 1, 'srcVoucherID', 'srcVoucherID', 7, NULL, 'MPR_ProjectSalesBudget_srcVoucherID', 0, 0, 'MUI_ProjectSalesBudget_1'),
('MUI_ProjectSalesBudget_1_srcVoucherOid', 'srcVoucherOid', 13, 13, 1, 1, 1, 'srcVoucherOid', 'srcVoucherOid', 7, NULL, 'MPR_ProjectSalesBudget_srcVoucherOid', 0, 0, 'MUI_ProjectSalesBudget_1'),
('MUI_ProjectSalesBudget_1_versionName', 'versionName', 14, 14, 1, 1, 1, 'versionName', 'versionName', 7, NULL, 'MPR_ProjectSalesBudget_versionName', 0, 0, 'MUI_ProjectSalesBudget_1'),
('MUI_ProjectSalesBudget_1_versionNo', 'versionNo', 15, 15, 1, 1, 1, 'versionNo', 'versionNo', 7, NULL, 'MPR_ProjectSalesBudget_versionNo', 0, 0, 'MUI_ProjectSalesBudget_1'),
('MUI_ProjectSalesBudget_1_vocherSource', 'vocherSource', 16, 16, 1, 1, 1, 'vocherSource', 'vocherSource', 7, NULL, 'MPR_ProjectSalesBudget_vocherSource', 0, 0, 'MUI_ProjectSalesBudget_1'),
('MUI_ProjectSalesBudget_1_voucherDate', 'voucherDate', 17, 17, 1, 1, 1, 'voucherDate', 'voucherDate', 7, NULL, 'MPR_ProjectSalesBudget_voucherDate', 0, 0, 'MUI_ProjectSalesBudget_1'),
('MUI_ProjectSalesBudget_1_voucherID', 'voucherID', 18, 18, 1, 1, 1, 'voucherID', 'voucherID', 7, NULL, 'MPR_ProjectSalesBudget_voucherID', 0, 0, 'MUI_ProjectSalesBudget_1'),
('MUI_ProjectSalesBudget_1_year', 'year', 19, 19, 1, 1, 1, 'year', 'year', 7, NULL, 'MPR_ProjectSalesBudget_year', 0, 0, 'MUI_ProjectSalesBudget_1');
-- ProjectValueRegist: its form, with project as choices
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN) VALUES ('MUI_ProjectValueRegist_1', 'ProjectValueRegist', 'ProjectValueRegist', 1, 0, 1, 'MC_ProjectValueRegist', 'MUM_ProjectValueRegist');
INSERT INTO TMUIITEM (FOID, FNAME, FSTARTROW, FENDROW, FSTARTCOL, FENDCOL, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FMUICOMPONENTTYPECON, FMQUERYSCHEME, FMPROPERTY, FREADONLY, FDISABLED, FMUI) VALUES
('MUI_ProjectValueRegist_1_gestor', 'gestor', 1, 1, 1, 1, 1, 'gestor', 'gestor', 1, NULL, 'MPR_ProjectValueRegist_gestor', 0, 0, 'MUI_ProjectValueRegist_1'),
('MUI_ProjectValueRegist_1_gestorDate', 'gestorDate', 2, 2, 1, 1, 1, 'gestorDate', 'gestorDate', 7, NULL, 'MPR_ProjectValueRegist_gestorDate', 0, 0, 'MUI_ProjectValueRegist_1'),
('MUI_ProjectValueRegist_1_gestorDept', 'gestorDept', 3, 3, 1, 1, 1, 'gestorDept', 'gestorDept', 1, NULL, 'MPR_ProjectValueRegist_gestorDept', 0, 0, 'MUI_ProjectValueRegist_1'),
('MUI_ProjectValueRegist_1_handler', 'handler', 4, 4, 1, 1, 1, 'handler', 'handler', 7, NULL, 'MPR_ProjectValueRegist_handler', 0, 0, 'MUI_ProjectValueRegist_1'),
('MUI_ProjectValueRegist_1_project', 'project', 5, 5, 1, 1, 1, 'project', 'project', 2, 'MQS_Project', 'MPR_ProjectValueRegist_project', 0, 0, 'MUI_ProjectValueRegist_1'),
('MUI_ProjectValueRegist_1_remark', 'remark', 6, 6, 1, 1, 1, 'remark', 'remark', 7, NULL, 'MPR_ProjectValueRegist_remark', 0, 0, 'MUI_ProjectValueRegist_1'),
('MUI_ProjectValueRegist_1_srcMActivityOid', 'srcMActivityOid', 7, 7, 1, 1, 1, 'srcMActivityOid', 'srcMActivityOid', 7, NULL, 'MPR_ProjectValueRegist_srcMActivityOid', 0, 0, 'MUI_ProjectValueRegist_1'),
('MUI_ProjectValueRegist_1_srcMClassOid', 'srcMClassOid', 8, 8, 1, 1, 1, 'srcMClassOid', 'srcMClassOid', 7, NULL, 'MPR_ProjectValueRegist_srcMClassOid', 0, 0, 'MUI_ProjectValueRegist_1'),
('MUI_ProjectValueRegist_1_srcVoucherID', 'srcVoucherID', 9, 9, 1, 1, 1, 'srcVoucherID', 'srcVoucherID', 7, NULL, 'MPR_ProjectValueRegist_srcVoucherID', 0, 0, 'MUI_ProjectValueRegist_1'),
('MUI_ProjectValueRegist_1_srcVoucherOid', 'srcVoucherOid', 10, 10, 1, 1, 1, 'srcVoucherOid', 'srcVoucherOid', 7, NULL, 'MPR_ProjectValueRegist_srcVoucherOid', 0, 0, 'MUI_ProjectValueRegist_1'),
('MUI_ProjectValueRegist_1_versionNum', 'versionNum', 11, 11, 1, 1, 1, 'versionNum', 'versionNum', 7, NULL, 'MPR_ProjectValueRegist_versionNum', 0, 0, 'MUI_ProjectValueRegist_1'),
('MUI_ProjectValueRegist_1_vocherSource', 'vocherSource', 12, 12, 1, 1, 1, 'vocherSource', 'vocherSource', 7, NULL, 'MPR_ProjectValueRegist_vocherSource', 0, 0, 'MUI_ProjectValueRegist_1'),
('MUI_ProjectValueRegist_1_voucherDate', 'voucherDate', 13, 13, 1, 1, 1, 'voucherDate', 'voucherDate', 7, NULL, 'MPR_ProjectValueRegist_voucherDate', 0, 0, 'MUI_ProjectValueRegist_1'),
('MUI_ProjectValueRegist_1_voucherID', 'voucherID', 14, 14, 1, 1, 1, 'voucherID', 'voucherID', 7, NULL, 'MPR_ProjectValueRegist_voucherID', 0, 0, 'MUI_ProjectValueRegist_1');
-- PropertCustomerService: its form, with project, schedule as choices
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN) VALUES ('MUI_PropertCustomerService_1', 'PropertCustomerService', 'PropertCustomerService', 1, 0, 1, 'MC_CustomerServiceForm', 'MUM_PropertCustomerService');
INSERT INTO TMUIITEM (FOID, FNAME, FSTARTROW, FENDROW, FSTARTCOL, FENDCOL, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FMUICOMPONENTTYPECON, FMQUERYSCHEME, FMPROPERTY, FREADONLY, FDISABLED, FMUI) VALUES
('MUI_PropertCustomerService_1_amount', 'amount', 1, 1, 1, 1, 1, 'amount', 'amount', 7, NULL, 'MPR_CustomerServiceForm_amount', 0, 0, 'MUI_PropertCustomerService_1'),
('MUI_PropertCustomerService_1_bank', 'bank', 2, 2, 1, 1, 1, 'bank', 'bank', 1, NULL, 'MPR_CustomerServiceForm_bank', 0, 0, 'MUI_PropertCustomerService_1'),
('MUI_PropertCustomerService_1_endDate', 'endDate', 3, 3, 1, 1, 1, 'endDate', 'endDate', 7, NULL, 'MPR_CustomerServiceForm_endDate', 0, 0, 'MUI_PropertCustomerService_1'),
('MUI_PropertCustomerService_1_gestor', 'gestor', 4, 4, 1, 1, 1, 'gestor', 'gestor', 1, NULL, 'MPR_CustomerServiceForm_gestor', 0, 0, 'MUI_PropertCustomerService_1'),
('MUI_PropertCustomerService_1_handler', 'handler', 5, 5, 1, 1, 1, 'handler', 'handler', 7, NULL, 'MPR_CustomerServiceForm_handler', 0, 0, 'MUI_PropertCustomerService_1'),
('MUI_PropertCustomerService_1_loanType', 'loanType', 6, 6, 1, 1, 1, 'loanType', 'loanType', 7, NULL, 'MPR_CustomerServiceForm_loanType', 0, 0, 'MUI_PropertCustomerService_1'),
('MUI_PropertCustomerService_1_noticeSendMode', 'noticeSendMode', 7, 7, 1, 1, 1, 'noticeSendMode', 'noticeSendMode', 7, NULL, 'MPR_CustomerServiceForm_noticeSendMode', 0, 0, 'MUI_PropertCustomerService_1'),
('MUI_PropertCustomerService_1_number', 'number', 8, 8, 1, 1, 1, 'number', 'number', 7, NULL, 'MPR_CustomerServiceForm_number', 0, 0, 'MUI_PropertCustomerService_1'),
('MUI_PropertCustomerService_1_planFinishDate', 'planFinishDate', 9, 9, 1, 1, 1, 'planFinishDate', 'planFinishDate', 7, NULL, 'MPR_CustomerServiceForm_planFinishDate', 0, 0, 'MUI_PropertCustomerService_1'),
('MUI_PropertCustomerService_1_position', 'position', 10, 10, 1, 1, 1, 'position', 'position', 7, NULL, 'MPR_CustomerServiceForm_position', 0, 0, 'MUI_PropertCustomerService_1'),
('MUI_PropertCustomerService_1_project', 'project', 11, 11, 1, 1, 1, 'project', 'project', 2, 'MQS_Project', 'MPR_CustomerServiceForm_project', 0, 0, 'MUI_PropertCustomerService_1'),
('MUI_PropertCustomerService_1_remark', 'remark', 12, 12, 1, 1, 1, 'remark', 'remark', 7, NULL, 'MPR_CustomerServiceForm_remark', 0, 0, 'MUI_PropertCustomerService_1'),
('MUI_PropertCustomerService_1_room', 'room', 13, 13, 1, 1, 1, 'room', 'room', 1, NULL, 'MPR_CustomerServiceForm_room', 0, 0, 'MUI_PropertCustomerService_1'),
('MUI_PropertCustomerService_1_saleOpporunity', 'saleOpporunity', 14, 14, 1, 1, 1, 'saleOpporunity', 'saleOpporunity', 1, NULL, 'MPR_CustomerServiceForm_saleOpporunity', 0, 0, 'MUI_PropertCustomerService_1'),
('MUI_PropertCustomerService_1_saleVoucher', 'saleVoucher', 15, 15, 1, 1, 1, 'saleVoucher', 'saleVoucher', 1, NULL, 'MPR_CustomerServiceForm_saleVoucher', 0, 0, 'MUI_PropertCustomerService_1'),
('MUI_PropertCustomerService_1_schedule', 'schedule', 16, 16, 1, 1, 1, 'schedule', 'schedule', 2, 'MQS_ScheduleMaintain', 'MPR_CustomerServiceForm_schedule', 0, 0, 'MUI_PropertCustomerService_1'),
('MUI_PropertCustomerService_1_serviceStatus', 'serviceStatus', 17, 17, 1, 1, 1, 'serviceStatus', 'serviceStatus', 7, NULL, 'MPR_CustomerServiceForm_serviceStatus', 0, 0, 'MUI_PropertCustomerService_1'),
('MUI_PropertCustomerService_1_srcMActivityOid', 'srcMActivityOid', 18, 18, 1, 1, 1, 'srcMActivityOid', 'srcMActivityOid', 7, NULL, 'MPR_CustomerServiceForm_srcMActivityOid', 0, 0, 'MUI_PropertCustomerService_1'),
('MUI_PropertCustomerService_1_srcMClassOid', 'srcMClassOid', 19, 19, 1, 1, 1, 'srcMClassOid', 'srcMClassOid', 7, NULL, 'MPR_CustomerServiceForm_srcMClassOid', 0, 0, 'MUI_PropertCustomerService_1'),
('MUI_PropertCustomerService_1_srcVoucherID', 'srcVoucherID', 20, 20, 1, 1, 1, 'srcVoucherID', 'srcVoucherID', 7, NULL, 'MPR_CustomerServiceForm_srcVoucherID', 0, 0, 'MUI_PropertCustomerService_1'),
('MUI_PropertCustomerService_1_srcVoucherOid', 'srcVoucherOid', 21, 21, 1, 1, 1, 'srcVoucherOid', 'srcVoucherOid', 7, NULL, 'MPR_CustomerServiceForm_srcVoucherOid', 0, 0, 'MUI_PropertCustomerService_1'),
('MUI_PropertCustomerService_1_startDate', 'startDate', 22, 22, 1, 1, 1, 'startDate', 'startDate', 7, NULL, 'MPR_CustomerServiceForm_startDate', 0, 0, 'MUI_PropertCustomerService_1'),
('MUI_PropertCustomerService_1_vocherSource', 'vocherSource', 23, 23, 1, 1, 1, 'vocherSource', 'vocherSource', 7, NULL, 'MPR_CustomerServiceForm_vocherSource', 0, 0, 'MUI_PropertCustomerService_1'),
('MUI_PropertCustomerService_1_voucherDate', 'voucherDate', 24, 24, 1, 1, 1, 'voucherDate', 'voucherDate', 7, NULL, 'MPR_CustomerServiceForm_voucherDate', 0, 0, 'MUI_PropertCustomerService_1'),
('MUI_PropertCustomerService_1_voucherID', 'voucherID', 25, 25, 1, 1, 1, 'voucherID', 'voucherID', 7, NULL, 'MPR_CustomerServiceForm_voucherID', 0, 0, 'MUI_PropertCustomerService_1'),
('MUI_PropertCustomerService_1_year', 'year', 26, 26, 1, 1, 1, 'year', 'year', 7, NULL, 'MPR_CustomerServiceForm_year', 0, 0, 'MUI_PropertCustomerService_1');
-- RecordCustomerService: its form, with project, schedule as choices
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN) VALUES ('MUI_RecordCustomerService_1', 'RecordCustomerService', 'RecordCustomerService', 1, 0, 1, 'MC_CustomerServiceForm', 'MUM_RecordCustomerService');
INSERT INTO TMUIITEM (FOID, FNAME, FSTARTROW, FENDROW, FSTARTCOL, FENDCOL, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FMUICOMPONENTTYPECON, FMQUERYSCHEME, FMPROPERTY, FREADONLY, FDISABLED, FMUI) VALUES
('MUI_RecordCustomerService_1_amount', 'amount', 1, 1, 1, 1, 1, 'amount', 'amount', 7, NULL, 'MPR_CustomerServiceForm_amount', 0, 0, 'MUI_RecordCustomerService_1'),
('MUI_RecordCustomerService_1_bank', 'bank', 2, 2, 1, 1, 1, 'bank', 'bank', 1, NULL, 'MPR_CustomerServiceForm_bank', 0, 0, 'MUI_RecordCustomerService_1'),
('MUI_RecordCustomerService_1_endDate', 'endDate', 3, 3, 1, 1, 1, 'endDate', 'endDate', 7, NULL, 'MPR_CustomerServiceForm_endDate', 0, 0, 'MUI_RecordCustomerService_1'),
('MUI_RecordCustomerService_1_gestor', 'gestor', 4, 4, 1, 1, 1, 'gestor', 'gestor', 1, NULL, 'MPR_CustomerServiceForm_gestor', 0, 0, 'MUI_RecordCustomerService_1'),
('MUI_RecordCustomerService_1_handler', 'handler', 5, 5, 1, 1, 1, 'handler', 'handler', 7, NULL, 'MPR_CustomerServiceForm_handler', 0, 0, 'MUI_RecordCustomerService_1'),
('MUI_RecordCustomerService_1_loanType', 'loanType', 6, 6, 1, 1, 1, 'loanType', 'loanType', 7, NULL, 'MPR_CustomerServiceForm_loanType', 0, 0, 'MUI_RecordCustomerService_1'),
('MUI_RecordCustomerService_1_noticeSendMode', 'noticeSendMode', 7, 7, 1, 1, 1, 'noticeSendMode', 'noticeSendMode', 7, NULL, 'MPR_CustomerServiceForm_noticeSendMode', 0, 0, 'MUI_RecordCustomerService_1'),
('MUI_RecordCustomerService_1_number', 'number', 8, 8, 1, 1, 1, 'number', 'number', 7, NULL, 'MPR_CustomerServiceForm_number', 0, 0, 'MUI_RecordCustomerService_1'),
('MUI_RecordCustomerService_1_planFinishDate', 'planFinishDate', 9, 9, 1, 1, 1, 'planFinishDate', 'planFinishDate', 7, NULL, 'MPR_CustomerServiceForm_planFinishDate', 0, 0, 'MUI_RecordCustomerService_1'),
('MUI_RecordCustomerService_1_position', 'position', 10, 10, 1, 1, 1, 'position', 'position', 7, NULL, 'MPR_CustomerServiceForm_position', 0, 0, 'MUI_RecordCustomerService_1'),
('MUI_RecordCustomerService_1_project', 'project', 11, 11, 1, 1, 1, 'project', 'project', 2, 'MQS_Project', 'MPR_CustomerServiceForm_project', 0, 0, 'MUI_RecordCustomerService_1'),
('MUI_RecordCustomerService_1_remark', 'remark', 12, 12, 1, 1, 1, 'remark', 'remark', 7, NULL, 'MPR_CustomerServiceForm_remark', 0, 0, 'MUI_RecordCustomerService_1'),
('MUI_RecordCustomerService_1_room', 'room', 13, 13, 1, 1, 1, 'room', 'room', 1, NULL, 'MPR_CustomerServiceForm_room', 0, 0, 'MUI_RecordCustomerService_1'),
('MUI_RecordCustomerService_1_saleOpporunity', 'saleOpporunity', 14, 14, 1, 1, 1, 'saleOpporunity', 'saleOpporunity', 1, NULL, 'MPR_CustomerServiceForm_saleOpporunity', 0, 0, 'MUI_RecordCustomerService_1'),
('MUI_RecordCustomerService_1_saleVoucher', 'saleVoucher', 15, 15, 1, 1, 1, 'saleVoucher', 'saleVoucher', 1, NULL, 'MPR_CustomerServiceForm_saleVoucher', 0, 0, 'MUI_RecordCustomerService_1'),
('MUI_RecordCustomerService_1_schedule', 'schedule', 16, 16, 1, 1, 1, 'schedule', 'schedule', 2, 'MQS_ScheduleMaintain', 'MPR_CustomerServiceForm_schedule', 0, 0, 'MUI_RecordCustomerService_1'),
('MUI_RecordCustomerService_1_serviceStatus', 'serviceStatus', 17, 17, 1, 1, 1, 'serviceStatus', 'serviceStatus', 7, NULL, 'MPR_CustomerServiceForm_serviceStatus', 0, 0, 'MUI_RecordCustomerService_1'),
('MUI_RecordCustomerService_1_srcMActivityOid', 'srcMActivityOid', 18, 18, 1, 1, 1, 'srcMActivityOid', 'srcMActivityOid', 7, NULL, 'MPR_CustomerServiceForm_srcMActivityOid', 0, 0, 'MUI_RecordCustomerService_1'),
('MUI_RecordCustomerService_1_srcMClassOid', 'srcMClassOid', 19, 19, 1, 1, 1, 'srcMClassOid', 'srcMClassOid', 7, NULL, 'MPR_CustomerServiceForm_srcMClassOid', 0, 0, 'MUI_RecordCustomerService_1'),
('MUI_RecordCustomerService_1_srcVoucherID', 'srcVoucherID', 20, 20, 1, 1, 1, 'srcVoucherID', 'srcVoucherID', 7, NULL, 'MPR_CustomerServiceForm_srcVoucherID', 0, 0, 'MUI_RecordCustomerService_1'),
('MUI_RecordCustomerService_1_srcVoucherOid', 'srcVoucherOid', 21, 21, 1, 1, 1, 'srcVoucherOid', 'srcVoucherOid', 7, NULL, 'MPR_CustomerServiceForm_srcVoucherOid', 0, 0, 'MUI_RecordCustomerService_1'),
('MUI_RecordCustomerService_1_startDate', 'startDate', 22, 22, 1, 1, 1, 'startDate', 'startDate', 7, NULL, 'MPR_CustomerServiceForm_startDate', 0, 0, 'MUI_RecordCustomerService_1'),
('MUI_RecordCustomerService_1_vocherSource', 'vocherSource', 23, 23, 1, 1, 1, 'vocherSource', 'vocherSource', 7, NULL, 'MPR_CustomerServiceForm_vocherSource', 0, 0, 'MUI_RecordCustomerService_1'),
('MUI_RecordCustomerService_1_voucherDate', 'voucherDate', 24, 24, 1, 1, 1, 'voucherDate', 'voucherDate', 7, NULL, 'MPR_CustomerServiceForm_voucherDate', 0, 0, 'MUI_RecordCustomerService_1'),
('MUI_RecordCustomerService_1_voucherID', 'voucherID', 25, 25, 1, 1, 1, 'voucherID', 'voucherID', 7, NULL, 'MPR_CustomerServiceForm_voucherID', 0, 0, 'MUI_RecordCustomerService_1'),
('MUI_RecordCustomerService_1_year', 'year', 26, 26, 1, 1, 1, 'year', 'year', 7, NULL, 'MPR_CustomerServiceForm_year', 0, 0, 'MUI_RecordCustomerService_1');
-- RefundManagement: its form, with project as choices
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN) VALUES ('MUI_RefundManagement_1', 'RefundManagement', 'RefundManagement', 1, 0, 1, 'MC_RefundManagement', 'MUM_RefundManagement');
INSERT INTO TMUIITEM (FOID, FNAME, FSTARTROW, FENDROW, FSTARTCOL, FENDCOL, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FMUICOMPONENTTYPECON, FMQUERYSCHEME, FMPROPERTY, FREADONLY, FDISABLED, FMUI) VALUES
('MUI_RefundManagement_1_department', 'department', 1, 1, 1, 1, 1, 'department', 'department', 1, NULL, 'MPR_RefundManagement_department', 0, 0, 'MUI_RefundManagement_1'),
('MUI_RefundManagement_1_feeAmount', 'feeAmount', 2, 2, 1, 1, 1, 'feeAmount', 'feeAmount', 7, NULL, 'MPR_RefundManagement_feeAmount', 0, 0, 'MUI_RefundManagement_1'),
('MUI_RefundManagement_1_gestor', 'gestor', 3, 3, 1, 1, 1, 'gestor', 'gestor', 1, NULL, 'MPR_RefundManagement_gestor', 0, 0, 'MUI_RefundManagement_1'),
('MUI_RefundManagement_1_handler', 'handler', 4, 4, 1, 1, 1, 'handler', 'handler', 7, NULL, 'MPR_RefundManagement_handler', 0, 0, 'MUI_RefundManagement_1'),
('MUI_RefundManagement_1_project', 'project', 5, 5, 1, 1, 1, 'project', 'project', 2, 'MQS_Project', 'MPR_RefundManagement_project', 0, 0, 'MUI_RefundManagement_1'),
('MUI_RefundManagement_1_refundType', 'refundType', 6, 6, 1, 1, 1, 'refundType', 'refundType', 7, NULL, 'MPR_RefundManagement_refundType', 0, 0, 'MUI_RefundManagement_1'),
('MUI_RefundManagement_1_remark', 'remark', 7, 7, 1, 1, 1, 'remark', 'remark', 7, NULL, 'MPR_RefundManagement_remark', 0, 0, 'MUI_RefundManagement_1'),
('MUI_RefundManagement_1_room', 'room', 8, 8, 1, 1, 1, 'room', 'room', 1, NULL, 'MPR_RefundManagement_room', 0, 0, 'MUI_RefundManagement_1'),
('MUI_RefundManagement_1_saleOpporunity', 'saleOpporunity', 9, 9, 1, 1, 1, 'saleOpporunity', 'saleOpporunity', 1, NULL, 'MPR_RefundManagement_saleOpporunity', 0, 0, 'MUI_RefundManagement_1'),
('MUI_RefundManagement_1_srcMActivityOid', 'srcMActivityOid', 10, 10, 1, 1, 1, 'srcMActivityOid', 'srcMActivityOid', 7, NULL, 'MPR_RefundManagement_srcMActivityOid', 0, 0, 'MUI_RefundManagement_1'),
('MUI_RefundManagement_1_srcMClassOid', 'srcMClassOid', 11, 11, 1, 1, 1, 'srcMClassOid', 'srcMClassOid', 7, NULL, 'MPR_RefundManagement_srcMClassOid', 0, 0, 'MUI_RefundManagement_1'),
('MUI_RefundManagement_1_srcVoucherID', 'srcVoucherID', 12, 12, 1, 1, 1, 'srcVoucherID', 'srcVoucherID', 7, NULL, 'MPR_RefundManagement_srcVoucherID', 0, 0, 'MUI_RefundManagement_1'),
('MUI_RefundManagement_1_srcVoucherOid', 'srcVoucherOid', 13, 13, 1, 1, 1, 'srcVoucherOid', 'srcVoucherOid', 7, NULL, 'MPR_RefundManagement_srcVoucherOid', 0, 0, 'MUI_RefundManagement_1'),
('MUI_RefundManagement_1_sumAmount', 'sumAmount', 14, 14, 1, 1, 1, 'sumAmount', 'sumAmount', 7, NULL, 'MPR_RefundManagement_sumAmount', 0, 0, 'MUI_RefundManagement_1'),
('MUI_RefundManagement_1_sumShouldPayAmount', 'sumShouldPayAmount', 15, 15, 1, 1, 1, 'sumShouldPayAmount', 'sumShouldPayAmount', 7, NULL, 'MPR_RefundManagement_sumShouldPayAmount', 0, 0, 'MUI_RefundManagement_1'),
('MUI_RefundManagement_1_vocherSource', 'vocherSource', 16, 16, 1, 1, 1, 'vocherSource', 'vocherSource', 7, NULL, 'MPR_RefundManagement_vocherSource', 0, 0, 'MUI_RefundManagement_1'),
('MUI_RefundManagement_1_voucherDate', 'voucherDate', 17, 17, 1, 1, 1, 'voucherDate', 'voucherDate', 7, NULL, 'MPR_RefundManagement_voucherDate', 0, 0, 'MUI_RefundManagement_1'),
('MUI_RefundManagement_1_voucherID', 'voucherID', 18, 18, 1, 1, 1, 'voucherID', 'voucherID', 7, NULL, 'MPR_RefundManagement_voucherID', 0, 0, 'MUI_RefundManagement_1'),
('MUI_RefundManagement_1_voucherObject', 'voucherObject', 19, 19, 1, 1, 1, 'voucherObject', 'voucherObject', 1, NULL, 'MPR_RefundManagement_voucherObject', 0, 0, 'MUI_RefundManagement_1'),
('MUI_RefundManagement_1_voucherOid', 'voucherOid', 20, 20, 1, 1, 1, 'voucherOid', 'voucherOid', 7, NULL, 'MPR_RefundManagement_voucherOid', 0, 0, 'MUI_RefundManagement_1');
-- ReportCustomer: its form, with project as choices
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN) VALUES ('MUI_ReportCustomer_1', 'ReportCustomer', 'ReportCustomer', 1, 0, 1, 'MC_ReportCustomer', 'MUM_ReportCustomer');
INSERT INTO TMUIITEM (FOID, FNAME, FSTARTROW, FENDROW, FSTARTCOL, FENDCOL, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FMUICOMPONENTTYPECON, FMQUERYSCHEME, FMPROPERTY, FREADONLY, FDISABLED, FMUI) VALUES
('MUI_ReportCustomer_1_agent', 'agent', 1, 1, 1, 1, 1, 'agent', 'agent', 1, NULL, 'MPR_ReportCustomer_agent', 0, 0, 'MUI_ReportCustomer_1'),
('MUI_ReportCustomer_1_area', 'area', 2, 2, 1, 1, 1, 'area', 'area', 1, NULL, 'MPR_ReportCustomer_area', 0, 0, 'MUI_ReportCustomer_1'),
('MUI_ReportCustomer_1_city', 'city', 3, 3, 1, 1, 1, 'city', 'city', 1, NULL, 'MPR_ReportCustomer_city', 0, 0, 'MUI_ReportCustomer_1'),
('MUI_ReportCustomer_1_customerStatus', 'customerStatus', 4, 4, 1, 1, 1, 'customerStatus', 'customerStatus', 7, NULL, 'MPR_ReportCustomer_customerStatus', 0, 0, 'MUI_ReportCustomer_1'),
('MUI_ReportCustomer_1_estimateDate', 'estimateDate', 5, 5, 1, 1, 1, 'estimateDate', 'estimateDate', 7, NULL, 'MPR_ReportCustomer_estimateDate', 0, 0, 'MUI_ReportCustomer_1'),
('MUI_ReportCustomer_1_gestor', 'gestor', 6, 6, 1, 1, 1, 'gestor', 'gestor', 1, NULL, 'MPR_ReportCustomer_gestor', 0, 0, 'MUI_ReportCustomer_1'),
('MUI_ReportCustomer_1_handler', 'handler', 7, 7, 1, 1, 1, 'handler', 'handler', 7, NULL, 'MPR_ReportCustomer_handler', 0, 0, 'MUI_ReportCustomer_1'),
('MUI_ReportCustomer_1_mobile', 'mobile', 8, 8, 1, 1, 1, 'mobile', 'mobile', 7, NULL, 'MPR_ReportCustomer_mobile', 0, 0, 'MUI_ReportCustomer_1'),
('MUI_ReportCustomer_1_name', 'name', 9, 9, 1, 1, 1, 'name', 'name', 7, NULL, 'MPR_ReportCustomer_name', 0, 0, 'MUI_ReportCustomer_1'),
('MUI_ReportCustomer_1_project', 'project', 10, 10, 1, 1, 1, 'project', 'project', 2, 'MQS_Project', 'MPR_ReportCustomer_project', 0, 0, 'MUI_ReportCustomer_1'),
('MUI_ReportCustomer_1_province', 'province', 11, 11, 1, 1, 1, 'province', 'province', 1, NULL, 'MPR_ReportCustomer_province', 0, 0, 'MUI_ReportCustomer_1'),
('MUI_ReportCustomer_1_qrCode', 'qrCode', 12, 12, 1, 1, 1, 'qrCode', 'qrCode', 7, NULL, 'MPR_ReportCustomer_qrCode', 0, 0, 'MUI_ReportCustomer_1'),
('MUI_ReportCustomer_1_remark', 'remark', 13, 13, 1, 1, 1, 'remark', 'remark', 7, NULL, 'MPR_ReportCustomer_remark', 0, 0, 'MUI_ReportCustomer_1'),
('MUI_ReportCustomer_1_reportTime', 'reportTime', 14, 14, 1, 1, 1, 'reportTime', 'reportTime', 7, NULL, 'MPR_ReportCustomer_reportTime', 0, 0, 'MUI_ReportCustomer_1'),
('MUI_ReportCustomer_1_reportValidity', 'reportValidity', 15, 15, 1, 1, 1, 'reportValidity', 'reportValidity', 7, NULL, 'MPR_ReportCustomer_reportValidity', 0, 0, 'MUI_ReportCustomer_1'),
('MUI_ReportCustomer_1_sales', 'sales', 16, 16, 1, 1, 1, 'sales', 'sales', 1, NULL, 'MPR_ReportCustomer_sales', 0, 0, 'MUI_ReportCustomer_1'),
('MUI_ReportCustomer_1_sex', 'sex', 17, 17, 1, 1, 1, 'sex', 'sex', 7, NULL, 'MPR_ReportCustomer_sex', 0, 0, 'MUI_ReportCustomer_1'),
('MUI_ReportCustomer_1_sid', 'sid', 18, 18, 1, 1, 1, 'sid', 'sid', 7, NULL, 'MPR_ReportCustomer_sid', 0, 0, 'MUI_ReportCustomer_1'),
('MUI_ReportCustomer_1_srcMActivityOid', 'srcMActivityOid', 19, 19, 1, 1, 1, 'srcMActivityOid', 'srcMActivityOid', 7, NULL, 'MPR_ReportCustomer_srcMActivityOid', 0, 0, 'MUI_ReportCustomer_1'),
('MUI_ReportCustomer_1_srcMClassOid', 'srcMClassOid', 20, 20, 1, 1, 1, 'srcMClassOid', 'srcMClassOid', 7, NULL, 'MPR_ReportCustomer_srcMClassOid', 0, 0, 'MUI_ReportCustomer_1'),
('MUI_ReportCustomer_1_srcVoucherID', 'srcVoucherID', 21, 21, 1, 1, 1, 'srcVoucherID', 'srcVoucherID', 7, NULL, 'MPR_ReportCustomer_srcVoucherID', 0, 0, 'MUI_ReportCustomer_1'),
('MUI_ReportCustomer_1_srcVoucherOid', 'srcVoucherOid', 22, 22, 1, 1, 1, 'srcVoucherOid', 'srcVoucherOid', 7, NULL, 'MPR_ReportCustomer_srcVoucherOid', 0, 0, 'MUI_ReportCustomer_1'),
('MUI_ReportCustomer_1_supplier', 'supplier', 23, 23, 1, 1, 1, 'supplier', 'supplier', 1, NULL, 'MPR_ReportCustomer_supplier', 0, 0, 'MUI_ReportCustomer_1'),
('MUI_ReportCustomer_1_takeTime', 'takeTime', 24, 24, 1, 1, 1, 'takeTime', 'takeTime', 7, NULL, 'MPR_ReportCustomer_takeTime', 0, 0, 'MUI_ReportCustomer_1'),
('MUI_ReportCustomer_1_takeValidity', 'takeValidity', 25, 25, 1, 1, 1, 'takeValidity', 'takeValidity', 7, NULL, 'MPR_ReportCustomer_takeValidity', 0, 0, 'MUI_ReportCustomer_1'),
('MUI_ReportCustomer_1_transport', 'transport', 26, 26, 1, 1, 1, 'transport', 'transport', 1, NULL, 'MPR_ReportCustomer_transport', 0, 0, 'MUI_ReportCustomer_1'),
('MUI_ReportCustomer_1_vocherSource', 'vocherSource', 27, 27, 1, 1, 1, 'vocherSource', 'vocherSource', 7, NULL, 'MPR_ReportCustomer_vocherSource', 0, 0, 'MUI_ReportCustomer_1'),
('MUI_ReportCustomer_1_voucherDate', 'voucherDate', 28, 28, 1, 1, 1, 'voucherDate', 'voucherDate', 7, NULL, 'MPR_ReportCustomer_voucherDate', 0, 0, 'MUI_ReportCustomer_1'),
('MUI_ReportCustomer_1_voucherID', 'voucherID', 29, 29, 1, 1, 1, 'voucherID', 'voucherID', 7, NULL, 'MPR_ReportCustomer_voucherID', 0, 0, 'MUI_ReportCustomer_1');
-- ReportCustomerCharge: its form, with project as choices
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN) VALUES ('MUI_ReportCustomerCharge_1', 'ReportCustomerCharge', 'ReportCustomerCharge', 1, 0, 1, 'MC_ReportCustomerCharge', 'MUM_ReportCustomerCharge');
INSERT INTO TMUIITEM (FOID, FNAME, FSTARTROW, FENDROW, FSTARTCOL, FENDCOL, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FMUICOMPONENTTYPECON, FMQUERYSCHEME, FMPROPERTY, FREADONLY, FDISABLED, FMUI) VALUES
('MUI_ReportCustomerCharge_1_agent', 'agent', 1, 1, 1, 1, 1, 'agent', 'agent', 7, NULL, 'MPR_ReportCustomerCharge_agent', 0, 0, 'MUI_ReportCustomerCharge_1'),
('MUI_ReportCustomerCharge_1_chargeNode', 'chargeNode', 2, 2, 1, 1, 1, 'chargeNode', 'chargeNode', 7, NULL, 'MPR_ReportCustomerCharge_chargeNode', 0, 0, 'MUI_ReportCustomerCharge_1'),
('MUI_ReportCustomerCharge_1_gestor', 'gestor', 3, 3, 1, 1, 1, 'gestor', 'gestor', 1, NULL, 'MPR_ReportCustomerCharge_gestor', 0, 0, 'MUI_ReportCustomerCharge_1'),
('MUI_ReportCustomerCharge_1_handler', 'handler', 4, 4, 1, 1, 1, 'handler', 'handler', 7, NULL, 'MPR_ReportCustomerCharge_handler', 0, 0, 'MUI_ReportCustomerCharge_1'),
('MUI_ReportCustomerCharge_1_project', 'project', 5, 5, 1, 1, 1, 'project', 'project', 2, 'MQS_Project', 'MPR_ReportCustomerCharge_project', 0, 0, 'MUI_ReportCustomerCharge_1'),
('MUI_ReportCustomerCharge_1_relu', 'relu', 6, 6, 1, 1, 1, 'relu', 'relu', 1, NULL, 'MPR_ReportCustomerCharge_relu', 0, 0, 'MUI_ReportCustomerCharge_1'),
('MUI_ReportCustomerCharge_1_remark', 'remark', 7, 7, 1, 1, 1, 'remark', 'remark', 7, NULL, 'MPR_ReportCustomerCharge_remark', 0, 0, 'MUI_ReportCustomerCharge_1'),
('MUI_ReportCustomerCharge_1_room', 'room', 8, 8, 1, 1, 1, 'room', 'room', 1, NULL, 'MPR_ReportCustomerCharge_room', 0, 0, 'MUI_ReportCustomerCharge_1'),
('MUI_ReportCustomerCharge_1_saleOpporunity', 'saleOpporunity', 9, 9, 1, 1, 1, 'saleOpporunity', 'saleOpporunity', 1, NULL, 'MPR_ReportCustomerCharge_saleOpporunity', 0, 0, 'MUI_ReportCustomerCharge_1'),
('MUI_ReportCustomerCharge_1_srcMActivityOid', 'srcMActivityOid', 10, 10, 1, 1, 1, 'srcMActivityOid', 'srcMActivityOid', 7, NULL, 'MPR_ReportCustomerCharge_srcMActivityOid', 0, 0, 'MUI_ReportCustomerCharge_1'),
('MUI_ReportCustomerCharge_1_srcMClassOid', 'srcMClassOid', 11, 11, 1, 1, 1, 'srcMClassOid', 'srcMClassOid', 7, NULL, 'MPR_ReportCustomerCharge_srcMClassOid', 0, 0, 'MUI_ReportCustomerCharge_1'),
('MUI_ReportCustomerCharge_1_srcVoucherID', 'srcVoucherID', 12, 12, 1, 1, 1, 'srcVoucherID', 'srcVoucherID', 7, NULL, 'MPR_ReportCustomerCharge_srcVoucherID', 0, 0, 'MUI_ReportCustomerCharge_1'),
('MUI_ReportCustomerCharge_1_srcVoucherOid', 'srcVoucherOid', 13, 13, 1, 1, 1, 'srcVoucherOid', 'srcVoucherOid', 7, NULL, 'MPR_ReportCustomerCharge_srcVoucherOid', 0, 0, 'MUI_ReportCustomerCharge_1'),
('MUI_ReportCustomerCharge_1_supplier', 'supplier', 14, 14, 1, 1, 1, 'supplier', 'supplier', 1, NULL, 'MPR_ReportCustomerCharge_supplier', 0, 0, 'MUI_ReportCustomerCharge_1'),
('MUI_ReportCustomerCharge_1_vocherSource', 'vocherSource', 15, 15, 1, 1, 1, 'vocherSource', 'vocherSource', 7, NULL, 'MPR_ReportCustomerCharge_vocherSource', 0, 0, 'MUI_ReportCustomerCharge_1'),
('MUI_ReportCustomerCharge_1_voucherDate', 'voucherDate', 16, 16, 1, 1, 1, 'voucherDate', 'voucherDate', 7, NULL, 'MPR_ReportCustomerCharge_voucherDate', 0, 0, 'MUI_ReportCustomerCharge_1'),
('MUI_ReportCustomerCharge_1_voucherID', 'voucherID', 17, 17, 1, 1, 1, 'voucherID', 'voucherID', 7, NULL, 'MPR_ReportCustomerCharge_voucherID', 0, 0, 'MUI_ReportCustomerCharge_1');
-- ReportCustomerTake: its form, with project as choices
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN) VALUES ('MUI_ReportCustomerTake_1', 'ReportCustomerTake', 'ReportCustomerTake', 1, 0, 1, 'MC_ReportCustomerTake', 'MUM_ReportCustomerTake');
INSERT INTO TMUIITEM (FOID, FNAME, FSTARTROW, FENDROW, FSTARTCOL, FENDCOL, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FMUICOMPONENTTYPECON, FMQUERYSCHEME, FMPROPERTY, FREADONLY, FDISABLED, FMUI) VALUES
('MUI_ReportCustomerTake_1_agent', 'agent', 1, 1, 1, 1, 1, 'agent', 'agent', 1, NULL, 'MPR_ReportCustomerTake_agent', 0, 0, 'MUI_ReportCustomerTake_1'),
('MUI_ReportCustomerTake_1_gestor', 'gestor', 2, 2, 1, 1, 1, 'gestor', 'gestor', 1, NULL, 'MPR_ReportCustomerTake_gestor', 0, 0, 'MUI_ReportCustomerTake_1'),
('MUI_ReportCustomerTake_1_handler', 'handler', 3, 3, 1, 1, 1, 'handler', 'handler', 7, NULL, 'MPR_ReportCustomerTake_handler', 0, 0, 'MUI_ReportCustomerTake_1'),
('MUI_ReportCustomerTake_1_project', 'project', 4, 4, 1, 1, 1, 'project', 'project', 2, 'MQS_Project', 'MPR_ReportCustomerTake_project', 0, 0, 'MUI_ReportCustomerTake_1'),
('MUI_ReportCustomerTake_1_qrCode', 'qrCode', 5, 5, 1, 1, 1, 'qrCode', 'qrCode', 7, NULL, 'MPR_ReportCustomerTake_qrCode', 0, 0, 'MUI_ReportCustomerTake_1'),
('MUI_ReportCustomerTake_1_remark', 'remark', 6, 6, 1, 1, 1, 'remark', 'remark', 7, NULL, 'MPR_ReportCustomerTake_remark', 0, 0, 'MUI_ReportCustomerTake_1'),
('MUI_ReportCustomerTake_1_sales', 'sales', 7, 7, 1, 1, 1, 'sales', 'sales', 1, NULL, 'MPR_ReportCustomerTake_sales', 0, 0, 'MUI_ReportCustomerTake_1'),
('MUI_ReportCustomerTake_1_srcMActivityOid', 'srcMActivityOid', 8, 8, 1, 1, 1, 'srcMActivityOid', 'srcMActivityOid', 7, NULL, 'MPR_ReportCustomerTake_srcMActivityOid', 0, 0, 'MUI_ReportCustomerTake_1'),
('MUI_ReportCustomerTake_1_srcMClassOid', 'srcMClassOid', 9, 9, 1, 1, 1, 'srcMClassOid', 'srcMClassOid', 7, NULL, 'MPR_ReportCustomerTake_srcMClassOid', 0, 0, 'MUI_ReportCustomerTake_1'),
('MUI_ReportCustomerTake_1_srcVoucherID', 'srcVoucherID', 10, 10, 1, 1, 1, 'srcVoucherID', 'srcVoucherID', 7, NULL, 'MPR_ReportCustomerTake_srcVoucherID', 0, 0, 'MUI_ReportCustomerTake_1'),
('MUI_ReportCustomerTake_1_srcVoucherOid', 'srcVoucherOid', 11, 11, 1, 1, 1, 'srcVoucherOid', 'srcVoucherOid', 7, NULL, 'MPR_ReportCustomerTake_srcVoucherOid', 0, 0, 'MUI_ReportCustomerTake_1'),
('MUI_ReportCustomerTake_1_supplier', 'supplier', 12, 12, 1, 1, 1, 'supplier', 'supplier', 1, NULL, 'MPR_ReportCustomerTake_supplier', 0, 0, 'MUI_ReportCustomerTake_1'),
('MUI_ReportCustomerTake_1_takeTime', 'takeTime', 13, 13, 1, 1, 1, 'takeTime', 'takeTime', 7, NULL, 'MPR_ReportCustomerTake_takeTime', 0, 0, 'MUI_ReportCustomerTake_1'),
('MUI_ReportCustomerTake_1_vocherSource', 'vocherSource', 14, 14, 1, 1, 1, 'vocherSource', 'vocherSource', 7, NULL, 'MPR_ReportCustomerTake_vocherSource', 0, 0, 'MUI_ReportCustomerTake_1'),
('MUI_ReportCustomerTake_1_voucherDate', 'voucherDate', 15, 15, 1, 1, 1, 'voucherDate', 'voucherDate', 7, NULL, 'MPR_ReportCustomerTake_voucherDate', 0, 0, 'MUI_ReportCustomerTake_1'),
('MUI_ReportCustomerTake_1_voucherID', 'voucherID', 16, 16, 1, 1, 1, 'voucherID', 'voucherID', 7, NULL, 'MPR_ReportCustomerTake_voucherID', 0, 0, 'MUI_ReportCustomerTake_1');
-- RoomChange: its form, with project as choices
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN) VALUES ('MUI_RoomChange_1', 'RoomChange', 'RoomChange', 1, 0, 1, 'MC_RoomChange', 'MUM_RoomChange');
INSERT INTO TMUIITEM (FOID, FNAME, FSTARTROW, FENDROW, FSTARTCOL, FENDCOL, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FMUICOMPONENTTYPECON, FMQUERYSCHEME, FMPROPERTY, FREADONLY, FDISABLED, FMUI) VALUES
('MUI_RoomChange_1_areaChange', 'areaChange', 1, 1, 1, 1, 1, 'areaChange', 'areaChange', 7, NULL, 'MPR_RoomChange_areaChange', 0, 0, 'MUI_RoomChange_1'),
('MUI_RoomChange_1_gestor', 'gestor', 2, 2, 1, 1, 1, 'gestor', 'gestor', 1, NULL, 'MPR_RoomChange_gestor', 0, 0, 'MUI_RoomChange_1'),
('MUI_RoomChange_1_handler', 'handler', 3, 3, 1, 1, 1, 'handler', 'handler', 7, NULL, 'MPR_RoomChange_handler', 0, 0, 'MUI_RoomChange_1'),
('MUI_RoomChange_1_priceChange', 'priceChange', 4, 4, 1, 1, 1, 'priceChange', 'priceChange', 7, NULL, 'MPR_RoomChange_priceChange', 0, 0, 'MUI_RoomChange_1'),
('MUI_RoomChange_1_project', 'project', 5, 5, 1, 1, 1, 'project', 'project', 2, 'MQS_Project', 'MPR_RoomChange_project', 0, 0, 'MUI_RoomChange_1'),
('MUI_RoomChange_1_remark', 'remark', 6, 6, 1, 1, 1, 'remark', 'remark', 7, NULL, 'MPR_RoomChange_remark', 0, 0, 'MUI_RoomChange_1'),
('MUI_RoomChange_1_srcMActivityOid', 'srcMActivityOid', 7, 7, 1, 1, 1, 'srcMActivityOid', 'srcMActivityOid', 7, NULL, 'MPR_RoomChange_srcMActivityOid', 0, 0, 'MUI_RoomChange_1'),
('MUI_RoomChange_1_srcMClassOid', 'srcMClassOid', 8, 8, 1, 1, 1, 'srcMClassOid', 'srcMClassOid', 7, NULL, 'MPR_RoomChange_srcMClassOid', 0, 0, 'MUI_RoomChange_1'),
('MUI_RoomChange_1_srcVoucherID', 'srcVoucherID', 9, 9, 1, 1, 1, 'srcVoucherID', 'srcVoucherID', 7, NULL, 'MPR_RoomChange_srcVoucherID', 0, 0, 'MUI_RoomChange_1'),
('MUI_RoomChange_1_srcVoucherOid', 'srcVoucherOid', 10, 10, 1, 1, 1, 'srcVoucherOid', 'srcVoucherOid', 7, NULL, 'MPR_RoomChange_srcVoucherOid', 0, 0, 'MUI_RoomChange_1'),
('MUI_RoomChange_1_updateByFile', 'updateByFile', 11, 11, 1, 1, 1, 'updateByFile', 'updateByFile', 7, NULL, 'MPR_RoomChange_updateByFile', 0, 0, 'MUI_RoomChange_1'),
('MUI_RoomChange_1_updateContract', 'updateContract', 12, 12, 1, 1, 1, 'updateContract', 'updateContract', 7, NULL, 'MPR_RoomChange_updateContract', 0, 0, 'MUI_RoomChange_1'),
('MUI_RoomChange_1_updateContractByInnerArea', 'updateContractByInnerArea', 13, 13, 1, 1, 1, 'updateContractByInnerArea', 'updateContractByInnerArea', 7, NULL, 'MPR_RoomChange_updateContractByInnerArea', 0, 0, 'MUI_RoomChange_1'),
('MUI_RoomChange_1_updateQuotation', 'updateQuotation', 14, 14, 1, 1, 1, 'updateQuotation', 'updateQuotation', 7, NULL, 'MPR_RoomChange_updateQuotation', 0, 0, 'MUI_RoomChange_1'),
('MUI_RoomChange_1_updateUnitPrice', 'updateUnitPrice', 15, 15, 1, 1, 1, 'updateUnitPrice', 'updateUnitPrice', 7, NULL, 'MPR_RoomChange_updateUnitPrice', 0, 0, 'MUI_RoomChange_1'),
('MUI_RoomChange_1_vocherSource', 'vocherSource', 16, 16, 1, 1, 1, 'vocherSource', 'vocherSource', 7, NULL, 'MPR_RoomChange_vocherSource', 0, 0, 'MUI_RoomChange_1'),
('MUI_RoomChange_1_voucherDate', 'voucherDate', 17, 17, 1, 1, 1, 'voucherDate', 'voucherDate', 7, NULL, 'MPR_RoomChange_voucherDate', 0, 0, 'MUI_RoomChange_1'),
('MUI_RoomChange_1_voucherID', 'voucherID', 18, 18, 1, 1, 1, 'voucherID', 'voucherID', 7, NULL, 'MPR_RoomChange_voucherID', 0, 0, 'MUI_RoomChange_1');
-- RoomCollectManage: its form, with project as choices
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN) VALUES ('MUI_RoomCollectManage_1', 'RoomCollectManage', 'RoomCollectManage', 1, 0, 1, 'MC_SubscribeV', 'MUM_RoomCollectManage');
INSERT INTO TMUIITEM (FOID, FNAME, FSTARTROW, FENDROW, FSTARTCOL, FENDCOL, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FMUICOMPONENTTYPECON, FMQUERYSCHEME, FMPROPERTY, FREADONLY, FDISABLED, FMUI) VALUES
('MUI_RoomCollectManage_1_actualJoinDate', 'actualJoinDate', 1, 1, 1, 1, 1, 'actualJoinDate', 'actualJoinDate', 7, NULL, 'MPR_SubscribeV_actualJoinDate', 0, 0, 'MUI_RoomCollectManage_1'),
('MUI_RoomCollectManage_1_additionalComment', 'additionalComment', 2, 2, 1, 1, 1, 'additionalComment', 'additionalComment', 7, NULL, 'MPR_SubscribeV_additionalComment', 0, 0, 'MUI_RoomCollectManage_1'),
('MUI_RoomCollectManage_1_agreementAmount', 'agreementAmount', 3, 3, 1, 1, 1, 'agreementAmount', 'agreementAmount', 7, NULL, 'MPR_SubscribeV_agreementAmount', 0, 0, 'MUI_RoomCollectManage_1'),
('MUI_RoomCollectManage_1_areaDiffAmount', 'areaDiffAmount', 4, 4, 1, 1, 1, 'areaDiffAmount', 'areaDiffAmount', 7, NULL, 'MPR_SubscribeV_areaDiffAmount', 0, 0, 'MUI_RoomCollectManage_1'),
('MUI_RoomCollectManage_1_areaStatus', 'areaStatus', 5, 5, 1, 1, 1, 'areaStatus', 'areaStatus', 7, NULL, 'MPR_SubscribeV_areaStatus', 0, 0, 'MUI_RoomCollectManage_1'),
('MUI_RoomCollectManage_1_attachedAmount', 'attachedAmount', 6, 6, 1, 1, 1, 'attachedAmount', 'attachedAmount', 7, NULL, 'MPR_SubscribeV_attachedAmount', 0, 0, 'MUI_RoomCollectManage_1'),
('MUI_RoomCollectManage_1_backAmount', 'backAmount', 7, 7, 1, 1, 1, 'backAmount', 'backAmount', 7, NULL, 'MPR_SubscribeV_backAmount', 0, 0, 'MUI_RoomCollectManage_1'),
('MUI_RoomCollectManage_1_bizLoanAmount', 'bizLoanAmount', 8, 8, 1, 1, 1, 'bizLoanAmount', 'bizLoanAmount', 7, NULL, 'MPR_SubscribeV_bizLoanAmount', 0, 0, 'MUI_RoomCollectManage_1'),
('MUI_RoomCollectManage_1_buildArea', 'buildArea', 9, 9, 1, 1, 1, 'buildArea', 'buildArea', 7, NULL, 'MPR_SubscribeV_buildArea', 0, 0, 'MUI_RoomCollectManage_1'),
('MUI_RoomCollectManage_1_buildAreaDiff', 'buildAreaDiff', 10, 10, 1, 1, 1, 'buildAreaDiff', 'buildAreaDiff', 7, NULL, 'MPR_SubscribeV_buildAreaDiff', 0, 0, 'MUI_RoomCollectManage_1'),
('MUI_RoomCollectManage_1_buildPrice', 'buildPrice', 11, 11, 1, 1, 1, 'buildPrice', 'buildPrice', 7, NULL, 'MPR_SubscribeV_buildPrice', 0, 0, 'MUI_RoomCollectManage_1'),
('MUI_RoomCollectManage_1_chargeSettingOid', 'chargeSettingOid', 12, 12, 1, 1, 1, 'chargeSettingOid', 'chargeSettingOid', 7, NULL, 'MPR_SubscribeV_chargeSettingOid', 0, 0, 'MUI_RoomCollectManage_1'),
('MUI_RoomCollectManage_1_closeDate', 'closeDate', 13, 13, 1, 1, 1, 'closeDate', 'closeDate', 7, NULL, 'MPR_SubscribeV_closeDate', 0, 0, 'MUI_RoomCollectManage_1'),
('MUI_RoomCollectManage_1_closeType', 'closeType', 14, 14, 1, 1, 1, 'closeType', 'closeType', 7, NULL, 'MPR_SubscribeV_closeType', 0, 0, 'MUI_RoomCollectManage_1'),
('MUI_RoomCollectManage_1_closeVoucherClassCode', 'closeVoucherClassCode', 15, 15, 1, 1, 1, 'closeVoucherClassCode', 'closeVoucherClassCode', 7, NULL, 'MPR_SubscribeV_closeVoucherClassCode', 0, 0, 'MUI_RoomCollectManage_1'),
('MUI_RoomCollectManage_1_closeVoucherOid', 'closeVoucherOid', 16, 16, 1, 1, 1, 'closeVoucherOid', 'closeVoucherOid', 7, NULL, 'MPR_SubscribeV_closeVoucherOid', 0, 0, 'MUI_RoomCollectManage_1'),
('MUI_RoomCollectManage_1_contractAdditionalArticle', 'contractAdditionalArticle', 17, 17, 1, 1, 1, 'contractAdditionalArticle', 'contractAdditionalArticle', 7, NULL, 'MPR_SubscribeV_contractAdditionalArticle', 0, 0, 'MUI_RoomCollectManage_1'),
('MUI_RoomCollectManage_1_contractAmount', 'contractAmount', 18, 18, 1, 1, 1, 'contractAmount', 'contractAmount', 7, NULL, 'MPR_SubscribeV_contractAmount', 0, 0, 'MUI_RoomCollectManage_1'),
('MUI_RoomCollectManage_1_contractSaleDepartment', 'contractSaleDepartment', 19, 19, 1, 1, 1, 'contractSaleDepartment', 'contractSaleDepartment', 1, NULL, 'MPR_SubscribeV_contractSaleDepartment', 0, 0, 'MUI_RoomCollectManage_1'),
('MUI_RoomCollectManage_1_discount', 'discount', 20, 20, 1, 1, 1, 'discount', 'discount', 7, NULL, 'MPR_SubscribeV_discount', 0, 0, 'MUI_RoomCollectManage_1'),
('MUI_RoomCollectManage_1_discountAmount', 'discountAmount', 21, 21, 1, 1, 1, 'discountAmount', 'discountAmount', 7, NULL, 'MPR_SubscribeV_discountAmount', 0, 0, 'MUI_RoomCollectManage_1'),
('MUI_RoomCollectManage_1_discountInfo', 'discountInfo', 22, 22, 1, 1, 1, 'discountInfo', 'discountInfo', 7, NULL, 'MPR_SubscribeV_discountInfo', 0, 0, 'MUI_RoomCollectManage_1'),
('MUI_RoomCollectManage_1_disRoomPrice', 'disRoomPrice', 23, 23, 1, 1, 1, 'disRoomPrice', 'disRoomPrice', 7, NULL, 'MPR_SubscribeV_disRoomPrice', 0, 0, 'MUI_RoomCollectManage_1'),
('MUI_RoomCollectManage_1_disSaleArea', 'disSaleArea', 24, 24, 1, 1, 1, 'disSaleArea', 'disSaleArea', 7, NULL, 'MPR_SubscribeV_disSaleArea', 0, 0, 'MUI_RoomCollectManage_1'),
('MUI_RoomCollectManage_1_disSalePrice', 'disSalePrice', 25, 25, 1, 1, 1, 'disSalePrice', 'disSalePrice', 7, NULL, 'MPR_SubscribeV_disSalePrice', 0, 0, 'MUI_RoomCollectManage_1'),
('MUI_RoomCollectManage_1_firstNoEarnestCollectDate', 'firstNoEarnestCollectDate', 26, 26, 1, 1, 1, 'firstNoEarnestCollectDate', 'firstNoEarnestCollectDate', 7, NULL, 'MPR_SubscribeV_firstNoEarnestCollectDate', 0, 0, 'MUI_RoomCollectManage_1'),
('MUI_RoomCollectManage_1_firstNoEarnestCollectLineOid', 'firstNoEarnestCollectLineOid', 27, 27, 1, 1, 1, 'firstNoEarnestCollectLineOid', 'firstNoEarnestCollectLineOid', 7, NULL, 'MPR_SubscribeV_firstNoEarnestCollectLineOid', 0, 0, 'MUI_RoomCollectManage_1'),
('MUI_RoomCollectManage_1_firstRoom', 'firstRoom', 28, 28, 1, 1, 1, 'firstRoom', 'firstRoom', 7, NULL, 'MPR_SubscribeV_firstRoom', 0, 0, 'MUI_RoomCollectManage_1'),
('MUI_RoomCollectManage_1_fitmentBindContract', 'fitmentBindContract', 29, 29, 1, 1, 1, 'fitmentBindContract', 'fitmentBindContract', 7, NULL, 'MPR_SubscribeV_fitmentBindContract', 0, 0, 'MUI_RoomCollectManage_1'),
('MUI_RoomCollectManage_1_fitmentTotalPrice', 'fitmentTotalPrice', 30, 30, 1, 1, 1, 'fitmentTotalPrice', 'fitmentTotalPrice', 7, NULL, 'MPR_SubscribeV_fitmentTotalPrice', 0, 0, 'MUI_RoomCollectManage_1'),
('MUI_RoomCollectManage_1_fitmentUnitPrice', 'fitmentUnitPrice', 31, 31, 1, 1, 1, 'fitmentUnitPrice', 'fitmentUnitPrice', 7, NULL, 'MPR_SubscribeV_fitmentUnitPrice', 0, 0, 'MUI_RoomCollectManage_1'),
('MUI_RoomCollectManage_1_fundLoanAmount', 'fundLoanAmount', 32, 32, 1, 1, 1, 'fundLoanAmount', 'fundLoanAmount', 7, NULL, 'MPR_SubscribeV_fundLoanAmount', 0, 0, 'MUI_RoomCollectManage_1'),
('MUI_RoomCollectManage_1_gestor', 'gestor', 33, 33, 1, 1, 1, 'gestor', 'gestor', 1, NULL, 'MPR_SubscribeV_gestor', 0, 0, 'MUI_RoomCollectManage_1'),
('MUI_RoomCollectManage_1_givePropertyMoney', 'givePropertyMoney', 34, 34, 1, 1, 1, 'givePropertyMoney', 'givePropertyMoney', 7, NULL, 'MPR_SubscribeV_givePropertyMoney', 0, 0, 'MUI_RoomCollectManage_1'),
('MUI_RoomCollectManage_1_handler', 'handler', 35, 35, 1, 1, 1, 'handler', 'handler', 7, NULL, 'MPR_SubscribeV_handler', 0, 0, 'MUI_RoomCollectManage_1'),
('MUI_RoomCollectManage_1_historySubsAmount', 'historySubsAmount', 36, 36, 1, 1, 1, 'historySubsAmount', 'historySubsAmount', 7, NULL, 'MPR_SubscribeV_historySubsAmount', 0, 0, 'MUI_RoomCollectManage_1'),
('MUI_RoomCollectManage_1_innerArea', 'innerArea', 37, 37, 1, 1, 1, 'innerArea', 'innerArea', 7, NULL, 'MPR_SubscribeV_innerArea', 0, 0, 'MUI_RoomCollectManage_1'),
('MUI_RoomCollectManage_1_innerAreaDiff', 'innerAreaDiff', 38, 38, 1, 1, 1, 'innerAreaDiff', 'innerAreaDiff', 7, NULL, 'MPR_SubscribeV_innerAreaDiff', 0, 0, 'MUI_RoomCollectManage_1'),
('MUI_RoomCollectManage_1_innerBuildPrice', 'innerBuildPrice', 39, 39, 1, 1, 1, 'innerBuildPrice', 'innerBuildPrice', 7, NULL, 'MPR_SubscribeV_innerBuildPrice', 0, 0, 'MUI_RoomCollectManage_1'),
('MUI_RoomCollectManage_1_innerPrice', 'innerPrice', 40, 40, 1, 1, 1, 'innerPrice', 'innerPrice', 7, NULL, 'MPR_SubscribeV_innerPrice', 0, 0, 'MUI_RoomCollectManage_1'),
('MUI_RoomCollectManage_1_menberNo', 'menberNo', 41, 41, 1, 1, 1, 'menberNo', 'menberNo', 7, NULL, 'MPR_SubscribeV_menberNo', 0, 0, 'MUI_RoomCollectManage_1'),
('MUI_RoomCollectManage_1_menberOid', 'menberOid', 42, 42, 1, 1, 1, 'menberOid', 'menberOid', 7, NULL, 'MPR_SubscribeV_menberOid', 0, 0, 'MUI_RoomCollectManage_1'),
('MUI_RoomCollectManage_1_netSignDate', 'netSignDate', 43, 43, 1, 1, 1, 'netSignDate', 'netSignDate', 7, NULL, 'MPR_SubscribeV_netSignDate', 0, 0, 'MUI_RoomCollectManage_1'),
('MUI_RoomCollectManage_1_netSignHandlDate', 'netSignHandlDate', 44, 44, 1, 1, 1, 'netSignHandlDate', 'netSignHandlDate', 7, NULL, 'MPR_SubscribeV_netSignHandlDate', 0, 0, 'MUI_RoomCollectManage_1'),
('MUI_RoomCollectManage_1_netSignHandler', 'netSignHandler', 45, 45, 1, 1, 1, 'netSignHandler', 'netSignHandler', 1, NULL, 'MPR_SubscribeV_netSignHandler', 0, 0, 'MUI_RoomCollectManage_1'),
('MUI_RoomCollectManage_1_netSignRemark', 'netSignRemark', 46, 46, 1, 1, 1, 'netSignRemark', 'netSignRemark', 7, NULL, 'MPR_SubscribeV_netSignRemark', 0, 0, 'MUI_RoomCollectManage_1'),
('MUI_RoomCollectManage_1_oldCustomer', 'oldCustomer', 47, 47, 1, 1, 1, 'oldCustomer', 'oldCustomer', 1, NULL, 'MPR_SubscribeV_oldCustomer', 0, 0, 'MUI_RoomCollectManage_1'),
('MUI_RoomCollectManage_1_oldPaymentMode', 'oldPaymentMode', 48, 48, 1, 1, 1, 'oldPaymentMode', 'oldPaymentMode', 1, NULL, 'MPR_SubscribeV_oldPaymentMode', 0, 0, 'MUI_RoomCollectManage_1'),
('MUI_RoomCollectManage_1_oldRoom', 'oldRoom', 49, 49, 1, 1, 1, 'oldRoom', 'oldRoom', 1, NULL, 'MPR_SubscribeV_oldRoom', 0, 0, 'MUI_RoomCollectManage_1'),
('MUI_RoomCollectManage_1_oldSaleDepartment', 'oldSaleDepartment', 50, 50, 1, 1, 1, 'oldSaleDepartment', 'oldSaleDepartment', 1, NULL, 'MPR_SubscribeV_oldSaleDepartment', 0, 0, 'MUI_RoomCollectManage_1'),
('MUI_RoomCollectManage_1_oldSubscribeAmount', 'oldSubscribeAmount', 51, 51, 1, 1, 1, 'oldSubscribeAmount', 'oldSubscribeAmount', 7, NULL, 'MPR_SubscribeV_oldSubscribeAmount', 0, 0, 'MUI_RoomCollectManage_1'),
('MUI_RoomCollectManage_1_outID', 'outID', 52, 52, 1, 1, 1, 'outID', 'outID', 7, NULL, 'MPR_SubscribeV_outID', 0, 0, 'MUI_RoomCollectManage_1'),
('MUI_RoomCollectManage_1_payedAmount', 'payedAmount', 53, 53, 1, 1, 1, 'payedAmount', 'payedAmount', 7, NULL, 'MPR_SubscribeV_payedAmount', 0, 0, 'MUI_RoomCollectManage_1'),
('MUI_RoomCollectManage_1_paymentMode', 'paymentMode', 54, 54, 1, 1, 1, 'paymentMode', 'paymentMode', 1, NULL, 'MPR_SubscribeV_paymentMode', 0, 0, 'MUI_RoomCollectManage_1'),
('MUI_RoomCollectManage_1_project', 'project', 55, 55, 1, 1, 1, 'project', 'project', 2, 'MQS_Project', 'MPR_SubscribeV_project', 0, 0, 'MUI_RoomCollectManage_1'),
('MUI_RoomCollectManage_1_propertyOwnerCount', 'propertyOwnerCount', 56, 56, 1, 1, 1, 'propertyOwnerCount', 'propertyOwnerCount', 7, NULL, 'MPR_SubscribeV_propertyOwnerCount', 0, 0, 'MUI_RoomCollectManage_1'),
('MUI_RoomCollectManage_1_putCustomerResult', 'putCustomerResult', 57, 57, 1, 1, 1, 'putCustomerResult', 'putCustomerResult', 7, NULL, 'MPR_SubscribeV_putCustomerResult', 0, 0, 'MUI_RoomCollectManage_1'),
('MUI_RoomCollectManage_1_qrCode', 'qrCode', 58, 58, 1, 1, 1, 'qrCode', 'qrCode', 7, NULL, 'MPR_SubscribeV_qrCode', 0, 0, 'MUI_RoomCollectManage_1'),
('MUI_RoomCollectManage_1_quotedAmount', 'quotedAmount', 59, 59, 1, 1, 1, 'quotedAmount', 'quotedAmount', 7, NULL, 'MPR_SubscribeV_quotedAmount', 0, 0, 'MUI_RoomCollectManage_1'),
('MUI_RoomCollectManage_1_registVoucherID', 'registVoucherID', 60, 60, 1, 1, 1, 'registVoucherID', 'registVoucherID', 7, NULL, 'MPR_SubscribeV_registVoucherID', 0, 0, 'MUI_RoomCollectManage_1'),
('MUI_RoomCollectManage_1_remark', 'remark', 61, 61, 1, 1, 1, 'remark', 'remark', 7, NULL, 'MPR_SubscribeV_remark', 0, 0, 'MUI_RoomCollectManage_1'),
('MUI_RoomCollectManage_1_riskApproval', 'riskApproval', 62, 62, 1, 1, 1, 'riskApproval', 'riskApproval', 7, NULL, 'MPR_SubscribeV_riskApproval', 0, 0, 'MUI_RoomCollectManage_1'),
('MUI_RoomCollectManage_1_room', 'room', 63, 63, 1, 1, 1, 'room', 'room', 1, NULL, 'MPR_SubscribeV_room', 0, 0, 'MUI_RoomCollectManage_1'),
('MUI_RoomCollectManage_1_roomAmount', 'roomAmount', 64, 64, 1, 1, 1, 'roomAmount', 'roomAmount', 7, NULL, 'MPR_SubscribeV_roomAmount', 0, 0, 'MUI_RoomCollectManage_1'),
('MUI_RoomCollectManage_1_roomFloorAmount', 'roomFloorAmount', 65, 65, 1, 1, 1, 'roomFloorAmount', 'roomFloorAmount', 7, NULL, 'MPR_SubscribeV_roomFloorAmount', 0, 0, 'MUI_RoomCollectManage_1'),
('MUI_RoomCollectManage_1_roomSideAmount', 'roomSideAmount', 66, 66, 1, 1, 1, 'roomSideAmount', 'roomSideAmount', 7, NULL, 'MPR_SubscribeV_roomSideAmount', 0, 0, 'MUI_RoomCollectManage_1'),
('MUI_RoomCollectManage_1_rowNumberGroup', 'rowNumberGroup', 67, 67, 1, 1, 1, 'rowNumberGroup', 'rowNumberGroup', 1, NULL, 'MPR_SubscribeV_rowNumberGroup', 0, 0, 'MUI_RoomCollectManage_1'),
('MUI_RoomCollectManage_1_rowNumberVoucherID', 'rowNumberVoucherID', 68, 68, 1, 1, 1, 'rowNumberVoucherID', 'rowNumberVoucherID', 1, NULL, 'MPR_SubscribeV_rowNumberVoucherID', 0, 0, 'MUI_RoomCollectManage_1'),
('MUI_RoomCollectManage_1_saleBuildPrice', 'saleBuildPrice', 69, 69, 1, 1, 1, 'saleBuildPrice', 'saleBuildPrice', 7, NULL, 'MPR_SubscribeV_saleBuildPrice', 0, 0, 'MUI_RoomCollectManage_1'),
('MUI_RoomCollectManage_1_saleGroupDesc', 'saleGroupDesc', 70, 70, 1, 1, 1, 'saleGroupDesc', 'saleGroupDesc', 7, NULL, 'MPR_SubscribeV_saleGroupDesc', 0, 0, 'MUI_RoomCollectManage_1'),
('MUI_RoomCollectManage_1_saleInnerPrice', 'saleInnerPrice', 71, 71, 1, 1, 1, 'saleInnerPrice', 'saleInnerPrice', 7, NULL, 'MPR_SubscribeV_saleInnerPrice', 0, 0, 'MUI_RoomCollectManage_1'),
('MUI_RoomCollectManage_1_saleOpporunity', 'saleOpporunity', 72, 72, 1, 1, 1, 'saleOpporunity', 'saleOpporunity', 1, NULL, 'MPR_SubscribeV_saleOpporunity', 0, 0, 'MUI_RoomCollectManage_1'),
('MUI_RoomCollectManage_1_saleOpporunityDesc', 'saleOpporunityDesc', 73, 73, 1, 1, 1, 'saleOpporunityDesc', 'saleOpporunityDesc', 7, NULL, 'MPR_SubscribeV_saleOpporunityDesc', 0, 0, 'MUI_RoomCollectManage_1'),
('MUI_RoomCollectManage_1_saleRoomAmount', 'saleRoomAmount', 74, 74, 1, 1, 1, 'saleRoomAmount', 'saleRoomAmount', 7, NULL, 'MPR_SubscribeV_saleRoomAmount', 0, 0, 'MUI_RoomCollectManage_1'),
('MUI_RoomCollectManage_1_salesDesc', 'salesDesc', 75, 75, 1, 1, 1, 'salesDesc', 'salesDesc', 7, NULL, 'MPR_SubscribeV_salesDesc', 0, 0, 'MUI_RoomCollectManage_1'),
('MUI_RoomCollectManage_1_saleVoucherType', 'saleVoucherType', 76, 76, 1, 1, 1, 'saleVoucherType', 'saleVoucherType', 7, NULL, 'MPR_SubscribeV_saleVoucherType', 0, 0, 'MUI_RoomCollectManage_1'),
('MUI_RoomCollectManage_1_shouldHandleDate', 'shouldHandleDate', 77, 77, 1, 1, 1, 'shouldHandleDate', 'shouldHandleDate', 7, NULL, 'MPR_SubscribeV_shouldHandleDate', 0, 0, 'MUI_RoomCollectManage_1'),
('MUI_RoomCollectManage_1_shouldPayEarnestMoney', 'shouldPayEarnestMoney', 78, 78, 1, 1, 1, 'shouldPayEarnestMoney', 'shouldPayEarnestMoney', 7, NULL, 'MPR_SubscribeV_shouldPayEarnestMoney', 0, 0, 'MUI_RoomCollectManage_1'),
('MUI_RoomCollectManage_1_sideAgreementAmount', 'sideAgreementAmount', 79, 79, 1, 1, 1, 'sideAgreementAmount', 'sideAgreementAmount', 7, NULL, 'MPR_SubscribeV_sideAgreementAmount', 0, 0, 'MUI_RoomCollectManage_1'),
('MUI_RoomCollectManage_1_sideAgreementAreaDiffAmount', 'sideAgreementAreaDiffAmount', 80, 80, 1, 1, 1, 'sideAgreementAreaDiffAmount', 'sideAgreementAreaDiffAmount', 7, NULL, 'MPR_SubscribeV_sideAgreementAreaDiffAmount', 0, 0, 'MUI_RoomCollectManage_1'),
('MUI_RoomCollectManage_1_sideAgreementBuildPrice', 'sideAgreementBuildPrice', 81, 81, 1, 1, 1, 'sideAgreementBuildPrice', 'sideAgreementBuildPrice', 7, NULL, 'MPR_SubscribeV_sideAgreementBuildPrice', 0, 0, 'MUI_RoomCollectManage_1'),
('MUI_RoomCollectManage_1_sideAgreementInnerPrice', 'sideAgreementInnerPrice', 82, 82, 1, 1, 1, 'sideAgreementInnerPrice', 'sideAgreementInnerPrice', 7, NULL, 'MPR_SubscribeV_sideAgreementInnerPrice', 0, 0, 'MUI_RoomCollectManage_1'),
('MUI_RoomCollectManage_1_sideAgreementTax', 'sideAgreementTax', 83, 83, 1, 1, 1, 'sideAgreementTax', 'sideAgreementTax', 7, NULL, 'MPR_SubscribeV_sideAgreementTax', 0, 0, 'MUI_RoomCollectManage_1'),
('MUI_RoomCollectManage_1_sideAgreementTaxAmount', 'sideAgreementTaxAmount', 84, 84, 1, 1, 1, 'sideAgreementTaxAmount', 'sideAgreementTaxAmount', 7, NULL, 'MPR_SubscribeV_sideAgreementTaxAmount', 0, 0, 'MUI_RoomCollectManage_1'),
('MUI_RoomCollectManage_1_sideAgreementVoucherID', 'sideAgreementVoucherID', 85, 85, 1, 1, 1, 'sideAgreementVoucherID', 'sideAgreementVoucherID', 7, NULL, 'MPR_SubscribeV_sideAgreementVoucherID', 0, 0, 'MUI_RoomCollectManage_1'),
('MUI_RoomCollectManage_1_sideAmount', 'sideAmount', 86, 86, 1, 1, 1, 'sideAmount', 'sideAmount', 7, NULL, 'MPR_SubscribeV_sideAmount', 0, 0, 'MUI_RoomCollectManage_1'),
('MUI_RoomCollectManage_1_sideBuildPrice', 'sideBuildPrice', 87, 87, 1, 1, 1, 'sideBuildPrice', 'sideBuildPrice', 7, NULL, 'MPR_SubscribeV_sideBuildPrice', 0, 0, 'MUI_RoomCollectManage_1'),
('MUI_RoomCollectManage_1_sideInnerPrice', 'sideInnerPrice', 88, 88, 1, 1, 1, 'sideInnerPrice', 'sideInnerPrice', 7, NULL, 'MPR_SubscribeV_sideInnerPrice', 0, 0, 'MUI_RoomCollectManage_1'),
('MUI_RoomCollectManage_1_signOnTime', 'signOnTime', 89, 89, 1, 1, 1, 'signOnTime', 'signOnTime', 7, NULL, 'MPR_SubscribeV_signOnTime', 0, 0, 'MUI_RoomCollectManage_1'),
('MUI_RoomCollectManage_1_srcMActivityOid', 'srcMActivityOid', 90, 90, 1, 1, 1, 'srcMActivityOid', 'srcMActivityOid', 7, NULL, 'MPR_SubscribeV_srcMActivityOid', 0, 0, 'MUI_RoomCollectManage_1'),
('MUI_RoomCollectManage_1_srcMClassOid', 'srcMClassOid', 91, 91, 1, 1, 1, 'srcMClassOid', 'srcMClassOid', 7, NULL, 'MPR_SubscribeV_srcMClassOid', 0, 0, 'MUI_RoomCollectManage_1'),
('MUI_RoomCollectManage_1_srcVoucherID', 'srcVoucherID', 92, 92, 1, 1, 1, 'srcVoucherID', 'srcVoucherID', 7, NULL, 'MPR_SubscribeV_srcVoucherID', 0, 0, 'MUI_RoomCollectManage_1'),
('MUI_RoomCollectManage_1_srcVoucherOid', 'srcVoucherOid', 93, 93, 1, 1, 1, 'srcVoucherOid', 'srcVoucherOid', 7, NULL, 'MPR_SubscribeV_srcVoucherOid', 0, 0, 'MUI_RoomCollectManage_1'),
('MUI_RoomCollectManage_1_taxAmount', 'taxAmount', 94, 94, 1, 1, 1, 'taxAmount', 'taxAmount', 7, NULL, 'MPR_SubscribeV_taxAmount', 0, 0, 'MUI_RoomCollectManage_1'),
('MUI_RoomCollectManage_1_taxRate', 'taxRate', 95, 95, 1, 1, 1, 'taxRate', 'taxRate', 7, NULL, 'MPR_SubscribeV_taxRate', 0, 0, 'MUI_RoomCollectManage_1'),
('MUI_RoomCollectManage_1_tradeOid', 'tradeOid', 96, 96, 1, 1, 1, 'tradeOid', 'tradeOid', 7, NULL, 'MPR_SubscribeV_tradeOid', 0, 0, 'MUI_RoomCollectManage_1'),
('MUI_RoomCollectManage_1_vocherSource', 'vocherSource', 97, 97, 1, 1, 1, 'vocherSource', 'vocherSource', 7, NULL, 'MPR_SubscribeV_vocherSource', 0, 0, 'MUI_RoomCollectManage_1'),
('MUI_RoomCollectManage_1_voucherDate', 'voucherDate', 98, 98, 1, 1, 1, 'voucherDate', 'voucherDate', 7, NULL, 'MPR_SubscribeV_voucherDate', 0, 0, 'MUI_RoomCollectManage_1'),
('MUI_RoomCollectManage_1_voucherID', 'voucherID', 99, 99, 1, 1, 1, 'voucherID', 'voucherID', 7, NULL, 'MPR_SubscribeV_voucherID', 0, 0, 'MUI_RoomCollectManage_1');
-- RoomMortgage: its form, with project as choices
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN) VALUES ('MUI_RoomMortgage_1', 'RoomMortgage', 'RoomMortgage', 1, 0, 1, 'MC_RoomMortgage', 'MUM_RoomMortgage');
INSERT INTO TMUIITEM (FOID, FNAME, FSTARTROW, FENDROW, FSTARTCOL, FENDCOL, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FMUICOMPONENTTYPECON, FMQUERYSCHEME, FMPROPERTY, FREADONLY, FDISABLED, FMUI) VALUES
('MUI_RoomMortgage_1_customer', 'customer', 1, 1, 1, 1, 1, 'customer', 'customer', 1, NULL, 'MPR_RoomMortgage_customer', 0, 0, 'MUI_RoomMortgage_1'),
('MUI_RoomMortgage_1_customerStr', 'customerStr', 2, 2, 1, 1, 1, 'customerStr', 'customerStr', 7, NULL, 'MPR_RoomMortgage_customerStr', 0, 0, 'MUI_RoomMortgage_1'),
('MUI_RoomMortgage_1_gestor', 'gestor', 3, 3, 1, 1, 1, 'gestor', 'gestor', 1, NULL, 'MPR_RoomMortgage_gestor', 0, 0, 'MUI_RoomMortgage_1'),
('MUI_RoomMortgage_1_handler', 'handler', 4, 4, 1, 1, 1, 'handler', 'handler', 7, NULL, 'MPR_RoomMortgage_handler', 0, 0, 'MUI_RoomMortgage_1'),
('MUI_RoomMortgage_1_mortgageDate', 'mortgageDate', 5, 5, 1, 1, 1, 'mortgageDate', 'mortgageDate', 7, NULL, 'MPR_RoomMortgage_mortgageDate', 0, 0, 'MUI_RoomMortgage_1'),
('MUI_RoomMortgage_1_mortgageMan', 'mortgageMan', 6, 6, 1, 1, 1, 'mortgageMan', 'mortgageMan', 1, NULL, 'MPR_RoomMortgage_mortgageMan', 0, 0, 'MUI_RoomMortgage_1'),
('MUI_RoomMortgage_1_mortgageMoney', 'mortgageMoney', 7, 7, 1, 1, 1, 'mortgageMoney', 'mortgageMoney', 7, NULL, 'MPR_RoomMortgage_mortgageMoney', 0, 0, 'MUI_RoomMortgage_1'),
('MUI_RoomMortgage_1_project', 'project', 8, 8, 1, 1, 1, 'project', 'project', 2, 'MQS_Project', 'MPR_RoomMortgage_project', 0, 0, 'MUI_RoomMortgage_1'),
('MUI_RoomMortgage_1_remark', 'remark', 9, 9, 1, 1, 1, 'remark', 'remark', 7, NULL, 'MPR_RoomMortgage_remark', 0, 0, 'MUI_RoomMortgage_1'),
('MUI_RoomMortgage_1_room', 'room', 10, 10, 1, 1, 1, 'room', 'room', 1, NULL, 'MPR_RoomMortgage_room', 0, 0, 'MUI_RoomMortgage_1'),
('MUI_RoomMortgage_1_roomStr', 'roomStr', 11, 11, 1, 1, 1, 'roomStr', 'roomStr', 7, NULL, 'MPR_RoomMortgage_roomStr', 0, 0, 'MUI_RoomMortgage_1'),
('MUI_RoomMortgage_1_saleOpporunity', 'saleOpporunity', 12, 12, 1, 1, 1, 'saleOpporunity', 'saleOpporunity', 1, NULL, 'MPR_RoomMortgage_saleOpporunity', 0, 0, 'MUI_RoomMortgage_1'),
('MUI_RoomMortgage_1_srcMActivityOid', 'srcMActivityOid', 13, 13, 1, 1, 1, 'srcMActivityOid', 'srcMActivityOid', 7, NULL, 'MPR_RoomMortgage_srcMActivityOid', 0, 0, 'MUI_RoomMortgage_1'),
('MUI_RoomMortgage_1_srcMClassOid', 'srcMClassOid', 14, 14, 1, 1, 1, 'srcMClassOid', 'srcMClassOid', 7, NULL, 'MPR_RoomMortgage_srcMClassOid', 0, 0, 'MUI_RoomMortgage_1'),
('MUI_RoomMortgage_1_srcVoucherID', 'srcVoucherID', 15, 15, 1, 1, 1, 'srcVoucherID', 'srcVoucherID', 7, NULL, 'MPR_RoomMortgage_srcVoucherID', 0, 0, 'MUI_RoomMortgage_1'),
('MUI_RoomMortgage_1_srcVoucherOid', 'srcVoucherOid', 16, 16, 1, 1, 1, 'srcVoucherOid', 'srcVoucherOid', 7, NULL, 'MPR_RoomMortgage_srcVoucherOid', 0, 0, 'MUI_RoomMortgage_1'),
('MUI_RoomMortgage_1_unGestor', 'unGestor', 17, 17, 1, 1, 1, 'unGestor', 'unGestor', 1, NULL, 'MPR_RoomMortgage_unGestor', 0, 0, 'MUI_RoomMortgage_1'),
('MUI_RoomMortgage_1_unVoucherDate', 'unVoucherDate', 18, 18, 1, 1, 1, 'unVoucherDate', 'unVoucherDate', 7, NULL, 'MPR_RoomMortgage_unVoucherDate', 0, 0, 'MUI_RoomMortgage_1'),
('MUI_RoomMortgage_1_vocherSource', 'vocherSource', 19, 19, 1, 1, 1, 'vocherSource', 'vocherSource', 7, NULL, 'MPR_RoomMortgage_vocherSource', 0, 0, 'MUI_RoomMortgage_1'),
('MUI_RoomMortgage_1_voucherDate', 'voucherDate', 20, 20, 1, 1, 1, 'voucherDate', 'voucherDate', 7, NULL, 'MPR_RoomMortgage_voucherDate', 0, 0, 'MUI_RoomMortgage_1'),
('MUI_RoomMortgage_1_voucherID', 'voucherID', 21, 21, 1, 1, 1, 'voucherID', 'voucherID', 7, NULL, 'MPR_RoomMortgage_voucherID', 0, 0, 'MUI_RoomMortgage_1');
-- RoomPriceManager: its form, with project as choices
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN) VALUES ('MUI_RoomPriceManager_1', 'RoomPriceManager', 'RoomPriceManager', 1, 0, 1, 'MC_RoomPriceManager', 'MUM_RoomPriceManager');
INSERT INTO TMUIITEM (FOID, FNAME, FSTARTROW, FENDROW, FSTARTCOL, FENDCOL, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FMUICOMPONENTTYPECON, FMQUERYSCHEME, FMPROPERTY, FREADONLY, FDISABLED, FMUI) VALUES
('MUI_RoomPriceManager_1_department', 'department', 1, 1, 1, 1, 1, 'department', 'department', 1, NULL, 'MPR_RoomPriceManager_department', 0, 0, 'MUI_RoomPriceManager_1'),
('MUI_RoomPriceManager_1_executeDate', 'executeDate', 2, 2, 1, 1, 1, 'executeDate', 'executeDate', 7, NULL, 'MPR_RoomPriceManager_executeDate', 0, 0, 'MUI_RoomPriceManager_1'),
('MUI_RoomPriceManager_1_executor', 'executor', 3, 3, 1, 1, 1, 'executor', 'executor', 1, NULL, 'MPR_RoomPriceManager_executor', 0, 0, 'MUI_RoomPriceManager_1'),
('MUI_RoomPriceManager_1_gestor', 'gestor', 4, 4, 1, 1, 1, 'gestor', 'gestor', 1, NULL, 'MPR_RoomPriceManager_gestor', 0, 0, 'MUI_RoomPriceManager_1'),
('MUI_RoomPriceManager_1_handler', 'handler', 5, 5, 1, 1, 1, 'handler', 'handler', 7, NULL, 'MPR_RoomPriceManager_handler', 0, 0, 'MUI_RoomPriceManager_1'),
('MUI_RoomPriceManager_1_name', 'name', 6, 6, 1, 1, 1, 'name', 'name', 7, NULL, 'MPR_RoomPriceManager_name', 0, 0, 'MUI_RoomPriceManager_1'),
('MUI_RoomPriceManager_1_priceAdjustType', 'priceAdjustType', 7, 7, 1, 1, 1, 'priceAdjustType', 'priceAdjustType', 7, NULL, 'MPR_RoomPriceManager_priceAdjustType', 0, 0, 'MUI_RoomPriceManager_1'),
('MUI_RoomPriceManager_1_project', 'project', 8, 8, 1, 1, 1, 'project', 'project', 2, 'MQS_Project', 'MPR_RoomPriceManager_project', 0, 0, 'MUI_RoomPriceManager_1'),
('MUI_RoomPriceManager_1_remark', 'remark', 9, 9, 1, 1, 1, 'remark', 'remark', 7, NULL, 'MPR_RoomPriceManager_remark', 0, 0, 'MUI_RoomPriceManager_1'),
('MUI_RoomPriceManager_1_saleRoomAdjust', 'saleRoomAdjust', 10, 10, 1, 1, 1, 'saleRoomAdjust', 'saleRoomAdjust', 7, NULL, 'MPR_RoomPriceManager_saleRoomAdjust', 0, 0, 'MUI_RoomPriceManager_1'),
('MUI_RoomPriceManager_1_srcMActivityOid', 'srcMActivityOid', 11, 11, 1, 1, 1, 'srcMActivityOid', 'srcMActivityOid', 7, NULL, 'MPR_RoomPriceManager_srcMActivityOid', 0, 0, 'MUI_RoomPriceManager_1'),
('MUI_RoomPriceManager_1_srcMClassOid', 'srcMClassOid', 12, 12, 1, 1, 1, 'srcMClassOid', 'srcMClassOid', 7, NULL, 'MPR_RoomPriceManager_srcMClassOid', 0, 0, 'MUI_RoomPriceManager_1'),
('MUI_RoomPriceManager_1_srcVoucherID', 'srcVoucherID', 13, 13, 1, 1, 1, 'srcVoucherID', 'srcVoucherID', 7, NULL, 'MPR_RoomPriceManager_srcVoucherID', 0, 0, 'MUI_RoomPriceManager_1'),
('MUI_RoomPriceManager_1_srcVoucherOid', 'srcVoucherOid', 14, 14, 1, 1, 1, 'srcVoucherOid', 'srcVoucherOid', 7, NULL, 'MPR_RoomPriceManager_srcVoucherOid', 0, 0, 'MUI_RoomPriceManager_1'),
('MUI_RoomPriceManager_1_vocherSource', 'vocherSource', 15, 15, 1, 1, 1, 'vocherSource', 'vocherSource', 7, NULL, 'MPR_RoomPriceManager_vocherSource', 0, 0, 'MUI_RoomPriceManager_1'),
('MUI_RoomPriceManager_1_voucherDate', 'voucherDate', 16, 16, 1, 1, 1, 'voucherDate', 'voucherDate', 7, NULL, 'MPR_RoomPriceManager_voucherDate', 0, 0, 'MUI_RoomPriceManager_1'),
('MUI_RoomPriceManager_1_voucherID', 'voucherID', 17, 17, 1, 1, 1, 'voucherID', 'voucherID', 7, NULL, 'MPR_RoomPriceManager_voucherID', 0, 0, 'MUI_RoomPriceManager_1');
-- RoomReserve: its form, with project as choices
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN) VALUES ('MUI_RoomReserve_1', 'RoomReserve', 'RoomReserve', 1, 0, 1, 'MC_RoomReserve', 'MUM_RoomReserve');
INSERT INTO TMUIITEM (FOID, FNAME, FSTARTROW, FENDROW, FSTARTCOL, FENDCOL, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FMUICOMPONENTTYPECON, FMQUERYSCHEME, FMPROPERTY, FREADONLY, FDISABLED, FMUI) VALUES
('MUI_RoomReserve_1_countermandDate', 'countermandDate', 1, 1, 1, 1, 1, 'countermandDate', 'countermandDate', 7, NULL, 'MPR_RoomReserve_countermandDate', 0, 0, 'MUI_RoomReserve_1'),
('MUI_RoomReserve_1_countermandMan', 'countermandMan', 2, 2, 1, 1, 1, 'countermandMan', 'countermandMan', 1, NULL, 'MPR_RoomReserve_countermandMan', 0, 0, 'MUI_RoomReserve_1'),
('MUI_RoomReserve_1_endDate', 'endDate', 3, 3, 1, 1, 1, 'endDate', 'endDate', 7, NULL, 'MPR_RoomReserve_endDate', 0, 0, 'MUI_RoomReserve_1'),
('MUI_RoomReserve_1_followReserveMan', 'followReserveMan', 4, 4, 1, 1, 1, 'followReserveMan', 'followReserveMan', 1, NULL, 'MPR_RoomReserve_followReserveMan', 0, 0, 'MUI_RoomReserve_1'),
('MUI_RoomReserve_1_gestor', 'gestor', 5, 5, 1, 1, 1, 'gestor', 'gestor', 1, NULL, 'MPR_RoomReserve_gestor', 0, 0, 'MUI_RoomReserve_1'),
('MUI_RoomReserve_1_handler', 'handler', 6, 6, 1, 1, 1, 'handler', 'handler', 7, NULL, 'MPR_RoomReserve_handler', 0, 0, 'MUI_RoomReserve_1'),
('MUI_RoomReserve_1_project', 'project', 7, 7, 1, 1, 1, 'project', 'project', 2, 'MQS_Project', 'MPR_RoomReserve_project', 0, 0, 'MUI_RoomReserve_1'),
('MUI_RoomReserve_1_remark', 'remark', 8, 8, 1, 1, 1, 'remark', 'remark', 7, NULL, 'MPR_RoomReserve_remark', 0, 0, 'MUI_RoomReserve_1'),
('MUI_RoomReserve_1_reserveDate', 'reserveDate', 9, 9, 1, 1, 1, 'reserveDate', 'reserveDate', 7, NULL, 'MPR_RoomReserve_reserveDate', 0, 0, 'MUI_RoomReserve_1'),
('MUI_RoomReserve_1_reserveMan', 'reserveMan', 10, 10, 1, 1, 1, 'reserveMan', 'reserveMan', 1, NULL, 'MPR_RoomReserve_reserveMan', 0, 0, 'MUI_RoomReserve_1'),
('MUI_RoomReserve_1_reserveRemark', 'reserveRemark', 11, 11, 1, 1, 1, 'reserveRemark', 'reserveRemark', 7, NULL, 'MPR_RoomReserve_reserveRemark', 0, 0, 'MUI_RoomReserve_1'),
('MUI_RoomReserve_1_roomStr', 'roomStr', 12, 12, 1, 1, 1, 'roomStr', 'roomStr', 7, NULL, 'MPR_RoomReserve_roomStr', 0, 0, 'MUI_RoomReserve_1'),
('MUI_RoomReserve_1_srcMActivityOid', 'srcMActivityOid', 13, 13, 1, 1, 1, 'srcMActivityOid', 'srcMActivityOid', 7, NULL, 'MPR_RoomReserve_srcMActivityOid', 0, 0, 'MUI_RoomReserve_1'),
('MUI_RoomReserve_1_srcMClassOid', 'srcMClassOid', 14, 14, 1, 1, 1, 'srcMClassOid', 'srcMClassOid', 7, NULL, 'MPR_RoomReserve_srcMClassOid', 0, 0, 'MUI_RoomReserve_1'),
('MUI_RoomReserve_1_srcVoucherID', 'srcVoucherID', 15, 15, 1, 1, 1, 'srcVoucherID', 'srcVoucherID', 7, NULL, 'MPR_RoomReserve_srcVoucherID', 0, 0, 'MUI_RoomReserve_1'),
('MUI_RoomReserve_1_srcVoucherOid', 'srcVoucherOid', 16, 16, 1, 1, 1, 'srcVoucherOid', 'srcVoucherOid', 7, NULL, 'MPR_RoomReserve_srcVoucherOid', 0, 0, 'MUI_RoomReserve_1'),
('MUI_RoomReserve_1_vocherSource', 'vocherSource', 17, 17, 1, 1, 1, 'vocherSource', 'vocherSource', 7, NULL, 'MPR_RoomReserve_vocherSource', 0, 0, 'MUI_RoomReserve_1'),
('MUI_RoomReserve_1_voucherDate', 'voucherDate', 18, 18, 1, 1, 1, 'voucherDate', 'voucherDate', 7, NULL, 'MPR_RoomReserve_voucherDate', 0, 0, 'MUI_RoomReserve_1'),
('MUI_RoomReserve_1_voucherID', 'voucherID', 19, 19, 1, 1, 1, 'voucherID', 'voucherID', 7, NULL, 'MPR_RoomReserve_voucherID', 0, 0, 'MUI_RoomReserve_1');
-- RowNumber: its form, with batchNumber, certificateType, project, sales as choices
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN) VALUES ('MUI_RowNumber_1', 'RowNumber', 'RowNumber', 1, 0, 1, 'MC_RowNumber', 'MUM_RowNumber');
INSERT INTO TMUIITEM (FOID, FNAME, FSTARTROW, FENDROW, FSTARTCOL, FENDCOL, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FMUICOMPONENTTYPECON, FMQUERYSCHEME, FMPROPERTY, FREADONLY, FDISABLED, FMUI) VALUES
('MUI_RowNumber_1_actualNumber', 'actualNumber', 1, 1, 1, 1, 1, 'actualNumber', 'actualNumber', 7, NULL, 'MPR_RowNumber_actualNumber', 0, 0, 'MUI_RowNumber_1'),
('MUI_RowNumber_1_arrangingHouses', 'arrangingHouses', 2, 2, 1, 1, 1, 'arrangingHouses', 'arrangingHouses', 1, NULL, 'MPR_RowNumber_arrangingHouses', 0, 0, 'MUI_RowNumber_1'),
('MUI_RowNumber_1_batchNumber', 'batchNumber', 3, 3, 1, 1, 1, 'batchNumber', 'batchNumber', 2, 'MQS_BatchNumber', 'MPR_RowNumber_batchNumber', 0, 0, 'MUI_RowNumber_1'),
('MUI_RowNumber_1_certificateAddress', 'certificateAddress', 4, 4, 1, 1, 1, 'certificateAddress', 'certificateAddress', 7, NULL, 'MPR_RowNumber_certificateAddress', 0, 0, 'MUI_RowNumber_1'),
('MUI_RowNumber_1_certificateType', 'certificateType', 5, 5, 1, 1, 1, 'certificateType', 'certificateType', 2, 'MQS_CertificateType', 'MPR_RowNumber_certificateType', 0, 0, 'MUI_RowNumber_1'),
('MUI_RowNumber_1_closeType', 'closeType', 6, 6, 1, 1, 1, 'closeType', 'closeType', 7, NULL, 'MPR_RowNumber_closeType', 0, 0, 'MUI_RowNumber_1'),
('MUI_RowNumber_1_closeVoucherClassCode', 'closeVoucherClassCode', 7, 7, 1, 1, 1, 'closeVoucherClassCode', 'closeVoucherClassCode', 7, NULL, 'MPR_RowNumber_closeVoucherClassCode', 0, 0, 'MUI_RowNumber_1'),
('MUI_RowNumber_1_closeVoucherOid', 'closeVoucherOid', 8, 8, 1, 1, 1, 'closeVoucherOid', 'closeVoucherOid', 7, NULL, 'MPR_RowNumber_closeVoucherOid', 0, 0, 'MUI_RowNumber_1'),
('MUI_RowNumber_1_contactNumber', 'contactNumber', 9, 9, 1, 1, 1, 'contactNumber', 'contactNumber', 7, NULL, 'MPR_RowNumber_contactNumber', 0, 0, 'MUI_RowNumber_1'),
('MUI_RowNumber_1_customer', 'customer', 10, 10, 1, 1, 1, 'customer', 'customer', 1, NULL, 'MPR_RowNumber_customer', 0, 0, 'MUI_RowNumber_1'),
('MUI_RowNumber_1_gestor', 'gestor', 11, 11, 1, 1, 1, 'gestor', 'gestor', 1, NULL, 'MPR_RowNumber_gestor', 0, 0, 'MUI_RowNumber_1'),
('MUI_RowNumber_1_gestorDate', 'gestorDate', 12, 12, 1, 1, 1, 'gestorDate', 'gestorDate', 7, NULL, 'MPR_RowNumber_gestorDate', 0, 0, 'MUI_RowNumber_1'),
('MUI_RowNumber_1_handler', 'handler', 13, 13, 1, 1, 1, 'handler', 'handler', 7, NULL, 'MPR_RowNumber_handler', 0, 0, 'MUI_RowNumber_1'),
('MUI_RowNumber_1_idNumber', 'idNumber', 14, 14, 1, 1, 1, 'idNumber', 'idNumber', 7, NULL, 'MPR_RowNumber_idNumber', 0, 0, 'MUI_RowNumber_1'),
('MUI_RowNumber_1_outID', 'outID', 15, 15, 1, 1, 1, 'outID', 'outID', 7, NULL, 'MPR_RowNumber_outID', 0, 0, 'MUI_RowNumber_1'),
('MUI_RowNumber_1_paidAmount', 'paidAmount', 16, 16, 1, 1, 1, 'paidAmount', 'paidAmount', 7, NULL, 'MPR_RowNumber_paidAmount', 0, 0, 'MUI_RowNumber_1'),
('MUI_RowNumber_1_project', 'project', 17, 17, 1, 1, 1, 'project', 'project', 2, 'MQS_Project', 'MPR_RowNumber_project', 0, 0, 'MUI_RowNumber_1'),
('MUI_RowNumber_1_putCustomerResult', 'putCustomerResult', 18, 18, 1, 1, 1, 'putCustomerResult', 'putCustomerResult', 7, NULL, 'MPR_RowNumber_putCustomerResult', 0, 0, 'MUI_RowNumber_1'),
('MUI_RowNumber_1_qrcode', 'qrcode', 19, 19, 1, 1, 1, 'qrcode', 'qrcode', 7, NULL, 'MPR_RowNumber_qrcode', 0, 0, 'MUI_RowNumber_1'),
('MUI_RowNumber_1_queued', 'queued', 20, 20, 1, 1, 1, 'queued', 'queued', 7, NULL, 'MPR_RowNumber_queued', 0, 0, 'MUI_RowNumber_1'),
('MUI_RowNumber_1_realName', 'realName', 21, 21, 1, 1, 1, 'realName', 'realName', 7, NULL, 'MPR_RowNumber_realName', 0, 0, 'MUI_RowNumber_1'),
('MUI_RowNumber_1_remark', 'remark', 22, 22, 1, 1, 1, 'remark', 'remark', 7, NULL, 'MPR_RowNumber_remark', 0, 0, 'MUI_RowNumber_1'),
('MUI_RowNumber_1_rowNumberFees', 'rowNumberFees', 23, 23, 1, 1, 1, 'rowNumberFees', 'rowNumberFees', 7, NULL, 'MPR_RowNumber_rowNumberFees', 0, 0, 'MUI_RowNumber_1'),
('MUI_RowNumber_1_saleDesc', 'saleDesc', 24, 24, 1, 1, 1, 'saleDesc', 'saleDesc', 7, NULL, 'MPR_RowNumber_saleDesc', 0, 0, 'MUI_RowNumber_1'),
('MUI_RowNumber_1_saleGroupDesc', 'saleGroupDesc', 25, 25, 1, 1, 1, 'saleGroupDesc', 'saleGroupDesc', 7, NULL, 'MPR_RowNumber_saleGroupDesc', 0, 0, 'MUI_RowNumber_1'),
('MUI_RowNumber_1_saleOpporunityDesc', 'saleOpporunityDesc', 26, 26, 1, 1, 1, 'saleOpporunityDesc', 'saleOpporunityDesc', 7, NULL, 'MPR_RowNumber_saleOpporunityDesc', 0, 0, 'MUI_RowNumber_1'),
('MUI_RowNumber_1_sales', 'sales', 27, 27, 1, 1, 1, 'sales', 'sales', 2, 'MQS_Staff', 'MPR_RowNumber_sales', 0, 0, 'MUI_RowNumber_1'),
('MUI_RowNumber_1_salesGroup', 'salesGroup', 28, 28, 1, 1, 1, 'salesGroup', 'salesGroup', 1, NULL, 'MPR_RowNumber_salesGroup', 0, 0, 'MUI_RowNumber_1'),
('MUI_RowNumber_1_srcMActivityOid', 'srcMActivityOid', 29, 29, 1, 1, 1, 'srcMActivityOid', 'srcMActivityOid', 7, NULL, 'MPR_RowNumber_srcMActivityOid', 0, 0, 'MUI_RowNumber_1'),
('MUI_RowNumber_1_srcMClassOid', 'srcMClassOid', 30, 30, 1, 1, 1, 'srcMClassOid', 'srcMClassOid', 7, NULL, 'MPR_RowNumber_srcMClassOid', 0, 0, 'MUI_RowNumber_1'),
('MUI_RowNumber_1_srcVoucherID', 'srcVoucherID', 31, 31, 1, 1, 1, 'srcVoucherID', 'srcVoucherID', 7, NULL, 'MPR_RowNumber_srcVoucherID', 0, 0, 'MUI_RowNumber_1'),
('MUI_RowNumber_1_srcVoucherOid', 'srcVoucherOid', 32, 32, 1, 1, 1, 'srcVoucherOid', 'srcVoucherOid', 7, NULL, 'MPR_RowNumber_srcVoucherOid', 0, 0, 'MUI_RowNumber_1'),
('MUI_RowNumber_1_tradeOid', 'tradeOid', 33, 33, 1, 1, 1, 'tradeOid', 'tradeOid', 7, NULL, 'MPR_RowNumber_tradeOid', 0, 0, 'MUI_RowNumber_1'),
('MUI_RowNumber_1_unsubscribeAmount', 'unsubscribeAmount', 34, 34, 1, 1, 1, 'unsubscribeAmount', 'unsubscribeAmount', 7, NULL, 'MPR_RowNumber_unsubscribeAmount', 0, 0, 'MUI_RowNumber_1'),
('MUI_RowNumber_1_unsubscribeDate', 'unsubscribeDate', 35, 35, 1, 1, 1, 'unsubscribeDate', 'unsubscribeDate', 7, NULL, 'MPR_RowNumber_unsubscribeDate', 0, 0, 'MUI_RowNumber_1'),
('MUI_RowNumber_1_validDate', 'validDate', 36, 36, 1, 1, 1, 'validDate', 'validDate', 7, NULL, 'MPR_RowNumber_validDate', 0, 0, 'MUI_RowNumber_1'),
('MUI_RowNumber_1_vocherSource', 'vocherSource', 37, 37, 1, 1, 1, 'vocherSource', 'vocherSource', 7, NULL, 'MPR_RowNumber_vocherSource', 0, 0, 'MUI_RowNumber_1'),
('MUI_RowNumber_1_voucherDate', 'voucherDate', 38, 38, 1, 1, 1, 'voucherDate', 'voucherDate', 7, NULL, 'MPR_RowNumber_voucherDate', 0, 0, 'MUI_RowNumber_1'),
('MUI_RowNumber_1_voucherID', 'voucherID', 39, 39, 1, 1, 1, 'voucherID', 'voucherID', 7, NULL, 'MPR_RowNumber_voucherID', 0, 0, 'MUI_RowNumber_1');
-- RowNumberCollectManage: its form, with batchNumber, certificateType, project, sales as choices
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN) VALUES ('MUI_RowNumberCollectManage_1', 'RowNumberCollectManage', 'RowNumberCollectManage', 1, 0, 1, 'MC_RowNumber', 'MUM_RowNumberCollectManage');
INSERT INTO TMUIITEM (FOID, FNAME, FSTARTROW, FENDROW, FSTARTCOL, FENDCOL, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FMUICOMPONENTTYPECON, FMQUERYSCHEME, FMPROPERTY, FREADONLY, FDISABLED, FMUI) VALUES
('MUI_RowNumberCollectManage_1_actualNumber', 'actualNumber', 1, 1, 1, 1, 1, 'actualNumber', 'actualNumber', 7, NULL, 'MPR_RowNumber_actualNumber', 0, 0, 'MUI_RowNumberCollectManage_1'),
('MUI_RowNumberCollectManage_1_arrangingHouses', 'arrangingHouses', 2, 2, 1, 1, 1, 'arrangingHouses', 'arrangingHouses', 1, NULL, 'MPR_RowNumber_arrangingHouses', 0, 0, 'MUI_RowNumberCollectManage_1'),
('MUI_RowNumberCollectManage_1_batchNumber', 'batchNumber', 3, 3, 1, 1, 1, 'batchNumber', 'batchNumber', 2, 'MQS_BatchNumber', 'MPR_RowNumber_batchNumber', 0, 0, 'MUI_RowNumberCollectManage_1'),
('MUI_RowNumberCollectManage_1_certificateAddress', 'certificateAddress', 4, 4, 1, 1, 1, 'certificateAddress', 'certificateAddress', 7, NULL, 'MPR_RowNumber_certificateAddress', 0, 0, 'MUI_RowNumberCollectManage_1'),
('MUI_RowNumberCollectManage_1_certificateType', 'certificateType', 5, 5, 1, 1, 1, 'certificateType', 'certificateType', 2, 'MQS_CertificateType', 'MPR_RowNumber_certificateType', 0, 0, 'MUI_RowNumberCollectManage_1'),
('MUI_RowNumberCollectManage_1_closeType', 'closeType', 6, 6, 1, 1, 1, 'closeType', 'closeType', 7, NULL, 'MPR_RowNumber_closeType', 0, 0, 'MUI_RowNumberCollectManage_1'),
('MUI_RowNumberCollectManage_1_closeVoucherClassCode', 'closeVoucherClassCode', 7, 7, 1, 1, 1, 'closeVoucherClassCode', 'closeVoucherClassCode', 7, NULL, 'MPR_RowNumber_closeVoucherClassCode', 0, 0, 'MUI_RowNumberCollectManage_1'),
('MUI_RowNumberCollectManage_1_closeVoucherOid', 'closeVoucherOid', 8, 8, 1, 1, 1, 'closeVoucherOid', 'closeVoucherOid', 7, NULL, 'MPR_RowNumber_closeVoucherOid', 0, 0, 'MUI_RowNumberCollectManage_1'),
('MUI_RowNumberCollectManage_1_contactNumber', 'contactNumber', 9, 9, 1, 1, 1, 'contactNumber', 'contactNumber', 7, NULL, 'MPR_RowNumber_contactNumber', 0, 0, 'MUI_RowNumberCollectManage_1'),
('MUI_RowNumberCollectManage_1_customer', 'customer', 10, 10, 1, 1, 1, 'customer', 'customer', 1, NULL, 'MPR_RowNumber_customer', 0, 0, 'MUI_RowNumberCollectManage_1'),
('MUI_RowNumberCollectManage_1_gestor', 'gestor', 11, 11, 1, 1, 1, 'gestor', 'gestor', 1, NULL, 'MPR_RowNumber_gestor', 0, 0, 'MUI_RowNumberCollectManage_1'),
('MUI_RowNumberCollectManage_1_gestorDate', 'gestorDate', 12, 12, 1, 1, 1, 'gestorDate', 'gestorDate', 7, NULL, 'MPR_RowNumber_gestorDate', 0, 0, 'MUI_RowNumberCollectManage_1'),
('MUI_RowNumberCollectManage_1_handler', 'handler', 13, 13, 1, 1, 1, 'handler', 'handler', 7, NULL, 'MPR_RowNumber_handler', 0, 0, 'MUI_RowNumberCollectManage_1'),
('MUI_RowNumberCollectManage_1_idNumber', 'idNumber', 14, 14, 1, 1, 1, 'idNumber', 'idNumber', 7, NULL, 'MPR_RowNumber_idNumber', 0, 0, 'MUI_RowNumberCollectManage_1'),
('MUI_RowNumberCollectManage_1_outID', 'outID', 15, 15, 1, 1, 1, 'outID', 'outID', 7, NULL, 'MPR_RowNumber_outID', 0, 0, 'MUI_RowNumberCollectManage_1'),
('MUI_RowNumberCollectManage_1_paidAmount', 'paidAmount', 16, 16, 1, 1, 1, 'paidAmount', 'paidAmount', 7, NULL, 'MPR_RowNumber_paidAmount', 0, 0, 'MUI_RowNumberCollectManage_1'),
('MUI_RowNumberCollectManage_1_project', 'project', 17, 17, 1, 1, 1, 'project', 'project', 2, 'MQS_Project', 'MPR_RowNumber_project', 0, 0, 'MUI_RowNumberCollectManage_1'),
('MUI_RowNumberCollectManage_1_putCustomerResult', 'putCustomerResult', 18, 18, 1, 1, 1, 'putCustomerResult', 'putCustomerResult', 7, NULL, 'MPR_RowNumber_putCustomerResult', 0, 0, 'MUI_RowNumberCollectManage_1'),
('MUI_RowNumberCollectManage_1_qrcode', 'qrcode', 19, 19, 1, 1, 1, 'qrcode', 'qrcode', 7, NULL, 'MPR_RowNumber_qrcode', 0, 0, 'MUI_RowNumberCollectManage_1'),
('MUI_RowNumberCollectManage_1_queued', 'queued', 20, 20, 1, 1, 1, 'queued', 'queued', 7, NULL, 'MPR_RowNumber_queued', 0, 0, 'MUI_RowNumberCollectManage_1'),
('MUI_RowNumberCollectManage_1_realName', 'realName', 21, 21, 1, 1, 1, 'realName', 'realName', 7, NULL, 'MPR_RowNumber_realName', 0, 0, 'MUI_RowNumberCollectManage_1'),
('MUI_RowNumberCollectManage_1_remark', 'remark', 22, 22, 1, 1, 1, 'remark', 'remark', 7, NULL, 'MPR_RowNumber_remark', 0, 0, 'MUI_RowNumberCollectManage_1'),
('MUI_RowNumberCollectManage_1_rowNumberFees', 'rowNumberFees', 23, 23, 1, 1, 1, 'rowNumberFees', 'rowNumberFees', 7, NULL, 'MPR_RowNumber_rowNumberFees', 0, 0, 'MUI_RowNumberCollectManage_1'),
('MUI_RowNumberCollectManage_1_saleDesc', 'saleDesc', 24, 24, 1, 1, 1, 'saleDesc', 'saleDesc', 7, NULL, 'MPR_RowNumber_saleDesc', 0, 0, 'MUI_RowNumberCollectManage_1'),
('MUI_RowNumberCollectManage_1_saleGroupDesc', 'saleGroupDesc', 25, 25, 1, 1, 1, 'saleGroupDesc', 'saleGroupDesc', 7, NULL, 'MPR_RowNumber_saleGroupDesc', 0, 0, 'MUI_RowNumberCollectManage_1'),
('MUI_RowNumberCollectManage_1_saleOpporunityDesc', 'saleOpporunityDesc', 26, 26, 1, 1, 1, 'saleOpporunityDesc', 'saleOpporunityDesc', 7, NULL, 'MPR_RowNumber_saleOpporunityDesc', 0, 0, 'MUI_RowNumberCollectManage_1'),
('MUI_RowNumberCollectManage_1_sales', 'sales', 27, 27, 1, 1, 1, 'sales', 'sales', 2, 'MQS_Staff', 'MPR_RowNumber_sales', 0, 0, 'MUI_RowNumberCollectManage_1'),
('MUI_RowNumberCollectManage_1_salesGroup', 'salesGroup', 28, 28, 1, 1, 1, 'salesGroup', 'salesGroup', 1, NULL, 'MPR_RowNumber_salesGroup', 0, 0, 'MUI_RowNumberCollectManage_1'),
('MUI_RowNumberCollectManage_1_srcMActivityOid', 'srcMActivityOid', 29, 29, 1, 1, 1, 'srcMActivityOid', 'srcMActivityOid', 7, NULL, 'MPR_RowNumber_srcMActivityOid', 0, 0, 'MUI_RowNumberCollectManage_1'),
('MUI_RowNumberCollectManage_1_srcMClassOid', 'srcMClassOid', 30, 30, 1, 1, 1, 'srcMClassOid', 'srcMClassOid', 7, NULL, 'MPR_RowNumber_srcMClassOid', 0, 0, 'MUI_RowNumberCollectManage_1'),
('MUI_RowNumberCollectManage_1_srcVoucherID', 'srcVoucherID', 31, 31, 1, 1, 1, 'srcVoucherID', 'srcVoucherID', 7, NULL, 'MPR_RowNumber_srcVoucherID', 0, 0, 'MUI_RowNumberCollectManage_1'),
('MUI_RowNumberCollectManage_1_srcVoucherOid', 'srcVoucherOid', 32, 32, 1, 1, 1, 'srcVoucherOid', 'srcVoucherOid', 7, NULL, 'MPR_RowNumber_srcVoucherOid', 0, 0, 'MUI_RowNumberCollectManage_1'),
('MUI_RowNumberCollectManage_1_tradeOid', 'tradeOid', 33, 33, 1, 1, 1, 'tradeOid', 'tradeOid', 7, NULL, 'MPR_RowNumber_tradeOid', 0, 0, 'MUI_RowNumberCollectManage_1'),
('MUI_RowNumberCollectManage_1_unsubscribeAmount', 'unsubscribeAmount', 34, 34, 1, 1, 1, 'unsubscribeAmount', 'unsubscribeAmount', 7, NULL, 'MPR_RowNumber_unsubscribeAmount', 0, 0, 'MUI_RowNumberCollectManage_1'),
('MUI_RowNumberCollectManage_1_unsubscribeDate', 'unsubscribeDate', 35, 35, 1, 1, 1, 'unsubscribeDate', 'unsubscribeDate', 7, NULL, 'MPR_RowNumber_unsubscribeDate', 0, 0, 'MUI_RowNumberCollectManage_1'),
('MUI_RowNumberCollectManage_1_validDate', 'validDate', 36, 36, 1, 1, 1, 'validDate', 'validDate', 7, NULL, 'MPR_RowNumber_validDate', 0, 0, 'MUI_RowNumberCollectManage_1'),
('MUI_RowNumberCollectManage_1_vocherSource', 'vocherSource', 37, 37, 1, 1, 1, 'vocherSource', 'vocherSource', 7, NULL, 'MPR_RowNumber_vocherSource', 0, 0, 'MUI_RowNumberCollectManage_1'),
('MUI_RowNumberCollectManage_1_voucherDate', 'voucherDate', 38, 38, 1, 1, 1, 'voucherDate', 'voucherDate', 7, NULL, 'MPR_RowNumber_voucherDate', 0, 0, 'MUI_RowNumberCollectManage_1'),
('MUI_RowNumberCollectManage_1_voucherID', 'voucherID', 39, 39, 1, 1, 1, 'voucherID', 'voucherID', 7, NULL, 'MPR_RowNumber_voucherID', 0, 0, 'MUI_RowNumberCollectManage_1');
-- SaleCannelFiling: its form, with project as choices
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN) VALUES ('MUI_SaleCannelFiling_1', 'SaleCannelFiling', 'SaleCannelFiling', 1, 0, 1, 'MC_SaleCannelFiling', 'MUM_SaleCannelFiling');
INSERT INTO TMUIITEM (FOID, FNAME, FSTARTROW, FENDROW, FSTARTCOL, FENDCOL, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FMUICOMPONENTTYPECON, FMQUERYSCHEME, FMPROPERTY, FREADONLY, FDISABLED, FMUI) VALUES
('MUI_SaleCannelFiling_1_cannelName', 'cannelName', 1, 1, 1, 1, 1, 'cannelName', 'cannelName', 7, NULL, 'MPR_SaleCannelFiling_cannelName', 0, 0, 'MUI_SaleCannelFiling_1'),
('MUI_SaleCannelFiling_1_cannelUser', 'cannelUser', 2, 2, 1, 1, 1, 'cannelUser', 'cannelUser', 7, NULL, 'MPR_SaleCannelFiling_cannelUser', 0, 0, 'MUI_SaleCannelFiling_1'),
('MUI_SaleCannelFiling_1_customerName', 'customerName', 3, 3, 1, 1, 1, 'customerName', 'customerName', 7, NULL, 'MPR_SaleCannelFiling_customerName', 0, 0, 'MUI_SaleCannelFiling_1'),
('MUI_SaleCannelFiling_1_effectDate', 'effectDate', 4, 4, 1, 1, 1, 'effectDate', 'effectDate', 7, NULL, 'MPR_SaleCannelFiling_effectDate', 0, 0, 'MUI_SaleCannelFiling_1'),
('MUI_SaleCannelFiling_1_filingId', 'filingId', 5, 5, 1, 1, 1, 'filingId', 'filingId', 7, NULL, 'MPR_SaleCannelFiling_filingId', 0, 0, 'MUI_SaleCannelFiling_1'),
('MUI_SaleCannelFiling_1_gestor', 'gestor', 6, 6, 1, 1, 1, 'gestor', 'gestor', 1, NULL, 'MPR_SaleCannelFiling_gestor', 0, 0, 'MUI_SaleCannelFiling_1'),
('MUI_SaleCannelFiling_1_handler', 'handler', 7, 7, 1, 1, 1, 'handler', 'handler', 7, NULL, 'MPR_SaleCannelFiling_handler', 0, 0, 'MUI_SaleCannelFiling_1'),
('MUI_SaleCannelFiling_1_oldTelphone', 'oldTelphone', 8, 8, 1, 1, 1, 'oldTelphone', 'oldTelphone', 7, NULL, 'MPR_SaleCannelFiling_oldTelphone', 0, 0, 'MUI_SaleCannelFiling_1'),
('MUI_SaleCannelFiling_1_project', 'project', 9, 9, 1, 1, 1, 'project', 'project', 2, 'MQS_Project', 'MPR_SaleCannelFiling_project', 0, 0, 'MUI_SaleCannelFiling_1'),
('MUI_SaleCannelFiling_1_remark', 'remark', 10, 10, 1, 1, 1, 'remark', 'remark', 7, NULL, 'MPR_SaleCannelFiling_remark', 0, 0, 'MUI_SaleCannelFiling_1'),
('MUI_SaleCannelFiling_1_reportInvalidTime', 'reportInvalidTime', 11, 11, 1, 1, 1, 'reportInvalidTime', 'reportInvalidTime', 7, NULL, 'MPR_SaleCannelFiling_reportInvalidTime', 0, 0, 'MUI_SaleCannelFiling_1'),
('MUI_SaleCannelFiling_1_reportTime', 'reportTime', 12, 12, 1, 1, 1, 'reportTime', 'reportTime', 7, NULL, 'MPR_SaleCannelFiling_reportTime', 0, 0, 'MUI_SaleCannelFiling_1'),
('MUI_SaleCannelFiling_1_srcMActivityOid', 'srcMActivityOid', 13, 13, 1, 1, 1, 'srcMActivityOid', 'srcMActivityOid', 7, NULL, 'MPR_SaleCannelFiling_srcMActivityOid', 0, 0, 'MUI_SaleCannelFiling_1'),
('MUI_SaleCannelFiling_1_srcMClassOid', 'srcMClassOid', 14, 14, 1, 1, 1, 'srcMClassOid', 'srcMClassOid', 7, NULL, 'MPR_SaleCannelFiling_srcMClassOid', 0, 0, 'MUI_SaleCannelFiling_1'),
('MUI_SaleCannelFiling_1_srcVoucherID', 'srcVoucherID', 15, 15, 1, 1, 1, 'srcVoucherID', 'srcVoucherID', 7, NULL, 'MPR_SaleCannelFiling_srcVoucherID', 0, 0, 'MUI_SaleCannelFiling_1'),
('MUI_SaleCannelFiling_1_srcVoucherOid', 'srcVoucherOid', 16, 16, 1, 1, 1, 'srcVoucherOid', 'srcVoucherOid', 7, NULL, 'MPR_SaleCannelFiling_srcVoucherOid', 0, 0, 'MUI_SaleCannelFiling_1'),
('MUI_SaleCannelFiling_1_takeLookInvalidTime', 'takeLookInvalidTime', 17, 17, 1, 1, 1, 'takeLookInvalidTime', 'takeLookInvalidTime', 7, NULL, 'MPR_SaleCannelFiling_takeLookInvalidTime', 0, 0, 'MUI_SaleCannelFiling_1'),
('MUI_SaleCannelFiling_1_takeLookTime', 'takeLookTime', 18, 18, 1, 1, 1, 'takeLookTime', 'takeLookTime', 7, NULL, 'MPR_SaleCannelFiling_takeLookTime', 0, 0, 'MUI_SaleCannelFiling_1'),
('MUI_SaleCannelFiling_1_telphone', 'telphone', 19, 19, 1, 1, 1, 'telphone', 'telphone', 7, NULL, 'MPR_SaleCannelFiling_telphone', 0, 0, 'MUI_SaleCannelFiling_1'),
('MUI_SaleCannelFiling_1_vocherSource', 'vocherSource', 20, 20, 1, 1, 1, 'vocherSource', 'vocherSource', 7, NULL, 'MPR_SaleCannelFiling_vocherSource', 0, 0, 'MUI_SaleCannelFiling_1'),
('MUI_SaleCannelFiling_1_voucherDate', 'voucherDate', 21, 21, 1, 1, 1, 'voucherDate', 'voucherDate', 7, NULL, 'MPR_SaleCannelFiling_voucherDate', 0, 0, 'MUI_SaleCannelFiling_1'),
('MUI_SaleCannelFiling_1_voucherID', 'voucherID', 22, 22, 1, 1, 1, 'voucherID', 'voucherID', 7, NULL, 'MPR_SaleCannelFiling_voucherID', 0, 0, 'MUI_SaleCannelFiling_1');
-- SaleChannelProjectSetting: its form, with project as choices
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN) VALUES ('MUI_SaleChannelProjectSetting_1', 'SaleChannelProjectSetting', 'SaleChannelProjectSetting', 1, 0, 1, 'MC_SaleChannelProjectSetting', 'MUM_SaleChannelProjectSetting');
INSERT INTO TMUIITEM (FOID, FNAME, FSTARTROW, FENDROW, FSTARTCOL, FENDCOL, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FMUICOMPONENTTYPECON, FMQUERYSCHEME, FMPROPERTY, FREADONLY, FDISABLED, FMUI) VALUES
('MUI_SaleChannelProjectSetting_1_gestor', 'gestor', 1, 1, 1, 1, 1, 'gestor', 'gestor', 1, NULL, 'MPR_SaleChannelProjectSetting_gestor', 0, 0, 'MUI_SaleChannelProjectSetting_1'),
('MUI_SaleChannelProjectSetting_1_handler', 'handler', 2, 2, 1, 1, 1, 'handler', 'handler', 7, NULL, 'MPR_SaleChannelProjectSetting_handler', 0, 0, 'MUI_SaleChannelProjectSetting_1'),
('MUI_SaleChannelProjectSetting_1_leader', 'leader', 3, 3, 1, 1, 1, 'leader', 'leader', 7, NULL, 'MPR_SaleChannelProjectSetting_leader', 0, 0, 'MUI_SaleChannelProjectSetting_1'),
('MUI_SaleChannelProjectSetting_1_mobile', 'mobile', 4, 4, 1, 1, 1, 'mobile', 'mobile', 7, NULL, 'MPR_SaleChannelProjectSetting_mobile', 0, 0, 'MUI_SaleChannelProjectSetting_1'),
('MUI_SaleChannelProjectSetting_1_project', 'project', 5, 5, 1, 1, 1, 'project', 'project', 2, 'MQS_Project', 'MPR_SaleChannelProjectSetting_project', 0, 0, 'MUI_SaleChannelProjectSetting_1'),
('MUI_SaleChannelProjectSetting_1_remark', 'remark', 6, 6, 1, 1, 1, 'remark', 'remark', 7, NULL, 'MPR_SaleChannelProjectSetting_remark', 0, 0, 'MUI_SaleChannelProjectSetting_1'),
('MUI_SaleChannelProjectSetting_1_reportToTakeTime', 'reportToTakeTime', 7, 7, 1, 1, 1, 'reportToTakeTime', 'reportToTakeTime', 7, NULL, 'MPR_SaleChannelProjectSetting_reportToTakeTime', 0, 0, 'MUI_SaleChannelProjectSetting_1'),
('MUI_SaleChannelProjectSetting_1_reportValidity', 'reportValidity', 8, 8, 1, 1, 1, 'reportValidity', 'reportValidity', 7, NULL, 'MPR_SaleChannelProjectSetting_reportValidity', 0, 0, 'MUI_SaleChannelProjectSetting_1'),
('MUI_SaleChannelProjectSetting_1_srcMActivityOid', 'srcMActivityOid', 9, 9, 1, 1, 1, 'srcMActivityOid', 'srcMActivityOid', 7, NULL, 'MPR_SaleChannelProjectSetting_srcMActivityOid', 0, 0, 'MUI_SaleChannelProjectSetting_1'),
('MUI_SaleChannelProjectSetting_1_srcMClassOid', 'srcMClassOid', 10, 10, 1, 1, 1, 'srcMClassOid', 'srcMClassOid', 7, NULL, 'MPR_SaleChannelProjectSetting_srcMClassOid', 0, 0, 'MUI_SaleChannelProjectSetting_1'),
('MUI_SaleChannelProjectSetting_1_srcVoucherID', 'srcVoucherID', 11, 11, 1, 1, 1, 'srcVoucherID', 'srcVoucherID', 7, NULL, 'MPR_SaleChannelProjectSetting_srcVoucherID', 0, 0, 'MUI_SaleChannelProjectSetting_1'),
('MUI_SaleChannelProjectSetting_1_srcVoucherOid', 'srcVoucherOid', 12, 12, 1, 1, 1, 'srcVoucherOid', 'srcVoucherOid', 7, NULL, 'MPR_SaleChannelProjectSetting_srcVoucherOid', 0, 0, 'MUI_SaleChannelProjectSetting_1'),
('MUI_SaleChannelProjectSetting_1_supplier', 'supplier', 13, 13, 1, 1, 1, 'supplier', 'supplier', 1, NULL, 'MPR_SaleChannelProjectSetting_supplier', 0, 0, 'MUI_SaleChannelProjectSetting_1'),
('MUI_SaleChannelProjectSetting_1_takeValidity', 'takeValidity', 14, 14, 1, 1, 1, 'takeValidity', 'takeValidity', 7, NULL, 'MPR_SaleChannelProjectSetting_takeValidity', 0, 0, 'MUI_SaleChannelProjectSetting_1'),
('MUI_SaleChannelProjectSetting_1_vocherSource', 'vocherSource', 15, 15, 1, 1, 1, 'vocherSource', 'vocherSource', 7, NULL, 'MPR_SaleChannelProjectSetting_vocherSource', 0, 0, 'MUI_SaleChannelProjectSetting_1'),
('MUI_SaleChannelProjectSetting_1_voucherDate', 'voucherDate', 16, 16, 1, 1, 1, 'voucherDate', 'voucherDate', 7, NULL, 'MPR_SaleChannelProjectSetting_voucherDate', 0, 0, 'MUI_SaleChannelProjectSetting_1'),
('MUI_SaleChannelProjectSetting_1_voucherID', 'voucherID', 17, 17, 1, 1, 1, 'voucherID', 'voucherID', 7, NULL, 'MPR_SaleChannelProjectSetting_voucherID', 0, 0, 'MUI_SaleChannelProjectSetting_1');
-- SaleCost: its form, with project as choices
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN) VALUES ('MUI_SaleCost_1', 'SaleCost', 'SaleCost', 1, 0, 1, 'MC_SaleCost', 'MUM_SaleCost');
INSERT INTO TMUIITEM (FOID, FNAME, FSTARTROW, FENDROW, FSTARTCOL, FENDCOL, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FMUICOMPONENTTYPECON, FMQUERYSCHEME, FMPROPERTY, FREADONLY, FDISABLED, FMUI) VALUES
('MUI_SaleCost_1_beginDate', 'beginDate', 1, 1, 1, 1, 1, 'beginDate', 'beginDate', 7, NULL, 'MPR_SaleCost_beginDate', 0, 0, 'MUI_SaleCost_1'),
('MUI_SaleCost_1_contractAmount', 'contractAmount', 2, 2, 1, 1, 1, 'contractAmount', 'contractAmount', 7, NULL, 'MPR_SaleCost_contractAmount', 0, 0, 'MUI_SaleCost_1'),
('MUI_SaleCost_1_contractCode', 'contractCode', 3, 3, 1, 1, 1, 'contractCode', 'contractCode', 7, NULL, 'MPR_SaleCost_contractCode', 0, 0, 'MUI_SaleCost_1'),
('MUI_SaleCost_1_contractName', 'contractName', 4, 4, 1, 1, 1, 'contractName', 'contractName', 7, NULL, 'MPR_SaleCost_contractName', 0, 0, 'MUI_SaleCost_1'),
('MUI_SaleCost_1_contractYFName', 'contractYFName', 5, 5, 1, 1, 1, 'contractYFName', 'contractYFName', 7, NULL, 'MPR_SaleCost_contractYFName', 0, 0, 'MUI_SaleCost_1'),
('MUI_SaleCost_1_costType', 'costType', 6, 6, 1, 1, 1, 'costType', 'costType', 1, NULL, 'MPR_SaleCost_costType', 0, 0, 'MUI_SaleCost_1'),
('MUI_SaleCost_1_costTypeLine', 'costTypeLine', 7, 7, 1, 1, 1, 'costTypeLine', 'costTypeLine', 1, NULL, 'MPR_SaleCost_costTypeLine', 0, 0, 'MUI_SaleCost_1'),
('MUI_SaleCost_1_endDate', 'endDate', 8, 8, 1, 1, 1, 'endDate', 'endDate', 7, NULL, 'MPR_SaleCost_endDate', 0, 0, 'MUI_SaleCost_1'),
('MUI_SaleCost_1_gestor', 'gestor', 9, 9, 1, 1, 1, 'gestor', 'gestor', 1, NULL, 'MPR_SaleCost_gestor', 0, 0, 'MUI_SaleCost_1'),
('MUI_SaleCost_1_handler', 'handler', 10, 10, 1, 1, 1, 'handler', 'handler', 7, NULL, 'MPR_SaleCost_handler', 0, 0, 'MUI_SaleCost_1'),
('MUI_SaleCost_1_meetingContent', 'meetingContent', 11, 11, 1, 1, 1, 'meetingContent', 'meetingContent', 7, NULL, 'MPR_SaleCost_meetingContent', 0, 0, 'MUI_SaleCost_1'),
('MUI_SaleCost_1_payedAmount', 'payedAmount', 12, 12, 1, 1, 1, 'payedAmount', 'payedAmount', 7, NULL, 'MPR_SaleCost_payedAmount', 0, 0, 'MUI_SaleCost_1'),
('MUI_SaleCost_1_payProgress', 'payProgress', 13, 13, 1, 1, 1, 'payProgress', 'payProgress', 7, NULL, 'MPR_SaleCost_payProgress', 0, 0, 'MUI_SaleCost_1'),
('MUI_SaleCost_1_project', 'project', 14, 14, 1, 1, 1, 'project', 'project', 2, 'MQS_Project', 'MPR_SaleCost_project', 0, 0, 'MUI_SaleCost_1'),
('MUI_SaleCost_1_remark', 'remark', 15, 15, 1, 1, 1, 'remark', 'remark', 7, NULL, 'MPR_SaleCost_remark', 0, 0, 'MUI_SaleCost_1'),
('MUI_SaleCost_1_signDate', 'signDate', 16, 16, 1, 1, 1, 'signDate', 'signDate', 7, NULL, 'MPR_SaleCost_signDate', 0, 0, 'MUI_SaleCost_1'),
('MUI_SaleCost_1_srcMActivityOid', 'srcMActivityOid', 17, 17, 1, 1, 1, 'srcMActivityOid', 'srcMActivityOid', 7, NULL, 'MPR_SaleCost_srcMActivityOid', 0, 0, 'MUI_SaleCost_1'),
('MUI_SaleCost_1_srcMClassOid', 'srcMClassOid', 18, 18, 1, 1, 1, 'srcMClassOid', 'srcMClassOid', 7, NULL, 'MPR_SaleCost_srcMClassOid', 0, 0, 'MUI_SaleCost_1'),
('MUI_SaleCost_1_srcVoucherID', 'srcVoucherID', 19, 19, 1, 1, 1, 'srcVoucherID', 'srcVoucherID', 7, NULL, 'MPR_SaleCost_srcVoucherID', 0, 0, 'MUI_SaleCost_1'),
('MUI_SaleCost_1_srcVoucherOid', 'srcVoucherOid', 20, 20, 1, 1, 1, 'srcVoucherOid', 'srcVoucherOid', 7, NULL, 'MPR_SaleCost_srcVoucherOid', 0, 0, 'MUI_SaleCost_1'),
('MUI_SaleCost_1_surAmount', 'surAmount', 21, 21, 1, 1, 1, 'surAmount', 'surAmount', 7, NULL, 'MPR_SaleCost_surAmount', 0, 0, 'MUI_SaleCost_1'),
('MUI_SaleCost_1_vocherSource', 'vocherSource', 22, 22, 1, 1, 1, 'vocherSource', 'vocherSource', 7, NULL, 'MPR_SaleCost_vocherSource', 0, 0, 'MUI_SaleCost_1'),
('MUI_SaleCost_1_voucherDate', 'voucherDate', 23, 23, 1, 1, 1, 'voucherDate', 'voucherDate', 7, NULL, 'MPR_SaleCost_voucherDate', 0, 0, 'MUI_SaleCost_1'),
('MUI_SaleCost_1_voucherID', 'voucherID', 24, 24, 1, 1, 1, 'voucherID', 'voucherID', 7, NULL, 'MPR_SaleCost_voucherID', 0, 0, 'MUI_SaleCost_1');
-- SaleDiscountApply: its form, with project as choices
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN) VALUES ('MUI_SaleDiscountApply_1', 'SaleDiscountApply', 'SaleDiscountApply', 1, 0, 1, 'MC_SaleDiscountApply', 'MUM_SaleDiscountApply');
INSERT INTO TMUIITEM (FOID, FNAME, FSTARTROW, FENDROW, FSTARTCOL, FENDCOL, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FMUICOMPONENTTYPECON, FMQUERYSCHEME, FMPROPERTY, FREADONLY, FDISABLED, FMUI) VALUES
('MUI_SaleDiscountApply_1_applyStatus', 'applyStatus', 1, 1, 1, 1, 1, 'applyStatus', 'applyStatus', 7, NULL, 'MPR_SaleDiscountApply_applyStatus', 0, 0, 'MUI_SaleDiscountApply_1'),
('MUI_SaleDiscountApply_1_buildArea', 'buildArea', 2, 2, 1, 1, 1, 'buildArea', 'buildArea', 7, NULL, 'MPR_SaleDiscountApply_buildArea', 0, 0, 'MUI_SaleDiscountApply_1'),
('MUI_SaleDiscountApply_1_customer', 'customer', 3, 3, 1, 1, 1, 'customer', 'customer', 1, NULL, 'MPR_SaleDiscountApply_customer', 0, 0, 'MUI_SaleDiscountApply_1'),
('MUI_SaleDiscountApply_1_discountAmount', 'discountAmount', 4, 4, 1, 1, 1, 'discountAmount', 'discountAmount', 7, NULL, 'MPR_SaleDiscountApply_discountAmount', 0, 0, 'MUI_SaleDiscountApply_1'),
('MUI_SaleDiscountApply_1_discountedBuildPrice', 'discountedBuildPrice', 5, 5, 1, 1, 1, 'discountedBuildPrice', 'discountedBuildPrice', 7, NULL, 'MPR_SaleDiscountApply_discountedBuildPrice', 0, 0, 'MUI_SaleDiscountApply_1'),
('MUI_SaleDiscountApply_1_discountedInnerPrice', 'discountedInnerPrice', 6, 6, 1, 1, 1, 'discountedInnerPrice', 'discountedInnerPrice', 7, NULL, 'MPR_SaleDiscountApply_discountedInnerPrice', 0, 0, 'MUI_SaleDiscountApply_1'),
('MUI_SaleDiscountApply_1_discountedTotalPrice', 'discountedTotalPrice', 7, 7, 1, 1, 1, 'discountedTotalPrice', 'discountedTotalPrice', 7, NULL, 'MPR_SaleDiscountApply_discountedTotalPrice', 0, 0, 'MUI_SaleDiscountApply_1'),
('MUI_SaleDiscountApply_1_discountRate', 'discountRate', 8, 8, 1, 1, 1, 'discountRate', 'discountRate', 7, NULL, 'MPR_SaleDiscountApply_discountRate', 0, 0, 'MUI_SaleDiscountApply_1'),
('MUI_SaleDiscountApply_1_gestor', 'gestor', 9, 9, 1, 1, 1, 'gestor', 'gestor', 1, NULL, 'MPR_SaleDiscountApply_gestor', 0, 0, 'MUI_SaleDiscountApply_1'),
('MUI_SaleDiscountApply_1_handler', 'handler', 10, 10, 1, 1, 1, 'handler', 'handler', 7, NULL, 'MPR_SaleDiscountApply_handler', 0, 0, 'MUI_SaleDiscountApply_1'),
('MUI_SaleDiscountApply_1_innerArea', 'innerArea', 11, 11, 1, 1, 1, 'innerArea', 'innerArea', 7, NULL, 'MPR_SaleDiscountApply_innerArea', 0, 0, 'MUI_SaleDiscountApply_1'),
('MUI_SaleDiscountApply_1_payMode', 'payMode', 12, 12, 1, 1, 1, 'payMode', 'payMode', 1, NULL, 'MPR_SaleDiscountApply_payMode', 0, 0, 'MUI_SaleDiscountApply_1'),
('MUI_SaleDiscountApply_1_project', 'project', 13, 13, 1, 1, 1, 'project', 'project', 2, 'MQS_Project', 'MPR_SaleDiscountApply_project', 0, 0, 'MUI_SaleDiscountApply_1'),
('MUI_SaleDiscountApply_1_quotedBuildPrice', 'quotedBuildPrice', 14, 14, 1, 1, 1, 'quotedBuildPrice', 'quotedBuildPrice', 7, NULL, 'MPR_SaleDiscountApply_quotedBuildPrice', 0, 0, 'MUI_SaleDiscountApply_1'),
('MUI_SaleDiscountApply_1_quotedInnerPrice', 'quotedInnerPrice', 15, 15, 1, 1, 1, 'quotedInnerPrice', 'quotedInnerPrice', 7, NULL, 'MPR_SaleDiscountApply_quotedInnerPrice', 0, 0, 'MUI_SaleDiscountApply_1'),
('MUI_SaleDiscountApply_1_quotedTotalPrice', 'quotedTotalPrice', 16, 16, 1, 1, 1, 'quotedTotalPrice', 'quotedTotalPrice', 7, NULL, 'MPR_SaleDiscountApply_quotedTotalPrice', 0, 0, 'MUI_SaleDiscountApply_1'),
('MUI_SaleDiscountApply_1_remark', 'remark', 17, 17, 1, 1, 1, 'remark', 'remark', 7, NULL, 'MPR_SaleDiscountApply_remark', 0, 0, 'MUI_SaleDiscountApply_1'),
('MUI_SaleDiscountApply_1_room', 'room', 18, 18, 1, 1, 1, 'room', 'room', 1, NULL, 'MPR_SaleDiscountApply_room', 0, 0, 'MUI_SaleDiscountApply_1'),
('MUI_SaleDiscountApply_1_srcMActivityOid', 'srcMActivityOid', 19, 19, 1, 1, 1, 'srcMActivityOid', 'srcMActivityOid', 7, NULL, 'MPR_SaleDiscountApply_srcMActivityOid', 0, 0, 'MUI_SaleDiscountApply_1'),
('MUI_SaleDiscountApply_1_srcMClassOid', 'srcMClassOid', 20, 20, 1, 1, 1, 'srcMClassOid', 'srcMClassOid', 7, NULL, 'MPR_SaleDiscountApply_srcMClassOid', 0, 0, 'MUI_SaleDiscountApply_1'),
('MUI_SaleDiscountApply_1_srcVoucherID', 'srcVoucherID', 21, 21, 1, 1, 1, 'srcVoucherID', 'srcVoucherID', 7, NULL, 'MPR_SaleDiscountApply_srcVoucherID', 0, 0, 'MUI_SaleDiscountApply_1'),
('MUI_SaleDiscountApply_1_srcVoucherOid', 'srcVoucherOid', 22, 22, 1, 1, 1, 'srcVoucherOid', 'srcVoucherOid', 7, NULL, 'MPR_SaleDiscountApply_srcVoucherOid', 0, 0, 'MUI_SaleDiscountApply_1'),
('MUI_SaleDiscountApply_1_vocherSource', 'vocherSource', 23, 23, 1, 1, 1, 'vocherSource', 'vocherSource', 7, NULL, 'MPR_SaleDiscountApply_vocherSource', 0, 0, 'MUI_SaleDiscountApply_1'),
('MUI_SaleDiscountApply_1_voucherDate', 'voucherDate', 24, 24, 1, 1, 1, 'voucherDate', 'voucherDate', 7, NULL, 'MPR_SaleDiscountApply_voucherDate', 0, 0, 'MUI_SaleDiscountApply_1'),
('MUI_SaleDiscountApply_1_voucherID', 'voucherID', 25, 25, 1, 1, 1, 'voucherID', 'voucherID', 7, NULL, 'MPR_SaleDiscountApply_voucherID', 0, 0, 'MUI_SaleDiscountApply_1');
-- SaleFinanceCollectMake: its form, with project as choices
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN) VALUES ('MUI_SaleFinanceCollectMake_1', 'SaleFinanceCollectMake', 'SaleFinanceCollectMake', 1, 0, 1, 'MC_SaleFinanceCollectMake', 'MUM_SaleFinanceCollectMake');
INSERT INTO TMUIITEM (FOID, FNAME, FSTARTROW, FENDROW, FSTARTCOL, FENDCOL, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FMUICOMPONENTTYPECON, FMQUERYSCHEME, FMPROPERTY, FREADONLY, FDISABLED, FMUI) VALUES
('MUI_SaleFinanceCollectMake_1_amountSum', 'amountSum', 1, 1, 1, 1, 1, 'amountSum', 'amountSum', 7, NULL, 'MPR_SaleFinanceCollectMake_amountSum', 0, 0, 'MUI_SaleFinanceCollectMake_1'),
('MUI_SaleFinanceCollectMake_1_billNo', 'billNo', 2, 2, 1, 1, 1, 'billNo', 'billNo', 7, NULL, 'MPR_SaleFinanceCollectMake_billNo', 0, 0, 'MUI_SaleFinanceCollectMake_1'),
('MUI_SaleFinanceCollectMake_1_billType', 'billType', 3, 3, 1, 1, 1, 'billType', 'billType', 7, NULL, 'MPR_SaleFinanceCollectMake_billType', 0, 0, 'MUI_SaleFinanceCollectMake_1'),
('MUI_SaleFinanceCollectMake_1_certificateVoucher', 'certificateVoucher', 4, 4, 1, 1, 1, 'certificateVoucher', 'certificateVoucher', 7, NULL, 'MPR_SaleFinanceCollectMake_certificateVoucher', 0, 0, 'MUI_SaleFinanceCollectMake_1'),
('MUI_SaleFinanceCollectMake_1_chargeSettingOid', 'chargeSettingOid', 5, 5, 1, 1, 1, 'chargeSettingOid', 'chargeSettingOid', 7, NULL, 'MPR_SaleFinanceCollectMake_chargeSettingOid', 0, 0, 'MUI_SaleFinanceCollectMake_1'),
('MUI_SaleFinanceCollectMake_1_collectType', 'collectType', 6, 6, 1, 1, 1, 'collectType', 'collectType', 7, NULL, 'MPR_SaleFinanceCollectMake_collectType', 0, 0, 'MUI_SaleFinanceCollectMake_1'),
('MUI_SaleFinanceCollectMake_1_department', 'department', 7, 7, 1, 1, 1, 'department', 'department', 1, NULL, 'MPR_SaleFinanceCollectMake_department', 0, 0, 'MUI_SaleFinanceCollectMake_1'),
('MUI_SaleFinanceCollectMake_1_electronicReceiptBillNumber', 'electronicReceiptBillNumber', 8, 8, 1, 1, 1, 'electronicReceiptBillNumber', 'electronicReceiptBillNumber', 7, NULL, 'MPR_SaleFinanceCollectMake_electronicReceiptBillNumber', 0, 0, 'MUI_SaleFinanceCollectMake_1'),
('MUI_SaleFinanceCollectMake_1_electronicReceiptUrl', 'electronicReceiptUrl', 9, 9, 1, 1, 1, 'electronicReceiptUrl', 'electronicReceiptUrl', 7, NULL, 'MPR_SaleFinanceCollectMake_electronicReceiptUrl', 0, 0, 'MUI_SaleFinanceCollectMake_1'),
('MUI_SaleFinanceCollectMake_1_firstBankAccount', 'firstBankAccount', 10, 10, 1, 1, 1, 'firstBankAccount', 'firstBankAccount', 1, NULL, 'MPR_SaleFinanceCollectMake_firstBankAccount', 0, 0, 'MUI_SaleFinanceCollectMake_1'),
('MUI_SaleFinanceCollectMake_1_firstMoneyName', 'firstMoneyName', 11, 11, 1, 1, 1, 'firstMoneyName', 'firstMoneyName', 1, NULL, 'MPR_SaleFinanceCollectMake_firstMoneyName', 0, 0, 'MUI_SaleFinanceCollectMake_1'),
('MUI_SaleFinanceCollectMake_1_gestor', 'gestor', 12, 12, 1, 1, 1, 'gestor', 'gestor', 1, NULL, 'MPR_SaleFinanceCollectMake_gestor', 0, 0, 'MUI_SaleFinanceCollectMake_1'),
('MUI_SaleFinanceCollectMake_1_handler', 'handler', 13, 13, 1, 1, 1, 'handler', 'handler', 7, NULL, 'MPR_SaleFinanceCollectMake_handler', 0, 0, 'MUI_SaleFinanceCollectMake_1'),
('MUI_SaleFinanceCollectMake_1_noCreateCert', 'noCreateCert', 14, 14, 1, 1, 1, 'noCreateCert', 'noCreateCert', 7, NULL, 'MPR_SaleFinanceCollectMake_noCreateCert', 0, 0, 'MUI_SaleFinanceCollectMake_1'),
('MUI_SaleFinanceCollectMake_1_outID', 'outID', 15, 15, 1, 1, 1, 'outID', 'outID', 7, NULL, 'MPR_SaleFinanceCollectMake_outID', 0, 0, 'MUI_SaleFinanceCollectMake_1'),
('MUI_SaleFinanceCollectMake_1_payAgreementUrl', 'payAgreementUrl', 16, 16, 1, 1, 1, 'payAgreementUrl', 'payAgreementUrl', 7, NULL, 'MPR_SaleFinanceCollectMake_payAgreementUrl', 0, 0, 'MUI_SaleFinanceCollectMake_1'),
('MUI_SaleFinanceCollectMake_1_payer', 'payer', 17, 17, 1, 1, 1, 'payer', 'payer', 7, NULL, 'MPR_SaleFinanceCollectMake_payer', 0, 0, 'MUI_SaleFinanceCollectMake_1'),
('MUI_SaleFinanceCollectMake_1_posCode', 'posCode', 18, 18, 1, 1, 1, 'posCode', 'posCode', 7, NULL, 'MPR_SaleFinanceCollectMake_posCode', 0, 0, 'MUI_SaleFinanceCollectMake_1'),
('MUI_SaleFinanceCollectMake_1_project', 'project', 19, 19, 1, 1, 1, 'project', 'project', 2, 'MQS_Project', 'MPR_SaleFinanceCollectMake_project', 0, 0, 'MUI_SaleFinanceCollectMake_1'),
('MUI_SaleFinanceCollectMake_1_qrCode', 'qrCode', 20, 20, 1, 1, 1, 'qrCode', 'qrCode', 7, NULL, 'MPR_SaleFinanceCollectMake_qrCode', 0, 0, 'MUI_SaleFinanceCollectMake_1'),
('MUI_SaleFinanceCollectMake_1_remark', 'remark', 21, 21, 1, 1, 1, 'remark', 'remark', 7, NULL, 'MPR_SaleFinanceCollectMake_remark', 0, 0, 'MUI_SaleFinanceCollectMake_1'),
('MUI_SaleFinanceCollectMake_1_room', 'room', 22, 22, 1, 1, 1, 'room', 'room', 1, NULL, 'MPR_SaleFinanceCollectMake_room', 0, 0, 'MUI_SaleFinanceCollectMake_1'),
('MUI_SaleFinanceCollectMake_1_saleOpporunity', 'saleOpporunity', 23, 23, 1, 1, 1, 'saleOpporunity', 'saleOpporunity', 1, NULL, 'MPR_SaleFinanceCollectMake_saleOpporunity', 0, 0, 'MUI_SaleFinanceCollectMake_1'),
('MUI_SaleFinanceCollectMake_1_srcMActivityOid', 'srcMActivityOid', 24, 24, 1, 1, 1, 'srcMActivityOid', 'srcMActivityOid', 7, NULL, 'MPR_SaleFinanceCollectMake_srcMActivityOid', 0, 0, 'MUI_SaleFinanceCollectMake_1'),
('MUI_SaleFinanceCollectMake_1_srcMClassOid', 'srcMClassOid', 25, 25, 1, 1, 1, 'srcMClassOid', 'srcMClassOid', 7, NULL, 'MPR_SaleFinanceCollectMake_srcMClassOid', 0, 0, 'MUI_SaleFinanceCollectMake_1'),
('MUI_SaleFinanceCollectMake_1_srcVoucherID', 'srcVoucherID', 26, 26, 1, 1, 1, 'srcVoucherID', 'srcVoucherID', 7, NULL, 'MPR_SaleFinanceCollectMake_srcVoucherID', 0, 0, 'MUI_SaleFinanceCollectMake_1'),
('MUI_SaleFinanceCollectMake_1_srcVoucherOid', 'srcVoucherOid', 27, 27, 1, 1, 1, 'srcVoucherOid', 'srcVoucherOid', 7, NULL, 'MPR_SaleFinanceCollectMake_srcVoucherOid', 0, 0, 'MUI_SaleFinanceCollectMake_1'),
('MUI_SaleFinanceCollectMake_1_vocherSource', 'vocherSource', 28, 28, 1, 1, 1, 'vocherSource', 'vocherSource', 7, NULL, 'MPR_SaleFinanceCollectMake_vocherSource', 0, 0, 'MUI_SaleFinanceCollectMake_1'),
('MUI_SaleFinanceCollectMake_1_voucherDate', 'voucherDate', 29, 29, 1, 1, 1, 'voucherDate', 'voucherDate', 7, NULL, 'MPR_SaleFinanceCollectMake_voucherDate', 0, 0, 'MUI_SaleFinanceCollectMake_1'),
('MUI_SaleFinanceCollectMake_1_voucherID', 'voucherID', 30, 30, 1, 1, 1, 'voucherID', 'voucherID', 7, NULL, 'MPR_SaleFinanceCollectMake_voucherID', 0, 0, 'MUI_SaleFinanceCollectMake_1'),
('MUI_SaleFinanceCollectMake_1_voucherObject', 'voucherObject', 31, 31, 1, 1, 1, 'voucherObject', 'voucherObject', 1, NULL, 'MPR_SaleFinanceCollectMake_voucherObject', 0, 0, 'MUI_SaleFinanceCollectMake_1'),
('MUI_SaleFinanceCollectMake_1_voucherOid', 'voucherOid', 32, 32, 1, 1, 1, 'voucherOid', 'voucherOid', 7, NULL, 'MPR_SaleFinanceCollectMake_voucherOid', 0, 0, 'MUI_SaleFinanceCollectMake_1'),
('MUI_SaleFinanceCollectMake_1_voucherSourceRemark', 'voucherSourceRemark', 33, 33, 1, 1, 1, 'voucherSourceRemark', 'voucherSourceRemark', 7, NULL, 'MPR_SaleFinanceCollectMake_voucherSourceRemark', 0, 0, 'MUI_SaleFinanceCollectMake_1'),
('MUI_SaleFinanceCollectMake_1_voucherType', 'voucherType', 34, 34, 1, 1, 1, 'voucherType', 'voucherType', 7, NULL, 'MPR_SaleFinanceCollectMake_voucherType', 0, 0, 'MUI_SaleFinanceCollectMake_1'),
('MUI_SaleFinanceCollectMake_1_ykReceiptGUID', 'ykReceiptGUID', 35, 35, 1, 1, 1, 'ykReceiptGUID', 'ykReceiptGUID', 7, NULL, 'MPR_SaleFinanceCollectMake_ykReceiptGUID', 0, 0, 'MUI_SaleFinanceCollectMake_1');
-- SaleMarketPlan: its form, with project as choices
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN) VALUES ('MUI_SaleMarketPlan_1', 'SaleMarketPlan', 'SaleMarketPlan', 1, 0, 1, 'MC_SaleMarketPlan', 'MUM_SaleMarketPlan');
INSERT INTO TMUIITEM (FOID, FNAME, FSTARTROW, FENDROW, FSTARTCOL, FENDCOL, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FMUICOMPONENTTYPECON, FMQUERYSCHEME, FMPROPERTY, FREADONLY, FDISABLED, FMUI) VALUES
('MUI_SaleMarketPlan_1_actual', 'actual', 1, 1, 1, 1, 1, 'actual', 'actual', 7, NULL, 'MPR_SaleMarketPlan_actual', 0, 0, 'MUI_SaleMarketPlan_1'),
('MUI_SaleMarketPlan_1_budget', 'budget', 2, 2, 1, 1, 1, 'budget', 'budget', 7, NULL, 'MPR_SaleMarketPlan_budget', 0, 0, 'MUI_SaleMarketPlan_1'),
('MUI_SaleMarketPlan_1_department', 'department', 3, 3, 1, 1, 1, 'department', 'department', 1, NULL, 'MPR_SaleMarketPlan_department', 0, 0, 'MUI_SaleMarketPlan_1'),
('MUI_SaleMarketPlan_1_gestor', 'gestor', 4, 4, 1, 1, 1, 'gestor', 'gestor', 1, NULL, 'MPR_SaleMarketPlan_gestor', 0, 0, 'MUI_SaleMarketPlan_1'),
('MUI_SaleMarketPlan_1_handler', 'handler', 5, 5, 1, 1, 1, 'handler', 'handler', 7, NULL, 'MPR_SaleMarketPlan_handler', 0, 0, 'MUI_SaleMarketPlan_1'),
('MUI_SaleMarketPlan_1_month', 'month', 6, 6, 1, 1, 1, 'month', 'month', 7, NULL, 'MPR_SaleMarketPlan_month', 0, 0, 'MUI_SaleMarketPlan_1'),
('MUI_SaleMarketPlan_1_project', 'project', 7, 7, 1, 1, 1, 'project', 'project', 2, 'MQS_Project', 'MPR_SaleMarketPlan_project', 0, 0, 'MUI_SaleMarketPlan_1'),
('MUI_SaleMarketPlan_1_remark', 'remark', 8, 8, 1, 1, 1, 'remark', 'remark', 7, NULL, 'MPR_SaleMarketPlan_remark', 0, 0, 'MUI_SaleMarketPlan_1'),
('MUI_SaleMarketPlan_1_rete', 'rete', 9, 9, 1, 1, 1, 'rete', 'rete', 7, NULL, 'MPR_SaleMarketPlan_rete', 0, 0, 'MUI_SaleMarketPlan_1'),
('MUI_SaleMarketPlan_1_srcMActivityOid', 'srcMActivityOid', 10, 10, 1, 1, 1, 'srcMActivityOid', 'srcMActivityOid', 7, NULL, 'MPR_SaleMarketPlan_srcMActivityOid', 0, 0, 'MUI_SaleMarketPlan_1'),
('MUI_SaleMarketPlan_1_srcMClassOid', 'srcMClassOid', 11, 11, 1, 1, 1, 'srcMClassOid', 'srcMClassOid', 7, NULL, 'MPR_SaleMarketPlan_srcMClassOid', 0, 0, 'MUI_SaleMarketPlan_1'),
('MUI_SaleMarketPlan_1_srcVoucherID', 'srcVoucherID', 12, 12, 1, 1, 1, 'srcVoucherID', 'srcVoucherID', 7, NULL, 'MPR_SaleMarketPlan_srcVoucherID', 0, 0, 'MUI_SaleMarketPlan_1'),
('MUI_SaleMarketPlan_1_srcVoucherOid', 'srcVoucherOid', 13, 13, 1, 1, 1, 'srcVoucherOid', 'srcVoucherOid', 7, NULL, 'MPR_SaleMarketPlan_srcVoucherOid', 0, 0, 'MUI_SaleMarketPlan_1'),
('MUI_SaleMarketPlan_1_vocherSource', 'vocherSource', 14, 14, 1, 1, 1, 'vocherSource', 'vocherSource', 7, NULL, 'MPR_SaleMarketPlan_vocherSource', 0, 0, 'MUI_SaleMarketPlan_1'),
('MUI_SaleMarketPlan_1_voucherDate', 'voucherDate', 15, 15, 1, 1, 1, 'voucherDate', 'voucherDate', 7, NULL, 'MPR_SaleMarketPlan_voucherDate', 0, 0, 'MUI_SaleMarketPlan_1'),
('MUI_SaleMarketPlan_1_voucherID', 'voucherID', 16, 16, 1, 1, 1, 'voucherID', 'voucherID', 7, NULL, 'MPR_SaleMarketPlan_voucherID', 0, 0, 'MUI_SaleMarketPlan_1'),
('MUI_SaleMarketPlan_1_year', 'year', 17, 17, 1, 1, 1, 'year', 'year', 7, NULL, 'MPR_SaleMarketPlan_year', 0, 0, 'MUI_SaleMarketPlan_1');
-- SaleOpporunity: its form, with obtainType, opporunityLevel, opporunitySalePhase, project, saleGroup, sales, unionSales as choices
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN) VALUES ('MUI_SaleOpporunity_1', 'SaleOpporunity', 'SaleOpporunity', 1, 0, 1, 'MC_SaleOpporunity', 'MUM_SaleOpporunity');
INSERT INTO TMUIITEM (FOID, FNAME, FSTARTROW, FENDROW, FSTARTCOL, FENDCOL, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FMUICOMPONENTTYPECON, FMQUERYSCHEME, FMPROPERTY, FREADONLY, FDISABLED, FMUI) VALUES
('MUI_SaleOpporunity_1_brandType', 'brandType', 1, 1, 1, 1, 1, 'brandType', 'brandType', 1, NULL, 'MPR_SaleOpporunity_brandType', 0, 0, 'MUI_SaleOpporunity_1'),
('MUI_SaleOpporunity_1_changeName', 'changeName', 2, 2, 1, 1, 1, 'changeName', 'changeName', 7, NULL, 'MPR_SaleOpporunity_changeName', 0, 0, 'MUI_SaleOpporunity_1'),
('MUI_SaleOpporunity_1_closeDate', 'closeDate', 3, 3, 1, 1, 1, 'closeDate', 'closeDate', 7, NULL, 'MPR_SaleOpporunity_closeDate', 0, 0, 'MUI_SaleOpporunity_1'),
('MUI_SaleOpporunity_1_closeMan', 'closeMan', 4, 4, 1, 1, 1, 'closeMan', 'closeMan', 1, NULL, 'MPR_SaleOpporunity_closeMan', 0, 0, 'MUI_SaleOpporunity_1'),
('MUI_SaleOpporunity_1_closeReason', 'closeReason', 5, 5, 1, 1, 1, 'closeReason', 'closeReason', 1, NULL, 'MPR_SaleOpporunity_closeReason', 0, 0, 'MUI_SaleOpporunity_1'),
('MUI_SaleOpporunity_1_customer', 'customer', 6, 6, 1, 1, 1, 'customer', 'customer', 1, NULL, 'MPR_SaleOpporunity_customer', 0, 0, 'MUI_SaleOpporunity_1'),
('MUI_SaleOpporunity_1_customerSource', 'customerSource', 7, 7, 1, 1, 1, 'customerSource', 'customerSource', 7, NULL, 'MPR_SaleOpporunity_customerSource', 0, 0, 'MUI_SaleOpporunity_1'),
('MUI_SaleOpporunity_1_distributeMan', 'distributeMan', 8, 8, 1, 1, 1, 'distributeMan', 'distributeMan', 7, NULL, 'MPR_SaleOpporunity_distributeMan', 0, 0, 'MUI_SaleOpporunity_1'),
('MUI_SaleOpporunity_1_distributeTime', 'distributeTime', 9, 9, 1, 1, 1, 'distributeTime', 'distributeTime', 7, NULL, 'MPR_SaleOpporunity_distributeTime', 0, 0, 'MUI_SaleOpporunity_1'),
('MUI_SaleOpporunity_1_electricToVisit', 'electricToVisit', 10, 10, 1, 1, 1, 'electricToVisit', 'electricToVisit', 7, NULL, 'MPR_SaleOpporunity_electricToVisit', 0, 0, 'MUI_SaleOpporunity_1'),
('MUI_SaleOpporunity_1_electricToVisitDate', 'electricToVisitDate', 11, 11, 1, 1, 1, 'electricToVisitDate', 'electricToVisitDate', 7, NULL, 'MPR_SaleOpporunity_electricToVisitDate', 0, 0, 'MUI_SaleOpporunity_1'),
('MUI_SaleOpporunity_1_electricToVisitTraceOid', 'electricToVisitTraceOid', 12, 12, 1, 1, 1, 'electricToVisitTraceOid', 'electricToVisitTraceOid', 7, NULL, 'MPR_SaleOpporunity_electricToVisitTraceOid', 0, 0, 'MUI_SaleOpporunity_1'),
('MUI_SaleOpporunity_1_endVisitDate', 'endVisitDate', 13, 13, 1, 1, 1, 'endVisitDate', 'endVisitDate', 7, NULL, 'MPR_SaleOpporunity_endVisitDate', 0, 0, 'MUI_SaleOpporunity_1'),
('MUI_SaleOpporunity_1_filingId', 'filingId', 14, 14, 1, 1, 1, 'filingId', 'filingId', 7, NULL, 'MPR_SaleOpporunity_filingId', 0, 0, 'MUI_SaleOpporunity_1'),
('MUI_SaleOpporunity_1_firstDate', 'firstDate', 15, 15, 1, 1, 1, 'firstDate', 'firstDate', 7, NULL, 'MPR_SaleOpporunity_firstDate', 0, 0, 'MUI_SaleOpporunity_1'),
('MUI_SaleOpporunity_1_gestor', 'gestor', 16, 16, 1, 1, 1, 'gestor', 'gestor', 1, NULL, 'MPR_SaleOpporunity_gestor', 0, 0, 'MUI_SaleOpporunity_1'),
('MUI_SaleOpporunity_1_handler', 'handler', 17, 17, 1, 1, 1, 'handler', 'handler', 7, NULL, 'MPR_SaleOpporunity_handler', 0, 0, 'MUI_SaleOpporunity_1'),
('MUI_SaleOpporunity_1_introducer', 'introducer', 18, 18, 1, 1, 1, 'introducer', 'introducer', 7, NULL, 'MPR_SaleOpporunity_introducer', 0, 0, 'MUI_SaleOpporunity_1'),
('MUI_SaleOpporunity_1_lastContactContent', 'lastContactContent', 19, 19, 1, 1, 1, 'lastContactContent', 'lastContactContent', 7, NULL, 'MPR_SaleOpporunity_lastContactContent', 0, 0, 'MUI_SaleOpporunity_1'),
('MUI_SaleOpporunity_1_lastcontactDate', 'lastcontactDate', 20, 20, 1, 1, 1, 'lastcontactDate', 'lastcontactDate', 7, NULL, 'MPR_SaleOpporunity_lastcontactDate', 0, 0, 'MUI_SaleOpporunity_1'),
('MUI_SaleOpporunity_1_manageBrand', 'manageBrand', 21, 21, 1, 1, 1, 'manageBrand', 'manageBrand', 7, NULL, 'MPR_SaleOpporunity_manageBrand', 0, 0, 'MUI_SaleOpporunity_1'),
('MUI_SaleOpporunity_1_media', 'media', 22, 22, 1, 1, 1, 'media', 'media', 1, NULL, 'MPR_SaleOpporunity_media', 0, 0, 'MUI_SaleOpporunity_1'),
('MUI_SaleOpporunity_1_mediaLine', 'mediaLine', 23, 23, 1, 1, 1, 'mediaLine', 'mediaLine', 1, NULL, 'MPR_SaleOpporunity_mediaLine', 0, 0, 'MUI_SaleOpporunity_1'),
('MUI_SaleOpporunity_1_obtainType', 'obtainType', 24, 24, 1, 1, 1, 'obtainType', 'obtainType', 2, 'MQS_FollowType', 'MPR_SaleOpporunity_obtainType', 0, 0, 'MUI_SaleOpporunity_1'),
('MUI_SaleOpporunity_1_oldSaleGroup', 'oldSaleGroup', 25, 25, 1, 1, 1, 'oldSaleGroup', 'oldSaleGroup', 7, NULL, 'MPR_SaleOpporunity_oldSaleGroup', 0, 0, 'MUI_SaleOpporunity_1'),
('MUI_SaleOpporunity_1_oldSales', 'oldSales', 26, 26, 1, 1, 1, 'oldSales', 'oldSales', 7, NULL, 'MPR_SaleOpporunity_oldSales', 0, 0, 'MUI_SaleOpporunity_1'),
('MUI_SaleOpporunity_1_onlyOid', 'onlyOid', 27, 27, 1, 1, 1, 'onlyOid', 'onlyOid', 7, NULL, 'MPR_SaleOpporunity_onlyOid', 0, 0, 'MUI_SaleOpporunity_1'),
('MUI_SaleOpporunity_1_opporunityLevel', 'opporunityLevel', 28, 28, 1, 1, 1, 'opporunityLevel', 'opporunityLevel', 2, 'MQS_OpporunityLevel', 'MPR_SaleOpporunity_opporunityLevel', 0, 0, 'MUI_SaleOpporunity_1'),
('MUI_SaleOpporunity_1_opporunitySalePhase', 'opporunitySalePhase', 29, 29, 1, 1, 1, 'opporunitySalePhase', 'opporunitySalePhase', 7, NULL, 'MPR_SaleOpporunity_opporunitySalePhase', 0, 0, 'MUI_SaleOpporunity_1'),
('MUI_SaleOpporunity_1_opporunityType', 'opporunityType', 30, 30, 1, 1, 1, 'opporunityType', 'opporunityType', 7, NULL, 'MPR_SaleOpporunity_opporunityType', 0, 0, 'MUI_SaleOpporunity_1'),
('MUI_SaleOpporunity_1_outID', 'outID', 31, 31, 1, 1, 1, 'outID', 'outID', 7, NULL, 'MPR_SaleOpporunity_outID', 0, 0, 'MUI_SaleOpporunity_1'),
('MUI_SaleOpporunity_1_planTraceDate', 'planTraceDate', 32, 32, 1, 1, 1, 'planTraceDate', 'planTraceDate', 7, NULL, 'MPR_SaleOpporunity_planTraceDate', 0, 0, 'MUI_SaleOpporunity_1'),
('MUI_SaleOpporunity_1_project', 'project', 33, 33, 1, 1, 1, 'project', 'project', 2, 'MQS_Project', 'MPR_SaleOpporunity_project', 0, 0, 'MUI_SaleOpporunity_1'),
('MUI_SaleOpporunity_1_remark', 'remark', 34, 34, 1, 1, 1, 'remark', 'remark', 7, NULL, 'MPR_SaleOpporunity_remark', 0, 0, 'MUI_SaleOpporunity_1'),
('MUI_SaleOpporunity_1_rentPropertyType', 'rentPropertyType', 35, 35, 1, 1, 1, 'rentPropertyType', 'rentPropertyType', 1, NULL, 'MPR_SaleOpporunity_rentPropertyType', 0, 0, 'MUI_SaleOpporunity_1'),
('MUI_SaleOpporunity_1_reportTime', 'reportTime', 36, 36, 1, 1, 1, 'reportTime', 'reportTime', 7, NULL, 'MPR_SaleOpporunity_reportTime', 0, 0, 'MUI_SaleOpporunity_1'),
('MUI_SaleOpporunity_1_requirement', 'requirement', 37, 37, 1, 1, 1, 'requirement', 'requirement', 7, NULL, 'MPR_SaleOpporunity_requirement', 0, 0, 'MUI_SaleOpporunity_1'),
('MUI_SaleOpporunity_1_saleChannel', 'saleChannel', 38, 38, 1, 1, 1, 'saleChannel', 'saleChannel', 1, NULL, 'MPR_SaleOpporunity_saleChannel', 0, 0, 'MUI_SaleOpporunity_1'),
('MUI_SaleOpporunity_1_saleGroup', 'saleGroup', 39, 39, 1, 1, 1, 'saleGroup', 'saleGroup', 2, 'MQS_SaleGroup', 'MPR_SaleOpporunity_saleGroup', 0, 0, 'MUI_SaleOpporunity_1'),
('MUI_SaleOpporunity_1_sales', 'sales', 40, 40, 1, 1, 1, 'sales', 'sales', 2, 'MQS_Staff', 'MPR_SaleOpporunity_sales', 0, 0, 'MUI_SaleOpporunity_1'),
('MUI_SaleOpporunity_1_srcMActivityOid', 'srcMActivityOid', 41, 41, 1, 1, 1, 'srcMActivityOid', 'srcMActivityOid', 7, NULL, 'MPR_SaleOpporunity_srcMActivityOid', 0, 0, 'MUI_SaleOpporunity_1'),
('MUI_SaleOpporunity_1_srcMClassOid', 'srcMClassOid', 42, 42, 1, 1, 1, 'srcMClassOid', 'srcMClassOid', 7, NULL, 'MPR_SaleOpporunity_srcMClassOid', 0, 0, 'MUI_SaleOpporunity_1'),
('MUI_SaleOpporunity_1_srcVoucherID', 'srcVoucherID', 43, 43, 1, 1, 1, 'srcVoucherID', 'srcVoucherID', 7, NULL, 'MPR_SaleOpporunity_srcVoucherID', 0, 0, 'MUI_SaleOpporunity_1'),
('MUI_SaleOpporunity_1_srcVoucherOid', 'srcVoucherOid', 44, 44, 1, 1, 1, 'srcVoucherOid', 'srcVoucherOid', 7, NULL, 'MPR_SaleOpporunity_srcVoucherOid', 0, 0, 'MUI_SaleOpporunity_1'),
('MUI_SaleOpporunity_1_takeTime', 'takeTime', 45, 45, 1, 1, 1, 'takeTime', 'takeTime', 7, NULL, 'MPR_SaleOpporunity_takeTime', 0, 0, 'MUI_SaleOpporunity_1'),
('MUI_SaleOpporunity_1_tempID', 'tempID', 46, 46, 1, 1, 1, 'tempID', 'tempID', 7, NULL, 'MPR_SaleOpporunity_tempID', 0, 0, 'MUI_SaleOpporunity_1'),
('MUI_SaleOpporunity_1_topping', 'topping', 47, 47, 1, 1, 1, 'topping', 'topping', 7, NULL, 'MPR_SaleOpporunity_topping', 0, 0, 'MUI_SaleOpporunity_1'),
('MUI_SaleOpporunity_1_unionSales', 'unionSales', 48, 48, 1, 1, 1, 'unionSales', 'unionSales', 2, 'MQS_Staff', 'MPR_SaleOpporunity_unionSales', 0, 0, 'MUI_SaleOpporunity_1'),
('MUI_SaleOpporunity_1_unionSaleStr', 'unionSaleStr', 49, 49, 1, 1, 1, 'unionSaleStr', 'unionSaleStr', 7, NULL, 'MPR_SaleOpporunity_unionSaleStr', 0, 0, 'MUI_SaleOpporunity_1'),
('MUI_SaleOpporunity_1_valideDate', 'valideDate', 50, 50, 1, 1, 1, 'valideDate', 'valideDate', 7, NULL, 'MPR_SaleOpporunity_valideDate', 0, 0, 'MUI_SaleOpporunity_1'),
('MUI_SaleOpporunity_1_vocherSource', 'vocherSource', 51, 51, 1, 1, 1, 'vocherSource', 'vocherSource', 7, NULL, 'MPR_SaleOpporunity_vocherSource', 0, 0, 'MUI_SaleOpporunity_1'),
('MUI_SaleOpporunity_1_voucherDate', 'voucherDate', 52, 52, 1, 1, 1, 'voucherDate', 'voucherDate', 7, NULL, 'MPR_SaleOpporunity_voucherDate', 0, 0, 'MUI_SaleOpporunity_1'),
('MUI_SaleOpporunity_1_voucherID', 'voucherID', 53, 53, 1, 1, 1, 'voucherID', 'voucherID', 7, NULL, 'MPR_SaleOpporunity_voucherID', 0, 0, 'MUI_SaleOpporunity_1'),
('MUI_SaleOpporunity_1_yunkeId', 'yunkeId', 54, 54, 1, 1, 1, 'yunkeId', 'yunkeId', 7, NULL, 'MPR_SaleOpporunity_yunkeId', 0, 0, 'MUI_SaleOpporunity_1');
-- SaleOpporunityAdjustLevel: its form, with newLevel, project as choices
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN) VALUES ('MUI_SaleOpporunityAdjustLevel_1', 'SaleOpporunityAdjustLevel', 'SaleOpporunityAdjustLevel', 1, 0, 1, 'MC_SaleOpporunityAdjustLevel', 'MUM_SaleOpporunityAdjustLevel');
INSERT INTO TMUIITEM (FOID, FNAME, FSTARTROW, FENDROW, FSTARTCOL, FENDCOL, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FMUICOMPONENTTYPECON, FMQUERYSCHEME, FMPROPERTY, FREADONLY, FDISABLED, FMUI) VALUES
('MUI_SaleOpporunityAdjustLevel_1_adjustDate', 'adjustDate', 1, 1, 1, 1, 1, 'adjustDate', 'adjustDate', 7, NULL, 'MPR_SaleOpporunityAdjustLevel_adjustDate', 0, 0, 'MUI_SaleOpporunityAdjustLevel_1'),
('MUI_SaleOpporunityAdjustLevel_1_adjustPeople', 'adjustPeople', 2, 2, 1, 1, 1, 'adjustPeople', 'adjustPeople', 1, NULL, 'MPR_SaleOpporunityAdjustLevel_adjustPeople', 0, 0, 'MUI_SaleOpporunityAdjustLevel_1'),
('MUI_SaleOpporunityAdjustLevel_1_adjustRemark', 'adjustRemark', 3, 3, 1, 1, 1, 'adjustRemark', 'adjustRemark', 7, NULL, 'MPR_SaleOpporunityAdjustLevel_adjustRemark', 0, 0, 'MUI_SaleOpporunityAdjustLevel_1'),
('MUI_SaleOpporunityAdjustLevel_1_code', 'code', 4, 4, 1, 1, 1, 'code', 'code', 7, NULL, 'MPR_SaleOpporunityAdjustLevel_code', 0, 0, 'MUI_SaleOpporunityAdjustLevel_1'),
('MUI_SaleOpporunityAdjustLevel_1_gestor', 'gestor', 5, 5, 1, 1, 1, 'gestor', 'gestor', 1, NULL, 'MPR_SaleOpporunityAdjustLevel_gestor', 0, 0, 'MUI_SaleOpporunityAdjustLevel_1'),
('MUI_SaleOpporunityAdjustLevel_1_handler', 'handler', 6, 6, 1, 1, 1, 'handler', 'handler', 7, NULL, 'MPR_SaleOpporunityAdjustLevel_handler', 0, 0, 'MUI_SaleOpporunityAdjustLevel_1'),
('MUI_SaleOpporunityAdjustLevel_1_loseReason', 'loseReason', 7, 7, 1, 1, 1, 'loseReason', 'loseReason', 1, NULL, 'MPR_SaleOpporunityAdjustLevel_loseReason', 0, 0, 'MUI_SaleOpporunityAdjustLevel_1'),
('MUI_SaleOpporunityAdjustLevel_1_name', 'name', 8, 8, 1, 1, 1, 'name', 'name', 7, NULL, 'MPR_SaleOpporunityAdjustLevel_name', 0, 0, 'MUI_SaleOpporunityAdjustLevel_1'),
('MUI_SaleOpporunityAdjustLevel_1_newLevel', 'newLevel', 9, 9, 1, 1, 1, 'newLevel', 'newLevel', 2, 'MQS_OpporunityLevel', 'MPR_SaleOpporunityAdjustLevel_newLevel', 0, 0, 'MUI_SaleOpporunityAdjustLevel_1'),
('MUI_SaleOpporunityAdjustLevel_1_oldLevel', 'oldLevel', 10, 10, 1, 1, 1, 'oldLevel', 'oldLevel', 1, NULL, 'MPR_SaleOpporunityAdjustLevel_oldLevel', 0, 0, 'MUI_SaleOpporunityAdjustLevel_1'),
('MUI_SaleOpporunityAdjustLevel_1_project', 'project', 11, 11, 1, 1, 1, 'project', 'project', 2, 'MQS_Project', 'MPR_SaleOpporunityAdjustLevel_project', 0, 0, 'MUI_SaleOpporunityAdjustLevel_1'),
('MUI_SaleOpporunityAdjustLevel_1_remark', 'remark', 12, 12, 1, 1, 1, 'remark', 'remark', 7, NULL, 'MPR_SaleOpporunityAdjustLevel_remark', 0, 0, 'MUI_SaleOpporunityAdjustLevel_1'),
('MUI_SaleOpporunityAdjustLevel_1_saleOpporunity', 'saleOpporunity', 13, 13, 1, 1, 1, 'saleOpporunity', 'saleOpporunity', 1, NULL, 'MPR_SaleOpporunityAdjustLevel_saleOpporunity', 0, 0, 'MUI_SaleOpporunityAdjustLevel_1'),
('MUI_SaleOpporunityAdjustLevel_1_srcMActivityOid', 'srcMActivityOid', 14, 14, 1, 1, 1, 'srcMActivityOid', 'srcMActivityOid', 7, NULL, 'MPR_SaleOpporunityAdjustLevel_srcMActivityOid', 0, 0, 'MUI_SaleOpporunityAdjustLevel_1'),
('MUI_SaleOpporunityAdjustLevel_1_srcMClassOid', 'srcMClassOid', 15, 15, 1, 1, 1, 'srcMClassOid', 'srcMClassOid', 7, NULL, 'MPR_SaleOpporunityAdjustLevel_srcMClassOid', 0, 0, 'MUI_SaleOpporunityAdjustLevel_1'),
('MUI_SaleOpporunityAdjustLevel_1_srcVoucherID', 'srcVoucherID', 16, 16, 1, 1, 1, 'srcVoucherID', 'srcVoucherID', 7, NULL, 'MPR_SaleOpporunityAdjustLevel_srcVoucherID', 0, 0, 'MUI_SaleOpporunityAdjustLevel_1'),
('MUI_SaleOpporunityAdjustLevel_1_srcVoucherOid', 'srcVoucherOid', 17, 17, 1, 1, 1, 'srcVoucherOid', 'srcVoucherOid', 7, NULL, 'MPR_SaleOpporunityAdjustLevel_srcVoucherOid', 0, 0, 'MUI_SaleOpporunityAdjustLevel_1'),
('MUI_SaleOpporunityAdjustLevel_1_vocherSource', 'vocherSource', 18, 18, 1, 1, 1, 'vocherSource', 'vocherSource', 7, NULL, 'MPR_SaleOpporunityAdjustLevel_vocherSource', 0, 0, 'MUI_SaleOpporunityAdjustLevel_1'),
('MUI_SaleOpporunityAdjustLevel_1_voucherDate', 'voucherDate', 19, 19, 1, 1, 1, 'voucherDate', 'voucherDate', 7, NULL, 'MPR_SaleOpporunityAdjustLevel_voucherDate', 0, 0, 'MUI_SaleOpporunityAdjustLevel_1'),
('MUI_SaleOpporunityAdjustLevel_1_voucherID', 'voucherID', 20, 20, 1, 1, 1, 'voucherID', 'voucherID', 7, NULL, 'MPR_SaleOpporunityAdjustLevel_voucherID', 0, 0, 'MUI_SaleOpporunityAdjustLevel_1');
-- SaleOpporunityByFollow: its form, with project as choices
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN) VALUES ('MUI_SaleOpporunityByFollow_1', 'SaleOpporunityByFollow', 'SaleOpporunityByFollow', 1, 0, 1, 'MC_SaleOpporunity', 'MUM_SaleOpporunityByFollow');
INSERT INTO TMUIITEM (FOID, FNAME, FSTARTROW, FENDROW, FSTARTCOL, FENDCOL, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FMUICOMPONENTTYPECON, FMQUERYSCHEME, FMPROPERTY, FREADONLY, FDISABLED, FMUI) VALUES
('MUI_SaleOpporunityByFollow_1_brandType', 'brandType', 1, 1, 1, 1, 1, 'brandType', 'brandType', 1, NULL, 'MPR_SaleOpporunity_brandType', 0, 0, 'MUI_SaleOpporunityByFollow_1'),
('MUI_SaleOpporunityByFollow_1_changeName', 'changeName', 2, 2, 1, 1, 1, 'changeName', 'changeName', 7, NULL, 'MPR_SaleOpporunity_changeName', 0, 0, 'MUI_SaleOpporunityByFollow_1'),
('MUI_SaleOpporunityByFollow_1_closeDate', 'closeDate', 3, 3, 1, 1, 1, 'closeDate', 'closeDate', 7, NULL, 'MPR_SaleOpporunity_closeDate', 0, 0, 'MUI_SaleOpporunityByFollow_1'),
('MUI_SaleOpporunityByFollow_1_closeMan', 'closeMan', 4, 4, 1, 1, 1, 'closeMan', 'closeMan', 1, NULL, 'MPR_SaleOpporunity_closeMan', 0, 0, 'MUI_SaleOpporunityByFollow_1'),
('MUI_SaleOpporunityByFollow_1_closeReason', 'closeReason', 5, 5, 1, 1, 1, 'closeReason', 'closeReason', 1, NULL, 'MPR_SaleOpporunity_closeReason', 0, 0, 'MUI_SaleOpporunityByFollow_1'),
('MUI_SaleOpporunityByFollow_1_customer', 'customer', 6, 6, 1, 1, 1, 'customer', 'customer', 1, NULL, 'MPR_SaleOpporunity_customer', 0, 0, 'MUI_SaleOpporunityByFollow_1'),
('MUI_SaleOpporunityByFollow_1_customerSource', 'customerSource', 7, 7, 1, 1, 1, 'customerSource', 'customerSource', 7, NULL, 'MPR_SaleOpporunity_customerSource', 0, 0, 'MUI_SaleOpporunityByFollow_1'),
('MUI_SaleOpporunityByFollow_1_distributeMan', 'distributeMan', 8, 8, 1, 1, 1, 'distributeMan', 'distributeMan', 7, NULL, 'MPR_SaleOpporunity_distributeMan', 0, 0, 'MUI_SaleOpporunityByFollow_1'),
('MUI_SaleOpporunityByFollow_1_distributeTime', 'distributeTime', 9, 9, 1, 1, 1, 'distributeTime', 'distributeTime', 7, NULL, 'MPR_SaleOpporunity_distributeTime', 0, 0, 'MUI_SaleOpporunityByFollow_1'),
('MUI_SaleOpporunityByFollow_1_electricToVisit', 'electricToVisit', 10, 10, 1, 1, 1, 'electricToVisit', 'electricToVisit', 7, NULL, 'MPR_SaleOpporunity_electricToVisit', 0, 0, 'MUI_SaleOpporunityByFollow_1'),
('MUI_SaleOpporunityByFollow_1_electricToVisitDate', 'electricToVisitDate', 11, 11, 1, 1, 1, 'electricToVisitDate', 'electricToVisitDate', 7, NULL, 'MPR_SaleOpporunity_electricToVisitDate', 0, 0, 'MUI_SaleOpporunityByFollow_1'),
('MUI_SaleOpporunityByFollow_1_electricToVisitTraceOid', 'electricToVisitTraceOid', 12, 12, 1, 1, 1, 'electricToVisitTraceOid', 'electricToVisitTraceOid', 7, NULL, 'MPR_SaleOpporunity_electricToVisitTraceOid', 0, 0, 'MUI_SaleOpporunityByFollow_1'),
('MUI_SaleOpporunityByFollow_1_endVisitDate', 'endVisitDate', 13, 13, 1, 1, 1, 'endVisitDate', 'endVisitDate', 7, NULL, 'MPR_SaleOpporunity_endVisitDate', 0, 0, 'MUI_SaleOpporunityByFollow_1'),
('MUI_SaleOpporunityByFollow_1_filingId', 'filingId', 14, 14, 1, 1, 1, 'filingId', 'filingId', 7, NULL, 'MPR_SaleOpporunity_filingId', 0, 0, 'MUI_SaleOpporunityByFollow_1'),
('MUI_SaleOpporunityByFollow_1_firstDate', 'firstDate', 15, 15, 1, 1, 1, 'firstDate', 'firstDate', 7, NULL, 'MPR_SaleOpporunity_firstDate', 0, 0, 'MUI_SaleOpporunityByFollow_1'),
('MUI_SaleOpporunityByFollow_1_gestor', 'gestor', 16, 16, 1, 1, 1, 'gestor', 'gestor', 1, NULL, 'MPR_SaleOpporunity_gestor', 0, 0, 'MUI_SaleOpporunityByFollow_1'),
('MUI_SaleOpporunityByFollow_1_handler', 'handler', 17, 17, 1, 1, 1, 'handler', 'handler', 7, NULL, 'MPR_SaleOpporunity_handler', 0, 0, 'MUI_SaleOpporunityByFollow_1'),
('MUI_SaleOpporunityByFollow_1_introducer', 'introducer', 18, 18, 1, 1, 1, 'introducer', 'introducer', 7, NULL, 'MPR_SaleOpporunity_introducer', 0, 0, 'MUI_SaleOpporunityByFollow_1'),
('MUI_SaleOpporunityByFollow_1_lastContactContent', 'lastContactContent', 19, 19, 1, 1, 1, 'lastContactContent', 'lastContactContent', 7, NULL, 'MPR_SaleOpporunity_lastContactContent', 0, 0, 'MUI_SaleOpporunityByFollow_1'),
('MUI_SaleOpporunityByFollow_1_lastcontactDate', 'lastcontactDate', 20, 20, 1, 1, 1, 'lastcontactDate', 'lastcontactDate', 7, NULL, 'MPR_SaleOpporunity_lastcontactDate', 0, 0, 'MUI_SaleOpporunityByFollow_1'),
('MUI_SaleOpporunityByFollow_1_manageBrand', 'manageBrand', 21, 21, 1, 1, 1, 'manageBrand', 'manageBrand', 7, NULL, 'MPR_SaleOpporunity_manageBrand', 0, 0, 'MUI_SaleOpporunityByFollow_1'),
('MUI_SaleOpporunityByFollow_1_media', 'media', 22, 22, 1, 1, 1, 'media', 'media', 1, NULL, 'MPR_SaleOpporunity_media', 0, 0, 'MUI_SaleOpporunityByFollow_1'),
('MUI_SaleOpporunityByFollow_1_mediaLine', 'mediaLine', 23, 23, 1, 1, 1, 'mediaLine', 'mediaLine', 1, NULL, 'MPR_SaleOpporunity_mediaLine', 0, 0, 'MUI_SaleOpporunityByFollow_1'),
('MUI_SaleOpporunityByFollow_1_obtainType', 'obtainType', 24, 24, 1, 1, 1, 'obtainType', 'obtainType', 1, NULL, 'MPR_SaleOpporunity_obtainType', 0, 0, 'MUI_SaleOpporunityByFollow_1'),
('MUI_SaleOpporunityByFollow_1_oldSaleGroup', 'oldSaleGroup', 25, 25, 1, 1, 1, 'oldSaleGroup', 'oldSaleGroup', 7, NULL, 'MPR_SaleOpporunity_oldSaleGroup', 0, 0, 'MUI_SaleOpporunityByFollow_1'),
('MUI_SaleOpporunityByFollow_1_oldSales', 'oldSales', 26, 26, 1, 1, 1, 'oldSales', 'oldSales', 7, NULL, 'MPR_SaleOpporunity_oldSales', 0, 0, 'MUI_SaleOpporunityByFollow_1'),
('MUI_SaleOpporunityByFollow_1_onlyOid', 'onlyOid', 27, 27, 1, 1, 1, 'onlyOid', 'onlyOid', 7, NULL, 'MPR_SaleOpporunity_onlyOid', 0, 0, 'MUI_SaleOpporunityByFollow_1'),
('MUI_SaleOpporunityByFollow_1_opporunityLevel', 'opporunityLevel', 28, 28, 1, 1, 1, 'opporunityLevel', 'opporunityLevel', 1, NULL, 'MPR_SaleOpporunity_opporunityLevel', 0, 0, 'MUI_SaleOpporunityByFollow_1'),
('MUI_SaleOpporunityByFollow_1_opporunitySalePhase', 'opporunitySalePhase', 29, 29, 1, 1, 1, 'opporunitySalePhase', 'opporunitySalePhase', 7, NULL, 'MPR_SaleOpporunity_opporunitySalePhase', 0, 0, 'MUI_SaleOpporunityByFollow_1'),
('MUI_SaleOpporunityByFollow_1_opporunityType', 'opporunityType', 30, 30, 1, 1, 1, 'opporunityType', 'opporunityType', 7, NULL, 'MPR_SaleOpporunity_opporunityType', 0, 0, 'MUI_SaleOpporunityByFollow_1'),
('MUI_SaleOpporunityByFollow_1_outID', 'outID', 31, 31, 1, 1, 1, 'outID', 'outID', 7, NULL, 'MPR_SaleOpporunity_outID', 0, 0, 'MUI_SaleOpporunityByFollow_1'),
('MUI_SaleOpporunityByFollow_1_planTraceDate', 'planTraceDate', 32, 32, 1, 1, 1, 'planTraceDate', 'planTraceDate', 7, NULL, 'MPR_SaleOpporunity_planTraceDate', 0, 0, 'MUI_SaleOpporunityByFollow_1'),
('MUI_SaleOpporunityByFollow_1_project', 'project', 33, 33, 1, 1, 1, 'project', 'project', 2, 'MQS_Project', 'MPR_SaleOpporunity_project', 0, 0, 'MUI_SaleOpporunityByFollow_1'),
('MUI_SaleOpporunityByFollow_1_remark', 'remark', 34, 34, 1, 1, 1, 'remark', 'remark', 7, NULL, 'MPR_SaleOpporunity_remark', 0, 0, 'MUI_SaleOpporunityByFollow_1'),
('MUI_SaleOpporunityByFollow_1_rentPropertyType', 'rentPropertyType', 35, 35, 1, 1, 1, 'rentPropertyType', 'rentPropertyType', 1, NULL, 'MPR_SaleOpporunity_rentPropertyType', 0, 0, 'MUI_SaleOpporunityByFollow_1'),
('MUI_SaleOpporunityByFollow_1_reportTime', 'reportTime', 36, 36, 1, 1, 1, 'reportTime', 'reportTime', 7, NULL, 'MPR_SaleOpporunity_reportTime', 0, 0, 'MUI_SaleOpporunityByFollow_1'),
('MUI_SaleOpporunityByFollow_1_requirement', 'requirement', 37, 37, 1, 1, 1, 'requirement', 'requirement', 7, NULL, 'MPR_SaleOpporunity_requirement', 0, 0, 'MUI_SaleOpporunityByFollow_1'),
('MUI_SaleOpporunityByFollow_1_saleChannel', 'saleChannel', 38, 38, 1, 1, 1, 'saleChannel', 'saleChannel', 1, NULL, 'MPR_SaleOpporunity_saleChannel', 0, 0, 'MUI_SaleOpporunityByFollow_1'),
('MUI_SaleOpporunityByFollow_1_saleGroup', 'saleGroup', 39, 39, 1, 1, 1, 'saleGroup', 'saleGroup', 1, NULL, 'MPR_SaleOpporunity_saleGroup', 0, 0, 'MUI_SaleOpporunityByFollow_1'),
('MUI_SaleOpporunityByFollow_1_sales', 'sales', 40, 40, 1, 1, 1, 'sales', 'sales', 1, NULL, 'MPR_SaleOpporunity_sales', 0, 0, 'MUI_SaleOpporunityByFollow_1'),
('MUI_SaleOpporunityByFollow_1_srcMActivityOid', 'srcMActivityOid', 41, 41, 1, 1, 1, 'srcMActivityOid', 'srcMActivityOid', 7, NULL, 'MPR_SaleOpporunity_srcMActivityOid', 0, 0, 'MUI_SaleOpporunityByFollow_1'),
('MUI_SaleOpporunityByFollow_1_srcMClassOid', 'srcMClassOid', 42, 42, 1, 1, 1, 'srcMClassOid', 'srcMClassOid', 7, NULL, 'MPR_SaleOpporunity_srcMClassOid', 0, 0, 'MUI_SaleOpporunityByFollow_1'),
('MUI_SaleOpporunityByFollow_1_srcVoucherID', 'srcVoucherID', 43, 43, 1, 1, 1, 'srcVoucherID', 'srcVoucherID', 7, NULL, 'MPR_SaleOpporunity_srcVoucherID', 0, 0, 'MUI_SaleOpporunityByFollow_1'),
('MUI_SaleOpporunityByFollow_1_srcVoucherOid', 'srcVoucherOid', 44, 44, 1, 1, 1, 'srcVoucherOid', 'srcVoucherOid', 7, NULL, 'MPR_SaleOpporunity_srcVoucherOid', 0, 0, 'MUI_SaleOpporunityByFollow_1'),
('MUI_SaleOpporunityByFollow_1_takeTime', 'takeTime', 45, 45, 1, 1, 1, 'takeTime', 'takeTime', 7, NULL, 'MPR_SaleOpporunity_takeTime', 0, 0, 'MUI_SaleOpporunityByFollow_1'),
('MUI_SaleOpporunityByFollow_1_tempID', 'tempID', 46, 46, 1, 1, 1, 'tempID', 'tempID', 7, NULL, 'MPR_SaleOpporunity_tempID', 0, 0, 'MUI_SaleOpporunityByFollow_1'),
('MUI_SaleOpporunityByFollow_1_topping', 'topping', 47, 47, 1, 1, 1, 'topping', 'topping', 7, NULL, 'MPR_SaleOpporunity_topping', 0, 0, 'MUI_SaleOpporunityByFollow_1'),
('MUI_SaleOpporunityByFollow_1_unionSales', 'unionSales', 48, 48, 1, 1, 1, 'unionSales', 'unionSales', 1, NULL, 'MPR_SaleOpporunity_unionSales', 0, 0, 'MUI_SaleOpporunityByFollow_1'),
('MUI_SaleOpporunityByFollow_1_unionSaleStr', 'unionSaleStr', 49, 49, 1, 1, 1, 'unionSaleStr', 'unionSaleStr', 7, NULL, 'MPR_SaleOpporunity_unionSaleStr', 0, 0, 'MUI_SaleOpporunityByFollow_1'),
('MUI_SaleOpporunityByFollow_1_valideDate', 'valideDate', 50, 50, 1, 1, 1, 'valideDate', 'valideDate', 7, NULL, 'MPR_SaleOpporunity_valideDate', 0, 0, 'MUI_SaleOpporunityByFollow_1'),
('MUI_SaleOpporunityByFollow_1_vocherSource', 'vocherSource', 51, 51, 1, 1, 1, 'vocherSource', 'vocherSource', 7, NULL, 'MPR_SaleOpporunity_vocherSource', 0, 0, 'MUI_SaleOpporunityByFollow_1'),
('MUI_SaleOpporunityByFollow_1_voucherDate', 'voucherDate', 52, 52, 1, 1, 1, 'voucherDate', 'voucherDate', 7, NULL, 'MPR_SaleOpporunity_voucherDate', 0, 0, 'MUI_SaleOpporunityByFollow_1'),
('MUI_SaleOpporunityByFollow_1_voucherID', 'voucherID', 53, 53, 1, 1, 1, 'voucherID', 'voucherID', 7, NULL, 'MPR_SaleOpporunity_voucherID', 0, 0, 'MUI_SaleOpporunityByFollow_1'),
('MUI_SaleOpporunityByFollow_1_yunkeId', 'yunkeId', 54, 54, 1, 1, 1, 'yunkeId', 'yunkeId', 7, NULL, 'MPR_SaleOpporunity_yunkeId', 0, 0, 'MUI_SaleOpporunityByFollow_1');
-- SaleOpporunityFollowFph: its form, with project as choices
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN) VALUES ('MUI_SaleOpporunityFollowFph_1', 'SaleOpporunityFollowFph', 'SaleOpporunityFollowFph', 1, 0, 1, 'MC_SaleOpporunity', 'MUM_SaleOpporunityFollowFph');
INSERT INTO TMUIITEM (FOID, FNAME, FSTARTROW, FENDROW, FSTARTCOL, FENDCOL, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FMUICOMPONENTTYPECON, FMQUERYSCHEME, FMPROPERTY, FREADONLY, FDISABLED, FMUI) VALUES
('MUI_SaleOpporunityFollowFph_1_brandType', 'brandType', 1, 1, 1, 1, 1, 'brandType', 'brandType', 1, NULL, 'MPR_SaleOpporunity_brandType', 0, 0, 'MUI_SaleOpporunityFollowFph_1'),
('MUI_SaleOpporunityFollowFph_1_changeName', 'changeName', 2, 2, 1, 1, 1, 'changeName', 'changeName', 7, NULL, 'MPR_SaleOpporunity_changeName', 0, 0, 'MUI_SaleOpporunityFollowFph_1'),
('MUI_SaleOpporunityFollowFph_1_closeDate', 'closeDate', 3, 3, 1, 1, 1, 'closeDate', 'closeDate', 7, NULL, 'MPR_SaleOpporunity_closeDate', 0, 0, 'MUI_SaleOpporunityFollowFph_1'),
('MUI_SaleOpporunityFollowFph_1_closeMan', 'closeMan', 4, 4, 1, 1, 1, 'closeMan', 'closeMan', 1, NULL, 'MPR_SaleOpporunity_closeMan', 0, 0, 'MUI_SaleOpporunityFollowFph_1'),
('MUI_SaleOpporunityFollowFph_1_closeReason', 'closeReason', 5, 5, 1, 1, 1, 'closeReason', 'closeReason', 1, NULL, 'MPR_SaleOpporunity_closeReason', 0, 0, 'MUI_SaleOpporunityFollowFph_1'),
('MUI_SaleOpporunityFollowFph_1_customer', 'customer', 6, 6, 1, 1, 1, 'customer', 'customer', 1, NULL, 'MPR_SaleOpporunity_customer', 0, 0, 'MUI_SaleOpporunityFollowFph_1'),
('MUI_SaleOpporunityFollowFph_1_customerSource', 'customerSource', 7, 7, 1, 1, 1, 'customerSource', 'customerSource', 7, NULL, 'MPR_SaleOpporunity_customerSource', 0, 0, 'MUI_SaleOpporunityFollowFph_1'),
('MUI_SaleOpporunityFollowFph_1_distributeMan', 'distributeMan', 8, 8, 1, 1, 1, 'distributeMan', 'distributeMan', 7, NULL, 'MPR_SaleOpporunity_distributeMan', 0, 0, 'MUI_SaleOpporunityFollowFph_1'),
('MUI_SaleOpporunityFollowFph_1_distributeTime', 'distributeTime', 9, 9, 1, 1, 1, 'distributeTime', 'distributeTime', 7, NULL, 'MPR_SaleOpporunity_distributeTime', 0, 0, 'MUI_SaleOpporunityFollowFph_1'),
('MUI_SaleOpporunityFollowFph_1_electricToVisit', 'electricToVisit', 10, 10, 1, 1, 1, 'electricToVisit', 'electricToVisit', 7, NULL, 'MPR_SaleOpporunity_electricToVisit', 0, 0, 'MUI_SaleOpporunityFollowFph_1'),
('MUI_SaleOpporunityFollowFph_1_electricToVisitDate', 'electricToVisitDate', 11, 11, 1, 1, 1, 'electricToVisitDate', 'electricToVisitDate', 7, NULL, 'MPR_SaleOpporunity_electricToVisitDate', 0, 0, 'MUI_SaleOpporunityFollowFph_1'),
('MUI_SaleOpporunityFollowFph_1_electricToVisitTraceOid', 'electricToVisitTraceOid', 12, 12, 1, 1, 1, 'electricToVisitTraceOid', 'electricToVisitTraceOid', 7, NULL, 'MPR_SaleOpporunity_electricToVisitTraceOid', 0, 0, 'MUI_SaleOpporunityFollowFph_1'),
('MUI_SaleOpporunityFollowFph_1_endVisitDate', 'endVisitDate', 13, 13, 1, 1, 1, 'endVisitDate', 'endVisitDate', 7, NULL, 'MPR_SaleOpporunity_endVisitDate', 0, 0, 'MUI_SaleOpporunityFollowFph_1'),
('MUI_SaleOpporunityFollowFph_1_filingId', 'filingId', 14, 14, 1, 1, 1, 'filingId', 'filingId', 7, NULL, 'MPR_SaleOpporunity_filingId', 0, 0, 'MUI_SaleOpporunityFollowFph_1'),
('MUI_SaleOpporunityFollowFph_1_firstDate', 'firstDate', 15, 15, 1, 1, 1, 'firstDate', 'firstDate', 7, NULL, 'MPR_SaleOpporunity_firstDate', 0, 0, 'MUI_SaleOpporunityFollowFph_1'),
('MUI_SaleOpporunityFollowFph_1_gestor', 'gestor', 16, 16, 1, 1, 1, 'gestor', 'gestor', 1, NULL, 'MPR_SaleOpporunity_gestor', 0, 0, 'MUI_SaleOpporunityFollowFph_1'),
('MUI_SaleOpporunityFollowFph_1_handler', 'handler', 17, 17, 1, 1, 1, 'handler', 'handler', 7, NULL, 'MPR_SaleOpporunity_handler', 0, 0, 'MUI_SaleOpporunityFollowFph_1'),
('MUI_SaleOpporunityFollowFph_1_introducer', 'introducer', 18, 18, 1, 1, 1, 'introducer', 'introducer', 7, NULL, 'MPR_SaleOpporunity_introducer', 0, 0, 'MUI_SaleOpporunityFollowFph_1'),
('MUI_SaleOpporunityFollowFph_1_lastContactContent', 'lastContactContent', 19, 19, 1, 1, 1, 'lastContactContent', 'lastContactContent', 7, NULL, 'MPR_SaleOpporunity_lastContactContent', 0, 0, 'MUI_SaleOpporunityFollowFph_1'),
('MUI_SaleOpporunityFollowFph_1_lastcontactDate', 'lastcontactDate', 20, 20, 1, 1, 1, 'lastcontactDate', 'lastcontactDate', 7, NULL, 'MPR_SaleOpporunity_lastcontactDate', 0, 0, 'MUI_SaleOpporunityFollowFph_1'),
('MUI_SaleOpporunityFollowFph_1_manageBrand', 'manageBrand', 21, 21, 1, 1, 1, 'manageBrand', 'manageBrand', 7, NULL, 'MPR_SaleOpporunity_manageBrand', 0, 0, 'MUI_SaleOpporunityFollowFph_1'),
('MUI_SaleOpporunityFollowFph_1_media', 'media', 22, 22, 1, 1, 1, 'media', 'media', 1, NULL, 'MPR_SaleOpporunity_media', 0, 0, 'MUI_SaleOpporunityFollowFph_1'),
('MUI_SaleOpporunityFollowFph_1_mediaLine', 'mediaLine', 23, 23, 1, 1, 1, 'mediaLine', 'mediaLine', 1, NULL, 'MPR_SaleOpporunity_mediaLine', 0, 0, 'MUI_SaleOpporunityFollowFph_1'),
('MUI_SaleOpporunityFollowFph_1_obtainType', 'obtainType', 24, 24, 1, 1, 1, 'obtainType', 'obtainType', 1, NULL, 'MPR_SaleOpporunity_obtainType', 0, 0, 'MUI_SaleOpporunityFollowFph_1'),
('MUI_SaleOpporunityFollowFph_1_oldSaleGroup', 'oldSaleGroup', 25, 25, 1, 1, 1, 'oldSaleGroup', 'oldSaleGroup', 7, NULL, 'MPR_SaleOpporunity_oldSaleGroup', 0, 0, 'MUI_SaleOpporunityFollowFph_1'),
('MUI_SaleOpporunityFollowFph_1_oldSales', 'oldSales', 26, 26, 1, 1, 1, 'oldSales', 'oldSales', 7, NULL, 'MPR_SaleOpporunity_oldSales', 0, 0, 'MUI_SaleOpporunityFollowFph_1'),
('MUI_SaleOpporunityFollowFph_1_onlyOid', 'onlyOid', 27, 27, 1, 1, 1, 'onlyOid', 'onlyOid', 7, NULL, 'MPR_SaleOpporunity_onlyOid', 0, 0, 'MUI_SaleOpporunityFollowFph_1'),
('MUI_SaleOpporunityFollowFph_1_opporunityLevel', 'opporunityLevel', 28, 28, 1, 1, 1, 'opporunityLevel', 'opporunityLevel', 1, NULL, 'MPR_SaleOpporunity_opporunityLevel', 0, 0, 'MUI_SaleOpporunityFollowFph_1'),
('MUI_SaleOpporunityFollowFph_1_opporunitySalePhase', 'opporunitySalePhase', 29, 29, 1, 1, 1, 'opporunitySalePhase', 'opporunitySalePhase', 7, NULL, 'MPR_SaleOpporunity_opporunitySalePhase', 0, 0, 'MUI_SaleOpporunityFollowFph_1'),
('MUI_SaleOpporunityFollowFph_1_opporunityType', 'opporunityType', 30, 30, 1, 1, 1, 'opporunityType', 'opporunityType', 7, NULL, 'MPR_SaleOpporunity_opporunityType', 0, 0, 'MUI_SaleOpporunityFollowFph_1'),
('MUI_SaleOpporunityFollowFph_1_outID', 'outID', 31, 31, 1, 1, 1, 'outID', 'outID', 7, NULL, 'MPR_SaleOpporunity_outID', 0, 0, 'MUI_SaleOpporunityFollowFph_1'),
('MUI_SaleOpporunityFollowFph_1_planTraceDate', 'planTraceDate', 32, 32, 1, 1, 1, 'planTraceDate', 'planTraceDate', 7, NULL, 'MPR_SaleOpporunity_planTraceDate', 0, 0, 'MUI_SaleOpporunityFollowFph_1'),
('MUI_SaleOpporunityFollowFph_1_project', 'project', 33, 33, 1, 1, 1, 'project', 'project', 2, 'MQS_Project', 'MPR_SaleOpporunity_project', 0, 0, 'MUI_SaleOpporunityFollowFph_1'),
('MUI_SaleOpporunityFollowFph_1_remark', 'remark', 34, 34, 1, 1, 1, 'remark', 'remark', 7, NULL, 'MPR_SaleOpporunity_remark', 0, 0, 'MUI_SaleOpporunityFollowFph_1'),
('MUI_SaleOpporunityFollowFph_1_rentPropertyType', 'rentPropertyType', 35, 35, 1, 1, 1, 'rentPropertyType', 'rentPropertyType', 1, NULL, 'MPR_SaleOpporunity_rentPropertyType', 0, 0, 'MUI_SaleOpporunityFollowFph_1'),
('MUI_SaleOpporunityFollowFph_1_reportTime', 'reportTime', 36, 36, 1, 1, 1, 'reportTime', 'reportTime', 7, NULL, 'MPR_SaleOpporunity_reportTime', 0, 0, 'MUI_SaleOpporunityFollowFph_1'),
('MUI_SaleOpporunityFollowFph_1_requirement', 'requirement', 37, 37, 1, 1, 1, 'requirement', 'requirement', 7, NULL, 'MPR_SaleOpporunity_requirement', 0, 0, 'MUI_SaleOpporunityFollowFph_1'),
('MUI_SaleOpporunityFollowFph_1_saleChannel', 'saleChannel', 38, 38, 1, 1, 1, 'saleChannel', 'saleChannel', 1, NULL, 'MPR_SaleOpporunity_saleChannel', 0, 0, 'MUI_SaleOpporunityFollowFph_1'),
('MUI_SaleOpporunityFollowFph_1_saleGroup', 'saleGroup', 39, 39, 1, 1, 1, 'saleGroup', 'saleGroup', 1, NULL, 'MPR_SaleOpporunity_saleGroup', 0, 0, 'MUI_SaleOpporunityFollowFph_1'),
('MUI_SaleOpporunityFollowFph_1_sales', 'sales', 40, 40, 1, 1, 1, 'sales', 'sales', 1, NULL, 'MPR_SaleOpporunity_sales', 0, 0, 'MUI_SaleOpporunityFollowFph_1'),
('MUI_SaleOpporunityFollowFph_1_srcMActivityOid', 'srcMActivityOid', 41, 41, 1, 1, 1, 'srcMActivityOid', 'srcMActivityOid', 7, NULL, 'MPR_SaleOpporunity_srcMActivityOid', 0, 0, 'MUI_SaleOpporunityFollowFph_1'),
('MUI_SaleOpporunityFollowFph_1_srcMClassOid', 'srcMClassOid', 42, 42, 1, 1, 1, 'srcMClassOid', 'srcMClassOid', 7, NULL, 'MPR_SaleOpporunity_srcMClassOid', 0, 0, 'MUI_SaleOpporunityFollowFph_1'),
('MUI_SaleOpporunityFollowFph_1_srcVoucherID', 'srcVoucherID', 43, 43, 1, 1, 1, 'srcVoucherID', 'srcVoucherID', 7, NULL, 'MPR_SaleOpporunity_srcVoucherID', 0, 0, 'MUI_SaleOpporunityFollowFph_1'),
('MUI_SaleOpporunityFollowFph_1_srcVoucherOid', 'srcVoucherOid', 44, 44, 1, 1, 1, 'srcVoucherOid', 'srcVoucherOid', 7, NULL, 'MPR_SaleOpporunity_srcVoucherOid', 0, 0, 'MUI_SaleOpporunityFollowFph_1'),
('MUI_SaleOpporunityFollowFph_1_takeTime', 'takeTime', 45, 45, 1, 1, 1, 'takeTime', 'takeTime', 7, NULL, 'MPR_SaleOpporunity_takeTime', 0, 0, 'MUI_SaleOpporunityFollowFph_1'),
('MUI_SaleOpporunityFollowFph_1_tempID', 'tempID', 46, 46, 1, 1, 1, 'tempID', 'tempID', 7, NULL, 'MPR_SaleOpporunity_tempID', 0, 0, 'MUI_SaleOpporunityFollowFph_1'),
('MUI_SaleOpporunityFollowFph_1_topping', 'topping', 47, 47, 1, 1, 1, 'topping', 'topping', 7, NULL, 'MPR_SaleOpporunity_topping', 0, 0, 'MUI_SaleOpporunityFollowFph_1'),
('MUI_SaleOpporunityFollowFph_1_unionSales', 'unionSales', 48, 48, 1, 1, 1, 'unionSales', 'unionSales', 1, NULL, 'MPR_SaleOpporunity_unionSales', 0, 0, 'MUI_SaleOpporunityFollowFph_1'),
('MUI_SaleOpporunityFollowFph_1_unionSaleStr', 'unionSaleStr', 49, 49, 1, 1, 1, 'unionSaleStr', 'unionSaleStr', 7, NULL, 'MPR_SaleOpporunity_unionSaleStr', 0, 0, 'MUI_SaleOpporunityFollowFph_1'),
('MUI_SaleOpporunityFollowFph_1_valideDate', 'valideDate', 50, 50, 1, 1, 1, 'valideDate', 'valideDate', 7, NULL, 'MPR_SaleOpporunity_valideDate', 0, 0, 'MUI_SaleOpporunityFollowFph_1'),
('MUI_SaleOpporunityFollowFph_1_vocherSource', 'vocherSource', 51, 51, 1, 1, 1, 'vocherSource', 'vocherSource', 7, NULL, 'MPR_SaleOpporunity_vocherSource', 0, 0, 'MUI_SaleOpporunityFollowFph_1'),
('MUI_SaleOpporunityFollowFph_1_voucherDate', 'voucherDate', 52, 52, 1, 1, 1, 'voucherDate', 'voucherDate', 7, NULL, 'MPR_SaleOpporunity_voucherDate', 0, 0, 'MUI_SaleOpporunityFollowFph_1'),
('MUI_SaleOpporunityFollowFph_1_voucherID', 'voucherID', 53, 53, 1, 1, 1, 'voucherID', 'voucherID', 7, NULL, 'MPR_SaleOpporunity_voucherID', 0, 0, 'MUI_SaleOpporunityFollowFph_1'),
('MUI_SaleOpporunityFollowFph_1_yunkeId', 'yunkeId', 54, 54, 1, 1, 1, 'yunkeId', 'yunkeId', 7, NULL, 'MPR_SaleOpporunity_yunkeId', 0, 0, 'MUI_SaleOpporunityFollowFph_1');
-- SaleOpporunityFollowYqw: its form, with project as choices
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN) VALUES ('MUI_SaleOpporunityFollowYqw_1', 'SaleOpporunityFollowYqw', 'SaleOpporunityFollowYqw', 1, 0, 1, 'MC_SaleOpporunity', 'MUM_SaleOpporunityFollowYqw');
INSERT INTO TMUIITEM (FOID, FNAME, FSTARTROW, FENDROW, FSTARTCOL, FENDCOL, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FMUICOMPONENTTYPECON, FMQUERYSCHEME, FMPROPERTY, FREADONLY, FDISABLED, FMUI) VALUES
('MUI_SaleOpporunityFollowYqw_1_brandType', 'brandType', 1, 1, 1, 1, 1, 'brandType', 'brandType', 1, NULL, 'MPR_SaleOpporunity_brandType', 0, 0, 'MUI_SaleOpporunityFollowYqw_1'),
('MUI_SaleOpporunityFollowYqw_1_changeName', 'changeName', 2, 2, 1, 1, 1, 'changeName', 'changeName', 7, NULL, 'MPR_SaleOpporunity_changeName', 0, 0, 'MUI_SaleOpporunityFollowYqw_1'),
('MUI_SaleOpporunityFollowYqw_1_closeDate', 'closeDate', 3, 3, 1, 1, 1, 'closeDate', 'closeDate', 7, NULL, 'MPR_SaleOpporunity_closeDate', 0, 0, 'MUI_SaleOpporunityFollowYqw_1'),
('MUI_SaleOpporunityFollowYqw_1_closeMan', 'closeMan', 4, 4, 1, 1, 1, 'closeMan', 'closeMan', 1, NULL, 'MPR_SaleOpporunity_closeMan', 0, 0, 'MUI_SaleOpporunityFollowYqw_1'),
('MUI_SaleOpporunityFollowYqw_1_closeReason', 'closeReason', 5, 5, 1, 1, 1, 'closeReason', 'closeReason', 1, NULL, 'MPR_SaleOpporunity_closeReason', 0, 0, 'MUI_SaleOpporunityFollowYqw_1'),
('MUI_SaleOpporunityFollowYqw_1_customer', 'customer', 6, 6, 1, 1, 1, 'customer', 'customer', 1, NULL, 'MPR_SaleOpporunity_customer', 0, 0, 'MUI_SaleOpporunityFollowYqw_1'),
('MUI_SaleOpporunityFollowYqw_1_customerSource', 'customerSource', 7, 7, 1, 1, 1, 'customerSource', 'customerSource', 7, NULL, 'MPR_SaleOpporunity_customerSource', 0, 0, 'MUI_SaleOpporunityFollowYqw_1'),
('MUI_SaleOpporunityFollowYqw_1_distributeMan', 'distributeMan', 8, 8, 1, 1, 1, 'distributeMan', 'distributeMan', 7, NULL, 'MPR_SaleOpporunity_distributeMan', 0, 0, 'MUI_SaleOpporunityFollowYqw_1'),
('MUI_SaleOpporunityFollowYqw_1_distributeTime', 'distributeTime', 9, 9, 1, 1, 1, 'distributeTime', 'distributeTime', 7, NULL, 'MPR_SaleOpporunity_distributeTime', 0, 0, 'MUI_SaleOpporunityFollowYqw_1'),
('MUI_SaleOpporunityFollowYqw_1_electricToVisit', 'electricToVisit', 10, 10, 1, 1, 1, 'electricToVisit', 'electricToVisit', 7, NULL, 'MPR_SaleOpporunity_electricToVisit', 0, 0, 'MUI_SaleOpporunityFollowYqw_1'),
('MUI_SaleOpporunityFollowYqw_1_electricToVisitDate', 'electricToVisitDate', 11, 11, 1, 1, 1, 'electricToVisitDate', 'electricToVisitDate', 7, NULL, 'MPR_SaleOpporunity_electricToVisitDate', 0, 0, 'MUI_SaleOpporunityFollowYqw_1'),
('MUI_SaleOpporunityFollowYqw_1_electricToVisitTraceOid', 'electricToVisitTraceOid', 12, 12, 1, 1, 1, 'electricToVisitTraceOid', 'electricToVisitTraceOid', 7, NULL, 'MPR_SaleOpporunity_electricToVisitTraceOid', 0, 0, 'MUI_SaleOpporunityFollowYqw_1'),
('MUI_SaleOpporunityFollowYqw_1_endVisitDate', 'endVisitDate', 13, 13, 1, 1, 1, 'endVisitDate', 'endVisitDate', 7, NULL, 'MPR_SaleOpporunity_endVisitDate', 0, 0, 'MUI_SaleOpporunityFollowYqw_1'),
('MUI_SaleOpporunityFollowYqw_1_filingId', 'filingId', 14, 14, 1, 1, 1, 'filingId', 'filingId', 7, NULL, 'MPR_SaleOpporunity_filingId', 0, 0, 'MUI_SaleOpporunityFollowYqw_1'),
('MUI_SaleOpporunityFollowYqw_1_firstDate', 'firstDate', 15, 15, 1, 1, 1, 'firstDate', 'firstDate', 7, NULL, 'MPR_SaleOpporunity_firstDate', 0, 0, 'MUI_SaleOpporunityFollowYqw_1'),
('MUI_SaleOpporunityFollowYqw_1_gestor', 'gestor', 16, 16, 1, 1, 1, 'gestor', 'gestor', 1, NULL, 'MPR_SaleOpporunity_gestor', 0, 0, 'MUI_SaleOpporunityFollowYqw_1'),
('MUI_SaleOpporunityFollowYqw_1_handler', 'handler', 17, 17, 1, 1, 1, 'handler', 'handler', 7, NULL, 'MPR_SaleOpporunity_handler', 0, 0, 'MUI_SaleOpporunityFollowYqw_1'),
('MUI_SaleOpporunityFollowYqw_1_introducer', 'introducer', 18, 18, 1, 1, 1, 'introducer', 'introducer', 7, NULL, 'MPR_SaleOpporunity_introducer', 0, 0, 'MUI_SaleOpporunityFollowYqw_1'),
('MUI_SaleOpporunityFollowYqw_1_lastContactContent', 'lastContactContent', 19, 19, 1, 1, 1, 'lastContactContent', 'lastContactContent', 7, NULL, 'MPR_SaleOpporunity_lastContactContent', 0, 0, 'MUI_SaleOpporunityFollowYqw_1'),
('MUI_SaleOpporunityFollowYqw_1_lastcontactDate', 'lastcontactDate', 20, 20, 1, 1, 1, 'lastcontactDate', 'lastcontactDate', 7, NULL, 'MPR_SaleOpporunity_lastcontactDate', 0, 0, 'MUI_SaleOpporunityFollowYqw_1'),
('MUI_SaleOpporunityFollowYqw_1_manageBrand', 'manageBrand', 21, 21, 1, 1, 1, 'manageBrand', 'manageBrand', 7, NULL, 'MPR_SaleOpporunity_manageBrand', 0, 0, 'MUI_SaleOpporunityFollowYqw_1'),
('MUI_SaleOpporunityFollowYqw_1_media', 'media', 22, 22, 1, 1, 1, 'media', 'media', 1, NULL, 'MPR_SaleOpporunity_media', 0, 0, 'MUI_SaleOpporunityFollowYqw_1'),
('MUI_SaleOpporunityFollowYqw_1_mediaLine', 'mediaLine', 23, 23, 1, 1, 1, 'mediaLine', 'mediaLine', 1, NULL, 'MPR_SaleOpporunity_mediaLine', 0, 0, 'MUI_SaleOpporunityFollowYqw_1'),
('MUI_SaleOpporunityFollowYqw_1_obtainType', 'obtainType', 24, 24, 1, 1, 1, 'obtainType', 'obtainType', 1, NULL, 'MPR_SaleOpporunity_obtainType', 0, 0, 'MUI_SaleOpporunityFollowYqw_1'),
('MUI_SaleOpporunityFollowYqw_1_oldSaleGroup', 'oldSaleGroup', 25, 25, 1, 1, 1, 'oldSaleGroup', 'oldSaleGroup', 7, NULL, 'MPR_SaleOpporunity_oldSaleGroup', 0, 0, 'MUI_SaleOpporunityFollowYqw_1'),
('MUI_SaleOpporunityFollowYqw_1_oldSales', 'oldSales', 26, 26, 1, 1, 1, 'oldSales', 'oldSales', 7, NULL, 'MPR_SaleOpporunity_oldSales', 0, 0, 'MUI_SaleOpporunityFollowYqw_1'),
('MUI_SaleOpporunityFollowYqw_1_onlyOid', 'onlyOid', 27, 27, 1, 1, 1, 'onlyOid', 'onlyOid', 7, NULL, 'MPR_SaleOpporunity_onlyOid', 0, 0, 'MUI_SaleOpporunityFollowYqw_1'),
('MUI_SaleOpporunityFollowYqw_1_opporunityLevel', 'opporunityLevel', 28, 28, 1, 1, 1, 'opporunityLevel', 'opporunityLevel', 1, NULL, 'MPR_SaleOpporunity_opporunityLevel', 0, 0, 'MUI_SaleOpporunityFollowYqw_1'),
('MUI_SaleOpporunityFollowYqw_1_opporunitySalePhase', 'opporunitySalePhase', 29, 29, 1, 1, 1, 'opporunitySalePhase', 'opporunitySalePhase', 7, NULL, 'MPR_SaleOpporunity_opporunitySalePhase', 0, 0, 'MUI_SaleOpporunityFollowYqw_1'),
('MUI_SaleOpporunityFollowYqw_1_opporunityType', 'opporunityType', 30, 30, 1, 1, 1, 'opporunityType', 'opporunityType', 7, NULL, 'MPR_SaleOpporunity_opporunityType', 0, 0, 'MUI_SaleOpporunityFollowYqw_1'),
('MUI_SaleOpporunityFollowYqw_1_outID', 'outID', 31, 31, 1, 1, 1, 'outID', 'outID', 7, NULL, 'MPR_SaleOpporunity_outID', 0, 0, 'MUI_SaleOpporunityFollowYqw_1'),
('MUI_SaleOpporunityFollowYqw_1_planTraceDate', 'planTraceDate', 32, 32, 1, 1, 1, 'planTraceDate', 'planTraceDate', 7, NULL, 'MPR_SaleOpporunity_planTraceDate', 0, 0, 'MUI_SaleOpporunityFollowYqw_1'),
('MUI_SaleOpporunityFollowYqw_1_project', 'project', 33, 33, 1, 1, 1, 'project', 'project', 2, 'MQS_Project', 'MPR_SaleOpporunity_project', 0, 0, 'MUI_SaleOpporunityFollowYqw_1'),
('MUI_SaleOpporunityFollowYqw_1_remark', 'remark', 34, 34, 1, 1, 1, 'remark', 'remark', 7, NULL, 'MPR_SaleOpporunity_remark', 0, 0, 'MUI_SaleOpporunityFollowYqw_1'),
('MUI_SaleOpporunityFollowYqw_1_rentPropertyType', 'rentPropertyType', 35, 35, 1, 1, 1, 'rentPropertyType', 'rentPropertyType', 1, NULL, 'MPR_SaleOpporunity_rentPropertyType', 0, 0, 'MUI_SaleOpporunityFollowYqw_1'),
('MUI_SaleOpporunityFollowYqw_1_reportTime', 'reportTime', 36, 36, 1, 1, 1, 'reportTime', 'reportTime', 7, NULL, 'MPR_SaleOpporunity_reportTime', 0, 0, 'MUI_SaleOpporunityFollowYqw_1'),
('MUI_SaleOpporunityFollowYqw_1_requirement', 'requirement', 37, 37, 1, 1, 1, 'requirement', 'requirement', 7, NULL, 'MPR_SaleOpporunity_requirement', 0, 0, 'MUI_SaleOpporunityFollowYqw_1'),
('MUI_SaleOpporunityFollowYqw_1_saleChannel', 'saleChannel', 38, 38, 1, 1, 1, 'saleChannel', 'saleChannel', 1, NULL, 'MPR_SaleOpporunity_saleChannel', 0, 0, 'MUI_SaleOpporunityFollowYqw_1'),
('MUI_SaleOpporunityFollowYqw_1_saleGroup', 'saleGroup', 39, 39, 1, 1, 1, 'saleGroup', 'saleGroup', 1, NULL, 'MPR_SaleOpporunity_saleGroup', 0, 0, 'MUI_SaleOpporunityFollowYqw_1'),
('MUI_SaleOpporunityFollowYqw_1_sales', 'sales', 40, 40, 1, 1, 1, 'sales', 'sales', 1, NULL, 'MPR_SaleOpporunity_sales', 0, 0, 'MUI_SaleOpporunityFollowYqw_1'),
('MUI_SaleOpporunityFollowYqw_1_srcMActivityOid', 'srcMActivityOid', 41, 41, 1, 1, 1, 'srcMActivityOid', 'srcMActivityOid', 7, NULL, 'MPR_SaleOpporunity_srcMActivityOid', 0, 0, 'MUI_SaleOpporunityFollowYqw_1'),
('MUI_SaleOpporunityFollowYqw_1_srcMClassOid', 'srcMClassOid', 42, 42, 1, 1, 1, 'srcMClassOid', 'srcMClassOid', 7, NULL, 'MPR_SaleOpporunity_srcMClassOid', 0, 0, 'MUI_SaleOpporunityFollowYqw_1'),
('MUI_SaleOpporunityFollowYqw_1_srcVoucherID', 'srcVoucherID', 43, 43, 1, 1, 1, 'srcVoucherID', 'srcVoucherID', 7, NULL, 'MPR_SaleOpporunity_srcVoucherID', 0, 0, 'MUI_SaleOpporunityFollowYqw_1'),
('MUI_SaleOpporunityFollowYqw_1_srcVoucherOid', 'srcVoucherOid', 44, 44, 1, 1, 1, 'srcVoucherOid', 'srcVoucherOid', 7, NULL, 'MPR_SaleOpporunity_srcVoucherOid', 0, 0, 'MUI_SaleOpporunityFollowYqw_1'),
('MUI_SaleOpporunityFollowYqw_1_takeTime', 'takeTime', 45, 45, 1, 1, 1, 'takeTime', 'takeTime', 7, NULL, 'MPR_SaleOpporunity_takeTime', 0, 0, 'MUI_SaleOpporunityFollowYqw_1'),
('MUI_SaleOpporunityFollowYqw_1_tempID', 'tempID', 46, 46, 1, 1, 1, 'tempID', 'tempID', 7, NULL, 'MPR_SaleOpporunity_tempID', 0, 0, 'MUI_SaleOpporunityFollowYqw_1'),
('MUI_SaleOpporunityFollowYqw_1_topping', 'topping', 47, 47, 1, 1, 1, 'topping', 'topping', 7, NULL, 'MPR_SaleOpporunity_topping', 0, 0, 'MUI_SaleOpporunityFollowYqw_1'),
('MUI_SaleOpporunityFollowYqw_1_unionSales', 'unionSales', 48, 48, 1, 1, 1, 'unionSales', 'unionSales', 1, NULL, 'MPR_SaleOpporunity_unionSales', 0, 0, 'MUI_SaleOpporunityFollowYqw_1'),
('MUI_SaleOpporunityFollowYqw_1_unionSaleStr', 'unionSaleStr', 49, 49, 1, 1, 1, 'unionSaleStr', 'unionSaleStr', 7, NULL, 'MPR_SaleOpporunity_unionSaleStr', 0, 0, 'MUI_SaleOpporunityFollowYqw_1'),
('MUI_SaleOpporunityFollowYqw_1_valideDate', 'valideDate', 50, 50, 1, 1, 1, 'valideDate', 'valideDate', 7, NULL, 'MPR_SaleOpporunity_valideDate', 0, 0, 'MUI_SaleOpporunityFollowYqw_1'),
('MUI_SaleOpporunityFollowYqw_1_vocherSource', 'vocherSource', 51, 51, 1, 1, 1, 'vocherSource', 'vocherSource', 7, NULL, 'MPR_SaleOpporunity_vocherSource', 0, 0, 'MUI_SaleOpporunityFollowYqw_1'),
('MUI_SaleOpporunityFollowYqw_1_voucherDate', 'voucherDate', 52, 52, 1, 1, 1, 'voucherDate', 'voucherDate', 7, NULL, 'MPR_SaleOpporunity_voucherDate', 0, 0, 'MUI_SaleOpporunityFollowYqw_1'),
('MUI_SaleOpporunityFollowYqw_1_voucherID', 'voucherID', 53, 53, 1, 1, 1, 'voucherID', 'voucherID', 7, NULL, 'MPR_SaleOpporunity_voucherID', 0, 0, 'MUI_SaleOpporunityFollowYqw_1'),
('MUI_SaleOpporunityFollowYqw_1_yunkeId', 'yunkeId', 54, 54, 1, 1, 1, 'yunkeId', 'yunkeId', 7, NULL, 'MPR_SaleOpporunity_yunkeId', 0, 0, 'MUI_SaleOpporunityFollowYqw_1');
-- SaleOpporunityHandOver: its form, with newSaleGroup, project, saleGroup as choices
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN) VALUES ('MUI_SaleOpporunityHandOver_1', 'SaleOpporunityHandOver', 'SaleOpporunityHandOver', 1, 0, 1, 'MC_SaleOpporunityHandOver', 'MUM_SaleOpporunityHandOver');
INSERT INTO TMUIITEM (FOID, FNAME, FSTARTROW, FENDROW, FSTARTCOL, FENDCOL, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FMUICOMPONENTTYPECON, FMQUERYSCHEME, FMPROPERTY, FREADONLY, FDISABLED, FMUI) VALUES
('MUI_SaleOpporunityHandOver_1_customerType', 'customerType', 1, 1, 1, 1, 1, 'customerType', 'customerType', 7, NULL, 'MPR_SaleOpporunityHandOver_customerType', 0, 0, 'MUI_SaleOpporunityHandOver_1'),
('MUI_SaleOpporunityHandOver_1_gestor', 'gestor', 2, 2, 1, 1, 1, 'gestor', 'gestor', 1, NULL, 'MPR_SaleOpporunityHandOver_gestor', 0, 0, 'MUI_SaleOpporunityHandOver_1'),
('MUI_SaleOpporunityHandOver_1_handler', 'handler', 3, 3, 1, 1, 1, 'handler', 'handler', 7, NULL, 'MPR_SaleOpporunityHandOver_handler', 0, 0, 'MUI_SaleOpporunityHandOver_1'),
('MUI_SaleOpporunityHandOver_1_newSale', 'newSale', 4, 4, 1, 1, 1, 'newSale', 'newSale', 1, NULL, 'MPR_SaleOpporunityHandOver_newSale', 0, 0, 'MUI_SaleOpporunityHandOver_1'),
('MUI_SaleOpporunityHandOver_1_newSaleGroup', 'newSaleGroup', 5, 5, 1, 1, 1, 'newSaleGroup', 'newSaleGroup', 2, 'MQS_SaleGroup', 'MPR_SaleOpporunityHandOver_newSaleGroup', 0, 0, 'MUI_SaleOpporunityHandOver_1'),
('MUI_SaleOpporunityHandOver_1_project', 'project', 6, 6, 1, 1, 1, 'project', 'project', 2, 'MQS_Project', 'MPR_SaleOpporunityHandOver_project', 0, 0, 'MUI_SaleOpporunityHandOver_1'),
('MUI_SaleOpporunityHandOver_1_remark', 'remark', 7, 7, 1, 1, 1, 'remark', 'remark', 7, NULL, 'MPR_SaleOpporunityHandOver_remark', 0, 0, 'MUI_SaleOpporunityHandOver_1'),
('MUI_SaleOpporunityHandOver_1_sale', 'sale', 8, 8, 1, 1, 1, 'sale', 'sale', 1, NULL, 'MPR_SaleOpporunityHandOver_sale', 0, 0, 'MUI_SaleOpporunityHandOver_1'),
('MUI_SaleOpporunityHandOver_1_saleGroup', 'saleGroup', 9, 9, 1, 1, 1, 'saleGroup', 'saleGroup', 2, 'MQS_SaleGroup', 'MPR_SaleOpporunityHandOver_saleGroup', 0, 0, 'MUI_SaleOpporunityHandOver_1'),
('MUI_SaleOpporunityHandOver_1_saleOpporunityOids', 'saleOpporunityOids', 10, 10, 1, 1, 1, 'saleOpporunityOids', 'saleOpporunityOids', 7, NULL, 'MPR_SaleOpporunityHandOver_saleOpporunityOids', 0, 0, 'MUI_SaleOpporunityHandOver_1'),
('MUI_SaleOpporunityHandOver_1_srcMActivityOid', 'srcMActivityOid', 11, 11, 1, 1, 1, 'srcMActivityOid', 'srcMActivityOid', 7, NULL, 'MPR_SaleOpporunityHandOver_srcMActivityOid', 0, 0, 'MUI_SaleOpporunityHandOver_1'),
('MUI_SaleOpporunityHandOver_1_srcMClassOid', 'srcMClassOid', 12, 12, 1, 1, 1, 'srcMClassOid', 'srcMClassOid', 7, NULL, 'MPR_SaleOpporunityHandOver_srcMClassOid', 0, 0, 'MUI_SaleOpporunityHandOver_1'),
('MUI_SaleOpporunityHandOver_1_srcVoucherID', 'srcVoucherID', 13, 13, 1, 1, 1, 'srcVoucherID', 'srcVoucherID', 7, NULL, 'MPR_SaleOpporunityHandOver_srcVoucherID', 0, 0, 'MUI_SaleOpporunityHandOver_1'),
('MUI_SaleOpporunityHandOver_1_srcVoucherOid', 'srcVoucherOid', 14, 14, 1, 1, 1, 'srcVoucherOid', 'srcVoucherOid', 7, NULL, 'MPR_SaleOpporunityHandOver_srcVoucherOid', 0, 0, 'MUI_SaleOpporunityHandOver_1'),
('MUI_SaleOpporunityHandOver_1_vocherSource', 'vocherSource', 15, 15, 1, 1, 1, 'vocherSource', 'vocherSource', 7, NULL, 'MPR_SaleOpporunityHandOver_vocherSource', 0, 0, 'MUI_SaleOpporunityHandOver_1'),
('MUI_SaleOpporunityHandOver_1_voucherDate', 'voucherDate', 16, 16, 1, 1, 1, 'voucherDate', 'voucherDate', 7, NULL, 'MPR_SaleOpporunityHandOver_voucherDate', 0, 0, 'MUI_SaleOpporunityHandOver_1'),
('MUI_SaleOpporunityHandOver_1_voucherID', 'voucherID', 17, 17, 1, 1, 1, 'voucherID', 'voucherID', 7, NULL, 'MPR_SaleOpporunityHandOver_voucherID', 0, 0, 'MUI_SaleOpporunityHandOver_1');
-- SaleOpporunityToDistribute: its form, with obtainType, opporunityLevel, opporunitySalePhase, project, saleGroup, sales, unionSales as choices
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN) VALUES ('MUI_SaleOpporunityToDistribute_1', 'SaleOpporunityToDistribute', 'SaleOpporunityToDistribute', 1, 0, 1, 'MC_SaleOpporunity', 'MUM_SaleOpporunityToDistribute');
INSERT INTO TMUIITEM (FOID, FNAME, FSTARTROW, FENDROW, FSTARTCOL, FENDCOL, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FMUICOMPONENTTYPECON, FMQUERYSCHEME, FMPROPERTY, FREADONLY, FDISABLED, FMUI) VALUES
('MUI_SaleOpporunityToDistribute_1_brandType', 'brandType', 1, 1, 1, 1, 1, 'brandType', 'brandType', 1, NULL, 'MPR_SaleOpporunity_brandType', 0, 0, 'MUI_SaleOpporunityToDistribute_1'),
('MUI_SaleOpporunityToDistribute_1_changeName', 'changeName', 2, 2, 1, 1, 1, 'changeName', 'changeName', 7, NULL, 'MPR_SaleOpporunity_changeName', 0, 0, 'MUI_SaleOpporunityToDistribute_1'),
('MUI_SaleOpporunityToDistribute_1_closeDate', 'closeDate', 3, 3, 1, 1, 1, 'closeDate', 'closeDate', 7, NULL, 'MPR_SaleOpporunity_closeDate', 0, 0, 'MUI_SaleOpporunityToDistribute_1'),
('MUI_SaleOpporunityToDistribute_1_closeMan', 'closeMan', 4, 4, 1, 1, 1, 'closeMan', 'closeMan', 1, NULL, 'MPR_SaleOpporunity_closeMan', 0, 0, 'MUI_SaleOpporunityToDistribute_1'),
('MUI_SaleOpporunityToDistribute_1_closeReason', 'closeReason', 5, 5, 1, 1, 1, 'closeReason', 'closeReason', 1, NULL, 'MPR_SaleOpporunity_closeReason', 0, 0, 'MUI_SaleOpporunityToDistribute_1'),
('MUI_SaleOpporunityToDistribute_1_customer', 'customer', 6, 6, 1, 1, 1, 'customer', 'customer', 1, NULL, 'MPR_SaleOpporunity_customer', 0, 0, 'MUI_SaleOpporunityToDistribute_1'),
('MUI_SaleOpporunityToDistribute_1_customerSource', 'customerSource', 7, 7, 1, 1, 1, 'customerSource', 'customerSource', 7, NULL, 'MPR_SaleOpporunity_customerSource', 0, 0, 'MUI_SaleOpporunityToDistribute_1'),
('MUI_SaleOpporunityToDistribute_1_distributeMan', 'distributeMan', 8, 8, 1, 1, 1, 'distributeMan', 'distributeMan', 7, NULL, 'MPR_SaleOpporunity_distributeMan', 0, 0, 'MUI_SaleOpporunityToDistribute_1'),
('MUI_SaleOpporunityToDistribute_1_distributeTime', 'distributeTime', 9, 9, 1, 1, 1, 'distributeTime', 'distributeTime', 7, NULL, 'MPR_SaleOpporunity_distributeTime', 0, 0, 'MUI_SaleOpporunityToDistribute_1'),
('MUI_SaleOpporunityToDistribute_1_electricToVisit', 'electricToVisit', 10, 10, 1, 1, 1, 'electricToVisit', 'electricToVisit', 7, NULL, 'MPR_SaleOpporunity_electricToVisit', 0, 0, 'MUI_SaleOpporunityToDistribute_1'),
('MUI_SaleOpporunityToDistribute_1_electricToVisitDate', 'electricToVisitDate', 11, 11, 1, 1, 1, 'electricToVisitDate', 'electricToVisitDate', 7, NULL, 'MPR_SaleOpporunity_electricToVisitDate', 0, 0, 'MUI_SaleOpporunityToDistribute_1'),
('MUI_SaleOpporunityToDistribute_1_electricToVisitTraceOid', 'electricToVisitTraceOid', 12, 12, 1, 1, 1, 'electricToVisitTraceOid', 'electricToVisitTraceOid', 7, NULL, 'MPR_SaleOpporunity_electricToVisitTraceOid', 0, 0, 'MUI_SaleOpporunityToDistribute_1'),
('MUI_SaleOpporunityToDistribute_1_endVisitDate', 'endVisitDate', 13, 13, 1, 1, 1, 'endVisitDate', 'endVisitDate', 7, NULL, 'MPR_SaleOpporunity_endVisitDate', 0, 0, 'MUI_SaleOpporunityToDistribute_1'),
('MUI_SaleOpporunityToDistribute_1_filingId', 'filingId', 14, 14, 1, 1, 1, 'filingId', 'filingId', 7, NULL, 'MPR_SaleOpporunity_filingId', 0, 0, 'MUI_SaleOpporunityToDistribute_1'),
('MUI_SaleOpporunityToDistribute_1_firstDate', 'firstDate', 15, 15, 1, 1, 1, 'firstDate', 'firstDate', 7, NULL, 'MPR_SaleOpporunity_firstDate', 0, 0, 'MUI_SaleOpporunityToDistribute_1'),
('MUI_SaleOpporunityToDistribute_1_gestor', 'gestor', 16, 16, 1, 1, 1, 'gestor', 'gestor', 1, NULL, 'MPR_SaleOpporunity_gestor', 0, 0, 'MUI_SaleOpporunityToDistribute_1'),
('MUI_SaleOpporunityToDistribute_1_handler', 'handler', 17, 17, 1, 1, 1, 'handler', 'handler', 7, NULL, 'MPR_SaleOpporunity_handler', 0, 0, 'MUI_SaleOpporunityToDistribute_1'),
('MUI_SaleOpporunityToDistribute_1_introducer', 'introducer', 18, 18, 1, 1, 1, 'introducer', 'introducer', 7, NULL, 'MPR_SaleOpporunity_introducer', 0, 0, 'MUI_SaleOpporunityToDistribute_1'),
('MUI_SaleOpporunityToDistribute_1_lastContactContent', 'lastContactContent', 19, 19, 1, 1, 1, 'lastContactContent', 'lastContactContent', 7, NULL, 'MPR_SaleOpporunity_lastContactContent', 0, 0, 'MUI_SaleOpporunityToDistribute_1'),
('MUI_SaleOpporunityToDistribute_1_lastcontactDate', 'lastcontactDate', 20, 20, 1, 1, 1, 'lastcontactDate', 'lastcontactDate', 7, NULL, 'MPR_SaleOpporunity_lastcontactDate', 0, 0, 'MUI_SaleOpporunityToDistribute_1'),
('MUI_SaleOpporunityToDistribute_1_manageBrand', 'manageBrand', 21, 21, 1, 1, 1, 'manageBrand', 'manageBrand', 7, NULL, 'MPR_SaleOpporunity_manageBrand', 0, 0, 'MUI_SaleOpporunityToDistribute_1'),
('MUI_SaleOpporunityToDistribute_1_media', 'media', 22, 22, 1, 1, 1, 'media', 'media', 1, NULL, 'MPR_SaleOpporunity_media', 0, 0, 'MUI_SaleOpporunityToDistribute_1'),
('MUI_SaleOpporunityToDistribute_1_mediaLine', 'mediaLine', 23, 23, 1, 1, 1, 'mediaLine', 'mediaLine', 1, NULL, 'MPR_SaleOpporunity_mediaLine', 0, 0, 'MUI_SaleOpporunityToDistribute_1'),
('MUI_SaleOpporunityToDistribute_1_obtainType', 'obtainType', 24, 24, 1, 1, 1, 'obtainType', 'obtainType', 2, 'MQS_FollowType', 'MPR_SaleOpporunity_obtainType', 0, 0, 'MUI_SaleOpporunityToDistribute_1'),
('MUI_SaleOpporunityToDistribute_1_oldSaleGroup', 'oldSaleGroup', 25, 25, 1, 1, 1, 'oldSaleGroup', 'oldSaleGroup', 7, NULL, 'MPR_SaleOpporunity_oldSaleGroup', 0, 0, 'MUI_SaleOpporunityToDistribute_1'),
('MUI_SaleOpporunityToDistribute_1_oldSales', 'oldSales', 26, 26, 1, 1, 1, 'oldSales', 'oldSales', 7, NULL, 'MPR_SaleOpporunity_oldSales', 0, 0, 'MUI_SaleOpporunityToDistribute_1'),
('MUI_SaleOpporunityToDistribute_1_onlyOid', 'onlyOid', 27, 27, 1, 1, 1, 'onlyOid', 'onlyOid', 7, NULL, 'MPR_SaleOpporunity_onlyOid', 0, 0, 'MUI_SaleOpporunityToDistribute_1'),
('MUI_SaleOpporunityToDistribute_1_opporunityLevel', 'opporunityLevel', 28, 28, 1, 1, 1, 'opporunityLevel', 'opporunityLevel', 2, 'MQS_OpporunityLevel', 'MPR_SaleOpporunity_opporunityLevel', 0, 0, 'MUI_SaleOpporunityToDistribute_1'),
('MUI_SaleOpporunityToDistribute_1_opporunitySalePhase', 'opporunitySalePhase', 29, 29, 1, 1, 1, 'opporunitySalePhase', 'opporunitySalePhase', 7, NULL, 'MPR_SaleOpporunity_opporunitySalePhase', 0, 0, 'MUI_SaleOpporunityToDistribute_1'),
('MUI_SaleOpporunityToDistribute_1_opporunityType', 'opporunityType', 30, 30, 1, 1, 1, 'opporunityType', 'opporunityType', 7, NULL, 'MPR_SaleOpporunity_opporunityType', 0, 0, 'MUI_SaleOpporunityToDistribute_1'),
('MUI_SaleOpporunityToDistribute_1_outID', 'outID', 31, 31, 1, 1, 1, 'outID', 'outID', 7, NULL, 'MPR_SaleOpporunity_outID', 0, 0, 'MUI_SaleOpporunityToDistribute_1'),
('MUI_SaleOpporunityToDistribute_1_planTraceDate', 'planTraceDate', 32, 32, 1, 1, 1, 'planTraceDate', 'planTraceDate', 7, NULL, 'MPR_SaleOpporunity_planTraceDate', 0, 0, 'MUI_SaleOpporunityToDistribute_1'),
('MUI_SaleOpporunityToDistribute_1_project', 'project', 33, 33, 1, 1, 1, 'project', 'project', 2, 'MQS_Project', 'MPR_SaleOpporunity_project', 0, 0, 'MUI_SaleOpporunityToDistribute_1'),
('MUI_SaleOpporunityToDistribute_1_remark', 'remark', 34, 34, 1, 1, 1, 'remark', 'remark', 7, NULL, 'MPR_SaleOpporunity_remark', 0, 0, 'MUI_SaleOpporunityToDistribute_1'),
('MUI_SaleOpporunityToDistribute_1_rentPropertyType', 'rentPropertyType', 35, 35, 1, 1, 1, 'rentPropertyType', 'rentPropertyType', 1, NULL, 'MPR_SaleOpporunity_rentPropertyType', 0, 0, 'MUI_SaleOpporunityToDistribute_1'),
('MUI_SaleOpporunityToDistribute_1_reportTime', 'reportTime', 36, 36, 1, 1, 1, 'reportTime', 'reportTime', 7, NULL, 'MPR_SaleOpporunity_reportTime', 0, 0, 'MUI_SaleOpporunityToDistribute_1'),
('MUI_SaleOpporunityToDistribute_1_requirement', 'requirement', 37, 37, 1, 1, 1, 'requirement', 'requirement', 7, NULL, 'MPR_SaleOpporunity_requirement', 0, 0, 'MUI_SaleOpporunityToDistribute_1'),
('MUI_SaleOpporunityToDistribute_1_saleChannel', 'saleChannel', 38, 38, 1, 1, 1, 'saleChannel', 'saleChannel', 1, NULL, 'MPR_SaleOpporunity_saleChannel', 0, 0, 'MUI_SaleOpporunityToDistribute_1'),
('MUI_SaleOpporunityToDistribute_1_saleGroup', 'saleGroup', 39, 39, 1, 1, 1, 'saleGroup', 'saleGroup', 2, 'MQS_SaleGroup', 'MPR_SaleOpporunity_saleGroup', 0, 0, 'MUI_SaleOpporunityToDistribute_1'),
('MUI_SaleOpporunityToDistribute_1_sales', 'sales', 40, 40, 1, 1, 1, 'sales', 'sales', 2, 'MQS_Staff', 'MPR_SaleOpporunity_sales', 0, 0, 'MUI_SaleOpporunityToDistribute_1'),
('MUI_SaleOpporunityToDistribute_1_srcMActivityOid', 'srcMActivityOid', 41, 41, 1, 1, 1, 'srcMActivityOid', 'srcMActivityOid', 7, NULL, 'MPR_SaleOpporunity_srcMActivityOid', 0, 0, 'MUI_SaleOpporunityToDistribute_1'),
('MUI_SaleOpporunityToDistribute_1_srcMClassOid', 'srcMClassOid', 42, 42, 1, 1, 1, 'srcMClassOid', 'srcMClassOid', 7, NULL, 'MPR_SaleOpporunity_srcMClassOid', 0, 0, 'MUI_SaleOpporunityToDistribute_1'),
('MUI_SaleOpporunityToDistribute_1_srcVoucherID', 'srcVoucherID', 43, 43, 1, 1, 1, 'srcVoucherID', 'srcVoucherID', 7, NULL, 'MPR_SaleOpporunity_srcVoucherID', 0, 0, 'MUI_SaleOpporunityToDistribute_1'),
('MUI_SaleOpporunityToDistribute_1_srcVoucherOid', 'srcVoucherOid', 44, 44, 1, 1, 1, 'srcVoucherOid', 'srcVoucherOid', 7, NULL, 'MPR_SaleOpporunity_srcVoucherOid', 0, 0, 'MUI_SaleOpporunityToDistribute_1'),
('MUI_SaleOpporunityToDistribute_1_takeTime', 'takeTime', 45, 45, 1, 1, 1, 'takeTime', 'takeTime', 7, NULL, 'MPR_SaleOpporunity_takeTime', 0, 0, 'MUI_SaleOpporunityToDistribute_1'),
('MUI_SaleOpporunityToDistribute_1_tempID', 'tempID', 46, 46, 1, 1, 1, 'tempID', 'tempID', 7, NULL, 'MPR_SaleOpporunity_tempID', 0, 0, 'MUI_SaleOpporunityToDistribute_1'),
('MUI_SaleOpporunityToDistribute_1_topping', 'topping', 47, 47, 1, 1, 1, 'topping', 'topping', 7, NULL, 'MPR_SaleOpporunity_topping', 0, 0, 'MUI_SaleOpporunityToDistribute_1'),
('MUI_SaleOpporunityToDistribute_1_unionSales', 'unionSales', 48, 48, 1, 1, 1, 'unionSales', 'unionSales', 2, 'MQS_Staff', 'MPR_SaleOpporunity_unionSales', 0, 0, 'MUI_SaleOpporunityToDistribute_1'),
('MUI_SaleOpporunityToDistribute_1_unionSaleStr', 'unionSaleStr', 49, 49, 1, 1, 1, 'unionSaleStr', 'unionSaleStr', 7, NULL, 'MPR_SaleOpporunity_unionSaleStr', 0, 0, 'MUI_SaleOpporunityToDistribute_1'),
('MUI_SaleOpporunityToDistribute_1_valideDate', 'valideDate', 50, 50, 1, 1, 1, 'valideDate', 'valideDate', 7, NULL, 'MPR_SaleOpporunity_valideDate', 0, 0, 'MUI_SaleOpporunityToDistribute_1'),
('MUI_SaleOpporunityToDistribute_1_vocherSource', 'vocherSource', 51, 51, 1, 1, 1, 'vocherSource', 'vocherSource', 7, NULL, 'MPR_SaleOpporunity_vocherSource', 0, 0, 'MUI_SaleOpporunityToDistribute_1'),
('MUI_SaleOpporunityToDistribute_1_voucherDate', 'voucherDate', 52, 52, 1, 1, 1, 'voucherDate', 'voucherDate', 7, NULL, 'MPR_SaleOpporunity_voucherDate', 0, 0, 'MUI_SaleOpporunityToDistribute_1'),
('MUI_SaleOpporunityToDistribute_1_voucherID', 'voucherID', 53, 53, 1, 1, 1, 'voucherID', 'voucherID', 7, NULL, 'MPR_SaleOpporunity_voucherID', 0, 0, 'MUI_SaleOpporunityToDistribute_1'),
('MUI_SaleOpporunityToDistribute_1_yunkeId', 'yunkeId', 54, 54, 1, 1, 1, 'yunkeId', 'yunkeId', 7, NULL, 'MPR_SaleOpporunity_yunkeId', 0, 0, 'MUI_SaleOpporunityToDistribute_1');
-- SaleOpporunityTracePlan: its form, with project as choices
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN) VALUES ('MUI_SaleOpporunityTracePlan_1', 'SaleOpporunityTracePlan', 'SaleOpporunityTracePlan', 1, 0, 1, 'MC_SaleOpporunityTracePlan', 'MUM_SaleOpporunityTracePlan');
INSERT INTO TMUIITEM (FOID, FNAME, FSTARTROW, FENDROW, FSTARTCOL, FENDCOL, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FMUICOMPONENTTYPECON, FMQUERYSCHEME, FMPROPERTY, FREADONLY, FDISABLED, FMUI) VALUES
('MUI_SaleOpporunityTracePlan_1_gestor', 'gestor', 1, 1, 1, 1, 1, 'gestor', 'gestor', 1, NULL, 'MPR_SaleOpporunityTracePlan_gestor', 0, 0, 'MUI_SaleOpporunityTracePlan_1'),
('MUI_SaleOpporunityTracePlan_1_handler', 'handler', 2, 2, 1, 1, 1, 'handler', 'handler', 7, NULL, 'MPR_SaleOpporunityTracePlan_handler', 0, 0, 'MUI_SaleOpporunityTracePlan_1'),
('MUI_SaleOpporunityTracePlan_1_nextTraceContent', 'nextTraceContent', 3, 3, 1, 1, 1, 'nextTraceContent', 'nextTraceContent', 7, NULL, 'MPR_SaleOpporunityTracePlan_nextTraceContent', 0, 0, 'MUI_SaleOpporunityTracePlan_1'),
('MUI_SaleOpporunityTracePlan_1_nextTraceDate', 'nextTraceDate', 4, 4, 1, 1, 1, 'nextTraceDate', 'nextTraceDate', 7, NULL, 'MPR_SaleOpporunityTracePlan_nextTraceDate', 0, 0, 'MUI_SaleOpporunityTracePlan_1'),
('MUI_SaleOpporunityTracePlan_1_project', 'project', 5, 5, 1, 1, 1, 'project', 'project', 2, 'MQS_Project', 'MPR_SaleOpporunityTracePlan_project', 0, 0, 'MUI_SaleOpporunityTracePlan_1'),
('MUI_SaleOpporunityTracePlan_1_remark', 'remark', 6, 6, 1, 1, 1, 'remark', 'remark', 7, NULL, 'MPR_SaleOpporunityTracePlan_remark', 0, 0, 'MUI_SaleOpporunityTracePlan_1'),
('MUI_SaleOpporunityTracePlan_1_saleOpporunity', 'saleOpporunity', 7, 7, 1, 1, 1, 'saleOpporunity', 'saleOpporunity', 1, NULL, 'MPR_SaleOpporunityTracePlan_saleOpporunity', 0, 0, 'MUI_SaleOpporunityTracePlan_1'),
('MUI_SaleOpporunityTracePlan_1_srcMActivityOid', 'srcMActivityOid', 8, 8, 1, 1, 1, 'srcMActivityOid', 'srcMActivityOid', 7, NULL, 'MPR_SaleOpporunityTracePlan_srcMActivityOid', 0, 0, 'MUI_SaleOpporunityTracePlan_1'),
('MUI_SaleOpporunityTracePlan_1_srcMClassOid', 'srcMClassOid', 9, 9, 1, 1, 1, 'srcMClassOid', 'srcMClassOid', 7, NULL, 'MPR_SaleOpporunityTracePlan_srcMClassOid', 0, 0, 'MUI_SaleOpporunityTracePlan_1'),
('MUI_SaleOpporunityTracePlan_1_srcVoucherID', 'srcVoucherID', 10, 10, 1, 1, 1, 'srcVoucherID', 'srcVoucherID', 7, NULL, 'MPR_SaleOpporunityTracePlan_srcVoucherID', 0, 0, 'MUI_SaleOpporunityTracePlan_1'),
('MUI_SaleOpporunityTracePlan_1_srcVoucherOid', 'srcVoucherOid', 11, 11, 1, 1, 1, 'srcVoucherOid', 'srcVoucherOid', 7, NULL, 'MPR_SaleOpporunityTracePlan_srcVoucherOid', 0, 0, 'MUI_SaleOpporunityTracePlan_1'),
('MUI_SaleOpporunityTracePlan_1_vocherSource', 'vocherSource', 12, 12, 1, 1, 1, 'vocherSource', 'vocherSource', 7, NULL, 'MPR_SaleOpporunityTracePlan_vocherSource', 0, 0, 'MUI_SaleOpporunityTracePlan_1'),
('MUI_SaleOpporunityTracePlan_1_voucherDate', 'voucherDate', 13, 13, 1, 1, 1, 'voucherDate', 'voucherDate', 7, NULL, 'MPR_SaleOpporunityTracePlan_voucherDate', 0, 0, 'MUI_SaleOpporunityTracePlan_1'),
('MUI_SaleOpporunityTracePlan_1_voucherID', 'voucherID', 14, 14, 1, 1, 1, 'voucherID', 'voucherID', 7, NULL, 'MPR_SaleOpporunityTracePlan_voucherID', 0, 0, 'MUI_SaleOpporunityTracePlan_1');
-- SalePayPlan: its form, with project as choices
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN) VALUES ('MUI_SalePayPlan_1', 'SalePayPlan', 'SalePayPlan', 1, 0, 1, 'MC_SalePayPlan', 'MUM_SalePayPlan');
INSERT INTO TMUIITEM (FOID, FNAME, FSTARTROW, FENDROW, FSTARTCOL, FENDCOL, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FMUICOMPONENTTYPECON, FMQUERYSCHEME, FMPROPERTY, FREADONLY, FDISABLED, FMUI) VALUES
('MUI_SalePayPlan_1_bank', 'bank', 1, 1, 1, 1, 1, 'bank', 'bank', 1, NULL, 'MPR_SalePayPlan_bank', 0, 0, 'MUI_SalePayPlan_1'),
('MUI_SalePayPlan_1_code', 'code', 2, 2, 1, 1, 1, 'code', 'code', 7, NULL, 'MPR_SalePayPlan_code', 0, 0, 'MUI_SalePayPlan_1'),
('MUI_SalePayPlan_1_editStatus', 'editStatus', 3, 3, 1, 1, 1, 'editStatus', 'editStatus', 7, NULL, 'MPR_SalePayPlan_editStatus', 0, 0, 'MUI_SalePayPlan_1'),
('MUI_SalePayPlan_1_englishName', 'englishName', 4, 4, 1, 1, 1, 'englishName', 'englishName', 7, NULL, 'MPR_SalePayPlan_englishName', 0, 0, 'MUI_SalePayPlan_1'),
('MUI_SalePayPlan_1_moneyName', 'moneyName', 5, 5, 1, 1, 1, 'moneyName', 'moneyName', 1, NULL, 'MPR_SalePayPlan_moneyName', 0, 0, 'MUI_SalePayPlan_1'),
('MUI_SalePayPlan_1_morepayAmount', 'morepayAmount', 6, 6, 1, 1, 1, 'morepayAmount', 'morepayAmount', 7, NULL, 'MPR_SalePayPlan_morepayAmount', 0, 0, 'MUI_SalePayPlan_1'),
('MUI_SalePayPlan_1_name', 'name', 7, 7, 1, 1, 1, 'name', 'name', 7, NULL, 'MPR_SalePayPlan_name', 0, 0, 'MUI_SalePayPlan_1'),
('MUI_SalePayPlan_1_payedAmount', 'payedAmount', 8, 8, 1, 1, 1, 'payedAmount', 'payedAmount', 7, NULL, 'MPR_SalePayPlan_payedAmount', 0, 0, 'MUI_SalePayPlan_1'),
('MUI_SalePayPlan_1_project', 'project', 9, 9, 1, 1, 1, 'project', 'project', 2, 'MQS_Project', 'MPR_SalePayPlan_project', 0, 0, 'MUI_SalePayPlan_1'),
('MUI_SalePayPlan_1_rate', 'rate', 10, 10, 1, 1, 1, 'rate', 'rate', 7, NULL, 'MPR_SalePayPlan_rate', 0, 0, 'MUI_SalePayPlan_1'),
('MUI_SalePayPlan_1_remark', 'remark', 11, 11, 1, 1, 1, 'remark', 'remark', 7, NULL, 'MPR_SalePayPlan_remark', 0, 0, 'MUI_SalePayPlan_1'),
('MUI_SalePayPlan_1_room', 'room', 12, 12, 1, 1, 1, 'room', 'room', 1, NULL, 'MPR_SalePayPlan_room', 0, 0, 'MUI_SalePayPlan_1'),
('MUI_SalePayPlan_1_saleOpporunity', 'saleOpporunity', 13, 13, 1, 1, 1, 'saleOpporunity', 'saleOpporunity', 1, NULL, 'MPR_SalePayPlan_saleOpporunity', 0, 0, 'MUI_SalePayPlan_1'),
('MUI_SalePayPlan_1_shouldPayAmount', 'shouldPayAmount', 14, 14, 1, 1, 1, 'shouldPayAmount', 'shouldPayAmount', 7, NULL, 'MPR_SalePayPlan_shouldPayAmount', 0, 0, 'MUI_SalePayPlan_1'),
('MUI_SalePayPlan_1_shouldPayDate', 'shouldPayDate', 15, 15, 1, 1, 1, 'shouldPayDate', 'shouldPayDate', 7, NULL, 'MPR_SalePayPlan_shouldPayDate', 0, 0, 'MUI_SalePayPlan_1'),
('MUI_SalePayPlan_1_unPayAmount', 'unPayAmount', 16, 16, 1, 1, 1, 'unPayAmount', 'unPayAmount', 7, NULL, 'MPR_SalePayPlan_unPayAmount', 0, 0, 'MUI_SalePayPlan_1'),
('MUI_SalePayPlan_1_year', 'year', 17, 17, 1, 1, 1, 'year', 'year', 7, NULL, 'MPR_SalePayPlan_year', 0, 0, 'MUI_SalePayPlan_1');
-- SaleRoomCountermand: its form, with project as choices
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN) VALUES ('MUI_SaleRoomCountermand_1', 'SaleRoomCountermand', 'SaleRoomCountermand', 1, 0, 1, 'MC_SaleRoomCountermand', 'MUM_SaleRoomCountermand');
INSERT INTO TMUIITEM (FOID, FNAME, FSTARTROW, FENDROW, FSTARTCOL, FENDCOL, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FMUICOMPONENTTYPECON, FMQUERYSCHEME, FMPROPERTY, FREADONLY, FDISABLED, FMUI) VALUES
('MUI_SaleRoomCountermand_1_countermandDate', 'countermandDate', 1, 1, 1, 1, 1, 'countermandDate', 'countermandDate', 7, NULL, 'MPR_SaleRoomCountermand_countermandDate', 0, 0, 'MUI_SaleRoomCountermand_1'),
('MUI_SaleRoomCountermand_1_countermandDepartment', 'countermandDepartment', 2, 2, 1, 1, 1, 'countermandDepartment', 'countermandDepartment', 1, NULL, 'MPR_SaleRoomCountermand_countermandDepartment', 0, 0, 'MUI_SaleRoomCountermand_1'),
('MUI_SaleRoomCountermand_1_countermandMan', 'countermandMan', 3, 3, 1, 1, 1, 'countermandMan', 'countermandMan', 1, NULL, 'MPR_SaleRoomCountermand_countermandMan', 0, 0, 'MUI_SaleRoomCountermand_1'),
('MUI_SaleRoomCountermand_1_countermandName', 'countermandName', 4, 4, 1, 1, 1, 'countermandName', 'countermandName', 7, NULL, 'MPR_SaleRoomCountermand_countermandName', 0, 0, 'MUI_SaleRoomCountermand_1'),
('MUI_SaleRoomCountermand_1_gestor', 'gestor', 5, 5, 1, 1, 1, 'gestor', 'gestor', 1, NULL, 'MPR_SaleRoomCountermand_gestor', 0, 0, 'MUI_SaleRoomCountermand_1'),
('MUI_SaleRoomCountermand_1_handler', 'handler', 6, 6, 1, 1, 1, 'handler', 'handler', 7, NULL, 'MPR_SaleRoomCountermand_handler', 0, 0, 'MUI_SaleRoomCountermand_1'),
('MUI_SaleRoomCountermand_1_project', 'project', 7, 7, 1, 1, 1, 'project', 'project', 2, 'MQS_Project', 'MPR_SaleRoomCountermand_project', 0, 0, 'MUI_SaleRoomCountermand_1'),
('MUI_SaleRoomCountermand_1_remark', 'remark', 8, 8, 1, 1, 1, 'remark', 'remark', 7, NULL, 'MPR_SaleRoomCountermand_remark', 0, 0, 'MUI_SaleRoomCountermand_1'),
('MUI_SaleRoomCountermand_1_srcMActivityOid', 'srcMActivityOid', 9, 9, 1, 1, 1, 'srcMActivityOid', 'srcMActivityOid', 7, NULL, 'MPR_SaleRoomCountermand_srcMActivityOid', 0, 0, 'MUI_SaleRoomCountermand_1'),
('MUI_SaleRoomCountermand_1_srcMClassOid', 'srcMClassOid', 10, 10, 1, 1, 1, 'srcMClassOid', 'srcMClassOid', 7, NULL, 'MPR_SaleRoomCountermand_srcMClassOid', 0, 0, 'MUI_SaleRoomCountermand_1'),
('MUI_SaleRoomCountermand_1_srcVoucherID', 'srcVoucherID', 11, 11, 1, 1, 1, 'srcVoucherID', 'srcVoucherID', 7, NULL, 'MPR_SaleRoomCountermand_srcVoucherID', 0, 0, 'MUI_SaleRoomCountermand_1'),
('MUI_SaleRoomCountermand_1_srcVoucherOid', 'srcVoucherOid', 12, 12, 1, 1, 1, 'srcVoucherOid', 'srcVoucherOid', 7, NULL, 'MPR_SaleRoomCountermand_srcVoucherOid', 0, 0, 'MUI_SaleRoomCountermand_1'),
('MUI_SaleRoomCountermand_1_vocherSource', 'vocherSource', 13, 13, 1, 1, 1, 'vocherSource', 'vocherSource', 7, NULL, 'MPR_SaleRoomCountermand_vocherSource', 0, 0, 'MUI_SaleRoomCountermand_1'),
('MUI_SaleRoomCountermand_1_voucherDate', 'voucherDate', 14, 14, 1, 1, 1, 'voucherDate', 'voucherDate', 7, NULL, 'MPR_SaleRoomCountermand_voucherDate', 0, 0, 'MUI_SaleRoomCountermand_1'),
('MUI_SaleRoomCountermand_1_voucherID', 'voucherID', 15, 15, 1, 1, 1, 'voucherID', 'voucherID', 7, NULL, 'MPR_SaleRoomCountermand_voucherID', 0, 0, 'MUI_SaleRoomCountermand_1');
-- SaleRoomReserve: its form, with project as choices
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN) VALUES ('MUI_SaleRoomReserve_1', 'SaleRoomReserve', 'SaleRoomReserve', 1, 0, 1, 'MC_SaleRoomReserve', 'MUM_SaleRoomReserve');
INSERT INTO TMUIITEM (FOID, FNAME, FSTARTROW, FENDROW, FSTARTCOL, FENDCOL, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FMUICOMPONENTTYPECON, FMQUERYSCHEME, FMPROPERTY, FREADONLY, FDISABLED, FMUI) VALUES
('MUI_SaleRoomReserve_1_endDate', 'endDate', 1, 1, 1, 1, 1, 'endDate', 'endDate', 7, NULL, 'MPR_SaleRoomReserve_endDate', 0, 0, 'MUI_SaleRoomReserve_1'),
('MUI_SaleRoomReserve_1_gestor', 'gestor', 2, 2, 1, 1, 1, 'gestor', 'gestor', 1, NULL, 'MPR_SaleRoomReserve_gestor', 0, 0, 'MUI_SaleRoomReserve_1'),
('MUI_SaleRoomReserve_1_handler', 'handler', 3, 3, 1, 1, 1, 'handler', 'handler', 7, NULL, 'MPR_SaleRoomReserve_handler', 0, 0, 'MUI_SaleRoomReserve_1'),
('MUI_SaleRoomReserve_1_project', 'project', 4, 4, 1, 1, 1, 'project', 'project', 2, 'MQS_Project', 'MPR_SaleRoomReserve_project', 0, 0, 'MUI_SaleRoomReserve_1'),
('MUI_SaleRoomReserve_1_remark', 'remark', 5, 5, 1, 1, 1, 'remark', 'remark', 7, NULL, 'MPR_SaleRoomReserve_remark', 0, 0, 'MUI_SaleRoomReserve_1'),
('MUI_SaleRoomReserve_1_reserveDate', 'reserveDate', 6, 6, 1, 1, 1, 'reserveDate', 'reserveDate', 7, NULL, 'MPR_SaleRoomReserve_reserveDate', 0, 0, 'MUI_SaleRoomReserve_1'),
('MUI_SaleRoomReserve_1_reserveDepartment', 'reserveDepartment', 7, 7, 1, 1, 1, 'reserveDepartment', 'reserveDepartment', 1, NULL, 'MPR_SaleRoomReserve_reserveDepartment', 0, 0, 'MUI_SaleRoomReserve_1'),
('MUI_SaleRoomReserve_1_reserveMan', 'reserveMan', 8, 8, 1, 1, 1, 'reserveMan', 'reserveMan', 1, NULL, 'MPR_SaleRoomReserve_reserveMan', 0, 0, 'MUI_SaleRoomReserve_1'),
('MUI_SaleRoomReserve_1_reserveName', 'reserveName', 9, 9, 1, 1, 1, 'reserveName', 'reserveName', 7, NULL, 'MPR_SaleRoomReserve_reserveName', 0, 0, 'MUI_SaleRoomReserve_1'),
('MUI_SaleRoomReserve_1_srcMActivityOid', 'srcMActivityOid', 10, 10, 1, 1, 1, 'srcMActivityOid', 'srcMActivityOid', 7, NULL, 'MPR_SaleRoomReserve_srcMActivityOid', 0, 0, 'MUI_SaleRoomReserve_1'),
('MUI_SaleRoomReserve_1_srcMClassOid', 'srcMClassOid', 11, 11, 1, 1, 1, 'srcMClassOid', 'srcMClassOid', 7, NULL, 'MPR_SaleRoomReserve_srcMClassOid', 0, 0, 'MUI_SaleRoomReserve_1'),
('MUI_SaleRoomReserve_1_srcVoucherID', 'srcVoucherID', 12, 12, 1, 1, 1, 'srcVoucherID', 'srcVoucherID', 7, NULL, 'MPR_SaleRoomReserve_srcVoucherID', 0, 0, 'MUI_SaleRoomReserve_1'),
('MUI_SaleRoomReserve_1_srcVoucherOid', 'srcVoucherOid', 13, 13, 1, 1, 1, 'srcVoucherOid', 'srcVoucherOid', 7, NULL, 'MPR_SaleRoomReserve_srcVoucherOid', 0, 0, 'MUI_SaleRoomReserve_1'),
('MUI_SaleRoomReserve_1_startDate', 'startDate', 14, 14, 1, 1, 1, 'startDate', 'startDate', 7, NULL, 'MPR_SaleRoomReserve_startDate', 0, 0, 'MUI_SaleRoomReserve_1'),
('MUI_SaleRoomReserve_1_vocherSource', 'vocherSource', 15, 15, 1, 1, 1, 'vocherSource', 'vocherSource', 7, NULL, 'MPR_SaleRoomReserve_vocherSource', 0, 0, 'MUI_SaleRoomReserve_1'),
('MUI_SaleRoomReserve_1_voucherDate', 'voucherDate', 16, 16, 1, 1, 1, 'voucherDate', 'voucherDate', 7, NULL, 'MPR_SaleRoomReserve_voucherDate', 0, 0, 'MUI_SaleRoomReserve_1'),
('MUI_SaleRoomReserve_1_voucherID', 'voucherID', 17, 17, 1, 1, 1, 'voucherID', 'voucherID', 7, NULL, 'MPR_SaleRoomReserve_voucherID', 0, 0, 'MUI_SaleRoomReserve_1');
-- SalesLogs: its form, with project as choices
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN) VALUES ('MUI_SalesLogs_1', 'SalesLogs', 'SalesLogs', 1, 0, 1, 'MC_SalesLogs', 'MUM_SalesLogs');
INSERT INTO TMUIITEM (FOID, FNAME, FSTARTROW, FENDROW, FSTARTCOL, FENDCOL, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FMUICOMPONENTTYPECON, FMQUERYSCHEME, FMPROPERTY, FREADONLY, FDISABLED, FMUI) VALUES
('MUI_SalesLogs_1_adRemark', 'adRemark', 1, 1, 1, 1, 1, 'adRemark', 'adRemark', 7, NULL, 'MPR_SalesLogs_adRemark', 0, 0, 'MUI_SalesLogs_1'),
('MUI_SalesLogs_1_alreadyLaunched', 'alreadyLaunched', 2, 2, 1, 1, 1, 'alreadyLaunched', 'alreadyLaunched', 7, NULL, 'MPR_SalesLogs_alreadyLaunched', 0, 0, 'MUI_SalesLogs_1'),
('MUI_SalesLogs_1_countReserve', 'countReserve', 3, 3, 1, 1, 1, 'countReserve', 'countReserve', 7, NULL, 'MPR_SalesLogs_countReserve', 0, 0, 'MUI_SalesLogs_1'),
('MUI_SalesLogs_1_countRowNum', 'countRowNum', 4, 4, 1, 1, 1, 'countRowNum', 'countRowNum', 7, NULL, 'MPR_SalesLogs_countRowNum', 0, 0, 'MUI_SalesLogs_1'),
('MUI_SalesLogs_1_cumulativeCall', 'cumulativeCall', 5, 5, 1, 1, 1, 'cumulativeCall', 'cumulativeCall', 7, NULL, 'MPR_SalesLogs_cumulativeCall', 0, 0, 'MUI_SalesLogs_1'),
('MUI_SalesLogs_1_cumulativeVisit', 'cumulativeVisit', 6, 6, 1, 1, 1, 'cumulativeVisit', 'cumulativeVisit', 7, NULL, 'MPR_SalesLogs_cumulativeVisit', 0, 0, 'MUI_SalesLogs_1'),
('MUI_SalesLogs_1_gestor', 'gestor', 7, 7, 1, 1, 1, 'gestor', 'gestor', 1, NULL, 'MPR_SalesLogs_gestor', 0, 0, 'MUI_SalesLogs_1'),
('MUI_SalesLogs_1_handler', 'handler', 8, 8, 1, 1, 1, 'handler', 'handler', 7, NULL, 'MPR_SalesLogs_handler', 0, 0, 'MUI_SalesLogs_1'),
('MUI_SalesLogs_1_openDate', 'openDate', 9, 9, 1, 1, 1, 'openDate', 'openDate', 7, NULL, 'MPR_SalesLogs_openDate', 0, 0, 'MUI_SalesLogs_1'),
('MUI_SalesLogs_1_openingDays', 'openingDays', 10, 10, 1, 1, 1, 'openingDays', 'openingDays', 7, NULL, 'MPR_SalesLogs_openingDays', 0, 0, 'MUI_SalesLogs_1'),
('MUI_SalesLogs_1_project', 'project', 11, 11, 1, 1, 1, 'project', 'project', 2, 'MQS_Project', 'MPR_SalesLogs_project', 0, 0, 'MUI_SalesLogs_1'),
('MUI_SalesLogs_1_remark', 'remark', 12, 12, 1, 1, 1, 'remark', 'remark', 7, NULL, 'MPR_SalesLogs_remark', 0, 0, 'MUI_SalesLogs_1'),
('MUI_SalesLogs_1_saleContractBack', 'saleContractBack', 13, 13, 1, 1, 1, 'saleContractBack', 'saleContractBack', 7, NULL, 'MPR_SalesLogs_saleContractBack', 0, 0, 'MUI_SalesLogs_1'),
('MUI_SalesLogs_1_saleContractNetSales', 'saleContractNetSales', 14, 14, 1, 1, 1, 'saleContractNetSales', 'saleContractNetSales', 7, NULL, 'MPR_SalesLogs_saleContractNetSales', 0, 0, 'MUI_SalesLogs_1'),
('MUI_SalesLogs_1_saleContractNew', 'saleContractNew', 15, 15, 1, 1, 1, 'saleContractNew', 'saleContractNew', 7, NULL, 'MPR_SalesLogs_saleContractNew', 0, 0, 'MUI_SalesLogs_1'),
('MUI_SalesLogs_1_saleCountBack', 'saleCountBack', 16, 16, 1, 1, 1, 'saleCountBack', 'saleCountBack', 7, NULL, 'MPR_SalesLogs_saleCountBack', 0, 0, 'MUI_SalesLogs_1'),
('MUI_SalesLogs_1_saleCumulativeSales', 'saleCumulativeSales', 17, 17, 1, 1, 1, 'saleCumulativeSales', 'saleCumulativeSales', 7, NULL, 'MPR_SalesLogs_saleCumulativeSales', 0, 0, 'MUI_SalesLogs_1'),
('MUI_SalesLogs_1_srcMActivityOid', 'srcMActivityOid', 18, 18, 1, 1, 1, 'srcMActivityOid', 'srcMActivityOid', 7, NULL, 'MPR_SalesLogs_srcMActivityOid', 0, 0, 'MUI_SalesLogs_1'),
('MUI_SalesLogs_1_srcMClassOid', 'srcMClassOid', 19, 19, 1, 1, 1, 'srcMClassOid', 'srcMClassOid', 7, NULL, 'MPR_SalesLogs_srcMClassOid', 0, 0, 'MUI_SalesLogs_1'),
('MUI_SalesLogs_1_srcVoucherID', 'srcVoucherID', 20, 20, 1, 1, 1, 'srcVoucherID', 'srcVoucherID', 7, NULL, 'MPR_SalesLogs_srcVoucherID', 0, 0, 'MUI_SalesLogs_1'),
('MUI_SalesLogs_1_srcVoucherOid', 'srcVoucherOid', 21, 21, 1, 1, 1, 'srcVoucherOid', 'srcVoucherOid', 7, NULL, 'MPR_SalesLogs_srcVoucherOid', 0, 0, 'MUI_SalesLogs_1'),
('MUI_SalesLogs_1_subCountBack', 'subCountBack', 22, 22, 1, 1, 1, 'subCountBack', 'subCountBack', 7, NULL, 'MPR_SalesLogs_subCountBack', 0, 0, 'MUI_SalesLogs_1'),
('MUI_SalesLogs_1_subCumulativeSales', 'subCumulativeSales', 23, 23, 1, 1, 1, 'subCumulativeSales', 'subCumulativeSales', 7, NULL, 'MPR_SalesLogs_subCumulativeSales', 0, 0, 'MUI_SalesLogs_1'),
('MUI_SalesLogs_1_subscribeBack', 'subscribeBack', 24, 24, 1, 1, 1, 'subscribeBack', 'subscribeBack', 7, NULL, 'MPR_SalesLogs_subscribeBack', 0, 0, 'MUI_SalesLogs_1'),
('MUI_SalesLogs_1_subscribeNetSales', 'subscribeNetSales', 25, 25, 1, 1, 1, 'subscribeNetSales', 'subscribeNetSales', 7, NULL, 'MPR_SalesLogs_subscribeNetSales', 0, 0, 'MUI_SalesLogs_1'),
('MUI_SalesLogs_1_subscribeNew', 'subscribeNew', 26, 26, 1, 1, 1, 'subscribeNew', 'subscribeNew', 7, NULL, 'MPR_SalesLogs_subscribeNew', 0, 0, 'MUI_SalesLogs_1'),
('MUI_SalesLogs_1_todayBack', 'todayBack', 27, 27, 1, 1, 1, 'todayBack', 'todayBack', 7, NULL, 'MPR_SalesLogs_todayBack', 0, 0, 'MUI_SalesLogs_1'),
('MUI_SalesLogs_1_todayCall', 'todayCall', 28, 28, 1, 1, 1, 'todayCall', 'todayCall', 7, NULL, 'MPR_SalesLogs_todayCall', 0, 0, 'MUI_SalesLogs_1'),
('MUI_SalesLogs_1_todayNetSales', 'todayNetSales', 29, 29, 1, 1, 1, 'todayNetSales', 'todayNetSales', 7, NULL, 'MPR_SalesLogs_todayNetSales', 0, 0, 'MUI_SalesLogs_1'),
('MUI_SalesLogs_1_todayRowNum', 'todayRowNum', 30, 30, 1, 1, 1, 'todayRowNum', 'todayRowNum', 7, NULL, 'MPR_SalesLogs_todayRowNum', 0, 0, 'MUI_SalesLogs_1'),
('MUI_SalesLogs_1_todayVisit', 'todayVisit', 31, 31, 1, 1, 1, 'todayVisit', 'todayVisit', 7, NULL, 'MPR_SalesLogs_todayVisit', 0, 0, 'MUI_SalesLogs_1'),
('MUI_SalesLogs_1_totalAlreadySaled', 'totalAlreadySaled', 32, 32, 1, 1, 1, 'totalAlreadySaled', 'totalAlreadySaled', 7, NULL, 'MPR_SalesLogs_totalAlreadySaled', 0, 0, 'MUI_SalesLogs_1'),
('MUI_SalesLogs_1_totalAvailableRoom', 'totalAvailableRoom', 33, 33, 1, 1, 1, 'totalAvailableRoom', 'totalAvailableRoom', 7, NULL, 'MPR_SalesLogs_totalAvailableRoom', 0, 0, 'MUI_SalesLogs_1'),
('MUI_SalesLogs_1_totalProjectSurplus', 'totalProjectSurplus', 34, 34, 1, 1, 1, 'totalProjectSurplus', 'totalProjectSurplus', 7, NULL, 'MPR_SalesLogs_totalProjectSurplus', 0, 0, 'MUI_SalesLogs_1'),
('MUI_SalesLogs_1_vocherSource', 'vocherSource', 35, 35, 1, 1, 1, 'vocherSource', 'vocherSource', 7, NULL, 'MPR_SalesLogs_vocherSource', 0, 0, 'MUI_SalesLogs_1'),
('MUI_SalesLogs_1_voucherDate', 'voucherDate', 36, 36, 1, 1, 1, 'voucherDate', 'voucherDate', 7, NULL, 'MPR_SalesLogs_voucherDate', 0, 0, 'MUI_SalesLogs_1'),
('MUI_SalesLogs_1_voucherID', 'voucherID', 37, 37, 1, 1, 1, 'voucherID', 'voucherID', 7, NULL, 'MPR_SalesLogs_voucherID', 0, 0, 'MUI_SalesLogs_1'),
('MUI_SalesLogs_1_weather', 'weather', 38, 38, 1, 1, 1, 'weather', 'weather', 7, NULL, 'MPR_SalesLogs_weather', 0, 0, 'MUI_SalesLogs_1');
-- SaleTransaction: its form, with newPaymentMode, project as choices
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN) VALUES ('MUI_SaleTransaction_1', 'SaleTransaction', 'SaleTransaction', 1, 0, 1, 'MC_SaleTransaction', 'MUM_SaleTransaction');
INSERT INTO TMUIITEM (FOID, FNAME, FSTARTROW, FENDROW, FSTARTCOL, FENDCOL, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FMUICOMPONENTTYPECON, FMQUERYSCHEME, FMPROPERTY, FREADONLY, FDISABLED, FMUI) VALUES
('MUI_SaleTransaction_1_attachedAmountBP', 'attachedAmountBP', 1, 1, 1, 1, 1, 'attachedAmountBP', 'attachedAmountBP', 7, NULL, 'MPR_SaleTransaction_attachedAmountBP', 0, 0, 'MUI_SaleTransaction_1'),
('MUI_SaleTransaction_1_changeReason', 'changeReason', 2, 2, 1, 1, 1, 'changeReason', 'changeReason', 1, NULL, 'MPR_SaleTransaction_changeReason', 0, 0, 'MUI_SaleTransaction_1'),
('MUI_SaleTransaction_1_chargeSettingOid', 'chargeSettingOid', 3, 3, 1, 1, 1, 'chargeSettingOid', 'chargeSettingOid', 7, NULL, 'MPR_SaleTransaction_chargeSettingOid', 0, 0, 'MUI_SaleTransaction_1'),
('MUI_SaleTransaction_1_contractBuildPrice', 'contractBuildPrice', 4, 4, 1, 1, 1, 'contractBuildPrice', 'contractBuildPrice', 7, NULL, 'MPR_SaleTransaction_contractBuildPrice', 0, 0, 'MUI_SaleTransaction_1'),
('MUI_SaleTransaction_1_contractInnerPrice', 'contractInnerPrice', 5, 5, 1, 1, 1, 'contractInnerPrice', 'contractInnerPrice', 7, NULL, 'MPR_SaleTransaction_contractInnerPrice', 0, 0, 'MUI_SaleTransaction_1'),
('MUI_SaleTransaction_1_delayDays', 'delayDays', 6, 6, 1, 1, 1, 'delayDays', 'delayDays', 7, NULL, 'MPR_SaleTransaction_delayDays', 0, 0, 'MUI_SaleTransaction_1'),
('MUI_SaleTransaction_1_delayToDate', 'delayToDate', 7, 7, 1, 1, 1, 'delayToDate', 'delayToDate', 7, NULL, 'MPR_SaleTransaction_delayToDate', 0, 0, 'MUI_SaleTransaction_1'),
('MUI_SaleTransaction_1_discount', 'discount', 8, 8, 1, 1, 1, 'discount', 'discount', 7, NULL, 'MPR_SaleTransaction_discount', 0, 0, 'MUI_SaleTransaction_1'),
('MUI_SaleTransaction_1_discountInfo', 'discountInfo', 9, 9, 1, 1, 1, 'discountInfo', 'discountInfo', 7, NULL, 'MPR_SaleTransaction_discountInfo', 0, 0, 'MUI_SaleTransaction_1'),
('MUI_SaleTransaction_1_fitmentBindContract', 'fitmentBindContract', 10, 10, 1, 1, 1, 'fitmentBindContract', 'fitmentBindContract', 7, NULL, 'MPR_SaleTransaction_fitmentBindContract', 0, 0, 'MUI_SaleTransaction_1'),
('MUI_SaleTransaction_1_fitmentTotalPrice', 'fitmentTotalPrice', 11, 11, 1, 1, 1, 'fitmentTotalPrice', 'fitmentTotalPrice', 7, NULL, 'MPR_SaleTransaction_fitmentTotalPrice', 0, 0, 'MUI_SaleTransaction_1'),
('MUI_SaleTransaction_1_fitmentUnitPrice', 'fitmentUnitPrice', 12, 12, 1, 1, 1, 'fitmentUnitPrice', 'fitmentUnitPrice', 7, NULL, 'MPR_SaleTransaction_fitmentUnitPrice', 0, 0, 'MUI_SaleTransaction_1'),
('MUI_SaleTransaction_1_gestor', 'gestor', 13, 13, 1, 1, 1, 'gestor', 'gestor', 1, NULL, 'MPR_SaleTransaction_gestor', 0, 0, 'MUI_SaleTransaction_1'),
('MUI_SaleTransaction_1_handleDate', 'handleDate', 14, 14, 1, 1, 1, 'handleDate', 'handleDate', 7, NULL, 'MPR_SaleTransaction_handleDate', 0, 0, 'MUI_SaleTransaction_1'),
('MUI_SaleTransaction_1_handler', 'handler', 15, 15, 1, 1, 1, 'handler', 'handler', 7, NULL, 'MPR_SaleTransaction_handler', 0, 0, 'MUI_SaleTransaction_1'),
('MUI_SaleTransaction_1_havePay', 'havePay', 16, 16, 1, 1, 1, 'havePay', 'havePay', 7, NULL, 'MPR_SaleTransaction_havePay', 0, 0, 'MUI_SaleTransaction_1'),
('MUI_SaleTransaction_1_moveRoomSubOid', 'moveRoomSubOid', 17, 17, 1, 1, 1, 'moveRoomSubOid', 'moveRoomSubOid', 7, NULL, 'MPR_SaleTransaction_moveRoomSubOid', 0, 0, 'MUI_SaleTransaction_1'),
('MUI_SaleTransaction_1_moveRoomSubscribeV', 'moveRoomSubscribeV', 18, 18, 1, 1, 1, 'moveRoomSubscribeV', 'moveRoomSubscribeV', 1, NULL, 'MPR_SaleTransaction_moveRoomSubscribeV', 0, 0, 'MUI_SaleTransaction_1'),
('MUI_SaleTransaction_1_newAmount', 'newAmount', 19, 19, 1, 1, 1, 'newAmount', 'newAmount', 7, NULL, 'MPR_SaleTransaction_newAmount', 0, 0, 'MUI_SaleTransaction_1'),
('MUI_SaleTransaction_1_newContractAmount', 'newContractAmount', 20, 20, 1, 1, 1, 'newContractAmount', 'newContractAmount', 7, NULL, 'MPR_SaleTransaction_newContractAmount', 0, 0, 'MUI_SaleTransaction_1'),
('MUI_SaleTransaction_1_newContractBuildPrice', 'newContractBuildPrice', 21, 21, 1, 1, 1, 'newContractBuildPrice', 'newContractBuildPrice', 7, NULL, 'MPR_SaleTransaction_newContractBuildPrice', 0, 0, 'MUI_SaleTransaction_1'),
('MUI_SaleTransaction_1_newContractInnerPrice', 'newContractInnerPrice', 22, 22, 1, 1, 1, 'newContractInnerPrice', 'newContractInnerPrice', 7, NULL, 'MPR_SaleTransaction_newContractInnerPrice', 0, 0, 'MUI_SaleTransaction_1'),
('MUI_SaleTransaction_1_newDiscount', 'newDiscount', 23, 23, 1, 1, 1, 'newDiscount', 'newDiscount', 7, NULL, 'MPR_SaleTransaction_newDiscount', 0, 0, 'MUI_SaleTransaction_1'),
('MUI_SaleTransaction_1_newDiscountAmount', 'newDiscountAmount', 24, 24, 1, 1, 1, 'newDiscountAmount', 'newDiscountAmount', 7, NULL, 'MPR_SaleTransaction_newDiscountAmount', 0, 0, 'MUI_SaleTransaction_1'),
('MUI_SaleTransaction_1_newDiscountInfo', 'newDiscountInfo', 25, 25, 1, 1, 1, 'newDiscountInfo', 'newDiscountInfo', 7, NULL, 'MPR_SaleTransaction_newDiscountInfo', 0, 0, 'MUI_SaleTransaction_1'),
('MUI_SaleTransaction_1_newPaymentMode', 'newPaymentMode', 26, 26, 1, 1, 1, 'newPaymentMode', 'newPaymentMode', 2, 'MQS_PaymentMode', 'MPR_SaleTransaction_newPaymentMode', 0, 0, 'MUI_SaleTransaction_1'),
('MUI_SaleTransaction_1_newRoom', 'newRoom', 27, 27, 1, 1, 1, 'newRoom', 'newRoom', 1, NULL, 'MPR_SaleTransaction_newRoom', 0, 0, 'MUI_SaleTransaction_1'),
('MUI_SaleTransaction_1_newSaleOpporunity', 'newSaleOpporunity', 28, 28, 1, 1, 1, 'newSaleOpporunity', 'newSaleOpporunity', 1, NULL, 'MPR_SaleTransaction_newSaleOpporunity', 0, 0, 'MUI_SaleTransaction_1'),
('MUI_SaleTransaction_1_newSaleVoucher', 'newSaleVoucher', 29, 29, 1, 1, 1, 'newSaleVoucher', 'newSaleVoucher', 1, NULL, 'MPR_SaleTransaction_newSaleVoucher', 0, 0, 'MUI_SaleTransaction_1'),
('MUI_SaleTransaction_1_newSideAmount', 'newSideAmount', 30, 30, 1, 1, 1, 'newSideAmount', 'newSideAmount', 7, NULL, 'MPR_SaleTransaction_newSideAmount', 0, 0, 'MUI_SaleTransaction_1'),
('MUI_SaleTransaction_1_newSideBuildPrice', 'newSideBuildPrice', 31, 31, 1, 1, 1, 'newSideBuildPrice', 'newSideBuildPrice', 7, NULL, 'MPR_SaleTransaction_newSideBuildPrice', 0, 0, 'MUI_SaleTransaction_1'),
('MUI_SaleTransaction_1_newSideInnerPrice', 'newSideInnerPrice', 32, 32, 1, 1, 1, 'newSideInnerPrice', 'newSideInnerPrice', 7, NULL, 'MPR_SaleTransaction_newSideInnerPrice', 0, 0, 'MUI_SaleTransaction_1'),
('MUI_SaleTransaction_1_newSideTaxAmount', 'newSideTaxAmount', 33, 33, 1, 1, 1, 'newSideTaxAmount', 'newSideTaxAmount', 7, NULL, 'MPR_SaleTransaction_newSideTaxAmount', 0, 0, 'MUI_SaleTransaction_1'),
('MUI_SaleTransaction_1_newSubscribeV', 'newSubscribeV', 34, 34, 1, 1, 1, 'newSubscribeV', 'newSubscribeV', 1, NULL, 'MPR_SaleTransaction_newSubscribeV', 0, 0, 'MUI_SaleTransaction_1'),
('MUI_SaleTransaction_1_newTaxAmount', 'newTaxAmount', 35, 35, 1, 1, 1, 'newTaxAmount', 'newTaxAmount', 7, NULL, 'MPR_SaleTransaction_newTaxAmount', 0, 0, 'MUI_SaleTransaction_1'),
('MUI_SaleTransaction_1_oldSaleOpporunity', 'oldSaleOpporunity', 36, 36, 1, 1, 1, 'oldSaleOpporunity', 'oldSaleOpporunity', 1, NULL, 'MPR_SaleTransaction_oldSaleOpporunity', 0, 0, 'MUI_SaleTransaction_1'),
('MUI_SaleTransaction_1_oldTotalData', 'oldTotalData', 37, 37, 1, 1, 1, 'oldTotalData', 'oldTotalData', 7, NULL, 'MPR_SaleTransaction_oldTotalData', 0, 0, 'MUI_SaleTransaction_1'),
('MUI_SaleTransaction_1_paymentMode', 'paymentMode', 38, 38, 1, 1, 1, 'paymentMode', 'paymentMode', 1, NULL, 'MPR_SaleTransaction_paymentMode', 0, 0, 'MUI_SaleTransaction_1'),
('MUI_SaleTransaction_1_project', 'project', 39, 39, 1, 1, 1, 'project', 'project', 2, 'MQS_Project', 'MPR_SaleTransaction_project', 0, 0, 'MUI_SaleTransaction_1'),
('MUI_SaleTransaction_1_remark', 'remark', 40, 40, 1, 1, 1, 'remark', 'remark', 7, NULL, 'MPR_SaleTransaction_remark', 0, 0, 'MUI_SaleTransaction_1'),
('MUI_SaleTransaction_1_room', 'room', 41, 41, 1, 1, 1, 'room', 'room', 1, NULL, 'MPR_SaleTransaction_room', 0, 0, 'MUI_SaleTransaction_1'),
('MUI_SaleTransaction_1_roomAmount', 'roomAmount', 42, 42, 1, 1, 1, 'roomAmount', 'roomAmount', 7, NULL, 'MPR_SaleTransaction_roomAmount', 0, 0, 'MUI_SaleTransaction_1'),
('MUI_SaleTransaction_1_saleOpporunityDesc', 'saleOpporunityDesc', 43, 43, 1, 1, 1, 'saleOpporunityDesc', 'saleOpporunityDesc', 7, NULL, 'MPR_SaleTransaction_saleOpporunityDesc', 0, 0, 'MUI_SaleTransaction_1'),
('MUI_SaleTransaction_1_saleVoucherOid', 'saleVoucherOid', 44, 44, 1, 1, 1, 'saleVoucherOid', 'saleVoucherOid', 7, NULL, 'MPR_SaleTransaction_saleVoucherOid', 0, 0, 'MUI_SaleTransaction_1'),
('MUI_SaleTransaction_1_serviceCharge', 'serviceCharge', 45, 45, 1, 1, 1, 'serviceCharge', 'serviceCharge', 7, NULL, 'MPR_SaleTransaction_serviceCharge', 0, 0, 'MUI_SaleTransaction_1'),
('MUI_SaleTransaction_1_shouldHandleDate', 'shouldHandleDate', 46, 46, 1, 1, 1, 'shouldHandleDate', 'shouldHandleDate', 7, NULL, 'MPR_SaleTransaction_shouldHandleDate', 0, 0, 'MUI_SaleTransaction_1'),
('MUI_SaleTransaction_1_sideAgreementTaxBP', 'sideAgreementTaxBP', 47, 47, 1, 1, 1, 'sideAgreementTaxBP', 'sideAgreementTaxBP', 7, NULL, 'MPR_SaleTransaction_sideAgreementTaxBP', 0, 0, 'MUI_SaleTransaction_1'),
('MUI_SaleTransaction_1_sideAmount', 'sideAmount', 48, 48, 1, 1, 1, 'sideAmount', 'sideAmount', 7, NULL, 'MPR_SaleTransaction_sideAmount', 0, 0, 'MUI_SaleTransaction_1'),
('MUI_SaleTransaction_1_sideBuildPrice', 'sideBuildPrice', 49, 49, 1, 1, 1, 'sideBuildPrice', 'sideBuildPrice', 7, NULL, 'MPR_SaleTransaction_sideBuildPrice', 0, 0, 'MUI_SaleTransaction_1'),
('MUI_SaleTransaction_1_sideInnerPrice', 'sideInnerPrice', 50, 50, 1, 1, 1, 'sideInnerPrice', 'sideInnerPrice', 7, NULL, 'MPR_SaleTransaction_sideInnerPrice', 0, 0, 'MUI_SaleTransaction_1'),
('MUI_SaleTransaction_1_sideTaxAmount', 'sideTaxAmount', 51, 51, 1, 1, 1, 'sideTaxAmount', 'sideTaxAmount', 7, NULL, 'MPR_SaleTransaction_sideTaxAmount', 0, 0, 'MUI_SaleTransaction_1'),
('MUI_SaleTransaction_1_srcMActivityOid', 'srcMActivityOid', 52, 52, 1, 1, 1, 'srcMActivityOid', 'srcMActivityOid', 7, NULL, 'MPR_SaleTransaction_srcMActivityOid', 0, 0, 'MUI_SaleTransaction_1'),
('MUI_SaleTransaction_1_srcMClassOid', 'srcMClassOid', 53, 53, 1, 1, 1, 'srcMClassOid', 'srcMClassOid', 7, NULL, 'MPR_SaleTransaction_srcMClassOid', 0, 0, 'MUI_SaleTransaction_1'),
('MUI_SaleTransaction_1_srcVoucherID', 'srcVoucherID', 54, 54, 1, 1, 1, 'srcVoucherID', 'srcVoucherID', 7, NULL, 'MPR_SaleTransaction_srcVoucherID', 0, 0, 'MUI_SaleTransaction_1'),
('MUI_SaleTransaction_1_srcVoucherOid', 'srcVoucherOid', 55, 55, 1, 1, 1, 'srcVoucherOid', 'srcVoucherOid', 7, NULL, 'MPR_SaleTransaction_srcVoucherOid', 0, 0, 'MUI_SaleTransaction_1'),
('MUI_SaleTransaction_1_subscribevRemark', 'subscribevRemark', 56, 56, 1, 1, 1, 'subscribevRemark', 'subscribevRemark', 7, NULL, 'MPR_SaleTransaction_subscribevRemark', 0, 0, 'MUI_SaleTransaction_1'),
('MUI_SaleTransaction_1_subscribevRemarkOld', 'subscribevRemarkOld', 57, 57, 1, 1, 1, 'subscribevRemarkOld', 'subscribevRemarkOld', 7, NULL, 'MPR_SaleTransaction_subscribevRemarkOld', 0, 0, 'MUI_SaleTransaction_1'),
('MUI_SaleTransaction_1_taxAmount', 'taxAmount', 58, 58, 1, 1, 1, 'taxAmount', 'taxAmount', 7, NULL, 'MPR_SaleTransaction_taxAmount', 0, 0, 'MUI_SaleTransaction_1'),
('MUI_SaleTransaction_1_taxRateBP', 'taxRateBP', 59, 59, 1, 1, 1, 'taxRateBP', 'taxRateBP', 7, NULL, 'MPR_SaleTransaction_taxRateBP', 0, 0, 'MUI_SaleTransaction_1'),
('MUI_SaleTransaction_1_transactionType', 'transactionType', 60, 60, 1, 1, 1, 'transactionType', 'transactionType', 7, NULL, 'MPR_SaleTransaction_transactionType', 0, 0, 'MUI_SaleTransaction_1'),
('MUI_SaleTransaction_1_vocherSource', 'vocherSource', 61, 61, 1, 1, 1, 'vocherSource', 'vocherSource', 7, NULL, 'MPR_SaleTransaction_vocherSource', 0, 0, 'MUI_SaleTransaction_1'),
('MUI_SaleTransaction_1_voucherDate', 'voucherDate', 62, 62, 1, 1, 1, 'voucherDate', 'voucherDate', 7, NULL, 'MPR_SaleTransaction_voucherDate', 0, 0, 'MUI_SaleTransaction_1'),
('MUI_SaleTransaction_1_voucherID', 'voucherID', 63, 63, 1, 1, 1, 'voucherID', 'voucherID', 7, NULL, 'MPR_SaleTransaction_voucherID', 0, 0, 'MUI_SaleTransaction_1');
-- ShouldPayRemind: its form, with project as choices
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN) VALUES ('MUI_ShouldPayRemind_1', 'ShouldPayRemind', 'ShouldPayRemind', 1, 0, 1, 'MC_SubscribeVLine', 'MUM_ShouldPayRemind');
INSERT INTO TMUIITEM (FOID, FNAME, FSTARTROW, FENDROW, FSTARTCOL, FENDCOL, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FMUICOMPONENTTYPECON, FMQUERYSCHEME, FMPROPERTY, FREADONLY, FDISABLED, FMUI) VALUES
('MUI_ShouldPayRemind_1_amount', 'amount', 1, 1, 1, 1, 1, 'amount', 'amount', 7, NULL, 'MPR_SubscribeVLine_amount', 0, 0, 'MUI_ShouldPayRemind_1'),
('MUI_ShouldPayRemind_1_areaDifferenceMark', 'areaDifferenceMark', 2, 2, 1, 1, 1, 'areaDifferenceMark', 'areaDifferenceMark', 7, NULL, 'MPR_SubscribeVLine_areaDifferenceMark', 0, 0, 'MUI_ShouldPayRemind_1'),
('MUI_ShouldPayRemind_1_bank', 'bank', 3, 3, 1, 1, 1, 'bank', 'bank', 1, NULL, 'MPR_SubscribeVLine_bank', 0, 0, 'MUI_ShouldPayRemind_1'),
('MUI_ShouldPayRemind_1_editStatus', 'editStatus', 4, 4, 1, 1, 1, 'editStatus', 'editStatus', 7, NULL, 'MPR_SubscribeVLine_editStatus', 0, 0, 'MUI_ShouldPayRemind_1'),
('MUI_ShouldPayRemind_1_index', 'index', 5, 5, 1, 1, 1, 'index', 'index', 7, NULL, 'MPR_SubscribeVLine_index', 0, 0, 'MUI_ShouldPayRemind_1'),
('MUI_ShouldPayRemind_1_inExpenseTyep', 'inExpenseTyep', 6, 6, 1, 1, 1, 'inExpenseTyep', 'inExpenseTyep', 7, NULL, 'MPR_SubscribeVLine_inExpenseTyep', 0, 0, 'MUI_ShouldPayRemind_1'),
('MUI_ShouldPayRemind_1_latefee', 'latefee', 7, 7, 1, 1, 1, 'latefee', 'latefee', 7, NULL, 'MPR_SubscribeVLine_latefee', 0, 0, 'MUI_ShouldPayRemind_1'),
('MUI_ShouldPayRemind_1_moneyName', 'moneyName', 8, 8, 1, 1, 1, 'moneyName', 'moneyName', 1, NULL, 'MPR_SubscribeVLine_moneyName', 0, 0, 'MUI_ShouldPayRemind_1'),
('MUI_ShouldPayRemind_1_morepayAmount', 'morepayAmount', 9, 9, 1, 1, 1, 'morepayAmount', 'morepayAmount', 7, NULL, 'MPR_SubscribeVLine_morepayAmount', 0, 0, 'MUI_ShouldPayRemind_1'),
('MUI_ShouldPayRemind_1_parent', 'parent', 10, 10, 1, 1, 1, 'parent', 'parent', 1, NULL, 'MPR_SubscribeVLine_parent', 0, 0, 'MUI_ShouldPayRemind_1'),
('MUI_ShouldPayRemind_1_payedAmount', 'payedAmount', 11, 11, 1, 1, 1, 'payedAmount', 'payedAmount', 7, NULL, 'MPR_SubscribeVLine_payedAmount', 0, 0, 'MUI_ShouldPayRemind_1'),
('MUI_ShouldPayRemind_1_periods', 'periods', 12, 12, 1, 1, 1, 'periods', 'periods', 7, NULL, 'MPR_SubscribeVLine_periods', 0, 0, 'MUI_ShouldPayRemind_1'),
('MUI_ShouldPayRemind_1_planDate', 'planDate', 13, 13, 1, 1, 1, 'planDate', 'planDate', 7, NULL, 'MPR_SubscribeVLine_planDate', 0, 0, 'MUI_ShouldPayRemind_1'),
('MUI_ShouldPayRemind_1_project', 'project', 14, 14, 1, 1, 1, 'project', 'project', 2, 'MQS_Project', 'MPR_SubscribeVLine_project', 0, 0, 'MUI_ShouldPayRemind_1'),
('MUI_ShouldPayRemind_1_rate', 'rate', 15, 15, 1, 1, 1, 'rate', 'rate', 7, NULL, 'MPR_SubscribeVLine_rate', 0, 0, 'MUI_ShouldPayRemind_1'),
('MUI_ShouldPayRemind_1_remark', 'remark', 16, 16, 1, 1, 1, 'remark', 'remark', 7, NULL, 'MPR_SubscribeVLine_remark', 0, 0, 'MUI_ShouldPayRemind_1'),
('MUI_ShouldPayRemind_1_replaceMoney', 'replaceMoney', 17, 17, 1, 1, 1, 'replaceMoney', 'replaceMoney', 7, NULL, 'MPR_SubscribeVLine_replaceMoney', 0, 0, 'MUI_ShouldPayRemind_1'),
('MUI_ShouldPayRemind_1_room', 'room', 18, 18, 1, 1, 1, 'room', 'room', 1, NULL, 'MPR_SubscribeVLine_room', 0, 0, 'MUI_ShouldPayRemind_1'),
('MUI_ShouldPayRemind_1_saleOpporunity', 'saleOpporunity', 19, 19, 1, 1, 1, 'saleOpporunity', 'saleOpporunity', 1, NULL, 'MPR_SubscribeVLine_saleOpporunity', 0, 0, 'MUI_ShouldPayRemind_1'),
('MUI_ShouldPayRemind_1_saleOpporunityDesc', 'saleOpporunityDesc', 20, 20, 1, 1, 1, 'saleOpporunityDesc', 'saleOpporunityDesc', 7, NULL, 'MPR_SubscribeVLine_saleOpporunityDesc', 0, 0, 'MUI_ShouldPayRemind_1'),
('MUI_ShouldPayRemind_1_srcVoucherLineOid', 'srcVoucherLineOid', 21, 21, 1, 1, 1, 'srcVoucherLineOid', 'srcVoucherLineOid', 7, NULL, 'MPR_SubscribeVLine_srcVoucherLineOid', 0, 0, 'MUI_ShouldPayRemind_1'),
('MUI_ShouldPayRemind_1_subject', 'subject', 22, 22, 1, 1, 1, 'subject', 'subject', 1, NULL, 'MPR_SubscribeVLine_subject', 0, 0, 'MUI_ShouldPayRemind_1'),
('MUI_ShouldPayRemind_1_subjectEntityMetaValue', 'subjectEntityMetaValue', 23, 23, 1, 1, 1, 'subjectEntityMetaValue', 'subjectEntityMetaValue', 7, NULL, 'MPR_SubscribeVLine_subjectEntityMetaValue', 0, 0, 'MUI_ShouldPayRemind_1'),
('MUI_ShouldPayRemind_1_subjectEntityOId', 'subjectEntityOId', 24, 24, 1, 1, 1, 'subjectEntityOId', 'subjectEntityOId', 7, NULL, 'MPR_SubscribeVLine_subjectEntityOId', 0, 0, 'MUI_ShouldPayRemind_1'),
('MUI_ShouldPayRemind_1_unPaymentAmount', 'unPaymentAmount', 25, 25, 1, 1, 1, 'unPaymentAmount', 'unPaymentAmount', 7, NULL, 'MPR_SubscribeVLine_unPaymentAmount', 0, 0, 'MUI_ShouldPayRemind_1'),
('MUI_ShouldPayRemind_1_usedQty', 'usedQty', 26, 26, 1, 1, 1, 'usedQty', 'usedQty', 7, NULL, 'MPR_SubscribeVLine_usedQty', 0, 0, 'MUI_ShouldPayRemind_1'),
('MUI_ShouldPayRemind_1_year', 'year', 27, 27, 1, 1, 1, 'year', 'year', 7, NULL, 'MPR_SubscribeVLine_year', 0, 0, 'MUI_ShouldPayRemind_1');
-- ShouldSaleReminder: its form, with project as choices
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN) VALUES ('MUI_ShouldSaleReminder_1', 'ShouldSaleReminder', 'ShouldSaleReminder', 1, 0, 1, 'MC_SubscribeV', 'MUM_ShouldSaleReminder');
INSERT INTO TMUIITEM (FOID, FNAME, FSTARTROW, FENDROW, FSTARTCOL, FENDCOL, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FMUICOMPONENTTYPECON, FMQUERYSCHEME, FMPROPERTY, FREADONLY, FDISABLED, FMUI) VALUES
('MUI_ShouldSaleReminder_1_actualJoinDate', 'actualJoinDate', 1, 1, 1, 1, 1, 'actualJoinDate', 'actualJoinDate', 7, NULL, 'MPR_SubscribeV_actualJoinDate', 0, 0, 'MUI_ShouldSaleReminder_1'),
('MUI_ShouldSaleReminder_1_additionalComment', 'additionalComment', 2, 2, 1, 1, 1, 'additionalComment', 'additionalComment', 7, NULL, 'MPR_SubscribeV_additionalComment', 0, 0, 'MUI_ShouldSaleReminder_1'),
('MUI_ShouldSaleReminder_1_agreementAmount', 'agreementAmount', 3, 3, 1, 1, 1, 'agreementAmount', 'agreementAmount', 7, NULL, 'MPR_SubscribeV_agreementAmount', 0, 0, 'MUI_ShouldSaleReminder_1'),
('MUI_ShouldSaleReminder_1_areaDiffAmount', 'areaDiffAmount', 4, 4, 1, 1, 1, 'areaDiffAmount', 'areaDiffAmount', 7, NULL, 'MPR_SubscribeV_areaDiffAmount', 0, 0, 'MUI_ShouldSaleReminder_1'),
('MUI_ShouldSaleReminder_1_areaStatus', 'areaStatus', 5, 5, 1, 1, 1, 'areaStatus', 'areaStatus', 7, NULL, 'MPR_SubscribeV_areaStatus', 0, 0, 'MUI_ShouldSaleReminder_1'),
('MUI_ShouldSaleReminder_1_attachedAmount', 'attachedAmount', 6, 6, 1, 1, 1, 'attachedAmount', 'attachedAmount', 7, NULL, 'MPR_SubscribeV_attachedAmount', 0, 0, 'MUI_ShouldSaleReminder_1'),
('MUI_ShouldSaleReminder_1_backAmount', 'backAmount', 7, 7, 1, 1, 1, 'backAmount', 'backAmount', 7, NULL, 'MPR_SubscribeV_backAmount', 0, 0, 'MUI_ShouldSaleReminder_1'),
('MUI_ShouldSaleReminder_1_bizLoanAmount', 'bizLoanAmount', 8, 8, 1, 1, 1, 'bizLoanAmount', 'bizLoanAmount', 7, NULL, 'MPR_SubscribeV_bizLoanAmount', 0, 0, 'MUI_ShouldSaleReminder_1'),
('MUI_ShouldSaleReminder_1_buildArea', 'buildArea', 9, 9, 1, 1, 1, 'buildArea', 'buildArea', 7, NULL, 'MPR_SubscribeV_buildArea', 0, 0, 'MUI_ShouldSaleReminder_1'),
('MUI_ShouldSaleReminder_1_buildAreaDiff', 'buildAreaDiff', 10, 10, 1, 1, 1, 'buildAreaDiff', 'buildAreaDiff', 7, NULL, 'MPR_SubscribeV_buildAreaDiff', 0, 0, 'MUI_ShouldSaleReminder_1'),
('MUI_ShouldSaleReminder_1_buildPrice', 'buildPrice', 11, 11, 1, 1, 1, 'buildPrice', 'buildPrice', 7, NULL, 'MPR_SubscribeV_buildPrice', 0, 0, 'MUI_ShouldSaleReminder_1'),
('MUI_ShouldSaleReminder_1_chargeSettingOid', 'chargeSettingOid', 12, 12, 1, 1, 1, 'chargeSettingOid', 'chargeSettingOid', 7, NULL, 'MPR_SubscribeV_chargeSettingOid', 0, 0, 'MUI_ShouldSaleReminder_1'),
('MUI_ShouldSaleReminder_1_closeDate', 'closeDate', 13, 13, 1, 1, 1, 'closeDate', 'closeDate', 7, NULL, 'MPR_SubscribeV_closeDate', 0, 0, 'MUI_ShouldSaleReminder_1'),
('MUI_ShouldSaleReminder_1_closeType', 'closeType', 14, 14, 1, 1, 1, 'closeType', 'closeType', 7, NULL, 'MPR_SubscribeV_closeType', 0, 0, 'MUI_ShouldSaleReminder_1'),
('MUI_ShouldSaleReminder_1_closeVoucherClassCode', 'closeVoucherClassCode', 15, 15, 1, 1, 1, 'closeVoucherClassCode', 'closeVoucherClassCode', 7, NULL, 'MPR_SubscribeV_closeVoucherClassCode', 0, 0, 'MUI_ShouldSaleReminder_1'),
('MUI_ShouldSaleReminder_1_closeVoucherOid', 'closeVoucherOid', 16, 16, 1, 1, 1, 'closeVoucherOid', 'closeVoucherOid', 7, NULL, 'MPR_SubscribeV_closeVoucherOid', 0, 0, 'MUI_ShouldSaleReminder_1'),
('MUI_ShouldSaleReminder_1_contractAdditionalArticle', 'contractAdditionalArticle', 17, 17, 1, 1, 1, 'contractAdditionalArticle', 'contractAdditionalArticle', 7, NULL, 'MPR_SubscribeV_contractAdditionalArticle', 0, 0, 'MUI_ShouldSaleReminder_1'),
('MUI_ShouldSaleReminder_1_contractAmount', 'contractAmount', 18, 18, 1, 1, 1, 'contractAmount', 'contractAmount', 7, NULL, 'MPR_SubscribeV_contractAmount', 0, 0, 'MUI_ShouldSaleReminder_1'),
('MUI_ShouldSaleReminder_1_contractSaleDepartment', 'contractSaleDepartment', 19, 19, 1, 1, 1, 'contractSaleDepartment', 'contractSaleDepartment', 1, NULL, 'MPR_SubscribeV_contractSaleDepartment', 0, 0, 'MUI_ShouldSaleReminder_1'),
('MUI_ShouldSaleReminder_1_discount', 'discount', 20, 20, 1, 1, 1, 'discount', 'discount', 7, NULL, 'MPR_SubscribeV_discount', 0, 0, 'MUI_ShouldSaleReminder_1'),
('MUI_ShouldSaleReminder_1_discountAmount', 'discountAmount', 21, 21, 1, 1, 1, 'discountAmount', 'discountAmount', 7, NULL, 'MPR_SubscribeV_discountAmount', 0, 0, 'MUI_ShouldSaleReminder_1'),
('MUI_ShouldSaleReminder_1_discountInfo', 'discountInfo', 22, 22, 1, 1, 1, 'discountInfo', 'discountInfo', 7, NULL, 'MPR_SubscribeV_discountInfo', 0, 0, 'MUI_ShouldSaleReminder_1'),
('MUI_ShouldSaleReminder_1_disRoomPrice', 'disRoomPrice', 23, 23, 1, 1, 1, 'disRoomPrice', 'disRoomPrice', 7, NULL, 'MPR_SubscribeV_disRoomPrice', 0, 0, 'MUI_ShouldSaleReminder_1'),
('MUI_ShouldSaleReminder_1_disSaleArea', 'disSaleArea', 24, 24, 1, 1, 1, 'disSaleArea', 'disSaleArea', 7, NULL, 'MPR_SubscribeV_disSaleArea', 0, 0, 'MUI_ShouldSaleReminder_1'),
('MUI_ShouldSaleReminder_1_disSalePrice', 'disSalePrice', 25, 25, 1, 1, 1, 'disSalePrice', 'disSalePrice', 7, NULL, 'MPR_SubscribeV_disSalePrice', 0, 0, 'MUI_ShouldSaleReminder_1'),
('MUI_ShouldSaleReminder_1_firstNoEarnestCollectDate', 'firstNoEarnestCollectDate', 26, 26, 1, 1, 1, 'firstNoEarnestCollectDate', 'firstNoEarnestCollectDate', 7, NULL, 'MPR_SubscribeV_firstNoEarnestCollectDate', 0, 0, 'MUI_ShouldSaleReminder_1'),
('MUI_ShouldSaleReminder_1_firstNoEarnestCollectLineOid', 'firstNoEarnestCollectLineOid', 27, 27, 1, 1, 1, 'firstNoEarnestCollectLineOid', 'firstNoEarnestCollectLineOid', 7, NULL, 'MPR_SubscribeV_firstNoEarnestCollectLineOid', 0, 0, 'MUI_ShouldSaleReminder_1'),
('MUI_ShouldSaleReminder_1_firstRoom', 'firstRoom', 28, 28, 1, 1, 1, 'firstRoom', 'firstRoom', 7, NULL, 'MPR_SubscribeV_firstRoom', 0, 0, 'MUI_ShouldSaleReminder_1'),
('MUI_ShouldSaleReminder_1_fitmentBindContract', 'fitmentBindContract', 29, 29, 1, 1, 1, 'fitmentBindContract', 'fitmentBindContract', 7, NULL, 'MPR_SubscribeV_fitmentBindContract', 0, 0, 'MUI_ShouldSaleReminder_1'),
('MUI_ShouldSaleReminder_1_fitmentTotalPrice', 'fitmentTotalPrice', 30, 30, 1, 1, 1, 'fitmentTotalPrice', 'fitmentTotalPrice', 7, NULL, 'MPR_SubscribeV_fitmentTotalPrice', 0, 0, 'MUI_ShouldSaleReminder_1'),
('MUI_ShouldSaleReminder_1_fitmentUnitPrice', 'fitmentUnitPrice', 31, 31, 1, 1, 1, 'fitmentUnitPrice', 'fitmentUnitPrice', 7, NULL, 'MPR_SubscribeV_fitmentUnitPrice', 0, 0, 'MUI_ShouldSaleReminder_1'),
('MUI_ShouldSaleReminder_1_fundLoanAmount', 'fundLoanAmount', 32, 32, 1, 1, 1, 'fundLoanAmount', 'fundLoanAmount', 7, NULL, 'MPR_SubscribeV_fundLoanAmount', 0, 0, 'MUI_ShouldSaleReminder_1'),
('MUI_ShouldSaleReminder_1_gestor', 'gestor', 33, 33, 1, 1, 1, 'gestor', 'gestor', 1, NULL, 'MPR_SubscribeV_gestor', 0, 0, 'MUI_ShouldSaleReminder_1'),
('MUI_ShouldSaleReminder_1_givePropertyMoney', 'givePropertyMoney', 34, 34, 1, 1, 1, 'givePropertyMoney', 'givePropertyMoney', 7, NULL, 'MPR_SubscribeV_givePropertyMoney', 0, 0, 'MUI_ShouldSaleReminder_1'),
('MUI_ShouldSaleReminder_1_handler', 'handler', 35, 35, 1, 1, 1, 'handler', 'handler', 7, NULL, 'MPR_SubscribeV_handler', 0, 0, 'MUI_ShouldSaleReminder_1'),
('MUI_ShouldSaleReminder_1_historySubsAmount', 'historySubsAmount', 36, 36, 1, 1, 1, 'historySubsAmount', 'historySubsAmount', 7, NULL, 'MPR_SubscribeV_historySubsAmount', 0, 0, 'MUI_ShouldSaleReminder_1'),
('MUI_ShouldSaleReminder_1_innerArea', 'innerArea', 37, 37, 1, 1, 1, 'innerArea', 'innerArea', 7, NULL, 'MPR_SubscribeV_innerArea', 0, 0, 'MUI_ShouldSaleReminder_1'),
('MUI_ShouldSaleReminder_1_innerAreaDiff', 'innerAreaDiff', 38, 38, 1, 1, 1, 'innerAreaDiff', 'innerAreaDiff', 7, NULL, 'MPR_SubscribeV_innerAreaDiff', 0, 0, 'MUI_ShouldSaleReminder_1'),
('MUI_ShouldSaleReminder_1_innerBuildPrice', 'innerBuildPrice', 39, 39, 1, 1, 1, 'innerBuildPrice', 'innerBuildPrice', 7, NULL, 'MPR_SubscribeV_innerBuildPrice', 0, 0, 'MUI_ShouldSaleReminder_1'),
('MUI_ShouldSaleReminder_1_innerPrice', 'innerPrice', 40, 40, 1, 1, 1, 'innerPrice', 'innerPrice', 7, NULL, 'MPR_SubscribeV_innerPrice', 0, 0, 'MUI_ShouldSaleReminder_1'),
('MUI_ShouldSaleReminder_1_menberNo', 'menberNo', 41, 41, 1, 1, 1, 'menberNo', 'menberNo', 7, NULL, 'MPR_SubscribeV_menberNo', 0, 0, 'MUI_ShouldSaleReminder_1'),
('MUI_ShouldSaleReminder_1_menberOid', 'menberOid', 42, 42, 1, 1, 1, 'menberOid', 'menberOid', 7, NULL, 'MPR_SubscribeV_menberOid', 0, 0, 'MUI_ShouldSaleReminder_1'),
('MUI_ShouldSaleReminder_1_netSignDate', 'netSignDate', 43, 43, 1, 1, 1, 'netSignDate', 'netSignDate', 7, NULL, 'MPR_SubscribeV_netSignDate', 0, 0, 'MUI_ShouldSaleReminder_1'),
('MUI_ShouldSaleReminder_1_netSignHandlDate', 'netSignHandlDate', 44, 44, 1, 1, 1, 'netSignHandlDate', 'netSignHandlDate', 7, NULL, 'MPR_SubscribeV_netSignHandlDate', 0, 0, 'MUI_ShouldSaleReminder_1'),
('MUI_ShouldSaleReminder_1_netSignHandler', 'netSignHandler', 45, 45, 1, 1, 1, 'netSignHandler', 'netSignHandler', 1, NULL, 'MPR_SubscribeV_netSignHandler', 0, 0, 'MUI_ShouldSaleReminder_1'),
('MUI_ShouldSaleReminder_1_netSignRemark', 'netSignRemark', 46, 46, 1, 1, 1, 'netSignRemark', 'netSignRemark', 7, NULL, 'MPR_SubscribeV_netSignRemark', 0, 0, 'MUI_ShouldSaleReminder_1'),
('MUI_ShouldSaleReminder_1_oldCustomer', 'oldCustomer', 47, 47, 1, 1, 1, 'oldCustomer', 'oldCustomer', 1, NULL, 'MPR_SubscribeV_oldCustomer', 0, 0, 'MUI_ShouldSaleReminder_1'),
('MUI_ShouldSaleReminder_1_oldPaymentMode', 'oldPaymentMode', 48, 48, 1, 1, 1, 'oldPaymentMode', 'oldPaymentMode', 1, NULL, 'MPR_SubscribeV_oldPaymentMode', 0, 0, 'MUI_ShouldSaleReminder_1'),
('MUI_ShouldSaleReminder_1_oldRoom', 'oldRoom', 49, 49, 1, 1, 1, 'oldRoom', 'oldRoom', 1, NULL, 'MPR_SubscribeV_oldRoom', 0, 0, 'MUI_ShouldSaleReminder_1'),
('MUI_ShouldSaleReminder_1_oldSaleDepartment', 'oldSaleDepartment', 50, 50, 1, 1, 1, 'oldSaleDepartment', 'oldSaleDepartment', 1, NULL, 'MPR_SubscribeV_oldSaleDepartment', 0, 0, 'MUI_ShouldSaleReminder_1'),
('MUI_ShouldSaleReminder_1_oldSubscribeAmount', 'oldSubscribeAmount', 51, 51, 1, 1, 1, 'oldSubscribeAmount', 'oldSubscribeAmount', 7, NULL, 'MPR_SubscribeV_oldSubscribeAmount', 0, 0, 'MUI_ShouldSaleReminder_1'),
('MUI_ShouldSaleReminder_1_outID', 'outID', 52, 52, 1, 1, 1, 'outID', 'outID', 7, NULL, 'MPR_SubscribeV_outID', 0, 0, 'MUI_ShouldSaleReminder_1'),
('MUI_ShouldSaleReminder_1_payedAmount', 'payedAmount', 53, 53, 1, 1, 1, 'payedAmount', 'payedAmount', 7, NULL, 'MPR_SubscribeV_payedAmount', 0, 0, 'MUI_ShouldSaleReminder_1'),
('MUI_ShouldSaleReminder_1_paymentMode', 'paymentMode', 54, 54, 1, 1, 1, 'paymentMode', 'paymentMode', 1, NULL, 'MPR_SubscribeV_paymentMode', 0, 0, 'MUI_ShouldSaleReminder_1'),
('MUI_ShouldSaleReminder_1_project', 'project', 55, 55, 1, 1, 1, 'project', 'project', 2, 'MQS_Project', 'MPR_SubscribeV_project', 0, 0, 'MUI_ShouldSaleReminder_1'),
('MUI_ShouldSaleReminder_1_propertyOwnerCount', 'propertyOwnerCount', 56, 56, 1, 1, 1, 'propertyOwnerCount', 'propertyOwnerCount', 7, NULL, 'MPR_SubscribeV_propertyOwnerCount', 0, 0, 'MUI_ShouldSaleReminder_1'),
('MUI_ShouldSaleReminder_1_putCustomerResult', 'putCustomerResult', 57, 57, 1, 1, 1, 'putCustomerResult', 'putCustomerResult', 7, NULL, 'MPR_SubscribeV_putCustomerResult', 0, 0, 'MUI_ShouldSaleReminder_1'),
('MUI_ShouldSaleReminder_1_qrCode', 'qrCode', 58, 58, 1, 1, 1, 'qrCode', 'qrCode', 7, NULL, 'MPR_SubscribeV_qrCode', 0, 0, 'MUI_ShouldSaleReminder_1'),
('MUI_ShouldSaleReminder_1_quotedAmount', 'quotedAmount', 59, 59, 1, 1, 1, 'quotedAmount', 'quotedAmount', 7, NULL, 'MPR_SubscribeV_quotedAmount', 0, 0, 'MUI_ShouldSaleReminder_1'),
('MUI_ShouldSaleReminder_1_registVoucherID', 'registVoucherID', 60, 60, 1, 1, 1, 'registVoucherID', 'registVoucherID', 7, NULL, 'MPR_SubscribeV_registVoucherID', 0, 0, 'MUI_ShouldSaleReminder_1'),
('MUI_ShouldSaleReminder_1_remark', 'remark', 61, 61, 1, 1, 1, 'remark', 'remark', 7, NULL, 'MPR_SubscribeV_remark', 0, 0, 'MUI_ShouldSaleReminder_1'),
('MUI_ShouldSaleReminder_1_riskApproval', 'riskApproval', 62, 62, 1, 1, 1, 'riskApproval', 'riskApproval', 7, NULL, 'MPR_SubscribeV_riskApproval', 0, 0, 'MUI_ShouldSaleReminder_1'),
('MUI_ShouldSaleReminder_1_room', 'room', 63, 63, 1, 1, 1, 'room', 'room', 1, NULL, 'MPR_SubscribeV_room', 0, 0, 'MUI_ShouldSaleReminder_1'),
('MUI_ShouldSaleReminder_1_roomAmount', 'roomAmount', 64, 64, 1, 1, 1, 'roomAmount', 'roomAmount', 7, NULL, 'MPR_SubscribeV_roomAmount', 0, 0, 'MUI_ShouldSaleReminder_1'),
('MUI_ShouldSaleReminder_1_roomFloorAmount', 'roomFloorAmount', 65, 65, 1, 1, 1, 'roomFloorAmount', 'roomFloorAmount', 7, NULL, 'MPR_SubscribeV_roomFloorAmount', 0, 0, 'MUI_ShouldSaleReminder_1'),
('MUI_ShouldSaleReminder_1_roomSideAmount', 'roomSideAmount', 66, 66, 1, 1, 1, 'roomSideAmount', 'roomSideAmount', 7, NULL, 'MPR_SubscribeV_roomSideAmount', 0, 0, 'MUI_ShouldSaleReminder_1'),
('MUI_ShouldSaleReminder_1_rowNumberGroup', 'rowNumberGroup', 67, 67, 1, 1, 1, 'rowNumberGroup', 'rowNumberGroup', 1, NULL, 'MPR_SubscribeV_rowNumberGroup', 0, 0, 'MUI_ShouldSaleReminder_1'),
('MUI_ShouldSaleReminder_1_rowNumberVoucherID', 'rowNumberVoucherID', 68, 68, 1, 1, 1, 'rowNumberVoucherID', 'rowNumberVoucherID', 1, NULL, 'MPR_SubscribeV_rowNumberVoucherID', 0, 0, 'MUI_ShouldSaleReminder_1'),
('MUI_ShouldSaleReminder_1_saleBuildPrice', 'saleBuildPrice', 69, 69, 1, 1, 1, 'saleBuildPrice', 'saleBuildPrice', 7, NULL, 'MPR_SubscribeV_saleBuildPrice', 0, 0, 'MUI_ShouldSaleReminder_1'),
('MUI_ShouldSaleReminder_1_saleGroupDesc', 'saleGroupDesc', 70, 70, 1, 1, 1, 'saleGroupDesc', 'saleGroupDesc', 7, NULL, 'MPR_SubscribeV_saleGroupDesc', 0, 0, 'MUI_ShouldSaleReminder_1'),
('MUI_ShouldSaleReminder_1_saleInnerPrice', 'saleInnerPrice', 71, 71, 1, 1, 1, 'saleInnerPrice', 'saleInnerPrice', 7, NULL, 'MPR_SubscribeV_saleInnerPrice', 0, 0, 'MUI_ShouldSaleReminder_1'),
('MUI_ShouldSaleReminder_1_saleOpporunity', 'saleOpporunity', 72, 72, 1, 1, 1, 'saleOpporunity', 'saleOpporunity', 1, NULL, 'MPR_SubscribeV_saleOpporunity', 0, 0, 'MUI_ShouldSaleReminder_1'),
('MUI_ShouldSaleReminder_1_saleOpporunityDesc', 'saleOpporunityDesc', 73, 73, 1, 1, 1, 'saleOpporunityDesc', 'saleOpporunityDesc', 7, NULL, 'MPR_SubscribeV_saleOpporunityDesc', 0, 0, 'MUI_ShouldSaleReminder_1'),
('MUI_ShouldSaleReminder_1_saleRoomAmount', 'saleRoomAmount', 74, 74, 1, 1, 1, 'saleRoomAmount', 'saleRoomAmount', 7, NULL, 'MPR_SubscribeV_saleRoomAmount', 0, 0, 'MUI_ShouldSaleReminder_1'),
('MUI_ShouldSaleReminder_1_salesDesc', 'salesDesc', 75, 75, 1, 1, 1, 'salesDesc', 'salesDesc', 7, NULL, 'MPR_SubscribeV_salesDesc', 0, 0, 'MUI_ShouldSaleReminder_1'),
('MUI_ShouldSaleReminder_1_saleVoucherType', 'saleVoucherType', 76, 76, 1, 1, 1, 'saleVoucherType', 'saleVoucherType', 7, NULL, 'MPR_SubscribeV_saleVoucherType', 0, 0, 'MUI_ShouldSaleReminder_1'),
('MUI_ShouldSaleReminder_1_shouldHandleDate', 'shouldHandleDate', 77, 77, 1, 1, 1, 'shouldHandleDate', 'shouldHandleDate', 7, NULL, 'MPR_SubscribeV_shouldHandleDate', 0, 0, 'MUI_ShouldSaleReminder_1'),
('MUI_ShouldSaleReminder_1_shouldPayEarnestMoney', 'shouldPayEarnestMoney', 78, 78, 1, 1, 1, 'shouldPayEarnestMoney', 'shouldPayEarnestMoney', 7, NULL, 'MPR_SubscribeV_shouldPayEarnestMoney', 0, 0, 'MUI_ShouldSaleReminder_1'),
('MUI_ShouldSaleReminder_1_sideAgreementAmount', 'sideAgreementAmount', 79, 79, 1, 1, 1, 'sideAgreementAmount', 'sideAgreementAmount', 7, NULL, 'MPR_SubscribeV_sideAgreementAmount', 0, 0, 'MUI_ShouldSaleReminder_1'),
('MUI_ShouldSaleReminder_1_sideAgreementAreaDiffAmount', 'sideAgreementAreaDiffAmount', 80, 80, 1, 1, 1, 'sideAgreementAreaDiffAmount', 'sideAgreementAreaDiffAmount', 7, NULL, 'MPR_SubscribeV_sideAgreementAreaDiffAmount', 0, 0, 'MUI_ShouldSaleReminder_1'),
('MUI_ShouldSaleReminder_1_sideAgreementBuildPrice', 'sideAgreementBuildPrice', 81, 81, 1, 1, 1, 'sideAgreementBuildPrice', 'sideAgreementBuildPrice', 7, NULL, 'MPR_SubscribeV_sideAgreementBuildPrice', 0, 0, 'MUI_ShouldSaleReminder_1'),
('MUI_ShouldSaleReminder_1_sideAgreementInnerPrice', 'sideAgreementInnerPrice', 82, 82, 1, 1, 1, 'sideAgreementInnerPrice', 'sideAgreementInnerPrice', 7, NULL, 'MPR_SubscribeV_sideAgreementInnerPrice', 0, 0, 'MUI_ShouldSaleReminder_1'),
('MUI_ShouldSaleReminder_1_sideAgreementTax', 'sideAgreementTax', 83, 83, 1, 1, 1, 'sideAgreementTax', 'sideAgreementTax', 7, NULL, 'MPR_SubscribeV_sideAgreementTax', 0, 0, 'MUI_ShouldSaleReminder_1'),
('MUI_ShouldSaleReminder_1_sideAgreementTaxAmount', 'sideAgreementTaxAmount', 84, 84, 1, 1, 1, 'sideAgreementTaxAmount', 'sideAgreementTaxAmount', 7, NULL, 'MPR_SubscribeV_sideAgreementTaxAmount', 0, 0, 'MUI_ShouldSaleReminder_1'),
('MUI_ShouldSaleReminder_1_sideAgreementVoucherID', 'sideAgreementVoucherID', 85, 85, 1, 1, 1, 'sideAgreementVoucherID', 'sideAgreementVoucherID', 7, NULL, 'MPR_SubscribeV_sideAgreementVoucherID', 0, 0, 'MUI_ShouldSaleReminder_1'),
('MUI_ShouldSaleReminder_1_sideAmount', 'sideAmount', 86, 86, 1, 1, 1, 'sideAmount', 'sideAmount', 7, NULL, 'MPR_SubscribeV_sideAmount', 0, 0, 'MUI_ShouldSaleReminder_1'),
('MUI_ShouldSaleReminder_1_sideBuildPrice', 'sideBuildPrice', 87, 87, 1, 1, 1, 'sideBuildPrice', 'sideBuildPrice', 7, NULL, 'MPR_SubscribeV_sideBuildPrice', 0, 0, 'MUI_ShouldSaleReminder_1'),
('MUI_ShouldSaleReminder_1_sideInnerPrice', 'sideInnerPrice', 88, 88, 1, 1, 1, 'sideInnerPrice', 'sideInnerPrice', 7, NULL, 'MPR_SubscribeV_sideInnerPrice', 0, 0, 'MUI_ShouldSaleReminder_1'),
('MUI_ShouldSaleReminder_1_signOnTime', 'signOnTime', 89, 89, 1, 1, 1, 'signOnTime', 'signOnTime', 7, NULL, 'MPR_SubscribeV_signOnTime', 0, 0, 'MUI_ShouldSaleReminder_1'),
('MUI_ShouldSaleReminder_1_srcMActivityOid', 'srcMActivityOid', 90, 90, 1, 1, 1, 'srcMActivityOid', 'srcMActivityOid', 7, NULL, 'MPR_SubscribeV_srcMActivityOid', 0, 0, 'MUI_ShouldSaleReminder_1'),
('MUI_ShouldSaleReminder_1_srcMClassOid', 'srcMClassOid', 91, 91, 1, 1, 1, 'srcMClassOid', 'srcMClassOid', 7, NULL, 'MPR_SubscribeV_srcMClassOid', 0, 0, 'MUI_ShouldSaleReminder_1'),
('MUI_ShouldSaleReminder_1_srcVoucherID', 'srcVoucherID', 92, 92, 1, 1, 1, 'srcVoucherID', 'srcVoucherID', 7, NULL, 'MPR_SubscribeV_srcVoucherID', 0, 0, 'MUI_ShouldSaleReminder_1'),
('MUI_ShouldSaleReminder_1_srcVoucherOid', 'srcVoucherOid', 93, 93, 1, 1, 1, 'srcVoucherOid', 'srcVoucherOid', 7, NULL, 'MPR_SubscribeV_srcVoucherOid', 0, 0, 'MUI_ShouldSaleReminder_1'),
('MUI_ShouldSaleReminder_1_taxAmount', 'taxAmount', 94, 94, 1, 1, 1, 'taxAmount', 'taxAmount', 7, NULL, 'MPR_SubscribeV_taxAmount', 0, 0, 'MUI_ShouldSaleReminder_1'),
('MUI_ShouldSaleReminder_1_taxRate', 'taxRate', 95, 95, 1, 1, 1, 'taxRate', 'taxRate', 7, NULL, 'MPR_SubscribeV_taxRate', 0, 0, 'MUI_ShouldSaleReminder_1'),
('MUI_ShouldSaleReminder_1_tradeOid', 'tradeOid', 96, 96, 1, 1, 1, 'tradeOid', 'tradeOid', 7, NULL, 'MPR_SubscribeV_tradeOid', 0, 0, 'MUI_ShouldSaleReminder_1'),
('MUI_ShouldSaleReminder_1_vocherSource', 'vocherSource', 97, 97, 1, 1, 1, 'vocherSource', 'vocherSource', 7, NULL, 'MPR_SubscribeV_vocherSource', 0, 0, 'MUI_ShouldSaleReminder_1'),
('MUI_ShouldSaleReminder_1_voucherDate', 'voucherDate', 98, 98, 1, 1, 1, 'voucherDate', 'voucherDate', 7, NULL, 'MPR_SubscribeV_voucherDate', 0, 0, 'MUI_ShouldSaleReminder_1'),
('MUI_ShouldSaleReminder_1_voucherID', 'voucherID', 99, 99, 1, 1, 1, 'voucherID', 'voucherID', 7, NULL, 'MPR_SubscribeV_voucherID', 0, 0, 'MUI_ShouldSaleReminder_1');
-- StartUpRegister: its form, with project as choices
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN) VALUES ('MUI_StartUpRegister_1', 'StartUpRegister', 'StartUpRegister', 1, 0, 1, 'MC_StartUpRegister', 'MUM_StartUpRegister');
INSERT INTO TMUIITEM (FOID, FNAME, FSTARTROW, FENDROW, FSTARTCOL, FENDCOL, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FMUICOMPONENTTYPECON, FMQUERYSCHEME, FMPROPERTY, FREADONLY, FDISABLED, FMUI) VALUES
('MUI_StartUpRegister_1_department', 'department', 1, 1, 1, 1, 1, 'department', 'department', 1, NULL, 'MPR_StartUpRegister_department', 0, 0, 'MUI_StartUpRegister_1'),
('MUI_StartUpRegister_1_gestor', 'gestor', 2, 2, 1, 1, 1, 'gestor', 'gestor', 1, NULL, 'MPR_StartUpRegister_gestor', 0, 0, 'MUI_StartUpRegister_1'),
('MUI_StartUpRegister_1_handler', 'handler', 3, 3, 1, 1, 1, 'handler', 'handler', 7, NULL, 'MPR_StartUpRegister_handler', 0, 0, 'MUI_StartUpRegister_1'),
('MUI_StartUpRegister_1_project', 'project', 4, 4, 1, 1, 1, 'project', 'project', 2, 'MQS_Project', 'MPR_StartUpRegister_project', 0, 0, 'MUI_StartUpRegister_1'),
('MUI_StartUpRegister_1_registerDate', 'registerDate', 5, 5, 1, 1, 1, 'registerDate', 'registerDate', 7, NULL, 'MPR_StartUpRegister_registerDate', 0, 0, 'MUI_StartUpRegister_1'),
('MUI_StartUpRegister_1_remark', 'remark', 6, 6, 1, 1, 1, 'remark', 'remark', 7, NULL, 'MPR_StartUpRegister_remark', 0, 0, 'MUI_StartUpRegister_1'),
('MUI_StartUpRegister_1_srcMActivityOid', 'srcMActivityOid', 7, 7, 1, 1, 1, 'srcMActivityOid', 'srcMActivityOid', 7, NULL, 'MPR_StartUpRegister_srcMActivityOid', 0, 0, 'MUI_StartUpRegister_1'),
('MUI_StartUpRegister_1_srcMClassOid', 'srcMClassOid', 8, 8, 1, 1, 1, 'srcMClassOid', 'srcMClassOid', 7, NULL, 'MPR_StartUpRegister_srcMClassOid', 0, 0, 'MUI_StartUpRegister_1'),
('MUI_StartUpRegister_1_srcVoucherID', 'srcVoucherID', 9, 9, 1, 1, 1, 'srcVoucherID', 'srcVoucherID', 7, NULL, 'MPR_StartUpRegister_srcVoucherID', 0, 0, 'MUI_StartUpRegister_1'),
('MUI_StartUpRegister_1_srcVoucherOid', 'srcVoucherOid', 10, 10, 1, 1, 1, 'srcVoucherOid', 'srcVoucherOid', 7, NULL, 'MPR_StartUpRegister_srcVoucherOid', 0, 0, 'MUI_StartUpRegister_1'),
('MUI_StartUpRegister_1_vocherSource', 'vocherSource', 11, 11, 1, 1, 1, 'vocherSource', 'vocherSource', 7, NULL, 'MPR_StartUpRegister_vocherSource', 0, 0, 'MUI_StartUpRegister_1'),
('MUI_StartUpRegister_1_voucherDate', 'voucherDate', 12, 12, 1, 1, 1, 'voucherDate', 'voucherDate', 7, NULL, 'MPR_StartUpRegister_voucherDate', 0, 0, 'MUI_StartUpRegister_1'),
('MUI_StartUpRegister_1_voucherID', 'voucherID', 13, 13, 1, 1, 1, 'voucherID', 'voucherID', 7, NULL, 'MPR_StartUpRegister_voucherID', 0, 0, 'MUI_StartUpRegister_1');
-- SubscribeHandOver: its form, with project as choices
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN) VALUES ('MUI_SubscribeHandOver_1', 'SubscribeHandOver', 'SubscribeHandOver', 1, 0, 1, 'MC_SubscribeHandOver', 'MUM_SubscribeHandOver');
INSERT INTO TMUIITEM (FOID, FNAME, FSTARTROW, FENDROW, FSTARTCOL, FENDCOL, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FMUICOMPONENTTYPECON, FMQUERYSCHEME, FMPROPERTY, FREADONLY, FDISABLED, FMUI) VALUES
('MUI_SubscribeHandOver_1_department', 'department', 1, 1, 1, 1, 1, 'department', 'department', 1, NULL, 'MPR_SubscribeHandOver_department', 0, 0, 'MUI_SubscribeHandOver_1'),
('MUI_SubscribeHandOver_1_gestor', 'gestor', 2, 2, 1, 1, 1, 'gestor', 'gestor', 1, NULL, 'MPR_SubscribeHandOver_gestor', 0, 0, 'MUI_SubscribeHandOver_1'),
('MUI_SubscribeHandOver_1_handler', 'handler', 3, 3, 1, 1, 1, 'handler', 'handler', 7, NULL, 'MPR_SubscribeHandOver_handler', 0, 0, 'MUI_SubscribeHandOver_1'),
('MUI_SubscribeHandOver_1_newSale', 'newSale', 4, 4, 1, 1, 1, 'newSale', 'newSale', 1, NULL, 'MPR_SubscribeHandOver_newSale', 0, 0, 'MUI_SubscribeHandOver_1'),
('MUI_SubscribeHandOver_1_oldSale', 'oldSale', 5, 5, 1, 1, 1, 'oldSale', 'oldSale', 1, NULL, 'MPR_SubscribeHandOver_oldSale', 0, 0, 'MUI_SubscribeHandOver_1'),
('MUI_SubscribeHandOver_1_project', 'project', 6, 6, 1, 1, 1, 'project', 'project', 2, 'MQS_Project', 'MPR_SubscribeHandOver_project', 0, 0, 'MUI_SubscribeHandOver_1'),
('MUI_SubscribeHandOver_1_remark', 'remark', 7, 7, 1, 1, 1, 'remark', 'remark', 7, NULL, 'MPR_SubscribeHandOver_remark', 0, 0, 'MUI_SubscribeHandOver_1'),
('MUI_SubscribeHandOver_1_srcMActivityOid', 'srcMActivityOid', 8, 8, 1, 1, 1, 'srcMActivityOid', 'srcMActivityOid', 7, NULL, 'MPR_SubscribeHandOver_srcMActivityOid', 0, 0, 'MUI_SubscribeHandOver_1'),
('MUI_SubscribeHandOver_1_srcMClassOid', 'srcMClassOid', 9, 9, 1, 1, 1, 'srcMClassOid', 'srcMClassOid', 7, NULL, 'MPR_SubscribeHandOver_srcMClassOid', 0, 0, 'MUI_SubscribeHandOver_1'),
('MUI_SubscribeHandOver_1_srcVoucherID', 'srcVoucherID', 10, 10, 1, 1, 1, 'srcVoucherID', 'srcVoucherID', 7, NULL, 'MPR_SubscribeHandOver_srcVoucherID', 0, 0, 'MUI_SubscribeHandOver_1'),
('MUI_SubscribeHandOver_1_srcVoucherOid', 'srcVoucherOid', 11, 11, 1, 1, 1, 'srcVoucherOid', 'srcVoucherOid', 7, NULL, 'MPR_SubscribeHandOver_srcVoucherOid', 0, 0, 'MUI_SubscribeHandOver_1'),
('MUI_SubscribeHandOver_1_vocherSource', 'vocherSource', 12, 12, 1, 1, 1, 'vocherSource', 'vocherSource', 7, NULL, 'MPR_SubscribeHandOver_vocherSource', 0, 0, 'MUI_SubscribeHandOver_1'),
('MUI_SubscribeHandOver_1_voucherDate', 'voucherDate', 13, 13, 1, 1, 1, 'voucherDate', 'voucherDate', 7, NULL, 'MPR_SubscribeHandOver_voucherDate', 0, 0, 'MUI_SubscribeHandOver_1'),
('MUI_SubscribeHandOver_1_voucherID', 'voucherID', 14, 14, 1, 1, 1, 'voucherID', 'voucherID', 7, NULL, 'MPR_SubscribeHandOver_voucherID', 0, 0, 'MUI_SubscribeHandOver_1');
-- SubscriptionUnsubscribe: its form, with project as choices
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN) VALUES ('MUI_SubscriptionUnsubscribe_1', 'SubscriptionUnsubscribe', 'SubscriptionUnsubscribe', 1, 0, 1, 'MC_SubscriptionUnsubscribe', 'MUM_SubscriptionUnsubscribe');
INSERT INTO TMUIITEM (FOID, FNAME, FSTARTROW, FENDROW, FSTARTCOL, FENDCOL, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FMUICOMPONENTTYPECON, FMQUERYSCHEME, FMPROPERTY, FREADONLY, FDISABLED, FMUI) VALUES
('MUI_SubscriptionUnsubscribe_1_abandonDate', 'abandonDate', 1, 1, 1, 1, 1, 'abandonDate', 'abandonDate', 7, NULL, 'MPR_SubscriptionUnsubscribe_abandonDate', 0, 0, 'MUI_SubscriptionUnsubscribe_1'),
('MUI_SubscriptionUnsubscribe_1_amount', 'amount', 2, 2, 1, 1, 1, 'amount', 'amount', 7, NULL, 'MPR_SubscriptionUnsubscribe_amount', 0, 0, 'MUI_SubscriptionUnsubscribe_1'),
('MUI_SubscriptionUnsubscribe_1_buildPrice', 'buildPrice', 3, 3, 1, 1, 1, 'buildPrice', 'buildPrice', 7, NULL, 'MPR_SubscriptionUnsubscribe_buildPrice', 0, 0, 'MUI_SubscriptionUnsubscribe_1'),
('MUI_SubscriptionUnsubscribe_1_contactNumber', 'contactNumber', 4, 4, 1, 1, 1, 'contactNumber', 'contactNumber', 7, NULL, 'MPR_SubscriptionUnsubscribe_contactNumber', 0, 0, 'MUI_SubscriptionUnsubscribe_1'),
('MUI_SubscriptionUnsubscribe_1_countermandAmount', 'countermandAmount', 5, 5, 1, 1, 1, 'countermandAmount', 'countermandAmount', 7, NULL, 'MPR_SubscriptionUnsubscribe_countermandAmount', 0, 0, 'MUI_SubscriptionUnsubscribe_1'),
('MUI_SubscriptionUnsubscribe_1_countermandAuditer', 'countermandAuditer', 6, 6, 1, 1, 1, 'countermandAuditer', 'countermandAuditer', 1, NULL, 'MPR_SubscriptionUnsubscribe_countermandAuditer', 0, 0, 'MUI_SubscriptionUnsubscribe_1'),
('MUI_SubscriptionUnsubscribe_1_creditNote', 'creditNote', 7, 7, 1, 1, 1, 'creditNote', 'creditNote', 7, NULL, 'MPR_SubscriptionUnsubscribe_creditNote', 0, 0, 'MUI_SubscriptionUnsubscribe_1'),
('MUI_SubscriptionUnsubscribe_1_deposit', 'deposit', 8, 8, 1, 1, 1, 'deposit', 'deposit', 7, NULL, 'MPR_SubscriptionUnsubscribe_deposit', 0, 0, 'MUI_SubscriptionUnsubscribe_1'),
('MUI_SubscriptionUnsubscribe_1_gestor', 'gestor', 9, 9, 1, 1, 1, 'gestor', 'gestor', 1, NULL, 'MPR_SubscriptionUnsubscribe_gestor', 0, 0, 'MUI_SubscriptionUnsubscribe_1'),
('MUI_SubscriptionUnsubscribe_1_handler', 'handler', 10, 10, 1, 1, 1, 'handler', 'handler', 7, NULL, 'MPR_SubscriptionUnsubscribe_handler', 0, 0, 'MUI_SubscriptionUnsubscribe_1'),
('MUI_SubscriptionUnsubscribe_1_innerPrice', 'innerPrice', 11, 11, 1, 1, 1, 'innerPrice', 'innerPrice', 7, NULL, 'MPR_SubscriptionUnsubscribe_innerPrice', 0, 0, 'MUI_SubscriptionUnsubscribe_1'),
('MUI_SubscriptionUnsubscribe_1_outID', 'outID', 12, 12, 1, 1, 1, 'outID', 'outID', 7, NULL, 'MPR_SubscriptionUnsubscribe_outID', 0, 0, 'MUI_SubscriptionUnsubscribe_1'),
('MUI_SubscriptionUnsubscribe_1_paidAmount', 'paidAmount', 13, 13, 1, 1, 1, 'paidAmount', 'paidAmount', 7, NULL, 'MPR_SubscriptionUnsubscribe_paidAmount', 0, 0, 'MUI_SubscriptionUnsubscribe_1'),
('MUI_SubscriptionUnsubscribe_1_planDate', 'planDate', 14, 14, 1, 1, 1, 'planDate', 'planDate', 7, NULL, 'MPR_SubscriptionUnsubscribe_planDate', 0, 0, 'MUI_SubscriptionUnsubscribe_1'),
('MUI_SubscriptionUnsubscribe_1_project', 'project', 15, 15, 1, 1, 1, 'project', 'project', 2, 'MQS_Project', 'MPR_SubscriptionUnsubscribe_project', 0, 0, 'MUI_SubscriptionUnsubscribe_1'),
('MUI_SubscriptionUnsubscribe_1_remark', 'remark', 16, 16, 1, 1, 1, 'remark', 'remark', 7, NULL, 'MPR_SubscriptionUnsubscribe_remark', 0, 0, 'MUI_SubscriptionUnsubscribe_1'),
('MUI_SubscriptionUnsubscribe_1_room', 'room', 17, 17, 1, 1, 1, 'room', 'room', 1, NULL, 'MPR_SubscriptionUnsubscribe_room', 0, 0, 'MUI_SubscriptionUnsubscribe_1'),
('MUI_SubscriptionUnsubscribe_1_saleGroup', 'saleGroup', 18, 18, 1, 1, 1, 'saleGroup', 'saleGroup', 1, NULL, 'MPR_SubscriptionUnsubscribe_saleGroup', 0, 0, 'MUI_SubscriptionUnsubscribe_1'),
('MUI_SubscriptionUnsubscribe_1_saleOpporunity', 'saleOpporunity', 19, 19, 1, 1, 1, 'saleOpporunity', 'saleOpporunity', 1, NULL, 'MPR_SubscriptionUnsubscribe_saleOpporunity', 0, 0, 'MUI_SubscriptionUnsubscribe_1'),
('MUI_SubscriptionUnsubscribe_1_sales', 'sales', 20, 20, 1, 1, 1, 'sales', 'sales', 1, NULL, 'MPR_SubscriptionUnsubscribe_sales', 0, 0, 'MUI_SubscriptionUnsubscribe_1'),
('MUI_SubscriptionUnsubscribe_1_scheduledDate', 'scheduledDate', 21, 21, 1, 1, 1, 'scheduledDate', 'scheduledDate', 7, NULL, 'MPR_SubscriptionUnsubscribe_scheduledDate', 0, 0, 'MUI_SubscriptionUnsubscribe_1'),
('MUI_SubscriptionUnsubscribe_1_shouldPayMent', 'shouldPayMent', 22, 22, 1, 1, 1, 'shouldPayMent', 'shouldPayMent', 7, NULL, 'MPR_SubscriptionUnsubscribe_shouldPayMent', 0, 0, 'MUI_SubscriptionUnsubscribe_1'),
('MUI_SubscriptionUnsubscribe_1_srcMActivityOid', 'srcMActivityOid', 23, 23, 1, 1, 1, 'srcMActivityOid', 'srcMActivityOid', 7, NULL, 'MPR_SubscriptionUnsubscribe_srcMActivityOid', 0, 0, 'MUI_SubscriptionUnsubscribe_1'),
('MUI_SubscriptionUnsubscribe_1_srcMClassOid', 'srcMClassOid', 24, 24, 1, 1, 1, 'srcMClassOid', 'srcMClassOid', 7, NULL, 'MPR_SubscriptionUnsubscribe_srcMClassOid', 0, 0, 'MUI_SubscriptionUnsubscribe_1'),
('MUI_SubscriptionUnsubscribe_1_srcVoucherID', 'srcVoucherID', 25, 25, 1, 1, 1, 'srcVoucherID', 'srcVoucherID', 7, NULL, 'MPR_SubscriptionUnsubscribe_srcVoucherID', 0, 0, 'MUI_SubscriptionUnsubscribe_1'),
('MUI_SubscriptionUnsubscribe_1_srcVoucherOid', 'srcVoucherOid', 26, 26, 1, 1, 1, 'srcVoucherOid', 'srcVoucherOid', 7, NULL, 'MPR_SubscriptionUnsubscribe_srcVoucherOid', 0, 0, 'MUI_SubscriptionUnsubscribe_1'),
('MUI_SubscriptionUnsubscribe_1_subscription', 'subscription', 27, 27, 1, 1, 1, 'subscription', 'subscription', 1, NULL, 'MPR_SubscriptionUnsubscribe_subscription', 0, 0, 'MUI_SubscriptionUnsubscribe_1'),
('MUI_SubscriptionUnsubscribe_1_validDate', 'validDate', 28, 28, 1, 1, 1, 'validDate', 'validDate', 7, NULL, 'MPR_SubscriptionUnsubscribe_validDate', 0, 0, 'MUI_SubscriptionUnsubscribe_1'),
('MUI_SubscriptionUnsubscribe_1_vocherSource', 'vocherSource', 29, 29, 1, 1, 1, 'vocherSource', 'vocherSource', 7, NULL, 'MPR_SubscriptionUnsubscribe_vocherSource', 0, 0, 'MUI_SubscriptionUnsubscribe_1'),
('MUI_SubscriptionUnsubscribe_1_voucherDate', 'voucherDate', 30, 30, 1, 1, 1, 'voucherDate', 'voucherDate', 7, NULL, 'MPR_SubscriptionUnsubscribe_voucherDate', 0, 0, 'MUI_SubscriptionUnsubscribe_1'),
('MUI_SubscriptionUnsubscribe_1_voucherID', 'voucherID', 31, 31, 1, 1, 1, 'voucherID', 'voucherID', 7, NULL, 'MPR_SubscriptionUnsubscribe_voucherID', 0, 0, 'MUI_SubscriptionUnsubscribe_1');
-- UnRoomMortgage: its form, with project as choices
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN) VALUES ('MUI_UnRoomMortgage_1', 'UnRoomMortgage', 'UnRoomMortgage', 1, 0, 1, 'MC_UnRoomMortgage', 'MUM_UnRoomMortgage');
INSERT INTO TMUIITEM (FOID, FNAME, FSTARTROW, FENDROW, FSTARTCOL, FENDCOL, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FMUICOMPONENTTYPECON, FMQUERYSCHEME, FMPROPERTY, FREADONLY, FDISABLED, FMUI) VALUES
('MUI_UnRoomMortgage_1_customer', 'customer', 1, 1, 1, 1, 1, 'customer', 'customer', 1, NULL, 'MPR_UnRoomMortgage_customer', 0, 0, 'MUI_UnRoomMortgage_1'),
('MUI_UnRoomMortgage_1_customerStr', 'customerStr', 2, 2, 1, 1, 1, 'customerStr', 'customerStr', 7, NULL, 'MPR_UnRoomMortgage_customerStr', 0, 0, 'MUI_UnRoomMortgage_1'),
('MUI_UnRoomMortgage_1_gestor', 'gestor', 3, 3, 1, 1, 1, 'gestor', 'gestor', 1, NULL, 'MPR_UnRoomMortgage_gestor', 0, 0, 'MUI_UnRoomMortgage_1'),
('MUI_UnRoomMortgage_1_handler', 'handler', 4, 4, 1, 1, 1, 'handler', 'handler', 7, NULL, 'MPR_UnRoomMortgage_handler', 0, 0, 'MUI_UnRoomMortgage_1'),
('MUI_UnRoomMortgage_1_mortgageMoney', 'mortgageMoney', 5, 5, 1, 1, 1, 'mortgageMoney', 'mortgageMoney', 7, NULL, 'MPR_UnRoomMortgage_mortgageMoney', 0, 0, 'MUI_UnRoomMortgage_1'),
('MUI_UnRoomMortgage_1_mortgageRemark', 'mortgageRemark', 6, 6, 1, 1, 1, 'mortgageRemark', 'mortgageRemark', 7, NULL, 'MPR_UnRoomMortgage_mortgageRemark', 0, 0, 'MUI_UnRoomMortgage_1'),
('MUI_UnRoomMortgage_1_project', 'project', 7, 7, 1, 1, 1, 'project', 'project', 2, 'MQS_Project', 'MPR_UnRoomMortgage_project', 0, 0, 'MUI_UnRoomMortgage_1'),
('MUI_UnRoomMortgage_1_remark', 'remark', 8, 8, 1, 1, 1, 'remark', 'remark', 7, NULL, 'MPR_UnRoomMortgage_remark', 0, 0, 'MUI_UnRoomMortgage_1'),
('MUI_UnRoomMortgage_1_room', 'room', 9, 9, 1, 1, 1, 'room', 'room', 1, NULL, 'MPR_UnRoomMortgage_room', 0, 0, 'MUI_UnRoomMortgage_1'),
('MUI_UnRoomMortgage_1_roomMortgage', 'roomMortgage', 10, 10, 1, 1, 1, 'roomMortgage', 'roomMortgage', 1, NULL, 'MPR_UnRoomMortgage_roomMortgage', 0, 0, 'MUI_UnRoomMortgage_1'),
('MUI_UnRoomMortgage_1_roomStr', 'roomStr', 11, 11, 1, 1, 1, 'roomStr', 'roomStr', 7, NULL, 'MPR_UnRoomMortgage_roomStr', 0, 0, 'MUI_UnRoomMortgage_1'),
('MUI_UnRoomMortgage_1_saleOpporunity', 'saleOpporunity', 12, 12, 1, 1, 1, 'saleOpporunity', 'saleOpporunity', 1, NULL, 'MPR_UnRoomMortgage_saleOpporunity', 0, 0, 'MUI_UnRoomMortgage_1'),
('MUI_UnRoomMortgage_1_srcMActivityOid', 'srcMActivityOid', 13, 13, 1, 1, 1, 'srcMActivityOid', 'srcMActivityOid', 7, NULL, 'MPR_UnRoomMortgage_srcMActivityOid', 0, 0, 'MUI_UnRoomMortgage_1'),
('MUI_UnRoomMortgage_1_srcMClassOid', 'srcMClassOid', 14, 14, 1, 1, 1, 'srcMClassOid', 'srcMClassOid', 7, NULL, 'MPR_UnRoomMortgage_srcMClassOid', 0, 0, 'MUI_UnRoomMortgage_1'),
('MUI_UnRoomMortgage_1_srcVoucherID', 'srcVoucherID', 15, 15, 1, 1, 1, 'srcVoucherID', 'srcVoucherID', 7, NULL, 'MPR_UnRoomMortgage_srcVoucherID', 0, 0, 'MUI_UnRoomMortgage_1'),
('MUI_UnRoomMortgage_1_srcVoucherOid', 'srcVoucherOid', 16, 16, 1, 1, 1, 'srcVoucherOid', 'srcVoucherOid', 7, NULL, 'MPR_UnRoomMortgage_srcVoucherOid', 0, 0, 'MUI_UnRoomMortgage_1'),
('MUI_UnRoomMortgage_1_vocherSource', 'vocherSource', 17, 17, 1, 1, 1, 'vocherSource', 'vocherSource', 7, NULL, 'MPR_UnRoomMortgage_vocherSource', 0, 0, 'MUI_UnRoomMortgage_1'),
('MUI_UnRoomMortgage_1_voucherDate', 'voucherDate', 18, 18, 1, 1, 1, 'voucherDate', 'voucherDate', 7, NULL, 'MPR_UnRoomMortgage_voucherDate', 0, 0, 'MUI_UnRoomMortgage_1'),
('MUI_UnRoomMortgage_1_voucherID', 'voucherID', 19, 19, 1, 1, 1, 'voucherID', 'voucherID', 7, NULL, 'MPR_UnRoomMortgage_voucherID', 0, 0, 'MUI_UnRoomMortgage_1');
-- UnRoomReserve: its form, with project as choices
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN) VALUES ('MUI_UnRoomReserve_1', 'UnRoomReserve', 'UnRoomReserve', 1, 0, 1, 'MC_UnRoomReserve', 'MUM_UnRoomReserve');
INSERT INTO TMUIITEM (FOID, FNAME, FSTARTROW, FENDROW, FSTARTCOL, FENDCOL, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FMUICOMPONENTTYPECON, FMQUERYSCHEME, FMPROPERTY, FREADONLY, FDISABLED, FMUI) VALUES
('MUI_UnRoomReserve_1_gestor', 'gestor', 1, 1, 1, 1, 1, 'gestor', 'gestor', 1, NULL, 'MPR_UnRoomReserve_gestor', 0, 0, 'MUI_UnRoomReserve_1'),
('MUI_UnRoomReserve_1_handler', 'handler', 2, 2, 1, 1, 1, 'handler', 'handler', 7, NULL, 'MPR_UnRoomReserve_handler', 0, 0, 'MUI_UnRoomReserve_1'),
('MUI_UnRoomReserve_1_project', 'project', 3, 3, 1, 1, 1, 'project', 'project', 2, 'MQS_Project', 'MPR_UnRoomReserve_project', 0, 0, 'MUI_UnRoomReserve_1'),
('MUI_UnRoomReserve_1_remark', 'remark', 4, 4, 1, 1, 1, 'remark', 'remark', 7, NULL, 'MPR_UnRoomReserve_remark', 0, 0, 'MUI_UnRoomReserve_1'),
('MUI_UnRoomReserve_1_room', 'room', 5, 5, 1, 1, 1, 'room', 'room', 1, NULL, 'MPR_UnRoomReserve_room', 0, 0, 'MUI_UnRoomReserve_1'),
('MUI_UnRoomReserve_1_roomReserve', 'roomReserve', 6, 6, 1, 1, 1, 'roomReserve', 'roomReserve', 1, NULL, 'MPR_UnRoomReserve_roomReserve', 0, 0, 'MUI_UnRoomReserve_1'),
('MUI_UnRoomReserve_1_roomStr', 'roomStr', 7, 7, 1, 1, 1, 'roomStr', 'roomStr', 7, NULL, 'MPR_UnRoomReserve_roomStr', 0, 0, 'MUI_UnRoomReserve_1'),
('MUI_UnRoomReserve_1_srcMActivityOid', 'srcMActivityOid', 8, 8, 1, 1, 1, 'srcMActivityOid', 'srcMActivityOid', 7, NULL, 'MPR_UnRoomReserve_srcMActivityOid', 0, 0, 'MUI_UnRoomReserve_1'),
('MUI_UnRoomReserve_1_srcMClassOid', 'srcMClassOid', 9, 9, 1, 1, 1, 'srcMClassOid', 'srcMClassOid', 7, NULL, 'MPR_UnRoomReserve_srcMClassOid', 0, 0, 'MUI_UnRoomReserve_1'),
('MUI_UnRoomReserve_1_srcVoucherID', 'srcVoucherID', 10, 10, 1, 1, 1, 'srcVoucherID', 'srcVoucherID', 7, NULL, 'MPR_UnRoomReserve_srcVoucherID', 0, 0, 'MUI_UnRoomReserve_1'),
('MUI_UnRoomReserve_1_srcVoucherOid', 'srcVoucherOid', 11, 11, 1, 1, 1, 'srcVoucherOid', 'srcVoucherOid', 7, NULL, 'MPR_UnRoomReserve_srcVoucherOid', 0, 0, 'MUI_UnRoomReserve_1'),
('MUI_UnRoomReserve_1_vocherSource', 'vocherSource', 12, 12, 1, 1, 1, 'vocherSource', 'vocherSource', 7, NULL, 'MPR_UnRoomReserve_vocherSource', 0, 0, 'MUI_UnRoomReserve_1'),
('MUI_UnRoomReserve_1_voucherDate', 'voucherDate', 13, 13, 1, 1, 1, 'voucherDate', 'voucherDate', 7, NULL, 'MPR_UnRoomReserve_voucherDate', 0, 0, 'MUI_UnRoomReserve_1'),
('MUI_UnRoomReserve_1_voucherID', 'voucherID', 14, 14, 1, 1, 1, 'voucherID', 'voucherID', 7, NULL, 'MPR_UnRoomReserve_voucherID', 0, 0, 'MUI_UnRoomReserve_1');

-- Menu leaves the screens' code tells apart by their oid (nodeCode "<menu oid>$<menu code>"):
-- customer categories of opportunity type 1 and 2 (CustomerCategoryMain, CustomerCategoryDomain),
-- customers without and with a type-2 opportunity (A_CustomerMain), opportunities of type 1 and 2
-- (SaleOpporunityMain, SaleOpporunityDomain).
INSERT INTO TMMENU (FOID, FCODE, FNAME, FSTRUID, FLEAF, FVISIBLE, FORDER, FMENUTYPECON, FTARGET, FSHOWPICONLY, FAUTHORIABLE, FSTATUS, FCOMPANYOID, FPARENT, FMACTIVITY, FURL) VALUES
('911902281449626801', 'CustomerCategory', '客户类别', '000100030901', 1, 1, 901, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_CustomerCategory', NULL),
('91190228144962680X', 'CustomerCategory', '客户类别(机构)', '000100030902', 1, 1, 902, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_CustomerCategory', NULL),
('751307251522241805', 'Customer', '个人客户', '000100030903', 1, 1, 903, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_A_Customer', NULL),
('751307251522245709', 'Customer', '机构客户', '000100030904', 1, 1, 904, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_A_Customer', NULL),
('BFPID000000LFY0001', 'SaleOpporunity', '销售机会', '000100030905', 1, 1, 905, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_SaleOpporunity', NULL),
('BFPID000000LFY0002', 'SaleOpporunity', '机构销售机会', '000100030906', 1, 1, 906, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_SaleOpporunity', NULL);

-- customer merge (房客合并报表 CustomerMergeMain, CustomerMergeDetailMain): the duplicates'
-- queries and the merge, on customerMergeDomain.
INSERT INTO TMSERVICEENTRY (FOID, FCODE, FNAME, FMENTRYTYPECON, FCLASSNAME, FMETHODNAME) VALUES
('MSE_findCustomerMergeInfoPage', 'findCustomerMergeInfoPage', '房客合并查询', 3, 'customerMergeDomain', 'findCustomerMergeInfoPage'),
('MSE_findCustomerMergeDetailInfoPage', 'findCustomerMergeDetailInfoPage', '房客合并明细', 3, 'customerMergeDomain', 'findCustomerMergeDetailInfoPage'),
('MSE_mergeCustomer', 'mergeCustomer', '合并客户', 3, 'customerMergeDomain', 'mergeCustomer');
INSERT INTO TMBUSINESSSERVICE (FOID, FCODE, FNAME, FMSERVICETYPECON, FMACTIONTYPE, FMSERVICEENTRY) VALUES
('MBS_findCustomerMergeInfoPage', 'findCustomerMergeInfoPage', '房客合并查询', 1, 'MAT_FIND', 'MSE_findCustomerMergeInfoPage'),
('MBS_findCustomerMergeDetailInfoPage', 'findCustomerMergeDetailInfoPage', '房客合并明细', 1, 'MAT_FIND', 'MSE_findCustomerMergeDetailInfoPage'),
('MBS_mergeCustomer', 'mergeCustomer', '合并客户', 1, 'MAT_UPDATE', 'MSE_mergeCustomer');

-- Date and date-time properties of the part's classes (their mappings' date/timestamp types): the parameter
-- interceptor turns a posted date into a date only for these primitive types (4, 5).
INSERT INTO TMDATATYPE (FOID, FCODE, FNAME, FMPRIMITIVETYPECON) VALUES ('MDT_004_date', 'date', '日期', 4), ('MDT_004_timestamp', 'timestamp', '日期时间', 5);
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_004_date' WHERE FOID IN ('MPR_AdPlan_voucherDate', 'MPR_AdPlanDesignLine_planDate', 'MPR_AdPlanExhibitLine_planDate', 'MPR_AdPlanLayLine_planDate', 'MPR_AdPlanNewspaperLine_publishDate', 'MPR_AdPlanPefromV_voucherDate', 'MPR_AdPlanPefromVDesignLine_publishDate', 'MPR_AdPlanPefromVExhibitLine_publishDate', 'MPR_AdPlanPefromVLayLine_publishDate', 'MPR_AdPlanPefromVNewspaperLine_publishDate', 'MPR_AdjustRoomArea_changeDate', 'MPR_AdjustRoomArea_gestorDate', 'MPR_AdjustRoomArea_voucherDate', 'MPR_AgentSettlement_beginDate', 'MPR_AgentSettlement_endDate', 'MPR_AgentSettlement_voucherDate', 'MPR_AgentSettlementLine_saleDate', 'MPR_AgentSettlementLine_subDate', 'MPR_BackNumber_countermandDate', 'MPR_BackNumber_gestorDate', 'MPR_BackNumber_validDate', 'MPR_BackNumber_voucherDate', 'MPR_BankGatheringV_voucherDate', 'MPR_BasePrice_validDate', 'MPR_BasePrice_voucherDate', 'MPR_BasePriceAnnex_versionDate', 'MPR_BasePriceLine_validDate', 'MPR_BatchLoan_loanDate', 'MPR_BatchLoan_voucherDate', 'MPR_BookingGatheringV_voucherDate', 'MPR_BookingVoucher_abandonDate', 'MPR_BookingVoucher_closeDate', 'MPR_BookingVoucher_countermandDate', 'MPR_BookingVoucher_planDate', 'MPR_BookingVoucher_scheduledDate', 'MPR_BookingVoucher_validDate', 'MPR_BookingVoucher_voucherDate', 'MPR_BookingVoucherLine_acceptDate', 'MPR_BookingVoucherLine_deferDate', 'MPR_ChooseHouse_cancellationDate');
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_004_date' WHERE FOID IN ('MPR_ChooseHouse_voucherDate', 'MPR_ContractCancelV_auditDate', 'MPR_ContractCancelV_contractDate', 'MPR_ContractCancelV_refundmentDate', 'MPR_ContractCancelV_voucherDate', 'MPR_ContractGatheringV_voucherDate', 'MPR_ContractMortagageInfoLine_processDate', 'MPR_ContractRegisterAffLine_versionDate', 'MPR_ContractRegisterInfo_finishDate', 'MPR_ContractRegisterInfo_handlDate', 'MPR_ContractRegisterInfo_tranDate', 'MPR_ContractRegisterInfo_voucherDate', 'MPR_ContractRegisterInfoLine_processDate', 'MPR_ContractRightInfoLine_processDate', 'MPR_ContractSample_handingDate', 'MPR_ContractSample_voucherDate', 'MPR_ContractSampleLine_versionDate', 'MPR_CustomeAssignLine_archiveDate', 'MPR_Customer_birthday', 'MPR_CustomerAssign_assignDate', 'MPR_CustomerAssign_voucherDate', 'MPR_CustomerAssignProjectLine_archiveDate', 'MPR_CustomerMerge_voucherDate', 'MPR_CustomerProjectLine_dealDate', 'MPR_DiscountRule_beginDate', 'MPR_DiscountRule_endDate', 'MPR_ExchangeRoomV_auditDate', 'MPR_ExchangeRoomV_voucherDate', 'MPR_ExchangeRoomVNewAttachLine_subscribeDate', 'MPR_ExchangeRoomVOldAttachLine_subscribeDate', 'MPR_JoinNoticeV_actualJoinDate', 'MPR_JoinNoticeV_endTime', 'MPR_JoinNoticeV_promiseDate', 'MPR_JoinNoticeV_startTime', 'MPR_JoinNoticeV_voucherDate', 'MPR_JoinNoticeVLine_processDate', 'MPR_LottoGatheringV_voucherDate', 'MPR_LottoVoucher_countermandDate', 'MPR_LottoVoucher_validDate', 'MPR_LottoVoucher_voucherDate');
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_004_date' WHERE FOID IN ('MPR_MarketDocumentFilesLine_versionDate', 'MPR_MarketQuestionnaire_deliverDate', 'MPR_MarketQuestionnaire_openDate', 'MPR_MarketQuestionnaire_voucherDate', 'MPR_MarketQuestionnaireFilesLine_versionDate', 'MPR_NoticeRegister_finishDate', 'MPR_NoticeRegister_handlDate', 'MPR_NoticeRegister_voucherDate', 'MPR_NoticeRegisterLine_finishDate', 'MPR_NoticeRegisterLineAttach_versionDate', 'MPR_OpeningQuotation_voucherDate', 'MPR_OpporunityMerge_voucherDate', 'MPR_OtherSaleVoucher_voucherDate', 'MPR_ProjectBirdEye_voucherDate', 'MPR_ProjectModifyV_notifyDate', 'MPR_ProjectModifyV_voucherDate', 'MPR_ProjectModifyVFilesLine_versionDate', 'MPR_Quotation_validDate', 'MPR_Quotation_voucherDate', 'MPR_QuotationAnnex_versionDate', 'MPR_QuotationLine_validDate', 'MPR_ReserveVoucher_cancelDate', 'MPR_ReserveVoucher_endDate', 'MPR_ReserveVoucher_startDate', 'MPR_ReserveVoucher_voucherDate', 'MPR_RoomCMeasureHouseAreaLine_measureDate', 'MPR_RoomChange_voucherDate', 'MPR_RoomMortgage_mortgageDate', 'MPR_RoomMortgage_unVoucherDate', 'MPR_RoomMortgage_voucherDate', 'MPR_RoomReserve_countermandDate', 'MPR_RoomReserve_endDate', 'MPR_RoomReserve_reserveDate', 'MPR_RoomReserve_voucherDate', 'MPR_RoomSMeasureHouseAreaLine_measureDate', 'MPR_RowNumber_gestorDate', 'MPR_RowNumber_unsubscribeDate', 'MPR_RowNumber_validDate', 'MPR_RowNumber_voucherDate', 'MPR_SaleBill_voucherDate');
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_004_date' WHERE FOID IN ('MPR_SaleCannelFiling_voucherDate', 'MPR_SaleContract_buinessDate', 'MPR_SaleContract_handleDate', 'MPR_SaleContract_netSignDate', 'MPR_SaleContract_netSignHandlerDate', 'MPR_SaleContract_noticeRegisterDate', 'MPR_SaleContract_planJoinDate', 'MPR_SaleContract_planLoanDate', 'MPR_SaleContract_publicFundDate', 'MPR_SaleContract_registerDate', 'MPR_SaleContract_voucherDate', 'MPR_SaleContractAttachRoomLine_subscribeDate', 'MPR_SaleContractFilesLine_versionDate', 'MPR_SaleContractPayPlanOtherLine_planDate', 'MPR_SaleContractPayPlanRoomLine_planDate', 'MPR_SaleContractRenameV_auditDate', 'MPR_SaleContractRenameV_contractVoucherDate', 'MPR_SaleContractRenameV_voucherDate', 'MPR_SaleDiscountApply_voucherDate', 'MPR_SaleOpporunity_closeDate', 'MPR_SaleOpporunity_electricToVisitDate', 'MPR_SaleOpporunity_firstDate', 'MPR_SaleOpporunity_planTraceDate', 'MPR_SaleOpporunity_voucherDate', 'MPR_SaleOpporunityAdjustLevel_adjustDate', 'MPR_SaleOpporunityAdjustLevel_voucherDate', 'MPR_SaleOpporunityDistribute_distributeDate', 'MPR_SaleOpporunityDistribute_endDate', 'MPR_SaleOpporunityHandOver_voucherDate', 'MPR_SaleOpporunityTrace_nextTraceDate', 'MPR_SaleOpporunityTracePlan_nextTraceDate', 'MPR_SaleOpporunityTracePlan_voucherDate', 'MPR_SalePayPlan_shouldPayDate', 'MPR_SalePayPlanLine_newShouldPayDate', 'MPR_SalePayPlanLine_planDate', 'MPR_SalePayPlanLine_shouldPayDate', 'MPR_SalePlan_voucherDate', 'MPR_SalePlanFilesLine_versionDate', 'MPR_SalePlanLine_voucherDate', 'MPR_SaleRoomCountermand_countermandDate');
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_004_date' WHERE FOID IN ('MPR_SaleRoomCountermand_voucherDate', 'MPR_SaleRoomCountermandAnnex_versionDate', 'MPR_SaleRoomReserve_endDate', 'MPR_SaleRoomReserve_reserveDate', 'MPR_SaleRoomReserve_startDate', 'MPR_SaleRoomReserve_voucherDate', 'MPR_SaleRoomReserveAnnex_versionDate', 'MPR_SaleThread_closeDate', 'MPR_SaleThread_obtainDate', 'MPR_SaleTransaction_delayToDate', 'MPR_SaleTransaction_handleDate', 'MPR_SaleTransaction_shouldHandleDate', 'MPR_SaleTransaction_voucherDate', 'MPR_SubscribeV_actualJoinDate', 'MPR_SubscribeV_firstNoEarnestCollectDate', 'MPR_SubscribeV_netSignDate', 'MPR_SubscribeV_netSignHandlDate', 'MPR_SubscribeV_shouldHandleDate', 'MPR_SubscribeV_voucherDate', 'MPR_SubscribeVAttachRoomLine_subscribeDate', 'MPR_SubscribeVFilesLine_versionDate', 'MPR_SubscribeVLine_planDate', 'MPR_SubscribeVLineOld_planDate', 'MPR_SubscribeVPayPlanConsignLine_planDate', 'MPR_SubscribeVPayPlanOtherLine_planDate', 'MPR_SubscribeVhistoryLine_planDate', 'MPR_TrialBalance_voucherDate', 'MPR_UnRoomMortgage_voucherDate', 'MPR_UnRoomReserve_voucherDate', 'MPR_AdvertisingMedia_voucherDate', 'MPR_AllowSale_gestorDate', 'MPR_AllowSale_takeDate', 'MPR_AllowSale_voucherDate', 'MPR_AreaCompensation_voucherDate', 'MPR_AreaCompensationScheme_voucherDate', 'MPR_BuildingCompleteRegist_gestorDate', 'MPR_BuildingCompleteRegist_registerDate', 'MPR_BuildingCompleteRegist_voucherDate', 'MPR_BuildingValue_gestorDate', 'MPR_BuildingValue_registerDate');
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_004_date' WHERE FOID IN ('MPR_BuildingValue_voucherDate', 'MPR_CancelHouse_voucherDate', 'MPR_CentralizedChooseHouse_voucherDate', 'MPR_CertificateEdit_outVoucherDate', 'MPR_CertificateEdit_voucherDate', 'MPR_ChooseHouseSetting_voucherDate', 'MPR_CollectFeeManage_payDate', 'MPR_CollectFeeManage_voucherDate', 'MPR_CollectFeeManageLine_origPlanDate', 'MPR_CollectionFeeSetting_voucherDate', 'MPR_CommissionPay_voucherDate', 'MPR_CommissionRelu_endDate', 'MPR_CommissionRelu_startDate', 'MPR_CommissionRelu_voucherDate', 'MPR_CommissionSettle_lastSettleDate', 'MPR_CommissionSettle_settleDate', 'MPR_CommissionSettle_voucherDate', 'MPR_CommissionSubscribeV_voucherDate', 'MPR_CompetitiveMarket_handoverDate', 'MPR_CompetitiveMarket_openingDate', 'MPR_CompetitiveMarket_voucherDate', 'MPR_CompetitiveMarketLine_traceDate', 'MPR_CompleteProduct_voucherDate', 'MPR_CompleteProductMarket_marketDate', 'MPR_CompleteProductMarket_voucherDate', 'MPR_ContractServiceProgress_checkInEndDate', 'MPR_ContractServiceProgress_checkInHandleDate', 'MPR_ContractServiceProgress_checkInStartDate', 'MPR_ContractServiceProgress_fundHandleDate', 'MPR_ContractServiceProgress_fundPlanFinishDate', 'MPR_ContractServiceProgress_loanHandleDate', 'MPR_ContractServiceProgress_loanPlanFinishDate', 'MPR_ContractServiceProgress_noticeHandleDate', 'MPR_ContractServiceProgress_noticePlanFinishDate', 'MPR_ContractServiceProgress_propertyHandleDate', 'MPR_ContractServiceProgress_propertyPlanFinishDate', 'MPR_ContractServiceProgress_recordHandleDate', 'MPR_ContractServiceProgress_recordPlanFinishDate', 'MPR_ContractServiceProgress_voucherDate', 'MPR_ControlStoreRule_commissionDate');
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_004_date' WHERE FOID IN ('MPR_CredentiRuleSetting_voucherDate', 'MPR_CustomerServiceForm_endDate', 'MPR_CustomerServiceForm_planFinishDate', 'MPR_CustomerServiceForm_startDate', 'MPR_CustomerServiceForm_voucherDate', 'MPR_CustomerServiceFormLine_shouldReceivedDate', 'MPR_DiscountApply_voucherDate', 'MPR_DiscountApplyLine_commissionDate', 'MPR_DiscountManager_beginDate', 'MPR_DiscountManager_endDate', 'MPR_DiscountManager_voucherDate', 'MPR_ExCommControlStoreRule_commissionDate', 'MPR_ExRewardControlStoreRule_commissionDate', 'MPR_ExternalCalcRewardDateLine_beginDate', 'MPR_ExternalCalcRewardDateLine_endDate', 'MPR_ExternalCommissionCalc_calcEndDate', 'MPR_ExternalCommissionCalc_settleDate', 'MPR_ExternalCommissionCalc_voucherDate', 'MPR_ExternalCommissionCalcDetailLine_commissionDate', 'MPR_ExternalCommissionPlan_voucherDate', 'MPR_ExternalCommissionSettle_settleEndDate', 'MPR_ExternalCommissionSettle_voucherDate', 'MPR_ExternalRewardPlan_commissionEndDate', 'MPR_ExternalRewardPlan_validBeginDate', 'MPR_ExternalRewardPlan_validEndDate', 'MPR_ExternalRewardPlan_voucherDate', 'MPR_InRewardControlStoreRule_commissionDate', 'MPR_InternalCommissionCalc_calcEndDate', 'MPR_InternalCommissionCalc_settleDate', 'MPR_InternalCommissionCalc_voucherDate', 'MPR_InternalCommissionCalcDetailLine_commissionDate', 'MPR_InternalCommissionPlan_voucherDate', 'MPR_InternalCommissionSettle_settleEndDate', 'MPR_InternalCommissionSettle_voucherDate', 'MPR_InternalRewardPlan_voucherDate', 'MPR_PreSale_gestorDate', 'MPR_PreSale_registerDate', 'MPR_PreSale_voucherDate', 'MPR_ProjectAdvertising_putBeginDate', 'MPR_ProjectAdvertising_putEndDate');
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_004_date' WHERE FOID IN ('MPR_ProjectAdvertising_voucherDate', 'MPR_ProjectLayoutSetting_voucherDate', 'MPR_ProjectSalePlan_voucherDate', 'MPR_ProjectSalesBudget_voucherDate', 'MPR_ProjectValueRegist_gestorDate', 'MPR_ProjectValueRegist_voucherDate', 'MPR_RefundManagement_voucherDate', 'MPR_ReportCustomer_estimateDate', 'MPR_ReportCustomer_voucherDate', 'MPR_ReportCustomerCharge_voucherDate', 'MPR_ReportCustomerHistory_voucherDate', 'MPR_ReportCustomerTake_voucherDate', 'MPR_RoomPriceManager_voucherDate', 'MPR_RoomValueHistory_voucherDate', 'MPR_SaleChannelCompany_voucherDate', 'MPR_SaleChannelProjectSetting_voucherDate', 'MPR_SaleCost_beginDate', 'MPR_SaleCost_endDate', 'MPR_SaleCost_signDate', 'MPR_SaleCost_voucherDate', 'MPR_SaleFinanceCollectMake_voucherDate', 'MPR_SaleFinanceCollectMakeLine_collectionDate', 'MPR_SaleMarketPlan_voucherDate', 'MPR_SalesLogs_openDate', 'MPR_SalesLogs_voucherDate', 'MPR_StartUpRegister_registerDate', 'MPR_StartUpRegister_voucherDate', 'MPR_SubscribeHandOver_voucherDate', 'MPR_SubscriptionUnsubscribe_abandonDate', 'MPR_SubscriptionUnsubscribe_planDate', 'MPR_SubscriptionUnsubscribe_scheduledDate', 'MPR_SubscriptionUnsubscribe_validDate', 'MPR_SubscriptionUnsubscribe_voucherDate', 'MPR_SupplierRole_voucherDate', 'MPR_SupplierStaff_voucherDate');
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_004_timestamp' WHERE FOID IN ('MPR_BasePriceAnnex_completeTime', 'MPR_ContractRegisterAffLine_completeTime', 'MPR_ContractSampleLine_completeTime', 'MPR_MarketDocumentFilesLine_completeTime', 'MPR_MarketQuestionnaireFilesLine_completeTime', 'MPR_NoticeRegisterLineAttach_completeTime', 'MPR_ProjectModifyVFilesLine_completeTime', 'MPR_QuotationAnnex_completeTime', 'MPR_SaleCannelFiling_effectDate', 'MPR_SaleCannelFiling_reportInvalidTime', 'MPR_SaleCannelFiling_reportTime', 'MPR_SaleCannelFiling_takeLookInvalidTime', 'MPR_SaleCannelFiling_takeLookTime', 'MPR_SaleContractFilesLine_completeTime', 'MPR_SaleOpporunity_distributeTime', 'MPR_SaleOpporunity_endVisitDate', 'MPR_SaleOpporunity_lastcontactDate', 'MPR_SaleOpporunity_reportTime', 'MPR_SaleOpporunity_takeTime', 'MPR_SaleOpporunity_valideDate', 'MPR_SaleOpporunityTrace_traceDate', 'MPR_SaleOpporunityTraceReply_replyTime', 'MPR_SalePlanFilesLine_completeTime', 'MPR_SaleRoomCountermandAnnex_completeTime', 'MPR_SaleRoomReserveAnnex_completeTime', 'MPR_SubscribeV_closeDate', 'MPR_SubscribeVFilesLine_completeTime', 'MPR_CentralizedChooseHouse_cancelDate', 'MPR_ChooseHouseSetting_endDate', 'MPR_ChooseHouseSetting_startDate', 'MPR_ReportCustomer_reportTime', 'MPR_ReportCustomer_reportValidity', 'MPR_ReportCustomer_takeTime', 'MPR_ReportCustomer_takeValidity', 'MPR_ReportCustomerTake_takeTime', 'MPR_RoomPriceManager_executeDate');
-- Boolean properties of the part's lines edited in a grid: without a data type the grid's column of such a property is a text
-- column, and OGNL sets the posted "false" as true (JqGridUtils.setValue), so the receipt line's automaticWriteGenerated was stored
-- true for every line entered in the grid (its collection date not set, the line hidden on modify): a check box column (12, LINEGRID);
-- the other boolean properties of the part's grid lines (the commission rule's, the layout line's, a subscription's, a transaction's and an
-- agent settlement line's) likewise.
INSERT INTO TMDATATYPE (FOID, FCODE, FNAME, FMPRIMITIVETYPECON) VALUES ('MDT_004_boolean', 'boolean', '布尔', 3);
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_004_boolean' WHERE FOID IN ('MPR_SaleFinanceCollectMakeLine_automaticWriteGenerated', 'MPR_ControlStoreRule_fullPay',
'MPR_ProjectLayoutSettingLine_horiRoll', 'MPR_SubscribeAttachingRoom_bindContract', 'MPR_SubscribeVLine_areaDifferenceMark', 'MPR_AddDiscountLine_autoModiy',
'MPR_TransactionAttachingRoom_bindContract', 'MPR_SaleTransDiscountLine_autoModiy', 'MPR_AgentSettlementLine_controls');

-- the room quotation queries list quotations (RoomQuotationQueryMain, a voucher list) and rooms
-- with their instrument and attached-room lines (RoomQuotationInfoQueryMain, RoomVO's lines).
UPDATE TMACTIVITY SET FMCLASS = 'MC_Quotation', FMQUERYSCHEME = 'MQS_Quotation', FMPACKAGE = 'MK_org_evlaren_crm_market' WHERE FOID = 'MA_RoomQuotationQuery';
UPDATE TMACTIVITY SET FMCLASS = 'MC_Room', FMQUERYSCHEME = 'MQS_Room', FMPACKAGE = 'MK_org_evlaren_crm_market' WHERE FOID = 'MA_RoomQuotationInfoQuery';

-- A new voucher of the part is dated today (the property's default value, evaluated when the screen
-- creates it; A_SubscribeVMain and others work out their dates from it right after).
UPDATE TMPROPERTY SET FDEFAULTVALUE = 'Macro(''currentDate'')' WHERE FCODE = 'voucherDate' AND FMCLASS IN (SELECT FOID FROM TMCLASS WHERE FPACKAGENAME LIKE 'org.evlaren.crm.%' OR FPACKAGENAME LIKE 'org.evlaren.salemangement.%');

-- arrears of the sale vouchers (销售欠款分析, SaleArrearageReportMain), on the receipts' domain.
INSERT INTO TMSERVICEENTRY (FOID, FCODE, FNAME, FMENTRYTYPECON, FCLASSNAME, FMETHODNAME) VALUES ('MSE_findSaleArrearageInfoPage', 'findSaleArrearageInfoPage', '销售欠款查询', 3, 'saleFinanceCollectMakeDomain', 'findSaleArrearageInfoPage');
INSERT INTO TMBUSINESSSERVICE (FOID, FCODE, FNAME, FMSERVICETYPECON, FMACTIONTYPE, FMSERVICEENTRY) VALUES ('MBS_findSaleArrearageInfoPage', 'findSaleArrearageInfoPage', '销售欠款查询', 1, 'MAT_FIND', 'MSE_findSaleArrearageInfoPage');
INSERT INTO TMSERVICEENTRY (FOID, FCODE, FNAME, FMENTRYTYPECON, FCLASSNAME, FMETHODNAME) VALUES ('MSE_findSaleShouldPayReportInfoPage', 'findSaleShouldPayReportInfoPage', '应收明细查询', 3, 'saleFinanceCollectMakeDomain', 'findSaleShouldPayReportInfoPage');
INSERT INTO TMBUSINESSSERVICE (FOID, FCODE, FNAME, FMSERVICETYPECON, FMACTIONTYPE, FMSERVICEENTRY) VALUES ('MBS_findSaleShouldPayReportInfoPage', 'findSaleShouldPayReportInfoPage', '应收明细查询', 1, 'MAT_FIND', 'MSE_findSaleShouldPayReportInfoPage');

-- queue numbers' appointments (预约排号安排, AppointmentArrangementMain), on the queue numbers' domain.
INSERT INTO TMSERVICEENTRY (FOID, FCODE, FNAME, FMENTRYTYPECON, FCLASSNAME, FMETHODNAME) VALUES ('MSE_findAppointmentArrangement', 'findAppointmentArrangement', '预约排号安排', 3, 'rowNumberDomain', 'findAppointmentArrangement');
INSERT INTO TMBUSINESSSERVICE (FOID, FCODE, FNAME, FMSERVICETYPECON, FMACTIONTYPE, FMSERVICEENTRY) VALUES ('MBS_findAppointmentArrangement', 'findAppointmentArrangement', '预约排号安排', 1, 'MAT_FIND', 'MSE_findAppointmentArrangement');

-- the customer-service forms' unfinished items (unInfos: service information rows, the choices their code fills).
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CustomerServiceForm_unInfos', 1, 2, 'MC_ServiceInformation', 'MPR_ServiceInformation_name');
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_CustomerServiceForm_unInfos', 'unInfos', 'unInfos', 1, 1, 1, 0, 1, NULL, 0, 0, 'MR_CustomerServiceForm_unInfos', 'MC_CustomerServiceForm');
INSERT INTO TMUIITEM (FOID, FNAME, FSTARTROW, FENDROW, FSTARTCOL, FENDCOL, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FMUICOMPONENTTYPECON, FMQUERYSCHEME, FMPROPERTY, FREADONLY, FDISABLED, FMUI) VALUES
('MUI_CheckInCustomerService_1_unInfos', 'unInfos', 40, 40, 1, 1, 1, 'unInfos', 'unInfos', 2, 'MQS_ServiceInformation', 'MPR_CustomerServiceForm_unInfos', 0, 0, 'MUI_CheckInCustomerService_1'),
('MUI_CustomerServiceValue_1_unInfos', 'unInfos', 40, 40, 1, 1, 1, 'unInfos', 'unInfos', 2, 'MQS_ServiceInformation', 'MPR_CustomerServiceForm_unInfos', 0, 0, 'MUI_CustomerServiceValue_1'),
('MUI_LoanCustomerService_1_unInfos', 'unInfos', 40, 40, 1, 1, 1, 'unInfos', 'unInfos', 2, 'MQS_ServiceInformation', 'MPR_CustomerServiceForm_unInfos', 0, 0, 'MUI_LoanCustomerService_1'),
('MUI_NoticeCustomerService_1_unInfos', 'unInfos', 40, 40, 1, 1, 1, 'unInfos', 'unInfos', 2, 'MQS_ServiceInformation', 'MPR_CustomerServiceForm_unInfos', 0, 0, 'MUI_NoticeCustomerService_1'),
('MUI_PropertCustomerService_1_unInfos', 'unInfos', 40, 40, 1, 1, 1, 'unInfos', 'unInfos', 2, 'MQS_ServiceInformation', 'MPR_CustomerServiceForm_unInfos', 0, 0, 'MUI_PropertCustomerService_1'),
('MUI_RecordCustomerService_1_unInfos', 'unInfos', 40, 40, 1, 1, 1, 'unInfos', 'unInfos', 2, 'MQS_ServiceInformation', 'MPR_CustomerServiceForm_unInfos', 0, 0, 'MUI_RecordCustomerService_1');

-- the cashier stand's vouchers to collect (收银台, CashierStandMain), on the sales receipts' domain.
INSERT INTO TMSERVICEENTRY (FOID, FCODE, FNAME, FMENTRYTYPECON, FCLASSNAME, FMETHODNAME) VALUES ('MSE_queryCashierStand', 'queryCashierStand', '收银台', 3, 'saleFinanceCollectMakeDomain', 'queryCashierStand');
INSERT INTO TMBUSINESSSERVICE (FOID, FCODE, FNAME, FMSERVICETYPECON, FMACTIONTYPE, FMSERVICEENTRY) VALUES ('MBS_queryCashierStand', 'queryCashierStand', '收银台', 1, 'MAT_FIND', 'MSE_queryCashierStand');
-- receivables by account age (应收账龄分析, ReceiveAgeAnalysisMain), on the sales receipts' domain.
INSERT INTO TMSERVICEENTRY (FOID, FCODE, FNAME, FMENTRYTYPECON, FCLASSNAME, FMETHODNAME) VALUES ('MSE_findReceiveAgeAnalysis', 'findReceiveAgeAnalysis', '应收账龄分析', 3, 'saleFinanceCollectMakeDomain', 'findReceiveAgeAnalysis');
INSERT INTO TMBUSINESSSERVICE (FOID, FCODE, FNAME, FMSERVICETYPECON, FMACTIONTYPE, FMSERVICEENTRY) VALUES ('MBS_findReceiveAgeAnalysis', 'findReceiveAgeAnalysis', '应收账龄分析', 1, 'MAT_FIND', 'MSE_findReceiveAgeAnalysis');
-- refunds not yet handled (未处理退款, UnhandleRefundMain), on the refund vouchers' domain; its refund types
-- (org.evlaren.financemanagement.constant.RefundTypeCon), a condition and a column of the report.
INSERT INTO TMSERVICEENTRY (FOID, FCODE, FNAME, FMENTRYTYPECON, FCLASSNAME, FMETHODNAME) VALUES ('MSE_queryUnhandleRefund', 'queryUnhandleRefund', '未处理退款', 3, 'refundManagementDomain', 'queryUnhandleRefund');
INSERT INTO TMBUSINESSSERVICE (FOID, FCODE, FNAME, FMSERVICETYPECON, FMACTIONTYPE, FMSERVICEENTRY) VALUES ('MBS_queryUnhandleRefund', 'queryUnhandleRefund', '未处理退款', 1, 'MAT_FIND', 'MSE_queryUnhandleRefund');
INSERT INTO TMENUMERATIONTYPE (FOID, FCODE, FNAME) VALUES ('MET_refundType', 'refundType', '退款类型');
INSERT INTO TMENUMERATIONLITERAL (FOID, FCODE, FNAME, FID, FMENUMERATIONTYPE) VALUES ('MEL_refundType_1', '1', '退号', 1, 'MET_refundType'),
('MEL_refundType_3', '3', '退房', 3, 'MET_refundType'), ('MEL_refundType_4', '4', '换房', 4, 'MET_refundType'),
('MEL_refundType_5', '5', '面积补差', 5, 'MET_refundType'), ('MEL_refundType_6', '6', '金额变更', 6, 'MET_refundType');
-- rooms are chosen page by page in their prompt (the Room scheme): listed in the order of their codes, so
-- that each page shows the rooms the previous one did not.
INSERT INTO TMQUERYORDERBY (FOID, FDESC, FSEQNUM, FPROPERTYPATH, FMPROPERTY, FMQUERYSCHEME) VALUES ('MQO_Room_code', 0, 1, 'code', 'MPR_Room_code', 'MQS_Room');
-- the area adjustment edits its rooms' new areas in a grid (AdjustRoomAreaMain.getEditDetailProperty;
-- HdCompatibleEditMain.getTableMUIItem): a sub-class item of its form on the lines, a column per area.
MERGE INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM, FMUI) KEY (FOID) VALUES
('MUII_AdjustRoomArea_lines', 'adjustRoomAreaLine', 1, '调整明细', 'adjustRoomAreaLine', 0, 0, 4, 'MPR_AdjustRoomArea_adjustRoomAreaLine', 0, 1, 0, 0, 0, 'MUI_AdjustRoomArea_1'),
('MUII_AdjustRoomAreaLine_oldBuildArea', 'oldBuildArea', 1, '原建筑面积', 'oldBuildArea', 1, 0, 7, 'MPR_AdjustRoomAreaLine_oldBuildArea', 0, 0, 0, 0, 0, NULL),
('MUII_AdjustRoomAreaLine_newBuildArea', 'newBuildArea', 1, '新建筑面积', 'newBuildArea', 0, 0, 7, 'MPR_AdjustRoomAreaLine_newBuildArea', 0, 0, 0, 0, 0, NULL),
('MUII_AdjustRoomAreaLine_oldInnerArea', 'oldInnerArea', 1, '原套内面积', 'oldInnerArea', 1, 0, 7, 'MPR_AdjustRoomAreaLine_oldInnerArea', 0, 0, 0, 0, 0, NULL),
('MUII_AdjustRoomAreaLine_newInnerArea', 'newInnerArea', 1, '新套内面积', 'newInnerArea', 0, 0, 7, 'MPR_AdjustRoomAreaLine_newInnerArea', 0, 0, 0, 0, 0, NULL);
MERGE INTO TMSUBPROPERTYITEM (FOID, FMUIITEM, FWIDTH, FTABLESEQNO, FHASSUM, FMSUBCLASSITEM) KEY (FOID) VALUES
('MSPI_AdjustRoomAreaLine_oldBuildArea', 'MUII_AdjustRoomAreaLine_oldBuildArea', 90, 1, 0, 'MUII_AdjustRoomArea_lines'),
('MSPI_AdjustRoomAreaLine_newBuildArea', 'MUII_AdjustRoomAreaLine_newBuildArea', 90, 2, 0, 'MUII_AdjustRoomArea_lines'),
('MSPI_AdjustRoomAreaLine_oldInnerArea', 'MUII_AdjustRoomAreaLine_oldInnerArea', 90, 3, 0, 'MUII_AdjustRoomArea_lines'),
('MSPI_AdjustRoomAreaLine_newInnerArea', 'MUII_AdjustRoomAreaLine_newInnerArea', 90, 4, 0, 'MUII_AdjustRoomArea_lines');
-- unsold rooms per project and area section (资源面积分析, ResourcesAreaAnalysisMain), on the area sections' domain.
INSERT INTO TMSERVICEENTRY (FOID, FCODE, FNAME, FMENTRYTYPECON, FCLASSNAME, FMETHODNAME) VALUES ('MSE_findResourcesAreaAnalysis', 'findResourcesAreaAnalysis', '资源面积分析', 3, 'roomAreaSectionDomain', 'findResourcesAreaAnalysis');
INSERT INTO TMBUSINESSSERVICE (FOID, FCODE, FNAME, FMSERVICETYPECON, FMACTIONTYPE, FMSERVICEENTRY) VALUES ('MBS_findResourcesAreaAnalysis', 'findResourcesAreaAnalysis', '资源面积分析', 1, 'MAT_FIND', 'MSE_findResourcesAreaAnalysis');
-- unsold rooms per project and amount section (资源金额分析, ResourcesAmountAnalysisMain), on the amount sections' domain.
INSERT INTO TMSERVICEENTRY (FOID, FCODE, FNAME, FMENTRYTYPECON, FCLASSNAME, FMETHODNAME) VALUES ('MSE_findResourcesAmountAnalysis', 'findResourcesAmountAnalysis', '资源金额分析', 3, 'roomAmountSectionDomain', 'findResourcesAmountAnalysis');
INSERT INTO TMBUSINESSSERVICE (FOID, FCODE, FNAME, FMSERVICETYPECON, FMACTIONTYPE, FMSERVICEENTRY) VALUES ('MBS_findResourcesAmountAnalysis', 'findResourcesAmountAnalysis', '资源金额分析', 1, 'MAT_FIND', 'MSE_findResourcesAmountAnalysis');
-- unsold rooms per project and property type (资源业态分析, ResourcesPropertyAnalysisMain), beside the other resource analyses.
INSERT INTO TMSERVICEENTRY (FOID, FCODE, FNAME, FMENTRYTYPECON, FCLASSNAME, FMETHODNAME) VALUES ('MSE_findResourcesPropertyAnalysis', 'findResourcesPropertyAnalysis', '资源业态分析', 3, 'roomAreaSectionDomain', 'findResourcesPropertyAnalysis');
INSERT INTO TMBUSINESSSERVICE (FOID, FCODE, FNAME, FMSERVICETYPECON, FMACTIONTYPE, FMSERVICEENTRY) VALUES ('MBS_findResourcesPropertyAnalysis', 'findResourcesPropertyAnalysis', '资源业态分析', 1, 'MAT_FIND', 'MSE_findResourcesPropertyAnalysis');
-- valid prices of the rooms for sale per building/unit/room model/property type (有效价格分析, ValidPriceAnalysisMain), on the quotations' domain.
INSERT INTO TMSERVICEENTRY (FOID, FCODE, FNAME, FMENTRYTYPECON, FCLASSNAME, FMETHODNAME) VALUES ('MSE_queryValidPriceAnalysis', 'queryValidPriceAnalysis', '有效价格分析', 3, 'quotationDomain', 'queryValidPriceAnalysis');
INSERT INTO TMBUSINESSSERVICE (FOID, FCODE, FNAME, FMSERVICETYPECON, FMACTIONTYPE, FMSERVICEENTRY) VALUES ('MBS_queryValidPriceAnalysis', 'queryValidPriceAnalysis', '有效价格分析', 1, 'MAT_FIND', 'MSE_queryValidPriceAnalysis');
-- goods value of the rooms for sale per project, last year's unsold, this year's new and sold, unsold now (资源总量分析, ResourcesTotalAnalysisMain).
INSERT INTO TMSERVICEENTRY (FOID, FCODE, FNAME, FMENTRYTYPECON, FCLASSNAME, FMETHODNAME) VALUES ('MSE_findResourcesTotalAnalysis', 'findResourcesTotalAnalysis', '资源总量分析', 3, 'roomAreaSectionDomain', 'findResourcesTotalAnalysis');
INSERT INTO TMBUSINESSSERVICE (FOID, FCODE, FNAME, FMSERVICETYPECON, FMACTIONTYPE, FMSERVICEENTRY) VALUES ('MBS_findResourcesTotalAnalysis', 'findResourcesTotalAnalysis', '资源总量分析', 1, 'MAT_FIND', 'MSE_findResourcesTotalAnalysis');
-- the sales daily's charts (销售日报表, SalesDailyMain): vouchers per property type, subscribed and signed amounts per day and month, on the sale vouchers' domain.
INSERT INTO TMSERVICEENTRY (FOID, FCODE, FNAME, FMENTRYTYPECON, FCLASSNAME, FMETHODNAME) VALUES ('MSE_getSalesDailyQueryData', 'getSalesDailyQueryData', '销售日报表', 3, 'subscribeVDomain', 'getSalesDailyQueryData'),
('MSE_getSalesDailySearch', 'getSalesDailySearch', '销售日报表查询', 3, 'subscribeVDomain', 'getSalesDailySearch');
INSERT INTO TMBUSINESSSERVICE (FOID, FCODE, FNAME, FMSERVICETYPECON, FMACTIONTYPE, FMSERVICEENTRY) VALUES ('MBS_getSalesDailyQueryData', 'getSalesDailyQueryData', '销售日报表', 1, 'MAT_FIND', 'MSE_getSalesDailyQueryData'),
('MBS_getSalesDailySearch', 'getSalesDailySearch', '销售日报表查询', 1, 'MAT_FIND', 'MSE_getSalesDailySearch');
-- bank mortgage loans per bank and loan category, disbursed this week and in all, stages of the loan service (银行按揭放款周报, BankMortageWeekReportMain), on the contract mortgages' domain.
INSERT INTO TMSERVICEENTRY (FOID, FCODE, FNAME, FMENTRYTYPECON, FCLASSNAME, FMETHODNAME) VALUES ('MSE_findBankMortageWeekReport', 'findBankMortageWeekReport', '银行按揭放款周报', 3, 'contractMortagageInfoDomain', 'findBankMortageWeekReport');
INSERT INTO TMBUSINESSSERVICE (FOID, FCODE, FNAME, FMSERVICETYPECON, FMACTIONTYPE, FMSERVICEENTRY) VALUES ('MBS_findBankMortageWeekReport', 'findBankMortageWeekReport', '银行按揭放款周报', 1, 'MAT_FIND', 'MSE_findBankMortageWeekReport');
-- customer characteristics by the answers to a questionnaire (客户特征分析, CustomerCharacteristicsAnalysisReportMain), on the sale opportunities' domain.
INSERT INTO TMSERVICEENTRY (FOID, FCODE, FNAME, FMENTRYTYPECON, FCLASSNAME, FMETHODNAME) VALUES ('MSE_customerCharacteristicsAnalysisReport', 'customerCharacteristicsAnalysisReport', '客户特征分析', 3, 'saleOpporunityDomain', 'customerCharacteristicsAnalysisReport');
INSERT INTO TMBUSINESSSERVICE (FOID, FCODE, FNAME, FMSERVICETYPECON, FMACTIONTYPE, FMSERVICEENTRY) VALUES ('MBS_customerCharacteristicsAnalysisReport', 'customerCharacteristicsAnalysisReport', '客户特征分析', 1, 'MAT_FIND', 'MSE_customerCharacteristicsAnalysisReport');
-- the sales plan completion report (销售计划完成情况, SalePlanCompleteReportMain and the screens that share it), on the sale plans' domain.
INSERT INTO TMSERVICEENTRY (FOID, FCODE, FNAME, FMENTRYTYPECON, FCLASSNAME, FMETHODNAME) VALUES ('MSE_findSalePlanCompleteReport', 'findSalePlanCompleteReport', '销售计划完成情况', 3, 'projectSalePlanDomain', 'findSalePlanCompleteReport');
INSERT INTO TMBUSINESSSERVICE (FOID, FCODE, FNAME, FMSERVICETYPECON, FMACTIONTYPE, FMSERVICEENTRY) VALUES ('MBS_findSalePlanCompleteReport', 'findSalePlanCompleteReport', '销售计划完成情况', 1, 'MAT_FIND', 'MSE_findSalePlanCompleteReport');
-- an account book (its address set by the test) with two subjects, a voucher category, an enabled
-- receipt rule (finance business type 1, bill types 0/1/2) debiting the bank and crediting advances, a bank settlement mode.
INSERT INTO TFINANCEINTERFACESETTING (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME, FDATACENTER, FKINGDEEUSERNAME, FCORRESPONDINGFINANCEACCOUNTS, FFINANCECOMPANYNAME, FLEAF)
  VALUES ('P30BFIS', 3, '_DefaultCompanyOId', 'P30BZT', '销售账套', 'GADATA0001', 'erp', 'JSP-TOKEN', '01', true);
INSERT INTO TACCOUNTANTSUBJECTSETTING (FOID, FSTATUS, FCOMPANYOID, FPARENT, FCODE, FSUBJECTNAME, FFULLNAME, FSTRUID, FLEAF, FINDEX) VALUES
  ('P30BAS1', 3, '_DefaultCompanyOId', 'P30BFIS', '1002', '银行存款', '银行存款', '9001', true, 1),
  ('P30BAS2', 3, '_DefaultCompanyOId', 'P30BFIS', '2203', '预收账款', '预收账款', '9002', true, 2);
INSERT INTO TCERTIFICATECATEGORY (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME, FCERTIFICATETYPE) VALUES ('P30BCC', 3, '_DefaultCompanyOId', 'P30BJ', '记账凭证', '记');
INSERT INTO TCREDENTIRULESETTING (FOID, FSTATUS, FCOMPANYOID, FVOUCHERID, FNAME, FACCOUNTBOOK, FENABLE, FFINBUSINESSTYPE, FPAPERTYPESTR, FCERTIFICATECATEGORY)
  VALUES ('P30BCR', 3, '_DefaultCompanyOId', 'P30BCR1', '销售收款凭证', 'P30BFIS', true, 1, '0,1,2', 'P30BCC');
INSERT INTO TCREDENTIRULESETTINGLINE (FOID, FSTATUS, FCOMPANYOID, FPARENT, FINDEX, FACCOUNTSUBJECT, FABSTRACTEXPRESSION, FBROAMOUNTLENDER, FLOANAMOUNTLENDER, FMONEYRULE) VALUES
  ('P30BCRL1', 3, '_DefaultCompanyOId', 'P30BCR', 1, 'P30BAS1', '收$var(8)$var(6)$var(9)', 1, 0, 1),
  ('P30BCRL2', 3, '_DefaultCompanyOId', 'P30BCR', 2, 'P30BAS2', '收$var(8)$var(6)$var(9)', 0, 1, 1);
INSERT INTO TBALANCEMODE (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME, FBANK) VALUES ('P30BBM', 3, '_DefaultCompanyOId', 'P30BYH', '银行收款', 2);

-- a second account book with its two subjects, on which the test saves a receipt rule through its screen.
INSERT INTO TFINANCEINTERFACESETTING (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME, FDATACENTER, FLEAF)
  VALUES ('P30CFIS', 3, '_DefaultCompanyOId', 'P30CZT', '规则账套', 'GADATA0002', true);
INSERT INTO TACCOUNTANTSUBJECTSETTING (FOID, FSTATUS, FCOMPANYOID, FPARENT, FCODE, FSUBJECTNAME, FFULLNAME, FSTRUID, FLEAF, FINDEX) VALUES
  ('P30CAS1', 3, '_DefaultCompanyOId', 'P30CFIS', '1002', '银行存款', '银行存款', '9011', true, 1),
  ('P30CAS2', 3, '_DefaultCompanyOId', 'P30CFIS', '2203', '预收账款', '预收账款', '9012', true, 2);
-- the voucher rule's lines are a grid of its form (CredentiRuleSettingMain.getTableMUIItem, called by
-- saveDetail's list): a sub-class item with its columns; their subject is chosen in the subjects' prompt (default scheme).
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN) VALUES ('MUI_CredentiRuleSetting_1', 'CredentiRuleSetting', 'CredentiRuleSetting', 1, 0, 1, 'MC_CredentiRuleSetting', 'MUM_CredentiRuleSetting');
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_AccountantSubjectSetting', 'AccountantSubjectSetting_default', '会计科目默认方案', 1, 1, 1, 'MC_AccountantSubjectSetting');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_AccountantSubjectSetting_code', 'MQS_AccountantSubjectSetting', 'MPR_AccountantSubjectSetting_code', 'code', '科目编码', 1, 120, 1),
('MQR_AccountantSubjectSetting_fullName', 'MQS_AccountantSubjectSetting', 'MPR_AccountantSubjectSetting_fullName', 'fullName', '科目全称', 1, 200, 2);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_AccountantSubjectSetting_code', 'MQS_AccountantSubjectSetting', 'MPR_AccountantSubjectSetting_code', 'code', '科目编码', 8, 1, 1);
MERGE INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMQUERYSCHEME, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM, FMUI) KEY (FOID) VALUES
('MUII_CredentiRuleSetting_lines', 'credentiRuleSettingLine', 1, '分录', 'credentiRuleSettingLine', 0, 0, 4, NULL, 'MPR_CredentiRuleSetting_credentiRuleSettingLine', 0, 1, 0, 0, 0, 'MUI_CredentiRuleSetting_1'),
('MUII_CredentiRuleSettingLine_accountSubject', 'accountSubject', 1, '科目', 'accountSubject', 0, 0, 2, 'MQS_AccountantSubjectSetting', 'MPR_CredentiRuleSettingLine_accountSubject', 0, 0, 0, 0, 0, NULL),
('MUII_CredentiRuleSettingLine_broAmountLender', 'broAmountLender', 1, '借方', 'broAmountLender', 0, 0, 7, NULL, 'MPR_CredentiRuleSettingLine_broAmountLender', 0, 0, 0, 0, 0, NULL),
('MUII_CredentiRuleSettingLine_loanAmountLender', 'loanAmountLender', 1, '贷方', 'loanAmountLender', 0, 0, 7, NULL, 'MPR_CredentiRuleSettingLine_loanAmountLender', 0, 0, 0, 0, 0, NULL),
('MUII_CredentiRuleSettingLine_abstractExpression', 'abstractExpression', 1, '摘要', 'abstractExpression', 0, 0, 7, NULL, 'MPR_CredentiRuleSettingLine_abstractExpression', 0, 0, 0, 0, 0, NULL);
MERGE INTO TMSUBPROPERTYITEM (FOID, FMUIITEM, FWIDTH, FTABLESEQNO, FHASSUM, FMSUBCLASSITEM) KEY (FOID) VALUES
('MSPI_CredentiRuleSettingLine_accountSubject', 'MUII_CredentiRuleSettingLine_accountSubject', 200, 1, 0, 'MUII_CredentiRuleSetting_lines'),
('MSPI_CredentiRuleSettingLine_broAmountLender', 'MUII_CredentiRuleSettingLine_broAmountLender', 90, 2, 0, 'MUII_CredentiRuleSetting_lines'),
('MSPI_CredentiRuleSettingLine_loanAmountLender', 'MUII_CredentiRuleSettingLine_loanAmountLender', 90, 3, 0, 'MUII_CredentiRuleSetting_lines'),
('MSPI_CredentiRuleSettingLine_abstractExpression', 'MUII_CredentiRuleSettingLine_abstractExpression', 200, 4, 0, 'MUII_CredentiRuleSetting_lines');
-- its transfer lines (transferCreRuleSettingLine, the second grid of the form, CredentiRuleSettingMain.getTableMUIItem):
-- a sub-class item with the same columns
MERGE INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMQUERYSCHEME, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM, FMUI) KEY (FOID) VALUES
('MUII_CredentiRuleSetting_transferLines', 'transferCreRuleSettingLine', 1, '转账分录', 'transferCreRuleSettingLine', 0, 0, 4, NULL, 'MPR_CredentiRuleSetting_transferCreRuleSettingLine', 0, 1, 0, 0, 0, 'MUI_CredentiRuleSetting_1'),
('MUII_TransferCreRuleSettingLine_accountSubject', 'accountSubject', 1, '科目', 'accountSubject', 0, 0, 2, 'MQS_AccountantSubjectSetting', 'MPR_TransferCreRuleSettingLine_accountSubject', 0, 0, 0, 0, 0, NULL),
('MUII_TransferCreRuleSettingLine_broAmountLender', 'broAmountLender', 1, '借方', 'broAmountLender', 0, 0, 7, NULL, 'MPR_TransferCreRuleSettingLine_broAmountLender', 0, 0, 0, 0, 0, NULL),
('MUII_TransferCreRuleSettingLine_loanAmountLender', 'loanAmountLender', 1, '贷方', 'loanAmountLender', 0, 0, 7, NULL, 'MPR_TransferCreRuleSettingLine_loanAmountLender', 0, 0, 0, 0, 0, NULL),
('MUII_TransferCreRuleSettingLine_abstractExpression', 'abstractExpression', 1, '摘要', 'abstractExpression', 0, 0, 7, NULL, 'MPR_TransferCreRuleSettingLine_abstractExpression', 0, 0, 0, 0, 0, NULL);
MERGE INTO TMSUBPROPERTYITEM (FOID, FMUIITEM, FWIDTH, FTABLESEQNO, FHASSUM, FMSUBCLASSITEM) KEY (FOID) VALUES
('MSPI_TransferCreRuleSettingLine_accountSubject', 'MUII_TransferCreRuleSettingLine_accountSubject', 200, 1, 0, 'MUII_CredentiRuleSetting_transferLines'),
('MSPI_TransferCreRuleSettingLine_broAmountLender', 'MUII_TransferCreRuleSettingLine_broAmountLender', 90, 2, 0, 'MUII_CredentiRuleSetting_transferLines'),
('MSPI_TransferCreRuleSettingLine_loanAmountLender', 'MUII_TransferCreRuleSettingLine_loanAmountLender', 90, 3, 0, 'MUII_CredentiRuleSetting_transferLines'),
('MSPI_TransferCreRuleSettingLine_abstractExpression', 'MUII_TransferCreRuleSettingLine_abstractExpression', 200, 4, 0, 'MUII_CredentiRuleSetting_transferLines');
-- CertificateEdit: its form, and its lines a grid of it (CertificateEditMain.getTableMUIItem, called by the lines' grid and
-- saveDetail's list): a sub-class item with the lines' columns
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN) VALUES ('MUI_CertificateEdit_1', 'CertificateEdit', 'CertificateEdit', 1, 0, 1, 'MC_CertificateEdit', 'MUM_CertificateEdit');
INSERT INTO TMUIITEM (FOID, FNAME, FSTARTROW, FENDROW, FSTARTCOL, FENDCOL, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FMUICOMPONENTTYPECON, FMQUERYSCHEME, FMPROPERTY, FREADONLY, FDISABLED, FMUI) VALUES
('MUI_CertificateEdit_1_attachment', 'attachment', 1, 1, 1, 1, 1, 'attachment', 'attachment', 7, NULL, 'MPR_CertificateEdit_attachment', 0, 0, 'MUI_CertificateEdit_1'),
('MUI_CertificateEdit_1_autoCom', 'autoCom', 2, 2, 1, 1, 1, 'autoCom', 'autoCom', 7, NULL, 'MPR_CertificateEdit_autoCom', 0, 0, 'MUI_CertificateEdit_1'),
('MUI_CertificateEdit_1_certiType', 'certiType', 3, 3, 1, 1, 1, 'certiType', 'certiType', 7, NULL, 'MPR_CertificateEdit_certiType', 0, 0, 'MUI_CertificateEdit_1'),
('MUI_CertificateEdit_1_certificateCategory', 'certificateCategory', 4, 4, 1, 1, 1, 'certificateCategory', 'certificateCategory', 1, NULL, 'MPR_CertificateEdit_certificateCategory', 0, 0, 'MUI_CertificateEdit_1'),
('MUI_CertificateEdit_1_financeInterface', 'financeInterface', 5, 5, 1, 1, 1, 'financeInterface', 'financeInterface', 1, NULL, 'MPR_CertificateEdit_financeInterface', 0, 0, 'MUI_CertificateEdit_1'),
('MUI_CertificateEdit_1_financeStr', 'financeStr', 6, 6, 1, 1, 1, 'financeStr', 'financeStr', 7, NULL, 'MPR_CertificateEdit_financeStr', 0, 0, 'MUI_CertificateEdit_1'),
('MUI_CertificateEdit_1_gestor', 'gestor', 7, 7, 1, 1, 1, 'gestor', 'gestor', 1, NULL, 'MPR_CertificateEdit_gestor', 0, 0, 'MUI_CertificateEdit_1'),
('MUI_CertificateEdit_1_handler', 'handler', 8, 8, 1, 1, 1, 'handler', 'handler', 7, NULL, 'MPR_CertificateEdit_handler', 0, 0, 'MUI_CertificateEdit_1'),
('MUI_CertificateEdit_1_loseInfo', 'loseInfo', 9, 9, 1, 1, 1, 'loseInfo', 'loseInfo', 7, NULL, 'MPR_CertificateEdit_loseInfo', 0, 0, 'MUI_CertificateEdit_1'),
('MUI_CertificateEdit_1_outId', 'outId', 10, 10, 1, 1, 1, 'outId', 'outId', 7, NULL, 'MPR_CertificateEdit_outId', 0, 0, 'MUI_CertificateEdit_1'),
('MUI_CertificateEdit_1_outStaff', 'outStaff', 11, 11, 1, 1, 1, 'outStaff', 'outStaff', 1, NULL, 'MPR_CertificateEdit_outStaff', 0, 0, 'MUI_CertificateEdit_1'),
('MUI_CertificateEdit_1_outVoucherDate', 'outVoucherDate', 12, 12, 1, 1, 1, 'outVoucherDate', 'outVoucherDate', 7, NULL, 'MPR_CertificateEdit_outVoucherDate', 0, 0, 'MUI_CertificateEdit_1'),
('MUI_CertificateEdit_1_remark', 'remark', 13, 13, 1, 1, 1, 'remark', 'remark', 7, NULL, 'MPR_CertificateEdit_remark', 0, 0, 'MUI_CertificateEdit_1'),
('MUI_CertificateEdit_1_srcMActivityOid', 'srcMActivityOid', 14, 14, 1, 1, 1, 'srcMActivityOid', 'srcMActivityOid', 7, NULL, 'MPR_CertificateEdit_srcMActivityOid', 0, 0, 'MUI_CertificateEdit_1'),
('MUI_CertificateEdit_1_srcMClassOid', 'srcMClassOid', 15, 15, 1, 1, 1, 'srcMClassOid', 'srcMClassOid', 7, NULL, 'MPR_CertificateEdit_srcMClassOid', 0, 0, 'MUI_CertificateEdit_1'),
('MUI_CertificateEdit_1_srcVoucherID', 'srcVoucherID', 16, 16, 1, 1, 1, 'srcVoucherID', 'srcVoucherID', 7, NULL, 'MPR_CertificateEdit_srcVoucherID', 0, 0, 'MUI_CertificateEdit_1'),
('MUI_CertificateEdit_1_srcVoucherOid', 'srcVoucherOid', 17, 17, 1, 1, 1, 'srcVoucherOid', 'srcVoucherOid', 7, NULL, 'MPR_CertificateEdit_srcVoucherOid', 0, 0, 'MUI_CertificateEdit_1'),
('MUI_CertificateEdit_1_vocherSource', 'vocherSource', 18, 18, 1, 1, 1, 'vocherSource', 'vocherSource', 7, NULL, 'MPR_CertificateEdit_vocherSource', 0, 0, 'MUI_CertificateEdit_1'),
('MUI_CertificateEdit_1_voucherClassCode', 'voucherClassCode', 19, 19, 1, 1, 1, 'voucherClassCode', 'voucherClassCode', 7, NULL, 'MPR_CertificateEdit_voucherClassCode', 0, 0, 'MUI_CertificateEdit_1'),
('MUI_CertificateEdit_1_voucherDate', 'voucherDate', 20, 20, 1, 1, 1, 'voucherDate', 'voucherDate', 7, NULL, 'MPR_CertificateEdit_voucherDate', 0, 0, 'MUI_CertificateEdit_1'),
('MUI_CertificateEdit_1_voucherID', 'voucherID', 21, 21, 1, 1, 1, 'voucherID', 'voucherID', 7, NULL, 'MPR_CertificateEdit_voucherID', 0, 0, 'MUI_CertificateEdit_1'),
('MUI_CertificateEdit_1_voucherOids', 'voucherOids', 22, 22, 1, 1, 1, 'voucherOids', 'voucherOids', 7, NULL, 'MPR_CertificateEdit_voucherOids', 0, 0, 'MUI_CertificateEdit_1');
MERGE INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMQUERYSCHEME, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM, FMUI) KEY (FOID) VALUES
('MUII_CertificateEdit_lines', 'certificateEditLine', 1, '分录', 'certificateEditLine', 0, 0, 4, NULL, 'MPR_CertificateEdit_certificateEditLine', 0, 1, 0, 0, 0, 'MUI_CertificateEdit_1'),
('MUII_CertificateEditLine_index', 'index', 1, '序号', 'index', 0, 0, 7, NULL, 'MPR_CertificateEditLine_index', 0, 0, 0, 0, 0, NULL),
('MUII_CertificateEditLine_abstractName', 'abstractName', 1, '摘要', 'abstractName', 0, 0, 7, NULL, 'MPR_CertificateEditLine_abstractName', 0, 0, 0, 0, 0, NULL),
('MUII_CertificateEditLine_accountSubject', 'accountSubject', 1, '科目', 'accountSubject', 0, 0, 2, 'MQS_AccountantSubjectSetting', 'MPR_CertificateEditLine_accountSubject', 0, 0, 0, 0, 0, NULL),
('MUII_CertificateEditLine_auxiliaryName', 'auxiliaryName', 1, '辅助核算', 'auxiliaryName', 0, 0, 7, NULL, 'MPR_CertificateEditLine_auxiliaryName', 0, 0, 0, 0, 0, NULL),
('MUII_CertificateEditLine_broAmountLender', 'broAmountLender', 1, '借方', 'broAmountLender', 0, 0, 7, NULL, 'MPR_CertificateEditLine_broAmountLender', 0, 0, 0, 0, 0, NULL),
('MUII_CertificateEditLine_loanAmountLender', 'loanAmountLender', 1, '贷方', 'loanAmountLender', 0, 0, 7, NULL, 'MPR_CertificateEditLine_loanAmountLender', 0, 0, 0, 0, 0, NULL);
MERGE INTO TMSUBPROPERTYITEM (FOID, FMUIITEM, FWIDTH, FTABLESEQNO, FHASSUM, FMSUBCLASSITEM) KEY (FOID) VALUES
('MSPI_CertificateEditLine_index', 'MUII_CertificateEditLine_index', 30, 1, 0, 'MUII_CertificateEdit_lines'),
('MSPI_CertificateEditLine_abstractName', 'MUII_CertificateEditLine_abstractName', 340, 2, 0, 'MUII_CertificateEdit_lines'),
('MSPI_CertificateEditLine_accountSubject', 'MUII_CertificateEditLine_accountSubject', 200, 3, 0, 'MUII_CertificateEdit_lines'),
('MSPI_CertificateEditLine_auxiliaryName', 'MUII_CertificateEditLine_auxiliaryName', 230, 4, 0, 'MUII_CertificateEdit_lines'),
('MSPI_CertificateEditLine_broAmountLender', 'MUII_CertificateEditLine_broAmountLender', 90, 5, 0, 'MUII_CertificateEdit_lines'),
('MSPI_CertificateEditLine_loanAmountLender', 'MUII_CertificateEditLine_loanAmountLender', 90, 6, 0, 'MUII_CertificateEdit_lines');
-- the account book's subjects are a grid of its form (FinanceInterfaceSettingMain.getTableMUIItem,
-- called by saveDetail's list): a sub-class item with its columns.
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN) VALUES ('MUI_FinanceInterfaceSetting_1', 'FinanceInterfaceSetting', 'FinanceInterfaceSetting', 1, 0, 1, 'MC_FinanceInterfaceSetting', 'MUM_FinanceInterfaceSetting');
MERGE INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMQUERYSCHEME, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM, FMUI) KEY (FOID) VALUES
('MUII_FinanceInterfaceSetting_subjects', 'accountantSubjectSetting', 1, '会计科目', 'accountantSubjectSetting', 0, 0, 4, NULL, 'MPR_FinanceInterfaceSetting_accountantSubjectSetting', 0, 1, 0, 0, 0, 'MUI_FinanceInterfaceSetting_1'),
('MUII_AccountantSubjectSetting_code', 'code', 1, '科目编码', 'code', 0, 0, 7, NULL, 'MPR_AccountantSubjectSetting_code', 0, 0, 0, 0, 0, NULL),
('MUII_AccountantSubjectSetting_subjectName', 'subjectName', 1, '科目名称', 'subjectName', 0, 0, 7, NULL, 'MPR_AccountantSubjectSetting_subjectName', 0, 0, 0, 0, 0, NULL),
('MUII_AccountantSubjectSetting_fullName', 'fullName', 1, '科目全称', 'fullName', 1, 0, 7, NULL, 'MPR_AccountantSubjectSetting_fullName', 0, 0, 0, 0, 0, NULL);
MERGE INTO TMSUBPROPERTYITEM (FOID, FMUIITEM, FWIDTH, FTABLESEQNO, FHASSUM, FMSUBCLASSITEM) KEY (FOID) VALUES
('MSPI_AccountantSubjectSetting_code', 'MUII_AccountantSubjectSetting_code', 120, 1, 0, 'MUII_FinanceInterfaceSetting_subjects'),
('MSPI_AccountantSubjectSetting_subjectName', 'MUII_AccountantSubjectSetting_subjectName', 150, 2, 0, 'MUII_FinanceInterfaceSetting_subjects'),
('MSPI_AccountantSubjectSetting_fullName', 'MUII_AccountantSubjectSetting_fullName', 200, 3, 0, 'MUII_FinanceInterfaceSetting_subjects');
-- the projects' sale progress (ProjectSaleProgress, ProjectSaleDay/Week/MonthReport)
INSERT INTO TMSERVICEENTRY (FOID, FCODE, FNAME, FMENTRYTYPECON, FCLASSNAME, FMETHODNAME) VALUES ('MSE_findProjectSaleProgress', 'findProjectSaleProgress', '项目销售进度', 3, 'projectSalePlanDomain', 'findProjectSaleProgress');
INSERT INTO TMBUSINESSSERVICE (FOID, FCODE, FNAME, FMSERVICETYPECON, FMACTIONTYPE, FMSERVICEENTRY) VALUES ('MBS_findProjectSaleProgress', 'findProjectSaleProgress', '项目销售进度', 1, 'MAT_FIND', 'MSE_findProjectSaleProgress');
-- rent money (in-expense property 20) and the second book's enabled rent receipt rule (finance business
-- type 11): bank debit, advances credit, each the receipt line's amount.
INSERT INTO TMONEYNAME (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME, FINEXPENSEPROPERTY) VALUES ('P30CMN', 3, '_DefaultCompanyOId', 'P30CZJ', '租金', 20);
INSERT INTO TCREDENTIRULESETTING (FOID, FSTATUS, FCOMPANYOID, FVOUCHERID, FNAME, FACCOUNTBOOK, FENABLE, FFINBUSINESSTYPE, FCERTIFICATECATEGORYZ)
  VALUES ('P30CCR', 3, '_DefaultCompanyOId', 'P30CR11', '租金收款凭证', 'P30CFIS', true, 11, 'P30BCC');
INSERT INTO TCREDENTIRULESETTINGLINE (FOID, FSTATUS, FCOMPANYOID, FPARENT, FINDEX, FACCOUNTSUBJECT, FABSTRACTEXPRESSION, FBROAMOUNTLENDER, FLOANAMOUNTLENDER, FMONEYRULE) VALUES
  ('P30CCRL1', 3, '_DefaultCompanyOId', 'P30CCR', 1, 'P30CAS1', '收$var(8)$var(6)$var(9)', 11, 0, 1),
  ('P30CCRL2', 3, '_DefaultCompanyOId', 'P30CCR', 2, 'P30CAS2', '收$var(8)$var(6)$var(9)', 0, 11, 1);
-- the main room's attached units are a grid of the binding form (SubsidiaryBindingMain.getTableMUIItem
-- clones this sub-class item and takes its columns from ui_app/AttachingRoomLineListTitles.json).
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN) VALUES ('MUI_SubsidiaryBinding_1', 'SubsidiaryBinding', 'SubsidiaryBinding', 1, 0, 1, 'MC_Room', 'MUM_SubsidiaryBinding');
MERGE INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMQUERYSCHEME, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM, FMUI) KEY (FOID) VALUES
('MUII_SubsidiaryBinding_lines', 'attachingRoomLine', 1, '附属房屋', 'attachingRoomLine', 1, 0, 4, NULL, 'MPR_Room_attachingRoomLine', 0, 1, 0, 0, 0, 'MUI_SubsidiaryBinding_1');
-- the buildings of a building value voucher (its form's building set, as PreSale's).
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BuildingValue_building', 1, 2, 'MC_Building', 'MPR_Building_name');
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_BuildingValue_building', 'building', 'building', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_BuildingValue_building', 'MC_BuildingValue');
-- grids
-- Line grids of 004's forms (getEditDetailProperty): HdCompatibleEditMain.getTableMUIItem takes a grid's columns from the
-- sub-class item of the screen's UIs of type 1 or 2, and these screens had none, so the grid's model had no columns and its
-- rows no oid (rows [{}]) and no line entered in the grid reached the save: a detail UI of each line class holding the
-- sub-class item of its header property, a column per line property (a related object in a prompt column, dates in a date
-- column, as 019's LINEGRID).
CREATE TEMPORARY TABLE LINEGRID (FSCREEN VARCHAR(60), FPROPERTY VARCHAR(60), FHEADER VARCHAR(60), FLINE VARCHAR(60), FKEY VARCHAR(40));
INSERT INTO LINEGRID VALUES ('InternalCommissionPlan', 'planRule', 'InternalCommissionPlan', 'PlanRule', 'InternalCommissionPlanRule'),
('InternalCommissionPlan', 'leapingPointRule', 'InternalCommissionPlan', 'LeapingPointRule', 'InternalCommissionPlanLeapingPoint'),
('InternalCommissionPlan', 'controlStoreRule', 'InternalCommissionPlan', 'ControlStoreRule', 'InternalCommissionPlanControlStore'),
('InternalRewardPlan', 'internalPlanRule', 'InternalRewardPlan', 'InternalPlanRule', 'InternalRewardPlanRule'),
('OpporunityMerge', 'opporunityMergeLine', 'OpporunityMerge', 'OpporunityMergeLine', 'OpporunityMergeLine'),
('SaleCostType', 'saleCostTypeLine', 'SaleCostType', 'SaleCostTypeLine', 'SaleCostTypeLine'),
('StartUpRegister', 'startUpRegisterLine', 'StartUpRegister', 'StartUpRegisterLine', 'StartUpRegisterLine'),
('SaleRoomReserve', 'saleRoomReserveLine', 'SaleRoomReserve', 'SaleRoomReserveLine', 'SaleRoomReserveLine'),
('OpeningQuotation', 'openingQuotationLine', 'OpeningQuotation', 'OpeningQuotationLine', 'OpeningQuotationLine'),
('SaleOpporunityTrace', 'staySeeLine', 'SaleOpporunityTrace', 'StaySeeLine', 'SaleOpporunityTraceStaySeeLine'),
('SaleRoomCountermand', 'saleRoomCountermandLine', 'SaleRoomCountermand', 'SaleRoomCountermandLine', 'SaleRoomCountermandLine'),
('RoomChange', 'roomChangeLine', 'RoomChange', 'RoomChangeLine', 'RoomChangeLine'),
('SaleFinanceCollectMake', 'saleFinanceCollectMakeLine', 'SaleFinanceCollectMake', 'SaleFinanceCollectMakeLine', 'SaleFinanceCollectMakeLines'),
('ProjectLayoutSetting', 'projectLayoutSettingLine', 'ProjectLayoutSetting', 'ProjectLayoutSettingLine', 'ProjectLayoutSettingLine'),
('RefundManagement', 'refundManagementLine', 'RefundManagement', 'RefundManagementLine', 'RefundManagementLine'),
('SubscribeHandOver', 'subscribeHandOverLine', 'SubscribeHandOver', 'SubscribeHandOverLine', 'SubscribeHandOverLine');
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN)
SELECT CONCAT('MUI_', FKEY), FLINE, FLINE, 1, 0, 2, CONCAT('MC_', FLINE), CONCAT('MUM_', FSCREEN) FROM LINEGRID;
INSERT INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM, FMUI)
SELECT CONCAT('MUII_', FKEY), FPROPERTY, 1, FPROPERTY, FPROPERTY, 0, 0, 4, CONCAT('MPR_', FHEADER, '_', FPROPERTY), 0, 1, 0, 0, 0,
CONCAT('MUI_', FKEY) FROM LINEGRID;
INSERT INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM)
SELECT CONCAT('MUII_', g.FKEY, '_', p.FCODE), p.FCODE, 1, p.FNAME, p.FCODE, 0, 0,
CASE WHEN r.FMCLASS IS NOT NULL THEN 1 WHEN p.FMDATATYPE IN ('MDT_date', 'MDT_004_date', 'MDT_datetime', 'MDT_timestamp', 'MDT_004_timestamp') THEN 3
WHEN p.FMDATATYPE = 'MDT_004_boolean' THEN 12 ELSE 7 END,
p.FOID, 0, 0, 0, 0, 0
FROM LINEGRID g JOIN TMPROPERTY p ON p.FMCLASS = CONCAT('MC_', g.FLINE) LEFT JOIN TMRELATION r ON r.FOID = p.FMRELATION
WHERE p.FCODE NOT IN ('oid', 'status', 'createTime', 'lastUpdTime', 'creator', 'company', 'parent') AND COALESCE(r.FMMULTIPLICITYTYPECON, 1) <> 2;
INSERT INTO TMSUBPROPERTYITEM (FOID, FMUIITEM, FWIDTH, FTABLESEQNO, FHASSUM, FMSUBCLASSITEM)
SELECT CONCAT('MSPI_', g.FKEY, '_', p.FCODE), CONCAT('MUII_', g.FKEY, '_', p.FCODE), 100,
ROW_NUMBER() OVER (PARTITION BY g.FKEY ORDER BY p.FOID), 0, CONCAT('MUII_', g.FKEY)
FROM LINEGRID g JOIN TMPROPERTY p ON p.FMCLASS = CONCAT('MC_', g.FLINE) LEFT JOIN TMRELATION r ON r.FOID = p.FMRELATION
WHERE p.FCODE NOT IN ('oid', 'status', 'createTime', 'lastUpdTime', 'creator', 'company', 'parent') AND COALESCE(r.FMMULTIPLICITYTYPECON, 1) <> 2;
DROP TABLE LINEGRID;
-- a rent receipt's lines are a grid of the receipt form (FinanceCollectMake, 019's screen): the
-- receivables of the tenant taken from the come-go book, their amount received this time edited in the grid.
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN) VALUES ('MUI_FinanceCollectMake_2', 'FinanceCollectMake', 'FinanceCollectMake', 1, 0, 1, 'MC_FinanceCollectMake', 'MUM_FinanceCollectMake');
MERGE INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMQUERYSCHEME, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM, FMUI) KEY (FOID) VALUES
('MUII_FinanceCollectMake_lines', 'financeCollectMakeLine', 1, '收款明细', 'financeCollectMakeLine', 0, 0, 4, NULL, 'MPR_FinanceCollectMake_financeCollectMakeLine', 0, 1, 1, 0, 0, 'MUI_FinanceCollectMake_2'),
('MUII_FinanceCollectMakeLine_moneyName', 'moneyName', 1, '款项名称', 'moneyName', 1, 0, 2, NULL, 'MPR_FinanceCollectMakeLine_moneyName', 0, 0, 0, 0, 0, NULL),
('MUII_FinanceCollectMakeLine_hourseId', 'hourseId', 1, '房号', 'hourseId', 1, 0, 2, NULL, 'MPR_FinanceCollectMakeLine_hourseId', 0, 0, 0, 0, 0, NULL),
('MUII_FinanceCollectMakeLine_shouldPayMent', 'shouldPayMent', 1, '应收金额', 'shouldPayMent', 1, 0, 7, NULL, 'MPR_FinanceCollectMakeLine_shouldPayMent', 0, 0, 0, 0, 0, NULL),
('MUII_FinanceCollectMakeLine_nowPayment', 'nowPayment', 1, '本次收款', 'nowPayment', 0, 0, 7, NULL, 'MPR_FinanceCollectMakeLine_nowPayment', 0, 0, 0, 0, 0, NULL),
('MUII_FinanceCollectMakeLine_amount', 'amount', 1, '金额', 'amount', 0, 0, 7, NULL, 'MPR_FinanceCollectMakeLine_amount', 0, 0, 0, 0, 0, NULL);
MERGE INTO TMSUBPROPERTYITEM (FOID, FMUIITEM, FWIDTH, FTABLESEQNO, FHASSUM, FMSUBCLASSITEM) KEY (FOID) VALUES
('MSPI_FinanceCollectMakeLine_moneyName', 'MUII_FinanceCollectMakeLine_moneyName', 120, 1, 0, 'MUII_FinanceCollectMake_lines'),
('MSPI_FinanceCollectMakeLine_hourseId', 'MUII_FinanceCollectMakeLine_hourseId', 120, 2, 0, 'MUII_FinanceCollectMake_lines'),
('MSPI_FinanceCollectMakeLine_shouldPayMent', 'MUII_FinanceCollectMakeLine_shouldPayMent', 100, 3, 0, 'MUII_FinanceCollectMake_lines'),
('MSPI_FinanceCollectMakeLine_nowPayment', 'MUII_FinanceCollectMakeLine_nowPayment', 100, 4, 0, 'MUII_FinanceCollectMake_lines'),
('MSPI_FinanceCollectMakeLine_amount', 'MUII_FinanceCollectMakeLine_amount', 100, 5, 0, 'MUII_FinanceCollectMake_lines');
-- the sale market plan's summary of last month's plan lines is edited in a grid (SaleMarketPlanMain.getEditDetailProperty;
-- HdCompatibleEditMain.getTableMUIItem): a sub-class item of its form on the summary, the actual spent beside content and budget.
MERGE INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM, FMUI) KEY (FOID) VALUES
('MUII_SaleMarketPlan_summary', 'lastMonthPlanSummary', 1, '上月活动总结', 'lastMonthPlanSummary', 0, 0, 4, 'MPR_SaleMarketPlan_lastMonthPlanSummary', 0, 1, 0, 0, 0, 'MUI_SaleMarketPlan_1'),
('MUII_LastMonthPlanSummary_planContent', 'planContent', 1, '计划内容', 'planContent', 1, 0, 7, 'MPR_LastMonthPlanSummary_planContent', 0, 0, 0, 0, 0, NULL),
('MUII_LastMonthPlanSummary_budget', 'budget', 1, '预算', 'budget', 1, 0, 7, 'MPR_LastMonthPlanSummary_budget', 0, 0, 0, 0, 0, NULL),
('MUII_LastMonthPlanSummary_actual', 'actual', 1, '实际', 'actual', 0, 0, 7, 'MPR_LastMonthPlanSummary_actual', 0, 0, 0, 0, 0, NULL);
MERGE INTO TMSUBPROPERTYITEM (FOID, FMUIITEM, FWIDTH, FTABLESEQNO, FHASSUM, FMSUBCLASSITEM) KEY (FOID) VALUES
('MSPI_LastMonthPlanSummary_planContent', 'MUII_LastMonthPlanSummary_planContent', 200, 1, 0, 'MUII_SaleMarketPlan_summary'),
('MSPI_LastMonthPlanSummary_budget', 'MUII_LastMonthPlanSummary_budget', 90, 2, 0, 'MUII_SaleMarketPlan_summary'),
('MSPI_LastMonthPlanSummary_actual', 'MUII_LastMonthPlanSummary_actual', 90, 3, 0, 'MUII_SaleMarketPlan_summary');
-- the market survey of a competitor enters its prices per property type of the project in a grid
-- (CompleteProductMarketMain.getEditDetailProperty): a sub-class item of its form on the lines; the lines are its composite
-- part (HdMain.getDetailMClass, which its create and changeProject use to make a line per property type).
UPDATE TMPROPERTY SET FCOMPOSITE = 1 WHERE FOID = 'MPR_CompleteProductMarket_completeProductMarketLine';
MERGE INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM, FMUI) KEY (FOID) VALUES
('MUII_CompleteProductMarket_lines', 'completeProductMarketLine', 1, '业态价格', 'completeProductMarketLine', 0, 0, 4, 'MPR_CompleteProductMarket_completeProductMarketLine', 0, 1, 0, 0, 0, 'MUI_CompleteProductMarket_1'),
('MUII_CompleteProductMarketLine_propertyType', 'propertyType', 1, '业态', 'propertyType', 1, 0, 1, 'MPR_CompleteProductMarketLine_propertyType', 0, 0, 0, 0, 0, NULL),
('MUII_CompleteProductMarketLine_lowerPrice', 'lowerPrice', 1, '最低价', 'lowerPrice', 0, 0, 7, 'MPR_CompleteProductMarketLine_lowerPrice', 0, 0, 0, 0, 0, NULL),
('MUII_CompleteProductMarketLine_highPrice', 'highPrice', 1, '最高价', 'highPrice', 0, 0, 7, 'MPR_CompleteProductMarketLine_highPrice', 0, 0, 0, 0, 0, NULL),
('MUII_CompleteProductMarketLine_aneragePrice', 'aneragePrice', 1, '均价', 'aneragePrice', 0, 0, 7, 'MPR_CompleteProductMarketLine_aneragePrice', 0, 0, 0, 0, 0, NULL),
('MUII_CompleteProductMarketLine_salesRate', 'salesRate', 1, '去化率', 'salesRate', 0, 0, 7, 'MPR_CompleteProductMarketLine_salesRate', 0, 0, 0, 0, 0, NULL);
MERGE INTO TMSUBPROPERTYITEM (FOID, FMUIITEM, FWIDTH, FTABLESEQNO, FHASSUM, FMSUBCLASSITEM) KEY (FOID) VALUES
('MSPI_CompleteProductMarketLine_propertyType', 'MUII_CompleteProductMarketLine_propertyType', 90, 1, 0, 'MUII_CompleteProductMarket_lines'),
('MSPI_CompleteProductMarketLine_lowerPrice', 'MUII_CompleteProductMarketLine_lowerPrice', 90, 2, 0, 'MUII_CompleteProductMarket_lines'),
('MSPI_CompleteProductMarketLine_highPrice', 'MUII_CompleteProductMarketLine_highPrice', 90, 3, 0, 'MUII_CompleteProductMarket_lines'),
('MSPI_CompleteProductMarketLine_aneragePrice', 'MUII_CompleteProductMarketLine_aneragePrice', 90, 4, 0, 'MUII_CompleteProductMarket_lines'),
('MSPI_CompleteProductMarketLine_salesRate', 'MUII_CompleteProductMarketLine_salesRate', 90, 5, 0, 'MUII_CompleteProductMarket_lines');
-- the customer self-query's rooms (客户自助查询, CustomerSelfQueryMain), on the sales boards' domain.
INSERT INTO TMSERVICEENTRY (FOID, FCODE, FNAME, FMENTRYTYPECON, FCLASSNAME, FMETHODNAME) VALUES ('MSE_findCustomerSelfQueryPage', 'findCustomerSelfQueryPage', '客户自助查询', 3, 'projectBirdEyeDomain', 'findCustomerSelfQueryPage');
INSERT INTO TMBUSINESSSERVICE (FOID, FCODE, FNAME, FMSERVICETYPECON, FMACTIONTYPE, FMSERVICEENTRY) VALUES ('MBS_findCustomerSelfQueryPage', 'findCustomerSelfQueryPage', '客户自助查询', 1, 'MAT_FIND', 'MSE_findCustomerSelfQueryPage');
-- the media effect analysis (媒体效果分析, MarketEffectReportMain), on the project advertising's domain.
INSERT INTO TMSERVICEENTRY (FOID, FCODE, FNAME, FMENTRYTYPECON, FCLASSNAME, FMETHODNAME) VALUES ('MSE_findMarketEffectList', 'findMarketEffectList', '媒体效果分析', 3, 'projectAdvertisingDomain', 'findMarketEffectList');
INSERT INTO TMBUSINESSSERVICE (FOID, FCODE, FNAME, FMSERVICETYPECON, FMACTIONTYPE, FMSERVICEENTRY) VALUES ('MBS_findMarketEffectList', 'findMarketEffectList', '媒体效果分析', 1, 'MAT_FIND', 'MSE_findMarketEffectList');
-- the sale channels' types (TSALECHANNEL.FCHANNELTYPE), the enumeration JingmaoCustomerTotalReport joins by its id;
-- names as ShudaoProjectSaleWeeklyReport labels the types
INSERT INTO TMENUMERATIONTYPE (FOID, FCODE, FNAME) VALUES ('072108161054865001', 'channelType', '渠道类型');
INSERT INTO TMENUMERATIONLITERAL (FOID, FCODE, FNAME, FID, FMENUMERATIONTYPE) VALUES ('MEL_channelType_1', '1', '自渠', 1, '072108161054865001'),
  ('MEL_channelType_2', '2', '外部渠道', 2, '072108161054865001'), ('MEL_channelType_3', '3', '全民营销', 3, '072108161054865001'),
  ('MEL_channelType_4', '4', '员工推荐', 4, '072108161054865001'), ('MEL_channelType_5', '5', '大客户', 5, '072108161054865001'),
  ('MEL_channelType_6', '6', '老带新', 6, '072108161054865001');
-- the business daily's report query (BusinessDailyMain), on the sale opportunities' domain.
INSERT INTO TMSERVICEENTRY (FOID, FCODE, FNAME, FMENTRYTYPECON, FCLASSNAME, FMETHODNAME) VALUES ('MSE_findBusinessDaily', 'findBusinessDaily', '业务日报', 3, 'saleOpporunityDomain', 'findBusinessDaily');
INSERT INTO TMBUSINESSSERVICE (FOID, FCODE, FNAME, FMSERVICETYPECON, FMACTIONTYPE, FMSERVICEENTRY) VALUES ('MBS_findBusinessDaily', 'findBusinessDaily', '业务日报', 1, 'MAT_FIND', 'MSE_findBusinessDaily');
-- the follow (obtain) types JunruiChannelInfoTotalReport names by id: its 问询组数 counts opportunities created by
-- BFPID000000M4400QX (an enquiry, taken as a call: type 1), its 来访组数 those obtained by BFPID000000M4400QY (来访, type 2)
INSERT INTO TFOLLOWTYPE (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME, FGETOPPORTUNITYTYPE) VALUES ('BFPID000000M4400QX', 3, '_DefaultCompanyOId', 'WX', '问询', 1),
  ('BFPID000000M4400QY', 3, '_DefaultCompanyOId', 'LF', '来访', 2);
-- the arrears detail of a sale voucher (销售欠款明细, SaleArrearageDetailMain), on the receipts' domain.
INSERT INTO TMSERVICEENTRY (FOID, FCODE, FNAME, FMENTRYTYPECON, FCLASSNAME, FMETHODNAME) VALUES ('MSE_findSaleArrearageDetailInfoPage', 'findSaleArrearageDetailInfoPage', '销售欠款明细', 3, 'saleFinanceCollectMakeDomain', 'findSaleArrearageDetailInfoPage');
INSERT INTO TMBUSINESSSERVICE (FOID, FCODE, FNAME, FMSERVICETYPECON, FMACTIONTYPE, FMSERVICEENTRY) VALUES ('MBS_findSaleArrearageDetailInfoPage', 'findSaleArrearageDetailInfoPage', '销售欠款明细', 1, 'MAT_FIND', 'MSE_findSaleArrearageDetailInfoPage');
-- completed buildings' remaining stock (竣工剩余项目, CompletedSurplusProjectMain), on the sale vouchers' domain.
INSERT INTO TMSERVICEENTRY (FOID, FCODE, FNAME, FMENTRYTYPECON, FCLASSNAME, FMETHODNAME) VALUES ('MSE_findCompletedSurplusProjectPage', 'findCompletedSurplusProjectPage', '竣工剩余项目', 3, 'subscribeVDomain', 'findCompletedSurplusProjectPage');
INSERT INTO TMBUSINESSSERVICE (FOID, FCODE, FNAME, FMSERVICETYPECON, FMACTIONTYPE, FMSERVICEENTRY) VALUES ('MBS_findCompletedSurplusProjectPage', 'findCompletedSurplusProjectPage', '竣工剩余项目', 1, 'MAT_FIND', 'MSE_findCompletedSurplusProjectPage');
-- the contracts' collection fees (代收费用, CollectionFeeMain), on the receipts' domain.
INSERT INTO TMSERVICEENTRY (FOID, FCODE, FNAME, FMENTRYTYPECON, FCLASSNAME, FMETHODNAME) VALUES ('MSE_findCollectionFeeInfoPage', 'findCollectionFeeInfoPage', '代收费用查询', 3, 'saleFinanceCollectMakeDomain', 'findCollectionFeeInfoPage');
INSERT INTO TMBUSINESSSERVICE (FOID, FCODE, FNAME, FMSERVICETYPECON, FMACTIONTYPE, FMSERVICEENTRY) VALUES ('MBS_findCollectionFeeInfoPage', 'findCollectionFeeInfoPage', '代收费用查询', 1, 'MAT_FIND', 'MSE_findCollectionFeeInfoPage');
-- the area adjustments' compensation (面积补差查询, AreaCompensationQueryMain), on the area compensation's domain.
INSERT INTO TMSERVICEENTRY (FOID, FCODE, FNAME, FMENTRYTYPECON, FCLASSNAME, FMETHODNAME) VALUES ('MSE_findAreaCompensationQuery', 'findAreaCompensationQuery', '面积补差查询', 3, 'areaCompensationDomain', 'findAreaCompensationQuery');
INSERT INTO TMBUSINESSSERVICE (FOID, FCODE, FNAME, FMSERVICETYPECON, FMACTIONTYPE, FMSERVICEENTRY) VALUES ('MBS_findAreaCompensationQuery', 'findAreaCompensationQuery', '面积补差查询', 1, 'MAT_FIND', 'MSE_findAreaCompensationQuery');
-- the contracts' service progress (签约服务进度, ContractServiceProgressReportMain), on the service progress' domain.
INSERT INTO TMSERVICEENTRY (FOID, FCODE, FNAME, FMENTRYTYPECON, FCLASSNAME, FMETHODNAME) VALUES ('MSE_queryContractServiceProgress', 'queryContractServiceProgress', '签约服务进度查询', 3, 'contractServiceProgressDomain', 'queryContractServiceProgress');
INSERT INTO TMBUSINESSSERVICE (FOID, FCODE, FNAME, FMSERVICETYPECON, FMACTIONTYPE, FMSERVICEENTRY) VALUES ('MBS_queryContractServiceProgress', 'queryContractServiceProgress', '签约服务进度查询', 1, 'MAT_FIND', 'MSE_queryContractServiceProgress');
-- the finance analysis' ageing charts (财务分析, FinanceAnalysisMain), on the receipts' domain.
INSERT INTO TMSERVICEENTRY (FOID, FCODE, FNAME, FMENTRYTYPECON, FCLASSNAME, FMETHODNAME) VALUES ('MSE_getFinanceAnalysisQueryData', 'getFinanceAnalysisQueryData', '财务分析', 3, 'saleFinanceCollectMakeDomain', 'getFinanceAnalysisQueryData'),
('MSE_getFinanceAnalysisSearch', 'getFinanceAnalysisSearch', '财务分析查询', 3, 'saleFinanceCollectMakeDomain', 'getFinanceAnalysisSearch');
INSERT INTO TMBUSINESSSERVICE (FOID, FCODE, FNAME, FMSERVICETYPECON, FMACTIONTYPE, FMSERVICEENTRY) VALUES ('MBS_getFinanceAnalysisQueryData', 'getFinanceAnalysisQueryData', '财务分析', 1, 'MAT_FIND', 'MSE_getFinanceAnalysisQueryData'),
('MBS_getFinanceAnalysisSearch', 'getFinanceAnalysisSearch', '财务分析查询', 1, 'MAT_FIND', 'MSE_getFinanceAnalysisSearch');
-- the channel filings report (渠道报备, SaleCannelFilingReportMain), on the filings' domain.
INSERT INTO TMSERVICEENTRY (FOID, FCODE, FNAME, FMENTRYTYPECON, FCLASSNAME, FMETHODNAME) VALUES ('MSE_findSaleCannelFilingReportPage', 'findSaleCannelFilingReportPage', '渠道报备', 3, 'saleCannelFilingDomain', 'findSaleCannelFilingReportPage');
INSERT INTO TMBUSINESSSERVICE (FOID, FCODE, FNAME, FMSERVICETYPECON, FMACTIONTYPE, FMSERVICEENTRY) VALUES ('MBS_findSaleCannelFilingReportPage', 'findSaleCannelFilingReportPage', '渠道报备', 1, 'MAT_FIND', 'MSE_findSaleCannelFilingReportPage');
-- the customers' circulation record (客户流转记录, CustomerCirculationRecordMain), on the opportunity distributions' domain.
INSERT INTO TMSERVICEENTRY (FOID, FCODE, FNAME, FMENTRYTYPECON, FCLASSNAME, FMETHODNAME) VALUES ('MSE_queryCustomerCirculationRecord', 'queryCustomerCirculationRecord', '客户流转记录', 3, 'saleOpporunityDistributeDomain', 'queryCustomerCirculationRecord');
INSERT INTO TMBUSINESSSERVICE (FOID, FCODE, FNAME, FMSERVICETYPECON, FMACTIONTYPE, FMSERVICEENTRY) VALUES ('MBS_queryCustomerCirculationRecord', 'queryCustomerCirculationRecord', '客户流转记录', 1, 'MAT_FIND', 'MSE_queryCustomerCirculationRecord');
-- the repayment reach-rate trend (回款达成率趋势, RepayRateTrendMain), on the project sale plan's domain
INSERT INTO TMSERVICEENTRY (FOID, FCODE, FNAME, FMENTRYTYPECON, FCLASSNAME, FMETHODNAME) VALUES ('MSE_findRepayRateTrend', 'findRepayRateTrend', '回款达成率趋势', 3, 'projectSalePlanDomain', 'findRepayRateTrend');
INSERT INTO TMBUSINESSSERVICE (FOID, FCODE, FNAME, FMSERVICETYPECON, FMACTIONTYPE, FMSERVICEENTRY) VALUES ('MBS_findRepayRateTrend', 'findRepayRateTrend', '回款达成率趋势', 1, 'MAT_FIND', 'MSE_findRepayRateTrend');
-- the room receipts summary (房款收款汇总, RoomReceivedSummaryReportMain), on the receipts' domain
INSERT INTO TMSERVICEENTRY (FOID, FCODE, FNAME, FMENTRYTYPECON, FCLASSNAME, FMETHODNAME) VALUES ('MSE_findRoomReceivedSummary', 'findRoomReceivedSummary', '房款收款汇总', 3, 'saleFinanceCollectMakeDomain', 'findRoomReceivedSummary');
INSERT INTO TMBUSINESSSERVICE (FOID, FCODE, FNAME, FMSERVICETYPECON, FMACTIONTYPE, FMSERVICEENTRY) VALUES ('MBS_findRoomReceivedSummary', 'findRoomReceivedSummary', '房款收款汇总', 1, 'MAT_FIND', 'MSE_findRoomReceivedSummary');
-- the sales trend per month (销售趋势分析, SalesTrendAnalysisReportMain), on the project sale plans' domain.
INSERT INTO TMSERVICEENTRY (FOID, FCODE, FNAME, FMENTRYTYPECON, FCLASSNAME, FMETHODNAME) VALUES ('MSE_findSalesTrendAnalysis', 'findSalesTrendAnalysis', '销售趋势分析', 3, 'projectSalePlanDomain', 'findSalesTrendAnalysis');
INSERT INTO TMBUSINESSSERVICE (FOID, FCODE, FNAME, FMSERVICETYPECON, FMACTIONTYPE, FMSERVICEENTRY) VALUES ('MBS_findSalesTrendAnalysis', 'findSalesTrendAnalysis', '销售趋势分析', 1, 'MAT_FIND', 'MSE_findSalesTrendAnalysis');
-- sales by area section, amount section and property type (SaleAnalysisArea/Amount/ProperTypeReportMain), on the area sections' domain.
INSERT INTO TMSERVICEENTRY (FOID, FCODE, FNAME, FMENTRYTYPECON, FCLASSNAME, FMETHODNAME) VALUES ('MSE_findSaleAnalysisAreaReport', 'findSaleAnalysisAreaReport', '销售分析', 3, 'roomAreaSectionDomain', 'findSaleAnalysisAreaReport');
INSERT INTO TMBUSINESSSERVICE (FOID, FCODE, FNAME, FMSERVICETYPECON, FMACTIONTYPE, FMSERVICEENTRY) VALUES ('MBS_findSaleAnalysisAreaReport', 'findSaleAnalysisAreaReport', '销售分析', 1, 'MAT_FIND', 'MSE_findSaleAnalysisAreaReport');
-- the sale statistics table (销售统计表, SaleReportMain), on the sale vouchers' domain.
INSERT INTO TMSERVICEENTRY (FOID, FCODE, FNAME, FMENTRYTYPECON, FCLASSNAME, FMETHODNAME) VALUES ('MSE_findSaleStatisticsTablePage', 'findSaleStatisticsTablePage', '销售统计表', 3, 'subscribeVDomain', 'findSaleStatisticsTablePage');
INSERT INTO TMBUSINESSSERVICE (FOID, FCODE, FNAME, FMSERVICETYPECON, FMACTIONTYPE, FMSERVICEENTRY) VALUES ('MBS_findSaleStatisticsTablePage', 'findSaleStatisticsTablePage', '销售统计表', 1, 'MAT_FIND', 'MSE_findSaleStatisticsTablePage');
-- the sale summary table (销售汇总表, SaleSummaryTableMain), on the sale vouchers' domain.
INSERT INTO TMSERVICEENTRY (FOID, FCODE, FNAME, FMENTRYTYPECON, FCLASSNAME, FMETHODNAME) VALUES ('MSE_findSaleSummaryTablePage', 'findSaleSummaryTablePage', '销售汇总表', 3, 'subscribeVDomain', 'findSaleSummaryTablePage');
INSERT INTO TMBUSINESSSERVICE (FOID, FCODE, FNAME, FMSERVICETYPECON, FMACTIONTYPE, FMSERVICEENTRY) VALUES ('MBS_findSaleSummaryTablePage', 'findSaleSummaryTablePage', '销售汇总表', 1, 'MAT_FIND', 'MSE_findSaleSummaryTablePage');
-- the receipt lines' report (收款明细, SalePayReportMain), on the receipts' domain
INSERT INTO TMSERVICEENTRY (FOID, FCODE, FNAME, FMENTRYTYPECON, FCLASSNAME, FMETHODNAME) VALUES ('MSE_findSalePayReportInfoPage', 'findSalePayReportInfoPage', '收款明细', 3, 'saleFinanceCollectMakeDomain', 'findSalePayReportInfoPage');
INSERT INTO TMBUSINESSSERVICE (FOID, FCODE, FNAME, FMSERVICETYPECON, FMACTIONTYPE, FMSERVICEENTRY) VALUES ('MBS_findSalePayReportInfoPage', 'findSalePayReportInfoPage', '收款明细', 1, 'MAT_FIND', 'MSE_findSalePayReportInfoPage');
-- the price change and check-out details (价格变更明细 SaleVoucherPriceChangeReportMain, 退房明细 ContractCancelDetailReportMain), on the sale transactions' domain.
INSERT INTO TMSERVICEENTRY (FOID, FCODE, FNAME, FMENTRYTYPECON, FCLASSNAME, FMETHODNAME) VALUES ('MSE_findContractPriceChangeDetailList', 'findContractPriceChangeDetailList', '价格变更明细', 3, 'saleTransactionDomain', 'findContractPriceChangeDetailList');
INSERT INTO TMBUSINESSSERVICE (FOID, FCODE, FNAME, FMSERVICETYPECON, FMACTIONTYPE, FMSERVICEENTRY) VALUES ('MBS_findContractPriceChangeDetailList', 'findContractPriceChangeDetailList', '价格变更明细', 1, 'MAT_FIND', 'MSE_findContractPriceChangeDetailList');
INSERT INTO TMSERVICEENTRY (FOID, FCODE, FNAME, FMENTRYTYPECON, FCLASSNAME, FMETHODNAME) VALUES ('MSE_findContractCancelDetailReportPage', 'findContractCancelDetailReportPage', '退房明细', 3, 'saleTransactionDomain', 'findContractCancelDetailReportPage');
INSERT INTO TMBUSINESSSERVICE (FOID, FCODE, FNAME, FMSERVICETYPECON, FMACTIONTYPE, FMSERVICEENTRY) VALUES ('MBS_findContractCancelDetailReportPage', 'findContractCancelDetailReportPage', '退房明细', 1, 'MAT_FIND', 'MSE_findContractCancelDetailReportPage');
-- the rooms' prices (房产信息查询, RoomPriceQueryMain) on the sales boards' domain; receivables summary (应收款汇总, ReceiveSummaryReportMain) on the receipts' domain.
INSERT INTO TMSERVICEENTRY (FOID, FCODE, FNAME, FMENTRYTYPECON, FCLASSNAME, FMETHODNAME) VALUES ('MSE_queryRoomPrice', 'queryRoomPrice', '房产信息查询', 3, 'projectBirdEyeDomain', 'queryRoomPrice');
INSERT INTO TMBUSINESSSERVICE (FOID, FCODE, FNAME, FMSERVICETYPECON, FMACTIONTYPE, FMSERVICEENTRY) VALUES ('MBS_queryRoomPrice', 'queryRoomPrice', '房产信息查询', 1, 'MAT_FIND', 'MSE_queryRoomPrice');
INSERT INTO TMSERVICEENTRY (FOID, FCODE, FNAME, FMENTRYTYPECON, FCLASSNAME, FMETHODNAME) VALUES ('MSE_findReceiveSummaryReportPage', 'findReceiveSummaryReportPage', '应收款汇总', 3, 'saleFinanceCollectMakeDomain', 'findReceiveSummaryReportPage');
INSERT INTO TMBUSINESSSERVICE (FOID, FCODE, FNAME, FMSERVICETYPECON, FMACTIONTYPE, FMSERVICEENTRY) VALUES ('MBS_findReceiveSummaryReportPage', 'findReceiveSummaryReportPage', '应收款汇总', 1, 'MAT_FIND', 'MSE_findReceiveSummaryReportPage');
-- 004: the sale management ledger (销售管理台账, SaleManagementReportMain), on the subscriptions' domain.
INSERT INTO TMSERVICEENTRY (FOID, FCODE, FNAME, FMENTRYTYPECON, FCLASSNAME, FMETHODNAME) VALUES ('MSE_findSaleManagementReport', 'findSaleManagementReport', '销售管理台账', 3, 'subscribeVDomain', 'findSaleManagementReport');
INSERT INTO TMBUSINESSSERVICE (FOID, FCODE, FNAME, FMSERVICETYPECON, FMACTIONTYPE, FMSERVICEENTRY) VALUES ('MBS_findSaleManagementReport', 'findSaleManagementReport', '销售管理台账', 1, 'MAT_FIND', 'MSE_findSaleManagementReport');
INSERT INTO TMSERVICEENTRY (FOID, FCODE, FNAME, FMENTRYTYPECON, FCLASSNAME, FMETHODNAME) VALUES ('MSE_findSaleManagementReportNew', 'findSaleManagementReportNew', '销售管理台账(新)', 3, 'subscribeVDomain', 'findSaleManagementReportNew');
INSERT INTO TMBUSINESSSERVICE (FOID, FCODE, FNAME, FMSERVICETYPECON, FMACTIONTYPE, FMSERVICEENTRY) VALUES ('MBS_findSaleManagementReportNew', 'findSaleManagementReportNew', '销售管理台账(新)', 1, 'MAT_FIND', 'MSE_findSaleManagementReportNew');
-- the sales history report (历史销售, SaleHistoryReportMain) and its drill-down (SaleVoucherHistoryReportMain), on the sale vouchers' domain.
INSERT INTO TMSERVICEENTRY (FOID, FCODE, FNAME, FMENTRYTYPECON, FCLASSNAME, FMETHODNAME) VALUES ('MSE_findSaleHistoryReportList', 'findSaleHistoryReportList', '历史销售', 3, 'subscribeVDomain', 'findSaleHistoryReportList');
INSERT INTO TMBUSINESSSERVICE (FOID, FCODE, FNAME, FMSERVICETYPECON, FMACTIONTYPE, FMSERVICEENTRY) VALUES ('MBS_findSaleHistoryReportList', 'findSaleHistoryReportList', '历史销售', 1, 'MAT_FIND', 'MSE_findSaleHistoryReportList');
INSERT INTO TMSERVICEENTRY (FOID, FCODE, FNAME, FMENTRYTYPECON, FCLASSNAME, FMETHODNAME) VALUES ('MSE_findSaleVoucherHistoryReportList', 'findSaleVoucherHistoryReportList', '历史销售明细', 3, 'subscribeVDomain', 'findSaleVoucherHistoryReportList');
INSERT INTO TMBUSINESSSERVICE (FOID, FCODE, FNAME, FMSERVICETYPECON, FMACTIONTYPE, FMSERVICEENTRY) VALUES ('MBS_findSaleVoucherHistoryReportList', 'findSaleVoucherHistoryReportList', '历史销售明细', 1, 'MAT_FIND', 'MSE_findSaleVoucherHistoryReportList');
-- 004: the Jingmao business daily's report query (JingmaoBusinessDailyMain), on the sale opportunities' domain.
INSERT INTO TMSERVICEENTRY (FOID, FCODE, FNAME, FMENTRYTYPECON, FCLASSNAME, FMETHODNAME) VALUES ('MSE_findJingmaoBusinessDaily', 'findJingmaoBusinessDaily', '业务日报(景茂)', 3, 'saleOpporunityDomain', 'findJingmaoBusinessDaily');
INSERT INTO TMBUSINESSSERVICE (FOID, FCODE, FNAME, FMSERVICETYPECON, FMACTIONTYPE, FMSERVICEENTRY) VALUES ('MBS_findJingmaoBusinessDaily', 'findJingmaoBusinessDaily', '业务日报(景茂)', 1, 'MAT_FIND', 'MSE_findJingmaoBusinessDaily');
-- 004: the Huibang cloud total of rooms (HuibangCloudTotalReportMain), on the sales boards' domain.
INSERT INTO TMSERVICEENTRY (FOID, FCODE, FNAME, FMENTRYTYPECON, FCLASSNAME, FMETHODNAME) VALUES ('MSE_findHuibangCloudTotalReportInfo', 'findHuibangCloudTotalReportInfo', '汇邦云汇总', 3, 'projectBirdEyeDomain', 'findHuibangCloudTotalReportInfo');
INSERT INTO TMBUSINESSSERVICE (FOID, FCODE, FNAME, FMSERVICETYPECON, FMACTIONTYPE, FMSERVICEENTRY) VALUES ('MBS_findHuibangCloudTotalReportInfo', 'findHuibangCloudTotalReportInfo', '汇邦云汇总', 1, 'MAT_FIND', 'MSE_findHuibangCloudTotalReportInfo');
-- 004: the query scheme SaleOpporunityDistributeMain.getUnionSalesDataList fetches by code for the distribution's sales grid (新分配顾问 / 联合跟进).
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_SaleStaffQuery', 'SaleStaffQuery', '销售人员', 0, 1, 0, 'MC_SaleGroupMemberLine');
-- Detail lines: A_SubscribeVMain.getDetailTableList inserts the attached rooms' price columns at fixed places among that item's columns ("Index: 5, Size: 2" without it):
-- a detail UI of each line class holding the sub-class item of its header property, a column per line property.
CREATE TEMPORARY TABLE LINEGRID (FSCREEN VARCHAR(60), FPROPERTY VARCHAR(60), FHEADER VARCHAR(60), FLINE VARCHAR(60), FKEY VARCHAR(30));
INSERT INTO LINEGRID VALUES ('A_SubscribeV', 'subscribeAttachingRoom', 'SubscribeV', 'SubscribeAttachingRoom', 'SubscribeVAttachingRoom'),
('A_SubscribeVDetail', 'subscribeAttachingRoom', 'SubscribeV', 'SubscribeAttachingRoom', 'SubscribeVDetailAttachRoom'),
('RoomCollectManage', 'subscribeAttachingRoom', 'SubscribeV', 'SubscribeAttachingRoom', 'RoomCollectAttachingRoom');
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN)
SELECT CONCAT('MUI_', FKEY), FLINE, FLINE, 1, 0, 2, CONCAT('MC_', FLINE), CONCAT('MUM_', FSCREEN) FROM LINEGRID;
INSERT INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM, FMUI)
SELECT CONCAT('MUII_', FKEY), FPROPERTY, 1, FPROPERTY, FPROPERTY, 0, 0, 4, CONCAT('MPR_', FHEADER, '_', FPROPERTY), 0, 1, 0, 0, 0,
CONCAT('MUI_', FKEY) FROM LINEGRID;
INSERT INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM)
SELECT CONCAT('MUII_', g.FKEY, '_', p.FCODE), p.FCODE, 1, p.FNAME, p.FCODE, 0, 0, CASE WHEN p.FMDATATYPE = 'MDT_004_boolean' THEN 12 ELSE 7 END, p.FOID,
0, 0, 0, 0, 0
FROM LINEGRID g JOIN TMPROPERTY p ON p.FMCLASS = CONCAT('MC_', g.FLINE)
WHERE p.FCODE NOT IN ('oid', 'status', 'createTime', 'lastUpdTime', 'creator', 'company', 'parent');
INSERT INTO TMSUBPROPERTYITEM (FOID, FMUIITEM, FWIDTH, FTABLESEQNO, FHASSUM, FMSUBCLASSITEM)
SELECT CONCAT('MSPI_', g.FKEY, '_', p.FCODE), CONCAT('MUII_', g.FKEY, '_', p.FCODE), 100,
ROW_NUMBER() OVER (PARTITION BY g.FKEY ORDER BY p.FOID), 0, CONCAT('MUII_', g.FKEY)
FROM LINEGRID g JOIN TMPROPERTY p ON p.FMCLASS = CONCAT('MC_', g.FLINE)
WHERE p.FCODE NOT IN ('oid', 'status', 'createTime', 'lastUpdTime', 'creator', 'company', 'parent');
DROP TABLE LINEGRID;
-- FinanceInterfaceSetting: its form's header fields (code and name, which save requires, the finance software version and
-- transmission mode its changeFinanceSoftwareVersion reads) in its UI, which held only the subjects' grid
INSERT INTO TMUIITEM (FOID, FNAME, FSTARTROW, FENDROW, FSTARTCOL, FENDCOL, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FMUICOMPONENTTYPECON, FMQUERYSCHEME, FMPROPERTY, FREADONLY, FDISABLED, FMUI) VALUES
('MUI_FinanceInterfaceSetting_1_code', 'code', 1, 1, 1, 1, 1, 'code', 'code', 7, NULL, 'MPR_FinanceInterfaceSetting_code', 0, 0, 'MUI_FinanceInterfaceSetting_1'),
('MUI_FinanceInterfaceSetting_1_name', 'name', 2, 2, 1, 1, 1, 'name', 'name', 7, NULL, 'MPR_FinanceInterfaceSetting_name', 0, 0, 'MUI_FinanceInterfaceSetting_1'),
('MUI_FinanceInterfaceSetting_1_financeSoftwareVersion', 'financeSoftwareVersion', 3, 3, 1, 1, 1, 'financeSoftwareVersion', 'financeSoftwareVersion', 1, NULL, 'MPR_FinanceInterfaceSetting_financeSoftwareVersion', 0, 0, 'MUI_FinanceInterfaceSetting_1'),
('MUI_FinanceInterfaceSetting_1_transmissionMode', 'transmissionMode', 4, 4, 1, 1, 1, 'transmissionMode', 'transmissionMode', 7, NULL, 'MPR_FinanceInterfaceSetting_transmissionMode', 0, 0, 'MUI_FinanceInterfaceSetting_1');
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_AntPayRemindQuery', 'AntPayRemindQuery', 'AntPayRemindQuery', 0, 1, 1, 'MC_SubscribeVLine');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_AntPayRemindQuery_saleOpporunity.customer.officeTel', 'MQS_AntPayRemindQuery', 'MPR_Customer_officeTel', 'saleOpporunity.customer.officeTel', 'saleOpporunity.customer.officeTel', 1, 120, 1),
('MQR_AntPayRemindQuery_amount', 'MQS_AntPayRemindQuery', 'MPR_SubscribeVLine_amount', 'amount', 'amount', 1, 120, 2),
('MQR_AntPayRemindQuery_planDate', 'MQS_AntPayRemindQuery', 'MPR_SubscribeVLine_planDate', 'planDate', 'planDate', 1, 120, 3),
('MQR_AntPayRemindQuery_payedAmount', 'MQS_AntPayRemindQuery', 'MPR_SubscribeVLine_payedAmount', 'payedAmount', 'payedAmount', 1, 120, 4),
('MQR_AntPayRemindQuery_status', 'MQS_AntPayRemindQuery', 'MPR_SubscribeVLine_status', 'status', 'status', 1, 120, 5);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_RemindSaleQuery', 'RemindSaleQuery', 'RemindSaleQuery', 0, 1, 1, 'MC_SubscribeV');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_RemindSaleQuery_voucherID', 'MQS_RemindSaleQuery', 'MPR_SubscribeV_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_RemindSaleQuery_saleOpporunity.customer', 'MQS_RemindSaleQuery', 'MPR_SaleOpporunity_customer', 'saleOpporunity.customer', 'saleOpporunity.customer', 1, 120, 2),
('MQR_RemindSaleQuery_saleOpporunity.customer.officeTel', 'MQS_RemindSaleQuery', 'MPR_Customer_officeTel', 'saleOpporunity.customer.officeTel', 'saleOpporunity.customer.officeTel', 1, 120, 3),
('MQR_RemindSaleQuery_shouldHandleDate', 'MQS_RemindSaleQuery', 'MPR_SubscribeV_shouldHandleDate', 'shouldHandleDate', 'shouldHandleDate', 1, 120, 4),
('MQR_RemindSaleQuery_voucherDate', 'MQS_RemindSaleQuery', 'MPR_SubscribeV_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 5),
('MQR_RemindSaleQuery_buildArea', 'MQS_RemindSaleQuery', 'MPR_SubscribeV_buildArea', 'buildArea', 'buildArea', 1, 120, 6),
('MQR_RemindSaleQuery_buildPrice', 'MQS_RemindSaleQuery', 'MPR_SubscribeV_buildPrice', 'buildPrice', 'buildPrice', 1, 120, 7),
('MQR_RemindSaleQuery_agreementAmount', 'MQS_RemindSaleQuery', 'MPR_SubscribeV_agreementAmount', 'agreementAmount', 'agreementAmount', 1, 120, 8),
('MQR_RemindSaleQuery_status', 'MQS_RemindSaleQuery', 'MPR_SubscribeV_status', 'status', 'status', 1, 120, 9);
-- AdvertisingMediaLine and SaleCostTypeLine: the prompts of the forms' mediaLine (SaleOpporunity's screens, ProjectAdvertising)
-- and costTypeLine (SaleCost) fields list the lines by their class's scheme, and the classes had none; AdvertisingMediaLine's
-- under the code CustomerCharacteristicsAnalysisReportMain names (AdvertisingMediaLineQuery)
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_AdvertisingMediaLineQuery', 'AdvertisingMediaLineQuery', 'AdvertisingMediaLineQuery', 1, 2, 1, 'MC_AdvertisingMediaLine');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_AdvertisingMediaLineQuery_lineName', 'MQS_AdvertisingMediaLineQuery', 'MPR_AdvertisingMediaLine_lineName', 'lineName', 'lineName', 1, 120, 1),
('MQR_AdvertisingMediaLineQuery_parent.name', 'MQS_AdvertisingMediaLineQuery', 'MPR_AdvertisingMedia_name', 'parent.name', 'parent.name', 1, 120, 2),
('MQR_AdvertisingMediaLineQuery_status', 'MQS_AdvertisingMediaLineQuery', 'MPR_AdvertisingMediaLine_status', 'status', 'status', 1, 120, 3);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_AdvertisingMediaLineQuery_lineName', 'MQS_AdvertisingMediaLineQuery', 'MPR_AdvertisingMediaLine_lineName', 'lineName', 'lineName', 8, 1, 1);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_SaleCostTypeLine', 'SaleCostTypeLine_default', 'SaleCostTypeLine默认方案', 1, 2, 1, 'MC_SaleCostTypeLine');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_SaleCostTypeLine_lineName', 'MQS_SaleCostTypeLine', 'MPR_SaleCostTypeLine_lineName', 'lineName', 'lineName', 1, 120, 1),
('MQR_SaleCostTypeLine_parent.name', 'MQS_SaleCostTypeLine', 'MPR_SaleCostType_name', 'parent.name', 'parent.name', 1, 120, 2),
('MQR_SaleCostTypeLine_status', 'MQS_SaleCostTypeLine', 'MPR_SaleCostTypeLine_status', 'status', 'status', 1, 120, 3);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_SaleCostTypeLine_lineName', 'MQS_SaleCostTypeLine', 'MPR_SaleCostTypeLine_lineName', 'lineName', 'lineName', 8, 1, 1);
-- grids
-- Forms whose lines are their editable grid (getEditDetailProperty): HdCompatibleEditMain.getTableMUIItem takes the grid's columns
-- from the sub-class item of the lines' property in a UI of the screen (type 1 or 2), and these screens had none, so the grid's
-- model had no columns and its rows no oid (rows [{}]) and no line entered in the grid reached the save: a detail UI of the line
-- class per screen holding that item, a column per line property (references in picker columns, dates in date columns).
CREATE TEMPORARY TABLE LINEGRID (FSCREEN VARCHAR(60), FPROPERTY VARCHAR(60), FHEADER VARCHAR(60), FLINE VARCHAR(60), FKEY VARCHAR(35));
INSERT INTO LINEGRID VALUES ('A_BankGatheringV', 'bankGatheringVLine', 'BankGatheringV', 'BankGatheringVLine', 'A_BankGatheringV_lines'),
('A_BasePrice', 'basePriceLine', 'BasePrice', 'BasePriceLine', 'A_BasePrice_lines'),
('A_Quotation', 'quotationLine', 'Quotation', 'QuotationLine', 'A_Quotation_lines'),
('A_JoinNotice', 'joinNoticeVLine', 'JoinNoticeV', 'JoinNoticeVLine', 'A_JoinNotice_lines'),
('AdvertisingMedia', 'advertisingMediaLine', 'AdvertisingMedia', 'AdvertisingMediaLine', 'AdvertisingMedia_lines'),
('CompetitiveMarket', 'competitiveMarketLine', 'CompetitiveMarket', 'CompetitiveMarketLine', 'CompetitiveMarket_lines'),
('RecordCustomerService', 'customerServiceFormLine', 'CustomerServiceForm', 'CustomerServiceFormLine', 'RecordCustomerService_lines'),
('NoticeCustomerService', 'customerServiceFormLine', 'CustomerServiceForm', 'CustomerServiceFormLine', 'NoticeCustomerService_lines'),
('LoanCustomerService', 'customerServiceFormLine', 'CustomerServiceForm', 'CustomerServiceFormLine', 'LoanCustomerService_lines'),
('CheckInCustomerService', 'customerServiceFormLine', 'CustomerServiceForm', 'CustomerServiceFormLine', 'CheckInCustomerService_lines'),
('PropertCustomerService', 'customerServiceFormLine', 'CustomerServiceForm', 'CustomerServiceFormLine', 'PropertCustomerService_lines'),
('CustomerServiceValue', 'customerServiceFormLine', 'CustomerServiceForm', 'CustomerServiceFormLine', 'CustomerServiceValue_lines'),
('BatchLoan', 'batchLoanLine', 'BatchLoan', 'BatchLoanLine', 'BatchLoan_lines'),
('CollectFeeManage', 'collectFeeManageLine', 'CollectFeeManage', 'CollectFeeManageLine', 'CollectFeeManage_lines'),
('A_SubscribeV', 'subscribeVLine', 'SubscribeV', 'SubscribeVLine', 'A_SubscribeV_pay'),
('A_SubscribeV', 'subscribeSalesLine', 'SubscribeV', 'SubscribeSalesLine', 'A_SubscribeV_sales'),
('A_BookingVoucher', 'bookingVoucherLine', 'BookingVoucher', 'BookingVoucherLine', 'A_BookingVoucher_lines');
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN)
SELECT CONCAT('MUI_', FKEY), FLINE, FLINE, 1, 0, 2, CONCAT('MC_', FLINE), CONCAT('MUM_', FSCREEN) FROM LINEGRID;
INSERT INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM, FMUI)
SELECT CONCAT('MUII_', FKEY), FPROPERTY, 1, FPROPERTY, FPROPERTY, 0, 0, 4, CONCAT('MPR_', FHEADER, '_', FPROPERTY), 0, 1, 0, 0, 0,
CONCAT('MUI_', FKEY) FROM LINEGRID;
INSERT INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM)
SELECT CONCAT('MUII_', g.FKEY, '_', p.FCODE), p.FCODE, 1, p.FNAME, p.FCODE, 0, 0,
CASE WHEN r.FOID IS NOT NULL THEN 1 WHEN d.FMPRIMITIVETYPECON IN (4, 5) THEN 3 WHEN d.FMPRIMITIVETYPECON = 3 THEN 12 ELSE 7 END, p.FOID, 0, 0, 0, 0, 0
FROM LINEGRID g JOIN TMPROPERTY p ON p.FMCLASS = CONCAT('MC_', g.FLINE) LEFT JOIN TMRELATION r ON r.FOID = p.FMRELATION
LEFT JOIN TMDATATYPE d ON d.FOID = p.FMDATATYPE
WHERE p.FCODE NOT IN ('oid', 'status', 'createTime', 'lastUpdTime', 'creator', 'company', 'parent')
AND (r.FOID IS NULL OR r.FMASSOCIATIONKINDCON = 1 AND r.FMPROPERTY IS NOT NULL);
INSERT INTO TMSUBPROPERTYITEM (FOID, FMUIITEM, FWIDTH, FTABLESEQNO, FHASSUM, FMSUBCLASSITEM)
SELECT CONCAT('MSPI_', i.FOID), i.FOID, 100, ROW_NUMBER() OVER (PARTITION BY g.FKEY ORDER BY i.FOID), 0, CONCAT('MUII_', g.FKEY)
FROM LINEGRID g JOIN TMUIITEM i ON i.FOID LIKE CONCAT('MUII_', g.FKEY, '\_%') ESCAPE '\';
-- the plan's money name is a choice: A_SubscribeVMain.getJqGridEditModel puts the project's money names as its options
UPDATE TMUIITEM SET FMUICOMPONENTTYPECON = 2 WHERE FOID = 'MUII_A_SubscribeV_pay_moneyName';
-- and the sales split's salesman, whose options it makes of the project's sale groups' members
UPDATE TMUIITEM SET FMUICOMPONENTTYPECON = 2 WHERE FOID = 'MUII_A_SubscribeV_sales_sale';
DROP TABLE LINEGRID;
-- grids
-- The advance payment (AdvancePayment) and the bill change (ChangeBillManage) are SaleFinanceCollectMake forms of their own UI main
-- (SaleFinanceCollectMakeMain, its lines the grid saleFinanceCollectMakeLine): HdCompatibleEditMain.getTableMUIItem looks for the
-- grid's sub-class item in these screens' UIs, which had none, so the grid's model had no columns and its rows no oid (rows [{}])
-- and no amount entered in the grid reached the save: a detail UI of the line class per screen, as SaleFinanceCollectMake's.
-- The project sales budget (ProjectSalesBudget) likewise: its lines (one per sale group member chosen, intoProjectSaleLine) take
-- the budgeted amounts in its grid; and the discount application (SaleDiscountApply), whose discount lines (chosen discounts, or
-- the manual line made for a discount entered on the form) reach its save through its grid.
CREATE TEMPORARY TABLE LINEGRID (FSCREEN VARCHAR(60), FPROPERTY VARCHAR(60), FHEADER VARCHAR(60), FLINE VARCHAR(60), FKEY VARCHAR(40));
INSERT INTO LINEGRID VALUES ('AdvancePayment', 'saleFinanceCollectMakeLine', 'SaleFinanceCollectMake', 'SaleFinanceCollectMakeLine', 'AdvancePaymentLines'),
('ChangeBillManage', 'saleFinanceCollectMakeLine', 'SaleFinanceCollectMake', 'SaleFinanceCollectMakeLine', 'ChangeBillManageLines'),
('ProjectSalesBudget', 'projectSalesBudgetLine', 'ProjectSalesBudget', 'ProjectSalesBudgetLine', 'ProjectSalesBudgetLines'),
('SaleDiscountApply', 'saleDiscountApplyLine', 'SaleDiscountApply', 'SaleDiscountApplyLine', 'SaleDiscountApplyLines');
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN)
SELECT CONCAT('MUI_', FKEY), FLINE, FLINE, 1, 0, 2, CONCAT('MC_', FLINE), CONCAT('MUM_', FSCREEN) FROM LINEGRID;
INSERT INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM, FMUI)
SELECT CONCAT('MUII_', FKEY), FPROPERTY, 1, FPROPERTY, FPROPERTY, 0, 0, 4, CONCAT('MPR_', FHEADER, '_', FPROPERTY), 0, 1, 0, 0, 0,
CONCAT('MUI_', FKEY) FROM LINEGRID;
INSERT INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM)
SELECT CONCAT('MUII_', g.FKEY, '_', p.FCODE), p.FCODE, 1, p.FNAME, p.FCODE, 0, 0,
CASE WHEN r.FMCLASS IS NOT NULL THEN 1 WHEN p.FMDATATYPE IN ('MDT_date', 'MDT_004_date', 'MDT_datetime', 'MDT_timestamp', 'MDT_004_timestamp') THEN 3
WHEN p.FMDATATYPE = 'MDT_004_boolean' THEN 12 ELSE 7 END,
p.FOID, 0, 0, 0, 0, 0
FROM LINEGRID g JOIN TMPROPERTY p ON p.FMCLASS = CONCAT('MC_', g.FLINE) LEFT JOIN TMRELATION r ON r.FOID = p.FMRELATION
WHERE p.FCODE NOT IN ('oid', 'status', 'createTime', 'lastUpdTime', 'creator', 'company', 'parent') AND COALESCE(r.FMMULTIPLICITYTYPECON, 1) <> 2;
INSERT INTO TMSUBPROPERTYITEM (FOID, FMUIITEM, FWIDTH, FTABLESEQNO, FHASSUM, FMSUBCLASSITEM)
SELECT CONCAT('MSPI_', g.FKEY, '_', p.FCODE), CONCAT('MUII_', g.FKEY, '_', p.FCODE), 100,
ROW_NUMBER() OVER (PARTITION BY g.FKEY ORDER BY p.FOID), 0, CONCAT('MUII_', g.FKEY)
FROM LINEGRID g JOIN TMPROPERTY p ON p.FMCLASS = CONCAT('MC_', g.FLINE) LEFT JOIN TMRELATION r ON r.FOID = p.FMRELATION
WHERE p.FCODE NOT IN ('oid', 'status', 'createTime', 'lastUpdTime', 'creator', 'company', 'parent') AND COALESCE(r.FMMULTIPLICITYTYPECON, 1) <> 2;
DROP TABLE LINEGRID;
-- grids
-- The room collection (RoomCollectManage, A_SubscribeVMain's screen of the effective subscriptions) changes a subscription's payment
-- plan in its grid (modifyPayMentPlan, then savePayMent: parseModeal, SubscribeVDomain.modifyPayMentLine): no UI of the screen held
-- the plan's sub-class item (HdCompatibleEditMain.getTableMUIItem), so the grid's model had no columns and no date or amount entered
-- there reached the plan: a detail UI of the line class holding that item, as A_SubscribeV's (above). A_SubscribeV's
-- discounts (addDiscountLine: the discount manager's discounts chosen, onDiscountSelect) reach its save through its grid likewise.
CREATE TEMPORARY TABLE LINEGRID (FSCREEN VARCHAR(60), FPROPERTY VARCHAR(60), FHEADER VARCHAR(60), FLINE VARCHAR(60), FKEY VARCHAR(35));
INSERT INTO LINEGRID VALUES ('RoomCollectManage', 'subscribeVLine', 'SubscribeV', 'SubscribeVLine', 'RoomCollectManage_pay'),
('A_SubscribeV', 'addDiscountLine', 'SubscribeV', 'AddDiscountLine', 'A_SubscribeV_disc');
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN)
SELECT CONCAT('MUI_', FKEY), FLINE, FLINE, 1, 0, 2, CONCAT('MC_', FLINE), CONCAT('MUM_', FSCREEN) FROM LINEGRID;
INSERT INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM, FMUI)
SELECT CONCAT('MUII_', FKEY), FPROPERTY, 1, FPROPERTY, FPROPERTY, 0, 0, 4, CONCAT('MPR_', FHEADER, '_', FPROPERTY), 0, 1, 0, 0, 0,
CONCAT('MUI_', FKEY) FROM LINEGRID;
INSERT INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM)
SELECT CONCAT('MUII_', g.FKEY, '_', p.FCODE), p.FCODE, 1, p.FNAME, p.FCODE, 0, 0,
CASE WHEN r.FOID IS NOT NULL THEN 1 WHEN d.FMPRIMITIVETYPECON IN (4, 5) THEN 3 WHEN d.FMPRIMITIVETYPECON = 3 THEN 12 ELSE 7 END, p.FOID, 0, 0, 0, 0, 0
FROM LINEGRID g JOIN TMPROPERTY p ON p.FMCLASS = CONCAT('MC_', g.FLINE) LEFT JOIN TMRELATION r ON r.FOID = p.FMRELATION
LEFT JOIN TMDATATYPE d ON d.FOID = p.FMDATATYPE
WHERE p.FCODE NOT IN ('oid', 'status', 'createTime', 'lastUpdTime', 'creator', 'company', 'parent')
AND (r.FOID IS NULL OR r.FMASSOCIATIONKINDCON = 1 AND r.FMPROPERTY IS NOT NULL);
INSERT INTO TMSUBPROPERTYITEM (FOID, FMUIITEM, FWIDTH, FTABLESEQNO, FHASSUM, FMSUBCLASSITEM)
SELECT CONCAT('MSPI_', i.FOID), i.FOID, 100, ROW_NUMBER() OVER (PARTITION BY g.FKEY ORDER BY i.FOID), 0, CONCAT('MUII_', g.FKEY)
FROM LINEGRID g JOIN TMUIITEM i ON i.FOID LIKE CONCAT('MUII_', g.FKEY, '\_%') ESCAPE '\';
-- the plan's money name is a choice: A_SubscribeVMain.getJqGridEditModel puts the project's money names as its options
UPDATE TMUIITEM SET FMUICOMPONENTTYPECON = 2 WHERE FOID = 'MUII_RoomCollectManage_pay_moneyName';
-- and a discount's base row, whose options (rows 0 to 19) it makes
UPDATE TMUIITEM SET FMUICOMPONENTTYPECON = 2 WHERE FOID = 'MUII_A_SubscribeV_disc_baseRow';
DROP TABLE LINEGRID;
-- The sale transaction (SaleTransaction, SaleTransactionMain): its pay plan (salePayPlanLine, made from the sale voucher's plan
-- for a change of pay dates or of price, the new dates entered in the grid), its attached rooms (transactionAttachingRoom) and
-- its discount lines (saleTransDiscountLine) are the grids of its form (getEditDetailProperty); HdCompatibleEditMain.getTableMUIItem
-- found no sub-class item of them in the screen's UIs, so the grids' models had no columns and their rows no oid (rows [{}]) and
-- the save kept none of their lines: a detail UI of the line class per grid, as the other sale screens' (LINEGRID above).
-- The pay plan line's dates are of the part's date type (MDT_004_date, above): date columns too, or the grid posts them as text
-- and the line's dates are cleared (现应付日期不能为空); its planDate and amount are the new due date and the amount due under
-- other names (SalePayPlanLineVO.getPlanDate, getAmount), so no column of their own (posted after them, they undid the new date).
CREATE TEMPORARY TABLE LINEGRID (FSCREEN VARCHAR(60), FPROPERTY VARCHAR(60), FHEADER VARCHAR(60), FLINE VARCHAR(60), FKEY VARCHAR(40));
INSERT INTO LINEGRID VALUES ('SaleTransaction', 'salePayPlanLine', 'SaleTransaction', 'SalePayPlanLine', 'SaleTransactionPayPlanLines'),
('SaleTransaction', 'transactionAttachingRoom', 'SaleTransaction', 'TransactionAttachingRoom', 'SaleTransactionAttachingRooms'),
('SaleTransaction', 'saleTransDiscountLine', 'SaleTransaction', 'SaleTransDiscountLine', 'SaleTransactionDiscountLines');
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN)
SELECT CONCAT('MUI_', FKEY), FLINE, FLINE, 1, 0, 2, CONCAT('MC_', FLINE), CONCAT('MUM_', FSCREEN) FROM LINEGRID;
INSERT INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM, FMUI)
SELECT CONCAT('MUII_', FKEY), FPROPERTY, 1, FPROPERTY, FPROPERTY, 0, 0, 4, CONCAT('MPR_', FHEADER, '_', FPROPERTY), 0, 1, 0, 0, 0,
CONCAT('MUI_', FKEY) FROM LINEGRID;
INSERT INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM)
SELECT CONCAT('MUII_', g.FKEY, '_', p.FCODE), p.FCODE, 1, p.FNAME, p.FCODE, 0, 0,
CASE WHEN r.FMCLASS IS NOT NULL THEN 1 WHEN p.FMDATATYPE IN ('MDT_date', 'MDT_004_date', 'MDT_datetime', 'MDT_timestamp', 'MDT_004_timestamp') THEN 3
WHEN p.FMDATATYPE = 'MDT_004_boolean' THEN 12 ELSE 7 END,
p.FOID, 0, 0, 0, 0, 0
FROM LINEGRID g JOIN TMPROPERTY p ON p.FMCLASS = CONCAT('MC_', g.FLINE) LEFT JOIN TMRELATION r ON r.FOID = p.FMRELATION
WHERE p.FCODE NOT IN ('oid', 'status', 'createTime', 'lastUpdTime', 'creator', 'company', 'parent') AND COALESCE(r.FMMULTIPLICITYTYPECON, 1) <> 2
AND p.FOID NOT IN ('MPR_SalePayPlanLine_planDate', 'MPR_SalePayPlanLine_amount');
INSERT INTO TMSUBPROPERTYITEM (FOID, FMUIITEM, FWIDTH, FTABLESEQNO, FHASSUM, FMSUBCLASSITEM)
SELECT CONCAT('MSPI_', g.FKEY, '_', p.FCODE), CONCAT('MUII_', g.FKEY, '_', p.FCODE), 100,
ROW_NUMBER() OVER (PARTITION BY g.FKEY ORDER BY p.FOID), 0, CONCAT('MUII_', g.FKEY)
FROM LINEGRID g JOIN TMPROPERTY p ON p.FMCLASS = CONCAT('MC_', g.FLINE) LEFT JOIN TMRELATION r ON r.FOID = p.FMRELATION
WHERE p.FCODE NOT IN ('oid', 'status', 'createTime', 'lastUpdTime', 'creator', 'company', 'parent') AND COALESCE(r.FMMULTIPLICITYTYPECON, 1) <> 2
AND p.FOID NOT IN ('MPR_SalePayPlanLine_planDate', 'MPR_SalePayPlanLine_amount');
DROP TABLE LINEGRID;
-- grids
-- The project value registration (ProjectValueRegist): its lines (one per property type of the project's sale parameters, made by
-- create / changeProject) are the grid of its form (getEditDetailProperty projectValueRegistLine), where each type's areas and prices
-- are entered, and no UI of the screen held the lines' sub-class item (HdCompatibleEditMain.getTableMUIItem): a detail UI of the
-- line class, as the grids above. The commission settlement (CommissionSettle) likewise: its lines (the contracts picked,
-- createLinesByContract, or those of the supplier's charges, changeVoucherInfo) take the amount settled in its grid, and the
-- commission payment's (CommissionPay) the amount paid.
CREATE TEMPORARY TABLE LINEGRID (FSCREEN VARCHAR(60), FPROPERTY VARCHAR(60), FHEADER VARCHAR(60), FLINE VARCHAR(60), FKEY VARCHAR(40));
INSERT INTO LINEGRID VALUES ('ProjectValueRegist', 'projectValueRegistLine', 'ProjectValueRegist', 'ProjectValueRegistLine', 'ProjectValueRegistLine'),
('CommissionSettle', 'commissionSettleLine', 'CommissionSettle', 'CommissionSettleLine', 'CommissionSettleLine'),
('CommissionPay', 'commissionPayLine', 'CommissionPay', 'CommissionPayLine', 'CommissionPayLine');
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN)
SELECT CONCAT('MUI_', FKEY), FLINE, FLINE, 1, 0, 2, CONCAT('MC_', FLINE), CONCAT('MUM_', FSCREEN) FROM LINEGRID;
INSERT INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM, FMUI)
SELECT CONCAT('MUII_', FKEY), FPROPERTY, 1, FPROPERTY, FPROPERTY, 0, 0, 4, CONCAT('MPR_', FHEADER, '_', FPROPERTY), 0, 1, 0, 0, 0,
CONCAT('MUI_', FKEY) FROM LINEGRID;
INSERT INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM)
SELECT CONCAT('MUII_', g.FKEY, '_', p.FCODE), p.FCODE, 1, p.FNAME, p.FCODE, 0, 0,
CASE WHEN r.FMCLASS IS NOT NULL THEN 1 WHEN p.FMDATATYPE IN ('MDT_date', 'MDT_datetime', 'MDT_timestamp') THEN 3 ELSE 7 END,
p.FOID, 0, 0, 0, 0, 0
FROM LINEGRID g JOIN TMPROPERTY p ON p.FMCLASS = CONCAT('MC_', g.FLINE) LEFT JOIN TMRELATION r ON r.FOID = p.FMRELATION
WHERE p.FCODE NOT IN ('oid', 'status', 'createTime', 'lastUpdTime', 'creator', 'company', 'parent') AND COALESCE(r.FMMULTIPLICITYTYPECON, 1) <> 2;
INSERT INTO TMSUBPROPERTYITEM (FOID, FMUIITEM, FWIDTH, FTABLESEQNO, FHASSUM, FMSUBCLASSITEM)
SELECT CONCAT('MSPI_', g.FKEY, '_', p.FCODE), CONCAT('MUII_', g.FKEY, '_', p.FCODE), 100,
ROW_NUMBER() OVER (PARTITION BY g.FKEY ORDER BY p.FOID), 0, CONCAT('MUII_', g.FKEY)
FROM LINEGRID g JOIN TMPROPERTY p ON p.FMCLASS = CONCAT('MC_', g.FLINE) LEFT JOIN TMRELATION r ON r.FOID = p.FMRELATION
WHERE p.FCODE NOT IN ('oid', 'status', 'createTime', 'lastUpdTime', 'creator', 'company', 'parent') AND COALESCE(r.FMMULTIPLICITYTYPECON, 1) <> 2;
DROP TABLE LINEGRID;
-- grids
-- The external commission calculation (ExternalCommissionCalc): its lines, their control-rule detail lines and the per-person totals
-- are worked out by the code (externalCommissionCalcLine_cal, CalcTotalLine) and shown in the grids of its form
-- (getEditDetailProperty), which post them back on save, and no UI of the screen held the lines' sub-class items
-- (HdCompatibleEditMain.getTableMUIItem): a detail UI of each line class, as the grids above. Its settlement (ExternalCommissionSettle)
-- likewise: the lines settled (externalCommissionSettleLine_cal, from the calculations' detail lines) and their totals. The internal
-- calculation (InternalCommissionCalc) likewise: its lines, detail lines and totals (internalCommissionCalcLine_cal, CalcTotalLine)
-- and the rewards entered in its grid (internalCommissionCalcRewardLine_create),
-- and its settlement (InternalCommissionSettle): the lines settled (internalCommissionSettleLine_cal) and their totals.
CREATE TEMPORARY TABLE LINEGRID (FSCREEN VARCHAR(60), FPROPERTY VARCHAR(60), FHEADER VARCHAR(60), FLINE VARCHAR(60), FKEY VARCHAR(40));
INSERT INTO LINEGRID VALUES ('ExternalCommissionCalc', 'externalCommissionCalcLine', 'ExternalCommissionCalc', 'ExternalCommissionCalcLine', 'ExternalCommissionCalc_line'),
('ExternalCommissionCalc', 'externalCommissionCalcDetailLine', 'ExternalCommissionCalc', 'ExternalCommissionCalcDetailLine', 'ExternalCommissionCalc_detail'),
('ExternalCommissionCalc', 'externalCommissionCalcTotalLine', 'ExternalCommissionCalc', 'ExternalCommissionCalcTotalLine', 'ExternalCommissionCalc_total'),
('ExternalCommissionSettle', 'externalCommissionSettleLine', 'ExternalCommissionSettle', 'ExternalCommissionSettleLine', 'ExternalCommissionSettle_line'),
('ExternalCommissionSettle', 'externalCommissionSettleTotalLine', 'ExternalCommissionSettle', 'ExternalCommissionSettleTotalLine', 'ExternalCommissionSettle_total'),
('InternalCommissionCalc', 'internalCommissionCalcLine', 'InternalCommissionCalc', 'InternalCommissionCalcLine', 'InternalCommissionCalc_line'),
('InternalCommissionCalc', 'internalCommissionCalcDetailLine', 'InternalCommissionCalc', 'InternalCommissionCalcDetailLine', 'InternalCommissionCalc_detail'),
('InternalCommissionCalc', 'internalCommissionCalcTotalLine', 'InternalCommissionCalc', 'InternalCommissionCalcTotalLine', 'InternalCommissionCalc_total'),
('InternalCommissionCalc', 'internalCommissionCalcRewardLine', 'InternalCommissionCalc', 'InternalCommissionCalcRewardLine', 'InternalCommissionCalc_reward'),
('InternalCommissionSettle', 'internalCommissionSettleLine', 'InternalCommissionSettle', 'InternalCommissionSettleLine', 'InternalCommissionSettle_line'),
('InternalCommissionSettle', 'internalCommissionSettleTotalLine', 'InternalCommissionSettle', 'InternalCommissionSettleTotalLine', 'InternalCommissionSettle_total');
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN)
SELECT CONCAT('MUI_', FKEY), FLINE, FLINE, 1, 0, 2, CONCAT('MC_', FLINE), CONCAT('MUM_', FSCREEN) FROM LINEGRID;
INSERT INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM, FMUI)
SELECT CONCAT('MUII_', FKEY), FPROPERTY, 1, FPROPERTY, FPROPERTY, 0, 0, 4, CONCAT('MPR_', FHEADER, '_', FPROPERTY), 0, 1, 0, 0, 0,
CONCAT('MUI_', FKEY) FROM LINEGRID;
INSERT INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM)
SELECT CONCAT('MUII_', g.FKEY, '_', p.FCODE), p.FCODE, 1, p.FNAME, p.FCODE, 0, 0,
CASE WHEN r.FMCLASS IS NOT NULL THEN 1 WHEN p.FMDATATYPE IN ('MDT_date', 'MDT_datetime', 'MDT_timestamp', 'MDT_004_date', 'MDT_004_timestamp') THEN 3 ELSE 7 END,
p.FOID, 0, 0, 0, 0, 0
FROM LINEGRID g JOIN TMPROPERTY p ON p.FMCLASS = CONCAT('MC_', g.FLINE) LEFT JOIN TMRELATION r ON r.FOID = p.FMRELATION
WHERE p.FCODE NOT IN ('oid', 'status', 'createTime', 'lastUpdTime', 'creator', 'company', 'parent') AND COALESCE(r.FMMULTIPLICITYTYPECON, 1) <> 2;
INSERT INTO TMSUBPROPERTYITEM (FOID, FMUIITEM, FWIDTH, FTABLESEQNO, FHASSUM, FMSUBCLASSITEM)
SELECT CONCAT('MSPI_', g.FKEY, '_', p.FCODE), CONCAT('MUII_', g.FKEY, '_', p.FCODE), 100,
ROW_NUMBER() OVER (PARTITION BY g.FKEY ORDER BY p.FOID), 0, CONCAT('MUII_', g.FKEY)
FROM LINEGRID g JOIN TMPROPERTY p ON p.FMCLASS = CONCAT('MC_', g.FLINE) LEFT JOIN TMRELATION r ON r.FOID = p.FMRELATION
WHERE p.FCODE NOT IN ('oid', 'status', 'createTime', 'lastUpdTime', 'creator', 'company', 'parent') AND COALESCE(r.FMMULTIPLICITYTYPECON, 1) <> 2;
DROP TABLE LINEGRID;
-- a new project value registration makes a line per property type of its project's sale parameters
-- (ProjectValueRegistMain.create and changeProject, where the page posts no property): the lines are its composite part
-- (HdMain.getDetailMClass).
UPDATE TMPROPERTY SET FCOMPOSITE = 1 WHERE FOID = 'MPR_ProjectValueRegist_projectValueRegistLine';
-- grids
-- Grids of 004's forms whose lines are entered in detail forms, made by the code or picked (getEditDetailProperty): the page draws
-- them all the same and posts their rows back (JsonDataSrc_<grid>) when the header is saved, and no UI of these screens held the
-- lines' sub-class item (HdCompatibleEditMain.getTableMUIItem), so the grids' models had no columns and their rows no oid (rows
-- [{}]) and HdCompatibleEditMain.parseJqGridDatas deleted every line whose oid the posted rows lacked: a record reopened and
-- saved lost its lines. A detail UI of each line class, as the blocks above; the lines' boolean properties take the part's
-- boolean data type (check box columns), since as text columns a posted "false" is set as true (JqGridUtils.setValue).
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_004_boolean' WHERE FOID IN ('MPR_ContractSampleLine_upload', 'MPR_ContractSampleLine_filing', 'MPR_SaleMarketPlanLine_isLastMonthPlan',
'MPR_AreaCompensationLine_attach');
CREATE TEMPORARY TABLE LINEGRID (FSCREEN VARCHAR(60), FPROPERTY VARCHAR(60), FHEADER VARCHAR(60), FLINE VARCHAR(60), FKEY VARCHAR(40));
INSERT INTO LINEGRID VALUES ('RoomPriceManager', 'roomPriceManagerLine', 'RoomPriceManager', 'RoomPriceManagerLine', 'RoomPriceManager_lines'),
('AdjustAreaPriceCheck', 'roomPriceManagerLine', 'RoomPriceManager', 'RoomPriceManagerLine', 'AdjustAreaPriceCheck_lines'),
('OutRoomPriceCheck', 'roomPriceManagerLine', 'RoomPriceManager', 'RoomPriceManagerLine', 'OutRoomPriceCheck_lines'),
('A_Customer', 'customerContactLine', 'Customer', 'CustomerContactLine', 'A_Customer_contacts'),
('A_Customer', 'customerProjectLine', 'Customer', 'CustomerProjectLine', 'A_Customer_projects'),
('InternalRewardPlan', 'internalLeapingPointRule', 'InternalRewardPlan', 'InternalLeapingPointRule', 'InternalRewardPlanLeapingPoint'),
('InternalRewardPlan', 'inRewardControlStoreRule', 'InternalRewardPlan', 'InRewardControlStoreRule', 'InternalRewardPlanControlStore'),
('ProjectSalePlan', 'projectSalePlanLine', 'ProjectSalePlan', 'ProjectSalePlanLine', 'ProjectSalePlanLine'),
('RowNumber', 'equityMenLine', 'RowNumber', 'EquityMenLine', 'RowNumber_equityMen'),
('RowNumber', 'rowNumberSaleLine', 'RowNumber', 'RowNumberSaleLine', 'RowNumber_sales'),
('RowNumberCollectManage', 'equityMenLine', 'RowNumber', 'EquityMenLine', 'RowNumberCollectManage_equityMen'),
('RowNumberCollectManage', 'rowNumberSaleLine', 'RowNumber', 'RowNumberSaleLine', 'RowNumberCollectManage_sales'),
('FinanceInterfaceSetting', 'auxiliaryAccountingSetting', 'FinanceInterfaceSetting', 'AuxiliaryAccountingSetting', 'FinanceInterfaceSetting_aux'),
('FinanceInterfaceSetting', 'certificateRulesSetting', 'FinanceInterfaceSetting', 'CertificateRulesSetting', 'FinanceInterfaceSetting_rules'),
('ContractSample', 'contractSampleLine', 'ContractSample', 'ContractSampleLine', 'ContractSampleLine'),
('RoomCollectManage', 'subscribeSalesLine', 'SubscribeV', 'SubscribeSalesLine', 'RoomCollectManage_sales'),
('RoomCollectManage', 'addDiscountLine', 'SubscribeV', 'AddDiscountLine', 'RoomCollectManage_disc'),
('SaleMarketPlan', 'saleMarketPlanLine', 'SaleMarketPlan', 'SaleMarketPlanLine', 'SaleMarketPlanLine'),
('AreaCompensation', 'areaCompensationLine', 'AreaCompensation', 'AreaCompensationLine', 'AreaCompensationLine');
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN)
SELECT CONCAT('MUI_', FKEY), FLINE, FLINE, 1, 0, 2, CONCAT('MC_', FLINE), CONCAT('MUM_', FSCREEN) FROM LINEGRID;
INSERT INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM, FMUI)
SELECT CONCAT('MUII_', FKEY), FPROPERTY, 1, FPROPERTY, FPROPERTY, 0, 0, 4, CONCAT('MPR_', FHEADER, '_', FPROPERTY), 0, 1, 0, 0, 0,
CONCAT('MUI_', FKEY) FROM LINEGRID;
INSERT INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM)
SELECT CONCAT('MUII_', g.FKEY, '_', p.FCODE), p.FCODE, 1, p.FNAME, p.FCODE, 0, 0,
CASE WHEN r.FMCLASS IS NOT NULL THEN 1 WHEN p.FMDATATYPE IN ('MDT_date', 'MDT_004_date', 'MDT_datetime', 'MDT_timestamp', 'MDT_004_timestamp') THEN 3
WHEN p.FMDATATYPE = 'MDT_004_boolean' THEN 12 ELSE 7 END,
p.FOID, 0, 0, 0, 0, 0
FROM LINEGRID g JOIN TMPROPERTY p ON p.FMCLASS = CONCAT('MC_', g.FLINE) LEFT JOIN TMRELATION r ON r.FOID = p.FMRELATION
WHERE p.FCODE NOT IN ('oid', 'status', 'createTime', 'lastUpdTime', 'creator', 'company', 'parent') AND COALESCE(r.FMMULTIPLICITYTYPECON, 1) <> 2;
INSERT INTO TMSUBPROPERTYITEM (FOID, FMUIITEM, FWIDTH, FTABLESEQNO, FHASSUM, FMSUBCLASSITEM)
SELECT CONCAT('MSPI_', g.FKEY, '_', p.FCODE), CONCAT('MUII_', g.FKEY, '_', p.FCODE), 100,
ROW_NUMBER() OVER (PARTITION BY g.FKEY ORDER BY p.FOID), 0, CONCAT('MUII_', g.FKEY)
FROM LINEGRID g JOIN TMPROPERTY p ON p.FMCLASS = CONCAT('MC_', g.FLINE) LEFT JOIN TMRELATION r ON r.FOID = p.FMRELATION
WHERE p.FCODE NOT IN ('oid', 'status', 'createTime', 'lastUpdTime', 'creator', 'company', 'parent') AND COALESCE(r.FMMULTIPLICITYTYPECON, 1) <> 2;
DROP TABLE LINEGRID;
-- 004 room picks (AdjustRoomArea.saveAdujstRoomAreaLine, SaleRoomReserve.saveSaleRoomReserveLine,
-- SaleRoomCountermand.saveSaleRoomCountermandLine: form events answering the form, where no property is posted)
-- make the room lines with createNewDetailValueObject(): the lines are the header's composite part (HdMain.getDetailMClass).
UPDATE TMPROPERTY SET FCOMPOSITE = 1 WHERE FOID IN ('MPR_AdjustRoomArea_adjustRoomAreaLine', 'MPR_SaleRoomReserve_saleRoomReserveLine',
'MPR_SaleRoomCountermand_saleRoomCountermandLine');
-- commission settlement and payment lines (CommissionSettle, CommissionPay: createLinesByContract, changeVoucherInfo,
-- form events reading the picked contracts or the project and supplier, where no property is posted) are made with
-- createNewDetailValueObject(): the lines are the header's composite part (HdMain.getDetailMClass).
UPDATE TMPROPERTY SET FCOMPOSITE = 1 WHERE FOID IN ('MPR_CommissionSettle_commissionSettleLine', 'MPR_CommissionPay_commissionPayLine');
-- the picker of the sale group member lines (Prompt on SaleGroupMemberLine, e.g. the opportunity's sales): the class's only
-- scheme SaleStaffQuery had no result columns, so QueryDomain selected every property while it read oid and status first (Short into createTime).
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_SaleStaffQuery_projectStaff', 'MQS_SaleStaffQuery', 'MPR_SaleGroupMemberLine_projectStaff', 'projectStaff', '业务员', 1, 120, 1),
('MQR_SaleStaffQuery_name', 'MQS_SaleStaffQuery', 'MPR_SaleGroupMemberLine_name', 'name', '姓名', 1, 120, 2),
('MQR_SaleStaffQuery_parent', 'MQS_SaleStaffQuery', 'MPR_SaleGroupMemberLine_parent', 'parent', '销售组', 1, 120, 3);
-- report services that no code provided, on the domains of the tables they sum.
INSERT INTO TMSERVICEENTRY (FOID, FCODE, FNAME, FMENTRYTYPECON, FCLASSNAME, FMETHODNAME) VALUES ('MSE_findReceiveHouseSituation', 'findReceiveHouseSituation', '应收房款情况', 3, 'saleFinanceCollectMakeDomain', 'findReceiveHouseSituation');
INSERT INTO TMBUSINESSSERVICE (FOID, FCODE, FNAME, FMSERVICETYPECON, FMACTIONTYPE, FMSERVICEENTRY) VALUES ('MBS_findReceiveHouseSituation', 'findReceiveHouseSituation', '应收房款情况', 1, 'MAT_FIND', 'MSE_findReceiveHouseSituation');
INSERT INTO TMSERVICEENTRY (FOID, FCODE, FNAME, FMENTRYTYPECON, FCLASSNAME, FMETHODNAME) VALUES ('MSE_findCustomerLevel', 'findCustomerLevel', '客户等级', 3, 'saleOpporunityDomain', 'findCustomerLevel'),
('MSE_findCustomerFollowStatPage', 'findCustomerFollowStatPage', '客户跟踪统计', 3, 'saleOpporunityDomain', 'findCustomerFollowStatPage');
INSERT INTO TMBUSINESSSERVICE (FOID, FCODE, FNAME, FMSERVICETYPECON, FMACTIONTYPE, FMSERVICEENTRY) VALUES ('MBS_findCustomerLevel', 'findCustomerLevel', '客户等级', 1, 'MAT_FIND', 'MSE_findCustomerLevel'),
('MBS_findCustomerFollowStatPage', 'findCustomerFollowStatPage', '客户跟踪统计', 1, 'MAT_FIND', 'MSE_findCustomerFollowStatPage');
INSERT INTO TMSERVICEENTRY (FOID, FCODE, FNAME, FMENTRYTYPECON, FCLASSNAME, FMETHODNAME) VALUES ('MSE_findCustomerOperateLogDatas', 'findCustomerOperateLogDatas', '客户操作日志', 3, 'saleOpporunityDomain', 'findCustomerOperateLogDatas');
INSERT INTO TMBUSINESSSERVICE (FOID, FCODE, FNAME, FMSERVICETYPECON, FMACTIONTYPE, FMSERVICEENTRY) VALUES ('MBS_findCustomerOperateLogDatas', 'findCustomerOperateLogDatas', '客户操作日志', 1, 'MAT_FIND', 'MSE_findCustomerOperateLogDatas');
-- the sales reports of package crm.sale.report.hz (ProjectSalePlanExceReport, RoomBuildingSaleReport, AttaRoomSaleReport,
-- RoomSaleReport: ReportJqMain, reached as VirtualMain like the other reports) had no action, UI main or menu link.
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_ProjectSalePlanExceReport', 'ProjectSalePlanExceReport', 'ProjectSalePlanExceReport', 0),
('MUM_RoomBuildingSaleReport', 'RoomBuildingSaleReport', 'RoomBuildingSaleReport', 0), ('MUM_AttaRoomSaleReport', 'AttaRoomSaleReport', 'AttaRoomSaleReport', 0),
('MUM_RoomSaleReport', 'RoomSaleReport', 'RoomSaleReport', 0);
INSERT INTO TMMENU (FOID, FCODE, FNAME, FSTRUID, FLEAF, FVISIBLE, FORDER, FMENUTYPECON, FTARGET, FSHOWPICONLY, FAUTHORIABLE, FSTATUS, FCOMPANYOID, FPARENT, FMACTIVITY, FURL) VALUES
('MENU_ProjectSalePlanExceReport', 'ProjectSalePlanExceReport', 'ProjectSalePlanExceReport', '000100030356', 1, 1, 356, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_VirtualMain', NULL),
('MENU_RoomBuildingSaleReport', 'RoomBuildingSaleReport', 'RoomBuildingSaleReport', '000100030357', 1, 1, 357, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_VirtualMain', NULL),
('MENU_AttaRoomSaleReport', 'AttaRoomSaleReport', 'AttaRoomSaleReport', '000100030358', 1, 1, 358, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_VirtualMain', NULL),
('MENU_RoomSaleReport', 'RoomSaleReport', 'RoomSaleReport', '000100030359', 1, 1, 359, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_VirtualMain', NULL);
-- A_ContractRegisterInfo's grid (getEditDetailProperty contractRegisterInfoLine: the contract's register steps, read by
-- setContractRegisterInfoLine on modify) had no detail UI of its line class, so its rows came without columns (rows [{}]):
-- a detail UI of the line class holding the header's sub-class item and a column per line property, as the grids above.
CREATE TEMPORARY TABLE LINEGRID (FSCREEN VARCHAR(60), FPROPERTY VARCHAR(60), FHEADER VARCHAR(60), FLINE VARCHAR(60), FKEY VARCHAR(40));
INSERT INTO LINEGRID VALUES ('A_ContractRegisterInfo', 'contractRegisterInfoLine', 'ContractRegisterInfo', 'ContractRegisterInfoLine', 'A_ContractRegisterInfo_lines');
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN)
SELECT CONCAT('MUI_', FKEY), FLINE, FLINE, 1, 0, 2, CONCAT('MC_', FLINE), CONCAT('MUM_', FSCREEN) FROM LINEGRID;
INSERT INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM, FMUI)
SELECT CONCAT('MUII_', FKEY), FPROPERTY, 1, FPROPERTY, FPROPERTY, 0, 0, 4, CONCAT('MPR_', FHEADER, '_', FPROPERTY), 0, 1, 0, 0, 0,
CONCAT('MUI_', FKEY) FROM LINEGRID;
INSERT INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM)
SELECT CONCAT('MUII_', g.FKEY, '_', p.FCODE), p.FCODE, 1, p.FNAME, p.FCODE, 0, 0,
CASE WHEN r.FMCLASS IS NOT NULL THEN 1 WHEN p.FMDATATYPE IN ('MDT_date', 'MDT_004_date', 'MDT_datetime', 'MDT_timestamp', 'MDT_004_timestamp') THEN 3
WHEN p.FMDATATYPE = 'MDT_004_boolean' THEN 12 ELSE 7 END,
p.FOID, 0, 0, 0, 0, 0
FROM LINEGRID g JOIN TMPROPERTY p ON p.FMCLASS = CONCAT('MC_', g.FLINE) LEFT JOIN TMRELATION r ON r.FOID = p.FMRELATION
WHERE p.FCODE NOT IN ('oid', 'status', 'createTime', 'lastUpdTime', 'creator', 'company', 'parent') AND COALESCE(r.FMMULTIPLICITYTYPECON, 1) <> 2;
INSERT INTO TMSUBPROPERTYITEM (FOID, FMUIITEM, FWIDTH, FTABLESEQNO, FHASSUM, FMSUBCLASSITEM)
SELECT CONCAT('MSPI_', g.FKEY, '_', p.FCODE), CONCAT('MUII_', g.FKEY, '_', p.FCODE), 100,
ROW_NUMBER() OVER (PARTITION BY g.FKEY ORDER BY p.FOID), 0, CONCAT('MUII_', g.FKEY)
FROM LINEGRID g JOIN TMPROPERTY p ON p.FMCLASS = CONCAT('MC_', g.FLINE) LEFT JOIN TMRELATION r ON r.FOID = p.FMRELATION
WHERE p.FCODE NOT IN ('oid', 'status', 'createTime', 'lastUpdTime', 'creator', 'company', 'parent') AND COALESCE(r.FMMULTIPLICITYTYPECON, 1) <> 2;
DROP TABLE LINEGRID;
-- the reports' operations. A report with operations of its own gets an activity of its own
-- (code = the report's action, its UI main MUM_<report>, function type 1) holding the export as VirtualMain's and its
-- operations (list actions, type 1: query/viewReport.jsp posts the grid's picked rows as oid and oids with the page's
-- conditions; an operation's own parameters are the items of the UI its action names, a table-kind item (4) the picked
-- rows' values of the column its name gives); its menu leaf points at that activity (VirtualMain.getMActivity then takes
-- the activity of the request's activitycode).
MERGE INTO TMACTION (FOID, FCODE, FNAME, FENGLISHNAME, FISASYNCHRONISM, SHOWPICONLY, FMBUSINESSSERVICE) KEY (FOID) VALUES
('MAC_sendMsg', 'sendMsg', '发短信', 'sendMsg', 0, 0, NULL),
('MAC_showRequestInfo', 'showRequestInfo', 'showRequestInfo', 'showRequestInfo', 0, 0, NULL),
('MAC_calcCollectionFee', 'calcCollectionFee', '计算代收费用', 'calcCollectionFee', 0, 0, NULL),
('MAC_mergeCustomer', 'mergeCustomer', '合并客户', 'mergeCustomer', 0, 0, NULL);
-- SaleArrearageReport
MERGE INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMUIMAIN) KEY (FOID) VALUES ('MA_SaleArrearageReport', 'SaleArrearageReport', 'SaleArrearageReport', 1, 0, 0, 1, 1, 0, 'MUM_SaleArrearageReport');
MERGE INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN, FMUI) KEY (FOID) VALUES
('MAA_SaleArrearageReport_exportToExcel', 1, 0, 1, 1, 'MAC_exportToExcel', 'MUM_SaleArrearageReport', NULL),
('MAA_SaleArrearageReport_sendMsg', 30, 0, 1, 1, 'MAC_sendMsg', 'MUM_SaleArrearageReport', NULL);
UPDATE TMMENU SET FMACTIVITY = 'MA_SaleArrearageReport' WHERE FOID = 'MENU_SaleArrearageReport';
-- CollectionFee
MERGE INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMUIMAIN) KEY (FOID) VALUES ('MA_CollectionFee', 'CollectionFee', 'CollectionFee', 1, 0, 0, 1, 1, 0, 'MUM_CollectionFee');
MERGE INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN, FMUI) KEY (FOID) VALUES
('MAA_CollectionFee_exportToExcel', 1, 0, 1, 1, 'MAC_exportToExcel', 'MUM_CollectionFee', NULL),
('MAA_CollectionFee_sendMsg', 30, 0, 1, 1, 'MAC_sendMsg', 'MUM_CollectionFee', NULL);
UPDATE TMMENU SET FMACTIVITY = 'MA_CollectionFee' WHERE FOID = 'MENU_CollectionFee';
-- CustomerMerge
MERGE INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMUIMAIN) KEY (FOID) VALUES ('MA_CustomerMerge', 'CustomerMerge', 'CustomerMerge', 1, 0, 0, 1, 1, 0, 'MUM_CustomerMerge');
MERGE INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN, FMUI) KEY (FOID) VALUES
('MAA_CustomerMerge_exportToExcel', 1, 0, 1, 1, 'MAC_exportToExcel', 'MUM_CustomerMerge', NULL);
UPDATE TMMENU SET FMACTIVITY = 'MA_CustomerMerge' WHERE FOID = 'MENU_CustomerMerge';
-- CertificateEditReport
MERGE INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMUIMAIN) KEY (FOID) VALUES ('MA_CertificateEditReport', 'CertificateEditReport', 'CertificateEditReport', 1, 0, 0, 1, 1, 0, 'MUM_CertificateEditReport');
MERGE INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN, FMUI) KEY (FOID) VALUES
('MAA_CertificateEditReport_exportToExcel', 1, 0, 1, 1, 'MAC_exportToExcel', 'MUM_CertificateEditReport', NULL),
('MAA_CertificateEditReport_showRequestInfo', 30, 0, 1, 1, 'MAC_showRequestInfo', 'MUM_CertificateEditReport', NULL);
UPDATE TMMENU SET FMACTIVITY = 'MA_CertificateEditReport' WHERE FOID = 'MENU_CertificateEditReport';
-- CalcCollectionFee
MERGE INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMUIMAIN) KEY (FOID) VALUES ('MA_CalcCollectionFee', 'CalcCollectionFee', 'CalcCollectionFee', 1, 0, 0, 1, 1, 0, 'MUM_CalcCollectionFee');
MERGE INTO TMUI (FOID, FCODE, FNAME, FMUITYPECON, FMCLASS, FISMAINUI, FMUIMAIN) KEY (FOID) VALUES ('MUI_CalcCollectionFee_calcCollectionFee', 'CalcCollectionFee_calcCollectionFee', '计算代收费用', 1, NULL, 0, NULL);
MERGE INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FMUICOMPONENTTYPECON, FREADONLY, FDISABLED, FMUI) KEY (FOID) VALUES
('MUII_CalcCollectionFee_calcCollectionFee_pid', 'pid', 1, '项目', 'pid', 7, 0, 0, 'MUI_CalcCollectionFee_calcCollectionFee'),
('MUII_CalcCollectionFee_calcCollectionFee_bid', 'bid', 1, '楼栋', 'bid', 7, 0, 0, 'MUI_CalcCollectionFee_calcCollectionFee'),
('MUII_CalcCollectionFee_calcCollectionFee_roomOids', 'roomOids', 1, '房间', 'roomOids', 7, 0, 0, 'MUI_CalcCollectionFee_calcCollectionFee'),
('MUII_CalcCollectionFee_calcCollectionFee_rg', 'rg', 1, '认购', 'rg', 12, 0, 0, 'MUI_CalcCollectionFee_calcCollectionFee'),
('MUII_CalcCollectionFee_calcCollectionFee_qy', 'qy', 1, '签约', 'qy', 12, 0, 0, 'MUI_CalcCollectionFee_calcCollectionFee'),
('MUII_CalcCollectionFee_calcCollectionFee_dk', 'dk', 1, '贷款', 'dk', 12, 0, 0, 'MUI_CalcCollectionFee_calcCollectionFee'),
('MUII_CalcCollectionFee_calcCollectionFee_rz', 'rz', 1, '入住', 'rz', 12, 0, 0, 'MUI_CalcCollectionFee_calcCollectionFee'),
('MUII_CalcCollectionFee_calcCollectionFee_ysrq', 'ysrq', 1, '应收日期取(rg认购 qy签约 dk贷款 rz入住)', 'ysrq', 7, 0, 0, 'MUI_CalcCollectionFee_calcCollectionFee'),
('MUII_CalcCollectionFee_calcCollectionFee_fixDate', 'fixDate', 1, '固定日期', 'fixDate', 3, 0, 0, 'MUI_CalcCollectionFee_calcCollectionFee');
MERGE INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN, FMUI) KEY (FOID) VALUES
('MAA_CalcCollectionFee_exportToExcel', 1, 0, 1, 1, 'MAC_exportToExcel', 'MUM_CalcCollectionFee', NULL),
('MAA_CalcCollectionFee_calcCollectionFee', 30, 0, 1, 1, 'MAC_calcCollectionFee', 'MUM_CalcCollectionFee', 'MUI_CalcCollectionFee_calcCollectionFee');
UPDATE TMMENU SET FMACTIVITY = 'MA_CalcCollectionFee' WHERE FOID = 'MENU_CalcCollectionFee';
-- CustomerMergeDetail
MERGE INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMUIMAIN) KEY (FOID) VALUES ('MA_CustomerMergeDetail', 'CustomerMergeDetail', 'CustomerMergeDetail', 1, 0, 0, 1, 1, 0, 'MUM_CustomerMergeDetail');
MERGE INTO TMUI (FOID, FCODE, FNAME, FMUITYPECON, FMCLASS, FISMAINUI, FMUIMAIN) KEY (FOID) VALUES ('MUI_CustomerMergeDetail_mergeCustomer', 'CustomerMergeDetail_mergeCustomer', '合并客户', 1, NULL, 0, NULL);
MERGE INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FMUICOMPONENTTYPECON, FREADONLY, FDISABLED, FMUI) KEY (FOID) VALUES
('MUII_CustomerMergeDetail_mergeCustomer_targetOid', 'oid', 1, '合并到', 'targetOid', 4, 0, 0, 'MUI_CustomerMergeDetail_mergeCustomer');
MERGE INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN, FMUI) KEY (FOID) VALUES
('MAA_CustomerMergeDetail_exportToExcel', 1, 0, 1, 1, 'MAC_exportToExcel', 'MUM_CustomerMergeDetail', NULL),
('MAA_CustomerMergeDetail_mergeCustomer', 30, 0, 1, 1, 'MAC_mergeCustomer', 'MUM_CustomerMergeDetail', 'MUI_CustomerMergeDetail_mergeCustomer');
UPDATE TMMENU SET FMACTIVITY = 'MA_CustomerMergeDetail' WHERE FOID = 'MENU_CustomerMergeDetail';
-- CalcCollectionFee's parameters take the oids of a project, a building and rooms (the pickers of those classes)
UPDATE TMUIITEM SET FMUICOMPONENTTYPECON = 1, FMQUERYSCHEME = 'MQS_Project' WHERE FOID = 'MUII_CalcCollectionFee_calcCollectionFee_pid';
UPDATE TMUIITEM SET FMUICOMPONENTTYPECON = 1, FMQUERYSCHEME = 'MQS_Building' WHERE FOID = 'MUII_CalcCollectionFee_calcCollectionFee_bid';
UPDATE TMUIITEM SET FMUICOMPONENTTYPECON = 14, FMQUERYSCHEME = 'MQS_Room' WHERE FOID = 'MUII_CalcCollectionFee_calcCollectionFee_roomOids';
