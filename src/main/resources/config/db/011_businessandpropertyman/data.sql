-- 32: the part's own rows.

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
-- 32: the split/merge lines' grid (RentSplitMergeMain.getTableMUIItem, its getEditDetailProperty): a UI of the screen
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
