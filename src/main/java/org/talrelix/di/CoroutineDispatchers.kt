/*
 * Holds the dispatcher for IO work, Dispatchers.IO unless another is passed.
 */
package org.talrelix.di

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

class CoroutineDispatchers(val io: CoroutineDispatcher = Dispatchers.IO)
