package app.presenter

/**
 * The presenter's class name as the Kotlin files beside it spell it.
 */
typealias TTAppFragmentPresenter = TtAppFragmentPresenter
