package vmfactories

/**
 * What a view-model component hands out its view models through.
 */
interface ViewModelMapProvider
