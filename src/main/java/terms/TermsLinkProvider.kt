package terms

/** Gives the address of the terms and conditions page. */
interface TermsLinkProvider {
    fun getTermsLink(): String
}
