package unnamed

class NullableValueDecoder(val decoder: DialogBuilder) {
    /**
     * Token codes 1 and 0 select readValue with true or false. Any code not listed fails.
     */
    suspend fun invoke(json: JsonSource): JsonElementValue {
        // Pick the reading strategy from the next token reported by the lexer
        return when (decoder.lexer.peekToken().toInt()) {
            1 -> this.decoder.readValue(true)
            0 -> this.decoder.readValue(false)
            6 -> this.decoder.readNested(json)
            8 -> this.decoder.readList()
            else -> decoder.lexer.fail("Can't begin reading element, unexpected token")
        }
    }
}
