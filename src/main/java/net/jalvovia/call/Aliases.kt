package net.jalvovia.call

// Retrofit's Response, under the short name some callers use.
typealias a0_2<T> = retrofit2.Response<T>

// Retrofit's HttpException, under the short name some callers use.
typealias i_2 = retrofit2.HttpException
