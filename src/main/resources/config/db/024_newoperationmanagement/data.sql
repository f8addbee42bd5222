-- 32: the part's own rows.

-- The project-aware screens choose the voucher's project (and the screens below the references their code reads
-- or their operations post) from the screen's initial data, which PHdVoucherMain/PVoucherWithAttachmentMain take
-- the default project from. A UI of each screen's UI main (class Project, so it is not the screen's form) holds
-- their combobox items.
MERGE INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN) KEY (FOID) VALUES
('MUI_BuildProgressRegister_1', 'BuildProgressRegister_choices', '选择', 0, 0, 1, 'MC_Project', 'MUM_BuildProgressRegister'),
('MUI_DesignDefectAccount_1', 'DesignDefectAccount_choices', '选择', 0, 0, 1, 'MC_Project', 'MUM_DesignDefectAccount'),
('MUI_HouseAccount_1', 'HouseAccount_choices', '选择', 0, 0, 1, 'MC_Project', 'MUM_HouseAccount'),
('MUI_HouseSaleAccount_1', 'HouseSaleAccount_choices', '选择', 0, 0, 1, 'MC_Project', 'MUM_HouseSaleAccount'),
('MUI_InternalProjectSetup_1', 'InternalProjectSetup_choices', '选择', 0, 0, 1, 'MC_Project', 'MUM_InternalProjectSetup'),
('MUI_ReceivedPaymentAccount_1', 'ReceivedPaymentAccount_choices', '选择', 0, 0, 1, 'MC_Project', 'MUM_ReceivedPaymentAccount');
MERGE INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMQUERYSCHEME, FMPROPERTY, FISSUBCLASSITEM, FMUI) KEY (FOID) VALUES
('MUII_BuildProgressRegister_project', 'project', 1, 'project', 'project', 0, 0, 2, 'MQS_Project', 'MPR_BuildProgressRegister_project', 0, 'MUI_BuildProgressRegister_1'),
('MUII_DesignDefectAccount_project', 'project', 1, 'project', 'project', 0, 0, 2, 'MQS_Project', 'MPR_DesignDefectAccount_project', 0, 'MUI_DesignDefectAccount_1'),
('MUII_HouseAccount_project', 'project', 1, 'project', 'project', 0, 0, 2, 'MQS_Project', 'MPR_Room_project', 0, 'MUI_HouseAccount_1'),
('MUII_HouseSaleAccount_project', 'project', 1, 'project', 'project', 0, 0, 2, 'MQS_Project', 'MPR_SubscribeV_project', 0, 'MUI_HouseSaleAccount_1'),
('MUII_InternalProjectSetup_project', 'project', 1, 'project', 'project', 0, 0, 2, 'MQS_Project', 'MPR_InternalProjectSetup_project', 0, 'MUI_InternalProjectSetup_1'),
('MUII_ReceivedPaymentAccount_project', 'project', 1, 'project', 'project', 0, 0, 2, 'MQS_Project', 'MPR_ReceivedPaymentAccount_project', 0, 'MUI_ReceivedPaymentAccount_1');
