/*
 * Merges the city weather, database and social sub-interfaces so one object exposes all three
 * groups of calls.
 */
package com.mivotec.moduleappdatacenter.datalayer

import com.mivotec.moduleappdatacenter.datalayer.dynamiclayer.ICityWeatherSubAPIs
import com.mivotec.moduleappdatacenter.datalayer.dynamiclayer.ISocialSubAPIs
import com.mivotec.moduleappdatacenter.datalayer.persistlayer.database.IDatabaseSubApis

interface IDataLayerAPIs : ICityWeatherSubAPIs, IDatabaseSubApis, ISocialSubAPIs
