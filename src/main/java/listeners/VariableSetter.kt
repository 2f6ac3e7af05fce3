package listeners

/** Marks a data binding whose variables are set by id (ViewDataBinding.setVariable). */
interface VariableSetter
