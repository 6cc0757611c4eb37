package info.hannes.timber

import timber.log.Timber

/**
 * @return the first [FileLoggingTree] found in the [Timber] forest.
 */
fun fileLoggingTree() = Timber.forest().filterIsInstance<FileLoggingTree>().firstOrNull()
