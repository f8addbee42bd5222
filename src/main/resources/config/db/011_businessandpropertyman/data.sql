-- the part's own rows.

-- The project-aware screens choose the voucher's project (and the screens below the references their code reads
-- or their operations post) from the screen's initial data, which PHdVoucherMain/PVoucherWithAttachmentMain take
-- the default project from. A UI of each screen's UI main (class Project, so it is not the screen's form) holds
-- their combobox items.
MERGE INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN) KEY (FOID) VALUES
('MUI_CustomerLiving_1', 'CustomerLiving_choices', '选择', 0, 0, 1, 'MC_Project', 'MUM_CustomerLiving'),
('MUI_CustomerReturnHouse_1', 'CustomerReturnHouse_choices', '选择', 0, 0, 1, 'MC_Project', 'MUM_CustomerReturnHouse'),
('MUI_FeeStandardDefine_1', 'FeeStandardDefine_choices', '选择', 0, 0, 1, 'MC_Project', 'MUM_FeeStandardDefine'),
('MUI_MoenyPrice_1', 'MoenyPrice_choices', '选择', 0, 0, 1, 'MC_Project', 'MUM_MoenyPrice'),
('MUI_PropertyCheck_1', 'PropertyCheck_choices', '选择', 0, 0, 1, 'MC_Project', 'MUM_PropertyCheck'),
('MUI_PropertyDataTransfer_1', 'PropertyDataTransfer_choices', '选择', 0, 0, 1, 'MC_Project', 'MUM_PropertyDataTransfer'),
('MUI_ReceivableMoney_1', 'ReceivableMoney_choices', '选择', 0, 0, 1, 'MC_Project', 'MUM_ReceivableMoney'),
('MUI_ReduceApply_1', 'ReduceApply_choices', '选择', 0, 0, 1, 'MC_Project', 'MUM_ReduceApply'),
('MUI_RentMoneyDiscountApp_1', 'RentMoneyDiscountApp_choices', '选择', 0, 0, 1, 'MC_Project', 'MUM_RentMoneyDiscountApp'),
('MUI_RentPropertyConfig_1', 'RentPropertyConfig_choices', '选择', 0, 0, 1, 'MC_Project', 'MUM_RentPropertyConfig'),
('MUI_RentSignReverse_1', 'RentSignReverse_choices', '选择', 0, 0, 1, 'MC_Project', 'MUM_RentSignReverse'),
('MUI_RentSignReviseWH_1', 'RentSignReviseWH_choices', '选择', 0, 0, 1, 'MC_Project', 'MUM_RentSignReviseWH'),
('MUI_RentSignning_1', 'RentSignning_choices', '选择', 0, 0, 1, 'MC_Project', 'MUM_RentSignning'),
('MUI_RentSignningStorp_1', 'RentSignningStorp_choices', '选择', 0, 0, 1, 'MC_Project', 'MUM_RentSignningStorp'),
('MUI_RentSplitMerge_1', 'RentSplitMerge_choices', '选择', 0, 0, 1, 'MC_Project', 'MUM_RentSplitMerge'),
('MUI_RoomRentPublish_1', 'RoomRentPublish_choices', '选择', 0, 0, 1, 'MC_Project', 'MUM_RoomRentPublish');
MERGE INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMQUERYSCHEME, FMPROPERTY, FISSUBCLASSITEM, FMUI) KEY (FOID) VALUES
('MUII_CustomerLiving_project', 'project', 1, 'project', 'project', 0, 0, 2, 'MQS_Project', 'MPR_CustomerLiving_project', 0, 'MUI_CustomerLiving_1'),
('MUII_CustomerReturnHouse_project', 'project', 1, 'project', 'project', 0, 0, 2, 'MQS_Project', 'MPR_CustomerReturnHouse_project', 0, 'MUI_CustomerReturnHouse_1'),
('MUII_FeeStandardDefine_project', 'project', 1, 'project', 'project', 0, 0, 2, 'MQS_Project', 'MPR_FeeStandardDefine_project', 0, 'MUI_FeeStandardDefine_1'),
('MUII_MoenyPrice_project', 'project', 1, 'project', 'project', 0, 0, 2, 'MQS_Project', 'MPR_MoenyPrice_project', 0, 'MUI_MoenyPrice_1'),
('MUII_PropertyCheck_project', 'project', 1, 'project', 'project', 0, 0, 2, 'MQS_Project', 'MPR_PropertyCheck_project', 0, 'MUI_PropertyCheck_1'),
('MUII_PropertyDataTransfer_project', 'project', 1, 'project', 'project', 0, 0, 2, 'MQS_Project', 'MPR_PropertyDataTransfer_project', 0, 'MUI_PropertyDataTransfer_1'),
('MUII_ReceivableMoney_project', 'project', 1, 'project', 'project', 0, 0, 2, 'MQS_Project', 'MPR_ReceivableMoney_project', 0, 'MUI_ReceivableMoney_1'),
('MUII_ReduceApply_project', 'project', 1, 'project', 'project', 0, 0, 2, 'MQS_Project', 'MPR_ReduceApply_project', 0, 'MUI_ReduceApply_1'),
('MUII_RentMoneyDiscountApp_project', 'project', 1, 'project', 'project', 0, 0, 2, 'MQS_Project', 'MPR_RentMoneyDiscountApp_project', 0, 'MUI_RentMoneyDiscountApp_1'),
('MUII_RentPropertyConfig_project', 'project', 1, 'project', 'project', 0, 0, 2, 'MQS_Project', 'MPR_RentPropertyConfig_project', 0, 'MUI_RentPropertyConfig_1'),
('MUII_RentSignReverse_project', 'project', 1, 'project', 'project', 0, 0, 2, 'MQS_Project', 'MPR_RentSignning_project', 0, 'MUI_RentSignReverse_1'),
('MUII_RentSignReviseWH_project', 'project', 1, 'project', 'project', 0, 0, 2, 'MQS_Project', 'MPR_RentSignReverseWH_project', 0, 'MUI_RentSignReviseWH_1'),
('MUII_RentSignning_project', 'project', 1, 'project', 'project', 0, 0, 2, 'MQS_Project', 'MPR_RentSignning_project', 0, 'MUI_RentSignning_1'),
('MUII_RentSignningStorp_project', 'project', 1, 'project', 'project', 0, 0, 2, 'MQS_Project', 'MPR_RentSignningStorp_project', 0, 'MUI_RentSignningStorp_1'),
('MUII_RentSplitMerge_project', 'project', 1, 'project', 'project', 0, 0, 2, 'MQS_Project', 'MPR_RentSplitMerge_project', 0, 'MUI_RentSplitMerge_1'),
('MUII_RoomRentPublish_project', 'project', 1, 'project', 'project', 0, 0, 2, 'MQS_Project', 'MPR_Room_project', 0, 'MUI_RoomRentPublish_1');
-- the split/merge lines' grid (RentSplitMergeMain.getTableMUIItem, its getEditDetailProperty): a UI of the screen
-- holding the lines' sub-class item; new room number and position for a split, source room and main room for a merge.
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN) VALUES
('MUI_RentSplitMerge_2', 'RentSplitMerge', '拆分合并', 1, 0, 1, 'MC_RentSplitMerge', 'MUM_RentSplitMerge');
INSERT INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMQUERYSCHEME, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM, FMUI) VALUES
('MUII_RentSplitMerge_rentSplitMergeLine', 'rentSplitMergeLine', 1, '拆分合并明细', 'rentSplitMergeLine', 0, 0, 4, NULL,
'MPR_RentSplitMerge_rentSplitMergeLine', 0, 1, 0, 0, 0, 'MUI_RentSplitMerge_2'),
('MUII_RentSplitMergeLine_room', 'room', 1, '原房屋', 'room', 0, 0, 1, NULL, 'MPR_RentSplitMergeLine_room', 0, 0, 0, 0, 0, NULL),
('MUII_RentSplitMergeLine_main', 'main', 1, '主房屋', 'main', 0, 0, 12, NULL, 'MPR_RentSplitMergeLine_main', 0, 0, 0, 0, 0, NULL),
('MUII_RentSplitMergeLine_newRoom', 'newRoom', 1, '新房号', 'newRoom', 0, 0, 7, NULL, 'MPR_RentSplitMergeLine_newRoom', 0, 0, 0, 0, 0, NULL),
('MUII_RentSplitMergeLine_unitNo', 'unitNo', 1, '单元号', 'unitNo', 0, 0, 7, NULL, 'MPR_RentSplitMergeLine_unitNo', 0, 0, 0, 0, 0, NULL),
('MUII_RentSplitMergeLine_layerNo', 'layerNo', 1, '平层', 'layerNo', 0, 0, 7, NULL, 'MPR_RentSplitMergeLine_layerNo', 0, 0, 0, 0, 0, NULL),
('MUII_RentSplitMergeLine_levelNo', 'levelNo', 1, '序号', 'levelNo', 0, 0, 7, NULL, 'MPR_RentSplitMergeLine_levelNo', 0, 0, 0, 0, 0, NULL),
('MUII_RentSplitMergeLine_rentArea', 'rentArea', 1, '租赁面积', 'rentArea', 0, 0, 7, NULL, 'MPR_RentSplitMergeLine_rentArea', 0, 0, 0, 0, 0, NULL),
('MUII_RentSplitMergeLine_buildArea', 'buildArea', 1, '建筑面积', 'buildArea', 0, 0, 7, NULL, 'MPR_RentSplitMergeLine_buildArea', 0, 0, 0, 0, 0, NULL),
('MUII_RentSplitMergeLine_innerArea', 'innerArea', 1, '套内面积', 'innerArea', 0, 0, 7, NULL, 'MPR_RentSplitMergeLine_innerArea', 0, 0, 0, 0, 0, NULL),
('MUII_RentSplitMergeLine_roomModel', 'roomModel', 1, '户型', 'roomModel', 0, 0, 1, NULL, 'MPR_RentSplitMergeLine_roomModel', 0, 0, 0, 0, 0, NULL);
INSERT INTO TMSUBPROPERTYITEM (FOID, FMUIITEM, FWIDTH, FTABLESEQNO, FHASSUM, FMSUBCLASSITEM) VALUES
('MSPI_RentSplitMergeLine_room', 'MUII_RentSplitMergeLine_room', 120, 1, 0, 'MUII_RentSplitMerge_rentSplitMergeLine'),
('MSPI_RentSplitMergeLine_main', 'MUII_RentSplitMergeLine_main', 60, 2, 0, 'MUII_RentSplitMerge_rentSplitMergeLine'),
('MSPI_RentSplitMergeLine_newRoom', 'MUII_RentSplitMergeLine_newRoom', 100, 3, 0, 'MUII_RentSplitMerge_rentSplitMergeLine'),
('MSPI_RentSplitMergeLine_unitNo', 'MUII_RentSplitMergeLine_unitNo', 60, 4, 0, 'MUII_RentSplitMerge_rentSplitMergeLine'),
('MSPI_RentSplitMergeLine_layerNo', 'MUII_RentSplitMergeLine_layerNo', 60, 5, 0, 'MUII_RentSplitMerge_rentSplitMergeLine'),
('MSPI_RentSplitMergeLine_levelNo', 'MUII_RentSplitMergeLine_levelNo', 60, 6, 0, 'MUII_RentSplitMerge_rentSplitMergeLine'),
('MSPI_RentSplitMergeLine_rentArea', 'MUII_RentSplitMergeLine_rentArea', 80, 7, 0, 'MUII_RentSplitMerge_rentSplitMergeLine'),
('MSPI_RentSplitMergeLine_buildArea', 'MUII_RentSplitMergeLine_buildArea', 80, 8, 0, 'MUII_RentSplitMerge_rentSplitMergeLine'),
('MSPI_RentSplitMergeLine_innerArea', 'MUII_RentSplitMergeLine_innerArea', 80, 9, 0, 'MUII_RentSplitMerge_rentSplitMergeLine'),
('MSPI_RentSplitMergeLine_roomModel', 'MUII_RentSplitMergeLine_roomModel', 100, 10, 0, 'MUII_RentSplitMerge_rentSplitMergeLine');

-- 011 rent prices: the rooms priced are a grid of the form (its getEditDetailProperty moenyPriceLine;
-- HdCompatibleEditMain.getTableMUIItem): a UI of the screen holding the lines' sub-class item with the price entered.
MERGE INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN) KEY (FOID) VALUES
('MUI_MoenyPrice_2', 'MoenyPrice', '租赁价格', 1, 0, 1, 'MC_MoenyPrice', 'MUM_MoenyPrice');
MERGE INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMQUERYSCHEME, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM, FMUI) KEY (FOID) VALUES
('MUII_MoenyPrice_lines', 'moenyPriceLine', 1, '价格明细', 'moenyPriceLine', 0, 0, 4, NULL, 'MPR_MoenyPrice_moenyPriceLine', 0, 1, 0, 0, 0, 'MUI_MoenyPrice_2'),
('MUII_MoenyPriceLine_moneyName', 'moneyName', 1, '款项名称', 'moneyName', 0, 0, 1, NULL, 'MPR_MoenyPriceLine_moneyName', 0, 0, 0, 0, 0, NULL),
('MUII_MoenyPriceLine_unitPrice', 'unitPrice', 1, '单价', 'unitPrice', 0, 0, 7, NULL, 'MPR_MoenyPriceLine_unitPrice', 0, 0, 0, 0, 0, NULL),
('MUII_MoenyPriceLine_unitTime', 'unitTime', 1, '单价计量单位', 'unitTime', 0, 0, 7, NULL, 'MPR_MoenyPriceLine_unitTime', 0, 0, 0, 0, 0, NULL),
('MUII_MoenyPriceLine_totalMoney', 'totalMoney', 1, '房屋租金', 'totalMoney', 0, 0, 7, NULL, 'MPR_MoenyPriceLine_totalMoney', 0, 0, 0, 0, 0, NULL);
MERGE INTO TMSUBPROPERTYITEM (FOID, FMUIITEM, FWIDTH, FTABLESEQNO, FHASSUM, FMSUBCLASSITEM) KEY (FOID) VALUES
('MSPI_MoenyPriceLine_moneyName', 'MUII_MoenyPriceLine_moneyName', 120, 1, 0, 'MUII_MoenyPrice_lines'),
('MSPI_MoenyPriceLine_unitPrice', 'MUII_MoenyPriceLine_unitPrice', 80, 2, 0, 'MUII_MoenyPrice_lines'),
('MSPI_MoenyPriceLine_unitTime', 'MUII_MoenyPriceLine_unitTime', 80, 3, 0, 'MUII_MoenyPrice_lines'),
('MSPI_MoenyPriceLine_totalMoney', 'MUII_MoenyPriceLine_totalMoney', 100, 4, 0, 'MUII_MoenyPrice_lines');

-- 011 fee templates and lease terminations: their lines are the editable grids of their forms (getEditDetailProperty
-- feeStandardModelLine, rentSignningStorpLine; HdCompatibleEditMain.getTableMUIItem): a UI of each screen holding the
-- lines' sub-class item. A template's line is a fee standard chosen (name, unit price and remark read through it); a termination's
-- lines are the lease's receivables (RentSignningStorpMain.setRentStopLine), their unit price and quantity hidden by its code.
MERGE INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN) KEY (FOID) VALUES
('MUI_FeeStandardModel_2', 'FeeStandardModel', '收费标准模板', 1, 0, 1, 'MC_FeeStandardModel', 'MUM_FeeStandardModel'),
('MUI_RentSignningStorp_2', 'RentSignningStorp', '租赁合同终止', 1, 0, 1, 'MC_RentSignningStorp', 'MUM_RentSignningStorp');
MERGE INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMQUERYSCHEME, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM, FMUI) KEY (FOID) VALUES
('MUII_FeeStandardModel_lines', 'feeStandardModelLine', 1, '收费标准明细', 'feeStandardModelLine', 0, 0, 4, NULL, 'MPR_FeeStandardModel_feeStandardModelLine', 0, 1, 0, 0, 0, 'MUI_FeeStandardModel_2'),
('MUII_FeeStandardModelLine_feeStandard', 'feeStandard', 1, '收费标准', 'feeStandard', 0, 0, 1, NULL, 'MPR_FeeStandardModelLine_feeStandard', 0, 0, 0, 0, 0, NULL),
('MUII_FeeStandardModelLine_feeName', 'feeName', 1, '款项名称', 'feeName', 1, 0, 1, NULL, 'MPR_FeeStandardModelLine_feeName', 0, 0, 0, 0, 0, NULL),
('MUII_FeeStandardModelLine_unitPrice', 'unitPrice', 1, '单价', 'unitPrice', 1, 0, 7, NULL, 'MPR_FeeStandardModelLine_unitPrice', 0, 0, 0, 0, 0, NULL),
('MUII_FeeStandardModelLine_remark', 'remark', 1, '备注', 'remark', 1, 0, 7, NULL, 'MPR_FeeStandardModelLine_remark', 0, 0, 0, 0, 0, NULL),
('MUII_RentSignningStorp_lines', 'rentSignningStorpLine', 1, '应收明细', 'rentSignningStorpLine', 0, 0, 4, NULL, 'MPR_RentSignningStorp_rentSignningStorpLine', 0, 1, 0, 0, 0, 'MUI_RentSignningStorp_2'),
('MUII_RentSignningStorpLine_moneyName', 'moneyName', 1, '款项名称', 'moneyName', 0, 0, 1, NULL, 'MPR_RentSignningStorpLine_moneyName', 0, 0, 0, 0, 0, NULL),
('MUII_RentSignningStorpLine_feeStandard', 'feeStandard', 1, '收费标准', 'feeStandard', 0, 0, 1, NULL, 'MPR_RentSignningStorpLine_feeStandard', 0, 0, 0, 0, 0, NULL),
('MUII_RentSignningStorpLine_beginDate', 'beginDate', 1, '开始日期', 'beginDate', 0, 0, 3, NULL, 'MPR_RentSignningStorpLine_beginDate', 0, 0, 0, 0, 0, NULL),
('MUII_RentSignningStorpLine_endDate', 'endDate', 1, '结束日期', 'endDate', 0, 0, 3, NULL, 'MPR_RentSignningStorpLine_endDate', 0, 0, 0, 0, 0, NULL),
('MUII_RentSignningStorpLine_shouldPayDate', 'shouldPayDate', 1, '应收日期', 'shouldPayDate', 0, 0, 3, NULL, 'MPR_RentSignningStorpLine_shouldPayDate', 0, 0, 0, 0, 0, NULL),
('MUII_RentSignningStorpLine_unitPrice', 'unitPrice', 1, '单价', 'unitPrice', 0, 0, 7, NULL, 'MPR_RentSignningStorpLine_unitPrice', 0, 0, 0, 0, 0, NULL),
('MUII_RentSignningStorpLine_num', 'num', 1, '数量', 'num', 0, 0, 7, NULL, 'MPR_RentSignningStorpLine_num', 0, 0, 0, 0, 0, NULL),
('MUII_RentSignningStorpLine_shouldPayment', 'shouldPayment', 1, '应收金额', 'shouldPayment', 0, 0, 7, NULL, 'MPR_RentSignningStorpLine_shouldPayment', 0, 0, 0, 0, 0, NULL),
('MUII_RentSignningStorpLine_reducedMoney', 'reducedMoney', 1, '减免金额', 'reducedMoney', 0, 0, 7, NULL, 'MPR_RentSignningStorpLine_reducedMoney', 0, 0, 0, 0, 0, NULL),
('MUII_RentSignningStorpLine_havePay', 'havePay', 1, '已收金额', 'havePay', 1, 0, 7, NULL, 'MPR_RentSignningStorpLine_havePay', 0, 0, 0, 0, 0, NULL),
('MUII_RentSignningStorpLine_unPay', 'unPay', 1, '未收金额', 'unPay', 1, 0, 7, NULL, 'MPR_RentSignningStorpLine_unPay', 0, 0, 0, 0, 0, NULL),
('MUII_RentSignningStorpLine_operationStatus', 'operationStatus', 1, '处理方式', 'operationStatus', 0, 0, 7, NULL, 'MPR_RentSignningStorpLine_operationStatus', 0, 0, 0, 0, 0, NULL),
('MUII_RentSignningStorpLine_soure', 'soure', 1, '来源', 'soure', 1, 0, 7, NULL, 'MPR_RentSignningStorpLine_soure', 0, 0, 0, 0, 0, NULL),
('MUII_RentSignningStorpLine_remark', 'remark', 1, '备注', 'remark', 0, 0, 7, NULL, 'MPR_RentSignningStorpLine_remark', 0, 0, 0, 0, 0, NULL);
MERGE INTO TMSUBPROPERTYITEM (FOID, FMUIITEM, FWIDTH, FTABLESEQNO, FHASSUM, FMSUBCLASSITEM) KEY (FOID) VALUES
('MSPI_FeeStandardModelLine_feeStandard', 'MUII_FeeStandardModelLine_feeStandard', 140, 1, 0, 'MUII_FeeStandardModel_lines'),
('MSPI_FeeStandardModelLine_feeName', 'MUII_FeeStandardModelLine_feeName', 120, 2, 0, 'MUII_FeeStandardModel_lines'),
('MSPI_FeeStandardModelLine_unitPrice', 'MUII_FeeStandardModelLine_unitPrice', 80, 3, 0, 'MUII_FeeStandardModel_lines'),
('MSPI_FeeStandardModelLine_remark', 'MUII_FeeStandardModelLine_remark', 200, 4, 0, 'MUII_FeeStandardModel_lines'),
('MSPI_RentSignningStorpLine_moneyName', 'MUII_RentSignningStorpLine_moneyName', 100, 1, 0, 'MUII_RentSignningStorp_lines'),
('MSPI_RentSignningStorpLine_feeStandard', 'MUII_RentSignningStorpLine_feeStandard', 120, 2, 0, 'MUII_RentSignningStorp_lines'),
('MSPI_RentSignningStorpLine_beginDate', 'MUII_RentSignningStorpLine_beginDate', 90, 3, 0, 'MUII_RentSignningStorp_lines'),
('MSPI_RentSignningStorpLine_endDate', 'MUII_RentSignningStorpLine_endDate', 90, 4, 0, 'MUII_RentSignningStorp_lines'),
('MSPI_RentSignningStorpLine_shouldPayDate', 'MUII_RentSignningStorpLine_shouldPayDate', 90, 5, 0, 'MUII_RentSignningStorp_lines'),
('MSPI_RentSignningStorpLine_unitPrice', 'MUII_RentSignningStorpLine_unitPrice', 80, 6, 0, 'MUII_RentSignningStorp_lines'),
('MSPI_RentSignningStorpLine_num', 'MUII_RentSignningStorpLine_num', 80, 7, 0, 'MUII_RentSignningStorp_lines'),
('MSPI_RentSignningStorpLine_shouldPayment', 'MUII_RentSignningStorpLine_shouldPayment', 90, 8, 0, 'MUII_RentSignningStorp_lines'),
('MSPI_RentSignningStorpLine_reducedMoney', 'MUII_RentSignningStorpLine_reducedMoney', 90, 9, 0, 'MUII_RentSignningStorp_lines'),
('MSPI_RentSignningStorpLine_havePay', 'MUII_RentSignningStorpLine_havePay', 90, 10, 0, 'MUII_RentSignningStorp_lines'),
('MSPI_RentSignningStorpLine_unPay', 'MUII_RentSignningStorpLine_unPay', 90, 11, 0, 'MUII_RentSignningStorp_lines'),
('MSPI_RentSignningStorpLine_operationStatus', 'MUII_RentSignningStorpLine_operationStatus', 80, 12, 0, 'MUII_RentSignningStorp_lines'),
('MSPI_RentSignningStorpLine_soure', 'MUII_RentSignningStorpLine_soure', 90, 13, 0, 'MUII_RentSignningStorp_lines'),
('MSPI_RentSignningStorpLine_remark', 'MUII_RentSignningStorpLine_remark', 130, 14, 0, 'MUII_RentSignningStorp_lines');

-- 011 lease: the lease's rooms are a grid of the form (its getEditDetailProperty houseDetail; RentSignningMain.getTableMUIItem
-- locks the current rent area when the project's rent property configuration says so): a UI of the screen holding the lines'
-- sub-class item with the room and its areas.
MERGE INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN) KEY (FOID) VALUES
('MUI_RentSignning_2', 'RentSignning', '租赁合同', 1, 0, 1, 'MC_RentSignning', 'MUM_RentSignning');
MERGE INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMQUERYSCHEME, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM, FMUI) KEY (FOID) VALUES
('MUII_RentSignning_houses', 'houseDetail', 1, '房产明细', 'houseDetail', 0, 0, 4, NULL, 'MPR_RentSignning_houseDetail', 0, 1, 0, 0, 0, 'MUI_RentSignning_2'),
('MUII_HouseDetail_houseID', 'houseID', 1, '房屋', 'houseID', 1, 0, 1, NULL, 'MPR_HouseDetail_houseID', 0, 0, 0, 0, 0, NULL),
('MUII_HouseDetail_rentArea', 'rentArea', 1, '租赁面积', 'rentArea', 1, 0, 7, NULL, 'MPR_HouseDetail_rentArea', 0, 0, 0, 0, 0, NULL),
('MUII_HouseDetail_currentRentArea', 'currentRentArea', 1, '已租面积', 'currentRentArea', 0, 0, 7, NULL, 'MPR_HouseDetail_currentRentArea', 0, 0, 0, 0, 0, NULL);
MERGE INTO TMSUBPROPERTYITEM (FOID, FMUIITEM, FWIDTH, FTABLESEQNO, FHASSUM, FMSUBCLASSITEM) KEY (FOID) VALUES
('MSPI_HouseDetail_houseID', 'MUII_HouseDetail_houseID', 100, 1, 0, 'MUII_RentSignning_houses'),
('MSPI_HouseDetail_rentArea', 'MUII_HouseDetail_rentArea', 90, 2, 0, 'MUII_RentSignning_houses'),
('MSPI_HouseDetail_currentRentArea', 'MUII_HouseDetail_currentRentArea', 90, 3, 0, 'MUII_RentSignning_houses');

-- 011 lease: its receivable details are a grid of the form too (getEditDetailProperty rentSignningLine; the lease screen makes
-- no such line itself): the same UI holds the lines' sub-class item with a column per stored line property (the fee standard
-- in a picker column).
MERGE INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMQUERYSCHEME, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM, FMUI) KEY (FOID) VALUES
('MUII_RentSignning_rentSignningLine', 'rentSignningLine', 1, '应收明细', 'rentSignningLine', 0, 0, 4, NULL, 'MPR_RentSignning_rentSignningLine', 0, 1, 0, 0, 0, 'MUI_RentSignning_2'),
('MUII_RentSignningLine_feeStandard', 'feeStandard', 1, '收费标准', 'feeStandard', 0, 0, 1, NULL, 'MPR_RentSignningLine_feeStandard', 0, 0, 0, 0, 0, NULL),
('MUII_RentSignningLine_beginDate', 'beginDate', 1, '计费开始日期', 'beginDate', 0, 0, 3, NULL, 'MPR_RentSignningLine_beginDate', 0, 0, 0, 0, 0, NULL),
('MUII_RentSignningLine_endDate', 'endDate', 1, '计费结束日期', 'endDate', 0, 0, 3, NULL, 'MPR_RentSignningLine_endDate', 0, 0, 0, 0, 0, NULL),
('MUII_RentSignningLine_recieveDate', 'recieveDate', 1, '应收日期', 'recieveDate', 0, 0, 3, NULL, 'MPR_RentSignningLine_recieveDate', 0, 0, 0, 0, 0, NULL),
('MUII_RentSignningLine_money', 'money', 1, '应收金额', 'money', 0, 0, 7, NULL, 'MPR_RentSignningLine_money', 0, 0, 0, 0, 0, NULL),
('MUII_RentSignningLine_reduceMoney', 'reduceMoney', 1, '减免金额', 'reduceMoney', 0, 0, 7, NULL, 'MPR_RentSignningLine_reduceMoney', 0, 0, 0, 0, 0, NULL),
('MUII_RentSignningLine_receivedMoney', 'receivedMoney', 1, '已收金额', 'receivedMoney', 0, 0, 7, NULL, 'MPR_RentSignningLine_receivedMoney', 0, 0, 0, 0, 0, NULL),
('MUII_RentSignningLine_unReceiveMoney', 'unReceiveMoney', 1, '未收金额', 'unReceiveMoney', 0, 0, 7, NULL, 'MPR_RentSignningLine_unReceiveMoney', 0, 0, 0, 0, 0, NULL),
('MUII_RentSignningLine_remark', 'remark', 1, '备注', 'remark', 0, 0, 7, NULL, 'MPR_RentSignningLine_remark', 0, 0, 0, 0, 0, NULL),
('MUII_RentSignningLine_index', 'index', 1, '序号', 'index', 0, 0, 7, NULL, 'MPR_RentSignningLine_index', 0, 0, 0, 0, 0, NULL),
('MUII_RentSignningLine_usedQty', 'usedQty', 1, 'usedQty', 'usedQty', 0, 0, 7, NULL, 'MPR_RentSignningLine_usedQty', 0, 0, 0, 0, 0, NULL),
('MUII_RentSignningLine_srcVoucherLineOid', 'srcVoucherLineOid', 1, 'srcVoucherLineOid', 'srcVoucherLineOid', 0, 0, 7, NULL, 'MPR_RentSignningLine_srcVoucherLineOid', 0, 0, 0, 0, 0, NULL);
MERGE INTO TMSUBPROPERTYITEM (FOID, FMUIITEM, FWIDTH, FTABLESEQNO, FHASSUM, FMSUBCLASSITEM) KEY (FOID) VALUES
('MSPI_RentSignningLine_feeStandard', 'MUII_RentSignningLine_feeStandard', 100, 1, 0, 'MUII_RentSignning_rentSignningLine'),
('MSPI_RentSignningLine_beginDate', 'MUII_RentSignningLine_beginDate', 90, 2, 0, 'MUII_RentSignning_rentSignningLine'),
('MSPI_RentSignningLine_endDate', 'MUII_RentSignningLine_endDate', 90, 3, 0, 'MUII_RentSignning_rentSignningLine'),
('MSPI_RentSignningLine_recieveDate', 'MUII_RentSignningLine_recieveDate', 90, 4, 0, 'MUII_RentSignning_rentSignningLine'),
('MSPI_RentSignningLine_money', 'MUII_RentSignningLine_money', 90, 5, 0, 'MUII_RentSignning_rentSignningLine'),
('MSPI_RentSignningLine_reduceMoney', 'MUII_RentSignningLine_reduceMoney', 90, 6, 0, 'MUII_RentSignning_rentSignningLine'),
('MSPI_RentSignningLine_receivedMoney', 'MUII_RentSignningLine_receivedMoney', 90, 7, 0, 'MUII_RentSignning_rentSignningLine'),
('MSPI_RentSignningLine_unReceiveMoney', 'MUII_RentSignningLine_unReceiveMoney', 90, 8, 0, 'MUII_RentSignning_rentSignningLine'),
('MSPI_RentSignningLine_remark', 'MUII_RentSignningLine_remark', 130, 9, 0, 'MUII_RentSignning_rentSignningLine'),
('MSPI_RentSignningLine_index', 'MUII_RentSignningLine_index', 60, 10, 0, 'MUII_RentSignning_rentSignningLine'),
('MSPI_RentSignningLine_usedQty', 'MUII_RentSignningLine_usedQty', 60, 11, 0, 'MUII_RentSignning_rentSignningLine'),
('MSPI_RentSignningLine_srcVoucherLineOid', 'MUII_RentSignningLine_srcVoucherLineOid', 60, 12, 0, 'MUII_RentSignning_rentSignningLine');
-- Boolean properties of the part's lines edited in a grid: without a data type the grid's column of such a property is a text
-- column, and OGNL sets the posted "false" as true (JqGridUtils.setValue), so a move-in's fee line left not by the standard was
-- stored by the standard: the part's boolean data type, and the LINEGRID block below builds a check box column (12) for it.
INSERT INTO TMDATATYPE (FOID, FCODE, FNAME, FMPRIMITIVETYPECON) VALUES ('MDT_011_boolean', 'boolean', '布尔', 3);
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_011_boolean' WHERE FOID IN ('MPR_FeeStandLine_referStandard', 'MPR_FeeStandLine_proxy',
'MPR_PropertyFeeLine_referStandard', 'MPR_PropertyFeeLine_proxy');
-- a reduction application's lines (reduceApplyLine: a receivable's bill each, brought in from the customer and house,
-- the reduced amount entered), and a lease's fee lines (feeStandLine: brought in from the fee template, their price kept or
-- changed) are the editable grids of its form (getEditDetailProperty; HdCompatibleEditMain.getTableMUIItem
-- takes the lines' sub-class item of the screen's UIs of type 1 or 2, and with none the grid's model had no column and its rows
-- no oid, so no amount entered there reached the save): a detail UI of the line class holding the sub-class item of the
-- voucher's property, a column per stored line property (references in a picker column, dates in a date column).
-- So are a lease revision's rooms and receivables (reverseHouseDetail, reverseFeeLine: copied from the lease by its create, the
-- rent and amounts changed there; its reverseFeeStandLine is not saved, RentSignReverseWHDomain.save drops those lines).
-- And a move-in's meters and fee lines (instrumentOriginalValue, propertyFeeLine: brought in from the room and its lease by
-- setHousingData / setDataByContract, the meter's reading and the fee line's charging dates entered there).
-- And a house return's settlement lines (customerReturnHouseLine: the tenant's bills, brought in from the move-in by
-- setContentByCusLiving, the refund or the collection entered there).
-- And a rent property configuration's money names (rentMoneyName: entered there, the lease's price check applies to them).
-- And the projects' lines of a year's asset areas and of a month's leasing performance (assetAreaRegistrationLine,
-- monthlyLeasingPerformanceLine: the area and the area signed entered there; their create makes a line per project for sale,
-- and per open project for lease (ProjectVO.close), and more lines are added in the grid).
CREATE TEMPORARY TABLE LINEGRID (FSCREEN VARCHAR(60), FPROPERTY VARCHAR(60), FHEADER VARCHAR(60), FLINE VARCHAR(60), FKEY VARCHAR(40));
INSERT INTO LINEGRID VALUES ('ReduceApply', 'reduceApplyLine', 'ReduceApply', 'ReduceApplyLine', 'ReduceApply_reduceApplyLine'),
('RentSignning', 'feeStandLine', 'RentSignning', 'FeeStandLine', 'RentSignning_feeStandLine'),
('RentSignReviseWH', 'reverseHouseDetail', 'RentSignReverseWH', 'ReverseHouseDetail', 'RSReviseWH_house'),
('RentSignReviseWH', 'reverseFeeLine', 'RentSignReverseWH', 'ReverseFeeLine', 'RSReviseWH_fee'),
('CustomerLiving', 'instrumentOriginalValue', 'CustomerLiving', 'InstrumentOriginalValue', 'CLiving_meter'),
('CustomerLiving', 'propertyFeeLine', 'CustomerLiving', 'PropertyFeeLine', 'CLiving_fee'),
('CustomerReturnHouse', 'customerReturnHouseLine', 'CustomerReturnHouse', 'CustomerReturnHouseLine', 'CRHouse_line'),
('RentPropertyConfig', 'rentMoneyName', 'RentPropertyConfig', 'RentMoneyName', 'RPConfig_money'),
('AssetAreaRegistration', 'assetAreaRegistrationLine', 'AssetAreaRegistration', 'AssetAreaRegistrationLine', 'AAReg_line'),
('MonthlyLeasingPerformance', 'monthlyLeasingPerformanceLine', 'MonthlyLeasingPerformance', 'MonthlyLeasingPerformanceLine', 'MLPerf_line');
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN)
SELECT CONCAT('MUI_', FKEY), FLINE, FLINE, 1, 0, 2, CONCAT('MC_', FLINE), CONCAT('MUM_', FSCREEN) FROM LINEGRID;
INSERT INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM, FMUI)
SELECT CONCAT('MUII_', FKEY), FPROPERTY, 1, FPROPERTY, FPROPERTY, 0, 0, 4, CONCAT('MPR_', FHEADER, '_', FPROPERTY), 0, 1, 0, 0, 0,
CONCAT('MUI_', FKEY) FROM LINEGRID;
INSERT INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM)
SELECT CONCAT('MUII_', g.FKEY, '_', p.FCODE), p.FCODE, 1, p.FNAME, p.FCODE, 0, 0, CASE WHEN p.FMRELATION IS NOT NULL THEN 1 WHEN p.FCODE LIKE '%Date' THEN 3
WHEN p.FMDATATYPE = 'MDT_011_boolean' THEN 12 ELSE 7 END, p.FOID, 0, 0, 0, 0, 0
FROM LINEGRID g JOIN TMPROPERTY p ON p.FMCLASS = CONCAT('MC_', g.FLINE)
WHERE p.FFIELDNAME IS NOT NULL AND p.FCODE NOT IN ('oid', 'status', 'createTime', 'lastUpdTime', 'creator', 'company', 'parent');
INSERT INTO TMSUBPROPERTYITEM (FOID, FMUIITEM, FWIDTH, FTABLESEQNO, FHASSUM, FMSUBCLASSITEM)
SELECT CONCAT('MSPI_', g.FKEY, '_', p.FCODE), CONCAT('MUII_', g.FKEY, '_', p.FCODE), 100,
ROW_NUMBER() OVER (PARTITION BY g.FKEY ORDER BY p.FOID), 0, CONCAT('MUII_', g.FKEY)
FROM LINEGRID g JOIN TMPROPERTY p ON p.FMCLASS = CONCAT('MC_', g.FLINE)
WHERE p.FFIELDNAME IS NOT NULL AND p.FCODE NOT IN ('oid', 'status', 'createTime', 'lastUpdTime', 'creator', 'company', 'parent');
DROP TABLE LINEGRID;
-- CustomerLivingMain.getTableDataXML takes a listed property without a data type for a relation and failed on its missing
-- relation (the fee and meter lines never reached tableData_propertyFeeLine / tableData_instrumentOriginalValue): the plain properties
-- the two grids list get the data type of their field (the strings their column's length; the decimals a format, which the Main writes
-- them with). Run after the LINEGRID block: the columns stay as built.
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_Decimal', FLENGTH = 28, FSCALE = 10, FFORMAT = '0.##########' WHERE FOID IN
('MPR_InstrumentOriginalValue_originalMoney', 'MPR_InstrumentOriginalValue_originalValue', 'MPR_InstrumentOriginalValue_usedQty',
'MPR_PropertyFeeLine_number', 'MPR_PropertyFeeLine_totalMoney', 'MPR_PropertyFeeLine_unitPrice', 'MPR_PropertyFeeLine_usedQty');
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_Integer' WHERE FOID IN ('MPR_InstrumentOriginalValue_index', 'MPR_PropertyFeeLine_cycleType',
'MPR_PropertyFeeLine_feeStandardModel', 'MPR_PropertyFeeLine_feeStandardNum', 'MPR_PropertyFeeLine_feeStandardUnit',
'MPR_PropertyFeeLine_index', 'MPR_PropertyFeeLine_measurement', 'MPR_PropertyFeeLine_payCycle', 'MPR_PropertyFeeLine_reduceUnit',
'MPR_PropertyFeeLine_reducedMode', 'MPR_PropertyFeeLine_reducedNum', 'MPR_PropertyFeeLine_unitTime');
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_String', FLENGTH = 2000 WHERE FOID IN ('MPR_InstrumentOriginalValue_rechargeableCardID',
'MPR_InstrumentOriginalValue_srcVoucherLineOid', 'MPR_PropertyFeeLine_feeName', 'MPR_PropertyFeeLine_remark',
'MPR_PropertyFeeLine_srcVoucherLineOid');
-- a receivable's building and house lines (recBuildingLine: the buildings picked, setCalBuildingLine; recHouseDetail: the
-- move-ins picked, setCalHouseLine) are the grids of its form (ReceivableMoneyMain.getEditDetailProperty), whose rows the header's
-- save and the batch generation (saveCalculate) post back; with no UI holding their sub-class items (HdCompatibleEditMain.getTableMUIItem)
-- the grids had no column and their rows no oid, and parseJqGridDatas dropped every line: a detail UI of each line class under the
-- screen, a column per stored line property (the building a picker column), as the LINEGRID block above; the house line's move-in
-- (livingObj, a reference of no class) left out.
CREATE TEMPORARY TABLE LINEGRID (FSCREEN VARCHAR(60), FPROPERTY VARCHAR(60), FHEADER VARCHAR(60), FLINE VARCHAR(60), FKEY VARCHAR(40));
INSERT INTO LINEGRID VALUES ('ReceivableMoney', 'recBuildingLine', 'ReceivableMoney', 'RecBuildingLine', 'RecMoney_building'),
('ReceivableMoney', 'recHouseDetail', 'ReceivableMoney', 'RecHouseDetail', 'RecMoney_house');
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN)
SELECT CONCAT('MUI_', FKEY), FLINE, FLINE, 1, 0, 2, CONCAT('MC_', FLINE), CONCAT('MUM_', FSCREEN) FROM LINEGRID;
INSERT INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM, FMUI)
SELECT CONCAT('MUII_', FKEY), FPROPERTY, 1, FPROPERTY, FPROPERTY, 0, 0, 4, CONCAT('MPR_', FHEADER, '_', FPROPERTY), 0, 1, 0, 0, 0,
CONCAT('MUI_', FKEY) FROM LINEGRID;
INSERT INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM)
SELECT CONCAT('MUII_', g.FKEY, '_', p.FCODE), p.FCODE, 1, p.FNAME, p.FCODE, 0, 0, CASE WHEN p.FMRELATION IS NOT NULL THEN 1 WHEN p.FCODE LIKE '%Date' THEN 3
ELSE 7 END, p.FOID, 0, 0, 0, 0, 0
FROM LINEGRID g JOIN TMPROPERTY p ON p.FMCLASS = CONCAT('MC_', g.FLINE)
WHERE p.FFIELDNAME IS NOT NULL AND p.FCODE NOT IN ('oid', 'status', 'createTime', 'lastUpdTime', 'creator', 'company', 'parent', 'livingObj');
INSERT INTO TMSUBPROPERTYITEM (FOID, FMUIITEM, FWIDTH, FTABLESEQNO, FHASSUM, FMSUBCLASSITEM)
SELECT CONCAT('MSPI_', g.FKEY, '_', p.FCODE), CONCAT('MUII_', g.FKEY, '_', p.FCODE), 100,
ROW_NUMBER() OVER (PARTITION BY g.FKEY ORDER BY p.FOID), 0, CONCAT('MUII_', g.FKEY)
FROM LINEGRID g JOIN TMPROPERTY p ON p.FMCLASS = CONCAT('MC_', g.FLINE)
WHERE p.FFIELDNAME IS NOT NULL AND p.FCODE NOT IN ('oid', 'status', 'createTime', 'lastUpdTime', 'creator', 'company', 'parent', 'livingObj');
DROP TABLE LINEGRID;
-- the reports' operations. A report with operations of its own gets an activity of its own
-- (code = the report's action, its UI main MUM_<report>, function type 1) holding the export as VirtualMain's and its
-- operations (list actions, type 1: query/viewReport.jsp posts the grid's picked rows as oid and oids with the page's
-- conditions; an operation's own parameters are the items of the UI its action names, a table-kind item (4) the picked
-- rows' values of the column its name gives); its menu leaf points at that activity (VirtualMain.getMActivity then takes
-- the activity of the request's activitycode).
MERGE INTO TMACTION (FOID, FCODE, FNAME, FENGLISHNAME, FISASYNCHRONISM, SHOWPICONLY, FMBUSINESSSERVICE) KEY (FOID) VALUES
('MAC_sendMsg', 'sendMsg', '发短信', 'sendMsg', 0, 0, NULL);
-- RentExpireTip
MERGE INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMUIMAIN) KEY (FOID) VALUES ('MA_RentExpireTip', 'RentExpireTip', 'RentExpireTip', 1, 0, 0, 1, 1, 0, 'MUM_RentExpireTip');
MERGE INTO TMUI (FOID, FCODE, FNAME, FMUITYPECON, FMCLASS, FISMAINUI, FMUIMAIN) KEY (FOID) VALUES ('MUI_RentExpireTip_sendMsg', 'RentExpireTip_sendMsg', '发短信', 1, NULL, 0, NULL);
MERGE INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FMUICOMPONENTTYPECON, FREADONLY, FDISABLED, FMUI) KEY (FOID) VALUES
('MUII_RentExpireTip_sendMsg_oid', 'contractid', 1, '合同', 'oid', 4, 0, 0, 'MUI_RentExpireTip_sendMsg');
MERGE INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN, FMUI) KEY (FOID) VALUES
('MAA_RentExpireTip_exportToExcel', 1, 0, 1, 1, 'MAC_exportToExcel', 'MUM_RentExpireTip', NULL),
('MAA_RentExpireTip_sendMsg', 30, 0, 1, 1, 'MAC_sendMsg', 'MUM_RentExpireTip', 'MUI_RentExpireTip_sendMsg');
UPDATE TMMENU SET FMACTIVITY = 'MA_RentExpireTip' WHERE FOID = 'MENU_RentExpireTip';
-- RentShouldPayTip
MERGE INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMUIMAIN) KEY (FOID) VALUES ('MA_RentShouldPayTip', 'RentShouldPayTip', 'RentShouldPayTip', 1, 0, 0, 1, 1, 0, 'MUM_RentShouldPayTip');
MERGE INTO TMUI (FOID, FCODE, FNAME, FMUITYPECON, FMCLASS, FISMAINUI, FMUIMAIN) KEY (FOID) VALUES ('MUI_RentShouldPayTip_sendMsg', 'RentShouldPayTip_sendMsg', '发短信', 1, NULL, 0, NULL);
MERGE INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FMUICOMPONENTTYPECON, FREADONLY, FDISABLED, FMUI) KEY (FOID) VALUES
('MUII_RentShouldPayTip_sendMsg_oid', 'contractid', 1, '合同', 'oid', 4, 0, 0, 'MUI_RentShouldPayTip_sendMsg');
MERGE INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN, FMUI) KEY (FOID) VALUES
('MAA_RentShouldPayTip_exportToExcel', 1, 0, 1, 1, 'MAC_exportToExcel', 'MUM_RentShouldPayTip', NULL),
('MAA_RentShouldPayTip_sendMsg', 30, 0, 1, 1, 'MAC_sendMsg', 'MUM_RentShouldPayTip', 'MUI_RentShouldPayTip_sendMsg');
UPDATE TMMENU SET FMACTIVITY = 'MA_RentShouldPayTip' WHERE FOID = 'MENU_RentShouldPayTip';
-- RentSignTip
MERGE INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMUIMAIN) KEY (FOID) VALUES ('MA_RentSignTip', 'RentSignTip', 'RentSignTip', 1, 0, 0, 1, 1, 0, 'MUM_RentSignTip');
MERGE INTO TMUI (FOID, FCODE, FNAME, FMUITYPECON, FMCLASS, FISMAINUI, FMUIMAIN) KEY (FOID) VALUES ('MUI_RentSignTip_sendMsg', 'RentSignTip_sendMsg', '发短信', 1, NULL, 0, NULL);
MERGE INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FMUICOMPONENTTYPECON, FREADONLY, FDISABLED, FMUI) KEY (FOID) VALUES
('MUII_RentSignTip_sendMsg_oid', 'contractid', 1, '合同', 'oid', 4, 0, 0, 'MUI_RentSignTip_sendMsg');
MERGE INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN, FMUI) KEY (FOID) VALUES
('MAA_RentSignTip_exportToExcel', 1, 0, 1, 1, 'MAC_exportToExcel', 'MUM_RentSignTip', NULL),
('MAA_RentSignTip_sendMsg', 30, 0, 1, 1, 'MAC_sendMsg', 'MUM_RentSignTip', 'MUI_RentSignTip_sendMsg');
UPDATE TMMENU SET FMACTIVITY = 'MA_RentSignTip' WHERE FOID = 'MENU_RentSignTip';
-- RentUnPayTip
MERGE INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMUIMAIN) KEY (FOID) VALUES ('MA_RentUnPayTip', 'RentUnPayTip', 'RentUnPayTip', 1, 0, 0, 1, 1, 0, 'MUM_RentUnPayTip');
MERGE INTO TMUI (FOID, FCODE, FNAME, FMUITYPECON, FMCLASS, FISMAINUI, FMUIMAIN) KEY (FOID) VALUES ('MUI_RentUnPayTip_sendMsg', 'RentUnPayTip_sendMsg', '发短信', 1, NULL, 0, NULL);
MERGE INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FMUICOMPONENTTYPECON, FREADONLY, FDISABLED, FMUI) KEY (FOID) VALUES
('MUII_RentUnPayTip_sendMsg_oid', 'contractid', 1, '合同', 'oid', 4, 0, 0, 'MUI_RentUnPayTip_sendMsg');
MERGE INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN, FMUI) KEY (FOID) VALUES
('MAA_RentUnPayTip_exportToExcel', 1, 0, 1, 1, 'MAC_exportToExcel', 'MUM_RentUnPayTip', NULL),
('MAA_RentUnPayTip_sendMsg', 30, 0, 1, 1, 'MAC_sendMsg', 'MUM_RentUnPayTip', 'MUI_RentUnPayTip_sendMsg');
UPDATE TMMENU SET FMACTIVITY = 'MA_RentUnPayTip' WHERE FOID = 'MENU_RentUnPayTip';
