/*
 * Factory whose get() builds a new SupplierA on each call. SingletonHolder keeps one shared
 * factory, created when the holder class is initialized.
 */
package app.supplier;

public final class FactorySupplierA implements nv.a_2 {

    public static final class SingletonHolder {
        public static final FactorySupplierA instance = new FactorySupplierA();
    }

    @Override
    public Object get() {
        return new SupplierA();
    }

}
