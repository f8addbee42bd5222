-- voucher numbering rules and the classes whose code asks for a number (VIDGenerator reads the
-- config by class; a class numbered without one fails). Number = prefix + yyyyMMdd + 4-digit sequence
-- per day, or prefix + yyyyMM + 4-digit sequence per month.
INSERT INTO TMVIDRULE (FOID, FNAME, FYEARWIDTH, FMONTHWIDTH, FDAYWIDTH, FSEQNUMWIDTH) VALUES ('MVR_YMD4', '年月日+4位流水号', 4, 2, 2, 4);
INSERT INTO TMVIDRULE (FOID, FNAME, FYEARWIDTH, FMONTHWIDTH, FDAYWIDTH, FSEQNUMWIDTH) VALUES ('MVR_YM4', '年月+4位流水号', 4, 2, 0, 4);
-- CustomerServiceFormDomain.save numbers a closed form (service status 5)
INSERT INTO TMVIDCONFIG (FOID, FMCLASS, FPREFIX, FINDEPENDENCE, FMPROPERTY, FMVIDRULE) VALUES ('MVC_CustomerServiceForm', 'MC_CustomerServiceForm', 'KF', 0, NULL, 'MVR_YMD4');
-- ProviderDirectoryDomain.save codes a new provider by the numbering of ProviderRecommend
INSERT INTO TMVIDCONFIG (FOID, FMCLASS, FPREFIX, FINDEPENDENCE, FMPROPERTY, FMVIDRULE) VALUES ('MVC_ProviderRecommend', 'MC_ProviderRecommend', 'GYS', 0, NULL, 'MVR_YM4');
UPDATE TMCLASS SET FAUTOGENERATEVID = 1 WHERE FOID = 'MC_ProviderRecommend';

-- a workflow process is saved through its domain (WfProcessDomain.save, saveProcess), which checks
-- the class WfProcess (org.evlaren.workflow.core; its properties are the process designer's)
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON)
VALUES ('MC_WfProcess', 'WfProcess', '工作流程', 'org.evlaren.workflow.core', 'TWFPROCESS', 'MK_org_evlaren_workflow', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);

-- an audit's result is one of the processor's decision types (MClassDomain filters them for the
-- audit screens; WfAuditVO.result): the data type of WfAudit.result names the enumeration decisionType
INSERT INTO TMDATATYPE (FOID, FCODE, FNAME, FMPRIMITIVETYPECON, FMENUMERATIONTYPE) VALUES ('MDT_decisionType', 'decisionType', '决策类型', 1, 'MET_decisionType');
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_decisionType' WHERE FOID = 'MPR_WfAudit_result';
-- an audit's submit saves the audit and hands it on in the process (BusinessServiceController
-- routes a saving service's result through the workflow)
UPDATE TMBUSINESSSERVICE SET FMACTIONTYPE = 'MAT_SAVE' WHERE FOID = 'MBS_auditSubmit';
-- a countersign saves the audit and hands it to the engine's multiSubmitData (a saving service's result)
UPDATE TMBUSINESSSERVICE SET FMACTIONTYPE = 'MAT_SAVE' WHERE FOID = 'MBS_multiSubmitAudit';
