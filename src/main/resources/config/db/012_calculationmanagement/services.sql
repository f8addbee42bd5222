-- Business services of this part: a TMServiceEntry (type 1: FGENERALOPERATION on the domain of the
-- activity's class or of the first parameter; type 3: bean FCLASSNAME, method FMETHODNAME) and the
-- TMBusinessService that names it (FMACTIONTYPE: the transaction path the work takes). A type-1 entry's
-- FREMARK lists the domain beans its callers' activities resolve it to (none: any domain).
INSERT INTO TMSERVICEENTRY (FOID, FCODE, FNAME, FMENTRYTYPECON, FGENERALOPERATION, FREMARK) VALUES ('MSE_createAnnualBudgetEditLineJson', 'createAnnualBudgetEditLineJson', 'createAnnualBudgetEditLineJson', 1, 'createAnnualBudgetEditLineJson', 'annualBudgetEditDomain');
INSERT INTO TMBUSINESSSERVICE (FOID, FCODE, FNAME, FMSERVICETYPECON, FMACTIONTYPE, FMSERVICEENTRY) VALUES ('MBS_createAnnualBudgetEditLineJson', 'createAnnualBudgetEditLineJson', 'createAnnualBudgetEditLineJson', 1, 'MAT_FIND', 'MSE_createAnnualBudgetEditLineJson');
INSERT INTO TMSERVICEENTRY (FOID, FCODE, FNAME, FMENTRYTYPECON, FCLASSNAME, FMETHODNAME) VALUES ('MSE_findNodeType', 'findNodeType', 'findNodeType', 3, 'budgetItemsDomain', 'findNodeType');
INSERT INTO TMBUSINESSSERVICE (FOID, FCODE, FNAME, FMSERVICETYPECON, FMACTIONTYPE, FMSERVICEENTRY) VALUES ('MBS_findNodeType', 'findNodeType', 'findNodeType', 1, 'MAT_FIND', 'MSE_findNodeType');
INSERT INTO TMSERVICEENTRY (FOID, FCODE, FNAME, FMENTRYTYPECON, FGENERALOPERATION, FREMARK) VALUES ('MSE_performByListData', 'performByListData', 'performByListData', 1, 'performByListData', 'budgetItemsDomain');
INSERT INTO TMBUSINESSSERVICE (FOID, FCODE, FNAME, FMSERVICETYPECON, FMACTIONTYPE, FMSERVICEENTRY) VALUES ('MBS_performByListData', 'performByListData', 'performByListData', 1, 'MAT_OTHER', 'MSE_performByListData');
