-- Business services of this part: a TMServiceEntry (type 1: FGENERALOPERATION on the domain of the
-- activity's class or of the first parameter; type 3: bean FCLASSNAME, method FMETHODNAME) and the
-- TMBusinessService that names it (FMACTIONTYPE: the transaction path the work takes). A type-1 entry's
-- FREMARK lists the domain beans its callers' activities resolve it to (none: any domain).
INSERT INTO TMSERVICEENTRY (FOID, FCODE, FNAME, FMENTRYTYPECON, FCLASSNAME, FMETHODNAME) VALUES ('MSE_calOperationTargetResult', 'calOperationTargetResult', 'calOperationTargetResult', 3, 'operationTargetResultDomain', 'calOperationTargetResult');
INSERT INTO TMBUSINESSSERVICE (FOID, FCODE, FNAME, FMSERVICETYPECON, FMACTIONTYPE, FMSERVICEENTRY) VALUES ('MBS_calOperationTargetResult', 'calOperationTargetResult', 'calOperationTargetResult', 1, 'MAT_FIND', 'MSE_calOperationTargetResult');
INSERT INTO TMSERVICEENTRY (FOID, FCODE, FNAME, FMENTRYTYPECON, FCLASSNAME, FMETHODNAME) VALUES ('MSE_findOperationSettingByCompany', 'findOperationSettingByCompany', 'findOperationSettingByCompany', 3, 'operationSettingDomain', 'findOperationSettingByCompany');
INSERT INTO TMBUSINESSSERVICE (FOID, FCODE, FNAME, FMSERVICETYPECON, FMACTIONTYPE, FMSERVICEENTRY) VALUES ('MBS_findOperationSettingByCompany', 'findOperationSettingByCompany', 'findOperationSettingByCompany', 1, 'MAT_FIND', 'MSE_findOperationSettingByCompany');
INSERT INTO TMSERVICEENTRY (FOID, FCODE, FNAME, FMENTRYTYPECON, FCLASSNAME, FMETHODNAME) VALUES ('MSE_findTargetCalculation', 'findTargetCalculation', 'findTargetCalculation', 3, 'operationTargetResultDomain', 'findTargetCalculation');
INSERT INTO TMBUSINESSSERVICE (FOID, FCODE, FNAME, FMSERVICETYPECON, FMACTIONTYPE, FMSERVICEENTRY) VALUES ('MBS_findTargetCalculation', 'findTargetCalculation', 'findTargetCalculation', 1, 'MAT_FIND', 'MSE_findTargetCalculation');
-- 32: operation monitors' report queries (RIMOperationsDomain)
INSERT INTO TMSERVICEENTRY (FOID, FCODE, FNAME, FMENTRYTYPECON, FCLASSNAME, FMETHODNAME) VALUES ('MSE_findQualityInspectionPassRate', 'findQualityInspectionPassRate', 'findQualityInspectionPassRate', 3, 'rIMOperationsDomain', 'findQualityInspectionPassRate');
INSERT INTO TMBUSINESSSERVICE (FOID, FCODE, FNAME, FMSERVICETYPECON, FMACTIONTYPE, FMSERVICEENTRY) VALUES ('MBS_findQualityInspectionPassRate', 'findQualityInspectionPassRate', 'findQualityInspectionPassRate', 1, 'MAT_FIND', 'MSE_findQualityInspectionPassRate');
INSERT INTO TMSERVICEENTRY (FOID, FCODE, FNAME, FMENTRYTYPECON, FCLASSNAME, FMETHODNAME) VALUES ('MSE_findProjectVerifyOneRoom', 'findProjectVerifyOneRoom', 'findProjectVerifyOneRoom', 3, 'rIMOperationsDomain', 'findProjectVerifyOneRoom');
INSERT INTO TMBUSINESSSERVICE (FOID, FCODE, FNAME, FMSERVICETYPECON, FMACTIONTYPE, FMSERVICEENTRY) VALUES ('MBS_findProjectVerifyOneRoom', 'findProjectVerifyOneRoom', 'findProjectVerifyOneRoom', 1, 'MAT_FIND', 'MSE_findProjectVerifyOneRoom');
