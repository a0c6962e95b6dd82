/*
 * Registers the statistics chain as singletons: the database, its MediaTrafficDao and the
 * MediaTrafficRepository, each built by its definition object and resolving the one before it from
 * Koin.
 */
package com.zennedex.egloo.revision.di

import com.zennedex.egloo.domain.database.statistics.StatisticsDatabase
import com.zennedex.egloo.domain.database.statistics.dao.MediaTrafficDao
import com.zennedex.egloo.domain.repository.local.statistics.meidatraffic.MediaTrafficRepository
import org.koin.dsl.module

val statisticsDatabase = module {
    single<StatisticsDatabase> { StatisticsDatabaseDefinition(this, it) }
    single<MediaTrafficDao> { MediaTrafficDaoDefinition(this, it) }
    single<MediaTrafficRepository> { MediaTrafficRepositoryDefinition(this, it) }
}
